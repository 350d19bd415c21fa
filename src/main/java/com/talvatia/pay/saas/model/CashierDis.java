/*
 * Wraps one CashierDisConfig for a cashier's discount permissions, readable through its getter
 * only.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.config.model.CashierDisConfig;

import java.io.Serializable;

/**
 * 收银员优惠权限配置
 */
public class CashierDis implements Serializable {
    private CashierDisConfig cashierDisConfig;

    public CashierDisConfig getCashierDisConfig() {
        return cashierDisConfig;
    }
}
