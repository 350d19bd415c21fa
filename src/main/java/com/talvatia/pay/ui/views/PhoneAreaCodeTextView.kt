/*
 * A centered text view holds a phone area code and shows it with a leading plus sign. Tapping it
 * opens a CountryPhoneView picker, and the picker's choice is written back through
 * setPhoneAreaCode. The picker opens on the view given to setShowView, or on this view when none
 * is set. It starts from the current code with the plus removed and uses 86 when the text is
 * empty. getPhoneAreaCode reads the same text back without the plus.
 */
package com.talvatia.pay.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.talvatia.pay.ui.view.CountryPhoneView

//国家码输入框
class PhoneAreaCodeTextView @JvmOverloads constructor(
    context: Context,
    var attrs: AttributeSet? = null,
    var defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {

    private val SYMBOL = "+"

    val CHINA_PHONE_AREA_CODE = "86"
    init {
        gravity = Gravity.CENTER
        setOnClickListener {
            val countryPhoneView = CountryPhoneView(context)
            countryPhoneView.isPhoneModel(false)
            countryPhoneView.setViewWidth(350)
            countryPhoneView.setListener { countryPhone, _ ->
                setPhoneAreaCode(countryPhone)
            }
            // An empty text means no code has been set yet, so the picker starts on 86.
            var phoneAreaCode = this@PhoneAreaCodeTextView.text.toString()
            if (TextUtils.isEmpty(phoneAreaCode)) {
                phoneAreaCode = CHINA_PHONE_AREA_CODE
            }
            // showView is read at tap time, so setShowView can still be called after construction.
            showView?.let {view->
                countryPhoneView.show(view, phoneAreaCode.replace(SYMBOL, ""))
            }?:
            countryPhoneView.show(this@PhoneAreaCodeTextView, phoneAreaCode.replace(SYMBOL, ""))
        }
    }

    private var showView: View? =null

    fun setShowView(showView: View?){
        this.showView = showView
    }

    /**
     * Adds the plus only when the code has none anywhere: "852" becomes "+852", while "+852" is
     * kept as it is.
     */
    fun setPhoneAreaCode(code: String){
        if (code.contains(SYMBOL)){
            this.text = code
        }else{
            this.text = "$SYMBOL${code}"
        }
    }

    /**
     * Removes every plus sign, so "+852" gives "852". An empty text gives 86, which keeps the
     * result in line with what the picker opens on.
     */
    fun getPhoneAreaCode():String{
        var phoneAreaCode = this.text.toString()
        if (TextUtils.isEmpty(phoneAreaCode)) {
            return CHINA_PHONE_AREA_CODE
        }
        phoneAreaCode = phoneAreaCode.replace(SYMBOL,"")
        return phoneAreaCode
    }
}
