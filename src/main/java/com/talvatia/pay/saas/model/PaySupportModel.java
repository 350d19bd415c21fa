/*
 * Exposes a payment method the store supports, read-only: its pay type code and whether it may be
 * used for recharge.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 门店支持的支付方式
 */
public class PaySupportModel implements Serializable {
    private String payType;
    // 是否支持充值 01 支持
    private String supportRecharge;

    public String getPayType() {
        return payType;
    }

    public String getSupportRecharge() {
        return supportRecharge;
    }
}
