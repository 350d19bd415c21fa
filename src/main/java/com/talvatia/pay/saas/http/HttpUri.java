/*
 * Enumerates the relative request paths the client sends to its server, one constant per
 * operation, each holding a path string and a flag. Callers get the path either through toString,
 * which returns the stored string unchanged, or by reading the package-visible value field.
 * Constants built with the one-argument constructor leave the flag false, so only entries that
 * pass true explicitly are marked. A static list, filled from the values of eight constants once
 * all constants exist, groups paths by their string rather than by constant.
 */
package com.talvatia.pay.saas.http;

import java.util.Arrays;
import java.util.List;

/**
 * A constant's name is independent of its path string, and string comparisons see only the value,
 * so two constants with the same value cannot be told apart once toString has turned them into
 * strings.
 */
public enum HttpUri {

    /**
     * Unlike most entries the path has no .action suffix, and the enum appends nothing, so code
     * that builds a full address must not assume that suffix is present.
     */
    HEART_BEAT("heartbeat"),//终端心跳
    GET_KEY("getTermKey.action"),
    SAAS_CONFIG("getSaasConfig.action"),
    MQTT_CONFIG("getMqttAuthParams.action"),
    LOGIN("cashierLoginParam.action"),
    LOGIN_PARAM("fzgLoginParam.action"),
    SAAS_LIGHT_CREATE_ORDER("createAndConfirmOrder.action"),//统一收银下单业务
    QUERY_ACCOUNTS_INFO("queryAccountsInfo.action"),//本地核算信息查询
    QUERY_PAD_IMG("getTermPanel.action"),//下载平板聚合码图片业务
    SHOP_SYNC_DATA("cashierSyncMerInfo.action"),//商户数据同步业务
    QUERY_PRINT_TEMLATE("queryPrintTemplate.action"),//查询打印模板
    VERIFY_SHOP_PWD("verifyMenuInfo.action"),//校验商户操作密码
    /**
     * First entry built with the two-argument constructor; every entry that passes the flag passes
     * true, including later ones such as CASHIER_SHIFT_INFO and GET_SALES_GOODS_LIST.
     */
    GET_GOODS_EXPIRE_LIST("getGoodsExpireList.action", true), //获取临期商品列表
    GET_GOODS_PROMOTION_LIST("getNewGoodsPromotionList.action"), //获取新品或最近变价商品
    ORDER_COULD_PRINT("cashierPrint.action"),//查询订单是否可以打印
    MQTT_UPLOAD_DEVICE_MONITOR("batchSaveCashierState.action", true),//上传终端设备状态给后台检测
    SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH("batchAddOrChangeDish.action"),//重餐更改商品
    GET_ORDER_DISCOUNT_LIST("getDiscountList.action"),//创建订单时获取扣率、折扣Id
    XMF_PAY_SCANCODE("getBankPayParam.action"),//新码付 扫码支付
    SHOP_CASHIER_LIST("getShopCashierList.action"),//收银员列表查询
    PRINT_ORDER_ADD_VIP_POINT("countOrderPoint.action"),//打印当前订单积分
    VERIFY_SHOP_CASHIER_PWD("verifySelfCashierPwd.action"),//收银员打印核对
    QUERY_SHOP_PRINT_CONFIG("queryShopPrintConfig.action"),//查询商户打印配置
    PRODUCT_LIST_PAGE("getGoodsInfoListByPage.action", true),//分页下载商品
    SCANAPP_ORDER_CANCEL("cashierOrdercancel.action"),//扫码点餐退单
    SCANAPP_ORDER_FINISH("directReceive.action"),//扫码点餐完成
    /**
     * Shares the string refund.action with SAAS_ORDER_REFUND, so both constants send the same
     * request path and cannot be distinguished by value.
     */
    SCANAPP_ORDER_REFUND("refund.action"),//扫码点餐餐订单退款
    SCANAPP_ORDER_DEAL("cashierOrderDeal.action"),//扫码点餐接单
    SCANAPP_ORDER_COURIER_LOG("cashierExpressOrderLogs.action"),//蜂鸟外送轨迹信息查询
    SCANAPP_COURIER_LOCATION("cashierExpressPosition.action"),//蜂鸟配送员位置信息查询
    SCANAPP_ORDER_COURIER_CANCEL("cashierExpresscancel.action"),//蜂鸟外送取消
    VERIFY_OTHER_CASHIER_PWD("verifyDishCashierPwdPwd.action"),//验证其他收银员密码
    SAAS_ORDER_UPDATE_ACCOUNT_MEMO("modifyOrderAccountMemo.action"),//修改订单账务备注（稍后支付需在小票打印）
    SHOP_CURRENCY_LIST("queryCurrencyList.action"),//下载币种列表
    ADD_TEMP_GOODS("addTempGoodsInfo.action"),//添加临时菜（随买随结）
    GET_WX_AUTH_INFO("getWxAuthinfo.action"),//获取公众号认证信息JSSDK所需参数
    QUERY_ACCOUNTS_DETAIL_INFO("queryAccountsDetailInfo.action"), //查询收款明细
    GET_ADD_PRINT_DEVICE_LIST("queryShopPrinterList.action"), //获取可添加的打印设备
    ALL_PRODUCT_SPEC_LIST("getAllGoodsSpecList.action"), //日常更新全部商品规格信息
    SAAS_HEAVY_ORDER_UPDATE_COUNT("changeDishCount.action"), //调整商品数量
    ELE_ORDER_CANCEL("cancelOrderLite.action"), //饿了么订单取消
    ELE_ORDER_CALL_COURIER("eleCallDelivery.action"), //饿了么订单呼叫饿了么快递
    PRODUCT_LIST_ZIP("getGoodsInfoListByZip.action", true), //下载zip商品
    /**
     * Same path string as ELE_ORDER_FINISH below; the two constants produce identical requests and
     * differ only in which constant the caller picks.
     */
    ELE_ORDER_SELF_FINFISH("eleCompleteDeliveryBySelf.action"), //饿了么订单已出餐，自己送出
    ELE_ORDER_DEAL("eleReceiptOrder.action"), //饿了么订单接单
    ELE_CANCEL_REJECT("disagreeRefundLite.action"), //饿了么取消订单拒绝
    ELE_CANCEL_AGREE("agreeRefundLite.action"), //饿了么取消订单接受
    ELE_ORDER_FINISH("eleCompleteDeliveryBySelf.action"), //饿了么订单完成
    ELE_ORDER_COURIER_LOG("eleExpressLogs.action"), //饿了么配送日志
    ELE_ORDER_OUT_FOOD("eleSetOrderPrepared.action"), //饿了么出餐
    VIP_VERIFY_NO_PWD_PAY("verifyNoPwdPay.action"), //会员免密支付
    MT_ORDER_DEAL("mtuanReceiptOrder.action"),//跑腿订单接单
    MT_ORDER_CONFIRM_FINISH("mtuanOrderArrived.action"),//跑腿订单确认完成
    MT_ORDER_CANCEL("mtuanCancel.action"),//跑腿订单取消
    MT_ORDER_CALL_COURIER("mtuanCallDelivery.action"),//跑腿订单呼叫配送
    MT_ORDER_COURIER_LOG("mtuanExpLogs.action"),//跑腿订单轨迹
    GET_ORDER_RECHARGE_DETAIL("orderRechargeDetail.action"),//查询订单储值信息
    JBP_ORDER_CANCEL("jbpCanCelOrder.action"),//到家宝订单取消
    JBP_ORDER_CONFIRM("jbpConfirmOrder.action"),//到家宝订单接单
    JBP_ORDER_DISPATCH("jbpDispatchShip.action"),//到家宝订单呼叫配送
    JBP_ORDER_COMPLETED("jbpSelfDeliveringCompleted.action"),//到家宝订单配送完成
    JBP_ORDER_OUT_FOOD("jbpPreMealComplete.action"),//到家宝订单出餐完成
    VERIFY_CUSTOMER_PWD("checkUserPwd.action"),//校验会员密码
    /**
     * The four FM_ entries carry bare names without the .action suffix, so each path reaches the
     * caller exactly as written here.
     */
    FM_ORDER_DEAL("fmaUpOutOrderStatus"),//饭么啊订单接单
    FM_ORDER_CANCEL_REJECT("fmaRefundOutOrder"),//饭么啊订单取消拒接
    FM_ORDER_CANCEL("fmaCancelOutOrder"),//饭么啊订单取消
    FM_ORDER_COURIER_LOG("selectFmaExpressLogList"),//饭么啊订单轨迹
    LOGIN_OUT_CHECK("cashierLoginOutCheck.action"),//退出登录检测
    SAAS_ORDER_CANCEL("cancelOrder.action"),//订单关闭（待支付）
    SAAS_ORDER_FINISH("completeOrder.action"),//将已结单商户支付成功
    SAAS_ERROR_ORDER_REFUND("refundErrorOrder.action"),//异常订单退款
    GET_NAME_BY_INVITE_CODE("getNameByInviteCode.action"),//更换收银员密码 获得邀约信息
    /**
     * Same string as SCANAPP_ORDER_REFUND above; a set or map keyed by value strings holds a
     * single entry for both.
     */
    SAAS_ORDER_REFUND("refund.action"),//新统一收银订单退款
    SAAS_ORDER_ANTI_CHECKOUT("backToWaitPay.action"),//订单反结账（将支付成功订单变更为待支付）
    LOGIN_GET_INIVITE_CODE("getInviteCode.action"),//扫码点餐获取扫码点餐用户信息
    PRODUCT_TYPE_LIST("getGoodsTypeList.action", true),//下载商品类型列表
    PRODUCT_LIST("getGoodsInfoList.action", true),//下载商品列表
    PRODUCT_SPEC_LIST("getGoodsSpecList.action", true), //下载商品规格列表
    PRODUCT_PIC_ZIP("getGoodsPhotoZip.action"),//下载商品图片
    /**
     * Marked with highRequest true and also listed in URI_NOT_HEARY; the flag and the list are
     * kept separately, so changing one does not update the other.
     */
    PRODUCT_UPDATE("getUpdateGoods.action", true),//增量更新商品信息
    PRODUCT_ALL_GOODS_LANG_INFO("getAllGoodsLangInfo.action"), //全量下载商品多语言配置信息
    PRODUCT_ALL_GOODS_SPEC_LANG_INFO("getAllGoodsSpecDetailLangInfo.action"), //全量下载商品规格选项多语言配置信息
    OFFLINE_SYNC_ORDER_ORDER("offlineOrderNoSync.action"),//断网情况点申请支付返回时，记录需要同步到后台的订单号
    CHANG_INVITE_OPERATE("changeInviteOper.action"),//统一收银 邀约方式更换收银员
    SAAS_CREATE_ORDER("createOrder.action"),//统一收银员收银接口
    PAY_GO("goPay.action"),//统一收银员收银接口
    OFFLINE_TEST_STATE("testOffline.action"),//断网模式测试
    OFFLINE_NOTIFY_MESSAGE("offlineNotifyMessage.action"),//断网消息推送给后台
    OFFLINE_SEND_SYNC_TABLE_INFO("offlineSendSyncTableInfo.action"),//断网情况下，在线后同步桌台信息
    SAAS_HEAVY_ORDER_MULTI_REFUND("multiPayRefund.action"),//重餐订单多订单合并支付订单退款
    SAAS_HEAVY_ORDER_MULTI_COMPLETE("multiPayComplete.action"),//重餐多订单支付 全部补单
    QUERY_USER_INFO_BY_OPEN_ID("queryUserInfo.action"),//微信、支付宝、银联 Openid查询会员信息
    ORDER_CUSTOMER_RECORD("recordMember.action"),//统一收银 合单resetId 和会员信息推送后台记录
    QUERY_CUSTOMER_BY_MULTI_PAY("queryUserByMultPay.action"),//统一收银 合单支付返回resetId 获取会员信息
    ORDER_EXIT_CUSTOMER("backMemberDis.action"),//统一收银 会员退出时，后台处理折扣
    QUERY_CUSTOMER_BY_PHONE("queryConsumeUserByPhone.action"),//通过手机号获取会员消费信息
    QUERY_CUSTOMER_COUPON_BY_PHONE("getUserCouponByPhone.action"),//手机号获取优惠券信息
    PAY_STATE_QUERY("queryPayState.action"),//预下单支付状态查询（云闪付扫码）
    CALL_PAY_SYNC("synOrder.action"),//预下单支付结果查询（云闪付App，微信公众号）
    SAAS_ORDER_INFO("queryOrderByNo.action"),//订单查询
    SAAS_ORDER_LIST("getOrderList.action"),//订单列表查询
    SAAS_HEAVY_QUERY_BIND_DESK("getPadTableTermList.action"),//查询平板所有绑定桌台
    SAAS_MULIT_ORDER_REFUND("refund4Cart.action"),//订单退款
    SAAS_HEAVY_BIND_DESK("batchBindPadTableTerm.action"),//桌码绑定
    SAAS_HEAVY_ORDER_PAY_UPDATE_DEPOSIT("updateSupportDeposit.action"),//重餐订单更新押金信息
    SAAS_HEAVY_ORDER_OPEN_DESK("openTable.action"),//开台
    SAAS_HEAVY_QUERY_DESK_STATE("getTableTermStateList.action"),//查询桌台信息
    SAAS_HEAVY_ORDER_PRE_CREATE("preAddHeavyMealOrder.action"),//新增重餐订单预下单
    SAAS_HEAVY_ORDER_ADD_GOODS("addDishes.action"),//追加商品
    SAAS_HEAVY_ORDER_REMOVE_GOODS("removeDishes.action"),//退菜
    SAAS_HEAVY_ORDER_DISCOUNT_GOODS("discountDishes.action"),//菜品打折
    SAAS_HEAVY_ORDER_SPLIT_DISH("splitDish.action"),//拆分商品
    SAAS_HEAVY_ORDER_CREATE("confirmAddHeavyMealOrder.action"),//支付方式下单
    GET_SHOP_MEMBER_INFO("getShopMemInfo.action"),//查询商户营销信息/获取商户外卖号码
    SAAS_HEAVY_ORDER_MULTI_CREATE("confirmOrder.action"),//下单
    SAAS_HEAVY_ORDER_CANCEL("cancelHeavyMealOrder.action"),//重餐订单撤单
    SAAA_HEAVY_ORDER_CHANGE_TABLE("changeTable.action"),//重餐订单换台
    SAAA_HEAVY_ORDER_MERGE_ORDER("mergeOrder.action"),//重餐订单并台
    SAAS_HEAVY_ORDER_DISH_CHANGE_TABLE("dishMoveTable.action"),//重餐订单 商品转台
    SAAS_HEAVY_DISH_FINISH_STATE("updateDishFinishState.action"), //重餐收银商品划菜
    SAAS_HEAVY_ORDER_REMOVE_PART_GOODS("backPartDishes.action"),//部分退菜
    SAAS_HEAVY_ORDER_MODIFY_ORDER_BASE_INFO("modifyOrderBaseInfo.action"),//重餐订单修改基础信息（联系人、人数）
    SAAS_HEAVY_ORDER_HURRY_DISH("hurryDish.action"),//重餐订单催菜
    SAAS_HEAVY_ORDER_CALL_DISH("callDish.action"),//重餐订单叫菜
    ORDER_UPDATE_DISH_PRINT("updateDishPrintState.action"),//整单打印后，更新商品的打印状态
    SAAS_HEAVY_ORDER_DISH_CONFIRM("dishConfirm.action"),//加菜、退菜等操作成功回调通知，退菜后处理
    REFUND_THIRD_COUPON_LIGHT("refundThirdCouponNoOrderNo.action"), //抖音单据消费未获取系统订单号时退款通知通过参数sysTraceNo退款
    REFUND_THIRD_COUPON_ORDER("refundThirdCouponOnline.action"), //抖音单据消费退款过收银系统订单号退款
    PAY_COUPON_DOUYIN_URL_PARSE("getDouyinCouponCode.action"), //通过扫码下载抖音券码信息
    PAY_COUPON_PAY_LIGHT("couponQuicklyPay.action"), //卡券扫码2.0
    GROUP_COUPON_SYNC("syncGroupCoupon.action"), // 同步团购券信息
    PAD_GROUP_COUPON_SYNC("padSyncGroupCoupon.action"), // 同步团购券信息
    PAY_COUPON_PRODUCT_PREPAR("prepareQueryCoupon.action"), // 通过卡券同步商品列表
    PAY_COUPON_PAY("couponConsume.action"), // 卡券核销下单
    GET_GOODS_BATCH_LIST("getGoodsBatchList.action"),// 获取商品批次信息批次信息
    GET_REPOSITORY_GOODS_LIST("getRepositoryGoodsList.action"), // 分页获取进货单明细
    GET_DRAW_INVOICE("getDrawInvoiceUrl.action"), // 开具发票
    QUERY_INVOICE("queryInvoiceState.action"), // 查询发票
    GET_INVOICE_TYPE_LIST("getOrderInvoiceTypeList.action"), // 获取发票类型列表
    SHOP_MECHANIC_LIST("getShopMechanicList.action"),// 商户取料地址信息列表
    SAVE_SETTING_CONFIG("saveCashierSetInfo.action"), //保存设置参数
    GET_SETTING_CONFIG("getCashierSetInfo.action"),  //获取设置参数
    GET_PRINT_DEVICE_PD_TYPES("queryPrintAndGdTypes.action"), // 查询打印机 服务蓝牙设备品牌
    UPDATE_PRINT_DEVICE_LIST("updatePrintInfo.action"),//保存打印信息
    GO_BUY_CARD("goBuyCard.action"), //调起购买会员接口
    TAKE_STOCK("takeStock.action"), // 备货
    SELL_OUT("goodsSellOut.action"), // 商品估清
    BUY_CARD_QUERY("buyCardQuery.action"), // 会员卡购买情况查询
    CASHIER_SHIFT_INFO("cashierShiftInfo.action",true), // 获取班次信息
    CASHIER_LOGOUT("cashierLogout.action",true), // APP交接班3.0
    GET_COMMON_REMARK_LIST("getCommonRemarkList.action"),
    GET_SALES_GOODS_LIST("goodsStatis.action",true), // 获取商品销售列表
    GET_SALES_GOODS_SPAC_LIST("specStatis.action"), // 获取商品销售规格列表
    GET_ERROR_ORDER_LIST("getErrorOrderList.action"), // 获取异常订单信息
    REFRESH_ERROR_ORDER("refreshErrorOrder.action"),//刷新异常订单支付状态
    REFRESH_ERROR_ORDER_AMT("updateErrorOrderAmt.action"),// 修改异常订单金额
    SAAS_HEAVY_ORDER_DELETE_GOODS("deleteDishes.action"),//删除商品
    GET_MANUFACTURER_LIST("getManufacturerList.action"),//进货单位信息列表
    PRODUCT_STOCK("createPurchaseOrder.action"),//创建进货单
    MAKE_PRODUCT("produceGoods.action"),//生产
    GET_GOODS_PURCHASE_LIST("getGoodsPurchaseList.action"), // 查询进货单列表
    DEAL_GOODS_PURCHASE("dealGoodsPurchase.action"),// 处理进货进度
    GET_GOODS_STOCK("getGoodsStock.action"), // 查询货存明细
    PRODUCT_SCRAP("goodsScrap.action"), // 提交商品报损
    /**
     * Some paths carry a directory segment such as terminal/, coupon/ or file/; the segment is
     * part of value, so callers join the whole string to a base address.
     */
    GET_CONFIG("terminal/getConfig.action"), // 获取设置信息
    GET_GOODS_UNIT_LIST("getGoodsUnitList.action"),//查询商品单位列表
    GET_SHOP_LIST("getShopList.action"), // 商户列表查询
    QUERY_SHOP_LIST("getTransShopList.action"), // 转单商户查询
    QUERY_ORDER_DIS("queryOrderDis.action"), // 转单查询
    DESK_AREA_LIST("getShopAreaList.action"), // 查询商户桌台区域
    DESK_INFO_LIST("getTableTermList.action"),// 查询商户桌台列表
    DESK_CLEAR("cleanTable.action"),// 清台
    GET_GAS_TERM_LIST("getShopOliList.action"),//获取加油枪列表
    SHOP_TERM_LIST("getShopTermList.action"), // 获取当前商户所有的终端设备
    UPDATE_PAD_INFO("updatePadInfo.action"), // 设备更名
    /**
     * Deprecated constants still compile and keep their values, so existing callers keep working
     * while the compiler warns at each use.
     */
    @Deprecated
    SAAS_MQTT_NO_SEND_ORDER("getMqttNeedPushOrderList.action"),//获取未发送的订单
    @Deprecated
    SAAS_MQTT_SEND_SUCCESS("mqttOrderCompleted.action"), // 已接收到的订单
    /**
     * Like PRODUCT_UPDATE, both MQTT entries here are flagged true and are also copied into
     * URI_NOT_HEARY.
     */
    MQTT_QUERY_WAIT_LIST("queryWaitReplyList.action", true), // 未回复消息列表
    MQTT_UPDATE_MSG_STATE("updateReplyState.action", true), // 同步消息回复状态值
    SEND_MESSAGE_TO_CASHIER("sendMessageToCashier.action"),//发送呼叫收银员短信
    SEND_MESSAGE_CALL_ASSIT("sendMessageToAttendant.action"), //呼叫服务员消息
    PAY_COUPON_PREPAR("coupon/prepare.action"), // 获取卡信息
    PAY_COUPON_CONSUME("coupon/consume.action"), // 下单请求
    PAY_COUPON_CANCEL("coupon/cancel.action"), // 取消卡券
    PAY_COUPON_QUERY_BY_ORDER("coupon/queryCouponConsume.action"), // 查询订单对应的卡券信息
    /**
     * Differs from PAY_COUPON_QUERY_BY_ORDER by one letter in the name, while the paths differ by
     * the List suffix; choosing the wrong constant sends the other request.
     */
    PAY_COUPONS_QUERY_BY_ORDER("coupon/queryCouponConsumeList.action"), // 查询订单对应的卡券信息
    MER_LOGIN_CODE("memQuickLogin.action"), // 商户登录码登录 / 重置密码
    GET_MORE_COUPONS("queryMoreCoupon.action"),
    GET_MER_CARD_LIST("getMerCardList.action"), // 查询会员卡信息
    CUSTONER_EDIT("supplementMemInfo.action"), // 补全会员信息
    REGSIT_CUSTOMER("registerUser.action"), // 会员登录/注册
    QUERY_MCHNT_RESERVE_FIELDS("queryMchntReserveFields.action"), // 查询保留字段值
    FMA_COUPON_APPLY("couponApply.action") ,// 发放券码(百货业）
    GET_USER_CARD_LIST("getUserCardList.action"), //查询会员卡信息
    FMA_QUERY_MEMBER("queryFmaMember.action"), //饭么啊会员查询
    FMA_REGISTER_MEMBER("registerFmaUser.action") ,//饭么啊会员注册
    HAND_USE_COUPON("handUseCoupon.action"),//手动核销卡券
    CUSTOMER_REFUND("rechargeRefund.action"),//客户充值退款
    RECHARGE_DETAIL_WITH_OPENID("rechargeList.action"),//充值记录
    GET_USER_CONSUME_LIST("queryUserTradeList.action"),//查询客户消费记录
    RECHARGE_INVOCICING("rechargeInvoicing.action"),//充值开票
    QUERY_RECHARGE_INVOCICING("getRechargeInvoiceState.action"),//查询充值发票
    RECHARGE_DETAIL("rechargeDetail.action"), // 消费记录详情
    QUERT_MEMLEVEL_INFO_LIST("queryMemLevelInfoList.action"), // 查询会员等级列表
    GET_SHOP_PROMOTER_LIST("getShopPromoterList.action"), // 获取商户的推荐码
    VERIFY_SMS_CODE("verifySmsCode.action"),//验证短信验证码 修改密码需要
    QUERY_BY_SHORYT_PHONE("queryByShortPhone.action"),//查询短号手机号并发送短信
    FIND_NEW_VIP_PWD("findNewPwd.action"),//新密码
    CREATE_URL_BY_MAIN_SCAN("createUrlByMainScan.action"), // 主扫中转码
    GET_MER_RULE("getMerRule.action"), // 获取商户会员充值规则
    RECHARGE_PAY("rechargePay.action"), // 充值支付
    RECHARGE_QUERY("rechargeQuery.action"), // 充值支付状态查询
    QUERY_OIL_CARD_INFO("queryOilCardInfo.action"), //赠品卡/油品卡
    UPDATE_SPEC_SELL_OUT("updateIsSellOutBySellOut.action"),// 单个规格修改停售
    KEEP_WINE("keepWine.action"),// 存酒
    GET_KEEP_WINE_LIST("getKeepWineList.action"),// 查询存酒记录
    TAKE_WINE("takeWine.action"), // 取酒
    GET_KEEP_WINE_POSITION("getShopWineCabinetList.action"),//获取商户已有的酒柜列表
    GET_SMS_CODE("getSmsCode.action"), // 发送短信验证码
    CREATE_WINE_CABINET("createWineCabinet.action"), // 添加酒柜
    DETELE_WINE_CABINET("deleteWineCabinet.action"), //删除酒柜
    GET_FORMULA_INFO_LIST("batchQueryFormulaInfoList.action"), //批量查询配方信息
    /**
     * PING_LOG_UPLOAD is one of the eight paths copied into URI_NOT_HEARY below.
     */
    PING_LOG_UPLOAD("file/pingFileInfo.action"), // Ping日志上传
    UPLOAD_FILE("file/uploadFile.action"), // 普通文件上传服务器
    APP_LOG_UPLOAD("file/uploadCashierLogFile.action"), // 日志文件上传服务器
    APP_HTTP_STATISTICAL_UPLOAD("file/cashReqStatistics.action"), // 请求统计信息上传服务器
    SAAS_HEAVY_ORDER_MULTI_PAY_LIST("queryOrderPayList.action"),//查询订单支付信息
    APP_VERSION_UPDATE("getTargetVersion.action"),//查询app版本号
    PRODUCT_CUSTOM_PRACTICE_INFOS("getCustomPracticeInfos.action"),//查询商品自定义做法信息
    APP_VERSION_UPDATE_NEW("getLastVersion.action"),//查询app版本号
    KDS_GET_BIND_KDS_INFO_LIST("getBindKdsTerm.action"), // 获取绑定信息
    GET_SHOP_TAX_FREE_LIST("getTaxFeeRuleList.action"), //获取商户附加费规则列表
    /**
     * The lone semicolon ends the constant list; new entries go above it, and the comma after the
     * last constant is legal in Java.
     */
    ;

    /**
     * Path string returned by toString; package-private and not final, so an assignment from any
     * class in this package would change the path for every user, since each constant is one
     * shared instance.
     */
    String value;
    /**
     * Read directly from within this package; it is never reassigned after construction here.
     */
    boolean highRequest;

    /**
     * Used only by entries that set the flag explicitly, and each of them passes true.
     */
    HttpUri(String value, boolean highRequest) {
        this.value = value;
        this.highRequest = highRequest;
    }

    /**
     * Sets only the path, so highRequest keeps the default false of a boolean field, which is why
     * most entries are unflagged.
     */
    HttpUri(String value) {
        this.value = value;
    }

    /**
     * Returning value instead of the constant name means concatenation and String.valueOf yield
     * the request path, e.g. a base address plus GET_KEY gives ...getTermKey.action rather than
     * ...GET_KEY; name() still returns the constant name.
     */
    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Built with Arrays.asList, so the list is fixed size: add or remove throws
     * UnsupportedOperationException, while set on an index is allowed. Reading the constants'
     * value fields here works because enum constants are initialized before later static fields.
     * Membership is by string, so contains must be given a path such as heartbeat, not the
     * constant itself.
     */
    static final List<String> URI_NOT_HEARY = Arrays.asList(HEART_BEAT.value,
            PRODUCT_UPDATE.value, PING_LOG_UPLOAD.value,
            MQTT_QUERY_WAIT_LIST.value, MQTT_UPDATE_MSG_STATE.value,
            SAVE_SETTING_CONFIG.value, GET_SETTING_CONFIG.value,
            SAAS_HEAVY_QUERY_DESK_STATE.value);
}
