/*
 * Describes the AppActionModel entity to ObjectBox. It gives the entity's name and id, its eight
 * properties with their ordinals and property ids, which property is the id, how to read an
 * object's id, and which factory builds cursors. AppActionModelCursor reads its property ids and
 * id getter from here. Query code can use the static Property fields to name columns.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AppActionModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AppActionModel_ implements EntityInfo<AppActionModel> {

    public static final String __DB_NAME = "AppActionModel";

    public static final int __ENTITY_ID = 25;

    public static final String __ENTITY_NAME = "AppActionModel";

    public final static Class<AppActionModel> __ENTITY_CLASS = AppActionModel.class;

    /**
     * Factory the store uses to create AppActionModelCursor instances for this entity.
     */
    public final static CursorFactory<AppActionModel> __CURSOR_FACTORY = new AppActionModelCursor.Factory();

    @SuppressWarnings("unused")
    final static AppActionModelIdGetter __ID_GETTER = new AppActionModelIdGetter();

    public final static AppActionModel_ __INSTANCE = new AppActionModel_();

    /**
     * The arguments are owner, ordinal, property id, Java type and name. The extra true and
     * "tableId" mark this as the id property, which __ID_PROPERTY below repeats.
     */
    public static final Property<AppActionModel> tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");

    public static final Property<AppActionModel> actionType = new Property<>(__INSTANCE, 1, 2, int.class, "actionType");

    public static final Property<AppActionModel> talvatiaTableId = new Property<>(__INSTANCE, 2, 3, String.class, "talvatiaTableId");

    public static final Property<AppActionModel> actionId = new Property<>(__INSTANCE, 3, 4, String.class, "actionId");

    public static final Property<AppActionModel> msg = new Property<>(__INSTANCE, 4, 5, String.class, "msg");

    public static final Property<AppActionModel> cashierId = new Property<>(__INSTANCE, 5, 6, String.class, "cashierId");

    public static final Property<AppActionModel> actionTime = new Property<>(__INSTANCE, 6, 7, long.class, "actionTime");

    public static final Property<AppActionModel> json = new Property<>(__INSTANCE, 7, 8, String.class, "json");

    public static final io.objectbox.Property<AppActionModel>[] __ALL_PROPERTIES;

    static {
        // Listed in ordinal order, 0 to 7, so index i holds the property declared with ordinal i.
        __ALL_PROPERTIES = new Property[]{
            tableId,
            actionType,
            talvatiaTableId,
            actionId,
            msg,
            cashierId,
            actionTime,
            json
        };
    }

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<AppActionModel> __ID_PROPERTY = tableId;

    @Override
    public Class<AppActionModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<AppActionModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AppActionModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppActionModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<AppActionModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        // Returns a literal rather than __DB_NAME, so a name change must be made in both places.
        return "AppActionModel";
    }

    @Override
    public int getEntityId() {
        // This literal 25 has to stay equal to __ENTITY_ID.
        return 25;
    }

    static final class AppActionModelIdGetter implements IdGetter<AppActionModel> {
        @Override
        public long getId(AppActionModel object) {
            // Reads the id from getTableId(), the same field the cursor writes back after put.
            return object.getTableId();
        }
    }
}
