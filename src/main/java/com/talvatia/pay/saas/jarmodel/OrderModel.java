/*
 * Holds one order's fields and rebuilds its detail lines, payment records, voucher groups, tax
 * entries and derived totals from the order JSON. setJson stores the text and, if non-empty, calls
 * parseWithJSON. That method rebuilds discountTypeList, formats the times, runs parseOrderJSON to
 * copy fields and sort each detail line into lists or fee totals, runs loadPriceList to sum
 * amounts from those results, then hands the model to ExtendOrderModelObject for display data.
 * simpeParseWithJSONForKDS is a lighter parse that isParseJson lets run once until it fails. The
 * remaining predicates compare parsed string codes and amounts.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CellStatusModel;
import com.talvatia.pay.saas.model.OrderAddressModel;
import com.talvatia.pay.saas.model.OrderCourierModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.model.OrderRefundApply;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.model.oldModels.ExtendOrderModelObject;
import com.talvatia.pay.saas.model.oldModels.OldOrderModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderModel extends OldOrderModel {

      /**
       * Numeric order id. It also serves as getId, the equals key and the source of actionId, and
       * it must exceed 100 for isVaildOrderNo.
       */
      protected long orderNo;

      /**
       * Cached string form of orderNo. markActionId sets it at the end of loadPriceList, and
       * getActionId sets it lazily when it is empty.
       */
      protected String actionId;

      protected String termName;
      protected String tmTalvatiaId;
      protected String orderState;
      protected String mealCode;
      protected String orderType;
      protected Date crtTm;
      protected String payType;
      protected long orderAmt;
      protected long shopId;
      /**
       * parseWithJSON leaves empty and "00" values out of discountTypeList. getDiscountType
       * replaces an empty or null value with "00" and stores it.
       */
      protected String discountType = "";
      protected long couponId;
      protected String discountTypeExtra = "";
      protected long couponAmt;
      protected long memberDayDisAmt;
      protected String channelType;
      /**
       * Raw order JSON that both parse paths read. setJsonNoParse stores it without parsing, so
       * the derived lists keep their previous contents until a parse runs.
       */
      @Expose(deserialize = false, serialize = false)
      protected String json;
      protected String recUpdTm;
      protected String multiPayOrder;
      @Expose(deserialize = false, serialize = false)
      protected long timesCardDisAmt = 0;

      @Expose(deserialize = false, serialize = false)
      public boolean newOrderVoice;
      @Expose(deserialize = false, serialize = false)
      public boolean needPrint;
      public boolean queryOrderInfo = true;
      @Expose(deserialize = false, serialize = false)
      public boolean useDeskPrint = false;
      @Expose(deserialize = false, serialize = false)
      public boolean usePadPrint = false;
      @Expose(deserialize = false, serialize = false)
      public boolean allTicketPrint = false;
      /**
       * Guard for simpeParseWithJSONForKDS only. That method sets it to true before parsing and
       * back to false on a JSONException, so a later call retries; parseWithJSON neither checks
       * nor sets it.
       */
      public boolean isParseJson = false;
      public boolean isConfirmOrder = false;
      public boolean orderChange = false;
      public String groupBuyingOrderState;
      public String memberBalanceCanDis = "";
      public OrderProductModel minFeeModel;
      public OrderProductModel serviceFreeModel;
      public DetailStandardModel standardModel;
      @Expose(deserialize = false, serialize = false)
      protected long cashierDisId;
      @Expose(deserialize = false, serialize = false)
      protected boolean hasReverse;
      @Expose(deserialize = false, serialize = false)
      protected String reverseTm;
      @Expose(deserialize = false, serialize = false)
      protected String commentLevel = "";
      @Expose(deserialize = false, serialize = false)
      protected boolean addPointFlag = false;
      @Expose(deserialize = false, serialize = false)
      protected boolean hasPckList = true;
      protected long mchntExpressCost;
      private String buffetEndTimeLimit;
      /**
       * Valid non-refund payment records, filled by parsePayList. getOrderProductPayState searches
       * this list, so it must be parsed before the detail lines.
       */
      @Expose(deserialize = false, serialize = false)
      protected List<OrderPayModel> payRecordList = new LinkedList<>();
      /**
       * paySsn values of payment records whose isCanRefund holds. A non-empty list is what lets
       * parent or multi-pay orders pass isCanRefund.
       */
      @Expose(deserialize = false, serialize = false)
      protected List<String> canRefundPaySsnList = new ArrayList<>(8);

      protected boolean canChooseCustomDis;

      /**
       * 用户计算订单所选择的优惠数组
       */
      protected List<String> discountTypeList = new ArrayList<>(5);

      public long getTableId() {
            return tableId;
      }

      public void setTableId(long tableId) {
            this.tableId = tableId;
      }

      /**
       * Defaults to "00", so isAfeterPay is true until a parse changes it. Of the two parse paths
       * only simpeParseWithJSONForKDS reads "orderModel", and it stores "" when the key is
       * missing, which matches none of the three orderModel predicates.
       */
      @Expose(deserialize = false, serialize = false)
      protected String orderModel = "00";

      /**
       * Defaults to "1", which makes isCellSending false and isCanExpressCancel true until the
       * value is set. The value "8" makes isXiaoChengXuApplyRefund true.
       */
      protected String expressState = "1";

      /**
       * "1" satisfies isFoodConfirmOut and "11" satisfies isAfterEatFirstPay. parseOrderJSON
       * overwrites the value with "" when the key is absent.
       */
      protected String outUserId = "";

      /**
       * Read from the JSON, but getMemberLevelDisAmt reports it only while "03" is in
       * discountTypeList; resetMemberAmt zeroes it.
       */
      @Expose(deserialize = false, serialize = false)
      protected long memberLevelDisAmt;
      @Expose(deserialize = false, serialize = false)
      protected long memberPriceDisAmt;

      protected long fullMinusAmt;
      @Expose(deserialize = false, serialize = false)
      protected String mealConfirmChannel = "";
      protected long integralDeductionAmt;
      protected long integral;
      @Expose(deserialize = false, serialize = false)
      protected String tableTalvatiaId = "";
      @Expose(deserialize = false, serialize = false)
      protected String tableTermName = "";
      /**
       * Taken from the JSON. While it is still below 1, parseOrderJSON sets it from the first
       * express-price detail line.
       */
      protected long expressAmt;
      protected String userMemo;
      protected String payTm = "";
      protected long mealSerNo;
      protected String orderCancelReason = "";

      protected long orderDisAmt;
      private long tableId;

      public boolean isHasPckList() {
            return hasPckList;
      }

      public void setHasPckList(boolean hasPckList) {
            this.hasPckList = hasPckList;
      }

      public long getOrderNo() {
            return orderNo;
      }

      public String getOrderNoStr() {
            return orderNo + "";
      }

      /**
       * Takes a boxed Long, so passing null throws NullPointerException on unboxing. The other
       * Long setters share this rule.
       */
      public void setOrderNo(Long orderNo) {
            this.orderNo = orderNo;

      }

      public long getShopId() {
            return shopId;
      }

      public void setShopId(Long shopId) {
            this.shopId = shopId;

      }

      public String getTmTalvatiaId() {
            return tmTalvatiaId;
      }

      public void setTmTalvatiaId(String tmTalvatiaId) {
            this.tmTalvatiaId = tmTalvatiaId;
      }

      /**
       * Replaces a null termName with "" and stores it, so callers get a non-null string.
       * getDeskName reads the raw field and falls back to tableTermName when it is empty.
       */
      public String getTermName() {
            if (termName == null) {
                  termName = "";
            }
            return termName;
      }

      public void setTermName(String termName) {
            this.termName = termName;
      }



      public String getOrderType() {
            return orderType;
      }

      public void setOrderType(String orderType) {
            this.orderType = orderType;
      }


      public long getOrderAmt() {
            return orderAmt;
      }

      public void setOrderAmt(Long orderAmt) {
            this.orderAmt = orderAmt;

      }

      protected String thirdIsBaskets = "";


      public String getThirdIsBaskets() {
            return thirdIsBaskets;
      }

      public void setThirdIsBaskets(String thirdIsBaskets) {
            this.thirdIsBaskets = thirdIsBaskets;
      }

      protected String memberOpenId;

      public String getMemberOpenId() {
            return memberOpenId;
      }

      public void setMemberOpenId(String memberOpenId) {
            this.memberOpenId = memberOpenId;
      }



      @Expose(deserialize = false, serialize = false)
      protected double cashierDiscount;


      /**
       * 如果云端返回0 ，则显示100折
       */
      @Expose(deserialize = false, serialize = false)
      protected double tmCashierDiscount = 100;


      public double getTmCashierDiscount() {
            return tmCashierDiscount;
      }

      /**
       * Ignores zero and negative values, so setTmCashierDiscount(0) leaves the default 100 in
       * place.
       */
      public void setTmCashierDiscount(double tmCashierDiscount) {
            if (tmCashierDiscount <= 0) {
                  return;
            }
            this.tmCashierDiscount = tmCashierDiscount;
      }

      public long getMealSerNo() {
            return mealSerNo;
      }


      public long getOrderDisAmt() {
            return orderDisAmt;
      }

      public void setOrderDisAmt(Long orderDisAmt) {
            this.orderDisAmt = orderDisAmt;
      }


      public long getGoodsDisAmt() {
            return goodsDisAmt;
      }

      public long getFixdAmt() {
            return fixdAmt;
      }

      public long getPayAmt() {
            return payAmt;
      }

      public void setPayAmt(Long payAmt) {
            this.payAmt = payAmt;

      }

      /**
       * Amount the order totals against. realPayAmt and getOrderInAmt subtract refundAmt from it,
       * parsePayList sets refundAmt to payAmt minus the paid records, and getScanPay returns it
       * for orders that are not multi-pay.
       */
      protected long payAmt;

      /**
       * Recomputed by loadPriceList as the undeleted detail lines plus the lunch-box, service,
       * outside-tax and minimum-fee amounts.
       */
      @Expose(deserialize = false, serialize = false)
      protected long goodsDisAmt;
      /**
       * 不参与优惠的金额
       */
      @Expose(deserialize = false, serialize = false)
      protected long fixdAmt;

      @Expose(deserialize = false, serialize = false)
      protected String crtTmStr;

      protected long guestsCount;
      @Expose(deserialize = false, serialize = false)
      protected String contactMobile;

      @Expose(deserialize = false, serialize = false)
      protected String mqttSendState;

      public long getGuestsCount() {
            return guestsCount;
      }

      public void setGuestsCount(Long guestsCount) {
            this.guestsCount = guestsCount;
      }


      public void setPayTm(String payTm) {
            this.payTm = payTm;
      }


      public void setCrtTmStr(String crtTmStr) {
            this.crtTmStr = crtTmStr;
      }


      public String getUserMemo() {
            if (userMemo == null) {
                  userMemo = "";
            }
            return userMemo;
      }

      public void setUserMemo(String userMemo) {
            this.userMemo = userMemo;
      }

      /**
       * Returns "" when isHeavyOrder holds and mealCode is "0000" (isBarPrint). Otherwise it
       * defers to showMealCode.
       */
      public String getMealCodeStr() {
            //重餐不是管事要屏蔽呼叫牌
            if (isHeavyOrder() && isBarPrint()) {
                  return "";
            }
            return showMealCode();
      }

      public String getTableTermName() {
            return tableTermName;
      }

      public String getMealCode() {
            return mealCode;
      }

      /**
       * Prefers tableTermName when it ends with either of two localized suffixes looked up through
       * I18nUtils. Otherwise it returns mealCode, which can still be null before a parse.
       */
      public String showMealCode() {
            if (!TextUtils.isEmpty(tableTermName) && (tableTermName.endsWith(I18nUtils.getString(R.string.you_qiang)) || tableTermName.endsWith(I18nUtils.getString(R.string.hao_qiang)))) {
                  return tableTermName;
            }
            return mealCode;
      }


      public void setMealCode(String mealCode) {
            this.mealCode = mealCode;
      }


      public String getOutUserId() {
            return outUserId;
      }

      public void setOutUserId(String outUserId) {
            this.outUserId = outUserId;
      }


      public long getCouponId() {
            return couponId;
      }

      public void setCouponId(long couponId) {
            this.couponId = couponId;
      }


      /**
       * The stored couponAmt counts only when "02" is in discountTypeList, which parseWithJSON
       * builds from discountType and discountTypeExtra. Before any parse the list is empty, so
       * this returns 0. For example, discountType "02" with discountTypeExtra "05" makes both this
       * method and getMemberDayDisAmt report their amounts.
       */
      public long getCouponAmt() {
            if (discountTypeList.contains("02")) {
                  return couponAmt;
            }
            return 0L;
      }

      public void setCouponAmt(Long couponAmt) {
            this.couponAmt = couponAmt;
      }


      /**
       * Same gate as getCouponAmt, keyed on "05".
       */
      public long getMemberDayDisAmt() {
            if (discountTypeList.contains("05")) {
                  return memberDayDisAmt;
            }
            return 0L;
      }

      public void setMemberDayDisAmt(long memberDayDisAmt) {
            this.memberDayDisAmt = memberDayDisAmt;
      }

      /**
       * Same gate, keyed on "03".
       */
      public long getMemberLevelDisAmt() {
            if (discountTypeList.contains("03")) {
                  return memberLevelDisAmt;
            }
            return 0L;
      }

      /**
       * Same gate, keyed on "04".
       */
      public long getMemberPriceDisAmt() {
            if (discountTypeList.contains("04")) {
                  return memberPriceDisAmt;
            }
            return 0L;
      }

      /**
       * Same gate, keyed on "01".
       */
      public long getIntegralDeductionAmt() {
            if (discountTypeList.contains("01")) {
                  return integralDeductionAmt;
            }
            return 0L;
      }


      public void setIntegralDeductionAmt(Long integralDeductionAmt) {
            this.integralDeductionAmt = integralDeductionAmt;
      }

      public long getIntegral() {
            return integral;
      }

      public void setIntegral(Long integral) {
            this.integral = integral;
      }


      public String getCrtTmStr() {
            return crtTmStr;
      }

      public Date getCrtTm() {
            return crtTm;
      }

      public void setCrtTm(Date crtTm) {
            this.crtTm = crtTm;
      }


      protected String finshTm;


      public String getFinshTm() {
            return finshTm;
      }

      /**
       * Falls back to recUpdTm when finshTm is null or empty.
       */
      public String getKDSFinshTm() {
            if (TextUtils.isEmpty(finshTm)) {
                  return recUpdTm;
            }
            return finshTm;
      }

      public void setFinshTm(String finshTm) {
            this.finshTm = finshTm;
      }

      public String getRecUpdTm() {
            return recUpdTm;
      }

      public void setRecUpdTm(String recUpdTm) {
            this.recUpdTm = recUpdTm;
      }

      @Expose(deserialize = false, serialize = false)
      protected Date recUpdTmDate;


      public Date getRecUpdTmDate() {
            return recUpdTmDate;
      }

      public void setRecUpdTmDate(Date recUpdTmDate) {
            this.recUpdTmDate = recUpdTmDate;
      }


      protected String payDeadlineTm;


      public String getPayDeadlineTm() {
            return payDeadlineTm;
      }

      public void setPayDeadlineTm(String payDeadlineTm) {
            this.payDeadlineTm = payDeadlineTm;
      }


      protected long cashierDisAmt;

      private long mainAccountAmt;
      private long giftAmt;

      @Expose(deserialize = false, serialize = false)
      protected long thirdMchntIncome;

      protected long chargeOffDisAmt;
      @Expose(deserialize = false, serialize = false)
      protected String paySsn = "";


      public long getCashierDisAmt() {
            return cashierDisAmt;
      }

      public long getChargeOffDisAmt() {
            return chargeOffDisAmt;
      }

      public void setCashierDisAmt(Long cashierDisAmt) {
            this.cashierDisAmt = cashierDisAmt;
      }


      public double getCashierDiscount() {
            return cashierDiscount;
      }


      protected String cashierId;


      public String getCashierId() {
            return cashierId;
      }

      public void setCashierId(String cashierId) {
            this.cashierId = cashierId;
      }


      @Expose(deserialize = false, serialize = false)
      protected String openCashierId;

      @Expose(deserialize = false, serialize = false)
      protected String payCashierId;

      @Expose(deserialize = false, serialize = false)
      protected String refundCashierId;


      public String getOpenCashierId() {
            return openCashierId;
      }

      public String getPayCashierId() {
            return payCashierId;
      }

      public String getRefundCashierId() {
            return refundCashierId;
      }


      public String getChannelType() {
            if (channelType == null)
                  channelType = "";
            return channelType;
      }

      public void setChannelType(String channelType) {
            this.channelType = channelType;
      }


      /**
       * parseOrderJSON appends undeleted lines first and deleted ones last. Fee lines (lunch box,
       * tax, service, minimum fee, first express line) and unpaid mini-app lines are kept out, and
       * so are unconfirmed lines of orders that are not done.
       */
      @Expose(deserialize = false, serialize = false)
      protected List<OrderProductModel> detailList = new ArrayList<OrderProductModel>();
      /**
       * Holds unconfirmed lines, collected only when isCanPay holds. Its size becomes
       * notConfirmDishCount.
       */
      @Expose(deserialize = false, serialize = false)
      protected List<OrderProductModel> noConfirmDetailList = new ArrayList<>();
      /**
       * 排除微信小程序没付账的子单
       */
      @Expose(deserialize = false, serialize = false)
      protected List<OrderProductModel> befourNoPayDetailList = new ArrayList<>();
      /**
       * 微信小程序没付款的商品集合
       */
      @Expose(deserialize = false, serialize = false)
      protected List<OrderProductModel> wxAppNotPayDetailList = new ArrayList<>();

      public List<OrderProductModel> getDetailList() {
            return detailList;
      }

      public void setDetailList(List<OrderProductModel> detailList) {
            this.detailList = detailList;
      }


      /**
       * Starts from the JSON value. On a non-heavy order the first package-price line zeroes it,
       * and each such undeleted line adds its pre-pay total.
       */
      protected long lunchBoxFee = 0;


      public long getLunchBoxFee() {
            return lunchBoxFee;
      }


      /**
       * Pre-pay total of the last undeleted service-fee line seen in parseOrderJSON, or 0 when
       * there is none.
       */
      public long serviceFree = 0;


      public long getServiceFree() {
            return serviceFree;
      }

      public String getJson() {
            return json;
      }

      public void setJsonNoParse(String json) {
            this.json = json;
      }

      /**
       * Parses immediately only when the text is non-empty. A null or empty string is stored, and
       * the derived lists and amounts keep their previous values.
       */
      public void setJson(String json) {
            this.json = json;
            if (!TextUtils.isEmpty(json)) {
                  parseWithJSON();
            }
      }

      public OrderModel() {
      }

      public String getOrderState() {
            return orderState;
      }

      public void setOrderState(String orderState) {
            this.orderState = orderState;
      }


      /**
       * Identifies the order by orderNo for code that uses OldOrderModel's getId.
       */
      @Override
      public long getId() {
            return orderNo;
      }

      public String getExpressState() {
            return expressState;
      }

      public boolean isTakeoutIsOut() {
            if (DataConstants.CellStatus.takeOutisOut.contains(getExpressState())) {
                  return true;
            }

            return false;
      }

      public void setExpressState(String expressState) {
            this.expressState = expressState;
      }

      /**
       * Replaces a null payType with "" and stores it. isVipPay and the credit checks read the raw
       * field instead.
       */
      public String getPayType() {
            if (payType == null)
                  payType = "";
            return payType;
      }


      public boolean isVipPay() {
            return DataConstants.SSPayType.VIP_PAY_LIST.contains(payType);
      }

      public void setPayType(String payType) {
            this.payType = payType;
      }

      /**
       * Normalises a null or empty value to "00" and stores it, so this method never returns an
       * empty value.
       */
      public String getDiscountType() {
            if (discountType == null || discountType.length() < 1) {
                  discountType = "00";
            }
            return discountType;
      }

      public void setDiscountType(String discountType) {
            this.discountType = discountType;
      }


      public String getDiscountTypeExtra() {
            return discountTypeExtra;
      }

      public void setDiscountTypeExtra(String discountTypeExtra) {
            this.discountTypeExtra = discountTypeExtra;
      }


      @Expose(deserialize = false, serialize = false)
      protected String isOrderLocked;

      public long getExpressAmt() {
            return expressAmt;
      }

      public void setExpressAmt(long expressAmt) {
            this.expressAmt = expressAmt;
      }

      /**
       * 满减金额
       */
      public long getFullMinusAmt() {
            return fullMinusAmt;
      }

      public void setFullMinusAmt(long fullMinusAmt) {
            this.fullMinusAmt = fullMinusAmt;
      }

      public long getMchntExpressCost() {
            return mchntExpressCost;
      }

      public void setMchntExpressCost(long mchntExpressCost) {
            this.mchntExpressCost = mchntExpressCost;
      }


      @Expose(deserialize = false, serialize = false)
      protected String unionPayPromotionDetail;

      public String getUnionPayPromotionDetail() {
            return unionPayPromotionDetail;
      }

      public void setUnionPayPromotionDetail(String unionPayPromotionDetail) {
            this.unionPayPromotionDetail = unionPayPromotionDetail;
      }


      @Expose(deserialize = false, serialize = false)
      protected List<CellStatusModel> cellStatusList = new ArrayList<>();

      public List<CellStatusModel> getCellStatusList() {
            return cellStatusList;
      }

      public void setCellStatusList(List<CellStatusModel> cellStatusList) {
            this.cellStatusList = cellStatusList;
      }


      @Expose(deserialize = false, serialize = false)
      protected boolean showCellStatus = false;

      public boolean isShowCellStatus() {
            return showCellStatus;
      }

      public void setShowCellStatus(boolean showCellStatus) {
            this.showCellStatus = showCellStatus;
      }


      @Expose(deserialize = false, serialize = false)
      protected OrderAddressModel orderAddressInfo;

      public OrderAddressModel getOrderAddressInfo() {
            return orderAddressInfo;
      }

      public void setOrderAddressInfo(OrderAddressModel orderAddressInfo) {
            this.orderAddressInfo = orderAddressInfo;
      }

      @Expose(deserialize = false, serialize = false)
      protected OrderCourierModel orderCourierInfo;

      public OrderCourierModel getOrderCourierInfo() {
            return orderCourierInfo;
      }

      public void setOrderCourierInfo(OrderCourierModel orderCourierInfo) {
            this.orderCourierInfo = orderCourierInfo;
      }


      public String getOrderCancelReason() {
            return orderCancelReason;
      }

      public void setOrderCancelReason(String orderCancelReason) {
            this.orderCancelReason = orderCancelReason;
      }


      /**
       * false 包括子单都不包含打印标签商品
       * true 包括子单包含打印标签商品
       */
      @Expose(deserialize = false, serialize = false)
      protected boolean isLabelProduct;

      /**
       * Sum of the label counts of label-printing lines, or of package sub-items, rebuilt by
       * parseOrderJSON.
       */
      @Expose(deserialize = false, serialize = false)
      protected int labelProductCount = 0;

      public int getLabelProductCount() {
            return labelProductCount;
      }

      public void setLabelProductCount(int labelProductCount) {
            this.labelProductCount = labelProductCount;
      }

      public void setLabelProduct(boolean labelProduct) {
            isLabelProduct = labelProduct;
      }


      @Expose(deserialize = false, serialize = false)
      protected long cashReceivedAmt;


      @Expose(deserialize = false, serialize = false)
      protected long changeAmt;

      public long getCashReceivedAmt() {
            return cashReceivedAmt;
      }

      public void setCashReceivedAmt(long cashReceivedAmt) {
            this.cashReceivedAmt = cashReceivedAmt;
      }


      public long getChangeAmt() {
            return changeAmt;
      }

      public void setChangeAmt(long changeAmt) {
            this.changeAmt = changeAmt;
      }


      @Expose(deserialize = false, serialize = false)
      protected long payAmtExtra = 0;
      @Expose(deserialize = false, serialize = false)
      protected String payTypeExtra = "";

      public String getPayTypeExtra() {
            return payTypeExtra;
      }

      public void setPayTypeExtra(String payTypeExtra) {
            this.payTypeExtra = payTypeExtra;
      }

      public long getPayAmtExtra() {
            return payAmtExtra;
      }

      protected long packagePriceDisAmt;

      public long getPackagePriceDisAmt() {
            return packagePriceDisAmt;
      }

      public void setPackagePriceDisAmt(long packagePriceDisAmt) {
            this.packagePriceDisAmt = packagePriceDisAmt;
      }


      /**
       * Requires isParentOrder, a positive orderNo and an onlineParentOrderNo that differs from
       * orderNo. parsePayList resets onlineParentOrderNo to 0, so right after a parse any parent
       * order with a positive orderNo qualifies.
       */
      public boolean isProductMultiPay() {
            return isParentOrder() && orderNo > 0 && onlineParentOrderNo != orderNo;
      }

      /**
       * 多方支付 支付类型 多支付订单
       * 01 多支付
       */
      public boolean isPayTypeMultiPay() {
            return "01".equals(multiPayOrder);
      }

      public void setPayAmtExtra(long payAmtExtra) {
            this.payAmtExtra = payAmtExtra;
      }


      protected String thirdOrderNo;

      public String getThirdOrderNo() {
            if (thirdOrderNo == null) {
                  thirdOrderNo = "";
            }
            return thirdOrderNo;
      }

      public void setThirdOrderNo(String thirdOrderNo) {
            this.thirdOrderNo = thirdOrderNo;
      }

      protected String parentOrderNo;


      public String getParentOrderNo() {
            return parentOrderNo;
      }

      public void setParentOrderNo(String parentOrderNo) {
            this.parentOrderNo = parentOrderNo;
      }


      @Expose(deserialize = false, serialize = false)
      protected String deliverTm;


      public String getDeliverTm() {
            return deliverTm;
      }

      protected long orderVersion;

      /**
       * Holds -1 until parsed. Both parse paths read the "offlineVersion" key with optLong, which
       * yields 0 when the key is missing.
       */
      protected long offlineOrderVersion = -1;


      public long getOrderVersion() {
            return orderVersion;
      }

      public long getOfflineOrderVersion() {
            return offlineOrderVersion;
      }

      /**
       * Normalises an empty value to "0" and stores it.
       */
      public String getIsOrderLocked() {
            if (TextUtils.isEmpty(isOrderLocked)) {
                  isOrderLocked = "0";
            }
            return isOrderLocked;
      }

      public void setIsOrderLocked(String isOrderLocked) {
            this.isOrderLocked = isOrderLocked;
      }


      @Expose(deserialize = false, serialize = false)
      protected String isPrintSettleList;


      public String getIsPrintSettleList() {
            return isPrintSettleList;
      }

      public void setIsPrintSettleList(String isPrintSettleList) {
            this.isPrintSettleList = isPrintSettleList;
      }


      public String getMqttSendState() {
            return mqttSendState;
      }


      public String getPayTm() {
            return payTm;
      }

      protected String invoiceState = "0";
      protected long invoiceAmt = 0;


      public String getInvoiceState() {
            return invoiceState;
      }

      public long getInvoiceAmt() {
            return invoiceAmt;
      }

      public void setInvoiceState(String invoiceState) {
            this.invoiceState = invoiceState;
      }

      public void setInvoiceAmt(long invoiceAmt) {
            this.invoiceAmt = invoiceAmt;
      }


      public String getMealConfirmChannel() {
            return mealConfirmChannel;
      }


      /**
       * Set by parseOrderJSON from noConfirmDetailList; hasNotConfirmDish reads it.
       */
      protected long notConfirmDishCount = 0;


      public long getNotConfirmDishCount() {
            return notConfirmDishCount;
      }

      public void setNotConfirmDishCount(long notConfirmDishCount) {
            this.notConfirmDishCount = notConfirmDishCount;
      }


      public String getPaySsn() {
            return paySsn;
      }


      protected String commentState = "";

      public String getCommentState() {
            return commentState;
      }

      public void setCommentState(String commentState) {
            this.commentState = commentState;
      }


      public List<OrderProductModel> getNoConfirmDetailList() {
            return noConfirmDetailList;
      }

      public List<OrderProductModel> getWxAppNotPayDetailList() {
            return wxAppNotPayDetailList;
      }

      protected String memberNickName = "";

      public String getMemberNickName() {
            return memberNickName;
      }

      public void setMemberNickName(String memberNickName) {
            this.memberNickName = memberNickName;
      }

      protected String memberPhone = "";

      public String getMemberPhone() {
            return memberPhone;
      }

      public void setMemberPhone(String memberPhone) {
            this.memberPhone = memberPhone;
      }

      public boolean isPadConfirm() {
            return isPadConfirm;
      }

      @Expose(deserialize = false, serialize = false)
      protected boolean isPadConfirm;

      public String getOrderModel() {
            return orderModel;
      }

      public int getNoWeightCount() {
            return noWeightCount;
      }

      /**
       * 等待重量确认商品个数，包含子单
       */
      @Expose(deserialize = false, serialize = false)
      protected int noWeightCount;

      protected String accountMemo;

      public String getAccountMemo() {
            if (accountMemo == null) {
                  accountMemo = "";
            }
            return accountMemo;
      }

      public void setAccountMemo(String accountMemo) {
            this.accountMemo = accountMemo;
      }

      protected String accountId;

      public String getAccountId() {
            return accountId;
      }

      public void setAccountId(String accountId) {
            this.accountId = accountId;
      }

      protected String expressCompany = "";

      public String getExpressCompany() {
            return expressCompany;
      }

      /**
       * 是否赊账单 1 是
       * 0 否
       */
      protected String isAccountOrder = "0";

      public String getIsAccountOrder() {
            return isAccountOrder;
      }

      public void setIsAccountOrder(String isAccountOrder) {
            this.isAccountOrder = isAccountOrder;
      }


      @Expose(deserialize = false, serialize = false)
      protected boolean mealConfirmOffline = false;

      public boolean isMealConfirmOffline() {
            return mealConfirmOffline;
      }

      public void setMealConfirmOffline(boolean mealConfirmOffline) {
            this.mealConfirmOffline = mealConfirmOffline;
      }

      protected long memberPoints = 0;
      protected long userBalance = 0;

      public long getMemberPoints() {
            return memberPoints;
      }

      public long getUserBalance() {
            return userBalance;
      }

      public void setTableTermName(String tableTermName) {
            this.tableTermName = tableTermName;
      }

      public String getMultiPayOrder() {
            return multiPayOrder;
      }

      public void setMultiPayOrder(String multiPayOrder) {
            this.multiPayOrder = multiPayOrder;
      }


      @Expose(deserialize = false, serialize = false)
      protected String cashierDisName;


      public String getCashierDisName() {
            return cashierDisName;
      }

      public void setCashierDisName(String cashierDisName) {
            this.cashierDisName = cashierDisName;
      }


      public long getTimesCardDisAmt() {
            return timesCardDisAmt;
      }

      public void setTimesCardDisAmt(long timesCardDisAmt) {
            this.timesCardDisAmt = timesCardDisAmt;
      }

      protected String isMainOrder;

      public String getIsMainOrder() {
            return isMainOrder;
      }

      public void setIsMainOrder(String isMainOrder) {
            this.isMainOrder = isMainOrder;
      }


      /**
       * Lighter parse for the KDS path: it fills a subset of fields and keeps only printable
       * detail lines, and it returns early while isParseJson is already true. Unlike parseWithJSON
       * it does not touch discountTypeList or the payment, voucher or tax data, and it does not
       * run loadPriceList.
       */
      public synchronized void simpeParseWithJSONForKDS() {
            if (isParseJson) {
                  XLog.i(" KDS  simpeParseWithJSONForKDS  已经解析过了 ");
                  return;
            }
            isParseJson = true;
            try {
                  // A failure here, such as a null crtTm or an unparsable recUpdTm, is caught so
                  // the JSON parse below still runs. If formatting throws, recUpdTmDate is not
                  // parsed and keeps its old value.
                  crtTmStr = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(crtTm);
                  recUpdTmDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(recUpdTm);
            } catch (Exception e) {
                  e.printStackTrace();
            }
            // The list is cleared rather than replaced, so callers holding the same list see it
            // refilled.
            if (detailList == null) {
                  detailList = new ArrayList<>();
            } else {
                  detailList.clear();
            }
            try {
                  JSONObject object = new JSONObject(json);
                  this.orderModel = object.optString("orderModel");
                  this.secondOrderNo = object.optString("secondOrderNo");
                  this.mealConfirmChannel = object.optString("mealConfirmChannel");
                  this.tableTalvatiaId = object.optString("tableTalvatiaId");
                  this.tableTermName = object.optString("tableTermName");
                  this.accountMemo = object.optString("accountMemo");
                  this.openCashierId = object.optString("openCashierId");
                  this.payCashierId = object.optString("payCashierId");
                  this.refundCashierId = object.optString("refundCashierId");
                  this.refundAmt = object.optLong("refundAmt");
                  this.deliverTm = object.optString("deliverTm");
                  this.mealTm = object.optString("mealTm");
                  // Uses the payAmt and orderState already on the model, not values from this
                  // JSON: for a third-party order in state "00", refundAmt is set to the whole
                  // payAmt.
                  if (isThirdOrder() && "00".equals(orderState)) {
                        refundAmt = payAmt;
                  }
                  this.orderVersion = object.optLong("orderVersion");
                  this.offlineOrderVersion = object.optLong("offlineVersion");
                  JSONArray detailListJson = object.optJSONArray("detailList");
                  int detailLength = (detailListJson != null) ? detailListJson.length() : 0;
                  for (int i = 0; i < detailLength; i++) {
                        JSONObject goodsJson = detailListJson.optJSONObject(i);
                        OrderProductModel orderGoodsModel = new OrderProductModel();
                        orderGoodsModel.parseWithJSONForKDS(goodsJson);
                        // Only lines whose isCanPrint holds are kept. Lines with a non-empty
                        // ScteCartNo are inserted at index 0, so they end up ahead of the rest in
                        // reverse input order: inputs A (cart), B, C (cart) give [C, A, B].
                        if (orderGoodsModel.isCanPrint()) {
                              if (!TextUtils.isEmpty(orderGoodsModel.getScteCartNo())) {
                                    detailList.add(0, orderGoodsModel);
                              } else {
                                    detailList.add(orderGoodsModel);
                              }
                        }
                  }
            } catch (JSONException e) {
                  e.printStackTrace();
                  // Clearing the guard lets the next call retry; fields set before the failure
                  // keep their new values.
                  isParseJson = false;
            }

      }


      @Override
      public synchronized void parseWithJSON() {
            parseWithJSON(true);
      }

      /**
       * The order of steps matters. discountTypeList must exist before the discount getters are
       * used, parseOrderJSON fills the lists and fee fields that loadPriceList sums, and
       * handleDisplayData runs last on the finished model.
       */
      public synchronized void parseWithJSON(boolean showLog) {
            if (showLog) {
                  XLog.d(" actionId=" + getActionId() + " parseWithJSON  this=" + this);
            }
            // Rebuilt from discountType, then discountTypeExtra, skipping empty values and "00".
            // For example, discountType "03" with discountTypeExtra "00" gives ["03"], so
            // getMemberLevelDisAmt is the only gated getter that reports its stored amount.
            discountTypeList.clear();
            if (!TextUtils.isEmpty(discountType) && !"00".equals(discountType)) {
                  discountTypeList.add(discountType);
            }
            if (!TextUtils.isEmpty(discountTypeExtra) && !"00".equals(discountTypeExtra)) {
                  discountTypeList.add(discountTypeExtra);
            }
            try {
                  crtTmStr = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(crtTm);
                  recUpdTmDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(recUpdTm);
            } catch (Exception e) {
                  e.printStackTrace();
            }
            parseOrderJSON();

            loadPriceList();
            //手动触发 处理显示数据
            ExtendOrderModelObject.INSTANCE.handleDisplayData(this);
      }

      /**
       * First resets every derived list, counter and fee, so reparsing does not add onto the
       * counts and totals from an earlier parse. It then copies scalar fields, parses payments,
       * vouchers and taxes, and walks the detail lines.
       */
      protected synchronized void parseOrderJSON() {

            if (detailList == null) {
                  detailList = new ArrayList<>();
            } else {
                  detailList.clear();
            }
            getTmList().clear();
            notConfirmDishCount = 0;
            if (noConfirmDetailList == null) {
                  noConfirmDetailList = new ArrayList<>();
            } else {
                  noConfirmDetailList.clear();
            }
            if (befourNoPayDetailList == null) {
                  befourNoPayDetailList = new ArrayList<>();
            } else {
                  befourNoPayDetailList.clear();
            }
            if (wxAppNotPayDetailList == null) {
                  wxAppNotPayDetailList = new ArrayList<>();
            } else {
                  wxAppNotPayDetailList.clear();
            }
            noWeightCount = 0;
            labelProductCount = 0;
            productCount = refundProductCount = 0;
            serviceFree = 0;
            minFeeModel = null;
            expressAmt = 0;
            lunchBoxFee = 0;
            productAllDone = false;
            isLabelProduct = false;
            // These flags come from the orderState already on the model. This method does not read
            // orderState from the JSON, so it must be set before parsing.
            final boolean isDonePay = !isNotPay();
            final boolean isRefundOrder = isRefundOrder();
            final boolean isServiceCovert = isCanPay();
            try {
                  // Missing keys give org.json defaults: "" for optString, 0 for optLong, false
                  // for optBoolean and NaN for optDouble, so cashierDiscount is NaN when its key
                  // is absent.
                  JSONObject object = new JSONObject(json);
                  this.accountMemo = object.optString("accountMemo");
                  this.secondOrderNo = object.optString("secondOrderNo");
                  this.outUserId = object.optString("outUserId");
                  this.isMainOrder = object.optString("isMainOrder");
                  this.mealCode = object.optString("mealCode");
                  this.hasMemberDis = object.optString("hasMemberDis");
                  this.multiPayOrder = object.optString("multiPayOrder");
                  this.openCashierId = object.optString("openCashierId");
                  this.payCashierId = object.optString("payCashierId");
                  this.refundCashierId = object.optString("refundCashierId");
                  this.memberOpenId = object.optString("memberOpenId");
                  this.commentLevel = object.optString("commentLevel");
                  this.mealConfirmOffline = object.optBoolean("mealConfirmOffline");
                  this.memberPoints = object.optLong("memberPoints");
                  this.userBalance = object.optLong("userBalance");
                  this.mainAccountAmt = object.optLong("mainAccountAmt");
                  this.giftAmt = object.optLong("giftAmt");
                  this.openid = object.optString("appOpenId");
                  this.cashReceivedAmt = object.optLong("cashReceivedAmt");
                  this.cashierDiscount = object.optDouble("cashierDiscount");
                  this.cashierDisId = object.optLong("cashierDisId");
                  this.cashierDisName = object.optString("cashierDisName");
                  this.lunchBoxFee = object.optLong("lunchBoxFee");
                  this.expressAmt = object.optLong("expressAmt");
                  this.singleGoodsDisAmt = object.optLong("singleGoodsDisAmt");
                  this.fullOrderDisAmt = object.optLong("fullOrderDisAmt");
                  this.packagePriceDisAmt = object.optLong("packagePriceDisAmt");
                  this.chargeOffDisAmt = object.optLong("chargeOffDisAmt");
                  this.payAmtExtra = object.optLong("payAmtExtra");
                  this.payTypeExtra = object.optString("payTypeExtra");
                  this.refundAmt = object.optLong("refundAmt");
                  this.wipeZeroAmt = object.optLong("wipeZeroAmt");
                  this.refundTm = object.optString("refundTm");
                  this.platHongBao = object.optLong("platHongBao");
                  this.mealSerNo = object.optLong("mealSerNo");
                  this.deliverTm = object.optString("deliverTm");
                  this.mealTm = object.optString("mealTm");
                  this.thirdMchntIncome = object.optLong("thirdMchntIncome");
                  this.orderVersion = object.optLong("orderVersion");
                  this.offlineOrderVersion = object.optLong("offlineVersion");
                  this.isOrderLocked = object.optString("isOrderLocked");
                  this.isPrintSettleList = object.optString("isPrintSettleList");
                  this.contactMobile = object.optString("contactMobile");
                  this.mqttSendState = object.optString("mqttSendState");
                  this.memberLevelDisAmt = object.optLong("memberLevelDisAmt");
                  this.memberPriceDisAmt = object.optLong("memberPriceDisAmt");
                  this.timesCardDisAmt = object.optLong("timesCardDisAmt", 0);
                  this.unionPayPromotionDetail = object.optString("unionPayPromotionDetail");
                  this.orderSelfDeliveryPoint = object.optString("orderSelfDeliveryPoint");
                  this.paySsn = object.optString("paySsn");
                  this.addPointFlag = object.optBoolean("addPointFlag", false);
                  // hasReverse and isPadConfirm are true only for the string "1".
                  this.hasReverse = "1".equals(object.optString("hasReverse"));
                  this.reverseTm = object.optString("reverseTm");
                  this.memberNickName = object.optString("memberNickName");
                  this.memberPhone = object.optString("memberPhone");
                  this.isPadConfirm = "1".equals(object.optString("isPadConfirm"));
                  this.expressCompany = object.optString("expressCompany");
                  this.mealConfirmChannel = object.optString("mealConfirmChannel");
                  this.tableTalvatiaId = object.optString("tableTalvatiaId");
                  this.tableTermName = object.optString("tableTermName");

                  // Payments are parsed before the detail loop because getOrderProductPayState
                  // looks lines up in payRecordList. Taxes are parsed before loadPriceList because
                  // it adds taxOutFee. parsePayList also overwrites the refundAmt read above
                  // whenever the pay list is non-empty.
                  parsePayList(object.optJSONArray("orderPayList"));
                  parseGroupPayList(object.optJSONArray("groupPayList"));
                  parseTaxOrderList(object.optJSONArray("orderTaxInfoList"));

                  setCurGoodsListJSON(object.optString("detailList"));
                  JSONArray detailListJson = object.optJSONArray("detailList");
                  ArrayList<OrderProductModel> refundProductList = new ArrayList<>(10);
                  // The refund application is replaced only when the key holds a non-null value;
                  // otherwise the object from an earlier parse stays.
                  if (object.has("orderRefundApply") && !object.isNull("orderRefundApply")) {
                        String refundStr = object.optString("orderRefundApply");
                        JSONObject refoundJson = new JSONObject(refundStr);
                        orderRefundApply = new OrderRefundApply();
                        orderRefundApply.parseWithJSON(refoundJson);
                  }
                  boolean isTable = isHeavyOrder();
                  final boolean isPayTypeMultiPay = isPayTypeMultiPay();
                  int detailLength = (detailListJson != null) ? detailListJson.length() : 0;
                  long serviceFoodId = SqliteProductManager.getInstance().getDeskServiceGoodsId();
                  // Keeps the JSON lunchBoxFee unless a package-price line appears. The first such
                  // line zeroes it, so the fee becomes the sum of those lines: JSON 200 with lines
                  // of 100 and 150 gives 250, not 450.
                  boolean isSetLunchBoxFree = lunchBoxFee > 0;
                  // Starts as all finished; any line whose isFinshStateDish is false clears it.
                  setAllFinshDish(true);
                  for (int i = 0; i < detailLength; i++) {
                        JSONObject goodsJson = detailListJson.optJSONObject(i);
                        OrderProductModel orderGoodsModel = new OrderProductModel();
                        orderGoodsModel.setPayDone(isDonePay);
                        orderGoodsModel.parseWithJSON(goodsJson);
                        //如果是多方支付断定所有商品是未支付状态
                        if (isPayTypeMultiPay) {
                              orderGoodsModel.setPayRecordPayState("");
                              orderGoodsModel.setDetailPaySsn("");
                              orderGoodsModel.setDetailPayState("");
                        } else {
                              orderGoodsModel.setPayRecordPayState(getOrderProductPayState(orderGoodsModel.getDetailPaySsn()));
                        }
                        if (!orderGoodsModel.isFinshStateDish()) {
                              setAllFinshDish(false);
                        }
                        //餐盒费商品 判断
                        //服务费商品判断
                        if (!isTable && orderGoodsModel.isCellPackagePrice() && !orderGoodsModel.isDelete()) {
                              if (isSetLunchBoxFree) {
                                    lunchBoxFee = 0;
                                    isSetLunchBoxFree = false;
                              }
                              hasCellPackage = true;
                              lunchBoxFee += orderGoodsModel.getBefourPayTotalAmt();
                        } else if (orderGoodsModel.isTaxFeeProduct() || orderGoodsModel.isTaxNewFeeProduct()) {
                              //税费商品不加入商品列表
                              continue;
                        } else if (orderGoodsModel.isServiceFeeProduct()) {
                              //再检查服务费 是否是服务费
                              if (!orderGoodsModel.isDelete()) {
                                    //设置服务费
                                    serviceFree = orderGoodsModel.getBefourPayTotalAmt();
                                    serviceFreeModel = orderGoodsModel;
                              }
                        } else if (isTable && minFeeModel == null && orderGoodsModel.isMinFeeProduct()) {
                              minFeeModel = orderGoodsModel;
                        } else if (expressAmt < 1 && orderGoodsModel.isExpressPrice()) {
                              expressAmt += orderGoodsModel.getBefourPayTotalAmt();
                        } else if (orderGoodsModel.isMiniAppNotPay()) {
                              //微信小程序没付款的增加支付方案 可以支付
                              wxAppNotPayDetailList.add(orderGoodsModel);
                              // Unpaid mini-app lines go only to wxAppNotPayDetailList and the tm
                              // list, so they add nothing to detailList, productCount or the label
                              // counts.
                              getTmList().add(orderGoodsModel);
                        } else {
                              // An unconfirmed line is listed in noConfirmDetailList only when
                              // isCanPay holds. Unless the order is done (state "05" or "06"), the
                              // line then joins only the tm list and skips every count below.
                              if (!orderGoodsModel.isDishConfirm()) {
                                    //未确认商品选菜提示
                                    if (isServiceCovert) {
                                          noConfirmDetailList.add(orderGoodsModel);
                                    }

                                    if (!isDoneOrder()) {
                                          getTmList().add(orderGoodsModel);
                                          continue;
                                    }
                              }
                              // Takes standardModel from the first table-level line. This method
                              // does not reset standardModel, so a value from an earlier parse
                              // stays.
                              if (standardModel == null && orderGoodsModel.isTableLevel()) {
                                    standardModel = orderGoodsModel.standardModel;
                              }
                              // Non-printable lines are noted in befourNoPayDetailList but still
                              // continue into the counts and detailList.
                              if (!orderGoodsModel.isCanPrint()) {
                                    //微信支付未确认执行付款菜品
                                    befourNoPayDetailList.add(orderGoodsModel);
                              }

                              // Counts undeleted lines that are still waiting for weight
                              // confirmation.
                              if (orderGoodsModel.isWeighNoConfirm() && !orderGoodsModel.isDelete()) {
                                    noWeightCount++;
                              }
                              // productCount includes deleted lines, and refundProductCount counts
                              // only those: three lines of 2 units with one deleted give 6 and 2.
                              productCount += orderGoodsModel.getGoodsNumber();
                              // Deleted lines are held back and appended after the loop, so
                              // undeleted lines come first in detailList and the tm list.
                              if (orderGoodsModel.isDelete()) {
                                    refundProductCount += orderGoodsModel.getGoodsNumber();
                                    refundProductList.add(orderGoodsModel);
                              } else {
                                    detailList.add(orderGoodsModel);
                                    getTmList().add(orderGoodsModel);
                              }
                              // Package sub-items inherit the parent's cashier memo, and label
                              // counts come from the sub-items rather than the package line
                              // itself. A non-package line counts its own labels.
                              if (orderGoodsModel.isPackage()) {
                                    for (OrderProductModel ext : orderGoodsModel.getPackageDetailList()) {
                                          ext.setDishCashierMemo(orderGoodsModel.getDishCashierMemo());
                                          if (ext.isLabelPrint()) {
                                                labelProductCount += ext.getLabelCount();
                                                if (!isLabelProduct)
                                                      isLabelProduct = true;
                                          }
                                    }
                              } else if (orderGoodsModel.isLabelPrint()) {
                                    labelProductCount += orderGoodsModel.getLabelCount();
                                    if (!isLabelProduct)
                                          isLabelProduct = true;
                              }
                        }
                  }
                  detailList.addAll(refundProductList);
                  getTmList().addAll(refundProductList);
                  // Zero unless isCanPay holds, matching the only case in which
                  // noConfirmDetailList is filled.
                  notConfirmDishCount = isServiceCovert ? noConfirmDetailList.size() : 0;
                  //加载地址信息
                  if (orderAddressInfo == null) {
                        orderAddressInfo = new OrderAddressModel();
                  }
                  orderAddressInfo.parseWithJSON(object.optJSONObject("orderAddressInfo"));
                  if (orderCourierInfo == null) {
                        orderCourierInfo = new OrderCourierModel();
                  }
                  orderCourierInfo.parseWithJSON(object.optJSONObject("orderCourierInfo"));
                  // orderDisData is replaced only when its key is present.
                  if (object.has("orderDisData")) {
                        orderDisData = ObjectJsonMapper.parseJsonObject(object.optString("orderDisData"), OrderDisModel.class);
                  }
            } catch (Exception e) {
                  // Any failure stops the parse where it happened. Fields and lists filled so far
                  // keep their new values and later steps are skipped, but parseWithJSON still
                  // runs loadPriceList afterwards.
                  XLog.e("解析订单出错", e);
            }
      }


      /**
       * Sums from what parseOrderJSON left. goodsDisAmt is the pre-pay total of undeleted detail
       * lines plus lunchBoxFee, serviceFree, taxOutFee and getMinFeeAmt, and fixdAmt is the
       * fixed-price part. For lines of 500 and 300 (the 300 fixed), lunchBoxFee 100, a fixed-price
       * service fee of 50 and no tax or minimum fee, goodsDisAmt is 950 and fixdAmt is 350.
       */
      public void loadPriceList() {
            goodsDisAmt = 0;
            totalMemberDiscountAmt = 0;
            fixdAmt = 0;
            boolean isRefundOrder = isRefundOrder();
            boolean reverFlag = true;
            if (!isHeavyOrder() && DataConstants.ChannelType.FyMinApp.contains(mealConfirmChannel)) {
                  reverFlag = false;
            }
            boolean isFastchecout = isProductMultiPay();
            // productAllDone starts true and turns false if any undeleted line reports
            // isProductNotPay. isProductAllDone returns it only for product multi-pay orders that
            // have payment records.
            productAllDone = true;
            getPriceList().clear();
            getOrderDetailDisplayList().clear();
            // Every line, deleted or not, enters the price list, and the sub-items of every
            // package enter the display list before the deleted check; only the sums skip deleted
            // lines.
            if (detailList != null && detailList.size() > 0) {
                  for (OrderProductModel ext : detailList) {
                        getPriceList().add(ext);
                        if (ext.isPackage()) {
                              for (OrderProductModel model : ext.getPackageDetailList()) {
                                    getOrderDetailDisplayList().add(model);
                              }
                        }
                        if (ext.isDelete()) {
                              continue;
                        }
                        goodsDisAmt += ext.getBefourPayTotalAmt();
                        if (ext.isFixedPriceGoods()) {
                              fixdAmt += ext.getBefourPayTotalAmt();
                        }
                        if (ext.isProductNotPay()) {
                              productAllDone = false;
                        }
                  }
            }
            goodsDisAmt += lunchBoxFee + serviceFree + taxOutFee + getMinFeeAmt();
            // The service fee counts toward fixdAmt only when its model is a fixed-price item.
            if (serviceFree > 0) {
                  if ((serviceFreeModel != null && serviceFreeModel.isFixedPriceGoods())) {
                        fixdAmt += serviceFree;
                  }
            }

            // Change is worked out only when there is no extra payment, which is the complement of
            // isMorePay. Received 10000 with cashierDisAmt 8800 gives 1200; with an extra payment
            // the change is 0.
            if (payAmtExtra < 0 || TextUtils.isEmpty(payTypeExtra)) {
                  changeAmt = cashReceivedAmt - cashierDisAmt;
            } else {
                  changeAmt = 0;
            }
            // Refreshes actionId from orderNo after every price reload.
            markActionId();
      }


      /**
       * 获取订单明细的支付状态
       *
       * @param paySsn
       * @return
       */
      private String getOrderProductPayState(String paySsn) {
            // Returns the pay state of the first record whose paySsn equals the given one. An
            // empty serial, an empty record list, no match or any exception during the search all
            // give "".
            try {
                  if (!TextUtils.isEmpty(paySsn) && payRecordList != null && payRecordList.size() > 0) {
                        for (OrderPayModel payModel : payRecordList) {
                              if (payModel.getPaySsn().equals(paySsn)) {
                                    return payModel.getPayState();
                              }
                        }
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            }

            return "";
      }

      /**
       * Keyed by tax type id in arrival order. A repeated id replaces the stored entry, yet both
       * amounts are still summed: two outside-tax entries with the same id and amounts 30 and 20
       * leave one map entry and a taxOutFee of 50.
       */
      protected LinkedHashMap<Long, OrderTaxInfoModel> orderTaxInfoMap = new LinkedHashMap<>(5);

      /**
       * Resets the map and both fee totals first, so an absent or empty array leaves no taxes.
       * Each entry adds to taxOutFee when isTaxOut holds and to taxInFee otherwise.
       */
      public void parseTaxOrderList(JSONArray jsonArray) {

            orderTaxInfoMap.clear();
            taxOutFee = 0;
            taxInFee = 0;
            if (jsonArray == null || jsonArray.length() < 1) {
                  return;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                  JSONObject tObject = jsonArray.optJSONObject(i);
                  OrderTaxInfoModel taxInfoModel = new OrderTaxInfoModel();
                  taxInfoModel.parseWithJSON(tObject);
                  orderTaxInfoMap.put(taxInfoModel.getTaxTypeId(), taxInfoModel);
                  if (taxInfoModel.isTaxOut()) {
                        taxOutFee += taxInfoModel.getTaxAmount();
                  } else {
                        taxInFee += taxInfoModel.getTaxAmount();
                  }
            }
      }


      /**
       * loadPriceList adds this into goodsDisAmt but does not add taxInFee.
       */
      public long taxOutFee = 0;

      public long taxInFee = 0;


      /**
       * loadPriceList resets this to 0 on each run; only the setter gives it another value.
       */
      public long totalMemberDiscountAmt = 0;

      public long getTotalMemberDiscountAmt() {
            return totalMemberDiscountAmt;
      }

      public void setTotalMemberDiscountAmt(long totalMemberDiscountAmt) {
            this.totalMemberDiscountAmt = totalMemberDiscountAmt;
      }


      /**
       * 满减金额
       */
      protected long fullOrderDisAmt;

      public long getFullOrderDisAmt() {
            return fullOrderDisAmt;
      }

      public void setFullOrderDisAmt(long fullOrderDisAmt) {
            this.fullOrderDisAmt = fullOrderDisAmt;
      }

      /**
       * 商品优惠金额
       */
      protected long singleGoodsDisAmt;

      public long getSingleGoodsDisAmt() {
            return singleGoodsDisAmt;
      }


      public void setSingleGoodsDisAmt(long singleGoodsDisAmt) {
            this.singleGoodsDisAmt = singleGoodsDisAmt;
      }

      @Expose(deserialize = false, serialize = false)
      protected boolean productAllDone = false;
      /**
       * 真实已经支付的总和
       */
      protected long totalPayAmt = 0;

      public long getMultiTotalPayAmt() {
            return totalPayAmt;
      }

      /**
       * 是否包含押金 支付
       *
       * @return
       */
      public boolean hasDepositRecord() {
            // A null list counts as no deposit. Otherwise the search stops at the first record
            // whose isDepositDisPayAmt holds.
            if (payRecordList == null) {
                  return false;
            }
            for (OrderPayModel recordModel : payRecordList) {
                  if (recordModel.isDepositDisPayAmt()) {
                        return true;
                  }
            }
            return false;
      }

      /**
       * Sum of face value times cashier discount number over all parsed vouchers.
       * updateGroupPayList does not change it.
       */
      protected long groupPayTotalAmt;

      /**
       * Clears both maps and the total, then groups each voucher by pay type. It indexes each
       * voucher by calc uuid, where a repeated uuid keeps the later voucher, and adds face value
       * times getCashierDiscountNum: face values 5000 and 2000 with numbers 1 and 2 give 9000.
       */
      public void parseGroupPayList(JSONArray groupPayList) {
            groupPayMap.clear();
            groupUuidPayMap.clear();
            groupPayTotalAmt = 0;
            if (groupPayList == null || groupPayList.length() < 1) {
                  return;
            }

            for (int i = 0; i < groupPayList.length(); i++) {
                  JSONObject groupObject = groupPayList.optJSONObject(i);
                  GroupPayModel groupPayModel = new GroupPayModel();
                  groupPayModel.parseWithJSON(groupObject);
                  List<GroupPayModel> groupModelList = groupPayMap.get(groupPayModel.getGroupPayType());
                  if (groupModelList == null) {
                        groupModelList = new ArrayList<>(6);
                        groupPayMap.put(groupPayModel.getGroupPayType(), groupModelList);
                  }
                  groupModelList.add(groupPayModel);
                  groupUuidPayMap.put(groupPayModel.getCalcUuid(), groupPayModel);
                  groupPayTotalAmt += groupPayModel.getFaceValue() * groupPayModel.getCashierDiscountNum();
            }
      }


      /**
       * Total discount amount of the minimum-fee line kept by parseOrderJSON, or 0 when the order
       * has none.
       */
      public long getMinFeeAmt() {
            if (minFeeModel != null) {
                  return minFeeModel.getTotalDisAmt();
            }
            return 0;
      }

      /**
       * Regroups a given voucher list by pay type. Only groupPayMap is rebuilt; groupUuidPayMap
       * and groupPayTotalAmt keep their values from the last parseGroupPayList. A null or empty
       * list leaves the map empty.
       */
      public void updateGroupPayList(List<GroupPayModel> groupList) {
            groupPayMap.clear();
            if (groupList == null || groupList.isEmpty()) {
                  return;
            }
            for (GroupPayModel groupPayModel : groupList) {
                  List<GroupPayModel> groupModelList = groupPayMap.get(groupPayModel.getGroupPayType());
                  if (groupModelList == null) {
                        groupModelList = new ArrayList<>(6);
                        groupPayMap.put(groupPayModel.getGroupPayType(), groupModelList);
                  }
                  groupModelList.add(groupPayModel);
            }
      }


      /**
       * Rebuilds the payment state. Invalid records are dropped, and deposit records add to
       * orderDepositAmt whether they are payments or refunds. Refund records are grouped by
       * payBatchNo, and the remaining records fill payRecordList, totalPayAmt and
       * canRefundPaySsnList. An empty or absent array returns before refundAmt is touched, so the
       * JSON value stays.
       */
      public void parsePayList(JSONArray orderPayList) {
            payRecordList.clear();
            orderDepositAmt = 0;
            totalPayAmt = 0;
            onlineParentOrderNo = 0;
            canRefundPaySsnList.clear();
            if (orderPayList == null || orderPayList.length() < 1) {
                  return;
            }
            HashMap<String, List<OrderPayModel>> refundMap = new HashMap<>();
            for (int i = 0; i < orderPayList.length(); i++) {
                  JSONObject payObject = orderPayList.optJSONObject(i);
                  OrderPayModel orderPayModel = new OrderPayModel();
                  orderPayModel.parseWithJSON(payObject);
                  if (orderPayModel.isInvaild()) {
                        continue;
                  }
                  if (orderPayModel.isDeposit()) {
                        orderDepositAmt += orderPayModel.getRealPayAmt();
                  }
                  if (orderPayModel.isRefundRecord()) {
                        // 退单记录
                        List<OrderPayModel> refundList = refundMap.get(orderPayModel.getPayBatchNo());
                        if (refundList == null) {
                              refundList = new ArrayList<>(5);
                              refundMap.put(orderPayModel.getPayBatchNo(), refundList);
                        }
                        refundList.add(orderPayModel);
                  } else {
                        //支付记录
                        this.payRecordList.add(orderPayModel);
                        this.totalPayAmt += orderPayModel.getRealPayAmt();
                        if (orderPayModel.isCanRefund()) {
                              this.canRefundPaySsnList.add(orderPayModel.getPaySsn());
                        }
                  }
            }
            // A payment whose paySsn equals a refund batch number gets a recordList holding itself
            // first and then that batch's refunds. Refund groups with no matching payment are
            // dropped.
            if (payRecordList.size() > 0 && refundMap.size() > 0) {
                  for (OrderPayModel orderPayModel : payRecordList) {
                        List<OrderPayModel> refundList = refundMap.get(orderPayModel.getPaySsn());
                        if (refundList == null) {
                              continue;
                        }
                        orderPayModel.recordList = new ArrayList<>(refundList);
                        orderPayModel.recordList.add(0, orderPayModel);
                  }
            }
            // The refunded amount is what was charged minus what still stands paid: payAmt 10000
            // with payment records of 6000 and 3000 gives totalPayAmt 9000 and refundAmt 1000.
            refundAmt = payAmt - totalPayAmt;
      }

      public List<OrderPayModel> getPayRecordList() {
            return payRecordList;
      }


      public HashMap<String, List<GroupPayModel>> getGroupPayMap() {
            return groupPayMap;
      }

      public void markActionId() {
            actionId = orderNo + "";
      }

      /**
       * Zeroes the six member and coupon amounts but leaves discountTypeList as it is, so the
       * gated getters then report 0 for any listed type.
       */
      public void resetMemberAmt() {
            this.timesCardDisAmt = 0;
            this.memberDayDisAmt = 0;
            this.memberPriceDisAmt = 0;
            this.memberLevelDisAmt = 0;
            this.couponAmt = 0;
            this.integralDeductionAmt = 0;
      }


      private OrderDisModel orderDisData = null;

      @Expose(deserialize = false, serialize = false)
      protected double productCount = 0;

      public double getProductCount() {
            return productCount;
      }

      public void setProductCount(double productCount) {
            this.productCount = productCount;
      }

      @Expose(deserialize = false, serialize = false)
      protected double refundProductCount = 0;

      public double getRefundProductCount() {
            return refundProductCount;
      }

      public boolean isCellOrder() {
            return "02".equals(orderType);
      }


      public String getContactMobile() {
            return contactMobile;
      }

      public String getMealTm() {
            return mealTm;
      }

      @Expose(deserialize = false, serialize = false)
      protected String mealTm = "";

      protected String orderSelfDeliveryPoint = "";

      public String getOrderSelfDeliveryPoint() {
            return orderSelfDeliveryPoint;
      }

      protected String isMealOrder;

      /**
       * True only when expressState is "8" and orderState is outside
       * DataConstants.OrderStatus.thirdRefundStates; isXiaoChengXuApplyRefund checks "8" alone.
       */
      public boolean isCustomerCancel() {
            if (!DataConstants.OrderStatus.thirdRefundStates.contains(orderState)) {
                  if ("8".equals(expressState)) {
                        return true;
                  }
            }
            return false;
      }

      public boolean isXiaoChengXuApplyRefund() {
            return "8".equals(expressState);
      }

      /**
       * isMealOrder "1" marks a heavy order. That flag changes the meal-code, desk-name,
       * print-number, lunch-box and minimum-fee handling across this class.
       */
      public boolean isHeavyOrder() {
            return "1".equals(isMealOrder);
      }

      public String getIsMealOrder() {
            return isMealOrder;
      }


      public void setIsMealOrder(String isMealOrder) {
            this.isMealOrder = isMealOrder;
      }

      /**
       * Returns false for heavy orders, for orders in state "00" and for orders last updated a day
       * or more ago (86,400,000 ms). A null recUpdTmDate, as after a failed time parse, counts as
       * recent.
       */
      public boolean isNeedLoadOrderDetial() {
            if (isHeavyOrder()) {
                  return false;
            }
            if (isCancelOrder()) {
                  return false;
            }
            //1天内的才拉取
            if (recUpdTmDate != null && (System.currentTimeMillis() - recUpdTmDate.getTime()) >= (1000 * 60 * 60 * 24)) {
                  return false;
            }
            return true;
      }

      /**
       * 餐盒费 只能是菜品的代码 才需要在菜品列表显示 共享的
       */
      @Expose(deserialize = false, serialize = false)
      protected boolean hasCellPackage;


      public String getTableTalvatiaId() {
            if (tableTalvatiaId == null) {
                  tableTalvatiaId = "";
            }
            return tableTalvatiaId;
      }

      public void setTableTalvatiaId(String tableTalvatiaId) {
            this.tableTalvatiaId = tableTalvatiaId;
      }


      /**
       * 可支付订单
       *
       * @return
       */

      public boolean isCanPay() {
            // States "01" and "88" allow payment. parseOrderJSON uses this check to decide whether
            // unconfirmed lines are tracked.
            return "01".equals(orderState)
                    || "88".equals(orderState);
      }

      public boolean isCanRefund() {
            return isCanRefund(false);
      }

      /**
       * 订单是否能退款
       *
       * @param refundPaySsn 是否按支付流水退款
       * @return
       */
      public boolean isCanRefund(boolean refundPaySsn) {
            // Order numbers of 100 or less never qualify, and only channel types "00", "01" and
            // "13" can refund; any other channel returns false.
            if (!isVaildOrderNo()) {
                  return false;
            }
            switch (getChannelType()) {
                  case "00":
                  case "01":
                  case "13":
                        boolean isInDone = isDoneOrder();
                        // For state "99" without per-serial refunds, a product multi-pay order is
                        // refused, and other orders can refund while payAmt exceeds refundAmt, for
                        // example 10000 paid and 4000 refunded. With refundPaySsn true, the "99"
                        // case falls through to the checks below.
                        boolean isWeihang = "99".equals(orderState);
                        if (isWeihang && !refundPaySsn) {
                              if (isProductMultiPay()) {
                                    //部分退
                                    return false;
                              }
                              //退款
                              return payAmt > refundAmt;
                        }


                        // Parent and multi-pay orders need at least one refundable payment serial,
                        // plus either a per-serial refund or a done order ("05" or "06").
                        if (isParentOrder() || isPayTypeMultiPay()) {
                              //多方支付可以退了
                              return !canRefundPaySsnList.isEmpty() && (refundPaySsn || isInDone);
                        }
                        // Other orders can refund in any state except "77", "99", "88", "00" and
                        // "01", and never when payType is "BRUSHCARD".
                        return (!"77".equals(orderState)
                                && !isWeihang
                                && !"88".equals(orderState)
                                && !"00".equals(orderState)
                                && !"01".equals(orderState))
                                && !"BRUSHCARD".equals(payType);
            }
            return false;
      }

      /**
       * States "02", "03" and "04"; isAddPointFlag relies on this check.
       */
      public boolean isCanComplete() {
            return "02".equals(orderState)
                    || "03".equals(orderState)
                    || "04".equals(orderState);
      }

      /**
       * Set from the JSON, then overwritten by parsePayList when the pay list is non-empty; the
       * KDS parse may set it to payAmt.
       */
      @Expose(deserialize = false, serialize = false)
      protected long refundAmt = 0;


      public long displayPayAmt() {
            // For orders that are not third-party and are in state "01" or "00", the shown amount
            // is cashierDisAmt; otherwise it is payAmt.
            if (!isThirdOrder() && ("01".equals(orderState) || "00".equals(orderState))) {
                  return cashierDisAmt;
            }
            return payAmt;
      }

      /**
       * 可以退的金额
       *
       * @return
       */
      public long realPayAmt() {
            // For example, payAmt 10000 and refundAmt 1000 leave 9000; isCanDrawInvoice requires
            // at least 10.
            return payAmt - refundAmt;
      }

      public boolean hasLabelProduct() {
            return isLabelProduct;
      }


      public String getAddress() {
            // Joins the address and door number with a space whenever an address object exists,
            // which is true after the first parseOrderJSON; before that it returns "".
            if (orderAddressInfo != null) {
                  return orderAddressInfo.getAddres() + " " + orderAddressInfo.getDoorNum();
            }
            return "";
      }

      /**
       * 是否配送中
       *
       * @return
       */
      public boolean isCellSending() {
            // Any expressState other than "1" and "0", including null, counts as sending.
            return !"1".equals(expressState) && !"0".equals(expressState);
      }

      public boolean isCanExpressCancel() {
            // Because of the grouping, expressState "1" allows a cancel on any order type, while
            // "0" allows it only for orders of type "02".
            return (isCellOrder() && ("0".equals(expressState))
                    || "1".equals(expressState));
      }

      public boolean isUseVIPDiscount() {
            // True when openid is empty; parseOrderJSON sets openid from the "appOpenId" key.
            return TextUtils.isEmpty(openid);
      }

      @Expose(deserialize = false, serialize = false)
      protected String openid = "";

      public String getOpenid() {
            return openid;
      }

      public void setOpenid(String openid) {
            this.openid = openid;
      }


      public boolean isCancelOrder() {
            return "00".equals(orderState);
      }

      public boolean isPayNotSuccess() {
            return "77".equals(orderState);
      }

      public boolean isNotPay() {
            // States "00", "77", "01" and "88" count as not paid. parseOrderJSON passes the
            // opposite of this check to each line's setPayDone.
            return "00".equals(orderState)
                    || isPayNotSuccess()
                    || "01".equals(orderState)
                    || "88".equals(orderState);
      }

      /**
       * 订单结账完成的
       *
       * @return
       */
      public boolean isDoneOrder() {
            return "05".equals(orderState)
                    || "06".equals(orderState);
      }

      public String showUserMemo() {
            if (TextUtils.isEmpty(userMemo)) {
                  return "";
            }
            return I18nUtils.getString(R.string.mbei_zhu_b) + userMemo + "】";
      }

      @Override
      public boolean equals(Object o) {
            // Two orders with the same orderNo are equal; otherwise the superclass decides.
            if (o != null) {
                  OrderModel orderModel = (OrderModel) o;
                  if (orderNo == orderModel.getOrderNo()) {
                        return true;
                  }
            }
            return super.equals(o);
      }


      /**
       * 获取二维码付款
       *
       * @return
       */
      public long getScanPay() {
            // Multi-pay orders ("01" in multiPayOrder) report the scan part from
            // getScanPartPayAmt, and other orders report payAmt. getWaitPayAmt returns the same
            // value.
            return isPayTypeMultiPay() ? getScanPartPayAmt() : payAmt;
      }

      /**
       * 等待支付的金额
       *
       * @return
       */
      public long getWaitPayAmt() {
            return getScanPay();
      }

      /**
       * 获取扫码支付的金额
       */
      public long getScanPartPayAmt() {
            // For multi-pay orders, each call asks SqliteProductManager for the stored multi-pay
            // amount of this orderNo under "SCAN"; other orders get 0.
            return isPayTypeMultiPay() ? SqliteProductManager.getInstance()
                    .findOrderMultiPayAmt(orderNo, "SCAN") : 0;
      }

      @Expose(deserialize = false, serialize = false)
      protected String refundTm;

      public String getRefundTm() {
            return refundTm;
      }

      public void setRefundTm(String refundTm) {
            this.refundTm = refundTm;
      }

      @Expose(deserialize = false, serialize = false)
      protected long wipeZeroAmt = 0;

      public long getRefundAmt() {
            return refundAmt;
      }

      public void setRefundAmt(long refundAmt) {
            this.refundAmt = refundAmt;
      }

      public long getWipeZeroAmt() {
            return wipeZeroAmt;
      }

      public boolean isPreOrder() {
            // Only heavy orders qualify: state "88", or state "01" when mealConfirmChannel is in
            // DataConstants.ChannelType.FyMinApp.
            return isHeavyOrder() && ("88".equals(orderState)
                    || (DataConstants.ChannelType.FyMinApp.contains(mealConfirmChannel) && "01".equals(orderState)));
      }

      public String getDeskName() {
            // Heavy orders, and any order without a termName, show tableTermName; others show
            // termName.
            if (isHeavyOrder() || TextUtils.isEmpty(termName)) {
                  return tableTermName;
            }
            return getTermName();
      }

      public String getPrintNo() {
            // Heavy orders print tableTermName. Others print "#" followed by showMealCode, for
            // example "#12" for mealCode "12" when tableTermName has neither suffix.
            if (isHeavyOrder()) {
                  return tableTermName;
            }
            return "#" + showMealCode();
      }


      public boolean isThirdOrder() {
            // Needs a non-empty thirdOrderNo and a channel type in
            // DataConstants.ChannelType.ThridChannels.
            return !TextUtils.isEmpty(thirdOrderNo) && DataConstants.ChannelType.ThridChannels.contains(getChannelType());
      }

      public boolean isFyThirdOrder() {
            return DataConstants.ChannelType.FyThirdChannels.contains(getChannelType());
      }

      public long getOrderInAmt() {
            // Third-party orders report thirdMchntIncome from the JSON; others report payAmt minus
            // refundAmt.
            if (isThirdOrder()) {
                  return thirdMchntIncome;
            }
            return payAmt - refundAmt;
      }


      public boolean isCanDrawInvoice() {

            // Requires an invoiceState other than "1", at least 10 left after refunds, no pending
            // credit payment, and a state in canRefundStates or "99". For example, payAmt 15 with
            // refundAmt 10 leaves 5 and fails.
            return !"1".equals(invoiceState)
                    && realPayAmt() >= 10
                    && !isCreditPayWait()
                    && (DataConstants.OrderStatus.canRefundStates.contains(orderState)
                    || "99".equals(orderState));
      }

      public boolean isCanAntiCheckout() {
            // Requires a heavy order with a valid number that is paid, is not in state "99", and
            // has a payType outside NOT_ANTI_CHECKOUT. isAntiCheckouted separately reports whether
            // hasReverse was "1".
            return isHeavyOrder() && isVaildOrderNo() && !isNotPay() && !orderState.equals("99") && !DataConstants.SSPayType.NOT_ANTI_CHECKOUT.contains(payType);
      }

      public boolean isRefundOrder() {
            final boolean isThirdOrder = isThirdOrder();
            // Third-party orders count as refunded in any thirdRefundStates state; other orders
            // count only in state "99".
            return (isThirdOrder && DataConstants.OrderStatus.thirdRefundStates.contains(orderState))
                    || (!isThirdOrder && "99".equals(orderState));
      }

      /**
       * 有商品未确认的情况
       *
       * @return
       */
      public boolean hasNotConfirmDish() {
            return notConfirmDishCount > 0;
      }

      public boolean isErrorAmt() {
            return "9".equals(commentState);
      }

      public boolean isMergeOrder() {
            return "8".equals(commentState);
      }


      @Override
      public String toString() {
            return "OrderModel{" +
                    "orderNo=" + orderNo +
                    ", crtTmStr=" + crtTmStr + '\'' +
                    ", thirdOrderNo='" + thirdOrderNo + '\'' +
                    ", orderState='" + orderState + '\'' +
                    ", orderModel='" + orderModel + '\'' +
                    ", tableTalvatiaId='" + tableTalvatiaId + '\'' +
                    ", tableTermName='" + tableTermName + '\'' +
                    ", detailList.size='" + detailList.size() + '\'' +
                    '}';
      }

      public OrderProductModel getOrderProductModelById(String actionId) {
            // Matches the id against each line's detail number as a string or its third-party
            // detail number, in detailList order, so deleted lines (placed last) are found too.
            // Returns null when nothing matches.
            for (OrderProductModel orderGoodsModel : detailList) {
                  if (actionId.equals(orderGoodsModel.getDetailNo() + "") || actionId.equals(orderGoodsModel.getThirdDetailNo())) {
                        return orderGoodsModel;
                  }
            }
            return null;
      }

      /***
       * 订单是否为部分退款
       * @return
       */
      public boolean isPartRefundOrder() {
            // A full refund (refundAmt equal to payAmt) is never partial. Third-party orders are
            // partial when any line in detailList is deleted; others are partial when
            // isRefundOrder holds, for example payAmt 10000 and refundAmt 3000 in state "99".
            if (refundAmt == payAmt) {
                  return false;
            }
            if (isThirdOrder()) {
                  for (OrderProductModel ext : detailList) {
                        if (ext.isDelete()) {
                              return true;
                        }
                  }
                  return false;
            }
            return isRefundOrder();
      }


      public OrderDisModel getOrderDisData() {
            return orderDisData;
      }

      public void setOrderDisData(OrderDisModel orderDisData) {
            this.orderDisData = orderDisData;
      }


      public boolean isAntiCheckouted() {
            return hasReverse;
      }

      public boolean isCanChooseCustomDis() {
            return canChooseCustomDis;
      }

      public void setCanChooseCustomDis(boolean canChooseCustomDis) {
            this.canChooseCustomDis = canChooseCustomDis;
      }


      public boolean isBarPrint() {
            // mealCode "0000" marks bar printing, which getMealCodeStr hides on heavy orders; the
            // value " " makes isIgnoreMealCode true instead.
            return "0000".equals(mealCode);
      }

      public boolean isIgnoreMealCode() {
            return " ".equals(mealCode);
      }

      public boolean isDeposit() {
            // The deposit flags read mealCode "8888" (used) and "9999" (not used) and are always
            // false for main orders. isGroupCreditCancel does the same for "PLXZ" in any letter
            // case.
            return isDepositUse() || isDepositNoUse();
      }

      public boolean isDepositUse() {
            if (isMainOrder()) {
                  return false;
            }
            return "8888".equals(mealCode);
      }

      public boolean isDepositNoUse() {
            if (isMainOrder()) {
                  return false;
            }
            return "9999".equals(mealCode);
      }


      public boolean isGroupCreditCancel() {
            return !isMainOrder() && "PLXZ".equalsIgnoreCase(mealCode);
      }

      public boolean isMemberFront() {
            return "99".equals(hasMemberDis);
      }

      public boolean isMainOrder() {
            return "1".equals(isMainOrder);
      }

      public boolean isMiniFastOrder() {
            // Needs a channelType in FyMinApp and a userMemo that starts with a fixed prefix.
            return DataConstants.ChannelType.FyMinApp.contains(channelType) && !TextUtils.isEmpty(userMemo) && userMemo.startsWith("\u8ba2\u5355\u5feb\u901f\u6536\u94f6");
      }

      public boolean isCreditOrder() {
            return "1".equals(isAccountOrder);
      }

      public boolean isCreditPayType() {
            return "account".equals(payType);
      }


      /**
       * For an order with isAccountOrder "1", exactly one of isCreditPayDone and isCreditPayWait
       * holds. The payment is done when payType is set to anything other than "account", and
       * waiting when payType is empty or "account".
       */
      public boolean isCreditPayDone() {
            //能退款
            return "1".equals(isAccountOrder) && !TextUtils.isEmpty(payType) && !"account".equals(payType);
      }

      public boolean isCreditPayWait() {
            //等待支付状态
            return "1".equals(isAccountOrder) && (TextUtils.isEmpty(payType) || "account".equals(payType));
      }

      public boolean isHasCellPackage() {
            return hasCellPackage;
      }

      public boolean isThirdIsBasketsGroup() {
            return DataConstants.thirdIsBasketsType.GROUP_TYPES.contains(thirdIsBaskets);
      }

      public boolean isThirdIsBasketsBooking() {
            if (TextUtils.isEmpty(thirdIsBaskets)) {
                  return false;
            }
            return DataConstants.thirdIsBasketsType.BOOKING_TYPES.contains(thirdIsBaskets);

      }

      public boolean isAddPointFlag() {
            // Pending credit orders never add points. Otherwise addPointFlag counts only in states
            // "02" to "06" (isCanComplete or isDoneOrder).
            if (isCreditPayWait()) {
                  return false;
            }
            if (isCanComplete() || isDoneOrder()) {
                  return addPointFlag;
            }
            return false;
      }

      public boolean isMorePay() {
            // This is exactly the case in which loadPriceList sets changeAmt to 0.
            return payAmtExtra >= 0 && !TextUtils.isEmpty(payTypeExtra);
      }


      public String getActionId() {
            if (TextUtils.isEmpty(actionId)) {
                  markActionId();
            }
            return actionId;
      }


      public boolean isVaildOrderNo() {
            // Numbers up to 100 count as invalid, and isCanRefund and isCanAntiCheckout both
            // depend on this threshold.
            return orderNo > 100L;
      }

      public boolean isTimesCardPay() {
            // True when either the main or the extra pay type is in TIM_CARD_LIST.
            return DataConstants.SSPayType.TIM_CARD_LIST.contains(payType)
                    || DataConstants.SSPayType.TIM_CARD_LIST.contains(payTypeExtra);
      }


      public boolean isProductAllDone() {
            // The checks run in order. Product multi-pay orders with payment records use
            // productAllDone from loadPriceList, and done or refunded orders are complete. Orders
            // with orderModel "01" or "02" are complete only when there are no unpaid mini-app
            // lines and every detailList line is paid; anything else is not complete.
            if (isProductMultiPay() && payRecordList != null && payRecordList.size() > 0) {
                  return productAllDone;
            }
            if (isDoneOrder() || isRefundOrder()) {
                  //订单结束 所有商品都是完成
                  return true;
            }
            if (isOpenMultiPay()) {
                  if (wxAppNotPayDetailList != null && wxAppNotPayDetailList.size() > 0) {
                        return false;
                  }
                  //只有逐单和微信支付的需要查看
                  //大商品是否支付完成
                  boolean isDone = true;
                  for (OrderProductModel productModel : detailList) {
                        if (!productModel.isDishPay()) {
                              isDone = false;
                              break;
                        }
                  }
                  return isDone;
            }
            return false;
      }

      public boolean isMarketGroupOrder() {
            return "01".equals(extraOrderType);
      }


      public boolean isParentOrder() {
            // An order is a parent when its non-empty parentOrderNo equals its thirdOrderNo. A
            // child only needs a non-empty parentOrderNo and must not be heavy, so a non-heavy
            // parent also counts as a child.
            return !TextUtils.isEmpty(parentOrderNo) && !TextUtils.isEmpty(thirdOrderNo) && parentOrderNo.equals(thirdOrderNo);
      }

      public boolean isChildOrder() {
            return !TextUtils.isEmpty(parentOrderNo) && !isHeavyOrder();
      }


      public String getActionParentOrderNo() {
            // Uses onlineParentOrderNo for child orders only when it exceeds 100; otherwise it
            // uses this order's own number.
            if (onlineParentOrderNo > 100 && isChildOrder()) {
                  return onlineParentOrderNo + "";
            }
            return orderNo + "";
      }


      public String getLogThirdOrderNo() {
            // Builds a log label from thirdOrderNo, a localized label, the parent number from
            // getActionParentOrderNo and a closing bracket.
            return thirdOrderNo + I18nUtils.getString(R.string.zhu_ding_dan_b) + getActionParentOrderNo() + "]";
      }

      protected String extraOrderType;
      protected long onlineParentOrderNo = 0;
      protected String hasMemberDis = "";
      /**
       * 退款申请
       */
      @Expose(deserialize = false, serialize = false)
      protected OrderRefundApply orderRefundApply;

      public OrderRefundApply getOrderRefundApply() {
            return orderRefundApply;
      }

      public boolean isRefundWaitAudit() {
            // Needs a state in canRefundStates and commentLevel "08" from the JSON.
            return DataConstants.OrderStatus.canRefundStates.contains(orderState) && "08".equals(commentLevel);
      }

      public boolean isFoodConfirmOut() {
            return "1".equals(outUserId);
      }

      public boolean isAfterEatFirstPay() {
            return "11".equals(outUserId);
      }

      public boolean isSelfCellOrder() {
            return "02".equals(expressCompany);
      }

      public long getOrderDepositAmt() {
            return orderDepositAmt;
      }

      /**
       * Sum of the real amounts of deposit records, rebuilt by parsePayList.
       */
      public long orderDepositAmt = 0;

      public String secondOrderNo = "";

      @Expose(deserialize = false, serialize = false)
      protected long platHongBao = 0;

      public long getPlatHongBao() {
            return platHongBao;
      }

      public void setPlatHongBao(long platHongBao) {
            this.platHongBao = platHongBao;
      }


      /**
       * orderModel values "00", "02" and "01" select these three predicates, and isOpenMultiPay
       * covers the last two. Only simpeParseWithJSONForKDS sets the field from JSON.
       */
      public boolean isAfeterPay() {
            return "00".equals(orderModel);
      }

      public boolean isAllBefourPay() {
            return "02".equals(orderModel);
      }

      public boolean isOnlyWxBefourPay() {
            return "01".equals(orderModel);

      }

      public boolean isOpenMultiPay() {
            return isAllBefourPay() || isOnlyWxBefourPay();
      }

      public boolean isUserMemoCell() {
            // False for an empty memo; otherwise checks the memo for the localized takeout text.
            if (TextUtils.isEmpty(userMemo)) {
                  return false;
            }
            return userMemo.contains(I18nUtils.getString(R.string.base_to_go));
      }

      /**
       * 处理外卖订单的地址信息
       */
      public String getFormatUserMemo() {
            // Drops 4 characters when the memo starts with either of the first two localized
            // prefixes, and 2 when it starts with the takeout text. A memo with none of them
            // yields "".
            if (TextUtils.isEmpty(userMemo)) {
                  return "";
            }
            String address = "";
            if (userMemo.startsWith(I18nUtils.getString(R.string.wai_dai_2))) {
                  address = userMemo.substring(4, userMemo.length());
            } else if (userMemo.startsWith(I18nUtils.getString(R.string.mwai_dai_n))) {
                  address = userMemo.substring(4, userMemo.length());
            } else if (userMemo.startsWith(I18nUtils.getString(R.string.base_to_go))) {
                  address = userMemo.substring(2, userMemo.length());
            }
            return address;
      }

      public String getDistance() {
            return "0m";
      }

      /**
       * 用途:获取外部展示的额外商品集合
       * 包括服务费+最低消费用的部分商品集合
       *
       * @return 返回包括服务费+最低消费用的部分商品集合
       */
      public List<OrderProductModel> getExtProductList() {
            // Returns a new list on each call, holding the undeleted service-fee line first and
            // the undeleted minimum-fee line second; either or both may be absent.
            List<OrderProductModel> extProductList = new ArrayList<>(5);
            if (serviceFreeModel != null && !serviceFreeModel.isDelete()) {
                  extProductList.add(serviceFreeModel);
            }
            if (minFeeModel != null && !minFeeModel.isDelete()) {
                  extProductList.add(minFeeModel);
            }
            return extProductList;
      }

      /**
       * 比较actionId 相等
       *
       * @param actionId
       * @return
       */
      public boolean equalActionId(String actionId) {
            // An empty id never matches. The order number counts only when it is positive, so with
            // orderNo 0 the string "0" does not match and only thirdOrderNo can.
            if (!TextUtils.isEmpty(actionId)) {
                  return (orderNo > 0 && actionId.equals(orderNo + "")) || actionId.equals(thirdOrderNo);
            }
            return false;
      }

      public long getMainAccountAmt() {
            return mainAccountAmt;
      }

      public void setMainAccountAmt(long mainAccountAmt) {
            this.mainAccountAmt = mainAccountAmt;
      }

      public long getGiftAmt() {
            return giftAmt;
      }

      public void setGiftAmt(long giftAmt) {
            this.giftAmt = giftAmt;
      }

      public long getTotalPayAmt() {
            return totalPayAmt;
      }

      public void setTotalPayAmt(long totalPayAmt) {
            this.totalPayAmt = totalPayAmt;
      }

      /**
       * 团购卷/储值卡/预付卡
       */
      @Expose(deserialize = false, serialize = false)
      protected HashMap<String, List<GroupPayModel>> groupPayMap = new HashMap<>();
      /**
       * Voucher index by calc uuid; the LinkedHashMap keeps the parse order.
       */
      @Expose(deserialize = false, serialize = false)
      protected HashMap<String, GroupPayModel> groupUuidPayMap = new LinkedHashMap<>();

      public HashMap<String, GroupPayModel> getGroupUuidPayMap() {
            return groupUuidPayMap;
      }


      public long getGroupPayTotalAmt() {
            return groupPayTotalAmt;
      }

      public List<OrderProductModel> getBefourNoPayDetailList() {
            return befourNoPayDetailList;
      }


      public String getBuffetEndTimeLimit() {
            return buffetEndTimeLimit;
      }

      public void setBuffetEndTimeLimit(String buffetEndTimeLimit) {
            this.buffetEndTimeLimit = buffetEndTimeLimit;
      }

      public long getEndTimeLimit() {
            // Returns 0 when the value is unset or when DateUtil.str2Long throws; otherwise
            // returns its conversion of buffetEndTimeLimit.
            if (TextUtils.isEmpty(buffetEndTimeLimit)) {
                  return 0;
            }
            try {
                  return DateUtil.str2Long(buffetEndTimeLimit, true, true);
            } catch (Exception e) {
                  e.printStackTrace();
            }
            return 0;
      }


}
