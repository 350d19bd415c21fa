/*
 * Holds one on-account (挂账) record: who it is for, its remark, source and expiry type, plus credit
 * figures. parseWithDetail fills only the credit flag and the three credit amounts from a JSON
 * object and leaves the other fields as they were. getProgress and isCheckProgress then read those
 * values to drive a progress display. Amounts are longs, and the defaults give an empty flag and
 * zero credit.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

/**
 * 挂账模型
 *
 */
public class OrderAccountModel extends BaseModel
{
    private long id;
    /// <summary>
    /// 挂账人姓名
    /// </summary>
    ///
    private String accountName = "";
    /// <summary>
    /// 挂账人手机号
    /// </summary>
    ///
    private String accountPhone = "";
    /// <summary>
    /// 挂账备注
    /// </summary>
    ///
    private String remark = "";
    /// <summary>
    /// 挂账来源 00：挂账
    /// </summary>
    ///
    private String source = "00";
    /// <summary>
    /// 挂账有效期类型：00活动结束、01自定义
    /// </summary>
    private String expireType = "00";
    ///开通信用设置标识，00：否，01：是
    public String openCreditSetting = "";
    /// <summary>
    /// 已使用信用金额
    /// </summary>
    private long useCreditAmt = 0L;
    /// <summary>
    /// 信用总额度
    /// </summary>
    private long totalCreditAmt = 0L;
    /// <summary>
    /// 信用剩余额度
    /// </summary>
    private long residualCreditAmt = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getExpireType() {
        return expireType;
    }

    public void setExpireType(String expireType) {
        this.expireType = expireType;
    }

    public String getOpenCreditSetting() {
        return openCreditSetting;
    }

    public void setOpenCreditSetting(String openCreditSetting) {
        this.openCreditSetting = openCreditSetting;
    }

    public long getUseCreditAmt() {
        return useCreditAmt;
    }

    public void setUseCreditAmt(long useCreditAmt) {
        this.useCreditAmt = useCreditAmt;
    }

    public long getTotalCreditAmt() {
        return totalCreditAmt;
    }

    public void setTotalCreditAmt(long totalCreditAmt) {
        this.totalCreditAmt = totalCreditAmt;
    }

    public long getResidualCreditAmt() {
        return residualCreditAmt;
    }

    public void setResidualCreditAmt(long residualCreditAmt) {
        this.residualCreditAmt = residualCreditAmt;
    }

    public void parseWithDetail(JSONObject json) {
        if (json == null) {
            return;
        }
        // Only these four fields are read. The opt methods turn absent keys into an empty string
        // or 0, so a second parse clears earlier credit values instead of keeping them.
        openCreditSetting = json.optString("openCreditSetting");
        useCreditAmt = json.optLong("useCreditAmt");
        totalCreditAmt = json.optLong("totalCreditAmt");
        residualCreditAmt = json.optLong("residualCreditAmt");

    }

    /**
     * 获取进度
     *
     * @return
     */
    public int getProgress() {
        // A zero total is reported as full (100) rather than dividing by zero. This also covers
        // the default state before any parse.
        if (totalCreditAmt == 0) {
            return 100;
        }
        // This is float division, truncated toward zero: 250 used of 1000 gives 25, and 999 of
        // 1000 gives 99. Nothing caps the result, so use above the total yields more than 100.
        return (int) (useCreditAmt * 100f / (totalCreditAmt * 1f));
    }

    /**
     * 是否需要看进度条，00：否，01：是
     *
     * @return
     */
    public boolean isCheckProgress() {
        // Only the exact string "01" counts; the empty default and any other value give false.
        if ("01".equals(openCreditSetting)) {
            return true;
        }
        return false;
    }

    public String getAccountMemo() {
        // With both defaults still empty, this returns just "-".
        return accountName + "-" + accountPhone;
    }
}
