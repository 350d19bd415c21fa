/*
 * Builds text records for a ping log: getStartOrEndStr makes one signed header line from the app
 * serial, cashier id, network kind, target ip and timeS, and getPingStr makes one result line per
 * ping. Both methods clear and reuse the same StringBuffer under the instance lock, so each
 * returned String is a separate snapshot. Callers set ip, timeS and timeE before asking for the
 * header line.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.device.utils.NetworkUtils;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.Convert;

public class PingIpModel {
    public String ip;//连接的ip
    // 开始延时
    public long timeS;
    /**
     * timeE is appended after the signed part, so it is not covered by the MD5 value.
     */
    public long timeE;
    private StringBuffer stringBuffer;

    public synchronized String getStartOrEndStr() {
        if (stringBuffer == null) {
            stringBuffer = new StringBuffer();
        }
        stringBuffer.setLength(0);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        StringBuffer msg = new StringBuffer();
        msg.append(LMAppConfig.appSn).
                append("_").  // appSn
                append(userModel.getCashierId()).append("_").   // 当前服务员ID
                append(getNetworkType()).append("_").  //网络情况
                append(ip).append("_")   //ping的ip
                .append(timeS);
        // The hex MD5 covers exactly msg, so any change to the fields or their order changes the
        // sign; the final line reads "#sign_msg_timeE" plus a newline.
        String sign = Convert.MD5EncodeToHex(msg.toString());
        stringBuffer.append("#").
                append(sign).append("_").
                append(msg).append("_").
                append(timeE).append("\n");
        return stringBuffer.toString();
    }

    public String getNetworkType() {
        // Concatenating with "" turns a null address into the text "null", which is why the checks
        // below compare against "null".
        String ethIp = "" + NetworkUtils.getEthIP();
        String wifiIp = "" + NetworkUtils.getWifiIP();
        boolean hasEthIp = !TextUtils.isEmpty(ethIp) && !"null".equals(ethIp);
        boolean hasWifiIp = !TextUtils.isEmpty(wifiIp) && !"null".equals(wifiIp);
        // Both present gives "WIFI/ETH", only one gives "WIFI" or "ETH", and neither gives the
        // literal text "null".
        return hasEthIp && hasWifiIp ? "WIFI/ETH" : hasWifiIp ? "WIFI" : hasEthIp ? "ETH" : "null";
    }

    private String getCurIp() {
        String ethIp = "" + NetworkUtils.getEthIP();
        String wifiIp = "" + NetworkUtils.getWifiIP();
        String validEthIp = TextUtils.isEmpty(ethIp) || "null".equals(ethIp) ? "" : ethIp;
        // The Wi-Fi address wins over the Ethernet one; the fixed fallback address is used only
        // when both are missing.
        String curIp = TextUtils.isEmpty(wifiIp) || "null".equals(wifiIp) ? validEthIp : wifiIp;
        return TextUtils.isEmpty(curIp) ? "203.0.113.10" : curIp;
    }


    /**
     * 单次 ping 开始到结束的记录
     *
     * @param count  ping 次数
     * @param isPing ping 成功失败
     * @param time   ping 延时
     */
    public synchronized String getPingStr(int count, boolean isPing, double time) {
        if (stringBuffer == null) {
            stringBuffer = new StringBuffer();
        }
        stringBuffer.setLength(0);
        // e.g. count 3, success, 12.5 gives "\n*3_Y_12.5\n"; a failed ping writes "N".
        stringBuffer.append("\n").append("*").append(count).append("_").append(isPing ? "Y" : "N").append("_").append(time).append("\n");

        return stringBuffer.toString();
    }
}
