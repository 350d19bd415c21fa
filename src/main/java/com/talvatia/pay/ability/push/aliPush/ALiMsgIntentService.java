/*
 * Receives Aliyun push callbacks and forwards their payloads to the push callback held by
 * FyAbility, when one is set. Plain messages pass their content to handleMsg. Received
 * notifications pass the string stored under the fySaasNotice extra key to handleMsg as well.
 * Opened notifications pass the whole raw extras string to handleNotification, while no-action
 * clicks parse the extras as JSON and pass only the fySaasNotice value. Removals and in-app
 * receipts are only logged.
 */
package com.talvatia.pay.ability.push.aliPush;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ALiMsgIntentService extends AliyunMessageIntentService {

    private static final String TAG = "MyMessageIntentService";
    /**
     * Extra key, read either from a map or from JSON text, whose value is forwarded to the app
     * callback.
     */
    public static final String NOTICE_MSG = "fySaasNotice";

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {

        XLog.i(" 推送通知 onNotification ： "
                + title + ", summary:" + summary + "  " + extraMap);

        // A notification with null extras or without this key is logged but not forwarded.
        if (extraMap != null && extraMap.containsKey(NOTICE_MSG)) {
            if (FyAbility.INSTANCE.getPushCallback() != null) {
                FyAbility.INSTANCE.getPushCallback().handleMsg(extraMap.get(NOTICE_MSG));
            }
        }
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        XLog.i(" 推送消息 onMessage ： title ： "
                + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
        String content = cPushMessage.getContent();
        // Empty or null content is dropped. When no callback is set, the message is dropped
        // without any further log.
        if (!TextUtils.isEmpty(content)) {
            if (FyAbility.INSTANCE.getPushCallback() != null) {
                FyAbility.INSTANCE.getPushCallback().handleMsg(content);
            }
        }
    }


    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        XLog.i(" 推送消息 ： onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);

        // Unlike the no-action click below, the extras string is passed on without being parsed.
        if (TextUtils.isEmpty(extraMap)) return;
        if (FyAbility.INSTANCE.getPushCallback() != null) {
            FyAbility.INSTANCE.getPushCallback().handleNotification(extraMap);
        }
    }


    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        XLog.i(" 推送消息  onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);

        if (TextUtils.isEmpty(extraMap)) return;
        if (FyAbility.INSTANCE.getPushCallback() != null) {
            try {
                // Extras that are not valid JSON are caught below and only have their stack trace
                // printed. Valid JSON that lacks the key is ignored.
                JSONObject jsonObject = new JSONObject(extraMap);
                if (jsonObject.has(NOTICE_MSG)) {

                    if (FyAbility.INSTANCE.getPushCallback() != null) {
                        String msg = jsonObject.optString(NOTICE_MSG);
                        FyAbility.INSTANCE.getPushCallback().handleNotification(msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        XLog.i(" 推送消息 onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {


        XLog.i(" 推送消息 onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
