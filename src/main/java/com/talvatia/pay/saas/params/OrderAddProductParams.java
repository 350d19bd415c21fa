/*
 * Request body for adding products to an order. It carries the order and table identity, the
 * pre-order flag, the cashier discount amount, a memo, third-party and parent order numbers, the
 * product lines and the print switches. It extends BaseParams, so extra keys can travel in its
 * attach map.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.login.LoginCtrl;

import java.util.ArrayList;
import java.util.List;

public class OrderAddProductParams extends BaseParams {

    /**
     * Stays 0 until setOrderNo is called.
     */
    private long orderNo = 0;
    /**
     * 是否是预点单
     */
    private boolean isPreOrder = false;

    /**
     * 台位fuiouID
     */
    private String tableTalvatiaId = "";

    /**
     * 台位名字
     */
    private String tableTermName = "";
    /**
     * 收银优惠金额
     */
    private long cashierDisAmt;
    private String userMemo = "";//备注
    private String thirdOrderNo;//第三方的订单号
    private String parentOrderNo;//父订单的订单号（加菜时候用）
    /**
     * Public and starts empty, and callers add OrderParams.ProductParam lines to it directly.
     */
    public List<OrderParams.ProductParam> detailList = new ArrayList<>();
    public boolean isPrintCustomerTicket = true;//是否打印顾客单

    /**
     * Printing the customer ticket and showing progress default to on, and doNotPrint defaults to
     * off.
     */
    public boolean doNotPrint;

    public boolean showProgress = true;

    private int cloudPrintVer;

    /**
     * Reads the cloud print version from the logged-in user model at construction, so LoginCtrl
     * must already hold a user model. The value is a snapshot taken then, with no getter or setter
     * in this class.
     */
    public OrderAddProductParams(){
        cloudPrintVer = LoginCtrl.getInstance().getUserModel().getCloudPrintVer();
    }


    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isPreOrder() {
        return isPreOrder;
    }

    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getTableTermName() {
        return tableTermName;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    public void setCashierDisAmt(long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }
}
