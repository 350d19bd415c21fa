package com.talvatia.pay.saas.manager;

import android.text.TextUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.utils.ArrayUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import java.util.List;

public class PrintManager {

    public void printAllProducts(List<ProductTypeModel> typeModels, List<ProductModel> productModels) {
        TicketPrintBean bean = new TicketPrintBean();
        // Column widths for name, unit and count; the header row and every product row share this
        // array so the columns line up.
        int[] widths = new int[]{200, 50, 100};
        // Needs a logged-in user model; the shop name and cashier id are read from it.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, I18nUtils.getString(R.string.print_check_ticket)));
        // A single space in small font gives a short gap under the title before the divider.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        bean.addLineStr();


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
                // Type id 0 gets no heading of its own; its products print under the ungrouped
                // heading at the end unless another type claims them first.
                continue;
            }
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, typeModel.getTypeName()));

            //每一个种类匹配商品
            for (int i = 0; i < productModels.size(); i++) {
                ProductModel productModel = productModels.get(i);
                long[] ids = productModel.getTypeIdArray();
                // Products with no type id array, or one that ArrayUtils.arrayToList turns into
                // null, stay in the list and so print in the ungrouped section.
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
                    // Removing a matched product from the caller's list keeps it out of later
                    // types and out of the ungrouped section. A product listed under several types
                    // is printed only under the first matching type in typeModels order. The
                    // caller's list is modified and ends up holding only the unmatched products.
                    productModels.remove(i);
                    // Steps back one index because removal shifts the next product into slot i;
                    // without this, every product right after a removed one would be skipped.
                    i -= 1;

                }
            }
            bean.addEmptyLine();
        }
        //打印未分组
        if (productModels.size() > 0) {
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


        // The bean is handed to the ticket task only once it is complete, so nothing may be added
        // after this call.
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }




    public void printRechargeRufundInfo(SingleRechargeModel rechargeModel, MemberInfoModel userInfoModel) {
        // Only rechargeModel is checked; userInfoModel and the logged-in user model must be
        // non-null or the later calls throw.
        if (rechargeModel == null) {
            return;
        }
        TicketPrintBean bean = new TicketPrintBean();
        //标题
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_refund_ticket)));

        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + rechargeModel.mchntOrderNo));
        // TextUtils.isEmpty is true for null and "", so the phone line is left out when there is
        // no phone.
        if (!TextUtils.isEmpty(userInfoModel.getPhone())) {
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(userInfoModel.getPhone())));

        }

        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_name) + ":" + userInfoModel.getShowName()));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_shop) + ":" + LoginCtrl.getInstance().getUserModel().getShopName()));
        // Each amount goes through formatSymbolMoneyFen; payTime on the recharge line is printed
        // as the model holds it.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_amt) + ":" + StringHelp.formatSymbolMoneyFen(rechargeModel.orderAmt)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_gift_amt) + ":" + StringHelp.formatSymbolMoneyFen(rechargeModel.refundFreeAmt)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_balance_after_refund) + ":" + StringHelp.formatSymbolMoneyFen(rechargeModel.balance)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.pay_type) + ":" + rechargeModel.getPayTypeTxt()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_time) + ":" + rechargeModel.payTime));
        // Refund time is the moment of printing, not a time taken from rechargeModel.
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
            // The original stock and the count being recorded come from the cart model; the row
            // shows both side by side.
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
        // The count is the number of rows, not the summed scrap quantity.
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
        int changeCount = 0;//改变种类
        for (CartProductModel model : listData) {
            double stockCount = model.getOldProductCount();//库存数量
            double checkCount = model.getCount();//点盘后数量
            //如果有变化改变种类+1
            if (stockCount != checkCount) {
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
        // The footer shows rows checked and rows changed, e.g. 3 rows with one changed prints 3
        // and 1.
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
        TicketPrintBean bean = new TicketPrintBean();
        // This ticket is set to one copy; the other tickets here keep the bean's default.
        bean.setPrintCount(1);
        int[] widths = new int[]{200, 100, 100};
        TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        String title = isShowDetail ? I18nUtils.getString(R.string.ffshang_pin_xiao_shou_bao_biao_ming_xi_ff) : I18nUtils.getString(R.string.ffshang_pin_xiao_shou_bao_biao_hui_zong_ff);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, title));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        bean.addLineStr();


        //是否本机交班
        if (isPrintUserInfo) {
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_cashier) + getCurrentCashierName()));
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.she_bei_xu_lie_hao_b) + LMAppConfig.appSn));
        }

        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_sales_start_time) + statisModel.loginTimeStr));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_end_time) + statisModel.logoutTimeStr));
        // totalNumber is a double joined as is, so 3 prints as "3.0", unlike counts sent through
        // formatDoubleCount.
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
            String specTips = TextUtils.isEmpty(specDesc) ? "" : ("(" + specDesc + ")");
            // Summary rows (isStatis) never get the spec suffix; with a spec "Large", a detail row
            // prints as "Cola(Large)".
            if (TextUtils.isEmpty(specDesc) || model.isStatis) {
                specTips = "";
            }
            // In detail mode each summary row is set apart by two blank small-font lines above it.
            if (model.isStatis && isShowDetail) {
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            bean.addLineBean(new ColumnLineBean(
                    TicketTextSize.FONT_SIZE_NORMAL,
                    new String[]{model.goodsName + specTips, model.goodsNumber + "", StringHelp.formatSymbolMoneyFen(model.totalGoodsPrice)},
                    aligns,
                    widths));
            // A separator follows each summary row in detail mode except the last entry, so the
            // list never ends with its own separator.
            if (model.isStatis && isShowDetail && i != (statisModel.specDataList.size() - 1)) {
                bean.addLineStr();
            }
        }

        //商超不统计赠送及退货
        if (!LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
            bean.addLineStr();
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_free_num) + statisModel.totalFreeNum));
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_free_amt) + StringHelp.formatSymbolMoneyFen(statisModel.totalFreeAmt)));
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_back_num) + statisModel.totalBackNum));
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_back_amt) + StringHelp.formatSymbolMoneyFen(statisModel.totalBackAmt)));
        }
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }


}
