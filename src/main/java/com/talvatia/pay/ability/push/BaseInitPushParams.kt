package com.talvatia.pay.ability.push

import android.app.Application

/**
 * 推送初始化参数的公共部分
 */
abstract class BaseInitPushParams(open var applicationCtx: Application)
