/*
 * Plain holder for the termId and tmSerialNo strings used when binding a table. Both are set by
 * the constructor and can be replaced through the setters.
 */
package com.talvatia.pay.saas.model;

/**
 * 绑定桌台model
 */
public class BindDeskModel {
    private String termId;
    private String tmSerialNo;

    public BindDeskModel(String termId, String tmSerialNo) {
        this.termId = termId;
        this.tmSerialNo = tmSerialNo;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTmSerialNo() {
        return tmSerialNo;
    }

    public void setTmSerialNo(String tmSerialNo) {
        this.tmSerialNo = tmSerialNo;
    }
}
