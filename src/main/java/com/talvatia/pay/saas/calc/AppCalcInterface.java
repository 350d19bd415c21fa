/*
 * Declares the contract for the order discount calculator: loading promotions and discount items,
 * running order calculation with or without a member, applying goods and order discounts, and
 * managing group-buy coupon payments. Implementations hold calculation state between calls:
 * getters such as getOrderDisCalcRspData and getShowDiscountList return results that earlier
 * calculation calls produce. Group coupon operations take a PayTypeModel together with the current
 * OrderModel, so callers pass the latest order on each call. Member-related calls combine a stored
 * MemberInfoModel with query methods that build an OrderMemberDisData request.
 */
package com.talvatia.pay.saas.calc;

import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.resp.BuyGiftRsp;
import com.talvatia.saas.order.client.data.resp.CheckPayTypeRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.order.FullOrderDisData;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implemented by the calculator that AppCalcUtils reaches through AppCalcManager.getInstance(),
 * which also exposes groupPayListMap alongside these methods.
 */
public interface AppCalcInterface {

    /**
     * Takes the raw promotion JSON; findPromotionById and findCartPromotionById look up promotions
     * by id and so depend on what has been loaded here.
     */
    void loadPromotionList(JSONObject jsonObject);

    /**
     * Deprecated; orderCalc(MemberInfoModel, OrderModel, boolean) takes a member and order in the
     * same way.
     */
    @Deprecated
    void calcMemberDis(MemberInfoModel memberInfoModel, OrderModel orderModel);

    /**
     * Getter and setter pair for the member the calculator currently works with.
     */
    MemberInfoModel getMemberInfoModel();
    void setMemberInfoModel(MemberInfoModel model);

    /**
     * The two flags decide whether existing discount items are cleared and whether this is the
     * first load before the JSON array is applied.
     */
    void loadDiscountItemList(boolean isClearAll, boolean isFirst, JSONArray discountList);
    /**
     * Receives the previously used pay type together with the order it applies to.
     */
    void loadLastPayType(PayTypeModel lastPayType, OrderModel orderModel);

    /**
     * 订单计算中会自动算出本次订单可以使用的券，超时自动查询连锁会员也是在这里进行
     * @param orderModel 最新的订单
     */
    void orderCalc(OrderModel orderModel);

    /**
     *  订单变更，切换会员或者去掉会员，更新订单
     */
    void orderCalc(MemberInfoModel memberInfoModel, OrderModel orderModel, boolean isSwitchMember);

    /**
     * 计算商品折扣金额
     */
    void calcGoodsDis(StringBuffer tips, List<ItemDisDetailData> itemList);

    /**
     * 计算订单优惠
     */
    void calcOrderDisWithDisAmt(long disAmt);

    /**
     * 计算订单折扣
     */
    void calcOrderDisWithDiscount(double disDis);

    /**
     * 检测支付方式是否可用
     */
    CheckPayTypeRsp checkPay(PayTypeModel payTypeModel);

    /**
     * 获取适配会员优惠请求
     */
    OrderMemberDisData queryMemberDis(boolean useDisableList, MemberInfoModel memberInfoModel, OrderModel orderModel);

    /**
     * 获取适配会员优惠请求 多个团购券
     */
    OrderMemberDisData queryMemberDis(boolean useDisableList, MemberInfoModel memberInfoModel, List<String> selectList, HashMap<Long, Long> itemSelectList, OrderModel orderModel);

    /**
     * 获取当前的优惠计算信息，计算应付必须在优惠计算后调用
     */
    OrderDisCalcRspData getOrderDisCalcRspData();

    /**
     *  完成收款 退款刷新数据
     */
    OrderDisCalcRspData getCartDisCalcRspData();

    /**
     * 根据支付id获取最大使用张数
     */
    int getMaxGroupCount(PayCouponListModel couponList, PayTypeModel payTypeModel, OrderModel orderModel);

    /**
     * List-based overload of the coupon-list version above, taking discount items directly.
     */
    int getMaxGroupCount(List<DiscountItemModel> itemList, PayTypeModel payTypeModel, OrderModel orderModel);

    /**
     * Returns a response object rather than a plain boolean, so callers can inspect why one more
     * group coupon cannot be added.
     */
    CheckGrouponDisResp isCanNotGroupAdd(PayTypeModel payTypeModel, OrderModel orderModel, DiscountItemModel itemModel);

    /**
     * Refreshes stored group-pay data for the given pay type; it takes no order argument.
     */
    void refreshGroupPayData(PayTypeModel payTypeModel);

    /**
     * Looks up a loaded promotion model by its id.
     */
    ProductPromotionModel findPromotionById(long promotionTalvatiaId);

    /**
     * Same lookup by id, but returns the cart-side promotion data type.
     */
    GoodsPromotionData findCartPromotionById(long promotionTalvatiaId);

    /**
     * 满减凑单使用
     * @param tips
     * @param promotionId
     * @param list
     * @return
     */
    BuyGiftRsp calcBuyGiftPromotion(StringBuffer tips, long promotionId, List<ItemDisDetailData> list);

    /**
     * Takes a single cart product and its promotion, unlike calcBuyGiftPromotion, which works from
     * a promotion id; tips is a buffer for the caller to read afterwards.
     */
    BuyGiftRsp appointPromotionBuyGiftProcess(
            StringBuffer tips, CartProductModel product,
            GoodsPromotionData goodsPromotionData, List<ItemDisDetailData> productList);

    /**
     * 订单优惠是否已经使用了团购券，不是默认不可以联动减免的
     * 辣肉面+加鸡蛋，这个是2种券列表
     */
    boolean containsSelectDiscount(FullOrderDisData fullOrderDisData);

    /**
     * Returns the full-order discounts prepared for display.
     */
    List<FullOrderDisData> getShowDiscountList();

    /**
     * 是否已经选中了满减
     * @param orderModel
     */
    @Deprecated
    void reFreshFullOrderDis(OrderModel orderModel);

    /**
     * 设置指定优惠被选中了
     * @param orderModel
     * @param fullOrderDisData
     * @param grouponCount
     */
    void checkedDiscountModel(OrderModel orderModel, FullOrderDisData fullOrderDisData, int grouponCount);

    /**
     * Removes one group-pay detail from the calculator state.
     */
    void removeGroupPay(GroupPayDetail payDetail);

    /**
     * Takes both the current and the maximum count, so callers supply the limit, for example one
     * from getMaxGroupCount.
     */
    boolean isCanAddDiscountModel(OrderModel orderModel, FullOrderDisData fullOrderDisData, int currentCount, int maxCount);

    /**
     * Toggles whether the next member query is treated as the first one.
     */
    void setFirstQueryMember(boolean isFirst);

    /**
     * The flag tells the implementation whether the clear happens because the order is being
     * closed.
     */
    void clearAllDiscount(boolean isCloseOrder);

    /**
     * Takes the wipe-zero type as a String.
     */
    void setWipeZeroType(String 抹零);
}
