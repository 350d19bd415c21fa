/*
 * Static helpers for device and build facts, screen-relative sizes, toasts, the local IPv4
 * address, app-market links and immersive window flags. Toasts are posted to a main-thread
 * Handler, so any thread may call them. The screen size is captured once into widthPs and
 * heightPs, and the dialog sizes are derived from those two values. openAppMarket first checks
 * isSupportMarket; both build their intent through marketIntent.
 */
package com.talvatia.pay.saas.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.utils.DeviceNmUtil;
import com.talvatia.pay.saas.BuildConfig;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.translate.I18nUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device, version and screen facts, toasts and window helpers.
 */
public class AppInfoUtils {
    public static final String DEVICE_COMPANY = Build.MANUFACTURER;
    public static final String DEVICE_MODEL = Build.MODEL;
    public static final int VERSION_CODE = BuildConfig.VERSION_CODE;
    public static final String VERSION_NAME = BuildConfig.VERSION_NAME;
    /**
     * Read from the system display metrics once, when the class loads; nothing here refreshes
     * widthPs or heightPs later.
     */
    public static int widthPs = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int heightPs = Resources.getSystem().getDisplayMetrics().heightPixels;

    /**
     * Main-looper handler, so toast can be called from background threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toast(final String msg) {
        // Null or empty messages are dropped without showing anything.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so the toast does not depend on any activity still
                // being alive.
                Toast.makeText(CustomApplicaiton.applicaiton, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void toast(int resId) {
        // The id is resolved through I18nUtils; an empty result is ignored by toast(String).
        toast(I18nUtils.getString(resId));
    }

    public static int dipToPx(float dip) {
        // The + 0.5f rounds half up for positive values: 3 dip at density 1.5 gives 4.5 + 0.5 = 5
        // px.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(int dip) {
        return dipToPx((float) dip);
    }

    public static int dialogWidth() {
        // Sixty percent of the captured screen width, truncated: 1280 px gives 768.
        return (int) (widthPs * 0.6);
    }

    public static int dialogHeight() {
        // Eighty percent of the captured screen height, truncated: 800 px gives 640.
        return (int) (heightPs * 0.8);
    }

    /** The pad's serial: the one kept on the device storage (created on first use). */
    public static String getDeviceUUID(Context context) {
        // Any exception is logged and turned into "", so callers get an empty id rather than a
        // throw.
        try {
            return DeviceNmUtil.generateSerialNm(false);
        } catch (Exception e) {
            XLog.e("getDeviceUUID " + e.getMessage());
            return "";
        }
    }

    /** The hardware serial, used as terminal number on POS builds. */
    @SuppressWarnings("deprecation")
    public static String getAppSN() {
        return Build.SERIAL;
    }

    public static String getIPAddress(Context context) {
        try {
            // Returns the first non-loopback IPv4 address in enumeration order. It returns "" when
            // there is none or when enumeration throws.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static Intent marketIntent(String packageName) {
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-activity context.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static boolean isSupportMarket() {
        Context context = CustomApplicaiton.applicaiton;
        // The market is taken as supported when at least one activity resolves the details intent
        // for this app's own package.
        return !context.getPackageManager().queryIntentActivities(marketIntent(context.getPackageName()), 0).isEmpty();
    }

    /** Opens this app (or packageName) in the app market; false when no market is there. */
    public static boolean openAppMarket(Activity activity, String packageName, boolean newTask) {
        if (activity == null || !isSupportMarket()) {
            return false;
        }
        // An empty or null packageName falls back to the calling activity's package.
        Intent intent = marketIntent(TextUtils.isEmpty(packageName) ? activity.getPackageName() : packageName);
        if (!newTask) {
            // Clearing the flags drops NEW_TASK, so the market opens inside the caller's task.
            intent.setFlags(0);
        }
        activity.startActivity(intent);
        return true;
    }

    public static void setStickFullScreen(Window window) {
        if (window == null) {
            return;
        }
        // Hides the status and navigation bars with sticky immersive mode: swiping brings them
        // back briefly, and they then hide again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void setDialogFull(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // The window is stretched to full size before the immersive flags are applied.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            setStickFullScreen(window);
        }
    }

    public static void setDialogHideBottomBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // setSystemUiVisibility replaces the whole flag set, so any earlier fullscreen flags
            // on this window are cleared here.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
