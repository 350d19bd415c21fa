/*
 * A full-screen dialog that does not take focus lets the user pick member coupons for an order,
 * with two tabs that switch the list between usable and unusable entries. Selections live in the
 * delegate's couponSelectMap, keyed by merchant coupon id with a count as the value. Clicking an
 * item toggles its entry, but a stackable coupon with a maximum count above one first asks for a
 * count in a numeric input dialog. After each change the delegate's coupon item model gets its
 * checked flag recomputed, is passed to updateCallBack, and the list is rebuilt. Set delegate and
 * updateCallBack before the view is created, because initView reads delegate at once.
 */
package com.talvatia.pay.saas.fragment.member

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.vip.MemberCouponDiscountAdapter
import com.talvatia.pay.saas.calc.AppCalcUtils
import com.talvatia.pay.saas.databinding.FragmentOrderVipCouponSelectBinding
import com.talvatia.pay.saas.dialog.InputNumDialog
import com.talvatia.pay.saas.jarmodel.member.MemberBaseListModel
import com.talvatia.pay.saas.keyboard.KeyboardConfig
import com.talvatia.pay.saas.keyboard.OnKeyboardListener
import com.talvatia.pay.saas.model.vip.MemberDisItemModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData

class SelectVipCouponFragment : AppCompatDialogFragment() {
    /**
     * Item click positions index this list, so it must hold the same entries, in the same order,
     * that were last handed to the adapter.
     */
    var couponList: MutableList<MemberBaseListModel<*>> = mutableListOf()
    var couponDiscountAdapter: MemberCouponDiscountAdapter? = null
    lateinit var binding: FragmentOrderVipCouponSelectBinding
    lateinit var delegate: CouponSelectDelegate
    lateinit var updateCallBack: (MemberDisItemModel) -> Unit
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // FLAG_NOT_FOCUSABLE keeps this window from taking input focus, so the window behind it
        // keeps receiving key input.
        dialog!!.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        dialog!!.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A transparent background, zero decor padding and MATCH_PARENT size let the inflated
        // layout fill the whole screen with its own background.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
        val view = inflater.inflate(R.layout.fragment_order_vip_coupon_select, container, false)
        binding = FragmentOrderVipCouponSelectBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    fun initView() {
        couponDiscountAdapter = MemberCouponDiscountAdapter(activity)
        binding.couponListView.adapter = couponDiscountAdapter
        binding.includeTitleBarLayout.setLeftClickListener {
            dismiss()
        }
        binding.sumbitBtn.setOnClickListener {
            dismiss()
        }
        // The usable tab is checked before the change listener is attached, so no refresh fires
        // here, and the tab styling is set by hand. The explicit updateCouponList call below then
        // fills the list.
        binding.couponRg.check(binding.useCouponRb.id)
        binding.useCouponRb.setBackgroundResource(R.drawable.bg_tab_check)
        binding.useNotCouponRb.background = null
        binding.couponRg.setOnCheckedChangeListener { group, checkedId ->
            updateCouponList()
        }

        binding.couponListView.setOnItemClickListener { parent, view, position, id ->
            if (!binding.useCouponRb.isChecked || delegate.couponSelectMap == null) {
                return@setOnItemClickListener
            }
            val baseMemberModel = couponList[position]
            // Only type 2 entries can be selected, and type 1 clicks are ignored.
            if (baseMemberModel.type == 2) {
                val couponDisModel = baseMemberModel.model as CouponDisDetailData
                onCouponClick(couponDisModel)
            } else if (baseMemberModel.type == 1) {

            }
        }
        updateCouponList()
        refreshBottomInfo()
    }


    /**
     * Clicking a selected coupon removes it. Clicking an unselected one adds it with count 1. For
     * example, if A is selected and isCouponMulti is false, clicking B clears A and stores B=1.
     */
    private fun onCouponClick(couponDisModel: CouponDisDetailData) {
        if (delegate.couponSelectMap.containsKey(couponDisModel.mchntCouponId)) {
            delegate.couponSelectMap.remove(couponDisModel.mchntCouponId)
        } else {
            val isCanMulit = AppCalcUtils.isCanMulit(couponDisModel)
            // Coupons usable more than once ask for a count first
            if (isCanMulit && AppCalcUtils.getCouponMaxCount(couponDisModel) > 1) {
                onInputNum(couponDisModel)
                return
            }
            // Earlier selections are kept only when the order allows several coupons and this
            // coupon can stack.
            if (!delegate.isCouponMulti || !isCanMulit) {
                delegate.couponSelectMap.clear()
            }
            delegate.couponSelectMap[couponDisModel.mchntCouponId] = 1
        }
        // The summary item counts as checked while at least one coupon is selected.
        delegate.couponItemModel.checked = delegate.couponSelectMap.size > 0
        updateCallBack.invoke(delegate.couponItemModel)
        updateCouponList()
    }

    private fun onInputNum(couponDisModel: CouponDisDetailData) {
        // This guard stops a rapid second click from opening a second input dialog.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        val keyboardConfig = KeyboardConfig().apply {
            // The input is limited to whole numbers up to the coupon's totalSum, and the dialog
            // starts at 1.
            maxValue = "" + couponDisModel.totalSum
            inputType = KeyboardConfig.TextInputType.INT
        }
        InputNumDialog(
            I18nUtils.getString(R.string.qing_shu_ru_you_hui_quan_zhang_shu),
            keyboardConfig, "${1}", object : OnKeyboardListener() {
                override fun onKeyboardConfirm(value: String) {
                    super.onKeyboardConfirm(value)
                    val longPrice: Long = StringHelp.stringToLong(value)
                    // A count below 1 shows a toast and leaves the selection unchanged.
                    if (longPrice < 1) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_you_hui_quan_zhang_shu))
                        return
                    }
                    // Only isCouponMulti is checked here, because this path is reached only for
                    // stackable coupons. Entering 3 stores map[id]=3.
                    if (!delegate.isCouponMulti) {
                        delegate.couponSelectMap.clear()
                    }
                    delegate.couponSelectMap[couponDisModel.mchntCouponId] = longPrice
                    delegate.couponItemModel.checked = delegate.couponSelectMap.size > 0
                    updateCallBack.invoke(delegate.couponItemModel)
                    updateCouponList()
                }
            }).showNow(childFragmentManager, "input_num")
    }

    /**
     * The list is rebuilt from delegate.orderMemberDisData, with true for usable entries and false
     * for unusable ones. Selection is enabled only on the usable tab, and the checked tab gets the
     * highlight background.
     */
    private fun updateCouponList() {
        val checkedRadioId = binding.couponRg.checkedRadioButtonId
        couponList.clear()
        when (checkedRadioId) {
            R.id.useCouponRb -> {
                couponList.addAll(
                    AppCalcUtils.getMemberCouponAndTimeList(
                        true,
                        delegate.orderMemberDisData
                    )
                )
                couponDiscountAdapter?.setCanSelect(true)
                couponDiscountAdapter?.setList(couponList)
                binding.useCouponRb.setBackgroundResource(R.drawable.bg_tab_check)
                binding.useNotCouponRb.background = null
            }

            R.id.useNotCouponRb -> {
                couponDiscountAdapter?.setCanSelect(false)
                couponList.addAll(
                    AppCalcUtils.getMemberCouponAndTimeList(
                        false,
                        delegate.orderMemberDisData
                    )
                )
                couponDiscountAdapter?.setList(couponList)
                binding.useNotCouponRb.setBackgroundResource(R.drawable.bg_tab_check)
                binding.useCouponRb.background = null
            }
        }

    }


    /**
     * This copies the delegate's precomputed summary strings. Within this class it runs only from
     * initView, so it does not re-run after selection changes here.
     */
    fun refreshBottomInfo() {
        binding.couponTv.text = delegate.couponStr
        binding.disAmtTv.text = delegate.disAmtStr
    }


}
