/*
 * Feeds a ListView of order products with checkboxes for choosing items to refund. setSelectIndex
 * toggles a position in a set of chosen positions, rebuilds the detail-number list and the total
 * amount from every chosen model, reports the total to the listener, then redraws. getView reuses
 * rows through a holder stored as the view tag, and each holder reads the shared set to tick its
 * checkbox. setList replaces the data but leaves the chosen positions as they are.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RefundProductAdapter extends BaseAdapter {
    private List<OrderProductModel> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Chosen row positions; toggled only by setSelectIndex and read by every row to set its
     * checkbox.
     */
    private Set<Integer> indexSet = new HashSet<>();
    /**
     * Detail numbers of the chosen items, rebuilt on each toggle; getDetailNoList returns this
     * same list object.
     */
    private List<Long> detailNoList = new ArrayList<>();
    private long totalAmt = 0;

    public RefundProductAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<OrderProductModel> list) {
        mList = list;
        this.notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        // Set.add returns false when the position is already present, so a repeat call deselects
        // it: calling with 2 gives {2}, calling with 2 again gives {}.
        if (!indexSet.add(selectIndex)) {
            indexSet.remove(selectIndex);
        }
        // Both results are recomputed from scratch over the whole set, so they always match it;
        // because HashSet order is unspecified, detailNoList is not in tap order. Example: chosen
        // items with discounted totals 300 and 150 give totalAmt 450 sent to the listener.
        totalAmt = 0;
        detailNoList.clear();
        for (int index : indexSet) {
            OrderProductModel model = mList.get(index);

            detailNoList.add(model.getDetailNo());
            // caleTotalGoodsAmt runs before getTotalDisAmt is read on the same model.
            model.caleTotalGoodsAmt();
            totalAmt += model.getTotalDisAmt();
        }

        if (listener != null) {
            listener.callBack(totalAmt);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public OrderProductModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderProductModel model = mList.get(position);
        MyHolderView holderView;
        // A new row is inflated with a null parent; the holder constructor sets itself as the tag,
        // which the else branch reads back on reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_seclect_product, null);
            holderView = new MyHolderView(convertView);
        } else {
            holderView = (MyHolderView) convertView.getTag();
        }
        // Model and position are reassigned on every bind because a reused row may have shown
        // another item.
        holderView.model = model;
        holderView.index = position;
        holderView.update();
        return convertView;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {
        public TextView countTv;
        public TextView productNameTv;
        public TextView productDisAmtTv;
        public ImageView noUseIv;
        public View rlItem;
        public CheckBox checkBox;

        OrderProductModel model;
        int index = 0;

        public MyHolderView(final View itemView) {
            super(itemView);
            itemView.setTag(this);
            checkBox = itemView.findViewById(R.id.checkRb);
            productDisAmtTv = itemView.findViewById(R.id.productDisAmtTv);
            productNameTv = itemView.findViewById(R.id.productNameTv);
            countTv = itemView.findViewById(R.id.countTv);
            rlItem = itemView.findViewById(R.id.rlCuspon);
            noUseIv = itemView.findViewById(R.id.noUseIv);
        }


        public void update() {
            productNameTv.setText(model.getProductSpecName());
            countTv.setText("x" + StringHelp.formatDoubleCount(model.getGoodsNumber()));

            productDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getCashierDisPrice()));
            // The checked state comes from indexSet by position, so it shows only what
            // setSelectIndex has recorded.
            checkBox.setChecked(indexSet.contains(index));
        }
    }



    public List<Long> getDetailNoList() {
        return detailNoList;
    }

    private SelectItemListener listener;

    public void setListener(SelectItemListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the recomputed total after each toggle, in the unit of getTotalDisAmt.
     */
    public interface SelectItemListener {
        void callBack(long totalAmount);
    }
}
