/*
 * Holds the text typed on a numeric keypad and decides, key by key, whether to append each key.
 * applyText sets the allowed fraction digits from the configured input type and refuses keys once
 * that many digits follow the point. It then normalises points and leading zeros and asks
 * checkValue whether the resulting text stays inside the configured minimum and maximum.
 * initMinMax splits those bounds into integer and fraction strings. It has to run before a
 * non-empty bound other than "0" is checked, because checkMin and checkMax parse the stored parts.
 */
package com.talvatia.pay.saas.keyboard;

import android.text.TextUtils;

import com.talvatia.pay.saas.utils.StringHelp;

public class NumKeyWork implements FyKeyboardConst {

    /**
     * Shared with the view through getConfig and setConfig; it supplies the input type, the bounds
     * and the first-input-clear flag.
     */
    public KeyboardConfig config = new KeyboardConfig();

    /**
     * The current input. reset replaces it with a new buffer, and the view replaces it from the
     * bound TextView.
     */
    public StringBuffer text = new StringBuffer();

    /**
     * Integer and fraction digits of the bounds, kept as strings; both parts are empty when a
     * bound is unset or "0".
     */
    private String minNumPrefix;
    private String minNumSuffix;
    private String maxNumPrefix;
    private String maxNumSuffix;

    /**
     * Fraction digits allowed for the current input type, recomputed on every applyText call: 0,
     * 2, 3, or 99 for any other type.
     */
    int pointCount = -1;
    /**
     * False for input types other than INT, AMT and COUNT, which turns off the leading-zero
     * handling.
     */
    boolean isNum;

    public void initMinMax() {
        setMinNumber(config.getMinValue());
        setMaxNumber(config.getMaxValue());
    }


    /**
     * Splits the minimum at its first point: "12.5" gives prefix "12" and suffix "5", while "12"
     * gives "12" and "0".
     */
    private void setMinNumber(String minNumber) {
        minNumSuffix = "";
        minNumPrefix = "";
        if (minNumber == null || minNumber.length() <= 0 || minNumber.equals("0")) {
            return;
        }
        if (minNumber.contains(".")) {
            int index = minNumber.indexOf(".");
            minNumPrefix = minNumber.substring(0, index);
            minNumSuffix = minNumber.substring(index + 1, minNumber.length());
        } else {
            minNumPrefix = minNumber;
            minNumSuffix = "0";
        }
    }

    /**
     * Same split as setMinNumber, applied to the maximum.
     */
    private void setMaxNumber(String maxNumber) {
        maxNumSuffix = "";
        maxNumPrefix = "";
        if (maxNumber == null || maxNumber.length() <= 0 || maxNumber.equals("0")) {
            return;
        }
        if (maxNumber.contains(".")) {
            int index = maxNumber.indexOf(".");
            maxNumPrefix = maxNumber.substring(0, index);
            maxNumSuffix = maxNumber.substring(index + 1, maxNumber.length());
        } else {
            maxNumPrefix = maxNumber;
            maxNumSuffix = "0";
        }
    }

    /**
     * Returns false only when the typed value is shown to be below the minimum. A value ending in
     * a point is compared by integer part. A value with fraction digits is compared by fraction
     * only when its integer part equals the bound's. A value with no point passes.
     */
    private boolean checkMin(String num, String prefix, String suffix) {

        if (num.endsWith(".")) {
            if (Integer.parseInt(minNumPrefix) > Integer.parseInt(prefix)) {
                return false;
            }
        } else if (num.contains(".")) {
            if (minNumPrefix.equals(prefix)) {
                int minNum = Integer.parseInt(minNumSuffix);
                int curNum = Integer.parseInt(suffix);
                // With equal digit counts the fractions compare as numbers; for example, bound
                // 1.25 rejects 1.24.
                if (minNumSuffix.length() == suffix.length()) {
                    if (minNum > curNum) {
                        return false;
                    }
                } else if (suffix.length() > minNumSuffix.length()) {
                    // A longer fraction is compared with the bound padded to the same length, so
                    // equal-length strings compare digit by digit; for example, bound suffix "5"
                    // becomes "500" and rejects "499".
                    if (suffix.compareTo(padFraction(minNumSuffix, suffix.length())) < 0) {
                        return false;
                    }
                } else if (minNum > 0) {
                    // A shorter fraction is compared by the leading parts typed so far; for
                    // example, bound 1.25 rejects typed 1.1 because at i=1 the parts are 2 and 1.
                    for (int i = 1; i < minNumSuffix.length(); i++) {
                        if (i > suffix.length()) {
                            break;
                        }
                        int minPart = Integer.parseInt(minNumSuffix.substring(0, i));
                        int curPart = Integer.parseInt(suffix.substring(0, i));
                        if (minPart > curPart) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /** A bound's fraction digits padded with zeros to the given length, to compare with a longer fraction. */
    private static String padFraction(String boundSuffix, int length) {
        StringBuilder padded = new StringBuilder(boundSuffix);
        while (padded.length() < length) {
            padded.append('0');
        }
        return padded.toString();
    }

    /**
     * Mirrors checkMin for the maximum, except that a value with no point is also rejected when
     * its integer part exceeds the bound's.
     */
    private boolean checkMax(String num, String prefix, String suffix) {

        if (num.endsWith(".")) {
            if (Integer.parseInt(prefix) > Integer.parseInt(maxNumPrefix)) {
                return false;
            }
        } else if (num.contains(".")) {
            if (num.contains(".")) {
                if (maxNumPrefix.equals(prefix)) {
                    int maxNum = Integer.parseInt(maxNumSuffix);
                    int curNum = Integer.parseInt(suffix);
                    if (maxNumSuffix.length() == suffix.length()) {
                        if (curNum > maxNum) {
                            return false;
                        }
                    } else if (suffix.length() > maxNumSuffix.length()) {
                        if (suffix.compareTo(padFraction(maxNumSuffix, suffix.length())) > 0) {
                            return false;
                        }
                    } else {
                        // For example, with bound 9.99 and typed 9.9, both parts are 9 at i=1, so
                        // the key is accepted.
                        for (int i = 1; i < maxNumSuffix.length(); i++) {
                            if (i > suffix.length()) {
                                break;
                            }
                            int maxPart = Integer.parseInt(maxNumSuffix.substring(0, i));
                            int curPart = Integer.parseInt(suffix.substring(0, i));
                            if (curPart > maxPart) {
                                return false;
                            }
                        }
                    }
                }
            }
        } else {
            if (Integer.parseInt(prefix) > Integer.parseInt(maxNumPrefix)) {
                return false;
            }
        }

        return true;
    }


    /**
     * 删除一个字符
     */
    public void delete() {
        // Does nothing on empty text.
        if (text.length() != 0) {
            text.delete(text.length() - 1, text.length());
        }
    }

    /**
     * 重置
     */
    public void reset() {
        text = new StringBuffer();
    }

    /**
     * 更新显示输入data
     */
    public void applyText(String keyStr) {
        // Keys that come back empty from StringHelp.yuanString are ignored.
        keyStr = StringHelp.yuanString(keyStr);
        if (keyStr.length() == 0) {
            return;
        }
        //<editor-fold desc="第一次输入清除">
        if (config.isFirstInputClear()) {
            // The first key after binding replaces the shown value; clearing the flag lets later
            // keys append.
            reset();
            config.setFirstInputClear(false);
        }
        //</editor-fold>
        isNum = true;
        // The limit is re-read on each key, so a change to the config's input type applies to the
        // next key.
        switch (config.getInputType()) {
            case INT:
                pointCount = 0;
                break;
            case AMT:
                pointCount = 2;
                break;
            case COUNT:
                pointCount = 3;
                break;
            default:
                isNum = false;
                pointCount = 99;
                break;
        }
        // Once the fraction is full, every key is refused here, including "0" and "."; only delete
        // or clear can shorten the text. For example, AMT text "1.23" has 2 fraction digits, which
        // is not below 2.
        if (!addCheckText()) {
            return;
        }
        if (".".equals(keyStr)) {
            if (pointCount == 0) {
                return;
            }
            if (text.indexOf(".") >= 0) {
                return;
            }
            if (text.length() == 0) {
                // A point typed on empty text is stored as "0.".
                keyStr = "0.";
            }

        } else if ("0".equals(keyStr)) {
            // Stops a lone zero from becoming "00".
            if (isNum && text.length() > 0 && "0".equals(text.toString())) {
                return;
            }

        } else {
            // Any other key replaces a lone zero, so "0" followed by "5" is checked as "5" rather
            // than "05".
            if (isNum && text.length() > 0 && "0".equals(text.toString())) {
                reset();
            }
        }

        if (!checkValue(keyStr)) {
            return;
        }

        text.append(keyStr);
    }


    /**
     * 检查范围
     */
    private boolean checkValue(String applyStr) {
        // A bound that is empty or "0" is skipped; with both skipped, every value passes.
        boolean isIgnoreMin = TextUtils.isEmpty(config.getMinValue())
                || "0".equals(config.getMinValue());

        boolean isIgnoreMax = TextUtils.isEmpty(config.getMaxValue())
                || "0".equals(config.getMaxValue());


        // Checks the text as it would read after the key; for example, "3." plus "4" is checked as
        // "3.4".
        String newValue = text + applyStr;

        if (newValue.length() < 1 || (isIgnoreMin && isIgnoreMax)) {
            return true;
        }

        String prefix, suffix;

        if (newValue.contains(".")) {
            int index = newValue.indexOf(".");
            prefix = newValue.substring(0, index);
            suffix = newValue.substring(index + 1, newValue.length());
            // A trailing point leaves an empty fraction, which becomes "0" so that it can be
            // parsed.
            if (suffix.length() < 1) {
                suffix = "0";
            }
        } else {
            prefix = newValue;
            suffix = "0";
        }
        if (!isIgnoreMin) {
            if (!checkMin(newValue, prefix, suffix)) {
                return false;
            }
        }
        if (!isIgnoreMax) {
            if (!checkMax(newValue, prefix, suffix)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 检查小数位数
     */
    private boolean addCheckText() {
        if (text.length() == 0) {
            return true;
        }

        // Text without a point always accepts another key.
        int index = text.indexOf(".");
        if (index < 0) {
            return true;
        }


        if (text.substring(index + 1, text.length()).length() < pointCount) {
            return true;
        }
        return false;
    }

    /**
     * The view calls this to fire onKeyboardPoint before the key is applied.
     */
    public boolean isApplyPoint(String keyStr) {
        return ".".equals(keyStr);
    }
}
