/*
 * Receipt data for buying a times card or gas card. ConstHelps turns payType and channelType into
 * display text, and channelType starts as "01".
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.data.ConstHelps;

/**
 * 次卡/油卡购卡小票
 */
public class TimesCardRechargeModel {
    public boolean isTimesCard;
    public String cardName;
    public String vipName;
    public String phone;
    /**
     * Boxed Long, so the amount may be null.
     */
    public Long orderAmt;
    // 赠送金额（已格式化）
    public String freeAmt;
    public String mchntOrderNo;
    public String payTime;
    public String payType;
    // 充值渠道 01 收银
    public String channelType = "01";

    public String getPayTypeTxt() {
        return ConstHelps.getPayTypeStr(payType);
    }

    public String getOrderSourceTxt() {
        return ConstHelps.getChannelTypeStr(channelType);
    }
}
