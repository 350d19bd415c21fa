/*
 * Searches for a swiped magnetic-stripe card through a remote reader service and returns its data
 * as a CardInfo. searchCard starts the search on an RxJava IO thread with a timeout, and the
 * service's success, error or timeout callback feeds the emitter. The result or error reaches the
 * DeviceCallback on the Android main thread, optionally bound to a lifecycle. stopSearch cancels a
 * search synchronously on the caller's thread.
 */
package com.talvatia.pay.a8device.magreader;

import android.os.Bundle;
import android.os.RemoteException;

import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceConstant;
import com.talvatia.pay.a8device.R;
import com.talvatia.pay.translate.I18nUtils;
import com.fuioupay.deviceservice.aidl.magreader.IMagCardReader;
import com.fuioupay.deviceservice.aidl.magreader.OnSearchListener;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 磁条读取辅助类
 */
public class MAGReaderHelper implements DeviceConstant.MAGReaderConstant {

    private IMagCardReader magCardReader;

    public MAGReaderHelper(IMagCardReader magCardReader) {
        this.magCardReader = magCardReader;
    }

    /**
     * 搜索磁卡
     *
     * @param timeout  搜索磁卡超时时间
     * @param callback 搜索磁卡结果
     */
    public void searchCard(LifecycleTransformer<CardInfo> lifecycleTransformer, final int timeout, final DeviceCallback<CardInfo> callback) {
        Observable<CardInfo> observable = Observable.create(new ObservableOnSubscribe<CardInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<CardInfo> e) throws Exception {
                // subscribe returns as soon as the search is registered; the emitter is completed
                // later from the service's callback, not here.
                Bundle configationMap = new Bundle();
                configationMap.putInt("timeout", timeout);
                magCardReader.searchCard(configationMap, new OnSearchListener.Stub() {

                    @Override
                    public void onSuccess(Bundle cardData) throws RemoteException {
                        // Each field is copied from the result Bundle by key, so an absent key
                        // leaves that field null.
                        CardInfo cardInfo = new CardInfo();
                        cardInfo.setPan(cardData.getString("PAN"));
                        cardInfo.setTrack1(cardData.getString("TRACK1"));
                        cardInfo.setTrack2(cardData.getString("TRACK2"));
                        cardInfo.setTrack3(cardData.getString("TRACK3"));
                        cardInfo.setServiceCode(cardData.getString("SERVICE_CODE"));
                        cardInfo.setExpiredDate(cardData.getString("EXPIRED_DATE"));
                        e.onNext(cardInfo);
                        e.onComplete();
                    }

                    @Override
                    public void onError(int errorCode) throws RemoteException {
                        // The disposed check keeps an error from being emitted after the lifecycle
                        // has cancelled the stream. The message is the localized error prefix
                        // followed by the numeric code; for example, code 3 appends "3".
                        if (!e.isDisposed()) e.onError(new Throwable(I18nUtils.getString(R.string.cuo_wu_b) + errorCode));
                        e.onComplete();
                    }

                    @Override
                    public void onTimeout() throws RemoteException {
                        // A timeout becomes an error carrying the localized timeout text, so
                        // callers see it through callback.onError like any other failure.
                        if (!e.isDisposed()) e.onError(new Throwable(I18nUtils.getString(R.string.chao_shi)));
                        e.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (lifecycleTransformer != null) {
            observable = observable.compose(lifecycleTransformer);
        }
        observable.subscribe(new Observer<CardInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CardInfo s) {
                callback.onResult(s);
            }

            @Override
            public void onError(Throwable e) {
                // The code is always 0 here, so error codes from the reader survive only inside
                // the message text.
                callback.onError(0, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 停止搜索磁卡
     */
    public void stopSearch() {
        try {
            // Runs on the caller's thread and does not touch the Rx stream built by searchCard.
            magCardReader.stopSearch();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
