package com.fuioupay.deviceservice.aidl.scanner;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the external scanner. */
public interface IExternalScanner extends IInterface {
    void startScan(Bundle param, OnScanListener listener) throws RemoteException;
    void stopScan() throws RemoteException;
}
