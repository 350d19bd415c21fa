/*
 * Shows a numeric keypad dialog that edits one value. The keypad writes into a text view, and
 * confirm hands that text to the caller's OnKeyboardListener before dismissing. Both constructors
 * store their arguments through settingParams, and initView wires the inherited numKeyboardView to
 * the text view.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;

/**
 * Desc: 数字键盘对话框
 */
public class InputNumDialog extends BaseDialogFragment implements View.OnClickListener {

    public InputNumDialog(String title, KeyboardConfig keyboardConfig, String lastValue, OnKeyboardListener onKeyboardListener) {
        settingParams(title, null, keyboardConfig, lastValue, onKeyboardListener);
    }

    public InputNumDialog(String title, String hint, KeyboardConfig keyboardConfig, String lastValue, OnKeyboardListener onKeyboardListener) {
        settingParams(title, hint, keyboardConfig, lastValue, onKeyboardListener);
    }

    /**
     * Shared by both constructors; a null hint means the title is used as the hint, and
     * isFullWindow is set in every case.
     */
    private void settingParams(String title, String hint, KeyboardConfig keyboardConfig, String lastValue, OnKeyboardListener onKeyboardListener) {
        this.title = title;
        this.hint = hint;
        this.keyboardConfig = keyboardConfig;
        this.lastValue = lastValue;
        this.onKeyboardListener = onKeyboardListener;
        isFullWindow = true;
    }

    String title, lastValue, hint;
    KeyboardConfig keyboardConfig;
    OnKeyboardListener onKeyboardListener;

    TextView titleTv, editText;


    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_num_layout;
    }

    @Override
    protected void initView() {
        titleTv = (TextView) findViewById(R.id.titleTv);
        editText = (TextView) findViewById(R.id.editText);

        // The keypad's own confirm key is turned off after the config is applied and before
        // initView, so only the dialog's confirm button submits.
        numKeyboardView.setConfig(keyboardConfig);
        numKeyboardView.getConfig().setShowConfirm(false);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);
        numKeyboardView.setListenerTextView(editText, onKeyboardListener);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        titleTv.setText(title);
        // The title is the default hint; a non-null hint replaces it, and the hint is also the
        // toast text when confirming an empty field.
        editText.setHint(title);
        if (hint != null) {
            editText.setHint(hint);
        }
        // Starts from the previous value, so the user edits it rather than retyping it.
        editText.setText(lastValue);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            dismiss();

        } else if (i == R.id.confirmBtn) {
            // Empty input is never passed to the listener; the hint is shown instead.
            if (editText.getText().length() == 0) {
                toast(editText.getHint());
            } else {
                confirm();
            }

        }
    }


    public void confirm() {
        String value = editText.getText().toString();
        // The listener must be non-null; the text is passed exactly as shown, without parsing.
        onKeyboardListener.onKeyboardConfirm(value);
        dismiss();
    }


}
