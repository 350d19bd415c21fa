/*
 * Queues one receipt for a network printer in ObjectBox, holding the ESC command text, device
 * type, ticket identity, action and info ids, source terminal and print state. needPrint reads
 * state to decide whether the ticket is still pending. systemTime is stamped when the object is
 * created and is what the half-hour expiry is measured from.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 网络打印机待打印的小票指令
 */
@Entity
public class DBTicketModel {
    /**
     * Stays 0 on a new object so ObjectBox assigns the id on put.
     */
    @Id
    private long id;
    private int dbType;
    // ESC指令的十六进制文本
    private String escCmd;
    private int deviceType;
    private String ticketUuid;
    private String ticketType;
    /**
     * Starts at one copy; this class has no setter for it.
     */
    private int printCount = 1;
    // 保存时间，超过半小时的记录失效
    private long systemTime = System.currentTimeMillis();
    private String actionId;
    private String infoIds;
    // 来自其他收银机的小票
    private String fromAppSn;
    private long fromId;
    // 状态 小于3 未打印
    private int state;
    private int rspState;

    /**
     * States 0, 1 and 2 count as pending and 3 or more as done: state 2 returns true, state 3
     * returns false.
     */
    public boolean needPrint() {
        return state < 3;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDbType() {
        return dbType;
    }

    public String getEscCmd() {
        return escCmd;
    }

    public void setEscCmd(String escCmd) {
        this.escCmd = escCmd;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getTicketUuid() {
        return ticketUuid;
    }

    public void setTicketUuid(String ticketUuid) {
        this.ticketUuid = ticketUuid;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public int getPrintCount() {
        return printCount;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getInfoIds() {
        return infoIds;
    }

    public void setInfoIds(String infoIds) {
        this.infoIds = infoIds;
    }

    public String getFromAppSn() {
        return fromAppSn;
    }

    public long getFromId() {
        return fromId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRspState() {
        return rspState;
    }

    @Override
    public String toString() {
        // Leaves out escCmd, dbType, deviceType, infoIds and the time fields.
        return "DBTicketModel{id=" + id + ", ticketUuid=" + ticketUuid + ", ticketType=" + ticketType + ", actionId=" + actionId + ", fromAppSn=" + fromAppSn + ", fromId=" + fromId + ", state=" + state + "}";
    }
}
