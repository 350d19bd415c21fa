/*
 * Builds, configures and shows the app's input, promotion, discount, payment-code and member
 * dialogs from one object with no state of its own. Each method creates a dialog or dialog
 * fragment, copies its arguments into the dialog's fields or listeners, then shows it. The
 * discount and member-registration paths hand back results through caller callbacks. Some methods
 * return the shown instance so the caller can keep a handle on it. Several methods return early
 * without showing anything: on a null context, a destroyed or finishing activity, or a cashier
 * discount setting that blocks the requested discount kind.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AppCompatActivity

import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.constants.AppConst
import com.talvatia.pay.saas.dialog.vip.InputMemberDialog
import com.talvatia.pay.saas.fragment.FragmentTest
import com.talvatia.pay.saas.fragment.casiher.ScanCodePayFragment
import com.talvatia.pay.saas.fragment.member.RegisterVipFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

object DialogUtil {
    fun showInputStrDialog(
        context: Context?,
        pInputStr: String,
        pInputHint: String,
        limitLenght: Int,
        pTitleStr: String,
        intputType: Int,
        callBack: (value: String) -> Unit) {
        // A null context means nothing is shown and the callback is never invoked.
        if (context == null) return
        val dialog = InputStringDialog(context, intputType, callBack)
        // Fields are set after construction and before show(), so the dialog must read them when
        // it is displayed, not in its constructor.
        dialog.etHint = pInputHint
        dialog.limitLength = limitLenght
        dialog.intputStr = pInputStr
        dialog.titleStr = pTitleStr
        dialog.show()
    }

    fun showChangeRecommondCodeDialog(context: Context?, callBack: ChangeRecommendCodeDialog.ChangeListener) {
        if (context == null) return
        // Picks one of two fixed codes depending on whether LMAppConfig reports the TEST URL data
        // type; the dialog receives it as its preset value.
        val recommendCode = if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.TEST) {
            "Y235S7"
        } else {
            "363540"
        }
        ChangeRecommendCodeDialog(context, recommendCode, callBack).show()
    }

    fun cartChangePromotionProduct(productModel: CartProductModel) {
        val oldActivity = ActivityManager.getInstance().currentActivity
        // Skips showing when there is no current activity or it is finishing or destroyed, since a
        // dialog cannot be attached to such a window.
        if (oldActivity == null
            || oldActivity.isDestroyed
            || oldActivity.isFinishing
        ) {
            return
        }
        // Reads the current activity again instead of reusing oldActivity, and requires it to be
        // an AppCompatActivity.
        val activity = ActivityManager.getInstance().currentActivity as AppCompatActivity
        ChangePromotionDialog(activity, productModel).show()
    }

    fun showTestFragment(activity: AppCompatActivity) {
        FragmentTest.newInstance().show(activity.supportFragmentManager, "show_test")
    }

    fun showCasiherScanPayCodeDialog(
        activity: AppCompatActivity,
        orderModel: OrderModel?,
        mainCode: Boolean,
        callBack: ScanCodePayFragment.ScanCodeActionCallBack
    ): ScanCodePayFragment {
        val payFragment = ScanCodePayFragment()
        payFragment.mOrderModel = orderModel
        payFragment.hasMainCode = mainCode
        payFragment.scanCodeActionCallBack = callBack
        // showNow commits the fragment transaction synchronously, so the returned fragment is
        // already added when the caller gets it; showTestFragment uses show, which commits later.
        payFragment.showNow(activity.supportFragmentManager, "show_pay_code")
        return payFragment
    }

    /**
     * @param inputType       输入类型
     * @param maxAmt          可折扣的最大金额
     * @param curAmtValue      当前金额
     * @param curDisValue     当前折扣
     * @param isOrderDis      是否是全单的折扣
     * @param callback        数据回调
     */
    fun showInputDiscountAmtDialog(
        activity: FyBaseActivity,
        inputType: Long,
        maxAmt: Long,
        curAmtValue: String,
        curDisValue: String,
        isOrderDis: Boolean,
        callback: ((amt: Long, disAmount: Long, disValue: Double) -> Unit)
    ) {
        // Whole-order and single-item discounts are checked against separate lowest-discount
        // fields. Both branches test the same isLimitState flag, comparing limitDis or
        // singleLimitDis respectively. For example, with isLowestState true and lowestDis 100, an
        // order discount shows a toast and returns without opening the dialog.
        if (isOrderDis) {
            if (SSAppConfig.getCashierDisConfig().isLowestState && SSAppConfig.getCashierDisConfig().lowestDis >= 100) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_ding_dan_zhe_kou_quan_xian_i))
                return
            } else if (SSAppConfig.getCashierDisConfig().isLimitState && SSAppConfig.getCashierDisConfig().limitDis < 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_ding_dan_zhe_kou_jin_e_quan_xian_i))
                return
            }
        } else {
            if (SSAppConfig.getCashierDisConfig().isSingleLowestState && SSAppConfig.getCashierDisConfig().singleLowestDis >= 100) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_dan_pin_zhe_kou_quan_xian_i))
                return
            } else if (SSAppConfig.getCashierDisConfig().isLimitState && SSAppConfig.getCashierDisConfig().singleLimitDis < 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_dan_pin_zhe_kou_jin_e_quan_xian_i))
                return
            }
        }
        val dialog =
            InputOrderDiscountDialog(inputType, maxAmt, curAmtValue, curDisValue, isOrderDis)
        // The callback is assigned before show so it is already in place when the dialog first
        // appears.
        dialog.callback = callback
        dialog.show(activity)
    }


    fun showInputMember(
        activity: BaseActivity?,
        isPayOrder: Boolean,
        orderNo: Long,
        dismissListener: DialogInterface.OnDismissListener,
        onInputCustomerListener: InputMemberDialog.OnInputMemberListener?
    ): InputMemberDialog {
        // Listeners are attached before show(activity), so a dismissal or input that happens
        // during display still reaches them.
        val inputMemberDialog = InputMemberDialog(orderNo, isPayOrder)
        inputMemberDialog.setOnInputCustomerListener(onInputCustomerListener)
        inputMemberDialog.setOnDismissListener(dismissListener)
        inputMemberDialog.show(activity)
        return inputMemberDialog
    }

    /**
     * Generates Java overloads that omit the trailing phone and queryType parameters, leaving them
     * null.
     */
    @JvmOverloads
    fun showVipRegsiterDialog(
        activity: AppCompatActivity,
        plistener: RegisterVipFragment.RegisterListener, phone: String? = null,queryType: String?=null
    ): RegisterVipFragment {
        val reg = RegisterVipFragment.newInstance()
        reg.listener = plistener
        // phone is passed into queryTxt, and queryType goes into queryInputType, which is null
        // unless the caller supplies it.
        reg.queryTxt = phone
        reg.queryInputType = queryType
        reg.showNow(activity.supportFragmentManager, "regsiter_vip")
        return reg
    }
}
