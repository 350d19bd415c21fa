/*
 * When the main screen tip is dismissed, opens BindDeskPadActivity from the given MainActivity
 * with isFromMainTips set to true.
 */
package com.talvatia.pay.saas.activity

import android.content.Intent

import com.talvatia.pay.saas.utils.guide.MainTipsUtils

class BindDeskAfterTipsListener(private val activity:MainActivity):
MainTipsUtils.OnTargetViewDissmiss{
    override fun onDissmissed() {
        val intent = Intent(activity, BindDeskPadActivity::class.java)
        intent.putExtra("isFromMainTips", true)
        activity.startActivity(intent)
    }
}
