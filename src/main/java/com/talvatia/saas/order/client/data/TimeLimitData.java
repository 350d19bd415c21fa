/*
 * Decides whether a rule may be used right now, using Calendar in the JVM default time zone.
 * inTime runs its checks in a fixed order (expiry switch, holiday setting, date range, day of
 * week, hour ranges), and the first check that fails returns false. Dates and times are compared
 * as text, so stored values must be zero-padded to sort correctly.
 */
package com.talvatia.saas.order.client.data;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The usable-time rule shared by promotions, discount keys, group coupons and tax rules. Days of
 * week use Calendar numbering (1 = Sunday) joined by commas, hours read "HH:mm".
 */
public class TimeLimitData {
    private String hasExpire;
    private String isForever;
    private String startTm;
    private String endTm;
    private String startHours;
    private String endHours;
    private String sellTime;
    private String dayOfWeek;
    private String isAvailableHoliday;
    private String effectiveTime;

    /**
     * Only a rule with hasExpire "1" is limited. isAvailableHoliday "0" shuts it on holidays and
     * "2" opens it on holidays only; isForever "1" ignores the dates.
     */
    public boolean inTime(boolean holiday) {
        if (!"1".equals(hasExpire)) {
            return true;
        }
        if ((holiday && "0".equals(isAvailableHoliday)) || (!holiday && "2".equals(isAvailableHoliday))) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        // Today is formatted as yyyy-MM-dd so it sorts like the stored dates. cut keeps only the
        // first ten characters of a stored date-time, and both ends of the range are inclusive.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now.getTime());
        if (!"1".equals(isForever) && ((has(startTm) && day.compareTo(cut(startTm)) < 0) || (has(endTm) && day.compareTo(cut(endTm)) > 0))) {
            return false;
        }
        // Spaces are removed and commas are placed around both sides so that "1" cannot match
        // inside "11". For example, "2, 7" becomes ",2,7," and Monday (2) passes.
        if (has(dayOfWeek) && !("," + dayOfWeek.replace(" ", "") + ",").contains("," + now.get(Calendar.DAY_OF_WEEK) + ",")) {
            return false;
        }
        String hm = String.format(Locale.US, "%02d%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        // When sellTime is present it replaces the start/end pair. Otherwise the pair is joined as
        // "start-end" and a missing side stays empty, meaning open; with both missing the result
        // is "-", which passes at any hour.
        String hours = has(sellTime) ? sellTime : (has(startHours) ? startHours : "") + "-" + (has(endHours) ? endHours : "");
        // Colons are dropped so "09:30" becomes "0930" and compares with hm as text.
        for (String range : hours.replace(":", "").split(",")) {
            String[] p = range.trim().split("-", -1);
            // A start later than the end crosses midnight: "2200-0200" accepts 2330 or 0100 but
            // rejects 1200. Otherwise both bounds are inclusive and an empty bound is open.
            if (p.length == 2 && (!p[0].isEmpty() && !p[1].isEmpty() && p[0].compareTo(p[1]) > 0
                    ? hm.compareTo(p[0]) >= 0 || hm.compareTo(p[1]) <= 0
                    : (p[0].isEmpty() || hm.compareTo(p[0]) >= 0) && (p[1].isEmpty() || hm.compareTo(p[1]) <= 0))) {
                return true;
            }
        }
        // Reached when no range matched, which includes a range with no dash, since its split
        // gives one part.
        return false;
    }

    private static boolean has(String s) {
        return s != null && !s.trim().isEmpty();
    }

    private static String cut(String date) {
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    public String getHasExpire() { return hasExpire; }
    public void setHasExpire(String hasExpire) { this.hasExpire = hasExpire; }
    public String getIsForever() { return isForever; }
    public void setIsForever(String isForever) { this.isForever = isForever; }
    public String getStartTm() { return startTm; }
    public void setStartTm(String startTm) { this.startTm = startTm; }
    public String getEndTm() { return endTm; }
    public void setEndTm(String endTm) { this.endTm = endTm; }
    public String getStartHours() { return startHours; }
    public void setStartHours(String startHours) { this.startHours = startHours; }
    public String getEndHours() { return endHours; }
    public void setEndHours(String endHours) { this.endHours = endHours; }
    public void setSellTime(String sellTime) { this.sellTime = sellTime; }
    public String getDayOfWeek() { return dayOfWeek; }
    public void setDayOfWeek(String dayOfWeek) { this.dayOfWeek = dayOfWeek; }
    public String getIsAvailableHoliday() { return isAvailableHoliday; }
    public void setIsAvailableHoliday(String isAvailableHoliday) { this.isAvailableHoliday = isAvailableHoliday; }
    public String getEffectiveTime() { return effectiveTime; }
    public void setEffectiveTime(String effectiveTime) { this.effectiveTime = effectiveTime; }
}
