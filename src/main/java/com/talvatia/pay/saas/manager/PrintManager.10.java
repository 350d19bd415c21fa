package com.talvatia.pay.saas.manager;
import android.text.TextUtils;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.RechargePrintModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintField;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PrintManager {

    /**
     * Prints one table-transfer ticket for each print device of the order. It does nothing on pad
     * builds or when the order is null.
     */
    public void printChangeDeskTicket(String oldDeskNm, OrderModel orderModel) {
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (orderModel == null) {
            return;
        }
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("08");
        boolean printBackOrderFullName = SSAppConfig.getTicketConfig().isPrintBackOrderFullName();

        boolean isShowUnitPrice = template.getTextSize("goodsUnitPrice") != TicketTextSize.HIDE;//true 是否显示单价 false 只显示商品数量 (默认显示)
        TicketTextSize goodsNameTextSize = template.getTextSize("goodsName");
        TicketTextSize goodsCntTextSize = template.getTextSize("goodsNumber");

        TicketTextSize dishCashierMemoSize = template.getTextSize("dishUserMemo");
        TicketTextSize userMemoSize = template.getTextSize("userMemo");
        TicketTextSize dishUserMemoSize = template.getTextSize("dishUserMemo");

        // The order memo line is built once and the same bean is added to every device's ticket.
        StringBuilder sbOrderMemo = getOrderMenoSb(orderModel);
        SimpleLineBean sbUserMemoTicketBean = null;
        if (!TextUtils.isEmpty(sbOrderMemo)) {
            sbUserMemoTicketBean = new SimpleLineBean(template.getTextSize("userMemo"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_user_memo) + sbOrderMemo, false);
        }
        //过滤出 已下单的商品 和 已删除商品
        List<OrderProductModel> printProductModelList = orderModel.getDetailList();
        Iterator<OrderProductModel> iterator = printProductModelList.iterator();
        List printProductList = new ArrayList<>(printProductModelList.size() + 10);
        while (iterator.hasNext()) {
            OrderProductModel pro = iterator.next();
            if (pro.isFinshStateDish() || pro.isDelete()) {
                iterator.remove();
            }
            printProductList.add(pro);
            if (pro.isPackage()) {
                printProductList.addAll(pro.getPackageDetailList());
            }
        }
        // If the order maps to no print device, no ticket is printed.
        HashMap<String, PrintDeviceModel> printDeviceMap = TicketHelps.getPrintDeviceMap(orderModel);
        if (!printDeviceMap.isEmpty()) {
            PrintDeviceModel quhcai;
            // 每台打印设备单独打印一张转台单
            for (Iterator<PrintDeviceModel> iterator2 = printDeviceMap.values().iterator(); iterator2.hasNext(); ) {
                TicketPrintBean currBean = null;
                quhcai = iterator2.next();
                currBean = new TicketPrintBean();
                // Width is fixed at 80 here and does not follow the configured ticket width that
                // testTicketPrint reports.
                currBean.setWidth(80);

                currBean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, ConfigResHelper.getString(R.string.turntable_ticket)));
                currBean.addLineStr();
                currBean.addLineBean(new SimpleLineBean(template.getTextSize("orgTableName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_original_table_name) + oldDeskNm));
                currBean.addLineBean(new SimpleLineBean(template.getTextSize("tableName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_new_table_name) + orderModel.getDeskName()));
                currBean.addLineBean(new SimpleLineBean(template.getTextSize("guestsCount"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_guests_count) + orderModel.getGuestsCount()));

                if (sbUserMemoTicketBean != null) {
                    currBean.addLineBean(sbUserMemoTicketBean);
                }
                currBean.addLineStr();

                // The product block and its closing separator appear only when the detail list has
                // entries.
                if (printProductModelList != null && printProductModelList.size() > 0) {
                    String namestr;
                    String countUintStr;
                    for (OrderProductModel orderGoodsModel : printProductModelList) {
                        // A device with a goods list only gets products on that list. A device
                        // with an empty list gets every product.
                        if (!hasGoodPrintDevice(orderGoodsModel.getGoodsId(), quhcai)) {
                            continue;
                        }
                        // This builds the count suffix. For example, goods number 2 with stock
                        // unit "kg" prints as "X", then the formatted 2, then "/kg". With no unit,
                        // only the count is printed.
                        if (TextUtils.isEmpty(orderGoodsModel.getStockZhUnit())) {
                            countUintStr = "";
                        } else {
                            countUintStr = "/" + orderGoodsModel.getStockZhUnit();
                        }
                        // Package items are tagged either with the package name or with a generic
                        // package tag, depending on printBackOrderFullName.
                        if (orderGoodsModel.isPckProduct()) {
                            if (printBackOrderFullName) {
                                namestr = "[" + orderGoodsModel.getPackageName() + "]";
                            } else {
                                namestr = "[" + ConfigResHelper.getString(R.string.order_print_tag_tao) + "]";
                            }
                        } else {
                            namestr = "";
                        }
                        String productMemo = ConstHelps.getFreeProductTag(orderGoodsModel);
                        // The free-product tag is only prefixed to non-package items, so a package
                        // tag never carries it.
                        if (!TextUtils.isEmpty(productMemo) && !orderGoodsModel.isPckProduct()) {
                            namestr = productMemo + namestr;
                        }

                        String scaleStr;
                        // Weighed items whose weight is not yet confirmed print a weight
                        // placeholder instead of a count.
                        if (orderGoodsModel.isWeighNoConfirm()) {
                            scaleStr = "(" + ConfigResHelper.getString(R.string.order_print_tag_weight) + ")";
                        } else {
                            scaleStr = "X" + StringHelp.formatDoubleCount(Double.valueOf(orderGoodsModel.getGoodsNumber())) + countUintStr;
                        }

                        String namePrice;
                        // The unit price is left out for package items and whenever the template
                        // hides goodsUnitPrice.
                        if (isShowUnitPrice && !orderGoodsModel.isPckProduct()) {
                            namePrice = StringHelp.formatSymbolMoneyFen(orderGoodsModel.getCashierDisPrice());
                        } else {
                            namePrice = "";
                        }


                        currBean.addLineBean(PrintHelps.getDoubleColum(template, goodsNameTextSize, goodsCntTextSize, namestr + orderGoodsModel.getProductSpecName(), namePrice + " " + scaleStr, false, false));
                        SimpleLineBean fakeUserMemo = null;
                        // Memos print only for non-package items. The guest memo goes above the
                        // cashier memo, and its size is then set to the dishUserMemo size.
                        if (!orderGoodsModel.isPckProduct()) {
                            SimpleLineBean fakeDishCashierMemo = null;

                            // getDishCashierMemo() and getDishUserMemo() must not return null, or
                            // length() throws.
                            if (orderGoodsModel.getDishCashierMemo().length() > 0) {
                                StringBuilder dishCashierMemoStr = getProductOrderMemo(orderGoodsModel.getDishCashierMemo(), null);
                                fakeDishCashierMemo = new SimpleLineBean(dishCashierMemoSize, TicketAlign.LEFT, "[" + ConfigResHelper.getString(R.string.order_print_sale_memo) + dishCashierMemoStr + "]", false);
                            }
                            if (orderGoodsModel.getDishUserMemo().length() > 0) {
                                fakeUserMemo = new SimpleLineBean(userMemoSize, TicketAlign.LEFT, "[" + ConfigResHelper.getString(R.string.order_print_guests_remark) + ":" + orderGoodsModel.getDishUserMemo() + "]");
                            }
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
                currBean.addLineBean(new SimpleLineBean(template.getTextSize("orderNo"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + orderModel.getOrderNo()));
                currBean.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.print_operator) + ":" + getCashierName(orderModel.getCashierId())));
                currBean.addLineBean(new SimpleLineBean(template.getTextSize("crtTm"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.operation_time) + ":" + orderModel.getRecUpdTm()));
                // Print type comes from the template, and the action id comes from the order.
                currBean.setPrintType(template.getType());
                currBean.setActionId(orderModel.getActionId());
                // Each ticket is sent to its own device, addressed by that device's UUID.
                SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(quhcai.getUUID(), currBean));
            }


        }

    }


    /**
     * An empty goods list means the device accepts every product. Otherwise the goods id, as a
     * decimal string, must be in the list.
     */
    private boolean hasGoodPrintDevice(long goodsId, PrintDeviceModel printDevice) {
        //接受的商品列表
        String id = goodsId + "";
        if (printDevice.getGoodsList().isEmpty()) {
            return true;
        }
        if (printDevice.getGoodsList().contains(id)) {
            return true;
        }
        return false;
    }

    /**
     * Picks the devices that should print this product. The branches are tried in order. A
     * category binding decides alone, even if the device also has a goods list. Next, an empty
     * goods list means every product. Next, a package sent to a cut-order device matches if any of
     * its component ids is listed. Last, the product's own id is checked. Each device is added at
     * most once.
     */
    public static List<PrintDeviceModel> getPrintDeviceList(OrderProductModel orderGoodsModel, ProductModel product, Map<String, PrintDeviceModel> quuCaiDeviceMap) {
        List<PrintDeviceModel> quuCaiDeviceList = new ArrayList<>(quuCaiDeviceMap.size());

        String id = orderGoodsModel.getGoodsId() + "";
        for (PrintDeviceModel device : quuCaiDeviceMap.values()) {
            if (device.isProductTypeBind()) {
                //商品分类指定打印
                if (device.isProductTypePrint(product, orderGoodsModel)) {
                    quuCaiDeviceList.add(device);
                }
            } else if (device.getGoodsList().isEmpty()) {
                //默认所有都打印
                quuCaiDeviceList.add(device);
                continue;
            } else if (orderGoodsModel.isPackage() && device.isCutOrder() && orderGoodsModel.packageGoodsIdList.size() > 0) {
                for (String goodid : orderGoodsModel.packageGoodsIdList) {
                    if (device.getGoodsList().contains(goodid)) {
                        quuCaiDeviceList.add(device);
                        // One matching component is enough, so stop here so the device is not
                        // added twice.
                        break;
                    }
                }
            } else if (device.getGoodsList().contains(id)) {
                quuCaiDeviceList.add(device);
            }
        }

        return quuCaiDeviceList;
    }


    /**
     * Returns the ticket for this printer, action type and group. It is created and registered in
     * productPrintMap on first use. Later calls with the same three keys get the same bean, so
     * lines accumulate on one ticket.
     */
    private TicketPrintBean getTicketPrintBean(long orderNo, int actionType, long groupId, String printId, HashMap<String, NetTicketBean> productPrintMap) {
        NetTicketBean netPrintBean;
        TicketPrintBean currBean = null;

        netPrintBean = productPrintMap.get(printId);
        if (netPrintBean != null) {
            currBean = netPrintBean.get(actionType, groupId);
        } else {
            netPrintBean = new NetTicketBean();
            netPrintBean.printId = printId;
            productPrintMap.put(netPrintBean.printId, netPrintBean);
        }
        if (currBean == null) {
            currBean = new TicketPrintBean();
            currBean.setActionId(orderNo + "");
            // Action type 1 gives print type "05"; any other value gives "04".
            currBean.setPrintType(1 == actionType ? "05" : "04");
            netPrintBean.put(actionType, groupId, currBean);
        }
        return currBean;
    }


    /**
     * Sends a short test ticket with the device serial, host and time. A printer with no id is
     * sent a bean without a device id. Otherwise it is addressed by id.
     */
    public void testPrint(NetworkTicketPrint networkPrint) {
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.she_bei_xu_lie_hao_b_1) + LMAppConfig.appSn));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.ce_shi_da_yin_b) + networkPrint.getHost()));
        new PrintField("promoter").align = TicketAlign.LEFT;

        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.da_yin_shi_jian_b_3) + StringHelp.currentDateAndTime()));

        if (networkPrint.getId() == null) {
            try {
                ArrayList<TicketPrintBean> list = new ArrayList<TicketPrintBean>(1);
                list.add(bean);
                SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(bean));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(networkPrint.getId(), bean));
        }
        // The toast is shown after either branch, including when the no-id branch caught an
        // exception.
        AppInfoUtils.toast(I18nUtils.getString(R.string.toast_print_test_finish));
    }


    /**
     * Test ticket for the local ticket task. It prints the configured width so the printout can be
     * compared with the paper.
     */
    public void testTicketPrint(DeviceConnectType connectType) {

        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        // The connect type travels on the bean so the ticket task can choose the connection.
        bean.deviceType = connectType;
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                I18nUtils.getString(R.string.order_print_test_ticket)));
        bean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, StringHelp.currentDateAndTime()));
        int width = SSAppConfig.getTicketConfig().getWidth();
        String widthStr = width + " mm ";
        String msg = I18nUtils.getString(R.string.she_zhi_de_da_yin_kuan_du_b) + widthStr;
        bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, msg));
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

    /**
     * Prints a member recharge receipt using template "10". It does nothing when the model is
     * null.
     */
    public void printRechargeInfo(RechargePrintModel model) {
        if (model == null) {
            return;
        }
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("10");
        TicketPrintBean bean = new TicketPrintBean();
        // The number of copies comes from the member recharge print setting, not a fixed 1.
        bean.setPrintCount(SSAppConfig.getTicketConfig().getVipChargePrintCount());

        bean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_recharge_ticket)));
        bean.addLineBean(new SimpleLineBean(template.getTextSize("memberName"), TicketAlign.LEFT, I18nUtils.getString(R.string.hui_yuan_ming_cheng_b) + model.name));
        // The card number line is printed only when a card number is present.
        if (!TextUtils.isEmpty(model.cardNo)) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("memberCard"), TicketAlign.LEFT, I18nUtils.getString(R.string.hui_yuan_shi_ti_ka_hao_b) + model.cardNo));
        }
        bean.addLineStr();
        // The phone number goes through keepPhoneScreat before printing.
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

    /**
     * Prints a ticket with a scannable image built from the invoice url. It does nothing when the
     * url is empty. The model is not checked, so it must be non-null.
     */
    public void printOrderInvoice(OrderModel model, String url) {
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
        // The image is generated at 300 by 300 from the url.
        bean2.image = FyAbility.INSTANCE.generateBarCode(url, 300, 300);
        bean.addLineBean(bean2);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, I18nUtils.getString(R.string.order_print_end_scan_invoice)));
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }


    /**
     * Prints the member-points ticket, with an image built from the member points URL for this
     * order number. It does nothing when the order is null.
     */
    public void printMemberPoint(OrderModel orderModel) {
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
        bean2.image = FyAbility.INSTANCE.generateBarCode(LMAppConfig.getMemberPointsURL(orderModel.getOrderNo()), 300, 300);
        bean.addLineBean(bean2);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, I18nUtils.getString(R.string.scan_and_point)));

        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }
}
