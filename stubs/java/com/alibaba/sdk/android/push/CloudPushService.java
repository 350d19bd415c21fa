/*
 * Declares fewer methods than the Aliyun SDK interface.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for CloudPushService of Aliyun push (not served). */
public interface CloudPushService {
    void setNotificationLargeIcon(Bitmap icon);

    void setNotificationSmallIcon(int iconId);

    void setDebug(boolean debug);

    void register(Context context, CommonCallback callback);

    void setPushIntentService(Class<? extends AliyunMessageIntentService> service);

    void bindAccount(String account, CommonCallback callback);
}
