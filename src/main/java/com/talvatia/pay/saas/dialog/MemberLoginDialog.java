/*
 * Runs a member login by phone number and SMS code. The send-code button validates the phone,
 * shows a progress dialog, requests a code and on success starts a 60-second countdown that locks
 * the button. The login button validates phone and code, then sends the phone, area code and code
 * to customerLoginWithCode, and on a non-empty result hands the first member to the callback,
 * stops the timer and closes. getRequestPhone holds the validation both buttons share; TimeCount
 * drives the send-code label.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CountryPhoneUtils;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

import java.util.List;

public class MemberLoginDialog extends BaseDialog implements View.OnClickListener{

    public Context context;

    EditText et_account;
    EditText et_code;
    TextView tv_send_code;
    Button bt_login;
    ImageView img_close;
    PhoneAreaCodeTextView phoneAreaView;

    /**
     * Created in onCreate, so clicks always find it set.
     */
    private TimeCount time;
    private int choiceIndex;

    private MemberLoginActionCallBack callBack;

    public MemberLoginDialog(Context context,MemberLoginActionCallBack callBack) {
        super(context, R.style.customDialog);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so any read of it inside the base onCreate already
        // sees true.
        hasInputEdit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_member_login);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 60000 ms total with a tick every 1000 ms.
        time = new TimeCount(60000, 1000);
        img_close=(ImageView)findViewById(R.id.img_close);
        phoneAreaView = (PhoneAreaCodeTextView)findViewById(R.id.phoneAreaView);
        et_account = (EditText)findViewById(R.id.et_account);
        et_code = (EditText)findViewById(R.id.et_code);
        tv_send_code = (TextView)findViewById(R.id.tv_send_code);
        bt_login = (Button)findViewById(R.id.bt_login);

        // With an empty default the area-code view keeps whatever code it already shows.
        initDefaultPhoneArea();
        img_close.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        bt_login.setOnClickListener(this);
    }

    /**
     * 初始化默认区号
     */
    private void initDefaultPhoneArea() {
        if(phoneAreaView == null) {
            return;
        }
        String defaultPhoneAreaCode = CountryPhoneUtils.getDefaultPhoneAreaCode();
        if(!TextUtils.isEmpty(defaultPhoneAreaCode)) {
            phoneAreaView.setPhoneAreaCode(defaultPhoneAreaCode);
        }
    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.img_close){
            // Cancelling first stops ticks from updating the label after the dialog closes.
            time.cancel();
            dismiss();
        }
        else if(v.getId()==R.id.tv_send_code){
            // false makes a non-"86" area code be prefixed, e.g. code "44" and input "7700" give
            // "447700".
            String phone = getRequestPhone(false);
            if (phone == null) {
                return;
            }

            // The callback dismisses this progress dialog on success and failure alike.
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.fa_song_yan_zheng_ma_zhong));
            DataManager.getInstance().getSmsCode(phone, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        AppInfoUtils.toast(  I18nUtils.getString(R.string.yi_fa_song_yan_zheng_ma_dqing_cha_shou));
                        time.start();
                    } else {
                        // Calling onFinish directly resets the label and re-enables the button at
                        // once instead of waiting for a countdown.
                        time.cancel();
                        time.onFinish();
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                    ActivityManager.getInstance().dismissDialog();
                }
            });
        }
        else if(v.getId()==R.id.bt_login){
            // true keeps the number unprefixed, since the area code is sent as its own argument
            // below.
            String phone = getRequestPhone(true);
            if (phone == null) {
                return;
            }
            if (StringUtil.isEmpty(et_code.getText().toString())) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.yan_zheng_ma_bu_neng_wei_kong));
                return;
            }

            // A missing area-code view or "86" both end up sending an empty area code.
            String code = phoneAreaView == null ? "86" : phoneAreaView.getPhoneAreaCode();
            if ("86".equals(code)) {
                code = "";
            }

            DataManager.getInstance().customerLoginWithCode(phone, code, et_code.getText().toString(), new OnDataListener<List<MemberInfoModel>>() {
                @Override
                public void callBack(HttpStatus<List<MemberInfoModel>> httpStatus) {
                    if (!httpStatus.success || httpStatus.obj == null) {
                        AppInfoUtils.toast(httpStatus.msg);
                        return;
                    }
                    List<MemberInfoModel> mInfos  = httpStatus.obj;
                    if(mInfos == null || mInfos.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zan_wu_shu_ju_i));
                        return;
                    }
                    // Only the first member is used; the callback runs before the timer is
                    // cancelled and the dialog dismissed.
                    MemberLoginDialog.this.callBack.loginSuccess(mInfos.get(0));
                    time.cancel();
                    dismiss();
                }
            });

        }
    }

    /**
     * 获取请求用的手机号
     */
    private String getRequestPhone(boolean isLogin){

        String phoneNature = et_account.getText().toString().trim();
        if (StringUtil.isEmpty(phoneNature)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shou_ji_hao_bu_neng_wei_kong));
            return null;
        }
        String phoneCode = phoneAreaView == null ? "86" : phoneAreaView.getPhoneAreaCode();
        if("86".equals(phoneCode)) {
            if (phoneNature.length() != 11) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shou_ji_hao_shu_ru_bu_zheng_que));
                return null;
            }
        } else if(!isLogin) {
            phoneNature = phoneCode + phoneNature;
        }
        return phoneNature;
    }

    /**
     * Inner class so the callbacks can reach tv_send_code directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_send_code.setText(I18nUtils.getString(R.string.zhong_xin_fa_song));
            tv_send_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_send_code.setClickable(false);
            tv_send_code.setText(millisUntilFinished / 1000 + I18nUtils.getString(R.string.second));
        }
    }

    /**
     * Called once per successful login, with the first member the server returned.
     */
    public interface MemberLoginActionCallBack {
        void loginSuccess(MemberInfoModel model);
    }

}
