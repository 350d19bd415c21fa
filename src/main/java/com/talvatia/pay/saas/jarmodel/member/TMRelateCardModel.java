/*
 * Goods entry attached to a card. The read-only fields come from the data, while the public select
 * and selectNum fields hold the current choice. getTotalAmt turns that choice into an amount: for
 * card type "00", selectNum 3 times realPrice 500 gives 1500; for any other type, selectNum is
 * returned as the amount.
 */
package com.talvatia.pay.saas.jarmodel.member;

import java.io.Serializable;

/**
 * 次卡/权益卡关联的商品：defaultTimes 可用次数（权益卡为金额），select/selectNum 为本次选择
 */
public class TMRelateCardModel implements Serializable {
    private long goodsId;
    private String goodsName;
    private long defaultTimes;
    // 单次抵扣价格
    private long realPrice;
    public boolean select;
    public long selectNum;

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getDefaultTimes() {
        return defaultTimes;
    }

    public long getRealPrice() {
        return realPrice;
    }

    /**
     * 本次抵扣金额：次卡按次数乘单价，其他卡按选择的金额
     */
    public long getTotalAmt(String cardType) {
        return "00".equals(cardType) ? realPrice * selectNum : selectNum;
    }
}
