/*
 * Writes ProductListTypeModel entities into ObjectBox. put turns each of the three collection
 * fields into a String with its converter, passes each with its property ID to the native collect
 * call in one complete put, and stores the returned ID back in typeId. ObjectBox obtains instances
 * through Factory, which ProductListTypeModel_ exposes as its cursor factory.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.converter.MapStringConverter;
import com.talvatia.pay.saas.db.converter.SetLongConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Cursor for DB entity "ProductListTypeModel".
 */
public final class ProductListTypeModelCursor extends Cursor<ProductListTypeModel> {

    private static final ProductListTypeModel_.ProductListTypeModelIdGetter ID_GETTER = ProductListTypeModel_.__ID_GETTER;
    /**
     * Converters belong to each cursor instance and are reused across every put on it.
     */
    private final SetLongConverter allGoodsIdListConverter = new SetLongConverter();
    private final SetLongConverter goodsIdListConverter = new SetLongConverter();
    private final MapStringConverter sceneTypeProductCountMapConverter = new MapStringConverter();
    /**
     * Property IDs are copied from ProductListTypeModel_ once; put sends them with each value so
     * ObjectBox knows which property each string fills.
     */
    private static final int __ID_allGoodsIdList = ProductListTypeModel_.allGoodsIdList.id;
    private static final int __ID_goodsIdList = ProductListTypeModel_.goodsIdList.id;
    private static final int __ID_sceneTypeProductCountMap = ProductListTypeModel_.sceneTypeProductCountMap.id;

    public ProductListTypeModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductListTypeModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductListTypeModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the given Entity into the database.
     * If it does not yet have an ID (0), the assigned ID is set to the Entity.
     *
     * @return The ID of the entity (new or existing).
     */
    @Override
    public final long put(ProductListTypeModel entity) {
        String allGoodsIdList = null;
        HashSet<Long> _allGoodsIdList = entity.getAllGoodsIdList();
        // A null set leaves this ID at 0 and the value null, which tells collect to skip the slot,
        // so that property is not written.
        int __id5 = _allGoodsIdList != null ? __ID_allGoodsIdList : 0;
        if (__id5 != 0) {
            allGoodsIdList = allGoodsIdListConverter.convertToDatabaseValue(_allGoodsIdList);
        }
        String goodsIdList = null;
        HashSet<Long> _goodsIdList = entity.getGoodsIdList();
        int __id6 = _goodsIdList != null ? __ID_goodsIdList : 0;
        if (__id6 != 0) {
            goodsIdList = goodsIdListConverter.convertToDatabaseValue(_goodsIdList);
        }
        String sceneTypeProductCountMap = null;
        HashMap _sceneTypeProductCountMap = entity.getSceneTypeProductCountMap();
        int __id7 = _sceneTypeProductCountMap != null ? __ID_sceneTypeProductCountMap : 0;
        if (__id7 != 0) {
            sceneTypeProductCountMap = sceneTypeProductCountMapConverter.convertToDatabaseValue(_sceneTypeProductCountMap);
        }
        // PUT_FLAG_FIRST | PUT_FLAG_COMPLETE marks this as the only collect call for the entity;
        // every slot after the three strings is unused and given ID 0.
        long id = collect313311(cursor, entity.getTypeId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id5, allGoodsIdList, __id6, goodsIdList, __id7, sceneTypeProductCountMap,
                0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the ID back means a later put of the same object updates that record instead of
        // inserting another.
        entity.setTypeId(id);
        return id;
    }

    static final class Factory implements CursorFactory<ProductListTypeModel> {
        @Override
        public Cursor<ProductListTypeModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductListTypeModelCursor(tx, cursor, boxStore);
        }
    }
}
