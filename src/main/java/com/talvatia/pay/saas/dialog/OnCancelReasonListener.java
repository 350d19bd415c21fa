package com.talvatia.pay.saas.dialog;

import android.app.Dialog;

/**
 * The reason entered in a cancel/input dialog, with the dialog to close.
 */
public interface OnCancelReasonListener {
    void onDialogClick(String reason, Dialog dialog);
}
