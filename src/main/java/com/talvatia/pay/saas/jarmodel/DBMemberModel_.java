/*
 * Static metadata through which ObjectBox knows DBMemberModel: one Property per stored field, the
 * entity's name and numeric id, an id getter and the cursor factory. The library reads it through
 * the EntityInfo methods, each of which returns one of these constants. DBMemberModelCursor takes
 * its property ids from the Property objects here. Static initializers run in textual order, so
 * __INSTANCE must exist before the static block builds the properties that reference it.
 * __ID_PROPERTY sits after the block so it receives the built tableId rather than null.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DBMemberModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBMemberModel_ implements EntityInfo<DBMemberModel> {

    public static final Property<DBMemberModel> tableId;

    public static final Property<DBMemberModel> openId;

    public static final Property<DBMemberModel> orderNo;

    public static final Property<DBMemberModel> updateTime;

    public static final Property<DBMemberModel> json;
    public static final String __DB_NAME = "DBMemberModel";
    public static final int __ENTITY_ID = 23;
    public static final String __ENTITY_NAME = "DBMemberModel";
    public static final Class<DBMemberModel> __ENTITY_CLASS = DBMemberModel.class;
    public static final CursorFactory<DBMemberModel> __CURSOR_FACTORY = new DBMemberModelCursor.Factory();
    static final DBMemberModelIdGetter __ID_GETTER = new DBMemberModelIdGetter();
    public final static DBMemberModel_ __INSTANCE = new DBMemberModel_();
    public static final Property<DBMemberModel>[] __ALL_PROPERTIES;

    static {
        // The first number is the property's position in __ALL_PROPERTIES and the second its id in
        // the store model. The trailing true and name mark tableId as the id property.
        tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");
        openId = new Property<>(__INSTANCE, 1, 2, String.class, "openId");
        orderNo = new Property<>(__INSTANCE, 2, 3, long.class, "orderNo");
        updateTime = new Property<>(__INSTANCE, 3, 4, long.class, "updateTime");
        json = new Property<>(__INSTANCE, 4, 5, String.class, "json");
        __ALL_PROPERTIES = new Property[]{
                tableId,
                openId,
                orderNo,
                updateTime,
                json
        };
    }

    public static final Property<DBMemberModel> __ID_PROPERTY = tableId;

    @Override
    public Class<DBMemberModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<DBMemberModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBMemberModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBMemberModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBMemberModel> getCursorFactory() {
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
     * Reads tableId, so the library and the cursor agree on identity, and 0 stands for an object
     * not yet put.
     */
    static final class DBMemberModelIdGetter implements IdGetter<DBMemberModel> {
        @Override
        public long getId(DBMemberModel object) {
            return object.getTableId();
        }
    }

}
