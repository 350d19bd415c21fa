/*
 * Lists the verification actions, each with a string code that toString returns in place of the
 * constant name, so callers can send or compare the code directly. VERIFY_CASHIER_ACTIONS collects
 * the two shop-level codes for membership checks.
 */
package com.talvatia.pay.saas.constants;

import java.util.Arrays;
import java.util.List;

/***
 * 权限验证的一些请求格式
 */
public enum VerifyAction {
    OrderDeskCancel("500101"),//换台，订单取消
    RefundOrderAmt("500102"),//订单退款
    ProductDiscountZero("500103"),//价格0处理
    ProductAcrap("500104"),//商品数量变成0售罄
    FREE_ORDER("500118"),//无优惠免单
    UpdateProductCount("500105"),//调整库存
    QueryLogoutDate("500106"),//查询营业流水
    StockUpdateCountConfirm("500107"),//盘点结束确认（用实际库存量）
    StockInSubmit("500108"),//库存单据完成入库
    OrderDeskMerge("500109"),//合并桌台
    OrderRemoveProduct("500110"),//菜品退菜
    OrderPayOrder("500111"),//订单结算
    OrderAntiCheckOut("500112"),//反结账
    ShiftChange("500113"),//交班
    CREDIT_ORDER("500114"),//签单付款
    STOCK_CHECK_CONFRIM("600105"),//盘点结束确认（用盘点库存量）
    CUSTOMER_RECHARGE_RUFUND("500115"),//储值撤销
    DISCOUNT("500117"),//手动改折
    VIP_EDIT("600111"),//会员编辑等级
    VIP_PAY_VERIFY("500119"),//会员卡支付
    SHOP_ALL_SYAN("S000001"),
    SHOP_MENU("S000002");
    /**
     * The list is built after all constants exist, so it holds "S000001" and "S000002", not
     * constant names. Arrays.asList makes it fixed-size.
     */
    public static final List<String> VERIFY_CASHIER_ACTIONS = Arrays.asList(
            VerifyAction.SHOP_ALL_SYAN.toString(),
            VerifyAction.SHOP_MENU.toString()
    );
    String value;
    VerifyAction(String value){
        this.value = value;
    }
    @Override
    public String toString() {
        return value;
    }
}
