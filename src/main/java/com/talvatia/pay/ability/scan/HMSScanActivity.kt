/*
 * Concrete scanner screen. It inflates its layout, places the base class's remoteView full-size in
 * the container, and wires the back, flashlight and continuous-scan controls. In continuous mode
 * each result is posted on EventBus as a ScanCodeMessage while scanning pauses. Scanning then
 * resumes after delayTime, or the screen closes if the switch is off. In single mode the result
 * goes to FyAbility.onScanResult and the activity finishes. The companion functions build the
 * launch intents with the extras that BaseScanActivity reads.
 */
package com.talvatia.pay.ability.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.ability.R
import com.talvatia.pay.ability.databinding.AbilityActivityScanBinding
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.baselibrary.util.SPUtil
import com.talvatia.pay.common.Messaage.ScanCodeMessage
import com.talvatia.pay.translate.I18nUtils
import com.huawei.hms.ml.scan.HmsScan
import org.greenrobot.eventbus.EventBus

class HMSScanActivity : BaseScanActivity() {

    lateinit var binding: AbilityActivityScanBinding

    /**
     * Preference key that keeps the continuous switch state across launches.
     */
    private val CONTINUOUS_SWITCH = "continuous_switch"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, false, 0, true)
        binding = com.talvatia.pay.ability.databinding.AbilityActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flashlight button is shown once the kit reports light visibility; nothing here hides
        // it again.
        remoteView?.setOnLightVisibleCallback { visibleFlag ->
            if (visibleFlag) {
                if (binding.flushBtn.visibility != View.VISIBLE) {
                    binding.flushBtn.visibility = View.VISIBLE
                }
            }
        }

        var params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)

        // remoteView was built in super.onCreate, so it already exists when it is added here.
        binding.container.addView(remoteView, params)
    }

    override fun initViews() {

        // The switch row appears only for continuous launches. The stored state, default false, is
        // restored. Unchecking the switch sets isContinuous to false, so the next result takes the
        // single-result branch.
        if (isContinuous) {
            binding.continuousScanCb.isChecked = SPUtil.getBoolean(CONTINUOUS_SWITCH, false)
            binding.continuousScanRl.visibility = View.VISIBLE
            binding.continuousScanCb.setOnCheckedChangeListener { buttonView, isChecked ->
                isContinuous = isChecked
                SPUtil.put(CONTINUOUS_SWITCH, isContinuous)
            }
        } else {
            binding.continuousScanRl.visibility = View.INVISIBLE
        }
        binding.scanHint.text = scanHint

        binding.backIv.setOnClickListener {
            // On back, a HmsScan whose originalValue is the CALL_BACK_ACTICITY key is reported
            // instead of scanned content.
            if (isBackCallBack) {
                FyAbility.onScanResult(HmsScan().also {
                    it.originalValue = CALL_BACK_ACTICITY
                })
            }
            finish()
        }
        binding.flushBtn.setOnClickListener {
            // Selection is computed from the light state before switching, so a light that was off
            // marks the button selected as it turns on.
            binding.flushBtn.isSelected = remoteView?.lightStatus == false
            remoteView?.switchLight()
        }

    }

    override fun showResult(hmsScan: HmsScan) {
        beepManager?.playBeepSoundAndVibrate()
        if (isContinuous) {
            //暂停连续扫码
            remoteView?.pauseContinuouslyScan()
            //发送扫码结果
            EventBus.getDefault().post(ScanCodeMessage(hmsScan.originalValue))
            // A continuous launch with the stored switch off still posts its first result, then
            // finishes here.
            if (!binding.continuousScanCb.isChecked) {
                //未开启连续扫码
                finish()
            } else {
                // With the default delay, scanning resumes 1800 ms after each posted result.
                remoteView?.postDelayed({ remoteView?.resumeContinuouslyScan() }, delayTime)
            }
        } else {
            FyAbility.onScanResult(hmsScan)
            finish()
        }
    }

    companion object {

        /**
         * This launcher never sets CALL_BACK_ACTICITY, so back presses here report nothing.
         */
        fun toThereForContinuouslyScan(
            activity: Activity,
            scanHint: String = I18nUtils.getString(R.string.auto_scan),
            delayTime: Long = 1800L
        ) {
            val intent = Intent()
            intent.setClass(activity, HMSScanActivity::class.java)
            intent.putExtra(INTENT_CONTINUOUS, true)
            intent.putExtra(INTENT_SCAN_HINT, scanHint)
            intent.putExtra(INTENT_CONTINUOUS_DELAY_TIME, delayTime)
            activity.startActivity(intent)
        }

        /**
         * Single-scan launcher; isBackCallBack decides whether the back button reports a result.
         */
        fun toThere(
            activity: Activity,
            scanHint: String = I18nUtils.getString(R.string.auto_scan),
            isBackCallBack: Boolean = false,
        ) {
            val intent = Intent()
            intent.setClass(activity, HMSScanActivity::class.java)
            intent.putExtra(INTENT_CONTINUOUS, false)
            intent.putExtra(INTENT_SCAN_HINT, scanHint)
            intent.putExtra(CALL_BACK_ACTICITY, isBackCallBack)
            activity.startActivity(intent)
        }

    }


}
