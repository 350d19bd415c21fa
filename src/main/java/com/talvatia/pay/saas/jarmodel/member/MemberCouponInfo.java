/*
 * Holds one member coupon for the checkout screen and converts it into the calculation-side
 * UserCouponInfo. The display helpers build localized text from the coupon type, the threshold and
 * the validity window. getGoodsIdSet parses the comma-separated goods restriction once and caches
 * the result, and getJarCouponModel copies that set into the result. createNoneModel produces
 * group title rows that sit between real coupons in grouped lists, and isNoneModel detects them.
 * The public counters and the detail map are plain fields with no logic in this class.
 */
package com.talvatia.pay.saas.jarmodel.member;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 会员优惠券。favbType：00 满减券 01 折扣券 02 单品兑换券 03 阶梯券，999 为分组标题占位
 */
public class MemberCouponInfo implements Serializable {
    private long couponId;
    private long mchntCouponId;
    private String couponName;
    public String favbType;
    private long couponFee;
    // 使用门槛
    private long orderAmt;
    // 折扣，100 为不打折
    private int discount = 100;
    // 单品券可抵扣数量
    private double disNum;
    // 1 可与其他券同时使用
    private String multiUse;
    // 持有张数
    private long totalSum;
    // 限制使用的商品，逗号分隔
    private String goodsId;
    private String expTimeStr;
    // 使用门槛类型 01 消费金额 02 商品数量
    private String useCreateType = "01";
    /**
     * Threshold value used by limitContent: an amount in fen when useCreateType is "01", a goods
     * count when it is "02".
     */
    private long createPer;
    /**
     * Comma-separated weekday digits 0 to 6, turned into localized day names by showUseUntilTime.
     */
    private String weekLimit;
    /**
     * Hour strings; the pair "0" and "24" counts as all day and is not shown.
     */
    private String useBeginTime;
    private String useEndTime;
    /**
     * Starts true and has no setter in this class.
     */
    private boolean isCanUse = true;
    private long realDisAmt;
    private List<StairCouponInfo> stairInfoList = new ArrayList<>();
    /**
     * Parsed cache of goodsId; because it is transient, serialization skips it and getGoodsIdSet
     * rebuilds it on the next call.
     */
    private transient Set<Long> goodsIdSet;

    public HashMap<Long, Long> discountDetailNoMap = new HashMap<>(5);
    // 本次使用张数、可用张数、最多可用张数
    public long currentUseCount;
    public long canUserCount;
    public long maxUseCount;
    // 同一张券的使用序号
    public long handleIndex;

    public long getCouponId() {
        return couponId;
    }

    /**
     * Returns the same couponId as getCouponId.
     */
    public long getRealCouponId() {
        return couponId;
    }

    public long getMchntCouponId() {
        return mchntCouponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public long getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(long couponFee) {
        this.couponFee = couponFee;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public int getDiscount() {
        return discount;
    }

    public double getDisNum() {
        return disNum;
    }

    public long getTotalSum() {
        return totalSum;
    }

    public String getExpTimeStr() {
        return expTimeStr;
    }

    public boolean isCanUse() {
        return isCanUse;
    }

    /**
     * Only the exact string "1" allows combining; null or any other value means the coupon is used
     * alone.
     */
    public boolean isCanMultiUse() {
        return "1".equals(multiUse);
    }

    public void setRealDisAmt(long realDisAmt) {
        this.realDisAmt = realDisAmt;
    }

    public List<StairCouponInfo> getStairInfoList() {
        return stairInfoList;
    }

    public boolean isSingleProductCoupon() {
        return "02".equals(favbType);
    }

    /**
     * 分组标题行
     */
    public static MemberCouponInfo createNoneModel(String titleName) {
        // A title row carries only couponName and favbType "999" and leaves every other field at
        // its default, so code walking a grouped list needs isNoneModel to skip it.
        MemberCouponInfo info = new MemberCouponInfo();
        info.favbType = "999";
        info.couponName = titleName;
        return info;
    }

    public boolean isNoneModel() {
        return "999".equals(favbType);
    }

    public boolean isLimitProductToUse() {
        // A null or empty goodsId means the coupon is not limited to particular goods.
        return !TextUtils.isEmpty(goodsId);
    }

    public Set<Long> getGoodsIdSet() {
        // The set is built once on first call and reused after that. For example, goodsId "12,
        // 15,,null,abc" yields {12, 15}: the empty piece and the literal "null" are skipped, " 15"
        // is trimmed, and "abc" throws NumberFormatException, which is printed and skipped.
        // LinkedHashSet keeps first-seen order and drops repeated ids.
        if (goodsIdSet == null) {
            goodsIdSet = new LinkedHashSet<>();
            if (isLimitProductToUse()) {
                for (String id : goodsId.split(",")) {
                    if (!TextUtils.isEmpty(id) && !"null".equals(id)) {
                        try {
                            goodsIdSet.add(Long.valueOf(id.trim()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return goodsIdSet;
    }

    public String getCouponTypeName() {
        // Only "02", "00" and "03" have their own names; any other value, including "01" and null,
        // falls through to the discount-coupon string.
        if ("02".equals(favbType)) {
            return I18nUtils.getString(R.string.dan_pin_dui_huan_quan);
        } else if ("00".equals(favbType)) {
            return I18nUtils.getString(R.string.man_jian_quan);
        } else if ("03".equals(favbType)) {
            return I18nUtils.getString(R.string.jie_ti_quan);
        }
        return I18nUtils.getString(R.string.zhe_kou_quan);
    }

    /**
     * 使用门槛说明，兑换券无门槛说明
     */
    public String limitContent() {
        if ("02".equals(favbType)) {
            return "";
        }
        // A createPer of zero or below gives the no-threshold text, whatever useCreateType holds.
        if (createPer <= 0) {
            return I18nUtils.getString(R.string.wu_men_jian);
        }
        // "01" formats createPer as money with formatMoneyFen, "02" shows it as a raw count, and
        // any other type yields an empty string.
        if ("01".equals(useCreateType)) {
            return I18nUtils.getString(R.string.man) + StringHelp.formatMoneyFen(createPer) + I18nUtils.getString(R.string.yuan_ke_yong);
        } else if ("02".equals(useCreateType)) {
            return I18nUtils.getString(R.string.xiao_fei_shang_pin_shu_liang_man) + createPer + I18nUtils.getString(R.string.ke_yong);
        }
        return "";
    }

    public String showUseUntilTime() {
        StringBuilder sb = new StringBuilder(I18nUtils.getString(R.string.you_xiao_qi_zhi)).append(expTimeStr);
        // The hour window is appended only when both ends are non-empty and the pair is not
        // exactly "0" to "24".
        boolean hasTime = !TextUtils.isEmpty(useBeginTime) && !TextUtils.isEmpty(useEndTime)
                && !("0".equals(useBeginTime) && "24".equals(useEndTime));
        if (hasTime) {
            sb.append(" ").append(I18nUtils.getString(R.string.jin_xian_1)).append(useBeginTime).append("-").append(useEndTime)
                    .append(I18nUtils.getString(R.string.dian_shi_yong));
        }
        // 13 个字符 "0,1,2,3,4,5,6" 表示每天可用
        if (!TextUtils.isEmpty(weekLimit) && weekLimit.length() != 13) {
            // The array is indexed by the weekday digit: 0 maps to the first string and 1 to 6 map
            // to the following ones in order.
            String[] days = {I18nUtils.getString(R.string.label_print_activity_date_split_day), I18nUtils.getString(R.string.yi),
                    I18nUtils.getString(R.string.er), I18nUtils.getString(R.string.san), I18nUtils.getString(R.string.si),
                    I18nUtils.getString(R.string.wu_1), I18nUtils.getString(R.string.liu)};
            String limitDays = weekLimit;
            // Each digit is replaced inside the original string, so the commas stay. "1,3" becomes
            // the index-1 name, a comma, then the index-3 name. A piece that is not a digit from 0
            // to 6 makes parseInt or the array lookup throw.
            for (String day : weekLimit.split(",")) {
                limitDays = limitDays.replace(day, days[Integer.parseInt(day)]);
            }
            sb.append("\n").append(I18nUtils.getString(R.string.jin_xian_1)).append(I18nUtils.getString(R.string.week))
                    .append(limitDays).append(" ").append(I18nUtils.getString(R.string.shi_yong));
        }
        return sb.toString();
    }

    /**
     * 转为优惠计算使用的券信息
     */
    public UserCouponInfo getJarCouponModel() {
        // Only mchntCouponId is passed on; couponId is not set on the result.
        UserCouponInfo info = new UserCouponInfo();
        info.setMchntCouponId(mchntCouponId);
        info.setCouponName(couponName);
        info.setCouponType(favbType);
        info.setCouponFee(couponFee);
        // The integer discount becomes a BigDecimal; the default 100 is passed unchanged as 100.
        info.setDiscount(BigDecimal.valueOf(discount));
        info.setOrderAmt(orderAmt);
        info.setDisStartNum(disNum);
        info.setTotalSum(totalSum);
        info.setMultiUse(multiUse);
        // A new ArrayList is built from the cached set, so changes to the returned list do not
        // touch goodsIdSet.
        info.setGoodsIdList(new ArrayList<>(getGoodsIdSet()));
        return info;
    }
}
