/*
 * Pairs a goods id with its counted stock quantity, which may be fractional.
 */
package com.talvatia.pay.saas.model;

/**
 * 盘点商品及数量
 */
public class StockCheckProductModel {
    public long goodsId;
    public double goodsCount;

    public StockCheckProductModel(long goodsId, double goodsCount) {
        this.goodsId = goodsId;
        this.goodsCount = goodsCount;
    }
}
