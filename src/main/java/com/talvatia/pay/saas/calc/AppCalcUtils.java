/*
 * Static helpers shared by the discount calculator and the cart screens: they read member coupon
 * and times-card lists from calculation responses, work out how many coupons an order may use, and
 * build or update group-buy pay requests from pay types and discount items. Several helpers read
 * singleton state instead of taking it as an argument: filterCouponList takes products from
 * AppCalcManager's current calculation result, updateLightCouponDisMap reads its groupPayListMap,
 * and isCouponDishDis asks ShopCartManager for a product's coupon record. Coupon usability is
 * checked in canCoupon, which returns null when usable or a localized reason string, and
 * filterCouponList stores that string on each pay type.
 */
package com.talvatia.pay.saas.calc;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberBaseListModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.manager.LightCouponDisWork;
import com.talvatia.pay.saas.model.CartCouponModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DisDetailInfoModel;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.order.GroupPayDisData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Has no fields; every method is static.
 */
public class AppCalcUtils {

    /**
     * A coupon response counts as usable only when its detail list exists and has at least one
     * entry; parseCouponData returns an empty map otherwise.
     */
    public static boolean isCouponVaild(CouponDisData couponData) {
        return couponData != null && couponData.getDetailList() != null && couponData.getDetailList().size() > 0;
    }

    /**
     * Same check applied to the member's usable coupon list.
     */
    public static boolean isCouponVaild(MemberInfoModel memberInfoModel) {
        return memberInfoModel != null && memberInfoModel.getCanUseCouponList() != null && memberInfoModel.getCanUseCouponList().size() > 0;
    }

    /**
     * Never returns null. Times cards are added first, tagged 4, followed by coupons, tagged 2,
     * and isQueryCanUse picks the usable lists or the disabled ones for both kinds.
     */
    public static List<MemberBaseListModel> getMemberCouponAndTimeList(boolean isQueryCanUse, OrderMemberDisData orderMemberRsp) {
        List<MemberBaseListModel> fullList = new ArrayList<>();
        if (orderMemberRsp == null) {
            return fullList;
        }
        if (orderMemberRsp.getTimesCardDisData() != null) {
            TimesCardDisData timesCardData = orderMemberRsp.getTimesCardDisData();
            List<TimesCardDisDetailData> timesCardDisDetailData = null;
            if (isQueryCanUse) {
                timesCardDisDetailData = timesCardData.getTimesCardList();
            }else {
                timesCardDisDetailData = timesCardData.getDisableTimesCardList();
            }
            if (timesCardDisDetailData != null && !timesCardDisDetailData.isEmpty()) {
                for (TimesCardDisDetailData detailData : timesCardDisDetailData) {
                    fullList.add(new MemberBaseListModel(4, detailData));
                }
            }
        }
        if (orderMemberRsp.getCouponDisData() != null) {
            List<CouponDisDetailData> couponList = null;
            if (isQueryCanUse) {
                couponList = orderMemberRsp.getCouponDisData().getDetailList();
            }else {
                couponList = orderMemberRsp.getCouponDisData().getDisableCouponList();
            }
            if (couponList != null && !couponList.isEmpty()) {
                for (CouponDisDetailData detailData : couponList) {
                    fullList.add(new MemberBaseListModel(2, detailData));
                }
            }
        }
        return fullList;
    }

    /**
     * The coupon's total count, capped by the per-order limit only when that limit is positive.
     * Example: totalSum 5 with singleOrderUseSum 3 gives 3; singleOrderUseSum 0 leaves 5.
     * couponData must not be null.
     */
    public static long getCouponMaxCount(CouponDisDetailData couponData) {
        // 最大张数
        long couponCount = couponData.getTotalSum();
        int singleOrderUseSum = couponData.getSingleOrderUseSum();
        if (singleOrderUseSum > 0) {
            if (singleOrderUseSum < couponCount) {
                couponCount = singleOrderUseSum;
            }
        }
        return couponCount;
    }

    /**
     * Unlike getMemberCouponAndTimeList, this returns null rather than an empty list when the
     * response or its coupon data is missing.
     */
    public static List<CouponDisDetailData> getMemberCouponList(boolean isQueryCanUse, OrderMemberDisData orderMemberRsp) {
        if (orderMemberRsp != null && orderMemberRsp.getCouponDisData() != null) {
            return isQueryCanUse ? orderMemberRsp.getCouponDisData().getDetailList() :
                    orderMemberRsp.getCouponDisData().getDisableCouponList();
        }
        return null;
    }

    /**
     * Coupon type "04" is single-use whatever its multiUse flag says; any other type allows
     * several only when multiUse is "1".
     */
    public static boolean isCanMulit(CouponDisDetailData couponData) {
        if ("04".equals(couponData.getCouponType())) return false;
        return "1".equals(couponData.getMultiUse());
    }

    /**
     * Id priority is cashierCouponId if non-empty, then couponNo if positive, then disId. Example:
     * an empty cashier id and couponNo 0 yield the disId as a string.
     */
    public static String getGroupDetailUuid(GroupPayDetail groupPayDetail) {
        if (!TextUtils.isEmpty(groupPayDetail.getCashierCouponId())) {
            return groupPayDetail.getCashierCouponId();
        } else if (groupPayDetail.getCouponNo() > 0) {
            return "" + groupPayDetail.getCouponNo();
        }
        return "" + groupPayDetail.getDisId();
    }

    /**
     * 是否含有新的优惠券
     */
    public static boolean hasNewCoupon(GroupPayDisData groupPayDisData) {
        // True as soon as any group-pay entry contains a new-type coupon; a null or empty list
        // gives false.
        if (groupPayDisData != null && groupPayDisData.getGroupPayDisList() != null
                && !groupPayDisData.getGroupPayDisList().isEmpty()) {
            for (GroupPayDisInfo disInfo : groupPayDisData.getGroupPayDisList()) {
                if (hasNewCoupon(disInfo)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否含有新的优惠券
     */
    public static boolean hasNewCoupon(GroupPayDisInfo groupPayDisInfo) {
        // Checks each detail's dish group type against
        // ProductConst.DishGroupType.NEW_COUPON_TYPE_LIST. groupPayDisInfo itself must not be
        // null.
        if (groupPayDisInfo.getGroupPayDetailList() != null && !groupPayDisInfo.getGroupPayDetailList().isEmpty()) {
            for (GroupPayDetail disInfo : groupPayDisInfo.getGroupPayDetailList()) {
                if (ProductConst.DishGroupType.NEW_COUPON_TYPE_LIST.contains(disInfo.getDishGroupType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null pay type returns with no change; itemListModel must not be null. When its third-party
     * product id matches a pay type, that pay type's goods id is copied onto every coupon in the
     * list.
     */
    public static void updatePayType(PayTypeModel payTypeModel, PayCouponListModel itemListModel) {
        if (payTypeModel == null) {
            return;
        }
        PayTypeModel selectType = null;
        if (!TextUtils.isEmpty(itemListModel.getThirdProductId())) {
            selectType = payTypeModel.getPayTypeWithCouponId(itemListModel.getThirdProductId());
        }
        if (selectType != null) {
            for (PayCouponModel payCouponModel : itemListModel.getList()) {
                payCouponModel.setGoodsId(selectType.getCouponModel().getGoodsId());
            }
        }
    }

    /**
     * Unlike the coupon-list overload, this one has no null guard on payTypeModel.
     * updateDishFaceValue runs on the item even when no pay type matched.
     */
    public static void updatePayType(PayTypeModel payTypeModel, DiscountItemModel disItemmModel) {
        PayTypeModel selectType = null;
        if (!TextUtils.isEmpty(disItemmModel.getThirdCouponId())) {
            selectType = payTypeModel.getPayTypeWithCouponId(disItemmModel.getThirdCouponId());
        }
        if (selectType != null) {
            disItemmModel.applyGoodsId(selectType.getCouponModel().getGoodsId());
            disItemmModel.setIsExcludeFixGoods(selectType.getCouponModel().getIsExcludeFixGoods());
            disItemmModel.setDetailType(selectType.getCouponModel().getDetailType());
        }
        disItemmModel.updateDishFaceValue();
    }

    /**
     * The pay id is set on the request even when the detail list is empty; the list itself must be
     * non-null.
     */
    public static void updatePayType(PayTypeModel payTypeModel, GroupPayRequireData groupPayRequireData) {
        groupPayRequireData.setGroupPayType(payTypeModel.getPayId());
        if (groupPayRequireData.getGroupPayInfoList().isEmpty()) {
            return;
        }
        for (GroupPayDetail payDetail : groupPayRequireData.getGroupPayInfoList()) {
            payDetail.setGroupPayType(payTypeModel.getPayId());
        }
    }

    /**
     * With a matching pay type, the detail is copied from that pay type's coupon model and then
     * takes the item's selected count, coupon code, face value and actual receipts. The final
     * updatePayType stamps payTypeModel's pay id on the request and on each of its details.
     * Without a match, the detail is copied from the item itself, the request holds just that one
     * detail, and its uuid comes from getGroupDetailUuid.
     */
    public static GroupPayRequireData newGroupPayType(PayTypeModel payTypeModel, DiscountItemModel disItemmModel) {
        PayTypeModel selectType = null;
        if (!TextUtils.isEmpty(disItemmModel.getThirdCouponId())) {
            selectType = payTypeModel.getPayTypeWithCouponId(disItemmModel.getThirdCouponId());
        }
        GroupPayRequireData newPayTypeModel;
        if (selectType != null) {
            GroupPayDetail detailModel = CopyBeanUtils.copyGroupBean(selectType.getCouponModel());
            detailModel.setGroupPayType(payTypeModel.getPayId());
            detailModel.setCashierDiscountNum(disItemmModel.getSelectCount());
            detailModel.setCashierCouponId(disItemmModel.couponCode);
            detailModel.setFaceValue(disItemmModel.getFaceValue());
            detailModel.setActualReceipts(disItemmModel.getActualReceipts());
            newPayTypeModel = CopyBeanUtils.copyPayType(selectType, detailModel);
            updatePayType(payTypeModel, newPayTypeModel);
        } else {
            GroupPayDetail detailModel = CopyBeanUtils.copyGroupBean(disItemmModel);
            detailModel.setGroupPayType(payTypeModel.getPayId());
            newPayTypeModel = CopyBeanUtils.copyPayType(payTypeModel, detailModel);
            newPayTypeModel.setGroupPayInfoList(new ArrayList<>(Arrays.asList(detailModel)));
            newPayTypeModel.setUuid(getGroupDetailUuid(detailModel));
        }
        return newPayTypeModel;
    }

    /**
     * 购物车更新优惠券和会员优惠信息列表
     */
    public static void updateCartGroupMap(HashMap<String, CartCouponModel> couponMap, OrderModel orderModel) {
        // Only dish-group pays with a non-empty discount list contribute. Entries are keyed by the
        // detail number as a string, a CartCouponModel is created on first use, and each discount
        // entry is renamed after its pay before being merged with apply. couponMap must not be
        // null.
        if (orderModel == null || orderModel.getGroupPayMap().isEmpty()) {
            return;
        }
        for (String groupPayType : orderModel.getGroupPayMap().keySet()) {
            for (GroupPayModel groupPayModel : orderModel.getGroupPayMap().get(groupPayType)) {
                if (!groupPayModel.isDishGroup() || groupPayModel.getDisList().isEmpty()) {
                    continue;
                }
                for (DisDetailInfoModel disInfo : groupPayModel.getDisList()) {
                    CartCouponModel carton = couponMap.get("" + disInfo.getDetailNo());
                    if (carton == null) {
                        carton = new CartCouponModel();
                        couponMap.put("" + disInfo.getDetailNo(), carton);
                    }
                    disInfo.setCouponName(groupPayModel.getCashierDiscountName());
                    carton.apply(disInfo);
                }
            }
        }
    }

    /**
     * 轻算，刷新商品券优惠记录
     */
    public static void updateLightCouponDisMap(HashMap<String, CartCouponModel> couponMap, List<GroupPayModel> groupPayList, List<CartProductModel> selectList) {
        // Both output collections are cleared first, so an empty selection leaves them empty
        // instead of holding stale entries.
        couponMap.clear();
        groupPayList.clear();
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        // Copies every pay detail held by the calculator into groupPayList; LightCouponDisWork
        // then computes the per-product coupon map from those copies and the selected products.
        for (GroupPayRequireData groupPayRequireData : AppCalcManager.getInstance().groupPayListMap.values()) {
            if (groupPayRequireData.getGroupPayInfoList() != null && !groupPayRequireData.getGroupPayInfoList().isEmpty()) {
                for (GroupPayDetail groupPayDetail : groupPayRequireData.getGroupPayInfoList()) {
                    groupPayList.add(CopyBeanUtils.copyGroupPayBean(groupPayDetail));
                }
            }
        }
        couponMap.putAll(new LightCouponDisWork(selectList, groupPayList).onWork());
    }

    /**
     * Refundable only for a channel in THIRD_COUPON_LIST that also has a positive coupon id from
     * getMetuanCouponId.
     */
    public static boolean isCanRefundCoupon(GroupPayDetail model) {
        if (ProductConst.GroupPayChannel.THIRD_COUPON_LIST.contains(model.getGroupPayChannel()) && model.getMetuanCouponId() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 是否存在已经使用完的
     */
    public static boolean isCouponZero(OrderDisCalcRspData rspData) {
        // True when any group-pay entry has a total discount of zero or less; a missing response
        // or list gives false.
        if (rspData != null && rspData.getGroupPayDisData() != null && rspData.getGroupPayDisData().getGroupPayDisList() != null) {
            for (GroupPayDisInfo disInfo : rspData.getGroupPayDisData().getGroupPayDisList()) {
                if (disInfo.getTotalDisAmt() <= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 列出当前菜品使用的券列表
     */
    public static List<GroupPayModel> isCouponDishDis(CartProductModel selectProduct, List<GroupPayModel> payList) {
        // A null or empty pay list gives an empty result, and a null product returns every pay.
        // Otherwise a pay is kept when one of its discount entries has the product's uuid as its
        // detail number; a pay is added once for each matching entry.
        List<GroupPayModel> couponList = new ArrayList<>();
        if (payList == null || payList.isEmpty()) {
            return couponList;
        }
        if (selectProduct == null) {
            couponList.addAll(payList);
            return couponList;
        }
        // A product with no cart coupon record, or with an empty one, returns no pays without
        // scanning payList.
        CartCouponModel couponModel = ShopCartManager.getInstance().getCouponModel(selectProduct.getUuid());
        if (couponModel == null || couponModel.list.isEmpty()) {
            return couponList;
        }
        for (GroupPayModel groupPayModel : payList) {
            if (groupPayModel.getDisList() == null || groupPayModel.getDisList().isEmpty()) {
                continue;
            }
            for (DisDetailInfoModel disInfo : groupPayModel.getDisList()) {
                if (("" + disInfo.getDetailNo()).equals(selectProduct.getUuid())) {
                    couponList.add(groupPayModel);
                }
            }
        }
        return couponList;
    }

    /**
     * Maps each selected coupon's merchant coupon id to its required count, skipping counts below
     * 1. If the same id appears twice, the later entry replaces the earlier one.
     */
    public static Map<Long, Long> parseCouponData(boolean isGroup, CouponDisData couponDisData) {
        HashMap<Long, Long> couponIds = new HashMap<>();
        if (!isCouponVaild(couponDisData)) {
            return couponIds;
        }
        for (CouponDisDetailData detailData : couponDisData.getDetailList()) {
            if ("1".equals(detailData.getHasSelected()) && detailData.getRequireCouponSum() >= 1) {
                couponIds.put(detailData.getMchntCouponId(), detailData.getRequireCouponSum());
            }
        }
        return couponIds;
    }

    /**
     * 筛选当前优惠券是否可用
     */
    public static List<PayTypeModel> filterCouponList(boolean isGroup, List<PayTypeModel> list) {
        // Products come from the calculator's current result, so that calculation must have run
        // first. An empty pay list or no products gives a new empty list.
        List<ItemDisDetailData> productList = AppCalcManager.getInstance().getOrderDisCalcRspData().getDetailDataList();
        if (list == null || list.isEmpty() || productList == null || productList.isEmpty()) {
            return new ArrayList<>(0);
        }
        // Works on a copy, so the caller's list keeps its order, but errorMsg is written onto the
        // shared PayTypeModel objects.
        List<PayTypeModel> couponList = new ArrayList<>(list);
        Iterator<PayTypeModel> iterator = couponList.iterator();
        List<PayTypeModel> errorList = new ArrayList<>(list.size());
        while (iterator.hasNext()) {
            PayTypeModel payTypeModel = iterator.next();
            payTypeModel.errorMsg = canCoupon(payTypeModel.getCouponModel(), productList);
            if (!TextUtils.isEmpty(payTypeModel.errorMsg)) {
                iterator.remove();
                errorList.add(payTypeModel);
            }
        }
        // For non-group calls, unusable coupons go after the usable ones instead of being dropped.
        // Example: A ok, B failing, C ok gives A, C, B; with isGroup it gives A, C.
        if (!isGroup) {
            couponList.addAll(errorList);
        }
        return couponList;
    }

    /**
     * 查看当前是否满足优惠使用条件
     */
    private static String canCoupon(DiscountItemModel itemModel, List<ItemDisDetailData> productList) {
        // Returns null when usable. Checks run in this order: the support check from
        // PromotionHelp, then the goods-coupon rule, then the exclusion mode.
        if (!PromotionHelp.isDiscountItemSupport(itemModel)) {
            return I18nUtils.getString(R.string.bu_zai_you_xiao_qi_fan_wei);
        }
        // A goods coupon needs a product whose goods id or related goods id equals the coupon's
        // goods id.
        if (itemModel.isGoodsCoupon()) {
            long goodsId = itemModel.getGoodsId();
            boolean isHave = false;
            for (ItemDisDetailData disDetailData : productList) {
                if (disDetailData.getGoodsId() == goodsId || disDetailData.getRelateGoodsId() == goodsId) {
                    isHave = true;
                    break;
                }
            }
            return isHave ? null : I18nUtils.getString(R.string.mei_you_shi_yong_de_shang_pin);
        }
        List<Long> unList = itemModel.getUnDiscountGoodsIdList();
        // Example for "03": with an excluded list of [7] and products with goods ids 7 and 9,
        // product 9 lies outside the list, so the coupon is usable.
        switch (itemModel.getIsExcludeFixGoods()) {
            case "01":
                // 剔除时价 看是否存在非时价商品
                for (ItemDisDetailData disDetailData : productList) {
                    if (!disDetailData.isFixedPriceGoods()) {
                        return null;
                    }
                }
                break;
            case "02":
                // 看是否存在列表中的商品
                boolean isCanUse = false;
                for (ItemDisDetailData disDetailData : productList) {
                    if (unList.contains(disDetailData.getGoodsId()) ||
                            unList.contains(disDetailData.getRelateGoodsId())) {
                        isCanUse = true;
                        break;
                    }
                }
                return isCanUse ? null : I18nUtils.getString(R.string.mei_you_shi_yong_de_shang_pin);
            case "03":
                // 看是否存在列表之外的商品
                for (ItemDisDetailData disDetailData : productList) {
                    if (!unList.contains(disDetailData.getGoodsId()) &&
                            !unList.contains(disDetailData.getRelateGoodsId())) {
                        return null;
                    }
                }
                break;
            default:
                // 其他类型不限制商品
                return null;
        }
        // Reached only when modes "01" and "03" find no qualifying product.
        return I18nUtils.getString(R.string.mei_you_shi_yong_de_shang_pin);
    }
}
