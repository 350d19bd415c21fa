/*
 * Sets up a Huawei scan-kit RemoteView that decodes codes only inside a square box centred on the
 * screen, with options read from the launching intent. It also ties that view and a
 * beep-and-vibrate helper to the activity lifecycle. Subclasses must add remoteView to their own
 * layout and receive each decoded code through showResult.
 */
package com.talvatia.pay.ability.scan

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.R
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.baselibrary.util.DisplayUtil
import com.talvatia.pay.translate.I18nUtils
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan

abstract class BaseScanActivity : FyBaseActivity() {

    /**
     * Read from the intent in onCreate and handed to the RemoteView builder there, so the view's
     * scan mode is fixed at build time even if this flag changes later.
     */
    var isContinuous = false

    /**
     * Pause in milliseconds before continuous scanning resumes; an intent extra replaces the 1800
     * default.
     */
    var delayTime = 1800L

    var isBackCallBack = false

    protected var remoteView: RemoteView? = null

    /**
     * Localized default text, replaced only by a non-empty hint extra.
     */
    var scanHint = I18nUtils.getString(R.string.auto_scan)


    protected var beepManager: BeepManager? = null

    override fun initViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isContinuous = intent.getBooleanExtra(INTENT_CONTINUOUS, false)
        isBackCallBack = intent.getBooleanExtra(CALL_BACK_ACTICITY, false)
        var hint = intent.getStringExtra(INTENT_SCAN_HINT)
        // A missing or empty hint extra keeps the default text.
        if (!TextUtils.isEmpty(hint)) {
            scanHint = hint
        }
        delayTime = intent.getLongExtra(INTENT_CONTINUOUS_DELAY_TIME, delayTime)
        beepManager = BeepManager(this)
        beepManager?.setPlayBeep(true)
        beepManager?.setVibrate(true)
        //设置扫描区域
        /**
        选择屏幕中间位置240dp区域进行扫码识别。
         */
        var rect = Rect()
        var widthPixels = DisplayUtil.getDisplayWidthInPx(this)
        var heightPixels = DisplayUtil.getDisplayHeightInPx(this)
        // The 240dp side is converted to pixels, and the box is centred using integer halves. For
        // example, on a 1080x1920 screen at density 3 the side is 720px, giving left 180, right
        // 900, top 600 and bottom 1320.
        var cutWidth = DisplayUtil.dp2px(240F)
        rect.left = widthPixels / 2 - cutWidth / 2
        rect.right = widthPixels / 2 + cutWidth / 2
        rect.top = heightPixels / 2 - cutWidth / 2
        rect.bottom = heightPixels / 2 + cutWidth / 2
        //初始化预览view。
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect)
                .setContinuouslyScan(isContinuous)
                .setFormat(HmsScan.ALL_SCAN_TYPE).build()
        //扫码出错时记录日志
        remoteView?.setOnErrorCallback {
            XLog.i(" 扫码报错：  $it")
        }
        //设置扫码结果回调
        remoteView?.setOnResultCallback { result ->
            val scan = result[0]
            // Only the first decoded entry of each result array reaches the subclass.
            showResult(scan)
        }
        // The callbacks are registered before the saved state is forwarded to the view's own
        // onCreate.
        remoteView?.onCreate(savedInstanceState)
    }

    abstract fun showResult(
            hmsScan: HmsScan
    )
    /**
     * Manage the remoteView lifecycle
     */
    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        beepManager?.updatePrefs()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The beep helper is released before the scan view is destroyed.
        beepManager?.close()
        remoteView?.onDestroy()
    }

    /**
     * Extra keys shared with the launch helpers in HMSScanActivity.
     */
    companion object {
        const val INTENT_CONTINUOUS = "continous_scan"

        const val INTENT_SCAN_HINT = "scan_hint"

        const val INTENT_CONTINUOUS_DELAY_TIME = "continous_delay"

        const val CALL_BACK_ACTICITY = "call_back_activity"


    }
}
