package com.talvatia.pay.saas.data;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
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
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.OfflineSeverInfoModel;
import com.talvatia.pay.saas.model.PageObjectModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class DataManager implements DataInterface {

    private LinkedHashMap<String, CashierInfoModel> cashierInfoMap = new LinkedHashMap<>(8);
    private LinkedHashMap<String, MechanicModel> mechanicMap = new LinkedHashMap<>(8);

    private List<CashierInfoModel> cashierInfiList;


    public HttpStatus<PageObjectModel<ProductModel>> productListWithPage(int pageNum, int pageSize) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageSize", pageSize);
        httpParams.put("pageNum", pageNum);
        HttpUtils.addGoodsParams(httpParams);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST_PAGE, httpParams);
        if (httpStatus.success) {
            PageObjectModel model = new PageObjectModel<ProductModel>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                model.list = new ArrayList<>(jsonArray.length());
                model.list2 = new ArrayList<>(jsonArray.length());

                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ProductModel goodsModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
                    goodsModel.setJson(json);
                    model.list.add(goodsModel);

                    // list holds every product on the page. list2 holds only those with a spec
                    // relation.
                    if (goodsModel.isHasSpecRelate()) {
                        model.list2.add(goodsModel);
                    }
                }

                model.pageNum = pageNum;
                model.pageSize = pageSize;
                // The totals come from the top-level response object, not from the data array.
                // optInt yields 0 when they are absent.
                model.totalPages = httpStatus.rspJSONObject.optInt("totalPages");
                model.totalCount = httpStatus.rspJSONObject.optInt("totalCount");

            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.success = false;
                httpStatus.msg = I18nUtils.getString(R.string.shang_pin_lie_biao_shu_ju_huo_qu_shi_bai);
            }

            System.gc();
            httpStatus.obj = model;
        }
        return httpStatus;
    }

    public HttpStatus<List<ShopSpecModel>> getAllProductSpecList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.ALL_PRODUCT_SPEC_LIST, httpParams);
        if (httpStatus.success) {
            List<ShopSpecModel> models = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ShopSpecModel shopSpecModel = ObjectJsonMapper.parseJsonObject(json, ShopSpecModel.class);
                    shopSpecModel.setJson(json);
                    models.add(shopSpecModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = models;
        }
        return httpStatus;
    }

    public void loadAddProductPrintDevices(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tpye", "1");
        HttpUtils.asyncWithUri(HttpUri.GET_ADD_PRINT_DEVICE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json = "";
                // A successful response refreshes the cached device list. A failed one falls back
                // to the last cached copy.
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    SharedPreferencesUtil.put("networkDeviceList2", json);
                } else {
                    json = SharedPreferencesUtil.get("networkDeviceList2", "");
                }
                if (!TextUtils.isEmpty(json)) {
                    try {
                        List<PrintDeviceModel> printDeviceModels = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<PrintDeviceModel>>() {
                        });
                        SSDeviceManager.getInstance().setDeviceModelList(printDeviceModels);
                        // Success is forced to true whenever a list parses, cached copy included,
                        // so callers cannot tell fresh data from cached data.
                        httpStatus.success = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void orderAddProducts(final DeskInfoModel deskInfoModel, final OrderModel orderModel,
                                 final OrderAddProductParams addProductParams, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_ADD_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;

        //暂存的商品 也 定菜
        for (OrderParams.ProductParam productParam : addProductParams.detailList) {
            OrderProductModel productModel = CartHelps.carModelToOrderProductModel(CartHelps.getCartModelByProductParam(productParam));
            productModel.setDishConfirm(true);
            orderModel.getDetailList().add(productModel);
        }
        List<OrderParams.ProductParam> serviceParams = DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(orderModel, deskInfoModel, null, false);
        // A non-null result means service fee lines were produced. The request then switches to
        // the batch add-or-change endpoint, which also needs the signed orderNo.
        if (serviceParams != null) {
            //加服务费了
            httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
            //使用批量加菜
            httpUri = HttpUri.SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH;
            // The fee lines have to be appended before the params are serialized below, or they
            // are not sent.
            addProductParams.detailList.addAll(serviceParams);
        }
        // This must stay after every change to addProductParams.detailList.
        HttpUtils.getHttpParamJSON(httpParams, addProductParams);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (addProductParams.showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // Dismissed only when showProgress is set, matching the check in onHttpStart.
                if (addProductParams.showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel model = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        model.setJson(json);

                        //保存加菜数据
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);

                        //更新打印标识
                        DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(model);

                        // The desk amount is set and its pending heavy products are cleared before
                        // the desk is saved, so the stored row reflects both.
                        deskInfoModel.setOrderAmt(model.getCashierDisAmt());

                        CartHelps.clearPeedingHeavyProducts(deskInfoModel);

                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);

                        //通知其它终端，餐桌已经使用
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel, false);
                        //通知界面刷新数据
                        DeskStateManager.getInstance().updateOrderModel(model, true);

                        httpStatus.obj = model;

                        // The error-amount refresh is started with no listener, so the caller's
                        // callback does not wait for it. obj already holds the new order.
                        if (model.isErrorAmt()) {
                            refreshErrorOrder(model, null);
                        }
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

    public void orderRemovePartProduct(final DeskInfoModel deskInfoModel, final OrderModel orderModel, final String dishCashierId, final OrderProductModel productModel,
                                       final Double backNumber, final String cancelReason, final boolean isBackStock,
                                       final OnDataListener<OrderModel> onDataListener) {
        // Removal runs only after menu verification succeeds. On a failed verification nothing is
        // sent and onDataListener is never called.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderRemoveProduct, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean success, String msg, VerifyMenuModel model) {
                if (success) {
                    //核验成功，执行退菜业务
                    orderRemovePartProductNoVerify(deskInfoModel, orderModel, dishCashierId, productModel, backNumber, cancelReason,
                            isBackStock, onDataListener);
                }
            }
        });
    }




    /**
     * Returns an empty string, never null, when the id is blank or unknown.
     */
    public String getCashierNameById(String cashierId) {
        String name = "";
        CashierInfoModel infoModel = getCashierInfoById(cashierId);
        if (infoModel != null) {
            name = infoModel.getCashierName();
        }
        return name;
    }

    /**
     * Blank ids and an empty map both give null without touching the map.
     */
    public CashierInfoModel getCashierInfoById(String cashierId) {
        if (TextUtils.isEmpty(cashierId)) {
            return null;
        }
        CashierInfoModel cashierInfoModel = null;
        try {
            if (cashierInfoMap.isEmpty()) {
                return null;
            }
            cashierInfoModel = cashierInfoMap.get(cashierId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cashierInfoModel;
    }

    /**
     * Same lookup rules as getCashierInfoById.
     */
    public MechanicModel getMechanicModelById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        MechanicModel model = null;
        try {
            if (mechanicMap.isEmpty()) {
                return null;
            }
            model = mechanicMap.get(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public void offlineTestState(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = true;
        httpParams.showLog = true;
        httpParams.enableSign = false;
        // Forces the local offline server, without signing, since this call only probes its state.
        httpParams.mustOffline();

        HttpUtils.asyncWithUri(HttpUri.OFFLINE_TEST_STATE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // Only a data payload longer than 64 characters is parsed as server info.
                    // Anything shorter is passed on unchanged as a string.
                    if (httpStatus.rspJSONObject.has("data") && httpStatus.obj.toString().length() > 64) {
                        OfflineSeverInfoModel infoModle = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OfflineSeverInfoModel.class);
                        // order_pay_model is written before initOffline runs, and initOffline is
                        // only called on this parsed path.
                        if (!infoModle.isEnableOffline()) {
                            //在线
                            SharedPreferencesUtil.put("order_pay_model", "在线");
                        } else {
                            SharedPreferencesUtil.put("order_pay_model", "离线");
                        }
                        OfflineUtils.initOffline();
                        httpStatus.obj = infoModle;
                    } else {
                        httpStatus.obj = httpStatus.obj.toString();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Same check as offlineTestState but against the given ip. It does not touch order_pay_model
     * or reinitialise offline mode.
     */
    public void offlineTestStateWithIp(String ip, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = true;
        httpParams.showLog = true;
        httpParams.enableSign = false;
        httpParams.longRequest = false;
        httpParams.mustOffline();
        HttpUtils.asyncWithUriForOffline(ip, HttpUri.OFFLINE_TEST_STATE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // Same 64-character rule as offlineTestState.
                    if (httpStatus.rspJSONObject.has("data") && httpStatus.obj.toString().length() > 64) {
                        OfflineSeverInfoModel infoModle = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OfflineSeverInfoModel.class);
                        httpStatus.obj = infoModle;
                    } else {
                        httpStatus.obj = httpStatus.obj.toString();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getMerCardList(String cardType, String openId, OnDataListener<List<LocalTimesCardInfo>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // cardType is omitted when empty, but openId is always sent as given.
        if (!TextUtils.isEmpty(cardType)) {
            httpParams.put("cardType", cardType);
        }
        httpParams.put("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.GET_MER_CARD_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is dismissed for every response, success or not.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        List<LocalTimesCardInfo> cardInfos = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<LocalTimesCardInfo>>() {
                        });
                        httpStatus.obj = cardInfos;
                    } catch (Exception e) {
                        // On a parse failure success stays true and obj keeps the raw response.
                        XLog.i(" 获取门店次卡 解析失败 ： " + e.getMessage());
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
     * 获取商户下收银员信息
     *
     * @param showLoad       加载是否显示遮罩
     * @param onDataListener 数据回调监听
     */
    public synchronized void shopCashierList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (LMAppConfig.ENABLE_OFFLINE) {
            httpParams.longRequest = false;
        }
        HttpUtils.asyncWithUri(HttpUri.SHOP_CASHIER_LIST, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);

                String json = null;
                // Same cache-or-fallback rule as the print device list, keyed by shopCashierJson.
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    SharedPreferencesUtil.put("shopCashierJson", json);
                } else {
                    json = SharedPreferencesUtil.get("shopCashierJson", null);
                }
                try {
                    cashierInfiList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<CashierInfoModel>>() {
                    });
                    // An empty or missing list counts as a failure, even if the server call itself
                    // succeeded.
                    if (cashierInfiList == null || cashierInfiList.isEmpty()) {
                        //列表为空
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.shou_yin_yuan_lie_biao_wei_kong);
                    } else {
                        httpStatus.obj = cashierInfiList;
                        httpStatus.success = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.shou_yin_yuan_lie_biao_shu_ju_jie_xi_shi_bai);
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    public void orderRemovePartProductNoVerify(final DeskInfoModel deskInfoModel, final OrderModel orderModel, final String dishCashierId, final OrderProductModel productModel,
                                               final Double backNumber, final String cancelReason, boolean isBackStock, final OnDataListener<OrderModel> onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_REMOVE_PART_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // A back count equal to the line's full quantity removes the whole line through the
        // remove-goods endpoint; anything smaller is a partial return. For example, with 3 on the
        // line, backing 3 removes the line and backing 1 sends backNumber 1.
        boolean wholeBack = productModel.getGoodsNumber() == backNumber.doubleValue();
        boolean isNotBackStock = !isBackStock;
        httpParams.put("cancelReason", cancelReason);

        httpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
        httpParams.put("tableTermName", deskInfoModel.getTableNm());

        // The server field is the negation of isBackStock, sent as the text "true" or "false".
        httpParams.put("isNotBackStock", Boolean.toString(isNotBackStock));
        httpParams.put("dishCashierId", dishCashierId);

        httpParams.put("orderNo", Long.valueOf(orderModel.getOrderNo()));
        httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());

        HttpUtils.addOfflineOrderParams(httpParams, orderModel);

        // Whole removal sends the detail and third detail numbers as one-element lists, and sends
        // no backNumber.
        if (wholeBack) {
            httpUri = HttpUri.SAAS_HEAVY_ORDER_REMOVE_GOODS;
            List<Long> removeDetailList = new ArrayList<>(1);
            removeDetailList.add(productModel.getDetailNo());
            httpParams.put("removeDetailList", removeDetailList);

            List<String> removeThirdDetailList = Arrays.asList(productModel.getThirdDetailNo());
            httpParams.put("removeThirdDetailList", removeThirdDetailList);
            httpParams.put("cashierDisAmt", Long.valueOf(0L));
        } else {
            httpParams.put("backNumber", StringHelp.formatDoubleCount(backNumber));
            httpParams.put("detailNo", Long.valueOf(productModel.getDetailNo()));
            httpParams.put("thirdDetailNo", productModel.getThirdDetailNo());
            // Only multi-pay merchants get a fresh third detail number for the part that stays on
            // the order.
            if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
                httpParams.put("newThirdDetailNo", CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.bu_fen_tui_cai)));
            }
        }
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
                        OrderModel model = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        if (model != null) {
                            model.setJson(json);
                            //更新打印标识
                            DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(model);

                            //通知界面刷新数据
                            DeskStateManager.getInstance().updateOrderModel(model);

                            deskInfoModel.setOrderAmt(model.getCashierDisAmt());


                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model, true);
                        for (OrderProductModel productInfo : model.getDetailList()) {
                            if (productInfo.getActionId().equals(productModel.getActionId())) {
                                break;
                            }
                        }
                        httpStatus.obj = model;
                        if (model.isErrorAmt()) {
                            refreshErrorOrder(model, null);
                        }
                    } catch (Exception e) {

                    }
                    // This sits outside the try, so the desk is saved after any successful
                    // response, even when parsing the order threw.
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                } else {
                    // The failure toast is shown here, and the listener is still called
                    // afterwards.
                    ToastUtils.showShort(httpStatus.msg);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * On success the desk for the order's table is looked up again from the local store, not taken
     * from a caller.
     */
    public void updateErrorOrderAmt(long cashierDisAmt, final OrderModel orderModel, OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.REFRESH_ERROR_ORDER_AMT;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        httpParams.put("cashierDisAmt", Long.valueOf(cashierDisAmt));

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                    // Either branch is followed by zeroing the order number, seat count and amount
                    // and clearing the print and lock flags, so the desk no longer points at this
                    // order.
                    if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                        //如果支付完成后自动清除桌子状态
                        deskInfoModel.reset();
                    } else {
                        deskInfoModel.setTableState("04");
                    }
                    deskInfoModel.setOrderNo(0L);
                    deskInfoModel.setCurSeatNum(0L);
                    deskInfoModel.setOrderAmt(0L);
                    deskInfoModel.setIsPrintSettleList("0");
                    deskInfoModel.setIsOrderLocked("0");
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                    EventBus.getDefault().post(new ModelMessage(21, deskInfoModel));
                }
            }
        });
    }
}
