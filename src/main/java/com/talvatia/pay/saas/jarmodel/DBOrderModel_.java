/*
 * Static metadata through which ObjectBox knows DBOrderModel: a Property for each of the sixteen
 * stored fields, the entity name and numeric id, the id getter and the cursor factory. The
 * EntityInfo methods each return one of these constants. DBOrderModelCursor reads its property ids
 * from the Property objects. Static initializers run top to bottom, so __INSTANCE is built before
 * the static block that needs it. __ID_PROPERTY follows the block so it picks up the constructed
 * id instead of null.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DBOrderModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBOrderModel_ implements EntityInfo<DBOrderModel> {

    public static final Property<DBOrderModel> id;

    public static final Property<DBOrderModel> orderNo;

    public static final Property<DBOrderModel> timeCrt;

    public static final Property<DBOrderModel> name;

    public static final Property<DBOrderModel> cashier;

    public static final Property<DBOrderModel> totalAmt;

    public static final Property<DBOrderModel> totalCount;

    public static final Property<DBOrderModel> productSize;

    public static final Property<DBOrderModel> tableTermId;

    public static final Property<DBOrderModel> type;

    public static final Property<DBOrderModel> thirdOrderNo;

    public static final Property<DBOrderModel> lightTableId;

    public static final Property<DBOrderModel> lightTableName;

    public static final Property<DBOrderModel> cashierMemo;

    public static final Property<DBOrderModel> guestsCount;

    public static final Property<DBOrderModel> json;
    public static final String __DB_NAME = "DBOrderModel";
    public static final int __ENTITY_ID = 14;
    public static final String __ENTITY_NAME = "DBOrderModel";
    public static final Class<DBOrderModel> __ENTITY_CLASS = DBOrderModel.class;
    public static final CursorFactory<DBOrderModel> __CURSOR_FACTORY = new DBOrderModelCursor.Factory();
    static final DBOrderModelIdGetter __ID_GETTER = new DBOrderModelIdGetter();
    public final static DBOrderModel_ __INSTANCE = new DBOrderModel_();
    public static final Property<DBOrderModel>[] __ALL_PROPERTIES;

    static {
        // The first number is the position in __ALL_PROPERTIES and the second the id in the store
        // model. The extra true and name mark id as the id property.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        // Position and id differ here: orderNo is at index 1 but has id 11. This is why the cursor
        // looks up .id instead of counting positions.
        orderNo = new Property<>(__INSTANCE, 1, 11, long.class, "orderNo");
        timeCrt = new Property<>(__INSTANCE, 2, 2, long.class, "timeCrt");
        name = new Property<>(__INSTANCE, 3, 3, String.class, "name");
        cashier = new Property<>(__INSTANCE, 4, 4, String.class, "cashier");
        totalAmt = new Property<>(__INSTANCE, 5, 5, long.class, "totalAmt");
        totalCount = new Property<>(__INSTANCE, 6, 6, double.class, "totalCount");
        productSize = new Property<>(__INSTANCE, 7, 7, int.class, "productSize");
        tableTermId = new Property<>(__INSTANCE, 8, 9, String.class, "tableTermId");
        type = new Property<>(__INSTANCE, 9, 10, int.class, "type");
        thirdOrderNo = new Property<>(__INSTANCE, 10, 12, String.class, "thirdOrderNo");
        lightTableId = new Property<>(__INSTANCE, 11, 13, String.class, "lightTableId");
        lightTableName = new Property<>(__INSTANCE, 12, 14, String.class, "lightTableName");
        cashierMemo = new Property<>(__INSTANCE, 13, 15, String.class, "cashierMemo");
        guestsCount = new Property<>(__INSTANCE, 14, 16, long.class, "guestsCount");
        // json is last in the array but has id 8, lower than most others.
        json = new Property<>(__INSTANCE, 15, 8, String.class, "json");
        __ALL_PROPERTIES = new Property[]{
                id,
                orderNo,
                timeCrt,
                name,
                cashier,
                totalAmt,
                totalCount,
                productSize,
                tableTermId,
                type,
                thirdOrderNo,
                lightTableId,
                lightTableName,
                cashierMemo,
                guestsCount,
                json
        };
    }

    public static final Property<DBOrderModel> __ID_PROPERTY = id;

    @Override
    public Class<DBOrderModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<DBOrderModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBOrderModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBOrderModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBOrderModel> getCursorFactory() {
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
     * Reads the public id field directly, where 0 means the order has not been put yet.
     */
    static final class DBOrderModelIdGetter implements IdGetter<DBOrderModel> {
        @Override
        public long getId(DBOrderModel object) {
            return object.id;
        }
    }

}
