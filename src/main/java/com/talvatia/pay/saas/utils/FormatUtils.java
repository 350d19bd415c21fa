/*
 * Formats numbers for display, mostly money amounts given in minor units that are divided by 100
 * and shown without trailing zeros, optionally behind the money symbol from the local config. It
 * also rounds values to four decimal places half-up.
 */
package com.talvatia.pay.saas.utils;

import com.talvatia.pay.saas.config.SSAppConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 格式化
 */

public class FormatUtils {

    //数字保留小数位格式化
    final static NumberFormat oneFormatter = new DecimalFormat("#.#");
    /**
     * The # patterns drop trailing zeros, so 1200 minor units print as "12" and 1234 as "12.34".
     */
    final static NumberFormat doubleFormatter = new DecimalFormat("#.##");
    final static NumberFormat threeFormatter = new DecimalFormat("#.###");
    final static NumberFormat fourFormatter = new DecimalFormat("#.####");
    static DecimalFormat monyFormatter = new DecimalFormat("###,##0.00");

    /**
     * 判空
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str){
        if(str == null || str.length() < 1){
            return true;
        } else {
            return false;
        }
    }

    /**
     * 格式化金额
     * @return
     */
    public static String formatMoneyFen(double amt){
        // The double overload keeps up to four decimals, so 1234.5 gives "12.345", while the long
        // overload keeps two.
        return fourFormatter.format(amt/100.0);
    }
    /**
     * 格式化金额
     * @return
     */
    public static String formatSymbolMoneyFen(double amt){
        return SSAppConfig.getLocalConfig().getMoneySymbol() + fourFormatter.format(amt/100.0);
    }
    /**
     * 格式化金额
     * @return
     */
    public static String formatSymbolMoneyFen(long amt){
        // A long amount goes through the long overload, so the result has at most two decimals.
        return SSAppConfig.getLocalConfig().getMoneySymbol() + formatMoneyFen(amt);
    }
    /**
     * 格式化金额
     * @return
     */
    public static String formatMoneyFen(long amt){
        return doubleFormatter.format(amt*1.0/100.0);
    }

    /**
     * 格式化4位小数
     *
     * @param amt
     * @return
     */
    public static BigDecimal formatNum4(BigDecimal amt) {
        // Half-up at scale 4, so 1.23455 becomes 1.2346 and 2 becomes 2.0000.
        return amt.setScale(4, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 格式化4位小数
     *
     * @param amt
     * @return
     */
    public static String formatNum4DoubletoString(double amt) {
        // new BigDecimal(double) takes the exact binary value of the double, so rounding applies
        // to that value, not to the decimal literal the caller wrote.
        BigDecimal bigDecimal = (new BigDecimal(amt)).setScale(4, BigDecimal.ROUND_HALF_UP);
        // compareTo ignores scale, so 0.0000 counts as zero and yields "0".
        if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO.toPlainString();
        } else {
            // Stripping zeros can give exponent form such as 1E+2 for 100, so toPlainString turns
            // it back into "100"; 2.5000 prints as "2.5".
            return bigDecimal.stripTrailingZeros().toPlainString();
        }
    }

}
