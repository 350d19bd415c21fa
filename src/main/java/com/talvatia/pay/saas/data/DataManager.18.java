package com.talvatia.pay.saas.data;
import android.text.TextUtils;
import android.util.Log;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.statistical.FUHttpStatistical;
import com.talvatia.pay.log.FULog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.CasherDeviceModel;
import com.talvatia.pay.saas.model.PayCouponListModel;
import com.talvatia.pay.saas.model.PayCouponModel;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.UserConsumeModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.mqtt.DeviceMonitorManager;
import com.talvatia.pay.saas.params.HandleCouponParams;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.params.vip.VipChargeListParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the backend calls. On success, each method replaces the response payload in httpStatus.obj
 * with parsed models where it parses at all, then hands the same HttpStatus to the listener.
 */
public class DataManager implements DataInterface {

    /**
     * Set inside the synchronized appLogUpload and cleared only on the empty-zip path or when the
     * upload responds. While it is true, further calls return at once and their listener is never
     * called.
     */
    private boolean isUploadLog = false;
    private boolean isUploadHttpStatistical = false;

    /**
     * Checks the refund menu permission before sending anything. On denial the listener gets code
     * "-2" with the check's message, so onDataListener must be non-null here even though the
     * unverified variant allows null.
     */
    public void rechargeRefund(final String openId, final String mchntOrderNo, final OnDataListener onDataListener) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.CUSTOMER_RECHARGE_RUFUND, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isPass, String message, VerifyMenuModel verifyMenuInfo) {
                if (isPass) {
                    // The progress dialog is shown only on the permitted path, just before the
                    // request is sent.
                    ActivityManager.getInstance().showDialog();
                    rechargeRefundNoVerify(openId, mchntOrderNo, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<>("-2", message));
                }
            }

        });
    }

    public void rechargeRefund(final String openId, final SingleRechargeModel rechargeModel, final OnDataListener onDataListener) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.CUSTOMER_RECHARGE_RUFUND, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isPass, String message, VerifyMenuModel verifyMenuInfo) {
                if (isPass) {
                    ActivityManager.getInstance().showDialog();
                    rechargeRefundNoVerify(openId, rechargeModel, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<>("-2", message));
                }
            }

        });
    }

    /**
     * rechargeModel must be non-null. Only mchntOrderNo and openId are signed, and the card number
     * and phone are sent only when non-empty.
     */
    public void rechargeRefundNoVerify(final String openId, SingleRechargeModel rechargeModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();

        httpParams.putSignParam("mchntOrderNo", rechargeModel.mchntOrderNo);
        httpParams.putSignParam("openId", openId);
        if (rechargeModel.memberCardNo != null && !rechargeModel.memberCardNo.isEmpty()) {
            httpParams.put("memberCardNo", rechargeModel.memberCardNo);
        }
        if (rechargeModel.phone != null && !rechargeModel.phone.isEmpty()) {
            httpParams.put("phone", rechargeModel.phone);
        }
        // The amount goes as the decimal string of orderAmt, e.g. 1500 becomes "1500".
        httpParams.put("chargeAmt", String.valueOf(rechargeModel.orderAmt));


        HttpUtils.asyncWithUri(HttpUri.CUSTOMER_REFUND, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    // This parse uses the baselibrary ObjectJsonMapper, not the imported one used
                    // by the other overload.
                    httpStatus.obj = (SingleRechargeModel) com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            SingleRechargeModel.class);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Refunds by order number alone, without card number, phone or amount.
     */
    public void rechargeRefundNoVerify(final String openId, String oriOrderNo, final OnDataListener onDataListener) {


        HttpParams httpParams = HttpUtils.getHttpParams();

        httpParams.putSignParam("mchntOrderNo", oriOrderNo);
        httpParams.putSignParam("openId", openId);

        HttpUtils.asyncWithUri(HttpUri.CUSTOMER_REFUND, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            SingleRechargeModel.class);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    public void rechargeDetailWithOpenId(PageParams pageParams, final String openId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageSize", pageParams.pageSize);
        // This endpoint takes the page number as "pageIndex", while the consume list sends the
        // same value as "pageNum".
        httpParams.put("pageIndex", pageParams.pageIndex);
        httpParams.put("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_DETAIL_WITH_OPENID, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<SingleRechargeModel>>() {
                            });
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * The openToken argument is sent under the "openId" key, and showType "0" is part of the
     * signed set.
     */
    public void getUserConmeList(PageParams pageParams, String openToken, final OnDataListener<UserConsumeModel> onDataListener) {
        HttpUri uri = HttpUri.GET_USER_CONSUME_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("openId", openToken);
        httpParams.putSignParam("showType", "0");
        httpParams.put("pageSize", pageParams.pageSize);
        httpParams.put("pageNum", pageParams.pageIndex);
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is dismissed whatever the result.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        status.obj = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<UserConsumeModel>>() {
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });

    }

    public void rechargeDetail(VipChargeListParams params, final OnDataListener<List<RechargeModel>> onDataListener) {
        // The whole params object becomes the JSON request body instead of individual fields.
        HttpParams httpParams = HttpUtils.getHttpParamJSON(params);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_DETAIL, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    httpStatus.obj = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<RechargeModel>>() {
                            });
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 类似上传日志功能
     *
     * @param httpFiles
     * @param onDataListener
     */
    public void uploadLog(List<HttpFile> httpFiles, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getSPBaseParams();
        httpParams.httpFiles = httpFiles;
        HttpUtils.asyncIpFileUploadWithUri(HttpUri.PING_LOG_UPLOAD, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * 上传图片数据
     *
     * @param httpFiles
     * @param onDataListener
     */
    public void uploadFile(List<HttpFile> httpFiles, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getSPBaseParams();
        // Marks the upload as coming from the cashier app.
        httpParams.put("isCashierUpload", "1");
        httpParams.httpFiles = httpFiles;
        HttpUtils.asyncIpFileUploadWithUri(HttpUri.UPLOAD_FILE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * At most one log upload runs at a time, and a call made while one is in flight is dropped
     * without a callback. The work runs on a new thread so the caller does not wait for the
     * monitoring upload and zipping.
     */
    public synchronized void appLogUpload(final OnDataListener onDataListener) {
        if (isUploadLog) {
            return;
        }
        isUploadLog = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                //上传日志之前 上传一次监控信息
                DeviceMonitorManager.getInstance().workUpload();

                HttpParams httpParams = HttpUtils.getSPBaseParams();

                String filePath = FULog.logToZipPath();

                // With nothing to zip, the flag is released so a later call can try again, and the
                // listener is not called.
                if (filePath == null) {
                    Log.d("DataManager", "上传的zip文件为空");
                    isUploadLog = false;
                    return;
                }

                HttpFile httpFile = new HttpFile();
                // The multipart field name "file" is what the upload endpoint reads.
                httpFile.setKey("file");
                httpFile.setFilePath(filePath);


                // Arrays.asList gives a fixed-size list holding the single zip.
                List<HttpFile> httpFiles = Arrays.asList(httpFile);

                httpParams.httpFiles = httpFiles;

                HttpUtils.asyncIpFileUploadWithUri(HttpUri.APP_LOG_UPLOAD, httpParams, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus status) {
                        isUploadLog = false;
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Follows the same single-flight pattern as appLogUpload, guarded by its own flag.
     */
    public synchronized void appHttpStatisticalUpload(final OnDataListener onDataListener) {
        if (isUploadHttpStatistical) {
            return;
        }
        isUploadHttpStatistical = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpParams httpParams = HttpUtils.getSPBaseParams();

                String filePath = FUHttpStatistical.getInstance().logToZipPath();

                if (filePath == null) {
                    Log.d("DataManager", "上传的zip文件为空");
                    isUploadHttpStatistical = false;
                    return;
                }

                HttpFile httpFile = new HttpFile();
                httpFile.setKey("file");
                httpFile.setFilePath(filePath);


                List<HttpFile> httpFiles = Arrays.asList(httpFile);

                httpParams.httpFiles = httpFiles;

                HttpUtils.asyncIpFileUploadWithUri(HttpUri.APP_HTTP_STATISTICAL_UPLOAD, httpParams, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus status) {
                        // The flag is cleared before the data reset and the listener call. On
                        // failure the collected statistics stay, so the next call sends them
                        // again.
                        isUploadHttpStatistical = false;
                        if (status.success) {
                            //上传后 清理原来文件 减小文件体积
                            FUHttpStatistical.getInstance().resetData();
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 获取收营机列表
     *
     * @param shopId
     * @param operId
     * @param listener
     */
    public void getShopTremList(String shopId, String operId, final OnDataListener listener) {
        // Built from a bare HttpParams rather than a HttpUtils helper, so every identity field is
        // filled in here. operId is sent as "cashierId" and channelType is fixed at "01".
        HttpParams httpParams = new HttpParams();
        httpParams.putSignParam("cashierId", operId);
        httpParams.putSignParam("appSn", LMAppConfig.appSn);
        httpParams.putSignParam("channelType", "01");
        httpParams.putSignParam("mchntCd", LMAppConfig.mchntCd);
        httpParams.putSignParam("shopId", shopId);
        httpParams.put("systemType", "Android");
        httpParams.put("appType", LMAppConfig.getAppTypeParam());
        httpParams.put("version", LMAppConfig.appVersion);
        httpParams.put("oprByPad", true);
        httpParams.put("padAppSn", LMAppConfig.padAppSn);
        HttpUtils.asyncWithUri(HttpUri.SHOP_TERM_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<CasherDeviceModel>>() {
                            });
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * The signed appSn is this device's LMAppConfig.appSn. The appSn argument is the terminal to
     * bind and goes only as "targetBindAppSn".
     */
    public void bingCashierSn(final String shopId, String operatorId, String appSn, final OnDataListener listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.putSignParam("cashierId", operatorId);
        httpParams.putSignParam("appSn", LMAppConfig.appSn);
        httpParams.putSignParam("channelType", "01");
        httpParams.putSignParam("mchntCd", LMAppConfig.mchntCd);
        httpParams.putSignParam("shopId", shopId);
        httpParams.put("systemType", "Android");
        httpParams.put("appType", LMAppConfig.getAppTypeParam());
        httpParams.put("version", LMAppConfig.appVersion);
        httpParams.put("oprByPad", true);
        httpParams.put("padAppSn", LMAppConfig.padAppSn);
        httpParams.put("targetBindAppSn", appSn);
        HttpUtils.asyncWithUri(HttpUri.UPDATE_PAD_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 代金券 优免券 核销
     *
     * @param couponCodeList
     * @param onDataListener
     */
    public void payCouponConsume(final String srcPayType, final PayCouponListModel couponCodeList, final String orderNo, final int consumeCount, final OnDataListener onDataListener) {

        // couponCodeList must hold at least one coupon. The first one supplies the code, value,
        // price and title sent in the request.
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        List<PayCouponModel> couponCodeListModel = couponCodeList.getList();
        PayCouponModel couponCodeModel = couponCodeListModel.get(0);

        httpParams.put("couponCode", couponCodeModel.getCouponCode());
        httpParams.put("counts", consumeCount);
        httpParams.put("dealValue", couponCodeModel.getDealValue());
        httpParams.put("couponBuyPrice", couponCodeModel.getCouponBuyPrice());
        httpParams.put("dealTitle", couponCodeModel.getDealTitle());
        httpParams.put("payType", srcPayType);
        httpParams.put("verifyToken", couponCodeList.getVerifyToken());
        // An empty or "0" order number is sent as an empty string, meaning no order.
        if (TextUtils.isEmpty(orderNo) || "0".equals(orderNo)) {
            httpParams.put("orderNo", "");
        } else {
            httpParams.put("orderNo", orderNo);
        }

        // Maps coupon codes to their models so per-coupon results for pay type "7" can be matched
        // back. Duplicate codes collapse to one entry.
        HashMap<String, PayCouponModel> couponMap = new HashMap<>();

        // Only pay type "7" batches codes, and the list must then hold at least consumeCount
        // coupons. For example, codes A, B and C with a count of 3 are sent as "A,B,C" under the
        // same couponCode key.
        if (consumeCount > 1 && "7".equals(srcPayType)) {//多张券一起核销时，券码用逗号拼接
            StringBuffer stringBuffer = new StringBuffer("");
            for (int j = 0; j < consumeCount; j++) {
                PayCouponModel payCouponModel = couponCodeList.getList().get(j);
                stringBuffer.append(payCouponModel.getCouponCode());
                if (j < consumeCount - 1) {
                    stringBuffer.append(",");
                }
                couponMap.put(payCouponModel.getCouponCode(), payCouponModel);
            }
            httpParams.put("couponCode", stringBuffer);
        } else {
            couponMap.put(couponCodeModel.getCouponCode(), couponCodeModel);
        }

        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_CONSUME, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {

                    {//封装成统一核销对象
                        String msg = null;
                        ArrayList<PayCouponModel.CouponResultModel> couponResults = new ArrayList<>();
                        // srcPayType must be non-null, since a switch on a null String throws
                        // NullPointerException. The default label comes first but still applies
                        // only to types other than "7" and "5".
                        switch (srcPayType) {//按支付类型解析核销结果
                            default: {
                                // The payload is expected to be a JSONArray of code strings. Every
                                // result takes the first coupon's value and price.
                                JSONArray arrays = (JSONArray) httpStatus.obj;
                                for (int j = 0; j < arrays.length(); j++) {
                                    PayCouponModel.CouponResultModel resultModel = new PayCouponModel.CouponResultModel();
                                    resultModel.setCouponCode(arrays.optString(j));
                                    resultModel.setDealValue(couponCodeModel.getDealValue());
                                    resultModel.setCouponBuyPrice(couponCodeModel.getCouponBuyPrice());
                                    couponResults.add(resultModel);
                                }
                            }
                            break;
                            // Each element carries couponCodes, result, message and originCode. A
                            // non-zero result keeps its message, with the last failure winning. A
                            // success whose code is not in couponMap is skipped.
                            case "7": {//逐条解析，失败的记下提示信息
                                JSONArray arrays = (JSONArray) httpStatus.obj;
                                if (arrays == null || arrays.length() <= 0) {
                                    break;
                                }

                                for (int j = 0; j < arrays.length(); j++) {
                                    JSONObject jsonObject = arrays.optJSONObject(j);
                                    String couponCodes = jsonObject.optString("couponCodes");
                                    PayCouponModel payCouponModel = couponMap.get(couponCodes);
                                    if (jsonObject.optInt("result") != 0) {
                                        msg = jsonObject.optString("message");
                                    } else if (payCouponModel != null) {
                                        PayCouponModel.CouponResultModel resultModel = new PayCouponModel.CouponResultModel();
                                        // The reported code is originCode, not the couponCodes
                                        // value used for matching.
                                        resultModel.setCouponCode(jsonObject.optString("originCode"));
                                        resultModel.setDealValue(payCouponModel.getDealValue());
                                        resultModel.setCouponBuyPrice(payCouponModel.getCouponBuyPrice());
                                        couponResults.add(resultModel);
                                    }
                                }
                            }
                            break;
                            case "5": {//券码在 couponCodes 字段中
                                // The payload is a single object whose couponCodes field holds a
                                // JSON array as a string. Value and price come from the response,
                                // not from the request.
                                JSONObject jsonObject = (JSONObject) httpStatus.obj;
                                JSONArray couponCodes = null;
                                try {
                                    couponCodes = new JSONArray(jsonObject.optString("couponCodes"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (couponCodes == null || couponCodes.length() <= 0) {
                                    break;
                                }
                                for (int j = 0; j < couponCodes.length(); j++) {
                                    PayCouponModel.CouponResultModel resultModel = new PayCouponModel.CouponResultModel();
                                    resultModel.setCouponCode(couponCodes.optString(j));
                                    resultModel.setDealValue(jsonObject.optLong("dealValue"));
                                    resultModel.setCouponBuyPrice(jsonObject.optLong("couponBuyPrice"));
                                    couponResults.add(resultModel);
                                }
                            }
                            break;
                        }

                        httpStatus.obj = couponResults;
                        // Zero parsed coupons turns the call into a failure. The message is the
                        // last per-coupon message when there is one, otherwise the generic failure
                        // text.
                        if (couponResults.size() < 1) {
                            if (TextUtils.isEmpty(msg)) {
                                msg = I18nUtils.getString(R.string.he_xiao_shi_bai_huo_wu_he_xiao_de_quan_xin_xi);
                            }
                            httpStatus.success = false;
                            httpStatus.msg = msg;
                        }
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Shows the dialog when the request starts and dismisses it on any response.
     */
    public void payCouponCancel(String couponCode, String payType, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();

        httpParams.put("couponCode", couponCode);
        httpParams.put("payType", payType);

        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_CANCEL, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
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
     * 手工核销usd券
     *
     * @param handleCouponParams
     * @param listener
     */
    public void handUsdConpon(HandleCouponParams handleCouponParams, final OnDataListener listener) {
        // Only openId and couponId are signed, and the other fields are sent unsigned.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("openId", handleCouponParams.openId);
        httpParams.putSignParam("couponId", handleCouponParams.couponId);
        httpParams.put("couponAmt", handleCouponParams.couponAmt);
        httpParams.put("userName", handleCouponParams.userName);
        httpParams.put("phone", handleCouponParams.phone);
        httpParams.put("offlineCardNo", handleCouponParams.offlineCardNo);
        httpParams.put("couponName", handleCouponParams.couponName);
        httpParams.put("couponNum", handleCouponParams.couponNum);
        HttpUtils.asyncWithUri(HttpUri.HAND_USE_COUPON, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    public void payCouponListByOrder(final String orderNo, final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("orderNo", orderNo);

        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_QUERY_BY_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {
                    // The capacity of 10 is only an initial size, and the list grows as needed.
                    List<DiscountItemModel> discountItemModels = new ArrayList<>(10);

                    // Each element describes one deal, and its couponCodes field is a JSON array
                    // held in a string.
                    JSONArray jsonArray = (JSONArray) httpStatus.obj;
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(j);
                        String couponCodes = jsonObject.optString("couponCodes");

                        JSONArray codesArray = null;
                        try{
                            // Backslashes are stripped before parsing. For example,
                            // [\"A1\",\"A2\"] becomes ["A1","A2"] and yields two items.
                            codesArray = new JSONArray(couponCodes.replace("\\",""));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // A deal whose codes cannot be parsed or are empty is skipped, and the
                        // remaining deals are still listed.
                        if (codesArray == null || codesArray.length() <= 0) {
                            continue;
                        }

                        // Produces one discount item per code, each selected once, with the deal's
                        // title, value and buy price and disType "05".
                        for (int i = 0; i < codesArray.length(); i++) {
                            DiscountItemModel discountItemModel = new DiscountItemModel();
                            discountItemModel.setSelectCount(1);
                            discountItemModel.setTempCount(1);//临时字段 临时存储可用数量
                            discountItemModel.setDisName(jsonObject.optString("dealTitle"));
                            discountItemModel.setFaceValue(jsonObject.optLong("dealValue"));
                            discountItemModel.setActualReceipts(jsonObject.optLong("couponBuyPrice"));
                            discountItemModel.setDisType("05");
                            discountItemModel.couponCode = codesArray.optString(i);
                            discountItemModels.add(discountItemModel);
                        }
                    }

                    httpStatus.obj = discountItemModels;
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }
}
