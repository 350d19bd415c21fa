package com.talvatia.pay.saas.db.params;

/**
 * Filter for local order queries; empty fields don't filter.
 */
public class OrderQueryParams {
    /** 订单状态 */
    public String orderStatus;
    /** 订单号（部分） */
    public String orderNo;
}
