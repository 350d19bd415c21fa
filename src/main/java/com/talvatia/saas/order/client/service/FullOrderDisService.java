/*
 * Works out whole-order discounts on cart lines that item and member pricing have already priced.
 * apply picks the cashier's discount, the keys asked for or an auto-chosen key, and applies each
 * key through key. key lowers currentGoodsPayAmt on the shared line objects, so a later key sees
 * what earlier ones took. offer runs key without taking anything in order to rank keys, and
 * checkWholeOrderDis compares a trial calculation with what was asked.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.config.ScteDiscountInfo;
import com.talvatia.saas.order.client.data.req.CashierDisRequireData;
import com.talvatia.saas.order.client.data.req.FullOrderDisReq;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.data.resp.VerifyWholeDiscountRsp;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.order.FullOrderDisData;
import com.talvatia.saas.order.client.order.WholeOrderDisData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Whole-order discounts: discount keys or the cashier's own discount, taken off what the goods
 * still pay after member discounts, fixed-price goods left out.
 */
public class FullOrderDisService {

    /**
     * Whether every key of the trial selection applies as many times as asked.
     */
    public VerifyWholeDiscountRsp checkWholeOrderDis(OrderDisReqData req) {
        OrderDisCalcRspData rsp = new OrderDisService().calc(req, false);
        FullOrderDisReq asked = req.getUserRequireDisData().getFullOrderDisReq();
        List<FullOrderDisData> applied = rsp.getWholeOrderDisData().getFullOrderDisList();
        // Applied and asked keys are paired by position, which holds because apply adds its
        // results in the order the keys were asked. An absent request fails the size check, and so
        // does an auto-picked key added where the request asked for none.
        boolean can = asked != null && asked.getFullOrderDisList() != null && applied.size() == asked.getFullOrderDisList().size();
        for (int i = 0; can && i < applied.size(); i++) {
            // A key passes only if it took something off and reached its asked count; key records
            // the count it really applied in actualDisNum.
            can = applied.get(i).getDisAmt() > 0 && applied.get(i).getActualDisNum() >= asked.getFullOrderDisList().get(i).getDisNum();
        }
        return new VerifyWholeDiscountRsp(can);
    }

    /**
     * The order worked out with the key list refreshed: the keys on offer and the best one.
     */
    public OrderDisCalcRspData reFreshFullOrderDis(OrderDisReqData req) {
        return new OrderDisService().calc(req, true);
    }

    /**
     * The lines an order discount may reach: not fixed-price or fee, not a gift, and still paying
     * something. The same objects are returned, so taking an amount off these lowers the caller's
     * lines.
     */
    static List<ItemDisDetailData> open(List<ItemDisDetailData> lines) {
        List<ItemDisDetailData> list = new ArrayList<>();
        for (ItemDisDetailData d : lines) {
            if (!Amt.isFixed(d) && !d.isGiftedGoods() && d.getCurrentGoodsPayAmt() > 0) {
                list.add(d);
            }
        }
        return list;
    }

    /**
     * Applies the cashier's discount or the keys asked for. With none asked and auto-selection
     * allowed, the best of the keys configured to be picked on their own is applied.
     */
    WholeOrderDisData apply(OrderDisReqData req, List<ItemDisDetailData> lines) {
        WholeOrderDisData data = new WholeOrderDisData();
        FullOrderDisReq asked = req.getUserRequireDisData() == null ? null : req.getUserRequireDisData().getFullOrderDisReq();
        List<ItemDisDetailData> open = open(lines);
        CashierDisRequireData cashier = asked == null ? null : asked.getCashierDisRequireData();
        // A cashier discount replaces the keys: none of the keys asked for is applied.
        if (cashier != null) {
            long dis = cashier.disAmt(Amt.sum(open));
            Amt.take(open, dis);
            data.setCashierDisRequireData(cashier);
            // Only a cashier discount of type "1" reports its disPrice as the rate; any other type
            // reports 100.
            data.setDiscount("1".equals(cashier.getFullOrderDisType()) ? cashier.getDisPrice() : 100);
            data.setWholeOrderDisAmt(dis);
            return data;
        }
        List<? extends FullOrderDisRequireData> keys = asked == null || asked.getFullOrderDisList() == null ? Collections.<FullOrderDisRequireData>emptyList() : asked.getFullOrderDisList();
        // Auto-selection runs only when no key was asked for, it is not switched off and the
        // configured list exists.
        if (keys.isEmpty() && !req.isNotAutoSelectFullOrderDis() && req.getDiscountInfList() != null) {
            List<ScteDiscountInfo> auto = new ArrayList<>();
            for (ScteDiscountInfo info : req.getDiscountInfList()) {
                if ("1".equals(info.getIsAutoSelected())) {
                    auto.add(info);
                }
            }
            // offer ranks the candidates without changing the lines; the key whose id matches the
            // best is then applied for real below.
            WholeOrderDisData best = offer(req, auto, open);
            for (ScteDiscountInfo info : auto) {
                if (info.getDisId() == best.getOptimalDisId()) {
                    keys = Collections.singletonList(info);
                }
            }
        }
        BigDecimal rate = Amt.HUNDRED;
        long total = 0;
        // Keys apply one after another on the same lines, each working on what the earlier ones
        // left.
        for (FullOrderDisRequireData key : keys) {
            FullOrderDisData dis = key(req, key, open, true);
            data.getFullOrderDisList().add(dis);
            total += dis.getDisAmt();
            if (key.isMultiply() && dis.getActualDisNum() > 0) {
                // The rates of multiplying keys that applied compound: 90 then 80 gives 100 × 90 /
                // 100 = 90, then 90 × 80 / 100 = 72.
                rate = rate.multiply(key.getDisPrice()).divide(Amt.HUNDRED, 4, RoundingMode.HALF_UP);
            }
        }
        data.setDiscount(rate.doubleValue());
        data.setWholeOrderDisAmt(total);
        return data;
    }

    /**
     * The keys that would take something off the order now, each on its own, and the best one.
     */
    WholeOrderDisData offer(OrderDisReqData req, List<ScteDiscountInfo> keys, List<ItemDisDetailData> open) {
        WholeOrderDisData data = new WholeOrderDisData();
        long best = 0;
        // Every key is tried with take false, so each sees the same base, and the results are
        // alternatives rather than a sum.
        for (ScteDiscountInfo key : keys) {
            FullOrderDisData dis = key(req, key, open, false);
            if (dis.getDisAmt() <= 0) {
                continue;
            }
            data.getFullOrderDisList().add(dis);
            // The comparison is strict, so on a tie the earlier key stays the best.
            if (dis.getDisAmt() > best) {
                best = dis.getDisAmt();
                data.setOptimalDisId(key.getDisId());
            }
        }
        return data;
    }

    /**
     * One key on the open lines: a subtracting key applies once per useInitAmt reached, up to its
     * count, a multiplying key once. Part-goods keys leave their listed goods out.
     */
    private static FullOrderDisData key(OrderDisReqData req, FullOrderDisRequireData key, List<ItemDisDetailData> open, boolean take) {
        List<ItemDisDetailData> reach = new ArrayList<>();
        for (ItemDisDetailData d : open) {
            // A line is left out only for a part-goods key that lists its goods id or its related
            // goods id.
            if (!"1".equals(key.getIsPartGoodsDiscount())
                    || !(key.getUnDiscountGoodsIdList().contains(d.getGoodsId()) || key.getUnDiscountGoodsIdList().contains(d.getRelateGoodsId()))) {
                reach.add(d);
            }
        }
        long base = Amt.sum(reach);
        FullOrderDisData data = new FullOrderDisData();
        data.setDisId(key.getDisId());
        data.setDisName(key.getDisName());
        data.setDisType(key.getDisType());
        data.setIsPartGoodsDiscount(key.getIsPartGoodsDiscount());
        long count = 0;
        long amt = 0;
        // Nothing applies outside the key's time (holidays taken into account), with no count, or
        // when nothing is left to pay.
        if (key.inTime(req.isHoliday()) && key.getDisNum() > 0 && base > 0) {
            if (key.isMultiply()) {
                count = 1;
                // For example, a base of 999 at disPrice 85 pays 849 through Amt.pct, so the key
                // takes 150.
                amt = base - Amt.pct(base, key.getDisPrice());
            } else {
                // With useInitAmt 1000, disNum 3 and a base of 2500 the key applies twice; without
                // a threshold it applies its full count.
                count = key.getUseInitAmt() > 0 ? Math.min(key.getDisNum(), base / key.getUseInitAmt()) : key.getDisNum();
                amt = Math.min(base, key.getDisAmt() * count);
                // The total is capped by base. For example, with no threshold, disAmt 500, disNum
                // 3 and a base of 1200, the key takes 1200 and its last count only 200.
                if (count > 1 && amt < key.getDisAmt() * count) {
                    data.setLastDisAmt(amt - key.getDisAmt() * (count - 1));
                }
            }
        }
        // A key that takes nothing reports a count of 0, so it reads as not applied.
        if (amt <= 0) {
            count = 0;
            amt = 0;
            data.setLastDisAmt(0);
        }
        data.setDisNum(count);
        data.setActualDisNum((int) count);
        data.setDisAmt(amt);
        // Only apply's path takes the amount off the reached lines; offer's trial leaves them as
        // they are.
        if (take) {
            Amt.take(reach, amt);
        }
        return data;
    }
}
