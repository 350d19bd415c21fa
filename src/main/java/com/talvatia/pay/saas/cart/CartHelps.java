/*
 * Converts between the cart rows held by ShopCartManager, local product records, order detail
 * models and the OrderParams request used to place an order, add dishes to one, or park it for
 * later. The converters are layered: cartProductToParam turns one row into a ProductParam, the
 * orderProductToParams overloads walk a row list and fill OrderParams.detailList, and
 * packageOrderParams adds the discount, tax, member and group-coupon data from a calculation
 * response. getCartModelByProductParam runs the reverse direction when a parked order saved as
 * Gson JSON through SqliteProductManager is restored. Quantity changes pass through isCanBuyCount
 * and getProductMaxStock before ShopCartManager is updated, and most methods read business flags,
 * cashier and terminal ids from the LoginCtrl user model.
 */
package com.talvatia.pay.saas.cart;

import android.app.Activity;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.ProductInfoPadActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DefGoodsInfo;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.OrderSpecModel;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductPreModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.params.DiscountParams;
import com.talvatia.pay.saas.params.GroupCouponParams;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.SfOrderGoodsPracticeParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.ServerUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.order.FullOrderDisData;
import com.talvatia.saas.order.client.order.GroupPayDisData;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 商品辅助类
 */
public final class CartHelps {
    /**
     * 购物车商品总金额
     *
     * @param orderModel 订单
     * @return 总金额
     */
    public static long getTotalAmt(CartProductModel orderModel) {
        long amt;
        // A row that came from an existing order reports the total already stored on its order
        // product model. Otherwise a pre-packaged amount product uses its total cashier amount as
        // is, and any other product is the unit cashier price times the count plus the extra
        // discounted price and the practice total. Example: cashier price 500, count 2, extra 100
        // and practice 0 give goodsTotalAmt(500, 2) + 100.
        if (orderModel.getOrderProductModel() != null) {
            OrderProductModel orderProductModel = orderModel.getOrderProductModel();
            amt = orderProductModel.getTotalDisAmt();
        } else {
            if (orderModel.getProductModel().isPreAmt()) {
                amt = orderModel.getProductModel().getTotalCashierDisAmt();
            } else {

                amt = AmtHelps.goodsTotalAmt(
                        orderModel.getProductModel().getCashierDisAmt(),
                        orderModel.getCount()

                )
                        + orderModel.getProductModel().getGoodsExtraDisPrice()
                        + orderModel.getProductModel().getPracticeTotalAmt();
            }
        }

        return amt;
    }

    /**
     * Routes to the boolean overload with heavyConfirm false, so only rows flagged newOrder whose
     * product is not deleted are written, each inserted at the head of detailList and so ending up
     * in reverse cart order.
     */
    public static void orderProductToParams(List<CartProductModel> orderProducts, OrderParams orderParams) {
        orderProductToParams(false,null,orderProducts,orderParams);

    }
    /**
     * 重餐订单转下单请求
     *
     * @param orderModel     重餐订单
     * @param orderProducts  购物车列表
     * @param orderParams    下单请求
     */
    public static void orderProductToParams(OrderModel orderModel, List<CartProductModel> orderProducts, OrderParams orderParams) {
        // The order model is handed on, but with heavyConfirm false the target overload never
        // reads it, so rows are filtered and written exactly as in the two-argument form.
        orderProductToParams(false,orderModel,orderProducts,orderParams);
    }

    /**
     * 购物车减少商品数量
     *
     * @param index            购物车位置
     * @param cartProductModel 购物车商品
     */
    public static void cartRemoveProductCount(int index, CartProductModel cartProductModel) {
        if (cartProductModel == null) {
            return;
        }
        // The step is the product's addSaleNum, so a row of 3 with a step of 1 goes to 2.
        double count = cartProductModel.getCount() - cartProductModel.getProductModel().getAddSaleNum();
        // The row is removed outright when the step would take it to zero or below, or when the
        // product has a start quantity and the row is already at or under it, because any smaller
        // count could not be sold. The count is set to 0 before removal so the model no longer
        // reports the old quantity to anything still holding it.
        if (count <= 0 || (cartProductModel.getProductModel().getStartSellCopies() > 0
                && cartProductModel.getCount() <= cartProductModel.getProductModel().getStartSellCopies())) {
            cartProductModel.setCount(0);
            ShopCartManager.getInstance().removeIndexProduct(index);
        } else if (isCanBuyCount(cartProductModel.getProductModel(), count, cartProductModel.getCount()) < 0) {
            cartProductModel.setCount(0);
            ShopCartManager.getInstance().removeIndexProduct(index);
        } else {
            // The lowered count is written back and ShopCartManager is told about the change at
            // the same index.
            cartProductModel.setCount(count);
            ShopCartManager.getInstance().changeProductCount(index, cartProductModel);
        }
    }

    public static List<CartProductModel> orderProductModelListToCartProductModelList(List<OrderProductModel> orderProductModels) {
        // Returns null, not an empty list, for null or empty input, so callers must handle null.
        if (orderProductModels == null || orderProductModels.isEmpty()) {
            return null;
        }
        List<CartProductModel> result = new ArrayList<>();
        for (OrderProductModel orderProductModel : orderProductModels) {
            // Each order product is wrapped as is; no product lookup or price recalculation
            // happens here.
            result.add(new CartProductModel(orderProductModel));
        }
        return result;
    }

    public static CartProductModel orderProductToCartModel(OrderProductModel orderProductModel) {
        // Round-trips through a ProductParam, so the product is reloaded from the local database
        // by id and rebuilt with the order line's specs and prices; the result is null when that
        // product is not in the local database.
        return getCartModelByProductParam(cartProductToParam(orderProductModel));
    }

    /**
     * 购物车增加商品数量
     *
     * @param index            购物车位置
     * @param cartProductModel 购物车商品
     */
    public static void cartAddProductCount(int index, CartProductModel cartProductModel) {
        // The requested count is the current count plus one step; isCanBuyCount may lower it to
        // the remaining stock or return -1. Example: a row of 3 with step 1 asks for 4; if only 1
        // unit of stock remains beyond the other rows, the answer is clamped accordingly.
        double count = cartProductModel.getCount() + cartProductModel.getProductModel().getAddSaleNum();
        double canBuyCount = isCanBuyCount(cartProductModel.getProductModel(), count, cartProductModel.getCount());
        if (canBuyCount < 0) {
            return;
        }
        // The actual increase after any clamping is what canAppendProduct is asked about, not the
        // raw step.
        double appendCount = canBuyCount - cartProductModel.getCount();
        if (!ShopCartManager.getInstance().canAppendProduct(cartProductModel, appendCount)) {
            return;
        }
        cartProductModel.setCount(canBuyCount);
        ShopCartManager.getInstance().changeProductCount(index, cartProductModel);
    }

    public static void confirmOrderProductToParams(OrderModel orderModel, OrderParams orderParams) {
        // Logs the order number and the order model before the detail lines are built.
        XLog.i("重餐确认下单 " + orderModel.getOrderNo() + " heavyConfirm=" + true + "orderModel=" + orderParams.getOrderModel());


        // Read once before the loop because the same permission applies to every line.
        boolean singleShareDiscount = LoginCtrl.getInstance().getUserModel().isCanSingleShareDiscount();

        // Every undeleted detail is inserted at index 0, so detailList ends up in reverse order of
        // getDetailList and ahead of anything the params already held.
        for (OrderProductModel orderProductModel : orderModel.getDetailList()) {
            if (orderProductModel.isDelete()) {
                continue;
            }
            OrderParams.ProductParam param = CartHelps.cartProductToParam(orderProductModel);

            // Zero-quantity lines are logged and dropped unless confirmZero on the param marks the
            // zero as intended.
            if (param.goodsNumber == 0 && !param.confirmZero) {
                XLog.d("下单商品有误，goodsNumber=0 " + param.goodsId + " " + param.goodsName);
                continue;
            }

            // 无单品打折权限时，仅单品优惠的商品按固定价处理
            if (orderProductModel.isOnlyProductDis() && !singleShareDiscount) {
                param.setIsFixedPriceGoods("1");
            }

            orderParams.detailList.add(0, param);
        }

    }

    /**
     * 封装下单请求对象
     *
     * @param calcRspData      金额计算
     * @param accountOrderReq  记账单信息
     * @param orderParams      下单请求
     * @return 下单请求
     * @throws Exception 异常
     */
    public static OrderParams packageOrderParams(
            boolean mustMultiPay,
            PayTypeModel payTypeModel,
            OrderAccountModel accountOrderReq,
            MemberInfoModel memberModel,
            DeskInfoModel deskInfoModel,

            OrderModel orderModel,

            OrderDisCalcRspData calcRspData,
            OrderParams orderParams
    ) throws Exception {
        // Without a calculation result nothing is built and the caller gets a localized retry
        // message.
        if (calcRspData == null) {
            throw new Exception(I18nUtils.getString(R.string.qing_shao_hou_zai_shi));
        }
        // A null request is replaced with a fresh one, so callers must use the returned object
        // rather than the argument they passed.
        if (orderParams == null) {
            orderParams = new OrderParams();
        }
        // Progress display and the online-only flag are switched off, and the pre-order flag is
        // cleared, before any order data is copied in.
        orderParams.showProgress = false;
        orderParams.mustOnline = false;
        orderParams.setPartPay(mustMultiPay ? "1" : "0");
        // The heavy flag starts from the user's business type and is overridden below by the order
        // model when one is given.
        orderParams.setHeavy(LoginCtrl.getInstance().getUserModel().isHeavyBusi());
        orderParams.setPreOrder(false);
        // The tax list is copied into the order and is also used later to tag each product line
        // with the taxes that cover it.
        boolean isAppendTax = calcRspData.getTaxList() != null && !calcRspData.getTaxList().isEmpty();
        if (isAppendTax) {
            orderParams.setOrderTaxInfoList(CopyBeanUtils.copyOrderTaxList(calcRspData.getTaxList()));
        }
        // The desk supplies table id and name, but an order model given as well overwrites both
        // below.
        if (deskInfoModel != null) {
            orderParams.setTableTalvatiaId(deskInfoModel.getTermId());
            orderParams.setTableTermName(deskInfoModel.getTableNm());
        }
        if (orderModel != null) {
            orderParams.setHeavy(orderModel.isHeavyOrder());
            orderParams.setOrderModel(orderModel.getOrderModel());
            orderParams.setOrderNo(orderModel.getOrderNo());
            orderParams.setThirdOrderNo(orderModel.getThirdOrderNo());
            orderParams.setTableTalvatiaId(orderModel.getTableTalvatiaId());
            orderParams.setTableTermName(orderModel.getTableTermName());
            orderParams.setUserMemo(orderModel.getUserMemo());
            // The settle-list print flag is only set when a confirm ticket is requested, with a
            // different code for heavy and non-heavy orders.
            if (orderParams.isPrintConfirmTicket()) {
                orderParams.setIsPrintSettleList(orderModel.isHeavyOrder() ? "2" : "1");
            }
            // An order with multi-pay open sends the verType marker, and an order that already has
            // part payments forces partPay to "1" whatever mustMultiPay said.
            if (orderModel.isOpenMultiPay()) {
                orderParams.setVerType("01");
            }
            if (orderModel.getMultiTotalPayAmt() > 0) {
                orderParams.setPartPay("1");
            }

        }
        // Heavy orders take their lines from the order product list through the six-argument
        // overload with heavyConfirm true; any failure there is logged and rethrown as a localized
        // message asking the user to reopen the desk, so the caller never sees the raw cause.
        if (orderParams.isHeavy()) {
            try {
                orderProductToParams(false,true,
                        null,
                        orderModel, ShopCartManager.getInstance().getOrderProductList(),
                        orderParams);
            } catch (Exception ex) {
                XLog.e("处理订单请求参数异常", ex);
                throw new Exception(I18nUtils.getString(R.string.qing_zhong_xin_dian_ji_zhuo_tai_zai_shi_i));
            }
        } else {
            // Non-heavy orders first stamp cashier id and commission on each new row, then write
            // only new, undeleted rows.
            List<CartProductModel> orderProducts = ShopCartManager.getInstance().getNewProductList();
            isProductListCellBindExtInfo(orderProducts);
            orderProductToParams(orderProducts, orderParams);
        }
        // Each line gets the tax ids that apply to its goods id, joined into a single string.
        if (isAppendTax && !orderParams.detailList.isEmpty()) {
            for (OrderParams.ProductParam param : orderParams.detailList) {
                param.setInvolvedTaxRateStr(ArrayUtils.arrayToString(ProductUtils.getTaxGoodsIdList(param.goodsId, calcRspData.getTaxList())));
            }
        }
        // Tax entries marked as charged outside become extra product lines appended after all
        // goods lines. Each takes its pre-calculated pay amount from the first response detail
        // whose goods type is "CUS_NEW_TAXFEE"; if no detail matches, the line is added without
        // one.
        if (orderParams.getOrderTaxInfoList() != null && !orderParams.getOrderTaxInfoList().isEmpty()) {
            for (OrderTaxInfoModel orderTaxInfo : orderParams.getOrderTaxInfoList()) {
                if (!orderTaxInfo.isTaxOut()) {
                    continue;
                }
                OrderParams.ProductParam newFeePro = new OrderParams.ProductParam(orderTaxInfo);
                for (ItemDisDetailData detailData : calcRspData.getDetailDataList()) {
                    if ("CUS_NEW_TAXFEE".equals(detailData.getGoodsType())) {
                        newFeePro.setPreCalculatedGoodsPayAmt(detailData.getCurrentGoodsPayAmt());
                        break;

                    }
                }


                orderParams.detailList.add(newFeePro);
            }
        }

        // Order-level amounts come straight from the calculation; the amount to pay subtracts what
        // is already part-paid. Example: order pay amount 5000 with 2000 part-paid gives 3000.
        orderParams.setOrderDisAmt(calcRspData.getOrderOriginalAmt());
        orderParams.setShouldPayAmt(calcRspData.getOrderPayAmt() - orderParams.getPartPayAmt());
        orderParams.setCashierDisAmt(calcRspData.getShouldPayAmt());
        orderParams.setCashierDiscount(calcRspData.getWholeOrderDisData().getDiscount());
        orderParams.setNotInDiscountAmt(calcRspData.getFixedPriceTotalAmt());
        // Whole-order discount entries are added only when that amount is not zero.
        final long wholeOrderDisAmt = calcRspData.getWholeOrderDisData().getWholeOrderDisAmt();
        if (calcRspData.getWholeOrderDisData() != null) {
            if (wholeOrderDisAmt != 0) {
                // A cashier custom discount is sent as one entry of type 3 carrying the
                // whole-order discount amount.
                if (calcRspData.getWholeOrderDisData().getCashierDisRequireData() != null) {
                    DiscountParams discountParams = new DiscountParams(0, I18nUtils.getString(R.string.payview_order_diy_discount));
                    discountParams.setCashierDiscountAmt(wholeOrderDisAmt);
                    discountParams.setCashierDiscountType(3);
                    orderParams.getCashierDisList().add(discountParams);

                }
                if (calcRspData.getWholeOrderDisData().getFullOrderDisList() != null && !calcRspData.getWholeOrderDisData().getFullOrderDisList().isEmpty()) {
                    for (FullOrderDisData orderDis : calcRspData.getWholeOrderDisData().getFullOrderDisList()) {

                        // Discount keys that deducted nothing are logged and left out of the
                        // request.
                        if (orderDis.getDisAmt() <= 0) {

                            XLog.i("【折扣键位抵扣0元，过滤不处理】" + "name=" + orderDis.getDisName() + " id=" + orderDis.getDisId() + " num" + orderDis.getDisNum());
                            continue;
                        }
                        // Each positive full-order discount becomes its own entry carrying the
                        // response's id, name, amount, count, partial-goods flag and type.
                        DiscountParams discountParams = new DiscountParams(orderDis.getDisId(), orderDis.getDisName());
                        discountParams.setCashierDiscountAmt(orderDis.getDisAmt());
                        discountParams.setCashierDiscountNum(orderDis.getDisNum());
                        discountParams.setIsPartGoodsDiscount(orderDis.getIsPartGoodsDiscount());
                        discountParams.setCashierDiscountType(orderDis.getCashierDiscountType());
                        orderParams.getCashierDisList().add(discountParams);
                        // When the last unit has its own amount, the entry is split in two.
                        // Example: amount 300, count 3, last amount 80 gives the original entry
                        // count 2 and amount 220, plus a copy with count 1 and amount 80. The copy
                        // is taken after the count is lowered and before the amounts are set, and
                        // it is then given count 1.
                        if (orderDis.getLastDisAmt() > 0) {
                            // 最后一份单独拆出，金额为lastDisAmt
                            discountParams.setCashierDiscountNum(discountParams.getCashierDiscountNum() - 1);
                            DiscountParams discountParams1 = CopyBeanUtils.copyDisCountParam(discountParams);
                            discountParams1.setCashierDiscountNum(1);
                            discountParams.setCashierDiscountAmt(orderDis.getLastDisAmt());
                            discountParams1.setCashierDiscountAmt(orderDis.getLastDisAmt());
                            orderParams.getCashierDisList().add(discountParams1);
                            final long newDisAmt = orderDis.getDisAmt() - orderDis.getLastDisAmt();
                            // A last amount larger than the total leaves the original entry at the
                            // last amount rather than a negative value.
                            if (newDisAmt >= 0) {
                                discountParams.setCashierDiscountAmt(newDisAmt);
                            }
                        }
                    }

                }

            }
        }
        // A wipe-zero amount is sent both as a type 2 discount entry and as the order's wipe-zero
        // field.
        if (calcRspData.getWipeZeroDisAmt() != 0) {
            DiscountParams discountParams = new DiscountParams(0, I18nUtils.getString(R.string.payview_disp_zero_amt));
            discountParams.setCashierDiscountAmt(calcRspData.getWipeZeroDisAmt());
            discountParams.setCashierDiscountType(2);
            orderParams.getCashierDisList().add(discountParams);
            orderParams.setWipeZeroAmt(calcRspData.getWipeZeroDisAmt());
        }
        // Only runs when group coupons deducted something. The first coupon group that has details
        // creates the request using that group's pay type; details from every later group are
        // added to the same list.
        if (calcRspData.getGroupPayDisData() != null && calcRspData.getGroupPayDisData().getGroupDisAmt() > 0) {
            for (GroupPayDisInfo groupPayDisInfo : calcRspData.getGroupPayDisData().getGroupPayDisList()) {
                if (groupPayDisInfo.getGroupPayDetailList() == null || groupPayDisInfo.getGroupPayDetailList().size() == 0) {
                    continue;
                }
                if (orderParams.getGroupPayReqData() == null) {
                    OrderParams.GroupPayReqData req = new OrderParams.GroupPayReqData(groupPayDisInfo.getGroupPayType(), false);
                    req.setCashierDisList(new ArrayList<>());
                    orderParams.setGroupPayReqData(req);
                }
                for (GroupPayDetail d : groupPayDisInfo.getGroupPayDetailList()) {
                    DiscountParams discountParams = getDiscountParams(groupPayDisInfo, d);
                    orderParams.getGroupPayReqData().getCashierDisList().add(discountParams);
                }

            }
        }
        // Member data is sent whenever a member is given, even with no member discount, so the
        // open id always reaches the order; each discount part is added only when its amount is
        // positive.
        if (memberModel != null) {
            OrderParams.OrderMemberDisReqData memberDisReqData = new OrderParams.OrderMemberDisReqData();
            orderParams.setPlaceOrderMemberDisReqData(memberDisReqData);
            memberDisReqData.setMemberOpenId(memberModel.getOpenId());
            if (calcRspData.getMemberDisData() != null && calcRspData.getMemberDisData().getMemberDisAmt() > 0) {
                memberDisReqData.setMemberDayDisAmt(calcRspData.getMemberDisData().getMemberDayDisAmt());
                memberDisReqData.setMemberLevelDisAmt(calcRspData.getMemberDisData().getMemberLevelDisAmt());
                memberDisReqData.setMemberPriceDisAmt(calcRspData.getMemberDisData().getMemberPriceDisAmt());
                memberDisReqData.setMemberPoints(calcRspData.getMemberDisData().getGoodsMemberPoints());
            }
            if (calcRspData.getCouponDisData() != null && calcRspData.getCouponDisData().getCouponTotalDisAmt() > 0) {
                memberDisReqData.payWithCoupon(calcRspData.getCouponDisData());
            }
            if (calcRspData.getIntegralDisData() != null && calcRspData.getIntegralDisData().getIntegralDisAmt() > 0) {
                memberDisReqData.setIntegral(calcRspData.getIntegralDisData().getIntegralDisItg());
                memberDisReqData.setIntegralDeductionAmt(calcRspData.getIntegralDisData().getIntegralDisAmt());
            }
            // Called after all member amounts are set, so the discount type reflects what was
            // filled in.
            memberDisReqData.updateDiscountType();

        }
        // Account (credit) orders pay nothing now: the amount to pay becomes 0 and verType and
        // partPay are cleared to empty strings. The id is sent only when positive.
        if (accountOrderReq != null) {
            orderParams.isCreditPay = true;
            orderParams.setAccountMemo(accountOrderReq.getAccountMemo());
            orderParams.setUserMemo(accountOrderReq.getRemark());
            if (accountOrderReq.getId() > 0) {

                orderParams.setAccountId("" + accountOrderReq.getId());
            }
            orderParams.setShouldPayAmt(0);
            orderParams.setVerType("");
            orderParams.setPartPay("");

        }
        // A free pay type replaces every discount with one type 3 entry worth the after-member
        // amount and zeroes the cashier, wipe-zero, received and not-in-discount amounts and the
        // group coupons. It is skipped when partPay is "1"; an account order above has already
        // cleared partPay, so it does not block this.
        if (payTypeModel != null && payTypeModel.isFreePayType() && !"1".equals(orderParams.getPartPay())) {
            orderParams.getCashierDisList().clear();
            orderParams.setWipeZeroAmt(0);
            DiscountParams discountParams = new DiscountParams(0, payTypeModel.getPayName());
            discountParams.setCashierDiscountAmt(calcRspData.getAfterMemberDisAmt());
            discountParams.setCashierDiscountType(3);
            orderParams.getCashierDisList().add(discountParams);
            orderParams.setCashierDisAmt(0L);
            orderParams.setCashierDiscount(0);
            orderParams.setWipeZeroAmt(0);
            orderParams.setCashReceivedAmt(0);
            orderParams.setNotInDiscountAmt(0);
            orderParams.setGroupPayReqData(null);



        }
        return orderParams;
    }

    public static boolean isProductListCellBindExtInfo(List<CartProductModel> orderProducts) {
        // A mechanic picked on the desk overrides the logged-in cashier: their id and sales
        // commission are stamped on every row instead.
        MechanicModel mechanicModel = DeskActionWorkManager.getInstance().getMechanicModel();
        String commission = LoginCtrl.getInstance().getUserModel().getEmployeeCommission();
        String cashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
        if (mechanicModel != null) {
            commission = mechanicModel.getSalesCommission() + "";
            cashierId = mechanicModel.getMechanicId();
        }

        boolean isFoodBoxFee = false;
        for (CartProductModel cartProductModel : orderProducts) {
            cartProductModel.setDishCashierId(cashierId);
            cartProductModel.setGoodsEmployeeCommission(commission);
            // Returns true when any row's goods name is exactly "餐盒费"; every row gets the cashier
            // data whatever the result.
            if ("餐盒费".equals(cartProductModel.getProductModel().getGoodsName())) {
                isFoodBoxFee = true;
            }
        }
        return isFoodBoxFee;
    }


    /**
     * 购物车转下单参数
     *
     * @param orderProducts 购物车商品
     * @param orderParams   下单信息
     */
    public static void orderProductToParams(
            boolean isPeeding,
            boolean heavyConfirm,
            DeskInfoModel checkedDesk,
            OrderModel orderModel,
            List<CartProductModel> orderProducts,
            OrderParams orderParams) {
        // A chosen desk fills table id, name and guest count, and the order model becomes the
        // eating mode configured for the desk's area.
        if (checkedDesk != null) {
            orderParams.setTableTalvatiaId(checkedDesk.getTermId());
            orderParams.setTableTermName(checkedDesk.getTableNm());
            orderParams.setGuestsCount(checkedDesk.getCurSeatNum());
            orderParams.setOrderModel(DeskStateManager.getInstance().getEatingModelByAreaId(checkedDesk.getAreaId()));
        }
        // With no existing order the fixed-price flag is read from the product; otherwise from the
        // row's order product model, which must then be non-null.
        boolean isNewOrder = orderModel == null;
        if (orderModel != null) {
            orderParams.setOrderModel(orderModel.getOrderModel());
        }

        // The meal code "0000" forces order model "00", overriding what the desk or order set.
        if ("0000".equals(orderParams.getMealCode())) {
            orderParams.setOrderModel("00");
        }
        // Computed after the overrides above, so it reflects the final order model.
        boolean isBefourPay = "02".equals(orderParams.getOrderModel());
        boolean canSingleShareDiscount = LoginCtrl.getInstance().getUserModel().isCanSingleShareDiscount();
        XLog.i("创建订单 heavyConfirm=" + heavyConfirm + " orderModel=" + orderParams.getOrderModel() + " isBefourPay=" + isBefourPay
                + " isPeeding=" + isPeeding
        );
        OrderParams.ProductParam packageProductParam = null;

        for (int i = 0; i < orderProducts.size(); i++) {
            CartProductModel cartProductModel = orderProducts.get(i);
            // A row carrying its own table model overrides the table fields; when several rows
            // carry one, the last row read wins.
            if (cartProductModel.gasTermModel != null) {
                orderParams.setTableTalvatiaId(cartProductModel.gasTermModel.getTermId());
                orderParams.setTableTermName(cartProductModel.gasTermModel.getTableNm());
            }
            // Gifted and exchange-buy goods are left out only while parking an order; on every
            // other path they are written.
            if (!isPeeding || !(cartProductModel.getProductModel().isGiftedGoods() || cartProductModel.getProductModel().isExchangeBuyGoods())) {

                OrderParams.ProductParam param = cartProductToParam(cartProductModel);
                if (param.goodsNumber == 0 && !param.confirmZero) {
                    XLog.d("下单商品有误，goodsNumber=0 " + param.goodsId + " " + param.goodsName);
                    continue;
                }
                //是否时价商品
                if (isNewOrder) {
                    param.setIsFixedPriceGoods(cartProductModel.getProductModel().getFixedPriceGoods());
                } else {
                    param.setIsFixedPriceGoods(cartProductModel.getOrderProductModel().getIsFixedPriceGoods());
                }


                if (isNewOrder && cartProductModel.getProductModel().isTempGood() && cartProductModel.getProductModel().isFixedPriceGoods()) {
                    param.setIsFixedPriceGoods("1");
                }
                // 无单品打折权限时，打折商品按固定价处理
                if (isNewOrder && param.goodsCashierDiscount < 100 && !canSingleShareDiscount) {
                    param.setIsFixedPriceGoods("1");
                }
                // A temporary goods line named "餐盒费" is held back instead of inserted at the head.
                if (cartProductModel.getProductModel() != null && cartProductModel.getProductModel().isTempGood() && "餐盒费".equals(cartProductModel.getProductModel().getGoodsName())) {
                    // 餐盒费放到最后一个
                    packageProductParam = param;
                } else {
                    orderParams.detailList.add(0, param);
                }
                // Placing an order (not confirming a heavy order and not parking) gives any line
                // without a detail number a newly generated one.
                if (!heavyConfirm && !isPeeding && TextUtils.isEmpty(param.getThirdDetailNo())) {
                    param.setThirdDetailNo(newThirdDetailNo(I18nUtils.getString(R.string.xia_dan_yu_sheng_cheng_thirddetailno)));
                }

                // Under order model "02" every line gets detail model "1", and lines with a zero
                // cashier price are also marked as paid.
                if (isBefourPay) {
                    param.setDetailModel("1");
                    if (param.cashierDisPrice == 0) {
                        param.setDishPayState("1");
                    }

                }
                // Kitchen printing is turned off for every line unless this is a heavy confirm or
                // the back ticket is requested.
                if (!heavyConfirm && !orderParams.isPrintBackTicket) {
                    param.kitchenPrint = "0";
                }

            }
        }
        // Added after the loop so the held line ends up last in detailList.
        if (packageProductParam != null) {
            orderParams.detailList.add(packageProductParam);
        }
    }

    public static GroupCouponParams packageGroupSync(
            OrderModel orderModel,
            GroupPayDisData groupPayDisData,
            GroupPayDetail shouldDelGroupPayModel
    ) {
        // The sync request carries the order's numbers; each coupon's third coupon number is set
        // to the order's third order number.
        GroupCouponParams couponParams = new GroupCouponParams();
        couponParams.setOrderNo(orderModel.getOrderNo());
        couponParams.setThirdOrderNo(orderModel.getThirdOrderNo());

        if (groupPayDisData != null && groupPayDisData.getGroupPayDisList() != null && !groupPayDisData.getGroupPayDisList().isEmpty()) {

            for (GroupPayDisInfo groupPayDisInfo : groupPayDisData.getGroupPayDisList()) {
                if (groupPayDisInfo.getGroupPayDetailList() == null || groupPayDisInfo.getGroupPayDetailList().isEmpty()) {
                    continue;
                }

                for (GroupPayDetail GroupPayDetail : groupPayDisInfo.getGroupPayDetailList()) {
                    // Coupon details with no used count are not synced.
                    if (GroupPayDetail.getCashierDiscountNum() <= 0) {
                        continue;
                    }
                    GroupCouponParams.GroupCouponInfo couponInfo = new GroupCouponParams.GroupCouponInfo();

                    couponInfo.copyBean(GroupPayDetail);
                    couponInfo.setGroupPayType(groupPayDisInfo.getGroupPayType());
                    couponInfo.setThirdCouponNo(orderModel.getThirdOrderNo());
                    // Every synced coupon, including the one to delete, is sent with cashier
                    // discount type 1.
                    couponInfo.setCashierDiscountType(1);

                    couponParams.getGroupPayList().add(couponInfo);

                }

            }


        }

        // The coupon to delete goes in its own list, separate from the coupons to keep.
        if (shouldDelGroupPayModel != null) {
            GroupCouponParams.GroupCouponInfo couponInfo = new GroupCouponParams.GroupCouponInfo();
            GroupPayDetail groupPayDetail = shouldDelGroupPayModel;
            couponInfo.copyBean(groupPayDetail);
            couponInfo.setGroupPayType(shouldDelGroupPayModel.getGroupPayType());
            couponInfo.setThirdCouponNo(orderModel.getThirdOrderNo());
            couponInfo.setCashierDiscountType(1);

            couponParams.getShouldDelGroupPayList().add(couponInfo);
        }


        return couponParams;
    }

    public static void orderProductToParams(List<CartProductModel> orderProducts, DeskInfoModel checkedDesk, OrderModel orderModel, OrderParams orderParams) {

        // Placing from a desk: not parking and not a heavy confirm.
        orderProductToParams(false,false,checkedDesk, orderModel, orderProducts, orderParams);

    }

    public static void orderProductToParams(boolean heavyConfirm,OrderModel orderModel, List<CartProductModel> orderProducts, OrderParams orderParams) {

        // Both flags are read once, before the loop, so they are the same for every line.
        boolean multiPay = LoginCtrl.getInstance().getUserModel().isMultiPay();
        boolean mealCode = "0000".equals(orderParams.getMealCode());
        ArrayList<OrderProductModel> orderProductList = null;
        // The order's detail list is copied only when confirming a heavy order with multi-pay, and
        // it is used to carry print states over; orderModel must be non-null in that case.
        if (heavyConfirm && multiPay) {
            orderProductList = new ArrayList<>(orderModel.getDetailList());
        }


        for (int i = 0; i < orderProducts.size(); i++) {
            CartProductModel cartProductModel = orderProducts.get(i);
            // Rows already on the order (newOrder false) and deleted products are skipped, so only
            // newly added dishes are sent.
            if (cartProductModel.getProductModel().isDelete || !cartProductModel.newOrder) {
                continue;
            }

            OrderParams.ProductParam param = cartProductToParam(cartProductModel);
            // Under meal code "0000" every line gets the hurried state "3".
            if (mealCode) {
                param.setDishHasHurried("3");
            }
            param.kitchenPrint = orderParams.doNotPrint ? "0" : "1";
            // With multi-pay, a heavy confirm keeps the row's own detail and cart numbers, turns
            // kitchen printing off, copies the print state of the first order detail matching by
            // detail number or non-empty cart number, and resets detailNo to 0. Otherwise each
            // line gets a new detail number.
            if (multiPay) {
                if (heavyConfirm) {
                    param.setThirdDetailNo(cartProductModel.getOrderProductModel().getThirdDetailNo());
                    param.setScteCartNo(cartProductModel.getOrderProductModel().getScteCartNo());
                    param.setKitchenPrint("0");
                    for (OrderProductModel orderProductModel : orderProductList) {
                        if (param.getThirdDetailNo().equals(orderProductModel.getThirdDetailNo())
                                || (!TextUtils.isEmpty(param.scteCartNo) && param.scteCartNo.equals(orderProductModel.getScteCartNo()))
                        ) {
                            param.setDishPrintState(orderProductModel.getDishPrintState());
                            break;
                        }
                    }
                    param.setDetailNo(0);
                } else {
                    param.setThirdDetailNo(newThirdDetailNo(I18nUtils.getString(R.string.jiu_ba_mo_shi_jia_cai_yu_xian_sheng_cheng_thirddetailno)));
                }
            }
            orderParams.detailList.add(0, param);
        }
    }

    /**
     * 增加商品数量 换算最大值 增加商品数量
     *
     * @param productModel 商品
     * @param goodsCount   商品数量
     * @param isFromCart   是否来自购物车
     * @return 商品数量
     */
    public static double addProductCount(ProductModel productModel, double goodsCount, boolean isFromCart) {
        // Without a stock limit the answer is one step. Otherwise, for a product not already
        // counted in the cart, the cart total is taken off the limit, and the room left after
        // goodsCount is capped at one step. Example: limit 10, cart holds 8, goodsCount 1 and step
        // 1 give 10 - 8 - 1 = 1; goodsCount 2 gives 0, which shows a toast and returns 0.
        double stockMaxCount = productModel.getAddSaleNum();
        double maxStockLimit = getProductMaxStock(productModel);
        if (maxStockLimit >= 0) {
            if (!isFromCart) {
                maxStockLimit = maxStockLimit - ShopCartManager.getInstance().getCountByProductId(productModel.getGoodsId(), true);
            }
            stockMaxCount = maxStockLimit - goodsCount;
            if (stockMaxCount <= 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shu_liang_da_dao_zui_da_ku_cun_le));
                return 0;
            } else {
                if (stockMaxCount > productModel.getAddSaleNum()) {
                    stockMaxCount = productModel.getAddSaleNum();
                }
            }
        }
        return stockMaxCount;
    }

    /**
     * 获取桌台押金订单号
     *
     * @return 押金订单号
     */
    public static long getTableDepositOrderNo(String tableId) {
        // Returns 0 when no deposit order number is stored for the table.
        return MmkvUtil.get("depositOrderNo_" + tableId, 0L);
    }

    /**
     * 重置桌台押金订单号
     *
     * @param tableId 桌台id
     */
    public static void resetTableDepositOrderNo(String tableId) {
        // Writes 0 rather than deleting the deposit key, then removes a second per-table key.
        saveOrUpdateTableDeposit(tableId, 0L);
        MmkvUtil.remove("363540desk_change_" + tableId);
    }

    /**
     * 保存或者更新桌台押金订单号
     *
     * @param tableId 桌台id
     * @param orderNo 订单号
     */
    public static void saveOrUpdateTableDeposit(String tableId, long orderNo) {
        MmkvUtil.put("depositOrderNo_" + tableId, orderNo);
    }

    /**
     * 规格商品在购物车的数量
     *
     * @param mainSpecProductId 主规格商品id
     * @param goodId            商品id
     * @param specStockConvert  规格库存换算比例
     * @return 数量
     */
    public static double getCartSpecProductCount(long mainSpecProductId, long goodId, double specStockConvert) {
        // Sums every cart row that shares the main spec id, scaling rows that are not the main
        // spec by their own convert ratio, then divides by the given ratio. Example: a main row of
        // 2 and another row of 3 with ratio 4 give 2 + 12 = 14, and a given ratio of 4 gives 3.5.
        if (mainSpecProductId <= 0) {
            return 0;
        }
        double totalCount = 0;
        for (CartProductModel shopCart : ShopCartManager.getInstance().getProductList()) {
            ProductModel productModel = shopCart.getProductModel();
            if (productModel.getMainSpecGoodsId() != mainSpecProductId) {
                continue;
            }

            totalCount += productModel.isNoMainSpcProduct() ?
                    AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(shopCart.getCount()), productModel.getSpecStockConvert()).doubleValue()
                    : shopCart.getCount();

        }

        return AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(totalCount), BigDecimal.valueOf(specStockConvert)).doubleValue();
    }


    public static void orderProductToParams(boolean heavyConfirm, List<CartProductModel> orderProducts, OrderParams orderParams) {

        // Unlike the four-argument form, rows already on the order are not skipped and print
        // states are not copied; only deleted products are left out. cartListToDBModel calls this
        // with heavyConfirm true.
        boolean multiPay = LoginCtrl.getInstance().getUserModel().isMultiPay();
        boolean mealCode = "0000".equals(orderParams.getMealCode());


        for (int i = 0; i < orderProducts.size(); i++) {
            CartProductModel cartProductModel = orderProducts.get(i);
            if (cartProductModel.getProductModel().isDelete) {
                continue;
            }

            OrderParams.ProductParam param = cartProductToParam(cartProductModel);
            if (mealCode) {
                param.setDishHasHurried("3");
            }
            param.kitchenPrint = orderParams.doNotPrint ? "0" : "1";
            if (multiPay) {
                if (heavyConfirm) {
                    // With multi-pay and heavyConfirm the row's order product model is read, so
                    // every row must have one.
                    param.setThirdDetailNo(cartProductModel.getOrderProductModel().getThirdDetailNo());
                    param.setScteCartNo(cartProductModel.getOrderProductModel().getScteCartNo());
                    param.setDetailNo(0);
                } else {
                    param.setThirdDetailNo(newThirdDetailNo(I18nUtils.getString(R.string.jiu_ba_mo_shi_jia_cai_yu_xian_sheng_cheng_thirddetailno)));
                }
            }
            orderParams.detailList.add(0, param);

        }
    }

    /**
     * 订单商品转下单请求参数
     *
     * @param orderProduct 购物商品
     * @return 下单请求参数
     */
    public static OrderParams.ProductParam cartProductToParam(OrderProductModel orderProduct) {
        // Copies an existing order line field by field, keeping its detail and cart numbers so the
        // server can match the line.
        OrderParams.ProductParam param = new OrderParams.ProductParam();
        param.setThirdDetailNo(orderProduct.getThirdDetailNo());
        param.setScteCartNo(orderProduct.getScteCartNo());
        param.setDetailNo(orderProduct.getDetailNo());
        param.goodsId = orderProduct.getGoodsId();
        param.goodsNumber = orderProduct.getGoodsNumber();
        param.goodsUnit = orderProduct.getGoodsUnit();//商品单位
        param.goodsExtraPrice = orderProduct.getGoodsExtraPrice();
        param.goodsExtraDisPrice = orderProduct.getGoodsExtraDisPrice();
        param.setGoodsPrice(orderProduct.getGoodsPrice());//商品价格
        param.setCashierDisPrice(orderProduct.getCashierDisPrice());//商品折后价格
        param.goodsCashierDiscount = orderProduct.getCashierDiscount();//商品折扣
        param.isWeighGoods = orderProduct.isWeighGoods() ? "1" : "0";//是否重量商品 1 重量商品 0 非重量商品
        param.setDishCashierMemo(orderProduct.getDishCashierMemo());
        param.setDishHasHurried(orderProduct.getDishHasHurried());
        param.goodsBasket = orderProduct.getGoodsBasket();
        param.setDetailType(orderProduct.getDetailType());
        param.setPrintSerialNo(orderProduct.getPrintSerialNo());
        param.setPromotionId(orderProduct.getPromotionId() + "");
        param.setGoodsPromotionWay(orderProduct.getGoodsPromotionWay());

        // Pre-packaged amount lines carry their calc model and packaged amount and clear
        // confirmZero, so a zero quantity on them is dropped by the callers.
        if (orderProduct.isPreAmt()) {
            param.setCalcModel(orderProduct.getCalcModel());
            param.setPrePackageedAmt(orderProduct.getPrePackageedAmt());

            param.confirmZero = false;
            param.setGoodsCashierDiscount(orderProduct.getCashierDiscount());
        }

        // Package children become option goods with relate id 0 and their stored extra price and
        // copies; each child's specs are attached to that child.
        if (orderProduct.isPackage()) {
            //套餐
            if (orderProduct.getPackageDetailList() != null && orderProduct.getPackageDetailList().size() > 0) {
                for (OrderProductModel pkgProduct : orderProduct.getPackageDetailList()) {
                    OrderParams.PkgOptionGoodsParams optionGoodsParam = new OrderParams.PkgOptionGoodsParams(pkgProduct.getGoodsId(), 0);
                    optionGoodsParam.pkgGoodsExtraPrice = pkgProduct.getPkgGoodsExtraPrice();
                    optionGoodsParam.pkgGoodsCopies = pkgProduct.getPkgGoodsCopies();
                    param.getPkgOptionGoodsList().add(optionGoodsParam);
                    if (pkgProduct.getSpecList() != null) {
                        for (OrderSpecModel specModel : pkgProduct.getSpecList()) {
                            OrderParams.PkgOptionSpecParams specParam = new OrderParams.PkgOptionSpecParams();
                            orderProductSpecToParam(specParam, specModel);
                            specParam.detailName = specModel.getSpecDetailDesc();
                            optionGoodsParam.optionSpecList.add(specParam);
                        }
                    }


                }
            }
        } else {
            //规格列表
            if (orderProduct.getSpecList() != null && orderProduct.getSpecList().size() > 0) {
                // Non-package lines copy their spec list one spec param per entry.
                for (OrderSpecModel specModel : orderProduct.getSpecList()) {
                    param.specList.add(orderProductSpecToParam(null, specModel));
                }
            }

        }
        return param;
    }

    private static OrderParams.ProductParam OrderProductToParam(OrderProductModel op) {
        // A lighter copy than cartProductToParam: no detail numbers, units, extra prices or
        // package children, and specs carry only spec and detail ids, but it does copy
        // dishCashierId.
        OrderParams.ProductParam param = new OrderParams.ProductParam();
        param.goodsId = op.getGoodsId();

        param.goodsNumber = op.getGoodsNumber();
        param.setGoodsPrice(op.getGoodsPrice());
        param.setDishCashierId(op.getDishCashierId());
        param.setDishHasHurried(op.getDishHasHurried());
        param.setCashierDisPrice(op.getCashierDisPrice());
        param.setDishCashierMemo(op.getDishCashierMemo());
        param.goodsCashierDiscount = op.getCashierDiscount();
        param.isWeighGoods = op.isWeighGoods() ? "1" : "0";
        if (op.getSpecList() != null && !op.getSpecList().isEmpty()) {
            for (OrderSpecModel specModel : op.getSpecList()) {
                param.getSpecList().add(new OrderParams.ProductSpecParam(specModel.getSpecId(), specModel.getSpecDetailId()));

            }
        }
        param.setPromotionId(op.getPromotionId() + "");
        param.setGoodsPromotionWay(op.getGoodsPromotionWay());
        return param;
    }

    public static OrderParams.ProductParam cartProductToParam(CartProductModel product) {
        OrderParams.ProductParam param;
        // Rows from an existing order convert from their order product model; new rows convert
        // from the product with the row's count.
        if (product.getOrderProductModel() != null) {
            param = cartProductToParam(product.getOrderProductModel());

            param.setThirdDetailNo(product.getOrderProductModel().getThirdDetailNo());
            param.setDishPrintState(product.getOrderProductModel().getDishPrintState());
        } else {
            param = cartProductToParam(product.getProductModel(), product.getCount());
            param.setThirdDetailNo(product.getProductModel().getThirdDetailNo());
            param.setDishPrintState(product.getProductModel().getDishPrintState());
        }
        // Set after the inner conversion so the cart's pre-calculated pay amount, cashier id and
        // commission override anything the inner converter produced.
        param.setPreCalculatedGoodsPayAmt(product.getCurrentGoodsPayAmt());
        param.dishCashierId = product.getDishCashierId();

        param.setGoodsEmployeeCommission(product.getGoodsEmployeeCommission());
        return param;
    }

    /**
     * 购物车商品转下单请求参数
     *
     * @param product 购物商品
     * @return 下单请求参数
     */
    public static OrderParams.ProductParam cartProductToParam(ProductModel product, double count) {
        // With isSpecCount false, a spec item picked several times becomes that many separate
        // entries.
        return cartProductToParam(product, count, false);
    }

    /**
     * 购物车商品转下单请求参数
     *
     * @param product   购物商品
     * @param isSpecCount 规格项是否按数量合并
     * @return 下单请求参数
     */
    public static OrderParams.ProductParam cartProductToParam(ProductModel product, double count, boolean isSpecCount) {
        OrderParams.ProductParam param = new OrderParams.ProductParam();

        param.goodsId = product.getId();//商品id
        // Practice entries with empty text are left out; with no practice list, goodsPracticeList
        // keeps its default.
        if (product.practiceParamList != null && !product.practiceParamList.isEmpty()) {
            param.goodsPracticeList = new ArrayList<>(product.practiceParamList.size());
            for (SfOrderGoodsPracticeParams practice : product.practiceParamList) {
                if (TextUtils.isEmpty(practice.practiceTxt)) {
                    continue;
                }
                param.goodsPracticeList.add(practice);
            }
        }
        // On desk business, weighed goods are sent with quantity 0 and confirmZero set, so the
        // line passes the zero-quantity filter; goodsSn -3691 is excluded from this rule.
        if (product.getGoodsSn() != -3691L && product.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            //重量商品点餐
            param.goodsNumber = 0;
            param.confirmZero = true;
        } else {
            param.goodsNumber = count; //商品个数
        }
        param.setGoodsPrice(product.getGoodsSpecsPrice());//商品原价

        param.setGoodsExtraPrice(product.getGoodsExtraPrice());
        param.setGoodsExtraDisPrice(product.getGoodsExtraDisPrice());
        param.setDetailStandardData(product.standardModel);
        // A meal standard names the line and sends it with detail model "0", discount 100 and
        // detail type "STANDARD_GOODS".
        if (product.standardModel != null) {
            param.goodsName = product.standardModel.getMealStdName();
            param.setIsFixedPriceGoods("1");//是否时价商品
            param.setDetailModel("0");
            param.setGoodsCashierDiscount(100);
            param.setDetailType("STANDARD_GOODS");
        }
        // The discounted price comes from the cashier amount for temporary and change-price
        // products (a change-price product also takes its discount price as the base price), and
        // from the product price otherwise.
        if (product.isTempGood()) {//临时商品
            param.goodsName = product.getProductSpecName();
            param.goodsUnit = product.getStockUnit();
            param.setCashierDisPrice(product.getCashierDisAmt());

        } else if (product.isChangePriceProduct()) {
            param.setCashierDisPrice(product.getCashierDisAmt());
            param.setGoodsPrice(product.getDiscountPrice());
        } else {
            param.setCashierDisPrice(product.getProductPrice());//商品折后价格
        }

        param.isWeighGoods = product.isWeighGoods() ? "1" : "0";//是否重量商品 1 重量商品 0 非重量商品
        param.goodsCashierDiscount = product.getCashierDiscount();//商品折扣
        param.setDishCashierMemo(product.getDishCashierMemo());//菜品备注
        param.setDishHasHurried(product.getDishHasHurried());
        param.goodsBasket = product.goodsBasket;
        param.setPrintSerialNo(product.getPrintId());
        // Written after the standard-meal branch, so the product's own fixed-price value is what
        // the line carries unless the deposit branch below sets it to "1".
        param.setIsFixedPriceGoods(product.getFixedPriceGoods());

        // Restores the quantity to count even for weighed desk goods, and clears confirmZero.
        if (product.isPreAmt()) {
            param.setCalcModel(product.getCalcModel());
            param.setPrePackageedAmt(product.getTotalCashierDisAmt());
            param.goodsNumber = count;
            param.confirmZero = false;
            param.setGoodsCashierDiscount(product.getCashierDiscount());
        }

        // Packages list their chosen children, parent products swap in the chosen child, and other
        // products with spec relations add their selected spec items.
        if (product.isPackage()) {
            //套餐商品
            cartPackageProduct(product, param);
        } else {
            if (product.isParentProduct()) {
                //规格商品
                cartParentProduct(isSpecCount, product, param);
            } else {
                if (product.isHasSpecRelate() && product.getSelectSpecItems() != null) {
                    addProductSpec(isSpecCount, product, param);
                }
            }
        }

        // In self-service business a product named "押金" is sent as a deposit line that is
        // fixed-price and print-state "1"; the fixed-price flag is also written back onto the
        // product itself.
        if (LoginCtrl.getInstance().getUserModel().isZiZhuBusi() && "押金".equals(product.getGoodsName())) {
            param.setDetailType("CUS_DEPOSIT");
            param.setDishPrintState("1");
            param.setIsFixedPriceGoods("1");
            product.setFixedPriceGoods("1");
        }
        param.setPromotionId(product.getPromotionId() + "");
        param.setGoodsPromotionWay(product.getGoodsPromotionWay());
        return param;
    }

    private static void cartParentProduct(boolean isSpecCount, ProductModel product, OrderParams.ProductParam param) {
        // Without selected spec items the line keeps the parent's id and carries no specs.
        if (product.getSelectSpecItems() == null) {
            return;
        }
        Iterator<Long> iterator = product.getSelectSpecItems().keySet().iterator();
        while (iterator.hasNext()) {
            Long specKey = iterator.next();

            ProductSpecModel sp = product.findSpecModel(specKey);
            for (SpecItemModel si : product.getSelectSpecItems().get(specKey)) {
                // The spec group whose id equals the parent's goods id holds the chosen child: the
                // line's goods id, parent id and name switch to that child, and the item is not
                // added as a spec.
                if (si.getSpecId() == product.getGoodsId()) {
                    //选中的父规格项即为实际下单的子商品
                    param.goodsId = si.getSpecDetailId();
                    param.parendId = product.getGoodsId();
                    param.goodsName = si.getDetailDesc();
                    continue;
                }
                addListSpecParam(isSpecCount,param.getSpecList(), null, sp, si);

            }
        }
    }

    public static void addListSpecParam(boolean isSpecCount,List<OrderParams.ProductSpecParam> specList, OrderParams.ProductSpecParam ospec, ProductSpecModel sp, SpecItemModel si) {
        // Fills ospec, creating one when null.
        ospec = setSpecParam(ospec, sp, si);

        // The repeat count is the item count truncated to an int, with a minimum of 1; for
        // example, a count of 2.7 gives 2.
        int addSize = si.count > 1 ? (int) si.count : 1;
        // With isSpecCount, or a single repeat, one entry carries the count. Otherwise the same
        // param object is appended addSize times.
        if (isSpecCount  || addSize ==1) {
            ospec.count = addSize;
            specList.add(ospec);

        } else {
            for (int i = 0; i < addSize; i++) {
                specList.add(ospec);

            }

        }
    }

    private static void cartPackageProduct(ProductModel product, OrderParams.ProductParam param) {
        // A custom package takes its own name and is flagged "1", so getCartModelByProductParam
        // later rebuilds it as a blank product.
        if (product.isTempPackage()) {
            //自定义套餐 商品名称显示套餐自身
            param.goodsName = product.getProductSpecName();
            param.setCustomPackage("1");
        }
        // getSelectSpecItems must be non-null here; the loop reads it without a check.
        Iterator<Long> iterator = product.getSelectSpecItems().keySet().iterator();
        while (iterator.hasNext()) {
            Long specKey = iterator.next();

            List<SpecItemModel> itemModels = product.getSelectSpecItems().get(specKey);
            if (itemModels != null) {
                for (SpecItemModel siPkg : itemModels) {
                    // Each chosen package item becomes an option goods keyed by detail id and row
                    // id, with its extra price, copies and memo.
                    OrderParams.PkgOptionGoodsParams optionGoodsParam = new OrderParams.PkgOptionGoodsParams(siPkg.getSpecDetailId(), siPkg.getRowId());
                    optionGoodsParam.pkgGoodsExtraPrice = siPkg.getPkgGoodsExtraPrice();
                    optionGoodsParam.pkgGoodsCopies = siPkg.count;
                    optionGoodsParam.setPackageDishMemo(siPkg.productModel.getPackageDishMemo());
                    // Only custom packages send each item's package number and name.
                    if (product.isTempPackage()) {
                        optionGoodsParam.setGoodsNumber(siPkg.getPackageNumber());
                        optionGoodsParam.setGoodsName(siPkg.productModel.getGoodsName());

                    }
                    param.getPkgOptionGoodsList().add(optionGoodsParam);


                    // Items whose product has no spec list carry no option specs.
                    if (siPkg.productModel.getSpecList() == null) {
                        continue;
                    }

                    for (ProductSpecModel spec : siPkg.productModel.getSpecList()) {

                        List<SpecItemModel> siItemModels = siPkg.productModel.getSelectSpecItems().get(spec.getSpecId());
                        if (siItemModels == null || siItemModels.isEmpty()) {
                            continue;
                        }
                        for (SpecItemModel si : siItemModels) {
                            OrderParams.PkgOptionSpecParams specParam = new OrderParams.PkgOptionSpecParams();
                            setSpecParam(specParam, spec, si);
                            specParam.detailName = si.getDetailDesc();
                            specParam.specName = spec.getSpecName();
                            // Each selected spec of a child is added once per unit of its count,
                            // truncated to an int with a minimum of 1, and all repeats share one
                            // param object.
                            int addSize = si.count > 1 ? (int) si.count : 1;
                            for (int i = 0; i < addSize; i++) {
                                optionGoodsParam.optionSpecList.add(specParam);

                            }

                        }

                    }

                }
            }
        }
    }

    public static void addProductSpec(boolean isSpecCount,ProductModel product, OrderParams.ProductParam param) {
        if (product.isHasSpecRelate()) {
            Iterator<Long> iterator = product.getSelectSpecItems().keySet().iterator();
            while (iterator.hasNext()) {
                Long specKey = iterator.next();
                // Matches each selected group to its spec definition by id; a selected group with
                // no matching spec leaves spContain null, which setSpecParam then dereferences.
                ProductSpecModel spContain = null;
                for (ProductSpecModel spModel : product.getSpecList()) {
                    if (spModel.getSpecId() == specKey) {
                        spContain = spModel;
                        break;
                    }
                }
                for (SpecItemModel si : product.getSelectSpecItems().get(specKey)) {

                    addListSpecParam(isSpecCount,param.getSpecList(), null, spContain, si);
                }


            }
        }

    }

    public static OrderParams.ProductSpecParam setSpecParam(OrderParams.ProductSpecParam param, ProductSpecModel productSpec, SpecItemModel spitem) {
        if (param == null)
            param = new OrderParams.ProductSpecParam();
        // Price comes from the item's base price; the spec name, type and markup type come from
        // the spec definition. The count is not set here.
        param.specId = spitem.getSpecId();//规格id
        param.specDetailId = spitem.getSpecDetailId(); //规格详情id
        param.detailExtraPrice = spitem.getBasePrice();
        param.detailTempId = spitem.getDetailTempId();
        param.isUpPackagePrice = spitem.getIsUpPackagePrice();
        param.specName = productSpec.getSpecName();
        param.specDetailDesc = spitem.getDetailDesc();
        param.specType = productSpec.getSpecType();
        param.markupType = productSpec.getMarkupType();
        return param;
    }

    public static OrderParams.ProductSpecParam orderProductSpecToParam(OrderParams.ProductSpecParam param, OrderSpecModel spitem) {
        if (param == null)
            param = new OrderParams.ProductSpecParam();
        // Same fields as setSpecParam, but every value, including spec name and type, is read from
        // the stored order spec.
        param.specId = spitem.getSpecId();//规格id
        param.specDetailId = spitem.getSpecDetailId(); //规格详情id
        param.detailExtraPrice = spitem.getDetailExtraPrice();
        param.detailTempId = spitem.getDetailTempId();
        param.isUpPackagePrice = spitem.getIsUpPackagePrice();
        param.specName = spitem.getSpecName();
        param.specDetailDesc = spitem.getSpecDetailDesc();
        param.specType = spitem.getSpecType();
        param.markupType = spitem.getMarkupType();
        return param;
    }

    /**
     * 加菜参数
     *
     * @param orderProducts   新增的商品
     * @param orderParamsAdd 加菜请求参数
     */
    public static void addProductToParams(List<CartProductModel> orderProducts, OrderAddProductParams orderParamsAdd) {

        // Read once before the loop, so the setting is fixed for every line.
        boolean multiPay = LoginCtrl.getInstance().getUserModel().isMultiPay();


        for (int i = 0; i < orderProducts.size(); i++) {
            CartProductModel cartProductModel = orderProducts.get(i);
            // Only rows added since the order was loaded are sent.
            if (!cartProductModel.newOrder) {
                continue;
            }

            OrderParams.ProductParam param = cartProductToParam(cartProductModel);
            // Each line prints to the kitchen unless the request says not to print.
            param.kitchenPrint = orderParamsAdd.doNotPrint ? "0" : "1";

            if (multiPay) {
                // With multi-pay each line gets a new detail number.
                param.setThirdDetailNo(newThirdDetailNo(I18nUtils.getString(R.string.jiu_ba_mo_shi_jia_cai_yu_xian_sheng_cheng_thirddetailno)));

            }
            // Appended in cart order, unlike the order-creation overloads, which insert at the
            // head.
            orderParamsAdd.detailList.add(param);

        }
    }

    /**
     * 线上点餐产品加菜
     *
     * @param orderModel  订单
     * @param orderParams 加菜请求参数
     */
    public static void addProductToParams(OrderModel orderModel, OrderAddProductParams orderParams) {
        // No order means nothing is filled in.
        if (orderModel == null) {
            return;
        }
        // Order and table identity are copied from the existing order before the lines are added.
        orderParams.setPreOrder(false);
        orderParams.setTableTermName(orderModel.getDeskName());
        orderParams.setTableTalvatiaId(orderModel.getTableTalvatiaId());
        orderParams.setOrderNo(orderModel.getOrderNo());
        orderParams.setThirdOrderNo(orderModel.getThirdOrderNo());
        ShopCartManager manager = ShopCartManager.getInstance();
        List<CartProductModel> orderProducts = ShopCartManager.getInstance().getNewProductList();

        // New rows get the current cashier data before they are converted.
        DeskActionWorkManager.getInstance().cartListUpdateCashierInfo(orderProducts);
        LoginCtrl.getInstance().getUserModel().isProductMultiPay();

        // 当前订单商品全是先付模式时，新加商品也按先付处理
        boolean isCurrentBefourPay = orderModel.isAllBefourPay();
        boolean isAllNewBeofurPay = false;
        if (isCurrentBefourPay) {
            // New dishes count as paid only when no new weighed goods are waiting and the order's
            // multi-pay total covers the whole cart total. Example: 3000 paid against a cart total
            // of 2800 qualifies; 2500 does not.
            boolean currentEnough = manager.getNewWeightCount() == 0 &&  orderModel.getMultiTotalPayAmt() >=  ShopCartManager.getInstance().getTotalAmt();
            isAllNewBeofurPay = currentEnough;
        }

        for (int i = 0; i < orderProducts.size(); i++) {
            CartProductModel cartProductModel = orderProducts.get(i);
            if (!cartProductModel.newOrder) {
                continue;
            }

            OrderParams.ProductParam param = cartProductToParam(cartProductModel);
            // 加菜时thirdDetailNo重新生成
            param.setThirdDetailNo(newThirdDetailNo(I18nUtils.getString(R.string.jia_cai_yu_xian_sheng_cheng_thirddetailno)));
            // Every new line of an all-prepaid order gets detail model "1"; the paid state is
            // added only when the check above passed.
            if (isCurrentBefourPay) {
                param.setDetailModel("1");

                if (isAllNewBeofurPay) {
                    param.setDishPayState("1");
                }
            }
            orderParams.detailList.add(param);

        }
    }

    public static boolean isCanPromotion(ProductModel productModel, ProductPromotionModel promotionModel) {
        switch (promotionModel.getPromotionType()) {
            case "01":
                return false;
            case "02":
                return false;
            default:
                return false;
        }

    }

    public static void addPromotionProduct(Activity context, ProductModel oldProductModel, ProductPromotionModel promotionModel) {
        // Nothing happens for a missing promotion or an id of 0 or below; type "01" with a start
        // number of 1 or less only shows a configuration toast.
        if (promotionModel == null || promotionModel.getPromotionId() <= 0) {
            return;
        }
        switch (promotionModel.getPromotionType()) {
            case "01":
                if (promotionModel.getDisStartNumber() <= 1) {
                    AppInfoUtils.toast(promotionModel.getPromotionMemo() + I18nUtils.getString(R.string.pei_zhi_you_wu_di_njian_zhe_kou_de_nbi_xu_da_yu_yi));
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 挂单：购物车商品保存为挂单
     *
     * @param dbOrderModel 挂单记录，为空时新建
     */
    public static void peedingOrder(DBOrderModel dbOrderModel) {
        List<CartProductModel> orderProducts = ShopCartManager.getInstance().getProductList();
        // An empty cart saves nothing.
        if (orderProducts.isEmpty()) {
            return;
        }
        OrderParams params = new OrderParams();
        // Only new, undeleted rows are serialized, while product size and total count are read
        // from the whole cart.
        orderProductToParams(orderProducts, params);
        params.setUserMemo(I18nUtils.getString(R.string.shou_yin_yuan_gua_dan));
        params.pendingOrder = true;
        if (dbOrderModel == null) {
            dbOrderModel = new DBOrderModel();
        }
        // An existing record keeps its id and is updated; a null one is created. The JSON stored
        // is the Gson form of the request, which getPeedingOrder parses back.
        dbOrderModel.setProductSize(ShopCartManager.getInstance().getCount());
        dbOrderModel.setTotalCount(ShopCartManager.getInstance().getTotalCount());
        dbOrderModel.setTimeCrt(System.currentTimeMillis());
        dbOrderModel.setCashier(LoginCtrl.getInstance().getUserModel().getCashierId());
        dbOrderModel.setJson(ObjectJsonMapper.getGson().toJson(params));
        SqliteProductManager.getInstance().saveOrUpdatePendingOrder(dbOrderModel);
    }

    /**
     * 商品营销
     *
     * @param orderParams 下单商品参数
     * @param product     商品
     */
    public static void addPromotionToProduct(OrderParams.ProductParam orderParams, ProductModel product) {

        long promotionId = 0;
        try {
            // A promotion id that is not a number leaves the id at 0 after printing the stack
            // trace, so nothing is applied.
            promotionId = Long.parseLong(orderParams.getPromotionId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (promotionId > 0) {
            ProductPromotionModel promotion = SqliteProductManager.getInstance().findProductPromotionById(promotionId);
            // Only promotions that are not price discounts are put back on the product, with the
            // way taken from the line.
            if (promotion != null && !promotion.isPriceDiscount()) {
                product.setPromotionId(promotion.getPromotionId());
                product.setGoodsPromotionWay(orderParams.getGoodsPromotionWay());
            }

        }

    }

    public static CartProductModel copyProductAndSpec(ProductModel product) {
        // The copy is built from a count-1 param and reloaded from the local database before the
        // new detail number is written, so the number lands on the passed-in product while the
        // copy keeps the old one.
        CartProductModel orderProductModel = CartHelps.getCartModelByProductParam(CartHelps.cartProductToParam(product, 1));
        //生成新的thirdDetailNo
        product.setThirdDetailNo(newThirdDetailNo(I18nUtils.getString(R.string.fu_zhi_shang_pin)));
        return orderProductModel;
    }


    public static ProductPreModel isPrePkgProduct(String barCode, int isBuy) {

        ProductPreModel productPreModel = null;
        try {
            int codeLen = barCode.length();
            // Only 13- or 18-digit codes whose last digit matches calcCheckCode are read; anything
            // else returns null.
            if (!TextUtils.isEmpty(barCode)
                    && (codeLen == 13 || codeLen == 18)) {

                boolean isWeighFlag = codeLen == 18;
                int checkCode = Integer.parseInt(barCode.substring(codeLen - 1, codeLen));
                int generateRealCheckCode = calcCheckCode(barCode);

                if (generateRealCheckCode == checkCode) {

                    // The first 7 digits look up the product, the next 5 are the amount, and for
                    // 18-digit codes digits 12 to 16 are a weight in grams. Only the first product
                    // found for the prefix is used.
                    String barCodeNo = barCode.substring(0, 7);

                    List<ProductModel> list = SqliteProductManager.getInstance().getProductWithBarcode(barCodeNo, isBuy);
                    if (list != null && list.size() > 0) {

                        ProductModel productModel = list.get(0);

                        double num = 0;
                        long amount = Long.parseLong(barCode.substring(7, 12));

                        productPreModel = new ProductPreModel(barCodeNo, amount);

                        if (isWeighFlag) {//称重预包装商品编码
                            num = Double.parseDouble(barCode.substring(12, 17));


                            // The gram weight is converted to the product's stock unit: /1000 for
                            // "kg", /500 for "jin", /50 for "liang", as is for "g"; any other unit
                            // returns null. Example: 00500 in a "kg" product gives 0.5.
                            switch (productModel.getStockUnit()) {
                                case "kg":
                                    num = num / 1000;
                                    break;
                                case "jin":
                                    num = num / 500;
                                    break;
                                case "liang":
                                    num = num / 50;
                                    break;
                                case "g":
                                    break;
                                default:
                                    return null;
                            }

                            // A weighed code sets unit price from amount and weight, with calc
                            // model "1"; a priced code derives the quantity from the amount and
                            // cashier price, with calc model "2".
                            long price = AmtHelps.calcGoodsPrice(amount, num);
                            productModel.setCashierDisAmt(price);
                            productModel.setDiscountPrice(price);
                            productPreModel.setCalcModel("1");
                        } else {
                            //计价预包装商品编码
                            num = AmtHelps.calcGoodsCount(amount, productModel.getCashierDisAmt());
                            productPreModel.setCalcModel("2");
                        }
                        ProductPromotionModel productPromotionModel = SqliteProductManager.getInstance().findProductPromotionByProductId(productModel.getGoodsId());

                        // A type "04" promotion subtracts a fixed amount and a type "03" promotion
                        // applies a percentage to the discount price; either one marks the product
                        // with the promotion, way "2" and calc model "3".
                        if (productPromotionModel != null) {
                            switch (productPromotionModel.getPromotionType()) {
                                case "03":
                                case "04":

                                    ProductAmtCale productAmtCale = new ProductAmtCale();
                                    BigDecimal productAmt = BigDecimal.valueOf(productModel.getDiscountPrice());
                                    productAmtCale.setProductAmt(productAmt);

                                    if ("04".equals(productPromotionModel.getPromotionType())) {
                                        BigDecimal disAmt = BigDecimal.valueOf(productPromotionModel.getGoodsDisAmt());
                                        productAmtCale.setDiscountAmt(disAmt);
                                    } else {
                                        BigDecimal disCount = BigDecimal.valueOf(productPromotionModel.getGoodsDiscount());
                                        productAmtCale.setDiscountPct(disCount);

                                    }

                                    productModel.setCashierDisAmt(productAmtCale.getDiscountAmt().longValue());
                                    productModel.setPromotionId(productPromotionModel.getPromotionId());
                                    productModel.setGoodsPromotionWay("2");
                                    productPreModel.setCalcModel("3");
                                    break;


                            }
                        }

                        // The cashier discount is recomputed as a percentage from the discount
                        // price and the final cashier price; the total is set to the amount read
                        // from the code.
                        productModel.setCashierDiscount(
                                AmtHelps.pctAmt(BigDecimal.valueOf(productModel.getDiscountPrice()),
                                        BigDecimal.valueOf(productModel.getCashierDisAmt()))
                                        .multiply(BigDecimal.valueOf(100L)).doubleValue()
                        );
                        productModel.setTotalCashierDisAmt(amount);
                        productModel.setCalcModel(productPreModel.getCalcModel());
                        productPreModel.setCount(num);
                        productPreModel.setProductModel(productModel);
                        return productPreModel;
                    }
                }
            }

        } catch (Exception e) {
            // Parse failures are swallowed, so a bad digit gives null or whatever was built before
            // the failure.
            e.printStackTrace();
        }
        return productPreModel;
    }

    public static int calcCheckCode(String barcode) {
        // Returns 0 for any length other than 13 or 18.
        int length = barcode.length();
        boolean isOk = (length == 13 || length == 18);
        if (!isOk) {
            return 0;
        }

        int even = 0, odd = 0;

        int count = 2;

        // Walks the data digits right to left, excluding the check digit: the digit next to it has
        // weight 3 and the weights alternate 3 and 1. The check is 10 minus the weighted sum
        // modulo 10, with 10 mapped to 0. Example: 123456789012 gives 66 + 26 = 92, so 10 - 2 = 8,
        // matching 1234567890128.
        for (int j = length - 1; j > 0; j--) {
            String currentChar = barcode.substring(j - 1, j);

            int currentNumber = Integer.parseInt(currentChar);
            if (count % 2 == 0) {
                even += currentNumber;
            } else {
                odd += currentNumber;
            }
            count++;
        }
        int currentCheckCode = 10 - (odd + even * 3) % 10;

        if (currentCheckCode > 9) {
            currentCheckCode %= 10;
        }
        return currentCheckCode;
    }

    public static synchronized void addProductToCart(BaseActivity activity, ProductModel product, boolean isScanBuy, double amt, boolean isClickParentName) {
        // Synchronized on the class, so concurrent taps add one product at a time.
        if (product == null) {
            activity.toast(I18nUtils.getString(R.string.product_not_exists_sync));
            return;
        }

        // The stored product is what goes into the cart; stock, required attributes and sale limit
        // are copied back onto the passed product for the checks below.
        ProductModel oldProductModel = SqliteProductManager.getInstance().findProduct(product.getGoodsId());
        if (oldProductModel == null) {
            activity.toast(I18nUtils.getString(R.string.product_not_exists_sync));
            return;
        }

        product.setGoodsCount(oldProductModel.getGoodsCount());
        product.setRequiredAttr(oldProductModel.getRequiredAttr());
        product.setSaleCopiesLimit(oldProductModel.getSaleCopiesLimit());

        // Plate ids from the passed product are kept on the stored one.
        if (product.fromPlate()) {
            oldProductModel.plateUUIDList.addAll(product.plateUUIDList);
        }

        CartProductModel cartProductModel = new CartProductModel(1, oldProductModel);
        cartProductModel.updateCalcProductModel();

        // Parent products, or a tap on the parent name, open the detail page with the row parked
        // on ShopCartManager instead of adding it, unless the product is change-price.
        if (!oldProductModel.isChangePriceProduct() && (oldProductModel.isParentProduct() || isClickParentName)) {
            oldProductModel.parseChildProducts();
            ShopCartManager.getInstance().cartProductModel = cartProductModel;

            ProductInfoPadActivity.toThere(activity);
            return;
        }


        double goodsCount = amt;
        // 指定数量时沿用传入商品的价格信息
        if (amt > 0) {
            oldProductModel.setTotalCashierDisAmt(product.getTotalCashierDisAmt());
            oldProductModel.setCalcModel(product.getCalcModel());
            oldProductModel.setCashierDisAmt(product.getCashierDisAmt());
            oldProductModel.setDiscountPrice(product.getDiscountPrice());
            oldProductModel.setCashierDiscount(product.getCashierDiscount());
        } else {
            if (ShopCartManager.getInstance().findByProductId(oldProductModel.getGoodsId()) != null) {
                goodsCount = isCanBuyCount(oldProductModel, oldProductModel.getAddSaleNum(), 0);
            } else {
                goodsCount = isCanBuyCount(oldProductModel, 0, 0);
            }
            if (goodsCount <= 0) {
                return;
            }
        }

        boolean needToShowInfo = false;
        // The detail page is needed for spec products, packages, weighed goods not yet in the
        // cart, or when detail display is on, but never when a quantity was given.
        if (!(amt > 0)) {
            if (ProductInfoPadActivity.isShowProductInfo ||
                    product.isHasSpecRelate() ||
                    (product.isWeighGoods() && ShopCartManager.getInstance().getCountByProductId(product.getId(), true) == 0)
                    || oldProductModel.isPackage()
            ) {
                needToShowInfo = true;
            }
        }
        // Dialog and detail-page paths ignore a fast double tap.
        if ((needToShowInfo || product.isChangePriceProduct()) && ClickUtils.isFastDoubleClick()) {
            return;
        }

        if (!ProductUtils.isCanBuy(oldProductModel)) {
            return;
        }

        cartProductModel.setCount(goodsCount);

        if (product.isChangePriceProduct()) {
            //时价
            DialogUtils.showTimeProductDialog(activity, cartProductModel, -1);
        } else if (product.isTempGood()) {//临时商品
            DialogUtils.showTempProductDialog(activity, cartProductModel, -1);
        } else {
            // Packages with no options are added straight to the cart when the local config says
            // so.
            if (oldProductModel.isPackage() && !oldProductModel.isPckOption() && SSAppConfig.getLocalConfig().isMustPackageAutoAddToCart()) {
                needToShowInfo = false;
            }

            if (needToShowInfo) {
                ShopCartManager.getInstance().cartProductModel = cartProductModel;
                ProductInfoPadActivity.toThere(activity);

            } else {
                ShopCartManager.getInstance().addProduct(cartProductModel, true);

            }

        }

    }


    public static void productSpceFormParams(ProductModel product, OrderParams.ProductParam orderParams) {
        if (product == null || orderParams == null) {
            return;
        }
        // Rebuilds the product's selected spec items from the param; every spec in the list must
        // have a selection list, because it is cleared without a null check.
        if (product.getSpecList() == null || orderParams.getSpecList() == null) {
            return;
        }
        for (ProductSpecModel specModel : product.getSpecList()) {
            List<SpecItemModel> specItemModels = product.getSelectSpecItems().get(specModel.getSpecId());
            specItemModels.clear();
            for (OrderParams.ProductSpecParam spec : orderParams.getSpecList()) {
                if (specModel.getSpecId() == spec.getSpecId()) {
                    // Only items still defined on the spec are restored; unknown detail ids are
                    // dropped.
                    SpecItemModel specItemModel = specModel.findItemWithItemId(spec.getSpecDetailId());
                    if (specItemModel != null) {
                        specItemModels.add(specItemModel);
                    }

                }


            }
        }

    }

    public static List<CartProductModel> getWaitPayProductList(List<CartProductModel> productModels) {
        // Returns an empty list for null or empty input, and works on a copy so the caller's list
        // is untouched.
        if (productModels == null || productModels.size() < 1) {
            return new ArrayList<>(1);
        }
        List<CartProductModel> list = new ArrayList<>(productModels);

        for (Iterator<CartProductModel> iterator = list.iterator(); iterator.hasNext(); ) {
            CartProductModel next = iterator.next();
            // Every row must have an order product model; deleted and paid lines are removed.
            if (next.getOrderProductModel().isDelete() || next.getOrderProductModel().isPayDone()) {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * 获取订单单号
     *
     * @return 订单单号
     */
    public static String newThirdOrderNo(String comment) {
        // The generator gets a localized client prefix plus the comment and the terminal id.
        return ServerUtils.nextThirdOrderNo(I18nUtils.getString(R.string.ke_hu_duan)+comment, LoginCtrl.getInstance().getUserModel().getTermId());
    }


    /**
     * 获取订单商品单号
     *
     * @return 订单商品单号
     */
    public static String newThirdDetailNo(String comment) {
        // Same pattern as newThirdOrderNo, for order line numbers.
        return ServerUtils.nextThirdDetailNo(I18nUtils.getString(R.string.ke_hu_duan)+comment, LoginCtrl.getInstance().getUserModel().getTermId());

    }

    public static List<CartProductModel> loadHeavyProducts(DeskInfoModel model) {

        // Returns null for a missing desk or one whose state does not allow adding products.
        if (model == null || !DataConstants.DeskState.DESK_CAN_ADD_PRODUCT.contains(model.getTableState())) {
            return null;
        }
        DBOrderModel dbOrderModel = SqliteProductManager.getInstance().getPendingOrderModel(model.getTermId());

        // A pending record of type 10 is left alone, and the method returns null without loading
        // default goods.
        boolean isOnlinePayInit = dbOrderModel != null && 10 == dbOrderModel.getType();

        if (!isOnlinePayInit) {
            // Otherwise any parked order for the desk is deleted before default goods are loaded.
            SqliteProductManager.getInstance().removePendingOrder(model.getTermId());
            DeskAreaModel deskAreaModel = SqliteProductManager.getInstance().findDeskArea(model.getAreaId());
            boolean isAreaWithDefGoods = deskAreaModel != null && deskAreaModel.getMustGoodIds() != null && !deskAreaModel.getMustGoodIds().isEmpty();

            // Area default goods are enabled but this area has none: load no default goods
            if ("1".equals(LoginCtrl.getInstance().getUserModel().getUseAreaDefGoods()) && !isAreaWithDefGoods) {
                return null;
            }

            List<Long> ids = new ArrayList<>();
            if(LMAppConfig.isCustomerOrder()){
                //点餐端过滤隐藏商品
                ids = SqliteProductManager.getInstance().getHideGoodsList();
            }


            List<DefGoodsInfo>  defGoodsList = LoginCtrl.getInstance().getUserModel().getDefGoodsList();
                if (defGoodsList != null && !defGoodsList.isEmpty()) {

                    List<CartProductModel> orderProducts = new ArrayList<>(defGoodsList.size());
                    for (DefGoodsInfo defGoodsInfo : defGoodsList) {
                        // Hidden goods ids are filled only in the customer-order app, so elsewhere
                        // nothing is filtered out here.
                        if(ids.contains(defGoodsInfo.getGoodsId())){
                            continue;
                        }
                        // Skip default goods that are not required for this area
                        if (isAreaWithDefGoods && !deskAreaModel.getMustGoodIds().contains(defGoodsInfo.getGoodsId())) {
                            continue;
                        }

                        ProductModel goodsModel = SqliteProductManager.getInstance().findProduct(defGoodsInfo.getGoodsId());
                        // Goods missing locally are skipped with a toast asking to sync products.
                        if (goodsModel == null) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_please_sync_products));
                            continue;

                        }
                        double goodsCopies = defGoodsInfo.getDefGoodsCopies();
                        // Scope "00" multiplies the copies by the desk's current seat count; "01"
                        // and other scopes use them as is. Example: 1 copy on a 4-seat desk gives
                        // 4.
                        switch (defGoodsInfo.getDefGoodsScope()) {
                            case "00":
                                goodsCopies = goodsCopies * model.getCurSeatNum();
                                break;
                            case "01":
                                break;
                            default:
                                break;
                        }

                        CartProductModel cartProductModel = new CartProductModel(goodsCopies, goodsModel);
                        // Marked as default and new so they are sent as new dishes.
                        cartProductModel.setFromDefaultProduct(true);
                        cartProductModel.newOrder = true;
                        orderProducts.add(cartProductModel);

                    }

                    return orderProducts;
                }
            }

        // Also reached when the default-goods list is empty or the pending record was kept.
        return null;
    }

    //获取分区的的默认加载商品
    public static List<CartProductModel> getDefGoodsList(DeskInfoModel model) {
        // Unlike loadHeavyProducts, this leaves parked orders alone, does not flag rows as
        // default, and returns an empty list when the user has no default goods.
        if (model == null) {
            return null;
        }
        DeskAreaModel deskAreaModel = SqliteProductManager.getInstance().findDeskArea(model.getAreaId());
        List<CartProductModel> result = new ArrayList<>();
        boolean isAreaWithDefGoods = deskAreaModel != null && deskAreaModel.getMustGoodIds() != null && !deskAreaModel.getMustGoodIds().isEmpty();
        // Area default goods are enabled but this area has none: load no default goods
        if ("1".equals(LoginCtrl.getInstance().getUserModel().getUseAreaDefGoods()) && !isAreaWithDefGoods) {
            return null;
        }
        List<Long> ids = new ArrayList<>();
        if(LMAppConfig.isCustomerOrder()){
            //点餐端过滤隐藏商品
             ids = SqliteProductManager.getInstance().getHideGoodsList();
        }


        List<DefGoodsInfo> defGoodsList = LoginCtrl.getInstance().getUserModel().getDefGoodsList();
        if (defGoodsList != null && !defGoodsList.isEmpty()) {

            for (DefGoodsInfo defGoodsInfo : defGoodsList) {
                if( ids.contains(defGoodsInfo.getGoodsId())){
                    continue;
                }
                // Skip default goods that are not required for this area
                if (isAreaWithDefGoods && !deskAreaModel.getMustGoodIds().contains(defGoodsInfo.getGoodsId())) {
                    continue;
                }

                ProductModel goodsModel = SqliteProductManager.getInstance().findProduct(defGoodsInfo.getGoodsId());
                if (goodsModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.toast_please_sync_products));
                    continue;

                }
                double goodsCopies = defGoodsInfo.getDefGoodsCopies();
                switch (defGoodsInfo.getDefGoodsScope()) {
                    case "00":
                        goodsCopies = goodsCopies * model.getCurSeatNum();
                        break;
                    case "01":
                        break;
                    default:
                        break;
                }

                CartProductModel cartProductModel = new CartProductModel(goodsCopies, goodsModel);
                cartProductModel.newOrder = true;
                result.add(cartProductModel);

            }

        }
        return result;
    }

    public static List<CartProductModel> getPeedingOrder(DBOrderModel dbOrderModel) {
        List<CartProductModel> orderProducts = null;
        try {
            // A null record throws before the list is assigned, so the caught exception leaves the
            // result null.
            orderProducts = new ArrayList<>(dbOrderModel.getProductSize());

            List<CartProductModel> positiveOrderProducts = new ArrayList<>();
            String json = dbOrderModel.getJson();
            OrderParams params = ObjectJsonMapper.parseJsonObject(
                    json,
                    OrderParams.class
            );
            for (OrderParams.ProductParam productParam : params.getDetailList()) {
                // Lines whose product is no longer in the local database are dropped.
                CartProductModel cartProductModel = getCartModelByProductParam(productParam);
                if (cartProductModel == null) {
                    continue;
                }
                ProductModel productModel = cartProductModel.getProductModel();
                // Promotion-way "2" lines are rebuilt as plain rows with the stored quantity and
                // moved after all other lines.
                if ("2".equals(productParam.getGoodsPromotionWay())) {
                    positiveOrderProducts.add(
                            new CartProductModel(productParam.getGoodsNumber(), productModel)
                    );

                } else {
                    orderProducts.add(cartProductModel);

                }
            }
            if (!positiveOrderProducts.isEmpty()) {
                // 营销商品加到最后
                orderProducts.addAll(positiveOrderProducts);

            }
        } catch (Exception e) {
            // A failure part-way returns the lines restored so far.
            e.printStackTrace();
        }
        return orderProducts;
    }

    public static List<CartProductModel> getPeedingOrder(DBOrderModel model, boolean isDesk) {
        if (model == null) {
            return null;
        }
        List<CartProductModel> orderProducts = null;
        try {
            orderProducts = new ArrayList<>(model.getProductSize());

            List<CartProductModel> positiveOrderProducts = new ArrayList<>();
            String json = model.getJson();
            OrderParams params = ObjectJsonMapper.parseJsonObject(
                    json,
                    OrderParams.class
            );
            // Returns null when the record has no lines.
            if (params == null || params.getDetailList() == null || params.getDetailList().size() == 0) {
                return null;
            }
            for (OrderParams.ProductParam productParam : params.getDetailList()) {
                CartProductModel cartProductModel = getCartModelByProductParam(productParam);
                if (cartProductModel == null) {
                    continue;
                }
                ProductModel productModel = cartProductModel.getProductModel();
                // Promotion ids were saved as a number plus "", so a stored 0 is "0", length 1,
                // and kept; an id string of two or more characters resets the product's promotion.
                if(!TextUtils.isEmpty(productParam.getPromotionId())){
                    if (productParam.getPromotionId().length() > 1) {
                        productModel.resetPromotion();
                    }
                }
                // Weighed goods switch the product to its weight quantity after being restored.
                if (productModel.isWeighGoods()) {
                    productModel.useWeightNum();
                }
                orderProducts.add(cartProductModel);


            }
            if (!positiveOrderProducts.isEmpty()) {
                orderProducts.addAll(positiveOrderProducts);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderProducts;
    }

    public synchronized static void peedingHeavyProducts(DeskInfoModel model, String userMemo) {
        // Parks the current cart for the desk.
        peedingHeavyProducts(model, userMemo, ShopCartManager.getInstance().getProductList());
    }

    public synchronized static void clearPeedingHeavyProducts(DeskInfoModel model) {
        // A null desk is ignored.
        if (model != null) {
            SqliteProductManager.getInstance().removePendingOrder(model.getTermId());
        }
    }

    public synchronized static void peedingHeavyProducts(DeskInfoModel model, String userMemo, List<CartProductModel> orderProducts) {
        if (model == null) {
            return;
        }

        // An empty list or a desk that can no longer take products deletes any parked order
        // instead of saving.
        if (orderProducts.isEmpty() || !DataConstants.DeskState.DESK_CAN_ADD_PRODUCT.contains(model.getTableState())) {
            SqliteProductManager.getInstance().removePendingOrder(model.getTermId());
            return;
        }

        double totalCount = 0;
        long totalAmt = 0;
        List<CartProductModel> result = new ArrayList<>(orderProducts.size());
        for (CartProductModel cartProductModel : orderProducts) {
            // Only new rows not added from a plate are parked. Pre-packaged amounts without a
            // pre-discount add their stored total; others add unit price times count.
            if (cartProductModel.isNewOrder() && !cartProductModel.getProductModel().fromPlate()) {
                result.add(cartProductModel);
                totalCount += cartProductModel.getCount();
                totalAmt += cartProductModel.getProductModel().isPreAmt()
                        && !cartProductModel.getProductModel().isPreDiscountAmt() ?
                        cartProductModel.getProductModel().getTotalCashierDisAmt() : AmtHelps.goodsTotalAmt(cartProductModel.getProductModel().getCashierDisAmt(), cartProductModel.getCount()
                );
            }
        }

        // If every row was filtered out, the old parked order is deleted.
        if (result.size() < 1) {
            SqliteProductManager.getInstance().removePendingOrder(model.getTermId());
            return;
        }

        OrderParams params = new OrderParams();

        CartHelps.orderProductToParams(result, params);
        params.setUserMemo(userMemo);
        // The summed amount is stored both as the cashier amount and the received amount, and on
        // the record.
        params.setCashierDisAmt(totalAmt);
        params.setCashReceivedAmt(totalAmt);
        params.pendingOrder = true;
        DBOrderModel dbOrderModel = new DBOrderModel();
        dbOrderModel.setTableTermId(model.getTermId());
        dbOrderModel.setProductSize(result.size());
        dbOrderModel.setTotalCount(totalCount);
        dbOrderModel.setTotalAmt(totalAmt);
        dbOrderModel.setTimeCrt(System.currentTimeMillis());
        dbOrderModel.setCashier(LoginCtrl.getInstance().getUserModel().getCashierId());
        dbOrderModel.setJson(ObjectJsonMapper.getGson().toJson(params));
        SqliteProductManager.getInstance().saveOrUpdatePendingOrder(dbOrderModel);
    }

    public static boolean isGroupDetailEquals(GroupPayDetail model, GroupPayDetail payDetail) {
        // Two null checks, then identity, then equality of the uuid computed by AppCalcUtils.
        if (model == null || payDetail == null) {
            return false;
        }
        if (model == payDetail) {
            return true;
        }
        return AppCalcUtils.getGroupDetailUuid(model).equals(AppCalcUtils.getGroupDetailUuid(payDetail));
    }

    /**
     * 将购物车中某商品的总数量调整为目标数量
     *
     * @param targetProduct 商品
     * @param targetCount   目标数量
     */
    public static void cartUpdateProductCount(ProductModel targetProduct, double targetCount) {
        // Products not in the cart are left alone.
        double cartCount = ShopCartManager.getInstance().getCountByProductId(targetProduct.getGoodsId(), true);
        if (cartCount == 0) {
            return;
        }
        // isCanBuyCount gets the target and the current cart total, so raising the count passes
        // the stock checks and lowering it passes the start-quantity check.
        if (isCanBuyCount(targetProduct, targetCount, cartCount) < 0) {
            return;
        }
        double addCount = targetCount - cartCount;
        if (addCount > 0 && !ShopCartManager.getInstance().canAppendProduct(new CartProductModel(addCount, targetProduct), addCount)) {
            return;
        }
        // Works on a copy of the new rows so removals do not disturb the loop.
        List<CartProductModel> cartList = new ArrayList<>(ShopCartManager.getInstance().getNewProductList());
        double removeCount = cartCount - targetCount;
        boolean hasRemoved = false;
        for (int i = 0; i < cartList.size(); i++) {
            CartProductModel cartProductModel = cartList.get(i);
            if (cartProductModel.getGoodsId() != targetProduct.getGoodsId()) {
                continue;
            }
            // Raising adds the whole difference to the first matching row.
            if (cartCount < targetCount) {
                cartProductModel.setCount(cartProductModel.getCount() + addCount);
                ShopCartManager.getInstance().changeProductCount(i, cartProductModel);
                break;
            }
            // Lowering takes the amount off rows in order, removing whole rows when needed.
            // Example: rows of 2 and 3 with target 1 give removeCount 4; the first row is removed,
            // leaving 2, and the second is lowered to 1. Only the first change notifies directly;
            // later ones rely on the final notifyChange.
            if (!(cartProductModel.getCount() < removeCount)) {
                if (cartProductModel.getCount() == removeCount) {
                    ShopCartManager.getInstance().removeProduct(cartProductModel.getUuid(), !hasRemoved);
                    break;
                }
                cartProductModel.setCount(cartProductModel.getCount() - removeCount);
                ShopCartManager.getInstance().changeProductCount(i, cartProductModel, !hasRemoved);
                break;
            }
            // 该行数量不足，整行移除后继续扣减
            ShopCartManager.getInstance().removeProduct(cartProductModel.getUuid(), false);
            removeCount -= cartProductModel.getCount();
            hasRemoved = true;
        }
        if (hasRemoved) {
            ShopCartManager.getInstance().notifyChange();
        }
    }

    public static CartProductModel getCartModelByProductParam(OrderParams.ProductParam productParam) {
        ProductModel productModel;
        // Custom packages are rebuilt as a blank product; a parent id looks up the parent,
        // otherwise the goods id is used. Either lookup may return null, and then the line is
        // dropped.
        if ("1".equals(productParam.getCustomPackage())) {
            // 自定套餐按普通商品处理
            productModel = new ProductModel();
        } else {
            if (productParam.parendId > 0) {
                productModel = SqliteProductManager.getInstance().findProduct(productParam.parendId);
            } else {
                productModel = SqliteProductManager.getInstance().findProduct(productParam.goodsId);
            }
        }

        if (productModel == null) {
            return null;
        }
        CartProductModel orderProductModel = new CartProductModel(
                productParam.goodsNumber,
                productModel
        );
        productModel.setThirdDetailNo(productParam.getThirdDetailNo());
        productModel.setWeighGoods("1".equals(productParam.isWeighGoods));
        // Temporary goods take name, unit, print id and price from the line itself.
        if (productModel.isTempGood()) {
            productModel.setGoodsName(productParam.goodsName);
            productModel.setProductSpecName(productParam.goodsName);
            productModel.setStockUnit(productParam.goodsUnit);
            productModel.setPrintId(productParam.getPrintSerialNo());
            productModel.setDiscountPrice(productParam.cashierDisPrice);
            productModel.setStockZhUnit(StringHelp.getUnitName(productParam.goodsUnit));
        } else {
            if (!productModel.isHasSpecRelate() && !productModel.isParentProduct()) {

                if (productModel.isPackage()) {
                    //套餐逻辑
                    productModel.parsePckJSON();
                    Map<Long, List<SpecItemModel>> selectItems = productModel.getSelectSpecItems();
                    List<CartProductModel> packageDetailList = new ArrayList<>();
                    orderProductModel.setPckProductList(packageDetailList);

                    for (ProductSpecModel categorySpec : productModel.getSpecList()) {
                        List<SpecItemModel> selectSpecItems = selectItems.get(categorySpec.getSpecId());
                        selectSpecItems.clear();

                        int count = 0;
                        for (SpecItemModel itemModel : categorySpec.getSpecItemList()) {
                            ProductModel pkgProductModel = itemModel.productModel;
                            if (pkgProductModel == null || productParam.getPkgOptionGoodsList() == null || productParam.getPkgOptionGoodsList().isEmpty()) {
                                continue;
                            }

                            for (OrderParams.PkgOptionGoodsParams optionGoodsParams : productParam.getPkgOptionGoodsList()) {
                                // An option matches an item by relate id and by goods id, or by
                                // its replaced detail id.
                                if (itemModel.getRowId() != optionGoodsParams.getGoodsPkgeRelateId()) {
                                    continue;
                                }
                                if (!(pkgProductModel.getId() == optionGoodsParams.goodsId || pkgProductModel.getId() == optionGoodsParams.getChangedSpecDetailId())) {
                                    continue;
                                }
                                // A replaced child swaps the item over to the new goods id with
                                // package number 1 and no extra price, and loads the product for
                                // that id.
                                if (pkgProductModel.getId() == optionGoodsParams.getChangedSpecDetailId()) {
                                    //已换品的套餐子项
                                    itemModel.setChangedSpecDetailId(optionGoodsParams.getChangedSpecDetailId());
                                    itemModel.setSpecDetailId(optionGoodsParams.getGoodsId());
                                    itemModel.setPackageNumber(1);
                                    itemModel.setPkgGoodsExtraPrice(0);
                                    itemModel.setDetailDesc(pkgProductModel.getProductSpecName());

                                    ProductModel textProduct = SqliteProductManager.getInstance().findProductSimple(itemModel.getSpecDetailId());
                                    itemModel.loadPkgProductModel(textProduct);
                                }

                                SpecItemModel children = itemModel.copyNewItemModel();
                                pkgProductModel = children.productModel;
                                mergePckChildProductSelectSpec(optionGoodsParams, pkgProductModel);
                                pkgProductModel.refreshUUID(0);
                                pkgProductModel.setPackageDishMemo(optionGoodsParams.getPackageDishMemo());

                                children.setPrice(pkgProductModel.getGoodsSpecsPrice());
                                children.setDetailDesc(pkgProductModel.getProductSpecName());
                                // Repeated children add their copies to the existing selection; a
                                // new child is added once and also listed as a package detail of
                                // package number times copies.
                                SpecItemModel findChild = ProductUtils.specItemsFindModel(selectSpecItems, children);
                                count += optionGoodsParams.pkgGoodsCopies;
                                if (findChild != null) {
                                    findChild.count += optionGoodsParams.pkgGoodsCopies;
                                } else {
                                    children.count = optionGoodsParams.pkgGoodsCopies;
                                    selectSpecItems.add(children);
                                    packageDetailList.add(new CartProductModel(
                                            AmtHelps.multiply(children.getPackageNumber(), children.count),
                                            children.productModel));

                                }

                            }
                            // Stops a category once its selected count is reached, unless it is a
                            // free package type.
                            if (count >= categorySpec.getSelectCount() && !categorySpec.isFreePackageType()) {
                                break;
                            }
                        }

                    }

                }
            } else {
                // Parent products parse their children and select the one in the line before the
                // other specs are restored.
                boolean isParentModel = productModel.isParentProduct();
                if (isParentModel) {
                    productModel.parseChildProducts();
                    productModel.updateChildSpecItems(productParam.goodsId);
                }
                if (productModel.getSelectSpecItems() != null && productModel.getSpecList() != null && productParam.getSpecList() != null) {
                    for (ProductSpecModel auxiliaryModel : productModel.getSpecList()) {
                        List<SpecItemModel> specs = productModel.getSelectSpecItems().get(auxiliaryModel.getSpecId());
                        // The group holding the chosen child was set above and is skipped here.
                        if (isParentModel && auxiliaryModel.getSpecId() == productModel.getGoodsId()) {
                            continue;
                        }
                        Map<Long, SpecItemModel> list = new HashMap<>();
                        for (OrderParams.ProductSpecParam specItemModel : productParam.getSpecList()) {
                            // A detail id already seen adds 1 to the count; the first time, it
                            // takes the line's count. Example: detail 7 listed twice with count 1
                            // gives count 2.
                            SpecItemModel siItem = list.get(specItemModel.getSpecDetailId());
                            if (siItem != null) {//重复规格项累加
                                siItem.count++;
                            } else {
                                if (auxiliaryModel.getSpecId() != specItemModel.getSpecId()) {
                                    continue;
                                }
                                SpecItemModel spItemCp = auxiliaryModel.findItemWithItemId(specItemModel.getSpecDetailId());
                                if (spItemCp == null) {
                                    continue;
                                }
                                spItemCp.count = specItemModel.count;
                                list.put(specItemModel.getSpecDetailId(), spItemCp);

                            }
                        }
                        specs.clear();

                        specs.addAll(list.values());
                    }
                }

            }
        }

        // Change-price products take the line's base price and discounted price.
        if (productModel.isChangePriceProduct()) {
            productModel.setDiscountPrice(productParam.getGoodsPrice());
            productModel.setGoodsSpecsAmt(productParam.getCashierDisPrice());
        }
        // Prices, discount, memo, calc model, promotion way and print state come from the line,
        // and the uuid is refreshed so the restored row counts as a new entry.
        productModel.setCashierDisAmt(productParam.getCashierDisPrice());//商品折后价格
        productModel.setCashierDiscount(productParam.getGoodsCashierDiscount());//商品折扣
        productModel.setDishCashierMemo(productParam.getDishCashierMemo());
        productModel.setPrePackageedAmt(productParam.getPrePackageedAmt());
        productModel.setCalcModel(productParam.getCalcModel());
        productModel.fromType = productParam.fromType;
        productModel.setBefourCalcModel(productModel.getCalcModel());
        productModel.setGoodsPromotionWay(productParam.getGoodsPromotionWay());
        productModel.setDishPrintState(productParam.getDishPrintState());
        productModel.refreshUUID(0);


        // A meal standard overrides name and price and sets the discount to 100.
        if (productParam.getDetailStandardData() != null) {
            productModel.standardModel = productParam.getDetailStandardData();
            productModel.setGoodsName(productModel.standardModel.getMealStdName());
            productModel.setCashierDisAmt(productModel.standardModel.getStandardGoodsPrice());
            productModel.setDiscountPrice(productModel.standardModel.getStandardGoodsPrice());
            productModel.setCashierDiscount(100);

        }

        return orderProductModel;
    }

    private static void mergePckChildProductSelectSpec(OrderParams.PkgOptionGoodsParams optionGoodsParams,
                                                       ProductModel pkgProductModel) {
        // Child specs are matched by spec name and detail description text, not by id.
        if (pkgProductModel.getSpecList() == null || optionGoodsParams.optionSpecList == null) {
            return;
        }

        for (ProductSpecModel childProductSpec : pkgProductModel.getSpecList()) {
            // Multi-choice groups are cleared first, then each matching item is added once.
            if (childProductSpec.isMultiChoice()) {
                List<SpecItemModel> pkgSelectSpecItems = pkgProductModel.getSelectSpecItems().get(childProductSpec.getSpecId());
                pkgSelectSpecItems.clear();
            }

            for (OrderParams.PkgOptionSpecParams optionSpecParams : optionGoodsParams.optionSpecList) {
                if (!optionSpecParams.getSpecName().equals(childProductSpec.getSpecName())) {//同一个规格
                    continue;
                }

                List<SpecItemModel> pkgSelectSpecItems = pkgProductModel.getSelectSpecItems().get(childProductSpec.getSpecId());
                if (pkgSelectSpecItems == null) {
                    pkgSelectSpecItems = new ArrayList<>();
                }
                for (SpecItemModel childSpecItem : childProductSpec.getSpecItemList()) {
                    if (!childSpecItem.getDetailDesc().equals(optionSpecParams.detailName)) {
                        continue;
                    }

                    if (childProductSpec.isMultiChoice()) {
                        if (!pkgSelectSpecItems.contains(childSpecItem)) {
                            pkgSelectSpecItems.add(childSpecItem);
                        }

                    } else {
                        // A group allowing several picks drops its oldest pick when full; a
                        // single-pick group replaces its pick.
                        if (childProductSpec.getSelectCount() > 1) {
                            if (!pkgSelectSpecItems.contains(childSpecItem)) {
                                int size = pkgSelectSpecItems.size();
                                if (size == childProductSpec.getSelectCount()) {
                                    pkgSelectSpecItems.remove(0);
                                }
                                pkgSelectSpecItems.add(childSpecItem);
                            }

                        } else if (!pkgSelectSpecItems.contains(childSpecItem)) {
                            pkgSelectSpecItems.clear();
                            pkgSelectSpecItems.add(childSpecItem);
                        }
                    }

                    break;
                }
            }

        }
    }

    /**
     * 校验商品可购买的数量
     *
     * @param productModel 商品
     * @param count        当前数量
     * @param beforCount   之前数量
     * @return 可购买数量，不可购买时返回-1
     */
    public static double isCanBuyCount(ProductModel productModel, double count, double beforCount) {
        // Lowering an existing row only checks the start quantity against the product's other rows
        // plus the new count. Example: start 3, other rows 1, new count 1 gives 2 < 3, so -1.
        if (beforCount > 0 && count < beforCount) {
            double productCount = ShopCartManager.getInstance().getCountByProductId(productModel.getGoodsId(), true);
            if (beforCount >= 0) {
                productCount = productCount - beforCount;
            }
            if (productCount < 0) {
                productCount = 0;
            }
            if (productModel.getStartSellCopies() > 0 && (productCount + count) < productModel.getStartSellCopies()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gai_shang_pin_zui_di_qi_shou_shu_liang_b) + StringHelp.formatDoubleCount(productModel.getStartSellCopies()));
                return -1;
            }
        } else {
            // Raising or first adding: sold-out goods return -1; productCount is the product's
            // cart total minus this row, with a floor of 0.
            if (productModel.isNotSell()) {
                AppInfoUtils.toast(R.string.product_sell_out);
                return -1;
            }
            double productCount = ShopCartManager.getInstance().getCountByProductId(productModel.getGoodsId(), true);
            if (beforCount >= 0) {
                productCount = productCount - beforCount;
            }
            if (productCount < 0) {
                productCount = 0;
            }
            double maxCount = count;
            // A count of 0 asks for the default first quantity: the start quantity when the
            // product is not already in the cart, and 1 when it is or when there is no start
            // quantity.
            if (count == 0) {
                if (productCount <= 0) {//首次加入数量最少为起售份数
                    maxCount = productModel.getStartSellCopies();
                }
                if (maxCount == 0) {
                    maxCount = 1;
                }
            }
            // With a stock limit: no room left, or room equal to the row's own count, fails; a
            // limit below the start quantity fails; the spec stock check can fail; and a request
            // above the room is clamped. Example: limit 10, cart 8, this row 3 gives room 5, so a
            // request of 6 becomes 5.
            double maxStockLimit = getProductMaxStock(productModel);
            if (maxStockLimit >= 0) {
                double stockCount = maxStockLimit - productCount;
                //Cart quantity equal to maximum stock
                if (stockCount <= 0 || stockCount == beforCount) {
                    AppInfoUtils.toast(R.string.inventory_shortage);
                    return -1;
                } else if (maxStockLimit < productModel.getStartSellCopies()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ku_cun_bu_zu_dgai_shang_pin_zui_di_qi_shou_shu_liang_b) +
                            StringHelp.formatDoubleCount(productModel.getStartSellCopies()));
                    return -1;
                } else if ( !isAddSpecProduct(productModel,beforCount,maxCount)) {
                    // 多份规格品做最大库存判断
                    AppInfoUtils.toast(R.string.inventory_shortage);
                    return -1;
                } else if (stockCount < maxCount) {
                    // Clamping is refused when this would be the product's first row and a start
                    // quantity is set.
                    if (productCount > 0 || productModel.getStartSellCopies() <= 0) {
                        maxCount = stockCount;
                    } else {
                        AppInfoUtils.toast(R.string.inventory_shortage);
                        return -1;
                    }

                }
            }
            count = maxCount;
        }
        // Any path that ends at 0 shows a toast and returns -1.
        if (count == 0) {
            //Minimum sales volume should be greater than zero
            AppInfoUtils.toast(I18nUtils.getString(R.string.gai_shang_pin_zui_di_qi_shou_shu_liang_bi_xu_da_yu_ling));
            return -1;
        }

        return count;

    }


    public static boolean isCheckProductCount(ProductModel productModel) {
        // True when overselling is off and the take-self flag is on.
        return !productModel.isOverSold() && productModel.isTakeSelf();
    }

    /**
     * 获取商品最大可售数量
     *
     * @param productModel 商品
     * @return 最大可售数量，不限制时返回-1
     */
    public static double getProductMaxStock(ProductModel productModel) {

        // Sale count takes priority over the sale copies limit; a negative stock reads as 0 and no
        // limit reads as -1.
        boolean isSellCount = isCheckProductCount(productModel);
        boolean isStockCount = productModel.isSellCount();
        double stockMaxCount = 0;

        boolean isCheck = isSellCount || isStockCount;
        if (isCheck) {
            if (isSellCount) {
                stockMaxCount = productModel.getSellProductCount();
            } else {
                stockMaxCount = productModel.getSaleCopiesLimit();
            }
            if (stockMaxCount < 0) {
                return 0;
            }
            return stockMaxCount;
        }
        return -1;
    }

    public static void sortTaxFeeData(List<TaxInfo> mTaxInfoList) {
        // Sorts tax types in descending order; within a type, positive amounts come first, then
        // type ids ascend.
        Collections.sort(mTaxInfoList, new Comparator<TaxInfo>() {
            @Override
            public int compare(TaxInfo o1, TaxInfo o2) {

                // 按费用类型倒序排列
                int v = o2.getTaxType().compareTo(o1.getTaxType());
                if (v != 0) {
                    return v;
                }

                if (o1.getTaxAmount() <= 0 && o2.getTaxAmount() > 0) {
                    return 1;
                }
                if (o2.getTaxAmount() <= 0 && o1.getTaxAmount() > 0) {
                    return -1;
                }
                return Long.compare(o1.getTaxTypeId(), o2.getTaxTypeId());
            }
        });
    }

    public static boolean isAddSpecProduct(ProductModel productModel,double befourCount,double nowCount){
        if (productModel == null) {
            return true;
        }
        long mainSpecProductId = productModel.getMainSpecGoodsId();
        // Only spec products being raised are checked; lowering and non-spec products pass.
        if (mainSpecProductId > 0) {
            if (nowCount <= befourCount) {
                return true;
            }
            double specTotal = getCartSpecProductCount(productModel.getMainSpecGoodsId());
            double totalSepcStockCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getGoodsCount()), productModel.getSpecStockConvert()).doubleValue();
            double addNowCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(nowCount), productModel.getSpecStockConvert()).doubleValue();
            if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                if (totalSepcStockCount < totalSepcStockCount) {
                    return false;
                }
            } else {
                //最小规格数量
                if (specTotal >= totalSepcStockCount || (totalSepcStockCount - specTotal < productModel.getSpecStockConvert() || addNowCount > totalSepcStockCount)) {
                    return false;
                }
            }

        }
        return true;
    }

    public static double getCartSpecProductCount(long mainSpecProductId) {
        // Sums only new rows, scaling rows that are not the main spec by their ratio, with no
        // final division.
        if (mainSpecProductId <= 0) {
            return 0;
        }
        double totalCount = 0;
        for ( CartProductModel shopCart : ShopCartManager.getInstance().getNewProductList()) {
            ProductModel productModel = shopCart.getProductModel();
            if (productModel.getMainSpecGoodsId() == mainSpecProductId) {
                if (productModel.isNoMainSpcProduct()) {
                    totalCount += AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(shopCart.getCount()), productModel.getSpecStockConvert()).doubleValue();
                } else {
                    totalCount += shopCart.getCount();
                }

            }
        }

        return totalCount;
    }

    private static DiscountParams getDiscountParams(GroupPayDisInfo groupPayDisInfo, GroupPayDetail d) {
        // Copies the group coupon detail onto a type 1 discount; dish group types other than "0"
        // zero the cashier discount id.
        DiscountParams discountParams = new DiscountParams(d.getDisId(), d.getCashierDiscountName(), d.getCashierDiscountAmt(), d.getCashierDiscountNum());
        discountParams.setFaceValue(d.getFaceValue());
        discountParams.setActualReceipts(d.getActualReceipts());
        discountParams.setCashierDiscountType(1);
        discountParams.setCashierCouponId(d.getCashierCouponId());
        discountParams.setGroupPayType(groupPayDisInfo.getGroupPayType());
        discountParams.setGroupPayChannel(d.getGroupPayChannel());
        discountParams.setMetuanCouponId(d.getMetuanCouponId());
        discountParams.setGoodsId(d.getGoodsId());
        discountParams.setDishGroupType(d.getDishGroupType());
        discountParams.setCouponDiscountId(d.getCouponDiscountId());
        if (!"0".equals(discountParams.getDishGroupType())) {
            discountParams.setCashierDiscountId(0);

        }
        return discountParams;
    }


    public static String getLightTableId(DeskInfoModel deskInfoModel) {
        // The fallback id "lightTable" is used when there is no desk.
        return deskInfoModel != null ? deskInfoModel.getTermId() : "lightTable";
    }

    public static String getGoodsCouponCannotUseInfo(List<Long> goodsId) {
        StringBuilder sb = new StringBuilder();
        // No bound goods gives a fixed message; otherwise the locally known names are joined with
        // "、", the trailing separator is cut and a prefix is added, and if none are known locally
        // a not-found message is returned.
        if (goodsId.isEmpty()) {
            sb.append(I18nUtils.getString(R.string.wei_bang_ding_ren_he_shang_pin_i));
        } else {
            for (long id : goodsId) {
                ProductModel productModel = SqliteProductManager.getInstance().findProductTable(id);
                if (productModel == null) {
                    continue;
                }
                sb.append(productModel.getGoodsName()).append("、");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length())
                        .insert(0, I18nUtils.getString(R.string.jin_shi_yong_yu_yi_xia_shang_pin_bn));
            }

            if (sb.length() == 0) {
                sb.append(I18nUtils.getString(R.string.shang_pin_xin_xi_ben_di_bu_cun_zai_i));
            }
        }
        return sb.toString();
    }

    public static String getCashCouponCannotUseInfo(int type, boolean isHeavyOrder, DiscountItemModel v) {
        StringBuilder sb = new StringBuilder();
        if (!v.getUnDiscountGoodsIdList().isEmpty()) {
            for (Long id : v.getUnDiscountGoodsIdList()) {
                ProductModel productModel = SqliteProductManager.getInstance().findProductTable(id);
                if (productModel == null) {
                    continue;
                }
                sb.append(productModel.getGoodsName()).append("、");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
                // The listed goods get an exclude prefix for "03" and an only-for prefix for "02";
                // other codes leave the names without a prefix.
                switch (v.getIsExcludeFixGoods()) {
                    case "03":
                        sb.insert(0, I18nUtils.getString(R.string.bu_shi_yong_yu_yi_xia_shang_pin_bn));
                        break;
                    case "02":
                        sb.insert(0, I18nUtils.getString(R.string.jin_shi_yong_yu_yi_xia_shang_pin_bn));
                        break;
                }
            }
        } else if ("01".equals(v.getIsExcludeFixGoods())) {

            List<CartProductModel> orderProductList = isHeavyOrder ? ShopCartManager.getInstance().getOrderProductList() :
                    ShopCartManager.getInstance().getNewProductList();
            orderProductList = new ArrayList<>(orderProductList);
            for (CartProductModel cartProductModel : orderProductList) {
                if (isHeavyOrder) {
                    if (cartProductModel.getOrderProductModel() == null || cartProductModel.getOrderProductModel().isDelete()) {
                        continue;
                    }
                    if (cartProductModel.getOrderProductModel().isFixedPriceGoods()) {
                        sb.append(cartProductModel.getOrderProductModel().getGoodsName()).append("、");
                    }
                } else {
                    if (cartProductModel.getProductModel().isFixedPriceGoods()) {
                        sb.append(cartProductModel.getProductModel().getGoodsName()).append("、");
                    }
                }
            }
            //Filter out all fixed goods
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length())
                        .insert(0, I18nUtils.getString(R.string.bu_shi_yong_yu_yi_xia_shang_pin_bn));
            }
        }
        // Empty output gets the default no-usable-goods message.
        if (sb.length() <= 0) {
            sb.append(I18nUtils.getString(R.string.mei_you_ke_shi_yong_de_shang_pin_i));
        }
        return sb.toString();
    }

    /**
     * Automatically empty the pending order data of a desk that can no longer add products
     */
    public synchronized static void autoClearPeedingHeavyProducts(DeskInfoModel model) {
        if (model == null) {
            return;
        }
        DBOrderModel dbOrderModel = SqliteProductManager.getInstance().getPendingOrderModel(model.getTermId());

        // A type 10 parked record is kept even for desks that cannot take products.
        boolean isOnlinePayInit = dbOrderModel != null && 10 == dbOrderModel.getType();

        if (isOnlinePayInit) {
            return;
        }

        if (!DataConstants.DeskState.DESK_CAN_ADD_PRODUCT.contains(model.getTableState())) {
            SqliteProductManager.getInstance().removePendingOrder(model.getTermId());
        }

    }

    public static DBOrderModel cartListToDBModel(DBOrderModel dbOrderModel, boolean isAutoSave) {
        // Builds the record without saving it; every undeleted row is serialized as a heavy
        // confirm.
        List<CartProductModel> orderProducts = ShopCartManager.getInstance().getProductList();


        OrderParams orderParams = new OrderParams();

        CartHelps.orderProductToParams(true, orderProducts, orderParams);

        orderParams.setCashierDisAmt(ShopCartManager.getInstance().getTotalDisAmt());
        orderParams.setCashReceivedAmt(ShopCartManager.getInstance().getTotalDisAmt());
        // A manual park gets the localized park memo; an auto-save gets none.
        if (!isAutoSave) {
            orderParams.setUserMemo(I18nUtils.getString(R.string.shou_yin_yuan_gua_dan));
        } else {
            orderParams.setUserMemo("");
        }
        if (dbOrderModel == null) {
            dbOrderModel = new DBOrderModel();
        }
        dbOrderModel.setCashierMemo("");
        dbOrderModel.setProductSize(ShopCartManager.getInstance().getCount());
        dbOrderModel.setTotalCount(ShopCartManager.getInstance().getTotalCount());
        dbOrderModel.setTotalAmt(ShopCartManager.getInstance().getTotalAmt());
        dbOrderModel.setTimeCrt(System.currentTimeMillis());
        dbOrderModel.setCashier(LoginCtrl.getInstance().getUserModel().getCashierId());
        dbOrderModel.setJson(ObjectJsonMapper.getGson().toJson(orderParams));

        return dbOrderModel;
    }

    public static OrderModel orderParmsToOrderModel(OrderParams params) {

        OrderModel model = new OrderModel();
        // A null request returns an empty order model.
        if (params == null) {
            return model;
        }
        model.setOrderType(params.getOrderType());
        model.setUserMemo(params.getUserMemo());
        model.setCashierDisAmt(params.getCashierDisAmt());
        model.setAccountId(params.getAccountId());
        model.setTableTalvatiaId(params.getTableTalvatiaId());

        if (params.detailList != null) {
            List<OrderProductModel> list = new ArrayList<>();
            for (OrderParams.ProductParam productParam : params.detailList) {
                // Lines whose product is missing locally are dropped; the rest are marked as
                // confirmed.
                CartProductModel carModel = getCartModelByProductParam(productParam);
                if (carModel == null) {
                    continue;
                }
                OrderProductModel orderProductModel = carModelToOrderProductModel(carModel);
                orderProductModel.setDishConfirm(true);
                list.add(orderProductModel);
            }
            model.setDetailList(list);
        }


        return model;
    }

    public static OrderProductModel carModelToOrderProductModel(CartProductModel modelC) {
        OrderProductModel op = new OrderProductModel();
        ProductModel p = modelC.getProductModel();
        op.setDishCashierId(LoginCtrl.getInstance().getUserModel().getCashierId());
        op.setDishTalvatiaId(LoginCtrl.getInstance().getUserModel().getTermId());
        op.setThirdDetailNo(p.getThirdDetailNo());
        op.setGoodsId(p.getGoodsId());
        op.setGoodsName(p.getGoodsName());
        op.setGoodsUnit(p.getStockUnit());
        op.setStockZhUnit(p.getStockZhUnit());
        op.setMarkPrint(p.getMarkPrint());
        op.setIsFixedPriceGoods(p.getFixedPriceGoods());
        op.setGoodsBasePrice(p.getPrice());
        op.setDishPrintState(p.getDishPrintState());

        op.setGoodsPrice(p.getGoodsSpecsPrice());
        op.setCashierDisPrice(p.getCashierDisAmt());
        op.setCashierDiscount(p.getCashierDiscount());
        op.setGoodsNumber(modelC.getCount());
        op.setWeighGoods(p.isWeighGoods());
        op.setIsPackageGoods(p.getIsPackageGoods());
        op.setPrePackageedAmt(p.getPrePackageedAmt());
        op.setCalcModel(p.getCalcModel());
        op.setGoodsExtraPrice(p.getGoodsExtraPrice());
        op.setGoodsExtraDisPrice(p.getGoodsExtraDisPrice());
        op.setDishPayState("0");
        op.setGoodsMemberPrice(p.getMemberPrice());
        op.setGoodsMemberPoints(p.getMemberPoints());
        // A cashier price above the base price lifts the base price to it and sets the discount to
        // 100.
        if (op.getGoodsPrice() < op.getCashierDisPrice()) {
            op.setCashierDiscount(100);
            op.setGoodsPrice(op.getCashierDisPrice());
        }

        op.setPrintSerialNo(p.getPrintId());
        op.setDishCashierMemo(p.getDishCashierMemo());
        op.setPackageDishMemo(p.getPackageDishMemo());
        op.setDishHasFinish("0");
        op.setDishState("1");
        op.setIsFixedPriceGoods(p.getFixedPriceGoods());
        // Discount type 0 means the line is at full price (100) and 1 means discounted.
        op.setGoodsDisType(op.getCashierDiscount() == 100 ? 0 : 1);
        if (p.isTempGood()) {
            op.setGoodsName(p.getGoodsName());
            op.setGoodsMemberPrice(p.getCashierDisAmt());
            op.setGoodsUnit(p.getStockUnit());
            op.setStockZhUnit(p.getStockZhUnit());
        }
        // Totals are updated before the package children or specs are added, and again after each
        // child.
        op.updateData();//先更新数量金额 再赋值

        if (p.isPackage()) {
            if (p.getSelectSpecItems() != null && p.getSelectSpecItems().size() > 0) {
                op.setPackageDetailList(new LinkedList<>());
                Iterator<Long> iterator = p.getSelectSpecItems().keySet().iterator();

                int index = 0;
                while (iterator.hasNext()) {
                    Long specKey = iterator.next();
                    for (SpecItemModel si : p.getSelectSpecItems().get(specKey)) {
                        if (si.productModel == null) {
                            continue;
                        }
                        OrderProductModel orderProductModel = carModelToOrderProductModel(si);
                        // Each child's detail number is the parent's plus a running index starting
                        // at 0; its quantity is parent quantity times package number times count.
                        // Example: 2 × 1 × 3 gives 6.
                        orderProductModel.setThirdDetailNo(op.getThirdDetailNo() + index);
                        orderProductModel.setPkgDetailThridDetailNo(op.getDetailNo() + op.getThirdDetailNo());
                        orderProductModel.setPackageName(op.getGoodsName());
                        orderProductModel.setUuid(op.getActionId());
                        orderProductModel.setGoodsNumber(AmtHelps.multiply(op.getGoodsNumber(), orderProductModel.getPkgGoodsCopies(), si.count));
                        op.getPackageDetailList().add(orderProductModel);
                        op.updateData();
                        index++;
                    }
                }
            }
        } else {
            if (p.getSelectSpecItems() != null && p.getSelectSpecItems().size() > 0) {
                // Non-packages convert their selected specs and rebuild the spec names.
                op.setSpecList(cartSpecToOrderSpecList(p));
                op.parseSpecNames("");

            }
        }
        return op;
    }

    private static List<OrderSpecModel> cartSpecToOrderSpecList(ProductModel p) {
        List<OrderSpecModel> specList = new LinkedList<>();
        Iterator<Long> iterator = p.getSelectSpecItems().keySet().iterator();
        while (iterator.hasNext()) {
            Long specKey = iterator.next();
            // Selected groups with no matching spec definition are left out of the list.
            ProductSpecModel spModel = null;

            for (ProductSpecModel sModel : p.getSpecList()) {
                if (sModel.getSpecId() == specKey) {
                    spModel = sModel;
                    break;
                }
            }
            for (SpecItemModel si : p.getSelectSpecItems().get(specKey)) {
                OrderSpecModel orderSpecModel = new OrderSpecModel();

                // Each selection keeps its count, description, template id and price; type, markup
                // type and name come from the spec.
                orderSpecModel.count = si.count;
                orderSpecModel.setSpecId(specKey);
                orderSpecModel.setDetailTempId(si.getDetailTempId());
                orderSpecModel.setSpecDetailDesc(si.getDetailDesc());
                orderSpecModel.setDetailExtraPrice(si.getPrice());
                if (spModel != null) {
                    orderSpecModel.setSpecType(spModel.getSpecType());
                    orderSpecModel.setMarkupType(spModel.getMarkupType());
                    orderSpecModel.setSpecName(spModel.getSpecName());

                    specList.add(orderSpecModel);
                }


            }
        }
        return specList;
    }

    private static OrderProductModel carModelToOrderProductModel(SpecItemModel spec) {
        OrderProductModel op = new OrderProductModel();
        ProductModel p = spec.productModel;
        // Builds a package child line: its quantity is the item count and its copies are the
        // package number.
        op.setPckProduct(true);
        op.setDishCashierId(LoginCtrl.getInstance().getUserModel().getCashierId());
        op.setDishTalvatiaId(LoginCtrl.getInstance().getUserModel().getTermId());
        op.setThirdDetailNo(p.getThirdDetailNo());
        op.setGoodsId(p.getGoodsId());
        op.setGoodsName(p.getGoodsName());
        op.setGoodsUnit(p.getStockUnit());
        op.setStockZhUnit(p.getStockZhUnit());
        op.setMarkPrint(p.getMarkPrint());
        op.setIsFixedPriceGoods(p.getFixedPriceGoods());
        op.setGoodsBasePrice(p.getPrice());
        op.setDishPrintState(p.getDishPrintState());

        op.setGoodsPrice(p.getGoodsSpecsPrice());
        op.setCashierDisPrice(p.getCashierDisAmt());
        op.setCashierDiscount(p.getCashierDiscount());
        op.setGoodsNumber(spec.count);
        op.setPkgGoodsCopies(spec.getPackageNumber());
        op.setWeighGoods(p.isWeighGoods());
        op.setPrePackageedAmt(p.getPrePackageedAmt());
        op.setCalcModel(p.getCalcModel());
        op.setGoodsExtraPrice(p.getGoodsExtraPrice());
        op.setGoodsExtraDisPrice(p.getGoodsExtraDisPrice());
        op.setDishPayState("0");
        op.setGoodsMemberPrice(p.getMemberPrice());
        op.setGoodsMemberPoints(p.getMemberPoints());
        if (op.getGoodsPrice() < op.getCashierDisPrice()) {
            op.setCashierDiscount(100);
            op.setGoodsPrice(op.getCashierDisPrice());
        }
        op.setPrintSerialNo(p.getPrintId());
        op.setDishCashierMemo(p.getDishCashierMemo());
        op.setDishHasFinish("0");
        op.setDishState("1");
        op.setIsFixedPriceGoods(p.getFixedPriceGoods());
        op.updateData();//先更新数量金额 再赋值

        // Child specs are attached the same way as for a plain product.
        if (p.getSelectSpecItems() != null && p.getSelectSpecItems().size() > 0) {
            op.setSpecList(cartSpecToOrderSpecList(p));
            op.parseSpecNames("");

        }


        return op;
    }


}
