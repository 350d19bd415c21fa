package com.talvatia.pay.saas.data;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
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
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class DataManager implements DataInterface {

    private void parseOrderInfo(OrderModel lastModel, HttpStatus status, boolean saveNoCheck, boolean save, int request) {
        if (status.success) {
            try {


                String json = status.obj.toString();

                OrderModel orderModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                boolean isSinglePrint = request == 1; // 推送触发
                String orderNo = orderModel.getOrderNoStr();
                orderModel.setHasPckList(true);
                orderModel.setJson(json);
                orderModel.getActionId();
                // Runs before any early return, so the stored error info is cleared even when the
                // order is only saved unchecked or not saved at all.
                SqliteProductManager.getInstance().deleteErrorInfoById(orderModel.getActionId());
                boolean isHeavyOrder = orderModel.isHeavyOrder();
                boolean isCanClose = orderModel.isCancelOrder();
                boolean isBarOrder = ConstHelps.isBarBusiOrder(orderModel);
                orderModel.isCellOrder();
                boolean isCreditOrder = orderModel.isCreditOrder();// 是否信用支付类型
                boolean isWaitCredit = orderModel.isCreditPayWait(); // 是否为等待信用支付结果
                boolean hasPercket = true;
                if (isCreditOrder) {
                    hasPercket = isWaitCredit;
                }

                if (isHeavyOrder) {
                    // Tickets of finished or cancelled heavy orders are deleted before the
                    // saveNoCheck shortcut, so that path removes them too.
                    if (orderModel.isDoneOrder() || isCanClose) { // 订单完成 关闭
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(orderModel.getActionId());
                    }
                }
                // Stores the order and returns before any print, voice or desk handling.
                if (saveNoCheck) {
                    SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                    status.obj = orderModel;
                    return;
                }


                // When the caller gives no previous model, the stored copy found by action id
                // decides whether the order counts as local.
                if (lastModel == null) {
                    lastModel = SqliteProductManager.getInstance().findOrder(orderModel.getActionId());
                }

                boolean hasLocal = lastModel != null;

                // 重型订单 本地已存在时 校验是否需要处理
                boolean isnotError = true;
                if (isHeavyOrder && hasLocal && status.offlineRequest == false) {
                    // Processing continues only when the stored and incoming update times match,
                    // or when the multi-pay total, order version or offline order version differ.
                    // Otherwise the update is returned unsaved. Offline responses skip this check.
                    isnotError = lastModel.getRecUpdTm().equals(orderModel.getRecUpdTm())
                            || lastModel.getMultiTotalPayAmt() != orderModel.getMultiTotalPayAmt()
                            || lastModel.getOrderVersion() != orderModel.getOrderVersion()
                            || lastModel.getOfflineOrderVersion() != orderModel.getOfflineOrderVersion();
                }

                // With save false the parsed model is handed back but never written to the
                // database.
                if (isnotError == false || save == false) {
                    status.obj = orderModel;
                    return;
                }

                // State "02" is treated as paid throughout this method.
                boolean isPaidOrder = orderModel.getOrderState().equals("02");

                boolean isWaitOrder = hasLocal && lastModel.isCanPay();// 等待中订单标识 【本地存储】

                boolean isPrintBack;
                boolean newOrderVoice;
                String cType = orderModel.getChannelType();
                // A null channel type makes the String switch throw NullPointerException, which
                // the catch below turns into a failed status.
                switch (cType) {
                    case "03":
                        if (orderModel.getOrderState().equals("00")) {
                            isPrintBack = false;
                            newOrderVoice = false;
                        } else {
                            // Each of these flags requires no local copy, so for any state other
                            // than "00" the voice flag works out to true exactly when the order is
                            // not stored locally.
                            boolean isNewPaid = hasLocal == false && isPaidOrder;
                            boolean isWCOrder = hasLocal == false && orderModel.getOrderState().equals("03");
                            boolean isNewAdmit = hasLocal == false && orderModel.getOrderState().equals("05");
                            newOrderVoice = !(hasLocal && isNewPaid == false && isWCOrder == false && isNewAdmit == false);
                            isPrintBack = isWCOrder
                                    || hasLocal && lastModel.getOrderState().equals("02") && orderModel.getOrderState().equals("03");

                            XLog.i(orderNo + "  美团下单 打印 ：" + isPrintBack + " 语音播报 ：  " + newOrderVoice
                                    + "  hasLocal ： " + hasLocal);
                        }
                        break;
                    case "04":
                    case "02":
                        if (orderModel.getOrderState().equals("00")) {
                            isPrintBack = false;
                            newOrderVoice = false;
                        } else {
                            boolean isGetOrder = orderModel.getOrderState().equals("03");
                            boolean isReceive = orderModel.getOrderState().equals("04");
                            newOrderVoice = hasLocal == false && (isPaidOrder || isGetOrder || isReceive);
                            isPrintBack = hasLocal == false && (isGetOrder || isReceive)
                                    || hasLocal && lastModel.getOrderState().equals("02") && isGetOrder;

                            XLog.i(orderNo + "  美团聚宝盆 ==  打印 ："
                                    + isPrintBack + " 语音播报 ：  " + newOrderVoice + "  isGetOrder ："
                                    + isGetOrder + " hasLocal  ： " + hasLocal + " isReceive ： " + isReceive);

                            // 已支付订单 按设置自动接单
                            if (isPaidOrder && (SSAppConfig.getSpShopInfoConfig().isAutoOrderELM() && "02".equals(cType)
                                    || SSAppConfig.getSpShopInfoConfig().isAutoOrderMT() && "04".equals(cType))) {
                                orderHandle(orderModel, true, "01", new OnDataListener() {
                                    @Override
                                    public void callBack(HttpStatus status) {
                                    }
                                });
                            }
                        }
                        break;
                    case "01":

                        if (isHeavyOrder) {
                            boolean isFinish = (hasLocal && lastModel.isDoneOrder() == false && orderModel.isDoneOrder()) || (hasLocal == false && orderModel.isDoneOrder());
                            isPrintBack = isFinish;

                            // A heavy order finished on another terminal may still print but gives
                            // no voice.
                            if (isFinish && orderModel.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId()) == false) {
                                // 非本机端结束
                                newOrderVoice = false;
                            } else
                                newOrderVoice = isFinish;
                        } else {

                            isPrintBack = hasLocal && "01".equals(lastModel.getOrderState()) && orderModel.isNotPay() == false;
                            newOrderVoice = isPrintBack;
                        }

                        if (orderModel.isCreditPayDone()) { // 信用已付款
                            // A completed credit payment overrides both flags. They are set only
                            // for pushed orders (request 1) that are new locally or whose stored
                            // copy was still waiting on credit.
                            newOrderVoice = isPrintBack = isSinglePrint && (hasLocal == false || lastModel.isCreditPayWait());
                        }

                        XLog.i(I18nUtils.getString(R.string.shou_yin_ji_ding_dan) + I18nUtils.getString(R.string.nding_dan_hao_b) + orderNo
                                + I18nUtils.getString(R.string.nding_dan_zhuang_tai_b) + orderModel.getOrderState()
                                + I18nUtils.getString(R.string.nda_yin_b) + isPrintBack + " \nhasLocal：" + hasLocal
                                + I18nUtils.getString(R.string.nyu_yin_bo_bao_b) + newOrderVoice + " \nisWaitOrder：" + isWaitOrder
                                + " \n=================== ");

                        break;
                    default:
                        if (isHeavyOrder) {
                            isPrintBack = (hasLocal && lastModel.isDoneOrder() == false && orderModel.isDoneOrder()) || (hasLocal == false && orderModel.isDoneOrder());
                            newOrderVoice = isPrintBack;
                        } else {
                            // 未进行小程序订单订阅时
                            boolean isWechatGoAutoPay = SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi() == false && isPaidOrder;
                            boolean canNotice = hasLocal == false || isWaitOrder;

                            // 已进行小程序订单订阅
                            boolean is_Charge = canNotice && SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()
                                    && orderModel.getOrderState().equals("03");

                            boolean is_Cancel = canNotice && SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()
                                    && (orderModel.getOrderState().equals("05") || orderModel.getOrderState().equals("04"));

                            isPrintBack = is_Charge || is_Cancel;
                            // No voice for an unpaid order, or for a stored order when none of the
                            // payment, charge or cancel triggers apply.
                            newOrderVoice = !(hasLocal && isWechatGoAutoPay == false && is_Charge == false && is_Cancel == false
                                    || orderModel.isNotPay());

                            XLog.i(I18nUtils.getString(R.string.xiao_cheng_xu_ding_dan) + I18nUtils.getString(R.string.nding_dan_hao_b) + orderNo
                                    + I18nUtils.getString(R.string.nding_dan_zhuang_tai_b) + orderModel.getOrderState()
                                    + I18nUtils.getString(R.string.nda_yin_b) + isPrintBack + " \nhasLocal：" + hasLocal
                                    + I18nUtils.getString(R.string.nyu_yin_bo_bao_b) + newOrderVoice + " \nisWaitOrder：" + isWaitOrder + I18nUtils.getString(R.string.nben_di_she_zhi_isautoorderwxminib) + SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()
                                    + " \n isAutoComplete：" + SSAppConfig.getSpShopInfoConfig().isAutoComplete()
                                    + " \n=================== ");
                        }
                        break;
                }

                // 可打印时 判定由哪台设备打印
                if (isPrintBack) {
                    // Orders from FyMinApp channels print only on the shop's default device. Heavy
                    // orders are judged by their meal-confirm channel, others by their channel
                    // type. Every other order prints only on the terminal whose id matches the
                    // order's terminal.
                    if (isHeavyOrder && DataConstants.ChannelType.FyMinApp.contains(orderModel.getMealConfirmChannel())
                            || isHeavyOrder == false && DataConstants.ChannelType.FyMinApp.contains(orderModel.getChannelType())) {
                        isPrintBack = LoginCtrl.getInstance().getUserModel().isDefaultDevice();
                        XLog.i(" 终端号： " + LoginCtrl.getInstance().getUserModel().getTermId()
                                + "   门店默认终端号 : " + LoginCtrl.getInstance().getUserModel().getDefaultTermId());
                    } else {
                        isPrintBack = orderModel.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId());
                    }
                }

                boolean filtOrder;
                if (orderModel.isThirdOrder() || orderModel.isFyThirdOrder()) {
                    // 外卖订单处理
                    filtOrder = hasLocal && DataConstants.OrderStatus.thirdRefundStates.contains(orderModel.getOrderState());
                } else {
                    filtOrder = hasLocal && lastModel.getOrderState().equals("99")
                            && orderModel.getOrderState().equals("99");
                }

                // Pushed orders on the desk project never print or speak, and are never filtered.
                if (LMAppConfig.isDeskProject() && request == 1) {
                    XLog.i("   点餐宝 推送订单不打印 不语音播报 ");
                    isPrintBack = false;
                    newOrderVoice = false;
                    filtOrder = false;
                    hasPercket = false;
                }

                XLog.i("该设备  print ： " + isPrintBack + "  newOrderVoice ： " + newOrderVoice + "  isPrintBack : " + hasPercket);
                orderModel.needPrint = isPrintBack;
                orderModel.newOrderVoice = newOrderVoice;
                orderModel.isThirdOrder();

                DeskInfoModel info;
                if (filtOrder == false) {// 排除外卖重复推送订单
                    orderModel.useDeskPrint = isSinglePrint;
                    // Only heavy orders with a table id touch desk state. Everything else leaves
                    // info null.
                    if (isHeavyOrder && orderModel.getTableTalvatiaId().length() > 0) {
                        info = orderInfoUpdateDeskInfo(lastModel, orderModel);
                        // For bar orders, printing is suppressed when no desk info came back or
                        // the order is not done.
                        if (isBarOrder == false) {
                            if (orderModel.newOrderVoice && info != null
                                    && DataConstants.ChannelType.FyMinApp.contains(orderModel.getMealConfirmChannel())) {
                                EventBus.getDefault().post(new NotifyMessage("【" + orderModel.getDeskName() + "】" +
                                        ConfigResHelper.getString(R.string.dialog_desk_hint
                                                , StringHelp.formatSymbolMoneyFen(orderModel.displayPayAmt()))));
                            }
                            if (hasLocal && lastModel.isCancelOrder() == false) {
                            }
                            boolean useDeskPrint = orderModel.useDeskPrint;
                        } else if (info == null || orderModel.isDoneOrder() == false) {
                            // 吧台订单 桌号信息不存在或未完成时不打印
                            orderModel.needPrint = false;
                        }
                    } else {
                        info = null;
                    }

                    // Runs for any unfiltered order with dishes still awaiting confirmation,
                    // whatever the print and voice flags are.
                    if (orderModel.getNotConfirmDishCount() > 0) {
                        VoiceSpeaker.getInstance().speakWaitConfirmOrder();
                    }
                } else {
                    info = null;
                }



                // Reached by filtered orders as well. Filtering only skips the desk update and the
                // wait-confirm prompt.
                VoiceSpeaker.getInstance().speak(orderModel);
                // 主动退款 语音播报
                if (orderModel.isCustomerCancel()) {
                    VoiceSpeaker.getInstance().speakRefundConfirmOrder();
                    OrderManager.getInstance().sendRefundConfirmMsg();
                }

                // The order is saved before the desk model is updated.
                SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                if (info != null) {
                    DeskStateManager.getInstance().updateDeskModel(info);
                }
                status.obj = orderModel;

            } catch (Exception e) {
                XLog.e("DataManager getOrderInfo 订单详情解析失败", e);
                status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                status.success = false;
            }
        } else {
            // Failed responses are handed to the shared HTTP error handling and nothing is stored.
            ActivityManager.getInstance().handleHttpError(status);
        }
    }

    /**
     * 订单更新 桌号订单信息
     */
    public void orderUpdateCountProduct(final DeskInfoModel info, final OrderModel orderModel, ProductDiscountParams discountParams, final OnDataListener<OrderModel> onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_UPDATE_COUNT;
        HttpParams params = HttpUtils.getHttpParams();
        params.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        params.putSignParam("orderNo", discountParams.getOrderNo() + "");
        params.put("thirdOrderNo", discountParams.getThirdOrderNo());
        HttpUtils.addOfflineOrderParams(params, orderModel);
        HttpUtils.getHttpParamJSON(params, discountParams);
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                // Closes the dialog opened in onHttpStart on every response, success or failure.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        String json = status.obj.toString();
                        OrderModel model = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        if (model != null) {
                            model.setJson(json);
                            // The desk amount follows the cashier discount amount of the returned
                            // order.
                            info.setOrderAmt(model.getCashierDisAmt());
                        }

                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                        status.obj = model;
                    } catch (Exception e) {
                    }

                    // The desk info is saved on every successful response, even when parsing above
                    // threw.
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(info);
                }

                // The listener is called for both success and failure.
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    /**
     * Returns the desk to refresh in memory, or null. It is saved here when claimed by a paying
     * order or cleared on completion. It is returned unsaved when the desk is empty and the order
     * was paid in the last 5 minutes. Any exception yields null.
     */
    private DeskInfoModel orderInfoUpdateDeskInfo(OrderModel lastModel, OrderModel orderModel) {
        try {
            DeskInfoModel deskInfo = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
            if (deskInfo != null) {

                // The desk is waiting on this very order, state "04" with the same action id.
                boolean isWaitOrder = "04".equals(deskInfo.getTableState()) && deskInfo.getActionId().equals(orderModel.getActionId());

                boolean isRet = false;
                // A payable, non-credit order takes the desk when the desk is empty, already holds
                // this action, or is waiting on it.
                if (orderModel.isCanPay() && orderModel.isCreditOrder() == false) {//支付中 未生成信用订单
                    if (deskInfo.isEmptyOrder() || deskInfo.getActionId().equals(orderModel.getActionId())
                            || isWaitOrder) {
                        deskInfo.setOrderNo(orderModel.getOrderNo());
                        deskInfo.setThirdOrderNo(orderModel.getThirdOrderNo());
                        deskInfo.setCurSeatNum(orderModel.getGuestsCount());
                        deskInfo.setOrderAmt(orderModel.getCashierDisAmt());
                        deskInfo.setTotalGoodsNum((long) orderModel.getProductCount());
                        // A desk claimed by a paying order is moved to state "02".
                        deskInfo.setTableState("02");
                        deskInfo.setIsOrderLocked(orderModel.getIsOrderLocked());
                        deskInfo.setIsPrintSettleList(orderModel.getIsPrintSettleList());

                        isRet = true;
                    }
                } else {

                    if (deskInfo.getActionId().equals(orderModel.getActionId()) == false) {
                        // Either the order is seen for the first time, or it moved from payable to
                        // done without being anti-checked-out.
                        boolean isPrintInternational = lastModel == null// 第一次
                                || orderModel.isAntiCheckouted() == false
                                && lastModel != null && lastModel.isCanPay() && orderModel.isDoneOrder(); // 等待完成了

                        if (deskInfo.isEmptyOrder() && isPrintInternational) { // 桌位空闲 会存在切换订单的情况
                            Date date = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(orderModel.getPayTm());
                            long now = System.currentTimeMillis();
                            long isNetTime = new Date(now).getTime();

                            long diff = isNetTime - date.getTime();
                            // 支付完成5分钟内 返回当前桌位
                            if (diff <= 300000L) {
                                return deskInfo;
                            }
                        }
                    } else {
                        // Same action as the desk, and the order is no longer payable. With auto
                        // clear the desk is reset. Otherwise state "02" becomes "04", and a desk
                        // already in "04" returns null, so nothing is saved or updated again.
                        if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                            deskInfo.reset();
                        } else { // 手动清台
                            if ("04".equals(deskInfo.getTableState())) {
                                return null;
                            }
                            if ("02".equals(deskInfo.getTableState())) {
                                deskInfo.setTableState("04");
                            }
                        }
                        isRet = true;
                    }

                }
                if (isRet) {

                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfo);


                    return deskInfo;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
