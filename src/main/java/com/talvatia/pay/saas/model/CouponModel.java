/*
 * Holds one member coupon and turns its fields into localized display text and order checks. The
 * favbType code drives behavior: "02" marks a single-product coupon, "01" a discount coupon, and
 * "999" the placeholder from createNoneModel. Text comes from limitContent, showUseUntilTime and
 * getCouponTypeName through I18nUtils. goodsIdSet is shared state: getGoodsIdSet fills it from
 * goodsId only while it is null, and handleData clears and refills it from an order, so whichever
 * runs first decides what later reads return. equals and hashCode key on couponId, mchntCouponId
 * and favbType, while getCouponKey groups by name and type.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CouponModel extends BaseModel {
    private int couponNum;// 数量

    private String couponName;// 活动名称
    private String couponId;// 活动编号
    private Long couponFee;// 优惠金额
    private Long orderAmt = 0L;// 上传时的订单金额
    private String useState;// 使用状态 0:未使用;1:已使用(已绑定订单了)

    private String expTimeStr;// 到期日期
    private String weekLimit;// 逗号分隔的星期序号(0-6)，长度为13时表示全部选中，不限制

    private String favbType;// 优惠卷类型 00 满返券 01:折扣券 02:单品兑换券
    private String multiUse;// 是否可以共享使用 0=不能共享
    private String goodsId;// 满足优惠商品 如果不为空 有商品id 要限制对应的商品使用

    private String useBeginTime;// "0", //使用开始时间
    private String useEndTime;// "24", //使用结束时间

    private long createPer;//使用门限 默认都是 0 需要限制使用的 会下发对应的值

    private String useCreateType = "01";// 01 结算订单金额; 02结算 商品数量
    public long handleIndex = 0;
    public HashMap<Long,Long> discountDetailNoMap = new HashMap<>(5);//折扣券编号对应 取 折扣券的分摊 其他无意义
    public long currentUseCount = 0;// 当前全部用完可以用多少张 (订单打印后 会统计 同活动包括 共享活动 可以使用的张数)
    public long canUserCount = 0;// 非商品券 不做限制
    public long maxUseCount = 0;// 非商品券 不做限制
    private long totalSum;// 最大使用个数

    private long realDisAmt = 0;// 抵扣金额

    private String couponDesc; //折扣券和满返券有该字段

    private double disNum;//折扣券使用张数

    private List<StairInfo> stairInfoList = new LinkedList<>();//阶梯满返信息

    private boolean isCanUse = false;// 根据订单金额 和 优惠卷明细 计算之后 是否可以使用
    private int discount = 100;// 百分比

    public double getDisNum() {
        return disNum;
    }

    public long getMchntCouponId() {
        return mchntCouponId;
    }

    public void setMchntCouponId(long mchntCouponId) {
        this.mchntCouponId = mchntCouponId;
    }

    /**
     * Part of equals and hashCode and the fallback for getCouponId, so changing it while the
     * object is a HashMap key or sits in a HashSet loses the entry.
     */
    private long mchntCouponId;//活动id ,使用唯一 对个人优惠券 其他应用场景需要使用这个唯一ID

    public long getRealDisAmt() {
        return realDisAmt;
    }

    public void setRealDisAmt(long realDisAmt) {
        this.realDisAmt = realDisAmt;
    }

    /**
     * Single-product coupons get an empty string. Otherwise a positive createPer is shown as an
     * amount via StringHelp.formatMoneyFen when useCreateType is "01", or as a goods count when it
     * is "02"; zero or less gives the no-threshold text. A positive createPer with any other
     * useCreateType also returns an empty string, because neither branch appends anything.
     */
    public String limitContent() {

        if ("02".equals(favbType)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (createPer > 0) {
            if ("01".equals(useCreateType)) {
                builder.append(I18nUtils.getString(R.string.man));
                builder.append(StringHelp.formatMoneyFen(createPer));
                builder.append(I18nUtils.getString(R.string.yuan_ke_yong));
            } else if ("02".equals(useCreateType)) {

                builder.append(I18nUtils.getString(R.string.xiao_fei_shang_pin_shu_liang_nman));
                builder.append(createPer);
                builder.append(I18nUtils.getString(R.string.ke_yong));
            }
        } else { //无 使用门限
            builder.append(I18nUtils.getString(R.string.wu_men_jian));
        }
        return builder.toString();
    }

    /**
     * Only the exact string "1" counts as shareable; null or any other value does not.
     */
    public boolean isCanMultiUse() {
        return "1".equals(multiUse);
    }

    public List<StairInfo> getStairInfoList() {
        return stairInfoList;
    }

    public boolean isCanUse() {
        return isCanUse;
    }

    public void setCanUse(boolean canUse) {
        isCanUse = canUse;
    }

    public boolean isZheKou() {
        return "01".equals(favbType);
    }

    public String getCouponName() {
        return couponName;
    }

    public long getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(long totalSum) {
        this.totalSum = totalSum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isLimitProductToUse() {
        return !TextUtils.isEmpty(goodsId);
    }

    /**
     * Parses goodsId once, keeping string order and dropping duplicates, empty entries and the
     * literal "null": "12,,null,12,7" gives {12, 7}. Because the set is built only while
     * goodsIdSet is null, a later setGoodsId has no effect on it. If Long.valueOf fails, the ids
     * read before the bad entry stay in the set and the error is only logged.
     */
    public Set<Long> getGoodsIdSet() {

        if (goodsIdSet == null) {
            goodsIdSet = new LinkedHashSet<>();
            try {
                if (isLimitProductToUse()) {
                    String[] strArr = goodsId.split(",");
                    for (String d : strArr) {
                        if(TextUtils.isEmpty(d)||"null".equals(d)){
                            continue;
                        }
                        goodsIdSet.add(Long.valueOf(d));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.i(" 会员优惠券 getGoodsIdSet 报错 " + e.getMessage());
            }
        }
        return goodsIdSet;
    }

    private Set<Long> goodsIdSet;

    /**
     * Keeps only the order's own goods that the coupon covers: with goodsId "5,12" and lines for
     * goods 12 and 50, the set becomes {12}. Null, deleted and fixed-price lines are skipped, and
     * no goodsId or a null order leaves the set empty. An exception partway through the loop is
     * logged, and whatever matched so far is kept.
     */
    public void handleData(OrderModel orderModel) {
        if (goodsIdSet == null) {
            goodsIdSet = new LinkedHashSet<>();
        }
        goodsIdSet.clear();
        try {
            if (isLimitProductToUse()&&orderModel!=null) {
                for (OrderProductModel orderProductModel : orderModel.getDetailList()) {

                    if (orderProductModel == null||orderProductModel.isDelete()) {
                        continue;
                    }
                    if(orderProductModel.isFixedPriceGoods()){
                        continue;
                    }
                    // Matches by text: a line's id is kept when it equals one of the
                    // comma-separated entries in the goodsId string.
                    if (("," + goodsId + ",").contains("," + orderProductModel.getGoodsId() + ",")) {
                        goodsIdSet.add(orderProductModel.getGoodsId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.i(" 会员优惠券 getGoodsIdSet 报错 " + e.getMessage());
        }
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getRealCouponId() {
        return couponId;
    }

    /**
     * Falls back to mchntCouponId as text when couponId is null or empty, so mchntCouponId 42
     * gives "42"; getRealCouponId returns the raw field.
     */
    public String getCouponId() {
        if(TextUtils.isEmpty(couponId)){
            return mchntCouponId+"";
        }
        return couponId;
    }

    /**
     * 活动名称 and 优惠券类型 是 是活动是否一样的 判断标准
     */
    public String getCouponKey() {
        return couponName + "_" + favbType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public Long getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(Long couponFee) {
        this.couponFee = couponFee;
    }

    public Long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(Long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getExpTimeStr() {
        return expTimeStr;
    }

    public String getWeekLimit() {
        return weekLimit;
    }

    public void setExpTimeStr(String expTimeStr) {
        this.expTimeStr = expTimeStr;
    }

    //usestate 使用状态 0:未使用;1:已使用(已绑定订单了)
    public String getUseState() {
        return useState;
    }

    public void setUseState(String useState) {
        this.useState = useState;
    }

    public String getFavbType() {
        return favbType;
    }

    public void setFavbType(String favbType) {
        this.favbType = favbType;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getUseBeginTime() {
        return useBeginTime;
    }

    public void setUseBeginTime(String useBeginTime) {
        this.useBeginTime = useBeginTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    /**
     * True only when both bounds are non-empty and are not exactly "0" to "24": "9"/"17" gives
     * true, while "0"/"24" or a missing end gives false.
     */
    public boolean hasUseTime() {
        if ("0".equals(useBeginTime) && "24".equals(useEndTime)) {//00:00 - 24:00
            return false;
        }
        if (TextUtils.isEmpty(useBeginTime)
                || TextUtils.isEmpty(useEndTime)) {
            return false;
        }
        return true;
    }

    public long getCreatePer() {
        return createPer;
    }

    public void setCreatePer(long createPer) {
        this.createPer = createPer;
    }

    /**
     * An empty value or one of 13 characters means no weekday limit; 13 is the length of all seven
     * codes 0 to 6 joined by six commas.
     */
    private boolean hasUseDays() {
        if (TextUtils.isEmpty(weekLimit)) {
            return false;
        }
        if (weekLimit.length() == 13) {
            return false;
        }
        return true;
    }

    public boolean isSingleProductCoupon() {
        return "02".equals(favbType);
    }

    /**
     * 打印使用展示
     * 展示有效期及可用时段、可用星期
     */
    public String showUseUntilTime() {
        // Puts the expiry first, then one of three forms: hours and weekdays, hours only, or
        // weekdays only. Weekday text starts on a new line, while hours follow a space on the same
        // line. hasUseDays guards each showLimitDayTxt call, so a null weekLimit never reaches it
        // from here.
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(expTimeStr)) {//有效期至
            builder.append(I18nUtils.getString(R.string.you_xiao_qi_zhi)).append(expTimeStr);
        }

        if (hasUseDays() && hasUseTime()) {
            builder.append(" ").append(I18nUtils.getString(R.string.jin_xian)).append(useBeginTime).append("-").append(useEndTime).append(I18nUtils.getString(R.string.dian_shi_yong));
            builder.append("\n").append(I18nUtils.getString(R.string.jin_xian_1)).append(showLimitDayTxt()).append(I18nUtils.getString(R.string.shi_yong));

        } else if (hasUseTime()) {
            builder.append(" ").append(I18nUtils.getString(R.string.jin_xian_1)).append(useBeginTime).append("-").append(useEndTime).append(I18nUtils.getString(R.string.dian_shi_yong));
        } else if (hasUseDays()) {
            builder.append("\n").append(I18nUtils.getString(R.string.jin_xian_1)).append(showLimitDayTxt()).append(I18nUtils.getString(R.string.shi_yong));
        }
        return builder.toString();
    }

    /**
     * Labels indexed by the weekday codes 0 to 6 stored in weekLimit; they are fetched from
     * I18nUtils when each instance is constructed.
     */
    String[] days = {I18nUtils.getString(R.string.label_print_activity_date_split_day),
            I18nUtils.getString(R.string.yi),
            I18nUtils.getString(R.string.er),
            I18nUtils.getString(R.string.san),
            I18nUtils.getString(R.string.si),
            I18nUtils.getString(R.string.wu_1),
            I18nUtils.getString(R.string.liu)};

    /**
     * Replaces each code in weekLimit with days[code], so "1,3" becomes days[1] + "," + days[3]
     * after the week label. weekLimit must be non-null and every entry must be an int from 0 to 6,
     * or parseInt or the array index throws.
     */
    public String showLimitDayTxt() {
        StringBuilder builder = new StringBuilder();
        builder.append(I18nUtils.getString(R.string.week));
        String[] weekDays = weekLimit.split(",");
        String valueTxt = weekLimit;
        for (String dayCode : weekDays) {
            int dayIndex = Integer.parseInt(dayCode);
            valueTxt = valueTxt.replace(dayCode, days[dayIndex]);
        }
        builder.append(valueTxt).append(" ");
        return builder.toString();
    }

    public String getCouponTypeName() {
        // Any code not listed, including the "999" placeholder, falls back to the discount-coupon
        // label. favbType must not be null, since a switch on a null String throws, and toString
        // calls this method too.
        switch (favbType) {
            case "00":
                return I18nUtils.getString(R.string.man_jian_quan);
            case "01":
                return I18nUtils.getString(R.string.zhe_kou_quan);
            case "02":
                return I18nUtils.getString(R.string.dan_pin_dui_huan_quan);
            case "03":
                return I18nUtils.getString(R.string.jie_ti_quan);
            default:
                break;
        }
        return I18nUtils.getString(R.string.zhe_kou_quan);
    }

    public int getCouponNum() {
        return couponNum;
    }

    /**
     * The placeholder keeps its default couponId and mchntCouponId, so any two placeholders are
     * equal under equals and share a hash.
     */
    public static CouponModel createNoneModel(String title){
        CouponModel couponModel = new CouponModel();
        couponModel.setFavbType("999");
        couponModel.setCouponName(title);
        return couponModel;
    }
    public boolean isNoneModel() {//无
        return "999".equals(favbType);
    }

    public static class StairInfo extends BaseModel implements Comparable<StairInfo>{
        public long stairCreatePer;//条件
        public long stairCouponFee;//扣减
        public String stairFavbType; //"00"//

        // 按条件金额从大到小排序
        @Override
        public int compareTo(StairInfo o) {
              // Ties return 0, so a stable sort keeps tiers with equal thresholds in list order;
              // thresholds 5000 and 10000 sort as 10000, then 5000.
              if(stairCreatePer>o.stairCreatePer){
                  return -1;
              }
              if(stairCreatePer<o.stairCreatePer){
                  return 1;
              }
            return 0;
        }
    }

    /**
     * Returns the first tier in list order whose threshold the fee reaches. With the descending
     * order that compareTo defines, this is the highest reachable tier: thresholds 10000 and 5000
     * with fee 7000 give the 5000 tier. If no tier is reached, it returns the first entry, so a
     * non-null result alone does not mean the fee qualifies. A null or empty list gives null, and
     * a null fee throws on unboxing.
     */
    public StairInfo getStairRealFee(Long fee) {
        if (stairInfoList == null || stairInfoList.isEmpty()) {
            return null;
        }
        for (StairInfo stairInfo : stairInfoList) {
            if (fee >= stairInfo.stairCreatePer) {
                return stairInfo;
            }
        }
        return stairInfoList.get(0);
    }

    /**
     * Amounts, counts and flags are ignored, so two copies of the same coupon with different usage
     * state compare equal.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CouponModel that = (CouponModel) obj;
        return mchntCouponId == that.mchntCouponId && Objects.equals(couponId, that.couponId) && Objects.equals(favbType, that.favbType);

    }

    @Override
    public int hashCode() {
        return Objects.hash(couponId, mchntCouponId, favbType);
    }

    @Override
    public String toString() {
        return "CouponModel{" +
                "couponNum=" + couponNum +
                ", couponName='" + couponName + '\'' +
                ", couponId='" + couponId + '\'' +
                ", couponFee=" + couponFee +
                ", orderAmt=" + orderAmt +
                ", useState='" + useState + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", couponDesc='" + couponDesc + '\'' +
                ", disNum=" + disNum + I18nUtils.getString(R.string.d_shi_fou_ke_yi_gong_xiang) + isCanMultiUse() + '\'' +
                ", stairInfoList=" + ObjectJsonMapper.toJson(stairInfoList) +
                ", isCanUse=" + isCanUse +
                ", discount=" + discount +
                ",currentUseCount =" + currentUseCount +
                ", canUserCount=" + canUserCount +
                ", totalSum=" + totalSum +
                I18nUtils.getString(R.string.d_quan_lei_xing_b) + getCouponTypeName() +
                '}';
    }
}
