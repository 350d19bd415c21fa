/*
 * Looks up string, color and drawable resources by id through the Context returned by
 * AppGlobals.get(), so code without its own Context can still reach resources. Every lookup goes
 * through context().
 */
package com.talvatia.pay.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import com.talvatia.pay.baselibrary.util.AppGlobals

object FyRes {

    fun getString(id: Int): String{
        return context().getString(id)
    }
    fun getString(id: Int,vararg formatArgs: Any): String{
        return context().getString(id,*formatArgs)
    }
    fun getColor(id: Int): Int{
        return ContextCompat.getColor(context(),id)
    }
    fun getDrawble(id: Int): Drawable?{
        return ContextCompat.getDrawable(context(),id)
    }
    /**
     * Casts the result of AppGlobals.get() to Context; if that value is not a Context, the cast
     * throws ClassCastException.
     */
    private fun context():Context {
        return AppGlobals.get() as Context
    }

}
