/*
 * Describes spec-level product info: spec names, stock and temporary counts, stock unit and
 * whether this is the main spec.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 规格商品信息
 */
public class SpecGoodsInfo implements Serializable {
    public String specName;
    public String tmSpecName;
    public double goodsCount;
    public double tempProductCount;
    private String stockUnit;
    // 是否主规格 1 是
    private String isMainSpecGoods;

    public String getStockUnit() {
        return stockUnit;
    }

    public boolean isMainSpecProduct() {
        // Only "1" means main spec; null or any other value returns false.
        return "1".equals(isMainSpecGoods);
    }
}
