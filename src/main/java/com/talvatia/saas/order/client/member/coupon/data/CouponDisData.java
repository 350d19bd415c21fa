package com.talvatia.saas.order.client.member.coupon.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The member coupons of the order: the usable ones (detailList), the unusable ones and the total
 * they took off.
 */
public class CouponDisData {
    private List<CouponDisDetailData> detailList = new ArrayList<>();
    private List<CouponDisDetailData> disableCouponList = new ArrayList<>();
    private long couponTotalDisAmt;

    public List<CouponDisDetailData> getDetailList() { return detailList; }
    public List<CouponDisDetailData> getDisableCouponList() { return disableCouponList; }
    public long getCouponTotalDisAmt() { return couponTotalDisAmt; }
    public void setCouponTotalDisAmt(long couponTotalDisAmt) { this.couponTotalDisAmt = couponTotalDisAmt; }
}
