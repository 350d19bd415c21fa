package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds kitchen, cancel and refund tickets for order products, and recharge receipts, then hands
 * them to the device manager for local or network printing.
 */
public class PrintManager {

    /**
     * Prints one order product: kitchen tickets per network printer, plus a local refund receipt
     * for cancels on heavy orders.
     */
    public void printOrderProduct(int action, OrderModel order, OrderProductModel orderProduct) {

        // On a desk project only POS devices print.
        if (LMAppConfig.isDeskProject() && !CustomApplicaiton.isPosDevice) {
            XLog.d("点餐宝 非pos设备不打印 ");
            return;
        }

        if (orderProduct == null || order == null) {
            return;
        }
        // A heavy order prints only dishes flagged as printable.
        if (order.isHeavyOrder() && !orderProduct.isCanPrint()) {
            // 重单中不可打印的菜品不打印
            XLog.i(orderProduct.getGoodsName() + " 不打印  " + orderProduct.isBefourPay());
            return;
        }

        final BaseTemplate temp = PrintTemplateManager.getTemplast().getTemplate("02");
        BaseTemplate temp0;
        String dishTypeStr;
        boolean isCancelAction = false;
        // Action 2 is a cancel: template 04 and a "-" sign; every other action uses template 06
        // and "x".
        if (action == 2) {
            isCancelAction = true;
            temp0 = PrintTemplateManager.getTemplast().getTemplate("04");
            dishTypeStr = "-";
        } else {
            temp0 = PrintTemplateManager.getTemplast().getTemplate("06");
            dishTypeStr = "x";
        }

        // Heavy orders print table name and guest count; others print the meal code as "#" plus
        // the code.
        boolean hasRecharge = order.isHeavyOrder();

        // 订单的全单备注拼接
        StringBuilder orderMenoSb = getOrderMenoSb(order);
        // Order memos split on commas for merging with each dish's cashier memo; null when there
        // is no order memo.
        String[] orderMenos = TextUtils.isEmpty(orderMenoSb) ? null : orderMenoSb.toString().split(",");
        TicketPrintBean headBeanRu = new TicketPrintBean();
        headBeanRu.setPrintCount(1);

        if (getTicketImageBean().image != null && temp.isShow("mchntLogo")) {
            headBeanRu.addLineBean(getTicketImageBean());// logo
        }
        headBeanRu.addLineBean(new SimpleLineBean(temp.getTextSize("shopName"), TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        headBeanRu.addLineStr();
        addOrderNo(temp, order, headBeanRu);

        addOrdeNoAndGuests(temp, order, headBeanRu);
        headBeanRu.addLineStr();
        AbstractLineBean tbStrBean = hasRecharge ?
                PrintHelps.getDoubleColumNotByWeight(temp0, "tableName", "guestsCount", I18nUtils.getString(R.string.zhuo_tai_b_1) + order.getDeskName(),
                        I18nUtils.getString(R.string.order_print_guests_count) + order.getGuestsCount() + I18nUtils.getString(R.string.day_order_people_unit))
                : new SimpleLineBean(temp.getTextSize("tableName"), TicketAlign.CENTER, "#" + order.getMealCodeStr());

        SimpleLineBean timeBean = new SimpleLineBean(temp.getTextSize("crtTm"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_crt_time) + StringHelp.currentDateAndTime());
        String cashierName = I18nUtils.getString(R.string.order_print_opera_people) + getCashierName(order.getCashierId());
        if (orderProduct.isOprByPad()) {
            cashierName += I18nUtils.getString(R.string.dian_can_bao_3);
        }
        String[] columns = new String[]{"goodsName", "goodsNumber", "goodsAmt"};
        final PrintColumnModel columnModel = PrintHelps.getColumnModel(temp, columns);

        String[] columnsTitle = new String[]{I18nUtils.getString(R.string.ming_cheng),
                I18nUtils.getString(R.string.count), I18nUtils.getString(R.string.amount)};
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

        final boolean isShowPrice = temp0.getField("goodsUnitPrice").show;
        String dishProduct = I18nUtils.getString(R.string.cai_pin);
        AbstractLineBean productBeanRu = PrintHelps.getDoubleColum(temp0, textSizeName, textSizeCount,
                dishProduct, (isShowPrice ? I18nUtils.getString(R.string.dan_jia_12) : "") + I18nUtils.getString(R.string.count));
        if (productBeanRu != null) {
            // The header label always prints at normal size, whatever the template says.
            productBeanRu.textSize = TicketTextSize.FONT_SIZE_NORMAL;
        }
        SimpleLineBean cancelUserBeanRu2 = new SimpleLineBean(temp.getTextSize("cashierId"), TicketAlign.LEFT, cashierName);

        AbstractLineBean identifyBeanRu2 = PrintHelps.getDoubleColum(temp0, "orderNo", "cashierId", I18nUtils.getString(R.string.history_order_item_order_no) + order.getOrderNo(), cashierName);

        String unit = TextUtils.isEmpty(orderProduct.getStockZhUnit()) ? "" : "/" + orderProduct.getStockZhUnit();

        // 免菜品备注
        String freeRemark = ConstHelps.getFreeProductTag(orderProduct);

        // The local receipt line uses the discounted total, while kitchen lines use the discounted
        // unit price.
        headBeanRu.addLineBean(PrintHelps.getColumnBean(temp, columnModel, new String[]{(TextUtils.isEmpty(freeRemark) ? "" : freeRemark) + orderProduct.getProductSpecName(),
                dishTypeStr + StringHelp.formatDoubleCount(orderProduct.getGoodsNumber()) + unit, StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt())}));

        // The product comes first and its package details after it; the loop relies on that order.
        List<OrderProductModel> product2Print = new ArrayList<>();
        product2Print.add(orderProduct);
        if (orderProduct.isPackage()) {
            product2Print.addAll(orderProduct.getPackageDetailList());
        }

        HashMap<String, PrintDeviceModel> deviceMap = TicketHelps.getPrintDeviceMap(order);
        HashMap<String, NetTicketBean> printMap = new HashMap<String, NetTicketBean>(deviceMap.size());
        // For action 1, a value of "2" picks the order dish title, any other value the hurry
        // title; every other action gets the refund title.
        final boolean isHurry = "2".equals(orderProduct.getDishHasHurried()); // 是否是催菜的订单
        boolean isPrintHurry = action == 1;
        String title = isPrintHurry ? (isHurry ? I18nUtils.getString(R.string.order_print_order_dish) : I18nUtils.getString(R.string.order_print_ticket_hurry))
                : I18nUtils.getString(R.string.order_print_ticket_refund);
        SimpleLineBean orderMeno2 = null;
        // 全单备注
        SimpleLineBean userMemoBeanRu = null;
        // 全单备注
        SimpleLineBean userMemoBeanRu2 = null;
        if (!TextUtils.isEmpty(orderMenoSb)) {
            userMemoBeanRu = new SimpleLineBean(temp.getTextSize("userMemo"), TicketAlign.LEFT,
                    I18nUtils.getString(R.string.order_print_user_memo) + orderMenoSb, false);
            userMemoBeanRu2 = new SimpleLineBean(temp0.getTextSize("userMemo"), TicketAlign.LEFT,
                    I18nUtils.getString(R.string.order_print_user_memo) + orderMenoSb, false);
            headBeanRu.addLineBean(userMemoBeanRu);
        }


        SimpleLineBean cancelBean = null;
        SimpleLineBean cashierMoneBean = null;
        for (int a = 0, size = product2Print.size(); a < size; a++) {
            OrderProductModel item = product2Print.get(a);
            if (!item.isPckProduct()) {
                // Any action other than 1 takes the cancel branch, which always uses the top
                // product's cancel reason, even for a package detail.
                if (isPrintHurry) {
                    SimpleLineBean dishCashierMenuBeanRu = null;
                    // The memo getters are dereferenced directly, so they must not return null.
                    if (item.getDishCashierMemo().length() > 0) {
                        StringBuilder dishCashierMenoSb = getProductOrderMemo(item.getDishCashierMemo(), orderMenos);
                        // 菜品备注
                        dishCashierMenuBeanRu = new SimpleLineBean(TicketAlign.LEFT,
                                I18nUtils.getString(R.string.bei_zhu_b_7) + item.getDishCashierMemo() + "]", false);
                        cashierMoneBean = new SimpleLineBean( // 菜品备注
                                dishUserMemo1,
                                TicketAlign.LEFT,
                                I18nUtils.getString(R.string.bei_zhu_b_7) + item.getDishCashierMemo() + "]",
                                false

                        );
                        orderMeno2 = new SimpleLineBean(dishUserMemo1, TicketAlign.LEFT,
                                I18nUtils.getString(R.string.bei_zhu_b_7) + dishCashierMenoSb + "]", false);
                    } else {
                        cashierMoneBean = null;
                        if (!TextUtils.isEmpty(orderMenoSb)) {
                            orderMeno2 = new SimpleLineBean(textSizeUserMemo1, TicketAlign.LEFT,
                                    I18nUtils.getString(R.string.bei_zhu_b_7) + orderMenoSb + "]", false);
                        } else {
                            orderMeno2 = null;
                        }
                    }

                    // A customer memo, when present, replaces the cashier memo line on the local
                    // receipt.
                    SimpleLineBean cashierMeneBeanRu = dishCashierMenuBeanRu; // 顾客备注，没有时为菜品备注

                    if (item.getDishUserMemo().length() > 0) {

                        cashierMeneBeanRu = new SimpleLineBean(
                                textSizeUserMemo1,
                                TicketAlign.LEFT,
                                I18nUtils.getString(R.string.gu_ke_bei_zhu_b)
                                        + item.getDishUserMemo() + "]"

                        );


                    }

                    if (cashierMeneBeanRu != null) {
                        // The memo line takes the memo size from template 02 rather than the
                        // kitchen template.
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
                    headBeanRu.addLineBean(cancelBean);

                }
            }

            // Package details follow the package in product2Print and skip the memo branch, so
            // they reuse the memo and cancel lines built for the package; the package itself gets
            // no kitchen line.
            if (item.isPackage()) {
                // 套餐本身不单独打印
                continue;
            }
            if (cancelBean != null) {
                cancelBean.textSize = textSizeReason;
            }
            ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(item.getGoodsId());
            String unit2 = TextUtils.isEmpty(orderProduct.getStockZhUnit()) ? "" : "/" + orderProduct.getStockZhUnit();
            String dishStatus = "" + (isPrintHurry && isHurry ? I18nUtils.getString(R.string.jiao) : "") + (item.isPckProduct() ? I18nUtils.getString(R.string.tao) : "");
            // 免菜品备注
            String freeRemark2 = ConstHelps.getFreeProductTag(item);
            if (!TextUtils.isEmpty(freeRemark2)) {
                dishStatus = freeRemark2 + dishStatus;
            }

            // Unconfirmed weighed items show the weigh mark instead of a count; otherwise sign,
            // count and unit, e.g. a cancel of count 2 with unit kg gives "-2/kg", an order gives
            // "x2/kg".
            String countStr = item.isWeighNoConfirm() ? I18nUtils.getString(R.string.cheng) : "" + dishTypeStr + StringHelp.formatDoubleCount(item.getGoodsNumber()) + unit2;
            // Price shows only when the template shows unit price and the item is not a package
            // detail.
            String money = isShowPrice && !item.isPckProduct() ? StringHelp.formatSymbolMoneyFen(item.getCashierDisPrice()) : "";// 套餐明细不打印金额
            AbstractLineBean goodValueBeanRu2 = PrintHelps.getDoubleColum(temp0,
                    textSizeName,
                    textSizeCount,
                    (dishStatus + item.getProductSpecName()),
                    money + " " + countStr, false, false);
            // Ties the kitchen line to the order detail number.
            goodValueBeanRu2.infoId = item.getDetailNo();

            // printMap starts empty here and is handed to addBackPrint with deviceMap; whatever it
            // adds is what gets sent below.
            addBackPrint(temp0,
                    order,
                    textGroupName, invoiceName, a, size,
                    action, title, productModel, item,
                    deviceMap, printMap, goodValueBeanRu2, tbStrBean, productBeanRu, cashierMoneBean,
                    orderMeno2, userMemoBeanRu2, cancelBean);


        }

        // 打印 退货信息
        if (isCancelAction && hasRecharge && !isPrintHurry) {
            headBeanRu.addLineStr();
            title = I18nUtils.getString(R.string.order_print_title_refund);
            headBeanRu.addLineBean(timeBean);
            // 收银员
            headBeanRu.addLineBean(cancelUserBeanRu2);
            headBeanRu.setPrintType(temp.getType());
            // Inserted after all other lines, so index 1 puts the title just below the logo when
            // it was added, otherwise just below the shop name.
            headBeanRu.insertLineBean(1, new SimpleLineBean(temp.getTextSize("invoiceName"), TicketAlign.CENTER, title));
            headBeanRu.setActionId(order.getActionId());
            SSDeviceManager.getInstance().getTicketTask().execute(headBeanRu);

        }
        try {
            // Pauses the calling thread 100 ms after the local job is queued and before network
            // tickets are sent; an interruption is only printed.
            Thread.sleep(100);
        } catch (Exception e1) {
            e1.printStackTrace();
        }


        // Network tickets go out only when not a desk project and addBackPrint actually filled
        // printMap; every bean gets the same order/cashier and time line objects, so a change to
        // one shows on all.
        if (!LMAppConfig.isDeskProject() && !printMap.isEmpty()) {
            // timeBean is the same object queued on the local receipt; its size is switched to the
            // kitchen template only after that.
            timeBean.textSize = temp0.getTextSize("crtTm");
            // 网络打印机
            for (NetTicketBean ticketBean : printMap.values()) {
                for (TicketPrintBean printBean : ticketBean.beans.values()) {
                    printBean.addLineStr();
                    printBean.addLineBean(identifyBeanRu2);
                    printBean.addLineBean(timeBean);
                    addPrintEnd(printBean, temp0, ticketBean.printId);

                    printBean.setPrintType(temp0.getType());
                }
                SSDeviceManager.getInstance().printNetTicket(ticketBean);
            }
        }


    }

    /**
     * Empty string when the logged-in cashier is not found.
     */
    private String getCurrentCashierName() {
        CashierInfoModel cashier = DataManager.getInstance().getCashierInfoById(LoginCtrl.getInstance().getUserModel().getCashierId());

        return cashier != null ? cashier.getCashierName() : "";
    }

    //充值小票
    public void printRechargeInfo(RechargeModel model) {
        if (model == null) {
            return;
        }
        final BaseTemplate temp = PrintTemplateManager.getTemplast().getTemplate("10");
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(1);
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, I18nUtils.getString(R.string.vip_print_once_more)));
        printBean.addLineBean(new SimpleLineBean(temp.getTextSize("invoiceName"), TicketAlign.CENTER, I18nUtils.getString(R.string.vip_print_recharge_ticket)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();

        // The phone line is left out when there is no phone.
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
        if (!TextUtils.isEmpty(payStr)) {
            payStr = payStr.replace(I18nUtils.getString(R.string.bei_sao), I18nUtils.getString(R.string.pay));
            payStr = payStr.replace(I18nUtils.getString(R.string.zhu_sao), I18nUtils.getString(R.string.pay));
        }
        printBean.addLineBean(new SimpleLineBean(temp.getTextSize("payType"), TicketAlign.LEFT, I18nUtils.getString(R.string.zhi_fu_fang_shi_b_3) + payStr));
        printBean.addLineBean(new SimpleLineBean(temp.getTextSize("promoter"), TicketAlign.LEFT, I18nUtils.getString(R.string.tui_guang_yuan_b) + model.getPromoterNameTxt()));
        printBean.setPrintType(temp.getType());
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);

    }

}
