/*
 * Keeps the app running as a foreground service with a persistent notification and routes push
 * messages into MQTT handling. Each start rebuilds the notification, promotes the service, enables
 * offline sync on desk builds that have offline mode on, and registers a push callback with
 * FyAbility. onDestroy removes the callback and the notification. Message pushes and notification
 * pushes both go to one lazily created MqttDefaultHandler through handleJSON.
 */
package com.talvatia.pay.saas.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.push.PushMsgCallback;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.manager.OfflineSyncManager;
import com.talvatia.pay.saas.mqtt.MqttDefaultHandler;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 应用前台服务
 */
public class AppForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent nfIntent = new Intent();
        nfIntent.setClass(this, MainActivity.class);
        // SINGLE_TOP makes a tap on the notification reuse a MainActivity already on top instead
        // of stacking another one.
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from API 23, so it is added only where the platform has it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Android 6.0及以上
            pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, nfIntent, pendingIntentFlags);
        // The channel id string is passed as is; on Android 8 and later the notification appears
        // only if a channel with this id exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.huawei.android.pushagent")
                .setContentTitle(getResources().getString(R.string.app_name) + I18nUtils.getString(R.string.zheng_zai_yun_xing))
                .setContentText(I18nUtils.getString(R.string.shi_shi_jian_ce_ding_dan_tong_zhi))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher_logo))   //设置大图标
                .setSmallIcon(R.drawable.alicloud_notification_small_icon)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(contentIntent)
                .setShowWhen(true);
        Notification notification = builder.build();
        // Plain assignment replaces any flags build() set; NO_CLEAR keeps the user from clearing
        // the notification.
        notification.flags = Notification.FLAG_NO_CLEAR;
        // Uses notification id 1; each start command posts to that same id.
        startForeground(1, notification);
        if (LMAppConfig.isDeskProject() && LMAppConfig.ENABLE_OFFLINE) {
            OfflineSyncManager.getInstance().setEnableSync(true);
        }
        // Runs on every start command, which registers the same callback instance again.
        FyAbility.INSTANCE.setPushCallback(msgCallback);
        // REDELIVER_INTENT asks the system to restart the service with the last intent if its
        // process is killed.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // Cleared first, so FyAbility stops delivering pushes to this service's callback.
        FyAbility.INSTANCE.setPushCallback(null);
        stopForeground(true);// 停止前台服务--参数：表示是否移除之前的通知
        super.onDestroy();
    }

    /**
     * Created on the first push and then shared by both callback methods.
     */
    MqttDefaultHandler handler;
    PushMsgCallback msgCallback = new PushMsgCallback() {
        @Override
        public void handleMsg(String msg) {
            if (handler == null) {
                handler = new MqttDefaultHandler();
            }
            handler.handleJSON(msg);
        }

        @Override
        public void handleNotification(String msg) {
            if (handler == null) {
                handler = new MqttDefaultHandler();
            }
            handler.handleJSON(msg);
        }
    };
}
