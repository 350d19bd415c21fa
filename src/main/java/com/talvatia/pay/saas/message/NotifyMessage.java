package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

/**
 * 提示信息
 */
public class NotifyMessage extends BaseMessage {

    public String message;

    /**
     * Both constructors use what code 33; message stays null here.
     */
    public NotifyMessage() {
        super(33);
    }

    public NotifyMessage(String message) {
        super(33);
        this.message = message;
    }
}
