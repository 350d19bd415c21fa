/*
 * Loads the offline-payment settings into the app config and builds the error status used when no
 * offline server address is set.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 与离线支付有关的工具
 */
public class OfflineUtils {

    /**
     * 初始化离线工具
     */
    public static void initOffline() {

        String offlineCachedHost = SharedPreferencesUtil.get("offline_server", "");
        LMAppConfig.setOfflineHost(offlineCachedHost);
        // Offline mode is on only when the stored pay model equals the exact string 离线; a missing
        // value falls back to "" and leaves it off.
        LMAppConfig.ENABLE_OFFLINE = "离线".equals(SharedPreferencesUtil.get("order_pay_model", ""));
        XLog.i(" 离线开关 ENABLE_OFFLINE : " + LMAppConfig.ENABLE_OFFLINE
                +"  缓存IP： "+offlineCachedHost);
        DBConstHelps.setIsOfflineMode(LMAppConfig.ENABLE_OFFLINE);
    }

    public static HttpStatus offlineErrorStatus() {
        // Returns null when a host is set, meaning there is no error to report.
        if (TextUtils.isEmpty(LMAppConfig.offlineHost)) {
            HttpStatus hs = new HttpStatus();
            hs.msg = I18nUtils.getString(R.string.wei_qi_yong_li_xian_fu_wu_huo_wei_she_zhi_li_xian_fu_wu_de_ip);
            return hs;
        }
        return null;
    }
}
