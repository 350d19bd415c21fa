/*
 * Displays an amount and a QR code built from barCodeUrl in a dialog that a touch outside cannot
 * cancel. Callers must call setData before show, because the show listener reads the stored fields
 * on each appearance and rebuilds the text and image every time.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.databinding.DialogBarcodeBinding
import com.talvatia.pay.saas.utils.QRCodeUtil
import com.talvatia.pay.saas.utils.StringHelp

class BarCodeDialog(context: Context) : Dialog(context) {

    private var showAmt: Long = 0
    private var barCodeUrl: String = ""
    private var content: String = ""
    lateinit var binding: DialogBarcodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setOnShowListener {
            // Formatting happens at show time, so a setData call between two shows takes effect on
            // the next show.
            binding.tvCustomerPayAmount.text = StringHelp.formatSymbolMoneyFen(showAmt)
            binding.imgCustomerPayQrCode.setImageBitmap(
                QRCodeUtil.createQRCodeBitmap(barCodeUrl, ViewHelps.widthPs, ViewHelps.widthPs)
            )
        }
        binding.imgClose.setOnClickListener {
            dismiss()
            // Clearing the bitmap after dismissing releases the QR image until the show listener
            // builds a new one.
            binding.imgCustomerPayQrCode.setImageBitmap(null)
        }
    }

    /**
     * ActivityManager's dismissDialog runs on every dismissal, including the close button, before
     * the dialog itself closes.
     */
    override fun dismiss() {
        ActivityManager.getInstance().dismissDialog()
        super.dismiss()
    }
    fun setData(showAmt: Long, barCodeUrl: String, content: String){
        this.showAmt = showAmt
        this.barCodeUrl = barCodeUrl
        this.content = content
    }

}
