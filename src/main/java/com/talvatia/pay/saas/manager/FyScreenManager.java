/*
 * Drives a second display that shows a cart presentation, through one lazily created shared
 * manager. init stores the activity, the displays DisplayManager reports at that moment and the
 * overlay window type; hasScreen treats the display at index 1 as the second screen.
 * checkAlertPermission and handlePermissionCallback handle the overlay permission round trip and
 * report results to an optional listener. showCartShop, hideCartShop and exit create, show, hide
 * and dismiss a single reused DefaultPresentation, and isMinScreenHide records whether it was last
 * hidden.
 */
package com.talvatia.pay.saas.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.presentation.BasePresentation;
import com.talvatia.pay.saas.presentation.DefaultPresentation;
import com.talvatia.pay.saas.presentation.OnScreenPermissionListener;
import com.talvatia.pay.translate.I18nUtils;

public class FyScreenManager {
    private static final String TAG = "FyScreenManager";
    private static FyScreenManager instance;
    DisplayManager displayManager;
    /**
     * A snapshot taken in init, so displays attached later are not seen until init runs again;
     * before init it is null and hasScreen returns false.
     */
    private Display[] presentationDisplays;

    private BasePresentation currentPresentation;//当前显示的副屏
    private DefaultPresentation shopPresentation;//当前购物车副屏
    private Activity mainActivity;
    private OnScreenPermissionListener onScreenPermissionListener;
    private static final int REQUEST_ALERT_PERMISSION = 1000;
    private int windowType;
    public boolean isMinScreenHide = false;
    /**
     * Keeps the last checked result across calls, and it can only become true where
     * canDrawOverlays runs, API M and up.
     */
    private boolean hasPermission = false;
    private boolean equals = false;

    private FyScreenManager() {

    }

    /**
     * Lazy creation is synchronized, so concurrent first calls get the same instance.
     */
    public static synchronized FyScreenManager getInstance() {
        if (instance == null) {
            instance = new FyScreenManager();
        }
        return instance;
    }

    /**
     * 初始化参数
     */
    public void init(Activity mActivity) {
        mainActivity = mActivity;

        displayManager = (DisplayManager) mActivity.getSystemService(Context.DISPLAY_SERVICE);
        presentationDisplays = displayManager.getDisplays();

        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O; older releases use
        // TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType =WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
    }

    /**
     * 设置悬浮窗权限监听
     */
    public void setOnScreenPermissionListener(OnScreenPermissionListener listener) {
        this.onScreenPermissionListener = listener;
    }

    /**
     * 移除监听
     */
    public void removeOnScreenPermissionListener() {
        this.onScreenPermissionListener = null;
    }

    /**
     * 检测悬浮窗权限
     */
    public boolean checkAlertPermission(Activity paramContext) {
        // Non-K12 projects skip the check and report success without calling the listener.
        if (!LMAppConfig.isK12Project()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = Settings.canDrawOverlays(paramContext);
        }
        if (!hasPermission) {
            Intent localIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" +
                    paramContext.getPackageName()));
            // When no activity can handle the settings intent, the method returns true without the
            // permission and without calling the listener.
            if (localIntent.resolveActivity(paramContext.getPackageManager()) == null) {
                return true;
            }
            // The answer arrives in the activity's onActivityResult, which must pass request code
            // 1000 on to handlePermissionCallback.
            paramContext.startActivityForResult(localIntent, REQUEST_ALERT_PERMISSION);
            return false;
        }
        // The listener is called here only when the permission is already granted.
        if (onScreenPermissionListener != null) {
            onScreenPermissionListener.onScreenPermission(true, "");
        }
        return true;
    }

    /**
     * 悬浮窗权限结果监听
     */
    public void handlePermissionCallback(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored.
        if (REQUEST_ALERT_PERMISSION == requestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without an activity from init, the previously stored hasPermission is reported
                // unchanged.
                if (mainActivity != null)
                    hasPermission = Settings.canDrawOverlays(mainActivity);
            }

            if (onScreenPermissionListener != null) {
                onScreenPermissionListener.onScreenPermission(hasPermission, hasPermission ? I18nUtils.getString(R.string.success) : I18nUtils.getString(R.string.qing_qiu_fu_ping_quan_xian_shi_bai));
            }
        }
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    /**
     * 判断当前是否有副屏
     */
    public boolean hasScreen() {
        // Index 0 is treated as the main display, so at least two displays are needed; with two,
        // index 1 is the second screen.
        if (presentationDisplays == null || presentationDisplays.length <= 1) {
            return false;
        }
        if (presentationDisplays[1] != null) {
            return true;
        }
        return false;
    }

    /**
     * 获取副屏Display
     */
    public Display getSecondDisplay() {
        if (hasScreen()) {
            return presentationDisplays[1];
        } else {
            Log.d(TAG, "未检测到副屏");
            return null;
        }
    }


    // ************************************ 以下是购物车页面 ***********************************************************

    /**
     * 显示购物车页面
     */
    public BasePresentation showCartShop() {
        // Returns null when there is no second display, so callers must handle null.
        if (!hasScreen()) {
            Log.d(TAG, "当前设备没有副屏");
            return null;
        }
        if (shopPresentation == null) {
            shopPresentation = new DefaultPresentation();
            // The window type is set once, on creation and before the first show. Later calls
            // reuse the same presentation. From Android R a presentation's window context is fixed
            // to TYPE_PRESENTATION and another type makes show() throw.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                shopPresentation.getWindow().setType(windowType);
            }
        }
        shopPresentation.show();
        // Reset on every show; hideCartShop sets it back to true.
        isMinScreenHide = false;
        return shopPresentation;
    }

    /**
     * 隐藏购物车页面
     */
    public void hideCartShop() {
        if (!hasScreen()) {
            Log.i(TAG, "当前设备没有副屏");
            return;
        }
        // Hides only a showing presentation; a failed hide is logged and the flag is still set to
        // true.
        if (shopPresentation != null && shopPresentation.isShowing()) {
            try {
                shopPresentation.hide();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isMinScreenHide = true;
        }
    }

    /**
     * 退出屏幕
     */
    public void exit() {
        // Does nothing on devices without a second display.
        if (!hasScreen()) {
            return;
        }

        if (shopPresentation != null && shopPresentation.isShowing()) {
            shopPresentation.dismiss();
            // The reference is dropped only if the presentation was showing, so the next
            // showCartShop builds a new one. It is dismissed, so its window is released.
            shopPresentation = null;
        }
    }
}
