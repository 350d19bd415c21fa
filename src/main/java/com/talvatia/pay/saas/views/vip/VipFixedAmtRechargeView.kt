/*
 * Shows the rules in a three-column RecyclerView through a QuickAdapter built over the rules list.
 * convert writes each rule's formatted charge with the logged-in user's money unit, plus its gift
 * text. It also sets the selected flags from selectIndex, the single piece of selection state.
 * Every change of selectIndex rebinds all rows, so the highlight always follows it.
 */
package com.talvatia.pay.saas.views.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.LayoutRechargeFixedAmtBinding
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.RechargeRuleModel
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.ui.utils.RecyclerViewUitl

/**
 * Fixed-amount recharge ("01"): a grid of the rules' amounts and gifts. Tapping one selects it and
 * hands its rule to selectFixAmtRuleListener; setSelectIndex only moves the highlight.
 */
class VipFixedAmtRechargeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    private val binding = LayoutRechargeFixedAmtBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The same list instance backs the adapter, so setVipModel clears and refills it instead of
     * replacing it.
     */
    private val rules = mutableListOf<RechargeRuleModel>()
    /**
     * -1 means no rule is selected.
     */
    private var selectIndex = -1

    var selectFixAmtRuleListener: ((RechargeRuleModel?) -> Unit)? = null

    private val adapter = object : QuickAdapter<RechargeRuleModel>(rules) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_recharge

        override fun convert(holder: VH, data: RechargeRuleModel, position: Int) {
            // The charge goes through StringHelp.formatMoneyFen and is followed by the unit from
            // the logged-in user's model.
            holder.setText(R.id.rechagreTv, StringHelp.formatMoneyFen(data.charge) + LoginCtrl.getInstance().userModel.moneyUint)
            holder.setText(R.id.giveTxtTv, data.gvieTxt)
            // The row and both texts are set true or false on every bind, so recycled holders drop
            // any old highlight.
            holder.itemView.isSelected = position == selectIndex
            holder.getView<android.view.View>(R.id.rechagreTv).isSelected = position == selectIndex
            holder.getView<android.view.View>(R.id.giveTxtTv).isSelected = position == selectIndex
            holder.itemView.setOnClickListener {
                // Reads adapterPosition at tap time; when that is -1 (no position), getOrNull(-1)
                // gives null and the listener receives null.
                setSelectIndex(holder.adapterPosition)
                selectFixAmtRuleListener?.invoke(rules.getOrNull(selectIndex))
            }
        }
    }

    init {
        RecyclerViewUitl.setGrid(binding.rechargeReluRv, 3)
        binding.rechargeReluRv.adapter = adapter
    }

    fun setVipModel(vipModel: MemberInfoModel?, ruleModels: List<RechargeRuleModel>?) {
        rules.clear()
        ruleModels?.let { rules.addAll(it) }
        // Clears the highlight without notifying selectFixAmtRuleListener.
        setSelectIndex(-1)
    }

    fun setSelectIndex(index: Int) {
        selectIndex = index
        // Rebinds every row so the old and new highlights both redraw.
        adapter.notifyDataSetChanged()
    }
}
