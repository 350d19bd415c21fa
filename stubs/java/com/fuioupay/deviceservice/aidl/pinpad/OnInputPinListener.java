package com.fuioupay.deviceservice.aidl.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): PIN entry events. */
public interface OnInputPinListener extends IInterface {
    void onInput(int len, int key) throws RemoteException;
    void onConfirm(byte[] data, boolean isNonePin) throws RemoteException;
    void onCancel() throws RemoteException;
    void onError(int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements OnInputPinListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
