/*
 * Plain parameter holders for member top-up and card-purchase requests. The base class carries the
 * payer, order and payment fields that both kinds share, and terminal takes LMAppConfig.appSn at
 * the moment each object is created. The two nested subclasses add the amounts or card ids each
 * request needs.
 */
package com.talvatia.pay.saas.params.vip;

import com.talvatia.pay.saas.LMAppConfig;

public class BaseVipChargeParams {


    /**
     * 主佣码
     */
    public String promoterNo;

    /**
     * 码牌Code 扫描
     */
    public String barCode;


    /**
     * 标识付款主扫
     */
    public boolean isUseMainScan = false;

    /**
     * 标识付款主扫后订单号
     */
    public String mainScanOrderNo;
    /**
     * 充值的手机号
     */
    public String phone;

    /**
     * 商户订单号
     */
    public String mchntOrderNo;

    /**
     * 终端号
     */
    public String terminal = LMAppConfig.appSn;

    /**
     * 用户openid
     */
    public String openId;

    /**
     * 余额支付 ：余额不足时，传多少钱触发
     */
    public long balance;

    /**
     * PayType
     */
    public String payType;

    /**
     * Top-up variant. The three amounts start at 0, so an amount never set is sent as zero; ruleId
     * has Java's default of 0.
     */
    public static class VipChargeParams extends BaseVipChargeParams {

        /**
         * 充值金额
         */
        public long chargeAmt = 0;

        /**
         * 充值赠送金额
         */
        public long freeAmt = 0;

        /**
         * 充值赠送积分
         */
        public long freePoint = 0;

        /**
         * 用于计算到账规则
         */
        public long ruleId;

    }

    /**
     * Card-purchase variant. cardAmt starts at -1 rather than 0, so a caller that never sets it
     * passes -1; the two card ids and chargeRuleId default to 0.
     */
    public static class VipBuyCardParams extends BaseVipChargeParams {


        /**
         * 次卡id 次卡用到
         */
        public long timesCardId;

        /**
         * 用户卡id 次卡用到
         */
        public long userCardId;

        /**
         * 卡面值 默认-1
         */
        public long cardAmt = -1;

        /**
         * 储值规则id
         */
        public int chargeRuleId;

    }

}
