/*
 * Holds one recharge rule and turns it into bonus figures and display text for a given recharge
 * amount. The rule has a threshold charge, a cash bonus, a bonus rate, bonus points, coupons and
 * times cards. An amount below charge earns nothing; otherwise the amount is split into whole
 * multiples of charge, and the bonus scales with that count. Cash bonus comes from freeRate as a
 * percentage when it is positive and falls back to the fixed free amount otherwise, while points
 * always scale with freePoint. The text builders read their labels through resource helpers, and
 * the span methods colour the computed figure red.
 */
package com.talvatia.pay.saas.model;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.ui.utils.SpanUtil;

import java.util.List;

public class RechargeRuleModel extends BaseModel {
    private long id;//充值规则ID
    private String merchantCode;//商户号
    private long charge = 0;//充值金额
    private long free = 0;//赠送金额
    private long freePoint = 0;//赠送积分
    private String state;//规则状态
    private String createDate;
    //01 固定金额
    //02 比例充值
    //03 手动充值
    private String ruleType;//充值类型

    private String rmk1;
    private String rmk2;
    private String rmk3;

    /**
     * A percentage of the charged amount, divided by 100 wherever it is used.
     */
    private Integer freeRate;//赠送比例

    //优惠券
    private List<ChargeCoupon> couponRelates;

    private List<ChargeTimeCard> timesCardList;//充值次卡

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public long getCharge() {
        return charge;
    }

    public void setCharge(long charge) {
        this.charge = charge;
    }

    public long getFree() {
        return free;
    }

    /**
     * 返回计算比例后的赠送现金
     */
    public long getCulFree(long rechargeAmt) {
        // Below the threshold nothing is given, whatever the rate or fixed amount.
        if (rechargeAmt < charge) {
            return 0;
        }

        double amtMulti = 0;
        if (this.charge > 0) {
            // rechargeAmt / charge is integer division of two longs, so floor has no fraction left
            // to drop and the result is the count of whole thresholds; with charge 0 the count
            // stays 0.
            amtMulti = Math.floor(rechargeAmt / this.charge);
        }

        // Example: charge 10000, freeRate 10 and rechargeAmt 25000 give a count of 2 and 2 * 10000
        // * 10 / 100 = 2000, and the cast drops any fraction. A rate of zero or less returns free
        // once, unscaled, however many thresholds the amount covers.
        if (freeRate > 0) {
            return (long) (amtMulti * this.charge * freeRate / 100.0);
        } else {
            return free;
        }
    }

    /**
     * Points for rechargeAmt are whole multiples of charge times freePoint, or 0 below the
     * threshold; charge 10000, freePoint 50 and rechargeAmt 25000 give 2 * 50 = 100.
     */
    public long getCulFreePoint(long rechargeAmt) {
        if (rechargeAmt < charge) {
            return 0;
        }

        double amtMulti = 0;
        if (this.charge > 0) {
            amtMulti = Math.floor(rechargeAmt / this.charge);
        }
        return (long) (amtMulti * freePoint);
    }


    public void setFree(long free) {
        this.free = free;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public long getFreePoint() {
        return freePoint;
    }

    public void setFreePoint(long freePoint) {
        this.freePoint = freePoint;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public Integer getFreeRate() {
        return freeRate;
    }

    public void setFreeRate(Integer freeRate) {
        this.freeRate = freeRate;
    }

    public List<ChargeCoupon> getCouponRelates() {
        return couponRelates;
    }

    public void setCouponRelates(List<ChargeCoupon> couponRelates) {
        this.couponRelates = couponRelates;
    }

    public List<ChargeTimeCard> getTimesCardList() {
        return timesCardList;
    }

    public void setTimesCardList(List<ChargeTimeCard> timesCardList) {
        this.timesCardList = timesCardList;
    }

    /**
     * The codes follow the ruleType field comments: fixed amount, proportional and manual
     * recharge.
     */
    public boolean isFixedAmountType() {
        return "01".equals(ruleType);
    }

    public boolean isBiLiType() {
        return "02".equals(ruleType);
    }

    public boolean isManualType() {
        return "03".equals(ruleType);
    }

    public boolean isSupportRuleType() {
        return "01".equals(ruleType) || "02".equals(ruleType) || "03".equals(ruleType);
    }

    /**
     * A coupon attached to a rule and carried in couponRelates, with its count, name and ids.
     */
    public static class ChargeCoupon extends BaseModel {

        private int couponNum;
        private String couponName;

        private long couponId;
        private long rechargeId;

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public long getCouponId() {
            return couponId;
        }

        public void setCouponId(long couponId) {
            this.couponId = couponId;
        }

        public long getRechargeId() {
            return rechargeId;
        }

        public void setRechargeId(long rechargeId) {
            this.rechargeId = rechargeId;
        }

    }

    /**
     * A times card attached to a rule and carried in timesCardList, with its card id, name and
     * freeSum.
     */
    public static class ChargeTimeCard extends BaseModel {

        private long timesCardId;
        private int freeSum;
        private String cardName;
        private long rechargeId;

        public long getRechargeId() {
            return rechargeId;
        }

        public void setRechargeId(long rechargeId) {
            this.rechargeId = rechargeId;
        }

        public long getTimesCardId() {
            return timesCardId;
        }

        public void setTimesCardId(long timesCardId) {
            this.timesCardId = timesCardId;
        }

        public int getFreeSum() {
            return freeSum;
        }

        public void setFreeSum(int freeSum) {
            this.freeSum = freeSum;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

    }

    /**
     * Uses free and freePoint as stored, without scaling. Each part appears only when positive, a
     * comma joins them only when both appear, and the result is an empty string when neither is
     * positive.
     */
    public String getGvieTxt() {
        StringBuilder sb = new StringBuilder();
        if (free > 0) {
            sb.append(ConfigResHelper.getString(R.string.dialogs_give));
            sb.append(StringHelp.formatSymbolMoneyFen(free));
        }
        if (freePoint > 0) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(ConfigResHelper.getString(R.string.dialogs_give));
            sb.append(freePoint);
            sb.append(ConfigResHelper.getString(R.string.vip_poinnts));
        }
        return sb.toString();
    }

    /**
     * Describes a single threshold: the charge, the cash bonus at freeRate for exactly one charge,
     * and the points part only when freePoint is positive.
     */
    public String getHintTxt() {
        StringBuilder sb = new StringBuilder();
        sb.append(ConfigResHelper.getString(R.string.vip_over));
        sb.append(StringHelp.formatSymbolMoneyFen(charge));
        sb.append(",");
        sb.append(ConfigResHelper.getString(R.string.dialogs_give));
        // Long integer arithmetic truncates here, so charge 999 at 10 percent gives 9990 / 100 =
        // 99.
        sb.append(StringHelp.formatSymbolMoneyFen(charge * freeRate / 100));
        if (freePoint > 0) {
            sb.append(",");
            sb.append(ConfigResHelper.getString(R.string.dialogs_give));
            sb.append("" + freePoint);
            sb.append(ConfigResHelper.getString(R.string.vip_poinnts));
        }
        return sb.toString();
    }

    /**
     * 计算赠送金额
     */
    public SpannableStringBuilder calGiveAmtTxt(long rechargeAmt) {
        String txt = "--";
        StringBuffer firstHintSb = new StringBuffer();
        firstHintSb.append(I18nUtils.getString(R.string.zeng_song_jin_e))
                .append("(")
                .append(LoginCtrl.getInstance().getMoneySymbol())
                .append(")")
                .append(":");
        // An amount below charge or a negative rate shows "--"; a zero rate still formats 0.
        if (rechargeAmt < charge || freeRate < 0) {
            txt = "--";
        } else {
            // Dividing as double and then flooring counts whole thresholds: 25000 over 10000 is
            // 2.5, floored to 2, and with rate 10 the text formats 2 * 1000 = 2000. A charge of 0
            // or less gives a count of 0.
            double amtMulti = Math.floor(charge <= 0 ? 0 : rechargeAmt / (double) charge);
            txt = StringHelp.formatMoneyFen(amtMulti * (charge * freeRate / 100.0));
        }
        SpanUtil.SpanBuilder spanBuilder = SpanUtil.create();
        spanBuilder.addSection(firstHintSb.toString());
        spanBuilder.addForeColorSection(txt, Color.RED);

        return spanBuilder.getSpanStrBuilder();
    }

    /**
     * 计算赠送积分
     */
    public SpannableStringBuilder calGivePointTxt(long rechargeAmt) {
        // With no points in the rule there is no label at all, so callers get an empty builder
        // rather than a "--" line.
        if (freePoint <= 0) {
            return new SpannableStringBuilder("");
        }
        SpanUtil.SpanBuilder spanBuilder = SpanUtil.create();
        spanBuilder.addSection(I18nUtils.getString(R.string.zeng_song_ji_fen))
                .addSection(":");
        if (rechargeAmt < charge) {
            spanBuilder.addForeColorSection("--", Color.RED);
        } else {
            // Uses the same whole-threshold count as getCulFreePoint, cast to long before
            // multiplying by freePoint.
            spanBuilder.addForeColorSection(((long) Math.floor(charge <= 0 ? 0 : rechargeAmt / (double) charge) * freePoint)
                    + "", Color.RED);
        }
        return spanBuilder.getSpanStrBuilder();
    }

}
