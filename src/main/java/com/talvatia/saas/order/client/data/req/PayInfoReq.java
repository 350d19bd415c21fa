/*
 * Describes one pay attempt: the pay type code, its display name and six flags saying which
 * discounts the order already carries. A checker can use these to judge whether that pay type may
 * be combined with those discounts. It is a plain holder with a toString.
 */
package com.talvatia.saas.order.client.data.req;

/**
 * The pay type about to be used ("YFK" member balance, "GROUP_PAY", "OTHER_PAY") and which
 * discounts the order holds.
 */
public class PayInfoReq {
    private String payType;
    private String payName;
    private boolean hasCouponDis;
    /**
     * hasIntegerDis, hasMemberDayDis and hasMemberLevelDis have setters but no getters here.
     * toString is the only place in this class that reads them.
     */
    private boolean hasIntegerDis;
    private boolean hasMemberDayDis;
    private boolean hasMemberLevelDis;
    private boolean hasMemberPriceDis;
    private boolean hasFullOrderDis;

    public String getPayType() { return payType; }
    public void setPayType(String payType) { this.payType = payType; }
    public String getPayName() { return payName; }
    public void setPayName(String payName) { this.payName = payName; }
    public boolean isHasCouponDis() { return hasCouponDis; }
    public void setHasCouponDis(boolean hasCouponDis) { this.hasCouponDis = hasCouponDis; }
    public void setHasIntegerDis(boolean hasIntegerDis) { this.hasIntegerDis = hasIntegerDis; }
    public void setHasMemberDayDis(boolean hasMemberDayDis) { this.hasMemberDayDis = hasMemberDayDis; }
    public void setHasMemberLevelDis(boolean hasMemberLevelDis) { this.hasMemberLevelDis = hasMemberLevelDis; }
    public boolean isHasMemberPriceDis() { return hasMemberPriceDis; }
    public void setHasMemberPriceDis(boolean hasMemberPriceDis) { this.hasMemberPriceDis = hasMemberPriceDis; }
    public boolean isHasFullOrderDis() { return hasFullOrderDis; }
    public void setHasFullOrderDis(boolean hasFullOrderDis) { this.hasFullOrderDis = hasFullOrderDis; }

    @Override
    public String toString() {
        return "PayInfoReq{payType=" + payType + ", payName=" + payName + ", coupon=" + hasCouponDis + ", points=" + hasIntegerDis
                + ", memberDay=" + hasMemberDayDis + ", level=" + hasMemberLevelDis + ", memberPrice=" + hasMemberPriceDis + ", fullOrder=" + hasFullOrderDis + "}";
    }
}
