package com.tencent.mmkv;

import com.talvatia.pay.baselibrary.util.SPUtil;

/**
 * Stand-in for MMKV (its natives load on Android only): the default store is the app's key-value
 * store SPUtil, which MmkvUtil initializes with the app's Context.
 */
public class MMKV {
    private static final MMKV DEFAULT = new MMKV();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public void remove(String key) {
        SPUtil.INSTANCE.delete(key);
    }
}
