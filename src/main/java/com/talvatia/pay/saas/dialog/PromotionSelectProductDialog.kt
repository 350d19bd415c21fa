/*
 * Lets the user choose quantities of the products in an exchange-buy activity, with a cap on the
 * combined total. onCreate sets up the header, the buttons and the product list. loadProductList
 * pairs each activity entry with its stored product and any earlier count kept by ShopCartManager,
 * and shows the pairs through a QuickAdapter. updateCount and clearCount change the row counts and
 * keep totalCount equal to their sum, then updateData refreshes the summary line. Submit closes
 * the dialog and passes the rows with a positive count back to ShopCartManager.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.databinding.DialogPromotionSelectProductLayoutBinding
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeActivityDetailData
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData

/**
 * 选择换购活动的商品
 */
class PromotionSelectProductDialog(private val context: AppCompatActivity, private val buyActivityData: ExchangeBuyActivityData) : Dialog(context, R.style.fullDialog) {

    private lateinit var mBinding: DialogPromotionSelectProductLayoutBinding
    /**
     * Running sum of every row's count, which the add buttons compare against
     * totalExchangeGoodsNum.
     */
    var totalCount = 0.0
    /**
     * Each pair holds the cart model that carries the chosen count and the activity detail that
     * supplies the activity price. Rows follow the order of exchangeActivityList.
     */
    val dataList = mutableListOf<Pair<CartProductModel, ExchangeActivityDetailData>>()
    private lateinit var mAdapter: QuickAdapter<Pair<CartProductModel, ExchangeActivityDetailData>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogPromotionSelectProductLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        window?.attributes?.also {
            // The dialog is 60% of ViewHelps.widthPs wide, so 1920 gives 1152.
            it.width = (ViewHelps.widthPs * 0.6).toInt()
            window?.attributes = it
        }
        mBinding.titleTv.text = buyActivityData.exchangeBuyName
        // Type "17" shows a count threshold and "18" shows an amount formatted by
        // formatSymbolMoneyFen. Any other type leaves the tip text as the layout sets it.
        if ("17" == buyActivityData.promotionType) {
            mBinding.amtTipTv.text = "${I18nUtils.getString(R.string.man_1)}${buyActivityData.exchangeStartNum}${I18nUtils.getString(R.string.jian_dke_jia_jia_gou)}"
        } else if ("18" == buyActivityData.promotionType) {
            mBinding.amtTipTv.text = "${I18nUtils.getString(R.string.man_1)}${StringHelp.formatSymbolMoneyFen(buyActivityData.exchangeStartAmt)}${I18nUtils.getString(R.string.yuan_dke_jia_jia_gou)}"
        }
        mBinding.cancelBtn.setOnClickListener { dismiss() }
        mBinding.clearTv.setOnClickListener { clearCount() }
        mBinding.submitBtn.setOnClickListener {
            // The dialog is dismissed first, and submitData then reads dataList, which stays in
            // memory after dismissal.
            dismiss()
            submitData()
        }

        loadProductList()
    }

    /**
     * 加载商品数据
     */
    private fun loadProductList() {
        // Clears the manager's isShowBuyActivity flag before the earlier selection is read.
        ShopCartManager.getInstance().isShowBuyActivity = false
        // Earlier counts are keyed by goodsId, and a goods id with no entry starts at 0.0.
        val buyActivitySelectCount = ShopCartManager.getInstance().buyActivitySelectCount
        buyActivityData.exchangeActivityList.forEach { item ->
            val productModel = SqliteProductManager.getInstance().findProduct(item.goodsId)
            // Entries whose product is not found, or is flagged isNotSell, get no row and add
            // nothing to totalCount.
            if (productModel != null && !productModel.isNotSell) {//当前列表不显示估清商品
                val count = buyActivitySelectCount[item.goodsId] ?: 0.0
                val cartModel = CartProductModel(count, productModel)
                dataList.add(Pair(cartModel, item))
                // Seeding totalCount from earlier counts makes the cap count them too.
                totalCount += count
            }
        }
        mAdapter = object : QuickAdapter<Pair<CartProductModel, ExchangeActivityDetailData>>(dataList) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                return super.onCreateViewHolder(parent, viewType).apply {
                    // The strike-through flag is set once per view holder, when the holder is
                    // created, rather than on each bind.
                    getView<TextView>(R.id.goodsOldPriceTv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.recycler_promotion_select_product_item
            }

            override fun convert(holder: VH?, itemData: Pair<CartProductModel, ExchangeActivityDetailData>?, position: Int) {
                holder ?: return
                itemData ?: return
                holder.getView<TextView>(R.id.goodsNameTv).text = itemData.first.productModel.goodsName
                holder.getView<TextView>(R.id.goodsOldPriceTv).text = StringHelp.formatSymbolMoneyFen(itemData.first.productModel.discountPrice)
                holder.getView<TextView>(R.id.goodsNewPriceTv).text = StringHelp.formatSymbolMoneyFen(itemData.second.goodsDisPrice)

                val countTv = holder.getView<TextView>(R.id.countTv)
                // At a count of zero, the count label is hidden. The minus button is dimmed and
                // loses its listener, so a count cannot drop below zero.
                countTv.visibility = if (itemData.first.count > 0) View.VISIBLE else View.GONE
                countTv.text = StringHelp.formatDoubleCount(itemData.first.count)

                val descBtn = holder.getView<View>(R.id.descBtn)
                descBtn.alpha = if (itemData.first.count > 0) 1.0f else 0.2f
                descBtn.setOnClickListener(if (itemData.first.count > 0) View.OnClickListener { updateCount(position, -1) } else null)

                val addBtn = holder.getView<View>(R.id.addBtn)
                // Add works only while totalCount < totalExchangeGoodsNum. For example, with a cap
                // of 3 and a total of 3, every row's add button is dimmed and inert.
                addBtn.alpha = if (totalCount < buyActivityData.totalExchangeGoodsNum) 1.0f else 0.2f
                addBtn.setOnClickListener(if (totalCount < buyActivityData.totalExchangeGoodsNum) View.OnClickListener { updateCount(position, 1) } else null)
            }

        }
        mBinding.recyclerView.adapter = mAdapter
        updateData()
    }

    /**
     * Adds a delta of +1 or -1 to one row and to the total. The position is the one captured at
     * bind time, and getOrNull ignores a position outside the list.
     */
    private fun updateCount(position: Int, count: Int) {
        dataList.getOrNull(position)?.also {
            it.first.count += count
            totalCount += count
            // A full rebind is needed because one row's change can switch the add buttons on every
            // other row.
            mAdapter.notifyDataSetChanged()
            updateData()
        }
    }

    /**
     * 清除选择
     */
    private fun clearCount() {
        // Zeroes every row and the total, which re-enables all add buttons and disables all minus
        // buttons.
        dataList.forEach { it.first.count = 0.0 }
        totalCount = 0.0
        mAdapter.notifyDataSetChanged()
        updateData()
    }

    /**
     * 更新数据
     */
    private fun updateData() {
        val spannableStringBuilder = SpannableStringBuilder()
        // The summary is the cap formatted into a string, then the current total highlighted in
        // red, then a closing suffix.
        spannableStringBuilder.append(I18nUtils.getString(R.string.qing_xuan_ze_you_hui_cai_pin_dzui_duo_ke_xuan_yis_ge_dyi_xuan, buyActivityData.totalExchangeGoodsNum))
        StringHelp.hignStr(spannableStringBuilder, StringHelp.formatDoubleCount(totalCount), Color.RED)
        spannableStringBuilder.append(I18nUtils.getString(R.string.ge))
        mBinding.selectTv.text = spannableStringBuilder
    }

    private fun submitData() {
        val data = mutableListOf<CartProductModel>()
        dataList.forEach { item ->
            if (item.first.count > 0) {
                // A row with no thirdDetailNo gets one from CartHelps. A row that already has one
                // keeps it.
                if (item.first.productModel != null && TextUtils.isEmpty(item.first.productModel.thirdDetailNo)) {
                    item.first.productModel.thirdDetailNo = CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.xuan_ze_huo_dong_shang_pin))
                }
                data.add(item.first)
            }
        }
        // Only rows with a positive count are passed, so rows reduced to zero are left out of the
        // list.
        ShopCartManager.getInstance().updateBuyActivityData(data)
    }

}
