/*
 * Draws its text as an underlined span in a fixed color; a click does nothing unless a subclass
 * overrides onClick.
 */
package com.talvatia.pay.ui.TextView;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class CommonClickableSpan extends ClickableSpan {
    Context context;
    int colorId;

    public CommonClickableSpan(Context context, int colorId) {
        this.context = context;
        this.colorId = colorId;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // colorId goes straight to setColor, so it must be a resolved ARGB color, not a resource
        // id.
        ds.setColor(colorId); // 设置文字颜色
        ds.setUnderlineText(true); // 设置是否显示下划线
    }

    @Override
    public void onClick(View widget) {
    }
}
