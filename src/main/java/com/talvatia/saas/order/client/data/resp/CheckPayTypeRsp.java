package com.talvatia.saas.order.client.data.resp;

/**
 * Whether the pay type may be used with the discounts the order holds, and why not.
 */
public class CheckPayTypeRsp {
    private boolean canUse = true;
    private String desc;

    public boolean isCanUse() { return canUse; }
    public String getDesc() { return desc; }

    public void refuse(String desc) {
        this.canUse = false;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "CheckPayTypeRsp{canUse=" + canUse + ", desc=" + desc + "}";
    }
}
