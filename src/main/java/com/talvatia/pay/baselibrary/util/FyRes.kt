/*
 * Resolves string, color and drawable resources against the Application returned by
 * AppGlobals.get(), fetching it again on every call.
 */
package com.talvatia.pay.baselibrary.util

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

object FyRes {
    /**
     * 获取strings.xml定义的字符串
     */
    fun getString(@StringRes id: Int): String {
        val context = context()
        return context.getString(id)
    }

    /**
     * 获取 formatted string
     */
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
        val context = context()
        // formatArgs is spread into Context.getString, which fills the placeholders in the
        // resource string.
        return context.getString(id, *formatArgs)
    }

    /**
     * 获取在colors.xml中定义的数值
     */
    fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(context(), id)
    }


    /**
     * 获取drawable资源
     */
    fun getDrawble(@DrawableRes id: Int): Drawable? {
        val context = context()
        return ContextCompat.getDrawable(context, id)
    }


    /**
     * 获取全局上下文
     */
    private fun context(): Context {
        // If AppGlobals.get() returns null, this cast throws, so every method here needs the
        // Application to be available.
        return AppGlobals.get() as Context
    }
}
