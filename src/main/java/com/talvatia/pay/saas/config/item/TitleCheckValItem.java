package com.talvatia.pay.saas.config.item;

/**
 * 标题选择框数据list项目
 */
public class TitleCheckValItem extends TitleRadioItem<Boolean> {
    public TitleCheckValItem() {
        // Type code 3 keeps this apart from TitleCheckItem's 2. Both constructors must set it,
        // because getItemType returns the field.
        itemType = 3;
    }

    public TitleCheckValItem(String title,String itemKey, boolean itemValue) {
        this.itemKey = itemKey;
        this.itemValue = itemValue;
        this.title = title;
        itemType = 3;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public String getItemText() {
        return super.getItemText();
    }
}
