package com.talvatia.saas.order.client.data.resp;

/**
 * Whether the trial selection of discount keys can all be applied.
 */
public class VerifyWholeDiscountRsp {
    private final boolean canSelect;

    public VerifyWholeDiscountRsp(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public boolean isCanSelect() { return canSelect; }
}
