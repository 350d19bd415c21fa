/*
 * Holds a member coupon. It tells whether the coupon is a discount-rate coupon (type 3), works out
 * how much the coupon takes off an order, and maps the status code to localized text. For other
 * types the deduction is the stored discountAmount. For type 3 it is derived from the order amount
 * and the discount, and the result is written back into discountAmount. So getCalDisAmt changes
 * state, and later reads of discountAmount reflect the last order passed to it.
 */
package com.talvatia.pay.saas.model.fmaModels;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

/**
 * 会员优惠券
 */
public class FMACouponModel extends BaseModel {
    public String couponCode = "--";//优惠券编码
    public String couponName = "--";//优惠券名称
    public String couponRule;
    public String couponLimit;

    public String endTime;//优惠券过期日期
    public String startTime;//优惠券生效日期
    public int useTimeType;//可用时段类型:5是不限时, 6是时段
    public String useStartTime;//可用时段开始时间
    public String useEndTime;//可用时段结束时间

    public long discountAmount;//当优惠券为代金券类型时显示，当前保留两位小数
    public double discount = 0;//当优惠券为折扣券类型时显示，优惠券折扣，60为 6 折
    /**
     * 折扣券=:3
     */
    public int cuoponType = 0;//1:时效券 2:代金券 3 :折扣券
    public int validityDays;//有效期天数
    public int status;//-1：未激活 ;0：可用;1：已使用; 2：部分使用; 3：已作废;6：已过期
    public int receiveCount;//领取张数
    public int lateDays;//领券后几日生


    /**
     * 是否是折扣券
     */
    public boolean isZKDiscontCoupon(){
        return cuoponType == 3;
    }

    /**
     * Returns the deduction in the same units as orderAmt; for coupon types other than 3 the
     * argument is ignored.
     */
    public long getCalDisAmt(long orderAmt){
        long disAmt = discountAmount;
        if (isZKDiscontCoupon()) {
            /**
             * 7折,6折
             * 72/10 * 100 =>7.2 ×100 ×10 =7200
             * orderAmt- 7.2 ×100 ×10 =orderAmt- 7200 <0 取0
             */
            disAmt = orderAmt - AmtHelps.preAmt(BigDecimal.valueOf(orderAmt), BigDecimal.valueOf(discount*10)).longValue();
            // A negative result is clamped to 0, so the coupon never adds to the order.
            if (disAmt<0) {
                disAmt = 0;
            }
            // Overwrites the stored amount, so the next call for a different order starts from
            // this value only for non-type-3 coupons.
            discountAmount = disAmt;
        }
        return disAmt;
    }

    public boolean isCanUse(){
        // Only status 0 is usable; partly used coupons (status 2) are not.
        return status == 0;
    }

    public String getCouponStatusTxt(){
        // Codes 4, 5 and any other value not listed fall through to the unknown-status text.
        switch (status) {
            case -1:
                return I18nUtils.getString(R.string.wei_ji_huo);
            case 0:
                return I18nUtils.getString(R.string.ke_yong);
            case 1:
                return I18nUtils.getString(R.string.yi_shi_yong);
            case 2:
                return I18nUtils.getString(R.string.bu_fen_shi_yong);
            case 3:
                return I18nUtils.getString(R.string.cancel);
            case 6:
                // Status 6 reuses the wine out-of-time string.
                return I18nUtils.getString(R.string.wine_out_time);
            default:
                return I18nUtils.getString(R.string.const_order_status_unknow);
        }
    }
}
