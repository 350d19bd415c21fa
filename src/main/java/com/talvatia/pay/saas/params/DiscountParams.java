/*
 * Mutable holder for one cashier discount on an order. It carries ids, name, count, per-unit face
 * value and receipts, and the group-buy channel and goods links. Both constructors take the
 * discount id and name, and the longer one also sets the total amount and the count. Fields that
 * no constructor sets keep their declared defaults, and getTotalFaceValue is the only value
 * derived here.
 */
package com.talvatia.pay.saas.params;

public class DiscountParams {
    private long cashierDiscountId = 0;//优惠ID
    private String cashierDiscountName;//优惠名称
    /**
     * Not computed from faceValue or actualReceipts; it holds whatever the four-argument
     * constructor or the setter stored, and 0 otherwise.
     */
    private long cashierDiscountAmt;//优惠总金额
    /**
     * Defaults to 1, so after the two-argument constructor getTotalFaceValue equals faceValue.
     */
    private long cashierDiscountNum = 1;//优惠数量
    private long faceValue = 0;//表面优惠金额 单张的
    private long actualReceipts = 0;//实收金额 单张的
    private long couponDiscountId;//优惠细项
    private int cashierDiscountType = 0;//优惠方式
    private String cashierCouponId;//卡券号
    private String groupPayType;//平台优惠Id
    private String groupPayChannel;//优惠方式类型
    private long metuanCouponId;//券码ID
    private long goodsId; //商品ID
    private String dishGroupType; //组合商品类型
    /**
     * Holds "0" or "1" as a string with "0" by default, and the setter does not check the value.
     */
    private String isPartGoodsDiscount = "0";//是否是部分品优惠 0 否 1是

    /**
     * Leaves the total amount at 0 and the count at 1.
     */
    public DiscountParams(long cashierDiscountId,String cashierDiscountName){
        this.cashierDiscountId = cashierDiscountId;
        this.cashierDiscountName = cashierDiscountName;
    }

    /**
     * Replaces the default count, and a count of 0 makes getTotalFaceValue return 0.
     */
    public DiscountParams(long cashierDiscountId, String cashierDiscountName,long cashierDiscountAmt,long cashierDiscountNum){
        this.cashierDiscountId = cashierDiscountId;
        this.cashierDiscountName = cashierDiscountName;
        this.cashierDiscountAmt = cashierDiscountAmt;
        this.cashierDiscountNum = cashierDiscountNum;
    }

    public long getCashierDiscountId() {
        return cashierDiscountId;
    }

    public void setCashierDiscountId(long cashierDiscountId) {
        this.cashierDiscountId = cashierDiscountId;
    }

    public String getCashierDiscountName() {
        return cashierDiscountName;
    }

    public void setCashierDiscountName(String cashierDiscountName) {
        this.cashierDiscountName = cashierDiscountName;
    }

    public long getCashierDiscountAmt() {
        return cashierDiscountAmt;
    }

    public void setCashierDiscountAmt(long cashierDiscountAmt) {
        this.cashierDiscountAmt = cashierDiscountAmt;
    }

    public long getCashierDiscountNum() {
        return cashierDiscountNum;
    }

    public void setCashierDiscountNum(long cashierDiscountNum) {
        this.cashierDiscountNum = cashierDiscountNum;
    }

    public long getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(long faceValue) {
        this.faceValue = faceValue;
    }

    public long getActualReceipts() {
        return actualReceipts;
    }

    public void setActualReceipts(long actualReceipts) {
        this.actualReceipts = actualReceipts;
    }

    public int getCashierDiscountType() {
        return cashierDiscountType;
    }

    public String getCashierCouponId() {
        return cashierCouponId;
    }

    public void setCashierCouponId(String cashierCouponId) {
        this.cashierCouponId = cashierCouponId;
    }

    public void setCashierDiscountType(int cashierDiscountType) {
        this.cashierDiscountType = cashierDiscountType;
    }

    public String getIsPartGoodsDiscount() {
        return isPartGoodsDiscount;
    }

    public void setIsPartGoodsDiscount(String isPartGoodsDiscount) {
        this.isPartGoodsDiscount = isPartGoodsDiscount;
    }

    /**
     * Per-unit face value times the count in long arithmetic. For example, faceValue 500 with
     * cashierDiscountNum 3 gives 1500. The product wraps silently if it goes past the long range.
     */
    public long getTotalFaceValue(){
        return faceValue * cashierDiscountNum;
    }

    public String getGroupPayType() {
        return groupPayType;
    }

    public void setGroupPayType(String groupPayType) {
        this.groupPayType = groupPayType;
    }

    public String getGroupPayChannel() {
        return groupPayChannel;
    }

    public void setGroupPayChannel(String groupPayChannel) {
        this.groupPayChannel = groupPayChannel;
    }

    public long getMetuanCouponId() {
        return metuanCouponId;
    }

    public void setMetuanCouponId(long metuanCouponId) {
        this.metuanCouponId = metuanCouponId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getDishGroupType() {
        return dishGroupType;
    }

    public void setDishGroupType(String dishGroupType) {
        this.dishGroupType = dishGroupType;
    }

    public long getCouponDiscountId() {
        return couponDiscountId;
    }

    public void setCouponDiscountId(long couponDiscountId) {
        this.couponDiscountId = couponDiscountId;
    }
}
