/*
 * Runs the screen where a member buys a times card or, for gas merchants, a gas card with a chosen
 * charge rule, then pays and prints a receipt. The launcher stores the member in vipModel, and
 * initViews fills the card list from it. Picking a card either prices it at once or loads its
 * charge rules. Those rules appear in a three-column grid, and updateBottomUi recomputes the
 * amounts and whether balance payment is offered. confirmAction then validates the choice, fills
 * VipBuyCardParams and printModel, and sends the order by barcode, main scan, scan, cash or
 * another pay type through the base class's flow.
 */
package com.talvatia.pay.saas.activity.vip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityVipBuyTmCardBinding
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.InputScannerManager
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.model.RechargeRes
import com.talvatia.pay.saas.model.vip.GasRuleModel
import com.talvatia.pay.saas.model.vip.GasTimeCardInfoModel
import com.talvatia.pay.saas.model.vip.TimesCardRechargeModel
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams.VipBuyCardParams
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import com.talvatia.pay.saas.views.vip.VipTimesCardListView
import com.talvatia.pay.translate.I18nUtils

class VipBuyCardActivity : BaseVipBuyActivity<TimesCardRechargeModel>() {

    companion object {

        @JvmStatic
        fun toThere(activity: Activity, model: MemberInfoModel) {
            val aty = activity
            val intent = Intent()
            vipModel = model
            intent.setClass(aty, VipBuyCardActivity::class.java)
            aty.startActivity(intent)
        }
    }

    lateinit var binding: ActivityVipBuyTmCardBinding
    private var discountAmtTv: TextView? = null
    private var realAmtTv: TextView? = null
    private var cardListView: VipTimesCardListView? = null
    /**
     * Rows behind ruleAdapter; it is cleared and refilled in place, never reassigned, and each
     * change is followed by notifyDataSetChanged.
     */
    private var gasRuleModels = mutableListOf<GasRuleModel>()
    /**
     * The chosen charge rule; null means no rule is chosen, and the gas-card price and submit path
     * need one.
     */
    private var gasRuleModel: GasRuleModel? = null
    private var gasTimeCardInfoModel: GasTimeCardInfoModel? = null
    private var currentCardModel: LocalTimesCardInfo? = null
    private var ruleAdapter: QuickAdapter<GasRuleModel>? = null
    private var isGasBusi = false // 是否加油商户
    /**
     * Balance pay option that updateBottomUi adds or removes depending on whether the member's
     * balance covers the price.
     */
    var balanceModel: PayTypeModel = PayTypeModel("YFK", I18nUtils.getString(R.string.vip_member_pay))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read once per creation; it picks the title and gates queryGasRuleInfo, so non-gas
        // merchants never load rules.
        isGasBusi = LoginCtrl.getInstance().getUserModel().isBusiGas();

        binding = ActivityVipBuyTmCardBinding.inflate(layoutInflater);
        setContentView(binding.root)

    }

    override fun initViews() {
        super.initViews()
        discountAmtTv = findViewById(R.id.discountAmtTv)
        realAmtTv = findViewById(R.id.realAmtTv)
        payTypeView = binding.payTypeView
        cardListView = binding.cardListView
        if (isGasBusi) {
            binding.titleBaseView.setTitle(I18nUtils.getString(R.string.gou_mai_you_ka))
        } else {
            binding.titleBaseView.setTitle(I18nUtils.getString(R.string.gou_mai_ci_ka))
        }
        val vipModel = vipModel
        if (vipModel != null)
            // The final argument is passed as true; the member's local times cards make up the
            // selectable list.
            binding.cardListView.setData(vipModel, vipModel.localTimesCardList, true)

        binding.titleBaseView.setLeftClickListener { finish() }

        confirmBtn = findViewById(R.id.sumbitBtn)
        confirmBtn?.setOnClickListener {
            if (!ClickUtils.isFastDoubleClick()) {
                confirmAction()
            }
        }
        cardListView?.listener = object : VipTimesCardListView.SelectCardCallback {
            override fun selectCard(cardSet: Set<LocalTimesCardInfo>, isBuyCard: Boolean) {
                if (cardSet.isEmpty()) {
                    currentCardModel = null
                } else {
                    // Only the first card of the set is used, and any rule chosen for a previous
                    // card is dropped so it cannot carry over.
                    currentCardModel = cardSet.first()
                    gasRuleModel = null
                }
                currentCardModel?.let {
                    if (it.isTimesCard()) {
                        gasRuleModel = null
                        binding.cardRuleLl.visibility = View.GONE
                        updateBottomUi()
                    } else {
                        // Non-times cards are priced only after their rules arrive;
                        // queryGasRuleInfo refreshes the bottom UI in its callback.
                        queryGasRuleInfo(it.timesCardId.toString())
                    }
                } ?: run {
                    //取消选中卡 重新checked余额
                    payTypeView?.addOrDeletePayType(balanceModel, false)
                    updateBottomUi()
                }
            }

        }

        // Rules show three per row, separated by the driver-line drawable.
        RecyclerViewUitl.setGrid(binding.cadrRuleRw, 3)
        binding.cadrRuleRw.addItemDecoration(GridItemDecoration(this, ContextCompat.getDrawable(this, R.drawable.product_driver_line)))
        ruleAdapter = object : QuickAdapter<GasRuleModel>(gasRuleModels) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_recharge_card

            override fun convert(holder: VH, data: GasRuleModel, position: Int) {
                val rechagreTv = holder.getView(R.id.rechagreTv) as TextView
                val giveTxtTv = holder.getView(R.id.giveTxtTv) as TextView
                // The rule's charge is formatted from fen and suffixed with the merchant's money
                // unit.
                val fullUnit = StringHelp.formatMoneyFen(data.charge) + LoginCtrl.getInstance().getUserModel().moneyUint
                rechagreTv.text = fullUnit
                giveTxtTv.text = data.freeTxt

                rechagreTv.isSelected = false
                giveTxtTv.isSelected = false
                holder.itemView.isSelected = false
                // Captured at bind time, so a click toggles against the state at the last bind;
                // notifyDataSetChanged rebinds every row after each click.
                var seleted = false
                gasRuleModel?.let {
                    seleted = data.chargeRuleId == it.chargeRuleId
                    if (seleted) {
                        rechagreTv.isSelected = true
                        giveTxtTv.isSelected = true
                        holder.itemView.isSelected = true
                    }
                }
                holder.itemView.setOnClickListener {
                    if (seleted) {
                        gasRuleModel = null
                    } else {
                        gasRuleModel = data
                    }
                    updateBottomUi()
                    ruleAdapter?.notifyDataSetChanged()
                }
            }
        }
        binding.cadrRuleRw.adapter = ruleAdapter
    }

    override fun onResume() {
        super.onResume()
        InputScannerManager.getInstance().setOnScannerListener(this)
    }

    /**
     * Sets the price labels, pay area visibility and balance option from the current card and
     * rule. For example, with balance 5000 and getTmpPrice 3000, 5000 >= 3000, so balance payment
     * is enabled; with balance 2000 it is removed. A gas card with no rule, or no card at all,
     * shows "--" and hides payFl.
     */
    private fun updateBottomUi() {
        var isEnableBalance = false
        currentCardModel?.let {
            if (it.isTimesCard()) {
                realAmtTv?.text = StringHelp.formatSymbolMoneyFen(it.getTmpPrice())
                discountAmtTv?.text = StringHelp.formatSymbolMoneyFen(it.price.toInt())
                isEnableBalance = vipModel!!.getBalance()!!.toLong() >= it.getTmpPrice()
                payTypeView?.addOrDeletePayType(balanceModel, isEnableBalance)
                binding.payFl.visibility = View.VISIBLE
            } else {
                gasRuleModel?.let { gasRule ->
                    discountAmtTv?.text = ""
                    realAmtTv?.text = StringHelp.formatSymbolMoneyFen(gasRule.charge)
                    // For gas cards the balance is compared with the rule's charge, and no
                    // discount text is shown.
                    isEnableBalance = vipModel!!.getBalance()!! >= gasRule.charge
                    binding.payFl.visibility = View.VISIBLE
                } ?: run {
                    realAmtTv?.text = "--"
                    discountAmtTv?.text = ""
                    binding.payFl.visibility = View.GONE
                }
            }
        } ?: run {
            realAmtTv?.text = "--"
            discountAmtTv?.text = "--"
            payTypeView?.addOrDeletePayType(balanceModel, false)
            binding.payFl.visibility = View.GONE
        }
        // This last call decides the balance option in every branch; isEnableBalance stays false
        // unless a priced card and, for gas cards, a rule are chosen.
        payTypeView?.addOrDeletePayType(balanceModel, isEnableBalance)
        // Delayed by 100 ms, so the selected card is scrolled to the top after the visibility
        // changes above have been laid out.
        binding.payFl.postDelayed(Runnable { cardListView?.selectedItemToTop() }, 100)
    }

    /**
     * Checks run in order: base checks, card chosen, then a rule for gas merchants' non-times
     * cards. Each failure re-enables the button and returns false. Params and receipt data are
     * then filled, and the pay type picks the submit path.
     */
    override fun confirmAction(): Boolean {
        if (!super.confirmAction()) {
            confirmBtn?.isEnabled = true
            return false
        }
        currentCardModel ?: let {
            confirmBtn?.isEnabled = true
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_select_card_type))
            return false
        }
        if (gasRuleModel == null && isGasBusi && currentCardModel != null && !currentCardModel!!.isTimesCard()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_select_oil_card_rule))
            confirmBtn?.setEnabled(true)
            return false
        }
        // Params are rebuilt on every confirm, so no field from an earlier attempt is kept.
        params = VipBuyCardParams()

        val vipParams: VipBuyCardParams? = params as VipBuyCardParams?
        printModel?.cardName = currentCardModel!!.getCardName()
        printModel?.vipName = vipModel?.getShowName()
        if (currentCardModel!!.isGasCard()) {
            // 燃油卡需要已选择规则
            printModel?.freeAmt = StringHelp.formatSymbolMoneyFen(gasRuleModel!!.free)
            printModel?.orderAmt = gasRuleModel?.charge
            printModel?.isTimesCard = false
        } else {
            // Times cards charge the card price, which is also sent as cardAmt; gas cards charge
            // the rule's charge and put the rule's free amount on the receipt.
            printModel?.orderAmt = currentCardModel!!.getPrice()?.toLong()
            printModel?.freeAmt = ""
            printModel?.isTimesCard = true
            vipParams?.cardAmt = currentCardModel!!.getPrice()?.toLong()
        }
        printModel?.phone = vipModel?.getPhone()

        vipParams?.timesCardId = (currentCardModel!!.getTimesCardId()!!)
        // A missing user card id is sent as 0.
        vipParams?.userCardId = (currentCardModel!!.getUserCardId() ?: 0)
        vipParams?.openId = vipModel?.getOpenId()


        // chargeRuleId is set only when a rule is chosen, so times-card orders leave it unset.
        gasRuleModel?.let {
            vipParams!!.chargeRuleId = it.chargeRuleId
        }
        //判断是否有条码支付的条码
        if (!TextUtils.isEmpty(tmpBarCode)) {
            vipParams?.barCode = (tmpBarCode!!)
            vipParams?.payType = ("")
            rechargeOrBuyAction()
            tmpBarCode = ""
            return false
        }

        //主扫
        if (payTypeView!!.getCurrentPayType()!!.isMainScanPay()) {
            vipParams?.payType = ("")
            // Starts from the card price and is replaced by the rule's charge for non-times cards;
            // for example, a card priced 10000 with a rule charging 20000 gives an orderAmt of
            // 20000.
            var orderAmt = currentCardModel!!.getPrice()!!.toLong()
            if (!currentCardModel!!.isTimesCard()) {
                orderAmt = gasRuleModel!!.charge
            }
            val params = CreateUrlForMainScanRechargeParams()
            params.type = "08";
            params.timesCardId = vipParams?.timesCardId.toString()
            params.userCardId = vipParams?.userCardId.toString()
            params.ruleId = vipParams?.chargeRuleId.toString()
            params.shopName = LoginCtrl.getInstance().getUserModel().shopName
            params.openId = vipParams?.openId
            params.orderAmt = orderAmt
            // The balance is sent as text, so a null member balance becomes the string "null".
            params.balance = vipModel?.getBalance().toString()

            toMainScan(params, orderAmt)
            printModel?.mchntOrderNo = vipParams?.mainScanOrderNo

        } else if (payTypeView!!.getCurrentPayType()!!.isScanPay()) {  // 扫码
            vipParams?.payType = ("")
            toScanCode()
        } else {
            // Cash sends payType "CASH", and other pay types send their payId; both clear barCode
            // and submit at once.
            if (payTypeView!!.getCurrentPayType()!!.isCashPay()) {
                vipParams?.payType = ("CASH")
                vipParams?.barCode = ("")
                rechargeOrBuyAction()
            } else {
                vipParams?.barCode = ("")
                vipParams?.payType = (payTypeView?.getCurrentPayType()?.payId)
                rechargeOrBuyAction()
            }
        }
        return true
    }

    override fun rechargeOrBuyAction() {
        super.rechargeOrBuyAction()
        // Read after super.rechargeOrBuyAction(), so the receipt takes whatever mchntOrderNo
        // params holds at that point.
        printModel?.mchntOrderNo = params?.mchntOrderNo
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.vip_dialog_pay_ing), false)
        DataManager.getInstance().goBuyCard(params as VipBuyCardParams, rehargeBuyCallBack)
    }

    override fun updatePayType() {

    }

    override fun queryStatusAction(isMainScanQuery: Boolean) {
        super.queryStatusAction(isMainScanQuery)
        // The status query reuses the same params object that was submitted.
        DataManager.getInstance().buyCardQuery(params as VipBuyCardParams, queryStatusCallBack)
    }

    /**
     * Uses the pay name and time from the JSON response when present. A parse failure is logged
     * and leaves the local current time and the existing pay type on the receipt.
     */
    override fun printTicket(t: Any?) {
        val buyRes = t?.toString() ?: ""
        printModel?.payTime = StringHelp.currentDateAndTime()
        if (!TextUtils.isEmpty(buyRes)) {
            var rechargeRes: RechargeRes? = null
            try {
                rechargeRes = ObjectJsonMapper.parseJsonObject(buyRes, RechargeRes::class.java)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (rechargeRes != null) {
                if (!TextUtils.isEmpty(rechargeRes.payName)) printModel?.payType = (rechargeRes.payName)
                if (!TextUtils.isEmpty(rechargeRes.payTime)) printModel?.payTime = (rechargeRes.payTime)
            }
        }

        PrintManager.getInstance().printTimesCardRechargeInfo(printModel, false)
    }

    override fun createPrintModel() {
        printModel = TimesCardRechargeModel()
    }

    override fun getOrderFlag(): String = "card"

    /**
     * The callback clears the chosen rule and the rule list before refilling them, so rules from
     * another card never stay on screen. On failure only a toast appears, the list stays empty and
     * cardRuleLl keeps its previous visibility.
     */
    private fun queryGasRuleInfo(timesCardId: String) {
        if (!isGasBusi) return
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().queryGasCardInfo(timesCardId, vipModel?.getOpenId()) {
            ActivityManager.getInstance().dismissDialog()
            gasRuleModel = null
            gasRuleModels.clear()
            if (it.success) {
                gasTimeCardInfoModel = it.obj as GasTimeCardInfoModel?
                if (gasTimeCardInfoModel != null) gasRuleModels.addAll(gasTimeCardInfoModel!!.chargeRuleList)
                binding.cardRuleLl.visibility = View.VISIBLE
            } else {
                AppInfoUtils.toast(it.msg)
            }
            updateBottomUi()
            ruleAdapter?.notifyDataSetChanged()
        }
    }
}
