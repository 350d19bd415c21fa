/*
 * Extra price line, such as the surcharge for the chosen package type, holding a name, an amount,
 * an optional key and display colours. getType reports 3 to PriceModel callers. getValue formats
 * the amount into display text once and caches it until setPrice changes the amount.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.utils.FormatUtils;

/**
 * 额外补充价格，例如当前套餐选的类型，额外补充到价格
 */
public class OfferPriceModel extends PriceModel {
    private String name;//当前价格名称
    private long price;//实付价格
    /**
     * Formatted text of price; null means it has not been formatted since the last price change.
     */
    private String value = null;//值
    /**
     * Set only by the constructors that take a key or by setKey; otherwise it stays null.
     */
    private String key = null;//key
    /**
     * Defaults to true; the four-argument key constructor is the only constructor that takes it as
     * an argument.
     */
    public boolean isShowInDetail = true;
    /**
     * Colours are resource ids from the db R class and default to color_333 unless the colour
     * constructor is used.
     */
    public int titleColor = R.color.color_333;
    public int contentColor = R.color.color_333;

    public OfferPriceModel(String name, long price) {
        this.name = name;
        this.price = price;
    }

    public OfferPriceModel(String name, long price, int titleColor, int contentColor) {
        this.name = name;
        this.price = price;
        this.titleColor = titleColor;
        this.contentColor = contentColor;
    }

    public OfferPriceModel(String key, String name, long price) {
        this.name = name;
        this.price = price;
        this.key = key;
    }

    public OfferPriceModel(String key, String name, long price, boolean isShowInDetail) {
        this.name = name;
        this.price = price;
        this.key = key;
        this.isShowInDetail = isShowInDetail;
    }

    public OfferPriceModel() {
    }

    @Override
    public int getType() {
        return 3;
    }

    /**
     * 获取价格显示名字
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
        this.value = null;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        // Cached on first call. A setPrice made afterwards clears the cache so the text is reformatted.
        if (value == null) {
            value = FormatUtils.formatSymbolMoneyFen(price);
        }
        return value;
    }
}
