/*
 * Describes the GasTermModel entity to ObjectBox: its store name, entity id, Java class, one
 * Property per field, which property is the key, how to read the key and which factory makes
 * cursors. The interface methods only return these static fields, and GasTermModelCursor reads its
 * property ids from them when it writes. Static fields start in the order they are written, so
 * __CURSOR_FACTORY, __ID_GETTER and __INSTANCE are created before the Property fields. This order
 * is required because each Property constructor takes __INSTANCE, which would still be null if it
 * were declared later.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class GasTermModel_ implements EntityInfo<GasTermModel> {
    public static final String __DB_NAME = "GasTermModel";
    public static final int __ENTITY_ID = 21;
    public static final String __ENTITY_NAME = "GasTermModel";
    public static final Class<GasTermModel> __ENTITY_CLASS = GasTermModel.class;
    public static final CursorFactory<GasTermModel> __CURSOR_FACTORY = new GasTermModelCursor.Factory();
    static final GasTermModelIdGetter __ID_GETTER = new GasTermModelIdGetter();
    public static final GasTermModel_ __INSTANCE = new GasTermModel_();
    /**
     * 主键
     */
    public static final Property<GasTermModel> tableId = new Property<>(__INSTANCE, 0, 1, long.class, "tableId", true, "tableId");
    /**
     * Each Property gets the entity info, its position in __ALL_PROPERTIES, its property id, its
     * type and its name. tableId passes true to mark itself as the key. GasTermModelCursor sends
     * these property ids alongside each value.
     */
    public static final Property<GasTermModel> termId = new Property<>(__INSTANCE, 1, 2, String.class, "termId");
    public static final Property<GasTermModel> parentTermId = new Property<>(__INSTANCE, 2, 3, String.class, "parentTermId");
    public static final Property<GasTermModel> tableNm = new Property<>(__INSTANCE, 3, 4, String.class, "tableNm");
    public static final Property<GasTermModel> tmUserCd = new Property<>(__INSTANCE, 4, 5, String.class, "tmUserCd");
    public static final Property<GasTermModel> tableSn = new Property<>(__INSTANCE, 5, 6, long.class, "tableSn");
    public static final Property<GasTermModel> areaId = new Property<>(__INSTANCE, 6, 7, long.class, "areaId");
    public static final Property<GasTermModel> goodsId = new Property<>(__INSTANCE, 7, 8, long.class, "goodsId");
    public static final Property<GasTermModel> tableState = new Property<>(__INSTANCE, 8, 9, String.class, "tableState");
    /**
     * The array order must match the positions 0 to 8 given to each Property.
     */
    public static final Property<GasTermModel>[] __ALL_PROPERTIES = new Property[]{
            tableId,
            termId,
            parentTermId,
            tableNm,
            tmUserCd,
            tableSn,
            areaId,
            goodsId,
            tableState
    };
    /**
     * tableId is the key, and GasTermModelIdGetter reads it from an entity.
     */
    public static final Property<GasTermModel> __ID_PROPERTY = tableId;
    @Override
    public Class<GasTermModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<GasTermModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GasTermModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GasTermModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GasTermModel> getCursorFactory() {
        return __CURSOR_FACTORY;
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
     * Reads the key from the entity's tableId, and GasTermModelCursor.getId delegates to it.
     */
    static final class GasTermModelIdGetter implements IdGetter<GasTermModel> {
        @Override
        public long getId(GasTermModel object) {
            return object.getTableId();
        }
    }
}
