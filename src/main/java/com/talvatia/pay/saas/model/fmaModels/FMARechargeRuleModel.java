/*
 * Holds one recharge rule with its amounts and the coupons it grants; getFreeAmtTxt builds a
 * labelled text for the vamount bonus.
 */
package com.talvatia.pay.saas.model.fmaModels;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *充值规则，每个充值规则可能包含 0|1 个或多个优惠券
 */
public class FMARechargeRuleModel {
    public long id;
    public String partnerId;
    public long applyId;
    public long price;//充值金额
    public long amount;//实际支付金额
    public long sortNo;
    public String rechargeSendMemberId;
    public long vamount;
    public List<FMACouponModel> chargeActiveCoupons = new ArrayList<>();

    public String getFreeAmtTxt() {
        // Passes vamount unchanged to StringHelp.formatSymbolMoneyFen and puts the localized give
        // label in front.
        return I18nUtils.getString(R.string.dialogs_give)+ StringHelp.formatSymbolMoneyFen(vamount);
    }
}
