/*
 * Hands out cached SimpleDateFormat instances keyed by pattern, one map per thread. A format is
 * created on first request on a thread and reused after that. Callers must not pass a returned
 * format to another thread.
 */
package com.talvatia.pay.saas.utils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One SimpleDateFormat per pattern and thread (the class is not thread-safe).
 */
public class DateFormatCacher {
    /**
     * ThreadLocal gives each thread its own map, so no format is shared between threads.
     */
    private static final ThreadLocal<Map<String, SimpleDateFormat>> CACHE = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    private static SimpleDateFormat get(String pattern) {
        Map<String, SimpleDateFormat> map = CACHE.get();
        SimpleDateFormat format = map.get(pattern);
        if (format == null) {
            // Locale.US fixes the digits and symbols regardless of the device locale.
            format = new SimpleDateFormat(pattern, Locale.US);
            map.put(pattern, format);
        }
        return format;
    }

    public static SimpleDateFormat getYYYY_MM_dd_HHmmss() {
        return get("yyyy-MM-dd HH:mm:ss");
    }

    public static SimpleDateFormat getYYYY_MM_dd() {
        return get("yyyy-MM-dd");
    }

    public static SimpleDateFormat getSDF10() {
        // This is the same pattern as getYYYY_MM_dd, so both return the same instance on a given
        // thread.
        return get("yyyy-MM-dd");
    }

    public static SimpleDateFormat getSDF8() {
        return get("yyyyMMdd");
    }

    public static SimpleDateFormat getSDF6() {
        return get("yyyyMM");
    }

    public static SimpleDateFormat getHHmm() {
        return get("HH:mm");
    }

    public static SimpleDateFormat getDDHHmmss() {
        return get("ddHHmmss");
    }
}
