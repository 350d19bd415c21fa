package com.talvatia.pay.saas.data;
import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OrderInvoiceDialog;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.InvoinceTypeModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.OrderInvoiceParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every request here runs asynchronously. Results go to the OnDataListener callback, usually after
 * the loading dialog shown at start has been dismissed.
 */
public class DataManager implements DataInterface {


    public void orderMultiPayRefundAmt(RufendOrderParams params, final OnDataListener onDataListener) {

        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_MULTI_REFUND;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", "" + params.orderNo);
        httpParams.put("refundAmt", params.refundAmt);
        httpParams.put("cancelReason", params.cancelReason);
        try {
            // If serialising the batch list fails, the error is only printed and the request is
            // sent without batchRefundList.
            httpParams.put("batchRefundList", new JSONArray(com.talvatia.pay.baselibrary.util.ObjectJsonMapper.toJson(params.batchRefundList)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                // The response is parsed into an order and persisted before the listener runs. If
                // parsing fails, success is turned to false with a generic error message.
                if (status.success) {
                    try {
                        String json = status.obj.toString();
                        OrderModel orderModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        status.obj = orderModel;
                    } catch (Exception e) {
                        XLog.e("DataManager orderMultiPayRefundAmt 异常错误", e);
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                }
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    @Override
    public void orderCancel(final DataConstants.CancelType cancelType, final OrderModel orderModel, final String cancelReason, final OnDataListener onDataListener) {
        if (DataConstants.CancelType.OrderCancel.equals(cancelType) && orderModel.isHeavyOrder()) {
            getInstance().deskCancel(orderModel, cancelReason, onDataListener);
            return;
        }
        if (cancelType == null) {
            return;
        }
        HttpUri uri = null;
        HttpParams httpParams;
        String url = null;
        String channelType = orderModel.getChannelType();
        if ("01".equals(channelType)) {
            httpParams = HttpUtils.getHttpParams();
            httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
            // Orders without a valid order number are sent as orderNo "0" plus the third-party
            // number. Only this path may go offline, and only when LMAppConfig.ENABLE_OFFLINE is
            // set.
            if (orderModel.isVaildOrderNo()) {
                httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
            } else {
                httpParams.put("orderNo", "0");
                httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
                httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
            }
            // Channel "01" supports only OrderCancel. Any other type leaves uri null and gets the
            // unsupported reply below.
            switch (cancelType) {
                case OrderCancel:
                    uri = HttpUri.SAAS_ORDER_CANCEL;
                    break;
            }
        } else {
            // All other channels use the scan-app URL and base params. A null channelType reaches
            // the String switch below, and a switch on a null String throws NullPointerException.
            url = LMAppConfig.getScanAppUrl();
            httpParams = HttpUtils.getScanAppBaseParams();
            httpParams.put("orderNo", orderModel.getOrderNo() + "");
            switch (channelType) {
                // "02" also supports reject and agree. "03" and "04" support only OrderCancel. The
                // default branch adds ExpressCancel.
                case "02":
                    switch (cancelType) {
                        case OrderCancel:
                            uri = HttpUri.ELE_ORDER_CANCEL;
                            break;
                        case CancelReject:
                            uri = HttpUri.ELE_CANCEL_REJECT;
                            break;
                        case CancelAgree:
                            uri = HttpUri.ELE_CANCEL_AGREE;
                            break;
                    }
                    break;
                case "03":
                    switch (cancelType) {
                        case OrderCancel:
                            uri = HttpUri.MT_ORDER_CANCEL;
                            break;
                    }
                    break;
                case "04":
                    switch (cancelType) {
                        case OrderCancel:
                            uri = HttpUri.JBP_ORDER_CANCEL;
                            break;
                    }
                    break;
                default:
                    switch (cancelType) {
                        case OrderCancel:
                            uri = HttpUri.SCANAPP_ORDER_CANCEL;
                            break;
                        case ExpressCancel:
                            uri = HttpUri.SCANAPP_ORDER_COURIER_CANCEL;
                            break;
                    }
                    break;
            }
        }
        // A null reason is sent as an empty string and stored as the cancel reason on the online
        // path.
        final String cancelStr = cancelReason == null ? "" : cancelReason;
        // An unsupported channel and type pair sends no request. Only the listener is told.
        if (uri == null) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
            if (onDataListener != null) onDataListener.callBack(httpStatus);
            return;
        }
        httpParams.put("cancelReason", cancelStr);
        HttpParams finalHttpParams = httpParams;
        HttpUtils.asyncWithUri(url, uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        String respStr = status.obj.toString();
                        // Offline requests return a full order, so its fields are copied onto the
                        // caller's model in place. expressState takes the returned orderState.
                        if (finalHttpParams.offlineRequest) {
                            OrderModel rspModel = ObjectJsonMapper.parseJsonObject(respStr, OrderModel.class);
                            orderModel.setJson(respStr);
                            orderModel.setRecUpdTm(rspModel.getRecUpdTm());
                            orderModel.setExpressState(rspModel.getOrderState());
                            orderModel.setOrderCancelReason(rspModel.getOrderCancelReason());
                            orderModel.setRecUpdTm(rspModel.getRecUpdTm());
                            orderModel.setOrderState(rspModel.getOrderState());
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        } else {
                            JSONObject rspObj = new JSONObject(respStr);
                            orderModel.setOrderState(rspObj.optString("orderState"));
                            orderModel.setOrderCancelReason(cancelStr);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        }
                        status.obj = orderModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                    if (finalHttpParams.offlineRequest) {
                        if (onDataListener != null) onDataListener.callBack(status);
                    } else {
                        // Online cancels only return orderState, so the order is fetched again by
                        // actionId to refresh its json and update time. The listener then gets
                        // this refetch status with the new model, not the cancel status, so a
                        // failed refetch reaches the caller as a failure even though the cancel
                        // went through.
                        DataManager.getInstance().getOrderInfo("" + orderModel.getActionId(), true, new OnDataListener<OrderModel>() {
                            @Override
                            public void callBack(HttpStatus<OrderModel> status) {
                                if (status.success) {
                                    OrderModel orderModelNew = status.obj;
                                    orderModel.setJson(orderModelNew.getJson());
                                    orderModel.setRecUpdTm(orderModelNew.getRecUpdTm());
                                    orderModel.setExpressState(orderModelNew.getOrderState());
                                    SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                                }
                                if (onDataListener != null) onDataListener.callBack(status);
                            }
                        });
                    }
                } else {
                    if (onDataListener != null) onDataListener.callBack(status);
                }
            }
        });
    }

    public void getInvoinceTypeList(OrderModel orderModel, OnDataListener listener) {
        HttpUri uri = HttpUri.GET_INVOICE_TYPE_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    String json = status.obj.toString();
                    // No loading dialog is shown for this call. On success, obj is replaced with a
                    // List of InvoinceTypeModel, and parse errors are not caught here.
                    status.obj = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<InvoinceTypeModel>>() {
                    });
                }
                if (listener != null) listener.callBack(status);

            }
        });
    }

    public void queryDrawInvoinceAndDraw(final OrderModel orderModel, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.QUERY_INVOICE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus status) {
                // On success, obj must be non-null because toString is called on it.
                if (status.success) {
                    final String invoiceState = status.obj.toString();
                    // 1: 已开票；0: 弹出开票窗口；其他: 用保存的默认信息直接开票
                    switch (invoiceState) {
                        case "1":
                            // An order that already has an invoice is reported as a failure. Its
                            // state "1" is still saved locally, so later checks see it.
                            status.success = false;
                            status.msg = I18nUtils.getString(R.string.dang_qian_ding_dan_yi_kai_piao);
                            orderModel.setInvoiceState(invoiceState);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                            break;
                        case "0":
                            // The dialog is dismissed before the form is shown. Only confirm is
                            // handled, so the listener is called only after a confirmed draw
                            // request returns.
                            ActivityManager.getInstance().dismissDialog();
                            DialogUtils.showDrawInvoice(ActivityManager.getInstance().getCurrentActivity(), orderModel, new OrderInvoiceDialog.OnInvoiceDialogListener() {
                                @Override
                                public void onInvoiceConfirm(long invoiceAmt, OrderInvoiceParams invoiceParams) {
                                    // 保存开票默认信息
                                    SharedPreferencesUtil.put("invoice_cashier", invoiceParams.cashier);
                                    SharedPreferencesUtil.put("invoice_checker", invoiceParams.checker);
                                    SharedPreferencesUtil.put("invoice_drawer", invoiceParams.drawer);
                                    SharedPreferencesUtil.put("invoice_FySpbm", invoiceParams.invoiceFySpbm);
                                    SharedPreferencesUtil.put("invoice_rate", invoiceParams.invoiceRate);
                                    getDrawInvoice(orderModel, invoiceParams, onDataListener);
                                }
                            });
                            break;
                        default:
                            OrderInvoiceParams params = new OrderInvoiceParams();
                            // Amount is the paid amount minus the refunded amount. For example,
                            // 10000 - 2500 gives 7500.
                            params.invoiceAmt = orderModel.displayPayAmt() - orderModel.getRefundAmt();
                            // The defaults are the ones saved on an earlier confirm. If none were
                            // saved they are empty strings, and getDrawInvoice then omits the
                            // empty spbm and rate fields.
                            params.cashier = SharedPreferencesUtil.get("invoice_cashier", "");
                            params.checker = SharedPreferencesUtil.get("invoice_checker", "");
                            params.drawer = SharedPreferencesUtil.get("invoice_drawer", "");
                            params.invoiceFySpbm = SharedPreferencesUtil.get("invoice_FySpbm", "");
                            params.invoiceRate = SharedPreferencesUtil.get("invoice_rate", "");
                            getDrawInvoice(orderModel, params, onDataListener);
                            break;
                    }
                }
                if (!status.success) {
                    ActivityManager.getInstance().dismissDialog();
                    if (onDataListener != null) onDataListener.callBack(status);
                }

            }
        });
    }


    public void antiCheckout(final OrderModel model, final OnDataListener onDataListener) {
        // Reverse checkout needs menu permission. A denial reaches the listener as code "-2", so
        // this path needs a non-null listener.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderAntiCheckOut, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean success, String msg, VerifyMenuModel verifyMenuModel) {
                if (success) {
                    antiCheckoutNoVerify(model, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }

    public void antiCheckoutNoVerify(final OrderModel model, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_ORDER_ANTI_CHECKOUT;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", model.getOrderNo() + "");
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        // On success the table is marked "02" and linked to this order with the
                        // cashier discount amount. A failure here is swallowed, so the order is
                        // still saved below.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(model.getTableTalvatiaId());
                        if (deskInfoModel != null) {
                            deskInfoModel.setOrderNo(model.getOrderNo());
                            deskInfoModel.setTableState("02");
                            deskInfoModel.setOrderAmt(model.getCashierDisAmt());
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String obj = status.obj.toString();
                        // The server's returned order is what gets persisted. Parse errors are
                        // ignored, and the print-state delete and the event post still run.
                        OrderModel orderModelTmp = ObjectJsonMapper.parseJsonObject(obj, OrderModel.class);
                        orderModelTmp.setJson(obj);
                        model.setOrderState(model.getOrderState());
                        model.setRecUpdTm(model.getRecUpdTm());
                        model.setJson(model.getJson());
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelTmp);
                    } catch (Exception e) {
                    }
                    SqliteProductManager.getInstance().deletePrintState(model.getOrderNo(), 0);
                    EventBus.getDefault().post(new BooleanMessage(18, true));
                }
                // The listener receives the raw response, not the parsed model.
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    public void getDrawInvoice(final OrderModel orderModel, OrderInvoiceParams invoiceParams, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.GET_DRAW_INVOICE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        httpParams.put("invoiceAmt", invoiceParams.invoiceAmt);
        // The spbm and rate fields are sent only when non-empty. Cashier, checker and drawer are
        // always sent.
        if (!TextUtils.isEmpty(invoiceParams.invoiceFySpbm)) {
            httpParams.put("invoiceFySpbm", invoiceParams.invoiceFySpbm);
        }
        if (!TextUtils.isEmpty(invoiceParams.invoiceRate)) {
            httpParams.put("invoiceRate", invoiceParams.invoiceRate);
        }
        httpParams.put("cashier", invoiceParams.cashier);
        httpParams.put("checker", invoiceParams.checker);
        httpParams.put("drawer", invoiceParams.drawer);
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        status.obj.toString();
                        // A zero or negative amount leaves the stored invoice amount unchanged.
                        // The state is set to "8" either way.
                        if (invoiceParams.invoiceAmt > 0) {
                            orderModel.setInvoiceAmt(invoiceParams.invoiceAmt);
                        }
                        orderModel.setInvoiceState("8");
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    public void deskCancel(final OrderModel model, final String cancelReason, final OnDataListener onDataListener) {
        // 无取消原因时不做权限校验
        if (cancelReason == null) {
            deskCancelNoVerify(model, cancelReason, onDataListener);
            return;
        }
        // An empty string reason still goes through the permission check. Only null skips it. A
        // denial returns code "-2", so the listener must be non-null.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskCancel, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean success, String msg, VerifyMenuModel verifyMenuModel) {
                if (success) {
                    deskCancelNoVerify(model, cancelReason, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }

}
