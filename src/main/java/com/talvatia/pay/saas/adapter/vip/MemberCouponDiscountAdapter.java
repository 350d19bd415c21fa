/*
 * Shows a member's coupon discount entries as rows of a list adapter, each built from a
 * MemberBaseListModel. getView binds only models of type 2, reusing a recycled row when its tag
 * holds a MemberDisHolder and inflating the coupon layout otherwise. The holder's update builds
 * the title, count, type and value texts from the model's CouponDisDetailData. The canSelect flag
 * drives the check mark, backgrounds and colour scheme. Together with the data's own selected flag
 * it also decides whether the value line is built. setCanSelect does not refresh the list, so it
 * shows only after setList or another notify call.
 */
package com.talvatia.pay.saas.adapter.vip;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.member.MemberBaseListModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;

import java.util.List;

public class MemberCouponDiscountAdapter extends BaseAdapter {
    private Context context;
    List<MemberBaseListModel> list;
    private LayoutInflater inflater;
    /**
     * Red read once in the constructor and used to highlight the numbers inside the value and info
     * lines.
     */
    int hignColor;
    int dataType = 0;
    /**
     * Applies to every row: whether coupons can be picked, which changes texts, icons, backgrounds
     * and colours.
     */
    boolean canSelect;

    private OnCouponListener onCouponListener;

    public MemberCouponDiscountAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        hignColor = context.getResources().getColor(R.color.red);
    }

    public void setList(List<MemberBaseListModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    @Override
    public int getCount() {
        // With no list set, the adapter reports zero rows.
        return list != null ? list.size() : 0;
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
        MemberBaseListModel model = list.get(position);
        BaseDisHolder itemHolder = null;
        // Only models of type 2 get a holder here; it is the one row kind this adapter builds.
        if (model.type == 2) {
            // A recycled view whose tag holds some other holder kind is not reused, and a fresh
            // coupon row is inflated instead.
            if (convertView == null || !(convertView.getTag() instanceof MemberDisHolder)) {
                convertView = inflater.inflate(R.layout.item_layout_vip_coupon, null);
                itemHolder = new MemberDisHolder(convertView);
            } else {
                itemHolder = (MemberDisHolder) convertView.getTag();
            }
        }

        // The holder's model and index are set before update, which reads them.
        itemHolder.model = model;
        itemHolder.index = position;
        itemHolder.update();
        return convertView;
    }

    /**
     * Shared row base: it keeps the item's model and position and finds the root view and check
     * icon that both selection styles change.
     */
    protected abstract class BaseDisHolder extends RecyclerView.ViewHolder {
        protected int index;
        MemberBaseListModel model;
        View mRootView;
        ImageView checkIv;

        public BaseDisHolder(View itemView) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.rlCuspon);
            checkIv = (ImageView) itemView.findViewById(R.id.checkIv);
        }

        abstract void update();
    }


    private class MemberDisHolder extends BaseDisHolder {

        TextView titleTv, typeTv, usableTv, amountTv, valueTv, infoMsgTv;
        CouponDisDetailData disDetailData;
        MemberCouponInfo couponInfo;

        public MemberDisHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            titleTv = (TextView) itemView.findViewById(R.id.titleTv);
            usableTv = (TextView) itemView.findViewById(R.id.usableTv);
            typeTv = (TextView) itemView.findViewById(R.id.typeTv);
            amountTv = (TextView) itemView.findViewById(R.id.amountTv);
            valueTv = (TextView) itemView.findViewById(R.id.valueTv);
            infoMsgTv = (TextView) itemView.findViewById(R.id.infoMsgTv);
            checkIv = (ImageView) itemView.findViewById(R.id.checkIv);
        }

        @Override
        public void update() {

            // The row's model field is cast to discount detail data, so it is expected to hold
            // that type.
            disDetailData = (CouponDisDetailData) model.model;

            SpannableStringBuilder titleSb = new SpannableStringBuilder();
            SpannableStringBuilder subTitleSb = new SpannableStringBuilder();
            SpannableStringBuilder valueSb = new SpannableStringBuilder();
            SpannableStringBuilder infoMsgSb = new SpannableStringBuilder();

            if (disDetailData != null) {
                // A row counts as selected only when selection is on and the data's selected flag
                // is exactly "1".
                boolean isSelect = canSelect && "1".equals(disDetailData.getHasSelected());
                titleSb.append(disDetailData.getCouponName());
                // The count line is a prefix chosen by canSelect, the total sum, then
                // R.string.zhang.
                subTitleSb.append(I18nUtils.getString(canSelect ? R.string.ke_yong : R.string.history_order_goods_num_all));
                subTitleSb.append(disDetailData.getTotalSum() + "");
                subTitleSb.append(I18nUtils.getString(R.string.zhang));

                typeTv.setText(ConstHelps.getMemberCouponTypeStr(disDetailData));
                // The type text is rebuilt as the coupon type string and the multi-use text; the
                // dash goes in only when the type string is non-empty, so an empty type leaves
                // just the multi-use text.
                valueSb.append(ConstHelps.getMemberCouponTypeStr(disDetailData));
                if (valueSb.length() > 0) {
                    valueSb.append("-");
                }
                valueSb.append(ConstHelps.getMemberMultiStr(disDetailData.getMultiUse()));
                typeTv.setText(valueSb.toString());
                // The builder is cleared and reused for the value line, so an unselected row ends
                // with an empty value text.
                valueSb.clear();
                if (isSelect) {
                    valueSb.append(I18nUtils.getString(R.string.shi_yong_7));
                    // Each number in the value line, the required count, the discount count and
                    // the discount amount, is passed to StringHelp.hignStr with the red colour
                    // between resource strings.
                    StringHelp.hignStr(valueSb, disDetailData.getRequireCouponSum() + "", hignColor);
                    valueSb.append(I18nUtils.getString(R.string.zhang_dsheng_xiao));
                    StringHelp.hignStr(valueSb, disDetailData.getDisSum() + "", hignColor);
                    valueSb.append(I18nUtils.getString(R.string.zhang_22));

                    valueSb.append(I18nUtils.getString(R.string.ndi_kou));
                    StringHelp.hignStr(valueSb, StringHelp.formatSymbolMoneyFen(disDetailData.getCouponDisAmt()), hignColor);
                    valueSb.append(I18nUtils.getString(R.string.yuan));

                    // The per-coupon maximum is added only for coupon type "01" with a maximum
                    // above zero.
                    if ("01".equals(disDetailData.getCouponType()) && disDetailData.getMaxDisAmt() > 0) {
                        valueSb.append(I18nUtils.getString(R.string.dan_zhang_zui_duo_ke_di));
                        StringHelp.hignStr(valueSb, StringHelp.formatSymbolMoneyFen(disDetailData.getMaxDisAmt()), hignColor);
                        valueSb.append(I18nUtils.getString(R.string.yuan_23));
                    }
                }
                // With selection on, the check icon and background show the row's selected state;
                // with it off, the icon is hidden and a fixed background is used.
                if (canSelect) {
                    checkIv.setVisibility(View.VISIBLE);
                    checkIv.setImageResource(isSelect ? R.mipmap.img_member_blance_select : R.drawable.ic_check_circle_normal);
                    mRootView.setBackgroundResource(isSelect ? R.drawable.bg_member_coupon_can_use_checked : R.drawable.bg_member_coupon_can_use);
                } else {
                    checkIv.setVisibility(View.GONE);
                    mRootView.setBackgroundResource(R.drawable.member_coupon_not_can_use_bg);
                }
            } else if (couponInfo != null) {
                titleSb.append(couponInfo.getCouponName());
                subTitleSb.append(I18nUtils.getString(R.string.ke_yong));
                subTitleSb.append(disDetailData.getTotalSum() + "");
                subTitleSb.append(I18nUtils.getString(R.string.zhang));

                StringHelp.hignStr(valueSb, StringHelp.formatSymbolMoneyFen(couponInfo.getCouponFee()), hignColor);
                valueSb.append(I18nUtils.getString(R.string.yuan));
                infoMsgSb.append(I18nUtils.getString(R.string.you_xiao_qi_zhi_3));
                StringHelp.hignStr(infoMsgSb, couponInfo.getExpTimeStr(), hignColor);
            }

            // Text colours depend only on canSelect and not on whether the row is selected.
            if (canSelect) {
                typeTv.setTextColor(ContextCompat.getColor(context, R.color.nav_color));
                typeTv.setBackgroundResource(R.drawable.bg_coupon_type);

                titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
                valueTv.setTextColor(ContextCompat.getColor(context, R.color.member_coupon_text_red));
                infoMsgTv.setTextColor(ContextCompat.getColor(context, R.color.member_coupon_text_red));
            } else {
                typeTv.setTextColor(ContextCompat.getColor(context, R.color.member_coupon_text_black));
                typeTv.setBackground(null);

                titleTv.setTextColor(ContextCompat.getColor(context, R.color.member_coupon_text_black));
                valueTv.setTextColor(ContextCompat.getColor(context, R.color.member_coupon_text_black));
                infoMsgTv.setTextColor(ContextCompat.getColor(context, R.color.member_coupon_text_black));
            }

            titleTv.setText(titleSb);

            usableTv.setText(subTitleSb);
            valueTv.setText(valueSb);

            // Only the couponInfo branch fills the info line, so rows built from discount detail
            // data keep it hidden.
            if (TextUtils.isEmpty(infoMsgSb)) {
                infoMsgTv.setVisibility(View.GONE);
            } else {
                infoMsgTv.setVisibility(View.VISIBLE);
                infoMsgTv.setText(infoMsgSb);
            }
        }
    }

    public void setOnCouponListener(OnCouponListener onCouponListener) {
        this.onCouponListener = onCouponListener;
    }

    public interface OnCouponListener {
        void onVerityCoupon(MemberCouponInfo couponInfo);
    }

}
