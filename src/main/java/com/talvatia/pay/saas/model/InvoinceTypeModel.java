/*
 * Holds an invoice type name with its tax rate and tax classification code, all as strings.
 */
package com.talvatia.pay.saas.model;

/**
 * 发票类型
 */
public class InvoinceTypeModel {
    public String invoiceTypeName;
    // 税率
    public String invoiceRate;
    // 税收分类编码
    public String invoiceFySpbm;
}
