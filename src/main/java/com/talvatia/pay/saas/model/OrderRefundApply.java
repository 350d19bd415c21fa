/*
 * Holds one refund application for an order and fills itself from a JSON object. parseWithJSON
 * copies the scalar fields with org.json's opt getters, so a missing key yields an empty string or
 * 0 instead of an exception. It keeps refundGoodsList as the raw string it receives. It builds
 * orderRefundDetailList by handing each array element to OrderRefundDetailModel.parseWithJSON. The
 * getters and setters give plain access to the same fields.
 */
package com.talvatia.pay.saas.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderRefundApply extends BaseModel{

    private String appOpenId;
    private long applyCount;
    private long applyRefundAmt;
    private String cashierId;
    private String contactPhone;
    private String crtTm;
    private String mchntCd;
    private long orderNo;
    /**
     * Kept as the raw string from the JSON and never parsed here; item details are read separately
     * into orderRefundDetailList.
     */
    private String refundGoodsList;//商品
    private String refundReason;
    private String refundSsn;//退款流水
    private String refundState;//退款状态
    private String refundType;//退款类型
    private String refuseReason;
    private long shopId;
    private String tmTalvatiaId;
    private long userId;
    /**
     * Stays null until parseWithJSON sees the orderRefundDetailList key, and is not cleared by a
     * later parse that lacks the key.
     */
    private List<OrderRefundDetailModel>orderRefundDetailList;

    public String getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public long getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(long applyCount) {
        this.applyCount = applyCount;
    }

    public long getApplyRefundAmt() {
        return applyRefundAmt;
    }

    public void setApplyRefundAmt(long applyRefundAmt) {
        this.applyRefundAmt = applyRefundAmt;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCrtTm() {
        return crtTm;
    }

    public void setCrtTm(String crtTm) {
        this.crtTm = crtTm;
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

    public String getRefundGoodsList() {
        return refundGoodsList;
    }

    public void setRefundGoodsList(String refundGoodsList) {
        this.refundGoodsList = refundGoodsList;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundSsn() {
        return refundSsn;
    }

    public void setRefundSsn(String refundSsn) {
        this.refundSsn = refundSsn;
    }

    public String getRefundState() {
        return refundState;
    }

    public void setRefundState(String refundState) {
        this.refundState = refundState;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getTmTalvatiaId() {
        return tmTalvatiaId;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<OrderRefundDetailModel> getOrderRefundDetailList() {
        return orderRefundDetailList;
    }

    public void setOrderRefundDetailList(List<OrderRefundDetailModel> orderRefundDetailList) {
        this.orderRefundDetailList = orderRefundDetailList;
    }

    /**
     * Overwrites every scalar field on each call, so parsing into a reused object leaves no stale
     * scalars, but the detail list survives when the new JSON lacks its key. For example,
     * {"orderNo": 42} sets orderNo to 42, applyCount to 0 and refundReason to an empty string.
     */
    public void parseWithJSON(JSONObject refundJson) {
        this.appOpenId = refundJson.optString("appOpenId");
        this.applyCount = refundJson.optLong("applyCount");
        // optLong also accepts a number sent as a string and truncates a fractional one toward
        // zero, so 12.9 becomes 12.
        this.applyRefundAmt = refundJson.optLong("applyRefundAmt");
        this.cashierId = refundJson.optString("cashierId");
        this.contactPhone = refundJson.optString("contactPhone");
        this.crtTm = refundJson.optString("crtTm");
        this.mchntCd = refundJson.optString("mchntCd");
        this.orderNo = refundJson.optLong("orderNo");
        this.refundGoodsList = refundJson.optString("refundGoodsList");
        this.refundReason = refundJson.optString("refundReason");
        this.refundSsn = refundJson.optString("refundSsn");
        this.refundState = refundJson.optString("refundState");
        this.refundType = refundJson.optString("refundType");
        this.refuseReason = refundJson.optString("refuseReason");
        this.shopId = refundJson.optLong("shopId");
        this.tmTalvatiaId = refundJson.optString("tmTalvatiaId");
        this.userId = refundJson.optLong("userId");
        // Once the key is present a fresh list replaces any earlier one, so the result is an empty
        // list, not null, when the value is not an array.
        if (refundJson.has("orderRefundDetailList")){
            orderRefundDetailList = new ArrayList<>();
            JSONArray detailArray = refundJson.optJSONArray("orderRefundDetailList");
            // the key may be present with a null value
            if (detailArray != null) {
                // Each element becomes one detail in array order; an empty array leaves the list
                // empty.
                for (int i = 0;i<detailArray.length();i++){
                    JSONObject detailJson = detailArray.optJSONObject(i);
                    OrderRefundDetailModel detailModel = new OrderRefundDetailModel();
                    // Field mapping for each line is OrderRefundDetailModel's job; this loop only
                    // collects the results.
                    detailModel.parseWithJSON(detailJson);
                    orderRefundDetailList.add(detailModel);
                    // Logs each parsed goods name at info level under a fixed tag, once per
                    // element.
                    Log.i("kxyu_e", "   detailModel 退款名称 ： " + detailModel.getGoodsName());
                }
            }

        }
    }
}
