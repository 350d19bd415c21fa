/*
 * Compound view showing a title and an AmountView counter, and reporting the counter as a whole
 * number. It inflates its layout into itself and reads the title from the PrintPagerCountView
 * styleable. Every amount change is truncated to Int and forwarded to the optional
 * ValueChangeCallback.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.LayoutPrintCountBinding
import com.talvatia.pay.ui.amountView.AmountView

class PrintPagerCountView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attributeSet, defStyle) {
    var binding: LayoutPrintCountBinding
    var title: String? = ""
    var initCount = 1

    /**
     * Updated only by the amount listener, so it stays 0 until the first change; getCount reads
     * the AmountView instead.
     */
    var currentCount = 0
    interface ValueChangeCallback {
        fun callback(count: Int)
    }
    var callback: ValueChangeCallback? = null
    var amountView: AmountView? = null

    init {
        val inflate = View.inflate(context, R.layout.layout_print_count, this)
        binding = LayoutPrintCountBinding.bind(inflate)
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.PrintPagerCountView)
        // Index 0 is the first attribute declared in the PrintPagerCountView styleable; the result
        // is null if the XML does not set it.
        title = attributes.getString(0)
        attributes.recycle()
        initView()
    }

    private fun initView() {
        binding.titleTv.text = title
        binding.amountView.setAmountValueChangedListener { amount: Double ->
            currentCount = amount.toInt()
            callback?.callback(currentCount)
        }
    }

    fun setTitle1(title: String?) {
        this.title = title
        binding.titleTv.text = title
    }

    /**
     * Stores the value and seeds the AmountView; currentCount is not assigned here.
     */
    fun initCount(count: Int) {
        initCount = count
        binding.amountView.setInitValue(initCount.toDouble())
    }

    fun getCount(): Int {
        return binding.amountView.getAmountValue().toInt()
    }

    fun setListener(callback: ValueChangeCallback?) {
        this.callback = callback
    }

}
