package com.talvatia.pay.saas.data;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.GoodChangeDeskParams;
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
 * Table and order operations against the server. On success each one updates the local SQLite
 * store and the passed DeskInfoModel objects in place, then reports the HttpStatus to the
 * listener.
 */
public class DataManager implements DataInterface {
    /**
     * Moves some or all of the given dishes from fromModel's order to toModel. isChangePart and
     * dishNumber are passed through to the server unchanged.
     */
    public void dishChangeTable(final DeskInfoModel fromModel, final DeskInfoModel toModel
            , List<OrderProductModel> srcList, boolean isChangePart, double dishNumber
            , final boolean isBatch
            , final OnDataListener onDataListener) {

        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_DISH_CHANGE_TABLE;
        final GoodChangeDeskParams changeDeskParams = new GoodChangeDeskParams();
        changeDeskParams.tableTalvatiaId = fromModel.getTermId();
        changeDeskParams.newTableTalvatiaId = toModel.getTermId();
        changeDeskParams.orderNo = fromModel.getOrderNo();
        changeDeskParams.thirdOrderNo = fromModel.getThirdOrderNo();
        List<Long> longList = new ArrayList<>(srcList.size());
        List<String> longList2 = new ArrayList<>(srcList.size());

        for (OrderProductModel orderProductModel : srcList) {
            longList.add(orderProductModel.getDetailNo());
            longList2.add(orderProductModel.getThirdDetailNo());
        }
        // A single detail that is not a batch goes in the scalar fields; anything else goes in the
        // set fields, including an empty list, which never reaches get(0). The sets collapse
        // repeated detail numbers, so duplicates in srcList are sent once.
        if (isBatch || longList.size() != 1) {
            changeDeskParams.srcDetailSet = new HashSet<>(longList);
            changeDeskParams.srcThirdDetailSet = new HashSet<>(longList2);
        } else {
            changeDeskParams.srcDetailNo = longList.get(0);
            changeDeskParams.srcThirdDetailNo = longList2.get(0);
        }
        changeDeskParams.isChangePart = isChangePart;
        changeDeskParams.dishNumber = dishNumber;
        // Only a target table in state "01" gets an orderReq, which carries the settle-list flag,
        // table name, guest count and cashier id. getTableState() must not be null here, or a
        // NullPointerException is thrown before any request is sent.
        if (toModel.getTableState().equals("01")){
            GoodChangeDeskParams.OrderReq orderReq = new GoodChangeDeskParams.OrderReq();
            orderReq.setIsPrintSettleList("1");
            orderReq.setHeavy(true);
            orderReq.setTableTermName(toModel.getTableNm());
            orderReq.setTableTalvatiaId(toModel.getTermId());
            orderReq.setPreOrder(false);
            orderReq.setGuestsCount(toModel.getCurSeatNum());
            if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
                orderReq.setThirdOrderNo(orderReq.getParentOrderNo());
            }
            orderReq.cashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
            changeDeskParams.orderReq = orderReq;
        }

        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.getHttpParamJSON(httpParams, changeDeskParams);

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    // The transfer print message is sent before either order is parsed, so
                    // printing does not depend on the parsing below succeeding.
                    sendPrintTranferDishMsg(changeDeskParams, isBatch, null);
                    JSONObject jsonObject = (JSONObject) httpStatus.obj;
                    // Source and destination are parsed in separate try blocks. A bad srcOrderData
                    // still lets the target desk be updated, and the reverse also holds.
                    try {

                        String jsonStr = jsonObject.optString("srcOrderData");
                        OrderModel orderModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(jsonStr, OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                        fromModel.setOrderAmt(orderModel.getCashierDisAmt());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(fromModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        String jsonStr = jsonObject.optString("destOrderData");
                        OrderModel orderModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(jsonStr, OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                        // After the move the target desk is marked "02". Its order number and
                        // amount come from the server's destOrderData, not from the source desk.
                        toModel.setTableState("02");
                        toModel.setOrderAmt(orderModel.getCashierDisAmt());
                        toModel.setEatingModel(orderModel.getOrderModel());
                        //订单
                        toModel.setOrderNo(orderModel.getOrderNo());
                        toModel.setThirdOrderNo(orderModel.getThirdOrderNo());
                        DeskStateManager.getInstance().updateOrderModel(orderModel, true);

                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(toModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The local store was already updated in onParseRspData, so here only the dialog
                // is closed and the listener is told.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 台加锁/解锁
     *
     * @param deskInfoModel
     * @param isOrderLocked
     * @param onDataListener
     */
    public void deskLock(final DeskInfoModel deskInfoModel
            , boolean isOrderLocked
            , final OnDataListener onDataListener) {
        updateDeskInfo(deskInfoModel, 0
                , isOrderLocked ? "1" : "0", null, onDataListener);
    }

    /**
     * 打印台账开/关接口
     *
     * @param isPrinttableList
     */
    public void deskPrintSettle(final DeskInfoModel deskInfoModel
            , boolean isPrinttableList
            , final OnDataListener onDataListener) {
        updateDeskInfo(deskInfoModel, 0, null, isPrinttableList ? "1" : "0", onDataListener);
    }

    /**
     * 修改订单就餐人数
     *
     * @param deskInfoModel
     * @param guestsCount
     */
    public void modifyOrderGuestsCount(final DeskInfoModel deskInfoModel, final long guestsCount
            , final OnDataListener onDataListener) {
        updateDeskInfo(deskInfoModel, guestsCount, null, null, onDataListener);
    }

    /**
     * @param deskInfoModel 餐台信息对象
     * @param guestsCount   大于0才去修改就餐人数
     * @param isOrderLocked 非空才更新
     */
    public void updateDeskInfo(final DeskInfoModel deskInfoModel, final long guestsCount
            , String isOrderLocked, String isPrintSettleList
            , final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_MODIFY_ORDER_BASE_INFO;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
        httpParams.put("orderNo", deskInfoModel.getOrderNo());
        httpParams.put("guestsCount", guestsCount);
        // A null flag is left out of the request, so callers can change one setting without
        // touching the other.
        if (isOrderLocked != null) {
            httpParams.put("isOrderLocked", isOrderLocked);
        }
        if (isPrintSettleList != null) {
            httpParams.put("isPrintSettleList", isPrintSettleList);
        }
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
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
                        String jsonStr = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(
                                jsonStr, OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        // The lock and print flags are read back from the server's order, not from
                        // the arguments. If parsing fails, the desk keeps its old flags but is
                        // still saved.
                        deskInfoModel.setIsOrderLocked(orderModel.getIsOrderLocked());
                        deskInfoModel.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                    } catch (Exception e) {
                    }
                    // guestsCount is always sent, even when it is 0. Only a positive value changes
                    // the local seat count, which is why deskLock and deskPrintSettle pass 0.
                    if (guestsCount > 0) {
                        deskInfoModel.setCurSeatNum(guestsCount);
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 转台
     *
     * @param fromModel
     * @param toModel
     */
    public void changeTable(final OrderModel fromOrderModel, final DeskInfoModel fromModel
            , final DeskInfoModel toModel
            , final boolean printTicket
            , final OnDataListener onDataListener) {

        HttpUri uri = HttpUri.SAAA_HEAVY_ORDER_CHANGE_TABLE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // If either desk is null, the request still goes out without table or order fields.
        if (toModel != null && fromModel != null) {
            httpParams.put("newTableTalvatiaId", toModel.getTermId());
            httpParams.put("newTableTermName", toModel.getTableNm());
            //原餐台
            httpParams.put("tableTalvatiaId", fromModel.getTermId());
            httpParams.put("tableTermName", fromModel.getTableNm());
            httpParams.put("orderNo", fromModel.getOrderNo());
            httpParams.put("thirdOrderNo", fromModel.getThirdOrderNo());
            if (null != fromOrderModel) {
                HttpUtils.addOfflineOrderParams(httpParams, fromOrderModel);
            }
        }
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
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
                        // Everything is copied onto the target before fromModel.reset() below,
                        // because the reset clears these source fields. Moving the reset earlier
                        // would give the target a blank order.
                        toModel.setTableState(fromModel.getTableState());
                        toModel.setOrderNo(fromModel.getOrderNo());
                        toModel.setThirdOrderNo(fromModel.getThirdOrderNo());
                        toModel.setOrderAmt(fromModel.getOrderAmt());
                        toModel.setCurSeatNum(fromModel.getCurSeatNum());

                        fromModel.reset();
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(fromModel);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(toModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                    // If parsing fails, obj keeps the raw server payload instead of an OrderModel.
                    // Listeners should check its type.
                    try {
                        String jsonStr = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject
                                (jsonStr, OrderModel.class);
                        orderModel.setJson(jsonStr);
                        httpStatus.obj = orderModel;
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                    } catch (Exception e) {
                    }
                } else {
                    // On failure the server's message is kept when both desks were given;
                    // otherwise it is replaced with the desk-state-changed text.
                    if (fromModel != null && toModel != null) {
                    } else {
                        httpStatus.msg = I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_bian);
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 合台,验证权限
     *
     * @param tagertModel 目标台
     */
    public void mergeOrder(final OrderModel orderModel
            , final DeskInfoModel tagertModel, final List<DeskInfoModel> deskInfoModels
            , final OnDataListener onDataListener) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskMerge
                , new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean isSuccess, String msg, VerifyMenuModel _verifyModel) {
                        if (isSuccess) {
                            mergeOrderNoVerify(orderModel, tagertModel, deskInfoModels, onDataListener);
                        } else {
                            // Permission was denied, so the listener gets code "-2" with the
                            // verifier's message. This path calls onDataListener without a null
                            // check.
                            onDataListener.callBack(new HttpStatus<>("-2", msg));
                        }
                    }
                });
    }

    /**
     * 合台
     *
     * @param tagertModel 目标台
     */
    public void mergeOrderNoVerify(final OrderModel orderModel
            , final DeskInfoModel tagertModel, final List<DeskInfoModel> mergedTableList
            , final OnDataListener onDataListener) {

        HttpUri uri = HttpUri.SAAA_HEAVY_ORDER_MERGE_ORDER;
        HttpParams httpParams = HttpUtils.getHttpParams();
        List<String> deskTermIdList = new ArrayList<>();
        if (tagertModel != null) {

            httpParams.put("tableTalvatiaId", tagertModel.getTermId());
            httpParams.put("tableTermName", tagertModel.getTableNm());
            httpParams.put("orderNo", tagertModel.getOrderNo());
            httpParams.put("thirdOrderNo", tagertModel.getThirdOrderNo());

            // orderModel is read here without a null check, so it must be non-null whenever a
            // target is given.
            HttpUtils.addOfflineOrderParams(httpParams, orderModel);

            //mergedOrderList 订单号
            //mergedTableList termId可以
            List<Long> list = new ArrayList<>();
            List<String> thirdOrderNos = new ArrayList<>();
            // This removes the target from the caller's own list, not a copy. The callback below
            // iterates the same list and relies on it holding only the tables being merged in.
            mergedTableList.remove(tagertModel);
            for (DeskInfoModel deskInfoModel : mergedTableList) {
                list.add(deskInfoModel.getOrderNo());
                thirdOrderNos.add(deskInfoModel.getThirdOrderNo());
                deskTermIdList.add(deskInfoModel.getTermId());
            }
            httpParams.put("mergedOrderList", list);
            httpParams.put("mergedTableList", deskTermIdList);
            httpParams.put("mergedThirdOrderList", thirdOrderNos);
        }
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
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
                        String jsonStr = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(jsonStr,
                                OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                        // On success obj becomes the parsed merged order. If parsing fails it
                        // stays the raw payload.
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                    }
                    try {
                        //合成订单
                        List<OrderModel> orderModelList = new ArrayList<>(deskTermIdList.size());
                        // The target's seat count and amount are sums of its own values and those
                        // of every merged table. For example, a target with 3 seats and 5000 plus
                        // a table with 2 seats and 3000 gives 5 seats and 8000. A null order
                        // amount on any of these desks throws while unboxing, and the catch then
                        // reports failure.
                        long curSeatNum = tagertModel.getCurSeatNum();
                        Long amt = tagertModel.getOrderAmt();
                        for (DeskInfoModel deskInfoModel : mergedTableList) {
                            if (deskInfoModel.getTermId() != tagertModel.getTermId()) {
                                deskInfoModel.setTableState("00");
                                curSeatNum += deskInfoModel.getCurSeatNum();
                                deskInfoModel.setCurSeatNum(0L);
                                amt = amt + deskInfoModel.getOrderAmt();
                                // Each merged table's order is looked up by the desk's actionId
                                // and marked "00". A desk with no stored order is skipped
                                // silently.
                                OrderModel delOrderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
                                if (delOrderModel != null) {
                                    delOrderModel.setOrderState("00");
                                    orderModelList.add(delOrderModel);
                                }
                                // The merged desks are emptied here: state "00", 0 seats, order
                                // number 0. They are saved below together with the collected
                                // orders.
                                deskInfoModel.setOrderNo(0L);
                            }
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelList);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfos(mergedTableList);

                        tagertModel.setOrderAmt(amt);
                        tagertModel.setCurSeatNum(curSeatNum);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(tagertModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                } else {
                    // The server's message is kept when a target was given; otherwise it is
                    // replaced with the desk-state-changed text.
                    if (tagertModel != null) {
                    } else {
                        httpStatus.msg = I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_bian);
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取系统信息列表
     *
     * @param reqTimeStamp
     * @return 同步返回
     */
    public HttpStatus getOfflineNotifyMessageList(long reqTimeStamp) {
        // Runs synchronously and only against the offline service. Without it, the method returns
        // a new status carrying only an explanatory message.
        if (LMAppConfig.useOffline()) {
            HttpUri uri = HttpUri.OFFLINE_NOTIFY_MESSAGE;
            HttpParams httpParams = HttpUtils.getHttpParams();
            httpParams.put("reqTimeStamp", reqTimeStamp);
            httpParams.mustOffline();
            httpParams.showLog = false;
            httpParams.longRequest = false;
            HttpStatus httpStatus = HttpUtils.syncWithUri(uri, httpParams);
            if (httpStatus.success) {
                List<String> strings = null;
                // A successful status with a null payload returns a null list, not an empty one.
                // Any non-null payload must be a JSONArray, or the cast throws.
                if (httpStatus.obj != null) {
                    JSONArray jsonArray = (JSONArray) httpStatus.obj;
                    strings = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        strings.add(jsonArray.optString(i));
                    }
                }
                httpStatus.obj = strings;
            }
            return httpStatus;
        } else {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.msg = I18nUtils.getString(R.string.wei_qi_yong_li_xian_fu_wu_huo_wei_she_zhi_li_xian_fu_wu_de_ip);
            return httpStatus;
        }
    }

    /**
     * 菜品确认/退菜
     *
     * @param orderModel
     * @param confirmDetailList
     * @param cancelDetailList
     * @param onDataListener
     */
    public void orderDishConfirm(final OrderModel orderModel, List<OrderProductModel> confirmDetailList
            , List<OrderProductModel> cancelDetailList, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_DISH_CONFIRM;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The order number is sent as a signed parameter in string form.
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());

        //xcx 同步
        HttpUtils.addOfflineOrderParams(httpParams, orderModel);
        //加个餐台id、名称
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("tableTermName", orderModel.getDeskName());

        // Null or empty lists are left out entirely. The sets collapse repeated detail numbers.
        if (cancelDetailList != null && cancelDetailList.size() > 0) {
            Set<Long> detailNoSet = new HashSet<>();
            Set<String> thirdNoSet = new HashSet<>();
            for (OrderProductModel productModel : cancelDetailList) {
                detailNoSet.add(productModel.getDetailNo());
                thirdNoSet.add(productModel.getThirdDetailNo());
            }
            httpParams.put("cancelDetailList", detailNoSet);

            httpParams.put("cancelThirdDetailList", thirdNoSet);
        }
        if (confirmDetailList != null && confirmDetailList.size() > 0) {
            Set<Long> detailNoSet = new HashSet<>();
            Set<String> thirdNoSet = new HashSet<>();
            for (OrderProductModel productModel : confirmDetailList) {
                detailNoSet.add(productModel.getDetailNo());
                thirdNoSet.add(productModel.getThirdDetailNo());
            }
            httpParams.put("confirmDetailList", detailNoSet);
            httpParams.put("confirmThirdDetailList", thirdNoSet);
        }

        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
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
                        String jsonStr = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(jsonStr
                                , OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                        // The event is posted only after the confirmed order has been saved
                        // locally.
                        EventBus.getDefault().post(new BooleanMessage(18, true));
                    } catch (Exception e) {
                        XLog.e("菜品确认异常了  Exception : ", e.getMessage());
                    }
                } else {
                    // For code "100013" a fresh copy of the order is fetched and stored in the
                    // background. The caller is not made to wait for it; it gets the original
                    // status with a prefixed message.
                    if ("100013".equals(httpStatus.code)) {
                        getOrderInfo(orderModel.getActionId() + "", 2
                                , false, false, new OnDataListener<OrderModel>() {
                                    @Override
                                    public void callBack(HttpStatus<OrderModel> httpStatus) {
                                        if (httpStatus.success) {
                                            SqliteProductManager.getInstance().saveOrUpdateOrder(httpStatus.obj);
                                        }
                                    }
                                });
                        httpStatus.msg = I18nUtils.getString(R.string.qing_shua_xin_zhuo_tai_zai_shi_dcuo_wu_yuan_yin_b) + httpStatus.msg;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 更新菜品打印状态
     *
     * @param orderNo
     * @param detailList
     * @param onDataListener
     */
    public void orderUpdatePrintState(final long orderNo, final List<Long> detailList
            , final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.ORDER_UPDATE_DISH_PRINT;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("detailList", detailList);
        httpParams.putSignParam("orderNo", orderNo + "");

        // No progress dialog is shown for print-state updates.
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    //保存订单
                    try {
                        String jsonStr = httpStatus.obj.toString();
                        OrderModel orderModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(jsonStr
                                , OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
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
     * The lock covers only building and dispatching the request; the callback methods are not
     * synchronized.
     */
    public synchronized void orderUpdatePrintState(final OrderModel orderModel
            , final Set<String> detailList
            , final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.ORDER_UPDATE_DISH_PRINT;

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        List<String> thirdLosg = new ArrayList<>(detailList.size());
        List<Long> thirdLongs = new ArrayList<>(detailList.size());
        for (OrderProductModel orderProductModel : orderModel.getDetailList()) {
            // detailList holds action ids of the order's details. Ids that match no entry in
            // orderModel.getDetailList() are dropped without notice.
            if (detailList.contains(orderProductModel.getActionId())) {
                thirdLosg.add(orderProductModel.getThirdDetailNo());
                thirdLongs.add(orderProductModel.getDetailNo());
            }
        }
        // The third-party detail numbers, the thirdOrderNo and the offline flag are added only
        // when offline service is in use. The plain detail numbers are always sent.
        if (LMAppConfig.useOffline()) {
            //离线更新菜品打印
            httpParams.put("thirdDetailList", thirdLosg);
            httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
            httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        }
        httpParams.put("detailList", thirdLongs);
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    //保存订单
                    try {
                        String jsonStr = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(jsonStr, OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                    } catch (Exception e) {
                    }

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });


    }
}
