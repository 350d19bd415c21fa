/*
 * A builder: each setter stores one part and returns this, and gen joins the non-empty parts in
 * order. genReadableMoney checks the text and splits it at the dot. readInteger cuts the integer
 * into four-digit groups and reads them from high to low with a group word after each. readGroup
 * reads one group digit by digit with unit words and folds runs of zeros into a single "0".
 */
package com.talvatia.pay.saas.voice;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the prompt names of a spoken sentence: [prefix] number [suffix]. A number is read the
 * Chinese way, e.g. "1005.5" gives 1 thousand 0 5 dot 5; each name is one sound file
 * ("sound/tran_<name>.mp3").
 */
public class VoiceTemplate {
    /**
     * Indexed by digit position inside a group: 0 ones, 1 tens, 2 hundreds, 3 thousands.
     */
    private static final String[] UNITS = {"", "ten", "hundred", "thousand"};
    /**
     * Indexed by group number counted from the lowest: 1 is ten-thousands, 2 is hundred-millions.
     */
    private static final String[] GROUPS = {"", "ten_thousand", "hundred_million"};
    private static final String DOT = "dot";

    private String prefix;
    private String numString;
    private String suffix;

    public VoiceTemplate prefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public VoiceTemplate numString(String numString) {
        this.numString = numString;
        return this;
    }

    public VoiceTemplate suffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public List<String> gen() {
        List<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(prefix)) {
            result.add(prefix);
        }
        if (!TextUtils.isEmpty(numString)) {
            result.addAll(genReadableMoney(numString));
        }
        if (!TextUtils.isEmpty(suffix)) {
            result.add(suffix);
        }
        return result;
    }

    /**
     * Names to read a number: integer part with units, then "dot" and the decimals (trailing
     * zeros dropped). Codes with a leading zero or with other characters are read one by one.
     */
    public List<String> genReadableMoney(String number) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(number)) {
            return result;
        }
        // Commas are dropped, so "1,005.5" reads like "1005.5".
        String text = number.trim().replace(",", "");
        // Anything that is not digits with an optional decimal part, or that has a leading zero
        // other than "0.", is spelled out: "0123" gives 0 1 2 3, and letters are lowercased.
        if (!text.matches("\\d+(\\.\\d+)?") || (text.length() > 1 && text.startsWith("0") && !text.startsWith("0."))) {
            for (char c : text.toCharArray()) {
                result.add(String.valueOf(Character.toLowerCase(c)));
            }
            return result;
        }
        int dot = text.indexOf('.');
        String integer = dot < 0 ? text : text.substring(0, dot);
        // Trailing decimal zeros are dropped: "12.50" keeps "5", and "12.00" keeps nothing, so no
        // "dot" is spoken.
        String decimals = dot < 0 ? "" : text.substring(dot + 1).replaceAll("0+$", "");
        readInteger(Long.parseLong(integer), result);
        if (!decimals.isEmpty()) {
            result.add(DOT);
            for (char c : decimals.toCharArray()) {
                result.add(String.valueOf(c));
            }
        }
        return result;
    }

    private static void readInteger(long value, List<String> out) {
        // Zero is one "0", so "0.5" gives 0 dot 5.
        if (value == 0) {
            out.add("0");
            return;
        }
        List<Integer> groups = new ArrayList<>();
        // Groups are stored lowest first: 1200034 gives [34, 120].
        for (long v = value; v > 0; v /= 10000) {
            groups.add((int) (v % 10000));
        }
        boolean pendingZero = false;
        for (int g = groups.size() - 1; g >= 0; g--) {
            int group = groups.get(g);
            // An all-zero group speaks nothing, not even its group word, but asks for a "0" before
            // the next group if something was already said: 100000005 gives 1 hundred_million 0 5.
            if (group == 0) {
                pendingZero = !out.isEmpty();
                continue;
            }
            // A group under 1000 after a higher group starts with a hidden zero: 1200034 gives 1
            // hundred 2 ten ten_thousand 0 3 ten 4.
            if (!out.isEmpty() && (pendingZero || group < 1000)) {
                out.add("0");
            }
            pendingZero = false;
            // first is true only for the leading group, so only there can "1 ten" shorten to
            // "ten".
            readGroup(group, out, out.isEmpty());
            // The lowest group has no group word.
            if (g > 0) {
                out.add(GROUPS[g]);
            }
        }
    }

    /** 0 < group < 10000; "ten" alone for 10-19 at the start of the number. */
    private static void readGroup(int group, List<String> out, boolean first) {
        // zero is set only after a nonzero digit, then spoken once before the next nonzero one, so
        // 1005 gives 1 thousand 0 5 and 1000 gives 1 thousand.
        boolean zero = false;
        boolean started = false;
        for (int pos = 3; pos >= 0; pos--) {
            // Math.pow returns a double, so it is cast back to int; for 1005 at pos 3 this is 1005
            // / 1000 % 10 = 1.
            int digit = group / (int) Math.pow(10, pos) % 10;
            if (digit == 0) {
                zero = started;
                continue;
            }
            if (zero) {
                out.add("0");
                zero = false;
            }
            // A leading 10–19 skips the "1": 15 gives ten 5, while a later group with 15 still
            // gives 1 ten 5.
            if (!(digit == 1 && pos == 1 && first && !started)) {
                out.add(String.valueOf(digit));
            }
            if (pos > 0) {
                out.add(UNITS[pos]);
            }
            started = true;
        }
    }
}
