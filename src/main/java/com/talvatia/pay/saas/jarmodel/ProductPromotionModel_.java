/*
 * Gives ObjectBox the layout of ProductPromotionModel: its eight stored properties, which of them
 * is the id, how to read an object's id and which cursor factory writes it.
 * ProductPromotionModelCursor reads the property ids from the static Property fields here when it
 * loads. The model's @Transient rule fields have no property, so they are never stored. The
 * EntityInfo methods return these static fields unchanged.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ProductPromotionModel" (entity id 8 in MyObjectBox). Ordinals follow
 * the model's property order; the ids are the model's property ids.
 */
public final class ProductPromotionModel_ implements EntityInfo<ProductPromotionModel> {

    public static final String __DB_NAME = "ProductPromotionModel";

    public static final int __ENTITY_ID = 8;

    public static final Class<ProductPromotionModel> __ENTITY_CLASS = ProductPromotionModel.class;

    public static final CursorFactory<ProductPromotionModel> __CURSOR_FACTORY = new ProductPromotionModelCursor.Factory();

    static final ProductPromotionModelIdGetter __ID_GETTER = new ProductPromotionModelIdGetter();

    public final static ProductPromotionModel_ __INSTANCE = new ProductPromotionModel_();

    /**
     * The id property is ordinal 0 but has property id 6; the cursor writes values by property id,
     * not by ordinal.
     */
    public final static Property<ProductPromotionModel> id = new Property<>(__INSTANCE, 0, 6, long.class, "id", true, "id");

    public final static Property<ProductPromotionModel> goodsId = new Property<>(__INSTANCE, 1, 2, long.class, "goodsId");

    public final static Property<ProductPromotionModel> recUpdTm = new Property<>(__INSTANCE, 2, 7, String.class, "recUpdTm");

    public final static Property<ProductPromotionModel> promotionId = new Property<>(__INSTANCE, 3, 1, long.class, "promotionId");

    public final static Property<ProductPromotionModel> promotionType = new Property<>(__INSTANCE, 4, 3, String.class, "promotionType");

    public final static Property<ProductPromotionModel> promotionMemo = new Property<>(__INSTANCE, 5, 4, String.class, "promotionMemo");

    public final static Property<ProductPromotionModel> json = new Property<>(__INSTANCE, 6, 5, String.class, "json");

    /**
     * Declared as boolean; the cursor stores it as the int 1 or 0.
     */
    public final static Property<ProductPromotionModel> check = new Property<>(__INSTANCE, 7, 8, boolean.class, "check");

    /**
     * Listed in ordinal order 0 to 7.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ProductPromotionModel>[] __ALL_PROPERTIES = new Property[]{
            id, goodsId, recUpdTm, promotionId, promotionType, promotionMemo, json, check
    };

    public final static Property<ProductPromotionModel> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<ProductPromotionModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProductPromotionModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductPromotionModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductPromotionModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductPromotionModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the entity's id field; the cursor's getId goes through this getter.
     */
    static final class ProductPromotionModelIdGetter implements IdGetter<ProductPromotionModel> {
        @Override
        public long getId(ProductPromotionModel object) {
            return object.getId();
        }
    }
}
