/*
 * Holds one dish read from a recognized menu, filled by parseWithJSON and kept serializable. price
 * holds the parsed price, while tmpPrice is a transient working copy. A value of -1 marks that
 * copy as unset; tmPrice copies price into it on first read, and readObject resets it after
 * deserialization so the copy is rebuilt from the restored price. parseWithJSON also normalizes
 * unit so it never ends empty.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.translate.I18nUtils
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

open class OCRDishModel : Serializable {
    /**商品名称  */
    var name: String? = ""
    /**菜品价格，单位(分)  */
    var price = 0L

    val tmPrice: Long
        get() {
            // Any negative value counts as unset, not only -1, so a negative value given to
            // setTmPrice is replaced by price on the next read.
            if (tmpPrice < 0) {
                tmpPrice = price
            }
            return tmpPrice
        }

    /**
     * This overrides the working price without touching price, and a later deserialization
     * discards the override.
     */
    fun setTmPrice(mprice: Long) {
        this.tmpPrice = mprice
    }

    /** 单位 碗、份、屉..  */
    var unit = ""
    /** 条目“是否有同名商品 否：0 是：1  */
    var hasSameGoods = ""
    /** 同名商品id  */
    var sameGoodsId: Long = 0

    var typeIds: MutableList<Long> = ArrayList<Long>()

    @Transient
    private var tmpPrice: Long = -1

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // Java deserialization skips property initializers for transient fields, so without this
        // line tmpPrice would come back as 0 and tmPrice would return 0 instead of price.
        tmpPrice = -1
    }

    @Throws(JSONException::class)
    fun parseWithJSON(jsonObject: JSONObject) {
        name = jsonObject.optString("name")
        price = jsonObject.optLong("price", 0)
        // Falls back to "copy" when the key is absent.
        unit = jsonObject.optString("unit", "copy")
        hasSameGoods = jsonObject.optString("hasSameGoods")
        sameGoodsId = jsonObject.optLong("sameGoodsId", 0)
        // 分类ID列表，该字段可选
        typeIds.clear()
        if (jsonObject.has("typeIds")) {
            val jsonArrays = jsonObject.optJSONArray("typeIds")
            if (null != jsonArrays) {
                for (i in 0..<jsonArrays.length()) {
                    val it = jsonArrays[i]
                    // Array elements may come back as Int or Long, so both are widened to Long
                    // before being stored.
                    if (it is Int) {
                        typeIds.add(it.toLong())
                    } else {
                        typeIds.add((it as Long))
                    }
                }
            }
        }
        // An empty unit becomes "copy" here only when the data manager's name for "copy" matches
        // the localized R.string.fen text.
        if (TextUtils.isEmpty(unit)) {
            // 单位为空时，若默认单位名为“份”则使用 copy
            val singlePriceUnit = DataManager.getInstance().getUnitName("copy")
            if (I18nUtils.getString(R.string.fen) == singlePriceUnit) {
                unit = "copy"
            }
        } else {
            // 移除价格单位中的“元”字样
            unit = unit.replace(I18nUtils.getString(R.string.yuan_g), "", false)
            // Both currency strings are removed case-sensitively, and a unit that held only such a
            // word ends up empty.
            unit = unit.replace(I18nUtils.getString(R.string.yuan), "", false)
        }
        // This final guard turns an empty unit from either branch, including one emptied by the
        // stripping above, into "copy".
        if (TextUtils.isEmpty(unit)) {
            unit = "copy"
        }
    }

    /**
     * True only for exactly "1"; an empty value or any other value means there are no same-named
     * goods.
     */
    fun hasnSameNameGood(): Boolean {
        if ("1" == this.hasSameGoods) {
            return true
        }
        return false
    }
}
