/*
 * Holds on/off flags for a member who came in through a coupon, and allows maps a member discount
 * kind code to one of them. MemberFlagData calls allows as a veto.
 */
package com.talvatia.saas.order.client.data.config;

/**
 * For a member who came in through a WeChat or Alipay coupon: which member discounts still apply
 * ("0" shuts one off).
 */
public class WechatAliCouponConfig {
    private String couponDisFlag;
    private String levelDisFlag;
    private String memActivityDisFlag;
    private String memPriceDisFlag;
    private String pointDisFlag;
    private String singleSalesDisFlag;

    /**
     * Whether the member discount kind ("01".."05") stays allowed.
     */
    public boolean allows(String type) {
        // Only the exact text "0" blocks, so a null or unset flag means allowed. A null type
        // throws NullPointerException from the String switch.
        switch (type) {
            case "01":
                return !"0".equals(pointDisFlag);
            case "02":
                return !"0".equals(couponDisFlag);
            case "03":
                return !"0".equals(levelDisFlag);
            case "04":
                return !"0".equals(memPriceDisFlag);
            // Every code other than "01" to "04", such as "05" for member day, is governed by
            // memActivityDisFlag.
            default:
                return !"0".equals(memActivityDisFlag);
        }
    }

    public void setCouponDisFlag(String couponDisFlag) { this.couponDisFlag = couponDisFlag; }
    public void setLevelDisFlag(String levelDisFlag) { this.levelDisFlag = levelDisFlag; }
    public void setMemActivityDisFlag(String memActivityDisFlag) { this.memActivityDisFlag = memActivityDisFlag; }
    public void setMemPriceDisFlag(String memPriceDisFlag) { this.memPriceDisFlag = memPriceDisFlag; }
    public void setPointDisFlag(String pointDisFlag) { this.pointDisFlag = pointDisFlag; }
    public void setSingleSalesDisFlag(String singleSalesDisFlag) { this.singleSalesDisFlag = singleSalesDisFlag; }
}
