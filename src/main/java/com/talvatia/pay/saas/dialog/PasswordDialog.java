/*
 * Collects a password in a centred dialog and passes it to an OnPwdListener once it passes checks.
 * setCheckLoginOut picks the mode: a text password checked for logout, or a numeric card password.
 * On submit, empty input is flagged and input shorter than six characters is rejected with a
 * toast. In logout mode the lowercase MD5 hex is sent to verifyLoginOutPwd. In card mode,
 * verifyCustomerPwd runs when the member model has isCustomerbefourPay set; otherwise the password
 * goes straight to the listener. The listener is called and the dialog closed only on success and
 * only when a listener is set.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.translate.I18nUtils;

public class PasswordDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "PasswordDialog";

    TextView titleTv;
    EditText pwdEt;
    Button submitBtn;
    private OnPwdListener listener;
    private MemberInfoModel model;
    /**
     * Read only in init, which runs from onCreate, so setCheckLoginOut must be called before the
     * dialog is first shown for the input type and hint to follow it.
     */
    private boolean isCheckLoginOut = false;

    /**
     * setOnCancelListener stores it here instead of passing it to the superclass, and onClick
     * calls it when the cancel button is pressed.
     */
    private DialogInterface.OnCancelListener onCancelListener;

    public PasswordDialog(Context context) {
        super(context, R.style.fullDialog);
        //解决自动弹出键盘
        hasInputEdit = true;
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_verify_layout);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//显示的位置
        WindowManager.LayoutParams mLayoutParams = dialogWindow.getAttributes();
        // The window takes 80% of ViewHelps.widthPs; for example, 1080 gives (int) 864.0 = 864,
        // while its height follows the content.
        mLayoutParams.width = (int) (ViewHelps.widthPs * 0.8);
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(mLayoutParams);

        init();
    }

    private void init() {
        titleTv = findViewById(R.id.titleTv);
        pwdEt = findViewById(R.id.pwdEt);
        if (isCheckLoginOut) {
            // Logout mode takes a full-text login password. The other mode accepts only digits for
            // the card password.
            pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            pwdEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }

        // Setting a password input type can switch the field to a monospace face, so this restores
        // the default typeface after setInputType.
        pwdEt.setTypeface(Typeface.DEFAULT);
        submitBtn = findViewById(R.id.submitBtn);
        titleTv.setText(I18nUtils.getString(R.string.mi_ma_yan_zheng));
        if (isCheckLoginOut) {
            pwdEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_deng_lu_mi_ma));
        } else {
            pwdEt.setHint(I18nUtils.getString(R.string.vip_please_input_card_pwd));
        }
        pwdEt.requestFocus();
        // The soft keyboard is requested 100 ms later through the view's message queue rather than
        // at once, after focus has been given to the field.
        pwdEt.postDelayed(() -> KeyboardUtils.showInput(pwdEt,getContext()),100);
        pwdEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the Enter key and the numpad Enter key run the submit button's click path.
                // The listener doesn't filter by key action, so both the down and the up event of
                // one press reach the isFastDoubleClick check. Returning false in every case
                // leaves the key event to the field's default handling.
                if(KeyEvent.KEYCODE_ENTER == keyCode||keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER){
                    if (ClickUtils.isFastDoubleClick()) {
                        return false;
                    }
                    submitBtn.callOnClick();
                }
                return false;
            }
        });
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        // submitBtn was already looked up above, so this is the same view bound to the shared
        // onClick.
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    public void setCheckLoginOut(boolean checkLoginOut) {
        isCheckLoginOut = checkLoginOut;
    }

    public void setListener(OnPwdListener listener) {
        this.listener = listener;
    }

    public MemberInfoModel getModel() {
        return model;
    }

    public void setMemberInfoModel(MemberInfoModel model) {
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            if (onCancelListener != null) {
                onCancelListener.onCancel(this);
            }
            dismiss();
        } else if (id == R.id.submitBtn) {
            String pwd = pwdEt.getText().toString();
            // An empty enabled field shows its hint as an inline error. An empty disabled field
            // falls through to the length check instead.
            if (pwdEt.isEnabled() && pwd.length() < 1) {
                pwdEt.setError(pwdEt.getHint());
                return;
            }

            // For example, "12345" has five characters, so it only raises a toast and no request
            // or callback happens.
            if (pwd.length() < 6) {
                AppInfoUtils.toast(FyRes.INSTANCE.getString(R.string.vip_toast_card_pwd_six));
                return;
            }


            if(isCheckLoginOut){
                loginOutCheck(pwd);
            }else{
                // When there is no model, or its flag is false, the password is handed to the
                // listener without any server check.
                if (model != null && model.isCustomerbefourPay) {
                    checkPwd(pwd);
                } else {
                    if (listener != null) {
                        listener.passwordCallback(pwd);
                        dismiss();
                    }
                }
            }

        }
    }

    private void checkPwd(String pwd) {
        // The result comes back only through the callback. On failure the dialog stays open with
        // the server's message as a toast, so the user can try again.
        DataManager.getInstance().verifyCustomerPwd(model.getOpenId(), pwd, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                } else {
                    if (listener != null) {
                        listener.passwordCallback(pwd);
                        dismiss();
                    }
                }
            }
        });
    }

    private void loginOutCheck(String pwd) {
        // Only the hash is sent to the server, but on success the listener still receives the
        // plain password.
        String pwdMd5 = Convert.MD5EncodeToHex(pwd).toLowerCase();
        DataManager.getInstance().verifyLoginOutPwd(pwdMd5, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                } else {
                    if (listener != null) {
                        listener.passwordCallback(pwd);
                        dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Every close path comes through here, including the success callbacks, so the keyboard is
        // hidden before the window goes.
        KeyboardUtils.hideInput(pwdEt,getContext());
        super.dismiss();
    }

    public interface OnPwdListener {
        void passwordCallback(String password);
    }
}
