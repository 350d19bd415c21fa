/*
 * Holds one dashboard data item and turns its raw ratio fields into display text. Both ratio
 * methods take the same path: a null ratio or the no-data value gives "--". Any other ratio is
 * scaled by 100 through BigDecimal and formatted with StringHelp.threeFormatter plus a percent
 * sign. The title methods fill localized templates with the stored weekday or date.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import java.math.BigDecimal

class DataItemModel : BaseModel() {
    var name = ""
    var amountType = ""
    var fieldVal = ""
    var remark = ""
    var sort: Int = 0
    var state: Int = 0
    var showThbChain: String? = "0" //"0关闭，1开启

    var hbTrdDate: String? = "" //环比
    var tbTrdDate: String? = "" //同比
    var tbTrdWeek: String? = "" //周几
    var amount = 0.0 //钱

    var tbChain: Double? = null //同比
    var hbChain: Double? = null //环比

    var num: BigDecimal? = BigDecimal.ZERO//计数

    var menuId = 0L

    var linkUrl = ""

    /**
     * True only for exactly "1"; null or any other string hides the chain comparison.
     */
    val isShowThbChain: Boolean
        get() = "1" == showThbChain

    fun showTbValue(): String {
        val chain = tbChain
        // 99999999.0 表示无可对比数据
        return if (chain != null && chain != 99999999.0) {
            // Example: a ratio of 0.1234 becomes 12.34 here, which is formatted and shown with a
            // trailing percent sign.
            val v: BigDecimal = BigDecimal.valueOf(chain).multiply(BigDecimal.valueOf(100))
            "${StringHelp.threeFormatter.format(v.toDouble())}%"
        } else {
            "--"
        }
    }

    fun showTbTitle() : String{
        return I18nUtils.getString(R.string.jiao_shang_yis, tbTrdWeek)
    }

    fun showHbValue(): String {
        val chain = hbChain
        // This uses the same null and no-data check as showTbValue, so both ratios fall back to
        // "--" in the same cases.
        return if (chain != null && chain != 99999999.0) {
            val v: BigDecimal = BigDecimal.valueOf(chain).multiply(BigDecimal.valueOf(100))
            "${StringHelp.threeFormatter.format(v.toDouble())}%"
        } else {
            "--"
        }
    }

    fun showHbTitle() : String {
        return I18nUtils.getString(R.string.jiao_yis, hbTrdDate)
    }

    /**
     * As with isShowThbChain, only the exact string "1" counts, so an empty amountType means
     * false.
     */
    val isShowAmt: Boolean
        get() = "1" == amountType


}
