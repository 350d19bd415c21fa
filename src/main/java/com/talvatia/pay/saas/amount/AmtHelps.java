/*
 * Static helpers that clean typed amounts, move between unit price, count and total, apply percent
 * discounts and round payable amounts by a clearing mode, mostly through BigDecimal. Typed text
 * passes through checkNullAmt, which strips currency signs and yields "0" when nothing is left,
 * before strToAmt, strToBigDecimal or strToDoubleAmt parse it. Long amounts are 100 times the
 * typed value, as strToAmt and the divide by 100 in clearAmt show. Every method is static, and the
 * class holds only constants.
 */
package com.talvatia.pay.saas.amount;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.manager.DBConstHelps;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AmtHelps {
    public static final int AMT_POINT_COUNT = 4;
    public static final int PRE_POINT_COUNT = 6;
    public static final MathContext DISCOUNT_CONTEXT = new MathContext(2, RoundingMode.valueOf(BigDecimal.ROUND_HALF_DOWN));

    public static final int MODEL = BigDecimal.ROUND_DOWN;


    /**
     * 校验输入的金额
     *
     * @param price 前端输入金额
     */
    public static String checkNullAmt(String price) {
        // Null or empty input gives "0". Otherwise the text is trimmed, a full-width period
        // becomes ".", and yuan signs, X/x and each configured currency symbol are removed, so "
        // ￥12。5 " becomes "12.5". Any other characters stay, and a non-numeric remainder makes the
        // callers' BigDecimal constructor throw NumberFormatException.
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        String cashMulCont = price.trim().replace("。", ".");
        cashMulCont = cashMulCont.replace("￥", "");
        cashMulCont = cashMulCont.replace("¥", "");
        cashMulCont = cashMulCont.replace("X", "");
        cashMulCont = cashMulCont.replace("x", "");
        for (String str : DataConstants.MoneyType.list) {
            cashMulCont = cashMulCont.replace(DBConstHelps.getMoneySymbol(str), "");
            cashMulCont = cashMulCont.replace(SSAppConfig.getLocalConfig().getMoneySymbol(), "");
        }
        // Text that held only signs, or only a dot, becomes "0" so that callers can still parse
        // it.
        if (cashMulCont.length() < 1 || cashMulCont.equals(".")) {
            cashMulCont = "0";
        }
        return cashMulCont;
    }

    public static BigDecimal strToAmt(String price) {
        // Scales by 100: "12.34" gives 1234.00, and empty text gives 0.
        return new BigDecimal(checkNullAmt(price)).multiply(BigDecimal.valueOf(100));
    }

    public static double strToDoubleAmt(String price) {
        return new BigDecimal(checkNullAmt(price)).multiply(BigDecimal.valueOf(1)).doubleValue();
    }

    /**
     * 18 计算法
     *
     * @param count 商品数量
     */
    public static long get18FormatPrice(long price, long totalAmt, double count) {
        // Picks a unit price whose product with count, with its fraction dropped, equals totalAmt,
        // and prefers the caller's price among those. A count of 0 makes the divide throw
        // ArithmeticException.
        XLog.d("price:" + price + ",totalAmt" + totalAmt + ",count:" + count);
        BigDecimal countDecimal = BigDecimal.valueOf(totalAmt);
        BigDecimal bgPrice = BigDecimal.valueOf(count);
        // The start is totalAmt / count rounded half up, and it stays a candidate even if it does
        // not reproduce totalAmt.
        long priceLong = countDecimal.divide(bgPrice, 0, BigDecimal.ROUND_HALF_UP).longValue();
        // 取整数
        List<Long> priceList = new ArrayList<>();
        priceList.add(priceLong);
        // 向上递增查找最多10个价格
        for (int i = 0; i < 10; i++) {
            priceLong += 1;
            long tempBgLong = BigDecimal.valueOf(priceLong).multiply(BigDecimal.valueOf(count)).longValue();
            XLog.d("tempPrice:" + priceLong + ",tempBgLong：" + tempBgLong);
            if (tempBgLong > totalAmt) {
                break;
            } else {
                if (tempBgLong == totalAmt) {
                    priceList.add(priceLong);
                }
            }
        }

        // With count 3 and totalAmt 1000 the start is 333 and 334 already gives 1002, so 333 is
        // returned alone.
        if (priceList.size() == 1) {
            XLog.d("仅一个价格符合");
            return priceList.get(0);
        }


        boolean isSetByUPrice = false;

        // The caller's price wins when it is listed, e.g. 3335 above.
        for (long price1 : priceList) {
            if (price1 == price) {
                priceLong = price1;
                isSetByUPrice = true;
                XLog.d("单价符合则展示单价");
                break;
            }
        }
        if (!isSetByUPrice) {
            // Otherwise the first candidate ending in 0 wins. If none does, the loop leaves the
            // last and largest, so the example above returns 3336.
            for (long price1 : priceList) {
                if (("" + price1).endsWith("0")) {
                    priceLong = price1;
                    XLog.d("末尾为0则优先取");
                    break;
                } else {
                    priceLong = price1;
                    XLog.d("符合条件中则取最大值");
                }
            }
        }
        return priceLong;
    }

    /**
     * 获取库存总金额
     *
     * @param price 单价
     * @param count 数量
     */
    public static long goodsStockTotalAmt(double price, double count) {
        // Gives the same result as goodsTotalAmt(BigDecimal, double) below.
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count),
                new MathContext(0, RoundingMode.valueOf(BigDecimal.ROUND_HALF_DOWN))).longValue();
    }

    /**
     * 根据输入的总金额以及商品金额计算商品数量；如果商品单价为0，数量默认为0
     */
    public static double calcGoodsCount(long totalAmt, long price) {
        double result = 0D;
        // A zero price returns 0 instead of dividing. Otherwise three decimals are kept, cut down,
        // so 1000 over 300 gives 3.333.
        if (price != 0) {
            result = BigDecimal.valueOf(totalAmt).divide(BigDecimal.valueOf(price), 3, BigDecimal.ROUND_DOWN).doubleValue();
        }

        return result;
    }

    /**
     * 根据输入的总金额以及商品数量计算商品售价
     */
    public static long calcGoodsPrice(long totalAmt, double count) {
        // Rounds half up to a whole number, so 1000 over 3 gives 333. A count of 0 throws
        // ArithmeticException.
        long result = BigDecimal.valueOf(totalAmt).divide(BigDecimal.valueOf(count), 0, BigDecimal.ROUND_HALF_UP).longValue();
        return result;
    }

    /**
     * 计算组合商品的总的数量
     *
     * @param setMealNumber 套餐数量
     * @param goodsNumber   商品规定数量
     * @param initCount     用户选择的商品数量
     */
    public static double pkgProductTotalCount(double setMealNumber, double goodsNumber, double initCount) {
        // The exact product is cut down to three decimals: 2 × 1.5 × 0.3337 gives 1.0011, then
        // 1.001.
        double totalCaie = BigDecimal.valueOf(setMealNumber).multiply(BigDecimal.valueOf(goodsNumber))
                .multiply(BigDecimal.valueOf(initCount))
                .setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
        return totalCaie;
    }

    /**
     * 根据总金额 总百分比计算优惠券优惠金额
     *
     * @param discountPct 优惠券优惠额度
     * @return 优惠金额 四舍五入
     */
    public static BigDecimal preCouponAmt(BigDecimal totalAmt, BigDecimal discountPct) {
        // The percent is divided by 100 exactly and the result is rounded half up to a whole
        // number: 1999 at 15 gives 299.85, returned as 300.
        return totalAmt.multiply(discountPct.divide(BigDecimal.valueOf(100))).setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 计算数量换算过后的数量
     *
     * @param convertScale 换算比例
     * @return 换算过后的
     */
    public static BigDecimal getConverNumByMultiply(BigDecimal currentCount, double convertScale) {
        return currentCount.multiply(BigDecimal.valueOf(convertScale));
    }

    /**
     * 按换算比例换算价格，比例不大于0时返回0
     *
     * @param currentPrice 输入价格
     * @param convertScale 换算比例
     * @return 换算过后的
     */
    public static BigDecimal getConverAmtByDevide(BigDecimal currentPrice, BigDecimal convertScale) {
        // A scale of 0 or less returns 0 rather than dividing. Otherwise four decimals are kept,
        // cut down, so 1000 over 3 gives 333.3333.
        if (convertScale.doubleValue() <= 0) {
            return BigDecimal.ZERO;
        }
        return currentPrice.divide(convertScale, 4, BigDecimal.ROUND_DOWN);
    }


    /**
     * 优惠商品金额
     */
    public static BigDecimal preAmt(long amt, double discountPct) {
        // Returns discountPct percent of amt, cut down to a whole number, so 1999 at 85 gives
        // 1699.15 and then 1699. At exactly 100, amt comes back unchanged.
        if (discountPct == 100) {
            return BigDecimal.valueOf(amt);
        } else {
            return BigDecimal.valueOf(amt).multiply(BigDecimal.valueOf(discountPct).divide(BigDecimal.valueOf(100))).setScale(0, RoundingMode.DOWN);
        }
    }

    /**
     * 优惠商品金额
     */
    public static BigDecimal preAmt(BigDecimal amt, BigDecimal discountPct) {
        return amt.multiply(discountPct.divide(BigDecimal.valueOf(100))).setScale(0, RoundingMode.DOWN);
    }

    /**
     * @param productAmt  商品金额
     * @param discountAmt 优惠商品金额
     * @return 百分比
     */
    public static BigDecimal pctAmt(BigDecimal productAmt, BigDecimal discountAmt) {
        // Returns discountAmt / productAmt as a fraction with four decimals cut down, so 1699 over
        // 1999 gives 0.8499. A productAmt whose longValue is 0 returns 100 instead of dividing.
        if (productAmt.longValue() == 0) {
            return BigDecimal.valueOf(100);
        } else {
            return discountAmt.divide(productAmt, 4, RoundingMode.DOWN);
        }
    }

    public static BigDecimal strToBigDecimal(String price) {
        return new BigDecimal(checkNullAmt(price));
    }

    public static long goodsTotalAmt(long price, double count) {
        // The long and double overloads wrap price with BigDecimal.valueOf and share the rounding
        // of the BigDecimal version.
        return goodsTotalAmt(BigDecimal.valueOf(price), count);
    }

    public static long goodsTotalAmt(double price, double count) {
        return goodsTotalAmt(BigDecimal.valueOf(price), count);
    }

    /**
     * 由单价和数量得到商品金额
     *
     * @param count 数量有可能小于0
     */
    public static long goodsTotalAmt(BigDecimal price, double count) {
        // MathContext precision 0 keeps the product exact, and longValue drops its fraction toward
        // zero: 12.5 × 3 gives 37, and 12.5 × -3 gives -37.
        return price.multiply(BigDecimal.valueOf(count),
                new MathContext(0, RoundingMode.valueOf(BigDecimal.ROUND_HALF_DOWN)))
                .longValue();
    }

    /**
     * 将kg数量转换为用户输入单位类型的数量
     */
    public static double kgToUnitCount(String countType, double kgCount) {
        // A null or empty type, or any type other than "g" (×1000, so 1.5 becomes 1500) or "jin"
        // (×2, so 1.5 becomes 3), leaves the kg value unchanged.
        if (countType != null && countType.length() > 0) {

            switch (countType) {
                case "g":
                    kgCount = kgCount * 1000.0F;
                    break;
                case "jin":
                    kgCount = kgCount * 2.0F;
                    break;
                default:
                    break;
            }
        }

        return kgCount;
    }

    /**
     * 小数加法
     */
    public static double add(double value1, double value2) {
        // BigDecimal.valueOf reads each double through its decimal string, so 0.1 + 0.2 gives 0.3,
        // not 0.30000000000000004.
        BigDecimal bd1 = BigDecimal.valueOf(value1);
        BigDecimal bd2 = BigDecimal.valueOf(value2);
        return bd1.add(bd2).doubleValue();
    }

    /**
     * 小数减法
     */
    public static double subtract(double value1, double value2) {
        BigDecimal bd1 = BigDecimal.valueOf(value1);
        BigDecimal bd2 = BigDecimal.valueOf(value2);
        return bd1.subtract(bd2).doubleValue();
    }

    /**
     * 小数乘法
     */
    public static double multiply(double value1, double value2, double value3) {
        BigDecimal bd1 = BigDecimal.valueOf(value1);
        BigDecimal bd2 = BigDecimal.valueOf(value2);
        BigDecimal bd3 = BigDecimal.valueOf(value3);
        return bd1.multiply(bd2).multiply(bd3).doubleValue();
    }

    /**
     * 小数乘法
     */
    public static double multiply(double value1, double value2) {
        BigDecimal bd1 = BigDecimal.valueOf(value1);
        BigDecimal bd2 = BigDecimal.valueOf(value2);
        return bd1.multiply(bd2).doubleValue();
    }


    /**
     * 小数除法，除数为0时返回0
     */
    public static double divide(double value1, double value2) {
        // A zero divisor returns 0 instead of throwing. Otherwise four decimals are kept, cut
        // down, so 10 over 3 gives 3.3333.
        if (value2 == 0) {
            return 0;
        } else {
            BigDecimal bd1 = BigDecimal.valueOf(value1);
            BigDecimal bd2 = BigDecimal.valueOf(value2);
            return bd1.divide(bd2, 4, BigDecimal.ROUND_DOWN).doubleValue();
        }
    }

    /**
     * 按抹零方式处理金额，不需要处理时返回null
     */
    public static BigDecimal clearAmt(String payMode, BigDecimal handMoneyStr, String price) {
        // Stays null when no rounding applies: mode "06" needs handMoneyStr above 10000, the other
        // modes need price to contain ".", and unknown modes never set it.
        BigDecimal resultAmt = null;
        if ("06".equals(payMode)) {
            // Drops the last three digits and appends a zero: 12345 becomes 12.345, then 12, then
            // 120.
            if (handMoneyStr.longValue() > 10 * 1000) {
                resultAmt = handMoneyStr.divide(BigDecimal.valueOf(1000)).setScale(0, BigDecimal.ROUND_DOWN).multiply(BigDecimal.TEN);
            }
        } else if (price.contains(".")) {
            // The modes below work on handMoneyStr / 100. For 1267, i.e. 12.67, "00" gives 12,
            // "01" and "02" give 13, "03" gives 12.6, and "04" and "05" give 12.7.
            BigDecimal cashDiv100 = handMoneyStr.divide(BigDecimal.valueOf(100));
            switch (payMode) {
                case "00":
                    resultAmt = cashDiv100.setScale(0, BigDecimal.ROUND_DOWN);
                    break;
                case "01":
                    resultAmt = cashDiv100.setScale(0, BigDecimal.ROUND_HALF_UP);
                    break;
                case "02":
                    resultAmt = cashDiv100.setScale(0, BigDecimal.ROUND_UP);
                    break;

                case "03":
                    resultAmt = cashDiv100.setScale(1, BigDecimal.ROUND_DOWN);
                    break;
                case "04":
                    resultAmt = cashDiv100.setScale(1, BigDecimal.ROUND_UP);
                    break;
                case "05":
                    resultAmt = cashDiv100.setScale(1, BigDecimal.ROUND_HALF_UP);
                    break;
                case "08":
                    try {
                        // A fraction of 50 or more becomes .5, and one from 1 to 49 becomes .0, so
                        // 1267 gives 12.5 and 1234 gives 12.0. A zero fraction, or a format that
                        // cannot be split on ".", falls through to cashDiv100.
                        String cashItem = String.format(Locale.ROOT, "%.2f", handMoneyStr.longValue() / 100.0);

                        // 整数位
                        long resultInt = Long.parseLong(cashItem.split("\\.")[0]);
                        // 小数位
                        long resultPoint = Long.parseLong(cashItem.split("\\.")[1]);

                        if (resultPoint > 0) {
                            long pointLong = resultPoint >= 50 ? 50 : 0;
                            resultAmt = BigDecimal.valueOf(Double.parseDouble(resultInt + "." + pointLong));
                            break;
                        }
                    } catch (Exception e) {
                        // 解析失败时使用原金额
                    }
                    resultAmt = cashDiv100;
                    break;
                default:
                    break;
            }
        }
        return resultAmt;
    }


}
