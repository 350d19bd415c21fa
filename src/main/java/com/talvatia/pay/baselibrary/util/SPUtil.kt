/*
 * Wraps one private SharedPreferences file with helpers for primitives, JSON strings,
 * Java-serialized objects and JSON arrays of objects. init must run first because sp is lateinit,
 * so any call before it throws. Writes go through apply, so reads see them at once while the disk
 * write happens later.
 */
package com.talvatia.pay.baselibrary.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * 应用的键值存储，使用前先 init
 */
object SPUtil {

    private const val FILE_NAME = "sp_util"

    private val gson = Gson()

    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * 按值的类型保存；null 删除该键，其他对象保存其 toString
     */
    fun put(key: String, value: Any?) {
        // Double and any other unmatched type fall through to toString, so such values read back
        // only through getString.
        val editor = sp.edit()
        when (value) {
            // A null value removes the key, so later getters return their default.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getInt(key: String, defaultValue: Int): Int = sp.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = sp.getLong(key, defaultValue)

    fun getString(key: String, defaultValue: String?): String? = sp.getString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sp.getBoolean(key, defaultValue)

    fun delete(key: String) {
        sp.edit().remove(key).apply()
    }

    fun clear() {
        sp.edit().clear().apply()
    }

    fun setJson(key: String, value: String?) {
        put(key, value)
    }

    fun getJson(key: String): String? = getString(key, null)

    /**
     * 对象须实现 Serializable，序列化后以 Base64 保存
     */
    fun saveObject(key: String, saveObject: Any?) {
        if (saveObject == null) {
            delete(key)
            return
        }
        val bos = ByteArrayOutputStream()
        // The cast throws ClassCastException for a non-Serializable object before anything is
        // stored; use closes the stream either way.
        ObjectOutputStream(bos).use { it.writeObject(saveObject as Serializable) }
        // NO_WRAP keeps the text on one line and matches the flag getObject decodes with.
        put(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP))
    }

    fun getObject(key: String): Any? {
        val value = getString(key, null) ?: return null
        // Corrupt data or a class that no longer deserializes gives null instead of throwing.
        return try {
            ObjectInputStream(ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP))).use { it.readObject() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 列表以 JSON 数组保存，null 删除
     */
    fun <T> setArray(list: List<T>?, name: String): Boolean {
        // A null list maps to a null value, which removes the key.
        put(name, list?.let { gson.toJson(it) })
        // Always returns true; the write itself is only queued by apply.
        return true
    }

    fun <T> getArray(name: String, cls: Class<T>): ArrayList<T> {
        val result = ArrayList<T>()
        val json = getString(name, null) ?: return result
        try {
            // Elements are converted one by one; if one fails, those added before it stay in the
            // returned list.
            JsonParser.parseString(json).asJsonArray.forEach { result.add(gson.fromJson(it, cls)) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
