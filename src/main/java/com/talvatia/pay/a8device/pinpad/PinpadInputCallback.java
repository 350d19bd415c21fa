/*
 * Pin pad events: each keypress, confirmation with the PIN block, cancel, or an error code.
 */
package com.talvatia.pay.a8device.pinpad;

public interface PinpadInputCallback {

    /**
     * @param len 已输入位数
     */
    void onInput(int len, int key);

    void onConfirm(byte[] pinBlock, boolean isNonePin);

    void onCancel();

    void onError(int errorCode);
}
