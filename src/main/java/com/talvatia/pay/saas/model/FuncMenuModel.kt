/*
 * Describes one function menu entry and how it is named and compared. getFuncName falls back to
 * the locally cached name when the server name is empty or for one specific menu id. equals and
 * hashCode use only pid and menuId, so entries with the same pair are equal in sets and maps even
 * when their names, icons or order differ.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.saas.R

class FuncMenuModel(var menuName: String) : BaseModel() {

    var roleId = 0
    var menuId: Long = 0
    var pid: Long = 0
    var menuType = ""
    var menuUrl = ""
    var displayOrder = 0
    var menuLevel = ""
    var menuIcon = ""
    var menuDesc = ""
    var action = ""
    var goHTML5 = false
    var sort = 0
    var relateMenuId: Long = 0L //内部跳转的ID

    /**
     * 菜单是否已展开
     */
    @Transient
    var isOpen = false
    var actionName = "GO"
    var routeFlag: Int = 0
    /** 展示的图标 */
    var cacheIconResID = R.mipmap.icon_main_credit_order
    var cacheName = "xx"

    fun getFuncName():String {
        // An empty menuName returns cacheName, which is "xx" unless it has been set.
        if (TextUtils.isEmpty(menuName)) {
            return cacheName
        }
        // For this one menu id the cached name wins even over a non-empty menuName.
        if (menuId == 700401040000L){
            return cacheName
        }
        return menuName
    }

    /**
     * The text leaves out relateMenuId, isOpen, actionName, routeFlag and sort.
     */
    override fun toString(): String {
        return "FuncMenuModel(menuName='$menuName', roleId=$roleId, menuId=$menuId, pid=$pid, menuType='$menuType', menuUrl='$menuUrl', displayOrder=$displayOrder, menuLevel='$menuLevel', menuIcon='$menuIcon', menuDesc='$menuDesc', action='$action', goHTML5=$goHTML5, cacheIconResID=$cacheIconResID, cacheName='$cacheName')"
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is FuncMenuModel) {
            if (other.pid == pid && other.menuId == menuId) {
                return true
            }
            return false
        }
        return false
    }

    override fun hashCode(): Int {
        // It combines only the two fields that equals compares, so equal entries always produce
        // equal hash codes.
        return 31 * pid.hashCode() + menuId.hashCode()
    }
}
