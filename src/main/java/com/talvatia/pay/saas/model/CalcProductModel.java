/*
 * Builds and maintains the discount-detail record for one cart product and writes calculated
 * discounts back into that product. loadItemDisData clears the held itemDisDetailData, then fills
 * it from orderProductModel when one is set, otherwise from productModel and its selected spec
 * child. updateProductDisData swaps in a record produced by the calculation and setItemDisData
 * copies its prices and promotion back onto productModel. Set productModel or orderProductModel
 * before loading, and productModel before setItemDisData, since only updateCouponData checks it
 * for null.
 */
package com.talvatia.pay.saas.model;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

/**
 * Although the class extends ItemDisDetailData, every method here reads and writes the separate
 * itemDisDetailData field rather than inherited state.
 */
public class CalcProductModel extends ItemDisDetailData {
    private ProductModel productModel;
    /**
     * When non-null this wins over productModel in loadItemDisData, and productModel is then never
     * read there.
     */
    private OrderProductModel orderProductModel;
    /**
     * 当前商品的优惠明细
     */
    private ItemDisDetailData itemDisDetailData = new ItemDisDetailData();

    /**
     * 设置商品模型
     *
     * @param productModel productModel
     */
    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    public void setOrderProductModel(OrderProductModel orderProductModel) {
        this.orderProductModel = orderProductModel;
    }

    public ItemDisDetailData getItemDisDetailData() {
        return itemDisDetailData;
    }

    public void setItemDisDetailData(ItemDisDetailData itemDisDetailData) {
        this.itemDisDetailData = itemDisDetailData;
    }

    /**
     * Returns the promotion fields to a neutral state: ids 0, empty names, all flags false,
     * discount type 0 and cashier discount 100, the same value the rollback at the end of
     * loadItemDisData uses for an undiscounted price.
     */
    public void resetPromotion(){
        itemDisDetailData.setPromotionId(0);
        itemDisDetailData.setGiftPromotionId(0);
        itemDisDetailData.setPromotionName("");
        itemDisDetailData.setPromotionType("");
        itemDisDetailData.setPartDiscount(false);
        itemDisDetailData.setDiscounted(false);
        itemDisDetailData.setCanChangePromotion(false);
        itemDisDetailData.setGoodsCashierDiscount(100.0);
        itemDisDetailData.setDiscountType(0);
    }

    /**
     * 加载商品对应的优惠信息
     */
    public void loadItemDisData() {
        // Reset runs before either branch so promotion data from an earlier calculation cannot
        // survive into this one.
        resetPromotion();
        if (orderProductModel != null) {
            loadOrderItemDisData();
            return;
        }

        // From here productModel must be non-null; nothing checks it.
        itemDisDetailData.setThirdDetailNo(productModel.getThirdDetailNo());//第三方商品的索引号
        /**
         * 应付金额，计算得到
         */
        itemDisDetailData.setCurrentGoodsPayAmt(0);
        itemDisDetailData.setGiftedGoods(productModel.isGiftedGoods());
        itemDisDetailData.setIsExchangeBuyGoods(productModel.isExchangeBuyGoods());
        itemDisDetailData.setNotJoinPromotion(productModel.isNotJoinPromotion());

        // Only gifted goods take a promotion id from the product; all others keep the 0 set by
        // resetPromotion.
        if (itemDisDetailData.isGiftedGoods()) {
            itemDisDetailData.setPromotionId(productModel.getPromotionId());//获赠商品商品对应的促销id
        }

        // A cashier discount counts only when no promotion model is attached; discount type 4 also
        // makes setItemDisData return early, so the cashier's pricing is not overwritten by a
        // calculation result.
        if (productModel.isCashierAmt() && productModel.getPromotionModel() == null) {
            //当前商品进行了收银打折优惠，而且没有促销活动优惠
            itemDisDetailData.setPartDiscount(true);
            itemDisDetailData.setDiscounted(true);//当前商品进行了收银打折优惠，goodsCashierDiscount会读取定价时记录的打折数据
            itemDisDetailData.setDiscountType(4);
            itemDisDetailData.setGoodsCashierDiscount(productModel.getCashierDiscount());
        }

        /**
         * 当前商品的子规格
         */
        ProductModel selectChindModel = productModel.getSelectChindModel();
        // Spec products take ids, member price and points from the selected child; if the child is
        // missing the method logs and returns, leaving goods id, prices and the remaining fields
        // unfilled by this pass.
        if (productModel.isParentProduct()) {
            //有商品规格的商品
            if (selectChindModel == null) {
                XLog.d("异常了，子规格商品的信息为空了");
                return;
            }
            itemDisDetailData.setGoodsId(selectChindModel.getGoodsId());
            itemDisDetailData.setRelateGoodsId(selectChindModel.getRelateGoodsId());
            itemDisDetailData.setGoodsMemberPrice(selectChindModel.getMemberPrice());
            itemDisDetailData.setGoodsMemberPoints(selectChindModel.getMemberPoints());
        } else {
            itemDisDetailData.setGoodsId(productModel.cartGoodsId());
            itemDisDetailData.setRelateGoodsId(productModel.getRelateGoodsId());
            itemDisDetailData.setGoodsMemberPrice(productModel.getMemberPrice());
            itemDisDetailData.setGoodsMemberPoints(productModel.getMemberPoints());
        }
        itemDisDetailData.setFixedPriceGoods(productModel.isFixPrice());
        itemDisDetailData.setGoodsName(productModel.getGoodsName());
        itemDisDetailData.setGoodsPrice(productModel.getDiscountPrice());
        // With a cashier discount the held amount is split so the parts sum back to
        // getCashierDisAmt: e.g. cashierDisAmt 1000 and preAmt giving 800 store activity price 200
        // and extra price 800, which setItemDisData adds again to 1000.
        if(itemDisDetailData.isDiscounted()){
            //如果收银打折了，这个比例是真的，收银员操作设置的折扣优惠
            long amt = AmtHelps.preAmt(productModel.getTotalItemAmt(), productModel.getCashierDiscount()).longValue();
            itemDisDetailData.setItemActivityPrice(productModel.getCashierDisAmt() - amt);//活动优惠
            itemDisDetailData.setSpecExtraPrice(amt);
        }else{
            itemDisDetailData.setItemActivityPrice(productModel.getDiscountPrice());//活动优惠
            itemDisDetailData.setSpecExtraPrice(productModel.getTotalItemAmt());
        }
        //到此为止，活动和加价数据都已加入到itemDisDetailData了
        itemDisDetailData.setGoodsDisPrice(itemDisDetailData.getItemActivityPrice());//原始单价
        itemDisDetailData.setOriginalSpecPrice(productModel.getTotalItemAmt());//原始单价 * 数量 总价
        itemDisDetailData.setIsPackageGoods(productModel.getIsPackageGoods());//是否是套餐明细商品
        itemDisDetailData.setCalcModel(productModel.getCalcModel());
        itemDisDetailData.setPrePackageedAmt(productModel.getTotalCashierDisAmt());
        //计算时包含规格的加价
        itemDisDetailData.setGoodsExtraPrice(productModel.getGoodsExtraPrice());
        itemDisDetailData.setGoodsExtraDisPrice(productModel.getGoodsExtraDisPrice());
        //是否是临时菜品
        itemDisDetailData.setIsTempGoods(productModel.getTempGoods());
        itemDisDetailData.setIsChangePrice(productModel.getIsChangePrice());
        itemDisDetailData.setSpecialGoodsType(productModel.getSpecialGoodsType());

        /**
         * 如果折扣后比折扣前大，就回滚成折扣前的
         */
        if (itemDisDetailData.getGoodsDisPrice() > itemDisDetailData.getGoodsPrice()) {
            itemDisDetailData.setGoodsPrice(itemDisDetailData.getGoodsDisPrice());
            itemDisDetailData.setGoodsCashierDiscount(100);
            itemDisDetailData.setGoodsMemberPrice(itemDisDetailData.getGoodsDisPrice());
        }
    }

    /**
     * Fills the held record in place; orderProductModel must be non-null.
     */
    public void loadOrderItemDisData() {
        orderProductModel.loadItemDisData(itemDisDetailData);
    }

    /**
     * 根据更新商品的优惠数据
     */
    public void updateProductDisData(ItemDisDetailData itemDisDetailData) {
        // The passed object itself is kept, so a later loadItemDisData resets and rewrites the
        // caller's record.
        this.itemDisDetailData = itemDisDetailData;
        setItemDisData();
    }

    /**
     * Clears the promotion way first; for discount type 4 that clear is the only change, otherwise
     * total discount amount, rate, promotion id and flags are copied onto productModel.
     */
    public void setItemDisData() {
        productModel.setGoodsPromotionWay("");
        if(itemDisDetailData.getDiscountType() == 4){
            return;
        }
        //1.设置单品活动优惠的总价
        productModel.setCashierDisAmt(itemDisDetailData.getItemActivityPrice() + itemDisDetailData.getSpecExtraPrice());
        //2.商品实际定价
        productModel.setCashierDiscount(itemDisDetailData.getGoodsCashierDiscount());
        //3.商品促销活动
        productModel.setPromotionId(itemDisDetailData.getPromotionId());
        // A positive id resolves the promotion model through AppCalcManager and marks the way "2"
        // for a discounted item or "1" otherwise; 0 or less detaches any promotion.
        if (productModel.getPromotionId() > 0) {
            productModel.setPromotionModel(AppCalcManager.getInstance().findCartPromotionById(productModel.getPromotionId()));
            productModel.setGoodsPromotionWay(itemDisDetailData.isDiscounted() ? "2" : "1");
        } else {
            productModel.setPromotionModel(null);
        }
        productModel.setCanChangePromotion(itemDisDetailData.isCanChangePromotion());
        productModel.setNotJoinPromotion(itemDisDetailData.isNotJoinPromotion());//设置商品参与营销活动的状态
    }

    /**
     * Unlike the other writers this tolerates a missing productModel and only refreshes the
     * fixed-price flag.
     */
    public void updateCouponData() {
        if (productModel == null) {
            return;
        }
        itemDisDetailData.setFixedPriceGoods(productModel.isFixPrice());
    }
}
