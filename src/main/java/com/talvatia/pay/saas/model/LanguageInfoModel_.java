/*
 * Describes the LanguageInfoModel entity to ObjectBox: its store name, entity id, Java class, one
 * Property per field, the key property, how to read the key and which factory makes cursors. The
 * interface methods only return these static fields, and LanguageInfoModelCursor reads its
 * property ids from them when writing. __CURSOR_FACTORY, __ID_GETTER and __INSTANCE are declared
 * before the Property fields because static fields start in written order. This matters because
 * each Property constructor receives __INSTANCE, which would otherwise still be null.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 商品多语言表
 */
public final class LanguageInfoModel_ implements EntityInfo<LanguageInfoModel> {
    public static final String __DB_NAME = "LanguageInfoModel";
    public static final int __ENTITY_ID = 27;
    public static final String __ENTITY_NAME = "LanguageInfoModel";
    public static final Class<LanguageInfoModel> __ENTITY_CLASS = LanguageInfoModel.class;
    public static final CursorFactory<LanguageInfoModel> __CURSOR_FACTORY = new LanguageInfoModelCursor.Factory();
    static final LanguageInfoModelIdGetter __ID_GETTER = new LanguageInfoModelIdGetter();
    public static final LanguageInfoModel_ __INSTANCE = new LanguageInfoModel_();
    /**
     * The true argument marks id as the key property.
     */
    public static final Property<LanguageInfoModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The arguments are the entity info, the position in __ALL_PROPERTIES, the property id, the
     * Java type and the name. LanguageInfoModelCursor sends the property id with each value.
     */
    public static final Property<LanguageInfoModel> type = new Property<>(__INSTANCE, 1, 2, int.class, "type");
    public static final Property<LanguageInfoModel> relateId = new Property<>(__INSTANCE, 2, 3, long.class, "relateId");
    public static final Property<LanguageInfoModel> relateParentId = new Property<>(__INSTANCE, 3, 4, long.class, "relateParentId");
    public static final Property<LanguageInfoModel> zh = new Property<>(__INSTANCE, 4, 5, String.class, "zh");
    public static final Property<LanguageInfoModel> hk = new Property<>(__INSTANCE, 5, 6, String.class, "hk");
    public static final Property<LanguageInfoModel> en = new Property<>(__INSTANCE, 6, 7, String.class, "en");
    public static final Property<LanguageInfoModel> th = new Property<>(__INSTANCE, 7, 8, String.class, "th");
    public static final Property<LanguageInfoModel> ja = new Property<>(__INSTANCE, 8, 9, String.class, "ja");
    public static final Property<LanguageInfoModel> in = new Property<>(__INSTANCE, 9, 10, String.class, "in");
    public static final Property<LanguageInfoModel> kr = new Property<>(__INSTANCE, 10, 11, String.class, "kr");
    /**
     * The array order must match the positions 0 to 10 given to the Property fields.
     */
    public static final Property<LanguageInfoModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            relateId,
            relateParentId,
            zh,
            hk,
            en,
            th,
            ja,
            in,
            kr
    };
    public static final Property<LanguageInfoModel> __ID_PROPERTY = id;
    @Override
    public Class<LanguageInfoModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<LanguageInfoModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LanguageInfoModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LanguageInfoModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LanguageInfoModel> getCursorFactory() {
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
     * Reads the key through getId, and LanguageInfoModelCursor.getId delegates to it.
     */
    static final class LanguageInfoModelIdGetter implements IdGetter<LanguageInfoModel> {
        @Override
        public long getId(LanguageInfoModel object) {
            return object.getId();
        }
    }
}
