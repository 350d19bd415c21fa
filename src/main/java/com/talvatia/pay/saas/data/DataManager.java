package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeviceStateParams;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.MemberLevelInfo;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductLangInfo;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductPracticeListModel;
import com.talvatia.pay.saas.model.ProductSpecLangInfo;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductTypeLangInfo;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.PromoterModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.model.StockRemarkModel;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.model.vip.UserCardModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.params.FindVipPwdParams;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager implements DataInterface {
    private static final String TAG = "DataManager";
    private static DataManager instance = null;
    private List<CashierInfoModel> cashierInfiList;
    private DeviceStateParams deviceStateParams;
    private List<DiscountItemModel> discountList;
    private List<FormulaInfoModel> formulaList;
    private List<MechanicModel> mechaniclList;
    private long minTodayTime;
    private List<PayTypeModel> payTypeList;
    private ProductPracticeListModel productPracticeListModel;
    private List<UnitModel> unitList;
    private HashMap<String, PrintDeviceModel> printBackDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printTicketDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printCellDeviceHash = new HashMap<>();
    private HashMap<String, PayTypeModel> payTypeModelMap = new HashMap<>();
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private HashMap<String, String> payTypeHash = new HashMap<>();
    private HashMap<Long, String> discountHash = new HashMap<>();
    private HashMap<String, String> unitHash = new HashMap<>();
    private List<Long> stockOrderList = new ArrayList<>();
    private LinkedHashMap<String, CashierInfoModel> cashierInfoMap = new LinkedHashMap<>(8);
    private LinkedHashMap<String, MechanicModel> mechanicMap = new LinkedHashMap<>(8);
    private boolean isUploadLog = false;
    private boolean isUploadHttpStatistical = false;

    private DataManager() {
    }

    /**
     * 获取单例
     */
    public static synchronized DataManager getInstance() {
        // Lazy creation under the class lock, so concurrent first calls share one instance.
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * 加载会员等级列表
     */
    public void queryMemLevelInfoList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.QUERT_MEMLEVEL_INFO_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        String obj = httpStatus.obj.toString();
                        // If parsing throws, success stays true but obj keeps the raw response
                        // instead of a list.
                        List<MemberLevelInfo> lists = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                                new TypeToken<List<MemberLevelInfo>>() {
                                });
                        httpStatus.obj = lists;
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
     * 验证其他收银员密码
     */
    public void verifyOtherCashierPwd(String cashierId, String md5CashierPwd, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("dishCashierId", cashierId);
        // The value passed in is MD5-hashed again here and sent as lowercase hex.
        httpParams.put("dishCashierPwd", Convert.MD5EncodeToHex(md5CashierPwd).toLowerCase());
        HttpUtils.asyncWithUri(HttpUri.VERIFY_OTHER_CASHIER_PWD, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                try {
                    if (httpStatus.success) {
                        // 收银员信息
                        UserModel userModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), UserModel.class);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.d("数据解析失败: " + e);
                }

                // The dialog is dismissed before the listener runs. httpStatus.obj is passed on
                // unchanged.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取门店推广员列表
     */
    public void loadShopPromoterList(final OnDataListener<List<PromoterModel>> listener) {
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_PROMOTER_LIST, HttpUtils.getHttpParams(), new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    List<PromoterModel> promoterModels = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<PromoterModel>>() {
                            });
                    // 以推广员名称和编号作为选择项的键值
                    for (PromoterModel pm : promoterModels) {
                        // Without setKeyAndValue, the items have no key or value for the selection
                        // list.
                        pm.setKeyAndValue(pm.promoterName, pm.promoterNo);
                    }
                    httpStatus.obj = promoterModels;
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 查询常用备注
     */
    public void getCommonRemarkList(String remarkType, OnDataListener listener) {
        getCommonRemarkList(remarkType, false, listener);
    }

    /**
     * 查询常用备注
     */
    public void getCommonRemarkList(String remarkType, final boolean showDialog, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("remarkType", remarkType);
        // In offline mode this request is not sent as a long request.
        if (LMAppConfig.ENABLE_OFFLINE) {
            httpParams.longRequest = false;
        }
        HttpUtils.asyncWithUri(HttpUri.GET_COMMON_REMARK_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                List<String> backRemarkList = new ArrayList<>();
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object obj = jsonArray.opt(i);
                            StockRemarkModel backRemarkModel = ObjectJsonMapper.parseJsonObject(obj.toString(), StockRemarkModel.class);
                            // Entries that fail to parse or have no description are skipped, so
                            // the list can be shorter than the array.
                            if (backRemarkModel != null && !TextUtils.isEmpty(backRemarkModel.remarkDesc)) {
                                backRemarkList.add(backRemarkModel.remarkDesc);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // obj is always replaced by a list of strings, which is empty on failure or bad
                // JSON. Listeners should check success rather than obj.
                httpStatus.obj = backRemarkList;
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
                // The dialog is dismissed even when none was shown.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 获取人脸授权
     */
    public void getWxAuthInfo(String rawdata, String attach, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("rawdata", rawdata);
        httpParams.put("wxFaceConsumeType", "02");
        HttpUtils.asyncWithUri(HttpUri.GET_WX_AUTH_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                boolean success = httpStatus.success;

                // There is no null check, so the listener must not be null.
                onDataListener.callBack(httpStatus);

            }
        });
    }

    /**
     * 获取套餐商品过期时间
     */
    public synchronized void getGoodsExpireList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_EXPIRE_LIST, httpParams, new HttpCallback() {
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
                String result;
                // A successful response refreshes the cache. On failure the cached copy is parsed
                // instead and success stays false, but the local expiry table is still rewritten
                // from the cache.
                if (httpStatus.success) {
                    result = httpStatus.obj.toString();
                    SharedPreferencesUtil.put("pkgGoodsExpireList", result);
                } else {
                    result = (String) SharedPreferencesUtil.get("pkgGoodsExpireList", null);
                }
                if (result != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        List<ProductExpireModel> list = null;
                        // An empty array leaves list null, and null is what gets saved.
                        if (jsonArray.length() > 0) {
                            list = new ArrayList<>(jsonArray.length());
                            JSONObject jsonObject;
                            ProductExpireModel productExpireModel;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // A non-object entry gives null here. The resulting exception
                                // turns the whole response into a failure with the parse-error
                                // message.
                                jsonObject = jsonArray.optJSONObject(i);
                                productExpireModel = new ProductExpireModel();
                                productExpireModel.setId(jsonObject.optLong("id"));
                                productExpireModel.setGoodsId(jsonObject.optLong("packageGoodsId"));
                                productExpireModel.setJson(jsonObject.toString());
                                list.add(productExpireModel);
                            }
                        }
                        SqliteProductManager.getInstance().saveOrUpdateProductExpireList(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.jie_xi_xiao_shou_shi_duan_shu_ju_yi_chang);
                    }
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

    /**
     * 获取商品类型
     */
    public HttpStatus<List<ProductTypeModel>> productTypeList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.addGoodsParams(httpParams);
        // This is a synchronous call that returns only after the response. obj becomes the parsed
        // list only on success.
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_TYPE_LIST, httpParams);
        if (httpStatus.success) {
            List<ProductTypeModel> list = new ArrayList<>();
            try {
                // A parse failure midway keeps the types read so far. Language data for those
                // types has already been saved.
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object obj = jsonArray.opt(i);
                    ProductTypeModel type = ObjectJsonMapper.parseJsonObject(obj.toString(), ProductTypeModel.class);
                    type.setJson(obj.toString());
                    list.add(type);
                    // Language rows are stored per type while iterating, before the list is
                    // returned.
                    parseGoodsTypeLangInfo(type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = list;
        }
        return httpStatus;
    }

    private void parseGoodsTypeLangInfo(ProductTypeModel productTypeModel) {
        if (productTypeModel.getGoodsTypeLangList() != null
                && !productTypeModel.getGoodsTypeLangList().isEmpty()) {
            LanguageInfoModel languageInfoModel = new LanguageInfoModel();
            // 商品类型
            languageInfoModel.setType(1);
            languageInfoModel.setRelateId(productTypeModel.getTypeId());
            for (ProductTypeLangInfo data : productTypeModel.getGoodsTypeLangList()) {
                languageInfoModel.setLanguage(data.getLang(), data.getTypeName());
            }
            SqliteProductManager.getInstance().saveLanguageInfo(languageInfoModel);
        }
    }

    /**
     * 获取商品语言包信息
     */
    public void getGoodsLangInfo(String lastUpdTimeStr) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // When the time string is empty the parameter is omitted, so the request carries no time
        // filter.
        if (!TextUtils.isEmpty(lastUpdTimeStr)) {
            httpParams.put("lastUpdTimeStr", lastUpdTimeStr);
        }
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_ALL_GOODS_LANG_INFO, httpParams);
        Map<Long, Map<Integer, LanguageInfoModel>> longMapMap = new HashMap<>();
        parseGoodsLangInfo(httpStatus, longMapMap);
        saveLanguageData(longMapMap);
    }

    private void parseGoodsLangInfo(HttpStatus httpStatus, Map<Long, Map<Integer, LanguageInfoModel>> result) {
        if (!httpStatus.success) {
            return;
        }
        try {
            // The response object must already be a JSONArray. Otherwise the cast throws, the
            // catch swallows it, and only the languages gathered so far are saved.
            JSONArray jsonArray = (JSONArray) httpStatus.obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                ProductLangInfo langInfo = ObjectJsonMapper.parseJsonObject(jsonArray.opt(i).toString(), ProductLangInfo.class);
                long relateId = langInfo.getGoodsId();
                long relateParentId = 0;

                // 按服务端商品id查找本地商品，找到时以本地商品id为关联id
                ProductModel productModel = SqliteProductManager.getInstance().findProductByRelateId(langInfo.getGoodsId());
                if (productModel != null) {
                    relateId = productModel.getGoodsId();
                    relateParentId = langInfo.getGoodsId();
                }

                Map<Integer, LanguageInfoModel> productLangTypeMap;
                // Rows are grouped by relate id, so every language of one product merges into a
                // single model per field type. For example, zh and en rows for goods 100 give 100
                // → {2: names in zh and en, 4: descriptions in zh and en}.
                if (result.containsKey(relateId)) {
                    productLangTypeMap = result.get(relateId);
                } else {
                    productLangTypeMap = new HashMap<>();
                    result.put(relateId, productLangTypeMap);
                }

                //商品名称
                handleProductLanguage(productLangTypeMap, 2, relateId, relateParentId, langInfo.getLang(), langInfo.getGoodsName());
                //商品规格
                handleProductLanguage(productLangTypeMap, 3, relateId, relateParentId, langInfo.getLang(), langInfo.getSpecName());
                //商品描述
                handleProductLanguage(productLangTypeMap, 4, relateId, relateParentId, langInfo.getLang(), langInfo.getGoodsDesc());
                //商品单位库存
                handleProductLanguage(productLangTypeMap, 5, relateId, relateParentId, langInfo.getLang(), langInfo.getStockUnit());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void handleProductLanguage(Map<Integer, LanguageInfoModel> productLangTypeMap,
                                              int type, long relateId, long relateParentId,
                                              String lang, String value) {
        // An empty value adds nothing. A type gets a model only when some language supplies text
        // for it.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        LanguageInfoModel languageInfoModel;
        if (productLangTypeMap.containsKey(type)) {
            languageInfoModel = productLangTypeMap.get(type);
        } else {
            // The relate ids are set only when the model is created. Later rows for the same type
            // just add another language.
            languageInfoModel = new LanguageInfoModel();
            languageInfoModel.setType(type);
            languageInfoModel.setRelateId(relateId);
            languageInfoModel.setRelateParentId(relateParentId);
            productLangTypeMap.put(type, languageInfoModel);
        }

        languageInfoModel.setLanguage(lang, value);
    }

    /**
     * Flattens every product's per-type models into one list and stores them with a single call.
     */
    private static void saveLanguageData(Map<Long, Map<Integer, LanguageInfoModel>> result) {
        List<LanguageInfoModel> products = new ArrayList<>();
        for (Map<Integer, LanguageInfoModel> mapMap : result.values()) {
            products.addAll(mapMap.values());
        }
        SqliteProductManager.getInstance().saveLanguageInfos(products);
    }

    /**
     * 获取商品规格语言包信息
     */
    public void getGoodsSpecDetailLangInfo(List<ProductSpecModel> allProductSpecList, String lastUpdTimeStr) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(lastUpdTimeStr)) {
            httpParams.put("lastUpdTimeStr", lastUpdTimeStr);
        }
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_ALL_GOODS_SPEC_LANG_INFO, httpParams);
        Map<Long, Map<Integer, LanguageInfoModel>> longMapMap = new HashMap<>();
        // A null list is loaded from the database. An empty list is used as given and matches
        // nothing.
        if (allProductSpecList == null) {
            allProductSpecList = SqliteProductManager.getInstance().findAllProductSpec();
        }
        parseGoodsSpecDetailLangInfo(allProductSpecList, httpStatus, longMapMap);
        saveLanguageData(longMapMap);
    }

    private void parseGoodsSpecDetailLangInfo(List<ProductSpecModel> allProductSpecList, HttpStatus httpStatus, Map<Long, Map<Integer, LanguageInfoModel>> result) {
        if (!httpStatus.success) {
            return;
        }
        try {
            // The response object must already be a JSONArray. Any other type throws here, the
            // catch swallows it, and an empty or partial map is saved.
            JSONArray jsonArray = (JSONArray) httpStatus.obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                ProductSpecLangInfo langInfo = ObjectJsonMapper.parseJsonObject(jsonArray.opt(i).toString(), ProductSpecLangInfo.class);

                long relateId = langInfo.getDetailTempId();
                long relateParentId = 0;

                // Only specs listed before the one whose id equals the entry's spec template id
                // are searched. Within a spec the inner loop keeps the last matching item, and the
                // first spec that yields any match ends the search. With no match, relateId stays
                // the server detailTempId and relateParentId stays 0.
                if (allProductSpecList != null) {
                    boolean isBreak = false;
                    for (ProductSpecModel productSpecModel : allProductSpecList) {
                        // Spec items are filled from the stored JSON on demand, so the inner loop
                        // has items to compare. This changes the models in the caller's list.
                        if (productSpecModel.getSpecItemList() == null || productSpecModel.getSpecItemList().isEmpty()) {
                            productSpecModel.parseWithJSON();
                        }
                        if (productSpecModel.getSpecId() == langInfo.getSpecTempId()) {
                            break;
                        }
                        // 取该规格中最后一个匹配的规格项
                        for (SpecItemModel specItemModel : productSpecModel.getSpecItemList()) {
                            if (specItemModel.getRelateDetailTempId() == langInfo.getDetailTempId()) {
                                relateId = specItemModel.getDetailTempId();
                                relateParentId = specItemModel.getRelateDetailTempId();
                                isBreak = true;
                            }
                        }

                        if (isBreak) {
                            break;
                        }
                    }

                }

                Map<Integer, LanguageInfoModel> productLangTypeMap;
                if (result.containsKey(relateId)) {
                    productLangTypeMap = result.get(relateId);
                } else {
                    productLangTypeMap = new HashMap<>();
                    result.put(relateId, productLangTypeMap);
                }

                //商品规格名称
                handleProductLanguage(productLangTypeMap, 6, relateId, relateParentId, langInfo.getLang(), langInfo.getSpecName());
                //商品规格属性
                handleProductLanguage(productLangTypeMap, 7, relateId, relateParentId, langInfo.getLang(), langInfo.getDetailName());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 同步第三方订单号
     */
    public void offlineSyncOrderNo(String thirdOrderNo, long orderNo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("thirdOrderNo", thirdOrderNo);
        httpParams.put("orderNo", Long.valueOf(orderNo));
        // Whether this request may be handled offline follows the app-wide offline flag.
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(HttpUri.OFFLINE_SYNC_ORDER_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取商品库存
     */
    @Override
    public HttpStatus<List<ChangeProductCountParams.CountProduct>> productCountList(
            ChangeProductCountParams changeProductCountParams) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, changeProductCountParams);
        // The stock query is never sent as a long request, and its log output is enabled.
        httpParams.longRequest = false;
        httpParams.showLog = true;
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.GET_GOODS_STOCK, httpParams);
        if (httpStatus.success) {
            List<ChangeProductCountParams.CountProduct> list = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // optLong gives 0 for a missing goodsId, and optDouble gives NaN for a missing
                    // goodsCount.
                    list.add(new ChangeProductCountParams.CountProduct(Long.valueOf(jsonObject.optLong("goodsId")),
                            Double.valueOf(jsonObject.optDouble("goodsCount"))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = list;
        }
        return httpStatus;
    }

    /**
     * 重置会员密码
     */
    public void findNewPwd(FindVipPwdParams data, final OnDataListener listener) {
        HttpUtils.asyncWithUri(HttpUri.FIND_NEW_VIP_PWD,
                HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), data), new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        if (listener != null) {
                            listener.callBack(httpStatus);
                        }
                    }
                });

    }

    /**
     * 存酒
     */
    public void keepWine(KeepWineParams keepWineParams, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, keepWineParams);
        HttpUtils.asyncWithUri(HttpUri.KEEP_WINE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    WineStoreRecordModel wineStoreRecordModel = null;
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        // Only the first record of the array is used. An empty array gives obj
                        // null while success stays true.
                        if (jsonArray.length() > 0) {
                            wineStoreRecordModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(0), WineStoreRecordModel.class);
                        }
                        httpStatus.obj = wineStoreRecordModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }


    /**
     * 查询客户已有卡包
     */
    public void getUserCardList(String orderNo, String openid, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Both values go in as sign parameters rather than plain ones.
        httpParams.putSignParam("orderNo", orderNo);
        httpParams.putSignParam("openId", openid);
        HttpUtils.asyncWithUri(HttpUri.GET_USER_CARD_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // On a parse failure obj becomes null while success stays true.
                if (httpStatus.success) {
                    UserCardModel userCardModel = null;
                    try {
                        userCardModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), UserCardModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    httpStatus.obj = userCardModel;
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }
}
