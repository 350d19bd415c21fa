/*
 * Runs the login screen: it reads an account and password, checks permissions and the agreement
 * checkbox, sends the MD5 hex of the password through UserLoginManager.login, and sends each
 * failure code to its own dialog or toast. A successful login goes through loginSuccess, which
 * stores the user in LoginCtrl, caches the login banner image URLs and the remembered credentials
 * in SharedPreferences, then chains a product update and a shop sync before opening MainActivity.
 * The fields isAgreement, isSaveAccountPassword and permissions are shared by the click handlers,
 * checkValue and loginAction. The preference keys loginAdUrls, loginIsSaveActPsw, lastLoginAct and
 * lastLoginPsw carry state from one launch to the next.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.utils.DeviceNmUtil;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ImageNetAdapter;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.CustomActionsDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.LoginTipsDialog;
import com.talvatia.pay.saas.dialog.SwitchUrlDialog;
import com.talvatia.pay.saas.fragment.BindCasherFragment;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DownloadManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.TableAdModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.LanguageUtils;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    /**
     * Counts taps on tvName. It goes back to zero on the fifth tap, so every fifth tap regenerates
     * the device serial.
     */
    private int clickCount = 0;
    /**
     * initViews overwrites this default from the preference loginIsSaveActPsw. A toggle is written
     * back only in loginSuccess, so changing it without a successful login is not kept.
     */
    private boolean isSaveAccountPassword = true;// 是否保存账号或密码
    private boolean isCanSeePassword = false;// 是否可以查看密码
    /**
     * Starts false each time the activity is created and is never loaded from preferences. The
     * user must tick the checkbox on every visit before checkValue lets a login through.
     */
    private boolean isAgreement = false;// 隐私协议，用户服务协议
    Banner banner;
    ImageView img_default_logo, img_account, img_password, img_password_can_see, img_save_account_password, img_save_user_agreement;
    RelativeLayout rl_account, rl_password;
    AutoCompleteTextView acountEditText;
    EditText et_pass;
    Button bt_login;
    LinearLayout ll_rember_pass;
    TextView tvName, currentLaTv, buildTypeTv, appIntoTv;
    private TextView userPrivacyTv, userAgreementTv;
    LinearLayout llLanguageChange;
    ImageView ima;

    /**
     * Filled in onCreate. checkValue tests all four with EasyPermissions.hasPermissions, and
     * getSystemService requests the same set, so a missing one blocks login.
     */
    private String[] permissions;
    private HashMap<String, String> requestParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE
        };
        setContentView(R.layout.activity_login);
    }


    @Override
    protected void initViews() {
        setTitle(I18nUtils.getString(R.string.loginact_login));
        this.requestParams = new HashMap<>();
        banner = findViewById(R.id.banner);
        img_default_logo = findViewById(R.id.img_default_logo);
        tvName = findViewById(R.id.tvName);
        // 账号输入框
        this.rl_account = findViewById(R.id.rl_account);
        this.img_account = findViewById(R.id.img_account);
        this.acountEditText = findViewById(R.id.account);
        this.currentLaTv = findViewById(R.id.currentLaTv);
        llLanguageChange = findViewById(R.id.llLanguageChange);
        // The language switcher is made visible only when SettingConst.isChangeLanguage is set.
        // Otherwise it keeps the visibility the layout gives it.
        if (SettingConst.isChangeLanguage) {
            llLanguageChange.setVisibility(View.VISIBLE);
        }
        // 密码输入框
        this.rl_password = findViewById(R.id.rl_password);
        this.img_password = findViewById(R.id.img_password);
        this.et_pass = findViewById(R.id.et_pass);
        this.img_password_can_see = findViewById(R.id.img_password_can_see);

        // 保存账号或密码
        this.ll_rember_pass = findViewById(R.id.ll_rember_pass);
        this.img_save_account_password = findViewById(R.id.img_save_account_password);

        this.bt_login = findViewById(R.id.bt_login);
        this.appIntoTv = findViewById(R.id.appIntoTv);
        this.buildTypeTv = findViewById(R.id.buildTypeTv);
        this.userPrivacyTv = findViewById(R.id.userPrivacyTv);
        this.userAgreementTv = findViewById(R.id.userAgreementTv);

        this.img_save_user_agreement = findViewById(R.id.img_save_user_agreement);

        // Html.fromHtml renders the markup in the translated strings. The resulting plain text is
        // later passed to WebActivity as the page title.
        this.userPrivacyTv.setText(Html.fromHtml(I18nUtils.getString(R.string.uyong_hu_yin_si_xie_yi_gu)));
        this.userAgreementTv.setText(Html.fromHtml(I18nUtils.getString(R.string.uyong_hu_shi_yong_xie_yi_gu)));


        this.userPrivacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.toAppWeb(LoginActivity.this, getString(R.string.privacy_policy_url), userPrivacyTv.getText().toString());
            }
        });
        this.userAgreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.toAppWeb(LoginActivity.this, getString(R.string.user_agreement_url), userAgreementTv.getText().toString());
            }
        });
        // Flips isAgreement and sets the matching checkbox image in the same step, so the icon
        // always mirrors the flag that checkValue reads.
        this.img_save_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAgreement = !isAgreement;
                if (isAgreement) {
                    img_save_user_agreement.setImageResource(R.mipmap.img_checkbox_checked);
                } else {
                    img_save_user_agreement.setImageResource(R.mipmap.img_checkbox_normal);
                }
            }
        });

        // Only gaining focus changes the styling. Each of the two listeners repaints both fields,
        // so only the field that last gained focus keeps the focus background and icon.
        this.acountEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rl_account.setBackgroundResource(R.drawable.bg_login_account_psw_focus);
                    rl_password.setBackgroundResource(R.drawable.bg_login_account_psw_normal);
                    img_account.setImageResource(R.mipmap.img_login_account_focus);
                    img_password.setImageResource(R.mipmap.img_login_password_normal);
                }
            }
        });

        this.et_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rl_account.setBackgroundResource(R.drawable.bg_login_account_psw_normal);
                    rl_password.setBackgroundResource(R.drawable.bg_login_account_psw_focus);
                    img_account.setImageResource(R.mipmap.img_login_account_normal);
                    img_password.setImageResource(R.mipmap.img_login_password_focus);
                }
            }
        });
        // 登录
        this.bt_login.setOnClickListener(this);
        // 记录密码
        this.ll_rember_pass.setOnClickListener(this);
        // 密码是否可见
        this.img_password_can_see.setOnClickListener(this);
        // 语言设置
        this.llLanguageChange.setOnClickListener(this);

        // Defaults to true when the preference was never saved. When the flag is on, the last
        // account and password are filled in from preferences, and a missing key gives an empty
        // string.
        isSaveAccountPassword = SharedPreferencesUtil.get("loginIsSaveActPsw", true);

        if (isSaveAccountPassword) {
            this.acountEditText.setText(SharedPreferencesUtil.get("lastLoginAct", ""));
            this.et_pass.setText(SharedPreferencesUtil.get("lastLoginPsw", ""));
            this.img_save_account_password.setImageResource(R.mipmap.img_checkbox_checked);
        } else {
            this.img_save_account_password.setImageResource(R.mipmap.img_checkbox_normal);
        }

        // Both fields lose focus after being filled. The focus listeners react only to gaining
        // focus, so neither field is styled as focused until the user taps one.
        this.acountEditText.clearFocus();
        this.et_pass.clearFocus();

        this.buildTypeTv.setVisibility(View.GONE);
        // The copy-to-clipboard tap is registered only when padAppSn is non-empty.
        // ClickUtils.isFastDoubleClick drops repeated taps before the toast and the copy.
        if (!TextUtils.isEmpty(LMAppConfig.padAppSn)) {
            appIntoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    AppInfoUtils.toast(I18nUtils.getString(R.string.fu_zhi_cheng_gong_i));
                    StringHelp.copyString(LMAppConfig.padAppSn);
                }
            });
        }
        showDeviceInfo();
        buildTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The hidden five-tap serial regeneration is wired only on SDK levels above P (28). It is
        // also skipped when DEVICE_COMPANY matches either of the two names checked here, ignoring
        // case.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && !AppInfoUtils.DEVICE_COMPANY.equalsIgnoreCase("SUNMI") && !AppInfoUtils.DEVICE_COMPANY.equalsIgnoreCase("LANDI")) {
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCount++;
                    if (clickCount == 5) {
                        clickCount = 0;
                        try {
                            // The new serial goes into both LMAppConfig.padAppSn and genNm. The
                            // info line is then redrawn and resetUrlInfo is called. An exception
                            // is only printed, and the tap counter is already back at zero.
                            String genNm = LMAppConfig.padAppSn = DeviceNmUtil.generateSerialNm(true);
                            showDeviceInfo();
                            LMAppConfig.resetUrlInfo();
                            AppInfoUtils.toast(I18nUtils.getString(R.string.geng_xin_she_bei_idcheng_gong_i));
                            XLog.d("手动更新了序列号：" + genNm);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        // Enter or numpad Enter in the password field, on key-down only, takes the same path as
        // the login button: resetUrlInfo, then loginAction(false, false). Returning true consumes
        // that event, and every other key or action returns false.
        et_pass.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        LMAppConfig.resetUrlInfo();
                        loginAction(false, false);
                        return true;
                    }
                }
                return false;
            }
        });

        // The isClean extra is set through toThere(context, true). It wipes the cached banner URLs
        // and shows the default logo. Otherwise the cached JSON list is parsed, and an empty
        // string or a parse failure also falls back to the logo.
        if (getIntent().getBooleanExtra("isClean", false)) {
            SharedPreferencesUtil.put("loginAdUrls", "");
            setBannerData(null);
        } else {
            try {
                String adImgs = SharedPreferencesUtil.get("loginAdUrls", "");
                if (!TextUtils.isEmpty(adImgs)) {
                    List<String> abUrls = new Gson().fromJson(adImgs, new TypeToken<List<String>>() {
                    }.getType());
                    setBannerData(abUrls);
                } else {
                    setBannerData(null);
                }

            } catch (Exception e) {
                setBannerData(null);
            }
        }
    }

    /**
     * A null or empty list shows the static logo and hides the banner. Otherwise the banner gets a
     * lifecycle observer and an adapter built with the banner's current width and height.
     */
    private void setBannerData(List<String> imgUrls) {
        if (imgUrls == null || imgUrls.isEmpty()) {
            img_default_logo.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        } else {
            img_default_logo.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            banner.addBannerLifecycleObserver(this);//添加生命周期观察者
            banner.setAdapter(new ImageNetAdapter(imgUrls, banner.getWidth(), banner.getHeight()));
        }
    }


    /**
     * Builds the info text from the serial label plus padAppSn, then version name and version
     * code, then company, model and SDK level. For example, version 1.2.0 with code 120 appears as
     * "1.2.0(120)", and the line ends with the company, model and SDK level separated by spaces.
     */
    private void showDeviceInfo() {
        String deviceInfo = I18nUtils.getString(R.string.login_serial_no) + LMAppConfig.padAppSn;
        this.appIntoTv.setText(deviceInfo + I18nUtils.getString(R.string.nban_ben_hao_b) + AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")" + I18nUtils.getString(R.string.nshe_bei_xing_hao_b) + AppInfoUtils.DEVICE_COMPANY + " " + AppInfoUtils.DEVICE_MODEL + " " + Build.VERSION.SDK_INT);
    }


    /**
     * Runs on every start. From R (30) on, it needs all-files access and READ_PHONE_STATE; below
     * R, it needs WRITE_EXTERNAL_STORAGE and READ_PHONE_STATE. Returning from the settings page
     * runs onStart again, so the dialog keeps coming back until the permissions are granted.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()
                    || !isPermission(Manifest.permission.READ_PHONE_STATE)) {
                showPerDialog();
            }
        } else {
            if (!isPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || !isPermission(Manifest.permission.READ_PHONE_STATE)) {
                showPerDialog();
            }
        }
    }

    /**
     * 是否有对应的权限
     */
    private boolean isPermission(String perm) {
        // True only when checkSelfPermission reports PERMISSION_GRANTED for the given permission.
        return ContextCompat.checkSelfPermission(this, perm) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager();
        }
        // The language label is rebuilt on every resume, so it picks up a change made through
        // LanguageUtils.changeLanguage.
        this.currentLaTv.setText(I18nUtils.getString(R.string.dang_qian_yu_yan_b) + I18nUtils.getCurrentLocaleName());
    }

    /**
     * 申请权限
     */
    private synchronized void getSystemService() {
        // From R on, without all-files access, this opens the all-files access page for this
        // package. If starting it throws, it opens the general all-files settings list instead.
        // The runtime permission request with code 0 runs only when that access is already held,
        // or below R.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(intent);
                }
            } else {
                appRequestPermissions(permissions, getResources().getString(R.string.please_agreen_permissions), 0);
            }
        } else {
            appRequestPermissions(permissions, getResources().getString(R.string.please_agreen_permissions), 0);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // When either storage permission is among the newly granted ones, initAppSn runs again and
        // the info line is redrawn with the current padAppSn.
        if (perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            CustomApplicaiton.applicaiton.initAppSn();
            showDeviceInfo();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denying phone state or either storage permission brings the prompt back. Denying only
        // ACCESS_NETWORK_STATE does not.
        if (perms.contains(Manifest.permission.READ_PHONE_STATE)
                || perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                || perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //跳转设置页面提示
            showPerDialog();
        }
    }

    /**
     * Confirming starts getSystemService and dismisses the dialog. Cancelling calls
     * ActivityManager.exitApp, so the dialog offers no way to go on without requesting the
     * permissions.
     */
    private void showPerDialog() {
        CommomDialog dialog = new CommomDialog(this,
                getResources().getString(R.string.please_agreen_permissions_device));
        dialog.setTitle(I18nUtils.getString(R.string.quan_xian_shen_qing_ti_xing));
        dialog.setPositiveButton(I18nUtils.getString(R.string.hao_de));
        dialog.setNegativeButton(I18nUtils.getString(R.string.tui_chu_cheng_xu));
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    getSystemService();
                    dialog.dismiss();
                } else {
                    ActivityManager.getInstance().exitApp();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected boolean checkValue(boolean isCheckOffline) {
        // The checks run in order and stop at the first failure with a toast: account non-empty,
        // password non-empty, password at least six characters (a five-character password fails
        // here), all permissions granted, agreement ticked. Only when all pass does the base class
        // check with isCheckOffline decide.
        if (this.acountEditText.getText() == null || this.acountEditText.getText().length() < 1) {
            toast(I18nUtils.getString(R.string.qing_shu_ru_zhang_hao));
            return false;
        }
        if (this.et_pass.getText() == null || this.et_pass.getText().length() < 1) {
            toast(I18nUtils.getString(R.string.login_pwd_cannot_null));
            return false;
        }

        if (this.et_pass.getText().length() < 6) {
            toast(I18nUtils.getString(R.string.deng_lu_mi_ma_zhang_du_bu_neng_shao_yu_liuwei));
            return false;
        }

        // Returns false without a toast. getSystemService starts the settings or permission
        // request flow instead.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            getSystemService();
            return false;
        }

        if (!isAgreement) {
            toast(I18nUtils.getString(R.string.wei_le_geng_hao_de_wei_nin_ti_gong_fu_wu_dqing_yue_du_bing_tong_yi_yin_si_xie_yi));
            return false;
        }

        return super.checkValue(isCheckOffline);

    }


    @Override
    public void onClick(View v) {
        // Clicks for which Tools.isFastClick(300) returns false are dropped before any dispatch by
        // view id.
        if (!Tools.isFastClick(300)) {
            return;
        }
        if (v.getId() == R.id.bt_login) {//登录功能
            LMAppConfig.resetUrlInfo();
            loginAction(false, false);
        } else if (v.getId() == R.id.img_password_can_see) {// 密码是否可见
            isCanSeePassword = !isCanSeePassword;
            if (isCanSeePassword) {
                // TYPE_CLASS_TEXT with the visible-password variation shows the text. The other
                // branch goes back to the masked password variation and its icon.
                this.et_pass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                this.img_password_can_see.setImageResource(R.mipmap.img_login_password_can_see);
            } else {
                this.et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                this.img_password_can_see.setImageResource(R.mipmap.img_login_password_without_see);
            }
        } else if (v.getId() == R.id.ll_rember_pass) {// 记录密码
            // Changes only the in-memory flag and the icon. The preference is written in
            // loginSuccess.
            isSaveAccountPassword = !isSaveAccountPassword;
            if (isSaveAccountPassword) {
                this.img_save_account_password.setImageResource(R.mipmap.img_checkbox_checked);
            } else {
                this.img_save_account_password.setImageResource(R.mipmap.img_checkbox_normal);
            }
        } else if (v.getId() == R.id.appIntoTv) {
            // When a URL is chosen in the switch dialog, buildTypeInfo writes
            // LMAppConfig.getAppConfigStr() into buildTypeTv.
            DialogUtils.showSwitchUrlDialog(this, new SwitchUrlDialog.OnSwitchListener() {
                @Override
                public void onSwitch(int url) {
                    buildTypeInfo();
                }
            });
        } else if (v.getId() == R.id.llLanguageChange) {
            LanguageUtils.changeLanguage(this);
        }
    }

    private void buildTypeInfo() {
        this.buildTypeTv.setText(LMAppConfig.getAppConfigStr());
    }

    /**
     * Starts the application's notification, opens MainActivity and finishes this screen, so back
     * from main does not return to login.
     */
    private void toMain() {
        CustomApplicaiton.applicaiton.startNotification();
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    /**
     * 更新产品信息
     */
    private void updateProduct() {
        // Initializes DownloadManager, then runs loginSuccessUpdateProduct. Its callback ignores
        // isSuccess and always starts syncShopInfo, and that callback ignores the status,
        // dismisses the dialog and calls toMain. So a failed product update or sync still leads to
        // MainActivity.
        DownloadManager.getInstance().init(getApplicationContext());
        UserLoginManager.getInstance().loginSuccessUpdateProduct(LoginActivity.this,
                new Callback<String>() {
                    @Override
                    public void onCallback(boolean isSuccess, String msg, String bean) {
                        DataManager.getInstance().syncShopInfo(false, true, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus httpStatus) {
                                ActivityManager.getInstance().dismissDialog();
                                toMain();
                            }
                        });


                    }
                });
    }

    private void getBindDesk() {
        //查询桌台

        DataManager.getInstance().saasQueryBindDesk(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * A back press is routed to onExitPrompt, and false is returned to BaseActivity.
     */
    @Override
    protected boolean onBackAction() {
        onExitPrompt();
        return false;
    }

    /**
     * 登录操作
     */
    private void loginAction(boolean isCreateShop, boolean isCreateStore) {
        // Nothing is sent unless checkValue(true) passes. The button is then disabled, so a second
        // tap cannot start a parallel request while this one is pending.
        if (!this.checkValue(true)) {
            return;
        }
        this.bt_login.setEnabled(false);
        // The password is sent as the lowercase hex of its MD5 digest, 32 characters for any
        // input. toLowerCase fixes the letter case whatever case Convert returns.
        final String password = Convert.MD5EncodeToHex(this.et_pass.getText().toString())
                .toLowerCase();
        UserLoginManager.getInstance().login(acountEditText.getText().toString(), password, isCreateShop, isCreateStore, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // On every response the button is re-enabled, order_pay_model is set to the
                // translated zai_xian string and initOffline runs, all before success is checked.
                // On success the button is disabled again while loginSuccess continues.
                bt_login.setEnabled(true);
                SharedPreferencesUtil.put("order_pay_model", I18nUtils.getString(R.string.zai_xian));
                OfflineUtils.initOffline();
                if (status.success) {
                    bt_login.setEnabled(false);
                    UserModel userModel = (UserModel) status.obj;
                    loginSuccess(userModel);
                } else {
                    // For SAAS100001 and SAAS100002 the server message is shown in an action
                    // dialog. Confirming retries with isCreateShop or isCreateStore set to true,
                    // and the retry goes through checkValue again.
                    if ("SAAS100001".equals(status.code)) {
                        DialogUtils.showCustomActionsDialog(LoginActivity.this, status.msg, new CustomActionsDialog.CustomActionsCallBack() {
                            @Override
                            public void onSuccess() {
                                loginAction(true, false);
                            }
                        });
                    } else if ("SAAS100002".equals(status.code)) {
                        DialogUtils.showCustomActionsDialog(LoginActivity.this, status.msg, new CustomActionsDialog.CustomActionsCallBack() {
                            @Override
                            public void onSuccess() {
                                loginAction(false, true);
                            }
                        });
                    } else if ("NO_DEVICE".equals(status.code)) {
                        // NO_DEVICE needs a UserModel in status.obj, and if it is absent only the
                        // message is toasted. Otherwise mchntCd is set and a BindCasherFragment
                        // opens with shop id, cashier id, an empty string and the shop app serial.
                        // The serial it returns is put on the model, which then goes through
                        // loginSuccess.
                        final UserModel userModel = (UserModel) status.obj;
                        if (userModel == null) {
                            AppInfoUtils.toast(status.msg);
                            return;
                        }
                        LMAppConfig.mchntCd = userModel.getMchntCd();
                        BindCasherFragment dialog = BindCasherFragment.Companion.newInstance(userModel.getShopId(), userModel.getCashierId(), "", userModel.getShopAppSn());
                        dialog.showNow(getSupportFragmentManager(), "bind_appSn");
                        dialog.setListener(new BindCasherFragment.BindSnListener() {
                            @Override
                            public void bindCashierSn(String appSn) {
                                userModel.setAppSn(appSn);
                                loginSuccess(userModel);
                            }
                        });
                    } else if ("100050".equals(status.code)) {
                        // Codes 100050 and 400007 open LoginTipsDialog with 1 and 2 respectively.
                        // Any other failure code just toasts the server message.
                        new LoginTipsDialog(LoginActivity.this, 1).show();
                    } else if ("400007".equals(status.code)) {
                        new LoginTipsDialog(LoginActivity.this, 2).show();
                    } else {
                        toast(status.msg);
                    }
                }
            }
        });

    }

    /**
     * Opens login without clearing the cached banner URLs.
     */
    public static void toThere(Context context) {
        toThere(context, false);
    }

    public static void toThere(Context context, boolean isClean) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isClean", isClean);
        // NEW_TASK with CLEAR_TASK removes the existing task's activities, so login becomes the
        // only screen. NEW_TASK also lets a non-activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Marks the session logged in and saves the user before the global merchant and shop ids are
     * set and initAppSn runs. After that, the cashier id on the stored model is overwritten with
     * the typed account text.
     */
    private void loginSuccess(UserModel userModel) {
        // 确保每次登录都能保存用户信息
        LoginCtrl.getInstance().setLogin(true);
        LoginCtrl.getInstance().setUserModel(userModel);
        LoginCtrl.getInstance().saveUserInfo();

        LMAppConfig.mchntCd = userModel.getMchntCd();
        LMAppConfig.shopId = userModel.getShopId();

        CustomApplicaiton.applicaiton.initAppSn();

        LoginCtrl.getInstance().getUserModel().setCashierId(acountEditText.getText().toString());


        // Only adverts whose advertType is "2" are kept. They are sorted ascending by sort, so
        // sorts 3, 1, 2 become 1, 2, 3, and their pictures are cached as a JSON list and shown.
        // With no type "2" entries, "[]" is stored, which parses to an empty list and gives the
        // logo on the next launch.
        List<TableAdModel> tabletAdvertList = userModel.getTabletAdvertList();
        if (tabletAdvertList != null && !tabletAdvertList.isEmpty()) {
            List<String> images = new ArrayList<>();
            List<TableAdModel> adList = new ArrayList<>();
            for (TableAdModel tem : tabletAdvertList) {
                if ("2".equals(tem.advertType)) {
                    adList.add(tem);
                }
            }
            Collections.sort(adList, (o1, o2) -> o1.sort - o2.sort);
            for (TableAdModel model : adList) {
                images.add(model.advertPicture);
            }
            SharedPreferencesUtil.put("loginAdUrls", new Gson().toJson(images));
            setBannerData(images);
        } else {
            // A null or empty advert list stores an empty string, so the next launch shows the
            // default logo.
            SharedPreferencesUtil.put("loginAdUrls", "");
        }

        // 更新产品
        updateProduct();

        // The remember flag is saved only here, after a successful login. When it is on, the typed
        // account and password text are stored as entered. When it is off, both are overwritten
        // with empty strings.
        SharedPreferencesUtil.put("loginIsSaveActPsw", isSaveAccountPassword);
        if (isSaveAccountPassword) {
            SharedPreferencesUtil.put("lastLoginAct", acountEditText.getText().toString());
            SharedPreferencesUtil.put("lastLoginPsw", et_pass.getText().toString());
        } else {
            SharedPreferencesUtil.put("lastLoginAct", "");
            SharedPreferencesUtil.put("lastLoginPsw", "");
        }
    }
}
