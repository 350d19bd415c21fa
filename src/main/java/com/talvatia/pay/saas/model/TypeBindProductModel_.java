/*
 * Describes the TypeBindProductModel entity to ObjectBox: its database name, entity id, its three
 * long properties (id, productId and typeId), which of them is the id, how to read an object's id,
 * and which factory builds its cursors. Static fields are initialized in declaration order, so
 * __INSTANCE must be created before the Property constants that pass it as their owning entity.
 * The interface getters return these constants or repeat the same literals. Query code refers to
 * the Property constants, for example to filter on productId or typeId.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TypeBindProductModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TypeBindProductModel_ implements EntityInfo<TypeBindProductModel> {

    public static final String __DB_NAME = "TypeBindProductModel";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "TypeBindProductModel";

    public static final Class<TypeBindProductModel> __ENTITY_CLASS = TypeBindProductModel.class;

    public static final CursorFactory<TypeBindProductModel> __CURSOR_FACTORY = new TypeBindProductModelCursor.Factory();

    static final TypeBindProductModelIdGetter __ID_GETTER = new TypeBindProductModelIdGetter();

    public final static TypeBindProductModel_ __INSTANCE = new TypeBindProductModel_();

    /**
     * The two numbers are the property's ordinal position and its model id; the true flag marks
     * this as the id property, stored under the database name "id".
     */
    public final static Property<TypeBindProductModel> id
            = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<TypeBindProductModel> productId
            = new Property<>(__INSTANCE, 1, 2, long.class, "productId");

    public final static Property<TypeBindProductModel> typeId
            = new Property<>(__INSTANCE, 2, 3, long.class, "typeId");

    /**
     * The entries are kept in ordinal order, 0 to 2, matching the constructor arguments above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TypeBindProductModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            productId,
            typeId
    };

    public final static Property<TypeBindProductModel> __ID_PROPERTY = id;

    @Override
    public Class<TypeBindProductModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Repeats the literal instead of returning __ENTITY_NAME, so a rename has to change both
        // places.
        return "TypeBindProductModel";
    }

    @Override
    public Property<TypeBindProductModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    @Override
    public Property<TypeBindProductModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TypeBindProductModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TypeBindProductModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "TypeBindProductModel";
    }

    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID; the value is written out here rather than read from that field.
        return 3;
    }

    /**
     * Reads the key through the entity's getId, so the object passed in must not be null.
     */
    static final class TypeBindProductModelIdGetter implements IdGetter<TypeBindProductModel> {
        @Override
        public long getId(TypeBindProductModel object) {
            return object.getId();
        }
    }

}
