package org.devio.hi.ui.cityselector

import java.io.Serializable

/**
 * A province of assets/province.json with its cities. selectCity is the city picked in
 * CitySelectorDialogFragment; it is not part of the file.
 */
class Province(var name: String = "", var cities: List<String> = emptyList()) : Serializable {
    var selectCity: String? = null

    /** The province and the picked city, e.g. "广东省 深圳市"; the province alone when no city was picked. */
    fun getAllContent(): String = if (selectCity.isNullOrEmpty()) name else "$name $selectCity"
}
