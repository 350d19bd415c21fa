package com.talvatia.pay.saas.data;

import android.content.ContextWrapper;
import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppSettingManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.LanguageUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server calls for pad settings and desk/dish actions. On success each handler stores the returned
 * order or desk locally before calling the listener. The listener is always called last, after any
 * status changes made here.
 */
public class DataManager implements DataInterface {

    /**
     * 获取服务器Pad相关设置
     */
    public void getConfig() {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("configType", "PAD_DISPLAY");
        HttpUtils.asyncWithUri(HttpUri.GET_CONFIG, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    try {
                        // The response may arrive as a JSONArray or as text that parses to one. A
                        // null body becomes null and is handled by the empty check below.
                        JSONArray jsonArray = status.obj instanceof JSONArray
                                ? ((JSONArray) status.obj)
                                : status.obj != null
                                ? new JSONArray(status.obj.toString())
                                : null;
                        if (jsonArray == null || jsonArray.length() == 0) {
                            XLog.i("服务器Pad设置为空，保留本地设置");
                            return;
                        }
                        // Only the first row of the array is used. Any further rows are ignored.
                        JSONObject jsonObject = jsonArray.optJSONObject(0);
                        if (jsonObject == null) {
                            XLog.i("服务器Pad设置数据格式异常，保留本地设置" + " data=" + status.obj);
                            return;
                        }
                        String configContent = jsonObject.optString("configContent");
                        if (TextUtils.isEmpty(configContent)) {
                            XLog.i("服务器Pad设置configContent为空，保留本地设置");
                            return;
                        }
                        JSONObject configContentJsonObject = new JSONObject(configContent);
                        JSONObject generalJsonObject = configContentJsonObject.optJSONObject("general");
                        if (generalJsonObject == null) {
                            XLog.i("服务器Pad设置general为空，保留本地设置" + " configContent=" + configContent);
                            return;
                        }
                        // The version is looked up in this order: "version" inside configContent,
                        // then "version" on the row, then "configVersion" on the row. If all three
                        // are empty the config is ignored.
                        String serverConfigVersion = configContentJsonObject.optString("version");
                        if (TextUtils.isEmpty(serverConfigVersion)) {
                            serverConfigVersion = jsonObject.optString("version");
                        }
                        if (TextUtils.isEmpty(serverConfigVersion)) {
                            serverConfigVersion = jsonObject.optString("configVersion");
                        }
                        if (TextUtils.isEmpty(serverConfigVersion)) {
                            XLog.i("服务器Pad设置version为空，保留本地设置" + " configId=" + jsonObject.optString("configId"));
                            return;
                        }
                        String localVersion = AppSettingManager.getInstance().getConfigVersion();
                        XLog.i("保留本地设置" + " localVersion=" + localVersion);
                        // Only a strictly newer server version is applied. An equal or older
                        // version returns here and keeps the local settings, so a repeated fetch
                        // of the same config does nothing.
                        if (AppSettingManager.getInstance().compareConfigVersion(serverConfigVersion, localVersion) <= 0) {
                            XLog.i(
                                    "服务器Pad设置version未更新，保留本地设置"
                                            + " localVersion=" + localVersion
                                            + " serverVersion=" + serverConfigVersion
                                            + " configId=" + jsonObject.optString("configId")
                            );
                            return;
                        }
                        // Read before setSettingData so the old and new values can be compared.
                        // Reading it after the call would always show no change, and
                        // handleNewStyleChanged would never run.
                        boolean enableNewStyleBefore = SSAppConfig.getDisplayConfig().enableNewStyle;
                        AppSettingManager.getInstance().setSettingData(generalJsonObject, serverConfigVersion);
                        boolean enableNewStyleAfter = SSAppConfig.getDisplayConfig().enableNewStyle;
                        if (enableNewStyleBefore != enableNewStyleAfter) {
                            XLog.i("服务器Pad设置enableNewStyle发生变化 old=" + enableNewStyleBefore + " new=" + enableNewStyleAfter);
                            AppSettingManager.getInstance().handleNewStyleChanged(enableNewStyleAfter);
                        }
                        JSONObject systemJsonObject = generalJsonObject.optJSONObject("system");
                        JSONObject currentLanguageJsonObject = systemJsonObject != null
                                ? systemJsonObject.optJSONObject("currentLanguage")
                                : null;
                        // The language is applied only when general.system.currentLanguage is
                        // present. A missing "system" object skips it without error.
                        if (currentLanguageJsonObject != null) {
                            // The current activity is preferred as the context. When there is
                            // none, the application-wide context is used.
                            ContextWrapper activity = ActivityManager.getInstance().getCurrentActivity();
                            LanguageUtils.applyServerLanguage(activity != null ? activity : AppGlobals.INSTANCE.get(), currentLanguageJsonObject);
                        }
                        XLog.i(
                                "服务器Pad设置适配完成"
                                        + " configId=" + jsonObject.optString("configId")
                                        + " version=" + AppSettingManager.getInstance().getConfigVersion()
                        );
                        // Message 13 is posted only after a config has been fully applied. None of
                        // the early returns above post it.
                        EventBusHelp.post(new BaseMessage(13));
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("服务器Pad设置解析异常，保留本地设置", e);
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                }
            }
        });
    }

    /**
     * 取消桌台订单
     */
    public void deskCancelNoVerify(final OrderModel orderModel, final String cancelReason, final OnDataListener onDataListener) {

        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("cancelReason", cancelReason);
        mHttpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        mHttpParams.put("tableTermName", orderModel.getDeskName());
        mHttpParams.put("isNotPrintOrder", false);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_CANCEL, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    //更新桌台信息
                    try {
                        // The desk update and the order save sit in separate try blocks. A failure
                        // in the desk step marks the status failed, but the order step still runs.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfoWithOrderNo(orderModel.getOrderNo());
                        if (deskInfoModel != null) {
                            // Clearing the desk means state "00", order number 0 and seat count 0,
                            // then save and post message 21. The DeskInfoModel variant below does
                            // the same.
                            deskInfoModel.setTableState("00");
                            deskInfoModel.setOrderNo(0L);
                            deskInfoModel.setCurSeatNum(0L);
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                            EventBus.getDefault().post(new ModelMessage<>(21, deskInfoModel));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                    //保存作废后的订单
                    try {
                        String objJson = status.obj.toString();
                        OrderModel model = ObjectJsonMapper.parseJsonObject(objJson, OrderModel.class);
                        model.setJson(objJson);


                        // The stored ticket for this action id is deleted before the cancelled
                        // order is saved.
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(model.getActionId());

                        // The caller's OrderModel is updated in place, so it shows the cancelled
                        // state, update time and JSON without being reloaded.
                        orderModel.setOrderState(model.getOrderState());
                        orderModel.setRecUpdTm(model.getRecUpdTm());
                        orderModel.setJson(model.getJson());

                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }

        });
    }

    /**
     * 取消桌台订单
     */
    public void deskCancel(final DeskInfoModel deskInfoModel, final String cancelReason, final OnDataListener onDataListener) {
        // A null reason skips permission verification. Any non-null reason, even an empty one,
        // goes through verifyMenuAction first.
        if (cancelReason == null) {
            deskCancelNoVerify(deskInfoModel, cancelReason, onDataListener);
        } else {
            OnVerifyActionListener listener = new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isAuto, String msgResult, VerifyMenuModel menuModel) {
                    // The cancel runs only when verification passed automatically. Otherwise the
                    // listener gets status "-2" with the verifier's message.
                    if (isAuto) {
                        deskCancelNoVerify(deskInfoModel, cancelReason, onDataListener);
                    } else {
                        HttpStatus status = new HttpStatus("-2", msgResult);
                        onDataListener.callBack(status);
                    }
                }
            };
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskCancel, listener);
        }
    }

    /**
     * 取消桌台订单
     */
    public void deskCancelNoVerify(final DeskInfoModel deskInfoModel, final String cancelReason, final OnDataListener onDataListener) {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("cancelReason", cancelReason);

        if (deskInfoModel != null) {
            mHttpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
            mHttpParams.put("tableTermName", deskInfoModel.getTableNm());
        }
        mHttpParams.put("isNotPrintOrder", false);
        mHttpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_CANCEL, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    //更新桌台信息
                    try {
                        deskInfoModel.setTableState("00");
                        deskInfoModel.setOrderNo(0L);
                        deskInfoModel.setCurSeatNum(0L);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        EventBusHelp.post(new ModelMessage<>(21, deskInfoModel));
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }

                    //保存作废后的订单
                    try {
                        String objJson = status.obj.toString();
                        OrderModel model = ObjectJsonMapper.parseJsonObject(objJson, OrderModel.class);
                        model.setJson(objJson);
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(model.getActionId());
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }

        });
    }

    /**
     * 催菜
     */
    public void hurryDishList(final OrderModel orderModel, List<CartProductModel> productModels, String actionType, final OnDataListener onDataListener) {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        mHttpParams.put("orderNo", orderModel.getOrderNo());
        mHttpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        mHttpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        HttpUtils.addOfflineOrderParams(mHttpParams, orderModel);
        // Sets drop repeated detail numbers, so two cart lines with the same detail are sent once.
        // Both sets are sized from the product count.
        Set<Long> detailNoList = new HashSet<>(productModels.size());
        Set<String> thirdDetailNoList = new HashSet<>(productModels.size());
        for (CartProductModel productModel : productModels) {
            detailNoList.add(productModel.getOrderProductModel().getDetailNo());
            thirdDetailNoList.add(productModel.getOrderProductModel().getThirdDetailNo());
        }
        mHttpParams.put("hurryThirdDetailList", thirdDetailNoList);
        mHttpParams.put("hurryDetailList", detailNoList);
        // The key is spelled "actonType" and must match what the request expects.
        mHttpParams.put("actonType", actionType);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_HURRY_DISH, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus status) {
                // The dialog shown in onHttpStart is dismissed before anything else, so it closes
                // on failure as well.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        //将返回数据解析
                        String objJson = status.obj.toString();

                        OrderModel model = ObjectJsonMapper.parseJsonObject(objJson, OrderModel.class);
                        model.setJson(objJson);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                        // On success the listener receives the parsed OrderModel in place of the
                        // raw response. If parsing fails, obj becomes null and success becomes
                        // false.
                        status.obj = model;
                    } catch (Exception e) {
                        status.obj = null;
                        status.success = false;
                        status.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai_i);
                    }
                    // The print message with action "06" is sent on any server success, even when
                    // the local parse above failed. It uses the detail sets built before the
                    // request.
                    sendPrintMsg(orderModel, detailNoList, thirdDetailNoList, "06", null);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }

        });
    }

    /**
     * 呼叫
     */
    public void callDishList(final OrderModel orderModel, List<CartProductModel> productModels, String actionType, final OnDataListener onDataListener) {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        mHttpParams.put("orderNo", orderModel.getOrderNo());
        mHttpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        mHttpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        HttpUtils.addOfflineOrderParams(mHttpParams, orderModel);
        Set<Long> orderProductModelList = new HashSet<>(productModels.size());
        Set<String> thirdDetailNoList = new HashSet<>(productModels.size());
        for (CartProductModel productModel : productModels) {
            orderProductModelList.add(productModel.getOrderProductModel().getDetailNo());
            thirdDetailNoList.add(productModel.getOrderProductModel().getThirdDetailNo());
        }
        mHttpParams.put("hurryThirdDetailList", thirdDetailNoList);
        mHttpParams.put("hurryDetailList", orderProductModelList);
        mHttpParams.put("actonType", actionType);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_CALL_DISH, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        //将返回数据解析
                        String objJson = status.obj.toString();

                        OrderModel model = ObjectJsonMapper.parseJsonObject(objJson, OrderModel.class);
                        model.setJson(objJson);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                        status.obj = model;
                    } catch (Exception e) {
                        status.obj = null;
                        status.success = false;
                        status.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai_i);
                    }
                    // The same flow as hurryDishList, but the print action is "102".
                    sendPrintMsg(orderModel, orderProductModelList, thirdDetailNoList, "102", null);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }

        });
    }

    /**
     * 设置已上菜品
     */
    public void updateDishFinishState(final OrderModel orderModel, ArrayList<Long> finishDetailNoArray, List<String> finishThirdDetailNoArray, final OnDataListener onDataListener) {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("finishDetailList", finishDetailNoArray);
        mHttpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        // orderNo is added as a signed parameter, passed as a string.
        mHttpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        mHttpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        mHttpParams.put("finishThirdDetailList", finishThirdDetailNoArray);
        mHttpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        HttpUtils.addOfflineOrderParams(mHttpParams, orderModel);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_DISH_FINISH_STATE, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        //将返回数据解析
                        String objJson = status.obj.toString();
                        // A parse or save failure here is swallowed. The listener still sees
                        // success with the raw response in obj.
                        OrderModel model = ObjectJsonMapper.parseJsonObject(objJson, OrderModel.class);
                        model.setJson(objJson);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * Splits dishNumber units off one order line.
     */
    public void splitDish(final OrderModel orderModel, OrderProductModel orderProductModel, final double dishNumber, final OnDataListener onDataListener) {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("orderNo", orderModel.getOrderNo());
        mHttpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        mHttpParams.put("detailNo", orderProductModel.getDetailNo());
        mHttpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        mHttpParams.put("thirdDetailNo", orderProductModel.getThirdDetailNo());
        // Only multi-pay users send a newThirdDetailNo for the split-off part. It is generated
        // from the localized dish-action label.
        if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
            String thirdDetailNoNew = CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.action_cai_dish));
            mHttpParams.put("newThirdDetailNo", thirdDetailNoNew);
        }
        mHttpParams.put("dishNumber", dishNumber);
        mHttpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_SPLIT_DISH, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        //将返回数据解析
                        String objJson = status.obj.toString();
                        OrderModel model = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(objJson, OrderModel.class);
                        model.setJson(objJson);
                        // The order is saved with the extra true flag, unlike the other handlers
                        // in this class.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model, true);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }
}
