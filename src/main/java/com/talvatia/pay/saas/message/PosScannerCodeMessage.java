/*
 * Passes a scanned bar code string to listeners under the A8_BAR_CODE_SCANNER message type.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class PosScannerCodeMessage extends BaseMessage {
    public String barCode;

    public PosScannerCodeMessage(String barCode) {
        super(MessageType.A8_BAR_CODE_SCANNER);
        this.barCode = barCode;
    }
}
