package com.fuioupay.deviceservice.aidl.scanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): scan result. */
public interface OnScanListener extends IInterface {
    void onSuccess(Bundle result) throws RemoteException;
    void onError(int error, String message) throws RemoteException;
    void onTimeout() throws RemoteException;
    void onCancel() throws RemoteException;

    abstract class Stub extends Binder implements OnScanListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
