package com.talvatia.saas.order.client.itemDis.exchange;

/**
 * A goods that can be bought at the exchange price goodsDisPrice.
 */
public class ExchangeActivityDetailData {
    private final long goodsId;
    private final long goodsDisPrice;

    public ExchangeActivityDetailData(long goodsId, long goodsDisPrice) {
        this.goodsId = goodsId;
        this.goodsDisPrice = goodsDisPrice;
    }

    public long getGoodsId() { return goodsId; }
    public long getGoodsDisPrice() { return goodsDisPrice; }
}
