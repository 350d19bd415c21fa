/*
 * Plain data record for the member table, identified by tableId. Both constructors stamp
 * updateTime with the current clock in epoch milliseconds and leave tableId at 0, but only the
 * no-argument one sets openId and json to empty strings.
 */
package com.talvatia.pay.saas.jarmodel;

public class DBMemberModel {

    /**
     * DBMemberModelCursor.put writes the store-assigned id back here, and 0 means the record has
     * not been stored yet.
     */
    private long tableId;
    private String openId;
    private long orderNo;
    private long updateTime;

    public DBMemberModel() {
        openId = "";
        updateTime = System.currentTimeMillis();
        json = "";
        orderNo = 0;
    }


    /**
     * openId and json are kept as passed, so either may be null; the cursor then leaves that
     * property out when saving.
     */
    public DBMemberModel(String openId, String json, long orderNo) {
        this.updateTime = System.currentTimeMillis();
        this.orderNo = orderNo;
        this.openId = openId;
        this.json = json;
    }

    private String json;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }


    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
