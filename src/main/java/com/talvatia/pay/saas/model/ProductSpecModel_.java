/*
 * Describes how ProductSpecModel is laid out in ObjectBox: the entity id and name, six properties
 * with their ordinals and ids, specId as the id property, and the factory and id getter the store
 * uses to build cursors and read ids. ProductSpecModelCursor takes its property ids from the
 * static fields here, so the two must agree.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProductSpecModel_ implements EntityInfo<ProductSpecModel> {
    public final static String __DB_NAME = "ProductSpecModel";
    public final static int __ENTITY_ID = 9;
    public final static String __ENTITY_NAME = "ProductSpecModel";
    public final static Class<ProductSpecModel> __ENTITY_CLASS = ProductSpecModel.class;
    public final static CursorFactory<ProductSpecModel> __CURSOR_FACTORY = new ProductSpecModelCursor.Factory();
    final static ProductSpecModelIdGetter __ID_GETTER = new ProductSpecModelIdGetter();
    public final static ProductSpecModel_ __INSTANCE = new ProductSpecModel_();
    /**
     * The arguments are ordinal, property id, Java type and name; true marks specId as the id
     * property.
     */
    public final static Property<ProductSpecModel> specId = new Property<>(__INSTANCE, 0, 1, long.class, "specId", true, "specId");
    public final static Property<ProductSpecModel> goodsId = new Property<>(__INSTANCE, 1, 2, long.class, "goodsId");
    public final static Property<ProductSpecModel> specName = new Property<>(__INSTANCE, 2, 3, String.class, "specName");
    /**
     * Ordinal 3 but property id 7: the ids need not follow field order, and the cursor writes
     * isRequired under this id through __ID_isRequired.
     */
    public final static Property<ProductSpecModel> isRequired = new Property<>(__INSTANCE, 3, 7, String.class, "isRequired");
    public final static Property<ProductSpecModel> json = new Property<>(__INSTANCE, 4, 4, String.class, "json");
    public final static Property<ProductSpecModel> sort = new Property<>(__INSTANCE, 5, 5, long.class, "sort");

        /**
         * Listed in ordinal order from 0 to 5; getAllProperties returns this array itself, so
         * every caller shares it.
         */
        public final static Property<ProductSpecModel>[] __ALL_PROPERTIES = new Property[]{
                specId,
                goodsId,
                specName,
                isRequired,
                json,
                sort
        };

    public final static Property<ProductSpecModel> __ID_PROPERTY = specId;


    @Override
    public Class<ProductSpecModel> getEntityClass() {
        return __ENTITY_CLASS;
    }


    @Override
    public Property<ProductSpecModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductSpecModel> getIdProperty() {
        return __ID_PROPERTY;
    }
  
    @Override
    public IdGetter<ProductSpecModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductSpecModel> getCursorFactory() {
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

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads specId, the same value the cursor's getId reports.
     */
    static final class ProductSpecModelIdGetter implements IdGetter<ProductSpecModel> {
        @Override
        public long getId(ProductSpecModel object) {
            return object.getSpecId();
        }
    }

}
