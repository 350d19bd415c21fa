/*
 * Describes one payment method offered at checkout, together with the discounts it carries and the
 * ones already chosen. Its kind is read from three codes: payId for specific methods, srcThirdPay
 * for where its discounts come from, and types for how it is defined, each checked against
 * literals or lists in DataConstants. When newCoupon is "1", getCouponPayTypeList expands
 * discountList into one child PayTypeModel per coupon; the children are cached and found again by
 * coupon id or by third-party coupon id. isPayPoint rewrites types and payId, so isEnable and
 * hasDiscount, which call it, can change the model.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class PayTypeModel extends BaseModel {
    //优惠券验证码
    public String content;
    public String errorMsg;

    //付款方式ID
    private String payId;
    //付款方式名称
    private String payName;
    //当前支付方式下的优惠列表
    private List<DiscountItemModel> discountList = new LinkedList<>();
    //当前支付方式下已选择的优惠列表
    private List<DiscountItemModel> selectDiscountList = new LinkedList<>();
    //支付状态
    private String state;
    //支付方式类型
    private String types;
    //是否过滤商品固定折扣
    private String isExcludeFixGoods = "";
    // 是否可点击
    public boolean isClickEnable = true;

    /**
     * This starts as null. The two-argument constructor sets it to the same value as payId, and
     * the no-argument constructor leaves it null.
     */
    private String payType = null;
    /**
     * 00、优惠立减
     * 01、特价支付
     * 02、团购转换
     * 0、自定义组合优惠券
     * 1、支付通道的券
     * 2、支付通道积分类型
     */
    private String srcThirdPay = "0";

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    // 支付方式图片
    private int imgResId = -1;
    // 支付图标
    public int icon = 0;
    // 不可以用
    public boolean disable = false;
    public int index = 0;
    // 是否支持充值
    public String supportRecharge = "01";
    // 是否支持交易
    public String supportDcb = "00";

    public boolean isCommondPay() {
        return commondPay;
    }

    public void setCommondPay(boolean commondPay) {
        this.commondPay = commondPay;
    }

    //副屏被动扫描缓存使用（本地使用）
    private boolean commondPay;

    public PayTypeModel() {
    }

    public PayTypeModel(String payId, String payName) {
        this.payType = payId;
        this.payId = payId;
        this.payName = payName;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSrcThirdPay() {
        return srcThirdPay;
    }

    public void setSrcThirdPay(String srcThirdPay) {
        this.srcThirdPay = srcThirdPay;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getIsExcludeFixGoods() {
        return isExcludeFixGoods;
    }

    public void setIsExcludeFixGoods(String isExcludeFixGoods) {
        this.isExcludeFixGoods = isExcludeFixGoods;
    }

    /**
     * The method is enabled only when state is "01" and srcThirdPay is empty, "0", a new coupon, a
     * listed channel coupon or a listed point source. The checks stop at the first one that is
     * true, so isPayPoint and its side effect run only when none of the earlier checks matched.
     * For example, a model with srcThirdPay "0" and state "02" is disabled.
     */
    public boolean isEnable() {
        return !TextUtils.isEmpty(state)
                && "01".equals(state)
                && (TextUtils.isEmpty(srcThirdPay)
                || isNewCoupon() // 新优惠券优先判断
                || "0".equals(srcThirdPay)
                || isPayGroupCoupon()
                || isPayPoint());
    }

    /**
     * 是否是通道券
     *
     * @return
     */
    public boolean isPayGroupCoupon() {
        return DataConstants.SrcThirdPay.COUPON_LIST.contains(srcThirdPay);
    }

    public boolean isNewCustomCoupon() {
        return "Z".equals(srcThirdPay);
    }

    public boolean isPayPoint() {
        // When srcThirdPay is a point source, types and payId are overwritten with "KPAY" on every
        // call, so afterwards isScanPay, isCashPay and the other payId tests see that value and
        // not the earlier one.
        if (DataConstants.SrcThirdPay.POINT_LIST.contains(srcThirdPay)) {
            // 积分统一支付方式
            this.types = "KPAY";
            this.payId = "KPAY";
            return true;
        }
        return false;
    }

    /**
     * 是否是自定义组合优惠券
     *
     * @return
     */
    public boolean isCustomGroup() {
        // Both conditions are needed: srcThirdPay must be "0" and there must be at least one
        // discount. A "0" method with an empty list is not a custom group.
        return "0".equals(srcThirdPay) && hasDiscountList();
    }

    public boolean hasDiscountList() {
        return discountList != null && !discountList.isEmpty();
    }


    /**
     * 主扫
     *
     * @return
     */
    public boolean isScanPay() {
        // This covers both "SCAN" and "scte", while isMainScanPay and isScanOther each match only
        // one of them.
        return "SCAN".equals(payId)
                || "scte".equals(payId);
    }

    public boolean isFacePay() {
        return "FACE".equals(payId);
    }

    public boolean isAliSmilePay() {
        return "SMILEPAY".equals(payId);
    }

    /**
     * 公司微信、公司支付宝、POS支付
     *
     * @return
     */
    public boolean isOnlineWaitPay() {
        return DataConstants.SSPayType.ONLINE_WAIT_PAY_LIST.contains(payId);
    }

    /**
     * 是否是现金
     *
     * @return
     */
    public boolean isCashPay() {
        return "CASH".equals(payId);
    }

    /**
     * 被扫
     *
     * @return
     */
    public boolean isScanOther() {
        return "scte".equals(payId);
    }

    /**
     * 是否是挂账支付
     *
     * @return
     */
    public boolean isCreditPay() {
        return "account".equals(payId);
    }


    /**
     * 是否是POS支付
     *
     * @return
     */
    public boolean isPosPay() {
        return "YMSS".equals(payId);
    }

    /**
     * 余额支付
     *
     * @return
     */
    public boolean isBalance() {
        return "YFK".equals(payId);
    }

    /**
     * 是否是主扫支付方式
     *
     * @return
     */
    public boolean isMainScanPay() {
        return "SCAN".equals(payId);
    }

    public List<DiscountItemModel> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountItemModel> discountList) {
        this.discountList = discountList;
    }

    public List<DiscountItemModel> getSelectDiscountList() {
        return selectDiscountList;
    }

    public void setSelectDiscountList(List<DiscountItemModel> selectDiscountList) {
        this.selectDiscountList = selectDiscountList;
    }

    /**
     * 是否是check状态
     */
    public boolean check;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * 是否支持优惠,支付方式或支付方式下有优惠
     *
     * @return
     */
    public boolean hasDiscount() {
        // isPayPoint runs here only if neither the custom-group test nor the channel-coupon test
        // matched, and it may then rewrite types and payId. State is not checked, so a disabled
        // method can still report discounts.
        return isCustomGroup() || isPayGroupCoupon() || isPayPoint() || isNewCoupon();
    }

    public String getSupportRecharge() {
        return supportRecharge;
    }

    public void setSupportRecharge(String supportRecharge) {
        this.supportRecharge = supportRecharge;
    }

    public boolean isSupportRecharge() {
        return "01".equals(supportRecharge);
    }

    /**
     * 是否是正常定义的支付方式
     *
     * @return
     */
    public boolean isNormalDefinePayType() {
        return "00".equals(types) && "0".equals(srcThirdPay);
    }

    /**
     * 免付款方式
     */
    public boolean isFreePayType() {
        return "03".equals(types);
    }

    /**
     * 是否是优惠券核销
     *
     * @return
     */
    public boolean isCouponVerity() {
        return "verityCP".equals(payId);
    }

    /**
     * Clears the count and the computed amount on every discount in place, but leaves
     * selectDiscountList untouched; a null or empty list is a no-op.
     */
    public void resetDiscountSelect() {
        if (discountList == null || discountList.isEmpty()) {
            return;
        }
        for (DiscountItemModel model : discountList) {
            model.setSelectCount(0);
            model.calcDisAmt = 0;
        }
    }

    public String getPayTitle() {
        return payName + "：";
    }

    /**
     * 过滤商品固定折扣取商品集合
     *
     * @return
     */
    public boolean isGroupGoodsList() {
        // This is a membership test against DataConstants.GroupDisType.GROUP_GOODS_LIST.
        // isExcludeFixGoods starts as an empty string, and on coupon children it may have been
        // mapped from "04" to "02".
        return DataConstants.GroupDisType.GROUP_GOODS_LIST.contains(isExcludeFixGoods);
    }

    public boolean isNewCoupon() {
        // newCoupon starts as an empty string, so this is false until it is set to "1"; children
        // built by getCouponPayTypeList copy the parent's value.
        return "1".equals(newCoupon);
    }

    /**
     * A child built by getCouponPayTypeList has a couponModel and reports that coupon's uuid. Any
     * other model falls back to payId, so children that share one payId are told apart only
     * through their coupons.
     */
    public String getUuid() {
        if (couponModel != null) {
            return couponModel.getUuid();
        }
        return payId;
    }

    public boolean isCouponInfo() {
        return couponModel != null;
    }

    public DiscountItemModel getCouponModel() {
        return couponModel;
    }

    /**
     * 获取优惠券列表
     *
     * @return
     */
    public List<PayTypeModel> getCouponPayTypeList() {
        // Returns null, not an empty list, when newCoupon is not "1" or there are no discounts;
        // the lookups below test for null.
        if (!isNewCoupon() || discountList == null || discountList.isEmpty()) {
            return null;
        }
        // The list is built once and cached, so later changes to discountList, newCoupon or
        // srcThirdPay do not rebuild the children, which keep the values copied here.
        if (couponPayTypeList == null) {
            couponPayTypeList = new ArrayList<>(discountList.size());
            for (DiscountItemModel model : discountList) {
                // Each child shares the parent's payId and takes the discount's name, so children
                // differ by name and coupon, not by id.
                PayTypeModel payTypeModel = new PayTypeModel(payId, model.getDisName());
                payTypeModel.setNewCoupon(newCoupon);
                // An exclusion code of "04" is stored on the child as "02"; any other code, null
                // included, is copied unchanged.
                if ("04".equals(model.getIsExcludeFixGoods())) {
                    payTypeModel.setIsExcludeFixGoods("02");
                } else {
                    payTypeModel.setIsExcludeFixGoods(model.getIsExcludeFixGoods());
                }
                payTypeModel.setSrcThirdPay(srcThirdPay);
                payTypeModel.setCouponModel(model);
                // Each child's discount list holds only its own coupon, so hasDiscountList is true
                // for the child and its getDiscountItemModel finds only that coupon.
                payTypeModel.getDiscountList().add(model);
                couponPayTypeList.add(payTypeModel);
            }
        }
        return couponPayTypeList;
    }

    /**
     * 返回优惠券类
     *
     * @param couponId
     * @return
     */
    public PayTypeModel getNewGroupPayType(long couponId) {
        List<PayTypeModel> list = getCouponPayTypeList();
        if (list == null || list.isEmpty()) {
            // When there are no children, or when no coupon id matches below, the parent itself is
            // returned, so the result is never null.
            return this;
        }
        PayTypeModel payTypeModel = null;
        for (PayTypeModel tmp : list) {
            // Children are checked in discountList order, and the first whose coupon id equals
            // couponId is returned.
            if (tmp.getCouponModel() != null && couponId == tmp.getCouponModel().getCouponId()) {
                payTypeModel = tmp;
                break;
            }
        }
        return payTypeModel == null ? this : payTypeModel;
    }

    /**
     * 获取优惠券优惠方式
     *
     * @param thirdCouponId
     * @return
     */
    public PayTypeModel getPayTypeWithCouponId(String thirdCouponId) {
        // Unlike getNewGroupPayType, this returns null for an empty id, when there are no
        // children, and when no child's third-party coupon id matches.
        if (TextUtils.isEmpty(thirdCouponId)) {
            return null;
        }
        List<PayTypeModel> list = getCouponPayTypeList();
        if (list == null) {
            return null;
        }
        for (PayTypeModel tmp : list) {
            DiscountItemModel model = tmp.getCouponModel();
            if (model == null) {
                continue;
            }
            if (thirdCouponId.equals(model.getThirdCouponId())) {
                return tmp;
            }
        }
        return null;
    }

    //优惠券列表
    private List<PayTypeModel> couponPayTypeList;
    //是否是新优惠券
    private String newCoupon = "";

    /**
     * Set on each child built by getCouponPayTypeList; a non-null value is what isCouponInfo and
     * getUuid test.
     */
    private DiscountItemModel couponModel;
    /**
     * Index of discountList by uuid, built lazily by getDiscountItemModel.
     */
    private HashMap<String, DiscountItemModel> discountMap;

    public DiscountItemModel getDiscountItemModel(String uuid) {
        // The map is filled from discountList on the first call and reused after that, so
        // discounts added or replaced later are not found. If two discounts share a uuid, the
        // later one wins because put overwrites.
        if (discountMap == null) {
            discountMap = new HashMap<>();
            for (DiscountItemModel model : discountList) {
                this.discountMap.put(model.getUuid(), model);
            }
        }

        return discountMap.get(uuid);
    }

    /**
     * supportDcb starts as "00", so this is false until it is set to "01". isSupportRecharge, by
     * contrast, is true by default because supportRecharge starts as "01".
     */
    public boolean isSupportDcb() {
        return "01".equals(supportDcb);
    }

    public String getNewCoupon() {
        return newCoupon;
    }

    public void setNewCoupon(String newCoupon) {
        this.newCoupon = newCoupon;
    }

    public void setCouponModel(DiscountItemModel couponModel) {
        this.couponModel = couponModel;
    }

    @Override
    public String toString() {
        // Only payId, payType, payName and check are printed; the discount lists and the codes are
        // left out.
        return "PayTypeModel{" +
                "payId='" + payId + '\'' +
                ", payType='" + payType + '\'' +
                ", payName='" + payName + '\'' +
                ", check=" + check +
                '}';
    }
}
