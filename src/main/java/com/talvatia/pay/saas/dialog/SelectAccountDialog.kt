/*
 * Shows a centred dialog with a two-column grid of accounts from DataManager, where the user can
 * pick at most one and confirm it. historyList keeps the full fetched set, and list holds the
 * filtered subset that the adapter displays. Typing in the search box schedules a local filter
 * through the handler after a pause. Tapping an item toggles selectModel and rebinds the grid.
 * Submit passes the selected name and phone to listener, then dismisses the dialog.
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
import com.talvatia.pay.saas.model.OrderAccountModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class SelectAccountDialog : DialogFragment() {
    lateinit var binding: DialogSelectAccountErBinding

    lateinit var searchBinding: IncludeSearchProductLayoutBinding

    var selectModel: OrderAccountModel? = null

    /**
     * The adapter is built on this same instance, so it must be changed in place with clear and
     * add, never reassigned, or the grid stops reflecting it.
     */
    var list: MutableList<OrderAccountModel> = ArrayList()
    var historyList: MutableList<OrderAccountModel> = ArrayList()
    var adapter: QuickAdapter<OrderAccountModel>? = null

    //搜索处理  做一个本页面的搜索
    var handler = Handler {
        searchAccount()
        true
    }

    //输入框输入回调，设置延时搜索
    var textChangeListener: OnTextChangeListener = object : OnTextChangeListener() {
        override fun onTextChange(text: String?) {
            // Debounce: each keystroke drops the pending search and starts a new 800 ms wait.
            // Typing three characters 300 ms apart therefore runs one search, 800 ms after the
            // last character.
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, 800)
        }
    }

    var listener: SelectAccountListener? = null

    interface SelectAccountListener {
        fun callBack(name: String?, phone: String?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        binding = DialogSelectAccountErBinding.inflate(inflater)
        searchBinding = binding.searcLl
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Sizes the window to 90% of ViewHelps.widthPs and 70% of ViewHelps.heightPs. For example,
        // 1000 by 2000 gives a 900 by 1400 window.
        window?.setLayout((ViewHelps.widthPs * 0.90).toInt(), (ViewHelps.heightPs * 0.70).toInt())
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUitl.setGrid(binding.accountRw, 2)
        val name = arguments?.getString(INTENT_NAME, "")
        val phone = arguments?.getString(INTENT_PHONE, "")
        // A preselection is built from the arguments if either value is non-empty. Whether a
        // loaded item shows as selected depends on OrderAccountModel's equality matching this new
        // object.
        if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(phone)) {
            val account = OrderAccountModel()
            account.accountName = name
            account.accountPhone = phone
            selectModel = account
        }
        binding.titleTv.text = I18nUtils.getString(R.string.xuan_ze_gua_zhang_ren)
        searchBinding.searchEt.hint = I18nUtils.getString(R.string.qing_shu_ru_gua_zhang_ren_ming_cheng_huo_shou_ji_hao)
        adapter = object : QuickAdapter<OrderAccountModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_select_accounter
            }

            override fun convert(holder: VH?, data: OrderAccountModel?, position: Int) {
                val mPhoneView = holder?.getView(R.id.accountPhoneTv) as TextView?
                val mNameView = holder?.getView(R.id.accountNameTv) as TextView?
                data?.let {
                    mNameView?.text = it.accountName
                    mPhoneView?.text = it.accountPhone
                    val string = it.accountPhone
                    if (TextUtils.isEmpty(string)) {
                        mPhoneView?.text = "--"
                    }

                    // The selected state is set on every bind, because recycled views would
                    // otherwise keep a stale highlight.
                    holder?.itemView?.isSelected = (it == selectModel)
                    mPhoneView?.isSelected = (it == selectModel)
                    mNameView?.isSelected = (it == selectModel)
                    holder?.itemView?.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        // Tapping the selected item clears the selection, and tapping another item
                        // moves it there. notifyDataSetChanged then rebinds every row so the old
                        // highlight goes away.
                        if (data == selectModel) {
                            selectModel = null
                        } else {
                            selectModel = data
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
        binding.accountRw.adapter = adapter
        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // With nothing selected, the listener receives null for both name and phone.
            listener?.callBack(selectModel?.accountName, selectModel?.accountPhone)
            dismiss()
        }
        binding.cancelBtn.setOnClickListener { dismiss() }
        searchBinding.searchEt.addTextChangedListener(textChangeListener)
        loadAccounter()
    }

    /**
     * 获取挂账人列表
     */
    private fun loadAccounter() {
        // Both lists are emptied before anything is added, so a failed response leaves them empty
        // and shows the no-data view.
        DataManager.getInstance().getOrderAccountList {
            list.clear()
            historyList.clear()
            if (it.success) {
                // The response object is cast to a collection of OrderAccountModel before it is
                // copied into both lists.
                historyList.addAll(it.obj as MutableCollection<OrderAccountModel>)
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
     * Filters historyList into list with case-sensitive substring matching on name or phone. An
     * empty query restores the full set.
     */
    private fun searchAccount() {
        val text = searchBinding.searchEt.text.toString()
        list.clear()
        if (!TextUtils.isEmpty(text)) {
            for (accountModel in historyList) {
                if (accountModel.accountName?.contains(text) == true || accountModel.accountPhone?.contains(text) == true) {
                    list.add(accountModel)
                }
            }
        } else {
            list.addAll(historyList)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is removed before the text is cleared, so clearing the text does not
        // schedule another search.
        searchBinding.searchEt.removeTextChangedListener(textChangeListener)
        searchBinding.searchEt.setText("")
        KeyboardUtils.hideInput(searchBinding.searchEt, activity)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val INTENT_NAME = "intent_name"
        const val INTENT_PHONE = "intent_phone"

        /**
         * Only non-empty values go into the bundle. An absent key is read back as an empty string
         * in onViewCreated, so the dialog opens with no preselection.
         */
        fun newInstance(name: String?, phone: String?): SelectAccountDialog {
            val bundle = Bundle()
            if (!TextUtils.isEmpty(name)) {
                bundle.putString(INTENT_NAME, name)
            }
            if (!TextUtils.isEmpty(phone)) {
                bundle.putString(INTENT_PHONE, phone)
            }
            val fragment = SelectAccountDialog()
            fragment.arguments = bundle
            return fragment
        }

    }

}
