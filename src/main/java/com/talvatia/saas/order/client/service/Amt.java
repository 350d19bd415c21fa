package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Amount helpers of the services, all in fen.
 */
final class Amt {
    static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    private Amt() {
    }

    static long mul(long price, double num) {
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(num)).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * What amt costs at percent, the fen fraction dropped: 999 at 85 is 849.
     */
    static long pct(long amt, BigDecimal percent) {
        return BigDecimal.valueOf(amt).multiply(percent).divide(HUNDRED, 0, RoundingMode.DOWN).longValue();
    }

    /**
     * Custom service-fee and tax-fee lines.
     */
    static boolean isFee(ItemDisDetailData d) {
        return "CUS_SERFEE".equals(d.getGoodsType()) || "CUS_NEW_TAXFEE".equals(d.getGoodsType());
    }

    /**
     * Lines no order discount reaches: fixed-price goods and fee lines.
     */
    static boolean isFixed(ItemDisDetailData d) {
        return d.isFixedPriceGoods() || isFee(d);
    }

    static long origAmt(ItemDisDetailData d) {
        return mul(d.getGoodsPrice() + d.getOriginalSpecPrice() + d.getGoodsExtraPrice(), d.getGoodsNumber());
    }

    /**
     * The line after its item discount; a cashier-fixed line (type 4) keeps its own total.
     */
    static long itemAmt(ItemDisDetailData d) {
        if ("CUS_NEW_TAXFEE".equals(d.getGoodsType())) {
            return 0;
        }
        if (d.getDiscountType() == 4 && d.getPrePackageedAmt() > 0) {
            return d.getPrePackageedAmt();
        }
        return mul(d.getItemActivityPrice() + d.getSpecExtraPrice() + d.getGoodsExtraDisPrice(), d.getGoodsNumber());
    }

    static long sum(List<ItemDisDetailData> lines) {
        long sum = 0;
        for (ItemDisDetailData d : lines) {
            sum += d.getCurrentGoodsPayAmt();
        }
        return sum;
    }

    /**
     * Copies of the lines with their pay amounts, for a trial run.
     */
    static List<ItemDisDetailData> copies(List<ItemDisDetailData> lines) {
        List<ItemDisDetailData> list = new ArrayList<>(lines.size());
        for (ItemDisDetailData d : lines) {
            list.add(d.copy());
        }
        return list;
    }

    /**
     * Takes amount off the lines in proportion to what each still pays, the last line taking the
     * rounding; no line goes below 0. Returns each line's part.
     */
    static long[] take(List<ItemDisDetailData> lines, long amount) {
        long[] parts = new long[lines.size()];
        long total = sum(lines);
        long left = Math.min(amount, total);
        if (left <= 0) {
            return parts;
        }
        long all = left;
        for (int i = 0; i < lines.size() && left > 0; i++) {
            ItemDisDetailData d = lines.get(i);
            long pay = d.getCurrentGoodsPayAmt();
            long part = i == lines.size() - 1 ? left : BigDecimal.valueOf(all).multiply(BigDecimal.valueOf(pay)).divide(BigDecimal.valueOf(total), 0, RoundingMode.DOWN).longValue();
            part = Math.max(0, Math.min(Math.min(part, pay), left));
            parts[i] = part;
            left -= part;
            d.setCurrentGoodsPayAmt(pay - part);
        }
        for (int i = 0; i < lines.size() && left > 0; i++) {
            ItemDisDetailData d = lines.get(i);
            long part = Math.min(left, d.getCurrentGoodsPayAmt());
            parts[i] += part;
            left -= part;
            d.setCurrentGoodsPayAmt(d.getCurrentGoodsPayAmt() - part);
        }
        return parts;
    }

    /**
     * The amount after wiping the small change by wipeZeroType (see UserRequireDisData).
     */
    static long wipe(long amt, String type) {
        if (amt <= 0 || type == null) {
            return amt;
        }
        switch (type) {
            case "00":
                return amt / 100 * 100;
            case "01":
                return (amt + 50) / 100 * 100;
            case "02":
                return (amt + 99) / 100 * 100;
            case "03":
                return amt / 10 * 10;
            case "04":
                return (amt + 9) / 10 * 10;
            case "05":
                return (amt + 5) / 10 * 10;
            case "06":
                return amt / 1000 * 1000;
            case "08":
                return amt / 50 * 50;
            default:
                return amt;
        }
    }
}
