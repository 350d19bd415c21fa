/*
 * Describes the ShopSpecModel entity to ObjectBox: its name, entity id 17, a Property for each of
 * its eight fields, which field is the key, how to read that key and which factory makes its
 * cursor. ShopSpecModelCursor reads the property ids declared here when it writes records. Each
 * getter returns one of the static constants, so every caller shares the same instances.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ShopSpecModel_ implements EntityInfo<ShopSpecModel> {

    @Internal
    public static final String __DB_NAME = "ShopSpecModel";

    @Internal
    public static final int __ENTITY_ID = 17;

    @Internal
    public static final String __ENTITY_NAME = "ShopSpecModel";

    @Internal
    public static final Class<ShopSpecModel> __ENTITY_CLASS = ShopSpecModel.class;

    @Internal
    public static final CursorFactory<ShopSpecModel> __CURSOR_FACTORY = new ShopSpecModelCursor.Factory();

    @Internal
    static final ShopSpecModelIdGetter __ID_GETTER = new ShopSpecModelIdGetter();

    /**
     * __INSTANCE must be declared before the Property fields: static fields initialize in source
     * order, and each Property takes __INSTANCE as its owner, which would still be null if it came
     * later.
     */
    public final static ShopSpecModel_ __INSTANCE = new ShopSpecModel_();

    /**
     * The Property arguments are owner, ordinal, id, type and name; the trailing true marks
     * specTempId as the key, and the last string is its database name.
     */
    public final static Property<ShopSpecModel> specTempId = new Property<>(__INSTANCE, 0, 1, long.class, "specTempId", true, "specTempId");

    /**
     * Ordinal and id can differ: relateSpecTempId sits at position 1 of __ALL_PROPERTIES but has
     * id 8, and ShopSpecModelCursor sends 8, the id, not the position.
     */
    public final static Property<ShopSpecModel> relateSpecTempId = new Property<>(__INSTANCE, 1, 8, long.class, "relateSpecTempId");

    public final static Property<ShopSpecModel> specName = new Property<>(__INSTANCE, 2, 2, String.class, "specName");

    public final static Property<ShopSpecModel> json = new Property<>(__INSTANCE, 3, 3, String.class, "json");

    public final static Property<ShopSpecModel> reserve1 = new Property<>(__INSTANCE, 4, 4, String.class, "reserve1");

    public final static Property<ShopSpecModel> sort = new Property<>(__INSTANCE, 5, 5, long.class, "sort");

    public final static Property<ShopSpecModel> isClick = new Property<>(__INSTANCE, 6, 6, boolean.class, "isClick");

    public final static Property<ShopSpecModel> specType = new Property<>(__INSTANCE, 7, 7, String.class, "specType");

    @Internal
    @SuppressWarnings("unchecked")
    public final static Property<ShopSpecModel>[] __ALL_PROPERTIES = new Property[]{
            specTempId,
            relateSpecTempId,
            specName,
            json,
            reserve1,
            sort,
            isClick,
            specType
    };

    public final static Property<ShopSpecModel> __ID_PROPERTY = specTempId;

    @Override
    public Class<ShopSpecModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ShopSpecModel> getIdProperty() {
        return __ID_PROPERTY;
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
    public Property<ShopSpecModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<ShopSpecModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ShopSpecModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class ShopSpecModelIdGetter implements IdGetter<ShopSpecModel> {
        @Override
        public long getId(ShopSpecModel object) {
            // Reads the same field that ShopSpecModelCursor.put sends as the key and overwrites
            // with the id returned by the store.
            return object.getSpecTempId();
        }
    }
}
