/*
 * Writes AppActionModel entities into an ObjectBox store through the native collect calls of
 * Cursor. AppActionModel_ hands the nested Factory to the store so it can build cursors inside a
 * transaction. The property ids cached here come from AppActionModel_, so the two classes must
 * describe the same properties. put() turns each field into an (id, value) pair and returns the id
 * the store assigns.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class AppActionModelCursor extends Cursor<AppActionModel> {
    static final class Factory implements CursorFactory<AppActionModel> {
        @Override
        public Cursor<AppActionModel> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new AppActionModelCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private final static AppActionModel_.AppActionModelIdGetter ID_GETTER = AppActionModel_.__ID_GETTER;

    private final static int __ID_actionType = AppActionModel_.actionType.id;
    private final static int __ID_talvatiaTableId = AppActionModel_.talvatiaTableId.id;
    private final static int __ID_actionId = AppActionModel_.actionId.id;
    private final static int __ID_msg = AppActionModel_.msg.id;
    private final static int __ID_cashierId = AppActionModel_.cashierId.id;
    private final static int __ID_actionTime = AppActionModel_.actionTime.id;
    private final static int __ID_json = AppActionModel_.json.id;

    public AppActionModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppActionModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AppActionModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AppActionModel entity) {
        // A null string is sent with property id 0, which makes the store skip that slot instead
        // of writing a value.
        String talvatiaTableId = entity.getTalvatiaTableId();
        int __id2 = talvatiaTableId != null ? __ID_talvatiaTableId : 0;
        String actionId = entity.getActionId();
        int __id3 = actionId != null ? __ID_actionId : 0;
        String msg = entity.getMsg();
        int __id4 = msg != null ? __ID_msg : 0;
        String cashierId = entity.getCashierId();
        int __id5 = cashierId != null ? __ID_cashierId : 0;

        // The five string properties exceed the three string slots of collect313311. The first
        // four therefore go in this call, flagged PUT_FLAG_FIRST, and the put is finished in the
        // next call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, talvatiaTableId, __id3, actionId, __id4, msg, __id5, cashierId);

        String json = entity.getJson();
        int __id8 = json != null ? __ID_json : 0;

        // This is the final call. json takes a string slot, actionTime and actionType take long
        // slots, and every unused slot is passed with id 0. The returned id is written back, so an
        // entity stored with tableId 0 learns its assigned id.
        long __assignedId = collect313311(cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
                __id8, json, 0, null, 0, null, 0, null,
                __ID_actionTime, entity.getActionTime(), __ID_actionType, entity.getActionType(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setTableId(__assignedId);
        return __assignedId;
    }
}
