package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import android.util.Pair;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppActionManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.BaseParams;
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.ServerUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.google.gson.reflect.TypeToken;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps the recharge, payment and order-info requests. Async methods report through
 * OnDataListener.callBack, and on success they usually replace httpStatus.obj with the parsed
 * result before the callback.
 */
public class DataManager implements DataInterface {

    /**
     * 查询充值规则：比例规则和手动规则各只保留第一条，手动规则排在最后，比例规则排在手动规则之前，其余规则插到最前
     */
    public void getMerRule(String openid, final OnDataListener<List<RechargeRuleModel>> onDataListener) {
        // Only the first proportional (BiLi) and first manual rule are kept, and unsupported types
        // are dropped. The manual rule stays last, BiLi sits just before it, and other rules are
        // pushed to the front, so they come out in reverse server order. Example: server [A, M, B,
        // C, M2] gives [C, A, B, M].
        HttpUri httpUri = HttpUri.GET_MER_RULE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openid);
        if (LMAppConfig.isCustomerOrder()) {
            // This parameter is sent only in customer-order mode.
            httpParams.put("qryCustomRule", "0");
        }
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is dismissed whatever the outcome.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    List ruleList = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<RechargeRuleModel>>() {});
                    List sortedList = new LinkedList<>();
                    boolean hasBiLi = false;
                    boolean hasManual = false;
                    for (RechargeRuleModel ruleModel : (List<RechargeRuleModel>) ruleList) {
                        if (ruleModel.isSupportRuleType()) {
                            if (ruleModel.isBiLiType()) {
                                if (hasBiLi) {
                                    continue;
                                }
                                if (hasManual) {
                                    // The manual rule is already the last element, so inserting at
                                    // size-1 keeps it last.
                                    sortedList.add(sortedList.size() - 1, ruleModel);
                                } else {
                                    sortedList.add(ruleModel);
                                }
                                hasBiLi = true;
                                continue;
                            }
                            if (ruleModel.isManualType()) {
                                if (hasManual) {
                                    continue;
                                }
                                sortedList.add(ruleModel);
                                hasManual = true;
                                continue;
                            }
                            sortedList.add(0, ruleModel);
                        }
                    }
                    // On failure obj is left as the server returned it, so listeners must check
                    // success before casting to List.
                    httpStatus.obj = sortedList;
                }
                OnDataListener listener = onDataListener;
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    public void rechagrePay(final BaseVipChargeParams.VipChargeParams rechargeParams, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.RECHARGE_PAY;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // ruleId, mchntOrderNo and openId go into the signed map. The other fields are plain
        // parameters.
        httpParams.putSignParam("ruleId", String.valueOf(rechargeParams.ruleId));
        httpParams.put("balance", rechargeParams.balance);
        if(!TextUtils.isEmpty(rechargeParams.phone)) {
            httpParams.put("phone", rechargeParams.phone);
        }
        if(!TextUtils.isEmpty(rechargeParams.barCode)) {
            httpParams.put("barCode", rechargeParams.barCode);
        }
        if(!TextUtils.isEmpty(rechargeParams.payType)) {
            httpParams.put("payType", rechargeParams.payType);
        }
        // Zero or negative amounts are omitted rather than sent as 0.
        if(rechargeParams.chargeAmt > 0){
            httpParams.put("chargeAmt", rechargeParams.chargeAmt);
        }

        if(rechargeParams.freePoint > 0){
            httpParams.put("freePoint", rechargeParams.freePoint);
        }

        if(rechargeParams.freeAmt > 0){
            httpParams.put("freeAmt", rechargeParams.freeAmt);
        }

        httpParams.put("promoterNo", rechargeParams.promoterNo);
        httpParams.putSignParam("mchntOrderNo", rechargeParams.mchntOrderNo);
        httpParams.put("terminal", rechargeParams.terminal);
        httpParams.putSignParam("openId", rechargeParams.openId);

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void rechargeQuery(String mchntOrderNo, String openId, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.RECHARGE_QUERY;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", mchntOrderNo);
        httpParams.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void orderDiscuontProduct(final DeskInfoModel deskInfoModel, OrderModel orderModel,
            ProductDiscountParams discountParams, final OnDataListener<OrderModel> onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_DISCOUNT_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.addOfflineOrderParams(httpParams, orderModel);
        HttpUtils.getHttpParamJSON(httpParams, discountParams);
        // Whether the request may be queued offline follows the global ENABLE_OFFLINE flag.
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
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
                        OrderModel resultOrder = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        if (resultOrder != null) {
                            resultOrder.setJson(json);
                            // The desk's order amount is taken from the order's cashier discount
                            // amount.
                            deskInfoModel.setOrderAmt(resultOrder.getCashierDisAmt());
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(resultOrder);
                        // This is reached only if parsing and saving did not throw. Otherwise the
                        // listener still gets success with the raw JSON in obj.
                        httpStatus.obj = resultOrder;
                    } catch (Exception e) {
                        // 解析或保存失败时仍保存桌台信息
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }
                OnDataListener listener = onDataListener;
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 现金支付
     * */
    public void saasPayOrderWithCash(OrderModel orderModel, long amt, final OnDataListener onDataListener) {
        // This is cash with no barcode, and amt is sent as cashReceivedAmt.
        saasPayOrder(orderModel, null, "CASH", amt, onDataListener);
    }
    /**
     * 扫码支付
     * */
    public void saasPayOrderWithCash(OrderModel orderModel, String barCode, final OnDataListener onDataListener) {
        // Despite the name, this overload pays with type "SCAN" and amount 0.
        saasPayOrder(orderModel, barCode, "SCAN", 0, onDataListener);
    }


    //会员支付接口  barCode直接传openId
    public void saasPayOrderWithCustomer(OrderModel orderModel, String barCode, final OnDataListener onDataListener) {
        // The openId travels on the order model, and saasPayOrder sends it as openId.
        orderModel.setOpenid(barCode);
        saasPayOrder(orderModel, null, "YFK", 0, onDataListener);
    }

    public void saasPayOrder(OrderModel orderModel, String barCode, String payType, long oAmt, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // A null order returns without ever calling the listener.
        if(orderModel == null){
            return;
        }
        if (barCode == null) {
            barCode = "";
        }

        httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());

        if(!TextUtils.isEmpty(orderModel.getOpenid())){
            httpParams.put("openId", orderModel.getOpenid());
        }

        // Only "scte" takes the barcode branch. Every other type, including "SCAN", sends an empty
        // signed barCode and oAmt as cashReceivedAmt.
        if (!"scte".equals(payType)) {
            httpParams.put("payType", payType);
            httpParams.putSignParam("barCode", "");
            httpParams.put("cashReceivedAmt", "" + oAmt);
        } else {
            // A "scte" payment with no barcode returns silently and the listener is never called.
            if (TextUtils.isEmpty(barCode)) {
                return;
            }
            httpParams.putSignParam("barCode", barCode);
            httpParams.put("notQueryMember", "00");
        }

        //会员
        if("YFK".equals(payType)){
            httpParams.put("payType", payType);
            httpParams.putSignParam("barCode", "");
        }
        saasGoPay(httpParams, onDataListener);
    }

    public void saasPayOrder(BaseParams baseParams, OrderModel orderModel, String barCode, String payType, long oAmt, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Fields from baseParams are copied first, so the explicit puts below win on any shared
        // key.
        httpParams = HttpUtils.getHttpParamJSON(httpParams, baseParams);
        if (barCode == null) {
            barCode = "";
        }
        httpParams.putSignParam("barCode", barCode);
        httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
        // "SCAN" sends neither payType nor cashReceivedAmt.
        if (!"SCAN".equals(payType)) {
            httpParams.put("payType", payType);
            httpParams.put("cashReceivedAmt", "" + oAmt);
        }
        //会员
        if("YFK".equals(payType)){
            httpParams.put("payType", payType);
            //会员吗 openId
            httpParams.put("openId", barCode);
            httpParams.putSignParam("barCode", "");
        }
        saasGoPay(httpParams, onDataListener);
    }

    private void saasGoPay(HttpParams httpParams, final OnDataListener onDataListener) {
        // This short path adds only ver "3". Unlike the other saasGoPay, it adds no
        // mergeCouponFlag, partPayAmt, secondOrderNo or POS device fields.
        httpParams.put("ver", "3");
        HttpUtils.asyncWithUri(HttpUri.PAY_GO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void saasPayStateQuery(String orderNo, final OnDataListener onDataListener) {
        // An empty second order number means secondOrderNo is not sent.
        saasPayStateQuery(orderNo, "", onDataListener);
    }

    public void saasPayStateQuery(String mchntOrderNo,String orderNo2, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", mchntOrderNo);
        if (!TextUtils.isEmpty(orderNo2)) {
            httpParams.put("secondOrderNo", orderNo2);
        }
        HttpUtils.asyncWithUri(HttpUri.PAY_STATE_QUERY, httpParams, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void saasSyncCallPayOrderInfo(String tranId, String outId, String tranAmt, final OnDataListener onDataListener) {
        // A bare HttpParams is built here rather than HttpUtils.getHttpParams(), and mchntCd and
        // termId are added explicitly.
        HttpParams httpParams = new HttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        httpParams.putSignParam("mchntCd", LMAppConfig.mchntCd);
        httpParams.putSignParam("appId", "");
        httpParams.putSignParam("openId", "");
        // This throws NullPointerException if no user model is logged in.
        httpParams.putSignParam("termId", userModel.getTermId());
        httpParams.putSignParam("orderNo", tranId);
        // outId is upper-cased with the default locale. A null outId throws NullPointerException.
        httpParams.putSignParam("mchntOrderNo", outId.toUpperCase());
        httpParams.putSignParam("orderType", "BRUSHCARD");
        httpParams.putSignParam("tradeAmt", tranAmt);
        httpParams.putSignParam("payState", "01");
        // The formatter is local per call, and the timestamp uses the device's time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        httpParams.put("createTime", sdf.format(new Date()));
        // The MD5 sign covers what was added before this call, so any signed parameter must be put
        // before it. enableSign is cleared right after.
        httpParams.calcMd5SignForSynoOrder("SYNC_SIGN_KEY_PLACEHOLDER");
        httpParams.enableSign = false;
        HttpUtils.asyncWithUri(HttpUri.CALL_PAY_SYNC, httpParams, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                boolean success = httpStatus.success;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
            }
        });
    }


    //收银台其他支付/扫码支付
    public void saasPayOrderWithScan(OrderModel orderModel, String barCode, final OnDataListener onDataListener) {
        saasPayOrder(orderModel, barCode, "SCAN", 0, onDataListener);
    }

    /**
     * 扫码支付
     * @param orderModel
     * @param barCode
     * @param onDataListener
     */
    public void saasPayOrderWithScan(OrderModel orderModel, String barCode, MemberInfoModel memberInfoModel,long partPayAmt  ,String secondOrderNo,final OnDataListener onDataListener) {
        // With a member, the request goes straight to the short saasGoPay, so partPayAmt and
        // secondOrderNo are ignored on this path.
        if(memberInfoModel != null){
            HttpParams httpParams = HttpUtils.getHttpParams();
            httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
            // payType stays empty unless the barcode's code type is in OTHER_SCAN_PAY_LIST.
            httpParams.put("payType", "");
            httpParams.put("openId", memberInfoModel.getOpenId());
            httpParams.put("appId", memberInfoModel.getAppId());
            httpParams.put("discountType", "00");
            httpParams.putSignParam("barCode", barCode);
            //其他扫码支付
            String payCodeType = StringHelp.getPayCodeType(barCode);
            if(payCodeType != null) {
                if(DataConstants.SSPayType.OTHER_SCAN_PAY_LIST.contains(payCodeType)) {
                    httpParams.put("payType", payCodeType);
                }
            }
            httpParams.put("notQueryMember", "00");

            saasGoPay(httpParams, onDataListener);
        }else{
            saasPayOrderWithScan(orderModel,barCode,partPayAmt,secondOrderNo,onDataListener);
        }
    }

    /**
     * with 扫码支付
     * */
    public void saasPayOrderWithScan(OrderModel orderModel, String barCode,long partPayAmt,String secondOrderNo, final OnDataListener onDataListener) {
        // Scan payments use "scte". partPayAmt becomes the partial amount and cashReceivedAmt is
        // not sent.
        saasPayOrder(orderModel, barCode, "scte", partPayAmt,0,secondOrderNo,onDataListener);
    }

    public void saasPayOrder(OrderModel orderModel, String barCode, String payType, long pAmt, long cAmt, String orderNo2, final OnDataListener onDataListener) {
        // orderModel is not null-checked here, so a null order throws.
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (barCode == null) {
            barCode = "";
        }

        httpParams.putSignParam("barCode", barCode);
        httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());

        //扫码支付
        if ("scte".equals(payType)) {
            String payCodeType = StringHelp.getPayCodeType(barCode);
            // notQueryMember "00" is sent only for credit-pay-wait, heavy or multi-pay orders, or
            // orders already bound to a member.
            if (orderModel.isCreditPayWait() || orderModel.isHeavyOrder() || !TextUtils.isEmpty(orderModel.getMemberOpenId()) || orderModel.isPayTypeMultiPay()) {
                httpParams.put("notQueryMember", "00");
            }
            // If the code type is unknown or not in the list, no payType is sent for scans.
            if (payCodeType != null) {
                //其他扫码支付
                if(DataConstants.SSPayType.OTHER_SCAN_PAY_LIST.contains(payCodeType)) {
                    httpParams.put("payType", payCodeType);
                }
            }
        }else{//除了扫码其他支付
            httpParams.put("payType", payType);
            httpParams.put("cashReceivedAmt", "" + cAmt);

            //会员
            if("YFK".equals(payType)){
                //会员吗 openId
                httpParams.put("openId", barCode);
                httpParams.putSignParam("barCode", "");
            }
        }

        saasGoPay(httpParams, pAmt, orderNo2, onDataListener);
    }

    private void saasGoPay(final HttpParams params, long pAmt, String orderNo2, final OnDataListener onDataListener) {
        params.put("mergeCouponFlag", "1");
        params.put("ver", "3");
        // Any partial amount always carries a secondOrderNo, and one is generated when the caller
        // gave none.
        if (pAmt > 0) {
            params.put("partPayAmt", "" + pAmt);
            if (TextUtils.isEmpty(orderNo2)) {
                //生成一个二单号
                orderNo2 = ServerUtils.nextSecondOrderNo("saasGoPay");
            }
        }

        //扫码多单号
        if (!TextUtils.isEmpty(orderNo2)) {
            params.put("secondOrderNo", orderNo2);
        }


        // The order number is read before the request so the callback can store it after the
        // response.
        final String orderNo = (String) params.getSignHashMap().get("orderNo");

        // This must run after barCode is final, since it reads the signed barCode.
        posDeviceSpecialparams(params);

        HttpUtils.asyncWithUri(HttpUri.PAY_GO, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // The dialog shown in onHttpStart is dismissed only when params.showDialog is set.
                if (params.showDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }

                if (httpStatus.success) {
                    try {
                        // The result is reshaped only when both obj and rspJSONObject are present.
                        // Otherwise obj and success stay as received.
                        if(httpStatus.obj!=null && httpStatus.rspJSONObject != null) {
                            //存在返回单条中优惠券列表showCouponList 情况
                            if (httpStatus.rspJSONObject.optBoolean("showCouponList")) {
                                try {
                                    // For coupon selection, obj becomes a MemberInfoModel while
                                    // success stays true. A parse failure leaves obj null.
                                    httpStatus.obj = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), MemberInfoModel.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    httpStatus.obj = null;
                                }
                            } else {
                                JSONArray rspJSONArray = null;
                                if("BRUSHCARD".equals(params.get("payType"))) {//刷卡支付
                                    // Card payments count as successful without checking payState,
                                    // and obj ends up null.
                                    httpStatus.success = true;
                                } else {//扫码支付
                                    // If obj is not a JSONObject, the cast throws. The outer catch
                                    // then leaves success and obj unchanged.
                                    JSONObject jsonObject = (JSONObject) httpStatus.obj;
                                    String payState = jsonObject.optString("payState");
                                    // Scan success is redefined by payState "00". On success, obj
                                    // becomes orderPayList (null if absent) and the cart is
                                    // unlocked. Otherwise obj is null.
                                    httpStatus.success = "00".equals(payState);
                                    if(httpStatus.success) {
                                        rspJSONArray = jsonObject.optJSONArray("orderPayList");
                                        ShopCartManager.getInstance().setLockCart(false);
                                    }
                                }
                                httpStatus.obj = rspJSONArray;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The order number is stored for printing whatever the outcome.
                MmkvUtil.put("dcb_print_order", orderNo);
                // This receives the reshaped status, before the listener does.
                AppActionManager.getInstance().actionOrderPay(params,httpStatus,null);

               // Code "030010" is excluded from the failure voice prompt.
               if(!httpStatus.success && !"030010".equals(httpStatus.code)){//支付失败时语音提示
                   VoiceSpeaker.getInstance().speakTranFailed();
               }

               if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    private void posDeviceSpecialparams(HttpParams httpParams) {
        // This applies only on a POS device connected to the POS service, and only when a signed
        // barCode is present.
        if(CustomApplicaiton.isPosDevice && LMAppConfig.IS_CONNECT_POS_SERVICE){
            String barCode = (String) httpParams.getSignHashMap().get("barCode");
            if(TextUtils.isEmpty(barCode)) {
                return;
            }

            String encryptRandNum = StringUtils.getFactorFromC2BCode(barCode);
            httpParams.put("encryptRandNum", encryptRandNum);

            DeviceManager.getInstance();
            Pair pair = DeviceManager.getScan259(encryptRandNum);
            // The pair's second element is sent as secretText and its first as serialNum.
            httpParams.put("secretText", pair.second);
            httpParams.put("serialNum", pair.first);
            // appVersion is sent with four trailing spaces appended.
            httpParams.put("appVersion", LMAppConfig.appVersion + "    ");
        }
    }

    /**
     * This synchronous variant returns the status instead of calling a listener. On success obj
     * holds the parsed OrderModel with its JSON attached.
     */
    public HttpStatus<OrderModel> getOrderInfo(String orderNo) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderNo);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.SAAS_ORDER_INFO, httpParams);
        if (httpStatus.success) {
            String json = httpStatus.obj.toString();
            OrderModel orderModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
            orderModel.setJson(json);
            httpStatus.obj = orderModel;
        }
        return httpStatus;
    }

    public void getOrderInfo(final String orderNo, int postFlag, final OnDataListener<OrderModel> onDataListener) {
        getOrderInfo(orderNo, postFlag, true, onDataListener);
    }

    public void getOrderInfoSaveNoCheck(final String orderNo, final OnDataListener<OrderModel> onDataListener) {
        // postFlag defaults to 2, and the third and fourth arguments are true and false.
        getOrderInfo(orderNo, 2, true, false, onDataListener);
    }

    public void getOrderInfoSaveNoCheck(final String orderNo,final boolean queryOrderDis, final OnDataListener<OrderModel> onDataListener) {
        getOrderInfo(orderNo, 2, true, false, queryOrderDis, onDataListener);
    }

    public void getOrderInfoSaveNoCheck(final String orderNo, int postFlag, final OnDataListener<OrderModel> onDataListener) {
        getOrderInfo(orderNo, postFlag, true, false, onDataListener);
    }
    /**
     * @param save 是否保存订单
     */
    public void getOrderInfo(final String orderNo, final boolean save, final OnDataListener<OrderModel> onDataListener) {
        // postFlag defaults to 2 and the third argument is false, while save passes through.
        getOrderInfo(orderNo, 2, false, save, onDataListener);
    }
    public void getOrderInfo(final String orderNo, int postFlag, final boolean save, final OnDataListener<OrderModel> onDataListener) {
        getOrderInfo(orderNo, postFlag, false, save, onDataListener);
    }
}
