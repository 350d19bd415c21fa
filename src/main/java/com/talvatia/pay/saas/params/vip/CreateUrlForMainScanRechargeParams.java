/*
 * Values for a QR code to recharge or buy a card for a member: order number and amount, balance
 * and bonus values, rule, promoter and card ids, and shop name.
 */
package com.talvatia.pay.saas.params.vip;

/**
 * 生成主扫充值/购卡二维码，type 00 充值 08 购卡
 */
public class CreateUrlForMainScanRechargeParams {
    public String type;
    public String openId;
    public String orderNo;
    /**
     * The amount is a long, while balance and the bonus values are strings.
     */
    public long orderAmt;
    public String balance;
    public String free;
    public String freePoint;
    public String levelValue;
    public String ruleId;
    public String promoterNo;
    public String timesCardId;
    public String userCardId;
    public String shopName;
}
