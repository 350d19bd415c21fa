/*
 * Stores an offline order's version number in ObjectBox against its table id and action id.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 离线订单版本
 */
@Entity
public class OrderOfflineExtModel {
    /**
     * Assignable id keyed by table, so there is one row per table and a later put replaces the
     * earlier row.
     */
    @Id(assignable = true)
    private long tableId;
    private String actionId;
    private long orderVersion;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getActionId() {
        return actionId;
    }

    public long getOrderVersion() {
        return orderVersion;
    }
}
