/*
 * Shows a centered dialog for paying an order by scanning, with the order's scan-pay amount and
 * two scan buttons. The host must set mOrderModel, hasMainCode and scanCodeActionCallBack before
 * the view is created, because onViewCreated and the click handlers read them. The "scan me"
 * button takes one of two paths: it opens a pay code dialog itself when hasMainCode is false, and
 * otherwise hands off to the callback. The other scan button always goes to the callback. When
 * this dialog closes, it also closes any pay code dialog it opened and then tells the callback.
 */
package com.talvatia.pay.saas.fragment.casiher

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentScanCodePayBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.PayBarCodeDialog
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp

class ScanCodePayFragment : AppCompatDialogFragment() {


    lateinit var binding: FragmentScanCodePayBinding
    /**
     * Its scanPay value fills the amount label, and it is passed to the pay code dialog.
     */
    var mOrderModel: OrderModel? = null
    /**
     * Chooses the path for the "scan me" button: false shows the pay code dialog here, true asks
     * the host to scan the main code.
     */
    var hasMainCode = false
    var maxAmt: Long = 0
    var payBarCodeDialog: PayBarCodeDialog? = null

    //是否允许改变交易金额
    var isCanChangeAmt = false
    var scanCodeActionCallBack: ScanCodeActionCallBack? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val window = dialog?.window
        // Inflating against the window's content view lets the root get layout params from a real
        // parent; without a window it falls back to container.
        val parentView = window?.findViewById<ViewGroup>(android.R.id.content) ?: container
        val contentView: View = inflater.inflate(R.layout.fragment_scan_code_pay, parentView, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Width is half of AppInfoUtils.widthPs, for example 1080 gives 540, and height wraps the
        // content.
        window?.setLayout((AppInfoUtils.widthPs * 0.5f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = FragmentScanCodePayBinding.bind(contentView)
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.symbolTv.setText(LoginCtrl.getInstance().getMoneySymbol())
        binding.scanMeCodeTv.setOnClickListener {

            // Ignores rapid repeat taps so that a second dialog or scan is not started.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (!hasMainCode) {
                // The dialog is kept so that onDismiss can close it along with this one.
                payBarCodeDialog = DialogUtils.showPayCodeDialog(activity, mOrderModel)
            } else {
                scanCodeActionCallBack?.goToScanMainCode()
            }
        }

        binding.iScanPayCodeTv.setOnClickListener {

            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            scanCodeActionCallBack?.goToScanPayCode()

        }
        binding.closeIv.setOnClickListener {
            this.dismiss()
        }
        mOrderModel?.let {
            // The amount shows only if mOrderModel was set before the view was created; scanPay is
            // formatted as a value in fen.
            binding.scanPayAmtTv.setText(StringHelp.formatMoneyFen(it.scanPay))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Closes the pay code dialog first so it does not outlive this dialog, then notifies the
        // host.
        payBarCodeDialog?.dismiss()
        scanCodeActionCallBack?.dismissCallBack()
        super.onDismiss(dialog)

    }


    /**
     * The host implements this to run the actual scans and to learn when the dialog has closed.
     */
    interface ScanCodeActionCallBack {
        fun goToScanMainCode()
        fun goToScanPayCode()
        fun changeAmt(newAmt: Long)
        fun dismissCallBack()

    }


}
