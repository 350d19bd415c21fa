package com.fuioupay.deviceservice.aidl.insertreader;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the contact IC card reader. */
public interface IInsertCardReader extends IInterface {
    boolean powerUp(int mode, int voltage, PowerUpResult result) throws RemoteException;
    boolean powerDown() throws RemoteException;
    boolean isCardIn() throws RemoteException;
    byte[] exchangeApdu(byte[] apdu) throws RemoteException;
}
