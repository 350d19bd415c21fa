/*
 * A dialog that lets the user choose a cashier device serial for a shop and bind it through
 * DataManager. newInstance stores the shop id, cashier id and two serials as arguments, and
 * onViewCreated reads them back. When the shop or cashier id is missing, the dialog shows a toast
 * and closes. Otherwise initView wires the buttons and spinner, then asks for the shop's terminal
 * list, which fills spinnearDatas. The spinner writes choinceIndex, and submit sends
 * spinnearDatas[choinceIndex].paraValue. A successful bind closes the dialog, passes the serial to
 * the listener and writes false to "changeShopAppsn".
 */
package com.talvatia.pay.saas.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentShopCasherBinding
import com.talvatia.pay.saas.model.CasherDeviceModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.SharedPreferencesUtil
import com.talvatia.pay.saas.views.spinner.SpinnearBean
import com.talvatia.pay.saas.views.spinner.listener.OnSpinnerItemClickListener
import com.talvatia.pay.translate.I18nUtils

/**
 * 绑定收银机
 */
class BindCasherFragment : AppCompatDialogFragment() {
    /**
     * Assigned in onCreateView. Because it is lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentShopCasherBinding


    /**
     * The host gets the serial only after a successful bind, and only when the chosen serial is
     * non-empty.
     */
    interface BindSnListener {
        fun bindCashierSn(appSn: String)
    }

    /**
     * These four start as "" but are overwritten in onViewCreated with whatever the arguments
     * hold, which may be null.
     */
    private var shopId: String? = ""
    private var casherId: String? = ""
    private var currentCasher: String? = ""
    private var receiveOrderCasher: String? = ""

    /**
     * mListener is read only inside the bind callback, so setListener must be called before a bind
     * succeeds.
     */
    private var mListener: BindSnListener? = null

    /**
     * The same keys write the Bundle in newInstance and read it in onViewCreated, so renaming one
     * side breaks the lookup.
     */
    companion object {
        val SHOP_ID = "intent_shop_id"

        val CASHER_ID = "intent_casher_id"

        val CURRENT_CASHER = "intent_current_casher"

        val RECEIVE_ORDER_CASHER = "receive_order_casher"


        fun newInstance(shopId: String, casherId: String, currentCasher: String, receiveOrderCasher: String): BindCasherFragment {
            val fragment = BindCasherFragment()
            val bundle = Bundle()
            bundle.putString(SHOP_ID, shopId)
            bundle.putString(CASHER_ID, casherId)
            bundle.putString(CURRENT_CASHER, currentCasher)
            bundle.putString(RECEIVE_ORDER_CASHER, receiveOrderCasher)
            fragment.arguments = bundle
            return fragment
        }

    }


    /**
     * 添加设备条件选择
     */
    val spinnearDatas = java.util.ArrayList<SpinnearBean>()
    /**
     * This index into spinnearDatas starts at 0. The spinner callback changes it, and the
     * terminal-list callback resets it to 0 when the receiving cashier is matched.
     */
    var choinceIndex = 0

    fun setListener(listener: BindSnListener) {
        mListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopCasherBinding.inflate(inflater)
        val window = dialog?.window
        window?.let {
            // The dialog is sized relative to ViewHelps.widthPs and heightPs. For example, 1920 by
            // 1080 gives a 1536 by 540 window.
            val widthPx = ViewHelps.widthPs.toDouble() * 0.8
            val heightPx = ViewHelps.heightPs.toDouble() * 0.5
            it.setLayout(widthPx.toInt(), heightPx.toInt())
            it.setGravity(Gravity.CENTER)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shopId = arguments?.getString(SHOP_ID)
        casherId = arguments?.getString(CASHER_ID)
        currentCasher = arguments?.getString(CURRENT_CASHER)
        receiveOrderCasher = arguments?.getString(RECEIVE_ORDER_CASHER)
        // TextUtils.isEmpty treats both null and "" as empty, so a missing argument also ends the
        // dialog here.
        if (TextUtils.isEmpty(shopId) || TextUtils.isEmpty(casherId)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_i))
            dismiss()
            return
        }
        initView()

    }

    fun initView() {
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.sumbitTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Submit is refused while the list is empty. An empty list can come from an unanswered
            // request or from no serial matching.
            if (choinceIndex < 0 || spinnearDatas.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_shou_yin_ji))
                return@setOnClickListener
            }
            /**
             * 绑定app sn 号
             */
            DataManager.getInstance().bingCashierSn(shopId, casherId, spinnearDatas[choinceIndex].paraValue, object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>?) {
                    AppInfoUtils.toast(status?.msg)
                    // On success the dialog is dismissed before the listener fires and before the
                    // preference flag is written.
                    if (status?.success == true) {
                        dismiss()
                        if (!TextUtils.isEmpty(spinnearDatas[choinceIndex].paraValue)) {
                            mListener?.bindCashierSn(spinnearDatas[choinceIndex].paraValue)
                        }
                        SharedPreferencesUtil.put("changeShopAppsn", false)

                    }
                }
            })
        }
        binding.spinnerViewPop.setOnSpinnerItemClickListener(object : OnSpinnerItemClickListener {
            override fun OnFinished(position: Int) {
                choinceIndex = position
            }
        })
        /**
         * 获取门店收银机列表
         */
        DataManager.getInstance().getShopTremList(shopId, casherId, object : OnDataListener<Any> {
            override fun callBack(status: HttpStatus<Any>?) {
                if (status?.success == true) {
                    // status.obj is cast to ArrayList<CasherDeviceModel> without a check, so any
                    // other type throws ClassCastException.
                    val list = status.obj as java.util.ArrayList<CasherDeviceModel>
                    // The list is cleared first, so a repeated response does not duplicate
                    // entries.
                    spinnearDatas.clear()
                    for (i in list.indices) {
                        val spinnearBean = SpinnearBean()
                        spinnearBean.paraValue = list[i].tmSerialNo
                        spinnearBean.paraName = list[i].tmSerialNo
                        // An entry is added only when its serial equals receiveOrderCasher, and
                        // that entry gets the receiving-cashier label and the selected state. For
                        // example, with receiveOrderCasher "A1" and terminals [A0, A1], the
                        // spinner shows just A1 at index 0. With an empty receiveOrderCasher,
                        // nothing is added.
                        if (receiveOrderCasher!!.isNotEmpty() && list[i].tmSerialNo == receiveOrderCasher) {
                            spinnearBean.paraName = I18nUtils.getString(R.string.jie_dan_shou_yin_ji_byis, list[i].tmSerialNo)
                            spinnearBean.selectedState = true
                            spinnearDatas.add(spinnearBean)
                            choinceIndex = 0
                        }
                    }
                    // When nothing was added the spinner keeps its old data, and submit then shows
                    // the "choose a cashier" toast.
                    if (spinnearDatas.size > 0) {
                        binding.spinnerViewPop.setData(spinnearDatas)
                        if (choinceIndex >= 0) {
                            binding.spinnerViewPop.setSelectedIndexAndText(choinceIndex)
                        }
                    }
                } else {
                    AppInfoUtils.toast(status?.msg)
                }
            }
        })

    }

}
