/*
 * Group-buy coupon state for one order, with its order numbers, the coupons to add in groupPayList
 * and those to remove in shouldDelGroupPayList. Each GroupCouponInfo is filled by one of three
 * copyBean overloads, from a discount item, a GroupPayDetail or a GroupPayModel. Every overload
 * resets cashierDiscountAmt to 0 and keeps cashierDiscountId only for dish group type "0". Two
 * coupons are equal, and share a uuid string, when their discount id, count, coupon id, group pay
 * type, goods id and coupon discount id match. List contains and remove calls and hashed sets
 * therefore match coupons by those six fields alone.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.model.DisDetailInfoModel;
import com.talvatia.saas.order.client.data.GroupPayDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @describe 团购订单优惠券的信息
 */
public class GroupCouponParams {
    private long orderNo;
    private String thirdOrderNo;
    private int groupCouponVer = 1; //2新的团购券使用方式
    //添加的
    private List<GroupCouponInfo> groupPayList = new ArrayList<>();
    /**
     * Starts as an empty list like groupPayList, but both setters store whatever list they
     * receive, null included.
     */
    private List<GroupCouponInfo> shouldDelGroupPayList = new ArrayList<>();

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public List<GroupCouponInfo> getGroupPayList() {
        return groupPayList;
    }

    public void setGroupPayList(List<GroupCouponInfo> groupPayList) {
        this.groupPayList = groupPayList;
    }

    public List<GroupCouponInfo> getShouldDelGroupPayList() {
        return shouldDelGroupPayList;
    }

    public void setShouldDelGroupPayList(List<GroupCouponInfo> shouldDelGroupPayList) {
        this.shouldDelGroupPayList = shouldDelGroupPayList;
    }

    /**
     * One coupon line on the order. cashierDiscountNum is the count applied and hasNum the count
     * still usable, and the GroupPayDetail and GroupPayModel copies set both to the same value.
     */
    public static class GroupCouponInfo{
        private long cashierDiscountId;//优惠ID
        private String cashierDiscountName;//优惠名称
        private long cashierDiscountAmt;//优惠总金额
        private int cashierDiscountNum;//优惠数量
        private long faceValue;//单张面值金额
        private long actualReceipts;//单张实收金金额
        private String cashierCouponId = "";//券号
        private String groupPayType;//优惠id
        private int cashierDiscountType;//优惠方式
        private long couponNo = 0;//实际使用的券号
        private long metuanCouponId;//美团的券ID
        private long goodsId;//商品ID
        private String dishGroupType; //组合商品类型
        private long couponDiscountId;//优惠细项ID

        /**
         * Public, so callers can change it without a setter. Its default of 0 already counts as
         * used up in isOver.
         */
        public int hasNum = 0;//还有多少可以使用的

        private String thirdCouponNo;//第三方的优惠券号
        private String groupPayChannel;//优惠渠道

        /**
         * Starts empty, and no copyBean overload touches it, so it keeps whatever a caller added
         * or set.
         */
        private List<DisDetailInfoModel> disList = new ArrayList<>();//优惠领取的id

        /**
         * No copyBean overload sets this flag, and it plays no part in equals, hashCode or the
         * uuid.
         */
        private boolean updateCouponInfoDetail;//是否需要更新券码明细
        /**
         * Cache for getUuid, null until the first call builds it.
         */
        private String uuid;

        public long getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(long couponNo) {
            this.couponNo = couponNo;
        }

        public long getCashierDiscountId() {
            return cashierDiscountId;
        }

        public void setCashierDiscountId(long cashierDiscountId) {
            this.cashierDiscountId = cashierDiscountId;
        }

        public String getCashierDiscountName() {
            return cashierDiscountName;
        }

        public void setCashierDiscountName(String cashierDiscountName) {
            this.cashierDiscountName = cashierDiscountName;
        }

        public long getCashierDiscountAmt() {
            return cashierDiscountAmt;
        }

        public void setCashierDiscountAmt(long cashierDiscountAmt) {
            this.cashierDiscountAmt = cashierDiscountAmt;
        }

        public int getCashierDiscountNum() {
            return cashierDiscountNum;
        }

        public void setCashierDiscountNum(int cashierDiscountNum) {
            this.cashierDiscountNum = cashierDiscountNum;
        }

        public long getFaceValue() {
            return faceValue;
        }

        public void setFaceValue(long faceValue) {
            this.faceValue = faceValue;
        }

        public long getActualReceipts() {
            return actualReceipts;
        }

        public void setActualReceipts(long actualReceipts) {
            this.actualReceipts = actualReceipts;
        }

        public String getCashierCouponId() {
            return cashierCouponId;
        }

        public void setCashierCouponId(String cashierCouponId) {
            this.cashierCouponId = cashierCouponId;
        }

        public int getCashierDiscountType() {
            return cashierDiscountType;
        }

        public void setCashierDiscountType(int cashierDiscountType) {
            this.cashierDiscountType = cashierDiscountType;
        }

        public String getGroupPayType() {
            return groupPayType;
        }

        public void setGroupPayType(String groupPayType) {
            this.groupPayType = groupPayType;
        }

        public String getThirdCouponNo() {
            return thirdCouponNo;
        }

        public void setThirdCouponNo(String thirdCouponNo) {
            this.thirdCouponNo = thirdCouponNo;
        }

        public String getGroupPayChannel() {
            return groupPayChannel;
        }

        public void setGroupPayChannel(String groupPayChannel) {
            this.groupPayChannel = groupPayChannel;
        }

        public long getMetuanCouponId() {
            return metuanCouponId;
        }

        public void setMetuanCouponId(long metuanCouponId) {
            this.metuanCouponId = metuanCouponId;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getDishGroupType() {
            return dishGroupType;
        }

        public void setDishGroupType(String dishGroupType) {
            this.dishGroupType = dishGroupType;
        }

        public long getCouponDiscountId() {
            return couponDiscountId;
        }

        public void setCouponDiscountId(long couponDiscountId) {
            this.couponDiscountId = couponDiscountId;
        }

        public boolean isUpdateCouponInfoDetail() {
            return updateCouponInfoDetail;
        }

        public void setUpdateCouponInfoDetail(boolean updateCouponInfoDetail) {
            this.updateCouponInfoDetail = updateCouponInfoDetail;
        }

        public List<DisDetailInfoModel> getDisList() {
            return disList;
        }

        public void setDisList(List<DisDetailInfoModel> disList) {
            this.disList = disList;
        }

        /**
         * True only when hasNum is exactly 0, so a negative hasNum counts as not over. A copy from
         * a GroupPayModel with count 3 gives hasNum 3, and this stays false until hasNum is
         * brought down to 0.
         */
        public boolean isOver(){
            return hasNum == 0;
        }

        /**
         * True only for dish group type "2". A null type gives false because the literal is the
         * receiver.
         */
        public boolean isCouponProduct(){
            return "2".equals(dishGroupType);
        }

        /**
         * Tests whether groupPayChannel is in ProductConst.GroupPayChannel.THIRD_COUPON_LIST.
         */
        public boolean isThirdCoupon(){
            return ProductConst.GroupPayChannel.THIRD_COUPON_LIST.contains(groupPayChannel);
        }

        /**
         * Compares only six fields, so two lines that differ only in name, amounts, channel,
         * hasNum or couponNo are equal. The getClass check keeps a subclass instance from
         * equalling this class. copyBean rewrites these fields, so an instance must not be changed
         * while it is held in a HashSet or used as a HashMap key, or lookups will miss it.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            GroupCouponInfo that = (GroupCouponInfo) o;
            return cashierDiscountId == that.cashierDiscountId && cashierDiscountNum == that.cashierDiscountNum &&
                    goodsId == that.goodsId && couponDiscountId == that.couponDiscountId && Objects.equals(cashierCouponId, that.cashierCouponId)
                    && Objects.equals(groupPayType, that.groupPayType);
        }

        @Override
        public int hashCode() {
            // Hashes the same six fields that equals compares, which keeps the two consistent.
            return Objects.hash(cashierDiscountId, cashierDiscountNum,cashierCouponId, groupPayType, goodsId,couponDiscountId);
        }

        /**
         * Joins the six equality fields with no separator and caches the result on the first call,
         * so later field changes, a later copyBean included, do not alter it. For example, id 12,
         * count 2, coupon id "A1", groupPayType null, goods id 0 and coupon discount id 5 give
         * "122A1null05".
         */
        public String getUuid(){
            if(uuid==null){
                uuid = ""+cashierDiscountId+cashierDiscountNum+cashierCouponId+groupPayType+goodsId+couponDiscountId;
            }
            return uuid;
        }

        /**
         * Fills the line from a selected discount item and takes the coupon id from its public
         * couponCode field. It sets neither groupPayType, hasNum nor couponNo, so those keep their
         * earlier values, by default null, 0 and 0, which makes isOver true.
         */
        public void copyBean(DiscountItemModel discountItemModel) {
            cashierDiscountId = discountItemModel.getDisId();
            cashierDiscountName = discountItemModel.getDisName();
            cashierDiscountNum = discountItemModel.getSelectCount();
            faceValue = discountItemModel.getFaceValue();
            actualReceipts = discountItemModel.getActualReceipts();
            cashierCouponId = discountItemModel.couponCode;
            // Reset to 0 instead of being copied, and all three overloads do the same.
            cashierDiscountAmt = 0;
            groupPayChannel = discountItemModel.getGroupPayChannel();
            metuanCouponId = discountItemModel.getCouponId();
            goodsId = discountItemModel.getGoodsId();
            dishGroupType = discountItemModel.getDishGroupType();
            couponDiscountId = discountItemModel.getCouponDiscountId();
            // Only dish group type "0" keeps the discount id, while "2", any other value or null
            // sets it to 0. For example, id 88 with type "2" ends as 0 and with type "0" stays 88.
            // This changes an equality field, so it also changes equals, hashCode and any uuid not
            // yet cached.
            if(!"0".equals(dishGroupType)){
                cashierDiscountId = 0;
            }
        }

        /**
         * Same mapping as the discount-item copy plus couponNo, and it seeds hasNum with the full
         * count. groupPayType is left as it was.
         */
        public void copyBean(GroupPayDetail groupPayDetail) {
            cashierDiscountId = groupPayDetail.getDisId();
            cashierDiscountName = groupPayDetail.getCashierDiscountName();
            // The long count is narrowed to int, so a count outside the int range wraps instead of
            // failing.
            cashierDiscountNum = hasNum = (int) groupPayDetail.getCashierDiscountNum();
            faceValue = groupPayDetail.getFaceValue();
            actualReceipts = groupPayDetail.getActualReceipts();
            cashierCouponId = groupPayDetail.getCashierCouponId();
            cashierDiscountAmt = 0;
            groupPayChannel = groupPayDetail.getGroupPayChannel();
            metuanCouponId = groupPayDetail.getMetuanCouponId();
            goodsId = groupPayDetail.getGoodsId();
            dishGroupType = groupPayDetail.getDishGroupType();
            couponDiscountId = groupPayDetail.getCouponDiscountId();
            if(!"0".equals(dishGroupType)){
                cashierDiscountId = 0;
            }
            couponNo = groupPayDetail.getCouponNo();
        }

        /**
         * The only overload that copies groupPayType. The count already arrives as an int and
         * seeds hasNum directly.
         */
        public void copyBean(GroupPayModel groupPayModel) {
            groupPayType = groupPayModel.getGroupPayType();
            cashierDiscountId = groupPayModel.getCashierDiscountId();
            cashierDiscountName = groupPayModel.getCashierDiscountName();
            cashierDiscountNum = hasNum = groupPayModel.getCashierDiscountNum();
            faceValue = groupPayModel.getFaceValue();
            actualReceipts = groupPayModel.getActualReceipts();
            cashierCouponId = groupPayModel.getCashierCouponId();
            cashierDiscountAmt = 0;
            groupPayChannel = groupPayModel.getGroupPayChannel();
            metuanCouponId = groupPayModel.getMetuanCouponId();
            goodsId = groupPayModel.getGoodsId();
            dishGroupType = groupPayModel.getDishGroupType();
            couponDiscountId = groupPayModel.getCouponDiscountId();
            if(!"0".equals(dishGroupType)){
                cashierDiscountId = 0;
            }
            couponNo = groupPayModel.getCouponNo();
        }
    }
}
