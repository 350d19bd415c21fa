/*
 * Passes every routed navigation through after giving its postcard a timeout of 2.
 */
package com.talvatia.pay.saas.route

import android.content.Context

import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager

/**
 * 主功能入口拦截
 */
class FuncInterceptor : ViewModel(), IInterceptor {
    private var mContext: Context? = null

    override fun init(context: Context?) {
        mContext = context
    }

    /**
     * The postcard must not be null, because the !! throws before the timeout is set; if the
     * callback is null, navigation is never resumed.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        val rFlag = postcard!!.extra
        // ARouter measures this interceptor timeout in seconds.
        postcard.timeout = 2
        val userModel = LoginCtrl.getInstance().userModel
        val bundle = postcard.extras
        val funcId = postcard.path
        val id = bundle.getLong(FuncMenuManager.FUNC_ID)
        // onContinue is called for every route.
        callback?.onContinue(postcard)
    }
}
