/*
 * A settings-tree entry fixed to TITLE_TEXT; the two-argument constructor chains to the empty one,
 * so the type is set before title and key.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;

/**
 * 标题文本项：a title whose content the screen draws itself.
 */
public class TitleCustomItem extends BaseItem<String> {
    public TitleCustomItem() {
        itemType = SettingConst.ItemType.TITLE_TEXT;
    }

    public TitleCustomItem(String title, String itemKey) {
        this();
        this.title = title;
        this.itemKey = itemKey;
    }
}
