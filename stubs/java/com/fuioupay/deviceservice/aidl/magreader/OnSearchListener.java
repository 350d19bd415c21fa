package com.fuioupay.deviceservice.aidl.magreader;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): magnetic card search result. */
public interface OnSearchListener extends IInterface {
    void onSuccess(Bundle cardData) throws RemoteException;
    void onError(int errorCode) throws RemoteException;
    void onTimeout() throws RemoteException;

    abstract class Stub extends Binder implements OnSearchListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
