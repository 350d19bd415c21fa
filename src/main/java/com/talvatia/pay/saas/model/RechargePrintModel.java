/*
 * Collects the fields printed on a member recharge receipt: member, card, shop, charged and bonus
 * amounts, points, balance, time and pay type.
 */
package com.talvatia.pay.saas.model;

/**
 * 会员充值小票
 */
public class RechargePrintModel {
    public String name;
    public String cardNo;
    public String phone;
    public String shop;
    public long charge;
    public long free;
    public long freePoint;
    public long curMoney;
    public long totalPoint;
    public String time;
    public String payType;
    /**
     * Unlike the other fields, promoter is private and goes through a getter and setter.
     */
    private String promoter;

    public String getPromoter() {
        return promoter;
    }

    public void setPromoter(String promoter) {
        this.promoter = promoter;
    }
}
