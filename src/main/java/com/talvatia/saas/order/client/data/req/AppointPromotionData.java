package com.talvatia.saas.order.client.data.req;

/**
 * The promotion the cashier picked for a goods; promotionId 0 means no promotion for it.
 */
public class AppointPromotionData {
    private long goodsId;
    private long promotionId;

    public long getGoodsId() { return goodsId; }
    public void setGoodsId(long goodsId) { this.goodsId = goodsId; }
    public long getPromotionId() { return promotionId; }
    public void setPromotionId(long promotionId) { this.promotionId = promotionId; }
}
