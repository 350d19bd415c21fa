/*
 * Loading dialog built in code: a card holding a progress spinner followed by a message view with
 * 20 dp of left padding. It starts non-cancelable; setCanCancel changes that, and setMessage
 * replaces the text.
 */
package com.talvatia.pay.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.ViewHelps;

/**
 * 加载中弹窗: a spinner with a message, shown while a request runs.
 */
public class LoadDialog extends FyBaseDialog {
    private final TextView messageTv;

    public LoadDialog(Context context) {
        super(context, R.style.Dialog);
        // 20 dp in pixels, used as the gap between the spinner and the message.
        int pad = ViewHelps.dipToPx(20);
        LinearLayout root = ViewHelps.card(context, 20);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(new ProgressBar(context));
        messageTv = new TextView(context);
        messageTv.setTextSize(16);
        messageTv.setTextColor(Color.DKGRAY);
        messageTv.setPadding(pad, 0, 0, 0);
        root.addView(messageTv);
        setContentView(root);
        // Back presses and taps outside do not close it until setCanCancel(true) is called.
        setCancelable(false);
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    public void setCanCancel(boolean canCancel) {
        setCancelable(canCancel);
    }
}
