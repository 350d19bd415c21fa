/*
 * Wraps a remote contactless card-reader service so callers can search for, activate,
 * authenticate, read and write blocks on a card, and raise or lower block values. Simple commands
 * call the remote interface directly on the caller's thread; a RemoteException is printed and
 * turned into a fallback result. The APDU exchange, block write and value changes work
 * differently. They run the remote call on an RxJava io thread and hand the result or error to a
 * DeviceCallback on the Android main thread, optionally bound to an RxLifecycle transformer. Every
 * method uses the one reader passed to the constructor.
 */
package com.talvatia.pay.a8device.rfreader;

import android.os.RemoteException;

import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceConstant;
import com.fuioupay.deviceservice.aidl.data.BytesValue;
import com.fuioupay.deviceservice.aidl.rfreader.IRFCardReader;
import com.fuioupay.deviceservice.aidl.rfreader.OnPassListener;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RFReaderHelper implements DeviceConstant.RFReaderConstant {

    /**
     * Remote reader handle set once in the constructor; no method checks it for null before
     * calling through it.
     */
    private IRFCardReader cardReader;

    public RFReaderHelper(IRFCardReader cardReader) {
        this.cardReader = cardReader;
    }

    /**
     * 寻卡
     *
     * @param onPassListener
     */
    public void searchCard(OnPassListener.Stub onPassListener) {
        try {
            // The listener goes straight to the service, so its callbacks come from the remote
            // side, not from this class; a failure to start the search is only logged.
            cardReader.searchCard(onPassListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止检测卡
     */
    public void stopSearch() {
        try {
            cardReader.stopSearch();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判卡
     *
     * @return
     */
    public Boolean isExist() {
        try {
            return cardReader.isExist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only when the remote call throws, so the result is null rather than false;
        // callers that unbox it to boolean must check for null first.
        return null;
    }

    /**
     * 激活卡信息
     *
     * @param rspandatr
     * @param atr
     * @return
     */
    public int activateCard(String rspandatr, BytesValue atr) {
        try {
            return cardReader.activate(rspandatr, atr);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed remote call yields -1; any other value is the service's own return code, passed
        // through unchanged, as in authBlock and readBlock.
        return -1;
    }

    /**
     * 停止卡片操作
     */
    public void halt() {
        try {
            cardReader.halt();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 透传指令
     *
     * @param apdu
     */
    public void exchangeApdu(LifecycleTransformer<byte[]> rxlifecycler, final byte[] apdu, final DeviceCallback<byte[]> deviceCallback) {

        // Uses the raw Observable type and is reassigned when a transformer is composed. The
        // source emits one response and then completes. An exception from exchangeApdu, including
        // RemoteException, is not caught here and arrives at onError.
        Observable observable = Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> e) throws Exception {
                // Runs on an io-scheduler thread because of subscribeOn below, so the blocking
                // remote APDU call stays off the main thread.
                e.onNext(cardReader.exchangeApdu(apdu));
                e.onComplete();
            }
        }).subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread());
        // With a transformer, the subscription is disposed when the bound lifecycle ends, and
        // deviceCallback then gets neither a result nor an error.
        if (rxlifecycler != null) {
            observable = observable.compose(rxlifecycler);
        }
        // Subscribing starts the exchange at once; the Disposable is not kept, so only the
        // lifecycle transformer can cancel it.
        observable.subscribe(new Observer<byte[]>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(byte[] bytes) {
                deviceCallback.onResult(bytes);
            }

            @Override
            public void onError(Throwable e) {
                // Every failure is reported with code 0 and the throwable's message, which may be
                // null.
                deviceCallback.onError(0,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 非接认证
     *
     * @param blockNo
     * @param keyType
     * @param keyBuf
     * @return
     */
    public int authBlock(int blockNo, int keyType, byte[] keyBuf) {
        try {
            return cardReader.authBlock(blockNo, keyType, keyBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 读非接块数据
     *
     * @param blockNo
     * @param dataBuf
     * @return
     */
    public int readBlock(int blockNo, BytesValue dataBuf) {
        try {
            return cardReader.readBlock(blockNo, dataBuf);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 写非接块数据
     *
     * @param blockNo
     * @param dataBuf
     */
    public void writeBlock(LifecycleTransformer<Integer> rxLifeCycler, final int blockNo, final byte[] dataBuf,
                           final DeviceCallback<Integer> callback) {
        // Same shape as exchangeApdu. writeBlock runs once on an io thread, its Integer return
        // code reaches callback on the main thread, and any thrown exception becomes onError(0,
        // message).
        Observable observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                e.onNext(cardReader.writeBlock(blockNo, dataBuf));
                e.onComplete();
            }
        }).subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread());
        if (rxLifeCycler != null) {
            observable = observable.compose(rxLifeCycler);
        }
        observable.subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer bytes) {
                callback.onResult(bytes);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(0,e.getMessage());
            }


            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 增值
     *
     * @param blockNo
     * @param value
     */
    public void increaseValue(LifecycleTransformer<Integer> rxLifeCycler, final int blockNo, final int value,
                              final DeviceCallback<Integer> callback) {
        // Same pipeline for increaseValue: blockNo and value go to the service unchanged, and the
        // service's Integer result is what callback.onResult receives.
        Observable observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                e.onNext(cardReader.increaseValue(blockNo, value));
                e.onComplete();
            }
        }).subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread());
        if (rxLifeCycler != null) {
            observable = observable.compose(rxLifeCycler);
        }
        observable.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer bytes) {
                callback.onResult(bytes);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(0,e.getMessage());
            }


            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 减值
     *
     * @param blockNo
     * @param value
     */
    public void decreaseValue(LifecycleTransformer<Integer> rxLifeCycler, final int blockNo, final int value,
                              final DeviceCallback<Integer> callback) {
        // Mirrors increaseValue but calls decreaseValue, with the same threading, lifecycle
        // binding and error code 0 on failure.
        Observable observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                e.onNext(cardReader.decreaseValue(blockNo, value));
                e.onComplete();
            }
        }).subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread());
        if (rxLifeCycler != null) {
            observable = observable.compose(rxLifeCycler);
        }
        observable.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer bytes) {

                callback.onResult(bytes);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(0,e.getMessage());
            }


            @Override
            public void onComplete() {

            }
        });
    }

}
