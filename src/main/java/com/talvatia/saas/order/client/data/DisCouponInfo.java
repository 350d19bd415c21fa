package com.talvatia.saas.order.client.data;

/**
 * A member coupon the user asked for, with how many of it.
 */
public class DisCouponInfo {
    private long mchntCouponId;
    private long requireCouponSum;

    public long getMchntCouponId() { return mchntCouponId; }
    public void setMchntCouponId(long mchntCouponId) { this.mchntCouponId = mchntCouponId; }
    public long getRequireCouponSum() { return requireCouponSum; }
    public void setRequireCouponSum(long requireCouponSum) { this.requireCouponSum = requireCouponSum; }
}
