/*
 * Wraps a remote IPBOC device service so callers can search for a card, run a card transaction and
 * feed it data, without handling binder exceptions themselves. searchCard turns the service's
 * card-detection callbacks into a one-shot RxJava stream that ends in a DeviceCallback on the
 * Android main thread. startPBOC forwards each transaction callback directly to a PBOCHandler, and
 * the import and input methods send the caller's answers back to the same service. Most other
 * methods make one synchronous remote call, print any RemoteException and return null when a value
 * was expected.
 */
package com.talvatia.pay.a8device.pboc;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceConstant;
import com.talvatia.pay.a8device.magreader.CardInfo;
import com.fuioupay.deviceservice.aidl.pboc.CandidateAppInfo;
import com.fuioupay.deviceservice.aidl.pboc.ECCLog;
import com.fuioupay.deviceservice.aidl.pboc.FinalSelectData;
import com.fuioupay.deviceservice.aidl.pboc.ICCLog;
import com.fuioupay.deviceservice.aidl.pboc.IPBOC;
import com.fuioupay.deviceservice.aidl.pboc.OnPBOCHandler;
import com.fuioupay.deviceservice.aidl.pboc.OnSearchCardListener;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PBOCHelper implements DeviceConstant.MAGReaderConstant {
    public static String TAG = "PBOCHelper";
    /**
     * Every method delegates to this single service handle; the helper stores no other state, so
     * transaction progress lives entirely in the service and the caller.
     */
    private IPBOC ipboc;

    /**
     * The handle is not checked for null; with null, searchCard reports the resulting exception
     * through callback.onError, while the direct-call methods throw it, since they catch only
     * RemoteException.
     */
    public PBOCHelper(IPBOC ipboc) {
        this.ipboc = ipboc;
    }

    /**
     * Reports exactly one outcome per call: a card result or an error, delivered on the main
     * thread unless the lifecycle transformer ends the stream first.
     */
    public void searchCard(LifecycleTransformer<CardInfo> lifecycleTransformer, SearchCardParams params, DeviceCallback<CardInfo> callback) {
        // subscribeOn(io) makes the remote searchCard call off the caller's thread, and
        // observeOn(mainThread) moves the emitted CardInfo from the binder callback thread to the
        // main thread before the DeviceCallback runs.
        Observable<CardInfo> observable = Observable.create(new ObservableOnSubscribe<CardInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<CardInfo> e) throws Exception {
                // The service reads these three flags to decide which reader kinds to poll; params
                // is read at subscribe time, so changes made after the call but before
                // subscription are seen.
                Bundle bundle = new Bundle();
                bundle.putBoolean("supportMagCard", params.supportMag);
                bundle.putBoolean("supportICCard", params.supportIc);
                bundle.putBoolean("supportRFCard", params.supportRf);
                // Each listener method emits one CardInfo and then completes, so the first card
                // event ends the stream, and any later callbacks from the service are dropped by
                // the completed emitter.
                ipboc.searchCard(bundle, params.timeout, new OnSearchCardListener.Stub() {
                    @Override
                    public void onCardSwiped(Bundle info) throws RemoteException {
                        CardInfo cardInfo = new CardInfo();
                        cardInfo.setPan(info.getString("PAN"));
                        cardInfo.setTrack1(info.getString("TRACK1"));
                        cardInfo.setTrack2(info.getString("TRACK2"));
                        cardInfo.setTrack3(info.getString("TRACK3"));
                        cardInfo.setServiceCode(info.getString("SERVICE_CODE"));
                        cardInfo.setExpiredDate(info.getString("EXPIRED_DATE"));
                        // Type 1 marks a swiped card with track data; the power-up and activate
                        // callbacks below set types 2 and 3 and carry no card fields.
                        cardInfo.setType(1);
                        e.onNext(cardInfo);
                        e.onComplete();

                    }

                    @Override
                    public void onCardPowerUp() throws RemoteException {
                        CardInfo cardInfo = new CardInfo();
                        cardInfo.setType(2);
                        e.onNext(cardInfo);
                        e.onComplete();
                    }

                    @Override
                    public void onCardActivate() throws RemoteException {
                        CardInfo cardInfo = new CardInfo();
                        cardInfo.setType(3);
                        e.onNext(cardInfo);
                        e.onComplete();
                    }

                    // A timeout emits a CardInfo with every field at its default, so it reaches
                    // callback.onResult, not onError, and the caller must recognise the empty
                    // result.
                    @Override
                    public void onTimeout() throws RemoteException {
                        e.onNext(new CardInfo());
                        e.onComplete();
                    }

                    @Override
                    public void onError(int errorCode, String message) throws RemoteException {
                        // Errors are sent as ordinary values rather than through e.onError, so the
                        // code and message survive the thread hop and are split out again in
                        // onNext below.
                        CardInfo cardInfo = new CardInfo();
                        cardInfo.setCode(errorCode);
                        cardInfo.setMsg(message);
                        e.onNext(cardInfo);
                        e.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // With a transformer bound to a lifecycle, the stream can be ended by that lifecycle
        // before the service answers, and no callback is invoked then.
        if (lifecycleTransformer != null) {
            observable = observable.compose(lifecycleTransformer);
        }

        observable.subscribe(new Observer<CardInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CardInfo value) {
                // The presence of a message alone selects the error path: an onError(5, "busy")
                // from the service reaches callback.onError(5, "busy"), but an error sent with a
                // null message reaches callback.onResult with code 5 set.
                if (value.getMsg() == null) {
                    callback.onResult(value);
                } else {
                    callback.onError(value.getCode(), value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only exceptions thrown while starting the search, such as a RemoteException from
                // ipboc.searchCard, arrive here; they are reported with code -1 and the
                // exception's message.
                callback.onError(-1, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The remote stop runs asynchronously on an io thread, so this returns before the service has
     * stopped; failures are only printed.
     */
    public void stopSearchCard() {
        try {
            Observable.create(new ObservableOnSubscribe() {
                @Override
                public void subscribe(ObservableEmitter e) throws Exception {
                    ipboc.stopSearchCard();
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronous remote call on the caller's thread; a RemoteException is printed and otherwise
     * ignored.
     */
    public void respondCard() {
        try {
            ipboc.respondCard();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike searchCard, nothing here changes threads: each handler method runs on whichever
     * thread the service uses to invoke the stub.
     */
    public void startPBOC(int transMode, Bundle intent, PBOCHandler handler) {
        try {
            // Every stub method passes its arguments unchanged to the matching PBOCHandler method;
            // exceptions thrown by the handler propagate back into the stub call.
            ipboc.startPBOC(transMode, intent, new OnPBOCHandler.Stub() {
                @Override
                public void onReCheckCard() throws RemoteException {
                    handler.onReCheckCard();
                }

                @Override
                public void onRequestAmount() throws RemoteException {
                    handler.onRequestAmount();
                }

                @Override
                public void onSelectApplication(List<CandidateAppInfo> candidateAppList) throws RemoteException {
                    handler.onSelectApplication(candidateAppList);
                }

                @Override
                public void onFinalSelect(FinalSelectData finalSelectData) throws RemoteException {
                    handler.onFinalSelect(finalSelectData);
                }

                @Override
                public void onConfirmCardInfo(Bundle data) throws RemoteException {
                    handler.onConfirmCardInfo(data);
                }

                @Override
                public void onRequestInputPIN(boolean isOnlinePin, int retryNumber) throws RemoteException {
                    handler.onRequestInputPIN(isOnlinePin,retryNumber);
                }

                @Override
                public void onConfirmCertInfo(String certType, String certInfo) throws RemoteException {
                    handler.onConfirmCertInfo(certType,certInfo);
                }

                @Override
                public void onRequestOnlineProcess(Bundle data) throws RemoteException {
                    handler.onRequestOnlineProcess(data);
                }

                @Override
                public void onTransactionResult(int result, Bundle data) throws RemoteException {
                    handler.onTransactionResult(result,data);
                }

                @Override
                public void onObtainData(int index, byte[] data) throws RemoteException {
                    handler.onObtainData(index,data);
                }

                @Override
                public void onSendOut(int index, byte[] data) throws RemoteException {
                    handler.onSendOut(index,data);
                }

                @Override
                public void onGetECCLog(List<ECCLog> logList) throws RemoteException {
                    handler.onGetECCLog(logList);
                }

                @Override
                public void onGetICCLog(List<ICCLog> logList) throws RemoteException {
                    handler.onGetICCLog(logList);
                }
            });
        } catch (RemoteException e) {
            // Only a failure of the initial remote startPBOC call is reported here; the
            // transaction itself reports its outcome through onTransactionResult.
            handler.onError(e);
        }
    }

    /**
     * Starts a transaction on an io thread with a stub whose callbacks only log at error level.
     */
    public void startPBOC1(LifecycleTransformer<CardInfo> lifecycleTransformer, final int transMode, final Bundle intent, final DeviceCallback<CardInfo> callback) {
        Observable<CardInfo> observable = Observable.create(new ObservableOnSubscribe<CardInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CardInfo> e) throws Exception {
                // The logged difference measures how long the remote startPBOC call took to
                // return, in milliseconds.
                long time = System.currentTimeMillis();
                ipboc.startPBOC(transMode, intent, new OnPBOCHandler.Stub() {
                    @Override
                    public void onReCheckCard() throws RemoteException {
                        Log.e(TAG, "onReCheckCard: ");
                    }

                    @Override
                    public void onRequestAmount() throws RemoteException {
                        Log.e(TAG, "onRequestAmount: ");
                    }

                    @Override
                    public void onSelectApplication(List<CandidateAppInfo> candidateAppList) throws RemoteException {
                        Log.e(TAG, "onSelectApplication: ");
                    }

                    @Override
                    public void onFinalSelect(FinalSelectData finalSelectData) throws RemoteException {
                        Log.e(TAG, "onFinalSelect: ");
                    }

                    @Override
                    public void onConfirmCardInfo(Bundle data) throws RemoteException {
                        Log.e(TAG, "onConfirmCardInfo: ");
                    }

                    @Override
                    public void onRequestInputPIN(boolean isOnlinePin, int retryNumber) throws RemoteException {
                        Log.e(TAG, "onRequestInputPIN: ");
                    }

                    @Override
                    public void onConfirmCertInfo(String certType, String certInfo) throws RemoteException {
                        Log.e(TAG, "onConfirmCertInfo: ");
                    }

                    @Override
                    public void onRequestOnlineProcess(Bundle data) throws RemoteException {
                        Log.e(TAG, "onRequestOnlineProcess: ");
                    }

                    @Override
                    public void onTransactionResult(int result, Bundle data) throws RemoteException {
                        Log.e(TAG, "onTransactionResult: ");
                    }

                    @Override
                    public void onObtainData(int index, byte[] data) throws RemoteException {
                        Log.e(TAG, "onObtainData: ");
                    }

                    @Override
                    public void onSendOut(int index, byte[] data) throws RemoteException {
                        Log.e(TAG, "onSendOut: ");
                    }

                    @Override
                    public void onGetECCLog(List<ECCLog> logList) throws RemoteException {
                        Log.e(TAG, "onGetECCLog: ");
                    }

                    @Override
                    public void onGetICCLog(List<ICCLog> logList) throws RemoteException {
                        Log.e(TAG, "onGetICCLog: ");
                    }
                });
                Log.e(TAG, "subscribe: " + (System.currentTimeMillis() - time));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Applied the same way as in searchCard, so the lifecycle can end this stream.
        if (lifecycleTransformer != null) {
            observable = observable.compose(lifecycleTransformer);
        }

        observable.subscribe(new Observer<CardInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.e(TAG, "onSubscribe: ");
            }

            @Override
            public void onNext(CardInfo cardInfo) {
                Log.e(TAG, "onNext: ");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: ");
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "onComplete: ");
            }
        });
    }

    /**
     * Synchronous remote call; a RemoteException is printed and swallowed, so the caller gets no
     * sign that the abort failed.
     */
    public void abortPBOC() {
        try {
            ipboc.abortPBOC();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the service's answer, or null when the remote call failed, so null means "unknown",
     * not false; callers that unbox the result must check for null first.
     */
    public Boolean updateAID(int operateType, String aid) {
        try {
            return ipboc.updateAID(operateType,aid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same contract as updateAID: true or false from the service, null on a RemoteException.
     */
    public Boolean updateRID(int operateType, String aid) {
        try {
            return ipboc.updateRID(operateType,aid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The amount is passed through unchanged with no range check; the helper keeps no transaction
     * state, so matching this call to the current step of startPBOC is left to the caller.
     */
    public void importAmount(long amount) {
        try {
            ipboc.importAmount(amount);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void importAppSelect(int index) {
        try {
            ipboc.importAppSelect(index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The state value and pin bytes go to the service as given, and the array is handed over by
     * reference.
     */
    public void importPin(int state, byte[] pin) {
        try {
            ipboc.importPin(state,pin);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void importCertConfirmResult(int state) {
        try {
            ipboc.importCertConfirmResult(state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void importCardConfirmResult(boolean result) {
        try {
            ipboc.importCardConfirmResult(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed delivery is only printed, so a transaction waiting for this result gets no answer
     * from this helper.
     */
    public void inputOnlineResult(Bundle onlineResult) {
        try {
            ipboc.inputOnlineResult(onlineResult);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null rather than false when the remote call throws, as with updateAID.
     */
    public Boolean setEMVData(List<String> tlvList) {
        try {
            return ipboc.setEMVData(tlvList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null means the remote call failed; any string the service returns is passed back as is.
     */
    public String getAppTLVList(List<String> ucAIDData) {
        try {
            return ipboc.getAppTLVList(ucAIDData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the service's bytes for the requested tag, or null on a RemoteException, so a null
     * result cannot be told apart from the service itself returning null.
     */
    public byte[] getCardData(String tlv) {
        try {
            return ipboc.getCardData(tlv);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


}
