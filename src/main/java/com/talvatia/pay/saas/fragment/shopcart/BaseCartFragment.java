/*
 * Base for the cart panels shared by the ordering, stock, check, label, production, loss, booking,
 * shift, return and sell-out scenes. A subclass supplies its scene through getCartType and its row
 * handling through onItemClick, and the base binds a ListView to a ShopCartAdapter fed from
 * ShopCartManager. EventBus messages keep the list in sync: SHOP_CART rereads the manager, and the
 * add, delete and sell-out messages go to hooks that do nothing unless overridden. Registration
 * happens in initView and is undone in onDestroyView, so each view lifetime receives events only
 * while it exists.
 */
package com.talvatia.pay.saas.fragment.shopcart;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCartFragment extends BaseFragment implements AppConst.ShopCartScenes, OnItemClickListener {
    /**
     * Reference taken from ShopCartManager on each updateShopCart; the delete and click listeners
     * index into it, so it must stay the same list the adapter shows.
     */
    protected List<CartProductModel> cartProductList;
    protected Button clearBtn;
    protected ListView cartListView;
    protected ShopCartAdapter adapter;
    /**
     * Total quantity over all rows as a double, shown on the clear button, not the number of rows.
     */
    protected double rowCount;
    /**
     * Set by a VERIFY_SHOP_PWD message and never reset in this class.
     */
    protected boolean isVerify = false;
    /**
     * Row last tapped through the ListView listener, returned by getSelectCartModel; the
     * RecyclerView-style callback does not update it.
     */
    protected CartProductModel cartProductModel;

    /**
     * In the sell-out scene a delete goes to the removeSellOutProduct hook with that row's
     * product; every other scene has the manager remove the row by index.
     */
    ShopCartAdapter.DeleteCartItemListener deleteCartItemListener=new ShopCartAdapter.DeleteCartItemListener() {
        @Override
        public void deleteItem(int index) {
            // 16: sell-out scene
            if (SELL_OUT == getCartType()) {
                removeSellOutProduct(cartProductList.get(index).getProductModel());
            } else {
                ShopCartManager.getInstance().removeIndexProduct(index);
            }
        }
    };

    @Override
    protected void initView() {

        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBusHelp.register(this);
        clearBtn = (Button) findViewById(R.id.clearBtn);
        clearBtn.setOnClickListener(this);
        cartListView = (ListView) findViewById(R.id.cartListView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ShopCartAdapter(requireContext(), getCartType());
        adapter.setDeleteListener(deleteCartItemListener);
        // The scene is set on the manager before updateShopCart reads its list and count.
        ShopCartManager.getInstance().setSceneType(getCartType());
        updateShopCart();
        cartListView.setAdapter(adapter);
        cartListView.setOnItemClickListener(listener);
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
    }

    public void updateShopCart() {
        cartProductList = ShopCartManager.getInstance().getProductList();
        rowCount = ShopCartManager.getInstance().getTotalCount();
        // The clear button shows only while at least one row exists, and its label embeds the
        // total quantity formatted by StringHelp.formatDoubleCount.
        if (cartProductList.size() > 0) {
            clearBtn.setText(getString(R.string.btn_clear_list_with_account, StringHelp.formatDoubleCount(rowCount)));
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            clearBtn.setVisibility(View.GONE);
        }
        adapter.setDataList(cartProductList);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Each case casts the message to the class that goes with its type, ModelMessage for model
        // events, so a mismatched type would throw here.
        switch (message.what) {
            case MessageType.SHOP_CART: {
                ShopCartMessage message1 = (ShopCartMessage) message;
                updateShopCart();
                break;
            }
            case MessageType.ADD_CART_MODEl: {
                addProductStock((CartProductModel) ((ModelMessage) message).model);
                break;
            }
            case MessageType.DELETE_CART_MODEl: {
                deleteProductStock((CartProductModel) ((ModelMessage) message).model);
                break;
            }

            case MessageType.ADD_SELL_OUT_RPODUCT: {
                addSellOutProduct((ProductModel) ((ModelMessage) message).model);
                break;
            }
            case MessageType.VERIFY_SHOP_PWD: {
                isVerify = true;
                break;
            }
        }
    }

    protected void addProductStock(CartProductModel cartProductModel) {

    }

    protected void deleteProductStock(CartProductModel cartProductModel) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clearBtn: {
                // Each scene that can show the clear button needs a case here, since 0 is not a
                // valid string resource id.
                int textId = 0;
                switch (getCartType()) {
                    case ORDER_PRODUCT_SCENES:
                        textId = R.string.clear_cart_shops;
                        break;
                    case STOCK_SCENES:
                        textId = R.string.clear_cart_stock_shops;
                        break;
                    case CHECK_PRODUCT_SCENES:
                        textId = R.string.clear_cart_check_shops;
                        break;
                    case LABEL_PRINT_SCENES:
                        textId = R.string.clear_cart_label_shops;
                        break;
                    case MAKE_PRODUCT:
                        textId = R.string.clear_cart_produce_shops;
                        break;
                    case REPORTED_LOSS_OF_GOODS:
                        textId = R.string.clear_cart_loss_shops;
                        break;
                    case BOOK_PRODUCT:
                        textId = R.string.clear_cart_order_product;
                        break;
                    case SHIFT_PRODUCT:
                        textId = R.string.clear_cart_shfit_product;
                        break;
                    case RETURN_PRODUCT:
                        textId = R.string.clear_cart_return_product;
                        break;
                    case SELL_OUT:
                        textId = R.string.clear_cart_sell_out_product;
                        break;
                }
                CommomDialog dialog = new CommomDialog(requireActivity(), getResources().getString(textId));
                dialog.setPositiveButton(getString(R.string.que_ding))
                        .setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Only confirm dismisses the dialog and clears the cart.
                                if (confirm) {
                                    dialog.dismiss();
                                    clearData();
                                }
                            }
                        });
                dialog.show();
                break;
            }
        }
    }

    protected void addSellOutProduct(ProductModel productModel) {

    }

    protected void removeSellOutProduct(ProductModel productModel) {

    }

    /**
     * By default this empties the manager's list; subclasses can override it to clear their own
     * data.
     */
    protected void clearData() {
        ShopCartManager.getInstance().clearProducts();
    }

    AdapterView.OnItemClickListener listener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped row is stored as the current selection before the subclass handler runs.
            cartProductModel=cartProductList.get(position);
            BaseCartFragment.this.onItemClick(position,cartProductModel);
        }
    };

    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {
        // Forwards by position into the current list; an exception such as a stale, out-of-range
        // index is caught and printed, so the tap is ignored.
        try{
           onItemClick(position,cartProductList.get(position));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view goes away, so later cart messages no longer reach views
        // that have been destroyed.
        EventBusHelp.unregister(this);
        super.onDestroyView();
    }

    protected CartProductModel getSelectCartModel(){
        return cartProductModel;
    }

    public abstract int getCartType();

    public abstract void onItemClick(int position, CartProductModel cartProductModel);

}
