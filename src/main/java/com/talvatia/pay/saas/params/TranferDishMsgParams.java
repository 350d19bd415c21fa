/*
 * Message sent when dishes move from one desk to another: the order, the source and target desks,
 * the moved line or lines and the quantity. Fields here only have setters; nothing in the class
 * reads them back.
 */
package com.talvatia.pay.saas.params;

import java.util.Set;

/**
 * 转菜打印消息（发送到收银机）
 */
public class TranferDishMsgParams {
    /**
     * These two codes have no setters, so every instance carries the same pair of values.
     */
    private String ticketType = "09";
    private String toObject = "08";
    /**
     * The order and its source lines each come in two forms, a long number and a third-party
     * string.
     */
    private long orderNo;
    private String thirdOrderNo;
    private String phoneSn;
    private String fromTableTalvatiaId;
    private String toTableTalvatiaId;
    /**
     * A single source line is set here, and sets of lines below; each has its own setter and none
     * is cleared when another is set.
     */
    private long srcDetailNo;
    private String srcThirdDetailNo;
    /**
     * A double, so fractional quantities can be moved.
     */
    private double dishNumber;
    private Set<Long> srcDetailSet;
    private Set<String> srcThirdDetailSet;

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public void setPhoneSn(String phoneSn) {
        this.phoneSn = phoneSn;
    }

    public void setFromTableTalvatiaId(String fromTableTalvatiaId) {
        this.fromTableTalvatiaId = fromTableTalvatiaId;
    }

    public void setToTableTalvatiaId(String toTableTalvatiaId) {
        this.toTableTalvatiaId = toTableTalvatiaId;
    }

    public void setSrcDetailNo(long srcDetailNo) {
        this.srcDetailNo = srcDetailNo;
    }

    public void setSrcThirdDetailNo(String srcThirdDetailNo) {
        this.srcThirdDetailNo = srcThirdDetailNo;
    }

    public void setDishNumber(double dishNumber) {
        this.dishNumber = dishNumber;
    }

    /**
     * Stores the caller's set itself, not a copy.
     */
    public void setSrcDetailSet(Set<Long> srcDetailSet) {
        this.srcDetailSet = srcDetailSet;
    }

    public void setSrcThirdDetailSet(Set<String> srcThirdDetailSet) {
        this.srcThirdDetailSet = srcThirdDetailSet;
    }
}
