/*
 * Keeps one shared checker that reports whether the server answers and whether the pay service
 * package is installed. checkConnect runs both tests on a new thread, stores the pair with the
 * time of the check, and posts it to the listener on the main thread. Within ten seconds of the
 * last check, a call gets the stored pair without probing unless force is set. serverError and
 * serverErrorClear keep a count of failed requests, and callers use it to decide when to run a
 * check.
 */
package com.talvatia.pay.saas.http;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.activity.BaseMainPadActivity;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Watches the two ways to the server: the network itself and the device pay service (XS) route.
 * checkConnect probes the server's heartbeat (any HTTP answer means connected) and looks for the
 * pay service; serverError counts network failures until a check is worth making.
 */
public class DoubleConnectManager {
    private static final int ERROR_COUNT_TO_CHECK = 3;
    /**
     * Ten seconds: after a check at 0 s, calls at 4 s reuse its result, and a call at 12 s probes
     * again.
     */
    private static final long CHECK_CACHE_MS = 10 * 1000;
    private static final DoubleConnectManager instance = new DoubleConnectManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int serverErrorCount;
    /**
     * Written by the check thread and read by callers on other threads, hence volatile.
     */
    private volatile long lastCheckTime;
    private volatile boolean lastConnect, lastPayService;

    public interface OnCheckConnectListener {
        void onCheckConnect(boolean isConnect, boolean isHspayRuning);
    }

    public static DoubleConnectManager getInstance() {
        return instance;
    }

    public void init() {
        serverErrorCount = 0;
        // With lastCheckTime at 0 the next check probes, unless the device has been up for less
        // than ten seconds.
        lastCheckTime = 0;
    }

    public void setEnableXS(boolean enable) {
        // Logs only when the switch actually changes, but the value is stored either way.
        if (LMAppConfig.isEnableXS() != enable) {
            XLog.i("DoubleConnectManager XS route " + enable);
        }
        LMAppConfig.setEnableXS(enable);
    }

    public void checkConnect(OnCheckConnectListener listener) {
        checkConnect(false, listener);
    }

    /** force: probe again even when a check was made in the last seconds. */
    public void checkConnect(boolean force, final OnCheckConnectListener listener) {
        if (!force && SystemClock.elapsedRealtime() - lastCheckTime < CHECK_CACHE_MS) {
            deliver(listener, lastConnect, lastPayService);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both results are written to the shared fields before delivery, so later calls
                // inside the cache window see them.
                lastConnect = probe(LMAppConfig.getHearyBeat(false));
                lastPayService = isPayServiceInstalled();
                lastCheckTime = SystemClock.elapsedRealtime();
                XLog.i("DoubleConnectManager connect " + lastConnect + " payService " + lastPayService);
                deliver(listener, lastConnect, lastPayService);
            }
        }, "checkConnect").start();
    }

    /**
     * Results go through a main-looper Handler, so the listener runs on the main thread even when
     * this is called from the check thread; a null listener receives nothing.
     */
    private void deliver(final OnCheckConnectListener listener, final boolean connect, final boolean payService) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCheckConnect(connect, payService);
                }
            });
        }
    }

    private static boolean probe(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            // Any response code, even an error status, counts as connected; only a failure to
            // connect or read within 3 s each returns false.
            connection.getResponseCode();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static boolean isPayServiceInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException when the package named by SERVICE_PAK is
            // not installed.
            CustomApplicaiton.applicaiton.getPackageManager().getPackageInfo(BaseMainPadActivity.SERVICE_PAK, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Counts a failed request; true once enough have failed in a row to check the network. */
    public boolean serverError(HttpStatus status) {
        // The status is not looked at and each call adds one, so with a limit of 3 the calls
        // return false, false, then true, and true on every later call until serverErrorClear.
        return ++serverErrorCount >= ERROR_COUNT_TO_CHECK;
    }

    public void serverErrorClear() {
        serverErrorCount = 0;
    }
}
