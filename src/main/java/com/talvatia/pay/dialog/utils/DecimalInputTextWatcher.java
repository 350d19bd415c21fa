package com.talvatia.pay.dialog.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入: cuts the integer part to integerDigits and the decimals to decimalDigits as they are
 * typed, and turns a leading "." into "0.". A leading minus sign is kept.
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String sign = text.startsWith("-") ? "-" : "";
        String num = text.substring(sign.length());
        int dot = num.indexOf('.');
        String integer = dot < 0 ? num : num.substring(0, dot);
        if (integer.length() > integerDigits) integer = integer.substring(0, integerDigits);
        if (dot == 0) integer = "0";
        String result = sign + integer;
        if (dot >= 0) {
            String decimal = num.substring(dot + 1);
            result += "." + (decimal.length() > decimalDigits ? decimal.substring(0, decimalDigits) : decimal);
        }
        if (!result.equals(text)) {
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), result);
            editText.addTextChangedListener(this);
        }
    }
}
