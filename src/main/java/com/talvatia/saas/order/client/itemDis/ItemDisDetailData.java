/*
 * Models one order line as both input and output of the discount calculation. Callers fill
 * identity, quantity and prices, and the services fill the promotion fields and result amounts on
 * the same object. Every field is a primitive or a String, so the shallow copy made by copy gives
 * an independent line that can be changed without touching the original. All price and amount
 * fields are whole fen in long; the quantity is a double.
 */
package com.talvatia.saas.order.client.itemDis;

/**
 * One order line as the calculation sees it. Prices are unit prices in fen: goodsPrice is the list
 * price without specs, itemActivityPrice (and goodsDisPrice) the price after the item discount,
 * specExtraPrice the spec add-ons, goodsExtraPrice the extras. discountType 4 marks a line whose
 * total the cashier fixed (prePackageedAmt); such a line takes no promotion. The services write
 * the promotion fields and currentGoodsPayAmt, the line's share of the amount to pay.
 */
public class ItemDisDetailData implements Cloneable, java.io.Serializable {
    /**
     * Two line numbers are kept side by side, and copy carries both over unchanged. After a split,
     * the caller must set whichever one should differ.
     */
    private long detailNo;
    private long originalDetailNo;
    private String thirdDetailNo;
    private int queueNum;
    private String goodsType;
    private long goodsId;
    private long relateGoodsId;
    private String goodsName;
    private String calcModel;
    private String isPackageGoods;
    private String isTempGoods;
    private String isChangePrice;
    private String specialGoodsType;
    /**
     * A double, so a quantity such as 1.5 is allowed. Multiplying it by a fen price gives a double
     * that has to be rounded back to whole fen.
     */
    private double goodsNumber;
    private long goodsPrice;
    private long goodsDisPrice;
    /**
     * itemActivityPrice and goodsDisPrice are separate fields. Nothing here keeps them equal, so a
     * service that changes one must set the other itself.
     */
    private long itemActivityPrice;
    /**
     * goodsMemberPrice and goodsMemberPoints sit beside the list price, and the class stores them
     * without checking them against goodsPrice.
     */
    private long goodsMemberPrice;
    private long goodsMemberPoints;
    private long specExtraPrice;
    private long originalSpecPrice;
    private long goodsExtraPrice;
    private long goodsExtraDisPrice;
    /**
     * A whole-line amount rather than a unit price like the fields above. preDisPackageedAmt
     * beside it can be set but has no getter here.
     */
    private long prePackageedAmt;
    private long preDisPackageedAmt;
    /**
     * The only field whose start value is not Java's default: a new line reads 100 here, not 0,
     * until a setter changes it.
     */
    private double goodsCashierDiscount = 100;
    /**
     * A plain int code. Besides 4, described above, no value is defined in this class, and nothing
     * here rejects an unknown code.
     */
    private int discountType;
    private long promotionId;
    private long giftPromotionId;
    private String promotionName;
    private String promotionType;
    /**
     * None of these flags is checked against another here, so a line can, for example, be both
     * giftedGoods and discounted.
     */
    private boolean discounted;
    private boolean partDiscount;
    private boolean canChangePromotion;
    /**
     * notJoinPromotion and notCalcGoodsDis are separate switches. This class does not derive
     * either one from the other or from discountType.
     */
    private boolean notJoinPromotion;
    private boolean notCalcGoodsDis;
    private boolean fixedPriceGoods;
    private boolean giftedGoods;
    private boolean exchangeBuyGoods;
    private boolean splitGoods;
    /**
     * Result fields in fen, written per line. copy duplicates them too, so a split line starts
     * with the original's amounts, and the caller must reset or share them out.
     */
    private long currentGoodsPayAmt;
    private long goodsMemberDisAmt;
    private long singleCouponDisAmt;
    private long otherActualAmt;

    /**
     * A shallow field copy, used when a line is split.
     */
    public ItemDisDetailData copy() {
        // clone copies every field of this object. Because the class implements Cloneable, the
        // checked exception cannot arise; it is turned into an unchecked IllegalStateException so
        // that copy needs no throws clause.
        try {
            return (ItemDisDetailData) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public long getDetailNo() { return detailNo; }
    public void setDetailNo(long detailNo) { this.detailNo = detailNo; }
    public long getOriginalDetailNo() { return originalDetailNo; }
    public void setOriginalDetailNo(long originalDetailNo) { this.originalDetailNo = originalDetailNo; }
    public String getThirdDetailNo() { return thirdDetailNo; }
    public void setThirdDetailNo(String thirdDetailNo) { this.thirdDetailNo = thirdDetailNo; }
    public int getQueueNum() { return queueNum; }
    public void setQueueNum(int queueNum) { this.queueNum = queueNum; }
    public String getGoodsType() { return goodsType; }
    public void setGoodsType(String goodsType) { this.goodsType = goodsType; }
    public long getGoodsId() { return goodsId; }
    public void setGoodsId(long goodsId) { this.goodsId = goodsId; }
    public long getRelateGoodsId() { return relateGoodsId; }
    public void setRelateGoodsId(long relateGoodsId) { this.relateGoodsId = relateGoodsId; }
    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public String getCalcModel() { return calcModel; }
    public void setCalcModel(String calcModel) { this.calcModel = calcModel; }
    public String getIsPackageGoods() { return isPackageGoods; }
    public void setIsPackageGoods(String isPackageGoods) { this.isPackageGoods = isPackageGoods; }
    public String getIsTempGoods() { return isTempGoods; }
    public void setIsTempGoods(String isTempGoods) { this.isTempGoods = isTempGoods; }
    public String getIsChangePrice() { return isChangePrice; }
    public void setIsChangePrice(String isChangePrice) { this.isChangePrice = isChangePrice; }
    public String getSpecialGoodsType() { return specialGoodsType; }
    public void setSpecialGoodsType(String specialGoodsType) { this.specialGoodsType = specialGoodsType; }
    public double getGoodsNumber() { return goodsNumber; }
    public void setGoodsNumber(double goodsNumber) { this.goodsNumber = goodsNumber; }
    public long getGoodsPrice() { return goodsPrice; }
    public void setGoodsPrice(long goodsPrice) { this.goodsPrice = goodsPrice; }
    public long getGoodsDisPrice() { return goodsDisPrice; }
    public void setGoodsDisPrice(long goodsDisPrice) { this.goodsDisPrice = goodsDisPrice; }
    public long getItemActivityPrice() { return itemActivityPrice; }
    public void setItemActivityPrice(long itemActivityPrice) { this.itemActivityPrice = itemActivityPrice; }
    public long getGoodsMemberPrice() { return goodsMemberPrice; }
    public void setGoodsMemberPrice(long goodsMemberPrice) { this.goodsMemberPrice = goodsMemberPrice; }
    public long getGoodsMemberPoints() { return goodsMemberPoints; }
    public void setGoodsMemberPoints(long goodsMemberPoints) { this.goodsMemberPoints = goodsMemberPoints; }
    public long getSpecExtraPrice() { return specExtraPrice; }
    public void setSpecExtraPrice(long specExtraPrice) { this.specExtraPrice = specExtraPrice; }
    public long getOriginalSpecPrice() { return originalSpecPrice; }
    public void setOriginalSpecPrice(long originalSpecPrice) { this.originalSpecPrice = originalSpecPrice; }
    public long getGoodsExtraPrice() { return goodsExtraPrice; }
    public void setGoodsExtraPrice(long goodsExtraPrice) { this.goodsExtraPrice = goodsExtraPrice; }
    public long getGoodsExtraDisPrice() { return goodsExtraDisPrice; }
    public void setGoodsExtraDisPrice(long goodsExtraDisPrice) { this.goodsExtraDisPrice = goodsExtraDisPrice; }
    public long getPrePackageedAmt() { return prePackageedAmt; }
    public void setPrePackageedAmt(long prePackageedAmt) { this.prePackageedAmt = prePackageedAmt; }
    public void setPreDisPackageedAmt(long preDisPackageedAmt) { this.preDisPackageedAmt = preDisPackageedAmt; }
    public double getGoodsCashierDiscount() { return goodsCashierDiscount; }
    public void setGoodsCashierDiscount(double goodsCashierDiscount) { this.goodsCashierDiscount = goodsCashierDiscount; }
    public int getDiscountType() { return discountType; }
    public void setDiscountType(int discountType) { this.discountType = discountType; }
    public long getPromotionId() { return promotionId; }
    public void setPromotionId(long promotionId) { this.promotionId = promotionId; }
    public void setGiftPromotionId(long giftPromotionId) { this.giftPromotionId = giftPromotionId; }
    public String getPromotionName() { return promotionName; }
    public void setPromotionName(String promotionName) { this.promotionName = promotionName; }
    public String getPromotionType() { return promotionType; }
    public void setPromotionType(String promotionType) { this.promotionType = promotionType; }
    public boolean isDiscounted() { return discounted; }
    public void setDiscounted(boolean discounted) { this.discounted = discounted; }
    public void setPartDiscount(boolean partDiscount) { this.partDiscount = partDiscount; }
    public boolean isCanChangePromotion() { return canChangePromotion; }
    public void setCanChangePromotion(boolean canChangePromotion) { this.canChangePromotion = canChangePromotion; }
    public boolean isNotJoinPromotion() { return notJoinPromotion; }
    public void setNotJoinPromotion(boolean notJoinPromotion) { this.notJoinPromotion = notJoinPromotion; }
    public boolean isNotCalcGoodsDis() { return notCalcGoodsDis; }
    public void setNotCalcGoodsDis(boolean notCalcGoodsDis) { this.notCalcGoodsDis = notCalcGoodsDis; }
    public boolean isFixedPriceGoods() { return fixedPriceGoods; }
    public void setFixedPriceGoods(boolean fixedPriceGoods) { this.fixedPriceGoods = fixedPriceGoods; }
    public boolean isGiftedGoods() { return giftedGoods; }
    public void setGiftedGoods(boolean giftedGoods) { this.giftedGoods = giftedGoods; }
    public boolean isExchangeBuyGoods() { return exchangeBuyGoods; }
    public void setExchangeBuyGoods(boolean exchangeBuyGoods) { this.exchangeBuyGoods = exchangeBuyGoods; }
    /**
     * A second setter for the same field as setExchangeBuyGoods, so a value written under either
     * name ends up in exchangeBuyGoods.
     */
    public void setIsExchangeBuyGoods(boolean exchangeBuyGoods) { this.exchangeBuyGoods = exchangeBuyGoods; }
    public boolean isSplitGoods() { return splitGoods; }
    public void setSplitGoods(boolean splitGoods) { this.splitGoods = splitGoods; }
    public long getCurrentGoodsPayAmt() { return currentGoodsPayAmt; }
    public void setCurrentGoodsPayAmt(long currentGoodsPayAmt) { this.currentGoodsPayAmt = currentGoodsPayAmt; }
    public long getGoodsMemberDisAmt() { return goodsMemberDisAmt; }
    public void setGoodsMemberDisAmt(long goodsMemberDisAmt) { this.goodsMemberDisAmt = goodsMemberDisAmt; }
    public long getSingleCouponDisAmt() { return singleCouponDisAmt; }
    public void setSingleCouponDisAmt(long singleCouponDisAmt) { this.singleCouponDisAmt = singleCouponDisAmt; }
    public long getOtherActualAmt() { return otherActualAmt; }
    public void setOtherActualAmt(long otherActualAmt) { this.otherActualAmt = otherActualAmt; }
}
