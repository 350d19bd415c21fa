/*
 * Keeps one Paho MqttAsyncClient link to the broker for the app and retries it until it holds.
 * changeMqttInfo resolves the URL, credentials, client id and topic, either from saved or passed
 * JSON whose deviceCredential is 3DES-decrypted, or from LMAppConfig values keyed by the app
 * serial. connect builds the client once and connects asynchronously, and a successful connect
 * goes straight on to subscribing to the device topic. Every outcome is queued as a message on the
 * "mqttConnect" HandlerThread, where handleMessage notifies the listener, posts MqttStatusMessage
 * and, on failure, schedules MSG_RECONNECT, which calls connect again. Incoming payloads go to the
 * registered MessageHandlerCallBack, or else to MqttDefaultHandler.
 */
package com.talvatia.pay.saas.mqtt;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.utils.Des3PKCS7;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.message.MqttStatusMessage;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * mqtt连接相关
 */
public class MQTTManager implements Handler.Callback {

    public final static String TAG = "MQTTManager";
    /**
     * The fallback client id and topic are these prefixes followed by LMAppConfig.appSn.
     */
    public final static String CLIENT_PREFIX = "talvatia-scte-n@";
    public final static String TOPIC_PREFIX = "talvatia-scte@";
    public static final boolean offlineMsg = false;

    public final static int STATUS_DISCONNECT = 0;
    public final static int STATUS_CONNECTING = 1;
    public final static int STATUS_SUBCIBEING = 2;
    public final static int STATUS_CONNECT = 3;

    /**
     * Codes of the messages handled on the "mqttConnect" thread: connect result, subscribe result,
     * and a request to call connect again.
     */
    private final static int MSG_CONNECT = 1;
    private final static int MSG_SUBCIBE = 2;
    private final static int MSG_RECONNECT = 3;

    /**
     * Created lazily by getHandler; disconnect quits its looper and sets it to null, so the next
     * getHandler starts a new thread.
     */
    private Handler mHandler;

    /**
     * release clears this and changeMqttInfo sets it back to the current instance.
     */
    private static MQTTManager mqttManager;
    private MqttAsyncClient client;
    private MqttConnectOptions options;

    private String clientId;
    private String topic;
    private String mqttUrl;
    private String mqttUser;
    private String mqttPwd;

    private Logger Log = XLog.tag(TAG).build();

    private OnConnectListener onConnectListener;
    private MessageHandlerCallBack callBack;
    private MqttDefaultHandler defaultHandler = new MqttDefaultHandler();

    /**
     * 是否正在等待连接结果
     */
    private boolean waitConnect = false;

    private MQTTManager() {

    }

    /**
     * The instance is assigned before the synchronized check, so that check finds it non-null and
     * returns it. After release, the next call builds a new instance that has no client or
     * settings.
     */
    public static MQTTManager getInstance() {
        if (mqttManager == null) {
            mqttManager = new MQTTManager();
            synchronized (Object.class) {
                if (mqttManager != null) {
                    return mqttManager;
                }
            }
            return null;
        }
        return mqttManager;
    }

    /**
     * urlMqttType comes from the latest settings, while connectUrlMqttType is captured when the
     * client is built; changeMqttInfo compares the two to decide whether to reconnect.
     */
    private String urlMqttType = "";
    private String connectUrlMqttType = "";

    public String getConnectUrlMqttType() {
        return connectUrlMqttType;
    }

    public String getUrlMqttType() {
        return urlMqttType;
    }

    /**
     * Empty input reloads the last saved settings, and non-empty input is saved under the key TAG
     * first. clientId is cleared so that a failed parse ends in the fallback below.
     */
    public void changeMqttInfo(String mqttInfo) {
        if (TextUtils.isEmpty(mqttInfo)) {
            mqttInfo = SharedPreferencesUtil.get(TAG, null);
        } else {
            SharedPreferencesUtil.put(TAG, mqttInfo);
        }
        this.clientId = null;
        if (!TextUtils.isEmpty(mqttInfo)) {
            try {
                JSONObject json = new JSONObject(mqttInfo);
                urlMqttType = json.optString("mqttType");
                String deviceCredentialStr = json.optString("deviceCredential");
                String mqttInfoStr = Des3PKCS7.decrypt(deviceCredentialStr, "YOUR_DES3_KEY_16");
                JSONObject mqttInfoJson = new JSONObject(mqttInfoStr);
                this.mqttUrl = "tcp://" + mqttInfoJson.optString("host") + ":" + mqttInfoJson.optString("port");
                this.mqttUser = mqttInfoJson.optString("userName");
                this.mqttPwd = mqttInfoJson.optString("passWord");
                this.clientId = mqttInfoJson.optString("clientId");
                this.topic = mqttInfoJson.optString("topicName");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("mqtt信息解析发生异常", e);
                this.clientId = null;
            }
        }
        // Without a client id or URL, LMAppConfig values are used and the type becomes "", so this
        // fallback counts as its own type when types are compared.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(mqttUrl)) {
            urlMqttType = "";
            String appSN = LMAppConfig.appSn;
            this.mqttUrl = LMAppConfig.getMqttUrl();
            this.mqttUser = LMAppConfig.getMqttUser();
            this.mqttPwd = LMAppConfig.getMqttPwd();
            this.clientId = CLIENT_PREFIX + appSN;
            this.topic = TOPIC_PREFIX + appSN;
        }
        if (urlMqttType == null) {
            urlMqttType = "";
        }
        boolean isConnected = isConnected();
        Log.i("【Mqtt信息发生改变】当前Mqtt是否已连接：" + isConnected + " mqttUrl：" + mqttUrl + " clientId：" + clientId + " 上次MqttType：" + connectUrlMqttType + " 最新MqttType：" + urlMqttType);
        //未连接或类型变化时 断开后延时重连
        if (!isConnected || !urlMqttType.equals(connectUrlMqttType)) {
            disconnect();
            // disconnect() releases the singleton, but this instance reconnects: it stays the one
            // the app asks, and the new address gets a new client.
            mqttManager = this;
            client = null;
            // The handler was quit in disconnect, so this creates a new thread, which calls
            // connect after 1000 ms.
            getHandler().sendEmptyMessageDelayed(MSG_RECONNECT, 1000);
        }
    }

    private Handler getHandler() {
        if (mHandler == null) {
            HandlerThread handlerThread = new HandlerThread("mqttConnect");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper(), this);
        }
        return mHandler;
    }

    /**
     * 连接mqtt服务器
     */
    public synchronized void connect() {
        // Settings are loaded on first use; if they still lack a client id or URL, nothing is
        // attempted.
        if (TextUtils.isEmpty(clientId)) {
            changeMqttInfo(null);
        }
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(mqttUrl)) {
            return;
        }
        Log.d("MQTT waitConnect = " + waitConnect);
        if (isConnected()) {
            Log.i("MQTT已经正常连接，不需再次连接");
            sendConnectMessage(true, "连接服务器成功");
            return;
        }
        // With no network, the attempt is turned into a retry about 2 s later.
        if (!CustomApplicaiton.applicaiton.isNetworkConnect()) {
            requestConnect();
            return;
        }
        // waitConnect is set before connecting and cleared by sendConnectMessage or subscribeMsg,
        // so a call made while an attempt is pending returns at once.
        if (waitConnect) {
            Log.i("已存在MQTT连接请求");
            return;
        } else {
            waitConnect = true;
        }
        Log.i("开始连接MQtt");
        String mqttUrl = this.mqttUrl;
        try {
            Log.i("MQTT " + mqttUrl + " clientId:" + clientId);
            // The client is built only when none exists, with in-memory persistence, a kept
            // session, a 5 s timeout and a 30 s keep-alive; its type is recorded here for later
            // comparison.
            if (client == null) {
                client = new MqttAsyncClient(mqttUrl, clientId, new MemoryPersistence());
                connectUrlMqttType = urlMqttType;
                options = new MqttConnectOptions();
                //设置为true 表示离线消息缓存到本地，重连后会收到离线消息，设置为false 表示离线消息不会存在本地，重连也不会收到
                options.setCleanSession(false);
                // 设置连接的用户名
                options.setUserName(mqttUser);
                // 设置连接的密码
                options.setPassword(mqttPwd.toCharArray());
                // 设置超时时间 单位为秒
                options.setConnectionTimeout(5);
                // 设置会话心跳时间 单位为秒
                options.setKeepAliveInterval(30);

                client.setCallback(new PushCallback());
            }
            if (LMAppConfig.MQTT_ENABLE) {
                client.connect(options, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        Log.i("connect 连接服务器成功，");
                        sendConnectMessage(true, "连接服务器成功");
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        Log.e("连接服务器失败，失败原因：" + throwable.toString());
                        sendConnectMessage(false, throwable.toString());
                    }
                });
            }
            Log.d("ClientId=" + client.getClientId());
        } catch (MqttException e) {
            Log.e("MqttManager connect +" + e.toString());
            sendConnectMessage(false, e.getMessage());
        }
    }

    /**
     * Both outcomes queue MSG_CONNECT, and handleMessage checks the live connection instead of
     * this flag. Success also subscribes at once on the calling thread.
     */
    private void sendConnectMessage(boolean success, String msg) {
        //连接成功则订阅消息
        getHandler().sendEmptyMessage(MSG_CONNECT);
        if (success) {
            waitConnect = false;
            subscribeShop();
        } else {
            waitConnect = false;
        }
    }

    public void subscribeShop() {
        subscribeMsg(this.topic, 1);
    }

    /**
     * 订阅消息
     *
     * @param topic 主题
     * @param qos   0：该消息只发送一次 1：该消息至少到达1次 2：该消息必须到达一次且仅一次
     */
    public void subscribeMsg(final String topic, final int qos) {
        // The token is cleared first, so the subscribe message reports false unless subscribe
        // returned a token. A token only means the request was accepted by the client, not
        // acknowledged by the broker.
        mqttToken = null;
        boolean flag = true;
        String result = "";
        if (null != client) {
            int[] qosArray = new int[1];
            qosArray[0] = qos;
            String[] topicArray = new String[1];
            topicArray[0] = topic;
            try {
                Log.i("订阅消息：" + topic + "  qos=" + qos);
                mqttToken = client.subscribe(topicArray, qosArray);
                result = "订阅消息成功";
            } catch (MqttException e) {
                Log.e("订阅失败：" + e.getMessage());
                e.printStackTrace();
                result = e.getMessage();
                flag = false;
            }
            Log.i("订阅结果:" + flag + " 描述：" + result);
        } else {
            flag = false;
            Log.e("订阅结果:" + flag + " 描述：" + "服务器未连接");
        }
        // Whatever the outcome, the pending-attempt flag is cleared and MSG_SUBCIBE is queued.
        waitConnect = false;
        getHandler().sendEmptyMessage(MSG_SUBCIBE);
    }

    /**
     * 连接服务器失败重连机制
     */
    public class PushCallback implements MqttCallback {


        /**
         * A lost link reports a failed connect, which leads to a retry 2 s later if the client is
         * still disconnected.
         */
        @Override
        public void connectionLost(Throwable cause) {
            Log.d("connectionLost " + " :  " + cause.getMessage());
            sendConnectMessage(false, cause.getMessage());
            cause.printStackTrace();
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Log.d("发布消息成功的回调" + token.isComplete());

        }

        @Override
        public void messageArrived(final String topic, final MqttMessage message) throws Exception {
            // Payloads are decoded as GBK, while publish encodes with the platform default
            // charset.
            String str = new String(message.getPayload(), "gbk");
            Log.i("接收消息" + "==" + str);
            // A registered callback takes precedence over defaultHandler; only one of them gets
            // each message.
            if (callBack != null) {
                callBack.messageSuccess(topic, str);
            } else {
                defaultHandler.messageSuccess(topic, str);
            }
        }

    }

    /**
     * 发布消息
     *
     * @param topic      主题
     * @param msg        消息
     * @param isRetained 是否保存至服务器
     */
    public void publish(String topic, String msg, boolean isRetained, int qos) {
        try {
            // Does nothing when no client exists, and errors are only printed, so callers get no
            // sign of failure.
            if (client != null) {
                //创建MqttMessage对象
                MqttMessage message = new MqttMessage();
                //设置传输质量
                message.setQos(qos);
                //是否在服务器保留断开连接后的最后一条消息
                message.setRetained(isRetained);
                //设置消息的内容
                message.setPayload(msg.getBytes());
                //发布消息
                client.publish(topic, message);

                Log.d("topic=" + topic + "--msg=" + msg + "--isRetained" + isRetained);
            }
        } catch (MqttPersistenceException e) {
            e.printStackTrace();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求连接MQTT 如本地无网络则需重连
     */
    public void requestConnect() {
        if (Log != null) {
            Log.d("发起 requestConnect waitConnect=" + waitConnect);
        }
        // At most one reconnect is queued at a time, and none when already connected or when MQTT
        // is disabled.
        if (!isConnected() && LMAppConfig.MQTT_ENABLE && !getHandler().hasMessages(MSG_RECONNECT)) {
            getHandler().sendEmptyMessageDelayed(MSG_RECONNECT, 2000);
        }
    }

    public void setMessageHandlerCallBack(MessageHandlerCallBack callBack) {
        this.callBack = callBack;
    }

    public MessageHandlerCallBack getMessageHandlerCallBack() {
        if (callBack != null) return callBack;
        return null;
    }

    /**
     * Quitting the looper drops any queued reconnect. The client object is kept and only its
     * connection is closed, and the static reference is cleared last.
     */
    public void disconnect() {
        if (mHandler != null) {
            try {
                mHandler.getLooper().quit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler = null;
        }
        if (client != null && client.isConnected()) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        release();
    }

    /**
     * Only clears the static reference; it neither closes the client nor stops the handler.
     */
    public void release() {
        if (mqttManager != null) {
            mqttManager = null;
        }
    }

    public boolean isConnected() {
        if (client != null) {
            return client.isConnected();
        } else {
            return false;
        }
    }

    /**
     * Set by subscribeMsg and read on the handler thread for MSG_SUBCIBE.
     */
    IMqttToken mqttToken;

    @Override
    public boolean handleMessage(Message message) {
        if (Log != null) {
            Log.d("handleMessage what=" + message.what + " waitConnect=" + waitConnect);
        }
        switch (message.what) {
            case MSG_CONNECT:
                boolean connect = isConnected();
                if (onConnectListener != null) {
                    onConnectListener.onMqttConnect(connect, message.obj.toString());
                }
                if (!connect) {
                    requestConnect();
                }
                break;
            case MSG_SUBCIBE:

                boolean isCompleted = mqttToken != null;
                if (onConnectListener != null) {
                    onConnectListener.onMqttSubscribe(isCompleted, message.obj.toString());
                }
                // Subscribe status is broadcast on EventBus whether or not a listener is set.
                EventBus.getDefault().post(new MqttStatusMessage(isCompleted));
                if (!isCompleted) {
                    requestConnect();
                }
                break;
            case MSG_RECONNECT:
                connect();
                break;
            default:
                break;
        }
        return false;
    }

    public MqttDefaultHandler getDefaultHandler() {
        return defaultHandler;
    }

}
