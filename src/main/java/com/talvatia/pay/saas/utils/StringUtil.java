/*
 * Thin wrappers over StringHelp for emptiness checks, Chinese-text checks and count and money
 * formatting. Also checks whether text is a web URL and reads text files bundled in the app's
 * assets.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * String helpers; money and count formats are those of StringHelp.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return StringHelp.isEmpty(str);
    }

    public static boolean isURL(String str) {
        // Null or empty text fails before the pattern is tried, and surrounding whitespace is
        // trimmed before matching.
        return !TextUtils.isEmpty(str) && Patterns.WEB_URL.matcher(str.trim()).matches();
    }

    public static boolean isContainChinese(String str) {
        return StringHelp.isContainChinese(str);
    }

    public static String formatCount(double count) {
        return StringHelp.formatDoubleCount(count);
    }

    public static String formatMoneyFen(long moneyFen) {
        return StringHelp.formatMoneyFen(moneyFen);
    }

    public static String formatSymbolMoneyFen(long moneyFen) {
        return StringHelp.formatSymbolMoneyFen(moneyFen);
    }

    /** Reads an asset file as UTF-8 text; "" when it can't be read. */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1, so file size is limited only by
            // memory.
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // Decoding happens only after every byte is collected, so a multi-byte character split
            // across two chunks is still decoded correctly.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
