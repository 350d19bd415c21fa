/*
 * Describes the Cache entity to ObjectBox. It gives entity id 24, three properties with their
 * ordinals and property ids, mId as the id property, an id getter that reads getMId, and the
 * factory that builds CacheCursor. CacheCursor takes its property ids and id getter from here.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Cache". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Cache_ implements EntityInfo<Cache> {

    public static final String __DB_NAME = "Cache";

    public static final int __ENTITY_ID = 24;

    public static final String __ENTITY_NAME = "Cache";

    public final static Class<Cache> __ENTITY_CLASS = Cache.class;

    public final static CursorFactory<Cache> __CURSOR_FACTORY = new CacheCursor.Factory();

    @SuppressWarnings("unused")
    final static CacheIdGetter __ID_GETTER = new CacheIdGetter();

    public final static Cache_ __INSTANCE = new Cache_();

    /**
     * The trailing true and "mId" mark this as the id property, which __ID_PROPERTY repeats.
     */
    public static final Property<Cache> mId = new Property<>(__INSTANCE, 0, 1, long.class, "mId", true, "mId");

    public static final Property<Cache> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");

    public static final Property<Cache> data = new Property<>(__INSTANCE, 2, 3, byte[].class, "data");

    public static final io.objectbox.Property<Cache>[] __ALL_PROPERTIES;

    static {
        // The array follows the ordinals 0, 1, 2.
        __ALL_PROPERTIES = new Property[]{
            mId,
            key,
            data
        };
    }

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<Cache> __ID_PROPERTY = mId;

    @Override
    public Class<Cache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<Cache> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Cache> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Cache> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<Cache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * This method and getEntityId return literals that copy __DB_NAME and __ENTITY_ID, so they
     * must be kept equal to those constants.
     */
    @Override
    public String getDbName() {
        return "Cache";
    }

    @Override
    public int getEntityId() {
        return 24;
    }

    static final class CacheIdGetter implements IdGetter<Cache> {
        @Override
        public long getId(Cache object) {
            // mId is also the field that CacheCursor.put writes the assigned id into.
            return object.getMId();
        }
    }
}
