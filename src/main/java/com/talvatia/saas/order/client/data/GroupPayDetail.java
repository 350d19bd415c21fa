/*
 * Holds one group-buy coupon kind as a plain mutable bean, and GroupPayDisInfo collects these per
 * group pay type along with a total. Each accessor reads or writes its field directly with no
 * checks, so a caller may store any long, including a negative one. Every field starts at its Java
 * default (zero, null or false) except available, which starts true.
 */
package com.talvatia.saas.order.client.data;

/**
 * One group-buy coupon kind on the order: its face value deducts per coupon and actualReceipts is
 * what the shop receives for it. dishGroupType "2" is a dish coupon tied to goodsId. The service
 * fills the deducted amount and how many more can still be used.
 */
public class GroupPayDetail {
    private long disId;
    /**
     * Face value and actualReceipts are both whole longs, so any split into smaller currency units
     * must already be done by the caller; nothing here ties the two values together.
     */
    private long faceValue;
    private String cashierDiscountName;
    private long actualReceipts;
    private long cashierDiscountNum;
    private String cashierCouponId;
    /**
     * A free string that GroupPayDisInfo also carries as its grouping key.
     */
    private String groupPayType;
    private String groupPayChannel;
    private long metuanCouponId;
    private long goodsId;
    /**
     * A string code rather than a number, so the dish-coupon case must match the exact text "2".
     */
    private String dishGroupType;
    private long couponDiscountId;
    private long couponNo;
    /**
     * limitNum is an int while the other counts are long, so it cannot hold values above
     * Integer.MAX_VALUE.
     */
    private int limitNum;
    /**
     * Starts false, so a detail counts as unselected until a setter marks it.
     */
    private boolean selected;
    private long cashierDiscountAmt;
    /**
     * Until written, this and availableMaxDisAmt read zero, which looks the same as a computed
     * zero.
     */
    private long availableDisCount;
    private long availableMaxDisAmt;
    /**
     * This is the only field with a non-default start, so a detail built without touching this
     * flag counts as usable until setAvailable(false) is called.
     */
    private boolean available = true;

    public long getDisId() { return disId; }
    public void setDisId(long disId) { this.disId = disId; }
    public long getFaceValue() { return faceValue; }
    public void setFaceValue(long faceValue) { this.faceValue = faceValue; }
    public String getCashierDiscountName() { return cashierDiscountName; }
    public void setCashierDiscountName(String cashierDiscountName) { this.cashierDiscountName = cashierDiscountName; }
    public long getActualReceipts() { return actualReceipts; }
    public void setActualReceipts(long actualReceipts) { this.actualReceipts = actualReceipts; }
    public long getCashierDiscountNum() { return cashierDiscountNum; }
    public void setCashierDiscountNum(long cashierDiscountNum) { this.cashierDiscountNum = cashierDiscountNum; }
    public String getCashierCouponId() { return cashierCouponId; }
    public void setCashierCouponId(String cashierCouponId) { this.cashierCouponId = cashierCouponId; }
    public String getGroupPayType() { return groupPayType; }
    public void setGroupPayType(String groupPayType) { this.groupPayType = groupPayType; }
    public String getGroupPayChannel() { return groupPayChannel; }
    public void setGroupPayChannel(String groupPayChannel) { this.groupPayChannel = groupPayChannel; }
    public long getMetuanCouponId() { return metuanCouponId; }
    public void setMetuanCouponId(long metuanCouponId) { this.metuanCouponId = metuanCouponId; }
    public long getGoodsId() { return goodsId; }
    public void setGoodsId(long goodsId) { this.goodsId = goodsId; }
    public String getDishGroupType() { return dishGroupType; }
    public void setDishGroupType(String dishGroupType) { this.dishGroupType = dishGroupType; }
    public long getCouponDiscountId() { return couponDiscountId; }
    public void setCouponDiscountId(long couponDiscountId) { this.couponDiscountId = couponDiscountId; }
    public long getCouponNo() { return couponNo; }
    public void setCouponNo(long couponNo) { this.couponNo = couponNo; }
    public int getLimitNum() { return limitNum; }
    public void setLimitNum(int limitNum) { this.limitNum = limitNum; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public long getCashierDiscountAmt() { return cashierDiscountAmt; }
    public void setCashierDiscountAmt(long cashierDiscountAmt) { this.cashierDiscountAmt = cashierDiscountAmt; }
    public long getAvailableDisCount() { return availableDisCount; }
    public void setAvailableDisCount(long availableDisCount) { this.availableDisCount = availableDisCount; }
    public long getAvailableMaxDisAmt() { return availableMaxDisAmt; }
    public void setAvailableMaxDisAmt(long availableMaxDisAmt) { this.availableMaxDisAmt = availableMaxDisAmt; }
    public boolean isAvailable() { return available; }
    public void setAvailable(boolean available) { this.available = available; }
}
