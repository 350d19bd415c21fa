/*
 * Full-screen popup that edits a remark from quick-pick chips plus a free-text field, and hands
 * the combined string to the callback on submit. mData chooses the title, quick-list title and
 * chip list by remarkType. For goods remarks it uses the user's orderRemarkList, or the
 * default_remark array when that list is null or empty. initView splits the current remark so that
 * matching chips start selected and the first unmatched segment fills the edit box.
 */
package com.talvatia.pay.saas.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import android.widget.PopupWindow
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.PopRemarkBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.translate.I18nUtils

class RemarkPopWindow(
    remarkType: Int,
    private val mCurrentRemark: String,
    private val mOnRemarkChangeCallBack: (remark: String) -> Unit,
) : PopupWindow() {

    companion object {
        const val TYPE_GOODS_REMARK = 1
        const val point = "，"
    }

    private var mBinding: PopRemarkBinding =
        PopRemarkBinding.inflate(LayoutInflater.from(ActivityManager.getInstance().getCurrentActivity()))

    /**
     * Assigned in initView, which runs from init before any click listener can read it.
     */
    private lateinit var mQuickRemarkAdapter: QuickRemarkAdapter

    /**
     * Declared above init so it is computed before initView reads it.
     */
    private val mData: Triple<String, String, MutableList<String>> = if (remarkType == TYPE_GOODS_REMARK) {
        val shangPinBeiZhu = I18nUtils.getString(R.string.shang_pin_bei_zhu)
        val kuaiJieBeiZhu = I18nUtils.getString(R.string.kuai_jie_bei_zhu)
        var remarkArray: MutableList<String>? = LoginCtrl.getInstance().getUserModel().orderRemarkList

        if (remarkArray.isNullOrEmpty()) {
            remarkArray =
                CustomApplicaiton.applicaiton.getResources().getStringArray(R.array.default_remark).toMutableList()
        }
        // The assertion cannot fail, because a null or empty list was replaced just above.
        Triple(shangPinBeiZhu, kuaiJieBeiZhu, remarkArray!!)
    } else {
        val biaoTi = I18nUtils.getString(R.string.biao_ti)
        val kuaiJieBiaoTi = I18nUtils.getString(R.string.kuai_jie_biao_ti)
        // Non-goods types offer a single chip.
        val remarkArray = mutableListOf(I18nUtils.getString(R.string.kuai_jie_shu_ju))
        Triple(biaoTi, kuaiJieBiaoTi, remarkArray)
    }

    init {
        width = LayoutParams.MATCH_PARENT
        height = LayoutParams.MATCH_PARENT
        contentView = mBinding.root
        isTouchable = true
        isOutsideTouchable = true
        // Focusable so the edit box can take the keyboard; ADJUST_PAN pans the window instead of
        // resizing it.
        isFocusable = true
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        initView()
        initListener()
    }

    private fun initView() {
        mBinding.tvTitle.text = mData.first
        mBinding.tvQuickTitle.text = mData.second
        mQuickRemarkAdapter = QuickRemarkAdapter(mData.third, mCurrentRemark)
        mBinding.recyclerView.adapter = mQuickRemarkAdapter
        // Only the first segment not found in the chip list is placed in the edit box, with the
        // cursor at its end.
        val remark: String? = mCurrentRemark.split(point).firstOrNull { it !in mData.third }
        remark?.apply {
            mBinding.editCustom.setText(this)
            mBinding.editCustom.setSelection(this.length)
        }
    }

    private fun initListener() {
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.cancelBtn.setOnClickListener { dismiss() }
        mBinding.submitBtn.setOnClickListener {
            var remark = mQuickRemarkAdapter.getRemark()
            if (!mBinding.editCustom.text.isNullOrEmpty()) {
                // Chips "A" and "B" with typed "C" give "A，B，C"; with no chips selected the result
                // is just "C".
                remark = if (remark.isEmpty()) mBinding.editCustom.text.toString()
                else remark.plus(point).plus(mBinding.editCustom.text)
            }
            mOnRemarkChangeCallBack.invoke(remark)
            dismiss()
        }
    }

    fun show() {
        // Gravity 0 and offset 0,0 on the decor view, together with MATCH_PARENT size, make the
        // popup cover the current activity's window.
        showAtLocation(ActivityManager.getInstance().getCurrentActivity().window.decorView, 0, 0, 0)
    }

}
