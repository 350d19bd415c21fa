/*
 * Describes the on-disk schema of an ObjectBox store with 27 entities and returns a store builder
 * set up with it. builder() first asks getModel() for the serialized model, passes those bytes to
 * a new BoxStoreBuilder, then registers each entity's __INSTANCE descriptor. getModel() sets the
 * three last-used id counters and then calls one buildEntity method per entity. Each of those
 * opens an entity, states its id and last property id, adds its properties as a name, a type code,
 * an id/uid pair and optional flags, and closes the entity with entityDone(). The class keeps no
 * state, and all work passes through the one ModelBuilder handed down the calls.
 */
package com.talvatia.pay.saas;

import com.talvatia.pay.saas.jarmodel.DBMemberModel_;
import com.talvatia.pay.saas.jarmodel.DBOrderModel_;
import com.talvatia.pay.saas.jarmodel.OrderModel_;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel_;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel_;
import com.talvatia.pay.saas.jarmodel.TableCacheModel_;
import com.talvatia.pay.saas.model.AppActionModel_;
import com.talvatia.pay.saas.model.Cache_;
import com.talvatia.pay.saas.model.DBTicketModel_;
import com.talvatia.pay.saas.model.DeskAreaModel_;
import com.talvatia.pay.saas.model.DeskInfoModel_;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel_;
import com.talvatia.pay.saas.model.GasTermModel_;
import com.talvatia.pay.saas.model.LanguageInfoModel_;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel_;
import com.talvatia.pay.saas.model.OrderOfflineExtModel_;
import com.talvatia.pay.saas.model.OrderPrintModel_;
import com.talvatia.pay.saas.model.PrintStateModel_;
import com.talvatia.pay.saas.model.ProductListTypeModel_;
import com.talvatia.pay.saas.model.ProductModel_;
import com.talvatia.pay.saas.model.ProductSpecModel_;
import com.talvatia.pay.saas.model.ProductTypeModel_;
import com.talvatia.pay.saas.model.ShopSpecModel_;
import com.talvatia.pay.saas.model.SpeakStateModel_;
import com.talvatia.pay.saas.model.TableCustomerModel_;
import com.talvatia.pay.saas.model.TypeBindProductModel_;
import com.talvatia.pay.saas.model.kds.KDSNoticeModel_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Only static members and no fields, so every call to builder() builds a fresh model and a fresh
 * builder; nothing is cached between calls.
 */
public class MyObjectBox {

    /**
     * Returns a builder that holds both the serialized schema and the runtime descriptor of every
     * entity in it; callers add their own settings and then build the store from it.
     */
    public static BoxStoreBuilder builder() {
        // getModel() has to run before any entity is registered, because the BoxStoreBuilder
        // constructor takes the finished model bytes.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // The 27 registrations below follow the same order as the buildEntity calls in getModel();
        // keep the two lists in step when an entity is added or removed, so that each schema entry
        // has a matching descriptor.
        builder.entity(DBOrderModel_.__INSTANCE);
        builder.entity(DBTicketModel_.__INSTANCE);
        builder.entity(TableCustomerModel_.__INSTANCE);
        builder.entity(GasTermModel_.__INSTANCE);
        builder.entity(SpeakStateModel_.__INSTANCE);
        builder.entity(ProductTypeModel_.__INSTANCE);
        builder.entity(ProductSpecModel_.__INSTANCE);
        builder.entity(DBMemberModel_.__INSTANCE);
        builder.entity(OrderMultiPayTypeModel_.__INSTANCE);
        builder.entity(OrderModel_.__INSTANCE);
        builder.entity(ProductListTypeModel_.__INSTANCE);
        builder.entity(ProductPromotionModel_.__INSTANCE);
        builder.entity(ErrorOrderInfoModel_.__INSTANCE);
        builder.entity(LanguageInfoModel_.__INSTANCE);
        builder.entity(ProductExpireModel_.__INSTANCE);
        builder.entity(PrintStateModel_.__INSTANCE);
        builder.entity(OrderOfflineExtModel_.__INSTANCE);
        builder.entity(DeskAreaModel_.__INSTANCE);
        builder.entity(AppActionModel_.__INSTANCE);
        builder.entity(Cache_.__INSTANCE);
        builder.entity(TableCacheModel_.__INSTANCE);
        builder.entity(ShopSpecModel_.__INSTANCE);
        builder.entity(DeskInfoModel_.__INSTANCE);
        builder.entity(KDSNoticeModel_.__INSTANCE);
        builder.entity(OrderPrintModel_.__INSTANCE);
        builder.entity(TypeBindProductModel_.__INSTANCE);
        builder.entity(ProductModel_.__INSTANCE);
        // Nothing is opened here; the store exists only once the caller builds it from this
        // builder.
        return builder;
    }

    /**
     * Serializes the whole schema into one byte array, which builder() hands to the
     * BoxStoreBuilder constructor.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity ids 1 through 27 are each used by exactly one entity below, and 27 with this uid
        // is the pair LanguageInfoModel declares, so the counter matches the highest id in use.
        modelBuilder.lastEntityId(27, 6656479034585755255L);
        // Only three properties declare an index: OrderModel.orderNo uses index 1,
        // OrderModel.thirdOrderNo uses 2, and ProductModel.barCode uses 3 with this same uid, so
        // the counter equals the last index actually in use.
        modelBuilder.lastIndexId(3, 1165714670879706887L);
        // None of the entity builders below adds a relation; the counter pair is still passed to
        // the model as is.
        modelBuilder.lastRelationId(1, 8183268071262835181L);
        // Each helper opens one entity and closes it with entityDone() before returning, so the
        // next helper starts on a closed builder. The order of these calls matches the
        // registration order in builder().
        buildEntityDBOrderModel(modelBuilder);
        buildEntityDBTicketModel(modelBuilder);
        buildEntityTableCustomerModel(modelBuilder);
        buildEntityGasTermModel(modelBuilder);
        buildEntitySpeakStateModel(modelBuilder);
        buildEntityProductTypeModel(modelBuilder);
        buildEntityProductSpecModel(modelBuilder);
        buildEntityDBMemberModel(modelBuilder);
        buildEntityOrderMultiPayTypeModel(modelBuilder);
        buildEntityOrderModel(modelBuilder);
        buildEntityProductListTypeModel(modelBuilder);
        buildEntityProductPromotionModel(modelBuilder);
        buildEntityErrorOrderInfoModel(modelBuilder);
        buildEntityLanguageInfoModel(modelBuilder);
        buildEntityProductExpireModel(modelBuilder);
        buildEntityPrintStateModel(modelBuilder);
        buildEntityOrderOfflineExtModel(modelBuilder);
        buildEntityDeskAreaModel(modelBuilder);
        buildEntityAppActionModel(modelBuilder);
        buildEntityCache(modelBuilder);
        buildEntityTableCacheModel(modelBuilder);
        buildEntityShopSpecModel(modelBuilder);
        buildEntityDeskInfoModel(modelBuilder);
        buildEntityKDSNoticeModel(modelBuilder);
        buildEntityOrderPrintModel(modelBuilder);
        buildEntityTypeBindProductModel(modelBuilder);
        buildEntityProductModel(modelBuilder);
        // The serialized model is only complete after all 27 helpers have run, so build() must
        // stay the last call.
        return modelBuilder.build();
    }

    /**
     * DBOrderModel has entity id 14. Its properties take ids 1 through 16 with no gap, and 16 is
     * the last property id, so the next free property number is 17.
     */
    private static void buildEntityDBOrderModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBOrderModel");
        // lastPropertyId repeats the id and uid of guestsCount (16), the highest property id in
        // this entity, not the id of the last property listed.
        entityBuilder.id(14, 6315869158045060400L).lastPropertyId(16, 7390088585534080503L);
        // Every entity in the model passes this same entity flag value of 1.
        entityBuilder.flags(1);
        // In every entity here, exactly one property has an odd flag value (1 or 129), and it is
        // always a type-6 property; here that property is id. Every other property with type code
        // 1, 5, 6 or 8 carries the 4 bit.
        entityBuilder.property("id", 6).id(1, 9011028673835737849L).flags(1);
        entityBuilder.property("orderNo", 6).id(11, 969761819988173681L).flags(4);
        entityBuilder.property("timeCrt", 6).id(2, 5540884748007346180L).flags(4);
        entityBuilder.property("name", 9).id(3, 959959392351014818L);
        entityBuilder.property("cashier", 9).id(4, 4829481692159134886L);
        entityBuilder.property("totalAmt", 6).id(5, 377313805787381046L).flags(4);
        entityBuilder.property("totalCount", 8).id(6, 3099357854802358539L).flags(4);
        entityBuilder.property("productSize", 5).id(7, 6794109304160068905L).flags(4);
        entityBuilder.property("tableTermId", 9).id(9, 7495910008733990113L);
        entityBuilder.property("type", 5).id(10, 6174444359601371417L).flags(4);
        entityBuilder.property("thirdOrderNo", 9).id(12, 1042815952171465692L);
        entityBuilder.property("lightTableId", 9).id(13, 7986836562361608509L);
        entityBuilder.property("lightTableName", 9).id(14, 3044586704006488168L);
        entityBuilder.property("cashierMemo", 9).id(15, 5475327260098011179L);
        entityBuilder.property("guestsCount", 6).id(16, 7390088585534080503L).flags(4);
        // Listing order does not follow property ids. json is listed last yet owns id 8, and each
        // property keeps its own id/uid pair wherever it appears in the list.
        entityBuilder.property("json", 9).id(8, 306065800902685494L);
        entityBuilder.entityDone();
    }

    /**
     * DBTicketModel has entity id 11 and property ids 1 through 14 with no gap. The last, dbType
     * at 14, is listed second rather than last.
     */
    private static void buildEntityDBTicketModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBTicketModel");
        entityBuilder.id(11, 8413109194082817474L).lastPropertyId(14, 8397620908879959624L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 128814501669539492L).flags(1);
        // Given that the last property id is 14, dbType is the highest-numbered property even
        // though it sits next to the id property in the list.
        entityBuilder.property("dbType", 5).id(14, 8397620908879959624L).flags(4);
        entityBuilder.property("escCmd", 9).id(2, 2484430215514196383L);
        entityBuilder.property("deviceType", 5).id(3, 7574368996128231313L).flags(4);
        entityBuilder.property("ticketUuid", 9).id(4, 862252447853943161L);
        entityBuilder.property("ticketType", 9).id(5, 6026304583677504905L);
        entityBuilder.property("printCount", 5).id(6, 6869799070195969313L).flags(4);
        entityBuilder.property("systemTime", 6).id(7, 734688133748949805L).flags(4);
        entityBuilder.property("actionId", 9).id(8, 8829697367750880841L);
        entityBuilder.property("infoIds", 9).id(9, 8496115084210099749L);
        entityBuilder.property("fromAppSn", 9).id(10, 321689061690332009L);
        entityBuilder.property("fromId", 6).id(11, 6134816875303488975L).flags(4);
        entityBuilder.property("state", 5).id(12, 2333997987158836621L).flags(4);
        entityBuilder.property("rspState", 5).id(13, 1363225935393713908L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * TableCustomerModel has entity id 19 with seven properties numbered 1 through 7 in listing
     * order. disJson, at 7, supplies the last property id.
     */
    private static void buildEntityTableCustomerModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TableCustomerModel");
        entityBuilder.id(19, 7221221231061064066L).lastPropertyId(7, 6324955222370280027L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7663344980442131634L).flags(1);
        entityBuilder.property("tableTalvatiaId", 9).id(2, 47321838184658875L);
        entityBuilder.property("openId", 9).id(3, 2649913307089843593L);
        entityBuilder.property("phone", 9).id(4, 1852301208570932647L);
        entityBuilder.property("orderNo", 6).id(5, 3053887816944704629L).flags(4);
        entityBuilder.property("json", 9).id(6, 3443154540580418617L);
        entityBuilder.property("disJson", 9).id(7, 6324955222370280027L);
        entityBuilder.entityDone();
    }

    /**
     * GasTermModel has entity id 21. Its odd-flag property is tableId with 129 rather than 1; 129
     * is 1 plus the 128 bit, which the DBOrderModel and DBTicketModel id properties do not carry.
     */
    private static void buildEntityGasTermModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GasTermModel");
        entityBuilder.id(21, 8294099620133768576L).lastPropertyId(9, 6620261850843985128L);
        entityBuilder.flags(1);
        // tableId carries id 1 and flags 129; the same name and flag value also mark the odd-flag
        // property in ErrorOrderInfoModel, OrderModel, DeskInfoModel, OrderOfflineExtModel and
        // OrderPrintModel.
        entityBuilder.property("tableId", 6).id(1, 763890898758235936L).flags(129);
        entityBuilder.property("termId", 9).id(2, 5824722504306103051L);
        entityBuilder.property("parentTermId", 9).id(3, 4211088422618041125L);
        entityBuilder.property("tableNm", 9).id(4, 7904519594752616156L);
        entityBuilder.property("tmUserCd", 9).id(5, 4496130115470256649L);
        entityBuilder.property("tableSn", 6).id(6, 8649151755963849883L).flags(4);
        entityBuilder.property("areaId", 6).id(7, 1727588020271086837L).flags(4);
        entityBuilder.property("goodsId", 6).id(8, 6351582383277940718L).flags(4);
        entityBuilder.property("tableState", 9).id(9, 6620261850843985128L);
        entityBuilder.entityDone();
    }

    /**
     * SpeakStateModel has entity id 13, four properties with ids 1 to 4, and an odd-flag property
     * id with value 1.
     */
    private static void buildEntitySpeakStateModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpeakStateModel");
        entityBuilder.id(13, 739776547693812133L).lastPropertyId(4, 8598113517075074026L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 705791068597502289L).flags(1);
        // actionId here has type code 6, while DBTicketModel, ErrorOrderInfoModel and
        // AppActionModel declare actionId with code 9; each entity defines its properties on its
        // own, so a shared name does not imply a shared type.
        entityBuilder.property("actionId", 6).id(2, 1141492314191365251L).flags(4);
        entityBuilder.property("type", 5).id(3, 8765093158412436728L).flags(4);
        entityBuilder.property("state", 9).id(4, 8598113517075074026L);
        entityBuilder.entityDone();
    }

    /**
     * ProductTypeModel has entity id 2 and last property id 16 (relateTypeId). No property here
     * uses ids 7 or 9, so those numbers must not be given to a new property.
     */
    private static void buildEntityProductTypeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductTypeModel");
        entityBuilder.id(2, 8050679792217233220L).lastPropertyId(16, 1978422011543907020L);
        entityBuilder.flags(1);
        // typeId is the odd-flag property with 129; ProductListTypeModel also uses a typeId with
        // 129, while TypeBindProductModel and ProductModel declare typeId with other codes and
        // flags.
        entityBuilder.property("typeId", 6).id(1, 2860646089208039135L).flags(129);
        entityBuilder.property("relateTypeId", 6).id(16, 1978422011543907020L).flags(4);
        entityBuilder.property("pid", 6).id(6, 1355667914660665562L).flags(4);
        entityBuilder.property("typeName", 9).id(2, 4055955264646158079L);
        entityBuilder.property("tState", 9).id(3, 7642644321275517702L);
        entityBuilder.property("sort", 6).id(4, 6833995303249413152L).flags(4);
        entityBuilder.property("json", 9).id(5, 1075114374438519419L);
        entityBuilder.property("typePic", 9).id(11, 7224066311018422896L);
        entityBuilder.property("actonCode", 9).id(12, 7694983137029149823L);
        entityBuilder.property("reserve1", 9).id(13, 384732264562898695L);
        entityBuilder.property("tPadState", 9).id(14, 7311473680146222162L);
        entityBuilder.property("isShowBuffet", 9).id(15, 2528313197685702769L);
        entityBuilder.property("localProducCount", 6).id(8, 2804232540366287011L).flags(4);
        // hasSubTypesWithProducts and the other type-1 properties in this model all carry the 4
        // bit, the same as the numeric ones.
        entityBuilder.property("hasSubTypesWithProducts", 1).id(10, 7389833687350432826L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * ProductSpecModel has entity id 9 and last property id 7 (isRequired). Id 6 is absent from
     * the list.
     */
    private static void buildEntityProductSpecModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductSpecModel");
        entityBuilder.id(9, 9102913666739509471L).lastPropertyId(7, 6018463866000236033L);
        entityBuilder.flags(1);
        // specId is the odd-flag property with value 129, and goodsId below is a separate type-6
        // property with the 4 bit.
        entityBuilder.property("specId", 6).id(1, 2382262259612052503L).flags(129);
        entityBuilder.property("goodsId", 6).id(2, 8098578885269536638L).flags(4);
        entityBuilder.property("specName", 9).id(3, 6341744865802122365L);
        entityBuilder.property("isRequired", 9).id(7, 6018463866000236033L);
        entityBuilder.property("json", 9).id(4, 3968236071513852892L);
        entityBuilder.property("sort", 6).id(5, 2410059743024040843L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * DBMemberModel has entity id 23, five properties with ids 1 to 5, and tableId as its odd-flag
     * property with plain 1 rather than 129.
     */
    private static void buildEntityDBMemberModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBMemberModel");
        entityBuilder.id(23, 4377374482560045347L).lastPropertyId(5, 6011054958867639574L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 251733786031018147L).flags(1);
        entityBuilder.property("openId", 9).id(2, 1563416046347204040L);
        entityBuilder.property("orderNo", 6).id(3, 1375677476361741247L).flags(4);
        entityBuilder.property("updateTime", 6).id(4, 955396804400956306L).flags(4);
        entityBuilder.property("json", 9).id(5, 6011054958867639574L);
        entityBuilder.entityDone();
    }

    /**
     * OrderMultiPayTypeModel has entity id 20. Its five properties run 1 to 5, with updateTime
     * closing the list and supplying the last property id.
     */
    private static void buildEntityOrderMultiPayTypeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderMultiPayTypeModel");
        entityBuilder.id(20, 5756114672656227754L).lastPropertyId(5, 2556488852071435009L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6684315144507198705L).flags(1);
        entityBuilder.property("orderNo", 6).id(2, 6188869155562834068L).flags(4);
        entityBuilder.property("payAmt", 6).id(3, 8458688076396722629L).flags(4);
        entityBuilder.property("payType", 9).id(4, 9186900754396112426L);
        entityBuilder.property("updateTime", 6).id(5, 2556488852071435009L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * OrderModel has entity id 1 and the second-largest property set in the model; the last
     * property id is 56 (buffetEndTimeLimit). The odd-flag property is tableId, not orderNo.
     */
    private static void buildEntityOrderModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderModel");
        entityBuilder.id(1, 9059605062970624632L).lastPropertyId(56, 7491011595036034283L);
        entityBuilder.flags(1);
        // queryOrderInfo is listed first yet has id 50; its position carries no meaning for the
        // schema.
        entityBuilder.property("queryOrderInfo", 1).id(50, 6272296283588471170L).flags(4);
        // tableId has id 44 and flags 129, so the odd-flag property here is neither the first
        // property listed nor the one with id 1.
        entityBuilder.property("tableId", 6).id(44, 6792647186703627144L).flags(129);
        // Flag value 12 is the 4 bit plus the 8 bit. orderNo is the only type-6 property in the
        // model with an index, and index id 1 pairs with its own uid.
        entityBuilder.property("orderNo", 6).id(1, 61506459048963805L).flags(12).indexId(1, 6372103931215338378L);
        // thirdOrderNo is a code-9 property with flag 2048 and index id 2. ProductModel.barCode is
        // the only other property with 2048, and each of the two also declares an index.
        entityBuilder.property("thirdOrderNo", 9).id(45, 8571132139620410263L).flags(2048).indexId(2, 7527700381020570479L);
        entityBuilder.property("parentOrderNo", 9).id(49, 178747435242216484L);
        entityBuilder.property("isMainOrder", 9).id(52, 849326442221477370L);
        entityBuilder.property("shopId", 6).id(2, 7600929933742094920L).flags(4);
        entityBuilder.property("tmTalvatiaId", 9).id(3, 3090451919280352195L);
        entityBuilder.property("termName", 9).id(4, 8599547665390863567L);
        entityBuilder.property("orderType", 9).id(5, 8677023248374017521L);
        entityBuilder.property("groupBuyingOrderState", 9).id(53, 1207108385332177291L);
        entityBuilder.property("orderAmt", 6).id(6, 341429460692638827L).flags(4);
        entityBuilder.property("orderDisAmt", 6).id(7, 618448693054224351L).flags(4);
        entityBuilder.property("payAmt", 6).id(8, 615608167127788642L).flags(4);
        entityBuilder.property("guestsCount", 6).id(9, 3328377565875719921L).flags(4);
        entityBuilder.property("userMemo", 9).id(10, 6906227380746093603L);
        entityBuilder.property("isAccountOrder", 9).id(39, 1325188114879972525L);
        entityBuilder.property("mealCode", 9).id(11, 1419607904110038796L);
        entityBuilder.property("discountType", 9).id(12, 7184959546656523735L);
        entityBuilder.property("discountTypeExtra", 9).id(40, 3390012790454286861L);
        entityBuilder.property("extraOrderType", 9).id(54, 1674001285474065164L);
        entityBuilder.property("couponAmt", 6).id(13, 4454525842636552480L).flags(4);
        entityBuilder.property("memberDayDisAmt", 6).id(41, 2073064626876766728L).flags(4);
        entityBuilder.property("integralDeductionAmt", 6).id(14, 638138369823457718L).flags(4);
        entityBuilder.property("expressAmt", 6).id(15, 4503430271030850449L).flags(4);
        entityBuilder.property("fullMinusAmt", 6).id(16, 7605480041618335539L).flags(4);
        entityBuilder.property("integral", 6).id(17, 1941790081832210052L).flags(4);
        // crtTm and recUpdTmDate are the only properties in the model with type code 10; recUpdTm
        // next to it is a code-9 property with its own id.
        entityBuilder.property("crtTm", 10).id(18, 1430486916924287182L);
        entityBuilder.property("recUpdTm", 9).id(20, 2183769727545642859L);
        entityBuilder.property("recUpdTmDate", 10).id(36, 5185551879154484912L);
        entityBuilder.property("payTm", 9).id(35, 1841378694972027776L);
        entityBuilder.property("finshTm", 9).id(19, 2863732090258193065L);
        entityBuilder.property("payDeadlineTm", 9).id(21, 6586257923761488112L);
        entityBuilder.property("cashierDisAmt", 6).id(22, 1042202045792262381L).flags(4);
        entityBuilder.property("cashierId", 9).id(23, 6349061612007398011L);
        entityBuilder.property("channelType", 9).id(24, 7325376443373661097L);
        entityBuilder.property("orderState", 9).id(25, 290164362964691664L);
        entityBuilder.property("expressState", 9).id(26, 2410418190836841209L);
        entityBuilder.property("payType", 9).id(27, 1057348936621078655L);
        entityBuilder.property("mchntExpressCost", 6).id(28, 1097916612620630560L).flags(4);
        entityBuilder.property("orderCancelReason", 9).id(29, 4375445948688263614L);
        entityBuilder.property("isMealOrder", 9).id(30, 4632316779470944106L);
        entityBuilder.property("orderModel", 9).id(55, 5127518907752456314L);
        entityBuilder.property("notConfirmDishCount", 6).id(37, 4734052660583761434L).flags(4);
        entityBuilder.property("commentState", 9).id(38, 6667386747845508470L);
        entityBuilder.property("json", 9).id(32, 7724022130885984396L);
        entityBuilder.property("mealConfirmOffline", 1).id(46, 355429794320938967L).flags(4);
        entityBuilder.property("orderVersion", 6).id(51, 3098769643584961571L).flags(4);
        entityBuilder.property("invoiceState", 9).id(33, 2649807497047503879L);
        entityBuilder.property("invoiceAmt", 6).id(34, 4026783399531896259L).flags(4);
        entityBuilder.property("canChooseCustomDis", 1).id(47, 163115144731331688L).flags(4);
        entityBuilder.property("thirdIsBaskets", 9).id(48, 5869996783576851622L);
        // buffetEndTimeLimit carries id 56, which the entity declares as its last property id.
        entityBuilder.property("buffetEndTimeLimit", 9).id(56, 7491011595036034283L);
        entityBuilder.entityDone();
    }

    /**
     * ProductListTypeModel has entity id 26 and four properties numbered 1 to 4. Three of them are
     * code-9 properties named as lists or maps.
     */
    private static void buildEntityProductListTypeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductListTypeModel");
        entityBuilder.id(26, 4071816666414476174L).lastPropertyId(4, 1547651492340225308L);
        entityBuilder.flags(1);
        entityBuilder.property("typeId", 6).id(1, 2486189864892028940L).flags(129);
        entityBuilder.property("allGoodsIdList", 9).id(2, 6858681635540204061L);
        entityBuilder.property("goodsIdList", 9).id(3, 1047896859252114479L);
        entityBuilder.property("sceneTypeProductCountMap", 9).id(4, 1547651492340225308L);
        entityBuilder.entityDone();
    }

    /**
     * ProductPromotionModel has entity id 8 and ids 1 through 8 without gaps. Its odd-flag
     * property, id, holds property id 6, while promotionId holds 1.
     */
    private static void buildEntityProductPromotionModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductPromotionModel");
        entityBuilder.id(8, 7262068925032109980L).lastPropertyId(8, 217678127516521061L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(6, 1110867986044537055L).flags(129);
        entityBuilder.property("goodsId", 6).id(2, 9037002314860644392L).flags(4);
        entityBuilder.property("recUpdTm", 9).id(7, 3358066490124815459L);
        entityBuilder.property("promotionId", 6).id(1, 786339084630715091L).flags(4);
        entityBuilder.property("promotionType", 9).id(3, 1273289617038239024L);
        entityBuilder.property("promotionMemo", 9).id(4, 2683327401426530367L);
        entityBuilder.property("json", 9).id(5, 6708429378335986593L);
        // check, with id 8 and type code 1, is the highest property id and is listed last.
        entityBuilder.property("check", 1).id(8, 217678127516521061L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * ErrorOrderInfoModel has entity id 15 and three properties with ids 3, 4 and 2. No property
     * here uses id 1, and the last property id is 4 (actionId).
     */
    private static void buildEntityErrorOrderInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ErrorOrderInfoModel");
        entityBuilder.id(15, 3448198021154033758L).lastPropertyId(4, 887872147326196589L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(3, 6843798374962620098L).flags(129);
        entityBuilder.property("actionId", 9).id(4, 887872147326196589L);
        entityBuilder.property("extInfo", 9).id(2, 1379197596450249804L);
        entityBuilder.entityDone();
    }

    /**
     * LanguageInfoModel carries entity id 27, the value getModel() passes as the last entity id.
     * After four numeric properties come seven code-9 properties, zh through kr, with ids 5 to 11.
     */
    private static void buildEntityLanguageInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LanguageInfoModel");
        entityBuilder.id(27, 6656479034585755255L).lastPropertyId(11, 2523261424127220525L);
        entityBuilder.flags(1);
        // The odd-flag property is id with 129. type, relateId and relateParentId follow as
        // numeric properties with the 4 bit.
        entityBuilder.property("id", 6).id(1, 4933206716068950198L).flags(129);
        entityBuilder.property("type", 5).id(2, 8388328898874360182L).flags(4);
        entityBuilder.property("relateId", 6).id(3, 638038591453087740L).flags(4);
        entityBuilder.property("relateParentId", 6).id(4, 5624388253355745588L).flags(4);
        entityBuilder.property("zh", 9).id(5, 6322236495733200284L);
        entityBuilder.property("hk", 9).id(6, 1258156692272707730L);
        entityBuilder.property("en", 9).id(7, 7780267669157125119L);
        entityBuilder.property("th", 9).id(8, 5736877262375979803L);
        entityBuilder.property("ja", 9).id(9, 222017661604271749L);
        entityBuilder.property("in", 9).id(10, 6228706147045543302L);
        entityBuilder.property("kr", 9).id(11, 2523261424127220525L);
        entityBuilder.entityDone();
    }

    /**
     * ProductExpireModel has entity id 12 and three properties with ids 1 to 3, the last being
     * json.
     */
    private static void buildEntityProductExpireModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductExpireModel");
        entityBuilder.id(12, 2812810347653342715L).lastPropertyId(3, 4982363964596931113L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1884407365891500525L).flags(129);
        entityBuilder.property("goodsId", 6).id(2, 1915271366381504800L).flags(4);
        entityBuilder.property("json", 9).id(3, 4982363964596931113L);
        entityBuilder.entityDone();
    }

    /**
     * PrintStateModel has entity id 10. Its odd-flag property printId uses plain 1, state takes id
     * 2 although it is listed fourth, and printIndex with id 5 is the last property id.
     */
    private static void buildEntityPrintStateModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PrintStateModel");
        entityBuilder.id(10, 7884315395204247089L).lastPropertyId(5, 3574783342835123720L);
        entityBuilder.flags(1);
        entityBuilder.property("printId", 6).id(1, 416390764832366031L).flags(1);
        entityBuilder.property("actionId", 6).id(3, 487421136116738971L).flags(4);
        entityBuilder.property("type", 5).id(4, 5317419660504944386L).flags(4);
        entityBuilder.property("state", 9).id(2, 1527128066739962585L);
        entityBuilder.property("printIndex", 5).id(5, 3574783342835123720L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * OrderOfflineExtModel has entity id 16 and three properties with ids 1 to 3. tableId is the
     * odd-flag property with 129, and orderVersion closes the ids at 3.
     */
    private static void buildEntityOrderOfflineExtModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderOfflineExtModel");
        entityBuilder.id(16, 6276868605884757802L).lastPropertyId(3, 2647290349533001812L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 5150255733749708419L).flags(129);
        entityBuilder.property("actionId", 9).id(2, 842488614145558321L);
        entityBuilder.property("orderVersion", 6).id(3, 2647290349533001812L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * DeskAreaModel has entity id 5 and ids 1 through 6. eatingModel, at 6, is listed before json,
     * at 5, and sets the last property id.
     */
    private static void buildEntityDeskAreaModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeskAreaModel");
        entityBuilder.id(5, 7081166575477824517L).lastPropertyId(6, 1412349003068890382L);
        entityBuilder.flags(1);
        entityBuilder.property("areaId", 6).id(1, 391648994153220634L).flags(129);
        entityBuilder.property("areaName", 9).id(2, 5009093705728349033L);
        entityBuilder.property("areaSn", 6).id(3, 719018174609953984L).flags(4);
        entityBuilder.property("areaState", 9).id(4, 3252628550639103403L);
        entityBuilder.property("eatingModel", 9).id(6, 1412349003068890382L);
        entityBuilder.property("json", 9).id(5, 7287841278233222373L);
        entityBuilder.entityDone();
    }

    /**
     * AppActionModel has entity id 25 and properties 1 to 8 in listing order. tableId is its
     * odd-flag property with plain 1.
     */
    private static void buildEntityAppActionModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppActionModel");
        entityBuilder.id(25, 5321349600286162774L).lastPropertyId(8, 8207938722628348039L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 5508523925712464769L).flags(1);
        entityBuilder.property("actionType", 5).id(2, 2900679431976008680L).flags(4);
        entityBuilder.property("talvatiaTableId", 9).id(3, 4147737037067674972L);
        entityBuilder.property("actionId", 9).id(4, 2859600106277974146L);
        entityBuilder.property("msg", 9).id(5, 3225265308916181647L);
        entityBuilder.property("cashierId", 9).id(6, 9123367093180767193L);
        entityBuilder.property("actionTime", 6).id(7, 1947275011078062082L).flags(4);
        entityBuilder.property("json", 9).id(8, 8207938722628348039L);
        entityBuilder.entityDone();
    }

    /**
     * Cache has entity id 24 with three properties. data is the only property in the whole model
     * with type code 23, and key is a code-9 property with no flags or index.
     */
    private static void buildEntityCache(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Cache");
        entityBuilder.id(24, 2834437580054922178L).lastPropertyId(3, 5630172454625104361L);
        entityBuilder.flags(1);
        // mId is the odd-flag property with 129. It is the only one in the model whose name is
        // neither id nor a domain key such as tableId or goodsId.
        entityBuilder.property("mId", 6).id(1, 5081186859035751842L).flags(129);
        entityBuilder.property("key", 9).id(2, 2637969308238867267L);
        entityBuilder.property("data", 23).id(3, 5630172454625104361L);
        entityBuilder.entityDone();
    }

    /**
     * TableCacheModel has entity id 22 and eight properties numbered 1 to 8 in listing order.
     * isHeavy is its only type-1 property.
     */
    private static void buildEntityTableCacheModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TableCacheModel");
        entityBuilder.id(22, 3292543572982189539L).lastPropertyId(8, 5099575872116928590L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4172930560836089598L).flags(1);
        entityBuilder.property("orderNo", 6).id(2, 2823150638006006522L).flags(4);
        entityBuilder.property("thirdOrderNo", 9).id(3, 3686856230226974547L);
        entityBuilder.property("tableTalvatiaId", 9).id(4, 1034062588835331046L);
        entityBuilder.property("openId", 9).id(5, 4082420528527366655L);
        entityBuilder.property("phone", 9).id(6, 1213983471403134723L);
        entityBuilder.property("isHeavy", 1).id(7, 4361785515726018439L).flags(4);
        entityBuilder.property("json", 9).id(8, 5099575872116928590L);
        entityBuilder.entityDone();
    }

    /**
     * ShopSpecModel has entity id 17. relateSpecTempId is listed second but holds id 8, the last
     * property id.
     */
    private static void buildEntityShopSpecModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShopSpecModel");
        entityBuilder.id(17, 1110361984097677912L).lastPropertyId(8, 8253577371735133263L);
        entityBuilder.flags(1);
        entityBuilder.property("specTempId", 6).id(1, 679406172733211114L).flags(129);
        entityBuilder.property("relateSpecTempId", 6).id(8, 8253577371735133263L).flags(4);
        entityBuilder.property("specName", 9).id(2, 2727210369139729221L);
        entityBuilder.property("json", 9).id(3, 6041026557165966803L);
        entityBuilder.property("reserve1", 9).id(4, 7729585314157329205L);
        entityBuilder.property("sort", 6).id(5, 1707392150134816137L).flags(4);
        entityBuilder.property("isClick", 1).id(6, 62060770181589172L).flags(4);
        entityBuilder.property("specType", 9).id(7, 9029940035505524306L);
        entityBuilder.entityDone();
    }

    /**
     * DeskInfoModel has entity id 4 and last property id 31 (openTimeStr). Ids 13, 21 and 25 do
     * not appear among its properties.
     */
    private static void buildEntityDeskInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeskInfoModel");
        entityBuilder.id(4, 4788159092471431648L).lastPropertyId(31, 2100580337505484021L);
        entityBuilder.flags(1);
        // termId is listed first with id 1, but it has no flags and is not the odd-flag property;
        // that role belongs to tableId, with id 5 and flags 129 further down.
        entityBuilder.property("termId", 9).id(1, 6205459293040572462L);
        entityBuilder.property("parentTermId", 9).id(19, 8970656338943532751L);
        entityBuilder.property("tableNm", 9).id(2, 3145999968121192388L);
        entityBuilder.property("tmUserCd", 9).id(3, 7554255129677794990L);
        entityBuilder.property("tmSerialNo", 9).id(4, 4892018462031489362L);
        entityBuilder.property("tableSn", 6).id(16, 8101500537272338333L).flags(4);
        // tableId has id 5 and flags 129. GasTermModel declares a tableId with the same flags but
        // at id 1, since each entity numbers its properties on its own.
        entityBuilder.property("tableId", 6).id(5, 3482324707559604093L).flags(129);
        entityBuilder.property("areaId", 6).id(6, 165301876958423366L).flags(4);
        entityBuilder.property("seatNum", 6).id(7, 5110827369218552864L).flags(4);
        entityBuilder.property("tableState", 9).id(8, 7802756510559329933L);
        entityBuilder.property("eatingModel", 9).id(22, 1153259290018993183L);
        entityBuilder.property("recUpdTm", 9).id(23, 6394121072120663894L);
        entityBuilder.property("serviceChargeListJson", 9).id(20, 1597311728410210812L);
        entityBuilder.property("depositAmt", 6).id(27, 6371199121336989512L).flags(4);
        entityBuilder.property("tableMemo", 9).id(28, 4305690090993669462L);
        entityBuilder.property("orderAmt", 6).id(9, 4252759326422183934L).flags(4);
        entityBuilder.property("curSeatNum", 6).id(10, 6025806896635909082L).flags(4);
        entityBuilder.property("orderNo", 6).id(11, 7201477416740191294L).flags(4);
        entityBuilder.property("thirdOrderNo", 9).id(17, 1510385896070613922L);
        entityBuilder.property("totalGoodsNum", 6).id(12, 237467752356706592L).flags(4);
        entityBuilder.property("openTm", 9).id(26, 2424620359692099077L);
        entityBuilder.property("isOrderLocked", 9).id(14, 3243895435838230719L);
        entityBuilder.property("isPrintSettleList", 9).id(15, 1542415243036050703L);
        entityBuilder.property("eatEndTime", 6).id(29, 7308856238519687504L).flags(4);
        entityBuilder.property("seatingNo", 9).id(30, 7627694086344814690L);
        entityBuilder.property("openTimeStr", 9).id(31, 2100580337505484021L);
        entityBuilder.property("canClick", 1).id(24, 6919327466881105631L).flags(4);
        entityBuilder.property("isFirstOpenDesk", 1).id(18, 2803102617630844526L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * KDSNoticeModel has entity id 18 and last property id 9 (isShowInDesk). Ids 4, 6 and 7 are
     * absent from its properties.
     */
    private static void buildEntityKDSNoticeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KDSNoticeModel");
        entityBuilder.id(18, 7647186040868521074L).lastPropertyId(9, 7601201546907059339L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6540722526626737668L).flags(129);
        entityBuilder.property("orderNo", 6).id(2, 3676162755106597320L).flags(4);
        // The property is spelled thridOrderNo here, while DBOrderModel, OrderModel,
        // TableCacheModel and DeskInfoModel spell it thirdOrderNo; the name string is stored
        // exactly as written.
        entityBuilder.property("thridOrderNo", 9).id(3, 656757227678981970L);
        entityBuilder.property("isShowInDesk", 1).id(9, 7601201546907059339L).flags(4);
        entityBuilder.property("makeDishDetailList", 9).id(8, 8385431346496316625L);
        entityBuilder.property("tableTalvatiaId", 9).id(5, 6373285675355278933L);
        entityBuilder.entityDone();
    }

    /**
     * OrderPrintModel has entity id 6 and lists only ids 2, 4, 5 and 6. The last property id it
     * records, 8, is higher than any of them.
     */
    private static void buildEntityOrderPrintModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderPrintModel");
        entityBuilder.id(6, 4080066643105882647L).lastPropertyId(8, 2288136132319510145L);
        entityBuilder.flags(1);
        // tableId carries id 4 and flags 129 and is the odd-flag property; no property in this
        // entity uses id 1.
        entityBuilder.property("tableId", 6).id(4, 3449953952385545619L).flags(129);
        entityBuilder.property("actionId", 9).id(5, 582597217559987501L);
        entityBuilder.property("lastGoodsListJson", 9).id(2, 8583341260781335240L);
        entityBuilder.property("orderVersion", 6).id(6, 7058372123134288151L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * TypeBindProductModel has entity id 3 and three type-6 properties: the odd-flag id with plain
     * 1, then productId and typeId, both with the 4 bit.
     */
    private static void buildEntityTypeBindProductModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TypeBindProductModel");
        entityBuilder.id(3, 516811936451695854L).lastPropertyId(3, 2870162284590640605L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7252773578493911601L).flags(1);
        entityBuilder.property("productId", 6).id(2, 2033775246091638983L).flags(4);
        entityBuilder.property("typeId", 6).id(3, 2870162284590640605L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * ProductModel has entity id 7 and the largest property set in the model; its last property id
     * is 76 (typeId). goodsId is the odd-flag property with 129.
     */
    private static void buildEntityProductModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductModel");
        entityBuilder.id(7, 1996804851375562464L).lastPropertyId(76, 7443999992614500884L);
        entityBuilder.flags(1);
        entityBuilder.property("goodsId", 6).id(1, 2211625742456433396L).flags(129);
        entityBuilder.property("parentGoodsId", 6).id(30, 2482857909803166912L).flags(4);
        entityBuilder.property("confSpecGoods", 9).id(31, 2148450462154313583L);
        entityBuilder.property("relateGoodsId", 6).id(28, 996923536895013607L).flags(4);
        entityBuilder.property("plateId", 9).id(60, 2389087268691963912L);
        // barCode carries flag 2048 and index id 3. That uid is the one getModel() passes as the
        // last index id.
        entityBuilder.property("barCode", 9).id(2, 5329439096581393427L).flags(2048).indexId(3, 1165714670879706887L);
        entityBuilder.property("goodsPluCode", 9).id(61, 5471761684362030607L);
        entityBuilder.property("goodsName", 9).id(3, 9166114345948614630L);
        entityBuilder.property("updateTime", 9).id(4, 1500174625552698250L);
        entityBuilder.property("takeOut", 9).id(5, 3874030457383867954L);
        entityBuilder.property("sellState", 9).id(6, 2236444872917429203L);
        entityBuilder.property("isSellOut", 9).id(27, 6880491805244175395L);
        entityBuilder.property("requiredAttr", 9).id(43, 650009709486274080L);
        entityBuilder.property("goodsDesc", 9).id(7, 5058674096110347284L);
        entityBuilder.property("appletSellState", 9).id(70, 4737098770413160071L);
        entityBuilder.property("articleNumber", 9).id(50, 3535810675361541812L);
        entityBuilder.property("goodsLogoList", 9).id(72, 8751884842195636451L);
        entityBuilder.property("limitedCopies", 5).id(71, 8593339786339726198L).flags(4);
        // avgPurchasePrice, saleCopiesLimit, goodsCount and monthSaleCnt use type code 8, the same
        // code as DBOrderModel.totalCount. Like every numeric property that is not an odd-flag
        // property, they carry the 4 bit.
        entityBuilder.property("avgPurchasePrice", 8).id(62, 18944364393428748L).flags(4);
        entityBuilder.property("discountPrice", 6).id(73, 6593050740637933301L).flags(4);
        entityBuilder.property("saleCopiesLimit", 8).id(63, 399876055613794897L).flags(4);
        entityBuilder.property("formulaType", 9).id(46, 1120258004936091085L);
        entityBuilder.property("goodsLogo", 9).id(64, 2267664370265179732L);
        entityBuilder.property("suppliers", 9).id(44, 3577470810553656332L);
        entityBuilder.property("tempGoods", 9).id(32, 1609882117255148074L);
        entityBuilder.property("goodsCount", 8).id(8, 8135039953037135817L).flags(4);
        entityBuilder.property("specRelateCount", 6).id(9, 7294673192117774842L).flags(4);
        entityBuilder.property("hasSpecRelate", 1).id(10, 1246362599205652447L).flags(4);
        entityBuilder.property("isfinancialGroup", 1).id(65, 1346373768139019631L).flags(4);
        entityBuilder.property("eatInState", 9).id(11, 5269959124170702773L);
        entityBuilder.property("markPrint", 9).id(12, 4124333271434121247L);
        entityBuilder.property("goodsSn", 6).id(13, 4139863812196411750L).flags(4);
        entityBuilder.property("stockType", 9).id(14, 4460124932724013014L);
        entityBuilder.property("stockUnit", 9).id(15, 2267194898691453227L);
        entityBuilder.property("isSellGoods", 9).id(16, 7035910882688551510L);
        entityBuilder.property("monthSaleCnt", 8).id(49, 959058316799836568L).flags(4);
        entityBuilder.property("isFormulaGoods", 9).id(17, 2586642394742488450L);
        entityBuilder.property("goodsNameEn", 9).id(19, 5908061396253534987L);
        entityBuilder.property("goodsNameFullEn", 9).id(20, 9204573598530709309L);
        entityBuilder.property("isOwnPurchase", 9).id(22, 677629792035947099L);
        entityBuilder.property("isPackageGoods", 9).id(26, 854514600240677601L);
        entityBuilder.property("isShelfLife", 9).id(38, 9069536991444955016L);
        entityBuilder.property("isChangePrice", 9).id(33, 2428752121874739419L);
        entityBuilder.property("hasSplitFormula", 9).id(34, 1547782468721676032L);
        entityBuilder.property("hasFormula", 9).id(18, 5038324500845774033L);
        entityBuilder.property("specialGoodsType", 9).id(41, 785563045230269129L);
        entityBuilder.property("goodsType", 9).id(66, 1448990499846448733L);
        entityBuilder.property("fixedPriceGoods", 9).id(45, 3543016269494100510L);
        entityBuilder.property("isFirstOrder", 9).id(67, 8102515349651072885L);
        entityBuilder.property("instantInput", 9).id(68, 6831616254188992727L);
        entityBuilder.property("stallsList", 9).id(69, 4043000671983177783L);
        entityBuilder.property("memberPoints", 6).id(74, 1495701098140665161L).flags(4);
        entityBuilder.property("json", 9).id(21, 6027933006329707854L);
        // typeId here has type code 9 and no flags, unlike the type-6 typeId in ProductTypeModel,
        // ProductListTypeModel and TypeBindProductModel; with id 76 it is also this entity's last
        // property id.
        entityBuilder.property("typeId", 9).id(76, 7443999992614500884L);
        entityBuilder.property("memberPrice", 6).id(75, 2028157667158164238L).flags(4);
        entityBuilder.property("isWeighGoods", 1).id(39, 1685742507106087870L).flags(4);
        entityBuilder.property("payRecordPayState", 9).id(51, 7530190654195586688L);
        entityBuilder.property("isScanCode", 1).id(47, 1419243876048588970L).flags(4);
        entityBuilder.entityDone();
    }
}
