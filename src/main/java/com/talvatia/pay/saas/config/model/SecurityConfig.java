/*
 * Holds which actions require a password, all defaulting to true: switching to waiter mode,
 * self-service checkout and self-service table opening.
 */
package com.talvatia.pay.saas.config.model;

public class SecurityConfig extends BaseSettingConfig {
    ///切换服务员模式需要密码
    public boolean waiterModePassword = true;
    ///自助下单结算需要密码
    public boolean selfServiceOrderCheckoutPassword = true;
    ///自助下单开台需要密码
    public boolean selfServiceTablePassword = true;
}
