package com.talvatia.pay.saas.config.model;

/**
 * A group of settings (SettingKey.keyClassName); values are read and written by field name.
 */
public abstract class BaseSettingConfig extends BaseConfig {
}
