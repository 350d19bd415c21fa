package com.talvatia.pay.dialog.models;

/**
 * 支付结果: whether the payment succeeded and its description.
 */
public class OrderPayResultModel {
    public boolean isSuccess;
    public String des;
}
