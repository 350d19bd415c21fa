/*
 * Receives MQTT push messages as JSON text, applies the time-zone data they carry, and routes each
 * one by its toObject code to a handler. The handlers update local SQLite data, post EventBus
 * messages, or ask DataManager to reload from the server. A message with no code, code "00" or any
 * code not listed in the switch goes to OrderManager. Several handlers end by calling
 * mqttUpdateSuccess to pass the message's mqttId back through DataManager; codes 37 and 44 and the
 * order path do not call it here. MqttMakeupManager also feeds server-fetched messages straight
 * into handleJSON(JSONObject), which skips the text parse and the time-zone step.
 */
package com.talvatia.pay.saas.mqtt;

import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.OrderDisManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PingIpManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.ProductCountMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.NotifyDeskModel;
import com.talvatia.pay.saas.model.kds.KDSNoticeModel;
import com.talvatia.pay.saas.utils.NotificationUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class holds no instance state, only static constants, so a single instance can serve every
 * incoming message.
 */
public class MqttDefaultHandler implements MessageHandlerCallBack {
    private static final String TAG = "MqttDefaultHandler";

    //收银台-订单修改
    public static final String MQTT_MSG_TYPE_ORDER = "00";
    //打印机
    public static final String MQTT_MSG_TYPE_PRINT = "01";
    //帅朴通支付
    public static final String MQTT_MSG_TYPE_TPAY = "02";
    //商品库存
    public static final String MQTT_MSG_TYPE_PRODUCT_COUNT = "03";
    //快消品库存出入库
    public static final String MQTT_MSG_TYPE_STOCK_PRODUCT = "04";
    //桌台变化
    public static final String MQTT_MSG_TYPE_DESK_CHANGE = "05";
    //商品变化同步
    public static final String MQTT_MSG_TYPE_SYNC_PRODUCT = "06";
    //打印机及分类同步
    public static final String MQTT_MSG_TYPE_SYNC_PRINT_LIST = "07";

    //手机端的一些消息
    public static final String MQTT_MSG_TYPE_PHONE_MSG = "08";

    //模块操作指令
    public static final String MQTT_MSG_TYPE_ACTION = "09";

    /**
     * This holds the same code as MQTT_MSG_TYPE_ACTION, so a message with this code is routed to
     * doAction.
     */
    public static final String MQTT_MSG_TYPE_PAY_MORE = "09";

    //加新附加桌台
    public static final String MQTT_MSG_TYPE_NEW_SUP_DESK = "13";

    /**
     * This code falls into the group of cases that the switch ignores, so handleKDSToDcbMsg is not
     * reached from handleJSON.
     */
    public static final String MQTT_MSG_TYPE_KDS_TO_DCB_MSG = "14";
    //多次支付
    public static final String MQTT_MSG_TYPE_ORDER_MULTI_PAY = "17";
    //顾客呼叫
    public static final String MQTT_MSG_TYPE_CUSTOMER_CALL = "16";
    //会员更新
    public static final String MQTT_MSG_VIP_UPDATE = "20";
    //库存预警
    public static final String MQTT_MSG_STOCK_WARM = "24";
    //敏感操作
    public static final String MQTT_MSG_SENSITIVE_OPERATE = "25";
    //营业额统计
    public static final String MQTT_MSG_TURNOVER = "26";
    //敏感操作审核
    public static final String MQTT_MSG_SENSITIVE_AUDIT = "29";
    //供应商对账信息
    public static final String MQTT_MSG_SUPPLY_PUSH = "30";
    //系统消息
    public static final String MQTT_MSG_SYSTEM_NOTICE = "31";
    //管理员接管
    public static final String MQTT_MSG_TAKE_OVER = "28";
    //监听不同的设置修改情况
    public static final String MQTT_MSG_SETTING_UPDATE = "33";
    //离线语音播报
    public static final String MQTT_MSG_PALY_AMT_VIOCE = "22";
    //商户基础信息变更 根据appSn
    public static final String MQTT_MSG_SHOP_CHANGE_DATA = "37";
    //微信pad 扫码支付 banner 和 直播授权
    public static final String MQTT_MSG_PAD_CONFIG = "44";

    /**
     * This is the JSON key that holds the routing code. For example, {"toObject":"05",...} is
     * routed to deskChange.
     */
    public static final String KEY_TYPE = "toObject";

    @Override
    public void messageSuccess(String mqttHost, String message) {
        // The broker host is ignored; only the payload text is used.
        handleJSON(message);
    }

    public void handleJSON(String jsonString) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            try {
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Text that is not a JSON object is logged and dropped, with no handler call and no
        // acknowledgement.
        if (jsonObject == null) {
            Log.d(TAG, "mqtt 数据解析失败");
            return;
        }
        // The time zone is applied before dispatch, so the handlers run with it already set.
        TimeZoneUtils.workTimeZoneByJson(jsonObject, null, null, false);
        handleJSON(jsonObject);
    }

    public void handleJSON(JSONObject jsonObject) {
        String type = jsonObject.optString(KEY_TYPE);
        // optString returns "" for a missing key, so a message without toObject is treated as an
        // order message ("00").
        if (type == null || type.length() < 1) {
            type = MQTT_MSG_TYPE_ORDER;
        }
        switch (type) {
            // These four codes are dropped: no handler runs and mqttUpdateSuccess is not called.
            case MQTT_MSG_TYPE_PRINT:
            case MQTT_MSG_TYPE_TPAY:
            case MQTT_MSG_TYPE_KDS_TO_DCB_MSG:
            case MQTT_MSG_TYPE_CUSTOMER_CALL:
                break;
            case MQTT_MSG_TYPE_PRODUCT_COUNT:
                updateProductCount(jsonObject);
                break;
            case MQTT_MSG_TYPE_STOCK_PRODUCT:
                stockNotifyList(jsonObject);
                break;
            case MQTT_MSG_TYPE_DESK_CHANGE:
                deskChange(jsonObject);
                break;
            case MQTT_MSG_TYPE_SYNC_PRODUCT:
                startSyncProduct(jsonObject);
                break;
            case MQTT_MSG_TYPE_SYNC_PRINT_LIST:
                startSyncPrintList(jsonObject);
                break;
            case MQTT_MSG_TYPE_ACTION:
                doAction(jsonObject);
                break;
            case MQTT_MSG_TYPE_NEW_SUP_DESK:
                subNewDesk(jsonObject);
                break;
            case MQTT_MSG_VIP_UPDATE:
                //会员更新
                BaseMessage baseMessage = new BaseMessage(MessageType.UPDATE_MEMBER_PAGE_BY_ID);
                // The "orderNo" field of the payload is carried as the event object for the
                // member-page refresh.
                baseMessage.obj = jsonObject.optString("orderNo");
                EventBusHelp.post(baseMessage);
                mqttUpdateSuccess(jsonObject);
                break;
            case MQTT_MSG_TYPE_ORDER_MULTI_PAY:
                // The payload is queued on OrderDisManager and acknowledged right after it is
                // queued.
                OrderDisManager.getInstance().addWork(jsonObject);
                mqttUpdateSuccess(jsonObject);
                break;
            case MQTT_MSG_SHOP_CHANGE_DATA:
                shopChangeData(jsonObject);
                break;
            case MQTT_MSG_PAD_CONFIG:
                //微信pad 扫码支付 banner 和 直播邀请
                DataManager.getInstance().getConfig();
                break;
            case MQTT_MSG_TYPE_ORDER:
            // Any unrecognised code, for example "99", falls through to the order handler together
            // with "00".
            default:
                // 未识别的类型按订单消息处理
                orderHandler(jsonObject);
                break;
        }
    }

    /**
     * The "text" field holds a nested JSON string. If isNotice is false, the notification is
     * cancelled. A non-empty kdsNoticeModels array is saved with showInDesk set to true, while an
     * empty or non-array value clears the stored notices. KDS_NOTICE_MSG is posted even when
     * "text" is absent, but any parse error skips that post.
     */
    private void handleKDSToDcbMsg(JSONObject jsonObject) {
        try {
            if (jsonObject.has("text")) {
                String text = jsonObject.optString("text");
                XLog.i("  handleKDSToDcbMsg  content : " + text);

                JSONObject jsonObjectData = new JSONObject(text);
                if (jsonObjectData.has("isNotice")) {
                    boolean isNotice = jsonObjectData.getBoolean("isNotice");
                    if (!isNotice) {
                        NotificationUtils.cancelNotification();
                    }
                }

                if (jsonObjectData.has("kdsNoticeModels")) {
                    JSONArray kdsModelList = jsonObjectData.optJSONArray("kdsNoticeModels");
                    // optJSONArray returns null when the value is not an array, so that case also
                    // reaches clearKDSNotice.
                    if (kdsModelList != null && kdsModelList.length() > 0) {
                        List<KDSNoticeModel> kdsNoticeModelList = new ArrayList<>();
                        for (int i = 0; i < kdsModelList.length(); i++) {
                            KDSNoticeModel kdsNoticeModel = ObjectJsonMapper.parseJsonObject(kdsModelList.getJSONObject(i).toString(), KDSNoticeModel.class);
                            // Entries that the mapper cannot convert are skipped rather than
                            // stored.
                            if (kdsNoticeModel != null) {
                                kdsNoticeModel.setShowInDesk(true);
                                kdsNoticeModelList.add(kdsNoticeModel);
                            }
                        }
                        SqliteProductManager.getInstance().saveOrUpdateKDSMsg(kdsNoticeModelList);
                    } else {
                        SqliteProductManager.getInstance().clearKDSNotice();
                    }
                }
            }

            EventBus.getDefault().post(new BaseMessage(MessageType.KDS_NOTICE_MSG));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void orderHandler(JSONObject jsonObject) {
        OrderManager.getInstance().handler(jsonObject);
    }

    /**
     * 更新商品库存
     *
     * @param jsonObject
     */
    private void updateProductCount(JSONObject jsonObject) {
        // The two lists stay aligned by index: idList[i] pairs with countList[i] for the i-th
        // entry of "list".
        List<Long> idList = new ArrayList<>();
        List<Double> countList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
            idList.add(jsonObject1.optLong("goodsId"));
            // Per org.json, a missing goodsCount becomes NaN and a missing goodsId becomes 0.
            countList.add(jsonObject1.optDouble("goodsCount"));
        }
        SqliteProductManager.getInstance().updateProductCount(idList, countList);
        // The event carries the same two lists and is posted after the database update.
        EventBus.getDefault().post(new ProductCountMessage(idList, countList));
        mqttUpdateSuccess(jsonObject);
    }

    /**
     * 简单 太麻烦 统一直接更新api
     *
     * @param jsonObject
     */
    private void stockNotifyList(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            // The whole "list" array is handed to DataManager. If it throws, the exception is
            // printed and the acknowledgement is skipped.
            DataManager.getInstance().mqttStockOrders(jsonArray);
            mqttUpdateSuccess(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 桌台状态：	00-空闲，01-锁台psw			（原先的02,03，不需要了）
     * 桌台操作状态：00-无，01- 待付款，05-收银台付款中	还有很多 见文件
     * seatNums，			桌台状态变化时才带，空闲的时候为0，其他情况为剩余就餐人数
     * 　actualPayAmt		app 所处桌台的抹零金额
     *
     * @param jsonObject
     */
    private void deskChange(JSONObject jsonObject) {
        // A desk id of "0" means no single desk, and the else branch then refreshes all desks.
        String deskId = jsonObject.optString("tableTalvatiaId");
        XLog.e("  变化桌台 tableTalvatiaId ： " + deskId);
        if (!"0".equals(deskId)) {
            String deskState = jsonObject.optString("tableState");
            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(deskId);
            // When the desk is not in the local database, nothing is saved or posted, but the
            // message is still acknowledged at the end.
            if (deskInfoModel != null) {
                deskInfoModel.setTableState(deskState);
                // State "00" replaces every field change with reset(), so guestsCount is not
                // applied for an idle desk.
                if ("00".equals(deskState)) { //空闲
                    deskInfoModel.reset();
                } else {
                    // For state "01", the order number and amount are zeroed and the desk is
                    // marked unlocked. guestsCount is then applied for "01" and for any other
                    // non-"00" state.
                    if ("01".equals(deskState)) { //清台
                        deskInfoModel.setOrderNo(0L);
                        deskInfoModel.setOrderAmt(0L);
                        deskInfoModel.setIsOrderLocked("0");
                    }
                    if (jsonObject.has("guestsCount")) {
                        deskInfoModel.setCurSeatNum(jsonObject.optLong("guestsCount"));
                    }
                }
                // The desk is saved first and then broadcast, so the event carries the same model
                // that was stored.
                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
            }
        } else {
            DeskStateManager.getInstance().refreshAllDesk(false);
        }
        mqttUpdateSuccess(jsonObject);
    }

    /**
     * 加新附加桌台
     *
     * @param jsonObject
     */
    private void subNewDesk(JSONObject jsonObject) {
        // For this code the desk id is read from "termId", not "tableTalvatiaId" as in deskChange.
        String deskId = jsonObject.optString("termId");
        if (!TextUtils.isEmpty(deskId) && !"0".equals(deskId)) {
            DeskInfoModel dbInfo = SqliteProductManager.getInstance().findDeskInfo(deskId);
            // A desk already stored locally is left unchanged. Only an unknown id is parsed from
            // the whole payload and inserted.
            if (dbInfo == null) { //新增桌台
                DeskInfoModel unknownDeskModel = ObjectJsonMapper.parseJsonObject(jsonObject.toString(), DeskInfoModel.class);
                // reset() is applied before the first save, which is the same call deskChange uses
                // for an idle desk.
                unknownDeskModel.reset();
                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(unknownDeskModel);
            }
        }

        mqttUpdateSuccess(jsonObject);
    }

    /**
     * "mqttId": "1643170323N612T4",
     * "sourceModelId": "",
     * "toModelId": "A20190516163451DWEC",
     * "toObject": "06",
     * "remark": "",
     * "amt": 0,
     * "mqttSendTime": 1643170323222,
     * "data": {
     * "fileDately": 1643169451000,
     * "key": "prodClass"
     * }
     *
     * @param jsonObject
     */
    private void startSyncProduct(JSONObject jsonObject) {
        // The payload's data.key is not read; every code-06 message triggers a full
        // nowUpdateProduct and an immediate acknowledgement.
        ProductSyncManager.getInstance().nowUpdateProduct();
        mqttUpdateSuccess(jsonObject);
    }

    private void startSyncPrintList(JSONObject jsonObject) {
        // The acknowledgement is sent only inside the success callback, so a failed reload leaves
        // the message unacknowledged.
        DataManager.getInstance().loadNetPrintAndPdTypes(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // After a successful reload, the network printer status check is restarted
                    // with argument 1.
                    NetPrintStatusManager.getInstance().startCheck(1);
                    mqttUpdateSuccess(jsonObject);
                }
            }
        });
    }

    public void mqttUpdateSuccess(JSONObject jsonObject) {
        // Only the "mqttId" field is passed on; a payload without it sends an empty string.
        DataManager.getInstance().mqttUpdateMsgState(jsonObject.optString("mqttId"), null);
    }

    /**
     * 刷新数据
     *
     * @param jsonObject
     */
    private void doAction(JSONObject jsonObject) {
        try {
            // Every action message first requests the pending MQTT list with the flag set to true.
            // A failure there is logged and the action still runs.
            DataManager.getInstance().getMqttWaitList(true);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.i(" doAction 异常 ：  " + e.getMessage());
        }
        // optInt converts a string value, so "actionType":"1" gives 1. A missing or unknown value
        // gives -1 or no matching case, and the message is then only acknowledged.
        int actionType = jsonObject.optInt("actionType", -1);
        switch (actionType) {
            case 1:
                // "YES" or "yes" matches through equalsIgnoreCase; a JSON true, or the string
                // "true", matches through optBoolean.
                boolean isStart = "yes".equalsIgnoreCase(jsonObject.optString("startPing")) || jsonObject.optBoolean("startPing");//   startPing YES //开启ping
                if (isStart) {
                    // Returning here also skips mqttUpdateSuccess, so a repeated start while ping
                    // is running is not acknowledged.
                    if (PingIpManager.getInstance().isRuning()) {
                        return;
                    }
                    // When pingDuration is missing, 0 is passed to startPing.
                    long pingDuration = jsonObject.optLong("pingDuration", 0);//开启ping的间隔  小时
                    String pingHost = jsonObject.optString("pingHost");
                    if (TextUtils.isEmpty(pingHost)) {
                        // An empty or missing pingHost falls back to a fixed default host.
                        pingHost = "203.0.113.10";
                    }
                    PingIpManager.getInstance().startPing(pingHost, pingDuration);
                } else {
                    // A stop request while ping is idle returns without an acknowledgement, just
                    // like the duplicate start above.
                    if (!PingIpManager.getInstance().isRuning()) {
                        return;
                    }
                    PingIpManager.getInstance().stopPing(true);
                }
                //单次指定ping和指定主机,开关控制，如果已经开启则不重复开启，
                //  startPing不能为空 ： YES,NO,yes,no ;   pingDuration单位小时 ;   pingHost不传默认商务ip
                // {"toObject":"09","actionType":"1","startPing":"YES","pingDuration":"2","pingHost":"203.0.113.10"}
                break;
            case 2:
                //手动上传日志
                DataManager.getInstance().appLogUpload(null);

                break;
            case 3:
                //远程注销退出
                //远程退出 发送通知退出数据 在退出
                ActivityManager.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("", "远程注销退出");
                        // Cached product sync data and the desk, other and print tables are
                        // cleared before the login flag is reset and the app exits.
                        ProductSyncManager.getInstance().clearData();
                        SqliteProductManager.getInstance().clearDeskData();
                        SqliteProductManager.getInstance().clearOtherData();
                        SqliteProductManager.getInstance().clearPrintData();
                        LoginCtrl.getInstance().setLogin(false);
                        ActivityManager.getInstance().exitApp();
                    }
                }, 1000);
                break;
            case 4:
                //上传统计
                DataManager.getInstance().appHttpStatisticalUpload(null);
                break;
        }

        mqttUpdateSuccess(jsonObject);
    }

    /**
     * 声控播报
     */
    private void customerCall(JSONObject jsonObject) {
        // An empty tableTalvatiaId ends the call before any model is built or any voice plays.
        String tableTalvatiaId = jsonObject.optString("tableTalvatiaId");
        String tableName = jsonObject.optString("tableName");
        //	01 服务铃（扫码呼叫）
        //  02 购物车
        //  03 商品详情
        //  04 买单
        //  05 请求加菜
        //	06 联系服务
        //  07 打印账单
        String contentType = jsonObject.optString("contentType");
        if (TextUtils.isEmpty(tableTalvatiaId)) {
            return;
        }
        String notify = "";
        // Only contentType "01" produces announcement text; the other call types listed above
        // return at the next check.
        if ("01".equals(contentType)) { // 服务铃（扫码呼叫）
            notify = String.format(I18nUtils.getString(R.string.zhuo_tai_msnhu_jiao_fu_wu_dqing_li_ji_chu_li_i), tableName);
        }
        if (TextUtils.isEmpty(notify)) {
            return;
        }
        // The desk notification is applied first, and then the same formatted text is spoken.
        NotifyDeskModel notifyDeskModel = new NotifyDeskModel();
        notifyDeskModel.setTableTalvatiaId(tableTalvatiaId);
        notifyDeskModel.setTableName(tableName);
        notifyDeskModel.setContentType(contentType);
        notifyDeskModel.setMqttSendTime(jsonObject.optLong("mqttSendTime"));
        DeskStateManager.getInstance().applyDeskNotify(notifyDeskModel);
        VoiceSpeaker.getInstance().speakCustomerCall(notify);
    }

    private void shopChangeData(JSONObject jsonObject) { //商户信息修改
        //optionType
        //01=商户下面机构的经营状态信息（fmcPosList、fmcPosStatus）
        //02=商户下面门店公告的信息（fmcPosList）
        String optionType = jsonObject.optString("optionType");
        //其他字段：mchntId, termId, appSn, detailAddress, trmType, pictures, shopLat, shopLon,
        //needAction: 'UP' 宿主APP需要立刻上传经纬度信息，IOS和安卓都一样
        //zkyAppSn, sourceId
        String appSn = jsonObject.optString("appSn");
        // The payload's appSn is compared with the logged-in user's appSn.
        String mySn = LoginCtrl.getInstance().getUserModel().getAppSn();
        // A change for a different appSn triggers a full shop info sync and returns, so optionType
        // is only read for this device's own appSn.
        if (!mySn.equals(appSn)) {
            //isStopLevel true 只当前的, false 所有的
            DataManager.getInstance().syncShopInfo(false, false, null);
            return;
        }
        if (TextUtils.isEmpty(optionType)) {
            return;
        }
        switch (optionType) {
            // Type "01" reloads the shop's institution list for type "01"; type "02" and any other
            // value do nothing here.
            case "01":
                DataManager.getInstance().shopMechanicList(false, "01", null);
                break;
            case "02":
                break;
        }
    }
}
