/*
 * A button that requests an SMS verification code and then locks itself behind a countdown. The
 * mobile number comes from the linked `EditText` when one is set, otherwise from `setMobile`. The
 * number is format-checked, optionally gated by an interceptor, and then sent with the send type's
 * name. A successful send remembers the number and starts the timer. Entering a different number
 * calls `stop`.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class SmsButton extends AppCompatButton {

    private int value;
    private String oldMobile = "";
    private String bizId = "";
    private EditText phoneEt;
    private String mobile;
    private CountDownTimer timer;

    public SmsButton(Context context) {
        this(context, null);
    }

    public SmsButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styleable attributes by index: index 1 is the mode (default `OTHER`, capped at
     * `OTHER`) and index 0 is the send type name. `sendType` must be set before `initView`,
     * because the timer length comes from it.
     */
    public SmsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SmsButton);
        value = array.getInt(1, OTHER);
        sendType = getSendType(array.getString(0));
        array.recycle();
        if (value > OTHER) {
            value = OTHER;
        }
        initView();
    }

    /**
     * Only an exact match of "balSms" gives `BALANCE_SMS`; an empty or unknown value falls back to
     * `NORMAL`.
     */
    public SEND_TYPE getSendType(String type) {
        if (TextUtils.isEmpty(type)) {
            return SEND_TYPE.NORMAL;
        }

        if (SEND_TYPE.BALANCE_SMS.name.equals(type)) {
            return SEND_TYPE.BALANCE_SMS;
        }

        return SEND_TYPE.NORMAL;
    }

    /**
     * Mode values for `value`; `sendSms` makes a request only in `OTHER`.
     */
    final int LOGIN = 0;
    final int REGISTER = 1;
    final int OTHER = 2;

    private SEND_TYPE sendType = null;

    /**
     * Each send type carries the name sent with the code request and the countdown length in
     * milliseconds: 60 s for `NORMAL`, 30 s for `BALANCE_SMS`.
     */
    enum SEND_TYPE {
        NORMAL("normal", 60000),
        BALANCE_SMS("balSms", 30000);

        public String name;
        public long time;

        SEND_TYPE(String name, long time) {
            this.name = name;
            this.time = time;
        }
    }

    private void initView() {
        setOnClickListener(sendSmsListener);
        // Ticks once per second and disables the button while showing the remaining seconds, for
        // example 45000 ms left gives "45s）". `onFinish` re-enables the button.
        timer = new CountDownTimer(sendType.time, 1000) {
            @Override
            public void onTick(long l) {
                setEnabled(false);
                setText(I18nUtils.getString(R.string.huo_qu_yan_zheng_ma_2) + l / 1000 + "s）");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(I18nUtils.getString(R.string.re_get_sms_code));
            }
        };
        // Calls `onFinish` directly to start enabled, then replaces its label with the initial
        // "get code" text.
        timer.onFinish();
        setText(I18nUtils.getString(R.string.huo_qu_yan_zheng_ma));
    }

    public String getBizId() {
        return bizId;
    }


    public void setPhoneEt(EditText phoneEt) {
        this.phoneEt = phoneEt;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private OnClickListener sendSmsListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (phoneEt != null) {
                mobile = phoneEt.getText().toString();
            }
            // Accepts only a non-empty 11-character number starting with 1 whose second character
            // is not 1 or 2. For example, "13…" passes and "12…" is rejected.
            if (TextUtils.isEmpty(mobile)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.fa_song_duan_xin_shou_ji_hao_bu_neng_wei_kong));
                return;
            } else if (mobile.length() != 11) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_yiyiwei_shou_ji_hao));
                return;
            } else if (!mobile.startsWith("1")
                    || mobile.startsWith("11")
                    || mobile.startsWith("12")) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_he_fa_de_shou_ji_hao));
                return;
            }

            // For a number different from the last successfully sent one, `stop` runs `onFinish`,
            // re-enabling and relabelling the button.
            if (!mobile.equals(oldMobile)) {
                stop();
            }
            // With an interceptor set, the code is sent only when its callback reports success;
            // otherwise the callback's message is toasted.
            if (onInterceptorListener != null) {
                onInterceptorListener.onInterceptor(new Callback<Object>() {
                    @Override
                    public void onCallback(boolean success, String msg, Object o) {
                        if (success) {
                            sendSms();
                        } else {
                            AppInfoUtils.toast(msg);
                        }
                    }
                });
            } else {
                sendSms();
            }
        }
    };

    private void sendSms() {
        // In any mode other than `OTHER`, `bizId` is cleared and no request is made.
        if (value != OTHER) {
            bizId = "";
            return;
        }
        DataManager.getInstance().getSmsCode(mobile, sendType.name, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // Success remembers the number, toasts it through `keepPhoneScreat` and starts the
                // countdown; failure resets the button and toasts the server message.
                if (status.success) {
                    oldMobile = mobile;
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yi_xiang) + StringHelp.keepPhoneScreat(mobile) + I18nUtils.getString(R.string.fa_song_yan_zheng_ma_dqing_cha_shou));
                    //发送成功开启倒计时
                    if (timer != null) {
                        timer.start();
                    }
                } else {
                    //发送失败倒计时为0
                    if (timer != null) {
                        timer.onFinish();
                    }
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    /**
     * Re-enables the button and sets the "resend" label without cancelling the timer.
     */
    public void stop() {
        if (timer != null) {
            timer.onFinish();
        }
    }

    /**
     * Cancels the countdown, resets the label and drops the timer, so later send callbacks skip
     * the timer steps.
     */
    public void release() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.onFinish();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnInterceptorListener onInterceptorListener;

    public void setOnInterceptorListener(OnInterceptorListener onInterceptorListener) {
        this.onInterceptorListener = onInterceptorListener;
    }

    /**
     * Gate run before each send; the send proceeds only through the callback it receives.
     */
    public interface OnInterceptorListener {
        boolean onInterceptor(Callback callback);
    }
}
