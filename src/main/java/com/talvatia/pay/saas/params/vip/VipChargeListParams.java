/*
 * Query for a shop's recharge records: search text, time range and paging from page 1 with 20
 * rows.
 */
package com.talvatia.pay.saas.params.vip;

/**
 * 门店充值记录查询
 */
public class VipChargeListParams {
    // 手机号/卡号
    public String queryParam = "";
    public String beginTimeStr;
    public String endTimeStr;
    public int pageIndex = 1;
    public int pageSize = 20;
}
