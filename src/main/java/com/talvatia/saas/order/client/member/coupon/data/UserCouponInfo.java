package com.talvatia.saas.order.client.member.coupon.data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A coupon kind the member holds. couponType: "00" amount off from orderAmt, "03" stepped amount
 * off (the same, per step), "01" discount (percent, capped by maxDisAmt), "02" one goods free,
 * "04" goods coupon by subFavbType ("01" one piece at the discount, "02" the goods at the
 * discount, "03" one piece for fixedPrice) once disStartNum pieces are bought. goodsIdList, when
 * not empty, limits the goods. multiUse "1" lets it join other coupons.
 */
public class UserCouponInfo {
    private long mchntCouponId;
    private String couponName;
    private String couponType;
    private String subFavbType;
    private long couponFee;
    private BigDecimal discount = BigDecimal.valueOf(100);
    private long maxDisAmt;
    private long orderAmt;
    private long fixedPrice;
    private double disStartNum;
    private long totalSum;
    private int singleOrderUseSum;
    private String multiUse;
    private List<Long> goodsIdList = new ArrayList<>();
    private int showSn;

    public long getMchntCouponId() { return mchntCouponId; }
    public void setMchntCouponId(long mchntCouponId) { this.mchntCouponId = mchntCouponId; }
    public String getCouponName() { return couponName; }
    public void setCouponName(String couponName) { this.couponName = couponName; }
    public String getCouponType() { return couponType; }
    public void setCouponType(String couponType) { this.couponType = couponType; }
    public String getSubFavbType() { return subFavbType; }
    public void setSubFavbType(String subFavbType) { this.subFavbType = subFavbType; }
    public long getCouponFee() { return couponFee; }
    public void setCouponFee(long couponFee) { this.couponFee = couponFee; }
    public BigDecimal getDiscount() { return discount; }
    public void setDiscount(BigDecimal discount) { this.discount = discount; }
    public long getMaxDisAmt() { return maxDisAmt; }
    public void setMaxDisAmt(long maxDisAmt) { this.maxDisAmt = maxDisAmt; }
    public long getOrderAmt() { return orderAmt; }
    public void setOrderAmt(long orderAmt) { this.orderAmt = orderAmt; }
    public long getFixedPrice() { return fixedPrice; }
    public void setFixedPrice(long fixedPrice) { this.fixedPrice = fixedPrice; }
    public double getDisStartNum() { return disStartNum; }
    public void setDisStartNum(double disStartNum) { this.disStartNum = disStartNum; }
    public long getTotalSum() { return totalSum; }
    public void setTotalSum(long totalSum) { this.totalSum = totalSum; }
    public int getSingleOrderUseSum() { return singleOrderUseSum; }
    public void setSingleOrderUseSum(int singleOrderUseSum) { this.singleOrderUseSum = singleOrderUseSum; }
    public String getMultiUse() { return multiUse; }
    public void setMultiUse(String multiUse) { this.multiUse = multiUse; }
    public List<Long> getGoodsIdList() { return goodsIdList; }
    public void setGoodsIdList(List<Long> goodsIdList) { this.goodsIdList = goodsIdList; }
    public void setShowSn(int showSn) { this.showSn = showSn; }
}
