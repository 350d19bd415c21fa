/*
 * Formats amounts stored in cents (hundredths of the main unit) as display strings, strings for an
 * amount input box and printed values, and parses display strings back to cents. updateData sets
 * shared static state: a shop formatter, a clone of it that pads no fraction digits, the symbol
 * position, the symbol and the input decimal separator. Every format method reads that state and
 * falls back to fixed static patterns while the shop formatter is null. Every public static method
 * locks on the class, so no caller sees a reconfiguration halfway. Until updateData runs, the
 * static patterns, an empty symbol and a prefixed position apply.
 */
package com.talvatia.pay.baselibrary.util;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class AmtUtils {

    private static final String TAG = "AmtUtils";

    /**
     * 金额格式参数。
     * <ul>
     *     <li>{@link #amtFormat} 类 DecimalFormat 的 pattern，如 {@code "#,###.00"}；为空时使用本地化默认格式。</li>
     *     <li>{@link #currencyPosition} "0"（符号前置）/"1"（后置），其他值时回退到“符号是否前置”推导；</li>
     *     <li>{@link #symbol} 货币符号，为 null 时不显示符号。</li>
     *     <li>{@link #truncateDecimal} 为 true 时金额不保留小数。</li>
     * </ul>
     */

    public static class AmtFormatParams {
        public String amtFormat;

        public String currencyPosition;

        public String symbol;

        public boolean truncateDecimal;

        /**
         * @param amtFormat        pattern，例如 {@code "#,###.00"}
         * @param currencyPosition "0"=前置 / "1"=后置 / 其他=走"符号是否前置"推导
         * @param symbol           货币符号，如 "₹" / "₩"；不需要时可空
         */
        public AmtFormatParams(String amtFormat, String currencyPosition, String symbol) {
            // truncateDecimal is not set here, so it stays false unless the caller assigns it
            // afterwards.
            this.amtFormat = amtFormat;
            this.currencyPosition = currencyPosition;
            this.symbol = symbol;
        }
    }


    /**
     * Fallback for the padded methods: always two decimals, so 12.5 becomes "12.50". Like the
     * other static patterns, it takes its separators from the default locale.
     */
    static final NumberFormat doubleFormatter = new DecimalFormat("0.00"); // 显示格式

    /**
     * Fallback for the "simple" methods: up to two decimals with no trailing zeros, so 12.50 gives
     * "12.5" and 12.00 gives "12".
     */
    static final NumberFormat moneyFormatter = new DecimalFormat("#.##");// 显示格式

    /**
     * Fallback when decimals are dropped: thousands grouping and no fraction. With the default
     * HALF_EVEN rounding, 1234.56 gives "1,235".
     */
    static final NumberFormat dotMoneyFormatter = new DecimalFormat(
            "#,###");// 显示格式 无小数

    // 当前商户的货币格式；为 null 时格式化方法回退到静态 doubleFormatter / moneyFormatter / dotMoneyFormatter。
    private static DecimalFormat shopMoneyFormatter = null;

    // 由 shopMoneyFormatter 衍生的版本，最少小数位为 0（整数金额不补尾随 0）。
    // 与 shopMoneyFormatter 同生命周期：null = 还未初始化或初始化失败。
    private static DecimalFormat simpleMoneyFormatter = null;

    // 货币符号位置
    // "0"：符号前置、"1"：符号后置，null：尚未初始化
    private static String shopCurrencyPosition = null;

    // 金额输入框当前货币指定的小数点
    private static String inputDecimalSeparator = ".";

    /**
     * Empty until updateData supplies a symbol, so applyAmtStr adds nothing before then.
     */
    private static String moneySymbol = "";

    private static boolean truncateDecimal = false;

    /**
     * Null params act like an empty pattern: locale default format, no symbol, no truncation. A
     * truncation request ignores amtFormat and uses the locale default with zero decimals.
     */
    public synchronized static void updateData(final AmtFormatParams params) {
        final String amtFormat = params != null ? params.amtFormat : null;
        final String currencyPosition = params != null ? params.currencyPosition : null;
        final boolean shouldTruncate = params != null && params.truncateDecimal;

        truncateDecimal = shouldTruncate;

        moneySymbol = (params != null && params.symbol != null) ? params.symbol : "";

        try {
            // An empty pattern or truncation takes the locale path; otherwise the supplied sample
            // pattern is parsed.
            if (TextUtils.isEmpty(amtFormat) || shouldTruncate) {
                initFormat(shouldTruncate);
            }else {
                shopMoneyFormatter = buildDecimalFormat(amtFormat);
                simpleMoneyFormatter = buildSimpleDecimalFormat(shopMoneyFormatter);
                if ("0".equals(currencyPosition) || "1".equals(currencyPosition)) {
                    shopCurrencyPosition = currencyPosition;
                } else {
                    // Any position other than "0" or "1" is derived from whether the locale puts
                    // its symbol in front.
                    shopCurrencyPosition = CurrencyFormatUtils.isCurrencySymbolPrefix() ? "0" : "1";
                }

                DecimalFormatSymbols symbols = shopMoneyFormatter.getDecimalFormatSymbols();
                // The input box uses the same decimal character as display, e.g. ',' for a
                // "#.###,00" sample.
                inputDecimalSeparator = String.valueOf(symbols.getDecimalSeparator());
                XLog.d(TAG + " 金额格式初始化"
                        + " → amtFormat=" + amtFormat
                        + ", pattern=" + shopMoneyFormatter.toPattern()
                        + ", groupingSep=" + (symbols.getGroupingSeparator() == '\u00A0' ? "NBSP" : symbols.getGroupingSeparator())
                        + ", decimalSep=" + symbols.getDecimalSeparator()
                        + ", inputDecimalSeparator=" + inputDecimalSeparator
                        + ", shopCurrencyPosition=" + shopCurrencyPosition);
            }
        } catch (Exception e) {
            XLog.e(TAG + " updateData error", e);
            // Any failure while building from the pattern falls back to the locale default instead
            // of leaving half-updated formatters.
            initFormat(shouldTruncate);
        }

        // Applied again after the try because initFormat overwrites shopCurrencyPosition from
        // truncation or locale. An explicit "0" or "1" therefore wins on every path, including the
        // fallback.
        if ("0".equals(currencyPosition) || "1".equals(currencyPosition)) {
            shopCurrencyPosition = currencyPosition;
        }
    }

    /**
     * Infers the grouping and decimal characters from a sample pattern. It then rewrites the
     * pattern into DecimalFormat's own syntax (',' groups, '.' marks decimals) and lets the
     * symbols carry the real characters. Examples: "# ###,00" becomes "#,###.00" with NBSP
     * grouping and ',' decimal. "#.###,00" becomes "#,###.00" with '.' grouping and ',' decimal.
     * "#,##0" keeps ',' grouping, and "0,00" becomes "0.00" with ',' decimal.
     */
    private static DecimalFormat buildDecimalFormat(String amtFormat) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();

        String pattern;
        if (amtFormat.contains(" ")) {
            // A space in the sample means space grouping, rendered as U+00A0; yuanString strips it
            // again when parsing.
            symbols.setGroupingSeparator('\u00A0');
            if (amtFormat.contains(",")) {
                symbols.setDecimalSeparator(',');
                pattern = amtFormat.replace(',', '.').replace(' ', ',');
            } else {
                symbols.setDecimalSeparator('.');
                pattern = amtFormat.replace(' ', ',');
            }
        } else if (amtFormat.contains(",") && amtFormat.contains(".")) {
            pattern = amtFormat;
            if (amtFormat.indexOf(',') < amtFormat.indexOf('.')) {
                symbols.setGroupingSeparator(',');
                symbols.setDecimalSeparator('.');
            } else {
                symbols.setGroupingSeparator('.');
                symbols.setDecimalSeparator(',');
                // Swaps '.' and ',' through a '\0' placeholder; two direct replaces would turn
                // both characters into the same one.
                pattern = amtFormat.replace('.', '\0').replace(',', '.').replace('\0', ',');
            }
        } else if (amtFormat.contains(",") && !amtFormat.contains(".")) {
            int lastCommaIdx = amtFormat.lastIndexOf(',');
            int digitsAfterLastComma = amtFormat.length() - lastCommaIdx - 1;
            // A lone comma is ambiguous. Exactly three characters after the last one ("#,##0")
            // means grouping; any other count ("0,00") means a decimal comma.
            if (digitsAfterLastComma == 3) {
                symbols.setGroupingSeparator(',');
                symbols.setDecimalSeparator('.');
                pattern = amtFormat;
            } else {
                symbols.setDecimalSeparator(',');
                // '\uFFFF' 表示无分组符
                symbols.setGroupingSeparator('\uFFFF');
                pattern = amtFormat.replace(',', '.');
            }
        } else {
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator('\uFFFF');
            pattern = amtFormat;
        }

        DecimalFormat formatter = new DecimalFormat(pattern, symbols);
        // Patterns with no fraction are left alone. Otherwise the minimum equals the maximum, so
        // "#,###.00" pads 12 to "12.00", unless simplified decimals are on.
        if (formatter.getMaximumFractionDigits() > 0) {
            // 简化小数时不补尾随 0，否则按最大小数位补齐
            formatter.setMinimumFractionDigits(CurrencyFormatUtils.isSimplifyDecimal() ? 0 : formatter.getMaximumFractionDigits());
        }
        return formatter;
    }

    /**
     * The clone leaves the shop formatter's padding intact while allowing 12.00 to print as "12".
     * A pattern with two maximum decimals still prints 12.50 as "12.5".
     */
    private static DecimalFormat buildSimpleDecimalFormat(DecimalFormat base) {
        DecimalFormat clone = (DecimalFormat) base.clone();
        clone.setMinimumFractionDigits(0);
        return clone;
    }

    private static void initFormat(final boolean shouldTruncate) {
        try {
            // Works on a clone so the rounding and digit changes below stay off the instance
            // CurrencyFormatUtils returns.
            DecimalFormat formatter = (DecimalFormat) CurrencyFormatUtils.getDefaultFormatter().clone();
            // Truncation rounds toward zero, so 1299 cents (12.99) displays as "12" rather than
            // "13".
            formatter.setRoundingMode(shouldTruncate ? RoundingMode.DOWN : RoundingMode.HALF_EVEN);
            int fractionDigits = shouldTruncate ? 0 : CurrencyFormatUtils.getFractionDigits();
            if (shouldTruncate) {
                formatter.setMinimumFractionDigits(0);
                formatter.setMaximumFractionDigits(0);
            }
            shopMoneyFormatter = (DecimalFormat) formatter.clone();
            inputDecimalSeparator = String.valueOf(shopMoneyFormatter.getDecimalFormatSymbols().getDecimalSeparator());
            simpleMoneyFormatter = buildSimpleDecimalFormat(shopMoneyFormatter);
            // Truncation always puts the symbol in front; otherwise the locale decides.
            shopCurrencyPosition = (shouldTruncate || CurrencyFormatUtils.isCurrencySymbolPrefix()) ? "0" : "1";
            XLog.d(TAG + " 金额格式初始化(本地化默认)"
                    + " → locale=" + CurrencyFormatUtils.getLocale()
                    + ", fractionDigits=" + fractionDigits
                    + ", pattern=" + shopMoneyFormatter.toPattern()
                    + ", inputDecimalSeparator=" + inputDecimalSeparator
                    + ", shopCurrencyPosition=" + shopCurrencyPosition);
        } catch (Exception e) {
            XLog.e(TAG + " initFormat error", e);
            // With both formatters null, every format method uses the static patterns.
            // shopCurrencyPosition keeps whatever value it had before.
            shopMoneyFormatter = null;
            simpleMoneyFormatter = null;
            inputDecimalSeparator = ".";
        }
    }

    /**
     * 获取当前货币的十进制小数点
     *
     * @return 当前货币的分隔符
     */

    public synchronized static String getDecimalPoint() {
        return TextUtils.isEmpty(inputDecimalSeparator) ? "." : inputDecimalSeparator;
    }

    /**
     * 是否不让金额保留小数
     *
     * @return true 不保留小数 false 保留小数
     */
    public synchronized static boolean isJapanMoneyFormat() {
        return truncateDecimal;
    }

    /**
     * Formats the magnitude and adds '-' itself, so the sign never lands inside the pattern's
     * prefix. BigDecimal also lets abs() handle Long.MIN_VALUE without overflow. With "#,###.00",
     * -123456 gives "-1,234.56".
     */
    public synchronized static String formatMoneyFen(long fen) {
        BigDecimal scaled = BigDecimal.valueOf(fen).abs().movePointLeft(2);
        String result;
        if (shopMoneyFormatter != null) {
            result = shopMoneyFormatter.format(scaled);
        } else if (isJapanMoneyFormat()) {
            result = dotMoneyFormatter.format(scaled);
        } else {
            result = doubleFormatter.format(scaled);
        }

        return (fen < 0 ? "-" : "") + result;
    }

    /**
     * 与 {@link #formatMoneyFen(long)} 类似，但使用 `simpleMoneyFormatter`
     * （minimumFractionDigits=0），整数金额不补尾随 0。
     */
    public synchronized static String formatSimpleFen(long fen) {
        // With the simple formatter or "#.##", 1200 cents gives "12" and 1250 gives "12.5".
        BigDecimal value = BigDecimal.valueOf(fen);
        BigDecimal scaled = value.abs().movePointLeft(2);
        String result;
        if (simpleMoneyFormatter != null) {
            result = simpleMoneyFormatter.format(scaled);
        } else if (isJapanMoneyFormat()) {
            result = dotMoneyFormatter.format(scaled);
        } else {
            result = moneyFormatter.format(scaled);
        }
        return (fen < 0 ? "-" : "") + result;
    }

    public synchronized static String formatSymbolMoneyFen(long fen) {
        return applyAmtStr(formatMoneyFen(fen));
    }

    /**
     * Unlike the *Fen methods, value is already in the main unit, so it is not shifted by two
     * places. The sign goes outside the symbol: -12.5 with a prefixed "₹" gives "-₹12.50".
     */
    public synchronized static String formatSymbolMoneyValue(BigDecimal value) {
        NumberFormat formatter = shopMoneyFormatter;
        if (formatter == null) {
            if (isJapanMoneyFormat()) {
                formatter = dotMoneyFormatter;
            } else {
                formatter = doubleFormatter;
            }
        }
        String numberStr = formatter.format(value.abs());
        return (value.signum() < 0 ? "-" : "") + applyAmtStr(numberStr);
    }

    public synchronized static String formatSimpleSymbolFen(long fen) {
        return applyAmtStr(formatSimpleFen(fen));
    }

    /**
     * Keeps the sign in the number and lets the formatter print '-'; the symbol variant still
     * moves it in front through applyAmtStr. BigDecimal.valueOf goes through Double.toString, so
     * 123456.0 gives 1234.56 exactly.
     */
    public synchronized static String formatMoneyFen(double fen) {
        BigDecimal value = BigDecimal.valueOf(fen).movePointLeft(2);
        if (shopMoneyFormatter != null) {
            return shopMoneyFormatter.format(value);
        }
        if (isJapanMoneyFormat()) {
            return dotMoneyFormatter.format(value);
        }
        return doubleFormatter.format(value);
    }

    public synchronized static String formatSymbolMoneyFen(double fen) {
        return applyAmtStr(formatMoneyFen(fen));
    }

    /**
     * Same fallback order as the long overload, but the formatter prints the sign.
     */
    public synchronized static String formatSimpleFen(double fen) {
        BigDecimal value = BigDecimal.valueOf(fen).movePointLeft(2);
        if (simpleMoneyFormatter != null) {
            return simpleMoneyFormatter.format(value);
        }
        if (isJapanMoneyFormat()) {
            return dotMoneyFormatter.format(value);
        }
        return moneyFormatter.format(value);
    }

    public synchronized static String formatSimpleSymbolFen(double fen) {
        return applyAmtStr(formatSimpleFen(fen));
    }

    /**
     * Keeps '-' outside the symbol: "-12.50" gives "-₹12.50" when the symbol is prefixed and
     * "-12.50₹" for position "1". A null position, as before updateData, counts as prefixed.
     */
    public synchronized static String applyAmtStr(String amtStr) {
        boolean isNegative = amtStr.startsWith("-");
        if (isNegative) {
            amtStr = amtStr.substring(1);
        }
        String amtFullStr = "1".equals(shopCurrencyPosition) ? (amtStr + moneySymbol) : (moneySymbol + amtStr);
        return (isNegative ? "-" : "") + amtFullStr;
    }

    /**
     * 把金额分按商户货币格式化，小数位与舍入模式由调用方指定。
     *
     * <p>与 {@link #formatMoneyFen(long)} 共享商户设置的 pattern
     * （groupingSeparator / decimalSeparator 保持一致），
     * 但按调用方指定的 `decimalPlaces` 钳位小数位，并用 `roundingMode` 舍入。</p>
     *
     * @param valueCent     分（cent）
     * @param decimalPlaces 小数位
     * @param roundingMode  舍入模式
     */
    public synchronized static String formatCalculationMoneyFen(BigDecimal valueCent,
                                                                int decimalPlaces,
                                                                RoundingMode roundingMode) {
        // Clones the shop formatter (or "0.00") so its separators are kept while the shared
        // instance is left unchanged.
        NumberFormat base = shopMoneyFormatter != null ? shopMoneyFormatter : doubleFormatter;
        DecimalFormat numeric = (DecimalFormat) ((DecimalFormat) base).clone();
        numeric.setMinimumFractionDigits(0);
        numeric.setMaximumFractionDigits(decimalPlaces);
        numeric.setRoundingMode(roundingMode);
        BigDecimal fen = valueCent.movePointLeft(2);
        // Rounds the exact BigDecimal first and then formats with no minimum fraction. With 1
        // place and HALF_UP, 12345 cents gives 123.45, then 123.5, then "123.5"; 12300 cents gives
        // "123".
        BigDecimal rounded = fen.setScale(decimalPlaces, roundingMode);
        return numeric.format(rounded);
    }

    /**
     * 把一个金额字符串（可能带货币符号、空格和千分位/小数点分隔符）
     * 转成以 '.' 为小数点的纯数字字符串（"123456"/"1234.56"）。
     */
    public synchronized static String yuanString(String str) {
        // Order matters. The symbol and every kind of space are removed first, then the grouping
        // character, and only then is the decimal character changed to '.'. With '.' grouping and
        // ',' decimals, "₹1.234,56" gives "1234.56".
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String normalized = str;

        normalized = normalized.replace(moneySymbol, "");

        normalized = normalized.replace("\u00A0", "");
        // U+202F is a narrow no-break space, which some locale formats use for grouping.
        normalized = normalized.replace("\u202F", "");
        normalized = normalized.replace(" ", ""); // 再去掉普通空格

        normalized = normalized.trim();
        if (shopMoneyFormatter == null) {
            // Without a shop formatter, ',' is assumed to group and '.' to mark decimals.
            return normalized.replace(",", "");
        }

        DecimalFormatSymbols symbols = shopMoneyFormatter.getDecimalFormatSymbols();
        char groupingSeparator = symbols.getGroupingSeparator();
        char decimalSeparator = symbols.getDecimalSeparator();

        // 分组符为 '.' 且串中既无小数点、也不符合分组格式时，不把 '.' 当作分组符剥掉
        boolean groupingIsDotRun = (groupingSeparator == '.')
                && normalized.indexOf(decimalSeparator) < 0
                && !normalized.matches("-?\\d{1,3}(?:\\.\\d{3})+");

        if (groupingSeparator != '\uFFFF' && !groupingIsDotRun) {
            normalized = normalized.replace(String.valueOf(groupingSeparator), "");
        }
        if (decimalSeparator != '.') {
            normalized = normalized.replace(decimalSeparator, '.');
        }
        return normalized;
    }

    // 打印用金额格式化
    public synchronized static String formatPrintMoneyVal(double fen) {
        // Uses only the static patterns, never the shop formatter, and formats the value as
        // passed: 1234.5 gives "1234.50" with "0.00".
        if (isJapanMoneyFormat()) {
            return dotMoneyFormatter.format(fen);
        } else {
            return doubleFormatter.format(fen);
        }
    }

    /**
     * 把金额（分）转成适合写进金额输入框的"原始数值串"（如 1234 分 → "12.34"）。
     *
     * <p>不带分组符，使用 {@link BigDecimal#stripTrailingZeros()} 裁剪尾随 0；
     * 不保留小数时先向下取整到整数。</p>
     */
    public synchronized static String formatInputAmt(long fen) {
        // 1200 cents gives "12" and 1234 gives "12.34"; with truncation, 1299 gives "12".
        // toPlainString prevents the "1E+1" that stripTrailingZeros produces for 1000 cents.
        BigDecimal yuan = BigDecimal.valueOf(fen).movePointLeft(2);
        if (isJapanMoneyFormat()) {
            yuan = yuan.setScale(0, RoundingMode.DOWN);
        }
        return yuan.stripTrailingZeros().toPlainString();
    }

    public synchronized static String formatInputAmt(double fen) {
        BigDecimal yuan = BigDecimal.valueOf(fen).movePointLeft(2);
        if (isJapanMoneyFormat()) {
            yuan = yuan.setScale(0, RoundingMode.DOWN);
        }
        return yuan.stripTrailingZeros().toPlainString();
    }

    /**
     * Rounds toward zero to whole cents, so "12.345" gives 1234 and "-12.345" gives -1234. Empty
     * input, unparseable text or a value beyond the long range returns 0, and the last two are
     * also logged.
     */
    public synchronized static long yuanFormatFen(String yuanStr) {
        if (TextUtils.isEmpty(yuanStr)) {
            return 0;
        }
        try {
            String stripped = yuanString(yuanStr);
            BigDecimal yuan = new BigDecimal(stripped);
            // longValueExact throws for values too large for a long; the catch below turns that
            // into 0.
            return yuan.movePointRight(2).setScale(0, RoundingMode.DOWN).longValueExact();
        } catch (Exception e) {
            XLog.e(TAG + " invalid amount", e);
            return 0;
        }
    }

    /**
     * 清洗一个金额字符串：能直接被 BigDecimal 解析时原样返回，
     * 否则交给 {@link #yuanString(String)} 剥离货币符号和分隔符。
     */
    public synchronized static String normalizeInputString(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        try {
            // Anything BigDecimal accepts, such as "1234.56" or "1E3", is returned unchanged.
            // "1,234.56" fails here and goes through yuanString.
            new BigDecimal(input);
            return input;
        } catch (NumberFormatException ignored) {
            return AmtUtils.yuanString(input);
        }
    }
}
