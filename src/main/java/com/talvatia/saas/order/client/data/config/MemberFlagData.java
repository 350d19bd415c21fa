/*
 * Gathers the member's and the shop's discount switches, each a string where only the exact text
 * "1" counts as on. allows is the one check built on them: it first applies the WeChat/Alipay
 * coupon config as a veto, then checks the switch for that kind.
 */
package com.talvatia.saas.order.client.data.config;

/**
 * The member's and the shop's switches, "1" on. memberFlag is the member level discount.
 */
public class MemberFlagData {
    private String memberPriceFlag;
    private String memberDayFlag;
    private String memberFlag;
    private String wechatAliCouponFlag;
    private String extraDecutFlag;
    private String balanceCouponFlag;
    private String singleShareDiscount;
    private String memberShareDiscount;
    private String shopIsMemberDiscount;
    private String exclusiveLevelDiscount;
    private String balanceShareDiscount;
    private String balanceSingleDiscount;
    /**
     * May be null, in which case allows skips the coupon-member veto.
     */
    private WechatAliCouponConfig wechatAliCouponConfig;

    /**
     * Whether a member discount kind may apply: its switch must be on for member price, day and
     * level, and a WeChat/Alipay coupon member keeps only the kinds its config allows.
     */
    public boolean allows(String type) {
        // The veto applies only when the flag is "1" and a config is present. For example, type
        // "02" with a config whose couponDisFlag is "0" returns false.
        if ("1".equals(wechatAliCouponFlag) && wechatAliCouponConfig != null && !wechatAliCouponConfig.allows(type)) {
            return false;
        }
        // A switch on a String throws NullPointerException when type is null, so callers must pass
        // a code.
        switch (type) {
            // Kinds "03", "04" and "05" each need their own switch set to "1"; null or any other
            // text blocks them.
            case "03":
                return "1".equals(memberFlag);
            case "04":
                return "1".equals(memberPriceFlag);
            case "05":
                return "1".equals(memberDayFlag);
            // Coupons "02", points "01" and any other code pass once they get past the veto, since
            // they have no switch of their own here.
            default:
                return true;
        }
    }

    public void setMemberPriceFlag(String memberPriceFlag) { this.memberPriceFlag = memberPriceFlag; }
    public void setMemberDayFlag(String memberDayFlag) { this.memberDayFlag = memberDayFlag; }
    public void setMemberFlag(String memberFlag) { this.memberFlag = memberFlag; }
    public void setWechatAliCouponFlag(String wechatAliCouponFlag) { this.wechatAliCouponFlag = wechatAliCouponFlag; }
    public void setExtraDecutFlag(String extraDecutFlag) { this.extraDecutFlag = extraDecutFlag; }
    public String getBalanceCouponFlag() { return balanceCouponFlag; }
    public void setBalanceCouponFlag(String balanceCouponFlag) { this.balanceCouponFlag = balanceCouponFlag; }
    public void setSingleShareDiscount(String singleShareDiscount) { this.singleShareDiscount = singleShareDiscount; }
    public void setMemberShareDiscount(String memberShareDiscount) { this.memberShareDiscount = memberShareDiscount; }
    public void setShopIsMemberDiscount(String shopIsMemberDiscount) { this.shopIsMemberDiscount = shopIsMemberDiscount; }
    public void setExclusiveLevelDiscount(String exclusiveLevelDiscount) { this.exclusiveLevelDiscount = exclusiveLevelDiscount; }
    public String getBalanceShareDiscount() { return balanceShareDiscount; }
    public void setBalanceShareDiscount(String balanceShareDiscount) { this.balanceShareDiscount = balanceShareDiscount; }
    public String getBalanceSingleDiscount() { return balanceSingleDiscount; }
    public void setBalanceSingleDiscount(String balanceSingleDiscount) { this.balanceSingleDiscount = balanceSingleDiscount; }
    public WechatAliCouponConfig getWechatAliCouponConfig() { return wechatAliCouponConfig; }
    public void setWechatAliCouponConfig(WechatAliCouponConfig wechatAliCouponConfig) { this.wechatAliCouponConfig = wechatAliCouponConfig; }
}
