/*
 * Starts and stops face detection on a remote face-detector service and relays the results to a
 * FaceResultListener. The parameter-list overload packs the options into a Bundle under fixed keys
 * and hands off to the Bundle overload. That overload registers a callback stub that unpacks the
 * image bytes, face rectangle and biopsy string. Failures, including a missing service, reach the
 * listener's onError instead of being thrown.
 */
package com.talvatia.pay.a8device.facepay;

import android.os.Bundle;
import android.os.RemoteException;

import com.talvatia.pay.a8device.R;
import com.talvatia.pay.translate.I18nUtils;
import com.fuioupay.deviceservice.aidl.face.IFaceDetector;
import com.fuioupay.deviceservice.aidl.face.OnDetectListener;

public class FaceDetectorHelper {

    IFaceDetector faceDetector;

    public FaceDetectorHelper(IFaceDetector faceDetector) {
        this.faceDetector = faceDetector;
    }

    public void startDetect(
            int cameraId,
            int timeout,
            boolean autoFlashLight,
            boolean voicePrompt,
            String amount,
            String title,
            FaceResultListener listener
    ) {
        Bundle params = new Bundle();
        params.putInt("cameraId", cameraId);
        params.putInt("timeout", timeout);
        params.putBoolean("autoFlashLight", autoFlashLight);
        params.putBoolean("voicePrompt", voicePrompt);
        params.putString("amount", amount);
        params.putString("title", title);

        startDetect(params, listener);
    }

    public void startDetect(
            Bundle params,
            final FaceResultListener listener
    ) {
        try {
            // A null service is reported to the listener as code "-1" with a localized message,
            // instead of throwing.
            if (faceDetector == null) {
                listener.onError("-1", I18nUtils.getString(R.string.qing_sheng_ji_fu_you_fu_wu));
            } else {
                faceDetector.startDetect(params, new OnDetectListener.Stub() {
                    @Override
                    public void onSuccess(Bundle bundle) throws RemoteException {

                        // Bundle getters return null for absent keys, so any key missing from the
                        // result arrives as a null argument.
                        listener.onSuccess(
                                bundle.getByteArray("imageData"),
                                bundle.getIntArray("faceRect"),
                                bundle.getString("biopsyInfo")
                        );

                    }

                    @Override
                    public void onError(String errCode, String errMsg) throws RemoteException {
                        listener.onError(errCode, errMsg);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception thrown while starting, not just RemoteException, is also mapped to
            // code "-1" with the exception's message, which may be null.
            listener.onError("-1", e.getMessage());
        }
    }

    /**
     * 结束人脸识别
     */
    public void stopDetect() {
        try {
            faceDetector.stopDetect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
