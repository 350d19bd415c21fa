/*
 * Runs cashier login on one shared instance. Before a login request is sent, it makes sure cloud
 * configuration and a signing key exist; if either is missing it fetches it and then repeats the
 * same login call from the listener. Key and configuration fetches run after a
 * DoubleConnectManager connectivity check, and the key fetch can fall back to a stored key when
 * offline. Login responses are parsed into a UserModel, checked against device binding, and only
 * then stored in LoginCtrl and LMAppConfig. State is shared through LMAppConfig static fields
 * (signKey, mchntCd, shopId) and through loginCount and isKeyRequesting here.
 */
package com.talvatia.pay.saas.manager;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.http.DoubleConnectManager;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.LogoutMessage;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UserLoginManager {

    /**
     * Created eagerly, so every caller shares the same loginCount and isKeyRequesting.
     */
    private static UserLoginManager manager = new UserLoginManager();

    /**
     * Retry counter for key fetches: 1 means a 400001 response may trigger one more attempt, 2
     * means that retry is running; every other outcome resets it to 1.
     */
    private int loginCount = 1;


    /**
     * Set only by silent key requests (showProgress false) so overlapping silent calls are
     * dropped; any key response clears it, visible ones included.
     */
    private boolean isKeyRequesting;

    public boolean isKeyRequesting() {
        return isKeyRequesting;
    }

    private UserLoginManager() {
    }

    public static UserLoginManager getInstance() {
        return manager;
    }

    /**
     * isConnect is not consulted: once the check reports back, the alternate channel is toggled
     * from isHspayRuning and the key request goes out either way.
     */
    public void getKeyByCheckNetwork(OnDataListener l, boolean showProgress) {
        DoubleConnectManager.getInstance().init();
        DoubleConnectManager.getInstance().checkConnect(true, new DoubleConnectManager.OnCheckConnectListener() {
            @Override
            public void onCheckConnect(boolean isConnect, boolean isHspayRuning) {
                DoubleConnectManager.getInstance().setEnableXS(isHspayRuning);
                getKeyNoCheck(showProgress, l);
            }
        });
    }

    /**
     * Called from isCanLogin when cloud configuration is not initialised; the dialog shown here is
     * dismissed by cloudConfig only on failure, and on success it stays up for the follow-up step.
     */
    private void cloudConfigByCheckNetwork(String loginAct, String pwd, OnDataListener l) {
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_jian_ce_wang_luo_wang_luo_an_quan));
        DoubleConnectManager.getInstance().init();
        DoubleConnectManager.getInstance().checkConnect(true, new DoubleConnectManager.OnCheckConnectListener() {
            @Override
            public void onCheckConnect(boolean isConnect, boolean isHspayRuning) {
                DoubleConnectManager.getInstance().setEnableXS(isHspayRuning);
                cloudConfig(loginAct, pwd, l);
            }
        });
    }

    /**
     * 获取 云配置  在首次秘钥和 请求接口 失败使用
     */
    private void cloudConfig(String cashierId, String pwd, final OnDataListener l) {
        // Clears merchant, shop and login state before the config request, so no earlier session
        // survives a configuration reload.
        LMAppConfig.mchntCd = null;
        LMAppConfig.shopId = null;
        LoginCtrl.getInstance().setLogin(false);
        HttpParams p = HttpUtils.getHttpParams();
        p.put("appSn", LMAppConfig.padAppSn);
        p.enableSign = false;
        // Only cashierId and pwd go in through putSignParam; appSn, autoSaveTerm, systemType and
        // configEnv are added with plain put.
        p.putSignParam("cashierId", cashierId);
        p.putSignParam("pwd", pwd);
        p.put("autoSaveTerm", true);
        p.put("systemType", "Android");// 系统类型，'Android' 'IOS
        p.put("configEnv", LMAppConfig.configEnv);

        p.calcMd5Sign("YOUR_SIGN_KEY");

        // Sent to the cloud config base URL instead of going through the plain asyncWithUri
        // overload used by the other requests.
        HttpUtils.asyncWithUri(LMAppConfig.getCloudConfigUrl(), HttpUri.SAAS_CONFIG, p, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    LMAppConfig.configUrlInfo((JSONObject) status.obj, true);
                    // 拿到配置后 需要重新请求秘钥
                    LMAppConfig.signKey = null;
                } else {
                    ActivityManager.getInstance().dismissDialog();
                }

                // Called on success and failure alike; on success the dialog stays open because
                // the caller's next step, usually a key fetch, takes it over.
                if (l != null) {
                    l.callBack(status);
                }
            }
        });
    }


    /**
     * Overload that always shows the progress dialog, so the isKeyRequesting guard never applies
     * to it.
     */
    public void getKeyNoCheck(final OnDataListener l) {
        getKeyNoCheck(true, l);
    }


    public void getKeyNoCheck(boolean showProgress, final OnDataListener l) {
        // Only silent requests check and set the flag; visible requests always go out, even while
        // a silent one is in flight.
        if (!showProgress) {
            if (isKeyRequesting) {
                return;
            }
            isKeyRequesting = true;
        }
        HttpParams p = HttpUtils.getHttpParams();
        // Starts from an empty parameter set before the key request's fields are added.
        p.clear();
        p.enableSign = false;
        // Captured so the copy handler and the indexOf lookup later use the serial number that was
        // actually sent.
        final String finalAppSn = LMAppConfig.padAppSn;
        p.put("autoSaveTerm", true);
        p.putSignParam("appSn", finalAppSn);
        // The timestamp makes every signed key request carry a different value.
        p.putSignParam("randomStr", "" + System.currentTimeMillis());
        // The signature is computed before systemType, appType, version, oprByPad and the default
        // parameters are added.
        p.calcMd5Sign("YOUR_SIGN_KEY");

        p.put("systemType", "Android");
        p.put("appType", LMAppConfig.getAppTypeParam());
        p.put("version", LMAppConfig.appVersion);
        p.put("oprByPad", true);

        HttpUtils.addDefaultParams(p);

        HttpUtils.asyncWithUri(HttpUri.GET_KEY, p, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog("", false);
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                // Cleared first so that the retry below or a later silent request is not blocked.
                isKeyRequesting = false;
                if (showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (status.success) {
                    loginCount = 1;
                    //1、存检验数据-秘钥
                    try {
                        // Parsed through toString, so obj may be a JSONObject or a JSON string; a
                        // parse error becomes a failed status with a generic message.
                        JSONObject result = new JSONObject(status.obj.toString());
                        LMAppConfig.signKey = result.optString("macKey");
                        SharedPreferencesUtil.put("signKey", LMAppConfig.signKey);
                        XLog.d(" 更新秘钥成功！ ");
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.i("  getKeyNoCheck  异常错误 : " + e.getMessage());
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                } else {
                    String errMessage = "[" + status.code + "]" + I18nUtils.getString(R.string.qi_dong_cheng_xu_chu_shi_hua_shi_bai);
                    // Code "-1" is handled as no network. The last saved key is reloaded, and if
                    // offline mode is enabled and that key is non-empty the call is reported as
                    // success, so login continues offline. Otherwise the network hint is appended
                    // and placed in both msg and obj.
                    if ("-1".equals(status.code)) {
                        loginCount = 1;
                        //断网 没有网络 使用断网模式离线
                        LMAppConfig.signKey = (String) SharedPreferencesUtil.get("signKey", "");
                        if (LMAppConfig.ENABLE_OFFLINE && !TextUtils.isEmpty(LMAppConfig.signKey)) {
                            status.msg = I18nUtils.getString(R.string.li_xian_mo_shi);
                            status.success = true;
                        } else {
                            errMessage += I18nUtils.getString(R.string.dqing_jian_cha_wang_luo_huo_kai_qi_shou_ji_re_dian_zai_shi_enkai_qi_shou_ji_re_dian_bu_zhou_bnyiaba_diao_she_bei_kuan_dai_wang_xian_cnerayong_lian_jie_shou_ji_re_dian_zai_shi_e);
                            status.msg = errMessage;
                            status.obj = errMessage;
                        }
                    } else if ("400001".equals(status.code)) {
                        //秘钥错误 再次重试重试一次
                        if (loginCount == 1) {
                            XLog.d("getKeyNoCheck 再试一次");
                            loginCount = 2;
                            getKeyNoCheck(showProgress, l);
                            return;
                        } else {
                            // 重试后仍失败：提示可复制序列号，退出登录并清理本地数据
                            errMessage += I18nUtils.getString(R.string.dqing_lian_xi_nin_de_zhuang_ji_fu_wu_shang_e) + "【" + status.msg + "】";

                            // Makes the serial number inside the message clickable so the user can
                            // copy it; the span is set only when indexOf finds the serial in the
                            // text.
                            SpannableStringBuilder builder = new SpannableStringBuilder(errMessage);
                            ClickableSpan clickSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    StringHelp.copyString(finalAppSn);
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.fu_zhi_cheng_gong_i));

                                }
                            };
                            int index = errMessage.indexOf(finalAppSn);
                            if (index >= 0) {
                                builder.setSpan(clickSpan, index, index + finalAppSn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            status.msg = errMessage;
                            status.obj = builder;
                            // Broadcasts logout, saves the logged-out state, and wipes stored
                            // desk, product, print and other local data, so the next login starts
                            // from empty tables.
                            EventBus.getDefault().post(new LogoutMessage());
                            LoginCtrl.getInstance().setLogin(false);
                            LoginCtrl.getInstance().saveUserInfo();

                            SharedPreferencesUtil.remove("mainCurrentDesk");
                            ProductSyncManager.getInstance().clearData();
                            SqliteProductManager.getInstance().clearDeskData();
                            SqliteProductManager.getInstance().clearOtherData();
                            SqliteProductManager.getInstance().clearPrintData();
                            SqliteProductManager.getInstance().clearProductAll();

                            loginCount = 1;
                        }
                    } else {
                        // For any other error code the server message is copied into obj for
                        // display.
                        status.obj = status.msg;
                        loginCount = 1;
                    }
                }
                // Reached on every path except the first 400001 retry, so each request chain
                // reports to the listener once.
                if (l != null) {
                    l.callBack(status);
                }
            }
        });
    }


    /**
     * Returns true only when cloud config is initialised and signKey is non-empty; otherwise it
     * starts the missing step with l and returns false. Config is checked before the key. Because
     * a successful cloudConfig nulls signKey, a first login runs config, then login again, then a
     * key fetch, then login a third time, when it finally returns true.
     */
    private boolean isCanLogin(String loginAct, String pwd, OnDataListener l) {
        LMAppConfig.mchntCd = null;
        LMAppConfig.shopId = null;

        // On pad builds the device serial is taken from padAppSn before any checks.
        if (LMAppConfig.IS_PAD) {
            LMAppConfig.appSn = LMAppConfig.padAppSn;
        }
        LoginCtrl.getInstance().setLogin(false);

        if (!LMAppConfig.isInitCloudConfig()) {
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_chu_shi_hua), false);
            cloudConfigByCheckNetwork(loginAct, pwd, l);
            return false;
        }

        if (TextUtils.isEmpty(LMAppConfig.signKey)) {
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zhun_bei_deng_lu), false);
            getKeyNoCheck(true, l);
            return false;
        }
        return true;
    }


    public void login(String cashierId, String pwd, boolean bindToShop, boolean bindToMer,
                      final OnDataListener dataListener) {
        // The gating listener repeats login with the same arguments on success; on failure it
        // dismisses the dialog and passes the status to dataListener.
        if (!isCanLogin(cashierId, pwd, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    login(cashierId, pwd, bindToShop, bindToMer, dataListener);
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    dataListener.callBack(status);
                }
            }
        })) {
            return;
        }


        // cashierId and pwd go in through putSignParam; the binding flags and systemType use plain
        // put.
        HttpParams p = HttpUtils.getHttpParams();
        p.put("bindToShop", bindToShop);
        p.put("bindToMer", bindToMer);
        p.putSignParam("cashierId", cashierId);
        p.putSignParam("pwd", pwd);
        p.put("systemType", "Android");

        doLogin(p, HttpUri.LOGIN, dataListener);
    }


    /**
     * @param bindShop    是否绑定店铺
     * @param bindToMer   是否绑定商户
     * @param mobile      手机号
     * @param smsAuthCode 短信验证码
     * @param bizId       业务id
     * @param busiModel   业务模式
     * @param loginCode   登录码
     */
    public void loginByMobile(boolean bindShop, boolean bindToMer, String mobile, String smsAuthCode, String bizId,
                              String busiModel, String loginCode,
                              final OnDataListener dataListener) {
        // Same gating as login, with mobile and smsAuthCode passed in the cashierId and pwd
        // positions used by the cloud config request.
        if (!isCanLogin(mobile, smsAuthCode, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    loginByMobile(bindShop, bindToMer, mobile, smsAuthCode, bizId, busiModel, loginCode, dataListener);
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    dataListener.callBack(status);
                }
            }
        })) {
            return;
        }

        HttpParams p = HttpUtils.getHttpParams();
        p.put("mobile", mobile);
        // The optional fields are sent only when non-empty; mobile, the binding flags and
        // systemType are always sent.
        if (!TextUtils.isEmpty(smsAuthCode)) {
            p.put("smsAuthCode", smsAuthCode);
        }
        if (!TextUtils.isEmpty(bizId)) {
            p.putSignParam("bizId", bizId);
        }
        if (!TextUtils.isEmpty(loginCode)) {
            p.putSignParam("loginCode", loginCode);
        }
        if (!TextUtils.isEmpty(busiModel)) {
            p.putSignParam("busiModel", busiModel);
        }
        p.put("bindToShop", bindShop);
        p.put("bindToMer", bindToMer);
        p.put("systemType", "Android");

        doLogin(p, HttpUri.LOGIN, dataListener);
    }


    /**
     * Shared by both login methods; adds configEnv to the parameters each caller built.
     */
    private void doLogin(HttpParams p, HttpUri httpUri, final OnDataListener dataListener) {
        p.put("configEnv", LMAppConfig.configEnv);
        // 收银请求
        HttpUtils.asyncWithUri(httpUri, p, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.deng_lu_zhong), false);
            }

            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is dismissed before any branch, and pay types are cleared on every
                // successful HTTP response, even one rejected below.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    DataManager.getInstance().clearPayTypes();
                    UserModel userModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), UserModel.class);
                    // A body that does not parse into a UserModel turns the result into a failure,
                    // and obj keeps the server data.
                    status.success = userModel != null;

                    // In a desk project a user without an appSn is rejected as NO_DEVICE, with the
                    // UserModel in obj for the caller.
                    if (status.success && TextUtils.isEmpty(userModel.getAppSn()) && LMAppConfig.isDeskProject()) {
                        status.success = false;
                        status.obj = userModel;
                        status.code = "NO_DEVICE";
                        status.msg = I18nUtils.getString(R.string.gai_zhong_duan_zan_wei_bang_ding_shou_yin_ji_dqing_deng_lu_guan_li_ping_tai_she_zhi_fzhong_duan_guan_li_fdian_can_bao_ggong_ying_lian_fbian_ji_djin_xing_bang_ding);
                    } else if (userModel != null) {
                        String appSn = userModel.getAppSn();
                        String shopAppSn = userModel.getShopAppSn();
                        // Example: appSn "A" with shopAppSn "B" is rejected as NO_DEVICE, while an
                        // empty appSn outside a desk project is accepted.
                        if (!TextUtils.isEmpty(appSn) && !appSn.equals(shopAppSn)) {
                            status.success = false;
                            status.obj = userModel;
                            status.code = "NO_DEVICE";
                            status.msg = I18nUtils.getString(R.string.jie_dan_shou_yin_ji_bian_hua_dqing_zhong_xin_bang_ding_shou_yin_ji);
                        } else {
                            // Only this accepted path marks the session logged in and stores the
                            // user, merchant code and shop id.
                            LoginCtrl.getInstance().setLogin(status.success);
                            LoginCtrl.getInstance().setUserModel(userModel);
                            LoginCtrl.getInstance().saveUserInfo();
                            LMAppConfig.mchntCd = userModel.getMchntCd();
                            LMAppConfig.shopId = userModel.getShopId();
                            status.obj = userModel;
                        }
                    }
                    // Reset after every successful HTTP response, including NO_DEVICE and parse
                    // failures.
                    SharedPreferencesUtil.put("changeShopAppsn", false);
                }

                if (dataListener != null) {
                    dataListener.callBack(status);
                }
            }
        });
    }

    /**
     * Compares the previous shop id with the current one and clears local products when they
     * differ. An empty previous id keeps the data. A failure during clearing is ignored so the
     * update still runs.
     */
    public void loginSuccessUpdateProduct(BaseActivity baseActivity, Callback<String> response) {
        String lastShopId = MmkvUtil.get("lastShopId", "");
        if (!TextUtils.isEmpty(lastShopId) && !lastShopId.equals(LMAppConfig.shopId)) {
            // 门店与上次登录不同时清除本地商品数据
            try {
                SqliteProductManager.getInstance().clearProductAll();
            } catch (Exception e) {

            }
            XLog.d("登录成功后，上一次的门店和本次不一致，清除本地数据库 lastShopId=" + lastShopId + " newShopId=" + LMAppConfig.shopId);
        }

        // Stores the current shop so the next login can compare against it.
        MmkvUtil.put("lastShopId", LMAppConfig.shopId);
        // 更新本地  商品
        boolean updateNow = SqliteProductManager.getInstance().getNewProduct() == null;
        DialogUtils.updateProduct(baseActivity, updateNow, response);
    }

}
