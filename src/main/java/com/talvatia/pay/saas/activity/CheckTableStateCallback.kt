/*
 * Handles the answer to a table state request made from MainActivity, closing the progress dialog
 * first on every path. A free table refreshes the desk list and asks the user to retry. Any other
 * table is stored on the activity and passed to checkChildTableAndEnter, and a failure shows the
 * message and hands the status to handleHttpError.
 */
package com.talvatia.pay.saas.activity

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.manager.FyCustomerManager
import com.talvatia.pay.saas.message.BooleanMessage
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

import org.greenrobot.eventbus.EventBus

class CheckTableStateCallback(
    private val isProductListEnterGuarded: Boolean,
    private val activity: MainActivity,
    private val time1: String,
    private val isAutoEnterProductList:Boolean
) : OnDataListener<DeskInfoModel> {

    override fun callBack(httpStatus: HttpStatus<DeskInfoModel>) {
        ActivityManager.getInstance().dismissDialog()
        if (httpStatus.success) {
            val deskInfoModel = httpStatus.obj
            if (deskInfoModel.isFreeStatus) {//空闲状态
                // When the caller set the guard, the activity's product list enter state is reset
                // here and on failure; on the success path the flag is passed on instead.
                if (isProductListEnterGuarded) activity.resetProductListEnterState()
                EventBus.getDefault()
                    .post(BooleanMessage(MessageType.UPDATE_DESK, true))
                activity.toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_zhong_xin_shua_xin_dqing_zhong_shi))
                return
            }
            //桌开台时间
            val openTm = deskInfoModel.openTm
            if("01" == deskInfoModel.tableState) {
                // Only for tableState 01: time1 is the open time the caller had, and if the
                // server's openTm differs, the cached member for this termId is cleared.
                if (!StringHelp.isSameTime(time1, openTm)) { //开台时间不一致时清除缓存会员
                    XLog.d("快速进桌台 主动清除缓存会员")
                    FyCustomerManager.getInstance()
                        .clearCustomerInfo(deskInfoModel.termId)
                }
            }
            activity.setCurreentDeskModel(deskInfoModel)
            activity.checkChildTableAndEnter(
                deskInfoModel,
                isAutoEnterProductList,
                isProductListEnterGuarded
            )
        } else {
            if (isProductListEnterGuarded) activity.resetProductListEnterState()
            activity.toast(httpStatus.msg)
            ActivityManager.getInstance().handleHttpError(httpStatus)
        }
    }

}
