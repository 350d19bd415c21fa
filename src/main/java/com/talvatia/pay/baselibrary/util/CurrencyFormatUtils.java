/*
 * Holds one process-wide amount format in static fields. init reads the locale from the context,
 * or the JVM default when the context is null. It turns the server's currency string, an ISO code
 * or a symbol, into an ISO code through resolveCurrencyCode and takes that currency's default
 * fraction digits. buildDefaultFormatter then makes a grouped DecimalFormat with the locale's
 * symbols and records its decimal separator. getDefaultFormatter, getDecimalSeparator, format and
 * isCurrencySymbolPrefix() go through ensureInitialized, which builds a default-locale, two-digit
 * formatter if init never ran. getLocale, getFractionDigits() and getCurrencyCode read the fields
 * directly, so before any init they give null, 2 and an empty string.
 */
package com.talvatia.pay.baselibrary.util;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * 币种格式化工具。
 * <p>
 * 负责解析接口返回的 currency_code、识别币种默认小数位，并按国家语言重建默认金额格式化器。
 * 可在 Application 中根据国家语言调用 {@link #init(Context, String)} 完成初始化。
 */
public class CurrencyFormatUtils {

    /**
     * Null until init or ensureInitialized sets it; buildDefaultFormatter reads it for the
     * separator and grouping symbols.
     */
    private static Locale locale;
    private static String currencyCode = "";
    private static int fractionDigits = 2;
    private static DecimalFormat defaultFormatter;
    private static String decimalSeparator = ".";
    /**
     * Once true, ensureInitialized does nothing, but init can still be called again and rebuilds
     * all the state.
     */
    private static boolean initialized;
    /**
     * ensureInitialized leaves this flag unchanged, so its fallback formatter uses whatever value
     * is current.
     */
    private static boolean simplifyDecimal = true;  // 默认省略小数末尾的0

    /**
     * 初始化金额格式化器
     *
     * @param context      当前上下文，用于读取当前国家语言；传 null 时使用 {@link Locale#getDefault()}
     * @param currencyCode 接口返回的币种（货币码或货币符号）
     */
    public static void init(Context context, String currencyCode) {
        // Same as the three-argument init with simplifyDecimal true, so trailing zeros in the
        // fraction are dropped.
        init(context, currencyCode, true);
    }

    /**
     * 初始化金额格式化器
     *
     * @param context       当前上下文，用于读取当前国家语言；传 null 时使用 {@link Locale#getDefault()}
     * @param currencyCode  接口返回的币种（货币码或货币符号）
     * @param simplifyDecimal 是否省略小数部分为0时的小数位，true 时省略（如 123 而不是 123.00）
     */
    public static void init(Context context, String currencyCode, boolean simplifyDecimal) {
        if (context != null) {
            locale = context.getResources().getConfiguration().locale;
        } else {
            locale = Locale.getDefault();
        }
        CurrencyFormatUtils.simplifyDecimal = simplifyDecimal;
        // Locale and simplifyDecimal are set first because buildDefaultFormatter below reads them.
        // For example, "RM" resolves to MYR and gives 2 digits, and "JPY" gives 0.
        fractionDigits = getFractionDigits(resolveCurrencyCode(currencyCode));
        // Stores the caller's raw string, not the resolved code, so init with "RM" leaves
        // getCurrencyCode returning "RM"; null is stored as an empty string.
        CurrencyFormatUtils.currencyCode = (currencyCode != null) ? currencyCode : "";
        buildDefaultFormatter();
        initialized = true;
        XLog.i("CurrencyFormatUtils init locale=" + locale
                + " currencyCode=" + currencyCode
                + " fractionDigits=" + fractionDigits
                + " decimalSeparator=" + decimalSeparator
                + " simplifyDecimal=" + simplifyDecimal
                + " defaultFormatter=" + defaultFormatter.toPattern());
    }

    /**
     * Builds the pattern from fractionDigits and simplifyDecimal. With 2 digits and
     * simplifyDecimal true it gives "#,##0.##", so under a US locale 1234.5 formats as "1,234.5"
     * and 1234 as "1,234". With false it gives "#,##0.00" and 1234 prints as "1,234.00". With 0
     * digits it gives "#,##0" with no decimal point. Pattern characters are fixed; the locale's
     * symbols only change the output, so a German locale prints "1.234,5".
     */
    private static void buildDefaultFormatter() {
        StringBuilder pattern = new StringBuilder("#,##0");
        if (fractionDigits > 0) {
            pattern.append(".");
            // 根据 simplifyDecimal 决定使用 # 还是 0
            char digitChar = simplifyDecimal ? '#' : '0';
            for (int i = 0; i < fractionDigits; i++) {
                pattern.append(digitChar);
            }
        }
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        defaultFormatter = new DecimalFormat(pattern.toString(), symbols);
        // The minimum lets trailing zeros drop when simplifying. The maximum caps rounding, which
        // uses DecimalFormat's default HALF_EVEN mode, so 0.125 with two digits becomes "0.12".
        defaultFormatter.setMinimumFractionDigits(simplifyDecimal ? 0 : fractionDigits);
        defaultFormatter.setMaximumFractionDigits(fractionDigits);
        // Taken from the same symbols as the formatter, so callers splitting or parsing its output
        // see the matching separator.
        decimalSeparator = String.valueOf(symbols.getDecimalSeparator());
    }

    /**
     * 获取当前使用的 Locale（国家语言）
     */
    public static Locale getLocale() {
        return locale;
    }

    /**
     * 获取当前币种的小数位数
     */
    public static int getFractionDigits() {
        return fractionDigits;
    }

    /**
     * 获取当前币种
     */
    public static String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * 获取默认金额格式化器（不带货币符号）
     */
    public static DecimalFormat getDefaultFormatter() {
        ensureInitialized();
        // Returns the shared instance itself, so changing its settings changes what format and
        // every other caller get.
        return defaultFormatter;
    }

    /**
     * 获取当前语言的小数分隔符
     */
    public static String getDecimalSeparator() {
        ensureInitialized();
        return decimalSeparator;
    }

    /**
     * 是否已初始化
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * 获取是否省略小数部分为0的格式
     */
    public static boolean isSimplifyDecimal() {
        return simplifyDecimal;
    }

    /**
     * 使用默认格式化器格式化金额（不带货币符号）
     *
     * @param amount 金额
     * @return 格式化后的字符串
     */
    public static String format(double amount) {
        ensureInitialized();
        return defaultFormatter.format(amount);
    }

    /**
     * 判断当前语言下货币符号是否在前置（如 US 为 $100.00，DE 为 100,00 €）
     *
     * @return true 表示前置，false 表示后置
     */
    public static boolean isCurrencySymbolPrefix() {
        ensureInitialized();
        return isCurrencySymbolPrefix(locale);
    }

    /**
     * 判断指定语言下货币符号是否在前置（如 US 为 $100.00，DE 为 100,00 €）
     *
     * @param locale 目标语言
     * @return true 表示前置，false 表示后置
     */
    public static boolean isCurrencySymbolPrefix(Locale locale) {
        // Looks at the locale's currency pattern and returns true when the currency sign ¤ comes
        // before the first digit placeholder. For example, "¤#,##0.00" gives true and "#,##0.00 ¤"
        // gives false. A pattern with no ¤ gives false, while a non-DecimalFormat instance or an
        // exception falls through to true.
        try {
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale);
            if (numberFormat instanceof DecimalFormat) {
                String pattern = ((DecimalFormat) numberFormat).toPattern();
                int currencyIndex = pattern.indexOf('¤');
                int numberIndex = pattern.indexOf('#');
                if (numberIndex == -1) {
                    // Covers patterns that use only '0' placeholders, such as "¤0.00".
                    numberIndex = pattern.indexOf('0');
                }
                return currencyIndex != -1 && numberIndex != -1 && currencyIndex < numberIndex;
            }
        } catch (Exception e) {
            XLog.e("CurrencyFormatUtils.isCurrencySymbolPrefix error", e);
        }
        return true;
    }

    /**
     * Fallback for callers that skip init: default locale, two digits and an empty currency, with
     * simplifyDecimal kept as it is.
     */
    private static void ensureInitialized() {
        if (!initialized) {
            locale = Locale.getDefault();
            fractionDigits = 2;
            currencyCode = "";
            buildDefaultFormatter();
            initialized = true;
        }
    }

    /**
     * 获取币种默认小数位数
     * <p>
     * 例如 MYR -> 2，JPY -> 0，BHD -> 3。无法识别时默认 2。
     */
    public static int getFractionDigits(String currencyCode) {
        // Null or empty gives 2 without touching Currency.
        if (TextUtils.isEmpty(currencyCode)) {
            return 2;
        }
        try {
            // Resolves again so symbols such as "₩" work here too, giving KRW and 0 digits.
            // Uppercasing with Locale.US keeps the result independent of the device language, and
            // an unknown code makes getInstance throw, which returns 2.
            Currency currency = Currency.getInstance(resolveCurrencyCode(currencyCode).toUpperCase(Locale.US));
            // getDefaultFractionDigits returns -1 for pseudo-currencies such as XXX, which is
            // clamped to 0.
            return Math.max(0, currency.getDefaultFractionDigits());
        } catch (IllegalArgumentException ignored) {
            return 2;
        }
    }

    /**
     * 将接口返回的 currency_code 解析成标准币种码。
     * <p>
     * 接口可能返回 ISO 货币码（如 MYR/USD），也可能返回货币符号（如 $/RM/S$）。
     * 此方法先尝试大写后的货币码，再兼容常见货币符号，统一给后续格式化逻辑使用。
     */
    public static String resolveCurrencyCode(String currencyCode) {
        if (TextUtils.isEmpty(currencyCode)) {
            return "";
        }
        String trimmedCurrencyCode = currencyCode.trim();
        try {
            // ISO codes match case-insensitively here, so " myr " becomes MYR. A symbol such as
            // "$" makes getInstance throw and falls through to the symbol table.
            Currency currency = Currency.getInstance(trimmedCurrencyCode.toUpperCase(Locale.US));
            if (currency != null) {
                return currency.getCurrencyCode();
            }
        } catch (IllegalArgumentException ignored) {
        }

        String resolvedSymbolCurrencyCode = resolveSymbolCurrency(trimmedCurrencyCode);
        // Unknown input such as "ABC" comes back trimmed but otherwise unchanged, and
        // getFractionDigits then falls back to 2 for it.
        return TextUtils.isEmpty(resolvedSymbolCurrencyCode) ? trimmedCurrencyCode : resolvedSymbolCurrencyCode;
    }

    /**
     * Exact, case-sensitive match on the trimmed text, so "rm" is not found. "$" maps to USD and
     * "¥" to JPY, while the full-width "￥" maps to CNY.
     */
    private static String resolveSymbolCurrency(String currencyCode) {
        if (TextUtils.isEmpty(currencyCode)) {
            return "";
        }
        String trimmedCurrencyCode = currencyCode.trim();
        switch (trimmedCurrencyCode) {
            case "$":
                return "USD";
            case "RM":
                return "MYR";
            case "S$":
                return "SGD";
            case "€":
                return "EUR";
            case "£":
                return "GBP";
            case "¥":
                return "JPY";
            case "￥":
                return "CNY";
            case "HKD":
                return "HKD";
            case "Rs":
                return "LKR";
            case "Rp":
                return "IDR";
            case "₩":
                return "KRW";
            case "₹":
                return "INR";
            case "NT$":
                return "TWD";
            case "MOP":
                return "MOP";
            case "DH":
                return "MAD";
            case "Dhs":
                return "AED";
            case "zł":
                return "PLN";
            case "Kč":
                return "CZK";
            case "Ft":
                return "HUF";
            case "₽":
                return "RUB";
            case "₱":
                return "PHP";
            case "R":
                return "ZAR";
            case "₴":
                return "UAH";
            case "₸":
                return "KZT";
            case "so'm":
                return "UZS";
            case "₮":
                return "MNT";
            case "₫":
                return "VND";
            case "₭":
                return "LAK";
            case "₺":
                return "TRY";
            case "฿":
                return "THB";
            case "৳":
                return "BDT";
            case "៛":
                return "KHR";
            // An empty result tells resolveCurrencyCode to keep the input as given.
            default:
                return "";
        }
    }
}
