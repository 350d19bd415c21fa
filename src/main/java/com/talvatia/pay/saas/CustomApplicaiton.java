package com.talvatia.pay.saas;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.push.AliPushInitParams;
import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.log.FULog;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.service.AppForegroundService;
import com.talvatia.pay.saas.service.MQTTService;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Locale;

/**
 * The application: sets up logging, language, storage, HTTP, the local database, routing and push,
 * and runs the foreground service (order notifications, push) while a cashier is logged in.
 */
public class CustomApplicaiton extends Application {
    public static CustomApplicaiton applicaiton;
    public static boolean isPosDevice;

    @Override
    protected void attachBaseContext(Context base) {
        Locale locale = I18nUtils.getSettingLocale(base);
        super.attachBaseContext(locale != null ? I18nUtils.updateLocale(base, locale) : base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicaiton = this;
        isPosDevice = AppGlobals.INSTANCE.isPosDevice();
        FULog.init(this, BuildConfig.DEBUG, "pad");
        Log.init();
        MmkvUtil.init(this);
        I18nUtils.init(this);
        LanguageUtils.getInstance().init(this);
        StringResHelper.init(getResources());
        ConfigResHelper.init(getResources());
        HttpUtils.init(this);
        SSDeviceManager.getInstance().init(this);
        SqliteProductManager.getInstance().init(this, false, new SqliteProductManager.padModelCallback() {
            @Override
            public boolean isCustomerModel() {
                return LMAppConfig.isCustomerOrder();
            }
        });
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        // registered once logged in (BaseMainPadActivity)
        FyAbility.INSTANCE.initPush(new AliPushInitParams(this, "YOUR_ALI_PUSH_APP_KEY", "YOUR_ALI_PUSH_APP_SECRET",
                R.mipmap.ic_launcher, R.drawable.alicloud_notification_small_icon, true, null, null, null), null);
        initAppSn();
        XLog.i("App start " + BuildConfig.VERSION_NAME + " pos=" + isPosDevice + " appSn=" + LMAppConfig.appSn);
    }

    /** Reads the pad serial; the terminal number is the logged-in shop's one on pads. */
    public void initAppSn() {
        LMAppConfig.padAppSn = AppInfoUtils.getDeviceUUID(this);
        if (LMAppConfig.IS_PAD) {
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            LMAppConfig.appSn = userModel != null && !TextUtils.isEmpty(userModel.getAppSn())
                    ? userModel.getAppSn() : LMAppConfig.padAppSn;
        } else {
            LMAppConfig.appSn = AppInfoUtils.getAppSN();
        }
    }

    public boolean isNetworkConnect() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Starts the foreground service and the push connection. */
    public void startNotification() {
        Intent intent = new Intent(this, AppForegroundService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        if (LMAppConfig.MQTT_ENABLE) {
            MQTTService.startService(this);
        }
    }

    public void stopNotification() {
        stopService(new Intent(this, AppForegroundService.class));
        stopService(new Intent(this, MQTTService.class));
    }
}
