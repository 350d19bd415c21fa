/*
 * Asks the user to install an app update, showing the current and new version with the update
 * notes, and passes the choice to a CallBackListener. The setters must be called before the first
 * show(): isForce is read in onCreate, which runs during the first show(), and the texts are
 * written in show().
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class UpdateApkDialog extends BaseDialog {

    public UpdateApkDialog(Context context) {
        super(context);
    }

    public UpdateApkDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public UpdateApkDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    TextView versionTv;
    TextView updateDescTv;
    TextView cancelUpdate;
    TextView commitUpdate;
    CallBackListener listener;

    /**
     * Start empty, so the version and notes appear blank unless their setters are called before
     * show().
     */
    String versionName = "";
    String updateDesc = "";
    boolean isForce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_apk);

        versionTv = (TextView) findViewById(R.id.versionTv);
        updateDescTv = (TextView) findViewById(R.id.updateDescTv);
        cancelUpdate = (TextView) findViewById(R.id.cancelUpdate);
        commitUpdate = (TextView) findViewById(R.id.commitUpdate);
        cancelUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, neither button does anything, and the dialog stays open.
                if (listener != null) {
                    listener.cancelUpdate();
                    dismiss();
                }
            }
        });

        commitUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.conFirmUpdate();
                    dismiss();
                }
            }
        });
        // A forced update hides cancel, leaving confirm as the only button; changing this after
        // the first show() has no effect because onCreate has already run.
        if (isForce) {
            cancelUpdate.setVisibility(View.GONE);
        } else {
            cancelUpdate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // super.show() comes first because the text views are only looked up in onCreate, which
        // runs the first time the dialog is shown.
        super.show();
        versionTv.setText(I18nUtils.getString(R.string.dang_qian_ban_ben_b)+ LMAppConfig.appVersion + "(2026072200)"+"\n"+ I18nUtils.getString(R.string.geng_xin_ban_ben_b) + versionName);
        updateDescTv.setText(I18nUtils.getString(R.string.geng_xin_ri_zhi_n) + updateDesc);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }


    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setForce(boolean force) {
        isForce = force;
    }


    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }



    public interface CallBackListener {
        void cancelUpdate();

        void conFirmUpdate();
    }
}
