package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

/** Stand-in for HuaWeiRegister of Aliyun push (not served): the Huawei push channel is absent here, so registering fails. */
public class HuaWeiRegister {
    public static boolean register(Application application) {
        return false;
    }
}
