/*
 * Binds member coupon rows in a RecyclerView list, showing each coupon's type, discount, limit,
 * name and expiry date. Two adapter-wide flags pick the row mode. With isCanHandle, a handle
 * button reports clicks. With isPayOrder, a whole-row tap reports a selection and a check mark
 * mirrors the shared selected set. A third flag, isCanUse, sets one colour scheme for every row at
 * once, and clicks travel back to the owner through HandleCouponListener with the row position.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import java.util.Set;

public class MemberCouponAdapter extends BaseAdapter<MemberCouponInfo> {
    /**
     * When true this mode wins over isPayOrder in bindItemView, so pay-order selection is not
     * wired while it is set.
     */
    private boolean isCanHandle = false;//是否能够处理券： 有处理按钮， 无则不展示
    private boolean isPayOrder = false;//是否是支付场景， 可以选券

    /**
     * Applies to the whole adapter, not per coupon; set it before the rows are bound, because
     * setCanUse does not refresh the list.
     */
    private boolean isCanUse; //优惠券是否可用  可用 VS 不可用 的卡券背景不同

    private HandleCouponListener listener;

    public MemberCouponAdapter(List<MemberCouponInfo> list, int layoutRes) {
        super(list, layoutRes);
    }

    public void setCanHandle(boolean canHandle) {
        isCanHandle = canHandle;
    }

    public void setPayOrder(boolean payOrder) {
        isPayOrder = payOrder;
    }

    // 选中的券
    private Set<MemberCouponInfo> selectCouponSet = null;

    /**
     * Keeps the caller's set itself and redraws all rows; membership is checked with contains, so
     * it relies on MemberCouponInfo's equals and hashCode, and a null set shows every row
     * unselected.
     */
    public void setSelectCouponSet(Set<MemberCouponInfo> selectCouponSet) {
        this.selectCouponSet = selectCouponSet;
        notifyDataSetChanged();
    }

    public boolean isCanUse() {
        return isCanUse;
    }

    public void setCanUse(boolean canUse) {
        isCanUse = canUse;
    }

    /**
     * Runs for each visible row; the listeners capture the position given here, so they report the
     * position as of the last bind.
     */
    @Override
    protected void bindItemView(final int position, BaseHolder<MemberCouponInfo> holder, MemberCouponInfo model) {

        View itemRootView = holder.getView(R.id.itemRootView);
        TextView typeTv = holder.getView(R.id.typeTv);
        TextView discountTv = holder.getView(R.id.discountTv);
        TextView limitTv = holder.getView(R.id.limitTv);
        View lineView = holder.getView(R.id.lineView);
        TextView nameTv = holder.getView(R.id.nameTv);
        TextView dateTv = holder.getView(R.id.dateTv);
        TextView handleBtn = holder.getView(R.id.handleBtn);
        ImageView selectIv = holder.getView(R.id.selectIv);

        nameTv.setText(model.getCouponName());
        limitTv.setVisibility(View.VISIBLE);
        limitTv.setText(model.limitContent());

        if (isCanHandle) {
            handleBtn.setVisibility(View.VISIBLE);
            handleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops a tap that ClickUtils sees as too close to the previous one, so a
                    // double tap does not call handle twice.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }

                    if (listener != null) {
                        listener.handle(position);
                    }
                }
            });
        } else if (isPayOrder) {
            selectIv.setVisibility(View.VISIBLE);
            selectIv.setSelected(selectCouponSet != null ? selectCouponSet.contains(model) : false);

            itemRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.selectCoupon(position);
                    }
                }
            });

            handleBtn.setVisibility(View.GONE);
        } else {
            handleBtn.setVisibility(View.GONE);
        }

        // Switching on a String calls its hashCode, so favbType must be non-null; codes other than
        // "00", "01" and "02" fall to the generic label.
        switch (model.favbType) {
            case "00":
                typeTv.setText(I18nUtils.getString(R.string.man_jian_quan));
                //满X元,减Y元   满减券
                discountTv.setText(StringHelp.formatSymbolMoneyFen(model.getCouponFee()));
                break;
            case "01":
                typeTv.setText(I18nUtils.getString(R.string.zhe_kou_quan));
                //打x折 限制   折扣券
                //打x折 优惠
                discountTv.setText(StringHelp.formatDoubleCount(Double.valueOf(model.getDiscount()) / 10) + I18nUtils.getString(R.string.zhe_5));
                break;
            case "02":
                typeTv.setText(I18nUtils.getString(R.string.dui_huan_quan));
                // For code "02" the limit line is hidden and the amount shows "--" instead of a
                // value.
                limitTv.setVisibility(View.GONE);
                discountTv.setText("--");

                break;
            default:
                typeTv.setText(I18nUtils.getString(R.string.you_hui_quan));
                limitTv.setVisibility(View.GONE);
                discountTv.setText("--");
                break;
        }
        dateTv.setText(model.showUseUntilTime());

        //优惠券是否可用
        if (isCanUse) {
            // Every visual part of the row switches together between the red usable style and the
            // black unusable style, based only on the adapter flag.
            itemRootView.setBackgroundResource(R.mipmap.bg_member_coupon_can_use);
            lineView.setBackgroundResource(R.mipmap.iv_member_coupon_can_use);
            typeTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_red));
            discountTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_red));
            limitTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_red));
            nameTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_red));
            dateTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_red));
        } else {
            itemRootView.setBackgroundResource(R.drawable.member_coupon_not_can_use_bg);
            lineView.setBackgroundResource(R.mipmap.iv_member_coupon_not_can_use);
            typeTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_black));
            discountTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_black));
            limitTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_black));
            nameTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_black));
            dateTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_black));

        }
    }

    public void setListener(HandleCouponListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that owns the list; handle comes from the handle button and
     * selectCoupon from a row tap in pay-order mode, both with the bound position.
     */
    public interface HandleCouponListener{
        void handle(int position);
        void selectCoupon(int position);
    }
}
