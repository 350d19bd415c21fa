/*
 * Second-screen presentation that lists the cart's products by name and quantity. The adapter
 * keeps no copy of the cart: each call reads the shared ShopCartManager list, so a SHOP_CART
 * message only needs notifyDataSetChanged to redraw the rows. initViews finds cartListView in the
 * layout set in onCreate, so that layout must be in place first.
 */
package com.talvatia.pay.saas.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

/**
 * Second screen showing the customer the cart being ordered, refreshed on each cart change.
 */
public class DefaultPresentation extends BasePresentation {
    /**
     * Created with the presentation and kept for its whole life; a cart message that arrives
     * before initViews only notifies an adapter no list shows yet.
     */
    private final CartAdapter adapter = new CartAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presentation_cart_shop);
    }

    @Override
    void initViews() {
        ListView cartListView = findViewById(R.id.cartListView);
        cartListView.setAdapter(adapter);
    }

    @Override
    public PresentationType getPresentationType() {
        return PresentationType.DEFAULT;
    }

    @Override
    public void onEventMainThread(BaseMessage message) {
        // Every other message type is ignored, so only cart changes redraw the list.
        if (message.what == MessageType.SHOP_CART) {
            adapter.notifyDataSetChanged();
        }
    }

    private static class CartAdapter extends BaseAdapter {
        /**
         * Reads the shared list on every call instead of caching it, so count and rows match the
         * cart at the moment the list draws.
         */
        private List<CartProductModel> products() {
            return ShopCartManager.getInstance().getProductList();
        }

        @Override
        public int getCount() {
            return products().size();
        }

        @Override
        public CartProductModel getItem(int position) {
            return products().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids shift when lines are added or removed above a
            // row.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when the list offers one and inflates a row only otherwise;
            // attachToRoot is false because ListView adds the row itself.
            View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_layout_cart_presentation_simple_product, parent, false);
            // Row content is set on every call, since a reused view still shows the previous
            // product.
            CartProductModel model = getItem(position);
            ((TextView) view.findViewById(R.id.productNameTv)).setText(model.getGoodsName());
            ((TextView) view.findViewById(R.id.countTv)).setText("x" + StringHelp.formatDoubleCount(model.getCount()));
            return view;
        }
    }
}
