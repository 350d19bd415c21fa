package com.talvatia.pay.saas.data;

import android.os.Build;
import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.MchntReserveFieldModel;
import com.talvatia.pay.saas.model.PaySupportModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.oldModels.ExtendPayTypeModelObject;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.RegsiterCustomerParams;
import com.talvatia.pay.saas.params.UpdateMemberInfoParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the cached payment types, discounts, unit names and printer maps for the logged-in
 * merchant. Payment types and discounts are built lazily from the user model and rebuilt only
 * after clearPayTypes() empties them.
 */
public class DataManager implements DataInterface {

    private List<PayTypeModel> payTypeList;
    private List<UnitModel> unitList;
    private List<DiscountItemModel> discountList;
    private HashMap<String, PrintDeviceModel> printBackDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printTicketDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printCellDeviceHash = new HashMap<>();
    private HashMap<String, PayTypeModel> payTypeModelMap = new HashMap<>();
    private HashMap<String, String> payTypeHash = new HashMap<>();
    private HashMap<Long, String> discountHash = new HashMap<>();
    private HashMap<String, String> unitHash = new HashMap<>();
    private List<Long> stockOrderList = new ArrayList<>();

    public  HttpStatus<String> xmfPayScancode(String payType, String orderNo){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo",orderNo);
        // HZG merchants always send an empty payType.
        httpParams.put("payType",LoginCtrl.getInstance().getUserModel().isMerTypeHzg()?"":payType);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.XMF_PAY_SCANCODE,httpParams);
        if (httpStatus.success) {
            // A non-object response body fails the cast and is reported as a data error instead of
            // a success.
            try {
                JSONObject object = (JSONObject) httpStatus.obj;
                String payUrl = object.optString("payUrl");
                httpStatus.obj = payUrl;
            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.msg = I18nUtils.getString(R.string.toast_data_error);
                httpStatus.success = false;
            }
        }
        return httpStatus;
    }
    public HttpStatus<String> getPayQrcode( OrderModel orderModel,long payAmt,boolean isMixPay) {
        // Merchants that create pay barcodes get the URL from the server. Otherwise it is built
        // locally, falling back to the third-party order number when the order number is not
        // valid.
        if (LoginCtrl.getInstance().getUserModel().isCreatePayBarcode()){
            return xmfPayScancode("", orderModel.getOrderNoStr());
        }
        String orderNoStr = orderModel.isVaildOrderNo() ? orderModel.getOrderNoStr() : orderModel.getThirdOrderNo();
        return getPayQrcode(orderModel,orderNoStr, payAmt,isMixPay);
    }
    /**
     * 获取支付url
     *
     * @param orderNo
     * @param isMixPay
     * @return
     */
    private HttpStatus<String> getPayQrcode( OrderModel orderModel,String orderNo, long payAmt,boolean isMixPay) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // Without a logged-in user no URL can be built, so the error text is returned in obj with
        // success false.
        if (userModel == null) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.obj = I18nUtils.getString(R.string.xin_xi_you_wu_dqing_zhong_xin_deng_lu);
            return httpStatus;
        }
        StringBuffer stringBuffer = new StringBuffer(LMAppConfig.payUrl);
        String termId = userModel.getTermId();
        String mchntCd = userModel.getMchntCd();
        // rmk is the last 7 characters of the merchant code plus "_" and the terminal id. For
        // example, "123456789012" with terminal "T1" gives "6789012_T1". Codes that are empty or
        // shorter than 7 characters are used unchanged. t is a random 0–99, so repeated URLs for
        // the same order differ. cp is "1" for mixed payment.
        String url = String.format("%s?rmk=%s&v=%s&t=%d&cp=%s",
                (((TextUtils.isEmpty(mchntCd) || mchntCd.length() < 7)) ? mchntCd : mchntCd.substring(mchntCd.length() - 7)) + "_" + termId
                ,orderNo,AppInfoUtils.VERSION_NAME, new Random().nextInt(100), isMixPay ? "1":"0");
        stringBuffer.append(url);
        //第二支付单号
        if (!TextUtils.isEmpty(orderModel.secondOrderNo)) {
            // The payment amount is appended only together with a second order number.
            stringBuffer.append("&eo=");
            stringBuffer.append(orderModel.secondOrderNo);
            stringBuffer.append("&a=");
            stringBuffer.append(payAmt);
        }
        //第二支付单号可优惠金额
        if (!TextUtils.isEmpty(orderModel.memberBalanceCanDis)){
            stringBuffer.append("&bl=");
            stringBuffer.append(orderModel.memberBalanceCanDis);
        }
        String oldUrl = stringBuffer.toString();
        XLog.i("DataManager  getPayQrcode  payUrl=" + oldUrl);
        HttpStatus<String> httpStatus = new HttpStatus<>();
        httpStatus.success = true;
        httpStatus.obj = oldUrl;
        return httpStatus;
    }
    public String getUnitName(String unitKey) {
        String unitName = unitHash.get(unitKey);
        // A missing or empty name falls back to the key itself.
        if (unitName != null && unitName.length() >= 1) {
            return unitName;
        } else {
            return unitKey;
        }
    }

    public void sendBackTicketNotifyMsg(DeskInfoModel toTable, long orderNo, String msg, OnDataListener onDataListener) {
        Map<String, Object> mapParams = new HashMap<>(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        mapParams.put("type", 1);
        mapParams.put("phoneSn", LMAppConfig.padAppSn);
        // Falls back to the app's own serial number when the user has no bound one.
        mapParams.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        mapParams.put("ticketType", "17");
        mapParams.put("tableTalvatiaId", toTable.getTermId());
        mapParams.put("orderNo", orderNo);
        mapParams.put("notifyMsg", msg);
        mapParams.put("toObject", "08");
        sendMsgToCashier(mapParams, onDataListener);
    }

    /**
     * 套餐新增加/减少套餐子菜接口
     *
     * @param deskInfoModel
     * @param orderModel
     * @param addProducts
     * @param onDataListener
     */
    public void orderAddFeeProducts(final DeskInfoModel deskInfoModel, OrderModel orderModel, OrderAddProductParams addProducts, final OnDataListener onDataListener){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.getHttpParamJSON(httpParams, addProducts);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (addProducts.showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // The dialog is dismissed before parsing, so a parse failure does not leave it
                // showing.
                if (addProducts.showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel1 = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel1.setJson(json);
                        // The returned order is saved and printed first. Then the desk takes its
                        // amount, pending set-meal changes are cleared, and the desk is saved
                        // before both state updates are published. On success the listener
                        // receives the parsed OrderModel in obj.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel1);
                        DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(orderModel1);
                        //调整台位的账单金额
                        deskInfoModel.setOrderAmt(orderModel1.getCashierDisAmt());
                        CartHelps.clearPeedingHeavyProducts(deskInfoModel);//清除套餐﹑退菜的缓存
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel,false);//更新台位信息
                        DeskStateManager.getInstance().updateOrderModel(orderModel1,true);//更新订单
                        httpStatus.obj = orderModel1;
                        if (orderModel1.isErrorAmt()){
                            refreshErrorOrder(orderModel1,null);
                        }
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
    /**
     * 获取收银台快餐支持的收款方式
     */
    public synchronized List<PayTypeModel> getFastCasiherPayTypeList() {
        List<PayTypeModel> list = new ArrayList<>();
        List<PayTypeModel> payTypeList = getPayTypeList();
        for (PayTypeModel p: payTypeList){
            // Types in the not-supported set are hidden on the fast-food page. SCAN and CASH are
            // moved to the front, and the one inserted last ends up first. Example: [scte, SCAN,
            // CASH, BRUSHCARD] becomes [CASH, SCAN, scte, BRUSHCARD].
            if(DataConstants.SSPayType.FAST_PAY_LIST_NOT_SUPPORT.contains(p.getPayId())){
                //集合包含的收款方式不在快餐页面显示
                continue;
            }
            if ("SCAN".equals(p.getPayId())){
                list.add(0, p);
            }else if ("CASH".equals(p.getPayId())){
                list.add(0, p);
            }else {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * 获取绑定的KDS信息列表
     */
    public void kdsGetKdsInfoList(final OnDataListener<List<PrintDeviceModel>> listener) {
        HttpUtils.asyncWithUri(HttpUri.KDS_GET_BIND_KDS_INFO_LIST, HttpUtils.getHttpParams(), new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus status) {
                if (status.success) {
                    List<PrintDeviceModel> kdsList = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            kdsList.add(com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(jsonArray.opt(i).toString(), PrintDeviceModel.class));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    status.obj = kdsList;
                }
                super.onParseRspData(status);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }



    public synchronized List<PayTypeModel> getPayTypeList() {
        if (payTypeList == null) {
            payTypeList = new Vector<>(12);
        }

        List<PayTypeModel> resultList = new Vector<>(12);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();

        // The payment-type cache is built only while payTypeList is empty. Later calls skip this
        // block and return the cached models, so user-model changes appear only after
        // clearPayTypes().
        if (payTypeList.isEmpty()) {
            payTypeHash.put("DIGICCY", I18nUtils.getString(R.string.shu_zi_ren_min_bi));
            payTypeHash.put("GC", I18nUtils.getString(R.string.qi_you_ka_zhi_fu));
            payTypeHash.put("TC", I18nUtils.getString(R.string.ci_ka_zhi_fu));
            payTypeHash.put("DC", I18nUtils.getString(R.string.chai_you_ka_zhi_fu));
            payTypeHash.put("NC", I18nUtils.getString(R.string.tian_ran_qi_ka_zhi_fu));
            if (userModel.isSupportScanPay()) {
                payTypeList.addAll(getScanCodePay());
            } else {
                // Scan pay is not offered here, but SCAN still gets a display name so lookups
                // through payTypeHash can resolve it.
                payTypeHash.put("SCAN", I18nUtils.getString(R.string.sao_ma_zhi_fu));
            }

            if ((!LMAppConfig.isDeskProject() && userModel.isSupportCashPay()) ||
                (LMAppConfig.isDeskProject() && userModel.isSupportCashPay() && userModel.isSupportDcbCashPay())) {
                payTypeList.add(getCashPay());
            } else {
                // As with SCAN, CASH keeps a display name even when cash is not offered.
                payTypeHash.put("CASH", I18nUtils.getString(R.string.xian_jin_zhi_fu));
            }
            if (isSupportShowBankCardType()){
                payTypeList.add(getCardPay());
            }
            //设置是否展示充值和充值判断
            for (PayTypeModel pm : payTypeList) {
                if (!"SCAN".equals(pm.getPayType())) {
                    pm.setSupportRecharge("00");
                } else {
                    pm.setSupportRecharge(userModel.isShowRechargeBarcode() ? "01" : "00");
                }
            }

            // Shop settings then override the recharge flag. Pay types are compared
            // case-insensitively, and only the first matching model is updated.
            if (userModel.getShopPayTypeList() != null && !userModel.getShopPayTypeList().isEmpty()) {
                // 匹配下是否隐藏支持充值的方式
                for (PaySupportModel supportModel : userModel.getShopPayTypeList()) {
                    for (PayTypeModel payTypeModel : payTypeList) {
                        if (payTypeModel.getPayType().equalsIgnoreCase(supportModel.getPayType())) {
                            payTypeModel.setSupportRecharge(supportModel.getSupportRecharge());
                            break;
                        }
                    }
                }
            }
            for (PayTypeModel payTypeModel : payTypeList) {
                payTypeHash.put(payTypeModel.getPayId(), payTypeModel.getPayName());
            }


            List<PayTypeModel> dcbPayTypeList =  userModel.getPayTypeList();
            if (dcbPayTypeList != null) {

                for (PayTypeModel payTypeModel : dcbPayTypeList) {

                    if (!payTypeModel.isSupportDcb()) {
                        continue;
                    }
                    // A DCB type gets a name even when disabled. Only enabled types that pass the
                    // group-coupon check are offered.
                    payTypeHash.put(payTypeModel.getPayId(), payTypeModel.getPayName());

                    if (payTypeModel.isEnable()) {
                        if(ExtendPayTypeModelObject.INSTANCE.isNotSupportPayGroupCoupon(payTypeModel)){
                            continue;
                        }
                        if (payTypeModel.isNormalDefinePayType()) {
                            payTypeModel.setCommondPay(true);
                        }
                        payTypeList.add(payTypeModel);
                    }
                }
            }
            if (LMAppConfig.isPhonePosProject() || LMAppConfig.isOilApp()) {
                if (userModel.isSupportAccountPay()) {// 记账收款
                    PayTypeModel model = new PayTypeModel("account", I18nUtils.getString(R.string.shift_charge_account));
                    model.setPayType("account");
                    model.setTypes("00");
                    model.setSupportRecharge("00");//不支持二维码充值
                    payTypeList.add(model);
                }
                // The account name is registered even when account pay is not supported.
                payTypeHash.put("account", I18nUtils.getString(R.string.shift_charge_account));
            }
            // The map is rebuilt keyed by payId. If two models share a payId, the later one in the
            // list wins.
            payTypeModelMap.clear();
            // 按收款方式id更新收款方式表
            for (PayTypeModel payTypeModel : payTypeList) {
                payTypeModelMap.put(payTypeModel.getPayId(), payTypeModel);

            }
            DBConstHelps.setPayTypeHash(payTypeHash);
        }
        // 恢复收款方式的值
        for (PayTypeModel payTypeModel : payTypeList) {
            payTypeModel.disable = false;
            payTypeModel.check = false;
            payTypeModel.resetDiscountSelect();
            resultList.add(0, payTypeModel);
        }
        Collections.reverse(resultList);
        return resultList;
    }

    public boolean isSupportShowBankCardType(){
        // Bank-card pay is offered only on these terminal makers, excluding LANDI's APOS A3 and
        // SUNMI models whose name starts with M2.
        return ("LANDI".equalsIgnoreCase(Build.MANUFACTURER) && !"APOS A3".equalsIgnoreCase(Build.MODEL))
                || ("SUNMI".equalsIgnoreCase(Build.MANUFACTURER) && !Build.MODEL.startsWith("M2"))
                || "newland".equalsIgnoreCase(Build.MANUFACTURER)
                || "Centerm".equalsIgnoreCase(Build.MANUFACTURER)
                || "topwise".equalsIgnoreCase(Build.MANUFACTURER)
                || "NEWPOS".equalsIgnoreCase(Build.MANUFACTURER)
                || "NEWPOSTECH".equalsIgnoreCase(Build.MANUFACTURER)
                || "XGD".equalsIgnoreCase(Build.MANUFACTURER)
                || "sprd".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 刷卡
     *
     * @return
     */
    public PayTypeModel getCardPay() {
        PayTypeModel cardPayType = new PayTypeModel("BRUSHCARD", I18nUtils.getString(R.string.shua_ka_zhi_fu));
        cardPayType.setPayType("BRUSHCARD");
        cardPayType.setCommondPay(true);
        cardPayType.setSupportRecharge("00");
        return cardPayType;
    }

    /**
     * 获取现金支付
     */
    public PayTypeModel getCashPay() {
        PayTypeModel cashPayType = new PayTypeModel("CASH", I18nUtils.getString(R.string.xian_jin_zhi_fu));
        cashPayType.setPayType("CASH");
        cashPayType.setCommondPay(true);
        cashPayType.setSupportRecharge("01");
        return cashPayType;
    }

    /**
     * 扫码收款方式
     */
    public List<PayTypeModel> getScanCodePay() {
        List<PayTypeModel> listResult = new ArrayList<>();

        // "scte" is always offered. SCAN is added only when a user is logged in and the merchant
        // has not turned off the pay barcode.
        PayTypeModel payTypeModel = new PayTypeModel("scte", I18nUtils.getString(R.string.wo_sao_ke_ren));
        payTypeModel.setPayType("scte");
        payTypeModel.setCommondPay(true);
        payTypeModel.setSupportRecharge("01");
        listResult.add(payTypeModel);
        //商户未关闭收款二维码时才提供客人扫我
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel == null || userModel.isNotPayBarcode()) {
            return listResult;
        }
        PayTypeModel skPayTypeModel = new PayTypeModel("SCAN", I18nUtils.getString(R.string.ke_ren_sao_wo));
        skPayTypeModel.setPayType("SCAN");
        skPayTypeModel.setCommondPay(true);
        skPayTypeModel.setSupportRecharge("01");
        listResult.add(skPayTypeModel);
        return listResult;
    }

    //清理支付方式
    public synchronized void clearPayTypes() {
        // Emptying the lists forces getPayTypeList() and getDiscountList() to rebuild on the next
        // call. Setting discountList to null is what triggers the rebuild.
        if (payTypeList != null) payTypeList.clear();
        payTypeHash.clear();
        if (discountList != null) {
            discountList.clear();
            discountHash.clear();
            discountList = null;
        }
    }

    public List<UnitModel> getUnitList() {
        return unitList;
    }

    /**
     * 初始化折扣列表
     */
    public List<DiscountItemModel> getDiscountList() {
        // discountHash records names of all discounts, including disabled ones. Only enabled
        // discounts are offered.
        if (discountList == null) {
            discountList = new ArrayList<>();
            if (LoginCtrl.getInstance().getUserModel().getDiscountList() != null) {
                for (DiscountItemModel item : LoginCtrl.getInstance().getUserModel().getDiscountList()) {
                    discountHash.put(item.getDisId(), item.getDisName());
                    if (item.isEnable()) {
                        discountList.add(item);
                    }
                }
            }
        }
        return discountList;
    }

    public List<DiscountItemModel> getDiscountList(BigDecimal orderAmt){
        getDiscountList();
        List<DiscountItemModel> supportList = new ArrayList<>();
        if (discountList != null && discountList.size() > 0) {
            // longValue() drops any fraction before the threshold check. Items that qualify have
            // their selection count reset to 0, which changes the shared cached objects.
            long mTotalAmt = orderAmt.longValue();
            for (DiscountItemModel disItem : discountList) {
                if (mTotalAmt >= (disItem.getUseInitAmt()) && PromotionHelp.isDiscountItemSupport(disItem)) {//利用门槛
                    disItem.setSelectCount(0);
                    supportList.add(disItem);
                }
            }
        }
        return supportList;
    }

    //mqtt库存预警都未处理的订单
    public void mqttStockOrders(JSONArray array) {
        // A null or empty array keeps the previous list. Otherwise the list is replaced, and an
        // entry without orderNo is stored as 0.
        if (array != null && array.length() > 0) {
            stockOrderList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                stockOrderList.add(object.optLong("orderNo"));
            }
        }
    }

    public List<Long> getStockOrderList() {
        // Returns the live list, not a copy.
        return stockOrderList;
    }

    public HashMap<String, PrintDeviceModel> getPrintBackDeviceHash() {
        return printBackDeviceHash;
    }

    public HashMap<String, PrintDeviceModel> getPrintTicketDeviceHash() {
        return printTicketDeviceHash;
    }

    public HashMap<String, PrintDeviceModel> getPrintCellDeviceHash() {
        return printCellDeviceHash;
    }

    /**
     * 修改会员信息
     *
     * @param mParams
     * @param offLineReserve
     * @param onLineReserve
     * @param listener
     */
    public void applementMemInfo(final UpdateMemberInfoParams mParams, String offLineReserve, String onLineReserve, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), mParams);
        HttpUtils.asyncWithUri(HttpUri.CUSTONER_EDIT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 注册会员
     *
     * @param mParams
     * @param listener
     */
    public void regsiterCustomer(final RegsiterCustomerParams mParams, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), mParams);
        httpParams.put("userName", mParams.userName);//会员名称
        httpParams.put("userbirth", mParams.userbirth);
        httpParams.put("sex", mParams.sex);
        // Optional fields are sent only when non-empty. levelValue is sent only when it is 1 or
        // more.
        if (!TextUtils.isEmpty(mParams.pwd)) {
            httpParams.put("pwd", mParams.pwd);
        }
        if (!TextUtils.isEmpty(mParams.offlineCardNo)){
            httpParams.put("offlineCardNo", mParams.offlineCardNo);
        }
        if (!TextUtils.isEmpty(mParams.phone)) {
            httpParams.put("phone", mParams.phone);
        }
        if (mParams.levelValue >= 1) {
            httpParams.put("levelValue", mParams.levelValue);
        }
        httpParams.put("experience", mParams.experience);
        httpParams.put("merchantCode", LMAppConfig.mchntCd);
        if (!mParams.reservelistStr.isEmpty()) {
            httpParams.put("reservelistStr", mParams.reservelistStr);
        }
        HttpUtils.asyncWithUri(HttpUri.REGSIT_CUSTOMER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }

    public void queryMchntReserveFields(final OnDataListener<List<MchntReserveFieldModel>> listener){
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.QUERY_MCHNT_RESERVE_FIELDS, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // obj is always replaced by a list, which is empty when the request fails.
                List<MchntReserveFieldModel> arrayList = new ArrayList<>();
                if (httpStatus.success){
                    arrayList.addAll(com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<MchntReserveFieldModel>>() {
                    }));
                }
                httpStatus.obj = arrayList;
                if (listener != null){
                    listener.callBack(httpStatus);
                }
            }
        });
    }

}
