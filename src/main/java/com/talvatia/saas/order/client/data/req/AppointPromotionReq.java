/*
 * Records one cart line's promotion change as a bean; only the goods id and the effective
 * promotion id can be read back.
 */
package com.talvatia.saas.order.client.data.req;

/**
 * A promotion switch on one cart line: the new promotion, or notDis for none.
 */
public class AppointPromotionReq {
    private long detailNo;
    private long goodsId;
    private long promotionId;
    private long originalPromotionId;
    private boolean notDis;

    public void setDetailNo(long detailNo) { this.detailNo = detailNo; }
    public long getGoodsId() { return goodsId; }
    public void setGoodsId(long goodsId) { this.goodsId = goodsId; }
    /**
     * notDis wins over any stored id: with notDis true this returns 0 even if promotionId was set
     * to 88.
     */
    public long getPromotionId() { return notDis ? 0 : promotionId; }
    public void setPromotionId(long promotionId) { this.promotionId = promotionId; }
    public void setOriginalPromotionId(long originalPromotionId) { this.originalPromotionId = originalPromotionId; }
    public void setNotDis(boolean notDis) { this.notDis = notDis; }
}
