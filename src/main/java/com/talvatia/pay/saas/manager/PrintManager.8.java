package com.talvatia.pay.saas.manager;
import android.os.Build;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintManager {

    /**
     * Adds the printer's name as a right-aligned footer line. If the device id is not in the
     * back-printer map, nothing is added.
     */
    private void addPrintEnd(TicketPrintBean _bean, BaseTemplate printTemplate, String printDeviceId) {
        PrintDeviceModel printDeviceModel = DataManager.getInstance().getPrintBackDeviceHash().get(printDeviceId);
        if (printDeviceModel == null) return;
        TicketTextSize textSize = printTemplate.getTextSize("printerName");
        _bean.addLineBean(new SimpleLineBean(textSize, TicketAlign.RIGHT, printDeviceModel.getTmNameCn()));
    }




    private StringBuilder getOrderMenoSb(OrderModel orderModel) {
        // Starts from the user memo and appends the label for the order's channel, with a comma
        // only when the memo is not empty. For example, memo "less ice" on channel 02 gives "less
        // ice,<channel label>". Other channel types return the memo unchanged.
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
     * Appends each order tag that does not already occur in the memo. The check is a substring
     * test on the text built so far. For example, "a,b" with tags {"b","c"} gives "a,b,c". A null
     * array returns the memo unchanged.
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
     * Returns true as soon as at least one printer resolves for the product. This holds even if
     * every resolved printer is then skipped because it yields no ticket.
     */
    private boolean addBackPrint(BaseTemplate printTemplate, OrderModel orderModel, TicketTextSize groupTextSize, TicketTextSize addProductTextSize, int position, int size, int actionType, String title, ProductModel prodcutModel, OrderProductModel orderProduct, Map<String, PrintDeviceModel> printDeviceMap, HashMap<String, NetTicketBean> printMap,
                                 AbstractLineBean productLineBean, AbstractLineBean deskNoBean, AbstractLineBean productTitleBean,
                                 SimpleLineBean remakeOneProductNetBean, SimpleLineBean remakeProductOrderNetBean,SimpleLineBean remakeOrderNetBean, SimpleLineBean refundNetBean) {

        List<PrintDeviceModel> printDeviceModels = null;
        boolean isPrint = false;
        //1.查看指定打印的商品
        if (!TextUtils.isEmpty(orderProduct.getPrintSerialNo())) {
            printDeviceModels = new ArrayList<>();
            // The comma-separated serial list overrides the printer configuration. Keys starting
            // with "KDS" and keys not found in the map are dropped.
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
            printDeviceModels = getPrintDeviceList(orderProduct, orderProduct.productModell, printDeviceMap);
        }


        if (printDeviceModels != null && !printDeviceModels.isEmpty()) {
            //判断是不是 column数据
            ColumnLineBean columnLineBean = null;
            isPrint = true;
            // Only type 1 is a column line. Any other line type cannot be split per unit, so it is
            // printed as given.
            if (productLineBean.getType() == 1) {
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
                TicketPrintBean bean = null;
                AbstractLineBean lineBean = null;
                long typeId = 0;
                switch (printDeviceModel.getPrintType()) {
                    case "00":
                        // A non-null groupMap switches this ticket to grouped insertion further
                        // down. The group key is the product's first type id, or 0 when it has no
                        // type ids.
                        bean = getTicketPrintBean(orderModel.getOrderNo(), actionType, -2L, printDeviceModel.getUUID(), printMap);
                        if (bean != null) {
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
                    case "01":
                    case "03":
                        // Print types 01 and 03 get a fresh ticket per product. Outside the split
                        // case it is stored in the printer's package at (position, -1).
                        bean = new TicketPrintBean();
                        bean.setActionId(orderModel.getActionId());

                        NetTicketBean fullTickedBean = printMap.get(printDeviceModel.getUUID());
                        if (fullTickedBean == null) {
                            fullTickedBean = new NetTicketBean();
                            fullTickedBean.printId = printDeviceModel.getUUID();
                            printMap.put(fullTickedBean.printId, fullTickedBean);
                        }
                        isSeparatePrint = true;
                        // Weighed goods are never split per unit. Only type 03 printers on the
                        // checked template types split.
                        isSplitPrint = !orderProduct.isWeighGoods()
                                && isTakeOutOrder && "03".equals(printDeviceModel.getPrintType());//外卖拆单
                        if (isSplitPrint && columnLineBean != null) {
                            //外卖将报货=1  ， 如果是退菜单  数量前面是要添加-号
                            String lableUnit = !TextUtils.isEmpty(orderProduct.getStockZhUnit()) ? ("/" + orderProduct.getStockZhUnit()) : "";
                            String pckAmount = "";
                            if (refundNetBean != null) {
                                pckAmount = "-";
                            } else {
                                pckAmount = "X";
                            }
                            pckAmount += "1";
                            pckAmount += lableUnit;
                            ColumnLineBean copy = new ColumnLineBean();
                            copy.aligns = columnLineBean.aligns;
                            copy.isByWidthsPrintLine = columnLineBean.isByWidthsPrintLine;
                            copy.textEmphasized = columnLineBean.textEmphasized;
                            copy.widths = columnLineBean.widths;
                            // The texts array is copied so that overwriting the second column does
                            // not change productLineBean, which other printers in this loop still
                            // use. Aligns and widths stay shared.
                            copy.texts = new String[columnLineBean.texts.length];
                            System.arraycopy(columnLineBean.texts, 0, copy.texts, 0, columnLineBean.texts.length);
                            // Each split copy carries one unit. The second column becomes "X1/kg"
                            // for a sale with unit "kg", or "-1/kg" when a refund line is present.
                            copy.texts[1] = pckAmount;

                            lineBean = copy;
                        } else {
                            fullTickedBean.put(position, -1L, bean);
                        }
                        break;
                    case "02":
                        long kitchenTypeId = 0;
                        if (prodcutModel != null) {
                            long[] typeIdArray = prodcutModel.getTypeIdArray();
                            if (typeIdArray != null && typeIdArray.length > 0) {
                                kitchenTypeId = typeIdArray[0];
                            }
                        }
                        bean = getTicketPrintBean(orderModel.getOrderNo(), actionType, kitchenTypeId, printDeviceModel.getUUID(), printMap);
                        break;

                }
                if (lineBean == null) {
                    lineBean = productLineBean;
                }
                // getTicketPrintBean may give no ticket, and then this printer is skipped.
                if (bean == null) {
                    continue;
                }
                if (bean.getInfoIdList() == null) {
                    bean.setInfoIdList(new ArrayList<>(10));
                }

                //处理数据
                if (bean.getLineList().isEmpty()) {
                    bean.setWidth(printDeviceModel.getWidth());
                    bean.setPrintCount(1);
                    SimpleLineBean printTitleBean = new SimpleLineBean(addProductTextSize, TicketAlign.CENTER, title);
                    bean.addLineBean(printTitleBean);
                    //加入堂吃 外带标识
                    SimpleLineBean deskeLine = new SimpleLineBean(printTemplate.getTextSize("orderType"), TicketAlign.CENTER,"【" + ConstHelps.getOrderTypeStr(orderModel.getChannelType(),orderModel.getOrderType()) + "】");
                    bean.addLineBean(deskeLine);
                    if (!isSeparatePrint) {
                        if (remakeOrderNetBean != null) {
                            bean.addLineBean(remakeOrderNetBean);
                        }
                        if (refundNetBean != null) {
                            bean.addLineBean(refundNetBean);
                        }
                    }
                    bean.addLineStr();
                    bean.addLineBean(deskNoBean);//桌台号
                    bean.addLineStr();
                    bean.addLineBean(productTitleBean);
                    bean.addLineStr();
                }

                int productPosition;
                //根据typeId获取分组信息
                if (bean.groupMap != null) {
                    productPosition = 0;
                    try {
                        // A group with no entry yet unboxes null and throws. The catch leaves
                        // productPosition at 0, which takes the new-heading branch.
                        productPosition = bean.groupMap.get(typeId);
                    } catch (Exception e) {
                    }
                    //第一次没有时候 需创建商品组标识， 如果分组先后 顺序改，当前此分组在哪个打印小票中有记录 打印的内容就存在 批次 下的打印小票中
                    if (productPosition < 1) {
                        ProductTypeModel productTypeModel = SqliteProductManager.getInstance().findProductType(typeId);
                        bean.addEmptyLine();
                        if (productTypeModel == null) {
                            bean.addLineStr(I18nUtils.getString(R.string.print_no_group_product));
                        } else {
                            bean.addLineStr(productTypeModel.getTypeName());
                        }
                        productPosition = bean.getLineList().size();
                    }
                } else {
                    productPosition = bean.getLineList().size();
                }
                // The product is inserted at the tracked position, not appended, so that later
                // products of the same group stay together under their heading.
                bean.insertLineBean(productPosition, lineBean);
                bean.getInfoIdList().add(lineBean.infoId);
                //后续内容插入到商品的下一行
                productPosition++;

                if (isSeparatePrint) {
                    //添加单品重打数据 方便定位
                    if (remakeProductOrderNetBean != null) {
                        bean.insertLineBean(productPosition, remakeProductOrderNetBean);
                        productPosition++;
                    } else if (remakeOneProductNetBean != null) {
                        bean.insertLineBean(productPosition, remakeOneProductNetBean);
                        productPosition++;
                    } else if (remakeOrderNetBean != null) {
                        bean.insertLineBean(productPosition, remakeOrderNetBean);
                        productPosition++;
                    }

                    if (refundNetBean != null) {
                        bean.insertLineBean(productPosition, refundNetBean);
                        productPosition++;
                    }
                } else if (remakeOneProductNetBean != null) {
                    bean.insertLineBean(productPosition, remakeOneProductNetBean);
                    productPosition++;
                }

                if (bean.groupMap != null) {
                    // Stores the index just past this group's last line, so the next product of
                    // the group is inserted there.
                    bean.groupMap.put(typeId, productPosition);
                } else {

                    // A divider goes between products but not after the last one (position
                    // size-1).
                    if (!isSeparatePrint && position < (size - 1)) {
                        bean.addLineStr();
                    }
                    if (isSplitPrint) { //按份数打印
                        NetTicketBean fullTicket = printMap.get(printDeviceModel.getUUID());
                        // 需要将每个数量的商品都单独打印
                        int printCopie = (int) Math.ceil(orderProduct.getGoodsNumber());
                        int printIndex = -10;
                        if (printCopie > 1) {
                            while (printCopie > 0) {
                                TicketPrintBean copy = new TicketPrintBean();
                                copy.copy(bean);
                                fullTicket.put(position, printIndex, copy);
                                printIndex -= 1;
                                printCopie -= 1;
                            }
                        } else {

                            fullTicket.put(position, -10, bean);
                        }
                    }
                }
            }
        }
        return isPrint;
    }

    public void printCustomerOrder(OrderModel orderModel) {
        // Nothing is printed for a null order, an empty detail list or an order that is not a
        // heavy order.
        if (orderModel == null) return;
        List<OrderProductModel> orderProductModels = orderModel.getDetailList();
        if (orderProductModels.isEmpty()) return;

        if(!orderModel.isHeavyOrder()){
            XLog.i(" printCustomerOrder  轻餐不用打印客单 ！！！");
            return;
        }

        //获取订单的打印菜品标识
        String dishCashierMemo = orderModel.getUserMemo();
        String[] dishCashierMemoArray = TextUtils.isEmpty(dishCashierMemo) ? null : dishCashierMemo.split(",");

        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(SSAppConfig.getTicketConfig().getCustomerPintCount());
        BaseTemplate printTemplate = PrintTemplateManager.getTemplast().getTemplate("02");
        /**模版显示*/
        if (getTicketImageBean().image != null && printTemplate.isShow("mchntLogo")) {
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
        PrintColumnModel cColumnModel = PrintHelps.getColumnModel(printTemplate, "goodsName", "goodsNumber", "goodsAmt");
        bean.addLineBean(PrintHelps.getColumnBean(printTemplate, cColumnModel, I18nUtils.getString(R.string.ming_cheng), I18nUtils.getString(R.string.count), I18nUtils.getString(R.string.amount)));

        SimpleLineBean cashierSimpleLine = null;
        boolean isCanPrint = false;
        for (int i = 0; i < orderProductModels.size(); i++) {
            OrderProductModel orderProduct = orderProductModels.get(i);
            // The operator line is built from the first product's add-dish channel. This happens
            // before the printable check, so a product that is skipped still decides it.
            if (cashierSimpleLine == null) {
                String cashierId = null;
                if (DataConstants.ChannelType.FyMinApp.contains(orderProduct.getAddDishChannel())) {
                    cashierId = I18nUtils.getString(R.string.cao_zuo_ren_bgu_ke_zi_zhu_xia_dan);
                } else {
                    cashierId = I18nUtils.getString(R.string.cao_zuo_ren_b) + orderModel.getCashierId();
                }
                cashierSimpleLine = new SimpleLineBean(printTemplate.getTextSize("cashierId"), TicketAlign.LEFT, cashierId);
            }

            if (!orderProduct.isCanPrint()) {
                XLog.i(orderProduct.getGoodsName() + "   商品不支持打印，不进行打印 ！！！");
                continue;
            }
            isCanPrint = true;
            addCustomProduct(printTemplate, cColumnModel, bean, orderProduct, dishCashierMemoArray);
        }
        // If no product is printable, the ticket built so far is dropped and nothing is sent.
        if(!isCanPrint){
            XLog.i( "   没有商品不支持打印，不进行打印客单 ！！！");
            return;
        }
        bean.addLineStr();

        //总金额
        if (printTemplate.getTextSize("totalAmt") != TicketTextSize.HIDE) {
            bean.addLineBean(PrintHelps.getDoubleColum(printTemplate, "totalAmt", "totalAmt", I18nUtils.getString(R.string.order_print_total_amt), StringHelp.formatSymbolMoneyFen(orderModel.getGoodsDisAmt())));
            bean.addLineStr();
        }

        String title = I18nUtils.getString(R.string.order_print_title_customer);

        DeskInfoModel deskModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
        if (deskModel != null) {
            SimpleLineBean openTmLine = new SimpleLineBean(printTemplate.getTextSize("openTableTm"), TicketAlign.LEFT, I18nUtils.getString(R.string.kai_tai_shi_jian_b_1) + deskModel.getOpenTm());
            bean.addLineBean(openTmLine);
        }
        SimpleLineBean recUpdTm = new SimpleLineBean(printTemplate.getTextSize("crtTm"), TicketAlign.LEFT, I18nUtils.getString(R.string.xia_dan_shi_jian_b_2) + orderModel.getRecUpdTm());
        bean.addLineBean(recUpdTm);

        bean.addLineBean(cashierSimpleLine);
        SimpleLineBean titleLine = new SimpleLineBean(printTemplate.getTextSize("invoiceName"), TicketAlign.CENTER, title);
        // The title is inserted last at index 1. With a logo it sits between the logo and the shop
        // name. Without one it sits just after the shop name.
        bean.insertLineBean(1, titleLine);

        bean.setPrintType("02");
        bean.setActionId(orderModel.getActionId());
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

    private void addCustomProduct(BaseTemplate printTemplate, PrintColumnModel cColumnModel, TicketPrintBean bean, OrderProductModel orderProductModel, String[] dishCashierMemoArray) {
        SimpleLineBean memoLine = null;


        String doubleUnitZhH = TextUtils.isEmpty(orderProductModel.getStockZhUnit()) ? "" :
                ("/" + orderProductModel.getStockZhUnit());
        // Deleted items get the deleted-item prefix. Package children get "-". Other products get
        // no prefix.
        String doubleCloumPriceZhH = orderProductModel.isDelete() ? (I18nUtils.getString(R.string.tui_2)) :
                (orderProductModel.isPckProduct() ? "-" : "");

        AbstractLineBean columnProduct = PrintHelps.getColumnBean(printTemplate, cColumnModel,
                doubleCloumPriceZhH + orderProductModel.getProductSpecName(),
                "X" + StringHelp.formatDoubleCount(orderProductModel.getGoodsNumber()) + doubleUnitZhH,
                StringHelp.formatSymbolMoneyFen(orderProductModel.getTotalDisAmt()));
        if (columnProduct != null) bean.addLineBean(columnProduct);


        /*打印单点赠菜*/
        if (orderProductModel.isPackage()) {
            List<OrderProductModel> libProductList = orderProductModel.getPackageDetailList();
            for (OrderProductModel libProduct : libProductList) {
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
            StringBuilder productDishCashierMemo = new StringBuilder(orderProductModel.getDishCashierMemo());
            if (dishCashierMemoArray != null) {
                for (String orderMeno : dishCashierMemoArray) {
                    if (!productDishCashierMemo.toString().contains(orderMeno)) {
                        productDishCashierMemo.append(",");
                        productDishCashierMemo.append(orderMeno);
                    }
                }
            }

            memoLine = new SimpleLineBean(TicketAlign.LEFT, I18nUtils.getString(R.string.bei_zhu_b_15) + orderProductModel.getDishCashierMemo() + "]", false);
        }

        /*顾客备注*/
        if (orderProductModel.getDishUserMemo().length() > 0) {
            memoLine = new SimpleLineBean(TicketAlign.LEFT, I18nUtils.getString(R.string.gu_ke_bei_zhu_b_1 ) + orderProductModel.getDishUserMemo() + "]");
        }

        if (memoLine != null) {
            memoLine.textSize = printTemplate.getTextSize("dishUserMemo");
            bean.addLineBean(memoLine);

        }

        // Only non-child products get a trailing blank line, because children already get one
        // before each of them. The manufacturer check is the same as above.
        if (!orderProductModel.isPckProduct()) {
            if ("SUNMI".equals(Build.MANUFACTURER)) {
                XLog.d("sunmi print");
            } else {
                bean.addEmptyLine();
            }
        }

    }

}
