/*
 * Shows the app version and links to the user-agreement and privacy pages, and offers an update
 * check and a log upload. initView finds the buttons and calls initData, which also finds and
 * wires the two link views, before setListener wires the buttons. Link taps open an in-app web
 * page titled with the link text. The upload shows a loading dialog until the server replies.
 */
package com.talvatia.pay.saas.fragment.setting;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.WebActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.manager.ApkUpdateManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.translate.I18nUtils;

public class SystemSettingFragment extends BaseFragment implements View.OnClickListener {
    @Override
    protected Object contentViewId() {
        return R.layout.fragment_system_setting;
    }

    private TextView tv_version_name;
    private Button bt_check_update;
    private Button bt_upload_error;
    private TextView userPrivacyTv, userAgreementTv;

    @Override
    protected void initView() {
        tv_version_name = (TextView) findViewById(R.id.tv_version_name);
        bt_check_update = (Button) findViewById(R.id.bt_check_update);
        bt_upload_error = (Button) findViewById(R.id.bt_upload_error);
        initData();
        setListener();
    }

    private void setListener() {
        bt_check_update.setOnClickListener(this);
        bt_upload_error.setOnClickListener(this);
    }

    private void initData() {
        // Builds the label text, then the version name passed through NullCheck.getString, then
        // the version code in parentheses; for example name 1.2.3 and code 45 give the label
        // followed by "1.2.3(45)".
        tv_version_name.setText(I18nUtils.getString(R.string.ban_ben_b) + NullCheck.getString(AppInfoUtils.VERSION_NAME) + "(" + AppInfoUtils.VERSION_CODE + ")");
        // These views are wired here rather than in setListener, and since initData runs first,
        // both kinds are listening once initView returns.
        userPrivacyTv = (TextView) findViewById(R.id.userPrivacyTv);
        userPrivacyTv.setOnClickListener(this);
        userAgreementTv = (TextView) findViewById(R.id.userAgreementTv);
        userAgreementTv.setOnClickListener(this);

        // The resource strings are parsed as HTML, so any markup in them is rendered rather than
        // shown as text.
        userPrivacyTv.setText(Html.fromHtml(I18nUtils.getString(R.string.uyong_hu_yin_si_xie_yi_gu)));
        userAgreementTv.setText(Html.fromHtml(I18nUtils.getString(R.string.uyong_hu_shi_yong_xie_yi_gu)));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_check_update: {
                checkUpdate();
                break;
            }
            case R.id.bt_upload_error: {
                // The MQTT wait list is requested before the log upload starts; the dialog closes
                // and the server message is toasted whatever the upload status.
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_shang_chuan_ri_zhi));
                DataManager.getInstance().getMqttWaitList(true);
                //上传移动端日志
                DataManager.getInstance().appLogUpload(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                });
                break;
            }
            case R.id.userAgreementTv: {
                // The page title is the link's displayed text, taken after HTML rendering, so tags
                // do not appear in it.
                WebActivity.toAppWeb(getMainActivity(), getString(R.string.user_agreement_url), userAgreementTv.getText().toString());
                break;
            }
            case R.id.userPrivacyTv: {
                WebActivity.toAppWeb(getMainActivity(), getString(R.string.privacy_policy_url), userPrivacyTv.getText().toString());
                break;
            }
        }
    }

    void checkUpdate() {
        // Passes true to checkAppVersion, the flag used for this user-triggered check.
        ApkUpdateManager.getInstance().checkAppVersion(true);
    }
}
