/*
 * Builds an identifier for a USB device by joining its product id and serial number with an
 * underscore, or returns an empty string for a null device.
 */
package com.talvatia.pay.device.utils;

import android.hardware.usb.UsbDevice;

/**
 * USB设备工具类
 */
public class DeviceUtils {



    /**
     * 获取设备唯一ID
     */
    public static String getDeviceUUID(UsbDevice usbDevice) {
        if (usbDevice != null) {
            return usbDevice.getProductId() + "_" + usbDevice.getSerialNumber();
        }
        return "";
    }
}
