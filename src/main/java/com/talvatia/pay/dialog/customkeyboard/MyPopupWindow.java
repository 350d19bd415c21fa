package com.talvatia.pay.dialog.customkeyboard;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup whose dismiss() (outside touch, back, dismissWithAnimation) can be switched off with
 * setIsDismiss(false); close() always closes it.
 */
public class MyPopupWindow extends PopupWindow {
    private boolean isDismiss = true;

    public MyPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void setIsDismiss(boolean isDismiss) {
        this.isDismiss = isDismiss;
    }

    @Override
    public void dismiss() {
        if (isDismiss) super.dismiss();
    }

    public void close() {
        super.dismiss();
    }
}
