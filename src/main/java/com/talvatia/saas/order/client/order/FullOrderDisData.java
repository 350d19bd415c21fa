package com.talvatia.saas.order.client.order;

/**
 * A discount key on the order: asked for disNum times, applied actualDisNum times for disAmt fen.
 * When the last count took less than a full share (the order ran out), lastDisAmt is that share.
 */
public class FullOrderDisData {
    private long disId;
    private String disName;
    private String disType;
    private String isPartGoodsDiscount;
    private long disNum;
    private int actualDisNum;
    private long disAmt;
    private long lastDisAmt;
    private int cashierDiscountType;

    public long getDisId() { return disId; }
    public void setDisId(long disId) { this.disId = disId; }
    public String getDisName() { return disName; }
    public void setDisName(String disName) { this.disName = disName; }
    public String getDisType() { return disType; }
    public void setDisType(String disType) { this.disType = disType; }
    public String getIsPartGoodsDiscount() { return isPartGoodsDiscount; }
    public void setIsPartGoodsDiscount(String isPartGoodsDiscount) { this.isPartGoodsDiscount = isPartGoodsDiscount; }
    public long getDisNum() { return disNum; }
    public void setDisNum(long disNum) { this.disNum = disNum; }
    public int getActualDisNum() { return actualDisNum; }
    public void setActualDisNum(int actualDisNum) { this.actualDisNum = actualDisNum; }
    public long getDisAmt() { return disAmt; }
    public void setDisAmt(long disAmt) { this.disAmt = disAmt; }
    public long getLastDisAmt() { return lastDisAmt; }
    public void setLastDisAmt(long lastDisAmt) { this.lastDisAmt = lastDisAmt; }
    public int getCashierDiscountType() { return cashierDiscountType; }
}
