package com.talvatia.pay.saas.data;
import android.text.TextUtils;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ProductCountMessage;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.CellStatusModel;
import com.talvatia.pay.saas.model.OrderCourierModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.SalesGoodsModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.params.MakeProductParams;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class DataManager implements DataInterface {


    /**
     * Channel "03" and channel "02" each have their own courier log endpoint. Every other channel
     * type uses the scan-app endpoint.
     */
    public void orderCourierLog(final OrderModel orderModel, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getScanAppBaseParams();
        params.put("orderNo", "" + orderModel.getOrderNo());
        String url;
        switch (orderModel.getChannelType()) {
            case "03":
                url = HttpUri.MT_ORDER_COURIER_LOG;
                break;
            case "02":
                url = HttpUri.ELE_ORDER_COURIER_LOG;
                break;
            default:
                url = HttpUri.SCANAPP_ORDER_COURIER_LOG;
                break;
        }
        // The base URL comes from the scan-app configuration rather than the default one used by
        // the other requests here.
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), url, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is dismissed before any parsing, so it closes on success, failure and
                // parse errors alike.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // On success the parsed list is stored on orderModel. A parse error is only
                    // logged, and the status still reports success.
                    try {
                        List<CellStatusModel> list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<CellStatusModel>>() {
                        });
                        orderModel.setCellStatusList(list);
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

    @Override
    public void orderCourierLocation(String orderNo, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getScanAppBaseParams();
        params.put("orderNo", orderNo);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SCANAPP_COURIER_LOCATION, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // If parsing fails, obj keeps the raw response while success stays true.
                    try {
                        httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OrderCourierModel.class);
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

    @Override
    public void uploadSystemConfig(NetConfigModel netConfigModel, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParamJSON(netConfigModel);
        HttpUtils.asyncWithUri(HttpUri.SAVE_SETTING_CONFIG, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // If parsing fails, obj keeps the raw response while success stays true.
                    try {
                        httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), NetConfigModel.class);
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

    @Override
    public void cashierShiftInfo(String queryType, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        cashierShiftInfo(queryType, null, null, onDataListener);
    }

    @Override
    public void cashierShiftInfo(String queryType,String startTimeStr, String endTimeStr, final OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryType)) {
            params.put("queryType", queryType);
        }
        params.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
            if (!TextUtils.isEmpty(startTimeStr)) {
                params.put("startTimeStr", startTimeStr);
            }
            if (!TextUtils.isEmpty(endTimeStr)) {
                params.put("endTimeStr", endTimeStr);
            }
        HttpUtils.asyncWithUri(HttpUri.CASHIER_SHIFT_INFO, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // A parse error turns the status into a failure with a generic message. A status
                // passed on as successful therefore carries a parsed CashierShiftStatisticsModel.
                if (httpStatus.success) {
                    try {
                        CashierShiftStatisticsModel cashierShiftStatisticsModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), CashierShiftStatisticsModel.class);
                        httpStatus.obj = cashierShiftStatisticsModel;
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

    public void logout(OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        logout(DataConstants.ShiftChangeType.LOCAL_QUERY.param, "2", onDataListener);
    }

    @Override
    public void logout(String queryType, String shiftLogoutType, final OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryType)) {
            params.put("queryType", queryType);
        }
        if (!TextUtils.isEmpty(shiftLogoutType)) {
            params.put("shiftLogoutType", shiftLogoutType);
        }
        params.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        HttpUtils.asyncWithUri(HttpUri.CASHIER_LOGOUT, params, new HttpCallback() {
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
                        CashierShiftStatisticsModel cashierShiftStatisticsModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), CashierShiftStatisticsModel.class);
                        httpStatus.obj = cashierShiftStatisticsModel;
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

    @Override
    public void getSalesGoodsList(String queryType, final OnDataListener<SalesGoodsStatisModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        if (!TextUtils.isEmpty(queryType))
            params.put("queryType", queryType);
        HttpUtils.asyncWithUri(HttpUri.GET_SALES_GOODS_LIST, params, new HttpCallback() {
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
                        // 解析数据并封装成JavaBean对象
                        String jsonString = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        SalesGoodsStatisModel salesGoodsStatisModel = new SalesGoodsStatisModel();
                        salesGoodsStatisModel.loginTimeStr = jsonObject.optString("loginTimeStr");
                        salesGoodsStatisModel.logoutTimeStr = jsonObject.optString("logoutTimeStr");
                        salesGoodsStatisModel.totalNumber = jsonObject.optLong("totalNumber");
                        salesGoodsStatisModel.totalSaleAmt = jsonObject.optLong("totalSaleAmt");
                        List<SalesGoodsModel> salesGoodsModels = new ArrayList<>();
                        // getJSONArray throws when goodsDataList is absent, and the whole response
                        // then becomes a failure. The header fields above fall back to an empty
                        // string or 0.
                        JSONArray goodsArray = jsonObject.getJSONArray("goodsDataList");
                        for (int i = 0; i < goodsArray.length(); i++) {
                            JSONObject goodsObject = goodsArray.optJSONObject(i);
                            SalesGoodsModel salesGoodsModel = ObjectJsonMapper.parseJsonObject(goodsObject.toString(), SalesGoodsModel.class);
                            salesGoodsModels.add(salesGoodsModel);
                        }
                        salesGoodsStatisModel.goodsDataList = salesGoodsModels;
                        httpStatus.obj = salesGoodsStatisModel;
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

    @Override
    public void getSalesGoodsSpacList(String queryType, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        getSalesGoodsSpacList(queryType, null, null, onDataListener);
    }

    @Override
    public void getSalesGoodsSpacList(String queryType, String startTimeStr, String endTimeStr, final OnDataListener<SalesGoodsStatisModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        if (!TextUtils.isEmpty(queryType)) {
            params.put("queryType", queryType);
        }
        if (!TextUtils.isEmpty(startTimeStr)) {
            params.put("startTimeStr", startTimeStr);
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            params.put("endTimeStr", endTimeStr);
        }
        HttpUtils.asyncWithUri(HttpUri.GET_SALES_GOODS_SPAC_LIST, params, new HttpCallback() {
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
                        // 解析数据并封装成JavaBean对象
                        String jsonString = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        SalesGoodsStatisModel salesGoodsStatisModel = new SalesGoodsStatisModel();
                        salesGoodsStatisModel.loginTimeStr = jsonObject.optString("loginTimeStr");
                        salesGoodsStatisModel.logoutTimeStr = jsonObject.optString("logoutTimeStr");
                        salesGoodsStatisModel.totalNumber = jsonObject.optLong("totalNumber");
                        salesGoodsStatisModel.totalSaleAmt = jsonObject.optLong("totalSaleAmt");

                        List<SalesGoodsSpacModel> salesGoodsSpacModels = new ArrayList<>();
                        // getJSONArray throws when specDataList is absent, which sends the whole
                        // response to the failure branch. The opt calls above fall back to an
                        // empty string or 0 instead.
                        JSONArray specArray = jsonObject.getJSONArray("specDataList");
                        for (int i = 0; i < specArray.length(); i++) {
                            JSONObject specObject = specArray.optJSONObject(i);
                            SalesGoodsSpacModel salesGoodsSpacModel = ObjectJsonMapper.parseJsonObject(specObject.toString(), SalesGoodsSpacModel.class);
                            salesGoodsSpacModels.add(salesGoodsSpacModel);
                        }
                        salesGoodsStatisModel.specDataList = salesGoodsSpacModels;
                        // Free and returned totals are not read from the response but added up
                        // over the specs. For example, two specs with freeGoodsNumber 1 and 2 add
                        // 3 to totalFreeNum.
                        for (SalesGoodsSpacModel m : salesGoodsStatisModel.specDataList) {
                            salesGoodsStatisModel.totalFreeNum += m.freeGoodsNumber;
                            salesGoodsStatisModel.totalFreeAmt += m.freeGoodsPrice;
                            salesGoodsStatisModel.totalBackNum += m.backGoodsNumber;
                            salesGoodsStatisModel.totalBackAmt += m.backGoodsPrice;
                        }
                        salesGoodsStatisModel.productTypeModels = SqliteProductManager.getInstance().findProductTypes();
                        if (salesGoodsStatisModel.specDataList != null && salesGoodsStatisModel.specDataList.size() > 0) {
                            for (SalesGoodsSpacModel model : salesGoodsStatisModel.specDataList) {
                                // Long.parseLong throws on a non-numeric goodsId, and that fails
                                // the whole response.
                                List<ProductTypeModel> typeModels = SqliteProductManager.getInstance().findProductTypesWithGoods(Long.parseLong(model.goodsId));

                                String descTxt = "";
                                if (NullCheck.listNotEmpty(typeModels)) {
                                    int size = typeModels.size();
                                    for (int i = 0; i < size; i++) {
                                        // Type names are joined with "/", so types A and B give
                                        // "A/B". With no types, groupDescList is an empty string
                                        // and productTypeModels is whatever the lookup returned.
                                        if (i < size - 1) {
                                            descTxt += typeModels.get(i).getTypeName() + "/";
                                        } else {
                                            descTxt += typeModels.get(i).getTypeName();
                                        }
                                    }
                                }
                                model.groupDescList = descTxt;
                                model.productTypeModels = typeModels;
                            }
                        }
                        httpStatus.obj = salesGoodsStatisModel;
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

    @Override
    public void takeStock(final boolean isScrap, final String remark, final ChangeProductCountParams params, final OnDataListener onDataListener) {
        // The request is sent only after the menu verification passes; scrap and count updates use
        // different actions. A failed verification reports status code "-2" with the verifier's
        // message, so onDataListener must not be null here.
        ActivityManager.getInstance().verifyMenuAction(isScrap ? VerifyAction.ProductAcrap : VerifyAction.UpdateProductCount, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean success, String errorMsg, VerifyMenuModel model) {
                if (success) {
                    takeStockNoVerify(isScrap, remark, params, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus("-2", errorMsg));
                }
            }
        });
    }

    /**
     * Sends the stock check or scrap request without the menu verification. Local data changes
     * only on success, and only when a listener was given, because that work sits inside the
     * listener check.
     */
    public void takeStockNoVerify(final boolean isScrap, final String remark, final ChangeProductCountParams params, final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpParams params1 = HttpUtils.getHttpParamJSON(httpParams, params);
        String url = isScrap ? HttpUri.PRODUCT_SCRAP : HttpUri.TAKE_STOCK;
        HttpUtils.asyncWithUri(url, params1, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    if (httpStatus.success) {
                        List<Long> productIds = new ArrayList<>();
                        List<Double> productCounts = new ArrayList<>();
                        for (ChangeProductCountParams.CountProduct product : params.detailList) {
                            productIds.add(product.goodsId);
                            // Scrap quantities are negated before going to addProductCount, so an
                            // incomeCount of 3 is passed as -3. A stock check passes them
                            // unchanged.
                            productCounts.add(isScrap ? -product.incomeCount : product.incomeCount);
                        }
                        if (isScrap) {//报损自动更新
                            SqliteProductManager.getInstance().addProductCount(productIds, productCounts);
                            EventBus.getDefault().post(new ProductCountMessage(productIds, productCounts));
                        } else if ("02".equals(params.checkState)) {//自动更新库存
                            SqliteProductManager.getInstance().updateProductCount(productIds, productCounts);
                            EventBus.getDefault().post(new ProductCountMessage(productIds, productCounts));
                        }
                    }
                    onDataListener.callBack(httpStatus);
                }

            }
        });
    }

    public void sellOutProduct(List<Long> goodIdList, String sellOutState, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", goodIdList);
        httpParams.put("sellOutState", sellOutState);
        HttpUtils.asyncWithUri(HttpUri.SELL_OUT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Submits a stock order. Local counts change only when the request succeeded and
     * isManualConfirm is "0". In every case the status is passed on, so onDataListener must not be
     * null.
     */
    public void prouctStock(final StockProductParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpParams httpParams1 = HttpUtils.getHttpParamJSON(httpParams, params);
        HttpUtils.asyncWithUri(HttpUri.PRODUCT_STOCK, httpParams1, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success && params.isManualConfirm.equals("0")) {
                    // orderType "01" adds to stock. Any other order type subtracts.
                    boolean addOrJian = params.orderType.equals("01");
                    List<Long> productIds = new ArrayList<>();
                    List<Double> productCounts = new ArrayList<>();
                    for (StockProductParams.StockProduct product : params.detailList) {
                        // When tmpGoodsId and goodsId differ, both items are adjusted, each by its
                        // own count. Otherwise only the tmpGoodsCount entry is added. For example,
                        // goodsId 5, tmpGoodsId 7, orderType "01", incomeCount 2 and tmpGoodsCount
                        // 3 give ids [5, 7] and counts [2.0, 3.0].
                        if (product.tmpGoodsId != product.goodsId) {
                            productIds.add(product.goodsId);
                            double value = addOrJian ? product.incomeCount : -product.incomeCount;
                            productCounts.add(value);
                        }
                        productIds.add(product.tmpGoodsId);
                        double value = addOrJian ? product.tmpGoodsCount : -product.tmpGoodsCount;
                        productCounts.add(value);
                    }
                    // The two lists are index-aligned: count i belongs to id i. The same lists go
                    // to the local database and to the posted message.
                    SqliteProductManager.getInstance().addProductCount(productIds, productCounts);
                    EventBus.getDefault().post(new ProductCountMessage(productIds, productCounts));
                }
                onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Uploads each file through uploadFile, joins the returned strings into a comma-separated
     * paidPic, then submits the stock order through the two-argument overload. With a null or
     * empty file list the order is submitted straight away. The work runs on a new thread so that
     * waiting on the latch does not block the caller.
     */
    public void prouctStock(final StockProductParams params, List<HttpFile> httpFiles, final OnDataListener onDataListener) {
        if (httpFiles == null || httpFiles.isEmpty()) {
            prouctStock(params, onDataListener);
            return;
        }
        // One count per file. Each upload callback counts down exactly once, whether the upload
        // succeeded, failed or returned a value already in the list.
        final CountDownLatch countDownLatch = new CountDownLatch(httpFiles.size());
        // This is a single-element array so the anonymous callback can change a value captured as
        // final.
        final int[] failCount = {0};
        final StringBuilder sb = new StringBuilder();
        // 开设线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int index = 0; index < httpFiles.size(); index++) {
                        HttpFile f = httpFiles.get(index);
                        uploadFile(Arrays.asList(f), new OnDataListener<String>() {
                            @Override
                            public void callBack(HttpStatus<String> httpStatus) {
                                if (httpStatus.success) {
                                    String obj = httpStatus.obj;
                                    // A returned value already found in the joined string is not
                                    // appended again. The latch is still counted down before
                                    // returning.
                                    if (!TextUtils.isEmpty(sb.toString())) {
                                        if (sb.toString().contains(obj)) {
                                            // 文件不再进行拼串
                                            countDownLatch.countDown();
                                            return;
                                        }
                                        // A comma goes before every entry but the first, so
                                        // uploads returning "a" and then "b" give "a,b".
                                        sb.append(",");
                                    }
                                    sb.append(obj);
                                } else {
                                    failCount[0]++;
                                }
                                countDownLatch.countDown();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    countDownLatch.notify();
                }
                try {
                    // The wait lasts at most one minute. After a timeout, the order goes on with
                    // whatever values were collected by then.
                    countDownLatch.await(1, TimeUnit.MINUTES);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Failed uploads do not stop the order. Their number is shown in a toast, and
                    // paidPic holds only the successful results.
                    if (failCount[0] != 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dialog_have_str) + failCount[0] + I18nUtils.getString(R.string.zhang_tu_pian_shang_chuan_shi_bai_ii));
                    }
                    // This is an empty string when no upload succeeded.
                    params.paidPic = sb.toString();
                    prouctStock(params, onDataListener);
                }
            }
        }).start();
    }

    /**
     * onDataListener must not be null, since it is called without a check.
     */
    public void makeProuct(final MakeProductParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpParams httpParams1 = HttpUtils.getHttpParamJSON(httpParams, params);
        HttpUtils.asyncWithUri(HttpUri.MAKE_PRODUCT, httpParams1, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                boolean success = httpStatus.success;
                onDataListener.callBack(httpStatus);
            }
        });
    }

}
