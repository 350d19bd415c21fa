/*
 * A base dialog that starts non-focusable. For dialogs with text input, it makes the window
 * focusable shortly after showing and hides the system bars. Subclasses set hasInputEdit before
 * show, and dismiss hides the soft keyboard before closing.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talvatia.pay.dialog.utils.KeyboardUtils;

import java.util.Objects;

public class FyBaseDialog extends Dialog {

    protected boolean hasInputEdit = false;

    public FyBaseDialog(Context context) {
        super(context);
    }

    public FyBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public FyBaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_NOT_FOCUSABLE stops the window from taking input focus until show or
        // canSystemKeyBoard clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Passing true adds FLAG_NOT_FOCUSABLE and passing false clears it, making the window
     * focusable; getWindow must already return the dialog's window.
     */
    public void canSystemKeyBoard(boolean hasInputEdit) {
        if (hasInputEdit) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }


    private void setNoNavigation() {
        Window window = getWindow();
        Objects.requireNonNull(window);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void show() {
        super.show();
        if (hasInputEdit) {
            View dv1 = getWindow().getDecorView();
            if (dv1 != null) {
                // The 20 ms delay lets the window finish showing before focus is enabled and the
                // navigation and status bars are hidden; sticky immersive mode lets them reappear
                // briefly on a swipe.
                dv1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        FyBaseDialog.this.setNoNavigation();
                    }
                }, 20);
            }
        }

    }

    @Override
    public void dismiss() {
        // Uses the decor view to hide the keyboard while the window still exists, before the base
        // dismissal removes it.
        KeyboardUtils.hideInput(getWindow().getDecorView(), getContext());
        super.dismiss();
    }
}
