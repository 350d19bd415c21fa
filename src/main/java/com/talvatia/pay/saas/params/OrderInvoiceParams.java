/*
 * Invoice data for an order: the amount, the three people named on it and two more invoice fields.
 */
package com.talvatia.pay.saas.params;

/**
 * 开票信息
 */
public class OrderInvoiceParams {
    public long invoiceAmt;
    // 收款人、复核人、开票人
    public String cashier;
    public String checker;
    public String drawer;
    public String invoiceFySpbm;
    public String invoiceRate;
}
