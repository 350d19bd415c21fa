/*
 * Runs the cashier's shared payment work for one screen: it checks whether an order and pay type
 * may be paid, creates orders, starts payments (member, chosen pay type, credit, POS, scanned
 * barcode or shown QR code) and turns each result into either finishing the order or recording a
 * partial payment. The pay flows pass through OrderPayManager and end in paySuccess. paySuccess
 * either completes the order through sumbitMulitOrderDone or records the order number, and
 * overOrderModel then clears cashier, cache and screen state. Scan payments need queryStart to run
 * before the pay request so PayQueryManager can poll for the result. The scan dialog, the isPaying
 * flag and the optional order-change listener are state shared across these calls.
 */
package com.talvatia.pay.saas.views.cashier

import android.content.DialogInterface
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.scan.HMSScanActivity
import com.talvatia.pay.baselibrary.BaseLanguage
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.PayOrderActivity
import com.talvatia.pay.saas.activity.ProductListPadActivity
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.calc.AppCalcUtils
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.PayBarCodeDialog
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.OrderPayModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.listener.OnOrderChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.DeskActionWorkManager
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.OrderManager
import com.talvatia.pay.saas.manager.OrderPayManager
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.manager.TableCacheManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.OrderAccountModel
import com.talvatia.pay.saas.params.OrderGoPayParams
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.params.RufendOrderParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.ServerUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData

/**
 * 收银公共操作合集
 */
class CashierActionWork(var activity: BaseActivity, var isHeavy: Boolean) {

    /**
     * Receives onOrderChange after a plain refund and onOrderOver when overOrderModel ends an
     * order; while null, neither is sent.
     */
    private var onOrderChangeListener: OnOrderChangeListener? = null

    fun setOnOrderChangeListener(onOrderChangeListener: OnOrderChangeListener?) {
        this.onOrderChangeListener = onOrderChangeListener
    }

    companion object {
        private val TAG = "HeavyActionWork"

        /**
         * 检验支付方式是否可支付
         */
        fun checkPayType(payTypeModel: PayTypeModel?): Boolean {
            // A missing pay type fails with a toast before the calculation manager is asked.
            if (payTypeModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_zhi_fu_fang_shi))
                return false
            }
            // A null check result is treated as a failed check with a retry message; otherwise
            // isCanPay decides, and the result's own errorMsg is shown as the toast.
            val rsp = AppCalcManager.getInstance().checkPay(payTypeModel)
            if (rsp == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_fang_shi_xiao_yan_shi_bai_dqing_shao_hou_zai_shi_i))
                return false
            }
            if (!rsp.isCanPay) {
                AppInfoUtils.toast(rsp.errorMsg)
                return false
            }
            return true
        }

        /**
         * Posts the pay-success message only for orders that are neither cancelled nor refunded,
         * then drops the listened desk and order, empties the cart without notifying, and closes
         * the product list, scan and pay-order screens. overOrderModel calls it as its last step.
         */
        fun clearLightData(orderModel: OrderModel) {
            if (!orderModel.isCancelOrder() && !orderModel.isRefundOrder()) {
                EventBusHelp.post(BaseMessage(MessageType.SHOW_PAY_SUCCESS_DIALOG))
            }
            DeskStateManager.getInstance().setListenerDeskInfo(null)
            OrderManager.getInstance().setListenerOrderId(null)
            ShopCartManager.getInstance().cartProductModel = null
            ShopCartManager.getInstance().clearProducts(false)
            ActivityManager.getInstance().removeActivity(ProductListPadActivity::class.java)
            ActivityManager.getInstance().removeActivity(HMSScanActivity::class.java)
            ActivityManager.getInstance().removeActivity(PayOrderActivity::class.java)
        }

        /**
         * 结账前检查是否存在券品类优惠，如有则弹窗提示
         */
        fun checkGroupPayAlert(
            activity: FyBaseActivity,
            orderModel: OrderModel?,
            cartProductModel: CartProductModel?,
            onConfirmListener: DialogInterface.OnClickListener
        ): Boolean {
            // Heavy orders take their group-pay records from the order's map; light orders, and a
            // null order, use the cart's light group-pay list.
            val groupPayModels = if (orderModel?.isHeavyOrder() == true) {
                orderModel.groupUuidPayMap.values.toList()
            } else {
                ShopCartManager.getInstance().lightGroupPayList
            }
            // The returned list holds the coupon-dish conflicts; when it is empty no dialog is
            // shown and false is returned, otherwise the result is whatever the alert dialog call
            // returns.
            val result = AppCalcUtils.isCouponDishDis(cartProductModel, groupPayModels)
            if (result.isEmpty()) {
                return false
            }

            return DialogUtils.showCouponDishDisAlert(activity, result, onConfirmListener)
        }
    }

    /**
     * QR code dialog for main-scan payment; it is set in orderPayWithScan and closed through
     * dismissPayDialog.
     */
    private var scanQrcodeDialog: PayBarCodeDialog? = null
    private var isShowPaySuccess:Boolean = false//是否显示过支付成功

    /**
     * Forwards only when a listener has been set.
     */
    protected fun notifyOrder(orderModel: OrderModel) {
        if (onOrderChangeListener != null) {
            onOrderChangeListener!!.onOrderChange(orderModel)
        }
    }

    /**
     * 启动订单查询
     */
    private fun queryStart(activity: BaseActivity, orderGoPayParams: OrderGoPayParams) {
        // Clears the pre-scanned code, so callers that need that code must read it before calling
        // here (orderPayWithScan does).
        PayQueryManager.getInstance().setPrePayScanCode(null)
        PayQueryManager.getInstance().setModel(orderGoPayParams.notQueryMember, orderGoPayParams.orderModel, orderGoPayParams.partPayAmt, activity, null)
        PayQueryManager.getInstance().setSecondOrderNo(orderGoPayParams.orderModel.secondOrderNo)
        // On a polled success the dialogs close; only when partPayAmt is above 0 is a success
        // status ("000000") built and sent through paySuccess, so a zero part amount just closes
        // dialogs.
        PayQueryManager.getInstance().setOnPayQueryListener(object : PayQueryManager.OnPayQueryListener() {
            override fun onPaySuccess(orderModel: OrderModel) {
                super.onPaySuccess(orderModel)
                closePayDialog()
                if (orderGoPayParams.partPayAmt > 0) {
                    var status = HttpStatus<Any>("000000", BaseLanguage.success)
                    status.success = true
                    paySuccess(orderGoPayParams, status)
                }
            }

            // Both values are force-unwrapped, so a null code or member here throws.
            override fun showCustomerInfo(scanBarCode: String?, scanModel: MemberInfoModel?) {
                super.showCustomerInfo(scanBarCode, scanModel)
                showMemberInfo(activity, orderGoPayParams.orderModel, scanBarCode!!, orderGoPayParams.partPayAmt, scanModel!!)
            }
        })
        // Polling starts only after the model, second order number and listener are in place.
        PayQueryManager.getInstance().startQuery()
    }

    /**
     * 会员支付
     */
    fun orderPayWithMember(orderGoPayParams: OrderGoPayParams, onDataListener: OnDataListener<Any>?) {
        // The caller's listener gets the status first; paySuccess then handles both success and
        // failure of the same status.
        OrderPayManager.orderPayWithTalvatiaPay(orderGoPayParams, object : OnDataListener<Any> {
            override fun callBack(status: HttpStatus<Any>) {
                onDataListener?.callBack(status)
                paySuccess(orderGoPayParams, status)
            }
        })
    }

    /**
     * A positive amount keeps an existing second order number or generates one, and zero or a
     * negative amount clears it. Example: 500 with an empty number gets a new one, while 0 sets
     * "".
     */
    fun checkSecondOrderNo(orderModel: OrderModel, checkPayAmt: Long, logTag: String?) {
        if (checkPayAmt > 0) {
            if (TextUtils.isEmpty(orderModel.secondOrderNo)) {
                orderModel.secondOrderNo = ServerUtils.nextSecondOrderNo(logTag)
            }
        } else {
            orderModel.secondOrderNo = ""
        }
    }

    /**
     * 按指定支付方式支付
     */
    fun orderPayWithPayType(goPayParams: OrderGoPayParams, onDataListener: OnDataListener<Any>) {
        // Same shape as member pay: the caller's listener runs first, then paySuccess.
        OrderPayManager.orderPayWithPayType(goPayParams) { status ->
            onDataListener.callBack(status)
            paySuccess(goPayParams, status)
        }
    }

    /**
     * 记账支付
     */
    fun orderPayWithCredit(goPayParams: OrderGoPayParams) {
        // The "account" pay type makes paySuccess unlock a heavy order's desk instead of waiting
        // for checkout when auto-clear is off.
        goPayParams.payType = "account"
        OrderPayManager.orderPayWithPayType(goPayParams) { status -> paySuccess(goPayParams, status) }
    }

    /**
     * 被扫类支付方式
     */
    fun orderPayWithScan(orderParams: OrderParams, goPayParams: OrderGoPayParams, payTypeModel: PayTypeModel) {
        // Passing true detaches the QR dialog's dismiss listener before closing it, so closing an
        // old dialog here does not run stopScanPay and end the query that is about to start.
        dismissPayDialog(true)
        val orderModel = goPayParams.orderModel
        var memberInfoModel = goPayParams.memberInfoModel
        // The flag is reset each time and set to "1" only when there is a member who cannot use
        // coupons and memberDisAmt is above 0.
        orderModel.memberBalanceCanDis = ""
        if (memberInfoModel != null && !memberInfoModel.isCanUseCoupon && goPayParams.memberDisAmt > 0L) {
            orderModel.memberBalanceCanDis = "1"
        }
        // Records this part payment under the order number with the "SCAN" type.
        SqliteProductManager.getInstance().saveOrUpdateMultiPayModel(orderModel.orderNo, goPayParams.partPayAmt, "SCAN")
        // Read before queryStart, which resets the pre-scanned code to null.
        val barcode = PayQueryManager.getInstance().prePayScanCode
        goPayParams.setDialog(false)
        // The query starts before the branch, so POS, barcode and QR payments all have their
        // result polled.
        queryStart(activity, goPayParams)
        //pos支付，直接触发，等待pos反显
        if (goPayParams.isPos) {
            // POS branch: the request only starts the terminal. A failure closes the progress and
            // shows the error, while success just changes the progress text, and the final result
            // arrives through the query listener.
            payWaitLoad(activity, I18nUtils.getString(R.string.qing_qiu_zhong_2))
            goPayParams.payType = "YMSS"
            goPayParams.isPos = true
            OrderPayManager.orderPayWithPayType(
                goPayParams,
                object : OnDataListener<Any> {
                    override fun callBack(status: HttpStatus<Any>) {
                        if (!status.success) {
                            ActivityManager.getInstance().dismissDialog()
                            ActivityManager.getInstance()?.handleHttpError(status)
                        } else {
                            payWaitLoad(
                                activity,
                                I18nUtils.getString(R.string.deng_dai_poszhi_fu_jie_guo)
                            )
                        }
                    }
                })
            return
        }

        //被扫
        if (!TextUtils.isEmpty(barcode)) {
            payWaitLoad(activity, I18nUtils.getString(R.string.zhi_fu_zhong_2))
            goPayParams.barCode = barcode
            OrderPayManager.orderPayWithBarCode(
                goPayParams,
                object : OnDataListener<Any> {
                    override fun callBack(status: HttpStatus<Any>) {
                        // This code returns without closing the progress dialog or reporting
                        // anything, leaving the outcome to the running query.
                        if ("030010" == status.code) {
                            return
                        }
                        if (!status.success) {
                            ActivityManager.getInstance().dismissDialog()
                            ActivityManager.getInstance()?.handleHttpError(status)
                            return
                        }
                        //查到会员信息
                        if (status.obj?.javaClass?.name == MemberInfoModel::class.java.name) {
                            ActivityManager.getInstance().dismissDialog()
                            showMemberInfo(activity, orderModel, barcode, goPayParams.partPayAmt, status.obj as MemberInfoModel)
                            return
                        }
                        XLog.i("支付成功-来源：被扫支付")
                        paySuccess("SCAN", orderModel, goPayParams.partPayAmt, status)
                    }
                })
            return
        }

        //主扫 弹出主扫码弹窗
        ActivityManager.getInstance().dismissDialog()
        // Main scan shows a pay-code dialog. If the dialog cannot be built, the query is stopped,
        // and closing the dialog later also stops it through the dismiss listener.
        if (payTypeModel.isMainScanPay()) {
            scanQrcodeDialog = DialogUtils.showPayCodeDialog(activity, orderModel)
            if (scanQrcodeDialog == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.fu_kuan_ma_huo_qu_shi_bai_dqing_fan_hui_zhong_shi))
                stopScanPay()
                return
            }
            scanQrcodeDialog?.let {
                it.setOnDismissListener(DialogInterface.OnDismissListener { stopScanPay() })
            }
        } else {
            // Other scan types ask for camera and storage permission with request code 2 and leave
            // the query running.
            activity?.appRequestPermissions(arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"), I18nUtils.getString(R.string.appsao_ma_xu_yao_yong_dao_pai_she_quan_xian), 2)
        }
    }

    /**
     * Only closes the pay dialogs; the member details passed in are not displayed here.
     */
    protected fun showMemberInfo(activity: BaseActivity, orderModel: OrderModel, barcode: String, partPayAmt: Long, scanModel: MemberInfoModel) {
        closePayDialog()
    }

    private fun payWaitLoad(activity: BaseActivity, message: String) {
        // The progress dialog is cancelable, and cancelling it runs stopScanPay to end polling.
        activity.showProgress(message, true) { stopScanPay() }
    }

    protected fun paySuccess(orderGoPayParams: OrderGoPayParams, status: HttpStatus<*>) {
        paySuccess(
            orderGoPayParams.payType,
            orderGoPayParams.orderModel,
            orderGoPayParams.partPayAmt,
            status
        )
    }

    /**
     * isPaying is cleared first. A null status counts as success, and a failed status closes the
     * progress and shows the error without touching the order.
     */
    fun paySuccess(payType: String?, orderModel: OrderModel, partPayAmt: Long, status: HttpStatus<*>?) {
        isPaying = false
        if (status != null) {
            if (!status.success) {
                ActivityManager.getInstance().dismissDialog()
                ActivityManager.getInstance()?.handleHttpError(status)
                return
            }
        }

        //记账时需要解锁桌台，不需结帐
        if ("account" == payType && orderModel.isHeavyOrder()) {
            if (!LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                val deskInfoModel = DeskStateManager.getInstance().getDeskInfoModel(orderModel.getTableTalvatiaId())
                if (deskInfoModel != null) {
                    DataManager.getInstance().saasClearDesk(false, deskInfoModel, null)
                }
            }
        }
        closePayDialog()
        XLog.d("是否需要完成订单校验：partPayAmt=" + partPayAmt + "，orderPayAmt=" + AppCalcManager.getInstance().getOrderDisCalcRspData().orderPayAmt + ",isAutoClearDesk=" + LoginCtrl.getInstance().getUserModel().isAutoClearDesk())
        // The order is finished only when partPayAmt is positive and equals the computed
        // orderPayAmt, and it is light or auto-clear is on. Example: 3000 of 3000 on a light order
        // completes; 2000 of 3000 records state "01"; 0 sets "05" and ends the order.
        if (partPayAmt > 0L && partPayAmt == AppCalcManager.getInstance().getOrderDisCalcRspData().orderPayAmt && (!orderModel.isHeavyOrder() || orderModel.isHeavyOrder() && LoginCtrl.getInstance().getUserModel().isAutoClearDesk())) {
            sumbitMulitOrderDone(orderModel, 0)
        } else {
            ActivityManager.getInstance().dismissDialog()
            if (partPayAmt > 0L) {
                OrderManager.getInstance().insertOrderNo(orderModel.getOrderNoStr(), "", "01")
            } else {
                orderModel.setOrderState("05")
                overOrderModel(orderModel)
                OrderManager.getInstance().insertOrderNo(orderModel.getOrderNoStr(), "", "05")
            }
        }
    }

    /**
     * Acts only while the dialog is showing; dismissal exceptions are printed. With clearCallback
     * false the dismiss listener stays attached and runs stopScanPay.
     */
    private fun dismissPayDialog(clearCallback: Boolean) {
        if (scanQrcodeDialog != null) {
            if (scanQrcodeDialog!!.isShowing) {
                try {
                    if (clearCallback) scanQrcodeDialog?.setOnDismissListener(null)
                    scanQrcodeDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Because it keeps the dismiss listener, closing the QR dialog this way also stops the payment
     * query.
     */
    open fun closePayDialog() {
        ActivityManager.getInstance().dismissDialog()
        dismissPayDialog(false)
    }

    /**
     * Set in confirmOrder and cleared by paySuccess, stopScanPay and confirmOrder's failure paths.
     */
    private var isPaying = false

    /**
     * 结束被扫的支付、查询支付结果 dialog
     */
    private fun stopScanPay() {
        // Stops polling first, then detaches the listener and leaves query state inside a try, so
        // an exception there only gets printed.
        isPaying = false
        ActivityManager.getInstance().dismissDialog()
        PayQueryManager.getInstance().stopQuery()
        try {
            PayQueryManager.getInstance().setOnPayQueryListener(null)
            PayQueryManager.getInstance().exitQueryState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only on a non-null order that reports it cannot be paid, and returns true in that case;
     * every other order returns false and nothing changes.
     */
    fun overOrderModel(orderModel: OrderModel?): Boolean {
        if (orderModel != null && !orderModel.isCanPay()) {
            XLog.d("overOrderModel " + orderModel + "清空购物车/会员等数据")
            stopScanPay()
            closePayDialog()
            DeskActionWorkManager.getInstance().resetCashier()
            ActivityManager.getInstance().dismissDialog()
            if (orderModel.isCancelOrder()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_qu_xiao_i))
            } else if (orderModel.isRefundOrder()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_tui_kuan_i))
            }
            if (onOrderChangeListener != null) {
                onOrderChangeListener!!.onOrderOver(orderModel)
            }
            // Heavy orders clear the table cache. Light orders clear by the order's table id, or
            // by the cached light table id when that is empty, and also by order number when it is
            // valid.
            if (orderModel.isHeavyOrder()) {
                TableCacheManager.getInstance().clearHeavyCache(orderModel.getTableTalvatiaId())
            } else {
                //如果orderModel能正常取到tableId就清除, 收银台会缓存tableId，所以需要取缓存里的tableId
                if (!TextUtils.isEmpty(orderModel.getTableTalvatiaId())) {
                    TableCacheManager.getInstance().clearLightCache(orderModel.getTableTalvatiaId())
                } else {
                    TableCacheManager.getInstance().clearLightCache(CartHelps.getLightTableId(null))
                }
                if (orderModel.isVaildOrderNo()) {
                    TableCacheManager.getInstance().clearLightCache(orderModel.getOrderNo())
                }
            }
            clearLightData(orderModel)
            return true
        }
        return false
    }

    protected fun sumbitMulitOrderDone(orderModel: OrderModel, wipeZeroAmt: Long) {
        // Decided before the request, so the desk-clear choice uses the auto-clear setting as it
        // was when submitting.
        val needClearDesk = orderModel.isHeavyOrder() && LoginCtrl.getInstance().userModel.isAutoClearDesk
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zhi_fu_zhong_2))
        DataManager.getInstance().orderPayTypeMultiComplete(false, orderModel, wipeZeroAmt,
            OnDataListener<Any> { status ->
                if (status.success) {
                    // On success the order number is stored under "dcb_print_order". When the desk
                    // must be cleared, the progress closes in that call's callback; then the order
                    // is set to "05" and torn down.
                    MmkvUtil.put("dcb_print_order", orderModel.getOrderNoStr())
                    if (needClearDesk) {
                        DataManager.getInstance().saasClearDeskWithOrderDone(false, orderModel) {
                            ActivityManager.getInstance().dismissDialog()
                        }
                    } else {
                        ActivityManager.getInstance().dismissDialog()
                    }
                    orderModel.setOrderState("05")
                    overOrderModel(orderModel)
                } else {
                    // On failure, light orders record their order number before the error is
                    // shown.
                    if (!orderModel.isHeavyOrder()) OrderManager.getInstance().insertOrderNo(orderModel.getOrderNoStr())
                    ActivityManager.getInstance().dismissDialog()
                    ActivityManager.getInstance().handleHttpError(status)
                }
            })
    }

    /**
     * 校验订单是否可以支付
     */
    fun isCanConfirmOrder( orderModel: OrderModel?, payTypeModel: PayTypeModel?, orderDisCalcRspData: OrderDisCalcRspData?): Boolean {
        // Order checks run before the pay-type check, so the toast shown comes from the first
        // check that fails.
        if (!isOrderCanPay(orderModel, orderDisCalcRspData)) return false
        if (!checkPayType(payTypeModel)) {
            return false
        }
        return true
    }

    /**
     * 校验订单是否可以支付
     */
    fun isOrderCanPay(orderModel: OrderModel?, orderDisCalcRspData: OrderDisCalcRspData?): Boolean {
        // Missing calculation data fails silently, without a toast.
        if (orderDisCalcRspData == null) return false
        if (orderModel != null) {
            // The blocking checks run in order: unpaid mini-program items, unweighed items,
            // unconfirmed mini-program items, and each stops at the first hit with its own toast.
            if (orderModel.getWxAppNotPayDetailList().size > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_xiao_cheng_xu_shang_pin_wei_zhi_fu_ii))
                return false
            }
            val count: Int = orderModel.getNoWeightCount()
            if (count > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_cheng_zhong_shang_pin_wei_que_ren_dqing_xian_que_ren_i))
                return false
            }
            if (orderModel.getNoConfirmDetailList().size > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_xiao_cheng_xu_shang_pin_wei_que_ren_dqing_xian_que_ren_i))
                return false
            }

            if (orderModel.isHeavyOrder()) {
                //重餐桌台校验最低消费
                val minPayAmt = DeskStateManager.getInstance().getMinPayAmt(orderModel.getTableTalvatiaId());
                // For example, a minimum of 10000 with currentDisAmt 8000 shows a toast with the
                // minimum, and the method still goes on to return true.
                if (minPayAmt > 0 && orderDisCalcRspData.currentDisAmt < minPayAmt) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhuo_tai_zui_di_xiao_fei_b) + StringHelp.formatSymbolMoneyFen(minPayAmt));
                }
            }
        } else {
            // With no order, heavy mode cannot go on: it shows a toast and finishes the screen.
            // Light mode needs the cart to hold a new product.
            if (isHeavy) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_xin_xi_jia_zai_shi_bai_dqing_fan_hui_zhuo_tai_zai_shi_i))
                if (activity != null) {
                    activity?.finish()
                }
                return false
            }
            if (ShopCartManager.getInstance().hasNewProduct() == false) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_jia_gou_shang_pin_i))
                return false
            }
        }
        return true
    }

    /**
     * 下单
     */
    fun confirmOrder( mustMultiPay: Boolean, payTypeModel: PayTypeModel?, memberInfoModel: MemberInfoModel?, accountModel: OrderAccountModel?, deskInfoModel: DeskInfoModel?, orderModel: OrderModel?, orderParams: OrderParams?, onDataListener: OnDataListener<Any>) {
        // A heavy order without a valid order number is rejected through the listener before
        // isPaying is set.
        if (orderModel != null && orderModel.isHeavyOrder() && !orderModel.isVaildOrderNo()) {
            isPaying = false
            onDataListener.callBack(HttpStatus.newErrorState(I18nUtils.getString(R.string.ding_dan_wei_tong_bu_dqing_shao_hou_zai_shi_i)))
            return
        }
        isPaying = true
        var orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData()
        try {
            // Order params are filled from the current discount calculation and then sent. Any
            // exception comes back through the same listener as an error status, with isPaying
            // cleared.
            CartHelps.packageOrderParams(mustMultiPay, payTypeModel, accountModel, memberInfoModel, deskInfoModel, orderModel, orderDisCalcRspData, orderParams)
            DataManager.getInstance().saasCreateOrder(orderParams, onDataListener)
        } catch (e: Exception) {
            isPaying = false
            XLog.e("处理 confirmOrder 异常", e)
            onDataListener.callBack(HttpStatus.newErrorState(e.message))
        }
    }

    /**
     * 提示用户结账
     *
     * @param activity
     * @param wipeZeroAmt
     */
    fun alertMulitOrderDone(activity: BaseActivity, orderModel: OrderModel?, memberInfoModel: MemberInfoModel?, wipeZeroAmt: Long) {
        // Defaults to warning about change and asking for confirmation.
        alertMulitOrderDone(activity, orderModel, memberInfoModel, wipeZeroAmt, true)
    }

    fun alertMulitOrderDone(activity: BaseActivity, orderModel: OrderModel?, memberInfoModel: MemberInfoModel?, wipeZeroAmt: Long, alertChange: Boolean) {
        alertMulitOrderDone(activity, orderModel, memberInfoModel, wipeZeroAmt, alertChange, true)
    }

    /**
     * 结账、抹零和结账、找零和结账、退款并结账
     */
    fun alertMulitOrderDone(activity: BaseActivity, orderModel: OrderModel?, memberInfoModel: MemberInfoModel?, wipeZeroAmt: Long, alertChange: Boolean, alertDone: Boolean) {
        var deposit = mutableListOf<OrderPayModel>()
        var depositPayModel: OrderPayModel? = null
        var hasRefundDeposit = false
        var orderDepositAmt = 0L
        // Only when confirmation is wanted and there is an order are deposit records collected:
        // deposit, not counted against pay amount, and realPayAmt above 0.
        if (alertDone && orderModel != null) {//结账前校验押金记录
            orderModel.getPayRecordList().forEach {
                if (it.isDeposit && !it.isDepositDisPayAmt && it.realPayAmt > 0) {
                    orderDepositAmt += it.realPayAmt
                    deposit.add(it)
                }
            }
        }
        // Two or more open deposits block checkout with a count in the toast; exactly one leads to
        // the refund-then-finish path.
        if (deposit.size > 1) {//押金记录多于 1 笔，提示不可结账
            AppInfoUtils.toast(I18nUtils.getString(R.string.nin_you_1) + deposit.size + I18nUtils.getString(R.string.bi_ya_jin_wei_tui_kuan_dqing_xian_tui_kuan_zai_shi_i))
            return
        } else if (deposit.size == 1) {
            hasRefundDeposit = true
            depositPayModel = deposit.get(0)
        }
        XLog.d("HeavyActionWork 订单完成 orderNo=" + orderModel?.getOrderNoStr() + " wipeZeroAmt=" + wipeZeroAmt + " hasRefundDeposit=" + hasRefundDeposit + " orderDepositAmt=" + orderDepositAmt + " depositPayModel=" + depositPayModel)
        //需要退押金
        if (hasRefundDeposit) {
            ActivityManager.getInstance().dismissDialog()
            if (depositPayModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.wan_cheng_ding_dan_yi_chang_dwei_zhao_dao_ding_dan_ya_jin_ji_lu_i))
                return
            }
            // Confirming refunds the whole deposit with doneOrderRefundAmt true. On success that
            // refund calls back here with wipeZeroAmt 0 and alertDone false, so the deposit scan
            // is skipped and the order finishes.
            val refundAmt = depositPayModel.realPayAmt
            val refundOrderPayModel: OrderPayModel = depositPayModel
            val msg: String = I18nUtils.getString(R.string.nin_you_yis_yuan_ya_jin_wei_tui_kuan_ddian_ji_que_ren_hou_jiang_wan_cheng_ding_dan_bing_jiang_ya_jin_yuan_lu_tui_hui, StringHelp.formatSymbolMoneyFen(orderDepositAmt))
            DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.wen_xin_ti_shi), msg, I18nUtils.getString(R.string.que_ren_jie_zhang), I18nUtils.getString(R.string.cancel), null, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    orderModel?.let { orderPayRefund(activity, it, memberInfoModel, refundOrderPayModel, refundAmt, true, null) }
                }
            })
            return
        }

        //处理找零报错提示用户取消消费
        if (alertChange && wipeZeroAmt < 0) {
            var msg = ""
            msg = I18nUtils.getString(R.string.dang_qian_zhi_fu_jin_e_yi_chao_chu_zhao_ling_jin_e_b) + StringHelp.formatSymbolMoneyFen(Math.abs(wipeZeroAmt.toDouble())) + I18nUtils.getString(R.string.dque_ding_bu_zhao_ling_jie_zhang_j)
            ActivityManager.getInstance().dismissDialog()
            DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.wen_xin_ti_shi), msg, I18nUtils.getString(R.string.que_ren_jie_zhang), I18nUtils.getString(R.string.xian_qu_tui_kuan), null, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    onDoneConfirmOrder(orderModel, memberInfoModel, wipeZeroAmt)
                }
            })
            return
        }
        // Without confirmation the order finishes at once.
        if (!alertDone) {
            onDoneConfirmOrder(orderModel, memberInfoModel, wipeZeroAmt)
            return
        }
        //显示是否结算提示框
        val string = I18nUtils.getString(R.string.shi_fou_wan_cheng_ding_dan_j)
        ActivityManager.getInstance().dismissDialog()
        DialogUtils.showWarnDialog(activity, string, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                onDoneConfirmOrder(orderModel, memberInfoModel, wipeZeroAmt)
            }
        })
    }

    /**
     * Shows progress and places a multi-pay order with zero cash and zero should-pay; orderChange
     * comes from the order, or true when the order is null. The returned order then goes to
     * sumbitMulitOrderDone with the same wipeZeroAmt.
     */
    private fun onDoneConfirmOrder(orderModel: OrderModel?, memberInfoModel: MemberInfoModel?, wipeZeroAmt: Long) {
        ActivityManager.getInstance().showDialog()
        val orderParams = OrderParams()
        orderParams.setCashReceivedAmt(0)
        orderParams.setShouldPayAmt(0)
        orderParams.setOrderChange(orderModel?.orderChange ?: true)
        confirmOrder(true, null, memberInfoModel, null, null, orderModel, orderParams, object : OnDataListener<Any> {
            override fun callBack(status: HttpStatus<Any>) {
                if (!status.success) {
                    ActivityManager.getInstance().dismissDialog()
                    ActivityManager.getInstance()?.handleHttpError(status)
                    return
                }
                val orderModel = status.obj as OrderModel
                sumbitMulitOrderDone(orderModel, wipeZeroAmt)
            }
        })
    }

    /**
     * 支付记录退款
     */
    fun orderPayRefund(activity: BaseActivity, orderModel: OrderModel, orderPayModel: OrderPayModel, refundAmt: Long, callback: Callback<OrderPayModel>?) {
        // Plain record refund: no member, not from the checkout flow, so success notifies the
        // listener instead of finishing the order.
        orderPayRefund(activity, orderModel, null, orderPayModel, refundAmt, false, callback)
    }

    /**
     * 押金等操作退款
     *
     * @param activity
     * @param orderModel
     * @param orderPayModel
     * @param refundAmt
     * @param doneOrderRefundAmt 是否从结账明细入口使用本方法退款退押金；此类场景下需要退完款后自动刷新结账详情界面
     * @param finalCallback
     */
    private fun orderPayRefund(activity: BaseActivity, orderModel: OrderModel, memberInfoModel: MemberInfoModel?, orderPayModel: OrderPayModel, refundAmt: Long, doneOrderRefundAmt: Boolean, finalCallback: Callback<OrderPayModel>?) {
        // A zero or negative amount stops with a toast, and the callback is not called.
        if (refundAmt <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_tui_kuan_jin_e_i))
            return
        }
        val rufendOrderParams = RufendOrderParams()
        rufendOrderParams.orderNo = orderModel.getOrderNoStr()
        rufendOrderParams.orderModel = orderModel
        rufendOrderParams.refundAmt = refundAmt
        // One batch entry built from the pay record's serial, type and batch, with the record's
        // realPayAmt as the refundable ceiling.
        val backPartDishesReq = RufendOrderParams.BackPartDishesReq(orderPayModel.paySsn, orderPayModel.payType, refundAmt, orderPayModel.payBatchNo)
        backPartDishesReq.canRefundAmt = orderPayModel.realPayAmt
        rufendOrderParams.batchRefundList.add(backPartDishesReq)
        DataManager.getInstance().orderRefundAmt(rufendOrderParams, OnDataListener<Any> { status ->
            if (status.success) {
                val resultOrderModel = status.obj as OrderModel
                // The refunded order replaces the desk's copy before either follow-up.
                DeskStateManager.getInstance().updateOrderModel(resultOrderModel)
                if (doneOrderRefundAmt) {
                    orderPayModel.setRefundAmt(refundAmt)
                    alertMulitOrderDone(activity, resultOrderModel, memberInfoModel, 0, true, false)
                } else {
                    notifyOrder(resultOrderModel)
                    AppInfoUtils.toast(I18nUtils.getString(R.string.refune_success))
                }
            } else {
                ActivityManager.getInstance().handleHttpError(status)
            }
            // Runs after both success and failure with the original pay record.
            finalCallback?.onCallback(status.success, status.msg, orderPayModel)
        })
    }

    /**
     * 是否能够挂账
     */
    fun isCanCredit(orderModel: OrderModel?, orderDisCalcRspData: OrderDisCalcRspData?): Boolean {
        // Credit requires calculation data, a payable amount above 0, no group-buy coupon
        // discounts and no earlier multi payments (multiTotalPayAmt above 0 blocks it), each
        // failure with its own toast.
        if (orderDisCalcRspData == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.bu_neng_zhi_fu_dqing_zhong_xin_jin_ru_shou_yin_tai_i))
            return false
        }
        if (orderDisCalcRspData.orderPayAmt <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gua_zhang_bu_zhi_chi_lingyuan_ding_dan_dqing_shi_yong_xian_jin_zhi_fu))
            return false
        }
        if (orderDisCalcRspData.groupPayDisData != null && orderDisCalcRspData.groupPayDisData.groupPayDisList != null && orderDisCalcRspData.groupPayDisData.groupPayDisList.size > 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gua_zhang_bu_zhi_chi_tuan_gou_yan_quan))
            return false
        }
        if (orderModel != null && orderModel.multiTotalPayAmt > 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_you_zhi_fu_ji_lu_dbu_zhi_chi_gua_zhang_i))
            return false
        }
        return true
    }

    /**
     * 是否能够免单
     */
    fun isCanFree(orderModel: OrderModel?, orderDisCalcRspData: OrderDisCalcRspData?): Boolean {
        // Missing data fails silently; a zero or negative payable amount fails with a toast, since
        // there is nothing to waive.
        if (orderDisCalcRspData == null) {
            return false
        }
        if (orderDisCalcRspData.orderPayAmt <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_dai_zhi_fu_jin_e_wei_lingyuan_dwu_xu_mian_dan_zhi_fu_le_i))
            return false
        }
        return true
    }

    fun orderUpdateDeposit(orderModel: OrderModel, orderPayModel: OrderPayModel, supportDeposit: Boolean, finalCallback: Callback<OrderPayModel>) {
        // On failure only a toast is shown and finalCallback is not called; on success the
        // record's flag becomes "1" or "0" before the callback.
        DataManager.getInstance().orderUpdateDeposit(orderModel.getOrderNo(), orderPayModel.paySsn, supportDeposit, OnDataListener<OrderModel> { status ->
            if (!status.success) {
                AppInfoUtils.toast(status.msg)
                return@OnDataListener
            }
            orderPayModel.setSupportDeposit(if (supportDeposit) "1" else "0")
            finalCallback.onCallback(true, I18nUtils.getString(R.string.cao_zuo_cheng_gong_4), orderPayModel)
        })
    }


    /**
     * Only one order number is held: declining an invoice stores this order's number, and allowing
     * it resets the field to -1L. printTicket is not read.
     */
    fun saveCheckInfo(orderModel: OrderModel?, printInvoice: Boolean, printTicket: Boolean) {
        if (orderModel == null) return
        if (!printInvoice) {
            PrintManager.getInstance().notPrintFapiaoTicketOrderNo = orderModel.getOrderNo()
            XLog.i("  收银台 订单:" + orderModel.getOrderNo() + " 不打印发票  ")
        } else {
            PrintManager.getInstance().notPrintFapiaoTicketOrderNo = -1L
            XLog.i("  收银台 订单:" + orderModel.getOrderNo() + " 可打印打印发票  ")
        }
    }

    /**
     * Reports success to the callback, if one is given, straight away and returns true without
     * checking anything.
     */
    fun checkConfirmOrder(isHeavy: Boolean, callback: Callback<Any?>?): Boolean {
        if (callback != null) {
            callback.onCallback(true, BaseLanguage.success, null)
        }
        return true
    }
}
