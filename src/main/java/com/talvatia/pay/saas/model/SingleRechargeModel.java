/*
 * Describes one member recharge record with display helpers. The raw pay type, pay state and
 * refund state codes stay private, and the getters turn them into localized text or flags.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 会员单笔充值记录
 */
public class SingleRechargeModel extends BaseModel {
    public String mchntOrderNo;
    public String openId;
    public String phone;
    public String memberCardNo;
    public long orderAmt;
    public long balance;
    public long refundAmt;
    public long refundFreeAmt;
    public String payTime;
    // 是否可开票
    public boolean isInvoiceFlag;
    // 开票状态 1 已开票
    public String invoiceState = "0";
    private String payType;
    // 00 成功
    private String payState;
    // 退款审核状态 01 审核中
    private String refundState;

    public String getPayTypeTxt() {
        return DBConstHelps.getPayTypeStr(payType);
    }

    public boolean isPaySuccess() {
        return "00".equals(payState);
    }

    public boolean isReturnAuditing() {
        return "01".equals(refundState);
    }

    /**
     * Refund review is checked first, so a paid record under review shows the review text; a
     * record neither under review nor in state "00" shows the error status.
     */
    public String getPayStateTxt() {
        if (isReturnAuditing()) {
            return I18nUtils.getString(R.string.shen_qing_tui_kuan_dai_men_dian_shen_he);
        }
        if (isPaySuccess()) {
            return I18nUtils.getString(R.string.zhi_fu_cheng_gong);
        }
        return I18nUtils.getString(R.string.history_order_status_error);
    }

    public boolean isCanPrintInvoiceBarcode() {
        // All three conditions must hold: invoiceable, payState "00" and invoiceState "0" gives
        // true, while invoiceState "1" gives false.
        return isInvoiceFlag && isPaySuccess() && !"1".equals(invoiceState);
    }
}
