/*
 * Writes DBTicketModel objects into an ObjectBox box. put reads each field and passes it, with its
 * property id, to three native collect calls. The first call carries PUT_FLAG_FIRST, and the last
 * carries PUT_FLAG_COMPLETE and returns the stored id, which is written back into the entity.
 * Property ids are copied once from DBTicketModel_ into static fields.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DBTicketModel.
 */
public final class DBTicketModelCursor extends Cursor<DBTicketModel> {

    private final static DBTicketModel_.DBTicketModelIdGetter ID_GETTER = DBTicketModel_.__ID_GETTER;

    /**
     * Copied from the DBTicketModel_ property descriptors, so put passes the same ids the entity
     * info declares; changing an id there changes where values land here.
     */
    private final static int __ID_dbType = DBTicketModel_.dbType.id;
    private final static int __ID_escCmd = DBTicketModel_.escCmd.id;
    private final static int __ID_deviceType = DBTicketModel_.deviceType.id;
    private final static int __ID_ticketUuid = DBTicketModel_.ticketUuid.id;
    private final static int __ID_ticketType = DBTicketModel_.ticketType.id;
    private final static int __ID_printCount = DBTicketModel_.printCount.id;
    private final static int __ID_systemTime = DBTicketModel_.systemTime.id;
    private final static int __ID_actionId = DBTicketModel_.actionId.id;
    private final static int __ID_infoIds = DBTicketModel_.infoIds.id;
    private final static int __ID_fromAppSn = DBTicketModel_.fromAppSn.id;
    private final static int __ID_fromId = DBTicketModel_.fromId.id;
    private final static int __ID_state = DBTicketModel_.state.id;
    private final static int __ID_rspState = DBTicketModel_.rspState.id;

    public DBTicketModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBTicketModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBTicketModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DBTicketModel entity) {
        String escCmd = entity.getEscCmd();
        // A null string gets property id 0, which marks that argument slot as unused so the call
        // skips it.
        int __id2 = escCmd != null ? __ID_escCmd : 0;
        String ticketUuid = entity.getTicketUuid();
        int __id4 = ticketUuid != null ? __ID_ticketUuid : 0;
        String ticketType = entity.getTicketType();
        int __id5 = ticketType != null ? __ID_ticketType : 0;
        String actionId = entity.getActionId();
        int __id8 = actionId != null ? __ID_actionId : 0;

        // Unused argument pairs in these calls are padded with 0 and null. The three calls must
        // stay in first, middle, complete order, because their flags open and finish one object.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, escCmd, __id4, ticketUuid, __id5, ticketType, __id8, actionId);
        String infoIds = entity.getInfoIds();
        int __id9 = infoIds != null ? __ID_infoIds : 0;
        String fromAppSn = entity.getFromAppSn();
        int __id10 = fromAppSn != null ? __ID_fromAppSn : 0;

        collect313311(cursor, 0, 0, __id9, infoIds, __id10, fromAppSn, 0, null, 0, null, __ID_systemTime, entity.getSystemTime(), __ID_fromId, entity.getFromId(),__ID_dbType,entity.getDbType(),__ID_deviceType,entity.getDeviceType()
                ,__ID_printCount,entity.getPrintCount(),__ID_state,entity.getState()
                ,0, 0, 0, 0);

        // An entity id of 0 makes the store assign a new id, while a non-zero id overwrites that
        // object. Setting the returned id on the entity makes later puts update it.
        long __id1 = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_rspState, entity.getRspState(), 0, 0, 0, 0, 0, 0);
        entity.setId(__id1);
        return __id1;
    }

    /**
     * Handed out through DBTicketModel_.__CURSOR_FACTORY so the store can open a cursor for this
     * entity within a transaction.
     */
    static final class Factory implements CursorFactory<DBTicketModel> {
        @Override
        public Cursor<DBTicketModel> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DBTicketModelCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
