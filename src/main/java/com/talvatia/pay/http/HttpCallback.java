/*
 * Base for request callbacks: subclasses must implement onResponse, while the start and parse
 * hooks only log unless overridden.
 */
package com.talvatia.pay.http;

import android.util.Log;

//回调 业内处理
public abstract class HttpCallback {

    private static final String TAG = "HttpCallback";

    public void onHttpStart() {
        Log.d(TAG, "load...");
    }

    public abstract void onResponse(HttpStatus rsp);

    public void onParseRspData(HttpStatus rsp) {
        Log.d(TAG, "onParseRspData...");
    }
}
