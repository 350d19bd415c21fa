/*
 * Describes the OrderOfflineExtModel entity to ObjectBox: its store name, entity id, three
 * persisted properties, which property is the key, how to read that key from an object and which
 * factory builds its cursor. OrderOfflineExtModelCursor reads the property ids and the shared
 * __INSTANCE from here, and each interface method returns one of the static fields.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "OrderOfflineExtModel". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class OrderOfflineExtModel_ implements EntityInfo<OrderOfflineExtModel> {

    public static final String __DB_NAME = "OrderOfflineExtModel";

    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "OrderOfflineExtModel";

    public static final Class<OrderOfflineExtModel> __ENTITY_CLASS = OrderOfflineExtModel.class;

    public static final CursorFactory<OrderOfflineExtModel> __CURSOR_FACTORY = new OrderOfflineExtModelCursor.Factory();

    static final OrderOfflineExtModelIdGetter __ID_GETTER = new OrderOfflineExtModelIdGetter();

    /**
     * Static fields initialize in textual order, so this instance must stay above the Property
     * fields that take it as their owner, or they would receive null.
     */
    public final static OrderOfflineExtModel_ __INSTANCE = new OrderOfflineExtModel_();


    /**
     * Arguments are owner, ordinal, property id, Java type, name, an id flag and the store name;
     * the ordinal matches the position in __ALL_PROPERTIES, and the id is what the cursor passes
     * to the store.
     */
    public final static Property<OrderOfflineExtModel> tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

    public final static Property<OrderOfflineExtModel> actionId = new Property<>(__INSTANCE, 1, 2, String.class, "actionId");

    public final static Property<OrderOfflineExtModel> orderVersion = new Property<>(__INSTANCE, 2, 3, long.class, "orderVersion");

    @SuppressWarnings("unchecked")
    public final static Property<OrderOfflineExtModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            actionId,
            orderVersion
    };

    public final static Property<OrderOfflineExtModel> __ID_PROPERTY = tableId;

    @Override
    public Class<OrderOfflineExtModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<OrderOfflineExtModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderOfflineExtModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderOfflineExtModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OrderOfflineExtModel> getCursorFactory() {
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

    /**
     * Supplies the key that the cursor's getId returns by reading tableId directly, so an object
     * that has never been put reports the tableId it was created with.
     */
    static final class OrderOfflineExtModelIdGetter implements IdGetter<OrderOfflineExtModel> {
        @Override
        public long getId(OrderOfflineExtModel object) {
            return object.getTableId();
        }
    }

}
