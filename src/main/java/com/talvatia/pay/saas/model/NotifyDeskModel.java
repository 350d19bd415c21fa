/*
 * Holds one customer call from a table: table id and name, content type and MQTT send time. All
 * four are filled through setters, and only the table id can be read back here.
 */
package com.talvatia.pay.saas.model;

/**
 * 桌台顾客呼叫通知
 */
public class NotifyDeskModel {
    private String tableTalvatiaId;
    private String tableName;
    // 01 服务铃
    private String contentType;
    private long mqttSendTime;

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setMqttSendTime(long mqttSendTime) {
        this.mqttSendTime = mqttSendTime;
    }
}
