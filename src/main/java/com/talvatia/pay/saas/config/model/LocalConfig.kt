/*
 * Holds device-local settings, mostly "1"/"0" string flags plus two Int values, with defaults set
 * on the fields. Each is...() method returns true only for the exact string "1", so "0", empty
 * text or any other value reads as off. The scanner camera choice is narrowed by setPosScanSetting
 * and read back through getPosScanSetting, which honours it only on LANDI devices.
 */
package com.talvatia.pay.saas.config.model

import android.os.Build
import com.talvatia.pay.saas.config.SettingConst

class LocalConfig : BaseConfig() {

    /**
     *  『 stock 』 库存设置
     */

    /** 出库单结算货品范围(0-全部货品；1-部分)  */
    var stockCheckProductType:String = "0"

    /** 出库单是否操作库存(1-操作；0-不操作)   */
    var stockAddSwitch:String = "0"    // 出库单是否操作库存(1:操作;0:不操作)

    /** 默认出库数量*/
    var stockAddNum:Int = 1   // 默认出库数量

    /** 出库单库存数据获取策略：1 实时查询库存  3 本地库存数据更新*/
    var stockDataByCould:String="1" // 出库单库存数据获取策略：1 实时查询库存  3 本地库存更新

    var showStockCount: String = "1" //是否显示剩余库存

    var openDeskInputNum: String = "1" //是否开启开台输入人数

    var orderVoicePlay: String = "1" //是否开启点单下单播放

    var moneyVoicePlay: String = "1" //是否开启有单播报

    var orderVoicePlayDetail: String = "1" //点单播报模式(1:播报点单详情 0:播报已有订单)

    var miniAppCallServer: String = "1" //一键呼叫结账/服务  1开启 0关闭

    /**
     * Raw saved camera choice. Assigning it directly skips the narrowing in setPosScanSetting, and
     * getPosScanSetting returns it only on LANDI devices.
     */
    var landiPosScanSet:Int = SettingConst.LianDIScannerConstant.CAMERA_ID_BACK

    /**
     *  『 cart 』购物车
     */

    var cartCanLoginMember:String = "1" //购物车 允许会员登录 0禁止 1允许
    var payMemberNeedShowInfo:String = "1" //结算页面会员需要展示所带信息 0不展示  1展示
    var cartClearNeedClearMember:String = "1" //购物车 清空时 需要清空会员 0不清空  1需要清空

    /**
     * 点单人数输入   0不必须输入人数  1必须输入人数
     */
    var orderInputPeopleNumber:String = "1"

    /**
     * 『 Product 』 货品

     * 是否允许搜索时连续查询  0不允许  1允许
     */
    var searchProductCanContine:String = "1"

    /**
     * 品类合计配置 0不开启  1开启
     */
    var typeProductCount:String="1"

    /**
     * 称重数量 再次确认 开关
     */
    var weightGoodsNeedConfirmWeight:String="1"
    var mustPackageAutoAddToCart:String="0"//1,0



    /**
     * Exact string match, so values such as " 1" or "true" give false.
     */
    fun isStockAddSwitch(): Boolean {
        return  "1" == stockAddSwitch
    }
    fun isStockCheckProductModel(): Boolean {
        return  "1" == stockCheckProductType
    }
    /**
     * Only "1" (real-time query) gives true; the documented "3" and any unknown value give false.
     */
    fun isStockDataByCould(): Boolean {
        return  "1" == stockDataByCould
    }

    fun isSmallCallServer(): Boolean {
        return  "1" == miniAppCallServer
    }
    fun isOrderInputPeopleNumber(): Boolean {
        return  "1" == orderInputPeopleNumber
    }

    fun isTypeProductCount(): Boolean {
        return  "1" == typeProductCount
    }

    fun isShowStockCount(): Boolean {
        return  "1" == showStockCount
    }
    fun isWeightGoodsNeedConfirmWeight(): Boolean {
        return  "1" == weightGoodsNeedConfirmWeight
    }
    fun isMustPackageAutoAddToCart(): Boolean {
        return  "1" == mustPackageAutoAddToCart
    }


    // 仅 LANDI 设备使用已保存的扫码设置，其余设备固定为 2
    fun getPosScanSetting(): Int {
        // The manufacturer match ignores case, so "landi" also counts. Every other device gets the
        // back camera constant whatever was stored.
        if (!Build.MANUFACTURER.equals("LANDI", true)) return SettingConst.LianDIScannerConstant.CAMERA_ID_BACK
        return landiPosScanSet
    }

    fun setPosScanSetting(scanSetting:Int) {
        // Only the back or front camera constant is kept; any other Int is replaced by the back
        // camera constant instead of being rejected.
        landiPosScanSet = if (scanSetting == SettingConst.LianDIScannerConstant.CAMERA_ID_BACK || scanSetting == SettingConst.LianDIScannerConstant.CAMERA_ID_FRONT) {
            scanSetting
        } else {
            SettingConst.LianDIScannerConstant.CAMERA_ID_BACK
        }
    }
    fun isCartCanLoginMember(): Boolean {
        return  "1" == cartCanLoginMember
    }

    /**
     * Reads the shared SettingConst.moneySymbol, not a field of this object.
     */
    fun getMoneySymbol(): String?{
        return SettingConst.moneySymbol
    }

    fun isPayMemberNeedShowInfo():Boolean{
        return  "1" == payMemberNeedShowInfo
    }

    fun isCartClearNeedClearMember():Boolean{
        return  "1" == cartClearNeedClearMember
    }

    fun isOrderVoicePlayDetail(): Boolean {
        return  "1" == orderVoicePlayDetail
    }

    fun isOrderVoicePlay(): Boolean {
        return  "1" == orderVoicePlay
    }

    fun isMoneyVoicePlay(): Boolean {
        return  "1" == moneyVoicePlay
    }

    fun isOpenDeskInputNum():Boolean{
        return "1" == openDeskInputNum
    }

    /**
     * Uses the same exact-"1" test as the other flags; the default "1" leaves it on until it is
     * changed.
     */
    fun isSearchProductCanContine():Boolean{
        return  "1" == searchProductCanContine
    }

}
