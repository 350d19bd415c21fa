/*
 * Records, in ObjectBox, an order whose query failed, keyed by table id, with its action id and
 * extra info for a later retry.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 查询失败待补查的订单
 */
@Entity
public class ErrorOrderInfoModel {
    /**
     * assignable = true means the code sets this id itself, so putting a second record with the
     * same tableId replaces the first.
     */
    @Id(assignable = true)
    private long tableId;
    private String actionId;
    private String extInfo;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getExtInfo() {
        return extInfo;
    }
}
