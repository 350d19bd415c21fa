/*
 * Amounts are long values and the discount rate is a double.
 */
package com.talvatia.pay.saas.model;

/**
 * 手动优惠：订单金额、折扣、优惠金额、不参与优惠金额
 */
public class ManualDisModel {
    public long orderAmt;
    public double disNum;
    public long disAmt;
    public long noDisAmt;
}
