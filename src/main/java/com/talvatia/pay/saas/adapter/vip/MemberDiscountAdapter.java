/*
 * Lists prepared member discount items in a plain list adapter; each item already carries its
 * title, value, optional info text and checked flag. getView inflates the row layout only when no
 * recycled view is given and keeps the holder in the view's tag. The holder's update copies the
 * item's fields into the views. setDataList replaces the list and refreshes it at once.
 */
package com.talvatia.pay.saas.adapter.vip;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.vip.MemberDisItemModel;

import java.util.List;

public class MemberDiscountAdapter extends BaseAdapter {
    private Context context;
    List<MemberDisItemModel> dataList;
    private LayoutInflater inflater;

    public MemberDiscountAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<MemberDisItemModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list set, the adapter reports zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberDisItemModel model = dataList.get(position);
        MemberDisHolder itemHolder = null;
        // A recycled view always has a holder in its tag, because the holder constructor stores
        // itself there.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_member_discount_layout, null);
            itemHolder = new MemberDisHolder(convertView);
        } else {
            itemHolder = (MemberDisHolder) convertView.getTag();
        }
        itemHolder.index=position;
        itemHolder.model=model;
        itemHolder.update();
        return convertView;
    }

    private class MemberDisHolder extends RecyclerView.ViewHolder {

        TextView titleTv, valueTv,infoMsgTv;
        ImageView checkIv;
        int index;
        MemberDisItemModel model;

        public MemberDisHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            titleTv = (TextView) itemView.findViewById(R.id.titleTv);
            valueTv = (TextView) itemView.findViewById(R.id.valueTv);
            infoMsgTv=(TextView)itemView.findViewById(R.id.infoMsgTv);
            checkIv=(ImageView) itemView.findViewById(R.id.checkIv);
        }
        public void update(){
            titleTv.setText(model.title);
            valueTv.setText(model.value);
            // An empty or null info message hides its line, so the row's layout closes up.
            if (TextUtils.isEmpty(model.infoMsg)){
                infoMsgTv.setVisibility(View.GONE);
            }else{
                infoMsgTv.setVisibility(View.VISIBLE);
                infoMsgTv.setText(model.infoMsg);
            }
            // The checked state is drawn as the check image's background, swapping between a
            // checked icon and an empty outline.
            checkIv.setBackgroundResource(model.checked ? R.mipmap.img_checkbox_checked : R.drawable.style_line_tran_round_bg);
        }
    }
}
