/*
 * Builds a full-width popup that lists the order actions available for one table and passes the
 * tapped action back to the caller. The constructor inflates the layout from the current activity,
 * configures the window, then fills mActionList through initActions and binds it with a
 * QuickAdapter. The list is built only once, so a later change in lock state or cart contents
 * needs a new instance. Each candidate goes through addOrderAction, which drops actions that fail
 * isSupportCartAction and applies table-state, lock, order and cart rules before appending. A tap
 * forwards the action model to the listener and then dismisses the window.
 */
package com.talvatia.pay.saas.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.PopupWindow
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.databinding.PopOrderActionBinding
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.CartAction
import com.talvatia.pay.saas.model.CartActionModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.translate.I18nUtils

class OrderActionPopWindow @JvmOverloads constructor(
    deskInfoModel: DeskInfoModel,
    deskOrderModel: OrderModel? = null,
    onActionListener: ((CartActionModel) -> Unit)? = null,
    onlyShowChangeDesk: Boolean = false,
) : PopupWindow() {

    private val mDeskInfoModel: DeskInfoModel = deskInfoModel

    private val mDeskOrderModel: OrderModel? = deskOrderModel

    private val mOnActionListener: ((CartActionModel) -> Unit)? = onActionListener

    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, so the binding and mActionList exist before init sets contentView and fills
     * the list.
     */
    private var mBinding: PopOrderActionBinding =
        PopOrderActionBinding.inflate(LayoutInflater.from(ActivityManager.getInstance().getCurrentActivity()))

    private val mActionList: MutableList<CartActionModel> = mutableListOf()

    private val isOnlyShowChangeDesk: Boolean = onlyShowChangeDesk

    init {
        width = LayoutParams.MATCH_PARENT
        height = LayoutParams.WRAP_CONTENT
        contentView = mBinding.root
        isTouchable = true
        isOutsideTouchable = true
        // Even a transparent background drawable is needed for outside taps to dismiss a
        // PopupWindow on older platform versions; without it isOutsideTouchable may have no
        // effect.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // Actions are gathered before the adapter is created, so the adapter sees the complete
        // list at its first bind.
        initActions()
        initActionAdapter()
    }

    private fun initActions(){
        // Change-desk-only mode adds the single entry directly, skipping every permission and
        // state filter in addOrderAction.
        if(isOnlyShowChangeDesk){
            mActionList.add(CartActionModel(R.mipmap.ic_order_action_change, I18nUtils.getString(R.string.action_change_desk), "ca_6"))
            return
        }
        // The call order here is the display order; any call may add nothing if addOrderAction
        // filters it out.
        addOrderAction(CartActionModel(R.mipmap.ic_order_action_cancel, I18nUtils.getString(R.string.che_dan), CartAction.ORDER_CANCEL))
        addOrderAction(CartActionModel(R.mipmap.ic_order_action_merge, I18nUtils.getString(R.string.action_merge_order), "ca_7"))
        addOrderAction(CartActionModel(R.mipmap.ic_order_action_change, I18nUtils.getString(R.string.action_change_desk), "ca_6"))
        addOrderAction(CartActionModel(R.mipmap.ic_order_action_lock, I18nUtils.getString(R.string.action_lock_desk), CartAction.ORDER_LOCK))
        addOrderAction(CartActionModel(R.mipmap.ic_order_action_rush, I18nUtils.getString(R.string.pi_liang_cui_cai), CartAction.PRODUCT_BATCH_EXPEDTED))
        addOrderAction(CartActionModel(R.mipmap.ic_order_action_callout, I18nUtils.getString(R.string.pi_liang_jiao_qi), "ca_22"))
        addOrderAction(CartActionModel(R.mipmap.ic_order_action_transfer, I18nUtils.getString(R.string.pi_liang_zhuan_cai), CartAction.BATCH_TRANGER_DISH))
        addOrderAction(CartActionModel(R.mipmap.ic_order_action_customer, I18nUtils.getString(R.string.bu_da_ke_dan), "ca_3"))
        addOrderAction(CartActionModel(R.mipmap.ic_order_action_settlement, I18nUtils.getString(R.string.da_yu_jie_dan), CartAction.ORDER_PRINT))
    }

    private fun initActionAdapter(){
        mBinding.actionList.adapter = object : QuickAdapter<CartActionModel>(mActionList){
            // Binds one row: a null holder or model leaves the row unbound; otherwise it sets the
            // click handler, icon and label.
            override fun convert(holder: VH?, data: CartActionModel?, position: Int) {
                if(holder == null){
                    return
                }
                if(data == null){
                    return
                }
                holder.itemView.setOnClickListener {
                    onActionClick(data)
                }
                holder.getView<ImageView>(R.id.actionImage).setImageResource(data.icon)
                holder.setText(R.id.actionName, data.text)
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_order_action
            }
        }
    }

    /**
     * The listener runs before dismiss, so the caller receives the action while the popup is still
     * showing.
     */
    private fun onActionClick(actionModel: CartActionModel) {
        mOnActionListener?.invoke(actionModel)
        if (actionModel.actionId == "ca_4") {
        }
        dismiss()
    }

    /**
     * When the table state is "04", only ids in CartAction.clearDeskAction are kept and every
     * later rule is skipped. Otherwise addAction starts true and each rule below may assign it.
     * For example, with isOrderLocked "1" the members of lockAction, ca_22 and the batch-expedite
     * action are dropped, and ORDER_LOCK is relabelled.
     */
    private fun addOrderAction(cartAction: CartActionModel) {
        val actionId = cartAction.actionId
        //过滤没有权限的操作
        if(!isSupportCartAction(actionId)){
            return
        }
        if(isWaitClear()){
            if(CartAction.clearDeskAction.contains(cartAction.actionId)){
                mActionList.add(cartAction);
            }
            return
        }
        var addAction = true
        //锁定的加载锁定里面
        if (CartAction.lockAction.contains(cartAction.actionId)) {
            addAction = !isLockDesk()
        }
        //合并到此账单、多付排除：
        if (actionId == "ca_7") {
            // A null order model yields null from the safe call, which is not true, so merge stays
            // visible unless the user is multi-pay.
            if (mDeskOrderModel?.isParentOrder() == true || LoginCtrl.getInstance().getUserModel().isMultiPay) {
                addAction = false
            }
        }
        //叫起、批量崔菜: 过滤菜品列表、锁定过滤
        if (actionId == "ca_22" || actionId == CartAction.PRODUCT_BATCH_EXPEDTED) {
            // This assignment replaces any value set by the lock rule above. With an empty cart,
            // or with a locked table, the action is hidden.
            addAction = !(ShopCartManager.getInstance().getProductList().isEmpty() || isLockDesk())
        }
        //按钮状态处理
        if (actionId == CartAction.ORDER_LOCK) {
            if(isLockDesk()){
                // This changes the text of the passed model itself, so the list shows the unlock
                // label for the same action id.
                cartAction.text = I18nUtils.getString(R.string.action_un_lock)
            }
        }
        if (addAction) {
            mActionList.add(cartAction);
        }
    }

    /***
     * 是否支持当前操作
     */
    private fun isSupportCartAction(action: String): Boolean {
        // Both checks must pass: the permission test and a non-null result from
        // CartActionModel.getCartActionModel for this id.
        return isHasCartActionPermission(action) && CartActionModel.getCartActionModel(action) != null
    }

    /***
     * 当前用户是否有操作权限
     */
    private fun isHasCartActionPermission(action: String): Boolean {
        // Any "_permission" text is removed first. Ids that contain "ca_" pass without asking
        // AppPermissionHelps. In the phone POS project the remaining text is converted with
        // toLong, which throws NumberFormatException if it is not numeric.
        val permission : String = action.replace("_permission", "")
        return action.contains("ca_") || AppPermissionHelps.actionCheckPermission(if(LMAppConfig.isPhonePosProject()) permission.toLong() else permission)
    }

    private fun isLockDesk(): Boolean {
        // The literal is on the left, so a null isOrderLocked simply compares false.
        return "1" == mDeskInfoModel.isOrderLocked
    }

    private fun isWaitClear() : Boolean{
        // A null tableState compares false, so such a table follows the normal rules.
        return "04" == mDeskInfoModel.tableState
    }
}
