/*
 * Progress dialog built in code: a bold title, a full-width horizontal progress bar and a message
 * line, stacked vertically in a card at least 400 dp wide. It keeps no progress state of its own;
 * callers reach the three views through the getters and set the text, maximum and progress
 * themselves.
 */
package com.talvatia.pay.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.ViewHelps;

/**
 * 进度弹窗: a title, a horizontal progress bar and a message line, all driven by the caller.
 */
public class ProgressDialog extends FyBaseDialog {
    private final TextView titleTv;
    private final TextView msgTv;
    private final ProgressBar progressBar;

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        int pad = ViewHelps.dipToPx(20);
        LinearLayout root = ViewHelps.card(context, 20);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(ViewHelps.dipToPx(400));
        titleTv = new TextView(context);
        titleTv.setTextSize(18);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(titleTv);
        // The horizontal style attribute gives a determinate bar instead of the default spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Half of 20 dp above and below separates the bar from the title and the message.
        progressBar.setPadding(0, pad / 2, 0, pad / 2);
        // MATCH_PARENT makes the bar span the card's width.
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        msgTv = new TextView(context);
        msgTv.setTextColor(Color.DKGRAY);
        root.addView(msgTv);
        setContentView(root);
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getMsgTv() {
        return msgTv;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
