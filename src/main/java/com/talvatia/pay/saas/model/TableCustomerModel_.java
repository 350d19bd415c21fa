/*
 * Describes the TableCustomerModel entity to ObjectBox. Each stored field has a Property
 * descriptor, and the class supplies the entity name, the entity id 19, the ID property, the id
 * getter and the factory for TableCustomerModelCursor. The cursor reads the .id of these Property
 * fields to tag the values it writes, so property ids here and in the cursor must stay in step.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TableCustomerModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TableCustomerModel_ implements EntityInfo<TableCustomerModel> {

    public static final String __DB_NAME = "TableCustomerModel";

    /**
     * Must stay equal to the literal returned by getEntityId.
     */
    public static final int __ENTITY_ID = 19;

    public static final Class<TableCustomerModel> __ENTITY_CLASS = TableCustomerModel.class;

    public static final String __ENTITY_NAME = "TableCustomerModel";

    public static final CursorFactory<TableCustomerModel> __CURSOR_FACTORY = new TableCustomerModelCursor.Factory();

    static final TableCustomerModelIdGetter __ID_GETTER = new TableCustomerModelIdGetter();

    /**
     * Declared before the Property fields because each one passes __INSTANCE to its constructor
     * and static fields initialise top to bottom; moving it below them would hand them null.
     */
    public final static TableCustomerModel_ __INSTANCE = new TableCustomerModel_();

    /**
     * The two ints are the property's ordinal and its property id. The true flag marks this as the
     * ID property, and the last string is its database name.
     */
    public final static Property<TableCustomerModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    //引用父FuiouId
    public final static Property<TableCustomerModel> tableTalvatiaId = new Property<>(__INSTANCE, 1, 2, String.class, "tableTalvatiaId");

    public final static Property<TableCustomerModel> openId = new Property<>(__INSTANCE, 2, 3, String.class, "openId");

    public final static Property<TableCustomerModel> phone = new Property<>(__INSTANCE, 3, 4, String.class, "phone");

    public final static Property<TableCustomerModel> orderNo = new Property<>(__INSTANCE, 4, 5, long.class, "orderNo");


    public final static Property<TableCustomerModel> json = new Property<>(__INSTANCE, 5, 6, String.class, "json");

    public final static Property<TableCustomerModel> disJson = new Property<>(__INSTANCE, 6, 7, String.class, "disJson");

    /**
     * Listed in ordinal order, 0 to 6, matching the first int of each Property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TableCustomerModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            tableTalvatiaId,
            openId,
            phone,
            orderNo,
            json,
            disJson
    };

    public final static Property<TableCustomerModel> __ID_PROPERTY = id;

    @Override
    public Class<TableCustomerModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<TableCustomerModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TableCustomerModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<TableCustomerModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TableCustomerModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 19;
    }

    /**
     * Reads the id through the entity's getter, which the cursor's ID_GETTER uses when putting
     * objects.
     */
    static final class TableCustomerModelIdGetter implements IdGetter<TableCustomerModel> {
        @Override
        public long getId(TableCustomerModel object) {
            return object.getId();
        }
    }

}
