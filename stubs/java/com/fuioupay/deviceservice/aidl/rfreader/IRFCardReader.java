package com.fuioupay.deviceservice.aidl.rfreader;

import android.os.IInterface;
import android.os.RemoteException;

import com.fuioupay.deviceservice.aidl.data.BytesValue;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the contactless card reader. */
public interface IRFCardReader extends IInterface {
    void searchCard(OnPassListener listener) throws RemoteException;
    void stopSearch() throws RemoteException;
    boolean isExist() throws RemoteException;
    int activate(String driver, BytesValue resp) throws RemoteException;
    void halt() throws RemoteException;
    byte[] exchangeApdu(byte[] apdu) throws RemoteException;
    int authBlock(int blockNo, int keyType, byte[] key) throws RemoteException;
    int readBlock(int blockNo, BytesValue data) throws RemoteException;
    int writeBlock(int blockNo, byte[] data) throws RemoteException;
    int increaseValue(int blockNo, int value) throws RemoteException;
    int decreaseValue(int blockNo, int value) throws RemoteException;
}
