/*
 * Lets ObjectBox store a List<String> property as one comma-separated string and read it back.
 */
package com.talvatia.pay.saas.utils

import android.text.TextUtils

import io.objectbox.converter.PropertyConverter

/**
 * 属性转换器 String <-> List<String>
 */
class ListToStringConverter : PropertyConverter<List<String>, String> {
    override fun convertToEntityProperty(databaseValue: String?): List<String> {
        val list: MutableList<String> = ArrayList()
        if (TextUtils.isEmpty(databaseValue)) {
            return list
        }
        if (databaseValue != null) { //数据校验  databaseValue 为空则返回list
            // Example: "a,b,a," loses its trailing comma and splits into a, b, a; the set keeps
            // first-seen order, giving [a, b]. Items that contained commas come back split apart.
            val values = databaseValue.removeSuffix(",").split(",").toMutableSet()
            for (value in values) {
                list.add(value)
            }
        }
        return list
    }

    override fun convertToDatabaseValue(entityProperty: List<String>?): String {
        // 数据校验 entityProperty 为空则返回空字符串
        if (entityProperty.isNullOrEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        // Every item, including the last, is followed by a comma, so [a, b] becomes "a,b,".
        for (link in entityProperty) {
            sb.append(link)
            sb.append(",")
        }
        return sb.toString()
    }
}
