/*
 * Lists promotion choices as text rows showing promotionMemo and marks at most one row as
 * selected.
 */
package com.talvatia.pay.saas.dialog

import android.widget.TextView
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder
import com.talvatia.saas.order.client.data.GoodsPromotionData

/**
 * Promotions a cart line can take; the row at mSelectIndex (-1: none) is shown selected.
 */
class ProductChangePromotionAdapter(list: List<GoodsPromotionData>, layoutId: Int) :
    BaseAdapter<GoodsPromotionData>(list, layoutId) {

    /**
     * Setting the index rebinds every row, so the previously selected row loses its highlight.
     */
    var mSelectIndex: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun bindItemView(position: Int, holder: BaseHolder<GoodsPromotionData>, item: GoodsPromotionData) {
        (holder.itemView as TextView).text = item.promotionMemo
        holder.itemView.isSelected = position == mSelectIndex
    }
}
