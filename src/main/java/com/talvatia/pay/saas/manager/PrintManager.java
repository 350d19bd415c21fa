/*
 * Builds many kinds of paper ticket as TicketPrintBean line lists and hands them to
 * SSDeviceManager, either to the local ticket task or as NetTicketBean jobs for network printers.
 * These include checkout, refund, kitchen, customer, table-change, shift, stock, recharge, coupon
 * and test tickets. Most methods read field sizes and show flags from a PrintTemplateManager
 * template chosen by a code, fill lines from an order or statistics model, and dispatch at the
 * end. Checkout printing runs through printOrder, a single-thread executor, printPayTicket and
 * addProductInfo, with a stored print-state record that stops repeated automatic prints. Kitchen
 * printing in printHeavyOrder and printOrderProduct sends each product line through addBackPrint,
 * which collects beans per printer in a map keyed by printer UUID before they are sent. Shared
 * state is the cached logo and QR image beans filled by loadTicketLogo and loadTicketQrcode, and
 * the one-shot notPrintFapiaoTicketOrderNo flag.
 */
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
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.model.OfferPriceModel;
import com.talvatia.pay.saas.model.PriceModel;
import com.talvatia.pay.saas.model.PricePayTypeModel;
import com.talvatia.pay.saas.model.PriceTitleModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.TypeProductListModel;
import com.talvatia.pay.saas.model.vip.PointModel;
import com.talvatia.pay.saas.params.vip.CountPointParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.TicketHelps;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import android.content.Context;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.vip.TimesCardRechargeModel;
import com.talvatia.pay.saas.utils.PrinterUtil;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.ShiftChangeItemModel;
import com.talvatia.pay.saas.model.ShiftStatisticsItemModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import java.util.ArrayList;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.params.StockProductParams;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.saas.model.CartAction;
import com.talvatia.pay.saas.model.ChangeOrderProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.oldModels.ExtendOrderModelObject;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import android.os.Build;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.model.RechargePrintModel;

/**
 * 打印管理类
 *
 * 打印工具类
 *
 * Builds the order ticket lines from a template and an order, then sends the finished ticket to
 * the local printer, the linked network printers, or both.
 *
 * Each method builds one TicketPrintBean with a print count of 1 and hands it to the device ticket
 * task. Headers read the shop name from the logged-in user.
 *
 * Builds kitchen, cancel and refund tickets for order products, and recharge receipts, then hands
 * them to the device manager for local or network printing.
 */
public class PrintManager {
    private final static String TAG = "PrintManager";

    /**
     * Created lazily by getInstance. The one manager owns the executor and the cached image beans,
     * so every caller shares them.
     */
    private static PrintManager instance;
    /**
     * One worker thread, so queued checkout jobs run one after another in submit order. printOrder
     * and printTicket both queue here, and a job that calls printTicket only queues another job,
     * which runs after the current one ends.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * 是否需要打印发票 ，默认是打印的 -1 ，如果不为 -1 则标记不需要打印的 订单号
     */
    public long notPrintFapiaoTicketOrderNo = -1;

    /**
     * Synchronized so that two threads calling at once cannot each create a manager with its own
     * executor and image cache.
     */
    public synchronized static PrintManager getInstance() {
        if (instance == null) {
            instance = new PrintManager();
        }
        return instance;
    }


    /**
     * The logo line is added as the same object to checkout, refund, kitchen and customer tickets.
     * Its image stays null until loadTicketLogo finds a configured logo, and callers check the
     * image before adding the bean.
     */
    private TicketImageBean ticketImageBean;
    /**
     * 小票 商户二维码 信息
     */
    private TicketImageBean ticketQrBean;

    /**
     * Creates the centered logo bean on first use. Methods that then touch the ticketImageBean
     * field directly call this first only to make sure the field is not null.
     */
    private TicketImageBean getTicketImageBean() {
        if (ticketImageBean == null) {
            ticketImageBean = new TicketImageBean();
            ticketImageBean.align = TicketAlign.CENTER;
        }
        return ticketImageBean;
    }

    /**
     * Same lazy creation for the merchant QR bean, which addProductInfo appends near the end of
     * checkout tickets when its image is set.
     */
    private TicketImageBean getTicketQrBean() {
        if (ticketQrBean == null) {
            ticketQrBean = new TicketImageBean();
            ticketQrBean.align = TicketAlign.CENTER;
        }
        return ticketQrBean;
    }

    /**
     * Keeps both bean objects but drops their images. Every later image != null check then fails,
     * so no logo or merchant code prints until the load methods run again.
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
        // Makes sure the field exists before its image is replaced below.
        getTicketImageBean();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // A receipt logo value longer than one character counts as configured. Otherwise the image
        // is cleared so an older logo does not stay on later tickets.
        if (userModel.getReceiptLogo().length() > 1) {
            String shopPicName = FileUtils.getShopPic(ProductConst.ShopPicType.logo);
            // Reads the stored shop picture for the logo type and decodes it with 250, 250 as the
            // size arguments.
            ticketImageBean.image = BitmapUtils.getImage(shopPicName, false, 250, 250);
        } else {
            ticketImageBean.image = null;
        }
    }

    /**
     * 加载小票二维码
     */
    public void loadTicketQrcode() {
        // Unlike the logo, an empty receipt URL leaves any earlier QR image in place; clearLogo is
        // what removes it.
        getTicketQrBean();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (!userModel.getReceiptAdUrl().isEmpty()) {
            // Encodes the receipt URL as a 200 by 200 code image with the shared FyAbility
            // generator.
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
        // Uses the ticket count that PrintHelps derives from the order.
        printOrder(orderModel, PrintHelps.getTicketCount(orderModel), autoPrint);

    }

    /**
     * Logs the current ticket settings, then queues the work, so the caller's thread neither
     * builds nor sends the ticket.
     */
    public void printOrder(final OrderModel orderModel, final int ticketCount, final boolean autoPrint) {
        XLog.d("start printOrder: " + orderModel.needPrint + ",ticketCount:" + ticketCount);
        XLog.d("打印宽度: " + SSAppConfig.getTicketConfig().getWidth());
        XLog.d("结账单/预结单张数: " + SSAppConfig.getTicketConfig().getPrintCount());
        XLog.d("小程序订单打印张数: " + SSAppConfig.getTicketConfig().getMiniAppPrintCount());
        XLog.d("外卖小票打印张数: " + SSAppConfig.getTicketConfig().getExpressReceiptPrintCount());

        //加油应用的退款订单需要打印
        if (LMAppConfig.isOilApp() && orderModel.isRefundOrder()) {
            // Changes the caller's order object, so the job below passes its needPrint test even
            // when the flag was false.
            orderModel.needPrint = true;
        }
        // needPrint is read when the job runs, not when it is queued, so a change to the flag
        // before then still takes effect.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                if (orderModel.needPrint) {
                    try {
                        // Exceptions thrown by printTicket while queuing are only logged here; the
                        // job it queues has no such catch of its own.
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
        // Same as the four-argument form with isDetailBtn false.
        printTicket(orderModel, printCount, autoPrint, false);
    }

    public void printTicket(OrderModel orderModel, int printCount, boolean autoPrint, boolean isDetailBtn) throws Exception {
        XLog.d("printTicket refund:" + orderModel.isRefundOrder());
        // Queues a second job on the same single thread. Refund orders print through
        // printRefundTicket with a count of 1 whatever printCount says; other orders go to
        // printPayTicket.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                if (orderModel.isRefundOrder()) {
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
        // In the desk project only a POS device prints checkout tickets.
        if (LMAppConfig.isDeskProject()) {
            if (!CustomApplicaiton.isPosDevice) {
                XLog.d("点餐宝 非pos设备不打印 ");
                return;
            }
        }
        //点餐宝pos不可打印时不打印
        if (!LMAppConfig.isDCBCanPosPrint()) {
            // Returns before the print-state record is read or written, so a blocked device leaves
            // the record unchanged.
            XLog.d(" 点餐宝pos 不去打印  :");
            return;
        }
        // Heavy orders get other titles and the opener and payer lines further down.
        final boolean isHeavy = orderModel.isHeavyOrder();

        //检查状态管理，防止误伤
        final PrintStateModel printStateModel = SqliteProductManager
                .getInstance()
                .findPrintState(orderModel.getOrderNo(), DataConstants.PrintType.ORDER_TICKET);
        // Manual prints (autoPrint false) always pass; automatic ones stop when the stored record
        // says this order was already handled. The lines after this call methods on the record, so
        // findPrintState must return a record even for an order that was never printed.
        if (autoPrint && !PrintStateModel.isCanPrint(printStateModel)) {
            XLog.i("自动打印小票已拦截，防止重复打印");
            return;
        }
        // step is the index before this print; from 2 on, a reprint line carrying the number is
        // added below. The record is set to state "2", its index raised and saved before the
        // ticket is built, so a second automatic request for the same order sees the updated
        // record.
        int step = printStateModel.getPrintIndex();
        printStateModel.setState("2");
        printStateModel.printAddIndex();
        SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);
        //end 防误伤
        TemplateTicketOrder template = (TemplateTicketOrder) PrintTemplateManager.getTemplast().getTemplate("07");
        TicketPrintBean payBean = new TicketPrintBean();
        // addProductInfo sets the count again from its printCount argument before dispatch, and
        // that later value is the one the bean keeps.
        payBean.setPrintCount(SSAppConfig.getTicketConfig().getPrintCount());
        // The shared logo bean is added only when an image is loaded and the template shows the
        // logo.
        if (getTicketImageBean().image != null && template.isShow("mchntLogo"))
            payBean.addLineBean(getTicketImageBean());
        //顶部备注
        PrintField topField = template.getField("topRemark");
        // The top remark row needs the field to exist with non-empty text, and it uses the field's
        // own alignment.
        if (topField != null && !TextUtils.isEmpty(topField.text)) {
            payBean.addLineBean(
                    new SimpleLineBean(template.getTextSize("topRemark"), topField.align, topField.text));
        }
        payBean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"),
                TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        // Unpaid orders get the pre-settlement or reversal title and skip the settlement-time and
        // payer lines.
        final boolean isMemOrder = orderModel.isNotPay();
        String printTitle;
        // Light orders: third-party ones use the order-type text alone, retail shops pick one of
        // two strings by whether the channel is "01", and the rest wrap the order-type text
        // between the ffxia_dan_ping_tiao string and ")--". Heavy orders: paid gives the checkout
        // title; unpaid with allTicketPrint and anti-checkout gives the reversal title; any other
        // unpaid order gives the pre-settlement title.
        if (!isHeavy) {
            if (orderModel.isThirdOrder()) {
                printTitle = ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType());
            } else {
                //零售商户
                if (LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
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
            // Gas businesses replace whatever title was chosen above, based on credit state:
            // waiting credit, settled credit, or the plain checkout title.
            printTitle = orderModel.isCreditPayWait() ? I18nUtils.getString(R.string.ffgua_zhang_dan_ff) :
                    orderModel.isCreditPayDone() ? I18nUtils.getString(R.string.ffxiao_zhang_dan_ff)
                            : I18nUtils.getString(R.string.ffjie_zhang_dan_ff);

            //退款待审核且非详情按钮触发时，不打印
            if (orderModel.isRefundWaitAudit() && !isDetailBtn) {
                // A refund waiting for audit prints only when asked for from the detail button. By
                // this point the print-state record has already been saved.
                return;
            }
        }
        payBean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"),
                TicketAlign.CENTER, printTitle));
        // addLineStr rows split the header from the order block; the same call marks section
        // breaks throughout this class.
        payBean.addLineStr();
        // Desk businesses never get the reprint-count line.
        if (step > 1 && !LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            payBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                    TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_print_time_start_text) + step +
                    I18nUtils.getString(R.string.order_print_print_time_end_text)));
        }
        // addOrderNo writes the barcode, table, meal code, delivery lines and third-party number;
        // addOrdeNoAndGuests then writes the order number and guests side by side.
        addOrderNo(template, orderModel, payBean);
        addOrdeNoAndGuests(template, orderModel, payBean);//单号和就餐人数
        //操作人
        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            //加油员
            String addFuelCashierId = "";
            // The attendant comes from the first detail line whose goods name ends with either of
            // two localized suffixes. Later matches are ignored, and with no match no attendant
            // line is printed.
            for (OrderProductModel item : orderModel.getDetailList()) {
                if (item.getGoodsName().endsWith(I18nUtils.getString(R.string.hao_you_qiang))
                        || item.getGoodsName().endsWith(I18nUtils.getString(R.string.hao_qiang))) {
                    addFuelCashierId = item.getDishUserId();
                    break;
                }
            }
            if (!TextUtils.isEmpty(addFuelCashierId)) {
                // getCashierName returns "" for an unknown id, so the line can show only its
                // label.
                String addOilName = getCashierName(addFuelCashierId);
                payBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                        TicketAlign.LEFT, I18nUtils.getString(R.string.jia_you_yuan_b) + addOilName));
            }
        } else {
            // For the mini-app channel the operator is replaced by the guest label; an empty name
            // drops the line.
            String cashierName = getCashierName(orderModel.getCashierId());
            if (DataConstants.ChannelType.FyMinApp.equals(orderModel.getChannelType())) {
                cashierName = I18nUtils.getString(R.string.order_print_add_dish_channel_guests);
            }
            if (!TextUtils.isEmpty(cashierName)) {
                payBean.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT,
                        I18nUtils.getString(R.string.order_print_opera_people) + cashierName));
            }
            //开台人、结账人、导购员
            if (isHeavy) {
                // The opener prints whenever known; the payer prints only once the order is paid.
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
            // The product count goes through formatDoubleCount, so weighed quantities keep their
            // fraction.
            payBean.addLineBean(new SimpleLineBean(template.getTextSize("goodsTotalNumber"), TicketAlign.LEFT,
                    I18nUtils.getString(R.string.order_print_goods_total_num)
                            + StringHelp.formatDoubleCount(orderModel.getProductCount())));
        }
        payBean.addLineBean(new SimpleLineBean(template.getTextSize("crtTm"),
                TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_crt_tm) + orderModel.getCrtTmStr()));
        //结账时间
        if (!isMemOrder) {
            // Settlement time is shown only for paid orders.
            payBean.addLineBean(new SimpleLineBean(template.getTextSize("settleTime"),
                    TicketAlign.LEFT,
                    I18nUtils.getString(R.string.jie_zhang_shi_jian_b) + orderModel.getPayTm()));
        }
        // The closing mark tells automatic from manual prints on paper: a full-width "。" for
        // autoPrint, an ASCII "." otherwise.
        payBean.addLineBean(new SimpleLineBean(template.getTextSize("printTime"), TicketAlign.LEFT,
                I18nUtils.getString(R.string.da_yin_shi_jian_b) + StringHelp.currentDateAndTime() + (autoPrint ? "。" : ".")));
        //用户备注
        if (!TextUtils.isEmpty(orderModel.getUserMemo())) {
            TicketTextSize printUserMemoSize = template.getTextSize("userMemo");
            // Third-party order memos are forced to the big font whatever the template says.
            if (orderModel.isThirdOrder()) {
                //第三方订单字体放大
                printUserMemoSize = TicketTextSize.FONT_SIZE_BIG;
            }
            payBean.addLineBean(new SimpleLineBean(printUserMemoSize, TicketAlign.LEFT,
                    I18nUtils.getString(R.string.zheng_dan_bei_zhu_b) + orderModel.getUserMemo()));
        }
        payBean.addLineStr();

        // The shared tail adds products, payments, member data, codes and the footer, then sets
        // the count and sends the ticket.
        addProductInfo(autoPrint, template, isHeavy, orderModel, payBean, printCount, false);
    }

    /**
     * Looks the id up in DataManager and returns "" when no cashier matches; callers treat that as
     * no name.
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
        // Only this overload is synchronized. The count comes from PrintHelps, as in printOrder.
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
        // Refund tickets use their own print-state type, so printing the checkout ticket of an
        // order does not block its refund ticket.
        PrintStateModel printStateModel = SqliteProductManager
                .getInstance()
                .findPrintState(orderModel.getOrderNo(), DataConstants.PrintType.ORDER_TICKET_REFUND);
        // Returns false only when an automatic print is blocked; every other path returns true
        // after dispatch.
        if (autoPrint && !PrintStateModel.isCanPrint(printStateModel))
            return false;
        // The index is not raised here, so refund tickets carry no reprint-count line.
        printStateModel.setState("2");
        SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);

        TemplateTicketOrder template = (TemplateTicketOrder) PrintTemplateManager.getTemplast().getTemplate("07");
        // No count is set here; addProductInfo sets it from ticketCount.
        TicketPrintBean refundBean = new TicketPrintBean();
        if (getTicketImageBean().image != null && template.isShow("mchntLogo"))
            refundBean.addLineBean(getTicketImageBean());
        refundBean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"),
                TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        String refundOrCancel = I18nUtils.getString(R.string.refund);
        //已取消
        if ("00".equals(orderModel.getOrderState())) {
            // Order state "00" switches every refund wording on this ticket (title, time and
            // reason labels) to the cancel wording.
            refundOrCancel = I18nUtils.getString(R.string.cancel);
        }
        //浪满油
        if (LMAppConfig.isOilApp()) {
            // Oil app titles leave out the order type; other titles append it and close with
            // ")--".
            refundBean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"),
                    TicketAlign.CENTER, "--" + refundOrCancel + I18nUtils.getString(R.string.dan_ff)));
        } else {
            refundBean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"),
                    TicketAlign.CENTER, "--" + refundOrCancel + I18nUtils.getString(R.string.dan) +
                    ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType()) + ")--"));
        }


        refundBean.addLineStr();
        // addOrderNo leaves out the delivery and pickup lines when the order reports itself as a
        // refund order.
        addOrderNo(template, orderModel, refundBean);
        //操作人员/退款人员
        refundBean.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"),
                TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_opera_people) + getCashierName(orderModel.getCashierId())));

        addOrdeNoAndGuests(template, orderModel, refundBean);//单号和就餐人数

        refundBean.addLineBean(new SimpleLineBean(template.getTextSize("goodsTotalNumber"),
                TicketAlign.LEFT,
                I18nUtils.getString(R.string.order_print_goods_total_num) +
                StringHelp.formatDoubleCount(orderModel.getProductCount())));


        // The refund time comes from the order's last update time.
        refundBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT,
                refundOrCancel + I18nUtils.getString(R.string.shi_jian_b) + orderModel.getRecUpdTm()));
        refundBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT,
                refundOrCancel + I18nUtils.getString(R.string.yuan_yin_b) + orderModel.getOrderCancelReason()));

        refundBean.addLineStr();

        // isPrintReturnOrder true makes refunded payments show both the paid and the refunded
        // amount.
        addProductInfo(autoPrint, template, orderModel.isHeavyOrder(), orderModel, refundBean, ticketCount, true);
        return true;
    }

    /**
     * Used by checkout, refund, kitchen and customer tickets alike, despite the parameter name;
     * each block below checks its own condition.
     */
    private void addOrderNo(BaseTemplate orderTemplate, OrderModel orderModel, TicketPrintBean refundBean) {
        // The barcode encodes the order number string when the template shows orderBarCode.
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
            // Gas businesses print the terminal name alone; other shops print the desk name after
            // a label, only when it is non-empty. getDeskName must not return null here.
            if (orderModel.getDeskName().length() > 0)
                refundBean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("tableName"),
                        TicketAlign.CENTER, I18nUtils.getString(R.string.zhuo_tai_b_1) + orderModel.getDeskName()));
        }
        //取餐号
        if (orderModel.getMealCodeStr().length() > 0) {
            // Meal codes print centered behind "#", so code 12 gives "#12".
            refundBean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("mealCode"),
                    TicketAlign.CENTER, "#" + orderModel.getMealCodeStr()));
        }
        // Expected delivery, pickup time and self-delivery point describe fulfilment, so refund
        // orders skip them.
        if (!orderModel.isRefundOrder()) {
            if (!TextUtils.isEmpty(orderModel.getDeliverTm())) {
                refundBean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("expectDeliverTime"),
                        TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_expect_deliver_time) + orderModel.getDeliverTm()));
            }
            if (!TextUtils.isEmpty(orderModel.getMealTm())) {
                // Also uses the expectDeliverTime size; the label depends on isCellOrder.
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
            // Third-party order numbers carry the channel label in front.
            refundBean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("otherOrderNO"),
                    TicketAlign.LEFT, (ConstHelps.getChannelTypeStr(orderModel.getChannelType()) +
                    I18nUtils.getString(R.string.history_order_item_order_no) +
                    orderModel.getThirdOrderNo())));
        }
    }

    /**
     * Gas businesses and orders with no guests get an empty right column. Four guests give the
     * count label, "4" and the people unit.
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



    /**
     * 添加支付信息
     */
    private void addPayInfo(TemplateTicketOrder orderTemplate, OrderModel orderModel, TicketPrintBean bean, boolean isNotPay) {
        // Writes the order number and guests, then the payment line and the product total.
        addOrdeNoAndGuests(orderTemplate, orderModel, bean);

        //加入付款方式
        String payType = ConstHelps.getPayTypeStr(orderModel.getPayTypeExtra());
        // Unpaid orders skip the payment line.
        if (!isNotPay) {
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("payType"), TicketAlign.LEFT,
                    new StringBuilder().append(I18nUtils.getString(R.string.zhi_fu_fang_shi_b))
                            .append(ConstHelps.getPayTypeStr(orderModel.getPayType()))
                            .append(payType.length() > 0 ? "+" + payType : "").toString()));
        }

        //加入商品总数
        bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("goodsTotalNumber"), TicketAlign.LEFT,
                I18nUtils.getString(R.string.shang_pin_zong_shu_b_2) + StringHelp.formatDoubleCount(orderModel.getProductCount())));

    }

    /**
     * 添加商品信息
     */
    private void addProductInfo(boolean isAppPrint, BaseTemplate orderTemplate, boolean isShowHeavyTemplate, OrderModel orderModel, TicketPrintBean bean, int printCount, boolean isPrintReturnOrder) {
        // Shared tail of checkout and refund tickets. It adds product rows, summary price rows,
        // member and contact data, shop details, codes and the footer. It then sets the count,
        // type and action id and sends the bean locally, to network printers, or both.
        Map<Long, TypeProductListModel> typeMap;
        Map<String, Map<Long, TypeProductListModel>> details;

        boolean autoHasMemberPrice, showGourpName, isMergeSameGoods;
        int index = 0;
        int size = orderModel.getDetailList().size();

        PrintColumnModel columnModel;
        // Only payable orders that are not third-party show the member-price hint and the pay
        // code.
        autoHasMemberPrice = (!orderModel.isThirdOrder() && orderModel.isCanPay());
        // Product rows need at least one of the four columns shown; with none shown, the whole
        // product section is skipped.
        columnModel = PrintHelps.getColumnModel(orderTemplate, new String[]{"goodsName", "goodsUnitPrice", "goodsNumber", "goodsAmt"});
        // Both flags are on unless the template size is HIDE. They control group headings and
        // whether TicketHelps merges equal goods.
        showGourpName = orderTemplate.getTextSize("isShowGroupName") != TicketTextSize.HIDE;
        // Decides which kind of discount tag addTicketOrderProduct builds for each row.
        TicketTextSize disPercentTextSize = orderTemplate.getTextSize("goodsDisPercentage");
        isMergeSameGoods = orderTemplate.getTextSize("isMergeSameGoods") != TicketTextSize.HIDE;
        //商品明细样式
        if (!columnModel.keys.isEmpty()) {
            //打印商品列标题
            bean.addLineBean(PrintHelps.getColumnBean(orderTemplate, columnModel, new String[]{I18nUtils.getString(R.string.ming_cheng), I18nUtils.getString(R.string.price), I18nUtils.getString(R.string.count), I18nUtils.getString(R.string.amount)}));
            // Basket orders group lines by basket, then by type. Each basket opens with
            // "basketNo（i/n）" and the order number; with 3 baskets the headers read 1/3, 2/3 and
            // 3/3, with an empty line after the first two only.
            if (orderModel.isThirdIsBasketsGroup()) {
                details = TicketHelps.productListToBasketMap(showGourpName, isMergeSameGoods, orderModel.getDetailList());
                // index starts at 1 so the header count is 1-based and the last basket is the one
                // where index equals the map size.
                index = 1;
                Set<String> basketNos = details.keySet();
                for (Iterator<String> it = basketNos.iterator(); it.hasNext(); ) {
                    String basketNoStr = it.next();
                    bean.addLineStr(basketNoStr + "（" + index + "/" + details.size() + "）", "*");
                    bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.history_order_item_order_no) + orderModel.getOrderNoStr()));

                    for (Iterator<TypeProductListModel> it2 = details.get(basketNoStr).values().iterator(); it2.hasNext(); ) {
                        TypeProductListModel typeProductList = it2.next();
                        if (showGourpName) {
                            // Group name rows appear only when the template shows group names.
                            bean.addLineStr(typeProductList.typeModel.getTypeName());
                        }

                        for (Iterator<OrderProductModel> it3 = typeProductList.list.iterator(); it3.hasNext(); ) {
                            OrderProductModel product = it3.next();
                            // A package prints its own row first, then each child with
                            // isPckProduct true, which gives children a "-" prefix and no amount
                            // column.
                            if (product.isPackage()) {
                                List<OrderProductModel> packageProducts = product.getPackageDetailList();
                                addTicketOrderProduct(autoHasMemberPrice, disPercentTextSize, orderTemplate, columnModel, isShowHeavyTemplate, product, bean, false);
                                for (OrderProductModel packageProduct : packageProducts) {
                                    addTicketOrderProduct(autoHasMemberPrice, disPercentTextSize, orderTemplate, columnModel, isShowHeavyTemplate, packageProduct, bean, true);
                                }
                            } else {
                                addTicketOrderProduct(autoHasMemberPrice, disPercentTextSize, orderTemplate, columnModel, isShowHeavyTemplate, product, bean, false);
                            }
                        }
                    }
                    if (index < details.size()) {
                        bean.addEmptyLine();
                    }
                    index++;
                }
            } else {
                // A null map means no product rows are printed.
                typeMap = TicketHelps.productListToTypeMap(showGourpName, isMergeSameGoods, orderModel.getDetailList());

                // Types come out in the map's iteration order, and products within a type in list
                // order.
                if (typeMap != null) {
                    for (Iterator<TypeProductListModel> it = typeMap.values().iterator(); it.hasNext(); ) {
                        TypeProductListModel typeProductList = it.next();
                        if (showGourpName) {
                            bean.addLineStr(typeProductList.typeModel.getTypeName());
                        }

                        for (Iterator<OrderProductModel> it2 = typeProductList.list.iterator(); it2.hasNext(); ) {
                            OrderProductModel product = it2.next();

                            if (product.isPackage()) {
                                List<OrderProductModel> packageProducts = product.getPackageDetailList();

                                addTicketOrderProduct(autoHasMemberPrice, disPercentTextSize, orderTemplate, columnModel, isShowHeavyTemplate, product, bean, false);

                                for (OrderProductModel packageProduct : packageProducts) {
                                    addTicketOrderProduct(autoHasMemberPrice, disPercentTextSize, orderTemplate, columnModel, isShowHeavyTemplate, packageProduct, bean, true);
                                }
                            } else {
                                addTicketOrderProduct(autoHasMemberPrice, disPercentTextSize, orderTemplate, columnModel, isShowHeavyTemplate, product, bean, false);
                            }
                        }
                    }
                }


            }
        }

        PrintField field;

        // After anti-checkout of a multi-pay order, payment rows and the payment heading are
        // hidden.
        boolean noPay = orderModel.isAntiCheckouted() && orderModel.isPayTypeMultiPay();
        TicketTextSize liquidatedTextSize = orderTemplate.getTextSize("payType");
        // 价格列表从商品明细数量之后的位置开始打印
        for (; size < orderModel.getPriceList().size(); size++) {
            // The loop reads from index size, the detail count, so the first price entries (one
            // per detail line) are skipped. With 3 details and 8 price entries, only entries 3 to
            // 7 print.
            PriceModel pm = orderModel.getPriceList().get(size);
            // Type 0 is a heading, 1 is skipped, 2 is a payment and 3 an offer. Any other type
            // throws, which ends addProductInfo before anything is sent.
            switch (pm.getType()) {
                case 0:
                    PriceTitleModel priceTitle = (PriceTitleModel) pm;
                    // Headings without a key always print. The "payType" heading needs payments
                    // visible and a non-HIDE size, and headings with any other key are dropped.
                    if (priceTitle.getKey() == null) {
                        bean.addLineStr(priceTitle.getTitle());
                    } else if ("payType".equals(priceTitle.getKey()) && !noPay && liquidatedTextSize != TicketTextSize.HIDE) {
                        bean.addLineStr(priceTitle.getTitle());
                    }
                    break;
                case 1:
                    break;
                case 2:
                    if (!noPay) {
                        PricePayTypeModel pricePayType = (PricePayTypeModel) pm;
                        // The payment model's amount wins over the row price when the model is
                        // present.
                        long payAmt = pricePayType.getOrderPayModel() != null ? pricePayType.getOrderPayModel().getPayAmt() : pricePayType.getPrice();
                        // Refunded payments: refund tickets show the paid amount, the tui_b string
                        // and the refunded amount in one right column at 50/50. Checkout tickets
                        // show only what remains: paid 1000 with 300 refunded prints 700, and a
                        // full refund leaves 0, so the row is omitted.
                        if (pricePayType.getOrderPayModel() != null && pricePayType.getOrderPayModel().isRefund()) {

                            if (isPrintReturnOrder) {
                                String str = StringHelp.formatSymbolMoneyFen(payAmt) + I18nUtils.getString(R.string.tui_b)
                                        + StringHelp.formatSymbolMoneyFen(pricePayType.getOrderPayModel().getRefundAmt()) + ")";
                                bean.addLineBean(new ColumnLineBean(liquidatedTextSize, new String[]{pricePayType.getName(), str}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{50, 50}));
                            } else {
                                long v = payAmt - pricePayType.getOrderPayModel().getRefundAmt();
                                if (v > 0) {
                                    bean.addLineBean(new ColumnLineBean(liquidatedTextSize, new String[]{pricePayType.getName(), StringHelp.formatSymbolMoneyFen(v)}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}));
                                }
                            }
                        } else {
                            bean.addLineBean(new ColumnLineBean(liquidatedTextSize, new String[]{pricePayType.getName(), StringHelp.formatSymbolMoneyFen(payAmt)}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}));
                        }
                    }
                    break;
                case 3:
                    OfferPriceModel offerPrice = (OfferPriceModel) pm;

                    TicketTextSize advSize = TicketTextSize.FONT_SIZE_NORMAL;
                    if (offerPrice.getKey() != null) {
                        advSize = orderTemplate.getTextSize(offerPrice.getKey());
                    }
                    // An offer row takes its key's template size, or the normal size when it has
                    // no key, in 60/40 columns.
                    bean.addLineBean(new ColumnLineBean(advSize, new String[]{offerPrice.getName(), offerPrice.getValue()}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}));
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + pm.getType());
            }
        }

        // Account memos of three characters or fewer are not printed.
        if (!TextUtils.isEmpty(orderModel.getAccountMemo()) && orderModel.getAccountMemo().length() > 3) {
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT, I18nUtils.getString(R.string.order_print_account_memo_people) + orderModel.getAccountMemo()));
        }

        // Finished "YFK" orders can show the main and gift account amounts on one line when the
        // template enables it.
        if (orderModel.isDoneOrder() && "YFK".equals(orderModel.getPayType()) && orderTemplate.isShow("memberGiveAccountConsumption")) {
            final String memberBalanceTile = I18nUtils.getString(R.string.zhu_zhang_hu_b);
            final String memberBalanceValue = StringHelp.formatSymbolMoneyFen(orderModel.getMainAccountAmt());
            final String giftBalanceTile = I18nUtils.getString(R.string.zeng_song_zhang_hu_b);
            final String giftBalanceValue = StringHelp.formatSymbolMoneyFen(orderModel.getGiftAmt());

            bean.addEmptyLine();
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("memberGiveAccountConsumption"), TicketAlign.RIGHT, memberBalanceTile + memberBalanceValue + " " + giftBalanceTile + giftBalanceValue));
        }

        bean.addLineStr();
        // Balance, member name, points and phone apply only to finished or completable orders.
        if (orderModel.isDoneOrder() || orderModel.isCanComplete()) {

            //如果为会员会员才可以打印
            if ("YFK".equals(orderModel.getPayType())) {
                // The card balance is printed only for the "YFK" pay type.
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT, I18nUtils.getString(R.string.hui_yuan_ka_yu_e_b) + StringHelp.formatSymbolMoneyFen(orderModel.getUserBalance())));
            }
            if (!TextUtils.isEmpty(orderModel.getMemberNickName()) && orderTemplate.isShow("memberName")) {
                bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("memberName"), TicketAlign.RIGHT, I18nUtils.getString(R.string.hui_yuan_ming_cheng_b) + orderModel.getMemberNickName()));
            }
            // Points need an openid and a shown integral field. countOrderPoint is called on the
            // printing thread and its result used at once; a failed call or an exception leaves
            // the two point lines out.
            if (!TextUtils.isEmpty(orderModel.getOpenid())) {
                field = orderTemplate.getField("integral");
                if (field != null && field.show) {
                    try {
                        HttpStatus http = DataManager.getInstance().countOrderPoint(CountPointParams.getInstance(orderModel));
                        if (http.success) {
                            PointModel orderPoint = (PointModel) http.obj;
                            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT, I18nUtils.getString(R.string.ben_ci_zeng_jia_ji_fen_b) + orderPoint.getAddPointStr()));
                            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT, I18nUtils.getString(R.string.sheng_yu_ji_fen_b) + orderPoint.getTotalPointStr()));
                        }
                    } catch (Exception e) {
                        XLog.i("  打印小票 本次积分 ： " + e.getMessage());
                        e.printStackTrace();
                    }
                }

            }
            //显示会员手机号
            if (!TextUtils.isEmpty(orderModel.getMemberPhone())) {
                // The field is read again for the phone line.
                field = orderTemplate.getField("memberPhone");
                // The memberPhone field is used without a null check, so template "07" must define
                // it whenever the order has a member phone.
                if (field.show) {
                    String memberPhone = orderModel.getMemberPhone();
                    // Field text "0" masks the phone through keepPhoneScreat; any other text
                    // prints it in full.
                    if ("0".equals(field.text)) {
                        memberPhone = StringHelp.keepPhoneScreat(memberPhone);
                    }
                    bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize(field), TicketAlign.RIGHT, I18nUtils.getString(R.string.hui_yuan_shou_ji_hao_b) + memberPhone));
                }
            }
            bean.addLineStr();
        }

        // beginEmptyLine here pairs with the autoAddEmptyLine calls after the member-price and
        // address blocks.
        bean.beginEmptyLine();
        //会员价优惠
        if (autoHasMemberPrice && orderModel.getMemberPriceDisAmt() > 0) {
            // The member-price hint needs a payable order with a positive member discount.
            addMemberAmt(bean, orderModel);
            bean.autoAddEmptyLine();
        }

        // The booking phone prints whenever the order has a contact number.
        if (!TextUtils.isEmpty(orderModel.getContactMobile())) {
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("orderPhone"), TicketAlign.LEFT, I18nUtils.getString(R.string.day_order_order_book_phone) + orderModel.getContactMobile()));
        }
        // Delivery orders with address info print the address and a contact line. Name and phone
        // each print unless their size is HIDE. Both shown gives "name phone" at the name size,
        // only the phone gives it at the phone size, and both hidden gives no line.
        if (orderModel.isCellOrder() && orderModel.getOrderAddressInfo() != null) {
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("address"), TicketAlign.LEFT, orderModel.getAddress()));
            TicketTextSize lts = orderTemplate.getTextSize("consigneeName");
            TicketTextSize rts = orderTemplate.getTextSize("consigneePhone");
            String contact = null;
            if (lts != TicketTextSize.HIDE) {
                contact = orderModel.getOrderAddressInfo().getContacterName();
            }
            if (rts != TicketTextSize.HIDE) {
                contact = (contact != null ? contact + " " : "") + orderModel.getOrderAddressInfo().getPhone();
            }

            if (contact != null) {
                bean.addLineBean(new SimpleLineBean(lts != TicketTextSize.HIDE ? lts : rts, TicketAlign.LEFT, contact));
            }


            bean.autoAddEmptyLine();
        }


        // Shop address and phone lines need non-empty values on the logged-in user.
        if (!LoginCtrl.getInstance().getUserModel().getAddress().isEmpty()) {
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("shopAddr"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_shop_addr) + LoginCtrl.getInstance().getUserModel().getAddress()));
        }

        if (!LoginCtrl.getInstance().getUserModel().getPhone().isEmpty()) {
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("shopPhone"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_shop_phone) + LoginCtrl.getInstance().getUserModel().getPhone()));
        }


        // The pay code needs a payable order, a shop that allows pay codes, the template flag, and
        // not a reprint after anti-checkout under allTicketPrint. getPayQrcode's result is used
        // straight away on this thread; on failure no code is added.
        if (autoHasMemberPrice && !LoginCtrl.getInstance().getUserModel().isNotPayBarcode() && orderTemplate.isShow("payQRCode") && (!orderModel.allTicketPrint || !orderModel.isAntiCheckouted())) {
            TicketImageBean imageBean = new TicketImageBean();
            HttpStatus http = DataManager.getInstance().getPayQrcode(orderModel, orderModel.getScanPay(), orderModel.isMorePay());
            if (http.success) {
                imageBean.image = FyAbility.INSTANCE.generateBarCode((String) http.obj, 200, 200);
                bean.addLineBean(imageBean);
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, I18nUtils.getString(R.string.order_print_end_scan_pay)));
            }
        }


        // The flag skips the invoice code once. When it matches this order the code is left out
        // and the flag returns to -1, so the next ticket of the same order prints the code again.
        if (notPrintFapiaoTicketOrderNo != orderModel.getOrderNo()) {               //是否需要打印发票
            //打印开票二维码
            if (LoginCtrl.getInstance().getUserModel().isSupportInvoice() && (orderModel.getOrderInAmt() - orderModel.getRefundAmt()) > 100 && orderTemplate.isShow("billQRCode") && (orderModel.isDoneOrder() || orderModel.isCanComplete()) && !orderModel.isCreditPayWait()) {
                // Needs invoice support, a net amount above 100 after refunds, the template flag,
                // a finished or completable order and no pending credit. An order taking in 150
                // with 60 refunded nets 90, so it gets no code.
                TicketImageBean imageBean = new TicketImageBean();
                String drawInvoiceURL = LMAppConfig.getDrawInvoiceURL(orderModel.getOrderNo());
                imageBean.image = FyAbility.INSTANCE.generateBarCode(drawInvoiceURL, 200, 200);
                bean.addLineBean(imageBean);
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, I18nUtils.getString(R.string.order_print_end_scan_invoice)));
            }
        } else {
            XLog.i("  订单 ：" + notPrintFapiaoTicketOrderNo + "  不打印发票");
            notPrintFapiaoTicketOrderNo = -1;
        }

        // The points code needs point support for the shop, the order's add-point flag and the
        // template flag.
        if (LoginCtrl.getInstance().getUserModel().isCanUsePoint() && orderModel.isAddPointFlag() && orderTemplate.isShow("integralQrCode")) {
            TicketImageBean imageBean = new TicketImageBean();
            String drawInvoiceURL = LMAppConfig.getMemberPointsURL(orderModel.getOrderNo());
            imageBean.image = FyAbility.INSTANCE.generateBarCode(drawInvoiceURL, 200, 200);
            bean.addLineBean(imageBean);
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, I18nUtils.getString(R.string.scan_and_point)));
        }


        // Reuses the cached merchant QR bean loaded by loadTicketQrcode.
        if (LoginCtrl.getInstance().getUserModel().getReceiptAdUrl().length() > 0 && getTicketQrBean().image != null && orderTemplate.isShow("mchntQRCode")) {
            bean.addLineBean(ticketQrBean);
        }

        field = orderTemplate.getField("remark");
        if (field != null) {
            // An empty remark is replaced by the welcome string. It is written into the template's
            // own field object, so later tickets using that template also see the new text.
            if (TextUtils.isEmpty(field.text)) {
                field.text = I18nUtils.getString(R.string.order_print_end_welcome);
            }
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize(field), field.align, field.text));

        }
        // The app name and version code close the ticket.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, "V" + AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")"));

        // This count replaces the one printPayTicket set earlier.
        bean.setPrintCount(printCount);
        bean.setPrintType(orderTemplate.getType());
        bean.setActionId(orderModel.getActionId());
        //开始获取当前的 小票作用域

        if (orderModel.useDeskPrint && orderModel.isPadConfirm()) {
            // usePadPrint is set before TicketHelps.getPrintId reads the order.
            orderModel.usePadPrint = true;
        }
        // The list of printer ids decides where the same bean goes below.
        List<String> printIds = TicketHelps.getPrintId(orderModel);
        XLog.d("提交小票打印:" + orderModel.getOrderNoStr() + " useDeskPrint: " + orderModel.useDeskPrint + " printIds:  " + printIds);

        // Desk printing sends the same bean to each id: ids that are not main go to their network
        // printer, and the main id prints locally. Ids [main, A, B] print once locally and once
        // each on A and B.
        if (orderModel.useDeskPrint) {
            //使用桌面打印的时候
            //1.0 判断是否有主票作用域
            //2.0 给主票  使用付款机打印
            //3.0 给其它票 使用关联的 打印机ID 进行
            boolean isContainMain = false;
            for (String printId : printIds) {
                if (!TicketHelps.isMainTicket(printId)) {
                    XLog.d("isMainticket false");
                    SSDeviceManager.getInstance().printTicket(new NetTicketBean(printId, bean));
                } else {
                    XLog.d("isMainticket true");
                    isContainMain = true;
                    SSDeviceManager.getInstance().getTicketTask().execute(bean);
                }
            }
            // With allTicketPrint a local copy is made even when no id is main; ids [A] then print
            // on A and once locally.
            if (orderModel.allTicketPrint && !isContainMain) /*如果是全量 小票  则没有主票也出一张*/ {
                SSDeviceManager.getInstance().getTicketTask().execute(bean);
            }
        } else {
            //主票
            SSDeviceManager.getInstance().getTicketTask().execute(bean);
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // 优惠券核销
    ///////////////////////////////////////////////////////////////////////////
    public void printHandelCoupon(MemberInfoModel memberModel, MemberCouponInfo couponModel) {
        // Needs both models; if either is missing nothing prints. The bean's print count is left
        // at its default.
        if (memberModel == null || couponModel == null) {
            return;
        }

        TicketPrintBean ticketPrintBean = new TicketPrintBean();

        // 标题
        SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, I18nUtils.getString(R.string.vip_print_write_off_coupons));
        ticketPrintBean.addLineBean(simpleLineBean);

        // 换行
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " ");
        // A small one-space line adds vertical room under the title.
        ticketPrintBean.addLineBean(simpleLineBean);
        ticketPrintBean.addLineStr();

        // 门店
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.he_xiao_men_dian_b) + LoginCtrl.getInstance().getUserModel().getShopName());
        ticketPrintBean.addLineBean(simpleLineBean);

        // 收银员
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shou_yin_yuan_b_1) + getCurrentCashierName());
        ticketPrintBean.addLineBean(simpleLineBean);

        // 时间
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.he_xiao_shi_jian_b) + StringHelp.currentDateAndTime());
        ticketPrintBean.addLineBean(simpleLineBean);

        ticketPrintBean.addLineStr();

        // 会员
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.hui_yuan_ming_cheng_b) + memberModel.getShowName());
        ticketPrintBean.addLineBean(simpleLineBean);

        // 如果存在手机号码则优先显示
        if (!TextUtils.isEmpty(memberModel.getPhone())) {
            // A masked phone is shown when there is one; otherwise the offline card number is
            // shown.
            simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shou_ji_hao_b_2) + StringHelp.keepPhoneScreat(memberModel.getPhone()));
            ticketPrintBean.addLineBean(simpleLineBean);
        } else {
            simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shi_ti_ka_hao_b) + memberModel.getOfflineCardNo());
            ticketPrintBean.addLineBean(simpleLineBean);
        }

        // 优惠券
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.you_hui_quan_lei_xing_b) + couponModel.getCouponTypeName());
        ticketPrintBean.addLineBean(simpleLineBean);

        // 优惠券名称
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.you_hui_quan_ming_cheng_b) + couponModel.getCouponName());
        ticketPrintBean.addLineBean(simpleLineBean);

        // 优惠金额
        if (!"02".equals(couponModel.favbType)) {
            // Coupons whose favbType is "02" get no deduction-amount line.
            simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.di_kou_jin_e_b) + StringHelp.formatSymbolMoneyFen(couponModel.getCouponFee()));
            ticketPrintBean.addLineBean(simpleLineBean);
        }

        // 打印小票
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);

    }

    /**
     * 添加菜品行
     */
    private void addTicketOrderProduct(boolean isCanPayOrder, TicketTextSize Function_Tag_Size,
                                       BaseTemplate template,
                                       PrintColumnModel columnModel,
                                       boolean isHeavy, OrderProductModel product, TicketPrintBean ticketPrintBean, boolean isPckProduct) {
        // Builds one column row per order line: name, cashier unit price, "x" plus count, and
        // total discounted amount. Deleted lines get the tui_2 prefix and no memo; package
        // children get "-" and an empty amount column; other lines get a discount tag in
        // parentheses.
        String priceStrNow = StringHelp.formatSymbolMoneyFen(product.getCashierDisPrice());
        // 数量 收银方数量
        String num = "x" + StringHelp.formatDoubleCount(product.getTotalGoodsNumber());
        // 优惠
        String disValue = "";
        String prefix = "";
        String dishCashierMemo = null;// 备注
        // Deleted lines keep an empty amount column because disValue stays "".
        if (product.isDelete()) {
            prefix = I18nUtils.getString(R.string.tui_2);
        } else {
            String disPrice = "";
            // Package children show no discount tag and no amount, since the parent row carries
            // the price.
            if (isPckProduct) {
                prefix = "-";
            } else {
                disPrice = StringHelp.formatSymbolMoneyFen(product.getTotalDisAmt());
                // With the percentage column shown, the tag comes from the total discount;
                // otherwise it compares list price with cashier price.
                if (Function_Tag_Size != TicketTextSize.HIDE) {
                    disValue = ConstHelps.getAmtDiscount(product.getTotalDiscount());
                } else {
                    disValue = ConstHelps.getAmtDisPriceTag(product.getGoodsPrice(), product.getCashierDisPrice());
                }
                // A null tag adds nothing, so the name stays bare; a tag T gives "(T)" before the
                // name.
                if (disValue != null) {
                    prefix += "(" + disValue + ")";
                }
            }
            // 收银方折扣优惠掉的折扣金额
            disValue = disPrice;
            // From here disValue holds the fourth-column amount, not the tag; for package children
            // it stays "". Only lines that are not deleted carry a cashier memo.
            dishCashierMemo = product.getDishCashierMemo();
        }
        String name;
        // When the attrs field is hidden the spec name prints, otherwise the goods name.
        boolean isSpecNameType = (template.getTextSize("attrs") == TicketTextSize.HIDE);
        if (isSpecNameType) {
            name = product.getProductSpecName();
        } else {
            name = product.getGoodsName();
        }
        name = prefix + name;
        SimpleLineBean simpleLineBean = null;
        // getColumnBean maps the four texts onto the columns enabled in columnModel.
        String colString[] = new String[]{name, priceStrNow, num, disValue};
        ticketPrintBean.addLineBean(PrintHelps.getColumnBean(template, columnModel, colString));
        // Deleted lines never reach this memo, because their dishCashierMemo stays null.
        if (!TextUtils.isEmpty(dishCashierMemo)) {
            simpleLineBean = new SimpleLineBean(template.getTextSize("dishUserMemo"), TicketAlign.LEFT,
                    I18nUtils.getString(R.string.bei_zhu_b_7) + dishCashierMemo + "]");
            ticketPrintBean.addLineBean(simpleLineBean);
        }
    }

    /**
     * 添加会员优惠价
     */
    private void addMemberAmt(TicketPrintBean ticketPrintBean, OrderModel orderModel) {
        // One big left-aligned line giving the member-price saving of the order.
        SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.LEFT, "" + I18nUtils.getString(R.string.ru_guo_nin_shi_shang_jia_hui_yuan_dke_xiang_shou_shang_pin_hui_yuan_jia_dci_dan_zui_da_ke_wei_nin_jie_sheng_b) + StringHelp.formatSymbolMoneyFen(orderModel.getMemberPriceDisAmt()));
        ticketPrintBean.addLineBean(simpleLineBean);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 充值开票
    ///////////////////////////////////////////////////////////////////////////
    public void printRechargeInvoice(SingleRechargeModel orderModel, MemberInfoModel model, String url) {
        // Without an invoice URL no ticket is built.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        // A single copy, unlike the configured counts used by the other recharge tickets.
        ticketPrintBean.setPrintCount(1);

        SimpleLineBean simpleLineBean = null;

        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_recharge_ticket));
        ticketPrintBean.addLineBean(simpleLineBean);
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName());
        ticketPrintBean.addLineBean(simpleLineBean);
        // model must not be null; its display name and masked phone follow.
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_name) + ":" + model.getShowName());
        ticketPrintBean.addLineBean(simpleLineBean);
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(model.getPhone()));
        ticketPrintBean.addLineBean(simpleLineBean);
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + orderModel.mchntOrderNo);
        ticketPrintBean.addLineBean(simpleLineBean);
        // The amount uses formatMoneyFen, the form without a currency symbol.
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.shift_change_recharge_total_cash) + ":" + StringHelp.formatMoneyFen(orderModel.orderAmt));
        ticketPrintBean.addLineBean(simpleLineBean);
        // The print time is the current clock formatted by formatDateSDF10.
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.card_print_time) + ":" + StringHelp.formatDateSDF10(System.currentTimeMillis()));
        ticketPrintBean.addLineBean(simpleLineBean);

        TicketImageBean imageBean = new TicketImageBean();
        // The URL becomes a 300 by 300 code image, larger than the 200 by 200 codes on checkout
        // tickets.
        imageBean.image = FyAbility.INSTANCE.generateBarCode(url, 300, 300);
        ticketPrintBean.addLineBean(imageBean);
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, ConfigResHelper.getString(R.string.scan_and_invoice));
        ticketPrintBean.addLineBean(simpleLineBean);

        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);

    }

    ///////////////////////////////////////////////////////////////////////////
    // 次卡充值
    ///////////////////////////////////////////////////////////////////////////
    public void printTimesCardRechargeInfo(TimesCardRechargeModel data, boolean isMake) {
        // Null data prints nothing; the copy count comes from the member recharge setting.
        if (data == null) {
            return;
        }

        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        // 打印份数
        ticketPrintBean.setPrintCount(SSAppConfig.getTicketConfig().getVipChargePrintCount());

        SimpleLineBean simpleLineBean;
        // 补打
        if (isMake) {
            // Reprints (isMake) start with a small marker line and later skip the free amount and
            // card name, which only new orders carry.
            simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, I18nUtils.getString(R.string.vip_print_once_more));
            ticketPrintBean.addLineBean(simpleLineBean);
        }

        // 标题
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, I18nUtils.getString(data.isTimesCard ? R.string.vip_print_times_card_recharge_ticket : R.string.vip_print_oil_card_recharge_ticket));
        // The title depends on isTimesCard: times-card or oil-card recharge.
        ticketPrintBean.addLineBean(simpleLineBean);
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " ");
        ticketPrintBean.addLineBean(simpleLineBean);
        ticketPrintBean.addLineStr();

        // 门店
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.chong_zhi_men_dian_b) + LoginCtrl.getInstance().getUserModel().getShopName());
        ticketPrintBean.addLineBean(simpleLineBean);
        // The cashier is the one logged in now, named through PrinterUtil.
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shou_yin_yuan_b_1) + PrinterUtil.getCashierName(LoginCtrl.getInstance().getUserModel().getCashierId()));
        ticketPrintBean.addLineBean(simpleLineBean);
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.chong_zhi_shi_jian_b) + data.payTime);
        ticketPrintBean.addLineBean(simpleLineBean);
        ticketPrintBean.addLineStr();
        // 会员
        if (!TextUtils.isEmpty(data.vipName)) {
            simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.hui_yuan_ming_cheng_b) + data.vipName);
            ticketPrintBean.addLineBean(simpleLineBean);
        }
        if (!TextUtils.isEmpty(data.phone)) {
            simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shou_ji_hao_b_3) + StringHelp.keepPhoneScreat(data.phone));
            ticketPrintBean.addLineBean(simpleLineBean);
        }
        // 充值金额
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.chong_zhi_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(data.orderAmt));
        ticketPrintBean.addLineBean(simpleLineBean);

        // 新订单才有的数据，补打时不显示
        if (!isMake) {
            // 赠送金额
            if (!TextUtils.isEmpty(data.freeAmt)) {
                // The free amount is already a string and prints as given.
                simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.zeng_song_jin_e_b_1) + data.freeAmt);
                ticketPrintBean.addLineBean(simpleLineBean);
            }
            // 卡名
            simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.ka_ming_b) + data.cardName);
            ticketPrintBean.addLineBean(simpleLineBean);
        }
        // 支付方式
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.zhi_fu_fang_shi_b_3) + data.getPayTypeTxt());
        ticketPrintBean.addLineBean(simpleLineBean);
        // 充值渠道
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.chong_zhi_qu_dao_b) + data.getOrderSourceTxt());
        ticketPrintBean.addLineBean(simpleLineBean);
        // 订单号
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.history_order_item_order_no) + data.mchntOrderNo);
        ticketPrintBean.addLineBean(simpleLineBean);
        // A trailing empty line ends the ticket before it is sent.
        ticketPrintBean.addEmptyLine();
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 交接班数据  通过本地数据或者是 通过服务器返回的值进行更新
    ///////////////////////////////////////////////////////////////////////////
    public void printCashierShiftInfo(Context context, CashierShiftStatisticsModel logoutModel, UserModel userModel, boolean isLocalInfo) {
        // Calls the full form with isCustomTime false.
        this.printCashierShiftInfo(context, logoutModel, userModel, false, isLocalInfo);
    }

    /**
     * 打印交接班日志
     * */
    public void printCashierShiftInfo(Context context, CashierShiftStatisticsModel shiftStatistics, UserModel user, boolean isCustomTime, boolean isLocalInfo) {
        // Pads never print this ticket, and a null statistics model prints nothing.
        if (LMAppConfig.IS_PAD) return;
        if (shiftStatistics == null) return;
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        //打印次数
        ticketPrintBean.setPrintCount(SSAppConfig.getTicketConfig().getShiftPrintCount());
        // Template "09" supplies the field sizes and show flags for shift tickets.
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("09");
        //商户名称
        if (user != null) {
            // A null user drops the shop name and cashier lines and sends the guest figures down
            // the non-desk branch; the free and return totals also need a user.
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"), TicketAlign.CENTER, user.getShopName()));
        }
        //票单名称
        ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, I18nUtils.getString(R.string.ffjiao_jie_ban_da_yin_ff)));
        // A custom range adds a marker line and switches the two time labels from login and logout
        // to start and end.
        if (isCustomTime) {
            //自定义时间
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER,  I18nUtils.getString(R.string.shift_change_custom_time)));
        }
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        ticketPrintBean.addLineStr();

        if (user != null) {
            //收银员/登陆工号
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_cashier) + PrinterUtil.getCashierName(user.getCashierId())));
        }
        //机具号
        ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("appSn"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_app_sn) + LMAppConfig.appSn));
        if(isCustomTime) {
            //交接班开始时间
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("loginTime"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_start_time) + shiftStatistics.loginTimeStr));
            //交接班结束时间
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("logoutTime"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_end_time) + shiftStatistics.logoutTimeStr));
        }else {
            //交接班登记时间
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("loginTime"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_login_time) + shiftStatistics.loginTimeStr));
            //交接班退出时间
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("logoutTime"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_logout_time) + shiftStatistics.logoutTimeStr));
        }

        ticketPrintBean.addLineStr();

        //原价合计
        ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("orderAmt"), TicketAlign.LEFT, context.getString(R.string.origin_order_amt, StringHelp.formatSymbolMoneyFen(shiftStatistics.totalOrderDisAmt))));
        //实收合计
        ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("realAmt"), TicketAlign.LEFT, context.getString(R.string.real_collect_amt, StringHelp.formatSymbolMoneyFen(shiftStatistics.totalAmt))));
        // Desk businesses get the order count and average amount. The average is integer division,
        // so 1000 over 3 orders prints 333, and zero orders print 0 instead of dividing.
        if (user != null && user.isDeskBusi()) {
            //桌台（开单数）
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("guestsCount"), TicketAlign.LEFT, context.getString(R.string.order_count, String.valueOf(shiftStatistics.totalCount))));
            // Guarding on zero keeps the division from running with a zero count.
            if (shiftStatistics.totalCount != 0L) {
                //桌台（开单金额）
                ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("guestsAvgAmt"), TicketAlign.LEFT, context.getString(R.string.order_average_amt, StringHelp.formatSymbolMoneyFen(shiftStatistics.totalAmt / shiftStatistics.totalCount))));
            } else {
                //桌台（开单金额）
                ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("guestsAvgAmt"), TicketAlign.LEFT, context.getString(R.string.order_average_amt, StringHelp.formatSymbolMoneyFen(0L))));
            }
        } else {
            //客数
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("guestsCount"), TicketAlign.LEFT, context.getString(R.string.saas_heavy_people_count, String.valueOf(shiftStatistics.totalGuestsCount))));
            //客单价
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("guestsAvgAmt"), TicketAlign.LEFT, context.getString(R.string.saas_heavy_average_amt, StringHelp.formatSymbolMoneyFen(shiftStatistics.avgGuestsAmt))));
        }

        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));


        // Count and amount sections each show only when their template field does.
        boolean isShowSalesCount = template.isShow("netSalesCnt");
        boolean isShowSalesAmt = template.isShow("netSalesAmt");
        boolean isShowSalesRatio = template.isShow("salesRatio");
        // Horizontal layout is used when any shown section asks for it; the salesRatio flag counts
        // here without a show check.
        boolean isHorizontalArrange = (isShowSalesCount && template.isHorizontalArrange("netSalesCnt")) || (isShowSalesAmt && template.isHorizontalArrange("netSalesAmt")) || (template.isHorizontalArrange("salesRatio"));

        XLog.i("printCashierShiftInfo-isHorizontalArrange:" + isHorizontalArrange);


        // Horizontal mode prints one table: payment name width 90, count 90 if shown, amount 120
        // if shown, ratio 100. With both optional columns hidden the widths are [90, 100]. Any
        // exception is printed and the rest of the ticket still builds.
        if (isHorizontalArrange) {
            try {
                //横向排列模式
                List<Integer> widths = new ArrayList<>();
                List<TicketAlign> alignList = new ArrayList<>();
                List<String> titleList = new ArrayList<>();
                {
                    //支付方式
                    widths.add(90);
                    alignList.add(TicketAlign.LEFT);
                    titleList.add(I18nUtils.getString(R.string.zhi_fu_fang_shi));
                }
                if (isShowSalesCount) {
                    //销售订单数量
                    widths.add(90);
                    alignList.add(TicketAlign.CENTER);
                    titleList.add(I18nUtils.getString(R.string.shift_change_total_order));
                }

                if (isShowSalesAmt) {
                    //实收
                    widths.add(120);
                    alignList.add(TicketAlign.LEFT);
                    titleList.add(I18nUtils.getString(R.string.shift_change_total_sale));
                }
                {
                    //销售占比
                    widths.add(100);
                    alignList.add(TicketAlign.RIGHT);
                    titleList.add(I18nUtils.getString(R.string.shift_change_print_sale_percent));
                }
                // ColumnLineBean takes a plain int array, so the list is copied into one.
                int[] width = new int[widths.size()];
                for (int i = 0; i < widths.size(); i++) {
                    width[i] = widths.get(i);
                }
                TicketAlign[] align = alignList.toArray(new TicketAlign[0]);
                String[] title = titleList.toArray(new String[0]);

                ColumnLineBean columnLineBean = new ColumnLineBean(title, align, width);
                ticketPrintBean.addLineBean(columnLineBean);
                ticketPrintBean.addLineStr();

                List<String> columns = new ArrayList<>();
                for (ShiftStatisticsItemModel<Long> item : shiftStatistics.getHorizontalArrangeList()) {
                    // The row list is reused; toArray copies it, so each ColumnLineBean keeps its
                    // own values.
                    columns.clear();
                    columns.add(item.name);
                    if (isShowSalesCount) {
                        //销售订单数量
                        columns.add(item.count + "");
                    }
                    if (isShowSalesAmt) {
                        //实收
                        columns.add(StringHelp.formatSymbolMoneyFen(item.num));
                    }
                    {
                        //销售占比
                        columns.add(item.total + "%");
                    }

                    String[] strings = columns.toArray(new String[0]);

                    columnLineBean = new ColumnLineBean(strings, align, width);
                    ticketPrintBean.addLineBean(columnLineBean);
                }
                ticketPrintBean.addLineStr();
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            //净销售单数(b)
            if (isShowSalesCount) {
                //净销售（开单数）
                ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("netSalesCnt"), TicketAlign.LEFT, I18nUtils.getString(R.string.jing_xiao_shou_dan_shu_b) + shiftStatistics.totalCount));
                // Vertical mode prints each section's total, then one name and value row per entry
                // at 100/100.
                ticketPrintBean.addLineStr();
                for (ShiftChangeItemModel info : shiftStatistics.getCountList()) {
                    ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{info.name, info.num + ""}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
                    ticketPrintBean.addLineBean(columnLineBean);
                }
                ticketPrintBean.addLineStr();
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }

            // Each amount entry is cast to Long, so num must hold a Long in the amount list.
            if (isShowSalesAmt) {
                //净销售金额(b)
                ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("netSalesAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.jing_xiao_shou_jin_e_b) + StringHelp.formatSymbolMoneyFen(shiftStatistics.totalAmt)));
                ticketPrintBean.addLineStr();
                for (ShiftChangeItemModel info : shiftStatistics.getAmtList()) {
                    // Amounts get the currency symbol here, while the discount and recharge rows
                    // further down use formatMoneyFen without it.
                    ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{info.name, StringHelp.formatSymbolMoneyFen((Long) info.num) + ""}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
                    ticketPrintBean.addLineBean(columnLineBean);
                }
                ticketPrintBean.addLineStr();
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            //销售占比(b)
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("salesRatio"), TicketAlign.LEFT, I18nUtils.getString(R.string.xiao_shou_zhan_bi_b) + shiftStatistics.totalRate + "%"));
            // In vertical mode the ratio section always prints, with the total rate and one row
            // per entry.
            ticketPrintBean.addLineStr();
            for (ShiftChangeItemModel info : shiftStatistics.getRateList()) {
                ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{info.name, info.num + "%"}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
                ticketPrintBean.addLineBean(columnLineBean);
            }
            ticketPrintBean.addLineStr();
        }
        //优惠(b)（合计）
        if (template.isShow("couponAmt")) {
            // The discount section prints its total and one row per entry; the closing row is
            // added only when the list has entries.
            shiftStatistics.getDiscountList();
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("couponAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.you_hui_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(shiftStatistics.discountAmt)));
            ticketPrintBean.addLineStr();
            for (ShiftChangeItemModel info : shiftStatistics.getDiscountList()) {
                ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{info.name, StringHelp.formatMoneyFen((Long) info.num)}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
                ticketPrintBean.addLineBean(columnLineBean);
            }
            // An empty list leaves only the heading and its first separator.
            if (shiftStatistics.getDiscountList().size() > 0) {
                ticketPrintBean.addLineStr();
            }
        }

        //充值(b)（合计）
        if (template.isShow("rechargeAmt") && shiftStatistics.getRechargeList().size() > 0 &&
                AppPermissionHelps.actionCheckPermission(Long.valueOf(700403020302L))) {
            // The recharge section needs the template flag, at least one entry, and the permission
            // check for the fixed action id to pass.
            shiftStatistics.getRechargeList();
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("rechargeAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.chong_zhi_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(shiftStatistics.rechargeTotalAmt)));
            ticketPrintBean.addLineStr();
            for (ShiftChangeItemModel info : shiftStatistics.getRechargeList()) {
                ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{info.name, StringHelp.formatMoneyFen((Long) info.num)}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
                ticketPrintBean.addLineBean(columnLineBean);
            }
            ticketPrintBean.addLineStr();
        }

        //退款（合计）
        if (template.isShow("refund")) {
            // The refund section prints a heading and two rows: refund count and refund amount.
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("refund"), TicketAlign.LEFT, I18nUtils.getString(R.string.refund)));
            ticketPrintBean.addLineStr();
            //退款笔数
            ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{I18nUtils.getString(R.string.shift_change_print_refund_count), shiftStatistics.refundCount + ""}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
            ticketPrintBean.addLineBean(columnLineBean);
            //退款金额
            columnLineBean = new ColumnLineBean(new String[]{I18nUtils.getString(R.string.tui_kuan_jin_e), StringHelp.formatSymbolMoneyFen(shiftStatistics.refundAmt)}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
            ticketPrintBean.addLineBean(columnLineBean);
            ticketPrintBean.addLineStr();
        }
        ///商品分类统计
        if (!LMAppConfig.isOilApp() && !LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
            // Shops outside the oil and new-gas modes get a group table of name, count and paid
            // amount at 200/100/100. The closing row is added whenever the template shows groups,
            // even with no data.
            if (template.isShow("groupStatistics")) {
                // The table itself needs spec data with at least one row.
                if ((shiftStatistics.specDataList != null) && (shiftStatistics.specDataList.size() > 0)) {
                    int[] eachsWidths = new int[]{200, 100, 100};
                    TicketAlign[] eachsAligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("groupStatistics"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_product_static)));
                    ticketPrintBean.addLineStr();
                    ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                            new String[]{I18nUtils.getString(R.string.fen_zu_ming_cheng), I18nUtils.getString(R.string.count), I18nUtils.getString(R.string.shi_shou_jin_e)}, eachsAligns, eachsWidths));
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    for (int i = 0; i < shiftStatistics.specDataList.size(); i++) {
                        SalesGoodsSpacModel model = shiftStatistics.specDataList.get(i);
                        ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                                new String[]{model.goodsName, model.goodsNumber + "",
                                        StringHelp.formatSymbolMoneyFen(model.totalGoodsPrice)}, eachsAligns, eachsWidths));
                    }
                }
                ticketPrintBean.addLineStr();
            }
        } else {
            // Oil and new-gas shops log both flags and print the oil variety and oil gun tables
            // instead.
            XLog.i("printCashierShiftInfo-shiftChangeTemplate.isShow(FieldKey.groupStatistics):" + template.isShow("groupStatistics"));
            XLog.i("printCashierShiftInfo-shiftChangeTemplate.isShow(FieldKey.commodity):" + template.isShow("commodity"));

            //油品统计
            if ((template.isShow("groupStatistics") || template.isShow("commodity"))
                    && (shiftStatistics.specDataList != null) && (shiftStatistics.specDataList.size() > 0)) {
                // Four columns at 40/14/23/23. The discount column is original minus paid, so 5000
                // and 4500 give 500.
                int[] eachsWidths = new int[]{40, 14, 23, 23};
                TicketAlign[] eachsAligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT, TicketAlign.RIGHT};
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                // The heading carries the total only when it is positive; the groupStatistics size
                // wins over commodity when both show.
                if (shiftStatistics.getTotalOilVarietyAmount() > 0L) {
                    if (template.isShow("groupStatistics")) {
                        ColumnLineBean columnLineBean = new ColumnLineBean(template.getTextSize("groupStatistics"), new String[]{I18nUtils.getString(R.string.you_pin_tong_ji), StringHelp.formatSymbolMoneyFen(shiftStatistics.getTotalOilVarietyAmount())}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
                        ticketPrintBean.addLineBean(columnLineBean);
                    } else if (template.isShow("commodity")) {
                        ColumnLineBean columnLineBean = new ColumnLineBean(template.getTextSize("commodity"), new String[]{I18nUtils.getString(R.string.you_pin_tong_ji), StringHelp.formatSymbolMoneyFen(shiftStatistics.getTotalOilVarietyAmount())}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
                        ticketPrintBean.addLineBean(columnLineBean);
                    }
                } else {
                    if (template.isShow("groupStatistics")) {
                        ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("groupStatistics"), TicketAlign.LEFT, I18nUtils.getString(R.string.you_pin_tong_ji)));
                    } else if (template.isShow("commodity")) {
                        ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("commodity"), TicketAlign.LEFT, I18nUtils.getString(R.string.you_pin_tong_ji)));
                    }
                }

                ticketPrintBean.addLineStr();
                ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                        new String[]{I18nUtils.getString(R.string.ming_cheng), I18nUtils.getString(R.string.count), I18nUtils.getString(R.string.you_hui_jin_e), I18nUtils.getString(R.string.shi_shou_jin_e)}, eachsAligns, eachsWidths));
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                for (int i = 0; i < shiftStatistics.specDataList.size(); i++) {
                    SalesGoodsSpacModel model = shiftStatistics.specDataList.get(i);
                    ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                            new String[]{model.goodsName, model.goodsNumber + "",
                                    StringHelp.formatSymbolMoneyFen(model.totalOriginalPrice - model.totalGoodsPrice),
                                    StringHelp.formatSymbolMoneyFen(model.totalGoodsPrice)}, eachsAligns, eachsWidths));
                }
                ticketPrintBean.addLineStr();
            }

            //油枪统计
            if (template.isShow("tableStatistics")
                    && (shiftStatistics.tableDataList != null) && (shiftStatistics.tableDataList.size() > 0)) {
                // The gun table uses terminal names and table totals; its discount is
                // tableTotalOrderDisAmt minus tableTotalPayAmt.
                int[] eachsWidths = new int[]{40, 14, 23, 23};
                TicketAlign[] eachsAligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT, TicketAlign.RIGHT};
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                // As above, the gun heading carries the total only when it is positive.
                if (shiftStatistics.getTotalOilGunAmount() > 0L) {
                    ColumnLineBean columnLineBean = new ColumnLineBean(template.getTextSize("tableStatistics"), new String[]{I18nUtils.getString(R.string.you_qiang_tong_ji), StringHelp.formatSymbolMoneyFen(shiftStatistics.getTotalOilGunAmount())}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
                    ticketPrintBean.addLineBean(columnLineBean);
                } else {
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("tableStatistics"), TicketAlign.LEFT, I18nUtils.getString(R.string.you_qiang_tong_ji)));
                }

                ticketPrintBean.addLineStr();
                ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                        new String[]{I18nUtils.getString(R.string.ming_cheng), I18nUtils.getString(R.string.count), I18nUtils.getString(R.string.you_hui_jin_e), I18nUtils.getString(R.string.shi_shou_jin_e)}, eachsAligns, eachsWidths));
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                for (int i = 0; i < shiftStatistics.tableDataList.size(); i++) {
                    SalesGoodsSpacModel model = shiftStatistics.tableDataList.get(i);
                    ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                            new String[]{model.tableTermName, model.goodsNumber + "",
                                    StringHelp.formatSymbolMoneyFen(model.tableTotalOrderDisAmt - model.tableTotalPayAmt),
                                    StringHelp.formatSymbolMoneyFen(model.tableTotalPayAmt)}, eachsAligns, eachsWidths));
                }
                ticketPrintBean.addLineStr();
            }
        }

        // Free and return totals need spec data and a non-retail user.
        if (shiftStatistics.shiftGoodsSpecData != null) {
            //赠送统计
            if (template.isShow("feeAmt") && user != null && !user.isRetailBusi()) {
                // Oil and new-gas shops use other labels for the same two free-goods figures.
                if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("feeAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.zeng_song_shu_liang_b) + shiftStatistics.shiftGoodsSpecData.totalFreeNum));
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("feeAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.zeng_song_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(shiftStatistics.shiftGoodsSpecData.totalFreeAmt)));
                } else {
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("feeAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_free_num) + shiftStatistics.shiftGoodsSpecData.totalFreeNum));
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("feeAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_free_amt) + StringHelp.formatSymbolMoneyFen(shiftStatistics.shiftGoodsSpecData.totalFreeAmt)));
                }
            }
            //商品退货统计
            if (template.isShow("refundAmt") && user != null && !user.isRetailBusi()) {
                if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("refundAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.tui_huo_shu_liang_b) + shiftStatistics.shiftGoodsSpecData.totalBackNum));
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("refundAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.tui_huo_jin_e_b) + StringHelp.formatSymbolMoneyFen(shiftStatistics.shiftGoodsSpecData.totalBackAmt)));
                } else {
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("refundAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_back_num) + shiftStatistics.shiftGoodsSpecData.totalBackNum));
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("refundAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_back_amt) + StringHelp.formatSymbolMoneyFen(shiftStatistics.shiftGoodsSpecData.totalBackAmt)));
                }
            }
        }
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    /**
     * Lists products under each type in typeModels order. Matched products are removed from the
     * caller's productModels list, so a product in several types appears only under the first one,
     * and what is left afterwards holds only products with no listed type.
     */
    public void printAllProducts(List<ProductTypeModel> typeModels, List<ProductModel> productModels) {
        TicketPrintBean bean = new TicketPrintBean();
        int[] widths = new int[]{200, 50, 100};
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, I18nUtils.getString(R.string.print_check_ticket)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        bean.addLineStr();


        // The cashier id is printed as it is, without a name lookup.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.dialogs_cashier) + LoginCtrl.getInstance().getUserModel().getCashierId()));

        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shi_jian_b_1) + StringHelp.currentDateAndTime()));
        bean.addLineStr();
        //打印商品明细
        bean.addLineBean(new ColumnLineBean(
                new String[]{I18nUtils.getString(R.string.ming_cheng), I18nUtils.getString(R.string.dan_wei), I18nUtils.getString(R.string.count)},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT},
                widths));

        bean.addLineStr();

        //按照种类打印信息
        for (ProductTypeModel typeModel : typeModels) {
            //跳过未分组
            if (typeModel.getTypeId() == 0) {
                // Type id 0 is skipped here, so its products end up in the ungrouped section.
                continue;
            }
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, typeModel.getTypeName()));

            //每一个种类匹配商品
            for (int i = 0; i < productModels.size(); i++) {
                ProductModel productModel = productModels.get(i);
                // Products with no type ids, or whose converted list is null, stay for the
                // ungrouped section.
                long[] ids = productModel.getTypeIdArray();
                if (ids == null) {
                    continue;
                }
                List<Long> mList = ArrayUtils.arrayToList(ids);
                if (mList == null) {
                    continue;
                }
                if (mList.contains(typeModel.getTypeId())) {
                    //每种商品名称，单位，数量
                    bean.addLineBean(new ColumnLineBean(
                            TicketTextSize.FONT_SIZE_NORMAL,
                            new String[]{productModel.getGoodsName(),
                                    StringHelp.getUnitName(productModel.getStockUnit()),
                                    StringHelp.formatDoubleCount(productModel.getGoodsCount())},
                            new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT},
                            widths));
                    // Removing the match keeps it from printing again under a later type.
                    productModels.remove(i);
                    // Steps back so the element that shifted into slot i is not skipped.
                    i -= 1;

                }
            }
            bean.addEmptyLine();
        }
        //打印未分组
        if (productModels.size() > 0) {
            // Whatever matched no listed type prints under the ungrouped heading.
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.print_no_group_product)));

            //剩余未匹配到种类的商品
            for (ProductModel productModel : productModels) {
                //每种商品名称，单位，数量
                bean.addLineBean(new ColumnLineBean(
                        TicketTextSize.FONT_SIZE_NORMAL,
                        new String[]{productModel.getGoodsName(),
                                StringHelp.getUnitName(productModel.getStockUnit()),
                                StringHelp.formatDoubleCount(productModel.getGoodsCount())},
                        new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT},
                        widths));
            }


        }


        bean.addLineStr();


        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }




    public void printRechargeRufundInfo(SingleRechargeModel rechargeModel, MemberInfoModel userInfoModel) {
        // A null recharge model prints nothing. userInfoModel is used without a check and must not
        // be null.
        if (rechargeModel == null) {
            return;
        }
        TicketPrintBean bean = new TicketPrintBean();
        //标题
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_refund_ticket)));

        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + rechargeModel.mchntOrderNo));
        // The phone line is skipped when empty and masked otherwise.
        if (!TextUtils.isEmpty(userInfoModel.getPhone())) {
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(userInfoModel.getPhone())));

        }

        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_name) + ":" + userInfoModel.getShowName()));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_shop) + ":" + LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_amt) + ":" + StringHelp.formatSymbolMoneyFen(rechargeModel.orderAmt)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_gift_amt) + ":" + StringHelp.formatSymbolMoneyFen(rechargeModel.refundFreeAmt)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_balance_after_refund) + ":" + StringHelp.formatSymbolMoneyFen(rechargeModel.balance)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.pay_type) + ":" + rechargeModel.getPayTypeTxt()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_time) + ":" + rechargeModel.payTime));
        // The refund time is the current clock; the recharge time comes from the model.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_time) + ":" + StringHelp.currentDateAndTime()));

        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }


    /**
     * 打印报损单
     *
     * @param listData 商品列表
     * @param reason   报损原因
     */
    public void printsStrapGoodsInfo(List<CartProductModel> listData, String reason) {
        // A null or empty list prints nothing.
        if (listData == null || listData.size() < 1) {
            return;
        }
        TicketPrintBean bean = new TicketPrintBean();
        int[] widths = new int[]{200, 100, 100};
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, I18nUtils.getString(R.string.print_strap_ticket)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.dialogs_cashier) + LoginCtrl.getInstance().getUserModel().getCashierId()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shi_jian_b_1) + StringHelp.currentDateAndTime()));
        bean.addLineStr();

        //打印商品明细
        bean.addLineBean(new ColumnLineBean(
                new String[]{I18nUtils.getString(R.string.shang_pin_ming), I18nUtils.getString(R.string.yuan_ku_cun), I18nUtils.getString(R.string.function_scrap)},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT},
                widths));
        bean.addLineStr();
        for (CartProductModel model : listData) {
            // Each row shows the old stock count and the scrapped count.
            double stockCount = model.getOldProductCount();//库存数量
            double offCount = model.getCount();//报损数量
            bean.addLineBean(new ColumnLineBean(
                    TicketTextSize.FONT_SIZE_NORMAL,
                    new String[]{model.getProductModel().getGoodsName(),
                            StringHelp.formatDoubleCount(stockCount),
                            StringHelp.formatDoubleCount(offCount)},
                    new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT},
                    widths));
        }
        bean.addLineStr();
        // The footer counts rows, not units: 3 rows of 5 units each reports 3.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.bao_sun_b) + listData.size() + I18nUtils.getString(R.string.kuan)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.bao_sun_yuan_yin_b) + reason));
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

    /**
     * 打印点盘单
     *
     * @param listData 商品列表
     */
    public void printCheckGoodsInfo(List<CartProductModel> listData) {
        // A null or empty list prints nothing.
        if (listData == null || listData.size() < 1) {
            return;
        }
        int[] widths = new int[]{200, 100, 100};
        TicketPrintBean bean = new TicketPrintBean();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, I18nUtils.getString(R.string.print_check_ticket)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.dialogs_cashier) + LoginCtrl.getInstance().getUserModel().getCashierId()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shi_jian_b_1) + StringHelp.currentDateAndTime()));
        bean.addLineStr();
        //打印商品明细
        bean.addLineBean(new ColumnLineBean(
                new String[]{I18nUtils.getString(R.string.shang_pin_ming), I18nUtils.getString(R.string.yuan_ku_cun), I18nUtils.getString(R.string.print_after_checking)},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT},
                widths));
        bean.addLineStr();
        // Counts rows whose checked count differs from the stock count.
        int changeCount = 0;//改变种类
        for (CartProductModel model : listData) {
            double stockCount = model.getOldProductCount();//库存数量
            double checkCount = model.getCount();//点盘后数量
            //如果有变化改变种类+1
            if (stockCount != checkCount) {
                // Exact double comparison: 10.0 against 10.0 is unchanged, 10.0 against 9.5 counts
                // once. With 3 rows and one change the footer shows 3 and 1.
                changeCount++;
            }
            bean.addLineBean(new ColumnLineBean(
                    TicketTextSize.FONT_SIZE_NORMAL,
                    new String[]{model.getProductModel().getGoodsName(),
                            StringHelp.formatDoubleCount(stockCount),
                            StringHelp.formatDoubleCount(checkCount)},
                    new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT},
                    widths));
        }
        bean.addLineStr();
        //底部提示栏
        bean.addLineBean(new ColumnLineBean(
                new String[]{I18nUtils.getString(R.string.pan_dian_b) + listData.size() + I18nUtils.getString(R.string.kuan), I18nUtils.getString(R.string.bian_geng_b) + changeCount + I18nUtils.getString(R.string.kuan)},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                new int[]{100, 150}));
        bean.addEmptyLine();


        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }


    //交班使用的规格统计打印
    public void printSalesGoodsSpacStatis(SalesGoodsStatisModel statisModel, boolean isPrintUserInfo, boolean isShowDetail, double totalNumber, long totalSaleAmt) {
        // A single copy, with three columns at 200/100/100.
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        int[] widths = new int[]{200, 100, 100};
        TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        // isShowDetail picks the detail or the summary title, and whether the column heading
        // prints.
        String title = isShowDetail ? I18nUtils.getString(R.string.ffshang_pin_xiao_shou_bao_biao_ming_xi_ff) : I18nUtils.getString(R.string.ffshang_pin_xiao_shou_bao_biao_hui_zong_ff);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, title));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        bean.addLineStr();


        //是否本机交班
        if (isPrintUserInfo) {
            // Cashier and device serial lines appear only when isPrintUserInfo is set.
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_cashier) + getCurrentCashierName()));
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.she_bei_xu_lie_hao_b) + LMAppConfig.appSn));
        }

        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_sales_start_time) + statisModel.loginTimeStr));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_end_time) + statisModel.logoutTimeStr));
        // totalNumber is a double joined directly to the label, so 5 prints as "5.0".
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_sales_total_num) + totalNumber));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_sales_total_amt) + StringHelp.formatSymbolMoneyFen(totalSaleAmt)));
        bean.addLineStr();
        //打印商品明细
        if (isShowDetail) {
            bean.addLineBean(new ColumnLineBean(
                    new String[]{I18nUtils.getString(R.string.ming_cheng), I18nUtils.getString(R.string.count), I18nUtils.getString(R.string.amount)},
                    aligns,
                    widths));
            bean.addLineStr();
        }
        for (int i = 0; i < statisModel.specDataList.size(); i++) {
            SalesGoodsSpacModel model = statisModel.specDataList.get(i);
            String specDesc = model.getSpecDescList();
            // The spec goes in parentheses after the name, so "Tea" with "large" gives
            // "Tea(large)".
            String specTips = TextUtils.isEmpty(specDesc) ? "" : ("(" + specDesc + ")");
            // Statistics rows and empty specs print the bare name.
            if (TextUtils.isEmpty(specDesc) || model.isStatis) {
                specTips = "";
            }
            // In detail mode a statistics row gets two spacer lines before it.
            if (model.isStatis && isShowDetail) {
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            bean.addLineBean(new ColumnLineBean(
                    TicketTextSize.FONT_SIZE_NORMAL,
                    new String[]{model.goodsName + specTips, model.goodsNumber + "", StringHelp.formatSymbolMoneyFen(model.totalGoodsPrice)},
                    aligns,
                    widths));
            // It also gets a divider after it, except for the last row.
            if (model.isStatis && isShowDetail && i != (statisModel.specDataList.size() - 1)) {
                bean.addLineStr();
            }
        }

        //商超不统计赠送及退货
        if (!LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
            // Free and return totals print for every shop type except retail.
            bean.addLineStr();
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_free_num) + statisModel.totalFreeNum));
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_free_amt) + StringHelp.formatSymbolMoneyFen(statisModel.totalFreeAmt)));
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_back_num) + statisModel.totalBackNum));
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_back_amt) + StringHelp.formatSymbolMoneyFen(statisModel.totalBackAmt)));
        }
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

    /***
     * 退货凭条
     */
    private void printLogisticsGoodsInfoReturn(LogisticsManageOrderModel orderModel){
        // Return slip for logistics type "02", one copy.
        TicketPrintBean ticketBean = new TicketPrintBean();
        ticketBean.setPrintCount(1);
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                I18nUtils.getString(R.string.print_return_ticket)));
        ticketBean.addLineStr();
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                I18nUtils.getString(R.string.cao_zuo_ren_b)+orderModel.applyId));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                I18nUtils.getString(R.string.gong_huo_shang_b)+orderModel.mftName));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                I18nUtils.getString(R.string.shang_pin_zong_shu_b_2)+ StringHelp.formatDoubleCount(orderModel.orderCount)));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                I18nUtils.getString(R.string.zong_jia_b)+StringHelp.formatSymbolMoneyFen(orderModel.orderAmt)));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                I18nUtils.getString(R.string.cao_zuo_shi_jian_b)+orderModel.finshTm));
        // Column widths 360/120/240 with name left, count centered and price right.
        int [] columnWidth = new int []{360,120,240};
        TicketAlign [] xAlign = new TicketAlign[]{TicketAlign.LEFT,TicketAlign.CENTER, TicketAlign.RIGHT};//可以设置列Item的左对齐还是。右对齐，中心对齐
        ticketBean.addLineStr();
        ticketBean.addLineBean(new ColumnLineBean(
                new String[]{I18nUtils.getString(R.string.shang_pin_ming), I18nUtils.getString(R.string.count),
                        I18nUtils.getString(R.string.logistics_return_price)}, xAlign, columnWidth));
        ticketBean.addLineStr();
        for(LogistiscManageGoodsModel goodsModel :orderModel.detailList){
            String goodsCount = StringHelp.formatDoubleCount(goodsModel.incomeCount);
            double goodsPrice = goodsModel.incomePrice;
            // The unit name goes in parentheses after the goods name when a stock unit exists; the
            // price is the incomePrice double without a symbol.
            ticketBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,new String[]{goodsModel.goodsName+(StringHelp.isEmpty(goodsModel.stockUnit)?"":("("+StringHelp.getUnitName(goodsModel.stockUnit)+")")),goodsCount,StringHelp.formatMoneyFen(goodsPrice)},
                    xAlign,columnWidth));
        }
        ticketBean.addLineStr();
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                I18nUtils.getString(R.string.bei_zhu_b)+orderModel.getRemarks()));
        SSDeviceManager.getInstance().getTicketTask().execute(ticketBean);
    }

    public void printLogisticsInfo(StockProductParams stockProductParams, String supplierName) {
        // Null params print nothing. The operator is the logged-in cashier id and the time is the
        // current clock.
        if(stockProductParams==null){
            return;
        }
        TicketPrintBean ticketBean = new TicketPrintBean();
        ticketBean.setPrintCount(1);
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                I18nUtils.getString(R.string.print_return_ticket)));
        ticketBean.addLineStr();
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,I18nUtils.getString(R.string.cao_zuo_ren_b)+ LoginCtrl.getInstance().getUserModel().getCashierId()));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,I18nUtils.getString(R.string.gong_huo_shang_b)+supplierName));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,I18nUtils.getString(R.string.shang_pin_zong_shu_b_2)+ StringHelp.formatDoubleCount(stockProductParams.orderCount)));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,I18nUtils.getString(R.string.zong_jia_b)+StringHelp.formatSymbolMoneyFen(stockProductParams.orderAmt)));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,I18nUtils.getString(R.string.cao_zuo_shi_jian_b)+StringHelp.currentDateAndTime()));

        int [] columnWidth = new int []{360,120,240};
        TicketAlign [] xAlign = new TicketAlign[]{TicketAlign.LEFT,TicketAlign.CENTER, TicketAlign.RIGHT};//可以设置列Item的左对齐还是。右对齐，中心对齐
        ticketBean.addLineStr();
        ticketBean.addLineBean(new ColumnLineBean(
                new String[]{I18nUtils.getString(R.string.shang_pin_ming), I18nUtils.getString(R.string.count), I18nUtils.getString(R.string.logistics_return_price)}, xAlign, columnWidth));
        ticketBean.addLineStr();
        // Rows follow the same name, unit and price rules as the return slip.
        for(StockProductParams.StockProduct product :stockProductParams.detailList){
            String goodsCount = StringHelp.formatDoubleCount(product.incomeCount);
            double goodsPrice = product.incomePrice;
            ticketBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                    new String[]{product.goodsName+(StringHelp.isEmpty(product.stockUnit)?"":("("+StringHelp.getUnitName(product.stockUnit)+")")),goodsCount,StringHelp.formatMoneyFen(goodsPrice)},
                    xAlign,columnWidth));
        }
        ticketBean.addLineStr();
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                I18nUtils.getString(R.string.bei_zhu_b)+stockProductParams.remarks));
        SSDeviceManager.getInstance().getTicketTask().execute(ticketBean);
    }

    public void printLogisticsInfo(LogisticsManageOrderModel orderModel) {
        // A null order or empty details print nothing.
        if (orderModel == null || orderModel.detailList == null || orderModel.detailList.size() < 1) {
            return;
        }
        // Types other than "01", "02", "03" and "05" also print nothing.
        switch (orderModel.orderType) {
            case "01":
                printLogisticsInfoStock(orderModel);
                break;
            case "02":
                printLogisticsGoodsInfoReturn(orderModel);
                break;
            case "03":
                printLogisticsInfoShift(orderModel);
                break;
            case "05":
                printLogisticsInfoShift(orderModel);
                break;
        }
    }

    /***
     * 出库-发货 单，发货凭条，配货发货
     */
    private void printLogisticsInfoShift(LogisticsManageOrderModel model) {
        String title ="";
        String priceName ="";
        // Type "03" uses the shift title and price label; "05" uses the booking ones.
        if ("03".equals(model.orderType)) {
            title = I18nUtils.getString(R.string.print_shift_ticket);
            priceName = I18nUtils.getString(R.string.logistics_refect_shift_price);
        } else {
            title = I18nUtils.getString(R.string.print_book_ticket);
            priceName = I18nUtils.getString(R.string.logistics_book_price);
        }
        TicketPrintBean ticketBean = new TicketPrintBean();
        ticketBean.setPrintCount(1);
        //列宽设置
        int[] columnWidth = new int[]{250, 100, 200};
        TicketAlign[] xAlign = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};//可以设置列Item的左对齐还是。右对齐，中心对齐
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, title));
        ticketBean.addLineStr();

        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shen_qing_ren_b) + model.applyId));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shen_qing_men_dian_b) + model.shopName));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.chu_huo_fang_b) + model.transShopName));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shang_pin_zong_shu_b_2) + StringHelp.formatDoubleCount(model.cfmOrderCount)));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.zong_jia_b_2) + StringHelp.formatSymbolMoneyFen(model.orderAmt)));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shen_qing_shi_jian_b) + model.crtTm));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                I18nUtils.getString(R.string.day_order_finish_time)+model.finshTm));
        ticketBean.addLineStr();
        //添加标题
        ticketBean.addLineBean(new ColumnLineBean(new String[]{I18nUtils.getString(R.string.shang_pin_ming),
                I18nUtils.getString(R.string.count), priceName}, xAlign, columnWidth));
        ticketBean.addLineStr();
        // Count is the confirmed goods count.
        for (LogistiscManageGoodsModel goodsModel : model.detailList) {
            double goodPrice = goodsModel.incomePrice;
            //获取到 采购价格  如果采购类型是 02 箱 ，incomePrice 里面传输过来的是 箱库存单位的价格 ，现在需要的是 按照 采购类型 也就是 整箱sku的价格
            if("02".equals(goodsModel.goodPurchaseType)){
                //整箱
                BigDecimal goodPricBig = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(goodsModel.incomePrice),goodsModel.goodsConvertScale);
                // For purchase type "02" the price is scaled by goodsConvertScale through
                // AmtHelps, and longValue drops any fraction of the result.
                goodPrice = goodPricBig.longValue();
            }
            // Each row holds name with unit, confirmed count and the possibly scaled price.
            ticketBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                    new String[]{goodsModel.goodsName + (StringHelp.isEmpty(goodsModel.stockUnit) ? "" : ("(" + StringHelp.getUnitName(goodsModel.stockUnit) + ")")),
                            StringHelp.formatDoubleCount(goodsModel.cfmOrderGoodsCount),
                            StringHelp.formatMoneyFen(goodPrice)}, xAlign, columnWidth));
        }
        SSDeviceManager.getInstance().getTicketTask().execute(ticketBean);
    }

    /***
     * 入库 单 ，进货凭条
     */
    private void printLogisticsInfoStock(LogisticsManageOrderModel model) {
        TicketPrintBean ticketBean = new TicketPrintBean();
        ticketBean.setPrintCount(1);
        // The details are copied to a new list, so the removals below leave the model's own list
        // untouched.
        List<LogistiscManageGoodsModel> logistiscManageGoodsModelList = new ArrayList<>();
        logistiscManageGoodsModelList.addAll(model.detailList);
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                I18nUtils.getString(R.string.print_stock_ticket)));
        ticketBean.addLineStr();
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shen_qing_ren_b) + model.applyId));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.gong_huo_shang_b) + model.mftName));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shang_pin_zong_shu_b_2) + StringHelp.formatDoubleCount(model.cfmOrderCount)));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.zong_jia_b) + StringHelp.formatSymbolMoneyFen(model.orderAmt)));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.yu_fu_jin_e_b) + StringHelp.formatSymbolMoneyFen(model.advancePayment)));//预付金额
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shen_qing_shi_jian_b) + model.crtTm));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                I18nUtils.getString(R.string.day_order_finish_time)+model.finshTm));
        ticketBean.addLineStr();
        //列宽设置
        int[] columnWidth = new int[]{300, 100, 200};
        TicketAlign[] xAlign = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};//可以设置列Item的左对齐还是。右对齐，中心对齐
        //添加标题
        ticketBean.addLineBean(new ColumnLineBean(new String[]{I18nUtils.getString(R.string.shang_pin_ming), I18nUtils.getString(R.string.shi_shou_1), I18nUtils.getString(R.string.jin_huo_dan_jia)}, xAlign, columnWidth));
        ticketBean.addLineStr();
        LinkedHashMap<String,List<ColumnLineBean>> orderGoodsMap = new LinkedHashMap<>();
        // Types come from the local store for scene 0 and id 0L.
        List<ProductTypeModel> productTypeModelList = SqliteProductManager.getInstance().findProductTypesWithSceneType(0, 0L);
        for (ProductTypeModel productTypeModel:productTypeModelList) {
            // Type id 0 is skipped, so its goods fall into the ungrouped section.
            if (productTypeModel.getTypeId() == 0L) {
                continue;
            }
            List<ColumnLineBean> simpleLine = null;
            // Rows are keyed by type name, so two types with the same name share one list.
            if (orderGoodsMap.containsKey(productTypeModel.getTypeName())) {
                simpleLine = orderGoodsMap.get(productTypeModel.getTypeName());
            } else {
                simpleLine  = new ArrayList<>();
            }
            for (int i=0; i<logistiscManageGoodsModelList.size(); i++){
                LogistiscManageGoodsModel goodsModel = logistiscManageGoodsModelList.get(i);
                // Goods missing from the local store, or with no type ids, stay for the ungrouped
                // section.
                ProductModel productModel = SqliteProductManager.getInstance().findProduct(goodsModel.goodsId);
                if (productModel == null) {
                    continue;
                }
                long [] typeArray = productModel.getTypeIdArray();
                if (typeArray == null) {
                    continue;
                }
                // 找到一个分类下的商品信息
                List<Long> typeList = ArrayUtils.arrayToList(typeArray);
                // The type check uses every type id of the product, so a product in several types
                // goes to the first one found.
                if (typeList != null && typeList.contains(productTypeModel.getTypeId())) {
                    //获取到 采购价格  如果采购类型是 02 箱 ，incomePrice 里面传输过来的是 箱库存单位的价格 ，现在需要的是 按照 采购类型 也就是 整箱sku的价格
                    double goodPrice = goodsModel.incomePrice;
                    if("02".equals(goodsModel.goodPurchaseType)){
                        //整箱
                        BigDecimal goodPricBig = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(goodsModel.incomePrice),goodsModel.goodsConvertScale);
                        goodPrice = goodPricBig.longValue();
                    }
                    simpleLine.add(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                            new String []{goodsModel.goodsName + (StringHelp.isEmpty(goodsModel.stockUnit)?"":("("+StringHelp.getUnitName(goodsModel.stockUnit)+")")),
                                    StringHelp.formatDoubleCount(goodsModel.cfmOrderGoodsCount),
                                    StringHelp.formatMoneyFen(goodPrice)},
                            xAlign,columnWidth));
                    // A matched item is removed and the index stepped back, so it prints under
                    // only one type and no item is skipped.
                    logistiscManageGoodsModelList.remove(i);
                    i--;
                }
            }
            if (simpleLine.size() > 0) {
                orderGoodsMap.put(productTypeModel.getTypeName(), simpleLine);
            }
        }
        // Drains the map in insertion order, printing the type name and then its rows.
        while (orderGoodsMap.keySet().size()>0) {
            String key = (String) orderGoodsMap.keySet().toArray()[0];
            ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, key));
            ticketBean.addLineBeanList(orderGoodsMap.get(key));
            orderGoodsMap.remove(key);
            // An empty line separates groups, and the last group from the ungrouped section when
            // one follows.
            if (orderGoodsMap.size() > 0 || logistiscManageGoodsModelList.size() > 0) {
                ticketBean.addEmptyLine();
            }
        }
        // 未分组商品
        if (logistiscManageGoodsModelList.size()>0) {
            // Items with no matching local type print under the ungrouped heading.
            ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.print_no_group_product)));
            for (LogistiscManageGoodsModel goodsModel: logistiscManageGoodsModelList) {
                double goodPrice = goodsModel.incomePrice;
                //获取到 采购价格  如果采购类型是 02 箱 ，incomePrice 里面传输过来的是 箱库存单位的价格 ，现在需要的是 按照 采购类型 也就是 整箱sku的价格
                if("02".equals(goodsModel.goodPurchaseType)){
                    //整箱
                    BigDecimal goodPricBig = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(goodsModel.incomePrice),goodsModel.goodsConvertScale);
                    goodPrice = goodPricBig.longValue();
                }
                ticketBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                        new String []{goodsModel.goodsName + (StringHelp.isEmpty(goodsModel.stockUnit)?"":("("+StringHelp.getUnitName(goodsModel.stockUnit)+")")),
                                StringHelp.formatDoubleCount(goodsModel.cfmOrderGoodsCount),
                                StringHelp.formatMoneyFen(goodPrice)},
                        xAlign,columnWidth));
            }
        }
        ticketBean.addLineStr();
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                I18nUtils.getString(R.string.bei_zhu_b) + model.getRemarks()));
        SSDeviceManager.getInstance().getTicketTask().execute(ticketBean);
    }

    public void printHeavyOrder(OrderModel orderModel) {
        // Defaults to autoPrint false.
        printHeavyOrder(orderModel, false);
    }

    public void printHeavyOrder(OrderModel orderModel, boolean autoPrint) {
        // Defaults to action "ca_9".
        printHeavyOrder("ca_9", orderModel, autoPrint);
    }

    public void printHeavyOrder(String actionType, OrderModel orderModel) {
        // Same as the next overload with autoPrint false.
        printHeavyOrder(actionType, orderModel, false);
    }

    public void printHeavyOrder(String actionType, OrderModel orderModel, boolean autoPrint) {
        // No detail list means every eligible dish prints.
        printHeavyOrder(actionType, orderModel, autoPrint, null);
    }

    /**
     * 打印制作单/客单/加菜单/撤单/催菜单
     *
     * @param actionType   操作类型
     * @param orderModel   订单
     * @param detailNoList 催单时只打印选中的菜品，为空时打印全部菜品
     */
    public synchronized void printHeavyOrder(String actionType, OrderModel orderModel, boolean autoPrint, List<Long> detailNoList) {
        // Kitchen, customer, add, cancel and hurry tickets. The entry set depends on order state
        // and actionType. The head ticket prints locally or to main printers, and kitchen lines go
        // through addBackPrint to each matching network printer.
        if (!LMAppConfig.isDCBCanPosPrint()) {//点餐宝点餐不去打印
            XLog.d(" \u70b9\u9910\u5b9dpos \u4e0d\u53bb\u6253\u5370  :");
            return;
        }

        if (orderModel == null) {
            return;
        }

        // Heavy orders decide the new-order check, own-dish filtering and table layout.
        boolean isHeavyOrder = orderModel.isHeavyOrder();//重餐订单
        // This terminal id is compared with the order's and each dish's terminal ids.
        String localTermId = LoginCtrl.getInstance().getUserModel().getTermId();
        List<ChangeOrderProductModel> productModelList;//此次打印菜品对象
        // Template "02" builds the head and customer ticket; the kitchen template is chosen later.
        BaseTemplate printTemplate = PrintTemplateManager.getTemplast().getTemplate("02");
        boolean printBackTicket;//打印后厨小票
        boolean printCustomerTicket;//是否打印客单
        int goodsCheckFlag;//商品校验状态 0 不校验 1 校验
        boolean makeAgain;//重新制作
        boolean orderCashier;//操作人取值方式
        boolean isRefund;//撤单
        XLog.i("\u5236\u4f5c\u5355/\u5ba2\u5355/\u52a0\u83dc\u5355/\u64a4\u5355/\u5d14\u83dc\u5355\u6253\u5370\u3002");
        boolean newCreateOrder = true;//新建订单打制作单
        if (isHeavyOrder) {
            // For heavy orders that are not fully prepaid (and not a prepaid-wx order on channel
            // "00"), the ticket counts as new when the update time equals the creation time.
            // Prepaid ones ask isAfterEatFirstPay instead; light orders stay new.
            if (!orderModel.isAllBefourPay() && (!orderModel.isOnlyWxBefourPay() || !"00".equals(orderModel.getChannelType()))) {
                newCreateOrder = orderModel.getRecUpdTm().equals(orderModel.getCrtTmStr());//创建和修改时间一致
            } else {
                newCreateOrder = orderModel.isAfterEatFirstPay();
            }
        }
        // By default heavy orders print only dishes ordered on this terminal.
        boolean onlyOwnDishes = true;//只打印本机下单的菜品
        if (isHeavyOrder && LoginCtrl.getInstance().getUserModel().isBarBusi()
                && "01".equals(orderModel.getMealConfirmChannel())) {
            // Bar shops with meal confirmation on channel "01": only the terminal that owns the
            // order prints, and it prints every dish.
            if (!localTermId.equals(orderModel.getTmTalvatiaId())) {
                return;
            }
            onlyOwnDishes = false;
        }

        // Cancel and refund states build type 2 entries for a refund ticket.
        if (DataConstants.OrderStatus.thirdRefundStates.contains(orderModel.getOrderState())) {//撤单
            boolean onlyPrintVisibilityGoods;//退菜是否取可见菜品
            XLog.d("\u64a4\u5355\u6253\u5370\u5c0f\u7968");
            // The cancel-print setting can turn this whole branch off.
            if (!SSAppConfig.getTicketConfig().isCancelPrintReceipt()) {
                XLog.d("\u64a4\u5355\u4e0d\u6253\u5370\u83dc\u5355\u3010\u8bbe\u7f6eisCancelPrintReceipt = false\u3011");
                return;
            }
            // Merged orders print no refund ticket.
            if (orderModel.isMergeOrder()) { //若为合单,不打印菜单
                XLog.d("\u64a4\u5355\u4e0d\u6253\u5370\u83dc\u5355\u3010\u5408\u5355\u3011");
                return;
            } else {
                if (isHeavyOrder) {
                    // Bar orders: cancelled ones print nothing, others list only deleted dishes.
                    if (ConstHelps.isBarBusiOrder(orderModel)) {//判断是否吧台。
                        if (orderModel.isCancelOrder()) {
                            XLog.d("\u64a4\u5355\u4e0d\u6253\u5370\u83dc\u5355\u3010\u9152\u5427\u6a21\u5f0f\u64a4\u5355\u4e0d\u6253\u5355\u3011");
                            return;
                        }
                        onlyPrintVisibilityGoods = true;
                    } else {
                        // Heavy non-bar orders in state "99" print nothing; others list the dishes
                        // not deleted.
                        if ("99".equals(orderModel.getOrderState())) {
                            XLog.d("\u64a4\u5355\u4e0d\u6253\u5370\u83dc\u5355\u3010\u91cd\u9910\u9000\u6b3e\u4e0d\u6253\u5355\u3011");
                            return;
                        }
                        onlyPrintVisibilityGoods = false;
                    }
                } else {
                    // Light orders that are cancelled and not third-party print nothing.
                    if (!orderModel.isThirdOrder() && orderModel.isCancelOrder()) {
                        XLog.d("\u8f7b\u9910\u53d6\u6d88\u8ba2\u5355\u4e0d\u6253\u5370");
                        return;
                    }
                    onlyPrintVisibilityGoods = true;
                }
                // Full third-party cancellations list every dish, even in deleted-only mode.
                boolean isThirdAll = (orderModel.isThirdOrder() || orderModel.isFyThirdOrder());//外卖全单撤销
                productModelList = new ArrayList<>(orderModel.getDetailList().size());
                for (OrderProductModel productModel : orderModel.getDetailList()) {
                    // Deleted-only mode keeps just deleted dishes unless the whole third-party
                    // order is cancelled.
                    if (onlyPrintVisibilityGoods) {
                        if (!productModel.isDelete() && !isThirdAll) {//第三方全单撤销，所有商品都要包含在内
                            continue;
                        }
                        productModelList.add(new ChangeOrderProductModel(productModel, 2));
                    } else {
                        if (!productModel.isDelete()) {
                            productModelList.add(new ChangeOrderProductModel(productModel, 2));
                        }
                    }
                }
            }
            // Refund tickets print both kitchen and customer parts, without a change check.
            isRefund = true;
            printBackTicket = true;
            printCustomerTicket = true;
            makeAgain = false;
            orderCashier = false;
            goodsCheckFlag = 0;
        } else {
            // "ca_10": customer ticket only, with the dish list worked out by checkGoodsUpdate
            // below.
            if ("ca_10".equals(actionType)) {
                printBackTicket = false;//打印后厨小票
                printCustomerTicket = true;
                makeAgain = false;
                orderCashier = true;
                productModelList = null;
                goodsCheckFlag = 1;
            } else if ("ca_3".equals(actionType) || "ca_4".equals(actionType)) {
                // "ca_3" and "ca_4" take printable, non-deleted dishes.
                productModelList = new ArrayList<>(orderModel.getDetailList().size());
                for (OrderProductModel productModel : orderModel.getDetailList()) {
                    if (!productModel.isCanPrint()) {
                        XLog.i(" \u83dc\u54c1\u672a\u652f\u4ed8 \u4e0d\u6253\u5370 \uff1a " + productModel.getGoodsName());
                        continue;
                    }
                    if (productModel.isDelete()) {
                        continue;
                    }
                    productModelList.add(new ChangeOrderProductModel(productModel, 1));
                }
                // "ca_4" remakes in the kitchen only; "ca_3" prints only the customer ticket.
                if ("ca_4".equals(actionType)) {//重新制作
                    printBackTicket = true;
                    printCustomerTicket = false;
                    makeAgain = true;
                } else {
                    printBackTicket = false;
                    printCustomerTicket = true;
                    makeAgain = false;
                }
                goodsCheckFlag = 0;
                orderCashier = true;
            } else if ("ca_5".equals(actionType)) {
                // "ca_5": kitchen ticket for the printable, non-deleted dishes.
                productModelList = new ArrayList<>(orderModel.getDetailList().size());
                for (OrderProductModel productModel : orderModel.getDetailList()) {
                    if (!productModel.isCanPrint()) {
                        XLog.i(" \u83dc\u54c1\u672a\u652f\u4ed8 \u4e0d\u6253\u5370 \uff1a " + productModel.getGoodsName());
                        continue;
                    }
                    if (productModel.isDelete()) {
                        continue;
                    }

                    productModelList.add(new ChangeOrderProductModel(productModel, 1));
                }
                // Forced to count as a new order whatever the check above found.
                newCreateOrder = true;
                goodsCheckFlag = 0;
                printBackTicket = true;
                printCustomerTicket = false;
                makeAgain = false;
                orderCashier = true;
            } else if ("ca_6".equals(actionType)) {//换桌
                // "ca_6": change-desk kitchen ticket for the printable, non-deleted dishes.
                productModelList = new ArrayList<>(orderModel.getDetailList().size());
                for (OrderProductModel productModel : orderModel.getDetailList()) {
                    if (!productModel.isCanPrint()) {
                        XLog.i(" \u83dc\u54c1\u672a\u652f\u4ed8 \u4e0d\u6253\u5370 \uff1a " + productModel.getGoodsName());
                        continue;
                    }
                    if (productModel.isDelete()) {
                        continue;
                    }

                    productModelList.add(new ChangeOrderProductModel(productModel, 1));
                }
                goodsCheckFlag = 0;
                printBackTicket = true;
                printCustomerTicket = false;
                makeAgain = false;
                orderCashier = false;
            } else if (CartAction.PRODUCT_EXPEDTED.equals(actionType) || "ca_23".equals(actionType)) {//催单
                // Hurry actions: when detailNoList is given, only those detail numbers are taken;
                // otherwise all printable, non-deleted dishes.
                productModelList = new ArrayList<>(orderModel.getDetailList().size());
                if (detailNoList != null && !detailNoList.isEmpty()) {//手动选择
                    for (OrderProductModel productModel : orderModel.getDetailList()) {
                        if (!productModel.isCanPrint()) {
                            XLog.i(" \u83dc\u54c1\u672a\u652f\u4ed8 \u4e0d\u6253\u5370 \uff1a " + productModel.getGoodsName());
                            continue;
                        }
                        if (productModel.isDelete()) {
                            continue;
                        }
                        if (detailNoList.contains(productModel.getDetailNo())) {
                            productModelList.add(new ChangeOrderProductModel(productModel, 1));
                        }
                    }
                } else {
                    for (OrderProductModel productModel : orderModel.getDetailList()) {
                        if (!productModel.isCanPrint()) {
                            XLog.i(" \u83dc\u54c1\u672a\u652f\u4ed8 \u4e0d\u6253\u5370 \uff1a " + productModel.getGoodsName());
                            continue;
                        }
                        if (productModel.isDelete()) {
                            continue;
                        }

                        productModelList.add(new ChangeOrderProductModel(productModel, 1));
                    }
                }
                // Hurry tickets never count as new and include dishes from every terminal.
                newCreateOrder = false;
                onlyOwnDishes = false;
                goodsCheckFlag = 0;
                printBackTicket = true;
                printCustomerTicket = false;
                makeAgain = false;
                orderCashier = false;
            } else {
                // Any other action: kitchen and customer tickets with the changes from
                // checkGoodsUpdate.
                printBackTicket = true;
                printCustomerTicket = true;
                makeAgain = false;
                orderCashier = true;
                productModelList = null;
                goodsCheckFlag = 1;
            }
            // Actions with a change check replace the list with the changed dishes.
            if (goodsCheckFlag != 0) {
                try {
                    // On an exception the message is logged and toasted, and nothing prints.
                    productModelList = ExtendOrderModelObject.INSTANCE.checkGoodsUpdate(orderModel);
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.i(" \u5236\u4f5c\u5355/\u5ba2\u5355/\u52a0\u83dc\u5355/\u64a4\u5355/\u5d14\u83dc\u5355\u6253\u5370\u3002 \u5f02\u5e38 " + e.getMessage());
                    AppInfoUtils.toast(e.getMessage());
                    return;
                }
            }

            XLog.d("\u6253\u5370\u5185\u5bb9\u72b6\u6001\u548c\u6570\u91cf\uff1aprintBackTicket=" + printBackTicket + " printCustomerTicket=" + printCustomerTicket + " list.size=" + productModelList.size());
            // With both parts switched off there is nothing to print.
            if (!printBackTicket && !printCustomerTicket) {
                XLog.i("\u8bbe\u7f6e\u4e0d\u6253\u5370\u540e\u53a8\u548c\u5ba2\u5355\uff0c\u65e0\u6253\u5370\u5185\u5bb9");
                return;
            }
            isRefund = false;
        }

        // Needs at least one entry; otherwise only a log line is written.
        if (productModelList != null && productModelList.size() >= 1) {
            // The order memo plus its channel tag is split on "," so each dish memo can merge in
            // only the parts it lacks.
            StringBuilder orderMenoSb = getOrderMenoSb(orderModel);
            String menos[] = null;
            if (!TextUtils.isEmpty(orderMenoSb)) {
                menos = orderMenoSb.toString().split(",");
            }
            // The head ticket starts with one copy; the customer part below raises it.
            TicketPrintBean backTicket = new TicketPrintBean();
            backTicket.setPrintCount(1);
            if (getTicketImageBean().image != null && printTemplate.isShow("mchntLogo")) {
                backTicket.addLineBean(getTicketImageBean());//添加LOGO
            }
            SimpleLineBean headSimpleLineBean = new SimpleLineBean(printTemplate.getTextSize("shopName"),
                    TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName());
            backTicket.addLineBean(headSimpleLineBean);//添加店名
            // The first entry's type decides add or refund for the whole ticket: 1 is add, 2 is
            // refund.
            ChangeOrderProductModel productModel = productModelList.get(0);
            boolean isAddAction = (productModel.type == 1);
            boolean isHurry = false;//催单
            String title;
            BaseTemplate backTemplast;
            // Add tickets pick a template and title by order state and action; refunds use
            // template "04".
            if (!isRefund && isAddAction) {
                String templateType;
                // New orders use template "03" with the make title.
                if (newCreateOrder) {//制作单
                    templateType = "03";
                    title = I18nUtils.getString(R.string.order_print_ticket_make);
                } else if (CartAction.PRODUCT_EXPEDTED.equals(actionType)) {//催单
                    // Hurry uses template "06" and marks isHurry for the kitchen loop.
                    templateType = "06";
                    title = I18nUtils.getString(R.string.order_print_ticket_hurry);
                    isHurry = true;
                } else if ("ca_23".equals(actionType)) {
                    // "ca_23" also uses template "06", with the order-dish title.
                    templateType = "06";
                    title = I18nUtils.getString(R.string.order_print_order_dish);
                } else {//加菜追加标题
                    templateType = "05";
                    title = I18nUtils.getString(R.string.order_print_ticket_add_make);
                }
                // Remake and change-desk replace only the title; the template chosen above stays.
                if (makeAgain) {//重新制作单
                    title = I18nUtils.getString(R.string.order_print_ticket_make_again);
                } else if (actionType.equals("ca_6")) {
                    title = I18nUtils.getString(R.string.order_print_ticket_change_desk);
                }
                // Kitchen beans use this template for sizes, header and footer.
                backTemplast = PrintTemplateManager.getTemplast().getTemplate(templateType);
            } else {//退菜和撤单
                // Refund and cancel tickets use template "04" with the refund title.
                backTemplast = PrintTemplateManager.getTemplast().getTemplate("04");
                title = I18nUtils.getString(R.string.order_print_ticket_refund);
            }

            backTicket.addLineStr();
            // The head ticket's order block uses template "02" sizes.
            addOrderNo(printTemplate, orderModel, backTicket);
            addOrdeNoAndGuests(printTemplate, orderModel, backTicket);
            SimpleLineBean userMemo = null;
            SimpleLineBean backUserMemo = null;
            // The order memo prints only on add tickets; backUserMemo is the kitchen-size copy
            // handed to addBackPrint.
            if (!TextUtils.isEmpty(orderMenoSb) && isAddAction) {
                userMemo = new SimpleLineBean(printTemplate.getTextSize("userMemo"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_user_memo) + orderMenoSb, false);
                backUserMemo = new SimpleLineBean(backTemplast.getTextSize("userMemo"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_user_memo) + orderMenoSb, false);
                backTicket.addLineBean(userMemo);
            }
            // The cancel reason prints whenever the order has one.
            if (!TextUtils.isEmpty(orderModel.getOrderCancelReason())) {
                backTicket.addLineBean(new SimpleLineBean(printTemplate.getTextSize("dishCancelReason"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_dish_cancel_reason) + orderModel.getOrderCancelReason(), false));
            }
            backTicket.addLineStr();
            //桌台和人数
            AbstractLineBean desk = null;
            // Heavy orders show table and guests in two columns, with no weighting.
            if (isHeavyOrder) {
                desk = PrintHelps.getDoubleColumNotByWeight(backTemplast, "tableName", "guestsCount",
                        I18nUtils.getString(R.string.zhuo_tai_b_1) + orderModel.getDeskName(),
                        I18nUtils.getString(R.string.order_print_guests_count) + orderModel.getGuestsCount() + I18nUtils.getString(R.string.day_order_people_unit));

            } else {
                // Light orders show "#" with the meal code and append the table label when there
                // is one.
                StringBuilder mealStringBuilder = new StringBuilder();
                mealStringBuilder.append("#").append(orderModel.getMealCodeStr());
                if (!TextUtils.isEmpty(orderModel.getDeskName())) {
                    mealStringBuilder.append(I18nUtils.getString(R.string.zhuo_tai_b_3) + orderModel.getDeskName());
                }
                desk = new SimpleLineBean(backTemplast.getTextSize("tableName"), TicketAlign.CENTER,
                        mealStringBuilder.toString());
            }
            // Time line from the update time; its size is changed to the kitchen template's before
            // kitchen dispatch.
            SimpleLineBean crt = new SimpleLineBean(printTemplate.getTextSize("crtTm"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_crt_time) + orderModel.getRecUpdTm());

            //操作人
            String cashierStr = I18nUtils.getString(R.string.order_print_opera_people) + PrinterUtil.getOrderProductCashier(orderCashier, orderModel, productModel.model);
            // PrinterUtil picks the operator by orderCashier and the first entry's product.
            SimpleLineBean crtId = new SimpleLineBean(printTemplate.getTextSize("cashierId"), TicketAlign.LEFT, cashierStr);
            // Order number and operator line appended to every kitchen bean.
            AbstractLineBean backOrderNo = PrintHelps.getDoubleColum(backTemplast, "orderNo", "cashierId",
                    I18nUtils.getString(R.string.history_order_item_order_no) + orderModel.getOrderNo(), cashierStr);

            // When the goodsClose field is hidden, empty lines go around the header and after each
            // product row. Template "02" must define goodsClose.
            boolean showTitle = !(printTemplate.getField("goodsClose").show);
            PrintColumnModel columnModel = PrintHelps.getColumnModel(printTemplate, new String[]{"goodsName", "goodsNumber", "goodsAmt"});
            if (showTitle) {
                backTicket.addEmptyLine();
            }
            backTicket.addLineBean(PrintHelps.getColumnBean(printTemplate, columnModel, new String[]{
                    I18nUtils.getString(R.string.ming_cheng),
                    I18nUtils.getString(R.string.count),
                    I18nUtils.getString(R.string.amount)}));
            if (showTitle) {
                backTicket.addEmptyLine();
            }
            TicketTextSize backDetail = printTemplate.getTextSize("dishUserMemo");
            TicketTextSize backDetail2 = backTemplast.getTextSize("goodsName");
            TicketTextSize backDetail3 = backTemplast.getTextSize("goodsNumber");
            TicketTextSize backDetail4 = backTemplast.getTextSize("userMemo");
            TicketTextSize backDetail5 = backTemplast.getTextSize("dishUserMemo");
            TicketTextSize backDetail6 = backTemplast.getTextSize("dishCancelReason");
            TicketTextSize backDetailgTitle = backTemplast.getTextSize("invoiceName");
            // The kitchen template must define goodsUnitPrice; it decides whether unit prices
            // print on kitchen lines.
            boolean showPrice = backTemplast.getField("goodsUnitPrice").show;
            // The kitchen column header, forced to the normal size.
            AbstractLineBean goodsBack = PrintHelps.getDoubleColum(backTemplast, backDetail2, backDetail3, I18nUtils.getString(R.string.cai_pin), (showPrice ? I18nUtils.getString(R.string.dan_jia_12) : "")
                    + I18nUtils.getString(R.string.count));
            if (goodsBack != null) {
                goodsBack.textSize = TicketTextSize.FONT_SIZE_NORMAL;
            }

            long disAmtTotal = 0;
            boolean needPrint = false;
            // Network kitchen printers for this order, keyed by UUID.
            HashMap<String, PrintDeviceModel> printIdHashMap = TicketHelps.getPrintDeviceMap(orderModel);
            // Collects the NetTicketBean built for each printer.
            HashMap<String, NetTicketBean> items = new HashMap<>(printIdHashMap.size());//后厨打印单据
            int index = 0;
            // Starts at the number of chosen entries and grows by each package's child count; it
            // is passed to addBackPrint as the size.
            int childIndex = productModelList.size();
            TicketTextSize pckTitleTextSize = backTemplast.getTextSize("isShowGroupName");
            // Detail numbers of add entries, used for the server print-state update.
            List<Long> detailNos = new ArrayList<>(productModelList.size() + 10);
            List<OrderProductModel> productModels = new ArrayList<>();
            for (ChangeOrderProductModel productAndType : productModelList) {
                // Deleted dishes show "-" before the count, others "x".
                String leftStr = productAndType.isDeleteProduct() ? "-" : "x";
                OrderProductModel orderProductModel = productAndType.model;
                // Only heavy orders in own-dish mode filter by terminal; needPrint turns true once
                // any entry passes.
                if (!onlyOwnDishes || !isHeavyOrder || orderProductModel.getDishTalvatiaId().equals(localTermId)) {
                    //同台下多个单，多台pos下单，只打印自身下的菜。
                    needPrint = true;
                } else {
                    continue;
                }
                // Only add entries count toward the total and the print-state update.
                if (productAndType.type == 1) {//加菜的需要计算总价
                    detailNos.add(orderProductModel.getDetailNo());
                    disAmtTotal += productAndType.model.getTotalDisAmt();
                }
                List<OrderProductModel> products = new ArrayList<>();
                products.add(orderProductModel);
                // Package children print right after their parent.
                if (orderProductModel.isPackage()) {
                    products.addAll(orderProductModel.getPackageDetailList());//组合打印
                    childIndex += orderProductModel.getPackageDetailList().size();
                }
                for (OrderProductModel product : products) {
                    // The local product gives the type ids used for kitchen routing.
                    ProductModel orgProduct = SqliteProductManager.getInstance().findProductSimple(product.getGoodsId());
                    String unit = "";
                    if (!TextUtils.isEmpty(product.getStockZhUnit())) {
                        unit = "/" + product.getStockZhUnit();
                    }
                    String orderType = "";
                    // Package children get "-"; a free tag goes before that.
                    if (product.isPckProduct()) {
                        orderType = "-";//子菜
                    }
                    String freeTag = ConstHelps.getFreeProductTag(product);
                    if (!TextUtils.isEmpty(freeTag)) {
                        orderType = freeTag + orderType;
                    }

                    // With a change check, a dish in hurry state "2" also gets the deng_3 prefix.
                    boolean hasHurry = "2".equals(product.getDishHasHurried());
                    if (goodsCheckFlag != 0 && hasHurry) {
                        orderType = I18nUtils.getString(R.string.deng_3) + orderType;
                    }
                    String price = " ";
                    // Package children show no amount.
                    if (!product.isPckProduct()) {
                        price = StringHelp.formatSymbolMoneyFen(product.getTotalDisAmt());
                    }
                    backTicket.addLineBean(PrintHelps.getColumnBean(printTemplate, columnModel,
                            new String[]{orderType + product.getProductSpecName(), leftStr +
                                    StringHelp.formatDoubleCount(product.getGoodsNumber()) + unit, price}));

                    if (showTitle) {
                        backTicket.addEmptyLine();
                    }
                    // At most one memo line follows each row.
                    SimpleLineBean dishMemo = null;
                    // Add entries: a cashier memo makes the memo line.
                    if (productAndType.type == 1) {
                        // remakeProductOrderOne gets the memo merged with the order memos.
                        if (product.getDishCashierMemo().length() > 0) {
                            StringBuilder productOrderMemo = getProductOrderMemo(product.getDishCashierMemo(), menos);
                            dishMemo = new SimpleLineBean(backDetail, TicketAlign.LEFT,
                                    I18nUtils.getString(R.string.bei_zhu_b_7)
                                            + product.getDishCashierMemo() + "]", false);
                            product.remakeProductOrderOne = productOrderMemo.toString();
                        } else {
                            // Without a cashier memo, remakeProductOrderOne takes the order memo,
                            // or null when there is none.
                            product.remakeProductOrderOne = null;
                            if (!TextUtils.isEmpty(orderMenoSb)) {
                                product.remakeProductOrderOne = orderMenoSb.toString();
                            }
                        }
                        // A customer memo replaces the cashier memo line.
                        if (product.getDishUserMemo().length() > 0) {
                            dishMemo = new SimpleLineBean(backDetail, TicketAlign.LEFT, I18nUtils.getString(R.string.gu_ke_bei_zhu_b) + product.getDishUserMemo() + "]");
                        }
                        if (dishMemo != null) {
                            backTicket.addLineBean(dishMemo);
                        }
                    } else if (productAndType.type == 2) {
                        // Refund entries print the dish cancel reason.
                        if (product.getDishCancelReason().length() > 0) {
                            dishMemo = new SimpleLineBean(backDetail, TicketAlign.LEFT, I18nUtils.getString(R.string.tui_cai_yuan_yin_b) + product.getDishCancelReason() + "]");
                        }
                        if (dishMemo != null) {
                            backTicket.addLineBean(dishMemo);
                        }
                    }
                    //后厨打印的菜品
                    if (!product.isPackage() && printBackTicket) {
                        // Every non-package line goes to the kitchen, carrying its local product.
                        product.productModell = orgProduct;
                        productModels.add(product);
                    }
                }

            }
            // Starts with every add detail number; those routed to a printer are removed, leaving
            // the unrouted ones for logging.
            List<Long> articleIdHash = new ArrayList<>();
            articleIdHash.addAll(detailNos);
            // Kitchen lines exist only when kitchen printing is on and something qualified.
            if (printBackTicket && !productModels.isEmpty()) {
                // Optional ordering: o2.compareTo(o1) reverses the model's natural order.
                if (productModels.size() > 1 && LoginCtrl.getInstance().getUserModel().isDishTicketSortByGoods()) {//按需排序
                    Collections.sort(productModels, new Comparator<OrderProductModel>() {
                        @Override
                        public int compare(OrderProductModel o1, OrderProductModel o2) {
                            return o2.compareTo(o1);
                        }
                    });
                }
                // Lines switched off for kitchen printing are skipped and logged.
                List<OrderProductModel> temps = new LinkedList<>();
                for (OrderProductModel productModel1 : productModels) {
                    // Only lines that ask for kitchen printing go on.
                    if (!productModel1.isKitchenPrint()) {
                        XLog.d("\u5236\u4f5c\u5355/\u52a0\u83dc\u5355,\u4e0b\u5355\u4e0d\u6253\u5355  " + productModel1.getDetailNo() + " " + productModel1.getThirdDetailNo() + " kitchenPrint=" + productModel1.isKitchenPrint());
                        continue;
                    }
                    temps.add(productModel1);
                    // A package here is followed by its children, and the first type id of each
                    // child is recorded on the package.
                    if (productModel1.isPackage()) {
                        productModel1.packageGoodsTypeIdList.clear();
                        for (OrderProductModel model : productModel1.getPackageDetailList()) {
                            model.packageProductModel = productModel1;
                            temps.add(model);
                            if (model.productModell != null && model.productModell.getOneTypeId() > 0) {
                                productModel1.packageGoodsTypeIdList.add(model.productModell.getOneTypeId());
                            }
                        }
                    }
                }
                // Builds one kitchen line per dish and hands it to addBackPrint.
                for (OrderProductModel model : temps) {
                    boolean hurryEos = "2".equals(model.getDishHasHurried());
                    // The count prefix follows the ticket's add or refund kind, not the single
                    // dish.
                    String left = isAddAction ? "x" : "-";
                    String dishType = "";
                    // With a change check, dishes in hurry state "2" get the deng_3 prefix.
                    if (goodsCheckFlag != 0 && hurryEos) {
                        dishType = I18nUtils.getString(R.string.deng_3);
                    }
                    // On hurry tickets, hurried dishes get the jiao prefix and switch the title to
                    // order-dish. Because title is reassigned, later dishes in this loop keep the
                    // new title.
                    if (isHurry && hurryEos) {
                        if (hurryEos) {
                            dishType = I18nUtils.getString(R.string.jiao);
                            title = I18nUtils.getString(R.string.order_print_order_dish);
                        } else {
                            title = I18nUtils.getString(R.string.order_print_ticket_hurry);
                        }
                    } else if ("4".equals(model.getDishHasHurried())) {
                        // Hurry state "4" does the same for any action.
                        dishType = I18nUtils.getString(R.string.jiao);
                        title = I18nUtils.getString(R.string.order_print_order_dish);
                    }
                    // A free tag goes before the other marks.
                    String freeTag = ConstHelps.getFreeProductTag(model);
                    if (!TextUtils.isEmpty(freeTag)) {
                        dishType = freeTag + dishType;
                    }
                    // Package children end the prefix with the tao mark.
                    dishType += (model.isPckProduct() ? I18nUtils.getString(R.string.tao) : "");

                    String memo = "";
                    ProductModel orgProduct = model.productModell;

                    if (!TextUtils.isEmpty(model.getStockZhUnit())) {
                        memo = "/" + model.getStockZhUnit();
                    }
                    String number = "";
                    // Weighed dishes not yet confirmed show the cheng string instead of a count.
                    if (model.isWeighNoConfirm()) {//称重
                        number = I18nUtils.getString(R.string.cheng);
                    } else {
                        number = left + StringHelp.formatDoubleCount(model.getGoodsNumber()) + memo;
                    }

                    String price = "";
                    // The unit price shows only when the template enables it and the dish is not a
                    // package child.
                    if (showPrice && !model.isPckProduct()) {
                        price = StringHelp.formatSymbolMoneyFen(model.getCashierDisPrice());
                    }
                    // Name and "price count" in two columns with the kitchen template sizes.
                    AbstractLineBean goods = PrintHelps.getDoubleColum(backTemplast, backDetail2, backDetail3, dishType + model.getProductSpecName(),
                            price + " " + number, false, false);
                    SimpleLineBean userMemo1 = null;
                    if (!TextUtils.isEmpty(model.getDishCashierMemo())) {
                        userMemo1 = new SimpleLineBean(backDetail5, TicketAlign.LEFT, I18nUtils.getString(R.string.bei_zhu_b_7) + model.getDishCashierMemo() + "]", false);
                    }
                    SimpleLineBean memoRe = null;
                    // The merged memo from the loop above becomes a separate memo line.
                    if (!TextUtils.isEmpty(model.remakeProductOrderOne)) {
                        memoRe = new SimpleLineBean(backDetail5, TicketAlign.LEFT, I18nUtils.getString(R.string.bei_zhu_b_7) + model.remakeProductOrderOne + "]", false);
                    }
                    SimpleLineBean dishMemo1 = null;
                    // Refund lines carry the cancel reason.
                    if (!isAddAction) {
                        dishMemo1 = new SimpleLineBean(backDetail6, TicketAlign.LEFT, I18nUtils.getString(R.string.tui_cai_yuan_yin_b) + model.getDishCancelReason() + "]");
                    }
                    // tag "goodsAmt" with the total amount lets each printer bean sum its own
                    // dishes later.
                    goods.infoId = model.getDetailNo();
                    goods.tag = "goodsAmt";
                    goods.tagValue = model.getTotalDisAmt();
                    // Routes the line and its memo lines to every matching printer.
                    boolean flag = addBackPrint(backTemplast, orderModel, pckTitleTextSize, backDetailgTitle, index, childIndex, productModel.type, title, orgProduct, model,
                            printIdHashMap, items, goods, desk, goodsBack, userMemo1, memoRe, backUserMemo, dishMemo1);
                    // A true result means at least one printer took the dish.
                    if (flag) {//已关联后厨打印机
                        articleIdHash.remove(Long.valueOf(model.getDetailNo()));
                    }
                    // The index keeps counting for every dish, whether or not a printer took it.
                    index += 1;
                }
            }

            // When every entry was filtered out by terminal, nothing is sent, neither customer nor
            // kitchen tickets.
            if (!needPrint) {
                XLog.i("\u6ca1\u6709\u53ef\u6253\u5370\u7684\u5185\u5bb9 needPrint\uff08localTermId=" + localTermId + " dishTalvatiaId=" + productModel.model.getDishTalvatiaId() + "\uff09");
                return;
            }
            // Logging only; a failure here is printed and ignored.
            if (!detailNos.isEmpty()) {
                try {
                    XLog.i("\u5f53\u524d\u7f51\u7edc\u6253\u5370\u673a\u5217\u8868(\u5802\u98df)\uff1a" + DataManager.getInstance().getPrintBackDeviceHash().keySet().toString());
                    XLog.i("\u5f53\u524d\u7f51\u7edc\u6253\u5370\u673a\u5217\u8868(\u5916\u5356)\uff1a" + DataManager.getInstance().getPrintCellDeviceHash().keySet().toString());
                    XLog.i("\u540e\u53a8\u6253\u5370 \u8ba2\u5355\u53f7:" + orderModel.getOrderNoStr() + " \u540e\u53a8\u5217\u8868:" + printIdHashMap.keySet().toString());
                    XLog.i("\u540e\u53a8\u6253\u5370 \u8ba2\u5355\u53f7:" + orderModel.getOrderNoStr() + " \u5168\u90e8\u7684DetailNo:" + detailNos.toString());
                    XLog.i("\u540e\u53a8\u6253\u5370 \u8ba2\u5355\u53f7:" + orderModel.getOrderNoStr() + " \u672a\u5173\u8054\u7684DetailNo:" + articleIdHash.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The customer ticket is for heavy orders with the customer part on.
            if (isHeavyOrder && printCustomerTicket) {//客单
                backTicket.addLineStr();
                String title1 = "";
                // The add version carries the configured copy count, the total of the added
                // dishes, the open-table time, the time and the operator.
                if (productModel.type == 1) {
                    title1 = I18nUtils.getString(R.string.order_print_title_customer);
                    // Copy count for customer tickets, from the ticket settings.
                    int customerPintCount = SSAppConfig.getTicketConfig().getCustomerPintCount();
                    backTicket.setPrintCount(customerPintCount);

                    // The total is the sum of the add entries' discounted amounts, shown unless
                    // its size is HIDE.
                    if (printTemplate.getTextSize("totalAmt") != TicketTextSize.HIDE) {
                        backTicket.addLineBean(PrintHelps.getDoubleColum(printTemplate, "totalAmt",
                                "totalAmt", I18nUtils.getString(R.string.order_print_total_amt), StringHelp.formatSymbolMoneyFen(disAmtTotal)));
                        backTicket.addLineStr();
                    }

                    // The open time comes from the local desk record, when one exists.
                    DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                    if (deskInfoModel != null) {
                        backTicket.addLineBean(new SimpleLineBean(printTemplate.getTextSize("openTableTm"),
                                TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_open_table_tm) + deskInfoModel.getOpenTm()));
                    }
                    backTicket.addLineBean(new SimpleLineBean(printTemplate.getTextSize("crtTm"),
                            TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_crt_tm) + orderModel.getRecUpdTm()));

                    backTicket.addLineBean(crtId);

                }
                // The refund version uses a cancel or refund title, then the time and operator.
                if (productModel.type == 2) {
                    title1 = orderModel.isCancelOrder() ? I18nUtils.getString(R.string.order_print_title_cancel) : I18nUtils.getString(R.string.order_print_title_refund);
                    backTicket.addLineBean(crt);
                    backTicket.addLineBean(crtId);
                }
                // The title goes in at position 1, after whatever line is first (logo or shop
                // name).
                backTicket.insertLineBean(1, new SimpleLineBean(printTemplate.getTextSize("invoiceName"), TicketAlign.CENTER, title1));
                backTicket.setPrintType(printTemplate.getType());
                // Printer ids come from the order and the last entry's product.
                for (String item : TicketHelps.getPrintId(orderModel, productModelList.get(productModelList.size() - 1).model)) {
                    // Ids that are not main go to network printers outside the desk project; the
                    // main id prints locally.
                    if (!TicketHelps.isMainTicket(item)) {
                        if (!LMAppConfig.isDeskProject()) {
                            SSDeviceManager.getInstance().printTicket(new NetTicketBean(item, backTicket));
                        }
                    } else {
                        SSDeviceManager.getInstance().getTicketTask().execute(backTicket);
                    }
                }
            }
            // Kitchen beans are sent only outside the desk project.
            if (!LMAppConfig.isDeskProject()) {
                if (!items.isEmpty()) {
                    // The add detail numbers are reported through orderUpdatePrintState before
                    // sending.
                    DataManager.getInstance().orderUpdatePrintState(orderModel.getOrderNo(), detailNos, null);
                    // The shared time line now takes the kitchen template size.
                    crt.textSize = backTemplast.getTextSize("crtTm");
                    for (NetTicketBean item : items.values()) {
                        PrintDeviceModel deviceModel = printIdHashMap.get(item.printId);
                        // Totals go only on add tickets for known printers.
                        boolean showTotal = isAddAction && deviceModel != null;
                        for (TicketPrintBean bean : item.beans.values()) {
                            bean.addLineStr();
                            // Printers of type "03" never get a total line.
                            if (showTotal && !"03".equals(deviceModel.getPrintType())) {//打印总价
                                long disAmt = 0;
                                // Sums the tagged amounts in this bean only: lines of 1200 and 800
                                // give 2000.
                                for (AbstractLineBean lineBean : bean.getLineList()) {//菜品打印部分总价
                                    if (lineBean.tag == null) {
                                        continue;
                                    }
                                    if ("goodsAmt".equals(lineBean.tag)) {
                                        disAmt += (Long) lineBean.tagValue;
                                    }
                                }
                                AbstractLineBean productTotal = PrintHelps.getDoubleColum(backTemplast, "totalAmt",
                                        "totalAmt", I18nUtils.getString(R.string.order_print_total_amt), StringHelp.formatSymbolMoneyFen(disAmt));
                                bean.addLineBean(productTotal);
                            }
                            // Each bean ends with order number and operator, time, print type and
                            // the printer name.
                            bean.addLineBean(backOrderNo);
                            bean.addLineBean(crt);
                            bean.setPrintType(backTemplast.getType());
                            // addPrintEnd appends the printer's name when it is known.
                            addPrintEnd(bean, backTemplast, item.printId);
                        }
                        // Each printer gets its NetTicketBean in one call.
                        SSDeviceManager.getInstance().printNetTicket(item);
                    }
                }
            }
        } else {
            XLog.i("\u6ca1\u6709\u53ef\u6253\u5370\u7684\u5185\u5bb9");
        }
    }

    /**
     * Adds the printer's display name, right-aligned; an id not found among the back printers adds
     * nothing.
     */
    private void addPrintEnd(TicketPrintBean _bean, BaseTemplate printTemplate, String printDeviceId) {
        PrintDeviceModel printDeviceModel = DataManager.getInstance().getPrintBackDeviceHash().get(printDeviceId);
        if (printDeviceModel == null) return;
        TicketTextSize textSize = printTemplate.getTextSize("printerName");
        _bean.addLineBean(new SimpleLineBean(textSize, TicketAlign.RIGHT, printDeviceModel.getTmNameCn()));
    }




    /**
     * Builds the order memo and appends a channel tag: one tag for "03" and "04", another for
     * "02", after a comma only when a memo exists. A memo "no ice" on channel "02" becomes "no
     * ice," plus the tag. Switching on a String needs getChannelType to be non-null.
     */
    private StringBuilder getOrderMenoSb(OrderModel orderModel) {
        StringBuilder orderMenoSb = new StringBuilder(orderModel.getUserMemo());
        StringBuilder orderMemoBuilder = new StringBuilder(orderModel.getUserMemo());
        switch (orderModel.getChannelType()) {
            case "03":
            case "04":
                if (!TextUtils.isEmpty(orderMenoSb)) {
                    orderMenoSb.append(",");
                }
                orderMenoSb.append(I18nUtils.getString(R.string.mei_tuan));
                break;
            case "02":
                if (!TextUtils.isEmpty(orderMenoSb)) {
                    orderMenoSb.append(",");
                }
                orderMenoSb.append(I18nUtils.getString(R.string.history_order_channel_ele));
                break;
        }
        return orderMenoSb;
    }

    /**
     * Appends each order memo not already contained as a substring. "spicy" with ["less salt",
     * "spicy"] gives "spicy,less salt"; a null array returns the input unchanged.
     */
    public StringBuilder getProductOrderMemo(String menoSb, String[] orderMenoArray) {
        StringBuilder productDishCashierMemo = new StringBuilder(menoSb);
        if (orderMenoArray != null) {
            for (String orderMeno : orderMenoArray) {
                if (!productDishCashierMemo.toString().contains(orderMeno)) {
                    productDishCashierMemo.append(",");
                    productDishCashierMemo.append(orderMeno);
                }
            }
        }
        return productDishCashierMemo;
    }

    /**
     * Picks the printers for one dish line and inserts the line into each printer's bean, creating
     * the bean and its header when empty. Returns true when at least one printer was found.
     */
    private boolean addBackPrint(BaseTemplate printTemplate, OrderModel orderModel, TicketTextSize groupTextSize, TicketTextSize addProductTextSize, int position, int size, int actionType, String title, ProductModel prodcutModel, OrderProductModel orderProduct, Map<String, PrintDeviceModel> printDeviceMap, HashMap<String, NetTicketBean> printMap,
                                 AbstractLineBean productLineBean, AbstractLineBean deskNoBean, AbstractLineBean productTitleBean,
                                 SimpleLineBean remakeOneProductNetBean, SimpleLineBean remakeProductOrderNetBean,SimpleLineBean remakeOrderNetBean, SimpleLineBean refundNetBean) {

        // Stays null only when neither lookup below runs.
        List<PrintDeviceModel> printDeviceModels = null;
        boolean isPrint = false;
        //1.查看指定打印的商品
        if (!TextUtils.isEmpty(orderProduct.getPrintSerialNo())) {
            // An explicit print list is used as given: comma-separated ids, skipping ones that
            // start with "KDS" and ones not in the map.
            printDeviceModels = new ArrayList<>();
            String[] split = orderProduct.getPrintSerialNo().split(",");
            for (String key : split) {
                if (!key.startsWith("KDS")) {
                    PrintDeviceModel printDeviceModel = printDeviceMap.get(key);
                    if (printDeviceModel != null) {
                        printDeviceModels.add(printDeviceModel);
                    }
                }
            }
        } else {
            // Without an explicit list, printers are matched by type binding or goods list in
            // getPrintDeviceList.
            printDeviceModels = getPrintDeviceList(orderProduct, orderProduct.productModell, printDeviceMap);
        }


        // No printer means the line is dropped and false is returned.
        if (printDeviceModels != null && !printDeviceModels.isEmpty()) {
            //判断是不是 column数据
            ColumnLineBean columnLineBean = null;
            // Column rows can be copied with a changed count for per-copy printing.
            isPrint = true;
            if (productLineBean.getType() == TicketPrintBean.COLUMN_LINE_BEAN) {
                columnLineBean = ((ColumnLineBean) productLineBean);
            }
            //判断是否为外卖， 外卖将影响 后面和标签打印的拆分规则
            boolean isTakeOutOrder = printTemplate.getType() == "05" || printTemplate.getType() == "03";
            //3.根据打印机的配置，写入ticket包
            for (final PrintDeviceModel printDeviceModel : printDeviceModels) {
                //标记是否要把产品拆出来单独打印
                boolean isSplitPrint = false;
                //标记是否为分单打印机（不按分组）
                boolean isSeparatePrint = false;
                // How a printer groups lines depends on its print type.
                TicketPrintBean bean = null;
                AbstractLineBean lineBean = null;
                long typeId = 0;
                // "00" shares one bean per action; "01" and "03" give each dish its own bean; "02"
                // shares a bean per product type.
                switch (printDeviceModel.getPrintType()) {
                    // Shared beans for type "00" use group id -2.
                    case "00":
                        // Shared bean for this printer, action and group.
                        bean = getTicketPrintBean(orderModel.getOrderNo(), actionType, -2L, printDeviceModel.getUUID(), printMap);
                        if (bean != null) {
                            // When group names are shown, the bean keeps a type-to-position map
                            // and typeId is the product's first type id.
                            if (groupTextSize != TicketTextSize.HIDE) {
                                if (bean.groupMap == null) {
                                    bean.groupMap = new HashMap<>();
                                }
                                if (prodcutModel != null) {
                                    long[] typeIdArray = prodcutModel.getTypeIdArray();
                                    if (typeIdArray != null && typeIdArray.length > 0) {
                                        typeId = typeIdArray[0];
                                    }
                                }
                            }
                        }
                        break;
                    // Types "01" and "03" give each dish a fresh bean.
                    case "01":
                    case "03":
                        // The new bean carries the order's action id.
                        bean = new TicketPrintBean();
                        bean.setActionId(orderModel.getActionId());

                        // The printer's NetTicketBean is created on first use.
                        NetTicketBean fullTickedBean = printMap.get(printDeviceModel.getUUID());
                        if (fullTickedBean == null) {
                            fullTickedBean = new NetTicketBean();
                            fullTickedBean.printId = printDeviceModel.getUUID();
                            printMap.put(fullTickedBean.printId, fullTickedBean);
                        }
                        // Separate beans place memo and refund lines right under the dish instead
                        // of in the header.
                        isSeparatePrint = true;
                        // Type "03" splits non-weighed dishes into one slip per unit when the
                        // template type is "05" or "03".
                        isSplitPrint = !orderProduct.isWeighGoods()
                                && isTakeOutOrder && "03".equals(printDeviceModel.getPrintType());//外卖拆单
                        if (isSplitPrint && columnLineBean != null) {
                            //外卖将报货=1  ， 如果是退菜单  数量前面是要添加-号
                            String lableUnit = !TextUtils.isEmpty(orderProduct.getStockZhUnit()) ? ("/" + orderProduct.getStockZhUnit()) : "";
                            // Each slip shows a quantity of one: "X1", or "-1" on refund lines,
                            // plus the unit.
                            String pckAmount = "";
                            if (refundNetBean != null) {
                                pckAmount = "-";
                            } else {
                                pckAmount = "X";
                            }
                            // With unit "cup" the count text becomes "X1/cup".
                            pckAmount += "1";
                            pckAmount += lableUnit;
                            // Copies the row so the shared line passed to other printers keeps its
                            // real count.
                            ColumnLineBean copy = new ColumnLineBean();
                            copy.aligns = columnLineBean.aligns;
                            copy.isByWidthsPrintLine = columnLineBean.isByWidthsPrintLine;
                            copy.textEmphasized = columnLineBean.textEmphasized;
                            copy.widths = columnLineBean.widths;
                            copy.texts = new String[columnLineBean.texts.length];
                            System.arraycopy(columnLineBean.texts, 0, copy.texts, 0, columnLineBean.texts.length);
                            // Column 1 holds the count in these rows.
                            copy.texts[1] = pckAmount;

                            lineBean = copy;
                        } else {
                            // Separate beans that are not split are stored at this dish's position
                            // with index -1.
                            fullTickedBean.put(position, -1L, bean);
                        }
                        break;
                    case "02":
                        // Type "02" groups by the product's first type id, or 0 when it has none.
                        long kitchenTypeId = 0;
                        if (prodcutModel != null) {
                            long[] typeIdArray = prodcutModel.getTypeIdArray();
                            if (typeIdArray != null && typeIdArray.length > 0) {
                                kitchenTypeId = typeIdArray[0];
                            }
                        }
                        // Shared bean for this printer, action and type.
                        bean = getTicketPrintBean(orderModel.getOrderNo(), actionType, kitchenTypeId, printDeviceModel.getUUID(), printMap);
                        break;

                }
                // Unless a one-unit copy was built, the original row is used.
                if (lineBean == null) {
                    lineBean = productLineBean;
                }
                // A printer type not handled above adds nothing.
                if (bean == null) {
                    continue;
                }
                // Records the detail number of each line on the bean.
                if (bean.getInfoIdList() == null) {
                    bean.setInfoIdList(new ArrayList<>(10));
                }

                //处理数据
                if (bean.getLineList().isEmpty()) {
                    // A new bean gets the printer width, one copy, the title, the order type in
                    // 【】, any header memo lines, the desk line and the column header.
                    bean.setWidth(printDeviceModel.getWidth());
                    bean.setPrintCount(1);
                    // The title uses the kitchen template's invoiceName size.
                    SimpleLineBean printTitleBean = new SimpleLineBean(addProductTextSize, TicketAlign.CENTER, title);
                    bean.addLineBean(printTitleBean);
                    //加入堂吃 外带标识
                    SimpleLineBean deskeLine = new SimpleLineBean(printTemplate.getTextSize("orderType"), TicketAlign.CENTER,"【" + ConstHelps.getOrderTypeStr(orderModel.getChannelType(),orderModel.getOrderType()) + "】");
                    bean.addLineBean(deskeLine);
                    // Shared beans carry the order memo and refund line once in the header.
                    if (!isSeparatePrint) {
                        if (remakeOrderNetBean != null) {
                            bean.addLineBean(remakeOrderNetBean);
                        }
                        if (refundNetBean != null) {
                            bean.addLineBean(refundNetBean);
                        }
                    }
                    // The header ends with the desk line and column header between separators.
                    bean.addLineStr();
                    bean.addLineBean(deskNoBean);//桌台号
                    bean.addLineStr();
                    bean.addLineBean(productTitleBean);
                    bean.addLineStr();
                }

                // Where this line is inserted in the bean.
                int productPosition;
                //根据typeId获取分组信息
                if (bean.groupMap != null) {
                    // A type missing from the map makes unboxing throw; the empty catch leaves 0,
                    // which starts a new group.
                    productPosition = 0;
                    // A found type gives the position right after its earlier lines.
                    try {
                        productPosition = bean.groupMap.get(typeId);
                    } catch (Exception e) {
                    }
                    //第一次没有时候 需创建商品组标识， 如果分组先后 顺序改，当前此分组在哪个打印小票中有记录 打印的内容就存在 批次 下的打印小票中
                    if (productPosition < 1) {
                        // A new group adds an empty line and the type name, or the ungrouped label
                        // when the type is not stored locally.
                        ProductTypeModel productTypeModel = SqliteProductManager.getInstance().findProductType(typeId);
                        bean.addEmptyLine();
                        if (productTypeModel == null) {
                            bean.addLineStr(I18nUtils.getString(R.string.print_no_group_product));
                        } else {
                            bean.addLineStr(productTypeModel.getTypeName());
                        }
                        // The new group starts at the end of the bean.
                        productPosition = bean.getLineList().size();
                    }
                } else {
                    // Without grouping, lines are appended at the end.
                    productPosition = bean.getLineList().size();
                }
                // The dish line goes at the group's position, keeping same-type dishes together
                // even when they arrive mixed with others.
                bean.insertLineBean(productPosition, lineBean);
                bean.getInfoIdList().add(lineBean.infoId);
                //后续内容插入到商品的下一行
                productPosition++;

                // Separate beans add at most one memo line (product-order, one-product, then order
                // memo, in that order of preference) and any refund line right under the dish.
                if (isSeparatePrint) {
                    //添加单品重打数据 方便定位
                    if (remakeProductOrderNetBean != null) {
                        // Each added line moves the position on by one.
                        bean.insertLineBean(productPosition, remakeProductOrderNetBean);
                        productPosition++;
                    } else if (remakeOneProductNetBean != null) {
                        bean.insertLineBean(productPosition, remakeOneProductNetBean);
                        productPosition++;
                    } else if (remakeOrderNetBean != null) {
                        bean.insertLineBean(productPosition, remakeOrderNetBean);
                        productPosition++;
                    }

                    // The refund line follows the memo line.
                    if (refundNetBean != null) {
                        bean.insertLineBean(productPosition, refundNetBean);
                        productPosition++;
                    }
                } else if (remakeOneProductNetBean != null) {
                    bean.insertLineBean(productPosition, remakeOneProductNetBean);
                    productPosition++;
                }

                // The group's next insert point is stored for the next dish of the same type.
                if (bean.groupMap != null) {
                    bean.groupMap.put(typeId, productPosition);
                } else {

                    // Shared beans without grouping get a separator between dishes, except after
                    // the last.
                    if (!isSeparatePrint && position < (size - 1)) {
                        bean.addLineStr();
                    }
                    // Split slips store a copy of the bean per unit.
                    if (isSplitPrint) { //按份数打印
                        NetTicketBean fullTicket = printMap.get(printDeviceModel.getUUID());
                        // 需要将每个数量的商品都单独打印
                        int printCopie = (int) Math.ceil(orderProduct.getGoodsNumber());
                        // Split slips use indices from -10 downward.
                        int printIndex = -10;
                        // ceil rounds fractions up: 2.5 units gives 3 slips at -10, -11 and -12; a
                        // count of 1 or less stores the bean itself at -10.
                        if (printCopie > 1) {
                            while (printCopie > 0) {
                                TicketPrintBean copy = new TicketPrintBean();
                                copy.copy(bean);
                                fullTicket.put(position, printIndex, copy);
                                printIndex -= 1;
                                printCopie -= 1;
                            }
                        } else {

                            // A single unit keeps the one bean.
                            fullTicket.put(position, -10, bean);
                        }
                    }
                }
            }
        }
        // True when any printer was found, even if its type added nothing.
        return isPrint;
    }

    /**
     * Null orders print nothing.
     */
    public void printCustomerOrder(OrderModel orderModel) {
        if (orderModel == null) return;
        List<OrderProductModel> orderProductModels = orderModel.getDetailList();
        // Orders with no detail lines print nothing.
        if (orderProductModels.isEmpty()) return;

        // Light orders do not get a customer ticket.
        if(!orderModel.isHeavyOrder()){
            XLog.i(" printCustomerOrder  轻餐不用打印客单 ！！！");
            return;
        }

        //获取订单的打印菜品标识
        String dishCashierMemo = orderModel.getUserMemo();
        // The order memo split on ",".
        String[] dishCashierMemoArray = TextUtils.isEmpty(dishCashierMemo) ? null : dishCashierMemo.split(",");

        TicketPrintBean bean = new TicketPrintBean();
        // Copy count for customer tickets, from the ticket settings.
        bean.setPrintCount(SSAppConfig.getTicketConfig().getCustomerPintCount());
        // Template "02" gives sizes and show flags.
        BaseTemplate printTemplate = PrintTemplateManager.getTemplast().getTemplate("02");
        /**模版显示*/
        if (getTicketImageBean().image != null && printTemplate.isShow("mchntLogo")) {
            // The shared logo bean, when loaded and shown.
            bean.addLineBean(getTicketImageBean());
        }
        /*店铺名*/
        TicketTextSize textSize = printTemplate.getTextSize("shopName");
        bean.addLineBean(new SimpleLineBean(textSize, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineStr();

        //订单号
        addOrderNo(printTemplate, orderModel, bean);
        //桌台号，人数
        addOrdeNoAndGuests(printTemplate, orderModel, bean);



        //添加订单打印标识
        if (!TextUtils.isEmpty(dishCashierMemo)) {
            SimpleLineBean memoBean = new SimpleLineBean(printTemplate.getTextSize("userMemo"), TicketAlign.LEFT, I18nUtils.getString(R.string.zheng_dan_bei_zhu_b) + dishCashierMemo, false);
            bean.addLineBean(memoBean);
        }

        //加入取消订单 显示字样  ,f付款成功取消订单显示原因
        if (!TextUtils.isEmpty(orderModel.getOrderCancelReason()) && orderModel.isCancelOrder()) {
            SimpleLineBean memoBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.che_dan_bei_zhu_b) + orderModel.getOrderCancelReason(), false);
            bean.addLineBean(memoBean);
        }

        bean.addLineStr();
        //商品列表
        PrintColumnModel cColumnModel = PrintHelps.getColumnModel(printTemplate, new String[]{"goodsName", "goodsNumber", "goodsAmt"});
        bean.addLineBean(PrintHelps.getColumnBean(printTemplate, cColumnModel, new String[]{I18nUtils.getString(R.string.ming_cheng), I18nUtils.getString(R.string.count), I18nUtils.getString(R.string.amount)}));

        SimpleLineBean cashierSimpleLine = null;
        boolean isCanPrint = false;
        for (int i = 0; i < orderProductModels.size(); i++) {
            OrderProductModel orderProduct = orderProductModels.get(i);
            // The operator line is built once, from the first detail line, even when that line is
            // not printable.
            if (cashierSimpleLine == null) {
                String cashierId = null;
                // Mini-app channels get the self-order label; others get the cashier id.
                if (DataConstants.ChannelType.FyMinApp.contains(orderProduct.getAddDishChannel())) {
                    cashierId = I18nUtils.getString(R.string.cao_zuo_ren_bgu_ke_zi_zhu_xia_dan);
                } else {
                    cashierId = I18nUtils.getString(R.string.cao_zuo_ren_b) + orderModel.getCashierId();
                }
                cashierSimpleLine = new SimpleLineBean(printTemplate.getTextSize("cashierId"), TicketAlign.LEFT, cashierId);
            }

            // Lines that cannot print are skipped and logged.
            if (!orderProduct.isCanPrint()) {
                XLog.i(orderProduct.getGoodsName() + "   商品不支持打印，不进行打印 ！！！");
                continue;
            }
            isCanPrint = true;
            addCustomProduct(printTemplate, cColumnModel, bean, orderProduct, dishCashierMemoArray);
        }
        // With no printable line nothing is sent.
        if(!isCanPrint){
            XLog.i( "   没有商品不支持打印，不进行打印客单 ！！！");
            return;
        }
        bean.addLineStr();

        //总金额
        if (printTemplate.getTextSize("totalAmt") != TicketTextSize.HIDE) {
            // The total is the order's goods discounted amount, shown unless its size is HIDE.
            bean.addLineBean(PrintHelps.getDoubleColum(printTemplate, "totalAmt", "totalAmt", I18nUtils.getString(R.string.order_print_total_amt), StringHelp.formatSymbolMoneyFen(orderModel.getGoodsDisAmt())));
            bean.addLineStr();
        }

        String title = I18nUtils.getString(R.string.order_print_title_customer);

        // The open time comes from the local desk record when there is one.
        DeskInfoModel deskModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
        if (deskModel != null) {
            SimpleLineBean openTmLine = new SimpleLineBean(printTemplate.getTextSize("openTableTm"), TicketAlign.LEFT, I18nUtils.getString(R.string.kai_tai_shi_jian_b_1) + deskModel.getOpenTm());
            bean.addLineBean(openTmLine);
        }
        SimpleLineBean recUpdTm = new SimpleLineBean(printTemplate.getTextSize("crtTm"), TicketAlign.LEFT, I18nUtils.getString(R.string.xia_dan_shi_jian_b_2) + orderModel.getRecUpdTm());
        bean.addLineBean(recUpdTm);

        bean.addLineBean(cashierSimpleLine);
        SimpleLineBean titleLine = new SimpleLineBean(printTemplate.getTextSize("invoiceName"), TicketAlign.CENTER, title);
        // The title goes in at position 1, after the first line.
        bean.insertLineBean(1, titleLine);

        // The print type is set to "02" directly rather than read from the template.
        bean.setPrintType("02");
        bean.setActionId(orderModel.getActionId());
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

    /**
     * Adds one product row and, for packages, each child row by recursion with no order memos. A
     * memo line and a spacer follow.
     */
    private void addCustomProduct(BaseTemplate printTemplate, PrintColumnModel cColumnModel, TicketPrintBean bean, OrderProductModel orderProductModel, String[] dishCashierMemoArray) {
        SimpleLineBean memoLine = null;


        // Unit text such as "/cup" goes after the count when set.
        String doubleUnitZhH = TextUtils.isEmpty(orderProductModel.getStockZhUnit()) ? "" :
                ("/" + orderProductModel.getStockZhUnit());
        // Deleted lines get the tui_2 prefix, package children "-".
        String doubleCloumPriceZhH = orderProductModel.isDelete() ? (I18nUtils.getString(R.string.tui_2)) :
                (orderProductModel.isPckProduct() ? "-" : "");

        // Name, "X" plus count, and total discounted amount, mapped by cColumnModel.
        AbstractLineBean columnProduct = PrintHelps.getColumnBean(printTemplate, cColumnModel,
                new String[]{doubleCloumPriceZhH + orderProductModel.getProductSpecName(),
                "X" + StringHelp.formatDoubleCount(orderProductModel.getGoodsNumber()) + doubleUnitZhH,
                StringHelp.formatSymbolMoneyFen(orderProductModel.getTotalDisAmt())});
        // The row is added only when getColumnBean returned one.
        if (columnProduct != null) bean.addLineBean(columnProduct);


        /*打印单点赠菜*/
        if (orderProductModel.isPackage()) {
            // Each child is preceded by an empty line except on devices of one manufacturer.
            List<OrderProductModel> libProductList = orderProductModel.getPackageDetailList();
            for (OrderProductModel libProduct : libProductList) {
                // That manufacturer string is compared with Build.MANUFACTURER exactly.
                if ("SUNMI".equals(Build.MANUFACTURER)) {
                    XLog.d("sunmi print");
                } else {
                    bean.addEmptyLine();
                }
                //递归打印套餐赠菜
                addCustomProduct(printTemplate, cColumnModel, bean, libProduct, null);
            }
        }

        /*点菜备注*/
        if (orderProductModel.getDishCashierMemo().length() > 0) {
            // The dish cashier memo is the starting text when order memos are merged in.
            StringBuilder productDishCashierMemo = new StringBuilder(orderProductModel.getDishCashierMemo());
            if (dishCashierMemoArray != null) {
                for (String orderMeno : dishCashierMemoArray) {
                    if (!productDishCashierMemo.toString().contains(orderMeno)) {
                        productDishCashierMemo.append(",");
                        productDishCashierMemo.append(orderMeno);
                    }
                }
            }

            // The memo line shows the dish cashier memo.
            memoLine = new SimpleLineBean(TicketAlign.LEFT, I18nUtils.getString(R.string.bei_zhu_b_15) + orderProductModel.getDishCashierMemo() + "]", false);
        }

        /*顾客备注*/
        if (orderProductModel.getDishUserMemo().length() > 0) {
            // A customer memo replaces the cashier memo line.
            memoLine = new SimpleLineBean(TicketAlign.LEFT, I18nUtils.getString(R.string.gu_ke_bei_zhu_b_1 ) + orderProductModel.getDishUserMemo() + "]");
        }

        // The memo line takes the dishUserMemo size.
        if (memoLine != null) {
            memoLine.textSize = printTemplate.getTextSize("dishUserMemo");
            bean.addLineBean(memoLine);

        }

        // Package children get no trailing empty line, and neither do that manufacturer's devices.
        if (!orderProductModel.isPckProduct()) {
            if ("SUNMI".equals(Build.MANUFACTURER)) {
                XLog.d("sunmi print");
            } else {
                bean.addEmptyLine();
            }
        }

    }

    /**
     * Prints one dish action: action 2 is a cancel, using template "04" and "-"; other values use
     * template "06" and "x". Heavy cancels also print a local refund slip. Kitchen lines for the
     * dish and its package children go through addBackPrint.
     */
    public void printOrderProduct(int action, OrderModel order, OrderProductModel orderProduct) {

        // In the desk project only a POS device prints.
        if (LMAppConfig.isDeskProject() && !CustomApplicaiton.isPosDevice) {
            XLog.d("点餐宝 非pos设备不打印 ");
            return;
        }

        // Needs both order and dish.
        if (orderProduct == null || order == null) {
            return;
        }
        // Heavy orders skip dishes that cannot print yet.
        if (order.isHeavyOrder() && !orderProduct.isCanPrint()) {
            // 重单中不可打印的菜品不打印
            XLog.i(orderProduct.getGoodsName() + " 不打印  " + orderProduct.isBefourPay());
            return;
        }

        // Template "02" for the head slip.
        final BaseTemplate temp = PrintTemplateManager.getTemplast().getTemplate("02");
        BaseTemplate temp0;
        String dishTypeStr;
        boolean isCancelAction = false;
        // Cancels use the refund template and a "-" count.
        if (action == 2) {
            isCancelAction = true;
            temp0 = PrintTemplateManager.getTemplast().getTemplate("04");
            dishTypeStr = "-";
        } else {
            temp0 = PrintTemplateManager.getTemplast().getTemplate("06");
            dishTypeStr = "x";
        }

        // The local refund slip is printed only for heavy orders.
        boolean hasRecharge = order.isHeavyOrder();

        // 订单的全单备注拼接
        StringBuilder orderMenoSb = getOrderMenoSb(order);
        // Split for merging into dish memos.
        String[] orderMenos = TextUtils.isEmpty(orderMenoSb) ? null : orderMenoSb.toString().split(",");
        // Head slip, one copy.
        TicketPrintBean headBeanRu = new TicketPrintBean();
        headBeanRu.setPrintCount(1);

        if (getTicketImageBean().image != null && temp.isShow("mchntLogo")) {
            headBeanRu.addLineBean(getTicketImageBean());// logo
        }
        headBeanRu.addLineBean(new SimpleLineBean(temp.getTextSize("shopName"), TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        headBeanRu.addLineStr();
        // Order and guest lines as on other tickets.
        addOrderNo(temp, order, headBeanRu);

        addOrdeNoAndGuests(temp, order, headBeanRu);
        headBeanRu.addLineStr();
        // Heavy orders show table and guests; light orders show "#" with the meal code.
        AbstractLineBean tbStrBean = hasRecharge ?
                PrintHelps.getDoubleColumNotByWeight(temp0, "tableName", "guestsCount", I18nUtils.getString(R.string.zhuo_tai_b_1) + order.getDeskName(),
                        I18nUtils.getString(R.string.order_print_guests_count) + order.getGuestsCount() + I18nUtils.getString(R.string.day_order_people_unit))
                : new SimpleLineBean(temp.getTextSize("tableName"), TicketAlign.CENTER, "#" + order.getMealCodeStr());

        // The time is the current clock, not the order's update time.
        SimpleLineBean timeBean = new SimpleLineBean(temp.getTextSize("crtTm"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_crt_time) + StringHelp.currentDateAndTime());
        // Dishes added from a pad get the dian_can_bao_3 suffix after the operator name.
        String cashierName = I18nUtils.getString(R.string.order_print_opera_people) + getCashierName(order.getCashierId());
        if (orderProduct.isOprByPad()) {
            cashierName += I18nUtils.getString(R.string.dian_can_bao_3);
        }
        String[] columns = new String[]{"goodsName", "goodsNumber", "goodsAmt"};
        final PrintColumnModel columnModel = PrintHelps.getColumnModel(temp, columns);

        String[] columnsTitle = new String[]{I18nUtils.getString(R.string.ming_cheng),
                I18nUtils.getString(R.string.count), I18nUtils.getString(R.string.amount)};
        // Column header with name, count and amount.
        headBeanRu.addLineBean(PrintHelps.getColumnBean(temp, columnModel, columnsTitle));
        // 详细信息
        final TicketTextSize textSizeUserMemo = temp.getTextSize("dishUserMemo");  // 顾客备注
        final TicketTextSize textSizeName = temp0.getTextSize("goodsName");
        final TicketTextSize textSizeCount = temp0.getTextSize("goodsNumber");
        final TicketTextSize textSizeUserMemo1 = temp0.getTextSize("userMemo");
        final TicketTextSize textSizeReason = temp0.getTextSize("dishCancelReason");
        final TicketTextSize dishUserMemo1 = temp0.getTextSize("dishUserMemo");
        final TicketTextSize invoiceName = temp0.getTextSize("invoiceName");
        final TicketTextSize textGroupName = temp0.getTextSize("isShowGroupName");

        // The kitchen template must define goodsUnitPrice.
        final boolean isShowPrice = temp0.getField("goodsUnitPrice").show;
        String dishProduct = I18nUtils.getString(R.string.cai_pin);
        // Kitchen column header, forced to the normal size.
        AbstractLineBean productBeanRu = PrintHelps.getDoubleColum(temp0, textSizeName, textSizeCount,
                dishProduct, (isShowPrice ? I18nUtils.getString(R.string.dan_jia_12) : "") + I18nUtils.getString(R.string.count));
        if (productBeanRu != null) {
            productBeanRu.textSize = TicketTextSize.FONT_SIZE_NORMAL;
        }
        // Operator line for the head slip.
        SimpleLineBean cancelUserBeanRu2 = new SimpleLineBean(temp.getTextSize("cashierId"), TicketAlign.LEFT, cashierName);

        // Order number and operator line for kitchen beans.
        AbstractLineBean identifyBeanRu2 = PrintHelps.getDoubleColum(temp0, "orderNo", "cashierId", I18nUtils.getString(R.string.history_order_item_order_no) + order.getOrderNo(), cashierName);

        // Unit text for the head slip row.
        String unit = TextUtils.isEmpty(orderProduct.getStockZhUnit()) ? "" : "/" + orderProduct.getStockZhUnit();

        // 免菜品备注
        String freeRemark = ConstHelps.getFreeProductTag(orderProduct);

        // The dish row on the head slip: free tag, name, prefixed count and amount.
        headBeanRu.addLineBean(PrintHelps.getColumnBean(temp, columnModel, new String[]{(TextUtils.isEmpty(freeRemark) ? "" : freeRemark) + orderProduct.getProductSpecName(),
                dishTypeStr + StringHelp.formatDoubleCount(orderProduct.getGoodsNumber()) + unit, StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt())}));

        // Package children follow the parent for kitchen routing.
        List<OrderProductModel> product2Print = new ArrayList<>();
        product2Print.add(orderProduct);
        if (orderProduct.isPackage()) {
            product2Print.addAll(orderProduct.getPackageDetailList());
        }

        // Network printers for the order, keyed by UUID.
        HashMap<String, PrintDeviceModel> deviceMap = TicketHelps.getPrintDeviceMap(order);
        HashMap<String, NetTicketBean> printMap = new HashMap<String, NetTicketBean>(deviceMap.size());
        // Hurry state "2" switches the title and adds the jiao mark.
        final boolean isHurry = "2".equals(orderProduct.getDishHasHurried()); // 是否是催菜的订单
        // Action 1 prints hurry tickets; any other action prints refund wording.
        boolean isPrintHurry = action == 1;
        // Hurried dishes get the order-dish title, others the hurry title, and non-hurry actions
        // the refund title.
        String title = isPrintHurry ? (isHurry ? I18nUtils.getString(R.string.order_print_order_dish) : I18nUtils.getString(R.string.order_print_ticket_hurry))
                : I18nUtils.getString(R.string.order_print_ticket_refund);
        SimpleLineBean orderMeno2 = null;
        // 全单备注
        SimpleLineBean userMemoBeanRu = null;
        // 全单备注
        SimpleLineBean userMemoBeanRu2 = null;
        // The order memo goes on the head slip; the kitchen copy goes to addBackPrint.
        if (!TextUtils.isEmpty(orderMenoSb)) {
            userMemoBeanRu = new SimpleLineBean(temp.getTextSize("userMemo"), TicketAlign.LEFT,
                    I18nUtils.getString(R.string.order_print_user_memo) + orderMenoSb, false);
            userMemoBeanRu2 = new SimpleLineBean(temp0.getTextSize("userMemo"), TicketAlign.LEFT,
                    I18nUtils.getString(R.string.order_print_user_memo) + orderMenoSb, false);
            headBeanRu.addLineBean(userMemoBeanRu);
        }


        SimpleLineBean cancelBean = null;
        SimpleLineBean cashierMoneBean = null;
        // Lines are handed to addBackPrint with a as position and size as count, so separators go
        // between them.
        for (int a = 0, size = product2Print.size(); a < size; a++) {
            OrderProductModel item = product2Print.get(a);
            // Memo and cancel handling runs for the dish itself, not for package children, which
            // reuse the values set here.
            if (!item.isPckProduct()) {
                // Hurry mode builds memo lines for the head slip and for the kitchen beans.
                if (isPrintHurry) {
                    SimpleLineBean dishCashierMenuBeanRu = null;
                    // A cashier memo gives the kitchen memo line and a merged product-order line.
                    if (item.getDishCashierMemo().length() > 0) {
                        StringBuilder dishCashierMenoSb = getProductOrderMemo(item.getDishCashierMemo(), orderMenos);
                        // 菜品备注
                        dishCashierMenuBeanRu = new SimpleLineBean(TicketAlign.LEFT,
                                I18nUtils.getString(R.string.bei_zhu_b_7) + item.getDishCashierMemo() + "]", false);
                        // Kitchen-size memo line handed to addBackPrint.
                        cashierMoneBean = new SimpleLineBean( // 菜品备注
                                dishUserMemo1,
                                TicketAlign.LEFT,
                                I18nUtils.getString(R.string.bei_zhu_b_7) + item.getDishCashierMemo() + "]",
                                false

                        );
                        // The merged memo line is preferred by addBackPrint for separate beans.
                        orderMeno2 = new SimpleLineBean(dishUserMemo1, TicketAlign.LEFT,
                                I18nUtils.getString(R.string.bei_zhu_b_7) + dishCashierMenoSb + "]", false);
                    } else {
                        // Without a cashier memo the kitchen falls back to the order memo, or to
                        // nothing.
                        cashierMoneBean = null;
                        if (!TextUtils.isEmpty(orderMenoSb)) {
                            orderMeno2 = new SimpleLineBean(textSizeUserMemo1, TicketAlign.LEFT,
                                    I18nUtils.getString(R.string.bei_zhu_b_7) + orderMenoSb + "]", false);
                        } else {
                            orderMeno2 = null;
                        }
                    }

                    // The head slip shows the customer memo when there is one, otherwise the
                    // cashier memo.
                    SimpleLineBean cashierMeneBeanRu = dishCashierMenuBeanRu; // 顾客备注，没有时为菜品备注

                    // A customer memo replaces the cashier memo line on the head slip.
                    if (item.getDishUserMemo().length() > 0) {

                        cashierMeneBeanRu = new SimpleLineBean(
                                textSizeUserMemo1,
                                TicketAlign.LEFT,
                                I18nUtils.getString(R.string.gu_ke_bei_zhu_b)
                                        + item.getDishUserMemo() + "]"

                        );


                    }

                    // The head slip memo takes the head template's dishUserMemo size.
                    if (cashierMeneBeanRu != null) {
                        cashierMeneBeanRu.textSize = textSizeUserMemo;
                        headBeanRu.addLineBean(cashierMeneBeanRu);
                    }

                } else {
                    // 打印取消

                    cancelBean = new SimpleLineBean(
                            temp.getTextSize("dishCancelReason"),
                            TicketAlign.LEFT,
                            I18nUtils.getString(R.string.tui_cai_yuan_yin_b)
                                    + orderProduct.getDishCancelReason() + "]"

                    );
                    // Cancels add the dish cancel reason to the head slip.
                    headBeanRu.addLineBean(cancelBean);

                }
            }

            // A package itself never becomes a kitchen line; only its children do.
            if (item.isPackage()) {
                // 套餐本身不单独打印
                continue;
            }
            // The cancel line object is shared, so this size change also applies to the line
            // already added to the head slip.
            if (cancelBean != null) {
                cancelBean.textSize = textSizeReason;
            }
            // The local product gives the type ids for routing.
            ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(item.getGoodsId());
            String unit2 = TextUtils.isEmpty(item.getStockZhUnit()) ? "" : "/" + item.getStockZhUnit();
            // Hurried dishes get the jiao mark; package children get the tao mark.
            String dishStatus = "" + (isPrintHurry && isHurry ? I18nUtils.getString(R.string.jiao) : "") + (item.isPckProduct() ? I18nUtils.getString(R.string.tao) : "");
            // 免菜品备注
            String freeRemark2 = ConstHelps.getFreeProductTag(item);
            if (!TextUtils.isEmpty(freeRemark2)) {
                dishStatus = freeRemark2 + dishStatus;
            }

            // Weighed dishes not yet confirmed show the cheng string instead of a count.
            String countStr = item.isWeighNoConfirm() ? I18nUtils.getString(R.string.cheng) : "" + dishTypeStr + StringHelp.formatDoubleCount(item.getGoodsNumber()) + unit2;
            // Package children show no price.
            String money = isShowPrice && !item.isPckProduct() ? StringHelp.formatSymbolMoneyFen(item.getCashierDisPrice()) : "";// 套餐明细不打印金额
            AbstractLineBean goodValueBeanRu2 = PrintHelps.getDoubleColum(temp0,
                    textSizeName,
                    textSizeCount,
                    (dishStatus + item.getProductSpecName()),
                    money + " " + countStr, false, false);
            // The detail number is recorded on the kitchen bean.
            goodValueBeanRu2.infoId = item.getDetailNo();

            // The result of addBackPrint is not needed here.
            addBackPrint(temp0,
                    order,
                    textGroupName, invoiceName, a, size,
                    action, title, productModel, item,
                    deviceMap, printMap, goodValueBeanRu2, tbStrBean, productBeanRu, cashierMoneBean,
                    orderMeno2, userMemoBeanRu2, cancelBean);


        }

        // 打印 退货信息
        if (isCancelAction && hasRecharge && !isPrintHurry) {
            // Heavy cancels end the head slip with the time and operator and send it locally.
            headBeanRu.addLineStr();
            title = I18nUtils.getString(R.string.order_print_title_refund);
            headBeanRu.addLineBean(timeBean);
            // 收银员
            headBeanRu.addLineBean(cancelUserBeanRu2);
            headBeanRu.setPrintType(temp.getType());
            // The refund title goes in at position 1.
            headBeanRu.insertLineBean(1, new SimpleLineBean(temp.getTextSize("invoiceName"), TicketAlign.CENTER, title));
            headBeanRu.setActionId(order.getActionId());
            SSDeviceManager.getInstance().getTicketTask().execute(headBeanRu);

        }
        // Waits 100 ms on the calling thread between the local slip and network dispatch.
        try {
            Thread.sleep(100);
        } catch (Exception e1) {
            e1.printStackTrace();
        }


        // Network kitchen beans are sent only outside the desk project.
        if (!LMAppConfig.isDeskProject() && !printMap.isEmpty()) {
            // The time line switches to the kitchen template size.
            timeBean.textSize = temp0.getTextSize("crtTm");
            // 网络打印机
            for (NetTicketBean ticketBean : printMap.values()) {
                // Each bean ends with order number and operator, time, printer name and type.
                for (TicketPrintBean printBean : ticketBean.beans.values()) {
                    printBean.addLineStr();
                    printBean.addLineBean(identifyBeanRu2);
                    printBean.addLineBean(timeBean);
                    addPrintEnd(printBean, temp0, ticketBean.printId);

                    printBean.setPrintType(temp0.getType());
                }
                // Each printer gets its NetTicketBean in one call.
                SSDeviceManager.getInstance().printNetTicket(ticketBean);
            }
        }


    }

    /**
     * The current cashier's name, or "" when unknown.
     */
    private String getCurrentCashierName() {
        CashierInfoModel cashier = DataManager.getInstance().getCashierInfoById(LoginCtrl.getInstance().getUserModel().getCashierId());

        return cashier != null ? cashier.getCashierName() : "";
    }

    //充值小票
    public void printRechargeInfo(RechargeModel model) {
        // Null models print nothing.
        if (model == null) {
            return;
        }
        // Template "10" gives the sizes.
        final BaseTemplate temp = PrintTemplateManager.getTemplast().getTemplate("10");
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(1);
        // The ticket always opens with the vip_print_once_more marker.
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, I18nUtils.getString(R.string.vip_print_once_more)));
        printBean.addLineBean(new SimpleLineBean(temp.getTextSize("invoiceName"), TicketAlign.CENTER, I18nUtils.getString(R.string.vip_print_recharge_ticket)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();

        if (!TextUtils.isEmpty(model.getPhone())) {
            printBean.addLineBean(new SimpleLineBean(temp.getTextSize("phone"), TicketAlign.LEFT, I18nUtils.getString(R.string.shou_ji_hao_b_3) + StringHelp.keepPhoneScreat(model.getPhone())));
        }
        printBean.addLineBean(new SimpleLineBean(temp.getTextSize("memberName"), TicketAlign.LEFT, I18nUtils.getString(R.string.hui_yuan_ming_cheng_b) + model.getUserName()));
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(temp.getTextSize("shopName"), TicketAlign.LEFT, I18nUtils.getString(R.string.chong_zhi_men_dian_b) + LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(temp.getTextSize("rechargeAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.chong_zhi_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(model.getChargeAmt())));
        printBean.addLineBean(new SimpleLineBean(temp.getTextSize("donationAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.zeng_song_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(model.getFreeAmt())));
        printBean.addLineBean(new SimpleLineBean(temp.getTextSize("donationPoint"), TicketAlign.LEFT, I18nUtils.getString(R.string.zeng_song_ji_fen_b_1) + model.getFreeFoint()));
        printBean.addLineBean(new SimpleLineBean(temp.getTextSize("currBalance"), TicketAlign.LEFT, I18nUtils.getString(R.string.dang_qian_yu_e_b) + StringHelp.formatSymbolMoneyFen(model.getBalance())));
        printBean.addLineBean(new SimpleLineBean(temp.getTextSize("rechargeTime"), TicketAlign.LEFT, I18nUtils.getString(R.string.chong_zhi_shi_jian_b) + model.getPayTimeStr()));
        // 去除 被扫 主扫 仅保留 支付
        String payStr = model.getPayTypeStr();
        // The two scan-type words are replaced with the pay word.
        if (!TextUtils.isEmpty(payStr)) {
            payStr = payStr.replace(I18nUtils.getString(R.string.bei_sao), I18nUtils.getString(R.string.pay));
            payStr = payStr.replace(I18nUtils.getString(R.string.zhu_sao), I18nUtils.getString(R.string.pay));
        }
        printBean.addLineBean(new SimpleLineBean(temp.getTextSize("payType"), TicketAlign.LEFT, I18nUtils.getString(R.string.zhi_fu_fang_shi_b_3) + payStr));
        printBean.addLineBean(new SimpleLineBean(temp.getTextSize("promoter"), TicketAlign.LEFT, I18nUtils.getString(R.string.tui_guang_yuan_b) + model.getPromoterNameTxt()));
        // The print type is taken from the template.
        printBean.setPrintType(temp.getType());
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);

    }

    public void printChangeDeskTicket(String oldDeskNm, OrderModel orderModel) {
        // Pads never print this ticket.
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (orderModel == null) {
            return;
        }
        // Template "08" gives the sizes.
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("08");
        // Decides how package children are named.
        boolean printBackOrderFullName = SSAppConfig.getTicketConfig().isPrintBackOrderFullName();

        // The unit price shows unless its size is HIDE.
        boolean isShowUnitPrice = template.getTextSize("goodsUnitPrice") != TicketTextSize.HIDE;//true 是否显示单价 false 只显示商品数量 (默认显示)
        TicketTextSize goodsNameTextSize = template.getTextSize("goodsName");
        TicketTextSize goodsCntTextSize = template.getTextSize("goodsNumber");

        TicketTextSize dishCashierMemoSize = template.getTextSize("dishUserMemo");
        TicketTextSize userMemoSize = template.getTextSize("userMemo");
        TicketTextSize dishUserMemoSize = template.getTextSize("dishUserMemo");

        // Order memo plus channel tag, printed once per printer.
        StringBuilder sbOrderMemo = getOrderMenoSb(orderModel);
        SimpleLineBean sbUserMemoTicketBean = null;
        if (!TextUtils.isEmpty(sbOrderMemo)) {
            sbUserMemoTicketBean = new SimpleLineBean(template.getTextSize("userMemo"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_user_memo) + sbOrderMemo, false);
        }
        //过滤出 已下单的商品 和 已删除商品
        List<OrderProductModel> printProductModelList = orderModel.getDetailList();
        // iterator.remove drops finished or deleted lines from the list returned by getDetailList.
        Iterator<OrderProductModel> iterator = printProductModelList.iterator();
        List printProductList = new ArrayList<>(printProductModelList.size() + 10);
        while (iterator.hasNext()) {
            OrderProductModel pro = iterator.next();
            // Lines that are finished or deleted are removed.
            if (pro.isFinshStateDish() || pro.isDelete()) {
                iterator.remove();
            }
            printProductList.add(pro);
            if (pro.isPackage()) {
                printProductList.addAll(pro.getPackageDetailList());
            }
        }
        // Each network printer gets its own change-desk ticket.
        HashMap<String, PrintDeviceModel> printDeviceMap = TicketHelps.getPrintDeviceMap(orderModel);
        // With no printers nothing prints.
        if (!printDeviceMap.isEmpty()) {
            PrintDeviceModel quhcai;
            // 每台打印设备单独打印一张转台单
            for (Iterator<PrintDeviceModel> iterator2 = printDeviceMap.values().iterator(); iterator2.hasNext(); ) {
                // Width 80, one per printer.
                TicketPrintBean currBean = null;
                quhcai = iterator2.next();
                currBean = new TicketPrintBean();
                // The width is set on the bean directly.
                currBean.setWidth(80);

                currBean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, ConfigResHelper.getString(R.string.turntable_ticket)));
                currBean.addLineStr();
                // Old and new table with the guest count.
                currBean.addLineBean(new SimpleLineBean(template.getTextSize("orgTableName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_original_table_name) + oldDeskNm));
                currBean.addLineBean(new SimpleLineBean(template.getTextSize("tableName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_new_table_name) + orderModel.getDeskName()));
                currBean.addLineBean(new SimpleLineBean(template.getTextSize("guestsCount"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_guests_count) + orderModel.getGuestsCount()));

                if (sbUserMemoTicketBean != null) {
                    currBean.addLineBean(sbUserMemoTicketBean);
                }
                currBean.addLineStr();

                // Lines only when any remain.
                if (printProductModelList != null && printProductModelList.size() > 0) {
                    String namestr;
                    String countUintStr;
                    for (OrderProductModel orderGoodsModel : printProductModelList) {
                        // A printer with a goods list takes only dishes on it; an empty list takes
                        // all.
                        if (!hasGoodPrintDevice(orderGoodsModel.getGoodsId(), quhcai)) {
                            continue;
                        }
                        if (TextUtils.isEmpty(orderGoodsModel.getStockZhUnit())) {
                            countUintStr = "";
                        } else {
                            countUintStr = "/" + orderGoodsModel.getStockZhUnit();
                        }
                        // Package children show the package name or the tao tag, depending on the
                        // setting.
                        if (orderGoodsModel.isPckProduct()) {
                            if (printBackOrderFullName) {
                                namestr = "[" + orderGoodsModel.getPackageName() + "]";
                            } else {
                                namestr = "[" + ConfigResHelper.getString(R.string.order_print_tag_tao) + "]";
                            }
                        } else {
                            namestr = "";
                        }
                        // A free tag goes before the name, except on package children.
                        String productMemo = ConstHelps.getFreeProductTag(orderGoodsModel);
                        if (!TextUtils.isEmpty(productMemo) && !orderGoodsModel.isPckProduct()) {
                            namestr = productMemo + namestr;
                        }

                        String scaleStr;
                        // Weighed dishes not yet confirmed show the weight tag.
                        if (orderGoodsModel.isWeighNoConfirm()) {
                            scaleStr = "(" + ConfigResHelper.getString(R.string.order_print_tag_weight) + ")";
                        } else {
                            scaleStr = "X" + StringHelp.formatDoubleCount(Double.valueOf(orderGoodsModel.getGoodsNumber())) + countUintStr;
                        }

                        String namePrice;
                        // Package children show no price.
                        if (isShowUnitPrice && !orderGoodsModel.isPckProduct()) {
                            namePrice = StringHelp.formatSymbolMoneyFen(orderGoodsModel.getCashierDisPrice());
                        } else {
                            namePrice = "";
                        }


                        // Name and "price count" in two columns.
                        currBean.addLineBean(PrintHelps.getDoubleColum(template, goodsNameTextSize, goodsCntTextSize, namestr + orderGoodsModel.getProductSpecName(), namePrice + " " + scaleStr, false, false));
                        SimpleLineBean fakeUserMemo = null;
                        // Memos only for lines that are not package children.
                        if (!orderGoodsModel.isPckProduct()) {
                            SimpleLineBean fakeDishCashierMemo = null;

                            // The dish cashier memo is printed in brackets.
                            if (orderGoodsModel.getDishCashierMemo().length() > 0) {
                                StringBuilder dishCashierMemoStr = getProductOrderMemo(orderGoodsModel.getDishCashierMemo(), null);
                                fakeDishCashierMemo = new SimpleLineBean(dishCashierMemoSize, TicketAlign.LEFT, "[" + ConfigResHelper.getString(R.string.order_print_sale_memo) + dishCashierMemoStr + "]", false);
                            }
                            // The customer memo is printed before the cashier memo.
                            if (orderGoodsModel.getDishUserMemo().length() > 0) {
                                fakeUserMemo = new SimpleLineBean(userMemoSize, TicketAlign.LEFT, "[" + ConfigResHelper.getString(R.string.order_print_guests_remark) + ":" + orderGoodsModel.getDishUserMemo() + "]");
                            }
                            // The customer memo takes the dishUserMemo size.
                            if (fakeUserMemo != null) {
                                fakeUserMemo.textSize = dishUserMemoSize;
                                currBean.addLineBean(fakeUserMemo);
                            }
                            if (fakeDishCashierMemo != null) {
                                currBean.addLineBean(fakeDishCashierMemo);
                            }
                        }
                    }
                    currBean.addLineStr();
                }
                // Footer: order number, operator and update time.
                currBean.addLineBean(new SimpleLineBean(template.getTextSize("orderNo"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + orderModel.getOrderNo()));
                currBean.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.print_operator) + ":" + getCashierName(orderModel.getCashierId())));
                currBean.addLineBean(new SimpleLineBean(template.getTextSize("crtTm"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.operation_time) + ":" + orderModel.getRecUpdTm()));
                currBean.setPrintType(template.getType());
                currBean.setActionId(orderModel.getActionId());
                // Sent to this printer's UUID.
                SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(quhcai.getUUID(), currBean));
            }


        }

    }


    /**
     * True when the printer accepts this goods id.
     */
    private boolean hasGoodPrintDevice(long goodsId, PrintDeviceModel printDevice) {
        //接受的商品列表
        String id = goodsId + "";
        // An empty goods list accepts every dish.
        if (printDevice.getGoodsList().isEmpty()) {
            return true;
        }
        // Ids are compared as strings.
        if (printDevice.getGoodsList().contains(id)) {
            return true;
        }
        return false;
    }

    /**
     * Matches printers for a dish, checking each printer in this order: type binding, then an
     * empty goods list (accepts all), then a package on a cut-order printer whose child ids
     * include a listed id, then the goods id itself.
     */
    public static List<PrintDeviceModel> getPrintDeviceList(OrderProductModel orderGoodsModel, ProductModel product, Map<String, PrintDeviceModel> quuCaiDeviceMap) {
        // The list is sized to the number of printers.
        List<PrintDeviceModel> quuCaiDeviceList = new ArrayList<>(quuCaiDeviceMap.size());

        // The goods id as a string, for comparing with goods lists.
        String id = orderGoodsModel.getGoodsId() + "";
        for (PrintDeviceModel device : quuCaiDeviceMap.values()) {
            // Type-bound printers decide by isProductTypePrint alone.
            if (device.isProductTypeBind()) {
                //商品分类指定打印
                if (device.isProductTypePrint(product, orderGoodsModel)) {
                    // A type-bound printer whose types match takes the dish.
                    quuCaiDeviceList.add(device);
                }
            } else if (device.getGoodsList().isEmpty()) {
                //默认所有都打印
                quuCaiDeviceList.add(device);
                continue;
            } else if (orderGoodsModel.isPackage() && device.isCutOrder() && orderGoodsModel.packageGoodsIdList.size() > 0) {
                // A package matches when any child goods id is on the list.
                for (String goodid : orderGoodsModel.packageGoodsIdList) {
                    if (device.getGoodsList().contains(goodid)) {
                        quuCaiDeviceList.add(device);
                        break;
                    }
                }
            } else if (device.getGoodsList().contains(id)) {
                // Otherwise the goods id must be on the printer's list.
                quuCaiDeviceList.add(device);
            }
        }

        return quuCaiDeviceList;
    }


    /**
     * Gets or creates the printer's NetTicketBean, then the bean for this action and group.
     */
    private TicketPrintBean getTicketPrintBean(long orderNo, int actionType, long groupId, String printId, HashMap<String, NetTicketBean> productPrintMap) {
        NetTicketBean netPrintBean;
        TicketPrintBean currBean = null;

        // The printer's NetTicketBean from the map, if one exists yet.
        netPrintBean = productPrintMap.get(printId);
        // An existing entry is searched for this action and group.
        if (netPrintBean != null) {
            currBean = netPrintBean.get(actionType, groupId);
        } else {
            netPrintBean = new NetTicketBean();
            netPrintBean.printId = printId;
            productPrintMap.put(netPrintBean.printId, netPrintBean);
        }
        // A new bean gets the order number as action id.
        if (currBean == null) {
            currBean = new TicketPrintBean();
            currBean.setActionId(orderNo + "");
            // Action 1 gives print type "05", any other action "04".
            currBean.setPrintType(1 == actionType ? "05" : "04");
            netPrintBean.put(actionType, groupId, currBean);
        }
        return currBean;
    }


    /**
     * Prints a test ticket on one network printer, showing the device serial, host and time.
     */
    public void testPrint(NetworkTicketPrint networkPrint) {
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.she_bei_xu_lie_hao_b_1) + LMAppConfig.appSn));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.ce_shi_da_yin_b) + networkPrint.getHost()));
        new PrintField("promoter").align = TicketAlign.LEFT;

        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.da_yin_shi_jian_b_3) + StringHelp.currentDateAndTime()));

        // Without a printer id the bean is sent with no target id.
        if (networkPrint.getId() == null) {
            try {
                ArrayList<TicketPrintBean> list = new ArrayList<TicketPrintBean>(1);
                list.add(bean);
                // Exceptions here are printed and ignored.
                SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(bean));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            // With an id the bean goes to that printer.
            SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(networkPrint.getId(), bean));
        }
        // The toast appears whatever the outcome of the send.
        AppInfoUtils.toast(I18nUtils.getString(R.string.toast_print_test_finish));
    }


    /**
     * Prints a test ticket on the local printer of the given connection type.
     */
    public void testTicketPrint(DeviceConnectType connectType) {

        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        // The connection type goes on the bean.
        bean.deviceType = connectType;
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                I18nUtils.getString(R.string.order_print_test_ticket)));
        bean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, StringHelp.currentDateAndTime()));
        // Shows the configured width followed by " mm ".
        int width = SSAppConfig.getTicketConfig().getWidth();
        String widthStr = width + " mm ";
        String msg = I18nUtils.getString(R.string.she_zhi_de_da_yin_kuan_du_b) + widthStr;
        bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, msg));
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

    public void printRechargeInfo(RechargePrintModel model) {
        // Null models print nothing.
        if (model == null) {
            return;
        }
        // Template "10" gives the sizes.
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("10");
        TicketPrintBean bean = new TicketPrintBean();
        // Copy count from the member recharge setting.
        bean.setPrintCount(SSAppConfig.getTicketConfig().getVipChargePrintCount());

        bean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_recharge_ticket)));
        bean.addLineBean(new SimpleLineBean(template.getTextSize("memberName"), TicketAlign.LEFT, I18nUtils.getString(R.string.hui_yuan_ming_cheng_b) + model.name));
        // The card line appears only when a card number exists.
        if (!TextUtils.isEmpty(model.cardNo)) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("memberCard"), TicketAlign.LEFT, I18nUtils.getString(R.string.hui_yuan_shi_ti_ka_hao_b) + model.cardNo));
        }
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(template.getTextSize("phone"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(model.phone)));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_shop) + ":" + model.shop));
        bean.addLineBean(new SimpleLineBean(template.getTextSize("rechargeAmt"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_amt) + ":" + StringHelp.formatSymbolMoneyFen(model.charge)));
        bean.addLineBean(new SimpleLineBean(template.getTextSize("donationAmt"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_gift_amt) + ":" + StringHelp.formatSymbolMoneyFen(model.free)));
        bean.addLineBean(new SimpleLineBean(template.getTextSize("donationPoint"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_gift_point) + ":" + model.freePoint));
        bean.addLineBean(new SimpleLineBean(template.getTextSize("currBalance"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_current_blance) + ":" + StringHelp.formatSymbolMoneyFen(model.curMoney)));
        bean.addLineBean(new SimpleLineBean(template.getTextSize("rechargeTime"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_time) + ":" + model.time));
        bean.addLineBean(new SimpleLineBean(template.getTextSize("payType"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.pay_type) + ":" + ConstHelps.getPayTypeStr(model.payType)));
        bean.addLineBean(new SimpleLineBean(template.getTextSize("promoter"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_promoter) + ":" + model.getPromoter()));

        bean.setPrintType(template.getType());
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

    public void printOrderInvoice(OrderModel model, String url) {
        // Without a URL nothing prints.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        String typeStr = ConstHelps.getOrderTypeStr(model.getChannelType(), model.getOrderType());
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, I18nUtils.getString(R.string.ffkai_piao_dan) + typeStr + ")--"));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.ding_dan_hao_b) + model.getOrderNo()));
        bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, I18nUtils.getString(R.string.xia_dan_shi_jian_b_2) + model.getCrtTmStr()));
        bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, I18nUtils.getString(R.string.jie_zhang_shi_jian_b) + model.getPayTm()));

        TicketImageBean bean2 = new TicketImageBean();
        // A 300 by 300 code image of the invoice URL.
        bean2.image = FyAbility.INSTANCE.generateBarCode(url, 300, 300);
        bean.addLineBean(bean2);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, I18nUtils.getString(R.string.order_print_end_scan_invoice)));
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }


    public void printMemberPoint(OrderModel orderModel) {
        // Null orders print nothing.
        if (orderModel == null) {
            return;
        }
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, I18nUtils.getString(R.string.vip_print_piont_code)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.ding_dan_hao_b) + orderModel.getOrderNo()));
        bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, I18nUtils.getString(R.string.xia_dan_shi_jian_b_2) + orderModel.getCrtTmStr()));
        bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, I18nUtils.getString(R.string.jie_zhang_shi_jian_b) + orderModel.getPayTm()));

        TicketImageBean bean2 = new TicketImageBean();
        // A 300 by 300 code image of the member-points URL for this order.
        bean2.image = FyAbility.INSTANCE.generateBarCode(LMAppConfig.getMemberPointsURL(orderModel.getOrderNo()), 300, 300);
        bean.addLineBean(bean2);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, I18nUtils.getString(R.string.scan_and_point)));

        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

}
