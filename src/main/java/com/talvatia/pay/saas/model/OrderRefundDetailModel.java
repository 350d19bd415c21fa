/*
 * Holds one refunded goods line and fills it from a JSON object. It extends PriceModel and reports
 * a constant type code through getType. parseWithJSON copies each field with org.json's opt
 * getters and leaves defaults for missing keys.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

public class OrderRefundDetailModel  extends PriceModel{
    private long applyId;
    /**
     * Typed as a double rather than a long, so fractional quantities such as 1.5 are kept.
     */
    private double backNumber;
    private long detailNo;
    private long detailsId;
    private String goodsName;
    private long goodsPayAmt;
    private String mchntCd;
    private long orderNo;
    private long shopId;

    /**
     * Every instance returns the same code, whatever its field values.
     */
    @Override
    public int getType() {
        return 4;
    }

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }

    public double getBackNumber() {
        return backNumber;
    }

    public void setBackNumber(double backNumber) {
        this.backNumber = backNumber;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public long getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(long detailsId) {
        this.detailsId = detailsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getGoodsPayAmt() {
        return goodsPayAmt;
    }

    public void setGoodsPayAmt(long goodsPayAmt) {
        this.goodsPayAmt = goodsPayAmt;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    /**
     * Overwrites all nine fields on every call. Long and string fields default to 0 and an empty
     * string when a key is missing, but backNumber is read with optDouble, which yields NaN, so a
     * missing backNumber gives NaN rather than 0 and any sum including it becomes NaN.
     */
    public void parseWithJSON(JSONObject detailJson) {
        this.applyId = detailJson.optLong("applyId");
        this.backNumber = detailJson.optDouble("backNumber");
        this.detailNo = detailJson.optLong("detailNo");
        this.detailsId = detailJson.optLong("detailsId");
        this.goodsName = detailJson.optString("goodsName");
        this.goodsPayAmt = detailJson.optLong("goodsPayAmt");
        this.mchntCd = detailJson.optString("mchntCd");
        this.orderNo = detailJson.optLong("orderNo");
        this.shopId = detailJson.optLong("shopId");
    }


}
