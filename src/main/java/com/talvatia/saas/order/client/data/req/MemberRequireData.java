/*
 * Carries into a calculation the member discount choices made at the till: a discount type with an
 * extra value, the chosen coupons, the chosen times cards and two request flags. It holds no
 * logic.
 */
package com.talvatia.saas.order.client.data.req;

import com.talvatia.saas.order.client.data.DisCouponInfo;

import java.util.List;

/**
 * The member discounts the cashier chose: two kinds (see OrderMemberDisData), the coupons and the
 * times cards (by user card id).
 */
public class MemberRequireData {
    private String discountType;
    private String discountTypeExtra;
    /**
     * Unlike the lists in GroupPayRequireData, these start null and stay null until set, so
     * readers must check before iterating.
     */
    private List<DisCouponInfo> disCouponList;
    private List<Long> disTimesCardList;
    /**
     * requireCoupon and firstQuery can be written, but this class offers no getter for them.
     */
    private boolean requireCoupon;
    private boolean firstQuery;

    public String getDiscountType() { return discountType; }
    public void setDiscountType(String discountType) { this.discountType = discountType; }
    public String getDiscountTypeExtra() { return discountTypeExtra; }
    public void setDiscountTypeExtra(String discountTypeExtra) { this.discountTypeExtra = discountTypeExtra; }
    public List<DisCouponInfo> getDisCouponList() { return disCouponList; }
    public void setDisCouponList(List<DisCouponInfo> disCouponList) { this.disCouponList = disCouponList; }
    public List<Long> getDisTimesCardList() { return disTimesCardList; }
    public void setDisTimesCardList(List<Long> disTimesCardList) { this.disTimesCardList = disTimesCardList; }
    public void setRequireCoupon(boolean requireCoupon) { this.requireCoupon = requireCoupon; }
    public void setFirstQuery(boolean firstQuery) { this.firstQuery = firstQuery; }
}
