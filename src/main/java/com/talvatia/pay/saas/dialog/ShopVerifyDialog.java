/*
 * Asks for the shop's operation permission password before a menu action runs. The caller supplies
 * the action through setAction and may add an OnVerifyActionListener. Submitting, by button or by
 * Enter, sends the action's menu id and the password to DataManager.verifyShopPwd. On success the
 * listener receives the action and the dialog dismisses; on failure the error goes to
 * ActivityManager.handleHttpError and the dialog stays open for another try.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

public class ShopVerifyDialog extends BaseDialog implements View.OnClickListener {

    TextView titleTv;
    EditText pwdEt;
    Button submitBtn;

    private static final String TAG = "ShopVerifyDialog";
    private VerifyMenuModel action;
    private OnVerifyActionListener onVerifyActionListener;

    public ShopVerifyDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public ShopVerifyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShopVerifyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_verify_layout);
        init();
    }

    private void init() {
        titleTv = (TextView) this.findViewById(R.id.titleTv);
        pwdEt = (EditText) this.findViewById(R.id.pwdEt);
        submitBtn = (Button) this.findViewById(R.id.submitBtn);
        // The password variation masks the input, and setting the typeface afterwards keeps the
        // default font for the masked text.
        pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdEt.setTypeface(Typeface.DEFAULT);
        pwdEt.requestFocus();
        pwdEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Either Enter key reuses the submit button's path, and a repeat that
                // ClickUtils.isFastDoubleClick reports is skipped. Returning false lets the key
                // event go on to default handling.
                if (KeyEvent.KEYCODE_ENTER == keyCode || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return false;
                    }
                    submitBtn.callOnClick();
                }
                return false;
            }
        });
        this.findViewById(R.id.cancelBtn).setOnClickListener(this);
        this.findViewById(R.id.submitBtn).setOnClickListener(this);

    }

    /**
     * Must be set before submitting, because onClick reads action.getMenuId() when it sends the
     * request.
     */
    public void setAction(VerifyMenuModel action) {
        this.action = action;
    }

    public void setOnVerifyActionListener(OnVerifyActionListener onVerifyActionListener) {
        this.onVerifyActionListener = onVerifyActionListener;
    }

    /**
     * The texts are set after super.show() because the first show runs onCreate, which is where
     * titleTv and pwdEt are found.
     */
    @Override
    public void show() {
        super.show();
        titleTv.setText(I18nUtils.getString(R.string.men_dian_quan_xian_yan_zheng));
        pwdEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_cao_zuo_quan_xian_mi_ma));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                ActivityManager.getInstance().dismissDialog();
                dismiss();
                break;
            case R.id.submitBtn:
                // An empty password is rejected locally, with the hint as the error text, but only
                // while the field is enabled.
                if (pwdEt.isEnabled() && pwdEt.getText().length() < 1) {
                    pwdEt.setError(pwdEt.getHint());
                    return;
                }
                String pwd = pwdEt.getText().toString();
                DataManager.getInstance().verifyShopPwd(action.getMenuId(), pwd, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        // Only the success branch calls the listener, so its first argument is
                        // always true there.
                        if (!httpStatus.success) {
                            ActivityManager.getInstance().handleHttpError(httpStatus);
                            pwdEt.requestFocus();
                        } else {
                            if (onVerifyActionListener != null) {
                                onVerifyActionListener.onVerifyAction(httpStatus.success, httpStatus.msg, action);
                            }
                            dismiss();
                        }
                    }
                });

                break;
        }
    }

    /**
     * Hides the keyboard tied to pwdEt on every dismissal path, both cancel and a successful
     * verify.
     */
    @Override
    public void dismiss() {
        KeyboardUtils.hideInput(pwdEt, getContext());
        super.dismiss();
    }

}
