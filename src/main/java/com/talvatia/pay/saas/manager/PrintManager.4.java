package com.talvatia.pay.saas.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.ShiftChangeItemModel;
import com.talvatia.pay.saas.model.ShiftStatisticsItemModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.PrinterUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.List;

public class PrintManager {

    /**
     * 打印交接班日志
     * */
    public void printCashierShiftInfo(Context context, CashierShiftStatisticsModel shiftStatistics, UserModel user, boolean isCustomTime, boolean isLocalInfo) {
        // Pads never print this ticket. The method returns before any line is built.
        if (LMAppConfig.IS_PAD) return;
        // A null statistics model prints nothing. Every section below reads from it.
        if (shiftStatistics == null) return;
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        //打印次数
        ticketPrintBean.setPrintCount(SSAppConfig.getTicketConfig().getShiftPrintCount());
        // Every text size and every isShow flag below comes from this single template.
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("09");
        //商户名称
        if (user != null) {
            // Without a user, the shop name header and the cashier line are left out, but the rest
            // of the ticket still prints.
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"), TicketAlign.CENTER, user.getShopName()));
        }
        //票单名称
        ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, I18nUtils.getString(R.string.ffjiao_jie_ban_da_yin_ff)));
        // This extra heading, and the start/end labels further down, mark a range the user chose
        // instead of the actual login session.
        if (isCustomTime) {
            //自定义时间
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER,  I18nUtils.getString(R.string.shift_change_custom_time)));
        }
        // A blank small-font line is used as vertical spacing throughout. Separators come from
        // addLineStr.
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        ticketPrintBean.addLineStr();

        if (user != null) {
            //收银员/登陆工号
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_cashier) + PrinterUtil.getCashierName(user.getCashierId())));
        }
        //机具号
        ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("appSn"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_app_sn) + LMAppConfig.appSn));
        // Both branches print the same loginTimeStr and logoutTimeStr fields. Only the labels
        // change between custom range and session times.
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
        // Desk businesses show order count and average per order. Everyone else shows guest count
        // and the precomputed avgGuestsAmt.
        if (user != null && user.isDeskBusi()) {
            //桌台（开单数）
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("guestsCount"), TicketAlign.LEFT, context.getString(R.string.order_count, String.valueOf(shiftStatistics.totalCount))));
            // This guards against division by zero. The average uses integer division, so totalAmt
            // 1000 over totalCount 3 prints 333 and drops the remainder.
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


        boolean isShowSalesCount = template.isShow("netSalesCnt");
        boolean isShowSalesAmt = template.isShow("netSalesAmt");
        boolean isShowSalesRatio = template.isShow("salesRatio");
        // One horizontal flag switches the whole sales block to a table. The salesRatio term is
        // tested without its isShow flag, while count and amount must also be shown to count.
        boolean isHorizontalArrange = (isShowSalesCount && template.isHorizontalArrange("netSalesCnt")) || (isShowSalesAmt && template.isHorizontalArrange("netSalesAmt")) || (template.isHorizontalArrange("salesRatio"));

        XLog.i("printCashierShiftInfo-isHorizontalArrange:" + isHorizontalArrange);


        // In table mode, the vertical count, amount and ratio sections are not printed at all.
        if (isHorizontalArrange) {
            // An exception here is only logged and the rest of the ticket still prints. Lines
            // added before the failure stay on the ticket.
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
                // ColumnLineBean takes a primitive int array, so the boxed list is copied element
                // by element.
                int[] width = new int[widths.size()];
                for (int i = 0; i < widths.size(); i++) {
                    width[i] = widths.get(i);
                }
                TicketAlign[] align = alignList.toArray(new TicketAlign[0]);
                String[] title = titleList.toArray(new String[0]);

                // The header and every data row share the same align and width arrays, so each row
                // must supply the same number of cells as the titles.
                ColumnLineBean columnLineBean = new ColumnLineBean(title, align, width);
                ticketPrintBean.addLineBean(columnLineBean);
                ticketPrintBean.addLineStr();

                // One list is reused and cleared for each item. Cells are added in the same order
                // as the titles so the columns line up.
                List<String> columns = new ArrayList<>();
                for (ShiftStatisticsItemModel<Long> item : shiftStatistics.getHorizontalArrangeList()) {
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
                ticketPrintBean.addLineStr();
                // Each entry is one two-column row at widths 100/100, name left and value right.
                for (ShiftChangeItemModel info : shiftStatistics.getCountList()) {
                    ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{info.name, info.num + ""}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
                    ticketPrintBean.addLineBean(columnLineBean);
                }
                ticketPrintBean.addLineStr();
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }

            if (isShowSalesAmt) {
                //净销售金额(b)
                ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("netSalesAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.jing_xiao_shou_jin_e_b) + StringHelp.formatSymbolMoneyFen(shiftStatistics.totalAmt)));
                ticketPrintBean.addLineStr();
                for (ShiftChangeItemModel info : shiftStatistics.getAmtList()) {
                    // Amount list entries must hold a Long in num, or the cast throws
                    // ClassCastException.
                    ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{info.name, StringHelp.formatSymbolMoneyFen((Long) info.num) + ""}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
                    ticketPrintBean.addLineBean(columnLineBean);
                }
                ticketPrintBean.addLineStr();
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            //销售占比(b)
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("salesRatio"), TicketAlign.LEFT, I18nUtils.getString(R.string.xiao_shou_zhan_bi_b) + shiftStatistics.totalRate + "%"));
            ticketPrintBean.addLineStr();
            for (ShiftChangeItemModel info : shiftStatistics.getRateList()) {
                ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{info.name, info.num + "%"}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
                ticketPrintBean.addLineBean(columnLineBean);
            }
            ticketPrintBean.addLineStr();
        }
        //优惠(b)（合计）
        if (template.isShow("couponAmt")) {
            shiftStatistics.getDiscountList();
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            // The total line uses formatSymbolMoneyFen, while the rows below use formatMoneyFen.
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("couponAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.you_hui_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(shiftStatistics.discountAmt)));
            ticketPrintBean.addLineStr();
            for (ShiftChangeItemModel info : shiftStatistics.getDiscountList()) {
                // Discount entries must hold a Long in num for this cast.
                ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{info.name, StringHelp.formatMoneyFen((Long) info.num)}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
                ticketPrintBean.addLineBean(columnLineBean);
            }
            // The closing separator appears only when there are rows. The header separator above
            // is printed even for an empty list.
            if (shiftStatistics.getDiscountList().size() > 0) {
                ticketPrintBean.addLineStr();
            }
        }

        //充值(b)（合计）
        if (template.isShow("rechargeAmt") && shiftStatistics.getRechargeList().size() > 0 &&
                AppPermissionHelps.actionCheckPermission(Long.valueOf(700403020302L))) {
            shiftStatistics.getRechargeList();
            // This section is reached only when it is shown, the recharge list is non-empty and
            // the permission check passes. That is why the closing separator is unconditional.
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("rechargeAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.chong_zhi_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(shiftStatistics.rechargeTotalAmt)));
            ticketPrintBean.addLineStr();
            for (ShiftChangeItemModel info : shiftStatistics.getRechargeList()) {
                // Recharge entries must hold a Long in num for this cast.
                ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{info.name, StringHelp.formatMoneyFen((Long) info.num)}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100});
                ticketPrintBean.addLineBean(columnLineBean);
            }
            ticketPrintBean.addLineStr();
        }

        //退款（合计）
        if (template.isShow("refund")) {
            // The refund block always prints both count and amount rows, even when they are zero.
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
            // This branch serves apps that are neither the oil app nor isBusiNewGas. Note that it
            // reads the user from LoginCtrl, not the user argument.
            if (template.isShow("groupStatistics")) {
                if ((shiftStatistics.specDataList != null) && (shiftStatistics.specDataList.size() > 0)) {
                    // Three columns at widths 200/100/100: name, quantity and paid amount.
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
                // This separator prints whenever the section is shown, even when specDataList is
                // null or empty.
                ticketPrintBean.addLineStr();
            }
        } else {
            // These flags are logged only on the oil/gas path.
            XLog.i("printCashierShiftInfo-shiftChangeTemplate.isShow(FieldKey.groupStatistics):" + template.isShow("groupStatistics"));
            XLog.i("printCashierShiftInfo-shiftChangeTemplate.isShow(FieldKey.commodity):" + template.isShow("commodity"));

            //油品统计
            if ((template.isShow("groupStatistics") || template.isShow("commodity"))
                    && (shiftStatistics.specDataList != null) && (shiftStatistics.specDataList.size() > 0)) {
                // Four columns at widths 40/14/23/23, which sum to 100: name, quantity, discount
                // and paid amount.
                int[] eachsWidths = new int[]{40, 14, 23, 23};
                TicketAlign[] eachsAligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT, TicketAlign.RIGHT};
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                // A positive total prints the title with the amount beside it. Zero or a negative
                // total prints the title alone.
                if (shiftStatistics.getTotalOilVarietyAmount() > 0L) {
                    // When both flags are on, the groupStatistics size wins over commodity.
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
                // This uses the same four-column layout as the product statistics above.
                int[] eachsWidths = new int[]{40, 14, 23, 23};
                TicketAlign[] eachsAligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT, TicketAlign.RIGHT};
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                // The rule matches the product statistics: the amount is appended to the title
                // only when the total is positive.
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

        // The gift and return lines need shiftGoodsSpecData, a non-null user and a non-retail
        // business. Retail users never see them.
        if (shiftStatistics.shiftGoodsSpecData != null) {
            //赠送统计
            if (template.isShow("feeAmt") && user != null && !user.isRetailBusi()) {
                // Oil and gas setups only use different label strings. The values printed are the
                // same fields.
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
                // This uses the same oil/gas label switch as the gift lines. Return count and
                // amount come from shiftGoodsSpecData.
                if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("refundAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.tui_huo_shu_liang_b) + shiftStatistics.shiftGoodsSpecData.totalBackNum));
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("refundAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.tui_huo_jin_e_b) + StringHelp.formatSymbolMoneyFen(shiftStatistics.shiftGoodsSpecData.totalBackAmt)));
                } else {
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("refundAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_back_num) + shiftStatistics.shiftGoodsSpecData.totalBackNum));
                    ticketPrintBean.addLineBean(new SimpleLineBean(template.getTextSize("refundAmt"), TicketAlign.LEFT, I18nUtils.getString(R.string.shift_change_print_back_amt) + StringHelp.formatSymbolMoneyFen(shiftStatistics.shiftGoodsSpecData.totalBackAmt)));
                }
            }
        }
        // The assembled ticket is handed to the device ticket task. All content and the print
        // count are fixed at this point.
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }


}
