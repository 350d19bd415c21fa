/*
 * Decides whether a time-limited rule applies at the current moment: a product promotion, a
 * product's sale window, a discount key or a service charge. Each public check does nothing unless
 * the model's isHasExpire() is true. It then tests the date range, weekday, time of day and, for
 * sale windows and service charges, the holiday setting. The first failing test logs its reason
 * and returns false. Every test reads the clock itself, so a rule can pass one test and fail a
 * later one if the clock crosses a boundary between them.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 服务端返回优惠帮助类
 */

public final class PromotionHelp {

    private static final String TAG = "PromotionHelp";

    /**
     * 时间格式后缀
     */
    public static final String START_TIME = " 00:00:00";

    /**
     * Appended to an end date so the range runs up to the last second of that day.
     */
    public static final String END_TIME = " 23:59:59";

    /**
     * isAvailableHoliday value for a sale window that applies only on days found in the holiday
     * list; "1" means any day, and any other value means only non-holidays.
     */
    private static final String ONLY_AVAILABLE_HOLIDAY = "2";

    /**
     * 判断当前时间是否在指定日期范围内
     *
     * @param start
     * @param end
     * @return
     */
    public static boolean isDateBetween(String start, String end) {
        // These flags never change, so reaching the final return means the current time is inside
        // the range.
        boolean startTag =  true;
        boolean endTag = true;
        try {
            Date nowDate = new Date(System.currentTimeMillis());
            if (!TextUtils.isEmpty(start)) {
                // An empty start means no lower bound; otherwise the range opens at midnight of
                // the start day, inclusively.
                Date startDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(start + START_TIME);
                if (nowDate.compareTo(startDate) < 0) {
                    return false;
                }
            }
            if (!TextUtils.isEmpty(end)) {
                Date endDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(end + END_TIME);
                // The end is exclusive at 23:59:59 of the end day, so that final second already
                // counts as outside.
                if (nowDate.compareTo(endDate) >= 0) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An unparsable date makes the rule unavailable rather than unbounded.
            return false;
        }
        return startTag && endTag;
    }

    /**
     * 判断当前时间是否在指定时间范围内 格式 0800-1600
     *
     * @param moreHoursList
     * @return
     */
    public static boolean isTimeBetween(List<String> moreHoursList) {
        // A null or empty list returns false here, unlike the comma-string overload, which treats
        // empty as no limit.
        if (moreHoursList != null && moreHoursList.size() >= 1) {
            try {
                boolean result = false;
                for (String moreHours : moreHoursList) {
                    // "08:00-16:00" becomes "0800-1600". An entry that does not split into exactly
                    // two parts is skipped.
                    moreHours = moreHours.replace(":", "");
                    String[] hours = moreHours.split("-");
                    if (hours != null && hours.length == 2) {
                        result = isTimeBetween(hours[0], hours[1]);
                    }
                    if (result) {
                        return true;
                    }
                }
                // Only reached when no window matched, so this is always false.
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null element throws inside the loop and also ends up here as false.
        return false;
    }

    /**
     * 判断当前时间是否在指定时间范围内，多个时间段以逗号分隔
     *
     * @param sellTime
     * @return
     */
    public static boolean isTimeBetween(String sellTime) {
        // An empty string means no time restriction.
        if (TextUtils.isEmpty(sellTime)) {
            return true;
        }
        // "0800-1100,1700-2100" is tested as two windows, and any one match is enough. Colons are
        // stripped later by the two-argument overload.
        String[] moreHoursList = sellTime.split(",");
        for (String moreHours : moreHoursList) {
            String[] hours = moreHours.split("-");
            if (hours.length == 2 && isTimeBetween(hours[0], hours[1])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断当前时间是否在指定时间范围内 格式 0800-1600
     *
     * @param start
     * @param end
     * @return
     */
    public static boolean isTimeBetween(String start, String end) {
        boolean startTag = true;
        boolean endTag = true;
        try {
            // A null bound throws here and yields false. A bound shorter than four digits fails in
            // substring with the same result.
            start = start.replace(":", "");
            end = end.replace(":", "");
            // Only hours and minutes are compared, so each window is inclusive at minute precision
            // at both ends.
            String currentTime = DateUtil.getCurrentDate("HHmm");
            Integer hrn = Integer.parseInt(currentTime.substring(0, 2));//小时
            Integer min = Integer.parseInt(currentTime.substring(2, 4));//分钟
            // A start of "0000" or empty leaves the window open from midnight.
            if (!TextUtils.isEmpty(start) && !"0000".equals(start)) {
                Integer startHrn = Integer.parseInt(start.substring(0, 2));
                Integer startMin = Integer.parseInt(start.substring(2, 4));
                if (hrn > startHrn || (hrn == startHrn && min >= startMin)) {
                    startTag = true;
                } else {
                    startTag = false;
                }
            } else {
                startTag = true;
            }
            // An end of "2359" or empty leaves the window open until midnight.
            if (!TextUtils.isEmpty(end) && !"2359".equals(end)) {
                Integer endHrn = Integer.parseInt(end.substring(0, 2));
                Integer endMin = Integer.parseInt(end.substring(2, 4));
                // With window 0800-1600 at 16:00 endTag is true, but at 16:01 it is false and the
                // window fails.
                if (hrn < endHrn || (hrn == endHrn && min <= endMin)) {
                    endTag = true;
                } else {
                    endTag = false;
                }
            } else {
                endTag = true;
            }
        } catch (Exception e) {
            // Non-numeric digits make the window fail instead of being ignored.
            e.printStackTrace();
            return false;
        }
        // A window past midnight, such as 2200-0200, holds from its start or up to its end.
        return !TextUtils.isEmpty(end) && start.compareTo(end) > 0 ? startTag || endTag : startTag && endTag;
    }

    /**
     * 判断当前星期是否在指定星期范围内
     *
     * @param weekDay 空则算没指定星期范围
     * @return
     */
    public static boolean isWeekDay(List<Integer> weekDay) {
        // Null or empty means every weekday is allowed.
        if (weekDay != null && weekDay.size() >= 1) {
            Calendar calendar = Calendar.getInstance();
            // Calendar numbers days 1 (Sunday) to 7 (Saturday), so the configured list must use
            // that numbering.
            int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
            return weekDay.contains(day_of_week);
        } else {
            return true;
        }
    }

    /**
     * 商品优惠是否可用
     *
     * @param promotionModel
     * @return
     */
    public static boolean isProductSupport(ProductPromotionModel promotionModel) {
        // Checks run in the order date, weekday, start/end hours, and stop at the first failure.
        if (promotionModel.isHasExpire()) {
            if (!isDateBetween(promotionModel.getStartTm(), promotionModel.getEndTm())) {
                Log.d(TAG, "商品优惠不在指定日期范围内");
                return false;
            }
            if (!isWeekDay(promotionModel.getDayOfWeekArray())) {
                Log.d(TAG, "商品优惠不在指定星期范围内");
                return false;
            }
            if (!isTimeBetween(promotionModel.getStartHours(), promotionModel.getEndHours())) {
                Log.d(TAG, "商品优惠不在指定时间范围内");
                return false;
            }
        }
        return true;
    }

    /**
     * 商品销售时间（是否过期）
     *
     * @param productModel
     * @return
     */
    public static boolean isProductExpire(ProductModel productModel) {
        // Returns true for a null product and for a product whose sale windows all pass. It
        // returns false as soon as its own window or its related product's window fails, so a true
        // result means sellable now.
        if (productModel == null) {
            return true;
        }
        //商品销售时间
        ProductExpireModel productExpireModel = SqliteProductManager.getInstance().findProductExpireByProductId(productModel.getGoodsId());
        // A product with no stored sale window has no restriction of its own.
        if (productExpireModel != null) {
            if (!isProductExpire(productExpireModel)) {
                return false;
            }
        }
        // The related product's window is checked only when its id differs from the product's own
        // id.
        if (productModel.getRelateGoodsId() != productModel.getGoodsId()) {
            //关联商品销售时间
            ProductExpireModel relateExpire = SqliteProductManager.getInstance().findProductExpireByProductId(productModel.getRelateGoodsId());
            if (relateExpire != null && !isProductExpire(relateExpire)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 商品销售时间是否在可售范围内
     *
     * @param productExpireModel 商品销售时间
     * @return
     */
    public static boolean isProductExpire(ProductExpireModel productExpireModel) {
        // True means the window allows a sale now. Unlike promotions, time of day comes from a
        // list of ranges, and the holiday setting is checked last.
        if (productExpireModel.isHasExpire()) {
            if (!isDateBetween(productExpireModel.getStartTm(), productExpireModel.getEndTm())) {
                Log.d(TAG, "商品销售时间不在指定日期范围内");
                return false;
            }
            if (!isWeekDay(productExpireModel.getDayOfWeekArray())) {
                Log.d(TAG, "商品销售时间不在指定星期范围内");
                return false;
            }
            if (!isTimeBetween(productExpireModel.getMoreHoursList())) {
                Log.d(TAG, "商品销售时间不在指定时间范围内");
                return false;
            }
            // Holidays come from the shared SettingConst.holidays list instead of a parameter.
            if (!isProductHolidayAvailable(productExpireModel.getIsAvailableHoliday(), SettingConst.holidays)) {
                Log.d(TAG, getProductHolidayUnavailableLog(productExpireModel.getIsAvailableHoliday()));
                return false;
            }
        }
        return true;
    }

    /**
     * 折扣键位优惠是否可用
     *
     * @param itemModel
     * @return
     */
    public static boolean isDiscountItemSupport(DiscountItemModel itemModel) {
        // Same order as product promotions: date, weekday, then a single start/end hour window.
        if (itemModel.isHasExpire()) {
            if (!isDateBetween(itemModel.getStartTm(), itemModel.getEndTm())) {
                Log.d(TAG, "折扣键位优惠不在指定日期范围内");
                return false;
            }
            if (!isWeekDay(itemModel.getDayOfWeekArray())) {
                Log.d(TAG, "折扣键位优惠不在指定星期范围内");
                return false;
            }
            if (!isTimeBetween(itemModel.getStartHours(), itemModel.getEndHours())) {
                Log.d(TAG, "折扣键位优惠不在指定时间范围内");
                return false;
            }
        }
        return true;
    }

    /**
     * 服务费是否可用
     *
     * @param model
     * @param holidays
     * @return
     */
    public static boolean isServiceChargeSupport(ServiceChargeModel model, List<String> holidays) {
        // Checks run in the order date, holiday, weekday, then a comma-separated time string.
        if (model.isHasExpire()) {
            // A rule whose isForever is "1" skips the date range but still faces the other checks.
            if (!"1".equals(model.getIsForever())) {
                if (!isDateBetween(model.getStartTm(), model.getEndTm())) {
                    XLog.d(TAG, "服务费规则不在指定日期范围内");
                    return false;
                }
            }
            // Runs before the weekday check, so a holiday rejection is logged even when the
            // weekday would also fail.
            if (!isInHoliday(model.getIsAvailableHoliday(), holidays)) {
                XLog.d(TAG, "服务费规则在法定节假日内不可用");
                return false;
            }
            if (!isWeekDay(model.getDayOfWeek())) {
                XLog.d(TAG, "服务费规则不在指定星期范围内");
                return false;
            }
            if (!isTimeBetween(model.getSellTime())) {
                XLog.d(TAG, "服务费规则不在指定时间范围内");
                return false;
            }
        }
        return true;
    }

    /**
     * 判断当前时间 是否在节假日内
     *
     * @param isAvailableHoliday "1" 节假日可用
     * @param holidays
     * @return
     */
    private static boolean isInHoliday(String isAvailableHoliday, List<String> holidays) {
        // True means the rule may apply today. With "1" holidays do not matter, and otherwise the
        // rule is blocked only when today's date is in the list.
        if ("1".equals(isAvailableHoliday)) {
            return true;
        }
        // A null or empty holiday list blocks nothing.
        if (holidays != null && !holidays.isEmpty()) {
            return !holidays.contains(DateUtil.getCurrentDate());
        }
        return true;
    }

    /**
     * Returns whether a sale window's holiday setting allows today: "1" allows any day, "2" allows
     * only listed holidays, and anything else allows only non-holidays.
     */
    private static boolean isProductHolidayAvailable(String isAvailableHoliday, List<String> holidays) {
        if ("1".equals(isAvailableHoliday)) {
            return true;
        }

        boolean isHoliday = isHoliday(holidays);
        // With an empty holiday list isHoliday is false, so a "2" window is closed every day.
        if (ONLY_AVAILABLE_HOLIDAY.equals(isAvailableHoliday)) {
            return isHoliday;
        }
        return !isHoliday;
    }

    /**
     * Matches today by exact string equality with DateUtil.getCurrentDate(), so the list must use
     * that same date text.
     */
    private static boolean isHoliday(List<String> holidays) {
        if (holidays != null && !holidays.isEmpty()) {
            return holidays.contains(DateUtil.getCurrentDate());
        }
        return false;
    }

    /**
     * Picks the log text for a failed holiday check: the "only on holidays" message for "2", and
     * the "unavailable on holidays" message otherwise.
     */
    private static String getProductHolidayUnavailableLog(String isAvailableHoliday) {
        if (ONLY_AVAILABLE_HOLIDAY.equals(isAvailableHoliday)) {
            return "商品销售时间仅法定节假日可用";
        }
        return "商品销售时间在法定节假日内不可用";
    }

}
