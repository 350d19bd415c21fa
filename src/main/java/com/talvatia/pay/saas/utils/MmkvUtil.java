/*
 * Thin static front for key-value storage: every method except remove forwards to SPUtil.INSTANCE,
 * and init is marked as required before use.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;

import com.talvatia.pay.baselibrary.util.SPUtil;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的封装了一下mmkv框架
 *
 */
public class MmkvUtil {

    /**
     * @descript 初始化数据库必须
     */
    public static void init(Context context) {
        SPUtil.INSTANCE.init(context);
    }

    /**
     * @descript 万能保存
     */
    public static void put(String key, Object object) {
        SPUtil.INSTANCE.put(key, object);
    }

    /**
     * @descript 获取Int类型数据
     */
    public static int get(String key, int defaultValue) {
        // The overload is chosen by the default's type: get(key, 0) reads an int, get(key, 0L)
        // reads a long and get(key, "") reads a string.
        return SPUtil.INSTANCE.getInt(key, defaultValue);
    }

    /**
     * @descript 获取Long类型数据
     */
    public static long get(String key, long defaultValue) {
        return SPUtil.INSTANCE.getLong(key, defaultValue);
    }


    /**
     * @descript 获取String类型数据
     */
    public static String get(String key, String defaultValue) {
        return SPUtil.INSTANCE.getString(key, defaultValue);
    }

    /**
     * @descript 获取Boolean类型数据
     */
    public static boolean get(String key, boolean defaultValue) {
        return SPUtil.INSTANCE.getBoolean(key, defaultValue);
    }

    /**
     * @descript 清除本地数据库所有的值
     */
    public static void clear() {
        SPUtil.INSTANCE.clear();
    }

    /**
     * @descript 自动检测判断是保存JsonArray还是bean
     */
    public static void setJson(String key, String value) {
        SPUtil.INSTANCE.setJson(key, value);
    }

    /**
     * @descript 自动检测判断是取得JsonArray还是bean
     */
    public static String getJson(String key) {
        return SPUtil.INSTANCE.getJson(key);
    }


    /**
     * @descript 保存序列化的实例，实例必须继承序列化接口
     */
    public static void saveObject(String key, Object saveObject) {
        SPUtil.INSTANCE.saveObject(key, saveObject);
    }

    /**
     * @descript 取得序列化的实例，实例必须继承序列化接口
     */
    public static Object getObject(String key) {
        return SPUtil.INSTANCE.getObject(key);
    }

    public static void remove(String key) {
        // Deletes the key from the default MMKV instance directly rather than through SPUtil, then
        // calls setArray with a null list under the same name.
        MMKV.defaultMMKV().remove(key);
        setArray(null, key);
    }

    /**
     * 自己编写的解析数据
     */
    public static <T> Boolean setArray(List<T> list, String name) {
        // Returns the Boolean reported by SPUtil; read the list back with getArray using the same
        // name and element class.
        return SPUtil.INSTANCE.setArray(list, name);
    }

    public static <T> ArrayList<T> getArray(String name, Class<T> cls) {
        return SPUtil.INSTANCE.getArray(name, cls);
    }
}
