/*
 * Stores one JSON text in the database, keyed by a long tableId, together with a timestamp that is
 * taken at creation and changes only through setUpdateTime.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Id;

public class DeviceMonitorModel extends DBBaseModel {

    @Id
    private long tableId;
    /**
     * 更新时间
     */
    private long updateTime = System.currentTimeMillis();
    private String json;

    public DeviceMonitorModel(){

    }

    public DeviceMonitorModel(String json) {
        this.json = json;
    }

    @Override
    public long getId() {
        // Returns the same key as getTableId.
        return tableId;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
