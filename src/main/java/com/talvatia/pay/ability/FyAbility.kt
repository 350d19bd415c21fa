/*
 * Wraps HMS scanning, QR bitmap generation and the push interface in one singleton.
 * openHmsScanActivity attaches the caller's observer to a shared LiveData and launches the scan
 * screen. When HMSScanActivity reports a result through onScanResult, the decoded text is posted
 * to that LiveData and reset to null 500 ms later through handler. generateBarCode renders text to
 * a bitmap on its own, and the PushInitAction members forward to one AliPushDetegate instance.
 */
package com.talvatia.pay.ability

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.talvatia.pay.ability.push.AliPushInitParams
import com.talvatia.pay.ability.push.FyCommonCallback
import com.talvatia.pay.ability.push.PushInitAction
import com.talvatia.pay.ability.push.PushMsgCallback
import com.talvatia.pay.ability.push.aliPush.AliPushDetegate
import com.talvatia.pay.ability.scan.HMSScanActivity
import com.talvatia.pay.translate.I18nUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase

object FyAbility : PushInitAction<AliPushInitParams> {

    const val TAG = "FyAbility"

    /**
     * Shared by every single scan; after a reset its value is null.
     */
    private val scanResultLiveData = MutableLiveData<String>()

    var pushCallback: PushMsgCallback? = null


    /**
     * 打开单次扫码页面，扫码结果通过 observer 回调
     */
    @JvmOverloads
    fun openHmsScanActivity(
        activity: AppCompatActivity,
        observer: Observer<String>,
        scanHint: String = I18nUtils.getString(R.string.auto_scan)
    ) {
        // A non-empty value is cleared first, so a result not yet cleared does not reach the new
        // observer. This setter must run on the main thread.
        if (!TextUtils.isEmpty(scanResultLiveData.value)) {
            scanResultLiveData.value = null
        }
        // Each call replaces this activity's earlier observer, bound to this activity's lifecycle.
        scanResultLiveData.removeObservers(activity)
        scanResultLiveData.observe(activity, observer)
        HMSScanActivity.toThere(activity, scanHint)
    }


    /**
     * postValue delivers the text on the main thread, and the observer then also receives the
     * later null, so observers must accept a null value.
     */
    fun onScanResult(hmsScan: HmsScan) {
        scanResultLiveData.postValue(hmsScan.originalValue)
        // 延时清空结果，避免重复分发
        handler.postDelayed({
            scanResultLiveData.value = null
        }, 500)
    }

    @JvmOverloads
    fun generateBarCode(
        content: String?,
        //约束
        width: Int = 400,
        height: Int = 400,
        //中间的Icon
        bitmap: Bitmap? = null,
        backgroundColor: Int = Color.WHITE,
        bitMapColor: Int = Color.BLACK
    ): Bitmap? {
        // Null content returns null before any options are built.
        if (content == null) return null
        val hmsBuildBitmapOptionBuilder = HmsBuildBitmapOption.Creator()
            .setBitmapBackgroundColor(backgroundColor)
            .setBitmapColor(bitMapColor)
            .setBitmapMargin(1)
        if (bitmap != null) {
            hmsBuildBitmapOptionBuilder.setQRLogoBitmap(bitmap)
        }
        val hmsBuildBitmapOption = hmsBuildBitmapOptionBuilder.create()
        return try {
            // Always encodes as a QR code at width by height pixels, so 400 by 400 by default,
            // with margin 1 and the optional bitmap as a centre logo.
            ScanUtil.buildBitmap(
                content,
                HmsScanBase.QRCODE_SCAN_TYPE,
                width,
                height,
                hmsBuildBitmapOption
            )
        } catch (mE: WriterException) {
            // An encoding failure is printed and reaches the caller only as a null bitmap.
            mE.printStackTrace()
            null
        }
    }

    /**
     * 打开连续扫码页面
     */
    fun openContinuousScanActivity(
        activity: AppCompatActivity,
        scanHint: String = I18nUtils.getString(R.string.auto_scan),
        delayTm: Long = 1000
    ) {
        HMSScanActivity.toThereForContinuouslyScan(activity, scanHint, delayTm)
    }

    /**
     * Handler() binds to the looper of the thread that first initialises FyAbility; the delayed
     * reset in onScanResult calls setValue, so that thread must be the main thread.
     */
    var handler: Handler = Handler()

    /***************************************************  阿里云推送   **********************************************************************/

    private val aliPushDetegate = AliPushDetegate()

    /**
     * Each push method forwards its arguments unchanged to the single aliPushDetegate, so
     * initialisation and registration status are read from that one instance.
     */
    override fun hasInitPush(): Boolean {
        return aliPushDetegate.hasInitPush()
    }

    override fun initPush(params: AliPushInitParams, commonCallback: FyCommonCallback?) {
        aliPushDetegate.initPush(params, commonCallback)
    }

    override fun registerAliPush(callback: FyCommonCallback?) {
        aliPushDetegate.registerAliPush(callback)
    }

    override fun isRegisterSuccess(): Boolean {
        return aliPushDetegate.isRegisterSuccess()
    }

    override fun bindAccount(account: String) {
        aliPushDetegate.bindAccount(account)
    }

}
