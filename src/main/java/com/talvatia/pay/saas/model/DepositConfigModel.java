/*
 * Plain settings for a dining deposit: allowed time, amount, charge type, and a cutoff that
 * defaults to 10. Unlike the other models here, it does not extend BaseModel.
 */
package com.talvatia.pay.saas.model;

public class DepositConfigModel {
    private long diningTime; // 可用时长
    private long depositAmt;// 金额
    /**
     * Starts as an empty string rather than null, so equals checks on it are null-safe until a
     * caller sets null.
     */
    private String chargeType = "";// 是否 需要计算超时 1:超时 2 金额一样
    private long befDiningEnd = 10;// 最大 开始计时时间  控制最晚多长时间 为最大 默认10

    public long getDiningTime() {
        return diningTime;
    }

    public void setDiningTime(long diningTime) {
        this.diningTime = diningTime;
    }

    public long getDepositAmt() {
        return depositAmt;
    }

    public void setDepositAmt(long depositAmt) {
        this.depositAmt = depositAmt;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public long getBefDiningEnd() {
        return befDiningEnd;
    }

    public void setBefDiningEnd(long befDiningEnd) {
        this.befDiningEnd = befDiningEnd;
    }
}
