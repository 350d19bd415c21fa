/*
 * Request to move dishes to another desk: tableTalvatiaId is the source and newTableTalvatiaId the
 * target. OrderReq adds a cashier id to the order fields sent when the target desk is empty.
 */
package com.talvatia.pay.saas.params;

import java.util.Set;

/**
 * 转菜：单个菜品用 srcDetailNo，批量用 srcDetailSet
 */
public class GoodChangeDeskParams extends BaseParams {
    public String tableTalvatiaId;
    public String newTableTalvatiaId;
    public long orderNo;
    public String thirdOrderNo;
    public long srcDetailNo;
    public String srcThirdDetailNo;
    public Set<Long> srcDetailSet;
    public Set<String> srcThirdDetailSet;
    public boolean isChangePart;
    public double dishNumber;
    // 目标桌台为空台时，同时下单
    public OrderReq orderReq;

    public static class OrderReq extends OrderParams {
        public String cashierId;
    }
}
