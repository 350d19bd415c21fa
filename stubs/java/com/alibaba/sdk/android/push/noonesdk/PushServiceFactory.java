package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

/**
 * Stand-in for PushServiceFactory of Aliyun push (not served). The push server cannot be reached
 * from here: register and bindAccount answer failure through their callback, and no notification
 * or message is ever delivered, so the notification settings have nothing to act on.
 */
public class PushServiceFactory {
    private static final String UNREACHABLE = "SERVICE_UNREACHABLE";

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override public void setNotificationLargeIcon(Bitmap icon) {}

        @Override public void setNotificationSmallIcon(int iconId) {}

        @Override public void setDebug(boolean debug) {}

        @Override public void setPushIntentService(Class<? extends AliyunMessageIntentService> service) {}

        @Override public void register(Context context, CommonCallback callback) {
            callback.onFailed(UNREACHABLE, "push server unreachable");
        }

        @Override public void bindAccount(String account, CommonCallback callback) {
            callback.onFailed(UNREACHABLE, "push server unreachable");
        }
    };

    public static void init(PushInitConfig config) {}

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
