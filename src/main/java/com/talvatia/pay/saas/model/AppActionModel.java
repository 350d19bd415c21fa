/*
 * Persists one cashier action as an ObjectBox entity. The type-only constructor stamps the current
 * time and takes the logged-in user's cashier id from LoginCtrl, or null when no user is logged
 * in. The no-argument constructor leaves every field empty. tableId is the database id, while
 * talvatiaTableId is a separate string id set through its setter. json has no setter in this
 * class.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.login.LoginCtrl;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 收银操作行为记录
 */
@Entity
public class AppActionModel {
    /**
     * ObjectBox id; 0 marks an object not yet stored, and the store assigns the value on put.
     */
    @Id
    private long tableId;
    private int actionType;
    private String talvatiaTableId;
    private String actionId;
    private String msg;
    private String cashierId;
    private long actionTime;
    private String json;

    public AppActionModel() {
    }

    public AppActionModel(int actionType) {
        this.actionType = actionType;
        this.actionTime = System.currentTimeMillis();
        UserModel user = LoginCtrl.getInstance().getUserModel();
        cashierId = user == null ? null : user.getCashierId();
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public int getActionType() {
        return actionType;
    }

    public String getTalvatiaTableId() {
        return talvatiaTableId;
    }

    public void setTalvatiaTableId(String talvatiaTableId) {
        this.talvatiaTableId = talvatiaTableId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCashierId() {
        return cashierId;
    }

    public long getActionTime() {
        return actionTime;
    }

    public String getJson() {
        return json;
    }

    @Override
    public String toString() {
        // The "tableId" label here prints talvatiaTableId, not the ObjectBox id; cashierId,
        // actionTime and json are omitted.
        return "AppActionModel{actionType=" + actionType + ", tableId=" + talvatiaTableId + ", actionId=" + actionId + ", msg=" + msg + "}";
    }
}
