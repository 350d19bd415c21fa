/*
 * Holds one member coupon for display and checkout: amounts, the type code favbType, limits by
 * goods, weekday and hour, and tier rows for tiered coupons. The comma-separated goodsId is turned
 * into a cached set either lazily by getGoodsIdSet or from an order's lines by handleData; both
 * fill the same set, so whichever runs last decides what later reads see. Display text from
 * limitContent, showUseUntilTime and getCouponTypeName is built from localized strings through
 * I18nUtils. createNoneModel makes a placeholder with type code 999 that isNoneModel recognises.
 */
package com.talvatia.pay.saas.model.vip;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CouponModel extends BaseModel {
    private int couponNum;
    private String couponName;
    private String couponId;
    private Long couponFee;
    private Long orderAmt;
    /**
     * 优惠券使用状态
     */
    private String useState;
    private String goodsId;
    private String couponDesc;
    /**
     * 折扣率
     */
    private double disNum;
    private String multiUse;
    /**
     * 使用时创建类型 01：消费金额 02：消费商品数量
     */
    private String useCreateType = "01";
    public HashMap<Long, Long> discountDetailNoMap = new HashMap<>(5);
    private long realDisAmt = 0;
    private List<StairInfo> stairInfoList = new LinkedList<>();

    private boolean isCanUse = true;

    private int discount = 100;
    /**
     * 00 满减券
     * 01 折扣券
     * 02 单品兑换券
     * 03 阶梯券
     */
    private String favbType;

    public double getDisNum() {
        return disNum;
    }

    public long getMchntCouponId() {
        return mchntCouponId;
    }

    public void setMchntCouponId(long mchntCouponId) {
        this.mchntCouponId = mchntCouponId;
    }

    /***
     * 商家优惠券id
     */
    private long mchntCouponId;

    /**
     * 实际优惠金额
     *
     * @return
     */
    public long getRealDisAmt() {
        return realDisAmt;
    }

    public void setRealDisAmt(long realDisAmt) {
        this.realDisAmt = realDisAmt;
    }

    /**
     * Only the string 1 counts; null or any other value gives false.
     */
    public boolean isCanMultiUse() {
        return "1".equals(this.multiUse);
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

    /**
     * True only for code 01, although getCouponTypeName also shows the discount label for unknown
     * codes.
     */
    public boolean isZheKou() {
        return "01".equals(favbType);
    }

    public String getCouponName() {
        return couponName;
    }

    /**
     * 限制使用商品
     *
     * @return
     */
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * 是否是限制商品使用
     *
     * @return
     */
    public boolean isLimitProductToUse() {
        // TextUtils.isEmpty treats null and an empty string alike, so both mean the coupon is not
        // tied to goods.
        return !TextUtils.isEmpty(this.goodsId);
    }

    /**
     * Null means not built yet; once built, only handleData refills it.
     */
    private Set<Long> goodsIdSet;

    public Set<Long> getGoodsIdSet() {
        // The set is built on the first call only, so a later setGoodsId is not reflected here
        // until handleData clears and refills the set.
        if (goodsIdSet == null) {
            goodsIdSet = new LinkedHashSet<>();
            try {
                if (isLimitProductToUse()) {
                    // Example: goodsId "12,,null,7" yields {12, 7}, because empty pieces and the
                    // literal text null are skipped.
                    String[] ids = goodsId.split(",");
                    for (String id : ids) {
                        if (!TextUtils.isEmpty(id) && !"null".equals(id)) {
                            goodsIdSet.add(Long.valueOf(id));
                        }
                    }
                }
            } catch (Exception e) {
                // A piece that is not a number, such as "ab", makes Long.valueOf throw; ids added
                // before it stay, the rest are dropped, and only a log line records it.
                e.printStackTrace();
                XLog.i(" 会员优惠券 getGoodsIdSet 报错 " + e.getMessage());
            }
        }
        return goodsIdSet;
    }

    /**
     * Refills the cached set from the order instead of from goodsId. It keeps lines that are not
     * deleted, not fixed-price goods, and whose goods id is one of the ids in goodsId. A null
     * order or an unlimited coupon leaves the set empty, and getGoodsIdSet then returns this set.
     */
    public void handleData(OrderModel model) {
        if (goodsIdSet == null) {
            goodsIdSet = new LinkedHashSet<>();
        }
        // Clearing first drops ids left by an earlier call or by getGoodsIdSet.
        goodsIdSet.clear();
        try {
            if (isLimitProductToUse() && model != null) {
                for (OrderProductModel orderProductModel : model.getDetailList()) {
                    if (orderProductModel != null && !orderProductModel.isDelete()) {
                        // Wrapping both sides in commas forces whole-id matches: goodsId "12,7"
                        // becomes ",12,7,", so goods id 1 (",1,") does not match while 7 does;
                        // spaces around ids in goodsId would prevent a match.
                        if (!orderProductModel.isFixedPriceGoods() && ("," + goodsId + ",").contains("," + orderProductModel.getGoodsId() + ",")) {
                            goodsIdSet.add(orderProductModel.getGoodsId());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.i(" 会员优惠券 getGoodsIdSet 报错 " + e.getMessage());
        }
    }

    public String limitContent() {
        // Single-item coupons (02) show no threshold text.
        if("02".equals(this.favbType)){
            return "";
        }
        StringBuilder sb = new StringBuilder();

        // With useCreateType 01 the threshold createPer is formatted by StringHelp.formatMoneyFen,
        // with 02 it is printed as a goods count; any other type with a positive threshold returns
        // an empty string.
        if (this.createPer > 0) {
            if ("01".equals(this.useCreateType)) {
                sb.append(I18nUtils.getString(R.string.man));
                sb.append(StringHelp.formatMoneyFen(createPer));
                sb.append(I18nUtils.getString(R.string.yuan_ke_yong));
            } else if ("02".equals(this.useCreateType)) {
                sb.append(I18nUtils.getString(R.string.xiao_fei_shang_pin_shu_liang_man));
                sb.append(this.createPer);
                sb.append(I18nUtils.getString(R.string.ke_yong));
            }
        } else {
            // A zero or negative threshold shows the no-threshold label.
            sb.append(I18nUtils.getString(R.string.wu_men_jian));
        }
        return sb.toString();
    }


    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponId() {
        return couponId;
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

    private String expTimeStr;

    public String getExpTimeStr() {
        return expTimeStr;
    }

    public void setExpTimeStr(String expTimeStr) {
        this.expTimeStr = expTimeStr;
    }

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

    /**
     * 限制使用日期
     */
    private String weekLimit;
    /**
     * 限制使用当天开始时间：0-24
     */
    private String useBeginTime;
    /**
     * 限制使用当天结束时间：0-24
     */
    private String useEndTime;
    private long createPer;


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

    private boolean hasUseTime() {
        // Hours count as a limit only when both ends are set and the pair is not 0 and 24:
        // "0"/"24" gives false, "10"/"14" gives true.
        return !("0".equals(this.useBeginTime) && "24".equals(this.useEndTime)) && !TextUtils.isEmpty(this.useBeginTime) && !TextUtils.isEmpty(this.useEndTime);
    }

    public long getCreatePer() {
        return createPer;
    }

    public void setCreatePer(long createPer) {
        this.createPer = createPer;
    }

    private boolean hasUseDays() {
        // Any weekLimit of exactly 13 characters, such as seven single digits with six commas,
        // counts as no day limit.
        return !TextUtils.isEmpty(this.weekLimit) && weekLimit.length() != 13;
    }

    public boolean isSingleProductCoupon() {
        return "02".equals(this.favbType);
    }

    /**
     * 展示使用截至时间
     *
     * @return
     */
    public String showUseUntilTime() {
        StringBuilder sb = new StringBuilder();
        sb.append(I18nUtils.getString(R.string.you_xiao_qi_zhi));
        sb.append(this.expTimeStr);
        // With both limits, hours come first and days go on a new line; with one limit only that
        // part is added, and with neither only the expiry text is returned.
        if (hasUseDays() && hasUseTime()) {
            sb.append(" ");
            sb.append(I18nUtils.getString(R.string.jin_xian));
            sb.append(this.useBeginTime).append("-").append(this.useEndTime);
            sb.append(I18nUtils.getString(R.string.dian_shi_yong));
            sb.append("\n");
            sb.append(I18nUtils.getString(R.string.jin_xian_1));
            sb.append(showLimitDayTxt());
            sb.append(I18nUtils.getString(R.string.shi_yong));
        } else if (hasUseTime()) {
            sb.append(" ");
            sb.append(I18nUtils.getString(R.string.jin_xian_1));
            sb.append(this.useBeginTime).append("-").append(this.useEndTime);
            sb.append(I18nUtils.getString(R.string.dian_shi_yong));
        } else if (hasUseDays()) {
            sb.append("\n");
            sb.append(I18nUtils.getString(R.string.jin_xian_1));
            sb.append(showLimitDayTxt());
            sb.append(I18nUtils.getString(R.string.shi_yong));
        }
        return sb.toString();
    }

    String goodTag = "###";
    /**
     * Indexed by the day digit from weekLimit, 0 to 6; the labels are fetched once when the
     * instance is created, so they follow the language active then.
     */
    String[] days = {I18nUtils.getString(R.string.label_print_activity_date_split_day), I18nUtils.getString(R.string.yi), I18nUtils.getString(R.string.er),
            I18nUtils.getString(R.string.san), I18nUtils.getString(R.string.si), I18nUtils.getString(R.string.wu_1),
            I18nUtils.getString(R.string.liu)};

    public String showLimitDayTxt() {
        StringBuilder sb = new StringBuilder();
        sb.append(I18nUtils.getString(R.string.week));
        // showUseUntilTime calls this only after hasUseDays has confirmed weekLimit is non-empty;
        // a null weekLimit would throw here.
        String[] tmpDay = weekLimit.split(",");
        String tmpUseDays = weekLimit;
        for (String useDay : tmpDay) {
            int tmp = Integer.parseInt(useDay);
            // Each piece is swapped for its label inside the whole string, keeping the commas:
            // "1,3" becomes the labels for 1 and 3 joined by a comma. A piece above 6 throws
            // ArrayIndexOutOfBoundsException and a non-digit throws NumberFormatException, neither
            // caught here.
            tmpUseDays = tmpUseDays.replace(useDay, days[tmp]);
        }
        sb.append(tmpUseDays);
        sb.append(" ");
        return sb.toString();
    }

    public String getCouponTypeName() {
        String name = null;
        // Unknown codes fall back to the discount-coupon label; a null favbType makes the switch
        // throw NullPointerException, and toString, which calls this, throws with it.
        switch (this.favbType) {
            case "01": {
                name = I18nUtils.getString(R.string.zhe_kou_quan);
                break;
            }
            case "02": {
                name = I18nUtils.getString(R.string.dan_pin_dui_huan_quan);
                break;
            }
            case "00": {
                name = I18nUtils.getString(R.string.man_jian_quan);
                break;
            }
            case "03": {
                name = I18nUtils.getString(R.string.jie_ti_quan);
                break;
            }
            default: {
                name = I18nUtils.getString(R.string.zhe_kou_quan);
                break;
            }
        }
        return name;
    }

    public int getCouponNum() {
        return couponNum;
    }

    /**
     * One row of stairInfoList; getStairRealFee compares stairCreatePer with the order amount.
     */
    public static class StairInfo extends BaseModel {
        public String stairFavbType;
        public long stairCreatePer;
        public long stairCouponFee;
    }

    /**
     * Other fields keep their defaults, so the placeholder has isCanUse true and getCouponTypeName
     * gives the discount label for code 999.
     */
    public static CouponModel createNoneModel(String titleName) {
        CouponModel couponModel = new CouponModel();
        couponModel.setFavbType("999");
        couponModel.setCouponName(titleName);
        return couponModel;
    }

    public boolean isNoneModel() {
        return "999".equals(this.favbType);
    }

    /**
     * The result depends on list order: with thresholds [100, 300] and an order of 500 the 100 row
     * is returned because it is met first, while [300, 100] returns the 300 row. A null
     * realOrderFee throws when it is unboxed for the comparison.
     */
    public StairInfo getStairRealFee(Long realOrderFee) {
        if (stairInfoList == null || stairInfoList.isEmpty()) {
            return null;
        }
        // 取第一个门槛不高于订单金额的阶梯，都不满足时取第一个
        for (StairInfo stairInfo : this.stairInfoList) {
            if (realOrderFee >= stairInfo.stairCreatePer) {
                return stairInfo;
            }
        }
        return this.stairInfoList.get(0);
    }

    @Override
    public String toString() {
        // Two separators and the type name come from localized strings, so the output differs by
        // language.
        return "CouponModel{" +
                "couponNum=" + couponNum +
                ", couponName='" + couponName + '\'' +
                ", couponId='" + couponId + '\'' +
                ", couponFee=" + couponFee +
                ", orderAmt=" + orderAmt +
                ", useState='" + useState + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", couponDesc='" + couponDesc + '\'' +
                ", disNum=" + disNum +
                I18nUtils.getString(R.string.d_shi_fou_ke_yi_gong_xiang) + isCanMultiUse() + '\'' +
                ", isCanUse=" + isCanUse +
                ", discount=" + discount +
                I18nUtils.getString(R.string.d_quan_lei_xing_b) + getCouponTypeName() +
                '}';
    }


}
