/*
 * Shows and hides the system soft keyboard for a view through InputMethodManager: showing first
 * requests focus on the view, hiding works from the view's window token.
 */
package com.talvatia.pay.dialog.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 显示键盘
     *
     * @param et
     */
    public static void showInput(final EditText et, Context activity) {
        et.requestFocus();
        final InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request that the system may decline.
        inputManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideInput(View et) {
        // Uses the view's own context to reach the input method service.
        hideInput(et, et.getContext());
    }

    public static void hideInput(final View et, Context activity) {
        final InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //除手机键盘，但并不只是针对手机键盘，也可以针对任意的输入键盘
        if (et != null) {
            // Flag 0 puts no restriction on the hide request.
            inputManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    public static void showInput(View et, Context activity) {
        // Unlike the EditText overload, which a call with an EditText argument picks, a failure
        // while requesting focus here is printed and ignored and the show request still goes
        // ahead.
        try {
            et.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
}
