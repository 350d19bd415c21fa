/*
 * Holds one member's data for the cashier screens and turns raw server flags into yes/no checks
 * and display text. When the public isFMVip flag is true, the getters for name, card number,
 * photo, birthday, phone, points, balance, registration time and coupon count read inherited
 * FMAMemberModel fields instead of this class's own. Several getters normalize as they read: they
 * replace null or empty values with "" or "--", clamp a negative coupon count, or create a missing
 * list, and they write the result back into the field. getSortCouponList rebuilds couponTypeMap
 * from canUseCouponList, so that list must be set first, and it returns coupons grouped under
 * header entries.
 */
package com.talvatia.pay.saas.model.vip;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.CustomerLabelModel;
import com.talvatia.pay.saas.model.fmaModels.FMAMemberModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银台使用
 */
public class CustomerModel extends FMAMemberModel {

    private String userName;//用户名
    private String imgUrl;//用户头像

    private String userBirth = "";//用户生日
    private String phone = "";
    private String sex = "";
    private String country = "";
    private String province = "";
    private String city = "";
    private String levelValue;
    private String levelName = "";
    private String preCardNo;//卡号
    private String userType = "01";//01普通用户 02:虚拟会员
    private String registTime;//注册时间
    private String openId;
    private String age = "";//年龄
    private String cutOutFlag = "";//积分是否优先抵扣
    private String sourceShopName = "";//来源门店名称
    private List<CustomerLabelModel> labelList;
    private String unionPayFlag = "0";
    private String noticeMsg;
    private String promoterNo;
    private String pwdFlag;
    private boolean yfkBarPay = false;

    private long balance = 0;
    private long totalPoint = 0;//积分
    private long itgMaxCutPer;
    private long maxUseItg;
    private String maxLimitType;//0--积分抵扣限制折扣(无法使用组合抵扣), 1---积分抵扣限制金额(可以和积分组合抵扣)
    private String realName;
    private long memberPriceDisAmt = 0;//会员价可抵扣
    private long memberLevelDisAmt = 0;//会员等级可抵扣多少钱
    private long memberPoints;//会员价可抵扣积分
    private long decutPoint = 0;// "可抵扣积分
    private long decutAmt = 0;//可抵扣金额
    private long decutRuleItg = 0;//积分规则 积分数
    private long decutRuleAmt = 0;//积分规则 对应金额

    private long memberDayDisAmt = 0;//会员日可抵扣
    private String memberDayFlag = "0";//门店系统设置是否可用会员日优惠

    private String memberDayFixDisType;//固定折扣类型 ”00 折扣，01固定金额
    private long fixedDiscount = 100;//固定折扣值
    private long memberDayFixDisAmt = 0;//固定折扣可抵扣金额


    private long lDisAmt;//灵活折扣可抵扣金额
    private long lDist;//灵活折扣
    private String lcType;//灵活折扣类型


    private long lockPoint = 0;
    private int couponSum = 0;

    private List<CouponModel> canUseCouponList;
    private List<CouponModel> cannotUseCouponList;
    private String memberPriceFlag = "";//商品会员价标识 0-不可用 1-可用
    private String balanceCouponFlag = "1";//是否能使用优惠券 1-可用 0-不可用
    private String wechatAliCouponFlag = "0";//微信支付宝优惠券 1-可用 0-不可用
    private String offlineCardNo = "";//实体会员卡号
    private String extraDecutFlag = "";//是否允许积分抵扣和其他抵扣组合
    private String memberLevelDisFlag = "";//是否有会员等级折扣
    private List<TMCardModel> userTimesCardList;//用户次卡

    private String appId;//商城对应的appId

    private String selectDisType;//会员详情页面 选中抵扣方式 00积分抵扣 01会员价抵扣

    private List<RmkValue> rmkInfoList;//会员扩展信息

    /**
     * Both isLimitPoint and isLimitAmt return false when maxLimitType is null or holds any value
     * other than "0" or "1", so callers may find neither limit active.
     */
    public boolean isLimitPoint() {
        return "0".equals(maxLimitType);
    }

    public boolean isLimitAmt() {
        return "1".equals(maxLimitType);
    }

    private String expTime;//等级期限

    /**
     * Returns "" when expTime is null or empty. The exact value "3600" is replaced by a fixed
     * localized string. Any other value is appended unchanged to a localized prefix string.
     */
    public String getShowLevelTime() {
        if (TextUtils.isEmpty(expTime)) {
            return "";
        } else if ("3600".equals(expTime)) {
            return I18nUtils.getString(R.string.yong_jiu_you_xiao_1);
        } else {
            return I18nUtils.getString(R.string.you_xiao_qi_zhi_b) + expTime;
        }

    }


    public String getUserName() {
        return userName;
    }


    public String getShowName() {
        // For isFMVip members the result is the inherited nickName. Otherwise it falls back from
        // realName to userName to "--"; for example, realName "" and userName "u01" gives "u01".
        return isFMVip ? nickName : !TextUtils.isEmpty(realName) ? realName : !TextUtils.isEmpty(userName) ? userName : "--";
    }

    public String getCardNum() {
        // Uses the same kind of chain for the card: memberId for isFMVip members, otherwise
        // offlineCardNo, then preCardNo, then "--". getOfflineCardNo below has no preCardNo or
        // "--" fallback.
        return isFMVip ? memberId : !TextUtils.isEmpty(offlineCardNo) ? offlineCardNo : !TextUtils.isEmpty(preCardNo) ? preCardNo : "--";
    }

    /**
     * True only when cutOutFlag is exactly "1"; the default "" gives false.
     */
    public boolean isOutPoint() {
        return "1".equals(cutOutFlag);
    }

    /**
     * True only for the exact value "00"; an empty or null extraDecutFlag returns false.
     */
    public boolean isCanUseExtraDecut() {
        return "00".equals(extraDecutFlag);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImgUrl() {
        return isFMVip ? photoUrl : imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUserBirth() {
        // For isFMVip members the inherited birthday is returned unchanged, even if it is empty.
        // Otherwise a null or empty userBirth is overwritten with "--" in the field itself, so
        // every later read returns "--".
        if (isFMVip) {
            return birthday;
        } else {
            if (userBirth == null || userBirth.length() < 1) {
                userBirth = "--";
            }
            return userBirth;
        }
    }

    public void setUserBirth(String userBirth) {
        this.userBirth = userBirth;
    }

    public String getPhone() {
        return isFMVip ? mobile : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOfflineCardNo(String offlineCardNo) {
        this.offlineCardNo = offlineCardNo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCountry() {
        // A null country is stored back as "", so getAddress never concatenates the text "null".
        // The province and city getters below do the same.
        if (country == null)
            country = "";
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        if (province == null)
            province = "";
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        if (city == null)
            city = "";
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLevelValue() {
        return levelValue;
    }

    public void setLevelValue(String levelValue) {
        this.levelValue = levelValue;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public long getTotalPoint() {
        // isFMVip members report the inherited currentScore. For them, setTotalPoint has no effect
        // on the value read here.
        return isFMVip ? currentScore : totalPoint;
    }

    public String getMemberPriceFlag() {
        return memberPriceFlag;
    }

    public void setMemberPriceFlag(String memberPriceFlag) {
        this.memberPriceFlag = memberPriceFlag;
    }

    public void setTotalPoint(long totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getPreCardNo() {
        return preCardNo;
    }

    public void setPreCardNo(String preCardNo) {
        this.preCardNo = preCardNo;
    }

    public String getSourceShopName() {
        // Returns "--" for null or empty without changing the field, unlike getUserBirth and
        // getPromoterNoTxt, which store the placeholder.
        if (TextUtils.isEmpty(sourceShopName)) {
            return "--";
        }
        return sourceShopName;
    }

    public void setSourceShopName(String sourceShopName) {
        this.sourceShopName = sourceShopName;
    }

    public long getBalance() {

        // For isFMVip members the balance comes from the inherited getCardAmt(), so setBalance
        // only matters for other members.
        return isFMVip ? getCardAmt() : balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getAddress() {
        // The parts are joined with no separator, and each getter turns null into "". A member
        // with only a city set therefore yields just the city.
        return getCountry() + getProvince() + getCity();
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getCouponSum() {
        // isFMVip members count the inherited coupon list and ignore couponSum. size() is called
        // on getMemberCoupons() directly, so that list must be non-null here.
        if (isFMVip) {
            return getMemberCoupons().size();
        }
        // A negative couponSum is clamped to 0 and stored; for example, -3 becomes 0 for this read
        // and all later ones.
        if (couponSum < 0)
            couponSum = 0;
        return couponSum;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setCouponSum(int couponSum) {
        this.couponSum = couponSum;
    }

    public String getRegistTime() {
        return isFMVip ? registerTimeStr : registTime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public long getLockPoint() {
        return lockPoint;
    }

    public void setLockPoint(long lockPoint) {
        this.lockPoint = lockPoint;
    }

    public long getDecutPoint() {
        return decutPoint;
    }

    public String getPromoterNo() {
        return promoterNo;
    }

    public String getPromoterNoTxt() {
        // Writes "--" into promoterNo when it is null or empty. After this call getPromoterNo also
        // returns "--" instead of the empty value.
        if (TextUtils.isEmpty(promoterNo)) {
            promoterNo = "--";
        }
        return promoterNo;
    }

    public void setDecutPoint(long decutPoint) {
        this.decutPoint = decutPoint;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public long getDecutAmt() {
        return decutAmt;
    }

    public void setDecutAmt(long decutAmt) {
        this.decutAmt = decutAmt;
    }

    public List<CouponModel> getCanUseCouponList() {
        return canUseCouponList;
    }

    public String getMemberDayFlag() {
        return memberDayFlag;
    }

    public void setMemberDayFlag(String memberDayFlag) {
        this.memberDayFlag = memberDayFlag;
    }

    public void setMemberDayDisAmt(long memberDayDisAmt) {
        this.memberDayDisAmt = memberDayDisAmt;
    }

    public String getBalanceCouponFlag() {
        return balanceCouponFlag;
    }

    public void setBalanceCouponFlag(String balanceCouponFlag) {
        this.balanceCouponFlag = balanceCouponFlag;
    }

    public String getMemberLevelDisFlag() {
        return memberLevelDisFlag;
    }

    public void setMemberLevelDisFlag(String memberLevelDisFlag) {
        this.memberLevelDisFlag = memberLevelDisFlag;
    }

    public String getMemberDayFixDisType() {
        return memberDayFixDisType;
    }

    public void setMemberDayFixDisType(String memberDayFixDisType) {
        this.memberDayFixDisType = memberDayFixDisType;
    }

    public long getFixedDiscount() {
        return fixedDiscount;
    }

    public void setFixedDiscount(long fixedDiscount) {
        this.fixedDiscount = fixedDiscount;
    }

    public long getMemberDayFixDisAmt() {
        return memberDayFixDisAmt;
    }

    public void setMemberDayFixDisAmt(long memberDayFixDisAmt) {
        this.memberDayFixDisAmt = memberDayFixDisAmt;
    }

    public String getLcType() {
        return lcType;
    }

    public void setLcType(String lcType) {
        this.lcType = lcType;
    }

    public long getlDist() {
        return lDist;
    }

    public void setlDist(long lDist) {
        this.lDist = lDist;
    }

    public long getlDisAmt() {
        return lDisAmt;
    }

    public void setlDisAmt(long lDisAmt) {
        this.lDisAmt = lDisAmt;
    }

    /**
     * getSortCouponList rebuilds this map on each call, keyed by coupon id. Coupons that share an
     * id keep only the last one in list order. Coupons of an unrecognized type are still indexed
     * here even though they are left out of the sorted result.
     */
    public ArrayMap<String, CouponModel> couponTypeMap = new ArrayMap<>();

    /**
     * 用于收银台 排序优惠券集合 带分类显示
     *
     * @param orderModel
     * @return
     */
    public List<CouponModel> getSortCouponList(OrderModel orderModel) {
        // canUseCouponList must be set before this call, because iterating a null list throws
        // NullPointerException.
        List<CouponModel> singleProductChoose = new ArrayList<>();
        List<CouponModel> disCut = new ArrayList<>();
        List<CouponModel> fullCut = new ArrayList<>();
        List<CouponModel> freeCutModels = new ArrayList<>();
        // Clearing first keeps ids from a previous call out of the map.
        couponTypeMap.clear();
        for (CouponModel couponModel : canUseCouponList) {
            couponTypeMap.put(couponModel.getCouponId(), couponModel);
            // The single-product check takes priority over favbType, so a single-product coupon
            // with favbType "01" lands only in the single-product group. Coupons matching no
            // branch are not placed in any group.
            if (couponModel.isSingleProductCoupon()) {
                singleProductChoose.add(couponModel);
            } else if ("00".equals(couponModel.getFavbType())) {
                fullCut.add(couponModel);
            } else if ("01".equals(couponModel.getFavbType())) {
                disCut.add(couponModel);
            } else if ("03".equals(couponModel.getFavbType())) {
                freeCutModels.add(couponModel);
            }
        }
        // Groups are emitted in a fixed order: single-product, then "01", then "00", then "03".
        // Each group is preceded by a header built with createNoneModel, and an empty group is
        // skipped entirely. For example, coupons A ("00"), B ("01") and single-product C give
        // [header, C, header, B, header, A].
        List<CouponModel> result = new ArrayList<>();
        if (!singleProductChoose.isEmpty()) {
            result.add(CouponModel.createNoneModel(I18nUtils.getString(R.string.dan_pin_quan)));
            result.addAll(singleProductChoose);
        }
        if (!disCut.isEmpty()) {
            result.add(CouponModel.createNoneModel(I18nUtils.getString(R.string.zhe_kou_quan)));
            result.addAll(disCut);
        }
        if (!fullCut.isEmpty()) {
            result.add(CouponModel.createNoneModel(I18nUtils.getString(R.string.man_jian_quan)));
            result.addAll(fullCut);
        }
        if (!freeCutModels.isEmpty()) {
            result.add(CouponModel.createNoneModel(I18nUtils.getString(R.string.jie_ti_quan)));
            result.addAll(freeCutModels);
        }
        return result;
    }

    public void setCanUseCouponList(List<CouponModel> canUseCouponList) {
        this.canUseCouponList = canUseCouponList;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public List<CouponModel> getCannotUseCouponList() {
        return cannotUseCouponList;
    }

    public void setCannotUseCouponList(List<CouponModel> cannotUseCouponList) {
        this.cannotUseCouponList = cannotUseCouponList;
    }

    public long getMemberPriceDisAmt() {
        return memberPriceDisAmt;
    }

    public void setMemberPriceDisAmt(long memberPriceDisAmt) {
        this.memberPriceDisAmt = memberPriceDisAmt;
    }

    public void setMemberPoints(long memberPoints) {
        this.memberPoints = memberPoints;
    }

    public long getMemberPoints() {
        return memberPoints;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public long getMemberLevelDisAmt() {
        return memberLevelDisAmt;
    }

    public void setMemberLevelDisAmt(long memberLevelDisAmt) {
        this.memberLevelDisAmt = memberLevelDisAmt;
    }

    public String getOfflineCardNo() {
        // For isFMVip members this returns memberId, otherwise the raw offlineCardNo. Unlike
        // getCardNum, there is no placeholder, so the result may be empty.
        return isFMVip ? memberId : offlineCardNo;
    }

    public String getSelectDisType() {
        return selectDisType;
    }

    public void setSelectDisType(String selectDisType) {
        this.selectDisType = selectDisType;
    }

    public List<CustomerLabelModel> getLabelList() {
        // Creates and stores an empty list on first access when none was set. Later calls return
        // that same list, so additions made by callers persist.
        if (labelList == null) {
            labelList = new ArrayList<>();
        }
        return labelList;
    }

    public String getRealName() {
        return realName;
    }

    public String getMaxLimitType() {
        return maxLimitType;
    }

    public void setMaxLimitType(String maxLimitType) {
        this.maxLimitType = maxLimitType;
    }

    public long getItgMaxCutPer() {
        return itgMaxCutPer;
    }

    public void setItgMaxCutPer(long itgMaxCutPer) {
        this.itgMaxCutPer = itgMaxCutPer;
    }

    public long getMaxUseItg() {
        return maxUseItg;
    }

    public void setMaxUseItg(long maxUseItg) {
        this.maxUseItg = maxUseItg;
    }

    public String getWechatAliCouponFlag() {
        return wechatAliCouponFlag;
    }

    public void setWechatAliCouponFlag(String wechatAliCouponFlag) {
        this.wechatAliCouponFlag = wechatAliCouponFlag;
    }

    public boolean isYfkBarPay() {
        return yfkBarPay;
    }

    public boolean isWeiChatAliUseCoupon() {
        return "1".equals(wechatAliCouponFlag);
    }

    public List<TMCardModel> getUserTimesCardList() {
        return userTimesCardList;
    }

    public void setUserTimesCardList(List<TMCardModel> userTimesCardList) {
        this.userTimesCardList = userTimesCardList;
    }

    /**
     * 查询用文本：优先手机号，其次实体卡号
     *
     * @return
     */
    public String getQueryTxt() {
        // Reads the raw phone and offlineCardNo fields and ignores isFMVip, so an isFMVip member's
        // mobile or memberId is not used here. For example, phone "" and offlineCardNo "C1"
        // returns "C1".
        if (!TextUtils.isEmpty(phone)) {
            return phone;
        } else if (!TextUtils.isEmpty(offlineCardNo)) {
            return offlineCardNo;
        } else {
            return "";
        }
    }

    /**
     * 会员价抵扣是否需要积分
     */
    public boolean hasMemberPiceUsePoints() {
        return memberPoints > 0;
    }

    public String getMemberPriceDisTxt(String priceTxt) {
        StringBuilder sb = new StringBuilder();
        sb.append(I18nUtils.getString(R.string.ben_ci_wei_nin_jie_sheng)).append(priceTxt).append(I18nUtils.getString(R.string.yuan));
        // The points clause is appended only when memberPoints is positive, the same test
        // hasMemberPiceUsePoints uses. With 0 points the text ends after the second localized
        // string.
        if (memberPoints > 0) {
            sb.append(I18nUtils.getString(R.string.d_xu_di_kou)).append(memberPoints + I18nUtils.getString(R.string.ji_fen));
        }
        return sb.toString();
    }

    public boolean isCanUseCoupon() {
        // balanceCouponFlag defaults to "1", so coupons are allowed until a different value is
        // set.
        return "1".equals(balanceCouponFlag);
    }

    public boolean hasUserPwd() {
        // Any verifyType other than empty, "pwd" or "undefined" (for example "sms") means no
        // password check, whatever pwdFlag holds. Otherwise a password is required only when
        // pwdFlag is "01". With verifyType "" and pwdFlag "01" the result is true.
        if (!TextUtils.isEmpty(getVerifyType()) && !"pwd".equals(getVerifyType()) && !"undefined".equals(getVerifyType())) {
            return false;
        }
        return "01".equals(pwdFlag);

    }

    private String verifyType = "";

    public String getVerifyType() {
        return verifyType;
    }

    /**
     * 是否需要通过短信验证码 验证支付
     *
     * @return
     */
    public boolean isbalancePayNeedSmsCode() {
        // The comparison is exact and case-sensitive, so "SMS" does not match.
        return "sms".equals(getVerifyType());
    }

    public boolean isBalancePayNeedVerify() {
        // When verifyType is "sms", hasUserPwd returns false, so the verification requirement
        // comes from the SMS branch alone.
        return isbalancePayNeedSmsCode() || hasUserPwd();
    }

    public boolean isVirtualUserType() {
        return "02".equals(userType);
    }

    public boolean isCanApplyCustomerInfo() {
        // True when any one of phone, offlineCardNo or realName is null or empty. It reads the raw
        // fields, so isFMVip values are not considered.
        return TextUtils.isEmpty(phone) || TextUtils.isEmpty(offlineCardNo) || TextUtils.isEmpty(realName);
    }

    public long getMemberDayDisAmt() {
        return memberDayDisAmt;
    }

    public boolean isMemberDay() {
        // Requires both the shop flag and a positive amount, whereas isCanMemberDay below checks
        // only the flag. With flag "1" and amount 0, this returns false but isCanMemberDay returns
        // true.
        return "1".equals(memberDayFlag) && memberDayDisAmt > 0;
    }

    public long getDecutRuleItg() {
        return decutRuleItg;
    }

    public long getDecutRuleAmt() {
        return decutRuleAmt;
    }

    public boolean isCanUnionPay() {
        return "1".equals(unionPayFlag);
    }

    public List<RmkValue> getRmkInfoList() {
        if (rmkInfoList == null) {
            rmkInfoList = new ArrayList<>();
        }
        return rmkInfoList;
    }

    /**
     * Switches many getters above to the inherited FMAMemberModel fields. It is a public field, so
     * it can be changed at any time, and later reads follow the new value.
     */
    public boolean isFMVip = false;

    public boolean isGiftCard = false;

    public boolean isCustomerbefourPay = false;

    /**
     * 清除积分、会员价、会员日、会员等级等抵扣信息
     */

    public void resetDiscount() {
        // Only these five amounts are zeroed. decutPoint, the rule values, the fixed and flexible
        // discount amounts, lockPoint and all flags keep their values. Flag checks such as
        // isCanMemberDay are therefore unchanged, while isMemberDay becomes false.
        decutAmt = 0;
        memberPriceDisAmt = 0;
        memberDayDisAmt = 0;
        memberLevelDisAmt = 0;
        memberPoints = 0;
    }

    public boolean isCanMemberDay() {
        return "1".equals(memberDayFlag);
    }

    /**
     * Both this check and isCanMemberPrice compare against "1". memberLevelDisFlag and
     * memberPriceFlag default to "", so both checks return false until the flags are set.
     */
    public boolean isCanMemberLevel() {
        return "1".equals(memberLevelDisFlag);
    }

    public boolean isCanMemberPrice() {
        return "1".equals(memberPriceFlag);
    }
}
