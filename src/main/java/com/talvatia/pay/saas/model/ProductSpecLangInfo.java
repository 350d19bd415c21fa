/*
 * Carries one language's names for a spec and for one of its details, together with the spec
 * template id, the detail template id and a language code. It is a plain mutable bean with no
 * logic, and each field stays zero or null until it is set.
 */
package com.talvatia.pay.saas.model;

public class ProductSpecLangInfo {

    private long detailTempId;
    private String lang;
    private String specName;
    private String detailName;
    private long specTempId;

    public long getDetailTempId() {
        return detailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public long getSpecTempId() {
        return specTempId;
    }

    public void setSpecTempId(long specTempId) {
        this.specTempId = specTempId;
    }
}
