package com.talvatia.pay.http.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talvatia.pay.baselibrary.FUNetworkUtils;

public class NetworkUtils {

    /**
     * 当前联网方式的本机 IPv4 地址：Wi-Fi 在用时取无线地址，否则有线优先；无地址时为 null
     */
    public static String getIPAddress(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return FUNetworkUtils.getWifiIP();
        }
        return FUNetworkUtils.getBestIp();
    }
}
