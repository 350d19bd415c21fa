/*
 * Holds back routed navigation until a temporary product exists, for routes that ask for one. A
 * route asks by setting bit 4 in its postcard extra. If SqliteProductManager then finds no temp
 * product, DataManager.addTempGoods is called, and the route continues or stops depending on its
 * result. Otherwise the route continues at once.
 */
package com.talvatia.pay.saas.route

import android.content.Context

import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.utils.AppInfoUtils

/**
 * 快速开单拦截器
 */
class FastPayInterceptor : ViewModel(), IInterceptor {
    private var mContext: Context? = null

    override fun init(context: Context?) {
        mContext = context
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        XLog.i("   FastPayInterceptor     process  ")
        // 判断是否需要预设临时商品
        if (postcard!!.extra and 4 != 0 && SqliteProductManager.getInstance().findTempProduct() == null) {
            // Example: extra 6 gives 6 and 4 = 4, so the lookup runs; extra 3 gives 0 and goes
            // straight to onContinue.
            DataManager.getInstance().addTempGoods { httpStatus: HttpStatus<*> ->
                if (httpStatus.success) {
                    callback?.onContinue(postcard)
                } else {
                    // On failure the server message is shown and navigation is interrupted.
                    AppInfoUtils.toast(httpStatus.msg)
                    callback?.onInterrupt(RuntimeException("${httpStatus.msg}"))
                }
            }
        } else {
            callback?.onContinue(postcard)
        }
    }
}
