package com.talvatia.pay.saas.data;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.NetTicketUpdateParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DataManager implements DataInterface {


    /**
     * Reports the host of every network printer that has a device model, keyed by its terminal id.
     * When no printer qualifies, or reading them throws, it returns without ever calling the
     * listener.
     */
    public void netTicketUpdateAll(final OnDataListener onDataListener) {
        NetTicketUpdateParams ticketUpdateParams;
        try {
            Collection<NetworkTicketPrint> values = SSDeviceManager.getInstance().getNetTicketActions().values();
            ticketUpdateParams = new NetTicketUpdateParams();
            ticketUpdateParams.setPrintTermList(new ArrayList<>(values.size()));
            for (NetworkTicketPrint ticketPrint : values) {
                if (ticketPrint.getPrintDeviceModel() != null) {
                    //拼接实体
                    ticketUpdateParams.getPrintTermList().add(new NetTicketUpdateParams.PrintTermInfoReq(ticketPrint.getPrintDeviceModel().getTmTalvatiaId(), ticketPrint.getHost()));
                }
            }
            if (ticketUpdateParams.getPrintTermList().isEmpty()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        HttpParams params = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), ticketUpdateParams);
        HttpUtils.asyncWithUri(HttpUri.UPDATE_PRINT_DEVICE_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void saasCreateOrder(final OrderParams orderParams, final OnDataListener onDataListener) {
        saasCreateOrHandleOrder(orderParams, false, onDataListener);
    }

    public void saasCreateOrHandleOrder(final OrderParams orderParams, final boolean isHandleErrorOrder, final OnDataListener onDataListener) {
        final HttpParams httpParams = HttpUtils.getHttpParams(orderParams.getOrderCashierId());
        // The header uses the order's cashier id, while the pay cashier is always the logged-in
        // user.
        orderParams.setPayCashierId(LoginCtrl.getInstance().getUserModel().getCashierId());
        httpParams.put("mergeCouponFlag", "1");
        httpParams.put("orderDisChange", "1");
        httpParams.offlineRequest = true;
        boolean isPledge = "00".equals(orderParams.getCashPledgeOrder());

        HttpUri httpUri = HttpUri.SAAS_CREATE_ORDER;

        boolean isHeavyOrder = orderParams.isHeavy();

        // A pre-order takes this branch even when it is also heavy, so the heavy multi-create
        // route applies only to non-pre-orders.
        if (orderParams.isPreOrder()) {
            httpUri = HttpUri.SAAS_HEAVY_ORDER_PRE_CREATE;
            OrderModel cartModel = CartHelps.orderParmsToOrderModel(orderParams);
            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
            //吧台业务进行服务费的叠加
            List<OrderParams.ProductParam> productParams = DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(cartModel, deskInfoModel, null, false);
            if (productParams != null) {
                // Service-fee lines for the bar desk are appended to the caller's detailList.
                // Calling this twice with the same params would add them twice.
                orderParams.detailList.addAll(productParams);
            }
            long pledgeOrderNo = CartHelps.getTableDepositOrderNo(orderParams.getTableTalvatiaId());
            orderParams.setCashPledgeOrderNo(pledgeOrderNo);
            // Part payment is flagged "1" only when the table's deposit order number exceeds 100.
            // Otherwise it is cleared to an empty string, overwriting any value the caller set.
            orderParams.setPartPay(pledgeOrderNo > 100 ? "1" : "");
        } else {
            boolean isPartPay = "1".equals(orderParams.getPartPay());
            boolean isMember = orderParams.getPlaceOrderMemberDisReqData() != null || orderParams.getGroupPayReqData() != null;
            if (isHeavyOrder) {
                httpUri = HttpUri.SAAS_HEAVY_ORDER_MULTI_CREATE;
                // Multi-create and light create must go online, so the offline flag set earlier is
                // cleared for them. Default create and pre-create stay offline-capable.
                httpParams.offlineRequest = false;
            } else if (!isPledge && (isMember || isPartPay)) {
                httpUri = HttpUri.SAAS_LIGHT_CREATE_ORDER;
                httpParams.offlineRequest = false;
            }
        }

        // The body is built only here, after payCashierId, detailList, the deposit number and
        // partPay have all been changed above. Moving this earlier would send stale values.
        HttpUtils.getBaseParamJSON(httpParams, orderParams);
        final HttpUri finalHttpUri = httpUri;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (orderParams.showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    OrderModel orderModel = null;
                    try {
                        String obj = httpStatus.obj.toString();
                        orderModel = com.talvatia.pay.baselibrary.util.ObjectJsonMapper.parseJsonObject(obj, OrderModel.class);
                        orderModel.setJson(obj);
                        // Applied only to pre-create responses.
                        if (HttpUri.SAAS_HEAVY_ORDER_PRE_CREATE == finalHttpUri) {
                            ConstHelps.isBarBusiOrder(orderModel);
                        }
                        if (finalHttpUri == HttpUri.SAAS_HEAVY_ORDER_MULTI_CREATE) {
                            orderModel.isConfirmOrder = true;
                            //电子单，且已支付，直接打印
                            if (orderParams.isAllBefourPay()) {
                                // An electronic order that is fully paid before submission is
                                // always printed. This mutates the caller's orderParams.
                                orderParams.doNotPrint = false;
                            }
                        }
                        if (orderParams.doNotPrint) {
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                        } else {
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        }
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.i("  saasCreateOrHandleOrder  异常错误 : " + e.getMessage());
                        httpStatus.success = false;
                    }

                    //针对桌台信息的更新
                    try {
                        // The desk update also runs when the block above failed after orderModel
                        // was assigned. Credit orders never touch the desk. Done orders reset it,
                        // and the rest mark it "02" with this order's numbers and amount.
                        if (orderParams.isHeavy() && orderModel != null && !orderModel.isCreditOrder()) {
                            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance()
                                    .findDeskInfo(orderParams.getTableTalvatiaId());
                            if (deskInfoModel != null) {
                                if (orderModel.isDoneOrder()) {
                                    deskInfoModel.reset();
                                } else {
                                    deskInfoModel.setOrderNo(orderModel.getOrderNo());
                                    deskInfoModel.setThirdOrderNo(orderModel.getThirdOrderNo());
                                    deskInfoModel.setTableState("02");
                                    deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                                    deskInfoModel.setEatingModel(orderModel.getOrderModel());
                                    deskInfoModel.setIsOrderLocked(orderModel.getIsOrderLocked());
                                    deskInfoModel.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                                }
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                                DeskStateManager.getInstance().updateDeskModelUseAmt(deskInfoModel);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // Pairs with the dialog shown in onHttpStart, gated on the same flag.
                if (orderParams.showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    public void sendSyncTableInfo(String tableTalvatiaId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", tableTalvatiaId);
        httpParams.mustOffline();
        HttpUtils.asyncWithUri(HttpUri.OFFLINE_SEND_SYNC_TABLE_INFO, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                OrderModel orderModel = null;
                try {
                    if (httpStatus.success) {
                        orderModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OrderModel.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.tong_bu_ding_dan_chu_li_shu_ju_yi_chang_dqing_shao_hou_zhong_shi);
                }
                // Always replaced: obj is null when the request failed or parsing threw.
                httpStatus.obj = orderModel;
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
