/*
 * Sets up the app's notification channels on Android 8.0 and later, and clears its notifications.
 * setNotificationChanl creates one channel group named after the app and puts two channels in it.
 * The first is a high-importance transaction channel with lights, vibration and badges that may
 * bypass Do Not Disturb. The second is a default-importance channel under the Huawei push agent id
 * that plays a bundled sound without vibration. cancelNotification works from the application
 * context, so it needs no caller context.
 */
package com.talvatia.pay.saas.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class NotificationUtils {

    /**
     * Used as a channel id; notifications built for this id land in the sound-playing channel.
     */
    public static final String CHANNEL_HUAWEI_ID = "com.huawei.android.pushagent";

    public static final String CHANNEL_ID = "1";
    public static final String GROUP_ID = "group_1";
    /**
     * 通知类型标题
     */
    public static final String NOTIFICATION_GROUP = "group_1";


    private static boolean setNotification = false;

    public static void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) AppGlobals.INSTANCE.get().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

    }

    /**
     * 创建通知
     *
     * @param context 上下文
     */
    public static void setNotificationChanl(Context context) {

        // Channels exist only from API 26; on older versions nothing is created, but
        // setNotification is still set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.getActiveNotifications();
            manager.getNotificationChannelGroups();
            manager.getNotificationChannels();

            CharSequence name = context.getString(R.string.app_name);

            //分组以及分组名
            NotificationChannelGroup channelGroupPush = new NotificationChannelGroup(GROUP_ID, name);
            // Created first so that both channels can be placed in it with setGroup.
            manager.createNotificationChannelGroup(channelGroupPush);

            //通道以及通道名字
            CharSequence channelName = I18nUtils.getString(R.string.jiao_yi_tong_zhi);
            //通道描述
            String description = name + I18nUtils.getString(R.string.tong_zhi);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Once a channel exists, the system keeps its importance, sound and vibration on later
            // calls with the same id. Changing those needs a new channel id, while the name and
            // description do update.
            NotificationChannel mPushChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            mPushChannel.setGroup(GROUP_ID);
            mPushChannel.setDescription(description);
            //设置通知出现时的闪光灯（如果 android 设备支持的话）
            mPushChannel.enableLights(true);
            mPushChannel.setLightColor(Color.RED);
            //设置通知出现时震动（如果震动）
            mPushChannel.enableVibration(true);
            // 当系统的“勿扰模式”打开时，是否可以绕过该模式发出提示音或振动，默认值为false。
            mPushChannel.setBypassDnd(true);
            //锁屏显示通知
            mPushChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            //设置这个渠道里面的通知，右上角是否展示数字角标
            mPushChannel.setShowBadge(true);
            //设置震动模式
            mPushChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            manager.createNotificationChannel(mPushChannel);

            //华为全局通道
            //创建uri
            Uri soundUri = null;
            try {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.dingdong);
            } catch (Exception e) {
                e.printStackTrace();
            }
            CharSequence huawei_name = I18nUtils.getString(R.string.jiao_yi_tong_zhi);
            NotificationChannel mHuaweiChannel = new NotificationChannel(CHANNEL_HUAWEI_ID, huawei_name, NotificationManager.IMPORTANCE_DEFAULT);
            mHuaweiChannel.setGroup(GROUP_ID);
            mHuaweiChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mHuaweiChannel.enableVibration(false);
            mHuaweiChannel.setSound(soundUri, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            manager.createNotificationChannel(mHuaweiChannel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_HUAWEI_ID);
            builder.setContentTitle(context.getResources().getString(R.string.app_name) + I18nUtils.getString(R.string.zheng_zai_yun_xing))
                    .setContentText(I18nUtils.getString(R.string.shi_shi_jian_ce_zhi_fu_tong_zhi))
                    .setSmallIcon(R.drawable.alicloud_notification_small_icon)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setVisibility(Notification.VISIBILITY_PUBLIC);
            Notification notification = builder.build();
            // The no-clear flag keeps the notification from being removed by the user's clear-all
            // action.
            notification.flags |= Notification.FLAG_NO_CLEAR;
        }
        setNotification = true;
    }
}
