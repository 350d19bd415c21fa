/*
 * Holds the request body for placing, changing and paying an order: order-level amounts, cashier
 * and table data, print flags, and a list of line items (ProductParam) that carry spec lists and
 * package option goods. OrderMemberDisReqData gathers member discount amounts; payWithCoupon fills
 * the coupon figures, and updateDiscountType turns all the amounts into one primary and one
 * secondary discount type code. Building an OrderParams reads the logged-in user model through
 * LoginCtrl for cloudPrintVer and specialMchntType, so that model must be present before the first
 * instance is made. Service and tax charges can be turned into line items with the
 * ProductParam(OrderTaxInfoModel) constructor.
 */
package com.talvatia.pay.saas.params;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.model.vip.TMCardModel;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Orderパラメータ
 */

public class OrderParams extends BaseParams {

    /**
     * The public flags below have no accessors in this class and are read or written directly as
     * fields.
     */
    public boolean mustOnline = false;
    public boolean multiOrderDone = false; //一卓多订单处理完成
    public boolean showProgress = true;
    /**
     * Starts at 0 and is only a plain public field, so it stays 0 unless a caller sets it.
     */
    public long offlineOrderVersion = 0;//离线模式订单号版本
    /**
     * There is no setter for this field, so getOrderType returns "03" unless something writes the
     * field directly.
     */
    private String orderType = "03";  //! PC端属于02，Pad端属于03
    /**
     * isAllBefourPay tests this code against "02", and the comment on shouldPayAmt says that mode
     * needs shouldPayAmt to be sent.
     */
    private String orderModel = "00"; //00-普通订单  01-自定义套餐  02-预付订单
    private String verType = "";            //周期类型

    /**
     * Both amounts are long values that start at 0 and have plain getters and setters with no
     * checks.
     */
    private long shouldPayAmt = 0;            //应付金额 02-预付订单方式必传
    private long partPayAmt = 0;                //已付金额

    /**
     * Kept as a string code rather than a boolean, and starts empty, so it is neither "0" nor "1"
     * until set.
     */
    private String cashPledgeOrder = ""; //是否押金订单:0-否, 1-是
    private long cashPledgeOrderNo = 0; //抵扣的押金订单编号

    private String userMemo = "";

    private String accountMemo = "";  // 备注信息
    private String accountId;
    /**
     * Read once from the logged-in user model when the object is built, so later changes to that
     * model do not reach an existing instance.
     */
    private int cloudPrintVer = LoginCtrl.getInstance().getUserModel().getCloudPrintVer();
    private String thirdOrderNo = "";//第三方订单号（可用于唯一标记订单）
    private String parentOrderNo = "";//父单号

    /**
     * Has a long getter but a boxed Long setter, so passing null to setCashierDisAmt throws a
     * NullPointerException while unboxing.
     */
    private long cashierDisAmt = 0;//整单优惠总额（整单折扣优惠/整单金额优惠，商户管理端设定，和抹零等无关）
    private long cashReceivedAmt = 0;//实收金额-（若是现金支付方式）不传-由交易支付校验处理
    /**
     * The default of 100 matches the goodsCashierDiscount of 100 that the tax-fee line constructor
     * gives its line item.
     */
    private double cashierDiscount = 100;//! 整单折扣，默认100折
    private long orderDisAmt = 0;//自定义优惠金额：（云打印标识作用）

    private String supportOrderTax = "1";//是否向收银台请求订单附加费（0-否 1-是）
    /**
     * Evaluated each time an instance is built, so it follows LMAppConfig.useAppCalcGoodsAmt as it
     * is at that moment: true gives "1", false gives "0".
     */
    private String preCalGoodsPayAmtSwitch = !LMAppConfig.useAppCalcGoodsAmt ? "0" : "1";//订单商品应付计算开关（0-关 1-开）
    ///////////////////////////服务费附加费///////////////////////
    private List<OrderTaxInfoModel> orderTaxInfoList = new ArrayList<>(6);//订单附加费列表

    /**
     * Read and written only through getOrderCashierId and setOrderCashierId, whose names differ
     * from the field name.
     */
    private String tmOrderCashierId = ""; //服务员ID

    //! 商户经营类型
    private String specialMchntType = LoginCtrl.getInstance().getUserModel().getSpecialMchntType();
    /**
     * The three cashier ids start as empty strings and are stored as given by their setters.
     */
    private String workCashierId = ""; //接单(点餐服务员
    private String openCashierId = ""; //开台服务员
    private String payCashierId = ""; //结账收银员

    /**
     * payType and payTypeExtra are free strings; payAmtExtra holds the amount paid with the second
     * method.
     */
    private String payType = ""; //支付方式
    private String payTypeExtra = ""; //第二支付方式
    private long payAmtExtra = 0;//第二支付方式的实际支付金额

    //////////////////////////折扣、优惠///////////////////////
    private List<DiscountParams> cashierDisList = new ArrayList<>();//优惠列表

    ///////////////////////////商品和加料、套餐///////////////////////
    public List<ProductParam> detailList = new ArrayList<>();

    /////////////////////////////// pad 端使用参数//////////////////////

    public boolean isPrintBackTicket = true; //是否打印后台小票
    /**
     * Both ticket flags default to true, so tickets print unless a caller turns them off.
     */
    public boolean isPrintCustomerTicket = true; //是否打印用户小票
    public boolean isCreditPay = false;//是否是挂账支付方式
    /**
     * When Gson runs with excludeFieldsWithoutExposeAnnotation, this annotation keeps pendingOrder
     * out of both the written and the parsed JSON.
     */
    @Expose(deserialize = false, serialize = false)
    public boolean pendingOrder = false;//是否是待下单订单
    /**
     * Defaults to false and has isDoNotPrint and setDoNotPrint next to the public field.
     */
    public boolean doNotPrint = false;//是否不打印订单小票标识

    /**
     * Public flag with no accessor, defaulting to false.
     */
    public boolean isQueryCustomer = false;//是否查询了用户

    ///////////// 菜品相关/////////////
    private long orderNo = 0;   //订单编号

    //!! 商品列表页-菜品下单之后的属性，由订单下单时由后台返回赋值， invoiceorder查询接口也需要赋值
    private boolean isPreOrder = false;//是否预点过单标识
    /**
     * The table fields below start empty or 0 and are copied in and out unchanged by their
     * accessors.
     */
    private String tableTalvatiaId = "";   //菜品上关联的桌台id
    private String tableTermName = "";//桌台名称
    private long guestsCount = 0; //就餐客人数
    private String tableState = ""; //桌台状态
    /**
     * Stored as the string "1" or "0"; setHeavy and isHeavy are the boolean view of this field.
     */
    private String isMealOrder = "0";//是否是堂食订单 1-是 0-否（默认）

    /**
     * Starts empty, so it matches neither "1" nor "0" until set.
     */
    private String isOrderLocked = "";//订单是否锁定（1-是 0-否）
    private String isPrintSettleList = "";//是否打印结算清单（01-是 其他-否）
    /**
     * Starts empty; the field comment says an empty value lets the system generate the code.
     */
    private String mealCode = "";//取餐码（该字段为空时，将由系统产生取餐码）
    /**
     * Order-level rounding amount; each ProductParam also has its own wipeZeroAmt.
     */
    private long wipeZeroAmt = 0;//抹零金额

    /**
     * Null until setGroupPayReqData is called, so readers must allow for null.
     */
    private GroupPayReqData groupPayReqData; //! 拆分方式的实付金额和优惠数据
    /**
     * Public and null by default, with no accessor in this class.
     */
    public GroupCouponCodeReqData.GroupCouponInfoReq groupCouponCodeReq;

    /**
     * Defaults to false.
     */
    private boolean printConfirmTicket = false; //打印确认小票

    /**
     * Unlike the other lists in this class it starts as null, not as an empty list.
     */
    public List<String> orderNos = null;

    ///open 端会员信息
    private String appOpenId="";  //!! 会员绑定的openId
    /**
     * Null until setPlaceOrderMemberDisReqData is called; the member discount data lives in this
     * object.
     */
    private OrderMemberDisReqData placeOrderMemberDisReqData;//下单会员参数

    //新的确认支付支持部分支付
    private String partPay ="";// 部分支付标识
    /**
     * TextUtils.isEmpty counts both null and "" as empty, so any other partPay value, for example
     * "1", makes this return true.
     */
    public boolean isNewConfirmOrder(){
        return !TextUtils.isEmpty(partPay);
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public OrderMemberDisReqData getPlaceOrderMemberDisReqData() {
        return placeOrderMemberDisReqData;
    }

    public void setPlaceOrderMemberDisReqData(OrderMemberDisReqData placeOrderMemberDisReqData) {
        this.placeOrderMemberDisReqData = placeOrderMemberDisReqData;
    }

    public String getPartPay() {
        return partPay;
    }

    public void setPartPay(String partPay) {
        this.partPay = partPay;
    }

    public void setOpenCashierId(String openCashierId) {
        this.openCashierId = openCashierId;
    }

    public void setWorkCashierId(String workCashierId) {
        this.workCashierId = workCashierId;
    }

    public void setPayCashierId(String payCashierId) {
        this.payCashierId = payCashierId;
    }

    public String getOpenCashierId() {
        return openCashierId;
    }

    public String getWorkCashierId() {
        return workCashierId;
    }

    public String getPayCashierId() {
        return payCashierId;
    }

    public boolean isPrintConfirmTicket() {
        return printConfirmTicket;
    }

    public void setPrintConfirmTicket(boolean printConfirmTicket) {
        this.printConfirmTicket = printConfirmTicket;
    }

    /**
     * 商品参数
     */
    public static class ProductParam {

        /**
         * One order line item; most fields have defaults so a line built with the no-arg
         * constructor is usable after only a few fields are set.
         */
        public long goodsId = 0; //商品id
        /**
         * The field comment says goodsId equals parendId for a plain item, so a mismatch is what
         * marks a derived item.
         */
        public long parendId = 0;//原始商品的id，如：普通商品则goodsId=parendId,根据该参数判断
        public String dishCashierId = "";
        public String goodsEmployeeCommission = "";  // 员工提成
        public String stockZhUnit; //库存量单位
        public String goodsUnit;

        /**
         * Private with a getter and setter, and null by default.
         */
        private String customPackage;

        public String getCustomPackage() {
            return customPackage;
        }

        public void setCustomPackage(String customPackage) {
            this.customPackage = customPackage;
        }


        /**
         * Null until setDetailStandardData is called.
         */
        private DetailStandardModel detailStandardData;  //商品标准数据

        /**
         * The setter appears before its field; Java allows a member to be used before its
         * declaration.
         */
        public void setPreCalculatedGoodsPayAmt(long preCalculatedGoodsPayAmt) {
            this.preCalculatedGoodsPayAmt = preCalculatedGoodsPayAmt;
        }

        /**
         * Has a setter but no getter in this class, and is filled by the tax-fee constructor.
         */
        private long preCalculatedGoodsPayAmt;    //	订单商品的应付金额
        /**
         * The tax-fee constructor stores one tax type id here as a string.
         */
        private String involvedTaxRateStr;  //附加费控制id列表

        public String getInvolvedTaxRateStr() {
            return involvedTaxRateStr;
        }

        public void setInvolvedTaxRateStr(String involvedTaxRateStr) {
            this.involvedTaxRateStr = involvedTaxRateStr;
        }

        /**
         * 由订单附加费生成服务费商品
         */
        public ProductParam(OrderTaxInfoModel orderTaxInfo) {
            // Builds a one-unit service-charge line from a tax record. goodsId comes from the
            // local product store's desk service goods id, and all four price fields take the tax
            // amount. Example: a tax amount of 500 with type id 7 gives goodsPrice,
            // cashierDisPrice, goodsMemberPrice and preCalculatedGoodsPayAmt all 500, and
            // involvedTaxRateStr "7".
            this.goodsId = SqliteProductManager.getInstance().getDeskServiceGoodsId();
            this.goodsNumber = 1;
            this.goodsName = orderTaxInfo.getTaxTypeName();
            // The prices are assigned to fields directly, not through setCashierDisPrice, so
            // isGoodsDiscount keeps its default false; since both prices are equal it would be
            // false either way.
            this.goodsPrice = orderTaxInfo.getTaxAmount();
            this.cashierDisPrice = orderTaxInfo.getTaxAmount();
            this.goodsMemberPrice = orderTaxInfo.getTaxAmount();
            this.preCalculatedGoodsPayAmt =orderTaxInfo.getTaxAmount();
            // Set to 100 here, while a line built with the no-arg constructor starts with
            // goodsCashierDiscount at 0.
            this.goodsCashierDiscount = 100;
            this.detailType = "CUS_NEW_TAXFEE"; //附加费
            this.isFixedPriceGoods = "1";//固定价格为1
            // Adding "" turns whatever getTaxTypeId returns into its string form.
            this.involvedTaxRateStr = orderTaxInfo.getTaxTypeId()+"";
            // Copies the per-tax rounding amount onto the line's own wipeZeroAmt field.
            this.wipeZeroAmt = orderTaxInfo.getWipeZeroAmt();
        }


        /**
         * Per-line rounding amount, separate from the order-level wipeZeroAmt, and 0 unless the
         * tax-fee constructor copies one in.
         */
        private long wipeZeroAmt = 0;//抹零金额

        /**
         * Leaves every field at its declared default, for callers that fill a line field by field.
         */
        public ProductParam() {
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        /**
         * isFixedPriceGoods is a string code; the tax-fee constructor sets "1", and the no-arg
         * constructor leaves it empty.
         */
        public String getIsFixedPriceGoods() {
            return isFixedPriceGoods;
        }

        public void setIsFixedPriceGoods(String isFixedPriceGoods) {
            this.isFixedPriceGoods = isFixedPriceGoods;
        }


        /////////////////////商品搭配的参数
        public List<SfOrderGoodsPracticeParams> goodsPracticeList;//商品做法列表
        /**
         * Null by default, so it is neither a yes nor a no code until set.
         */
        public String isWeighGoods;//是否是称重商品

        /**
         * Defaults to 0 and has no accessor.
         */
        public long goodsMemberPoints;//商品赠送积分数

        public String getGoodsEmployeeCommission() {
            return goodsEmployeeCommission;
        }

        public void setGoodsEmployeeCommission(String goodsEmployeeCommission) {
            this.goodsEmployeeCommission = goodsEmployeeCommission;
        }

        public DetailStandardModel getDetailStandardData() {
            return detailStandardData;
        }

        public void setDetailStandardData(DetailStandardModel detailStandardData) {
            this.detailStandardData = detailStandardData;
        }


        /**
         * Defaults to "1", so a new line counts as confirmed unless set otherwise.
         */
        private String isDishConfirm = "1";  //菜品是否确认标志（0-否, 1-是）
        /**
         * Starts empty rather than "0" or "1".
         */
        private String isOprByPad = "";  //0-否 1-是

        public String getIsDishConfirm() {
            return isDishConfirm;
        }

        public void setIsDishConfirm(String isDishConfirm) {
            this.isDishConfirm = isDishConfirm;
        }

        public String getIsOprByPad() {
            return isOprByPad;
        }

        public void setIsOprByPad(String isOprByPad) {
            this.isOprByPad = isOprByPad;
        }

        /**
         * A double, so quantities need not be whole numbers; there is a getter below but no
         * setter, so writers assign the public field.
         */
        public double goodsNumber;
        public String goodsName;
        /**
         * Public with no accessor; the tax-fee constructor sets it equal to goodsPrice.
         */
        public long goodsMemberPrice;

        public double getGoodsNumber() {
            return goodsNumber;
        }

        /**
         * These three strings start empty and have plain final-parameter setters.
         */
        private String dishTalvatiaId = "";    //! 菜品fuiouId	Y	String(32)
        private String dishCrtTm = "";  //! 菜品创建时间	N	String(15)
        private String dishUpdTm = "";    //! 菜品修改时间	N	String(15)

        public String getDishTalvatiaId() {
            return dishTalvatiaId;
        }

        public void setDishTalvatiaId(final String dishTalvatiaId) {
            this.dishTalvatiaId = dishTalvatiaId;
        }

        public String getDishCrtTm() {
            return dishCrtTm;
        }

        public void setDishCrtTm(final String dishCrtTm) {
            this.dishCrtTm = dishCrtTm;
        }

        public String getDishUpdTm() {
            return dishUpdTm;
        }

        public void setDishUpdTm(final String dishUpdTm) {
            this.dishUpdTm = dishUpdTm;
        }

        /**
         * The tax-fee constructor uses "CUS_NEW_TAXFEE", a value not in the list in this comment.
         */
        private String detailType = ""; //订单详情类型 GOODS 普通商品   CUS_LJ 自定义加料 CUS_TJ 自定义菜品 NORMAL_TJ 普通套餐 CUS_TJ 自定义套餐

        public String getDetailType() {
            return detailType;
        }

        public void setDetailType(final String detailType) {
            this.detailType = detailType;
        }

        /**
         * Starts empty.
         */
        private String printSerialNo = "";

        public String getPrintSerialNo() {
            return printSerialNo;
        }

        public void setPrintSerialNo(final String printSerialNo) {
            this.printSerialNo = printSerialNo;
        }

        /**
         * Getter and setter wrap the public field onlyUpdateThirdDetailNo, which can also be set
         * directly.
         */
        public boolean isOnlyUpdateThirdDetailNo() {
            return onlyUpdateThirdDetailNo;
        }

        public void setOnlyUpdateThirdDetailNo(final boolean onlyUpdateThirdDetailNo) {
            this.onlyUpdateThirdDetailNo = onlyUpdateThirdDetailNo;
        }

        /**
         * Defaults to 0.
         */
        public int fromType = 0;    //	来源类型（用于区分不同渠道/套餐商品），ScteDetailFromType
        /**
         * Stored as a string code; the default "0" is the second case in the field comment.
         */
        public String calcModel = "0";  //商品数量构成	1 标准菜品 0 料理包
        /**
         * Public field with a getter and setter.
         */
        public long prePackageedAmt = 0;//料理包显示的实际价格

        /**
         * Read by setCashierDisPrice, so it must already hold the final price before that setter
         * runs.
         */
        public long goodsPrice = 0; //商品价格
        /**
         * Writing this field directly bypasses the isGoodsDiscount update that setCashierDisPrice
         * does.
         */
        public long cashierDisPrice = 0; //商品优惠价 与商品价格不相等 则标识商品被优惠
        /**
         * Defaults to 0 here, not 100, so callers that want an undiscounted line must set it.
         */
        public double goodsCashierDiscount = 0;//商品折扣 100 0-100
        /**
         * Kept in step with the prices only when setCashierDisPrice is used; setGoodsDiscount or a
         * direct write can set any value.
         */
        public boolean isGoodsDiscount = false;//是否打商品折扣 true

        /**
         * Public, yet also wrapped by isOnlyUpdateThirdDetailNo and setOnlyUpdateThirdDetailNo.
         */
        public boolean onlyUpdateThirdDetailNo = false;

        /**
         * 0 means no detail number has been assigned yet.
         */
        public long detailNo = 0;  //	订单详情编号
        private String thirdDetailNo = "";    //! 第三方订单详情编号
        /**
         * Public field with its own getter and setter.
         */
        public String scteCartNo = "";     //! 商品列表页-购物车编号
        /**
         * Public long that starts at 0.
         */
        public long detailVersion = 0;    //! 订单详情版本（采用时间戳）

        /**
         * Starts as an empty list, but setSpecList stores whatever reference it is given,
         * including null.
         */
        public List<ProductSpecParam> specList = new ArrayList<>();   //多规格列表  加料   多做法
        /**
         * Same as specList: empty by default, replaced as-is by its setter.
         */
        public List<PkgOptionGoodsParams> pkgOptionGoodsList = new ArrayList<>();    //套餐选项列表，选项商品、加料数据

        /**
         * Defaults to the string "0", not to an empty string.
         */
        private String promotionId = "0";   //! 后台通知购物车删除商品中会用到
        /**
         * Defaults to "2", while the codes listed in the comment are written with two digits, such
         * as "02".
         */
        private String goodsPromotionWay = "2"; //! 商品促销方式（01-折扣优惠,02-固定优惠价格，03-第几份半价）

        /**
         * Both extra amounts start at 0.
         */
        public long goodsExtraPrice = 0;      //! 订单详情加收金额
        public long goodsExtraDisPrice = 0;   //! 订单详情加收优惠金额

        /**
         * 是否是固定价格商品，拉起后台没有返回
         */
        private String isFixedPriceGoods = "";  //! 是否是固定价格商品 1-是 0-否（默认, 座位费传 01, 挂账传 02）

        /**
         * Defaults to "0", the new-line case in the field comment.
         */
        private String detailModel = "0"; //! 操作类型（0-新点 1-更改 2-撤单 3-退菜）
        /**
         * Starts empty, which is none of the listed codes.
         */
        private String dishPayState = "";    //! 菜品支付状态 01-未支付 02-已支付 03-被抹零 04-强制折扣 05-权限抹零

        /**
         * Defaults to "1".
         */
        private String dishState = "1";    //! 0-取消下菜 1-下菜
        private String dishUserMemo = "";   //! 拉单点餐备注
        private String dishCashierMemo = "";//! pad拉单点餐备注
        private String disDiscountReason = "";    //! 商品折扣理由
        private String dishCancelReason = "";       //! 商品撤单原因
        /**
         * The print and hurry flags are string codes with defaults "1", "0" and "0"; dishHasFinish
         * starts empty.
         */
        public String kitchenPrint = "1";    //! 是否厨打 N 1-是，0-否
        public String dishPrintState = "0";    //! N 菜品打印状态（0-未打印，1-已打印） 主清单
        public String dishHasHurried = "0"; //! N 菜品催餐 (0-正常、1-催餐） 主清单
        public String dishHasFinish = "";//! N 做菜完成时间

        /**
         * Defaults to false.
         */
        public boolean confirmZero = false;    //! 标识是否是零元下单、付
        /**
         * Public field with no accessor, starting empty.
         */
        public String goodsBasket = "";    //! 所属篮筐

        public List<ProductSpecParam> getSpecList() {
            return specList;
        }

        public void setStockZhUnit(String stockZhUnit) {
            this.stockZhUnit = stockZhUnit;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        public void setSpecList(List<ProductSpecParam> specList) {
            this.specList = specList;
        }

        public long getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(long goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public long getCashierDisPrice() {
            return cashierDisPrice;
        }

        /**
         * isGoodsDiscount is computed from the current goodsPrice, so set the price first.
         * Example: goodsPrice 1000 then setCashierDisPrice(800) gives true;
         * setCashierDisPrice(1000) gives false. A later setGoodsPrice does not recompute the flag.
         */
        public void setCashierDisPrice(long cashierDisPrice) {
            this.cashierDisPrice = cashierDisPrice;
            isGoodsDiscount = cashierDisPrice != goodsPrice;
        }

        public boolean isGoodsDiscount() {
            return isGoodsDiscount;
        }

        public void setGoodsDiscount(boolean goodsDiscount) {
            isGoodsDiscount = goodsDiscount;
        }

        public double getGoodsCashierDiscount() {
            return goodsCashierDiscount;
        }

        public void setGoodsCashierDiscount(double goodsCashierDiscount) {
            this.goodsCashierDiscount = goodsCashierDiscount;
        }

        public String getDishState() {
            return dishState;
        }

        public void setDishState(String dishState) {
            this.dishState = dishState;
        }

        public String getDishUserMemo() {
            return dishUserMemo;
        }

        public void setDishUserMemo(String dishUserMemo) {
            this.dishUserMemo = dishUserMemo;
        }

        public String getDishCashierMemo() {
            return dishCashierMemo;
        }

        public void setDishCashierMemo(String dishCashierMemo) {
            this.dishCashierMemo = dishCashierMemo;
        }

        public String getDisDiscountReason() {
            return disDiscountReason;
        }

        public String getDishCancelReason() {
            return dishCancelReason;
        }

        public void setDishCancelReason(String dishCancelReason) {
            this.dishCancelReason = dishCancelReason;
        }

        public void setDisDiscountReason(String disDiscountReason) {
            this.disDiscountReason = disDiscountReason;
        }

        public long getDetailNo() {
            return detailNo;
        }

        public void setDetailNo(long detailNo) {
            this.detailNo = detailNo;
        }

        public String getThirdDetailNo() {
            return thirdDetailNo;
        }

        public String getScteCartNo() {
            return scteCartNo;
        }

        public void setScteCartNo(String scteCartNo) {
            this.scteCartNo = scteCartNo;
        }

        public long getDetailVersion() {
            return detailVersion;
        }

        public void setDetailVersion(long detailVersion) {
            this.detailVersion = detailVersion;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public String getGoodsPromotionWay() {
            return goodsPromotionWay;
        }

        public void setGoodsPromotionWay(String goodsPromotionWay) {
            this.goodsPromotionWay = goodsPromotionWay;
        }

        public List<PkgOptionGoodsParams> getPkgOptionGoodsList() {
            return pkgOptionGoodsList;
        }

        public void setPkgOptionGoodsList(List<PkgOptionGoodsParams> pkgOptionGoodsList) {
            this.pkgOptionGoodsList = pkgOptionGoodsList;
        }

        public String getDishHasHurried() {
            return dishHasHurried;
        }

        public void setDishHasHurried(String dishHasHurried) {
            this.dishHasHurried = dishHasHurried;
        }

        public boolean isConfirmZero() {
            return confirmZero;
        }

        public void setConfirmZero(boolean confirmZero) {
            this.confirmZero = confirmZero;
        }

        public String getCalcModel() {
            return calcModel;
        }

        public void setCalcModel(String calcModel) {
            this.calcModel = calcModel;
        }

        public long getPrePackageedAmt() {
            return prePackageedAmt;
        }

        public void setPrePackageedAmt(long prePackageedAmt) {
            this.prePackageedAmt = prePackageedAmt;
        }

        public String getKitchenPrint() {
            return kitchenPrint;
        }

        public void setKitchenPrint(String kitchenPrint) {
            this.kitchenPrint = kitchenPrint;
        }

        public String getDishPrintState() {
            return dishPrintState;
        }

        public void setDishPrintState(String dishPrintState) {
            this.dishPrintState = dishPrintState;
        }

        public String getDishHasFinish() {
            return dishHasFinish;
        }

        public void setDishHasFinish(String dishHasFinish) {
            this.dishHasFinish = dishHasFinish;
        }

        public String getDishCashierId() {
            return dishCashierId;
        }

        public void setDishCashierId(String dishCashierId) {
            this.dishCashierId = dishCashierId;
        }

        public long getGoodsExtraPrice() {
            return goodsExtraPrice;
        }

        public void setGoodsExtraPrice(long goodsExtraPrice) {
            this.goodsExtraPrice = goodsExtraPrice;
        }

        public long getGoodsExtraDisPrice() {
            return goodsExtraDisPrice;
        }

        public void setGoodsExtraDisPrice(long goodsExtraDisPrice) {
            this.goodsExtraDisPrice = goodsExtraDisPrice;
        }

        public String getDetailModel() {
            return detailModel;
        }

        public void setDetailModel(String detailModel) {
            this.detailModel = detailModel;
        }

        public String getDishPayState() {
            return dishPayState;
        }

        public void setDishPayState(String dishPayState) {
            this.dishPayState = dishPayState;
        }

        public void setThirdDetailNo(String thirdDetailNo) {

        }
    }

    /**
     * 多规格参数
     */
    public static class ProductSpecParam {

        /**
         * Spec choice on a line; specId and specDetailId are the two values the short constructor
         * takes.
         */
        public long specId;   //	规格id
        public long specDetailId; //!	多规格明细Id
        public String specName; //	规格名称
        public String specDetailDesc;   //多规格明细描述	N	String(128)
        public String specType; //	规格类型	N	String(128)
        /**
         * 0 means no template goods id.
         */
        public long detailTempId = 0;    //	自定义菜品的菜品模板商品ID
        public long detailExtraPrice; //	加料加收金额
        /**
         * Defaults to "1", the first format in the comment.
         */
        public String isUpPackagePrice = "1";  //加价格式	1 单价 0 套价
        /**
         * Defaults to 1.
         */
        public int count = 1; //多做法存口味数量
        /**
         * Null until set.
         */
        public String markupType; //N 加收类型 1-团财(加收) 2-附属(加收) 3-不团财(不加收) 4-不附属(不加收) 5-价格覆盖

        public long getSpecId() {
            return specId;
        }

        public void setSpecId(long specId) {
            this.specId = specId;
        }

        public long getSpecDetailId() {
            return specDetailId;
        }

        public void setSpecDetailId(long specDetailId) {
            this.specDetailId = specDetailId;
        }

        /**
         * Sets only the two ids; the other fields keep their defaults, so count is 1 and
         * isUpPackagePrice is "1".
         */
        public ProductSpecParam(long specId, long specDetailId) {
            this.specId = specId;
            this.specDetailId = specDetailId;
        }

        public ProductSpecParam() {
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public String getSpecDetailDesc() {
            return specDetailDesc;
        }

        public void setSpecDetailDesc(String specDetailDesc) {
            this.specDetailDesc = specDetailDesc;
        }

        public String getSpecType() {
            return specType;
        }

        public void setSpecType(String specType) {
            this.specType = specType;
        }

        public long getDetailTempId() {
            return detailTempId;
        }

        public void setDetailTempId(long detailTempId) {
            this.detailTempId = detailTempId;
        }

        public long getDetailExtraPrice() {
            return detailExtraPrice;
        }

        public void setDetailExtraPrice(long detailExtraPrice) {
            this.detailExtraPrice = detailExtraPrice;
        }

        public String getIsUpPackagePrice() {
            return isUpPackagePrice;
        }

        public void setIsUpPackagePrice(String isUpPackagePrice) {
            this.isUpPackagePrice = isUpPackagePrice;
        }


        public String getMarkupType() {
            return markupType;
        }

        public void setMarkupType(String markupType) {
            this.markupType = markupType;
        }
    }

    /**
     * 套餐搭配商品参数
     */
    public static class PkgOptionGoodsParams {

        /**
         * One option good inside a package line; the short constructor sets goodsId and
         * goodsPkgeRelateId.
         */
        public long goodsId;   //	选项商品id（指选项分类下的商品）
        public long goodsPkgeRelateId;   //	商品套餐关系ID

        public long getChangedSpecDetailId() {
            return changedSpecDetailId;
        }

        public void setChangedSpecDetailId(final long changedSpecDetailId) {
            this.changedSpecDetailId = changedSpecDetailId;
        }

        /**
         * Declared after its accessors; private and 0 by default.
         */
        private long changedSpecDetailId;//1新增 修改时改变的商品做法

        /**
         * Public long with a getter and setter.
         */
        public long pkgGoodsExtraPrice;   //	套餐商品加收金额	Y	Long
        /**
         * Defaults to 1.
         */
        public double pkgGoodsCopies = 1;//	选项商品份数	N	Double

        /**
         * Starts as an empty list; setOptionSpecList stores the given reference as is.
         */
        public List<PkgOptionSpecParams> optionSpecList = new ArrayList<>();    //套餐选项商品的多规格列表	N	List<PkgOptionGoodsSpecParams>
        /**
         * thirdDetailNo and detailNo here have working setters and start as "" and 0.
         */
        private String thirdDetailNo = ""; //第三方订单详情编号
        private long detailNo = 0; //订单详情编号

        /**
         * Private quantity with accessors; it starts at 0.0, unlike pkgGoodsCopies, which starts
         * at 1.
         */
        private double goodsNumber;
        private String goodsName;
        private String packageDishMemo;//菜品对应的用户备注

        public PkgOptionGoodsParams() {

        }

        /**
         * Leaves pkgGoodsCopies at 1, optionSpecList empty and goodsNumber at 0.
         */
        public PkgOptionGoodsParams(long goodsId, long goodsPkgeRelateId) {
            this.goodsId = goodsId;
            this.goodsPkgeRelateId = goodsPkgeRelateId;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public long getGoodsPkgeRelateId() {
            return goodsPkgeRelateId;
        }

        public void setGoodsPkgeRelateId(long goodsPkgeRelateId) {
            this.goodsPkgeRelateId = goodsPkgeRelateId;
        }

        public List<PkgOptionSpecParams> getOptionSpecList() {
            return optionSpecList;
        }

        public void setOptionSpecList(List<PkgOptionSpecParams> optionSpecList) {
            this.optionSpecList = optionSpecList;
        }

        public long getPkgGoodsExtraPrice() {
            return pkgGoodsExtraPrice;
        }

        public void setPkgGoodsExtraPrice(long pkgGoodsExtraPrice) {
            this.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
        }

        public double getPkgGoodsCopies() {
            return pkgGoodsCopies;
        }

        public void setPkgGoodsCopies(double pkgGoodsCopies) {
            this.pkgGoodsCopies = pkgGoodsCopies;
        }

        public String getThirdDetailNo() {
            return thirdDetailNo;
        }

        public void setThirdDetailNo(final String thirdDetailNo) {
            this.thirdDetailNo = thirdDetailNo;
        }

        public long getDetailNo() {
            return detailNo;
        }

        public void setDetailNo(final long detailNo) {
            this.detailNo = detailNo;
        }

        public double getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(final double goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(final String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPackageDishMemo() {
            return packageDishMemo;
        }

        public void setPackageDishMemo(final String packageDishMemo) {
            this.packageDishMemo = packageDishMemo;
        }

    }

    /**
     * Adds only detailName to the inherited spec fields, so count still defaults to 1 and
     * isUpPackagePrice to "1".
     */
    public static class PkgOptionSpecParams extends ProductSpecParam {
        public String detailName;

        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }
    }

    /**
     * Returns the field declared further down; it is null until setBuffetEndTimeLimit is called.
     */
    public String getBuffetEndTimeLimit() {
        return buffetEndTimeLimit;
    }

    /**
     * Defaults to false and has plain accessors.
     */
    private boolean orderChange;

    public boolean isOrderChange() {
        return orderChange;
    }

    public void setOrderChange(boolean orderChange) {
        this.orderChange = orderChange;
    }

    public String getPayTypeExtra() {
        return payTypeExtra;
    }

    public void setPayTypeExtra(String payTypeExtra) {
        this.payTypeExtra = payTypeExtra;
    }

    /**
     * Overloaded with setCashReceivedAmt(Long) further down; a primitive long argument selects
     * this one.
     */
    public void setCashReceivedAmt(long cashReceivedAmt) {
        this.cashReceivedAmt = cashReceivedAmt;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public long getPayAmtExtra() {
        return payAmtExtra;
    }

    public String getSupportOrderTax() {
        return supportOrderTax;
    }

    public void setSupportOrderTax(String supportOrderTax) {
        this.supportOrderTax = supportOrderTax;
    }

    public void setBuffetEndTimeLimit(String buffetEndTimeLimit) {
        this.buffetEndTimeLimit = buffetEndTimeLimit;
    }

    private String buffetEndTimeLimit;


    public void setPayAmtExtra(long payAmtExtra) {
        this.payAmtExtra = payAmtExtra;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    /**
     * The argument is unboxed into the long field, so null throws a NullPointerException.
     */
    public void setCashierDisAmt(Long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    /**
     * Declared between methods; it starts at 0 and has plain accessors.
     */
    private long notInDiscountAmt;

    public long getNotInDiscountAmt() {
        return notInDiscountAmt;
    }

    public void setNotInDiscountAmt(long notInDiscountAmt) {
        this.notInDiscountAmt = notInDiscountAmt;
    }


    public List<ProductParam> getDetailList() {
        return detailList;
    }


    public void setDetailList(List<ProductParam> detailList) {
        this.detailList = detailList;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getCashReceivedAmt() {
        return cashReceivedAmt;
    }

    /**
     * Chosen for a Long argument; a null argument fails with a NullPointerException when unboxed.
     */
    public void setCashReceivedAmt(Long cashReceivedAmt) {
        this.cashReceivedAmt = cashReceivedAmt;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public void setCashierDiscount(double cashierDiscount) {
        this.cashierDiscount = cashierDiscount;
    }


    public List<DiscountParams> getCashierDisList() {
        return cashierDisList;
    }

    public void setCashierDisList(List<DiscountParams> cashierDisList) {
        this.cashierDisList = cashierDisList;
    }

    public boolean isPendingOrder() {
        return pendingOrder;
    }

    public void setPendingOrder(boolean pendingOrder) {
        this.pendingOrder = pendingOrder;
    }


    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isPreOrder() {
        return isPreOrder;
    }

    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
    }


    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getTableState() {
        return tableState;
    }

    public void setTableState(String tableState) {
        this.tableState = tableState;
    }


    public String getTableTermName() {
        return tableTermName;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }


    public long getGuestsCount() {
        return guestsCount;
    }

    public void setGuestsCount(long guestsCount) {
        this.guestsCount = guestsCount;
    }

    public String getIsOrderLocked() {
        return isOrderLocked;
    }

    public void setIsOrderLocked(String isOrderLocked) {
        this.isOrderLocked = isOrderLocked;
    }

    public String getIsPrintSettleList() {
        return isPrintSettleList;
    }

    public void setIsPrintSettleList(String isPrintSettleList) {
        this.isPrintSettleList = isPrintSettleList;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }

    public GroupPayReqData getGroupPayReqData() {
        return groupPayReqData;
    }

    public void setGroupPayReqData(GroupPayReqData groupPayReqData) {
        this.groupPayReqData = groupPayReqData;
    }

    public String getCashPledgeOrder() {
        return cashPledgeOrder;
    }

    public void setCashPledgeOrder(String cashPledgeOrder) {
        this.cashPledgeOrder = cashPledgeOrder;
    }

    public long getCashPledgeOrderNo() {
        return cashPledgeOrderNo;
    }

    public void setCashPledgeOrderNo(long cashPledgeOrderNo) {
        this.cashPledgeOrderNo = cashPledgeOrderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Maps the boolean to the string field: true stores "1" and false stores "0".
     */
    public void setHeavy(boolean isHeavy) {
        isMealOrder = isHeavy ? "1" : "0";
    }

    /**
     * True only when isMealOrder is exactly "1"; the default "0" or any other value gives false.
     */
    public boolean isHeavy() {
        return "1".equals(isMealOrder);
    }

    /**
     * Reads tmOrderCashierId, and setOrderCashierId writes the same field.
     */
    public String getOrderCashierId() {
        return tmOrderCashierId;
    }

    public void setOrderCashierId(String tmOrderCashierId) {
        this.tmOrderCashierId = tmOrderCashierId;
    }

    public List<OrderTaxInfoModel> getOrderTaxInfoList() {
        return orderTaxInfoList;
    }

    public void setOrderTaxInfoList(List<OrderTaxInfoModel> orderTaxInfoList) {
        this.orderTaxInfoList = orderTaxInfoList;
    }

    public long getOrderDisAmt() {
        return orderDisAmt;
    }

    public void setOrderDisAmt(long orderDisAmt) {
        this.orderDisAmt = orderDisAmt;
    }

    public boolean isDoNotPrint() {
        return doNotPrint;
    }

    public void setDoNotPrint(boolean doNotPrint) {
        this.doNotPrint = doNotPrint;
    }

    public String getAccountMemo() {
        return accountMemo;
    }

    public void setAccountMemo(String accountMemo) {
        this.accountMemo = accountMemo;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setOrderModel(String orderModel) {
        this.orderModel = orderModel;
    }

    public String getOrderModel() {
        return orderModel;
    }

    public String getVerType() {
        return verType;
    }

    public void setVerType(String verType) {
        this.verType = verType;
    }

    public long getShouldPayAmt() {
        return shouldPayAmt;
    }

    public void setShouldPayAmt(long shouldPayAmt) {
        this.shouldPayAmt = shouldPayAmt;
    }

    public long getPartPayAmt() {
        return partPayAmt;
    }

    public void setPartPayAmt(long partPayAmt) {
        this.partPayAmt = partPayAmt;
    }

    //是否预付订单
    public boolean isAllBefourPay() {
        // True only for the code "02"; the default "00" gives false.
        return "02".equals(orderModel);
    }

    /**
     * Payment data for one part of a split payment, attached to the order through
     * setGroupPayReqData.
     */
    public static class GroupPayReqData {

        public String payType;//此次支付过程的支付方式
        public boolean groupPayInExtra;//此次支付过程是否用于支付附加费
        /**
         * Has no accessor and is not set by the constructor, so it stays 0 until assigned
         * directly.
         */
        public long groupFaceTotalAmt;//此次支付过程的商品总金面额（含份额金额和抹零金额）
        /**
         * Null after construction because the constructor does not set it.
         */
        public List<DiscountParams> cashierDisList;

        /**
         * Sets only payType and groupPayInExtra.
         */
        public GroupPayReqData(String payType, boolean groupPayInExtra) {
            this.payType = payType;
            this.groupPayInExtra = groupPayInExtra;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public boolean isGroupPayInExtra() {
            return groupPayInExtra;
        }

        public void setGroupPayInExtra(boolean groupPayInExtra) {
            this.groupPayInExtra = groupPayInExtra;
        }

        public List<DiscountParams> getCashierDisList() {
            return cashierDisList;
        }

        public void setCashierDisList(List<DiscountParams> cashierDisList) {
            this.cashierDisList = cashierDisList;
        }
    }

    /**
     * 优惠券参数
     */
    public static class CouponParam extends BaseModel {
        /**
         * Built by payWithCoupon, which passes an empty couponId.
         */
        public String couponId; //优惠券主键
        public String couponName; //优惠券名称
        public long couponFee;  //优惠券金额
        public long mchntCouponId;  //商户优惠券ID
        /**
         * payWithCoupon copies the discount detail's disSum here and keeps only entries where it
         * is above 0.
         */
        public long disSum;

        /**
         * Stores the five values as given, with no checks.
         */
        public CouponParam(String couponId, String couponName, long couponFee, long mchntCouponId, long disSum) {
            this.couponId = couponId;
            this.couponName = couponName;
            this.couponFee = couponFee;
            this.mchntCouponId = mchntCouponId;
            this.disSum = disSum;
        }
    }

    /**
     * 定时卡，商品参数
     */
    public static class TimeCardParam extends BaseModel {
        /**
         * Starts empty, and the list at the end starts as an empty list.
         */
        public String cardName = ""; //卡名称
        public long da = 0;
        public long ca = 0;
        public long c;
        public long u;


        public List<TimeCardGoodParam> gt = new ArrayList<>();

    }

    public static class TimeCardGoodParam {
        public long i;
        public long t;

        public TimeCardGoodParam(long i, long t) {
            this.i = i;
            this.t = t;
        }
    }

    /**
     * 团购券参数
     */
    public static class GroupCouponCodeParam extends BaseModel {

        /**
         * Fields are public and uninitialised, so strings start as null and numbers as 0.
         */
        public String dealTitle;    //套餐名称
        public long dealValue; //套餐金额(单位分)
        public long couponBuyPrice;
        /**
         * An int, unlike the long amounts around it.
         */
        public int counts; //团购券数量
        public String platformTitle;    //平台名称
        public String payType;  //支付方式
        public String couponCode; //团购码
        public String couponType; //团券类型
        public String couponOperType; //券码操作方式(01-闪惠,02-自动查询,03-手动查询)
        public String verifyToken; //平台token

        public String termSN; //	终端编号
    }

    /**
     * 会员商品参数
     */
    public static class OrderMemberDisReqData implements Serializable {

        /**
         * Member discount data sent with an order; it is Serializable, and its constructor runs
         * reset so the string fields start as "" rather than null.
         */
        private String memberOpenId;        //! 用户OpenId
        private String appOpenId;
        /**
         * updateDiscountType writes only "00", "01", "02", "03", "04" or "05" here.
         */
        private String discountType; //优惠类型（00-无优惠/固定率打折/按规则打折、 01-积分抵扣、02-优惠券抵扣, 03-会员等级优惠, 04-会员价, 05-天优惠）
        /**
         * updateDiscountType leaves "00", "01" or "02" here, and always "00" when discountType
         * took the secondary code.
         */
        private String discountTypeExtra;//第二优惠类型（00-无、01-积分抵扣、02-优惠券抵扣）
        /**
         * Cleared by resetAmt.
         */
        private long integral;//! 积分个数	N/A	Long(10,0)
        private long integralDeductionAmt;//! 抵扣收银金额	N/A	Long(10,0)
        /**
         * Set by payWithCoupon from the coupon total and zeroed by updateDiscountType when
         * memberPoints is above 0.
         */
        private long couponAmt;//!	优惠券总抵扣收银金额	N/A	Long(10,0)
        private long memberLevelDisAmt;//! 等级折扣优惠（下单返回）	N/A	Long(10,0)
        private long memberPriceDisAmt;//! 会员价优惠（下单返回）	N/A	Long(10,0)
        private long memberDayDisAmt;//! 天折扣优惠额（下单返回）	N/A	Long(10,0)
        /**
         * A positive value makes updateDiscountType pick "04" and zero the integral deduction and
         * coupon amounts.
         */
        private long memberPoints;
        /**
         * payWithCoupon stores the selected coupons here as JSON; resetDiscountType empties it.
         */
        private String manyCouponJSON;
        /**
         * Neither reset path touches this total, so it keeps its value across reset calls.
         */
        private long totalMemberDisAmt;
        private String cardsGoodsJson;
        private String goodsDetailJSON;//!计时商品列表
        /**
         * Any value above 0 makes updateDiscountType return early with both codes set to "00".
         */
        private long totalTimeAmt = 0;//！计时结账总费用

        /**
         * There is no setter in this class; resetDiscountType and resetAmt(true) set the value
         * back to 0.
         */
        public long getTotalTimeAmt() {
            return totalTimeAmt;
        }

        /**
         * Calling reset here fills the codes with "00" and the strings with "", so getters do not
         * return null after construction, except getUserPw.
         */
        public OrderMemberDisReqData() {
            reset();
        }

        /**
         * Runs both resets with cleanTimeGds true, which clears every field except
         * totalMemberDisAmt and userPw.
         */
        public void reset() {
            resetDiscountType();
            resetAmt(true);
        }

        /**
         * Clears the discount codes, coupon data, JSON strings, open ids and the timed total, but
         * leaves integral and member discount amounts alone.
         */
        public void resetDiscountType() {
            totalTimeAmt = 0;
            memberOpenId = "";
            appOpenId = "";
            manyCouponJSON = "";
            goodsDetailJSON = "";
            cardsGoodsJson = "";
            discountTypeExtra = "00";
            discountType = "00";
            couponAmt = 0;
            couponGoodsDisAmt = 0;
        }

        /**
         * Clears member amounts and open ids. With cleanTimeGds false, totalTimeAmt and
         * goodsDetailJSON survive; for example a totalTimeAmt of 3000 stays 3000.
         */
        public void resetAmt(boolean cleanTimeGds) {
            memberOpenId = "";
            appOpenId = "";
            memberPoints = 0;
            memberDayDisAmt = 0;
            memberPriceDisAmt = 0;
            memberLevelDisAmt = 0;
            integralDeductionAmt = 0;
            integral = 0;
            if (cleanTimeGds) {
                totalTimeAmt = 0;
                goodsDetailJSON = "";
            }

        }

        /**
         * Drops the secondary points-deduction code once its amount is 0; only discountTypeExtra
         * is checked, so a primary discountType of "01" is left as it is.
         */
        public void amtCheck() {
            if (integralDeductionAmt == 0) {
                if ("01".equals(discountTypeExtra)) {
                    discountTypeExtra = "00";
                }
            }

        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public String getDiscountTypeExtra() {
            return discountTypeExtra;
        }

        public void setDiscountTypeExtra(String discountTypeExtra) {
            this.discountTypeExtra = discountTypeExtra;
        }

        public long getIntegral() {
            return integral;
        }

        public void setIntegral(long integral) {
            this.integral = integral;
        }

        public long getIntegralDeductionAmt() {
            return integralDeductionAmt;
        }

        public void setIntegralDeductionAmt(long integralDeductionAmt) {
            this.integralDeductionAmt = integralDeductionAmt;
        }

        public long getCouponAmt() {
            return couponAmt;
        }

        public void setCouponAmt(long couponAmt) {
            this.couponAmt = couponAmt;
        }

        public String getAppOpenId() {
            return appOpenId;
        }

        public void setAppOpenId(String appOpenId) {
            this.appOpenId = appOpenId;
        }

        public long getMemberLevelDisAmt() {
            return memberLevelDisAmt;
        }

        public void setMemberLevelDisAmt(long memberLevelDisAmt) {
            this.memberLevelDisAmt = memberLevelDisAmt;
        }

        public long getMemberPriceDisAmt() {
            return memberPriceDisAmt;
        }

        public void setMemberPriceDisAmt(long memberPriceDisAmt) {
            this.memberPriceDisAmt = memberPriceDisAmt;
        }

        public long getMemberDayDisAmt() {
            return memberDayDisAmt;
        }

        public void setMemberDayDisAmt(long memberDayDisAmt) {
            this.memberDayDisAmt = memberDayDisAmt;
        }

        public long getMemberPoints() {
            return memberPoints;
        }

        public void setMemberPoints(long memberPoints) {
            this.memberPoints = memberPoints;
        }

        public String getManyCouponJSON() {
            return manyCouponJSON;
        }

        public void setManyCouponJSON(String manyCouponJSON) {
            this.manyCouponJSON = manyCouponJSON;
        }

        public long getTotalMemberDisAmt() {
            return totalMemberDisAmt;
        }

        public void setTotalMemberDisAmt(long totalMemberDisAmt) {
            this.totalMemberDisAmt = totalMemberDisAmt;
        }

        public String getMemberOpenId() {
            return memberOpenId;
        }

        public void setMemberOpenId(String memberOpenId) {
            this.memberOpenId = memberOpenId;
        }

        public String getCardsGoodsJson() {
            return cardsGoodsJson;
        }

        public void setCardsGoodsJson(String cardsGoodsJson) {
            this.cardsGoodsJson = cardsGoodsJson;
        }

        /**
         * Private, not set by either reset path, and not included in toString.
         */
        private String userPw;

        public String getUserPw() {
            return userPw;
        }

        public void setUserPw(String userPw) {
            this.userPw = userPw;
        }

        //判断是否使用了积分抵扣
        public boolean hasPointDecut() {
            // Checks both slots because updateDiscountType can move "01" from discountTypeExtra
            // into discountType.
            return "01".equals(discountType) || "01".equals(discountTypeExtra);
        }

        /**
         * Cleared by resetDiscountType; it has no accessor in this class.
         */
        private long couponGoodsDisAmt;

        /**
         * Sets couponAmt to the reported total and serialises the chosen coupons into
         * manyCouponJSON. It does not change the discount codes; updateDiscountType derives them
         * from couponAmt later.
         */
        public void payWithCoupon(CouponDisData disData) {
            couponAmt = disData.getCouponTotalDisAmt();
            List<CouponParam> list = new ArrayList<>();
            for (CouponDisDetailData dd : disData.getDetailList()) {
                // Keeps only entries marked "1" with a positive disSum. Example: A selected with
                // disSum 2 and B selected with disSum 0 gives a list holding only A; no match
                // still serialises an empty list.
                if ("1".equals(dd.getHasSelected()) && dd.getDisSum() > 0) {
                    list.add(new CouponParam("", dd.getCouponName(), dd.getCouponDisAmt(), dd.getMchntCouponId(), dd.getDisSum()));
                }
            }
            manyCouponJSON = ObjectJsonMapper.toJson(list);
        }

        /**
         * Starts both codes at "00"; later checks overwrite earlier ones. Example: day 100 and
         * level 50 gives "03"; price or points above 0 gives "04". A coupon above 0 sets the
         * secondary code to "02" even when integral deduction is also above 0.
         */
        public void updateDiscountType() {
            discountTypeExtra = "00";
            discountType = "00";
            // The early return also leaves every amount unchanged, including couponAmt and
            // integralDeductionAmt.
            if( totalTimeAmt>0){//！计时结账不使用会员优惠，discountType 保持 00
                return ;
            }
            if (memberDayDisAmt > 0) {
                discountType = "05";
            }
            if (memberLevelDisAmt > 0) {
                discountType = "03";
            }
            // Any positive member points move the primary code to "04", even when member price
            // discount is 0.
            if (memberPriceDisAmt > 0 || memberPoints > 0) {
                discountType = "04";
            }
            if (integralDeductionAmt > 0) {
                discountTypeExtra = "01";//积分抵扣
            }
            if (couponAmt > 0) {
                discountTypeExtra = "02";//优惠券
            }
            // Zeroes the two deduction amounts, so a later hasPointDecut or amtCheck sees no
            // deduction.
            if (memberPoints > 0) {
                discountTypeExtra = "00";
                integralDeductionAmt = 0;
                couponAmt = 0;
            }
            // Moves a lone secondary code up. Example: only couponAmt 300 gives discountType "02"
            // and discountTypeExtra "00".
            if ("00".equals(discountType) && !"00".equals(discountTypeExtra)) {
                discountType = discountTypeExtra;
                discountTypeExtra = "00";
            }
        }

        public void payWithTimeCard(Set<TMCardModel> payByCardArray, final OrderModel order) {

        }

        /**
         * Prints the codes and amounts only; appOpenId, userPw, totalMemberDisAmt and the JSON
         * strings are left out.
         */
        @Override
        public String toString() {
            return "OrderMemberDisReqData{" +
                    " memberOpenId='" + memberOpenId + '\'' +
                    ", discountType='" + discountType + '\'' +
                    ", discountTypeExtra='" + discountTypeExtra + '\'' +
                    ", integral=" + integral +
                    ", integralDeductionAmt=" + integralDeductionAmt +
                    ", couponAmt=" + couponAmt +
                    ", memberLevelDisAmt=" + memberLevelDisAmt +
                    ", memberPriceDisAmt=" + memberPriceDisAmt +
                    ", memberDayDisAmt=" + memberDayDisAmt +
                    ", memberPoints=" + memberPoints +
                    ", totalTimeAmt=" + totalTimeAmt +
                    '}';
        }
    }
}
