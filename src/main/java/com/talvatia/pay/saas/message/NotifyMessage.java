/*
 * Carries a notification text under the TOP_NOTIFY_MESSAGE type. The no-argument constructor
 * leaves message null for the sender to fill in later.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

/**
 * 提示信息
 */
public class NotifyMessage extends BaseMessage {

    public String message;

    public NotifyMessage() {
        super(MessageType.TOP_NOTIFY_MESSAGE);
    }

    public NotifyMessage(String message) {
        super(MessageType.TOP_NOTIFY_MESSAGE);
        this.message = message;
    }
}
