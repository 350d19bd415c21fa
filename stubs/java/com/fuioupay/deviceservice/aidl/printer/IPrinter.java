package com.fuioupay.deviceservice.aidl.printer;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the receipt printer. */
public interface IPrinter extends IInterface {
    int getStatus() throws RemoteException;
    void setGray(int gray) throws RemoteException;
    void addText(Bundle format, String text) throws RemoteException;
    void addBarCode(Bundle format, String barCode) throws RemoteException;
    void addQrCode(Bundle format, String qrCode) throws RemoteException;
    void addImage(Bundle format, byte[] imageData) throws RemoteException;
    void feedLine(int lines) throws RemoteException;
    void startPrint(OnPrintListener listener) throws RemoteException;
}
