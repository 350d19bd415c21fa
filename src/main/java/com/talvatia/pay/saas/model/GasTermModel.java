/*
 * Holds one terminal/seat record: a table id, goods id, terminal id, parent terminal id, seat
 * name, user code, serial, area id and state, plus a selection flag. getId exposes tableId as the
 * record id required by DBBaseModel. Equality and hashing use only termId. Two records with the
 * same termId are equal whatever their table id or selection. Because termId defaults to "", two
 * records never given a termId also compare equal.
 */
package com.talvatia.pay.saas.model;

import java.util.Objects;

public class GasTermModel extends DBBaseModel {
    private long tableId;//表id
    private long goodsId;
    /**
     * Starts as "" rather than null. equals compares with Objects.equals, so a null set later is
     * still handled.
     */
    private String termId = "";//设备编号
    private String parentTermId = "";// 挂靠pos编号
    private String tableNm;     //座位标识
    private String tmUserCd;
    private long tableSn;
    private long areaId = 0;//区域Id
    private String tableState = "";


    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getParentTermId() {
        return parentTermId;
    }

    public void setParentTermId(String parentTermId) {
        this.parentTermId = parentTermId;
    }

    public String getTableNm() {
        return tableNm;
    }

    public void setTableNm(String tableNm) {
        this.tableNm = tableNm;
    }

    public String getTmUserCd() {
        return tmUserCd;
    }

    public void setTmUserCd(String tmUserCd) {
        this.tmUserCd = tmUserCd;
    }

    public long getTableSn() {
        return tableSn;
    }

    public void setTableSn(long tableSn) {
        this.tableSn = tableSn;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getTableState() {
        return tableState;
    }

    public void setTableState(String tableState) {
        this.tableState = tableState;
    }

    /**
     * Not part of equals or hashCode, so toggling selection does not move a record within a hashed
     * collection.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns tableId rather than a separate id field, so the record's id and setTableId stay tied
     * together.
     */
    @Override
    public long getId() {
        return tableId;
    }

    /**
     * Compares only termId, which matches hashCode. Changing termId while the object sits in a
     * HashSet or HashMap key leaves it under its old hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GasTermModel that = (GasTermModel) o;
        return Objects.equals(termId, that.termId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(termId);
    }
}
