package com.alibaba.sdk.android.push;

/** Stand-in for CommonCallback of Aliyun push (not served): the answer of a push service call. */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
