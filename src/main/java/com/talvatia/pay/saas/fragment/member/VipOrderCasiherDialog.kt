/*
 * Shows a cashier dialog where the cashier picks member discounts and coupons for an order, then
 * confirms or cancels. setMemberInfoModel supplies the member and order, and initView wires the
 * views and schedules updateData. Each change, such as toggling a discount item, choosing coupons
 * or replacing the member, rebuilds the selection keys in selectDiscountList and the coupon map in
 * couponSelectDelegate. It then asks AppCalcManager.queryMemberDis to recompute and redraws the
 * list and totals. On close, the manager's discount type is locked, and the result goes to
 * OnMemberListener.
 */
package com.talvatia.pay.saas.fragment.member

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.vip.MemberDiscountAdapter
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.calc.AppCalcUtils
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.databinding.DialogMemberOrderLayouNewBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.MemberInfoDialog
import com.talvatia.pay.saas.fragment.BaseDialogFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.model.vip.MemberDisItemModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.member.MemberDisData
import com.talvatia.saas.order.client.member.integral.IntegralDisData

/**
 * Holds one primary discount key in discountType and one extra key in discountExtraType, and
 * mirrors them into selectDiscountList, which is what queryMemberDis receives.
 */
class VipOrderCasiherDialog : BaseDialogFragment(), View.OnClickListener {
    lateinit var binding: DialogMemberOrderLayouNewBinding
    var isFromInput: Boolean = false
    var tableTermId: String? = null
    var memberInfoModel: MemberInfoModel? = null
    var orderModel: OrderModel? = null
    var selectVipCouponFragment: SelectVipCouponFragment? = null
    var vipInfoFragment: MemberInfoDialog? = null
    var memberDiscountAdapter: MemberDiscountAdapter? = null
    val couponSelectDelegate: CouponSelectDelegate by lazy { CouponSelectDelegate() }
    /**
     * The same list instance is handed to the adapter in initView, so updateDiscountSelect refills
     * it in place and only needs notifyDataSetChanged.
     */
    var disItemList: MutableList<MemberDisItemModel> = ArrayList(8)
    var selectDiscountList: MutableList<String> = ArrayList(5)
    var discountType: String? = null
    var discountExtraType: String? = null
    /**
     * Must be called before the dialog is shown, because updateData, which initView schedules,
     * reads memberInfoModel and orderModel.
     */
    fun setMemberInfoModel(isFromInput: Boolean, tableTermId: String?, memberInfoModel: MemberInfoModel?, orderModel: OrderModel?) {
        this.isFromInput = isFromInput
        this.tableTermId = tableTermId
        this.memberInfoModel = memberInfoModel
        this.orderModel = orderModel
    }

    override fun initView() {
        binding = DialogMemberOrderLayouNewBinding.bind(rootView)
        binding.memberErrorTv.text = ""
        binding.submitBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)
        binding.useCouponRb.setOnClickListener(this)
        binding.useNotCouponRb.setOnClickListener(this)
        binding.exitVipInfoTv.setOnClickListener(this)
        memberDiscountAdapter = MemberDiscountAdapter(activity)
        binding.memberDiscountListView.adapter = memberDiscountAdapter
        memberDiscountAdapter?.setDataList(disItemList)
        // Opens the member info dialog. When it returns a member, that member replaces the current
        // one and every discount and the coupon count are recomputed through updateData.
        binding.vipSimpleView.setOnClickListener{
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            vipInfoFragment = DialogUtils.showMemberInfoDialog(context, memberInfoModel, orderModel, true) { memberInfoModel: MemberInfoModel? ->
                this.memberInfoModel = memberInfoModel
                updateData()
            }
            vipInfoFragment?.showExitMember { onMemberListener?.exitVip(this) }
        }
        binding.includeTitleBarLayout.setLeftClickListener { memberDismiss(false) }
        // The first fill of the dialog runs 200 ms after initView instead of inline.
        binding.memberDiscountListView.postDelayed({ updateData() }, 200)
        // Flips the tapped item's checked flag before updateItemModel reads it, so that method
        // sees the new state and decides which discount slots change.
        binding.memberDiscountListView.setOnItemClickListener { _: AdapterView<*>?, _: View?, i: Int, _: Long ->
            val model = disItemList[i]
            model.checked = !model.checked
            updateItemModel(model)
        }
        // The coupon picker shares couponSelectDelegate with this dialog, so selections it makes
        // land in couponSelectMap. Its callback passes the delegate's coupon item through
        // updateItemModel to recompute.
        binding.couponView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val fragment = SelectVipCouponFragment()
            memberInfoModel = memberInfoModel
            fragment.delegate = couponSelectDelegate
            selectVipCouponFragment = fragment
            selectVipCouponFragment?.updateCallBack = {
                updateItemModel(couponSelectDelegate.couponItemModel)
            }
            selectVipCouponFragment?.showNow(childFragmentManager, "select_coupon")
        }
    }

    /**
     * Shows the member notice only when it is non-empty and the locale is Chinese. It then resets
     * the coupon radio to "use coupons" and runs the three refresh steps in order: restore the
     * last selection, recompute the discounts, then recount the coupons.
     */
    private fun updateData() {
        //有会员提示信息时显示出提示
        if (!TextUtils.isEmpty(memberInfoModel?.noticeMsg) && I18nUtils.isChineseLocale()) {
            binding.memberErrorTv.visibility = View.VISIBLE
            binding.memberErrorTv.text = memberInfoModel?.noticeMsg
        } else {
            binding.memberErrorTv.visibility = View.GONE
        }
        binding.useCouponRb.isChecked = true
        binding.vipSimpleView.setData(memberInfoModel)
        loadLastDiscountList()
        updateDiscountSelect()
        updateCouponList()
    }

    /**
     * 刷新MemberDisItemModel数据
     */
    fun updateItemModel(model: MemberDisItemModel) {
        // Keeps at most one primary and one extra discount. With isOneDiscount, checking any item
        // first empties both slots, so checking a second item replaces the first instead of
        // stacking with it.
        val key: String = model.key
        if (model.checked && memberInfoModel?.isOneDiscount == true) {
            discountType = null
            discountExtraType = null
        }
        if (DataConstants.DiscountType.discountTypeList.contains(key)) {
            // A primary key is being checked while an extra-type key sits in the primary slot, so
            // that key moves to the extra slot rather than being lost.
            if (model.checked && DataConstants.DiscountType.discountTypeExtraList.contains(discountType)) {
                discountExtraType = discountType
            }
            // Unchecking a primary item empties the primary slot whatever key it held. Only one
            // primary item can show as checked, so this is the current one.
            discountType = if (model.checked) key else null
            // Stops the extra slot from holding a primary-type key, for example one that the
            // restore at the top placed there.
            if (DataConstants.DiscountType.discountTypeList.contains(discountExtraType)) {
                discountExtraType = null
            }
            //会员价含积分且选中会员价时,清除附加优惠
            if (couponSelectDelegate.isMemberPricePoint && "04" == discountType) {
                discountExtraType = null
            }
        }
        if (DataConstants.DiscountType.discountTypeExtraList.contains(key)) {
            // Checking an extra item replaces any earlier extra key; unchecking empties the extra
            // slot.
            discountExtraType = if (!model.checked) null else key
            if (DataConstants.DiscountType.discountTypeExtraList.contains(discountType)) {
                discountType = null
            }
            //会员价含积分时,选择附加优惠则取消会员价
            if (couponSelectDelegate.isMemberPricePoint && "04" == discountType) {
                discountType = null
            }
        }
        // Rebuilds the selection from the two slots. For example, discountType "04" with an empty
        // extra slot gives ["04"].
        selectDiscountList.clear()
        if (discountType != null) {
            selectDiscountList.add(discountType!!)
        }
        if (discountExtraType != null) {
            selectDiscountList.add(discountExtraType!!)
        }
        updateDiscountSelect()
        updateCouponList()
    }


    /**
     * 加载上次计算的优惠数据
     */
    private fun loadLastDiscountList() {
        selectDiscountList.clear()
        couponSelectDelegate.couponSelectMap.clear()
        couponSelectDelegate.vaildCouponCount = 0
        couponSelectDelegate.selectCouponCount = couponSelectDelegate.vaildCouponCount
        if (couponSelectDelegate.orderMemberDisData == null) {
            couponSelectDelegate.orderMemberDisData = AppCalcManager.getInstance().memberDisData
        }
        if (couponSelectDelegate.orderMemberDisData != null) {
            discountType = couponSelectDelegate.orderMemberDisData?.discountType
            discountExtraType = couponSelectDelegate.orderMemberDisData?.discountTypeExtra
            // Adds both stored types without checking either one for null, unlike updateItemModel.
            selectDiscountList.add(couponSelectDelegate.orderMemberDisData!!.discountType)
            selectDiscountList.add(couponSelectDelegate.orderMemberDisData!!.discountTypeExtra)
            couponSelectDelegate.isMemberPricePoint = couponSelectDelegate.orderMemberDisData!!.memberDisData.goodsMemberPoints > 0L
            couponSelectDelegate.isCouponMulti = true
            if (AppCalcUtils.isCouponVaild(couponSelectDelegate.orderMemberDisData!!.couponDisData)) {
                for (data in couponSelectDelegate.orderMemberDisData!!.couponDisData.detailList) {
                    val totalSum: Long = data.totalSum
                    //过滤未使用和未选择的优惠券
                    if ("1" == data.hasSelected && data.requireCouponSum >= 1) {
                        couponSelectDelegate.couponSelectMap[data.mchntCouponId] = data.requireCouponSum
                        couponSelectDelegate.selectCouponCount = couponSelectDelegate.selectCouponCount + data.requireCouponSum.toInt()
                        couponSelectDelegate.vaildCouponCount = couponSelectDelegate.vaildCouponCount + data.disSum.toInt()
                        //选中的优惠券存在不可叠加使用的
                        if ("1" != data.multiUse) {
                            couponSelectDelegate.isCouponMulti = false
                            continue
                        }
                    }
                }
            }
        }
        // The coupon entry counts as checked exactly when at least one coupon stays in the map.
        couponSelectDelegate.couponItemModel.checked = couponSelectDelegate.couponSelectMap.size > 0
    }

    /**
     * Recomputes the discounts for the current selection and rebuilds the four items in the order
     * member price "04", level "03", activity "05" and points "01". If the query returns null, the
     * list stays empty. Amounts are in fen and formatted as money with the highlight color.
     */
    private fun updateDiscountSelect() {
        disItemList.clear()
        val color = resources.getColor(R.color.amt_hign_color)


        // 查询会员折扣优惠
        couponSelectDelegate.orderMemberDisData = AppCalcManager.getInstance()
                .queryMemberDis(false, memberInfoModel, selectDiscountList, couponSelectDelegate.couponSelectMap, orderModel)
        if (couponSelectDelegate.orderMemberDisData != null) {

            // 会员价
            val memberDisData: MemberDisData = couponSelectDelegate.orderMemberDisData!!.memberDisData
            val sp9 = SpannableStringBuilder()
            sp9.append(StringHelp.formatSymbolMoneyFen(memberDisData.memberPriceDisAmt), ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(I18nUtils.getString(R.string.yuan_26))
            val isPoints = memberDisData.goodsMemberPoints > 0
            // When the member price also uses points, both the amount and the title gain a points
            // part, and isMemberPricePoint later ties the extra slot to this item.
            if (isPoints) {
                sp9.append(" ").append("" + memberDisData.goodsMemberPoints, ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(I18nUtils.getString(R.string.ji_fen_10))
            }
            var memberPrice = I18nUtils.getString(R.string.hui_yuan_jia_you_hui)
            if (isPoints) {
                memberPrice += "+" + I18nUtils.getString(R.string.ji_fen_you_hui)
            }
            disItemList.add(MemberDisItemModel("04", memberPrice, sp9))

            // 等级优惠
            val sp6 = SpannableStringBuilder()
            sp6.append(StringHelp.formatSymbolMoneyFen(memberDisData.memberLevelDisAmt), ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(I18nUtils.getString(R.string.yuan_26))
            disItemList.add(MemberDisItemModel("03", I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui), sp6))

            // 活动优惠
            val sp7 = SpannableStringBuilder()
            sp7.append(StringHelp.formatSymbolMoneyFen(memberDisData.memberDayDisAmt), ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(I18nUtils.getString(R.string.yuan_26))
            disItemList.add(MemberDisItemModel("05", I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui), sp7))

            // 积分优惠
            val integralDisData: IntegralDisData = couponSelectDelegate.orderMemberDisData!!.integralDisData
            val sp5 = SpannableStringBuilder()
            sp5.append(StringHelp.formatSymbolMoneyFen(integralDisData.integralDisAmt), ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(I18nUtils.getString(R.string.yuan_26))
            val sp8 = SpannableStringBuilder()
            // The second line of the points item shows how many points this order can use and how
            // much they deduct.
            sp8.append(I18nUtils.getString(R.string.ben_ci_ke_yong_ji_fen)).append("" + integralDisData.getIntegralDisItg(), ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(I18nUtils.getString(R.string.ji_fen_10))
            sp8.append(I18nUtils.getString(R.string.dke_di_kou)).append(StringHelp.formatSymbolMoneyFen(integralDisData.getIntegralDisAmt()), ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(I18nUtils.getString(R.string.yuan_26))
            disItemList.add(MemberDisItemModel("01", I18nUtils.getString(R.string.ji_fen_di_kou), sp5, sp8))
        }
        // Runs again after the query so that the slots, the keys and the coupon counters match the
        // result just computed, and the checked flags below follow that result.
        loadLastDiscountList()
        for (model in disItemList) {
            model.checked = selectDiscountList.contains(model.key)
        }
        memberDiscountAdapter?.notifyDataSetChanged()

        // 刷新优惠总金额
        couponSelectDelegate.run {
            val sp1 = disAmtStr
            sp1.clear()
            sp1.append(I18nUtils.getString(R.string.ben_ci_you_hui_b))
            // The total discount shown is the manager's member amount plus its points amount, not
            // a sum of the items listed above.
            StringHelp.hignStr(sp1, StringHelp.formatSymbolMoneyFen(AppCalcManager.getInstance().totalMemberAmt+ AppCalcManager.getInstance().totalPointAmt), color)
            sp1.append(I18nUtils.getString(R.string.yuan))

            // 刷新可用优惠卷数量
            val sp2 = couponStr
            sp2.clear()
            // With selected coupons, the text gives both the selected count and the effective
            // count; otherwise it gives only the selected count, which is zero.
            if (selectCouponCount > 0) {
                sp2.append(I18nUtils.getString(R.string.yi_xuan_b))
                StringHelp.hignStr(sp2, "" + selectCouponCount, color)
                sp2.append(I18nUtils.getString(R.string.zhang_you_hui_quan))
                sp2.append(" , ")
                StringHelp.hignStr(sp2, "" + vaildCouponCount, color)
                sp2.append(I18nUtils.getString(R.string.zhang_yi_sheng_xiao))
            } else {
                sp2.append(I18nUtils.getString(R.string.yi_xuan_b))
                StringHelp.hignStr(sp2, "" + selectCouponCount, color)
                sp2.append(I18nUtils.getString(R.string.zhang_you_hui_quan))
            }
            binding.couponTv.text = sp2
        }

        binding.disAmtTv.text = couponSelectDelegate.disAmtStr
        // Lets an open coupon picker redraw its summary from the refreshed delegate.
        selectVipCouponFragment?.refreshBottomInfo()
    }

    /**
     * Sums totalSum over the coupons that AppCalcUtils returns for the current radio state. A null
     * list shows zero.
     */
    private fun updateCouponList() {
        val couponDisDetailDataList = AppCalcUtils.getMemberCouponList(binding.useCouponRb.isChecked, couponSelectDelegate.orderMemberDisData)
        var count: Long = 0
        if (couponDisDetailDataList != null) {
            for (data in couponDisDetailDataList) {
                count += data.totalSum
            }
        }
        binding.countInfoTv.text = I18nUtils.getString(R.string.yiszhang_you_hui_quan_ke_yong, count)
    }

    override fun onClick(v: View) {
        // One debounce covers every button, so a fast second tap cannot confirm or exit twice.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.submitBtn -> memberDismiss(true)
            R.id.cancelBtn -> memberDismiss(false)
            R.id.useNotCouponRb, R.id.useCouponRb -> updateCouponList()
            // Exiting happens only after confirmation. It closes the warning and this dialog, then
            // lets the listener drop the member.
            R.id.exitVipInfoTv -> DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.que_ren_tui_chu_hui_yuan_j), null,
                    I18nUtils.getString(R.string.exit), null) { di, i ->
                di.dismiss()
                dismiss()
                onMemberListener?.exitVip(this)
            }
        }
    }

    /**
     * Locks the member discount type on both confirm and cancel. Only confirm commits the
     * selection, by calling queryMemberDis with true. The listener is told before the dialog
     * closes.
     */
    private fun memberDismiss(isConfirm: Boolean) {
        // 锁定会员优惠方式
        AppCalcManager.getInstance().setLockMemberDiscountType(true)

        if (isConfirm) {
            AppCalcManager.getInstance()
                    .queryMemberDis(true, memberInfoModel, selectDiscountList, couponSelectDelegate.couponSelectMap,orderModel)
        } else {
            // 从输入会员进入时点击取消,清除会员信息
            if (isFromInput) {
                // When the member was entered in this flow, cancelling makes the listener receive
                // null, so the member is not kept on the order.
                memberInfoModel = null
            }
        }
        onMemberListener?.onMemberDisAmtChange(memberInfoModel)
        dismiss()
    }

    private var onMemberListener: OnMemberListener? = null
    fun setOnMemberListener(onMemberListener: OnMemberListener?) {
        this.onMemberListener = onMemberListener
    }

    override fun contentViewId(): Int {
        return R.layout.dialog_member_order_layou_new
    }

    interface OnMemberListener {
        fun onMemberDisAmtChange(memberInfoModel: MemberInfoModel?)
        fun exitVip(vipOrderCasiherDialog: VipOrderCasiherDialog?)
    }
}
