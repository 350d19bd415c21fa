/*
 * Shows a full-screen dialog with one text field, pre-filled from intputStr, and passes the edited
 * text to callBack when save is pressed; close and cancel only dismiss. The public properties are
 * read once in onCreate, so they must be set before the dialog is first shown.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogInputStrBinding

/**
 * Edits one text value; saving passes the text to callBack and closes.
 */
class InputStringDialog(
    context: Context,
    private val inputType: Int,
    private val callBack: (value: String) -> Unit
) : Dialog(context, R.style.fullDialog) {

    var etHint: String = ""
    var limitLength: Int = 0
    var intputStr: String = ""
    var titleStr: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogInputStrBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.titleTv.text = titleStr
        // inputType is OR-ed onto the text class, so callers pass variation or flag bits; 0 gives
        // plain text.
        binding.inputEt.inputType = InputType.TYPE_CLASS_TEXT or inputType
        binding.inputEt.hint = etHint
        // A limit of 0 or less leaves the field with no length filter.
        if (limitLength > 0) {
            binding.inputEt.filters = arrayOf(InputFilter.LengthFilter(limitLength))
        }
        binding.inputEt.setText(intputStr)
        binding.inputEt.setSelection(binding.inputEt.text.length)
        binding.closeIv.setOnClickListener { dismiss() }
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.saveBtn.setOnClickListener {
            callBack(binding.inputEt.text.toString())
            dismiss()
        }
    }
}
