/*
 * Lets the user replace their current recommendation code. A six-character entry is looked up
 * after a one-second pause, and only a successful lookup stores the code pair and enables submit.
 * The handler debounces the lookup, getNameByInviteCode fills remdeCodePair, and
 * showRecommemdationCodeHint keeps the hint text, icon and submit button in step with it.
 * Submitting sends the pair's second value through DataManager, then calls isShouldCompleteInfo
 * with the logged-in user's mobile. The dialog closes and the listener is called only when both
 * requests succeed, and ActivityManager's progress dialog stays up across both.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.DialogChangeRecommenCodeChangeBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class ChangeRecommendCodeDialog(context: Context, var currentCode:String, var listener: ChangeListener
) : Dialog(context,R.style.fullDialog) {

    val HANDLE_REMMCODE=1
    lateinit var binding: DialogChangeRecommenCodeChangeBinding
    /**
     * Only a successful lookup sets this. Its first value appears as the name in the hint and its
     * second is sent on submit, and every path that clears it also disables submit.
     */
    private var remdeCodePair : Pair<String,String>?=null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog, and
     * HANDLE_REMMCODE messages carry the typed code as obj.
     */
    val handle :Handler=object:Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if(msg.what==HANDLE_REMMCODE){
                getNameByInviteCode(msg.obj as String)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DialogChangeRecommenCodeChangeBinding.inflate(LayoutInflater.from(getContext()))
        setContentView(binding.root)
        val window = getWindow()
        val layoutParams: WindowManager.LayoutParams? =window?.attributes
        layoutParams?.width = (ViewHelps.widthPs * 0.9).toInt()
        window?.attributes = layoutParams
        binding.oldRemCodeTv.text=currentCode
        binding.cancelBtn.setOnClickListener{
            dismiss()
        }
        binding.recommendationCodeEt.addTextChangedListener(object : OnTextChangeListener() {

            override fun onTextChange(s: String?) {
                // An empty field returns early, so it neither cancels a pending lookup nor hides
                // the hint.
                if (TextUtils.isEmpty(s)) return
                if (s?.length == 6) {
                    // look the code up once input has paused for a second
                    val message=handle.obtainMessage()
                    message.what=HANDLE_REMMCODE
                    message.obj=s
                    // Removing the earlier message first means any edit within the second restarts
                    // the wait, so only the latest six-character value is looked up.
                    handle.removeMessages(HANDLE_REMMCODE)
                    handle.sendMessageDelayed(message,1000)
                } else {
                    handle.removeMessages(HANDLE_REMMCODE)
                    // Any length other than six cancels the lookup, clears the pair and disables
                    // submit.
                    showRecommemdationCodeHint(false,false)
                }
            }
        })
        binding.submitBtn.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()){return@setOnClickListener}
            if (TextUtils.isEmpty(binding.recommendationCodeEt.text.toString())) {
                AppInfoUtils.toast(binding.recommendationCodeEt.hint.toString())
                return@setOnClickListener
            }

            // Submitting requires a successful lookup of the entry, since the pair is what gets
            // sent.
            if(remdeCodePair==null){
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_tui_jian_ma_i))
                return@setOnClickListener
            }
            ActivityManager.getInstance().showDialog()
            DataManager.getInstance().changeInViteOperate(remdeCodePair!!.second) { status ->
                if(status.success){
                    val userModel=LoginCtrl.getInstance().userModel
                    // The second request starts only after the change succeeds. Each failure path
                    // dismisses the progress dialog and shows the server message, leaving this
                    // dialog open for another try.
                    DataManager.getInstance().isShouldCompleteInfo(userModel?.mobile){
                        if(it.success){
                            ActivityManager.getInstance().dismissDialog()
                            AppInfoUtils.toast(status.msg)
                            dismiss()
                            listener.callback()
                        }else{
                            ActivityManager.getInstance().dismissDialog()
                            AppInfoUtils.toast(it.msg)
                        }
                    }
                }else{
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(status.msg)
                }
            }
        }
        showRecommemdationCodeHint(false,false)
    }

    private fun getNameByInviteCode(code:String){
        DataManager.getInstance().getNameByInviteCode(code) { status ->
            if (status.success) {
                remdeCodePair = status.obj as Pair<String, String>
                showRecommemdationCodeHint(true,true)
            } else {
                // A failed lookup shows the error hint with submit disabled and drops any pair
                // from an earlier code.
                showRecommemdationCodeHint(false,true)
                remdeCodePair=null

            }

        }
    }

    /**
     * When isShow is false, it hides the hint, clears the pair and disables submit, whatever
     * isSuccess is. When isShow is true, it picks the success or failure icon and text and sets
     * submit to match.
     */
    private fun showRecommemdationCodeHint(isSuccess: Boolean,isShow: Boolean) {
        if(isShow){
            val colorId: Int
            if (isSuccess) {
                binding.submitBtn.setEnabled(true)
                colorId = R.mipmap.recommendation_code_success
                binding.recommendationHintTv.setText(I18nUtils.getString(R.string.ye_wu_yuan_b) +remdeCodePair?.first)
            } else {
                binding.submitBtn.setEnabled(false)
                colorId = R.mipmap.recommendation_code_fail
                binding.recommendationHintTv.setText(I18nUtils.getString(R.string.tui_jian_ma_cuo_wu))
            }

            // The icon goes at the start of the text, with no drawables on the other three sides.
            binding.recommendationHintTv.setCompoundDrawablesWithIntrinsicBounds(colorId, 0, 0, 0)
            binding.recommendationHintTv.setVisibility(View.VISIBLE)

        }else{
            remdeCodePair=null
            binding.submitBtn.setEnabled(false)
            binding.recommendationHintTv.setVisibility(View.GONE)
        }


    }
    interface ChangeListener{
        fun callback()
    }

    override fun dismiss() {
        // Dropping every pending message stops a delayed lookup from firing after the dialog
        // closes; the keyboard for the code field is then hidden.
        handle.removeCallbacksAndMessages(null)
        KeyboardUtils.hideInput(binding.recommendationCodeEt,context)
        super.dismiss()
    }
}
