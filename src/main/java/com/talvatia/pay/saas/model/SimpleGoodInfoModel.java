/*
 * Gives one product's transfer quantity and whether over-ordering is allowed.
 */
package com.talvatia.pay.saas.model;

/**
 * 调拨商品数量
 */
public class SimpleGoodInfoModel {
    private long goodsId;
    /**
     * Boxed Double, so getTransGoodsCount may return null.
     */
    private Double transGoodsCount;
    // 是否允许超订 1 是
    private String overOrder;

    public long getGoodsId() {
        return goodsId;
    }

    public Double getTransGoodsCount() {
        return transGoodsCount;
    }

    /**
     * Only the string "1" counts; null returns false.
     */
    public boolean isOverOrder() {
        return "1".equals(overOrder);
    }
}
