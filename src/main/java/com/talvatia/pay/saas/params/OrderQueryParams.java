/*
 * Filter and paging values for an order list query. Dates, order state, phone, order number, meal
 * code and desk default to empty strings, while the other string filters start as null.
 */
package com.talvatia.pay.saas.params;

import java.util.List;

/**
 * 订单列表查询条件，空字段不作为条件
 */
public class OrderQueryParams {
    public String orderCasiherId;
    public String queryDateCurr = "";
    public String queryDateStart = "";
    public String queryDateEnd = "";
    public String orderStateCoalition = "";
    public String orderStatus;
    public String queryRefundApply;
    public String paySsn;
    public String selectChannelType;
    /**
     * List form of the channel filter, beside the single value above; it starts as null.
     */
    public List<String> selectChannelTypeList;
    public String orderType;
    public String selectOrderType;
    public String payType;
    public String payTypeCoalition;
    public String phone = "";
    public String orderNo = "";
    public String mealCode = "";
    public String tableTalvatiaId = "";
    public boolean unhideAccountType;
    public boolean onlyQueryChargeOffOrder;
    // 对账凭证
    public String accountMemo;
    /**
     * Paging defaults to page 1 with 20 rows, so a fresh instance asks for the first 20 orders.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    public String queryOrderListType;
    public boolean save = true;
}
