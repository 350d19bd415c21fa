/*
 * Loads a shop's mechanic list into a two-column grid, lets the user select at most one entry, and
 * returns that choice to a listener on submit. The full load result is kept in historyList, while
 * list is the adapter's backing list, which the search refills in place. Typing in the search box
 * is debounced through the handler before the list is filtered by name. newInstance puts the
 * preselected model into the arguments, and onViewCreated reads it, builds the adapter and starts
 * the load. onDismiss detaches the text watcher and clears the search box.
 */
package com.talvatia.pay.saas.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.DialogSelectAccountErBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.MechanicModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class SelectMechanicModelDialog : DialogFragment() {

    lateinit var binding: DialogSelectAccountErBinding
    lateinit var searchBinding: IncludeSearchProductLayoutBinding

    var adapter: QuickAdapter<MechanicModel>? = null
    /**
     * This instance is passed to the adapter when it is built, so it is always cleared and
     * refilled in place, never reassigned.
     */
    var list = mutableListOf<MechanicModel>()
    /**
     * Holds the full result of the last load. Searches filter it but never change it.
     */
    var historyList = mutableListOf<MechanicModel>()
    var listener: SelectMechanicModelListener? = null

    //已经选中的
    var selectModel: MechanicModel? = null

    var handler = Handler {
        searchAccount()
        true
    }

    var textChangeListener: OnTextChangeListener =
        object : OnTextChangeListener() {
            override fun onTextChange(s: String?) {
                // Removing the pending message before posting a new one restarts the 800 ms
                // window, so a search runs only after typing pauses. For example, keys at 0, 300
                // and 600 ms give a single search at 1400 ms.
                handler.removeMessages(0)
                handler.sendEmptyMessageDelayed(0, 800L)
            }
        }

    /**
     * Rebuilds list from historyList. Empty text restores every entry; otherwise the method keeps
     * entries whose userName contains the text as a case-sensitive substring, so "Li" matches
     * "Lin" but not "lin".
     */
    private fun searchAccount() {
        val search = searchBinding.searchEt.text.toString()
        list.clear()
        if (!TextUtils.isEmpty(search)) {
            val searchList = mutableListOf<MechanicModel>()
            for (i in historyList) {
                val userName = i.userName
                if (userName.contains(search)) {
                    searchList.add(i)
                }
            }
            list.addAll(searchList)
        } else {
            list.addAll(historyList)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        binding = DialogSelectAccountErBinding.inflate(inflater)
        searchBinding = binding.searcLl
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Sizes the window to 0.9 of ViewHelps.widthPs and 0.7 of ViewHelps.heightPs.
        window?.setLayout((ViewHelps.widthPs * 0.9).toInt(), (ViewHelps.heightPs * 0.7).toInt())

        // 居中显示
        window?.setGravity(Gravity.CENTER);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUitl.setGrid(binding.accountRw, 2)

        // If the arguments are missing or lack the key, selectModel stays null and nothing starts
        // selected.
        arguments?.let {
            val model = it.getSerializable(INTENT_NAME)
            if (model != null) {
                selectModel = model as MechanicModel
            }
        }

        searchBinding.searchEt.hint = I18nUtils.getString(R.string.qing_shu_ru_dao_gou_yuan_ming_cheng)
        adapter = object : QuickAdapter<MechanicModel>(list) {
            override fun convert(holder: VH?, data: MechanicModel, position: Int) {
                val accountPhoneTv: TextView? = holder?.getView(R.id.accountPhoneTv)
                val accountNameTv: TextView? = holder?.getView(R.id.accountNameTv)
                accountNameTv?.text = data.userName
                accountPhoneTv?.text = data.showPhone
                // Rows are matched to the selection by mechanicId, not by object identity, so a
                // preselected model from the arguments highlights the matching freshly loaded
                // entry.
                val booleand = data.mechanicId == selectModel?.mechanicId
                holder?.itemView?.isSelected = booleand
                accountPhoneTv?.isSelected = booleand
                accountNameTv?.isSelected = booleand
                holder?.itemView?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // Tapping the selected entry clears the selection; tapping any other entry
                    // replaces it. The full refresh then redraws both the old row and the new row.
                    if (data.mechanicId == selectModel?.mechanicId) {
                        selectModel = null
                    } else {
                        selectModel = data
                    }
                    notifyDataSetChanged()
                }
            }

            override fun getLayoutId(viewType: Int) = R.layout.item_select_accounter
        }
        binding.accountRw.adapter = adapter

        // Passes the current selection to the listener, which may be null if nothing is chosen,
        // and then dismisses. Cancel dismisses without calling the listener.
        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            listener?.callBack(selectModel)
            dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        searchBinding.searchDeleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Clearing the text fires the watcher, which schedules a search that restores the full
            // list.
            searchBinding.searchEt.setText("")
        }
        searchBinding.searchEt.addTextChangedListener(textChangeListener)
        loadShopMechanicList()
    }

    private fun loadShopMechanicList() {
        // Both lists are cleared before refilling, so a repeated load does not duplicate entries.
        // On failure historyList stays empty and the no-data view is shown.
        DataManager.getInstance().shopMechanicList(true, "01") { httpStatus ->
            list.clear()
            historyList.clear()
            if (httpStatus.success) {
                historyList.addAll(httpStatus.obj as Collection<MechanicModel>)
                list.addAll(historyList)
            }
            if (list.isEmpty()) {
                binding.accountRw.visibility = View.INVISIBLE
                binding.noDataView.visibility = View.VISIBLE
            } else {
                binding.accountRw.visibility = View.VISIBLE
                binding.noDataView.visibility = View.GONE
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The watcher is removed before the text is cleared, so setText("") does not schedule a search
     * for a dialog that is closing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        searchBinding.searchEt.removeTextChangedListener(textChangeListener)
        searchBinding.searchEt.setText("")
        KeyboardUtils.hideInput(searchBinding.searchEt, activity)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        const val INTENT_NAME = "intent_user_id"
        /**
         * Only a non-null selection is put into the bundle, and onViewCreated treats the missing
         * key as no selection.
         */
        fun newInstance(
            selectModel: MechanicModel?,
        ): SelectMechanicModelDialog {
            val bundle = Bundle()
            if (selectModel != null) {
                bundle.putSerializable(INTENT_NAME, selectModel)
            }
            val fragment = SelectMechanicModelDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * callBack receives the chosen model, or null when the user submits with nothing selected.
     */
    interface SelectMechanicModelListener {
        fun callBack(model: MechanicModel?)
    }
}
