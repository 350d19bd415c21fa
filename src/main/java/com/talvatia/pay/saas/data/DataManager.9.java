package com.talvatia.pay.saas.data;
import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeviceStateParams;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.params.GoodChangeDeskParams;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.params.TranferDishMsgParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class DataManager implements DataInterface {

    private static DataManager instance;
    private DeviceStateParams deviceStateParams;

    /**
     * 根据订单更新桌台信息，可能更新的有订单就餐数，是否锁单，
     *
     * @param orderDetail
     */
    private DeskInfoModel updateDeskInfo(OrderModel localModel, OrderModel orderDetail) {
        try {
            DeskInfoModel deskInfo = SqliteProductManager.getInstance().findDeskInfo(orderDetail.getTableTalvatiaId());
            if (deskInfo != null) {
                boolean isHaveOrderNo = orderDetail.isCanPay();
                boolean isChangeOrder = false;
                if (isHaveOrderNo) {
                    // A payable order is written only to a free desk (order number 0) or to the
                    // desk that already holds this order, so a desk occupied by another order is
                    // never overwritten.
                    if (deskInfo.getOrderNo() == 0 || deskInfo.getOrderNo() == orderDetail.getOrderNo()) {
                        deskInfo.setOrderNo(orderDetail.getOrderNo());
                        deskInfo.setCurSeatNum(orderDetail.getGuestsCount());
                        deskInfo.setOrderAmt(orderDetail.getCashierDisAmt());
                        deskInfo.setTotalGoodsNum((long) orderDetail.getProductCount());
                        deskInfo.setTableState("02");
                        deskInfo.setIsOrderLocked(orderDetail.getIsOrderLocked());
                        deskInfo.setIsPrintSettleList(orderDetail.getIsPrintSettleList());
                        isChangeOrder = true;
                    }
                } else {
                    // A non-payable order touches the desk only if the desk still points at it;
                    // otherwise the desk has moved on and is left alone.
                    if (deskInfo.getOrderNo() == orderDetail.getOrderNo()) {
                        if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                            deskInfo.setTableState("00");
                            deskInfo.setOrderNo(0L);
                            deskInfo.setCurSeatNum(0L);
                            deskInfo.setOrderAmt(0L);
                            deskInfo.setIsPrintSettleList("0");
                            deskInfo.setIsOrderLocked("0");
                        } else {
                            // Without auto-clear, only state "02" moves to "04"; any other state
                            // is kept, yet the desk is still saved below.
                            if ("02".equals(deskInfo.getTableState())) {
                                deskInfo.setTableState("04");
                            }
                        }
                        isChangeOrder = true;
                    }
                }
                if (isChangeOrder) {
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfo);
                    return deskInfo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询云店订单
     *
     * @param queryParams
     * @param onDataListener
     */
    @Override
    public void getOrderList(OrderQueryParams queryParams, OnDataListener<List<OrderModel>> onDataListener) {
        UserModel user = LoginCtrl.getInstance().getUserModel();
        if (user != null) {
            String cashierId = user.getCashierId();
            //如果该字段不为空, 则按该收银员查询
            if (!TextUtils.isEmpty(queryParams.orderCasiherId)) {
                cashierId = queryParams.orderCasiherId;
            }
            getOrderList(queryParams, cashierId, onDataListener);
        } else {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.yong_hu_xin_xi_you_wu_dqing_zhong_xin_deng_lu_i);
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
        }
    }

    /**
     * 按收银员查询云店订单
     */
    public void getOrderList(final OrderQueryParams queryParams, String cashierId, final OnDataListener<List<OrderModel>> onDataListener) {
        // Preconditions: queryDateCurr, queryDateStart, queryDateEnd, orderStateCoalition, phone,
        // orderNo, mealCode and tableTalvatiaId must be non-null, because they are read with
        // length(). A logged-in user is also needed for needAudit, even when this overload is
        // called directly.
        HttpParams params = HttpUtils.getHttpParams(cashierId, false);
        // A single day wins over a range, and a range is sent only when both ends are set.
        if (queryParams.queryDateCurr.length() > 0) {
            params.put("queryDateCurr", queryParams.queryDateCurr);
        } else if (queryParams.queryDateStart.length() > 0 && queryParams.queryDateEnd.length() > 0) {
            params.put("queryDateStart", queryParams.queryDateStart);
            params.put("queryDateEnd", queryParams.queryDateEnd);
        }
        if (queryParams.orderStateCoalition.length() > 0) {
            params.put("orderStateCoalition", queryParams.orderStateCoalition);
        }

        if (!TextUtils.isEmpty(queryParams.queryRefundApply)) {
            params.put("queryRefundApply", queryParams.queryRefundApply);
        }
        if (!TextUtils.isEmpty(queryParams.paySsn)) {
            params.put("paySsn", queryParams.paySsn);
        }

        // A single channel type wins over the list; orderType and selectOrderType are sent only
        // with the list, and orderType wins over selectOrderType.
        if (!TextUtils.isEmpty(queryParams.selectChannelType)) {
            params.put("selectChannelType", queryParams.selectChannelType);
        } else if (queryParams.selectChannelTypeList != null && !queryParams.selectChannelTypeList.isEmpty()) {
            params.put("selectChannelTypeList", queryParams.selectChannelTypeList);
            if (!TextUtils.isEmpty(queryParams.orderType)) {
                params.put("orderType", queryParams.orderType);
            } else if (!TextUtils.isEmpty(queryParams.selectOrderType)) {
                params.put("selectOrderType", queryParams.selectOrderType);
            }
        }

        // A single pay type wins over the combined pay types.
        if (!TextUtils.isEmpty(queryParams.payType)) {
            params.put("payType", queryParams.payType);
        } else if (!TextUtils.isEmpty(queryParams.payTypeCoalition)) {
            params.put("payTypeCoalition", queryParams.payTypeCoalition);
        }
        if (!TextUtils.isEmpty(queryParams.orderStatus)) {
            params.put("orderState", queryParams.orderStatus);
        }

        if (queryParams.phone.length() > 0) {
            params.put("phone", queryParams.phone);
        }
        if (queryParams.orderNo.length() > 0) {
            params.put("orderNo", queryParams.orderNo);
        }
        if (queryParams.mealCode.length() > 0) {
            params.put("mealCode", queryParams.mealCode);
        }
        if (queryParams.tableTalvatiaId.length() > 0) {
            params.put("tableTalvatiaId", queryParams.tableTalvatiaId);
        }
        params.put("needAudit", LoginCtrl.getInstance().getUserModel().isOrderRefundAudit());
        params.put("unhideAccountType", Boolean.toString(queryParams.unhideAccountType));
        params.put("onlyQueryChargeOffOrder", Boolean.toString(queryParams.onlyQueryChargeOffOrder));
        params.put("accountMemo", queryParams.accountMemo); //对账凭证
        // pageIndex is 1-based: pageIndex 3 with pageSize 20 gives startIndex 40. pageIndex 0
        // would give a negative start.
        params.put("startIndex", (queryParams.pageIndex - 1) * queryParams.pageSize);
        params.put("pageSize", queryParams.pageSize);

        params.put("queryOrderListType", queryParams.queryOrderListType);

        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    List<OrderModel> orderDetails = new ArrayList<OrderModel>();
                    try {
                        String objectJson = httpStatus.obj.toString();
                        JSONArray jsonArray = new JSONArray(objectJson);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject js = jsonArray.optJSONObject(i);
                            String json = js.toString();
                            OrderModel d = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                            d.setHasPckList(false);
                            d.setJson(json);
                            // Heavy orders are not stored locally even when saving is requested.
                            boolean save = queryParams.save && !d.isHeavyOrder();
                            // Each customer-cancelled order triggers its own refund-confirm
                            // message and is stored regardless of the save flag or the heavy
                            // check.
                            if(d.isCustomerCancel()){
                                OrderManager.getInstance().sendRefundConfirmMsg();
                                // 顾客取消的订单总是保存
                                save = true;
                            }
                            if (save) {
                                SqliteProductManager.getInstance().saveOrUpdateOrder(d);
                            }
                            orderDetails.add(d);
                        }
                    } catch (Exception e) {
                        XLog.e("DataManager 订单列表失败", e);
                        httpStatus.msg = ConfigResHelper.getString(R.string.toast_excption_error);
                        httpStatus.success = false;
                    }
                    httpStatus.obj = orderDetails;
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // The dialog is dismissed on both success and failure.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取终端未发送的订单列表
     *
     * @param onDataListener
     */
    public void getMqttNoSendOrder(final OnDataListener<List<String>> onDataListener) {
        if (!LMAppConfig.MQTT_ENABLE) {
            return;
        }
        HttpParams params = HttpUtils.getScanAppBaseParams();
        // Goes to the scan-app host, not the default one used by most calls in this class.
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SAAS_MQTT_NO_SEND_ORDER, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // On success obj becomes a List<String> of message ids; on a parse error obj holds
                // the ids read so far and the call is marked failed.
                if (httpStatus.success) {
                    List<String> mqttIds = new ArrayList<String>();
                    try {
                        String objectJson = httpStatus.obj.toString();
                        JSONArray jsonArray = new JSONArray(objectJson);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String mqttId = jsonArray.optString(i);
                            mqttIds.add(mqttId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                    httpStatus.obj = mqttIds;
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Sent even when MQTT is disabled; the only guard is in the caller.
     */
    public void mqttSendSuccess(String orderNo, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getScanAppBaseParams();
        params.put("orderNo", orderNo);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SAAS_MQTT_SEND_SUCCESS, params, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 上报设备状态并同步获取待处理的mqtt消息列表
     */
    public HttpStatus getMqttWaitList(boolean isForce) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (isForce || LMAppConfig.MQTT_MAKEUP) {
            HttpParams params = HttpUtils.getHttpParams();
            params.showDialog = false;
            try {
                // One DeviceStateParams is reused across calls. Every field is overwritten each
                // time, except cashierId and controllerHost, which keep their previous values when
                // no user is logged in.
                if (deviceStateParams == null) {
                    deviceStateParams = new DeviceStateParams();
                }
                StringBuilder builder = new StringBuilder();
                if (userModel != null && !TextUtils.isEmpty(userModel.getPhone())) {
                    builder.append(I18nUtils.getString(R.string.order_print_shop_phone));
                    builder.append(userModel.getPhone());
                }
                deviceStateParams.setCenterHost(builder.toString());
                deviceStateParams.setAppCode(AppInfoUtils.VERSION_CODE + "");
                if (userModel != null) {
                    deviceStateParams.setCashierId(userModel.getCashierId() + "");
                }
                deviceStateParams.setDeviceTime(System.currentTimeMillis());
                deviceStateParams.setEthConnect(HttpManager.getInstance().isHasETH());
                deviceStateParams.setWifiConnect(HttpManager.getInstance().useWifiNetwork());
                deviceStateParams.setHttpType(HttpManager.getInstance().useWifiNetwork() ? "01" : "00");
                deviceStateParams.setMqttConnect(FyAbility.INSTANCE.isRegisterSuccess() ? "1" : "0");
                if (userModel != null) {
                    deviceStateParams.setControllerHost(userModel.isDefaultDevice() ? "1" : "0");
                }

                SSDeviceManager ssDeviceManager = SSDeviceManager.getInstance();
                BaseAction inTicket = ssDeviceManager.getInTicketAction();
                boolean hasInTicket = false;
                if (inTicket != null) {
                    hasInTicket = inTicket.isCanTask();
                }
                deviceStateParams.setHasInTicket(hasInTicket);
                deviceStateParams.setHasUsbLabel(false);
                deviceStateParams.setHasUsbTicket(false);
                deviceStateParams.setTicketInternet(false);
                deviceStateParams.setTicketType(0);

                Collection<NetworkTicketPrint> values = ssDeviceManager.getNetTicketActions().values();
                // Cleared first so printers removed since the last report do not linger in the
                // reused list.
                deviceStateParams.getNetTicketStateParams().clear();
                NetPrintStatusManager netPrintStatusManager = NetPrintStatusManager.getInstance();
                // All network printers are reported with the same ping start time.
                long startTime = netPrintStatusManager.getStartPingTime();
                if (values != null && !values.isEmpty()) {
                    for (NetworkTicketPrint value : values) {
                        // Printers without a terminal id are left out of the report.
                        if (value != null && value.getTermId() != null) {
                            DeviceStateParams.NetTicketStateParams tmp =
                                    new DeviceStateParams.NetTicketStateParams(value.getTermId(), value.getHost(), startTime,netPrintStatusManager.getPrintCanUse(value));
                            deviceStateParams.getNetTicketStateParams().add(tmp);
                        }
                    }
                }
                params.put("data", com.talvatia.pay.baselibrary.util.ObjectJsonMapper.toJson(deviceStateParams));
            } catch (Exception e) {
                e.printStackTrace();
                params.put("msg", e.getMessage());
            }
            HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.MQTT_QUERY_WAIT_LIST, params);
            // Same contract as the async list calls: on success obj is replaced with a
            // List<String> of message ids.
            if (httpStatus.success) {
                List<String> mqttIds = new ArrayList<String>();
                try {
                    String objectJson = httpStatus.obj.toString();
                    JSONArray jsonArray = new JSONArray(objectJson);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String mqttId = jsonArray.optString(i);
                        mqttIds.add(mqttId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                    httpStatus.success = false;
                }
                httpStatus.obj = mqttIds;
            }
            return httpStatus;
        }
        return new HttpStatus();
    }

    public void mqttConfig(final boolean showProgress, final OnDataListener onDataListener) {
        if (!LMAppConfig.MQTT_ENABLE) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.MQTT_CONFIG, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog("");
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // A new configuration is applied only on success, but a connect is requested
                // either way, so a failed fetch reconnects with the configuration already held.
                if (httpStatus.success) {
                    String objectJson = httpStatus.obj.toString();
                    MQTTManager.getInstance().changeMqttInfo(objectJson);
                }
                MQTTManager.getInstance().requestConnect();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 更新mqtt消息状态
     *
     * @param mqttId
     */
    public void mqttUpdateMsgState(String mqttId, final OnDataListener onDataListener) {
        // An empty id sends nothing and the listener is not called.
        if (TextUtils.isEmpty(mqttId)) {
            return;
        }
        mqttUpdateMsgState(Arrays.asList(mqttId), onDataListener);
    }

    /**
     * 更新mqtt消息状态
     *
     * @param mqttIds
     */
    public void mqttUpdateMsgState(List<String> mqttIds, final OnDataListener onDataListener) {
        // A null or empty list sends nothing and the listener is not called.
        if (mqttIds == null || mqttIds.isEmpty()) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("mqttIdList", mqttIds);
        HttpUtils.asyncWithUri(HttpUri.MQTT_UPDATE_MSG_STATE, params, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 消息发送到收银机，打印打单等功能
     *
     * @param mapParams
     * @param onDataListener
     */
    public void sendMsgToCashier(Map<String, Object> mapParams, final OnDataListener onDataListener) {
        // A null or empty map sends nothing and the listener is not called. Otherwise the whole
        // map goes as one JSON string under "message".
        if (mapParams == null || mapParams.isEmpty()) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject(mapParams);
        params.put("message", jsonObject.toString());
        HttpUtils.asyncWithUri(HttpUri.SEND_MESSAGE_TO_CASHIER, params, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 呼叫店员
     *
     * @param mapParams
     * @param onDataListener
     */
    public void sendMsgCallAssit(Map<String, Object> mapParams, final OnDataListener onDataListener) {
        if (mapParams == null || mapParams.isEmpty()) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject(mapParams);
        params.put("message", jsonObject.toString());
        HttpUtils.asyncWithUri(HttpUri.SEND_MESSAGE_CALL_ASSIT, params, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void sendPrintMsg(OrderModel orderDetail, String ticketType, boolean isNeedPrint, OnDataListener onDataListener) {
        // Defaults to detail number 0 and an empty third-party detail number.
        sendPrintMsg(orderDetail, 0L, "", ticketType, isNeedPrint, onDataListener);
    }

    public void sendPrintMsg(OrderModel orderDetail, long detailNo, String thirdDetailNo, String ticketType, boolean isNeedPrint, OnDataListener onDataListener) {
        // Defaults to an empty old table name.
        sendPrintMsg(orderDetail, detailNo, thirdDetailNo, "", ticketType, isNeedPrint, onDataListener);
    }

    /**
     * 打印单据
     *
     * @param orderDetail  订单
     * @param detailNo     订单明细号
     * @param ticketType   打单类型
     * @param isNeedPrint  是否真打
     * @param onDataListener
     */
    public void sendPrintMsg(OrderModel orderDetail, long detailNo, String thirdDetailNo, String oldTableName, String ticketType, boolean isNeedPrint, OnDataListener onDataListener) {
        // Needs a logged-in user. The bound sn falls back to this device's appSn when the user has
        // none.
        Map<String, Object> params = new HashMap<String, Object>(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("orderNo", orderDetail.getOrderNo());
        params.put("ticketType", ticketType);//打单类型
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);//本机唯一标识
        params.put("oldTableNm", oldTableName);//旧桌台
        params.put("bindAppsn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);//当前登录的收银机sn
        params.put("detailNo", detailNo);//订单明细号
        params.put("isPrintTicket", isNeedPrint);//真打
        params.put("thirdDetailNo", thirdDetailNo);//第三方订单明细号
        params.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        params.put("toObject", "08");
        sendMsgToCashier(params, onDataListener);
    }



    /**
     * 并桌
     *
     */
    public void sendMergeOrderMsg(List<DeskInfoModel> fromDeskTalvatiaId, DeskInfoModel toTable, OnDataListener onDataListener) {
        Map<String, Object> params = new HashMap<String, Object>(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("ticketType", "11");//并桌
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);//本机唯一标识
        params.put("isPrintTicket", true);//真打
        params.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);//当前登录的收银机sn
        // The desks' terminal ids are sent as the source table ids.
        List<String> fromDeskTalvatiaIdList = new ArrayList<>();
        for (DeskInfoModel it : fromDeskTalvatiaId) {
            fromDeskTalvatiaIdList.add(it.getTermId());
        }
        // The id list goes as a JSON string nested inside the message, not as a JSON array.
        params.put("formTableTalvatiaIdList", ObjectJsonMapper.toJson(fromDeskTalvatiaIdList));//原桌台列表
        params.put("toTableTalvatiaId", toTable.getTermId());//新桌台
        params.put("toObject", "08");
        sendMsgToCashier(params, onDataListener);
    }

    /**
     * 转菜消息发送到收银机
     */
    public void sendPrintTranferDishMsg(GoodChangeDeskParams params, boolean isBatch, OnDataListener onDataListener) {
        TranferDishMsgParams msgParams = new TranferDishMsgParams();
        msgParams.setOrderNo(params.orderNo);
        msgParams.setThirdOrderNo(params.thirdOrderNo);
        msgParams.setPhoneSn(LMAppConfig.padAppSn);
        msgParams.setFromTableTalvatiaId(params.tableTalvatiaId);
        msgParams.setToTableTalvatiaId(params.newTableTalvatiaId);
        // A single transfer sends one detail and a dish count; a batch sends detail sets instead.
        // Fields of the other mode are left unset.
        if (!isBatch) {
            msgParams.setSrcDetailNo(params.srcDetailNo);
            msgParams.setSrcThirdDetailNo(params.srcThirdDetailNo);
            msgParams.setDishNumber(params.dishNumber);
        } else {
            msgParams.setSrcDetailSet(params.srcDetailSet);
            msgParams.setSrcThirdDetailSet(params.srcThirdDetailSet);
        }
        try {
            // Round-trips through JSON to turn the params object into the map sendMsgToCashier
            // takes. If that fails, nothing is sent and the listener is never called.
            String jsonData = ObjectJsonMapper.toJson(msgParams);
            Map parseJsonObject = ObjectJsonMapper.parseJsonObject(jsonData, Map.class);
            sendMsgToCashier(parseJsonObject, onDataListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 换桌
     */
    public void sendPrintChangeTableMsg(OrderModel orderDetail, String oldTableName, boolean isPrint, String oldTableTalvatiaId, DeskInfoModel toTable, OnDataListener onDataListener) {
        // Needs a logged-in user; the bound sn falls back as in sendPrintMsg. The new table is
        // identified by the desk's terminal id.
        Map<String, Object> params = new HashMap<String, Object>(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("orderNo", orderDetail.getOrderNo());
        params.put("actionId", orderDetail.getActionId());
        params.put("ticketType", "08");//换桌
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);//本机唯一标识
        params.put("oldTableNm", oldTableName);//旧桌台
        params.put("bindAppsn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);//当前登录的收银机sn
        params.put("isPrintTicket", isPrint);//真打
        params.put("formTableTalvatiaId", oldTableTalvatiaId);//旧桌台
        params.put("toTableTalvatiaId", toTable.getTermId());//新桌台
        params.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        params.put("toObject", "08");
        sendMsgToCashier(params, onDataListener);
    }

}
