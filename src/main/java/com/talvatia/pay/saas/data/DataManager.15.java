package com.talvatia.pay.saas.data;
import android.text.TextUtils;
import android.util.Log;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cache.FyStorage;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DownloadManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BatchModel;
import com.talvatia.pay.saas.model.BookModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.ManufacturerModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopDataModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.model.SimpleGoodInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.params.DealGoodsPurchaseParams;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager implements DataInterface
{
    /**
     * Holds order numbers collected by getGoodsPurchaseList across pages. It is cleared when the
     * first page is loaded again.
     */
    private List<Long> stockOrderList = new ArrayList<>();

    /**
     * 获取进货列表
     */
    @Override
    public void getGoodsPurchaseList(final PageParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, params);
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_PURCHASE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // A page index of 0 or 1 counts as the first page and restarts the collected
                    // order numbers.
                    if (params.pageIndex <= 1) {
                        stockOrderList.clear();
                    }
                    List<LogisticsManageOrderModel> list = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            LogisticsManageOrderModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), LogisticsManageOrderModel.class);
                            list.add(model);
                            // Orders in state "02" or "15", or with either check-shift flag, are
                            // collected. orderNo must parse as a long. A parse failure ends the
                            // loop, and both lists keep only the items read before it.
                            if ("02".equals(model.orderState) || model.isSelfShopCheckShift() || model.isTransShopCheckShift() || "15".equals(model.orderState)) {
                                stockOrderList.add(Long.valueOf(model.orderNo));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This is assigned even after a parse failure, so callers get a list, possibly
                    // partial or empty, and never the raw JSON.
                    httpStatus.obj = list;
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 进货单处理
     */
    public void dealGoodsPurchase(final DealGoodsPurchaseParams inParams, double stockAddHelperCount, boolean verify, final OnDataListener onDataListener) {
        // With verify set, the request is sent only after verifyMenuAction approves it. A refusal
        // is reported as status "-2" carrying the given reason.
        if (verify) {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockUpdateCountConfirm, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean verified, String reason, VerifyMenuModel model) {
                    if (verified) {
                        dealGoodsPurchaseNoVerify(inParams, stockAddHelperCount, onDataListener);
                    } else {
                        onDataListener.callBack(new HttpStatus("-2", reason));
                    }
                }
            });
        } else {
            dealGoodsPurchaseNoVerify(inParams, stockAddHelperCount, onDataListener);
        }
    }

    /**
     * onDataListener must not be null, because it is called without a check. The dialog shown at
     * start is dismissed before the callback.
     */
    public void dealGoodsPurchaseNoVerify(final DealGoodsPurchaseParams inParams, double stockAddHelperCount, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, inParams);
        HttpUtils.asyncWithUri(HttpUri.DEAL_GOODS_PURCHASE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 查询厂商列表
     */
    @Override
    public void getManufacturerList(final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_MANUFACTURER_LIST, httpParams, new HttpCallback() {


            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // This callback shows no dialog of its own, so the dismiss only closes one opened
                // elsewhere.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        List<ManufacturerModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ManufacturerModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ManufacturerModel.class);
                            model.setKeyAndValue(model.mftName, null);
                            list.add(model);
                        }
                        // This is assigned only when every item parses. On failure the listener
                        // receives the raw response body in obj.
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    public void getRepositoryGoodsList(long transShopId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("transShopId", Long.valueOf(transShopId));
        HttpUtils.asyncWithUri(HttpUri.GET_REPOSITORY_GOODS_LIST, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The listener is called only when the request succeeds and the whole array
                // parses. On failure or a JSONException it is never called.
                if (httpStatus.success) {
                    try {
                        JSONArray jSONArray = new JSONArray(httpStatus.obj.toString());
                        BookModel bookModel = new BookModel();
                        int i = 0;
                        while (true) {
                            if (i < jSONArray.length()) {
                                SimpleGoodInfoModel simpleGoodInfoModel = (SimpleGoodInfoModel) ObjectJsonMapper.parseJsonObject(jSONArray.optString(i), SimpleGoodInfoModel.class);
                                ProductModel findProduct = SqliteProductManager.getInstance().findProduct(simpleGoodInfoModel.getGoodsId());
                                // Goods not found locally, or marked temporary, are left out of
                                // the map. isOverOrdering ends with the value from the last
                                // included item.
                                if (findProduct != null && !findProduct.isTempGood()) {
                                    findProduct.setTmpStockCount(simpleGoodInfoModel.getTransGoodsCount());
                                    bookModel.map.put(findProduct.getGoodsId(), simpleGoodInfoModel.getTransGoodsCount());
                                    bookModel.isOverOrdering = simpleGoodInfoModel.isOverOrder();
                                }
                                i++;
                            } else {
                                httpStatus.obj = bookModel;
                                if (onDataListener != null) {
                                    onDataListener.callBack(httpStatus);
                                    return;
                                }
                                return;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getShopList(final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("shopType", "03");
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_LIST, httpParams, new HttpCallback() {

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
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        List<ShopInfoModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShopInfoModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ShopInfoModel.class);
                            model.setKeyAndValue(model.getShopName(), null);
                            list.add(model);
                        }
                        // This is assigned only when every item parses. On failure obj keeps the
                        // raw response body.
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    public void customerLoginWithCode(String phone, String areaCode, String checkCode, final OnDataListener<List<MemberInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("checkCode", checkCode);
        httpParams.put("areaCode", areaCode);
        httpParams.putSignParam("phone", phone);

        HttpUtils.asyncWithUri(HttpUri.MER_LOGIN_CODE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.deng_lu_zhong_1));

            }

            // A parse failure turns the status into a failure that carries the exception message.
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
                        });
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = e.getMessage();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // On success the dialog stays open, and the member list is only checked for being
                // non-empty. The result the caller receives comes from queryCustomerMultiPay with
                // the same phone and listener.
                if (httpStatus.success) {
                    List<MemberInfoModel> merchantInfoModel = (List<MemberInfoModel>) httpStatus.obj;
                    // A null or empty member list is reported as a failure with the no-data
                    // message.
                    if (merchantInfoModel == null || merchantInfoModel.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zan_wu_shu_ju_i));
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.no_data);
                        if (onDataListener != null)
                            onDataListener.callBack(httpStatus);
                        return;
                    }
                    queryCustomerMultiPay(true, true, 0L, phone, "", onDataListener);
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    // onDataListener must not be null on this path, because it is called without a
                    // check.
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void queryCustomerById(boolean showLoading, String openId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_USER_INFO_BY_OPEN_ID, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog is shown and dismissed only when showLoading is set, so both ends
                // stay paired.
                if (showLoading) {
                    ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_cha_xun_zhong));
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // A parse failure turns the status into a failure that carries the
                        // exception message.
                        httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), CustomerModel.class);
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = e.getMessage();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showLoading) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);

            }
        });
    }

    /**
     * 查询用户信息
     */
    public void queryCustomerInfos(long orderNo, String phone, final OnDataListener onDataListener) {
        // Passes no paging, which matters only when orderNo is -1.
        queryCustomerInfos(null, orderNo, phone, onDataListener);
    }

    public void queryCustomerInfosNoOrder(PageParams pageParams, String phone, final OnDataListener onDataListener) {
        // Supplies default paging when none is given, and passes -1 to select the query by phone.
        queryCustomerInfos(pageParams == null ? new PageParams() : pageParams, -1, phone, onDataListener);
    }

    public void queryCustomerInfos(PageParams pageParams, long orderNo, String phone, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // A null or empty phone is left out of the request.
        if (!TextUtils.isEmpty(phone)) httpParams.putSignParam("phone", phone);
        HttpUri uri;
        // An orderNo of -1 selects the query by phone, with paging sent only when pageParams is
        // given. Any other value selects the coupon query and sends the order number as a string.
        if (orderNo == -1) {
            if (pageParams != null) {
                httpParams.put("pageSize", pageParams.pageSize);
                httpParams.put("pageNum", pageParams.pageIndex);
            }

            uri = HttpUri.QUERY_CUSTOMER_BY_PHONE;
        } else {
            uri = HttpUri.QUERY_CUSTOMER_COUPON_BY_PHONE;
            httpParams.put("orderNo", orderNo + "");
        }
        httpParams.put("ver", "3");

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // On a parse failure the status stays successful and obj keeps the raw response.
                if (httpStatus.success) {
                    try {
                        httpStatus.obj = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                                new TypeToken<List<CustomerModel>>() {
                                });
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    public void getMoreCoupons(PageParams pageParams, String orderNo, String openId, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // pageParams must not be null, because its fields are read directly.
        httpParams.put("pageSize", pageParams.pageSize);
        httpParams.put("pageNum", pageParams.pageIndex);
        httpParams.put("orderNo", orderNo);
        httpParams.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.GET_MORE_COUPONS, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        CustomerModel info = null;
                        final List<CustomerModel> customerModels = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                                new TypeToken<List<CustomerModel>>() {
                                });
                        // Only the first customer's usable coupons are returned. obj becomes null
                        // when the list is null or empty.
                        if (customerModels != null && !customerModels.isEmpty()) {
                            info = customerModels.get(0);
                        }
                        httpStatus.obj = info != null ? info.getCanUseCouponList() : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Wraps the single id in a list for the list overload.
     */
    public void getGoodsBatchList(final long goodsId, OnDataListener onDataListener) {
        ArrayList<Long> goodsIdList = new ArrayList<>();
        goodsIdList.add(goodsId);
        getGoodsBatchList(goodsIdList, onDataListener);
    }

    public void getGoodsBatchList(ArrayList<Long> goodsIdList, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.GET_GOODS_BATCH_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", goodsIdList);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    Map listMap = new HashMap<>();
                    try {
                        JSONArray jSONArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jSONArray.length(); i++) {
                            BatchModel batchModel = (BatchModel) ObjectJsonMapper.parseJsonObject(jSONArray.opt(i).toString(), BatchModel.class);
                            // The map is keyed by goodsId, so a repeated id keeps the last entry.
                            // After a JSONException the map holds the entries read before it.
                            listMap.put(batchModel.getGoodsId(), batchModel.getList());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    httpStatus.obj = listMap;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void queryShopListInfos(QueryShopProductParams inParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, inParams);
        HttpUtils.asyncWithUri(HttpUri.QUERY_SHOP_LIST, httpParams, new HttpCallback() {

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        List<ShopInfoModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShopInfoModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ShopInfoModel.class);
                            model.setKeyAndValue(model.getShopName(), null);
                            list.add(model);
                        }
                        // This is assigned only when every item parses. On failure obj keeps the
                        // raw response body.
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    public void syncShopInfo(boolean loadProductAndPdType, final OnDataListener onDataListener) {
        // Delegates with selfLoadProductAndPdType set to false, so the full set of follow-up loads
        // runs.
        syncShopInfo(false, loadProductAndPdType, onDataListener);
    }

    public void syncShopInfoAuto(final OnDataListener onDataListener) {
        // Products are loaded only when findDeskCount(-1L) returns less than 1.
        boolean loadProduct = SqliteProductManager.getInstance().findDeskCount(-1L) < 1L;
        syncShopInfo(false, loadProduct, onDataListener);
    }


    /**
     * @param selfLoadProductAndPdType 为 true 时只同步店铺信息并回调，不加载其他数据
     */
    public synchronized void syncShopInfo(final boolean selfLoadProductAndPdType,
                                          final boolean loadProductAndPdType,
                                          final OnDataListener onDataListener) {

        // The synchronized lock covers only building and sending this request. The callbacks below
        // run outside it.
        HttpParams httpParams = HttpUtils.getHttpParams();
        List<String> list = Arrays.asList("showNewCoupon");
        httpParams.put("queryMarkList", list);


        HttpUtils.asyncWithUri(HttpUri.SHOP_SYNC_DATA, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json = null;
                // initShopData runs before the response is checked, so it happens on success and
                // on failure alike.
                DataManager.this.initShopData();
                // A successful response replaces the "cache_shop_data" entry, and a failed one
                // reads that entry back instead.
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    if (json != null) {
                        FyStorage.INSTANCE.saveCache("cache_shop_data", json);
                    }
                } else {
                    json = (String) FyStorage.INSTANCE.getCache("cache_shop_data");
                }
                // Whenever JSON is present, fresh or cached, this block ends by forcing success to
                // true. That includes a failed request served from another shop's cache or made
                // with no user model, so onResponse still takes its success branch. An empty or
                // null cache leaves the status unchanged.
                if (!TextUtils.isEmpty(json)) {
                    ShopDataModel shopDataModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(json, ShopDataModel.class);

                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    if (userModel != null) {
                        // On a failed request the cached JSON is not applied when its shop id
                        // equals the current user's shop id. In that case "shopJson" is cleared
                        // and success stays false, so onResponse takes the failure branch. Cached
                        // data for a different shop id still goes through the update below.
                        if (!httpStatus.success && TextUtils.equals(shopDataModel.getShopId(), userModel.getShopId())) {
                            MmkvUtil.put("shopJson", "");
                            return;
                        }
                        try {
                            // shopAppSn is read from the raw JSON rather than from ShopDataModel.
                            // If the field is missing or unreadable, the exception is ignored and
                            // the previous value stays.
                            userModel.setShopAppSn(new JSONObject(json).getString("shopAppSn"));
                        } catch (Exception e) {
                        }
                        userModel.setShopDataModel(shopDataModel);
                        LoginCtrl.getInstance().saveUserInfo();
                        LoginCtrl.getInstance().shopSyncSuccess();
                        if (userModel.isBusiNewGas()) {
                            loadGasTermList(null);
                        }
                        //更新店铺相关图片
                        DownloadManager.getInstance().addDownloadBean(userModel.getReceiptLogo(), ProductConst.ShopPicType.logo.getTag(), FileUtils.shopPicParent);
                        DataManager.getInstance().productCustomProcticeInfos();
                    }
                    //刷新支付方式
                    if (LoginCtrl.getInstance().isLogin()) {
                        clearPayTypes();
                        getPayTypeList();
                    }
                    //设置同步完成
                    httpStatus.success = true;
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // With selfLoadProductAndPdType the listener is called straight away.
                    // Otherwise it is handed to loadProductUnitList and called from there, and the
                    // other loads run without a listener.
                    if (selfLoadProductAndPdType) {
                        if (onDataListener != null)
                            onDataListener.callBack(httpStatus);
                    } else {
                        getGoodsExpireList(false, null);
                        getGoodsPromotionList(false, null);
                        Log.i("DataManager", "  MessageType.LOGIN syncOtherAll " + loadProductAndPdType);
                        loadProductUnitList(true, loadProductAndPdType, onDataListener);
                        loadNetPrintAndPdTypes(null);
                        shopCashierList(false, null);
                        loadSystemConfig(SettingSharedPrefenceUtil.getInstance(AppGlobals.INSTANCE.get()).getVersionId(), null);
                        loadFormulaList(null);
                        saasQueryBindDesk(null);
                    }

                    // 判断应用sn与店铺的sn是否一致，如果不一致则判定商户号已进行换绑
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    // A mismatch between the app sn and the shop's sn shows a toast and stores
                    // "changeShopAppsn" as true, and a match stores it as false. getAppSn() must
                    // not return null here, or this line throws.
                    if (userModel != null && !userModel.getAppSn().equals(userModel.getShopAppSn())) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.jian_ce_dao_jie_dan_shou_yin_ji_bian_hua_dqing_qian_wang_she_zhi_qing_zhong_xin_bang_ding));
                        SharedPreferencesUtil.put("changeShopAppsn", true);
                    } else {
                        SharedPreferencesUtil.put("changeShopAppsn", false);
                    }
                } else {
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    if (userModel != null) {
                        // On failure the open times and eat-in days are blanked and saved, and
                        // then the listener receives the failed status.
                        userModel.setEatInOpenTime("");
                        userModel.setTakeOutOpenTime("");
                        userModel.setEatInDays("");
                        LoginCtrl.getInstance().setUserModel(userModel);
                        LoginCtrl.getInstance().saveUserInfo();
                    }
                    if (onDataListener != null)
                        onDataListener.callBack(httpStatus);
                }

                // This message is posted on both success and failure, after the listener branch
                // above.
                EventBus.getDefault().post(new BaseMessage(26));

            }
        });
    }
}
