/*
 * One goods entry of a times-card payment, with the goods id stored in g and the count, as text,
 * in n.
 */
package com.talvatia.pay.saas.params;

/**
 * 次卡使用的商品及次数
 */
public class TimesCardParam {
    public String g;
    public String n;

    public TimesCardParam(String goodsId, String num) {
        this.g = goodsId;
        this.n = num;
    }
}
