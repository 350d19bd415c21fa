package com.talvatia.saas.order.client.data.resp;

/**
 * Whether the pay type may be used with the discounts the order holds, and why not.
 */
public class CheckPayTypeRsp {
    private boolean canPay = true;
    private String errorMsg;

    public boolean isCanPay() { return canPay; }
    public String getErrorMsg() { return errorMsg; }

    public void refuse(String errorMsg) {
        this.canPay = false;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "CheckPayTypeRsp{canPay=" + canPay + ", errorMsg=" + errorMsg + "}";
    }
}
