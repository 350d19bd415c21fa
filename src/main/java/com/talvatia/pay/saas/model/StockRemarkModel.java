/*
 * Holds a single remark text for a stock-in or stock-out entry.
 */
package com.talvatia.pay.saas.model;

/**
 * 出入库备注
 */
public class StockRemarkModel {
    public String remarkDesc;
}
