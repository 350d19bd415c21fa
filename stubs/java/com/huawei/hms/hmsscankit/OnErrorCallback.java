package com.huawei.hms.hmsscankit;

/** Stand-in for OnErrorCallback of Huawei Scan Kit (not served): a scan error. */
public interface OnErrorCallback {
    void onError(int errorCode);
}
