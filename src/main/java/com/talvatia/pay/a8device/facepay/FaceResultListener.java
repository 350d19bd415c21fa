/*
 * Reports a face capture as image bytes, face rectangle and biopsyInfo, or an error.
 */
package com.talvatia.pay.a8device.facepay;

public interface FaceResultListener {

    void onSuccess(byte[] imageData, int[] faceRect, String biopsyInfo);

    void onError(String code, String msg);
}
