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
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartAction;
import com.talvatia.pay.saas.model.ChangeOrderProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.oldModels.ExtendOrderModelObject;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.PrinterUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 打印工具类
 *
 */
public class PrintManager {

    /**
     * 打印制作单/客单/加菜单/撤单/催菜单
     *
     * @param actionType   操作类型
     * @param orderModel   订单
     * @param detailNoList 催单时只打印选中的菜品，为空时打印全部菜品
     */
    public synchronized void printHeavyOrder(String actionType, OrderModel orderModel, boolean autoPrint, List<Long> detailNoList) {
        if (!LMAppConfig.isDCBCanPosPrint()) {//点餐宝点餐不去打印
            XLog.d(" \u70b9\u9910\u5b9dpos \u4e0d\u53bb\u6253\u5370  :");
            return;
        }

        if (orderModel == null) {
            return;
        }

        boolean isHeavyOrder = orderModel.isHeavyOrder();//重餐订单
        String localTermId = LoginCtrl.getInstance().getUserModel().getTermId();
        List<ChangeOrderProductModel> productModelList;//此次打印菜品对象
        // Template "02" styles the shared header and the customer lines.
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
            // For heavy orders, outside the two pay-first cases, the order counts as newly created
            // only when its update time equals its creation time. getRecUpdTm must not be null.
            // The pay-first cases use isAfterEatFirstPay instead.
            if (!orderModel.isAllBefourPay() && (!orderModel.isOnlyWxBefourPay() || !"00".equals(orderModel.getChannelType()))) {
                newCreateOrder = orderModel.getRecUpdTm().equals(orderModel.getCrtTmStr());//创建和修改时间一致
            } else {
                newCreateOrder = orderModel.isAfterEatFirstPay();
            }
        }
        boolean onlyOwnDishes = true;//只打印本机下单的菜品
        // In bar mode with meal confirm channel "01", only the terminal that placed the order
        // prints. That terminal then prints every dish, not only its own.
        if (isHeavyOrder && LoginCtrl.getInstance().getUserModel().isBarBusi()
                && "01".equals(orderModel.getMealConfirmChannel())) {
            if (!localTermId.equals(orderModel.getTmTalvatiaId())) {
                return;
            }
            onlyOwnDishes = false;
        }

        // For orders in a refund state, cancel and refund tickets are printed with entries of type
        // 2. Both tickets are requested, and nothing is checked against the goods.
        if (DataConstants.OrderStatus.thirdRefundStates.contains(orderModel.getOrderState())) {//撤单
            boolean onlyPrintVisibilityGoods;//退菜是否取可见菜品
            XLog.d("\u64a4\u5355\u6253\u5370\u5c0f\u7968");
            // Three things each end the print here: the config switch, merged orders, and bar-mode
            // cancels.
            if (!SSAppConfig.getTicketConfig().isCancelPrintReceipt()) {
                XLog.d("\u64a4\u5355\u4e0d\u6253\u5370\u83dc\u5355\u3010\u8bbe\u7f6eisCancelPrintReceipt = false\u3011");
                return;
            }
            if (orderModel.isMergeOrder()) { //若为合单,不打印菜单
                XLog.d("\u64a4\u5355\u4e0d\u6253\u5370\u83dc\u5355\u3010\u5408\u5355\u3011");
                return;
            } else {
                if (isHeavyOrder) {
                    if (ConstHelps.isBarBusiOrder(orderModel)) {//判断是否吧台。
                        if (orderModel.isCancelOrder()) {
                            XLog.d("\u64a4\u5355\u4e0d\u6253\u5370\u83dc\u5355\u3010\u9152\u5427\u6a21\u5f0f\u64a4\u5355\u4e0d\u6253\u5355\u3011");
                            return;
                        }
                        onlyPrintVisibilityGoods = true;
                    } else {
                        // Heavy orders that are not in bar mode print nothing in state "99".
                        if ("99".equals(orderModel.getOrderState())) {
                            XLog.d("\u64a4\u5355\u4e0d\u6253\u5370\u83dc\u5355\u3010\u91cd\u9910\u9000\u6b3e\u4e0d\u6253\u5355\u3011");
                            return;
                        }
                        onlyPrintVisibilityGoods = false;
                    }
                } else {
                    // Light meal orders that are cancelled print nothing unless they are
                    // third-party orders.
                    if (!orderModel.isThirdOrder() && orderModel.isCancelOrder()) {
                        XLog.d("\u8f7b\u9910\u53d6\u6d88\u8ba2\u5355\u4e0d\u6253\u5370");
                        return;
                    }
                    onlyPrintVisibilityGoods = true;
                }
                boolean isThirdAll = (orderModel.isThirdOrder() || orderModel.isFyThirdOrder());//外卖全单撤销
                productModelList = new ArrayList<>(orderModel.getDetailList().size());
                for (OrderProductModel productModel : orderModel.getDetailList()) {
                    // Only deleted dishes are printed here as type 2, except for a third-party
                    // full cancel, which includes every dish. The other branch prints the dishes
                    // that are not deleted.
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
            isRefund = true;
            printBackTicket = true;
            printCustomerTicket = true;
            makeAgain = false;
            orderCashier = false;
            goodsCheckFlag = 0;
        } else {
            if ("ca_10".equals(actionType)) {
                printBackTicket = false;//打印后厨小票
                printCustomerTicket = true;
                makeAgain = false;
                orderCashier = true;
                productModelList = null;
                goodsCheckFlag = 1;
            } else if ("ca_3".equals(actionType) || "ca_4".equals(actionType)) {
                productModelList = new ArrayList<>(orderModel.getDetailList().size());
                for (OrderProductModel productModel : orderModel.getDetailList()) {
                    // Dishes that fail isCanPrint are logged and left out, and deleted dishes are
                    // left out silently. The same filter repeats in each manual action branch
                    // below.
                    if (!productModel.isCanPrint()) {
                        XLog.i(" \u83dc\u54c1\u672a\u652f\u4ed8 \u4e0d\u6253\u5370 \uff1a " + productModel.getGoodsName());
                        continue;
                    }
                    if (productModel.isDelete()) {
                        continue;
                    }
                    productModelList.add(new ChangeOrderProductModel(productModel, 1));
                }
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
                newCreateOrder = true;
                goodsCheckFlag = 0;
                printBackTicket = true;
                printCustomerTicket = false;
                makeAgain = false;
                orderCashier = true;
            } else if ("ca_6".equals(actionType)) {//换桌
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
                productModelList = new ArrayList<>(orderModel.getDetailList().size());
                // A null or empty detailNoList means every printable dish is sent. Otherwise only
                // dishes whose detail number is in the list are sent.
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
                // Hurry prints never take the new-order template and print dishes from every
                // terminal.
                newCreateOrder = false;
                onlyOwnDishes = false;
                goodsCheckFlag = 0;
                printBackTicket = true;
                printCustomerTicket = false;
                makeAgain = false;
                orderCashier = false;
            } else {
                printBackTicket = true;
                printCustomerTicket = true;
                makeAgain = false;
                orderCashier = true;
                productModelList = null;
                goodsCheckFlag = 1;
            }
            // With goodsCheckFlag set, the list comes only from checkGoodsUpdate. Any exception it
            // throws ends the whole print, with a log line and a toast of the message.
            if (goodsCheckFlag != 0) {
                try {
                    productModelList = ExtendOrderModelObject.INSTANCE.checkGoodsUpdate(orderModel);
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.i(" \u5236\u4f5c\u5355/\u5ba2\u5355/\u52a0\u83dc\u5355/\u64a4\u5355/\u5d14\u83dc\u5355\u6253\u5370\u3002 \u5f02\u5e38 " + e.getMessage());
                    AppInfoUtils.toast(e.getMessage());
                    return;
                }
            }

            XLog.d("\u6253\u5370\u5185\u5bb9\u72b6\u6001\u548c\u6570\u91cf\uff1aprintBackTicket=" + printBackTicket + " printCustomerTicket=" + printCustomerTicket + " list.size=" + productModelList.size());
            // If neither the kitchen nor the customer ticket is wanted, nothing is built.
            if (!printBackTicket && !printCustomerTicket) {
                XLog.i("\u8bbe\u7f6e\u4e0d\u6253\u5370\u540e\u53a8\u548c\u5ba2\u5355\uff0c\u65e0\u6253\u5370\u5185\u5bb9");
                return;
            }
            isRefund = false;
        }

        // A null or empty dish list prints nothing.
        if (productModelList != null && productModelList.size() >= 1) {
            StringBuilder orderMenoSb = getOrderMenoSb(orderModel);
            String menos[] = null;
            if (!TextUtils.isEmpty(orderMenoSb)) {
                // The order memo is split on commas and used for each dish's memo text.
                menos = orderMenoSb.toString().split(",");
            }
            TicketPrintBean backTicket = new TicketPrintBean();
            backTicket.setPrintCount(1);
            if (getTicketImageBean().image != null && printTemplate.isShow("mchntLogo")) {
                backTicket.addLineBean(getTicketImageBean());//添加LOGO
            }
            SimpleLineBean headSimpleLineBean = new SimpleLineBean(printTemplate.getTextSize("shopName"),
                    TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName());
            backTicket.addLineBean(headSimpleLineBean);//添加店名
            ChangeOrderProductModel productModel = productModelList.get(0);
            // The first entry's type decides the ticket kind, the kitchen template and the titles
            // for the whole print. The refund path fills the list only with type 2 and the other
            // manual paths only with type 1. A list returned by checkGoodsUpdate is still judged
            // by its first entry alone.
            boolean isAddAction = (productModel.type == 1);
            boolean isHurry = false;//催单
            String title;
            BaseTemplate backTemplast;
            // The kitchen template is "03" for a new order, "06" for a hurry or "ca_23", and "05"
            // otherwise. Refunds use "04". makeAgain and "ca_6" change only the title, not the
            // template.
            if (!isRefund && isAddAction) {
                String templateType;
                if (newCreateOrder) {//制作单
                    templateType = "03";
                    title = I18nUtils.getString(R.string.order_print_ticket_make);
                } else if (CartAction.PRODUCT_EXPEDTED.equals(actionType)) {//催单
                    templateType = "06";
                    title = I18nUtils.getString(R.string.order_print_ticket_hurry);
                    isHurry = true;
                } else if ("ca_23".equals(actionType)) {
                    templateType = "06";
                    title = I18nUtils.getString(R.string.order_print_order_dish);
                } else {//加菜追加标题
                    templateType = "05";
                    title = I18nUtils.getString(R.string.order_print_ticket_add_make);
                }
                if (makeAgain) {//重新制作单
                    title = I18nUtils.getString(R.string.order_print_ticket_make_again);
                } else if (actionType.equals("ca_6")) {
                    title = I18nUtils.getString(R.string.order_print_ticket_change_desk);
                }
                backTemplast = PrintTemplateManager.getTemplast().getTemplate(templateType);
            } else {//退菜和撤单
                backTemplast = PrintTemplateManager.getTemplast().getTemplate("04");
                title = I18nUtils.getString(R.string.order_print_ticket_refund);
            }

            backTicket.addLineStr();
            addOrderNo(printTemplate, orderModel, backTicket);
            addOrdeNoAndGuests(printTemplate, orderModel, backTicket);
            SimpleLineBean userMemo = null;
            SimpleLineBean backUserMemo = null;
            // The order memo line is shown only on add tickets. backUserMemo carries it to the
            // kitchen tickets.
            if (!TextUtils.isEmpty(orderMenoSb) && isAddAction) {
                userMemo = new SimpleLineBean(printTemplate.getTextSize("userMemo"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_user_memo) + orderMenoSb, false);
                backUserMemo = new SimpleLineBean(backTemplast.getTextSize("userMemo"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_user_memo) + orderMenoSb, false);
                backTicket.addLineBean(userMemo);
            }
            if (!TextUtils.isEmpty(orderModel.getOrderCancelReason())) {
                backTicket.addLineBean(new SimpleLineBean(printTemplate.getTextSize("dishCancelReason"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_dish_cancel_reason) + orderModel.getOrderCancelReason(), false));
            }
            backTicket.addLineStr();
            //桌台和人数
            AbstractLineBean desk = null;
            if (isHeavyOrder) {
                desk = PrintHelps.getDoubleColumNotByWeight(backTemplast, "tableName", "guestsCount",
                        I18nUtils.getString(R.string.zhuo_tai_b_1) + orderModel.getDeskName(),
                        I18nUtils.getString(R.string.order_print_guests_count) + orderModel.getGuestsCount() + I18nUtils.getString(R.string.day_order_people_unit));

            } else {
                StringBuilder mealStringBuilder = new StringBuilder();
                mealStringBuilder.append("#").append(orderModel.getMealCodeStr());
                if (!TextUtils.isEmpty(orderModel.getDeskName())) {
                    mealStringBuilder.append(I18nUtils.getString(R.string.zhuo_tai_b_3) + orderModel.getDeskName());
                }
                desk = new SimpleLineBean(backTemplast.getTextSize("tableName"), TicketAlign.CENTER,
                        mealStringBuilder.toString());
            }
            SimpleLineBean crt = new SimpleLineBean(printTemplate.getTextSize("crtTm"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_crt_time) + orderModel.getRecUpdTm());

            //操作人
            String cashierStr = I18nUtils.getString(R.string.order_print_opera_people) + PrinterUtil.getOrderProductCashier(orderCashier, orderModel, productModel.model);
            SimpleLineBean crtId = new SimpleLineBean(printTemplate.getTextSize("cashierId"), TicketAlign.LEFT, cashierStr);
            AbstractLineBean backOrderNo = PrintHelps.getDoubleColum(backTemplast, "orderNo", "cashierId",
                    I18nUtils.getString(R.string.history_order_item_order_no) + orderModel.getOrderNo(), cashierStr);

            // When goodsClose is shown, the blank spacer lines around the columns are left out.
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
            boolean showPrice = backTemplast.getField("goodsUnitPrice").show;
            AbstractLineBean goodsBack = PrintHelps.getDoubleColum(backTemplast, backDetail2, backDetail3, I18nUtils.getString(R.string.cai_pin), (showPrice ? I18nUtils.getString(R.string.dan_jia_12) : "")
                    + I18nUtils.getString(R.string.count));
            // The kitchen column header always uses the normal size, whatever the template says.
            if (goodsBack != null) {
                goodsBack.textSize = TicketTextSize.FONT_SIZE_NORMAL;
            }

            long disAmtTotal = 0;
            boolean needPrint = false;
            HashMap<String, PrintDeviceModel> printIdHashMap = TicketHelps.getPrintDeviceMap(orderModel);
            // These are kitchen tickets keyed by printer id, filled by addBackPrint and sent after
            // the customer ticket.
            HashMap<String, NetTicketBean> items = new HashMap<>(printIdHashMap.size());//后厨打印单据
            int index = 0;
            // childIndex starts at the entry count and grows by each package's child count. It is
            // passed with index, which counts kitchen lines, to addBackPrint.
            int childIndex = productModelList.size();
            TicketTextSize pckTitleTextSize = backTemplast.getTextSize("isShowGroupName");
            List<Long> detailNos = new ArrayList<>(productModelList.size() + 10);
            List<OrderProductModel> productModels = new ArrayList<>();
            for (ChangeOrderProductModel productAndType : productModelList) {
                String leftStr = productAndType.isDeleteProduct() ? "-" : "x";
                OrderProductModel orderProductModel = productAndType.model;
                // When the order is a heavy order and onlyOwnDishes is still true, dishes placed
                // from another terminal are skipped. needPrint becomes true once any dish is kept.
                // If none is kept, the check below drops both tickets, even though the title and
                // header lines were already built.
                if (!onlyOwnDishes || !isHeavyOrder || orderProductModel.getDishTalvatiaId().equals(localTermId)) {
                    //同台下多个单，多台pos下单，只打印自身下的菜。
                    needPrint = true;
                } else {
                    continue;
                }
                // Only type 1 entries count toward detailNos and the customer total, in fen. For
                // example, two kept dishes of 1500 and 500 print a total of 2000 formatted as
                // money. Refund entries add neither.
                if (productAndType.type == 1) {//加菜的需要计算总价
                    detailNos.add(orderProductModel.getDetailNo());
                    disAmtTotal += productAndType.model.getTotalDisAmt();
                }
                List<OrderProductModel> products = new ArrayList<>();
                products.add(orderProductModel);
                if (orderProductModel.isPackage()) {
                    products.addAll(orderProductModel.getPackageDetailList());//组合打印
                    childIndex += orderProductModel.getPackageDetailList().size();
                }
                for (OrderProductModel product : products) {
                    ProductModel orgProduct = SqliteProductManager.getInstance().findProductSimple(product.getGoodsId());
                    String unit = "";
                    if (!TextUtils.isEmpty(product.getStockZhUnit())) {
                        unit = "/" + product.getStockZhUnit();
                    }
                    String orderType = "";
                    if (product.isPckProduct()) {
                        orderType = "-";//子菜
                    }
                    String freeTag = ConstHelps.getFreeProductTag(product);
                    if (!TextUtils.isEmpty(freeTag)) {
                        orderType = freeTag + orderType;
                    }

                    boolean hasHurry = "2".equals(product.getDishHasHurried());
                    if (goodsCheckFlag != 0 && hasHurry) {
                        orderType = I18nUtils.getString(R.string.deng_3) + orderType;
                    }
                    String price = " ";
                    if (!product.isPckProduct()) {
                        price = StringHelp.formatSymbolMoneyFen(product.getTotalDisAmt());
                    }
                    backTicket.addLineBean(PrintHelps.getColumnBean(printTemplate, columnModel,
                            new String[]{orderType + product.getProductSpecName(), leftStr +
                                    StringHelp.formatDoubleCount(product.getGoodsNumber()) + unit, price}));

                    if (showTitle) {
                        backTicket.addEmptyLine();
                    }
                    SimpleLineBean dishMemo = null;
                    if (productAndType.type == 1) {
                        // getDishCashierMemo, getDishUserMemo and getDishCancelReason are called
                        // with length() and so must not return null. remakeProductOrderOne is
                        // written here and read by the kitchen loop further down, so this loop has
                        // to run first. Entries of type 2 leave the field as it was.
                        if (product.getDishCashierMemo().length() > 0) {
                            StringBuilder productOrderMemo = getProductOrderMemo(product.getDishCashierMemo(), menos);
                            dishMemo = new SimpleLineBean(backDetail, TicketAlign.LEFT,
                                    I18nUtils.getString(R.string.bei_zhu_b_7)
                                            + product.getDishCashierMemo() + "]", false);
                            product.remakeProductOrderOne = productOrderMemo.toString();
                        } else {
                            product.remakeProductOrderOne = null;
                            if (!TextUtils.isEmpty(orderMenoSb)) {
                                product.remakeProductOrderOne = orderMenoSb.toString();
                            }
                        }
                        if (product.getDishUserMemo().length() > 0) {
                            // This reassigns dishMemo, so when both memos exist only the user memo
                            // line is added to the customer ticket. The cashier memo still reaches
                            // the kitchen through remakeProductOrderOne.
                            dishMemo = new SimpleLineBean(backDetail, TicketAlign.LEFT, I18nUtils.getString(R.string.gu_ke_bei_zhu_b) + product.getDishUserMemo() + "]");
                        }
                        if (dishMemo != null) {
                            backTicket.addLineBean(dishMemo);
                        }
                    } else if (productAndType.type == 2) {
                        if (product.getDishCancelReason().length() > 0) {
                            dishMemo = new SimpleLineBean(backDetail, TicketAlign.LEFT, I18nUtils.getString(R.string.tui_cai_yuan_yin_b) + product.getDishCancelReason() + "]");
                        }
                        if (dishMemo != null) {
                            backTicket.addLineBean(dishMemo);
                        }
                    }
                    //后厨打印的菜品
                    if (!product.isPackage() && printBackTicket) {
                        product.productModell = orgProduct;
                        productModels.add(product);
                    }
                }

            }
            // This starts as every added detail number. Numbers whose line reached a kitchen
            // printer are removed below.
            List<Long> articleIdHash = new ArrayList<>();
            articleIdHash.addAll(detailNos);
            if (printBackTicket && !productModels.isEmpty()) {
                // The comparator reverses compareTo, so the dishes are sorted in descending order.
                // The sort runs only with more than one dish and only when the shop sorts dish
                // tickets by goods.
                if (productModels.size() > 1 && LoginCtrl.getInstance().getUserModel().isDishTicketSortByGoods()) {//按需排序
                    Collections.sort(productModels, new Comparator<OrderProductModel>() {
                        @Override
                        public int compare(OrderProductModel o1, OrderProductModel o2) {
                            return o2.compareTo(o1);
                        }
                    });
                }
                List<OrderProductModel> temps = new LinkedList<>();
                for (OrderProductModel productModel1 : productModels) {
                    if (!productModel1.isKitchenPrint()) {
                        XLog.d("\u5236\u4f5c\u5355/\u52a0\u83dc\u5355,\u4e0b\u5355\u4e0d\u6253\u5355  " + productModel1.getDetailNo() + " " + productModel1.getThirdDetailNo() + " kitchenPrint=" + productModel1.isKitchenPrint());
                        continue;
                    }
                    temps.add(productModel1);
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
                for (OrderProductModel model : temps) {
                    // Hurry state "2" adds a marker only when goodsCheckFlag is set, and it
                    // changes the title only on hurry tickets. State "4" always changes both.
                    boolean hurryEos = "2".equals(model.getDishHasHurried());
                    String left = isAddAction ? "x" : "-";
                    String dishType = "";
                    if (goodsCheckFlag != 0 && hurryEos) {
                        dishType = I18nUtils.getString(R.string.deng_3);
                    }
                    if (isHurry && hurryEos) {
                        // title is one variable shared by every dish in this loop. Once a dish
                        // with hurry state "2" (on a hurry ticket) or state "4" switches it, every
                        // later dish passed to addBackPrint gets the new title as well.
                        if (hurryEos) {
                            dishType = I18nUtils.getString(R.string.jiao);
                            title = I18nUtils.getString(R.string.order_print_order_dish);
                        } else {
                            title = I18nUtils.getString(R.string.order_print_ticket_hurry);
                        }
                    } else if ("4".equals(model.getDishHasHurried())) {
                        dishType = I18nUtils.getString(R.string.jiao);
                        title = I18nUtils.getString(R.string.order_print_order_dish);
                    }
                    String freeTag = ConstHelps.getFreeProductTag(model);
                    if (!TextUtils.isEmpty(freeTag)) {
                        dishType = freeTag + dishType;
                    }
                    dishType += (model.isPckProduct() ? I18nUtils.getString(R.string.tao) : "");

                    String memo = "";
                    ProductModel orgProduct = model.productModell;

                    if (!TextUtils.isEmpty(model.getStockZhUnit())) {
                        memo = "/" + model.getStockZhUnit();
                    }
                    String number = "";
                    // Weighed dishes that are not yet confirmed print a weigh marker instead of a
                    // count.
                    if (model.isWeighNoConfirm()) {//称重
                        number = I18nUtils.getString(R.string.cheng);
                    } else {
                        number = left + StringHelp.formatDoubleCount(model.getGoodsNumber()) + memo;
                    }

                    String price = "";
                    if (showPrice && !model.isPckProduct()) {
                        price = StringHelp.formatSymbolMoneyFen(model.getCashierDisPrice());
                    }
                    AbstractLineBean goods = PrintHelps.getDoubleColum(backTemplast, backDetail2, backDetail3, dishType + model.getProductSpecName(),
                            price + " " + number, false, false);
                    SimpleLineBean userMemo1 = null;
                    if (!TextUtils.isEmpty(model.getDishCashierMemo())) {
                        userMemo1 = new SimpleLineBean(backDetail5, TicketAlign.LEFT, I18nUtils.getString(R.string.bei_zhu_b_7) + model.getDishCashierMemo() + "]", false);
                    }
                    SimpleLineBean memoRe = null;
                    if (!TextUtils.isEmpty(model.remakeProductOrderOne)) {
                        memoRe = new SimpleLineBean(backDetail5, TicketAlign.LEFT, I18nUtils.getString(R.string.bei_zhu_b_7) + model.remakeProductOrderOne + "]", false);
                    }
                    SimpleLineBean dishMemo1 = null;
                    if (!isAddAction) {
                        dishMemo1 = new SimpleLineBean(backDetail6, TicketAlign.LEFT, I18nUtils.getString(R.string.tui_cai_yuan_yin_b) + model.getDishCancelReason() + "]");
                    }
                    // The detail number and the amount ride on the line so that per-printer totals
                    // can be summed later.
                    goods.infoId = model.getDetailNo();
                    goods.tag = "goodsAmt";
                    goods.tagValue = model.getTotalDisAmt();
                    boolean flag = addBackPrint(backTemplast, orderModel, pckTitleTextSize, backDetailgTitle, index, childIndex, productModel.type, title, orgProduct, model,
                            printIdHashMap, items, goods, desk, goodsBack, userMemo1, memoRe, backUserMemo, dishMemo1);
                    if (flag) {//已关联后厨打印机
                        // Long.valueOf makes this call remove(Object) rather than remove(int
                        // index). Without it the detail number would be taken as a list position.
                        // Whatever is left in articleIdHash is only logged, as details with no
                        // linked kitchen printer.
                        articleIdHash.remove(Long.valueOf(model.getDetailNo()));
                    }
                    index += 1;
                }
            }

            // This check runs after the kitchen lines are built but before anything is sent or any
            // print state is updated.
            if (!needPrint) {
                XLog.i("\u6ca1\u6709\u53ef\u6253\u5370\u7684\u5185\u5bb9 needPrint\uff08localTermId=" + localTermId + " dishTalvatiaId=" + productModel.model.getDishTalvatiaId() + "\uff09");
                return;
            }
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
            // Only heavy orders get a customer ticket.
            if (isHeavyOrder && printCustomerTicket) {//客单
                backTicket.addLineStr();
                String title1 = "";
                if (productModel.type == 1) {
                    title1 = I18nUtils.getString(R.string.order_print_title_customer);
                    int customerPintCount = SSAppConfig.getTicketConfig().getCustomerPintCount();
                    // The configured copy count applies only to added dishes. Refund tickets stay
                    // at 1.
                    backTicket.setPrintCount(customerPintCount);

                    if (printTemplate.getTextSize("totalAmt") != TicketTextSize.HIDE) {
                        backTicket.addLineBean(PrintHelps.getDoubleColum(printTemplate, "totalAmt",
                                "totalAmt", I18nUtils.getString(R.string.order_print_total_amt), StringHelp.formatSymbolMoneyFen(disAmtTotal)));
                        backTicket.addLineStr();
                    }

                    DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                    if (deskInfoModel != null) {
                        backTicket.addLineBean(new SimpleLineBean(printTemplate.getTextSize("openTableTm"),
                                TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_open_table_tm) + deskInfoModel.getOpenTm()));
                    }
                    backTicket.addLineBean(new SimpleLineBean(printTemplate.getTextSize("crtTm"),
                            TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_crt_tm) + orderModel.getRecUpdTm()));

                    backTicket.addLineBean(crtId);

                }
                if (productModel.type == 2) {
                    title1 = orderModel.isCancelOrder() ? I18nUtils.getString(R.string.order_print_title_cancel) : I18nUtils.getString(R.string.order_print_title_refund);
                    backTicket.addLineBean(crt);
                    backTicket.addLineBean(crtId);
                }
                // The customer title is inserted at position 1. With no logo line that is just
                // after the shop name; with a logo it falls between the logo and the shop name.
                backTicket.insertLineBean(1, new SimpleLineBean(printTemplate.getTextSize("invoiceName"), TicketAlign.CENTER, title1));
                backTicket.setPrintType(printTemplate.getType());
                // Printer ids come from the last entry's dish. The main ticket prints through the
                // local task. Other printers are skipped when this is a desk project.
                for (String item : TicketHelps.getPrintId(orderModel, productModelList.get(productModelList.size() - 1).model)) {
                    if (!TicketHelps.isMainTicket(item)) {
                        if (!LMAppConfig.isDeskProject()) {
                            SSDeviceManager.getInstance().printTicket(new NetTicketBean(item, backTicket));
                        }
                    } else {
                        SSDeviceManager.getInstance().getTicketTask().execute(backTicket);
                    }
                }
            }
            // Desk projects never send kitchen tickets from here.
            if (!LMAppConfig.isDeskProject()) {
                if (!items.isEmpty()) {
                    // Print state is recorded for all added detail numbers before the kitchen
                    // tickets are sent, including those with no linked printer.
                    DataManager.getInstance().orderUpdatePrintState(orderModel.getOrderNo(), detailNos, null);
                    // crt is the same object that was already added to the type 2 customer ticket.
                    // Its size is switched to the kitchen template here, before it is appended to
                    // each kitchen ticket.
                    crt.textSize = backTemplast.getTextSize("crtTm");
                    for (NetTicketBean item : items.values()) {
                        PrintDeviceModel deviceModel = printIdHashMap.get(item.printId);
                        boolean showTotal = isAddAction && deviceModel != null;
                        for (TicketPrintBean bean : item.beans.values()) {
                            bean.addLineStr();
                            if (showTotal && !"03".equals(deviceModel.getPrintType())) {//打印总价
                                long disAmt = 0;
                                for (AbstractLineBean lineBean : bean.getLineList()) {//菜品打印部分总价
                                    if (lineBean.tag == null) {
                                        continue;
                                    }
                                    if ("goodsAmt".equals(lineBean.tag)) {
                                        // This sums the goodsAmt tags set on each kitchen goods
                                        // line, per printer ticket and in fen. For example, lines
                                        // of 1200 and 800 give 2000, which is formatted as money.
                                        // tagValue must hold a Long, or this cast throws. Printers
                                        // of print type "03" get no total line.
                                        disAmt += (Long) lineBean.tagValue;
                                    }
                                }
                                AbstractLineBean productTotal = PrintHelps.getDoubleColum(backTemplast, "totalAmt",
                                        "totalAmt", I18nUtils.getString(R.string.order_print_total_amt), StringHelp.formatSymbolMoneyFen(disAmt));
                                bean.addLineBean(productTotal);
                            }
                            bean.addLineBean(backOrderNo);
                            bean.addLineBean(crt);
                            bean.setPrintType(backTemplast.getType());
                            addPrintEnd(bean, backTemplast, item.printId);
                        }
                        SSDeviceManager.getInstance().printNetTicket(item);
                    }
                }
            }
        } else {
            XLog.i("\u6ca1\u6709\u53ef\u6253\u5370\u7684\u5185\u5bb9");
        }
    }

}
