/*
 * Converts between the cashier app's models (cart items, pay types, group coupons, service
 * charges, promotions, order payments and tax results) and the data types used by the order
 * calculation library. Each call builds a new target object and copies fields one at a time. Some
 * conversions also derive values. For example, a coupon tied to a goods id gets detail type "01"
 * and exclusion code "02", and any other coupon gets "00" and "00"; group-pay request flags are
 * built from a pay type's first discount item. A few conversions change their inputs or read
 * outside data: copyGroupBean(DiscountItemModel) refreshes the item's face value,
 * copyPayType(PayTypeModel, GroupPayDetail) writes the group pay type back onto the detail, and
 * the coupon-request conversion looks up products in the local product database. All methods are
 * static and the class keeps no fields, so calls can come in any order.
 */
package com.talvatia.pay.saas.calc;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.params.DiscountParams;
import com.talvatia.pay.saas.params.GroupCouponCodeReqData;
import com.talvatia.pay.saas.params.GroupCouponParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.OrderPayData;
import com.talvatia.saas.order.client.data.config.ScteDiscountInfo;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 复制bean的工具类
 */

public class CopyBeanUtils {

    /**
     * Builds a fresh per-item discount detail from a previous one. Identity, promotion, price and
     * flag fields are carried over one by one, and the current goods pay amount is reset. Any
     * field not listed here keeps the default of a new ItemDisDetailData. lastData must be
     * non-null.
     */
    public static ItemDisDetailData copyDetailData(ItemDisDetailData lastData){
        ItemDisDetailData detailData = new ItemDisDetailData();
        // Set to 0 instead of being copied, so the new detail starts with no paid amount allocated
        // to it.
        detailData.setCurrentGoodsPayAmt(0);
        detailData.setDetailNo(lastData.getDetailNo());
        detailData.setThirdDetailNo(lastData.getThirdDetailNo());
        detailData.setGoodsType(lastData.getGoodsType());
        detailData.setOriginalDetailNo(lastData.getOriginalDetailNo());
        detailData.setNotJoinPromotion(lastData.isNotJoinPromotion());
        detailData.setQueueNum(lastData.getQueueNum());
        detailData.setGoodsId(lastData.getGoodsId());
        detailData.setRelateGoodsId(lastData.getRelateGoodsId());
        detailData.setCalcModel(lastData.getCalcModel());
        detailData.setGoodsName(lastData.getGoodsName());
        detailData.setIsPackageGoods(lastData.getIsPackageGoods());

        detailData.setPromotionType(lastData.getPromotionType());
        detailData.setPromotionName(lastData.getPromotionName());
        detailData.setPromotionId(lastData.getPromotionId());
        detailData.setPrePackageedAmt(lastData.getPrePackageedAmt());
        detailData.setGoodsMemberDisAmt(lastData.getGoodsMemberDisAmt());
        detailData.setSingleCouponDisAmt(lastData.getSingleCouponDisAmt());
        detailData.setItemActivityPrice(lastData.getItemActivityPrice());
        detailData.setGoodsExtraDisPrice(lastData.getGoodsExtraDisPrice());
        detailData.setGoodsMemberPrice(lastData.getGoodsMemberPrice());
        detailData.setGoodsMemberPoints(lastData.getGoodsMemberPoints());
        detailData.setSpecExtraPrice(lastData.getSpecExtraPrice());
        detailData.setSpecExtraPrice(lastData.getSpecExtraPrice());
        detailData.setGoodsExtraPrice(lastData.getGoodsExtraPrice());
        detailData.setDiscountType(lastData.getDiscountType());
        detailData.setGoodsPrice(lastData.getGoodsPrice());
        detailData.setFixedPriceGoods(lastData.isFixedPriceGoods());
        detailData.setDiscounted(lastData.isDiscounted());
        detailData.setSplitGoods(lastData.isSplitGoods());
        detailData.setGoodsCashierDiscount(lastData.getGoodsCashierDiscount());
        detailData.setGoodsDisPrice(lastData.getGoodsDisPrice());
        detailData.setGoodsNumber(lastData.getGoodsNumber());
        detailData.setNotCalcGoodsDis(lastData.isNotCalcGoodsDis());
        // Both exchange-buy setters, here and a few lines below, receive the same
        // isExchangeBuyGoods value from the source.
        detailData.setIsExchangeBuyGoods(lastData.isExchangeBuyGoods());
        detailData.setOriginalSpecPrice(lastData.getOriginalSpecPrice());
        detailData.setGiftedGoods(lastData.isGiftedGoods());
        detailData.setExchangeBuyGoods(lastData.isExchangeBuyGoods());
        detailData.setIsTempGoods(lastData.getIsTempGoods());
        detailData.setIsChangePrice(lastData.getIsChangePrice());
        detailData.setSpecialGoodsType(lastData.getSpecialGoodsType());
        return detailData;
    }
    /**
     * What gets transferred is decided by OrderProductModel.loadItemDisData, which fills the empty
     * detail passed to it. The current pay amount is not reset here the way it is in the other
     * overload. lastData must be non-null.
     */
    public static ItemDisDetailData copyDetailData(OrderProductModel lastData){
        ItemDisDetailData detailData = new ItemDisDetailData();
        lastData.loadItemDisData(detailData);
        return detailData;
    }

    /**
     * 更新单品优惠的状态，是否是和订单优惠共享优惠的状态
     */
    public static void updateItemDisDetailState(ItemDisDetailData disDetailData,boolean shareFavorable){
        // Acts only when the item discount is not shared with order-level discounts and the detail
        // exists. An item whose discounted price is below its regular price is then marked as
        // fixed-price. For example, goodsDisPrice 800 and goodsPrice 1000 sets the flag, while
        // 1000 and 1000 leaves it unchanged. The flag can only be set here, never cleared.
        if(!shareFavorable && disDetailData != null) {
            if (disDetailData.getGoodsDisPrice() < disDetailData.getGoodsPrice()) {
                disDetailData.setFixedPriceGoods(true);
            }
        }
    }

    /**
     * Maps a service charge definition onto a tax rule. The service id becomes the rule's row id,
     * the goods scope becomes the limit-goods setting, and the weekday array is flattened to a
     * string by ArrayUtils.arrayToString. The zero-wiping method and decimal count are copied as
     * they are.
     */
    public static TaxRuleInfo copyTaxRuleData(ServiceChargeModel lastData){
        TaxRuleInfo ruleInfo = new TaxRuleInfo();
        ruleInfo.setRowId(lastData.getServiceId());
        ruleInfo.setServiceChargeName(lastData.getServiceChargeName());

        ruleInfo.setAllowDiscount(lastData.getAllowDiscount());
        ruleInfo.setChargeType(lastData.getChargeType());
        ruleInfo.setIsUnitTax(lastData.getIsUnitTax());
        ruleInfo.setTaxType(lastData.getTaxType());

        ruleInfo.setLimitGoods(lastData.getGoodsScope());
        // The charge goods list is wrapped in a new ArrayList, so the rule holds its own list
        // object. The ArrayList constructor throws on null, so getChargeGoodsList must return a
        // list.
        ruleInfo.setGoodsIdList(new ArrayList<>(lastData.getChargeGoodsList()));


        ruleInfo.setHasExpire(lastData.getHasExpire());
        ruleInfo.setStartTm(lastData.getStartTm());
        ruleInfo.setEndTm(lastData.getEndTm());
        ruleInfo.setSellTime(lastData.getSellTime());
        ruleInfo.setDayOfWeek(ArrayUtils.arrayToString(lastData.getDayOfWeek()));
        ruleInfo.setIsAvailableHoliday(lastData.getIsAvailableHoliday());
        ruleInfo.setIsForever(lastData.getIsForever());

        ruleInfo.setZeroWipingMethod(lastData.getZeroWipingMethod());
        ruleInfo.setDecimalNum(lastData.getDecimalNum());
        return ruleInfo;
    }


    /**
     * Reads a discount definition from JSON. The opt getters return defaults for missing keys
     * instead of throwing, so an incomplete object still produces a ScteDiscountInfo. Only the
     * date parsing at the end and the disPrice conversion can fail out of this method.
     */
    public static ScteDiscountInfo copyDiscountInfo(JSONObject jsonObject) throws Exception {

        ScteDiscountInfo discountInfo = new ScteDiscountInfo();
        discountInfo.setDisAmt(jsonObject.optInt("disAmt"));
        discountInfo.setDisId(jsonObject.optInt("disId"));
        discountInfo.setDisName(jsonObject.optString("disName"));
        discountInfo.setDisState(jsonObject.optString("disState"));
        discountInfo.setDisType(jsonObject.optString("disType"));
        // If disPrice is missing or not numeric, optDouble returns NaN. BigDecimal.valueOf then
        // rejects NaN with a NumberFormatException.
        discountInfo.setDisPrice(BigDecimal.valueOf(jsonObject.optDouble("disPrice")));
        discountInfo.setUseInitAmt(jsonObject.optInt("useInitAmt"));
        // The excluded goods ids and the weekday array go through ArrayUtils helpers. The weekdays
        // are stored as a string built from the dayOfWeekArray key.
        discountInfo.setUnDiscountGoodsIdList(com.talvatia.pay.baselibrary.util.ArrayUtils.jsonArrayToLongList(jsonObject.optJSONArray("unDiscountGoodsIdList")));
        discountInfo.setIsAutoSelected(jsonObject.optString("isAutoSelected"));
        discountInfo.setDisGroup(jsonObject.optLong("disGroup"));
        discountInfo.setVipLimitType(jsonObject.optString("vipLimitType"));
        // The level list is created empty before filling, so it is non-null even when the JSON has
        // no limitLevelList array.
        discountInfo.setLimitLevelList(new ArrayList<>());
        try{
            JSONArray jsonArray = jsonObject.optJSONArray("limitLevelList");
            if(jsonArray != null){
                // Each entry is read with optInt, so an entry that is not numeric is added as 0
                // instead of being skipped.
                for(int i = 0 ; i < jsonArray.length() ; i++){
                    discountInfo.getLimitLevelList().add(jsonArray.optInt(i));
                }
            }
        }catch (Exception e){}
        discountInfo.setDayOfWeek(com.talvatia.pay.baselibrary.util.ArrayUtils.jsonArrayToString(jsonObject.optJSONArray("dayOfWeekArray")));
        discountInfo.setHasExpire(jsonObject.optString("hasExpire"));
        discountInfo.setStartHours(jsonObject.optString("startHours"));
        discountInfo.setEndHours(jsonObject.optString("endHours"));
        discountInfo.setStartTm(jsonObject.optString("startTm"));
        discountInfo.setEndTm(jsonObject.optString("endTm"));
        discountInfo.setEffectiveTime(jsonObject.optString("effectiveTime"));
        discountInfo.setIsForever(jsonObject.optString("isForever"));
        discountInfo.setIsAvailableHoliday(jsonObject.optString("isAvailableHoliday"));

        // The start and end dates are parsed only when their text is present, using the formatter
        // from DateFormatCacher.getYYYY_MM_dd. Text the formatter cannot parse raises an exception
        // out of this method, as its throws clause allows. Empty text leaves the Date fields
        // unset.
        if(!TextUtils.isEmpty(discountInfo.getStartTm())){
            discountInfo.setStartTime(DateFormatCacher.getYYYY_MM_dd().parse(discountInfo.getStartTm()));
        }
        if(!TextUtils.isEmpty(discountInfo.getEndTm())){
            discountInfo.setEndTime(DateFormatCacher.getYYYY_MM_dd().parse(discountInfo.getEndTm()));
        }
        return discountInfo;
    }

    /**
     * Turns a discount definition into a request for one full-order discount use, so disNum is
     * always 1. Validity text and the parsed start and end Dates are both carried over.
     * vipLimitType, limitLevelList, disGroup and isAutoSelected are not among the fields set on
     * the request.
     */
    public static FullOrderDisRequireData copyDiscountInfo(ScteDiscountInfo discountInfo){
        FullOrderDisRequireData requestData = new FullOrderDisRequireData();
        requestData.setDisId(discountInfo.getDisId());
        requestData.setDisName(discountInfo.getDisName());
        requestData.setDisState(discountInfo.getDisState());
        requestData.setDisType(discountInfo.getDisType());
        requestData.setUseInitAmt(discountInfo.getUseInitAmt());
        requestData.setDisAmt(discountInfo.getDisAmt());
        requestData.setDisPrice(discountInfo.getDisPrice());
        requestData.setIsPartGoodsDiscount(discountInfo.getIsPartGoodsDiscount());
        requestData.setUnDiscountGoodsIdList(discountInfo.getUnDiscountGoodsIdList());

        requestData.setDisNum(1);

        requestData.setDayOfWeek(discountInfo.getDayOfWeek());
        requestData.setStartHours(discountInfo.getStartHours());
        requestData.setEndHours(discountInfo.getEndHours());
        requestData.setStartTm(discountInfo.getStartTm());
        requestData.setEndTm(discountInfo.getEndTm());

        requestData.setStartTime(discountInfo.getStartTime());
        requestData.setEndTime(discountInfo.getEndTime());

        requestData.setHasExpire(discountInfo.getHasExpire());
        requestData.setIsForever(discountInfo.getIsForever());
        requestData.setIsAvailableHoliday(discountInfo.getIsAvailableHoliday());
        requestData.setEffectiveTime(discountInfo.getEffectiveTime());
        return requestData;
    }

    /**
     * Same as the two-argument overload with a count of 1.
     */
    public static FullOrderDisRequireData copyDiscountInfo(FullOrderDisRequireData disRequireData){
       return copyDiscountInfo(disRequireData,1);
    }
    /**
     * Copies a request field by field and replaces its use count with disNum. For example, a
     * source with disNum 1 copied with disNum 3 gives a request whose fields match the source
     * except that disNum is 3. The source's own disNum is never read.
     */
    public static FullOrderDisRequireData copyDiscountInfo(FullOrderDisRequireData discountInfo,int disNum){
        FullOrderDisRequireData requestData = new FullOrderDisRequireData();
        requestData.setDisId(discountInfo.getDisId());
        requestData.setDisName(discountInfo.getDisName());
        requestData.setDisState(discountInfo.getDisState());
        requestData.setDisType(discountInfo.getDisType());
        requestData.setUseInitAmt(discountInfo.getUseInitAmt());
        requestData.setDisAmt(discountInfo.getDisAmt());
        requestData.setDisPrice(discountInfo.getDisPrice());
        requestData.setIsPartGoodsDiscount(discountInfo.getIsPartGoodsDiscount());
        requestData.setUnDiscountGoodsIdList(discountInfo.getUnDiscountGoodsIdList());

        requestData.setDisNum(disNum);

        requestData.setDayOfWeek(discountInfo.getDayOfWeek());
        requestData.setStartHours(discountInfo.getStartHours());
        requestData.setEndHours(discountInfo.getEndHours());
        requestData.setStartTm(discountInfo.getStartTm());
        requestData.setEndTm(discountInfo.getEndTm());

        requestData.setStartTime(discountInfo.getStartTime());
        requestData.setEndTime(discountInfo.getEndTime());

        requestData.setHasExpire(discountInfo.getHasExpire());
        requestData.setIsForever(discountInfo.getIsForever());
        requestData.setIsAvailableHoliday(discountInfo.getIsAvailableHoliday());
        requestData.setEffectiveTime(discountInfo.getEffectiveTime());
        return requestData;
    }



    /**
     * Converts a group-pay model into the detail type used by group-pay requests. It includes the
     * group pay type and coupon number, which the DiscountItemModel overload does not set.
     */
    public static GroupPayDetail copyGroupBean(GroupPayModel groupPayModel){

        GroupPayDetail groupPayDetail = new GroupPayDetail();
        groupPayDetail.setDisId(groupPayModel.getCashierDiscountId());//优惠的平台Id

        groupPayDetail.setFaceValue(groupPayModel.getFaceValue());
        groupPayDetail.setCashierDiscountName(groupPayModel.getCashierDiscountName());//优惠的名称
        groupPayDetail.setActualReceipts(groupPayModel.getActualReceipts());//收入的金额
        groupPayDetail.setCashierDiscountNum(groupPayModel.getCashierDiscountNum());//使用的数量

        groupPayDetail.setCashierCouponId(groupPayModel.getCashierCouponId());//优惠券的Id

        groupPayDetail.setGroupPayType(groupPayModel.getGroupPayType());//优惠券的支付code码
        groupPayDetail.setGroupPayChannel(groupPayModel.getGroupPayChannel());//第三方平台名称，如：百度糯米等

        groupPayDetail.setMetuanCouponId(groupPayModel.getMetuanCouponId());//第三方优惠券的ID

        groupPayDetail.setGoodsId(groupPayModel.getGoodsId());//商品Id
        groupPayDetail.setDishGroupType(groupPayModel.getDishGroupType());//是否是代金券类型，用于强制指定套餐Id

        groupPayDetail.setCouponDiscountId(groupPayModel.getCouponDiscountId());
        groupPayDetail.setCouponNo(groupPayModel.getCouponNo());

        // A cashier discount id of 0 means the model has no platform discount id, so the coupon
        // discount id becomes the detail's dis id. For example, cashierDiscountId 0 and
        // couponDiscountId 42 give disId 42, while cashierDiscountId 7 keeps 7.
        if(groupPayDetail.getDisId() == 0) groupPayDetail.setDisId(groupPayDetail.getCouponDiscountId());

        return groupPayDetail;
    }

    /**
     * Builds a detail from a discount item. It first calls updateDishFaceValue on the passed item,
     * which changes that item, so the face value read below is the refreshed one. No group pay
     * type or coupon number is set here.
     */
    public static GroupPayDetail copyGroupBean(DiscountItemModel d){
        //更新商品的金额
        d.updateDishFaceValue();



        GroupPayDetail groupPayDetail = new GroupPayDetail();
        groupPayDetail.setDisId(d.getDisId());//优惠的平台Id

        groupPayDetail.setFaceValue(d.getFaceValue());
        groupPayDetail.setCashierDiscountName(d.getDisName());//优惠的名称
        groupPayDetail.setActualReceipts(d.getActualReceipts());//收入的金额
        groupPayDetail.setCashierDiscountNum(d.getSelectCount());//使用的数量

        // The coupon code is read from the public couponCode field, not from a getter.
        groupPayDetail.setCashierCouponId(d.couponCode);//优惠券的Id


        groupPayDetail.setGroupPayChannel(d.getGroupPayChannel());//第三方平台名称，如：百度糯米等

        groupPayDetail.setMetuanCouponId(d.getMetuanCouponId());//第三方优惠券的ID

        groupPayDetail.setGoodsId(d.getGoodsId());//商品Id
        groupPayDetail.setDishGroupType(d.getDishGroupType());//是否是代金券类型，用于强制指定套餐Id

        groupPayDetail.setCouponDiscountId(d.getCouponDiscountId());

        // The one-order use limit becomes the detail's limit number. Of the converters here, only
        // this one sets a limit.
        groupPayDetail.setLimitNum(d.getOneOrderUseLimit());

        return groupPayDetail;
    }

    /**
     * Copies a detail field by field into a new GroupPayDetail. The limit number is not among the
     * copied fields. copyGroupPayBean(GroupPayRequireData) uses this for each kept entry.
     */
    public static GroupPayDetail copyGroupDetailBean(GroupPayDetail groupPayModel){

        GroupPayDetail groupPayDetail = new GroupPayDetail();
        groupPayDetail.setDisId(groupPayModel.getDisId());//优惠的平台Id

        groupPayDetail.setFaceValue(groupPayModel.getFaceValue());
        groupPayDetail.setCashierDiscountName(groupPayModel.getCashierDiscountName());//优惠的名称
        groupPayDetail.setActualReceipts(groupPayModel.getActualReceipts());//收入的金额
        groupPayDetail.setCashierDiscountNum(groupPayModel.getCashierDiscountNum());//使用的数量

        groupPayDetail.setCashierCouponId(groupPayModel.getCashierCouponId());//优惠券的Id

        groupPayDetail.setGroupPayType(groupPayModel.getGroupPayType());//优惠券的支付code码
        groupPayDetail.setGroupPayChannel(groupPayModel.getGroupPayChannel());//第三方平台名称，如：百度糯米等

        groupPayDetail.setMetuanCouponId(groupPayModel.getMetuanCouponId());//第三方优惠券的ID

        groupPayDetail.setGoodsId(groupPayModel.getGoodsId());//商品Id
        groupPayDetail.setDishGroupType(groupPayModel.getDishGroupType());//是否是代金券类型，用于强制指定套餐Id

        groupPayDetail.setCouponDiscountId(groupPayModel.getCouponDiscountId());
        groupPayDetail.setCouponNo(groupPayModel.getCouponNo());


        return groupPayDetail;
    }

    /**
     * Converts a coupon entry from GroupCouponParams into a GroupPayModel. Compared with the other
     * GroupPayModel builders, it also carries the coupon number, the third-party coupon number and
     * the cashier discount type.
     */
    public static GroupPayModel copyGroupBean(GroupCouponParams.GroupCouponInfo groupPayModel){

        GroupPayModel groupPayDetail = new GroupPayModel();
        groupPayDetail.setCouponNo(groupPayModel.getCouponNo());
        groupPayDetail.setCashierDiscountId(groupPayModel.getCashierDiscountId());//优惠的平台Id

        groupPayDetail.setFaceValue(groupPayModel.getFaceValue());
        groupPayDetail.setCashierDiscountName(groupPayModel.getCashierDiscountName());//优惠的名称
        groupPayDetail.setActualReceipts(groupPayModel.getActualReceipts());//收入的金额
        groupPayDetail.setCashierDiscountNum(groupPayModel.getCashierDiscountNum());//使用的数量

        groupPayDetail.setCashierCouponId(groupPayModel.getCashierCouponId());//优惠券的Id

        groupPayDetail.setGroupPayChannel(groupPayModel.getGroupPayChannel());//第三方平台名称，如：百度糯米等

        groupPayDetail.setMetuanCouponId(groupPayModel.getMetuanCouponId());//第三方优惠券的ID

        groupPayDetail.setGoodsId(groupPayModel.getGoodsId());//商品Id
        groupPayDetail.setDishGroupType(groupPayModel.getDishGroupType());//是否是代金券类型，用于强制指定套餐Id

        groupPayDetail.setCouponDiscountId(groupPayModel.getCouponDiscountId());

        groupPayDetail.setGroupPayType(groupPayModel.getGroupPayType());

        groupPayDetail.setThirdCouponNo(groupPayModel.getThirdCouponNo());
        groupPayDetail.setCashierDiscountType(groupPayModel.getCashierDiscountType());

        return groupPayDetail;
    }


    /**
     * Converts a product promotion into the library's promotion data. Identity, scope, thresholds,
     * member and coupon rules, and validity settings are copied. The quantity and discount-rate
     * values are wrapped in BigDecimal, while amounts such as disStartAmt and goodsDisAmt pass
     * unchanged.
     */
    public static GoodsPromotionData copyPromotionModel(ProductPromotionModel dataTmp) {
        GoodsPromotionData activityData = new GoodsPromotionData();
        activityData.setPromotionId(dataTmp.getPromotionId());
        activityData.setPromotionGroup(dataTmp.getPromotionGroup());
        activityData.setPromotionMemo(dataTmp.getPromotionMemo());
        activityData.setPromotionType(dataTmp.getPromotionType());
        activityData.setGoodsId(dataTmp.getGoodsId());
        activityData.setGoodsIdList(dataTmp.getGoodsIdList());
        activityData.setExchangeGoodsMap(dataTmp.getExchangeGoodsMap());
        activityData.setDisStartAmt(dataTmp.getDisStartAmt());
        // The start number, goods discount and gift number are converted with BigDecimal.valueOf,
        // so their target fields hold BigDecimal values.
        activityData.setDisStartNumber(BigDecimal.valueOf(dataTmp.getDisStartNumber()));
        activityData.setGoodsDiscount(BigDecimal.valueOf(dataTmp.getGoodsDiscount()));
        activityData.setGoodsDisAmt(dataTmp.getGoodsDisAmt());//折扣金额
        activityData.setGiftGoodsId(dataTmp.getGiftGoodsId());
        activityData.setGiftGoodsNumber(BigDecimal.valueOf(dataTmp.getGiftGoodsNumber()));

        activityData.setEveryType(dataTmp.getEveryType());
        activityData.setPriority(dataTmp.getPriority());
        activityData.setVipLimitType(dataTmp.getVipLimitType());
        activityData.setLimitLevelList(dataTmp.getLimitLevelList());

        activityData.setCanEnjoyCouponDis(dataTmp.getCanEnjoyCouponDis());
        activityData.setCanEnjoyMemberDis(dataTmp.getCanEnjoyMemberDis());
        activityData.setIsAllGoods(dataTmp.getIsAllGoods());

        activityData.setEffectiveTime(dataTmp.getEffectiveTime());
        activityData.setIsForever(dataTmp.getIsForever());

        //是否有有效期限制
        activityData.setHasExpire(dataTmp.isHasExpire()?"1":"0");
        // Start and end times are stored both as the original text and as values parsed by
        // DateUtil.getDateTime. The library gets both forms, and the boolean expiry flag above
        // becomes "1" or "0".
        activityData.setStartTm(dataTmp.getStartTm());
        activityData.setStartTmDate(DateUtil.getDateTime(dataTmp.getStartTm()));//开始日期
        activityData.setEndTm(dataTmp.getEndTm());
        activityData.setEndTmDate(DateUtil.getDateTime(dataTmp.getEndTm()));//结束日期

        activityData.setStartHours(dataTmp.getStartHours());
        activityData.setEndHours(dataTmp.getEndHours());
        activityData.setDayOfWeekArray(dataTmp.getDayOfWeekArray());
        // The weekday array is kept as an array and also flattened to a string by
        // ArrayUtils.arrayToString.
        activityData.setDayOfWeek(com.talvatia.pay.baselibrary.util.ArrayUtils.arrayToString(dataTmp.getDayOfWeekArray()));

        // Only the parsed update time is stored; the raw text is not kept.
        activityData.setRecUpdTm(DateUtil.getDateTime(dataTmp.getRecUpdTm()));//更新时间
        activityData.setIsAvailableHoliday(dataTmp.getIsAvailableHoliday());

        // The remaining rule fields (favour rule, cashier limit flag and times, time rule, day of
        // month and pause dates) pass through unchanged.
        activityData.setFavRule(dataTmp.getFavRule());
        activityData.setCashierLimitFlag(dataTmp.getCashierLimitFlag());
        activityData.setCashierLimitTimes(dataTmp.getCashierLimitTimes());
        activityData.setTimeRule(dataTmp.getTimeRule());
        activityData.setDayOfMonth(dataTmp.getDayOfMonth());
        activityData.setPauseDateList(dataTmp.getPauseDateList());
        return activityData;
    }


    /**
     * Copies one order payment into the library's payment data: amounts, name, state and type.
     */
    public static OrderPayData copyOrderPayModel(OrderPayModel orderModel){
        OrderPayData payData = new OrderPayData();
        payData.setPayAmt(orderModel.getPayAmt());
        payData.setRefundAmt(orderModel.getRefundAmt());
        payData.setPayName(orderModel.getPayName());
        payData.setPayState(orderModel.getPayState());
        payData.setPayType(orderModel.getPayType());
        // The names differ between the two types: isDepositDisPayAmt fills supportDeposit, and
        // isDeposit fills cashPledgePay.
        payData.setSupportDeposit(orderModel.isDepositDisPayAmt());
        payData.setCashPledgePay(orderModel.isDeposit());

        return payData;
    }

    /**
     * Rebuilds a cart item by turning its product model and count into product parameters with
     * CartHelps and back into a new CartProductModel. It then recalculates that model and copies
     * the identity, flag and ordering fields across.
     */
    public static CartProductModel copyCartProductModel(CartProductModel cartModel){

        CartProductModel productParam = CartHelps.getCartModelByProductParam(CartHelps.cartProductToParam(cartModel.getProductModel(),cartModel.getCount(),true));

        // The recalculation runs before the fields below are restored. So the cart id, flags,
        // promotion, sort keys, detail number and queue number end with the source item's values,
        // whatever updateCalcProductModel set for them.
        productParam.updateCalcProductModel();

        productParam.getProductModel().cartID = cartModel.getProductModel().cartID;
        productParam.getProductModel().setWeighGoods(cartModel.getProductModel().isWeighGoods());
        productParam.getProductModel().setExchangeBuyGoods(cartModel.getProductModel().isExchangeBuyGoods());
        productParam.getProductModel().setGiftedGoods(cartModel.getProductModel().isGiftedGoods());
        productParam.getProductModel().setPromotionId(cartModel.getProductModel().getPromotionId());
        productParam.getProductModel().setPromotionModel(cartModel.getProductModel().getPromotionModel());
        // The add index and both sort keys are copied so the copy keeps the source item's place in
        // list ordering.
        productParam.addIndex = cartModel.addIndex;
        productParam.jarSort = cartModel.jarSort;
        productParam.cartSort = cartModel.cartSort;
        // The copy keeps the source's detail number and queue number in its item discount data.
        productParam.getItemDisData().setDetailNo(cartModel.getItemDisData().getDetailNo());
        productParam.getItemDisData().setQueueNum(cartModel.getItemDisData().getQueueNum());
        return productParam;
    }

    /**
     * Copies a pay type through its id-and-name constructor, then sets the third-party source,
     * new-coupon flag, discount list, coupon model and exclusion code.
     */
    public static PayTypeModel copyPayType(PayTypeModel payTypeModel){
        PayTypeModel payType = new PayTypeModel(payTypeModel.getPayId(),payTypeModel.getPayName());
        payType.setSrcThirdPay(payTypeModel.getSrcThirdPay());
        payType.setNewCoupon(payTypeModel.getNewCoupon());
        // The discount list is copied into a new ArrayList only when it exists; a null list leaves
        // the new pay type's list as the constructor left it.
        if(payTypeModel.getDiscountList() != null) payType.setDiscountList(new ArrayList<>(payTypeModel.getDiscountList()));
        payType.setCouponModel(payTypeModel.getCouponModel());
        payType.setIsExcludeFixGoods(payTypeModel.getIsExcludeFixGoods());
        // When a coupon model is present, its exclusion code replaces the one copied from the pay
        // type just above. For example, pay type "00" with coupon "02" ends as "02".
        if(payType.getCouponModel() != null) payType.setIsExcludeFixGoods(payType.getCouponModel().getIsExcludeFixGoods());
        return payType;
    }



    public static void updateGroupInfo(PayTypeModel payTypeModel,GroupPayDetail groupInfo) {


    }


    /**
     * Builds a group-pay request from a pay type and, optionally, one group-pay detail. Base
     * fields come from the pay type, rule fields come from its first discount item, and the detail
     * then switches the request to a single-coupon, and possibly single-goods, form.
     */
    public static GroupPayRequireData copyPayType(PayTypeModel payTypeModel,GroupPayDetail groupInfo){

        GroupPayRequireData payType = new GroupPayRequireData();
        payType.setGroupPayName(payTypeModel.getPayName());
        payType.setGroupPayType(payTypeModel.getPayId());
        // The uuid starts as the pay id. It is replaced by a detail-based uuid only on the
        // new-coupon path below.
        payType.setUuid(payType.getGroupPayType());

        payType.setOptionalGoodsType(payTypeModel.getIsExcludeFixGoods());//选中的套餐
        // Both flags start true. fixGoodsCanDis becomes false only when the exclusion code is
        // exactly "01"; "00", "02" or null keep it true.
        payType.setCanOverDis(true);
        payType.setFixGoodsCanDis(true);//促销品可出票
        if("01".equals(payTypeModel.getIsExcludeFixGoods())){
            payType.setFixGoodsCanDis(false);
        }

        // Only the first discount item is read. Its excess-use flag sets canOverDis, true only for
        // "1". It also supplies the validity settings. Its excluded goods ids become the optional
        // goods ids only for a group-goods pay type.
        if(payTypeModel.hasDiscountList()){
            DiscountItemModel itemModel = payTypeModel.getDiscountList().get(0);
            if(payTypeModel.isGroupGoodsList()){
                payType.setOptionalGoodsIdList(itemModel.getUnDiscountGoodsIdList());
            }
            payType.setCanOverDis("1".equals(itemModel.getIsExcessUse()));

            payType.setHasExpire(itemModel.getHasExpire());
            payType.setIsForever(itemModel.getIsForever());
            payType.setDayOfWeek(com.talvatia.pay.baselibrary.util.ArrayUtils.arrayToString(itemModel.getDayOfWeekArray()));
            payType.setIsAvailableHoliday(itemModel.getIsAvailableHoliday());
            payType.setEffectiveTime(itemModel.getEffectiveTime());
            payType.setStartHours(itemModel.getStartHours());
            payType.setEndHours(itemModel.getEndHours());
            payType.setEndTm(itemModel.getEndTm());
            payType.setStartTm(itemModel.getStartTm());
            payType.setStartTmDate(DateUtil.getDateTime(itemModel.getStartTm()));//开始日期
            payType.setEndTm(itemModel.getEndTm());
            payType.setEndTmDate(DateUtil.getDateTime(itemModel.getEndTm()));//结束日期
        }

        // Without a detail the request is returned here with no group pay info list and the pay id
        // as uuid.
        if(groupInfo == null) return payType;

        // The new path is taken when the pay type is a group-coupon payment, is a new coupon, or
        // the detail's dish group type is "2".
        boolean isNew = payTypeModel.isPayGroupCoupon();

        boolean isNewFixGoods = "2".equals(groupInfo.getDishGroupType());
        if(payTypeModel.isNewCoupon()  || isNewFixGoods){
            isNew = true;
        }

        if(payTypeModel.isPayGroupCoupon()) isNew = true;


        if(isNew){

            // A detail of dish group type "2" forces optional type "02", detail type "01" and both
            // flags true. It also narrows the optional goods ids to the detail's single goods id,
            // replacing anything taken from the discount item. For example, goodsId 1001 gives the
            // list [1001].
            if(isNewFixGoods){
                payType.setOptionalGoodsType("02");//选中的套餐

                payType.setFixGoodsCanDis(true);

                payType.setDetailType("01");

                payType.setCanOverDis(true);
                payType.setOptionalGoodsIdList(new ArrayList<>(Arrays.asList(groupInfo.getGoodsId())));
            }

            // On the new path the request carries exactly this one detail, and its uuid comes from
            // AppCalcUtils.getGroupDetailUuid for that detail.
            payType.setGroupPayInfoList(new ArrayList<>(Arrays.asList(groupInfo)));
            payType.setUuid(AppCalcUtils.getGroupDetailUuid(groupInfo));
        }

        // For group-coupon payments the expiry flag is forced to "0", overriding the value taken
        // from the discount item.
        if(payTypeModel.isPayGroupCoupon()){
            payType.setHasExpire("0");
        }

        // This changes the caller's detail: its group pay type becomes the request's, which is the
        // pay id, on both the new and the old path.
        groupInfo.setGroupPayType(payType.getGroupPayType());

        return payType;
    }

    /**
     * Builds a single-coupon group-pay request from a group-pay model by first converting the
     * model into a detail with copyGroupBean. The expiry flag is fixed at "0", the optional type
     * defaults to "00", and both flags are true. Dish group type "2" switches to the fixed-goods
     * form with that goods id. The request always holds exactly one detail, and its uuid is
     * derived from that detail.
     */
    public static GroupPayRequireData copyPayType(GroupPayModel groupPayModel){

        GroupPayDetail groupInfo = copyGroupBean(groupPayModel);

        GroupPayRequireData payType = new GroupPayRequireData();
        payType.setGroupPayName(groupPayModel.getCashierDiscountName());
        payType.setGroupPayType(groupPayModel.getGroupPayType());

        // The detail gets the same group pay type as the request. copyGroupBean has already copied
        // it from the same model, so the two match.
        groupInfo.setGroupPayType(payType.getGroupPayType());

        payType.setHasExpire("0");
        payType.setOptionalGoodsType("00");//选中的套餐
        payType.setCanOverDis(true);

        payType.setFixGoodsCanDis(true);//促销品可出票


        boolean isNewFixGoods = "2".equals(groupInfo.getDishGroupType());
        if(isNewFixGoods){
            payType.setOptionalGoodsType("02");//选中的套餐

            payType.setDetailType("01");
            payType.setOptionalGoodsIdList(new ArrayList<>(Arrays.asList(groupInfo.getGoodsId())));
        }

        payType.setGroupPayInfoList(new ArrayList<>(Arrays.asList(groupInfo)));
        payType.setUuid(AppCalcUtils.getGroupDetailUuid(groupInfo));

        return payType;
    }

    /**
     * Copies a group-pay request. Scalar and validity fields pass over directly, including the
     * optional goods id list and the parsed start and end dates. The detail list is rebuilt with
     * new copies.
     */
    public static GroupPayRequireData copyGroupPayBean(GroupPayRequireData groupPayRequireData){
        GroupPayRequireData payType = new GroupPayRequireData();
        payType.setGroupPayName(groupPayRequireData.getGroupPayName());
        payType.setGroupPayType(groupPayRequireData.getGroupPayType());

        payType.setOptionalGoodsType(groupPayRequireData.getOptionalGoodsType());//选中的套餐
        payType.setCanOverDis(groupPayRequireData.isCanOverDis());
        payType.setFixGoodsCanDis(groupPayRequireData.isFixGoodsCanDis());//促销品可出票

        payType.setOptionalGoodsIdList(groupPayRequireData.getOptionalGoodsIdList());

        payType.setHasExpire(groupPayRequireData.getHasExpire());
        payType.setIsForever(groupPayRequireData.getIsForever());
        payType.setDayOfWeek(groupPayRequireData.getDayOfWeek());
        payType.setIsAvailableHoliday(groupPayRequireData.getIsAvailableHoliday());
        payType.setEffectiveTime(groupPayRequireData.getEffectiveTime());
        payType.setStartHours(groupPayRequireData.getStartHours());
        payType.setEndHours(groupPayRequireData.getEndHours());
        payType.setEndTm(groupPayRequireData.getEndTm());
        payType.setStartTm(groupPayRequireData.getStartTm());
        payType.setStartTmDate(groupPayRequireData.getStartTmDate());//开始日期
        payType.setEndTm(groupPayRequireData.getEndTm());
        payType.setEndTmDate(groupPayRequireData.getEndTmDate());//结束日期


        payType.setDetailType(groupPayRequireData.getDetailType());

        // The info list is always a new, non-null list. A null or empty source list leaves it
        // empty.
        payType.setGroupPayInfoList(new ArrayList<>());

        payType.setUuid(groupPayRequireData.getUuid());
        if(groupPayRequireData.getGroupPayInfoList() != null && !groupPayRequireData.getGroupPayInfoList().isEmpty()){
            for(GroupPayDetail groupPayDetail : groupPayRequireData.getGroupPayInfoList()){
                // Entries whose discount count is below 1 are dropped. For example, counts 2, 0
                // and 1 give a list of two copies, keeping their order.
                if(groupPayDetail.getCashierDiscountNum() < 1) continue;
                payType.getGroupPayInfoList().add(copyGroupDetailBean(groupPayDetail));
            }
        }

        return payType;
    }


    /**
     * Copies discount parameters: id and name through the constructor, then amount, count,
     * part-goods flag and discount type.
     */
    public static DiscountParams copyDisCountParam(DiscountParams disCountParams){
        DiscountParams discountParams = new DiscountParams(disCountParams.getCashierDiscountId(),disCountParams.getCashierDiscountName());
        discountParams.setCashierDiscountAmt(disCountParams.getCashierDiscountAmt());

        discountParams.setCashierDiscountNum(disCountParams.getCashierDiscountNum());
        discountParams.setIsPartGoodsDiscount(disCountParams.getIsPartGoodsDiscount());
        discountParams.setCashierDiscountType(disCountParams.getCashierDiscountType());
        return discountParams;
    }


    /**
     * Converts a detail back into a discount item for the app. It marks the item as a new coupon,
     * and it chooses the detail type and exclusion code from the dish group type.
     */
    public static DiscountItemModel copyGroupBean(GroupPayDetail groupPayModel){
        DiscountItemModel p = new DiscountItemModel();

        // The detail's discount count is narrowed with an int cast to fit the item's select count.
        p.setSelectCount((int) groupPayModel.getCashierDiscountNum());

        p.setDisId(groupPayModel.getDisId());//优惠的平台Id

        p.setFaceValue(groupPayModel.getFaceValue());
        p.setDisName(groupPayModel.getCashierDiscountName());//优惠的名称
        p.setActualReceipts(groupPayModel.getActualReceipts());//收入的金额

        p.couponCode = groupPayModel.getCashierCouponId();//优惠券的Id

        // The item's coupon type comes from GroupCouponType.GROUP_PAY_CHANNEL_MAP looked up by the
        // detail's group pay channel, not from the detail directly.
        String couponType = ProductConst.GroupCouponType.GROUP_PAY_CHANNEL_MAP.get(groupPayModel.getGroupPayChannel());

        p.setCouponType(couponType);//优惠券的类型
        p.setMetuanCouponId(groupPayModel.getMetuanCouponId());//第三方优惠券的ID

        // The detail's coupon discount id becomes the item's coupon id, and the item is flagged
        // "1" as a new coupon.
        p.setNewCoupon("1");
        p.setCouponId(groupPayModel.getCouponDiscountId());

        // Dish group type "2" ties the coupon to one goods id. That id is appended to the item's
        // excluded goods list, and the item gets detail type "01" and exclusion code "02". Any
        // other value, including null, gives "00" and "00". A new DiscountItemModel must provide a
        // non-null excluded goods list for the append to work.
        if("2".equals(groupPayModel.getDishGroupType())){
            p.getUnDiscountGoodsIdList().add(groupPayModel.getGoodsId());
            p.setDetailType("01");
            p.setIsExcludeFixGoods("02");
        }else {
            p.setDetailType("00");
            p.setIsExcludeFixGoods("00");
        }

        // The coupon name is set to the same text as the discount name.
        p.setCouponName(p.getDisName());
        return p;
    }

    /**
     * Turns a verified coupon request into a group-pay model with discount type 1 and a count of
     * 1. The title, value, purchase price, goods id and channel come from the request; the channel
     * is mapped by ConstHelps.getGroupPayChannel.
     */
    public static GroupPayModel copyGroupBean(GroupCouponCodeReqData.GroupCouponInfoReq couponInfoReq,PayTypeModel payTypeModel){

        GroupPayModel groupPayModel = new GroupPayModel();
        groupPayModel.setCashierDiscountType(1);

        groupPayModel.setCashierDiscountName(couponInfoReq.dealTitle);//优惠的名称
        groupPayModel.setFaceValue(couponInfoReq.dealValue);
        groupPayModel.setActualReceipts(couponInfoReq.couponBuyPrice);
        groupPayModel.setGoodsId(couponInfoReq.goodsId);

        groupPayModel.setGroupPayChannel(ConstHelps.getGroupPayChannel(couponInfoReq.payType));

        //如果有套餐ID,那么这个是选中的套餐
        if(couponInfoReq.goodsId > 0){
            // A positive goods id marks the coupon as dish group type "2". The matching pay type
            // below can still replace this.
            groupPayModel.setDishGroupType("2");
        }

        // With a pay type, its pay id becomes the group pay type. The pay type found by the
        // request's third product id can then override the coupon discount id and the dish group
        // type.
        if(payTypeModel != null){

            groupPayModel.setGroupPayType(payTypeModel.getPayId());

            //需要更新对应的支付方式
            PayTypeModel newTypeModel = payTypeModel.getPayTypeWithCouponId(couponInfoReq.thirdProductId);

            if(newTypeModel != null && newTypeModel.getCouponModel() != null){
                groupPayModel.setCouponDiscountId(newTypeModel.getCouponModel().getCouponDiscountId());
                groupPayModel.setDishGroupType(newTypeModel.getCouponModel().getDishGroupType());

                // For goods coupons, the goods id comes from the coupon model. The face value
                // becomes that product's discount price from SqliteProductManager; if the product
                // is not found, the dealValue set above is kept.
                if(newTypeModel.getCouponModel() != null && newTypeModel.getCouponModel().isGoodsCoupon()){
                    groupPayModel.setGoodsId(newTypeModel.getCouponModel().getGoodsId());
                    ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(newTypeModel.getCouponModel().getGoodsId());
                    if(productModel != null) groupPayModel.setFaceValue(productModel.getDiscountPrice());
                }
            }

        }else {
            // Without a pay type, the request's own pay type is used directly as the group pay
            // type.
            groupPayModel.setGroupPayType(couponInfoReq.payType);
        }

        groupPayModel.setCashierDiscountNum(1);

        return groupPayModel;
    }


    /**
     * Converts a group-pay model into a discount item, following the same rules as the
     * GroupPayDetail overload. The count needs no cast here, and the id is taken from
     * cashierDiscountId.
     */
    public static DiscountItemModel copyDiscountBean(GroupPayModel groupPayModel){
        DiscountItemModel p = new DiscountItemModel();

        p.setSelectCount(groupPayModel.getCashierDiscountNum());

        p.setDisId(groupPayModel.getCashierDiscountId());//优惠的平台Id

        p.setFaceValue(groupPayModel.getFaceValue());
        p.setDisName(groupPayModel.getCashierDiscountName());//优惠的名称
        p.setActualReceipts(groupPayModel.getActualReceipts());//收入的金额

        p.couponCode = groupPayModel.getCashierCouponId();//优惠券的Id

        // The coupon type is looked up from the model's group pay channel in the same channel map.
        String couponType = ProductConst.GroupCouponType.GROUP_PAY_CHANNEL_MAP.get(groupPayModel.getGroupPayChannel());

        p.setCouponType(couponType);//优惠券的类型
        p.setMetuanCouponId(groupPayModel.getMetuanCouponId());//第三方优惠券的ID

        p.setNewCoupon("1");
        p.setCouponId(groupPayModel.getCouponDiscountId());

        // Dish group type "2" appends the goods id to the excluded goods list and sets "01" and
        // "02"; anything else sets "00" and "00".
        if("2".equals(groupPayModel.getDishGroupType())){
            p.getUnDiscountGoodsIdList().add(groupPayModel.getGoodsId());
            p.setDetailType("01");
            p.setIsExcludeFixGoods("02");
        }else {
            p.setDetailType("00");
            p.setIsExcludeFixGoods("00");
        }

        p.setCouponName(p.getDisName());
        return p;
    }



    /**
     * 根据第三方平台的券生成优惠项
     */
    public static DiscountItemModel newDiscountItemModel(PayCouponListModel payCouponList,PayCouponModel dataTmp) {
        // Builds a third-party coupon discount item from a coupon list entry and an optional
        // coupon. The list supplies the name and coupon type; the coupon, when given, supplies the
        // time-card flag, goods id and third coupon id.
        DiscountItemModel costModel = new DiscountItemModel();

        // A null coupon skips the goods id, so the item takes the non-goods branch below unless a
        // new item already has a positive goods id.
        if(dataTmp != null){
            costModel.isTimeCard = dataTmp.isTimeCard();
            costModel.applyGoodsId(dataTmp.getGoodsId());
            costModel.setThirdCouponId(dataTmp.getThirdProductId());
        }

        // Disc type "05" marks a discount bought on a third-party platform. The count is fixed at
        // one coupon.
        costModel.setDisType("05");//从第三方买的优惠
        costModel.setDisName(payCouponList.getDealTitle());

        costModel.setSelectCount(1);
        costModel.setNewCoupon("1");
        costModel.setCouponType(ConstHelps.getCouponType(payCouponList.getPayType()));

        // A positive goods id refreshes the face value through updateDishFaceValue and sets detail
        // type "01" and exclusion "02". Otherwise it sets "00" and "00" and leaves the face value
        // as a new item has it.
        if(costModel.getGoodsId() > 0){
            costModel.updateDishFaceValue();
            costModel.setDetailType("01");
            costModel.setIsExcludeFixGoods("02");
        }else {
            costModel.setDetailType("00");
            costModel.setIsExcludeFixGoods("00");
        }

        costModel.setCouponName(costModel.getDisName());
        return costModel;
    }

    /**
     * 根据第三方平台返回的券信息生成优惠项
     */
    public static DiscountItemModel newDiscountItemModel(JSONObject payCouponList) {

        // Builds a discount item from a coupon JSON object. The optLong and optString reads fall
        // back to defaults for missing keys, so a missing dealValue gives a face value of 0.
        DiscountItemModel costModel = new DiscountItemModel();
        costModel.setDisName(payCouponList.optString("dealTitle"));
        costModel.setFaceValue(payCouponList.optLong("dealValue"));
        costModel.setActualReceipts(payCouponList.optLong("couponBuyPrice"));//这里是优惠后金额(API返回的)
        // No goods id is applied in this method, so the goods branch below depends only on the
        // goods id a new DiscountItemModel starts with.
        costModel.setThirdCouponId(payCouponList.optString("thirdProductId"));


        // Same third-party type "05", count 1 and new-coupon flag as the other builders, with the
        // coupon type mapped by ConstHelps.getCouponType from the JSON pay type.
        costModel.setDisType("05");//从第三方买的优惠
        costModel.setSelectCount(1);
        costModel.setNewCoupon("1");
        costModel.setCouponType(ConstHelps.getCouponType(payCouponList.optString("payType")));

        if(costModel.getGoodsId() > 0){
            costModel.setDetailType("01");
            costModel.setIsExcludeFixGoods("02");
        }else {
            costModel.setDetailType("00");
            costModel.setIsExcludeFixGoods("00");
        }

        costModel.setCouponName(costModel.getDisName());
        return costModel;
    }

    /**
     * Converts a detail back into a group-pay model, copying the dis id into cashierDiscountId and
     * the group pay type.
     */
    public static GroupPayModel copyGroupPayBean(GroupPayDetail groupPayDetail){
        GroupPayModel groupPayModel = new GroupPayModel();
        // Set to 0 first, then overwritten by the detail's coupon number further down, so the
        // final value is the detail's.
        groupPayModel.setCouponNo(0);
        groupPayModel.setCashierDiscountId(groupPayDetail.getDisId());//优惠的平台Id

        groupPayModel.setFaceValue(groupPayDetail.getFaceValue());
        groupPayModel.setCashierDiscountName(groupPayDetail.getCashierDiscountName());//优惠的名称
        groupPayModel.setActualReceipts(groupPayDetail.getActualReceipts());//收入的金额
        // The detail's discount count is narrowed with an int cast.
        groupPayModel.setCashierDiscountNum((int) groupPayDetail.getCashierDiscountNum());//使用的数量

        groupPayModel.setCashierCouponId(groupPayDetail.getCashierCouponId());//优惠券的Id

        groupPayModel.setGroupPayChannel(groupPayDetail.getGroupPayChannel());//第三方平台名称，如：百度糯米等

        groupPayModel.setMetuanCouponId(groupPayDetail.getMetuanCouponId());//第三方优惠券的ID

        groupPayModel.setGoodsId(groupPayDetail.getGoodsId());//商品Id
        groupPayModel.setDishGroupType(groupPayDetail.getDishGroupType());//是否是代金券类型，用于强制指定套餐Id

        groupPayModel.setCouponDiscountId(groupPayDetail.getCouponDiscountId());
        groupPayModel.setCouponNo(groupPayDetail.getCouponNo());

        groupPayModel.setGroupPayType(groupPayDetail.getGroupPayType());

        return groupPayModel;
    }

    /**
     * Builds a discount item from a coupon list and its pay type. Only the list's first coupon is
     * consulted, and the list supplies the name, count, time-card flag and third coupon id.
     */
    public static DiscountItemModel newDiscountItemModel(PayCouponListModel payCouponList,PayTypeModel payTypeModel) {
        DiscountItemModel costModel = new DiscountItemModel();

        PayCouponModel couponModel = null;

        // A null or empty coupon list leaves face value, receipts and goods id unset.
        if(payCouponList.getList() != null && !payCouponList.getList().isEmpty()){
            couponModel = payCouponList.getList().get(0);
        }

        if(couponModel != null) {
            // payTypeModel must be non-null whenever a coupon is present. The matching pay type is
            // found by the coupon's third product id.
            PayTypeModel newPayTypeModel = payTypeModel.getPayTypeWithCouponId(couponModel.getThirdProductId());

            costModel.setFaceValue(couponModel.getDealValue());
            costModel.setActualReceipts(couponModel.getCouponBuyPrice());


            // A match with a coupon model supplies the goods id and replaces the coupon's buy
            // price with the model's actual receipts. Without a match, the coupon's own goods id
            // is applied.
            if (newPayTypeModel != null && newPayTypeModel.getCouponModel() != null) {
                costModel.applyGoodsId(newPayTypeModel.getCouponModel().getGoodsId());
                costModel.setActualReceipts(newPayTypeModel.getCouponModel().getActualReceipts());
                costModel.setNewCoupon(newPayTypeModel.getNewCoupon());
            } else {
                costModel.applyGoodsId(couponModel.getGoodsId());
            }
        }
        // These values come from the list entry, not the first coupon, so they are set even when
        // the list is empty.
        costModel.isTimeCard = payCouponList.isTimeCard();
        costModel.setThirdCouponId(payCouponList.getThirdProductId());

        // The select count comes from the list's count, unlike the other builders, which fix it at
        // 1.
        costModel.setSelectCount(payCouponList.getCount());
        costModel.setDisType("05");//从第三方买的优惠
        costModel.setDisName(payCouponList.getDealTitle());


        costModel.setNewCoupon("1");
        costModel.setCouponType(ConstHelps.getCouponType(payCouponList.getPayType()));

        // A positive goods id refreshes the face value through updateDishFaceValue after dealValue
        // was set above, and selects "01" and "02"; otherwise "00" and "00".
        if(costModel.getGoodsId() > 0){
            costModel.updateDishFaceValue();
            costModel.setDetailType("01");
            costModel.setIsExcludeFixGoods("02");
        }else {
            costModel.setDetailType("00");
            costModel.setIsExcludeFixGoods("00");
        }

        costModel.setCouponName(costModel.getDisName());
        return costModel;
    }

    //复制税率运算的信息
    public static OrderTaxInfoModel copyOrderTaxInfo(TaxInfo calcTaxInfo){
        // Copies one tax calculation result into the order's tax info model.
        OrderTaxInfoModel orderTaxInfo = new OrderTaxInfoModel();

        orderTaxInfo.setTaxType(calcTaxInfo.getTaxType());
        orderTaxInfo.setTaxTypeId(calcTaxInfo.getTaxTypeId());
        orderTaxInfo.setTaxTypeName(calcTaxInfo.getTaxTypeName());
        // The BigDecimal rate is stored as a double via doubleValue, so it holds the nearest
        // double value. A null rate would throw here.
        orderTaxInfo.setTaxRate(calcTaxInfo.getTaxRate().doubleValue());
        orderTaxInfo.setTaxRateCode(calcTaxInfo.getTaxRateCode());
        orderTaxInfo.setTaxAmount(calcTaxInfo.getTaxAmount());
        orderTaxInfo.setPreTaxAmt(calcTaxInfo.getPreTaxAmt());
        orderTaxInfo.setAfterTaxAmt(calcTaxInfo.getAfterTaxAmt());
        orderTaxInfo.setWipeZeroAmt(calcTaxInfo.getWipeZeroAmt());

        return orderTaxInfo;
    }
    public static List<OrderTaxInfoModel> copyOrderTaxList(List<TaxInfo> calcTaxInfoList){
        // Null and empty inputs both give a new empty list, so callers never receive null.
        if(calcTaxInfoList == null || calcTaxInfoList.isEmpty()) return new ArrayList<>(0);
        // The list is presized to the input size, and entries keep their input order.
        List<OrderTaxInfoModel> orderTaxInfoModels = new ArrayList<>(calcTaxInfoList.size());
        for(TaxInfo calcTaxInfo : calcTaxInfoList){
            orderTaxInfoModels.add(copyOrderTaxInfo(calcTaxInfo));
        }
        return orderTaxInfoModels;
    }

}
