package com.fuioupay.deviceservice.aidl.beeper;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the beeper. */
public interface IBeeper extends IInterface {
    void startBeep(long msec) throws RemoteException;
    void stopBeep() throws RemoteException;
}
