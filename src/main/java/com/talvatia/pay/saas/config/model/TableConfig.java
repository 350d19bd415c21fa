package com.talvatia.pay.saas.config.model;

/**
 * Table-service settings of the terminal.
 */
public class TableConfig extends BaseConfig {
}
