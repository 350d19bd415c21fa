/*
 * Builds a horizontal stepper: a "+" button, an editable amount field and a "-" button, laid out
 * in that order from left to right. Styling, limits and the starting value come from AttrsParse
 * when the view is constructed. Clicks change the current amount within the minimum and maximum,
 * show it with at most three decimals, and pass it to the listener. Setters change the limits or
 * the value from code without calling the listener.
 */
package com.talvatia.pay.ui.amountView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * 利用drawable来自定义按钮的背景图，如果设置了drawaable则按钮的背景色都会失效，按钮背景色的优先级低于drawable
 * 1. 在布局文件中使用
 * <com.talvatia.pay.ui.amountView.AmountView
          android:id="@+id/amountView"
          android:layout_width="wrap_content"
          android:layout_height="wrap_content"
          android:layout_marginTop="30dp"
          app:btnBackgound="@color/transparent"
          app:amountBackgound="@color/transparent"
          app:amountTextColor="#000000"
          app:amountTextSize="8sp"
          />
   2. 在java代码中使用
        amountView = new AmountView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        viewContainer.addView(amountView,lp);
 *
 */
class AmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var increaseBtn: TextView

    lateinit var decreaseBtn: TextView

    lateinit var amountView: EditText

    private lateinit var amountValueChangedCallback: (Double) -> Unit
    /**
     * DecimalFormat "#.###" drops trailing zeros and keeps up to three fraction digits, so 2.0
     * shows as "2" and 1.23456 shows as "1.235".
     */
    val threeFormatter: NumberFormat = DecimalFormat("#.###")//将其转换成后保留三位
    /**
     * This is declared before amountValue and before the init block. Kotlin runs property
     * initializers and init in declaration order, so the parsed attributes exist when amountValue
     * and applyAttrs read them.
     */
    private val amountViewAttrs: AttrsParse.Attrs = AttrsParse.parseAmountViewAtts(context, attrs, defStyleAttr)
    /**
     * The working value is held apart from amountViewAttrs.amountValue. Only setInitValue writes
     * both.
     */
    private var amountValue: Double = amountViewAttrs.amountValue

    init {
        this.orientation = LinearLayout.HORIZONTAL
        this.gravity = Gravity.CENTER
        applyAttrs()
    }

    /**
     * Creates the three children, shows the starting value and attaches the click handlers. The
     * add order (+, field, -) puts the increase button on the left.
     */
    private fun applyAttrs() {
        this.increaseBtn = generateBtn(true)
        increaseBtn.setText("+")
        this.decreaseBtn = generateBtn(false)
        decreaseBtn.setText("-")
        this.amountView = generateAmountView()
        amountView.setText(formatDoubleCount(amountValue))
        addView(increaseBtn)
        addView(amountView)
        addView(decreaseBtn)

        decreaseBtn.setOnClickListener {
            // A value at or below the minimum snaps up to the minimum. A value above it steps down
            // by 1, unless that would cross the minimum. Example with minimum 1: 3 becomes 2, and
            // 1.5 becomes 1.
            if (this.amountValue > amountViewAttrs.amountMinValue) {
                //大于1都减会，小于1 则胡直接变为最小值
                if (this.amountValue - amountViewAttrs.amountMinValue >= 1) {
                    this.amountValue--
                } else {
                    this.amountValue = amountViewAttrs.amountMinValue
                }
            } else {
                this.amountValue = amountViewAttrs.amountMinValue
            }
            amountView.setText(formatDoubleCount(amountValue))
            amountValueChangedCallback.invoke(amountValue)
        }

        // Steps up by 1 only while below the maximum, then clamps. Example with maximum 5: 4.5
        // rises to 5.5 and is cut back to 5. A value already above the maximum, such as one set
        // through updateValue, drops to 5.
        increaseBtn.setOnClickListener {
            if (this.amountValue < amountViewAttrs.amountMaxValue) {
                this.amountValue++
            }
            if (this.amountValue > amountViewAttrs.amountMaxValue) {
                this.amountValue = amountViewAttrs.amountMaxValue
            }
            amountView.setText(formatDoubleCount(amountValue))
            amountValueChangedCallback.invoke(amountValue)
        }

    }

    /**
     * Changing a limit does not re-clamp the current value. Clamping happens only on the next
     * button click.
     */
    fun setMaxValue(maxValueSt: Double) {
        amountViewAttrs.amountMaxValue = maxValueSt
    }

    fun setMinValue(minValueSt: Double) {
        amountViewAttrs.amountMinValue = minValueSt
    }

    fun setInitValue(newValue: Double) {
        amountValue = newValue
        amountViewAttrs.amountValue = newValue
        amountView.setText(formatDoubleCount(amountValue))
    }

    /**
     * Unlike setInitValue, this leaves amountViewAttrs.amountValue unchanged. Neither setter
     * applies limits or calls the listener.
     */
    fun updateValue(newValue: Double) {
        amountValue = newValue
        amountView.setText(formatDoubleCount(amountValue))
    }

    private fun generateAmountView(): EditText {
        val amountView = EditText(context)
        amountView.setPadding(0, 0, 0, 0)
        amountView.setTextColor(amountViewAttrs.amountTextColor)
        amountView.setBackgroundColor(amountViewAttrs.amountBackgound)
        amountView.gravity = Gravity.CENTER
        amountView.includeFontPadding = false

        // The field fills the row height and takes the width of its text, but is never narrower
        // than amountSize.
        val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

        // 设置边距
        params.leftMargin = amountViewAttrs.margin
        params.rightMargin = amountViewAttrs.margin
        amountView.layoutParams = params
        amountView.minWidth = amountViewAttrs.amountSize
        amountView.isCursorVisible = false
        return amountView
    }

    /**
     * A drawable set for this button replaces btnBackground. Otherwise the shared colour is used.
     * Text size is in sp, and the button is a square of btnSize.
     */
    private fun generateBtn(isIncrease: Boolean): TextView {
        val btn = TextView(context)
        btn.setBackgroundResource(0)
        btn.includeFontPadding = false
        // 动态添加背景色
        if (isIncrease) {
            val background: Drawable? = amountViewAttrs.increaseBackgound
            if (background != null) {
                btn.background = background
            } else {
                btn.setBackgroundColor(amountViewAttrs.btnBackground)
            }
        } else {
            val background: Drawable? = amountViewAttrs.decreaseBackgound
            if (background != null) {
                btn.background = background
            } else {
                btn.setBackgroundColor(amountViewAttrs.btnBackground)
            }
        }
        btn.paint.isFakeBoldText = true
        btn.gravity = Gravity.CENTER
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, amountViewAttrs.btnTextSize)
        btn.setTextColor(amountViewAttrs.btnTextColor)
        // Only the increase button is selected, so a selector drawable can style the two buttons
        // differently.
        btn.isSelected = isIncrease
        btn.layoutParams = LayoutParams(amountViewAttrs.btnSize, amountViewAttrs.btnSize)
        return btn
    }

    fun getAmountValue(): Double {
        return amountValue
    }

    fun getMaxValue(): Double {
        return amountViewAttrs.amountMaxValue
    }

    fun getMinValue(): Double {
        return amountViewAttrs.amountMinValue
    }

    fun setAmountValueChangedListener(amountValueChangedCallback: (Double) -> Unit) {
        this.amountValueChangedCallback = amountValueChangedCallback
    }

    /**
     * Returns "0" for null. Otherwise it formats through threeFormatter.
     */
    fun formatDoubleCount(goodsCount: Double?): String {
        if (goodsCount == null) {
            return "0"
        }
        val formattedNumber = threeFormatter.format(goodsCount)

        return formattedNumber
    }

    /**
     * GONE removes the buttons from layout, so the field takes up the whole row.
     */
    fun hideBtn() {
        this.increaseBtn.visibility = View.GONE
        this.decreaseBtn.visibility = View.GONE
    }
}
