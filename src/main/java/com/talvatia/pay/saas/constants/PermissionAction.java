package com.talvatia.pay.saas.constants;

/***
 * 权限列表
 */
public interface PermissionAction {
	/**
	 * 收银开钱箱
	 */
	String PA_OPEN_CASH = "501101";
	/**
	 * 历史订单
	 */
	String PA_HISTORY_ORDER = "501102";
    /**
     * 库存查询
     */
    String PA_STOCK_QUERY = "501104";
    /**
     * 库存盘点
     */
    String PA_CHECK_STOCK = "501103";
    /**
     * 商品入库
     */
    String PA_IN_STOCK = "501105";
    /**
     * 商品出库
     */
    String PA_SHIFT_STOCK = "501106";
    /**
     * 供应商退货
     */
    String PA_RETURN_STOCK = "501107";
    /**
     * 物流管理
     */
    String PA_LOGISTICS_MANAGE = "501108";
    /**
     * 菜品管理
     */
    String PA_PRODUCE = "501109";
    /**
     * 打印绑定
     */
    String PA_STRAP = "501110";
    /**
     * 订单取消
     */
    String PA_DESK_CANCEL_ORDER = "501111";
    /**
     * 订单锁定
     */
    String PA_DESK_LOCK = "501112";
    /**
     * 菜品退菜
     */
    String PA_DESK_CANCEL_PRODUCT = "501113";
    /**
     * 异步分单
     */
    String PA_DESK_DISTION = "501114";
    /**
     * 取消分单
     */
    String PA_DESK_DISTION_CANCEL = "501115";
    /**
     * 批量打印
     */
    String PA_DESK_READY_PRINT = "501116";
    /**
     * 订单结算
     */
    String PA_ORDER_PAY = "501117";
    /**
     * 门店选择
     */
    String PA_GO_ORDER_PAY = "501118";
    /**
     * 交班
     */
    String PA_SHIFT_CHANGE = "501119";
    /**
     * 营业流水查询
     */
    String PA_QUERY_SHOP_ORDER = "501120";
    /**
     * 沽清
     */
    String PA_SELL_OUT = "501121";
    /**
     * 订单退款
     */
    String PA_ORDER_REFUND = "501123";
    /**
     * 反结账
     */
    String PA_ANTI_CHECJK_OUT = "501122";
    /**
     * 抹零
     */
    String PA_CLEAR_ZERO = "501127";
    /**
     * 退货修改库存
     */
    String PA_STOCK_RETURN_CHAHGE_STOCK = "501128";
    /**
     * 客户管理 储值撤销
     */
    String PA_CUSTOMER_RECHARGE_REFUND = "501129";
    /**
     * 开台
     */
    String PA_OPEN_TABLE = "501131";
    /**
     * 换台
     */
    String PA_CHANGE_TABLE = "501149";
    /**
     * 清台
     */
    String PA_CLEAR_TABLE = "501130";
    /**
     * 添加菜品订单
     */
    String PA_ADD_DISH_AND_ORDER = "501132";
    /**
     * 添加切菜品
     */
    String ADD_PRODUCT = "501133";
    /**
     * 编辑菜品
     */
    String EDIT_PRODUCT = "501134";
    /**
     * 会员用户解绑手机号
     */
    String UNBIND_VIP_PHONE = "501135";
    /**
     * 客户充值
     */
    String PA_RECHARGE = "501136";
    /**
     * 交班充值打印
     */
    String PA_SHIFT_CHANGE_RECHARGE = "501137";
    /**
     * 入库显示价格
     */
    String PA_STOCK_IN_SHOW_PRICE = "501138";
    /**
     * 会员用户手机号显示
     */
    String PA_VIP_PHONE_MASK = "501305";
    /**
     * 会员用户打标
     */
    String PA_VIP_MARK = "501139";
    /**
     * 生成订单不打印
     */
    String PA_CREATE_ORDER_AND_NO_PRINT = "501144";
    /**
     * 吃后付款
     */
    String PA_EAT_AFTER_PAY = "501145";
    /**
     * 快速收银
     */
    String PA_FAST_CASH = "501146";
    /**
     * 购物车编辑菜品右侧数量
     */
    String PA_CART_EDIT_COUNT = "501147";
    /**
     * 开台取消
     */
    String PA_DESK_CANCEL = "501148";
    /**
     * 菜品转账
     */
    String PA_TRANSFER_DISH = "501143";
    /**
     * 选择收银员
     */
    String PA_SELECT_CASHIER = "501141";
    /**
     * 账单隐藏价格的显示价格
     */
    String PA_STOCK_COUNT_SHOW = "501140";
    /**
     * 所有交班流水查询
     */
    String QUERY_SHIFT_CHANGE = "501142";
    /**
     * 会员编辑等级
     */
    String PA_VIP_CHANGE_LEVEL = "501302";
    /**
     * 会员用户注册
     */
    String PA_VIP_REGISTER = "501301";
    /**
     * 库存出库 + 库存盘点  解锁功能  编辑功能需要二次输密
     */
    String PA_IN_STOCK_IMMEDIATE = "501201";
    /**
     * 挂单
     */
    String PA_WAIT_ORDER_AMT = "501126";
    /**
     * 隐藏已选菜品
     */
    String PA_CHECK_HIDE = "501125";
    /**
     * 订阅菜品
     */
    String PA_BOOK_PRODUCT = "501124";
    /**
     * 存酒
     */
    String PA_STORE_WINE = "501602";
}
