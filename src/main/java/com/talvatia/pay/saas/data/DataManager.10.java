package com.talvatia.pay.saas.data;
import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.RechargePrintModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds requests for order actions, refunds, cash payment and messages to the cashier, and
 * reports each result to an OnDataListener.
 */
public class DataManager implements DataInterface {
    public void sendPrintMsg(OrderModel orderModel, Set<Long> detailNoList, Set<String> thirdDetailNoList, String ticketType, final OnDataListener onDataListener) {
        HashMap<String, Object> map = new HashMap<>(3);
        String appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        map.put("orderNo", orderModel.getOrderNo());
        map.put("actionId", orderModel.getActionId());
        map.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        map.put("ticketType", ticketType);
        map.put("type", 1);
        map.put("phoneSn", LMAppConfig.padAppSn);
        // This overload carries sets of detail numbers and an empty previous table name. The
        // single-detail overload below sends one detail and the old desk name.
        map.put("oldTableNm", "");
        // Falls back to the configured app SN when the logged-in user has none. Both sendPrintMsg
        // overloads use the key "bindAppsn", while the recharge and fast-pay messages use
        // "bindAppSn".
        map.put("bindAppsn", TextUtils.isEmpty(appSn) ? LMAppConfig.appSn : appSn);
        map.put("detailNoList", detailNoList);
        map.put("thirdDetailNoList", thirdDetailNoList);
        map.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        map.put("toObject", "08");
        sendMsgToCashier(map, onDataListener);
    }

    public void sendVipChargeMsg(RechargePrintModel printModel, final OnDataListener onDataListener) {
        HashMap<String, Object> map = new HashMap<>(3);
        String appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        map.put("ticketType", "10");
        map.put("type", 1);
        map.put("phoneSn", LMAppConfig.padAppSn);
        map.put("bindAppSn", TextUtils.isEmpty(appSn) ? LMAppConfig.appSn : appSn);
        map.put("isPrintTicket", true);
        if(printModel != null){
            // The model is turned into JSON and back into a Map, so it is sent as a nested object.
            // A null model sends no printJson key.
            map.put("printJson", new Gson().fromJson(ObjectJsonMapper.toJson(printModel),Map.class));
        }
        map.put("toObject", "08");
        sendMsgToCashier(map, onDataListener);
    }


    public void sendFastPayMsg(OrderModel orderModel, final OnDataListener onDataListener) {
        HashMap<String, Object> map = new HashMap<>(3);
        String appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        map.put("ticketType", "07");
        map.put("type", 1);
        map.put("phoneSn", LMAppConfig.padAppSn);
        map.put("bindAppSn", TextUtils.isEmpty(appSn) ? LMAppConfig.appSn : appSn);
        map.put("isPrintTicket", true);
        map.put("orderNo", orderModel.getOrderNoStr());
        map.put("toObject", "08");
        sendMsgToCashier(map, onDataListener);
    }

    public void callAssit(DeskInfoModel deskInfoModel, final OnDataListener onDataListener) {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("shopId", LoginCtrl.getInstance().getUserModel().getShopId());
        map.put("serNo", deskInfoModel.getTmSerialNo());
        map.put("tableName", deskInfoModel.getTableNm());
        map.put("tableTalvatiaId", deskInfoModel.getTermId());
        map.put("contentType", "01");
        // Unlike the print messages, call-assistant messages go through sendMsgCallAssit.
        map.put("toObject", "16");
        sendMsgCallAssit(map, onDataListener);
    }

    public void sendPrintMsg(OrderModel orderModel, long detailNo, String thirdDetailNo, String oldDeskName, String ticketType, final OnDataListener onDataListener) {
        HashMap<String, Object> map = new HashMap<>(3);
        String appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        map.put("orderNo", orderModel.getOrderNo());
        map.put("actionId", orderModel.getActionId());
        map.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        map.put("ticketType", ticketType);
        map.put("type", 1);
        map.put("phoneSn", LMAppConfig.padAppSn);
        map.put("oldTableNm", oldDeskName);
        map.put("bindAppsn", TextUtils.isEmpty(appSn) ? LMAppConfig.appSn : appSn);
        map.put("detailNo", detailNo);
        map.put("thirdDetailNo", thirdDetailNo);
        map.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        map.put("toObject", "08");
        sendMsgToCashier(map, onDataListener);
    }

    /**
     * 处理订单
     * @param orderModel 需要处理的订单
     */
    @Override
    public void orderHandle(final OrderModel orderModel, final String dealType, final OnDataListener onDataListener) {
        orderHandle(orderModel, false, dealType, onDataListener);
    }

    /**
     * channelType and dealType must be non-null, since equals and switch are called on them.
     * Channel "01" uses signed SAAS params. Every other channel goes to the scan-app URL with its
     * base params.
     */
    public void orderHandle(final OrderModel orderModel, final boolean autoPrint, final String dealType, final OnDataListener onDataListener) {
        String url = null;
        HttpUri httpUri = null;
        HttpParams params;
        String channelType = orderModel.getChannelType();
        if(channelType.equals("01")){
            // 内部实体订单操作
            params = HttpUtils.getHttpParams();
            params.putSignParam("orderNo", orderModel.getOrderNo() + "");
            // Without a valid order number the order is known only by its third-party number, and
            // the request follows the offline setting.
            if(!orderModel.isVaildOrderNo()){
                params.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
                params.put("thirdOrderNo", orderModel.getThirdOrderNo());
            }
            // For channel "01" only dealType "03" has an endpoint; any other dealType leaves
            // httpUri null.
            if (dealType.equals("03")) {
                httpUri = HttpUri.SAAS_ORDER_FINISH;
            }
        }else {
            // 外卖和扫码点餐订单操作
            url = LMAppConfig.getScanAppUrl();
            params = HttpUtils.getScanAppBaseParams();
            params.put("orderNo", orderModel.getOrderNo() + "");
            // Channels "03", "02" and "04" each map dealType "01", "02" and "03" to their own
            // endpoints. "1002" exists only for "02" and "04". Any other dealType leaves httpUri
            // null.
            switch (channelType){
                case "03":
                    switch (dealType){
                        case "01":
                            httpUri = HttpUri.MT_ORDER_DEAL;
                            break;
                        case "02":
                            httpUri = HttpUri.MT_ORDER_CALL_COURIER;
                            break;
                        case "03":
                            httpUri = HttpUri.MT_ORDER_CONFIRM_FINISH;
                            break;
                    }
                    break;
                case "02":
                    switch (dealType){
                        case "01":
                            httpUri = HttpUri.ELE_ORDER_DEAL;
                            break;
                        case "02":
                            httpUri = HttpUri.ELE_ORDER_CALL_COURIER;
                            break;
                        case "03":
                            httpUri = HttpUri.ELE_ORDER_SELF_FINFISH;
                            break;
                        case "1002":
                            httpUri = HttpUri.ELE_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                case "04":
                    switch (dealType){
                        case "01":
                            httpUri = HttpUri.JBP_ORDER_CONFIRM;
                            break;
                        case "02":
                            httpUri = HttpUri.JBP_ORDER_DISPATCH;
                            break;
                        case "03":
                            httpUri = HttpUri.JBP_ORDER_COMPLETED;
                            break;
                        case "1002":
                            httpUri = HttpUri.JBP_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                default:
                    // For other channels, "03" goes to the finish endpoint and any other dealType
                    // is forwarded as the dealType param.
                    if (dealType.equals("03")) {
                        httpUri = HttpUri.SCANAPP_ORDER_FINISH;
                    }else {
                        params.put("dealType", dealType);
                        httpUri = HttpUri.SCANAPP_ORDER_DEAL;
                    }
                    break;
            }
        }
        // An unsupported channel and dealType pair sends no request and reports the
        // unsupported-operation message to the listener.
        if(httpUri == null){
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        HttpUtils.asyncWithUri(url, httpUri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // Dismissed before branching, so the dialog closes on failure as well.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(json);
                        orderModel.setOrderState(jsonObject.optString("orderState"));
                        if (dealType.equals("01")) {
                            orderModel.setMealCode(jsonObject.optString("mealCode"));
                            orderModel.needPrint = true;
                        }
                        if (dealType.equals("02")) {
                            String expressState = jsonObject.optString("expressState");
                            // A missing expressState is stored as "0".
                            if (expressState == null || expressState.length() < 1) {
                                expressState = "0";
                            }
                            orderModel.setExpressState(expressState);
                        }
                        // The order is saved locally and replaces the raw response, so on success
                        // listeners get the updated OrderModel.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    public void errorOrderRefundAmt(OrderModel orderModel, String paySsn, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", orderModel.getOrderNo() + "");
        params.put("paySsn", paySsn);
        // No dialog and no parsing: the response reaches the listener unchanged.
        HttpUtils.asyncWithUri(HttpUri.SAAS_ERROR_ORDER_REFUND, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void orderRefundAmt(final OrderModel orderModel, final boolean isOnlyRefund, final List<Long> detailNoList, final long refundAmt, final String cancelReason, final boolean canBackStock, final OnDataListener onDataListener) {
        // 走验证动作菜单
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.RefundOrderAmt, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean result, String msg, VerifyMenuModel verifyMenuModel) {
                if (result) {
                    // The argument order differs here: detailNoList goes last in
                    // orderRefundAmtNoVerify.
                    orderRefundAmtNoVerify(orderModel, isOnlyRefund, refundAmt, cancelReason, canBackStock, detailNoList, onDataListener);
                } else {
                    // onDataListener is called here without a null check, so callers must pass
                    // one. A failed verification reports code "-2" with the verifier's message.
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }

    public void orderRefundAmt(final RufendOrderParams rufendOrderParams, final OnDataListener onDataListener) {
        // 走验证动作菜单
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.RefundOrderAmt, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean result, String msg, VerifyMenuModel verifyMenuModel) {
                if (result) {
                    orderRefundAmtNoVerify(rufendOrderParams, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }

    public void saasCashPay(OrderModel orderModel, boolean useLocalOrder, String settlementType, long payAmt, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if(useLocalOrder){
            // A caller's request to pay against the local order is kept only when every condition
            // holds. Offline mode must be on, a third-party order number must be present, and it
            // must not be a credit order. The payment type must not be "YMSS". A heavy order
            // qualifies only once its meal is confirmed offline, and a non-heavy order only while
            // its order number is not valid.
            useLocalOrder = LMAppConfig.ENABLE_OFFLINE
                    && !TextUtils.isEmpty(orderModel.getThirdOrderNo())
                    && !orderModel.isCreditOrder()
                    && !("YMSS".equals(settlementType))
                    && (!orderModel.isHeavyOrder() || orderModel.isMealConfirmOffline())
                    && (orderModel.isHeavyOrder() || !orderModel.isVaildOrderNo());
        }
        // A local order is paid by its third-party number, with the signed order number fixed at
        // "0" and the request marked offline. Otherwise the real order number is signed together
        // with an empty barCode.
        if (useLocalOrder) {
            httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
            httpParams.putSignParam("orderNo", "0");
            httpParams.offlineRequest = true;
        } else {
            httpParams.putSignParam("barCode", "");
            httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
        }
        httpParams.put("payType", settlementType);
        // The cash amount is sent as a decimal string of the long value.
        httpParams.put("cashReceivedAmt", payAmt + "");
        saasGoPay(httpParams, onDataListener);
    }
    /**
     * 不验证直接退款
     */
    public void orderRefundAmtNoVerify(final OrderModel orderModel, boolean isOnlyRefund, final long refundAmt, String cancelReason, boolean canBackStock, List<Long> detailNoList, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", orderModel.getOrderNo() + "");
        String url = null;
        HttpUri httpUri;
        httpUri = HttpUri.SAAS_ORDER_REFUND;
        // A null reason is sent and stored as "".
        final String cancel = cancelReason == null ? "" : cancelReason;
        if (httpUri == null) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        params.put("canBackStock", Boolean.toString(canBackStock));
        params.put("isOnlyRefund", Boolean.toString(isOnlyRefund));
        params.put("refundAmt", refundAmt + "");
        params.put("cancelReason", cancel);
        // detailNoList is sent only when it has entries.
        if (detailNoList != null && detailNoList.size() > 0) {
            params.put("detailNoList", detailNoList);
        }
        HttpUtils.asyncWithUri(url, httpUri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // On success this dialog is closed only in the order-refresh callback below, so it
                // stays up until the refresh ends.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(json);
                        orderModel.setOrderState(jsonObject.optString("orderState"));
                        orderModel.setRefundAmt(refundAmt);
                        orderModel.setOrderCancelReason(cancel);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                    // This refresh runs after every successful refund, even when parsing above
                    // turned success to false. The listener then gets the refresh status, not the
                    // refund response. On a successful refresh, the caller's order takes the
                    // refreshed update time and JSON.
                    DataManager.getInstance().getOrderInfo(orderModel.getActionId() + "", true, new OnDataListener<OrderModel>() {

                        @Override
                        public void callBack(HttpStatus<OrderModel> httpStatus) {
                            ActivityManager.getInstance().dismissDialog();
                            if (httpStatus.success) {
                                OrderModel newOrderModel = httpStatus.obj;
                                orderModel.setRecUpdTm(newOrderModel.getRecUpdTm());
                                orderModel.setJson(newOrderModel.getJson());
                                if (onDataListener != null) {
                                    onDataListener.callBack(httpStatus);
                                }
                            } else {
                                if (onDataListener != null) {
                                    onDataListener.callBack(httpStatus);
                                }
                            }
                        }
                    });

                } else {
                    ActivityManager.getInstance().dismissDialog();
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }


            }
        });
    }
    /**
     * 不验证直接退款
     */
    public void orderRefundAmtNoVerify(final RufendOrderParams rufendOrderParams, final OnDataListener onDataListener) {
        // A payable multi-pay order is refunded through orderMultiPayRefundAmt and never reaches
        // the request below.
        if (rufendOrderParams.orderModel != null && rufendOrderParams.orderModel.isCanPay() && rufendOrderParams.orderModel.isPayTypeMultiPay()) {
            orderMultiPayRefundAmt(rufendOrderParams, onDataListener);
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", rufendOrderParams.orderNo + "");
        // 内部实体订单操作
        HttpUri httpUri = HttpUri.SAAS_ORDER_REFUND;
        // A parent order that is still payable, or whose payment did not succeed, uses the
        // multi-order refund endpoint.
        if (rufendOrderParams.orderModel != null && rufendOrderParams.orderModel.isParentOrder() && (rufendOrderParams.orderModel.isCanPay() || rufendOrderParams.orderModel.isPayNotSuccess())) {
            httpUri = HttpUri.SAAS_MULIT_ORDER_REFUND;
        }
        if (httpUri == null) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        // batchRefundList must be non-null. isOnlyRefund is sent only when the batch list is
        // empty; otherwise the list is sent in its place.
        if (rufendOrderParams.batchRefundList.isEmpty()) {
            params.put("isOnlyRefund", Boolean.toString(rufendOrderParams.isOnlyRefund));
        } else {
            try {
                params.put("batchRefundList", new JSONArray(com.talvatia.pay.baselibrary.util.ObjectJsonMapper.toJson(rufendOrderParams.batchRefundList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        params.put("refundAmt", rufendOrderParams.refundAmt);
        params.put("aggregationCoupon", "1");
        params.put("cancelReason", rufendOrderParams.cancelReason);
        params.put("needAudit", rufendOrderParams.needAudit);
        params.put("supportMultiRefund", rufendOrderParams.supportMultiRefund);
        params.put("canBackStock", Boolean.toString(rufendOrderParams.canBackStock));
        if(!rufendOrderParams.removeDetailList.isEmpty()){
            try {
                params.put("removeDetailList", new JSONArray(com.talvatia.pay.baselibrary.util.ObjectJsonMapper.toJson(rufendOrderParams.removeDetailList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        HttpUtils.asyncWithUri(null, httpUri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel = rufendOrderParams.orderModel;
                        // A refunded deposit order clears the deposit order number held for its
                        // table.
                        if (orderModel.isDeposit()) {
                            CartHelps.resetTableDepositOrderNo(orderModel.getTableTalvatiaId());
                        }
                        // Listeners get a new order built from the response. The caller's order
                        // receives only its state, refund amount, reason, update time and JSON.
                        // The new order, not the caller's, is the one saved locally.
                        OrderModel newOrder = (OrderModel) com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        newOrder.setHasPckList(true);
                        newOrder.setJson(json);
                        orderModel.setOrderState(newOrder.getOrderState());
                        orderModel.setRefundAmt(newOrder.getRefundAmt());
                        orderModel.setOrderCancelReason(newOrder.getOrderCancelReason());
                        orderModel.setRecUpdTm(newOrder.getRecUpdTm());
                        orderModel.setJson(json);
                        newOrder.needPrint = true;
                        VoiceSpeaker.getInstance().speakRefundAmt(rufendOrderParams.refundAmt);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(newOrder);
                        httpStatus.obj = newOrder;
                    } catch (Exception e) {
                        XLog.e("DataManager orderRefundAmtNoVerify 异常错误", e);
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                } else {
                    // Code "300001" also clears the table's deposit order number, and the listener
                    // still receives the failure.
                    if("300001".equals(httpStatus.code)){
                        OrderModel orderModel = rufendOrderParams.orderModel;
                        if (orderModel.isDeposit()) {
                            CartHelps.resetTableDepositOrderNo(orderModel.getTableTalvatiaId());
                        }
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

}
