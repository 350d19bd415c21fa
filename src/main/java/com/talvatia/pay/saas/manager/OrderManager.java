/*
 * Queues order numbers that arrive from MQTT messages, periodic sync jobs or direct calls, and
 * queries them one at a time through DataManager.getOrderInfo. Each result goes to
 * PayQueryManager, to an optional per-order listener and to EventBus. Queue entries are keyed by
 * order number plus status, so repeated pushes for the same pair add their mqttIds to one entry
 * instead of queueing a second query. The doTask, startTime and curOrderNo fields together
 * describe the single query in flight, and each callback ends in next(), which drops the head and
 * re-enters exetureQuery until the queue is empty. A background HandlerThread runs delayed
 * recurring jobs; setEnableSync(true) starts them, and setEnableSync(false) tears them down along
 * with the singleton.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.message.OrderErrorMessage;
import com.talvatia.pay.saas.message.OrderStatusMessage;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.voice.VoiceSpeaker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrderManager {

    private static final String TAG = "OrderManager";
    private static OrderManager instance;
    /**
     * One minute (60,000 ms) before MSG_SYNC_NO_ORDER is delivered.
     */
    private static final long TIME_UPDATE_SPACE_SYNC_NO_ORDER = 1 * 60 * 1000;
    /**
     * Three minutes (180,000 ms); exetureQuery schedules this each time it finds the queue empty.
     */
    private static final long TIME_UPDATE_SPACE_WAIT_PAY = 3 * 60 * 1000;
    /**
     * Message codes for the handler callback; every sender checks hasMessages first, so at most
     * one of each code is pending.
     */
    private static final int MSG_SYNC_WAIT_PAY = 1;
    private static final int MSG_SYNC_NO_ORDER = 2;
    private static final int MSG_REFUND_ORDER_CONFIRM = 3;
    private static final int MSG_ERROR_MAKEUP_ORDER_INFO = 4;
    private Handler handler;
    HandlerThread handlerThread;
    /**
     * True while a getOrderInfo request is outstanding; exetureQuery treats it as stale once
     * startTime is more than 45 s old.
     */
    private boolean doTask = false;
    private long startTime;
    /**
     * Head entry being queried; the callback compares it with its own captured copy to ignore
     * responses that are no longer current.
     */
    private MqttOrderModel curOrderNo = null;

    /**
     * Vector makes single add/get/remove calls synchronized; getMqttOrderModel also locks the
     * vector while it iterates.
     */
    private Vector<MqttOrderModel> orderNoList = new Vector<MqttOrderModel>();

    private Logger logger = XLog.tag(TAG).build();

    private OrderManager() {
        // The delayed jobs run on this dedicated looper instead of the thread that calls into the
        // manager.
        handlerThread = new HandlerThread("syncOrder");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SYNC_WAIT_PAY:
                        syncWaitPayOrder();
                        break;
                    case MSG_SYNC_NO_ORDER:
                        syncNoOrder();
                        break;
                    case MSG_REFUND_ORDER_CONFIRM:
                        refundOrderConfirm();
                        break;
                    case MSG_ERROR_MAKEUP_ORDER_INFO:
                        makeupErrorOrderInfo();
                    default:
                        break;
                }
                // Returning false lets Handler fall through to its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }

    /**
     * Created lazily; setEnableSync(false) sets instance to null, so the next call builds a fresh
     * manager with a new thread.
     */
    public static synchronized OrderManager getInstance() {
        if (instance == null) {
            instance = new OrderManager();
        }
        return instance;
    }

    /**
     * 处理MQTT信息 warningType = 01 长时间无订单 只做提醒 02 订单无信息，需确认商品
     * 03.订单信息异常通知，需立即主动处理
     */
    public void handler(JSONObject jsonObject) {
        // optString yields "" when the key is missing, which skips warnOrder; orderNo is read only
        // when the key exists, and an empty value is then dropped by addOrderToList.
        String warningType = jsonObject.optString("warningType");
        String orderNo = jsonObject.has("orderNo") ? jsonObject.optString("orderNo") : null;
        if (!TextUtils.isEmpty(warningType)) {
            warnOrder(warningType, jsonObject);
        }

        if (orderNo != null) {
            insertOrderNo(orderNo, jsonObject.optString("mqttId"), jsonObject.optString("orderSt"));
        }

    }

    /**
     * Batch form: groups messages by order number, collects each order's mqttIds and keeps the
     * last status seen, then queues one entry per order and starts the queue once. For example,
     * three messages for order A, carrying m1, m2 and no id, become a single entry with [m1, m2].
     */
    public void handlerList(List<JSONObject> list) {
        if (list.isEmpty()) {
            return;
        }
        Map<String, List<String>> mqttMap = new HashMap<String, List<String>>(list.size());
        Map<String, String> orderStatusMap = new HashMap<String, String>(list.size());
        for (JSONObject json : list) {
            // Messages without an orderNo are skipped entirely, including their warningType,
            // unlike handler().
            String orderNo = json.optString("orderNo", null);
            String orderStatus = json.optString("orderSt", "");
            if (orderNo == null) {
                continue;
            }
            String warningType = json.optString("warningType");
            if (!TextUtils.isEmpty(warningType)) {
                warnOrder(warningType, json);
            }
            String mqttId = json.optString("mqttId", null);
            List<String> mqttIdList = mqttMap.get(orderNo);
            if (mqttIdList == null) {
                // The list is created even when the message has no mqttId, so the order is still
                // queued.
                mqttIdList = new ArrayList<String>(6);
                mqttMap.put(orderNo, mqttIdList);
            }
            if (!TextUtils.isEmpty(mqttId)) {
                mqttIdList.add(mqttId);
            }
            // Last status wins: if A arrives with "02" and then "05", the entry is keyed by "05".
            orderStatusMap.put(orderNo, orderStatus);
        }
        for (String orderNo : mqttMap.keySet()) {
            addOrderToList(orderNo, mqttMap.get(orderNo), orderStatusMap.get(orderNo));
        }
        exetureQuery();
    }

    /**
     * 播放警告 01 长时间无订单 只做提醒 02 订单无信息，需确认商品 03.订单信息异常通知，需立即主动处理
     */
    public synchronized void warnOrder(String warningType, JSONObject jsonObject) {
        // "01" and "02" only speak a voice prompt; "03" turns each errorOrderList item into an
        // orderNo/errorType pair and posts them as one OrderErrorMessage.
        switch (warningType) {
            case "01":
                VoiceSpeaker.getInstance().speakExpressNotOrder();
                break;
            case "02":
                VoiceSpeaker.getInstance().speakOrderProductNotConfirm();
                break;
            case "03":
                OrderErrorMessage message = new OrderErrorMessage();
                JSONArray errorOrderList = jsonObject.optJSONArray("errorOrderList");
                message.list = new ArrayList<>(errorOrderList.length());
                for (int j = 0; j < errorOrderList.length(); j++) {
                    JSONObject object = errorOrderList.optJSONObject(j);
                    OrderErrorMessage.OrderErrorModel model = new OrderErrorMessage.OrderErrorModel();
                    model.setOrderNo(object.optString("orderNo"));
                    model.setErrorType(object.optString("errorType"));
                    message.list.add(model);
                }
                EventBus.getDefault().post(message);
            default:
                break;
        }
    }

    /**
     * 向列表新增订单号，并触发一次订单号查询
     *
     * @param orderNoSuccess 订单号
     */
    public void insertOrderNoSuccess(String orderNoSuccess) {
        // Uses fixed mqttId and status values, so this entry stays separate from a pending entry
        // for the same order under another status.
        insertOrderNo(orderNoSuccess, "-99", "05");
    }

    /**
     * 向列表新增订单号，并触发一次订单号查询
     */
    public void insertOrderNo(String orderNo) {
        // Empty mqttId and status, so the entry is keyed by status "".
        insertOrderNo(orderNo, "", "");
    }

    /**
     * 向列表新增订单号，并触发一次订单号查询.<br/>
     *
     * @param orderNo   订单号
     * @param mqttId    根据orderNo+orderStatus判断是否已存在队列，已存在则合并mqttId，不存在就添加
     */
    public void insertOrderNo(final String orderNo, final String mqttId, final String orderStatu) {
        logger.i(
                "追加查询订单号：" + orderNo + " mqttId:" + mqttId + " 待查询数量：" + orderNoList.size() + " 任何正在执行中：" + doTask);
        // With no current activity and a live handler, the enqueue waits 2.5 s on the background
        // thread; otherwise the entry is queued and queried on the caller's thread.
        if (handler != null && ActivityManager.getInstance().getCurrentActivity() == null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addOrderToList(orderNo, mqttId, orderStatu);
                    exetureQuery();
                }
            }, 2500);
        } else {
            addOrderToList(orderNo, mqttId, orderStatu);
            exetureQuery();
        }
    }

    /**
     * 向列表新增订单号，并触发一次订单号查询
     *
     * @param orderNoSuccess 订单号集合
     */
    public void insertOrderNos(Collection<String> orderNoSuccess) {
        // All numbers are added before the single exetureQuery call.
        if (!orderNoSuccess.isEmpty()) {
            Iterator<String> iterator = orderNoSuccess.iterator();
            while (iterator.hasNext()) {
                addOrderToList(iterator.next(), "", "");
            }
            exetureQuery();
        }
    }

    /**
     * 将订单号的MQTT ID 和 orderStatus 组合存入列表<br/>
     * 根据orderNo+orderStatus查询列表，已存在且mqttIdList不为空就合并list，不存在重新添加
     *
     * @param orderNo      订单号
     * @param mqttIdList   mqttId 集合
     */
    synchronized private void addOrderToList(String orderNo, List<String> mqttIdList, String orderStatus) {
        // orderStatus must be non-null because getMqttOrderModel calls equals on it; handlerList
        // supplies "" when the key is missing.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        MqttOrderModel mqttOrderModel = getMqttOrderModel(orderNo, orderStatus);
        if (mqttOrderModel == null) {
            mqttOrderModel = new MqttOrderModel(orderNo, mqttIdList);
            mqttOrderModel.orderStatus = orderStatus;
            orderNoList.add(mqttOrderModel);
        } else if (mqttIdList != null && !mqttIdList.isEmpty()) {
            /**
             *
             * 已经存在等待查询列表中
             */
            mqttOrderModel.mqttIdList.addAll(mqttIdList);
        }

    }

    /**
     * 将订单号的MQTT ID 和 orderStatus 组合存入列表<br/>
     * orderNo + orderStatus 相同的合并mqttId
     */
    synchronized private void addOrderToList(String orderNo, String mqttId, String orderStatus) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        // Normalising null to "" keeps the lookup key and the stored status consistent.
        if (orderStatus == null) {
            orderStatus = "";
        }
        MqttOrderModel mqttOrderModel = getMqttOrderModel(orderNo, orderStatus);
        if (mqttOrderModel == null) {
            // A new entry holds the given mqttId; an existing one gets the id appended, and
            // duplicate ids are not filtered.
            mqttOrderModel = new MqttOrderModel(orderNo, mqttId);
            mqttOrderModel.orderStatus = orderStatus;
            orderNoList.add(mqttOrderModel);
        } else if (!TextUtils.isEmpty(mqttId)) {
            /**
             *
             * 已经存在等待查询列表中
             */
            mqttOrderModel.mqttIdList.add(mqttId);
        }

    }

    /**
     * Linear scan where both order number and status must match, so the same order under two
     * statuses is two entries. Any exception is swallowed and reported as no match, and the caller
     * then adds a new entry.
     */
    private MqttOrderModel getMqttOrderModel(String orderNo, String orderStatus) {
        try {
            synchronized (orderNoList) {
                for (MqttOrderModel model : orderNoList) {
                    if (model.orderNo.equals(orderNo) && orderStatus.equals(model.orderStatus)) {
                        return model;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 执行查询订单
     */
    synchronized private void exetureQuery() {
        /**
         * 没有待查询，结束
         */
        if (orderNoList.isEmpty()) {
            // Queue drained: arm the three-minute waiting-pay sync.
            sendWaitPayMsg();
            return;
        }

        // Busy guard. For a request started at t=0, a call at t=30 s returns; a call at t=50 s
        // (over 45,000 ms) drops the head and clears doTask so the next entry is queried.
        if (doTask) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 45 * 1000) {
                removeFirst();
                doTask = false;
            } else {
                return;
            }
        }

        doTask = true;
        try {
            // The head is read, not removed; it leaves the queue only through removeFirst.
            curOrderNo = orderNoList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (curOrderNo == null) {
            /**
             * 执行下一次查询
             */
            next();
            return;
        }

        startTime = System.currentTimeMillis();
        // Captured so a late callback can tell whether the timeout path has moved curOrderNo on;
        // if so, it returns without touching the queue.
        final MqttOrderModel queryOrder = curOrderNo;
        DataManager.getInstance().getOrderInfo(curOrderNo.orderNo, DataConstants.QueryFromType.MQTT, new OnDataListener<OrderModel>() {

            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (queryOrder != curOrderNo) {
                    return;
                }
                if (status.success) {
                    logger.i("订单信息获取成功：" + String.valueOf(curOrderNo));
                    OrderModel orderModel = status.obj;
                    // Customer cancellation speaks a refund prompt and arms the 30 s
                    // refund-confirm job.
                    if (orderModel.isCustomerCancel()) {// 用户取消 退款确认中
                        VoiceSpeaker.getInstance().speakRefundConfirmOrder();
                        sendRefundConfirmMsg();
                    }
                    if (LMAppConfig.MQTT_MAKEUP && LMAppConfig.isPhonePosProject()) {
                        // 所有mqtt ID的消息设置为已读
                        DataManager.getInstance().mqttUpdateMsgState(curOrderNo.mqttIdList, null);
                    }
                    // 通知刷新界面数据
                    PayQueryManager.getInstance().notifyQueryInfo(orderModel);
                    // The listener fires only when its registered order id equals the queried
                    // order number.
                    if (onOrderListener != null && listenerOrderId != null) {
                        // 设置过监听进行回调
                        if (curOrderNo.orderNo.equals(listenerOrderId)) {
                            onOrderListener.onOrderInfo(orderModel);
                        }
                    }
                    // 发送订单更新的消息备用
                    OrderStatusMessage message = new OrderStatusMessage(orderModel);
                    EventBus.getDefault().post(message);

                } else {
                    logger.e("订单信息获取失败：" + String.valueOf(curOrderNo) + " " + status.msg);
                    try {
                        // Only order numbers longer than three characters are recorded. Status
                        // code "300006" deletes the stored error record; any other failure saves
                        // or updates one keyed by the order number, which makeupErrorOrderInfo
                        // later queues again.
                        if (!TextUtils.isEmpty(curOrderNo.orderNo) && curOrderNo.orderNo.length() > 3) {
                            if ("300006".equals(status.code)) {
                                SqliteProductManager.getInstance().deleteErrorInfoById(curOrderNo.orderNo);
                            } else {
                                ErrorOrderInfoModel errorOrderInfoModel = new ErrorOrderInfoModel();
                                errorOrderInfoModel.setActionId(curOrderNo.orderNo);
                                SqliteProductManager.getInstance().saveOrUpdateErrorOrderInfo(errorOrderInfoModel);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // next() calls removeFirst again, but its identity check makes that second
                    // call drop nothing unless the new head is the same object.
                    removeFirst();
                }
                // Posted after every finished query, whether it succeeded or failed.
                EventBus.getDefault().post(new BaseMessage(20));

                startTime = 0l;
                // 请求完成查询下一个订单号
                next();
            }
        });

    }

    /**
     * Removes the head only if it is the same object as curOrderNo, so entries added or merged
     * meanwhile are kept.
     */
    private void removeFirst() {
        try {
            if (!orderNoList.isEmpty() && orderNoList.get(0) == curOrderNo) {
                orderNoList.remove(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the head, clears the busy flag and calls exetureQuery again; through the network
     * callbacks this loops until the queue is empty.
     */
    private void next() {
        // 移除第一个元素
        removeFirst();
        doTask = false;
        logger.i("执行下一个订单查询，剩余查询数量：" + orderNoList.size());
        exetureQuery();
    }

    /**
     * 延迟开始等待支付数据自动同步
     */
    synchronized public void sendWaitPayMsg() {
        // hasMessages keeps one pending sync; calling again while one is pending does not push it
        // further back.
        if (handler != null && !handler.hasMessages(MSG_SYNC_WAIT_PAY)) {
            handler.sendEmptyMessageDelayed(MSG_SYNC_WAIT_PAY, TIME_UPDATE_SPACE_WAIT_PAY);
        }
    }

    /**
     * 延迟开始未有订单时自动同步
     */
    synchronized public void sendNoOrderMsg() {
        if (!handler.hasMessages(MSG_SYNC_NO_ORDER)) {
            handler.sendEmptyMessageDelayed(MSG_SYNC_NO_ORDER, TIME_UPDATE_SPACE_SYNC_NO_ORDER);
        }
    }

    /**
     * 延迟发送确认退款消息
     */
    synchronized public void sendRefundConfirmMsg() {
        if (handler != null && !handler.hasMessages(MSG_REFUND_ORDER_CONFIRM)) {
            // 30 s delay, repeated by refundOrderConfirm while refund orders remain.
            handler.sendEmptyMessageDelayed(MSG_REFUND_ORDER_CONFIRM, 30 * 1000);
        }
    }

    /**
     * 延迟发送补单提醒
     */
    synchronized public void sendErrorMakeupMsg() {
        if (!handler.hasMessages(MSG_ERROR_MAKEUP_ORDER_INFO)) {
            // 20 s delay; makeupErrorOrderInfo re-arms it on every run.
            handler.sendEmptyMessageDelayed(MSG_ERROR_MAKEUP_ORDER_INFO, 20 * 1000);
        }
    }

    /**
     * Does nothing when the value is unchanged. Enabling arms all four jobs. Disabling clears
     * pending messages, quits the thread, sets handler, thread and singleton to null and empties
     * the queue, so getInstance later returns a new manager with syncing off.
     */
    public void setEnableSync(boolean isEnable) {
        if (enableSync == isEnable) {
            return;
        }
        enableSync = isEnable;
        if (enableSync) {
            sendWaitPayMsg();
            sendNoOrderMsg();
            sendRefundConfirmMsg();
            sendErrorMakeupMsg();
        } else {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (handlerThread != null) {
                handlerThread.quitSafely();
            }
            handlerThread = null;
            handler = null;
            instance = null;
            orderNoList.clear();
        }
    }

    private boolean enableSync;

    /**
     * 同步待支付订单
     */
    public void syncWaitPayOrder() {
        // Skipped on pads, when sync is off, or while the queue still has entries; the next run is
        // armed by exetureQuery once the queue empties.
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (!enableSync) {
            return;
        }
        logger.i("开始同步待支付的订单状态 启用同步：" + enableSync + " 剩余同步订单数量：" + orderNoList.size());
        if (!orderNoList.isEmpty()) {
            return;
        }
        List<String> waitPayOrderList = SqliteProductManager.getInstance().getWaitPayOrderList();
        logger.i(waitPayOrderList.size() + " 待同步 " + waitPayOrderList.toString());
        if (waitPayOrderList.size() > 0) {
            insertOrderNos(waitPayOrderList);
        }
    }

    /**
     * 长时间没有订单同步
     */
    private void syncNoOrder() {
        if (LMAppConfig.IS_PAD) {

        }
    }

    private void refundOrderConfirm() {
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (!enableSync) {
            return;
        }
        // Repeats the refund prompt every 30 s while stored refund-confirm orders exist; a null or
        // empty list stops the cycle.
        List<OrderModel> refundOrderConfirmIds = SqliteProductManager.getInstance().getRefundOrderConfirmIds();
        if (refundOrderConfirmIds != null && !refundOrderConfirmIds.isEmpty()) {
            VoiceSpeaker.getInstance().speakRefundConfirmOrder();
            sendRefundConfirmMsg();
        }
    }

    private void makeupErrorOrderInfo() {
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (!enableSync) {
            return;
        }
        // Runs the queue, then queues every stored error order by its action id, then re-arms
        // itself for 20 s later.
        List<ErrorOrderInfoModel> errorOrderInfoList = SqliteProductManager.getInstance().getErrorOrderInfoList();
        logger.i("开始同步异常订单 启用同步：" + enableSync + " 剩余待数量：" + orderNoList.size());
        exetureQuery();
        if (errorOrderInfoList != null && errorOrderInfoList.size() > 0) {
            // This local list hides the queue field and holds only the ids passed to
            // insertOrderNos.
            List<String> orderNoList = new ArrayList<>(errorOrderInfoList.size());
            for (ErrorOrderInfoModel model : errorOrderInfoList) {
                orderNoList.add(model.getActionId());
            }
            logger.i("异常订单：" + orderNoList.size() + " 待同步 " + orderNoList.toString());
            insertOrderNos(orderNoList);
        }
        sendErrorMakeupMsg();
    }

    /**
     * Callback for one watched order; invoked on whichever thread delivers the getOrderInfo
     * response.
     */
    public interface OnOrderListener {
        /**
         * 获取到订单信息回调
         */
        public void onOrderInfo(OrderModel orderInfo);

    }

    /**
     * Together with onOrderListener, this forms a single watch; only one order id is watched at a
     * time.
     */
    private String listenerOrderId;

    /**
     * 设置监听订单号信息查询更新回调
     */
    public void setListenerOrderId(String orderId) {
        Log.d(TAG, "设置监听订单号：" + orderId);
        this.listenerOrderId = orderId;
    }

    private OnOrderListener onOrderListener;

    public void setOnOrderListener(OnOrderListener onOrderListener) {
        this.onOrderListener = onOrderListener;
    }

    /**
     * 移除监听
     */
    public void removeListener() {
        // Clears both the listener and its order id, so no further callbacks are made.
        this.onOrderListener = null;
        listenerOrderId = null;
    }
}
