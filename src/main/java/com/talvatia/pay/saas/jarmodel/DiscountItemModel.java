/*
 * Holds one discount or coupon offer that a cashier can apply to an order. It stores type codes,
 * threshold and amount values in fen, time windows and excluded goods. Alongside these it keeps
 * transient selection state (selectCount, tempCount, calcDisAmt, checked, tmpAmt), which the
 * comments mark as not stored in the database. Boolean helpers turn the string codes ("1", "01",
 * the DISCOUNT_TYPE_* values) into flags. Identity falls back in layers: getDisId uses couponId
 * when disId is not positive, and getUuid prefers couponCode over that id. For single-item
 * coupons, the first entry of unDiscountGoodsIdList serves as the target goods id, and
 * updateDishFaceValue uses it to refresh faceValue from the local product store.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DiscountItemModel implements Serializable {
    /**
     * 满减
     */
    public static final String DISCOUNT_TYPE_SUBTRACT = "01";
    /**
     * 满折
     */
    public static final String DISCOUNT_TYPE_MULTIPLY = "02";
    /**
     * 单品减
     */
    public static final String DISCOUNT_TYPE_PART_SUBTRACT = "03";
    /**
     * 单品折扣
     */
    public static final String DISCOUNT_TYPE_PART_MULTIPLY = "04";
    /**
     * 网络端团购券
     */
    public static final String DISCOUNT_TYPE_GROUP_PAY = "05";

    /**
     * 回收点击选项框
     */
    public static final String DISCOUNT_TYPE_RECYCLE_DIALOG = "06";


    /**
     * 计时卡
     */
    public static final String DISCOUNT_TYPE_TIME_CARD = "80";

    /**
     * openType is compared against this code by isOpenDialog; because openType defaults to "", a
     * freshly built instance does not open a dialog.
     */
    public static final String OPEN_TYPE_DIALOG = "01";

    public boolean isOpenDialog() {
        // The constant is the receiver, so a null openType set through the setter yields false
        // instead of throwing.
        return OPEN_TYPE_DIALOG.equals(openType);
    }

    private long disId;
    private String disName;
    private String disState;
    private String disType;
    private long useInitAmt;
    private long disAmt;// 满折优惠哪一个以1000为倍数他依附于useinitamt
    private BigDecimal disPrice;// 多少钱打多少折这个是团购券是在特定条件下才有的，请求的时候2位小数，其他3位小数
    private String isForever;
    private String effectiveTime;
    private String isAvailableHoliday;// 活动型优惠是否在法定节假日可以享受
    /**
     * Starts as an empty, non-null list; applyGoodsId appends to it and getGoodsId reads its first
     * element, so for single-item coupons it doubles as the target goods holder.
     */
    private List<Long> unDiscountGoodsIdList = new ArrayList<Long>(1);// 不参与优惠的商品id集合

    // 桌号 时间段优惠属性
    private String startHours;// "06:00",
    private String endHours;// "09:00",
    private String startTm;// "2015-04-02",
    private String endTm;// "2015-09-02",
    private List<Integer> dayOfWeekArray;/* "dayOfWeekArray": [1, 2, 3, 4, 5], */
    private String hasExpire;

    /**
     * Defaults to "" rather than null, so getOpenType returns an empty string until the setter
     * runs.
     */
    private String openType = "";
    private String isAutoSelected = "";// 是否自动选中 1代表自动选中 非1代表不自动选中
    private long couponId;// 优惠券id（针对不同类型会返回不同的优惠id）
    /**
     * For single-item coupons this is overwritten by updateDishFaceValue with the product's
     * discount price.
     */
    private long faceValue = 0;// 票面价值以分为单位
    private long actualReceipts = 0;// 实收价值以分为单位


    private long metuanCouponId = 0;

    private String couponName = "";// 优惠名称

    private String couponType = ""; // 券类型

    private String thirdCouponId = "";// 第三方券id

    private String thirdCouponName = "";// 第三方券名称

    /**
     * With the default "0", isNewCoupon is false and getDishGroupType returns "0" regardless of
     * detailType.
     */
    private String newCoupon = "0";// 是否满折优惠券 0:非满折优惠券 1:满折优惠券

    private String isExcessUse;

    private String isExcludeFixGoods = "";


    public long getMetuanCouponId() {
        return metuanCouponId;
    }

    public void setMetuanCouponId(long metuanCouponId) {
        this.metuanCouponId = metuanCouponId;
    }

    /**
     * 团购券渠道类型
     *
     * @return
     */
    public String getGroupPayChannel() {
        // Translates couponType through COUPON_TYPE_MAP into a channel code.
        String pay = ProductConst.GroupPayChannel.COUPON_TYPE_MAP.get(couponType);
        // A type with no entry (map returns null) or an empty entry falls back to "0", so callers
        // always receive a non-empty string.
        return TextUtils.isEmpty(pay) ? "0" : pay;
    }

    public String getThirdCouponName() {
        return thirdCouponName;
    }

    public void setThirdCouponName(String thirdCouponName) {
        this.thirdCouponName = thirdCouponName;
    }

    public String getNewCoupon() {
        return newCoupon;
    }

    public void setNewCoupon(String newCoupon) {
        this.newCoupon = newCoupon;
    }

    public boolean isNewCoupon() {
        return "1".equals(newCoupon);
    }

    /**
     * 是否是单品券
     *
     * @return
     */
    public boolean isGoodsCoupon() {
        // detailType stays null until setDetailType is called, and "01".equals(null) is false, so
        // an unset detail type is treated as not a single-item coupon.
        return "01".equals(this.detailType);
    }

    public String getThirdCouponId() {
        return thirdCouponId;
    }

    public void setThirdCouponId(String thirdCouponId) {
        this.thirdCouponId = thirdCouponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getIsAutoSelected() {
        return isAutoSelected;
    }

    public void setIsAutoSelected(String isAutoSelected) {
        this.isAutoSelected = isAutoSelected;
    }

    public long getCalcDisAmt() {
        return calcDisAmt;
    }

    public void setCalcDisAmt(long calcDisAmt) {
        this.calcDisAmt = calcDisAmt;
    }


    public long getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(long faceValue) {
        this.faceValue = faceValue;
    }

    public long getActualReceipts() {
        return actualReceipts;
    }

    public void setActualReceipts(long actualReceipts) {
        this.actualReceipts = actualReceipts;
    }

    /**
     * 已经使用的数量
     */
    private int selectCount = 0;

    /**
     * 数据库不做存储
     */
    public long calcDisAmt = 0;

    /**
     * 数据库不做存储 临时的选择数量
     */
    private int tempCount = 0;


    public DiscountItemModel() {
    }

    /**
     * Assigns selectCount directly instead of through setSelectCount, so tempCount stays 0 here,
     * whereas the setter would copy the count into it.
     */
    public DiscountItemModel(long disId, String disName, String disType, long calcDisAmt, int selectCount) {
        this.disId = disId;
        this.disName = disName;
        this.disType = disType;
        this.calcDisAmt = calcDisAmt;
        this.selectCount = selectCount;
    }

    public int getOneOrderUseLimit() {
        return oneOrderUseLimit;
    }

    public void setOneOrderUseLimit(int oneOrderUseLimit) {
        this.oneOrderUseLimit = oneOrderUseLimit;
    }

    /**
     * Defaults to 0 until setOneOrderUseLimit is called.
     */
    private int oneOrderUseLimit = 0;

    public int getSelectCount() {
        return selectCount;
    }

    /**
     * Sets the committed count and resets the temporary count to match. For example,
     * setSelectCount(2) leaves both at 2; a later setTempCount(3) changes only tempCount.
     */
    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
        this.tempCount = selectCount;
    }

    public int getTempCount() {
        return tempCount;
    }

    public void setTempCount(int tempCount) {
        this.tempCount = tempCount;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }


    /**
     * There is no plain getter for disId; getDisId further down substitutes couponId when disId is
     * zero or negative.
     */
    public void setDisId(long disId) {
        this.disId = disId;
    }

    public String getDisName() {
        return disName;
    }

    public void setDisName(String disName) {
        this.disName = disName;
    }

    public String getDisState() {
        return disState;
    }

    public void setDisState(String disState) {
        this.disState = disState;
    }

    public String getDisType() {
        return disType;
    }

    public void setDisType(String disType) {
        this.disType = disType;
    }

    public long getUseInitAmt() {
        return useInitAmt;
    }

    public void setUseInitAmt(long useInitAmt) {
        this.useInitAmt = useInitAmt;
    }

    public long getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(long disAmt) {
        this.disAmt = disAmt;
    }

    public BigDecimal getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(BigDecimal disPrice) {
        this.disPrice = disPrice;
    }

    public String getIsForever() {
        return isForever;
    }

    public void setIsForever(String isForever) {
        this.isForever = isForever;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }

    public void setIsAvailableHoliday(String isAvailableHoliday) {
        this.isAvailableHoliday = isAvailableHoliday;
    }

    public List<Long> getUnDiscountGoodsIdList() {
        return unDiscountGoodsIdList;
    }

    public void setUnDiscountGoodsIdList(List<Long> unDiscountGoodsIdList) {
        this.unDiscountGoodsIdList = unDiscountGoodsIdList;
    }

    public boolean isEnable() {
        // Only the exact state "01" counts as enabled; null or any other value is treated as
        // disabled.
        return "01".equals(disState);
    }

    public String getStartHours() {
        return startHours;
    }

    public void setStartHours(String startHours) {
        this.startHours = startHours;
    }

    public String getEndHours() {
        return endHours;
    }

    public void setEndHours(String endHours) {
        this.endHours = endHours;
    }

    public String getStartTm() {
        return startTm;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
    }

    public String getHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(String hasExpire) {
        this.hasExpire = hasExpire;
    }

    public List<Integer> getDayOfWeekArray() {
        return dayOfWeekArray;
    }

    public void setDayOfWeekArray(List<Integer> dayOfWeekArray) {
        this.dayOfWeekArray = dayOfWeekArray;
    }

    /**
     * 不折扣项
     */
    public boolean isUnDisKey() {
        // True only for the two single-item types, "03" (per-item subtract) and "04" (per-item
        // multiply); whole-order types and group or time-card codes give false.
        return DISCOUNT_TYPE_PART_SUBTRACT.equals(disType)
                || DISCOUNT_TYPE_PART_MULTIPLY.equals(disType);
    }

    public String getIsExcessUse() {
        return isExcessUse;
    }

    public void setIsExcessUse(String isExcessUse) {
        this.isExcessUse = isExcessUse;
    }

    @Override
    public String toString() {
        // Prints getUuid rather than disId, so an item with a coupon code shows the code, and
        // otherwise shows the effective id after the couponId fallback.
        return "DiscountItemModel{" +
                "uuId=" + getUuid() +
                ", disName='" + disName + '\'' +
                ", disState='" + disState + '\'' +
                ", disType='" + disType + '\'' +
                ", useInitAmt=" + useInitAmt +
                ", disAmt=" + disAmt +
                ", disPrice=" + disPrice +
                ", unDiscountGoodsIdList=" + unDiscountGoodsIdList +
                ", startHours='" + startHours + '\'' +
                ", endHours='" + endHours + '\'' +
                ", startTm='" + startTm + '\'' +
                ", endTm='" + endTm + '\'' +
                ", dayOfWeekArray=" + dayOfWeekArray +
                ", hasExpire='" + hasExpire + '\'' +
                ", openType='" + openType + '\'' +
                ", faceValue=" + faceValue +
                ", actualReceipts=" + actualReceipts +
                ", calcDisAmt=" + calcDisAmt +
                ", selectCount=" + selectCount +
                ", tempCount=" + tempCount +
                ", maxCount=" + maxCount +
                ", couponCode='" + couponCode + '\'' +
                ", isCancel=" + isCancel +
                '}';
    }


    public boolean isHasExpire() {
        // Only the exact string "1" marks the item as having an expiry; null or other values give
        // false.
        return "1".equals(hasExpire);
    }

    public boolean isAutoSelect() {
        // Only "1" counts as auto-selected, matching the rule in the isAutoSelected field comment.
        return "1".equals(isAutoSelected);
    }

    public boolean isDiscount() {
        // True for both multiply types, "02" (whole order) and "04" (single item); the subtract
        // types give false.
        return DISCOUNT_TYPE_MULTIPLY.equals(disType) || DISCOUNT_TYPE_PART_MULTIPLY.equals(disType);
    }

    /**
     * This and the following public fields have no accessors and are read and written directly by
     * other code.
     */
    public int maxCount = 0;

    public long maxDiscountAmt = 0;// 每单上限优惠金额

    public String couponCode = "";// 券信息

    public String groupId = "";

    public boolean isCancel = false;

    /**
     * 4代表计时卡
     */
    public int cashierDiscountType = -1;

    /**
     * Kept as its own flag; nothing in this class derives it from disType being
     * DISCOUNT_TYPE_TIME_CARD or from cashierDiscountType.
     */
    public boolean isTimeCard = false;//是否是计时卡

    /**
     * 是否单品券
     */
    private String detailType;


    /**
     * 选中状态记录
     */
    public boolean checked = false;
    /**
     * 营销输入金额用到的临时记录
     */
    public long tmpAmt = 0;

    public String weight = "";
    public String weightPrice = "";

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public String srcThirdPay = "";//没有记录支付方式，现在在营销界面临时显示

    /**
     * 有券号时用券号，否则用优惠id
     */
    public String getUuid() {
        // A non-empty couponCode wins, which keeps several coupons of the same discount apart.
        // Otherwise the id from getDisId is used as a decimal string: with couponCode "", disId 0
        // and couponId 57, the result is "57".
        if (!TextUtils.isEmpty(couponCode)) {
            return couponCode;
        } else {
            return getDisId() + "";
        }
    }

    /**
     * 团购券类型，如果是最新的，都是 1 ，单品券，都是2
     *
     * @return
     */
    public String getDishGroupType() {
        // Returns "2" for a new coupon that is also a single-item coupon, "1" for any other new
        // coupon, and "0" when newCoupon is not "1". isGoodsCoupon is only consulted in the first
        // case. These are the same codes GroupPayModel.isDishGroup tests against "2".
        if (isNewCoupon()) {
            if (isGoodsCoupon()) {
                return "2";
            } else {
                return "1";
            }
        } else {
            return "0";
        }
    }

    public long getCouponDiscountId() {
        // Returns couponId as stored, without the disId preference that getDisId applies.
        return couponId;
    }

    public long getDisId() {
        // A positive disId wins; zero or negative falls back to couponId. For example, disId 0
        // with couponId 57 gives 57.
        return disId > 0 ? disId : couponId;
    }

    /**
     * 是否排除部分商品参与优惠
     *
     * @return
     */
    public String getIsExcludeFixGoods() {
        return isExcludeFixGoods;
    }

    public void setIsExcludeFixGoods(String isExcludeFixGoods) {
        this.isExcludeFixGoods = isExcludeFixGoods;
    }

    public long getGoodsId() {
        // A null or empty list yields 0, which updateDishFaceValue then passes to the product
        // lookup.
        if (unDiscountGoodsIdList == null || unDiscountGoodsIdList.isEmpty()) {
            return 0;
        }
        // Only the first id is returned, even when applyGoodsId has appended more than one.
        return unDiscountGoodsIdList.get(0);
    }

    public void applyGoodsId(long goodsId) {
        // Ids of zero or less are dropped, so the 0 that getGoodsId uses for "none" never enters
        // the list.
        if (goodsId <= 0) {
            return;
        }
        unDiscountGoodsIdList.add(goodsId);
    }

    /**
     * 更新菜品的票面价格
     */
    public void updateDishFaceValue() {
        // Non-single-item coupons keep their faceValue unchanged.
        if (!isGoodsCoupon()) {
            return;
        }
        ProductModel pro = SqliteProductManager.getInstance().findProductSimple(getGoodsId());
        // An unknown goods id leaves faceValue as it was.
        if (pro == null) {
            return;
        }
        // The coupon's face value becomes the product's current discount price, in the same fen
        // units as faceValue.
        this.faceValue = pro.getDiscountPrice();
    }
}
