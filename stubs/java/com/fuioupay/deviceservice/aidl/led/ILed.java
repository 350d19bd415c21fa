package com.fuioupay.deviceservice.aidl.led;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the LEDs. */
public interface ILed extends IInterface {
    void turnOn(int led) throws RemoteException;
    void turnOff(int led) throws RemoteException;
}
