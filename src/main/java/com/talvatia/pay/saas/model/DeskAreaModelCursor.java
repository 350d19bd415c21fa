/*
 * Writes DeskAreaModel rows through the ObjectBox native cursor. put passes the four string
 * columns in one call and then the id and areaSn in a second call that finishes the write, and it
 * stores the returned id on the entity. The column ids come from DeskAreaModel_, and that class
 * creates cursors through the nested Factory.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * 数据库操作工具：写入 DeskAreaModel 实体.
 */
public final class DeskAreaModelCursor extends Cursor<DeskAreaModel> {
    private static final DeskAreaModel_.DeskAreaModelIdGetter ID_GETTER =
            DeskAreaModel_.__ID_GETTER;

    /**
     * These are property ids, not ordinals; eatingModel maps to 6 and json to 5, matching
     * DeskAreaModel_.
     */
    private static final int __ID_areaName = DeskAreaModel_.areaName.id;
    private static final int __ID_areaSn = DeskAreaModel_.areaSn.id;
    private static final int __ID_areaState = DeskAreaModel_.areaState.id;
    private static final int __ID_eatingModel = DeskAreaModel_.eatingModel.id;
    private static final int __ID_json = DeskAreaModel_.json.id;

    @Override
    public final long getId(DeskAreaModel entity) {
        return ID_GETTER.getId(entity);
    }

    public DeskAreaModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeskAreaModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(DeskAreaModel entity) {
        String areaName = entity.getAreaName();
        // A null string gets id 0, which makes the collect call skip that slot, so a null column
        // is left absent instead of written as text.
        int __id1 = areaName != null ? __ID_areaName : 0;
        String areaState = entity.getAreaState();
        int __id4 = areaState != null ? __ID_areaState : 0;
        String eatingModel = entity.getEatingModel();
        int __id5 = eatingModel != null ? __ID_eatingModel : 0;
        String json = entity.getJson();
        int __id6 = json != null ? __ID_json : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, areaName, __id4, areaState, __id5, eatingModel, __id6, json);

        // Carries the entity's current areaId and the areaSn column and completes the put; the
        // returned value is the id the row was stored under.
        long __id3 = collect004000(cursor, entity.getAreaId(), PUT_FLAG_COMPLETE,
                __ID_areaSn, entity.getAreaSn(), 0, 0, 0, 0, 0, 0);

        // Keeps the in-memory entity in step with its stored row.
        entity.setAreaId(__id3);

        return __id3;
    }

    @Internal
    static final class Factory implements CursorFactory<DeskAreaModel> {
        @Override
        public Cursor<DeskAreaModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeskAreaModelCursor(tx, cursor, boxStore);
        }
    }
}
