package com.talvatia.pay.saas.data;
import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.NotifyMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.OrderDetailParams;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 数据管理器
 */

public class DataManager implements DataInterface {


    /**
     * 获取订单详情
     */
    public void getOrderInfo(final OrderDetailParams queryParams, final OnDataListener<OrderModel> onDataListener) {

        String finalOrderNo = queryParams.orderNo;
        // The model's order number is used only when no order number was given.
        if (queryParams.queryOrderModel != null && TextUtils.isEmpty(finalOrderNo))
            finalOrderNo = queryParams.queryOrderModel.getOrderNoStr();
        // Null or one-character numbers fail at once with status "0", and no request is sent.
        if (finalOrderNo == null || finalOrderNo.length() < 2) {
            if (onDataListener != null) {
                onDataListener.callBack(new HttpStatus("0", I18nUtils.getString(R.string.qing_qiu_de_ding_dan_hao_bu_cun_zai)));
            }
            return;
        }
        final String orderNo = finalOrderNo;
        final int fromType = queryParams.fromType;
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryParams.shopId)) {
            httpParams.putSignParam("shopId", queryParams.shopId);
        }

        if (queryParams.queryOrderModel != null) {
            // The creation time goes with the order, and credit orders are flagged with
            // accountOrder "1".
            httpParams.put("orderCrtTm", queryParams.queryOrderModel.getCrtTmStr());
            if (queryParams.queryOrderModel.isCreditOrder()) {
                httpParams.put("accountOrder", "1");
            }
        }
        httpParams.putSignParam("orderNo", orderNo);
        if (queryParams.queryOrderDis != null) {
            httpParams.put("queryOrderDis", queryParams.queryOrderDis);
        }
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_INFO, httpParams, new HttpCallback() {


            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    try {
                        // fromType 1 marks an order fetched because of a push.
                        boolean pushOrder = fromType == 1;
                        String json = status.obj.toString();
                        OrderModel model = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        model.setHasPckList(true);
                        model.setJson(json);
                        SqliteProductManager.getInstance().deleteErrorInfoById(model.getActionId());
                        boolean isHeavyOrder = model.isHeavyOrder();
                        boolean isCancelOrder = model.isCancelOrder();
                        boolean isBarBugOrder = ConstHelps.isBarBusiOrder(model);
                        model.isCellOrder();
                        boolean isCreditOrder = model.isCreditOrder();
                        boolean isCreditPayWait = model.isCreditPayWait();
                        // True for every non-credit order, and for a credit order only while its
                        // payment is still waiting. The desk-project checks below can force it to
                        // false.
                        boolean isPrintBack = (!isCreditOrder) || (isCreditOrder && isCreditPayWait);
                        // Done or cancelled heavy orders lose their stored ticket even when save
                        // or saveNoCheck would skip the rest.
                        if (isHeavyOrder && (model.isDoneOrder() || isCancelOrder)) {
                            SqliteProductManager.getInstance().deleteDBTicketByActionId(model.getActionId());
                        }
                        // saveNoCheck skips all print and voice decisions and writes the model
                        // straight to memory and the database.
                        if (!queryParams.saveNoCheck) {
                            OrderModel localOrderModel = SqliteProductManager.getInstance().findOrder(model.getActionId());
                            boolean hasLocalOrder = (localOrderModel != null);
                            boolean isWaitOrder = hasLocalOrder && localOrderModel.isCanPay();
                            boolean needSave = true;
                            // Heavy orders are stored and announced only when OrderUtils reports a
                            // change from the stored copy. Other orders always go on.
                            if (isHeavyOrder) {
                                needSave = OrderUtils.isOrderChange(localOrderModel, model);
                            }
                            // With save off, nothing is stored, printed or spoken, but the
                            // listener still receives the parsed model.
                            if (needSave && queryParams.save) {
                                boolean isGetOder = model.getOrderState().equals("02");
                                String channelType = model.getChannelType();
                                boolean isPrint = false;
                                boolean isVoice = false;

                                // A null channel type makes the String switch throw, and the catch
                                // below then reports the whole fetch as failed.
                                switch (channelType) {
                                    case "03":
                                        isVoice = false;
                                        isPrint = false;
                                        // State "00" leaves print and voice off. Otherwise voice
                                        // goes for any order not stored before, and print for a
                                        // first sight in state "03" or a stored "02" order that
                                        // has become "03".
                                        if (!model.getOrderState().equals("00")) {
                                            boolean isGetOrder =  (!hasLocalOrder) && isGetOder;
                                            boolean hasCreate = !hasLocalOrder && model.getOrderState().equals("03");
                                            boolean isReceive = !hasLocalOrder && model.getOrderState().equals("05");
                                            isVoice = !hasLocalOrder || isGetOrder || hasCreate || isReceive;
                                            isPrint = hasCreate || (hasLocalOrder && localOrderModel.getOrderState().equals("02") && model.getOrderState().equals("03"));
                                            XLog.i(orderNo + "  美团下单 打印 ：" + isPrint + " 语音播报 ：  " + isVoice + "  hasLocal ： " + hasLocalOrder);
                                        }
                                        break;
                                    case "04":
                                    case "02":
                                        // Voice is only for orders not yet stored. Print is for a
                                        // first sight in state "03" or "04", or for a stored "02"
                                        // order that has moved to "03".
                                        if (!model.getOrderState().equals("00")) {
                                            boolean isGetOrder = model.getOrderState().equals("03");
                                            boolean isReceive = model.getOrderState().equals("04");
                                            isVoice = (!hasLocalOrder) && (isGetOder || isGetOrder || isReceive);
                                            isPrint = (!hasLocalOrder) && (isGetOrder || isReceive) || (hasLocalOrder && localOrderModel.getOrderState().equals("02") && isGetOrder);
                                            XLog.i(orderNo + "  美团聚宝盆 ==  打印 ：" + isPrint + " 语音播报 ：  " + isVoice + "  isGetOrder ：" + isGetOrder + " hasLocal  ： " + hasLocalOrder + " isReceive ： " + isReceive
                                            );
                                            // 新订单按渠道的自动接单开关自动接单
                                            if (isGetOder && ((SSAppConfig.getSpShopInfoConfig().isAutoOrderELM() && "02".equals(channelType))
                                                    || (SSAppConfig.getSpShopInfoConfig().isAutoOrderMT() && "04".equals(channelType)))) {
                                                // This sends "01" for any fetched order in state
                                                // "02" whose channel has auto-accept on, whether or
                                                // not it is already stored. The result is ignored.
                                                DataManager.this.orderHandle(model, true, "01", new OnDataListener() {
                                                    @Override
                                                    public void callBack(HttpStatus bean) {
                                                    }
                                                });

                                            }
                                        }
                                        break;
                                    case "00":
                                    case "13":
                                    case "06":
                                    default:
                                        // Non-heavy orders print only with the mini-program
                                        // auto-order switch on, for an order that is new or stored
                                        // and still payable, in state "03", "04" or "05". Unpaid
                                        // orders never get voice.
                                        if (!isHeavyOrder) {
                                            boolean autoPrint = (!SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()) && isGetOder;
                                            boolean canAutoOrder = !hasLocalOrder || isWaitOrder;
                                            boolean autoGet = canAutoOrder && SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi() && model.getOrderState().equals("03");
                                            boolean autoDone = canAutoOrder && SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()
                                                    && (model.getOrderState().equals("05") || model.getOrderState().equals("04"));
                                            isPrint = autoGet || autoDone;
                                            // 未支付的订单不语音播报
                                            isVoice = (!hasLocalOrder || autoPrint || autoGet || autoDone) && !model.isNotPay();

                                            XLog.i(I18nUtils.getString(R.string.xiao_cheng_xu_ding_dan) + I18nUtils.getString(R.string.nding_dan_hao_b) + orderNo + I18nUtils.getString(R.string.nding_dan_zhuang_tai_b) + model.getOrderState()
                                                    + I18nUtils.getString(R.string.nda_yin_b) + isPrint + " \nhasLocal：" + hasLocalOrder + I18nUtils.getString(R.string.nyu_yin_bo_bao_b) + isVoice + " \nisWaitOrder：" + isWaitOrder
                                                    + I18nUtils.getString(R.string.nben_di_she_zhi_isautoorderwxminib) + SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()
                                                    + I18nUtils.getString(R.string.nben_di_she_zhi_isautocompleteb) + SSAppConfig.getSpShopInfoConfig().isAutoComplete()
                                                    + " \n=================== ");
                                        } else {
                                            // Heavy orders speak and print once: when first seen
                                            // already done, or when a stored order that was not
                                            // done comes back done.
                                            isVoice = (hasLocalOrder && !localOrderModel.isDoneOrder() && model.isDoneOrder()) || (!hasLocalOrder && model.isDoneOrder());
                                            isPrint = (hasLocalOrder && !localOrderModel.isDoneOrder() && model.isDoneOrder()) || (!hasLocalOrder && model.isDoneOrder());
                                        }
                                        break;
                                    // This label sits after default, but a Java switch matches
                                    // labels by value, so channel "01" lands here and not in the
                                    // default branch. The default branch ends with break, so
                                    // nothing falls through into this case.
                                    case "01": //收银机扫码下单
                                        // A non-heavy order speaks and prints only when its stored
                                        // state was "01" and it is now paid.
                                        if (!isHeavyOrder) {
                                            isVoice = hasLocalOrder && "01".equals(localOrderModel.getOrderState()) && !model.isNotPay();
                                            isPrint = hasLocalOrder && "01".equals(localOrderModel.getOrderState()) && !model.isNotPay();
                                        } else {
                                            // 本地订单变为已完成，或本地无记录的推送订单已完成时播报
                                            isVoice = (hasLocalOrder && !localOrderModel.isDoneOrder() && model.isDoneOrder())
                                                    || (!hasLocalOrder && pushOrder && model.isDoneOrder());
                                            // Only the terminal that created the order announces
                                            // it.
                                            if (isVoice && !model.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId())) {
                                                isVoice = false;//如果不是自己的，非自己创建的，无需播报，
                                            }
                                            isPrint = (hasLocalOrder && !localOrderModel.isDoneOrder() && model.isDoneOrder())
                                                    || (!hasLocalOrder && pushOrder && model.isDoneOrder());
                                        }
                                        // A credit order whose payment is done overrides the
                                        // result above. It prints and speaks only when pushed
                                        // (fromType 1) and either not yet stored or stored as
                                        // still waiting for credit payment.
                                        if (model.isCreditPayDone()) {//如果是挂账
                                            isPrint = pushOrder
                                                    && (!hasLocalOrder || (hasLocalOrder && localOrderModel.isCreditPayWait()));
                                            isVoice = isPrint;
                                        }
                                        XLog.i(I18nUtils.getString(R.string.shou_yin_ji_ding_dan) + I18nUtils.getString(R.string.nding_dan_hao_b) + orderNo + I18nUtils.getString(R.string.nding_dan_zhuang_tai_b) + model.getOrderState()
                                                + I18nUtils.getString(R.string.nda_yin_b) + isPrint + " \nhasLocal：" + hasLocalOrder + I18nUtils.getString(R.string.nyu_yin_bo_bao_b) + isVoice + " \nisWaitOrder：" + isWaitOrder
                                                + " \n=================== ");
                                        break;
                                }
                                if (isPrint) {
                                    // && binds tighter than ||. Heavy orders are checked by meal
                                    // confirm channel and others by channel type. Mini-program
                                    // orders print only on the store's default terminal; every
                                    // other order prints only on the terminal that created it.
                                    if (isHeavyOrder &&
                                            DataConstants.ChannelType.FyMinApp.contains(model.getMealConfirmChannel())
                                            || (!isHeavyOrder && DataConstants.ChannelType.FyMinApp.contains(model.getChannelType()))) {
                                        isPrint = LoginCtrl.getInstance().getUserModel().isDefaultDevice();//只需要默认终端打印
                                        XLog.i(" 终端号： " + LoginCtrl.getInstance().getUserModel().getTermId() + "   门店默认终端号 : " + LoginCtrl.getInstance().getUserModel().getDefaultTermId());
                                    } else {
                                        isPrint = model.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId());//非自己的订单不打印
                                    }
                                }
                                // Third-party orders count as refunded when already stored and
                                // their new state is in the refund set. Other orders count only
                                // when both the stored and the new state are "99".
                                boolean isThirdRefund;//第三方退款
                                if (model.isThirdOrder() || model.isFyThirdOrder()) {
                                    isThirdRefund = hasLocalOrder && DataConstants.OrderStatus.thirdRefundStates.contains(model.getOrderState());
                                } else {
                                    isThirdRefund = hasLocalOrder && localOrderModel.getOrderState().equals("99") && model.getOrderState().equals("99");
                                }
                                // With an empty cached number, every push order on a desk project
                                // is silenced. Otherwise only the push for the cached order number
                                // keeps its print and voice.
                                String dcbOrderNo = MmkvUtil.get("dcb_print_order", "");
                                boolean isCanPushOrder = !TextUtils.isEmpty(dcbOrderNo);
                                if (LMAppConfig.isDeskProject() && pushOrder && (!isCanPushOrder || !model.getOrderNoStr().equals(dcbOrderNo))) {//点菜宝推送订单无需语音播报
                                    XLog.i("   点餐宝 推送订单不打印 不语音播报 ");
                                    isPrint = false;
                                    isThirdRefund = false;
                                    isVoice = false;
                                    isPrintBack = false;
                                }
                                // This only runs when printing is still on, so voice is cleared on
                                // non-POS desk devices only for orders that would have printed.
                                if (LMAppConfig.isDeskProject() && !CustomApplicaiton.isPosDevice && isPrint) {//点菜宝 不是pos设备不打印
                                    isPrint = false;
                                    isThirdRefund = false;
                                    isVoice = false;
                                    isPrintBack = false;
                                }
                                XLog.i("该设备  print ： " + isPrint + "  newOrderVoice ： " + isVoice + "  isPrintBack : " + isPrintBack + "  dcb cacheOrderNo " + dcbOrderNo);
                                model.needPrint = isPrint;
                                model.newOrderVoice = isVoice;
                                DeskInfoModel deskInfoModel = null;
                                model.isThirdOrder();
                                // Refunds skip desk updates, the desk-print flag and the
                                // pending-dish prompt, but are still spoken and saved below.
                                if (!isThirdRefund) {
                                    model.useDeskPrint = pushOrder;
                                    if (isHeavyOrder && !model.getTableTalvatiaId().isEmpty()) {
                                        //重餐订单 台位订单
                                        deskInfoModel = DataManager.this.orderInfoUpdateDeskInfo(localOrderModel, model);
                                        if (!isBarBugOrder) {
                                            if (model.newOrderVoice && deskInfoModel != null && DataConstants.ChannelType.FyMinApp.contains(model.getMealConfirmChannel())) {
                                                //提醒用户
                                                EventBus.getDefault().post(new NotifyMessage("【" + model.getDeskName() + "】"+ConfigResHelper.getString(R.string.dialog_desk_hint, StringHelp.formatSymbolMoneyFen(model.displayPayAmt()))));
                                            }
                                            boolean isVoiceMsg = hasLocalOrder && !localOrderModel.isCancelOrder();
                                            if (isVoiceMsg) {
                                            }
                                        } else if (deskInfoModel == null || !model.isDoneOrder()) {
                                            //酒吧订单 仅完成状态打印
                                            model.needPrint = false;
                                        }
                                    }
                                    if (model.getNotConfirmDishCount() > 0) {
                                        VoiceSpeaker.getInstance().speakWaitConfirmOrder();
                                    }
                                }
                                VoiceSpeaker.getInstance().speak(model);
                                if (model.isCustomerCancel()) {
                                    VoiceSpeaker.getInstance().speakRefundConfirmOrder();
                                    OrderManager.getInstance().sendRefundConfirmMsg();
                                }
                                // The order is saved before the desk state is refreshed from
                                // deskInfoModel.
                                SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                                if (deskInfoModel != null) {
                                    DeskStateManager.getInstance().updateDeskModel(deskInfoModel);
                                }
                            }
                        } else {//不做检查，直接更新内存和数据库
                            DeskStateManager.getInstance().updateOrderModel(model, true);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(model, true);
                        }
                        // On success the listener receives an OrderModel. On any exception obj
                        // keeps the raw response, success turns false and msg is a generic error.
                        status.obj = model;
                    } catch (Exception e) {
                        XLog.e("DataManager getOrderInfo 订单详情解析失败", e);
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                } else {
                    // Failed requests still reach the listener through onResponse.
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }

            @Override
            public void onResponse(final HttpStatus status) {

                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }

            }
        });

    }


    /**
     * 获取订单详情
     */
    public void getOrderInfo(final String orderNo, final int fromType, final boolean saveNoCheck, final boolean save, final OnDataListener<OrderModel> onDataListener) {
        getOrderInfo(orderNo, fromType, saveNoCheck, save, false, onDataListener);
    }

}
