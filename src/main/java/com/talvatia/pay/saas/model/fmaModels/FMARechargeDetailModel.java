/*
 * Holds one stored-value card trade line. getMoneyStr builds its display text with a sign chosen
 * from the trade type and a localized currency suffix.
 */
package com.talvatia.pay.saas.model.fmaModels;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 充值明细
 */
public class FMARechargeDetailModel {
    public String cardCode;//卡号
    public String tradeId;
    public String applyName;//充值规则名称
    public String tradeTimeStr;//交易时间

    public String typeStr;//交易类别：直接返回可直接展示内容

    public int tradeType;//交易类型： 1：建卡 2：充值 3：支付
    public String moneyStr;//金额：根据交易类型，在金额前加+或者-

    public String getMoneyStr() {
        StringBuilder builder = new StringBuilder();
        // Only type 3 gets "-"; types 1 and 2 and any other value get "+". For example, type 2
        // with moneyStr "50.00" gives "+50.00" followed by the unit string.
        if (tradeType != 3) {
            builder.append("+");
        } else {
            builder.append("-");
        }
        return builder.append(moneyStr).append(I18nUtils.getString(R.string.yuan)).toString();
    }

    public boolean isPayType() {
        return 3 == tradeType;
    }
}
