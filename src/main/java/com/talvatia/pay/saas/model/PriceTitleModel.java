/*
 * Forms the title row of an order's price list; getType returns 0, the title slot among
 * PriceModel's row types.
 */
package com.talvatia.pay.saas.model;

/**
 * 价格列表中的标题行，key 为空时总是打印
 */
public class PriceTitleModel extends PriceModel {
    private String key;
    private String title;

    public PriceTitleModel(String key, String title) {
        this.key = key;
        this.title = title;
    }

    @Override
    public int getType() {
        return 0;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
