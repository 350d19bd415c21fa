/*
 * Holds one discount line for an order item: the order number, the item's two identifiers, its
 * price, an order-level direct discount, an item-level discount and a coupon name. An instance is
 * filled either from a grouped product plus two discount amounts, or from a JSON object. Equality,
 * hashing and toString use only thirdDetailNo, detailNo, disNum and goodsDisNum. Two records for
 * different orders or prices therefore compare equal when the item and both discounts match.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;

import java.util.Objects;

import org.json.JSONObject;

public class DisDetailInfoModel extends BaseModel {
    private long orderNo;

    //第三方商品详情编号
    private String thirdDetailNo;
    //商品详情ID
    private long detailNo;
    //是否为固定价格商品
    private String isFixedPriceGoods;
    //商品金额
    private long goodsPrice;
    //整单折扣金额(直接减免金额)
    private int disNum;
    //商品折扣
    private int goodsDisNum;
    private String couponName;

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public String getIsFixedPriceGoods() {
        return isFixedPriceGoods;
    }

    public void setIsFixedPriceGoods(String isFixedPriceGoods) {
        this.isFixedPriceGoods = isFixedPriceGoods;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getDisNum() {
        return disNum;
    }

    public void setDisNum(int disNum) {
        this.disNum = disNum;
    }

    public int getGoodsDisNum() {
        return goodsDisNum;
    }

    public void setGoodsDisNum(int goodsDisNum) {
        this.goodsDisNum = goodsDisNum;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public DisDetailInfoModel() {
    }

    /**
     * groupProductModel must be non-null. The third argument goes to disNum and the fourth to
     * goodsDisNum. When neither nested product is set, thirdDetailNo stays null and detailNo stays
     * 0.
     */
    public DisDetailInfoModel(long orderNo, GroupProductModel groupProductModel, int detailDisDzAmt, int detailDisJe) {
        this.goodsDisNum = detailDisJe;
        this.disNum = detailDisDzAmt;
        this.orderNo = orderNo;
        this.goodsPrice = groupProductModel.getFaceValue();
        if(groupProductModel.orderProductModel != null) {
            OrderProductModel orderProductModel = groupProductModel.orderProductModel;
            this.thirdDetailNo = orderProductModel.getThirdDetailNo();
            this.detailNo = orderProductModel.getDetailNo();
        }
        // Runs after the orderProductModel branch, so when both are set, productModel's uuid and
        // goodsId overwrite the order product's ids.
        if(groupProductModel.productModel != null) {
            this.thirdDetailNo = groupProductModel.productModel.getUuid();
            this.detailNo = groupProductModel.productModel.getGoodsId();
        }
    }

    /**
     * The opt readers do not throw on absent keys: a missing string becomes "" and a missing
     * number becomes 0. isFixedPriceGoods and couponName are not read and keep whatever values
     * they already had.
     */
    public void parseWithJSON(JSONObject object) {
        this.thirdDetailNo = object.optString("thirdDetailNo");//详情编号
        this.detailNo = object.optLong("detailNo");//详情编号
        this.orderNo = object.optLong("orderNo");//订单编号
        this.goodsPrice = object.optLong("goodsPrice");//商品原单价
        this.disNum = object.optInt("disNum");//直接折扣，订单级别
        this.goodsDisNum = object.optInt("goodsDisNum");//商品折扣：单品级别
    }

    /**
     * orderNo, goodsPrice, isFixedPriceGoods and couponName are left out. Records that differ only
     * in those fields are equal, and hashCode uses the same four fields so hashed collections stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DisDetailInfoModel that = (DisDetailInfoModel) o;
        return detailNo == that.detailNo &&
                disNum == that.disNum &&
                goodsDisNum == that.goodsDisNum &&
                Objects.equals(thirdDetailNo, that.thirdDetailNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(thirdDetailNo, detailNo,disNum, goodsDisNum);
    }

    @Override
    public String toString() {
        return "{" +
                "thirdDetailNo='" + thirdDetailNo + '\'' +
                ", detailNo=" + detailNo +
                ", disNum=" + disNum +
                ", goodsDisNum=" + goodsDisNum +
                '}';
    }
}
