/*
 * Builds the HTTP parameters for each way of paying an order and sends all of them through
 * saasGoPay, which adds the shared fields and posts to PAY_GO. The ways are a chosen pay type, a
 * scanned bar code, a face token sent as SMILEPAY, the fixed YFK type, and an online variant that
 * carries no member data. The public entry points differ only in which fields they sign and
 * whether packageMemberInfoData adds member and times-card fields. In the response callback,
 * onParseRspData decides success and replaces httpStatus.obj with a MemberInfoModel, the order's
 * payment list or null, then reports the payment to AppActionManager. onResponse closes the
 * dialog, may speak a failure and passes the status to the caller's listener.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.params.OrderGoPayParams;
import com.talvatia.pay.saas.utils.ServerUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;

import org.json.JSONObject;

public final class OrderPayManager {
    private static boolean isStartTPay;

    public static void orderPayWithPayType(String payType, OrderGoPayParams goPayParams, OnDataListener onDataListener) {
        // This writes into the caller's params object, so the caller sees the new payType after
        // the call and goPayWithParams sends it.
        goPayParams.payType = payType;
        orderPayWithPayType(goPayParams, onDataListener);
    }

    public static void orderPayWithPayType(OrderGoPayParams goPayParams, OnDataListener onDataListener) {
        // Any cashReceivedAmt the caller set is replaced by the order's value before sending.
        goPayParams.cashReceivedAmt = goPayParams.orderModel.getCashReceivedAmt();
        goPayWithParams(goPayParams, onDataListener);
    }

    public static void saasPayOrderWithSmile(OrderModel orderModel, long partPayAmt, String fToken, OnDataListener onDataListener) {
        OrderGoPayParams payParams = new OrderGoPayParams();
        payParams.orderModel = orderModel;
        payParams.partPayAmt = partPayAmt;
        // Reuses the order's sub-order number, so a split payment keeps the same secondOrderNo
        // across attempts.
        payParams.secondOrderNo = orderModel.secondOrderNo;
        saasPayOrderWithSmile(payParams, fToken, onDataListener);
    }

    public static void saasPayOrderWithSmile(OrderGoPayParams goPayParams, final String fToken, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        // The face token goes in the signed barCode field, the same way a scanned code does.
        params.putSignParam("barCode", fToken);
        params.put("payType", "SMILEPAY");
        saasGoPay(goPayParams, params, onDataListener);
    }

    /**
     * saas扫码支付
     */
    public static void orderPayWithBarCode(OrderGoPayParams goPayParams, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        params.putSignParam("barCode", goPayParams.barCode);
        // payType is sent empty unless StringHelp recognises the code and the result is in
        // OTHER_SCAN_PAY_LIST.
        params.put("payType", "");
        String payType = StringHelp.getPayCodeType(goPayParams.barCode);
        if (payType != null) {
            if (DataConstants.SSPayType.OTHER_SCAN_PAY_LIST.contains(payType)) {
                params.put("payType", payType);
            }
        }
        if (goPayParams.memberInfoModel != null) {
            params.put("openId", goPayParams.memberInfoModel.getOpenId());
            params.put("appId", goPayParams.memberInfoModel.getAppId());
        }
        // When a member is already known, the order is heavy or multi-pay, or the order already
        // carries a member openId, saasGoPay sends notQueryMember=00.
        if (goPayParams.memberInfoModel != null ||
                goPayParams.orderModel.isHeavyOrder()
                || goPayParams.orderModel.isPayTypeMultiPay()
                || !TextUtils.isEmpty(goPayParams.orderModel.getMemberOpenId())) {
            goPayParams.notQueryMember = true;
        }
        packageMemberInfoData(params, goPayParams.memberInfoModel, goPayParams.timesCardDisData);
        saasGoPay(goPayParams, params, onDataListener);
    }

    /**
     * 付友付
     */
    public static void orderPayWithTalvatiaPay(OrderGoPayParams goPayParams, OnDataListener onDataListener) {
        // The YFK type and the empty bar code are written back into goPayParams, so the caller's
        // object reflects what was sent.
        goPayParams.payType = "YFK";
        goPayParams.barCode = "";
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        params.putSignParam("barCode", goPayParams.barCode);
        params.put("payType", goPayParams.payType);
        packageMemberInfoData(params, goPayParams.memberInfoModel, goPayParams.timesCardDisData);
        saasGoPay(goPayParams, params, onDataListener);
    }

    public static void goPayWithParams(OrderGoPayParams goPayParams, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // These pay types carry no code, so barCode is signed as an empty string.
        params.putSignParam("barCode", "");
        params.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        params.put("payType", goPayParams.payType);
        // accountId is sent only when the order has one.
        if (!TextUtils.isEmpty(goPayParams.orderModel.getAccountId())) {
            params.put("accountId", goPayParams.orderModel.getAccountId());
        }
        // The amount is sent as a decimal string through concatenation, for example 1500 becomes
        // "1500".
        params.put("cashReceivedAmt", "" + goPayParams.cashReceivedAmt);
        packageMemberInfoData(params, goPayParams.memberInfoModel, goPayParams.timesCardDisData);
        saasGoPay(goPayParams, params, onDataListener);
    }

    /**
     * Does nothing when there is no member. Any member adds openId and appId. The times-card
     * fields are added only when the times-card discount amount is positive, and phone and
     * preCardNo only when they are non-empty.
     */
    private static void packageMemberInfoData(HttpParams params, MemberInfoModel model, TimesCardDisData timesCardDisData) {
        if (model == null) {
            return;
        }
        params.put("openId", model.getOpenId());
        params.put("appId", model.getAppId());
        if (timesCardDisData != null && timesCardDisData.getTimesCardDisGoodsAmt() > 0) {
            params.put("timesCardPay", Boolean.toString(true));
            params.put("discountType", "00");
            params.put("decutTypeExtra", "00");
            // balance is put as a Long object, while the other values here are strings.
            params.put("balance", Long.valueOf(model.getBalance()));
            if (!TextUtils.isEmpty(model.getPhone())) {
                params.put("phone", model.getPhone());
            }
            if (!TextUtils.isEmpty(model.getPreCardNo())) {
                params.put("preCardNo", model.getPreCardNo());
            }
        }
    }

    //all pay
    private static void saasGoPay(final OrderGoPayParams goPayParams, final HttpParams params, final OnDataListener onDataListener) {
        // A secondOrderNo set by the caller wins; the order's own value is only a fallback when it
        // is empty.
        if (goPayParams.orderModel != null && TextUtils.isEmpty(goPayParams.secondOrderNo)) {
            goPayParams.secondOrderNo = goPayParams.orderModel.secondOrderNo;
        }
        params.put("ver", "3");
        params.put("mergeCouponFlag", "1");
        // A positive partPayAmt marks a partial payment. For example, partPayAmt 500 with no
        // sub-order number gets a new one from ServerUtils, written back to goPayParams so the
        // caller can later query state with it.
        if (goPayParams.partPayAmt > 0) {
            params.put("partPayAmt", goPayParams.partPayAmt + "");
            if (TextUtils.isEmpty(goPayParams.secondOrderNo)) {
                goPayParams.secondOrderNo = ServerUtils.nextSecondOrderNo("saasGoPay") + "";
            }
        }
        if (!TextUtils.isEmpty(goPayParams.secondOrderNo)) {
            params.put("secondOrderNo", goPayParams.secondOrderNo);
        }
        if (goPayParams.notQueryMember) {
            params.put("notQueryMember", "00");
        }

        // The dialog flag is copied onto the request, and onHttpStart below also shows a paying
        // dialog when it is set.
        params.showDialog = goPayParams.showDialog;
        HttpUtils.asyncWithUri(HttpUri.PAY_GO, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (goPayParams.showDialog) {
                    ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zhi_fu_zhong_2));
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                Object result = null;
                MemberInfoModel memberInfo = null;
                // The response is processed only when it succeeded and carries both obj and
                // rspJSONObject; otherwise result stays null and obj is cleared at the end.
                if (httpStatus.success && httpStatus.obj != null && httpStatus.rspJSONObject != null) {
                    try {
                        // When showCouponList is set, the payment has not completed; member info
                        // is looked up synchronously with the openId from the response, and that
                        // lookup's success or message becomes the outcome.
                        if (httpStatus.rspJSONObject.optBoolean("showCouponList")) {
                            String openId = ((JSONObject) (httpStatus.obj)).optString("openId");
                            httpStatus.obj = null;
                            //需要会员信息
                            HttpStatus status = DataManager.getInstance().queryMemberInfo(goPayParams.orderModel.getOrderNo(), openId, "");
                            if (status.success) {
                                result = memberInfo = (MemberInfoModel) status.obj;
                            } else {
                                httpStatus.success = false;
                                httpStatus.msg = status.msg;
                            }
                        } else if ("YMSS".equals(params.get("payType"))) {
                            httpStatus.success = true;
                        } else {
                            JSONObject jsonObject = (JSONObject) (httpStatus.obj);
                            // Success requires payState "00"; only then is the cart unlocked and
                            // the orderPayList array handed on as obj.
                            httpStatus.success = "00".equals(jsonObject.optString("payState"));
                            if (httpStatus.success) {
                                //支付成功解锁购物车
                                ShopCartManager.getInstance().setLockCart(false);
                                result = jsonObject.optJSONArray("orderPayList");
                            }
                        }
                    } catch (Exception e) {
                        // Any exception, such as obj not being a JSONObject, turns the status into
                        // a failure with a localized message.
                        XLog.e("goPay 处理数据异常", e);
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.zhi_fu_chu_li_shu_ju_yi_chang);
                    }
                }
                // obj is always overwritten, so the listener receives a MemberInfoModel, a
                // JSONArray or null.
                httpStatus.obj = result;
                //支付推送
                AppActionManager.getInstance().actionOrderPay(params, httpStatus, memberInfo);
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // Closing the dialog uses dismissDialog, a separate flag from showDialog.
                if (goPayParams.dismissDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                // The failure voice is not played for response code "030010".
                if (!httpStatus.success && !"030010".equals(httpStatus.code)) {
                    VoiceSpeaker.getInstance().speakTranFailed();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Same request as goPayWithParams, except no member or times-card fields are attached.
     */
    public static void goPayWithOnlineParams(OrderGoPayParams goPayParams, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("barCode", "");
        params.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        params.put("payType", goPayParams.payType);
        if (!TextUtils.isEmpty(goPayParams.orderModel.getAccountId())) {
            params.put("accountId", goPayParams.orderModel.getAccountId());
        }
        params.put("cashReceivedAmt", "" + goPayParams.cashReceivedAmt);
        saasGoPay(goPayParams, params, onDataListener);
    }

    public static void saasPayStateQuery(String orderNo, final OnDataListener onDataListener) {
        // An empty sub-order number means secondOrderNo is left out of the query.
        saasPayStateQuery(orderNo, "", onDataListener);
    }

    public static void saasPayStateQuery(String orderNo, String secondOrderNo, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // Only orderNo is signed; the listener receives the raw status with no extra parsing.
        params.putSignParam("orderNo", orderNo);
        if (!TextUtils.isEmpty(secondOrderNo)) {
            params.put("secondOrderNo", secondOrderNo);
        }
        HttpUtils.asyncWithUri(HttpUri.PAY_STATE_QUERY, params, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                boolean isSuc = httpStatus.success;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public static void orderTPayStart(OrderModel orderModel, int maxCount, long partPayAmt) {
    }

    public static void orderTPayStop(String orderNo, int maxCount) {
    }
}
