/*
 * Carries a member query text under VIP_UPDATE. isCharge stays false unless the sender sets it
 * after construction.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class VipUpdateMessage extends BaseMessage {
    public String queryVipTxt = "";
    public boolean isCharge = false;

    public VipUpdateMessage(String queryVipTxt) {
        this.what = MessageType.VIP_UPDATE;
        this.queryVipTxt = queryVipTxt;
    }
}
