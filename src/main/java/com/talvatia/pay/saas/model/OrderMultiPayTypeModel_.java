/*
 * ObjectBox metadata for OrderMultiPayTypeModel: the entity name and id, one Property per stored
 * field, the id property, the IdGetter and the cursor factory. OrderMultiPayTypeModelCursor and
 * query code read these static values, and the EntityInfo methods return them.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "OrderMultiPayTypeModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class OrderMultiPayTypeModel_ implements EntityInfo<OrderMultiPayTypeModel> {

    public static final String __DB_NAME = "OrderMultiPayTypeModel";

    /**
     * The entity id and the numeric ids in each Property have to match the ObjectBox model the
     * store was built with. Changing them here alone breaks the mapping.
     */
    public static final int __ENTITY_ID = 20;

    public static final String __ENTITY_NAME = "OrderMultiPayTypeModel";

    public static final Class<OrderMultiPayTypeModel> __ENTITY_CLASS = OrderMultiPayTypeModel.class;

    public static final CursorFactory<OrderMultiPayTypeModel> __CURSOR_FACTORY = new OrderMultiPayTypeModelCursor.Factory();

    static final OrderMultiPayTypeModelIdGetter __ID_GETTER = new OrderMultiPayTypeModelIdGetter();

    /**
     * __INSTANCE is created before the Property fields below because each Property constructor
     * receives it. Static fields initialize in textual order, so moving it after them would pass
     * null.
     */
    public final static OrderMultiPayTypeModel_ __INSTANCE = new OrderMultiPayTypeModel_();

    /**
     * The arguments are ordinal, property id, Java type and name. Only the id property adds the
     * flag marking it as the id and its database name.
     */
    public final static Property<OrderMultiPayTypeModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<OrderMultiPayTypeModel> orderNo = new Property<>(__INSTANCE, 1, 2, long.class, "orderNo");

    public final static Property<OrderMultiPayTypeModel> payAmt = new Property<>(__INSTANCE, 2, 3, long.class, "payAmt");

    public final static Property<OrderMultiPayTypeModel> payType = new Property<>(__INSTANCE, 3, 4, String.class, "payType");

    public final static Property<OrderMultiPayTypeModel> updateTime = new Property<>(__INSTANCE, 4, 5, long.class, "updateTime");

    /**
     * The array order follows the ordinals 0 to 4 given to each Property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<OrderMultiPayTypeModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            orderNo,
            payAmt,
            payType,
            updateTime
    };

    public final static Property<OrderMultiPayTypeModel> __ID_PROPERTY = id;

    @Override
    public Class<OrderMultiPayTypeModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<OrderMultiPayTypeModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderMultiPayTypeModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderMultiPayTypeModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OrderMultiPayTypeModel> getCursorFactory() {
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
     * Reads the id straight from the entity; the cursor calls it through ID_GETTER.
     */
    static final class OrderMultiPayTypeModelIdGetter implements IdGetter<OrderMultiPayTypeModel> {
        @Override
        public long getId(OrderMultiPayTypeModel object) {
            return object.getId();
        }
    }

}
