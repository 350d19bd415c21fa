/*
 * Holds a recharge or card purchase result: the resulting balance, payment name and time.
 */
package com.talvatia.pay.saas.model;

/**
 * 充值/购卡结果
 */
public class RechargeRes {
    public long balance;
    public String payName;
    public String payTime;
}
