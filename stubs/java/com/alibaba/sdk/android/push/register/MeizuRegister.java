package com.alibaba.sdk.android.push.register;

import android.content.Context;

/** Stand-in for MeizuRegister of Aliyun push (not served): the Meizu push channel is absent here, so registering fails. */
public class MeizuRegister {
    public static boolean register(Context context, String appId, String appKey) {
        return false;
    }
}
