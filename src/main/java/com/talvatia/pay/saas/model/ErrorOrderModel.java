/*
 * Holds one abnormal-payment order record: merchant and shop ids, order number, payment serials,
 * type and handling-state codes, the amounts due, paid and discounted, timestamps, a remark,
 * related orders and the full order. The amounts are stored as primitive long but exposed through
 * boxed Long getters and setters. Helper checks classify the record by errorType code and sum the
 * paid and discounted amounts.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderModel;

import java.util.List;

/**
 * 异常订单
 */
public class ErrorOrderModel extends BaseModel {
    private int erroId;
    private String mchntCd;
    private long shopId;
    private String orderNo;
    private String payTm;
    private String orderDate;
    private String errorType;
    private String dealState;
    private String paySsn;
    private String repeatPaySsn;
    private long needPayAmt;      //应付金额
    /**
     * Defaults to 0 so getRealPayAndDisAmt has a defined value when nothing sets it.
     */
    private long realPayAmt = 0;      //实付金额
    /**
     * Has a getter but no setter in this class, so here it only changes from its initial 0 by some
     * means outside these methods.
     */
    private long realPayDisAmt = 0;//折扣金额
    private String createTime;
    private String updateTime;
    private String remark;
    private List<ErrorRelateOrderModel> orderRelateList;
    private OrderModel orderInfo;

    public int getErroId() {
        return erroId;
    }

    public void setErroId(int erroId) {
        this.erroId = erroId;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayTm() {
        return payTm;
    }

    public void setPayTm(String payTm) {
        this.payTm = payTm;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getDealState() {
        return dealState;
    }

    public void setDealState(String dealState) {
        this.dealState = dealState;
    }

    public String getPaySsn() {
        return paySsn;
    }

    public void setPaySsn(String paySsn) {
        this.paySsn = paySsn;
    }

    public String getRepeatPaySsn() {
        return repeatPaySsn;
    }

    public void setRepeatPaySsn(String repeatPaySsn) {
        this.repeatPaySsn = repeatPaySsn;
    }

    /**
     * Boxes the primitive, so the result is never null.
     */
    public Long getNeedPayAmt() {
        return needPayAmt;
    }

    /**
     * The argument is unboxed into a primitive, so passing null throws NullPointerException. The
     * same holds for setRealPayAmt.
     */
    public void setNeedPayAmt(Long needPayAmt) {
        this.needPayAmt = needPayAmt;
    }

    public Long getRealPayAmt() {
        return realPayAmt;
    }

    public void setRealPayAmt(Long realPayAmt) {
        this.realPayAmt = realPayAmt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ErrorRelateOrderModel> getOrderRelateList() {
        return orderRelateList;
    }

    public void setOrderRelateList(List<ErrorRelateOrderModel> orderRelateList) {
        this.orderRelateList = orderRelateList;
    }

    public OrderModel getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderModel orderInfo) {
        this.orderInfo = orderInfo;
    }

    public long getRealPayDisAmt() {
        return realPayDisAmt;
    }

    /**
     * True only when errorType is exactly "01". A null or any other code gives false.
     */
    public boolean isOrderTypeIsMorePay() {
        return "01".equals(errorType);
    }

    /**
     * Same exact-match test against "03"; null gives false.
     */
    public boolean isLessPayAmtOrderType() {
        return "03".equals(errorType);
    }

    /**
     * Adds the paid amount and the discount. For example, realPayAmt 900 and realPayDisAmt 100
     * give 1000. While no discount has been set, the result equals realPayAmt.
     */
    public long getRealPayAndDisAmt() {
        return realPayAmt + realPayDisAmt;
    }
}
