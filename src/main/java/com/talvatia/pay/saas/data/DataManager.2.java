package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BindDeskModel;
import com.talvatia.pay.saas.model.CurrencyModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.FileModel;
import com.talvatia.pay.saas.model.KeepWinePositionModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.params.TakeWineParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager implements DataInterface {

    /**
     * 短信验证码
     * @param phone 验证手机号
     * @param smsCode 验证码
     * @param listener
     */
    public void verifySmsCode(String phone, String smsCode, OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        HttpUtils.asyncWithUri(HttpUri.VERIFY_SMS_CODE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 短号查询手机号
     * @param shortPhone 短号
     * @param onDataListener
     */
    public void queryByShortPhone(String shortPhone, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("shortPhone", shortPhone);
        HttpUtils.asyncWithUri(HttpUri.QUERY_BY_SHORYT_PHONE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                ActivityManager.getInstance().dismissDialog();
                if (rsp.success) {
                    // On success rsp.obj becomes a List of QueryShortPhoneVipInfoModel.
                    rsp.obj = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(rsp.obj.toString(), new TypeToken<List<QueryShortPhoneVipInfoModel>>() {
                    });
                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 获取酒柜位置
     * @param listener
     */
    public void loadKeepWinePositionList(final OnDataListener listener){
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_KEEP_WINE_POSITION, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if(rsp.success){
                    // If the array cannot be parsed, success stays true and rsp.obj keeps the raw
                    // response text, so listeners can receive either a String or a List.
                    try {
                        JSONArray array = new JSONArray(rsp.obj.toString());
                        List<KeepWinePositionModel> data = new ArrayList<>();
                        for(int i = 0;i < array.length();i++){
                            KeepWinePositionModel model = ObjectJsonMapper.parseJsonObject(array.optString(i),KeepWinePositionModel.class);
                            data.add(model);
                        }
                        rsp.obj = data;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if(listener != null){
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 取酒接口
     * @param params
     * @param listener
     */
    public void takeWine(TakeWineParams params,final OnDataListener listener){
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpParams httpParams1 = HttpUtils.getHttpParamJSON(httpParams,params);
        HttpUtils.asyncWithUri(HttpUri.TAKE_WINE, httpParams1, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                boolean success = rsp.success;
                if(listener != null){
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone    手机号
     * @param listener
     */
    public void getSmsCode(final String phone, final OnDataListener listener) {
        // Defaults sendType to "normal".
        getSmsCode(phone,"normal",listener);
    }

    /**
     * 按发送类型获取验证码
     * @param phone
     * @param sendType
     * @param listener
     */
    public void getSmsCode(final String phone,String sendType, final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("phone", phone);
        params.put("sendType", sendType);
        HttpUtils.asyncWithUri(HttpUri.GET_SMS_CODE, params, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 新增存酒柜子
     * @param cabinetNameList 柜字符串
     * @param listener
     */
    public void createWinePlace(List<String> cabinetNameList,final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cabinetNameList", cabinetNameList);
        HttpUtils.asyncWithUri(HttpUri.CREATE_WINE_CABINET, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    // On success rsp.obj becomes the updated list of cabinet positions.
                    rsp.obj = ObjectJsonMapper.parseJsonList(rsp.obj.toString(), new TypeToken<List<KeepWinePositionModel>>() {
                    });
                }
                // The listener runs while the loading dialog is still showing; the dialog is
                // closed only afterwards.
                if (listener != null) {
                    listener.callBack(rsp);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 删除寄存柜位
     * @param cabinetNo 柜位号
     * @param listener
     */
    public void deleteWinePlace(int cabinetNo,final OnDataListener listener){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cabinetNo", cabinetNo);
        HttpUtils.asyncWithUri(HttpUri.DETELE_WINE_CABINET, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    rsp.obj = ObjectJsonMapper.parseJsonList(rsp.obj.toString(), new TypeToken<List<KeepWinePositionModel>>() {
                    });
                }
                // Same order as in createWinePlace: callback first, then dismiss.
                if (listener != null) {
                    listener.callBack(rsp);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 发送验证码
     * @param phone
     * @param listener
     */
    public void getCheckCode(String phone,final OnDataListener listener){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("phone", phone);
        // Uses the same endpoint as getSmsCode but sends no sendType.
        HttpUtils.asyncWithUri(HttpUri.GET_SMS_CODE, params, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }


//  //////////////////////////////////// 商品相关接口 ///////////////////////////////////////////////

    /**
     * 商品分类 列表
     *
     * @param productType
     * @return
     */
    @Override
    public HttpStatus<List<ProductModel>> productList(long productType) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.addGoodsParams(params);
        params.showLog = true;
        // This is a blocking call; the result is returned directly instead of through a listener.
        HttpStatus rsp = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST, params);
        if (rsp.success) {
            List<ProductModel> data = new ArrayList<>();
            // A failure partway through keeps the items parsed so far. On success rsp.obj is
            // always a List, possibly empty.
            try {
                JSONArray array = new JSONArray(rsp.obj.toString());
                for (int i = 0; i < array.length(); i++) {
                    Object o = array.opt(i);
                    String json = o.toString();
                    ProductModel m = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
                    // Each model keeps its own raw JSON next to the mapped fields.
                    m.setJson(json);
                    data.add(m);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            rsp.obj = data;
        }
        return rsp;
    }

    /**
     * 商品属性列表
     *
     * @param productId
     * @return
     */
    @Override
    public HttpStatus<List<ProductSpecModel>> productSpecList(long productId) {
        HttpParams params = HttpUtils.getHttpParams();
        // The id is sent as a string.
        params.put("goodsId", "" + productId);
        HttpStatus rsp = HttpUtils.syncWithUri(HttpUri.PRODUCT_SPEC_LIST, params);
        if (rsp.success) {
            List<ProductSpecModel> data = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(rsp.obj.toString());
                for (int i = 0; i < array.length(); i++) {
                    Object o = array.opt(i);
                    String json = o.toString();
                    ProductSpecModel m = ObjectJsonMapper.parseJsonObject(json, ProductSpecModel.class);
                    m.setJson(json);
                    data.add(m);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            rsp.obj = data;
        }
        return rsp;
    }

    /**
     * 商品分类 商品属性列表
     *
     * @param goodsIdList
     * @return
     */
    @Override
    public HttpStatus<List<ProductSpecModel>> productSpecList(List<Long> goodsIdList) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("goodsIdList", goodsIdList);
        HttpUtils.addGoodsParams(params);
        // The batched overload sets its own read timeout of 45; the single-id overload keeps
        // whatever getHttpParams provides.
        params.readTimeOut = 45;
        HttpStatus rsp = HttpUtils.syncWithUri(HttpUri.PRODUCT_SPEC_LIST, params);
        if (rsp.success) {
            List<ProductSpecModel> data = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(rsp.obj.toString());
                for (int i = 0; i < array.length(); i++) {
                    Object o = array.opt(i);
                    String json = o.toString();
                    ProductSpecModel m = ObjectJsonMapper.parseJsonObject(json, ProductSpecModel.class);
                    m.setJson(json);
                    data.add(m);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            rsp.obj = data;
        } else {
            XLog.e("productSpecList goodsIdList=" + goodsIdList + " 获取商品属性信息异常");
        }
        return rsp;
    }

    /**
     * 更新 商品分类数据
     *
     * @param timestamp
     * @return
     */
    @Override
    public HttpStatus<List<ProductModel>> productUpdate(String timestamp) {
        // A null timestamp is sent as an empty string, so lastUpdTimeStr is always present. The
        // response is returned without parsing.
        if (timestamp == null) {
            timestamp = "";
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("lastUpdTimeStr", timestamp);
        HttpUtils.addGoodsParams(params);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_UPDATE, params);
        return httpStatus;
    }

    /**
     * 更新商品图片
     *
     * @param listener
     */
    @Override
    public void productPicZip(final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.PRODUCT_PIC_ZIP, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    // On success rsp.obj becomes a single FileModel.
                    FileModel model = ObjectJsonMapper.parseJsonObject(rsp.obj.toString(), FileModel.class);
                    rsp.obj = model;
                }
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 开台接口（重餐饮）
     */
    public void saasOpenDesk(boolean forceOpenTable,final DeskInfoModel deskInfoModel, final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        // deskInfoModel is dereferenced before the request, so it must not be null.
        params.put("tableTalvatiaId", deskInfoModel.getTermId());
        params.put("tableTermName", deskInfoModel.getTableNm());
        params.put("guestsCount", deskInfoModel.getCurSeatNum());
        params.put("forceOpenTable", forceOpenTable);
        params.put("depositAmt", deskInfoModel.getDepositAmt());
        params.put("eatEndTime", deskInfoModel.getEatEndTime());
        params.put("tableMemo", deskInfoModel.getTableMemo());
        // Order mode and detail standards are sent only when detailStandardList is set; the order
        // mode is looked up by the desk's area id.
        if (deskInfoModel.detailStandardList != null) {
            params.put("orderModel", DeskStateManager.getInstance().getEatingModelByAreaId(deskInfoModel.getAreaId()));
            params.put("detailStandardList", DetailStandardModel.toJSONArray(deskInfoModel.detailStandardList));
        }
        params.offlineRequest = LMAppConfig.ENABLE_OFFLINE; // 是否支持离线使用
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_OPEN_DESK, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                // The server reply only supplies the open time. The order fields and states are
                // reset locally and saved before the listener runs, so local storage matches the
                // newly opened table.
                if (rsp.success) {
                    try {
                        DeskInfoModel m2 = ObjectJsonMapper.parseJsonObject(rsp.obj.toString(),DeskInfoModel.class);
                        deskInfoModel.setOrderNo(0);
                        deskInfoModel.setThirdOrderNo("");
                        deskInfoModel.setOrderAmt(0);
                        deskInfoModel.setTableState("01");
                        deskInfoModel.setIsOrderLocked("0");
                        deskInfoModel.setOpenTm(m2.getOpenTimeStr());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        rsp.obj = deskInfoModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        rsp.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        rsp.success = false;
                    }
                }
                if (listener != null) listener.callBack(rsp);
            }
        });
    }

    /**
     * 清台
     * @param deskInfoModel
     * @param listener
     */
    public void saasClearDesk(final DeskInfoModel deskInfoModel, final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tableTalvatiaId", deskInfoModel.getTermId());
        params.put("tableTermName", deskInfoModel.getTableNm());
        params.offlineRequest = LMAppConfig.ENABLE_OFFLINE; // 是否支持离线使用
        HttpUtils.asyncWithUri(HttpUri.DESK_CLEAR, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                // The dialog is closed before the local reset, so it is dismissed whether the
                // reset succeeds or not.
                ActivityManager.getInstance().dismissDialog();
                if (rsp.success) {
                    try {
                        // The desk is reset in place and saved, so the caller's model and the
                        // local record both show the cleared state.
                        deskInfoModel.reset();
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rsp.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        rsp.success = false;
                    }
                }
                if (listener != null) listener.callBack(rsp);
            }
        });
    }

    /**
     * 获取存酒记录
     * @param phone
     * @param listener
     */
    public void getKeepWineRecords(String phone, final OnDataListener listener){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("phone",phone);
        HttpUtils.asyncWithUri(HttpUri.GET_KEEP_WINE_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if(rsp.success){
                    // Same handling as loadKeepWinePositionList: a parse failure leaves the raw
                    // text in rsp.obj with success still true.
                    try {
                        JSONArray array = new JSONArray(rsp.obj.toString());
                        List<WineStoreRecordModel> data = new ArrayList<>();
                        for(int i = 0;i < array.length();i++){
                            WineStoreRecordModel model = ObjectJsonMapper.parseJsonObject(array.optString(i),WineStoreRecordModel.class);
                            data.add(model);
                        }
                        rsp.obj = data;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if(listener != null){
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 查询商户支持的外币
     * @param onDataListener
     */
    public void getShopCurrencyList(final boolean showLoad,final OnDataListener<List<CurrencyModel>> onDataListener){
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.SHOP_CURRENCY_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if(showLoad){
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if(rsp.success){
                    // Only the raw text of a successful reply is cached under
                    // "getShopCurrencyList"; rsp.obj reaches the listener unparsed.
                    SharedPreferencesUtil.put("getShopCurrencyList",rsp.obj.toString());
                }else{
                    SharedPreferencesUtil.get("getShopCurrencyList",null);
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                // The dismiss is paired with the showDialog in onHttpStart and depends on the same
                // showLoad flag.
                if(showLoad){
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) onDataListener.callBack(rsp);
            }
        });
    }

    /**
     * 查询终端状态（重餐饮）
     */
    public void saasDeskState(final OnDataListener listener) {
        // A null termId refreshes every table.
        saasDeskState(null,listener);
    }

    /**
     * 查询终端状态（重餐饮）
     *
     * @param termId 单独刷新指定的一桌
     */
    public void saasDeskState(String termId, final OnDataListener listener) {
        final HttpParams params = HttpUtils.getHttpParams();
        // An empty termId is treated like null and refreshes all tables.
        boolean carryId = !TextUtils.isEmpty(termId);
        if (carryId) {
            params.put("tableTalvatiaId", termId);
        }
        // On the very first load there are no local tables to fall back on, so the offline flag
        // also controls whether stored rows can stand in for a server answer.
        if (SqliteProductManager.getInstance().findDeskInfoList().isEmpty()) {
            // 数据库里 第一次（从未同步过桌台）加载桌台就不能使用离线数据
            params.offlineRequest = false;
        } else {
            // 已有桌台数据时按配置决定是否使用离线数据
            params.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        }

        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_QUERY_DESK_STATE, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            // Parsing and database writes happen here, before onResponse, so the listener receives
            // models that are already stored.
            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (!rsp.success || rsp.obj == null) {
                    return;
                }
                try {
                    String sub = rsp.obj.toString();
                    List<DeskInfoModel> itemList = new ArrayList<>();
                    JSONArray array = new JSONArray(sub);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        // Only tables that already have a local record are refreshed; rows whose
                        // tableTalvatiaId is unknown locally are skipped and do not appear in the
                        // result.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(item.optString("tableTalvatiaId"));
                        if (deskInfoModel == null) {
                            continue;
                        }
                        deskInfoModel.loadInfo(item);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        itemList.add(deskInfoModel);
                        // When a single table was requested, rsp.obj becomes the matched model and
                        // DeskStateManager is updated with it; if several rows match, the last one
                        // wins.
                        if (carryId) {
                            rsp.obj = deskInfoModel;
                            DeskStateManager.getInstance().updateDeskModel(deskInfoModel, true);
                        }
                    }
                    // For a full refresh rsp.obj is always a list, possibly empty. With a termId
                    // and a non-empty array but no local match, rsp.obj keeps the raw response
                    // text.
                    if (!carryId) {
                        rsp.obj = itemList;
                    }
                    // An empty array for a specific termId means the server does not know that
                    // table, so the call is turned into a failure with a readable message.
                    if (array.length() == 0 && carryId) {
                        rsp.success = false;
                        rsp.msg = I18nUtils.getString(R.string.zhuo_tai_zhong_duan_bu_cun_zai_dqing_jian_cha);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.i("  saasDeskState  异常错误 : " + e.getMessage());
                    rsp.success = false;
                }
            }
            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 查询绑定终端（重餐饮）
     */
    public void saasQueryBindDesk(final OnDataListener listener) {
        final HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_QUERY_BIND_DESK, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (!rsp.success || rsp.obj == null) {
                    return;
                }
                try {
                    String sub = rsp.obj.toString();
                    JSONArray array = new JSONArray(sub);
                    List<String> tmpList = new ArrayList<>();
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jb = array.optJSONObject(i);
                            String termId = jb.optString("termId");
                            tmpList.add(termId);
                        }
                    }
                    // A non-empty list is saved as JSON under "padBindDeskIds". An empty result
                    // removes the key, so no previous binding is left behind.
                    if(tmpList.size() > 0){
                        SharedPreferencesUtil.put("padBindDeskIds", GsonUtils.toJson(tmpList));
                    } else {
                        SharedPreferencesUtil.remove("padBindDeskIds");
                    }
                    // On success the listener receives a List of termId strings, possibly empty.
                    rsp.obj = tmpList;
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception message is appended to the generic error text.
                    rsp.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu) + e.getMessage();
                    rsp.success = false;
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 绑定或解绑商户的桌台接口（重餐饮）
     *
     * @param isBind
     * @param termIdList
     * @param listener
     */
    public void saasBindDesk(boolean isBind, final List<BindDeskModel> termIdList, final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        List<Map<String, String>> deskTerms = new ArrayList<>();
        // termIdList must not be null. An empty list sends an empty array. Each entry carries only
        // termId and tmSerialNo.
        for (int i = 0; i < termIdList.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("termId", termIdList.get(i).getTermId());
            map.put("tmSerialNo", termIdList.get(i).getTmSerialNo());
            deskTerms.add(map);
        }
        // Only one of the two keys is sent per call, chosen by isBind.
        if (isBind) {
            params.put("bindtableTalvatiaIdList", deskTerms);
        } else {
            params.put("unbindTableTalvatiaIdList", deskTerms);
        }
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_BIND_DESK, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }
}
