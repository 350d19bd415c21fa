/*
 * Wraps an untyped result object with a message type code, so the receiver must cast the result
 * itself.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class DeskMessage extends BaseMessage {
    public Object result;

    public DeskMessage(int what, Object result) {
        super(what);
        this.result = result;
    }
}
