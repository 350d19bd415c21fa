package com.fuioupay.deviceservice.aidl.magreader;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the magnetic stripe reader. */
public interface IMagCardReader extends IInterface {
    void searchCard(Bundle param, OnSearchListener listener) throws RemoteException;
    void stopSearch() throws RemoteException;
}
