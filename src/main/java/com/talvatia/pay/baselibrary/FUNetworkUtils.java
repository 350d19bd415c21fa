/*
 * Finds an IPv4 address on active network interfaces whose names start with a given prefix,
 * preferring wired over Wi-Fi. It also checks reachability by running the system ping command and
 * reading its exit code.
 */
package com.talvatia.pay.baselibrary;

import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 获取网络相关信息
 */
public class FUNetworkUtils {
    public static final String ETH = "eth";
    public static final String WIFI = "wlan";

    public static String getEthIP() {
        return getIP(ETH);
    }

    public static String getWifiIP() {
        return getIP(WIFI);
    }

    public static String getBestIp() {
        String eth = getEthIP();
        // A null or empty wired result falls back to the Wi-Fi lookup, which may itself return
        // null.
        return TextUtils.isEmpty(eth) ? getWifiIP() : eth;
    }

    public static String getIP(String interfaceName) {
        String ip = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces();//第一步，获取网络接口
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                try {
                    if (!nif.isUp()) {//不是活动的接口，不检验
                        continue;
                    }
                    // Matching is a prefix check on the lower-cased name, so "eth" matches eth0
                    // and eth1, and "wlan" matches wlan0.
                    if (!(nif.getName().toLowerCase().startsWith(interfaceName))) {//非指定类型的接口，不检验
                        continue;
                    }
                } catch (Exception ignored) {
                }
                // Also reached when isUp or the name check threw, because that exception is
                // swallowed and the interface is still examined.
                Enumeration<InetAddress> nifs = nif
                        .getInetAddresses();//获取网络接口下的ip地址集合
                while (nifs.hasMoreElements()) {
                    InetAddress ia = nifs.nextElement();
                    if (ia.isLoopbackAddress()) {//是否是回环地址
                        continue;
                    }
                    if (ia instanceof Inet4Address) {//是否是ipv4格式地址，不是则为ipv6
                        // No break follows, so with several matching IPv4 addresses the last one
                        // enumerated is returned; null means none was found or enumeration failed.
                        ip = ia.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ip;
    }

    /**
     * @param ip       ping 的地址，可以是IP地址，也可以是域名
     * @param pingNum  ping 的次数
     * @param pingTime 每次 ping 的间隔
     * @param timeOut  超时时间，如果ping 超过等于该值时还没有响应则视为失败，会结束ping
     * @return PING成功
     */
    public static boolean isConnectPing(String ip, int pingNum, double pingTime, int timeOut) {
        boolean ret = false;
        Process processPing = null;
        // ping -c 4 -i 1 -W 4 <ip>
        String[] command = {"ping", "-c", String.valueOf(pingNum), "-i", String.valueOf(pingTime), "-W", String.valueOf(timeOut), ip};
        try {
            Runtime runtime = Runtime.getRuntime();
            // With pingNum 4, pingTime 1.0 and timeOut 4, the command is ping -c 4 -i 1.0 -W 4
            // followed by ip.
            processPing = runtime.exec(command);
            // waitFor blocks the calling thread until ping exits; only exit status 0 counts as
            // reachable, and any exception also yields false.
            if ((processPing != null) && (processPing.waitFor() == 0)) {
                ret = true;
            }
        } catch (Exception ignore) {
        } finally {
            if (null != processPing) {//销毁子进程
                processPing.destroy();
            }
        }
        return ret;
    }
}
