/*
 * Sets an activity's status bar color, icon tone, and whether content lays out beneath it.
 */
package com.talvatia.pay.baselibrary.util

import android.app.Activity
import android.view.View
import android.view.WindowManager

object HiStatusBar {

    /**
     * @param darkContent    状态栏文字图标是否用深色
     * @param statusBarColor 状态栏背景色
     * @param translucent    内容是否延伸到状态栏下面
     */
    fun setStatusBar(activity: Activity, darkContent: Boolean, statusBarColor: Int, translucent: Boolean) {
        val window = activity.window
        // The translucent flag must be cleared and system bar backgrounds drawn, or the
        // statusBarColor set next has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarColor
        val decorView = window.decorView
        // Starts from the current flags so only the light-status and layout bits change and every
        // other visibility flag is kept.
        var visibility = decorView.systemUiVisibility
        visibility = if (darkContent) {
            visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        // LAYOUT_STABLE goes with LAYOUT_FULLSCREEN so content insets stay fixed; the two are
        // always set or cleared together.
        visibility = if (translucent) {
            visibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            visibility and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        }
        decorView.systemUiVisibility = visibility
    }
}
