package com.fuioupay.deviceservice.aidl.face;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): face detection result. */
public interface OnDetectListener extends IInterface {
    void onSuccess(Bundle data) throws RemoteException;
    void onError(String errCode, String errMsg) throws RemoteException;

    abstract class Stub extends Binder implements OnDetectListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
