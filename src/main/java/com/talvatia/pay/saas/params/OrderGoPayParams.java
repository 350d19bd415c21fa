/*
 * Carries the settings for starting a payment on an order as public mutable fields that callers
 * set before handing the object on. Each constructor fills orderModel plus one or two of member
 * info, partial amount, bar code or cash and offline details. Every other field stays at its
 * declared default: showDialog, dismissDialog and notQueryMember start true, supportOfflinePay and
 * isPos start false, the amounts start at zero and barCode starts empty rather than null.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;

public class OrderGoPayParams {

    public OrderModel orderModel;

    /**
     * Defaults to true; setDialog changes this flag and dismissDialog together.
     */
    public boolean showDialog = true;
    public boolean dismissDialog = true;
    //支持线下支付，异常情况下支持
    public boolean supportOfflinePay = false;

    public long partPayAmt = 0;

    public long maxPayAmt = 0;
    public long memberDisAmt = 0;
    /**
     * Empty rather than null unless the String constructor sets it.
     */
    public String barCode = "";
    public MemberInfoModel memberInfoModel;
    public boolean notQueryMember = true;

    //首次下单是pos自己调起的界面，支付失败后才变成可手动输入的界面
    public boolean isPos = false;

    public String payType;
    public long cashReceivedAmt;
    public String secondOrderNo;

    //ui
    public TimesCardDisData timesCardDisData;

    public OrderGoPayParams() {
    }

    public OrderGoPayParams(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    public OrderGoPayParams(OrderModel orderModel, MemberInfoModel memberInfoModel) {
        this.orderModel = orderModel;
        this.memberInfoModel = memberInfoModel;
    }

    public OrderGoPayParams(OrderModel orderModel, long partPayAmt) {
        this.orderModel = orderModel;
        this.partPayAmt = partPayAmt;
    }

    public OrderGoPayParams(OrderModel orderModel, String barCode) {
        this.orderModel = orderModel;
        this.barCode = barCode;
    }

    public OrderGoPayParams(OrderModel orderModel, MemberInfoModel memberInfoModel, long partPayAmt) {
        this.orderModel = orderModel;
        this.memberInfoModel = memberInfoModel;
        this.partPayAmt = partPayAmt;
    }

    /**
     * Sets both dialog flags to the same value; to have one true and the other false, assign the
     * fields directly.
     */
    public void setDialog(boolean dialog) {
        this.dismissDialog = dialog;
        this.showDialog = dialog;
    }


    /**
     * @param show                  是否显示dialog
     * @param orderModel
     * @param supportOfflinePay     支持线下支付
     * @param payType               支付方式
     * @param cashReceivedAmt       支付金额
     * @param partPayAmt            部分支付金额
     * @param secondOrderNo         二次订单号
     */
    public OrderGoPayParams(boolean show, OrderModel orderModel, boolean supportOfflinePay
            , String payType, long cashReceivedAmt,long partPayAmt, String secondOrderNo) {
        // Only showDialog comes from show here; dismissDialog stays at its default of true and
        // memberInfoModel stays null.
        showDialog = show;
        this.orderModel = orderModel;
        this.supportOfflinePay = supportOfflinePay;
        this.payType = payType;
        this.cashReceivedAmt = cashReceivedAmt;
        this.partPayAmt = partPayAmt;
        this.secondOrderNo = secondOrderNo;
    }
}
