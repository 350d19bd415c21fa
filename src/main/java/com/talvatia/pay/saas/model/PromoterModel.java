/*
 * Adds promoter name and number to an option; equality uses only the inherited key and value.
 */
package com.talvatia.pay.saas.model;

/**
 * 门店推广员
 */
public class PromoterModel extends KeyValueModel {
    public String promoterName;
    public String promoterNo;
}
