/*
 * Holds a generic option whose equality and hash depend on key and value only. content is ignored,
 * so two options that differ only in description are equal and count as one entry in a HashSet.
 */
package com.talvatia.pay.saas.model;

import java.util.Objects;

/**
 * 选项：key 为显示文字或编码，value 为值，content 为说明
 */
public class KeyValueModel {
    public String key;
    public Object value;
    public String content;

    public KeyValueModel() {
    }

    public KeyValueModel(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Keeps the key as its toString text, so setKeyAndValue(5, x) stores "5"; a null key stays
     * null.
     */
    public void setKeyAndValue(Object key, Object value) {
        this.key = key == null ? null : key.toString();
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means a subclass such as ShopInfoModel never equals a plain
        // KeyValueModel, even with the same key and value.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        KeyValueModel that = (KeyValueModel) o;
        return Objects.equals(key, that.key) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
