/*
 * Matches an order's dish coupons against its order lines, marks the covered lines as fixed-price,
 * and reports the order back as an HttpStatus. One run of onWork goes through initCouponInfo,
 * packageGroupParams, checkCouponGoodsIds and syncGroupList. Those steps gather the coupons, build
 * request entries, split coupon quantities across matching lines, and write the resulting
 * allocations back onto the order. After that, the request constructor's path sends coupons to the
 * server and re-reads the order, while the order constructor's path either returns the in-memory
 * order or sends changed lines through padGroupCouponSync. All steps share state through the
 * instance's fields and depend on running in this order, and each run fills those lists without
 * clearing them first.
 */
package com.talvatia.pay.saas.manager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.utils.DeviceLogUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.DisDetailInfoModel;
import com.talvatia.pay.saas.model.GroupProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.GroupCouponParams;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 同步优惠券接口，处理结果更新到内部
 */
public class OrderCouponDisWork {
    /**
     * Request body built during the run: order numbers and one entry per coupon from
     * packageGroupParams, plus the delete list copied from reqData when present; it is what goes
     * to groupCouponSync or padGroupCouponSync.
     */
    GroupCouponParams groupCouponParams = new GroupCouponParams();
    /**
     * 外部优惠券信息
     */
    GroupCouponParams reqData;
    /**
     * 订单上参与菜品券的商品标识
     */
    HashSet<Long> goodsIds = new HashSet<>();
    /**
     * 按商品分组的菜品券信息
     */
    LinkedHashMap<Long, List<GroupCouponParams.GroupCouponInfo>> newGroupCouponMap = new LinkedHashMap<>();
    LinkedHashMap<Long, List<GroupCouponParams.GroupCouponInfo>> oldGroupCouponMap = new LinkedHashMap<>();
    /**
     * Coupon-product entries keyed by uuid, filled in checkCouponGoodsIds and read by
     * updateGroupBindList to copy each dish coupon's allocation back onto its GroupPayModel.
     */
    LinkedHashMap<String, GroupCouponParams.GroupCouponInfo> groupCouponMap = new LinkedHashMap<>();
    /**
     * 系统订单上记录的优惠券信息
     */
    List<GroupPayModel> groupList = new ArrayList<>();
    /**
     * 没有关联优惠券的点餐商品
     */
    List<OrderProductModel> noCouponProductList = new LinkedList<>();
    /**
     * 系统订单中已经变化的商品信息
     */
    HashSet<OrderProductModel> changeProductList = new HashSet<>();
    /**
     * 同步优惠券信息到服务端
     */
    private boolean isSyncCoupon = false;
    /**
     * 同步订单信息
     */
    private boolean isSyncOrder = false;
    /**
     * Order being worked on; null when the request constructor finds no stored order, in which
     * case initCouponInfo throws and the run ends with the generic error status.
     */
    private OrderModel orderModel;
    /**
     * Collects log text between packageLogStart in the constructor and packageLogEnd in
     * notifyResult, so each run is written as one block.
     */
    StringBuffer logInfo;

    /**
     * With isSyncOrder false the run only recomputes dish-coupon allocations and fixed-price flags
     * in memory and reports success with the same order; with true, changed lines are also sent
     * through padGroupCouponSync.
     */
    public OrderCouponDisWork(OrderModel reqOrderModel, boolean isSyncOrder) {
        logInfo = new StringBuffer();
        this.isSyncOrder = isSyncOrder;
        orderModel = reqOrderModel;
        if (isSyncOrder) {
            DeviceLogUtils.packageLogStart(logInfo, "OrderCouponDisWork 更新订单信息并同步券信息" + orderModel);
        } else {
            DeviceLogUtils.packageLogStart(logInfo, "OrderCouponDisWork 重餐更新菜品券" + orderModel);
        }
    }

    /**
     * Only this constructor sets isSyncCoupon, so only this path sends coupons to the server and
     * re-reads the order; the order is looked up by the request's order number turned into a
     * string.
     */
    public OrderCouponDisWork(GroupCouponParams reqData) {
        logInfo = new StringBuffer();
        this.reqData = reqData;
        isSyncCoupon = true;
        orderModel = SqliteProductManager.getInstance().findOrder("" + reqData.getOrderNo());
        DeviceLogUtils.packageLogStart(logInfo, "OrderCouponDisWork 重餐券同步" + orderModel);
    }

    /**
     * 开始执行
     */
    public HttpStatus<OrderModel> onWork() {
        // Runs every step on the calling thread; the result comes back as the return value and
        // also through onCallback if one was set earlier.
        try {
            initCouponInfo();
            packageGroupParams();
            checkCouponGoodsIds();
            syncGroupList();
            if (isSyncCoupon)
                queryOrderInfo();
            else
                syncOrderInfo();
        } catch (Exception e) {
            // A server failure thrown by syncGroupList also lands here, so callers see code -1
            // with the generic error text rather than the server's message.
            XLog.e(getClass().getSimpleName() + " 处理错误", e);
            notifyResult(new HttpStatus<>("-1", I18nUtils.getString(R.string.chu_li_shu_ju_cuo_wu)));
        }
        return httpResult;
    }

    /**
     * Same steps on a new thread; the caller gets the result only through the listener, posted to
     * the ActivityManager handler.
     */
    public void onWork(OnDataListener<OrderModel> onCallback) {
        this.onCallback = onCallback;
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    initCouponInfo();
                    packageGroupParams();
                    checkCouponGoodsIds();
                    syncGroupList();
                    if (isSyncCoupon)
                        queryOrderInfo();
                    else
                        syncOrderInfo();
                } catch (Exception e) {
                    XLog.e(getClass().getSimpleName() + " 处理错误", e);
                    notifyResult(new HttpStatus<>("-1", I18nUtils.getString(R.string.chu_li_shu_ju_cuo_wu)));
                }
            }
        }).start();
    }

    OnDataListener<OrderModel> onCallback;

    /**
     * Closes the log block and stores the status before posting, so the synchronous onWork can
     * return it right away while the callback runs later on the handler's thread.
     */
    private void notifyResult(HttpStatus httpStatus) {
        DeviceLogUtils.packageLogEnd(logInfo);
        httpResult = httpStatus;
        ActivityManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (onCallback != null) {
                    onCallback.callBack(httpResult);
                }
            }
        });
    }

    HttpStatus<OrderModel> httpResult;

    private void initCouponInfo() throws Exception {
        // A missing order stops the run before any list is filled.
        if (orderModel == null) {
            throw new Exception(I18nUtils.getString(R.string.ding_dan_xin_xi_bu_cun_zai));
        }
        // Request coupons are converted with copyGroupBean; without a request, the coupons of
        // every position in the order's group pay map are collected. An empty request list leaves
        // groupList empty, so nothing is matched.
        if (reqData != null) {
            if (reqData.getGroupPayList() != null && !reqData.getGroupPayList().isEmpty()) {
                for (GroupCouponParams.GroupCouponInfo groupCouponInfo : reqData.getGroupPayList()) {
                    GroupPayModel groupPayModel = CopyBeanUtils.copyGroupBean(groupCouponInfo);
                    groupList.add(groupPayModel);
                }

            }
            groupCouponParams.setShouldDelGroupPayList(reqData.getShouldDelGroupPayList());
        } else {
            for (String pos : orderModel.getGroupPayMap().keySet()) {
                groupList.addAll(orderModel.getGroupPayMap().get(pos));
            }
        }
        DeviceLogUtils.packageLog(logInfo, "券信息：\n" + ObjectJsonMapper.toJson(groupList));
    }

    /**
     * 生成券基础信息
     */
    private void packageGroupParams() {
        // Every coupon, dish or not, becomes a request entry in the same order as groupList; only
        // dish coupons are also grouped by goods id.
        groupCouponParams.setOrderNo(orderModel.getOrderNo());
        groupCouponParams.setThirdOrderNo(orderModel.getThirdOrderNo());
        for (GroupPayModel groupPayModel : groupList) {
            GroupCouponParams.GroupCouponInfo couponInfo = new GroupCouponParams.GroupCouponInfo();
            couponInfo.copyBean(groupPayModel);
            groupCouponParams.getGroupPayList().add(couponInfo);
            if (!groupPayModel.isDishGroup()) continue;
            List<GroupCouponParams.GroupCouponInfo> list = oldGroupCouponMap.get(groupPayModel.getGoodsId());
            if (list == null) {
                list = new ArrayList<>();
                oldGroupCouponMap.put(groupPayModel.getGoodsId(), list);
            }
            list.add(couponInfo);
        }
    }

    /**
     * 查询订单信息
     */
    private void queryOrderInfo() {
        DeviceLogUtils.packageLog(logInfo, "商品变化情况 changeProductList.size=" + changeProductList.size());
        // The result is whatever DataManager.getOrderInfo returns for the order number, not the
        // in-memory orderModel.
        notifyResult(DataManager.getInstance().getOrderInfo(orderModel.getOrderNoStr()));
    }

    /**
     * 同步券和折扣信息
     */
    private void syncGroupList() throws Exception {
        // Runs on every path, so the order's group pay list carries this run's allocations before
        // any server call is made.
        updateGroupBindList();
        DeviceLogUtils.packageLog(logInfo, "券是否需要同步 isSyncCoupon=" + isSyncCoupon);
        if (!isSyncCoupon) return;
        // 券信息同步到服务端
        HttpStatus status = AppCouponManager.getInstance().groupCouponSync(groupCouponParams);
        if (status.success) {
            try {
                // The response object is read as a JSONObject holding a groupPayList array; the
                // order's coupon list is rebuilt from it and the order is queued in
                // OrderDisManager.
                JSONArray groupPayListJson = ((JSONObject) status.obj).getJSONArray("groupPayList");
                OrderUtils.updateOrderGroupList(true, orderModel, groupPayListJson);
                OrderDisManager.getInstance().addWork(orderModel);
                // A count mismatch between sent and returned coupons is only logged; the run
                // continues.
                if (groupPayListJson.length() != groupCouponParams.getGroupPayList().size()) {
                    XLog.e("团购券同步后数量不一致，本地优惠券数量%d,服务端优惠券数量%d,订单号%s",
                            groupCouponParams.getGroupPayList().size(), groupPayListJson.length(), "" + groupCouponParams.getOrderNo());
                }
            } catch (Exception e) {
                // Parse or update failures here are logged and swallowed, so the run still goes on
                // to queryOrderInfo and reports that result.
                e.printStackTrace();
                XLog.e("团购券同步异常" + orderModel);
            }
        } else {
            // An unsuccessful sync aborts the run; onWork turns this into the generic error
            // status.
            throw new Exception(status.msg);
        }
    }

    /**
     * 更新订单信息
     */
    private void syncOrderInfo() throws Exception {
        DeviceLogUtils.packageLog(logInfo, "商品变化情况 changeProductList.size=" + changeProductList.size());
        // Without order sync, or when no line's fixed-price state changed, nothing is sent. For
        // example, isSyncOrder true with an empty changeProductList reports code 000000 with the
        // in-memory orderModel as obj.
        if (!isSyncOrder || changeProductList.isEmpty()) {
            HttpStatus status = new HttpStatus<>("000000", BaseLanguage.success);
            status.success = true;
            status.obj = orderModel;
            notifyResult(status);
            return;
        }
        notifyResult(AppCouponManager.getInstance().padGroupCouponSync(groupCouponParams));
    }


    private void updateGroupBindList() {
        // Each coupon's discount list is cleared first, so a coupon with no matched lines ends up
        // with none. Dish coupons then take the face value and allocations computed in
        // checkCouponGoodsIds, matched by uuid.
        if (!groupList.isEmpty()) {
            for (GroupPayModel groupPayModel : groupList) {
                groupPayModel.getDisList().clear();
                if (!groupPayModel.isDishGroup()) continue;//团购券
                GroupCouponParams.GroupCouponInfo couponInfo = groupCouponMap.get(groupPayModel.getUuid());
                groupPayModel.setFaceValue(couponInfo.getFaceValue());
                groupPayModel.getDisList().addAll(couponInfo.getDisList());
            }
        }
        // Pushes the rebuilt coupon list onto the order whether or not anything was matched.
        orderModel.updateGroupPayList(groupList);
    }

    /**
     * 根据券信息，计算券真实金额
     */
    private void checkCouponGoodsIds() {
        // Only coupon-product entries take part; each adds its goods id and is queued under it in
        // groupPayList order, which is the order coupons are consumed in later.
        for (GroupCouponParams.GroupCouponInfo couponInfo : groupCouponParams.getGroupPayList()) {
            if (!couponInfo.isCouponProduct()) continue;
            goodsIds.add(couponInfo.getGoodsId());
            groupCouponMap.put(couponInfo.getUuid(), couponInfo);
            List<GroupCouponParams.GroupCouponInfo> couponList = newGroupCouponMap.get(couponInfo.getGoodsId());
            if (couponList == null) {
                couponList = new ArrayList(5);
                newGroupCouponMap.put(couponInfo.getGoodsId(), couponList);
            }
            couponList.add(couponInfo);
        }
        DeviceLogUtils.packageLog(logInfo, "菜品券关联的商品 goodsIds=" + goodsIds);
        LinkedHashMap<Long, List<GroupProductModel>> productMap = new LinkedHashMap<>();
        // Lines come from a copy of the detail list; deleted lines and lines with zero or negative
        // quantity are neither matched nor reset.
        List<OrderProductModel> orderProductModelList = new ArrayList<>(orderModel.getDetailList());
        for (OrderProductModel productModel : orderProductModelList) {
            if (productModel.isDelete() || productModel.getGoodsNumber() <= 0d) continue;//商品数量可能为零，不影响计算菜品券信息
            // Every counted line starts as uncovered; useCouponProductModel removes the ones a
            // coupon reaches, and whatever remains is reset at the end.
            noCouponProductList.add(productModel);
            if (!goodsIds.contains(productModel.getGoodsId())) continue;
            List<GroupProductModel> list = productMap.get(productModel.getGoodsId());
            if (list == null) {
                list = new ArrayList<>(5);
                productMap.put(productModel.getGoodsId(), list);
            }
            list.add(new GroupProductModel(productModel));
        }
        // Goods ids that have coupons but no live order line are skipped, leaving those coupons
        // with empty allocations.
        for (long goodsId : newGroupCouponMap.keySet()) {
            List<GroupCouponParams.GroupCouponInfo> couponList = newGroupCouponMap.get(goodsId);
            List<GroupProductModel> disProductList = productMap.get(goodsId);
            if (disProductList == null) continue;
            for (GroupCouponParams.GroupCouponInfo couponInfo : couponList) {
                productCouponDiscount(couponInfo, disProductList);
            }
        }
        DeviceLogUtils.packageLog(logInfo, "商品关联订单商品情况：" + ObjectJsonMapper.toJson(newGroupCouponMap));
        // Runs after all allocations, so only lines no coupon touched are checked for a reset.
        for (OrderProductModel productModel : noCouponProductList) {
            resetProductModel(productModel);
        }
    }

    /**
     * 团购券用于菜品，按照最优券使用，现已不用
     */
    @Deprecated
    private boolean productCouponBestDiscount(GroupCouponParams.GroupCouponInfo couponInfo, List<GroupProductModel> disProductList) {
        for (GroupProductModel productModel : disProductList) {
            if (productModel.isOver()) continue;
            if (couponInfo.hasNum == productModel.hasNum) {
                // 第一优先 正好买完
                couponInfo.getDisList().add(new DisDetailInfoModel(orderModel.getOrderNo(), productModel, productModel.hasNum, couponInfo.getCashierDiscountNum()));
                couponInfo.hasNum = 0;
                productModel.hasNum = 0;
                useCouponProductModel(productModel);
                return true;
            }
        }
        for (GroupProductModel productModel : disProductList) {
            if (productModel.isOver()) continue;
            if (couponInfo.hasNum > productModel.hasNum) {
                // 其次 券数量多于商品数量
                couponInfo.getDisList().add(new DisDetailInfoModel(orderModel.getOrderNo(), productModel, productModel.hasNum, couponInfo.getCashierDiscountNum()));
                couponInfo.hasNum = couponInfo.hasNum - productModel.hasNum;
                productModel.hasNum = 0;
                useCouponProductModel(productModel);
                return false;
            }
        }
        return false;
    }

    /**
     * 计算菜品券实际使用情况，固价处理情况
     */
    private void productCouponDiscount(GroupCouponParams.GroupCouponInfo couponInfo, List<GroupProductModel> disProductList) {
        // Walks this goods id's lines in order, taking as much of each line's remaining quantity
        // as the coupon still has. Example: a coupon with hasNum 3 and lines with hasNum 2 and 2
        // records 2 on the first line and empties it, dropping to 1. It then records 1 on the
        // second line, leaving 1 there for the next coupon, and drops to 0.
        if (couponInfo.isOver()) return;
        for (GroupProductModel productModel : disProductList) {
            if (productModel.isOver()) continue;
            if (couponInfo.isOver()) continue;
            if (couponInfo.hasNum >= productModel.hasNum) {
                couponInfo.getDisList().add(new DisDetailInfoModel(orderModel.getOrderNo(), productModel, productModel.hasNum, couponInfo.getCashierDiscountNum()));
                couponInfo.hasNum -= productModel.hasNum;
                productModel.hasNum = 0;
            } else {
                couponInfo.getDisList().add(new DisDetailInfoModel(orderModel.getOrderNo(), productModel, couponInfo.hasNum, couponInfo.getCashierDiscountNum()));
                productModel.hasNum -= couponInfo.hasNum;
                couponInfo.hasNum = 0;
            }
            // Every line the coupon reaches is fixed-priced, including lines it covers only
            // partly.
            useCouponProductModel(productModel);
            // The coupon's face value ends up as that of the last line it touched.
            couponInfo.setFaceValue(productModel.getFaceValue());
        }

    }

    /**
     * 商品使用到优惠券，需要固价处理
     */
    private void useCouponProductModel(GroupProductModel groupProductModel) {
        OrderProductModel orderProductModel = groupProductModel.orderProductModel;
        // A line already removed by an earlier coupon is not in the list, so removing it again has
        // no effect.
        noCouponProductList.remove(orderProductModel);
        // The line is changed and recorded only when it is not already fixed-price at its plain
        // goods price with a cashier discount of 100; a line already in that state stays out of
        // changeProductList.
        if (!orderProductModel.isFixedPriceGoods()//本来固价
                || orderProductModel.getGoodsCashierDiscount() != 100//本来折扣不为100
                || orderProductModel.getCashierDisPrice() != orderProductModel.getGoodsPrice()//现价和原价不同
        ) {
            DeviceLogUtils.packageLog(logInfo, orderProductModel + " 标记为固价商品并参与菜品券");
            orderProductModel.setIsFixedPriceGoods("1");
            orderProductModel.setCashierDisPrice(orderProductModel.getGoodsPrice());
            changeProductList.add(orderProductModel);
        }
    }

    /**
     * 没有使用到优惠券商品若本身不是固价商品需要重置为非固价
     */
    private void resetProductModel(OrderProductModel orderProductModel) {
        // The catalog product decides; lines whose catalog entry is missing or temporary are left
        // alone.
        ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(orderProductModel.getGoodsId());
        if (productModel == null || productModel.isTempGood()) return;//已经删除的商品 或者是临时商品
        // Only a line flagged fixed-price whose catalog product is not fixed-price has its flag
        // cleared; its cashier price is not touched here.
        if (!productModel.isFixedPriceGoods() && orderProductModel.isFixedPriceGoods()) {// 不参与同步菜品券 且为固价商品
            orderProductModel.setIsFixedPriceGoods("0");
            changeProductList.add(orderProductModel);
            DeviceLogUtils.packageLog(logInfo, orderProductModel + " 不参与菜品券，还原固价标识");
        }

    }

}
