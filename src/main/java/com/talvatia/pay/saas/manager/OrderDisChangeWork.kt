/*
 * Refreshes one order's discount and member data in the local cache after an order-change notice,
 * running as a queued Runnable that reports its own start and end to an OnWorkInfoListener. run()
 * first checks the local order for a pay record matching paySsn, then on an IO coroutine fetches
 * the order from DataManager when that record is missing and looks up the member. It then either
 * posts the cached table model as a VIP change (onlyQueryVip) or rebuilds and saves a
 * TableCacheModel. Fields are filled by one of three constructors and then updated by the
 * coroutine, so they are shared across threads.
 */
package com.talvatia.pay.saas.manager

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.TableCacheModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.message.ModelMessage
import com.talvatia.pay.saas.model.MqttOrderModel
import com.talvatia.pay.saas.model.OrderDisModel

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

class OrderDisChangeWork : Runnable {

    private lateinit var paySsn: String
    private lateinit var tableTalvatiaId: String
    private lateinit var onWorkInfoListener: OnWorkInfoListener
    private var orderNo: Long = 0
    private var orderDisModel: OrderDisModel? = null
    private var memberInfoModel: MemberInfoModel? = null
    private var orderModel: OrderModel? = null
    private var vipPhone: String? = null
    /**
     * Set by checkOrderInfo() and read later by queryOrderInfo() and updateLocalOrderDis(), so
     * checkOrderInfo() has to run first.
     */
    private var needQueryOrderInfo: Boolean = false
    /**
     * True only for the OrderModel and orderNo constructors; it forces the ORDER_DIS_CHANGE post
     * in updateLocalOrderDis().
     */
    private var queryOrderDisInfo: Boolean = false

    //仅仅查询会员信息，不走本地
    var onlyQueryVip: Boolean = false
    /**
     * Only the JSON constructor sets this; with the other constructors isNotifyPayDis() returns
     * false at once.
     */
    private var jsonObject: JSONObject? = null

    constructor(jsonObject: JSONObject, onWorkInfoListener: OnWorkInfoListener) {
        this.jsonObject = jsonObject
        this.onWorkInfoListener = onWorkInfoListener
        // optString and optLong give "" and 0 for missing keys, so a notice without them still
        // builds a work item for order 0.
        paySsn = jsonObject.optString("paySsn")
        tableTalvatiaId = jsonObject.optString("tableTalvatiaId")
        orderNo = jsonObject.optLong("orderNo")
        XLog.d("$TAG 订单变化，加入队列 orderNo=$orderNo tableTalvatiaId=$tableTalvatiaId")
    }

    constructor(orderModel: OrderModel, onWorkInfoListener: OnWorkInfoListener) {
        this.queryOrderDisInfo = true
        this.onWorkInfoListener = onWorkInfoListener
        paySsn = orderModel.paySsn
        tableTalvatiaId = orderModel.tableTalvatiaId
        orderNo = orderModel.orderNo
        vipPhone = orderModel.memberPhone
    }

    constructor(orderNo: Long, tableTalvatiaId: String, onWorkInfoListener: OnWorkInfoListener) {
        this.queryOrderDisInfo = true
        this.onWorkInfoListener = onWorkInfoListener
        paySsn = ""
        this.tableTalvatiaId = tableTalvatiaId
        this.orderNo = orderNo
        vipPhone = ""
        XLog.d("$TAG 3333 订单变化，加入队列 orderNo=$orderNo tableTalvatiaId=$tableTalvatiaId")
    }

    override fun run() {
        // The listener learns of the end only through onWorkEnd, which is called from the
        // coroutine after run() has returned, or from the catch below if launching fails.
        onWorkInfoListener.onWorkStart(this)
        XLog.d("$TAG 开始执行队列任务 orderNo=$orderNo tableTalvatiaId=$tableTalvatiaId  thread name ： ${Thread.currentThread().name}")
        try {
            checkOrderInfo()
            XLog.d("$TAG 检查支付记录paySsn=$paySsn isOrderInfo=$needQueryOrderInfo orderModel=$orderModel  thread name ： ${Thread.currentThread().name}")
            // The outer try only covers checkOrderInfo() and the launch; anything that fails
            // inside the coroutine is caught by the inner catch, which still calls onWorkEnd.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                val model = queryOrderInfo()
                if (model != null) {
                    orderModel = model
                    // In this class orderDisModel is set only here, so when no order is fetched it
                    // stays null and updateLocalOrderDis() saves nothing.
                    this@OrderDisChangeWork.orderDisModel = orderModel?.orderDisData
                    vipPhone = orderModel?.memberPhone
                    XLog.d("$TAG 获取了订单信息 1111 orderNo=$orderNo  thread name ： ${Thread.currentThread().name}")
                }
                XLog.d("$TAG  onlyQueryVip : $onlyQueryVip   获取了订单信息  orderNo=$orderNo  thread name ： ${Thread.currentThread().name}")
                queryMemberInfo()
                if (onlyQueryVip) {
                    val tableCacheModel = SqliteProductManager.getInstance().findTableCacheModel(tableTalvatiaId, orderNo, "")
                    EventBusHelp.post(ModelMessage(MessageType.ORDER_VIP_CHANGE, tableCacheModel))
                } else {
                    updateLocalOrderDis()
                }
                onWorkInfoListener.onWorkEnd(this@OrderDisChangeWork)
                XLog.d("$TAG 结束执行队列任务 orderNo=$orderNo tableTalvatiaId=$tableTalvatiaId  thread name ： ${Thread.currentThread().name}")
                } catch (e: Exception) {
                    XLog.e("$TAG 执行队列任务执行失败 orderNo=$orderNo tableTalvatiaId=$tableTalvatiaId 错误原因=${e.message}", e)
                    onWorkInfoListener.onWorkEnd(this@OrderDisChangeWork)
                }
            }
        } catch (e: Exception) {
            XLog.e("$TAG 执行队列任务执行失败 orderNo=$orderNo tableTalvatiaId=$tableTalvatiaId 错误原因=${e.message}", e)
            onWorkInfoListener.onWorkEnd(this)
        }
    }

    /**
     * Defaults to querying and clears the flag only when the locally stored order already has a
     * pay record whose paySsn equals this work's paySsn; with no local order or an empty record
     * list the remote query always runs.
     */
    private fun checkOrderInfo() {
        //校验是否需要查询订单
        needQueryOrderInfo = true
        orderModel = SqliteProductManager.getInstance().findOrder("" + orderNo)
        if (orderModel != null && (orderModel!!.payRecordList).isNotEmpty() == true && orderModel?.payRecordList != null) {
            for (payRecord in orderModel!!.payRecordList) {
                //如果支付记录存在，不需要查询订单信息
                if (payRecord.paySsn == paySsn) {
                    needQueryOrderInfo = false
                    break
                }
            }
        }
    }

    /**
     * Suspends the coroutine until the DataManager callback answers, resuming with the order on
     * success and null on failure; when no query is needed it resumes with null straight away, so
     * the caller keeps the values from checkOrderInfo().
     */
    private suspend fun queryOrderInfo(): OrderModel? = suspendCancellableCoroutine { continuation ->
        val model = MqttOrderModel("" + orderNo)
        model.fromType = DataConstants.QueryFromType.MQTT
        if (needQueryOrderInfo) {
            DataManager.getInstance().getOrderInfoSaveNoCheck(
                model.orderNo, true,
                object : OnDataListener<OrderModel> {
                    override fun callBack(status: HttpStatus<OrderModel>) {
                        if (status.success) {
                            continuation.resume(status.obj as? OrderModel)
                        } else {
                            continuation.resume(null)
                        }
                    }
                }
            )
        } else {
            continuation.resume(null)
        }
    }

    private fun queryOrderDisInfo() {
        val status = DataManager.getInstance().queryOrderDis(orderNo)
        if (!status.success) {
            throw Exception(status.msg)
        } else {
            this.orderDisModel = status.obj as OrderDisModel?
        }
    }

    /**
     * Runs only when an openId or phone is known. A failed remote lookup falls back to the local
     * member record found by openId and orderNo; a null result leaves memberInfoModel null.
     */
    private fun queryMemberInfo() {
        if ( this.orderDisModel?.memberOpenId.isNullOrEmpty().not() || vipPhone.isNullOrEmpty().not()) {
            //有会员openId或手机号时查询会员信息
            val status = DataManager.getInstance().queryMemberInfo(orderNo, this.orderDisModel?.memberOpenId, this.vipPhone)
            if (!status.success) {
                //如果网络查询不到，使用本地
                this.memberInfoModel =
                    SqliteProductManager.getInstance().findMemberInfo(this.orderDisModel?.memberOpenId, orderNo)
            } else {
                this.memberInfoModel = status.obj as MemberInfoModel?
            }
        }
    }

    private fun updateLocalOrderDis() {
        // With no discount data there is nothing to save and no event is posted.
        this.orderDisModel ?: return
        val tableCacheModel = TableCacheModel()
        tableCacheModel.orderNo = orderNo
        tableCacheModel.openId = this.orderDisModel?.memberOpenId
        tableCacheModel.tableTalvatiaId = tableTalvatiaId
        if (orderModel != null) {
            tableCacheModel.thirdOrderNo = orderModel!!.thirdOrderNo
        }
        // updateData merges order and discount data before updateJson serialises it, so the JSON
        // reflects the merged fields when saved.
        tableCacheModel.updateData(this.orderModel, this.orderDisModel)
        tableCacheModel.updateJson()
        XLog.d("$TAG 保存来自mqtt的优惠信息：$tableCacheModel")
        SqliteProductManager.getInstance().saveOrUpdateTableCacheModel(tableCacheModel)
        // For example, a JSON notice whose local order already held the pay record and whose
        // payment does not match isNotifyPayDis() saves the cache silently; any fetched order or
        // any non-JSON constructor posts the event.
        if (isNotifyPayDis() || queryOrderDisInfo || needQueryOrderInfo) {
            EventBusHelp.post(ModelMessage(MessageType.ORDER_DIS_CHANGE, tableCacheModel))
        }
    }

    /**
     * Equality and hash use orderNo alone, so two works for order 1001 with different paySsn
     * values count as the same item in any hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OrderDisChangeWork
        if (orderNo != other.orderNo) return false
        return true
    }

    override fun hashCode(): Int {
        return orderNo.hashCode()
    }

    private fun isNotifyPayDis(): Boolean {
        jsonObject ?: return false
        return try {
            var isNotifyPayDis = false
            val paySsn = jsonObject!!.optString("paySsn")
            var currentPayMode = ""
            var thirdOrderNo = ""

            // optJSONArray returns null when the key is absent; the length() call then throws, and
            // the catch below turns that into false.
            val orderPayDataList = jsonObject!!.optJSONArray("orderPayDataList")
            for (index in 0 until orderPayDataList.length()) {
                val jsonItem = orderPayDataList.optJSONObject(index)
                if (paySsn == jsonItem.optString("paySsn")) {
                    currentPayMode = jsonItem.optString("paySsn")
                    thirdOrderNo = jsonItem.optString("secondOrderNo")
                }
            }

            if (currentPayMode.startsWith("SCT")) {
                isNotifyPayDis = true
            } else {
                // For example, secondOrderNo "77123456789" has 11 characters and starts with "77",
                // so the result is true; "7712345678" has only 10 characters and gives false.
                if (thirdOrderNo.length == 11) {
                    if (thirdOrderNo.startsWith("77") || thirdOrderNo.startsWith("88")) {
                        isNotifyPayDis = true
                    }
                }
            }

            isNotifyPayDis
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * onWorkStart is called on the thread that runs run(), while onWorkEnd comes from an IO
     * coroutine thread unless the launch itself fails.
     */
    interface OnWorkInfoListener {

        fun onWorkStart(work: OrderDisChangeWork)
        fun onWorkEnd(work: OrderDisChangeWork)
    }

    companion object {
        private val TAG = "OrderDisChangeWork"
    }
}
