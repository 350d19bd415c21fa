/*
 * Writes one DeskInfoModel into the ObjectBox store through the native cursor. The property ids
 * are read once from DeskInfoModel_. put then hands the entity's fields to a fixed chain of
 * collect calls: four batches of four strings, two batches of longs and flag ints, then a final
 * batch of longs that carries the key and returns the stored id. The chain must run in order
 * within a single put, because only the first call opens the record and only the last one
 * completes it. Factory lets DeskInfoModel_ supply a cursor for each transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DeskInfoModelCursor extends Cursor<DeskInfoModel> {
    /**
     * Reads tableId, the entity's key, for getId.
     */
    private static final DeskInfoModel_.DeskInfoModelIdGetter ID_GETTER = DeskInfoModel_.__ID_GETTER;
    /**
     * Each constant is the id of a stored property, not its position. put passes these ids as the
     * keys of the values it collects, so they must match the ids built in DeskInfoModel_.
     */
    private static final int __ID_termId = DeskInfoModel_.termId.id;
    private static final int __ID_parentTermId = DeskInfoModel_.parentTermId.id;
    private static final int __ID_tableNm = DeskInfoModel_.tableNm.id;
    private static final int __ID_tmUserCd = DeskInfoModel_.tmUserCd.id;
    private static final int __ID_tmSerialNo = DeskInfoModel_.tmSerialNo.id;
    private static final int __ID_tableSn = DeskInfoModel_.tableSn.id;
    private static final int __ID_areaId = DeskInfoModel_.areaId.id;
    private static final int __ID_seatNum = DeskInfoModel_.seatNum.id;
    private static final int __ID_tableState = DeskInfoModel_.tableState.id;
    private static final int __ID_eatingModel = DeskInfoModel_.eatingModel.id;
    private static final int __ID_recUpdTm = DeskInfoModel_.recUpdTm.id;
    private static final int __ID_serviceChargeListJson = DeskInfoModel_.serviceChargeListJson.id;
    private static final int __ID_depositAmt = DeskInfoModel_.depositAmt.id;
    private static final int __ID_tableMemo = DeskInfoModel_.tableMemo.id;
    private static final int __ID_orderAmt = DeskInfoModel_.orderAmt.id;
    private static final int __ID_curSeatNum = DeskInfoModel_.curSeatNum.id;
    private static final int __ID_orderNo = DeskInfoModel_.orderNo.id;
    private static final int __ID_thirdOrderNo = DeskInfoModel_.thirdOrderNo.id;
    private static final int __ID_totalGoodsNum = DeskInfoModel_.totalGoodsNum.id;
    private static final int __ID_openTm = DeskInfoModel_.openTm.id;
    private static final int __ID_isOrderLocked = DeskInfoModel_.isOrderLocked.id;
    private static final int __ID_isPrintSettleList = DeskInfoModel_.isPrintSettleList.id;
    private static final int __ID_eatEndTime = DeskInfoModel_.eatEndTime.id;
    private static final int __ID_seatingNo = DeskInfoModel_.seatingNo.id;
    private static final int __ID_openTimeStr = DeskInfoModel_.openTimeStr.id;
    private static final int __ID_canClick = DeskInfoModel_.canClick.id;
    private static final int __ID_isFirstOpenDesk = DeskInfoModel_.isFirstOpenDesk.id;

    /**
     * Wraps the native cursor handle of a transaction with this entity's metadata; instances come
     * from Factory, not from callers.
     */
    public DeskInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeskInfoModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DeskInfoModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DeskInfoModel entity) {
        String termId = entity.getTermId();
        // A null string is sent with id 0, which marks the slot as unused. That property is then
        // left out of the record instead of being stored as empty.
        int __id1 = termId != null ? __ID_termId : 0;
        String parentTermId = entity.getParentTermId();
        int __id2 = parentTermId != null ? __ID_parentTermId : 0;
        String tableNm = entity.getTableNm();
        int __id3 = tableNm != null ? __ID_tableNm : 0;
        String tmUserCd = entity.getTmUserCd();
        int __id4 = tmUserCd != null ? __ID_tmUserCd : 0;
        // Flag 1 opens a new record, so this must be the first collect call of the chain.
        collect400000(this.cursor, 0, 1, __id1, termId, __id2, parentTermId, __id3, tableNm, __id4, tmUserCd);

        String tmSerialNo = entity.getTmSerialNo();
        int __id5 = tmSerialNo != null ? __ID_tmSerialNo : 0;
        String tableState = entity.getTableState();
        int __id6 = tableState != null ? __ID_tableState : 0;
        String eatingModel = entity.getEatingModel();
        int __id7 = eatingModel != null ? __ID_eatingModel : 0;
        String recUpdTm = entity.getRecUpdTm();
        int __id8 = recUpdTm != null ? __ID_recUpdTm : 0;
        // Flag 0 adds to the record already open, so these calls are only valid after the opening
        // call above.
        collect400000(this.cursor, 0, 0, __id5, tmSerialNo, __id6, tableState, __id7, eatingModel, __id8, recUpdTm);

        String serviceChargeListJson = entity.getServiceChargeListJson();
        int __id9 = serviceChargeListJson != null ? __ID_serviceChargeListJson : 0;
        String tableMemo = entity.getTableMemo();
        int __id10 = tableMemo != null ? __ID_tableMemo : 0;
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id11 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String openTm = entity.getOpenTm();
        int __id12 = openTm != null ? __ID_openTm : 0;
        collect400000(this.cursor, 0, 0, __id9, serviceChargeListJson, __id10, tableMemo, __id11, thirdOrderNo, __id12, openTm);

        String isOrderLocked = entity.getIsOrderLocked();
        int __id13 = isOrderLocked != null ? __ID_isOrderLocked : 0;
        String isPrintSettleList = entity.getIsPrintSettleList();
        int __id14 = isPrintSettleList != null ? __ID_isPrintSettleList : 0;
        String seatingNo = entity.getSeatingNo();
        int __id15 = seatingNo != null ? __ID_seatingNo : 0;
        String openTimeStr = entity.getOpenTimeStr();
        collect400000(this.cursor, 0, 0, __id13, isOrderLocked, __id14, isPrintSettleList, __id15, seatingNo, openTimeStr != null ? __ID_openTimeStr : 0, openTimeStr);
        // The four zero/null pairs fill the unused string and byte-array slots. The two booleans
        // go into int slots as 1 or 0, so canClick true is stored as 1.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_tableSn, entity.getTableSn(), __ID_areaId, entity.getAreaId(), __ID_seatNum, entity.getSeatNum(), __ID_canClick, entity.canClick ? 1 : 0, __ID_isFirstOpenDesk, entity.isFirstOpenDesk ? 1 : 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // Second batch of longs, for the deposit, order amount and current seat count; every
        // unused int, float and double slot is sent with id 0.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_depositAmt, entity.getDepositAmt(), __ID_orderAmt, entity.getOrderAmt(), __ID_curSeatNum, entity.getCurSeatNum(), 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // Flag 2 closes the record and writes it under the key from getTableId; the last long pair
        // has id 0 and is ignored. A key of 0 asks the store for a new id, so a fresh entity with
        // tableId 0 gets back the id it was saved under.
        long __assignedId = collect004000(this.cursor, entity.getTableId(), 2, __ID_orderNo, entity.getOrderNo(), __ID_totalGoodsNum, entity.getTotalGoodsNum(), __ID_eatEndTime, entity.getEatEndTime(), 0, 0);
        // Storing the id back means the next put of the same object updates that record rather
        // than adding another.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    /**
     * Created once as DeskInfoModel_.__CURSOR_FACTORY; each createCursor call wraps a new native
     * handle.
     */
    static final class Factory implements CursorFactory<DeskInfoModel> {
        Factory() {
        }

        @Override // io.objectbox.internal.CursorFactory
        public Cursor<DeskInfoModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeskInfoModelCursor(tx, cursor, boxStore);
        }
    }
}
