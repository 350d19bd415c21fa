/*
 * Holds a member's profile together with everything checkout needs to apply member benefits:
 * balance, points deduction rules, member price, level and member-day amounts, coupon lists and
 * times cards. The is* helpers turn string flags into booleans by exact comparison. Most flags
 * compare against "1", but extraDecutFlag compares against "00" and maxLimitType against "0" or
 * "1". The display helpers fall back across alternative fields to "--". The discount amounts are
 * written during calculation through setters and cleared together by resetDiscount.
 * updateByNewData overwrites every instance field from a newly fetched model, so code holding this
 * instance sees the new data.
 */
package com.talvatia.pay.saas.jarmodel.member;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员信息（含本单可用的会员优惠、优惠券、次卡）
 */
public class MemberInfoModel implements Serializable {
    private String openId;
    private String appId;
    /**
     * phone, userBirth, sex, the address parts and several other strings start as "" while the
     * rest start null; getAddress still guards each address part against null.
     */
    private String phone = "";
    private String areaCode;
    private String userName;
    private String realName;
    private String nickName;
    private String imgUrl;
    private String userBirth = "";
    private String sex = "";
    private String country = "";
    private String province = "";
    private String city = "";
    private String registTime;
    private String sourceShopName = "";
    private String offlineCardNo = "";
    private String preCardNo;
    private String promoterNo;
    private String noticeMsg;
    private int levelValue;
    private String levelName = "";
    // 余额 = 实充余额 + 赠送余额
    private long balance;
    private long realBal;
    private long freeBal;
    private long totalPoint;
    private long userTotalPoint;
    private long lockPoint;
    private boolean yfkBarPay;
    // 01 有支付密码
    private String pwdFlag;
    // 余额支付校验方式 sms / pwd
    private String verifyType = "";
    /**
     * May hold a negative value; getCouponSum clamps it to 0.
     */
    private int couponSum;
    private List<MemberCouponInfo> canUseCouponList;
    private List<MemberCouponInfo> cannotUseCouponList;
    private List<MemberLabelInfo> labelList;
    private List<TimesCardInfo> userTimesCardList;
    private List<LocalTimesCardInfo> localTimesCardList;
    // 会员优惠是否只能选一种
    private boolean isOneDiscount;

    // 优惠标识（1 可用）
    private String couponDisFlag;
    private String pointDisFlag;
    private String memPriceDisFlag;
    private String levelDisFlag;
    private String memActivityDisFlag;
    private String singleSalesDisFlag;
    /**
     * The defaults differ by flag. Coupons through balance are allowed ("1") until overwritten,
     * while the WeChat/Alipay coupon flag and the member-day flag start off ("0").
     */
    private String wechatAliCouponFlag = "0";
    private String extraDecutFlag = "";
    private String balanceCouponFlag = "1";
    private String memberPriceFlag = "";
    private String memberDayFlag = "0";
    private String memberLevelDisFlag = "";
    private String selectDisType;

    // 积分抵扣
    private String cutOutFlag = "";
    /**
     * "0" limits points deduction by points and "1" by amount; any other value makes both
     * isLimitPoint and isLimitAmt false.
     */
    private String maxLimitType;
    private int itgMaxCutPer;
    private long maxUseItg;
    private long itgStartAmt;
    private long decutRuleItg;
    private long decutRuleAmt;
    private long decutPoint;
    private long decutAmt;
    // 会员价、等级、会员日可抵扣
    private long memberPriceDisAmt;
    private long memberPoints;
    private long memberLevelDisAmt;
    private long levelMaxDisAmt;
    private long memberDayDisAmt;
    private String memberDayFixDisType;
    private long fixedDiscount = 100;
    private long memberDayFixDisAmt;
    private String lcType;
    private long lDist;
    private long lDisAmt;

    public boolean isCustomerbefourPay = false;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Takes the first non-empty of realName, userName and nickName. With realName empty, userName
     * "" and nickName "Amy", the result is "Amy"; with all three empty it is "--".
     */
    public String getShowName() {
        return !TextUtils.isEmpty(realName) ? realName : !TextUtils.isEmpty(userName) ? userName
                : !TextUtils.isEmpty(nickName) ? nickName : "--";
    }

    /**
     * Prefers the physical card number, then the pre card number, then "--".
     */
    public String getCardNum() {
        return !TextUtils.isEmpty(offlineCardNo) ? offlineCardNo : !TextUtils.isEmpty(preCardNo) ? preCardNo : "--";
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUserBirth() {
        return userBirth;
    }

    public String getSex() {
        return sex;
    }

    public String getAddress() {
        // The three parts are joined with no separator, and null parts become empty; all three
        // null gives "".
        return (country == null ? "" : country) + (province == null ? "" : province) + (city == null ? "" : city);
    }

    public String getRegistTime() {
        return registTime;
    }

    public String getSourceShopName() {
        return sourceShopName;
    }

    public String getOfflineCardNo() {
        return offlineCardNo;
    }

    public void setOfflineCardNo(String offlineCardNo) {
        this.offlineCardNo = offlineCardNo;
    }

    public String getPreCardNo() {
        return preCardNo;
    }

    public String getPromoterNo() {
        return promoterNo;
    }

    public String getPromoterNoTxt() {
        // Null or empty becomes "--" for display, while getPromoterNo returns the raw value.
        return TextUtils.isEmpty(promoterNo) ? "--" : promoterNo;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    /**
     * 查询用文本：优先手机号，其次实体卡号
     */
    public String getQueryTxt() {
        // Returns "" rather than "--" when neither value is set, so callers can test it for
        // emptiness.
        return !TextUtils.isEmpty(phone) ? phone : !TextUtils.isEmpty(offlineCardNo) ? offlineCardNo : "";
    }

    public int getLevelValue() {
        return levelValue;
    }

    public void setLevelValue(int levelValue) {
        this.levelValue = levelValue;
    }

    public String getLevelName() {
        return levelName;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getRealBal() {
        return realBal;
    }

    public void setRealBal(long realBal) {
        this.realBal = realBal;
    }

    public long getFreeBal() {
        return freeBal;
    }

    public long getTotalPoint() {
        return totalPoint;
    }

    public long getUserTotalPoint() {
        return userTotalPoint;
    }

    public long getLockPoint() {
        return lockPoint;
    }

    public boolean getYfkBarPay() {
        return yfkBarPay;
    }

    public boolean hasUserPwd() {
        // A password counts only when verifyType is empty, "pwd" or "undefined". For example,
        // verifyType "sms" returns false even when pwdFlag is "01", and verifyType "pwd" with
        // pwdFlag "01" returns true.
        if (!TextUtils.isEmpty(verifyType) && !"pwd".equals(verifyType) && !"undefined".equals(verifyType)) {
            return false;
        }
        return "01".equals(pwdFlag);
    }

    public boolean isbalancePayNeedSmsCode() {
        return "sms".equals(verifyType);
    }

    public boolean isBalancePayNeedVerify() {
        // Because hasUserPwd is false for "sms", at most one of the two branches is true for any
        // verifyType.
        return isbalancePayNeedSmsCode() || hasUserPwd();
    }

    public boolean isOneDiscount() {
        return isOneDiscount;
    }

    public int getCouponSum() {
        // A negative count from the data is shown as 0.
        return Math.max(couponSum, 0);
    }

    public void setCouponSum(int couponSum) {
        this.couponSum = couponSum;
    }

    public List<MemberCouponInfo> getCanUseCouponList() {
        return canUseCouponList;
    }

    public List<MemberCouponInfo> getCannotUseCouponList() {
        return cannotUseCouponList;
    }

    public void setCannotUseCouponList(List<MemberCouponInfo> cannotUseCouponList) {
        this.cannotUseCouponList = cannotUseCouponList;
    }

    public MemberCouponInfo getTheCoupon(long couponId) {
        // Searches only the usable list and returns the first coupon with a matching couponId; it
        // returns null when the list is null or nothing matches.
        if (canUseCouponList != null) {
            for (MemberCouponInfo info : canUseCouponList) {
                if (info.getCouponId() == couponId) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * 可用券按类型分组：单品券、折扣券、满减券、阶梯券，每组前加标题行
     */
    public List<MemberCouponInfo> getSortCouponList() {
        List<MemberCouponInfo> result = new ArrayList<>();
        // When canUseCouponList is null, an empty list comes back rather than null.
        if (canUseCouponList == null) {
            return result;
        }
        // The groups are ordered single-product, discount, full-reduction, stair, and titles pairs
        // with types by index. Coupons whose favbType is outside these four, including null, are
        // left out.
        String[] types = {"02", "01", "00", "03"};
        int[] titles = {R.string.dan_pin_quan, R.string.zhe_kou_quan, R.string.man_jian_quan, R.string.jie_ti_quan};
        for (int i = 0; i < types.length; i++) {
            List<MemberCouponInfo> list = new ArrayList<>();
            for (MemberCouponInfo info : canUseCouponList) {
                if (types[i].equals(info.favbType)) {
                    list.add(info);
                }
            }
            // A title row is added only for a non-empty group. For [00 A, 02 B, 00 C] the result
            // is [single-product title, B, full-reduction title, A, C]. Each call creates new
            // title objects.
            if (!list.isEmpty()) {
                result.add(MemberCouponInfo.createNoneModel(I18nUtils.getString(titles[i])));
                result.addAll(list);
            }
        }
        return result;
    }

    public List<MemberLabelInfo> getLabelList() {
        // Never returns null. The list it creates is stored, so items added by callers stay on
        // this model. The two times-card getters below follow the same rule.
        if (labelList == null) {
            labelList = new ArrayList<>();
        }
        return labelList;
    }

    public List<TimesCardInfo> getUserTimesCardList() {
        if (userTimesCardList == null) {
            userTimesCardList = new ArrayList<>();
        }
        return userTimesCardList;
    }

    public List<LocalTimesCardInfo> getLocalTimesCardList() {
        if (localTimesCardList == null) {
            localTimesCardList = new ArrayList<>();
        }
        return localTimesCardList;
    }

    public String getCouponDisFlag() {
        return couponDisFlag;
    }

    public String getPointDisFlag() {
        return pointDisFlag;
    }

    public String getMemPriceDisFlag() {
        return memPriceDisFlag;
    }

    public String getLevelDisFlag() {
        return levelDisFlag;
    }

    public String getMemActivityDisFlag() {
        return memActivityDisFlag;
    }

    public String getSingleSalesDisFlag() {
        return singleSalesDisFlag;
    }

    public String getWechatAliCouponFlag() {
        return wechatAliCouponFlag;
    }

    public boolean isWeiChatAliUseCoupon() {
        return "1".equals(wechatAliCouponFlag);
    }

    public String getExtraDecutFlag() {
        return extraDecutFlag;
    }

    public boolean isCanUseExtraDecut() {
        // Unlike most flags here, this one is enabled by "00" rather than "1".
        return "00".equals(extraDecutFlag);
    }

    public String getBalanceCouponFlag() {
        return balanceCouponFlag;
    }

    public boolean isCanUseCoupon() {
        // Because of the "1" default, this returns true until the data supplies another value.
        return "1".equals(balanceCouponFlag);
    }

    public String getMemberPriceFlag() {
        return memberPriceFlag;
    }

    public boolean isCanMemberPrice() {
        return "1".equals(memberPriceFlag);
    }

    public String getMemberDayFlag() {
        return memberDayFlag;
    }

    public boolean isCanMemberDay() {
        return "1".equals(memberDayFlag);
    }

    public boolean isMemberDay() {
        // Unlike isCanMemberDay, this also needs a positive member-day amount, so it turns false
        // after resetDiscount or setMemberDayDisAmt(0).
        return "1".equals(memberDayFlag) && memberDayDisAmt > 0;
    }

    public String getMemberLevelDisFlag() {
        return memberLevelDisFlag;
    }

    public boolean isCanMemberLevel() {
        return "1".equals(memberLevelDisFlag);
    }

    public String getSelectDisType() {
        return selectDisType;
    }

    public String getCutOutFlag() {
        return cutOutFlag;
    }

    public boolean isOutPoint() {
        return "1".equals(cutOutFlag);
    }

    public String getMaxLimitType() {
        return maxLimitType;
    }

    public boolean isLimitPoint() {
        // The two checks are exclusive; a null maxLimitType makes both false.
        return "0".equals(maxLimitType);
    }

    public boolean isLimitAmt() {
        return "1".equals(maxLimitType);
    }

    public int getItgMaxCutPer() {
        return itgMaxCutPer;
    }

    public long getMaxUseItg() {
        return maxUseItg;
    }

    public long getItgStartAmt() {
        return itgStartAmt;
    }

    public long getDecutRuleItg() {
        return decutRuleItg;
    }

    public long getDecutRuleAmt() {
        return decutRuleAmt;
    }

    public long getDecutPoint() {
        return decutPoint;
    }

    public void setDecutPoint(long decutPoint) {
        this.decutPoint = decutPoint;
    }

    public long getDecutAmt() {
        return decutAmt;
    }

    public void setDecutAmt(long decutAmt) {
        this.decutAmt = decutAmt;
    }

    public long getMemberPriceDisAmt() {
        return memberPriceDisAmt;
    }

    public void setMemberPriceDisAmt(long memberPriceDisAmt) {
        this.memberPriceDisAmt = memberPriceDisAmt;
    }

    public long getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(long memberPoints) {
        this.memberPoints = memberPoints;
    }

    /**
     * 会员价抵扣是否需要积分
     */
    public boolean hasMemberPiceUsePoints() {
        // resetDiscount sets memberPoints to 0, which makes this false until new points are set.
        return memberPoints > 0;
    }

    public long getMemberLevelDisAmt() {
        return memberLevelDisAmt;
    }

    public void setMemberLevelDisAmt(long memberLevelDisAmt) {
        this.memberLevelDisAmt = memberLevelDisAmt;
    }

    public long getLevelMaxDisAmt() {
        return levelMaxDisAmt;
    }

    public long getMemberDayDisAmt() {
        return memberDayDisAmt;
    }

    public void setMemberDayDisAmt(long memberDayDisAmt) {
        this.memberDayDisAmt = memberDayDisAmt;
    }

    public String getMemberDayFixDisType() {
        return memberDayFixDisType;
    }

    public long getFixedDiscount() {
        return fixedDiscount;
    }

    public long getMemberDayFixDisAmt() {
        return memberDayFixDisAmt;
    }

    public String getLcType() {
        return lcType;
    }

    public long getLDist() {
        return lDist;
    }

    public long getLDisAmt() {
        return lDisAmt;
    }

    /**
     * 清除积分、会员价、会员日、会员等级等抵扣信息
     */
    public void resetDiscount() {
        // Clears only the six amounts produced by calculation. Rule inputs such as decutRuleItg,
        // levelMaxDisAmt, memberDayFixDisAmt and lDisAmt, and all flags, are left as they are.
        decutAmt = 0;
        decutPoint = 0;
        memberPriceDisAmt = 0;
        memberDayDisAmt = 0;
        memberLevelDisAmt = 0;
        memberPoints = 0;
    }

    /**
     * 用新查询到的会员信息更新当前对象（保留同一实例）
     */
    public void updateByNewData(MemberInfoModel data) {
        // A null argument leaves this instance unchanged.
        if (data == null) {
            return;
        }
        // getDeclaredFields covers this class's own fields, private ones and the public
        // isCustomerbefourPay included, so every one is overwritten, nulls too. The list fields
        // are copied by reference, so both objects then share the same lists.
        for (Field field : MemberInfoModel.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // Needed so that the private fields can be read and written.
            field.setAccessible(true);
            try {
                // If a field fails with IllegalAccessException, the error is printed and copying
                // continues with the next field.
                field.set(this, field.get(data));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
