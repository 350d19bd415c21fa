/*
 * Wraps a Context to post a single notification under a fixed id and to set the launcher badge
 * count. The constructor creates an IMPORTANCE_MAX channel on Android 8.0 and later and keeps the
 * NotificationManager. sendNotificationAndMark then posts through that channel and applies the
 * count in a manufacturer-specific way: through a launcher content provider on Huawei and by
 * reflection on Xiaomi.
 */
package com.talvatia.pay.saas.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.talvatia.pay.saas.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtilsTest extends ContextWrapper {

    private Context context;
    String channel_id = "myChannelId";
    String channel_name="myChannelName";
    String description="this is myChannel's description";
    private NotificationManager notificationManager;
    public NotificationUtilsTest(Context context) {
        super(context);
        // Android 8.0以上的通知栏
        // 创建新通知渠道
        createNotificationChannel();
        this.context = context;

    }


    private void createNotificationChannel() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationChannel mChannel = new NotificationChannel(channel_id, channel_name, NotificationManager.IMPORTANCE_MAX);
            // Configure the notification channel.
            mChannel.setDescription(description);
            /**
             * 是否绕过请勿打扰模式
             */
            mChannel.canBypassDnd();


            /**
             * 锁屏显示通知
             */
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            /**
             * Query whether notifications from this channel can appear as application icon badges in a
             * Launcher.
             *
             * @return true if badging is allow, false otherwise.
             */
            mChannel.canShowBadge();

            /**
             * 获取与该频道相关联的 {@link android.media.AudioAttributes}。
             * 这既是通知到达时使用的音频属性，也是声音起作用的依据
             * 一个被警告的通道能播放一次。
             */
            mChannel.getAudioAttributes();

            /**
             * 返回此渠道的分组 ID。
             */
            mChannel.getGroup();
            // 当系统的“勿扰模式”打开时，是否可以绕过该模式发出提示音或振动，默认值为false。
            mChannel.setBypassDnd(true);
            // The manager is fetched on both branches because sendNotificationAndMark uses it on
            // every version.
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        } else {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
    }

    /**
     *
     * @description 发送一则通知，并且修改角标的公共方法
     */
    public void sendNotificationAndMark(String title,String content,int count){
        // All posts reuse id 10086, so each call replaces the previous notification; cancelling
        // first removes it before the new one is built.
        notificationManager.cancel(10086);

        Notification notification = new NotificationCompat.Builder(this, channel_id)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.alicloud_notification_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.alicloud_notification_small_icon))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();
        // Posted before the badge step, so the notification shows even if badge handling throws.
        notificationManager.notify(10086, notification);
        try{
            String manufacturer = Build.MANUFACTURER;
            // Each branch posts again with the same id, and on Xiaomi the repost carries the count
            // set by reflection. Build.MANUFACTURER is compared ignoring case.
            if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                setHuaWeiMarkNum(count);
                notificationManager.notify(10086, notification);
            } else if (manufacturer.equalsIgnoreCase("Xiaomi")) {
                notification = setXiaoMiMarkNum(count, notification);
                notificationManager.notify(10086, notification);
            } else {
                notificationManager.notify(10086, notification);
            }
        }catch (Exception e){
            // Badge failures, such as missing reflection members or provider errors, are only
            // logged.
            Log.e("发送通知", "发送异常==" + e.toString());
        }
    }

    private void setHuaWeiMarkNum(int count) throws Exception{
        Bundle bundle = new Bundle();
        bundle.putString("package", "xxx"); //your package name
        bundle.putString("class", "xxxx"); //LAUNCHER Activity full class path
        bundle.putInt("badgenumber", count);
        // Calls the launcher's change_badge method with the package, the launcher activity class
        // and the count in the bundle.
        getContentResolver()
                .call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);

    }

    private Notification setXiaoMiMarkNum(int count, Notification notification) throws Exception{
        // Reads the extraNotification field declared on the notification's class and calls its
        // setMessageCount(int). If either member is missing, the exception reaches the catch in
        // sendNotificationAndMark.
        Field field = notification.getClass().getDeclaredField("extraNotification");
        Object extraNotification = field.get(notification);
        Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
        method.invoke(extraNotification, count);
        return notification;
    }
}
