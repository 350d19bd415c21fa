/*
 * Keeps one shared order session (the stored order, the order, desk info and member info) and
 * pushes it into AppCalcManager and ShopCartManager. Call loadCacheBefour first to clear that
 * state and all discounts. Then loadHeavyCache fills it from a desk's order number (the local
 * database first, then the server), or loadOrderCache fills it from a light-meal pending order.
 * Both paths end in parseCache, which sets the member, refreshes the cart, flags the first
 * calculation and may queue discount work.
 */
package com.talvatia.pay.saas.manager

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.jarmodel.DBOrderModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.TableDiscountInfoModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.utils.ServerUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A singleton that extends ViewModel only to get viewModelScope, so its state is shared across the
 * whole process.
 */
object OrderCacheManager: ViewModel() {

    val TAG: String = "OrderCacheManager"


    var dbOrderModel: DBOrderModel? = null
    var orderModel: OrderModel? = null
    var mDeskInfoModel: DeskInfoModel? = null
    var memberInfoModel: MemberInfoModel? = null

    /**
     * 加载缓存之前，重置一些状态之类的
     */
    fun loadCacheBefour() {
        XLog.d("读取缓存前，重置一些状态之类的")
        dbOrderModel = null
        orderModel = null
        mDeskInfoModel = null
        memberInfoModel = null
        AppCalcManager.getInstance().setMemberInfoModel(null)
        AppCalcManager.getInstance().clearAllDiscount()
    }


    /**
     * The local order is set at once; the server copy, if any, replaces it later inside the
     * coroutine, and only then does parseCache run.
     */
    fun loadHeavyCache(deskInfoModel: DeskInfoModel) {
        orderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.orderNo.toString())

        // 从服务端拉取订单信息后重新解析缓存
        viewModelScope.launch {
            // A null server result keeps the local order. parseCache gets null here, so
            // memberInfoModel is cleared on the heavy path.
            loadOrderInfo(deskInfoModel.orderNo.toString())?.let { orderModel = it }
            parseCache(null, true)
        }

        AppCalcManager.getInstance().loadDeskInfo(true, deskInfoModel)
    }

    /**
     * Wraps the callback API in a suspend call; a null status or a null obj both resume with null.
     */
    suspend fun loadOrderInfo(orderNo: String): OrderModel? = suspendCancellableCoroutine { continuation ->
        DataManager.getInstance().getOrderInfoSaveNoCheck(orderNo, OnDataListener<OrderModel> { status ->
            continuation.resume(status?.obj)
        })
    }

    /**
     * Creates a model only when none exists, so a loaded pending order keeps its own thirdOrderNo.
     */
    private fun newDBOrderModel() {
        if (dbOrderModel == null) {
            dbOrderModel = DBOrderModel()
            val userModel = LoginCtrl.getInstance().getUserModel()
            dbOrderModel?.thirdOrderNo = ServerUtils.nextThirdOrderNo("loadOrderCache", userModel?.termId)
        }
    }

    /**
     * @param dbOrderModel     此功能可能是本地缓存，此时dbOrderModel为空，去获取缓存 ，
     * @param isFrormPeeding false 表示非挂单，读取本地缓存，如果为true，则直接走dbOrderModel
     */
    fun loadOrderCache(isFrormPeeding: Boolean, dbOrderModel: DBOrderModel?, deskInfoModel: DeskInfoModel?) {
        var dbOrderModel = dbOrderModel
        // When isFrormPeeding is true, the passed model is used as given; if it is null,
        // newDBOrderModel creates a fresh one.
        if (!isFrormPeeding && dbOrderModel == null) {
            dbOrderModel = SqliteProductManager.getInstance().getPendingOrderModel(CartHelps.getLightTableId(deskInfoModel))
        }

        this.dbOrderModel = dbOrderModel
        newDBOrderModel()

        if (AppCalcManager.getInstance().isEnableLog()) {
            XLog.d(
                TAG + " " + "加载轻餐的购物车信息 deskInfoModel=" + deskInfoModel
                        + " dbOrderModel=" + this.dbOrderModel + " isFrormPeeding=" + isFrormPeeding
            )
        } else {
            XLog.d(
                (TAG + " " + "加载轻餐的购物车信息 deskInfoModel=" + deskInfoModel
                        + " dbOrderModel= " + this.dbOrderModel?.getSimpleString()) + " isFrormPeeding=" + isFrormPeeding
            )
        }

        val tableDiscountInfoModel = TableCacheManager.getInstance().getLightCacheModel(this.dbOrderModel, true)
        // newDBOrderModel has already ensured this.dbOrderModel is non-null, which the !! here
        // relies on.
        if (!TextUtils.isEmpty(this.dbOrderModel!!.lightTableId)) {
            this.mDeskInfoModel = SqliteProductManager.getInstance().findDeskInfo(this.dbOrderModel!!.lightTableId)
        }

        this.orderModel = ShopCartManager.getInstance().lightOrderModel

        parseCache(tableDiscountInfoModel, false)
        // A resumed held order is dropped from pending storage and its id is reset to 0, after
        // parsing has used it.
        if (isFrormPeeding) {
            SqliteProductManager.getInstance().removePendingOrder(this.dbOrderModel!!.id)
            this.dbOrderModel!!.id = 0L
        }
    }

     fun parseCache(tableDiscountInfoModel: TableDiscountInfoModel?, isHeavy: Boolean) {
        memberInfoModel = tableDiscountInfoModel?.memberInfoModel
        AppCalcManager.getInstance().setMemberInfoModel(memberInfoModel)
        if (isHeavy) {
            AppCalcManager.getInstance().loadOrderInfo(orderModel, null)
            ShopCartManager.getInstance().notifyChange()
        } else {
            ShopCartManager.getInstance().notifyChange()
        }
        loadCacheDone()

        // Discount work is queued only when the order names a member openId but no member info was
        // loaded from the discount cache.
        orderModel?.let {
            if (!TextUtils.isEmpty(it.memberOpenId) && memberInfoModel == null) {
                //从订单获取优惠信息，更新优惠顺序
                OrderDisManager.getInstance().addWork(it)
            }
        }

    }

     private fun loadCacheDone() {
        AppCalcManager.getInstance().setFirstOrderCalc(true)
    }

}
