package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cache.FyStorage;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.model.CashierDisConfig;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.vip.GasTimeCardInfoModel;
import com.talvatia.pay.saas.model.vip.ShopVipInfoModel;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 该角色应该什么都做，只要外面调用就行，只通知统一的接口
 */
public class DataManager implements DataInterface {

    /**
     * One worker thread runs the print tasks one at a time, in submission order. orderCouldPrint
     * may call getPayQrcode, which returns its status directly, so that wait happens here rather
     * than on the caller's thread.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    private static DataManager instance;
    private List<MechanicModel> mechaniclList;
    private List<CashierInfoModel> cashierInfiList;

    @Override
    public void loadShopMemberInfo(final OnDataListener<ShopVipInfoModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_MEMBER_INFO, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // If parsing fails, success stays true and obj keeps the raw response.
                        ShopVipInfoModel vipInfoModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ShopVipInfoModel.class);
                        httpStatus.obj = vipInfoModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void shopMechanicList(final boolean isShowDialog, String queryShopEmployeeType, final OnDataListener<List<MechanicModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("queryShopEmployeeType", queryShopEmployeeType);
        HttpUtils.asyncWithUri(HttpUri.SHOP_MECHANIC_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog is shown only when asked for, and onResponse dismisses it under the
                // same flag, so shows and dismisses stay paired.
                if (isShowDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String jsonData = "";
                if (httpStatus.success) {
                    // The cache is written before parsing, so a response that fails to parse still
                    // replaces the previous cached list.
                    jsonData = httpStatus.obj.toString();
                    FyStorage.INSTANCE.saveCache("cache_shop_mechanic_list", jsonData);
                } else {
                    // On failure the last cached list is used. If nothing was ever cached, parsing
                    // either yields no list or throws, and both paths below end with success set
                    // to false.
                    jsonData = (String) FyStorage.INSTANCE.getCache("cache_shop_mechanic_list");
                }
                try {
                    mechaniclList = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(jsonData, new TypeToken<List<MechanicModel>>() {
                    });

                    if (mechaniclList == null || mechaniclList.isEmpty()) {
                        // This overrides the request outcome. A failed request with a usable
                        // cached list is reported as success, and a successful request with an
                        // empty list is reported as failure.
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.app_data_dg_list_null);
                    } else {
                        httpStatus.obj = mechaniclList;
                        httpStatus.success = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.app_data_dg_parse_fail);
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (isShowDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * memberModel must not be null. It is updated in place, but the callback's obj stays the raw
     * JSONObject. A missing field gives 0 for balance and level and "" for the name, because the
     * opt getters supply those defaults.
     */
    public void queryCustomerBalance(boolean isShowDialog, final MemberInfoModel memberModel, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("openId", memberModel.getOpenId());
        HttpUtils.asyncWithUri(HttpUri.QUERY_USER_INFO_BY_OPEN_ID, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (isShowDialog) {
                    ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_cha_xun_zhong));
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        JSONObject jsonObject = (JSONObject) httpStatus.obj;
                        memberModel.setBalance(jsonObject.optLong("userBalance"));
                        memberModel.setLevelValue(jsonObject.optInt("memberLevel"));
                        memberModel.setNickName(jsonObject.optString("memberName"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (isShowDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * A new model is built on each call, so callers may change it freely.
     */
    public PayTypeModel getMemberPayModel() {
        PayTypeModel vipPay = new PayTypeModel("YFK", I18nUtils.getString(R.string.vip_member_pay));
        vipPay.setSupportRecharge("00");
        return vipPay;
    }

    public void advanceOrderCouldPrint(final OrderModel orderModel, final OnDataListener onDataListener) {
        orderCouldPrint(orderModel, false);
    }

    public void orderCouldPrint(final OrderModel orderModel, final boolean isBackTicket) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                HttpParams params = HttpUtils.getHttpParams();
                params.put("orderNo", orderModel.getOrderNoStr());
                // The print type depends on two flags. For a refund order it is "2" with a back
                // ticket and "99" without. For a normal order it is "0" with a back ticket, "6"
                // when the order is payable and heavy, and "7" otherwise.
                String type = "7";
                if (orderModel.isRefundOrder()) {
                    if (isBackTicket) {
                        type = "2";
                    } else {
                        type = "99";
                    }
                } else {
                    if (isBackTicket) {
                        type = "0";
                    } else if (orderModel.isCanPay() && orderModel.isHeavyOrder()) {
                        // The pay URL is added only if the lookup succeeds. The type is still "6"
                        // when it fails, so the print request goes out without the URL.
                        HttpStatus status = DataManager.getInstance().getPayQrcode(orderModel, orderModel.getScanPay(), false);
                        if (status.success) {
                            params.put("payByCardUrl", status.obj);
                        }
                        type = "6";
                    }
                }
                params.put("printType", type);
                HttpUtils.asyncWithUri(HttpUri.ORDER_COULD_PRINT, params, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                    }
                });
            }
        });
    }

    /**
     * orderModel itself gets the parsed pay list and is returned as obj. A parse failure turns
     * success into false with a generic error message.
     */
    public void getOrderPayList(final boolean isDialog, final OrderModel orderModel, String paySsn, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", orderModel.getOrderNoStr());
        // paySsn is optional and is sent only when it is non-empty.
        if (!TextUtils.isEmpty(paySsn)) {
            params.put("paySsn", paySsn);
        }
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_MULTI_PAY_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (isDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = (JSONArray) httpStatus.obj;
                        orderModel.parsePayList(jsonArray);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        XLog.e("DataManager getOrderPayList 异常错误", e);
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (isDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 买卡
     */
    public void goBuyCard(BaseVipChargeParams.VipBuyCardParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(params.payType)) {
            httpParams.put("payType", params.payType);
        }
        if (!TextUtils.isEmpty(params.barCode)) {
            httpParams.put("barCode", params.barCode);
        }
        if (params.cardAmt > 0) {
            httpParams.put("cardAmt", params.cardAmt);
        }
        httpParams.putSignParam("mchntOrderNo", params.mchntOrderNo);
        httpParams.putSignParam("openId", params.openId);
        httpParams.putSignParam("timesCardId", "" + params.timesCardId);
        httpParams.put("userCardId", params.userCardId);
        httpParams.put("chargeRuleId", params.chargeRuleId);
        HttpUtils.asyncWithUri(HttpUri.GO_BUY_CARD, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // This only dismisses the dialog; showing it is left to the caller.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * A null params object returns without calling the listener.
     */
    public void buyCardQuery(BaseVipChargeParams.VipBuyCardParams tparams, final OnDataListener onDataListener) {
        if (tparams == null) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        /*
         使用主扫时用主扫订单号查询
         */
        String mchntOrderNo = tparams.isUseMainScan ? tparams.mainScanOrderNo : tparams.mchntOrderNo;
        params.putSignParam("mchntOrderNo", mchntOrderNo);
        params.putSignParam("openId", tparams.openId);
        params.putSignParam("timesCardId", "" + tparams.timesCardId);
        HttpUtils.asyncWithUri(HttpUri.BUY_CARD_QUERY, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void queryGasCardInfo(String timesCardId, String openId, final OnDataListener<GasTimeCardInfoModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("timesCardId", timesCardId);
        params.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_OIL_CARD_INFO, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // If parsing fails, success stays true and obj keeps the raw response.
                        GasTimeCardInfoModel infoModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                GasTimeCardInfoModel.class);
                        httpStatus.obj = infoModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * This returns without calling the listener when no user is logged in or the user has no shop
     * id.
     */
    public void loadSystemConfig(String configVersion, final OnDataListener<NetConfigModel> onDataListener) {
        if (!LoginCtrl.getInstance().isLogin()) {
            return;
        }
        if (LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        // An empty or "0" version is sent as "01".
        if (TextUtils.isEmpty(configVersion) || "0".equals(configVersion)) {
            configVersion = "01";
        }
        params.put("configVersion", configVersion);
        HttpUtils.asyncWithUri(HttpUri.GET_SETTING_CONFIG, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    NetConfigModel configModel = null;
                    try {
                        configModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                NetConfigModel.class);
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.jie_xi_yi_chang);
                        XLog.i(HttpUri.GET_SETTING_CONFIG + " 异常：  " + e.getMessage() + " " + httpStatus.obj.toString());
                        e.printStackTrace();
                    }
                    // On a parse failure, obj becomes null and success is false. The shared
                    // cashier discount config is replaced only when the response contains one.
                    httpStatus.obj = configModel;
                    if (configModel != null && configModel.getCashierDis() != null) {
                        CashierDisConfig cashierDisConfig = configModel.getCashierDis();
                        SSAppConfig.getCashierDisConfig().setData(cashierDisConfig);
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * When no list is set, a new empty list is returned each time, so additions to it are not
     * kept. Otherwise the stored list itself is returned.
     */
    public List<CashierInfoModel> getCashierInfiList() {
        if (cashierInfiList == null) {
            return new ArrayList<>();
        } else {
            return cashierInfiList;
        }
    }

    public void isShouldCompleteInfo(String linkMobile, OnDataListener listener) {

    }

    private LinkedHashMap<String, CashierInfoModel> cashierInfoMap = new LinkedHashMap<>(8);
    private LinkedHashMap<String, MechanicModel> mechanicMap = new LinkedHashMap<>(8);

    /**
     * Duplicate detail numbers collapse because they are collected in sets. The cancel reason is
     * always sent empty, and the request may be sent offline when LMAppConfig.ENABLE_OFFLINE is
     * set.
     */
    public void orderDeleteProductListNoVerify(final OrderModel orderModel, List<OrderProductModel> addList, final OnDataListener<OrderModel> onDataListener) {
        HttpUri uri;
        uri = HttpUri.SAAS_HEAVY_ORDER_DELETE_GOODS;
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cancelReason", "");
        params.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        params.put("tableTermName", orderModel.getTermName());
        params.put("orderNo", orderModel.getOrderNo());
        params.put("thirdOrderNo", orderModel.getThirdOrderNo());
        HashSet removeDetailList = new HashSet<>(addList.size());
        HashSet removeThirdDetailList = new HashSet<>(addList.size());
        for (OrderProductModel model : addList) {
            removeDetailList.add(model.getDetailNo());
            removeThirdDetailList.add(model.getThirdDetailNo());
        }
        params.put("removeDetailList", removeDetailList);
        params.put("removeThirdDetailList", removeThirdDetailList);
        params.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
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
                        String jsonData = httpStatus.obj.toString();
                        // The desk is looked up before the order is saved. Its order amount is
                        // then set to the returned order's cashier discount amount.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                        OrderModel returnModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(jsonData, OrderModel.class);
                        if (returnModel != null) {
                            returnModel.setJson(jsonData);
                            DeskStateManager.getInstance().updateOrderModel(returnModel);
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(returnModel);
                        if (deskInfoModel != null) {
                            deskInfoModel.setOrderAmt(returnModel.getCashierDisAmt());
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        }
                        httpStatus.obj = returnModel;
                    } catch (Exception e) {

                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * This blocks until the request returns. Parse exceptions are not caught here and reach the
     * caller.
     */
    public HttpStatus<OrderDisModel> queryOrderDis(long orderNo) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("mergeCouponFlag", "1");
        // The order number is signed as a string, while mergeCouponFlag is sent unsigned.
        params.putSignParam("orderNo", orderNo + "");
        HttpStatus http = HttpUtils.syncWithUri(HttpUri.QUERY_ORDER_DIS, params);
        if (http.success) {
            OrderDisModel model = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(http.obj.toString(), OrderDisModel.class);
            http.obj = model;
        }
        return http;
    }

    /**
     * This blocks until the request returns. If both openId and phone are empty, it fails locally
     * and sends no request. When both are given, openId wins. The unused key is sent as "" so both
     * signed keys are always present.
     */
    public HttpStatus<MemberInfoModel> queryMemberInfo(long orderNo, String openId, String phone) {
        if (TextUtils.isEmpty(openId) && TextUtils.isEmpty(phone)) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.can_shu_you_wu);
            return httpStatus;
        }
        HttpParams params = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(openId)) {
            params.putSignParam("openId", openId);
            params.putSignParam("phone", "");
        } else {
            params.putSignParam("openId", "");
            params.putSignParam("phone", phone);
        }
        params.put("orderNo", orderNo);
        params.put("mergeCouponFlag", "1");
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.QUERY_CUSTOMER_BY_MULTI_PAY, params);
        // Parsing runs whether or not the request succeeded. Any exception replaces the message
        // with the generic processing failure.
        try {
            // This uses the saas utils mapper, not the baselibrary mapper used elsewhere in this
            // class.
            List<MemberInfoModel> memberInfoModelList = (List<MemberInfoModel>) ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
            });
            httpStatus.obj = memberInfoModelList;
            if (memberInfoModelList != null && memberInfoModelList.size() > 0) {
                // Only the first member is used. It is cached against orderNo before being
                // returned as obj.
                TableCacheManager.getInstance().saveMemberInfo(memberInfoModelList.get(0), orderNo, null);
                httpStatus.obj = memberInfoModelList.get(0);
            } else {
                httpStatus.success = false;
                httpStatus.msg = I18nUtils.getString(R.string.mei_you_cha_xun_dao_hui_yuan_xin_xi);
            }
        } catch (Exception e) {
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai);
            e.printStackTrace();
        }
        return httpStatus;
    }

    /**
     * This returns a copy in insertion order, so changing it does not affect the map.
     */
    public List<MechanicModel> getMechanicList() {
        return new ArrayList<>(mechanicMap.values());
    }

    /**
     * This returns a copy in insertion order, so changing it does not affect the map.
     */
    public List<CashierInfoModel> getCashierInfoList() {
        return new ArrayList<>(cashierInfoMap.values());
    }

    /**
     * An unknown spec id returns without a request or a callback.
     */
    public void updateSpecSellOut(long specItemId, boolean isSellOut, final OnDataListener onDataListener) {
        ShopSpecItemModel shopSpecItemModel = SqliteProductManager.getInstance().getSpecItem(specItemId);
        if (shopSpecItemModel == null) {
            return;
        }
        updateSpecSellOut(shopSpecItemModel, isSellOut, onDataListener);
    }

    /**
     * The server is asked first. The local model, the database and the spec cache change only
     * after success. Event 65 is posted last so receivers see refreshed data.
     */
    public void updateSpecSellOut(final ShopSpecItemModel itemModel, final boolean isSellOut, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // Arrays.asList gives a fixed-size list with the single detail template id.
        List<Long> detailTempIds = Arrays.asList(itemModel.getDetailTempId());
        params.put("detailTempIdList", detailTempIds);
        params.put("isSellOut", isSellOut ? "1" : "0");
        HttpUtils.asyncWithUri(HttpUri.UPDATE_SPEC_SELL_OUT, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        itemModel.setSellOut(isSellOut);
                        SqliteProductManager.getInstance().saveOrUpdateShopSpecs(itemModel.getSpecTempId(), itemModel.getDetailTempId(), isSellOut);
                        SqliteProductManager.getInstance().refreshSpecData();
                        EventBusHelp.post(new BaseMessage(65));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }
}
