/*
 * Callback set a PBOC transaction drives step by step: card recheck, amount request, application
 * selection, card and certificate confirmation, PIN entry, online processing, final result, and
 * log retrieval. onError covers only a RemoteException raised while starting the transaction,
 * separate from outcomes reported through onTransactionResult.
 */
package com.talvatia.pay.a8device.pboc;

import android.os.Bundle;
import android.os.RemoteException;

import com.fuioupay.deviceservice.aidl.pboc.CandidateAppInfo;
import com.fuioupay.deviceservice.aidl.pboc.ECCLog;
import com.fuioupay.deviceservice.aidl.pboc.FinalSelectData;
import com.fuioupay.deviceservice.aidl.pboc.ICCLog;

import java.util.List;

/**
 * PBOC 交易流程各步骤的回调
 */
public interface PBOCHandler {

    void onReCheckCard();

    void onRequestAmount();

    void onSelectApplication(List<CandidateAppInfo> candidateAppList);

    void onFinalSelect(FinalSelectData finalSelectData);

    void onConfirmCardInfo(Bundle data);

    /**
     * isOnlinePin separates online from offline PIN requests; retryNumber is passed through as the
     * service gives it.
     */
    void onRequestInputPIN(boolean isOnlinePin, int retryNumber);

    void onConfirmCertInfo(String certType, String certInfo);

    void onRequestOnlineProcess(Bundle data);

    void onTransactionResult(int result, Bundle data);

    void onObtainData(int index, byte[] data);

    void onSendOut(int index, byte[] data);

    void onGetECCLog(List<ECCLog> logList);

    void onGetICCLog(List<ICCLog> logList);

    /**
     * 启动交易失败
     */
    void onError(RemoteException e);
}
