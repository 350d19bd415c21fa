/*
 * Shows a full-screen dialog for picking coupons from a member's usable coupon list for an order.
 * The calculation is left to the embedded selectCouponView. Create it with newInstance and call
 * initData before it is shown, because onViewCreated reads the member, order, discount type and
 * selected coupons. Coupons chosen earlier are replayed into the view in their recorded order.
 * Each change the view reports goes straight to selectListener, and the host can refresh the
 * totals through updateBottomValue.
 */
package com.talvatia.pay.saas.fragment.member

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.LongSparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope

import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentOrderVipSelectCouponBinding
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.listener.SelectVipDisListener
import com.talvatia.pay.saas.model.vip.TMCardModel
import com.talvatia.pay.saas.params.VipPayParams
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectOrderVipCouponFragment : AppCompatDialogFragment() {



    lateinit var binding: FragmentOrderVipSelectCouponBinding

    var vipModel: MemberInfoModel? = null
    var orderModel: OrderModel? = null

    var selectListener: SelectCouponListener? = null

    /**
     * Keyed by coupon id, as the replay in onViewCreated looks entries up by couponId; initData
     * replaces it with the caller's own map instance.
     */
    var selectCouponList: LinkedHashMap<Long, VipPayParams.CouponParam> = LinkedHashMap()

    var isOrderFrontMember: Boolean = false

    /**
     * 优惠方式
     */
    var discontType: String = "02"

    /**
     * Must run before onViewCreated, which reads these fields once to initialise the coupon view
     * and replay earlier selections.
     */
    fun initData(
        vipM: MemberInfoModel,
        orderM: OrderModel,
        discontType: String,
        selectDatas: LinkedHashMap<Long, VipPayParams.CouponParam>
    ) {
        vipModel = vipM
        orderModel = orderM
        selectCouponList = selectDatas
        this.discontType = discontType
    }

    /**
     * Touches binding, so it is only valid after onCreateView has run; both amounts are formatted
     * by StringHelp.formatSymbolMoneyFen.
     */
    fun updateBottomValue(realAmt: Long, disAmt: Long) {
        binding.discountAmtTv.text =
            I18nUtils.getString(R.string.yi_you_hui_yis, StringHelp.formatSymbolMoneyFen(disAmt))
        binding.realAmtTv.text = StringHelp.formatSymbolMoneyFen(realAmt)
    }

    override fun onStart() {
        super.onStart()

        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Transparent background plus MATCH_PARENT layout makes the dialog cover the whole screen
        // with no default frame.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val window: Window? = dialog?.window
        // The window's content view is passed only so the root's layout params are resolved;
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view: View = inflater.inflate(
            R.layout.fragment_order_vip_select_coupon,
            window?.findViewById<ViewGroup>(android.R.id.content) ?: container,
            false
        )

        // Falls back to false when the fragment was built without newInstance and has no
        // arguments.
        isOrderFrontMember = arguments?.getBoolean(INTENT_FRONT_VIP, false) ?: false

        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentOrderVipSelectCouponBinding.bind(view)
        return view
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backIv.setOnClickListener {
            this.dismiss()
        }

        // Both setup calls must come before the replay below, which checks coupons against this
        // order and discount type.
        binding.selectCouponView.initData(vipModel, orderModel)
        binding.selectCouponView.setOrderModel(orderModel, discontType, isOrderFrontMember)

        if (selectCouponList.isNotEmpty()) {

            // The replay runs in lifecycleScope, so it is cancelled if the fragment is destroyed
            // partway through.
            lifecycleScope.launch {

                for (parm in selectCouponList.values.sortedBy { it.loaclIndex }) {
                }
                /**
                 * 根据顺序重新计算优惠券的面额 和结果
                 */
                val couponList: MutableList<MemberCouponInfo> = mutableListOf()
                // Only coupons present in canUseCouponList are replayed; a selected id missing
                // from that list is dropped. The member's coupon objects are changed in place.
                vipModel?.canUseCouponList?.forEach {
                    if (selectCouponList.containsKey(it.couponId)) {
                        val param: VipPayParams.CouponParam =
                            selectCouponList[it.couponId]!!
                        it.currentUseCount = param.disSum
                        it.handleIndex = param.loaclIndex
                        couponList.add(it)
                    }
                }

                if (couponList.isNotEmpty()) {
                    if (couponList.size > 1) {
                        // Restores the recorded selection order, e.g. handleIndex values 2, 0, 1
                        // are replayed as 0, 1, 2.
                        couponList.sortBy { it.handleIndex }
                    }
                }

                couponList.forEach {
                    Log.i(
                        "jdoe_e",
                        "会员优惠劵  -----=====   优惠券重新计算 ：  ${it.handleIndex}   券名： ${it.getCouponName()}"
                    )

                    // Each coupon is checked with its earlier use count, then the loop pauses 50
                    // ms, so three coupons take at least 150 ms to replay.
                    binding.selectCouponView.checkCoupon(it, it.currentUseCount)
                    delay(50)
                }
            }
        }

        // Submitting only closes the dialog, because each selection change was already sent
        // through selectListener; fast repeat taps are ignored.
        binding.sumbitBtn.setOnClickListener {

            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            this.dismiss()
        }

        binding.selectCouponView.setSelectVipDisListener(object : SelectVipDisListener {
            override fun setSelectCouponDis(
                data: LinkedHashMap<Long, VipPayParams.CouponParam>,
                orderDetailDisInfo: LongSparseArray<Long>
            ) {
                // If no selectListener is set, the update is dropped.
                selectListener?.selectCouponCallBack(data, orderDetailDisInfo)
            }

            override fun setSelectTimesCard(tmModel: TMCardModel?) {

            }

        })

    }


    /**
     * The host implements this to receive the selected coupons by id and the per-detail discount
     * amounts each time the selection changes.
     */
    interface SelectCouponListener {
        fun selectCouponCallBack(
            selectData: LinkedHashMap<Long, VipPayParams.CouponParam>,
            orderDetailDisInfo: LongSparseArray<Long>
        )
    }

    companion object {
        const val INTENT_FRONT_VIP = "intent_front_vip"

        /**
         * Stores the front-member flag in arguments, which onCreateView reads back into
         * isOrderFrontMember.
         */
        fun newInstance(isFrontMember: Boolean): SelectOrderVipCouponFragment {
            val fragment = SelectOrderVipCouponFragment()
            val bundle = Bundle()
            bundle.putBoolean(INTENT_FRONT_VIP, isFrontMember)
            fragment.arguments = bundle
            return fragment
        }
    }
}
