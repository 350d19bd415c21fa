/*
 * Static date helpers built on Calendar and SimpleDateFormat cover parsing and formatting, day and
 * month arithmetic, month and year boundaries, and relative-time text. Many helpers go through the
 * shared DateFormatCacher formatters, so string arguments must match the form that getSDF8 reads.
 * The month-summary methods chain getFstdayCurrMth, getLastDayStr and getGapDays. Other methods
 * build a fresh SimpleDateFormat on each call. Failures are reported differently per method: null,
 * 0, an empty string, or an IllegalArgumentException or IllegalStateException.
 */
package com.talvatia.pay.saas.utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Public and not final, so reassigning it changes the output of getCurrYearFirst,
     * getCurrYearLast, getCurrMonthFirst and getCurrMonthLast.
     */
    public static String DEFAULT_FORMAT = "yyyy-MM-dd";

    private final static String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";                     //日期格式：年月日
    private final static String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";           //日期格式：年月日 时分
    private final static String DATE_FORMAT_PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss";        //日期格式：年月日 时分秒

    protected static Calendar calendar = Calendar.getInstance();
    protected static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Returns null instead of throwing when the text does not parse.
     */
    public static Date getDateTime(String str) {
        Date date = null;
        try {
            date = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(str);
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * Wraps any parse failure in IllegalArgumentException. The String-taking month helpers that
     * call this method inherit that behaviour.
     */
    public static Date getDate(String str) {
        Date date;
        try {
            date = DateFormatCacher.getSDF8().parse(str);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("日期格式不正确");
        }
        return date;
    }

    public static String getDateStr(Date date) {
        return DateFormatCacher.getSDF8().format(date);
    }

    /**
     * Adds numMth - 1 days, not months, counting the start as day 1. So numMth 1 returns the start
     * itself, 10 returns nine days later, and 0 returns the day before.
     */
    public static Date getEndDt(Date startDate, int numMth) {
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        c.add(Calendar.DATE, numMth - 1);
        return c.getTime();
    }

    /**
     * Same day arithmetic after parsing with getSDF8; unparseable text becomes
     * IllegalArgumentException.
     */
    public static Date getEndDt(String startDate, int numMth) {
        Date date;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(DateFormatCacher.getSDF8().parse(startDate));
            c.add(Calendar.DATE, numMth - 1);
            date = c.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("日期格式不正确");
        }
        return date;
    }

    /**
     * Finds the month length by moving to the first of the next month and stepping back one day,
     * so any date in a 30-day month yields 30. Adding the month before setting day 1 still works
     * for a 31st, because add clamps the day inside the following month.
     */
    public static int getTotalDays(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DATE, 1);
        c.add(Calendar.DATE, -1);
        return c.get(Calendar.DATE);
    }

    /**
     * Sums the lengths of numMth consecutive months, starting with the month of date. For example,
     * a 31-day month followed by a 30-day month with numMth 2 gives 61. Each step adds i months to
     * the original date, so clamping never accumulates, and numMth of 0 or less gives 0.
     */
    public static int getTotalDays(Date date, int numMth) {
        int totalDays = 0;
        for (int i = 0; i < numMth; i++) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.MONTH, i);  //计算每月起始日期
            totalDays += getTotalDays(c.getTime());
        }
        return totalDays;
    }

    /**
     * 传入开始日期与结束日期，返回给定日期中间所隔天数
     *
     * @param stDt  开始日期
     * @param endDt 结束日期
     * @return
     */
    public static int getGapDays(Date stDt, Date endDt) {
        Date stDt0;
        Date endDt0;
        long gapDays = 0;
        try {
            // Round-tripping each date through getSDF10 means only the fields that formatter
            // writes take part in the difference.
            stDt0 = DateFormatCacher.getSDF10().parse(DateFormatCacher.getSDF10().format(stDt));
            endDt0 = DateFormatCacher.getSDF10().parse(DateFormatCacher.getSDF10().format(endDt));

            // Whole days come from integer division, truncated toward zero, and the +1 makes the
            // count inclusive. For example, the 1st to the 5th gives 4 + 1 = 5, the same day gives
            // 1, and an end one day before the start gives 0.
            gapDays = (endDt0.getTime() - stDt0.getTime()) / (60 * 60 * 1000 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return (int) gapDays + 1;
    }

    /**
     * Parses both strings with getSDF8 and counts days inclusively, as in the Date overload.
     * Unparseable text returns 0, which is also the result when the end is one day before the
     * start.
     */
    public static int getGapDays(String stDt, String endDt) {
        long gapDays = 0;
        try {
            Date stDt0 = DateFormatCacher.getSDF8().parse(stDt);
            Date endDt0 = DateFormatCacher.getSDF8().parse(endDt);

            gapDays = (endDt0.getTime() - stDt0.getTime()) / (60 * 60 * 1000 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return (int) gapDays + 1;
    }

    /**
     * 获取当前时间
     *
     * @param aFormat
     * @return
     */
    public static String getCurrentDate(String aFormat) {
        // Builds a new formatter with the default locale on each call; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat df = new SimpleDateFormat(aFormat);
        return df.format(new Date());
    }

    public static String getCurrentDate() {
        return DateUtil.getCurrentDate("yyyyMMdd");
    }

    /**
     * 返回 格式为yyyy-MM-dd的时间
     *
     * @return
     */
    public static String getCurrentDate2() {
        return DateUtil.getCurrentDate("yyyy-MM-dd");
    }

    public static String getCurrentTime() {
        return DateUtil.getCurrentDate("HHmmss");
    }

    public static String getCurrentDateTime() {
        return DateUtil.getCurrentDate("yyyyMMddHHmmss");
    }

    public static String getTomorrowDate() {
        // 通过Calendar重新赋值
        Calendar c = Calendar.getInstance();
        // 在日期对象上增加 1 天
        c.add(Calendar.DAY_OF_MONTH, +1);
        // Formats with getSDF8, whereas getYesterdayDate uses getSDF10, so the two can return text
        // in different forms.
        return DateFormatCacher.getSDF8().format(c.getTime());
    }

    public static String getYesterdayDate() {
        // 通过Calendar重新赋值
        Calendar c = Calendar.getInstance();
        // 在日期对象上增加 -1 天
        c.add(Calendar.DAY_OF_MONTH, -1);
        return DateFormatCacher.getSDF10().format(c.getTime());
    }

    public static Date getYesterday() {
        Date date;
        try {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -1);
            // Formatting and re-parsing with getSDF8 keeps only what that format carries; any
            // failure returns null.
            date = DateFormatCacher.getSDF8().parse(DateFormatCacher.getSDF8().format(c.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return date;
    }

    public static Date getToday() {
        Date date;
        try {
            Calendar c = Calendar.getInstance();
            // Same normalisation as getYesterday, applied to the current moment.
            date = DateFormatCacher.getSDF8().parse(DateFormatCacher.getSDF8().format(c.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return date;
    }

    /**
     * 比较两个数日期的大小
     *
     * @param date1
     * @param date2
     * @return 1=前者比后者大，0=两日期相等，-1=前者比后者小
     */
    public static int compareDay(String date1, String date2, String... format) {
        // Uses getSDF8 unless an extra format is given, and only the first extra format is used,
        // with a fresh formatter. The result is Date.compareTo's -1, 0 or 1, and unparseable text
        // throws IllegalArgumentException.
        SimpleDateFormat f = DateFormatCacher.getSDF8();
        if (format.length != 0) {
            f = new SimpleDateFormat(format[0]);
        }
        try {
            Date date1Date = f.parse(date1);
            Date date2Date = f.parse(date2);
            return date1Date.compareTo(date2Date);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("日期格式有误 ");
        }
    }

    /**
     * 返回过去day天日期
     *
     * @param day
     * @return
     */
    public static Date getLastDays(int day) {
        Calendar c = Calendar.getInstance();
        // Negates day by putting a minus sign in front of its text, so day must be zero or
        // positive. 3 becomes -3, but -3 becomes "--3", which parseInt rejects with
        // NumberFormatException.
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt("-" + day));
        return c.getTime();
    }


    /**
     * 返回过去day天日期
     *
     * @param day
     * @return
     */
    public static String getLastDayStr(int day) {
        Calendar c = Calendar.getInstance();
        // Same sign rule as getLastDays; the result is formatted with getSDF8.
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt("-" + day));
        return DateFormatCacher.getSDF8().format(c.getTime());
    }


    /**
     * 返回给定日期的过去day天日期，  取的日期格式为 yyyyMMdd
     *
     * @param currDate
     * @param day
     * @return
     */
    public static String getLastDayStr(String currDate, int day) {
        Calendar c = Calendar.getInstance();
        c.setTime(getDate(currDate));
        // Same sign rule; currDate must parse with getSDF8, or getDate throws
        // IllegalArgumentException.
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt("-" + day));
        return DateFormatCacher.getSDF8().format(c.getTime());
    }

    /**
     * 返回当中年 月中日期，时分秒均为0
     *
     * @param date
     * @return
     */
    public static Date getDateWith0Time(Date date) {
        try {
            // Keeps only the fields that getSDF8 writes and wraps any failure in
            // IllegalArgumentException.
            Date date1 = DateFormatCacher.getSDF8().parse(DateFormatCacher.getSDF8().format(date));
            return date1;
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("日期格式有误 ");
        }
    }

    /**
     * 返回 day天后的日期
     *
     * @param day
     * @return
     */
    public static Date getNextDays(int day) {
        Calendar c = Calendar.getInstance();
        // A negative day moves backwards in time.
        c.add(Calendar.DAY_OF_MONTH, day);
        return c.getTime();
    }

    /**
     * 返回传进来的日期，day天后的日期
     *
     * @param date     传入日期
     * @param numOfDay 天数
     * @return
     */
    public static Date getNextDays(String date, int numOfDay) {
        // getEndDt adds its count minus one, so passing numOfDay + 1 moves exactly numOfDay days;
        // 0 returns the parsed date itself.
        return getEndDt(date, numOfDay + 1);
    }

    /**
     * 返回当前时间
     *
     * @return
     */
    public static Timestamp getNowTs() {
        return new Timestamp(new Date().getTime());
    }

    /**
     * 返回当前月第一天，日期格式为yyyyMMdd
     *
     * @return
     */
    public static String getFstdayCurrMth() {
        Calendar c = Calendar.getInstance();
        // The time of day is kept, and getDateStr formats the result with getSDF8.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return DateUtil.getDateStr(c.getTime());
    }


    /**
     * 返回当前月最后一天，日期格式为yyyyMMdd
     *
     * @return
     */
    public static String getLastdayCurMth() {
        Calendar c = Calendar.getInstance();
        // Stepping to the next month, setting day 1 and going back one day lands on this month's
        // last day for any month length.
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return DateUtil.getDateStr(c.getTime());
    }


    /**
     * 返回指定日期的当前月第一天，日期格式为yyyyMMdd
     *
     * @param date
     * @return
     */
    public static String getFstdayCurrMth(String date) {
        Date dateStr = getDate(date);
        Calendar c = Calendar.getInstance();
        c.setTime(dateStr);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return DateUtil.getDateStr(c.getTime());
    }

    /**
     * 返回上个月的 年月
     *
     * @return
     */
    public static String getLstYearMth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return DateFormatCacher.getSDF6().format(c.getTime());
    }

    /**
     * 返回上个月第一天日期，格式为：yyyyMMdd
     *
     * @return
     */
    public static String getFstdayLstMth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return DateUtil.getDateStr(c.getTime());
    }

    /**
     * 返回指定日期的上个月第一天
     *
     * @param date 格式 yyyyMMdd
     * @return
     */
    public static String getFstdayLstMth(String date) {
        Date dateStr = getDate(date);
        Calendar c = Calendar.getInstance();
        c.setTime(dateStr);
        // Subtracting a month from a 31st clamps into the shorter month, and setting day 1
        // afterwards keeps the result in the intended month.
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return DateUtil.getDateStr(c.getTime());
    }


    /**
     * 返回上个月最后一天日期，格式为：yyyyMMdd
     *
     * @return
     */
    public static String getLstdayLstMth() {
        Calendar c = Calendar.getInstance();
        // Day 1 of this month minus one day is the last day of the previous month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return DateUtil.getDateStr(c.getTime());
    }


    /**
     * 返回指定日期的上个月最后一天
     *
     * @param date 格式 yyyyMMdd
     * @return
     */
    public static String getLstdayLstMth(String date) {
        Date dateStr = getDate(date);
        Calendar c = Calendar.getInstance();
        c.setTime(dateStr);
        // Same step applied to the parsed date, giving the last day of that date's previous month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return DateUtil.getDateStr(c.getTime());
    }


    /**
     * 返回上个月的总天数
     *
     * @return
     */
    public static int getTotalDaysLstMth() {
        Calendar c = Calendar.getInstance();
        // Any day of last month will do, because getTotalDays uses only the month; add clamps a
        // 31st into that month.
        c.add(Calendar.MONTH, -1);
        return getTotalDays(c.getTime());
    }


    /**
     * 返回指定日期的上月的总天数
     *
     * @param date yyyyMMdd
     * @return
     */
    public static int getTotalDaysLstMth(String date) {
        Date dateStr = getDate(date);
        Calendar c = Calendar.getInstance();
        c.setTime(dateStr);
        c.add(Calendar.MONTH, -1);
        return getTotalDays(c.getTime());
    }

    /**
     * 返回本月1日至昨天的天数，最少为1
     *
     * @return
     */
    public static int getDaysMthByLst() {
        // Counts the days from the 1st to yesterday inclusive, so the 10th gives 9. On the 1st,
        // yesterday lies in the previous month, getGapDays returns 0, and the floor of 1 applies.
        int day = getGapDays(getFstdayCurrMth(), getLastDayStr(1));
        if (day <= 0) {
            day = 1;
        }
        return day;
    }


    /**
     * 根据给定的日期，返回该月1日至其前一天的天数，最少为1
     *
     * @param currDate yyyyMMdd
     * @return
     */
    public static int getDaysMthByLst(String currDate) {
        // Same inclusive count for a given getSDF8 date string and the day before it.
        int day = getGapDays(getFstdayCurrMth(currDate), getLastDayStr(currDate, 1));
        if (day <= 0) {
            day = 1;
        }
        return day;
    }

    /**
     * 返回本月1日至今天的天数，最少为1
     *
     * @return
     */
    public static int getDaysMthByToday() {
        // Inclusive count from the 1st to today, so the 10th gives 10. getCurrentDate() writes
        // yyyyMMdd and getGapDays parses it with getSDF8, so those forms must agree; a parse
        // failure's 0 is also raised to 1.
        int day = getGapDays(getFstdayCurrMth(), getCurrentDate());
        if (day <= 0) {
            day = 1;
        }
        return day;
    }

    /**
     * 根据给定的日期，返回该月1日至该日期的天数，最少为1
     *
     * @param currDate yyyyMMdd
     * @return
     */
    public static int getDaysMthByToday(String currDate) {
        // The end is the given date itself, so the count includes that day.
        int day = getGapDays(getFstdayCurrMth(currDate), currDate);
        if (day <= 0) {
            day = 1;
        }
        return day;
    }

    /**
     * 返回给定日期的 年月
     *
     * @param currDay yyyyMMdd
     * @return
     */
    public static String getYearMth(String currDay) {
        // Takes the first six characters, so "yyyyMMdd" gives "yyyyMM"; shorter input throws
        // StringIndexOutOfBoundsException.
        String yearMth = currDay.substring(0, 6);
        return yearMth;
    }


    /**
     * 获取传入的时间与当前时间的差距（分钟）
     *
     * @param date
     * @return
     */
    public static long getGapMinsByNow(Date date) {
        Date now = new Date();
        // Positive when date is in the past and truncated toward zero, so a date 90 seconds ago
        // gives 1.
        long l = now.getTime() - date.getTime();
        long min = l / (60 * 1000);
        return min;
    }


    /**
     * 获取指定日期
     *
     * @param dateStr
     * @return
     */
    public static String convertDate(String dateStr, String formatStrSrc, String formatStrDest) {
        //创建SimpleDateFormat对象实例并定义好转换格式
        String result = "";
        Date date;
        try {
            // Both formatters are built fresh, and any failure, including a bad pattern, becomes
            // IllegalStateException.
            SimpleDateFormat formatSrc = new SimpleDateFormat(formatStrSrc);
            date = formatSrc.parse(dateStr);
            SimpleDateFormat formatDest = new SimpleDateFormat(formatStrDest);
            result = formatDest.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("日期格式不正确");
        }
        return result;
    }

    /**
     * 获取当年第一天
     */
    public static String getCurrYearFirst() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        return new SimpleDateFormat(DEFAULT_FORMAT).format(getYearFirst(currentYear));
    }

    /**
     * 获取当年最后一天
     */
    public static String getCurrYearLast() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        return new SimpleDateFormat(DEFAULT_FORMAT).format(getYearLast(currentYear));
    }

    /**
     * 获取某年第一天日期
     *
     * @param year 年份
     * @return Date
     */
    public static Date getYearFirst(int year) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.clear 清除Calender对像所有的数据不加的话就会自动使用当前年月日时分秒
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        return calendar.getTime();
    }

    /**
     * 获取某年最后一天日期
     */
    public static Date getYearLast(int year) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.clear 清除Calender对像所有的数据不加的话就会自动使用当前年月日时分秒
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // roll changes DAY_OF_YEAR without touching YEAR, so stepping back from day 1 wraps to day
        // 365 or 366 of the same year. The time is midnight because clear() zeroed it.
        calendar.roll(Calendar.DAY_OF_YEAR, -1);
        return calendar.getTime();
    }

    //获取月份的第一天
    public static Date getFirstDayDateOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The time of day from date is kept; only the day field changes.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    //获取月份的最后一天
    public static Date getLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum follows the month's real length, from 28 to 31.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    //获取年份的第一天
    public static Date getFirstDayDateOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMinimum(Calendar.DAY_OF_YEAR));
        return calendar.getTime();
    }

    //获取年份的最后一天
    public static Date getLastDayOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Gives day 366 in a leap year, and the time of day is kept.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
        return calendar.getTime();
    }

    /**
     * 获取当月第一天
     */
    public static String getCurrMonthFirst() {
        return new SimpleDateFormat(DEFAULT_FORMAT).format(getFirstDayDateOfMonth(new Date()));
    }

    /**
     * 获取当月最后一天
     */
    public static String getCurrMonthLast() {
        return new SimpleDateFormat(DEFAULT_FORMAT).format(getLastDayOfMonth(new Date()));
    }

    /**
     * 获取上个月第一天日期 格式为yyyy-MM-dd
     *
     * @return
     */
    public static String getLstdayFirstMthFm10() {
        // getFstdayLstMth returns getSDF8 text, which fm8ToFm10 splits by position, so that text
        // must be eight characters in yyyyMMdd order.
        return fm8ToFm10(getFstdayLstMth());
    }


    /**
     * 获取上个月最后一天日期 格式为yyyy-MM-dd
     *
     * @return
     */
    public static String getLstdayLstMthFm10() {
        return fm8ToFm10(getLstdayLstMth());
    }

    /**
     * 将 yyyyMMdd 格式日期 转为 yyyy-MM-dd  格式的
     *
     * @param date1
     * @return
     */
    public static String fm8ToFm10(String date1) {
        // Cuts at fixed positions without checking, so "yyyyMMdd" becomes "yyyy-MM-dd"; shorter
        // input throws StringIndexOutOfBoundsException.
        String date2 = date1.substring(0, 4) + "-" + date1.substring(4, 6) + "-" + date1.substring(6, 8);
        return date2;
    }

    /**
     * 时间转换
     *
     * @param date cal.add(Calendar.DATE,-1);/加减一天
     */
    public static Date updateTime(Date date, int time, int value) {
        // time is a Calendar field constant such as Calendar.DATE or Calendar.HOUR, and a negative
        // value moves backwards.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(time, value);
        return cal.getTime();
    }

    /**
     * 得到两个字符串类型时间的时间差
     */
    public static long getDistanceTime(String timeStr1, String timeStr2) {
        long diff;
        try {
            // The result is timeStr2 minus timeStr1 in milliseconds. On any failure it returns 0,
            // which cannot be told apart from two equal times.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long time1 = df.parse(timeStr1).getTime();
            long time2 = df.parse(timeStr2).getTime();
            diff = time2 - time1;
        } catch (Exception e) {
            e.printStackTrace();
            diff = 0;
        }
        return diff;
    }

    /**
     * 格式化时间
     *
     * @param time
     * @return
     */
    public static String formatDate(long time) {
        String strTime = "1分钟前";
        long nCurDt = System.currentTimeMillis();
        // Seconds elapsed; a time in the future gives a negative value and falls into "刚刚".
        long nDtDifference = (nCurDt - time) / 1000;

        if (nDtDifference < 30) {
            strTime = "刚刚";
        } else if (nDtDifference < 60) {
            strTime = "1分钟前";
        } else if (nDtDifference >= 60 && nDtDifference < 3600) {
            // For example, 125 seconds gives 2 minutes 5 seconds.
            strTime = String.format("%d分%d秒", nDtDifference / 60, nDtDifference % 60);
        } else if (nDtDifference >= 3600 && nDtDifference < 86400) {
            // For example, 3725 seconds gives 1 hour 2 minutes, and the leftover seconds are
            // dropped.
            strTime = String.format("%d小时%d分", nDtDifference / 3600, (nDtDifference % 3600) / 60);
        } else if (nDtDifference >= 86400 && nDtDifference < 172800) {
            // Days are counted as elapsed 24-hour spans, not calendar days, so 86400 to 172799
            // seconds reads as yesterday.
            strTime = "昨天";
        } else if (nDtDifference >= 172800 && nDtDifference < 259200) {
            strTime = "前天";
        } else {
            // Three full days or more fall back to a getSDF10 date.
            strTime = DateFormatCacher.getSDF10().format(new Date(time));
        }
        return strTime;
    }


    public static String long2Str(long timestamp, boolean showSpecificTime) {
        return long2Str(timestamp, getFormatPattern(showSpecificTime, false));
    }

    private static String long2Str(long timestamp, String pattern) {
        // Locale.CHINA fixes the formatting locale regardless of the device setting.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = new Date(timestamp);
        return simpleDateFormat.format(date);
    }

    public static String long2Str(long timestamp, boolean showSpecificTime, boolean hasSecond) {
        return long2Str(timestamp, getFormatPattern(showSpecificTime, hasSecond));
    }

    public static long str2Long(String dateStr, boolean showSpecificTime, boolean hasSecond) {
        return str2Long(dateStr, getFormatPattern(showSpecificTime, hasSecond));
    }

    public static long str2Long(String dateStr, boolean showSpecificTime) {
        return str2Long(dateStr, getFormatPattern(showSpecificTime, false));
    }

    private static long str2Long(String dateStr, String pattern) {
        try {
            // Catches every Throwable and returns 0, which is also the epoch instant, so callers
            // cannot tell a failure from that value.
            SimpleDateFormat sf = new SimpleDateFormat(pattern, Locale.CHINA);
            return sf.parse(dateStr).getTime();
        } catch (Throwable ignored) {
        }
        return 0;
    }
    /**
     * 获取指定日期days天后当天最后一刻的时间字符串
     */
    public static String getAfterDate(Date date, int days) {
        // Moves forward by days and appends the last second of that day.
        return getRangeDate(false, days, date);
    }
    public static String getBeforeDate(int days) {
        // Counts back from now and appends midnight, so 7 gives the date one week ago followed by
        // 00:00:00.
        return getRangeDate(true, days, null);
    }

    /**
     * 获取指定天数前(true)或者后(false)的日期，往前取当天第一时刻，往后取当天最后一刻的时间字符串
     *
     * @param instant true表示往前，false表示往后
     * @param value   天数
     * @param date    基准日期，为null时取当前日期
     */
    private static String getRangeDate(boolean instant, int value, Date date) {
        Calendar cal = Calendar.getInstance();
        if (date != null)
            cal.setTime(date);
        // instant picks both the direction and the time suffix, and a negative value reverses the
        // direction of the move.
        cal.add(Calendar.DAY_OF_YEAR, instant ? -value : value);
        Date newDay = cal.getTime();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(newDay) + (instant ? " 00:00:00" : " 23:59:59");
    }

    public static String formatDeskOpenTime(String deskOpenTime) {
        String openTime = "";
        try {
            // Parsed text is rendered as relative time by formatDate; a parse failure leaves the
            // empty string.
            Date openDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(deskOpenTime);
            openTime = DateUtil.formatDate(openDate.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return openTime;
    }


    /**
     * 格式化出要展示的日期格式
     *
     * @param showSpecificTime 是否要展示具体的时间
     * @param hasSecond        是否要展示具体的时间时是否要展示秒这一数值，仅当 showSpecificTime==true 时有效
     * @return 要显示的时间格式
     */
    private static String getFormatPattern(boolean showSpecificTime, boolean hasSecond) {
        // hasSecond is ignored when showSpecificTime is false, which gives the date-only pattern.
        if (showSpecificTime) {
            if (hasSecond) {
                return DATE_FORMAT_PATTERN_YMD_HMS;
            }
            return DATE_FORMAT_PATTERN_YMD_HM;
        }
        return DATE_FORMAT_PATTERN_YMD;
    }
}
