package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class PosScannerCodeMessage extends BaseMessage {
    public String barCode;

    public PosScannerCodeMessage(String barCode) {
        // Fixed what code 44; the bar code is passed on exactly as given.
        super(44);
        this.barCode = barCode;
    }
}
