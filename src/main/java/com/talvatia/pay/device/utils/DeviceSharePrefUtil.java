/*
 * Static wrapper over one private SharedPreferences file for the device module. init must run
 * before any get or put, since every accessor uses the field it sets and throws
 * NullPointerException otherwise. Writes use apply, so they return before the data reaches disk.
 */
package com.talvatia.pay.device.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

/**
 * 设备模块的本地配置，使用前先 init
 */
public class DeviceSharePrefUtil {

    private static final String FILE_NAME = "device_share_pref";

    private static SharedPreferences sp;

    public static void init(Context context) {
        // Uses the application context, so the static field does not keep the given activity or
        // component alive.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * 读取以 Base64 保存的序列化对象，没有或读取失败时为 null
     */
    public static Object getObject(String key) {
        String value = sp.getString(key, null);
        if (value == null) {
            return null;
        }
        // The stored text is Base64 of Java-serialized bytes; bad Base64, a truncated stream or an
        // unknown class all land in the catch and give null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
