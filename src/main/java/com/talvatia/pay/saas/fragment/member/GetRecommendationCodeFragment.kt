/*
 * Collects a phone number, contact name, shop name and city, then asks the server for an invite
 * code. initView prefills the phone from the arguments and loads a province list from
 * "province.json". That list feeds the city picker, which stays disabled when the list is missing
 * or empty. submitInfo checks the fields in order, shows a loading dialog and closes on success.
 * onDismiss releases the verification manager set up in initView and runs dismissCallback.
 */
package com.talvatia.pay.saas.fragment.member

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.DalogRecommendationCodeBinding
import com.talvatia.pay.saas.fragment.BaseDialogFragment
import com.talvatia.pay.saas.manager.AliyunVerityCodeManager
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringUtil
import com.google.gson.reflect.TypeToken

import org.devio.hi.ui.cityselector.CitySelectorDialogFragment
import org.devio.hi.ui.cityselector.Province

class GetRecommendationCodeFragment : BaseDialogFragment(), View.OnClickListener {

    lateinit var binding: DalogRecommendationCodeBinding
    var provices: List<Province>? = null
    var selectProvince: Province? = null
    /**
     * Must be assigned before the dialog is dismissed; otherwise onDismiss throws because the
     * lateinit property was never set.
     */
    lateinit var dismissCallback: () -> Unit
    override fun contentViewId(): Int {
        return R.layout.dalog_recommendation_code
    }

    override fun initView() {
        binding = DalogRecommendationCodeBinding.bind(rootView)
        AliyunVerityCodeManager.getInstance().init(binding.root)
        val mobile = arguments?.getString(INTENT_MOBILE, "")
        // Falls back to "86" when no area code argument was given.
        val mobileAreaCode: String = arguments?.getString(INTENT_MOBILE_AREA_CODE) ?: "86"

        if (!TextUtils.isEmpty(mobile)) {
            binding.phoneEt.setText(mobile)
            // The !! holds because isEmpty just returned false; the cursor is placed after the
            // last digit.
            binding.phoneEt.setSelection(mobile!!.length)
        }
        binding.phoneAreaView.setPhoneAreaCode(mobileAreaCode)
        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener

            }
            submitInfo()
        }
        binding.cancelBtn.setOnClickListener(this)
        binding.cityEt.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The !! relies on the list parsed at the end of initView; the city field is enabled
            // only when that list is non-empty.
            val dialogFragment = CitySelectorDialogFragment.newInstance(selectProvince, provices!!)
            dialogFragment.setCitySelectListener(object : CitySelectorDialogFragment.onCitySelectListener {
                override fun onCitySelect(province: Province) {
                    selectProvince = province
                    binding.cityEt.setText(province.getAllContent())
                }

            })

            // showNow adds the picker right away, not on a later frame.
            dialogFragment.showNow(childFragmentManager, "city")
        }
        //解析本地省市数据
        val json_city_selector = StringUtil.getJson(CustomApplicaiton.applicaiton, "province.json")
        // The TypeToken keeps the generic List<Province> type so that Gson can build Province
        // elements.
        provices = ObjectJsonMapper.parseJsonList<Province>(json_city_selector, object : TypeToken<List<Province>>() {})
        if (provices == null || provices!!.isEmpty()) {
            // With no provinces the city cannot be picked, so submitInfo will stop at the
            // empty-city check.
            binding.cityEt.setEnabled(false)
        } else {
            binding.cityEt.setEnabled(true)

        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (v == binding.cancelBtn) {
                dismiss()
            }
        }
    }


    private fun submitInfo() {
        // This is a var because a non-86 area code is added in front of it below.
        var mobile = binding.phoneEt.getText().toString()
        if (TextUtils.isEmpty(mobile)) {
            AppInfoUtils.toast(binding.phoneEt.getHint().toString())
            return
        }
        val phoneAreaCode = binding.phoneAreaView.getPhoneAreaCode()
        // For example, area code "852" with "12345678" sends "85212345678", while "86" numbers are
        // sent as typed.
        if ("86" != phoneAreaCode) {
            mobile = phoneAreaCode + mobile
        }
        val contactMan = binding.contactManEt.getText().toString()

        // The fields are checked in screen order, and only the first empty one is reported, using
        // its hint as the message.
        if (TextUtils.isEmpty(contactMan)) {
            AppInfoUtils.toast(binding.contactManEt.getHint().toString())
            return
        }
        val shopName = binding.shopNameEt.getText().toString()
        if (TextUtils.isEmpty(shopName)) {
            AppInfoUtils.toast(binding.shopNameEt.getHint().toString())
            return
        }
        val city = binding.cityEt.getText().toString()
        if (TextUtils.isEmpty(city)) {
            AppInfoUtils.toast(binding.cityEt.getHint().toString())
            return
        }
        // The loading dialog is closed in the callback whatever the result is.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().getInviteCode(mobile, contactMan, shopName, city, object : OnDataListener<Any> {
            override fun callBack(status: HttpStatus<Any>?) {
                ActivityManager.getInstance().dismissDialog()
                if (status != null) {
                    // The server's message is shown for both success and failure, but only success
                    // closes the dialog; a null status closes nothing.
                    AppInfoUtils.toast(status.msg)
                    if (status.success) {
                        dismiss()
                    }
                }
            }

        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Releases the manager set up in initView before the host callback runs.
        AliyunVerityCodeManager.getInstance().release()
        dismissCallback.invoke()
        super.onDismiss(dialog)
    }


    init {
        isCanKeyBoard = true
    }

    companion object {
        /**
         * mobile may be null, in which case the phone field stays empty; the area code defaults to
         * "86".
         */
        fun newInstance(mobile: String? , mobileAreaCode:String ="86"): GetRecommendationCodeFragment {
            val bundle = Bundle()
            bundle.putString(INTENT_MOBILE, mobile)
            bundle.putString(INTENT_MOBILE_AREA_CODE, mobileAreaCode)
            val fragment = GetRecommendationCodeFragment()
            fragment.setArguments(bundle)

            return fragment
        }
        val INTENT_MOBILE: String = "intent_mobile"
        val INTENT_MOBILE_AREA_CODE: String = "intent_mobile_area_code"

    }
}
