/*
 * Keypad callbacks with empty bodies, so a subclass overrides only the events it needs.
 */
package com.talvatia.pay.saas.keyboard;

import android.widget.TextView;

public class OnKeyboardListener {

    public void onKeyboardValueChange(TextView tv, String text) {

    }

    public void onKeyboardConfirm(String value) {

    }

    public void onKeyboardPoint(TextView textView) {

    }

}
