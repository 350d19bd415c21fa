/*
 * Shows a full-width dialog with a title, one text field and submit and cancel buttons, and passes
 * the typed text to an InputListener. The hint, input type and maximum length are held in fields
 * and applied to the EditText by an OnShowListener, so they take effect when the dialog appears
 * rather than at once. Submit hands the current text to the listener without closing. Cancel and
 * any other dismiss first hide the soft keyboard, but only when the title constructor stored the
 * context as an Activity.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;

/**
 * 信息输入框
 *
 */
public class CommonInputDialog extends BaseDialog implements View.OnClickListener {

    private InputListener listener;
    /**
     * 最大输入位数
     */
    private int maxInput = 20;
    /**
     * 输入 类型  默认text 类型
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;
    /**
     * 标题内容
     */
    private String titleStr;
    private String hintStr;
    private TextView titleTv;
    private Button submitBtn, cancelBtn;
    private EditText inputEt;
    private Activity activity;
    private boolean isInputPassWord = false;

    /**
     * Leaves activity null, so dismiss skips hiding the keyboard, and titleStr stays null until
     * setTitleStr is called.
     */
    public CommonInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonInputDialog(Context context, String titleStr) {
        super(context, R.style.fullDialog);
        this.titleStr = titleStr;
        // The cast requires an Activity context; any other Context type throws ClassCastException
        // here.
        this.activity = (Activity) context;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    /**
     * Applied as an InputFilter.LengthFilter on show; for example, 6 limits the field to six
     * characters, and the default is 20.
     */
    public void setMaxInput(int maxInput) {
        this.maxInput = maxInput;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    /**
     * Expects InputType flags such as TYPE_CLASS_NUMBER; the default is plain text.
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_input);
        titleTv = findViewById(R.id.titleTv);
        submitBtn = findViewById(R.id.submitBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        inputEt = findViewById(R.id.inputEt);
        submitBtn.setOnClickListener(this::onClick);
        cancelBtn.setOnClickListener(this::onClick);
        // The fields are read each time the dialog appears, so setters called while it is showing
        // take effect only on the next show.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                titleTv.setText(titleStr);
                if (isInputPassWord) {
                    inputEt.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                inputEt.setHint(hintStr);
                inputEt.setInputType(inputType);
                // Replaces any filters set by the layout with this single length filter.
                inputEt.setFilters(new InputFilter[]{new InputFilter
                        .LengthFilter(maxInput)});
            }
        });
    }

    @Override
    public void dismiss() {
        // Keyboard hiding runs before the base dismiss, and only when an Activity was kept.
        if (activity != null) {
            KeyboardUtils.hideInput(inputEt, activity);
        }
        super.dismiss();
    }

    @Override
    public void show() {
        // super.show creates the dialog on its first call; only after that is the window widened
        // to the full parent width.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                if (listener != null) {
                    // The listener gets the dialog and the raw text, which may be empty, and
                    // decides whether to dismiss.
                    listener.inputCallback(this, inputEt.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    public interface InputListener {
        void inputCallback(Dialog dialog, String inputStr);
    }
}
