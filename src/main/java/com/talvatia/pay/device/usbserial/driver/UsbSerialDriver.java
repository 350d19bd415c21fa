/*
 * Wraps one USB device accepted by UsbSerialProber and exposes it as exactly one UsbSerialPort in
 * an immutable single-element list.
 */
package com.talvatia.pay.device.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.Collections;
import java.util.List;

/**
 * 一个 USB 串口设备及其端口
 */
public class UsbSerialDriver {

    private final List<UsbSerialPort> ports;

    UsbSerialDriver(UsbDevice device) {
        ports = Collections.singletonList(new UsbSerialPort(device));
    }

    public List<UsbSerialPort> getPorts() {
        return ports;
    }
}
