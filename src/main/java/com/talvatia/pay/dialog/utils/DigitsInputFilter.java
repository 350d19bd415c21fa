/*
 * Input filter that, only in the stock-query and desk-guest-input scenes, drops the last character
 * of incoming text that contains a dot, so typing "." yields "" and the dot is refused; other
 * scenes pass text through unchanged.
 */
package com.talvatia.pay.dialog.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.talvatia.pay.dialog.customkeyboard.SceneType;

/**
 * 金额限制
 *
 */

public class DigitsInputFilter implements InputFilter {
	int type;

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
		if (type== SceneType.STOCK_QUERY.getCode()
				|| type==SceneType.DESK_GUEST_INPUT.getCode()) {
			if (source.toString().contains(".")) {
				source = source.subSequence(0, source.length() - 1);
				return source;
			}

		}

		return source;
	}

	public DigitsInputFilter(int type) {
		this.type = type;
	}

}
