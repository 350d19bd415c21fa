/*
 * Plain bean holding one type-name translation for a language code; both fields stay null until
 * set.
 */
package com.talvatia.pay.saas.model;

public class ProductTypeLangInfo {
    private String lang;
    private String typeName;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
