/*
 * Every call builds a new SimpleDateFormat with Locale.US, so no formatter is shared between
 * calls. Parsing and formatting use the default time zone. showSecond matters only when showTime
 * is true.
 */
package com.talvatia.pay.saas.views.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between timestamps and "yyyy-MM-dd", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss".
 */
public class DateFormatUtils {
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    private static final String SECOND_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat format(boolean showTime, boolean showSecond) {
        return new SimpleDateFormat(showTime ? (showSecond ? SECOND_PATTERN : TIME_PATTERN) : DATE_PATTERN, Locale.US);
    }

    public static String long2Str(long timestamp, boolean showTime) {
        // Shorthand for the minute pattern "yyyy-MM-dd HH:mm" when showTime is true.
        return long2Str(timestamp, showTime, false);
    }

    public static String long2Str(long timestamp, boolean showTime, boolean showSecond) {
        return format(showTime, showSecond).format(new Date(timestamp));
    }

    /**
     * Parses the leading date (and time) of the text; text that does not parse gives 0.
     */
    public static long str2Long(String dateStr, boolean showTime, boolean showSecond) {
        try {
            return format(showTime, showSecond).parse(dateStr).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
