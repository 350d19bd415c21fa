package com.fuioupay.deviceservice.aidl.pinpad;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the PIN pad and its keys. */
public interface IPinpad extends IInterface {
    boolean isKeyExist(int keyType, int keyId) throws RemoteException;
    boolean loadTEK(int keyId, char keyAlgo, byte[] key, byte[] checkValue) throws RemoteException;
    boolean loadEncryptMainKey(int encryptKeyId, int keyId, char keyAlgo, byte[] key, byte[] checkValue) throws RemoteException;
    boolean loadMainKey(int keyId, char keyAlgo, byte[] key, byte[] checkValue) throws RemoteException;
    boolean loadWorkKey(int keyType, int mainKeyId, int workKeyId, char keyAlgo, byte[] key, byte[] checkValue) throws RemoteException;
    byte[] calcMAC(MacMode macMode, int keyId, byte[] data, byte[] ksn) throws RemoteException;
    byte[] encryptTrackData(int mode, int keyId, byte[] data) throws RemoteException;
    byte[] calculateDes(DesMode desMode, int keyId, byte[] data) throws RemoteException;
    void startPinInput(Bundle param, OnInputPinListener listener) throws RemoteException;
    void stopPinInput() throws RemoteException;
    char getKeyAlgorithm(int keyType, int keyId) throws RemoteException;
    String getLastError() throws RemoteException;
}
