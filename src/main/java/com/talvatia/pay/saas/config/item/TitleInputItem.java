package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.childitem.InputModel;

import java.util.List;

/**
 * 标题输入项：inputs with a switch (onOff); showableUI shows the inputs without the switch.
 */
public class TitleInputItem extends BaseItem<List<InputModel>> {
    public boolean onOff;
    public boolean showableUI;

    public TitleInputItem() {
        itemType = SettingConst.ItemType.TITLE_INPUT;
    }
}
