/*
 * Wraps ARouter navigation, field injection and browser launches in one shared object. Destination
 * pairs each route path with a display name. startActivity builds the postcard, adds an optional
 * routeFlag to its bundle, and chooses between a result-returning navigation and a plain one.
 */
package com.talvatia.pay.saas.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

/**
 * 模块间路由
 */
object FyRoute {
    /**
     * Each desc is resolved through I18nUtils once, when the enum first loads, so a later language
     * change does not update it.
     */
    enum class Destination(val desc: String, val path: String) {
        OIL_CASHIER(I18nUtils.getString(R.string.jia_you_zhan_shou_yin), "/oil/cashier"),
        DESK_LIST(I18nUtils.getString(R.string.zhuo_tai), "/desk/list"),
        FAST_CASHIER(I18nUtils.getString(R.string.kuai_su_shou_yin), "/fast/cashier"),
        WELCOME(I18nUtils.getString(R.string.huan_ying_ye), "/activity/welcome"),
        ORDER_PRODUCT_LIST(I18nUtils.getString(R.string.xia_dan_shang_pin_lie_biao), "/product/List"),
        ORDER_DETAIL(I18nUtils.getString(R.string.ding_dan_xiang_qing), "/order/detail"),
        WEB_VIEW("webview", "/webView/func/activity")
    }

    /**
     * 用浏览器打开链接
     */
    fun startActivity4Browser(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // The intent is started from the application rather than an Activity, which needs a new
        // task; if AppGlobals.get() is null, nothing launches.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val application = AppGlobals.get()
        application?.startActivity(intent)
    }

    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    @JvmOverloads
    fun startActivity(context: Context?, path: String, bundle: Bundle? = null, requestCode: Int = -1, routeFlag: Int? = 0) {
        var bundle1 = bundle
        val postcard = ARouter.getInstance().build(path)
        // Only positive flags are stored: routeFlag 4 with a null bundle yields a new Bundle
        // holding routeFlag=4, while 0 or null leaves the bundle as passed.
        if (routeFlag != null && routeFlag > 0) {
            if (bundle1 == null) {
                bundle1 = Bundle()
            }
            bundle1.putInt("routeFlag", routeFlag)
        }
        postcard.with(bundle1)
        // 如果有requestCode 需要获取返回值
        if (requestCode != -1 && context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }
}
