package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;

/**
 * 标题单选项：the chosen option (radioModel) out of the list named by radioType.
 */
public class TitleRadioItem<T> extends BaseItem<T> {
    public RadioModel radioModel;
    public String radioType;

    public TitleRadioItem() {
        itemType = SettingConst.ItemType.TITLE_RADIO;
    }

    public String getItemText() {
        return radioModel == null ? "" : radioModel.text;
    }
}
