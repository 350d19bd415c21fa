package com.fuioupay.deviceservice.aidl.pboc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): EMV/PBOC transaction steps. */
public interface OnPBOCHandler extends IInterface {
    void onReCheckCard() throws RemoteException;
    void onRequestAmount() throws RemoteException;
    void onSelectApplication(List<CandidateAppInfo> appList) throws RemoteException;
    void onFinalSelect(FinalSelectData finalData) throws RemoteException;
    void onConfirmCardInfo(Bundle info) throws RemoteException;
    void onRequestInputPIN(boolean isOnlinePin, int retryTimes) throws RemoteException;
    void onConfirmCertInfo(String certType, String certInfo) throws RemoteException;
    void onRequestOnlineProcess(Bundle data) throws RemoteException;
    void onTransactionResult(int result, Bundle data) throws RemoteException;
    void onObtainData(int index, byte[] data) throws RemoteException;
    void onSendOut(int index, byte[] data) throws RemoteException;
    void onGetECCLog(List<ECCLog> logs) throws RemoteException;
    void onGetICCLog(List<ICCLog> logs) throws RemoteException;

    abstract class Stub extends Binder implements OnPBOCHandler {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
