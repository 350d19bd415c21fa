/*
 * Maps one product's JSON record onto this model, filling both its own fields and fields inherited
 * from ProductModel, and turns the resulting flags into display tags. parseWithJSON reads the
 * inherited json string and picks cashier-specific prices over the general ones when the cashier
 * keys exist. It copies each chosen price into several fields and, when spec data is present,
 * replaces the stock count with the sum over specs. getTagList and the two sell-state checks only
 * read fields, so they reflect the data only after parseWithJSON has run. A parse failure is
 * caught and printed, and any fields already assigned keep their new values.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

open class SpProductModel : ProductModel() {
    var logoUrl = ""
    var cashierDiscountPrice: Long = 0 //前台折后价
    var cashierMemberPrice: Long = 0
    var cashierMemberPoints: Long = 0
    /**
     * Only "01" counts as on sale in isSYCashierSellState, so this default reads as stopped until
     * parsing sets it.
     */
    var cashierSellState = "00"

    /**
     * 添加时间
     */
    var createDate: String = ""

    /**
     * 商品货管分类
     */
    var financeTypeName = ""

    /**
     * 中分类名称
     */
    var goodsTypeName: String = ""


    @Suppress("PropertyName")
    var goodsSpecCnt = 0

    /**
     * 平台分类
     */
    var menuName: String = ""

    /**
     * 品牌
     */
    var mftName: String = ""


    /**
     * 单次拼团价格
     */
    var grouponPrice: Long = 0

    @Suppress("PropertyName")
    var specGoodsInfoVOList: MutableList<SpecGoodsInfo>? = null
    var subGoodsTypeName: String = ""


    @Suppress("PropertyName")
    var supportCashier = ""


    @Suppress("PropertyName")
    var supportOrdering = ""

    /**
     * 单位名称
     */
    var unitName: String = ""

    var hasGoodsFeeding = false

    var hasGoodsAttr = false

    var hasGoodsLabel = false

    var tmSortNm = 0

    var tmTotalCount: Long = 0

    //标签计算
    fun getTagList(): List<String> {
        // Tags come out in the fixed order of the checks below, and each tag is added at most
        // once.
        val tagList = mutableListOf<String>()
        if (isWeighGoods()) {
            tagList.add(I18nUtils.getString(R.string.cheng_zhong))
        }
        if (hasGoodsAttr) {
            tagList.add(I18nUtils.getString(R.string.you_shu_xing))
        }
        if (hasGoodsFeeding) {
            tagList.add(I18nUtils.getString(R.string.you_jia_liao))
        }
        if (isChildProduct()) {
            tagList.add(I18nUtils.getString(R.string.zi_shang_pin))
        }
        if (isParentProduct()) {
            tagList.add(I18nUtils.getString(R.string.duo_gui_ge))
        }
        if (isPackage()) {
            tagList.add(I18nUtils.getString(R.string.tao_can_2))
        }
        if (isFixedPriceGoods()) {
            tagList.add(I18nUtils.getString(R.string.gu_jia))
        }

        if (isGasProduct()) {
            tagList.add(I18nUtils.getString(R.string.you_pin))
        }

        if (hasGoodsLabel) {
            tagList.add(I18nUtils.getString(R.string.biao_qian))
        }
        //收银机和小程序的停售状态
        if (!isSYCashierSellState() && !isXcxSellState()) {
            tagList.add(I18nUtils.getString(R.string.yi_ting_shou))
        } else if (!isSYCashierSellState()) {
            tagList.add(I18nUtils.getString(R.string.shou_yin_ji_ting_shou))
        } else if (!isXcxSellState()) {
            tagList.add(I18nUtils.getString(R.string.xiao_cheng_xu_ting_shou))
        }
        return tagList
    }

    override fun parseWithJSON() {
        try {
            // Invalid JSON throws here, so the catch below runs and none of the fields are
            // changed.
            val paraJson = JSONObject(json)
            fixedPriceGoods = paraJson.optString("isFixedPriceGoods", "0")
            confSpecGoods = paraJson.optString("isConfSpecGoods", "0")
            sellState = paraJson.optString("sellState", "01")
            specialGoodsType = paraJson.optString("specialGoodsType")
            subGoodsTypeName = paraJson.optString("subGoodsTypeName")
            supportCashier = paraJson.optString("supportCashier")
            supportOrdering = paraJson.optString("supportOrdering")
            stockZhUnit = paraJson.optString("unitName")
            goodsSpecCnt = paraJson.optInt("goodsSpecCnt")
            menuName = paraJson.optString("menuName")
            mftName = paraJson.optString("mftName")
            relateGoodsId = paraJson.optLong("relateGoodsId")

            // logoUrl is stored in goodsPicTiny first and then copied into logoUrl, so both hold
            // the same value.
            goodsPicTiny = paraJson.optString("logoUrl")
            hasGoodsFeeding = paraJson.optBoolean("hasGoodsFeeding")
            hasGoodsAttr = paraJson.optBoolean("hasGoodsAttr")
            hasGoodsLabel = paraJson.optBoolean("hasGoodsLabel")
            logoUrl = goodsPicTiny

            //前台折后价,没有时取discountPrice
            price = if (paraJson.has("cashierDiscountPrice")) {
                paraJson.optLong("cashierDiscountPrice")
            } else {
                paraJson.optLong("discountPrice")
            }
            // The chosen price is written into four fields, which therefore always agree after a
            // successful parse.
            cashierDiscountPrice = price
            cashierDisAmt = price
            discountPrice = price
            isPackageGoods = paraJson.optString("isPackageGoods")
            isSellOut = paraJson.optString("isSellOut")


            //会员价
            if (paraJson.has("cashierMemberPrice")) {
                memberPrice = paraJson.optLong("cashierMemberPrice")
            } else {
                memberPrice = paraJson.optLong("memberPrice1")
            }
            cashierMemberPrice = memberPrice

            //会员分值
            memberPoints = paraJson.optLong("cashierMemberPoints")
            cashierMemberPoints = memberPoints

            //收银机上架状态
            cashierSellState = paraJson.optString("cashierSellState")

            goodsTypeName = paraJson.optString("goodsTypeName")
            goodsName = paraJson.optString("goodsName")
            hasSpecStockConvert = paraJson.optString("hasSpecStockConvert")
            monthSaleCnt = paraJson.optDouble("monthSaleCnt")
            goodsCount = paraJson.optDouble("goodsCount")
            barCode = paraJson.optString("barCode")
            articleNumber = paraJson.optString("articleNumber")
            goodsId = paraJson.optLong("goodsId")
            goodsSn = paraJson.optLong("goodsSn")
            grouponPrice = paraJson.optLong("grouponPrice")
            // When reserve1 is absent, tmpSingleShopGoodsId keeps whatever value it had before
            // this parse.
            if (paraJson.has("reserve1")) {
                tmpSingleShopGoodsId = paraJson.optLong("reserve1")
            }


            // The list is reset only when the key is present. Otherwise the previous list stays,
            // and goodsCount keeps the value read from JSON above.
            if (paraJson.has("specGoodsInfoVOList")) {
                if (specGoodsInfoVOList == null) {
                    specGoodsInfoVOList = mutableListOf()
                } else {
                    specGoodsInfoVOList?.clear()
                }
                val jsonData = paraJson.optString("specGoodsInfoVOList")
                if (!jsonData.isNullOrEmpty()) {
                    val beans: List<SpecGoodsInfo> = ObjectJsonMapper.parseJsonList(
                        jsonData,
                        object : TypeToken<List<SpecGoodsInfo>>() {})
                    if (specGoodsInfoVOList != null) {
                        specGoodsInfoVOList?.addAll(beans)
                    }
                    // The goodsCount read from JSON is replaced by the total over all specs. For
                    // example, specs with 3.0 and 2.5 give 5.5.
                    goodsCount = 0.0
                    beans.forEach {
                        // This overrides the unitName-based stockZhUnit set earlier. If several
                        // specs pass the check, the last one's unit wins.
                        if (isHasSpecStockConvert && it.isMainSpecProduct()) {
                            stockZhUnit = it.getStockUnit() //主产品单位
                        }
                        goodsCount += it.goodsCount //库存
                    }
                }
            }

        } catch (e: Exception) {
            // Parsing stops at the first exception, so fields assigned before it keep their new
            // values.
            e.printStackTrace()
        }

    }

    /**
     * Kotlin == is null-safe, so this returns false for null or any value other than "01".
     */
    fun isXcxSellState(): Boolean {
        return "01" == sellState
    }

    fun isSYCashierSellState(): Boolean {
        return "01" == cashierSellState
    }

}
