/*
 * Carries one manual write-off of a member's coupon: the member, the coupon, its amount and how
 * many to use.
 */
package com.talvatia.pay.saas.params;

/**
 * 手动核销会员优惠券
 */
public class HandleCouponParams {
    public String openId;
    public String couponId;
    public String couponName;
    public long couponAmt;
    public int couponNum;
    public String userName;
    public String phone;
    public String offlineCardNo;
}
