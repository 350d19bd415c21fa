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
 * percentage (85 = pay 85%), amounts are fen. Values copied from the stored promotion arrive in the
 * stored model's own types, so the loosely typed setters normalise them.
 */
public class GoodsPromotionData extends TimeLimitData {
    private long promotionId;
    private Object promotionGroup;
    private String promotionMemo;
    private String promotionType;
    private long goodsId;
    private List<Long> goodsIdList = new ArrayList<>();
    private Map<Long, Long> exchangeGoodsMap = new HashMap<>();
    private long disStartAmt;
    private BigDecimal disStartNumber = BigDecimal.ZERO;
    private BigDecimal goodsDiscount = BigDecimal.valueOf(100);
    private long goodsDisAmt;
    private long giftGoodsId;
    private BigDecimal giftGoodsNumber = BigDecimal.ZERO;
    private Object everyType;
    private int priority;
    private String vipLimitType;
    private Object limitLevelList;
    private String canEnjoyCouponDis;
    private String canEnjoyMemberDis;
    private String isAllGoods;
    private Date startTmDate;
    private Date endTmDate;
    private Object dayOfWeekArray;
    private Date recUpdTm;
    private Object favRule;
    private String cashierLimitFlag;
    private int cashierLimitTimes;
    private Object timeRule;
    private Object dayOfMonth;
    private Object pauseDateList;

    static long num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value == null || value.toString().trim().isEmpty() ? 0 : new BigDecimal(value.toString().trim()).longValue();
    }

    static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /**
     * The promotion covers the goods when it is for all goods, or names the goods or its related
     * goods.
     */
    public boolean isForGoods(long id, long relateId) {
        return "1".equals(isAllGoods) || (id > 0 && (goodsId == id || goodsIdList.contains(id)))
                || (relateId > 0 && (goodsId == relateId || goodsIdList.contains(relateId)));
    }

    public long getPromotionId() { return promotionId; }
    public void setPromotionId(Object promotionId) { this.promotionId = num(promotionId); }
    public void setPromotionGroup(Object promotionGroup) { this.promotionGroup = promotionGroup; }
    public String getPromotionMemo() { return promotionMemo; }
    public void setPromotionMemo(Object promotionMemo) { this.promotionMemo = str(promotionMemo); }
    public String getPromotionType() { return promotionType; }
    public void setPromotionType(Object promotionType) { this.promotionType = str(promotionType); }
    public void setGoodsId(Object goodsId) { this.goodsId = num(goodsId); }

    public void setGoodsIdList(Object goodsIdList) {
        this.goodsIdList = new ArrayList<>();
        if (goodsIdList instanceof Iterable) {
            for (Object id : (Iterable<?>) goodsIdList) {
                this.goodsIdList.add(num(id));
            }
        }
    }

    public Map<Long, Long> getExchangeGoodsMap() { return exchangeGoodsMap; }

    public void setExchangeGoodsMap(Object exchangeGoodsMap) {
        this.exchangeGoodsMap = new HashMap<>();
        if (exchangeGoodsMap instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) exchangeGoodsMap).entrySet()) {
                this.exchangeGoodsMap.put(num(entry.getKey()), num(entry.getValue()));
            }
        }
    }

    public long getDisStartAmt() { return disStartAmt; }
    public void setDisStartAmt(Object disStartAmt) { this.disStartAmt = num(disStartAmt); }
    public BigDecimal getDisStartNumber() { return disStartNumber; }
    public void setDisStartNumber(BigDecimal disStartNumber) { this.disStartNumber = disStartNumber; }
    public BigDecimal getGoodsDiscount() { return goodsDiscount; }
    public void setGoodsDiscount(BigDecimal goodsDiscount) { this.goodsDiscount = goodsDiscount; }
    public long getGoodsDisAmt() { return goodsDisAmt; }
    public void setGoodsDisAmt(Object goodsDisAmt) { this.goodsDisAmt = num(goodsDisAmt); }
    public long getGiftGoodsId() { return giftGoodsId; }
    public void setGiftGoodsId(Object giftGoodsId) { this.giftGoodsId = num(giftGoodsId); }
    public BigDecimal getGiftGoodsNumber() { return giftGoodsNumber; }
    public void setGiftGoodsNumber(BigDecimal giftGoodsNumber) { this.giftGoodsNumber = giftGoodsNumber; }
    public void setEveryType(Object everyType) { this.everyType = everyType; }
    public int getPriority() { return priority; }
    public void setPriority(Object priority) { this.priority = (int) num(priority); }
    public void setVipLimitType(Object vipLimitType) { this.vipLimitType = str(vipLimitType); }
    public void setLimitLevelList(Object limitLevelList) { this.limitLevelList = limitLevelList; }
    public String getCanEnjoyCouponDis() { return canEnjoyCouponDis; }
    public void setCanEnjoyCouponDis(Object canEnjoyCouponDis) { this.canEnjoyCouponDis = str(canEnjoyCouponDis); }
    public String getCanEnjoyMemberDis() { return canEnjoyMemberDis; }
    public void setCanEnjoyMemberDis(Object canEnjoyMemberDis) { this.canEnjoyMemberDis = str(canEnjoyMemberDis); }
    public void setIsAllGoods(Object isAllGoods) { this.isAllGoods = str(isAllGoods); }
    public void setEffectiveTime(Object effectiveTime) { setEffectiveTime(str(effectiveTime)); }
    public void setIsForever(Object isForever) { setIsForever(str(isForever)); }
    public void setHasExpire(Object hasExpire) { setHasExpire(str(hasExpire)); }
    public void setIsAvailableHoliday(Object isAvailableHoliday) { setIsAvailableHoliday(str(isAvailableHoliday)); }
    public void setStartTm(Object startTm) { setStartTm(str(startTm)); }
    public void setEndTm(Object endTm) { setEndTm(str(endTm)); }
    public void setStartHours(Object startHours) { setStartHours(str(startHours)); }
    public void setEndHours(Object endHours) { setEndHours(str(endHours)); }
    public void setStartTmDate(Date startTmDate) { this.startTmDate = startTmDate; }
    public void setEndTmDate(Date endTmDate) { this.endTmDate = endTmDate; }
    public void setDayOfWeekArray(Object dayOfWeekArray) { this.dayOfWeekArray = dayOfWeekArray; }
    public void setRecUpdTm(Date recUpdTm) { this.recUpdTm = recUpdTm; }
    public void setFavRule(Object favRule) { this.favRule = favRule; }
    public void setCashierLimitFlag(Object cashierLimitFlag) { this.cashierLimitFlag = str(cashierLimitFlag); }
    public void setCashierLimitTimes(Object cashierLimitTimes) { this.cashierLimitTimes = (int) num(cashierLimitTimes); }

    /**
     * How many pieces per order the promotion may price, or -1 when it is not limited.
     */
    public double getLimitNumber() {
        return "1".equals(cashierLimitFlag) && cashierLimitTimes > 0 ? cashierLimitTimes : -1;
    }

    public void setTimeRule(Object timeRule) { this.timeRule = timeRule; }
    public void setDayOfMonth(Object dayOfMonth) { this.dayOfMonth = dayOfMonth; }
    public void setPauseDateList(Object pauseDateList) { this.pauseDateList = pauseDateList; }
}
