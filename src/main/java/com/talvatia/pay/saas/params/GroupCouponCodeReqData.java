/*
 * Request body for checking a group-buy coupon code against an order, holding order and
 * third-party order numbers, an aggregation flag defaulting to "1" and the nested coupon details.
 */
package com.talvatia.pay.saas.params;

public class GroupCouponCodeReqData {
    public long orderNo;
    public String thirdOrderNo;
    public String aggregationCoupon = "1";
    public GroupCouponInfoReq groupCouponCodeReq;

    /**
     * Stores the given details, while orderNo stays 0 and thirdOrderNo stays null until a caller
     * sets them.
     */
    public GroupCouponCodeReqData(GroupCouponInfoReq groupCouponInfoReq){
        this.groupCouponCodeReq = groupCouponInfoReq;
    }

    /**
     * All fields are public and filled directly by the caller, with counts at 0 and the amounts at
     * 0 until set.
     */
    public static class GroupCouponInfoReq{
        public String couponCode;
        public String platformTitle;
        public String verifyToken;
        public String dealTitle;
        public long dealValue;// 碰一碰传 优惠金额
        public long couponBuyPrice;// 碰一碰传 实掏金额
        public String payType;
        public int counts;
        public String couponType;//0:团购券,1:外卖券,2:饿百新接口、3：美团的新接口、4：外卖
        public long goodsId;
        public String thirdProductId;

        /**
         * 优惠券使用类型：1核销 3退单回库
         */
        public String couponOperType;
    }
}
