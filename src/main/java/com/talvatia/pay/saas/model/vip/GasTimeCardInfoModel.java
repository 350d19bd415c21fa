/*
 * A null rule list yields a new empty list that is not stored, so items added to it are lost.
 */
package com.talvatia.pay.saas.model.vip;

import java.util.ArrayList;
import java.util.List;

/**
 * 油卡信息及其充值规则
 */
public class GasTimeCardInfoModel {
    private List<GasRuleModel> chargeRuleList = new ArrayList<>();

    public List<GasRuleModel> getChargeRuleList() {
        return chargeRuleList == null ? new ArrayList<>() : chargeRuleList;
    }
}
