package com.talvatia.pay.ability.push

import android.app.Application

/**
 * description：推送参数实体
 */
data class AliPushInitParams(
    override var applicationCtx: Application,
    var appkey: String,
    var appSecret: String,
    var lagreIcon: Int,
    var smallIcon: Int,
    //延迟注册
    var delayRegister: Boolean = true,
    //各家推送
    //小米
    var miIdAndKey: Pair<String, String>? = null,
    //oppo
    var oppoKeyAndSercet: Pair<String, String>? = null,
    //魅族
    var meizuIdAndKey: Pair<String, String>? = null
) : BaseInitPushParams(applicationCtx)
