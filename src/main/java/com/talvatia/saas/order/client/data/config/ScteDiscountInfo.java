package com.talvatia.saas.order.client.data.config;

import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;

import java.util.ArrayList;
import java.util.List;

/**
 * A whole-order discount key as configured for the shop. vipLimitType "0" is for everyone, "1"
 * for members, "9" for the member levels in limitLevelList; isAutoSelected "1" keys are picked on
 * their own at the first settlement.
 */
public class ScteDiscountInfo extends FullOrderDisRequireData {
    private String isAutoSelected;
    private long disGroup;
    private String vipLimitType;
    private List<Integer> limitLevelList = new ArrayList<>();

    public String getIsAutoSelected() { return isAutoSelected; }
    public void setIsAutoSelected(String isAutoSelected) { this.isAutoSelected = isAutoSelected; }
    public void setDisGroup(long disGroup) { this.disGroup = disGroup; }
    public String getVipLimitType() { return vipLimitType; }
    public void setVipLimitType(String vipLimitType) { this.vipLimitType = vipLimitType; }
    public List<Integer> getLimitLevelList() { return limitLevelList; }
    public void setLimitLevelList(List<Integer> limitLevelList) { this.limitLevelList = limitLevelList; }
}
