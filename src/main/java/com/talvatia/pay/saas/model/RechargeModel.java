/*
 * Holds one member stored-value record, either a cash top-up or a gift, and turns its codes into
 * display text. Amounts and points are kept as long values, with chargeAmt in the smallest
 * currency unit. The helper methods map the orderType, payType and payState codes to labels
 * through I18nUtils and DBConstHelps, pick the phone or the offline card number for the member
 * line, and reformat the pay time.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.text.DateFormat;

public class RechargeModel extends BaseModel {

    private String orderType; // 订单类型：00:现金储值 / 04：赠送

    private long chargeAmt; //充值金额，以分为单位，

    private long freeAmt; //赠送金额

    private long freeFoint; //赠送积分

    private long balance; //充值或赠送消费后的余额

    private String payType;//支付方式 00-现金 06- 支付宝 11-微信 93- 银行卡

    private String payTimeStr;

    private String fyTraceNo;

    private String promoterName; // 导购员姓名

    private String offlineCardNo;
    private String payState; // 00 : 成功  其它状态 都为失败

    private long orderAmt; // 实际订单金额

    private String mchntOrderNo;

    private String userName;// 用户名
    private String phone;// 用户号码

    public String getOfflineCardNo() {
        return offlineCardNo;
    }

    public void setOfflineCardNo(String offlineCardNo) {
        this.offlineCardNo = offlineCardNo;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public void setPayTimeStr(String payTimeStr) {
        this.payTimeStr = payTimeStr;
    }

    public String getFyTraceNo() {
        return fyTraceNo;
    }

    public void setFyTraceNo(String fyTraceNo) {
        this.fyTraceNo = fyTraceNo;
    }

    public String getPromoterName() {
        return promoterName;
    }

    public void setPromoterName(String promoterName) {
        this.promoterName = promoterName;
    }

    /**
     * Both null and an empty name give "--".
     */
    public String getPromoterNameTxt() {
        if (TextUtils.isEmpty(promoterName)) {
            return "--";
        }
        return promoterName;
    }

    public long getChargeAmt() {
        return chargeAmt;
    }

    public void setChargeAmt(long chargeAmt) {
        this.chargeAmt = chargeAmt;
    }

    public long getFreeAmt() {
        return freeAmt;
    }

    public void setFreeAmt(long freeAmt) {
        this.freeAmt = freeAmt;
    }

    public long getFreeFoint() {
        return freeFoint;
    }

    public void setFreeFoint(long freeFoint) {
        this.freeFoint = freeFoint;
    }

    /**
     * A gift order ("04") always shows the gift label, whatever payType holds; every other order
     * is looked up by payType in DBConstHelps.
     */
    public String getPayTypeStr() {
        if (isGiveType()) {
            return I18nUtils.getString(R.string.chong_zhi_zeng_song);
        } else {
            return DBConstHelps.getPayTypeStr(payType);
        }
    }

    /**
     * Prefers the phone number and falls back to the offline card number only when the phone is
     * null or empty; with neither it returns the bare label. The chosen number goes through
     * StringHelp.keepPhoneScreat before being appended to its label.
     */
    public String getPhoneOrVipNo() {
        if (!TextUtils.isEmpty(phone)) {
            return I18nUtils.getString(R.string.fy_customer_phone) + StringHelp.keepPhoneScreat(phone);
        } else if (!TextUtils.isEmpty(offlineCardNo)) {
            return I18nUtils.getString(R.string.shi_ti_ka_hao_b_1) + StringHelp.keepPhoneScreat(offlineCardNo);
        }
        return I18nUtils.getString(R.string.hui_yuan_shou_ji_hao_b_ff);
    }

    /**
     * A null or empty payTimeStr is returned unchanged; if formatting throws, the exception is
     * printed and the raw payTimeStr is returned.
     */
    public String getShopDate() {
        String shopDate = this.payTimeStr;
        if (!TextUtils.isEmpty(shopDate)) {
            try {
                DateFormat formatter = DateFormatCacher.getYYYY_MM_dd_HHmmss();
                shopDate = formatter.format(this.payTimeStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shopDate;
    }

    /**
     * "00" and "04" are the only codes matched, so any other orderType, including null, is neither
     * a recharge nor a gift.
     */
    public boolean isRechargeType() {
        return "00".equals(this.orderType);
    }

    public boolean isGiveType() {
        return "04".equals(this.orderType);
    }

    public String getMchntOrderNo() {
        return mchntOrderNo;
    }

    public void setMchntOrderNo(String mchntOrderNo) {
        this.mchntOrderNo = mchntOrderNo;
    }

    public boolean isPaySuccess() {
        return "00".equals(payState);
    }

    /**
     * Any payState other than "00", including null, shows the error text, matching isPaySuccess.
     */
    public String getPayStateTxt() {
        if ("00".equals(payState)) {
            return I18nUtils.getString(R.string.zhi_fu_cheng_gong);
        }
        return I18nUtils.getString(R.string.history_order_status_error);
    }
}
