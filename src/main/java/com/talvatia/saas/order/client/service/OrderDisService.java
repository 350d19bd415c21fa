/*
 * Prices an order in stages over the request's own line list. Each line is reset to its
 * item-discount price. Member discounts, the whole-order discount and group-buy coupons then
 * change the lines in turn, and the lines' sum is recorded after each stage. Tax is worked out per
 * rule from the final lines, on-top tax is added and wiped, and payments already made are taken
 * off.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.OrderPayData;
import com.talvatia.saas.order.client.data.config.MemberFlagData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.req.PayInfoReq;
import com.talvatia.saas.order.client.data.resp.CheckPayTypeRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;
import com.talvatia.saas.order.client.util.LogUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The whole order: the lines as priced by their item discounts, then member discounts, the
 * whole-order discount, group-buy coupons, tax, wiping and the payments already made (see
 * OrderDisCalcRspData for each amount). The request's lines end with their share of the amount to
 * pay.
 */
public class OrderDisService {
    private final MemberDisService memberDisService = new MemberDisService();
    private final FullOrderDisService fullOrderDisService = new FullOrderDisService();
    private final GroupPayService groupPayService = new GroupPayService();

    /**
     * Offers are recomputed only when the request asks for it, and the log line is written only
     * when LogUtil has a writer set.
     */
    public OrderDisCalcRspData calcOrderDis(OrderDisReqData req) {
        OrderDisCalcRspData rsp = calc(req, req.isReFreshFullOrderDis());
        LogUtil.info("calcOrderDis orderNo=" + rsp.getOrderNo() + " shouldPayAmt=" + rsp.getShouldPayAmt() + " orderPayAmt=" + rsp.getOrderPayAmt(), rsp);
        return rsp;
    }

    OrderDisCalcRspData calc(OrderDisReqData req, boolean refreshKeys) {
        OrderDisCalcRspData rsp = new OrderDisCalcRspData();
        rsp.setOrderNo(req.getOrderNo());
        List<ItemDisDetailData> lines = req.getDetailDataList() == null ? new ArrayList<ItemDisDetailData>() : req.getDetailDataList();
        long orig = 0;
        long total = 0;
        for (ItemDisDetailData d : lines) {
            // Each line restarts from its item-discount price with no member, coupon or other
            // amounts, so rerunning the same request does not build on earlier results.
            d.setCurrentGoodsPayAmt(Amt.itemAmt(d));
            d.setGoodsMemberDisAmt(0);
            d.setSingleCouponDisAmt(0);
            d.setOtherActualAmt(0);
            // The tax-fee line is kept out of the original amount but not out of the total.
            orig += "CUS_NEW_TAXFEE".equals(d.getGoodsType()) ? 0 : Amt.origAmt(d);
            total += d.getCurrentGoodsPayAmt();
        }
        rsp.setDetailDataList(lines);
        rsp.setOrderOriginalAmt(orig);
        rsp.setOrderTotalAmt(total);
        rsp.setItemDisReduceAmt(orig - total);

        // The sums taken below are read from the lines, so each stage leaves its result in each
        // line's current amount.
        OrderMemberDisData member = memberDisService.calc(req, lines, true);
        rsp.setMemberDisData(member.getMemberDisData());
        rsp.setCouponDisData(member.getCouponDisData());
        rsp.setIntegralDisData(member.getIntegralDisData());
        rsp.setTimesCardDisData(member.getTimesCardDisData());
        rsp.setAfterMemberDisAmt(Amt.sum(lines));
        long fixed = 0;
        for (ItemDisDetailData d : lines) {
            fixed += Amt.isFixed(d) ? d.getCurrentGoodsPayAmt() : 0;
        }
        rsp.setFixedPriceTotalAmt(fixed);

        // Without a refresh or a discount list the optimal offers stay unset, while the
        // whole-order discount is applied either way.
        if (refreshKeys && req.getDiscountInfList() != null) {
            rsp.setOptimalOrderDisData(fullOrderDisService.offer(req, req.getDiscountInfList(), FullOrderDisService.open(lines)));
        }
        rsp.setWholeOrderDisData(fullOrderDisService.apply(req, lines));
        rsp.setCurrentDisAmt(Amt.sum(lines));
        rsp.setGroupPayDisData(groupPayService.apply(req, lines));
        rsp.setNeedPayAmt(Amt.sum(lines));

        // Tax follows every discount so that a rule charged on the amount paid sees the final line
        // amounts.
        tax(req, lines, rsp);
        for (ItemDisDetailData d : lines) {
            if ("CUS_NEW_TAXFEE".equals(d.getGoodsType())) {
                d.setCurrentGoodsPayAmt(rsp.getTotalExtraTax());
            }
        }
        // Only on-top tax is added here, because inside tax is already in the line amounts.
        long gross = rsp.getNeedPayAmt() + rsp.getTotalExtraTax();
        long should = Amt.wipe(gross, req.getUserRequireDisData() == null ? null : req.getUserRequireDisData().getWipeZeroType());
        long paid = 0;
        if (req.getUserRequireDisData() != null && req.getUserRequireDisData().getOrderPayList() != null) {
            for (OrderPayData pay : req.getUserRequireDisData().getOrderPayList()) {
                paid += pay.getRealPayAmt();
            }
        }
        // For example, a gross of 1,234 fen wiped to 1,230 gives 4.
        rsp.setWipeZeroDisAmt(gross - should);
        rsp.setShouldPayAmt(should);
        rsp.setRealPayedAmt(paid);
        // Nothing clamps this value, so an overpayment gives a negative amount to pay.
        rsp.setOrderPayAmt(should - paid);
        return rsp;
    }

    /**
     * Each rule in force taxes its goods on its base. A tax inside the price is the base's share
     * of rate / (100 + all inside rates on that goods); a tax on top is rate percent of the base.
     */
    private static void tax(OrderDisReqData req, List<ItemDisDetailData> lines, OrderDisCalcRspData rsp) {
        // Only rules in force for the day, with the holiday flag included, and with a positive
        // rate are used; a null rate drops the rule.
        List<TaxRuleInfo> rules = new ArrayList<>();
        if (req.getTaxRuleList() != null) {
            for (TaxRuleInfo rule : req.getTaxRuleList()) {
                if (rule.inTime(req.isHoliday()) && rule.getTaxRate() != null && rule.getTaxRate().signum() > 0) {
                    rules.add(rule);
                }
            }
        }
        long total = 0;
        long extra = 0;
        for (TaxRuleInfo rule : rules) {
            // A type other than "01" is worked out as on top, but only "02" goes into the extra
            // tax.
            boolean inside = "01".equals(rule.getTaxType());
            TaxInfo info = new TaxInfo();
            BigDecimal exact = BigDecimal.ZERO;
            long base = 0;
            for (ItemDisDetailData d : lines) {
                // A rule limited to goods skips any line whose goods id and related goods id are
                // both unlisted.
                if (Amt.isFee(d) || !rule.isForGoods(d.getGoodsId(), d.getRelateGoodsId())) {
                    continue;
                }
                // The base by chargeType is the list amount for "02", the current amount for "03",
                // and the item-discount amount for any other value.
                long amt = "02".equals(rule.getChargeType()) ? Amt.origAmt(d) : "03".equals(rule.getChargeType()) ? d.getCurrentGoodsPayAmt() : Amt.itemAmt(d);
                BigDecimal divisor = Amt.HUNDRED;
                // The divisor is 100 plus every inside rate on this goods, this rule's own rate
                // included. For example, 1,160 fen under inside rates 6 and 10 gives a divisor of
                // 116, so this rule takes 60 fen and the other takes 100.
                if (inside) {
                    for (TaxRuleInfo other : rules) {
                        if ("01".equals(other.getTaxType()) && other.isForGoods(d.getGoodsId(), d.getRelateGoodsId())) {
                            divisor = divisor.add(other.getTaxRate());
                        }
                    }
                }
                // Shares are kept to ten decimals and summed over the lines, so each rule is
                // rounded once.
                exact = exact.add(BigDecimal.valueOf(amt).multiply(rule.getTaxRate()).divide(divisor, 10, RoundingMode.HALF_UP));
                base += amt;
                if (!info.getGoodsIdList().contains(d.getGoodsId())) {
                    info.getGoodsIdList().add(d.getGoodsId());
                }
            }
            long tax = round(exact, rule);
            info.setTaxType(rule.getTaxType());
            info.setTaxTypeId(rule.getRowId());
            info.setTaxTypeName(rule.getServiceChargeName());
            info.setTaxRate(rule.getTaxRate());
            info.setTaxRateCode(rule.getTaxRateCode());
            info.setTaxAmount(tax);
            // This is the tax rounded half up to the fen minus the wiped tax. For example, an
            // exact 1,234.4 fen wiped down ("02") to whole yuan gives 1,234 − 1,200 = 34.
            info.setWipeZeroAmt(exact.setScale(0, RoundingMode.HALF_UP).longValue() - tax);
            info.setPreTaxAmt(inside ? base - tax : base);
            info.setAfterTaxAmt(inside ? base : base + tax);
            rsp.getTaxList().add(info);
            total += tax;
            extra += "02".equals(rule.getTaxType()) ? tax : 0;
        }
        rsp.setTotalTax(total);
        rsp.setTotalExtraTax(extra);
    }

    /**
     * The tax in fen after the rule's wiping (see TaxRuleInfo).
     */
    private static long round(BigDecimal fen, TaxRuleInfo rule) {
        RoundingMode mode;
        // A null method takes the default, which rounds half up to the whole fen.
        switch (rule.getZeroWipingMethod() == null ? "" : rule.getZeroWipingMethod()) {
            case "02":
            case "06":
                mode = RoundingMode.DOWN;
                break;
            case "03":
                mode = RoundingMode.HALF_UP;
                break;
            case "04":
                mode = RoundingMode.HALF_EVEN;
                break;
            case "05":
                mode = RoundingMode.HALF_DOWN;
                break;
            default:
                return fen.setScale(0, RoundingMode.HALF_UP).longValue();
        }
        int decimals = 0;
        try {
            // The value is clamped to 0–2, and a null or non-numeric value throws and leaves 0.
            decimals = Math.max(0, Math.min(2, Integer.parseInt(rule.getDecimalNum().trim())));
        } catch (RuntimeException ignored) {
            // no decimals set: whole yuan
        }
        // The step in fen is 1 for 2 decimals and 100 for 0. For example, 1,234 fen with 1
        // decimal, rounded down, is 123 tens, so 1,230.
        BigDecimal unit = BigDecimal.TEN.pow(2 - decimals);
        return fen.divide(unit, 0, mode).multiply(unit).longValue();
    }

    /**
     * Whether the pay type goes with the order's discounts: member balance ("YFK") may be barred
     * from joining coupons, whole-order discounts or member prices by the member's switches.
     */
    public CheckPayTypeRsp checkPay(OrderDisReqData req) {
        CheckPayTypeRsp rsp = new CheckPayTypeRsp();
        PayInfoReq pay = req.getPayInfo();
        MemberFlagData flags = req.getMemberFlagData();
        if (pay == null || flags == null || !"YFK".equals(pay.getPayType())) {
            return rsp;
        }
        // Only a "0" flag bars a mix, and only the first barred mix is refused, checked in the
        // order coupon, whole-order, member price.
        if (pay.isHasCouponDis() && "0".equals(flags.getBalanceCouponFlag())) {
            rsp.refuse("Member balance can't be used together with member coupons");
        } else if (pay.isHasFullOrderDis() && "0".equals(flags.getBalanceShareDiscount())) {
            rsp.refuse("Member balance can't be used together with whole-order discounts");
        } else if (pay.isHasMemberPriceDis() && "0".equals(flags.getBalanceSingleDiscount())) {
            rsp.refuse("Member balance can't be used together with member prices");
        }
        return rsp;
    }
}
