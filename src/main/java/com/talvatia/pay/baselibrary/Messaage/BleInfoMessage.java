/*
 * Event of type BLE_CONNECT carrying a device name and MAC (both empty by default) plus isEsc,
 * which defaults to true.
 */
package com.talvatia.pay.baselibrary.Messaage;

public class BleInfoMessage extends BaseMessage {
    public BleInfoMessage() {
        this.what = MessageType.BLE_CONNECT;
    }

    public String deviceName = "";
    public String mac = "";
    public boolean isEsc = true;
}
