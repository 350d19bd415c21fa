/*
 * Holds one order line (a dish or goods item) read from server JSON, together with the amounts,
 * discount ratio, spec summaries and package children derived from it. parseWithJSON is the full
 * path: it reads the price fields, runs updateData to set totalAmt, totalDisAmt and totalDiscount,
 * then parses specs and package children (each child is parsed the same way), maps translated
 * names in, builds spec summaries, and reads practices and table data. parseWithJSONForKDS reads a
 * smaller set of fields for the kitchen display and builds kdsSpecInfo from the counted specs. The
 * raw JSON is kept in optJSONObjectJSON, so customPrintChangeJson can patch prices into it and
 * resetApplyOrderProduct can parse it again. countSpecList doubles as a built-once guard for
 * parseSpecNames, so later parses reuse the first spec summary. Lines are merged with
 * applyOrderProductModel, compared by goodsSn of productModell, and are equal when detailNo,
 * thirdDetailNo and scteCartNo all match.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.OrderSpecModel;
import com.talvatia.pay.saas.model.PriceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.SfOrderGoodsPracticeParams;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商户订单商品model
 */
@SuppressWarnings("unused")
public class OrderProductModel extends PriceModel implements Comparable<OrderProductModel> {
    private long goodsId;// 商品ID
    private List<OrderSpecModel> specList;// 商品规格 后台发送过来的
    /**
     * Boxed; parseWithJSON fills it with optLong, so after parsing it is 0 rather than null when
     * the key is missing.
     */
    private Long specExtraPrice;// 优惠后商品规格加价
    private Long goodsBasePrice;// 商品基准价格
    /**
     * Fractional for weighed goods; it is the quantity used with goodsPrice and cashierDisPrice
     * when totals are derived, and getLabelCount rounds it up.
     */
    private double goodsNumber;// 购买数量 可以为小数(重量商品)
    /**
     * Both parsers set it equal to goodsNumber; applyOrderProductModel then adds each merged
     * line's goodsNumber to it, while goodsNumber itself stays unchanged.
     */
    private double totalGoodsNumber;// 购买总数 合单时相加而来
    private double pkgGoodsCopies;//存在套餐中的数量
    /**
     * Read from pkgGoodsExtraPrice in parseWithJSON; nothing else in this class uses it beyond the
     * getter and setter.
     */
    private long pkgGoodsExtraPrice;//存在套餐中的数量 价格
    private long goodsPrice;// 每一个商品的 基准价格
    /**
     * One of the three equality keys; getActionId returns it as text, and isContainsId only
     * matches it when it is above 100.
     */
    private long detailNo = 0L;// 明细编号
    /**
     * Second equality key, also matched by isContainsId when non-empty.
     */
    private String thirdDetailNo = ""; //扫码在线点餐会用
    /**
     * Third equality key alongside detailNo and thirdDetailNo.
     */
    private String scteCartNo = "";//购物车编号
    private String goodsName = "";// 商品名称
    @Expose(serialize = false, deserialize = false)
    public boolean isConfirmDelete; //是否是确认删除的数据
    /**
     * isLabelPrint is true only for the exact text "1".
     */
    private String markPrint;//是否为标签打印 " 1 是要打印 否则不用管   画面请用 isLabelPrint 查看
    /**
     * Numerator of the totalDiscount ratio in calcTotalDiscount, and summed when lines are merged.
     */
    private long goodsPayAmt;// 实际支付金额 ,两种情况,仅记录了一个商品的金额和 支付金额不一样,但是整条订单总支付金额和总金额是一样的

    /**
     * Percentage scale: updateData treats exactly 100 as no discount and any other value,
     * including NaN from a missing key, as discounted.
     */
    private double cashierDiscount;//餐饮折扣
    /**
     * Fed with goodsNumber into AmtHelps.goodsTotalAmt to get totalDisAmt and getTotalCashierAmt;
     * loadItemDisData subtracts totalSpecAmt from it.
     */
    private long cashierDisPrice;//餐饮折后 的单价 总价=cashierDisPrice*goodsNumber
    /**
     * Overwritten by updateData on every parseWithJSON, so the value read from JSON just before
     * does not survive.
     */
    private boolean isGoodsDiscount = false; //单品折扣是否不等于100

    @Expose(serialize = false, deserialize = false)
    private long goodsMemberPrice;// 会员价格
    private long goodsMemberPoints;// 会员积分
    @Expose(serialize = false, deserialize = false)
    private int goodsDisType;// 0=无优惠,1=单品折扣,2=会员单品折扣

    /**
     * May hold several numbers separated by commas; getPrintSerialNos splits them.
     */
    private String printSerialNo = "";// 菜单流水号 菜单打印出来的流水号
    private String detailPaySsn = "";//小票流水号 支付时候生成的
    @Expose(serialize = false, deserialize = false)
    private String detailMemo;// 菜品个性化备注信息
    @Expose(serialize = false, deserialize = false)
    protected String packageDishMemo;//套餐里面单独收银员备注
    private String packageName = "";//套餐名称

    private String detailPayState = "";// 菜品支付成功后传的支付状态
    @Expose(serialize = false, deserialize = false)
    private String disDiscountReason;//整单单品折扣原因
    @Expose(serialize = false, deserialize = false)
    private boolean kitchenPrint = true;// true 表示打印
    @Expose(serialize = false, deserialize = false)
    private String goodsUnit = "";//商品的计量单位 款式/份
    @Expose(serialize = false, deserialize = false)
    private String stockZhUnit;//商品的计量单位  g,份,款式
    /**
     * Text flag; isFixedPriceGoods is true only for "1".
     */
    private String isFixedPriceGoods = "0";//是否为定价商品 默认为0

    /**
     * Feeds isMemberPrice; neither parser sets it, only setPayDone does.
     */
    private boolean isPayDone;//是否支付成功

    // 规格相关
    private List<OrderSpecModel> specCutList = new ArrayList<>(); // 规格做法列表
    private List<OrderSpecModel> moreToOneSpecList = new ArrayList<>(3); // 多属性选项的规格信息
    private String specNames = ""; // 规格名称
    /**
     * Reset to 0 in parseWithJSON and summed over specs whose isOneSpecPrice is false;
     * loadItemDisData and getCouponFaceValue subtract it so that base prices exclude spec extras.
     */
    private long totalSpecAmt = 0L;// 规格 的总价
    /**
     * Same text as onlySpecNameApply with every "/" replaced by ","; package children fall back to
     * the specDescList text.
     */
    private String onlySpecNameNewLine = ""; // 只有规格名称 不包括商品名称,用逗号分割
    private String onlySpecNameApply = ""; // 只有规格名称 不包括商品名称,用斜杠分割

    /**
     * Null until parseSpecNames first runs; a non-null value makes later parseSpecNames calls
     * return at once.
     */
    private List<OrderSpecModel> countSpecList; // 统计后的规格信息
    /**
     * Counted behaviour spec descriptions joined by tabs, with the trailing tab removed.
     */
    private String specMakeNames;// 做法名称

    // 收银员信息 写的
    private String dishCashierId = "";// 收银员ID
    private String dishUserId = "";// 下单用户ID
    /**
     * Read from dishTalvatiaId in parseWithJSON; its getter replaces null with "".
     */
    private String dishTalvatiaId; // 下单用户ID

    // 下面几个字段 可能是用户自己修改的 默认是收银员的
    @Expose(serialize = false, deserialize = false)
    private String dishCashierMemo;//收银员/商家的个性化备注信息
    @Expose(serialize = false, deserialize = false)
    private String dishUpdTm = "";//菜品更新时间
    @Expose(serialize = false, deserialize = false)
    private String dishCrtTm = "";//菜品的创建时间

    /**
     * Written only by setDishCrtTm, which also sets dishCrtTm.
     */
    private String crtTm = ""; // 下单时间
    @Expose(serialize = false, deserialize = false)
    private String dishUserMemo;//下单用户个性化备注信息
    private String dishPayState = "";// 菜品支付状态
    private String detailModel = "";// 支付模式  0先吃后付 1先付后吃
    private String payRecordPayState = "";
    private String detailType = "";// 明细类型 STANDARD_GOODS(常规标准商品)
    /**
     * Codes are listed on getCalcModel; parseWithJSON defaults to "0" when the key is missing.
     */
    private String calcModel = "0";//商品的计算方式， 0, 实时方式 calcModel=1 预折扣计费 calcModel= 2 预无折扣计费
    /**
     * Used as is for totalAmt, totalDisAmt and getTotalCashierAmt in the precomputed modes instead
     * of price times quantity.
     */
    private long prePackageedAmt = 0L;// 预计算的折后价格
    private long goodsExtraPrice = 0L;// 商品的附属价格,比如打包费之类的,不带折扣的
    @Expose(serialize = false, deserialize = false)
    private long goodsExtraDisPrice = 0L;// 商品的附属价格,比如打包费带折扣的...

    @Expose(serialize = false, deserialize = false)
    private String uuid = "";

    @Expose(serialize = false, deserialize = false)
    private long totalAmt = 0L;// 购买总价格 money=单价*数量
    @Expose(serialize = false, deserialize = false)
    private long totalDisAmt = 0L;// 购买折后总价格 money=折后单价*数量
    @Expose(serialize = false, deserialize = false)
    private double totalDiscount = 100;// 商品折扣
    @Expose(serialize = false, deserialize = false)
    private String addDishChannel = "01";// 下单渠道
    @Expose(serialize = false, deserialize = false)
    private String detailPayDate;// 支付时间
    @Expose(serialize = false, deserialize = false)
    private boolean isPckProduct;
    @Expose(serialize = false, deserialize = false)
    private String dishPrintState = "";//该条记录是否已打印 服务端下发	0 未打印 1 已打印
    @Expose(serialize = false, deserialize = false)
    public ProductModel simpleProductModel;
    @Expose(serialize = false, deserialize = false)
    public ProductModel productModell;
    @Expose(serialize = false, deserialize = false)
    public OrderProductModel packageProductModel;
    @Expose(serialize = false, deserialize = false)
    private boolean isWeighGoods;//是否为称重商品 1表示是称重商品 其他表示否
    @Expose(serialize = false, deserialize = false)
    private String dishHasHurried;// 催菜状态 1表示催过 2等叫 4起菜
    @Expose(serialize = false, deserialize = false)
    private String dishHasFinish;//菜品传菜状态 0表示未 1表示传菜完毕
    @Expose(serialize = false, deserialize = false)
    private boolean isDishConfirm;//表示该商品是否二次确认 1表示是二次确认 0表示否
    @Expose(serialize = false, deserialize = false)
    private String goodsBasket;//商品所属的篮子
    @Expose(serialize = false, deserialize = false)
    private String isPackageGoods;//1表示该商品为套餐商品 0否
    @Expose(serialize = false, deserialize = false)
    private List<OrderProductModel> packageDetailList = new ArrayList<>();//套餐子项
    @Expose(serialize = false, deserialize = false)
    private String dishCancelReason;//取消原因
    @Expose(serialize = false, deserialize = false)
    public DetailStandardModel standardModel;//标准商品的桌位信息
    @Expose(serialize = false, deserialize = false)
    private String dishState;//菜品状态 (0取消 ,1新增,2下单(商品未支付) 8打包子项, 9已支付)
    @Expose(serialize = false, deserialize = false)
    private String pkgDetailThridDetailNo;//套餐明细编号与第三方明细编号拼接
    @Expose(serialize = false, deserialize = false)
    public boolean select;//是不是 选中 的数据
    @Expose(serialize = false, deserialize = false)
    private String feeDiscountAmt;//总费用的折扣
    @Expose(serialize = false, deserialize = false)
    private int feeDiscountType;//费用折扣类型 1 固定费用折扣  2 按比例折扣
    @Expose(serialize = false, deserialize = false)
    private long taxFeeAmt;//多少钱是要加税费的
    @Expose(serialize = false, deserialize = false)
    private long promotionId;//满减优惠活动ID
    @Expose(serialize = false, deserialize = false)
    private String goodsPromotionWay = "2";//满减活动优惠方式 1 微信会员 2 网络营销 3 一般满减

    @Expose(serialize = false, deserialize = false)
    private boolean isOprByPad;//下单终端

    @Expose(serialize = false, deserialize = false)
    public String remakeProductOrderOne = null;//重制时候早期订单的商品

    @Expose(serialize = false, deserialize = false)
    private String kdsSpecInfo;//厨显规格 名称

    /**
     * parseWithJSON clears it and adds each package child's goodsId as decimal text.
     */
    @Expose(serialize = false, deserialize = false)
    public List<String> packageGoodsIdList = new ArrayList<>();
    @Expose(serialize = false, deserialize = false)
    public List<Long> packageGoodsTypeIdList = new ArrayList<>();

    // 要打印的套餐子项字符串
    private String packageChildNames;
    @Expose(serialize = false, deserialize = false)
    private String optJSONObjectJSON;

    private String involvedTaxRateStr;//所设置参与营业额计算税费类别主键

    /**
     * These three are looked up once by goodsId in loadLanguageInfo and reused while non-null.
     */
    private LanguageInfoModel goodsNameLanguageInfo;//商品名称--多语言信息
    private LanguageInfoModel specNameLanguageInfo;//规格名称--多语言信息
    private LanguageInfoModel stockUnitLanguageInfo;//计量单位--多语言信息

    /**
     * Replaced only when the JSON holds a non-empty goodsPracticeList; otherwise it keeps its
     * previous value, null at first.
     */
    private List<SfOrderGoodsPracticeParams> goodsPracticeList = null;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getSpecExtraPrice() {
        return specExtraPrice;
    }

    public void setSpecExtraPrice(Long specExtraPrice) {
        this.specExtraPrice = specExtraPrice;
    }

    public Long getGoodsBasePrice() {
        return goodsBasePrice;
    }

    public void setGoodsBasePrice(Long goodsBasePrice) {
        this.goodsBasePrice = goodsBasePrice;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public double getTotalGoodsNumber() {
        return totalGoodsNumber;
    }

    /**
     * Returns the live list; the parsers clear and refill this same instance when the JSON holds
     * specs.
     */
    public List<OrderSpecModel> getSpecList() {
        return specList;
    }

    public void setSpecList(List<OrderSpecModel> specList) {
        this.specList = specList;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;

    }

    public String getScteCartNo() {
        return scteCartNo;
    }

    public void setScteCartNo(String scteCartNo) {
        this.scteCartNo = scteCartNo;
    }

    public String getGoodsName() {
        // A null name is replaced in the field itself, so callers always get a non-null string
        // back.
        if (goodsName == null) {
            goodsName = "";
        }
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMarkPrint() {
        return markPrint;
    }

    public void setMarkPrint(String markPrint) {
        this.markPrint = markPrint;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public double getGoodsCashierDiscount() {
        return cashierDiscount;
    }

    public long getCashierDisPrice() {
        return cashierDisPrice;
    }

    public void setCashierDisPrice(long cashierDisPrice) {
        this.cashierDisPrice = cashierDisPrice;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public long getTotalDisAmt() {
        return totalDisAmt;
    }

    public boolean isGoodsDiscount() {
        return isGoodsDiscount;
    }

    public String getDishCrtTm() {
        return dishCrtTm;
    }

    public String showDishTm() {
        // Takes the five characters that end three before the end; a value ending in "12:34:56"
        // yields "12:34", and values of five or fewer characters give "".
        if (TextUtils.isEmpty(dishCrtTm) || dishCrtTm.length() <= 5) {
            return "";
        }
        return dishCrtTm.substring(dishCrtTm.length() - 8, dishCrtTm.length() - 3);
    }

    public String getDishUpdTm() {
        // Falls back to the creation time when no update time is set.
        if (TextUtils.isEmpty(dishUpdTm)) {
            return dishCrtTm;
        }
        return dishUpdTm;
    }

    public boolean isTableLevel() {
        // Only the STANDARD_GOODS detail type counts as table level; it also gates reading
        // detailStandardData.
        return "STANDARD_GOODS".equals(detailType);
    }

    public String getDetailType() {
        return detailType;
    }

    public String getDetailPayDate() {
        return detailPayDate;
    }

    public String getDishHasHurried() {
        return dishHasHurried;
    }

    public void setDishConfirm(boolean dishConfirm) {
        isDishConfirm = dishConfirm;
    }

    public boolean isDishHurried() {
        // "1" means hurried, "2" waiting to be called and "4" start cooking, per the field's
        // codes.
        return "1".equals(dishHasHurried);
    }

    public boolean isDishWaitTime() {
        return "2".equals(dishHasHurried);
    }

    public boolean isDisMakeUp() {
        return "4".equals(dishHasHurried);
    }

    public void setDishHasHurried(String dishHasHurried) {
        this.dishHasHurried = dishHasHurried;
    }

    public String getDishHasFinish() {
        return dishHasFinish;
    }

    public void setDishHasFinish(String dishHasFinish) {
        this.dishHasFinish = dishHasFinish;
    }

    public long getGoodsMemberPrice() {
        return goodsMemberPrice;
    }

    public boolean isPayDone() {
        return isPayDone;
    }

    public void setPayDone(boolean payDone) {
        isPayDone = payDone;
    }


    public int getGoodsDisType() {
        return goodsDisType;
    }

    public void setGoodsDisType(int goodsDisType) {
        this.goodsDisType = goodsDisType;
    }

    public String getIsPackageGoods() {
        return isPackageGoods;
    }

    public void setIsPackageGoods(String isPackageGoods) {
        this.isPackageGoods = isPackageGoods;
    }


    public List<OrderProductModel> getPackageDetailList() {
        return packageDetailList;
    }

    public void setPackageDetailList(List<OrderProductModel> packageDetailList) {
        this.packageDetailList = packageDetailList;
    }

    public boolean isPckProduct() {
        return isPckProduct;
    }

    public void setPckProduct(boolean pckProduct) {
        isPckProduct = pckProduct;
    }

    public long getGoodsPayAmt() {
        return goodsPayAmt;
    }

    public void setGoodsPayAmt(long goodsPayAmt) {
        this.goodsPayAmt = goodsPayAmt;
    }

    public String getGoodsBasket() {
        return goodsBasket;
    }

    public String getDetailPaySsn() {
        return detailPaySsn;
    }

    public void setDetailPaySsn(String detailPaySsn) {
        this.detailPaySsn = detailPaySsn;
    }

    public String getDetailMemo() {
        return detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }

    public String getPayRecordPayState() {
        return payRecordPayState;
    }

    public void setPayRecordPayState(String payRecordPayState) {
        this.payRecordPayState = payRecordPayState;
    }

    public String getDisDiscountReason() {
        return disDiscountReason;
    }

    public boolean isKitchenPrint() {
        return kitchenPrint;
    }

    public String getPrintSerialNo() {
        return printSerialNo;
    }

    public long getGoodsExtraPrice() {
        return goodsExtraPrice;
    }

    public long getGoodsExtraDisPrice() {
        return goodsExtraDisPrice;
    }

    public long getTotalCashierAmt() {
        // Chooses the amount by calcModel: "1" and "2" return the precomputed amount; "1" falls to
        // the second branch only if the first misses, so in practice modes other than "1" and "2"
        // reach the last line, which adds goodsExtraDisPrice to the price-times-quantity amount.
        if (isPrePackageGoods()) {
            return prePackageedAmt;
        }
        if (isPreDisPackageGoods()) {
            return AmtHelps.goodsTotalAmt(cashierDisPrice, goodsNumber);
        }
        return AmtHelps.goodsTotalAmt(cashierDisPrice, goodsNumber) + goodsExtraDisPrice;
    }

    public boolean isPrePackageGoods() {
        // True for calcModel "1" or "2"; this is separate from isPreAmt, which checks
        // DataConstants.ProductAmtCalc.PRE_AMT_LIST.
        return ("1".equals(calcModel) || "2".equals(calcModel));
    }

    public boolean isPreDisPackageGoods() {
        return ("1".equals(calcModel));
    }


    public String[] getPrintSerialNos() {
        // Null when empty; otherwise, e.g., "A1,A2" gives the two values "A1" and "A2".
        if (TextUtils.isEmpty(printSerialNo)) {
            return null;
        }
        return printSerialNo.split(",");
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getGoodsMemberPoints() {
        return goodsMemberPoints;
    }

    public String getGoodsBasketName() {
        // Works on a local copy, so the field keeps its raw value: empty becomes the default
        // basket text, and a one-character value such as "3" gets the basket suffix text appended.
        String goodsBasket = this.goodsBasket;
        if (TextUtils.isEmpty(goodsBasket)) {
            goodsBasket = I18nUtils.getString(R.string.mo_ren_lan_zi);
        } else if (goodsBasket.length() < 2) {
            goodsBasket += I18nUtils.getString(R.string.hao_lan_zi);
        }
        return goodsBasket;
    }

    // 厨显(KDS)数据解析
    public void parseWithJSONForKDS(JSONObject jsonObject) {
        // Kitchen display parse: it reads identity, state, memo, time and unit fields, specs and
        // package children, then builds kdsSpecInfo; unlike parseWithJSON it touches no price
        // fields and does not call updateData.
        this.optJSONObjectJSON = jsonObject.toString();
        this.detailNo = jsonObject.optLong("detailNo");
        this.thirdDetailNo = jsonObject.optString("thirdDetailNo");
        this.goodsId = jsonObject.optLong("goodsId");
        this.goodsName = jsonObject.optString("goodsName");
        this.dishState = jsonObject.optString("dishState");
        this.dishUserMemo = jsonObject.optString("dishUserMemo");
        this.dishCancelReason = jsonObject.optString("dishCancelReason");
        this.dishCashierMemo = jsonObject.optString("dishCashierMemo");
        this.addDishChannel = jsonObject.optString("addDishChannel");
        this.detailMemo = jsonObject.optString("detailMemo");


        this.detailPayDate = jsonObject.optString("detailPayDate");
        this.dishCrtTm = jsonObject.optString("dishCrtTm");
        this.dishUpdTm = jsonObject.optString("dishUpdTm");
        this.goodsUnit = jsonObject.optString("goodsUnit");//商品的计量单位 款式/份
        this.detailPayState = jsonObject.optString("detailPayState");
        this.dishPayState = jsonObject.optString("dishPayState");
        this.detailModel = jsonObject.optString("detailModel");
        // Both quantities restart from the JSON value; org.json optDouble gives NaN when the key
        // is missing.
        this.goodsNumber = totalGoodsNumber = jsonObject.optDouble("goodsNumber");

        // For "g" or "kg" the unit itself becomes stockZhUnit; any other unit takes stockZhUnit
        // from the JSON.
        if (goodsUnit.equalsIgnoreCase("g") || goodsUnit.equalsIgnoreCase("kg")
        ) {
            this.stockZhUnit = goodsUnit;
        } else {
            this.stockZhUnit = jsonObject.optString("stockZhUnit");
        }

        this.isWeighGoods = "1".equals(jsonObject.optString("isWeighGoods"));
        // Package children skip this because the parent copies its own state into them after each
        // child is parsed.
        if (!isPckProduct) {
            this.dishHasHurried = jsonObject.optString("dishHasHurried");//1是催单 0是未催单
        }

        this.dishPrintState = jsonObject.optString("dishPrintState");
        this.kitchenPrint = "1".equals(jsonObject.optString("kitchenPrint"));
        this.isPackageGoods = jsonObject.optString("isPackageGoods");

        this.scteCartNo = jsonObject.optString("scteCartNo");
        //解析前端提交过来的规格信息
        JSONArray jsonArray = null;
        // Package children carry their specs under pkgSpecList, top-level lines under specList.
        if (isPckProduct) {
            jsonArray = jsonObject.optJSONArray("pkgSpecList");
        } else {
            jsonArray = jsonObject.optJSONArray("specList");
        }

        // A missing or empty array leaves any earlier specList untouched instead of clearing it.
        if (jsonArray != null && jsonArray.length() > 0) {
            // 初始化规格列表
            if (specList == null) {
                specList = new ArrayList<>();
            } else {
                specList.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                OrderSpecModel specParams = new OrderSpecModel();
                specParams.parseWithJSON(item);
                specList.add(specParams);
            }
        }
        //---------------------解析套餐---------------------解析套餐-------

        //判断下单返回的商品中有没有套餐商品 有则创建
        packageDetailList.clear();
        JSONArray packageDetailListJsonArray = jsonObject.optJSONArray("packageDetailList");
        if (packageDetailListJsonArray != null && packageDetailListJsonArray.length() > 0) {
            // The line's own packageName becomes its goodsName only when it has children.
            packageName = goodsName;
            for (int i = 0; i < packageDetailListJsonArray.length(); i++) {
                JSONObject item = packageDetailListJsonArray.optJSONObject(i);
                OrderProductModel productModelOrderProductInfo = new OrderProductModel();
                // The flag is set before the recursive parse so the child reads pkgSpecList and
                // leaves dishHasHurried for the parent to copy in.
                productModelOrderProductInfo.isPckProduct = true;
                productModelOrderProductInfo.parseWithJSONForKDS(item);
                // Children inherit the parent's isPackageGoods flag, overwriting the one they
                // parsed.
                productModelOrderProductInfo.setIsPackageGoods(isPackageGoods);
                // Assigned on the parent each time round the loop, always to the same value.
                this.pkgDetailThridDetailNo = detailNo + getThirdDetailNo();
                productModelOrderProductInfo.dishHasHurried = dishHasHurried;//将套餐状态赋予给子集 方便控制
                productModelOrderProductInfo.packageName = goodsName;//将子集产品增加套餐的名字
                // Children share the parent's detailNo text as their uuid, which groups them under
                // the parent.
                productModelOrderProductInfo.uuid = getActionId();
                packageDetailList.add(productModelOrderProductInfo);
            }
        }
        kdsSpecInfo = "";
        // parseSpecNames returns early when countSpecList already exists, so a second parse on the
        // same object reuses the first spec summary.
        parseSpecNames(jsonObject.optString("specDescList"));
        if (countSpecList != null) {

            StringBuilder sb = new StringBuilder();
            StringBuilder sbCut = new StringBuilder();
            // Each spec is tested as normal and as behaviour independently; normal ones go into
            // sb, behaviour ones into sbCut, and only the first name in each gets the label
            // prefix.
            for (OrderSpecModel specModel : countSpecList) {
                String name = specModel.getCountSpecDetailDesc();
                if (specModel.isSpecNormal()) {

                    //加料规格直接显示规格描述
                    if ("02".equals(specModel.getMarkupType())) { //其中：01-基础规格 02-加料规格
                        // For markup type "02" the plain description replaces the counted one.
                        name = specModel.getSpecDetailDesc();
                    }

                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append(",");
                        sb.append(name);
                    } else {
                        //属性
                        sb.append(I18nUtils.getString(R.string.shu_xing_b));
                        sb.append(name);
                    }

                }
                //做法
                if (specModel.isSpecBehavior()) {
                    if (!TextUtils.isEmpty(sbCut.toString())) {
                        sbCut.append(",");
                        sbCut.append(name);
                    } else {
                        //加料
                        sbCut.append(I18nUtils.getString(R.string.jia_liao_b));
                        sbCut.append(name);
                    }
                }

            }
            //都不为空
            if (!TextUtils.isEmpty(sb.toString()) && !TextUtils.isEmpty(sbCut.toString())) {
                // Joins the two parts with ";": parts "<attr>a,b" and "<add>c" give
                // "<attr>a,b;<add>c"; a single part keeps a trailing ";", e.g. "<attr>a;".
                kdsSpecInfo = sb.append(";").toString() + sbCut.toString();
            } else if (!TextUtils.isEmpty(sb.toString())) {
                kdsSpecInfo = sb.append(";").toString();
            } else if (!TextUtils.isEmpty(sbCut.toString())) {
                kdsSpecInfo = sbCut.append(";").toString();
            } else {
                kdsSpecInfo = "";
            }

        }
    }


    /**
     * Full parse used for cashier and print views. The order matters: price fields come first so
     * updateData can set totalAmt, totalDisAmt and totalDiscount; specs and totalSpecAmt follow;
     * children are parsed recursively with isPckProduct set; goodsName and the unit are then
     * swapped for translations; spec names are summarised, and practices and table data are read
     * last.
     */
    public void parseWithJSON(JSONObject jsonObject) {

        this.optJSONObjectJSON = jsonObject.toString();
        detailNo = jsonObject.optLong("detailNo");
        thirdDetailNo = jsonObject.optString("thirdDetailNo");
        scteCartNo = jsonObject.optString("scteCartNo");
        goodsId = jsonObject.optLong("goodsId");
        goodsPayAmt = jsonObject.optLong("goodsPayAmt");
        specExtraPrice = jsonObject.optLong("specExtraPrice");
        involvedTaxRateStr = jsonObject.optString("involvedTaxRateStr");
        goodsMemberPoints = jsonObject.optLong("goodsMemberPoints");
        // A missing calcModel falls back to "0", the real-time mode.
        calcModel = jsonObject.optString("calcModel", "0");
        prePackageedAmt = jsonObject.optLong("prePackageedAmt");
        goodsBasePrice = jsonObject.optLong("goodsBasePrice");
        goodsName = jsonObject.optString("goodsName");
        // A missing goodsNumber leaves NaN here, since org.json optDouble defaults to NaN.
        goodsNumber = totalGoodsNumber = jsonObject.optDouble("goodsNumber");
        pkgGoodsCopies = jsonObject.optDouble("pkgGoodsCopies");
        pkgGoodsExtraPrice = jsonObject.optLong("pkgGoodsExtraPrice");
        goodsPrice = jsonObject.optLong("goodsPrice");
        markPrint = jsonObject.optString("markPrint");

        isWeighGoods = "1".equals(jsonObject.optString("isWeighGoods"));

        // 优惠后的单价，包括规格价格和打折后的基准价格

        isGoodsDiscount = jsonObject.optBoolean("isGoodsDiscount"); // 是否对商品进行打折
        cashierDisPrice = jsonObject.optLong("cashierDisPrice");// 餐饮折后 的单价
        // The JSON key is goodsCashierDiscount although the field is cashierDiscount;
        // customPrintChangeJson writes back under the same key.
        cashierDiscount = jsonObject.optDouble("goodsCashierDiscount");// 餐饮折扣
        dishState = jsonObject.optString("dishState");
        dishUserMemo = jsonObject.optString("dishUserMemo");
        dishCancelReason = jsonObject.optString("dishCancelReason");
        dishCashierMemo = jsonObject.optString("dishCashierMemo");
        detailMemo = jsonObject.optString("detailMemo");
        detailType = jsonObject.optString("detailType");
        addDishChannel = jsonObject.optString("addDishChannel");
        dishTalvatiaId = jsonObject.optString("dishTalvatiaId");// 下单用户ID
        printSerialNo = jsonObject.optString("printSerialNo");
        dishCashierId = jsonObject.optString("dishCashierId");
        dishCrtTm = jsonObject.optString("dishCrtTm");
        isFixedPriceGoods = jsonObject.optString("isFixedPriceGoods");
        goodsDisType = jsonObject.optInt("goodsDisType"); // (0=无优惠,1=单品折扣,2=会员单品折扣)
        dishHasFinish = jsonObject.optString("dishHasFinish");//菜品传菜状态 0表示未 1表示传菜完毕
        promotionId = jsonObject.optLong("promotionId");//满减ID
        goodsPromotionWay = jsonObject.optString("goodsPromotionWay");// 1 微信会员 2 网络 营销
        goodsMemberPrice = jsonObject.optLong("goodsMemberPrice");// 会员价格
        detailPayState = jsonObject.optString("detailPayState");
        dishPayState = jsonObject.optString("dishPayState"); // 菜品支付 0:未支付 1 已支付
        detailModel = jsonObject.optString("detailModel");
        goodsUnit = jsonObject.optString("goodsUnit");//商品的计量单位 款式/份
        goodsExtraPrice = jsonObject.optLong("goodsExtraPrice");//商品的附属 价格 比如 打包费
        goodsExtraDisPrice = jsonObject.optLong("goodsExtraDisPrice");//商品的附属折扣价格 比如 打包费
        disDiscountReason = jsonObject.optString("disDiscountReason");//整单单品折扣原因

        feeDiscountType = jsonObject.optInt("feeDiscountType"); //费用折扣类型 1 固定费用折扣  2 按比例折扣
        feeDiscountAmt = jsonObject.optString("feeDiscountAmt");//费用折扣金额

        // Same unit rule as the kitchen parse: weight units are copied, others come from
        // stockZhUnit in the JSON.
        if (goodsUnit.equalsIgnoreCase("g") || goodsUnit.equalsIgnoreCase("kg")
        ) {
            this.stockZhUnit = goodsUnit;
        } else {
            this.stockZhUnit = jsonObject.optString("stockZhUnit");
        }
        this.isPackageGoods = jsonObject.optString("isPackageGoods");
        this.goodsBasket = jsonObject.optString("goodsBasket");
        this.dishPrintState = jsonObject.optString("dishPrintState");
        this.isDishConfirm = "1".equals(jsonObject.optString("isDishConfirm"));
        this.isOprByPad = "1".equals(jsonObject.optString("isOprByPad"));
        this.kitchenPrint = "1".equals(jsonObject.optString("kitchenPrint"));
        this.detailPayState = jsonObject.optString("detailPayState");//支付成功的时候的状态
        this.detailPaySsn = jsonObject.optString("detailPaySsn");//支付后的流水号

        // Package children keep the value the parent copies in after their own parse.
        if (!isPckProduct) {
            //套餐子项的催菜状态由套餐统一设置
            this.dishHasHurried = jsonObject.optString("dishHasHurried");//1是催单 0是未催单
        }


        //备注相同的时候特殊处理处理
        if (!TextUtils.isEmpty(dishCashierMemo) && dishCashierMemo.equals(dishUserMemo)) {
            dishUserMemo = "";
        }
        this.packageDishMemo = jsonObject.optString("packageDishMemo");


        // Runs before the specs and children are read; it needs only the price, quantity, discount
        // and calcModel fields that were set above.
        updateData();


        //解析前端提交过来的规格信息
        JSONArray jsonArray = null;
        if (isPckProduct) {
            jsonArray = jsonObject.optJSONArray("pkgSpecList");
        } else {
            jsonArray = jsonObject.optJSONArray("specList");
        }
        // totalSpecAmt is zeroed even when there are no specs, while specList is kept as it was in
        // that case.
        boolean hasSpecLIst = (jsonArray != null && jsonArray.length() > 0);
        totalSpecAmt = 0;
        if (hasSpecLIst) {
            // 初始化规格列表
            if (specList == null) {
                specList = new ArrayList<>();
            } else {
                specList.clear();
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                OrderSpecModel specParams = new OrderSpecModel();
                specParams.parseWithJSON(item);
                specList.add(specParams);
                // Specs flagged isOneSpecPrice add nothing; all others add getDetailExtraPrice,
                // e.g. two at 200 and 100 give 300.
                if (!specParams.isOneSpecPrice()) {
                    totalSpecAmt += specParams.getDetailExtraPrice();
                }
            }
        }
        //---------------------解析套餐---------------------解析套餐-------

        //判断下单返回的商品中有没有套餐商品 有则创建
        packageDetailList.clear();
        // packageGoodsTypeIdList is not rebuilt here; only the goods ID list is refreshed.
        packageGoodsIdList.clear();
        JSONArray packageDetailListJsonArray = jsonObject.optJSONArray("packageDetailList");
        if (packageDetailListJsonArray != null && packageDetailListJsonArray.length() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < packageDetailListJsonArray.length(); i++) {
                JSONObject item = packageDetailListJsonArray.optJSONObject(i);
                OrderProductModel productModelOrderProductInfo = new OrderProductModel();
                productModelOrderProductInfo.isPckProduct = true;
                // The child's own parse also runs language lookups and its parseSpecNames, so its
                // getProductSpecName is ready for the summary below.
                productModelOrderProductInfo.parseWithJSON(item);
                productModelOrderProductInfo.dishHasHurried = dishHasHurried;//将套餐状态赋予给子集 方便控制
                productModelOrderProductInfo.packageName = goodsName;//将子集产品增加套餐的名字
                productModelOrderProductInfo.uuid = getActionId();
                packageDetailList.add(productModelOrderProductInfo);
                // 追加套餐子项
                packageGoodsIdList.add(productModelOrderProductInfo.goodsId + "");

                //显示--取当前打印规格
                sb.append(productModelOrderProductInfo.getProductSpecName());
                // The quantity is a double, so a child "Rice/Large" with quantity 2 prints as
                // "Rice/Large\t\t*2.0".
                sb.append("\t\t" + "*" + productModelOrderProductInfo.goodsNumber);
                sb.append("\n");

            }
            if (sb.length() > 0) {
                // Drops the newline after the last child.
                sb.delete(sb.length() - 1, sb.length());
            }
            //获取套餐子项名称
            packageChildNames = sb.toString();
        }

        // Runs after the children exist and before parseSpecNames; goodsName may change to a
        // translation here, plus a bracketed spec name.
        loadLanguageToMainField(LanguageInfoModel.LanguageType.getSystemLanguageType());
        // specDescList is only the fallback text used by package children that have no counted
        // spec names.
        parseSpecNames(jsonObject.optString("specDescList"));


        // goodsPracticeList
        JSONArray goodsPracticeListArray = jsonObject.optJSONArray("goodsPracticeList");
        parseGoodsPracticeList(goodsPracticeListArray);


        JSONObject detailStandardDataJsonObject = jsonObject.optJSONObject("detailStandardData");
        // Table data is read only for STANDARD_GOODS lines; other lines keep any earlier
        // standardModel.
        if (isTableLevel() && detailStandardDataJsonObject != null) {
            standardModel = new DetailStandardModel();
            standardModel.parseWithJSON(detailStandardDataJsonObject);
        }
    }

    private void parseGoodsPracticeList(JSONArray goodsPracticeListArray) {
        // A missing or empty array leaves goodsPracticeList as it was; otherwise a fresh list
        // replaces it.
        if (goodsPracticeListArray != null && goodsPracticeListArray.length() > 0) {
            goodsPracticeList = new ArrayList<>(goodsPracticeListArray.length());
            for (int i = 0; i < goodsPracticeListArray.length(); i++) {
                JSONObject item = goodsPracticeListArray.optJSONObject(i);
                SfOrderGoodsPracticeParams details = new SfOrderGoodsPracticeParams("");
                details.parseWithJSON(item);
                goodsPracticeList.add(details);
            }
        }
    }

    public void updateData() {
        // Exactly 100 is the only undiscounted value.
        isGoodsDiscount = cashierDiscount != 100;

        // The precomputed amount is used as totalAmt in a PRE_AMT_LIST mode when the line is
        // undiscounted or in mode "3"; otherwise price times quantity plus goodsExtraPrice. E.g. a
        // PRE_AMT_LIST mode with discount 100 gives totalAmt = prePackageedAmt.
        boolean useBeforPrice = isPreAmt() && (!isGoodsDiscount || isPreDiscountAmt());
        totalAmt = useBeforPrice ? prePackageedAmt : AmtHelps.goodsTotalAmt(goodsPrice, goodsNumber) + goodsExtraPrice;
        // totalAmt must be set first, because calcTotalDiscount divides by it.
        caleTotalGoodsAmt();
        calcTotalDiscount();
    }

    public void parseSpecNames(String defaultSpecName) {
        // Runs once per object; later calls, including those from re-parsing, keep the first
        // result.
        if (countSpecList != null) {
            return;
        }
        StringBuilder printNameApply = new StringBuilder("");
        StringBuffer specOrderNameSB = new StringBuffer();
        StringBuffer makeOrderNameSB = new StringBuffer();
        //构建统计规格
        countSpecList = new ArrayList<>();
        if (specList != null && specList.size() > 0) {
            for (OrderSpecModel spec : specList) {
                // Specs whose description is in NO_SPEC_NAME_LIST are left out; repeats, as
                // decided by OrderSpecModel.equals, raise the count on the first kept entry, which
                // is the same object held in specList.
                if (!DataConstants.Texts.NO_SPEC_NAME_LIST.contains(spec.getSpecDetailDesc())) {
                    int index = countSpecList.indexOf(spec);
                    if (index >= 0) {
                        countSpecList.get(index).count += 1.0;
                    } else {
                        countSpecList.add(spec);
                    }
                }
            }

            // Every counted spec goes into specNames; behaviour specs also go into specCutList and
            // specMakeNames, and all others into onlySpecNameApply. E.g. counted "Large" and
            // behaviour "Spicy" give specNames "Large/Spicy", onlySpecNameApply "Large" and
            // specMakeNames "Spicy".
            for (OrderSpecModel listItem : countSpecList) {
                //做法
                if (listItem.isSpecBehavior()) {
                    specCutList.add(listItem);
                    makeOrderNameSB.append(listItem.getCountSpecDetailDesc() + "\t");
                } else {
                    printNameApply.append(listItem.getCountSpecDetailDesc());
                    printNameApply.append("/");
                }
                specOrderNameSB.append(listItem.getCountSpecDetailDesc()).append("/");
            }
            // 干掉尾部多余的符号
            if (specOrderNameSB.length() > 0) {
                // Drops the trailing separator from each built string.
                specOrderNameSB.delete(specOrderNameSB.length() - 1, specOrderNameSB.length());
            }
            if (printNameApply.length() > 0) {
                printNameApply.delete(printNameApply.length() - 1, printNameApply.length());
            }

            if (makeOrderNameSB.length() > 0) {
                makeOrderNameSB.delete(makeOrderNameSB.length() - 1, makeOrderNameSB.length());
            }
        }
        specMakeNames = makeOrderNameSB.toString();


        specNames = specOrderNameSB.toString();
        onlySpecNameApply = printNameApply.toString();
        onlySpecNameNewLine = onlySpecNameApply.replace("/", ",");

        //如果是套餐
        if (specNames == null || specNames.length() == 0) {
            if (isPckProduct) {
                specNames = defaultSpecName;
                onlySpecNameNewLine = defaultSpecName;
                onlySpecNameApply = defaultSpecName;
            }
        }
    }


    public String getSpecMakeNames() {
        return specMakeNames;
    }

    public String getPackageChildNames() {
        return packageChildNames;
    }

    public List<OrderSpecModel> getCountSpecList() {
        return countSpecList;
    }

    public List<OrderSpecModel> getMoreToOneSpecList() {
        return moreToOneSpecList;
    }

    public List<OrderSpecModel> getSpecCutList() {
        return specCutList;
    }

    // 计算商品的总成交价格,记录规格和基准金额
    public void caleTotalGoodsAmt() {
        // 是预处理方案,并且不是预折扣计费的时候 直接使用预计算金额
        if (isPreAmt() && !isPreDiscountAmt()) {
            totalDisAmt = prePackageedAmt;
        } else {
            // Reached in mode "3" and in modes outside PRE_AMT_LIST: discounted unit price times
            // quantity plus the discounted extra price.
            totalDisAmt = AmtHelps.goodsTotalAmt(cashierDisPrice, goodsNumber) + goodsExtraDisPrice;
        }
    }


    public boolean isFreeProduct() {
        return totalDisAmt == 0;
    }

    /**
     * 计算折扣
     */
    private void calcTotalDiscount() {

        // 预计算且不是预折扣计费时不计算
        if (isPreAmt() && !isPreDiscountAmt()) {
            // Keeps the default or previous totalDiscount for precomputed modes other than "3".
            return;
        }
        // Equal amounts or a zero total give 100, a zero payment gives 0, and anything else the
        // paid share as a percentage.
        if (totalAmt == goodsPayAmt || totalAmt == 0) {// 相等或者总价 为0
            totalDiscount = 100;
        } else if (goodsPayAmt == 0) {
            totalDiscount = 0;
        } else {
            // E.g. goodsPayAmt 1500 and totalAmt 2000 give 0.75 times 100, i.e. 75.0; the division
            // is done in float before widening to double.
            totalDiscount = (goodsPayAmt * 1f / (totalAmt * 1f)) * 100d;//乘以100是为了得到百分比折扣
        }

    }

    public boolean isMemberPrice() {
        // Member price applies only to a paid line with no cashier discount and goodsDisType 2.
        return !isGoodsDiscount && isPayDone && (2 == goodsDisType);
    }

    public boolean isOnlyProductDis() {
        return (1 == goodsDisType);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getGoodsDisPrice() {
        // Discounted lines report the cashier unit price and others the base price.
        if (isGoodsDiscount) {
            return cashierDisPrice;
        } else {
            return goodsPrice;
        }
    }

    public long getPkgGoodsExtraPrice() {
        return pkgGoodsExtraPrice;
    }

    public long getDetailNo() {
        return detailNo;
    }


    public String getDishState() {
        return dishState;
    }

    public void setDishState(String dishState) {
        this.dishState = dishState;
    }


    public void setDishPrintState(String dishPrintState) {
        this.dishPrintState = dishPrintState;
    }

    public String getDishUserMemo() {
        // Null is replaced in the field, so callers always get a string back.
        if (dishUserMemo == null) {
            dishUserMemo = "";
        }
        return dishUserMemo;
    }

    public String getDishCancelReason() {
        return dishCancelReason;
    }

    public String getDishCashierMemo() {
        if (dishCashierMemo == null) {
            dishCashierMemo = "";
        }
        return dishCashierMemo;
    }

    public void setDishCashierMemo(String dishCashierMemo) {
        this.dishCashierMemo = dishCashierMemo;
    }

    public String getAddDishChannel() {
        return addDishChannel;
    }

    public void setAddDishChannel(String addDishChannel) {
        this.addDishChannel = addDishChannel;
    }

    public String getDishTalvatiaId() {
        if (dishTalvatiaId == null) {
            dishTalvatiaId = "";
        }
        return dishTalvatiaId;
    }


    public String getInvolvedTaxRateStr() {
        return involvedTaxRateStr;
    }

    public void setInvolvedTaxRateStr(String involvedTaxRateStr) {
        this.involvedTaxRateStr = involvedTaxRateStr;
    }

    public void setDetailPayState(String detailPayState) {
        this.detailPayState = detailPayState;
    }

    public String getDetailPayState() {
        return detailPayState;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public String getGoodsPromotionWay() {
        return goodsPromotionWay;
    }

    public void setGoodsPromotionWay(String goodsPromotionWay) {
        this.goodsPromotionWay = goodsPromotionWay;
    }


    public long getPrePackageedAmt() {
        return prePackageedAmt;
    }

    public String getKdsSpecInfo() {
        return kdsSpecInfo;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getStockZhUnit() {
        return stockZhUnit;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public double getPkgGoodsCopies() {
        return pkgGoodsCopies;
    }

    public String getDishCashierId() {
        return dishCashierId;
    }

    public String getDishPrintState() {
        return dishPrintState;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public void setTotalGoodsNumber(double totalGoodsNumber) {
        this.totalGoodsNumber = totalGoodsNumber;
    }

    public void setPkgGoodsCopies(double pkgGoodsCopies) {
        this.pkgGoodsCopies = pkgGoodsCopies;
    }

    public void setPkgGoodsExtraPrice(long pkgGoodsExtraPrice) {
        this.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
    }

    public void setCashierDiscount(double cashierDiscount) {
        this.cashierDiscount = cashierDiscount;
    }


    public void setPrintSerialNo(String printSerialNo) {
        this.printSerialNo = printSerialNo;
    }


    public void setDishUserMemo(String dishUserMemo) {
        this.dishUserMemo = dishUserMemo;
    }


    public void setDishPayState(String dishPayState) {
        this.dishPayState = dishPayState;
    }


    public void setDetailModel(String detailModel) {
        this.detailModel = detailModel;
    }


    public void setGoodsDiscount(boolean goodsDiscount) {
        isGoodsDiscount = goodsDiscount;
    }


    public void setDishTalvatiaId(String dishTalvatiaId) {
        this.dishTalvatiaId = dishTalvatiaId;
    }


    public void setDishCashierId(String dishCashierId) {
        this.dishCashierId = dishCashierId;
    }


    public void setGoodsMemberPrice(long goodsMemberPrice) {
        this.goodsMemberPrice = goodsMemberPrice;
    }


    public void setGoodsMemberPoints(long goodsMemberPoints) {
        this.goodsMemberPoints = goodsMemberPoints;
    }


    public void setCalcModel(String calcModel) {
        this.calcModel = calcModel;
    }


    public void setPrePackageedAmt(long prePackageedAmt) {
        this.prePackageedAmt = prePackageedAmt;
    }


    public void setGoodsExtraPrice(long goodsExtraPrice) {
        this.goodsExtraPrice = goodsExtraPrice;
    }


    public void setGoodsExtraDisPrice(long goodsExtraDisPrice) {
        this.goodsExtraDisPrice = goodsExtraDisPrice;
    }


    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }


    public void setStockZhUnit(String stockZhUnit) {
        this.stockZhUnit = stockZhUnit;
    }

    public void setIsFixedPriceGoods(String isFixedPriceGoods) {
        this.isFixedPriceGoods = isFixedPriceGoods;
    }


    public void setWeighGoods(boolean weighGoods) {
        isWeighGoods = weighGoods;
    }


    public void setKitchenPrint(boolean kitchenPrint) {
        this.kitchenPrint = kitchenPrint;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }


    public boolean isTotalDiscount() {
        // True for any ratio below 100, including 0 from a zero payment.
        return totalDiscount < 100;
    }

    public String getSpecNames() {
        return specNames;
    }

    public String getProductSpecName() {
        // Name alone when there are no spec names, otherwise "name/specs", e.g. "Rice/Large".
        if (TextUtils.isEmpty(specNames)) {
            return goodsName;
        }
        return goodsName + "/" + specNames;
    }

    //获取打印产品及规格信息
    public String getPrintProductSpecName() {
        // Uses only the non-behaviour spec names, so behaviour specs are left out of printed
        // names.
        if (TextUtils.isEmpty(onlySpecNameApply)) {
            return goodsName;
        }

        return goodsName + "/" + onlySpecNameApply;

    }

    public void setDishCrtTm(String dishCrtTm) {
        // crtTm is written only here, together with dishCrtTm.
        crtTm = dishCrtTm;
        this.dishCrtTm = dishCrtTm;
    }

    public String getOnlySpecNameNewLine() {
        return onlySpecNameNewLine;
    }

    public boolean isLabelPrint() {
        return "1".equals(markPrint);
    }

    public String getPkgDetailThridDetailNo() {
        return pkgDetailThridDetailNo;
    }

    public void setPkgDetailThridDetailNo(String pkgDetailThridDetailNo) {
        this.pkgDetailThridDetailNo = pkgDetailThridDetailNo;
    }

    //----------------------------判断---------------------------------------

    //是否参与满减促销
    public boolean isPromotion() {
        return promotionId > 0L;
    }


    /**
     * 该菜品是否删除状态
     * 菜品状态 (0取消 ,1新增,2下单(商品未支付) 8打包子项, 9已支付)
     */
    public boolean isDelete() {
        return "0".equals(dishState);
    }

    public boolean isPackage() {
        return "1".equals(isPackageGoods);
    }

    public boolean isDishPrintState() {
        return "1".equals(dishPrintState);
    }

    public boolean isViewConfirm() {
        // True when the line is confirmed or its dish payment state is "1".
        return isDishConfirm() || isDishPay() || isDishConfirm();
    }

    //--------------------------------------get 私有属性------------------------------------------------------------------------------------------


    public boolean isDishConfirm() {
        return isDishConfirm;
    }


    public boolean isWeighGoods() {
        return isWeighGoods;
    }


    public boolean isFinshStateDish() {
        return "1".equals(dishHasFinish);
    }

    public boolean isWeighNoConfirm() {
        // A weighed line whose quantity is still zero or negative.
        return isWeighGoods && goodsNumber <= 0;
    }


    public boolean isOprByPad() {
        return isOprByPad;
    }

    public boolean isPreAmt() {
        // Membership in DataConstants.ProductAmtCalc.PRE_AMT_LIST decides whether precomputed
        // amounts are considered at all.
        return DataConstants.ProductAmtCalc.PRE_AMT_LIST.contains(calcModel);
    }

    public boolean isFixedPriceGoods() {
        return "1".equals(isFixedPriceGoods);
    }

    public String getIsFixedPriceGoods() {
        return isFixedPriceGoods;
    }

    public String getDishPayState() {
        return dishPayState;
    }


    public String getDetailModel() {
        return detailModel;
    }


    public boolean isPreDiscountAmt() {
        // Mode "3" is the only one that still computes totalDisAmt and totalDiscount from prices
        // while being a precomputed mode.
        return "3".equals(calcModel);
    }

    /**
     * 0, 实时方式(根据价格和规格做加法,大于0)
     * <p>
     * 1, 预折扣计费
     * <p>
     * 2, 预无折扣计费
     * 3，预折扣计费 (参与所有的优惠计算)
     */
    public String getCalcModel() {
        return calcModel;
    }

    //用保存的原始数据重新解析
    public void resetApplyOrderProduct() {
        //重置部分信息
        try {
            // Runs parseWithJSON again on the stored text, resetting the prices and quantity to
            // the stored values; the spec summary stays as first built, and any failure is only
            // logged.
            JSONObject jsonObject = new JSONObject(optJSONObjectJSON);
            parseWithJSON(jsonObject);
        } catch (Exception e) {
            XLog.e("解析数据异常", e);
        }
    }

    public void customPrintChangeJson() {
        try {
            JSONObject jsonObject = new JSONObject(optJSONObjectJSON);
            // Writes the current prices, quantity and discount into the stored JSON, so a later
            // resetApplyOrderProduct reads these values instead of the original ones.
            jsonObject.put("cashierDisPrice", cashierDisPrice); //餐饮折后 的单价
            jsonObject.put("goodsPrice", goodsPrice);//每一个商品的 基准价格
            jsonObject.put("goodsNumber", goodsNumber);// 购买数量 可以为小数(重量商品)
            jsonObject.put("goodsCashierDiscount", cashierDiscount);
            optJSONObjectJSON = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 合并商品
     *
     * @param productModelplate 要合并进来的商品
     */
    public void applyOrderProductModel(OrderProductModel productModelplate) {
        // Folds another line's quantity and amounts into this one and recomputes the ratio. E.g.
        // 1000 paid 800 merged with 1000 paid 1000 gives 2000 paid 1800, i.e. 90.0.
        totalGoodsNumber += productModelplate.getGoodsNumber();
        totalAmt += productModelplate.getTotalAmt();
        totalDisAmt += productModelplate.getTotalDisAmt();
        goodsPayAmt += productModelplate.getGoodsPayAmt();
        calcTotalDiscount();
    }

    @Override
    public int compareTo(OrderProductModel o) {

        // 按照商品序号进行排列
        if (productModell == null) {
            return o.productModell == null ? 0 : -1;
        }
        if (o.productModell == null) {
            return 1;
        } else {
            // Higher goodsSn sorts first: 5 against 3 returns -1, so 5 comes before 3.
            if (productModell.getGoodsSn() < o.productModell.getGoodsSn()) {
                return 1;
            } else if (productModell.getGoodsSn() == o.productModell.getGoodsSn())
                return 0;
            else
                return -1;
        }
    }

    public int getLabelCount() {
        // Weighed goods print one label, others one per started unit: 2.5 gives 3 and 2 gives 2.
        return isWeighGoods() ? 1 : (int) Math.ceil(getGoodsNumber());
    }

    public String getActionId() {
        return detailNo + "";
    }

    public boolean isCellPackagePrice() {
        // Compares the current goodsName, which parseWithJSON may already have replaced with a
        // translation, to this exact literal.
        return !TextUtils.isEmpty(goodsName) && goodsName.equals("餐盒费");
    }

    public long getBefourPayTotalAmt() {
        // Member-price lines report the undiscounted total, all others the discounted total.
        return isMemberPrice() ? getTotalAmt() : getTotalDisAmt();
    }

    public boolean isExpressPrice() {
        return !TextUtils.isEmpty(goodsName) && goodsName.equals("配送费");
    }

    public boolean isProductPaySuc() {
        // "1" counts as paid; refunded lines use "9" and are not excluded here.
        return "1".equals(detailPayState);// 1 支付成功 退款没有过滤
    }

    public boolean isProductRefund() {
        return "9".equals(detailPayState);
    }

    public boolean isProductNotPay() {
        // An empty state counts as unpaid, as does "0".
        return TextUtils.isEmpty(detailPayState) || "0".equals(detailPayState);
    }

    public boolean isDishPay() {
        return "1".equals(dishPayState);
    }

    public boolean isBefourPay() {
        return "1".equals(detailModel);
    }

    public boolean isCanPrint() {
        // detailModel "1" is pay-first, so such lines may print only once the dish payment state
        // is "1"; all other lines may always print.
        if (isBefourPay()) {
            // 商品预付款支付以后才可以打印
            return isDishPay();
        } else {
            return true;
        }
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    /**
     * 小程序下单、先付后吃且菜品未支付
     */
    public boolean isMiniAppNotPay() {
        // Mini-program channel, pay-first model and dish not yet paid must all hold.
        return isWxAddChannel() && isBefourPay() && !isDishPay();
    }

    // 不计入购物车金额的商品类型
    public boolean isExtFreeProduct() {
        // An empty detailType never matches; otherwise the type must be in
        // ProductConst.PRODUCT_NO_CART_AMT_LIST.
        return !TextUtils.isEmpty(detailType) && ProductConst.PRODUCT_NO_CART_AMT_LIST.contains(detailType);
    }

    public boolean isWxAddChannel() {
        return DataConstants.ChannelType.FyMinApp.contains(addDishChannel);
    }

    public boolean equals(Object obj) {
        // Exact class match plus all three keys; hashCode uses the same three, so the two stay
        // consistent for hash-based collections.
        if (obj != null && getClass() == obj.getClass()) {
            OrderProductModel orderProductInfo = (OrderProductModel) obj;
            if (detailNo == orderProductInfo.detailNo && thirdDetailNo.equals(orderProductInfo.thirdDetailNo) && scteCartNo.equals(orderProductInfo.scteCartNo)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return Objects.hash(detailNo, thirdDetailNo, scteCartNo);
    }

    public boolean isContainsId(List<Long> detailNos, List<String> thridDetailNos) {
        // Numeric IDs count only above 100, so detailNo 57 never matches by number, though the
        // line can still match by a non-empty thirdDetailNo.
        if (detailNos != null && detailNo > 100 && detailNos.contains(detailNo)) {
            return true;
        }
        if (thridDetailNos != null && !TextUtils.isEmpty(thirdDetailNo) && thridDetailNos.contains(thirdDetailNo)) {
            return true;
        }
        return false;
    }

    public boolean isContainsId(List<String> detailNos) {
        if (detailNos == null) {
            return false;
        }
        // Same rules with IDs as text: detailNo is compared as its decimal string, e.g. 12345 as
        // "12345".
        if (detailNo > 100 && detailNos.contains(detailNo + "")) {
            return true;
        }
        if (!TextUtils.isEmpty(thirdDetailNo) && detailNos.contains(thirdDetailNo)) {
            return true;
        }
        return false;
    }

    public String toString() {
        return goodsName + "(" + detailNo + "," + thirdDetailNo + ")";
    }

    public void loadItemDisData(ItemDisDetailData disData) {
        // Fills the discount data for this line; the third detail number is set to detailNo text,
        // not to the thirdDetailNo field.
        disData.setDetailNo(detailNo);
        disData.setThirdDetailNo(detailNo + "");
        disData.setGoodsType(detailType);
        disData.setCurrentGoodsPayAmt(0L);
        disData.setGoodsNumber(goodsNumber);
        disData.setPromotionId(promotionId);
        disData.setGoodsCashierDiscount(cashierDiscount);
        disData.setDiscounted(isGoodsDiscount);
        disData.setGoodsId(goodsId);
        disData.setRelateGoodsId(goodsId);
        // Looked up once from the local product store; relateGoodsId keeps goodsId when no product
        // is found.
        if (simpleProductModel == null) {
            simpleProductModel = SqliteProductManager.getInstance().findProductNoPares(goodsId);
        }
        if (simpleProductModel != null) {
            disData.setRelateGoodsId(simpleProductModel.getRelateGoodsId());
        }
        disData.setGoodsName(goodsName);
        // Spec extras are split out of every price: goodsPrice 1500 with totalSpecAmt 300 gives a
        // goods price of 1200 and a spec extra of 300.
        disData.setGoodsPrice(goodsPrice - totalSpecAmt);
        disData.setGoodsDisPrice(cashierDisPrice - totalSpecAmt);
        disData.setItemActivityPrice(cashierDisPrice - totalSpecAmt);
        disData.setGoodsMemberPrice(goodsMemberPrice - totalSpecAmt);
        disData.setSpecExtraPrice(totalSpecAmt);
        disData.setOriginalSpecPrice(totalSpecAmt);
        disData.setGoodsMemberPoints(goodsMemberPoints);
        disData.setFixedPriceGoods(isFixedPriceGoods());
        disData.setIsPackageGoods(isPackageGoods);
        disData.setCalcModel(calcModel);
        // Both precomputed amounts are set to the current discounted total.
        disData.setPrePackageedAmt(totalDisAmt);
        disData.setPreDisPackageedAmt(totalDisAmt);
        disData.setGoodsExtraPrice(goodsExtraPrice);
        disData.setGoodsExtraDisPrice(goodsExtraDisPrice);
        // A price difference marks the line as discounted, with goodsDisType 0 promoted to 1 and
        // the promotion name cleared.
        if (goodsPrice != cashierDisPrice) {
            disData.setDiscountType(goodsDisType);
            if (disData.getDiscountType() == 0) {
                disData.setDiscountType(1);
            }
            disData.setPromotionId(promotionId);
            disData.setPromotionName("");
            disData.setDiscounted(true);
        }
        // Precomputed modes override the above with partial discount and type 4.
        if (isPreAmt()) {
            disData.setPartDiscount(true);
            disData.setDiscounted(true);
            disData.setDiscountType(4);
        }
    }

    public String getDishUserId() {
        return dishUserId;
    }

    public void setDishUserId(String dishUserId) {
        this.dishUserId = dishUserId;
    }

    public String getPracticeInfoStr() {
        // Practice texts are joined with no separator; no practices give "".
        if (goodsPracticeList != null && !goodsPracticeList.isEmpty()) {

            StringBuilder sb = new StringBuilder();
            for (SfOrderGoodsPracticeParams item : goodsPracticeList) {
                sb.append(item.practiceTxt);
            }
            return sb.toString();
        }
        return "";
    }

    public long getPracticeTotalDisPrice() {
        long totalPrice = 0;
        // Sums totalDisPrice of every practice, or 0 when there are none.
        if (goodsPracticeList != null && !goodsPracticeList.isEmpty()) {
            for (SfOrderGoodsPracticeParams item : goodsPracticeList) {
                totalPrice += item.totalDisPrice;
            }
        }
        return totalPrice;
    }

    public long getCouponFaceValue() {
        // Base price without spec extras, e.g. 1500 minus 300 gives 1200.
        return goodsPrice - totalSpecAmt;
    }

    public String getPackageDishMemo() {
        return packageDishMemo;
    }

    public void setPackageDishMemo(String packageDishMemo) {
        this.packageDishMemo = packageDishMemo;
    }

    public boolean isServiceFeeProduct() {
        return "CUS_SERFEE".equals(detailType);//餐饮定制--服务费
    }

    public boolean isTaxFeeProduct() {
        return "CUS_TAXFEE".equals(detailType);//餐饮定制--税费
    }

    //最低消费不足部分
    public boolean isMinFeeProduct() {
        // Matches one exact literal name.
        return !TextUtils.isEmpty(goodsName) && "不足低消部分".equals(goodsName);
    }

    /**
     * 判断是不是费用商品
     *
     * @return
     */
    public boolean isFeeProduct() {
        // Only the four types below count; the tax fee types CUS_TAXFEE and CUS_NEW_TAXFEE do not.
        if (TextUtils.isEmpty(detailType)) {
            return false;
        }
        switch (detailType) {
            case "CUS_TIMEFEE"://餐饮定制--超时费
            case "CUS_SERFEE"://餐饮定制--服务费
            case "CUS_SERPEO"://餐饮定制--服务人数费
            case "CUS_MINCOST"://餐饮定制--最低消费
                return true;
            default:
                return false;
        }
    }

    public String getFeeDiscountAmt() {
        return feeDiscountAmt;
    }

    public void setFeeDiscountAmt(String feeDiscountAmt) {
        this.feeDiscountAmt = feeDiscountAmt;
    }

    public void setFeeDiscountType(int feeDiscountType) {
        this.feeDiscountType = feeDiscountType;
    }

    public boolean isFixedFeeType() {
        return 1 == feeDiscountType;
    }

    //获取商品名称或规格名称等多语言信息
    public void loadLanguageInfo() {
        // Each lookup runs only while its field is null, keyed by goodsId with 0L as the last
        // argument; a lookup that returns null is repeated on the next call.
        if (goodsNameLanguageInfo == null) {
            //执行查询 商品名称
            goodsNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(LanguageInfoModel.LanguageInfoType.GOODS_NAME, goodsId, 0L);
        }
        if (specNameLanguageInfo == null) {
            //执行查询 规格名称
            specNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(LanguageInfoModel.LanguageInfoType.GOODS_SPEC_NAME, goodsId, 0L);
        }
        if (stockUnitLanguageInfo == null) {
            //执行查询 计量单位
            stockUnitLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(LanguageInfoModel.LanguageInfoType.GOODS_UNIT, goodsId, 0L);
        }
        //遍历提前加载规格信息
        if (specList != null && !specList.isEmpty()) {
            // Spec entries load their own language data too.
            for (OrderSpecModel orderSpec : specList) {
                orderSpec.loadLanguageInfo();
            }
        }
    }

    /**
     * 加载系统语言更新到主属性字段
     */
    public void loadLanguageToMainField(String systemLanguageType) {
        //先加载
        loadLanguageInfo();

        //数据映射到主属性字段
        if (goodsNameLanguageInfo != null) {
            // The translation replaces goodsName, with the current name as its fallback.
            goodsName = goodsNameLanguageInfo.getLanguage(systemLanguageType, goodsName);
        }
        if (specNameLanguageInfo != null) {
            // A non-empty translated spec name is appended in brackets, e.g. "Noodles" becomes
            // "Noodles[Large]"; the field is changed in place, so each call appends again.
            String language = specNameLanguageInfo.getLanguage(systemLanguageType, null);
            if (!TextUtils.isEmpty(language)) {
                goodsName += "[" + language + "]";
            }
        }
        if (stockUnitLanguageInfo != null) {
            // The translated unit replaces stockZhUnit, with the current unit as its fallback.
            stockZhUnit = stockUnitLanguageInfo.getLanguage(systemLanguageType, stockZhUnit);
        }

        //遍历更新到主属性字段
        if (specList != null && !specList.isEmpty()) {
            for (OrderSpecModel orderSpec : specList) {
                orderSpec.loadLanguageToMainField(systemLanguageType);
            }
        }
    }
    public boolean isTaxNewFeeProduct() {
        return "CUS_NEW_TAXFEE".equals(detailType);//餐饮定制--新增税费商品
    }

    @Override
    public int getType() {
        // Overrides the PriceModel type hook with 1 for order lines.
        return 1;
    }
}
