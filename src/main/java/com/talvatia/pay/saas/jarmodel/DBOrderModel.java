/*
 * Order record kept in the local store: totals, cashier, table references, guest count, a memo and
 * a JSON text, keyed by the public id field. DBOrderModelCursor reads every stored field through
 * these getters when saving, so the default name built in getName is what gets stored. The Gson
 * Expose annotation with both directions off keeps json out of Gson output when Expose is honored,
 * while the store still saves it. isSelect has no property in DBOrderModel_ and exists only in
 * memory.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.DBBaseModel;
import com.google.gson.annotations.Expose;

public class DBOrderModel extends DBBaseModel {

    /**
     * Public because the cursor and the id getter read it directly. It is 0 until the first put,
     * which replaces it with the assigned id.
     */
    public long id;
    private String tableTermId = "";

    private long orderNo;
    private long timeCrt;

    private String name;
    private String cashier;

    private String lightTableId;
    private String lightTableName;

    private long totalAmt;
    private double totalCount;
    private int productSize;

    private int type = 0;

    @Expose(serialize = false, deserialize = false)
    private String json;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimeCrt() {
        return timeCrt;
    }

    public void setTimeCrt(long timeCrt) {
        this.timeCrt = timeCrt;
    }


    /**
     * When name is null or empty, a name is built from id + 1 and kept in the field, so later
     * calls and saves reuse it. For tempId 0 to 9 it pads to three digits, so id 4 gives "005".
     * Anything else gets one leading zero, so id 9 gives "010" and id 99 gives "0100". put calls
     * this before an id is assigned, so a new order saved with id 0 keeps "001".
     */
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            // Default name is the 1-based id, zero-padded
            long tempId = id + 1;
            if (tempId >= 0 && tempId < 10) {
                name = "00" + tempId;
            } else {
                name = "0" + tempId;
            }
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

    public double getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public int getProductSize() {
        return productSize;
    }

    public void setProductSize(int productSize) {
        this.productSize = productSize;
    }

    public String getTableTermId() {
        return tableTermId;
    }

    public void setTableTermId(String tableTermId) {
        this.tableTermId = tableTermId;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    private String thirdOrderNo;

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getLightTableId() {
        return lightTableId;
    }

    public void setLightTableId(String lightTableId) {
        this.lightTableId = lightTableId;
    }

    public String getLightTableName() {
        return lightTableName;
    }

    public void setLightTableName(String lightTableName) {
        this.lightTableName = lightTableName;
    }

    public long getGuestsCount() {
        return guestsCount;
    }

    public void setGuestsCount(long guestsCount) {
        this.guestsCount = guestsCount;
    }

    /**
     * Not listed in DBOrderModel_, so it is never written to or read from the store.
     */
    public boolean isSelect = false;

    private long guestsCount = 0;

    /**
     * Starts non-empty-safe as "", so the cursor stores it unless it is set to null.
     */
    private String cashierMemo = "";

    public String getCashierMemo() {
        return cashierMemo;
    }

    public void setCashierMemo(String cashierMemo) {
        this.cashierMemo = cashierMemo;
    }

    @Override
    public void parseWithJSON() {
        super.parseWithJSON();
    }

    @Override
    public String toString() {
        return "DBOrderModel{" +
                "id=" + id +
                ", tableTermId=" + tableTermId +
                ", lightTableId=" + lightTableId +
                ", orderNo=" + orderNo +
                ", timeCrt=" + timeCrt +
                ", name='" + name + '\'' +
                ", json='" + json + '\'' +
                '}';
    }

    /**
     * Same output as toString without json. It reads the name field directly, so it prints null
     * until getName has filled in a default.
     */
    public String getSimpleString() {
        return "DBOrderModel{" +
                "id=" + id +
                ", tableTermId=" + tableTermId +
                ", lightTableId=" + lightTableId +
                ", orderNo=" + orderNo +
                ", timeCrt=" + timeCrt +
                ", name='" + name + '\'' +
                '}';
    }
}
