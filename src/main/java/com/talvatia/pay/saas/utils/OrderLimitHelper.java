/*
 * Decides whether adding a quantity of a product to the cart breaks the configured ordering
 * limits, and shows a localized dialog whenever it does. A caller passes a Provider that supplies
 * the desk, the dialog context and a level product id. The product-aware overload first applies
 * per-product level limits, then drops goods excluded from frequency limits, then checks a
 * per-desk or per-seat count, first inside a recent time window and then in total. Counts are
 * summed from ShopCartManager's new and already-ordered lists, and the order config comes from the
 * logged-in user in LoginCtrl. Each true result comes after a dialog has been shown.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.LevelProductModel;
import com.talvatia.pay.saas.model.OrderConfigModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class OrderLimitHelper {

    private static final String TAG = "OrderLimitHelper";

    /**
     * Supplies the caller's context to the checks; a level product id of zero or less turns every
     * check off and returns false.
     */
    public interface Provider {
        long getLevelProductId();

        DeskInfoModel getDeskModel();

        OrderModel getOrderModel();

        Context getDialogContext();
    }

    /**
     * Holds only static methods, so no instance is ever built.
     */
    private OrderLimitHelper() {
    }

    /**
     * Runs the desk-level check with an empty exclusion set, so every cart line counts toward the
     * limit.
     */
    public static boolean isCheckOrderLimit(Provider provider,double count) {
        return isCheckOrderLimit(provider, new HashSet<>(), count);
    }

    /**
     * Returns true only after a tip dialog is shown; a null provider, a missing desk or config,
     * the user's restrict flag being off, or a goods limit of zero or less all return false
     * without a dialog.
     */
    private static boolean isCheckOrderLimit(Provider provider, Set<Long> disabledOrderFrequencyGoodsIds,double count) {
        if (provider == null || provider.getLevelProductId() <= 0) {
            return false;
        }
        if (!LoginCtrl.getInstance().getUserModel().isOrderRestrict()) {
            return false;
        }
        DeskInfoModel deskModel = provider.getDeskModel();
        if (deskModel == null) {
            return false;
        }
        OrderConfigModel singleOrderConfig = LoginCtrl.getInstance().getUserModel().getSingleOrderConfig();
        if (singleOrderConfig == null) {
            return false;
        }
        boolean isAllBF = deskModel.isAllBefourPay();
        long tableIntervalTime = singleOrderConfig.getIntervalTime();
        // 每桌/每人允许下单的商品数
        double orderNum = singleOrderConfig.getGoodsNum();
        // 1、判断时间内，点过的商品
        // 2、商品是否大于允许数量
        double previousCount = getNewCount(disabledOrderFrequencyGoodsIds, isAllBF);
        // A negative count adds nothing, so a removal never lowers the total below what the cart
        // already holds.
        double newCount = previousCount + Math.max(count, 0);

        if (orderNum <= 0) {
            return false;
        }

        // Per-seat limits scale with the current seat count, treated as 1 when it is zero or less;
        // for example a goods limit of 2 with 3 seats allows 6, and with 0 seats allows 2.
        double allowedCount = orderNum;
        if (!singleOrderConfig.isEveryDesk()) {
            long curSeatNum = deskModel.getCurSeatNum();
            curSeatNum = curSeatNum > 0 ? curSeatNum : 1;
            allowedCount = orderNum * curSeatNum;
        }

        // 判断时间间隔内是否需要限制
        if (tableIntervalTime > 0) {
            // The window check is given only the new-product count plus the requested count, not
            // previousCount, because already-ordered lines are counted inside the window by their
            // order time.
            OrderLimitWindowInfo orderLimitWindowInfo = getOrderLimitWindowInfo(disabledOrderFrequencyGoodsIds,
                    tableIntervalTime, allowedCount, getNewCount(disabledOrderFrequencyGoodsIds, false) + Math.max(count, 0));
            if (orderLimitWindowInfo.shouldLimit) {
                // When some quota is left the tip shows how many more may be added; when none is
                // left it shows how many minutes to wait instead.
                String exceedStr = orderLimitWindowInfo.remainingCount > 0
                        ? String.format(I18nUtils.getString(R.string.order_limit_remaining_tip),
                        tableIntervalTime,
                        StringHelp.formatDoubleCount(allowedCount),
                        StringHelp.formatDoubleCount(orderLimitWindowInfo.recentCount),
                        StringHelp.formatDoubleCount(orderLimitWindowInfo.remainingCount))
                        : String.format(I18nUtils.getString(R.string.order_limit_wait_tip),
                        tableIntervalTime,
                        StringHelp.formatDoubleCount(allowedCount),
                        StringHelp.formatDoubleCount(orderLimitWindowInfo.recentCount),
                        orderLimitWindowInfo.remainMinutes);
                showOrderLimitTip(provider.getDialogContext(), exceedStr);
                XLog.d("OrderLimitHelper order limit: recentCount=" + orderLimitWindowInfo.recentCount
                        + " newCount=" + newCount + " allowed=" + allowedCount + " interval=" + tableIntervalTime
                        + " remainMinutes=" + orderLimitWindowInfo.remainMinutes
                        + " remainingCount=" + orderLimitWindowInfo.remainingCount);
                return true;
            }
        }
        XLog.d("OrderLimitHelper order limit: newCount=" + newCount + " allowed=" + allowedCount);
        // The total check runs only if the window check did not limit, and it compares the whole
        // new count with the allowance for the desk or for all seats.
        if (newCount > allowedCount) {
            String zhuo = I18nUtils.getString(singleOrderConfig.isEveryDesk() ? R.string.zhuo : R.string.day_order_people_unit);
            String exceedStr1 = I18nUtils.getString(R.string.mei) + zhuo + I18nUtils.getString(R.string.yun_xu_xia_dan_shang_pin_shu_wei)
                    + orderNum + I18nUtils.getString(R.string.ddang_qian_xin_xia_dan_shu_liang_wei)
                    + StringHelp.formatDoubleCount(newCount);
            showOrderLimitTip(provider.getDialogContext(), exceedStr1);
            return true;
        }
        return false;
    }

    /**
     * Level-product limits run first and win; only goods that are not excluded from frequency
     * limits go on to the desk-wide check.
     */
    public static boolean isCheckOrderLimit(Provider provider,
                                            LevelProductModel levelProductModel,
                                            CartProductModel currentCartModel,
                                            double count) {
        if (provider == null || provider.getLevelProductId() <= 0) {
            return false;
        }
        if (isCheckLevelProductOrderLimit(provider, levelProductModel, currentCartModel, count)) {
            return true;
        }
        // 判断商品是否参与“是否整桌/单品限制”判断
        Set<Long> disabledOrderFrequencyGoodsIds = getDisabledOrderFrequencyGoodsIds(levelProductModel);
        if (!isOrderFrequencyLimit(disabledOrderFrequencyGoodsIds, currentCartModel)) {
            XLog.d(TAG + " 商品不参与整桌限制：order frequency limit disabled for goodsId=" + getCurrentGoodsId(currentCartModel));
            return false;
        }
        return isCheckOrderLimit(provider, disabledOrderFrequencyGoodsIds, count);
    }

    /**
     * Looks for level entries whose goods type is "02" and whose goods id matches the current
     * product, and checks in order the single-order limit, the table total and the per-seat total,
     * stopping at the first one that is exceeded.
     */
    private static boolean isCheckLevelProductOrderLimit(Provider provider,
                                                         LevelProductModel levelProductModel,
                                                         CartProductModel currentCartModel,
                                                         double count) {
        if (provider == null || levelProductModel == null || currentCartModel == null
                || currentCartModel.getProductModel() == null) {
            return false;
        }
        List<LevelProductModel.LevelProductInfoModel> levelProductList = levelProductModel.getLevelProductList();
        if (levelProductList == null || levelProductList.isEmpty()) {
            return false;
        }
        // Defaults to 1 seat so that a desk with no seats still allows one person's quota.
        long seatNum = 1;
        DeskInfoModel deskModel = provider.getDeskModel();
        if (deskModel != null && deskModel.getCurSeatNum() > 0) {
            seatNum = deskModel.getCurSeatNum();
        }
        long currentGoodsId = currentCartModel.getProductModel().getGoodsId();
        // 这里要区分会员商品的是哪个商品
        for (LevelProductModel.LevelProductInfoModel levelProductInfoModel : levelProductList) {
            if (levelProductInfoModel == null || !"02".equals(levelProductInfoModel.getGoodsType())
                    || levelProductInfoModel.getGoodsId() != currentGoodsId) {
                continue;
            }
            long curGoodsId = levelProductInfoModel.getGoodsId();
            double goodsNumber = levelProductInfoModel.getGoodsNumber();
            double limitPerNumber = levelProductInfoModel.getLimitPerNumber();
            double limitTableNumber = levelProductInfoModel.getLimitTableNumber();
            // An entry with all three limits at -1 is skipped; otherwise each check below runs
            // only when its own limit is above zero.
            if (goodsNumber == -1 && limitPerNumber == -1 && limitTableNumber == -1) {
                continue;
            }
            if (goodsNumber > 0) {
                // The single-order check passes true to the cart count lookup, while the table and
                // per-seat checks below pass false, so the two counts can cover different cart
                // lines.
                double orderHintCount = getLevelLimitCount(currentCartModel, count, true);
                if (orderHintCount > goodsNumber) {
                    // 判断单笔限购信息
                    String exceedStr = String.format(I18nUtils.getString(R.string.level_goods_limit_per_order_tip),
                            StringHelp.formatDoubleCount(goodsNumber));
                    XLog.d(TAG + " level product order number limit: goodsId=" + curGoodsId
                            + " goodsNumber=" + goodsNumber + " newOrderCount=" + orderHintCount);
                    showOrderLimitTip(provider.getDialogContext(), exceedStr);
                    return true;
                }
            }

            // 先按整桌总量限购判断，再按单人限购 * 桌位人数判断
            double tableHintCount = getLevelLimitCount(currentCartModel, count, false);

            // 判断整桌限购信息，是合计限购
            if (limitTableNumber > 0 && tableHintCount > limitTableNumber) {
                String exceedStr = String.format(I18nUtils.getString(R.string.level_goods_limit_reached_tip),
                        StringHelp.formatDoubleCount(limitTableNumber));
                XLog.d(TAG + " level product table limit: goodsId=" + curGoodsId
                        + " limitTableNumber=" + limitTableNumber + " totalCount=" + tableHintCount);
                showOrderLimitTip(provider.getDialogContext(), exceedStr);
                return true;
            }

            // 判断单人限制，单人 * seatNum
            if (limitPerNumber > 0) {
                // For example, 4 seats with a per-person limit of 2 allows 8, so a table count of
                // 9 is refused.
                double peopleCanAdd = seatNum * limitPerNumber;
                if (tableHintCount > peopleCanAdd) {
                    String exceedStr = String.format(I18nUtils.getString(R.string.level_goods_limit_reached_tip),
                            StringHelp.formatDoubleCount(peopleCanAdd));
                    XLog.d(TAG + " level product per person limit: goodsId=" + curGoodsId
                            + " limitPerNumber=" + limitPerNumber + " seatNum=" + seatNum + " totalCount=" + tableHintCount);
                    showOrderLimitTip(provider.getDialogContext(), exceedStr);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects the goods ids whose frequency-limit flag equals "0"; entries with a goods id of
     * zero or less are ignored, and a null model or list gives an empty set.
     */
    private static Set<Long> getDisabledOrderFrequencyGoodsIds(LevelProductModel levelProductModel) {
        Set<Long> disabledGoodsIds = new HashSet<>();
        if (levelProductModel == null) {
            return disabledGoodsIds;
        }
        List<LevelProductModel.LevelProductInfoModel> levelProductList = levelProductModel.getLevelProductList();
        if (levelProductList == null || levelProductList.isEmpty()) {
            return disabledGoodsIds;
        }
        for (LevelProductModel.LevelProductInfoModel levelProductInfoModel : levelProductList) {
            if (levelProductInfoModel == null || levelProductInfoModel.getGoodsId() <= 0) {
                continue;
            }
            if ("0".equals(levelProductInfoModel.getIsOrderFrequencyLimit())) {
                disabledGoodsIds.add(levelProductInfoModel.getGoodsId());
            }
        }
        return disabledGoodsIds;
    }

    /**
     * Returns true, meaning the line counts toward the limit, for a null line, an empty exclusion
     * set or an unknown goods id; it returns false only for an id in the exclusion set.
     */
    private static boolean isOrderFrequencyLimit(Set<Long> disabledOrderFrequencyGoodsIds,
                                                 CartProductModel currentCartModel) {
        if (currentCartModel == null || disabledOrderFrequencyGoodsIds == null || disabledOrderFrequencyGoodsIds.isEmpty()) {
            return true;
        }
        long currentGoodsId = getCurrentGoodsId(currentCartModel);
        if (currentGoodsId <= 0) {
            return true;
        }
        return !disabledOrderFrequencyGoodsIds.contains(currentGoodsId);
    }

    private static long getCurrentGoodsId(CartProductModel currentCartModel) {
        if (currentCartModel == null) {
            return 0;
        }
        ProductModel productModel = currentCartModel.getProductModel();
        // Prefers the product model's goods id and falls back to the cart line's own goods id when
        // no product model is attached.
        return productModel == null ? currentCartModel.getGoodsId() : productModel.getGoodsId();
    }

    /**
     * Sums the counts of already-ordered lines whose dish creation time falls within the last
     * intervalMinutes and limits only if that sum plus newCount exceeds allowedCount; for example
     * an allowance of 6 with 4 recent and 3 new gives 7, so it limits with 2 remaining.
     */
    private static OrderLimitWindowInfo getOrderLimitWindowInfo(Set<Long> disabledOrderFrequencyGoodsIds,
                                                                long intervalMinutes,
                                                                double allowedCount,
                                                                double newCount) {
        List<CartProductModel> cartProductList = ShopCartManager.getInstance().getOrderProductNoExtList();
        if (cartProductList == null || cartProductList.isEmpty()) {
            return OrderLimitWindowInfo.notLimited();
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            long latestLimitedProductTime = 0;
            double recentCount = 0;
            for (CartProductModel cartProductModel : cartProductList) {
                // Excluded goods, deleted lines and lines with a standard model attached are
                // skipped so they never use up the quota.
                if (cartProductModel == null || !isOrderFrequencyLimit(disabledOrderFrequencyGoodsIds, cartProductModel)) {
                    continue;
                }
                OrderProductModel orderProductModel = cartProductModel.getOrderProductModel();
                if (orderProductModel == null || orderProductModel.isDelete() || orderProductModel.standardModel != null) {
                    continue;
                }
                String dishCrtTm = orderProductModel.getDishCrtTm();
                if (TextUtils.isEmpty(dishCrtTm)) {
                    continue;
                }
                Date orderDate = format.parse(dishCrtTm);
                if (orderDate == null) {
                    continue;
                }
                // Integer division floors the age, so 59 seconds counts as 0 minutes; an order
                // dated in the future gives a negative age and is skipped.
                long minutes = (now - orderDate.getTime()) / (1000L * 60);
                if (minutes < 0 || minutes >= intervalMinutes) {
                    continue;
                }
                recentCount += cartProductModel.getCount();
                if (orderDate.getTime() > latestLimitedProductTime) {
                    latestLimitedProductTime = orderDate.getTime();
                }
            }
            // With no dated line inside the window there is nothing to wait for, so even a large
            // new count is left to the total check.
            if (latestLimitedProductTime <= 0 || recentCount + newCount <= allowedCount) {
                return OrderLimitWindowInfo.notLimited();
            }
            // This is the minutes elapsed since the newest counted order; subtracting it from the
            // interval gives the wait, for example 30 minus 12 elapsed leaves 18.
            long remainMinutes = (now - latestLimitedProductTime) / (1000L * 60);
            if (remainMinutes >= intervalMinutes) {
                return OrderLimitWindowInfo.notLimited();
            }
            // Floored at zero so the tip never shows a negative number of items left.
            double remainingCount = Math.max(allowedCount - recentCount, 0d);
            return new OrderLimitWindowInfo(true, recentCount, intervalMinutes - remainMinutes, remainingCount);
        } catch (Exception e) {
            XLog.d("OrderLimitHelper check time limit error:" + e);
            return OrderLimitWindowInfo.notLimited();
        }
    }

    /**
     * Carries the window result: whether to limit, the count already ordered in the window, the
     * minutes to wait and the quota left.
     */
    private static class OrderLimitWindowInfo {
        private final boolean shouldLimit;
        private final double recentCount;
        private final long remainMinutes;
        private final double remainingCount;

        private OrderLimitWindowInfo(boolean shouldLimit, double recentCount, long remainMinutes, double remainingCount) {
            this.shouldLimit = shouldLimit;
            this.recentCount = recentCount;
            this.remainMinutes = remainMinutes;
            this.remainingCount = remainingCount;
        }

        /**
         * The all-zero result means no window limit, and the tip fields are then not read.
         */
        private static OrderLimitWindowInfo notLimited() {
            return new OrderLimitWindowInfo(false, 0, 0, 0);
        }
    }


    /**
     * Counts every limited new cart line; when the whole desk is pay-before, it also adds ordered
     * lines that are not deleted, have no standard model and are either not printable or not
     * dish-confirmed.
     */
    private static double getNewCount(Set<Long> disabledOrderFrequencyGoodsIds,boolean isAllBF) {

        double count = getOrderFrequencyLimitCount(disabledOrderFrequencyGoodsIds,
                    ShopCartManager.getInstance().getNewProductList());
        if (isAllBF) {
            List<CartProductModel> orderProductNoExtList = ShopCartManager.getInstance().getOrderProductNoExtList();
            if (null != orderProductNoExtList && !orderProductNoExtList.isEmpty()) {
                for (CartProductModel cartProductModel : orderProductNoExtList) {
                    if (cartProductModel == null || !isOrderFrequencyLimit(disabledOrderFrequencyGoodsIds, cartProductModel)) {
                        continue;
                    }
                    OrderProductModel orderProductModel = cartProductModel.getOrderProductModel();
                    if (orderProductModel != null && !orderProductModel.isDelete()
                            && orderProductModel.standardModel == null
                            && (!orderProductModel.isCanPrint() || !orderProductModel.isDishConfirm())) {
                        count += cartProductModel.getCount();
                    }
                }
            }
        }
        return count;
    }

    /**
     * Sums the counts of lines that take part in frequency limits; a null or empty list gives 0.
     */
    private static double getOrderFrequencyLimitCount(Set<Long> disabledOrderFrequencyGoodsIds,
                                                      List<CartProductModel> cartProductList) {
        double count = 0;
        if (cartProductList == null || cartProductList.isEmpty()) {
            return count;
        }
        for (CartProductModel cartProductModel : cartProductList) {
            if (cartProductModel == null || !isOrderFrequencyLimit(disabledOrderFrequencyGoodsIds, cartProductModel)) {
                continue;
            }
            count += cartProductModel.getCount();
        }
        return count;
    }

    /**
     * Adds the cart counts of every id tied to the product, so different specs of one parent share
     * a single quota, and then adds the requested count.
     */
    private static double getLevelLimitCount(CartProductModel currentCartModel, double count, boolean checkNewOrder) {
        double orderHintCount = 0;
        // 从 能购买的商品中，判断购买了多少个，也包含了规格的叠加商品
        for (Long specDetailId : getLevelLimitGoodsIdSet(currentCartModel)) {
            if (specDetailId == null || specDetailId <= 0) {
                continue;
            }
            orderHintCount += ShopCartManager.getInstance().getCountByProductId(specDetailId, checkNewOrder);
        }
        return  orderHintCount + count;
    }

    /**
     * For a parent product the ids are the spec detail ids of its first spec group only; if none
     * are found the cart line's own goods id is used instead.
     */
    private static Set<Long> getLevelLimitGoodsIdSet(CartProductModel currentCartModel) {
        Set<Long> productIds = new HashSet<>();
        ProductModel productModel = currentCartModel == null ? null : currentCartModel.getProductModel();
        if (productModel != null && productModel.isParentProduct()) {
            List<ProductSpecModel> specList = productModel.getSpecList();
            if (specList != null && !specList.isEmpty()) {
                List<SpecItemModel> specItemList = specList.get(0).getSpecItemList();
                if (specItemList != null) {
                    for (SpecItemModel specItemModel : specItemList) {
                        if (specItemModel != null && specItemModel.getSpecDetailId() > 0) {
                            productIds.add(specItemModel.getSpecDetailId());
                        }
                    }
                }
            }
        }
        if (productIds.isEmpty() && currentCartModel != null) {
            productIds.add(currentCartModel.getGoodsId());
        }
        return productIds;
    }

    /**
     * Every limit path shows its tip through this one call, so the dialog style can be changed in
     * one place.
     */
    private static void showOrderLimitTip(Context context, String exceedStr) {
        DialogUtils.showOrderLimitDialog(context, exceedStr);
    }
}
