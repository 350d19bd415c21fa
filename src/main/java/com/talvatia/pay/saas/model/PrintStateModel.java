/*
 * An ObjectBox entity recording the print status of one action: its type, a state code of "0" or
 * "1", and a counter of recognition passes. isCanPrint treats a missing record, or one whose state
 * is still "0", as allowed to print.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 打印状态
 */
@Entity
public class PrintStateModel {
    /**
     * ObjectBox assigns a new id when an entity with id 0 is put.
     */
    @Id
    private long printId;
    // 0 收银打印  1 Beep 2 返回小票
    private int type = 0;
    // 状态 0 未打印 1 已打印
    private String state = "0";
    // 经过几次软件端打印机识别，如果3次仍未打印一次，改变该参数
    private int printIndex = 1;
    /**
     * Links the status to the action it tracks; nothing here keeps it unique.
     */
    private long actionId;

    public PrintStateModel() {
    }


    /**
     * printIndex keeps its starting value of 1 with this constructor.
     */
    public PrintStateModel(long actionId, int type, String state) {
        this.actionId = actionId;
        this.type = type;
        this.state = state;
    }

    public long getPrintId() {
        return printId;
    }

    public void setPrintId(long printId) {
        this.printId = printId;
    }

    public long getActionId() {
        return actionId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrintIndex() {
        return printIndex;
    }

    public void setPrintIndex(int printIndex) {
        this.printIndex = printIndex;
    }


    /**
     * Adds one to the counter, which starts at 1; nothing here checks a limit.
     */
    public void printAddIndex() {
        this.printIndex++;
    }

    public static boolean isCanPrint(PrintStateModel printStateModel) {
        // A null record returns true, and any state other than "0", such as "1", blocks printing.
        return printStateModel == null || "0".equals(printStateModel.state);
    }
}
