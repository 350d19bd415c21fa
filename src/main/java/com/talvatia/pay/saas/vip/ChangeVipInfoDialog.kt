/*
 * Shows a member's stored phone, name and offline card number, lets the user edit the name, card
 * number and payment password, and sends the changes to the server. initViews fills the fields
 * from vipModel, locks the phone and area picker, and wires the buttons. The submit button runs
 * submitUpdateInfo, which validates only enabled fields and builds UpdateMemberInfoParams with
 * Base64-encoded passwords. It then calls DataManager behind a loading dialog. On success the
 * callback writes changed values back into the shared vipModel, posts a VipUpdateMessage, calls
 * onInfoUpdatedListener and dismisses.
 */
package com.talvatia.pay.saas.vip

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivtyChangeVipInfoBinding
import com.talvatia.pay.saas.dialog.BaseDialog
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.params.UpdateMemberInfoParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.CountryPhoneUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.message.VipUpdateMessage
import org.greenrobot.eventbus.EventBus

/**
 * 会员信息查询结果修改会员信息
 */
class ChangeVipInfoDialog(context: Context, val vipModel: MemberInfoModel, val onInfoUpdatedListener: (phone: String) -> Unit) : BaseDialog(context) {

    private lateinit var binding: ActivtyChangeVipInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        hasInputEdit = true
        super.onCreate(savedInstanceState)
        binding = ActivtyChangeVipInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The root view's existing layout params are edited in place: the width comes from
        // AppInfoUtils.dialogWidth() and the height wraps its content.
        val lp = binding.rootView.layoutParams
        lp.width = AppInfoUtils.dialogWidth()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        initViews()
    }

    private fun initViews() {
        binding.titleBaseView.setRightImageClickListener {
            KeyboardUtils.hideInput(binding.nameEt, context)
            dismiss()
        }
        //初始化手机地区码
        initPhoneArea()
        val phone = vipModel.phone
        binding.phoneEt.setText(phone)
        // The phone and area code are shown read-only, so in submitUpdateInfo the phone branches
        // see a disabled field.
        binding.phoneEt.isEnabled = false
        binding.phoneAreaView.isEnabled = false
        // A member without a phone gets no forget-password link.
        if (TextUtils.isEmpty(vipModel.phone)) {
            binding.forgetPwdTv.visibility = View.GONE
        }

        val realName = vipModel.realName
        binding.nameEt.setText(realName)
        //线下会员卡号
        val offlineCardNo = vipModel.offlineCardNo
        binding.cardNoEt.setText(offlineCardNo)
        binding.forgetPwdTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            DialogUtils.showForgetMemberDialog(context, vipModel)
        }
        //取消按钮
        binding.cancelTextview.setOnClickListener {
            dismiss()
        }
        //提交按钮
        binding.subitTextView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            //提交
            KeyboardUtils.hideInput(binding.nameEt, context)
            submitUpdateInfo()
        }
        //点单模式下不能修改会员卡号
        if (LMAppConfig.isCustomerOrder()) {
            binding.cardNoEt.isEnabled = false
        }
    }

    private fun initPhoneArea() {

        // A member with no phone gets the default area code, otherwise their stored areaCode; an
        // empty result leaves the picker unchanged.
        val phoneAreaCode =
            if (TextUtils.isEmpty(vipModel.phone)) CountryPhoneUtils.getDefaultPhoneAreaCode() else vipModel.areaCode
        if (!TextUtils.isEmpty(phoneAreaCode)) {
            binding.phoneAreaView.setPhoneAreaCode(phoneAreaCode)
        }
    }

    /**
     * 提交更新会员信息
     */
    private fun submitUpdateInfo() {
        val originPhone = binding.phoneEt.text.toString()
        //发给后端的手机号
        val phone = getRequestPhone(originPhone)
        // With the phone field enabled this would be the area-prefixed request phone (area "44",
        // text "7700" gives "447700"); disabled, it is the raw text as shown.
        val returnPhone = if (binding.phoneEt.isEnabled) {
            phone
        } else {
            originPhone
        }
        val onlineCardNo = binding.cardNoEt.text.toString()
        val userName = binding.nameEt.text.toString()
        var canSubmit = false
        //放线下会员卡信息
        if (binding.cardNoEt.isEnabled) {
            // Rejects an all-digit 11-character number, any number containing letters longer than
            // 10, and any 17-character number. For example, "12345678901" is rejected and the
            // toast ends with "11". An empty field still counts as a change when a card number was
            // stored before, because it clears it.
            if (!TextUtils.isEmpty(onlineCardNo)) {
                if (StringHelp.isDigit(onlineCardNo) && onlineCardNo.length == 11) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ti_ka_hao_zhang_du_bu_neng_deng_yu) + onlineCardNo.length)
                    return
                } else if (StringHelp.hasLetter(onlineCardNo) && onlineCardNo.length > 10) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ti_ka_hao_bao_han_zi_mu_dzhang_du_bu_neng_da_yu_yiling))
                    return
                } else if (onlineCardNo.length == 17) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ti_ka_hao_zhang_du_bu_neng_deng_yu) + onlineCardNo.length)
                    return
                }
                canSubmit = true
            } else if (!TextUtils.isEmpty(vipModel.offlineCardNo)) {
                //清空线下会员卡号
                canSubmit = true
            }
        }

        if (binding.phoneEt.isEnabled && !TextUtils.isEmpty(originPhone)) {
            canSubmit = true
        }
        if (binding.nameEt.isEnabled) {
            //可输入且有修改才可提交
            if (!TextUtils.equals(binding.nameEt.text.toString(), vipModel.realName)) {
                canSubmit = true
            }
        }
        var newPwd = binding.newPwdEt.text.toString()
        val oldPwd = binding.originPwdEt.text.toString()
        val newPwdSure = binding.confirmPwdEt.text.toString()
        // If all three password fields are empty, no password change is made. If any one is
        // filled, full validation applies: the old password is needed when the member already has
        // one, both the old and new passwords need at least 6 characters, and the confirmation
        // must match.
        if (TextUtils.isEmpty(newPwd) && TextUtils.isEmpty(oldPwd) && TextUtils.isEmpty(newPwdSure)) {
            newPwd = ""
        } else {
            if (vipModel.hasUserPwd()) {
                if (TextUtils.isEmpty(oldPwd)) {
                    AppInfoUtils.toast(binding.originPwdEt.hint.toString())
                    return
                }
                if (oldPwd.length < 6) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yuan_hui_yuan_zhi_fu_mi_ma_bu_neng_xiao_yu_liuwei))
                    return
                }
            }
            if (TextUtils.isEmpty(newPwd)) {
                AppInfoUtils.toast(binding.newPwdEt.hint.toString())
                return
            }
            if (newPwd.length < 6) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_zhi_fu_mi_ma_bu_xiao_yu_liuwei))
                return
            }
            if (TextUtils.isEmpty(newPwdSure)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zai_ci_shu_ru_hui_yuan_zhi_fu_mi_ma))
                return
            }
            if (newPwd != newPwdSure) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_mi_ma_bu_yi_zhi_dqing_que_ren))
                return
            }
            canSubmit = true
        }

        // Stops before any request when no field produced a change.
        if (!canSubmit) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_no_info_update))
            return
        }
        //申请会员信息修改
        val params = UpdateMemberInfoParams("").apply {
            if (binding.phoneEt.isEnabled) {
                this.phone = phone
            } else {
                this.phone = ""
            }

            if (binding.nameEt.isEnabled) {
                this.userName = userName
            } else {
                this.userName = ""
            }

            if (binding.cardNoEt.isEnabled) {
                offlineCardNo = onlineCardNo
            } else {
                offlineCardNo = ""
            }

            openId = vipModel.openId

            // Base64.DEFAULT appends a line break to non-empty output; an empty password encodes
            // to an empty string.
            pwd = Base64.encodeToString(newPwd.toByteArray(), Base64.DEFAULT)

            pwdSure = Base64.encodeToString(newPwdSure.toByteArray(), Base64.DEFAULT)

            //已有密码时传原密码
            if (vipModel.hasUserPwd()) {
                this.oldPwd = Base64.encodeToString(oldPwd.toByteArray(), Base64.DEFAULT)
            } else {
                this.oldPwd = ""
            }
        }
        // The loading dialog shown here is dismissed at the end of the callback on every path,
        // including a null status.
        ActivityManager.getInstance().showDialog("", true)
        DataManager.getInstance()
            .applementMemInfo(params, "", "", object : OnDataListener<Any?> {
                override fun callBack(httpStatus: HttpStatus<Any?>?) {
                    if (httpStatus != null) {
                        var phoneForResult: String? = ""
                        if (httpStatus.success) {//成功
                            // The reported value is chosen in this order. A non-empty returnPhone
                            // is stored on vipModel and reported; with an enabled field the raw
                            // phone and the picker's area code are stored. Otherwise a non-empty
                            // card number is stored and reported. Otherwise an empty string is
                            // reported.
                            phoneForResult = if (!TextUtils.isEmpty(returnPhone)) {
                                if (binding.phoneEt.isEnabled) {
                                    vipModel.areaCode = binding.phoneAreaView.getPhoneAreaCode()
                                    vipModel.phone = originPhone
                                } else {
                                    vipModel.phone = returnPhone
                                }
                                returnPhone
                            } else if (!TextUtils.isEmpty(onlineCardNo)) {
                                vipModel.offlineCardNo = onlineCardNo
                                onlineCardNo
                            } else {
                                ""
                            }
                            EventBus.getDefault().post(VipUpdateMessage(phoneForResult))
                            onInfoUpdatedListener.invoke(phoneForResult)
                            dismiss()
                        } else {
                            // On failure the server message is shown and the dialog stays open so
                            // the user can retry.
                            AppInfoUtils.toast(httpStatus.msg)
                        }
                    }
                    ActivityManager.getInstance().dismissDialog()
                }
            })
    }

    /**
     * 获取发送服务器使用的手机号
     */
    private fun getRequestPhone(phone: String): String {
        // Trims the input, and an empty result is returned as is. Area code "86" adds no prefix.
        // Any other code is prepended with no separator, so "1" with " 5550100 " becomes
        // "15550100".
        val trimPhone = phone.trim()
        if (TextUtils.isEmpty(trimPhone)) {
            return trimPhone
        }
        val phoneAreaCode = binding.phoneAreaView.getPhoneAreaCode()
        return if ("86" == phoneAreaCode) {
            trimPhone
        } else {
            phoneAreaCode + trimPhone
        }
    }

    override fun dismiss() {
        // Hides the keyboard on every dismissal path, including cancel, close and success.
        KeyboardUtils.hideInput(binding.nameEt, context)
        super.dismiss()
    }

    companion object {

        fun show(
            context: Context,
            model: MemberInfoModel,
            listener: (phone: String) -> Unit
        ) {
            // Builds the dialog with the given member and listener and shows it at once.
            ChangeVipInfoDialog(context, model, listener).show()
        }
    }

}
