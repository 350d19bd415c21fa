/*
 * Turns numbered LEDs on or off through a remote LED service, logging and swallowing any
 * RemoteException.
 */
package com.talvatia.pay.a8device.led;

import android.os.RemoteException;

import com.fuioupay.deviceservice.aidl.led.ILed;

/**
 * led灯控制
 */
public class LedHelper {

    ILed led;

    public LedHelper(ILed led) {
        this.led = led;
    }

    /**
     * 打开LED灯
     */
    public void turnOn(int num) {
        // num is passed unchanged; which LED a given number selects is decided by the service.
        try {
            led.turnOn(num);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭LED灯
     */
    public void turnOff(int num) {
        try {
            led.turnOff(num);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
