/*
 * Shows the current member in a compact header and handles a member leaving. setData stores the
 * member and the optional desk, loads the avatar, and fills in the name, level and phone or card
 * number; it hides the view when there is no member. Tapping the view opens the member-info
 * dialog. A member chosen there is passed back through setData with the stored desk. The dialog's
 * exit action clears the member from the order and table caches, the calculator and the cart, then
 * calls setData(null) and onVipExitListener.
 */
package com.talvatia.pay.saas.views.vip

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.LayoutTopVipShowBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.MemberInfoDialog
import com.talvatia.pay.saas.jarmodel.DBOrderModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.manager.TableCacheManager
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.StringHelp

/**
 * 会员信息展示
 */
class VipSimpleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var model: MemberInfoModel? = null
    /**
     * Whether this is null decides which cache path the exit action takes.
     */
    private var mDeskModel: DeskInfoModel? = null

    var onVipExitListener: (() -> Unit)? = null // 会员退出接口
    var binding: LayoutTopVipShowBinding = run {
        LayoutInflater.from(context).inflate(R.layout.layout_top_vip_show, this)
        LayoutTopVipShowBinding.bind(this.rootView)
    }

    var showListener: MemberInfoDialog.OnShowListener? = null

    init {
        setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // A member picked in the dialog reuses the stored mDeskModel, because setData would
            // otherwise reset the desk to null.
            DialogUtils.showMemberInfoDialog(
                context,
                model ,
                null,
                true,
                { memberInfoModel ->
                    this.setData(memberInfoModel, mDeskModel)
                }, { b -> showListener?.onShow(b) }).showExitMember {
                // 退出会员
                if (null != mDeskModel) {
                    // The saved order is found by the desk's actionId. When no order is found,
                    // customerExit is skipped, but the table cache is still refreshed with a null
                    // order.
                    val offModel =
                        SqliteProductManager.getInstance().findOrder(mDeskModel!!.actionId)
                    if (null != offModel) {
                        DataManager.getInstance().customerExit(false, offModel, model?.getOpenId(), null)
                    }

                    TableCacheManager.getInstance()
                        .refreshCacheModel(mDeskModel, offModel, null, null)
                } else {
                    // When there is no desk, the light cache is saved with a new, empty
                    // DBOrderModel.
                    TableCacheManager.getInstance().saveLightCache(
                        false, DBOrderModel(), null,
                        null, null, null
                    )
                }
                AppCalcManager.getInstance().setMemberInfoModel(null)
                ShopCartManager.getInstance().clearExitMember()

                // Cart listeners are notified only when the cart holds new products.
                if (ShopCartManager.getInstance().hasNewProduct()) {
                    ShopCartManager.getInstance().notifyChange()
                }

                // Calling setData with no desk clears mDeskModel as well as the member, which
                // hides the view.
                setData(null)
                onVipExitListener?.invoke()
            }
        }
    }

    /**
     * 刷新数据
     */
    public fun setData(memberInfoModel: MemberInfoModel?, deskInfoModel: DeskInfoModel? = null) {
        // Both fields are overwritten on every call, so leaving out deskInfoModel drops any desk
        // stored earlier.
        this.mDeskModel = deskInfoModel
        this.model = memberInfoModel
        binding.run {
            // The avatar is loaded even when there is no member; the URL is then null and Glide
            // shows the placeholder.
            GlideHelp.requestManager().load(model?.imgUrl).placeholder(R.mipmap.default_head)
                .circleCrop().dontAnimate()
                .into(memberHeadIv)
            model?.run {
                vipNameTv.setText(showName)
                memberLevelTv.setText(model?.levelName)
                if (!TextUtils.isEmpty(phone)) {
                    // When the permission check passes, the phone is shown through
                    // keepPhoneScreat; otherwise it is shown as stored.
                    orderNumTv.text = if (AppPermissionHelps.actionCheckPermission("501305")) {
                        StringHelp.keepPhoneScreat(phone)
                    } else {
                        phone
                    }
                } else {
                    // When there is no phone number, the card number is shown instead.
                    orderNumTv.text = cardNum
                }
                visibility = VISIBLE
            } ?: apply {
                visibility = GONE
            }
        }
    }
}
