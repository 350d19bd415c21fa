/*
 * Exposes one table reservation read-only: reservation and order numbers, table, contact, party
 * size, area code, time, booking user, remark, deposit and the reserved tables. The class has
 * getters only. The nested table type declares no fields.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;
import java.util.List;

/**
 * 桌台预订信息
 */
public class DeskReserveModel implements Serializable {
    private long reserveNo;
    private long orderNo;
    private String tableId;
    private String contactName;
    private String phone;
    private int guestsNum;
    // 00 大厅 01 包间
    private String reserveArea;
    private String reserveTime;
    private String reserveUsr;
    private String remark;
    // 定金
    private Double payAmt;
    /**
     * May be null when unset; check before iterating.
     */
    private List<DeskReserveTableModel> reserveTables;

    public long getReserveNo() {
        return reserveNo;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public String getTableId() {
        return tableId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getPhone() {
        return phone;
    }

    public int getGuestsNum() {
        return guestsNum;
    }

    public String getReserveArea() {
        return reserveArea;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public String getReserveUsr() {
        return reserveUsr;
    }

    public String getRemark() {
        return remark;
    }

    public Double getPayAmt() {
        return payAmt;
    }

    public List<DeskReserveTableModel> getReserveTables() {
        return reserveTables;
    }

    /**
     * 预订的桌台
     */
    public static class DeskReserveTableModel implements Serializable {
    }
}
