package com.alibaba.sdk.android.push.register;

import android.content.Context;

/** Stand-in for VivoRegister of Aliyun push (not served): the vivo push channel is absent here, so registering fails. */
public class VivoRegister {
    public static boolean register(Context context) {
        return false;
    }
}
