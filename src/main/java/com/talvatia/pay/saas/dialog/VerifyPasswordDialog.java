/*
 * Asks the logged-in cashier to enter their password again and checks it with a server call
 * through DataManager. On success it calls the caller's success callback and closes; on the code
 * checked below it shows a message whose confirm button logs out, clears local data and exits the
 * app; for any other failure it shows the returned message. Closing with the X button calls dimiss
 * on the callback before closing.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.LogoutMessage;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;

public class VerifyPasswordDialog extends BaseDialog implements View.OnClickListener {

    public Context context;
    ImageView img_close;
    TextView tv_account;
    EditText et_pass;
    Button bt_vertify;
    private VritifyPasswordCallBack callBack;

    public VerifyPasswordDialog(Context context, VritifyPasswordCallBack callBack) {
        super(context, R.style.customDialog);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so the base dialog already sees it when its own onCreate
        // runs.
        hasInputEdit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_vertify_password);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        img_close = (ImageView) findViewById(R.id.img_close);
        tv_account = (TextView) findViewById(R.id.tv_account);
        et_pass = (EditText) findViewById(R.id.et_pass);
        bt_vertify = (Button) findViewById(R.id.bt_vertify);
        img_close.setOnClickListener(this);
        bt_vertify.setOnClickListener(this);
        // The account shown is the cashier id of the logged-in user, which is the same id sent to
        // the server with the password.
        tv_account.setText(LoginCtrl.getInstance().getUserModel().getCashierId());
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) {
            callBack.dimiss();
            dismiss();
        } else if (v.getId() == R.id.bt_vertify) {
            String password = et_pass.getText().toString();
            // An empty password is rejected locally with a toast, and no request is sent.
            if (StringUtil.isEmpty(password)) {
                ToastUtils.showShort(I18nUtils.getString(R.string.mi_ma_bu_neng_wei_kong));
                return;
            }
            // The callback object below is an inner class, so callBack inside it refers to the
            // dialog's VritifyPasswordCallBack field, not to this method.
            DataManager.getInstance().verifyOtherCashierPwd(LoginCtrl.getInstance().getUserModel().getCashierId(),password, new OnDataListener<UserModel>() {
                @Override
                public void callBack(HttpStatus<UserModel> result) {
                    if(result.success){
                        ToastUtils.showShort(I18nUtils.getString(R.string.yan_zheng_cheng_gong));
                        callBack.success();
                        try {
                            // The reply arrives later and the dialog may already be closed by
                            // then, so it is dismissed only while still showing, and any error
                            // from doing so is ignored.
                            if(isShowing()){
                                dismiss();
                            }
                        }catch (Exception e){

                        }
                    }else if ("400001".equals(result.code)){
                        // The message dialog is attached to the current activity and has only one
                        // button, so the user can only go on to the logout below.
                        CommomDialog dialog=new CommomDialog(ActivityManager.getInstance().getCurrentActivity(),result.msg);
                        dialog.setPositiveButton(null)
                                .setNegativeButton(I18nUtils.getString(R.string.confirm)).setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Posts a logout event, saves the logged-out state, then removes
                                // the current desk key, synced product data and the local desk,
                                // print and product tables before leaving.
                                EventBus.getDefault().post(new LogoutMessage());
                                LoginCtrl.getInstance().setLogin(false);
                                LoginCtrl.getInstance().saveUserInfo();
                                SharedPreferencesUtil.remove("mainCurrentDesk");
                                ProductSyncManager.getInstance().clearData();
                                SqliteProductManager.getInstance().clearDeskData();
                                SqliteProductManager.getInstance().clearOtherData();
                                SqliteProductManager.getInstance().clearPrintData();
                                SqliteProductManager.getInstance().clearProductAll();

                                // Exits the whole app.
                                ActivityManager.getInstance().exitApp();
                            }
                        });
                        dialog.show();
                    }else{
                        // Any other failure only shows the server's message, and the dialog stays
                        // open so the password can be tried again.
                        AppInfoUtils.toast(result.msg);
                    }
                }
            });
        }

    }

    /**
     * success runs after the server accepts the password; dimiss runs only when the X button is
     * pressed.
     */
    public interface  VritifyPasswordCallBack {
        void success();
        void dimiss();
    }
}
