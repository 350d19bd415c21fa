/*
 * Boolean item tagged TITLE_CHECK_VAL, built on TitleRadioItem<Boolean>; both constructors set
 * that type, and the three-argument one also fills title, itemKey and itemValue.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;

/**
 * 标题选择框数据list项目
 */
public class TitleCheckValItem extends TitleRadioItem<Boolean> {
    public TitleCheckValItem() {
        itemType = SettingConst.ItemType.TITLE_CHECK_VAL;
    }

    public TitleCheckValItem(String title,String itemKey, boolean itemValue) {
        this.itemKey = itemKey;
        this.itemValue = itemValue;
        this.title = title;
        itemType = SettingConst.ItemType.TITLE_CHECK_VAL;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Only calls the parent, so the text comes from TitleRadioItem unchanged.
     */
    @Override
    public String getItemText() {
        return super.getItemText();
    }
}
