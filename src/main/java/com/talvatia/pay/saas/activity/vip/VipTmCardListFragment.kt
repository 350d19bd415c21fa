/*
 * Shows a member's times cards in a dialog and, when selection is allowed for an order, hands the
 * chosen cards back through a listener. One of the newInstance overloads stores the member, the
 * selection flag, the order and the ids of already chosen cards on a new instance. initView later
 * reads those fields to build the title, the list and the submit button. The init block reads the
 * logged-in user once, at construction, and that flag decides which title is shown.
 */
package com.talvatia.pay.saas.activity.vip

import android.view.View
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ActivityTmCardListBinding
import com.talvatia.pay.saas.fragment.BaseDialogFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.vip.VipTimesCardListView
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo

/**
 * [VipTimesCardListView]卡次列表
 */
class VipTmCardListFragment : BaseDialogFragment() {
    var listener: SelectListener? = null
            get() = field
            set(value) {
                field = value
            }
    /**
     * The submit button appears only when this is true and orderModel is also non-null; on its
     * own, the flag is just passed to the list view.
     */
    private var canSelectCard = false
    protected var timesCardListView: VipTimesCardListView? = null
    private var vipModel: MemberInfoModel? = null
    private var orderModel: OrderModel? = null
    private val selectIds = ArrayList<Long>()
    /**
     * Stays false when no user is logged in at construction time.
     */
    private var isGasBusi = false
    lateinit var binding: ActivityTmCardListBinding

    init {
        val userModel = LoginCtrl.getInstance().userModel
        if (userModel != null) isGasBusi = userModel.isBusiGas
    }

    companion object {
        /**
         * @param canSelect 是否可以选择次卡
         */
        fun newInstance(
            model: MemberInfoModel,
            canSelect: Boolean,
            orderInfo: OrderModel?,
            selectSet: Set<TimesCardInfo>?,
        ): VipTmCardListFragment {
            val instance = VipTmCardListFragment()
            instance.vipModel = model
            instance.canSelectCard = canSelect
            instance.orderModel = orderInfo

            // A null selectSet leaves the list empty, so nothing is preselected; only the
            // timesCardId of each entry is kept.
            instance.selectIds.clear()
            selectSet?.let { sets ->
                sets.forEach {
                    instance.selectIds.add(it.timesCardId)
                }
            }

            return instance
        }

        /**
         * @param canSelectCard 是否可以选择次卡
         */
        fun newInstance(
            model: MemberInfoModel,
            canSelectCard: Boolean
        ): VipTmCardListFragment {
            // Delegates with no order and no preselection, so this instance never shows the submit
            // button.
            return newInstance(model, canSelectCard, null, null)
        }

        fun newInstance(
            model: MemberInfoModel,
            canSelectCard: Boolean,
            orderModel: OrderModel?
        ): VipTmCardListFragment {
            return newInstance(model, canSelectCard, orderModel, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun contentViewId(): Int {
        return R.layout.activity_tm_card_list
    }

    override fun initView() {
        binding = ActivityTmCardListBinding.bind(rootView)
                binding.titleBaseView.setLeftClickListener { dismiss() }
        if(isGasBusi){
            binding.titleBaseView.setTitle(I18nUtils.getString(R.string.wo_de_you_ka))
        }else{
            binding.titleBaseView.setTitle(I18nUtils.getString(R.string.wo_de_ci_ka))
        }

        timesCardListView = binding.cardListView
        // The preselected ids reach the list view before setData supplies the cards.
        timesCardListView?.setDefaulData(selectIds)
        // vipModel must have been set by newInstance. A fragment created any other way is
        // dismissed here.
        val model = vipModel
        if (model == null) {
            dismiss()
            return
        }
        timesCardListView?.setData(model, orderModel, model.localTimesCardList, canSelectCard)
        // For example, if canSelectCard is true but the order is null, the list is still
        // selectable, but with no submit button this fragment never sends a callback.
        if (canSelectCard && orderModel != null) {
            binding.sumbitBtn.visibility = View.VISIBLE
            binding.btnFl.visibility = View.VISIBLE
            binding.sumbitBtn.setOnClickListener {
                // Rapid repeated taps are ignored, so the listener is not called twice for one
                // choice.
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                // With no listener set, the selection is dropped but the dialog still closes; the
                // set passed is null if the list view is missing.
                listener?.selectCallback(timesCardListView?.selectedTmCards)
                dismiss()
            }
        }
        binding.titleBaseView.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setLeftClickListener
            dismiss()
        }
    }

    interface SelectListener {
        /**
         * 选择回调
         */
        fun selectCallback(selectIds: Set<LocalTimesCardInfo>?)
    }
}
