package com.talvatia.pay.saas.config.model

class SpShopInfoConfig:BaseConfig() {
    //系统设置
    var refundableTimeValues = 0 //可退款时间 (分钟)

    var mealCodeStart = 1//取餐号开始生成数
    var mealCodeEnd = 99 //取餐号最大生成数

    /**
     * This is a two-character code, unlike the single-character isAutoZeroWiping.
     */
    var zeroWipingMethod: String = "00" //是否自动抹零(0[不抹零]   模式1[分], 模式2[一角](优先级 低)   模式3[一元](优先级高)
    /**
     * Reads isAutoZeroWiping, not zeroWipingMethod. "1" means pay and "2" means cash. "0", "3" and
     * others make both false.
     */
    fun isPayZeroWiping(): Boolean {
        return  "1" == isAutoZeroWiping
    }
    fun isCashZeroWiping(): Boolean {
        return  "2" == isAutoZeroWiping
    }

    var isAutoZeroWiping: String = "0" //是否自动抹零(0[不抹零]   模式1[分], 模式2[一角], 模式3[一元])
    var orderRefundMark: String = "00" //订单退款标记  01手机号不同退款标记异常订单 00正常
    var cashierAutoComplete: String = "0" //免结账 收银台自动完结  （0 不自动完结   1 自动完结）
    var cashierMinuteCost: String = "30" //自助餐价格 (每分钟)

    var immediate: String = "1"//免结账 立即食用 开关 1 开    0 关

    var autoOrder: String = "0"//自动接单 开关 0关 1开
    fun isAutoOrderWXMiNi(): Boolean {
        return "1" == autoOrder
    }

    var autoComplete: String = "0"//自动完結 开关 0关 1开
    fun isAutoComplete(): Boolean {
        return "1" == autoComplete
    }

    var thirdMtuanAutoOrder: String = "0"//美团自动接单 开关 0关 1开
    fun isAutoOrderMT(): Boolean {
        return "1" == thirdMtuanAutoOrder
    }

    var thirdEleAutoOrder: String = "0"//饿了么自动接单 开关 0关 1开
    fun isAutoOrderELM(): Boolean {
        return "1" == thirdEleAutoOrder
    }

    var switchAcntNeedPwd: String = "00" //是否打开收银员设置  00：不打开    01：打开
    /**
     * Two-character code. Only "01" enables it, so "1" gives false.
     */
    fun isChooseCashier(): Boolean {
        return "01" == switchAcntNeedPwd
    }

    var reserveRemindTime: String = "0"

    var pickedUpTimeShow: String = "0"  //取货时间展示开关 0开 1关
    var pickedUpTimeType: String = "01"
    var pickedUpTimeValues: Int = 1  //取货备货时间 单位小时
    var pickedUpTimeLimit: String = "24:00"
    /**
     * With the defaults, 1 hour × 2 = 2 hours can be booked ahead.
     */
    var maxOrderedValues: Int = 2 //预约乘以的基数 pickedUpTimeValues乘以maxOrderedValues 为可预约的时间
    var pickedUpCustomTimeList: List<String> = arrayListOf()
    var isShipmentReview: String = "0" //是否需要审核单据

    var isManageStock: String = "1" //商品是否管理库存0管理 1不管理
    var isOverOrdering: String = "0" //是否允许超售0不允许 1允许
    var accessNeedAuthCode: String = "00"  //接入支付宝是否需要密码
    /**
     * Only "01" gives true. "00", "1" and others give false.
     */
    fun isAccessNeedAuthCode(): Boolean {
        return "01" == accessNeedAuthCode
    }

    var mealCodeGenerateMethod: String = "01" // 取餐号生成方式 0.商家日顺号 1.商家机顺号 2.交易流水号

    var dishTicketSort: String = "00"  //出餐单汇总商品排序规则 第一位 是否汇总 第二位 汇总规则 0 默认商品ID正序 1. 规格数量倒序 2.菜品名称正序

    var refundCntLimit: Int = 10
    var clearTableModel: String = "1"                //是否提示清台  0：不提示  1：提示  2：必须清台
    var unsettleClearTable: String = "0"             //未结账清台 是否需要清空桌台 0:不需要 1：需要
    var autoCancelTable: String = "00"               //是否自动取消开台 0:不需要 1：需要
    var thirdMarkPrint: String = "0"                 //第三方业务标记打印 0:不需要 1：需要

    var couponValuesType: String = "00"  //优惠券金额类型 0.带两位小数 1.无小数

    var fontConfigureSize: Int = 12 //字体配置大小

    var fontBoldSwitch: String = "00"   //字体是否加粗
}
