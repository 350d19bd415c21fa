/*
 * Gives subclasses name-keyed access to their own fields through reflection. setData writes values
 * from a JSON object, or a single key and value, into the field with the matching name, and
 * getData reads one back. Lookup uses getDeclaredField on the runtime class, so only fields
 * declared directly in that class are reached, not inherited ones. Each failure is caught per key
 * and printed or logged, so one bad key never stops the rest.
 */
package com.talvatia.pay.saas.config.model;

import com.elvishew.xlog.XLog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseConfig implements Serializable {
    public void setData(JSONObject data) {
        Class<? extends BaseConfig> clazz = getClass();

        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Field declaredField = clazz.getDeclaredField(key);
                declaredField.setAccessible(true);
                // opt hands over the raw JSON value; a mismatched type, e.g. a String into a
                // boolean field, makes set throw, which the catch absorbs while the loop goes on
                // to the next key.
                declaredField.set(this, data.opt(key));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setData(String key, Object value) {
        Class<? extends BaseConfig> clazz = getClass();
        try {
            Field declaredField = clazz.getDeclaredField(key);
            declaredField.setAccessible(true);
            // A JSONArray is copied element by element into a new ArrayList, so a List-typed field
            // gets a plain list rather than the JSON wrapper.
            if (value instanceof JSONArray) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < ((JSONArray) value).length(); i++) {
                    list.add(((JSONArray) value).opt(i));
                }
                declaredField.set(this, list);
            } else {
                declaredField.set(this, value);
            }
        } catch (Exception e) {
            XLog.d("反射储存失败，" + clazz + " " + key + "=" + value + " 失败原因：" + e.getLocalizedMessage());
        }
    }

    /**
     * Returns null when no declared field has that name or it can't be read; primitive fields come
     * back boxed.
     */
    public Object getData(String key) {
        Class<? extends BaseConfig> clazz = getClass();
        Object o = null;
        try {
            Field declaredField = clazz.getDeclaredField(key);
            declaredField.setAccessible(true);
            o = declaredField.get(this);
        } catch (Exception e) {
            XLog.d("反射获取失败，" + clazz + " " + key + "=" + o + " 失败原因：" + e.getLocalizedMessage());
        }
        return o;
    }
}
