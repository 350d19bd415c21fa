package com.talvatia.pay.saas.data;
import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.manager.ApkUpdateManager;
import com.talvatia.pay.saas.manager.FyCustomerManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.model.AppVersionModel;
import com.talvatia.pay.saas.model.LoginOrHomeBgModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.PayCouponListModel;
import com.talvatia.pay.saas.model.PayCouponModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.vip.PointModel;
import com.talvatia.pay.saas.params.vip.CountPointParams;
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request method builds its params, calls the server, and in most methods turns obj into a
 * model before calling the optional listener. Parsing done in onParseRspData finishes before
 * onResponse runs.
 */
public class DataManager implements DataInterface {

    private HashMap<String, PayTypeModel> payTypeModelMap = new HashMap<>();

    /**
     * Queries the coupons tied to an order and flattens them into one DiscountItemModel per coupon
     * code.
     */
    public void payTypesCouponListByOrder(String orderNo, String couponCode, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        // An empty or null orderNo is sent as "0" rather than left out.
        httpParams.put("orderNo", TextUtils.isEmpty(orderNo) ? "0" : orderNo);
        httpParams.put("couponCode", couponCode);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPONS_QUERY_BY_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    List<DiscountItemModel> discountItemModelList = new ArrayList<>(10);
                    JSONArray jsonArray = (JSONArray) httpStatus.obj;
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(j);
                        JSONArray couponCodeJson = null;
                        try {
                            // couponCodes arrives as a string holding a JSON array with escaped
                            // quotes, so backslashes are stripped before parsing. If parsing
                            // fails, couponCodeJson stays null and that entry adds no coupons,
                            // while the other entries are still read.
                            couponCodeJson = new JSONArray(jsonObject.optString("couponCodes").replace("\\", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This local orderNo shadows the method parameter. Every coupon built from
                        // this entry gets the entry's own orderId as its groupId.
                        String orderNo = jsonObject.optString("orderId");
                        if (couponCodeJson != null && couponCodeJson.length() > 0) {
                            // One DiscountItemModel is built per coupon code. All codes from the
                            // same entry share its title, face value, buy price and payType, and
                            // each starts with a count of 1.
                            for (int i = 0; i < couponCodeJson.length(); i++) {
                                DiscountItemModel weChatCoupon = new DiscountItemModel();
                                weChatCoupon.setSelectCount(1);
                                weChatCoupon.setTempCount(1);
                                weChatCoupon.setDisName(jsonObject.optString("dealTitle"));
                                weChatCoupon.setFaceValue(jsonObject.optLong("dealValue"));
                                weChatCoupon.setActualReceipts(jsonObject.optLong("couponBuyPrice"));
                                weChatCoupon.setDisType("05");
                                weChatCoupon.srcThirdPay = jsonObject.optString("payType");
                                weChatCoupon.couponCode = couponCodeJson.optString(i);
                                weChatCoupon.groupId = orderNo;
                                discountItemModelList.add(weChatCoupon);
                            }
                        }
                    }
                    // On success obj is always replaced by a list, which may be empty. On failure
                    // the listener gets the response untouched.
                    httpStatus.obj = discountItemModelList;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Prepares one coupon for payment and always hands back a PayCouponListModel on success.
     */
    public void payCouponQuery(final String srcPayType, String couponCode, String orderNo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("payType", srcPayType);
        httpParams.put("couponCode", couponCode);
        httpParams.put("orderNo", orderNo);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_PREPAR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    PayCouponListModel payCouponListModel = new PayCouponListModel();
                    // For payType "7" the response is an object carrying a verifyToken and a
                    // coupons array. Any other type returns a single coupon, which is wrapped in a
                    // one-element list so callers always read a list.
                    if ("7".equals(srcPayType)) {
                        JSONObject jsonObject = (JSONObject) httpStatus.obj;
                        payCouponListModel.setVerifyToken(jsonObject.optString("verifyToken"));
                        payCouponListModel.setList(com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(jsonObject.optString("coupons"), new TypeToken<List<PayCouponModel>>() {
                        }));
                    } else {
                        PayCouponModel payCouponModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), PayCouponModel.class);
                        payCouponListModel.setList(new ArrayList<PayCouponModel>(Arrays.asList(payCouponModel)));
                    }
                    httpStatus.obj = payCouponListModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取跳转后的url
     */
    public void getRedirectURL(boolean showProgress, final String url, final OnDataListener<HttpUrl> onDataListener) {
        // An empty or malformed URL fails at once with code "-1". No request is made and no dialog
        // is shown.
        if (TextUtils.isEmpty(url) || !StringUtil.isURL(url)) {
            //url不合法
            onDataListener.callBack(new HttpStatus("-1", I18nUtils.getString(R.string.urldi_zhi_bu_he_fa)));
            return;
        }
        HttpManager.getInstance().getRedirectURL(url, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress)
                    ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showProgress)
                    ActivityManager.getInstance().dismissDialog();
                HttpUrl httpUrl = null;
                if (httpStatus.success) {
                    //跳转url解析
                    try {
                        // Reading every query parameter makes a non-HttpUrl obj, or any parsing
                        // error, surface here. Such errors turn the status into a failure with a
                        // message. The values themselves are not kept.
                        httpUrl = (HttpUrl) httpStatus.obj;
                        Set<String> queryNames = httpUrl.queryParameterNames();
                        for (String name : queryNames) {
                            httpUrl.queryParameter(name);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.urllian_jie_chu_li_shi_bai_i);
                    }
                }
                XLog.d("getRedirectURL=" + url + "\nhttpUrl=" + httpUrl + " " + httpStatus.msg);
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Asks the server for a recharge URL and returns it decoded as a String in obj.
     */
    public void createUrlForMainScan(CreateUrlForMainScanRechargeParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("balance", params.balance);

        // orderAmt is sent only when positive, and the optional string fields below only when
        // non-empty. balance, openId, orderNo, type and shopName are always sent.
        if (params.orderAmt > 0)
            httpParams.put("orderAmt", params.orderAmt);

        httpParams.put("openId", params.openId);
        httpParams.put("orderNo", params.orderNo);

        if (!TextUtils.isEmpty(params.promoterNo))
            httpParams.put("promoterNo", params.promoterNo);

        if (!TextUtils.isEmpty(params.freePoint))
            httpParams.put("freePoint", params.freePoint);

        if (!TextUtils.isEmpty(params.timesCardId))
            httpParams.put("timesCardId", params.timesCardId);

        if (!TextUtils.isEmpty(params.userCardId))
            httpParams.put("userCardId", params.userCardId);

        if (!TextUtils.isEmpty(params.free))
            httpParams.put("free", params.free);

        if (!TextUtils.isEmpty(params.levelValue))
            httpParams.put("levelValue", params.levelValue);

        if (!TextUtils.isEmpty(params.ruleId))
            httpParams.put("ruleId", params.ruleId);

        httpParams.put("type", params.type);
        httpParams.put("shopName", params.shopName);

        HttpUtils.asyncWithUri(HttpUri.CREATE_URL_BY_MAIN_SCAN, httpParams, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                String url = "";
                if (httpStatus.success) {
                    try {
                        String jsonStr = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        if (jsonObject.has("url")) {
                            //解析
                            url = jsonObject.optString("url");
                            try {
                                // The returned URL is percent-encoded and is decoded as UTF-8.
                                // URLDecoder also turns '+' into a space.
                                url = URLDecoder.decode(url, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // An HTTP success that yields no URL is reported as a failure. obj is always
                // replaced by a String, which is "" when nothing was found.
                if (TextUtils.isEmpty(url)) {
                    httpStatus.success = false;
                }
                httpStatus.obj = url;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void addTempGoods(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.ADD_TEMP_GOODS, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                // Parsing and the local save run in onParseRspData, so the product is already
                // stored when onResponse reaches the listener.
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        ProductModel productModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ProductModel.class);
                        productModel.setJson(httpStatus.obj.toString());
                        // The product must be saved before loadTempProductId, so the reload sees
                        // the newly added temporary product.
                        SqliteProductManager.getInstance().saveOrUpdateProduct(productModel);
                        SqliteProductManager.getInstance().loadTempProductId();
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.i("  添加临时商品报错 ！ ：" + e.getMessage());
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.tian_jia_lin_shi_shang_pin_shi_bai_dqing_tong_bu_men_dian_shang_pin_ii);
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void queryPadImg(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("panelType", "00");
        HttpUtils.asyncWithUri(HttpUri.QUERY_PAD_IMG, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        LoginOrHomeBgModel loginOrHomeBgModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), LoginOrHomeBgModel.class);
                        httpStatus.obj = loginOrHomeBgModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.i("  获取图片错误，请重新获取 ！ ：" + e.getMessage());
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.huo_qu_tu_pian_cuo_wu_dqing_zhong_xin_huo_qu_ii);
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Checks the cloud config for an app update. The dialog is shown only when showProgress is
     * set.
     */
    public void appVerisonUpdate(boolean showProgress, final OnDataListener onDataListener) {
        HttpParams httpParams = ApkUpdateManager.getInstance().getParams();
        httpParams.longRequest = false;
        // The device producer is read from the request params before sending, so it can be copied
        // into the parsed version model.
        String companyType = httpParams.get("deviceProducer");
        HttpUtils.asyncWithUri(LMAppConfig.getCloudConfigUrl(), HttpUri.APP_VERSION_UPDATE_NEW, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if(showProgress)
                    ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if(showProgress)
                    ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        AppVersionModel appVersionModel = new AppVersionModel();
                        // A successful response with no body still yields an empty
                        // AppVersionModel, never null.
                        if (httpStatus.obj != null) {
                            appVersionModel.parseWithJSON((JSONObject) httpStatus.obj);
                            appVersionModel.companyType = companyType;
                            appVersionModel.applicationId = CustomApplicaiton.applicaiton.getPackageName();
                        } else {
                            httpStatus.obj = null;
                        }
                        httpStatus.obj = appVersionModel;
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.huo_qu_ban_ben_shi_bai_i);
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public void queryCustomerMultiPayWithOpenId(boolean isPayOrder, long orderNo, String openId, final OnDataListener<List<MemberInfoModel>> onDataListener) {
        // The openId lookup always shows progress and sends an empty phone and qryUserType.
        queryCustomerMultiPay(true, isPayOrder, orderNo, "", openId, onDataListener);
    }

    public void queryCustomerMultiPayWithPhone(boolean isPayOrder, long orderNo, String phone, final OnDataListener<List<MemberInfoModel>> onDataListener) {
        // This overload sends an empty qryUserType; the one below lets the caller choose it.
        queryCustomerMultiPay(true, isPayOrder, orderNo, phone, "", "", onDataListener);
    }

    public void queryCustomerMultiPayWithPhone(boolean isPayOrder, long orderNo, String phone, String qryUserType, final OnDataListener<List<MemberInfoModel>> onDataListener) {
        queryCustomerMultiPay(true, isPayOrder, orderNo, phone, "", qryUserType, onDataListener);
    }

    public void queryCustomerMultiPay(boolean showProgress, boolean isPayOrder, long orderNo, String phone, String openId, final OnDataListener<List<MemberInfoModel>> onDataListener) {
        queryCustomerMultiPay(showProgress, isPayOrder, orderNo, phone, openId, "", onDataListener);
    }


    /**
     * Looks up members by phone or openId for either an order or a plain query. On success obj
     * holds a List<MemberInfoModel>.
     */
    public void queryCustomerMultiPay(boolean showProgress, boolean isPayOrder, long orderNo, String phone, String openId, String qryUserType, final OnDataListener<List<MemberInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();

        HttpUri httpUri = HttpUri.QUERY_CUSTOMER_BY_MULTI_PAY;
        // The multi-pay endpoint is used when isPayOrder is set or orderNo is above 1. Both openId
        // and phone go out as signed params, even if empty. For example, isPayOrder false with
        // orderNo 1 takes the phone-query branch below.
        if (isPayOrder || orderNo > 1) {
            // With isPayOrder true and orderNo 0, orderNo is left out of the request entirely.
            if (orderNo > 0) {
                httpParams.put("orderNo", orderNo);
            }
            httpParams.putSignParam("openId", openId);
            httpParams.putSignParam("phone", phone);
        } else {
            // The phone-query endpoint sends only one identifier. A non-empty openId wins and
            // phone is ignored.
            httpUri = HttpUri.QUERY_CUSTOMER_BY_PHONE;
            httpParams.put("ver", "3");
            if (!TextUtils.isEmpty(openId)) {
                httpParams.put("openId", openId);
            } else {
                httpParams.putSignParam("phone", phone);
            }
        }

        // These flags and qryUserType are sent on both endpoints. qryUserType goes out even when
        // it is "".
        httpParams.put("mergeCouponFlag", "1");
        httpParams.put("morePhoneVer", "1");

        httpParams.put("qryUserType", qryUserType);

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress)
                    ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.cha_xun_zhong), false);
            }


            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        // On success obj becomes the parsed member list. Any parse or cache error
                        // marks the response failed.
                        List<MemberInfoModel> memberInfoModels = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
                        });
                        httpStatus.obj = memberInfoModels;
                        //保存
                        if (memberInfoModels != null && memberInfoModels.size() > 0 && isPayOrder) {
                            TableCacheManager.getInstance().saveMemberInfo(memberInfoModels.get(0), orderNo, null);
                        }
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showProgress)
                    ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    public void customerExit(boolean showProgress, final OrderModel orderModel, String openId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("memberOpenId", openId);
        httpParams.put("memberOpenIdChange", "1");
        // The order number is a signed param here, while the member openId is sent unsigned.
        httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
        HttpUtils.asyncWithUri(HttpUri.ORDER_EXIT_CUSTOMER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress)
                    ActivityManager.getInstance().showDialog("");
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                //退出会员后 更新缓存的订单
                if (httpStatus.success) {
                    //清除会员缓存信息
                    FyCustomerManager.getInstance().clearCustomerInfo(orderModel.getTableTalvatiaId());
                    String json = httpStatus.obj.toString();
                    // The response body is the updated order. It is saved locally with its raw
                    // JSON and replaces obj for the listener.
                    OrderModel orderModel1 = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                    orderModel1.setJson(json);
                    SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel1);
                    httpStatus.obj = orderModel1;
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showProgress)
                    ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    public void customerRecord(long orderNo, String openId, OnDataListener onDataListener) {
        // Order numbers below 100 return at once, and the listener is never called in that case.
        if (orderNo < 100) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("memberOpenId", openId);
        httpParams.putSignParam("orderNo", orderNo + "");
        HttpUtils.asyncWithUri(HttpUri.ORDER_CUSTOMER_RECORD, httpParams, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    /**
     * 会员添加积分
     */
    public HttpStatus countOrderPoint(CountPointParams countParams) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("openId", countParams.openId);
        httpParams.putSignParam("orderNo", countParams.orderNo + "");
        httpParams.put("paySsn", countParams.paySsn);
        httpParams.put("payAmt", countParams.payAmt + "");

        // Mixed-payment fields are sent only together, and only when a mixed pay type is set.
        if (!TextUtils.isEmpty(countParams.mixedPayType)) {
            httpParams.put("mixedPayType", countParams.mixedPayType);
            httpParams.put("mixedPayAmt", countParams.mixedPayAmt + "");
        }

        httpParams.putSignParam("tmTalvatiaId", countParams.tmTalvatiaId);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRINT_ORDER_ADD_VIP_POINT, httpParams);
        PointModel pointModel = null;
        // The point data is parsed from the whole response JSON, not from obj.
        if (httpStatus.success && httpStatus.rspJSONObject != null) {
            pointModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(httpStatus.rspJSONObject.toString(), PointModel.class);
        }
        httpStatus.obj = pointModel;
        return httpStatus;
    }

    /**
     * Returns the live map, not a copy, so changes made by callers are seen by every user of this
     * DataManager.
     */
    public HashMap<String, PayTypeModel> getPayTypeModelMap() {
        return payTypeModelMap;
    }


    /**
     * Loads the account list, falling back to the cached copy when the request fails.
     */
    public void getNewOrderAccountList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.QUERY_ACCOUNTS_INFO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;

                // On success the raw JSON is cached under "getNewOrderAccountList". On failure the
                // last cached copy is parsed instead, so the listener can get success == false
                // with a usable list in obj. Callers should check obj as well as success.
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    MmkvUtil.put("getNewOrderAccountList", json);
                } else {
                    json = MmkvUtil.get("getNewOrderAccountList", null);
                }

                try {
                    List<OrderAccountModel> orderAccountModels = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(json, new TypeToken<List<OrderAccountModel>>() {
                    });
                    httpStatus.obj = orderAccountModels;
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.jie_xi_gua_zhang_ren_lie_biao_shu_ju_yi_chang);
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);

            }
        });
    }


}
