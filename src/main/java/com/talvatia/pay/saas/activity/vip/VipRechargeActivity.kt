/*
 * Runs a member top-up screen with up to three recharge modes: a fixed-amount rule list, a
 * proportional amount entry and a free-form entry. It also lets the operator pick a promoter, then
 * submits the charge through the chosen payment route and prints a receipt. toThere puts the
 * member into the shared vipModel and passes the fixed rules and a type-to-rule map as extras.
 * onCreate or onNewIntent reads the extras, then initData builds the request params and tabs, and
 * currentRuleModel decides which entry view is shown. confirmAction checks the input and fills
 * params and printModel, and printTicket takes the server result and resets the screen for the
 * next charge.
 */
package com.talvatia.pay.saas.activity.vip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.config.utils.ConfigResHelper
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.ChooseListDialog
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.PromoterModel
import com.talvatia.pay.saas.model.RechargePrintModel
import com.talvatia.pay.saas.model.RechargeRes
import com.talvatia.pay.saas.model.RechargeRuleModel
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.CustomPopWindow
import com.talvatia.pay.saas.views.MemberInfoUView
import com.talvatia.pay.saas.views.PayTypeListView
import com.talvatia.pay.saas.views.vip.VipBiliChargeView
import com.talvatia.pay.saas.views.vip.VipDefineChargeView
import com.talvatia.pay.saas.views.vip.VipFixedAmtRechargeView
import com.talvatia.pay.translate.I18nUtils
import com.google.android.flexbox.FlexboxLayoutManager

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The base class owns the shared state used here (params, vipModel, printModel, payTypeView,
 * confirmBtn, tmpBarCode), and this activity fills in the recharge-specific hooks.
 */
class VipRechargeActivity : BaseVipBuyActivity<RechargePrintModel>() {
    private var promoterLy: View? = null
    private var promoterTv: TextView? = null
    private var vipFixedAmtRechargeView: VipFixedAmtRechargeView? = null
    private var biliRechargeView: VipBiliChargeView? = null
    private var defineChargeView: VipDefineChargeView? = null
    /**
     * Segment tabs, one per key of mRechargeTypeMap, shown only when there is more than one
     * recharge type.
     */
    private var tabLayout: SegmentTabLayout? = null

    private var memberInfoView: MemberInfoUView? = null

    /**
     * Needs vipModel to be set, as toThere does, because realBal is read with !!. It also needs
     * the views bound by initViews, since a "01" tab dereferences vipFixedAmtRechargeView with !!.
     */
    private fun initData() {
        // A fresh params object is built on each call, so values from an earlier submit are
        // dropped.
        params = BaseVipChargeParams.VipChargeParams()
        params?.openId = vipModel?.openId
        params?.balance = vipModel?.realBal!!

        params?.terminal = LMAppConfig.appSn

        // Maps each rule-type key, in the map's iteration order, to a tab title and hands each
        // entry view its rule. For example, keys ["02","01"] give titles [proportional, fixed]. An
        // unknown key gets an empty title but still takes a tab slot.
        val str = mRechargeTypeMap!!.entries.mapIndexed { index, mutableEntry ->
            val tab = mutableEntry.key
            // The first entry's value becomes the starting rule. For a "01" key that value is null
            // (see loadMerRule), so the fixed-amount view is shown first.
            if(index == 0){
                currentRuleModel = mutableEntry.value
            }
            if(tab == "02"){
                proportionRechargeRuleModel = mRechargeTypeMap!!.get("02")
                biliRechargeView?.setVipModel(vipModel, proportionRechargeRuleModel)
                I18nUtils.getString(R.string.vip_bili_recharge)
            }else if (tab == "01"){
                vipFixedAmtRechargeView!!.setVipModel(vipModel, mRechargeRuleModels)
                I18nUtils.getString(R.string.vip_gue_recharge)
            }else if (tab == "03"){
                manualInputRuleModel = mRechargeTypeMap!!.get("03")
                defineChargeView?.setVipModel(vipModel, manualInputRuleModel)
                I18nUtils.getString(R.string.vip_define_recharge)
            }else{
                ""
            }
        }
        // A single recharge type needs no switcher, so the tab bar is hidden.
        if (mRechargeTypeMap!!.size > 1){
            tabLayout?.visibility = View.VISIBLE
        }else{
            tabLayout?.visibility = View.GONE
        }
        tabLayout?.setTabData(str.toTypedArray())

        memberInfoView?.setModel(vipModel)

        // Shows the entry view that matches the starting currentRuleModel.
        updateRechargeUI()
    }

    /**
     * select is a tab position. It indexes the map's keys in the same order initData used to build
     * the titles, so a tab and its key stay paired.
     */
    private fun selectTabData(select: Int) {
        val tab = mRechargeTypeMap!!.keys.toTypedArray()[select]
        // Fixed mode starts with no rule. currentRuleModel only becomes non-null when the user
        // taps an amount, which fires selectFixAmtRuleListener.
        if (tab == "01"){
            currentRuleModel = null
        }else if (tab == "02"){
            currentRuleModel = proportionRechargeRuleModel
            // Clears any highlighted fixed amount, so a later return to the fixed tab does not
            // show a stale selection.
            vipFixedAmtRechargeView?.setSelectIndex(-1)
        }else if (tab == "03"){
            currentRuleModel = manualInputRuleModel
            vipFixedAmtRechargeView?.setSelectIndex(-1)
        }else{
            currentRuleModel = null
        }
        // Refreshes which entry view is visible once the rule for the new tab is set.
        updateRechargeUI()
    }

    /**
     * A null rule means fixed mode. A non-null rule shows the proportional view when isBiLiType is
     * true and the free-form view otherwise.
     */
    private fun updateRechargeUI(){
        if(currentRuleModel != null){
            currentRuleModel?.let {
                if(it.isBiLiType){
                    vipFixedAmtRechargeView?.visibility = View.GONE
                    biliRechargeView?.visibility = View.VISIBLE
                    defineChargeView?.visibility = View.GONE
                }else{
                    vipFixedAmtRechargeView?.visibility = View.GONE
                    biliRechargeView?.visibility = View.GONE
                    defineChargeView?.visibility = View.VISIBLE
                }
            }
        }else{
            vipFixedAmtRechargeView?.visibility = View.VISIBLE
            biliRechargeView?.visibility = View.GONE
            defineChargeView?.visibility = View.GONE
        }
    }

    /**
     * Amount and merchant order number of the latest submit, saved by confirmAction.
     */
    private var curOrderAmt = 0L
    private var curOrderNo: String? = null

    /**
     * Set by confirmAction to true only for cash payments.
     */
    private var isCashRecharge = true
    /**
     * The rule that confirmAction will charge against. It is null in fixed mode until an amount is
     * picked.
     */
    private var currentRuleModel: RechargeRuleModel? = null
    /**
     * Cached from the "02" map entry so that selectTabData can restore it without reading the map
     * again.
     */
    private var proportionRechargeRuleModel: RechargeRuleModel? = null
    private var manualInputRuleModel: RechargeRuleModel? = null
    private var llCouponNotice: View? = null
    private var rvRelateCoupon: RecyclerView? = null
    private var llTimeCardNotice: View? = null
    private var rvTimeCard: RecyclerView? = null

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val bundle = intent.extras

        // Reads the same two extras as onCreate, then rebuilds the screen for the new member data.
        // A missing extra makes the non-null cast throw.
        @Suppress("UNCHECKED_CAST")
        mRechargeRuleModels = bundle?.getSerializable(HANDLE_FIX_AMT_LIST) as List<RechargeRuleModel>

        @Suppress("UNCHECKED_CAST")
        mRechargeTypeMap = bundle.getSerializable(HANDLE_TYPE_MAP) as Map<String, RechargeRuleModel?>
        initData()
    }

    /**
     * Fixed-amount rules, handed to the fixed view when a "01" tab exists.
     */
    private var mRechargeRuleModels: List<RechargeRuleModel> = ArrayList()
    /**
     * Insertion-ordered map from rule type ("01" fixed, "02" proportional, "03" free-form) to its
     * rule. "01" maps to null.
     */
    private var mRechargeTypeMap: Map<String, RechargeRuleModel?>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before setContentView and super.onCreate. A launch without both
        // lists throws on the non-null casts.
        val bundle = intent.extras
        FyRoute.inject(this)
        fromCashier = bundle?.getBoolean(INTENT_FROM_CASIHER) == true

        @Suppress("UNCHECKED_CAST")
        mRechargeRuleModels = bundle?.getSerializable(HANDLE_FIX_AMT_LIST) as List<RechargeRuleModel>

        @Suppress("UNCHECKED_CAST")
        mRechargeTypeMap = bundle?.getSerializable(HANDLE_TYPE_MAP) as Map<String, RechargeRuleModel?>
        // The layout is set before super.onCreate. The later initData call dereferences
        // vipFixedAmtRechargeView with !!, so that view must already be bound by then.
        setContentView(R.layout.activity_vip_recharge)
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, false, -1, true)
        // initData runs before the tab listener is attached. Its setTabData call therefore cannot
        // reach selectTabData through this listener.
        initData()
        tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                selectTabData(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // The right-hand title bar image closes the screen.
        titleBarLayout?.setRightImageClickListener { this@VipRechargeActivity.finish() }
        titleBarLayout?.setLeftClickListener { }
    }

    /**
     * Binds the views and wires the click handlers. It also starts the promoter list load and
     * reacts to a fixed-amount pick.
     */
    override fun initViews() {
        vipFixedAmtRechargeView = findViewById(R.id.fixedAmtRechargeView)
        llCouponNotice = findViewById(R.id.ll_coupon_notice)
        rvRelateCoupon = findViewById(R.id.rv_relate_coupon)
        llTimeCardNotice = findViewById(R.id.ll_time_card_notice)
        rvTimeCard = findViewById(R.id.rv_time_card)
        tabLayout = findViewById(R.id.tabLayout)
        biliRechargeView = findViewById(R.id.biliRechargeView)
        defineChargeView = findViewById(R.id.defineChargeView)

        promoterLy = findViewById(R.id.promoterLy)
        promoterTv = findViewById(R.id.promoterTv)
        confirmBtn = findViewById(R.id.chagreBtn)

        payTypeView = findViewById(R.id.payTypeView)
        memberInfoView = findViewById(R.id.memberInfoView)

        promoterLy?.setOnClickListener(this)
        confirmBtn?.setOnClickListener(this)
        // Starts the async promoter fetch. The promoter row visibility is only set once the
        // response arrives.
        loadPromoterList()

        // Called with the picked fixed rule. It makes that rule current and shows its linked
        // coupons and time cards, or hides each section when its list is null or empty.
        vipFixedAmtRechargeView?.selectFixAmtRuleListener = {
            currentRuleModel = it
            // 充值策略关联优惠券
            if(currentRuleModel?.couponRelates.isNullOrEmpty()) {
                llCouponNotice!!.visibility = View.GONE
            } else {
                llCouponNotice!!.visibility = View.VISIBLE
                // A flexbox layout lets the short "name × count" chips wrap across lines.
                rvRelateCoupon!!.layoutManager = FlexboxLayoutManager(this@VipRechargeActivity)
                // 优惠券展示给用户
                val mainScanTypeAdapter = object : QuickAdapter<RechargeRuleModel.ChargeCoupon>(currentRuleModel?.couponRelates) {
                    override fun convert(holder: VH, data: RechargeRuleModel.ChargeCoupon, position: Int) {
                        // A chip reads like "Welcome coupon × 2", the coupon name followed by how
                        // many are granted.
                        holder.setText(R.id.tv_coupon_name, "${data.couponName} × ${data.couponNum}")
                    }

                    override fun getLayoutId(position: Int): Int {
                        return R.layout.item_charge_relate
                    }
                }
                rvRelateCoupon!!.adapter = mainScanTypeAdapter
            }
            // 充值策略关联次卡
            if(currentRuleModel?.timesCardList.isNullOrEmpty()) {
                llTimeCardNotice!!.visibility = View.GONE
            } else {
                llTimeCardNotice!!.visibility = View.VISIBLE
                rvTimeCard!!.layoutManager = FlexboxLayoutManager(this@VipRechargeActivity)
                // 次卡展示给用户
                val mainScanTypeAdapter = object : QuickAdapter<RechargeRuleModel.ChargeTimeCard>(currentRuleModel?.timesCardList) {
                    override fun convert(holder: VH, data: RechargeRuleModel.ChargeTimeCard, position: Int) {
                        // Time cards reuse the coupon chip layout, showing the card name and its
                        // freeSum.
                        holder.setText(R.id.tv_coupon_name, "${data.cardName} × ${data.freeSum}")
                    }

                    override fun getLayoutId(position: Int): Int {
                        return R.layout.item_charge_relate
                    }
                }
                rvTimeCard!!.adapter = mainScanTypeAdapter
            }
        }

    }

    /**
     * The same "Fy" prefix starts the merchant order number built in confirmAction.
     */
    override fun getOrderFlag(): String {
        return "Fy"
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.promoterLy -> {
                // Fast repeat taps are ignored, so two dialogs cannot stack.
                if (ClickUtils.isFastDoubleClick()) return
                val dialog = ChooseListDialog(this@VipRechargeActivity)
                dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                // Only a confirm with at least one checked item changes the promoter. Just the
                // first checked item is used.
                dialog.setListener { dialog, confirm, checks ->
                    if (confirm) {
                        dialog?.dismiss()
                        if (checks.isNullOrEmpty()) return@setListener
                        val model: PromoterModel = checks[0] as PromoterModel
                        promoterTv!!.text = model.promoterName
                        // The promoter number is kept in the view tag. confirmAction later reads
                        // it into params.promoterNo.
                        promoterTv!!.tag = model.promoterNo
                    }
                }
                dialog.setTitle(promoterTv!!.hint.toString())
                dialog.setChooseList(promoterModelList)
                dialog.show()
            }

            // The charge button is also guarded against double taps before validation starts.
            R.id.chagreBtn -> {
                if (ClickUtils.isFastDoubleClick()) return
                confirmAction()
            }

            else -> Unit
        }
    }

    override fun updatePayType() {

    }
    //------------------------推广员
    private fun loadPromoterList() {
        // On success the list is replaced, not appended to. A failed load leaves the list and the
        // row visibility as they were.
        DataManager.getInstance().loadShopPromoterList { status ->
            if (status.success) {
                promoterModelList.clear()
                promoterModelList.addAll(status.obj as List<PromoterModel>)
                // With no promoters on the shop the picker row is hidden.
                promoterLy!!.visibility = if (promoterModelList.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private val promoterModelList = mutableListOf<PromoterModel>()

    /**
     * Kept so that a row click in handleScreenListView can dismiss the popup.
     */
    var promoterPopWindow: CustomPopWindow? = null
    /**
     * Shows a drop-down under view that is 40dp per row, capped at four rows. For example, 6
     * promoters give 4 × 40dp = 160dp and the rest scroll. view must not be null.
     */
    private fun selectPromoter(view: View?, orderStatusList: List<PromoterModel>) {
        val contentView =
            LayoutInflater.from(this@VipRechargeActivity).inflate(R.layout.pop_more_list, null)
        handleScreenListView(contentView, orderStatusList);

        promoterPopWindow =
            CustomPopWindow.PopupWindowBuilder(this@VipRechargeActivity).setView(contentView)
                .setFocusable(false)
                .size(
                    view!!.measuredWidth, ViewHelps.dipToPx(40f) * if (orderStatusList.size > 4) 4 else orderStatusList.size
                )
                .create().showAsDropDown(view, 0, 2)
        promoterPopWindow?.popupWindow?.setOnDismissListener {

        }
    }

    /**
     * Fills the popup list. The row whose promoterNo equals params.promoterNo gets the check mark
     * and the highlight color.
     */
    private fun handleScreenListView(contentView: View, orderStatusList: List<PromoterModel>) {
        val widhtRv = contentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        val linearLayoutManager = LinearLayoutManager(this@VipRechargeActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        widhtRv.layoutManager = linearLayoutManager
        widhtRv.adapter = object : QuickAdapter<PromoterModel>(orderStatusList) {
            override fun convert(
                holder: VH, data: PromoterModel?, position: Int
            ) {
                holder.setText(R.id.txtTv, data?.promoterName)
                val selectIv = holder.getView(R.id.selectIv) as ImageView
                if (data?.promoterNo == params?.promoterNo) {
                    selectIv.visibility = View.VISIBLE
                    holder.itemView.setBackgroundColor(
                        ContextCompat.getColor(baseContext, R.color.welcome_bg)
                    )
                } else {
                    holder.itemView.setBackgroundColor(
                        ContextCompat.getColor(baseContext, R.color.main_bg)
                    )
                    selectIv.visibility = View.INVISIBLE
                }
                holder.itemView.setOnClickListener {
                    // Tapping the promoter that is already chosen clears it and empties the label.
                    // Any other row selects that promoter.
                    if (TextUtils.equals(data?.promoterNo, params?.promoterNo)) {
                        params?.promoterNo = ""
                        promoterTv!!.text = ""
                    } else {
                        params?.promoterNo = data?.promoterNo
                        promoterTv!!.text = data?.promoterName
                    }
                    // Each tap closes the popup, whether it selected or cleared.
                    promoterPopWindow!!.dissmiss()
                }
            }

            override fun getLayoutId(position: Int): Int {
                return R.layout.item_select_prome
            }
        }
    }

    /**
     * Returns false and re-enables the button on every validation failure. Otherwise it fills
     * params and printModel, then sends the order by barcode, main-scan, scan, cash or another pay
     * id.
     */
    override fun confirmAction(): Boolean {
        // Base-class checks come first. If they fail, the button is re-enabled here so the user
        // can try again.
        if (!super.confirmAction()) {
            confirmBtn!!.isEnabled = true
            return false
        }
        val params = this.params as BaseVipChargeParams.VipChargeParams
        var tempAmt = 0L
        // The free amount and free points are reset so that values from an earlier free-form
        // charge do not leak into this one.
        params.freeAmt = 0L
        params.freePoint = 0L
        // Proportional and free-form rules read their amount from an input. Fixed rules, or no
        // rule, fall to the else branch, which needs a picked amount.
        if (currentRuleModel != null && currentRuleModel?.isFixedAmountType != true){
            if (currentRuleModel != null && currentRuleModel?.isBiLiType == true){
                biliRechargeView!!.let {
                    val rechargeAmtStr = it.biliInputEt.text.toString()
                    if (TextUtils.isEmpty(rechargeAmtStr)) {
                        AppInfoUtils.toast(ConfigResHelper.getString(R.string.vip_toast_please_intput_recharge_amt))
                        confirmBtn!!.isEnabled = true
                        return false
                    }
                    // Converted with AmtHelps.strToAmt, and the result must be above zero. The
                    // converted value is what gets charged and printed.
                    val rechargeAmt = AmtHelps.strToAmt(rechargeAmtStr).toLong()
                    if (rechargeAmt <= 0) {
                        AppInfoUtils.toast(ConfigResHelper.getString(R.string.vip_toast_recharge_amt_over_zero))
                        confirmBtn!!.isEnabled = true
                        return false
                    }
                    params.chargeAmt = rechargeAmt
                    tempAmt = params.chargeAmt
                    printModel?.charge = rechargeAmt
                    // The rule works out the bonus. getCulFree and getCulFreePoint receive the
                    // charge amount, and a null rule yields 0.
                    printModel?.free = currentRuleModel?.getCulFree(rechargeAmt) ?: 0L
                    printModel?.freePoint = currentRuleModel?.getCulFreePoint(rechargeAmt) ?: 0L
                    // The receipt balance is the current balance plus the bonus plus the charge.
                    // For example, 1000 + 500 + 5000 = 6500.
                    printModel?.curMoney = vipModel!!.realBal + (currentRuleModel?.getCulFree(rechargeAmt) ?: 0L) + rechargeAmt
                }
            }else{
                // Free-form mode takes the amount, the free amount and the free points from the
                // view. Blank free fields count as 0, and no receipt balance is set here, so
                // printTicket supplies it from the response.
                defineChargeView!!.let {
                    val amtStr = it.inputAmt
                    val freeAmtStr = it.freeAmt
                    val freeStr = it.freePoint
                    if (TextUtils.isEmpty(amtStr)) {
                        AppInfoUtils.toast(ConfigResHelper.getString(R.string.vip_toast_please_intput_recharge_amt))
                        confirmBtn!!.isEnabled = true
                        return false
                    }
                    val amt = AmtHelps.strToAmt(amtStr).toLong()
                    if (amt <= 0) {
                        AppInfoUtils.toast(ConfigResHelper.getString(R.string.vip_toast_recharge_amt_over_zero))
                        confirmBtn!!.isEnabled = true
                        return false
                    }
                    val freeAmt =  if(TextUtils.isEmpty(freeAmtStr)) 0L else AmtHelps.strToAmt(freeAmtStr).toLong()
                    // Points go through strToBigDecimal and not strToAmt, so they skip the amount
                    // conversion used for money fields.
                    val freePoint = if(TextUtils.isEmpty(freeStr)) 0L else AmtHelps.strToBigDecimal(freeStr).toLong()
                    params.chargeAmt = amt
                    params.freeAmt = freeAmt
                    params.freePoint = freePoint
                    tempAmt = params.chargeAmt
                    printModel?.charge = amt
                    printModel?.free = freeAmt
                    printModel?.freePoint = freePoint
                }
            }
        }else{
            // In fixed mode the user must have tapped an amount. Otherwise the submit stops here.
            if (currentRuleModel == null) {
                AppInfoUtils.toast(ConfigResHelper.getString(R.string.vip_toast_please_select_recharge_amt))
                confirmBtn!!.isEnabled = true
                return false
            }
            params.ruleId = currentRuleModel!!.id
            tempAmt = currentRuleModel?.charge ?: 0L
            printModel?.charge = currentRuleModel?.charge ?: 0L
            printModel?.free = currentRuleModel?.free ?: 0L
            printModel?.freePoint = currentRuleModel?.freePoint ?: 0L
            // For example, a 1000 balance with a 5000 charge and a 500 free amount prints a 6500
            // balance.
            printModel?.curMoney = vipModel!!.realBal + (currentRuleModel?.charge ?: 0L) + (currentRuleModel?.free ?: 0L)
        }

        // Every path that reaches here has a non-null currentRuleModel, because the fixed branch
        // returns on null and the other branch is only entered when it is non-null.
        params.ruleId = currentRuleModel!!.id
        printModel?.phone = vipModel!!.phone.toString() + ""
        printModel?.cardNo = vipModel!!.offlineCardNo

        // The promoter picked in the dialog is stored as a tag and copied into the request as a
        // string.
        if (promoterTv?.tag != null) {
            params.promoterNo = "${promoterTv?.tag}" + ""
        }
        if (TextUtils.isEmpty(null)) {
            printModel?.promoter = vipModel!!.promoterNo
        }
        // The + "" turns a null name or shop into the text "null" and not a Kotlin null.
        printModel?.name = vipModel!!.showName + ""
        printModel?.shop = LoginCtrl.getInstance().userModel.shopName + ""

        // For example, "Fy" plus the 13-digit millisecond time is 15 characters, so at most 15
        // characters of termId survive the 30-character cut below.
        var orderNo =
            "Fy" + System.currentTimeMillis() + LoginCtrl.getInstance().getUserModel().termId
        orderNo = if (orderNo.length > 30) {
            orderNo.substring(0, 30)
        } else {
            orderNo
        }
        curOrderNo = orderNo
        curOrderAmt = tempAmt

        // The same number is used later by queryStatusAction when checkStatus is false.
        params.mchntOrderNo = orderNo
        // A barcode captured earlier takes priority over the pay-type picker. It is sent once and
        // then cleared, so the next submit uses the picker.
        if (!TextUtils.isEmpty(tmpBarCode)) {
            params.barCode = tmpBarCode
            params.payType = ""
            isCashRecharge = false
            rechargeOrBuyAction()
            tmpBarCode = ""
            confirmBtn!!.isEnabled = true
            // This path returns false even though the recharge request was sent.
            return false
        } else {
            // Without a selected pay type that has a payId, nothing is sent.
            val curPayTypeModel = payTypeView!!.currentPayType
            if (curPayTypeModel == null || TextUtils.isEmpty(curPayTypeModel.payId)) {
                confirmBtn!!.isEnabled = true
                AppInfoUtils.toast(ConfigResHelper.getString(R.string.vip_toast_please_recharge_type))
                return false
            }
            // Main-scan builds a separate request with type "00" and the money fields converted to
            // strings. It gets its own order number from generateOrderNo, not the mchntOrderNo set
            // above.
            if (curPayTypeModel.isMainScanPay) {
                params.payType = ""
                printModel!!.payType = I18nUtils.getString(R.string.sao_ma_zhi_fu)
                params.payType = ""
                isCashRecharge = false

                val tmpParams = CreateUrlForMainScanRechargeParams()
                tmpParams.type = "00"
                tmpParams.ruleId = "${params.ruleId}"
                tmpParams.balance = "${params.balance}"
                tmpParams.shopName = LoginCtrl.getInstance().getUserModel().shopName
                tmpParams.orderAmt = tempAmt
                tmpParams.openId = params.openId
                tmpParams.orderNo = this.generateOrderNo()
                tmpParams.promoterNo = params.promoterNo
                tmpParams.free = "${params.freeAmt}"
                tmpParams.freePoint = "${params.freePoint}"

                // Hands off to the base main-scan flow with the same amount tempAmt that was saved
                // in curOrderAmt.
                toMainScan(tmpParams, tempAmt)
            } else if (curPayTypeModel.isScanPay) {
                // The scan-code path only labels the receipt here. The charge is sent later,
                // through toScanCode in the base class.
                printModel?.payType = ConfigResHelper.getString(R.string.vip_scan_code_pay)
                params.payType = ""
                isCashRecharge = false
                //二维码充值
                toScanCode()
            } else if (curPayTypeModel.isCashPay) {
                // Cash is sent at once as payType "CASH" with no barcode.
                printModel?.payType = ConfigResHelper.getString(R.string.vip_cash_pay)
                params.payType = "CASH"
                params.barCode = ""
                isCashRecharge = true
                rechargeOrBuyAction()
            } else {
                // Any other pay type is sent under its own payId, and its display name goes on the
                // receipt.
                printModel?.payType = curPayTypeModel.payName
                params.payType = curPayTypeModel.payId
                params.barCode = ""
                isCashRecharge = false
                rechargeOrBuyAction()
            }
            // True means a submit path was started, not that payment finished.
            return true
        }
    }

    /**
     * Reloads the member's rules and reopens this screen through toThere with a rebuilt list and
     * map. An empty rule list closes the screen.
     */
    fun loadMerRule() {
        if (vipModel == null) return
        // Does nothing when no member is set.
        DataManager.getInstance().getMerRule(vipModel!!.openId, object : OnDataListener<List<RechargeRuleModel>> {
            override fun callBack(status: HttpStatus<List<RechargeRuleModel>>) {
                if (status.success) {
                    @Suppress("UNCHECKED_CAST") val chargeList = status.obj as List<RechargeRuleModel>
                    if (chargeList.isNotEmpty()) {
                        if (chargeList.isEmpty()) return
                        // LinkedHashMap keeps ruleType order as the rules arrive, and that order
                        // becomes the tab order in initData.
                        val ruleModelMap = LinkedHashMap<String, RechargeRuleModel?>()
                        val fixAmtList = mutableListOf<RechargeRuleModel>()
                        try {
                            chargeList.forEach {
                                // Fixed-amount rules go into the list, with only their type kept
                                // in the map as null. For other rule types the last rule of each
                                // type wins in the map.
                                if (it.isFixedAmountType) {
                                    // Inserting at index 0 reverses the order: rules A, B, C end
                                    // up as C, B, A.
                                    fixAmtList.add(0, it)
                                    // 固定金额只记录类型
                                    ruleModelMap[it.ruleType] = null
                                } else {
                                    // 仅记录大类,主要看类型
                                    ruleModelMap[it.ruleType] = it
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // Relaunches with fresh extras. If this activity instance is reused, the
                        // extras arrive through onNewIntent.
                        toThere(this@VipRechargeActivity, vipModel, fixAmtList, ruleModelMap)
                    } else {
                        finish()
                    }

                    // This message appears on every successful response, whether the list was
                    // empty or not.
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_cheng_gong_9))

                } else {
                    AppInfoUtils.toast(status.msg)
                }
            }
        })
    }

    /**
     * With checkStatus true the main-scan order number is queried. Otherwise the merchant order
     * number from confirmAction is used.
     */
    override fun queryStatusAction(checkStatus: Boolean) {
        super.queryStatusAction(checkStatus)
        DataManager.getInstance().rechargeQuery(
            if (checkStatus) params?.mainScanOrderNo else params?.mchntOrderNo,
            params?.openId,
            queryStatusCallBack
        )
    }

    /**
     * Shows a blocking progress dialog and sends the charge request. The response goes to
     * rehargeBuyCallBack in the base class.
     */
    override fun rechargeOrBuyAction() {
        super.rechargeOrBuyAction()
        // Posting onto the button runs the dialog on the UI thread, whatever thread called this
        // method.
        confirmBtn?.post {
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.vip_dialog_recharge_ing), false)
        }
        DataManager.getInstance().rechagrePay(params as BaseVipChargeParams.VipChargeParams?, rehargeBuyCallBack)
    }

    /**
     * The base class calls this to get a fresh receipt model of the recharge type.
     */
    override fun createPrintModel() {
        printModel = RechargePrintModel()
    }

    /**
     * any is the charge response text. A blank or unparseable value leaves the values filled in by
     * confirmAction on the receipt.
     */
    override fun printTicket(any: Any?) {

        val result = any?.toString()
            ?: ""
        // When parsing succeeds, the server balance overrides the receipt balance computed before
        // submit, and it is copied into the member.
        var payModel: RechargeRes? = null
        printModel!!.time = StringHelp.currentDateAndTime()
        try {
            if (!TextUtils.isEmpty(result)) {
                payModel = ObjectJsonMapper.parseJsonObject(
                    result, RechargeRes::class.java
                )
            }
        } catch (ep: java.lang.Exception) {
            ep.printStackTrace()
        }
        if (payModel != null) {
            printModel!!.curMoney = payModel.balance
            vipModel?.realBal = printModel!!.curMoney
            vipModel?.balance = payModel.balance
            if (!TextUtils.isEmpty(payModel.payName)) {
                printModel?.payType = payModel.payName
            }
            if (!TextUtils.isEmpty(payModel.payTime)) {
                printModel?.time = payModel.payTime
            }
        }
        // The receipt shows the picked promoter's name. When that is empty it falls back to the
        // member's own promoter text.
        printModel?.promoter = promoterTv?.text.toString()
        if (TextUtils.isEmpty(printModel?.promoter)) {
            printModel?.promoter = vipModel?.promoterNoTxt
        }
        // Total points are only set when both a member and a rule exist.
        vipModel?.let { vip ->
            currentRuleModel?.let {
                // Running total shown on the receipt. For example, userTotalPoint 200 plus the
                // charge's bonus points 30 gives 230.
                printModel?.totalPoint = vip.userTotalPoint + (printModel?.freePoint ?: 0L)
            }
        }

        // Resets every entry view and the rule for the next charge.
        vipFixedAmtRechargeView?.setSelectIndex(-1)
        defineChargeView?.clearView()
        biliRechargeView?.clearView()
        payTypeView?.currentPayType
        currentRuleModel = null

        // Returns to the first tab. selectTabData(0) sets currentRuleModel again from the first
        // key, so a proportional first tab gets its rule back.
        tabLayout?.currentTab = 0
        selectTabData(0)
        memberInfoView?.setModel(vipModel)
        //初始化参数
        params?.openId = vipModel?.openId
        // The params are seeded again with the balance updated above, so the next charge sends the
        // new value.
        params?.balance = vipModel?.realBal!!
        params?.terminal = LMAppConfig.appSn
        // Sends the finished receipt model as the recharge message.
        DataManager.getInstance().sendVipChargeMsg(printModel, null)
    }

    /**
     * Extra keys shared by toThere and the readers in onCreate and onNewIntent.
     */
    companion object {
        private const val INTENT_FROM_CASIHER = "from_cashier"
        private const val HANDLE_FIX_AMT_LIST = "handle_fix_amt"
        private const val HANDLE_TYPE_MAP = "handle_map"
        /**
         * Sets the shared vipModel before starting the activity, because initData reads it and not
         * an intent extra. The list and the map must be Serializable to go into the bundle.
         */
        @JvmStatic
        @JvmOverloads
        fun toThere(
            activity: Activity, model: MemberInfoModel?,
            fixAmtModels: List<RechargeRuleModel>?,
            ruleModelMap: Map<String, RechargeRuleModel?>?,
            fromCashier: Boolean = false
        ) {
            val bundle = Bundle()
            vipModel = model
            bundle.putBoolean(INTENT_FROM_CASIHER, fromCashier)
            // The map and the list travel as Serializable extras and are cast back with the same
            // keys in onCreate and onNewIntent.
            bundle.putSerializable(HANDLE_TYPE_MAP, ruleModelMap as Serializable?)
            bundle.putSerializable(HANDLE_FIX_AMT_LIST, fixAmtModels as Serializable?)
            val intent = Intent(activity, VipRechargeActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

}
