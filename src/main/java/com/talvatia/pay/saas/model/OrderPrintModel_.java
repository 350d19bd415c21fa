/*
 * Describes the OrderPrintModel entity to ObjectBox: its store name, entity id, four persisted
 * properties, the key property tableId, the key reader and the cursor factory.
 * OrderPrintModelCursor takes its property ids and the shared __INSTANCE from here, and each
 * interface method returns one of the static fields.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "OrderPrintModel". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class OrderPrintModel_ implements EntityInfo<OrderPrintModel> {

    public static final String __DB_NAME = "OrderPrintModel";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "OrderPrintModel";

    public static final Class<OrderPrintModel> __ENTITY_CLASS = OrderPrintModel.class;

    public static final CursorFactory<OrderPrintModel> __CURSOR_FACTORY = new OrderPrintModelCursor.Factory();

    static final OrderPrintModelIdGetter __ID_GETTER = new OrderPrintModelIdGetter();

    /**
     * Must stay above the Property fields, because static initializers run top to bottom and a
     * Property built before this line would get null as its owner.
     */
    public final static OrderPrintModel_ __INSTANCE = new OrderPrintModel_();


    public final static Property<OrderPrintModel> tableId = new Property<>(__INSTANCE, 0, 4, long.class, "tableId", true, "tableId");

    public final static Property<OrderPrintModel> actionId = new Property<>(__INSTANCE, 1, 5, String.class, "actionId");

    /**
     * The second argument is the ordinal, which follows declaration order, while the third is the
     * property id the cursor sends to the store; the two need not match, as actionId has ordinal 1
     * but id 5.
     */
    public final static Property<OrderPrintModel> lastGoodsListJson = new Property<>(__INSTANCE, 2, 2, String.class, "lastGoodsListJson");

    public final static Property<OrderPrintModel> orderVersion = new Property<>(__INSTANCE, 3, 6, long.class, "orderVersion");

    /**
     * Order must follow the ordinals 0 to 3 given to the Property fields above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<OrderPrintModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            actionId,
            lastGoodsListJson,
            orderVersion
    };

    public final static Property<OrderPrintModel> __ID_PROPERTY = tableId;

    @Override
    public Class<OrderPrintModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<OrderPrintModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderPrintModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderPrintModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OrderPrintModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class OrderPrintModelIdGetter implements IdGetter<OrderPrintModel> {
        @Override
        public long getId(OrderPrintModel object) {
            return object.getTableId();
        }
    }

}
