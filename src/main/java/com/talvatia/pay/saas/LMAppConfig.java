package com.talvatia.pay.saas;

import android.net.Uri;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.CurrencyFormatUtils;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import org.json.JSONObject;

/**
 * Build flags (pad table-service build) and server addresses. Every address comes from one
 * setting, the system property lm.server.url; the cloud config (SAAS_CONFIG) may replace them.
 */
public class LMAppConfig {
    public static final boolean IS_PAD = true;
    public static final boolean MQTT_ENABLE = true;
    public static final boolean MQTT_MAKEUP = false;
    public static final boolean IS_CALLPAY = true;
    public static final boolean IS_CONNECT_POS_SERVICE = false;
    public static boolean ENABLE_OFFLINE = false;
    public static boolean IS_INSTALLFZG = false;
    public static boolean canPosPrint = true;
    public static boolean useAppCalcGoodsAmt = true;
    public static boolean isCanUseScan = true;

    public static String mchntCd;
    public static String shopId;
    public static String appSn;
    public static String padAppSn;
    public static String signKey;
    public static String appVersion = BuildConfig.VERSION_NAME;
    public static String appTypeParam = "PAD";
    public static String configEnv = BuildConfig.FLAVOR;
    public static String specialVersionType = BuildConfig.FLAVOR;
    public static String payUrl = baseUrl() + "pay/";
    public static String offlineHost;
    private static boolean enableXS;

    private static String saasUrl, scanAppUrl, spDataUrl, shopRegisterUrl, h5Url, mqttUrl;
    private static boolean initCloudConfig;

    /** The one server setting: base URL ending with "/". */
    private static String baseUrl() {
        String url = System.getProperty("lm.server.url", "http://localhost:8765/");
        return url.endsWith("/") ? url : url + "/";
    }

    private static String or(String url) {
        return TextUtils.isEmpty(url) ? baseUrl() : url;
    }

    public static String getSaasUrl(boolean highRequest) {
        return or(saasUrl);
    }

    public static String getCloudConfigUrl() {
        return baseUrl();
    }

    public static String getScanAppUrl() {
        return or(scanAppUrl);
    }

    public static String getSpDataUrl() {
        return or(spDataUrl);
    }

    public static String getShopRegisterUrl() {
        return or(shopRegisterUrl);
    }

    public static String getHearyBeat(boolean highRequest) {
        return getSaasUrl(highRequest) + HttpUri.HEART_BEAT;
    }

    public static String getH5URL() {
        return TextUtils.isEmpty(h5Url) ? baseUrl() + "h5" : h5Url;
    }

    public static String getMemberPointsURL(long orderNo) {
        return getH5URL() + "/memberPoints?orderNo=" + orderNo + "&mchntCd=" + mchntCd;
    }

    public static String getDrawInvoiceURL(long orderNo) {
        return getH5URL() + "/drawInvoice?orderNo=" + orderNo + "&mchntCd=" + mchntCd;
    }

    /** Broker on the server's host, standard MQTT port. */
    public static String getMqttUrl() {
        return TextUtils.isEmpty(mqttUrl) ? "tcp://" + Uri.parse(baseUrl()).getHost() + ":1883" : mqttUrl;
    }

    public static String getMqttUser() {
        return "pad";
    }

    public static String getMqttPwd() {
        return TextUtils.isEmpty(padAppSn) ? "" : padAppSn;
    }

    /** Offline LAN server: same scheme and port as the server setting, on the given host. */
    public static String getOfflineUrl(String ip) {
        Uri base = Uri.parse(baseUrl());
        return base.getScheme() + "://" + ip + (base.getPort() > 0 ? ":" + base.getPort() : "") + "/";
    }

    public static String getOfflineUrl() {
        return TextUtils.isEmpty(offlineHost) ? null : getOfflineUrl(offlineHost);
    }

    public static void setOfflineHost(String host) {
        offlineHost = host;
    }

    public static boolean useOffline() {
        return ENABLE_OFFLINE && !TextUtils.isEmpty(offlineHost);
    }

    /** Applies the SAAS_CONFIG answer; empty entries keep the addresses built from the setting. */
    public static void configUrlInfo(JSONObject json, boolean save) {
        if (json == null) {
            return;
        }
        saasUrl = json.optString("saasUrl");
        scanAppUrl = json.optString("scanAppUrl");
        spDataUrl = json.optString("spDataUrl");
        shopRegisterUrl = json.optString("shopRegisterUrl");
        h5Url = json.optString("h5Url");
        mqttUrl = json.optString("mqttUrl");
        if (!TextUtils.isEmpty(json.optString("payUrl"))) {
            payUrl = json.optString("payUrl");
        }
        initCloudConfig = true;
        if (save) {
            SharedPreferencesUtil.put("cloudConfig", json.toString());
        }
    }

    public static boolean isInitCloudConfig() {
        return initCloudConfig;
    }

    public static void resetUrlInfo() {
        saasUrl = scanAppUrl = spDataUrl = shopRegisterUrl = h5Url = mqttUrl = null;
        payUrl = baseUrl() + "pay/";
        initCloudConfig = false;
        SharedPreferencesUtil.remove("cloudConfig");
    }

    /** 0 production, 1 uat, 2 test. */
    public static int getUrlDataType() {
        return SharedPreferencesUtil.get("urlDataType", AppConst.FyUrlDataType.REPEASE);
    }

    public static void setUrlDataType(int type) {
        if (type != getUrlDataType()) {
            SharedPreferencesUtil.put("urlDataType", type);
            resetUrlInfo();
            signKey = null;
        }
    }

    public static String getAppConfigStr() {
        return ConstHelps.configTypeStr(getUrlDataType()) + " " + appTypeParam + " " + appVersion;
    }

    public static String getAppTypeParam() {
        return appTypeParam;
    }

    public static boolean isPadProject() {
        return IS_PAD;
    }

    public static boolean isDeskProject() {
        return true;
    }

    public static boolean isPhonePosProject() {
        return false;
    }

    public static boolean isPosProjectForMoblie() {
        return false;
    }

    public static boolean isRetailApp() {
        return false;
    }

    public static boolean isOilApp() {
        return false;
    }

    public static boolean isK12Project() {
        return false;
    }

    public static boolean isStockProject() {
        return false;
    }

    public static boolean isEnableXS() {
        return enableXS;
    }

    public static void setEnableXS(boolean enable) {
        enableXS = enable;
    }

    /** Ordering pads print on the POS only when it may. */
    public static boolean isDCBCanPosPrint() {
        return !isDeskProject() || canPosPrint;
    }

    /** "mySelfMode": customers order by themselves; "assitModel": a waiter orders. */
    public static String getServiceModel() {
        return SharedPreferencesUtil.get("serviceModel", "assitModel");
    }

    public static void setServiceModel(Object model) {
        SharedPreferencesUtil.put("serviceModel", model);
    }

    public static boolean isCustomerOrder() {
        return "mySelfMode".equals(getServiceModel());
    }

    /** Applies the build and the shop country: flags read by the screens and the money format. */
    public static void loadCountryUi() {
        SettingConst.isPad = IS_PAD;
        SettingConst.isDeskProject = isDeskProject();
        SettingConst.isRetailApp = isRetailApp();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        CurrencyFormatUtils.init(CustomApplicaiton.applicaiton, userModel == null ? null : userModel.getMoneySymbol());
    }
}
