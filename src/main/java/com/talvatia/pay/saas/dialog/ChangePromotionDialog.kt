/*
 * Lets the user pick one promotion for a single cart product from the list AppCalcManager reports
 * for it. The adapter tracks the choice as an index. The list and starting selection are built
 * once in onCreate. Item taps, the clear action and the initial setup all refresh the summary text
 * through updateCurrentPromotion. Submitting hands ShopCartManager the selected promotion, or null
 * when none is selected, and then closes the dialog.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.databinding.DialogChangePromotionLayoutBinding
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class ChangePromotionDialog(private val context: AppCompatActivity, private val cartProductModel: CartProductModel) : Dialog(context, R.style.fullDialog) {

    private lateinit var mBinding: DialogChangePromotionLayoutBinding
    private lateinit var mAdapter: ProductChangePromotionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogChangePromotionLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        val window = window
        val layoutParams = window?.attributes

        if (layoutParams != null) {
            // Width is 60% of ViewHelps.widthPs, so a widthPs of 1920 gives 1152; the height is
            // left as the style sets it.
            layoutParams.width = (ViewHelps.widthPs * 0.6).toInt()
            window.attributes = layoutParams
        }
        initAdapter()
        mBinding.clearTv.setOnClickListener {
            // An index of -1 means no promotion, both for the summary and for the submit below.
            mAdapter.mSelectIndex = -1
            updateCurrentPromotion()
        }
        mBinding.cancelBtn.setOnClickListener {
            dismiss()
        }
        mBinding.submitBtn.setOnClickListener {
            // getOrNull turns the -1 index into null, so clearing and then submitting passes no
            // promotion.
            ShopCartManager.getInstance().appointPromotionBuyGiftProcess(cartProductModel, mAdapter.data.getOrNull(mAdapter.mSelectIndex))
            dismiss()
        }
    }

    private fun initAdapter() {
        // A null result from AppCalcManager becomes an empty list, which leaves the index at -1.
        val canPromotionListByGoodsId = AppCalcManager.getInstance().getCanPromotionListByGoodsId(cartProductModel)?: emptyList()
        mAdapter = ProductChangePromotionAdapter(canPromotionListByGoodsId, R.layout.recycler_change_promotion_item)
        val currentPromotionId = cartProductModel.productModel.promotionId
        // indexOfFirst gives -1 when the product's current promotion is not in the list, so the
        // dialog opens with nothing selected.
        mAdapter.mSelectIndex = canPromotionListByGoodsId.indexOfFirst { it.promotionId == currentPromotionId }
        mAdapter.setOnItemClick { pos, parentView, item ->
            mAdapter.mSelectIndex = pos
            updateCurrentPromotion()
        }
        // This runs before the adapter is attached, so the summary is correct on first display.
        updateCurrentPromotion()
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun updateCurrentPromotion() {
        if (mAdapter.mSelectIndex < 0) {
            mBinding.currentTv.text = I18nUtils.getString(R.string.wei_xuan_ze_ren_he_huo_dong)
        } else {
            val sb = SpannableStringBuilder()
            sb.append(I18nUtils.getString(R.string.dang_qian_xuan_ze_huo_dong_b))
            // The index is valid here because the branch above catches every negative value, and
            // it was set from an adapter position or indexOfFirst.
            StringHelp.hignStr(sb, mAdapter.data[mAdapter.mSelectIndex].promotionMemo, -0x10000)
            mBinding.currentTv.text = sb
        }
    }
}
