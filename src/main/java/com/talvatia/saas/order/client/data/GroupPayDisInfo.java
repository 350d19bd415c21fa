package com.talvatia.saas.order.client.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The result for one group pay type: its coupons with their deducted amounts, and the total.
 */
public class GroupPayDisInfo {
    private String groupPayType;
    private List<GroupPayDetail> groupPayDetailList = new ArrayList<>();
    private long totalDisAmt;

    public String getGroupPayType() { return groupPayType; }
    public void setGroupPayType(String groupPayType) { this.groupPayType = groupPayType; }
    public List<GroupPayDetail> getGroupPayDetailList() { return groupPayDetailList; }
    public long getTotalDisAmt() { return totalDisAmt; }
    public void setTotalDisAmt(long totalDisAmt) { this.totalDisAmt = totalDisAmt; }
}
