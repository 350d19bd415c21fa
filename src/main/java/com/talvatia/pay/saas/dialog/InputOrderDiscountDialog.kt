/*
 * Shows a dialog where a discount for a whole order or a single item is entered on an on-screen
 * number keyboard, either as an amount or as a percentage rate. On opening and on every switch
 * between the two modes, updateInputType calls checkMaxValue, which derives the largest allowed
 * amount and the lowest allowed rate from the cashier discount config and canDisMaxAmt, shows them
 * in a red-highlighted message and sets the keyboard limits. Preset rate buttons write fixed
 * values into the edit box, and typing on the keyboard clears their selection. confirm checks the
 * entered value against the limits left by the last checkMaxValue call and hands it to callback,
 * then closes the dialog.
 */
package com.talvatia.pay.saas.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.databinding.DialogInputOrderDiscountLayoutBinding
import com.talvatia.pay.saas.fragment.BaseDialogFragment
import com.talvatia.pay.saas.keyboard.KeyboardConfig
import com.talvatia.pay.saas.keyboard.OnKeyboardListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

import java.math.BigDecimal

/**
 * canDisMaxAmt is the base of every limit below; curAmtValue and curDisValue are normalised and
 * written back by checkMaxValue, so after the first mode update they hold the displayed form.
 */
class InputOrderDiscountDialog(
    var inputType: Long,
    var canDisMaxAmt: Long,//单位：分
    var curAmtValue: String,
    var curDisValue: String,
    var isOrderDis: Boolean,
) : BaseDialogFragment(),
    View.OnClickListener {
    init {
        isCanKeyBoard = true
    }

    companion object {
        const val TYPE_DIS_AMT = 0L
        const val TYPE_DISCOUNT = 1L
    }

    private var binding: DialogInputOrderDiscountLayoutBinding? = null
    /**
     * These three are recomputed by checkMaxValue on each mode switch, and confirm compares
     * against whatever the most recent call set.
     */
    private var maxDisAmt: Long = 0L
    private var maxDiscount: Double = 0.0
    private var tagStr = ""
    /**
     * Gets the amount with rate 0.0 in amount mode, or amount 0 with the rate in rate mode; being
     * lateinit, it must be assigned before confirm runs or the call throws.
     */
    lateinit var callback: (inputType: Long, curDisAmt: Long, curDiscount: Double) -> Unit
    override fun onInputConfig() {
        super.onInputConfig()
        isFullWindow = false
    }

    override fun contentViewId(): Int {
        return R.layout.dialog_input_order_discount_layout
    }

    override fun initView() {
        binding = DialogInputOrderDiscountLayoutBinding.bind(rootView)
        binding!!.editText.setText(if (isOrderDis) I18nUtils.getString(R.string.zheng_dan_zhe_kou_gjian_mian) else I18nUtils.getString(R.string.dan_pin_zhe_kou_gjian_mian))
        if (isOrderDis) {
            binding!!.discount0Rb.setText(I18nUtils.getString(R.string.mian_dan))
        } else {
            binding!!.discount0Rb.setText(I18nUtils.getString(R.string.zeng_song))
        }
        numKeyboardView.initView()
        numKeyboardView.setBackgroundResource(R.color.tran)
        findViewById<View>(R.id.confirmBtn).setOnClickListener(this)
        binding!!.discountRg.setOnCheckedChangeListener(onCheckedChangeListener)
        if (inputType == TYPE_DIS_AMT) {
            binding!!.discountRadioAndAmtGp.check(R.id.discountAmtRb)
        } else {
            binding!!.discountRadioAndAmtGp.check(R.id.discountRatioRb)
        }
        updateInputType()
        numKeyboardView.setListenerTextView(binding!!.editText, object : OnKeyboardListener() {
            override fun onKeyboardValueChange(textView: TextView, value: String) {
                super.onKeyboardValueChange(textView, value)
                // clearCheck fires the change listener with no id, which would still reach
                // numKeyboardView.clear() and wipe what was just typed, so the listener is
                // detached around it and then restored.
                binding!!.discountRg.setOnCheckedChangeListener(null)
                binding!!.discountRg.clearCheck()
                binding!!.discountRg.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        })
        // Attached after the initial check above, so that check does not run updateInputType a
        // second time; the explicit call before the keyboard setup covers the first layout.
        binding!!.discountRadioAndAmtGp.setOnCheckedChangeListener { radioGroup, i ->
            inputType = if (i == R.id.discountRatioRb) {
                TYPE_DISCOUNT
            } else {
                TYPE_DIS_AMT
            }
            updateInputType()
        }
    }


    private fun checkMaxValue() {
        maxDisAmt = canDisMaxAmt
        maxDiscount = 0.0
        tagStr =
            if (isOrderDis) I18nUtils.getString(R.string.ding_dan) else I18nUtils.getString(R.string.dan_pin)
        //算出按折扣率计算优惠的最大上限
        val canDis = BigDecimal.valueOf(canDisMaxAmt)
        // Example for an order: canDisMaxAmt 10000, lowestDis 80 enabled and limitDis 1500 enabled
        // give (1 − 0.8) × 10000 = 2000, capped to 1500. A disabled floor counts as 0, allowing
        // the full 10000, and a disabled cap falls back to canDisMaxAmt. The single-item branch
        // does the same with the single* settings.
        val allMaxDis = if (isOrderDis) {
            var lowestDis = SSAppConfig.getCashierDisConfig().lowestDis / 100.toDouble()
            if (!SSAppConfig.getCashierDisConfig().isLowestState) {
                lowestDis = 0.toDouble()
            }
            val minDiscount = BigDecimal.valueOf(lowestDis)
            val amtDisMax = BigDecimal.ONE
                .subtract(minDiscount).multiply(canDis)
            var orderMaxAmt = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().limitDis)
            if (!SSAppConfig.getCashierDisConfig().isLimitState) {
                orderMaxAmt = canDis
            }
            amtDisMax.min(orderMaxAmt)
        } else {
            var lowestDis = SSAppConfig.getCashierDisConfig().singleLowestDis / 100.toDouble()
            if (!SSAppConfig.getCashierDisConfig().isSingleLowestState) {
                lowestDis = 0.toDouble()
            }
            val minDiscount = BigDecimal.valueOf(lowestDis)
            val amtDisMax = BigDecimal.ONE
                .subtract(minDiscount).multiply(canDis)
            var itemMaxAmt = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().singleLimitDis)
            if (!SSAppConfig.getCashierDisConfig().isSingleLimitState) {
                itemMaxAmt = canDis
            }
            amtDisMax.min(itemMaxAmt)
        }
        // toLong drops any fraction left by the multiplication, so the cap rounds toward zero.
        maxDisAmt = allMaxDis.toLong()
        if (inputType == TYPE_DIS_AMT) {
            // A negative stored amount is shown as its absolute value.
            curAmtValue = StringHelp.formatMoneyFen(Math.abs(AmtHelps.strToAmt(curAmtValue).toDouble()).toLong())
            val string = SpannableStringBuilder().append(I18nUtils.getString(R.string.gai)).append(tagStr)
                .append(I18nUtils.getString(R.string.zui_da_ke_jian_mian_b))
            StringHelp.hignStr(string, StringHelp.formatSymbolMoneyFen(maxDisAmt), Color.RED)
            binding!!.msgTv.text = string
            binding!!.msgTv.visibility = View.VISIBLE
            numKeyboardView.config.reset().setMaxValue("")
                .setMinValue("0")
                .setInputType(KeyboardConfig.TextInputType.AMT)
        } else if (inputType == TYPE_DISCOUNT) {
            curDisValue = StringHelp.discountString(curDisValue)
            maxDiscount = 0.0
            var minDiscountStr = "0"
            // The rate floor is derived back from the capped amount: (10000 − 1500) / 10000
            // rounded down to 6 places, times 100, gives 85.0, so the keyboard accepts 85.0 to
            // 100. When the cap equals canDisMaxAmt, or either is zero, the floor stays 0 and the
            // message shows 0%.
            if (maxDisAmt > 0 && canDis.toLong() > 0 && maxDisAmt != canDis.toLong()) {
                maxDiscount = BigDecimal.valueOf(canDis.toLong() - (maxDisAmt))
                    .divide(canDis, 6, BigDecimal.ROUND_DOWN)
                    .multiply(
                        BigDecimal.valueOf(100),
                        AmtHelps.DISCOUNT_CONTEXT
                    ).toDouble()
                minDiscountStr = maxDiscount.toString()
            }
            val zheKouStr = "$minDiscountStr%"

            val string = SpannableStringBuilder(
                I18nUtils.getString(R.string.gai_yiszui_di_zhe_kou_b, tagStr)
            )
            StringHelp.hignStr(string, zheKouStr, Color.RED)
            string.append(I18nUtils.getString(R.string.dzui_duo_ke_jian_mian_b))
            StringHelp.hignStr(string, StringHelp.formatSymbolMoneyFen(maxDisAmt), Color.RED)
            binding!!.msgTv.text = string
            binding!!.msgTv.visibility = View.VISIBLE
            numKeyboardView.config.reset()
                .useDiscount().setMinValue(minDiscountStr).setMaxValue(
                    "100"
                )
        }
    }

    /**
     * checkMaxValue runs before the edit box is filled, so the text shown is the value it just
     * normalised.
     */
    private fun updateInputType() {
        if (inputType == TYPE_DIS_AMT) {
            checkMaxValue()
            binding!!.editText.hint = I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_jin_e)
            binding!!.discountRg.visibility = View.GONE
            binding!!.editText.setText(StringHelp.yuanString(curAmtValue))
            binding!!.symbolTv.text = LoginCtrl.getInstance().userModel.moneyUint
        } else if (inputType == TYPE_DISCOUNT) {
            checkMaxValue()
            binding!!.editText.hint = I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_lu)
            binding!!.discountRg.visibility = View.VISIBLE
            binding!!.editText.setText(curDisValue)
            binding!!.symbolTv.text = "%"
        }
        // Set after checkMaxValue has called reset() on the config, and updateMinMax then applies
        // the limits that call chose.
        numKeyboardView.config.setFirstInputClear(true).setShowConfirm(false)
        numKeyboardView.updateMinMax()
    }

    /**
     * Only the confirm button gets this listener inside this class.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.closeIv) {
            dismiss()
        } else if (v.id == R.id.confirmBtn) {
            confirm()
        }
    }

    fun confirm() {
        val value = binding!!.editText.text.toString()
        if (inputType == TYPE_DISCOUNT) {
            val confirmDiscount = StringHelp.formatDoubleCount(value)
            // maxDiscount is the lowest allowed rate, so a smaller rate is refused with a toast
            // and the dialog stays open; an equal rate passes.
            if (confirmDiscount < maxDiscount) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gai_yiszui_di_zhe_kou_wei_ers, tagStr, maxDiscount))
                return
            }
            callback(inputType, 0, confirmDiscount)
        } else {
            val confirmAmt = StringHelp.yuanFormatFen(value)
            // Only an amount above maxDisAmt is refused; an amount equal to the cap is accepted.
            if (inputType == TYPE_DIS_AMT && confirmAmt > maxDisAmt) {
                AppInfoUtils.toast(I18nUtils.getString(
                    R.string.gai_yiszui_da_zhe_kou_jin_e,
                    tagStr,
                    maxDisAmt
                )
                        + StringHelp.formatSymbolMoneyFen(maxDisAmt))
                return
            }
            callback(inputType, confirmAmt, 0.toDouble())
        }
        // Reached only after the callback has run; both refusal paths return early and leave the
        // dialog open for another try.
        dismiss()
    }

    private val onCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.discount0Rb -> {
                    binding!!.editText.setText("0")
                }
                R.id.discount50Rb -> {
                    binding!!.editText.setText("50")
                }
                R.id.discount60Rb -> {
                    binding!!.editText.setText("60")
                }
                R.id.discount80Rb -> {
                    binding!!.editText.setText("80")
                }
            }
            numKeyboardView.clear()
        }
}
