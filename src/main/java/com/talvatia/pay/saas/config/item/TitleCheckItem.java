/*
 * Boolean-valued settings list item tagged TITLE_CHECK; both constructors set that type, and the
 * three-argument one also fills title, itemKey and itemValue from its arguments, while getItemType
 * returns the stored itemType.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;

/**
 * 标题选择框item
 */
public class TitleCheckItem extends BaseItem<Boolean>{
    public TitleCheckItem() {
        itemType = SettingConst.ItemType.TITLE_CHECK;
    }

    public TitleCheckItem(String title, String itemKey, boolean itemValue) {
        this.title = title;
        this.itemKey = itemKey;
        this.itemValue = itemValue;
        itemType = SettingConst.ItemType.TITLE_CHECK;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
