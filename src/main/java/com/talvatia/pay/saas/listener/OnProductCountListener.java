package com.talvatia.pay.saas.listener;

/** Result of a stock count update. */
public interface OnProductCountListener {
    void onProductCountChange(boolean success, String msg);
}
