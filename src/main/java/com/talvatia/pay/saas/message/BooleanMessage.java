/*
 * Carries a message type code and a single success flag for listeners.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class BooleanMessage extends BaseMessage {
    public boolean success;

    public BooleanMessage(int what, boolean success) {
        super(what);
        this.success = success;
    }
}
