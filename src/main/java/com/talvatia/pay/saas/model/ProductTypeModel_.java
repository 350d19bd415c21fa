/*
 * Describes ProductTypeModel to ObjectBox: entity name and id, each stored property, which
 * property is the id, how that id is read and which cursor factory writes records.
 * ProductTypeModelCursor reads its property ids from here, so both must agree. Every member is a
 * static constant, and the interface getters just return them.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProductTypeModel_ implements EntityInfo<ProductTypeModel> {

    public static final String __DB_NAME = "ProductTypeModel";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "ProductTypeModel";
    public static final Class<ProductTypeModel> __ENTITY_CLASS = ProductTypeModel.class;
    public static final CursorFactory<ProductTypeModel> __CURSOR_FACTORY = new ProductTypeModelCursor.Factory();
    static final ProductTypeModelIdGetter __ID_GETTER = new ProductTypeModelIdGetter();
    /**
     * Declared before the Property fields because each Property is built with __INSTANCE; static
     * fields initialise in textual order, so moving this below them would pass null.
     */
    public static final ProductTypeModel_ __INSTANCE = new ProductTypeModel_();

    /**
     * Arguments are the entity, the ordinal position, the property id used in the store, the Java
     * type and the name; for typeId they also carry the flag marking the id property and its
     * database name.
     */
    public static final Property<ProductTypeModel> typeId = new Property<>(__INSTANCE, 0, 1, long.class, "typeId", true, "typeId");
    /**
     * Ordinals run 0 to 13 in the order of __ALL_PROPERTIES, while the ids are not in sequence
     * (relateTypeId has 16, typePic 11). The cursor writes by id, so changing an id here changes
     * which column a value lands in.
     */
    public static final Property<ProductTypeModel> relateTypeId = new Property<>(__INSTANCE, 1, 16, long.class, "relateTypeId");
    public static final Property<ProductTypeModel> pid = new Property<>(__INSTANCE, 2, 6, long.class, "pid");
    public static final Property<ProductTypeModel> typeName = new Property<>(__INSTANCE, 3, 2, String.class, "typeName");
    public static final Property<ProductTypeModel> tState = new Property<>(__INSTANCE, 4, 3, String.class, "tState");

    public static final Property<ProductTypeModel> sort = new Property<>(__INSTANCE, 5, 4, long.class, "sort");
    public static final Property<ProductTypeModel> json = new Property<>(__INSTANCE, 6, 5, String.class, "json");
    public static final Property<ProductTypeModel> typePic = new Property<>(__INSTANCE, 7, 11, String.class, "typePic");
    public static final Property<ProductTypeModel> actonCode = new Property<>(__INSTANCE, 8, 12, String.class, "actonCode");
    public static final Property<ProductTypeModel> reserve1 = new Property<>(__INSTANCE, 9, 13, String.class, "reserve1");
    public static final Property<ProductTypeModel> tPadState = new Property<>(__INSTANCE, 10, 14, String.class, "tPadState");
    public static final Property<ProductTypeModel> isShowBuffet = new Property<>(__INSTANCE, 11, 15, String.class, "isShowBuffet");
    public static final Property<ProductTypeModel> localProducCount = new Property<>(__INSTANCE, 12, 8, long.class, "localProducCount");
    public static final Property<ProductTypeModel> hasSubTypesWithProducts = new Property<>(__INSTANCE, 13, 10, boolean.class, "hasSubTypesWithProducts");

    /**
     * Lists every stored property in ordinal order; a field absent from this array and from the
     * cursor is not persisted.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ProductTypeModel>[] __ALL_PROPERTIES = new Property[]{
            typeId,
            relateTypeId,
            pid,
            typeName,
            tState,
            sort,
            json,
            typePic,
            actonCode,
            reserve1,
            tPadState,
            isShowBuffet,
            localProducCount,
            hasSubTypesWithProducts
    };
    public static final Property<ProductTypeModel> __ID_PROPERTY = typeId;

    @Override
    public Class<ProductTypeModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<ProductTypeModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductTypeModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProductTypeModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductTypeModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Reads the id straight from typeId, so an entity not yet stored reports 0.
     */
    static final class ProductTypeModelIdGetter implements IdGetter<ProductTypeModel> {
        @Override
        public long getId(ProductTypeModel object) {
            return object.getTypeId();
        }
    }


}
