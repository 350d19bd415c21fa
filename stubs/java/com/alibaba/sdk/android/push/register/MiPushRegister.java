package com.alibaba.sdk.android.push.register;

import android.content.Context;

/** Stand-in for MiPushRegister of Aliyun push (not served): the Xiaomi push channel is absent here, so registering fails. */
public class MiPushRegister {
    public static boolean register(Context context, String appId, String appKey) {
        return false;
    }
}
