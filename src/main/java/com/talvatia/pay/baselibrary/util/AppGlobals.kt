/*
 * Keeps process-wide values for the app: the Application object, found lazily through reflection,
 * the login and main activity classes, and a check of whether the device is a POS terminal.
 * isPosDevice matches Build.MANUFACTURER against posCompanys and Build.MODEL against noPosDevices,
 * both ignoring case, and caches the answer in posDevice on the first read. isShowTicketPrinter
 * builds on that check, and the nested objects hold the model names these lists use.
 */
package com.talvatia.pay.baselibrary.util

import android.app.Activity
import android.app.Application
import android.os.Build

/**
 * 获取全局Application
 */
object AppGlobals {
    const val COMPANY_LANDI = "LANDI"
    const val COMPANY_SUNMI = "SUNMI"
    const val NEWPOS = "NEWPOS"
    const val NEWPOSTECH = "NEWPOSTECH"
    const val TOPWISE = "topwise"
    const val SPRD = "XGD"
    const val SPRD2 = "sprd"
    const val CENTERM = "Centerm"
    const val NEWLAND = "newland"
    const val PAX = "PAX"
    const val HUAWEI = "huawei"
    const val IMIN = "iMin Technology"

    private var application: Application? = null
    var LoginAct: Class<out Activity>? = null
    var mainAct: Class<out Activity>? = null
    /**
     * Null means the POS check has not run yet. After the first read of isPosDevice it holds the
     * cached result, so later edits to posCompanys or noPosDevices have no effect.
     */
    private var posDevice: Boolean? = null
    var posCompanys = listOf("LANDI", "SUNMI", "NEWPOS", "NEWPOSTECH", "topwise", "sprd", "XGD", "Centerm", "newland", "PAX")
    val serialNoBySeviceList = listOf("topwise", "sprd", "XGD", "NEWPOS", "NEWPOSTECH")
    var noPosDevices = listOf(
        NO_POS_DEVICE.LANDI_MODEL_A3_POS,
        NO_POS_DEVICE.LANDI_MODEL_P5,
        NO_POS_DEVICE.NEWLAND_MODEL_X_800,
        NO_POS_DEVICE.SUNMI_MODEL_P2LITE, NO_POS_DEVICE.SUNMI_MODEL_M2,
        NO_POS_DEVICE.SUNMI_MODEL_M1,
        NO_POS_DEVICE.SUNMI_MODEL_L2,
        NO_POS_DEVICE.SUNMI_MODEL_L2S_PRO,
        NO_POS_DEVICE.SUNMI_MODEL_L2S,
        NO_POS_DEVICE.NEWLAND_MODEL_NLS_MT90,
        NO_POS_DEVICE.NEWLAND_MODEL_NLS_MT66,
        NO_POS_DEVICE.YI_MIN//移帧pos
    )


    val isPosDevice: Boolean //有些品牌的不是pos，需要排除
        get() {
            if (posDevice == null) {
                // Starts as false so that a manufacturer outside posCompanys stays non-POS. For
                // example, manufacturer sunmi with model L2 returns false, while sunmi with model
                // V2 ends as true.
                posDevice = false

                for (company in posCompanys) {
                    if (Build.MANUFACTURER.equals(company, ignoreCase = true)) {
                        for (model in noPosDevices) {
                            if (Build.MODEL.equals(model, ignoreCase = true)) {
                                posDevice = false
                                return false
                            }
                        }
                        posDevice = true
                    }
                }
            }
            return posDevice!!
        }

    /**
     * Returns the cached Application, or else asks ActivityThread.currentApplication through
     * reflection. On failure the stack trace is printed, null is returned and the lookup is tried
     * again on the next call.
     */
    fun get(): Application? {
        if (application == null) {
            try {
                val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
                this.application = application
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return application
    }

    /**
     * 小票打印机是否显示
     */
    fun isShowTicketPrinter(): Boolean {
        // The iMin Swift2 model never shows the ticket printer; every other device shows it only
        // when isPosDevice is false.
        return if (NO_POS_DEVICE.YIMIN_SWIFT2.equals(Build.MODEL, ignoreCase = true)
            && IMIN.equals(Build.MANUFACTURER, ignoreCase = true)
        ) {
            false
        } else !isPosDevice
    }

    object SPECIAL_DEVICES {
        const val LANDI_MODEL_A9 = "APOS A9"
    }

    object NO_POS_DEVICE {
        const val LANDI_MODEL_A3_POS = "APOS A3"
        const val LANDI_MODEL_P5 = "LANDI P5"
        const val NEWLAND_MODEL_X_800 = "X800"
        const val SUNMI_MODEL_P2LITE = "P2lite"
        const val SUNMI_MODEL_M2 = "m2"
        const val SUNMI_MODEL_M1 = "m1"
        const val SUNMI_MODEL_L2 = "L2"
        const val SUNMI_MODEL_L2S = "L2S"
        const val SUNMI_MODEL_L2S_PRO = "L2S_PRO"
        const val NEWLAND_MODEL_NLS_MT90 = "NLS-MT90"
        const val NEWLAND_MODEL_NLS_MT66 = "NLS-MT66"
        const val YIMIN_SWIFT2 = "I23M01"//移帧swift2
        const val YI_MIN = "swift1"//移帧pos

        var supply_red_scan_device_list = listOf(
            NO_POS_DEVICE.SUNMI_MODEL_L2S_PRO, NO_POS_DEVICE.LANDI_MODEL_P5, NO_POS_DEVICE.LANDI_MODEL_A3_POS, NO_POS_DEVICE.NEWLAND_MODEL_NLS_MT90, NO_POS_DEVICE.SUNMI_MODEL_P2LITE,
            NO_POS_DEVICE.SUNMI_MODEL_L2, NO_POS_DEVICE.SUNMI_MODEL_L2S,
            NO_POS_DEVICE.YI_MIN//移帧pos
        )
    }
}
