/*
 * Maps ProductModel entities onto ObjectBox's native cursor so they can be written to and
 * identified in the store. The put method reads every persisted property from the entity and
 * streams them to the native side in a fixed series of collect calls: the first call opens the
 * write, the middle ones add properties, and the last one commits the object and returns its id.
 * That id is then written back into the entity. The static property ids taken from ProductModel_
 * tell the store which property each value belongs to, and Factory lets the store build this
 * cursor for a given transaction.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.converter.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for "ProductModel".
 */
public final class ProductModelCursor extends Cursor<ProductModel> {
    /**
     * Turns the stallsList list into the value actually stored for that property; put calls it
     * only when the list is non-null.
     */
    private final ListStringConverter stallsListConverter = new ListStringConverter();
    // Property IDs from ProductModel_
    private static final int __ID_relateGoodsId = ProductModel_.relateGoodsId.id;
    private static final int __ID_confSpecGoods = ProductModel_.confSpecGoods.id;
    private static final int __ID_goodsName = ProductModel_.goodsName.id;
    private static final int __ID_plateId = ProductModel_.plateId.id;
    private static final int __ID_barCode = ProductModel_.barCode.id;
    private static final int __ID_goodsPluCode = ProductModel_.goodsPluCode.id;
    private static final int __ID_updateTime = ProductModel_.updateTime.id;
    private static final int __ID_parentGoodsId = ProductModel_.parentGoodsId.id;
    private static final int __ID_takeOut = ProductModel_.takeOut.id;
    private static final int __ID_sellState = ProductModel_.sellState.id;
    private static final int __ID_isSellOut = ProductModel_.isSellOut.id;
    private static final int __ID_requiredAttr = ProductModel_.requiredAttr.id;
    private static final int __ID_goodsDesc = ProductModel_.goodsDesc.id;
    private static final int __ID_appletSellState = ProductModel_.appletSellState.id;
    private static final int __ID_articleNumber = ProductModel_.articleNumber.id;
    private static final int __ID_goodsLogoList = ProductModel_.goodsLogoList.id;
    private static final int __ID_formulaType = ProductModel_.formulaType.id;
    private static final int __ID_goodsLogo = ProductModel_.goodsLogo.id;
    private static final int __ID_suppliers = ProductModel_.suppliers.id;
    private static final int __ID_tempGoods = ProductModel_.tempGoods.id;
    private static final int __ID_eatInState = ProductModel_.eatInState.id;
    private static final int __ID_markPrint = ProductModel_.markPrint.id;
    private static final int __ID_stockType = ProductModel_.stockType.id;
    private static final int __ID_stockUnit = ProductModel_.stockUnit.id;
    private static final int __ID_isSellGoods = ProductModel_.isSellGoods.id;
    private static final int __ID_isFormulaGoods = ProductModel_.isFormulaGoods.id;
    private static final int __ID_goodsNameEn = ProductModel_.goodsNameEn.id;
    private static final int __ID_goodsNameFullEn = ProductModel_.goodsNameFullEn.id;
    private static final int __ID_isOwnPurchase = ProductModel_.isOwnPurchase.id;
    private static final int __ID_isPackageGoods = ProductModel_.isPackageGoods.id;
    private static final int __ID_isShelfLife = ProductModel_.isShelfLife.id;
    private static final int __ID_isChangePrice = ProductModel_.isChangePrice.id;
    private static final int __ID_hasSplitFormula = ProductModel_.hasSplitFormula.id;
    private static final int __ID_hasFormula = ProductModel_.hasFormula.id;
    private static final int __ID_specialGoodsType = ProductModel_.specialGoodsType.id;
    private static final int __ID_goodsType = ProductModel_.goodsType.id;
    private static final int __ID_fixedPriceGoods = ProductModel_.fixedPriceGoods.id;
    private static final int __ID_isFirstOrder = ProductModel_.isFirstOrder.id;
    private static final int __ID_discountPrice = ProductModel_.discountPrice.id;
    private static final int __ID_limitedCopies = ProductModel_.limitedCopies.id;
    private static final int __ID_avgPurchasePrice = ProductModel_.avgPurchasePrice.id;
    private static final int __ID_isfinancialGroup = ProductModel_.isfinancialGroup.id;
    private static final int __ID_hasSpecRelate = ProductModel_.hasSpecRelate.id;
    private static final int __ID_specRelateCount = ProductModel_.specRelateCount.id;
    private static final int __ID_goodsSn = ProductModel_.goodsSn.id;
    private static final int __ID_memberPoints = ProductModel_.memberPoints.id;
    private static final int __ID_isWeighGoods = ProductModel_.isWeighGoods.id;
    private static final int __ID_instantInput = ProductModel_.instantInput.id;
    private static final int __ID_stallsList = ProductModel_.stallsList.id;
    private static final int __ID_json = ProductModel_.json.id;
    private static final int __ID_typeId = ProductModel_.typeId.id;
    private static final int __ID_memberPrice = ProductModel_.memberPrice.id;
    private static final int __ID_goodsCount = ProductModel_.goodsCount.id;
    private static final int __ID_monthSaleCnt = ProductModel_.monthSaleCnt.id;
    private static final int __ID_saleCopiesLimit = ProductModel_.saleCopiesLimit.id;
    private static final int __ID_payRecordPayState = ProductModel_.payRecordPayState.id;
    private static final int __ID_isScanCode = ProductModel_.isScanCode.id;

    /**
     * Hands ProductModel_.__INSTANCE to the base cursor so it knows the entity's property layout;
     * tx and the native cursor handle come from whoever opens the cursor, usually Factory.
     */
    public ProductModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductModel_.__INSTANCE, boxStore);
    }

    /**
     * Reads the id through ProductModel_'s id getter rather than a field here, so the cursor and
     * the entity metadata agree on which property is the id.
     */
    @Override
    public final long getId(ProductModel entity) {
        return ProductModel_.__ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity and returns its stored id; each collect call carries a fixed number of
     * typed (id, value) slots, so properties are grouped to fit those slots, and a slot whose id
     * is 0 is left out of the write.
     */
    @Override
    public final long put(ProductModel entity) {
        String confSpecGoods = entity.getConfSpecGoods();
        // A null string property gets id 0, so its slot is skipped and nothing is stored for it;
        // for example, a null confSpecGoods sends (0, null) and the property stays absent rather
        // than holding an empty string.
        int __id1 = confSpecGoods != null ? __ID_confSpecGoods : 0;
        String plateId = entity.getPlateId();
        int __id2 = plateId != null ? __ID_plateId : 0;
        String barCode = entity.getBarCode();
        int __id3 = barCode != null ? __ID_barCode : 0;
        String goodsPluCode = entity.getGoodsPluCode();
        int __id4 = goodsPluCode != null ? __ID_goodsPluCode : 0;
        // The 1 in the flags argument marks this as the first collect call, which starts a new
        // object on the native side; it has to come before every other collect call in put.
        collect400000(cursor, 0, 1, __id1, confSpecGoods, __id2, plateId, __id3, barCode, __id4, goodsPluCode);

        String goodsName = entity.getGoodsName();
        int __id5 = goodsName != null ? __ID_goodsName : 0;
        String updateTime = entity.getUpdateTime();
        int __id6 = updateTime != null ? __ID_updateTime : 0;
        String takeOut = entity.getTakeOut();
        int __id7 = takeOut != null ? __ID_takeOut : 0;
        String sellState = entity.getSellState();
        int __id8 = sellState != null ? __ID_sellState : 0;
        // Later calls pass flags 0, meaning they only add properties to the object opened by the
        // first call.
        collect400000(cursor, 0, 0, __id5, goodsName, __id6, updateTime, __id7, takeOut, __id8, sellState);

        String isSellOut = entity.getIsSellOut();
        int __id9 = isSellOut != null ? __ID_isSellOut : 0;
        String requiredAttr = entity.getRequiredAttr();
        int __id10 = requiredAttr != null ? __ID_requiredAttr : 0;
        String goodsDesc = entity.getGoodsDesc();
        int __id11 = goodsDesc != null ? __ID_goodsDesc : 0;
        String appletSellState = entity.getAppletSellState();
        int __id12 = appletSellState != null ? __ID_appletSellState : 0;
        collect400000(cursor, 0, 0, __id9, isSellOut, __id10, requiredAttr, __id11, goodsDesc, __id12, appletSellState);

        String articleNumber = entity.getArticleNumber();
        int __id13 = articleNumber != null ? __ID_articleNumber : 0;
        String goodsLogoList = entity.getGoodsLogoList();
        int __id14 = goodsLogoList != null ? __ID_goodsLogoList : 0;
        String formulaType = entity.getFormulaType();
        int __id15 = formulaType != null ? __ID_formulaType : 0;
        String goodsLogo = entity.getGoodsLogo();
        int __id16 = goodsLogo != null ? __ID_goodsLogo : 0;
        collect400000(cursor, 0, 0, __id13, articleNumber, __id14, goodsLogoList, __id15, formulaType, __id16, goodsLogo);

        String suppliers = entity.getSuppliers();
        int __id17 = suppliers != null ? __ID_suppliers : 0;
        String tempGoods = entity.getTempGoods();
        int __id18 = tempGoods != null ? __ID_tempGoods : 0;
        String eatInState = entity.getEatInState();
        int __id19 = eatInState != null ? __ID_eatInState : 0;
        String markPrint = entity.getMarkPrint();
        int __id20 = markPrint != null ? __ID_markPrint : 0;
        collect400000(cursor, 0, 0, __id17, suppliers, __id18, tempGoods, __id19, eatInState, __id20, markPrint);

        String stockType = entity.getStockType();
        int __id21 = stockType != null ? __ID_stockType : 0;
        String stockUnit = entity.getStockUnit();
        int __id22 = stockUnit != null ? __ID_stockUnit : 0;
        String isSellGoods = entity.getIsSellGoods();
        int __id23 = isSellGoods != null ? __ID_isSellGoods : 0;
        String isFormulaGoods = entity.getIsFormulaGoods();
        int __id24 = isFormulaGoods != null ? __ID_isFormulaGoods : 0;
        collect400000(cursor, 0, 0, __id21, stockType, __id22, stockUnit, __id23, isSellGoods, __id24, isFormulaGoods);

        String goodsNameEn = entity.getGoodsNameEn();
        int __id25 = goodsNameEn != null ? __ID_goodsNameEn : 0;
        String goodsNameFullEn = entity.getGoodsNameFullEn();
        int __id26 = goodsNameFullEn != null ? __ID_goodsNameFullEn : 0;
        String isOwnPurchase = entity.getIsOwnPurchase();
        int __id27 = isOwnPurchase != null ? __ID_isOwnPurchase : 0;
        String isPackageGoods = entity.getIsPackageGoods();
        int __id28 = isPackageGoods != null ? __ID_isPackageGoods : 0;
        collect400000(cursor, 0, 0, __id25, goodsNameEn, __id26, goodsNameFullEn, __id27, isOwnPurchase, __id28, isPackageGoods);

        String isShelfLife = entity.getIsShelfLife();
        int __id29 = isShelfLife != null ? __ID_isShelfLife : 0;
        String isChangePrice = entity.getIsChangePrice();
        int __id30 = isChangePrice != null ? __ID_isChangePrice : 0;
        String hasSplitFormula = entity.getHasSplitFormula();
        int __id31 = hasSplitFormula != null ? __ID_hasSplitFormula : 0;
        String hasFormula = entity.getHasFormula();
        int __id32 = hasFormula != null ? __ID_hasFormula : 0;
        collect400000(cursor, 0, 0, __id29, isShelfLife, __id30, isChangePrice, __id31, hasSplitFormula, __id32, hasFormula);

        String specialGoodsType = entity.getSpecialGoodsType();
        int __id33 = specialGoodsType != null ? __ID_specialGoodsType : 0;
        String goodsType = entity.getGoodsType();
        int __id34 = goodsType != null ? __ID_goodsType : 0;
        String fixedPriceGoods = entity.getFixedPriceGoods();
        int __id35 = fixedPriceGoods != null ? __ID_fixedPriceGoods : 0;
        String isFirstOrder = entity.getIsFirstOrder();
        int __id36 = isFirstOrder != null ? __ID_isFirstOrder : 0;
        collect400000(cursor, 0, 0, __id33, specialGoodsType, __id34, goodsType, __id35, fixedPriceGoods, __id36, isFirstOrder);

        String instantInput = entity.getInstantInput();
        int __id37 = instantInput != null ? __ID_instantInput : 0;
        List<String> stallsList = entity.getStallsList();
        // The id is chosen from the raw list, so an empty but non-null list is still converted and
        // stored, while a null list is skipped.
        int __id38 = stallsList != null ? __ID_stallsList : 0;
        String json = entity.getJson();
        int __id39 = json != null ? __ID_json : 0;
        String typeId = entity.getTypeId();
        int __id40 = typeId != null ? __ID_typeId : 0;
        // The converter runs only when the id is non-zero, which keeps null lists away from
        // convertToDatabaseValue.
        collect400000(cursor, 0, 0,
                __id37, instantInput,
                __id38, __id38 != 0 ? stallsListConverter.convertToDatabaseValue(stallsList) : null,
                __id39, json,
                __id40, typeId);

        // payRecordPayState is read straight from the field rather than through a getter, unlike
        // most properties here.
        String payRecordPayState = entity.payRecordPayState;
        int __id41 = payRecordPayState != null ? __ID_payRecordPayState : 0;
        // This call fills one string slot and leaves the other three slots in that group as (0,
        // null), then uses its numeric slots for the remaining number and flag properties;
        // booleans are stored as 1 or 0.
        collect313311(cursor, 0, 0,
                __id41, payRecordPayState, 0, null, 0, null, 0, null,
                __ID_parentGoodsId, entity.getParentGoodsId(),
                __ID_relateGoodsId, entity.getRelateGoodsId(),
                __ID_discountPrice, entity.getDiscountPrice(),
                __ID_limitedCopies, entity.getLimitedCopies(),
                __ID_hasSpecRelate, entity.isHasSpecRelate() ? 1 : 0,
                __ID_isfinancialGroup, entity.isIsfinancialGroup() ? 1 : 0,
                0, 0,
                __ID_avgPurchasePrice, entity.getAvgPurchasePrice());

        // Every string slot is unused here, so all four pass (0, null); the call exists only to
        // carry more numeric properties, and its unused numeric slots also pass id 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_specRelateCount, entity.getSpecRelateCount(),
                __ID_goodsSn, entity.getGoodsSn(),
                __ID_memberPoints, entity.getMemberPoints(),
                __ID_isWeighGoods, entity.isWeighGoods() ? 1 : 0,
                __ID_isScanCode, entity.isScanCode ? 1 : 0,
                0, 0,
                0, 0,
                __ID_saleCopiesLimit, entity.getSaleCopiesLimit());

        // Flags 2 marks the final call that completes the object, so it must come last. The key
        // argument is the entity's current goodsId: a key of 0 asks the store for a new id, while
        // a non-zero key writes over the object with that id.
        long __assignedId = collect002033(cursor, entity.getGoodsId(), 2,
                __ID_memberPrice, entity.getMemberPrice(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                __ID_goodsCount, entity.getGoodsCount(),
                __ID_monthSaleCnt, entity.monthSaleCnt,
                0, 0);

        // Writing the returned id back means a new entity saved with goodsId 0, and given for
        // example id 17, will next time be put with key 17 and update that same object instead of
        // adding another.
        entity.setGoodsId(__assignedId);

        return __assignedId;
    }

    /**
     * Creates a ProductModelCursor for whatever transaction and native cursor handle the store
     * supplies, so the store can make cursors for this entity without calling the constructor
     * itself.
     */
    static final class Factory implements CursorFactory<ProductModel> {
        @Override
        public Cursor<ProductModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductModelCursor(tx, cursor, boxStore);
        }
    }
}
