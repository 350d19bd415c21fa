/*
 * Runs a background loop that, every 60 seconds while enabled, fetches the server's list of
 * pending MQTT messages and replays them through the same handlers as live pushes. Order messages
 * are collected and passed to OrderManager in one batch, and each other message goes to the
 * default handler one at a time. After each fetch, the server's reported MQTT type is compared
 * with the current one, and a mismatch triggers a config reload. setEnableSync starts the loop,
 * and each run schedules the next run.
 */
package com.talvatia.pay.saas.mqtt;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.manager.OrderManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * mqtt补偿机制
 */
public class MqttMakeupManager {
    private static final String TAG = "MqttMakeupManager";

    private static MqttMakeupManager instance;

    private static final int MSG_MAKEUP_MQTT = 1;
    //补偿mqtt 时间间隔
    private static final long TIME_UPDATE_SPACE_WAIT_PAY = 60 * 1000;

    /**
     * The handler is bound to a dedicated thread's looper, so the blocking network fetch in
     * startMqttMakeup never runs on the UI thread.
     */
    private Handler handler;

    /**
     * When this flag is false, a pending run returns before rescheduling itself, which ends the
     * loop.
     */
    private boolean enableSync;

    /**
     * Set for the duration of a run, so a trigger that arrives mid-run returns at once.
     */
    private boolean doTask = false;

    public synchronized static MqttMakeupManager getInstance() {
        if (instance == null) {
            instance = new MqttMakeupManager();
        }
        return instance;
    }

    private MqttMakeupManager() {
        HandlerThread handlerThread = new HandlerThread("mqttMakeup");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_MAKEUP_MQTT) {
                    startMqttMakeup();
                }
                return false;
            }
        });
    }

    private synchronized void startMqttMakeup() {
        XLog.d("开始发起MQTT补偿请求   doTask ： " + doTask + "  enableSync ： " + enableSync);
        // On a pad build, the run returns without calling sendWaitMsg, so the loop never continues
        // there.
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (!enableSync) {
            return;
        }
        if (doTask) {
            return;
        }
        doTask = true;
        // Any queued trigger is dropped so that no second run fires right after this one.
        handler.removeMessages(MSG_MAKEUP_MQTT);
        // This call blocks until the server replies, and its result decides which branch below
        // runs.
        HttpStatus httpStatus = DataManager.getInstance().getMqttWaitList(false);
        if (httpStatus.success) {

            List<String> list = (List<String>) httpStatus.obj;
            List<JSONObject> orderList = new ArrayList<>(list == null ? 0 : list.size());
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    try {
                        JSONObject jsonObject = new JSONObject(list.get(i));
                        String toObject = jsonObject.optString("toObject");
                        // An empty or "00" code goes to the order batch, matching how handleJSON
                        // treats an empty code. Every other code is dispatched immediately, which
                        // skips the time-zone step that text messages get.
                        if (toObject.length() < 1 || MqttDefaultHandler.MQTT_MSG_TYPE_ORDER.equals(toObject)) {
                            orderList.add(jsonObject);
                        } else {
                            MQTTManager.getInstance().getDefaultHandler().handleJSON(jsonObject);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                OrderManager.getInstance().handlerList(orderList);
            }
            JSONObject jsonResult = httpStatus.rspJSONObject;
            // resultData may be missing, and handleResultData then returns without action.
            JSONObject resultData = jsonResult.optJSONObject("resultData");
            handleResultData(resultData);

        } else {
            XLog.d("MQTT补偿请求失败： " + httpStatus.msg);
        }
        doTask = false;
        // The next run is scheduled after both a successful and a failed fetch.
        sendWaitMsg();
    }

    /**
     * 处理resultData
     *
     * @param resultData
     */
    private void handleResultData(JSONObject resultData) {
        if (resultData == null) {
            return;
        }
        try {
            String mqttType = resultData.optString("mqttType");
            if (!mqttType.equals(MQTTManager.getInstance().getUrlMqttType())) { //mqtt类型不一样的话重新同步更新配置
                DataManager.getInstance().mqttConfig(false, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送补偿信息  1分钟检测
     */
    public synchronized void sendWaitMsg() {
        handler.removeMessages(MSG_MAKEUP_MQTT);
        // Removing the old trigger first keeps at most one run pending, 60 seconds after the
        // latest call.
        handler.sendEmptyMessageDelayed(MSG_MAKEUP_MQTT, TIME_UPDATE_SPACE_WAIT_PAY);
    }


    public void setEnableSync(boolean enableSync) {
        XLog.d("开始发起MQTT补偿请求   setEnableSync：  old enableSync   " + this.enableSync + "  enableSync ： " + enableSync);
        // Repeated calls with the same value are ignored. Disabling only clears the flag, and the
        // pending run then stops the loop.
        if (this.enableSync == enableSync) { //状态一致 则不操作
            return;
        }
        this.enableSync = enableSync;
        if (this.enableSync) {
            sendWaitMsg();
        }
    }
}
