/*
 * Ordered request parameter map that drops null values and adds the language entry on
 * construction. Fields to be signed go into signHashMap (plus tempSignHashMap for MD5 signing).
 * Each calc method builds a "key=value&..." text, signs it, stores the result under "sign" and
 * then copies the signed fields into the body. getJSON caches its output, so all puts should
 * happen before the first call. The public flags and timeouts are read by request code outside
 * this class.
 */
package com.talvatia.pay.http;

import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.http.utils.MacEcbUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HttpParams extends LinkedHashMap<String, Object> {
    private static final String TAG = "HttpParams";

    //请求参数时区是否已经修改，已修改时 calcMacSign 不再处理时区
    public static final String KEY_TIME_ZONE_PARAMS_FIXED = "timeZoneParamsFixed";

    //响应数据时区是否已经修改
    public static final String KEY_TIME_ZONE_RESPONSE_FIXED = "timeZoneResponseFixed";

    /**
     * Defaults to the creation time in milliseconds as text; prefixed to getJSON error logs.
     */
    public String tag = "" + System.currentTimeMillis();

    public long readTimeOut = 0;

    public boolean showDialog = true;

    public boolean enableSign = true;

    public boolean offlineRequest = false;

    /**
     * Set only through mustOffline, which also sets offlineRequest.
     */
    private boolean mustOfflineRequest = false;

    public boolean showLog = true;

    public boolean longRequest = true;

    public boolean parseData = true;

    /**
     * Fields covered by the signature; each calc method copies them into the body after putting
     * "sign".
     */
    public HashMap<String, String> signHashMap = new HashMap<>();

    /**
     * Merged into signHashMap only by calcMd5Sign, so they end up in the body as well; other sign
     * methods ignore them.
     */
    public HashMap<String, String> tempSignHashMap = new HashMap<>();

    private String aliyunVerityCode = "";

    public List<HttpFile> httpFiles;

    public boolean headerSign = false;
    public HashMap<String, String> headerHashMap = new HashMap<>();
    private String[] timeZoneParamsFields = null;
    private String[] timeZoneParamsWhiteFields = null;
    private String[] timeZoneResponseFields = null;
    private String[] timeZoneResponseWhiteFields = null;

    /**
     * The language entry comes first in insertion order, which calcSign relies on when it walks
     * keys unsorted.
     */
    public HttpParams() {
        put("language", I18nUtils.getLanguageStr());
    }

    public void mustOffline() {
        offlineRequest = mustOfflineRequest = true;
    }

    public boolean isMustOfflineRequest() {
        return mustOfflineRequest;
    }

    /**
     * Also empties both sign maps, so signing returns early until sign fields are added again; the
     * constructor's language entry is removed too.
     */
    @Override
    public void clear() {
        super.clear();
        signHashMap.clear();
        tempSignHashMap.clear();
    }

    @Override
    public Object put(String key, Object value) {
        // A null value is skipped and returns null, so an existing entry under that key is kept
        // unchanged.
        if (value == null) {
            return null;
        }
        return super.put(key, value);
    }

    /**
     * Stores ints as text, e.g. put("count", 5) stores "5".
     */
    public void put(String key, int value) {
        super.put(key, value + "");
    }

    @Override
    public void putAll(Map<? extends String, ?> m) {
        // A null or empty map is ignored.
        if (m == null || m.isEmpty()) {
            return;
        }
        super.putAll(m);
    }

    public void putSignParam(String key, String value) {
        if (value == null) {
            return;
        }
        signHashMap.put(key, value);
    }

    public void putSignParams(Map<? extends String, ? extends String> m) {
        if (m == null) {
            return;
        }
        signHashMap.putAll(m);
    }

    public void putTempSignParam(String key, String value) {
        if (value == null) {
            return;
        }
        tempSignHashMap.put(key, value);
    }

    private String json;

    /**
     * Builds the JSON once and caches it, so later puts are not reflected unless setJson(null) or
     * setAliyunVerityCode clears the cache. On failure "" is cached and returned from then on. The
     * two verification fields are added only to the JSON, never to this map.
     */
    public String getJSON() {
        if (json == null) {
            try {
                JSONObject jsonObject = new JSONObject(this);
                if (!TextUtils.isEmpty(aliyunVerityCode)) {
                    jsonObject.put("sceneId", "YOUR_SCENE_ID");
                    jsonObject.put("nvcVal", aliyunVerityCode);
                }
                json = jsonObject.toString();
            } catch (Exception e) {
                XLog.e(tag + " HttpParams getJSON error", e);
                json = "";
            }

        }
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public HashMap<String, String> getSignHashMap() {
        return signHashMap;
    }

    /**
     * Returns without signing if key is null or signHashMap is empty; that check runs before temp
     * fields are merged, so temp fields alone never trigger signing. Example: sign fields {b=2,
     * a=1} and key K give "a=1&b=2K", whose MD5 hex becomes "sign".
     */
    public void calcMd5Sign(String key) {
        if (key == null) {
            return;
        }

        if (signHashMap.size() < 1) {
            return;
        }

        if (tempSignHashMap != null && !tempSignHashMap.isEmpty()) {
            signHashMap.putAll(tempSignHashMap);
        }

        int length = signHashMap.size();
        String[] arrs = new String[length];
        signHashMap.keySet().toArray(arrs);
        // Sorting makes the text independent of HashMap iteration order.
        Arrays.sort(arrs);

        StringBuffer sb = new StringBuffer();
        for (int idx = 0; idx < length; ++idx) {
            String item = arrs[idx];
            sb.append(item);
            sb.append("=");
            sb.append(signHashMap.get(item));
            if (idx != length - 1) {
                sb.append("&");
            }
        }
        sb.append(key);
        put("sign", Convert.MD5EncodeToHex(sb.toString()));
        putAll(signHashMap);
    }

    /**
     * Signs nine named fields in a fixed, unsorted order followed by the key. A field missing from
     * signHashMap is appended as "null" by StringBuffer. tempSignHashMap is not used here.
     */
    public void calcMd5SignForSynoOrder(String key) {
        if (key == null) {
            return;
        }
        if (signHashMap.size() < 1) {
            return;
        }

        StringBuffer sb = new StringBuffer();
        sb.append("mchntCd");
        sb.append("=");
        sb.append(signHashMap.get("mchntCd"));
        sb.append("&");
        sb.append("appId");
        sb.append("=");
        sb.append(signHashMap.get("appId"));
        sb.append("&");
        sb.append("openId");
        sb.append("=");
        sb.append(signHashMap.get("openId"));
        sb.append("&");
        sb.append("termId");
        sb.append("=");
        sb.append(signHashMap.get("termId"));
        sb.append("&");
        sb.append("orderNo");
        sb.append("=");
        sb.append(signHashMap.get("orderNo"));
        sb.append("&");
        sb.append("mchntOrderNo");
        sb.append("=");
        sb.append(signHashMap.get("mchntOrderNo"));
        sb.append("&");
        sb.append("orderType");
        sb.append("=");
        sb.append(signHashMap.get("orderType"));
        sb.append("&");
        sb.append("tradeAmt");
        sb.append("=");
        sb.append(signHashMap.get("tradeAmt"));
        sb.append("&");
        sb.append("payState");
        sb.append("=");
        sb.append(signHashMap.get("payState"));

        sb.append(key);
        byte[] bytes = Convert.MD5Encode(sb.toString());
        StringBuffer buffer = new StringBuffer("");
        // Turns each byte into two lowercase hex digits: byte -1 becomes 255, giving "ff"; byte 10
        // gives "0a".
        for (int offset = 0; offset < bytes.length; offset++) {
            int i = bytes[offset];
            if (i < 0) {
                i += 256;
            }
            if (i < 16) {
                buffer.append("0");
            }
            buffer.append(Integer.toHexString(i));
        }
        // 日志中不输出签名密钥
        Log.d(TAG, "sync signTxt:" + sb.substring(0, sb.length() - key.length()));
        Log.d(TAG, "sign:" + buffer.toString());
        put("sign", buffer.toString());
        putAll(signHashMap);
    }

    /**
     * Uses the same sorted text as calcMd5Sign, but without appending the key or merging temp
     * fields; the key is passed to MacEcbUtils.getMac instead. The text is built before the
     * time-zone step, and putAll runs after it, so signed fields overwrite any body values with
     * the same key.
     */
    public void calcMacSign(String key) {
        if (key == null) {
            return;
        }

        if (signHashMap.size() < 1) {
            return;
        }

        int length = signHashMap.size();
        String[] arrs = new String[length];
        signHashMap.keySet().toArray(arrs);
        Arrays.sort(arrs);

        StringBuffer sb = new StringBuffer();
        for (int idx = 0; idx < length; ++idx) {
            String item = arrs[idx];
            sb.append(item);
            sb.append("=");

            sb.append(signHashMap.get(item));
            if (idx != length - 1) {
                sb.append("&");
            }
        }
        // The marker placed by fixParamsTimeZone skips this step; otherwise the body and the
        // configured param field arrays go to TimeZoneUtils.workTimeZoneByMap.
        if (!containsKey(KEY_TIME_ZONE_PARAMS_FIXED)) {
            TimeZoneUtils.workTimeZoneByMap(this, timeZoneParamsFields, timeZoneParamsWhiteFields, true);
        }
        put("sign", MacEcbUtils.getMac(key, sb.toString(), "utf-8"));
        putAll(signHashMap);
    }

    /**
     * Signs the whole body in insertion order, without sorting, including language, flags and any
     * existing "sign" entry. Values are rendered with get(), so each appears as its toString().
     */
    public void calcSign(String key) {
        int length = size();
        String[] arrs = new String[length];
        keySet().toArray(arrs);

        StringBuffer sb = new StringBuffer();
        for (int idx = 0; idx < length; ++idx) {
            String item = arrs[idx];
            sb.append(item);
            sb.append("=");
            sb.append(get(item));
            if (idx != length - 1) {
                sb.append("&");
            }
        }
        sb.append(key);

        put("sign", Convert.MD5EncodeToHex(sb.toString()));
    }

    /**
     * Overloads Map.get(Object) rather than overriding it; returns "" for an absent key, since put
     * never stores nulls.
     */
    public String get(String key) {
        Object obj = super.get(key);
        return obj != null ? obj.toString() : "";
    }


    /**
     * Clearing the cache makes the next getJSON include the verification fields.
     */
    public void setAliyunVerityCode(String aliyunVerityCode) {
        this.aliyunVerityCode = aliyunVerityCode;
        json = null;
    }

    /**
     * Stores Boolean true in the body itself, so the marker is also sent in the JSON; calcMacSign
     * checks only whether the key is present.
     */
    public void fixParamsTimeZone() {
        put(KEY_TIME_ZONE_PARAMS_FIXED, true);
    }

    public void fixResponseTimeZone() {
        put(KEY_TIME_ZONE_RESPONSE_FIXED, true);
    }

    /**
     * The params field arrays are read by calcMacSign; the response arrays are only returned
     * through the getters here.
     */
    public void setTimeZoneParamsFields(String[] timeZoneParamsFields) {
        this.timeZoneParamsFields = timeZoneParamsFields;
    }

    public void setTimeZoneResponseFields(String[] timeZoneResponseFields) {
        this.timeZoneResponseFields = timeZoneResponseFields;
    }

    public void setTimeZoneParamsWhiteFields(String[] timeZoneParamsWhiteFields) {
        this.timeZoneParamsWhiteFields = timeZoneParamsWhiteFields;
    }

    public void setTimeZoneResponseWhiteFields(String[] timeZoneResponseWhiteFields) {
        this.timeZoneResponseWhiteFields = timeZoneResponseWhiteFields;
    }

    public String[] getTimeZoneResponseFields() {
        return timeZoneResponseFields;
    }

    public String[] getTimeZoneResponseWhiteFields() {
        return timeZoneResponseWhiteFields;
    }

    public String[] getTimeZoneParamsFields() {
        return timeZoneParamsFields;
    }

    public String[] getTimeZoneParamsWhiteFields() {
        return timeZoneParamsWhiteFields;
    }
}
