package com.talvatia.saas.order.client.order;

import com.talvatia.saas.order.client.data.GroupPayDisInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The group-buy coupons on the order by pay type, what they took off and their face value.
 */
public class GroupPayDisData {
    private final List<GroupPayDisInfo> groupPayDisList = new ArrayList<>();
    private long groupDisAmt;
    private long totalFaceAmt;

    public List<GroupPayDisInfo> getGroupPayDisList() { return groupPayDisList; }
    public long getGroupDisAmt() { return groupDisAmt; }
    public void setGroupDisAmt(long groupDisAmt) { this.groupDisAmt = groupDisAmt; }
    public long getTotalFaceAmt() { return totalFaceAmt; }
    public void setTotalFaceAmt(long totalFaceAmt) { this.totalFaceAmt = totalFaceAmt; }
}
