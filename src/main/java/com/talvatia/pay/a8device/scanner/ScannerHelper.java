/*
 * Starts barcode scans on the device's built-in scanner service and passes the barcode, or an
 * error code and message, to a DeviceCallback on the Android main thread. startRedScan sends fixed
 * parameters, while startScan sends the caller's timeout, title and amount. Both use the same
 * pipeline. The remote listener's outcome becomes a tagged string, "success:<barcode>" or
 * "ERROR:<code>,<message>", and onNext parses it back into a result or an error. stop() runs once
 * the stream completes. release() stops the scanner and drops the reference, after which stop()
 * has nothing to call.
 */
package com.talvatia.pay.a8device.scanner;

import android.os.Bundle;
import android.os.RemoteException;

import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.R;
import com.talvatia.pay.translate.I18nUtils;
import com.fuioupay.deviceservice.aidl.scanner.IScanner;
import com.fuioupay.deviceservice.aidl.scanner.OnScanListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScannerHelper {

    /**
     * Set to null by release(); stop() and release() check for null, but the two scan methods call
     * through it directly.
     */
    IScanner iScanner;

    public ScannerHelper(IScanner iScanner) {
        this.iScanner = iScanner;
    }
    /**
     * 开启扫描头带参扫码
     */
    public void startRedScan(final DeviceCallback<String> deviceCallback) {

        final Bundle bundle = new Bundle();
        // These bundle keys are read by the scanner service; this variant always sends a timeout
        // of 0 and sets beepEnable to true.
        bundle.putInt("timeout", 0); //设置扫码超时时间
        bundle.putBoolean("beepEnable", true); //设置是否打开提示
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                // Runs on a fresh thread from Schedulers.newThread(). Each listener callback emits
                // one tagged string and then completes the emitter. A timeout becomes code 2, a
                // cancel becomes code 1, and the service's own reason and msg pass through as
                // "ERROR:reason,msg".
                iScanner.startScan(bundle, new OnScanListener.Stub() {
                    @Override
                    public void onSuccess(Bundle bundle) throws RemoteException {
                        String barcode = bundle.getString("barcode");
                        // A missing barcode key gives null, which concatenates to "success:null",
                        // so onResult then receives the text null.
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
                                // A null item is reported as code 3 with a localized message; code
                                // 3 also covers unrecognized text and stream errors.
                                deviceCallback.onError(3, I18nUtils.getString(R.string.cheng_xu_chu_cuo_le));
                            } else if (s.startsWith("success:")) {
                                String result = s.substring("success:".length());
                                deviceCallback.onResult(result);
                            } else if (s.contains("ERROR:") && s.contains(",")) {
                                String s1 = s.substring("ERROR:".length());
                                // 错误码与错误信息，信息本身可能为空或含逗号
                                String[] split = s1.split(",", 2);
                                // A timeout arrives as "ERROR:2,<localized text>": stripping the
                                // tag leaves "2,<text>", the split gives "2" and the text, and
                                // onError gets code 2.
                                deviceCallback.onError(Integer.parseInt(split[0]), split[1]);
                            } else {
                                deviceCallback.onError(3, s);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown while starting the scan ends up here as code 3 with
                        // the throwable's message; stop() is called only from onComplete.
                        e.printStackTrace();
                        if (deviceCallback != null) {
                            deviceCallback.onError(3, e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        stop();
                    }
                });
    }

    /**
     * @param timeout        扫码超时
     * @param deviceCallback
     */
    public void startScan(int timeout, String title, String amount, final DeviceCallback<String> deviceCallback) {
        // Title and amount go into the bundle exactly as given, including null.
        final Bundle bundle = new Bundle();
        bundle.putInt("timeout", timeout); //设置扫码超时时间
        bundle.putString("title", title);
        bundle.putString("amount", amount);
        // Same pipeline as startRedScan; only the bundle contents differ.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                iScanner.startScan(bundle, new OnScanListener.Stub() {
                    @Override
                    public void onSuccess(Bundle bundle) throws RemoteException {
                        String barcode = bundle.getString("barcode");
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
                                deviceCallback.onError(3, I18nUtils.getString(R.string.cheng_xu_chu_cuo_le));
                            } else if (s.startsWith("success:")) {
                                String result = s.substring("success:".length());
                                deviceCallback.onResult(result);
                            } else if (s.contains("ERROR:") && s.contains(",")) {
                                String s1 = s.substring("ERROR:".length());
                                // 错误码与错误信息，信息本身可能为空或含逗号
                                String[] split = s1.split(",", 2);
                                // A service error with reason 7 and message "x" arrives as
                                // "ERROR:7,x", and this line calls onError(7, "x").
                                deviceCallback.onError(Integer.parseInt(split[0]), split[1]);
                            } else {
                                deviceCallback.onError(3, s);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (deviceCallback != null) {
                            deviceCallback.onError(3, e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Asks the service to stop scanning after each completed scan, whichever
                        // outcome was emitted.
                        stop();
                    }
                });
    }

    /**
     * Stops any running scan and nulls iScanner. A RemoteException from stopScan is only logged,
     * and the reference is dropped either way.
     */
    public void release() {
        if (iScanner != null) {
            try {
                iScanner.stopScan();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            iScanner = null;
        }
    }

    /**
     * 停止扫码
     */
    public void stop() {
        // Does nothing once release() has cleared iScanner; a RemoteException from stopScan is
        // only logged.
        try {
            // 停止扫码
            if (iScanner != null)
                iScanner.stopScan();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
