/*
 * Describes the SpeakStateModel entity to ObjectBox: entity id 13, four properties with id as the
 * key, an IdGetter that reads getId and the factory for SpeakStateModelCursor, whose put looks up
 * the property ids declared here. Each getter returns a static constant, so all callers share one
 * set of metadata objects.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SpeakStateModel_ implements EntityInfo<SpeakStateModel> {

    @Internal
    public static final String __DB_NAME = "SpeakStateModel";

    @Internal
    public static final int __ENTITY_ID = 13;

    @Internal
    public static final String __ENTITY_NAME = "SpeakStateModel";

    @Internal
    public static final Class<SpeakStateModel> __ENTITY_CLASS = SpeakStateModel.class;

    @Internal
    public static final CursorFactory<SpeakStateModel> __CURSOR_FACTORY = new SpeakStateModelCursor.Factory();

    @Internal
    static final SpeakStateModelIdGetter __ID_GETTER = new SpeakStateModelIdGetter();

    /**
     * Declared ahead of the Property fields because those constructors receive __INSTANCE and
     * static fields initialize top to bottom.
     */
    public final static SpeakStateModel_ __INSTANCE = new SpeakStateModel_();

    /**
     * Ordinals 0 to 3 map to ids 1 to 4, an offset of one; the true argument flags this property
     * as the key.
     */
    public final static Property<SpeakStateModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<SpeakStateModel> actionId = new Property<>(__INSTANCE, 1, 2, long.class, "actionId");

    public final static Property<SpeakStateModel> type = new Property<>(__INSTANCE, 2, 3, int.class, "type");

    public final static Property<SpeakStateModel> state = new Property<>(__INSTANCE, 3, 4, String.class, "state");

    @Internal
    @SuppressWarnings("unchecked")
    public final static Property<SpeakStateModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            actionId,
            type,
            state
    };

    public final static Property<SpeakStateModel> __ID_PROPERTY = id;

    @Override
    public Class<SpeakStateModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<SpeakStateModel> getIdProperty() {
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
    public Property<SpeakStateModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<SpeakStateModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SpeakStateModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class SpeakStateModelIdGetter implements IdGetter<SpeakStateModel> {
        @Override
        public long getId(SpeakStateModel object) {
            // Returns the same field that SpeakStateModelCursor.put overwrites with the id it gets
            // back from the store.
            return object.getId();
        }
    }
}
