/*
 * Runs one barcode scan on an external scanner service and reports the barcode, or an error code
 * and message, to a DeviceCallback on the Android main thread. Each of the remote listener's four
 * outcomes is folded into one tagged string, either "success:<barcode>" or
 * "ERROR:<code>,<message>". onNext then parses that string back into onResult or onError. The
 * public isRuning flag is set when a scan starts and cleared by stop(), which runs when the stream
 * completes or fails and can also be called directly.
 */
package com.talvatia.pay.a8device.scanner;

import android.os.Bundle;
import android.os.RemoteException;

import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.R;
import com.talvatia.pay.translate.I18nUtils;
import com.fuioupay.deviceservice.aidl.scanner.IExternalScanner;
import com.fuioupay.deviceservice.aidl.scanner.OnScanListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ExternalScannerHelper {

    IExternalScanner iExternalScanner;
    /**
     * True from just before the scan stream is created until stop() runs.
     */
    public boolean isRuning = false;


    public ExternalScannerHelper(IExternalScanner iScanner) {
        this.iExternalScanner = iScanner;
    }

    /**
     * @param timeout        扫码超时
     * @param deviceCallback
     */
    public void startScan(int timeout, final DeviceCallback<String> deviceCallback) {
        // With no scanner, the method returns at once: isRuning stays false and deviceCallback is
        // never called.
        if (iExternalScanner == null) {
            return;
        }

        final Bundle bundle = new Bundle();
        bundle.putInt("timeout", timeout); //设置扫码超时时间
        isRuning = true;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                // Called on a new thread. Each listener callback emits one tagged string and
                // completes. A timeout becomes code 2 with a localized text and a cancel becomes
                // code 1, while the service's own reason and msg pass through unchanged.
                iExternalScanner.startScan(bundle, new OnScanListener.Stub() {
                    @Override
                    public void onSuccess(Bundle bundle) throws RemoteException {
                        String barcode = bundle.getString("barcode");
                        // If the bundle has no barcode, getString gives null and the string
                        // becomes "success:null", so onResult receives the text null.
                        e.onNext("success:" + barcode);
                        e.onComplete();
                    }

                    @Override
                    public void onError(int reason, String msg) throws RemoteException {
                        e.onNext("ERROR:" + reason + "," + msg);
                        e.onComplete();
                    }

                    @Override
                    public void onTimeout() throws RemoteException {
                        e.onNext("ERROR:" + 2 + "," + I18nUtils.getString(R.string.sao_ma_chao_shi));
                        e.onComplete();
                    }

                    @Override
                    public void onCancel() throws RemoteException {
                        e.onNext("ERROR:" + 1 + "," + I18nUtils.getString(R.string.qu_xiao_sao_miao));
                        e.onComplete();
                    }
                });
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (deviceCallback != null) {
                            if (s == null) {
                                deviceCallback.onError(3,I18nUtils.getString(R.string.cheng_xu_chu_cuo_le));
                            } else if (s.startsWith("success:")) {
                                String result = s.substring("success:".length());
                                deviceCallback.onResult(result);
                            } else if (s.contains("ERROR:") && s.contains(",")) {
                                String s1 = s.substring("ERROR:".length());
                                // 错误码与错误信息，信息本身可能为空或含逗号
                                String[] split = s1.split(",", 2);
                                // The limit of 2 splits only at the first comma. For
                                // "ERROR:5,bad,read", s1 is "5,bad,read", split[0] is "5" and
                                // split[1] is "bad,read", so the call is onError(5, "bad,read").
                                deviceCallback.onError(Integer.parseInt(split[0]), split[1]);
                            } else {
                                // Reached for any other text; code 3 is also used for a null item
                                // and for stream errors.
                                deviceCallback.onError(3, s);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here skip onComplete, so stop() is called here to clear isRuning.
                        e.printStackTrace();
                        stop();
                        if (deviceCallback != null) {
                            deviceCallback.onError(3, e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Clears isRuning and tells the scanner to stop after each completed scan,
                        // whatever outcome was emitted.
                        stop();
                    }
                });
    }

    /**
     * 停止扫码
     */
    public void stop() {
        // The flag is cleared before the remote call, so it is false even if stopScan throws.
        try {
            // 停止扫码
            isRuning = false;
            if (iExternalScanner != null)
                iExternalScanner.stopScan();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
