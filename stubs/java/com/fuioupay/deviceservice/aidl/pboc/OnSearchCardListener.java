package com.fuioupay.deviceservice.aidl.pboc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): card search result. */
public interface OnSearchCardListener extends IInterface {
    void onCardSwiped(Bundle track) throws RemoteException;
    void onCardPowerUp() throws RemoteException;
    void onCardActivate() throws RemoteException;
    void onTimeout() throws RemoteException;
    void onError(int error, String message) throws RemoteException;

    abstract class Stub extends Binder implements OnSearchCardListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
