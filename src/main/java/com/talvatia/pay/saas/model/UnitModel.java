/*
 * Holds a unit entry that pairs a unit code with a display name, plus an optional numeric id.
 */
package com.talvatia.pay.saas.model;

public class UnitModel extends BaseModel {
    /**
     * Sets only the two strings; id stays null until setId is called.
     */
    public UnitModel(String unitEngId, String unitName) {
        this.unitEngId = unitEngId;
        this.unitName = unitName;
    }

    /**
     * Boxed Long, so null means no id has been assigned.
     */
    private Long id;

    private String unitEngId;//单位
    private String unitName;

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    public String getUnitEngId() {
        return this.unitEngId;
    }

    public void setUnitEngId(String unitEngId) {
        this.unitEngId = unitEngId;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

}
