package com.talvatia.pay.saas.data;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductPracticeListModel;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class DataManager implements DataInterface {
    private List<FormulaInfoModel> formulaList;
    private ProductPracticeListModel productPracticeListModel;
    private List<UnitModel> unitList;
    /**
     * The three device maps are keyed by device UUID and filled by loadNetPrintAndPdTypes.
     */
    private HashMap<String, PrintDeviceModel> printBackDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printTicketDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printCellDeviceHash = new HashMap<>();
    /**
     * Maps unitEngId to unitName, rebuilt whenever a unit list is parsed.
     */
    private HashMap<String, String> unitHash = new HashMap<>();

    public List<FormulaInfoModel> getFormulaList() {
        // An empty list counts as not loaded, so every call retries the MMKV cache and then the
        // bundled formula.json.
        if (formulaList == null || formulaList.isEmpty()) {
            String formulaListStr = MmkvUtil.get("formulaList", "");
            try {
                if (TextUtils.isEmpty(formulaListStr)) {
                    formulaListStr = StringUtil.getJson(CustomApplicaiton.applicaiton, "formula.json");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (formulaListStr != null && formulaListStr.length() > 0) {
                formulaList = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(formulaListStr, new TypeToken<List<FormulaInfoModel>>() {
                });
            }
        }
        return formulaList;
    }

    public HttpStatus productCustomProcticeInfos() {
        HttpParams params = HttpUtils.getHttpParams();
        HttpStatus status = HttpUtils.syncWithUri(HttpUri.PRODUCT_CUSTOM_PRACTICE_INFOS, params);
        if (status.success) {
            ArrayList practices = new ArrayList<>();
            try {
                // The raw response is cached, and the parsed model is dropped so the next
                // getProductPracticeListModel call reparses it from the cache.
                MmkvUtil.put("productProcticeJson", status.obj.toString());
                productPracticeListModel = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Callers get an empty list in status.obj, not the practice data.
            status.obj = practices;
        }
        return status;
    }

    public ProductPracticeListModel getProductPracticeListModel() {
        if (this.productPracticeListModel == null) {
            String json = MmkvUtil.get("productProcticeJson", "");
            if (!TextUtils.isEmpty(json)) {
                this.productPracticeListModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(json, ProductPracticeListModel.class);
            }
            // A model that fails isVaild is discarded. Because null triggers a reload, every later
            // call reparses the cache until valid data is stored.
            if (this.productPracticeListModel != null && !this.productPracticeListModel.isVaild()) {
                this.productPracticeListModel = null;
            }
        }
        return this.productPracticeListModel;
    }

    public void loadGasTermList(final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GAS_TERM_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // The parsed terms are saved to SQLite and replace the raw JSON in
                        // httpStatus.obj. A parse or save error is only printed.
                        List<GasTermModel> gasTermModelList = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<GasTermModel>>() {
                        });
                        SqliteProductManager.getInstance().saveOrUpdateGasTermList(gasTermModelList);
                        httpStatus.obj = gasTermModelList;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            }
        });
    }

    public void queryPrintTemplate(final boolean showLoad, String invoiceType, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // A null invoiceType requests all templates. It is sent as an empty string, and isAll
        // tells loadTemplast that the whole set is being replaced.
        final boolean isAll = invoiceType == null;
        if (isAll) {
            invoiceType = "";
        }
        params.put("invoiceType", invoiceType);
        HttpUtils.asyncWithUri(HttpUri.QUERY_PRINT_TEMLATE, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog is shown only when showLoad is set, and onResponse dismisses it on
                // the same flag.
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    String templastString = httpStatus.obj.toString();
                    try {
                        PrintTemplateManager.getTemplast().loadTemplast(templastString, isAll);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                boolean success = httpStatus.success;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void verifyShopPwd(String menuId, String password, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUri httpUri;
        // Cashier actions use a separate endpoint and send only the MD5 hex of the password. Other
        // menus send menuId together with the password as entered.
        final boolean isCashierVerify = VerifyAction.VERIFY_CASHIER_ACTIONS.contains(menuId);
        if (isCashierVerify) {
            httpUri = HttpUri.VERIFY_SHOP_CASHIER_PWD;
            params.put("selfCashierPwd", Convert.MD5EncodeToHex(password));
        } else {
            httpUri = HttpUri.VERIFY_SHOP_PWD;
            params.put("menuId", menuId);
            params.put("shopPwd", password);
        }
        HttpUtils.asyncWithUri(httpUri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // For cashier verification the else branch runs even on success, so its message is
                // toasted either way.
                if (httpStatus.success && !isCashierVerify) {
                    try {
                        JSONObject object = (JSONObject) httpStatus.obj;
                        // "00" in syncVerifyMenu triggers a shop info sync before the listener is
                        // called.
                        if ("00".equals(object.optString("syncVerifyMenu"))) {
                            syncShopInfo(true, false, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort(httpStatus.msg);
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * synchronized covers only sending the request; the callback methods below run without this
     * lock.
     */
    public synchronized void getGoodsPromotionList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_PROMOTION_LIST, params, new HttpCallback() {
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
                String promotionListString = null;
                JSONObject jsonObject = null;
                if (httpStatus.success) {
                    try {
                        promotionListString = httpStatus.obj.toString();
                        // The raw response is cached before the cast, so it is stored even if the
                        // body is not a JSONObject.
                        MmkvUtil.put("goodsPromotionList", promotionListString);
                        jsonObject = (JSONObject) httpStatus.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Failed requests fall back to the last cached list; with no cache, nothing is
                    // loaded.
                    promotionListString = MmkvUtil.get("goodsPromotionList", null);
                }
                // jsonObject is still null when the request failed, or when the cast above threw
                // after the string was already cached. In both cases the JSON is reparsed from the
                // string.
                if (!TextUtils.isEmpty(promotionListString) && jsonObject == null) {
                    try {
                        jsonObject = new JSONObject(promotionListString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (jsonObject != null) {
                    try {
                        AppCalcManager.getInstance().loadPromotionList(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Always chained, on success or failure, without a listener. That request in turn
                // triggers the applet discount and tax-free loads.
                getShopOrderDiscountList(showLoad, null);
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

    public void getShopOrderDiscountList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_ORDER_DISCOUNT_LIST, params, new HttpCallback() {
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

                String FlowInfoJson = null;
                JSONArray jsonArray = null;
                if (httpStatus.success) {
                    try {
                        FlowInfoJson = httpStatus.obj.toString();
                        MmkvUtil.put("shopOrderDiscountList", FlowInfoJson);
                        // A body that is not a JSONArray is still cached as a string and reparsed
                        // below.
                        jsonArray = (JSONArray) httpStatus.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FlowInfoJson = MmkvUtil.get("shopOrderDiscountList", null);
                }
                if (!TextUtils.isEmpty(FlowInfoJson) && jsonArray == null) {
                    try {
                        jsonArray = new JSONArray(FlowInfoJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (jsonArray != null) {
                    try {
                        // The flag pair (true, false) marks the shop order discount list; the
                        // applet list below loads with (false, true) into the same manager.
                        AppCalcManager.getInstance().loadDiscountItemList(true, false, jsonArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                // These follow-up loads never show the loading dialog and report to no listener.
                getWxAppDiscountList(false, null);//读取微信小程序订单折扣列表
                getShopTaxFreeList(false, null);//读取商品税费列表
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getWxAppDiscountList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // Same endpoint as the shop discount list. onlyApplet=1 narrows it to applet discounts,
        // which are cached under their own key.
        params.put("onlyApplet", "1");
        HttpUtils.asyncWithUri(HttpUri.GET_ORDER_DISCOUNT_LIST, params, new HttpCallback() {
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

                String FlowInfoJson = null;
                JSONArray jsonArray = null;
                if (httpStatus.success) {
                    try {
                        FlowInfoJson = httpStatus.obj.toString();
                        MmkvUtil.put("getWxAppDiscountList", FlowInfoJson);
                        jsonArray = (JSONArray) httpStatus.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FlowInfoJson = MmkvUtil.get("getWxAppDiscountList", null);
                }
                if (!TextUtils.isEmpty(FlowInfoJson) && jsonArray == null) {
                    try {
                        jsonArray = new JSONArray(FlowInfoJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (jsonArray != null) {
                    try {
                        AppCalcManager.getInstance().loadDiscountItemList(false, true, jsonArray);
                    } catch (Exception e) {
                        e.printStackTrace();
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

    public void getShopTaxFreeList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_TAX_FREE_LIST, params, new HttpCallback() {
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

                String FlowInfoJson = null;
                JSONArray jsonArray = null;
                if (httpStatus.success) {
                    try {
                        // A successful response with no body is stored as an empty array, so the
                        // cached tax-free list is overwritten with "[]" instead of keeping the old
                        // one.
                        if (httpStatus.obj != null) {
                            jsonArray = (JSONArray) httpStatus.obj;
                        } else {
                            jsonArray = new JSONArray();
                        }
                        FlowInfoJson = jsonArray.toString();
                        MmkvUtil.put("getShopTaxFreeList", FlowInfoJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FlowInfoJson = MmkvUtil.get("getShopTaxFreeList", null);
                }
                if (!TextUtils.isEmpty(FlowInfoJson) && jsonArray == null) {
                    try {
                        jsonArray = new JSONArray(FlowInfoJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Called even when jsonArray is still null, for example on failure with nothing
                // cached.
                loadTaxFreeItemList(null, jsonArray);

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

    public void loadProductUnitList(final boolean isSyncDeskInfo, final boolean isDeskAreaFromSvr, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("roleType", "0");
        // Without a shop id, "0" is sent as a signed shopId parameter.
        if (TextUtils.isEmpty(LMAppConfig.shopId)) {
            params.putSignParam("shopId", "0");
        }
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_UNIT_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                String unitJsonString;
                // On failure the cache is tried first, then the bundled units.json, so units are
                // available even offline on first start.
                if (httpStatus.success) {
                    unitJsonString = httpStatus.obj.toString();
                    MmkvUtil.put("unitList", unitJsonString);
                } else {
                    unitJsonString = MmkvUtil.get("unitList", "");
                    try {
                        if (TextUtils.isEmpty(unitJsonString)) {
                            unitJsonString = StringUtil.getJson(CustomApplicaiton.applicaiton, "units.json");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (unitJsonString != null && !unitJsonString.isEmpty()) {
                    unitList = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(unitJsonString, new TypeToken<List<UnitModel>>() {
                    });
                    // unitHash is rebuilt only when parsing yields a list. A null result keeps the
                    // previous mapping.
                    if (unitList != null) {
                        unitHash.clear();
                        for (UnitModel unitModel : unitList) {
                            unitHash.put(unitModel.getUnitEngId(), unitModel.getUnitName());
                        }
                    }
                }
                if (isSyncDeskInfo) {
                    boolean isDeskAreaFromSvrTemp = isDeskAreaFromSvr;
                    if (LoginCtrl.getInstance().getUserModel() != null
                            && LoginCtrl.getInstance().getUserModel().isHeavyBusi()) {
                        // A heavy-business shop with no stored desks always reloads desk areas
                        // from the server, whatever isDeskAreaFromSvr says.
                        if (SqliteProductManager.getInstance().findDeskCount(0L) < 1L) {
                            isDeskAreaFromSvrTemp = true;//重餐重拉桌位
                        }
                    }
                    if (isDeskAreaFromSvrTemp) {
                        loadDeskArea(true, onDataListener);
                    } else {
                        saasDeskState(onDataListener);
                    }
                }
            }
        });
    }

    public void parseUnitJson() {
        String unitJsonString;
        unitJsonString = SharedPreferencesUtil.get("unitList", "");
        // Nothing is cached, so unitList and unitHash are left unchanged.
        if (TextUtils.isEmpty(unitJsonString)) {
            return;
        }
        unitList = ObjectJsonMapper.parseJsonList(unitJsonString, new TypeToken<List<UnitModel>>() {
        });
        if (unitList != null) {
            unitHash.clear();
            for (UnitModel unitModel : unitList) {
                unitHash.put(unitModel.getUnitEngId(), unitModel.getUnitName());
            }
        }
    }

    public void loadDeskArea(boolean isSyncDeskInfo, final OnDataListener<List<DeskAreaModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.DESK_AREA_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // Stored desk data is cleared before the response is parsed. If parsing or
                        // saving throws, the table stays empty, but the chain still continues to
                        // loadDeskInfoList.
                        SqliteProductManager.getInstance().clearDeskData();
                        JSONArray jsonArray = (JSONArray) httpStatus.obj;
                        // Stays null for an empty or missing array, so saveOrUpdateDeskAreas
                        // receives null rather than an empty list.
                        List<DeskAreaModel> list = null;
                        if (jsonArray != null && jsonArray.length() > 0) {
                            list = new ArrayList<>(jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                DeskAreaModel model = new DeskAreaModel();
                                model.parseResponse(object);
                                list.add(model);
                            }
                        }
                        SqliteProductManager.getInstance().saveOrUpdateDeskAreas(list);
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadDeskInfoList(onDataListener);
                }
                // With isSyncDeskInfo true the listener is not called here; it is handed on
                // through loadDeskInfoList to saasDeskState.
                if (!isSyncDeskInfo) {
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            }
        });
    }

    public synchronized void loadFormulaList(final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_FORMULA_INFO_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String formulaDataJson;
                if (httpStatus.success) {
                    formulaDataJson = httpStatus.obj.toString();
                    MmkvUtil.put("formulaList", formulaDataJson);
                } else {
                    formulaDataJson = MmkvUtil.get("formulaList", null);
                }
                try {
                    formulaList = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(formulaDataJson, new TypeToken<List<FormulaInfoModel>>() {
                    });
                    // The success flag is decided by the parse result, not by the network. Cached
                    // data after a failed request reports success, and an empty list from a good
                    // request reports failure.
                    if (formulaList != null && !formulaList.isEmpty()) {
                        httpStatus.obj = formulaList;
                        httpStatus.success = true;
                    } else {
                        httpStatus.success = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.pei_fang_lie_biao_shu_ju_jie_xi_shi_bai);
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void loadDeskInfoList(final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.DESK_INFO_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // On success the listener goes on to saasDeskState; only a failed request reports
                // straight to it.
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = (JSONArray) httpStatus.obj;
                        List<DeskInfoModel> list = new ArrayList<>(jsonArray.length());
                        if (jsonArray != null && jsonArray.length() > 0) {
                            DeskInfoModel model;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                model = new DeskInfoModel();
                                model.parseWithJSON(object);
                                list.add(model);
                            }
                        }
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfos(list);
                        // The parsed desk list replaces the raw JSON array for later callbacks.
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    saasDeskState(onDataListener);
                } else {
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            }
        });
    }

    public void loadNetPrintAndPdTypes(final OnDataListener onDataListener) {
        HttpUtils.asyncWithUri(HttpUri.GET_PRINT_DEVICE_PD_TYPES, HttpUtils.getHttpParams(), new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;
                boolean isServer = false;
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    SharedPreferencesUtil.put("networkDeviceList", json);
                    isServer = true;
                } else {
                    json = SharedPreferencesUtil.get("networkDeviceList", "");
                }
                if (!TextUtils.isEmpty(json)) {
                    try {
                        // All three maps are cleared before parsing. A parse exception leaves them
                        // empty, while an empty json string leaves the previous contents in place.
                        printBackDeviceHash.clear();
                        printTicketDeviceHash.clear();
                        printCellDeviceHash.clear();
                        List<PrintDeviceModel> pdList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<PrintDeviceModel>>() {
                        });
                        if (pdList != null && !pdList.isEmpty()) {
                            // One device can appear in several maps, since the three flags are
                            // checked independently. A repeated UUID keeps the last entry.
                            for (PrintDeviceModel pdModel : pdList) {
                                if (pdModel.isBindDesk()) {
                                    printTicketDeviceHash.put(pdModel.getUUID(), pdModel);
                                }
                                if (pdModel.isBindBack()) {
                                    printBackDeviceHash.put(pdModel.getUUID(), pdModel);
                                }
                                if (pdModel.isCellPrint()) {
                                    printCellDeviceHash.put(pdModel.getUUID(), pdModel);
                                }
                            }
                        }
                        // isServer tells loadNetTickets whether the list came from this response
                        // or from the SharedPreferences cache.
                        SSDeviceManager.getInstance().loadNetTickets(pdList, isServer);
                        // Cached data also counts as success, so the listener cannot tell a
                        // network failure from a fresh list unless the cache was empty or parsing
                        // threw.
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

}
