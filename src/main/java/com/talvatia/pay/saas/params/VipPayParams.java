/*
 * Holds the request parameters for one member-order payment and keeps its discount fields
 * consistent as a payment and discount are chosen. A main discount code in discountType ("00"
 * none, "01" points, "02" coupon, "03" to "05" member discounts) carries its money in couponAmt.
 * When a member discount is already chosen, the coupon and point setters instead record a second,
 * stacked deduction in decutTypeExtra and decutTypeExtraAmt. The payWith* setters each rewrite a
 * group of shared fields, so a member discount must be set before a coupon or points are stacked,
 * and payMix after the discount, since most of those setters clear the mixed-balance flag.
 * getTotalDisAmt and getDiscontTypeName read the result back as one summed amount and a localized
 * label, while the nested CouponParam and DetailDiscontParam entries are serialized to JSON for
 * multi-coupon and per-goods deductions.
 */
package com.talvatia.pay.saas.params;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class VipPayParams extends BaseParams {
    private final String TAG = "PayParams";
    private String orderNo = "";
    private String barCode = "";
    private String phone;
    private String openId = "";
    /**
     * 支付类型
     */
    private String payType = "";
    private String appId = "";
    /**
     * Main discount code: "00" none, "01" points, "02" coupon, "03" member level, "04" member
     * price, "05" member daily, as getDiscontTypeName labels them; "03" to "05" switch the coupon
     * and point setters to their stacked path.
     */
    private String discountType = "00";
    /**
     * Holds "0" when no coupon is chosen; payWithFMACard sets it to null instead, so readers of
     * getCouponId must accept both.
     */
    private String couponId = "0";
    /**
     * Money taken off by the main discount of any kind (coupon, points value, member discount or
     * times-card amount); getTotalDisAmt adds the stacked amount to it.
     */
    private long couponAmt = 0;
    /**
     * Number of points spent, separate from their money value, which is held in couponAmt or
     * decutTypeExtraAmt.
     */
    private long decutPoint = 0;

    private String userPw = "";
    private String verifyType = "";
    private String preCardNo = "";
    /**
     * When false, getBalance reports zero whatever balance holds.
     */
    private boolean mixRechargePay = false;
    private long balance;
    private String thirdCouponId = "";
    private String couponType;
    private boolean timesCardPay = false;
    public boolean isCanWXPayWithDis = true;
    public String memberHeadUrl = "";
    public String memberName = "";
    public String tmQueryMemberContent = "";
    /**
     * JSON of the CouponParam list built by the multi-coupon payWithCoupon.
     */
    private String manyCouponJSON;
    /**
     * JSON of DetailDiscontParam entries, one per goods detail index with its deducted amount.
     */
    private String goodsDetailJSON;

    // 现金实收金额
    private long cashReceivedAmt;

    public VipPayParams(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getCashReceivedAmt() {
        return cashReceivedAmt;
    }

    public void setCashReceivedAmt(long cashReceivedAmt) {
        this.cashReceivedAmt = cashReceivedAmt;
    }

    public String secondOrderNo;
    public long partPayAmt;

    /**
     * 支付类型选择为富友刷卡支付
     */
    public void payWithTalvatia() {
        // The YFK pay type and a scanned bar code exclude each other: this clears barCode, and
        // setBarCode clears payType. Coupon amounts and points are left as they are.
        this.payType = "YFK";
        discountType = "00";
        barCode = "";
        mixRechargePay = false;
    }

    public void payMix(long balance) {
        // The discount setters that take their non-stacked path reset mixRechargePay, so call this
        // after the discount is chosen or the balance is dropped.
        mixRechargePay = true;
        this.balance = balance;
    }

    // 判断是否是使用积分，优惠券
    public boolean hasDiscountTypeIsPointOrCoupon() {
        // True only for a main points or coupon discount; a stacked one in decutTypeExtra does not
        // count.
        return "02".equals(discountType)
                || "01".equals(discountType);
    }

    public boolean hasMemberDiscontType() {
        // The member discount codes; while one is set, the coupon and point setters keep it and
        // stack their deduction in decutTypeExtra.
        return "04".equals(discountType)
                || "05".equals(discountType)
                || "03".equals(discountType);
    }

    // 清除抵扣
    public void clearDiscontParams() {
        // decutTypeExtra and decutTypeExtraAmt are not reset here, so getTotalDisAmt still adds a
        // stacked amount afterwards; payWxNotDiscount clears both.
        discountType = "00";
        couponId = "0";
        couponAmt = 0;
        decutPoint = 0;
        mixRechargePay = false;
        this.timesCardPay = false;
    }

    // 次卡抵扣
    public void setTimesCardPay(String goodsJsonStr, long couponAmt) {
        // The times-card amount goes into couponAmt under discount "00", so getTotalDisAmt counts
        // it while isUseDicount stays false; getDiscontTypeName adds the times-card label from the
        // flag.
        appId = "";
        discountType = "00";
        this.timesCardPay = true;
        cardsGoodsJson = goodsJsonStr;
        this.couponAmt = couponAmt;
    }

    public void payWithFMACard(String plaNo, String cardNo) {
        // Card pay takes the platform number as openId and the card number as preCardNo, and drops
        // the main and stacked coupon and discount values; decutPoint and timesCardPay are not
        // touched.
        payType = "YFK";
        discountType = "00";
        decutTypeExtra = "00";
        decutTypeExtraAmt = 0;
        openId = plaNo;
        preCardNo = cardNo;
        barCode = "";
        mixRechargePay = false;
        couponAmt = 0;
        couponType = null;
        thirdCouponId = "";
        couponId = null;
    }

    public void payWxNotDiscount(String wxStoreNo) {
        // Resets both the main and the stacked deduction, unlike clearDiscontParams, and records
        // the store number in appId.
        decutTypeExtra = "00";
        discountType = "00";
        decutTypeExtraAmt = 0;
        appId = wxStoreNo;
        couponId = "0";
        couponAmt = 0;
        decutPoint = 0;
        mixRechargePay = false;
        this.timesCardPay = false;
    }

    public boolean isUseDicount() {
        // Reads the field directly, so only the exact string "00" counts as no discount; a null
        // set through setDiscountType counts as in use.
        return !"00".equals(discountType);
    }

    public void payWithCoupon(String appId, String couponId, long disAmt) {
        // Passes no coupon model, so the discount-rate branch of the five-argument method never
        // runs for this call.
        payWithCoupon(appId, couponId, disAmt, Long.MAX_VALUE, null);
    }

    /**
     * Each CouponParam's couponFee is summed in the map's insertion order and the list is stored
     * as manyCouponJSON; for example fees 300 and 200 give 500. The sum is not capped by any order
     * amount, and couponId, appId, decutPoint and the mixed flag are left as they are. An empty
     * map gives 0, and a null map value would throw on couponFee.
     */
    public void payWithCoupon(LinkedHashMap<Long, CouponParam> preAmtArr, LongSparseArray<Long> detailDicountArrChcek) {
        // 可能多选优惠券，对每个优惠券分别设置支持优惠
        List<CouponParam> couponParams = new ArrayList<CouponParam>();
        // This local total shadows the field; the field is written through this.couponAmt below.
        long couponAmt = 0;
        for (Long loaclIndex : preAmtArr.keySet()) {
            CouponParam couponParam = preAmtArr.get(loaclIndex);
            couponAmt += couponParam.couponFee;
            couponParams.add(couponParam);
        }
        this.manyCouponJSON = ObjectJsonMapper.toJson(couponParams);


        // With a member discount already chosen, the coupons become the stacked deduction and
        // couponAmt keeps the member discount amount.
        if (hasMemberDiscontType()) {
            decutTypeExtra = "02";
            decutTypeExtraAmt = couponAmt;
        } else {
            discountType = "02";
            decutTypeExtra = "00";
            decutTypeExtraAmt = 0;
            this.couponAmt = couponAmt;
        }


        List<DetailDiscontParam> detailDiscontParams = new ArrayList<>();
        // LongSparseArray keeps its keys sorted, so entries come out in ascending detail index,
        // the same order setGoodsDetailJSON(LongSparseArray) produces.
        for (int i = 0; i < detailDicountArrChcek.size(); i++) {
            Long detailNo = detailDicountArrChcek.keyAt(i);
            Long disAmt = detailDicountArrChcek.get(detailNo);
            detailDiscontParams.add(new DetailDiscontParam(detailNo, disAmt));
        }
        this.goodsDetailJSON = ObjectJsonMapper.toJson(detailDiscontParams);
    }

    /**
     * 根据商品抵扣明细生成 goodsDetailJSON
     */
    public void setGoodsDetailJSON(LongSparseArray<Long> detailDicountArrChcek) {
        // Same conversion as in the multi-coupon payWithCoupon, without touching any coupon or
        // amount field; entries follow ascending detail index.
        List<DetailDiscontParam> detailDiscontParams = new ArrayList<>();
        for (int i = 0; i < detailDicountArrChcek.size(); i++) {
            Long detailNo = detailDicountArrChcek.keyAt(i);
            Long disAmt = detailDicountArrChcek.get(detailNo);
            detailDiscontParams.add(new DetailDiscontParam(detailNo, disAmt));
        }
        this.goodsDetailJSON = ObjectJsonMapper.toJson(detailDiscontParams);
    }

    /**
     * 设置优惠券抵扣参数
     */
    public void payWithCoupon(String wxStoreNo, String couponId, long couponAmt, long orderPayAmt, CouponModel couponModel) {
        // In this branch discountType, appId and this.couponAmt keep the member discount; only the
        // stacked fields and couponId change.
        if (hasMemberDiscontType()) {
            decutTypeExtra = "02";
            // The coupon may take at most what is left after the member discount. For example,
            // orderPayAmt 1000 with a member discount of 200 leaves 800, so a coupon of 1000 is
            // cut to 800. The three-argument overload has no order amount and passes
            // Long.MAX_VALUE here, so its coupon amount is kept whole.
            long temp = orderPayAmt - this.couponAmt;
            if (temp < couponAmt) {
                couponAmt = temp;
            }
            // If the member discount already exceeds orderPayAmt, temp is negative and the coupon
            // is taken as zero.
            if (couponAmt < 0) {
                couponAmt = 0;
            }
            // A discount-rate coupon is recomputed from the remainder temp: its amount becomes
            // temp minus what AmtHelps.preCouponAmt returns for temp and the coupon's discount,
            // with any fraction dropped by longValue, then capped at the coupon's face fee.
            if (couponModel != null && couponModel.isZheKou() && couponAmt > 0) {
                couponAmt = temp - AmtHelps.preCouponAmt(BigDecimal.valueOf(temp), BigDecimal.valueOf(couponModel.getDiscount())).longValue();
                if (couponAmt > couponModel.getCouponFee()) {
                    couponAmt = couponModel.getCouponFee();
                }
            }
            decutTypeExtraAmt = couponAmt;
            this.couponId = couponId;
        } else {
            // With no member discount, the coupon becomes the main discount and replaces any
            // points, mixed balance or times-card choice.
            discountType = "02";
            decutTypeExtra = "00";
            decutTypeExtraAmt = 0;
            appId = wxStoreNo;
            this.couponId = couponId;
            this.couponAmt = couponAmt;
            decutPoint = 0;
            mixRechargePay = false;
            this.timesCardPay = false;
        }
    }

    /**
     * 积分抵扣
     */
    public void payWithPoint(String wxStoreNo, long decutPoint, long disAmt) {
        // Passes no member model, so this always takes the non-stacked branch and replaces a
        // member discount with points.
        payWithPoint(wxStoreNo, decutPoint, disAmt, 0, null);
    }

    /**
     * 积分抵扣，会员优惠时作为额外抵扣
     */
    public void payWithPoint(String wxStoreNo, long decutPoint, long disAmt, long orderPayAmt, MemberInfoModel modeladds) {
        // Stacking needs both a member discount code and a member model; otherwise points become
        // the main discount.
        if (hasMemberDiscontType() && modeladds != null) {
            // Stacked points leave couponId and the main couponAmt untouched.
            decutTypeExtra = "01";
            decutTypeExtraAmt = disAmt;
            this.decutPoint = decutPoint;
        } else {
            discountType = "01";
            decutTypeExtra = "00";
            decutTypeExtraAmt = 0;
            appId = wxStoreNo;
            couponAmt = disAmt;
            this.decutPoint = decutPoint;
            this.couponId = "0";
            mixRechargePay = false;
            this.timesCardPay = false;
        }
    }

    /**
     * 付款人价格抵扣
     *
     * @param wxStoreNo
     * @param couponAmt
     */
    public void payWithCustomerPrice(String wxStoreNo, long couponAmt) {
        // Clears the stacked deduction, so a coupon or points meant to stack on this member price
        // must be set after this call; the same holds for the level and daily variants below.
        discountType = "04";
        decutTypeExtra = "00";
        decutTypeExtraAmt = 0;
        appId = wxStoreNo;
        decutPoint = 0;
        this.couponAmt = couponAmt;
        this.couponId = "0";
        mixRechargePay = false;
        this.timesCardPay = false;
    }

    /**
     * 付款人等级优惠
     *
     * @param wxStoreNo
     * @param couponAmt
     */
    public void payWithCustomerLevelCoupon(String wxStoreNo, long couponAmt) {
        discountType = "03";
        decutTypeExtra = "00";
        decutTypeExtraAmt = 0;
        appId = wxStoreNo;
        decutPoint = 0;
        this.couponAmt = couponAmt;
        this.couponId = "0";
        mixRechargePay = false;
        this.timesCardPay = false;
    }

    /**
     * 付款人日常优惠
     *
     * @param wxStoreNo
     * @param couponAmt
     */
    public void payWithCustomerDayCoupon(String wxStoreNo, long couponAmt) {
        discountType = "05";
        decutTypeExtra = "00";
        decutTypeExtraAmt = 0;
        appId = wxStoreNo;
        decutPoint = 0;
        this.couponAmt = couponAmt;
        this.couponId = "0";
        mixRechargePay = false;
        this.timesCardPay = false;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        // Scanning a code clears payType, the reverse of the YFK card setters clearing barCode.
        this.barCode = barCode;
        payType = "";
    }

    public void setUserPw(String userPw) {
        // Password verification clears the phone; clearVerify and setSkip clear both the phone and
        // the password.
        this.verifyType = "pwd";
        phone = "";
        this.userPw = userPw;
    }

    @Deprecated
    public void setSmsCode(String smsCode, String phone) {
        // Both arguments are ignored; the call only resets verification to empty.
        clearVerify();
    }

    public void clearVerify() {
        this.verifyType = "";
        phone = "";
        userPw = "";
    }

    public void setSkip() {
        this.verifyType = "skip";
        phone = "";
        userPw = "";
    }

    public String getVerifyType() {
        return verifyType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        // Sets the phone without changing verifyType; a later setUserPw, setSkip or clearVerify
        // blanks it again.
        this.phone = phone;
    }

    public String getUserPw() {
        return userPw;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getDiscountType() {
        // A null set through setDiscountType is normalized to "00" and stored, so later direct
        // reads of the field see "00".
        if (discountType == null) {
            discountType = "00";
        }
        return discountType;
    }

    public long getBalance() {
        // Writes zero into balance when the mixed flag is off, so the amount given to payMix is
        // lost once a setter clears the flag; for example payMix(500) then payWxNotDiscount makes
        // this return 0 and the field stays 0.
        if (!isMixRechargePay()) {
            balance = 0;
        }
        return balance;
    }

    public boolean isMixRechargePay() {
        return mixRechargePay;
    }

    public void setDiscountType(String discountType) {
        // Sets the code alone, without the field resets the payWith* setters do.
        this.discountType = discountType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public long getCouponAmt() {
        return couponAmt;
    }

    public void setPreCardNo(String preCardNo) {
        this.preCardNo = preCardNo;
    }

    public String getPreCardNo() {
        return preCardNo;
    }

    public void setCouponAmt(long couponAmt) {
        this.couponAmt = couponAmt;
    }

    public long getDecutPoint() {
        return decutPoint;
    }

    public String getCardsGoodsJson() {
        return cardsGoodsJson;
    }

    public void setDecutPoint(long decutPoint) {
        this.decutPoint = decutPoint;
    }

    public String getThirdCouponId() {
        return thirdCouponId;
    }

    public void setThirdCouponId(String thirdCouponId) {
        this.thirdCouponId = thirdCouponId;
    }

    public boolean isTimesCardPay() {
        return timesCardPay;
    }

    private String cardsGoodsJson;
    public String cardNo = "";
    /***** 记录订单混合支付，额外的抵扣类型************************************************************************************/
    private String decutTypeExtra = "00";
    /**
     * Money of the stacked deduction named by decutTypeExtra ("01" points or "02" coupon from the
     * setters here); "00" and 0 mean nothing is stacked.
     */
    private long decutTypeExtraAmt = 0;

    public String getDecutTypeExtra() {
        return decutTypeExtra;
    }

    public long getDecutTypeExtraAmt() {
        return decutTypeExtraAmt;
    }

    public String getManyCouponJSON() {
        return manyCouponJSON;
    }

    public void setManyCouponJSON(String manyCouponJSON) {
        this.manyCouponJSON = manyCouponJSON;
    }

    public String getGoodsDetailJSON() {
        return goodsDetailJSON;
    }

    public void setGoodsDetailJSON(String goodsDetailJSON) {
        this.goodsDetailJSON = goodsDetailJSON;
    }

    /**
     * 拼接抵扣方式名称
     */
    public String getDiscontTypeName() {
        StringBuilder builder = new StringBuilder();
        // Switches on the field itself, so discountType must be non-null here; getDiscountType
        // normalizes a null. For example discountType "04" with decutTypeExtra "02" gives the
        // member-price label, a comma, then the coupon label.
        switch (discountType) {
            case "01":// 1 积分
                builder.append(I18nUtils.getString(R.string.ji_fen_di_kou));
                break;
            case "02":// 2 优惠券
                builder.append(I18nUtils.getString(R.string.you_hui_quan_di_kou));
                break;
            case "03":// 3 会员等级优惠
                builder.append(I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui));
                break;
            case "04":// 4 会员价优惠
                builder.append(I18nUtils.getString(R.string.hui_yuan_jia_you_hui));
                break;
            case "05":// 5 会员日常优惠
                builder.append(I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui));
                break;
            default:
                break;
        }
        switch (decutTypeExtra) {
            case "01":// 1 积分
                // The comma is added only when a main label came first, so a stacked label on its
                // own has no leading comma.
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(",");
                }
                builder.append(I18nUtils.getString(R.string.ji_fen_di_kou));
                break;
            case "02":// 2 优惠券
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(",");
                }
                builder.append(I18nUtils.getString(R.string.you_hui_quan_di_kou));
                break;
            case "03":// 3 会员等级优惠
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(",");
                }
                builder.append(I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui));
                break;
            case "04":// 4 会员价优惠
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(",");
                }
                builder.append(I18nUtils.getString(R.string.hui_yuan_jia_you_hui));
                break;
            case "05":// 5 会员日常优惠
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(",");
                }
                builder.append(I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui));
                break;
            default:
                break;
        }
        if (isTimesCardPay()) {
            // The times-card label is appended with no separator.
            builder.append(I18nUtils.getString(R.string.ci_ka_zhi_fu));
        }
        if (this.isMixRechargePay()) {
            // A mixed balance adds "+" and then the balance label after whatever labels came
            // before.
            builder.append("").append("+").append(I18nUtils.getString(R.string.yu_e));
        }
        return builder.toString();
    }

    public long getTotalDisAmt() {
        // Main plus stacked money, for example a member discount of 200 in couponAmt and a stacked
        // coupon of 300 gives 500; the mixed balance and the point count are not included.
        return couponAmt + decutTypeExtraAmt;
    }

    @Override
    public String toString() {
        // Prints the raw balance field rather than getBalance, and omits TAG, secondOrderNo and
        // partPayAmt.
        return "VipPayParams{" +
                "orderNo='" + orderNo + '\'' +
                ", barCode='" + barCode + '\'' +
                ", phone='" + phone + '\'' +
                ", openId='" + openId + '\'' +
                ", payType='" + payType + '\'' +
                ", appId='" + appId + '\'' +
                ", discountType='" + discountType + '\'' +
                ", couponId='" + couponId + '\'' +
                ", couponAmt=" + couponAmt +
                ", decutPoint=" + decutPoint +
                ", userPw='" + userPw + '\'' +
                ", verifyType='" + verifyType + '\'' +
                ", preCardNo='" + preCardNo + '\'' +
                ", balance=" + balance +
                ", mixRechargePay=" + mixRechargePay +
                ", thirdCouponId='" + thirdCouponId + '\'' +
                ", couponType='" + couponType + '\'' +
                ", timesCardPay=" + timesCardPay +
                ", isCanWXPayWithDis=" + isCanWXPayWithDis +
                ", memberHeadUrl='" + memberHeadUrl + '\'' +
                ", memberName='" + memberName + '\'' +
                ", tmQueryMemberContent='" + tmQueryMemberContent + '\'' +
                ", manyCouponJSON='" + manyCouponJSON + '\'' +
                ", goodsDetailJSON='" + goodsDetailJSON + '\'' +
                ", cashReceivedAmt=" + cashReceivedAmt +
                ", decutTypeExtra='" + decutTypeExtra + '\'' +
                ", decutTypeExtraAmt=" + decutTypeExtraAmt +
                ", cardsGoodsJson='" + cardsGoodsJson + '\'' +
                ", cardNo='" + cardNo + '\'' +
                '}';
    }

    /**
     * One per-goods deduction entry, built from the detail-index to amount pairs and serialized
     * into goodsDetailJSON.
     */
    public static class DetailDiscontParam extends BaseParams {
        // 商品详细数组下标
        public long detailNo;
        // 商品抵扣多少钱
        public long disAmt;

        public DetailDiscontParam(long detailNo, long disAmt) {
            super();
            this.detailNo = detailNo;
            this.disAmt = disAmt;
        }

    }

    /**
     * One selected coupon in a multi-coupon payment; payWithCoupon sums couponFee across the
     * entries and serializes the list into manyCouponJSON.
     */
    public static class CouponParam extends BaseParams {
        /**
         * 优惠券id
         */
        public long couponId;
        /**
         * 优惠金额
         */
        public long couponFee;
        /**
         * 抵扣商品金额
         */
        public long disSum = 0;
        /**
         * 本地索引
         */
        public long loaclIndex = 0;
        /**
         * 商户优惠券id
         */
        public String mchntCouponId;

        /**
         * Arguments come in a different order from the fields: mchntCouponId comes before
         * loaclIndex.
         */
        public CouponParam(long couponId, long couponFee, long disSum, String mchntCouponId, long loaclIndex) {
            super();
            this.couponId = couponId;
            this.couponFee = couponFee;
            this.disSum = disSum;
            this.loaclIndex = loaclIndex;
            this.mchntCouponId = mchntCouponId;
        }


    }


}
