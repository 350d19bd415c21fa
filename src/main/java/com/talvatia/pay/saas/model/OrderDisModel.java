/*
 * Describes the discounts applied to one order: discount type, points used and their deduction,
 * coupon amount, member discounts and points earned. Two lists hold the CRM coupons used and the
 * local cashier discounts, and their element types are the two nested static classes. All values
 * are stored as set; no method derives one from another. Money amounts are longs, except
 * fullOrderDiscount in the cashier class, which is a double.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

/**
 * 订单折扣表，该表一对一订单表主键
 *
 */
public class OrderDisModel extends BaseModel {
    /**
     * Key of the order this discount row belongs to.
     */
    private long orderNo; //订单号
    /**
     * Both type fields default to "00", so a freshly built object already reads as the coupon type
     * until it is set otherwise.
     */
    private String discountType="00";//优惠类型 00优惠券，01本地优惠 常量
    private String discountTypeExtra="00";//其它优惠类型的拓展字段，本地优惠为本地优惠单位
    /**
     * Points used and the amount they deduct are stored separately; nothing here converts one into
     * the other.
     */
    private long integral;//已用积分
    private long integralDeductionAmt;//积分抵扣金额
    private long couponAmt;//优惠券优惠金额
    /**
     * 服务端赠送积分操作，传会员的openId即可。
     */
    private String memberOpenId;

    /**
     * Each member discount source is held in its own long, which defaults to 0.
     */
    private long memberLevelDisAmt;//会员等级折扣金额
    private long memberPriceDisAmt;//会员价商品折扣金额
    private long memberDayDisAmt;//会员日商品折扣金额
    private long memberPoints;//订单支付返会员积分点数
    /**
     * Stored as given. No method adds the level, price and day amounts into it, so it changes only
     * through its own setter.
     */
    private long totalMemberDisAmt;//总计会员优惠金额（等级+会员价+会员日优惠）
    /**
     * This is separate from the groupPayType field of each CashierOrderDisModel, and nothing here
     * keeps the two in step.
     */
    private String groupPayType;
    /**
     * Both lists are package-private and have no default, so they are null until set. The getters
     * return the same list object rather than a copy, so edits made through it change this model.
     */
    List<OrderCouponInfoModel> crmDisCouponList;
    List<CashierOrderDisModel> cashierDisList;



    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountTypeExtra() {
        return discountTypeExtra;
    }

    public void setDiscountTypeExtra(String discountTypeExtra) {
        this.discountTypeExtra = discountTypeExtra;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public long getIntegralDeductionAmt() {
        return integralDeductionAmt;
    }

    public void setIntegralDeductionAmt(long integralDeductionAmt) {
        this.integralDeductionAmt = integralDeductionAmt;
    }

    public long getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(long couponAmt) {
        this.couponAmt = couponAmt;
    }

    public String getMemberOpenId() {
        return memberOpenId;
    }

    public void setMemberOpenId(String memberOpenId) {
        this.memberOpenId = memberOpenId;
    }

    public long getMemberLevelDisAmt() {
        return memberLevelDisAmt;
    }

    public void setMemberLevelDisAmt(long memberLevelDisAmt) {
        this.memberLevelDisAmt = memberLevelDisAmt;
    }

    public long getMemberPriceDisAmt() {
        return memberPriceDisAmt;
    }

    public void setMemberPriceDisAmt(long memberPriceDisAmt) {
        this.memberPriceDisAmt = memberPriceDisAmt;
    }

    public long getMemberDayDisAmt() {
        return memberDayDisAmt;
    }

    public void setMemberDayDisAmt(long memberDayDisAmt) {
        this.memberDayDisAmt = memberDayDisAmt;
    }

    public long getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(long memberPoints) {
        this.memberPoints = memberPoints;
    }

    public long getTotalMemberDisAmt() {
        return totalMemberDisAmt;
    }

    public void setTotalMemberDisAmt(long totalMemberDisAmt) {
        this.totalMemberDisAmt = totalMemberDisAmt;
    }

    public String getGroupPayType() {
        return groupPayType;
    }

    public void setGroupPayType(String groupPayType) {
        this.groupPayType = groupPayType;
    }

    public List<OrderCouponInfoModel> getCrmDisCouponList() {
        return crmDisCouponList;
    }

    public void setCrmDisCouponList(List<OrderCouponInfoModel> crmDisCouponList) {
        this.crmDisCouponList = crmDisCouponList;
    }

    public List<CashierOrderDisModel> getCashierDisList() {
        return cashierDisList;
    }

    public void setCashierDisList(List<CashierOrderDisModel> cashierDisList) {
        this.cashierDisList = cashierDisList;
    }

    /**
     * Element of crmDisCouponList and, unlike CashierOrderDisModel, not a BaseModel. Each instance
     * ties one coupon (couponId, with its record id couponRelateId) to the discount row through
     * disInfoId.
     */
    public static class OrderCouponInfoModel{
        private long id;			//主键
        private long disInfoId;		//折扣id，orderDiscount的主键
        private long couponRelateId;//卡券的记录id
        private long couponId;//优惠券的id
        /**
         * This is a count, not money, although it is a long like the id fields.
         */
        private long disSum;	//使用数量


        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getDisInfoId() {
            return disInfoId;
        }

        public void setDisInfoId(long disInfoId) {
            this.disInfoId = disInfoId;
        }

        public long getCouponRelateId() {
            return couponRelateId;
        }

        public void setCouponRelateId(long couponRelateId) {
            this.couponRelateId = couponRelateId;
        }

        public long getCouponId() {
            return couponId;
        }

        public void setCouponId(long couponId) {
            this.couponId = couponId;
        }

        public long getDisSum() {
            return disSum;
        }

        public void setDisSum(long disSum) {
            this.disSum = disSum;
        }
    }


    /**
     * Element of cashierDisList, describing one discount applied at the cashier. It carries a
     * discount amount and, for vouchers, a face value and the amount actually received, all as
     * longs. Flags and identifiers are strings.
     */
    public static class CashierOrderDisModel extends BaseModel{
        private long cashierDiscountId;	//收银台本地使用的优惠id
        private String cashierDiscountName;	//收银台本地优惠名称
        /**
         * cashierDiscountAmt and the voucher fields are independent; nothing here derives the
         * discount from faceValue minus actualReceipts.
         */
        private long cashierDiscountAmt;	//收银台本地优惠金额
        /**
         * A goods count for the discount, distinct from the money fields around it.
         */
        private long cashierDiscountNum;	//商品优惠数量
        private long faceValue;	//代金卷面值（分）
        private long actualReceipts;	//代金卷实收（分）
        private String cashierCouponId;	//券ID
        /**
         * The type is an int while isPartGoodsDiscount below is a String flag, so each must be
         * compared in its own representation.
         */
        private int cashierDiscountType;	//类型（0：正价优惠，1：特惠优惠）
        private String isPartGoodsDiscount;	//是否为局部商品优惠;DiscountConstant集合，默认0：否，1：是
        /**
         * The merchant and group-pay fields are plain strings with no default, so they are null
         * until set.
         */
        private String mchntCd;	//商户号
        private String groupPayType;	//团购活动ID
        private String groupPayChannel;	//团购活动渠道
        private String fullOrderDisType;	//订单满减类型
        /**
         * Unlike every other amount here this is a double, so combining it with the long amounts
         * involves a conversion.
         */
        private double fullOrderDiscount;	//订单满减金额（分）
        /**
         * Identifiers from outside services are kept as strings, as is cashierCouponId, and none
         * of them is checked or parsed here.
         */
        private String thirdCouponNo;//三方券的唯一信息，例如码牌券二维码
        private String thirdOrderNo;//三方核销的交易订单号

        public long getCashierDiscountId() {
            return cashierDiscountId;
        }

        public void setCashierDiscountId(long cashierDiscountId) {
            this.cashierDiscountId = cashierDiscountId;
        }

        public String getCashierDiscountName() {
            return cashierDiscountName;
        }

        public void setCashierDiscountName(String cashierDiscountName) {
            this.cashierDiscountName = cashierDiscountName;
        }

        public long getCashierDiscountAmt() {
            return cashierDiscountAmt;
        }

        public void setCashierDiscountAmt(long cashierDiscountAmt) {
            this.cashierDiscountAmt = cashierDiscountAmt;
        }

        public long getCashierDiscountNum() {
            return cashierDiscountNum;
        }

        public void setCashierDiscountNum(long cashierDiscountNum) {
            this.cashierDiscountNum = cashierDiscountNum;
        }

        public long getFaceValue() {
            return faceValue;
        }

        public void setFaceValue(long faceValue) {
            this.faceValue = faceValue;
        }

        public long getActualReceipts() {
            return actualReceipts;
        }

        public void setActualReceipts(long actualReceipts) {
            this.actualReceipts = actualReceipts;
        }

        public String getCashierCouponId() {
            return cashierCouponId;
        }

        public void setCashierCouponId(String cashierCouponId) {
            this.cashierCouponId = cashierCouponId;
        }

        public int getCashierDiscountType() {
            return cashierDiscountType;
        }

        public void setCashierDiscountType(int cashierDiscountType) {
            this.cashierDiscountType = cashierDiscountType;
        }

        public String getIsPartGoodsDiscount() {
            return isPartGoodsDiscount;
        }

        public void setIsPartGoodsDiscount(String isPartGoodsDiscount) {
            this.isPartGoodsDiscount = isPartGoodsDiscount;
        }

        public String getMchntCd() {
            return mchntCd;
        }

        public void setMchntCd(String mchntCd) {
            this.mchntCd = mchntCd;
        }

        public String getGroupPayType() {
            return groupPayType;
        }

        public void setGroupPayType(String groupPayType) {
            this.groupPayType = groupPayType;
        }

        public String getGroupPayChannel() {
            return groupPayChannel;
        }

        public void setGroupPayChannel(String groupPayChannel) {
            this.groupPayChannel = groupPayChannel;
        }

        public String getFullOrderDisType() {
            return fullOrderDisType;
        }

        public void setFullOrderDisType(String fullOrderDisType) {
            this.fullOrderDisType = fullOrderDisType;
        }

        public double getFullOrderDiscount() {
            return fullOrderDiscount;
        }

        public void setFullOrderDiscount(double fullOrderDiscount) {
            this.fullOrderDiscount = fullOrderDiscount;
        }

        public String getThirdCouponNo() {
            return thirdCouponNo;
        }

        public void setThirdCouponNo(String thirdCouponNo) {
            this.thirdCouponNo = thirdCouponNo;
        }

        public String getThirdOrderNo() {
            return thirdOrderNo;
        }

        public void setThirdOrderNo(String thirdOrderNo) {
            this.thirdOrderNo = thirdOrderNo;
        }
    }
}
