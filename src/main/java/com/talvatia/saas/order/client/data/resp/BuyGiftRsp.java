/*
 * Answers a buy-gift check with at most one gift. A null giftInfo means the cart gains nothing;
 * otherwise it names the goods, the quantity and the promotion behind the gift.
 */
package com.talvatia.saas.order.client.data.resp;

/**
 * A gift the cart should gain, or none.
 */
public class BuyGiftRsp {
    private GiftInfo giftInfo;

    public GiftInfo getGiftInfo() { return giftInfo; }
    public void setGiftInfo(GiftInfo giftInfo) { this.giftInfo = giftInfo; }

    /**
     * Immutable once built. giftNum is a double, so a fractional quantity such as 0.5 can be
     * given.
     */
    public static class GiftInfo {
        private final long giftGoodId;
        private final double giftNum;
        private final long promotionId;

        public GiftInfo(long giftGoodId, double giftNum, long promotionId) {
            this.giftGoodId = giftGoodId;
            this.giftNum = giftNum;
            this.promotionId = promotionId;
        }

        public long getGiftGoodId() { return giftGoodId; }
        public double getGiftNum() { return giftNum; }
        public long getPromotionId() { return promotionId; }
    }
}
