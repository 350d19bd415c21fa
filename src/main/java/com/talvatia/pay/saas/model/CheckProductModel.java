/*
 * Records one stock-take line: a product id and its counted quantity, which may be fractional.
 */
package com.talvatia.pay.saas.model;

/**
 * 盘点商品库存
 */
public class CheckProductModel {
    public long goodsId;
    public double goodsCount;
}
