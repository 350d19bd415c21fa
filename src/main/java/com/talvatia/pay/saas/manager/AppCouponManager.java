/*
 * Wraps the server calls for verifying, redeeming, syncing and refunding group-buy coupon codes,
 * and turns their raw JSON replies into app models before handing the HttpStatus to an
 * OnDataListener. The longest flow is payCouponProductHeavy. It reads the desk state, then either
 * creates an order or adds products to the existing one. Next, handlePayCouponProductHeavyResult
 * redeems the codes through payCouponParams, whose reply is parsed by parsePayCoupnStatus. Last,
 * groupCouponSync submits every coupon payment of the order. Async methods show the shared
 * ActivityManager loading dialog and close it before calling back. On success, the status's obj is
 * replaced by the parsed model.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.GroupCouponCodeReqData;
import com.talvatia.pay.saas.params.GroupCouponParams;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Eagerly created singleton; the private constructor keeps the single static instance as the only
 * one.
 */
public class AppCouponManager {
    private static final String TAG = "AppCouponManager";

    private static AppCouponManager instance = new AppCouponManager();

    public static AppCouponManager getInstance() {
        return instance;
    }

    /**
     * When true, payCouponProductQuery and parsePayCoupnStatus overwrite the server reply with a
     * fixed sample and mark it successful before their normal parsing runs.
     */
    private static boolean debugCouponData = false;//测试时打开，使用测试数据

    private AppCouponManager() {

    }

    /**
     * Async variant. It shows the dialog, hands the params to OrderCouponDisWork.onWork, and
     * closes the dialog when that callback fires. The status is then forwarded unchanged; a null
     * listener is allowed.
     */
    public void groupCouponSync(GroupCouponParams params, OnDataListener onDataListener) {
        ActivityManager.getInstance().showDialog();
        new OrderCouponDisWork(params).onWork(new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * Blocking variant: returns the raw status with obj left exactly as the server sent it, so the
     * caller does any parsing.
     */
    public HttpStatus groupCouponSync(GroupCouponParams params) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(params);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.GROUP_COUPON_SYNC, httpParams);
        return httpStatus;
    }

    /**
     * On success, parses the reply into an OrderModel, keeps the raw JSON on it, saves it locally
     * and puts it in obj. On failure, obj is left as the server sent it.
     */
    public HttpStatus<OrderModel> padGroupCouponSync(GroupCouponParams params) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(params);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PAD_GROUP_COUPON_SYNC, httpParams);
        if (httpStatus.success) {
            String json = httpStatus.obj.toString();
            OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
            orderModel.setJson(json);
            // Saved before returning, so later local lookups such as findOrder see the order with
            // its new coupon payments.
            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
            //返回订单数据
            httpStatus.obj = orderModel;
        }

        return httpStatus;
    }

    /**
     * 联盟券预校验
     *
     * @param showProgress 是否显示加载进度框
     * @param preVerity    是否是预校验，如果是false则需要提供支付平台，支付类型
     * @param couponCode   联盟券码
     */
    public void payCouponProductQuery(boolean showProgress, boolean preVerity, boolean isSupportOneCoupon, String srcPayType, String couponCode, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // Only a real verification (preVerity false) sends the pay type, once as payType and once
        // as couponPayType, and allows aggregated codes; a pre-check sends just the code.
        if (!preVerity) {
            params.put("payType", srcPayType);
            params.put("couponPayType", srcPayType);
            params.put("aggregationCoupon", "1");//支持聚合券码
        }
        params.put("couponCode", couponCode);
        // The one-click purchase flag needs both a real verification and isSupportOneCoupon; with
        // preVerity true it is never sent.
        if (!preVerity && isSupportOneCoupon) {
            params.put("supportOneClickPurchase", "1");//支持一键购买
        }
        HttpUri uri = HttpUri.PAY_COUPON_PRODUCT_PREPAR;
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is closed before any parsing, so it is gone when the listener runs,
                // whether the call succeeded or failed.
                if (showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (debugCouponData) {
                    try { //模拟请求结果
                        JSONObject data = new JSONObject("{\"data\":{\"payType\":\"3\",\"coupons\":[{\"count\":1,\"couponBuyPrice\":\"10\",\"couponCode\":\"020715797742\",\"isVoucher\":false,\"couponEndTime\":\"2025-05-25\",\"dealBeginTime\":\"2025-03-10\",\"dealId\":1295674297,\"dealMenu\":\"[[{\\\"choiceType\\\":\\\"0\\\",\\\"choiceNum\\\":\\\"0\\\",\\\"choiceTotal\\\":\\\"1\\\",\\\"mainDish\\\":\\\"false\\\",\\\"type\\\":\\\"0\\\",\\\"content\\\":\\\"热菜\\\",\\\"notDishes\\\":\\\"false\\\"},{\\\"total\\\":\\\"100\\\",\\\"images\\\":\\\"[]\\\",\\\"amount\\\":\\\"1\\\",\\\"unit\\\":\\\"份\\\",\\\"price\\\":\\\"100\\\",\\\"specification\\\":\\\"1 份\\\",\\\"type\\\":\\\"128\\\",\\\"fdcDishSkuId\\\":\\\"1899038683559145489\\\",\\\"content\\\":\\\"锅包肉\\\",\\\"desc\\\":\\\"\\\"}]]\",\"dealPrice\":\"10\",\"dealTitle\":\"【招牌必点】锅包肉双人餐\",\"dealValue\":\"10000\",\"minConsume\":1,\"couponOperType\":\"1\",\"platformTitle\":\"【招牌必点】锅包肉双人餐\",\"thirdProductId\":\"1295674297\",\"metuanCouponId\":0,\"goodsId\":0,\"message\":\"\",\"result\":0}],\"receiptChannel\":0},\"resultCode\":\"000000\",\"resultMsg\":\"成功\",\"showCouponList\":false,\"revertOrderWipeZeroAmt\":\"0\",\"logId\":\"fb2799333c5b4c3bb3d9\"}");
                        Object obj = data.opt("data");
                        httpStatus.obj = obj;
                        httpStatus.success = true;
                    } catch (Exception e) {
                    }
                }
                // On success obj is taken as the JSONObject under data. Missing verifyToken or
                // payType keys become empty strings through optString.
                if (httpStatus.success) {
                    PayCouponListModel list = new PayCouponListModel();
                    JSONObject data = (JSONObject) httpStatus.obj;
                    list.setVerifyToken(data.optString("verifyToken"));
                    list.setPayType(data.optString("payType"));

                    // The coupons value is read as a string and parsed with Gson. Each parsed
                    // coupon gets parseData() called on it; a null or empty result skips that loop
                    // and is stored as is.
                    List<PayCouponModel> couponList = ObjectJsonMapper.parseJsonList(data.optString("coupons"), new TypeToken<List<PayCouponModel>>() {
                    });
                    if (couponList != null && couponList.size() > 0) {
                        for (PayCouponModel bean : couponList) {
                            bean.parseData();
                        }
                    }
                    list.setList(couponList);
                    // Matches the reply's payType against the configured pay types. The result is
                    // null when none match, and it is passed to AppCalcUtils.updatePayType
                    // together with the list.
                    PayTypeModel payType = getPayTypeWithSrcType(list.getPayType());
                    //更新支付方式支付数据
                    AppCalcUtils.updatePayType(payType, list);
                    // The listener gets the PayCouponListModel in obj on success, and the
                    // untouched status otherwise.
                    httpStatus.obj = list;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 重量级商品开台
     */
    public void payCouponProductHeavy(OrderParams orderParams, OnDataListener onDataListener) {
        // The dialog opened here stays up through the chained requests. Every failure branch
        // closes it itself, while the success path leaves that to the final groupCouponSync
        // callback. The listener is only called on that success path.
        ActivityManager.getInstance().showDialog();
        for (OrderParams.ProductParam product : orderParams.detailList) {
            // Every product is sent with the fixed-price flag "1" before the order is created or
            // extended.
            product.setIsFixedPriceGoods("1");//重量级必须转为一口价
        }
        // The desk state decides whether a new order is opened ("01") or products are added to the
        // running one ("02").
        DataManager.getInstance().saasDeskState(orderParams.getTableTalvatiaId(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // A failed state lookup toasts the server message and stops without calling the
                // listener.
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().dismissDialog();
                    return;
                }
                // A non-DeskInfoModel result, an empty state or any state other than "01" and "02"
                // all end in backMainActivity.
                if (status.obj instanceof DeskInfoModel) {
                    DeskInfoModel table = (DeskInfoModel) status.obj;
                    if (TextUtils.isEmpty(table.getTableState())) {
                        ActivityManager.getInstance().dismissDialog();
                        backMainActivity();
                        return;
                    }
                    switch (table.getTableState()) {
                        case "01"://空闲状态
                            // New order path: marked heavy and as a pre-order. Its own progress
                            // dialog is turned off because this method already shows one.
                            orderParams.setHeavy(true);
                            orderParams.setPreOrder(true);//只是预订单
                            orderParams.showProgress = false;
                            DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
                                @Override
                                public void callBack(HttpStatus<OrderModel> status) {
                                    if (!status.success) {
                                        AppInfoUtils.toast(status.msg);
                                        ActivityManager.getInstance().dismissDialog();
                                        return;
                                    }

                                    handlePayCouponProductHeavyResult(status, orderParams, onDataListener);
                                }
                            });
                            break;
                        case "02"://使用中
                            //加菜
                            OrderModel orderModel = SqliteProductManager.getInstance().findOrder(table.getActionId());
                            if (orderModel == null) {//服务器桌台订单号有，本地无，无法加菜转支付
                                ActivityManager.getInstance().dismissDialog();
                                backMainActivity();
                                return;
                            }
                            // Table id, name and order numbers come from the server's desk info,
                            // and the parent order number from the local order. detailList is the
                            // same list object as in orderParams, with the fixed-price flags
                            // already set.
                            OrderAddProductParams addProductParams = new OrderAddProductParams();
                            addProductParams.setTableTalvatiaId(table.getTermId());
                            addProductParams.setTableTermName(table.getTableNm());
                            addProductParams.setPreOrder(true);
                            addProductParams.setOrderNo(table.getOrderNo());
                            addProductParams.setThirdOrderNo(table.getThirdOrderNo());
                            addProductParams.setParentOrderNo(orderModel.getParentOrderNo());
                            addProductParams.detailList = orderParams.detailList;
                            addProductParams.setUserMemo(orderParams.getUserMemo());
                            addProductParams.showProgress = false;
                            DataManager.getInstance().orderAddProducts(table, orderModel, addProductParams, new OnDataListener<OrderModel>() {
                                @Override
                                public void callBack(HttpStatus<OrderModel> status) {
                                    if (!status.success) {
                                        AppInfoUtils.toast(status.msg);
                                        ActivityManager.getInstance().dismissDialog();
                                        return;
                                    }
                                    handlePayCouponProductHeavyResult(status, orderParams, onDataListener);
                                }
                            });
                            break;
                        default:
                            ActivityManager.getInstance().dismissDialog();
                            backMainActivity();
                            break;
                    }
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    backMainActivity();
                }
            }
        });

    }

    /**
     * Redeems the requested codes against the order just created or extended. It then sends one
     * sync holding the coupons already on the order plus the new ones. For example, 2 earlier
     * entries in the group pay map plus 1 newly redeemed code give a list of 3.
     */
    private void handlePayCouponProductHeavyResult(HttpStatus<OrderModel> status, OrderParams orderParams, OnDataListener onDataListener) {
        OrderModel orderModel = status.obj;
        // Set here as well because the add-products path never sets the heavy flag on orderParams.
        orderParams.setHeavy(true);
        AppCouponManager.getInstance().payCouponParams(orderModel, orderParams.groupCouponCodeReq, new OnDataListener<List<GroupPayModel>>() {
            @Override
            public void callBack(HttpStatus<List<GroupPayModel>> status) {
                // A failed redemption closes the dialog and toasts the message; the listener is
                // not called.
                if (!status.success) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                List<GroupPayModel> groupPayList = status.obj;

                GroupCouponParams organParams = new GroupCouponParams();
                organParams.setOrderNo(orderModel.getOrderNo());
                organParams.setThirdOrderNo(orderModel.getThirdOrderNo());
                // Earlier coupons are copied first from every list in the order's group pay map,
                // so the submitted list holds old and new entries together.
                if (orderModel.getGroupPayMap() != null && !orderModel.getGroupPayMap().isEmpty()) {
                    //之前已有的
                    for (List<GroupPayModel> list : orderModel.getGroupPayMap().values()) {
                        for (GroupPayModel bean : list) {
                            GroupCouponParams.GroupCouponInfo info = new GroupCouponParams.GroupCouponInfo();
                            info.copyBean(bean);
                            organParams.getGroupPayList().add(info);
                        }
                    }
                }
                //全部本次
                for (GroupPayModel bean : groupPayList) {
                    GroupCouponParams.GroupCouponInfo info = new GroupCouponParams.GroupCouponInfo();
                    info.copyBean(bean);
                    organParams.getGroupPayList().add(info);
                }
                // The async groupCouponSync closes the dialog and passes the sync result to the
                // original listener.
                AppCouponManager.getInstance().groupCouponSync(organParams, onDataListener);
            }
        });
    }

    /**
     * 提示桌台状态异常，延迟清空购物车并关闭当前页面
     */
    private void backMainActivity() {
        // Toasts the desk-state hint, then after 500 ms clears the cart (argument false) and
        // finishes whichever activity is current when the delayed task runs.
        AppInfoUtils.toast(FyRes.INSTANCE.getString(R.string.toast_desk_stats_hint));
        ActivityManager.getInstance().getCurrentActivity().getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShopCartManager.getInstance().clearProducts(false);
                ActivityManager.getInstance().getCurrentActivity().finish();
            }
        }, 500);
    }

    /**
     * Builds the redemption request from reqData, adding the order numbers when an order is given;
     * with a null order they are left out. The listener is called without a null check, so callers
     * must pass one.
     */
    public void payCouponParams(OrderModel orderModel, GroupCouponCodeReqData.GroupCouponInfoReq reqData, OnDataListener<List<GroupPayModel>> onDataListener) {
        GroupCouponCodeReqData params = new GroupCouponCodeReqData(reqData);
        if (orderModel != null) {
            params.orderNo = orderModel.getOrderNo();
            params.thirdOrderNo = orderModel.getThirdOrderNo();
        }
        HttpParams httpParams = HttpUtils.getHttpParamJSON(params);
        HttpUtils.asyncWithUri(HttpUri.PAY_COUPON_PAY, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                // The reply is converted to a List of GroupPayModel in this parse hook, so
                // onResponse only closes the dialog and forwards the result.
                parsePayCoupnStatus(reqData, status);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                onDataListener.callBack(httpStatus);
            }
        });
    }

    private void parsePayCoupnStatus(GroupCouponCodeReqData.GroupCouponInfoReq reqData, HttpStatus httpStatus) {
        if (debugCouponData) {
            try { //模拟请求结果
                JSONObject data = new JSONObject("{\"data\":[{\"orderId\":\"020715797742\",\"couponCodes\":\"[\\\"020715797742\\\"]\",\"dealTitle\":\"【招牌必点】锅包肉双人餐\",\"dealid\":1295674297,\"poiid\":\"\",\"couponBuyPrice\":\"10\",\"dealValue\":\"10000\",\"payType\":\"3\",\"transId\":\"020715797742\",\"createTime\":\"2025-05-09 15:29:10\",\"originCode\":\"020715797742\",\"verifyId\":\"\",\"certificateId\":\"\",\"shopId\":\"378219\",\"couponType\":\"\",\"couponOperType\":\"1\",\"consumeChannel\":\"SAAS\",\"checkAccountState\":\"1\",\"mchntCd\":\"0002900F8037193\",\"thirdProductId\":\"1295674297\",\"metuanCouponId\":10749,\"uniqueCode\":\"325772138a2e4efba026936052536db0\",\"realReturnCoupon\":\"1\",\"receiptChannel\":0,\"oneClickPayBalance\":\"\",\"message\":\"\",\"result\":0}],\"resultCode\":\"000000\",\"resultMsg\":\"成功\",\"showCouponList\":false,\"revertOrderWipeZeroAmt\":\"0\",\"logId\":\"c151f2bb15aa42f7b1af\"}");
                Object obj = data.opt("data");
                httpStatus.obj = obj;
                httpStatus.success = true;
            } catch (Exception e) {
            }
        }
        // The map collects one model per key, merging or replacing entries with equal keys. Its
        // values become obj, with no order kept from the reply.
        List<GroupPayModel> payList = new ArrayList();
        Map<String, GroupPayModel> groupPayModelMap = new HashMap<>();
        if (httpStatus.success) {
            JSONArray data = (JSONArray) httpStatus.obj;
            // reqData.payType decides both how codes are grouped and which configured pay type is
            // copied into each model.
            String srcType = reqData.payType;

            PayTypeModel payTypeModel = AppCouponManager.getInstance().getPayTypeWithSrcType(srcType);
            if (data != null && data.length() > 0) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject json = data.optJSONObject(i);
                    // optLong yields 0 when metuanCouponId is missing.
                    long dealId = json.optLong("metuanCouponId");
                    switch (srcType) {
                        // Type "7": the key comes from getGroupDetailUuid of a temporary detail
                        // holding originCode and the id. For example, three items with the same
                        // pair make one model, and the second and third each add 1 to its
                        // cashierDiscountNum.
                        case "7"://相同券码合并计数
                            String couponCodes = json.optString("originCode");
                            GroupPayDetail bean = new GroupPayDetail();
                            bean.setCashierCouponId(couponCodes);
                            bean.setMetuanCouponId(dealId);
                            String uuid = AppCalcUtils.getGroupDetailUuid(bean);
                            GroupPayModel model = groupPayModelMap.get(uuid);
                            if (model != null) {
                                model.setCashierDiscountNum(model.getCashierDiscountNum() + 1);
                            } else {
                                model = CopyBeanUtils.copyGroupBean(reqData, payTypeModel);
                                model.setCashierCouponId(couponCodes);
                                model.setMetuanCouponId(dealId);
                                groupPayModelMap.put(uuid, model);
                            }
                            break;
                        default:
                            // Other types: couponCodes is a JSON array inside a string, and each
                            // code becomes its own model keyed by the code. A code repeated in
                            // later items replaces the earlier model. An unparsable item is logged
                            // and skipped, and the loop goes on.
                            try {
                                String str = json.optString("couponCodes");
                                JSONArray couponCodeAry = new JSONArray(str);
                                for (int j = 0; j < couponCodeAry.length(); j++) {
                                    model = CopyBeanUtils.copyGroupBean(reqData, payTypeModel);//每个码产生1笔单独记录
                                    model.setCashierCouponId(couponCodeAry.optString(j));
                                    model.setMetuanCouponId(dealId);
                                    groupPayModelMap.put(model.getCashierCouponId(), model);
                                }
                            } catch (Exception e) {
                                XLog.e("解析券信息失败", e);
                            }
                            break;
                    }
                }
                //生成最后订单支付数据
                payList = new ArrayList<>(groupPayModelMap.values());
                httpStatus.obj = payList;
            }
            // A successful call whose data is null, empty or made only of skipped items is turned
            // into a failure with code "-3". When data was empty, obj still holds the original
            // array.
            if (payList.isEmpty()) {
                httpStatus.success = false;
                httpStatus.code = "-3";
                httpStatus.msg = "验券返回数据为空！";
            }
        }
    }


    /**
     * 根据payType获取支付配置对象
     */
    public PayTypeModel getPayTypeWithSrcType(String payType) {
        // Works on a copy of the configured list. It returns the first entry whose srcThirdPay
        // equals payType, or null. payType must be non-null because equals is called on it.
        List<PayTypeModel> payTypeModels = new ArrayList<>(DataManager.getInstance().getPayTypeList());
        PayTypeModel payTypeModel = null;
        for (PayTypeModel bean : payTypeModels) {
            if (payType.equals(bean.getSrcThirdPay())) {
                payTypeModel = bean;
                break;
            }
        }
        return payTypeModel;
    }

    public void couponRefund(OrderModel orderModel, GroupPayDetail payModel, OnDataListener onDataListener) {
        // Refunds the single code held by one payment detail, wrapped as a one-element list.
        couponRefund(orderModel, payModel.getMetuanCouponId(), Arrays.asList(payModel.getCashierCouponId()), onDataListener);
    }

    /**
     * Non-heavy or null orders use the light refund endpoint. Heavy orders switch to the order
     * endpoint, add groupCouponVer 1 and put orderNo among the signed parameters.
     */
    public void couponRefund(OrderModel orderModel, long dealId, List<String> couponCodes, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("metuanCouponId", dealId);
        params.put("coupons", couponCodes);
        HttpUri uri = HttpUri.REFUND_THIRD_COUPON_LIGHT;
        if (orderModel != null && orderModel.isHeavyOrder()) {
            uri = HttpUri.REFUND_THIRD_COUPON_ORDER;
            params.put("groupCouponVer", 1);
            params.putSignParam("orderNo", orderModel.getOrderNoStr());
        }
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * The server answers with a URL for the given code. On success obj becomes that URL's
     * object_id query value; a missing value turns the result into a failure with an invalid-code
     * message.
     */
    public void douyinUrlParse(boolean showProgress, String couponCode, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("couponCode", couponCode);
        HttpUtils.asyncWithUri(HttpUri.PAY_COUPON_DOUYIN_URL_PARSE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    String objectId = null;
                    try {
                        // HttpUrl.get throws on a malformed URL; the exception is caught, so
                        // objectId stays null and the failure branch below applies.
                        HttpUrl httpUrl = HttpUrl.get(httpStatus.obj.toString());
                        objectId = httpUrl.queryParameter("object_id");
                    } catch (Exception e) {
                    }
                    XLog.d("抖音的objectId=" + objectId);
                    if (!TextUtils.isEmpty(objectId)) {
                        httpStatus.obj = objectId;
                    } else {
                        httpStatus.success = false;
                        httpStatus.msg = "抖音券码无效！";
                    }
                }
                // Closed after parsing, so the listener runs with the dialog already gone.
                if (showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


}
