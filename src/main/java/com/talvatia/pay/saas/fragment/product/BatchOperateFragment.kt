/*
 * Shows a full-screen dialog where the user ticks products from list and gets back their detailNo
 * values. Each row tap adds or removes that row's orderProductModel.detailNo in selectList and
 * redraws the row. The all-select label both shows and stores whether everything is ticked. Submit
 * hands the chosen numbers to listener and closes the dialog, while cancel and the title bar's
 * left action close it with no callback. The adapter is built from list in onViewCreated, so
 * callers set list and listener before the dialog is shown.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentBatchOperateBinding
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class BatchOperateFragment : AppCompatDialogFragment(), View.OnClickListener {

    lateinit var binding: FragmentBatchOperateBinding
    /**
     * Rows shown by the adapter; selection keys come from each item's orderProductModel.detailNo,
     * and the all-select check compares the selection count against this list's size.
     */
    var list = mutableListOf<CartProductModel>()
    //选中商品的 detailNo
    private var selectList = mutableSetOf<Long>()
    private var adapter: QuickAdapter<CartProductModel>? = null
    /**
     * Receives the selected detailNo values on submit; when it is null, submit still dismisses but
     * reports nothing.
     */
    var listener: OnComfirmListener? = null


    companion object {
        fun newInstance(
        ): BatchOperateFragment {
            val args = Bundle()
            val fragment = BatchOperateFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window stretched to the full screen leaves only the inflated layout
        // visible.
        val window = dialog?.window
        binding = FragmentBatchOperateBinding.inflate(inflater)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(ColorDrawable(0).color)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUitl.setVertcal(binding.productRw)
        adapter = object : QuickAdapter<CartProductModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_cart_product_select
            }

            override fun convert(holder: VH?, data: CartProductModel?, position: Int) {
                val chechBox = holder?.getView(R.id.chechBox) as CheckBox?
                val productNameTv = holder?.getView(R.id.productNameTv) as TextView?
                data?.run {
                    orderProductModel?.run {
                        // The checkbox only mirrors selectList, so each bind resets a recycled row
                        // from the set instead of keeping its old state.
                        chechBox?.isChecked = selectList.contains(detailNo)
                        productNameTv?.setText(productSpecName)
                        holder?.itemView?.setOnClickListener {
                            if (selectList.contains(detailNo)) {
                                selectList.remove(detailNo)
                            } else {
                                selectList.add(detailNo)
                            }

                            // With 3 products, ticking the third makes the set size 3 and the
                            // label switches to the cancel-all text. Two products with the same
                            // detailNo keep the set smaller than list, so row taps alone then
                            // never switch it.
                            if (selectList.size >= list.size) {
                                binding.allSelectTv.text =
                                    I18nUtils.getString(R.string.qu_xiao_quan_xuan)
                            } else {
                                binding.allSelectTv.text = I18nUtils.getString(R.string.quan_xuan)
                            }
                            // Only the tapped row is redrawn; the label was already set directly
                            // above.
                            notifyItemChanged(position)
                        }
                    }

                }
            }


        }
        binding.productRw.adapter = adapter
        binding.cancelBtn.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        // Goes through the cancel button so both close paths share onClick.
        binding.titleBar.setLeftClickListener {
            binding.cancelBtn.callOnClick()
        }
        binding.allSelectTv.setOnClickListener {
            // The label text is the only record of the all-select state, so the toggle compares it
            // with the localized cancel-all string.
            val strHint = binding.allSelectTv.text.toString()
            if (I18nUtils.getString(R.string.qu_xiao_quan_xuan) == strHint) {
                binding.allSelectTv.text = I18nUtils.getString(R.string.quan_xuan)
                selectList.clear()
            } else {
                binding.allSelectTv.text = I18nUtils.getString(R.string.qu_xiao_quan_xuan)
                // The set ignores duplicates, so when some rows are already ticked this only adds
                // the rest.
                list.forEach {
                    selectList.add(it.orderProductModel.detailNo)
                }
            }
            adapter?.notifyDataSetChanged()
        }

    }


    override fun onClick(v: View?) {
        val id = v?.id

        if (id == binding.cancelBtn.id) {
            dismiss()
        } else if (id == binding.submitBtn.id) {
            submit()
        }
    }

    private fun submit() {
        // An empty selection shows a toast and keeps the dialog open.
        if (selectList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_yao_cao_zuo_de_cai_pin_iii))
            return
        }
        // mutableSetOf keeps insertion order, so the list follows the order in which each detailNo
        // was first added.
        listener?.callback(selectList.toMutableList())
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * submit passes detailNo values here, not product models.
     */
    interface OnComfirmListener {
        fun callback(goodsList: MutableList<Long>?)
    }
}
