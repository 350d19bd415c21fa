package com.huawei.hms.hmsscankit;

/** Stand-in for OnLightVisibleCallBack of Huawei Scan Kit (not served): torch button visibility. */
public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
