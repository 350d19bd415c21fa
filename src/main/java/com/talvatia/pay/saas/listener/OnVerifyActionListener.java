package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.model.VerifyMenuModel;

/** Result of a permission check for a menu action. */
public interface OnVerifyActionListener {
    void onVerifyAction(boolean success, String msg, VerifyMenuModel menuModel);
}
