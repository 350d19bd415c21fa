package com.talvatia.saas.order.client.groupon;

/**
 * overDis is true when the trial group coupons cannot all be used on the order; desc says which.
 */
public class CheckGrouponDisResp {
    private boolean overDis;
    private String desc = "";

    public boolean isOverDis() { return overDis; }
    public String getDesc() { return desc; }

    public void over(String desc) {
        this.overDis = true;
        this.desc = desc;
    }
}
