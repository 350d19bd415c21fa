/*
 * Holds one cashier shift's totals and breakdowns and turns them into sorted display rows. Five
 * builders each pair an entry's own figure with the matching shift total inside a
 * ShiftChangeItemModel tagged with a display type: count with totalCount, amt with totalAmt, rate
 * with totalRate, discountPrice with discountAmt, and recharge amt with rechargeTotalAmt.
 * getHorizontalArrangeList instead puts each pay type's count, amount and rounded rate into one
 * row. The oil-gun and oil-variety totals sum tableDataList and specDataList, and a null list
 * counts as zero.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 交班统计
 */
public class CashierShiftStatisticsModel {
    public String loginTimeStr;
    public String logoutTimeStr;
    public long totalOrderDisAmt;
    public long totalAmt;
    public long totalCount;
    public long totalGuestsCount;
    public long avgGuestsAmt;
    // 销售占比合计（百分比）
    public double totalRate;
    public long discountAmt;
    public long rechargeTotalAmt;
    public long refundCount;
    public long refundAmt;
    // 按支付方式：name count amt rate
    public List<ShiftNewModel> payTypeDataList = new ArrayList<>();
    // 按优惠方式：name discountPrice
    public List<ShiftNewModel> discountDataList = new ArrayList<>();
    // 按充值方式：name amt
    public List<ShiftNewModel> rechargeDataList = new ArrayList<>();
    // 商品（油品）统计、桌台（油枪）统计
    public List<SalesGoodsSpacModel> specDataList;
    /**
     * Unlike the three breakdown lists above, the spec and table lists start null, which is why
     * both oil totals check for null before looping.
     */
    public List<SalesGoodsSpacModel> tableDataList;
    public SalesGoodsStatisModel shiftGoodsSpecData;

    /**
     * Pairs each pay type's order count with totalCount in an ORDER_TYPE item; with counts 3 and 7
     * and totalCount 10, two items are built, each measured against 10, and then sorted.
     */
    public List<ShiftChangeItemModel> getCountList() {
        List<ShiftChangeItemModel> list = new ArrayList<>();
        for (ShiftNewModel m : payTypeDataList) {
            list.add(new ShiftChangeItemModel<>(m.name, m.count, totalCount, ShiftChangeItemModel.ORDER_TYPE));
        }
        return sort(list);
    }

    /**
     * Same shape as getCountList, but uses each pay type's amount against totalAmt as an AMT_TYPE
     * item.
     */
    public List<ShiftChangeItemModel> getAmtList() {
        List<ShiftChangeItemModel> list = new ArrayList<>();
        for (ShiftNewModel m : payTypeDataList) {
            list.add(new ShiftChangeItemModel<>(m.name, m.amt, totalAmt, ShiftChangeItemModel.AMT_TYPE));
        }
        return sort(list);
    }

    /**
     * Passes the double rate and totalRate unrounded, unlike getHorizontalArrangeList, which
     * rounds each rate.
     */
    public List<ShiftChangeItemModel> getRateList() {
        List<ShiftChangeItemModel> list = new ArrayList<>();
        for (ShiftNewModel m : payTypeDataList) {
            list.add(new ShiftChangeItemModel<>(m.name, m.rate, totalRate, ShiftChangeItemModel.RATE_TYPE));
        }
        return sort(list);
    }

    /**
     * Reads discountPrice rather than amt from each discount entry and sets it against
     * discountAmt.
     */
    public List<ShiftChangeItemModel> getDiscountList() {
        List<ShiftChangeItemModel> list = new ArrayList<>();
        for (ShiftNewModel m : discountDataList) {
            list.add(new ShiftChangeItemModel<>(m.name, m.discountPrice, discountAmt, ShiftChangeItemModel.AMT_TYPE));
        }
        return sort(list);
    }

    public List<ShiftChangeItemModel> getRechargeList() {
        List<ShiftChangeItemModel> list = new ArrayList<>();
        for (ShiftNewModel m : rechargeDataList) {
            list.add(new ShiftChangeItemModel<>(m.name, m.amt, rechargeTotalAmt, ShiftChangeItemModel.AMT_TYPE));
        }
        return sort(list);
    }

    /**
     * 横向排列：支付方式、订单数、实收、占比（取整百分比）
     */
    public List<ShiftStatisticsItemModel<Long>> getHorizontalArrangeList() {
        List<ShiftStatisticsItemModel<Long>> list = new ArrayList<>();
        for (ShiftNewModel m : payTypeDataList) {
            // Math.round on a double returns a long, which fits the Long type argument; a rate of
            // 33.5 becomes 34 and 33.4 becomes 33.
            list.add(new ShiftStatisticsItemModel<>(m.name, m.count, m.amt, Math.round(m.rate)));
        }
        // Orders the rows by the natural ordering of ShiftStatisticsItemModel, in place.
        Collections.sort(list);
        return list;
    }

    /**
     * 油枪统计合计
     */
    public long getTotalOilGunAmount() {
        long total = 0;
        if (tableDataList != null) {
            for (SalesGoodsSpacModel m : tableDataList) {
                // Adds each gun row's paid amount; rows of 500 and 300 give 800.
                total += m.tableTotalPayAmt;
            }
        }
        return total;
    }

    /**
     * 油品统计合计
     */
    public long getTotalOilVarietyAmount() {
        long total = 0;
        if (specDataList != null) {
            for (SalesGoodsSpacModel m : specDataList) {
                // Sums totalGoodsPrice per variety row, not the table paid amount used for guns.
                total += m.totalGoodsPrice;
            }
        }
        return total;
    }

    /**
     * Sorts in place by the items' natural ordering and returns the same list instance, so each
     * builder can return the call directly.
     */
    @SuppressWarnings("unchecked")
    private static List<ShiftChangeItemModel> sort(List<ShiftChangeItemModel> list) {
        Collections.sort((List) list);
        return list;
    }
}
