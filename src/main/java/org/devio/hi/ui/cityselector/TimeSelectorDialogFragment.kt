/*
 * This dialog picks a range like DateSelectorDialogFragment but has no day limits. newInstance
 * passes empty arguments, the calendar is neither configured nor refreshed here, and the close
 * control is an ImageView. The calendar callback stores startTime and endTime, and the submit
 * button checks both before it calls the listener. Submitting does not dismiss this dialog, and a
 * same-day pick does not submit on its own, so the caller decides when the dialog closes.
 */
package org.devio.hi.ui.cityselector

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.R
import com.talvatia.pay.ui.timeSelector.CalendarList
import com.talvatia.pay.ui.utils.DisplayUtil

class TimeSelectorDialogFragment : AppCompatDialogFragment() {
    var calendarList: CalendarList? = null
    var listener: SelectTimeListener? = null
    var startTime = ""
    var endTime = ""
    companion object {
        /**
         * The arguments Bundle is empty, so this fragment reads no settings from it.
         */
        fun newInstance():TimeSelectorDialogFragment{
            val args = Bundle()
            val fragment = TimeSelectorDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    interface SelectTimeListener{
        fun selectedTime(startTime: String,endTime: String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().apply {
            findViewById<ImageView>(R.id.close)!!.setOnClickListener {
                dismiss()
            }
        }
        // The selection callback is attached only if the layout contains calendarList. If it does
        // not, startTime and endTime stay empty and submitting only shows the start-time message.
        calendarList = view.findViewById(R.id.calendarList)
        calendarList?.setOnDateSelected{start,end->
            startTime = start
            endTime = end
        }

        view.findViewById<TextView>(R.id.sunbit_button)!!.setOnClickListener {
            // Start is checked before end, so when both are missing only the start-time message
            // shows.
            if(TextUtils.isEmpty(startTime)){
                Toast.makeText(context, I18nUtils.getString(R.string.qing_xuan_ze_kai_shi_shi_jian), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(endTime)){
                Toast.makeText(context, I18nUtils.getString(R.string.qing_xuan_ze_jie_shu_shi_jian), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The dialog stays open after it reports the range. Closing it is left to the listener
            // or the close button, and if listener is null nothing happens.
            listener?.selectedTime(startTime,endTime)
        }
    }

    /**
     * Same inflation and window setup as the date variant, but the height is 60% of the display,
     * so a 2000 px display gives a 1200 px tall window.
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
            (DisplayUtil.getDisplayHeightInPx(inflater.context) * 0.6f).toInt()
        )
        window?.setGravity(Gravity.BOTTOM)
        return root
    }
}
