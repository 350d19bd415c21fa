/*
 * Static description of the DBTicketModel entity for ObjectBox: its names, class, property list,
 * id property, id getter and cursor factory. Each Property records this entity info, its position
 * in __ALL_PROPERTIES, its property id, its Java type and its name, and the id property is also
 * flagged as the id. DBTicketModelCursor reads the property ids from here when writing.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DBTicketModel_ implements EntityInfo<DBTicketModel> {




    public final static String __DB_NAME = "DBTicketModel";

    public final static int __ENTITY_ID = 11;

    public final static String __ENTITY_NAME = "DBTicketModel";

    public final static Class<DBTicketModel> __ENTITY_CLASS = DBTicketModel.class;

    public final static CursorFactory<DBTicketModel> __CURSOR_FACTORY = new DBTicketModelCursor.Factory();

    @Internal
    final static DBTicketModelIdGetter __ID_GETTER = new DBTicketModelIdGetter();

    /**
     * Must be initialized before the Property fields below, because Java runs static initializers
     * in text order and each Property is built with it; moving it down would hand them null.
     */
    public final static DBTicketModel_ __INSTANCE = new DBTicketModel_();


    public final static Property<DBTicketModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * dbType sits at position 1 but carries property id 14, while from escCmd on each id equals
     * its position. Position and id are separate values, and the cursor writes by id, so the id is
     * what ties a stored value to this property.
     */
    public final static Property<DBTicketModel> dbType = new Property<>(__INSTANCE, 1, 14, int.class, "dbType");
    public final static Property<DBTicketModel> escCmd = new Property<>(__INSTANCE, 2, 2, String.class, "escCmd");
    public final static Property<DBTicketModel> deviceType = new Property<>(__INSTANCE, 3, 3, int.class, "deviceType");
    public final static Property<DBTicketModel> ticketUuid = new Property<>(__INSTANCE, 4, 4, String.class, "ticketUuid");
    public final static Property<DBTicketModel> ticketType = new Property<>(__INSTANCE, 5, 5, String.class, "ticketType");
    public final static Property<DBTicketModel> printCount = new Property<>(__INSTANCE, 6, 6, int.class, "printCount");
    public final static Property<DBTicketModel> systemTime = new Property<>(__INSTANCE, 7, 7, long.class, "systemTime");
    public final static Property<DBTicketModel> actionId = new Property<>(__INSTANCE, 8, 8, String.class, "actionId");
    public final static Property<DBTicketModel> infoIds = new Property<>(__INSTANCE, 9, 9, String.class, "infoIds");
    public final static Property<DBTicketModel> fromAppSn = new Property<>(__INSTANCE, 10, 10, String.class, "fromAppSn");
    public final static Property<DBTicketModel> fromId = new Property<>(__INSTANCE, 11, 11, long.class, "fromId");
    public final static Property<DBTicketModel> state = new Property<>(__INSTANCE, 12, 12, int.class, "state");
    public final static Property<DBTicketModel> rspState = new Property<>(__INSTANCE, 13, 13, int.class, "rspState");

    /**
     * The order here must match the second argument of each Property. The array is declared after
     * the properties so every element is already set when it is built.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBTicketModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            dbType,
            escCmd,
            deviceType,
            ticketUuid,
            ticketType,
            printCount,
            systemTime,
            actionId,
            infoIds,
            fromAppSn,
            fromId,
            state,
            rspState
    };

    public final static Property<DBTicketModel> __ID_PROPERTY = id;

    @Override
    public Class<DBTicketModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<DBTicketModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBTicketModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DBTicketModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DBTicketModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Serves both getIdGetter and the cursor's getId, reading the id through DBTicketModel.getId.
     */
    @Internal
    static final class DBTicketModelIdGetter implements IdGetter<DBTicketModel> {
        @Override
        public long getId(DBTicketModel object) {
            return object.getId();
        }
    }

}
