/*
 * Polls the server for notification messages missed while offline and replays them. Enabling sync
 * posts a message to a private HandlerThread. Each run fetches messages newer than a saved
 * timestamp, routes them, and posts the next run five seconds later, so polling repeats until sync
 * is disabled. Order changes go to OrderManager in one batch, and other messages go to the MQTT
 * default handler.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OfflineSyncManager {

    private static final String TAG = "MqttMakeupManager";

    private static OfflineSyncManager instance;

    /**
     * 离线消息接口，两次请求的间隔
     */
    private static final long TIME_OFFLINE_MESSAGE = 5000;

    /**
     * 发送获取离线消息消息
     */
    private static final int MSG_MAKEUP_OFFLINE_MESSAGE = 0x01;

    private Handler handler;

    private boolean doTask;

    private boolean enableSync;

    /**
     * 上次补偿未推送Mqtt的时间
     */
    private long lastTimeMakeupMqtt = 0;

    /**
     * 上次请求离线消息的时间
     */
    private long lastTimeOfflineMessage = 0;

    /**
     * Server timestamp of the last fetched batch, sent as the lower bound of the next request and
     * persisted in SharedPreferences; a value below 1 means it has not been loaded yet.
     */
    private long lastReqestTime = 0;

    private OfflineSyncManager() {
        // A dedicated looper thread keeps the network request in startOfflineMessage off the
        // caller's thread.
        HandlerThread handlerThread = new HandlerThread("mqttMakeup");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {

                    case MSG_MAKEUP_OFFLINE_MESSAGE:
                        startOfflineMessage();
                        break;
                }
                return false;
            }
        });
    }


    public static synchronized OfflineSyncManager getInstance() {
        if (instance == null) {
            instance = new OfflineSyncManager();
        }
        return instance;
    }


    /**
     * type only decides whether the batch is logged; items that fail to parse are skipped.
     */
    private void mqttMessageHandle(int type, HttpStatus<List<String>> http) {
        List<String> objs = http.obj;
        if (objs == null || objs.isEmpty()) {
            return;
        }
        if (type == 1) {
            Log.d(TAG, "离线消息补偿：" + objs.toString());
        }
        List<JSONObject> list = new ArrayList<>(objs.size());
        for (String json : objs) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String optString = jsonObject.optString("toObject");
                // optString returns an empty string when toObject is absent, so such messages are
                // treated as order changes, just like "00".
                if (optString.length() >= 1 //“00” 为订单变化
                        && !"00".equals(optString)) {
                    MQTTManager.getInstance().getDefaultHandler().handleJSON(jsonObject);
                } else {
                    XLog.i( "  离线 有订单变化");
                    list.add(jsonObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Called once per batch, even when every item went to the MQTT handler and the list is
        // empty.
        OrderManager.getInstance().handlerList(list);
    }

    public synchronized void startOfflineMessage() {
        // Returning here also skips rescheduling, which is how disabling stops a run that was
        // already queued.
        if (!enableSync) {
            return;
        }

        // A call within five seconds of the last run returns without rescheduling, leaving any
        // message already queued to keep the loop going.
        if (System.currentTimeMillis() - lastTimeOfflineMessage < TIME_OFFLINE_MESSAGE) {
            Log.d(TAG, "Mqtt补偿请求距离上次请求太近 " + (System.currentTimeMillis() - lastTimeOfflineMessage));
            return;
        }
        lastTimeOfflineMessage = System.currentTimeMillis();

        if (lastReqestTime < 1) {
            // Falls back to the stored timestamp, or to 1 when none is stored.
            lastReqestTime = SharedPreferencesUtil.get("MSG_MAKEUP_OFFLINE_MESSAGE", 1L);
        }

        try {
            HttpStatus http = DataManager.getInstance().getOfflineNotifyMessageList(lastReqestTime);
            if (http.success) {
                lastReqestTime = http.rspJSONObject.optLong("lastTimeStamp");
                SharedPreferencesUtil.put("MSG_MAKEUP_OFFLINE_MESSAGE", lastReqestTime);
                mqttMessageHandle(MSG_MAKEUP_OFFLINE_MESSAGE, http);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after both success and failure, so a failed request is tried again five seconds
        // later.
        sendOfflineMessage();

    }

    public synchronized void sendOfflineMessage() {
        handler.sendEmptyMessageDelayed(MSG_MAKEUP_OFFLINE_MESSAGE, TIME_OFFLINE_MESSAGE);
    }


    public void setEnableSync(boolean enableSync) {
        // Only a change of state does anything: enabling queues the first run five seconds ahead,
        // and disabling drops the queued one.
        if (this.enableSync == enableSync) {
            return;
        }
        this.enableSync = enableSync;
        if (enableSync) {
            sendOfflineMessage();
        } else {
            handler.removeMessages(MSG_MAKEUP_OFFLINE_MESSAGE);
        }
    }
}
