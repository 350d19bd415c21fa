package com.talvatia.pay.baselibrary.Messaage;

/**
 * Subscribers tell messages apart only by these values, so every code must stay unique. Codes 0 to
 * 73 run in sequence, and 999 to 1002 sit apart from them. BleInfoMessage relies on BLE_CONNECT
 * and MemberSyncMessage relies on UPDATE_MEMBER_PAGE_TO_PAY, so renumbering 56 or 58 changes what
 * those messages mean. A new code needs a value no other constant uses.
 */
public interface MessageType {
    /**
     * type: 0 退出登录
     */
    int LOGOUT = 0;
    /**
     * type: 1 更新MODEL信息
     */
    int MODEL = 1;
    /**
     * type: 2 更新MQTT链接状态
     */
    int MQTT_STATUS = 2;
    /**
     * type: 3 更新商品列表
     */
    int UPDATE_PRODUCT = 3;
    /**
     * type: 4 更新购物车列表
     */
    int SHOP_CART = 4;
    /**
     * type: 5 购物车计算结束
     */
    int SHOP_CART_CALC_DISCOUNT = 5;
    /**
     * type: 6 查看订单》确定
     */
    int CONFIRM_ORDER = 6;
    /**
     * type: 7 新订单
     */
    int NEW_ORDER = 7;
    /**
     * type: 8 等待扫码支付
     */
    int WAIT_SCAN_PAY = 8;
    /**
     * type: 9 取消扫码支付
     */
    int CANCEL_SCAN_PAY = 9;
    /**
     * type: 10 显示搜索菜单页
     */
    int SEARCH_PRODUCT_SHOW = 10;
    /**
     * type: 11 隐藏搜索菜单页
     */
    int SEARCH_PRODUCT_HIDE = 11;
    /**
     * type: 12 设备绑定成功
     */
    int DEVICE_BIND_SUCCESS = 12;
    /**
     * type: 13 配置同步完成
     */
    int CONFIG_SYNC_SUCCESS = 13;
    /**
     * type: 14 加入购物车
     */
    int ADD_CART_MODEl = 14;
    /**
     * type: 15 购物车删除
     */
    int DELETE_CART_MODEl = 15;
    /**
     * type: 16 请求更新商品信息
     */
    int REQUEST_UPDATE_ALL_PRODUCT = 16;
    /**
     * type: 17 更新本地数据库中该菜品的库存，添加销量等等
     */
    int UPDATE_LOCAL_PRODUCT_COUNT = 17;
    /**
     * type: 18 更新台位信息
     */
    int UPDATE_DESK = 18;
    /**
     * type: 19 台位选择
     */
    int DESK_SELECT = 19;
    /**
     * type: 20 台位选择后更新台位使用状态
     */
    int DESK_UPDATE_LOCAL = 20;
    /**
     * type: 21 刷新当前列表数据
     */
    int UPDATE_DESK_INFO = 21;
    /**
     * type: 22 台位类型更新
     */
    int UPDATE_DESK_TYPE_LIST = 22;
    /**
     * type: 23 台位更新
     */
    int UPDATE_DESK_INFO_LIST = 23;
    /**
     * type: 24 打印厨打或者小票
     */
    int PRINT_ALL_PRODUCTS = 24;
    /**
     * type: 25 验证商户密码
     */
    int VERIFY_SHOP_PWD = 25;
    /**
     * type: 26 更新本地商户数据
     */
    int SYNC_SHOP_DATA = 26;
    /**
     * type: 27 更新小票打印可用数量
     */
    int TICKET_PRINT_CAN_USE_NUM = 27;
    /**
     * type: 28 广告轮播banner数据
     */
    int BANNER_SETTING_UPDATE = 28;
    /**
     * type: 29 打印机小票格处理机制
     */
    int UPDATE_CELL_COUNT = 29;
    /**
     * type: 30 设备解绑完成
     */
    int SET_DEVICE_UNBIND_UPDATE = 30;
    /**
     * type: 31 添加下架商品
     */
    int ADD_SELL_OUT_RPODUCT = 31;
    /**
     * type: 32 更新下架商品
     */
    int UPDATE_SELL_OUT_PRODUCT = 32;
    /**
     * type: 33 通知消息
     */
    int TOP_NOTIFY_MESSAGE = 33;
    /**
     * type: 34 更新菜单
     */
    int UPDATE_STOCK_PRODUCT = 34;
    /**
     * type: 35 刷新MainMenu
     */
    int UPDATE_MAIN_MENU = 35;
    /**
     * type: 36 微信人脸识别初始化sdk
     */
    int WX_FACE_INIT = 36;
    /**
     * type: 37 微信人脸识别获取调用人脸所需授权码
     */
    int WX_FACE_GET_AUTHFO = 37;
    /**
     * type: 38 微信人脸识别初始化后获取人脸信息
     */
    int WX_FACE_GET_FACE_DATA = 38;
    /**
     * type: 39 商户人脸信息更新完成，线程调用到主页面
     */
    int WX_UPDATE_FACE_DATA_COMPLETE = 39;
    /**
     * type: 40 初始化sdk数据失败
     */
    int WX_INIT_FAIL = 40;
    /**
     * type: 41 跳到订单详情页面
     */
    int ORDER_ERROR_LIST = 41;
    /**
     * type: 42 跳到订单列表
     */
    int GOTO_ORDER_LIST = 42;
    /**
     * type: 43 刷新创维订单列表的订单有效时长
     */
    int K12_PAY_OK_TIME = 43;
    /**
     * type: 44 a8扫码枪
     */
    int A8_BAR_CODE_SCANNER = 44;
    //保酒支付成功
    int KEEP_WINE_SUCCESS = 45;
    /**
     * type: 46 连续扫码
     */
    int SCAN_CODE_CONTINUOUS = 46;
    /**
     * type: 47 会员更新
     */
    int VIP_UPDATE = 47;
    /**
     * type: 48 厨显通知
     */
    int KDS_NOTICE_MSG = 48;
    /**
     * type: 49 更新主页面左侧页面显示(部分)
     */
    int UPDATE_TAB = 49;
    /**
     * type: 50 服务通知
     */
    int SMALL_ORDER_CALL = 50;
    /**
     * type: 51 支付成功
     */
    int PAY_SUCCESS = 51;
    /**
     * type: 52 更新首页小费模式入口
     */
    int UPDATE_MAIN_TIPS = 52;
    /**
     * type: 53 更新主页当前台位
     */
    int UPDATE_MAIN_CURRENT_DESK = 53;
    /**
     * type: 54 更新会员页面
     */
    int UPDATE_MEMBER_PAGE = 54;

    /**
     * type: 55 刷新会员页面，定向更新
     */
    int UPDATE_MEMBER_PAGE_BY_ID = 55;

    /**
     * 入口 点餐页面 支付 刷新会员状态(支付)
     */
    int UPDATE_MEMBER_PAGE_TO_PAY = 56;

    /**
     * ble 连接断开
     */
    int BLE_DISCONNECT = 57;
    /**
     * ble 连接状态更新
     */
    int BLE_CONNECT = 58;
    /**
     * ble 处理返回值
     */
    int BLE_DATA = 59;
    /**
     * ble 写入
     */
    int BLE_WRITE = 60;
    /**
     * 展示商品信息
     */
    int SHOW_PRODUCT_INFO = 61;
    /**
     * 桌台预定
     */
    int DESK_RESERVE = 62;
    /**
     * 变更会员
     */
    int ORDER_VIP_CHANGE = 63;
    /**
     * 变更优惠
     */
    int ORDER_DIS_CHANGE = 64;

    /**
     * 限制性数量修改完毕 单品售罄
     */
    int UPDATE_PRODUCT_SPEC_SELL_ONE = 65;
    /**
     * 限制性数量修改完毕 模式价格变化 service 通知刷新页面
     */
    int COUPON_PRODUCT_EDIT_COMPLETE = 66;
    /**
     * 通知清除台位
     */
    int CLEAN_LOCAL_DESK = 67;
    /**
     * 显示支付成功弹窗
     */
    int SHOW_PAY_SUCCESS_DIALOG = 68;
    /**
     * 刷新服务费
     */
    int REFRESH_SERVICE_FEE = 69;
    /**
     * 切换语言
     */
    int LANGUAGE_CHANGE = 70;
    /**
     * 台位重建
     */
    int DESK_REBUILD = 71;
    /**
     * 进入到下单界面
     */
    int TO_ORDER = 72;
    /**
     * 订单操作中校验台位有效性
     */
    int CHECK_DESK_TIME = 73;
    /**
     * 没纸通知
     */
    int NO_PAPER = 1000;
    /**
     * 没纸通知 面对上次本地状态
     */
    int NO_PAPER_LOCAL = 1001;
    /**
     * 读取M1卡
     */
    int READ_M1CARD = 1002;

    /**
     * This code stays outside the 0 to 73 run and below the 1000 range, so it cannot clash with
     * either block.
     */
    int NETWORK_STATUS = 999;
}
