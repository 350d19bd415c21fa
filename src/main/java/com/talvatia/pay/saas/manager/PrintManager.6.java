package com.talvatia.pay.saas.manager;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.utils.ArrayUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Each method builds one TicketPrintBean with a print count of 1 and hands it to the device ticket
 * task. Headers read the shop name from the logged-in user.
 */
public class PrintManager {

    /***
     * 退货凭条
     */
    private void printLogisticsGoodsInfoReturn(LogisticsManageOrderModel orderModel){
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
        // The three widths pair by index with xAlign and the three column strings. They sum to
        // 720, wider than the 550 and 600 used by the other tickets.
        int [] columnWidth = new int []{360,120,240};
        TicketAlign [] xAlign = new TicketAlign[]{TicketAlign.LEFT,TicketAlign.CENTER, TicketAlign.RIGHT};//可以设置列Item的左对齐还是。右对齐，中心对齐
        ticketBean.addLineStr();
        ticketBean.addLineBean(new ColumnLineBean(
                new String[]{I18nUtils.getString(R.string.shang_pin_ming), I18nUtils.getString(R.string.count),
                        I18nUtils.getString(R.string.logistics_return_price)}, xAlign, columnWidth));
        ticketBean.addLineStr();
        // detailList must be non-null here. printLogisticsInfo(LogisticsManageOrderModel) checks
        // this before routing to this method.
        for(LogistiscManageGoodsModel goodsModel :orderModel.detailList){
            String goodsCount = StringHelp.formatDoubleCount(goodsModel.incomeCount);
            double goodsPrice = goodsModel.incomePrice;
            // The unit name in parentheses is appended only when stockUnit is non-empty. "Cola"
            // with unit name "bottle" prints as "Cola(bottle)".
            ticketBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,new String[]{goodsModel.goodsName+(StringHelp.isEmpty(goodsModel.stockUnit)?"":("("+StringHelp.getUnitName(goodsModel.stockUnit)+")")),goodsCount,StringHelp.formatMoneyFen(goodsPrice)},
                    xAlign,columnWidth));
        }
        ticketBean.addLineStr();
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                I18nUtils.getString(R.string.bei_zhu_b)+orderModel.getRemarks()));
        SSDeviceManager.getInstance().getTicketTask().execute(ticketBean);
    }

    public void printLogisticsInfo(StockProductParams stockProductParams, String supplierName) {
        // Only a null params object is guarded. detailList must still be non-null, or the loop
        // below throws.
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
        // The operator here is the logged-in cashier id, unlike the order-based ticket, which
        // prints applyId.
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,I18nUtils.getString(R.string.cao_zuo_ren_b)+ LoginCtrl.getInstance().getUserModel().getCashierId()));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,I18nUtils.getString(R.string.gong_huo_shang_b)+supplierName));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,I18nUtils.getString(R.string.shang_pin_zong_shu_b_2)+ StringHelp.formatDoubleCount(stockProductParams.orderCount)));
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,I18nUtils.getString(R.string.zong_jia_b)+StringHelp.formatSymbolMoneyFen(stockProductParams.orderAmt)));
        // The operation time is taken at print time, not from the params.
        ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,I18nUtils.getString(R.string.cao_zuo_shi_jian_b)+StringHelp.currentDateAndTime()));

        int [] columnWidth = new int []{360,120,240};
        TicketAlign [] xAlign = new TicketAlign[]{TicketAlign.LEFT,TicketAlign.CENTER, TicketAlign.RIGHT};//可以设置列Item的左对齐还是。右对齐，中心对齐
        ticketBean.addLineStr();
        ticketBean.addLineBean(new ColumnLineBean(
                new String[]{I18nUtils.getString(R.string.shang_pin_ming), I18nUtils.getString(R.string.count), I18nUtils.getString(R.string.logistics_return_price)}, xAlign, columnWidth));
        ticketBean.addLineStr();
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
        // Nothing prints for a null order or an empty detail list, so the ticket builders below
        // can iterate detailList without a null check. The switch needs a non-null orderType,
        // since a switch on a null String throws NullPointerException. Types other than 01, 02, 03
        // and 05 print nothing.
        if (orderModel == null || orderModel.detailList == null || orderModel.detailList.size() < 1) {
            return;
        }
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
        // "03" gets the shift title and price column name. Every other type routed here ("05")
        // gets the book title and column.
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
        for (LogistiscManageGoodsModel goodsModel : model.detailList) {
            double goodPrice = goodsModel.incomePrice;
            //获取到 采购价格  如果采购类型是 02 箱 ，incomePrice 里面传输过来的是 箱库存单位的价格 ，现在需要的是 按照 采购类型 也就是 整箱sku的价格
            if("02".equals(goodsModel.goodPurchaseType)){
                //整箱
                BigDecimal goodPricBig = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(goodsModel.incomePrice),goodsModel.goodsConvertScale);
                // The "02" price is converted through goodsConvertScale, and longValue truncates
                // the result toward zero. Other purchase types print incomePrice unchanged.
                goodPrice = goodPricBig.longValue();
            }
            ticketBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                    new String[]{goodsModel.goodsName + (StringHelp.isEmpty(goodsModel.stockUnit) ? "" : ("(" + StringHelp.getUnitName(goodsModel.stockUnit) + ")")),
                            StringHelp.formatDoubleCount(goodsModel.cfmOrderGoodsCount),
                            StringHelp.formatMoneyFen(goodPrice)}, xAlign, columnWidth));
        }
        // This ticket ends after the goods rows, with no closing rule line and no remarks line.
        SSDeviceManager.getInstance().getTicketTask().execute(ticketBean);
    }

    /***
     * 入库 单 ，进货凭条
     */
    private void printLogisticsInfoStock(LogisticsManageOrderModel model) {
        TicketPrintBean ticketBean = new TicketPrintBean();
        ticketBean.setPrintCount(1);
        List<LogistiscManageGoodsModel> logistiscManageGoodsModelList = new ArrayList<>();
        // This works on a copy so the removals below do not shrink model.detailList itself.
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
        LinkedHashMap<String,List<SimpleLineBean>> orderGoodsMap = new LinkedHashMap<>();
        List<ProductTypeModel> productTypeModelList = SqliteProductManager.getInstance().findProductTypesWithSceneType(0, 0L);
        for (ProductTypeModel productTypeModel:productTypeModelList) {
            // Types with id 0 are skipped and never form a group.
            if (productTypeModel.getTypeId() == 0L) {
                continue;
            }
            List<SimpleLineBean> simpleLine = null;
            // Types that share a name collect their lines under one key. The LinkedHashMap keeps
            // the position of that name's first insertion.
            if (orderGoodsMap.containsKey(productTypeModel.getTypeName())) {
                simpleLine = orderGoodsMap.get(productTypeModel.getTypeName());
            } else {
                simpleLine  = new ArrayList<>();
            }
            for (int i=0; i<logistiscManageGoodsModelList.size(); i++){
                LogistiscManageGoodsModel goodsModel = logistiscManageGoodsModelList.get(i);
                ProductModel productModel = SqliteProductManager.getInstance().findProduct(goodsModel.goodsId);
                // Goods with no local product record or no type ids stay in the list and print
                // under the ungrouped heading.
                if (productModel == null) {
                    continue;
                }
                long [] typeArray = productModel.getTypeIdArray();
                if (typeArray == null) {
                    continue;
                }
                // 找到一个分类下的商品信息
                List<Long> typeList = ArrayUtils.arrayToList(typeArray);
                if (typeList != null && typeList.contains(productTypeModel.getTypeId())) {
                    //获取到 采购价格  如果采购类型是 02 箱 ，incomePrice 里面传输过来的是 箱库存单位的价格 ，现在需要的是 按照 采购类型 也就是 整箱sku的价格
                    double goodPrice = goodsModel.incomePrice;
                    if("02".equals(goodsModel.goodPurchaseType)){
                        //整箱
                        BigDecimal goodPricBig = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(goodsModel.incomePrice),goodsModel.goodsConvertScale);
                        // longValue drops any fraction of the converted price. A converted value
                        // of 1800.6 prints as 1800.
                        goodPrice = goodPricBig.longValue();
                    }
                    simpleLine.add(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                            new String []{goodsModel.goodsName + (StringHelp.isEmpty(goodsModel.stockUnit)?"":("("+StringHelp.getUnitName(goodsModel.stockUnit)+")")),
                                    StringHelp.formatDoubleCount(goodsModel.cfmOrderGoodsCount),
                                    StringHelp.formatMoneyFen(goodPrice)},
                            xAlign,columnWidth));
                    // Removing the matched goods means each item is listed under the first type in
                    // productTypeModelList that contains it, never twice. Whatever is still in the
                    // list afterwards becomes the ungrouped section.
                    logistiscManageGoodsModelList.remove(i);
                    // This steps back after the removal so the element that shifted into index i
                    // is not skipped. For example, removing index 2 of 5 moves the old index 3 to
                    // index 2.
                    i--;
                }
            }
            // Only types that matched at least one item get an entry, so no heading prints for an
            // empty type.
            if (simpleLine.size() > 0) {
                orderGoodsMap.put(productTypeModel.getTypeName(), simpleLine);
            }
        }
        // Groups print in map insertion order, which is the order of productTypeModelList. Each
        // pass takes the first remaining key and removes it.
        while (orderGoodsMap.keySet().size()>0) {
            String key = (String) orderGoodsMap.keySet().toArray()[0];
            ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, key));
            ticketBean.addLineBeanList(orderGoodsMap.get(key));
            orderGoodsMap.remove(key);
            // A blank line goes between groups and before the ungrouped section, but not after the
            // last block.
            if (orderGoodsMap.size() > 0 || logistiscManageGoodsModelList.size() > 0) {
                ticketBean.addEmptyLine();
            }
        }
        // 未分组商品
        if (logistiscManageGoodsModelList.size()>0) {
            // This heading precedes goods that matched no product type.
            ticketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.print_no_group_product)));
            for (LogistiscManageGoodsModel goodsModel: logistiscManageGoodsModelList) {
                double goodPrice = goodsModel.incomePrice;
                //获取到 采购价格  如果采购类型是 02 箱 ，incomePrice 里面传输过来的是 箱库存单位的价格 ，现在需要的是 按照 采购类型 也就是 整箱sku的价格
                if("02".equals(goodsModel.goodPurchaseType)){
                    //整箱
                    BigDecimal goodPricBig = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(goodsModel.incomePrice),goodsModel.goodsConvertScale);
                    // The price conversion here matches the grouped rows above, so ungrouped goods
                    // show the same price.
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

    /**
     * This defaults autoPrint to false.
     */
    public void printHeavyOrder(OrderModel orderModel) {
        printHeavyOrder(orderModel, false);
    }

    public void printHeavyOrder(OrderModel orderModel, boolean autoPrint) {
        // The default actionType here is "ca_9".
        printHeavyOrder("ca_9", orderModel, autoPrint);
    }

    public void printHeavyOrder(String actionType, OrderModel orderModel) {
        // This defaults autoPrint to false for a given actionType.
        printHeavyOrder(actionType, orderModel, false);
    }

    public void printHeavyOrder(String actionType, OrderModel orderModel, boolean autoPrint) {
        // This passes null as the final argument.
        printHeavyOrder(actionType, orderModel, autoPrint, null);
    }
}
