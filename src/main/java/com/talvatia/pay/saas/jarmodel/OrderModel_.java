/*
 * Describes the OrderModel entity to ObjectBox: its name and entity id, one Property per stored
 * field, which field is the key, how to read the key and how to build a cursor. The store reaches
 * all of this through the single __INSTANCE and the EntityInfo methods, each of which returns a
 * static field. OrderModelCursor reads the property ids from here when writing, and query
 * conditions can be built from the Property constants. The statics rely on Java's textual
 * initialisation order: __INSTANCE has to precede the properties, and __ALL_PROPERTIES has to
 * follow them.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "OrderModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class OrderModel_ implements EntityInfo<OrderModel> {

    // @formatter:off
    public static final Class<OrderModel> __ENTITY_CLASS = OrderModel.class;
    /**
     * Database name and entity name are the same string, returned by getDbName and getEntityName.
     */
    public static final String __DB_NAME = "OrderModel";
    public static final String __ENTITY_NAME = "OrderModel";
    /**
     * Entity id returned by getEntityId, identifying this type in the store's model.
     */
    public static final int __ENTITY_ID = 1;
    /**
     * Returned by getCursorFactory; the store creates OrderModelCursor instances through it.
     */
    public static final CursorFactory<OrderModel> __CURSOR_FACTORY = new OrderModelCursor.Factory();
    /**
     * Package-private so OrderModelCursor can share this one getter as its ID_GETTER.
     */
    static final OrderModelIdGetter __ID_GETTER = new OrderModelIdGetter();
    /**
     * Must be assigned before the Property constants below, which pass it as their owner. If it
     * were declared after them, it would still be null while they are built.
     */
    public static final OrderModel_ __INSTANCE = new OrderModel_();

    /**
     * Arguments are owner, ordinal (the position in __ALL_PROPERTIES), property id, Java type and
     * name. The id, 50 here, is the one OrderModelCursor writes under, and ordinals and ids are
     * numbered independently.
     */
    public static final Property<OrderModel> queryOrderInfo =
            new Property<>(__INSTANCE, 0, 50, boolean.class, "queryOrderInfo");
    /**
     * The extra true and db name mark tableId as the id property. It has ordinal 1 and property id
     * 44, and put passes it as the record key rather than as a collected value.
     */
    public static final Property<OrderModel> tableId =
            new Property<>(__INSTANCE, 1, 44, long.class, "tableId", true, "tableId");
    /**
     * long properties such as orderNo go into the cursor's long slots; the primitive type means
     * they are never skipped as null.
     */
    public static final Property<OrderModel> orderNo =
            new Property<>(__INSTANCE, 2, 1, long.class, "orderNo");
    public static final Property<OrderModel> thirdOrderNo =
            new Property<>(__INSTANCE, 3, 45, String.class, "thirdOrderNo");
    public static final Property<OrderModel> parentOrderNo =
            new Property<>(__INSTANCE, 4, 49, String.class, "parentOrderNo");
    public static final Property<OrderModel> isMainOrder =
            new Property<>(__INSTANCE, 5, 52, String.class, "isMainOrder");
    public static final Property<OrderModel> shopId =
            new Property<>(__INSTANCE, 6, 2, long.class, "shopId");
    public static final Property<OrderModel> tmTalvatiaId =
            new Property<>(__INSTANCE, 7, 3, String.class, "tmTalvatiaId");
    public static final Property<OrderModel> termName =
            new Property<>(__INSTANCE, 8, 4, String.class, "termName");
    public static final Property<OrderModel> orderType =
            new Property<>(__INSTANCE, 9, 5, String.class, "orderType");
    public static final Property<OrderModel> groupBuyingOrderState =
            new Property<>(__INSTANCE, 10, 53, String.class, "groupBuyingOrderState");
    public static final Property<OrderModel> orderAmt =
            new Property<>(__INSTANCE, 11, 6, long.class, "orderAmt");
    public static final Property<OrderModel> orderDisAmt =
            new Property<>(__INSTANCE, 12, 7, long.class, "orderDisAmt");
    public static final Property<OrderModel> payAmt =
            new Property<>(__INSTANCE, 13, 8, long.class, "payAmt");
    public static final Property<OrderModel> guestsCount =
            new Property<>(__INSTANCE, 14, 9, long.class, "guestsCount");
    public static final Property<OrderModel> userMemo =
            new Property<>(__INSTANCE, 15, 10, String.class, "userMemo");
    public static final Property<OrderModel> isAccountOrder =
            new Property<>(__INSTANCE, 16, 39, String.class, "isAccountOrder");
    public static final Property<OrderModel> mealCode =
            new Property<>(__INSTANCE, 17, 11, String.class, "mealCode");
    public static final Property<OrderModel> discountType =
            new Property<>(__INSTANCE, 18, 12, String.class, "discountType");
    public static final Property<OrderModel> discountTypeExtra =
            new Property<>(__INSTANCE, 19, 40, String.class, "discountTypeExtra");
    public static final Property<OrderModel> extraOrderType =
            new Property<>(__INSTANCE, 20, 54, String.class, "extraOrderType");
    public static final Property<OrderModel> couponAmt =
            new Property<>(__INSTANCE, 21, 13, long.class, "couponAmt");
    public static final Property<OrderModel> memberDayDisAmt =
            new Property<>(__INSTANCE, 22, 41, long.class, "memberDayDisAmt");
    public static final Property<OrderModel> integralDeductionAmt =
            new Property<>(__INSTANCE, 23, 14, long.class, "integralDeductionAmt");
    public static final Property<OrderModel> expressAmt =
            new Property<>(__INSTANCE, 24, 15, long.class, "expressAmt");
    public static final Property<OrderModel> fullMinusAmt =
            new Property<>(__INSTANCE, 25, 16, long.class, "fullMinusAmt");
    public static final Property<OrderModel> integral =
            new Property<>(__INSTANCE, 26, 17, long.class, "integral");
    /**
     * Date properties are written by the cursor as millisecond longs, while recUpdTm, payTm and
     * the other time fields declared as String are stored as text.
     */
    public static final Property<OrderModel> crtTm =
            new Property<>(__INSTANCE, 27, 18, Date.class, "crtTm");
    public static final Property<OrderModel> recUpdTm =
            new Property<>(__INSTANCE, 28, 20, String.class, "recUpdTm");
    public static final Property<OrderModel> recUpdTmDate =
            new Property<>(__INSTANCE, 29, 36, Date.class, "recUpdTmDate");
    public static final Property<OrderModel> payTm =
            new Property<>(__INSTANCE, 30, 35, String.class, "payTm");
    public static final Property<OrderModel> finshTm =
            new Property<>(__INSTANCE, 31, 19, String.class, "finshTm");
    public static final Property<OrderModel> payDeadlineTm =
            new Property<>(__INSTANCE, 32, 21, String.class, "payDeadlineTm");
    public static final Property<OrderModel> cashierDisAmt =
            new Property<>(__INSTANCE, 33, 22, long.class, "cashierDisAmt");
    public static final Property<OrderModel> cashierId =
            new Property<>(__INSTANCE, 34, 23, String.class, "cashierId");
    public static final Property<OrderModel> channelType =
            new Property<>(__INSTANCE, 35, 24, String.class, "channelType");
    public static final Property<OrderModel> orderState =
            new Property<>(__INSTANCE, 36, 25, String.class, "orderState");
    public static final Property<OrderModel> expressState =
            new Property<>(__INSTANCE, 37, 26, String.class, "expressState");
    public static final Property<OrderModel> payType =
            new Property<>(__INSTANCE, 38, 27, String.class, "payType");
    public static final Property<OrderModel> mchntExpressCost =
            new Property<>(__INSTANCE, 39, 28, long.class, "mchntExpressCost");
    public static final Property<OrderModel> orderCancelReason =
            new Property<>(__INSTANCE, 40, 29, String.class, "orderCancelReason");
    public static final Property<OrderModel> isMealOrder =
            new Property<>(__INSTANCE, 41, 30, String.class, "isMealOrder");
    public static final Property<OrderModel> orderModel =
            new Property<>(__INSTANCE, 42, 55, String.class, "orderModel");
    public static final Property<OrderModel> notConfirmDishCount =
            new Property<>(__INSTANCE, 43, 37, long.class, "notConfirmDishCount");
    public static final Property<OrderModel> commentState =
            new Property<>(__INSTANCE, 44, 38, String.class, "commentState");
    public static final Property<OrderModel> json =
            new Property<>(__INSTANCE, 45, 32, String.class, "json");
    /**
     * Boolean properties such as mealConfirmOffline are written by the cursor as int 1 or 0.
     */
    public static final Property<OrderModel> mealConfirmOffline =
            new Property<>(__INSTANCE, 46, 46, boolean.class, "mealConfirmOffline");
    public static final Property<OrderModel> orderVersion =
            new Property<>(__INSTANCE, 47, 51, long.class, "orderVersion");
    public static final Property<OrderModel> invoiceState =
            new Property<>(__INSTANCE, 48, 33, String.class, "invoiceState");
    public static final Property<OrderModel> invoiceAmt =
            new Property<>(__INSTANCE, 49, 34, long.class, "invoiceAmt");
    public static final Property<OrderModel> canChooseCustomDis =
            new Property<>(__INSTANCE, 50, 47, boolean.class, "canChooseCustomDis");
    public static final Property<OrderModel> thirdIsBaskets =
            new Property<>(__INSTANCE, 51, 48, String.class, "thirdIsBaskets");
    /**
     * Highest ordinal, 52, so it is the last entry of __ALL_PROPERTIES; its id, 56, is the largest
     * property id used here.
     */
    public static final Property<OrderModel> buffetEndTimeLimit =
            new Property<>(__INSTANCE, 52, 56, String.class, "buffetEndTimeLimit");

    /**
     * Entries follow ordinals 0 through 52, so each property's index here equals its ordinal, and
     * a new property needs the next ordinal and the matching position. The array has to come after
     * every property field, or its entries would still be null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<OrderModel>[] __ALL_PROPERTIES = new Property[]{
            queryOrderInfo,
            tableId,
            orderNo,
            thirdOrderNo,
            parentOrderNo,
            isMainOrder,
            shopId,
            tmTalvatiaId,
            termName,
            orderType,
            groupBuyingOrderState,
            orderAmt,
            orderDisAmt,
            payAmt,
            guestsCount,
            userMemo,
            isAccountOrder,
            mealCode,
            discountType,
            discountTypeExtra,
            extraOrderType,
            couponAmt,
            memberDayDisAmt,
            integralDeductionAmt,
            expressAmt,
            fullMinusAmt,
            integral,
            crtTm,
            recUpdTm,
            recUpdTmDate,
            payTm,
            finshTm,
            payDeadlineTm,
            cashierDisAmt,
            cashierId,
            channelType,
            orderState,
            expressState,
            payType,
            mchntExpressCost,
            orderCancelReason,
            isMealOrder,
            orderModel,
            notConfirmDishCount,
            commentState,
            json,
            mealConfirmOffline,
            orderVersion,
            invoiceState,
            invoiceAmt,
            canChooseCustomDis,
            thirdIsBaskets,
            buffetEndTimeLimit
    };

    /**
     * Same object as tableId, returned by getIdProperty.
     */
    public static final Property<OrderModel> __ID_PROPERTY = tableId;

    /**
     * Each accessor returns a shared static, so every call gets the same instances. In particular,
     * getAllProperties hands out the array itself, and writing into it would change what every
     * caller sees.
     */
    @Override
    public Class<OrderModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<OrderModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OrderModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key through getTableId. OrderModelCursor.getId goes through this same instance, so
     * the cursor and the metadata see the same key.
     */
    static final class OrderModelIdGetter implements IdGetter<OrderModel> {
        @Override
        public long getId(OrderModel object) {
            return object.getTableId();
        }
    }

}
