/*
 * Defines numeric ids for the app's tabs, group headers and menu functions as constants on a
 * companion object. It also holds two sets that list which group headers belong to which tab, and
 * a map from each group header id to its display title. Most ids follow a digit scheme where
 * children keep their parent's leading digits: TAB_WORK_SPACE is 700400000000, TITLE_SHOP_RUN is
 * 700403000000, CASHIER_MAKE_BILL_ID is 700403060000 and CASHIER_TABLE_PA_LOCK_ID is 700403060100.
 * The const values are inlined wherever they are used. The two tab sets and menuTitleMap are built
 * when the companion is initialized, and the titles come from I18nUtils at that moment. All three
 * are var, and nothing here rebuilds them afterwards.
 */
package com.talvatia.pay.saas.constants

import com.talvatia.pay.saas.config.R
import com.talvatia.pay.translate.I18nUtils

/**
 * Declares no members of its own, so every value is reached through the companion as MenuId.NAME.
 */
interface MenuId {

  /**
   * Its const members are inlined at use sites, so reading one does not initialize the companion;
   * only the sets and the map do that.
   */
  companion object {
    /**
     * This is the only Int-typed constant here. Every other id is a Long, either through its L
     * suffix or because its literal exceeds the Int range, so comparing this value with those ids
     * needs a conversion.
     */
    const val DEFAULT_ID = -1

    /**
     * The four tab ids differ only in their first four digits. Every group header in
     * TAB_SHOP_KEEPER_SERVER_SET starts with 7003, and every one in TAB_WORK_SPACE_SET starts with
     * 7004.
     */
    const val TAB_MAIN_PAGER = 700100000000L
    const val TAB_DATA_HTML = 700200000000L
    const val TAB_SHOP_KEEPER_SERVER = 700300000000L   //店长服务
    const val TAB_WORK_SPACE = 700400000000L
    /**
     * Group headers change the fifth and sixth digits of their tab. Each header listed in the two
     * tab sets has a title in menuTitleMap, and the map holds no other keys.
     */
    const val TITLE_VIP_RUN = 700301000000L
    const val TITLE_TAKE_OUT = 700302000000L  // 外卖营运
    const val TITLE_VIP = 700404000000L  // 会员管理
    const val TITLE_VIP_FUN_RUN = 700406000000L  // 营销


    //------------------------------------------------

    const val SMALL_PROGAM__AUTHORIZE_ID = 700301020000L
    /**
     * Sits in TITLE_TAKE_OUT's 700302 range as function pair 04.
     */
    const val SHOP_KEEPER_DOUYIN_TAKET_OUT_AUTHORIZE = 700302040000L
    const val TITLE_SUN_ = 700303000000L
    /**
     * Has no L suffix but is still a Long, because the literal exceeds Int.MAX_VALUE; the same
     * holds for every unsuffixed id below.
     */
    const val TITLE_SHOP_RUN = 700403000000 //门店经营

    //门店
    const val CASHIER_MAKE_BILL_ID = 700403060000L //上单
    /**
     * Outside every tab range: it starts with 71 where the tabs use 7001 to 7004.
     */
    const val CASHIER_MENU_ID = 710000000000L  // 收银item
    const val CASHIER_SHIFT_CHANGE_ID = 700403020000L // 交接班
    const val CASHIER_STORE_WINE_ID = 700403030000L  //  酒水寄存
    const val CASHIER_VIP_CHARGE_ID = 700403050000L  // 会员充值
    /**
     * Keeps the first eight digits of CASHIER_VIP_CHARGE_ID (700403050000) and sets the next pair
     * to 02, making it a sub-action of that charge screen.
     */
    const val CASHIER_VIP_CHARGE_REFUND_ID = 700403050200L  // 会员充值退款

    const val CASHIER_VIP_QUERY_ID = 700403040000L //会员查询
    const val CASHIER_VIP_CREATE_ID = 700403040100L//开通会员
    const val CASHIER_ORDER_PAGE_ID = 700403010000L  // 订单列表
    /**
     * Order-list actions extend CASHIER_ORDER_PAGE_ID (700403010000) with pairs 01 through 13, and
     * they are spread across this file: printing is 05, invoice printing 06 and adding points 07.
     */
    const val CASHIER_ORDER_GET_ORDER_ID = 700403010100L  // 预约订单---取单
    const val CASHIER_ORDER_COMPLETE_ORDER_ID = 700403010200L   // 订单列表完成订单
    const val CASHIER_ORDER_REFUND_ID = 700403010300L  //  退款
    const val CASHIER_ORDER_AHREE_OR_REJECT_REFUND_SAAS_ID = 700403010400L //申请退款SSSAS退款审单
    const val CASHIER_ORDER_PRINT_ID = 700403010500L  // 小票打印


    /**
     * Nests one level below PA_SHIFT_DATA_ID (700403020300), which itself sits under
     * CASHIER_SHIFT_CHANGE_ID (700403020000). The last pair is 01 here and 02 for the recharge
     * variant.
     */
    const val CASHIER_PA_SHIFT_CHANGE_ID = 700403020301L
    const val CASHIER_PA_SHIFT_CHANGE_RECHARGE_ID = 700403020302L
    const val PA_SHIFT_DATA_ID = 700403020300L
    const val CASHIER_ORDER_ADD_POINT_ID = 700403010700L  // 加会员积分
    const val CASHIER_PAY_MANAGE_ID = 700401030000L  //  支付管理
    const val CASHIER_QUICK_PAY_ID = 700403070000L  //  快速支付


    /**
     * Has the same value as TAB_DATA_HTML, so any lookup keyed on the number treats the two names
     * as one id.
     */
    const val CASHIER_DATA_HTML_ID = 700200000000L  // 统计文件id
    const val CASHIER_NOTICE_CENTER__ID = 700102000000L  // 消息id
    const val FUNC_LEDGER_STATISTIC_ID = 700207020000L  // 财务明细 商家记账



    // 电子发票
    const val CASHIER_ORDER_PRINT_FA_PIAO_ID = 700403010600L
    const val CASHIER_FA_PIAO_MANAGER_ID = 700303050000L  // 发票管理
    const val FUNC_BIND_FA_PIAO_ID = 700401130000L  //  绑定企业发票


    const val CASHIER_TABLE_CODE_ID = 700401020000    // 餐桌
    const val CASHIER_GET_ORDER_SETTING_ID = 700401040000  // 取单


    const val CASHIER_HILL_ORDER_ID = 700403080000   // 挂单
    const val CASHIER_GO_PAY_ID = 700403061100   // 立即支付


    /**
     * Does not follow the digit scheme. The literal fits in an Int, so the L suffix is what makes
     * it a Long.
     */
    const val CASHIER_TABLE_SETTING_ID = 1919191919L  //餐桌列表
    /**
     * Table actions keep CASHIER_MAKE_BILL_ID's first eight digits and number the next pair, from
     * 01 for lock up to 20 for CASHIER_TABLE_CUI_DISH_ID.
     */
    const val CASHIER_TABLE_PA_LOCK_ID = 700403060100L    // 锁定
    const val CASHIER_TABLE_PA_EAT_AFTER_PAY_ID = 700403061800L    // 吃后付
    const val CASHIER_TABLE_PA_DESK_READY_PRINT_ID = 700403060300L    // 前结
    const val CASHIER_TABLE_DISCONT_OR_FREE_ID = 700403060200L    // 全单改价格
    const val CASHIER_TABLE_CLEAR_TABLE_ID = 700403060600L    // 清除餐桌


    const val CASHIER_ORDER_OUT_FOOD_ID = 700403010800L
    const val CASHIER_ORDER_CONFRIM_SONG_ID = 700403010900L
    const val CASHIER_ORDER_AHREE_OR_REJECT_REFUND_MEITUAN_ID = 700403011000L   //美团退款

    const val CASHIER_ORDER_CALL_PEISONG_ID = 700403011100L   //美团呼叫配送
    const val CASHIER_ORDER_CANCEL_PEISONG_ID = 700403011200L   //美团取消配送

    const val CASHIER_OPEN_TABLE_ID = 700403061500L   // 开台


    const val CASHIER_PA_DESK_DISTION_CANCEL_ID = 700403061000L     //取消分单
    const val CASHIER_TABLE_PA_DESK_CANCEL_ID = 700403061900L

    const val CASHIER_SELECT_CASHIER_ID = 700403061600L
    const val CASHIER_TABLE_TUI_CAI_ID = 700403060900L      // 退菜
    const val CASHIER_ORDER_QUERY_SHOP_DATA = 700403011300L

    const val CASHIER_TABLE_CUI_DISH_ID = 700403062000L      // 催菜


    const val CASHIER_TABLE_TRANFER_DISH_ID = 700403061700L      // 转菜


    const val CASHIER_ORDER_PA_ANTI_CHECJK_OUT_ID = 700403060500L   //反结账


    const val CASHIER_PA_ADD_DISH_AND_ORDER_ID = 700403060700L     //下单



    const val CASHIER_TABLE_PA_DESK_ORDER_CANCEL_ID = 700403060800L     //取消下单


    const val CASHIER_PRODUCT_SELL_OUT__ID = 700403061200L   // 沽清


    const val CASHIER_PRODUCT_MANAGE_ID = 700402010000L      //商品管理
    /**
     * Adding, editing and the two cost-price settings are pairs 01 to 04 under
     * CASHIER_PRODUCT_MANAGE_ID (700402010000).
     */
    const val CASHIER_PRODUCT_ADD_ID = 700402010100L
    const val CASHIER_PRODUCT_EDIT_ID = 700402010200L
    const val PRODUCT_SHOP_COST_PRICE = 700402010300L   //成本价设置
    const val PRODUCT_STORE_COST_PRICE = 700402010400L   //成本价设置
    const val CASHIER_PRODUCT_SHOW_SETTING_ID = 700402020000L       // 展示设置


    // 设置
    const val CASHIER_PA_SHOP_MANAGER_ID = 700401010000L  //店铺管理

    const val SETTING_DEVICE_MANAGER = 700401060000L  // 设备管理

    const val SHOP_AREA_MANAGER = 700401070000L  //店铺区域管理
    const val SETTING_TICKET_INFO_SETTING = 700401050000L  // 小票设置
    const val FUNC_HALL_ORDER_SETTING = 700401080000L  // 前厅点单
    const val FUNC_ACCOUNT_MANAGER_ID = 700401090000L  // 账号管理
    const val FUNC_TICKETS_MANAGER = 700401100000L  // 票据管理
    const val FUNC_TICKETS_MANAGER_ANDROID = 700401160000L  // 票据管理 安卓
    const val FUNC_TICKETS_MANAGER_PRICE_LABEL = 700401170000L  // 标签打印安卓
    const val FUNC_COMMOND_REMARK_ID = 700401110000L  // 常用备注
    const val FUNC_SUB_SCREEN_AD_SETTING = 700401120000L  // 副屏展示设置

    const val FUNC_MEAL_BOX_FEE = 700402120000L  // 打包盒收费方式
    /**
     * Sub-action 01 of FUNC_MEAL_BOX_FEE (700402120000).
     */
    const val FUNC_MEAL_BOX_FEE_EDIT = 700402120100L  // 打包盒收费方式
    const val FUNC_BATCH_SELL_OUT_ID = 700402110000L //批量沽清
    const val FUNC_JIAO_FLAG_ID = 700402140000L //叫号标识设
    const val FUNC_RPODUCT_BATCH_UP_DOWN_ID = 700402150000L // 批量上下架
    const val FUNC_RPODUCT_BATCH_LABEL_PRINT = 700402160000L // 批量打标签
    const val FUNC_RPODUCT_BATCH_PRICE_LABEL_PRINT = 700402180000L // 批量打价格标签
    const val FUNC_PRODUCT_STALL_MANAGER = 700402170000L // 档口管理
    const val FUNC_STORAGE_MANAGER = 700402210000L // 仓库管理
    const val FUNC_BRAND_MANAGER = 700402200000L // 品牌管理
    const val FUNC_AD_PRODUCT = 700402220000L // 广宣品
    const val FUNC_AI_AD_PRODUCT = 700402190000L // ai广宣品
    const val FUNC_BIND_BACK_PRINT_SETTING_ID = 700402130000L  // 打印
    const val FUNC_BATCH_BIND_PRODUCT_TYPE= 700402100000L
    const val FUNC_BATCH_SETTING_ID = 700402030000L           //批量设置
    const val FUNC_PKG_PRODUCT_MANAGER_ID = 700402050000L     //组合包管理
    const val FUNC_PRODUCT_FREATURE_MANAGER_ID = 700402040000L   //特色加料管理
    const val FUNC_PRODUCT_CHANGE_PRICE_MANAGER_ID = 700402080000L     //换规格管理
    const val FUNC_PRODUCT_TYPE_MANAGER_ID = 700402060000L     //商品品类管理
    const val FUNC_PRODUCT_ADD_FEEDING_MANAGER_ID = 700402070000L  //餐品喂料管理
    const val FUNC_VIP_MAMANGER_ID = 700404010000L //会员
    /**
     * From here on, most member functions use the 700406 prefix of TITLE_VIP_FUN_RUN rather than
     * TITLE_VIP's 700404. Ids from other groups, such as 700403 and 700407, are interleaved among
     * them.
     */
    const val FUNC_VIP_LIST_ID = 700406010000                //会员列表
    const val FUNC_VIP_CHAHGE_POINT_ID = 700406020000  // 积分充值

    const val FUNC_VIP_CHAHGE_BALANCE_ID = 700406030000                // 余额充值
    const val FUNC_VIP_SEND_COUPON_ID = 700406040000                // 赠券
    const val FUNC_VIP_CHAHGE_LEVEL_ID = 700406050000
    const val FUNC_VIP_ADD_REMARK_ID = 700406060000                // 添加备注
    const val FUNC_VIP_BALANCE_PKG_ID = 700406070000                  //充值折让方案
    const val FUNC_VIP_LEVEL_MANAGER_ID = 700406079000                  //会员等级管理
    const val FUNC_VIP_BRI_DAY_ID = 700406072000                  //会员特权生日
    const val FUNC_VIP_CARD_MANAGER_ID = 700406070000                  //会员卡管理
    const val FUNC_VIP_CASIHER_RULE_ID = 700403100000                  //会员卡收银结算
    const val FUNC_STOCK_CHANGE_DETAIL_ID = 700407140000  // 库存流转
    const val FUNC_STOCK_SUPPLIER_ID = 700407160000  // 供应商管理
    const val FUNC_VIP_LABEL_ID = 700406071000                  //标签管理

    const val FUNC_VIP_BRI_DAY_CURRENT_DAY_ID = 700406083000                  // 当天过生日
    const val FUNC_VIP_MORE_ID = 700406080000                  // 会员更多
    const val FUNC_VIP_COUPON_FA_FANG_ID = 700406077000                  // 发放优惠券活动
    const val FUNC_VIP_DISCOUNT_LIST_ID = 700406076000                  // 优惠券列表
    const val FUNC_VIP_SHOP_CHARGE_CODE_ID = 700406074000                  // 领券码
    /**
     * Continues the 700403 store-operation group with pairs 09, 11 and 12; pair 10 is
     * FUNC_VIP_CASIHER_RULE_ID above.
     */
    const val FUNC_RESERVE_MANAGE_ID = 700403090000//我的预约
    const val FUNC_ANTI_SETTLEMENT_ID = 700403110000//反结算
    const val FUNC_LEDGER_ID = 700403120000//商家记账


    const val FUNC_MARKET_GROUP_SALE = 700405020000//团购营销-
    const val FUNC_SALES_PROMOTION_ID = 700405010000                  //促销管理
    /**
     * This group header (700405000000) covers the two marketing functions just above it, and it is
     * one of the groups in TAB_WORK_SPACE_SET.
     */
    const val MARKETING_TOOLS = 700405000000                  //营销工具

    // 库存
    const val FUNC_STOCK_OUT_ID = 700407080000  // 出库入库
    const val FUNC_STOCK_SHOP_SHIFT_ID = 700407070000//门店调拨
    const val FUNC_STOCK_IN_RECORD_ID = 700407090000//入库记录
    const val FUNC_STOCK_RETURN_RECORD_ID = 700407100000//退货记录
    const val FUNC_STOCK_CURRENT_COUNT_ID = 700407110000//当前库存
    const val FUNC_STOCK_CHECK_ID = 700407120000  // 盘点
    const val FUNC_STOCK_SCRAP_ID = 700407130000//  报损

    // 采购订单
    const val FUNC_PURCHASE_ORDER_ID = 700407060000//采购列表


    /**
     * Its 7001 prefix puts it under TAB_MAIN_PAGER, not under TITLE_WHOLESALE (700409000000).
     */
    const val FUN_WHOLESALE_DATA_ID = 700104000000

    // 批发
    const val TITLE_WHOLESALE = 700409000000             //批发管理
    /**
     * Wholesale functions keep TITLE_WHOLESALE's 700409 prefix and number the next pair from 01 to
     * 06.
     */
    const val FUN_WHOLESALE_SALEORDER_MANAGER_ID = 700409010000    //订单管理
    const val FUN_WHOLESALE_WHOLESALE_MANAGER_ID = 700409020000    //批发管理
    const val FUN_WHOLESALE_SALEREFUND_MANAGER_ID = 700409030000   //退货管理
    const val FUN_WHOLESALE_SALEREPORTS_MANAGER_ID = 700409040000  //批发报表
    const val FUN_WHOLESALE_CUSTOMER_DOC_MANAGER_ID = 700409040000
    const val FUN_WHOLESALE_CUSTOMER_TYPE_MANAGER_ID = 700409050000//客户类型（批发商品属性）
    const val FUN_WHOLESALE_CUSTOMER_PRICE_MANAGER_ID = 700409060000  //价格管理

    // 金融服务
    const val TITLE_FINANCIAL_SERVICE_SHOP_KEEPER = 700304000000  // 金融服务

    /**
     * Function pair 01 under TITLE_FINANCIAL_SERVICE_SHOP_KEEPER (700304000000).
     */
    const val FINANCIAL_SERVICE_SHOP_KEEPER_DGT = 700304010000

    const val FINANCIAL_SERVICE_SHOP_KEEPER_BUSSINESS = 700304020000  //  商机雷达
    /**
     * Has the same value as FINANCIAL_SERVICE_SHOP_KEEPER_BUSSINESS, so wherever ids are compared
     * the two names are interchangeable.
     */
    const val FUNC_SJZZJ = 700304020000//商机追踪机


    // 首页 摘要导航 常用功能菜单
    const val TITLE_MAIN_HOME_PAGE_DATA = 700101000000  // 摘要
    const val DATA_TODAY_YXE = 700101200000  // 摘要
    const val DATA_YESTERDAY_YXE = 700101300000  // 摘要
    const val TITLE_COMMON_FUNC = 700103000000  // 常用功能
    /**
     * Sits far below every tab-prefixed id, so it cannot collide with any of them.
     */
    const val MORE_ID = 999L  // 更多


    const val TITLE_PRODUCT_MENU = 700402000000  // 商品菜单
    const val TITLE_SHOP_SETTING = 700401000000  // 门店设置

    /**
     * Declared before TAB_WORK_SPACE_SET, which uses it: the compiler rejects a use that comes before
     * the declaration, const or not.
     */
    const val TITLE_STOCK = 700407000000  // 库存

    // 工作台 tab 下的分组菜单
    var TAB_WORK_SPACE_SET: Set<Long> = mutableSetOf(
      TITLE_SHOP_SETTING,
      TITLE_PRODUCT_MENU,
      TITLE_SHOP_RUN,
      TITLE_WHOLESALE,
      TITLE_VIP,
      TITLE_VIP_FUN_RUN,
      MARKETING_TOOLS, // 营销工具
      TITLE_STOCK,
    )

    // 店长服务 tab 下的分组菜单
    var TAB_SHOP_KEEPER_SERVER_SET: Set<Long> = setOf(
      TITLE_VIP_RUN,
      TITLE_FINANCIAL_SERVICE_SHOP_KEEPER,
      TITLE_TAKE_OUT,
      TITLE_SUN_,
    )

    /**
     * Function pair 09 in TITLE_VIP_FUN_RUN's 700406 range. Being const, it is unaffected by when
     * the companion initializes the sets and map around it.
     */
    const val FUNC_SENSITIVER_OPERATE_ID = 700406090000  // 敏感操作


    /**
     * Falls in TITLE_SHOP_SETTING's 700401 range as pair 14, next to FUNC_BIND_FA_PIAO_ID at 13.
     */
    const val QUICK_PAY_CODE_ID = 700401140000
    /**
     * Function pair 05 under TITLE_TAKE_OUT (700302000000), after the authorization id at 04.
     */
    const val FUNC_COST_EFFECTIVE_DELIVERY = 700302050000  // 高性价比接单

    // 分组菜单标题
    var menuTitleMap: Map<Long, String> = mapOf(
      TITLE_VIP_RUN to I18nUtils.getString(R.string.hui_yuan_ying_xiao),
      TITLE_TAKE_OUT to I18nUtils.getString(R.string.wai_mai_yun_ying),
      TITLE_SUN_ to I18nUtils.getString(R.string.jing_ying_ti_xiao),
      TITLE_SHOP_RUN to I18nUtils.getString(R.string.men_dian_jing_ying),
      TITLE_WHOLESALE to I18nUtils.getString(R.string.pi_fa_guan_li),
      TITLE_PRODUCT_MENU to I18nUtils.getString(R.string.shang_pin_cai_dan),
      TITLE_SHOP_SETTING to I18nUtils.getString(R.string.kai_dian_she_zhi),
      TITLE_FINANCIAL_SERVICE_SHOP_KEEPER to I18nUtils.getString(R.string.jin_rong_fu_wu),
      TITLE_VIP to I18nUtils.getString(R.string.hui_yuan),
      TITLE_VIP_FUN_RUN to I18nUtils.getString(R.string.hui_yuan_ying_xiao),
      TITLE_STOCK to I18nUtils.getString(R.string.gong_ying_lian),
      MARKETING_TOOLS to I18nUtils.getString(R.string.ying_xiao_gong_ju),
    )

  }
}
