package com.talvatia.pay.saas.config.model;

/**
 * Settings of the connected scale.
 */
public class BalanceConfig extends BaseConfig {
}
