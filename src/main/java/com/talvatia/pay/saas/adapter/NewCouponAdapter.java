/*
 * Feeds a ListView with coupon rows built from PayTypeModel items, each drawn by a CouponView.
 * setDataList swaps the list and redraws, and getView reuses rows through a holder stored in the
 * view's tag, rebinding it on every call.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.views.CouponView;

import java.util.List;

public class NewCouponAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    List<PayTypeModel> dataList;

    public NewCouponAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<PayTypeModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that was never set, or was set to null, gives an empty list.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public PayTypeModel getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewCouponListHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_new_coupon_layout, null);
            holder = new NewCouponListHolder(convertView);
        } else {
            // Recycled rows carry their holder in the tag, set by the holder's constructor.
            holder = (NewCouponListHolder) convertView.getTag();
        }

        holder.index = position;
        holder.model = dataList.get(position);
        holder.update();

        return convertView;
    }

    /**
     * Extends RecyclerView.ViewHolder only to keep the item view; the ListView reaches it only
     * through the tag.
     */
    private class NewCouponListHolder extends RecyclerView.ViewHolder {
        int index;
        PayTypeModel model;
        CouponView couponView;

        public NewCouponListHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            couponView = (CouponView) itemView.findViewById(R.id.couponView);
        }

        public void update() {
            couponView.setModel(model.getCouponModel());
            couponView.setErrorMsg(model.errorMsg);
            // A row with any error message shows the message and is dimmed to 30% opacity; an
            // empty or null message keeps it fully opaque.
            couponView.setAlpha(TextUtils.isEmpty(model.errorMsg)? 1.0f:0.3f);
        }


    }
}
