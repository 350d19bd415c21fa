/*
 * Builds order numbers, detail numbers and pickup meal codes from the clock plus counters kept in
 * DBSharedUtil. Each counter is a read, increment and store on one key. Most counter methods are
 * synchronized on the class so these steps do not interleave. Meal codes restart each day within
 * the shop's configured range. Third-party numbers use a rolling three-digit counter from
 * getNextCode.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.config.SSAppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ServerUtils {

    public static final String KEY_OFFLINE_ENABEL = "KEY_OFFLINE_ENABEL";//离线时订单可用
    public static final String KEY_NEXT_DETAIL_INDEX = "KEY_DETAIL_INDEX";//下一个订单明细号
    public static final String KEY_NEXT_ORDER_INDEX = "KEY_NEXT_INDEX";//第三方订单号
    public static final String KEY_MEAL_CODE_INDEX = "KEY_MEAL_CODE_INDEX";//下一个取餐号
    public static final String KEY_MEAL_CODE_TIME = "KEY_MEAL_CODE_TIME";//取餐号 生产时间

    /**
     * Produces a 12-digit timestamp from year down to seconds, used inside the third-party order
     * and detail numbers.
     */
    public static final SimpleDateFormat orderDf = new SimpleDateFormat("yyMMddHHmmss");

    public static String getTime() {
        return orderDf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取下单时的第三方订单号
     *
     * @param logTag
     * @param terminalId
     * @return
     */
    public static synchronized String nextThirdOrderNo(String logTag, String terminalId) {
        if (TextUtils.isEmpty(logTag)) {
            logTag = "";
        }
        String time = getTime();
        String nextCode = getNextCode(KEY_NEXT_ORDER_INDEX);

        // The result is the terminal id, the 12-digit time and a 3-digit counter. Numbers made in
        // the same second still differ by the counter until it wraps after 999.
        String formatNo = terminalId + time + nextCode;
        XLog.d(logTag + " 创建第三方订单号=" + formatNo + " (" + terminalId + " " + time + " " + nextCode + ")");

        return formatNo;
    }

    /**
     * 获取下单时的第三方商品 单号
     *
     * @param logTag
     * @return
     */
    public static String nextThirdDetailNo(String logTag, String terminalId) {
        return nextThirdDetailNo(logTag, terminalId, 0);
    }

    /**
     * 获取下单时的第三方商品 单号
     *
     * @param logTag
     * @param terminalId
     * @param autoGoodsId 系统 商品 自动获取id
     * @return
     */
    public static synchronized String nextThirdDetailNo(String logTag, String terminalId, long autoGoodsId) {
        if (TextUtils.isEmpty(logTag)) {
            logTag = "";
        }
        String goodsNo;
        // Ids above 100 are used directly, such as "P1234", and consume no counter. Smaller ids,
        // including the default 0, get a generated number from a separate counter key.
        if (autoGoodsId > 100L) {
            goodsNo = "P" + autoGoodsId;

        } else {
            String time = getTime();
            String nextCode = getNextCode(KEY_NEXT_DETAIL_INDEX);
            goodsNo = "P" + terminalId + time + nextCode;
        }

        XLog.d(logTag + " 创建商品第三方单号=" + goodsNo);
        return goodsNo;
    }


    /*获取下一个取餐号*/
    public static synchronized String getNextMealCode() {
        return getNextMealCode(true);
    }

    /**
     * Returns the meal code to hand out now. When next is true, the following index is stored;
     * when false, the call only peeks without changing anything.
     */
    public static synchronized String getNextMealCode(boolean next) {

        // Stays -1 when no time is stored or the stored time is from another day, and the clamp
        // below then turns it into the configured start.
        int nextMealCodeIndex = -1;
        // The stored index is the next code to hand out, not the last one given.
        int lastMealCodeIndex = DBSharedUtil.get(KEY_MEAL_CODE_INDEX, -1);
        long mealCodeTime = DBSharedUtil.get(KEY_MEAL_CODE_TIME, -1L);

        if (mealCodeTime >= 1) {
            //判断节点有没有跨天

            try {
                Date markTime = new Date(mealCodeTime);
                SimpleDateFormat sdf = DateFormatCacher.getSDF10();
                String markDate = sdf.format(markTime);

                String currDate = sdf.format(new Date(System.currentTimeMillis()));
                Date currDate2 = sdf.parse(currDate);
                Date markDate2 = sdf.parse(markDate);

                // Formatting and reparsing both times drops everything finer than the formatter's
                // pattern, so 0 here means the same period and the stored index is kept.
                int result = currDate2.compareTo(markDate2);
                if (Math.abs(result) <= 0) {
                    //未跨天，沿用记录的序号
                    nextMealCodeIndex = lastMealCodeIndex;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the day comparison fails, the stored index is reused instead of restarting.
                nextMealCodeIndex = lastMealCodeIndex;
            }
        }

        //限制取餐号
        if (nextMealCodeIndex < SSAppConfig.getSpShopInfoConfig().getMealCodeStart()) {//最小值
            // Codes below the shop's minimum start from the minimum.
            nextMealCodeIndex = SSAppConfig.getSpShopInfoConfig().getMealCodeStart();
        } else if (nextMealCodeIndex > SSAppConfig.getSpShopInfoConfig().getMealCodeEnd()) {//最大值
            // Passing the maximum wraps to the start, not to the maximum. With start 1 and end
            // 999, stored 1000 gives "001".
            nextMealCodeIndex = SSAppConfig.getSpShopInfoConfig().getMealCodeStart();
        }

        // Pads to at least three digits: 7 becomes "007", while 1234 stays "1234".
        String mealCode = String.format("%03d", nextMealCodeIndex);

        //记录
        if (next) {
            // The stored value may be end+1; the next call wraps it to the start.
            nextMealCodeIndex++;

            //记录取餐号
            DBSharedUtil.put(KEY_MEAL_CODE_INDEX, nextMealCodeIndex);
            //记录取餐号标记时间
            DBSharedUtil.put(KEY_MEAL_CODE_TIME, System.currentTimeMillis());
        }

        return mealCode;
    }

    /*取餐号加1 -- 补打打印取餐号用*/
    public static synchronized void addMealCode(String code) {

        // Peeks at the next code without advancing the counter.
        int nextMealCodeIndex = Integer.parseInt(getNextMealCode(false));

        //限制取餐号
        if (nextMealCodeIndex < SSAppConfig.getSpShopInfoConfig().getMealCodeStart()) {//最小值
            nextMealCodeIndex = SSAppConfig.getSpShopInfoConfig().getMealCodeStart();
        }
        if (nextMealCodeIndex > SSAppConfig.getSpShopInfoConfig().getMealCodeEnd()) {//最大值
            nextMealCodeIndex = SSAppConfig.getSpShopInfoConfig().getMealCodeStart();
        }

        String mealCode = String.format("%03d", nextMealCodeIndex);

        // The match is on text, so code must be in the same padded form, such as "007". If it
        // matches, that code is consumed so it will not be issued again.
        if (mealCode.equals(code)) {
            nextMealCodeIndex++;

            //记录取餐号
            DBSharedUtil.put(KEY_MEAL_CODE_INDEX, nextMealCodeIndex);
            //记录取餐号标记时间
            DBSharedUtil.put(KEY_MEAL_CODE_TIME, System.currentTimeMillis());
        }
    }


    /**
     * 多次支付的第二订单号
     *
     * @param from
     * @return
     */
    public static String nextSecondOrderNo(String from) {
        Date orderTime = new Date(System.currentTimeMillis());

        //两位随机数
        Random random = new Random();
        // nextInt(99) gives 0 to 98, padded to two digits.
        int randomNo = random.nextInt(99);
        String randomStr = String.format("%02d", randomNo);

        // Parsing to long and back removes any leading zeros of the formatted time.
        String secondOrderNo = "" + Long.parseLong(DateFormatCacher.getDDHHmmss().format(orderTime) + randomStr); //日时分秒 + 随机数
        Logger.i("【 多次支付】 " + from + " 生成 secondOrderNo = " + secondOrderNo);

        return secondOrderNo;
    }

    /**
     * 获取下一个编码
     *
     * @param key
     * @return
     */
    public static synchronized String getNextCode(String key) {
        // A missing key reads -1, so the first code issued is "001".
        int lastIndex = DBSharedUtil.get(key, -1);
        int nextIndex = lastIndex + 1;

        // The counter runs from 1 to 999 and then wraps to 1: a stored 999 yields "001".
        if (nextIndex < 1 || nextIndex > 999) {
            nextIndex = 1;
        }
        DBSharedUtil.put(key, nextIndex);

        return String.format("%03d", nextIndex);

    }


    public static String getDateTime() {
        Date orderTime = new Date(System.currentTimeMillis()); //当前时间
        // Uses the shared formatter from DateFormatCacher, not the static orderDf field of the
        // same name.
        SimpleDateFormat orderDf = DateFormatCacher.getYYYY_MM_dd_HHmmss();
        return orderDf.format(orderTime);
    }


}
