package com.talvatia.saas.order.client.member.timesCard.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A times card the member holds: it pays for one piece of a listed goods per use, remainTimes
 * uses left.
 */
public class TimesCardInfo {
    private long timesCardId;
    private long userCardId;
    private String cardName;
    private double remainTimes;
    private List<Long> goodsIdList = new ArrayList<>();

    public long getTimesCardId() { return timesCardId; }
    public long getUserCardId() { return userCardId; }
    public void setUserCardId(long userCardId) { this.userCardId = userCardId; }
    public String getCardName() { return cardName; }
    public void setCardName(String cardName) { this.cardName = cardName; }
    public double getRemainTimes() { return remainTimes; }
    public void setRemainTimes(double remainTimes) { this.remainTimes = remainTimes; }
    public List<Long> getGoodsIdList() { return goodsIdList; }
    public void setGoodsIdList(List<Long> goodsIdList) { this.goodsIdList = goodsIdList; }
}
