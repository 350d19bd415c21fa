/*
 * Holds one stored-wine record for a customer and derives display text from its fields. Several
 * getters put a localized label from I18nUtils in front of a raw field. The getters for optional
 * fields return an empty string when that field is empty, so no bare label is shown. The status
 * text and isCanTakeWine both check expired first and then the remaining quantity, so the two
 * always agree. The detail list starts out empty, but setDetailList can replace it with any list.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class WineStoreRecordModel {

    /**
     * Public selection flag; no method in this class reads or changes it.
     */
    public boolean isSelect = false;


    private long keepNo;
    private String cashierId;
    private String customerName;//会员姓名
    private String phone;//客户手机号
    private String mchntCd;
    private long shopId;
    private String keepPlace;//存放位置
    private String storeTime;//开始时间
    private String keepTime;//寄存时间
    private String expireTime;//到期时间
    private String lastTakeTime;//上次取酒时间
    private String updTime;//寄存状态变更时间
    private String remrak;//备注
    private boolean expired;
    private String reserve1;//客户唯一编号
    /**
     * A value of zero or below counts as finished in the status and take checks.
     */
    private double totalRemainNumber;//当前剩余数量


    /**
     * getDetailList returns this same list, so changes a caller makes to it change this record.
     */
    private List<WineInfoModel> keepWineDetail = new ArrayList<>();//存酒记录详情


    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public long getKeepNo() {
        return keepNo;
    }

    /**
     * Prefixes the number with "#", for example keepNo 42 gives "#42".
     */
    public String getKeepNoTxt() {
        return "#"+keepNo;
    }

    public void setKeepNo(long keepNo) {
        this.keepNo = keepNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getKeepPlace() {
        return keepPlace;
    }

    public void setKeepPlace(String keepPlace) {
        this.keepPlace = keepPlace;
    }

    public String getStoreTime() {
        return storeTime;
    }

    public void setStoreTime(String storeTime) {
        this.storeTime = storeTime;
    }

    public String getExpireTime() {
        // Returns labelled text, not the raw value; use getExpireTimeO for the bare expiry string.
        // Unlike the remark and last-take getters, this one always adds the label.
        return I18nUtils.getString(R.string.dao_qi_shi_jian_b_2)+expireTime;
    }

    public String getExpireTimeO() {
        return this.expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getRemrak() {
        return remrak;
    }

    public String getRemrakTxt() {
        // TextUtils.isEmpty covers both null and "", and in either case the method returns ""
        // instead of a label with nothing after it.
        return TextUtils.isEmpty(remrak)?"":I18nUtils.getString(R.string.bei_zhu_b)+remrak;
    }


    public void setRemrak(String remrak) {
        this.remrak = remrak;
    }

    public String getKeepTime() {
        return keepTime;
    }

    public String getKeepTimeTxt() {
        // Always adds the label, even when keepTime is empty.
        return I18nUtils.getString(R.string.cun_fang_shi_jian_b)+keepTime;
    }

    public List<WineInfoModel> getDetailList() {
        return this.keepWineDetail;
    }

    public String getLastTakeTime() {
        return lastTakeTime;
    }

    public String getLastTakeTimeTxt() {
        // Same empty check as the remark text, so an empty last-take time produces "".
        return TextUtils.isEmpty(lastTakeTime)?"":I18nUtils.getString(R.string.shang_ci_qu_jiu_shi_jian_b)+lastTakeTime;
    }
    public void setLastTakeTime(String lastTakeTime) {
        this.lastTakeTime = lastTakeTime;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public double getTotalRemainNumber() {
        return totalRemainNumber;
    }

    public void setTotalRemainNumber(double totalKeepNumber) {
        this.totalRemainNumber = totalKeepNumber;
    }

    public String getRecordStausTxt() {
        // Expiry takes priority: an expired record with 3 units left still shows the out-of-time
        // text.
        if (expired) {
            return I18nUtils.getString(R.string.wine_out_time);
        } else if (totalRemainNumber <= 0) {
            return I18nUtils.getString(R.string.wine_finished);
        } else {
            return I18nUtils.getString(R.string.dai_qu);
        }
    }


    public boolean isCanTakeWine() {
        // True only when the record is not expired and the remaining count is above zero (for
        // example 0.5 gives true). This matches the third branch of getRecordStausTxt.
        return expired ? false : (totalRemainNumber <= 0 ? false : true);
    }


    public void setDetailList(List<WineInfoModel> detailList) {
        // Stores the reference as given, so later changes to the caller's list show up in this
        // record.
        this.keepWineDetail = detailList;
    }


    public String getCashierIdTxt() {
        // Same pattern as the remark text: an empty or null cashier id gives "".
        return TextUtils.isEmpty(cashierId)?"":I18nUtils.getString(R.string.cao_zuo_ren_b)+cashierId;
    }

    public String getCashierId() {return this.cashierId;}

    public void setCashierId(String cashierId) {this.cashierId = cashierId;}
}
