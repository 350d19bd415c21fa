/*
 * Defines string keys that name fields, mostly for ticket and receipt contents such as table,
 * goods, order, payment, member, shop and QR-code data, as implicitly public static final
 * constants. Each field's value is exactly its own name, so the constant and the literal text are
 * interchangeable. Renaming a field while keeping its literal keeps the key, but editing the
 * literal changes the key every user sees. Being compile-time constants, the values are copied
 * into calling classes, which must be recompiled after a change.
 */
package com.talvatia.pay.saas.constants;

public interface FieldKey {

    /**
     * 桌位人数
     */
    String guestsCount = "guestsCount";

    /**
     * 人均消费额
     */
    String guestsAvgAmt = "guestsAvgAmt";

    /**
     * 应收金额
     */
    String realAmt = "realAmt";

    /**
     * 原桌位名称
     */
    String orgTableName = "orgTableName";

    /**
     * 桌位名称
     */
    String tableName = "tableName";

    /**
     * 开台时间
     */
    String openTableTm = "openTableTm";

    /**
     * 就餐时长
     */
    String dinnerTime = "dinnerTime";

    /**
     * 菜品分组，按分组现实
     */
    String isShowGroupName = "isShowGroupName";

    /**
     * 合并相同的菜品，不需要换行
     */
    String isMergeSameGoods = "isMergeSameGoods";

    /**
     * 商品编号
     */
    String mealCode = "mealCode";

    /**
     * 商品名称
     */
    String goodsName = "goodsName";

    /**
     * 菜品数量
     */
    String goodsNumber = "goodsNumber";

    /**
     * 商品原单价
     */
    String goodsBeforeUnitPrice = "goodsBeforeUnitPrice";

    /**
     * 规格辅助属性
     */

    String attrs = "attrs";


    /**
     * Price keys come in pairs with goodsBeforeUnitPrice and goodsBeforePrice, whose comments mark
     * them as the original price, so each pair's two keys must stay distinct.
     */
    String goodsUnitPrice = "goodsUnitPrice";

    String totalAmt = "totalAmt";

    String goodsAmt = "goodsAmt";

    String goodsBeforePrice = "goodsBeforePrice";

    String goodsDisPercentage = "goodsDisPercentage";

    String goodsClose = "goodsClose";

    //订单实收
    String orderRealAmt = "orderRealAmt";

    /**
     * orderAmt, orderRealAmt and realAmt are three separate keys, so reading the wrong one yields
     * a different amount.
     */
    String orderAmt = "orderAmt";


    String orderPhone = "orderPhone";

    String feeAmt = "feeAmt";

    String payType = "payType";

    String orderType = "orderType";

    String consigneeName = "consigneeName";

    String consigneePhone = "consigneePhone";

    String deliverTime = "deliverTime";

    String expectDeliverTime = "expectDeliverTime";

    //打印时间
    String printTime = "printTime";

    String crtTm = "crtTm";


    //备注
    String remark = "remark";

    //商品备注
    String userMemo = "userMemo";


    //商品备注
    String dishUserMemo = "dishUserMemo";

    //退菜原因
    String dishCancelReason = "dishCancelReason";

    String dishCashierMemo = "dishCashierMemo";


    //自定义数据
    String custom = "custom";


    String promoter = "promoter";

    String couponAmt = "couponAmt";

    String tableStatistics = "tableStatistics";

    String groupStatistics = "groupStatistics";

    String openStage = "openStage";

    String checkOut = "checkOut";

    //交易类型
    String channelType = "channelType";

    //收银员ID
    String cashierId = "cashierId";

    String donationAmt = "donationAmt";

    String donationPoint = "donationPoint";

    String orderNo = "orderNo";


    String orderBarCode = "orderBarCode";

    String thirdOrderNo = "thirdOrderNo";

    /**
     * Ends in a capital NO, unlike orderNo and thirdOrderNo; keys are case-sensitive, so
     * otherOrderNo would not match.
     */
    String otherOrderNO = "otherOrderNO";

    String appSn = "appSn";
    String serialNo = "serialNo";


    //现金实收
    String cashRealAmt = "cashRealAmt";

    //退款总额
    String refundAmt = "refundAmt";

    //结算时间
    String settleTime = "settleTime";

    String commodity = "commodity";

    //加工详情
    String formulaSpec = "formulaSpec";


    String loginTime = "loginTime";


    String logoutTime = "logoutTime";


    String memberName = "memberName";


    String memberCard = "memberCard";

    String memberPhone = "memberPhone";

    String netSalesAmt = "netSalesAmt";

    String netSalesCnt = "netSalesCnt";
    String salesRatio = "salesRatio";




    //小票总数量
    String goodsTotalNumber = "goodsTotalNumber";

    //充值金额
    String rechargeAmt = "rechargeAmt";

    //充值时间
    String rechargeTime = "rechargeTime";

    String phone = "phone";

    String invoiceName = "invoiceName";

    String address = "address";

    String preferentialRemind = "preferentialRemind";

    String tower = "tower";

    String currBalance = "currBalance";

    String memberGiveAccountConsumption = "memberGiveAccountConsumption";

    String shopName = "shopName";

    String shopAddr = "shopAddr";

    String shopPhone = "shopPhone";

    String printerName = "printerName";

    //退款标记
    String refund = "refund";

    String price = "price";

    //单位
    String unit = "unit";

    //账单二维码
    String billQRCode = "billQRCode";

    /**
     * QR-code keys differ in casing: billQRCode, payQRCode and mchntQRCode use QR while
     * integralQrCode uses Qr, and the exact spelling is needed for a match.
     */
    String payQRCode = "payQRCode";

    //商户二维码
    String mchntQRCode = "mchntQRCode";

    //积分二维码
    String integralQrCode = "integralQrCode";

    String mchntLogo = "mchntLogo";

    String integral = "integral";



    //头部文字
    String topRemark = "topRemark";




}
