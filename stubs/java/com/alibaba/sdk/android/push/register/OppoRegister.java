package com.alibaba.sdk.android.push.register;

import android.content.Context;

/** Stand-in for OppoRegister of Aliyun push (not served): the OPPO push channel is absent here, so registering fails. */
public class OppoRegister {
    public static boolean register(Context context, String appKey, String appSecret) {
        return false;
    }
}
