/*
 * Receives the user's USB permission answer for a device.
 */
package com.talvatia.pay.device.listener;

import android.hardware.usb.UsbDevice;

public interface OnUsbPermissionCallback {

    void onUsbPermissionEvent(UsbDevice usbDevice, boolean granted);
}
