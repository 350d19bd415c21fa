package com.talvatia.saas.order.client.data;

import com.talvatia.saas.order.client.data.req.FullOrderDisReq;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;

import java.util.List;

/**
 * What the cashier chose: member discounts, whole-order discounts, group coupons, the payments
 * made so far and how to wipe the small change. wipeZeroType: "00" down to the yuan, "01" round to
 * the yuan, "02" up to the yuan, "03" down to the jiao, "04" up to the jiao, "05" round to the jiao,
 * "06" down to ten yuan, "08" down to five jiao, "07" no wiping.
 */
public class UserRequireDisData {
    private MemberRequireData memberRequireData;
    private FullOrderDisReq fullOrderDisReq;
    private List<GroupPayRequireData> groupPayList;
    private List<OrderPayData> orderPayList;
    private String wipeZeroType;
    private String taxWipeType;

    public MemberRequireData getMemberRequireData() { return memberRequireData; }
    public void setMemberRequireData(MemberRequireData memberRequireData) { this.memberRequireData = memberRequireData; }
    public FullOrderDisReq getFullOrderDisReq() { return fullOrderDisReq; }
    public void setFullOrderDisReq(FullOrderDisReq fullOrderDisReq) { this.fullOrderDisReq = fullOrderDisReq; }
    public List<GroupPayRequireData> getGroupPayList() { return groupPayList; }
    public void setGroupPayList(List<GroupPayRequireData> groupPayList) { this.groupPayList = groupPayList; }
    public List<OrderPayData> getOrderPayList() { return orderPayList; }
    public void setOrderPayList(List<OrderPayData> orderPayList) { this.orderPayList = orderPayList; }
    public String getWipeZeroType() { return wipeZeroType; }
    public void setWipeZeroType(String wipeZeroType) { this.wipeZeroType = wipeZeroType; }
    public void setTaxWipeType(String taxWipeType) { this.taxWipeType = taxWipeType; }
}
