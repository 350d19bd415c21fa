package com.fuioupay.deviceservice.aidl.pboc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the EMV/PBOC kernel. */
public interface IPBOC extends IInterface {
    void searchCard(Bundle cardOption, int timeout, OnSearchCardListener listener) throws RemoteException;
    void stopSearchCard() throws RemoteException;
    void respondCard() throws RemoteException;
    void startPBOC(int transType, Bundle intent, OnPBOCHandler handler) throws RemoteException;
    void abortPBOC() throws RemoteException;
    boolean updateAID(int operation, String aid) throws RemoteException;
    boolean updateRID(int operation, String rid) throws RemoteException;
    void importAmount(long amount) throws RemoteException;
    void importAppSelect(int index) throws RemoteException;
    void importPin(int option, byte[] pin) throws RemoteException;
    void importCertConfirmResult(int option) throws RemoteException;
    void importCardConfirmResult(boolean pass) throws RemoteException;
    void inputOnlineResult(Bundle onlineResult) throws RemoteException;
    boolean setEMVData(List<String> tlvList) throws RemoteException;
    String getAppTLVList(List<String> tags) throws RemoteException;
    byte[] getCardData(String tag) throws RemoteException;
}
