/*
 * Groups an order's member discount results in one bean: two kind codes plus one result object per
 * kind (coupon, member, points, times card). Every field starts non-null, so a reader can call
 * into each sub-object without a null check unless a setter has replaced it with null.
 */
package com.talvatia.saas.order.client.data;

import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.integral.IntegralDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;

/**
 * The member discounts of an order. discountType and discountTypeExtra are the two chosen kinds:
 * "04" member price, "05" member day, "03" member level, "02" coupons, "01" points, "00" none.
 */
public class OrderMemberDisData {
    /**
     * Both kind codes start at "00", so an order where nothing is chosen reads as having no member
     * discount.
     */
    private String discountType = "00";
    private String discountTypeExtra = "00";
    /**
     * Each result object is created along with the bean, so every instance owns its own empty
     * results. The setters replace the object rather than merging into it.
     */
    private CouponDisData couponDisData = new CouponDisData();
    private MemberDisData memberDisData = new MemberDisData();
    private IntegralDisData integralDisData = new IntegralDisData();
    private TimesCardDisData timesCardDisData = new TimesCardDisData();

    public String getDiscountType() { return discountType; }
    public void setDiscountType(String discountType) { this.discountType = discountType; }
    public String getDiscountTypeExtra() { return discountTypeExtra; }
    public void setDiscountTypeExtra(String discountTypeExtra) { this.discountTypeExtra = discountTypeExtra; }
    public CouponDisData getCouponDisData() { return couponDisData; }
    public void setCouponDisData(CouponDisData couponDisData) { this.couponDisData = couponDisData; }
    public MemberDisData getMemberDisData() { return memberDisData; }
    public void setMemberDisData(MemberDisData memberDisData) { this.memberDisData = memberDisData; }
    public IntegralDisData getIntegralDisData() { return integralDisData; }
    public void setIntegralDisData(IntegralDisData integralDisData) { this.integralDisData = integralDisData; }
    public TimesCardDisData getTimesCardDisData() { return timesCardDisData; }
    public void setTimesCardDisData(TimesCardDisData timesCardDisData) { this.timesCardDisData = timesCardDisData; }
}
