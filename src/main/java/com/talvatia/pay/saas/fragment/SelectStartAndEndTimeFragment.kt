/*
 * Shows a bottom-anchored dialog where the user picks a start time, and optionally an end time, in
 * 24-hour "HH:mm" form and reports them through SelectTimeListener. The companion factories put
 * the initial times and flags into arguments, and onViewCreated reads them, wires the TimePicker
 * and clicks, then selects one of the two time views. Clicking a time view makes it currentTimeTv
 * and loads its text into the picker, and picker changes are written back into that view only. The
 * complete button validates the texts, calls the listener, then dismisses.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentSelectStartAndEndTimeBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.utils.DisplayUtil

class SelectStartAndEndTimeFragment : AppCompatDialogFragment(), View.OnClickListener {
    lateinit var binding: FragmentSelectStartAndEndTimeBinding
    /**
     * The time view the picker is editing; it stays null until a time view is clicked, and while
     * it is null, picker changes are not shown anywhere.
     */
    var currentTimeTv: TextView? = null
    var mStartTime = "00:00"
    var mEndTime = "23:59"
    var onlyShowStartTime = false
    var selectTimeListener: SelectTimeListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates against the dialog window's content view when there is one, so the layout
        // params resolve against it; otherwise it falls back to the given container.
        var parentContainer = container
        val window = dialog?.window
        if (window?.findViewById<ViewGroup>(android.R.id.content) != null) parentContainer =
            window?.findViewById<ViewGroup>(android.R.id.content)
        val v = inflater.inflate(R.layout.fragment_select_start_and_end_time, parentContainer, false)
        binding = FragmentSelectStartAndEndTimeBinding.bind(v)
        // The window is sized here: transparent background, full width, 265dp tall, pinned to the
        // bottom edge.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(265f))
        window?.setGravity(Gravity.BOTTOM)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // The defaults apply when a key is absent, which is the case when newInstance was
            // given an empty time.
            mEndTime = bundle.getString(INTENT_END_TM, "23:59")
            mStartTime = bundle.getString(INTENT_START_TM, "00:00")
            onlyShowStartTime = bundle.getBoolean(ONLY_SHOW_START_TIME, false)
        }
        binding.timeTp.setIs24HourView(true)
        binding.cancelTv.setOnClickListener { dismiss() }
        binding.startTimeTv.text = mStartTime
        binding.endTimeTv.text = mEndTime
        if (onlyShowStartTime) {
            binding.line.visibility = View.GONE
            binding.endTimeTv.visibility = View.GONE
        }
        binding.startTimeTv.setOnClickListener(this)
        binding.endTimeTv.setOnClickListener(this)
        binding.completeTv.setOnClickListener(this)
        // Pads hour and minute to two digits, e.g. 9 and 5 give "09:05", so that the plain string
        // comparison in onClick orders times correctly.
        binding.timeTp.setOnTimeChangedListener { _, hourOfDay, minute ->
            val sb = StringBuilder()
            if (hourOfDay >= 10) {
                sb.append(hourOfDay)
            } else {
                sb.append(0)
                sb.append(hourOfDay)
            }
            sb.append(":")
            if (minute >= 10) {
                sb.append(minute)
            } else {
                sb.append(0)
                sb.append(minute)
            }
            currentTimeTv?.text = sb.toString()
        }
        // A missing SELECT_START (newInstance with selectStart null) reads as false, so the end
        // time view is selected.
        if (arguments?.getBoolean(SELECT_START) == true) {
            binding.startTimeTv.callOnClick()
        } else {
            binding.endTimeTv.callOnClick()
        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.startTimeTv.id, binding.endTimeTv.id -> {
                // Both views are cleared first so that only the clicked one shows as selected.
                binding.startTimeTv.isSelected = false
                binding.endTimeTv.isSelected = false

                currentTimeTv = view as TextView
                view.isSelected = true
                handleTime(currentTimeTv?.text.toString())
            }
            binding.completeTv.id -> {
                mStartTime = binding.startTimeTv.text.toString()
                if (TextUtils.isEmpty(mStartTime)) {
                    AppInfoUtils.toast(if (onlyShowStartTime) I18nUtils.getString(R.string.qing_xuan_ze_shi_jian_i) else I18nUtils.getString(R.string.qing_xuan_ze_kai_shi_shi_jian_i))
                    return
                }
                mEndTime = binding.endTimeTv.text.toString()
                // In single-time mode the end text is read but not checked, and it is still passed
                // to the listener.
                if (!onlyShowStartTime) {
                    if (TextUtils.isEmpty(mEndTime)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_jie_shu_shi_jian_i))
                        return
                    }
                    // This is a lexicographic compare of padded strings: "09:00" before "18:00"
                    // passes, while "18:00" before "09:00" or two equal times are rejected unless
                    // IS_OVER_DAY is true.
                    if (arguments?.getBoolean(IS_OVER_DAY) == false && mStartTime.compareTo(mEndTime) >= 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.kai_shi_shi_jian_ying_xiao_yu_jie_shu_shi_jian_dqing_zhong_xin_xuan_ze))
                        // Re-selects the start view so the picker jumps back to the start time for
                        // correction.
                        binding.startTimeTv.callOnClick()
                        return
                    }
                }
                selectTimeListener?.selectTimeCallBack(mStartTime, mEndTime)
                dismiss()
            }
        }
    }

    /**
     * Expects text with at least two numeric parts separated by ':', taken as hour then minute.
     */
    private fun handleTime(time: String?) {
        val times = time?.split(":")
        if (times?.isNotEmpty() == true) {
            binding.timeTp.currentHour = times[0].toInt()
            binding.timeTp.currentMinute = times[1].toInt()
        }
    }

    /**
     * In single-time mode endTm is whatever the hidden end view holds: the passed end time or
     * "23:59".
     */
    interface SelectTimeListener {
        fun selectTimeCallBack(startTm: String, endTm: String)
    }

    companion object {
        const val IS_OVER_DAY = "is_over_day"
        const val SELECT_START = "select_start"
        const val ONLY_SHOW_START_TIME = "only_show_start_time"
        const val INTENT_START_TM = "intent_start_tm"
        const val INTENT_END_TM = "intent_end_tm"
        /**
         * Empty times are left out of the bundle so onViewCreated's defaults apply, and
         * ONLY_SHOW_START_TIME is always false here.
         */
        fun newInstance(
            startTm: String?,
            endTm: String?,
            isOverDay: Boolean = false,
            selectStart: Boolean? = true
        ): SelectStartAndEndTimeFragment {
            val fragment = SelectStartAndEndTimeFragment()
            val bundle = Bundle()
            if (!TextUtils.isEmpty(startTm)) {
                bundle.putString(INTENT_START_TM, startTm)
            }
            if (!TextUtils.isEmpty(endTm)) {
                bundle.putString(INTENT_END_TM, endTm)
            }
            bundle.putBoolean(IS_OVER_DAY, isOverDay)
            if (selectStart != null) {
                bundle.putBoolean(SELECT_START, selectStart)
            }
            bundle.putBoolean(ONLY_SHOW_START_TIME, false)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Single-time mode: an empty time starts at "23:59", and IS_OVER_DAY plus
         * ONLY_SHOW_START_TIME set to true mean onClick skips every end-time check.
         */
        fun newInstanceOneTime(startTm: String?): SelectStartAndEndTimeFragment {
            val fragment = SelectStartAndEndTimeFragment()
            val bundle = Bundle()
            if (!TextUtils.isEmpty(startTm)) {
                bundle.putString(INTENT_START_TM, startTm)
            } else {
                bundle.putString(INTENT_START_TM, "23:59")
            }
            bundle.putBoolean(IS_OVER_DAY, true)
            bundle.putBoolean(SELECT_START, true)
            bundle.putBoolean(ONLY_SHOW_START_TIME, true)
            fragment.arguments = bundle
            return fragment
        }
    }
}
