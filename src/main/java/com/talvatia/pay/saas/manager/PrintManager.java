package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintField;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.template.TemplateTicketOrder;
import com.talvatia.pay.saas.utils.BitmapUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrintManager {
    private final static String TAG = "PrintManager";

    private static PrintManager instance;
    /**
     * Every print job runs on this one background thread, so tickets go out one at a time and in
     * the order they were submitted.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    public long notPrintFapiaoTicketOrderNo = -1;

    public synchronized static PrintManager getInstance() {
        if (instance == null) {
            instance = new PrintManager();
        }
        return instance;
    }


    private TicketImageBean ticketImageBean;
    private TicketImageBean ticketQrBean;

    /**
     * Created once and reused for every ticket, always centred. loadTicketLogo and clearLogo
     * change only its image.
     */
    private TicketImageBean getTicketImageBean() {
        if (ticketImageBean == null) {
            ticketImageBean = new TicketImageBean();
            ticketImageBean.align = TicketAlign.CENTER;
        }
        return ticketImageBean;
    }

    private TicketImageBean getTicketQrBean() {
        if (ticketQrBean == null) {
            ticketQrBean = new TicketImageBean();
            ticketQrBean.align = TicketAlign.CENTER;
        }
        return ticketQrBean;
    }

    /**
     * Both beans are kept; only their images are dropped, so tickets print without logo or QR
     * until they are loaded again.
     */
    public void clearLogo() {
        getTicketImageBean();
        getTicketQrBean();
        ticketImageBean.image = null;
        ticketQrBean.image = null;
    }

    /**
     * 加载小票logo
     */
    public void loadTicketLogo() {
        getTicketImageBean();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // The logo is loaded only when the receipt logo value is longer than one character. It is
        // read with 250 by 250 as the size bounds.
        if (userModel.getReceiptLogo().length() > 1) {
            String shopPicName = FileUtils.getShopPic(ProductConst.ShopPicType.logo);
            ticketImageBean.image = BitmapUtils.getImage(shopPicName, false, 250, 250);
        } else {
            ticketImageBean.image = null;
        }
    }

    /**
     * 加载小票二维码
     */
    public void loadTicketQrcode() {
        getTicketQrBean();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // An empty URL leaves any previously generated QR image in place; only clearLogo resets
        // it.
        if (!userModel.getReceiptAdUrl().isEmpty()) {
            ticketQrBean.image = FyAbility.INSTANCE.generateBarCode(userModel.getReceiptAdUrl(), 200, 200);
        }
    }

    /**
     * 打印一单
     *
     * @param orderModel
     * @param autoPrint  是否自动打印
     */
    public void printOrder(final OrderModel orderModel, boolean autoPrint) {
        printOrder(orderModel, PrintHelps.getTicketCount(orderModel), autoPrint);

    }

    public void printOrder(final OrderModel orderModel, final int ticketCount, final boolean autoPrint) {
        XLog.d("start printOrder: " + orderModel.needPrint + ",ticketCount:" + ticketCount);
        XLog.d("打印宽度: " + SSAppConfig.getTicketConfig().getWidth());
        XLog.d("结账单/预结单张数: " + SSAppConfig.getTicketConfig().getPrintCount());
        XLog.d("小程序订单打印张数: " + SSAppConfig.getTicketConfig().getMiniAppPrintCount());
        XLog.d("外卖小票打印张数: " + SSAppConfig.getTicketConfig().getExpressReceiptPrintCount());

        //加油应用的退款订单需要打印
        if (LMAppConfig.isOilApp() && orderModel.isRefundOrder()) {
            orderModel.needPrint = true;
        }
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // needPrint is read when the task runs, not when it was submitted.
                if (orderModel.needPrint) {
                    try {
                        // printTicket only queues the ticket work, so this catch covers the
                        // queuing and not the building of the ticket.
                        printTicket(orderModel, ticketCount, autoPrint);
                    } catch (Exception e) {
                        XLog.d("exception:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void printTicket(OrderModel orderModel, int printCount, boolean autoPrint) throws Exception {
        printTicket(orderModel, printCount, autoPrint, false);
    }

    public void printTicket(OrderModel orderModel, int printCount, boolean autoPrint, boolean isDetailBtn) throws Exception {
        XLog.d("printTicket refund:" + orderModel.isRefundOrder());
        // This queues a second task on the same single-thread executor. When called from
        // printOrder's task, it runs only after that task has returned.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                if (orderModel.isRefundOrder()) {
                    // Refund tickets always pass a count of 1, whatever printCount was given.
                    printRefundTicket(orderModel, 1, autoPrint);
                } else {
                    printPayTicket(orderModel, printCount, autoPrint, isDetailBtn);
                }
            }
        });
    }

    /**
     * 结账单打印
     *
     * @param orderModel order data
     */
    public void printPayTicket(OrderModel orderModel, int printCount, boolean autoPrint, boolean isDetailBtn) {
        // Desk-project builds print pay tickets only on POS devices.
        if (LMAppConfig.isDeskProject()) {
            if (!CustomApplicaiton.isPosDevice) {
                XLog.d("点餐宝 非pos设备不打印 ");
                return;
            }
        }
        //点餐宝pos不可打印时不打印
        if (!LMAppConfig.isDCBCanPosPrint()) {
            XLog.d(" 点餐宝pos 不去打印  :");
            return;
        }
        final boolean isHeavy = orderModel.isHeavyOrder();

        //检查状态管理，防止误伤
        final PrintStateModel printStateModel = SqliteProductManager
                .getInstance()
                .findPrintState(orderModel.getOrderNo(), 0);
        // Only automatic prints are blocked by the stored state; a manual print always goes ahead.
        // Pay tickets use state type 0.
        if (autoPrint && !PrintStateModel.isCanPrint(printStateModel)) {
            XLog.i("自动打印小票已拦截，防止重复打印");
            return;
        }
        // This is read before printAddIndex, so the reprint notice below shows the count from
        // before this print is added.
        int step = printStateModel.getPrintIndex();
        // The state and the raised index are saved before the ticket is built. The record is
        // updated even if a later check returns early or a later step throws.
        printStateModel.setState("2");
        printStateModel.printAddIndex();
        SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);
        //end 防误伤
        TemplateTicketOrder template = (TemplateTicketOrder) PrintTemplateManager.getTemplast().getTemplate("07");
        TicketPrintBean payBean = new TicketPrintBean();
        // The copy count on the bean comes from the ticket config. The printCount argument is only
        // passed on to addProductInfo.
        payBean.setPrintCount(SSAppConfig.getTicketConfig().getPrintCount());
        if (getTicketImageBean().image != null && template.isShow("mchntLogo"))
            payBean.addLineBean(getTicketImageBean());
        //顶部备注
        PrintField topField = template.getField("topRemark");
        if (topField != null && !TextUtils.isEmpty(topField.text)) {
            payBean.addLineBean(
                    new SimpleLineBean(template.getTextSize("topRemark"), topField.align, topField.text));
        }
        payBean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"),
                TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        // Unpaid orders get the pre-checkout or anti-checkout title and print no checkout person
        // and no checkout time.
        final boolean isMemOrder = orderModel.isNotPay();
        String printTitle;
        if (!isHeavy) {
            if (orderModel.isThirdOrder()) {
                printTitle = ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType());
            } else {
                //零售商户
                if (LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
                    // Retail orders on channel "01" get one title; every other channel gets the
                    // mini-program title.
                    printTitle = I18nUtils.getString("01".equals(orderModel.getChannelType()) ? R.string.ff_xia_dan_ping_tiao_ff : R.string.order_print_title_channel_wx_program);
                } else {
                    printTitle = I18nUtils.getString(R.string.ffxia_dan_ping_tiao)
                            + ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType()) + ")--";
                }
            }
        } else {
            //重餐饮
            if (!isMemOrder) {
                printTitle = I18nUtils.getString(R.string.ffjie_zhang_dan_ff);
            } else if (orderModel.allTicketPrint && orderModel.isAntiCheckouted()) {
                //反结账之后打印反结单
                printTitle = I18nUtils.getString(R.string.fffan_jie_zhang_ff);
            } else {
                printTitle = I18nUtils.getString(R.string.ffyu_jie_dan_ff);
            }
        }
        //浪满油 挂账单，销账单
        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            printTitle = orderModel.isCreditPayWait() ? I18nUtils.getString(R.string.ffgua_zhang_dan_ff) :
                    orderModel.isCreditPayDone() ? I18nUtils.getString(R.string.ffxiao_zhang_dan_ff)
                            : I18nUtils.getString(R.string.ffjie_zhang_dan_ff);

            //退款待审核且非详情按钮触发时，不打印
            if (orderModel.isRefundWaitAudit() && !isDetailBtn) {
                return;
            }
        }
        payBean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"),
                TicketAlign.CENTER, printTitle));
        payBean.addLineStr();
        // The reprint notice appears only from the second stored print on, and never for desk
        // businesses.
        if (step > 1 && !LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            payBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                    TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_print_time_start_text) + step +
                    I18nUtils.getString(R.string.order_print_print_time_end_text)));
        }
        addOrderNo(template, orderModel, payBean);
        addOrdeNoAndGuests(template, orderModel, payBean);//单号和就餐人数
        //操作人
        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            //加油员
            String addFuelCashierId = "";
            // The first detail item whose goods name ends with either nozzle suffix gives the
            // attendant. If no item matches, no attendant line is printed.
            for (OrderProductModel item : orderModel.getDetailList()) {
                if (item.getGoodsName().endsWith(I18nUtils.getString(R.string.hao_you_qiang))
                        || item.getGoodsName().endsWith(I18nUtils.getString(R.string.hao_qiang))) {
                    addFuelCashierId = item.getDishUserId();
                    break;
                }
            }
            if (!TextUtils.isEmpty(addFuelCashierId)) {
                String addOilName = getCashierName(addFuelCashierId);
                payBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                        TicketAlign.LEFT, I18nUtils.getString(R.string.jia_you_yuan_b) + addOilName));
            }
        } else {
            String cashierName = getCashierName(orderModel.getCashierId());
            // Orders from the FyMinApp channel show the guest label instead of a cashier name.
            if (DataConstants.ChannelType.FyMinApp.equals(orderModel.getChannelType())) {
                cashierName = I18nUtils.getString(R.string.order_print_add_dish_channel_guests);
            }
            if (!TextUtils.isEmpty(cashierName)) {
                payBean.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT,
                        I18nUtils.getString(R.string.order_print_opera_people) + cashierName));
            }
            //开台人、结账人、导购员
            if (isHeavy) {
                if (!TextUtils.isEmpty(orderModel.getOpenCashierId()))
                    payBean.addLineBean(new SimpleLineBean(template.getTextSize("openStage"), TicketAlign.LEFT,
                            I18nUtils.getString(R.string.kai_tai_ren_b_1) + getCashierName(orderModel.getOpenCashierId())));
                if (!isMemOrder && !TextUtils.isEmpty(orderModel.getPayCashierId()))
                    payBean.addLineBean(new SimpleLineBean(template.getTextSize("checkOut"), TicketAlign.LEFT,
                            I18nUtils.getString(R.string.jie_zhang_ren_b) + getCashierName(orderModel.getPayCashierId())));
            }
            //点菜导购员
            if (!isHeavy && !orderModel.getDetailList().isEmpty() && !TextUtils.isEmpty(orderModel.getDetailList().get(0).getDishCashierId())) {
                String dishCashierId = orderModel.getDetailList().get(0).getDishCashierId();
                MechanicModel model = DataManager.getInstance().getMechanicModelById(dishCashierId);
                if (model != null) {
                    payBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, I18nUtils.getString(R.string.dao_gou_yuan_b) + model.getUserName()));
                }
            }
            payBean.addLineBean(new SimpleLineBean(template.getTextSize("goodsTotalNumber"), TicketAlign.LEFT,
                    I18nUtils.getString(R.string.order_print_goods_total_num)
                            + StringHelp.formatDoubleCount(orderModel.getProductCount())));
        }
        payBean.addLineBean(new SimpleLineBean(template.getTextSize("crtTm"),
                TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_crt_tm) + orderModel.getCrtTmStr()));
        //结账时间
        if (!isMemOrder) {
            payBean.addLineBean(new SimpleLineBean(template.getTextSize("settleTime"),
                    TicketAlign.LEFT,
                    I18nUtils.getString(R.string.jie_zhang_shi_jian_b) + orderModel.getPayTm()));
        }
        payBean.addLineBean(new SimpleLineBean(template.getTextSize("printTime"), TicketAlign.LEFT,
                I18nUtils.getString(R.string.da_yin_shi_jian_b) + StringHelp.currentDateAndTime() + (autoPrint ? "。" : ".")));
        //用户备注
        if (!TextUtils.isEmpty(orderModel.getUserMemo())) {
            TicketTextSize printUserMemoSize = template.getTextSize("userMemo");
            if (orderModel.isThirdOrder()) {
                //第三方订单字体放大
                printUserMemoSize = TicketTextSize.FONT_SIZE_BIG;
            }
            payBean.addLineBean(new SimpleLineBean(printUserMemoSize, TicketAlign.LEFT,
                    I18nUtils.getString(R.string.zheng_dan_bei_zhu_b) + orderModel.getUserMemo()));
        }
        payBean.addLineStr();

        // The last argument is false because this is a pay ticket, not a refund.
        addProductInfo(autoPrint, template, isHeavy, orderModel, payBean, printCount, false);
    }

    /**
     * Returns an empty string when the id is unknown. Most callers then skip the line.
     */
    private String getCashierName(String cashierId) {
        CashierInfoModel contactModel =
                DataManager.getInstance().getCashierInfoById(cashierId);
        if (contactModel != null)
            return contactModel.getCashierName();
        return "";
    }

    /**
     * 退款单打印
     *
     * @param orderModel 打印的信息
     */
    public synchronized boolean printRefundTicket(
            OrderModel orderModel, boolean autoPrint) {
        return printRefundTicket(orderModel, PrintHelps.getTicketCount(orderModel), autoPrint);
    }

    /**
     * 退款打印
     *
     * @param orderModel
     * @param ticketCount
     * @param autoPrint
     * @return
     */
    public boolean printRefundTicket(
            OrderModel orderModel, int ticketCount, boolean autoPrint) {
        // Refund tickets keep their state under type 3, apart from the pay ticket of the same
        // order. The print index is not raised here.
        PrintStateModel printStateModel = SqliteProductManager
                .getInstance()
                .findPrintState(orderModel.getOrderNo(), 3);
        if (autoPrint && !PrintStateModel.isCanPrint(printStateModel))
            return false;
        printStateModel.setState("2");
        SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);

        TemplateTicketOrder template = (TemplateTicketOrder) PrintTemplateManager.getTemplast().getTemplate("07");
        TicketPrintBean refundBean = new TicketPrintBean();
        if (getTicketImageBean().image != null && template.isShow("mchntLogo"))
            refundBean.addLineBean(getTicketImageBean());
        refundBean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"),
                TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        String refundOrCancel = I18nUtils.getString(R.string.refund);
        //已取消
        if ("00".equals(orderModel.getOrderState())) {
            refundOrCancel = I18nUtils.getString(R.string.cancel);
        }
        //浪满油
        if (LMAppConfig.isOilApp()) {
            refundBean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"),
                    TicketAlign.CENTER, "--" + refundOrCancel + I18nUtils.getString(R.string.dan_ff)));
        } else {
            refundBean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"),
                    TicketAlign.CENTER, "--" + refundOrCancel + I18nUtils.getString(R.string.dan) +
                    ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType()) + ")--"));
        }


        refundBean.addLineStr();
        addOrderNo(template, orderModel, refundBean);
        //操作人员/退款人员
        refundBean.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"),
                TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_opera_people) + getCashierName(orderModel.getCashierId())));

        addOrdeNoAndGuests(template, orderModel, refundBean);//单号和就餐人数

        refundBean.addLineBean(new SimpleLineBean(template.getTextSize("goodsTotalNumber"),
                TicketAlign.LEFT,
                I18nUtils.getString(R.string.order_print_goods_total_num) +
                StringHelp.formatDoubleCount(orderModel.getProductCount())));


        refundBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT,
                refundOrCancel + I18nUtils.getString(R.string.shi_jian_b) + orderModel.getRecUpdTm()));
        refundBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT,
                refundOrCancel + I18nUtils.getString(R.string.yuan_yin_b) + orderModel.getOrderCancelReason()));

        refundBean.addLineStr();

        addProductInfo(autoPrint, template, orderModel.isHeavyOrder(), orderModel, refundBean, ticketCount, true);
        // False is returned only when an automatic print is blocked by the stored state.
        return true;
    }

    /**
     * Although the parameter is named refundBean, pay tickets are built through here too.
     */
    private void addOrderNo(BaseTemplate orderTemplate, OrderModel orderModel, TicketPrintBean refundBean) {
        if (orderTemplate.isShow("orderBarCode")) {
            refundBean.addLineBean(new BarCodeBean(orderModel.getOrderNoStr()));
        }
        //台位
        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            //浪满油加油台位
            if (!TextUtils.isEmpty(orderModel.getTableTermName()))
                refundBean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("tableName"),
                        TicketAlign.CENTER, orderModel.getTableTermName()));
        } else {
            if (orderModel.getDeskName().length() > 0)
                refundBean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("tableName"),
                        TicketAlign.CENTER, I18nUtils.getString(R.string.zhuo_tai_b_1) + orderModel.getDeskName()));
        }
        //取餐号
        if (orderModel.getMealCodeStr().length() > 0) {
            refundBean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("mealCode"),
                    TicketAlign.CENTER, "#" + orderModel.getMealCodeStr()));
        }
        // Delivery time, meal time and self-pickup point are printed on pay tickets only, never on
        // refund tickets.
        if (!orderModel.isRefundOrder()) {
            if (!TextUtils.isEmpty(orderModel.getDeliverTm())) {
                refundBean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("expectDeliverTime"),
                        TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_expect_deliver_time) + orderModel.getDeliverTm()));
            }
            if (!TextUtils.isEmpty(orderModel.getMealTm())) {
                refundBean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("expectDeliverTime"),
                        TicketAlign.LEFT, (I18nUtils.getString(
                        orderModel.isCellOrder() ? R.string.order_print_deliver_time : R.string.order_print_self_time)
                        + orderModel.getMealTm())));
            }
            if (!TextUtils.isEmpty(orderModel.getOrderSelfDeliveryPoint())) {
                refundBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                        TicketAlign.LEFT, I18nUtils.getString(R.string.zi_qu_dian_b_1) + orderModel.getOrderSelfDeliveryPoint()));
            }

        }
        //外卖单号
        if (orderModel.getThirdOrderNo().length() > 0) {
            refundBean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("otherOrderNO"),
                    TicketAlign.LEFT, (ConstHelps.getChannelTypeStr(orderModel.getChannelType()) +
                    I18nUtils.getString(R.string.history_order_item_order_no) +
                    orderModel.getThirdOrderNo())));
        }
    }

    /**
     * The order number row is always printed. The guests column stays empty for gas businesses or
     * when the guest count is 0.
     */
    private void addOrdeNoAndGuests(BaseTemplate orderTemplate, OrderModel orderModel, TicketPrintBean refundBean) {
        String guestsStr = "";
        if (!LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            if (orderModel.getGuestsCount() > 0) {
                guestsStr = (I18nUtils.getString(R.string.order_print_guests_count)
                        + orderModel.getGuestsCount() + I18nUtils.getString(R.string.day_order_people_unit));
            }
        }
        //订单号  就餐人数
        refundBean.addLineBean(PrintHelps.getDoubleColum(orderTemplate, "orderNo", "guestsCount",
                (I18nUtils.getString(R.string.history_order_item_order_no) + orderModel.getOrderNoStr()),
                guestsStr));
    }

}
