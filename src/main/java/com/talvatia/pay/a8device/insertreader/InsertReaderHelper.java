/*
 * Drives a remote contact-card reader: power the card up, exchange APDU commands, power it down
 * and check whether a card is present. The power-up and APDU calls run the blocking remote call on
 * an RxJava IO thread. They deliver the result to a DeviceCallback on the Android main thread,
 * optionally bound to a lifecycle so that delivery stops when that lifecycle ends. The power-down
 * and presence checks run synchronously on the caller's thread and return null when the remote
 * call fails.
 */
package com.talvatia.pay.a8device.insertreader;

import android.os.RemoteException;

import com.talvatia.pay.a8device.DeviceCallback;
import com.fuioupay.deviceservice.aidl.insertreader.IInsertCardReader;
import com.fuioupay.deviceservice.aidl.insertreader.PowerUpResult;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 插卡操作辅助类
 */
public class InsertReaderHelper {

    private IInsertCardReader cardReader;

    public InsertReaderHelper(IInsertCardReader cardReader) {
        this.cardReader = cardReader;
    }

    /**
     * 卡片上电
     *
     * @param mode     上电模式
     * @param voltage  上电电压
     * @param result   返回ATR数据信息
     * @param callback 返回是否成功
     */
    public void powerUp(LifecycleTransformer<Boolean> lifecycleTransformer, final int mode, final int voltage, final PowerUpResult result, final DeviceCallback<Boolean> callback) {
        // The remote call runs inside subscribe, so any exception it throws, including
        // RemoteException, becomes onError and reaches callback.onError.
        Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                e.onNext(cardReader.powerUp(mode, voltage, result));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // With a null transformer the chain is not bound to any lifecycle, so the callback can
        // still fire after the owner's lifecycle has ended.
        if (lifecycleTransformer != null) {
            observable = observable.compose(lifecycleTransformer);
        }
        // The Disposable passed to onSubscribe is not kept, so only the lifecycle transformer can
        // cancel delivery.
        observable.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                callback.onResult(aBoolean);
            }

            @Override
            public void onError(Throwable e) {
                // Every error is reported with code 0; the reason is carried only in the message
                // text.
                callback.onError(0, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 下电
     */
    public Boolean powerDown() {
        try {
            // Called on the caller's thread with no scheduler, unlike powerUp.
            return cardReader.powerDown();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 判断卡是否在位
     */
    public Boolean isCardIn() {
        try {
            return cardReader.isCardIn();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * APDU指令交互
     *
     * @param sendData 发送apdu指令
     * @param callback 返回的APDU指令
     */
    public void exchangeApdu(LifecycleTransformer<byte[]> lifecycleTransformer, final byte[] sendData, final DeviceCallback<byte[]> callback) {
        // Same IO-thread to main-thread pattern as powerUp; sendData is captured and sent exactly
        // as given.
        Observable<byte[]> observable = Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> e) throws Exception {
                e.onNext(cardReader.exchangeApdu(sendData));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (lifecycleTransformer != null) {
            observable = observable.compose(lifecycleTransformer);
        }
        observable.subscribe(new Observer<byte[]>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(byte[] bytes) {
                callback.onResult(bytes);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(0, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
