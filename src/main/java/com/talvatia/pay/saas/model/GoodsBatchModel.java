/*
 * Exposes one product batch read-only: its batch serial, remaining count (fractional quantities
 * allowed) and expiry date text.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 商品批次
 */
public class GoodsBatchModel implements Serializable {
    private String batchSsn;
    private double curCount;
    // 到期日期
    private String dueDate;

    public String getBatchSsn() {
        return batchSsn;
    }

    public double getCurCount() {
        return curCount;
    }

    public String getDueDate() {
        return dueDate;
    }
}
