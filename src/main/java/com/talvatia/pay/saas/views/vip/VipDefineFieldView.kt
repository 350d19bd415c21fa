/*
 * Shows one merchant-defined field as a titled row whose value is edited through a text-input
 * dialog rather than typed in place. The dialog's result is written back into the row's text view,
 * and getData copies that text into the model passed to the constructor.
 */
package com.talvatia.pay.saas.views.vip

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.LayoutVipDefaultFieldBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.model.MchntReserveFieldModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class VipDefineFieldView @JvmOverloads constructor(
    var fieldModel: MchntReserveFieldModel,
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutVipDefaultFieldBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_vip_default_field, this)
        binding = LayoutVipDefaultFieldBinding.bind(this.rootView)
        binding.defineTitleTv.text = fieldModel.rmkName
        // Remark fields allow longer input
        val maxLen: Int = if (fieldModel.isRemarkField()) 200 else 20
        // maxLen is also passed to the dialog below, so the text view's filter and the dialog get
        // the same limit.
        binding.defineTv.filters = arrayOf(InputFilter.LengthFilter(maxLen))
        binding.defineTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The soft keyboard is hidden before the dialog opens, and the current text is passed
            // in as the dialog's starting value.
            KeyboardUtils.hideInput(binding.defineTv)
            DialogUtil.showInputStrDialog(
                context, binding.defineTv.text.toString(),
                I18nUtils.getString(R.string.qing_shu_ru),
                maxLen, fieldModel.rmkName,
                InputType.TYPE_TEXT_FLAG_MULTI_LINE
            ) { binding.defineTv.setText(it) }
        }
    }

    /**
     * This mutates the constructor's model in place and returns that same instance, so call it
     * only after editing is done.
     */
    public fun getData(): MchntReserveFieldModel {
        fieldModel.userSetRmkValue = binding.defineTv.text.toString()
        return fieldModel
    }
}
