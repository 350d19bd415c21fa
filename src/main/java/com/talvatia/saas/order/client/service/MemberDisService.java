/*
 * Works out member discounts on an order: times cards, one member benefit, coupons and points. It
 * reports either what each would give or what the chosen ones took off. calc drives the steps in a
 * fixed order on one list of lines. Times cards lower each line's pay first, so every later step
 * sees only what is left. The benefit amounts are computed up front, with member price tried on
 * copies so the real lines are untouched until a type is chosen. Coupons are then tried and points
 * last, each step checking how many discount types are already chosen. The public methods only
 * differ in whether the result is applied.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.DisCouponInfo;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.config.IntegralRuleData;
import com.talvatia.saas.order.client.data.config.MemberFlagData;
import com.talvatia.saas.order.client.data.config.MemberRuleData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.member.integral.IntegralDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Member discounts, in this order: chosen times cards pay their goods; then one member benefit
 * (member price "04", member day "05" or member level "03"), coupons "02" and points "01", at most
 * two of these kinds. Fixed-price goods, and promoted goods whose promotion does not allow it, get
 * no member benefit or coupon.
 */
public class MemberDisService {
    /**
     * The index in this list matches the index into the benefit array in calc, so "03" is 0, "04"
     * is 1 and "05" is 2.
     */
    private static final List<String> BENEFITS = Arrays.asList("03", "04", "05");

    /**
     * What each member discount would give the order, for the member to choose from; with no
     * kinds asked for, the best ones are chosen.
     */
    public OrderMemberDisData queryMemberDis(OrderDisReqData req) {
        return calc(req, itemLines(req), false);
    }

    /**
     * The member discounts the order gets with the kinds asked for.
     */
    public OrderMemberDisData calcMemberDis(OrderDisReqData req) {
        return calc(req, itemLines(req), true);
    }

    private static List<ItemDisDetailData> itemLines(OrderDisReqData req) {
        // Each line's current pay is reset to Amt.itemAmt of the line, so member pricing starts
        // from that amount rather than from whatever pay the lines carried in.
        List<ItemDisDetailData> lines = Amt.copies(GoodsDisService.lines(req));
        for (ItemDisDetailData d : lines) {
            d.setCurrentGoodsPayAmt(Amt.itemAmt(d));
        }
        return lines;
    }

    /**
     * Takes the member discounts off the lines. With apply, only the kinds in use are reported
     * (their amounts were taken off); otherwise every kind's amount is reported so the member can
     * choose. Auto-choosing, when asked for (or when nothing is chosen in a query), takes the best
     * benefit, then coupons, then points.
     */
    OrderMemberDisData calc(OrderDisReqData req, List<ItemDisDetailData> lines, boolean apply) {
        OrderMemberDisData data = new OrderMemberDisData();
        MemberRequireData require = req.getUserRequireDisData() == null ? null : req.getUserRequireDisData().getMemberRequireData();
        // A non-member, or a request with no member requirement, gets an empty result with nothing
        // taken off the lines.
        if (!req.isMember() || require == null) {
            return data;
        }
        MemberFlagData flags = req.getMemberFlagData() != null ? req.getMemberFlagData() : new MemberFlagData();
        MemberRuleData rule = req.getMemberRuleData() != null ? req.getMemberRuleData() : new MemberRuleData();
        timesCards(req, lines, require.getDisTimesCardList(), data.getTimesCardDisData());

        long[] benefit = new long[3];
        // Member level and member day are priced on the total of benefit-eligible lines after
        // times cards, and that total is taken before any benefit is applied.
        long base = Amt.sum(open(req, lines, false));
        benefit[0] = flags.allows("03") && rule.getMemberLevelBenefits() != null ? rule.getMemberLevelBenefits().disAmt(base) : 0;
        benefit[1] = flags.allows("04") ? memberPrice(req, Amt.copies(lines), new MemberDisData()) : 0;
        benefit[2] = flags.allows("05") && rule.getMemberDayBenefits() != null ? rule.getMemberDayBenefits().disAmt(base) : 0;
        String first = require.getDiscountType();
        String extra = require.getDiscountTypeExtra();
        boolean auto = apply ? req.isNeedAutoSelectMemberDis() : isNone(first) && isNone(extra);
        List<String> types = new ArrayList<>(2);
        if (auto) {
            // On a tie the choice prefers member price over member day over member level. For
            // example, amounts {500, 200, 500} pick index 2, "05". A best amount of zero leaves no
            // benefit chosen.
            int best = benefit[1] >= benefit[2] && benefit[1] >= benefit[0] ? 1 : benefit[2] >= benefit[0] ? 2 : 0;
            if (benefit[best] > 0) {
                types.add(BENEFITS.get(best));
            }
        } else {
            // The two asked types are taken in order. Empty, repeated or disallowed types are
            // skipped, as is a second benefit when the first chosen type is already a benefit, so
            // at most one benefit applies.
            for (String type : new String[]{first, extra}) {
                if (!isNone(type) && !types.contains(type) && flags.allows(type)
                        && !(BENEFITS.contains(type) && !types.isEmpty() && BENEFITS.contains(types.get(0)))) {
                    types.add(type);
                }
            }
        }
        MemberDisData member = data.getMemberDisData();
        for (String type : types) {
            // Member price is re-run on the real lines, lowering their pay. The other benefits
            // spread their precomputed amount over the eligible lines and add each part to the
            // line's member discount.
            if ("04".equals(type)) {
                memberPrice(req, lines, member);
            } else if (BENEFITS.contains(type)) {
                long dis = benefit[BENEFITS.indexOf(type)];
                List<ItemDisDetailData> reach = open(req, lines, false);
                long[] parts = Amt.take(reach, dis);
                for (int i = 0; i < parts.length; i++) {
                    reach.get(i).setGoodsMemberDisAmt(reach.get(i).getGoodsMemberDisAmt() + parts[i]);
                }
                if ("03".equals(type)) {
                    member.setMemberLevelDisAmt(dis);
                } else {
                    member.setMemberDayDisAmt(dis);
                }
            }
        }
        // In a query all three benefit amounts are reported, overwriting anything set while
        // applying the chosen type.
        if (!apply) {
            member.setMemberLevelDisAmt(benefit[0]);
            member.setMemberPriceDisAmt(benefit[1]);
            member.setMemberDayDisAmt(benefit[2]);
        }

        // Coupons count when asked for, or, when auto-choosing, when fewer than two types are
        // chosen. Auto then tries them on copies first and keeps them only if they would take
        // something off.
        boolean couponOn = flags.allows("02") && (types.contains("02") || (auto && types.size() < 2));
        if (auto && couponOn && !types.contains("02")) {
            CouponDisData trial = new CouponDisData();
            coupons(req, Amt.copies(lines), require.getDisCouponList(), true, trial);
            couponOn = trial.getCouponTotalDisAmt() > 0;
        }
        // This runs even when coupons are off so that the usable and unusable lists are still
        // filled in.
        coupons(req, lines, require.getDisCouponList(), couponOn, data.getCouponDisData());
        if (couponOn && !types.contains("02")) {
            types.add("02");
        }

        boolean pointOn = flags.allows("01") && (types.contains("01") || (auto && types.size() < 2));
        IntegralDisData points = data.getIntegralDisData();
        // In a query points are always priced so their amount can be shown. When applying and
        // points are not among the types, the amounts are cleared afterwards.
        integral(req, rule.getIntegralRuleData(), lines, points, pointOn || !apply);
        if (pointOn && points.getIntegralDisAmt() > 0 && !types.contains("01")) {
            types.add("01");
        }
        if (apply && !types.contains("01")) {
            points.setIntegralDisAmt(0);
            points.setIntegralDisItg(0);
        }
        // "00" marks an empty slot. Auto adds coupons and points only while fewer than two types
        // are chosen, and manual picks take at most two, so a third type never arises.
        data.setDiscountType(types.size() > 0 ? types.get(0) : "00");
        data.setDiscountTypeExtra(types.size() > 1 ? types.get(1) : "00");
        return data;
    }

    private static boolean isNone(String type) {
        return type == null || type.isEmpty() || "00".equals(type);
    }

    /**
     * Lines a member benefit (or, for coupons, a coupon) may reach.
     */
    private static List<ItemDisDetailData> open(OrderDisReqData req, List<ItemDisDetailData> lines, boolean coupon) {
        // Fixed-price goods, gifts and lines with nothing left to pay are left out. A promoted
        // line stays only if its promotion's flag for this kind is "1", or if no matching
        // promotion is found.
        List<ItemDisDetailData> list = new ArrayList<>();
        for (ItemDisDetailData d : lines) {
            if (Amt.isFixed(d) || d.isGiftedGoods() || d.getCurrentGoodsPayAmt() <= 0) {
                continue;
            }
            if (d.getPromotionId() > 0) {
                GoodsPromotionData p = promotion(req, d.getPromotionId());
                if (p != null && !"1".equals(coupon ? p.getCanEnjoyCouponDis() : p.getCanEnjoyMemberDis())) {
                    continue;
                }
            }
            list.add(d);
        }
        return list;
    }

    private static GoodsPromotionData promotion(OrderDisReqData req, long id) {
        // Linear search by id. The first match wins, and null means the promotion is not in the
        // request.
        for (GoodsPromotionData p : GoodsDisService.promotions(req)) {
            if (p.getPromotionId() == id) {
                return p;
            }
        }
        return null;
    }

    /**
     * Member price: a line whose member price is below its price pays the member price, and the
     * member-price points of those goods add up.
     */
    private static long memberPrice(OrderDisReqData req, List<ItemDisDetailData> lines, MemberDisData out) {
        long total = 0;
        long points = 0;
        for (ItemDisDetailData d : open(req, lines, false)) {
            // A line is skipped when it has no member price, when the member price is not below
            // its activity price, or when its discount type is 4.
            if (d.getGoodsMemberPrice() <= 0 || d.getGoodsMemberPrice() >= d.getItemActivityPrice() || d.getDiscountType() == 4) {
                continue;
            }
            // The saving is the price gap times the piece count, capped at what the line still
            // pays, so a line can never go below zero.
            long dis = Math.min(d.getCurrentGoodsPayAmt(), Amt.mul(d.getItemActivityPrice() - d.getGoodsMemberPrice(), d.getGoodsNumber()));
            d.setCurrentGoodsPayAmt(d.getCurrentGoodsPayAmt() - dis);
            d.setGoodsMemberDisAmt(d.getGoodsMemberDisAmt() + dis);
            total += dis;
            points += Amt.mul(d.getGoodsMemberPoints(), d.getGoodsNumber());
        }
        out.setMemberPriceDisAmt(total);
        out.setGoodsMemberPoints(points);
        return total;
    }

    /**
     * Sorts the member's coupons into usable and unusable and, when use is on, takes the asked-for
     * coupons off the lines (with none asked for, the single best one). A coupon that may not join
     * others is used alone.
     */
    private static void coupons(OrderDisReqData req, List<ItemDisDetailData> lines, List<DisCouponInfo> asked, boolean use, CouponDisData out) {
        List<UserCouponInfo> held = req.getMemberInfo() != null && req.getMemberInfo().getUserCouponList() != null ? req.getMemberInfo().getUserCouponList() : new ArrayList<UserCouponInfo>();
        CouponDisDetailData best = null;
        long bestAmt = 0;
        // Each held coupon is priced as a single coupon on the current lines and counts as usable
        // only if that comes out above zero. Best keeps the first coupon with the highest amount,
        // since ties do not replace it.
        for (UserCouponInfo coupon : held) {
            CouponDisDetailData detail = new CouponDisDetailData(coupon);
            long amt = couponAmt(coupon, couponLines(req, lines, coupon), 1)[1];
            (amt > 0 ? out.getDetailList() : out.getDisableCouponList()).add(detail);
            if (amt > bestAmt) {
                best = detail;
                bestAmt = amt;
            }
        }
        if (req.getMemberInfo() != null && req.getMemberInfo().getDisableCouponList() != null) {
            for (UserCouponInfo coupon : req.getMemberInfo().getDisableCouponList()) {
                out.getDisableCouponList().add(new CouponDisDetailData(coupon));
            }
        }
        List<CouponDisDetailData> chosen = new ArrayList<>();
        // Asked coupons are matched to usable details by merchant coupon id. Asked coupons with no
        // usable match are dropped, and each detail is chosen at most once. With nothing asked,
        // the best single coupon is chosen with a count of one.
        if (asked != null && !asked.isEmpty()) {
            for (DisCouponInfo info : asked) {
                for (CouponDisDetailData detail : out.getDetailList()) {
                    if (detail.getMchntCouponId() == info.getMchntCouponId() && !chosen.contains(detail)) {
                        detail.setRequireCouponSum(info.getRequireCouponSum());
                        chosen.add(detail);
                    }
                }
            }
        } else if (best != null) {
            best.setRequireCouponSum(1);
            chosen.add(best);
        }
        if (!use) {
            return;
        }
        long total = 0;
        boolean alone = false;
        // A coupon that is not multi-use is applied only if nothing is applied yet, and once it is
        // applied nothing further is. For chosen [A multi, B single, C multi], B is skipped and A
        // and C apply; for [B single, A multi], only B applies.
        for (CouponDisDetailData detail : chosen) {
            boolean multi = "1".equals(detail.getMultiUse());
            if (alone || (!multi && total > 0)) {
                continue;
            }
            List<ItemDisDetailData> reach = couponLines(req, lines, detail.getCoupon());
            // The count used is the requested count capped at the coupon's maximum count. Reached
            // lines are gathered again for each coupon from the lines as they stand at that point.
            long[] res = couponAmt(detail.getCoupon(), reach, Math.min(detail.getRequireCouponSum(), detail.getMaxCount()));
            if (res[1] <= 0) {
                continue;
            }
            long[] parts = Amt.take(reach, res[1]);
            for (int i = 0; i < parts.length; i++) {
                reach.get(i).setSingleCouponDisAmt(reach.get(i).getSingleCouponDisAmt() + parts[i]);
            }
            detail.setHasSelected("1");
            detail.setDisSum((int) res[0]);
            detail.setCouponDisAmt(res[1]);
            total += res[1];
            alone = !multi;
        }
        out.setCouponTotalDisAmt(total);
    }

    private static List<ItemDisDetailData> couponLines(OrderDisReqData req, List<ItemDisDetailData> lines, UserCouponInfo coupon) {
        List<ItemDisDetailData> list = open(req, lines, true);
        if (coupon.getGoodsIdList() != null && !coupon.getGoodsIdList().isEmpty()) {
            // Walking backwards lets lines be removed without shifting the indexes still to be
            // visited. An empty goods list leaves every open line in.
            for (int i = list.size() - 1; i >= 0; i--) {
                ItemDisDetailData d = list.get(i);
                if (!coupon.getGoodsIdList().contains(d.getGoodsId()) && !coupon.getGoodsIdList().contains(d.getRelateGoodsId())) {
                    list.remove(i);
                }
            }
        }
        return list;
    }

    /**
     * How many of count coupons take effect on the lines and the fen they take off, as {used, amount}.
     */
    private static long[] couponAmt(UserCouponInfo c, List<ItemDisDetailData> lines, long count) {
        long base = Amt.sum(lines);
        // When base is positive the lines are not empty, so top below is always set.
        if (count <= 0 || base <= 0 || c.getCouponType() == null) {
            return new long[]{0, 0};
        }
        double pieces = 0;
        ItemDisDetailData top = null;
        for (ItemDisDetailData d : lines) {
            pieces += d.getGoodsNumber();
            if (top == null || unit(d) > unit(top)) {
                top = d;
            }
        }
        BigDecimal discount = c.getDiscount() != null ? c.getDiscount() : Amt.HUNDRED;
        long used = 1;
        long amt;
        switch (c.getCouponType()) {
            case "00":
            case "03":
                // For types "00" and "03", each coupon needs orderAmt of spend: with orderAmt
                // 5000, base 12000 and count 3, two coupons apply, each worth the coupon fee.
                used = c.getOrderAmt() > 0 ? Math.min(count, base / c.getOrderAmt()) : count;
                amt = c.getCouponFee() * used;
                break;
            // Type "01" takes the base down to the discount percentage, capped by the maximum
            // discount when one is set. The default discount of a hundred leaves nothing off.
            case "01":
                amt = base - Amt.pct(base, discount);
                amt = c.getMaxDisAmt() > 0 ? Math.min(amt, c.getMaxDisAmt()) : amt;
                break;
            case "02":
                // Type "02" frees pieces of the line with the highest unit price, one per coupon,
                // up to that line's whole pieces. A line with under one piece gives zero.
                used = Math.min(count, (long) Math.floor(top.getGoodsNumber()));
                amt = unit(top) * used;
                break;
            case "04":
                // Type "04" needs at least the start count of pieces. Then subtype "02" gives a
                // percentage off the base, subtype "03" brings the top unit down to a fixed price,
                // and any other subtype gives a percentage off the top unit.
                if (pieces < c.getDisStartNum()) {
                    amt = 0;
                } else if ("02".equals(c.getSubFavbType())) {
                    amt = base - Amt.pct(base, discount);
                } else if ("03".equals(c.getSubFavbType())) {
                    amt = Math.max(0, unit(top) - c.getFixedPrice());
                } else {
                    amt = unit(top) - Amt.pct(unit(top), discount);
                }
                break;
            default:
                amt = 0;
        }
        // Every type is capped at the base, and a zero amount or zero count returns {0, 0}.
        amt = Math.min(amt, base);
        return amt > 0 && used > 0 ? new long[]{used, amt} : new long[]{0, 0};
    }

    private static long unit(ItemDisDetailData d) {
        // Per-piece pay rounded down; a non-positive piece count gives 0.
        return d.getGoodsNumber() > 0 ? BigDecimal.valueOf(d.getCurrentGoodsPayAmt()).divide(BigDecimal.valueOf(d.getGoodsNumber()), 0, RoundingMode.DOWN).longValue() : 0;
    }

    /**
     * Points: within the member's points and the rule's caps, never more than is left to pay; with
     * use on they are taken off the lines.
     */
    private static void integral(OrderDisReqData req, IntegralRuleData rule, List<ItemDisDetailData> lines, IntegralDisData out, boolean use) {
        List<ItemDisDetailData> reach = new ArrayList<>();
        for (ItemDisDetailData d : lines) {
            // Points reach every non-fee line with pay left, including fixed-price and promoted
            // goods.
            if (!Amt.isFee(d) && d.getCurrentGoodsPayAmt() > 0) {
                reach.add(d);
            }
        }
        long base = Amt.sum(reach);
        long have = req.getMemberInfo() != null ? req.getMemberInfo().getUsablePoint() : 0;
        if (!use || rule == null || rule.getDeductRuleItg() <= 0 || rule.getDecutRuleAmt() <= 0 || have <= 0 || base <= 0 || base < rule.getItgStartAmt()) {
            return;
        }
        // Limit type "02" caps the amount at a percentage of the base, and limit type "01" caps
        // the points that may be spent.
        long maxAmt = "02".equals(rule.getMaxLimitType()) && rule.getItgMaxCutPer() > 0 ? base * rule.getItgMaxCutPer() / 100 : base;
        long points = "01".equals(rule.getMaxLimitType()) && rule.getMaxUseItg() > 0 ? Math.min(have, rule.getMaxUseItg()) : have;
        BigDecimal itg = BigDecimal.valueOf(rule.getDeductRuleItg());
        BigDecimal ruleAmt = BigDecimal.valueOf(rule.getDecutRuleAmt());
        long amt;
        long spent;
        // With cut-out flag "1", only whole blocks of points are used. With 100 points per 50 fen,
        // 350 points and a cap of 1000, that is 3 blocks: 150 fen off for 300 points.
        if ("1".equals(rule.getCutOutFlag())) {
            long units = Math.min(BigDecimal.valueOf(points).divide(itg, 0, RoundingMode.DOWN).longValue(), maxAmt / rule.getDecutRuleAmt());
            amt = units * rule.getDecutRuleAmt();
            spent = itg.multiply(BigDecimal.valueOf(units)).setScale(0, RoundingMode.UP).longValue();
        } else {
            // Otherwise points convert in proportion: 350 points give 175 fen, and spent is worked
            // back and rounded up, to 350 points.
            amt = Math.min(maxAmt, BigDecimal.valueOf(points).multiply(ruleAmt).divide(itg, 0, RoundingMode.DOWN).longValue());
            spent = BigDecimal.valueOf(amt).multiply(itg).divide(ruleAmt, 0, RoundingMode.UP).longValue();
        }
        if (amt <= 0) {
            return;
        }
        Amt.take(reach, amt);
        out.setIntegralDisAmt(amt);
        out.setIntegralDisItg(spent);
    }

    /**
     * Sorts the member's times cards by whether they fit the order's goods; each chosen card pays
     * one piece of its goods per use left.
     */
    private static void timesCards(OrderDisReqData req, List<ItemDisDetailData> lines, List<Long> chosen, TimesCardDisData out) {
        if (req.getMemberInfo() == null || req.getMemberInfo().getUserTimesCardList() == null) {
            return;
        }
        long total = 0;
        for (TimesCardInfo card : req.getMemberInfo().getUserTimesCardList()) {
            TimesCardDisDetailData detail = new TimesCardDisDetailData(card);
            List<ItemDisDetailData> fit = new ArrayList<>();
            for (ItemDisDetailData d : lines) {
                if (!Amt.isFee(d) && d.getCurrentGoodsPayAmt() > 0 && card.getGoodsIdList() != null
                        && (card.getGoodsIdList().contains(d.getGoodsId()) || card.getGoodsIdList().contains(d.getRelateGoodsId()))) {
                    fit.add(d);
                }
            }
            // A card with no uses left, or with no goods in the order, goes to the disabled list.
            // A usable card that was not chosen is listed but takes nothing off.
            if (card.getRemainTimes() <= 0 || fit.isEmpty()) {
                out.getDisableTimesCardList().add(detail);
                continue;
            }
            out.getTimesCardList().add(detail);
            if (chosen == null || !chosen.contains(card.getUserCardId())) {
                continue;
            }
            // Uses are spent over the fitting lines in order. With 3 uses and two lines of 2
            // pieces, the first line takes 2 and the second 1. Each use pays one piece's floored
            // unit price, capped at the line's pay, and the line's pay is lowered directly.
            double left = card.getRemainTimes();
            for (ItemDisDetailData d : fit) {
                double times = Math.min(left, d.getGoodsNumber());
                long dis = Math.min(d.getCurrentGoodsPayAmt(), Amt.mul(unit(d), times));
                d.setCurrentGoodsPayAmt(d.getCurrentGoodsPayAmt() - dis);
                detail.setUseTimes(detail.getUseTimes() + times);
                detail.setDisAmt(detail.getDisAmt() + dis);
                left -= times;
                if (left <= 0) {
                    break;
                }
            }
            detail.setHasSelected("1");
            total += detail.getDisAmt();
        }
        out.setTimesCardDisGoodsAmt(total);
    }
}
