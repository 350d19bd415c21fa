/*
 * Holds one promotion's rules as set through its setters, and derives two answers from them.
 * isForGoods says whether the promotion covers an item, and getLimitNumber gives the per-order
 * piece cap. The goods list and the exchange map start empty, and their setters turn null into a
 * new empty collection, so isForGoods and getExchangeGoodsMap never meet a null collection.
 */
package com.talvatia.saas.order.client.data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One item promotion. promotionType: "01" buy N at a discount, "02" buy N get a gift, "03"/"07"
 * discount rate, "04"/"10" special price, "05" price cut, "06" special price from N pieces, "09" N
 * pieces for one price, "17"/"18" exchange buy from N pieces / from an amount. goodsDiscount is a
 * percentage (85 = pay 85%), amounts are fen.
 */
public class GoodsPromotionData extends TimeLimitData {
    private long promotionId;
    private String promotionGroup;
    private String promotionMemo;
    private String promotionType;
    private long goodsId;
    /**
     * This list must not be null, because isForGoods calls contains on it without a check.
     */
    private List<Long> goodsIdList = new ArrayList<>();
    private Map<Long, Long> exchangeGoodsMap = new HashMap<>();
    private long disStartAmt;
    private BigDecimal disStartNumber = BigDecimal.ZERO;
    /**
     * The default of 100 means full price, with no discount.
     */
    private BigDecimal goodsDiscount = BigDecimal.valueOf(100);
    private long goodsDisAmt;
    private long giftGoodsId;
    /**
     * The gift count starts at zero rather than null.
     */
    private BigDecimal giftGoodsNumber = BigDecimal.ZERO;
    private String everyType;
    private int priority;
    private String vipLimitType;
    private List<String> limitLevelList;
    private String canEnjoyCouponDis;
    private String canEnjoyMemberDis;
    /**
     * Only "1" means the promotion covers every item. Any other value, including null, falls back
     * to matching ids.
     */
    private String isAllGoods;
    private Date startTmDate;
    private Date endTmDate;
    private List<Integer> dayOfWeekArray;
    private Date recUpdTm;
    private String favRule;
    /**
     * This flag works together with cashierLimitTimes in getLimitNumber.
     */
    private String cashierLimitFlag;
    private int cashierLimitTimes;
    private String timeRule;
    private List<Integer> dayOfMonth;
    private List<String> pauseDateList;

    /**
     * The promotion covers the goods when it is for all goods, or names the goods or its related
     * goods.
     */
    public boolean isForGoods(long id, long relateId) {
        // An id that is not positive is never matched, so a goodsId of 0 cannot match anything.
        // For example, with goodsId 0 and goodsIdList [5], isForGoods(0, 5) skips the id and
        // returns true through relateId 5.
        return "1".equals(isAllGoods) || (id > 0 && (goodsId == id || goodsIdList.contains(id)))
                || (relateId > 0 && (goodsId == relateId || goodsIdList.contains(relateId)));
    }

    public long getPromotionId() { return promotionId; }
    public void setPromotionId(long promotionId) { this.promotionId = promotionId; }
    public void setPromotionGroup(String promotionGroup) { this.promotionGroup = promotionGroup; }
    public String getPromotionMemo() { return promotionMemo; }
    public void setPromotionMemo(String promotionMemo) { this.promotionMemo = promotionMemo; }
    public String getPromotionType() { return promotionType; }
    public void setPromotionType(String promotionType) { this.promotionType = promotionType; }
    public void setGoodsId(long goodsId) { this.goodsId = goodsId; }
    /**
     * Null becomes a new empty list, so isForGoods stays null-free.
     */
    public void setGoodsIdList(List<Long> goodsIdList) { this.goodsIdList = goodsIdList == null ? new ArrayList<Long>() : goodsIdList; }
    public Map<Long, Long> getExchangeGoodsMap() { return exchangeGoodsMap; }
    /**
     * Null becomes a new empty map, so getExchangeGoodsMap never returns null.
     */
    public void setExchangeGoodsMap(Map<Long, Long> exchangeGoodsMap) { this.exchangeGoodsMap = exchangeGoodsMap == null ? new HashMap<Long, Long>() : exchangeGoodsMap; }
    public long getDisStartAmt() { return disStartAmt; }
    public void setDisStartAmt(long disStartAmt) { this.disStartAmt = disStartAmt; }
    public BigDecimal getDisStartNumber() { return disStartNumber; }
    public void setDisStartNumber(BigDecimal disStartNumber) { this.disStartNumber = disStartNumber; }
    public BigDecimal getGoodsDiscount() { return goodsDiscount; }
    public void setGoodsDiscount(BigDecimal goodsDiscount) { this.goodsDiscount = goodsDiscount; }
    public long getGoodsDisAmt() { return goodsDisAmt; }
    public void setGoodsDisAmt(long goodsDisAmt) { this.goodsDisAmt = goodsDisAmt; }
    public long getGiftGoodsId() { return giftGoodsId; }
    public void setGiftGoodsId(long giftGoodsId) { this.giftGoodsId = giftGoodsId; }
    public BigDecimal getGiftGoodsNumber() { return giftGoodsNumber; }
    public void setGiftGoodsNumber(BigDecimal giftGoodsNumber) { this.giftGoodsNumber = giftGoodsNumber; }
    public void setEveryType(String everyType) { this.everyType = everyType; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setVipLimitType(String vipLimitType) { this.vipLimitType = vipLimitType; }
    public void setLimitLevelList(List<String> limitLevelList) { this.limitLevelList = limitLevelList; }
    public String getCanEnjoyCouponDis() { return canEnjoyCouponDis; }
    public void setCanEnjoyCouponDis(String canEnjoyCouponDis) { this.canEnjoyCouponDis = canEnjoyCouponDis; }
    public String getCanEnjoyMemberDis() { return canEnjoyMemberDis; }
    public void setCanEnjoyMemberDis(String canEnjoyMemberDis) { this.canEnjoyMemberDis = canEnjoyMemberDis; }
    public void setIsAllGoods(String isAllGoods) { this.isAllGoods = isAllGoods; }
    public void setStartTmDate(Date startTmDate) { this.startTmDate = startTmDate; }
    public void setEndTmDate(Date endTmDate) { this.endTmDate = endTmDate; }
    public void setDayOfWeekArray(List<Integer> dayOfWeekArray) { this.dayOfWeekArray = dayOfWeekArray; }
    public void setRecUpdTm(Date recUpdTm) { this.recUpdTm = recUpdTm; }
    public void setFavRule(String favRule) { this.favRule = favRule; }
    public void setCashierLimitFlag(String cashierLimitFlag) { this.cashierLimitFlag = cashierLimitFlag; }
    public void setCashierLimitTimes(int cashierLimitTimes) { this.cashierLimitTimes = cashierLimitTimes; }

    /**
     * How many pieces per order the promotion may price, or -1 when it is not limited.
     */
    public double getLimitNumber() {
        // A flag of "1" with 3 times gives 3.0. The same flag with 0 times, or any other flag,
        // gives -1.
        return "1".equals(cashierLimitFlag) && cashierLimitTimes > 0 ? cashierLimitTimes : -1;
    }

    public void setTimeRule(String timeRule) { this.timeRule = timeRule; }
    public void setDayOfMonth(List<Integer> dayOfMonth) { this.dayOfMonth = dayOfMonth; }
    public void setPauseDateList(List<String> pauseDateList) { this.pauseDateList = pauseDateList; }
}
