/*
 * A bottom-aligned dialog lets the user pick a date range on a CalendarList and reports the start
 * and end strings to a SelectTimeListener. newInstance stores a limit-day count and a max-show-day
 * count in the arguments. onViewCreated reads both back, passes them to the calendar before
 * updateData and shows the limit in a hint text. The calendar's selection callback fills startTime
 * and endTime, and the submit button checks both before it notifies the listener and dismisses. If
 * the user picks the same non-empty day as start and end, the dialog submits at once.
 */
package org.devio.hi.ui.cityselector

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.R
import com.talvatia.pay.ui.timeSelector.CalendarList
import com.talvatia.pay.ui.utils.DisplayUtil

class DateSelectorDialogFragment : AppCompatDialogFragment() {

    var calendarList: CalendarList? = null
    var listener: SelectTimeListener? = null
    /**
     * These hold the latest range from the calendar callback. They stay empty until a date is
     * picked, and the submit check relies on that.
     */
    var startTime = ""
    var endTime = ""
    companion object {
        // 限制查询日期数量（范围），默认为 0
        const val INTENT_LIMIT_DAYS = "intent_limit_day"
        // 最多显示日期天数，默认为 0
        const val INTENT_MAX_SHOW_DAYS = "intent_max_show_day"
        /**
         * Both counts are always written, with 0 as the default, so onViewCreated finds both keys
         * whenever arguments came from here.
         */
        fun newInstance(limitDay:Long = 0L,maxDay:Long = 0):DateSelectorDialogFragment{
            val args = Bundle()
            val fragment = DateSelectorDialogFragment()
            args.putLong(INTENT_LIMIT_DAYS, limitDay)
            args.putLong(INTENT_MAX_SHOW_DAYS, maxDay)
            fragment.arguments = args
            return fragment
        }
    }

    interface SelectTimeListener{
        fun selectedTime(startTime: String,endTime: String)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().apply {
            findViewById<TextView>(R.id.cancel_button)!!.setOnClickListener {
                dismiss()
            }
        }
        // getLong returns 0 for a missing key. The result is null only when arguments is null.
        val limitMaxLimitDays :Long?= arguments?.getLong(INTENT_LIMIT_DAYS, 0)
        val maxShowDay:Long? = getArguments()?.getLong(INTENT_MAX_SHOW_DAYS, 0)
        calendarList = view.findViewById<CalendarList>(R.id.calendarList)
        // Both counts are set before updateData. updateData runs only when calendarList was found,
        // because the safe call short-circuits on null.
        calendarList?.apply {
            setLimitDay(limitMaxLimitDays)
            setMaxShowDay(maxShowDay)
        }?.updateData()
        // A same-day pick calls the submit button's click listener, so the usual checks and
        // dismiss still apply. The listener is attached further down, but that happens before any
        // user tap can fire this callback.
        calendarList?.setOnDateSelected{start,end->
            startTime = start
            endTime = end
            // 开始与结束为同一天时直接提交
            if(!TextUtils.isEmpty(start) && (start == end)) requireView().findViewById<TextView>(R.id.sunbit_button)!!.callOnClick()
        }
        // Passes the calendar's limitDay as the format argument. It is null if the calendar view
        // was not found.
        view.findViewById<TextView>(R.id.showDayTv)!!.text = I18nUtils.getString(R.string.cha_xun_shi_duan_bu_chao_guo_yistian,calendarList?.limitDay)
        requireView().findViewById<TextView>(R.id.sunbit_button)!!.setOnClickListener {
            // Start is checked first, so when both are empty only the start-time message appears.
            if(TextUtils.isEmpty(startTime)){
                Toast.makeText(context, I18nUtils.getString(R.string.qing_xuan_ze_kai_shi_shi_jian), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(endTime)){
                Toast.makeText(context, I18nUtils.getString(R.string.qing_xuan_ze_jie_shu_shi_jian), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            listener?.selectedTime(startTime,endTime)
            dismiss()
        }
    }

    /**
     * Inflates with the dialog window's content view as the parent, or with container when there
     * is no window, and always with attachToRoot false. The window is then made transparent, full
     * width, bottom-aligned and 80% of the display height. For example, a 2000 px display gives a
     * 1600 px tall window.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val window = dialog?.window
        val root = inflater.inflate(
            R.layout.fragment_select_time, window?.findViewById<ViewGroup>(android.R.id.content) ?: container
            , false
        )
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            (DisplayUtil.getDisplayHeightInPx(inflater.context) * 0.8f).toInt()
        )
        window?.setGravity(Gravity.BOTTOM)
        return root
    }
}
