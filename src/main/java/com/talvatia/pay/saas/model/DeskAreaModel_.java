/*
 * Describes the DeskAreaModel entity to ObjectBox: its name, entity id, one Property per stored
 * column, which property is the key, how to read the key from an object and which cursor factory
 * writes rows. DeskAreaModelCursor reads its column ids from the static Property fields. The
 * override methods hand the same static values to the library. Only areaId, areaName, areaSn,
 * areaState, eatingModel and json appear; the transient fields of DeskAreaModel have no entry.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox实体类 EntityInfo. Should also contain static properties for each persisted field.  Used by ObjectBox internally.
 *
 * 等同于SQL中的column
 */
@Internal
public final class DeskAreaModel_ implements EntityInfo<DeskAreaModel> {

    public static final String __DB_NAME = "DeskAreaModel";

    /**
     * Must stay equal to the literal that getEntityId returns.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "DeskAreaModel";

    public static final Class<DeskAreaModel> __ENTITY_CLASS = DeskAreaModel.class;

    public static final CursorFactory<DeskAreaModel> __CURSOR_FACTORY = new DeskAreaModelCursor.Factory();

    /** Companion to get the ID property */
    @SuppressWarnings("unused")
    @Internal
    static final DeskAreaModelIdGetter __ID_GETTER = new DeskAreaModelIdGetter();

    public static final DeskAreaModel_ __INSTANCE = new DeskAreaModel_();

    /**
     * Arguments are ordinal, property id, Java type and name; the trailing true marks areaId as
     * the key, with "areaId" as its stored name.
     */
    public static final Property<DeskAreaModel> areaId = new Property<>(__INSTANCE, 0, 1, long.class, "areaId", true, "areaId");

    public static final Property<DeskAreaModel> areaName = new Property<>(__INSTANCE, 1, 2, String.class, "areaName");

    public static final Property<DeskAreaModel> areaSn = new Property<>(__INSTANCE, 2, 3, long.class, "areaSn");

    public static final Property<DeskAreaModel> areaState = new Property<>(__INSTANCE, 3, 4, String.class, "areaState");

    /**
     * Ordinal 4 but property id 6, while json has ordinal 5 and id 5; the cursor writes by id, so
     * the two ids must not be swapped.
     */
    public static final Property<DeskAreaModel> eatingModel = new Property<>(__INSTANCE, 4, 6, String.class, "eatingModel");

    public static final Property<DeskAreaModel> json = new Property<>(__INSTANCE, 5, 5, String.class, "json");

    /**
     * Listed in ordinal order, 0 through 5.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DeskAreaModel>[] __ALL_PROPERTIES = new Property[]{
            areaId,
            areaName,
            areaSn,
            areaState,
            eatingModel,
            json
    };

    public static final Property<DeskAreaModel> __ID_PROPERTY = areaId;

    @Internal
    static final class DeskAreaModelIdGetter implements IdGetter<DeskAreaModel> {
        @Override
        public long getId(DeskAreaModel object) {
            return object.getAreaId();
        }
    }

    @Override
    public String getDbName() {
        return "DeskAreaModel";
    }

    @Override
    public Class<DeskAreaModel> getEntityClass() {
        return DeskAreaModel.class;
    }

    @Override
    public String getEntityName() {
        return "DeskAreaModel";
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public Property<DeskAreaModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DeskAreaModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DeskAreaModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeskAreaModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
