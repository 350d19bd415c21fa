/*
 * Helpers for order handling: two change detectors compare an earlier and a newer OrderModel field
 * by field and return true at the first difference, and table-timing helpers turn an end-of-dining
 * time in milliseconds into a remaining/overtime label or timeout flags. The rest start the coupon
 * and discount work, test a serial-number prefix, write a group pay list into an order's JSON and
 * optionally save it, and copy product fields into an order line. The methods share no state. The
 * timing helpers read System.currentTimeMillis() and treat an end time of zero or below as unset.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.OrderCouponDisWork;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderUtils {
    /**
     * 判断新旧订单信息是否发生变化*
     *
     * @param lastModel 对比前订单model
     * @param newModel  订单最新model
     */
    public static boolean isOrderConfirmChange(OrderModel lastModel, OrderModel newModel) {
        // The log text holds both models up front so that whichever check fails can log them
        // together with its reason; nothing is logged when the models match.
        final StringBuffer logDb = new StringBuffer();
        logDb.append(I18nUtils.getString(R.string.isorderchange_bi_jiao_dui_xiang_xin_xi_nlastmodel) + lastModel);
        logDb.append("\nnewModel=" + newModel);
        // 判空
        if (lastModel == null || newModel == null) {
            XLog.d(logDb.append(I18nUtils.getString(R.string.ndui_xiang_xin_xi_bu_yi_zhi)));
            // A missing model on either side counts as changed, and returning here keeps the
            // getters below from being called on null.
            return true;
        }
        // 创建时间
        if (!lastModel.getCrtTmStr().equals(newModel.getCrtTmStr())) {
            XLog.d(logDb.append(I18nUtils.getString(R.string.n_crttmstr_bu_yi_zhi_d) + lastModel.getCrtTmStr() + " " + newModel.getCrtTmStr()));
            return true;
        }
        // 订单总支付金额
        if (lastModel.getMultiTotalPayAmt() != newModel.getMultiTotalPayAmt()) {
            XLog.d(logDb.append(I18nUtils.getString(R.string.n_totalpayamt_bu_yi_zhi_d) + lastModel.getMultiTotalPayAmt() + " " + newModel.getMultiTotalPayAmt()));
            return true;
        }
        // 判断订单菜品数量检查菜品是否一致***********
        if (lastModel.getDetailList().size() != newModel.getDetailList().size()) {
            // Only the sizes of the lists are compared, not their contents, so a swap that keeps
            // the count reads as unchanged.
            XLog.d(logDb.append(I18nUtils.getString(R.string.n_detaillistsize_bu_yi_zhi_d) + lastModel.getDetailList().size() + " " + newModel.getDetailList().size()));
            return true;
        }
        // 小程序支付中
        if (lastModel.getWxAppNotPayDetailList().size() != newModel.getWxAppNotPayDetailList().size()) {
            XLog.d(logDb.append(I18nUtils.getString(R.string.n_wxappnotpaydetaillistsize_bu_yi_zhi_d) + lastModel.getWxAppNotPayDetailList().size() + " " + newModel.getWxAppNotPayDetailList().size()));
            return true;
        }
        // 待确认菜品
        if (lastModel.getNoConfirmDetailList().size() != newModel.getNoConfirmDetailList().size()) {
            XLog.d(logDb.append(I18nUtils.getString(R.string.n_noconfirmdetaillistsize_bu_yi_zhi_d) + lastModel.getNoConfirmDetailList().size() + " " + newModel.getNoConfirmDetailList().size()));
            return true;
        }
        // 离线单版本号
        if (lastModel.getOfflineOrderVersion() != newModel.getOfflineOrderVersion()) {
            XLog.d(logDb.append(I18nUtils.getString(R.string.n_offlineorderversion_bu_yi_zhi_d) + lastModel.getOfflineOrderVersion() + " " + newModel.getOfflineOrderVersion()));
            return true;
        }
        // Reached only when every checked field matches; payment records and group pay data are
        // not compared in this check.
        return false;
    }

    /**
     * Broader than isOrderConfirmChange: it compares the update time instead of the creation time,
     * and also compares the order version, the payment record count, the group pay map size and
     * total, and the count of previously unpaid dishes. It logs nothing and returns true at the
     * first difference.
     */
    public static boolean isOrderChange(OrderModel lastModel, OrderModel newModel) {
        // 判空
        if (lastModel == null || newModel == null) {
            return true;
        }
        // 更新时间
        if (!lastModel.getRecUpdTm().equals(newModel.getRecUpdTm())) {
            return true;
        }
        // 订单总支付金额
        if (lastModel.getMultiTotalPayAmt() != newModel.getMultiTotalPayAmt()) {
            return true;
        }
        // 订单版本号
        if (lastModel.getOrderVersion() != newModel.getOrderVersion()) {
            return true;
        }
        // 支付记录
        if (lastModel.getPayRecordList().size() != newModel.getPayRecordList().size()) {
            return true;
        }
        // 拆单以及抹零信息
        if (lastModel.getGroupUuidPayMap().size() != newModel.getGroupUuidPayMap().size()) {
            return true;
        }
        // 判断分组付款金额总额是否发生变化
        if (lastModel.getGroupPayTotalAmt() != newModel.getGroupPayTotalAmt()) {
            return true;
        }
        // 判断订单菜品数量检查菜品是否一致***********
        if (lastModel.getDetailList().size() != newModel.getDetailList().size()) {
            return true;
        }
        // 小程序支付中
        if (lastModel.getWxAppNotPayDetailList().size() != newModel.getWxAppNotPayDetailList().size()) {
            return true;
        }
        // 待确认菜品
        if (lastModel.getNoConfirmDetailList().size() != newModel.getNoConfirmDetailList().size()) {
            return true;
        }
        // 之前未支付菜品
        if (lastModel.getBefourNoPayDetailList().size() != newModel.getBefourNoPayDetailList().size()) {
            return true;
        }
        // 离线单版本号
        if (lastModel.getOfflineOrderVersion() != newModel.getOfflineOrderVersion()) {
            return true;
        }
        return false;
    }

    /**
     * 获取桌台剩余时间*
     */
    public static String getTableShowTime(long endEatTime) {
        // Returns null when no end time is set. Otherwise the label is the remaining or overtime
        // word plus the hours and minutes of the absolute difference. Example: an end time 3,725 s
        // ahead gives diff 3725, hour 1 and minute 2, so it reads remaining 1 hour 2 minutes in
        // the localized units.
        if (endEatTime <= 0) {
            return null;
        }
        // Integer division truncates toward zero, so leftover seconds are dropped and any
        // difference between -999 and 999 ms becomes 0.
        long diff = (endEatTime - System.currentTimeMillis()) / 1000;//时间差 秒
        long late = Math.abs(diff);
        long hour = late / 3600;//整
        long minute = (late % 3600) / 60;//剩余部分
        String timeOutStr;
        // The sign is read from the decimal text of diff, so a zero diff has no minus sign and
        // counts as remaining.
        if (lateIsPositiveNum(diff + "")) {
            timeOutStr = I18nUtils.getString(R.string.wine_surplus);
        } else {
            timeOutStr = I18nUtils.getString(R.string.chao_shi);
        }
        if (minute <= 0 && hour == 0) {
            // Under one minute either way would show 0, so it is raised to 1; for example, 40 s
            // left shows 1 minute.
            minute = 1;
        }
        // The hour part is left out when it is zero; the minutes always appear.
        timeOutStr += " " + (hour > 0 ? (hour + I18nUtils.getString(R.string.time_hour)) : "")
                + minute + I18nUtils.getString(R.string.time_minus);
        return timeOutStr;
    }

    //是否为非负数
    private static boolean lateIsPositiveNum(String num) {
        // True for zero as well as for positive values, since only a '-' in the text is looked
        // for.
        return num.indexOf("-") == -1;
    }

    /**
     * 桌台就餐结束时间(毫秒)
     */
    private static long getEatEndTime(DeskInfoModel
                                              model) {
        String openTmStr = model.getOpenTm();
        // An empty open time yields 0, which the timing helpers treat as unset.
        if (TextUtils.isEmpty(openTmStr)) {
            return 0;
        }

        long minute = SettingConst.diningTime;
        if (minute <= 0) {
            return 0;
        }
        long openTm = DateUtil.str2Long(openTmStr, true, true);
        // End time is the parsed open time plus the configured dining minutes. Example: diningTime
        // 90 adds 90*60*1000 = 5,400,000 ms.
        return openTm + minute * 60 * 1000;
    }

    /**
     * 桌台是否超时
     */
    public static boolean isTableTimeOut(long endEatTime) {
        if (endEatTime <= 0) {
            return false;
        }
        // Exactly at the end time, a difference of 0 already counts as timed out.
        return endEatTime - System.currentTimeMillis() <= 0;
    }

    /**
     * 桌台即将超时
     *
     * @param endEatTime  就餐结束时间
     * @param befDiningEn 提前的分钟数
     */
    public static boolean isTableAlmostTimeOut(long endEatTime, long befDiningEn) {
        if (endEatTime <= 0 || befDiningEn <= 0) {
            return false;
        }
        long time = endEatTime - System.currentTimeMillis();
        // Almost timed out means the time left is still positive but within befDiningEn minutes.
        // Once the end passes, only isTableTimeOut holds, so the two never both return true.
        // Example: befDiningEn 10 gives a window of 600,000 ms.
        return time > 0 && time <= befDiningEn * 60 * 1000;
    }

    /**
     * 活动系统接入*
     */
    public static void orderCouponDisWork(boolean bFindTicketNo, OrderModel orderModel, OnDataListener dataListener) {
        // A dialog is shown before the work starts and is not dismissed in this method.
        ActivityManager.getInstance().showDialog();
        OrderCouponDisWork couponDisWork = new OrderCouponDisWork(orderModel, bFindTicketNo);
        couponDisWork.onWork(dataListener);
    }

    public static boolean isPaySsn(String ssn) {
        if (TextUtils.isEmpty(ssn)) {
            return false;
        }
        // Upper-casing first makes the SAAS or SCT prefix test case-insensitive; null or empty
        // input returns false.
        ssn = ssn.toUpperCase();
        boolean startsWithSaas = ssn.startsWith("SAAS");
        boolean startsWithSct = ssn.startsWith("SCT");
        if (startsWithSaas || startsWithSct) {
            return true;
        }
        return false;
    }

    public static void updateOrderGroupList(boolean bSaveOrder, OrderModel orderModel, JSONArray array) {
        if (orderModel == null) {
            return;
        }
        // The array is applied twice: first parsed into the model's fields, then stored under
        // groupPayList in the model's JSON.
        orderModel.parseGroupPayList(array);
        try {
            JSONObject jsonObject = new JSONObject(orderModel.getJson());
            jsonObject.put("groupPayList", array);
            orderModel.setJsonNoParse(jsonObject.toString());
            // Saved only when bSaveOrder is true and the JSON update above succeeded.
            if (bSaveOrder) {
                //保存订单到数据库
                SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
            }

        } catch (Exception e) {
            // Exceptions from JSON handling or saving are printed and swallowed. The parsed group
            // list is already applied by then, so the model can hold the new list while its JSON
            // does not.
            e.printStackTrace();
        }
    }

    public static OrderProductModel productToOrderProductModel(OrderProductModel orderProductModel, ProductModel productModel) {
        // Fills the given line, or a new one when it is null, overwriting only the fields below;
        // productModel must be non-null. The base price takes the product's price and the goods
        // price takes its discount price.
        if (orderProductModel == null) {
            orderProductModel = new OrderProductModel();
        }
        orderProductModel.setGoodsId(productModel.getGoodsId());
        orderProductModel.setGoodsName(productModel.getGoodsName());
        orderProductModel.setGoodsUnit(productModel.getStockUnit());
        orderProductModel.setStockZhUnit(productModel.getStockZhUnit());
        orderProductModel.setMarkPrint(productModel.getMarkPrint());
        orderProductModel.setIsFixedPriceGoods(productModel.getFixedPriceGoods());
        orderProductModel.setGoodsBasePrice(productModel.getPrice());
        orderProductModel.setGoodsPrice(productModel.getDiscountPrice());
        return orderProductModel;
    }
}
