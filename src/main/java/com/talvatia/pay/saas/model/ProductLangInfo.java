/*
 * Exposes one product translated into one language, read-only: name, spec name, description and
 * stock unit, keyed by goods id and language code.
 */
package com.talvatia.pay.saas.model;

/**
 * 商品多语言信息
 */
public class ProductLangInfo {
    private long goodsId;
    private String lang;
    private String goodsName;
    private String specName;
    private String goodsDesc;
    private String stockUnit;

    public long getGoodsId() {
        return goodsId;
    }

    public String getLang() {
        return lang;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpecName() {
        return specName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getStockUnit() {
        return stockUnit;
    }
}
