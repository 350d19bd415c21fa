/*
 * OkHttp DNS resolver that looks hosts up through a chosen Android Network when one is set and the
 * device runs Lollipop or later, and otherwise falls back to the system resolver. One shared
 * instance is created lazily, so setting its network affects every client that uses it.
 */
package com.talvatia.pay.http;

import android.net.Network;
import android.os.Build;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class NetworkDns implements Dns {

    private static NetworkDns sInstance;

    private Network mNetwork;

    public static NetworkDns getInstance() {
        if (sInstance == null) {
            sInstance = new NetworkDns();
        }
        return sInstance;
    }

    private NetworkDns() {
    }

    /**
     * Passing null restores system lookups.
     */
    public void setNetwork(Network network) {
        mNetwork = network;
    }

    public Network getNetwork() {
        return mNetwork;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        // Network.getAllByName exists only from Lollipop on, hence the version check.
        if (mNetwork != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Arrays.asList(mNetwork.getAllByName(host));
        } else {
            return Dns.SYSTEM.lookup(host);
        }
    }

}
