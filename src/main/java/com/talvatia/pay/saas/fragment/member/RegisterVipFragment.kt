/*
 * Shows a dialog form that registers a new member, checks its inputs and posts them through
 * DataManager. In initView a coroutine loads promoters, shop label data, custom reserve fields and
 * member levels, filling lists that the click handlers and submit() read later. Card and phone
 * fields are prefilled from queryTxt and queryInputType, which must be set before the view is
 * created. They can also be filled by setReadCardNo or by scanner results, which arrive only
 * between onResume and onPause. On a successful registration the listener gets one identifier and
 * the dialog closes; on failure it stays open.
 */
package com.talvatia.pay.saas.fragment.member

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentVipRegisterBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.jarmodel.member.MemberLabelInfo
import com.talvatia.pay.saas.listener.LabelSelectListener
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.manager.InputScannerManager
import com.talvatia.pay.saas.model.MchntReserveFieldModel
import com.talvatia.pay.saas.model.MemberLevelInfo
import com.talvatia.pay.saas.model.PromoterModel
import com.talvatia.pay.saas.model.vip.ShopVipInfoModel
import com.talvatia.pay.saas.params.RegsiterCustomerParams
import com.talvatia.pay.saas.params.UpdateMemberInfoParams
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.CountryPhoneUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.CustomPopWindow
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils
import com.talvatia.pay.saas.views.vip.VipDefineFieldView
import com.talvatia.pay.translate.I18nUtils
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class RegisterVipFragment : AppCompatDialogFragment(), OnScannerListener, View.OnClickListener {
    lateinit var binding: FragmentVipRegisterBinding
    private val levelInfos: MutableList<MemberLevelInfo> = arrayListOf()
    /**
     * Starts as an empty model and is replaced only when loadShopMemberInfo succeeds, so the label
     * popup and the label matching in submit() work on empty data until then.
     */
    private var shopVipInfoModel = ShopVipInfoModel()
    var selectMemberLevel: MemberLevelInfo? = null
        set(value) {
        field = value
    }

    /** 已保存的标签名称集合*/
    private val labeShowNameSet = mutableSetOf<String>()

    companion object {
        fun newInstance(): RegisterVipFragment {
            val fragment = RegisterVipFragment()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The non-null assertion means the fragment must be shown as a dialog; the window is sized
        // to 60% of the screen width and 90% of its height.
        val window = dialog!!.window
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout((AppInfoUtils.widthPs * 0.6f).toInt(), (AppInfoUtils.heightPs * 0.9f).toInt())
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.fragment_vip_register, container, false)
        binding = FragmentVipRegisterBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    //标签选择回调
    private val labelSelectListener = object : LabelSelectListener {
        override fun selectLabel(labelModel: MemberLabelInfo?) {
            // Adds or removes the name according to isCheck, then rebuilds the label text from the
            // set; a set {"A", "B"} prints as "[A, B]", and removing the brackets leaves "A, B".
            labelModel ?: return
            if (labelModel.isCheck) {
                labeShowNameSet.add(labelModel.labelName)
            } else {
                labeShowNameSet.remove(labelModel.labelName)
            }
            binding.markTv.text = Arrays.toString(labeShowNameSet.toTypedArray()).replace("[", "").replace("]","")
        }
    }

    var selectPromoterModel: PromoterModel? = null

    fun initView() {
        initDefaultPhoneArea()
        fillQueryText()
        //查询门店促销员列表
        lifecycleScope.launchWhenCreated {
            // loadPromoterList only registers a callback, so the steps below do not wait for the
            // promoter list; they do wait for the reserve fields and the levels, because those
            // queries suspend.
            loadPromoterList()
            // The label row is shown only when this permission check passes; otherwise it is
            // hidden and the shop label data is never loaded.
            if (AppPermissionHelps.actionCheckPermission("501139")) {
                binding.labelRl.visibility = View.VISIBLE
                DataManager.getInstance().loadShopMemberInfo {
                    if(it.success) {
                        shopVipInfoModel = it.obj as ShopVipInfoModel
                    }
                 }
            } else {
                binding.labelRl.visibility = View.GONE
            }
            //自定义信息完善
            val modeList = queryMchntReserveFields()
            modeList?.forEach {
                // Fields with an empty rmkName get no view, so submit() sends reserve data only
                // for the named fields.
                if (!TextUtils.isEmpty(it.rmkName)) {
                    binding.defineFieldLl.addView(VipDefineFieldView(it, requireActivity()), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                }
            }

            //会员等级
            val levelList = queryMemberLevelInfo()
            // A null result means the query failed, and then the level row is left as the layout
            // set it; an empty list hides the row, and a non-empty list preselects its first
            // level.
            if (levelList != null) {
                levelInfos.clear()
                levelInfos.addAll(levelList)
                if (levelInfos.isNotEmpty()) {
                    binding.levelLl.visibility = View.VISIBLE
                    selectMemberLevel = levelInfos[0]
                    binding.levelTv.text = selectMemberLevel?.levelName
                } else {
                    binding.levelLl.visibility = View.GONE
                }
            }


        }
        // These listeners are set right away while the coroutine above is still loading, so a
        // click can reach lists that are still empty.
        binding.cancelTextview.setOnClickListener(this)
        binding.subitTextView.setOnClickListener(this)
        binding.levelLl.setOnClickListener(this)
        binding.birdayTextView.setOnClickListener(this)
        binding.boyLinearL.setOnClickListener(this)
        binding.girlLinearL.setOnClickListener(this)
        binding.labelRl.setOnClickListener {
            //选择标签
            KeyboardUtils.hideInput(binding.phoneEditText)
            DialogUtils.showTagPopWindow(requireContext(), binding.labelRl, shopVipInfoModel.queryLabelInfo, labelSelectListener)
        }
        //选择促销员
        binding.promoterRl.setOnClickListener {
            // isFastDoubleClick stops a quick second tap from opening a second selector.
            if (ClickUtils.isFastDoubleClick())return@setOnClickListener
            KeyboardUtils.hideInput(binding.phoneEditText)
            //选择门店促销员
            val title = I18nUtils.getString(R.string.vip_please_select_promoter)
            val promoterFragment = SelectFragment.newInstance(false, title)
            val select = mutableListOf<PromoterModel>()
            selectPromoterModel?.let {
                select.add(it)
            }
            // Passes the current promoter, if any, as the preselection; the callback takes the
            // first item returned, or null for an empty result, and updates the label.
            promoterFragment.setData(promoterModelList, select)
            promoterFragment.showNow(childFragmentManager, "selectPromoter")
            promoterFragment.listener = object : SelectFragment.OnComfirmListener {
                override fun callback(list: MutableList<*>) {
                    if (list.isEmpty()) {
                        this@RegisterVipFragment.selectPromoterModel = null
                    } else {
                        this@RegisterVipFragment.selectPromoterModel = list.first() as PromoterModel
                    }
                    binding.promoterTv.text=this@RegisterVipFragment.selectPromoterModel?.promoterName

                }
            }
        }
        val sim = SimpleDateFormat("yyyy-MM-dd")
        // The birthday starts as today's date in yyyy-MM-dd form; selectBirthday parses this same
        // format back.
        binding.birdayTextView.text = sim.format(Date())
        binding.experienceEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun initDefaultPhoneArea() {
        val defaultAreaCode = CountryPhoneUtils.getDefaultPhoneAreaCode()
        if (!TextUtils.isEmpty(defaultAreaCode)) {
            binding.phoneAreaView.setPhoneAreaCode(defaultAreaCode)
        }
    }

    var queryInputType: String? = null
    var queryTxt: String? = ""

    /**
     * 填充调入注册时候的查询输入框的输入,调入查询时用户输入的值为卡号或者手机号
     */
    private fun fillQueryText() {
        val queryTxt = queryTxt?.trim()
        // Nothing is prefilled when the query text is null or blank after trimming.
        if (TextUtils.isEmpty(queryTxt)) {
            return
        }
        // Type "02" goes to the card field, "01" to the phone field, and "04" fills nothing; any
        // other type falls through to the digit-and-length guess below.
        when (queryInputType) {
            "02" -> {
                binding.cardNoEditText.setText(queryTxt)
                return
            }
            "01" -> {
                binding.phoneEditText.setText(queryTxt)
                return
            }
            "04" -> {
                return
            }
        }
        if (isLikelyPhoneInput(queryTxt!!)) {
            binding.phoneEditText.setText(queryTxt)
        } else {
            binding.cardNoEditText.setText(queryTxt)
        }
    }

    private fun isLikelyPhoneInput(input: String): Boolean {
        if (!StringHelp.isDigit(input)) return false
        // Only digits count, with 11 characters, or 13 characters starting with "86". For example
        // "13800000000" goes to the phone field, while "12345" or "AB123" goes to the card field.
        return input.length == 11 || (input.startsWith("86") && input.length == 13)
    }

    /** 促销员数据列表*/
    private val promoterModelList = mutableListOf<PromoterModel>()

    private fun loadPromoterList() {
        DataManager.getInstance().loadShopPromoterList {
            if (it.success) {
                promoterModelList.clear()
                // The promoter row is hidden when the list comes back empty; on failure the list
                // and the row are left unchanged.
                promoterModelList.addAll(it.obj as MutableList<PromoterModel>)
                binding.promoterRl.visibility = if (promoterModelList.isEmpty()) View.GONE else View.VISIBLE
            }

        }
    }

    /**
     * "1" and "2" are the values sent as params.sex; they are set by the two gender rows, and "1"
     * is the default.
     */
    var sex = "1"
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancelTextview, R.id.titleLeftIv -> {
                dismiss()
            }
            R.id.levelLl -> {
                if (ClickUtils.isFastDoubleClick()) return
                KeyboardUtils.hideInput(binding.cardNoEditText, requireContext())
                selectMemberLevel(binding.levelTv, levelInfos)
            }
            R.id.subitTextView -> {
                submit()
            }
            R.id.birdayTextView -> {
                XLog.d("修改生日")
                binding.phoneEditText.clearFocus()
                binding.cardNoEditText.clearFocus()
                binding.nameEditText.clearFocus()
                binding.pwdEditText.clearFocus()
                binding.cpwdEditText.clearFocus()
                selectBirthday()
            }
            R.id.boyLinearL -> {
                sex = "1"
                binding.boyIv.setImageResource(R.mipmap.img_member_blance_select)
                binding.girlIv.setImageResource(R.mipmap.pic_new_no_select)
            }
            R.id.girlLinearL -> {
                sex = "2"
                binding.boyIv.setImageResource(R.mipmap.pic_new_no_select)
                binding.girlIv.setImageResource(R.mipmap.img_member_blance_select)
            }
        }
    }

    fun selectBirthday() {
        val c = Calendar.getInstance()
        // The text is given a fixed time before parsing, which presets the picker to the date
        // already shown.
        var time = binding.birdayTextView.text.toString() + " 18:00"
        if (!TextUtils.isEmpty(time)) c.setTimeInMillis(DateFormatUtils.str2Long(time, false, false))
        // The picker's month is zero-based, so one is added before formatting; monthOfYear 0
        // becomes "01".
        val dialog = DatePickerDialog(requireContext(), { view, year, monthOfYear, dayOfMonth -> binding.birdayTextView.setText(String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth)) },
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        // maxDate set to the current time means a future birthday cannot be chosen.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
        val decorView = dialog.window?.decorView
        ViewHelps.applyImmersiveForPopup(decorView)
    }

    private fun handleScreenListView(contentView: View, textView: TextView, list: List<MemberLevelInfo>) {
        val listView = contentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        listView.layoutManager = linearLayoutManager
        val quickAdapter: QuickAdapter<MemberLevelInfo> = object : QuickAdapter<MemberLevelInfo>(list) {
            override fun convert(holder: QuickAdapter.VH, data: MemberLevelInfo, position: Int) {
                holder.setText(R.id.memberLevelNameTv, data.levelName)
                val selectIv = holder.getView(R.id.selectIv) as ImageView
                // Rows are matched to the current level by levelName, not by identity; the
                // matching row is highlighted and shows its check mark.
                if (data.levelName == selectMemberLevel?.levelName) {
                    selectIv.visibility = View.VISIBLE
                    holder.itemView.setBackgroundColor(resources.getColor(R.color.welcome_bg))
                } else {
                    holder.itemView.setBackgroundColor(resources.getColor(R.color.main_bg))
                    selectIv.visibility = View.INVISIBLE
                }
                holder.itemView.setOnClickListener {
                    // Choosing the level already selected changes nothing; either way the popup
                    // closes.
                    if (!TextUtils.equals(data.levelName, selectMemberLevel?.levelName)) {
                        selectMemberLevel = data
                        textView.text = data.levelName
                    }
                    memberLevelPW?.dissmiss()

                }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_select_member_level
            }
        }
        listView.adapter = quickAdapter
    }

    var memberLevelPW: CustomPopWindow? = null
    private fun selectMemberLevel(view: TextView, list: List<MemberLevelInfo>) {
        val inflater = LayoutInflater.from(requireContext())
        val contentView = inflater.inflate(R.layout.pop_more_list, null)
        handleScreenListView(contentView, view, list)
        // The height shows at most four rows of 40dp: six levels give 4 × 40dp, two levels give 2
        // × 40dp, and an empty list gives a height of zero.
        memberLevelPW = CustomPopWindow.PopupWindowBuilder(requireContext())
                .setView(contentView)
                .setFocusable(false)
                .size(400, ViewHelps.dipToPx(40f) * (if (list.size > 4) 4 else list.size))
                .create()
                .showAsDropDown(view, 0, 4, Gravity.END)
        memberLevelPW?.popupWindow?.setOnDismissListener {
        }
    }


    private suspend fun queryMemberLevelInfo(): List<MemberLevelInfo>? {
        // The coroutine resumes with the level list on success and with null on failure; initView
        // uses the null to leave the level row as it is.
        return suspendCancellableCoroutine { continuation ->
            DataManager.getInstance().queryMemLevelInfoList(object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    if (status.success) {
                        continuation.resume(status.obj as MutableList<MemberLevelInfo>)
                    } else {
                        continuation.resume(null)
                    }
                }

            })
        }

    }

    suspend fun queryMchntReserveFields(): List<MchntReserveFieldModel>? {
        // Unlike the level query, a failed call resumes with an empty list instead of null, so
        // initView adds no field views.
        return suspendCancellableCoroutine { continuation ->
            var fields: MutableList<MchntReserveFieldModel> = arrayListOf()
            DataManager.getInstance().queryMchntReserveFields {
                if (it.success) {
                    fields = it.obj as MutableList<MchntReserveFieldModel>
                }
                continuation.resume(fields)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applies the immersive setting to the dialog window each time it starts, as
        // selectBirthday does for the date picker.
        if (dialog != null && dialog?.window != null) {
            val decorView = dialog!!.window?.decorView
            ViewHelps.applyImmersiveForPopup(decorView)
        }
    }

    private fun submit() {
        val params = RegsiterCustomerParams()
        var phone = binding.phoneEditText.text.toString()
        val cardNo = binding.cardNoEditText.text.toString()
        // At least one of phone or card number is required; all later checks allow either one to
        // be empty.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(cardNo)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_input_card_or_phone))
            return
        }
         val areaCode = binding.phoneAreaView.getPhoneAreaCode()
        // For any area code other than "86", the code is put in front of the number without a
        // length check; for example "1" and "5551234" become "15551234". With "86" the number must
        // be exactly 11 characters.
        if (!TextUtils.isEmpty(phone) && "86" != areaCode) {
            phone = areaCode + phone
        } else {
            if (!TextUtils.isEmpty(phone) && phone.length != 11) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shou_ji_hao_shu_ru_bu_zheng_que))
                return
            }
        }
        // Rejected card numbers: all digits with a length of 11, any number that has a letter and
        // is longer than 10, and any number 17 characters long.
        if (!TextUtils.isEmpty(cardNo)) {
            if (StringHelp.isDigit(cardNo) && cardNo.length == 11) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ti_ka_hao_zhang_du_bu_neng_deng_yu) + cardNo.length)
                return
            } else if (StringHelp.hasLetter(cardNo) && cardNo.length > 10) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ti_ka_hao_bao_han_zi_mu_dzhang_du_bu_neng_da_yu_yiling))
                return
            } else if (cardNo.length == 17) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ti_ka_hao_zhang_du_bu_neng_deng_yu) + cardNo.length)
                return
            }
        }


        //会员等级
        params.levelValue = selectMemberLevel?.levelValue ?: 1
        val experience = binding.experienceEt.text.toString()
        if (!TextUtils.isEmpty(experience)) {
            params.experience = AmtHelps.strToBigDecimal(experience).toInt()
        }
        //兼容卡号和手机号码二选一
        params.offlineCardNo = cardNo
        params.phone = phone

        var pwd = binding.pwdEditText.text.toString()
        val cpwd = binding.cpwdEditText.text.toString()
        // A given password needs at least 6 characters and a matching confirmation; a confirmation
        // with an empty password is rejected below, with the password field's hint as the message.
        if (!TextUtils.isEmpty(pwd)) {
            if (pwd.length < 6) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_zhi_fu_mi_ma_bu_xiao_yu_liuwei))
                return
            }
            if (TextUtils.isEmpty(cpwd)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zai_ci_shu_ru_hui_yuan_zhi_fu_mi_ma))
                return
            }
            if (pwd != cpwd) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_mi_ma_bu_yi_zhi_dqing_que_ren))
                return
            }
        } else {
            pwd = ""
        }
        if (!TextUtils.isEmpty(cpwd) && TextUtils.isEmpty(pwd)) {
            AppInfoUtils.toast(binding.pwdEditText.hint.toString())
            return
        }
        params.pwd = pwd
        val userName = binding.nameEditText.text.toString()
        val userbd = binding.birdayTextView.text.toString()
        params.userName = userName
        params.sex = sex
        params.userbirth = userbd
        //促销员
        selectPromoterModel?.let {
            params.promoterNo = it.promoterNo
        }
        // Each child of defineFieldLl is cast to VipDefineFieldView, which holds because initView
        // adds only those views to this layout.
        params.reservelistStr.clear()
        val childCount = binding.defineFieldLl.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = binding.defineFieldLl.getChildAt(i)
                if (childAt != null) {
                    params.reservelistStr.add((childAt as VipDefineFieldView).getData())
                }
            }
        }
        // Each shop label whose name is in the selected set is sent with its value and type.
        shopVipInfoModel.queryLabelInfo.forEach {
            if (labeShowNameSet.contains(it.labelName)) {
                //标签信息
                params.labelInfoJson.add(UpdateMemberInfoParams.VipLabel(it.labelValue, it.labelType))
            }
        }

        // The progress dialog is shown here and closed in the callback whether or not the call
        // succeeds.
        ActivityManager.getInstance().showDialog("", true)
        DataManager.getInstance().regsiterCustomer(params) {
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(it.msg)
            if (it.success) {
                // The listener gets the returned open id if it is not empty, otherwise the phone
                // (with any area code added above), otherwise the card number; in every case the
                // dialog closes only on success.
                val wxOpenId = it.obj as String
                if(!TextUtils.isEmpty(wxOpenId)) {
                    listener?.callBack(wxOpenId)
                }else{
                    if(!TextUtils.isEmpty(params.phone)) {
                        listener?.callBack(params.phone)
                    }else if(!TextUtils.isEmpty(params.offlineCardNo)) {
                        listener?.callBack(params.offlineCardNo)
                    }
                }
                dismiss()
            }
        }
    }

    var listener: RegisterListener? = null

    override fun onPause() {
        // Clearing the scanner listener on pause and setting it again on resume means only the
        // dialog in front receives scans; the level popup is also closed so it does not stay after
        // the view.
        InputScannerManager.getInstance().setOnScannerListener(null)
        super.onPause()
        memberLevelPW?.dissmiss()
    }

    fun setReadCardNo(cardNo: String) {
        // Does nothing when the fragment is not attached, and then the card number is dropped.
        if (this.isAdded) {
            binding.cardNoEditText?.setText(cardNo)
        }
    }

    override fun onResume() {
        super.onResume()
        InputScannerManager.getInstance().setOnScannerListener(this)
    }


    /**
     * Receives the identifier chosen by submit() after a successful registration.
     */
    interface RegisterListener {
        fun callBack(queryTxt: String?)
    }

    private var scanTime = 0L
    private val SCAN_SPACE_SCOIND = 2000L
    override fun onScannerResult(result: String) {
        if (TextUtils.isEmpty(result)) {
            return
        }
        // Results over 50 characters are rejected with a toast.
        if (result.length > 50) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ma_zhang_du_chao_guo_wulingwei_dsao_ma_shi_bai_iii))
            return
        }

        // A scan less than 2000 ms after the last accepted one is ignored; scanTime is set only
        // for accepted scans, so ignored ones do not extend the wait.
        if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
            return
        }
        scanTime = System.currentTimeMillis()
        binding.cardNoEditText.setText(result)
        // The cursor is moved to the end only if the card field actually gets focus.
        if (binding.cardNoEditText.requestFocus()) {
            binding.cardNoEditText.setSelection(result.length)
        }
    }
}
