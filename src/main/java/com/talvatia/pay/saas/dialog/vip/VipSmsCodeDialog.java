/*
 * A full-screen dialog that asks for the SMS code sent to a phone number and reports the outcome
 * to a SmsCodeViewListener. Each time it is shown, it clicks the send button itself and shows the
 * phone number. When the code input reports a complete entry, the code goes to
 * DataManager.verifySmsCode; on success the dialog dismisses and passes the code on with
 * next=false. The skip button asks ActivityManager whether the VIP pay step may go on without a
 * code and, if allowed, reports an empty code with next=true. Call setPhone before the dialog is
 * created, because onCreate hands the number to the send button.
 */
package com.talvatia.pay.saas.dialog.vip;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.SmsButton;
import com.talvatia.pay.saas.views.vip.VerificationCodeInput;
import com.talvatia.pay.translate.I18nUtils;

public class VipSmsCodeDialog extends BaseDialog {

    private final static String INTENT_PHONE = "sms_phone";

    /**
     * Starts empty and is read at three points: by initView during onCreate, by the show listener,
     * and by verifySmsCode.
     */
    private String phone = "";
    private SmsButton smsButton;
    private VerificationCodeInput verificationCodeInput;
    private TextView phoneTv;
    private TextView skipBtn;
    private SmsCodeViewListener listener;

    /**
     * Kept here instead of in the Dialog, because setOnCancelListener is overridden to store it;
     * only the close icon calls it.
     */
    private DialogInterface.OnCancelListener onCancelListener;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setListener(SmsCodeViewListener listener) {
        this.listener = listener;
    }

    public VipSmsCodeDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    public VipSmsCodeDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_sms_code);
        // Touches outside the dialog do not close it, so it closes only through close, skip or a
        // successful verification.
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard bound to the code field before the window goes away; the null
        // checks cover a dismiss made before initView has run.
        if (verificationCodeInput != null && verificationCodeInput.mEditText != null) {
            KeyboardUtils.hideInput(verificationCodeInput.mEditText, AppUtils.unwrap(getContext()));
        }
        super.dismiss();
    }

    private void initView() {
        verificationCodeInput = (VerificationCodeInput) findViewById(R.id.verificationSmsView);
        smsButton = (SmsButton) findViewById(R.id.smsCodeBtn);
        phoneTv = (TextView) findViewById(R.id.phoneTv);
        skipBtn = (TextView) findViewById(R.id.skipBtn);

        // The button gets the number as it is when onCreate runs; a later setPhone does not reach
        // it.
        smsButton.setMobile(phone);

        // Entering the last digit starts verification straight away; there is no separate confirm
        // button.
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(final String content) {
                verifySmsCode(content);
            }
        });
        findViewById(R.id.closeIv).setOnClickListener(view -> {
            // The dialog is dismissed first, then the stored cancel listener is told, with this
            // dialog as the source.
            dismiss();
            if (onCancelListener != null) {
                onCancelListener.onCancel(VipSmsCodeDialog.this);
            }
        });

        skipBtn.setOnClickListener(v -> {
            // Drops rapid repeat taps so that only one verifyMenuAction request starts per tap
            // burst.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.VIP_PAY_VERIFY, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isNext, String msg, VerifyMenuModel v) {
                    if (isNext) {
                        // The empty code with next=true tells the caller the code step was
                        // skipped; dismissal happens only inside this listener check.
                        if (listener != null) {
                            listener.SmsCodeCallBack("", true);
                            dismiss();
                        }
                    } else {
                        // A denied skip keeps the dialog open and shows the returned message only
                        // when there is one.
                        if (!TextUtils.isEmpty(msg)) {
                            AppInfoUtils.toast(msg);
                        }
                    }
                }
            });
        });
        // Runs on every show, so each showing requests a fresh code; the number shown is the
        // stored phone passed through StringHelp.keepPhoneScreat.
        this.setOnShowListener(dialog -> {
            smsButton.callOnClick();
            phoneTv.setText(I18nUtils.getString(R.string.yi_fa_song_shou_ji_hao_b) + StringHelp.keepPhoneScreat(phone));
        });
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
    }


    /**
     * Sends the stored phone with the entered code. On success the dialog dismisses before the
     * listener gets the code. On failure the server message is toasted and the dialog stays open
     * for another try.
     */
    private void verifySmsCode(String smsCode) {
        DataManager.getInstance().verifySmsCode(phone, smsCode, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    dismiss();
                    if (listener != null) {
                        listener.SmsCodeCallBack(smsCode, false);
                    }
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    /**
     * A next of true means the code step was skipped with an empty code; false means verifySmsCode
     * succeeded for the given code.
     */
    public interface SmsCodeViewListener {
        void SmsCodeCallBack(String verifySmsCode, boolean next);
    }


}
