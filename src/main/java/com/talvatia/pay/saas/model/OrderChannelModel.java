/*
 * Carries per-channel order statistics: a channel's type and name, its order count and its money
 * totals. The string constants name channel types, but nothing in this class checks channelType
 * against them. Each constant is marked @Expose with serialize and deserialize off, so Gson leaves
 * them out when it honours Expose annotations. Unlike the neighbouring models, this class does not
 * extend BaseModel.
 */
package com.talvatia.pay.saas.model;

import com.google.gson.annotations.Expose;

/**
 * 订单渠道，门店后台数据
 *
 */

public class OrderChannelModel {

    //堂食
    @Expose(deserialize=false,serialize=false)
    public static final String EATIN = "EATIN";
    //堂食收银台
    @Expose(deserialize=false,serialize=false)
    public static final String EATIN_CASHIER = "EATIN_CASHIER";
    //堂食码牌支付
    @Expose(deserialize=false,serialize=false)
    public static final String EATIN_SCTE = "EATIN_SCTE";
    //外卖
    @Expose(deserialize=false,serialize=false)
    public static final String TAKEOUT = "TAKEOUT";
    //外卖码牌支付
    @Expose(deserialize=false,serialize=false)
    public static final String TAKEOUT_SCTE = "TAKEOUT_SCTE";
    //美团外卖
    @Expose(deserialize=false,serialize=false)
    public static final String TAKEOUT_MEITUAN = "TAKEOUT_MEITUAN";
    //饿了么外卖
    @Expose(deserialize=false,serialize=false)
    public static final String TAKEOUT_ELEME = "TAKEOUT_ELEME";

    private String channelType;//渠道类型
    private String channelName;//渠道名称
    /**
     * The count and amounts are stored as long, but every setter below takes an int. Values set
     * through them therefore widen without loss but cannot exceed Integer.MAX_VALUE.
     */
    private long totalCount;   //订单数量
    private long totalOrderDisAmt; //订单优惠金额
    private long totalReceivedAmt;//实收金额
    /**
     * avgOrderAmt is stored as given; nothing here divides totalReceivedAmt by totalCount.
     */
    private long avgOrderAmt;  //平均订单金额
    private long totalDiscountAmt; //优惠金额

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalOrderDisAmt() {
        return totalOrderDisAmt;
    }

    public void setTotalOrderDisAmt(int totalOrderDisAmt) {
        this.totalOrderDisAmt = totalOrderDisAmt;
    }

    public long getTotalReceivedAmt() {
        return totalReceivedAmt;
    }

    public void setTotalReceivedAmt(int totalReceivedAmt) {
        this.totalReceivedAmt = totalReceivedAmt;
    }

    public long getAvgOrderAmt() {
        return avgOrderAmt;
    }

    public void setAvgOrderAmt(int avgOrderAmt) {
        this.avgOrderAmt = avgOrderAmt;
    }

    public long getTotalDiscountAmt() {
        return totalDiscountAmt;
    }

    public void setTotalDiscountAmt(int totalDiscountAmt) {
        this.totalDiscountAmt = totalDiscountAmt;
    }
}
