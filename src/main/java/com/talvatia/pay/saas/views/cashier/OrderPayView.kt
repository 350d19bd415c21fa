/*
 * Drives a cashier checkout panel: it shows the totals that AppCalcManager computes for the
 * current order, lets the cashier pick a pay type, apply discounts, coupons and a member, and then
 * confirms and pays the order through CashierActionWork. initData must run first; it stores the
 * order, desk and activity, creates the CashierActionWork, loads pay types and runs the first
 * calculation through setMemberInfoModel and refreshOrderAll. Every recalculation ends in
 * updatePayAmtUI, which copies the latest OrderDisCalcRspData into orderDisCalcRspData and redraws
 * the amounts, the split-pay checkbox, the pay records and the submit buttons. A payment runs
 * onPayTypeSelect, then onOrderPayOrder, then swithConfirmOrder (which refetches the order first
 * when it is a heavy order), then goOrderConfirmOrder and orderGoPay, sharing selectPayTypeModel,
 * partPayAmt and cashReceivedAmt along the way. A main-looper Handler batches cart and order
 * changes into one delayed refreshOrderAll.
 */
package com.talvatia.pay.saas.views.cashier

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.NewPayTypeAdapter
import com.talvatia.pay.saas.adapter.OrderPayListAdapter
import com.talvatia.pay.saas.adapter.PayGroupListAdapter
import com.talvatia.pay.saas.adapter.TaxFeeAdapter
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.calc.AppCalcUtils
import com.talvatia.pay.saas.calc.CopyBeanUtils
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.constants.ProductConst
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ViewCashierOrderDisInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog
import com.talvatia.pay.saas.dialog.OrderCreditDialog
import com.talvatia.pay.saas.dialog.PayCouponDialog
import com.talvatia.pay.saas.dialog.vip.InputMemberDialog
import com.talvatia.pay.saas.fragment.member.VipOrderCasiherDialog
import com.talvatia.pay.saas.jarmodel.DBOrderModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.OrderPayModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.TableCacheModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.listener.NfcReadCallBack
import com.talvatia.pay.saas.listener.OnOrderChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.AppCouponManager
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.OrderManager
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.manager.TableCacheManager
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.MechanicModel
import com.talvatia.pay.saas.model.OfferPriceModel
import com.talvatia.pay.saas.model.OrderAccountModel
import com.talvatia.pay.saas.model.PriceModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.OrderGoPayParams
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.template.PrintTemplateManager
import com.talvatia.pay.saas.template.TemplateTicketOrder
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.OrderUtils
import com.talvatia.pay.saas.utils.ServerUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.GroupPayDetail
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData
import com.talvatia.saas.order.client.order.FullOrderDisData
import com.talvatia.saas.order.client.order.GroupPayDisData

/**
 * Acts as the click listener for most of its own buttons and as an NfcReadCallBack, so a card
 * number read elsewhere can be passed into an open member dialog.
 */
public class OrderPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), View.OnClickListener, NfcReadCallBack {

    private val TAG = OrderPayView::class.java.simpleName

    /**
     * Resolved once at construction and used by updateSubmitBtn as the default label of
     * doneOrderBtn.
     */
    private val COMPLETE_ORDER_TXT = I18nUtils.getString(R.string.wan_cheng_ding_dan)

    /**
     * Handled in mHandler.dispatchMessage, which calls updateShopCart.
     */
    private val MSG_VIEW_SHOW = 1

    /**
     * Sent with a 30 ms delay by refreshAllCalcAmt and handled by calling refreshOrderAll; pending
     * copies are removed before each send, so bursts of changes collapse into one recalculation.
     */
    private val MSG_UPDATE_AMT = 2

    /**
     * Read from LoginCtrl on first use; the same reference is then reused for every permission,
     * desk-business and invoice check in this view.
     */
    private val mUserModel: UserModel by lazy {
        LoginCtrl.getInstance().getUserModel()
    }
    /**
     * Only used for the guest count: selectInputData writes it and goOrderConfirmOrder reads it
     * for non-desk business.
     */
    private var dbOrderModel: DBOrderModel? = null

    /**
     * The order being paid; it stays null for a cart that has not been confirmed yet.
     * setNewOrderModel replaces it only when OrderUtils.isOrderChange reports a difference, and
     * clearCache resets it.
     */
    private var orderModel: OrderModel? = null

    private var memberInfoModel: MemberInfoModel? = null

    /**
     * Snapshot of the last AppCalcManager result, refreshed only in updatePayAmtUI. Many click
     * paths dereference it with !!, so they rely on at least one calculation having produced data.
     */
    private var orderDisCalcRspData: OrderDisCalcRspData? = null

    /**
     * Amount to charge in the current payment step. It is reset to 0 whenever a new pay type is
     * picked, capped at the order due amount for cash, and forced to 0 in goOrderConfirmOrder when
     * split pay is off.
     */
    private var partPayAmt = 0L

    /**
     * Cash actually handed over; unlike partPayAmt it is not capped, so it can exceed the due
     * amount and is sent as-is in OrderParams.
     */
    private var cashReceivedAmt: Long = 0L

    private var needPayAmt = 0L

    /**
     * Current pay type choice; its check flag is cleared whenever the choice is dropped, so the
     * grid never shows two manual selections.
     */
    private var selectPayTypeModel: PayTypeModel? = null

    private var deskInfoModel: DeskInfoModel? = null
    private var activity: BaseActivity? = null
    lateinit var mHandler: Handler
    var selectMechanicModel: MechanicModel? = null

    /**
     * Backs the pay type grid (the adapter receives this same list instance), so a click position
     * indexes straight into it.
     */
    private val payTypeList: MutableList<PayTypeModel> = ArrayList()
    /**
     * Lookup by pay id for the "YFK", "SCAN" and "CASH" entries; loadPayType and
     * checkMemberPayType rebuild it together with payTypeList so both hold the same models.
     */
    private val payTypeHashMap: MutableMap<String, PayTypeModel> = LinkedHashMap()
    /**
     * Set to memberLoginView in initData; refreshMemberUI hides it while a member is attached and
     * shows it otherwise.
     */
    private var queryVipView: View? = null
    private var mealCode: String = ""
    /**
     * True after any cart change or failed confirmation and false after a successful one;
     * goOrderConfirmOrder passes it for orders that are not heavy, and onWorkOrderDone copies it
     * onto the order.
     */
    private var orderChange = true
    /**
     * Stays true until initData finishes; while it is true, clicks, the split-pay checkbox,
     * isCanPay and the debounced recalculation are all ignored.
     */
    private var isLoading = true
    /**
     * Selects between the two flows used throughout: when true, results are written to the table
     * cache and confirmed orders are pushed to the cart as heavy orders; when false, the cart
     * keeps a light order model instead.
     */
    private var isHeavy = true
    public var discountClick: ((refreshMemberPay: Boolean) -> Unit)? = null
    private var orderRemarks: String? = ""
    private lateinit var binding: ViewCashierOrderDisInfoBinding
    private var payGroupListAdapter: PayGroupListAdapter? = null
    private var orderPayListAdapter: OrderPayListAdapter? = null
    private var payTypeAdapter: NewPayTypeAdapter? = null
    private var taxFeeAdapter: TaxFeeAdapter? = null

    init {
        // Bound to the main looper, so both message kinds run their UI updates on the UI thread.
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun dispatchMessage(msg: Message) {
                // The normal Handler dispatch runs first; the switch then adds this view's own
                // handling for the two message codes.
                super.dispatchMessage(msg)
                when (msg.what) {
                    MSG_VIEW_SHOW -> {
                        updateShopCart()
                    }

                    MSG_UPDATE_AMT -> {
                        refreshOrderAll();
                    }
                }
            }
        }
        // Attaches the inflated layout directly under this view, so its children are this view's
        // children.
        LayoutInflater.from(context)
            .inflate(
                R.layout.view_cashier_order_dis_info,
                this@OrderPayView,
                true
            )
        // Binds from getRootView(); during construction the view has no parent yet, so this
        // resolves to this view and its inflated children.
        binding = ViewCashierOrderDisInfoBinding.bind(
            getRootView()
        )
        // apply stores each new adapter in its field at the same time as it is set on the list
        // view, so the listeners below can reach it.
        binding.groupPayListView.setAdapter(PayGroupListAdapter(context).apply {
            payGroupListAdapter = this
        })
        binding.payRecordListView.setAdapter(OrderPayListAdapter(context).apply {
            orderPayListAdapter = this
        })
        // Removing a group pay entry first drops it from AppCalcManager. For third-party coupon
        // channels the result is recalculated locally with no group pay; for other channels
        // selectGroupSync is called with the removed entry, so heavy orders also sync the removal
        // to the server.
        payGroupListAdapter!!.setOnPayGroupListener { groupPayModel: GroupPayDetail ->
            AppCalcManager.getInstance().removeGroupPay(groupPayModel)
            if (ProductConst.GroupPayChannel.THIRD_COUPON_LIST.contains(groupPayModel.getGroupPayChannel())) {
                ActivityManager.getInstance().dismissDialog()
                groupPayDialogDone(null, true)
            } else {
                selectGroupSync(null, groupPayModel)
            }
        }
        orderPayListAdapter!!.setOnPayActionListener(object :
            OrderPayListAdapter.OnPayActionListener {
            override fun onRefundAmt(orderPayModel: OrderPayModel) {
                showInputRefundAmt(orderPayModel)
            }

            override fun changeDepositState(
                orderPayModel: OrderPayModel,
                supportDeposit: Boolean
            ) {
                // Works only after initData has created cashierActionWork; the pay list and totals
                // are refreshed whatever the outcome reported by the callback.
                if (cashierActionWork != null) {
                    cashierActionWork!!.orderUpdateDeposit(
                        orderModel!!,
                        orderPayModel,
                        supportDeposit
                    ) { success, msg, payModel ->
                        updatePayList()
                        calcOrderAmt()
                    }
                }
            }

            override fun queryPayList(orderPayModel: OrderPayModel) {
                queryOrderPayList(orderPayModel)
            }
        })
        binding.vipInfoView.setOnClickListener(this)
        binding.memberDisAmtInfoLl.setOnClickListener(this)
        binding.payTypeGridView.setAdapter(NewPayTypeAdapter(getContext()).apply {
            payTypeAdapter = this
        })
        payTypeAdapter!!.setDataList(payTypeList)
        // Checks permission first, then clears any pending pre-pay scan code. A free pay type
        // needs both VerifyAction.FREE_ORDER menu verification and a confirmation dialog before it
        // reaches onPayTypeSelect.
        binding.payTypeGridView.setOnItemClickListener { parent, view, position, id ->
            if (!hasPayPermission()) {
                return@setOnItemClickListener
            }
            // The position maps directly onto payTypeList because the grid adapter shows that same
            // list.
            val payTypeModel = payTypeList[position]
            PayQueryManager.getInstance().setPrePayScanCode(null)
            if (payTypeModel.isFreePayType()) {
                ActivityManager.getInstance().verifyMenuAction(
                    VerifyAction.FREE_ORDER
                ) { success, verifyPsw, verifyModel ->
                    if (!success) {
                        return@verifyMenuAction
                    }
                    DialogUtils.showWarnDialog(
                        ActivityManager.getInstance()
                            .getCurrentActivity() as Activity?,
                        I18nUtils.getString(R.string.shi_fou_que_ren_shi_yong_mian_dan_zhi_fu_fang_shi_j),
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                            dialog.dismiss()
                            onPayTypeSelect(true, payTypeModel)
                        }
                    )
                }
                return@setOnItemClickListener
            }
            onPayTypeSelect(true, payTypeModel)
        }

        // Login is handed to the external memberLoginListener; nothing happens when no listener
        // has been set.
        binding.memberLoginView.setOnClickListener { v: View? ->
            if (memberLoginListener != null) {
                memberLoginListener!!.loginMember()
            }
        }
        // Runs after the adapters and listeners above exist, because initView builds on the same
        // binding.
        initView()
    }

    /**
     * Must be called before initData, because initData passes the current value into the
     * CashierActionWork constructor.
     */
    fun setHeavy(heavy: Boolean) {
        isHeavy = heavy
    }

    private fun initView() {
        handlePrintInvoiceShow()
        binding.productCountTv.setValue(ShopCartManager.getInstance().getTotalCount().toString())
        // Before initData sets activity, the null-safe call does nothing.
        binding.cancelBtn.setOnClickListener {
            activity?.finish()
        }
        binding.dgyTv.setOnClickListener(this)
        // A count change on a discount key is checked with isCanAddDiscountModel against the
        // before and after counts; when it is refused the toast is shown and the list keeps its
        // previous state.
        binding.discountItemLayout.setOnDiscountItemListener(object :
            OrderDiscountItemLayout.OnDiscountItemListener {
            override fun onDiscountItemChangeCount(
                model: FullOrderDisData,
                befourNum: Int,
                afterNum: Int
            ) {
                if (!AppCalcManager.getInstance()
                        .isCanAddDiscountModel(orderModel, model, befourNum, afterNum)
                ) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhe_kou_jian_wei_chao_e_di_kou_i))
                    return
                }
                updateDiscountList(model, afterNum)
            }
        })
        binding.orderDisAmtTv.setOnClickListener(this)
        binding.fixAmtTv.setOnClickListener(this)
        binding.cashierDiscountTv.setOnClickListener(this)
        // In customer-order mode the pre-discount amount row is not clickable, and the block below
        // disables the other manual discount entries as well.
        if (!LMAppConfig.isCustomerOrder()) {
            binding.befourPayAmtTv.setOnClickListener(this)
        }
        // Toggles wipe-zero. When the current result contains a nonzero wipe amount, the wipe type
        // is cleared and the order recalculated without calling updateZeroType. Otherwise
        // calcOrderAmt(true) applies the shop's wiping method even when the config would not.
        binding.payAmtTv.setRightActionClickListener { v ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setRightActionClickListener
            }
            if (orderDisCalcRspData!!.getWipeZeroDisAmt() != 0L) {
                AppCalcManager.getInstance().setWipeZeroType(null)
                refreshPayAmt()
            } else {
                calcOrderAmt(true)
            }
        }

        // Toggling split pay drops the chosen pay type, because partPayAmt and the button labels
        // depend on that mode.
        binding.payExtCb.setOnClickListener {
            if (isLoading) {
                return@setOnClickListener
            }
            resetPayTypeSelected(true, true)
            updateSubmitBtn()
        }
        binding.payBtn.setOnClickListener(this)
        binding.doneOrderBtn.setOnClickListener(this)

        if (LMAppConfig.isCustomerOrder()) {
            binding.cashierDiscountTv.setEnabled(false)
            binding.fixAmtTv.setEnabled(false)
            binding.orderDisAmtTv.setVisibility(GONE)
            binding.befourPayAmtTv.rightActionTv.setVisibility(GONE)
            binding.payAmtTv.rightActionTv.setVisibility(GONE)
            binding.moreOperateView.setVisibility(GONE)
        } else {
            binding.moreOperateView.setVisibility(VISIBLE)
        }
        initTaxRecycler()
    }

    private fun initTaxRecycler() {
        binding.taxFeeListView.setLayoutManager(LinearLayoutManager(binding.taxFeeListView.getContext()))
        taxFeeAdapter = TaxFeeAdapter()
        binding.taxFeeListView.setAdapter(taxFeeAdapter)
    }

    /**
     * Printing an invoice needs all three: the checkbox is visible, enabled and checked.
     */
    private fun isPrintInvoice(): Boolean {
        return binding.printInvoiceCb.getVisibility() == VISIBLE && binding.printInvoiceCb.isEnabled
                && binding.printInvoiceCb.isChecked
    }

    /**
     * Set when the cashier accepts the coupon-zero alert; updatePayAmtUI resets it, so the alert
     * returns after any recalculation.
     */
    private var isIgnoreCouponZero = false
    /**
     * Set once the meal-code dialog has been completed, so isNotInput stops asking; clearCache
     * resets it.
     */
    private var isIgnoreInput = false
    /**
     * The zero-wipe type is refreshed before the discount change is applied, so the recalculation
     * uses the wiping rule for the current pay type; the UI is then redrawn from the new result.
     */
    private fun updateDiscountList(model: FullOrderDisData, afterNum: Int) {
        updateZeroType(false)
        AppCalcManager.getInstance().checkedDiscountModel(orderModel, model, afterNum)
        binding.discountItemLayout.reloadData()
        updatePayAmtUI()
    }

    public fun setMemberInfoModel(memberInfoModel: MemberInfoModel?, notifyAmt: Boolean) {
        setMemberInfoModel(memberInfoModel, notifyAmt, false)
    }

    /**
     * Always stores the member and redraws the member area. Only with notifyAmt does it
     * recalculate: clearing payTypeList with loadPayType forces refreshOrderAll to reload the pay
     * types, which adds or removes the member pay entry.
     */
    fun setMemberInfoModel(
        memberInfoModel: MemberInfoModel?,
        notifyAmt: Boolean,
        loadPayType: Boolean
    ) {
        this.memberInfoModel = memberInfoModel
        refreshMemberUI()
        if (notifyAmt) {
            if (loadPayType) {
                payTypeList.clear()
            }
            refreshMemberWithCart(memberInfoModel)
        }
    }

    /**
     * The member is pushed into AppCalcManager before the cart is notified, so any cart
     * recalculation already sees the member's prices.
     */
    private fun refreshMemberWithCart(memberInfoModel: MemberInfoModel?) {
        AppCalcManager.getInstance().setMemberInfoModel(memberInfoModel)
        if (ShopCartManager.getInstance().hasNewProduct()) {
            ShopCartManager.getInstance().notifyChange()
        }
        refreshOrderAll()
    }

    /**
     * Full recalculation. Pay types are reloaded only when the list is empty. Then the zero-wipe
     * type is set, orderCalc runs with the member, and the discount keys, member discount lines
     * and amounts are redrawn in that order.
     */
    private fun refreshOrderAll() {
        if (payTypeList.isEmpty()) {
            loadPayType()
        }
        updateZeroType(false)
        AppCalcManager.getInstance()
            .orderCalc(memberInfoModel, orderModel, true)
        XLog.i(TAG + " refreshOrderAll  ==   折扣键位 " + AppCalcManager.getInstance()
            .getShowDiscountList())
        binding.discountItemLayout.setDataList(AppCalcManager.getInstance().getShowDiscountList())
        updateMemberDisAmt()
        updatePayAmtUI()
    }

    /**
     * The header shows member and coupon discounts summed, as a sign prefix plus the absolute
     * value. Example: member discount 500 and coupon discount 300 give 800. The two detail rows
     * list up to two entries: the member discount type first, then the coupon line, which is shown
     * only when selected coupon names exist.
     */
    private fun updateMemberDisAmt() {
        val data = AppCalcManager.getInstance().getOrderDisCalcRspData()
        data ?: return
        val disAmt: Long =
            data.getMemberDisData().getMemberDisAmt() + data.getCouponDisData()
                .getCouponTotalDisAmt()
        binding.memberDisAmtTv.setValue(StringHelp.getDisAmtPre(disAmt).toString() + " " + StringHelp.formatSymbolMoneyFen(
            Math.abs(disAmt.toDouble())
        ))
        val infoMaps: MutableMap<String, String> = LinkedHashMap()
        if (data.getMemberDisData().getMemberDisAmt() > 0) {
            val key: String = ConstHelps.getMemberDiscountTypeStr(
                data.getMemberDisData().getMemberDisType()
            )
            val value: String =
                StringHelp.formatSymbolMoneyFen(data.getMemberDisData().getMemberDisAmt())
            infoMaps.put(key, value)
        }
        if (data.getCouponDisData().getCouponTotalDisAmt() > 0) {
            val couponNames: SpannableStringBuilder? =
                AppCalcManager.getInstance().getSelectVaildCouponNames()
            if (couponNames != null && couponNames.length > 0) {
                val key: String = I18nUtils.getString(R.string.you_hui_quan_you_hui)
                val value: String =
                    StringHelp.formatSymbolMoneyFen(data.getCouponDisData().getCouponTotalDisAmt())
                infoMaps.put(key, value)
            }
        }
        // Both rows are hidden first; the loop then reveals one row per map entry, in insertion
        // order, and stops after the second.
        if (infoMaps.isEmpty()) {
            binding.memberDisAmtInfo1Tv.setVisibility(GONE)
            binding.memberDisAmtInfo2Tv.setVisibility(GONE)
        } else {
            binding.memberDisAmtInfo1Tv.setVisibility(GONE)
            binding.memberDisAmtInfo2Tv.setVisibility(GONE)
            var i = 0
            for (key in infoMaps.keys) {
                if (i == 0) {
                    binding.memberDisAmtInfo1Tv.setText(key)
                    binding.memberDisAmtInfo1Tv.setValue(infoMaps[key])
                    binding.memberDisAmtInfo1Tv.setVisibility(VISIBLE)
                    i++
                    continue
                } else if (i == 1) {
                    binding.memberDisAmtInfo2Tv.setText(key)
                    binding.memberDisAmtInfo2Tv.setValue(infoMaps[key])
                    binding.memberDisAmtInfo2Tv.setVisibility(VISIBLE)
                    i++
                    continue
                }
                break
            }
        }
    }

    private var isMemberChange: Boolean = false
    /**
     * Marks the order as changed and, when not heavy, flags the next calculation as a first one. A
     * pending member change triggers an immediate refreshOrderAll in place of the pending delayed
     * one; otherwise the recalculation is debounced.
     */
    private fun updateShopCart() {
        orderChange = true
        if (!isHeavy) {
            AppCalcManager.getInstance().setFirstOrderCalc(true)
        }
        if (isMemberChange) {
            isMemberChange = false
            mHandler.removeMessages(MSG_UPDATE_AMT)
            refreshOrderAll()
            return
        }
        refreshAllCalcAmt()
    }


    /**
     * For heavy orders the group pay is applied locally, then synced to the server with the
     * current group pay data and the entry being removed; on success the server's order replaces
     * the local one, and on failure a toast is shown. Other orders only recalculate, with no group
     * pay when payTypeModel is null.
     */
    private fun selectGroupSync(
        payTypeModel: PayTypeModel?,
        shouldDelGroupPayModel: GroupPayDetail? = null,
    ) {
        if (orderModel != null && orderModel!!.isHeavyOrder()) {
            groupPayDialogDone((payTypeModel), true)
            ActivityManager.getInstance().showDialog()
            AppCouponManager.getInstance().groupCouponSync(
                CartHelps.packageGroupSync(
                    orderModel,
                    orderDisCalcRspData!!.getGroupPayDisData(),
                    shouldDelGroupPayModel,
                )
            ) { status ->
                ActivityManager.getInstance().dismissDialog()
                if (!status.success) {
                    AppInfoUtils.toast(status.msg)
                    return@groupCouponSync
                }
                setNewOrderModel(status.obj as OrderModel, true)
            }
            return
        }
        if (payTypeModel == null) {
            groupPayDialogDone(null, true)
            ActivityManager.getInstance().dismissDialog()
            return
        }
        // The copy gets its own ArrayList of selected discounts, so it does not share that list
        // object with payTypeModel.
        val payTypeModel_ = CopyBeanUtils.copyPayType(
            payTypeModel
        )
        payTypeModel_.setSelectDiscountList(ArrayList(payTypeModel.getSelectDiscountList()))
        groupPayDialogDone(payTypeModel_, true)
        ActivityManager.getInstance().dismissDialog()
    }

    /**
     * After AppCalcManager takes the new group pay, each grid entry's check flag is recomputed
     * from hasGroupPayType, so the grid marks exactly the pay types that hold group pays. When not
     * heavy, the cart is notified on removal or when a dish group pay type is present. The amounts
     * are recalculated only when isCalcAmt is true.
     */
    private fun groupPayDialogDone(groupPay: PayTypeModel?, isCalcAmt: Boolean) {
        AppCalcManager.getInstance().refreshGroupPayData(groupPay)
        for (payTypeModel in payTypeList) {
            payTypeModel.check =
                AppCalcManager.getInstance().hasGroupPayType(payTypeModel.getPayId())
        }
        payTypeAdapter!!.notifyDataSetChanged()
        if (!isHeavy) {
            if (groupPay == null || AppCalcManager.getInstance().hasDishGroupPayType()) {
                ShopCartManager.getInstance().notifyChange()
            }
        }
        if (isCalcAmt) {
            calcOrderAmt()
        }
    }

    /**
     * Gate order: double-click guard, isCanPay, then CashierActionWork.isCanConfirmOrder. Each
     * later branch starts from a cleared selection and zero amounts. Free types still need
     * isCanFree, credit opens the credit dialog, and types that carry discounts open the coupon
     * flow. Only the other types become selectPayTypeModel and go on to an amount dialog.
     */
    private fun onPayTypeSelect(fromClick: Boolean, payTypeModel: PayTypeModel) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        PayQueryManager.getInstance().setPrePayScanCode(null)
        if (!isCanPay(payTypeModel)) {
            return
        }
        if (cashierActionWork != null && !cashierActionWork!!.isCanConfirmOrder(
                orderModel,
                payTypeModel,
                orderDisCalcRspData
            )
        ) {
            return
        }
        scanChangeAmt = true
        partPayAmt = 0L
        cashReceivedAmt = 0L
        if (selectPayTypeModel != null) {
            selectPayTypeModel!!.check = false
        }
        selectPayTypeModel = null
        if (payTypeModel.isFreePayType()) {
            if (cashierActionWork != null && !cashierActionWork!!.isCanFree(
                    orderModel,
                    orderDisCalcRspData
                )
            ) {
                return
            }
        }
        if (payTypeModel.isCreditPay()) {
            if (cashierActionWork == null) return
            if (!cashierActionWork!!.isCanCredit(orderModel, orderDisCalcRspData)) {
                return
            }
            showCreditPay(payTypeModel)
            return
        }
        if (payTypeModel.hasDiscount()) {
            showGroupDialog(payTypeModel, false)
            return
        }
        resetPayTypeSelected(false, false)
        this.selectPayTypeModel = payTypeModel
        // Runs after selectPayTypeModel is set, because updateZeroType applies cash-only wiping
        // only when the selected type is cash.
        if (payTypeModel.isCashPay() && SSAppConfig.getSpShopInfoConfig().isCashZeroWiping()) {
            refreshZeroAmt()
        }
        if (cashierActionWork == null) return
        // The amount dialog opens from the callback without looking at its result arguments.
        cashierActionWork!!.checkConfirmOrder(
            isHeavy
        ) { b, s, o ->
            if (payTypeModel.isCashPay()) {
                showInputCashPay()
            } else {
                showInputPayAmt()
            }
        }
    }

    /**
     * Records the cash tendered, then caps the charged part at the due amount. Example: due 8800
     * and tendered 10000 give cashReceivedAmt 10000 and partPayAmt 8800; both are sent with the
     * confirmation.
     */
    private fun showInputCashPay() {
        val payAmt = InputOrderAmtDialog.getFastCashOrderPay(
            orderDisCalcRspData!!.getOrderPayAmt(), false
        )
        payAmt.show()
        payAmt.setOnInputOrderAmtListener(object :
            InputOrderAmtDialog.OnInputOrderAmtListener() {
            override fun onOrderAmtChange(inputType: Int, disAmt: Long) {
                super.onOrderAmtChange(inputType, disAmt)
                cashReceivedAmt = disAmt
                partPayAmt = cashReceivedAmt
                if (partPayAmt > orderDisCalcRspData!!.getOrderPayAmt()) {
                    partPayAmt = orderDisCalcRspData!!.getOrderPayAmt()
                }
                onOrderPayOrder()
            }

            override fun onCancelDialog() {
                super.onCancelDialog()
            }
        })
    }

    /**
     * Without an order, or outside desk business, isCanLightGroupPay allows only one group coupon.
     * Coupon-verify types go to PayCouponDialog. New coupons that have no details yet are fetched
     * first, and the dialog reopens with the returned model. All others open the coupon info
     * dialog, whose result goes through selectGroupSync.
     */
    private fun showGroupDialog(payTypeModel: PayTypeModel?, isEdit: Boolean) {
        if (payTypeModel == null) {
            return
        }
        val calcManager = AppCalcManager.getInstance()
        if (orderModel == null || !mUserModel.isDeskBusi()) {
            if (!calcManager.isCanLightGroupPay((payTypeModel.getPayId()))) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.yi_tian_jia_tuan_gou_quan_dqing_xian_qu_xiao_qi_ta_tuan_gou_quan_zai_shi_i))
                return
            }
        }
        if (payTypeModel.isPayGroupCoupon()) {
            showGroupVerityDialog(payTypeModel, isEdit)
            return
        }
        if (payTypeModel.getDiscountList() == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.tuan_gou_quan_shu_ju_yi_chang_i))
            return
        }
        if (payTypeModel.isNewCoupon() && !payTypeModel.isCouponInfo()) {
            DialogUtils.showNewConponList(
                payTypeModel
            ) { success, msg, payModel -> showGroupDialog(payModel, isEdit) }
            return
        }
        DialogUtils.showCouponInfo(
            activity as FyBaseActivity?,
            orderModel,
            payTypeModel
        ) { success: Boolean, msg: String?, payModel: PayTypeModel? ->
            if (!success) {
                activity!!.toast(msg)
                return@showCouponInfo
            }
            selectGroupSync(payModel)
        }
    }

    /**
     * AppCalcManager loads the source pay type first. The dialog is keyed by the order's action
     * id, or by a freshly generated third-party order number when there is no order yet. The
     * chosen coupons are stored on payTypeModel before syncing.
     */
    private fun showGroupVerityDialog(
        payTypeModel: PayTypeModel,
        isEdit: Boolean,
    ) {
        AppCalcManager.getInstance().loadSrcPayType(payTypeModel, orderModel)
        val last = PayCouponDialog(activity!!)
        last.setLastGroupList(
            (
                    if (orderModel != null) orderModel!!.getActionId() else ServerUtils.nextThirdOrderNo(
                        I18nUtils.getString(R.string.tuan_gou_yan_quan),
                        mUserModel.getTermId()
                    )),
            payTypeModel,
            orderModel,
            payTypeModel.getSelectDiscountList()
        )
        last.setOnGroupCouponListener { list ->
            payTypeModel.setSelectDiscountList(list)
            selectGroupSync(
                payTypeModel
            )
        }
        last.show()
    }

    private fun refreshZeroAmt() {
        updateZeroType(false)

        refreshPayAmt()
    }

    private fun calcOrderAmt() {
        calcOrderAmt(false)
    }

    /**
     * isMustZero applies the shop's wiping method regardless of the pay-type rules in
     * updateZeroType.
     */
    private fun calcOrderAmt(isMustZero: Boolean) {
        updateZeroType(isMustZero)
        refreshPayAmt()
    }

    /**
     * A lighter recalculation than refreshOrderAll: orderCalc gets only the order, and the
     * discount keys and member lines are not rebuilt.
     */
    private fun refreshPayAmt() {
        AppCalcManager.getInstance().orderCalc(orderModel)
        updatePayAmtUI()
    }


    /**
     * The tag "1" marks the first updateOrderInfo pass, which takes the split-pay default from the
     * order. The member comes from AppCalcManager, not from params. CashierActionWork forwards
     * server order changes to setNewOrderModel and clears everything when the order is finished.
     * The first calculation runs inside setMemberInfoModel before isLoading is cleared.
     */
    fun initData(
        params: InitOrderPayParams
    ) {
        this.orderModel = params.orderModel
        this.dbOrderModel = params.dbOrderModel
        this.deskInfoModel = params.deskInfoModel
        this.activity = params.activity
        this.orderRemarks = params.orderRemarks
        queryVipView = binding.memberLoginView
        binding.payExtCb.setTag("1")
        memberInfoModel = AppCalcManager.getInstance().getMemberInfoModel()
        DeskStateManager.getInstance().setListenerDeskInfo(deskInfoModel)
        cashierActionWork = CashierActionWork(activity!!, isHeavy)
        cashierActionWork!!.setOnOrderChangeListener(object : OnOrderChangeListener {
            override fun onOrderChange(newOrderModel: OrderModel) {
                setNewOrderModel(newOrderModel, true)
            }

            override fun onOrderOver(newOrderModel: OrderModel) {
                clearCache()
            }
        })
        AppCalcManager.getInstance().setFirstOrderCalc(true)

        AppCalcManager.getInstance().loadOrderInfo(orderModel, payTypeHashMap)
        loadPayType()
        setMemberInfoModel(memberInfoModel, true)
        isLoading = false
    }


    /**
     * Returns early without touching the widgets when there is no result yet. Otherwise every
     * amount field, the tax list, the group list, the split-pay state, the pay records and the
     * buttons are redrawn from the same snapshot, and the table cache is updated.
     */
    private fun updatePayAmtUI() {
        XLog.i(" ====== updatePayAmtUI====   ")
        val calcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData()
        orderDisCalcRspData = calcRspData
        if (calcRspData == null) {
            return
        }
        isIgnoreCouponZero = false

        binding.orderAmtTv.setValue(
            StringHelp.formatSymbolMoneyFen(
                orderDisCalcRspData!!.getOrderTotalAmt()
            )
        )

        binding.cashierDiscountTv.setValue(
            StringHelp.formatDoubleCount(
                orderDisCalcRspData!!.getWholeOrderDisData().getDiscount()
            ) + "%"
        )
        val aDisAmt: Long =
            orderDisCalcRspData!!.getWholeOrderDisData().getWholeOrderDisAmt()
        binding.orderDisAmtTv
            .setValue(
                (StringHelp.getDisAmtPre(aDisAmt).toString()
                        + StringHelp.formatSymbolMoneyFen(Math.abs(aDisAmt.toDouble())))
            )
        needPayAmt = orderDisCalcRspData!!.getNeedPayAmt()

        binding.befourPayAmtTv.setValue(
            StringHelp.formatSymbolMoneyFen(
                orderDisCalcRspData!!.getNeedPayAmt()
            )
        )
        binding.payAmtTv.setValue(
            StringHelp.formatSymbolMoneyFen(
                orderDisCalcRspData!!.getShouldPayAmt()
            )
        )
        binding.fixAmtTv.setValue(
            StringHelp.formatSymbolMoneyFen(
                orderDisCalcRspData!!.getFixedPriceTotalAmt()
            )
        )

        val stringBuilder = SpannableStringBuilder()
        val aIntegralAmt = orderDisCalcRspData!!.getIntegralDisData().getIntegralDisAmt()
        // The integral line and the wipe line share one text view, separated by tabs when both are
        // present.
        if (aIntegralAmt > 0) {
            stringBuilder
                .append(I18nUtils.getString(R.string.ji_fen_you_hui_1))
            StringHelp.hignStr(
                stringBuilder,
                StringHelp.formatSymbolMoneyFen(
                    -aIntegralAmt
                ), R.color.nav_color
            )
        }
        val aZeroPointAmt: Long = orderDisCalcRspData!!.getWipeZeroDisAmt()
        if (aZeroPointAmt != 0L) {
            if (stringBuilder.length > 0) stringBuilder.append("\t\t\t")
            stringBuilder.append(I18nUtils.getString(R.string.mo_ling_jin_e_1))
            // A negative wipe amount is shown with "+" and a positive one with "-", both followed
            // by the absolute value. Example: 30 shows as "-" plus 30, and -20 shows as "+" plus
            // 20.
            StringHelp.hignStr(
                stringBuilder,
                ((if (aZeroPointAmt < 0) "+" else "-")
                        + StringHelp.formatSymbolMoneyFen(
                    Math.abs(aZeroPointAmt.toDouble())
                )), R.color.nav_color
            )
        }
        // Dims the wipe-zero action while wiping is active.
        binding.payAmtTv.rightActionAlpa(if (aZeroPointAmt != 0L) 0.5f else 1f)
        if (stringBuilder.length > 0) {
            binding.zeroPointTv.setValue(stringBuilder)
            binding.zeroPointTv.setVisibility(VISIBLE)
        } else {

            binding.zeroPointTv.setVisibility(GONE)
        }
        // Keeps the desk state's waiting amount in step with the order's due amount.
        if (deskInfoModel != null) {
            val stateModel =
                DeskStateManager.getInstance().getDeskStateModel(deskInfoModel!!.getTermId())
            stateModel.waitPayAmt = orderDisCalcRspData!!.getOrderPayAmt()
        }
        taxFeeAdapter!!.setDataList(orderDisCalcRspData!!.getTaxList())
        updateGroupList(orderDisCalcRspData!!.getGroupPayDisData())
        updateOrderInfo()
        updateSubmitBtn()

        cacheData()
    }

    /**
     * Priority order: a forced call or pay-wide wiping uses the shop method; otherwise cash-only
     * wiping uses it only while a cash type is selected; in every other case null is passed.
     * Example: cash-only wiping with a card selected gives null.
     */
    private fun updateZeroType(isMustZero: Boolean) {
        var zeroWipingMethod: String? = null
        if (isMustZero || SSAppConfig.getSpShopInfoConfig().isPayZeroWiping()) {
            zeroWipingMethod = SSAppConfig.getSpShopInfoConfig().zeroWipingMethod
        } else if (SSAppConfig.getSpShopInfoConfig().isCashZeroWiping()) {
            if (selectPayTypeModel != null && selectPayTypeModel!!.isCashPay()) {
                zeroWipingMethod = SSAppConfig.getSpShopInfoConfig().zeroWipingMethod
            }
        }
        AppCalcManager.getInstance().setWipeZeroType(zeroWipingMethod)
    }

    /**
     * Only heavy flows write to the table cache.
     */
    private fun cacheData() {

        if (!isHeavy) {
            return
        }
        TableCacheManager.getInstance().refreshCacheModel(
            deskInfoModel, orderModel, memberInfoModel, null
        )
    }


    /**
     * Does nothing when nothing is due or no pay type is selected. Free and scan types charge the
     * full due amount without a dialog. Member balance pays are capped by the balance and blocked
     * when it is zero or less. Example: due 5000 and balance 3000 give a dialog maximum of 3000. A
     * zero entry is rejected.
     */
    private fun showInputPayAmt() {
        if (orderDisCalcRspData!!.getOrderPayAmt() <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_dai_zhi_fu_de_jin_e_i))
            return
        }
        if (selectPayTypeModel != null) {
            if (selectPayTypeModel!!.isFreePayType()) {
                partPayAmt = orderDisCalcRspData!!.getOrderPayAmt()
                onOrderPayOrder()
                return
            }
            if (selectPayTypeModel!!.isScanPay()) {
                partPayAmt = orderDisCalcRspData!!.getOrderPayAmt()
                onOrderPayOrder()
                return
            }
            var maxPayAmt: Long = orderDisCalcRspData!!.getOrderPayAmt()
            if (memberInfoModel != null && selectPayTypeModel!!.isBalance()) {
                if (memberInfoModel!!.getBalance() < maxPayAmt) {
                    if (memberInfoModel!!.getBalance() <= 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_yu_e_bu_zu_i))
                        return
                    }
                    maxPayAmt = memberInfoModel!!.getBalance()
                }
            }
            val dialog = InputOrderAmtDialog(
                selectPayTypeModel,
                orderDisCalcRspData!!.getOrderPayAmt(),
                maxPayAmt
            )
            dialog.setOnInputOrderAmtListener(object : InputOrderAmtDialog.OnInputOrderAmtListener() {
                override fun onOrderAmtChange(inputType: Int, disAmt: Long) {
                    partPayAmt = disAmt
                    if (partPayAmt == 0L) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_de_jin_e_bu_zheng_que_i))
                        return
                    }
                    onOrderPayOrder()
                }
            })
            dialog.show(activity as FyBaseActivity?)
        }
    }

    /**
     * The refund ceiling is the record's real paid amount, lowered to the overpaid amount when the
     * order is overpaid. Example: record 5000 and orderPayAmt -1200 give a maximum of 1200. A zero
     * entry is ignored.
     */
    private fun showInputRefundAmt(orderPayModel: OrderPayModel) {
        var maxPayAmt: Long = orderPayModel.getRealPayAmt()
        if (orderDisCalcRspData != null) {
            if (orderDisCalcRspData!!.getOrderPayAmt() < 0) {
                if (maxPayAmt > Math.abs(orderDisCalcRspData!!.getOrderPayAmt().toDouble())) {
                    maxPayAmt = Math.abs(orderDisCalcRspData!!.getOrderPayAmt().toDouble()).toLong()
                }
            }
        }
        val dialog = InputOrderAmtDialog(orderPayModel, maxPayAmt)
        dialog.setOnInputOrderAmtListener(object : InputOrderAmtDialog.OnInputOrderAmtListener() {
            override fun onOrderAmtChange(inputType: Int, disAmt: Long) {
                if (disAmt == 0L) {
                    return
                }
                goRefundAmt(orderPayModel, disAmt)
            }
        })
        dialog.show(activity as FyBaseActivity?)
    }

    /**
     * The pay list and totals are refreshed only after a successful refund.
     */
    private fun goRefundAmt(orderPayModel: OrderPayModel, refundPayAmt: Long) {
        if (cashierActionWork == null) return
        cashierActionWork!!.orderPayRefund(
            (activity)!!,
            orderModel!!,
            orderPayModel,
            refundPayAmt
        ) { success, msg, obj ->
            if (!success) {
                return@orderPayRefund
            }
            updatePayList()
            calcOrderAmt()
        }
    }

    /**
     * Applies a cache update only if it belongs to the current order and the flow is heavy. With
     * no openId in the cache, any local member is reported as having left and is dropped;
     * otherwise the member is read from the local database. With onlyUpdateVip it stops when the
     * member is unchanged. Otherwise it reloads the order, dismisses an open member query,
     * reparses the discounts and recalculates.
     */
    fun updateOderDis(cacheModel: TableCacheModel?, onlyUpdateVip: Boolean = false) {
        XLog.i(" 优惠信息发生变化  updateOderDis  ")
        if (cacheModel == null || orderModel == null
            || cacheModel.getOrderNo() != orderModel!!.getOrderNo()
        ) {
            return
        }
        if (!isHeavy) {
            return
        }
        var curOpenId = if (memberInfoModel != null) memberInfoModel!!.getOpenId() else null
        var localOrderModel: OrderModel? = null
        if (TextUtils.isEmpty(cacheModel.getOpenId())) {

            if (memberInfoModel != null) {
                DataManager.getInstance()
                    .customerExit(
                        false, orderModel, memberInfoModel!!.getOpenId(), null
                    )
            }
            memberInfoModel = null
        } else {
            memberInfoModel = SqliteProductManager.getInstance().findMemberInfo(
                cacheModel.getOpenId(), cacheModel.getOrderNo()
            )
        }
        if (onlyUpdateVip && curOpenId == memberInfoModel?.getOpenId()) {
            return
        }

        localOrderModel = SqliteProductManager.getInstance()
            .findOrder("" + orderModel!!.getOrderNo())
        if (localOrderModel != null) {
            orderModel = localOrderModel
        }
        if (queryVipDialog?.getDialog()?.isShowing() == true) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_xin_xi_shua_xin_i))
            queryVipDialog?.getDialog()?.dismiss()
        }
        AppCalcManager.getInstance()
            .parseDiscount(cacheModel, false )
        AppCalcManager.getInstance().loadOrderInfo(orderModel, payTypeHashMap)

        setMemberInfoModel(memberInfoModel, true)
        if (localOrderModel != null) {
            setNewOrderModel(localOrderModel, true)
        } else {
            refreshAllCalcAmt()
        }
    }

    /**
     * The member area is refreshed only on success and while the view is still visible.
     */
    internal fun refreshCustomerBalance() {
        if (memberInfoModel == null) return
        DataManager.getInstance().queryCustomerBalance(
            false, memberInfoModel
        ) { status ->
            if (status.success && getVisibility() == VISIBLE) {
                refreshMemberUI()
            }
        }
    }


    private fun loadPayType() {
        loadPayType(true)
    }

    /**
     * Rebuilds both pay type collections. Customer-order mode always gets exactly the "SCAN" and
     * "YFK" entries; otherwise the list comes from DataManager. The member entry is then added or
     * removed, and the selection is optionally reset.
     */
    fun loadPayType(resetTypeSelect: Boolean) {
        payTypeHashMap.clear()
        payTypeList.clear()
        if (LMAppConfig.isCustomerOrder()) {
            payTypeList.add(PayTypeModel("SCAN", I18nUtils.getString(R.string.sao_ma_zhi_fu)))
            payTypeList.add(PayTypeModel("YFK", I18nUtils.getString(R.string.vip_member_pay)))
        } else {
            payTypeList.addAll(
                DataManager.getInstance().getPayTypeList()
            )
        }
        for (payTypeModel in payTypeList) {
            payTypeHashMap.put(payTypeModel.getPayId(), payTypeModel)
        }
        checkMemberPayType(false)
        if (resetTypeSelect) {
            resetPayTypeSelected(true, true)
        }
    }

    /**
     * With no member, the "YFK" entry is removed from both collections. With a member and no "YFK"
     * entry, DataManager's member pay model is inserted at index 0 so it shows first in the grid.
     */
    private fun checkMemberPayType(notifyUI: Boolean) {
        val memberPayType = payTypeHashMap["YFK"]
        if (memberInfoModel == null) {
            if (memberPayType != null) {
                payTypeList.remove(memberPayType)
                payTypeHashMap.remove("YFK")
            }
        } else {
            if (memberPayType == null) {
                val payTypeModel = DataManager.getInstance().getMemberPayModel()!!

                payTypeList.add(
                    0, payTypeModel
                )
                payTypeHashMap.put(
                    payTypeModel.getPayId(), payTypeModel
                )
            }
        }
        if (notifyUI) {
            resetPayTypeSelected(true, true)
        }
    }


    /**
     * Applies only to the phone POS project. If the user supports invoices, the checkbox is
     * enabled and is shown pre-checked only when template "07" shows "billQRCode". If invoices are
     * not supported, the checkbox is disabled and the underlined hints are shown. Other projects
     * hide all three views.
     */
    private fun handlePrintInvoiceShow() {
        if (LMAppConfig.isPhonePosProject()) {
            if (mUserModel.isSupportInvoice()) {
                XLog.i("  收银台 发票 门店开通发票了  ")
                binding.printInvoiceCb.isEnabled = true
                binding.fapiaoHint1Tv.setVisibility(GONE)
                binding.fapiaoHintTv.setVisibility(GONE)
                if ((PrintTemplateManager.getTemplast()
                        .getTemplate("07") as TemplateTicketOrder).isShow("billQRCode")
                ) {
                    XLog.i("  收银台 发票 门店开通发票了  小票模版勾选了开发票")
                    binding.printInvoiceCb.setVisibility(VISIBLE)
                    binding.printInvoiceCb.isChecked = true
                } else {
                    XLog.i("  收银台 发票 门店开通发票了  小票模版没有选开发票")
                    binding.printInvoiceCb.setVisibility(GONE)
                }
            } else {
                binding.printInvoiceCb.isEnabled = false
                binding.fapiaoHint1Tv.setVisibility(VISIBLE)
                binding.fapiaoHintTv.setVisibility(VISIBLE)
                binding.fapiaoHint1Tv.setPaintFlags(
                    binding.fapiaoHintTv.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
                )
                binding.fapiaoHint1Tv.setOnClickListener { v ->
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    LMAppConfig.getH5URL() + "/invoicesManagement?back=true"
                }

                binding.fapiaoHintTv.setOnClickListener { v ->
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    LMAppConfig.getH5URL() + "/invoicesManagement?back=true"
                }
            }
        } else {
            binding.printInvoiceCb.setVisibility(GONE)
            binding.fapiaoHint1Tv.setVisibility(GONE)
            binding.fapiaoHintTv.setVisibility(GONE)
        }
    }


    /**
     * Each check flag is rebuilt from the group pays, so entries that carry group coupons stay
     * marked after a reset; updateUI pushes the list to the grid again.
     */
    private fun resetPayTypeSelected(updateUI: Boolean, useDefaultPayType: Boolean) {
        if (selectPayTypeModel != null) {
            selectPayTypeModel!!.check = false
        }
        selectPayTypeModel = null
        for (payTypeModel in payTypeList) {
            payTypeModel.check =
                AppCalcManager.getInstance().hasGroupPayType(payTypeModel.getPayId())
        }
        if (useDefaultPayType) {
            defaultPayType()
        }
        if (updateUI) {
            payTypeAdapter!!.setDataList(payTypeList)
        }
    }

    private fun defaultPayType() {
    }

    /**
     * Chosen in the credit dialog; goOrderConfirmOrder clears it for non-credit pay types, and
     * clearCache clears it too.
     */
    private var selectAccountModel: OrderAccountModel? = null

    /**
     * On confirm, the account and the credit pay type are stored before onOrderPayOrder, because
     * that method and orderGoPay read them from the fields.
     */
    private fun showCreditPay(payTypeModel: PayTypeModel) {
        val dialog = OrderCreditDialog(AppUtils.unwrap(getContext()))
        if (orderDisCalcRspData != null) {
            dialog.setWaitPayAmt(orderDisCalcRspData!!.getOrderPayAmt())
        }
        dialog.setOnConfirmListener { accountModel ->
            selectAccountModel = accountModel
            selectPayTypeModel = payTypeModel
            onOrderPayOrder()
        }
        dialog.show()
    }

    /**
     * Null until initData; most calls on it are null-guarded.
     */
    var cashierActionWork: CashierActionWork? = null

    /**
     * Runs the confirm path with printPreTicket set, so goOrderConfirmOrder prints and returns
     * without paying. It prefers the "SCAN" type, falls back to the first grid entry, and uses the
     * full due amount only when split pay is checked.
     */
    fun printPreTicket() {
        if (orderDisCalcRspData == null) {
            return
        }
        partPayAmt = (if (binding.payExtCb.isChecked) orderDisCalcRspData!!.getOrderPayAmt() else 0L)
        selectPayTypeModel = payTypeHashMap["SCAN"]
        if (payTypeList.isNotEmpty() && selectPayTypeModel == null) {
            val model = payTypeList[0]
            selectPayTypeModel = model
            model.check = true
            payTypeAdapter?.notifyDataSetChanged()
        }

        onOrderPayOrder(true)
    }

    private fun onOrderPayOrder() {
        onOrderPayOrder(false)
    }

    /**
     * updateCheckExtState runs first because the checkbox state decides the branch below. Without
     * split pay and with nothing due, the pay type is replaced by the first group pay's type when
     * a group discount exists, or by cash otherwise, so a fully covered order can still be
     * confirmed.
     */
    private fun onOrderPayOrder(printPreTicket: Boolean) {
        if (orderDisCalcRspData == null) {
            return
        }
        updateCheckExtState()
        mPrintPreTicket = printPreTicket
        if (!binding.payExtCb.isChecked()) {
            if (orderDisCalcRspData!!.getOrderPayAmt() <= 0) {
                if (orderDisCalcRspData!!.getGroupPayDisData().getGroupDisAmt() > 0) {
                    selectPayTypeModel =
                        payTypeHashMap[orderDisCalcRspData!!.getGroupPayDisData().getGroupPayDisList()
                            .get(0).getGroupPayType()]
                } else {
                    selectPayTypeModel = DataManager.getInstance().getCashPay()
                }
            }
        }
        if (selectPayTypeModel != null) {
            if (selectPayTypeModel!!.isBalance()) {
                showBalanceVerity(selectPayTypeModel!!)
                return
            }
            swithConfirmOrder(selectPayTypeModel!!)
            return
        }
        AppInfoUtils.toast(R.string.payview_please_select_paytype)
    }


    /**
     * Kept so readNFCCardNo and updateOderDis can reach the open member input dialog.
     */
    var queryVipDialog: InputMemberDialog? = null
    private var isMemberPayVerity = false

    private var lastMemberVerityTime: Long = 0
    /**
     * Blocks with a toast when there is no member or the balance is below 1. The verify dialog
     * shows partPayAmt under split pay and the full due amount otherwise. For members who need an
     * SMS code, verification is forced again once more than 21600 ms have passed since
     * lastMemberVerityTime. Cancelling clears the selection.
     */
    private fun showBalanceVerity(payTypeModel: PayTypeModel): Boolean {
        if (memberInfoModel == null) {
            resetPayTypeSelected(true, false)
            AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_xin_xi_bu_cun_zai))
            refreshMemberUI()
            return false
        }
        if (memberInfoModel!!.getBalance() < 1) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_yu_e_bu_zu_i))
            return false
        }
        val partPayAmt =
            (if (binding.payExtCb.isChecked()) partPayAmt else orderDisCalcRspData!!.getOrderPayAmt())
        isMemberPayVerity = memberInfoModel!!.isBalancePayNeedVerify()
        if (memberInfoModel!!.isbalancePayNeedSmsCode()) {
            if (System.currentTimeMillis() - lastMemberVerityTime > 21600L) {
                isMemberPayVerity = true
            }
        }

        if (!isMemberPayVerity) {
            swithConfirmOrder(payTypeModel)
            return true
        }
        memberInfoModel!!.isCustomerbefourPay = true
        DialogUtils.showVipVerifyDialog(
            activity as Activity?,
            memberInfoModel,
            partPayAmt,
            { psw, pswMode, isVerifyCode ->
                isMemberPayVerity = false
                lastMemberVerityTime = System.currentTimeMillis()
                swithConfirmOrder(payTypeModel)
            },
            { dialog ->
                resetPayTypeSelected(true, false)
            }
        )
        return false
    }

    /**
     * Blocks while loading, without an order in desk business, or without new cart items
     * otherwise. It shows the coupon-zero alert once until it is accepted. When nothing is due: an
     * order whose real payment is 0 or more is rejected; with a negative real payment only cash is
     * allowed, so cash is preselected and the cashier must press again.
     */
    fun isCanPay(payTypeModel: PayTypeModel): Boolean {
        if (isLoading) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_jia_zai_zhong_dqing_shao_hou_zai_shi_i))
            return false
        }
        if (mUserModel.isDeskBusi()) {
            if (orderModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_ding_dan_you_wu_i))
                return false
            }
        } else {
            if (!ShopCartManager.getInstance().hasNewProduct()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_jia_gou_shang_pin_i))
                return false
            }
        }
        if (!isIgnoreCouponZero
            && AppCalcUtils.isCouponZero(orderDisCalcRspData)
        ) {
            DialogUtils.showCouponZeroAlert(
                activity
            ) { dialog, which ->
                dialog.dismiss()
                isIgnoreCouponZero = true
                isCanPay(payTypeModel)
            }
            return false
        }
        if (orderDisCalcRspData!!.getOrderPayAmt() <= 0) {
            if (orderDisCalcRspData!!.getRealPayedAmt() >= 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i))
                return false
            } else if (!payTypeModel.isCashPay()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i))
                resetPayTypeSelected(false, false)
                val cashPayModel = payTypeHashMap["CASH"]
                if (cashPayModel != null) {
                    cashPayModel.check = true
                    selectPayTypeModel = cashPayModel
                }
                payTypeAdapter!!.notifyDataSetChanged()
                return false
            }
        }
        return true
    }


    private fun refreshMemberUI() {
        binding.vipInfoView.setData(memberInfoModel, deskInfoModel)
        if (memberInfoModel != null) {
            binding.memberDisAmtInfoLl.setVisibility(VISIBLE)
            queryVipView?.setVisibility(GONE)
        } else {
            binding.memberDisAmtInfoLl.setVisibility(GONE)
            queryVipView?.setVisibility(VISIBLE)
        }
    }

    /**
     * Both branches disable the checkbox; only its checked state changes, following isCheckExtPay.
     */
    private fun updateCheckExtState() {
        if (orderDisCalcRspData == null) {
            return
        }

        if (isCheckExtPay()) {
            binding.payExtCb.setChecked(true)
            binding.payExtCb.setEnabled(false)
        } else {
            binding.payExtCb.setChecked(false)
            binding.payExtCb.setEnabled(false)
        }
    }

    /**
     * Heavy orders are refetched from the server before confirming; all other orders confirm
     * directly.
     */
    private fun swithConfirmOrder(payTypeModel: PayTypeModel) {
        if (orderModel != null && orderModel!!.isHeavyOrder()) {
            queryOrderAndConfirmOrder(payTypeModel)
            return
        }
        orderConfirmOrder(payTypeModel)
    }

    /**
     * The local isHeavy shadows the field and refers to the order itself. Split pay is forced for
     * heavy orders without auto clear-desk, multi-pay totals, group face amounts with money still
     * due, new coupons, anti-checked-out heavy orders, or a partial amount. Example: due 10000 and
     * partPayAmt 4000 make partChange true.
     */
    private fun isCheckExtPay(): Boolean {
        val isHeavy = orderModel != null && orderModel!!.isHeavyOrder()
        if (isHeavy && !LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
            return true
        }
        val heavyFirstOrder = isHeavy && orderModel!!.isAntiCheckouted()
        val hasGroupFaceAmt = orderDisCalcRspData!!.groupPayDisData.getTotalFaceAmt() > 0
                && orderDisCalcRspData!!.orderPayAmt > 0
        val hasDuoCiJiaoYin = orderModel != null && orderModel!!.getMultiTotalPayAmt() > 0
        val showCredit = AppCalcUtils.hasNewCoupon(orderDisCalcRspData!!.groupPayDisData)
        val partChange =
            (partPayAmt > 0 && (orderDisCalcRspData!!.orderPayAmt > 0 && partPayAmt != orderDisCalcRspData!!.orderPayAmt))
        return (hasDuoCiJiaoYin || hasGroupFaceAmt || showCredit || heavyFirstOrder || partChange)
    }


    /**
     * When the server copy differs from the local order, the server copy is adopted and the
     * cashier is told to retry. Otherwise the server's order number is copied over, an invalid one
     * aborts, and the loading dialog stays up into orderConfirmOrder.
     */
    private fun queryOrderAndConfirmOrder(payTypeModel: PayTypeModel) {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().getOrderInfoSaveNoCheck(
            orderModel!!.getOrderNoStr()
        ) { status ->
            if (!status.success) {
                ActivityManager.getInstance().dismissDialog()
                ActivityManager.getInstance().handleHttpError(status)
                return@getOrderInfoSaveNoCheck
            }

            val orderModelNotCheck: OrderModel = status.obj as OrderModel
            val isChange = OrderUtils.isOrderConfirmChange(
                orderModel, orderModelNotCheck
            )
            if (isChange) {
                ActivityManager.getInstance().dismissDialog()
                setNewOrderModel(orderModelNotCheck, true)
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_geng_xin_dyi_zhong_xin_zai_shi_i))
                return@getOrderInfoSaveNoCheck
            }
            if (orderModel != null) {
                orderModel!!.setOrderNo(orderModelNotCheck.getOrderNo())
            }
            if (orderModel != null && !orderModel!!.isVaildOrderNo()) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_wei_tong_bu_dqing_shao_hou_zai_shi))
                return@getOrderInfoSaveNoCheck
            }
            orderConfirmOrder(payTypeModel)
        }
    }

    /**
     * CashierActionWork may take over the order first, in which case nothing changes here.
     * Unchanged orders are ignored. A changed order is loaded into AppCalcManager and registered
     * for updates, and it is recalculated only while it is not yet confirmed. Heavy flows with
     * notify also push it into the cart.
     */
    fun setNewOrderModel(newOrderModel: OrderModel?, notify: Boolean) {
        val isChange = OrderUtils.isOrderChange(orderModel, newOrderModel)
        XLog.d(
            ("$TAG setNewOrderModel=$newOrderModel notify=$notify isChange=$isChange isConfirmOrder=${newOrderModel?.isConfirmOrder}")
        )
        if (overOrderModel(newOrderModel)) {
            return
        }
        if (!isChange) return
        orderModel = newOrderModel
        if (orderModel != null && !isHeavy) {
            ShopCartManager.getInstance().setLightOrderModel(orderModel)
        }
        AppCalcManager.getInstance().loadOrderInfo(orderModel, payTypeHashMap)
        setOrderListener()
        if (orderModel != null) {
            if (newOrderModel != null && !newOrderModel.isConfirmOrder) {
                refreshAllCalcAmt()
            }
        }
        updateOrderInfo()
        if (notify && isHeavy) {
            ShopCartManager.getInstance().buyHeavyOrderProduct(orderModel)
        }
    }

    private fun setOrderListener() {
        OrderManager.getInstance().setOnOrderListener(onOrderListener)
        if (orderModel != null) {
            OrderManager.getInstance().setListenerOrderId(orderModel!!.getOrderNoStr())
        }
        if (deskInfoModel != null && deskInfoModel!!.isOrderStatus()) {
            OrderManager.getInstance().setListenerOrderId("" + deskInfoModel!!.getOrderNo())
        }
    }

    /**
     * Ignored while loading. Otherwise the pending message is replaced, so calls within 30 ms of
     * each other produce a single refreshOrderAll.
     */
    private fun refreshAllCalcAmt() {
        if (isLoading
        ) {
            return
        }
        mHandler.removeMessages(MSG_UPDATE_AMT)
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_AMT, 30)
    }

    /**
     * Posts to the root view, so setNewOrderModel runs in the view's message queue rather than on
     * the calling thread.
     */
    private val onOrderListener = OrderManager.OnOrderListener { order ->
        binding.getRoot().post(Runnable {
            setNewOrderModel(order, true)
        })
    }

    /**
     * The checkbox is always hidden, but its checked state still drives payment. It is forced
     * checked and locked by the listed conditions, including any attached member. It is unchecked
     * and locked when nothing is due. Otherwise it stays editable, and only the first pass, marked
     * by tag "1", takes its value from the order's multi-pay flag.
     */
    private fun updateOrderInfo() {
        if (orderDisCalcRspData == null) {
            return
        }
        binding.payExtCb.setVisibility(GONE)
        val isFirstUpdate = "1" == binding.payExtCb.getTag()
        val hasGroupFaceAmt = orderDisCalcRspData!!.getGroupPayDisData().getTotalFaceAmt() > 0
                && orderDisCalcRspData!!.orderPayAmt > 0
        val hasDuoCiJiaoYin = orderModel != null && orderModel!!.getMultiTotalPayAmt() > 0
        val heavyFirstOrder = isHeavy && !mUserModel.isAutoClearDesk()
        val hasNewCoupon = AppCalcUtils.hasNewCoupon(orderDisCalcRspData!!.getGroupPayDisData())
        val hasUserId: Boolean = memberInfoModel != null
        if (heavyFirstOrder
            || hasDuoCiJiaoYin
            || hasGroupFaceAmt
            || hasNewCoupon
            || hasUserId
        ) {
            binding.payExtCb.setChecked(true)
            binding.payExtCb.setEnabled(false)
        } else {
            if (orderDisCalcRspData!!.getOrderPayAmt() <= 0) {
                binding.payExtCb.setChecked(false)
                binding.payExtCb.setEnabled(false)
            } else {
                binding.payExtCb.setEnabled(true)
                if (isFirstUpdate) {
                    if (orderModel != null) {
                        binding.payExtCb.setChecked(orderModel!!.isPayTypeMultiPay())
                    } else {
                        binding.payExtCb.setChecked(false)
                    }
                }
            }
        }
        binding.payExtCb.setTag("0")
        updatePayList()
    }

    private fun updateGroupList(couponDisData: GroupPayDisData?) {
        if (couponDisData == null) {
            payGroupListAdapter?.setDataList(null, null)
        } else {
            payGroupListAdapter?.setDataList(
                couponDisData.getGroupPayDisList(),
                orderModel
            )
        }
    }

    /**
     * Positive records are inserted at the front, which reverses their order, and the rest are
     * appended in their original order. Example: A(100), B(0), C(200) become [C, A, B]. The
     * adapter is left alone when both the new list and the current one are empty.
     */
    private fun updatePayList() {
        val payRecordList: MutableList<OrderPayModel?> = ArrayList()
        if (orderModel != null && orderModel!!.getPayRecordList().size > 0) {
            val payRecordList2 =
                ArrayList(orderModel!!.getPayRecordList())
            val iterator = payRecordList2.iterator()
            var last: MutableList<OrderPayModel?> = ArrayList()
            while (iterator.hasNext()) {
                val orderPayModel = iterator.next() as OrderPayModel
                if (orderPayModel.getRealPayAmt() > 0) {
                    payRecordList.add(0, orderPayModel)
                } else {
                    last.add(orderPayModel)
                    iterator.remove()
                }
            }
            payRecordList.addAll(last)
        }
        XLog.d(TAG + " 更新支付记录=" + payRecordList.size + " orderModel=" + orderModel)
        if (payRecordList.size == 0 && orderPayListAdapter?.getCount() == payRecordList.size) {
            return
        }
        orderPayListAdapter?.setDataList(payRecordList)
    }

    /**
     * When isNotInput says input is still needed, the meal-code dialog runs first and confirmation
     * continues from its callback.
     */
    private fun orderConfirmOrder(payTypeModel: PayTypeModel) {
        if (isNotInput()) {
            goOrderConfirmOrder(payTypeModel)
            return
        }
        selectInputData(false
        ) { success: Boolean, msg: String?, o: Any? ->
            goOrderConfirmOrder(payTypeModel)
        }
    }

    /**
     * Stores the meal code and guest count, and sets isIgnoreInput so later isNotInput calls pass.
     */
    private fun selectInputData(force: Boolean, callback: Callback<Any?>) {
        DialogUtils.showInputMealCode(0
        ) { success, peopleNum, mealCode, deskModel ->
            this.mealCode = mealCode
            if (dbOrderModel != null) {
                dbOrderModel!!.setGuestsCount(peopleNum)
            }
            isIgnoreInput = true
            callback.onCallback(true, I18nUtils.getString(R.string.success), null)
        }
    }

    /**
     * Returns false only when no input has been taken yet, the meal code is empty, there is no
     * order, the config asks for the people count, the flow is not heavy and the user has custom
     * meal codes; every other case returns true.
     */
    fun isNotInput(): Boolean {
        if ((!isIgnoreInput
                    && TextUtils.isEmpty(mealCode)
                    && orderModel == null && SSAppConfig.getLocalConfig()
                .isOrderInputPeopleNumber())
        ) {
            return (isHeavy
                    || !mUserModel.isCustomMealCode())
        }
        return true
    }

    private fun overOrderModel(newOrderModel: OrderModel?): Boolean {
        return cashierActionWork != null && cashierActionWork!!.overOrderModel(
            newOrderModel
        )
    }

    /**
     * The pay button stays disabled until the callback's updateSubmitBtn. The due amount sent is
     * orderPayAmt minus partPayAmt, floored at 0. Example: due 10000 and part 3000 send 7000,
     * while part 10000 sends 0. Orders that are not heavy also send orderChange.
     */
    private fun goOrderConfirmOrder(payTypeModel: PayTypeModel) {
        binding.payBtn.setEnabled(false)
        ActivityManager.getInstance().showDialog()
        val params: OrderParams = OrderParams()
        params.setMealCode(mealCode)
        if (!mUserModel.isDeskBusi()) {
            if (deskInfoModel != null) {
                params.setTableTalvatiaId(deskInfoModel!!.getTermId())
                params.setTableTermName(deskInfoModel!!.getTableNm())
            }
        }
        if (!mUserModel.isDeskBusi()) {
            params.setGuestsCount(dbOrderModel?.getGuestsCount()!!)
        }

        if (!binding.payExtCb.isChecked()) {
            partPayAmt = 0
        }
        var sholdPayAmt: Long = 0
        sholdPayAmt =
            orderDisCalcRspData!!.getOrderPayAmt() - partPayAmt
        if (sholdPayAmt <= 0) {
            sholdPayAmt = 0
        }
        params.setPrintConfirmTicket(mPrintPreTicket)
        params.setShouldPayAmt(sholdPayAmt)
        params.setPayType(payTypeModel.getPayId())
        params.setCashReceivedAmt(cashReceivedAmt)
        params.setPartPayAmt(partPayAmt)
        if (orderModel != null) {
            params.offlineOrderVersion = orderModel!!.getOfflineOrderVersion()
            if (!orderModel!!.isHeavyOrder()) params.setOrderChange(orderChange)
        }
        if (!payTypeModel.isCreditPay()) {
            selectAccountModel = null
        }
        params.setUserMemo(orderRemarks)
        cashierActionWork?.confirmOrder(
            binding.payExtCb.isChecked(),
            payTypeModel, memberInfoModel,

            selectAccountModel,
            deskInfoModel,
            orderModel,
            params
        ) { status ->
            updateSubmitBtn()
            // On failure orderChange returns to true so the next attempt sends the cart again;
            // code "120005" shows the server message in an alert, and all other errors go to
            // handleHttpError.
            mPrintPreTicket = false
            if (!status.success) {
                orderChange = true
                ActivityManager.getInstance().dismissDialog()
                if ("120005" == status.code) {
                    DialogUtils.showAlert(
                        activity as Activity?,
                        status.msg,
                        null
                    )
                } else {
                    ActivityManager.getInstance().handleHttpError(status)
                }
                return@confirmOrder
            }

            val oModel: OrderModel = status.obj as OrderModel
            if (overOrderModel(oModel)) {
                return@confirmOrder
            }
            // After a successful confirmation the returned order is adopted and check info is
            // saved before any printing or payment.
            orderChange = false
            setNewOrderModel(oModel, true)

            cashierActionWork?.saveCheckInfo(orderModel, isPrintInvoice(), true)

            setOrderListener()

            val stringBuilder: StringBuilder = StringBuilder()
            stringBuilder.append(" 订单号：" + oModel.getOrderNo())
                .append("\n")
                .append(" 打印预结单：" + params.isPrintConfirmTicket())
                .append("\n")
                .append(" 桌台号：" + oModel.getTableTermName())
                .append("\n")
                .append(" 订单金额：" + oModel.getOrderAmt())
                .append("\n")
                .append(" waitPayAmt 待支付金额：" + oModel.getWaitPayAmt())
                .append("\n")
                .append(" 参数 sholdPayAmt  待支付金额：" + sholdPayAmt)
                .append("\n")
                .append(" partPayAmt 待支付金额：" + partPayAmt)
                .append("\n")

            // In pre-ticket mode the full due amount is saved as a "SCAN" multi-pay record and the
            // print is sent, through advanceOrderCouldPrint on phone POS or the connected service,
            // or as template "07" on desk projects; the method then returns without paying.
            if (params.isPrintConfirmTicket()) {
                ActivityManager.getInstance().dismissDialog()
                orderModel!!.needPrint = true
                SqliteProductManager.getInstance()
                    .saveOrUpdateMultiPayModel(
                        orderModel!!.getOrderNo(), orderDisCalcRspData!!.getOrderPayAmt(),
                        "SCAN"
                    )
                if (LMAppConfig.isPhonePosProject() || LMAppConfig.IS_CONNECT_POS_SERVICE) {
                    oModel.needPrint = true
                    for (i in oModel.getPriceList().indices) {
                        val priceModel: PriceModel? = oModel.getPriceList().get(i)
                        if (priceModel is OfferPriceModel) {
                            val offerPriceModel: OfferPriceModel? = priceModel
                            stringBuilder.append("打印  name " + (if (offerPriceModel != null) offerPriceModel.getName() else " ") + "  price :" + (if (offerPriceModel != null) offerPriceModel.getPrice() else " "))
                                .append("\n")
                        }
                    }
                    // The offer price lines are logged before and after parseWithJSON.
                    oModel.parseWithJSON()
                    for (i in oModel.getPriceList().indices) {
                        val priceModel: PriceModel? = oModel.getPriceList().get(i)
                        if (priceModel is OfferPriceModel) {
                            val offerPriceModel: OfferPriceModel? = priceModel
                            stringBuilder.append("111 打印  name " + (if (offerPriceModel != null) offerPriceModel.getName() else " ") + "  price :" + (if (offerPriceModel != null) offerPriceModel.getPrice() else " "))
                                .append("\n")
                        }
                    }
                    DataManager.getInstance()
                        .advanceOrderCouldPrint(oModel, null)
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin_yu_jie_dan_i))
                } else if (LMAppConfig.isDeskProject()) {
                    DataManager.getInstance().sendPrintMsg(
                        orderModel, "07",
                        !LMAppConfig.IS_CONNECT_POS_SERVICE
                    ) { status2 ->
                        AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin_yu_jie_dan_i))
                    }
                }
                XLog.d(stringBuilder.toString())
                return@confirmOrder
            }
            XLog.d(stringBuilder.toString())
            // The amount passed to orderGoPay is the one stored in params, which is 0 when split
            // pay was off.
            orderGoPay(payTypeModel, params.partPayAmt, params)
        }
    }

    /**
     * Removes every pending handler message before resetting, so no delayed recalculation runs
     * against the cleared order. Member, pay types, input flags, discounts and the amount widgets
     * are all reset; isLoading keeps its value.
     */
    fun clearCache() {
        XLog.d("清空收银台信息 deskInfoModel=" + deskInfoModel + " orderModel=" + orderModel)
        mHandler.removeMessages(MSG_VIEW_SHOW)
        mHandler.removeMessages(MSG_UPDATE_AMT)
        mHandler.removeCallbacksAndMessages(null)
        ShopCartManager.getInstance().clearLightOrderModel()
        mealCode = ""
        dbOrderModel = null
        isIgnoreInput = false
        isIgnoreCouponZero = false
        payTypeHashMap.clear()
        payTypeList.clear()
        selectAccountModel = null
        orderModel = null
        deskInfoModel = null
        memberInfoModel = null
        binding.discountItemLayout.allStateHide()
        AppCalcManager.getInstance().clearAllDiscount()
        resetPayAmt()
    }

    /**
     * The response is ignored once the view is hidden. On success the record with the matching
     * paySsn is flagged showList, and the list is rebuilt.
     */
    private fun queryOrderPayList(orderPayModel: OrderPayModel) {
        if (orderModel == null) return
        DataManager.getInstance().getOrderPayList(
            true, orderModel, null,
            object : OnDataListener<Any?> {
                override fun callBack(status: HttpStatus<Any?>) {
                    if (getVisibility() != VISIBLE) {
                        return
                    }
                    if (!status.success) {
                        AppInfoUtils.toast(status.msg)
                        return
                    }

                    for (orderPayModelTem in orderModel!!.getPayRecordList()) {
                        if (orderPayModel.getPaySsn() == orderPayModelTem.getPaySsn()) {
                            orderPayModelTem.showList = true
                            break
                        }
                    }
                    updatePayList()
                }
            })
    }

    private fun resetPayAmt() {
        binding.zeroPointTv.setVisibility(GONE)
        binding.memberDisAmtInfo1Tv.setVisibility(GONE)
        binding.memberDisAmtInfo2Tv.setVisibility(GONE)
        binding.cashierDiscountTv.setValue("")
        binding.orderDisAmtTv.setValue("")
        binding.memberDisAmtTv.setValue("")
        binding.befourPayAmtTv.setValue("")
        binding.payAmtTv.setValue("")
        binding.fixAmtTv.setValue("")
        updateGroupList(null)
        updatePayList()
    }

    /**
     * Does nothing without an order. The order's account id is reset, then set only for a credit
     * account. The due amount becomes maxPayAmt. Balance, scan and credit each have their own
     * CashierActionWork call; all other types set payType and use the generic one, which refreshes
     * the pay list on success.
     */
    private fun orderGoPay(
        payTypeModel: PayTypeModel, partPayAmt: Long,
        orderParams: OrderParams
    ) {
        if (orderModel != null) {
            cashierActionWork?.checkSecondOrderNo(
                orderModel!!,
                partPayAmt, "OrderPayView saasGoPay"
            )
            orderModel!!.setAccountId("")
            if (selectAccountModel != null) {
                orderModel!!.setAccountId("" + selectAccountModel!!.getId())
            }

            val params: OrderGoPayParams =
                OrderGoPayParams(orderModel, memberInfoModel, partPayAmt)
            params.maxPayAmt = orderDisCalcRspData!!.getOrderPayAmt()
            params.dismissDialog = (false)
            params.isPos = (payTypeModel.isPosPay())
            if (payTypeModel.isBalance()) {
                cashierActionWork?.orderPayWithMember(
                    params, object : OnDataListener<Any> {
                        override fun callBack(status: HttpStatus<Any>) {
                            if (!status.success) {
                                return
                            }
                            refreshMemberUI()
                        }
                    })
                return
            }
            if (payTypeModel.isScanPay()) {
                params.notQueryMember = false
                cashierActionWork?.orderPayWithScan(
                    orderParams, params, payTypeModel
                )
                return
            }
            if (payTypeModel.isCreditPay()) {
                cashierActionWork?.orderPayWithCredit(params)
                return
            }
            params.payType = (payTypeModel.getPayId())

            cashierActionWork?.orderPayWithPayType(
                params, object : OnDataListener<Any> {
                    override fun callBack(status: HttpStatus<Any>) {
                        if (!status.success) {
                            return
                        }
                        updatePayList()
                    }
                })
        }
    }

    /**
     * With split pay and money due, payBtn is shown disabled with the due amount. When nothing is
     * due, doneOrderBtn replaces it, and a negative due amount shows its absolute value as change
     * (for example -500 shows 500). Without split pay, payBtn is enabled and then checked again by
     * checkBtnEnable.
     */
    private fun updateSubmitBtn() {
        var txt = COMPLETE_ORDER_TXT
        if (orderModel != null && isHeavy) {
            if (!mUserModel.isAutoClearDesk()) {
                txt = I18nUtils.getString(R.string.li_ji_qing_tai)
            }
        }
        if (binding.payExtCb.isChecked()) {
            if (orderDisCalcRspData!!.getOrderPayAmt() > 0) {
                binding.payBtn.setText(
                    I18nUtils.getString(R.string.dai_zhi_fu_yis,
                        StringHelp.formatSymbolMoneyFen(
                            orderDisCalcRspData!!.getOrderPayAmt()
                        )
                    ))
                binding.payBtn.setEnabled(false)
                binding.payBtn.setVisibility(VISIBLE)
                binding.doneOrderBtn.setVisibility(GONE)
            } else {
                binding.payBtn.setVisibility(GONE)
                binding.doneOrderBtn.setVisibility(VISIBLE)
                checkBtnEnable(binding.doneOrderBtn)
                if (orderDisCalcRspData!!.getOrderPayAmt() < 0) {
                    binding.doneOrderBtn.setText(
                        I18nUtils.getString(R.string.zhao_ling_yisers,
                            StringHelp.formatSymbolMoneyFen(
                                Math.abs(
                                    orderDisCalcRspData!!.getOrderPayAmt()
                                        .toDouble()
                                )
                            ),
                            txt
                        ))
                } else {
                    binding.doneOrderBtn.setText(txt)
                }
                cashierActionWork?.closePayDialog()
            }
        } else {
            binding.payBtn.setEnabled(true)
            binding.payBtn.setText(I18nUtils.getString(R.string.jie_ttzhang))
            binding.payBtn.setVisibility(VISIBLE)
            binding.doneOrderBtn.setVisibility(GONE)
            checkBtnEnable(binding.payBtn)
        }
    }

    /**
     * Desk business needs an order; otherwise the cart must hold new products.
     */
    private fun checkBtnEnable(btn: TextView) {
        if (mUserModel.isDeskBusi()) {
            btn.setEnabled(orderModel != null)
        } else {
            btn.setEnabled(ShopCartManager.getInstance().hasNewProduct())
        }
    }

    /**
     * Only heavy orders are checked; the permission code passed depends on whether this is the
     * phone POS project.
     */
    private fun hasPayPermission(): Boolean {
        if (orderModel != null
            && orderModel!!.isHeavyOrder() && !AppPermissionHelps.actionCheckPermission(
                if (LMAppConfig.isPhonePosProject())
                    700403061100L
                else
                    "501117"
            )
        ) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.nin_de_zhang_hao_mei_you_zhi_fu_quan_xian_i))
            return false
        }
        return true
    }

    /**
     * A 500 ms double-click guard and the loading guard cover every button. Discount rows need
     * VerifyAction.DISCOUNT unless isAmtOut reports the amount is out. The done button repeats the
     * coupon-zero alert and re-clicks itself once it is accepted.
     */
    override fun onClick(v: View) {
        if (ClickUtils.isFastDoubleClick(500)) {
            return
        }
        if (isLoading) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_jia_zai_zhong_dqing_shao_hou_zai_shi_i))
            return
        }
        when (v.getId()) {
            R.id.orderDisAmtTv, R.id.cashierDiscountTv, R.id.fixAmtTv, R.id.befourPayAmtTv -> {
                if (AppCalcManager.getInstance().isAmtOut()) {
                    return
                }
                ActivityManager.getInstance().verifyMenuAction(
                    VerifyAction.DISCOUNT
                ) { success, verifyPsw, verifyModel ->
                    if (!success) {
                        return@verifyMenuAction
                    }
                    onDiscountAmt(v)
                }
            }

            R.id.payBtn -> {
                if (!hasPayPermission()) {
                    return
                }
                PayQueryManager.getInstance().setPrePayScanCode(null)
                onOrderPayOrder()
            }

            R.id.memberDisAmtInfoLl, R.id.vipInfoView -> {
                if (memberInfoModel == null) {
                    queryMember()
                    return
                }
                showMemberDialog(false)
            }

            R.id.doneOrderBtn -> {
                PayQueryManager.getInstance().setPrePayScanCode(null)
                XLog.d("点击完成订单 orderModel=" + orderModel)
                if (!hasPayPermission()) {
                    return
                }
                if (!isIgnoreCouponZero
                    && AppCalcUtils.isCouponZero(orderDisCalcRspData)
                ) {
                    DialogUtils.showCouponZeroAlert(
                        activity
                    ) { dialog, which ->
                        dialog.dismiss()
                        isIgnoreCouponZero = true
                        binding.doneOrderBtn.callOnClick()
                    }
                    return
                }
                if (isHeavy) {
                    onWorkOrderDone(true)
                } else if (isNotInput()) {
                    onWorkOrderDone(true)
                } else {
                    selectInputData(false
                    ) { success: Boolean, msg: String?, o: Any? -> onWorkOrderDone(false) }
                }

            }

            else -> {}
        }
    }

    /**
     * Blocked when the lowest-discount setting is 100 or more, or the limit setting is below 0. An
     * amount above the discountable part only shows the fixed-price notice. Example:
     * afterMemberDisAmt 10000 and fixed 3000 allow at most 7000.
     */
    private fun showKeyBoard(
        inputType: Int,
        calcDisAmt: Long,
        maxYsAmt: Long,
        disValue: String
    ) {
        if (SSAppConfig.getCashierDisConfig().isLowestState()) {
            if (SSAppConfig.getCashierDisConfig()
                    .getLowestDis() >= 100.0
            ) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_zhe_kou_quan_xian_i))
                return
            }
        }
        if (SSAppConfig.getCashierDisConfig().isLimitState()) {
            if (SSAppConfig.getCashierDisConfig()
                    .getLimitDis() < 0L
            ) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_zhe_kou_jin_e_quan_xian_i))
                return
            }
        }
        val dialog =
            InputOrderAmtDialog(
                inputType,
                calcDisAmt,
                maxYsAmt,
                disValue
            )
        dialog.setOnInputOrderAmtListener(object : InputOrderAmtDialog.OnInputOrderAmtListener() {
            override fun onOrderAmtChange(inputType: Int, disAmt: Long) {
                if ((orderDisCalcRspData!!.getFixedPriceTotalAmt() > 0)
                    && disAmt > orderDisCalcRspData!!.afterMemberDisAmt - orderDisCalcRspData!!.fixedPriceTotalAmt
                ) {
                    showFixAmt()
                    return
                }
                updateCashierPayAmt(inputType.toLong(), disAmt, 0.0)
            }

            override fun onOrderDiscountChange(inputType: Int, discount: Double) {
                updateCashierPayAmt(inputType.toLong(), 0, discount)
            }
        })
        dialog.show(activity as FyBaseActivity?)
    }


    private fun doneOrder(isManualClick: Boolean) {
        PayQueryManager.getInstance().setPrePayScanCode(null)
        XLog.d("点击完成订单 orderModel=" + orderModel + "  isManualClick " + isManualClick)
        if (isManualClick
            && (!isIgnoreCouponZero)
            && AppCalcUtils.isCouponZero(orderDisCalcRspData)
        ) {
            DialogUtils.showCouponZeroAlert(
                activity
            ) { dialog, which ->
                dialog.dismiss()
                isIgnoreCouponZero = true
                binding.doneOrderBtn.callOnClick()
            }
            return
        }
        if (isHeavy) {
            onWorkOrderDone(true)
        } else if (isNotInput()) {
            onWorkOrderDone(true)
        } else {
            selectInputData(false
            ) { success: Boolean, msg: String?, o: Any? -> onWorkOrderDone(false) }
        }
    }

    private fun onWorkOrderDone(alertChange: Boolean) {
        onWorkOrderDone(alertChange, true)
    }

    /**
     * The order takes the current orderChange flag before check info is saved and the multi-order
     * done alert runs with the due amount.
     */
    private fun onWorkOrderDone(alertChange: Boolean, alertDone: Boolean) {
        if (orderModel != null) orderModel!!.orderChange =
            orderChange
        cashierActionWork?.saveCheckInfo(
            orderModel, isPrintInvoice(), true
        )
        cashierActionWork?.alertMulitOrderDone(
            activity!!,
            orderModel,
            memberInfoModel,
            orderDisCalcRspData!!.orderPayAmt,
            alertChange, alertDone
        )
    }

    /**
     * The discountable amount excludes fixed-price goods. Example: 10000 after member discount
     * with 3000 fixed gives 7000, and 0 triggers the fixed-price notice. The pre-discount row uses
     * keyboard type 2; the other rows use the discount dialog, with type 1 for cashierDiscountTv
     * and 0 otherwise.
     */
    private fun onDiscountAmt(v: View) {
        val calcDisAmt: Long = orderDisCalcRspData!!.afterMemberDisAmt -
                orderDisCalcRspData!!.fixedPriceTotalAmt
        if (orderDisCalcRspData!!.fixedPriceTotalAmt > 0 && calcDisAmt == 0L) {
            showFixAmt()
            return
        }
        val maxYsAmt: Long = orderDisCalcRspData!!.afterMemberDisAmt
        when (v.getId()) {
            R.id.befourPayAmtTv -> {
                val disValue: String = binding.befourPayAmtTv.getValue()
                showKeyBoard(2, calcDisAmt, maxYsAmt, disValue)
            }

            R.id.orderDisAmtTv, R.id.cashierDiscountTv, R.id.fixAmtTv -> {
                val inputType: Long =
                    if (R.id.cashierDiscountTv == v.getId()) 1L else 0L
                DialogUtil.showInputDiscountAmtDialog(
                    activity!! as FyBaseActivity,
                    inputType, calcDisAmt, binding.orderDisAmtTv.getValue(),
                    binding.cashierDiscountTv.getValue(), true
                ) { tag: Long, pValue: Long, cVlaue: Double ->
                    if (tag == 0L && orderDisCalcRspData!!.fixedPriceTotalAmt > 0
                        && pValue > orderDisCalcRspData!!.afterMemberDisAmt - orderDisCalcRspData!!.fixedPriceTotalAmt
                    ) {
                        showFixAmt()
                        return@showInputDiscountAmtDialog
                    }
                    updateCashierPayAmt(tag, pValue, cVlaue)
                }
            }

            else -> {}
        }
    }

    /**
     * Type 0 applies a whole-order amount; any other type applies a percentage discount. Both then
     * go through the zero-wipe update and a recalculation.
     */
    private fun updateCashierPayAmt(inputType: Long, disAmt: Long, discount: Double) {
        if (0L == inputType) {
            AppCalcManager.getInstance().calcOrderDisWithDisAmt(disAmt)
        } else {
            AppCalcManager.getInstance().calcOrderDisWithDiscount(discount)
        }
        updateZeroType(false)
        refreshPayAmt()
        binding.discountItemLayout.reloadData()
    }

    private fun showFixAmt() {
        if (orderDisCalcRspData!!.fixedPriceTotalAmt > 0) {
            AppInfoUtils.toast(
                I18nUtils.getString(R.string.gu_jia_shang_pin_bu_can_yu_you_mian_jin_e_yis,
                    StringHelp.formatSymbolMoneyFen(
                        orderDisCalcRspData!!.fixedPriceTotalAmt
                    ))
            )
        }
    }


    private fun exitMember() {
        clearMember()
    }


    /**
     * Heavy orders wait for the server through clearMemberWithLoad. Otherwise the openId, held in
     * the local variable that shadows the field, is removed from the table cache, the server is
     * notified without waiting, and the member and the "YFK" entry are dropped.
     */
    private fun clearMember() {
        if (orderModel != null && orderModel!!.isHeavyOrder()) {
            clearMemberWithLoad()
            return
        }
        var memberInfoModel: String? = null
        if (this.memberInfoModel != null) {
            memberInfoModel = this.memberInfoModel!!.getOpenId()
        }
        if (orderModel != null) {
            TableCacheManager.getInstance().clearMember(
                memberInfoModel, orderModel!!.getOrderNo()
            )

            DataManager.getInstance().customerExit(
                false, orderModel, memberInfoModel, null
            )
        }
        ShopCartManager.getInstance().clearExitMember()
        setMemberInfoModel(null, true)
        checkMemberPayType(true)
    }

    /**
     * The local member is cleared only after the server accepts the exit; on failure it stays
     * attached.
     */
    private fun clearMemberWithLoad() {
        if (memberInfoModel == null || orderModel == null) {
            return
        }
        val memberInfoModelTemp: String? = this.memberInfoModel!!.getOpenId()
        DataManager.getInstance().customerExit(
            true, orderModel, memberInfoModelTemp
        ) { status ->
            if (!status.success) {
                AppInfoUtils.toast(status.msg)
                return@customerExit
            }
            if (orderModel != null) {
                TableCacheManager.getInstance()
                    .clearMember(memberInfoModelTemp, orderModel!!.getOrderNo())
            }
            ShopCartManager.getInstance().clearExitMember()
            setMemberInfoModel(null, true)
            checkMemberPayType(true)
        }
    }

    /**
     * Empty card numbers are dropped, and a number is forwarded only while the member query dialog
     * is showing.
     */
    override fun readNFCCardNo(cardNo: String?) {
        if (TextUtils.isEmpty(cardNo)) {
            return
        }
        if (queryVipDialog?.getDialog()?.isShowing() == true) {
            queryVipDialog?.readNFCCardNo(cardNo)
        }
    }

    /**
     * An attached member opens the member dialog directly. Otherwise the member data is reset and
     * the input dialog opens. When the config asks to show member info, a found member goes to
     * AppCalcManager and the dialog opens in query mode; otherwise it is applied at once.
     */
    fun queryMember() {
        if (memberInfoModel != null) {
            showMemberDialog(false)
            return
        }
        val orderNo: Long = if (orderModel != null) orderModel!!.getOrderNo() else 0L
        AppCalcManager.getInstance().setFirstQueryMember(true)
        AppCalcManager.getInstance().resetMemberData()
        queryVipDialog = DialogUtil.showInputMember(
            activity,
            true,
            orderNo,
            { },
            object : InputMemberDialog.OnInputMemberListener {
                override fun onMemberInfo(model: MemberInfoModel) {
                    if (SSAppConfig.getLocalConfig().isPayMemberNeedShowInfo()) {
                        AppCalcManager.getInstance().setMemberInfoModel(model)
                        showMemberDialog(true)
                        return
                    }
                    firstMemberDisType(model)
                }
            }
        )
    }

    /**
     * Reads the member from AppCalcManager, not from the field, so a member just found in query
     * mode is shown. In query mode with an order, the choice is recorded on the server before it
     * is applied.
     */
    private fun showMemberDialog(isQuery: Boolean) {
        val memberInfoModel: MemberInfoModel? =
            AppCalcManager.getInstance().getMemberInfoModel()
        val dialog = VipOrderCasiherDialog()
        dialog.setMemberInfoModel(isQuery, null, memberInfoModel, orderModel)
        dialog.setOnMemberListener(object : VipOrderCasiherDialog.OnMemberListener {
            override fun onMemberDisAmtChange(model: MemberInfoModel?) {
                if (orderModel != null && isQuery) {
                    val memberId: String? = if (model != null) model.getOpenId() else null
                    DataManager.getInstance().customerRecord(
                        orderModel!!.getOrderNo(), memberId, null
                    )
                }
                setMemberInfoModel(model, true)
                checkMemberPayType(true)
            }

            override fun exitVip(dialogFragment: VipOrderCasiherDialog?) {
                exitMember()
            }
        })
        dialog.show(activity as FyBaseActivity?)
    }

    /**
     * Member discounts are queried before the member is applied, so the recalculation includes
     * them.
     */
    private fun firstMemberDisType(model: MemberInfoModel) {
        AppCalcManager.getInstance().setMemberInfoModel(model)
        AppCalcManager.getInstance().queryMemberDis(true, model, orderModel)
        setMemberInfoModel(model, true)
        checkMemberPayType(true)
    }

    /**
     * The dgyTv row is shown only while a model is set.
     */
    fun setMechanicModel(mechanicModel: MechanicModel?) {
        selectMechanicModel = mechanicModel
        if (mechanicModel != null) {
            binding.dgyTv.setVisibility(VISIBLE)
            binding.dgyTv.setValue(mechanicModel.getUserName())
        } else {
            binding.dgyTv.setVisibility(GONE)
            binding.dgyTv.setValue("")
        }
    }


    /**
     * Bundles the values initData copies into the view; activity is required because
     * CashierActionWork and the dialogs depend on it.
     */
    class InitOrderPayParams(activity: BaseActivity) {
        var activity: BaseActivity = activity
        var orderModel: OrderModel? = null
        var dbOrderModel: DBOrderModel? = null
        var deskInfoModel: DeskInfoModel? = null
        var queryVipView: View? = null
        var orderRemarks: String? = ""
    }

    var scanChangeAmt = false
    /**
     * Set by onOrderPayOrder, read by goOrderConfirmOrder and cleared in its callback.
     */
    var mPrintPreTicket = false

    /**
     * Called when memberLoginView is clicked.
     */
    interface MemberLoginListener {
        fun loginMember()
    }

    var memberLoginListener: MemberLoginListener? = null
}
