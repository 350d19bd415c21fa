/*
 * Shows products as large cards in a RecyclerView, one ProductCustomView per ProductModel. Each
 * card's view is passed to CardAdapterHelper when it is created and again on every bind, along
 * with its position and the item count. BaseViewHolder.update records the index, fetches the model
 * and parses its JSON the first time that model is bound. MyViewHolder then hands the item,
 * showStyle and both click listeners to the product view.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemActionListener;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.views.ProductCustomView;
import com.talvatia.pay.ui.relecyclerViewGrallery.CardAdapterHelper;

import java.util.List;

public class ProductBigAdapter extends RecyclerView.Adapter<ProductBigAdapter.BaseViewHolder> {
    List<ProductModel> dataList;
    private Context context;
    private OnListViewItemMultiClickListener onItemClickListener;
    private int selectedIndex = 0;
    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();
    private boolean supportSelectedShow = false;
    /**
     * Read at each bind. setProductShowStyle does not refresh, so the new style reaches rows only
     * when they are next bound.
     */
    private int showStyle = 1;

    public ProductBigAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<ProductModel> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener (OnListViewItemMultiClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedIndex (int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void supportSelectedShow (boolean one) {
        this.supportSelectedShow = one;
    }

    public void setProductShowStyle (int one) {
        this.showStyle = one;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_product_pad, viewGroup, false);
        // The helper is passed the parent and the new card view before the holder wraps it.
        mCardAdapterHelper.onCreateViewHolder(viewGroup, itemView);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder myViewHolder, int i) {
        // The helper gets the card view, its position and the current count; the holder then fills
        // its contents.
        mCardAdapterHelper.onBindViewHolder(myViewHolder.itemView, i, getItemCount());
        myViewHolder.update(i);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public class MyViewHolder extends BaseViewHolder {
        ProductCustomView product_view;

        public MyViewHolder(View view) {
            super(view);
            product_view = (ProductCustomView) view.findViewById(R.id.product_view);
        }

        @Override
        public void update(int i) {
            // Checked before super.update, so an out-of-range bind leaves the row and its index as
            // they were.
            if (i >= dataList.size()) {
                return;
            }
            super.update(i);
            // The product view receives showStyle, the item at i, the position, the holder's
            // shared click listener and the multi-click listener.
            product_view.setProductData(true,showStyle, dataList.get(i), 0, 0, i, onClickListener,onItemClickListener);
        }
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected int index = 0;
        protected ProductModel model;

        public BaseViewHolder(View view) {
            super(view);
        }

        public void update (int i) {
            index = i;
            if (i >= dataList.size()) {
                return;
            }
            model = dataList.get(i);
            // The flag is set before parseWithJSON runs, so each model is parsed at most once,
            // even if the parse throws.
            if (!model.isParseJson) {
                model.isParseJson = true;
                model.parseWithJSON();
            }
        }
        /**
         * One listener per holder. It reports 0, 0 and the holder's index at tap time, together
         * with the tapped view.
         */
        protected View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(0, 0, index, view);
                }
            }
        };
    }

    OnItemActionListener onActionListener;

    public void setOnActionListener (OnItemActionListener listener) {
        this.onActionListener = listener;
    }
}
