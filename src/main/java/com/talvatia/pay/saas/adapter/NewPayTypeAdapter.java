/*
 * Feeds a ListView with payment method rows, each showing a name, an icon chosen from the method's
 * kind, an optional content line, and a selected or normal background. setDataList replaces the
 * list and redraws, and the redraw override logs the row count. getView reuses rows through a
 * holder kept in the view tag and rebinds it on every call.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;

import java.util.List;

public class NewPayTypeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    List<PayTypeModel> dataList;

    public NewPayTypeAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<PayTypeModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Logs after every redraw, including those from setDataList, with the count as getCount
     * reports it.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        XLog.d("NewPayTypeAdapter notifyDataSetChanged size=" + getCount());
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers needing the model must read it from their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list is read before the holder lookup; with a null list getCount is 0 and no row is
        // requested.
        PayTypeModel model = dataList.get(position);
        PayTypeHolder holder = null;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the root's layout params from
            // the XML.
            convertView = inflater.inflate(R.layout.item_new_pay_type_layout, parent, false);
            holder = new PayTypeHolder(convertView);
        } else {
            holder = (PayTypeHolder) convertView.getTag();
        }

        holder.index = position;
        holder.model = model;
        holder.update();

        return convertView;
    }

    private class PayTypeHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        ImageView logoIv;
        TextView contentTv;
        PayTypeModel model;
        int index;

        public PayTypeHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);

           nameTv = itemView.findViewById(R.id.nameTv);
           logoIv = itemView.findViewById(R.id.logoIv);
           contentTv = itemView.findViewById(R.id.contentTv);

        }

        public void update() {
            nameTv.setText(model.getPayName());
            logoIv.setImageResource(getPayTypeIcon(model));

            itemView.setBackgroundResource(model.check ? R.drawable.paytype_selected_bg : R.drawable.paytype_normal_bg);

            // Empty or null content hides the line with GONE, so it takes no space.
            if(!TextUtils.isEmpty(model.content)){
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(model.content);
            }else{
                contentTv.setVisibility(View.GONE);
            }
        }

        /**
         * Tests the kinds in a fixed if-else order, so a model matching several checks gets the
         * icon of the earliest one; the coupon icon is the starting value.
         */
        public int getPayTypeIcon(PayTypeModel model) {
            //默认优惠券
            int resId = R.mipmap.paytype_coupon;
            if (model.isScanPay()) {
                // Scan pay with pay id "scte" gets the customer-scan icon; any other scan pay id
                // gets the other scan icon.
                if ("scte".equals(model.getPayId())) {
                    resId = R.mipmap.img_assit_pay_scan_customer_normal;
                } else {
                    resId = R.mipmap.img_assit_pay_scan_me_normal;
                }
            } else if (model.isCashPay()) {
                resId = R.mipmap.icon_cash_oil;
            } else if (model.isPayGroupCoupon()) {
                String icon = model.getSrcThirdPay();
                // srcThirdPay "3", "5" and "7" pick their own icons; other codes keep the default
                // coupon icon, and a null code throws because a String switch calls hashCode.
                switch (icon) {
                    case "3":
                        resId = R.mipmap.paytype_mt;
                        break;
                    case "5":
                        resId = R.mipmap.paytype_kb;
                        break;
                    case "7":
                        resId = R.mipmap.paytype_douyin;
                        break;
                }
            } else if (model.isCustomGroup()
                    || model.isNewCustomCoupon()) {
                resId = R.mipmap.paytype_coupon;
            } else if (model.isPosPay()) {
                resId = R.mipmap.paytype_pos;
            } else if (model.isBalance()) {
                resId = R.mipmap.paytype_customer;
            } else if (model.isCreditPay()) {
                resId = R.mipmap.paytype_account;
            } else {
                // Any kind not matched above gets the generic other-pay icon.
                resId = R.mipmap.pic_other_pay;
            }

            return resId;
        }
    }

}
