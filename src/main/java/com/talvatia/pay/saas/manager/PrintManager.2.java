package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.OfferPriceModel;
import com.talvatia.pay.saas.model.PriceModel;
import com.talvatia.pay.saas.model.PricePayTypeModel;
import com.talvatia.pay.saas.model.PriceTitleModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.TypeProductListModel;
import com.talvatia.pay.saas.model.vip.PointModel;
import com.talvatia.pay.saas.params.vip.CountPointParams;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintField;
import com.talvatia.pay.saas.template.TemplateTicketOrder;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import com.talvatia.pay.translate.I18nUtils;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the order ticket lines from a template and an order, then sends the finished ticket to
 * the local printer, the linked network printers, or both.
 */
public class PrintManager {

    /**
     * 是否需要打印发票 ，默认是打印的 -1 ，如果不为 -1 则标记不需要打印的 订单号
     */
    public long notPrintFapiaoTicketOrderNo = -1;

    /**
     * 小票 商户二维码 信息
     */
    private TicketImageBean ticketQrBean;



    /**
     * 添加支付信息
     */
    private void addPayInfo(TemplateTicketOrder orderTemplate, OrderModel orderModel, TicketPrintBean bean, boolean isNotPay) {
        // Order number and guest lines come before the payment lines, so the order of these calls
        // sets the ticket layout.
        addOrdeNoAndGuests(orderTemplate, orderModel, bean);

        //加入付款方式
        String payType = ConstHelps.getPayTypeStr(orderModel.getPayTypeExtra());
        // The extra pay type is added after a "+" only when it is not empty. For example "A" plus
        // "B" prints as "A+B", and "A" with no extra prints as "A".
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
        Map<Long, TypeProductListModel> typeMap;
        Map<String, Map<Long, TypeProductListModel>> details;

        boolean autoHasMemberPrice, showGourpName, isMergeSameGoods;
        int index = 0;
        // The detail count is also the starting index into the price list. Entries before it are
        // never printed from the price list, and the loop below counts up from it.
        int size = orderModel.getDetailList().size();

        PrintColumnModel columnModel;
        // Third-party or unpayable orders turn this off, which hides the member price discount
        // block and the pay QR code further down.
        autoHasMemberPrice = (!orderModel.isThirdOrder() && orderModel.isCanPay());
        // When none of the four product columns is set up in the template, the whole product
        // section and its header are skipped, but the price list is still printed.
        columnModel = PrintHelps.getColumnModel(orderTemplate, new String[]{"goodsName", "goodsUnitPrice", "goodsNumber", "goodsAmt"});
        showGourpName = orderTemplate.getTextSize("isShowGroupName") != TicketTextSize.HIDE;
        TicketTextSize disPercentTextSize = orderTemplate.getTextSize("goodsDisPercentage");
        isMergeSameGoods = orderTemplate.getTextSize("isMergeSameGoods") != TicketTextSize.HIDE;
        //商品明细样式
        if (!columnModel.keys.isEmpty()) {
            //打印商品列标题
            bean.addLineBean(PrintHelps.getColumnBean(orderTemplate, columnModel, new String[]{I18nUtils.getString(R.string.ming_cheng), I18nUtils.getString(R.string.price), I18nUtils.getString(R.string.count), I18nUtils.getString(R.string.amount)}));
            if (orderModel.isThirdIsBasketsGroup()) {
                details = TicketHelps.productListToBasketMap(showGourpName, isMergeSameGoods, orderModel.getDetailList());
                // Basket headers count from 1, e.g. "basket（1/3）", "basket（2/3）", "basket（3/3）".
                index = 1;
                Set<String> basketNos = details.keySet();
                for (Iterator<String> it = basketNos.iterator(); it.hasNext(); ) {
                    String basketNoStr = it.next();
                    bean.addLineStr(basketNoStr + "（" + index + "/" + details.size() + "）", "*");
                    bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.history_order_item_order_no) + orderModel.getOrderNoStr()));

                    for (Iterator<TypeProductListModel> it2 = details.get(basketNoStr).values().iterator(); it2.hasNext(); ) {
                        TypeProductListModel typeProductList = it2.next();
                        if (showGourpName) {
                            bean.addLineStr(typeProductList.typeModel.getTypeName());
                        }

                        for (Iterator<OrderProductModel> it3 = typeProductList.list.iterator(); it3.hasNext(); ) {
                            OrderProductModel product = it3.next();
                            // A package prints its own line first, then one line for each
                            // component, with the last argument marking it as a component.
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
                    // Puts an empty line between baskets but not after the last one.
                    if (index < details.size()) {
                        bean.addEmptyLine();
                    }
                    index++;
                }
            } else {
                typeMap = TicketHelps.productListToTypeMap(showGourpName, isMergeSameGoods, orderModel.getDetailList());

                // A null map prints no product lines at all.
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

        // For anti-checkouted orders paid by several methods, the pay type title and every payment
        // line are left out.
        boolean noPay = orderModel.isAntiCheckouted() && orderModel.isPayTypeMultiPay();
        TicketTextSize liquidatedTextSize = orderTemplate.getTextSize("payType");
        // 价格列表从商品明细数量之后的位置开始打印
        for (; size < orderModel.getPriceList().size(); size++) {
            PriceModel pm = orderModel.getPriceList().get(size);
            switch (pm.getType()) {
                // Type 0 is a title. A title with no key always prints. A "payType" title prints
                // only when payments are shown and the pay type size is not hidden. Titles with
                // any other key are dropped.
                case 0:
                    PriceTitleModel priceTitle = (PriceTitleModel) pm;
                    if (priceTitle.getKey() == null) {
                        bean.addLineStr(priceTitle.getTitle());
                    } else if ("payType".equals(priceTitle.getKey()) && !noPay && liquidatedTextSize != TicketTextSize.HIDE) {
                        bean.addLineStr(priceTitle.getTitle());
                    }
                    break;
                // Type 1 entries print nothing here.
                case 1:
                    break;
                case 2:
                    if (!noPay) {
                        PricePayTypeModel pricePayType = (PricePayTypeModel) pm;
                        long payAmt = pricePayType.getOrderPayModel().getPayAmt();
                        if (pricePayType.getOrderPayModel() != null && pricePayType.getOrderPayModel().isRefund()) {

                            // A return ticket shows the paid amount with the refund after it.
                            // Other tickets show only what is left, e.g. 1000 paid and 300
                            // refunded prints 700. A fully refunded payment prints no line.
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
                    // Offers use the template size for their key, or normal size when they have no
                    // key.
                    OfferPriceModel offerPrice = (OfferPriceModel) pm;

                    TicketTextSize advSize = TicketTextSize.FONT_SIZE_NORMAL;
                    if (offerPrice.getKey() != null) {
                        advSize = orderTemplate.getTextSize(offerPrice.getKey());
                    }
                    bean.addLineBean(new ColumnLineBean(advSize, new String[]{offerPrice.getName(), offerPrice.getValue()}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}));
                    break;
                default:
                    // Any other price type stops building the ticket, so nothing is sent to print.
                    throw new IllegalStateException("Unexpected value: " + pm.getType());
            }
        }

        // The account memo prints only when it is longer than 3 characters.
        if (!TextUtils.isEmpty(orderModel.getAccountMemo()) && orderModel.getAccountMemo().length() > 3) {
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT, I18nUtils.getString(R.string.order_print_account_memo_people) + orderModel.getAccountMemo()));
        }

        // The main and gift account split is shown only for finished orders paid with "YFK".
        if (orderModel.isDoneOrder() && "YFK".equals(orderModel.getPayType()) && orderTemplate.isShow("memberGiveAccountConsumption")) {
            final String memberBalanceTile = I18nUtils.getString(R.string.zhu_zhang_hu_b);
            final String memberBalanceValue = StringHelp.formatSymbolMoneyFen(orderModel.getMainAccountAmt());
            final String giftBalanceTile = I18nUtils.getString(R.string.zeng_song_zhang_hu_b);
            final String giftBalanceValue = StringHelp.formatSymbolMoneyFen(orderModel.getGiftAmt());

            bean.addEmptyLine();
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("memberGiveAccountConsumption"), TicketAlign.RIGHT, memberBalanceTile + memberBalanceValue + " " + giftBalanceTile + giftBalanceValue));
        }

        bean.addLineStr();
        if (orderModel.isDoneOrder() || orderModel.isCanComplete()) {

            //如果为会员会员才可以打印
            if ("YFK".equals(orderModel.getPayType())) {
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT, I18nUtils.getString(R.string.hui_yuan_ka_yu_e_b) + StringHelp.formatSymbolMoneyFen(orderModel.getUserBalance())));
            }
            if (!TextUtils.isEmpty(orderModel.getMemberNickName()) && orderTemplate.isShow("memberName")) {
                bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("memberName"), TicketAlign.RIGHT, I18nUtils.getString(R.string.hui_yuan_ming_cheng_b) + orderModel.getMemberNickName()));
            }
            if (!TextUtils.isEmpty(orderModel.getOpenid())) {
                field = orderTemplate.getField("integral");
                if (field != null && field.show) {
                    try {
                        // This is a network call made while the ticket is being built. If it fails
                        // or throws, the error is logged, the two point lines are skipped, and the
                        // rest of the ticket still prints.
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
                field = orderTemplate.getField("memberPhone");
                if (field.show) {
                    String memberPhone = orderModel.getMemberPhone();
                    // When the field text is "0", the phone number is masked before printing.
                    if ("0".equals(field.text)) {
                        memberPhone = StringHelp.keepPhoneScreat(memberPhone);
                    }
                    bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize(field), TicketAlign.RIGHT, I18nUtils.getString(R.string.hui_yuan_shou_ji_hao_b) + memberPhone));
                }
            }
            bean.addLineStr();
        }

        bean.beginEmptyLine();
        //会员价优惠
        if (autoHasMemberPrice && orderModel.getMemberPriceDisAmt() > 0) {
            addMemberAmt(bean, orderModel);
            bean.autoAddEmptyLine();
        }

        if (!TextUtils.isEmpty(orderModel.getContactMobile())) {
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("orderPhone"), TicketAlign.LEFT, I18nUtils.getString(R.string.day_order_order_book_phone) + orderModel.getContactMobile()));
        }
        if (orderModel.isCellOrder() && orderModel.getOrderAddressInfo() != null) {
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("address"), TicketAlign.LEFT, orderModel.getAddress()));
            TicketTextSize lts = orderTemplate.getTextSize("consigneeName");
            TicketTextSize rts = orderTemplate.getTextSize("consigneePhone");
            String contact = null;
            // The name is included only when its size is visible. The phone is added after a space
            // only when visible. When both are hidden, no contact line is printed.
            if (lts != TicketTextSize.HIDE) {
                contact = orderModel.getOrderAddressInfo().getContacterName();
            }
            if (rts != TicketTextSize.HIDE) {
                contact = (contact != null ? contact + " " : "") + orderModel.getOrderAddressInfo().getPhone();
            }

            if (contact != null) {
                bean.addLineBean(new SimpleLineBean(lts, TicketAlign.LEFT, contact));
            }


            bean.autoAddEmptyLine();
        }


        if (!LoginCtrl.getInstance().getUserModel().getAddress().isEmpty()) {
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("shopAddr"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_shop_addr) + LoginCtrl.getInstance().getUserModel().getAddress()));
        }

        if (!LoginCtrl.getInstance().getUserModel().getPhone().isEmpty()) {
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("shopPhone"), TicketAlign.LEFT, I18nUtils.getString(R.string.order_print_shop_phone) + LoginCtrl.getInstance().getUserModel().getPhone()));
        }


        // The pay QR code is left out when the ticket is an all-ticket print and the order is
        // anti-checkouted.
        if (autoHasMemberPrice && !LoginCtrl.getInstance().getUserModel().isNotPayBarcode() && orderTemplate.isShow("payQRCode") && (!orderModel.allTicketPrint || !orderModel.isAntiCheckouted())) {
            TicketImageBean imageBean = new TicketImageBean();
            // The QR content comes from the server. If that request fails, the image and its
            // caption are both left off.
            HttpStatus http = DataManager.getInstance().getPayQrcode(orderModel, orderModel.getScanPay(), orderModel.isMorePay());
            if (http.success) {
                imageBean.image = FyAbility.INSTANCE.generateBarCode((String) http.obj, 200, 200);
                bean.addLineBean(imageBean);
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, I18nUtils.getString(R.string.order_print_end_scan_pay)));
            }
        }


        if (notPrintFapiaoTicketOrderNo != orderModel.getOrderNo()) {               //是否需要打印发票
            //打印开票二维码
            if (LoginCtrl.getInstance().getUserModel().isSupportInvoice() && (orderModel.getOrderInAmt() - orderModel.getRefundAmt()) > 100 && orderTemplate.isShow("billQRCode") && (orderModel.isDoneOrder() || orderModel.isCanComplete()) && !orderModel.isCreditPayWait()) {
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

        if (LoginCtrl.getInstance().getUserModel().isCanUsePoint() && orderModel.isAddPointFlag() && orderTemplate.isShow("integralQrCode")) {
            TicketImageBean imageBean = new TicketImageBean();
            String drawInvoiceURL = LMAppConfig.getMemberPointsURL(orderModel.getOrderNo());
            imageBean.image = FyAbility.INSTANCE.generateBarCode(drawInvoiceURL, 200, 200);
            bean.addLineBean(imageBean);
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, I18nUtils.getString(R.string.scan_and_point)));
        }


        if (LoginCtrl.getInstance().getUserModel().getReceiptAdUrl().length() > 0 && getTicketQrBean().image != null && orderTemplate.isShow("mchntQRCode")) {
            bean.addLineBean(ticketQrBean);
        }

        field = orderTemplate.getField("remark");
        if (field != null) {
            // The default welcome text is written into the template field itself, not just onto
            // this one printed line.
            if (TextUtils.isEmpty(field.text)) {
                field.text = I18nUtils.getString(R.string.order_print_end_welcome);
            }
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize(field), field.align, field.text));

        }
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, "V" + AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")"));

        // Print count, type and action id are set only after every line has been added.
        bean.setPrintCount(printCount);
        bean.setPrintType(orderTemplate.getType());
        bean.setActionId(orderModel.getActionId());
        //开始获取当前的 小票作用域

        if (orderModel.useDeskPrint && orderModel.isPadConfirm()) {
            // This is set before the print IDs are looked up from the order.
            orderModel.usePadPrint = true;
        }
        List<String> printIds = TicketHelps.getPrintId(orderModel);
        XLog.d("提交小票打印:" + orderModel.getOrderNoStr() + " useDeskPrint: " + orderModel.useDeskPrint + " printIds:  " + printIds);

        if (orderModel.useDeskPrint) {
            //使用桌面打印的时候
            //1.0 判断是否有主票作用域
            //2.0 给主票  使用付款机打印
            //3.0 给其它票 使用关联的 打印机ID 进行
            boolean isContainMain = false;
            // Each non-main ID gets the same ticket bean sent to its network printer. A main ID
            // prints on the local device, once for each time it appears in the list.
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
            // An all-ticket print always gives one local copy, even when no main ID is in the
            // list.
            if (orderModel.allTicketPrint && !isContainMain) /*如果是全量 小票  则没有主票也出一张*/ {
                SSDeviceManager.getInstance().getTicketTask().execute(bean);
            }
        } else {
            //主票
            SSDeviceManager.getInstance().getTicketTask().execute(bean);
        }

    }

}
