/*
 * Describes one store cashier by id, name and commission, plus the login details attached once
 * that cashier is selected. Two public flags record whether the entry is checked in a list and
 * whether it is the logged-in one.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 门店收银员，userModel 为其登录信息（选择收银员后加载）
 */
public class CashierInfoModel implements Serializable {
    private String cashierId;
    private String cashierName;
    // 员工提成
    private String employeeCommission;
    /**
     * Null until setUserModel is called, so read it only after a null check.
     */
    private UserModel userModel;
    /**
     * These flags are public fields with no accessors, set and read directly by callers.
     */
    public boolean isCheck;
    public boolean isLoginId;

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getEmployeeCommission() {
        return employeeCommission;
    }

    public void setEmployeeCommission(String employeeCommission) {
        this.employeeCommission = employeeCommission;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
