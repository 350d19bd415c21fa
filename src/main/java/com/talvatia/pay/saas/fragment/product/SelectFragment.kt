/*
 * Shows a dialog listing KeyValueModel choices for single or multiple selection and reports the
 * checked entries back. The caller fills chooseList and the starting selectList through setData,
 * either before the view exists or later. listener, actionListener and actionBtnTxt are read in
 * onViewCreated, so they are set before then. onViewCreated builds ChooseListAdapter over both
 * lists, and submit forwards the adapter's checks to listener. The all-select controls appear only
 * in multiple mode, and the extra action button only when actionListener is set.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.ChooseListAdapter
import com.talvatia.pay.saas.databinding.FragmentSelectBinding
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class SelectFragment : AppCompatDialogFragment(), View.OnClickListener {


    lateinit var binding: FragmentSelectBinding
    private var isMuliple = false
    var listener: OnComfirmListener? = null
    var actionListener: OnActionListener? = null
    /**
     * setData and onlyUpdate change this list in place rather than replacing it, so the list
     * handed to the adapter stays the same object.
     */
    private var chooseList = mutableListOf<KeyValueModel>()
    private var mAdapter: ChooseListAdapter? = null
    /**
     * Starting selection passed to the adapter through setCheckList; all-select also fills it with
     * every choice.
     */
    private var selectList = mutableListOf<KeyValueModel>()
    var canCancelSelect = true
    private var titleName: String = ""

    /**
     * When false, submit reports the checks but leaves the dialog open.
     */
    var sumitAndDismiss = true
    var actionBtnTxt = I18nUtils.getString(R.string.xin_zeng)
    var showHeightercentage = 0.7

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        binding = FragmentSelectBinding.inflate(inflater)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(ColorDrawable(0).color)
        // Width comes from AppInfoUtils.dialogWidth(); the height is a fixed 600 px. With the
        // full-screen argument set, the window fills the screen instead.
        val isFullScreen = arguments?.getBoolean(INTENT_ALL_SRCEEN, false) == true
        window?.setLayout(
            if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else AppInfoUtils.dialogWidth(),
            if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else 600
        )
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // Mode and title are read from the arguments set by newInstance.
        isMuliple = bundle?.getBoolean(INTENT_CAN_MORE_SELECT, false) == true
        titleName = bundle?.getString(INTENT_TITLE_NAME, "").toString()
        RecyclerViewUitl.setVertcal(binding.rv)
        mAdapter = ChooseListAdapter(chooseList, R.layout.item_choose)
        // Data given to setData before the view existed reaches the adapter only here.
        mAdapter!!.setCheckList(selectList)
        binding.rv.adapter = mAdapter
        mAdapter!!.setMuliple(isMuliple)
        // Item taps only pass the position on; the adapter, told the mode through setMuliple,
        // decides what the tap does.
        mAdapter!!.setOnItemClick { i, _, _ ->
            mAdapter!!.setClickPosition(i)
        }
        binding.titleTv.text = titleName
        binding.submitBtn.setOnClickListener(this)
        binding.cancelIv.setOnClickListener(this)

        if (isMuliple) {
            binding.allSelectGp.visibility = View.VISIBLE
        } else {
            binding.allSelectGp.visibility = View.GONE
        }
        binding.allSelectTv.setOnClickListener(this)
        binding.allSelectIv.setOnClickListener(this)
        // The all-select icon starts selected when the counts match, e.g. 4 choices with 4
        // preselected; two empty lists also match, since 0 equals 0.
        if (selectList.size == chooseList.size) {
            binding.allSelectIv.isSelected = true
        }
        // actionListener must be set before the view is created; set later, the button stays
        // hidden.
        if (actionListener != null) {
            binding.actoinBtn.text = actionBtnTxt
            binding.actoinBtn.visibility = View.VISIBLE
            binding.actoinBtn.setOnClickListener {
                // Rapid repeat taps are dropped, so one burst runs the action once.
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                actionListener?.callback()
            }
        } else
            binding.actoinBtn.visibility = View.GONE

    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Despite its name, this flag marks the cancel icon, which closes the dialog without
        // calling listener.
        val isSumit = (id == binding.cancelIv.id)
        if (isSumit) {
            dismiss()
            return
        }
        val isInput =
            id == binding.submitBtn.id
        if (isInput) {
            submit()

            return
        }

        val isAllSelect =
            id == binding.allSelectIv.id || id == binding.allSelectTv.id
        if (isAllSelect) {
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            // The icon's selected flag is the all-select state. If it was off, every choice is
            // added and passed to the adapter. If it was on, both the adapter's checks and
            // selectList are left empty. Either way the flag is flipped afterwards.
            val selected = binding.allSelectIv.isSelected
            mAdapter?.checks?.clear()
            selectList.clear()
            if (!selected) {
                selectList.addAll(chooseList)
                mAdapter?.setCheckList(selectList)
            }
            mAdapter?.notifyDataSetChanged()
            binding.allSelectIv.isSelected = !selected
            return
        }

    }

    private fun submit() {

        if (mAdapter != null && listener != null) {
            // The adapter's checks are reported, not selectList.
            listener?.callback(mAdapter!!.checks)
        }
        if (sumitAndDismiss) {
            dismiss()
        }

    }

    override fun dismiss() {
        super.dismiss()
    }

    @JvmOverloads
    fun setData(list: List<KeyValueModel>, sList: List<KeyValueModel>? = null) {
        chooseList.clear()
        chooseList.addAll(list)
        selectList.clear()
        // A null sList clears any earlier selection.
        if (sList != null) {
            selectList.addAll(sList)
        }
        mAdapter?.setCheckList(selectList)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the choices but leaves selectList and the adapter's checks untouched, so earlier
     * selections remain.
     */
    fun onlyUpdate(list: List<KeyValueModel>) {
        chooseList.clear()
        chooseList.addAll(list)
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        const val INTENT_CAN_MORE_SELECT = "intent_more_select"
        const val INTENT_TITLE_NAME = "intent_title_name"
        const val INTENT_ALL_SRCEEN = "intent_all_srceen"
        /**
         * Stores the mode, full-screen flag and title in the arguments that onCreateView and
         * onViewCreated read.
         */
        fun newInstance(
            moreSelect: Boolean,
            titleName: String = "",
            isFullSrceen: Boolean = false
        ): SelectFragment {
            val args = Bundle()
            args.putBoolean(INTENT_CAN_MORE_SELECT, moreSelect)
            args.putBoolean(INTENT_ALL_SRCEEN, isFullSrceen)
            args.putString(INTENT_TITLE_NAME, titleName)
            val fragment = SelectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    interface OnComfirmListener {
        fun callback(list: MutableList<*>)
    }

    interface OnActionListener {
        fun callback()
    }


    interface OnCloseListener {
        fun onClick(
            fm: SelectFragment,
            confirm: Boolean,
            checks: List<KeyValueModel>
        )
    }
}
