/*
 * Stateless check shared through one default instance. A device is taken as serial when any of its
 * interfaces has a bulk IN endpoint and any has a bulk OUT endpoint; the two need not be on the
 * same interface.
 */
package com.talvatia.pay.device.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;

/**
 * 识别 USB 串口设备：同时有批量输入、输出端点
 */
public class UsbSerialProber {

    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    /**
     * 不是串口设备时返回 null
     */
    public UsbSerialDriver probeDevice(UsbDevice device) {
        boolean in = false;
        boolean out = false;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            for (int j = 0; j < device.getInterface(i).getEndpointCount(); j++) {
                UsbEndpoint ep = device.getInterface(i).getEndpoint(j);
                // Interrupt and isochronous endpoints are ignored; only bulk endpoints set the
                // flags.
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    in |= ep.getDirection() == UsbConstants.USB_DIR_IN;
                    out |= ep.getDirection() == UsbConstants.USB_DIR_OUT;
                }
            }
        }
        // Example: a device with one bulk IN endpoint and only an interrupt OUT endpoint yields
        // null.
        return in && out ? new UsbSerialDriver(device) : null;
    }
}
