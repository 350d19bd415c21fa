/*
 * Holds one order line while coupons are split across an order on the device. It keeps amounts
 * copied from an order-line model and a running record of the coupon discount applied to the line.
 * The factory getOrderProductModel sets the coupon ceiling originCanDisAmt and the remaining
 * allowance currentCanUseDisAmt to the same value. The add and remove coupon methods then keep
 * couponDisAmt, currentCanUseDisAmt and the per-coupon maps in step. clear puts everything back to
 * the ceiling so a new allocation pass can start, and clone copies only the scalar fields into a
 * fresh object.
 */
package com.talvatia.pay.saas.model.vip;

import android.util.ArrayMap;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

public class OrderProduct implements Cloneable{
    /**
     * 购买数量
     */
    public double count;
    public String goodName;
    /**
     * 单号-前台 订单明细单号
     */
    public long detialNo;
    /**
     * 折扣
     */
    public double disCount;
    /**
     * Filled from getGoodsPayAmt; the factory also uses that getter's value as the base allowance
     * when the member-price path does not apply.
     */
    public long goodPayAmt;
    /**
     * 是否固定价商品
     */
    public boolean isFixPrice = false;
    /**
     * Compared with goodsPrice in the factory: only when the two differ does the allowance come
     * from vipPrice times count.
     */
    public long vipPrice;

    /**
     * 商品原价
     */
    public long goodsPrice;
    public long goodsId;
    /**
     * 总折扣优惠金额
     */
    public long totalDisAmt;
    /**
     * 原金额
     */
    public long originPrice;

    /**
     * 已被优惠券抵扣的金额, 初始为0
     */
    public long couponDisAmt = 0;

    /**
     * 规定此商品可被优惠券抵扣的最大金额
     */
    private long originCanDisAmt;

    ///////////////////////////以下字段为本地优惠券处理时需要使用
    /**
     * 当前可被优惠券抵扣的最大金额
     */
    private long currentCanUseDisAmt = 0;
    /**
     * 此商品是否 单品打折
     */
    public boolean isSingleDist = false;
    /**
     * 记录使用的优惠券及抵扣金额
     */
    private ArrayMap<Long, Long> everCouponDisAmtMap = new ArrayMap<>();
    /**
     * 记录使用的优惠券及抵扣数量
     */
    private ArrayMap<Long,Double> everCouponCountMap = new ArrayMap<>();

    /**
     * 仅用于记录单品时判断是否全部使用了优惠券,初始为0
     */
    private double singleCouponDisCount = 0;

    /**
     * 初始化优惠券信息
     */
    public void clear(){
        // Empties both coupon records and restores the allowance to the ceiling, so afterwards no
        // coupon counts as applied; originCanDisAmt itself is not changed.
        everCouponDisAmtMap.clear();
        everCouponCountMap.clear();
        currentCanUseDisAmt = originCanDisAmt;
        couponDisAmt = 0;
        singleCouponDisCount = 0;
    }

    /**
     * 获取超出优惠抵扣的金额
     */
    public long getOverDisAmt() {
        // Stays 0 unless a positive ceiling exists, so lines with no deductible allowance never
        // report an excess.
        long overDisAmt = 0;
        if (originCanDisAmt > 0) {
            // Adds the coupon amount already applied to the part of the line that was never
            // deductible, e.g. originPrice 1000, ceiling 800 and couponDisAmt 300 give 300 + 200 =
            // 500.
            overDisAmt = overDisAmt + couponDisAmt + (originPrice - originCanDisAmt);
            if (overDisAmt < 0) {
                overDisAmt = 0;
            }
            // A result above originPrice is replaced by the ceiling, e.g. originPrice 1000,
            // ceiling 800 and couponDisAmt 900 give 1100, so 800 is returned.
            if (overDisAmt > originPrice) {
                overDisAmt = originCanDisAmt;
            }
        }
        return overDisAmt;
    }



    /**
     * 记录使用的单品优惠券及数量、金额
     * @param couponNo 优惠券编号
     * @param couponDisAmt 优惠券抵扣金额
     * @param couponCount  优惠券对应购买数量
     */
    public void addUsedSingleCoupon(Long couponNo, Long couponDisAmt,double couponCount) {
        // put replaces any earlier entry for the same coupon number, but the totals below still
        // add the new values, so recording one coupon twice counts it twice in the totals.
        everCouponDisAmtMap.put(couponNo,couponDisAmt);
        everCouponCountMap.put(couponNo,couponCount);
        this.couponDisAmt += couponDisAmt;
        // This running quantity is what getSingleCouponDisCount subtracts from count.
        singleCouponDisCount += couponCount;

        if (this.couponDisAmt < 0) {
            this.couponDisAmt = 0;
        }
        // The allowance is always rebuilt from the ceiling rather than decremented, e.g. ceiling
        // 800 with 300 applied leaves 500; it can go below 0 here, and getLoacelHandleAmt clamps
        // it on read.
        currentCanUseDisAmt = originCanDisAmt - this.couponDisAmt;
    }

    /**
     * Returns the quantity of this line not yet covered by single-item coupons, e.g. count 3 with
     * 2 covered returns 1; never negative.
     */
    public double getSingleCouponDisCount(){
        double overDisCount = count - singleCouponDisCount;
        if (overDisCount < 0){
            overDisCount = 0;
        }
        return  overDisCount;
    }

    /**
     * 记录使用的优惠券及抵扣金额
     *
     * @param couponNo     优惠券id
     * @param couponDisAmt 优惠券抵扣金额
     */
    public void addUsedCoupon(Long couponNo, Long couponDisAmt) {
        // Records only an amount, not a quantity, so removing this coupon later leaves
        // singleCouponDisCount unchanged.
        everCouponDisAmtMap.put(couponNo,couponDisAmt);
        this.couponDisAmt += couponDisAmt;

        if (this.couponDisAmt < 0) {
            this.couponDisAmt = 0;
        }
        currentCanUseDisAmt = originCanDisAmt - this.couponDisAmt;
    }

    public ArrayMap<Long, Long> getEverCouponDisAmtMap() {
        return everCouponDisAmtMap;
    }

    /**
     * 移除使用过的优惠券记录，重新计算
     */
    public void removeUsedCoupon(Long couponNo){
        // Takes the amount recorded for this coupon off the total and adds it back to the
        // allowance; an unknown coupon number changes neither.
        if (everCouponDisAmtMap.containsKey(couponNo)){
            long usedDisAmt = everCouponDisAmtMap.get(couponNo);
            couponDisAmt = couponDisAmt - usedDisAmt;
            currentCanUseDisAmt = originCanDisAmt - couponDisAmt;
            everCouponDisAmtMap.remove(couponNo);
        }

        // Only coupons added through addUsedSingleCoupon have a quantity entry to undo here.
        if (everCouponCountMap.containsKey(couponNo)){
            double couponCount = everCouponCountMap.get(couponNo);
            singleCouponDisCount = singleCouponDisCount - couponCount;
            everCouponCountMap.remove(couponNo);
        }

        // The allowance was computed from the total before this clamp, so it reflects the
        // unclamped value.
        if (couponDisAmt < 0){
            couponDisAmt = 0;
        }
        if (singleCouponDisCount < 0){
            singleCouponDisCount = 0;
        }
    }

    /**
     * 重写Clone
     */
    @Override
    public OrderProduct clone() throws CloneNotSupportedException {
        // Builds the copy field by field instead of calling super.clone, so the copy gets new
        // empty coupon maps and a zero single-item quantity while couponDisAmt and both allowance
        // fields are carried over; the declared exception is never thrown.
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.count = count;
        orderProduct.goodName = goodName;
        orderProduct.detialNo = detialNo;
        orderProduct.disCount = disCount;
        orderProduct.goodPayAmt = goodPayAmt;
        orderProduct.isFixPrice = isFixPrice;
        orderProduct.vipPrice = vipPrice;
        orderProduct.goodsPrice = goodsPrice;
        orderProduct.goodsId = goodsId;
        orderProduct.totalDisAmt = totalDisAmt;
        orderProduct.originPrice = originPrice;
        orderProduct.isSingleDist = isSingleDist;
        orderProduct.couponDisAmt = couponDisAmt;
        orderProduct.currentCanUseDisAmt = currentCanUseDisAmt;
        orderProduct.originCanDisAmt = originCanDisAmt;
        orderProduct.singleCouponDisCount = 0;
        return orderProduct;
    }

    /**
     * 修改当前可用金额
     */
    public void changleCanDisAmt(long newAmt) {
        // Sets the ceiling as well as the live allowance, so a later clear returns to newAmt;
        // couponDisAmt and the coupon maps are left as they are.
        currentCanUseDisAmt = newAmt;
        originCanDisAmt = newAmt;
    }

    /**
     * Builds a line from the order-line model; postiveOrNegative scales the deductible amount, and
     * isJoinIn and isVip choose how it is derived.
     */
    public static OrderProduct getOrderProductModel(OrderProductModel model, OrderModel orderModel ,double postiveOrNegative,
        boolean isVip,boolean isJoinIn) {
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.count = model.getGoodsNumber();
        orderProduct.goodName = model.getGoodsName();
        orderProduct.detialNo = model.getDetailNo();
        orderProduct.disCount = model.getTotalDiscount();
        orderProduct.goodPayAmt = model.getGoodsPayAmt();
        orderProduct.vipPrice = model.getGoodsMemberPrice();
        orderProduct.goodsId = model.getGoodsId();
        orderProduct.goodsPrice = model.getGoodsPrice();
        orderProduct.totalDisAmt = model.getTotalDisAmt();
        orderProduct.originPrice = model.getTotalAmt();
        orderProduct.isSingleDist = model.isOnlyProductDis();
        orderProduct.couponDisAmt = 0;
        // Lines not joining in get a zero allowance and ceiling and are marked fixed price.
        if(!isJoinIn){
            orderProduct.currentCanUseDisAmt = 0;
            orderProduct.isFixPrice = true;
        }else{
            orderProduct.isFixPrice = false;
            // The member-price path is taken only for member orders on lines without a single-item
            // discount.
            if(isVip && (!orderProduct.isSingleDist)){
                // With differing prices the allowance is vipPrice times count, scaled by
                // postiveOrNegative when it is not 1, then passed with the order's cashier
                // discount to AmtHelps.preAmt; e.g. vipPrice 500 and count 2 give 1000 before
                // preAmt.
                if(orderProduct.goodsPrice != orderProduct.vipPrice){
                    BigDecimal disAmt = (BigDecimal.valueOf(orderProduct.vipPrice))
                            .multiply(BigDecimal.valueOf(orderProduct.count));
                    if (postiveOrNegative != 1) {
                        disAmt = (BigDecimal.valueOf(postiveOrNegative)).multiply(disAmt);
                    }
                    orderProduct.currentCanUseDisAmt = AmtHelps.preAmt(disAmt,BigDecimal.valueOf(orderModel.getTmCashierDiscount())).longValue();
                }else {
                    // Equal prices fall back to the line's pay amount times the factor; longValue
                    // drops any fraction toward zero.
                    orderProduct.currentCanUseDisAmt = BigDecimal.valueOf(postiveOrNegative)
                            .multiply(BigDecimal.valueOf(model.getGoodsPayAmt())).longValue();
                }
            }else {
                // Non-member orders and single-item-discount lines use the same pay-amount
                // formula.
                orderProduct.currentCanUseDisAmt = BigDecimal.valueOf(postiveOrNegative)
                        .multiply(BigDecimal.valueOf(model.getGoodsPayAmt())).longValue();
            }
        }
        // The ceiling copies the allowance just computed, so both start equal and clear returns to
        // this value.
        orderProduct.originCanDisAmt = orderProduct.currentCanUseDisAmt;
        return orderProduct;
    }


    /**
     * Writes the clamp back into the field before returning it, so this read can change state.
     */
    public long getLoacelHandleAmt() {
        if (currentCanUseDisAmt < 0) {
            currentCanUseDisAmt = 0;
        }
        return currentCanUseDisAmt;
    }

    /**
     * Changes only the live allowance, clamped at 0; the ceiling stays, so clear undoes this.
     */
    public void setLoacelHandleAmt(long loacelHandleAmt) {
        if (loacelHandleAmt < 0) {
            loacelHandleAmt = 0;
        }

        this.currentCanUseDisAmt = loacelHandleAmt;
    }







    /**
     * The labels for the middle fields come from string resources, so the text depends on the
     * app's language; the coupon maps are not printed.
     */
    @Override
    public String toString() {
        return "OrderProduct{" +
            "detialNo=" + detialNo +
            ", goodsId=" + goodsId +
            ", goodName='" + goodName + '\'' +
            I18nUtils.getString(R.string.d_shu_liang_count) + count +
            I18nUtils.getString(R.string.shang_pin_yuan_jia_b) + goodsPrice +
            I18nUtils.getString(R.string.d_hui_yuan_jia_vipprice) + vipPrice +
            I18nUtils.getString(R.string.d_gu_jia_shang_pin) + isFixPrice +
            I18nUtils.getString(R.string.d_yi_bei_you_hui_quan_di_kou_de_jin_e_coupondisamt) + couponDisAmt +
            I18nUtils.getString(R.string.d_ke_bei_you_hui_quan_di_kou_de_jin_e_currentcanusedisamt) + currentCanUseDisAmt +
            I18nUtils.getString(R.string.d_shi_fou_dan_pin_da_zhe_le_issingledist) + isSingleDist +
            ", originPrice=" + originPrice +
            ", goodPayAmt=" + goodPayAmt +
            ", totalDisAmt=" + totalDisAmt +
            ", disCount=" + disCount +
            '}';
    }
}
