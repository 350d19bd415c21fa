package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor 一般不用管.
 * The generated actual Cursor implementation class.
 */
public final class TableCustomerModelCursor extends Cursor<TableCustomerModel> {
    /**
     * Internal class to enable ID property access from the generic Cursor super class with good performance.
     */
    private final static TableCustomerModel_.TableCustomerModelIdGetter ID_GETTER = TableCustomerModel_.__ID_GETTER;

    private final static int __ID_tableTalvatiaId = TableCustomerModel_.tableTalvatiaId.id;
    private final static int __ID_openId = TableCustomerModel_.openId.id;
    private final static int __ID_phone = TableCustomerModel_.phone.id;
    private final static int __ID_orderNo = TableCustomerModel_.orderNo.id;
    private final static int __ID_json = TableCustomerModel_.json.id;
    private final static int __ID_disJson = TableCustomerModel_.disJson.id;

    public TableCustomerModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TableCustomerModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TableCustomerModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 这是自动生成的put方法,有些复杂
     *
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TableCustomerModel object) {
        // A null string passes property id 0 so that slot is skipped rather than written. The
        // strings go in a first call and the rest in a completing call.
        String tableTalvatiaId = object.getTableTalvatiaId();
        int __id1 = tableTalvatiaId != null ? __ID_tableTalvatiaId : 0;
        String openId = object.getOpenId();
        int __id2 = openId != null ? __ID_openId : 0;
        String phone = object.getPhone();
        int __id3 = phone != null ? __ID_phone : 0;
        String json = object.getJson();
        int __id7 = json != null ? __ID_json : 0;

        // The first call passes 0 as the id, as the note below requires. Only the final call
        // carries the entity id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, tableTalvatiaId, __id2, openId, __id3, phone, __id7, json);

        // Note: do not use the primary entity's ID in further puts.
        String disJson = object.getDisJson();
        int __id8 = disJson != null ? __ID_disJson : 0;
        // orderNo is a primitive long, so it is always written with its real property id. Unused
        // slots are filled with 0 ids.
        long __assignedId = collect313311(cursor, object.getId(), PUT_FLAG_COMPLETE,
                __id8, disJson, 0, null, 0, null, 0, null,
                __ID_orderNo, object.getOrderNo(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the assigned id back gives a new entity its id, so a later put updates instead
        // of inserting again.
        object.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<TableCustomerModel> {
        @Override
        public Cursor<TableCustomerModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TableCustomerModelCursor(tx, cursor, boxStore);
        }
    }
}
