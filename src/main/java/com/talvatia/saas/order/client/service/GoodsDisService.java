/*
 * Prices cart lines with item promotions, keeps buy-N gift lines in step with the cart and prices
 * exchange-buy lines. calcGoodsDis works on the request's own line objects. It gives each line the
 * cheapest fitting promotion within the per-order limits and splits off the pieces a promotion
 * does not cover. It then prices the exchange lines and sets each line's currentGoodsPayAmt and
 * the order totals through Amt. The static helpers unitPrice and qty hold each promotion type's
 * pricing rule, and buyGift sets the gift line counts in place.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.req.AppointPromotionData;
import com.talvatia.saas.order.client.data.req.AppointPromotionReq;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.BuyGiftRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeActivityDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Item promotions on the cart lines: the best (or the cashier's chosen) promotion per line, buy-N
 * gifts and exchange buys. A line the cashier priced (discountType 4), a gift or a line kept out
 * of promotions keeps its price.
 */
public class GoodsDisService {
    /**
     * The promotion types that set a line's unit price in calcGoodsDis; unitPrice has a branch for
     * each of them, and gift type "02" is handled by buyGift instead.
     */
    private static final List<String> PRICE_TYPES = Arrays.asList("01", "03", "04", "05", "06", "07", "09", "10");
    /**
     * The percent types: unitPrice applies goodsDiscount to them, and calcGoodsDis reports that
     * discount as the line's rate.
     */
    private static final List<String> RATE_TYPES = Arrays.asList("01", "03", "07");

    /**
     * The promotions that may apply to the goods being added (addGoodsId), gifts included.
     */
    public List<GoodsPromotionData> getCanPromotionListByGoodsId(OrderDisReqData req) {
        // The related goods id comes from the first line of the added goods; with no such line it
        // stays 0.
        long relateId = 0;
        for (ItemDisDetailData d : lines(req)) {
            if (d.getGoodsId() == req.getAddGoodsId()) {
                relateId = d.getRelateGoodsId();
                break;
            }
        }
        List<GoodsPromotionData> list = new ArrayList<>();
        for (GoodsPromotionData p : promotions(req)) {
            // Gift promotions ("02") are offered here even though calcGoodsDis does not price
            // lines with them.
            if ((PRICE_TYPES.contains(p.getPromotionType()) || "02".equals(p.getPromotionType()))
                    && p.inTime(req.isHoliday()) && p.isForGoods(req.getAddGoodsId(), relateId)) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * Prices every line: each takes the promotion that gives it the lowest price, or the one the
     * cashier appointed for its goods. A promotion limited per order prices only that many pieces;
     * the rest of the line is split off at its own price. Totals are the lines at list price and
     * after the item discounts.
     */
    public OrderDisCalcRspData calcGoodsDis(OrderDisReqData req) {
        OrderDisCalcRspData rsp = new OrderDisCalcRspData();
        rsp.setOrderNo(req.getOrderNo());
        Map<Long, Long> appoint = appointMap(req);
        Map<Long, Double> priced = new HashMap<>();
        // This is a new list, but it holds the same line objects as the request, so every price
        // set below changes the request's lines.
        List<ItemDisDetailData> out = new ArrayList<>(lines(req));
        long nextNo = 1;
        // New split lines get detail numbers above every existing one, starting at 1 for an empty
        // cart.
        for (ItemDisDetailData d : out) {
            nextNo = Math.max(nextNo, d.getDetailNo() + 1);
        }
        List<ItemDisDetailData> splits = new ArrayList<>();
        for (ItemDisDetailData d : out) {
            // A gift line is zeroed and marked "02", so it pays nothing and the promotion search
            // below never reaches it.
            if (d.isGiftedGoods()) {
                d.setItemActivityPrice(0);
                d.setGoodsDisPrice(0);
                d.setSpecExtraPrice(0);
                d.setGoodsExtraDisPrice(0);
                d.setGoodsCashierDiscount(0);
                d.setPromotionType("02");
                continue;
            }
            // These lines keep the price they came with; exchange lines are priced later by
            // exchange.
            if (d.isExchangeBuyGoods() || d.isNotJoinPromotion() || d.isNotCalcGoodsDis() || d.getDiscountType() == 4) {
                continue;
            }
            List<GoodsPromotionData> fit = new ArrayList<>();
            for (GoodsPromotionData p : promotions(req)) {
                if (PRICE_TYPES.contains(p.getPromotionType()) && p.inTime(req.isHoliday()) && p.isForGoods(d.getGoodsId(), d.getRelateGoodsId())) {
                    fit.add(p);
                }
            }
            // The cashier may switch a line's promotion only when more than one promotion fits it.
            d.setCanChangePromotion(fit.size() > 1);
            Long chosen = appoint.get(d.getGoodsId());
            GoodsPromotionData best = null;
            long bestUnit = d.getItemActivityPrice();
            for (GoodsPromotionData p : fit) {
                long unit = unitPrice(p, d.getItemActivityPrice());
                // With an appointed promotion, only that one counts. A promotion must price at
                // least one piece and must beat the current price strictly, so ties keep the first
                // one found and a promotion that saves nothing is not applied.
                if ((chosen == null || chosen == p.getPromotionId()) && qty(p, d.getGoodsNumber()) > 0 && unit < bestUnit) {
                    best = p;
                    bestUnit = unit;
                }
            }
            if (best == null) {
                continue;
            }
            double num = qty(best, d.getGoodsNumber());
            Double done = priced.get(best.getPromotionId());
            // priced counts the pieces each promotion already priced on earlier lines; with a
            // limit of 3 and 2 used before, this line gets 1. A limit of 0 prices no pieces, and a
            // negative limit means no cap.
            if (best.getLimitNumber() >= 0) {
                num = Math.min(num, best.getLimitNumber() - (done == null ? 0 : done));
            }
            if (num <= 0) {
                continue;
            }
            priced.put(best.getPromotionId(), (done == null ? 0 : done) + num);
            // The copy is taken before repricing, so the split-off rest keeps the old price, and
            // it is not priced in this loop. For example, 5 pieces with 3 allowed leave a rest of
            // 2.
            if (num < d.getGoodsNumber()) {
                ItemDisDetailData rest = d.copy();
                rest.setDetailNo(nextNo++);
                rest.setOriginalDetailNo(d.getDetailNo());
                rest.setSplitGoods(true);
                rest.setCanChangePromotion(false);
                // BigDecimal keeps fractional counts exact, for example 1.5 minus 0.5.
                rest.setGoodsNumber(BigDecimal.valueOf(d.getGoodsNumber()).subtract(BigDecimal.valueOf(num)).doubleValue());
                d.setGoodsNumber(num);
                splits.add(rest);
            }
            // The rate is measured against the list price when there is one.
            long base = d.getGoodsPrice() > 0 ? d.getGoodsPrice() : d.getItemActivityPrice();
            boolean rate = RATE_TYPES.contains(best.getPromotionType());
            d.setItemActivityPrice(bestUnit);
            d.setGoodsDisPrice(bestUnit);
            d.setPromotionId(best.getPromotionId());
            d.setPromotionName(best.getPromotionMemo());
            d.setPromotionType(best.getPromotionType());
            d.setDiscountType(1);
            d.setDiscounted(rate);
            // For a non-percent type the rate is the unit price against base, so 800 of 1000 gives
            // 80.00; with no positive base it is 100.
            d.setGoodsCashierDiscount(rate ? best.getGoodsDiscount().doubleValue() : base <= 0 ? 100
                    : BigDecimal.valueOf(bestUnit * 100).divide(BigDecimal.valueOf(base), 2, RoundingMode.HALF_UP).doubleValue());
        }
        out.addAll(splits);
        // Exchange pricing runs after the splits and before the totals, because it changes
        // itemActivityPrice, which Amt.itemAmt reads.
        rsp.setExchangeBuyActivityData(exchange(req, out));
        long orig = 0;
        long total = 0;
        long fixed = 0;
        for (ItemDisDetailData d : out) {
            // Each line's pay amount is reset to its item-discounted amount, replacing whatever it
            // held before.
            d.setCurrentGoodsPayAmt(Amt.itemAmt(d));
            orig += Amt.origAmt(d);
            total += d.getCurrentGoodsPayAmt();
            fixed += Amt.isFixed(d) ? d.getCurrentGoodsPayAmt() : 0;
        }
        rsp.setDetailDataList(out);
        rsp.setOrderOriginalAmt(orig);
        rsp.setOrderTotalAmt(total);
        rsp.setItemDisReduceAmt(orig - total);
        rsp.setFixedPriceTotalAmt(fixed);
        // All pay totals start equal to the item-priced total; no member or order discount is
        // applied here.
        rsp.setAfterMemberDisAmt(total);
        rsp.setCurrentDisAmt(total);
        rsp.setNeedPayAmt(total);
        rsp.setShouldPayAmt(total);
        rsp.setOrderPayAmt(total);
        return rsp;
    }

    /**
     * Brings the gift lines in step with the cart: each buy-N-get-gift promotion gives
     * giftGoodsNumber per N pieces bought. An existing gift line takes the new count (0 drops it);
     * with none yet, adding a goods that reaches the promotion asks for the gift.
     */
    public BuyGiftRsp calcBuyGiftPromotion(OrderDisReqData req) {
        return buyGift(req, appointMap(req));
    }

    /**
     * The same, after the cashier switched the promotion of a goods.
     */
    public BuyGiftRsp appointPromotionBuyGiftProcess(OrderDisReqData req) {
        Map<Long, Long> appoint = appointMap(req);
        AppointPromotionReq switched = req.getAppointPromotionReq();
        if (switched != null) {
            // The switched promotion overrides any promotion already appointed for that goods.
            appoint.put(switched.getGoodsId(), switched.getPromotionId());
        }
        return buyGift(req, appoint);
    }

    private BuyGiftRsp buyGift(OrderDisReqData req, Map<Long, Long> appoint) {
        BuyGiftRsp rsp = new BuyGiftRsp();
        for (GoodsPromotionData p : promotions(req)) {
            // Only gift promotions that are in time and name a gift goods are counted.
            if (!"02".equals(p.getPromotionType()) || p.getGiftGoodsId() <= 0 || !p.inTime(req.isHoliday())) {
                continue;
            }
            double bought = 0;
            boolean added = false;
            for (ItemDisDetailData d : lines(req)) {
                Long chosen = appoint.get(d.getGoodsId());
                // A line's pieces count toward a promotion when the line is not a gift, joins
                // promotions and fits the promotion's goods. If the cashier appointed a promotion
                // for the goods, it must be this one.
                if (!d.isGiftedGoods() && !d.isNotJoinPromotion() && (chosen == null || chosen == p.getPromotionId())
                        && p.isForGoods(d.getGoodsId(), d.getRelateGoodsId())) {
                    bought += d.getGoodsNumber();
                    // added marks whether the goods just added counts toward this promotion; a new
                    // gift is asked for only then.
                    added |= d.getGoodsId() == req.getAddGoodsId();
                }
            }
            double every = p.getDisStartNumber().doubleValue();
            // Gifts come per full group of N: with N 2, one gift each and 5 bought, floor(5 / 2) ×
            // 1 = 2.
            double need = every > 0 ? Math.floor(bought / every) * p.getGiftGoodsNumber().doubleValue() : 0;
            boolean hasLine = false;
            for (ItemDisDetailData d : lines(req)) {
                // The first gift line of the promotion takes the count and any further one is set
                // to 0; the request's lines are changed in place.
                if (d.isGiftedGoods() && d.getPromotionId() == p.getPromotionId()) {
                    d.setGoodsNumber(hasLine ? 0 : need);
                    hasLine = true;
                }
            }
            // One call asks for at most one new gift, and the first promotion that needs one wins.
            if (!hasLine && need > 0 && added && rsp.getGiftInfo() == null) {
                rsp.setGiftInfo(new BuyGiftRsp.GiftInfo(p.getGiftGoodsId(), need, p.getPromotionId()));
            }
        }
        return rsp;
    }

    /**
     * The first exchange-buy the cart reaches prices the exchange lines; none reached gives null.
     */
    private ExchangeBuyActivityData exchange(OrderDisReqData req, List<ItemDisDetailData> lines) {
        for (GoodsPromotionData p : promotions(req)) {
            // Type "17" is reached by the pieces bought, "18" by the amount spent.
            boolean byNum = "17".equals(p.getPromotionType());
            if (!(byNum || "18".equals(p.getPromotionType())) || !p.inTime(req.isHoliday())) {
                continue;
            }
            double num = 0;
            long amt = 0;
            for (ItemDisDetailData d : lines) {
                // Exchange lines and gifts do not count toward reaching the threshold.
                if (!d.isExchangeBuyGoods() && !d.isGiftedGoods() && p.isForGoods(d.getGoodsId(), d.getRelateGoodsId())) {
                    num += d.getGoodsNumber();
                    amt += Amt.itemAmt(d);
                }
            }
            if (byNum ? num < p.getDisStartNumber().doubleValue() : amt < p.getDisStartAmt()) {
                continue;
            }
            ExchangeBuyActivityData data = new ExchangeBuyActivityData();
            data.setPromotionId(p.getPromotionId());
            data.setPromotionType(p.getPromotionType());
            data.setExchangeBuyName(p.getPromotionMemo());
            data.setExchangeStartNum(p.getDisStartNumber().intValue());
            data.setExchangeStartAmt(p.getDisStartAmt());
            data.setTotalExchangeGoodsNum(p.getGiftGoodsNumber().intValue());
            // Every exchange goods is listed with its price, whether bought or not.
            for (Map.Entry<Long, Long> entry : p.getExchangeGoodsMap().entrySet()) {
                data.getExchangeActivityList().add(new ExchangeActivityDetailData(entry.getKey(), entry.getValue()));
            }
            double taken = 0;
            long exchangeAmt = 0;
            for (ItemDisDetailData d : lines) {
                Long price = d.isExchangeBuyGoods() ? p.getExchangeGoodsMap().get(d.getGoodsId()) : null;
                if (price == null) {
                    continue;
                }
                // The exchange price can only lower a line: a current price already below it
                // stays.
                d.setItemActivityPrice(Math.min(price, d.getItemActivityPrice()));
                d.setGoodsDisPrice(d.getItemActivityPrice());
                d.setPromotionId(p.getPromotionId());
                d.setPromotionName(p.getPromotionMemo());
                d.setPromotionType(p.getPromotionType());
                d.setDiscountType(1);
                taken += d.getGoodsNumber();
                exchangeAmt += Amt.itemAmt(d);
            }
            // The exchanges left are the total allowed minus the pieces taken, rounded down.
            data.setRemainExchangeGoodsNum((int) Math.floor(data.getTotalExchangeGoodsNum() - taken));
            data.setTotalExchangeAmt(exchangeAmt);
            // Once one exchange-buy is reached, later ones are not looked at.
            return data;
        }
        return null;
    }

    /**
     * The unit price a promotion gives a goods of the base price.
     */
    static long unitPrice(GoodsPromotionData p, long base) {
        BigDecimal every = p.getDisStartNumber();
        switch (p.getPromotionType()) {
            case "01":
            case "03":
            case "07":
                // For example, a base of 999 at 85 gives 849.
                return Amt.pct(base, p.getGoodsDiscount());
            case "04":
            case "06":
            case "10":
                // A fixed price that never goes above base: 1200 on a base of 1000 stays 1000.
                return Math.min(base, Math.max(0, p.getGoodsDisAmt()));
            case "05":
                // An amount off the base, never below 0.
                return Math.max(0, base - p.getGoodsDisAmt());
            case "09":
                // N pieces for goodsDisAmt, per piece and rounded half up: 1000 for 3 gives 333.
                // With no N the base stays.
                return every.signum() > 0 ? Math.min(base, BigDecimal.valueOf(p.getGoodsDisAmt()).divide(every, 0, RoundingMode.HALF_UP).longValue()) : base;
            default:
                return base;
        }
    }

    /**
     * How many of num pieces the promotion prices: "01"/"06" need N pieces, "09" prices whole
     * groups of N.
     */
    static double qty(GoodsPromotionData p, double num) {
        double every = p.getDisStartNumber().doubleValue();
        switch (p.getPromotionType()) {
            case "01":
            case "06":
                // All pieces are priced once N is reached, and none below it.
                return num >= every ? num : 0;
            case "09":
                // Only whole groups are priced: 7 pieces with N 3 prices 6, and calcGoodsDis
                // splits off the last one.
                return every > 0 ? Math.floor(num / every) * every : 0;
            default:
                return num;
        }
    }

    /**
     * An absent list reads as empty, so callers can loop without null checks.
     */
    static List<ItemDisDetailData> lines(OrderDisReqData req) {
        return req.getDetailDataList() == null ? Collections.<ItemDisDetailData>emptyList() : req.getDetailDataList();
    }

    static List<GoodsPromotionData> promotions(OrderDisReqData req) {
        return req.getPromotionList() == null ? Collections.<GoodsPromotionData>emptyList() : req.getPromotionList();
    }

    /**
     * Maps goods id to the cashier's appointed promotion id; for a goods listed twice, the later
     * entry wins.
     */
    private static Map<Long, Long> appointMap(OrderDisReqData req) {
        Map<Long, Long> map = new HashMap<>();
        if (req.getAppointPromotionList() != null) {
            for (AppointPromotionData data : req.getAppointPromotionList()) {
                map.put(data.getGoodsId(), data.getPromotionId());
            }
        }
        return map;
    }
}
