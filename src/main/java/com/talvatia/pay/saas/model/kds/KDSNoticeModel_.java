/*
 * Describes the KDSNoticeModel entity to ObjectBox: its class, names and entity id, each column as
 * a Property, which property is the id, how to read an entity's id, and which cursor factory to
 * use. Static fields initialise in declaration order, so __INSTANCE exists before the Property
 * constants that take it as their owner. The overridden getters only return these constants. The
 * Property constants also serve as targets for QueryBuilder conditions.
 */
package com.talvatia.pay.saas.model.kds;

import com.talvatia.pay.saas.utils.ListToStringConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.ArrayList;

// WARNING: THIS CODE IS GENERATED FOR OBJECTBOX! ANY CHANGES MAY BE LOST, DUE TO A BUILD OVERWRITE.

/**
 * Properties for entity "KDSNoticeModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class KDSNoticeModel_ implements EntityInfo<KDSNoticeModel> {
    // 实体类
    public static final Class<KDSNoticeModel> __ENTITY_CLASS = KDSNoticeModel.class;

    // 实体的数据库名称
    public static final String __DB_NAME = "KDSNoticeModel";

    // 实体ID
    public static final int __ENTITY_ID = 18;

    // 实体名称
    public static final String __ENTITY_NAME = "KDSNoticeModel";

    // 光标工厂，供getCursorFactory()使用
    public static final CursorFactory<KDSNoticeModel> __CURSOR_FACTORY = new KDSNoticeModelCursor.Factory();

    // 从对象获取id，供getIdGetter()使用
    static final KDSNoticeModelIdGetter __ID_GETTER = new KDSNoticeModelIdGetter();

    // 单例
    public static final KDSNoticeModel_ __INSTANCE = new KDSNoticeModel_();

    // 实体属性
    public static final Property<KDSNoticeModel> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");

    /**
     * Arguments are the position in __ALL_PROPERTIES, the column id, the Java type and the name;
     * the cursor reads the column id from these constants when it writes.
     */
    public static final Property<KDSNoticeModel> orderNo = new Property<>(__INSTANCE, 1, 2, long.class,
            "orderNo");

    public static final Property<KDSNoticeModel> thridOrderNo = new Property<>(__INSTANCE, 2, 3, String.class,
            "thridOrderNo");

    /**
     * Column ids need not follow field order: isShowInDesk has position 3 but id 9, and
     * makeDishDetailList position 4 but id 8.
     */
    public static final Property<KDSNoticeModel> isShowInDesk = new Property<>(__INSTANCE, 3, 9, boolean.class,
            "isShowInDesk");

    /**
     * Declared with String as the stored type, ArrayList as the Java type and the converter
     * between them, so queries on this column work on the converted string.
     */
    public static final Property<KDSNoticeModel> makeDishDetailList = new Property<>(__INSTANCE, 4, 8, String.class,
            "makeDishDetailList", false,
            "makeDishDetailList", ListToStringConverter.class, ArrayList.class);

    public static final Property<KDSNoticeModel> tableTalvatiaId = new Property<>(__INSTANCE, 5, 5, String.class,
            "tableTalvatiaId");


    /**
     * The order here matches the positions 0 to 5 passed to each Property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<KDSNoticeModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            orderNo,
            thridOrderNo,
            isShowInDesk,
            makeDishDetailList,
            tableTalvatiaId

    };

    public static final Property<KDSNoticeModel> __ID_PROPERTY = id;

    @Override
    public Class<KDSNoticeModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName(){
        return __DB_NAME;
    }


    @Override
    public Property<KDSNoticeModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KDSNoticeModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KDSNoticeModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KDSNoticeModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The cursor's getId reaches this getter through ID_GETTER, so ids are always read via the
     * entity getter.
     */
    @Internal
    static final class KDSNoticeModelIdGetter implements IdGetter<KDSNoticeModel> {
        @Override
        public long getId(KDSNoticeModel object) {
            return object.getId();
        }
    }

}
