/*
 * Represents one stock logistics order (stock-in, return, shift between shops or ingredient
 * booking) with its goods lines, and turns its coded orderType and orderState into localized
 * labels. Several checks combine these codes with session data: the logged-in user model from
 * LoginCtrl and the current shop id from LMAppConfig. isHasChangeCount compares each goods line's
 * temporary confirmed count with a baseline that depends on the scan mode and on the order state.
 * The type checks and the two label methods dereference orderType or orderState, so those must be
 * set before they are called.
 */
package com.talvatia.pay.saas.model;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 物流管理
 */
public class LogisticsManageOrderModel extends BaseModel {
    /**
     * 订单id
     */
    public long orderNo;

    /**
     * 订单部分收货
     */
    public boolean partPurchase;

    /**
     * 登录id
     */
    public String loginId;

    /**
     * 商户shopid
     */
    public long shopId;

    /**
     * 商户名称
     */
    public String shopName;

    /**
     * 商户中心商编
     */
    public String mchntCd;

    /**
     * 工厂编号（即配货中心shopId）
     */
    public long mftId;

    /**
     * 调货门店ID
     */
    public long transShopId;

    /**
     * 调货门店Name
     */
    public String transShopName;

    /**
     * 订单类型 入库订单（进货订单）:01
     * 退货订单（退货给配货中心）:02
     * 调货订单（门店之间调货）:03
     * 预定原料:05
     */
    public String orderType;

    /**
     * 订单金额
     */
    public double orderAmt = 0.00;

    /**
     * 订购数量
     */
    public double orderCount;

    /**
     * 创建时间
     */
    public String crtTm;

    /**
     * 完成时间
     */
    public String finshTm;

    /**
     * 完成日期
     */
    public String finshDate;

    /**
     * 订单状态 1：待确认 2：已确认  3：已拒绝 4：已收货 5:待门店确认 6:已部分收货 7 待门店确认调货
     * 8:已完成调货 9:拒绝收货 转出门店 10:已撤销 11:待门店确认调货 12：待库管 13：已完成入库
     * 14：已驳回 15:待门店确认盘点 16.待确认盘点
     */
    public String orderState;

    /**
     * 订单取消原因
     */
    public String orderCancelReason;

    /**
     * 送货地址（堂吃/外卖）
     */
    public String orderAddr;

    /**
     * 联系电话（堂吃/外卖）
     */
    public String orderPhone;

    /**
     * 更新时间
     */
    public String updateTime;

    public String reserve1;

    /**
     * 送货时间
     */
    public String reserve2;

    /**
     * 是否人工确认，01 人工确认，02 默认确认
     */
    public String isManualConfirm;

    /**
     * 支付凭证路径
     */
    public String reserve3;
    
    /**
    * 商品列表
    */
    public List<LogistiscManageGoodsModel> detailList;
    
    /**
     * 确认收货数量
     */
    public double cfmOrderCount;

    /**
     * Read through getRemarks, which turns null into an empty string.
     */
    private String remarks;

    public long advancePayment;
    /**
     * 收货人电话
     */
    public String receivePhone;
    public String receiveAddress;

    /**
     * Comma-separated picture entries, split by getPaidPicList; the empty default makes hasPaidPic
     * return false.
     */
    private String paidPic = "";

    public String approveId;
    /**
     * apply id
     */
    public String applyId;
    public String mftName = "";

    /**
     * Mode used by the no-argument isHasChangeCount; false means counts are compared with the
     * order's own baseline.
     */
    public boolean isScanInStock = false;

    public void setScanInStock(boolean scanInStock) {
        isScanInStock = scanInStock;
    }

    public LogisticsManageOrderModel() {
    }

    /**
     * 是否是调货单据
     */
    public boolean isShiftProductsBill() {
        // A null orderType throws NullPointerException here, and the same holds for
        // isReturnProductOrder and isBookProduct.
        return orderType.equals("03");
    }

    /**
     * 是否是退货单
     */
    public boolean isReturnProductOrder() {
        return orderType.equals("02");
    }

    /**
     * 是否是预定原料单据
     */
    public boolean isBookProduct() {
        return orderType.equals("05");
    }

    /**
     * 库管账号下状态为19或12的预定原料单据
     */
    public boolean isStoreHouseBookStatusIs_19_Or_12() {
        // Needs a logged-in user model. Returns true only when that user is a storehouse account,
        // the order is type "05" and orderState is exactly "19" or "12".
        boolean isStoreHouse = LoginCtrl.getInstance().getUserModel().isStoreHouse();
        if (isStoreHouse) {
            if (isBookProduct()) {
                if ("19".equals(orderState) || "12".equals(orderState)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getRemarks() {
        if (remarks == null) {
            return "";
        } else {
            return remarks;
        }
    }


    public boolean hasPaidPic() {
        return !TextUtils.isEmpty(paidPic);
    }

    public String[] getPaidPicList() {
        if (!hasPaidPic()) {
            // Returns null, not an empty array, when there is no picture, so callers must check
            // for it; "a.jpg,b.jpg" gives two entries.
            return null;
        }
        return paidPic.split(",");
    }

    public SpannableString getTotalAmtTxt() {
        StringBuffer prefixStr = new StringBuffer(I18nUtils.getString(R.string.zong_jia_b_4));
        // StringHelp.formatMoneyFen produces the amount text from orderAmt. The logged-in user's
        // money unit is appended after it and stays outside the red span.
        String amtStr = StringHelp.formatMoneyFen(orderAmt);
        int amtStart = prefixStr.length();
        prefixStr.append(amtStr);
        prefixStr.append(LoginCtrl.getInstance().getUserModel().getMoneyUint());
        SpannableString spannableString = new SpannableString(prefixStr.toString());
        // The red span starts right after the localized prefix, whatever its length, and covers
        // exactly the amount text.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), amtStart, amtStart + amtStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    public boolean isTransShopCheckShift() {
        // True only for state "07" when this device's shop is the transfer target; "7" without the
        // leading zero does not match.
        return "07".equals(orderState) && isTransShopId();
    }

    public boolean isSelfShopCheckShift() {
        // The mirror case: state "11" seen from a shop that is not the transfer target.
        return "11".equals(orderState) && !isTransShopId();
    }


    /**
     * 判断是不是调货目标门店
     */
    public boolean isTransShopId() {
        // Compares the configured shop id with the decimal text of transShopId, so a transShopId
        // of 1024 matches only the string "1024".
        return LMAppConfig.shopId.equals(String.valueOf(transShopId));
    }

    /**
     * 判断是否修改过数量
     */
    public boolean isHasChangeCount() {
        // Uses the isScanInStock field set through setScanInStock.
        return isHasChangeCount(isScanInStock);
    }

    /**
     * isScanInStock 是否是扫码入库
     */
    public boolean isHasChangeCount(boolean isScanInStock) {
        // Scans detailList and stops at the first goods line whose temporary count differs from
        // the chosen baseline. An empty list gives false, and detailList must not be null.
        boolean result = false;
        for (LogistiscManageGoodsModel model : detailList) {
            if (isScanInStock) {
                // In scan mode the baseline is zero, so any line with a nonzero scanned count
                // counts as a change.
                if (model.tmpCfmOrderGoodsCount != 0) {
                    result = true;
                    break;
                }
            } else {
                if ("15".equals(orderState)) {//如果此时物流 订单分数跟盘点分数不一样 则算是盘亏
                    // For state "15" the baseline is the issued count: issueGoodsCount 10 with
                    // tmpCfmOrderGoodsCount 8 returns true.
                    if (model.tmpCfmOrderGoodsCount != model.issueGoodsCount) {
                        result = true;
                        break;
                    }
                } else {
                    // Every other state compares with the confirmed count already stored on the
                    // line.
                    if (model.tmpCfmOrderGoodsCount != model.cfmOrderGoodsCount) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    public String getOrderName() {
        String tempName = "";
        // Switching on a null orderType throws NullPointerException; a type that is not listed,
        // such as "04", yields an empty name.
        switch (orderType) {
            case "01":
                tempName = I18nUtils.getString(R.string.stock_in_stock);
                break;
            case "02":
                tempName = I18nUtils.getString(R.string.stock_return_stock);
                break;
            case "03":
                tempName = I18nUtils.getString(R.string.stock_shift_stock);
                break;
            case "05":
                tempName = I18nUtils.getString(R.string.stock_book_stock);
                break;
            default:
                break;
        }
        return tempName;
    }

    public String getOrderStateTxt() {
        String str = "";
        // Codes are two-digit strings. A code that is not listed, such as "16" or "21", gives an
        // empty label, and "17" and "19" share the same text.
        switch (orderState) {
            case "01":
                str = I18nUtils.getString(R.string.stock_logistics_in_status_one);
                break;
            case "02":
                str = I18nUtils.getString(R.string.stock_logistics_in_status_two);
                break;
            case "03":
                str = I18nUtils.getString(R.string.stock_logistics_reject_three);
                break;
            case "04":
                str = I18nUtils.getString(R.string.stock_logistics_in_complete);
                break;
            case "05":
                str = I18nUtils.getString(R.string.stock_logistics_in_five);
                break;
            case "06":
                //部分收货也是已完成
                str = I18nUtils.getString(R.string.stock_logistics_return_complete);
                break;
            case "07":
                //物流调货待门店确认
                str = I18nUtils.getString(R.string.stock_wait_shift);
                break;
            case "08":
                str = I18nUtils.getString(R.string.stock_complete_shift);
                break;
            case "09":
                str = I18nUtils.getString(R.string.stock_reject_out_to_shop);
                break;
            case "10":
                str = I18nUtils.getString(R.string.day_order_type_cancel);
                break;
            case "11":
                //调货。待门店确认调货
                str = I18nUtils.getString(R.string.dai_men_dian_que_ren_diao_huo);
                break;
            case "12":
                //预定单待库管确认
                str = I18nUtils.getString(R.string.stock_wait_check_book_product);
                break;
            case "13":
                //预定单已完成
                str = I18nUtils.getString(R.string.stock_complete_book_product);
                break;
            case "14":
                //预定单已驳回
                str = I18nUtils.getString(R.string.stock_reject_book_product);
                break;
            case "15":
                //待门店确认盘点
                str = I18nUtils.getString(R.string.stock_wait_shop_check_book_product);
                break;
            case "17":
                //退货待确认
                str = I18nUtils.getString(R.string.stock_wait_stock_check_return_product);
                break;
            case "18":
                //退货已驳回
                str = I18nUtils.getString(R.string.stock_reject_return_product);
                break;
            case "19":
                //退货待确认
                str = I18nUtils.getString(R.string.stock_wait_stock_check_return_product);
                break;
            case "20":
                //退货待审核
                str = I18nUtils.getString(R.string.stock_return_wait_check);
                break;
            case "22":
                //物流预定待确认
                str = I18nUtils.getString(R.string.stock_book_wait_review);
                break;
            default:

                break;
        }
        return str;
    }

    @Override
    public String toString() {
        // Leaves out several fields, among them the shop and transfer shop names, the remarks and
        // the confirm counts.
        return "LogisticsManageOrderModel{" +
                "orderNo=" + orderNo +
                ", loginId='" + loginId + '\'' +
                ", shopId=" + shopId +
                ", mchntCd='" + mchntCd + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderAmt=" + orderAmt +
                ", orderCount=" + orderCount +
                ", crtTm='" + crtTm + '\'' +
                ", finshTm='" + finshTm + '\'' +
                ", finshDate='" + finshDate + '\'' +
                ", orderState='" + orderState + '\'' +
                ", orderCancelReason='" + orderCancelReason + '\'' +
                ", orderAddr='" + orderAddr + '\'' +
                ", orderPhone='" + orderPhone + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", reserve2='" + reserve2 + '\'' +
                ", reserve3='" + reserve3 + '\'' +
                ", mftId=" + mftId +
                ", detailList=" + detailList + "" +
                ", transShopId" + transShopId +
                '}';
    }
}
