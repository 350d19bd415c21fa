/*
 * Describes ProductListTypeModel to ObjectBox: its name, entity ID, four properties with typeId as
 * ID, the ID getter and the cursor factory. Three properties are Java collections stored as
 * Strings through converters; the cursor reads their property IDs from the fields here, so
 * renumbering a property changes what put writes.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.converter.MapStringConverter;
import com.talvatia.pay.saas.db.converter.SetLongConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Properties for entity "ProductListTypeModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ProductListTypeModel_ implements EntityInfo<ProductListTypeModel> {

    public static final String __DB_NAME = "ProductListTypeModel";
    public static final int __ENTITY_ID = 26;
    public static final String __ENTITY_NAME = "ProductListTypeModel";
    public static final Class<ProductListTypeModel> __ENTITY_CLASS = ProductListTypeModel.class;
    public static final CursorFactory<ProductListTypeModel> __CURSOR_FACTORY = new ProductListTypeModelCursor.Factory();
    static final ProductListTypeModelIdGetter __ID_GETTER = new ProductListTypeModelIdGetter();
    /**
     * Must be created before the Property fields, which pass __INSTANCE to their constructors;
     * static initialisers run in text order.
     */
    public static final ProductListTypeModel_ __INSTANCE = new ProductListTypeModel_();

    public static final Property<ProductListTypeModel> typeId = new Property<>(__INSTANCE, 0, 1, long.class, "typeId", true, "typeId");
    /**
     * The trailing arguments name the converter and the Java type it maps: the database holds a
     * String, the entity holds a HashSet or HashMap.
     */
    public static final Property<ProductListTypeModel> allGoodsIdList = new Property<>(__INSTANCE, 1, 2, String.class, "allGoodsIdList",
            false, "allGoodsIdList", SetLongConverter.class, HashSet.class);
    public static final Property<ProductListTypeModel> goodsIdList = new Property<>(__INSTANCE, 2, 3, String.class, "goodsIdList",
            false, "goodsIdList", SetLongConverter.class, HashSet.class);
    public static final Property<ProductListTypeModel> sceneTypeProductCountMap = new Property<>(__INSTANCE, 3, 4, String.class, "sceneTypeProductCountMap",
            false, "sceneTypeProductCountMap", MapStringConverter.class, HashMap.class);
    /**
     * Order here is the ordinal order, typeId at 0 through sceneTypeProductCountMap at 3.
     */
    public static final Property<ProductListTypeModel>[] __ALL_PROPERTIES = new Property[]{
            typeId,
            allGoodsIdList,
            goodsIdList,
            sceneTypeProductCountMap
    };
    public static final Property<ProductListTypeModel> __ID_PROPERTY = typeId;

    @Override
    public Class<ProductListTypeModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "ProductListTypeModel";
    }

    @Override
    public Property<ProductListTypeModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductListTypeModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductListTypeModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductListTypeModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class ProductListTypeModelIdGetter implements IdGetter<ProductListTypeModel> {
        @Override
        public long getId(ProductListTypeModel object) {
            // Reads typeId, the field the cursor also overwrites with the ID ObjectBox assigns.
            return object.getTypeId();
        }
    }

    @Override
    public int getEntityId() {
        // Returns the same value as __ENTITY_ID; changing one without the other gives ObjectBox
        // two different entity IDs.
        return 26;
    }

    @Override
    public String getEntityName() {
        return "ProductListTypeModel";
    }
}
