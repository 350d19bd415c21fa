/*
 * One input of a settings entry; key and showable are set by neither constructor, so they stay
 * null and false until assigned.
 */
package com.talvatia.pay.saas.config.item.childitem;

/**
 * One input of a TitleInputItem; inputType is one of NetSettingConst.InputType.
 */
public class InputModel {
    public String key;
    public String title;
    public String value;
    public String unit;
    public int inputType;
    public boolean showable;

    public InputModel() {
    }

    public InputModel(String title, String value, String unit, int inputType) {
        this.title = title;
        this.value = value;
        this.unit = unit;
        this.inputType = inputType;
    }
}
