package com.talvatia.pay.saas.config.item;

/**
 * One entry of the settings tree; itemType is one of SettingConst.ItemType.
 */
public class BaseItem<T> {
    public String title;
    public String itemKey;
    public T itemValue;
    public int itemType;

    public int getItemType() {
        return itemType;
    }
}
