/*
 * Shows a four-column grid of operation menu entries that the current user has permission for, and
 * dispatches taps to actions. The permissionData getter refills the shared DCBMenuModels list in
 * place. The adapter holds that same list, so the SYNC_SHOP_DATA event just reruns the getter and
 * calls notifyDataSetChanged. EventBus registration happens in initView and is undone in
 * onDestroy. The quick-pay entry needs a temporary product. It opens FastCashierActivity directly
 * when one exists. Otherwise single-shop users may create one through addTempGoods, and all other
 * users only see a toast.
 */
package com.talvatia.pay.saas.fragment

import android.view.View
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.PadMenuModel
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.FastCashierActivity
import com.talvatia.pay.saas.activity.QueryMemberActivity
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.constants.AppConst
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentOperateBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OperateFragment : BaseFragment() {

    lateinit var binding: FragmentOperateBinding
    private var adapter: QuickAdapter<PadMenuModel>? = null
    /**
     * This is the single list instance handed to the adapter. Replacing it instead of mutating it
     * would leave the adapter showing stale entries.
     */
    private val DCBMenuModels: MutableList<PadMenuModel> = ArrayList<PadMenuModel>()

    /**
     * The binding is created here, and initView reads binding.operateRw and binding.refreshRl from
     * it.
     */
    override fun contentViewId(): Any {
        binding = FragmentOperateBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        fun newInstance(): OperateFragment {
            return OperateFragment()
        }
    }

    override fun initView() {
        // Registration here pairs with EventBusHelp.unregister in onDestroy.
        EventBusHelp.register(this)
        RecyclerViewUitl.setGrid(binding.operateRw, 4)
        binding.refreshRl.finishRefresh(1000)
        // The adapter receives the list that permissionData has just filled.
        adapter = object : QuickAdapter<PadMenuModel>(permissionData) {
            override fun convert(holder: VH?, data: PadMenuModel?, position: Int) {
                holder?.getView<View?>(R.id.imageIv)?.setBackgroundResource(data?.imgResId!!)
                // The store-wine entry is labelled shift_store for a logged-in user who is not
                // desk business. It keeps the wine cupboard label when there is no user model or
                // the user is desk business.
                if (data == PadMenuModel.STORE_WINE) {
                    var name = I18nUtils.getString(R.string.shift_wine_cupboard)
                    if (LoginCtrl.getInstance().getUserModel() != null && !LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                        name = I18nUtils.getString(R.string.shift_store)
                    }
                    holder?.setText(R.id.txtTv, name)
                } else {
                    holder?.setText(R.id.txtTv, data?.name)
                }
                // The listener is reset on every bind, so a recycled view always dispatches the
                // entry it currently shows.
                holder?.itemView?.setOnClickListener { handleMenu(data!!) }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.layout_menu
            }

        }
        binding.operateRw.adapter = adapter
        binding.refreshRl.setEnableLoadMore(false)
    }

    private fun handleMenu(dCBMenuModel: PadMenuModel) {
        // Rapid repeat taps are dropped before any menu action runs.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        when (dCBMenuModel) {
            PadMenuModel.ORDER_LIST -> {
                FuncMenuManager.funcAction(SupportFuncMenuModel.ORDER_LIST, mContext)
            }
            PadMenuModel.RESERVE -> {
                val url = StringBuilder()
                // Outside release, the URL uses the test host and ends with ENV=test or ENV=uat.
                // Any other non-release type leaves "&ENV=" with no value. Release uses the
                // production host with no ENV parameter.
                if (LMAppConfig.getUrlDataType() != AppConst.FyUrlDataType.REPEASE) {
                    url.append("https://reserve-test.example")
                    url.append("/reservationManagement?shortcut=true")
                    url.append("&ENV=")

                    url.apply {
                        if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.TEST) append("test")
                        else if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.UAT) append("uat")
                    }
                } else {
                    url.append("https://reserve.example")
                        .append("/reservationManagement?shortcut=true")
                }
            }
            PadMenuModel.QUICK_PAY -> {
                // A null temporary product means quick pay cannot open yet.
                if (SqliteProductManager.getInstance().findTempProduct() == null) {
                    if (LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isSingleShop) {
                        val dialog = CommomDialog(context, I18nUtils.getString(R.string.shi_fou_kai_tong_kuai_su_shou_yin_gong_neng_j))
                        dialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setNegativeButton(I18nUtils.getString(R.string.cancel)).setListener { _, which ->
                            if (which) {
                                openFastCashier()
                            }
                            dialog.dismiss()
                        }
                        dialog.show()
                    } else {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.wei_zhao_dao_lin_shi_shang_pin_dzan_bu_neng_shi_yong_ci_gong_neng_dqing_dao_guan_li_ping_tai_tian_jia_iii))
                    }
                } else {
                    startActivity(FastCashierActivity::class.java)
                }
            }
            PadMenuModel.ADD_MEMBER -> {
                startActivity(QueryMemberActivity::class.java)
            }
            else -> {
            }
        }
    }

    /**
     * Each read clears and rebuilds DCBMenuModels from PadMenuModel.getList(), keeping the entries
     * whose permissionKey passes actionCheckPermission and preserving their order.
     */
    private val permissionData: List<PadMenuModel>
        get() {
            // The lock covers the clear-and-refill, so two concurrent reads cannot interleave
            // their additions.
            synchronized(DCBMenuModels) {
                DCBMenuModels.clear()
                val menuModels = PadMenuModel.getList()
                val size = menuModels.size
                for (i in 0 until size) {
                    val supportFuncMenuModel: PadMenuModel = menuModels[i]
                    if (AppPermissionHelps.actionCheckPermission(supportFuncMenuModel.permissionKey)) {
                        DCBMenuModels.add(supportFuncMenuModel)
                    }
                }
            }
            // The caller gets the shared instance rather than a copy.
            return DCBMenuModels
        }


    /**
     * 全局消息处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        when (message.what) {
            MessageType.SYNC_SHOP_DATA -> {
                // The getter is called only for its side effect of refilling the adapter's list
                // before the refresh.
                permissionData
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelp.unregister(this)
    }

    private fun openFastCashier() {
        // The callback dereferences status with !!. Only a successful result opens
        // FastCashierActivity, while the server message is shown in either case.
        DataManager.getInstance().addTempGoods { status ->
            AppInfoUtils.toast(status!!.msg)
            if (status.success) {

                startActivity(FastCashierActivity::class.java)
            }
        }
    }
}
