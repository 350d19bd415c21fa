/*
 * Describes one exchange-buy the cart has reached: its id, type and name, and the threshold that
 * unlocked it. It also holds how many exchange pieces the offer allows, how many remain, and the
 * goods that can be bought at their exchange prices. It is pure data with no checks between
 * fields.
 */
package com.talvatia.saas.order.client.itemDis.exchange;

import java.util.ArrayList;
import java.util.List;

/**
 * An exchange-buy the cart has reached: promotionType "17" from exchangeStartNum pieces, "18" from
 * exchangeStartAmt fen. Up to totalExchangeGoodsNum pieces of the listed goods go at their
 * exchange prices; remainExchangeGoodsNum are left, negative when the cart holds too many.
 */
public class ExchangeBuyActivityData {
    private long promotionId;
    private String promotionType;
    private String exchangeBuyName;
    private int exchangeStartNum;
    /**
     * In fen, like totalExchangeAmt. Only the threshold matching promotionType means anything, and
     * the other may be left at 0.
     */
    private long exchangeStartAmt;
    private int totalExchangeGoodsNum;
    /**
     * Example: totalExchangeGoodsNum 3 with 5 exchange pieces in the cart gives -2. The field is
     * an int, so callers must allow values below zero.
     */
    private int remainExchangeGoodsNum;
    private long totalExchangeAmt;
    /**
     * Final and created empty, so it is never null. With no setter, goods are added through the
     * list the getter returns.
     */
    private final List<ExchangeActivityDetailData> exchangeActivityList = new ArrayList<>();

    public long getPromotionId() { return promotionId; }
    public void setPromotionId(long promotionId) { this.promotionId = promotionId; }
    public String getPromotionType() { return promotionType; }
    public void setPromotionType(String promotionType) { this.promotionType = promotionType; }
    public String getExchangeBuyName() { return exchangeBuyName; }
    public void setExchangeBuyName(String exchangeBuyName) { this.exchangeBuyName = exchangeBuyName; }
    public int getExchangeStartNum() { return exchangeStartNum; }
    public void setExchangeStartNum(int exchangeStartNum) { this.exchangeStartNum = exchangeStartNum; }
    public long getExchangeStartAmt() { return exchangeStartAmt; }
    public void setExchangeStartAmt(long exchangeStartAmt) { this.exchangeStartAmt = exchangeStartAmt; }
    public int getTotalExchangeGoodsNum() { return totalExchangeGoodsNum; }
    public void setTotalExchangeGoodsNum(int totalExchangeGoodsNum) { this.totalExchangeGoodsNum = totalExchangeGoodsNum; }
    public int getRemainExchangeGoodsNum() { return remainExchangeGoodsNum; }
    public void setRemainExchangeGoodsNum(int remainExchangeGoodsNum) { this.remainExchangeGoodsNum = remainExchangeGoodsNum; }
    public long getTotalExchangeAmt() { return totalExchangeAmt; }
    public void setTotalExchangeAmt(long totalExchangeAmt) { this.totalExchangeAmt = totalExchangeAmt; }
    public List<ExchangeActivityDetailData> getExchangeActivityList() { return exchangeActivityList; }
}
