/*
 * Shows four single-character EditText fields and joins their contents through getText, with the
 * buttons and the Enter and Escape keys reported through OnCloseListener. Text watchers move the
 * focus forward once a field holds exactly one character and cache each field's value. Cancel
 * reports false and dismisses. Submit reports true but leaves the dialog open, and the listener
 * gets the dialog itself so it can call getText and decide whether to dismiss.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

public class InputPhoneDialog extends Dialog implements View.OnClickListener {


    /**
     * first ip filed
     */
    private EditText firIPEdit;
    /**
     * second ip filed
     */
    private EditText secIPEdit;
    /**
     * third ip filed
     */
    private EditText thirIPEdit;
    /**
     * four ip filed
     */
    private EditText fourIPEdit;

    /**
     * submit
     */
    private TextView submitTv;

    //取消
    private TextView cancelTv;

    /**
     * listener
     */
    private OnCloseListener listener;

    /**
     * dialog context
     */
    private Context mContext;

    //line view
    private View line;

    /**
     * first value
     */
    private String firstIP = "";
    /**
     * second value
     */
    private String secondIP = "";
    /**
     * third value
     */
    private String thirdIP = "";
    /**
     * four ip field value
     */
    private String fourthIP = "";


    /**
     * The context is kept so show can refuse to run without one.
     */
    public InputPhoneDialog(Context context, OnCloseListener listener){
        super(context, R.style.Dialog);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_input_phone);
        // Outside touches are ignored, so only the buttons and mapped keys close the dialog.
        setCanceledOnTouchOutside(false);
        // initView must run first, because the watchers registered next dereference the four
        // EditText fields.
        initView();
        setIPEditTextListener(mContext);
    }

    /**
     * set ip filed listener
     */
    public void setIPEditTextListener(final Context context) {
        firIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself before calling setText below. Otherwise that call
                // would fire afterTextChanged again and recurse. It is re-attached on every exit
                // path, including the empty-text return.
                firIPEdit.removeTextChangedListener(this);
                if (TextUtils.isEmpty(s.toString())) {
                    firIPEdit.addTextChangedListener(this);
                    return;
                } else {
                    // Focus advances only at exactly one character. Typing "5" stores "5" in
                    // firstIP and moves to secIPEdit, while a pasted "56" is stored but keeps the
                    // focus here.
                    if (s.toString().length() == 1) {
                        secIPEdit.requestFocus();
                    }
                    firstIP = s.toString();
                    firIPEdit.setText(firstIP );
                    // Rewriting the text resets the cursor, so it is moved back to the end.
                    firIPEdit.setSelection(firIPEdit.length());
                    firIPEdit.addTextChangedListener(this);
                }
            }
        });

        secIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same detach, store, rewrite and re-attach cycle as the first field, advancing to
                // thirIPEdit.
                secIPEdit.removeTextChangedListener(this);
                if (TextUtils.isEmpty(s.toString())) {
                    secIPEdit.addTextChangedListener(this);
                    return;
                } else {
                    if (s.toString().length() == 1) {
                        thirIPEdit.requestFocus();
                    }
                    secondIP = s.toString();
                    secIPEdit.setText(secondIP);
                    secIPEdit.setSelection(secondIP.length());
                    secIPEdit.addTextChangedListener(this);
                }
            }
        });

        thirIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same cycle, advancing to fourIPEdit as the next field.
                thirIPEdit.removeTextChangedListener(this);
                if (TextUtils.isEmpty(s.toString())) {
                    thirIPEdit.addTextChangedListener(this);
                    return;
                } else {
                    if (s.toString().length() == 1) {
                        fourIPEdit.requestFocus();
                    }
                    thirdIP = s.toString();

                    thirIPEdit.setText(thirdIP);
                    thirIPEdit.setSelection(thirdIP.length());

                    thirIPEdit.addTextChangedListener(this);
                }
            }
        });
        fourIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                fourIPEdit.removeTextChangedListener(this);
                if (TextUtils.isEmpty(s.toString())) {
                    fourIPEdit.addTextChangedListener(this);
                    return;
                } else {
                    // The last field has no next field to focus. Text longer than one character is
                    // left on screen but is not copied into fourthIP.
                    if (s.toString().length() > 1) {
                        fourIPEdit.addTextChangedListener(this);
                        return;
                    }
                    fourthIP = s.toString();
                    fourIPEdit.setText(fourthIP);
                    fourIPEdit.setSelection(fourthIP.length());

                    fourIPEdit.addTextChangedListener(this);
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are mapped, and returning true consumes them. Key-up events and
        // other keys go to the default handling.
        if(event.getAction() == KeyEvent.ACTION_DOWN){
            switch (event.getKeyCode()){
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    // Enter is routed through the submit view's click handler, so it behaves
                    // exactly like tapping submit.
                    submitTv.callOnClick();
                    return true;
                case KeyEvent.KEYCODE_ESCAPE:
                    cancelTv.callOnClick();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     *
     * @return phone number
     */
    public String getText() {
        // The four fields are re-read and trimmed here instead of trusting the values cached by
        // the watchers. For example, "1", "2", "3", "4" gives "1234".
        firstIP = "" + firIPEdit.getText().toString().trim();
        secondIP = "" + secIPEdit.getText().toString().trim();
        thirdIP = "" + thirIPEdit.getText().toString().trim();
        fourthIP = "" + fourIPEdit.getText().toString().trim();
        // If any field is empty, a localized toast is shown and "" is returned, so callers must
        // treat an empty result as incomplete input.
        if (TextUtils.isEmpty(firstIP)|| TextUtils.isEmpty(secondIP)
                || TextUtils.isEmpty(thirdIP)|| TextUtils.isEmpty(fourthIP)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_wan_zheng_shou_ji_hao_hou_si_wei));
            return "";
        }
        return firstIP  + secondIP  + thirdIP  + fourthIP ;
    }

    /**
     * dialog init view
     */
    protected void initView() {

        firIPEdit = (EditText) findViewById(R.id.firstIPfield);
        secIPEdit = (EditText) findViewById(R.id.secondIPfield);
        thirIPEdit = (EditText) findViewById(R.id.thirdIPfield);
        fourIPEdit = (EditText) findViewById(R.id.fourthIPfield);

        submitTv = (TextView) findViewById(R.id.submit);
        submitTv.setOnClickListener(this);
        cancelTv = (TextView) findViewById(R.id.cancel);
        cancelTv.setOnClickListener(this);
        line = findViewById(R.id.view_line);
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            // The listener is null-checked because it can be replaced through setListener.
            if (listener != null) {
                listener.onClick(this, false);
            }
            dismiss();
        } else if (v.getId() == R.id.submit) {
            // Submit does not dismiss, so the listener is responsible for closing the dialog once
            // the input is accepted.
            if (listener != null) {
                listener.onClick(this, true);
            }
        }
    }

    @Override
    public void show() {
        if(mContext == null){
            return;
        }
        // Any exception from Dialog.show is caught and its stack trace printed, so a failed show
        // does not propagate to the caller.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface OnCloseListener {
        void onClick(InputPhoneDialog dialog, boolean confirm);
    }
}
