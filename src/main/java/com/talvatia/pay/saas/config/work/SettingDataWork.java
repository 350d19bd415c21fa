/*
 * Keeps a static in-memory table of setting values, keyed by each SettingKey's uuid, and mirrors
 * every write into the category config object that matches the key's keyClassName. On first use
 * the table is filled from those configs or, failing that, from the key's own default. Values come
 * in through putData or through JSON imports that walk nested objects, and go out through typed
 * getters and a JSON snapshot grouped by category. CHECK settings are held as "1"/"0" strings in
 * the table but handed to configs as booleans.
 */
package com.talvatia.pay.saas.config.work;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingKey;
import com.talvatia.pay.saas.config.SettingKeyType;
import com.talvatia.pay.saas.config.model.BaseSettingConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingDataWork {
    /**
     * Maps uuid to SettingKey for JSON imports; once it is non-empty, init treats setup as done.
     */
    private static final HashMap<String, SettingKey> keyMap = new HashMap<>();
    /**
     * Current value per uuid, always already passed through convertValue.
     */
    private static final HashMap<String, Object> valueMap = new HashMap<>();
    private static final HashMap<String, BaseSettingConfig> configMap = new HashMap<>();
    /**
     * Marker returned by getSettingValue when an object has no "value" field. It is compared by
     * identity, so no real JSON value can equal it.
     */
    private static final Object INVALID_SETTING_VALUE = new Object();

    /**
     * The config map must be filled before the loop, because getDefaultValue reads from it. Each
     * default is also pushed back through syncConfig, so a CHECK default of "true" is stored as
     * "1" and reaches its config as true.
     */
    public static void init() {
        if (!keyMap.isEmpty()) {
            return;
        }
        initConfigMap();
        for (SettingKey settingKey : SettingKey.values()) {
            keyMap.put(settingKey.uuid, settingKey);
            Object defaultValue = getDefaultValue(settingKey);
            valueMap.put(settingKey.uuid, defaultValue);
            syncConfig(settingKey, defaultValue);
        }
    }

    /**
     * These names must equal keyClassName values. Keys in any other category fall back to their
     * defaultValue and are never mirrored.
     */
    private static void initConfigMap() {
        configMap.put("security", SSAppConfig.getSecurityConfig());
        configMap.put("product", SSAppConfig.getProductConfig());
        configMap.put("order", SSAppConfig.getOrderConfig());
        configMap.put("display", SSAppConfig.getDisplayConfig());
        configMap.put("system", SSAppConfig.getSystemConfig());
        configMap.put("advertising", SSAppConfig.getAdvertisingConfig());
    }

    public static Object getData(SettingKey settingKey) {
        init();
        Object value = valueMap.get(settingKey.uuid);
        // The fallback only applies to uuids that have no entry in the table.
        return value == null ? getDefaultValue(settingKey) : value;
    }

    public static String getString(SettingKey settingKey) {
        Object value = getData(settingKey);
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean getBoolean(SettingKey settingKey) {
        Object value = getData(settingKey);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // A non-Boolean value counts as true only when its text is exactly "1".
        return "1".equals(String.valueOf(value));
    }

    public static void putData(SettingKey settingKey, Object obj) {
        init();
        // The value is converted before it is stored, so the table and the config get the same
        // normalized value.
        Object value = convertValue(settingKey, obj);
        valueMap.put(settingKey.uuid, value);
        syncConfig(settingKey, value);
    }

    public static JSONObject getSettingJson() {
        init();
        Map<String, Map<String, Object>> dataMap = new LinkedHashMap<>();
        for (SettingKey settingKey : SettingKey.values()) {
            // This local keyMap hides the static field and holds one category's group. The
            // LinkedHashMap keeps enum order in the output.
            Map<String, Object> keyMap = dataMap.get(settingKey.keyClassName);
            if (keyMap == null) {
                keyMap = new LinkedHashMap<>();
                dataMap.put(settingKey.keyClassName, keyMap);
            }
            keyMap.put(settingKey.key, getData(settingKey));
        }
        return new JSONObject(dataMap);
    }

    public static void setSettingData(String className, JSONObject data) {
        setSettingData(className, data, false);
    }

    public static void setServerSettingData(JSONObject data) {
        // The empty prefix makes top-level keys match uuids directly. Entries that match nothing
        // are logged.
        setSettingData("", data, true);
    }

    private static void setSettingData(String className, JSONObject data, boolean logUnmatched) {
        init();
        if (data == null || data.length() == 0) {
            return;
        }
        Iterator<String> keyIte = data.keys();
        while (keyIte.hasNext()) {
            String key = keyIte.next();
            Object obj = data.opt(key);
            // A match needs a uuid equal to className followed by key. For example, key "b" inside
            // the object under "a" looks up "ab".
            SettingKey settingKey = keyMap.get(className + key);
            if (settingKey != null) {
                Object value = getSettingValue(settingKey, obj);
                // A bad shape skips the entry and keeps the current value.
                if (value == INVALID_SETTING_VALUE) {
                    if (logUnmatched) {
                        XLog.i("服务器Pad设置值格式未匹配，保留本地值 className=" + className + " key=" + key + " value=" + obj);
                    }
                    continue;
                }
                putData(settingKey, value);
            } else if (obj instanceof JSONObject) {
                setSettingData(key, (JSONObject) obj, logUnmatched);
            } else if (logUnmatched) {
                XLog.i("服务器Pad设置未匹配本地设置项，保留本地值 className=" + className + " key=" + key + " value=" + obj);
            }
        }
    }

    private static Object getSettingValue(SettingKey settingKey, Object obj) {
        if (obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) obj;
            // Options are updated even when "value" is missing and the entry is then skipped.
            syncOptions(settingKey, jsonObject);

            if (jsonObject.has("value")) {
                return jsonObject.opt("value");
            }
            return INVALID_SETTING_VALUE;
        } else if (obj instanceof JSONArray) {
            return jsonArrayToText((JSONArray) obj);
        } else {
            return obj == JSONObject.NULL ? "" : obj;
        }
    }

    private static void syncOptions(SettingKey settingKey, JSONObject jsonObject) {
        if (settingKey == null || jsonObject == null || !jsonObject.has("options")) {
            return;
        }
        JSONArray optionArray = jsonObject.optJSONArray("options");
        // If "options" is not an array, its text form is used instead.
        if (optionArray == null) {
            settingKey.options = jsonObject.optString("options", settingKey.options);
            return;
        }
        settingKey.options = jsonArrayToText(optionArray);
    }

    /**
     * Joins the non-empty items with commas, so ["a","",3] gives "a,3".
     */
    private static String jsonArrayToText(JSONArray jsonArray) {
        if (jsonArray == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < jsonArray.length(); i++) {
            String item = jsonArray.optString(i);
            if (item == null || item.length() == 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * The order is the category config's value, then a non-empty defaultValue, then "".
     */
    private static Object getDefaultValue(SettingKey settingKey) {
        BaseSettingConfig config = configMap.get(settingKey.keyClassName);
        if (config != null) {
            Object value = config.getData(settingKey.key);
            if (value != null) {
                return convertValue(settingKey, value);
            }
        }
        if (settingKey.defaultValue != null && settingKey.defaultValue.length() > 0) {
            return convertValue(settingKey, settingKey.defaultValue);
        }
        return "";
    }

    private static void syncConfig(SettingKey settingKey, Object obj) {
        BaseSettingConfig config = configMap.get(settingKey.keyClassName);
        if (config == null) {
            return;
        }
        // dataType 1: boolean setting, stored as "1"/"0"
        if (settingKey.dataType == SettingKeyType.CHECK) {
            // A config receives true only for "1", and false for anything else.
            config.setData(settingKey.key, "1".equals(String.valueOf(obj)));
        } else {
            config.setData(settingKey.key, obj);
        }
    }

    /**
     * For CHECK keys, "true" or "false" in any case and "1" are mapped. Anything else, including
     * null, "yes" or 2, becomes "0". For other keys, null becomes "" and every other value passes
     * through unchanged.
     */
    private static Object convertValue(SettingKey settingKey, Object obj) {
        if (settingKey.dataType == SettingKeyType.CHECK) {
            if (obj instanceof Boolean) {
                return (Boolean) obj ? "1" : "0";
            }
            String value = obj == null ? "" : String.valueOf(obj);
            if ("true".equalsIgnoreCase(value)) {
                return "1";
            } else if ("false".equalsIgnoreCase(value)) {
                return "0";
            } else if ("1".equals(value)) {
                return "1";
            } else {
                return "0";
            }
        }
        return obj == null ? "" : obj;
    }
}
