/*
 * Splits the quantities covered by dish coupons across cart lines and groups the resulting
 * allocations by detail number. onWork runs three steps in order. initCouponInfo rejects an empty
 * cart. checkCouponGoodsIds matches coupons to cart lines of the same goods and hands out quantity
 * greedily. packageResult gathers each coupon's allocations into CartCouponModel entries. Lines
 * that receive coupon quantity are marked fixed-price, while lines left without a coupon have that
 * mark restored from the stored product.
 */
package com.talvatia.pay.saas.manager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.utils.DeviceLogUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.model.CartCouponModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DisDetailInfoModel;
import com.talvatia.pay.saas.model.GroupProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 勾选优惠券 进行拆分 金额
 */
public class LightCouponDisWork {
    /**
     * Held by reference: the coupons in groupList are changed in place (hasNum, allocation list,
     * face value), and so are the cart lines' product flags.
     */
    List<CartProductModel> cartList;
    List<GroupPayModel> groupList;
    // 同一商品 所有的优惠券
    LinkedHashMap<Long, List<GroupPayModel>> newGroupCouponMap = new LinkedHashMap<>(); // 主要是整理优惠券 分发 优先级
    // 不使用优惠券的商品
    HashMap<String, CartProductModel> noCouponProductMap = new HashMap<>();
    /**
     * Result keyed by detail number, with one CartCouponModel for each number.
     */
    Map<String, CartCouponModel> couponMap = new HashMap<>();
    /**
     * Goods ids that have at least one dish coupon; cart lines of other goods get no allocation.
     */
    HashSet<Long> goodsIds = new HashSet<>();
    /**
     * Log text built up over the whole run and closed in onWork on both success and failure.
     */
    StringBuffer logInfo;

    public LightCouponDisWork(List<CartProductModel> cartList, List<GroupPayModel> groupList) {
        logInfo = new StringBuffer();
        this.cartList = cartList;
        this.groupList = groupList;
        DeviceLogUtils.packageLogStart(logInfo, "LightCouponDisWork 券拆扣信息");
    }

    /**
     * Exceptions are caught here, so the caller always gets a map holding whatever was built
     * before the failure.
     */
    public Map<String, CartCouponModel> onWork() {
        try {
            initCouponInfo();
            checkCouponGoodsIds();
            packageResult();
            DeviceLogUtils.packageLogEnd(logInfo);
        } catch (Exception e) {
            DeviceLogUtils.packageLogEnd(logInfo, "异常了 " + e.getMessage());
            XLog.e("验券执行异常了", e);
        }
        return couponMap;
    }

    /**
     * 校验 购物车商品 和 优惠券信息
     */
    private void initCouponInfo() throws Exception {
        // A missing or empty cart stops the run with a localized message, and onWork then returns
        // an empty map.
        if (cartList == null || cartList.isEmpty()) {
            throw new RuntimeException(I18nUtils.getString(R.string.shang_pin_xin_xi_bu_cun_zai));
        }
        DeviceLogUtils.packageLog(logInfo, "商品数量：" + cartList.size() + " 券数量：" + groupList.size());
    }


    /**
     * 把 商品 和对应的优惠券 进行 拆分关联 组装
     */
    private void checkCouponGoodsIds() {
        for (GroupPayModel group : groupList) {
            // Only dish coupons take part; others are skipped here and again in packageResult.
            if (!group.isDishGroup()) {
                continue; // 仅管理菜品券
            }
            goodsIds.add(group.getGoodsId());
            // hasNum is the coupon's remaining quantity, reset to its full discount count at the
            // start of the run.
            group.hasNum = group.getCashierDiscountNum();

            // Coupons are grouped per goods id in groupList order, which the LinkedHashMap keeps,
            // so earlier coupons for the same goods are used first.
            List<GroupPayModel> groupPayModels = newGroupCouponMap.get(group.getGoodsId());
            if (groupPayModels == null) {
                groupPayModels = new ArrayList<>(5);
                newGroupCouponMap.put(group.getGoodsId(), groupPayModels);
            }
            groupPayModels.add(group);
        }
        // 所有的拆扣用的优惠券
        DeviceLogUtils.packageLog(logInfo, "菜品券关联的商品 " + "goodsIds=" + goodsIds);
        LinkedHashMap<Long, List<GroupProductModel>> groupProductMap = new LinkedHashMap<>();
        for (CartProductModel cartModel : cartList) {
            // Lines with zero or negative count are left out of both allocation and the later
            // reset.
            if (cartModel.getCount() <= 0) {
                continue;
            }
            // 拼装商品 优惠券 信息
            noCouponProductMap.put(cartModel.getUuid(), cartModel);
            // Every counted line has just been recorded as couponless, and useCouponProductModel
            // removes the ones that get coupon quantity; lines of goods without coupons stop here.
            if (!goodsIds.contains(cartModel.getGoodsId())) {
                continue;
            }
            List<GroupProductModel> groupProductModels = groupProductMap.get(cartModel.getGoodsId());
            if (groupProductModels == null) {
                groupProductModels = new ArrayList<>(5);
                groupProductMap.put(cartModel.getGoodsId(), groupProductModels);
            }
            // Each matching line is wrapped with its count so allocation can track how much of it
            // is still uncovered.
            groupProductModels.add(new GroupProductModel(cartModel.getCount(), cartModel.getProductModel()));
        }


        for (Long goodsId : newGroupCouponMap.keySet()) {
            List<GroupPayModel> groupPayModels = newGroupCouponMap.get(goodsId);
            List<GroupProductModel> groupProductModels = groupProductMap.get(goodsId);
            // Coupons whose goods are not in the cart get no allocation and are skipped later by
            // packageResult.
            if (groupProductModels == null) {
                continue;
            }
            for (GroupPayModel group : groupPayModels) {
                productCouponDiscount(group, groupProductModels);
            }
        }
        DeviceLogUtils.packageLog(logInfo, "商品关联订单商品情况：" + ObjectJsonMapper.toJson(newGroupCouponMap));
        // Runs after all allocations, so only lines that received no coupon quantity are reset.
        for (CartProductModel productModel : noCouponProductMap.values()) {
            resetProductModel(productModel);
        }
    }

    /**
     * Greedy split: each line takes as much of the coupon's remaining quantity as it needs, in
     * list order. Example: a coupon for 3 over lines of 2 and 4 records 2 for the first line and 1
     * for the second, leaving 3 on that line for the next coupon of the same goods.
     */
    private void productCouponDiscount(GroupPayModel group, List<GroupProductModel> groupProductModels) {
        if (group.isOver()) {
            return;
        }
        for (GroupProductModel product : groupProductModels) {
            if (product.isOver() || group.isOver()) {
                continue;
            }
            if (group.hasNum >= product.hasNum) {
                // Each allocation records the quantity moved together with the coupon's full
                // discount count.
                group.getDisList().add(new DisDetailInfoModel(0L, product, product.hasNum, group.getCashierDiscountNum()));
                group.hasNum = group.hasNum - product.hasNum;
                product.hasNum = 0;
            } else {
                group.getDisList().add(new DisDetailInfoModel(0L, product, group.hasNum, group.getCashierDiscountNum()));
                product.hasNum = product.hasNum - group.hasNum;
                group.hasNum = 0;
            }
            useCouponProductModel(product); // 处理商品 优惠券 数据
            // The coupon's face value is overwritten for each line it covers, so it ends with the
            // last line's value.
            group.setFaceValue(product.getFaceValue());// 同步商品单价信息
        }
    }

    // 处理购物车  商品拆券信息
    private void useCouponProductModel(GroupProductModel groupProduct) {
        // The line is removed before the fixed-price check, so a line that is already fixed-price
        // is also kept out of the reset.
        CartProductModel cartProductModel = noCouponProductMap.get(groupProduct.getUuid());
        noCouponProductMap.remove(groupProduct.getUuid());

        ProductModel productModel = groupProduct.productModel;
        if (productModel.isFixedPriceGoods()) { // 已是固价商品
            return;
        }

        DeviceLogUtils.packageLog(logInfo, productModel + " 标记为固价商品并参与菜品券");
        // Marks the cart copy of the product fixed-price with "1"; resetProductModel sets "0" back
        // for lines that end up without a coupon.
        productModel.setFixedPriceGoods("1");
        if (cartProductModel != null) { // 同步刷新购物车优惠券信息
            cartProductModel.updateCouponData();
        }
    }

    /**
     * 寻找没有对应优惠券的 商品 刷新优惠券标记
     *
     * @param productModel
     */
    private void resetProductModel(CartProductModel productModel) {
        // The stored product record decides the reset; lines whose goods are not found or are
        // temporary goods stay as they are.
        ProductModel productModel1 = SqliteProductManager.getInstance().findProductSimple(productModel.getGoodsId());
        if (productModel1 == null || productModel1.isTempGood()) {
            return;
        }
        // The mark is removed only when the stored product is not fixed-price itself, so goods
        // that really are fixed-price keep it.
        if (!productModel1.isFixedPriceGoods() && productModel.getProductModel().isFixedPriceGoods()) {
            productModel.getProductModel().setFixedPriceGoods("0");
            DeviceLogUtils.packageLog(logInfo, productModel.getProductModel() + " 不参与菜品券，还原固价标识");
        }
        // Coupon data is refreshed for every line that gets this far, whether or not the mark
        // changed.
        productModel.updateCouponData();
    }

    // 包装结果
    private void packageResult() {
        CartCouponModel couponModel;
        for (GroupPayModel group : groupList) {
            if (!group.isDishGroup()) {
                continue; // 仅管理菜品券
            }
            if (group.getDisList().isEmpty()) {
                continue;
            }
            for (DisDetailInfoModel disDetail : group.getDisList()) {
                // Allocations that share a detail number are merged into one CartCouponModel
                // through apply.
                couponModel = couponMap.get(disDetail.getThirdDetailNo());
                if (couponModel == null) {
                    couponModel = new CartCouponModel();
                    couponMap.put(disDetail.getThirdDetailNo(), couponModel);
                }
                // The coupon's cashier name is copied onto each allocation before it is applied.
                disDetail.setCouponName(group.getCashierDiscountName());
                couponModel.apply(disDetail);
            }
        }
    }
}
