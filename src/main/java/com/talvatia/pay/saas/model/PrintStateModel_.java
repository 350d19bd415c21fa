/*
 * Describes the PrintStateModel entity to ObjectBox: its name, numeric entity ID, five properties,
 * which property is the ID, and how to read an object's ID and open a cursor for it. ObjectBox and
 * query code read these static members and interface methods to handle PrintStateModel, so the
 * values here must stay in step with the entity class and the stored model.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PrintStateModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PrintStateModel_ implements EntityInfo<PrintStateModel> {

    public static final String __DB_NAME = "PrintStateModel";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "PrintStateModel";
    public static final Class<PrintStateModel> __ENTITY_CLASS = PrintStateModel.class;
    public static final CursorFactory<PrintStateModel> __CURSOR_FACTORY = new PrintStateModelCursor.Factory();
    static final PrintStateModelIdGetter __ID_GETTER = new PrintStateModelIdGetter();
    /**
     * Created before the Property fields below because each of them passes __INSTANCE to its
     * constructor; static fields initialise in text order, so moving this line lower would hand
     * them null.
     */
    public static final PrintStateModel_ __INSTANCE = new PrintStateModel_();

    /**
     * Arguments are ordinal, property ID, Java type, name, ID flag and DB name; ordinal follows
     * declaration order while property IDs need not, as state shows with ID 2 at ordinal 3.
     */
    public static final Property<PrintStateModel> printId = new Property<>(__INSTANCE, 0, 1, long.class, "printId", true, "printId");
    public static final Property<PrintStateModel> actionId = new Property<>(__INSTANCE, 1, 3, long.class, "actionId");
    public static final Property<PrintStateModel> type = new Property<>(__INSTANCE, 2, 4, int.class, "type");
    public static final Property<PrintStateModel> state = new Property<>(__INSTANCE, 3, 2, String.class, "state");
    public static final Property<PrintStateModel> printIndex = new Property<>(__INSTANCE, 4, 5, int.class, "printIndex");
    public static final Property<PrintStateModel>[] __ALL_PROPERTIES = new Property[]{
            printId,
            actionId,
            type,
            state,
            printIndex
    };
    public static final Property<PrintStateModel> __ID_PROPERTY = printId;

    @Override
    public Class<PrintStateModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "PrintStateModel";
    }

    @Override
    public Property<PrintStateModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PrintStateModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PrintStateModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PrintStateModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class PrintStateModelIdGetter implements IdGetter<PrintStateModel> {
        @Override
        public long getId(PrintStateModel object) {
            // The entity ID is printId, matching __ID_PROPERTY.
            return object.getPrintId();
        }
    }

    @Override
    public int getEntityId() {
        return 10;
    }

    @Override
    public String getEntityName() {
        return "PrintStateModel";
    }
}
