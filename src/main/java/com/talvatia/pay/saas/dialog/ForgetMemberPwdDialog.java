/*
 * Resets a member's password through an SMS verification code. The caller sets the member model
 * with setModel before showing the dialog. When it appears, initData copies the model's phone into
 * a read-only field and prepares a 60-second countdown. The send-code button requests a code for
 * that phone and, on success, starts the countdown that keeps the button disabled. Submit checks
 * the code and both password entries, sends them with the model's phone and open id, and closes
 * the dialog a second after success; dismiss first stops the countdown and restores the button.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.params.FindVipPwdParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class ForgetMemberPwdDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Uses the R.style.Dialog theme by delegating to the two-argument constructor.
     */
    public ForgetMemberPwdDialog(Context context) {
        this(context, R.style.Dialog);
    }

    private EditText phoneEt, smsCodeEt, pwdEt, cfPwdEt;
    private TextView smsCodeBtn;

    private MemberInfoModel model;
    private CountDownTimer timer;
    private Context mContext;

    /**
     * Keeps the context so the submit handler can hide the soft keyboard against it.
     */
    public ForgetMemberPwdDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    /**
     * Must be called before the dialog is shown: initData runs on show and returns early with a
     * null model, and submit reads the phone and open id from it.
     */
    public void setModel(MemberInfoModel model) {
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_forget_pwd);
        initView();
    }

    protected void initView() {
        phoneEt = findViewById(R.id.phoneEt);
        smsCodeEt = findViewById(R.id.smsCodeEt);
        pwdEt = findViewById(R.id.newPWdEt);
        cfPwdEt = findViewById(R.id.cfPwdEt);
        smsCodeBtn = findViewById(R.id.sendSmsCodeTv);
        smsCodeBtn.setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        // Data is filled on show rather than here, so a model set after onCreate but before show
        // is still picked up.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                initData();
            }
        });
        // The phone always comes from the model, so the user cannot edit it.
        phoneEt.setEnabled(false);
    }

    private void initData() {
        if (model == null) return;
        phoneEt.setText(model.getPhone());
        // Created but not started; it starts only after a code is sent successfully, then ticks
        // once per second for 60 seconds.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                smsCodeBtn.setEnabled(false);
                // Integer division gives whole seconds, so 45,300 ms remaining shows 45;
                // re-disabling on each tick keeps the button locked for the whole countdown.
                smsCodeBtn.setText(I18nUtils.getString(R.string.huo_qu_yan_zheng_ma_2) + millisUntilFinished / 1000 + "s）");
            }

            @Override
            public void onFinish() {
                smsCodeBtn.setEnabled(true);
                smsCodeBtn.setText(I18nUtils.getString(R.string.huo_qu_yan_zheng_ma));
            }
        };
    }

    @Override
    public void dismiss() {
        // Cancelling alone would leave the button disabled with a countdown label, so onFinish is
        // called by hand to restore it; nulling the timer keeps a later SMS callback from
        // restarting it.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
        super.dismiss();
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.cancelBtn) {
            if (ClickUtils.isFastDoubleClick()) return;
            dismiss();
        } else if (v.getId() == R.id.submitBtn) {
            if (ClickUtils.isFastDoubleClick()) return;
            KeyboardUtils.hideInput(phoneEt, AppUtils.unwrap(mContext));
            findNewCode();
        } else if (v.getId() == R.id.sendSmsCodeTv) {
            final String phone = phoneEt.getText().toString();
            // Disabled before the request so repeated taps cannot send several codes while one is
            // in flight.
            smsCodeBtn.setEnabled(false);
            if (TextUtils.isEmpty(phone)) return;

            ActivityManager.getInstance().showDialog();
            DataManager.getInstance().getSmsCode(phone, new OnDataListener() {
                @Override
                public void callBack(HttpStatus ht) {
                    // The confirmation toast passes the phone through StringHelp.keepPhoneScreat
                    // before showing it, then the countdown holds the button disabled.
                    if (ht.success) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.yi_xiang) + StringHelp.keepPhoneScreat(phone) + I18nUtils.getString(R.string.fa_song_yan_zheng_ma_dqing_cha_shou));
                        if (timer != null) timer.start();
                    } else {
                        // On failure, onFinish re-enables the button so the user can retry at
                        // once; the loading dialog is closed in both branches.
                        if (timer != null) {
                            timer.cancel();
                            timer.onFinish();
                        }
                        AppInfoUtils.toast(ht.msg);
                    }
                    ActivityManager.getInstance().dismissDialog();
                }
            });
        }
    }

    private FindVipPwdParams pwdParams;

    private void findNewCode() {
        String sms = smsCodeEt.getText().toString();
        if (TextUtils.isEmpty(sms)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_yan_zheng_ma_i));
            return;
        }

        // The code must be exactly 6 characters; length 5 or 7 is rejected before any request is
        // made.
        if (sms.length() != 6) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.wine_please_input_six_code));
            return;
        }

        String pwd = pwdEt.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            // The field's hint doubles as the message for an empty entry.
            AppInfoUtils.toast(pwdEt.getHint().toString());
            return;
        }

        // At least 6 characters are required; longer passwords pass.
        if (pwd.length() < 6) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_new_pwd_six));
            return;
        }
        String cfPwd = cfPwdEt.getText().toString();
        if (TextUtils.isEmpty(cfPwd)) {
            AppInfoUtils.toast(cfPwdEt.getHint().toString());
            return;
        }
        if (!pwd.equals(cfPwd)) {
            //前后输入不一致
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_pwd_input_inconsistent));
            return;
        }
        // The loading indicator shown here is closed first thing in the callback, whatever the
        // result.
        ActivityManager.getInstance().showDialog();
        pwdParams = new FindVipPwdParams();

        // Phone and open id come from the model rather than the read-only field, so model must be
        // non-null by this point.
        pwdParams.phone = model.getPhone();
        pwdParams.checkCode = sms;
        pwdParams.openId = model.getOpenId();
        pwdParams.pwdSure = cfPwd;
        pwdParams.pwd = pwd;
        DataManager.getInstance().findNewPwd(pwdParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus ht) {
                ActivityManager.getInstance().dismissDialog();
                if (ht.success) {
                    AppInfoUtils.toast(ht.msg);
                    // Dismissal is delayed 1000 ms after the success toast; posting through pwdEt
                    // runs it on the UI thread.
                    pwdEt.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 1000);
                } else {
                    AppInfoUtils.toast(ht.msg);
                }
            }
        });

    }
}
