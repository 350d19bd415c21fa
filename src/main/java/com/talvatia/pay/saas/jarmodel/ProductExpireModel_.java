/*
 * Describes ProductExpireModel to ObjectBox: its name, the three stored properties id, goodsId and
 * json, the id property, how to read an object's id, and which cursor factory writes it. The
 * model's @Transient fields have no property here, so they are not stored. Each EntityInfo method
 * just returns one of these static fields.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ProductExpireModel" (entity id 12 in MyObjectBox).
 */
public final class ProductExpireModel_ implements EntityInfo<ProductExpireModel> {

    public static final String __DB_NAME = "ProductExpireModel";

    public static final int __ENTITY_ID = 12;

    public static final Class<ProductExpireModel> __ENTITY_CLASS = ProductExpireModel.class;

    public static final CursorFactory<ProductExpireModel> __CURSOR_FACTORY = new ProductExpireModelCursor.Factory();

    static final ProductExpireModelIdGetter __ID_GETTER = new ProductExpireModelIdGetter();

    public final static ProductExpireModel_ __INSTANCE = new ProductExpireModel_();

    /**
     * Arguments are ordinal, property id, type and name; the extra true marks id as the entity's
     * id property.
     */
    public final static Property<ProductExpireModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ProductExpireModel> goodsId = new Property<>(__INSTANCE, 1, 2, long.class, "goodsId");

    public final static Property<ProductExpireModel> json = new Property<>(__INSTANCE, 2, 3, String.class, "json");

    /**
     * Listed in ordinal order 0, 1, 2.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ProductExpireModel>[] __ALL_PROPERTIES = new Property[]{id, goodsId, json};

    public final static Property<ProductExpireModel> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<ProductExpireModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProductExpireModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductExpireModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductExpireModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductExpireModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id from the entity so ObjectBox can tell a new object (id 0) from one it already
     * holds.
     */
    static final class ProductExpireModelIdGetter implements IdGetter<ProductExpireModel> {
        @Override
        public long getId(ProductExpireModel object) {
            return object.getId();
        }
    }
}
