/*
 * Lists orders that are waiting for confirmation. Each row shows the desk name, a label followed
 * by the count of unconfirmed dishes, and the update time. The row at selectIndex is drawn in a
 * highlight color and all other rows in white. Both setters redraw the list. Child views are found
 * once for each row view and reused through a holder kept in the view tag.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter {

    private List<OrderModel> mList;

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectIndex = 0;

    public ConfirmOrderAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<OrderModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public OrderModel getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OrderHolderView holderView;
        // A new row view is inflated only when the list has none to reuse; otherwise the holder
        // comes back from the tag.
        if (null == view) {
            view = inflater.inflate(R.layout.item_confirm_order_layout, null);
            holderView = new OrderHolderView();
            holderView.nameTv = (TextView) view.findViewById(R.id.nameTv);
            holderView.countTv = (TextView) view.findViewById(R.id.countTv);
            holderView.timeTv = (TextView) view.findViewById(R.id.timeTv);
            view.setTag(holderView);
        } else {
            holderView = (OrderHolderView) view.getTag();
        }
        OrderModel orderModel = mList.get(i);
        //桌台名
        holderView.nameTv.setText(orderModel.getDeskName());
        //待确认数量
        holderView.countTv.setText(I18nUtils.getString(R.string.dai_que_ren_shu_liang_b) + orderModel.getNotConfirmDishCount());
        //更新时间
        holderView.timeTv.setText(orderModel.getRecUpdTm());
        // Both branches set the background because a reused row keeps its last color. For example,
        // with selectIndex 2 only the third row is highlighted.
        if(selectIndex == i){
            view.setBackgroundColor(mContext.getResources().getColor(R.color.od_style_20_color));
        } else {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        return view;
    }

    private static class OrderHolderView {
        public TextView nameTv;
        public TextView countTv;
        public TextView timeTv;
    }

}
