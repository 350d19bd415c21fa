/*
 * Works out group-buy coupon discounts for an order and checks requested coupon counts against
 * what the order can take. Request groups are mirrored one-to-one by index into GroupPayDisInfo
 * entries, and coupon prices each detail against the lines it may reach. Two passes over every
 * group handle coupons with a count above zero before those with none. initGrouponInfo reaches
 * apply through OrderDisService.calc, and checkGroupPayDis reads the availability that coupon
 * writes back onto each detail.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.order.GroupPayDisData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Group-buy coupons: each pays its face value for the goods it may reach, out of what is left to
 * pay after the whole-order discount. Coupons already in use are counted before those only being
 * tried (count 0), so a trial shows how many more would still fit.
 */
public class GroupPayService {

    /**
     * The group coupons of the order with how many of each can be used and for how much.
     */
    public List<GroupPayDisInfo> initGrouponInfo(OrderDisReqData req) {
        return new OrderDisService().calc(req, false).getGroupPayDisData().getGroupPayDisList();
    }

    /**
     * Over when a coupon is asked for more times than the order can take.
     */
    public CheckGrouponDisResp checkGroupPayDis(OrderDisReqData req) {
        CheckGrouponDisResp resp = new CheckGrouponDisResp();
        // Stops at the first detail, in group and pass order, whose requested count exceeds its
        // available count; a response with no over call means every count fits.
        for (GroupPayDisInfo info : initGrouponInfo(req)) {
            for (GroupPayDetail d : info.getGroupPayDetailList()) {
                if (d.getCashierDiscountNum() > d.getAvailableDisCount()) {
                    resp.over(d.getCashierDiscountName() + ": at most " + d.getAvailableDisCount() + " can be used on this order");
                    return resp;
                }
            }
        }
        return resp;
    }

    GroupPayDisData apply(OrderDisReqData req, List<ItemDisDetailData> lines) {
        GroupPayDisData data = new GroupPayDisData();
        List<GroupPayRequireData> groups = req.getUserRequireDisData() == null || req.getUserRequireDisData().getGroupPayList() == null
                ? new ArrayList<GroupPayRequireData>() : req.getUserRequireDisData().getGroupPayList();
        // The entries are added in request order so that index g in the passes below finds the
        // same group's entry.
        for (GroupPayRequireData group : groups) {
            GroupPayDisInfo info = new GroupPayDisInfo();
            info.setGroupPayType(group.getGroupPayType());
            data.getGroupPayDisList().add(info);
        }
        // Pass 0 keeps details whose count is above zero and pass 1 keeps the rest, including
        // negative counts. Each detail is therefore added and priced once, with in-use coupons of
        // every group ahead of trial ones.
        for (int pass = 0; pass < 2; pass++) {
            for (int g = 0; g < groups.size(); g++) {
                GroupPayRequireData group = groups.get(g);
                GroupPayDisInfo info = data.getGroupPayDisList().get(g);
                for (GroupPayDetail d : group.getGroupPayInfoList() == null ? new ArrayList<GroupPayDetail>() : group.getGroupPayInfoList()) {
                    if ((d.getCashierDiscountNum() > 0) != (pass == 0)) {
                        continue;
                    }
                    info.getGroupPayDetailList().add(d);
                    long dis = coupon(req, group, d, lines);
                    info.setTotalDisAmt(info.getTotalDisAmt() + dis);
                    data.setGroupDisAmt(data.getGroupDisAmt() + dis);
                    // The face total uses the detail's own face value, so a dish coupon priced
                    // from its goods' unit price adds nothing here when that face value is zero.
                    data.setTotalFaceAmt(data.getTotalFaceAmt() + d.getFaceValue() * d.getCashierDiscountNum());
                }
            }
        }
        return data;
    }

    private static long coupon(OrderDisReqData req, GroupPayRequireData group, GroupPayDetail d, List<ItemDisDetailData> lines) {
        // A type "2" coupon tied to a positive goods id only reaches lines of that goods, matched
        // by goods id or related goods id.
        boolean dish = "2".equals(d.getDishGroupType()) && d.getGoodsId() > 0;
        List<ItemDisDetailData> reach = new ArrayList<>();
        double pieces = 0;
        long unit = 0;
        for (ItemDisDetailData line : lines) {
            if (Amt.isFee(line) || line.isGiftedGoods() || line.getCurrentGoodsPayAmt() <= 0
                    || !group.isForGoods(line.getGoodsId(), line.getRelateGoodsId(), line.isFixedPriceGoods())
                    || (dish && line.getGoodsId() != d.getGoodsId() && line.getRelateGoodsId() != d.getGoodsId())) {
                continue;
            }
            reach.add(line);
            pieces += line.getGoodsNumber();
            // The unit price is the highest floored per-piece pay among the reached lines. The
            // piece count is floored at 0.001 so a zero count cannot divide by zero.
            unit = Math.max(unit, BigDecimal.valueOf(line.getCurrentGoodsPayAmt()).divide(BigDecimal.valueOf(Math.max(line.getGoodsNumber(), 0.001)), 0, RoundingMode.DOWN).longValue());
        }
        long left = Amt.sum(reach);
        long face = d.getFaceValue() > 0 ? d.getFaceValue() : dish ? unit : 0;
        long available = 0;
        if (face > 0 && left > 0 && group.inTime(req.isHoliday())) {
            // A dish coupon may be used once per whole piece. Otherwise the count is left divided
            // by face, rounded up when over-discount is allowed: with left 2500 and face 1000 that
            // gives 3 rather than 2, and dis below is still capped at 2500.
            available = dish ? (long) Math.floor(pieces) : group.isCanOverDis() ? (left + face - 1) / face : left / face;
            available = d.getLimitNum() > 0 ? Math.min(available, d.getLimitNum()) : available;
        }
        long used = Math.min(d.getCashierDiscountNum(), available);
        long dis = Math.min(face * used, left);
        d.setAvailable(available > 0);
        d.setAvailableDisCount(available);
        d.setAvailableMaxDisAmt(Math.min(face * available, left));
        d.setCashierDiscountAmt(dis);
        long[] parts = Amt.take(reach, dis);
        // The coupon's receipts are capped at the discount. They are split in proportion to the
        // parts, and the last line takes the remainder so the shares add up to exactly income:
        // with income 900, dis 1000 and parts 600/400 the shares are 540 and 360. The loop does
        // not run when dis is zero, which avoids dividing by it.
        long income = Math.min(d.getActualReceipts() * used, dis);
        long given = 0;
        for (int i = 0; i < parts.length && dis > 0; i++) {
            long share = i == parts.length - 1 ? income - given : income * parts[i] / dis;
            reach.get(i).setOtherActualAmt(reach.get(i).getOtherActualAmt() + share);
            given += share;
        }
        return dis;
    }
}
