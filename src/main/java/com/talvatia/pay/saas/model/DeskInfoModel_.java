/*
 * Describes the DeskInfoModel entity to ObjectBox: its 28 stored properties, which one is the key,
 * how to read the key from an object and how to create a cursor for it. The static block builds
 * each Property with its position, its property id, its Java type and its name. It then lists them
 * in position order and marks tableId as the key. DeskInfoModelCursor reads the property ids from
 * these fields when it writes, and the EntityInfo getters return the same static objects every
 * time.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeskInfoModel_ implements EntityInfo<DeskInfoModel> {
    /**
     * Property descriptors; they are assigned in the static block at the end of the class, not
     * here.
     */
    public static final Property<DeskInfoModel> areaId;
    public static final Property<DeskInfoModel> canClick;
    public static final Property<DeskInfoModel> curSeatNum;
    public static final Property<DeskInfoModel> depositAmt;
    public static final Property<DeskInfoModel> eatEndTime;
    public static final Property<DeskInfoModel> eatingModel;
    public static final Property<DeskInfoModel> isFirstOpenDesk;
    public static final Property<DeskInfoModel> isOrderLocked;
    public static final Property<DeskInfoModel> isPrintSettleList;
    public static final Property<DeskInfoModel> openTm;
    public static final Property<DeskInfoModel> openTimeStr;
    public static final Property<DeskInfoModel> orderAmt;
    public static final Property<DeskInfoModel> orderNo;
    public static final Class<DeskInfoModel> __ENTITY_CLASS = DeskInfoModel.class;
    /**
     * A single factory instance serves every call to getCursorFactory.
     */
    public static final CursorFactory<DeskInfoModel> __CURSOR_FACTORY = new DeskInfoModelCursor.Factory();
    /**
     * Supplies the key to DeskInfoModelCursor.getId through getTableId.
     */
    static final DeskInfoModelIdGetter __ID_GETTER = new DeskInfoModelIdGetter();
    /**
     * This field initializer runs before the static block below, so __INSTANCE is already set when
     * each Property is built with it as owner.
     */
    public static final DeskInfoModel_ __INSTANCE = new DeskInfoModel_();
    public static final Property<DeskInfoModel> parentTermId;
    public static final Property<DeskInfoModel> recUpdTm;
    public static final Property<DeskInfoModel> seatNum;
    public static final Property<DeskInfoModel> seatingNo;
    public static final Property<DeskInfoModel> serviceChargeListJson;
    public static final Property<DeskInfoModel> tableId;
    public static final Property<DeskInfoModel> tableMemo;
    public static final Property<DeskInfoModel> tableNm;
    public static final Property<DeskInfoModel> tableSn;
    public static final Property<DeskInfoModel> tableState;
    public static final Property<DeskInfoModel> termId;
    public static final Property<DeskInfoModel> thirdOrderNo;
    public static final Property<DeskInfoModel> tmSerialNo;
    public static final Property<DeskInfoModel> tmUserCd;
    public static final Property<DeskInfoModel> totalGoodsNum;
    /**
     * Holds all 28 properties ordered by their position number, 0 through 27, so an entry's index
     * equals the second argument of its constructor.
     */
    public static final Property<DeskInfoModel>[] __ALL_PROPERTIES;
    public static final Property<DeskInfoModel> __ID_PROPERTY;
    /**
     * The database name, entity name and entity id constants repeat the literals returned by
     * getDbName, getEntityName and getEntityId, so a change must be made in both places.
     */
    public static final String __DB_NAME = "DeskInfoModel";
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "DeskInfoModel";

    public Class<DeskInfoModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public Property<DeskInfoModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<DeskInfoModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<DeskInfoModel> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<DeskInfoModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public String getDbName() {
        return "DeskInfoModel";
    }

    public int getEntityId() {
        return 4;
    }

    public String getEntityName() {
        return "DeskInfoModel";
    }

    static final class DeskInfoModelIdGetter implements IdGetter<DeskInfoModel> {
        DeskInfoModelIdGetter() {
        }

        public long getId(DeskInfoModel entity) {
            // The key is the long tableId, the same value the cursor passes as the record key and
            // writes back after a put.
            return entity.getTableId();
        }
    }

    static {
        // Long.TYPE is the primitive long type, shared by every numeric property here.
        Class cls = Long.TYPE;
        // Arguments are owner, position, property id, type and name. For example, orderNo sits at
        // position 17 but has property id 11. The cursor stores values by id, so the two numbers
        // must not be swapped.
        orderNo = new Property<>(__INSTANCE, 17, 11, cls, "orderNo");
        totalGoodsNum = new Property<>(__INSTANCE, 19, 12, cls, "totalGoodsNum");
        depositAmt = new Property<>(__INSTANCE, 13, 27, cls, "depositAmt");
        orderAmt = new Property<>(__INSTANCE, 15, 9, cls, "orderAmt");
        curSeatNum = new Property<>(__INSTANCE, 16, 10, cls, "curSeatNum");
        // canClick and isFirstOpenDesk are boolean properties, which the cursor writes as 1 or 0.
        Class cls2 = Boolean.TYPE;
        canClick = new Property<>(__INSTANCE, 26, 24, cls2, "canClick");
        isFirstOpenDesk = new Property<>(__INSTANCE, 27, 18, cls2, "isFirstOpenDesk");
        eatEndTime = new Property<>(__INSTANCE, 23, 29, cls, "eatEndTime");
        // The extra true and name mark tableId as the key property, the one __ID_PROPERTY points
        // to.
        tableId = new Property<>(__INSTANCE, 6, 5, cls, "tableId", true, "tableId");
        areaId = new Property<>(__INSTANCE, 7, 6, cls, "areaId");
        seatNum = new Property<>(__INSTANCE, 8, 7, cls, "seatNum");
        termId = new Property<>(__INSTANCE, 0, 1, String.class, "termId");
        parentTermId = new Property<>(__INSTANCE, 1, 19, String.class, "parentTermId");
        tableNm = new Property<>(__INSTANCE, 2, 2, String.class, "tableNm");
        tmUserCd = new Property<>(__INSTANCE, 3, 3, String.class, "tmUserCd");
        tmSerialNo = new Property<>(__INSTANCE, 4, 4, String.class, "tmSerialNo");
        tableSn = new Property<>(__INSTANCE, 5, 16, cls, "tableSn");
        tableState = new Property<>(__INSTANCE, 9, 8, String.class, "tableState");
        eatingModel = new Property<>(__INSTANCE, 10, 22, String.class, "eatingModel");
        recUpdTm = new Property<>(__INSTANCE, 11, 23, String.class, "recUpdTm");
        serviceChargeListJson = new Property<>(__INSTANCE, 12, 20, String.class, "serviceChargeListJson");
        tableMemo = new Property<>(__INSTANCE, 14, 28, String.class, "tableMemo");
        thirdOrderNo = new Property<>(__INSTANCE, 18, 17, String.class, "thirdOrderNo");
        openTm = new Property<>(__INSTANCE, 20, 26, String.class, "openTm");
        isOrderLocked = new Property<>(__INSTANCE, 21, 14, String.class, "isOrderLocked");
        isPrintSettleList = new Property<>(__INSTANCE, 22, 15, String.class, "isPrintSettleList");
        seatingNo = new Property<>(__INSTANCE, 24, 30, String.class, "seatingNo");
        openTimeStr = new Property<>(__INSTANCE, 25, 31, String.class, "openTimeStr");
        // A local alias of termId, used only as the first array element.
        Property<DeskInfoModel> property = termId;
        __ALL_PROPERTIES = new Property[]{property, parentTermId, tableNm, tmUserCd, tmSerialNo, tableSn, tableId, areaId, seatNum, tableState, eatingModel, recUpdTm, serviceChargeListJson, depositAmt, tableMemo, orderAmt, curSeatNum, orderNo, thirdOrderNo, totalGoodsNum, openTm, isOrderLocked, isPrintSettleList, eatEndTime, seatingNo, openTimeStr, canClick, isFirstOpenDesk};
        __ID_PROPERTY = tableId;
    }
}
