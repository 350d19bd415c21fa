/*
 * Shows a modal dialog with a caller-supplied title and two buttons, and reports which button was
 * pressed through OnDialogClick. The constructor only stores its arguments, and the views are
 * bound later in onCreate through initView. Each button runs its callback before dismissing, so
 * the callback runs while the dialog is still showing.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class LocalCartDialog extends Dialog {
    private String title;
    private OnDialogClick onDialogClick;
    private Activity activity;

    public LocalCartDialog(final Activity activity, String title, final OnDialogClick onDialogClick) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        this.title = title;
        this.onDialogClick = onDialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_local_cart);
        setCanceledOnTouchOutside(false);
        initView();
    }

    protected void initView() {
        // Back presses and outside touches are both disabled, so a user can only close the dialog
        // with one of the two buttons.
        setCancelable(false);
        TextView tvCancel = findViewById(R.id.cancel);
        TextView tvTitle = findViewById(R.id.titleTextView);
        TextView tvSubmit = findViewById(R.id.submit);
        tvTitle.setText(title);
        tvCancel.setText(I18nUtils.getString(R.string.qing_chu));
        tvSubmit.setText(I18nUtils.getString(R.string.bao_cun));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the buttons then only dismiss the dialog.
                if (onDialogClick != null) {
                    onDialogClick.onCancel();
                }
                dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClick != null) {
                    onDialogClick.onConfirm();
                }
                dismiss();
            }
        });

    }

    public interface OnDialogClick {
        void onCancel();

        void onConfirm();
    }
}
