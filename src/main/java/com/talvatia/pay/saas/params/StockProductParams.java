/*
 * Holds a stock order: totals, payment and transfer details at the top level, plus a list of
 * StockProduct lines with purchase, batch and shelf-life data.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.login.LoginCtrl;

import java.util.ArrayList;
import java.util.List;

public class StockProductParams {


    public long orderAmt;
    public double orderCount = 0;
    public long mftId = 0;
    public long advancePayment; //卖家的时候 预付款
    /**
     * Filled from the logged-in user's shop when the object is created, so LoginCtrl must already
     * have a user model.
     */
    public String shopName = LoginCtrl.getInstance().getUserModel().getShopName();//门店
    public String orderType = "01";
    public String paidPic;
    public String remarks;
    public String isManualConfirm;//是否需要确认收货（0-是 1-否）
    //=========跨商户出货审核专有字段

    public String shopId;//要货商家的编号
    public long transShopId;//申请出货商家的编号
    public String tmName;//运输通道的名称

    public String orderState;//1、待卖家审核：审核中2、待卖家发货：审核通过 3、订单已取消：审核不通过
//1、已支付：待买家审核：审核中2、待买家收货：审核通过3、已支付：待买家确认：审核不通过

    public List<StockProduct> detailList = new ArrayList<>();

    /**
     * Resets the list, amounts, ids, paidPic and remarks, setting the strings to empty rather than
     * null; orderType, shopName, isManualConfirm, tmName and orderState keep their values.
     */
    public void clear(){
        detailList.clear();
        orderAmt = 0;
        orderCount = 0;
        paidPic = "";
        advancePayment = 0;
        remarks = "";
        mftId = 0;
        shopId = "";
        transShopId = 0;
    }

    public static class StockProduct{
        public long goodsId;
        public String goodPurchaseType;
        public String goodsName;
        public String barCode;
        public String batchSsn;
        public String productDate;
        public String isShelfLife;
        public double shelfLife;
        public String goodsPurchaseUnit;
        public String stockUnit;
        public double goodsConvertScale;
        public double tmpGoodsCount;
        public long tmpGoodsId;
        public double incomePrice;
        public double incomeCount;
        public double giftcount;

    }
}
