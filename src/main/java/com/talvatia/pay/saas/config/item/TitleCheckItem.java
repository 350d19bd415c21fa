package com.talvatia.pay.saas.config.item;

/**
 * 标题选择框item
 */
public class TitleCheckItem extends BaseItem<Boolean>{
    public TitleCheckItem() {
        // Type code 2 identifies this item kind. Both constructors set it, and getItemType returns
        // it.
        itemType = 2;
    }

    public TitleCheckItem(String title, String itemKey, boolean itemValue) {
        this.title = title;
        this.itemKey = itemKey;
        this.itemValue = itemValue;
        itemType = 2;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
