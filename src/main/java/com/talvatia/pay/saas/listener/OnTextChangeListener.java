/*
 * Adapts TextWatcher to a single callback: the before and during hooks do nothing, and after each
 * change the full text is passed to onTextChange as a String.
 */
package com.talvatia.pay.saas.listener;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class OnTextChangeListener implements TextWatcher {


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        onTextChange(editable.toString());
    }

    public abstract void onTextChange(String text);
}
