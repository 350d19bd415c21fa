/*
 * Holds the form data for adding or updating one product, and is passed around as a Serializable
 * value. Most flags are strings compared against "1" or "01" by small helper getters. Prices, type
 * ids and pictures live both here and in the nested cashierInfo and goodsInfo objects. The
 * companion builds an instance from a recognised dish. Two derived getters,
 * linkSpecGoodsInfoVOList and goodsLogoList, also write to state while reading it: the spec items'
 * temporary fields and the transient goodsPicMap cache.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.constants.ProductConst
import java.io.Serializable
import java.math.BigDecimal
import java.util.LinkedHashMap
import java.util.LinkedList

class AddProductData : Serializable {

    companion object {
        /**
         * 根据识别出的菜品创建新增商品数据
         */
        fun newInstanceForBatch(ocrDishModel: OCRDishModel) = AddProductData().apply {
            goodsId = null
            goodsSn = null
            // Both nested objects must exist before the safe-call assignments below, otherwise
            // every ?. write to them would be skipped silently.
            cashierInfo = CashierInfo()
            goodsInfo = GoodsInfo()
            // The single recognised tmPrice becomes the discount and member price in both nested
            // objects and the top-level price, so all of them start equal.
            goodsInfo?.discountPrice = ocrDishModel.tmPrice
            goodsInfo?.memberPrice = ocrDishModel.tmPrice
            cashierInfo?.discountPrice = ocrDishModel.tmPrice
            cashierInfo?.memberPrice = ocrDishModel.tmPrice
            cashierInfo?.typeIdArr = ocrDishModel.typeIds
            // goodsInfo takes its type ids from cashierInfo right after cashierInfo received the
            // dish's typeIds, so the order of these two lines matters.
            goodsInfo?.typeIdArr = cashierInfo?.typeIdArr
            // A menuId of 0 keeps isTempMenu false, because only -2 marks a temporary dish.
            menuId = 0
            // "01" is the value that isSupportOrder checks for, so a batch-created product counts
            // as orderable.
            supportCashier = "01"
            supportOrdering = "01"
            goodsName = ocrDishModel.name
            price = ocrDishModel.tmPrice
            stockUnit = ocrDishModel.unit
        }
    }

    var shopId: Long? = null

    var isSyncShop: Boolean? = false

    /**
     * add shop id list
     */
    var shopIdList: List<Long>? = null

    var existShopList: List<Long>? = null

    /**
     * 商品ID，当此值为空时代表为新增商品，非空则为更新
     */
    var goodsId: Long? = 0L

    var mchntCd: String? = null

    /**
     * 商品编号（商家自主维护）
     */
    var goodsSn: Int? = 0

    /**
     * 商品图片，键为图片比例类型
     */
    @Transient
    private var goodsPicMap: MutableMap<String, String>? = null

    /**
     * 商品分类ID，多个 以,隔开
     */
    var typeId: String? = null

    /**
     * 商品名称
     */
    var goodsName: String? = null

    /**
     * 商品价格
     */
    var price: Long? = 0L

    /**
     * 商品进货价
     */
    var purchasePrice: BigDecimal? = null

    /**
     * 商品成本价
     */

    var costPrice: BigDecimal? = null

    /**
     * 是否有商品属性
     */
    var hasGoodsAttr: Boolean = false

    /**
     * 是否有商品加料
     */
    var hasGoodsFeeding: Boolean = false

    /**
     * 是否有商品标签
     */
    var hasGoodsLabel: Boolean = false

    /**
     * 是否上架01:上架 02:仓库
     */
    var sellState: String = ""

    /**
     * 小程序售卖商品至少份数
     */
    var startSellCopies: String = "0"

    /**
     * 单次加菜份数
     */
    var addSaleNum: String = "1"

    var attrFlag: String = "00"

    /**
     * 是否支持收银台
     */
    var supportCashier: String? = null

    /**
     * 是否支持小程序点菜 01->是
     */
    var supportOrdering: String? = null

    /**
     * 属性同步方式
     */
    var attrSyncType: String? = null

    /**
     * 加料同步方式
     */
    var feedingSyncType: String? = null

    /**
     * 是否是定额 0->否 1->是
     */
    var isFixedPriceGoods: String? = null

    /**
     * 否为含保质期商品 0->否 1->是
     */
    var isShelfLife: String? = null

    /**
     * 保质期　默认单位天
     */
    var shelfLife: Double? = null

    //isWeighGoods是否称重0:否 1:是
    var isWeighGoods: String? = null

    var isSellGoods: String? = null

    var termFlag: String? = null

    /**
     * 所属档口id
     */
    var stallIdList: List<Long> = ArrayList()

    /**
     * 是否同步到小票
     */
    var markPrint: String? = null

    var overSold: String? = null

    /**
     * 进货商
     *
     */
    var suppliers: String = ""

    /**
     * 打印机组
     */
    var printerList: List<String>? = null

    var defGoodsScope: String? = null
    var defGoodsCopies: Int? = null

    /**
     * 是否必点菜 1->是
     */
    var isDefGoods: String? = null

    /**
     * 自由套餐信息
     */
    var   packageSetInfo: PackageSetInfoModel? =null
    /**
     * 绑定资源
     */
    var bindTermListReqData: BindTermListReqData? = null

    /**
     *是否有库存转换 1->有   0->无
     */
    var hasSpecStockConvert: String = "0"

    /**
     * 规格商品列表
     */

    var specGoodsInfoVOList: List<SpecGoodsInfo>? = null

    /**
     * This nested object is the first source that goodsLogoList reads for picture JSON and the 1:1
     * tiny picture.
     */
    var cashierInfo: CashierInfo? = null

    /**
     * This nested object is the fallback source in goodsLogoList; it is used when cashierInfo has
     * no logo JSON or no tiny picture.
     */
    var goodsInfo: GoodsInfo? = null

    /**
     * 打印方式设置参数
     */

    var typeBindTermList: List<TypeBindPrinter>? = null

    /**
     * 辣度
     */
    var spicyLevel: Int = 0

    /**
     * 热度
     */
    var hotLevel: Int = 0

    /**
     * 会员积分
     */
    var memberPoints: Long = 0L

    /**
     * 限购份数
     */
    var limitedCopies: Long = 0L


    /**
     * 商品PLU编码
     */
    var goodsPluCode: String? = null


    /**
     * 整份商品是单价价格浮动
     */
    val isChangePriceProduct: Boolean
        get() = "1".equals(isChangePrice)

    /**
     * 是否是定额 0->否 1->是
     */
    fun isFixedPriceProduct(): Boolean {
        // Only the exact string "1" counts; null, "0" or any other value gives false.
        return "1" == this.isFixedPriceGoods
    }

    /**
     * 是否有库存转换
     */
    fun ishasSpecStockConvert(): Boolean {
        // As with the other flags, the default "0" or any value other than "1" means there is no
        // stock conversion.
        return "1" == hasSpecStockConvert
    }

    /**
     * 是否支持变价 1->是
     */
    var isChangePrice: String = "0"

    /**
     * 是否支持小程序上架
     */
    val isXcxSellState: Boolean
        get() = "01" == sellState

    /**
     * 是否支持收银台上架
     */
    val isSYCashierSellState: Boolean
        get() = "01" == cashierSellState

    /**
     * isSYCashierSellState reads this field and is true only for "01"; the empty default means the
     * product is not on sale at the cashier.
     */
    var cashierSellState: String = ""


    ///临时菜
    val isTempMenu: Boolean
        get() = menuId != null && -2L == menuId

    /**
     * 商品单位
     */
    var stockUnit: String? = null
    /**
     * 是否必点菜
     */
    val isBiDianDish:Boolean
        get() ="1" == isDefGoods
    /**
     * 是否有保质期
     */
    fun isHasShelfLife():Boolean{
        return "1" == isShelfLife
    }

     /**
      * Nullable on purpose; isTempMenu treats null as a normal dish, and -2 as a temporary one.
      */
     var  menuId: Long? = 0L

    /**
     * 规格列表，有库存转换时主规格排在首位
     */
    val linkSpecGoodsInfoVOList: List<SpecGoodsInfo>
        get() {
            // A null spec list yields an empty list rather than null, so callers can iterate
            // without checks.
            var list: List<SpecGoodsInfo> = specGoodsInfoVOList ?: return emptyList()
            // Every read of this getter overwrites each item's tmSpecName and tempProductCount
            // with the current specName and goodsCount. Any edits to those temporary fields are
            // lost if the getter is read again.
            for (item in list) {
                //这里设置一个临时变量
                item.tmSpecName = item.specName
                item.tempProductCount = item.goodsCount
            }
            if (ishasSpecStockConvert()) {
                // If the first item is already a main spec, the original list is returned in its
                // order, even when later items are also main specs.
                if (list.isNotEmpty() && list.first().isMainSpecProduct()) {
                    return list
                }
                // Each main spec is inserted at index 0 and every other item is appended. Several
                // main specs therefore end up reversed: [A, M1, B, M2] becomes [M2, M1, A, B].
                val sortedList = LinkedList<SpecGoodsInfo>()
                for (item in list) {
                    if (item.isMainSpecProduct()) {
                        sortedList.add(0, item)
                    } else {
                        sortedList.add(item)
                    }
                }
                list = sortedList
            }
            return list
        }


    /**
     * 进货产地
     */
    var producer: String = ""


    /**
     * 规格
     */
    var formulaSpec: String = ""

    /**
     * 0-> 规格不同按照单品收  1-> 规格不同按照多规格商品收
     */
    var isConfSpecGoods: String = "0"

    var oldIsConfSpecGoods: String = "0"
    /**
     * 匹配商品图片
     */
    val goodsLogoList: LinkedHashMap<String, String>
        get() {
            //先获取
            var listString = cashierInfo?.goodsLogoList ?: ""
            // The goodsInfo JSON is used only when cashierInfo is null or its goodsLogoList is
            // empty.
            if (TextUtils.isEmpty(listString)) {
                listString = goodsInfo?.goodsLogoList ?: ""
            }
            if (!TextUtils.isEmpty(listString)) {
                // If parsing fails, the stack trace is printed and goodsPicMap keeps whatever an
                // earlier call stored, possibly null.
                try {
                    goodsPicMap = ObjectJsonMapper.parseJsonObject(listString, MutableMap::class.java) as MutableMap<String, String>
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A 1:1 picture is filled in only when that aspect key is missing. cashierInfo's
            // goodsPicTiny wins over goodsInfo's goodsLogo.
            if (!TextUtils.isEmpty(cashierInfo?.goodsPicTiny) || !TextUtils.isEmpty(goodsInfo?.goodsLogo)) {
                //垫一张1:1的
                if (goodsPicMap == null || !goodsPicMap!!.containsKey(ProductConst.AspectType.Aspect_1_1.type)) {
                    if (goodsPicMap == null) {
                        goodsPicMap = LinkedHashMap<String, String>()
                    }
                    if (!TextUtils.isEmpty(cashierInfo?.goodsPicTiny)) {
                        goodsPicMap!![ProductConst.AspectType.Aspect_1_1.type] = cashierInfo?.goodsPicTiny ?: ""
                    } else {
                        goodsPicMap!![ProductConst.AspectType.Aspect_1_1.type] = goodsInfo?.goodsLogo ?: ""
                    }
                }
            }
            // The result is a fresh copy, so changes by the caller do not reach the cached
            // goodsPicMap. With no pictures at all, the result is an empty map.
            val result = LinkedHashMap<String, String>()
            if (goodsPicMap != null) {
                val temp = goodsPicMap!!.toMap()
                result.putAll(temp)
            }
            return result
        }
    /**
     * 是否覆盖成本价
     */
    var isCoverCostPrice: Boolean? = false

    /**
     * 是否覆盖销售价
     */
    var isCoverSalePrice: Boolean? = false

    /**
     * 是否覆盖必点设置
     */
    var isCoverDefGoods: Boolean? = false


    /**
     * 是否同步商品图片
     */
    var isCoverGoodsPic: Boolean = true

    /**
     * 是否覆盖商品编号
     */
    var isCoverSn: Boolean? = false

    /**
     * 是否支持小程序点菜
     */
    val isSupportOrder: Boolean
        get() = "01" == supportOrdering


    /**
     * 商品库存
     */
    var goodsCount: String? = null

    /**
     * 是否覆盖商品库存
     */
    var isCoverGoodsCnt: Boolean? = false


    /**
     * 是否启用批号
     */
    var isOpenBatch: String = "0"

    /**
     * 商品sku编码
     */
    var code: String? = null
}
