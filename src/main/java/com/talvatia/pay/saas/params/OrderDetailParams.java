/*
 * Names the order whose detail is queried, by number or through an order model, and whether and
 * how the result is saved locally.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.jarmodel.OrderModel;

/**
 * 订单详情查询
 */
public class OrderDetailParams {
    public String orderNo;
    // 无订单号时取此订单的订单号
    public OrderModel queryOrderModel;
    public String shopId;
    public String queryOrderDis;
    /**
     * Plain int with default 0 when not set.
     */
    public int fromType;
    // 保存到本地（并打印、播报）
    public boolean save = true;
    // 不检查直接保存
    public boolean saveNoCheck;
}
