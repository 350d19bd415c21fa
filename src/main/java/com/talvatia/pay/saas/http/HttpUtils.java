/*
 * Builds request parameters and sends JSON POST requests through the HttpManager singleton, and
 * handles the server's key-error responses. init sets the config and a response listener on
 * HttpManager before calling its init. The listener counts key errors in keyErrorCount: on the
 * first two it fetches the key again, and on the third it restarts the app. The request methods
 * resolve a URL from LMAppConfig and the HttpUri, optionally sign the params with
 * LMAppConfig.signKey, and dispatch either asynchronously with a callback or synchronously. The
 * builder methods fill HttpParams from the logged-in UserModel and LMAppConfig globals, and
 * packageHttpParamJSON merges them into a model object's JSON body.
 */
package com.talvatia.pay.saas.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.http.FyHttpConfig;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.OnNetworkChangeListener;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.BaseParams;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

/**
 * Only static members; the only state kept here is keyErrorCount, and everything else is read from
 * LMAppConfig and LoginCtrl at call time.
 */
public class HttpUtils {
    // 密钥出错次数：超过3次需要重启程序
    private static volatile long keyErrorCount = 0;

    /**
     * Runs once at startup; the heartbeat check URL and the listener are attached before
     * HttpManager.getInstance().init(context) runs.
     */
    public static void init(Context context) {
        final FyHttpConfig fyHttpConfig = new FyHttpConfig();
        fyHttpConfig.setCheckUrl(LMAppConfig.getHearyBeat(false));
        HttpManager instance = HttpManager.getInstance();
        instance.setConfig(fyHttpConfig);
        // The network-change callbacks only log; the response handling lives in httpResponse.
        instance.setOnNetworkChangeListener(new OnNetworkChangeListener() {
            @Override
            public void onNetworkChange(boolean hasWifi, boolean hasEth) {
                XLog.i(" onNetworkEthChange"
                        + "  hasWifi " + hasWifi + " hasEth   " + hasEth);
            }

            @Override
            public void onNetworkEthChange(boolean hasETH) {
                XLog.i("  onNetworkEthChange" + "  " + hasETH);

            }

            @Override
            public void onNetworkHttpWifi(boolean hasETH) {
                XLog.i(" onNetworkEthChange" + "  " + hasETH);
            }

            @Override
            public void onOfflineError(boolean httpSuccess, boolean hasEth) {

            }

            @Override
            public void httpResponse(HttpStatus status) {
                // A negative httpCode skips everything below, including serverErrorClear and the
                // counter reset, so such responses leave keyErrorCount unchanged.
                if (status.httpCode >= 0) {
                    DoubleConnectManager.getInstance().serverErrorClear();
                    //密钥出错
                    if ("100001".equals(status.code)) {
                        //密钥出错直接返回
                        if (HttpUri.LOGIN.value.equals(status.tag)) {
                            // A key error on the login request clears the global signKey and
                            // returns without counting, so the login request doesn't count toward
                            // the restart.
                            LMAppConfig.signKey = null;
                            return;
                        } else if (UserLoginManager.getInstance().isKeyRequesting()) {
                            // While a key request is already running, further key errors are
                            // ignored rather than counted or retried.
                            return;
                        }
                        // 密钥试用 超过3次，此处不再重试，直接提示错误
                        keyErrorCount++;
                        // Consecutive key errors are counted, for example: the first and second
                        // increment to 1 and 2 and trigger a new key fetch, and the third reaches
                        // 3 and restarts the app. Any other code with a non-negative httpCode
                        // resets the count to 0 in between.
                        if (keyErrorCount >= 3) {
                            XLog.e("---------------验签失败超过【" + keyErrorCount + "】次，注销登录信息，关闭程序---------------");
                            ActivityManager.getInstance().appErrorRestart(true, I18nUtils.getString(R.string.ying_yong_cheng_xu_xu_yao_zhong_qi_dqing_zhong_xin_da_kai_ying_yong_emcuo_wu_yuan_yin_bkeyerrorn));
                            return;

                        }
                        // 尝试重新获取密钥
                        CustomApplicaiton.applicaiton.initAppSn();
                        // Before asking for the key again, the app serial is initialised again
                        // through initAppSn.
                        UserLoginManager.getInstance().getKeyNoCheck(false, null);
                    } else if ("SAAS100004".equals(status.code)) {// 终端未登录
                        // Terminal-not-logged-in forces a restart immediately and leaves
                        // keyErrorCount untouched.
                        ActivityManager.getInstance().appErrorRestart(true, I18nUtils.getString(R.string.qing_zhong_xin_da_kai_ying_yong_bing_deng_lu_i));
                    } else {
                        keyErrorCount = 0;
                    }
                }

            }
        });
        HttpManager.getInstance().init(context);
    }

    public static void changeHttpConfig() {

    }

    /**
     * 通过http Uri发起离线模式请求，该模式下，不判断url地址有效性等
     *
     * @param ip       已知的 主机IP地址，
     * @param httpUri  请求枚举类型
     * @param params   传输参数
     * @param callback 回调
     */
    public static void asyncWithUriForOffline(String ip, HttpUri httpUri, HttpParams params, HttpCallback callback) {
        // The tag is the HttpUri value, the same form the listener compares against
        // HttpUri.LOGIN.value.
        params.tag = httpUri.value;
        String url;
        // With no offline host IP, no request is sent; the callback receives a failed status with
        // code "-5" synchronously, on the calling thread.
        if (TextUtils.isEmpty(ip)) {
            HttpStatus<Object> status = new HttpStatus<>();
            status.success = false;
            status.code = "-5";
            status.msg = I18nUtils.getString(R.string.li_xian_mo_shi_dqing_she_zhi_li_xian_zhu_ji_ip);
            callback.onResponse(status);
            return;
        } else {
            if (LMAppConfig.IS_PAD) {
                // This reads the user model without a null check, so on pads the user must already
                // be logged in.
                params.put("tmTalvatiaId", LoginCtrl.getInstance().getUserModel().getTermId());
            }
            // 指定离线模式ip
            url = LMAppConfig.getOfflineUrl(ip) + httpUri.toString();
        }

        // Unlike asyncWithUri, this path computes no MAC or header sign.
        HttpManager.getInstance().fyPostJsonAsync(url, params, callback);
    }

    /**
     * 通过http Uri发起列表异步请求
     *
     * @param baseURL  指定的 主机地址，默认 null即可
     * @param httpUri  请求枚举类型
     * @param params   传输参数
     * @param callback 回调
     */
    public static void asyncWithUri(String baseURL, HttpUri httpUri, HttpParams params, HttpCallback callback) {
        params.tag = httpUri.value;
        String url;
        if (baseURL == null) {
            // A null baseURL falls back to the SaaS host chosen by the uri's highRequest flag.
            url = LMAppConfig.getSaasUrl(httpUri.highRequest) + httpUri.toString();
        } else {
            // 指定地址
            url = baseURL + httpUri.toString();
        }

        if (params.enableSign) {
            // Params built by packageHttpParamJSON arrive with enableSign already false, so their
            // MAC is not calculated a second time here.
            params.calcMacSign(LMAppConfig.signKey);
        }
        //验签
        if (params.headerSign) {
            String appSn = LMAppConfig.appSn;
            String method = httpUri.value;
            String params1 = params.getJSON();
            // The header sign is the MD5 hex of appSn, the method path and the JSON body. For
            // example, appSn "A1", value "x/y" and body "{}" give "appSn=A1&method=/x/y&params={}"
            // before hashing.
            String signShort = "appSn=" + appSn + "&method=/" + method + "&params=" + params1;
            String sign = Convert.MD5EncodeToHex(signShort);
            params.headerHashMap.put("signKey", sign);
        }
        HttpManager.getInstance().fyPostJsonAsync(url, params, callback);
    }

    public static void asyncIpFileUploadWithUri(HttpUri httpUri, HttpParams params, HttpCallback callback) {
        // The upload requests go to the SP data host instead of the SaaS host, with the same
        // signing rules as asyncWithUri.
        asyncWithUri(LMAppConfig.getSpDataUrl(), httpUri, params, callback);
    }

    /**
     * 通过http Uri发起列表异步请求
     *
     * @param httpUri  请求枚举类型
     * @param params   传输参数
     * @param callback 回调
     */
    public static void asyncWithUri(HttpUri httpUri, HttpParams params, HttpCallback callback) {
        // Passes the SaaS URL explicitly, so the null-baseURL branch of the four-argument overload
        // is not used from here.
        asyncWithUri(LMAppConfig.getSaasUrl(httpUri.highRequest), httpUri, params, callback);
    }

    /**
     * 通过指定的 url 发起同步请求
     *
     * @param url         请求地址
     * @param httpParams: 传输参数
     * @Return HttpStatus : 返回结果
     */
    public static HttpStatus syncWithUri(String url, HttpParams httpParams) {
        // For requests that must go offline, a non-null status from
        // OfflineUtils.offlineErrorStatus is returned without any network call; a null status
        // falls through to the real request.
        if (httpParams.isMustOfflineRequest()) {
            HttpStatus status = OfflineUtils.offlineErrorStatus();
            if (status != null) {
                return status;
            }
        }
        if (httpParams.enableSign) {
            httpParams.calcMacSign(LMAppConfig.signKey);
        }
        // Blocks until HttpManager returns the status, which is why the uri-based overload may
        // only be called off the main thread.
        HttpStatus status = HttpManager.getInstance().fyPostSync(url, HttpMethod.POST_JSON, httpParams);
        return status;
    }

    /**
     * 通过http Uri发起列表同步请求，只能在子线程中运行
     *
     * @param httpUri    请求枚举类型
     * @param httpParams 传输参数
     * @Return HttpStatus 返回HTTP的基本实体类
     */
    public static HttpStatus syncWithUri(HttpUri httpUri, HttpParams httpParams) {
        // getUrl may replace the SaaS host with the offline host before the request is sent.
        String url = getUrl(LMAppConfig.getSaasUrl(httpUri.highRequest), httpUri, httpParams);
        return syncWithUri(url, httpParams);
    }

    private static String getUrl(String baseURL, HttpUri httpUri, HttpParams params) {
        params.tag = httpUri.value;
        if (baseURL == null) {
            // This null check only matters for direct callers passing null, since syncWithUri
            // always passes a SaaS URL.
            baseURL = LMAppConfig.getSaasUrl(httpUri.highRequest);
        }

        // 离线请求时改用离线主机地址
        boolean offlineRequest = params.isMustOfflineRequest() || params.offlineRequest;
        // The offline host is used only when it is non-empty; otherwise the request keeps the SaaS
        // base even though it was marked offline.
        if (offlineRequest) {
            String offlineUrl = LMAppConfig.getOfflineUrl();
            if (!TextUtils.isEmpty(offlineUrl)) {
                baseURL = offlineUrl;
            }
        }
        return baseURL + httpUri.toString();
    }


    /**
     * 获取请求参数-基本参数-MD5 sign计算
     *
     * @return HttpParams
     */
    public static HttpParams getHttpParams() {
        if (LoginCtrl.getInstance().getUserModel() != null) {
            return getHttpParams(LoginCtrl.getInstance().getUserModel().getCashierId());
        } else {
            // Without a logged-in user the cashier id is empty, and getHttpParams(String) then
            // skips writing it a second time.
            return getHttpParams("");
        }
    }

    /**
     * 获取请求参数-基本参数-MD5 sign计算
     *
     * @return HttpParams
     */
    public static HttpParams getHttpParams(String cashierId) {
        HttpParams params = new HttpParams();
        // addHttpParams already writes the user model's cashierId; a non-empty argument is written
        // again under the same key afterwards.
        addHttpParams(params);
        if (!TextUtils.isEmpty(cashierId)) {
            params.putSignParam("cashierId", cashierId);
        }
        return params;
    }

    public static HttpParams getHttpParams(String cashierId, boolean needTremId) {
        HttpParams params = new HttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (LMAppConfig.isPhonePosProject()) {
            // Phone POS builds always behave as if needTremId were true.
            needTremId = true;
        }
        String termId = "termKeySP";
        if (TextUtils.isEmpty(LMAppConfig.appSn) && userModel != null) {
            // This writes back to the global LMAppConfig.appSn, so later builders see the user
            // model's serial as well.
            LMAppConfig.appSn = userModel.getAppSn();
        }
        if (userModel != null) {
            if (TextUtils.isEmpty(cashierId)) {
                cashierId = userModel.getCashierId();
            }
            if (needTremId && !TextUtils.isEmpty(userModel.getTermId())) {

                termId = userModel.getTermId();
                // The real terminal id is sent only when it is requested, non-empty and a signKey
                // exists. For example, termId "T9" with an empty signKey still sends "termKeySP".
                if (TextUtils.isEmpty(LMAppConfig.signKey)) {
                    // 终端未生成密钥，上送sp
                    termId = "termKeySP";
                }
            }
            if (userModel.isNewRetailModel()) {
                params.put("businessModel", "RETAIL");
            }
            params.put("roleType", userModel.getRoleType());
            // Token and timestamp are sent only as a pair; if either is empty, neither is added.
            if (!TextUtils.isEmpty(userModel.getToken()) && !TextUtils.isEmpty(userModel.getTimestamp())) {
                params.put("token", userModel.getToken());
                params.put("timestamp", userModel.getTimestamp());
            }

        }

        params.putSignParam("cashierId", cashierId);

        params.putSignParam("appSn", LMAppConfig.appSn);
        params.putSignParam("channelType", "01");
        params.putSignParam("mchntCd", LMAppConfig.mchntCd);
        if (LMAppConfig.isRetailApp()) {
            params.put("businessModel", "RETAIL");
        }
        // Merchant-level roles get shopId "0" when no shop is set; other roles get
        // LMAppConfig.shopId as it is, even when empty.
        if (userModel != null && userModel.isMchntLevelRole()) {
            if (TextUtils.isEmpty(LMAppConfig.shopId)) {
                params.putSignParam("shopId", "0");
            } else {
                params.putSignParam("shopId", LMAppConfig.shopId);
            }
        } else {
            params.putSignParam("shopId", LMAppConfig.shopId);
        }
        // Pad projects send reqSys "04" instead of tmTalvatiaId; all other projects send the
        // termId chosen above.
        if (!LMAppConfig.isPadProject()) {
            params.put("tmTalvatiaId", termId);
        }

        if (LMAppConfig.isPadProject()) {
            params.put("reqSys", "04");
        }
        params.put("version", LMAppConfig.appVersion);
        params.put("systemType", "Android");
        params.put("systemVersion", Build.VERSION.RELEASE);


        params.put("appType", LMAppConfig.appTypeParam);

        // 在签名验证之前添加
        addDefaultParams(params);
        return params;
    }

    public static void addHttpParams(HttpParams params) {
        // A null params argument is ignored, and without a user model the cashierId and termId are
        // sent as empty strings.
        if (params == null) return;
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        String cashierId = "";
        String termId = "";
        if (userModel != null) {
            cashierId = userModel.getCashierId();

            termId = userModel.getTermId();
        }
        params.putSignParam("cashierId", cashierId);
        params.putSignParam("appSn", LMAppConfig.appSn);
        params.putSignParam("channelType", "01");
        params.putSignParam("mchntCd", LMAppConfig.mchntCd);
        params.putSignParam("shopId", LMAppConfig.shopId);

        params.put("systemType", "Android");
        params.put("appType", LMAppConfig.getAppTypeParam());
        params.put("version", LMAppConfig.appVersion);
        // This builder checks the IS_PAD flag, while getHttpParams(String, boolean) checks
        // isPadProject().
        if (!LMAppConfig.IS_PAD) {
            params.put("tmTalvatiaId", termId);
        }

        // 在签名验证之前添加
        addDefaultParams(params);
    }

    /**
     * 获取请求参数-基本参数-MD5 sign计算
     *
     * @return HttpParams
     */
    public static HttpParams getSignHttpParams() {
        HttpParams params = new HttpParams();
        // Reads cashierId directly, so a logged-in user model is required here.
        params.putSignParam("cashierId", LoginCtrl.getInstance().getUserModel().getCashierId());
        params.putSignParam("appSn", LMAppConfig.appSn);
        params.putSignParam("channelType", "01");
        params.putSignParam("mchntCd", LMAppConfig.mchntCd);
        params.putSignParam("shopId", LMAppConfig.shopId);

        params.put("version", LMAppConfig.appVersion);
        params.put("systemType", "Android");

        // 在签名验证之前添加
        addDefaultParams(params);
        return params;
    }


    /**
     * 返回扫码app端的基础参数
     *
     * @return
     */
    public static HttpParams getScanAppBaseParams() {
        HttpParams params = new HttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // Plain put is used instead of putSignParam, and enableSign is cleared below, so
        // asyncWithUri computes no MAC for these params.
        params.put("mchntCd", LMAppConfig.mchntCd);
        params.put("appSn", LMAppConfig.appSn);
        params.put("appVersion", LMAppConfig.appVersion);//必输
        params.put("systemType", "Android");//必输
        params.put("appType", LMAppConfig.getAppTypeParam());//必输
        params.put("shopId", LMAppConfig.shopId);//必输
        // The terminal id is read before the login check, so the user model has to exist even when
        // not logged in.
        params.put("tmTalvatiaId", userModel.getTermId());//必输
        // 在签名验证之前添加
        addDefaultParams(params);
        if (LoginCtrl.getInstance().isLogin()) {
            params.put("cashierId", userModel.getCashierId());
            params.put("ticket", userModel.getTicket());
        }
        params.enableSign = false;
        return params;
    }


    public static void addDefaultParams(HttpParams params) {

        // oprByPad is always true, and padAppSn is added only on pads.
        params.put("oprByPad", true);
        if (LMAppConfig.IS_PAD) {
            params.put("padAppSn", LMAppConfig.padAppSn);
        }
    }

    /**
     * 获取请求参数-基本参数
     *
     * @return HttpParams
     */
    public static HttpParams getSPBaseParams() {
        HttpParams params = new HttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        params.put("mchntCd", LMAppConfig.mchntCd);
        // Desk projects report the pad serial as tmSerialNo; all others report appSn.
        params.put("tmSerialNo", LMAppConfig.isDeskProject() ? LMAppConfig.padAppSn : LMAppConfig.appSn);
        params.put("appVersion", LMAppConfig.appVersion);
        params.put("shopId", LMAppConfig.shopId);
        params.put("systemType", "Android");
        params.put("appType", LMAppConfig.getAppTypeParam());
        // 在签名验证之前添加
        addDefaultParams(params);
        // The user model is read only after isLogin confirms it, so this builder also works before
        // login.
        if (LoginCtrl.getInstance().isLogin()) {
            params.put("cashierId", userModel.getCashierId());
            params.put("ticket", userModel.getTicket());
        }
        params.enableSign = false;
        return params;
    }

    /**
     * 传输JSON参数
     *
     * @param baseParams
     * @return
     */
    public static HttpParams getBaseParamJSON(
            BaseParams baseParams) {
        // Routes through getHttpParamJSON with no source params, so packageHttpParamJSON starts
        // from a fresh getHttpParams() set.
        return getHttpParamJSON(null, baseParams);
    }

    /**
     * 传输JSON参数
     *
     * @param baseParams
     * @return
     */
    public static HttpParams getBaseParamJSON(
            HttpParams params, BaseParams baseParams) {
        // Attach entries are merged into the params, creating them if needed; when there is no
        // attachMap, null params are created later in packageHttpParamJSON.
        if (baseParams.getAttachMap() != null) {
            if (params == null) {
                params = getHttpParams();
            }
            params.putAll(baseParams.getAttachMap());
        }
        return packageHttpParamJSON(params, baseParams);
    }

    /**
     * 传输JSON参数
     *
     * @param modelParams
     * @return
     */
    public static HttpParams getHttpParamJSON(Object modelParams) {
        return getHttpParamJSON(null, modelParams);
    }

    /**
     * 传输JSON参数
     *
     * @param sourceParams
     * @param modelParams
     * @return
     */
    public static HttpParams getHttpParamJSON(HttpParams sourceParams,
                                              Object modelParams) {
        return packageHttpParamJSON(sourceParams, modelParams);
    }


    private static HttpParams packageHttpParamJSON(HttpParams sourceParams,
                                                   Object baseParams) {
        HttpParams params = sourceParams;
        if (params == null) {
            params = getHttpParams();
        }
        // The MAC is calculated here once with the current signKey, and enableSign is cleared so
        // the async and sync senders don't calculate it again.
        params.enableSign = false;
        params.calcMacSign(LMAppConfig.signKey);
        if (LMAppConfig.IS_PAD && params.offlineRequest) {
            params.put("tmTalvatiaId", LoginCtrl.getInstance()
                    .getUserModel().getTermId());
        }

        try {
            String json = ObjectJsonMapper.toJson(baseParams);
            JSONObject jb = new JSONObject(json);
            // A model whose JSON already contains timeZoneParamsFixed is sent without the
            // TimeZoneUtils pass over the params' time-zone field and whitelist lists.
            if (!jb.has("timeZoneParamsFixed")) {
                TimeZoneUtils.workTimeZoneByJson(jb, params.getTimeZoneParamsFields(),
                        params.getTimeZoneParamsWhiteFields(),
                        true);
            }
            jb.remove("attachMap");
            Set<String> pSet = params.keySet();

            // Every param key is copied onto the model JSON, and JSONObject.put replaces existing
            // keys, so params win on collisions. For example, a model shopId "5" and a param
            // shopId "7" send "7".
            for (String key : pSet) {
                Object value = params.get(key);
                jb.put(key, value);
            }
            params.setJson(jb.toString());
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed, setJson is skipped, and the params
            // are still returned.
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 台牌模式 添加离线订单必要参数
     *
     * @param orderModel
     */
    public static void addOfflineOrderParams(
            HttpParams params,
            OrderModel orderModel) {
        if (orderModel == null) return;
        // Nothing is added for a null order or when offline mode is disabled.
        if (!LMAppConfig.ENABLE_OFFLINE) return;

        params.put("offlineVersion", orderModel.getOfflineOrderVersion());// 台牌模式离线支付-修改订单专用，其它接口不可传
    }

    /**
     * 获取请求参数-基本参数-MD5 sign计算
     *
     * @return HttpParams
     */
    public static HttpParams getRegisterHttpParams() {
        HttpParams params = new HttpParams();
        // The registration params carry no cashier, merchant or shop values and skip
        // addDefaultParams; osVersion carries the app version.
        params.put("appSn", LMAppConfig.appSn);
        params.put("osVersion", LMAppConfig.appVersion);//必输
        params.put("version", LMAppConfig.appVersion);
        params.put("systemType", "Android");
        if (LMAppConfig.isRetailApp()) {
            params.put("businessModel", "RETAIL");
        }


        params.put("systemVersion", Build.VERSION.RELEASE);
        params.put("osType", LMAppConfig.appTypeParam);
        return params;
    }

    /**
     * app store
     *
     * @param httpUri
     * @param httpParams
     * @param callback
     */
    public static void asyncAppStore(HttpUri httpUri, HttpParams httpParams, HttpCallback callback) {
        httpParams.tag = httpUri.value;
        // configEnv is fixed to "MX" for app store calls, and the request goes to the
        // shop-register host.
        httpParams.put("configEnv", "MX");
        asyncWithUri(LMAppConfig.getShopRegisterUrl(), httpUri, httpParams, callback);
    }

    /**
     * Puts the environment keys taken from LMAppConfig, along with fixed applicationFlavor and
     * applicationId values.
     */
    public static void addEnvParams(HttpParams params) {
        params.put("configEnv", LMAppConfig.configEnv);
        params.put("configEnv", LMAppConfig.specialVersionType);
        params.put("applicationFlavor", "fy");
        params.put("applicationId", "com.talvatia.pay.fypad");
    }

    public static void addGoodsParams(HttpParams params) {
        // The goods language-version flag is sent only after the language setting has been
        // changed.
        if (SettingConst.isChangeLanguage) {
            // 商品多语言版本参数
            params.put("supportGoodsLangVer", "1");
        }
    }
}
