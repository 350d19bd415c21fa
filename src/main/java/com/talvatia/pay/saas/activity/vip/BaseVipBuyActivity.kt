/*
 * Runs a member card purchase or recharge screen. A payment code is collected from the POS scanner
 * service, a hardware input scanner or a camera scan screen, or a QR code is shown for the
 * customer to scan, and each path ends in rechargeOrBuyAction. Replies come to rehargeBuyCallBack
 * and queryStatusCallBack. These either finish through paySuccess or keep polling: a countdown
 * dialog queries on five-second marks, and handler messages repeat every two seconds while the QR
 * dialog is open. The paths share isCanQuery, the confirm button's enabled state, params and the
 * companion vipModel, and onDestroy clears them.
 */
package com.talvatia.pay.saas.activity.vip

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Button

import androidx.lifecycle.Observer

import com.elvishew.xlog.XLog
import com.talvatia.pay.a8device.DeviceCallback
import com.talvatia.pay.a8device.DeviceManager
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.PayTypeAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.BarCodeDialog
import com.talvatia.pay.saas.dialog.CountDownDialog
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.InputScannerManager
import com.talvatia.pay.saas.message.VipUpdateMessage
import com.talvatia.pay.saas.model.RechargePrintModel
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.CountDownUtil
import com.talvatia.pay.saas.views.PayTypeListView
import com.talvatia.pay.translate.I18nUtils

import java.util.Vector

import org.greenrobot.eventbus.EventBus

/**
 * T is the type of the print model that the subclass's createPrintModel builds in onCreate;
 * subclasses also supply the order prefix, ticket printing and pay-type loading.
 */
abstract class BaseVipBuyActivity<T> : BaseActivity() {
    lateinit var mContext: Context
    protected var scanQrcodeDialog: BarCodeDialog? = null
    protected var countDownDialog: CountDownDialog? = null
    protected var cancelBtn: Button? = null
    /**
     * confirmAction, toMainScan and both callbacks dereference this with !!, so a subclass must
     * assign it before any of them run.
     */
    protected var confirmBtn: View? = null
    protected var payTypeAdapter: PayTypeAdapter? = null
    protected var printModel: T? = null
    /**
     * Gate for queryStatusAction: it is only set to true there when it was false, and it goes back
     * to false on a new QR dialog, a failed query, a waiting reply code or countdown expiry.
     * Dismissing the QR dialog also sets it to true.
     */
    var isCanQuery = false
    /**
     * Created in onCreate on the main looper; set to null by onDestroy and by the closing branch
     * of paySuccess, so code that posts to it checks for null first.
     */
    protected var handler: ThisHandler? = null

    var fromCashier = false //是否是从收银端跳转的
    var payTypeView: PayTypeListView? = null //支付方式布局

    protected var listener: VipRechargeOrPayListener? = null
    /**
     * Almost every path dereferences this with !!, so the subclass must set it before scanning or
     * paying.
     */
    protected var params: BaseVipChargeParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are set before super.onCreate so they are already in place while the base
        // class's onCreate runs.
        useScannerKey = true
        isSupportA8Scan = true
        super.onCreate(savedInstanceState)
        mContext = this
        handler = ThisHandler(mContext.mainLooper)
        createPrintModel()
    }

    /**
     * 获取订单号前缀
     * @return String
     */
    protected abstract fun getOrderFlag(): String?

    override fun initViews() {
    }

    /**
     * Re-enables confirm, then, when connected to the POS service, asks DeviceManager for a
     * scanner: type 1 on model "APOS A9", otherwise 2. A non-empty result becomes params.barCode
     * and triggers rechargeOrBuyAction; an empty result or an error only dismisses the progress
     * dialog. Without a scanner it asks for camera and storage permissions with request code 2,
     * and the grant continues in onPermissionsGranted.
     */
    protected open fun toScanCode() {
        if (confirmBtn != null) {
            confirmBtn!!.isEnabled = true
        }
        if (LMAppConfig.IS_CONNECT_POS_SERVICE) {
            val type =
                if (!"APOS A9".equals(Build.MODEL, ignoreCase = true)) 2 else 1
            val scannerHelper = DeviceManager.getInstance().getScannerHelper(type)
            if (scannerHelper != null) {
                scannerHelper.startScan(200, I18nUtils.getString(R.string.sao_yi_sao), "",
                    object : DeviceCallback<String?> {
                        override fun onResult(s: String?) {
                            if (!TextUtils.isEmpty(s)) {
                                params!!.barCode = s
                                rechargeOrBuyAction()
                            } else {
                                ActivityManager.getInstance().dismissDialog()
                            }
                        }

                        override fun onError(errorCode: Int, errorMsg: String) {
                            ActivityManager.getInstance().dismissDialog()
                        }
                    })
            } else {
                XLog.i("获取pos 扫码实例失败")
                appRequestPermissions(
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
                    I18nUtils.getString(R.string.wei_le_sao_hui_yuan_ma_cha_xun_hui_yuan_xin_xi_dxu_yao_kai_qi_pai_zhao_quan_xian),
                    2
                )
            }
        } else {
            appRequestPermissions(
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
                I18nUtils.getString(R.string.wei_le_sao_hui_yuan_ma_cha_xun_hui_yuan_xin_xi_dxu_yao_kai_qi_pai_zhao_quan_xian),
                2
            )
        }
    }

    private var scanTime: Long = 0
    /**
     * Minimum gap in milliseconds between accepted hardware scans, measured from scanTime.
     */
    val SCAN_SPACE_SCOIND = 2000L

    /**
     * Drops empty reads and repeats inside the gap: with an accepted scan at 10000 ms, one at
     * 11500 ms is ignored and one at 12100 ms is accepted. An accepted code is kept in tmpBarCode
     * before confirmAction runs.
     */
    override fun onScannerResult(result: String) {
        if (TextUtils.isEmpty(result)) {
            return
        }
        if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
            return
        }
        scanTime = System.currentTimeMillis()
        tmpBarCode = result
        confirmAction()
    }

    /**
     * For any request code, opens the camera scan screen and sends its result to observer.
     */
    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        super.onPermissionsGranted(requestCode, list)
        FyAbility.openHmsScanActivity(
            this,
            observer,
            I18nUtils.getString(R.string.auto_scan)
        )
    }

    protected var isFristRecharge = true //是否是会员首次充值
    /**
     * -1 means no pending QR amount; toMainScan sets it to the amount shown and paySuccess resets
     * it.
     */
    protected var rechargeAmt = -1L

    /**
     * Generates a fresh order number into both params.mainScanOrderNo and the request. On success
     * it shows the QR dialog on the UI thread, then starts querying in QR mode. Confirm is
     * re-enabled whichever way the request ends.
     */
    protected open fun toMainScan(mainScanRechargeParams: CreateUrlForMainScanRechargeParams, amt: Long) {
        //创建二维码
        params!!.mainScanOrderNo = generateOrderNo()
        mainScanRechargeParams.orderNo = params!!.mainScanOrderNo
        DataManager.getInstance().createUrlForMainScan(mainScanRechargeParams) { status ->
            if (status.success) {
                runOnUiThread {
                    if (scanQrcodeDialog == null) {
                        scanQrcodeDialog = BarCodeDialog(mContext)
                        isCanQuery = false
                    }
                    if (scanQrcodeDialog != null) {
                        rechargeAmt = amt
                        scanQrcodeDialog!!.setData(
                            amt, status.obj.toString(),
                            I18nUtils.getString(R.string.ding_dan_hao_b) + mainScanRechargeParams.orderNo
                        )
                        scanQrcodeDialog!!.show()
                        // Closing the dialog cancels any queued QR poll and drops the reference,
                        // so queryStatusCallBack stops rescheduling, since it requires a non-null
                        // dialog.
                        scanQrcodeDialog!!.setOnDismissListener { di: DialogInterface? ->
                            isCanQuery = true
                            if (handler != null) {
                                handler!!.removeMessages(MAIN_SCAN_BUY_CARD_QUERY)
                            }
                            scanQrcodeDialog = null
                        }
                        queryStatusAction(true)
                    }
                }
            } else {
                AppInfoUtils.toast(status.msg)
            }
            confirmBtn!!.isEnabled = true
        }
    }


    protected var isMainScanQuery = false
    /**
     * Message code that ThisHandler maps to a QR-mode query.
     */
    protected val MAIN_SCAN_BUY_CARD_QUERY = 888
    /**
     * Disables confirm first so repeated taps cannot start a second payment. It returns true with
     * the button still disabled only when a pay type with a non-empty payId is selected; the
     * callbacks re-enable the button on failure.
     */
    protected open fun confirmAction(): Boolean {
        confirmBtn!!.isEnabled = false
        //验证支付方式
        if (payTypeView != null && payTypeView?.getCurrentPayType() != null && !TextUtils.isEmpty(
                payTypeView?.getCurrentPayType()!!.getPayId())
        ) {
            return true
        }
        AppInfoUtils.toast(mContext.getString(R.string.vip_toast_please_recharge_type))
        confirmBtn!!.isEnabled = true
        return false
    }

    protected var tmpBarCode: String = ""

    //扫码结果
    private val payBarCode: String = ""
    /**
     * In rehargeBuyCallBack this code and "030010" mean the customer has not yet paid, which
     * starts countdown polling.
     */
    val FY_CODE_RECHARGE = "000001"

    /**
     * In queryStatusCallBack this code stops polling and closes every dialog.
     */
    val FY_CODE_QUERY_OVER_TIME = "100036" //会员充值校验超时

    //扫码结果回调
    var observer = Observer<String> { s ->
        if (!TextUtils.isEmpty(s)) { //发起刷卡订单
            showProgress()
            params!!.barCode = s
            params!!.mchntOrderNo = generateOrderNo()
            rechargeOrBuyAction()
        }
    }

    /**
     * Base version only stamps a new merchant order number and re-enables confirm.
     */
    protected open fun rechargeOrBuyAction() {
        params!!.mchntOrderNo = generateOrderNo()
        confirmBtn!!.isEnabled = true
    }

    /**
     * Joins the prefix, the current milliseconds and the terminal id, then cuts the result to 30
     * characters from the end, so trailing terminal-id digits go first. A null prefix is joined as
     * the text "null".
     */
    protected fun generateOrderNo(): String? {
        val orderNo = getOrderFlag() + System.currentTimeMillis() + LoginCtrl.getInstance()
            .getUserModel().getTermId()
        orderNo.trim { it <= ' ' }
        return if (orderNo.length > 30) orderNo.substring(0, 30) else orderNo
    }

    /**
     * Requires vipModel to be set. The member number prefers offlineCardNo, then phone, else "".
     * After the update event it closes the dialogs, prints, opens the cash box for CASH and
     * notifies listener.
     */
    protected fun paySuccess(t: Any?) {
        if (!TextUtils.isEmpty(params!!.phone)) {
            vipModel!!.phone = params!!.phone
        }
        rechargeAmt = -1
        val memberNo: String? = if (!TextUtils.isEmpty(
                vipModel!!.offlineCardNo)
        ) vipModel!!.offlineCardNo else if (!TextUtils.isEmpty(
                vipModel!!.phone)
        ) vipModel!!.phone else ""
        val isCharge = (this is VipRechargeActivity) //是否是充值
        EventBus.getDefault().post(VipUpdateMessage(memberNo).apply { this.isCharge = isCharge })

        scanQrcodeDialog?.let { it.dismiss() }
        scanQrcodeDialog = null
        ActivityManager.getInstance().dismissDialog()
        printTicket(t)
        countDownDialog?.let { it.dismiss() }
        countDownDialog = null
        if ("CASH" == params!!.payType) { //打开钱箱
            ActivityManager.getInstance().openBox()
        }
        listener?.let { it.paySuccess()}
        // Quick recharge keeps the screen open with a fresh RechargePrintModel; every other case
        // kills the handler to stop polling and finishes after 500 ms.
        if (!fromCashier && isCharge) { //快捷充值
            // The cast holds because isCharge came from the same type check.
            val mVipRechargeActivity = this as VipRechargeActivity
            //商户规则弹窗，引导用户首次充值规则
            mVipRechargeActivity.printModel = RechargePrintModel()
            if (isFristRecharge) {
                mVipRechargeActivity.loadMerRule()
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_cheng_gong_9))
            }
        } else {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_cheng_gong_9))
            if (handler != null) {
                handler!!.removeCallbacksAndMessages(null)
            }
            handler = null
            if (mRootView != null) {
                mRootView!!.postDelayed(Runnable { finish() }, 500)
            }
        }
    }

    /**
     * 支付成功打印小票，由子类实现
     * @param t
     */
    protected abstract fun printTicket(t: Any?)

    /**
     * Records the polling mode. Only when the gate is closed and params exist does it copy the
     * mode into params.isUseMainScan and open the gate.
     */
    protected open fun queryStatusAction(isMainScanQuery: Boolean) {
        this.isMainScanQuery = isMainScanQuery
        if (!isCanQuery && params != null) {
            params!!.isUseMainScan = isMainScanQuery
            isCanQuery = true
        }
    }

    /**
     * On failure other than timeout, it closes the gate and, in QR mode with the dialog still
     * open, replaces any queued poll with one 2000 ms later, so at most one poll waits in the
     * handler.
     */
    protected var queryStatusCallBack: OnDataListener<*>? = OnDataListener<Any> { status ->
        if (status.success) {
            paySuccess(status.obj)
        } else {
            confirmBtn!!.isEnabled = true
            if (FY_CODE_QUERY_OVER_TIME == status.code) {
                countDownDialog?.dismiss()
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(mContext.getString(R.string.vip_recharge_out_time))
                scanQrcodeDialog?.dismiss()
                return@OnDataListener
            }
            isCanQuery = false
            val localHandler = handler
            if (isMainScanQuery && localHandler != null && scanQrcodeDialog != null) {
                localHandler.removeMessages(MAIN_SCAN_BUY_CARD_QUERY)
                localHandler.sendEmptyMessageDelayed(MAIN_SCAN_BUY_CARD_QUERY, 2000L)
            }
        }
    }

    /**
     * Clears isUseMainScan before reading the reply. Waiting codes query once and start the
     * countdown; "030001" keeps the QR dialog and only hides progress; other failures close the QR
     * and progress dialogs.
     */
    protected var rehargeBuyCallBack: OnDataListener<*>? = OnDataListener<Any> { status ->
        if (params != null) {
            params!!.isUseMainScan = false
        }
        if (status.success) {
            paySuccess(status.obj)
        } else {
            confirmBtn!!.isEnabled = true
            if (FY_CODE_RECHARGE == status.code || "030010" == status.code) { //等待用户支付
                isCanQuery = false
                AppInfoUtils.toast(status.msg)
                queryStatusAction(false)
                showCountDownDialog()
                return@OnDataListener
            }

            if ("030001" == status.code) { //重复订单，不处理，不中断流程，
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(status.msg)
                return@OnDataListener
            }
            if (scanQrcodeDialog != null) {
                scanQrcodeDialog!!.dismiss()
            }
            scanQrcodeDialog = null
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(status.msg)
        }
    }

    /**
     * Does nothing while a countdown dialog is already showing.
     */
    protected fun showCountDownDialog() {
        if (countDownDialog != null && countDownDialog!!.isShowing()) {
            return
        }
        countDownDialog = DialogUtils.showCountDownDialog(mContext, 2131758791L,
            object : CountDownUtil.CountDownListener {
                override fun onTick(millisUntilFinished: Long) {
                    // Queries when the whole seconds left are a multiple of five: 55400 ms gives
                    // 55 and queries, 54400 ms gives 54 and does not.
                    if (millisUntilFinished / 1000 % 5 == 0L) { //5秒请求一次订单
                        queryStatusAction(false)
                    }
                }

                override fun onFinish() {
                    isCanQuery = false
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(mContext.getString(R.string.vip_toast_cancel_buy))
                    if (scanQrcodeDialog != null) {
                        scanQrcodeDialog!!.dismiss()
                    }
                    scanQrcodeDialog = null
                }
            })
    }


    override fun onResume() {
        super.onResume()
        // Hardware scans reach this screen only while it is resumed; onPause removes the listener.
        InputScannerManager.getInstance().setOnScannerListener(this)
    }

    override fun onPause() {
        super.onPause()
        InputScannerManager.getInstance().setOnScannerListener(null)
    }

    /**
     * paySuccess calls this after printing and opening the cash box.
     */
    interface VipRechargeOrPayListener {
        //刷卡充值成功回调
        fun paySuccess()
    }

    //消息处理
    @SuppressLint("HandlerLeak")
    inner class ThisHandler  /**
     * 主Handler
     * @param looper
     */(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 888 runs a QR-mode query; LOAD_PAY_TYPE reloads the pay types.
            if (msg.what == MAIN_SCAN_BUY_CARD_QUERY) {
                queryStatusAction(true)
            } else if (msg.what == LOAD_PAY_TYPE) {
                updatePayType()
            }
        }
    }

    protected val LOAD_PAY_TYPE = 999

    /**
     * 更新充值支付方式
     */
    protected abstract fun updatePayType()

    /**
     * 创建使用的打印实体
     */
    abstract fun createPrintModel()

    /**
     * Nulls both callback properties, closes the dialogs and clears queued handler messages so no
     * poll runs after destruction. Clearing vipModel affects every instance, since it lives in the
     * companion.
     */
    override fun onDestroy() {
        queryStatusCallBack = null
        rehargeBuyCallBack = null
        ActivityManager.getInstance().dismissDialog()
        if (scanQrcodeDialog != null) {
            scanQrcodeDialog!!.dismiss()
        }
        scanQrcodeDialog = null
        try {
            if (handler != null) {
                handler!!.removeCallbacksAndMessages(null)
            }
            if (countDownDialog != null) {
                countDownDialog!!.dismiss()
            }
            countDownDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        handler = null
        vipModel = null
        super.onDestroy()
    }

    protected var originPayTypeList = Vector<PayTypeModel>()

    /**
     * vipModel is shared by all instances of this class; paySuccess reads it with !! and onDestroy
     * resets it to null.
     */
    companion object {
        /**
         * 当前选择的会员信息
         */
        var vipModel: MemberInfoModel? = null
    }
}
