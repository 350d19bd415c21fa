/*
 * Keeps arbitrary values in a local key-value store by turning them into bytes with Java object
 * serialization and saving them as Cache rows through SqliteProductManager. saveCache and getCache
 * are the write and read halves of that round trip, and the constants are the keys that callers
 * pass to them. A value that cannot be serialized or read back fails quietly: the write stores an
 * empty array and the read then returns null.
 */
package com.talvatia.pay.saas.cache

import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.Cache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * 本地缓存储存
 *
 */
object FyStorage {
    const val CACHE_USERINFO = "UserInfo"

    const val SAVE_SIMPLE_LOGIN_INFO = "save_login_info" // 登录信息

    const val SAVE_STALL_INFO = "save_stall_info" // 当前选中摊位

    const val SAVE_AREA_INFO = "save_area_info" // 区域ID 用于获取当前区域桌台
    const val SAVE_SHOW_TABLE = "save_show_table_" // 是否显示桌台划分
    const val CAHCE_LOGIN_VX_INFO = "cache_login_vx_info"
    const val SP_SHOP_LIST = "cache_shop_list"

    const val SP_HOME_PAGE_PAY_RECEIPT = "cache_home_page"
    const val SP_MANAGE_PERMISSION = "cache_manage_permission"
    const val CACHE_CASIHER_PERMISSON = "cache_casiher_permisson_1"

    const val SHOP_MECHANIC_LIST = "cache_shop_mechanic_list"
    const val SHOP_SYNC_DATA = "cache_shop_data"
    const val QUERY_SHOP_PRINT_CONFIG = "cache_shop_print_config"

    const val PAY_TYPE_LIST = "cache_pay_type_list"

    /**
     * 同步或写入
     *
     * @param key:保存key
     * @param body保存的值
     */
    fun <T> saveCache(key: String, body: T) {
        val cache = Cache()
        cache.key = key
        // body must be Serializable, together with everything it references; otherwise toByteArray
        // catches the failure and an empty array is stored under the key.
        cache.data = toByteArray(body)
        SqliteProductManager.getInstance().saveOrUpdateCacheData(cache)
    }


    /**
     * 读取，适用通用类型
     *
     * @param key
     * @param T
     * @return Object:需要转换成对应的实体类
     */
    fun <T> getCache(key: String): T? {
        val bean = SqliteProductManager.getInstance().getCacheData(key)
        return if (bean != null && bean.data != null) {
            // The cast to T is unchecked because T is erased, so a value saved as another type
            // fails with ClassCastException at the caller, not here.
            toObject(bean.data) as T
        } else null
    }

    /**
     * 删除指定key的 储存
     *
     * @param key
     */
    fun deleteCache(key: String) {
        val cache = Cache()
        cache.key = key
        SqliteProductManager.getInstance().removeCacheData(cache.key)
    }

    /**
     * 清除本地所有储存
     */
    fun clearAllCache() {
        SqliteProductManager.getInstance().clearCacheData()
    }

    /**
     * 数据转byte
     *
     * @param body 要转成byte的数据
     * @param T
     * @return byte[ ]
     */
    private fun <T> toByteArray(body: T): ByteArray {
        var bos: ByteArrayOutputStream? = null
        var objectOutputStream: ObjectOutputStream? = null
        return try {
            bos = ByteArrayOutputStream()
            objectOutputStream = ObjectOutputStream(bos)
            objectOutputStream.writeObject(body)
            // Flushing pushes the stream's buffered data into bos before its bytes are taken.
            objectOutputStream.flush()
            bos.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            byteArrayOf()
        } finally {
            bos?.close()
            objectOutputStream?.close()
        }
    }

    /**
     * 读取Byte转Object
     *
     * @param data
     * @return
     */
    private fun toObject(data: ByteArray): Any? {
        var bais: ByteArrayInputStream? = null
        var ois: ObjectInputStream? = null
        return try {
            bais = ByteArrayInputStream(data)
            ois = ObjectInputStream(bais)
            ois.readObject()
        } catch (e: Exception) {
            e.printStackTrace()
            // Empty or corrupt data, or a stored class that no longer matches, ends up here, so
            // getCache returns null just as it does for a missing key.
            null
        } finally {
            bais?.close()
            ois?.close()
        }
    }
}
