/*
 * A gas-card recharge rule with amounts in fen. getFreeTxt gives the localized gift label with the
 * formatted amount, or "" when free is 0 or less.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 油卡充值规则：充值金额、赠送金额
 */
public class GasRuleModel {
    private int chargeRuleId;
    private long charge;
    private long free;

    public int getChargeRuleId() {
        return chargeRuleId;
    }

    public long getCharge() {
        return charge;
    }

    public long getFree() {
        return free;
    }

    public String getFreeTxt() {
        return free > 0 ? I18nUtils.getString(R.string.zeng_song) + StringHelp.formatSymbolMoneyFen(free) : "";
    }
}
