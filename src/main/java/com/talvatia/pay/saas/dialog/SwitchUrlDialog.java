/*
 * Lets the user pick, through a radio group, which of three server environment types the app uses;
 * the choice is stored in LMAppConfig. On creation the stored type checks the matching radio
 * button and sets currentSelectUrl, and the check listener keeps that field in step with the
 * user's choice. Submit writes the chosen type back and closes the dialog. Every close, cancel
 * included, reports the type stored at that moment to OnSwitchListener.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.translate.I18nUtils;

public class SwitchUrlDialog extends BaseDialog implements View.OnClickListener{
    private static final String TAG = "SwitchUrlDialog";
    private TextView currentUrlTv;
    private RadioGroup urlTypeRg;
    /**
     * -1 means no environment has been chosen yet; submit does nothing while the field holds it.
     */
    private int currentSelectUrl = -1;
    private OnSwitchListener listener;
    public SwitchUrlDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public SwitchUrlDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_url);
        init();
    }

    private void init() {
        currentUrlTv = findViewById(R.id.currentUrlTv);
        urlTypeRg = findViewById(R.id.urlTypeRg);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        int type = LMAppConfig.getUrlDataType();
        // Puts the stored type's label after the prefix text.
        currentUrlTv.setText(I18nUtils.getString(R.string.dang_qian_huan_jing_b) + ConstHelps.configTypeStr(LMAppConfig.getUrlDataType()));
        if (type == AppConst.FyUrlDataType.REPEASE) {
            urlTypeRg.check(R.id.proUrlRb);
            currentSelectUrl = AppConst.FyUrlDataType.REPEASE;
        } else if (type == AppConst.FyUrlDataType.TEST) {
            urlTypeRg.check(R.id.testUrlRb);
            currentSelectUrl = AppConst.FyUrlDataType.TEST;
        } else if (type == AppConst.FyUrlDataType.UAT) {
            urlTypeRg.check(R.id.grayUrlRb);
            currentSelectUrl = AppConst.FyUrlDataType.UAT;
        } else {
            // An unrecognised stored type hides the label, checks no button and leaves
            // currentSelectUrl at -1, so submit is ignored until a button is picked.
            currentUrlTv.setVisibility(View.GONE);
        }
        urlTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.testUrlRb) {
                    currentSelectUrl = AppConst.FyUrlDataType.TEST;
                } else if (checkedId == R.id.grayUrlRb) {
                    currentSelectUrl = AppConst.FyUrlDataType.UAT;
                } else if (checkedId == R.id.proUrlRb) {
                    currentSelectUrl = AppConst.FyUrlDataType.REPEASE;
                }
            }
        });
    }
    int getkeyCount=0;
    int tempUrl;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // Logs the old and new type, saves the choice, then closes; dismiss hands the new
                // value to the listener.
                if (currentSelectUrl != -1) {
                    int beforeUrl= LMAppConfig.getUrlDataType();
                    XLog.d("currentSelectUrl:" +currentSelectUrl+",beforeUrl:"+beforeUrl);
                    LMAppConfig.setUrlDataType(currentSelectUrl);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onSwitch(LMAppConfig.getUrlDataType());
        }
    }

    public interface OnSwitchListener {
        void onSwitch(int newConfigUrl);
    }

}
