/*
 * Adapter for toggleable quick-remark chips whose selection is seeded from an existing remark
 * string split on the full-width comma. Each bound TextView is styled by whether its text is in
 * selectData, and a tap toggles membership and rebinds that row. getRemark joins the selection
 * back with the same separator.
 */
package com.talvatia.pay.saas.views

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter

class QuickRemarkAdapter(data: MutableList<String>, dishCashierMemo: String) : QuickAdapter<String>(data) {
    /**
     * Empty segments are dropped, so "A，，B" seeds [A, B]. Seeded entries need not appear in data.
     */
    private val selectData: MutableList<String> = dishCashierMemo.split("，").filter { it.isNotEmpty() }.toMutableList()
    /**
     * Items are joined in insertion order: seeded items first, then taps in the order made.
     */
    fun getRemark() = selectData.joinToString("，") { it }

    override fun convert(holder: VH?, data: String?, position: Int) {
        if (holder == null) return
        if (data == null) return
        (holder.itemView as? TextView)?.run {
            setBackgroundResource(
                if (selectData.contains(data)) R.drawable.bg_product_info_item_selected
                else R.drawable.bg_product_info_item_normal
            )
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (selectData.contains(data)) R.color.product_info_selected_text else R.color.product_info_normal_text
                )
            )
            text = data
            setOnClickListener {
                if (selectData.contains(data)) {
                    selectData.remove(data)
                } else {
                    selectData.add(data)
                }
                // Uses the position captured at bind time to refresh only this row's style.
                notifyItemChanged(position)
            }
        }
    }

    override fun getLayoutId(viewType: Int) = R.layout.recycler_remark_item
}
