package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.text.TextUtils;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.vip.TimesCardRechargeModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.PrinterUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 打印管理类
 */
public class PrintManager {

    ///////////////////////////////////////////////////////////////////////////
    // 优惠券核销
    ///////////////////////////////////////////////////////////////////////////
    public void printHandelCoupon(MemberInfoModel memberModel, MemberCouponInfo couponModel) {
        // Nothing is printed if either the member or the coupon is missing.
        if (memberModel == null || couponModel == null) {
            return;
        }

        // No print count is set here, so the TicketPrintBean default applies.
        TicketPrintBean ticketPrintBean = new TicketPrintBean();

        // 标题
        SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, I18nUtils.getString(R.string.vip_print_write_off_coupons));
        ticketPrintBean.addLineBean(simpleLineBean);

        // 换行
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " ");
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
            // The phone is masked before printing. The offline card number is used only when there
            // is no phone.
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
            // The literal "02" sits on the left of equals, so a null favbType still prints the
            // deduction amount. Only favbType "02" skips this line.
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
        String priceStrNow = StringHelp.formatSymbolMoneyFen(product.getCashierDisPrice());
        // 数量 收银方数量
        String num = "x" + StringHelp.formatDoubleCount(product.getTotalGoodsNumber());
        // 优惠
        String disValue = "";
        String prefix = "";
        String dishCashierMemo = null;// 备注
        // A deleted product gets only the return prefix. Its discount column stays empty and its
        // cashier memo is never printed.
        if (product.isDelete()) {
            prefix = I18nUtils.getString(R.string.tui_2);
        } else {
            String disPrice = "";
            if (isPckProduct) {
                prefix = "-";
            } else {
                disPrice = StringHelp.formatSymbolMoneyFen(product.getTotalDisAmt());
                // When the function tag size is HIDE, the tag comes from the original and cashier
                // prices instead of the total discount rate.
                if (Function_Tag_Size != TicketTextSize.HIDE) {
                    disValue = ConstHelps.getAmtDiscount(product.getTotalDiscount());
                } else {
                    disValue = ConstHelps.getAmtDisPriceTag(product.getGoodsPrice(), product.getCashierDisPrice());
                }
                // A null tag adds no bracketed prefix, and the name prints without one.
                if (disValue != null) {
                    prefix += "(" + disValue + ")";
                }
            }
            // 收银方折扣优惠掉的折扣金额
            disValue = disPrice;
            dishCashierMemo = product.getDishCashierMemo();
        }
        String name;
        // When the template hides the attrs row, the spec name is printed instead of the plain
        // goods name, so the spec still shows on the ticket.
        boolean isSpecNameType = (template.getTextSize("attrs") == TicketTextSize.HIDE);
        if (isSpecNameType) {
            name = product.getProductSpecName();
        } else {
            name = product.getGoodsName();
        }
        name = prefix + name;
        SimpleLineBean simpleLineBean = null;
        // The values are passed to getColumnBean by position: name, price, quantity, discount.
        // Reordering them moves values between columns.
        String colString[] = new String[]{name, priceStrNow, num, disValue};
        ticketPrintBean.addLineBean(PrintHelps.getColumnBean(template, columnModel, colString));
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
        // Prints the member-price saving from orderModel in big font, formatted from fen with a
        // currency symbol.
        SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.LEFT, "" + I18nUtils.getString(R.string.ru_guo_nin_shi_shang_jia_hui_yuan_dke_xiang_shou_shang_pin_hui_yuan_jia_dci_dan_zui_da_ke_wei_nin_jie_sheng_b) + StringHelp.formatSymbolMoneyFen(orderModel.getMemberPriceDisAmt()));
        ticketPrintBean.addLineBean(simpleLineBean);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 充值开票
    ///////////////////////////////////////////////////////////////////////////
    public void printRechargeInvoice(SingleRechargeModel orderModel, MemberInfoModel model, String url) {
        // Without a url there is nothing to encode, so no ticket is printed at all. orderModel and
        // model are not checked and must be non-null.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        // Always one copy here, unlike the times card ticket, which takes its count from the
        // ticket config.
        ticketPrintBean.setPrintCount(1);

        SimpleLineBean simpleLineBean = null;

        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_recharge_ticket));
        ticketPrintBean.addLineBean(simpleLineBean);
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName());
        ticketPrintBean.addLineBean(simpleLineBean);
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_name) + ":" + model.getShowName());
        ticketPrintBean.addLineBean(simpleLineBean);
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(model.getPhone()));
        ticketPrintBean.addLineBean(simpleLineBean);
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + orderModel.mchntOrderNo);
        ticketPrintBean.addLineBean(simpleLineBean);
        // The amount is formatted from fen without a currency symbol, unlike the other tickets
        // here.
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.shift_change_recharge_total_cash) + ":" + StringHelp.formatMoneyFen(orderModel.orderAmt));
        ticketPrintBean.addLineBean(simpleLineBean);
        // The print time is the current clock time, not the payment time of the order.
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.card_print_time) + ":" + StringHelp.formatDateSDF10(System.currentTimeMillis()));
        ticketPrintBean.addLineBean(simpleLineBean);

        TicketImageBean imageBean = new TicketImageBean();
        // The url is rendered as a 300 by 300 image. The scan prompt printed after it refers to
        // this image.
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
        if (data == null) {
            return;
        }

        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        // 打印份数
        ticketPrintBean.setPrintCount(SSAppConfig.getTicketConfig().getVipChargePrintCount());

        SimpleLineBean simpleLineBean;
        // 补打
        if (isMake) {
            // The reprint marker is added before the title, so it prints at the very top.
            simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, I18nUtils.getString(R.string.vip_print_once_more));
            ticketPrintBean.addLineBean(simpleLineBean);
        }

        // 标题
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, I18nUtils.getString(data.isTimesCard ? R.string.vip_print_times_card_recharge_ticket : R.string.vip_print_oil_card_recharge_ticket));
        ticketPrintBean.addLineBean(simpleLineBean);
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " ");
        ticketPrintBean.addLineBean(simpleLineBean);
        ticketPrintBean.addLineStr();

        // 门店
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.chong_zhi_men_dian_b) + LoginCtrl.getInstance().getUserModel().getShopName());
        ticketPrintBean.addLineBean(simpleLineBean);
        simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.shou_yin_yuan_b_1) + PrinterUtil.getCashierName(LoginCtrl.getInstance().getUserModel().getCashierId()));
        ticketPrintBean.addLineBean(simpleLineBean);
        // payTime comes from the order rather than the clock, so a reprint shows the original
        // recharge time.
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
                // freeAmt is printed as given, with no fen formatting, and only when it is
                // non-empty.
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
        // Adds a trailing blank line after the order number before the ticket is sent.
        ticketPrintBean.addEmptyLine();
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 交接班数据  通过本地数据或者是 通过服务器返回的值进行更新
    ///////////////////////////////////////////////////////////////////////////
    public void printCashierShiftInfo(Context context, CashierShiftStatisticsModel logoutModel, UserModel userModel, boolean isLocalInfo) {
        // Forwards isLocalInfo unchanged and always passes false for the extra boolean of the
        // five-argument overload.
        this.printCashierShiftInfo(context, logoutModel, userModel, false, isLocalInfo);
    }

}
