/*
 * Finds offline payment servers on the local network by probing every other address that shares
 * the device's first three octets. scanServer builds the host list and hands each host to
 * connectServer, which fires an asynchronous DataManager probe. Each callback reports a responder
 * through OnScanListener.onFound and counts the reply in the shared checkCount; the last expected
 * reply calls onFinished and clears isRun. Both fields belong to the instance, so callers of
 * getInstance share one scan while get() makes an independent scanner.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.device.utils.NetworkUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.Device;
import com.talvatia.pay.saas.model.OfflineSeverInfoModel;

public class LanScanner {

    private static final String TAG = "LanScanner";
    private final int IP_COUNT = 255;
    private String mNetworkSegment;
    private String mLocalIpAddress;
    private int checkCount = 0;

    private LanScanner() {

    }

    public static LanScanner getInstance() {
        if (instannce == null) {
            instannce = new LanScanner();
        }
        return instannce;
    }

    public static LanScanner get() {
        return new LanScanner();
    }


    public interface OnScanListener {
        void onFound(Device device);

        void onFinished();
    }

    private boolean isRun = false;
    private static LanScanner instannce;

    public void scanServer(final OnScanListener listener) {
        // A second call while a scan is running is ignored, and the listener is not called.
        if (isRun) {
            return;
        }
        isRun = true;
        mLocalIpAddress = NetworkUtils.getPrintIP();
        Log.d(TAG, "adr:" + mLocalIpAddress);
        mNetworkSegment = getNetworkSegment(mLocalIpAddress);
        Log.d(TAG, "pred:" + mNetworkSegment);
        // With no local address, no probes are sent and the scan finishes at once.
        if (TextUtils.isEmpty(mLocalIpAddress)) {
            isRun = false;
            listener.onFinished();
            return;
        }
        checkCount = 0;
        for (int i = 1; i < IP_COUNT; i++) {
            final String host = mNetworkSegment + Integer.toString(i);
            if (!mLocalIpAddress.equals(host)) {
                connectServer(host, listener);
            }
        }
    }

    private void connectServer(String host, OnScanListener listener) {
        DataManager.getInstance().offlineTestStateWithIp(host, new OnDataListener() {
            @Override
            public void callBack(HttpStatus hs) {
                checkCount++;
                // A server model gives a label of the model followed by the serial in parentheses;
                // any other payload is cast and used as the label string itself.
                if (hs.success && hs.obj != null) {
                    if (hs.obj instanceof OfflineSeverInfoModel) {
                        OfflineSeverInfoModel hi = (OfflineSeverInfoModel) hs.obj;
                        String superModel=hi.getModel()+"("+hi.getAppSn()+")";
                        listener.onFound(new Device(host,superModel));
                    } else {
                        String superModel = (String) hs.obj;
                        listener.onFound(new Device(host,superModel));
                    }
                }
                // Every reply counts, failed or not; 253 replies (IP_COUNT - 2) equals the probe
                // count when the local address lies in that range.
                if (checkCount >= IP_COUNT - 2) {
                    listener.onFinished();
                    isRun = false;
                }
            }
        });
    }


    /**
     * Keeps everything up to and including the last dot. A null address throws inside the try and,
     * like an empty one, yields null.
     */
    private static String getNetworkSegment(String pre) {
        try {
            if (!"".equals(pre))
                return pre.substring(0, pre.lastIndexOf(".") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
