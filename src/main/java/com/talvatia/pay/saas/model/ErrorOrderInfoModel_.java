/*
 * Describes the ErrorOrderInfoModel entity to ObjectBox. It gives the entity's id and name, its
 * three properties, which property is the id, the factory that makes its cursors and how to read
 * an object's id. ErrorOrderInfoModelCursor takes its property ids and id getter from the static
 * fields here, so the two classes must stay in step.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox metadata for {@link ErrorOrderInfoModel}. Generated code.
 *
 * CAUTION: Generated code. Do not modify!
 */
public final class ErrorOrderInfoModel_ implements EntityInfo<ErrorOrderInfoModel> {
        public static final Class<ErrorOrderInfoModel> __ENTITY_CLASS = ErrorOrderInfoModel.class;
        public static final String __DB_NAME = "ErrorOrderInfoModel";
        public static final int __ENTITY_ID = 15;
        public static final String __ENTITY_NAME = "ErrorOrderInfoModel";
        public static final CursorFactory<ErrorOrderInfoModel> __CURSOR_FACTORY = new ErrorOrderInfoModelCursor.Factory();
        static final ErrorOrderInfoModelIdGetter __ID_GETTER = new ErrorOrderInfoModelIdGetter();
        /**
         * Must be initialised before the Property fields below, because each one references
         * __INSTANCE. Java runs static initialisers in textual order, so moving this line lower
         * would hand those properties a null entity.
         */
        public static final ErrorOrderInfoModel_ __INSTANCE = new ErrorOrderInfoModel_();
        /**
         * The boolean true flag marks tableId as the id property. The cursor reads actionId's and
         * extInfo's ids from the .id of these objects.
         */
        public static final Property<ErrorOrderInfoModel> tableId = new Property<>(__INSTANCE, 0, 3, long.class, "tableId", true, "tableId");
        public static final Property<ErrorOrderInfoModel> actionId = new Property<>(__INSTANCE, 1, 4, String.class, "actionId");
        public static final Property<ErrorOrderInfoModel> extInfo = new Property<>(__INSTANCE, 2, 2, String.class, "extInfo");
        /**
         * The array order follows each property's ordinal: 0, 1, 2.
         */
        @SuppressWarnings("unchecked") public static final Property<ErrorOrderInfoModel>[] __ALL_PROPERTIES = new Property[] {tableId,actionId,extInfo, };
        public static final Property<ErrorOrderInfoModel> __ID_PROPERTY = tableId;
        @Override
        public Class<ErrorOrderInfoModel> getEntityClass() {return __ENTITY_CLASS;}
        @Override
        public String getEntityName() {return __ENTITY_NAME;}
        @Override
        public String getDbName() {return __DB_NAME;}
        @Override
        public Property<ErrorOrderInfoModel>[] getAllProperties() {return __ALL_PROPERTIES;}
        @Override
        public Property<ErrorOrderInfoModel> getIdProperty() {return __ID_PROPERTY;}
        @Override
        public int getEntityId() {return __ENTITY_ID;}
        @Override
        public CursorFactory<ErrorOrderInfoModel> getCursorFactory() {return __CURSOR_FACTORY;}
        @Override
        public IdGetter<ErrorOrderInfoModel> getIdGetter() {return __ID_GETTER;}
        /**
         * Used by the cursor's getId and by put to read tableId from an entity.
         */
        static final class ErrorOrderInfoModelIdGetter implements IdGetter<ErrorOrderInfoModel> {
            @Override
            public long getId(ErrorOrderInfoModel object) {
                return object.getTableId();
            }
        }
        
}
