package com.talvatia.pay.saas.listener;

/** Result of the member verification (password or code). */
public interface VipVerifyListener {
    void callback(String verifyStr, boolean isSmsCode, boolean skip);
}
