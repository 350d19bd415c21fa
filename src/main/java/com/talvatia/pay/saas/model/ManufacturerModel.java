/*
 * Adds mftName to an option; equality still compares only the inherited key and value.
 */
package com.talvatia.pay.saas.model;

/**
 * 进货单位
 */
public class ManufacturerModel extends KeyValueModel {
    public String mftName;
}
