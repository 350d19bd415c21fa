package com.fuioupay.deviceservice.aidl.face;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the face detector. */
public interface IFaceDetector extends IInterface {
    void startDetect(Bundle params, OnDetectListener listener) throws RemoteException;
    void stopDetect() throws RemoteException;
}
