/*
 * Writes OrderModel entities into an ObjectBox store. The store gets an OrderModelCursor through
 * the nested Factory. put then streams the entity's fields into the native cursor in a fixed
 * series of collect calls. Each field is tagged with a property id read once from OrderModel_ into
 * static constants, so the ids written here always match that metadata class. The series opens
 * with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. Only the closing call carries the
 * entity's key and returns the id the store used, which put writes back into the entity.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for "OrderModel".
 */
public final class OrderModelCursor extends Cursor<OrderModel> {
    /**
     * Shared getter that reads tableId from an entity; getId delegates to it, so the cursor and
     * OrderModel_ agree on which field is the key.
     */
    private final static OrderModel_.OrderModelIdGetter ID_GETTER = OrderModel_.__ID_GETTER;

    /**
     * Property ids copied from OrderModel_ when the class loads; put tags every value with one of
     * them. They are the third Property constructor argument there, not the ordinal, so
     * queryOrderInfo, for example, is written under id 50.
     */
    private final static int __ID_queryOrderInfo = OrderModel_.queryOrderInfo.id;
    private final static int __ID_orderNo = OrderModel_.orderNo.id;
    private final static int __ID_shopId = OrderModel_.shopId.id;
    private final static int __ID_orderAmt = OrderModel_.orderAmt.id;
    private final static int __ID_orderDisAmt = OrderModel_.orderDisAmt.id;
    private final static int __ID_payAmt = OrderModel_.payAmt.id;
    private final static int __ID_guestsCount = OrderModel_.guestsCount.id;
    private final static int __ID_couponAmt = OrderModel_.couponAmt.id;
    private final static int __ID_integralDeductionAmt = OrderModel_.integralDeductionAmt.id;
    private final static int __ID_expressAmt = OrderModel_.expressAmt.id;
    private final static int __ID_fullMinusAmt = OrderModel_.fullMinusAmt.id;
    private final static int __ID_integral = OrderModel_.integral.id;
    private final static int __ID_notConfirmDishCount = OrderModel_.notConfirmDishCount.id;
    private final static int __ID_invoiceState = OrderModel_.invoiceState.id;
    private final static int __ID_invoiceAmt = OrderModel_.invoiceAmt.id;
    private final static int __ID_mealConfirmOffline = OrderModel_.mealConfirmOffline.id;
    private final static int __ID_orderVersion = OrderModel_.orderVersion.id;
    private final static int __ID_canChooseCustomDis = OrderModel_.canChooseCustomDis.id;
    private final static int __ID_cashierDisAmt = OrderModel_.cashierDisAmt.id;
    private final static int __ID_mchntExpressCost = OrderModel_.mchntExpressCost.id;
    private final static int __ID_payType = OrderModel_.payType.id;
    private final static int __ID_json = OrderModel_.json.id;
    private final static int __ID_recUpdTmDate = OrderModel_.recUpdTmDate.id;
    private final static int __ID_thirdIsBaskets = OrderModel_.thirdIsBaskets.id;
    private final static int __ID_memberDayDisAmt = OrderModel_.memberDayDisAmt.id;
    private final static int __ID_crtTm = OrderModel_.crtTm.id;
    private final static int __ID_expressState = OrderModel_.expressState.id;
    private final static int __ID_orderState = OrderModel_.orderState.id;
    private final static int __ID_recUpdTm = OrderModel_.recUpdTm.id;
    private final static int __ID_channelType = OrderModel_.channelType.id;
    private final static int __ID_finshTm = OrderModel_.finshTm.id;
    private final static int __ID_discountType = OrderModel_.discountType.id;
    private final static int __ID_cashierId = OrderModel_.cashierId.id;
    private final static int __ID_payDeadlineTm = OrderModel_.payDeadlineTm.id;
    private final static int __ID_orderCancelReason = OrderModel_.orderCancelReason.id;
    private final static int __ID_orderType = OrderModel_.orderType.id;
    private final static int __ID_commentState = OrderModel_.commentState.id;
    private final static int __ID_tmTalvatiaId = OrderModel_.tmTalvatiaId.id;
    private final static int __ID_termName = OrderModel_.termName.id;
    private final static int __ID_isMealOrder = OrderModel_.isMealOrder.id;
    private final static int __ID_mealCode = OrderModel_.mealCode.id;
    private final static int __ID_thirdOrderNo = OrderModel_.thirdOrderNo.id;
    private final static int __ID_parentOrderNo = OrderModel_.parentOrderNo.id;
    private final static int __ID_groupBuyingOrderState = OrderModel_.groupBuyingOrderState.id;
    private final static int __ID_isMainOrder = OrderModel_.isMainOrder.id;
    private final static int __ID_payTm = OrderModel_.payTm.id;
    private final static int __ID_isAccountOrder = OrderModel_.isAccountOrder.id;
    private final static int __ID_discountTypeExtra = OrderModel_.discountTypeExtra.id;
    private final static int __ID_orderModel = OrderModel_.orderModel.id;
    private final static int __ID_buffetEndTimeLimit = OrderModel_.buffetEndTimeLimit.id;
    private final static int __ID_userMemo = OrderModel_.userMemo.id;
    private final static int __ID_extraOrderType = OrderModel_.extraOrderType.id;

    /**
     * Wraps a native cursor handle opened within tx; passing OrderModel_.__INSTANCE ties the
     * cursor to this entity's property metadata.
     */
    public OrderModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderModel_.__INSTANCE, boxStore);
    }

    /**
     * Registered as OrderModel_.__CURSOR_FACTORY, so the store builds cursors for this entity
     * through it rather than calling the constructor directly.
     */
    static final class Factory implements CursorFactory<OrderModel> {
        @Override
        public Cursor<OrderModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new OrderModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Returns the entity's tableId through the shared getter; in ObjectBox an id of 0 means the
     * object has not been put yet.
     */
    @Override
    public final long getId(OrderModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Fills the native cursor in thirteen collect calls and then returns the stored key. All of
     * them belong to one record: the first carries PUT_FLAG_FIRST and the last carries
     * PUT_FLAG_COMPLETE, so any added field must be collected in a call between those two.
     */
    @Override
    public final long put(OrderModel entity) {
        String thirdOrderNo = entity.thirdOrderNo;
        // A null string gets property id 0, which tells the native side to skip that slot, so null
        // fields are left unset rather than written. For example, thirdOrderNo == null makes
        // __id45 0 and the null value is ignored.
        int __id45 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;

        String parentOrderNo = entity.parentOrderNo;
        int __id49 = parentOrderNo != null ? __ID_parentOrderNo : 0;

        String isMainOrder = entity.isMainOrder;
        int __id52 = isMainOrder != null ? __ID_isMainOrder : 0;

        String tmTalvatiaId = entity.tmTalvatiaId;
        int __id3 = tmTalvatiaId != null ? __ID_tmTalvatiaId : 0;

        // Opening call: key 0 with PUT_FLAG_FIRST starts the record. Each collect400000 carries up
        // to four id/string pairs, and this file has twenty-eight nullable string fields spread
        // across seven such calls.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id45, thirdOrderNo, __id49, parentOrderNo, __id52, isMainOrder, __id3, tmTalvatiaId);

        String termName = entity.termName;
        int __id4 = termName != null ? __ID_termName : 0;

        String orderType = entity.orderType;
        int __id5 = orderType != null ? __ID_orderType : 0;

        String groupBuyingOrderState = entity.groupBuyingOrderState;
        int __id53 = groupBuyingOrderState != null ? __ID_groupBuyingOrderState : 0;

        String userMemo = entity.userMemo;
        int __id10 = userMemo != null ? __ID_userMemo : 0;

        // Middle calls pass flags 0 so they add to the record begun above; how strings are grouped
        // into fours only fills the slots.
        collect400000(cursor, 0, 0,
                __id4, termName, __id5, orderType, __id53, groupBuyingOrderState, __id10, userMemo);

        String isAccountOrder = entity.isAccountOrder;
        int __id39 = isAccountOrder != null ? __ID_isAccountOrder : 0;

        String mealCode = entity.mealCode;
        int __id11 = mealCode != null ? __ID_mealCode : 0;

        String discountType = entity.discountType;
        int __id12 = discountType != null ? __ID_discountType : 0;

        String discountTypeExtra = entity.discountTypeExtra;
        int __id40 = discountTypeExtra != null ? __ID_discountTypeExtra : 0;

        collect400000(cursor, 0, 0,
                __id39, isAccountOrder, __id11, mealCode, __id12, discountType, __id40, discountTypeExtra);

        String extraOrderType = entity.extraOrderType;
        int __id54 = extraOrderType != null ? __ID_extraOrderType : 0;

        String recUpdTm = entity.recUpdTm;
        int __id20 = recUpdTm != null ? __ID_recUpdTm : 0;

        String payTm = entity.payTm;
        int __id35 = payTm != null ? __ID_payTm : 0;

        String finshTm = entity.finshTm;
        int __id19 = finshTm != null ? __ID_finshTm : 0;

        collect400000(cursor, 0, 0,
                __id54, extraOrderType, __id20, recUpdTm, __id35, payTm, __id19, finshTm);

        String payDeadlineTm = entity.payDeadlineTm;
        int __id21 = payDeadlineTm != null ? __ID_payDeadlineTm : 0;

        String cashierId = entity.cashierId;
        int __id23 = cashierId != null ? __ID_cashierId : 0;

        String channelType = entity.channelType;
        int __id24 = channelType != null ? __ID_channelType : 0;

        String orderState = entity.orderState;
        int __id25 = orderState != null ? __ID_orderState : 0;

        collect400000(cursor, 0, 0,
                __id21, payDeadlineTm, __id23, cashierId, __id24, channelType, __id25, orderState);

        String expressState = entity.expressState;
        int __id26 = expressState != null ? __ID_expressState : 0;

        String payType = entity.payType;
        int __id27 = payType != null ? __ID_payType : 0;

        String orderCancelReason = entity.orderCancelReason;
        int __id29 = orderCancelReason != null ? __ID_orderCancelReason : 0;

        String isMealOrder = entity.isMealOrder;
        int __id30 = isMealOrder != null ? __ID_isMealOrder : 0;

        collect400000(cursor, 0, 0,
                __id26, expressState, __id27, payType, __id29, orderCancelReason, __id30, isMealOrder);

        String orderModel = entity.orderModel;
        int __id55 = orderModel != null ? __ID_orderModel : 0;

        String commentState = entity.commentState;
        int __id38 = commentState != null ? __ID_commentState : 0;

        String json = entity.json;
        int __id32 = json != null ? __ID_json : 0;

        String invoiceState = entity.invoiceState;
        int __id33 = invoiceState != null ? __ID_invoiceState : 0;

        collect400000(cursor, 0, 0,
                __id55, orderModel, __id38, commentState, __id32, json, __id33, invoiceState);

        String thirdIsBaskets = entity.thirdIsBaskets;
        int __id48 = thirdIsBaskets != null ? __ID_thirdIsBaskets : 0;

        // buffetEndTimeLimit is read through its getter while the other fields are read directly,
        // so whatever that getter returns is what gets stored.
        String buffetEndTimeLimit = entity.getBuffetEndTimeLimit();
        int __id56 = buffetEndTimeLimit != null ? __ID_buffetEndTimeLimit : 0;

        // collect313311 takes four object slots, then three long, three int, one float and one
        // double slot. Here the first two object slots finish the string fields, and unused slots
        // are padded with id 0 and null or 0. Booleans go into int slots as 1 or 0, so a true
        // queryOrderInfo is stored as 1.
        collect313311(cursor, 0, 0,
                __id48, thirdIsBaskets, __id56, buffetEndTimeLimit, 0, null, 0, null,
                __ID_orderNo, entity.orderNo,
                __ID_shopId, entity.shopId,
                __ID_orderAmt, entity.orderAmt,
                __ID_queryOrderInfo, entity.queryOrderInfo ? 1 : 0,
                __ID_mealConfirmOffline, entity.mealConfirmOffline ? 1 : 0,
                __ID_canChooseCustomDis, entity.canChooseCustomDis ? 1 : 0, 0, 0, 0, 0);

        // With the strings exhausted, this call and the next two use only their three long slots
        // each. They carry nine long fields in all, and the other slots stay padded.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_orderDisAmt, entity.orderDisAmt,
                __ID_payAmt, entity.payAmt,
                __ID_guestsCount, entity.guestsCount,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_couponAmt, entity.couponAmt,
                __ID_memberDayDisAmt, entity.memberDayDisAmt,
                __ID_integralDeductionAmt, entity.integralDeductionAmt,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_expressAmt, entity.expressAmt,
                __ID_fullMinusAmt, entity.fullMinusAmt,
                __ID_integral, entity.integral,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // collect004000 holds four id/long pairs, covering four more long fields with no padding.
        collect004000(cursor, 0, 0,
                __ID_cashierDisAmt, entity.cashierDisAmt,
                __ID_mchntExpressCost, entity.mchntExpressCost,
                __ID_notConfirmDishCount, entity.notConfirmDishCount,
                __ID_orderVersion, entity.orderVersion);

        // Dates are stored as epoch milliseconds from getTime. A null Date gets id 0 and a
        // placeholder 0 value, and the __id18 != 0 check keeps getTime from being called on null.
        Date crtTm = entity.crtTm;
        int __id18 = crtTm != null ? __ID_crtTm : 0;
        Date recUpdTmDate = entity.recUpdTmDate;
        int __id36 = recUpdTmDate != null ? __ID_recUpdTmDate : 0;
        // Closing call: it passes the entity's current tableId as key along with PUT_FLAG_COMPLETE
        // and returns the key the record was stored under. A tableId of 0 gets a newly assigned
        // id, while a nonzero one overwrites that record. The fourth pair is unused padding.
        long __assignedTableId = collect004000(cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
                __ID_invoiceAmt, entity.invoiceAmt,
                __id18, __id18 != 0 ? crtTm.getTime() : 0,
                __id36, __id36 != 0 ? recUpdTmDate.getTime() : 0,
                0, 0);
        // Writing the key back lets a later put of the same object update the stored record
        // instead of inserting another.
        entity.setTableId(__assignedTableId);
        return __assignedTableId;
    }
}
