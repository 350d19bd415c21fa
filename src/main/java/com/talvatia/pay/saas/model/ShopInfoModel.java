/*
 * Adds a read-only shopName to an option; equality uses only the inherited key and value.
 */
package com.talvatia.pay.saas.model;

/**
 * 门店
 */
public class ShopInfoModel extends KeyValueModel {
    private String shopName;

    public String getShopName() {
        return shopName;
    }
}
