package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Stand-in for OnResultCallback of Huawei Scan Kit (not served): a scan result. */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
