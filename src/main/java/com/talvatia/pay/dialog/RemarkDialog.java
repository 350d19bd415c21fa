/*
 * Remark entry dialog built in code: a title, an EditText and a row with Cancel and Complete
 * buttons, in a card at least 400 dp wide. Complete passes the trimmed text to the callback set
 * through setOnRemarkResult and then dismisses; Cancel only dismisses. If no callback has been
 * set, Complete just closes the dialog.
 */
package com.talvatia.pay.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 备注弹窗: type a remark; confirming hands the trimmed text to onRemarkCallBack and closes.
 */
public class RemarkDialog extends FyBaseDialog {
    private onRemarkCallBack callBack;

    public interface onRemarkCallBack {
        void result(String remark);
    }

    public RemarkDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        hasInputEdit = true;
        LinearLayout root = ViewHelps.card(activity, 16);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(ViewHelps.dipToPx(400));
        TextView title = new TextView(activity);
        title.setText(I18nUtils.getString(R.string.dialog_text_remark));
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        // Final so that the Complete click listener can read it.
        final EditText remarkEt = new EditText(activity);
        remarkEt.setHint(I18nUtils.getString(R.string.tian_jia_bei_zhu));
        root.addView(remarkEt);
        LinearLayout buttons = new LinearLayout(activity);
        // Gravity.END puts the buttons at the end of the row, which is the right side in
        // left-to-right layouts.
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(activity);
        cancel.setText(I18nUtils.getString(R.string.cancel));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button ok = new Button(activity);
        ok.setText(I18nUtils.getString(R.string.complete));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces is reported as an empty string; the callback
                // runs before the dialog is dismissed.
                if (callBack != null) callBack.result(remarkEt.getText().toString().trim());
                dismiss();
            }
        });
        // Added in this order, so Cancel sits before Complete.
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
    }

    public void setOnRemarkResult(onRemarkCallBack callBack) {
        this.callBack = callBack;
    }
}
