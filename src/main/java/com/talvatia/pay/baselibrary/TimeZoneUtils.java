/*
 * Converts date-time values between Beijing time and the device's local time zone, and checks the
 * device's zone and clock against a configured target zone and NTP time. Callers hand a bean,
 * JSONObject or Map to one of the workTimeZoneBy* methods. Those methods build the set of keys to
 * convert from the built-in lists plus the caller's lists, then send each matching value through
 * workTimeZoneByFiled. That method reformats strings with the paired Beijing and local
 * SimpleDateFormat instances, or shifts Date millis. All state is static: zones and formatters are
 * fixed at class load, the target offset is set by setTargetTimeZoneVal, and NTP sync runs on one
 * background thread.
 */
package com.talvatia.pay.baselibrary;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.instacart.library.truetime.TrueTime;
import com.talvatia.pay.translate.I18nUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要解决本地时区不是北京时区，同步北京时间的问题
 */
public class TimeZoneUtils {
    private static final boolean LOG_ENABLE = false;

    /**
     * 普通转换到北京需要转换的字段
     */
    public static final String[] COMMON_TO_BEIJING_FIELD = {
            "queryDateStart"
            , "queryDateEnd"
            , "beginTimeStr"
            , "endTimeStr"
            , "beginTime"
            , "endTime"
            , "startTimeStr"
            , "reserveTime"
            , "crtTm"
            , "crtTmStr"
            , "deliverTm"
            , "finshTm"
            , "mealTm"
            , "payDeadlineTm"
            , "payTm"
            , "recUpdTm"
            , "recUpdTmDate"
            , "refundTm"
            , "reverseTm"
            , "dishCrtTm"
            , "detailCallTm"
            , "dishUpdTm"
            , "dishHurriedTm"
            , "dishServedTm"
            , "dishTransferTm"
    };
    //例外，这些字段，普通转换到北京不应该进行转换
    public static final String[] COMMON_TO_BEIJING_FIELD_WHITE = {
            "lastUpdTimeStr"
            , "stockLastUpdTimeStr"
    };

    /**
     * 普通转换到本地需要转换的字段
     */
    public static final String[] COMMON_TO_LOCAL_FIELD = {
            "crtTm"
            , "crtTime"
            , "openTm"
            , "openTimeStr"
            , "createTime"
            , "crtTmStr"
            , "registTime"
            , "updTime"
            , "updateTime"
            , "recUpdTm"
            , "recUpdTmDate"
            , "finshTm"
            , "deliverTm"
            , "mealTm"
            , "payDeadlineTm"
            , "payTime"
            , "payTimeStr"
            , "payTm"
            , "refundTimeStr"
            , "refundTm"
            , "reserveTime"
            , "reverseTm"
            , "detailCallTm"
            , "storeTime"
            , "expireTime"
            , "lastTakeTime"
            , "keepTime"
            , "loginTimeStr"
            , "logoutTimeStr"
            , "showEatTimeStr"
            , "crtTm"
            , "crtTmStr"
            , "deliverTm"
            , "finshTm"
            , "mealTm"
            , "payDeadlineTm"
            , "payTm"
            , "recUpdTm"
            , "recUpdTmDate"
            , "refundTm"
            , "reverseTm"
            , "dishCrtTm"
            , "detailCallTm"
            , "dishUpdTm"
            , "dishHurriedTm"
            , "dishServedTm"
            , "dishTransferTm"
    };
    //例外，这些字段，普通转换到本地不应该进行转换
    public static final String[] COMMON_TO_LOCAL_FIELD_WHITE = {
            "sysCurTime"
            , "mqttSendTime"
            , "sysCurrentTimestamp"
    };

    /**
     * Computed once at class load from the raw offset (8 hours = 28800000 ms), so a later change
     * of the device zone is not reflected here; when true, every workTimeZoneBy* call does
     * nothing.
     */
    private static final boolean isBeijingTimeZone = TimeZone.getDefault().getRawOffset() == 8 * 3600 * 1000;
    private final static TimeZone BEIJING_TZ = TimeZone.getTimeZone("Asia/Shanghai");
    /**
     * Captured at class load; isLocalTimeZoneChange compares this snapshot with the current
     * default zone.
     */
    private final static TimeZone LOCAL_TZ = TimeZone.getDefault();
    public final static SimpleDateFormat DEFAULT_DATE_FORMAT_BEIJING = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public final static SimpleDateFormat DEFAULT_DATE_FORMAT_LOCAL = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public final static SimpleDateFormat DAY_DATE_FORMAT_BEIJING = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public final static SimpleDateFormat DAY_DATE_FORMAT_LOCAL = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public final static SimpleDateFormat WEB_DATE_FORMAT_BEIJING = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);
    public final static SimpleDateFormat WEB_DATE_FORMAT_LOCAL = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);

    static {
        // The formatters are created without a zone, so this block pins each pair to Beijing or to
        // the local zone; conversions work by parsing with one of a pair and formatting with the
        // other.
        DEFAULT_DATE_FORMAT_BEIJING.setTimeZone(BEIJING_TZ);
        DEFAULT_DATE_FORMAT_LOCAL.setTimeZone(LOCAL_TZ);
        DAY_DATE_FORMAT_BEIJING.setTimeZone(BEIJING_TZ);
        DAY_DATE_FORMAT_LOCAL.setTimeZone(LOCAL_TZ);
        WEB_DATE_FORMAT_BEIJING.setTimeZone(BEIJING_TZ);
        WEB_DATE_FORMAT_LOCAL.setTimeZone(LOCAL_TZ);
    }

    public static boolean isBeijingTimeZone() {
        return isBeijingTimeZone;
    }

    /**
     * Only fields declared directly on the runtime class are found; a missing or inherited field,
     * or a failed get or set, throws and is silently skipped, so the remaining fields are still
     * processed.
     */
    public static void workTimeZoneByModel(Object model, String[] needConvertFiled, String[] whiteFiled, boolean isToBeijing) {
        if (model == null) {
            return;
        }
        HashSet<String> realNeedConvertFieldList = getRealNeedConvertFieldList(needConvertFiled, whiteFiled, isToBeijing);
        if (realNeedConvertFieldList == null || realNeedConvertFieldList.isEmpty()) {
            return;
        }
        Class<?> clazz = model.getClass();
        for (String fieldName : realNeedConvertFieldList) {
            //循环处理
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object currentValue = field.get(model);
                Object newValue = workTimeZoneByFiled(currentValue, isToBeijing);
                field.set(model, newValue);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Recurses into nested objects and into arrays of objects, recomputing the key set at each
     * level. Only leaf values whose key is in the set are rewritten, in place.
     */
    public static void workTimeZoneByJson(JSONObject model, String[] needConvertFiled, String[] whiteFiled, boolean isToBeijing) {
        if (model == null || model.length() == 0) {
            return;
        }
        HashSet<String> realNeedConvertFieldList = getRealNeedConvertFieldList(needConvertFiled, whiteFiled, isToBeijing);
        if (realNeedConvertFieldList == null || realNeedConvertFieldList.isEmpty()) {
            return;
        }
        Iterator<String> iterator = model.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                Object currentValue = model.get(key);
                if (currentValue instanceof JSONArray) {
                    for (int i = 0; i < ((JSONArray) currentValue).length(); i++) {
                        // getJSONObject throws if an element is not an object; the catch below
                        // then abandons the rest of this array but continues with the next key.
                        workTimeZoneByJson(((JSONArray) currentValue).getJSONObject(i), needConvertFiled, whiteFiled, isToBeijing);
                    }
                    continue;
                } else if (currentValue instanceof JSONObject) {
                    workTimeZoneByJson((JSONObject) currentValue, needConvertFiled, whiteFiled, isToBeijing);
                    continue;
                }
                // Keys holding nested objects or arrays never reach this check, so a listed key
                // whose value is a container is recursed into, not converted.
                if (!realNeedConvertFieldList.contains(key)) {
                    continue;
                }
                Object newValue = workTimeZoneByFiled(currentValue, isToBeijing);
                model.put(key, newValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Recurses into nested maps only; lists and other containers are left untouched. The value is
     * replaced under its existing key.
     */
    public static void workTimeZoneByMap(Map<String, Object> model, String[] needConvertFiled, String[] whiteFiled, boolean isToBeijing) {
        if (model == null || model.isEmpty()) {
            return;
        }
        HashSet<String> realNeedConvertFieldList = getRealNeedConvertFieldList(needConvertFiled, whiteFiled, isToBeijing);
        if (realNeedConvertFieldList == null || realNeedConvertFieldList.isEmpty()) {
            return;
        }
        for (Map.Entry<String, Object> entry : model.entrySet()) {
            if (entry.getValue() instanceof Map) {
                try {
                    workTimeZoneByMap((Map<String, Object>) entry.getValue(), needConvertFiled, whiteFiled, isToBeijing);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }
            if (!realNeedConvertFieldList.contains(entry.getKey())) {
                continue;
            }
            Object newValue = workTimeZoneByFiled(entry.getValue(), isToBeijing);
            model.put(entry.getKey(), newValue);
        }
    }

    /**
     * Returns null when the device is already in Beijing's offset, which callers treat as "nothing
     * to convert"; otherwise the direction picks which built-in lists are merged with the caller's
     * lists.
     */
    private static HashSet<String> getRealNeedConvertFieldList(String[] needConvertFiled, String[] whiteFiled, boolean isToBeijing) {
        //北京模式，不需要进行转换
        if (isBeijingTimeZone) {
            return null;
        }
        if (isToBeijing) {
            return getRealNeedConvertFieldListByData(COMMON_TO_BEIJING_FIELD
                    , COMMON_TO_BEIJING_FIELD_WHITE
                    , needConvertFiled, whiteFiled);
        } else {
            return getRealNeedConvertFieldListByData(COMMON_TO_LOCAL_FIELD
                    , COMMON_TO_LOCAL_FIELD_WHITE
                    , needConvertFiled, whiteFiled);
        }
    }

    /**
     * 获取最终需要转换的列表：合并需要转换的字段，再去掉白名单字段
     */
    private static HashSet<String> getRealNeedConvertFieldListByData(String[] commonNeedConvertFiled, String[] commonWhiteFiled
            , String[] needConvertFiled, String[] whiteFiled) {
        // Union first, then removal, so a white-listed name is dropped even if the caller also
        // lists it for conversion; duplicates in the built-in lists collapse in the set.
        HashSet<String> realNeedConvertFieldList = new HashSet<>();
        if (commonNeedConvertFiled != null && commonNeedConvertFiled.length > 0) {
            realNeedConvertFieldList.addAll(Arrays.asList(commonNeedConvertFiled));
        }
        if (needConvertFiled != null && needConvertFiled.length > 0) {
            realNeedConvertFieldList.addAll(Arrays.asList(needConvertFiled));
        }
        if (commonWhiteFiled != null && commonWhiteFiled.length > 0) {
            for (String filed : commonWhiteFiled) {
                realNeedConvertFieldList.remove(filed);
            }
        }
        if (whiteFiled != null && whiteFiled.length > 0) {
            for (String filed : whiteFiled) {
                realNeedConvertFieldList.remove(filed);
            }
        }
        return realNeedConvertFieldList;
    }

    /**
     * Strings are replaced by a reformatted copy. A Date is shifted in place and the same object
     * is returned, so other holders of that Date also see the change. A Long is returned
     * unchanged. Any other type, null included, is logged and returned unchanged.
     */
    public static Object workTimeZoneByFiled(Object filed, boolean isToBeijing) {
        if (filed instanceof String) {
            if (isToBeijing) {
                filed = toBeijingTimeString((String) filed);
            } else {
                filed = toLocalTimeString((String) filed);
            }
        } else if (filed instanceof Long) {
            //long类型不转换
        } else if (filed instanceof Date) {
            //java.util.Date类型支持
            Date date = (Date) filed;
            if (isToBeijing) {
                // Shifts the instant itself rather than its display zone; see
                // convertLocalMillisToBeijing for the arithmetic.
                date.setTime(convertLocalMillisToBeijing(date.getTime()));
            } else {
                date.setTime(convertBeijingMillisToLocal(date.getTime()));
            }
        } else {
            XLog.e("时间转换：不支持的类型");
        }
        return filed;
    }

    /**
     * 将本地时区模式下的北京时间，转换为本地时间
     */
    public static String toLocalTimeString(String beijingTime) {
        return toTimeStringByString(beijingTime, true);
    }


    /**
     * 将本地时区模式下的本地时间，转换为北京时间
     */
    public static String toBeijingTimeString(String localTime) {
        return toTimeStringByString(localTime, false);
    }

    /**
     * Dispatches on string length. With 10 characters (yyyy-MM-dd) or 13 (millisecond epoch
     * digits) the input comes back unchanged. With 19 it is treated as yyyy-MM-dd HH:mm:ss. Any
     * other length is parsed with the English web pattern. Any parse failure returns the input
     * unchanged.
     */
    private static String toTimeStringByString(String oriTimeStr, boolean fromBeijing) {
        if (TextUtils.isEmpty(oriTimeStr)) {
            return oriTimeStr;
        }
        try {
            Date d;
            if (oriTimeStr.length() == 10) {
                //日期  2020-12-01
                return oriTimeStr;
            } else if (oriTimeStr.length() == 13) {
                //时间戳
                return oriTimeStr;
            } else if (oriTimeStr.length() == 19) {
                //就按正常的转
                d = (fromBeijing ? DEFAULT_DATE_FORMAT_BEIJING : DEFAULT_DATE_FORMAT_LOCAL).parse(oriTimeStr);
                // Example with the local zone at UTC+1: "2020-12-01 14:58:00" parsed as Beijing is
                // 06:58 UTC and formats locally as "2020-12-01 07:58:00".
                return (fromBeijing ? DEFAULT_DATE_FORMAT_LOCAL : DEFAULT_DATE_FORMAT_BEIJING).format(d);
            } else {
                //按网页格式转，例如 Dec 01, 2020 02:58:00 PM
                d = (fromBeijing ? WEB_DATE_FORMAT_BEIJING : WEB_DATE_FORMAT_LOCAL).parse(oriTimeStr);
                return (fromBeijing ? WEB_DATE_FORMAT_LOCAL : WEB_DATE_FORMAT_BEIJING).format(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return oriTimeStr;
        }
    }

    /**
     * 获取现在时间的日期对象
     */
    public static Date getNowDate() {
        return getNowDate(false);
    }

    /**
     * With true, the returned Date does not hold the current instant. Its millis are shifted so
     * that formatting it in the local zone shows Beijing wall-clock time. For example, a UTC+1
     * device gets 7 hours added.
     */
    public static Date getNowDate(boolean beijingTimeZone) {
        long localTime = System.currentTimeMillis();
        long finalTime = localTime;
        if (beijingTimeZone) {
            finalTime = convertLocalMillisToBeijing(localTime);
        }
        return new Date(finalTime);
    }

    public static String getNowDateTime() {
        return getNowDateTime(false);
    }

    /**
     * 获取现在时间（日期+时间）
     */
    public static String getNowDateTime(boolean beijingTimeZone) {
        Date localTime = new Date();
        // No millis shifting is needed here because the chosen formatter already carries the
        // target zone.
        return (beijingTimeZone ? DEFAULT_DATE_FORMAT_BEIJING : DEFAULT_DATE_FORMAT_LOCAL).format(localTime);
    }

    /**
     * Both offsets are taken at the input instant, so daylight saving in effect then is included.
     * Example: local offset 1 h, Beijing 8 h gives localMillis - 3600000 + 28800000, a 7-hour
     * forward shift.
     */
    public static long convertLocalMillisToBeijing(long localMillis) {
        long value = localMillis - LOCAL_TZ.getOffset(localMillis) + BEIJING_TZ.getOffset(localMillis);
        return value;
    }

    public static long convertBeijingMillisToLocal(long beijingMillis) {
        // Inverse of convertLocalMillisToBeijing: subtracts Beijing's offset and adds the local
        // one, both taken at the given instant.
        long value = beijingMillis - BEIJING_TZ.getOffset(beijingMillis) + LOCAL_TZ.getOffset(beijingMillis);
        return value;
    }

    public static String TIME_NTP_URL = "ntp1.aliyun.com";

    /**
     * A single thread, so repeated initTime calls queue and run one after another instead of in
     * parallel.
     */
    static ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Returns at once; the NTP sync finishes later on the executor thread. After release() the
     * executor rejects new tasks, and the RejectedExecutionException is caught, so this becomes a
     * no-op.
     */
    public static void initTime() {
        try {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        TrueTime.build().withNtpHost(TIME_NTP_URL).initialize();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * shutdownNow is final for this static executor; nothing here creates a new one.
     */
    public static void release() {
        try {
            executorService.shutdownNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isServerInit() {
        return TrueTime.isInitialized();
    }

    /**
     * 获取服务器时间（不要做频繁使用）
     */
    public static Date getServerTime() {
        if (!TrueTime.isInitialized()) {
            initTime();
        }
        Date date = null;
        try {
            date = TrueTime.now();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getServerTimeStr() {
        Date date = getServerTime();
        if (date == null) {
            return null;
        }
        String time = null;
        try {
            // Formats the NTP instant in the device's local zone, not Beijing.
            time = DEFAULT_DATE_FORMAT_LOCAL.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * 手机系统时间允许的最大误差（毫秒）
     */
    public static final long MAX_TIME_ERROR = 90000;
    /**
     * Offset of the expected zone from Beijing, in hours as text (for example "-7"); null or empty
     * disables the zone check.
     */
    private static String targetTimeZoneVal;

    public static String getLocalTimeErrorStr() {
        return getLocalTimeErrorStr(true);
    }

    /**
     * The zone check runs first and its message wins. The clock check runs only when server time
     * is available and differs from the device clock by more than MAX_TIME_ERROR (90 s). An empty
     * string means no problem was found.
     */
    public static String getLocalTimeErrorStr(boolean showLog) {
        if (isLocalTimeZoneError()) {
            if (showLog) {
                XLog.w("时区错误 " + getLocalGmtStr() + " / " + getTargetTimeZonGmtStr());
            }
            return I18nUtils.getString(R.string.shi_qu_cuo_wu_dqing_xiu_gai_shi_qu);
        }
        Date serverTime = getServerTime();
        if (serverTime != null && Math.abs(serverTime.getTime() - System.currentTimeMillis()) > MAX_TIME_ERROR) {
            if (showLog) {
                XLog.w("系统时间错误 " + getNowDateTime() + " / " + getServerTimeStr());
            }
            return I18nUtils.getString(R.string.xi_tong_shi_jian_cuo_wu_dqing_xiu_gai_shi_jian);
        }
        return "";
    }

    public static boolean isLocalTimeZoneChange() {
        // Compares raw offsets only, so a daylight-saving switch within the same zone does not
        // count as a change.
        return LOCAL_TZ.getRawOffset() != TimeZone.getDefault().getRawOffset();
    }

    /**
     * 判断服务器返回的设备所属时区和当前时区不一致　时区是否错误
     */
    public static boolean isLocalTimeZoneError() {
        if (TextUtils.isEmpty(targetTimeZoneVal)) {
            return false;
        }
        // Example: "-7" becomes "GMT+01:00". An unparsable value yields "?", and
        // TimeZone.getTimeZone returns GMT for an unknown ID, so the comparison then runs against
        // a zero offset.
        String timezoneId = getGMTStrByBeijingOffset(targetTimeZoneVal);
        TimeZone timeZone = TimeZone.getTimeZone(timezoneId);
        return timeZone.getRawOffset() != TimeZone.getDefault().getRawOffset();
    }

    public static double getLocalOffsetFromBeijing() {
        // Uses getOffset at the current instant, so daylight saving is included, unlike the
        // raw-offset checks. Example: UTC+1 in winter gives 1.0 - 8 = -7.0.
        int val = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        return val / (3600 * 1000d) - 8;
    }

    /**
     * 通过相对北京时间的偏移，获取对应的GMT时区
     */
    public static String getGMTStrByBeijingOffset(String offsetFromBeijing) {
        double val = 0;
        int hour = 0;
        String sign = "?";
        try {
            // Double.parseDouble throws on null as well as on bad text; both cases return "?".
            val = Double.parseDouble(offsetFromBeijing);
            val += 8;
            sign = val >= 0 ? "+" : "-";
        } catch (Exception e) {
            return "?";
        }
        val = Math.abs(val);
        hour = (int) val;
        // Example: "-2.5" gives 5.5, sign "+", hour 5 and minute round(0.5 × 60) = 30, so the
        // result is "GMT+05:30".
        int minute = (int) Math.round((val - hour) * 60);
        return String.format("GMT%s%02d:%02d", sign, hour, minute);
    }


    /**
     * 获取实际时区对应的GMT字符串
     */
    public static String getLocalGmtStr() {
        // 获取时区与GMT标准时区相差的分钟数
        int zon = TimeZone.getDefault().getRawOffset() / 60 / 1000;
        // Example: a raw offset of 330 minutes gives hour 5 and minute 30, so the result is
        // "GMT+05:30".
        int hour = zon / 60;
        int minute = Math.abs(zon % 60);
        return String.format("GMT%s%02d:%02d", hour >= 0 ? "+" : "-", Math.abs(hour), minute);
    }

    public static void setTargetTimeZoneVal(String targetTimeZoneVal) {
        TimeZoneUtils.targetTimeZoneVal = targetTimeZoneVal;
    }

    public static String getTargetTimeZonGmtStr() {
        // Returns "?" while no target value has been set.
        return getGMTStrByBeijingOffset(targetTimeZoneVal);
    }
}
