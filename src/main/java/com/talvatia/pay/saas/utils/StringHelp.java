/*
 * Turns raw values into display text and checks or parses input strings for a point-of-sale app:
 * amounts held in fen (hundredths of the currency unit) become money strings, timestamps become
 * absolute or relative dates, coordinates become distances, and scanned codes are cleaned and
 * classified. Every member is static, and no call order is required. Money output depends on two
 * outside settings: the currency symbol from SSAppConfig's local config, and
 * SettingConst.IS_JP_APP, which picks a grouped whole-number format over a two-decimal one. The
 * SpannableStringBuilder helpers all follow one pattern: remember the old length, append, then
 * span only the new range.
 */
package com.talvatia.pay.saas.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.ui.TextView.IconTextSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHelp {

    /**
     * Upper bound on the characters kept from the device serial; getPadRealSerialNo keeps the last
     * 20.
     */
    private static final int SERAIL_NUMBER_MAX_COUNT = 20;

    /**
     * 地球半径
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * DecimalFormat is not synchronized, so these shared instances assume one caller at a time.
     * The '#' digits drop trailing zeros, so 2.50 prints as "2.5".
     */
    static final NumberFormat oneFormatter = new DecimalFormat("#.#");// 1位小数

    static final NumberFormat doubleFormatter = new DecimalFormat("0.00");// 2位小数

    public static final NumberFormat threeFormatter = new DecimalFormat("#.###");// 3位小数

    static final NumberFormat fourFormatter = new DecimalFormat("#.####");// 4位小数

    static final NumberFormat moneyFormatter = new DecimalFormat("#.##");// 2位小数

    /**
     * Grouped whole numbers with no decimals; 1234.56 prints as "1,235" because DecimalFormat
     * rounds half-even by default.
     */
    static final NumberFormat dotMoneyFormatter = new DecimalFormat("#,###");// 千分位，无小数

    /**
     * Always shows two decimals with grouping, e.g. 123456 fen gives "1,234.56" and 5 fen gives
     * "0.05".
     */
    static DecimalFormat monyFormatter = new DecimalFormat("###,##0.00");// 用于标签打印

    /**
     * Used with matches(), so the whole string must fit. The local part needs at least two letters
     * or digits with at most one dot between them, then '@', a letter-or-digit domain, one dot and
     * a letter-only suffix. Hyphens, underscores and extra domain dots are rejected.
     */
    static final Pattern partern = Pattern.compile("[a-zA-Z0-9]+[\\.]{0,1}[a-zA-Z0-9]+@[a-zA-Z0-9]+\\.[a-zA-Z]+");

    public static boolean isEmpty(String msg) {
        // Unlike String.isEmpty, null counts as empty, so callers need no separate null check.
        return msg == null || msg.length() < 1;
    }

    public static String formatMoneyFen(double moneyFen) {
        // Keeps up to four decimals after dividing by 100, so 12345.0 fen gives "123.45" and 1.5
        // fen gives "0.015".
        return fourFormatter.format(moneyFen / 100.0);
    }

    public static String formatMoneyFen(long moneyFen, boolean smple) {
        // Formats the absolute value and adds the minus itself, so -150 fen gives "-1.5" in the
        // two-decimal format.
        double money = Math.abs(moneyFen) * 1.0 / 100.0;
        NumberFormat format;
        if (SettingConst.IS_JP_APP) {
            format = dotMoneyFormatter;
        } else {
            format = moneyFormatter;
        }
        String value = format.format(money);
        return (moneyFen < 0 ? "-" : "") + value;
    }

    /**
     * 统一显示 ￥符号
     *
     * @param moneyFen
     * @return
     */
    public static String formatSymbolMoneyFen(double moneyFen) {

        // Uses the four-decimal formatMoneyFen(double), whereas the long overload below goes
        // through the IS_JP_APP switch.
        return SSAppConfig.getLocalConfig().getMoneySymbol() + formatMoneyFen(moneyFen);
    }

    public static String formatSymbolMoneyFen(long moneyFen) {
        // Resolves to formatMoneyFen(long), so the symbol is followed by the format that IS_JP_APP
        // picks; a negative amount keeps its minus after the symbol.
        return SSAppConfig.getLocalConfig().getMoneySymbol() + formatMoneyFen(moneyFen);
    }

    public static String formatSymbolMoneyFen(int moneyFen) {
        // The cast selects the long overload; without it the call would resolve to this int method
        // again.
        return formatSymbolMoneyFen((long) moneyFen);
    }


    public static String yuanString(String priceStr) {
        if (TextUtils.isEmpty(priceStr)) {
            return priceStr;
        }
        // Strips the configured money symbol and thousands commas so the rest can be parsed, e.g.
        // the symbol plus "1,234.50" becomes "1234.50"; null or empty input is returned as is.
        return priceStr.replace(SSAppConfig.getLocalConfig().getMoneySymbol(), "").replace(",", "");
    }

    public static String getSimpleDate(String d) {
        try {
            // Today and the parsed date are rendered with the same day pattern and compared as
            // strings, so "today" means the same calendar day, not the last 24 hours.
            String today = DateFormatCacher.getYYYY_MM_dd().format(new Date());
            Date date = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(d);
            String ymd = DateFormatCacher.getYYYY_MM_dd().format(date);// 2017-01-02
            String hm = DateFormatCacher.getHHmm().format(date);// 12:25
            // Today shows the localized today label plus hour and minute; other days show the day
            // string, a space, then hour and minute.
            if (today.equals(ymd)) {
                hm = I18nUtils.getString(R.string.jin_tian_7) + hm;
            } else {
                hm = ymd + " " + hm;
            }
            return hm;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }


    public static String discountString(String priceStr) {

        if (TextUtils.isEmpty(priceStr)) {
            return priceStr;
        }
        // Removes every percent sign, so "85%" becomes "85".
        return priceStr.replace("%", "");
    }

    public static long stringToLong(String numberStr) {
        long longResult = 0;
        try {
            // Whitespace is trimmed first. Null, empty or non-numeric input such as "12a" is
            // caught and yields 0, so a real 0 can't be told apart from a failed parse.
            longResult = Long.parseLong(numberStr.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return longResult;
    }

    public static String formatDiscountStr(double dcAmtDouble) {
        // Zero or negative values return the localized zero-discount text instead of a number.
        if (dcAmtDouble <= 0) {
            return I18nUtils.getString(R.string.lingzhe);// 零折
        }
        // Divides by 10 and prints up to three decimals, so 85 gives "8.5" followed by the
        // localized discount suffix.
        String discountSub = threeFormatter.format(dcAmtDouble / 10.0);
        return discountSub + I18nUtils.getString(R.string.zhe);
    }

    public static String formatSymbolMoneyFenWithAdd(long moneyFen) {
        String add = "";
        // The shown sign is the opposite of the stored one: a negative amount gets "+" and is made
        // positive, and a positive amount gets "-". Zero gets two spaces, matching the width of
        // the signed prefixes.
        if (moneyFen < 0) {
            add = "+  ";
            moneyFen = moneyFen * -1L;
        } else if (moneyFen == 0) {
            add = "  ";
        } else {
            add = "-  ";
        }
        return add + SSAppConfig.getLocalConfig().getMoneySymbol() + formatMoneyFen(moneyFen);
    }

    public static String formatMoneyFen(long moneyFen) {
        // Negative amounts keep their minus from DecimalFormat, e.g. -150 fen gives "-1.5". With
        // IS_JP_APP set, 123456 fen gives "1,235", since the whole-number format rounds away the
        // fen.
        double money = moneyFen * 1.0 / 100.0;
        NumberFormat format;
        if (SettingConst.IS_JP_APP) {
            format = dotMoneyFormatter;
        } else {
            format = moneyFormatter;
        }
        return format.format(money);
    }

    /**
     * 标签打印金额显示
     */
    public static String labelMoneyFormatTxt(long moneyFen) {
        // Unlike formatMoneyFen, ignores IS_JP_APP and always shows grouping and two decimals.
        double money = moneyFen * 1.0 / 100.0;
        // 0.00
        return monyFormatter.format(money);

    }

    public static String formatDate(long curTime) {
        // Elapsed whole seconds since curTime; a future timestamp gives a negative value and lands
        // in the first branch.
        long time = (System.currentTimeMillis() - curTime) / 1000;
        if (time < 1) {
            return I18nUtils.getString(R.string.just);
        }
        if (time < 60) {
            return I18nUtils.getString(R.string.date_one_min_ago);
        }
        // Under an hour, minutes and leftover seconds fill the format, e.g. 90 s gives 1 and 30.
        if (time >= 60 && time < 3600) {
            return String.format(I18nUtils.getString(R.string.dfen_dmiao), time / 60, time % 60);
        }
        if (time >= 3600 && time < 3600 * 24) {
            // e.g. 3725 s gives 1 hour, and 3725 % 3600 = 125 s, which is 2 whole minutes.
            long hours = time / 3600;
            long min = time % 3600 / 60;
            return String.format(I18nUtils.getString(R.string.dxiao_shi_dfen), hours, min);
        }
        // One to two days back shows the yesterday text and two to three days the day-before text.
        // These buckets count elapsed seconds, not calendar days.
        if (time >= (3600 * 24) && time < (3600 * 24 * 2)) {
            return I18nUtils.getString(R.string.date_yesterday);
        }
        if (time >= (3600 * 24 * 2) && time < (3600 * 24 * 3)) {
            return I18nUtils.getString(R.string.qian_tian);
        }
        // Three days or more falls back to the absolute date from getSDF10.
        SimpleDateFormat dateFormat = DateFormatCacher.getSDF10();
        return dateFormat.format(new Date(curTime));
    }

    /**
     * 带有符号的金额格式化
     *
     * @param moneyFen
     * @return
     */
    public static String formatSimpleSymbolFen(long moneyFen) {
        // Puts the minus before the currency symbol, e.g. -150 fen gives "-", the symbol, then
        // "1.5"; formatSymbolMoneyFen places it after the symbol.
        return (moneyFen < 0 ? "-" : "") + SSAppConfig.getLocalConfig().getMoneySymbol()
                + StringHelp.formatMoneyFen(Math.abs(moneyFen));
    }

    public static String formatDateSDF10(long curTime) {
        // Uses getYYYY_MM_dd_HHmmss, while formatDateYMD below uses getSDF10.
        SimpleDateFormat dateFormat = DateFormatCacher.getYYYY_MM_dd_HHmmss();
        return dateFormat.format(new Date(curTime));
    }

    public static String formatDateYMD(long curTime) {
        SimpleDateFormat dateFormat = DateFormatCacher.getSDF10();
        return dateFormat.format(new Date(curTime));
    }

    public static String formatDate(String yyyyMMddHHmmss) {
        // Empty input and any parse failure both return ""; otherwise the parsed millis go to the
        // relative formatDate(long).
        if (TextUtils.isEmpty(yyyyMMddHHmmss)) {
            return "";
        }
        try {
            SimpleDateFormat dateFormat = DateFormatCacher.getYYYY_MM_dd_HHmmss();
            return formatDate(dateFormat.parse(yyyyMMddHHmmss).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String threeFormatMoneyFen(double moneyFen) {
        // BigDecimal.valueOf goes through Double.toString, so 12345.6 becomes exactly 12345.6
        // rather than its binary expansion.
        return threeFormatMoneyFen(BigDecimal.valueOf(moneyFen));
    }

    public static String threeFormatMoneyFen(BigDecimal moneyFen) {
        return threeFormatMoneyFen(moneyFen, RoundingMode.FLOOR);
    }

    public static String threeFormatMoneyFen(BigDecimal moneyFen, RoundingMode mode) {
        // Divides by 100 at scale 3 with the given rounding. The default FLOOR turns 12345.67 fen
        // into 123.456 and -12345.67 into -123.457. threeFormatter then drops trailing zeros, so
        // 100 fen prints as "1".
        return threeFormatMoney(moneyFen.divide(BigDecimal.valueOf(100.0), 3, mode).doubleValue());
    }

    public static String threeFormatMoney(double money) {
        return threeFormatter.format(money);
    }

    /**
     * x米 x公里
     *
     * @param distance
     * @return
     */
    public static String formatDistance(double distance) {
        // A negative distance shows the unknown-status text. Below 1000 the value goes to the
        // localized format in meters; otherwise it is divided by 1000 and passed as kilometers.
        if (distance < 0) {
            return I18nUtils.getString(R.string.const_order_status_unknow);
        } else if (distance < 1000) {
            return String.format(I18nUtils.getString(R.string.lingfmi), distance);
        } else {
            distance = distance / 1000;
            return String.format(I18nUtils.getString(R.string.erfgong_li), distance);
        }
    }

    /**
     * 验证是否数字或float
     */
    public static boolean isDoubleOrFloat(String str) {
        // Accepts an optional sign, then any sequence of digits and dots, including an empty one;
        // the pattern is compiled on each call.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 判断是否是全数字
     *
     * @param s
     * @return
     */
    public static boolean isDigit(String s) {
        // Only ASCII digits, at least one; null throws NullPointerException, since matches is
        // called on it.
        return s.matches("[0-9]{1,}");
    }

    /**
     * 判断是否是全字母
     *
     * @param s
     * @return
     */
    public static boolean isLetter(String s) {
        // Only ASCII letters, at least one; null throws as in isDigit.
        return s.matches("[a-zA-Z]{1,}");
    }


    /**
     * 判断字符串是否既有数字又有字母
     */
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false; // 定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false; // 定义一个boolean值，用来表示是否包含字母
        // Character.isDigit and isLetter accept non-ASCII digits and letters, but the regex below
        // rejects anything outside ASCII letters and digits. So "ab12" passes, while "abc", "123"
        // and "a1_" fail.
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) { // 用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) { // 用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";
        boolean isRight = isDigit && isLetter && str.matches(regex);
        return isRight;
    }

    /**
     * 是否含有字母
     *
     * @param str
     * @return
     */
    public static boolean hasLetter(String str) {
        // Any Unicode letter counts, CJK ideographs included, since Character.isLetter is used.
        for (int i = 0; i < str.length(); i++) {
            if (Character.isLetter(str.charAt(i))) { // 用char包装类中的判断字母的方法判断每一个字符
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是int
     */
    public static boolean isInt(String string) {
        // parseInt rejects null, empty text, decimals and values outside int range such as
        // "3000000000"; all of these return false.
        try {
            Integer.parseInt(string);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Haversine formula on a sphere of EARTH_RADIUS. Both latitudes become radians, a is the
     * latitude difference and b the longitude difference, and the arc angle s times the radius
     * gives meters. Each point takes longitude before latitude.
     */
    public static double getDistance(double longt1, double lat1, double longt2, double lat2) {
        double a, b, R;
        R = EARTH_RADIUS;
        lat1 = rad(lat1);
        lat2 = rad(lat2);
        a = lat1 - lat2;
        b = rad(longt1) - rad(longt2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * R;
        // Rounds to four decimal places of a meter, e.g. 1234.567891 becomes 1234.5679.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    private static double rad(double d) {
        double rad = d * Math.PI / 180.0;
        return rad;
    }

    /**
     * 计算与门店的距离
     *
     * @param lat
     * @return
     */
    public static String getDistanceShop(String lat, String lot) {
        // The user model's getGitu and getTitu values fill the first point's two slots, and lat
        // and lot fill the second point's two slots in that order. Any failure, such as a missing
        // user model or a non-numeric string, shows the unknown text instead of a distance.
        try {
            UserModel userModel = LoginCtrl.getInstance().getUserModel();// 门店
            double distance = getDistance(Double.parseDouble(userModel.getGitu()), Double.parseDouble(userModel
                    .getTitu()), Double.parseDouble(lat), Double.parseDouble(lot));
            return formatDistance(distance);
        } catch (Exception e) {
            return I18nUtils.getString(R.string.const_order_status_unknow);
        }
    }

    /**
     * 是否有中文
     *
     * @param str
     * @return
     */
    public static boolean isContainChinese(String str) {

        // Looks for any single character in U+4E00–U+9FA5, part of the CJK Unified Ideographs
        // block; one such character anywhere is enough.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 元 转换为分
     *
     * @param strYuan
     * @return
     */
    public static long yuanToFen(String strYuan) {

        // Math.round rounds half up after multiplying, which absorbs binary error when yuan times
        // 100 lands a hair off a whole number. Null or non-numeric input is not caught here and
        // throws.
        Double resultYuan = Double.parseDouble(strYuan) * 100;
        Double aDouble = (double) Math.round(resultYuan);
        long result = aDouble.longValue();
        return result;
    }

    /**
     * 元 转换为分
     *
     * @param strYuan
     * @return
     */
    public static long yuanFormatFen(String strYuan) {
        if (TextUtils.isEmpty(strYuan)) {
            return 0;
        }
        try {
            // BigDecimal.valueOf uses Double.toString, so "19.99" becomes exactly 1999 fen.
            // longValue truncates any further fraction, so "1.234" gives 123. A parse failure is
            // logged and returns 0, as empty input does.
            return BigDecimal.valueOf(Double.valueOf(strYuan)).multiply(BigDecimal.valueOf(100L)).longValue();
        } catch (Exception e) {
            XLog.i(" e " + e.getMessage());
            e.printStackTrace();
        }

        return 0;
    }

    public static double getMinDiscount(String minDiscount) {
        double minDouble = 0;
        if (minDiscount == null || minDiscount.length() < 1) {
            return 0;
        }
        // A non-numeric string is not caught here and throws NumberFormatException.
        minDouble = Double.parseDouble(minDiscount);
        BigDecimal minBigDecimal = BigDecimal.valueOf(minDouble);
        if (minBigDecimal.doubleValue() <= 0) {
            return 0;
        }
        // e.g. "9.555" becomes 9.56, because valueOf keeps the decimal digits as written before
        // HALF_UP rounding.
        minBigDecimal = minBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);// 保留2位小数，四舍五入
        return minBigDecimal.doubleValue();
    }

    /**
     * 最多显示3位
     *
     * @param goodsCount
     * @return
     */
    public static String formatDoubleCount(Double goodsCount) {
        if (goodsCount == null) {
            return "0";
        }
        // Up to three decimals with trailing zeros dropped, e.g. 2.50 gives "2.5" and 3.0 gives
        // "3".
        return threeFormatter.format(goodsCount);
    }

    /**
     * 字符串转为数量，无法解析时返回0
     *
     * @param goodsCountStr
     * @return
     */
    public static double formatDoubleCount(String goodsCountStr) {
        double goodsCount = 0;
        if (goodsCountStr == null) {
            return goodsCount;
        }
        try {
            // Non-numeric input is caught and leaves 0.
            goodsCount = Double.parseDouble(goodsCountStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goodsCount;
    }

    /**
     * 最多显示3位
     *
     * @param goodsCount
     * @return
     */
    public static String formatDoubleCountByEps(Double goodsCount) {
        if (goodsCount == null) {
            return "0";
        }
        // A value no more than 1e-10 above a whole number prints as that whole number, e.g.
        // 3.00000000001 gives "3". A value just below one, such as 2.9999999, goes to
        // threeFormatter and rounds to "3".
        if (goodsCount - Math.floor(goodsCount) < 0.0000000001) {
            return goodsCount.longValue() + "";
        }
        return threeFormatter.format(goodsCount);
    }

    public static String formatOneCount(double value) {
        // One decimal plus a percent sign, e.g. 12.34 gives "12.3%".
        return oneFormatter.format(value).toString() + "%";
    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss
     *
     * @param netDateAndTime
     * @return
     */
    public static String formatDateAndTime(String netDateAndTime) {

        if (TextUtils.isEmpty(netDateAndTime)) {
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // new Date(String) uses the deprecated Date.parse, which throws IllegalArgumentException
        // on text it cannot read; nothing here catches it. A new SimpleDateFormat is built per
        // call, in the default locale and time zone.
        return sdf.format(new Date(netDateAndTime));
    }

    public static String formatDateAndTime2(String netDateAndTime) {

        if (TextUtils.isEmpty(netDateAndTime)) {
            return "";
        }

        // Parses like formatDateAndTime, but prints a two-digit year and no seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm");
        return sdf.format(new Date(netDateAndTime));
    }

    /**
     * 短格式，未包含年
     *
     * @param netDateAndTime
     * @return
     */
    public static String formatDateShort(String netDateAndTime) {

        if (TextUtils.isEmpty(netDateAndTime)) {
            return "";
        }

        String result = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");// 减少字符
        try {
            // A parse failure is swallowed and leaves the empty result; the output drops the year.
            Date date = sdf.parse(netDateAndTime);
            result = sdf2.format(date);
        } catch (ParseException e) {
        }
        return result;
    }

    public static String currentDateAndTime() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // format accepts the millis value because DateFormat.format(Object) takes a Number.
        String reportDate = formatter.format(System.currentTimeMillis());
        return reportDate;
    }

    public static String getCurrentDate_yyyyMMddHHmmss() {
        return getCurrentDate("yyyyMMddHHmmss");
    }

    public static String getCurrentDate(String pattern) {
        String result = "";
        try {
            // An invalid pattern makes the SimpleDateFormat constructor throw; that is caught and
            // yields "".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            result = simpleDateFormat.format(new Date());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getUnitName(String unitKey) {
        // Thin delegate to the DataManager singleton.
        return DataManager.getInstance().getUnitName(unitKey);
    }

    public static String getPadRealSerialNo() {
        String configSerial = Build.SERIAL;
        if (TextUtils.isEmpty(configSerial)) {
            return "";
        }
        if (configSerial.length() <= SERAIL_NUMBER_MAX_COUNT) {
            return configSerial;
        }
        // Keeps the last 20 characters, e.g. a 25-character serial yields characters 5 through 24.
        return configSerial.substring(configSerial.length() - SERAIL_NUMBER_MAX_COUNT, configSerial.length());
    }

    /**
     * 校验手机号是否合法
     *
     * @param in
     * @return
     */
    public static boolean validateMobilePhone(String in) {
        boolean valid = false;
        if (TextUtils.isEmpty(in)) {
            return false;
        }
        // This length check runs first, so only 11-character strings reach the patterns.
        if (in.length() != 11) {
            return false;
        }
        // Accepted forms are a 1, then a digit from 3 to 9, then nine more digits; or 853 or 852
        // followed by eight digits. Each form is exactly 11 digits, and the patterns are compiled
        // on every call.
        Pattern mobilePattern = Pattern.compile("^1[3-9]\\d{9}$");
        Pattern mobilePatternMacao = Pattern.compile("^853\\d{8}$");
        Pattern mobilePatternHk = Pattern.compile("^852\\d{8}$");
        Matcher mobileMatcher = mobilePattern.matcher(in);
        Matcher mobileMatcherMacao = mobilePatternMacao.matcher(in);
        Matcher mobileMatcherHK = mobilePatternHk.matcher(in);
        if (mobileMatcher.matches() || mobileMatcherMacao.matches() || mobileMatcherHK.matches())
            valid = true;
        return valid;
    }

    /**
     * 邮箱验证
     */
    public static boolean emailFormat(String email) {
        // matches() needs the whole string to fit the pattern; null input throws.
        return partern.matcher(email).matches();
    }

    /**
     * 中间手机号脱敏
     */
    public static String keepPhoneScreat(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "--";
        }
        // Empty or null returns "--", and any length other than 11 is returned unmasked.
        if (phone.length() != 11) {
            return phone;
        }
        StringBuilder screatPhone = new StringBuilder();
        screatPhone.append(phone.substring(0, 3));
        // length - 7 is 4 for 11 characters, so the output keeps the first three and last four
        // with four asterisks between.
        for (int i = 0; i < phone.length() - 7; i++) {
            screatPhone.append("*");
        }
        screatPhone.append(phone.substring(phone.length() - 4));
        return screatPhone.toString();
    }

    /**
     * 复制文字信息
     *
     * @param text
     */
    public static void copyString(String text) {
        // API levels above 10 use the content ClipboardManager with a ClipData whose label and
        // text are both the copied text. Older levels use the legacy text ClipboardManager. Both
        // get the service from the AppGlobals context.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            ClipboardManager clipboardManager = (ClipboardManager) AppGlobals.INSTANCE.get().getSystemService(Context
                    .CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText(text, text);
            clipboardManager.setPrimaryClip(myClip);
        } else {
            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) AppGlobals.INSTANCE
                    .get().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(text);
        }

    }

    /**
     * 计算一段文字所占长度
     *
     * @param s
     * @return
     */
    public static int calLength(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        int length = 0;
        // A string with no character outside 0x00–0xFF returns its plain length. Otherwise each
        // char outside that range counts 2 and every other counts 1, so "ab" plus one CJK
        // character gives 4.
        if (s.matches(".*[^\\x00-\\xff].*")) {
            for (int i = 0; i < s.length(); i++) {
                String valueStr;
                // The last index uses substring(i), which yields the same single character as
                // substring(i, i + 1).
                if (i == s.length() - 1) {
                    valueStr = s.substring(i);
                } else {
                    valueStr = s.substring(i, i + 1);
                }
                if (valueStr.matches("[^\\x00-\\xff]")) {
                    length = length + 2;
                } else {
                    length++;
                }
            }
        } else {
            length = s.length();
        }
        return length;
    }

    /**
     * 重复2次处理
     *
     * @param value
     * @return
     */
    public static String handleScanResult(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        // Spaces, line feeds and carriage returns are stripped before the pair check, so a scan
        // split across lines is joined first.
        value = value.replace(" ", "");
        value = value.replace("\n", "");
        value = value.replace("\r", "");
        String flag2 = "";
        // Only even lengths of at least 10 are checked. The first two pairs and the last pair are
        // compared as a quick test before every pair is walked.
        if (value.length() >= 10) {
            if (value.length() % 2 == 0) {
                String[] strs = new String[value.length()];
                for (int i = 0; i < strs.length; i++) {
                    strs[i] = value.substring(i, i + 1);
                }
                boolean f0 = strs[0].equals(strs[1]);
                if (f0) {
                    f0 = strs[2].equals(strs[3]);
                }

                if (f0) {
                    f0 = strs[value.length() - 2].equals(strs[value.length() - 1]);
                }

                if (f0) {
                    StringBuffer finalstr = new StringBuffer("");
                    // i advances by two per matched pair, and the length is even, so i + 1 stays
                    // in range. "1122334455" builds "12345"; one mismatched pair, as in
                    // "1122334456", nulls the buffer, and the cleaned value is returned.
                    for (int i = 0; i < strs.length; i++) {
                        if (strs[i].equals(strs[i + 1])) {
                            finalstr.append(strs[i]);
                            i++;
                        } else {
                            finalstr = null;
                            break;
                        }
                    }
                    if (finalstr != null) {
                        flag2 = finalstr.toString();
                    } else {
                        flag2 = value;
                    }
                } else {
                    flag2 = value;
                }
            } else {
                flag2 = value;
            }
        } else {
            flag2 = value;
        }
        return flag2;
    }

    /**
     * 获取支付码类型
     *
     * @param code
     * @return
     */
    public static String getPayCodeType(String code) {
        XLog.d(code + " 扫的码 ");
        String type = null;
        // Returns null for empty input or anything shorter than 10 characters.
        if (TextUtils.isEmpty(code)) {
            return type;
        }
        int length = code.length();
        if (length < 10) {
            return type;
        }
        long headerPrefex;
        try {
            // The first two characters are read as a number. Non-numeric text gives -1 and "00"
            // gives 0, so both skip the prefix rules below.
            headerPrefex = Integer.parseInt(code.substring(0, 2));
        } catch (Exception e) {
            headerPrefex = -1L;
        }
        if (headerPrefex > 0) {
            // Rules are tried in order and the first match wins; each pairs the two-character
            // prefix with an exact or ranged length. For example, a 19-character code starting
            // "62" or an 18-character code starting "18" gets the first label.
            if (62 == headerPrefex && length == 19 || 18 == headerPrefex && length == 18) {
                type = "UNIONPAY";// 银联
            } else if (91 == headerPrefex && length == 18) {
                type = "QQ";// QQ
            } else if (headerPrefex >= 25 && headerPrefex <= 30 && length >= 16 && length <= 24) {
                type = "ALIPAY";// 支付宝
            } else if (length == 18 && headerPrefex >= 10 && headerPrefex <= 15) {
                type = "LETPAY";
            } else if (length == 18 && headerPrefex == 51) {
                type = "BESTPAY";// 翼支付
            } else if (length == 19 && code.startsWith("01")) {
                type = "DIGICCY";// 数字货币
            }
        }
        // A fallback after the prefix rules. Prefixes 80–89 match none of them, so any
        // 18-character code starting with 8 gets this label.
        if (type == null && length == 18 && code.startsWith("8")) {
            type = "NPPPAY";// NPP
        }
        XLog.d(code + " code type is " + type);
        return type;
    }

    public static boolean isPayCode(String code) {
        // True whenever getPayCodeType finds any label; the call also logs the code.
        return getPayCodeType(code) != null;
    }

    public static double getDoubleNum(double firstValue, double lastValue) {
        try {
            // Going through Double.toString makes the sum exact in decimal, so 0.1 and 0.2 give
            // 0.3 rather than 0.30000000000000004. NaN or infinite input makes the BigDecimal
            // constructor throw, which is caught and yields 0.
            BigDecimal first = new BigDecimal(Double.toString(firstValue));
            BigDecimal last = new BigDecimal(Double.toString(lastValue));
            return first.add(last).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void hignStr(SpannableStringBuilder dataStr, String appendTxt, int hignColor) {
        // Null or empty text appends nothing and sets no span.
        if (appendTxt == null || appendTxt.length() == 0) {
            return;
        }
        // The old length marks where the new text starts, so only the appended range is styled.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends from inheriting the span.
        int len = dataStr.length();
        dataStr.append(appendTxt);
        dataStr.setSpan(new ForegroundColorSpan(hignColor), len, dataStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void hignStr(SpannableStringBuilder dataStr, String appendTxt, int hignColor, int textSize) {
        hignStr(dataStr, appendTxt, hignColor, textSize, false);
    }

    public static void hignStr(SpannableStringBuilder dataStr, String appendTxt, int hignColor, int textSize,
                        boolean isUnderLine) {
        if (appendTxt == null || appendTxt.length() == 0) {
            return;
        }
        int len = dataStr.length();
        dataStr.append(appendTxt);
        // A color of 0, or a size of 0 or less, skips that span. The true flag in AbsoluteSizeSpan
        // means textSize is in dip.
        if (hignColor != 0) {
            dataStr.setSpan(new ForegroundColorSpan(hignColor), len, dataStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textSize > 0) {
            dataStr.setSpan(new AbsoluteSizeSpan(textSize, true), len, dataStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isUnderLine) {
            UnderlineSpan span = new UnderlineSpan();
            dataStr.setSpan(span, len, dataStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    public static void hignStr(SpannableStringBuilder dataStr, String appendTxt, int hignColor, int textSize,
                        int bgColor) {
        if (appendTxt == null || appendTxt.length() == 0) {
            return;
        }
        int len = dataStr.length();
        dataStr.append(appendTxt);
        if (textSize > 0) {
            dataStr.setSpan(new AbsoluteSizeSpan(textSize, true), len, dataStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // After the optional size span, an IconTextSpan covers the same range. It is built from
        // the application context, bgColor and the same text, with left and right margin values of
        // 3.
        IconTextSpan span1 = new IconTextSpan(CustomApplicaiton.applicaiton, bgColor, appendTxt);
        span1.setRightMarginDpValue(3);
        span1.setLeftMarginDpValue(3);
        dataStr.setSpan(span1, len, dataStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void textSize(SpannableStringBuilder dataStr, String appendTxt, int textSize) {
        if (appendTxt == null || appendTxt.length() == 0) {
            return;
        }
        int len = dataStr.length();
        dataStr.append(appendTxt);
        // textSize is in dip because of the true flag.
        dataStr.setSpan(new AbsoluteSizeSpan(textSize, true), len, dataStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static boolean isSameTime(String createTime, String curTime) {
        try {
            // Two minutes in milliseconds; the bound below is inclusive.
            long timeOffect = 1000 * 60 * 2;
            // getDateLong returns 0 for unparseable input, so two unparseable strings compare as
            // equal times and return true.
            return (Math.abs(getDateLong(createTime) - getDateLong(curTime)) <= timeOffect);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static long getDateLong(String time) {
        try {
            SimpleDateFormat dateFormat = DateFormatCacher.getYYYY_MM_dd_HHmmss();
            Date date = dateFormat.parse(time);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // Returns 0 on failure, which callers cannot tell apart from the epoch itself.
            return 0;
        }
    }

    public static CharSequence getDisAmtPre(long disAmt) {
        // Zero gives no prefix, positive amounts get "-" and negative ones "+", matching the
        // inverted signs of formatSymbolMoneyFenWithAdd.
        if (disAmt == 0) {
            return "";
        }
        return (disAmt >= 0) ? "-" : "+";
    }
}
