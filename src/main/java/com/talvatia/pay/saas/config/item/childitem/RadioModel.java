package com.talvatia.pay.saas.config.item.childitem;

/**
 * One option of a choice list: shown text, option key and the value it stands for.
 */
public class RadioModel {
    public String text;
    public String key;
    public Object value;
    public String desc;
    public boolean checked;

    public RadioModel() {
    }

    public RadioModel(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public RadioModel(String text, String key, Object value) {
        this(text, key);
        this.value = value;
    }

    public RadioModel(String text, String key, Object value, String desc) {
        this(text, key, value);
        this.desc = desc;
    }
}
