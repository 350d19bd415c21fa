/*
 * A section of the settings tree whose value starts as an empty mutable child list in both
 * constructors; itemType is not set here and stays 0 unless assigned.
 */
package com.talvatia.pay.saas.config.item;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题项：a section holding its child items.
 */
public class TitleItem extends BaseItem<List<BaseItem>> {
    public boolean selector;

    public TitleItem() {
        itemValue = new ArrayList<>();
    }

    public TitleItem(String title, String itemKey) {
        this();
        this.title = title;
        this.itemKey = itemKey;
    }
}
