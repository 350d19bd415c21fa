/*
 * Stores one payment method's share of a mixed-payment order in ObjectBox; several rows can share
 * one orderNo.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 订单混合支付中各支付方式的金额
 */
@Entity
public class OrderMultiPayTypeModel {
    /**
     * Both constructors leave it at 0, so ObjectBox assigns it on the first put.
     */
    @Id
    private long id;
    private long orderNo;
    private long payAmt;
    private String payType;
    private long updateTime;

    /**
     * The empty constructor leaves updateTime at 0, while the three-argument one stamps the
     * current time in milliseconds.
     */
    public OrderMultiPayTypeModel() {
    }

    public OrderMultiPayTypeModel(long orderNo, long payAmt, String payType) {
        this.orderNo = orderNo;
        this.payAmt = payAmt;
        this.payType = payType;
        this.updateTime = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public long getPayAmt() {
        return payAmt;
    }

    public String getPayType() {
        return payType;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
