/*
 * Turns short status and type codes from orders, coupons, promotions, product specs, desks and
 * config into localized display text, and maps a few codes onto other codes. Every method is
 * static and stateless; most switch on the code and return a fallback text, an empty string or
 * null when nothing matches. Text mostly comes from I18nUtils, with a few methods using the
 * application context instead. Some methods read outside state (the logged-in user model, the
 * ticket config, the SQLite product store), so those need login and config loaded first.
 */
package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;

public class ConstHelps {

    /**
     * Codes with no case keep the scan-order text, and "03" and "04" share one label; a null code
     * throws NullPointerException because a Java switch on String calls hashCode.
     */
    public static String getChannelTypeStr(String channelType) {
        String result = I18nUtils.getString(R.string.const_channel_scan_order);
        switch (channelType) {
            case "02":// 饿了么
                result = I18nUtils.getString(R.string.history_order_channel_ele);
                break;
            case "01":// 现金收银
                result = I18nUtils.getString(R.string.const_channel_cash);
                break;
            case "03":// 美团
            case "04":
                result = I18nUtils.getString(R.string.mei_tuan);
                break;
        }
        return result;
    }

    /**
     * 免税打印类型
     * @param taxFreeType
     * @return
     */
    public static String getTaxFreeTypePrintStr(String taxFreeType) {
        // Any code other than "01" keeps the wai text, so only an exact "01" selects nei.
        String result = I18nUtils.getString(R.string.wai);
        switch (taxFreeType) {
            case "01":// 国内
                result = I18nUtils.getString(R.string.nei);
                break;
        }
        return result;
    }

    public static String getMemberMultiStr(String memberMultiUse) {
        // Only an exact "1" picks ke_die_jia; null or any other value gives bu_ke_die_jia.
        return I18nUtils.getString("1".equals(memberMultiUse) ? R.string.ke_die_jia : R.string.bu_ke_die_jia);
    }

    public static String getMemberCouponTypeStr(CouponDisDetailData vipFavbDiscount) {
        // Type "04" must go to the sub-coupon renderer, because the two-argument overload returns
        // an empty string for "04".
        if ("04".equals(vipFavbDiscount.getCouponType())) {
            // 按子券类型显示
            return getMemberSubCouponTypeStr(vipFavbDiscount);
        } else {
            // 普通优惠券
            return getMemberCouponTypeStr(vipFavbDiscount.getCouponType(), vipFavbDiscount.getDiscount().longValue());
        }
    }

    public static String getMemberSubCouponTypeStr(CouponDisDetailData vipFavbDiscount) {
        String result = "";
        // The start-count prefix is built first because all three sub types use it; the value is
        // narrowed to int before it is printed.
        String starNum = I18nUtils.getString(R.string.order_print_print_time_start_text)
                + ((int) vipFavbDiscount.getDisStartNum()) + I18nUtils.getString(R.string.shift_change_sales_goods_unit);
        // The single-item case puts its label before the start prefix, while the fixed-price and
        // discount cases start with the prefix; an unmatched sub type returns an empty string.
        switch (vipFavbDiscount.getSubFavbType()) {
            case "03":// 一口价
                result = starNum + I18nUtils.getString(R.string.yi_kou_jia)
                        + StringHelp.formatSimpleSymbolFen(vipFavbDiscount.getFixedPrice()) + " ";
                break;
            case "02":// 折扣
                result = starNum + StringHelp.formatDiscountStr(vipFavbDiscount.getDiscount().longValue())
                        + I18nUtils.getString(R.string.quan);
                break;
            case "01":// 单品
                result = I18nUtils.getString(R.string.dan_pin) + starNum
                        + StringHelp.formatDiscountStr(vipFavbDiscount.getDiscount().longValue())
                        + I18nUtils.getString(R.string.quan);
                break;
        }
        return result;
    }

    public static String getMemberCouponTypeStr(String couponType, long discount) {
        String result = "";
        // Every code not listed, such as "01", falls to the default discount text built from the
        // discount value, and "04" returns empty because sub coupons are rendered by
        // getMemberSubCouponTypeStr.
        switch (couponType) {
            case "00":// 满减券
                result = I18nUtils.getString(R.string.man_jian_quan);
                break;
            case "03":// 阶梯券
                result = I18nUtils.getString(R.string.jie_ti_quan);
                break;
            case "02":// 单品兑换券
                result = I18nUtils.getString(R.string.dan_pin_dui_huan_quan);
                break;
            case "04":
                result = "";
                break;
            default:// 折扣券
                result = StringHelp.formatDiscountStr(discount) + I18nUtils.getString(R.string.quan);
                break;
        }
        return result;
    }

    public static String getMemberDiscountTypeStr(String discountType) {
        // The empty check returns early, which also keeps a null code out of the String switch.
        if (TextUtils.isEmpty(discountType))
            return "";
        String result = "";
        switch (discountType) {
            case "03":// 会员等级优惠
                result = I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui);
                break;
            case "04":// 会员价优惠
                result = I18nUtils.getString(R.string.hui_yuan_jia_you_hui);
                break;
            case "05":// 会员日活动优惠
                result = I18nUtils.getString(R.string.hui_yuan_ri_huo_dong_you_hui);
                break;
            case "01":// 积分优惠
                result = I18nUtils.getString(R.string.ji_fen_you_hui);
                break;
            case "02":// 优惠券优惠
                result = I18nUtils.getString(R.string.you_hui_quan_you_hui);
                break;
            default:
                break;
        }
        return result;
    }

/**
 * Maps a third-party pay source to a group pay channel: "3" gives "1", "7" gives "2", and anything
 * else, including empty, gives an empty string.
 */
public static String getGroupPayChannel(String srcThirdPay) {
    if (TextUtils.isEmpty(srcThirdPay))
        return "";
    String result = "";
    switch (srcThirdPay) {
        case "3":
            result = "1";
            break;
        case "7":
            result = "2";
            break;
    }
    return result;
}


    /**
     * 获取商品规格类型
     * @param productSpecModel 规格model
     * @param isAddBracket     是否增加括号
     * @return
     */
    public static String getProductSpecTypeStr(ProductSpecModel productSpecModel, boolean isAddBracket) {

        StringBuffer stringBuffer = new StringBuffer();
        // A spec counts as required if either of its two required flags is set.
        boolean isSpecMust = productSpecModel.isSpecMust() || productSpecModel.isMust();// 是否必选
        // Multi-choice specs print a minimum part only when the minimum is above zero, then either
        // the unlimited text or the maximum; for example min 1, max 3 and repeat allowed gives
        // bi_xuan 1 fen_d, then zui_duo_ke_xuan 3 fen, then a full-width comma and
        // ke_zhong_fu_xuan.
        if (productSpecModel.getMultiChoice()) {
            if (productSpecModel.getMinCount() > 0) {
                stringBuffer.append(
                        I18nUtils.getString(R.string.bi_xuan)
                                + productSpecModel.getMinCount()
                                + I18nUtils.getString(R.string.fen_d)
                );
            }
            if (productSpecModel.isSuperMax()){
                stringBuffer.append(I18nUtils.getString(R.string.multiple_choice));
            }else {
                stringBuffer.append(
                        I18nUtils.getString(R.string.zui_duo_ke_xuan)
                                + productSpecModel.getMaxCount()
                                + I18nUtils.getString(R.string.fen)
                );
            }
        } else {
            // Single-choice specs print only the required-one text, and print nothing when the
            // spec is optional.
            if (isSpecMust) {
                stringBuffer.append(I18nUtils.getString(R.string.bi_xuan_yifen));
            }
        }
        if (productSpecModel.isRepeatSelect()) {
            // The full-width comma goes in only when text is already there, so a repeat-only spec
            // does not start with a separator.
            if (stringBuffer.length() > 0) {
                stringBuffer.append("，");
            }
            stringBuffer.append(I18nUtils.getString(R.string.ke_zhong_fu_xuan));
        }

        // Brackets are added only around non-empty text, so a spec with nothing to show returns ""
        // instead of empty full-width brackets.
        if (isAddBracket && stringBuffer.length() > 0) {
            stringBuffer.insert(0, "（");
            stringBuffer.append("）");
        }
        return stringBuffer.toString();
    }



    /**
     * Uses the same input codes as getGroupPayChannel but different outputs: "3" gives "01", "7"
     * gives "02", and empty or unmatched input gives "00".
     */
    public static String getCouponType(String payChannel) {
        if (TextUtils.isEmpty(payChannel))
            return "00";
        String result = "00";
        switch (payChannel) {
            case "3":
                result = "01";
                break;
            case "7":
                result = "02";
                break;
        }
        return result;
    }

    public static String getSelectCountStr(ProductModel productModel, ProductSpecModel model) {
        StringBuffer stringBuffer = new StringBuffer();
        // The count still missing is the spec minimum minus the spec's currentCount field; for
        // example min 3 and current 1 gives 2, so the text begins "（1/3" followed by the
        // missing-count labels around 2.
        int unSelectCount = model.getMinCount() - (model.currentCount);
        if (productModel.isPackage()) {
            // Inside a package the hint appears only when the spec's pckVerityCount flag is set;
            // outside a package any shortfall above zero shows it.
            if (model.pckVerityCount && unSelectCount > 0) {
                stringBuffer.append("（" + model.currentCount + "/" + model.getMinCount()
                        + I18nUtils.getString(R.string.dhai_que_shao) + unSelectCount + I18nUtils.getString(R.string.ge_3));
            }
        } else {
            if (unSelectCount > 0) {
                stringBuffer.append("（" + model.currentCount + "/" + model.getMinCount()
                        + I18nUtils.getString(R.string.dhai_que_shao) + unSelectCount + I18nUtils.getString(R.string.ge_3));
            }
        }
        return stringBuffer.toString();
    }


    /**
     * 是否是酒吧指定下单
     *
     * @param orderModel
     * @return
     */
    public static boolean isBarBusiOrder(OrderModel orderModel) {
        // The user model check runs first, so a logged-in user model is needed even when the order
        // is null; a null order or one already flagged for bar printing gives false.
        return LoginCtrl.getInstance().getUserModel().isBarBusi() && orderModel != null && !orderModel.isBarPrint();
    }

    /**
     * 获取订单类型
     * @param channelType 渠道
     * @param orderType 类型
     * @return
     */
    public static String getOrderTypeStr(String channelType,String orderType){
        String result = "";
        // A null order type becomes "" so the outer switch cannot throw; channelType is used only
        // for takeout ("02") orders and must then be non-null.
        if (orderType == null) {
            orderType = "";
        }
        switch (orderType) {
            case "02":// 外卖订单
                // 根据渠道定
                switch (channelType){
                    case "02":
                        result = I18nUtils.getString(R.string.const_channel_ele_take_out);
                        break;
                    case "03":
                    case "04":
                        result = I18nUtils.getString(R.string.const_channel_mt_take_out);
                        break;
                    default:
                        // Takeout orders from channels other than "02", "03" and "04" use the
                        // custom takeout text from the ticket config; unmatched order types return
                        // an empty string.
                        result = SSAppConfig.getTicketConfig().getOrderTypeCustomMiniTakeOut();
                        break;
                }
                break;
            case "03":
                result = SSAppConfig.getTicketConfig().getOrderTypeCustomCashierAuto(); // 收银台
                break;
            case "01":// 客户订单
                result = SSAppConfig.getTicketConfig().getOrderTypeCustomMiniEatIn(); // 客户端扫码
                break;
        }
        return result;
    }

    /**
     * 获取支付类型
     *
     * @param payType
     * @return
     */
    public static String getPayTypeStr(String payType) {
        // Passes a null channel, leaving all mapping to DBConstHelps.
        return getPayTypeStr(payType, null);
    }

    /**
     * 获取支付类型
     * @param payType
     * @param channelType
     * @return
     */
    public static String getPayTypeStr(String payType, String channelType) {
        return DBConstHelps.getPayTypeStr(payType, channelType);
    }

    public static String getFreeProductTag(OrderProductModel model) {
        String result = "";
        // A free item gets the tag only when it is not a weighed item still waiting to be
        // confirmed.
        if (model.isFreeProduct() && !model.isWeighNoConfirm()) {
            result = "("+ CustomApplicaiton.applicaiton.getString(R.string.price_free) + ")";// 赠品
        }
        return result;
    }

    public static String getAmtDiscount(double amtDiscount) {
        String result = null;
        // A value of exactly 100 means no discount and returns null, so callers must handle null;
        // exactly 0 gives the free text, and any other value, such as 85, goes through
        // formatOneCount.
        if (amtDiscount != 100)
            if (amtDiscount == 0)
                result = CustomApplicaiton.applicaiton.getString(R.string.price_free);
            else
                result = StringHelp.formatOneCount(amtDiscount);
        return result;
    }

    public static String getOrderStatusTx(OrderModel model) {
        String result = I18nUtils.getString(R.string.const_order_status_unknow);
        // A null order state returns the unknown-status text before the switch, which would
        // otherwise throw.
        if (model.getOrderState() == null)
            return result;
        switch (model.getOrderState()) {
            case "00":// 已取消
                result = I18nUtils.getString(R.string.const_order_status_cancel);
                break;
            case "01":// 待支付
                result = I18nUtils.getString(R.string.const_order_status_wait_pay);
                break;
            case "02":// 待打印(支付完成
                result = I18nUtils.getString(R.string.const_order_status_pay_finish);
                break;
            case "03":// 已出单(待制作/待备货/待配送)
                result = I18nUtils.getString(R.string.yi_jie_dan);
                // For state "03", cell orders replace the general text with the waiting-to-send
                // cell text.
                if (model.isCellOrder())
                    result = I18nUtils.getString(R.string.const_order_status_wait_send_cell);
                break;
            case "04":// 已出餐(待就餐/取货)
                // For state "04", cell orders choose between two texts by whether the express
                // company is "02", and non-cell orders always end with the dine-in text.
                result = I18nUtils.getString("02".equals(model.getExpressCompany()) ? R.string.day_order_receive_express_sending : R.string.const_order_status_wait_receive);
                if (!model.isCellOrder())
                    result = I18nUtils.getString(R.string.tang_shi_jiu_can_zhong);
                break;
            case "05":// 已就餐(未评价)
                result = I18nUtils.getString(R.string.const_order_status_receive_not_comment);
                break;
            case "06":// 已就餐已评价)
                result = I18nUtils.getString(R.string.const_order_status_receive_comment);
                break;
            case "99":// 差错订单
                result = I18nUtils.getString(R.string.history_order_status_error);
                break;
            case "88":// 预订单
                result = I18nUtils.getString(R.string.history_order_status_before_order);
                break;
            case "77":
                result = I18nUtils.getString(R.string.gu_ke_fu_kuan_shi_ji_wei_dao_zhang);
                break;
        }
        // These flags run after the switch and override any state text; if both are set, the
        // refund-audit text wins because it is applied last.
        if (model.isCustomerCancel())
            result = I18nUtils.getString(R.string.const_order_status_customer_cancel);
        if (model.isRefundWaitAudit()){
            // 等待退单审核
            result = I18nUtils.getString(R.string.shen_qing_tui_kuan_dai_men_dian_shen_he);
        }
        return result;
    }

    public static String getCellStatusTx(OrderModel model) {
        String result =  I18nUtils.getString(R.string.const_order_cell_status_wait_order);
        // Express states with no case keep the waiting-for-order text; a null express state
        // throws, as a String switch does on null.
        switch (model.getExpressState()) {
            case "0":
            case "1":
                result =  I18nUtils.getString(R.string.const_order_cell_status_wait_order);
                break;
            case "2":
                result =  I18nUtils.getString(R.string.const_order_cell_status_wait_receive);
                break;
            case "3":
                result =  I18nUtils.getString(R.string.const_order_cell_status_sending);
                break;
            case "4":
                result =  I18nUtils.getString(R.string.const_order_cell_status_finish);
                break;
            case "9":
                result =  I18nUtils.getString(R.string.const_order_cell_status_error);
                break;
        }

        // Order states "02" and "03" override the express-based text, and getOrderState must be
        // non-null here because equals is called on it.
        if (model.getOrderState().equals("02")){
            result = I18nUtils.getString(R.string.const_order_cell_pay_finish);
        }
        if (model.getOrderState().equals("03")){
            result = I18nUtils.getString(R.string.const_order_cell_wait_send);
        }
        return result;
    }


    public static String getAmtDisPriceTag(long activePrice, long counterPrice) {
        String result = null;
        // DISPRICE_NONE, and any other type not listed, returns null.
        switch (getAmtDisPriceType(activePrice, counterPrice)) {
            case DataConstants.DisPriceType.DISPRICE_FREE:// 赠品
                result = CustomApplicaiton.applicaiton.getString(R.string.price_free);
                break;
            case DataConstants.DisPriceType.DISPRICE_DISCOUNT:// 优惠
                result = CustomApplicaiton.applicaiton.getString(R.string.price_discount);
                break;
            case DataConstants.DisPriceType.DISPRICE_HIGH:// 高价
                result = CustomApplicaiton.applicaiton.getString(R.string.price_high);
                break;
        }
        return result;
    }

    public static int getAmtDisPriceType(long activePrice, long counterPrice) {
        // When either price is zero the result is FREE; otherwise the difference decides it:
        // active 1000 and counter 1200 gives -200, which is HIGH; active 1000 and counter 800
        // gives 200, which is below 1000 and so is DISCOUNT; equal prices stay NONE.
        long disActive = activePrice - counterPrice;
        int action = DataConstants.DisPriceType.DISPRICE_NONE;
        if (activePrice == 0 || counterPrice == 0) {
            action = DataConstants.DisPriceType.DISPRICE_FREE;
        } else if (disActive != 0) {
            if (disActive < 0) {// 高价
                action = DataConstants.DisPriceType.DISPRICE_HIGH;
            } else if (disActive < activePrice) {// 优惠
                action = DataConstants.DisPriceType.DISPRICE_DISCOUNT;
            }
        }
        return action;
    }

    /**
     * 获取桌号状态文字
     * @param status
     * @return
     */
    public static String getDeskStateStr(String status) {
        String result = "";
        // Desk statuses with no case return an empty string.
        switch (status) {
            case "01":
                result = I18nUtils.getString(R.string.dai_xia_dan);
                break;
            case "00":
                result = I18nUtils.getString(R.string.const_desk_status_normal);
                break;
            case "02":
                result = I18nUtils.getString(R.string.jiu_can_zhong);
                break;
            case "03":
                result = I18nUtils.getString(R.string.const_desk_status_error);
                break;
            case "04":
                result = I18nUtils.getString(R.string.dai_qing_tai);
                break;
        }
        return result;
    }

    /**
     * 获取商品优惠信息
     * @param productModel
     * @param promotionModel
     * @return
     */
    public static String getProductPromotionStr(ProductModel productModel,ProductPromotionModel promotionModel){
        String result = "";
        // A null product or promotion returns an empty string before the switch.
        if (productModel == null || promotionModel == null) {
            return result;
        }
        switch (promotionModel.getPromotionType()) {
            case "01":// 商品促销优惠-买n打m折
                result = I18nUtils.getString(R.string.order_print_print_time_start_text)
                        + StringHelp.formatDoubleCount(Double.valueOf(promotionModel.getDisStartNumber()))
                        + productModel.getStockZhUnit()
                        + StringHelp.formatDiscountStr(promotionModel.getGoodsDiscount());
                break;
            case "02":// 商品促销优惠-买增
                // Buy-and-gift promotions look up the gift product in the local SQLite store by
                // its id; if it is not found the text stays empty and the memo fallback below is
                // used.
                ProductModel zModel = SqliteProductManager.getInstance()
                        .findProductSimple(promotionModel.getGiftGoodsId());
                if (zModel != null) {
                    result = I18nUtils.getString(R.string.mai)
                            + StringHelp.formatDoubleCount(Double.valueOf(promotionModel.getDisStartNumber()))
                            + I18nUtils.getString(R.string.price_free)
                            + StringHelp.formatDoubleCount(Double.valueOf(promotionModel.getGiftGoodsNumber()))
                            + zModel.getGoodsName();
                }
                break;
            case "04":// 商品促销优惠-换价//金额
                result = I18nUtils.getString(R.string.const_product_promotion_price)
                        + StringHelp.formatMoneyFen(promotionModel.getGoodsDisAmt()) + I18nUtils.getString(R.string.yuan);
                break;
            case "03":// 商品促销优惠-折扣
            // Here "07" is shown like the discount type "03", while getPromotionInfoStr groups
            // "07" with the price type "04".
            case "07":
                result = I18nUtils.getString(R.string.const_product_promotion_price)
                        + StringHelp.formatDiscountStr(promotionModel.getGoodsDiscount());
                break;
        }
        // 无匹配时使用促销备注
        if (TextUtils.isEmpty(result)) {
            result = promotionModel.getPromotionMemo();
        }
        return result;
    }

    /**
     * 获取商品优惠信息
     * @param promotionModel
     * @param isAddActivity
     * @return
     */
    public static String getPromotionInfoStr(ProductPromotionModel promotionModel, boolean isAddActivity){
        // Unmatched promotion types leave null, which is returned as is, so callers must check for
        // null.
        String result = null;
        switch (promotionModel.getPromotionType()) {
            case "01":// 商品促销优惠-买n打m折
                result = I18nUtils.getString(R.string.const_product_promotion_info_buy_n_discount_m);
                break;
            case "02":// 商品促销优惠-买增
                result = I18nUtils.getString(R.string.mai_zeng);
                break;
            case "04":// 商品促销优惠-换价//金额
            case "07":
                result = I18nUtils.getString(R.string.const_product_promotion_price);
                break;
            case "03":// 商品促销优惠-折扣
                result = I18nUtils.getString(R.string.da_zhe);
                break;
        }
        // 如包含优惠
        if (result != null && isAddActivity) {
            result = I18nUtils.getString(R.string.const_product_promotion_info_start)
                    + result
                    + I18nUtils.getString(R.string.const_product_promotion_info_end);
        }
        return result;
    }


    public static String getBusiStr(String busiModel){
        String result = "";
        // Empty input returns an empty string, but any other non-empty code not listed, including
        // "1", gets the default xian_jie_zhang_hou_yong_can text.
        if (!TextUtils.isEmpty(busiModel)) {
            switch (busiModel) {
                case "5":
                    result = I18nUtils.getString(R.string.const_busi_model_order_retail);
                    break;
                case "6":
                    result = I18nUtils.getString(R.string.const_busi_model_order_gas);
                    break;
                case "2":
                    result = I18nUtils.getString(R.string.const_busi_model_order_service_after_pay);
                    break;
                case "3":
                    result = I18nUtils.getString(R.string.const_busi_model_order_service_after_pay_bar);
                    break;
                case "4":
                    result = I18nUtils.getString(R.string.const_busi_model_order_canteen_model);
                    break;
                default:
                    result = I18nUtils.getString(R.string.xian_jie_zhang_hou_yong_can);
                    break;
            }

        }
        return result;
    }

    public static String getExpressCompanyStr(String company){
        String result = "";
        // Empty input and company codes with no case both return an empty string.
        if (!TextUtils.isEmpty(company)) {
            switch (company) {
                case "01":
                    result = I18nUtils.getString(R.string.const_express_company_dada);
                    break;

                case "03":
                    result = I18nUtils.getString(R.string.const_express_company_candao);
                    break;

                case "02":
                    result = I18nUtils.getString(R.string.const_express_company_self);
                    break;

                case "04":
                    result = I18nUtils.getString(R.string.const_express_company_psb);
                    break;
            
            }
        }
        return result;
    }

    public static String configTypeStr(int type){
        switch (type) {
            case AppConst.FyUrlDataType.UAT:
                return I18nUtils.getString(R.string.uathuan_jing);
            case AppConst.FyUrlDataType.TEST:
                return I18nUtils.getString(R.string.ce_shi_huan_jing);
        }
        // Any type other than UAT and TEST, including unknown values, is labeled as the production
        // environment.
        return I18nUtils.getString(R.string.sheng_chan_huan_jing);
    }
}
