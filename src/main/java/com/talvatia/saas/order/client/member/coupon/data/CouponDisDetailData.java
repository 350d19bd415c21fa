package com.talvatia.saas.order.client.member.coupon.data;

import java.math.BigDecimal;

/**
 * A member coupon kind on the order: how many were asked for (requireCouponSum), how many took
 * effect (disSum) and the fen they took off. hasSelected is "1" for a coupon in use.
 */
public class CouponDisDetailData {
    private final UserCouponInfo coupon;
    private String hasSelected = "0";
    private long requireCouponSum;
    private int disSum;
    private long couponDisAmt;

    public CouponDisDetailData(UserCouponInfo coupon) {
        this.coupon = coupon;
    }

    /**
     * How many may be used on one order: the held count, capped by the per-order limit.
     */
    public long getMaxCount() {
        int single = coupon.getSingleOrderUseSum();
        return single > 0 ? Math.min(single, coupon.getTotalSum()) : coupon.getTotalSum();
    }

    public UserCouponInfo getCoupon() { return coupon; }
    public Long getMchntCouponId() { return coupon.getMchntCouponId(); }
    public String getCouponName() { return coupon.getCouponName(); }
    public String getCouponType() { return coupon.getCouponType(); }
    public String getSubFavbType() { return coupon.getSubFavbType(); }
    public BigDecimal getDiscount() { return coupon.getDiscount(); }
    public double getDisStartNum() { return coupon.getDisStartNum(); }
    public long getFixedPrice() { return coupon.getFixedPrice(); }
    public long getMaxDisAmt() { return coupon.getMaxDisAmt(); }
    public String getMultiUse() { return coupon.getMultiUse(); }
    public long getTotalSum() { return coupon.getTotalSum(); }
    public int getSingleOrderUseSum() { return coupon.getSingleOrderUseSum(); }
    public String getHasSelected() { return hasSelected; }
    public void setHasSelected(String hasSelected) { this.hasSelected = hasSelected; }
    public long getRequireCouponSum() { return requireCouponSum; }
    public void setRequireCouponSum(long requireCouponSum) { this.requireCouponSum = requireCouponSum; }
    public int getDisSum() { return disSum; }
    public void setDisSum(int disSum) { this.disSum = disSum; }
    public long getCouponDisAmt() { return couponDisAmt; }
    public void setCouponDisAmt(long couponDisAmt) { this.couponDisAmt = couponDisAmt; }
}
