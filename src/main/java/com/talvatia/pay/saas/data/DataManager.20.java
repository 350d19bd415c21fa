package com.talvatia.pay.saas.data;
import android.text.TextUtils;
import android.util.Pair;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cache.FyStorage;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AliyunVerityCodeManager;
import com.talvatia.pay.saas.manager.AppActionManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager implements DataInterface {


    public void getOrderAccountList(final OnDataListener<List<OrderAccountModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The same type value is used below to pick the matching entry out of the response array.
        httpParams.put("templateType", "04");
        HttpUtils.asyncWithUri(HttpUri.QUERY_SHOP_PRINT_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                String data;
                if (status.success) {
                    data = status.obj.toString();
                    // A successful response overwrites the cached copy. A failed one falls back to
                    // the last cached copy, so the listener can get a parsed list while
                    // status.success is still false.
                    FyStorage.INSTANCE.saveCache("cache_shop_print_config", data);
                } else {
                    data = (String) FyStorage.INSTANCE.getCache("cache_shop_print_config");
                }
                List<OrderAccountModel> list = null;
                try {
                    if (data != null) {
                        // JSON 解析
                        JSONArray jsonArray = new JSONArray(data);
                        JSONArray configTemplateList = null;
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                String tType = jsonObject.optString("templateType");
                                // This must match the templateType sent in the request. Only the
                                // first matching entry is used, and later duplicates are ignored.
                                if ("04".equals(tType)) {
                                    configTemplateList = jsonObject.optJSONArray("templateList");
                                    break;
                                }
                            }
                        }
                        if (configTemplateList != null && configTemplateList.length() > 0) {
                            // Each template produces one OrderAccountModel, even when none of its
                            // fields are recognised.
                            list = new ArrayList<>(configTemplateList.length());
                            for (int i = 0; i < configTemplateList.length(); i++) {
                                JSONObject jsonObject = configTemplateList.optJSONObject(i);
                                JSONArray configList = jsonObject.optJSONArray("configList");
                                OrderAccountModel accountModel = new OrderAccountModel();
                                String fieldId, defaultValue;
                                // A template without configList throws here. The catch below turns
                                // that into a failed status, so no partial list is delivered.
                                for (int j = 0; j < configList.length(); j++) {
                                    jsonObject = configList.optJSONObject(j);
                                    fieldId = jsonObject.optString("fieldId");
                                    defaultValue = jsonObject.optString("defaultValue");
                                    int index = 0;
                                    // The loop body runs exactly once, and the break after the
                                    // switch leaves it. Any fieldId other than the three names
                                    // maps to -1 and is skipped.
                                    while (true) {
                                        switch (fieldId) {
                                            case "chargeName":
                                                index = 0;
                                                break;
                                            case "chargePhone":
                                                index = 1;
                                                break;
                                            case "chargeInfo":
                                                index = 2;
                                                break;
                                            default:
                                                index = -1;
                                                break;
                                        }
                                        break;
                                    }
                                    switch (index) {
                                        case 0:
                                            accountModel.setAccountName(defaultValue);
                                            break;
                                        case 1:
                                            accountModel.setAccountPhone(defaultValue);
                                            break;
                                        case 2:
                                            accountModel.setRemark(defaultValue);
                                            break;
                                    }
                                }
                                list.add(accountModel);
                            }
                        }
                    }
                    // This replaces the raw response even when the request failed. It is null when
                    // there is no data, no "04" entry, or an empty templateList.
                    status.obj = list;
                } catch (Exception e) {
                    e.printStackTrace();
                    status.success = false;
                    status.msg = I18nUtils.getString(R.string.jie_xi_gua_zhang_ren_lie_biao_shu_ju_yi_chang);
                }
            }

            @Override
            public void onResponse(final HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * This blocks until the response arrives. Page size and page number are both 1, and forceReZip
     * is passed through unchanged.
     */
    public HttpStatus<JSONObject> productListWithZip(boolean forceReZip) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("forceReZip", forceReZip);
        httpParams.put("pageSize", 1);
        httpParams.put("pageNum", 1);
        // Goods-related params are added after the paging fields and go into the same request.
        HttpUtils.addGoodsParams(httpParams);
        HttpStatus status = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST_ZIP, httpParams);
        return status;
    }


    public void getOrderAccountDetail(OrderAccountModel accountModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("accountId", accountModel.getId());
        HttpUtils.asyncWithUri(HttpUri.QUERY_ACCOUNTS_DETAIL_INFO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                try {
                    // This expects status.obj to be a JSONObject. Any other type, including null
                    // on a failed request, ends in the catch and marks the status failed.
                    JSONObject shopRelate = ((JSONObject) status.obj).optJSONObject("shopRelate");
                    // The caller's accountModel is filled in place and returned as status.obj, so
                    // the caller sees the change on its own instance too.
                    accountModel.parseWithDetail(shopRelate);
                    status.obj = accountModel;
                } catch (Exception e) {
                    e.printStackTrace();
                    status.success = false;
                    status.msg = I18nUtils.getString(R.string.gua_zhang_ren_xiang_qing_jie_xi_shi_bai);
                }
            }

            @Override
            public void onResponse(final HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void initShopData() {
        // If nothing is stored under this key, the value is null and loadTaxFreeItemList changes
        // nothing.
        String ss = SharedPreferencesUtil.get("getShopTaxFreeList", null);
        loadTaxFreeItemList(ss, null);
    }

    /**
     * 处理获取到的免税数据
     *
     * @param rspData
     * @param list
     */
    private void loadTaxFreeItemList(String rspData, JSONArray list) {
        if (!TextUtils.isEmpty(rspData)) {
            // A list passed in takes precedence, and rspData is parsed only when list is null. A
            // parse error is swallowed and leaves the tax-free data as it was.
            if (list == null) {
                //为空时才对rspData进行解析
                try {
                    list = new JSONArray(rspData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (list != null) {
            //初始化免税数据
            try {
                // The true flag and list go straight to the calc manager. Any exception is
                // swallowed, so a bad cached list never stops shop initialisation.
                AppCalcManager.getInstance().loadTaxFreeItemList(true, list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void orderUpdateAccountMemo(String orderNo, String accountMemo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // orderNo is signed, while accountMemo is sent as a plain parameter.
        httpParams.putSignParam("orderNo", orderNo);
        httpParams.put("accountMemo", accountMemo);
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_UPDATE_ACCOUNT_MEMO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
            }

            @Override
            public void onResponse(final HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    /**
     * 无密码方式校验结果
     *
     * @param openId
     * @param orderAmt
     * @param onDataListener
     */

    public void vipCheckNoPwd(String openId, long orderAmt, final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openId);
        httpParams.put("orderAmt", orderAmt);
        HttpUtils.asyncWithUri(HttpUri.VIP_VERIFY_NO_PWD_PAY, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override
            public void onResponse(HttpStatus status) {
                // This defaults to false on a failed request or malformed JSON. Only a checkPwd of
                // exactly "1" gives true.
                boolean isVip = false;
                if (status.success) {
                    try {
                        String datas = status.obj.toString();
                        JSONObject jsonObject = new JSONObject(datas);
                        String checkPwd = jsonObject.optString("checkPwd", "");
                        isVip = "1".equals(checkPwd);


                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
                // status.obj is always replaced by a Boolean here, so callers must not expect the
                // raw response.
                status.obj = isVip;
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    public void getChargeOrderDetail(String orderNo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.GET_ORDER_RECHARGE_DETAIL;
        httpParams.put("mchntOrderNo", orderNo);

        httpParams.put("printFlag", "1");
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus status) {
                try {
                    String o = status.obj.toString();
                    // A null parse result marks the status failed with a data-error message. An
                    // exception leaves the status as received. In both cases the dialog is
                    // dismissed below.
                    RechargeModel rechargeModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(o, RechargeModel.class);
                    if (rechargeModel != null) {
                        status.obj = rechargeModel;
                    } else {
                        status.success = false;
                        status.msg = I18nUtils.getString(R.string.toast_data_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ActivityManager.getInstance().dismissDialog();

                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * 查询发票状态
     *
     * @param model
     * @param listener
     */
    public void queryRechargeVipInvoinceStatus(SingleRechargeModel model, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Both identifiers are signed parameters, the same pair used by rechargeVipInvoince.
        httpParams.putSignParam("mchntOrderNo", model.mchntOrderNo);
        httpParams.putSignParam("openId", model.openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_RECHARGE_INVOCICING, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    status.obj.toString();
                    status.obj = status;
                }
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    public void rechargeVipInvoince(SingleRechargeModel model, MemberInfoModel memberInfoModel, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        //mchntOrderNo：充值时生成的订单号
        //openId：用户id
        httpParams.putSignParam("mchntOrderNo", model.mchntOrderNo);
        httpParams.putSignParam("openId", model.openId);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_INVOCICING, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    public void verifyCustomerPwd(String openId, String userPw, OnDataListener listener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openId);
        // The verify type is fixed to password verification for this call.
        httpParams.put("verifyType", "pwd");
        httpParams.put("userPw", userPw);
        HttpUtils.asyncWithUri(HttpUri.VERIFY_CUSTOMER_PWD, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    public void verifyLoginOutPwd(String userPw, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The cashier id comes from the logged-in user and is signed. The password is sent as a
        // plain parameter next to it.
        httpParams.putSignParam("cashierId", LoginCtrl.getInstance().getUserModel().getCashierId());
        httpParams.put("pwd", userPw);
        httpParams.put("configEnv", "MX");
        HttpUtils.asyncWithUri(HttpUri.LOGIN_OUT_CHECK, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    public void getInviteCode(String mobile, String contactName, String shopName, String address, OnDataListener listener) {
        // Registration params are used here, and the request goes through asyncAppStore rather
        // than asyncWithUri.
        HttpParams httpParams = HttpUtils.getRegisterHttpParams();
        httpParams.put("mobile", mobile);
        httpParams.put("contactName", contactName);
        httpParams.put("shopName", shopName);
        httpParams.put("address", address);
        getInviteCodeAliyunVerity(false, httpParams, listener);
    }

    private void getInviteCodeAliyunVerity(boolean isSecondVerity, HttpParams httpParams,OnDataListener listener) {
        AliyunVerityCodeManager.getInstance().getVerifyCode(new AliyunVerityCodeManager.OnAliyunCallback() {
            @Override
            public void onAliyunCode(boolean isFinish, String code) {
                // When verification does not finish, the text in code is shown as a toast. No
                // request is sent and the listener is never called.
                if (!isFinish) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(code);
                } else {
                    ActivityManager.getInstance().showDialog();
                    // The same HttpParams object is reused on a retry, and each new verification
                    // code overwrites the previous one here.
                    httpParams.setAliyunVerityCode(code);
                    HttpUtils.asyncAppStore(HttpUri.LOGIN_GET_INIVITE_CODE, httpParams, new HttpCallback() {
                        @Override
                        public void onResponse(HttpStatus status) {
                            ActivityManager.getInstance().dismissDialog();
                            // On this status code a new verification code is fetched and the same
                            // params are sent again. The listener is called only once some other
                            // code comes back, so it may never fire if this code keeps repeating.
                            if("100165".equals(status.code)){
                                //重新验证阿里验证码
                                getInviteCodeAliyunVerity(true, httpParams, listener);
                            }else{
                                // On this code the verification page is refreshed, and the
                                // listener still receives the status unchanged.
                                if ("100166".equals(status.code)) {
                                    AliyunVerityCodeManager.getInstance().refreshPage();
                                }
                                if (listener != null) {
                                    listener.callBack(status);
                                }
                            }
                        }
                    });
                }
            }
        });

    }


    public void changeInViteOperate(String userId, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getRegisterHttpParams();
        httpParams.put("userId", userId);
        // The merchant code is read from the static app config at call time.
        httpParams.put("mchntCd", LMAppConfig.mchntCd);
        HttpUtils.asyncAppStore(HttpUri.CHANG_INVITE_OPERATE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    public void getNameByInviteCode(String inviteCode, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getRegisterHttpParams();
        httpParams.put("inviteCode", inviteCode);
        HttpUtils.asyncAppStore(HttpUri.GET_NAME_BY_INVITE_CODE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // This stays null when the request fails or the JSON cannot be parsed. A missing
                // key gives an empty string for that field.
                Pair<String, String> p = null;
                if (status.success) {
                    try {
                        JSONObject jsonObject = new JSONObject(status.obj.toString());
                        String userName = "";
                        String userId = "";
                        if (jsonObject.has("userName")) {
                            userName = jsonObject.optString("userName");
                        }
                        if (jsonObject.has("userId")) {
                            userId = jsonObject.optString("userId");
                        }
                        p = new Pair<>(userName, userId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                status.obj = p;
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    public void saasCreditPay(OrderModel orderModel, String payType, OnDataListener onDataListener) {
        // Credit pay goes through the cash path with zero received amount, zero part payment and
        // no second order number.
        saasCashPay(true, orderModel, payType, 0, 0, null, onDataListener);
    }

    public void saasCashPay(boolean showDialog, OrderModel orderModel,String payType, long cashReceivedAmt, long partPayAmt, String secondOrderNo,
                            final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("barCode", "");
        httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
        httpParams.put("payType", payType);
        //实收金额
        httpParams.put("cashReceivedAmt", cashReceivedAmt + "");
        saasGoPay(httpParams, partPayAmt, secondOrderNo, onDataListener);

    }

    public void saasClearDesk(boolean showProgress, final DeskInfoModel model, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", model.getTermId());
        httpParams.put("tableTermName", model.getTableNm());
        HttpUtils.asyncWithUri(HttpUri.DESK_CLEAR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(final HttpStatus status) {
                if (showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (status.success) {
                    try {
                        // The order matters: the desk is reset in memory first, then persisted,
                        // then pushed to the state manager. A failure at any step marks the status
                        // failed.
                        model.reset();
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                        DeskStateManager.getInstance().updateDeskModel(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.i("  saasClearDesk  异常错误 : " + e.getMessage());
                        status.success = false;
                    }
                }
                // This runs for both success and failure, so table listeners always see the final
                // status before the caller does.
                AppActionManager.getInstance().actionTable(2002, model, null, status);
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void orderPayTypeMultiComplete(boolean showProgress, OrderModel orderModel, long wipeZeroAmt, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The order number is turned into a string before it is added as a signed parameter.
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        // wipeZeroAmt is sent as a long, unlike cashReceivedAmt in saasCashPay, which is sent as a
        // string.
        httpParams.put("wipeZeroAmt", wipeZeroAmt);

        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_MULTI_COMPLETE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }


            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                try {
                    if (status.success) {
                        // The order is parsed only on success. A parse exception replaces a
                        // success with a failure and a retry message.
                        parseOrderInfo(orderModel, status, false, true, 1);
                    }
                } catch (Exception e) {
                    status.success = false;
                    status.msg = I18nUtils.getString(R.string.wan_cheng_ding_dan_chu_li_shu_ju_yi_chang_dqing_shao_hou_zhong_shi);
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void saasClearDeskWithOrderDone(boolean showProgress, final OrderModel model, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", model.getTableTalvatiaId());
        httpParams.put("tableTermName", model.getTableTermName());
        HttpUtils.asyncWithUri(HttpUri.DESK_CLEAR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(final HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {

                        // The desk is looked up by the table id carried on the order, not by a
                        // DeskInfoModel passed in. It is then saved back and pushed to the state
                        // manager.
                        DeskInfoModel deskModel = SqliteProductManager.getInstance().findDeskInfo(model.getTableTalvatiaId());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskModel);
                        DeskStateManager.getInstance().updateDeskModel(deskModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void orderUpdateDeposit(long orderNo, String paySsn, boolean isSupportDeposit, OnDataListener<OrderModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The order number is sent as a signed parameter in string form, for example 10023 becomes
        // "10023".
        httpParams.putSignParam("orderNo", orderNo + "");
        httpParams.put("paySsn", paySsn);
        // The flag is sent as "1" or "0" rather than as a boolean.
        httpParams.put("supportDeposit", isSupportDeposit ? "1" : "0");
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_PAY_UPDATE_DEPOSIT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                boolean success = status.success;
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


}
