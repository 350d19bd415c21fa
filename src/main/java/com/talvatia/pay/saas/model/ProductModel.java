/*
 * Holds one product record from the local product store together with its cart-time state: chosen
 * spec items, spec and member amounts, the cashier price, promotion fields, and the uuid that
 * tells cart lines apart. setJson stores the raw JSON and parseWithJSON unpacks it, localising
 * names as it goes. parsePckJSON turns a package's packageGoodsList into spec groups, and
 * parseChildProducts turns a parent product's database children into one required spec group.
 * specList and selectSpecItems are the shared state: getSelectSpecItems seeds selections lazily,
 * specSelect and updateChildSpecItems change them, and refreshUUID walks them to recompute
 * totalItemAmt, goodsExtraPrice, goodsSpecsAmt, memberSpecsAmt, cashierDisAmt, the uuid and the
 * display names. isCashierAmt, getProductPrice and getOrderPrice only give current answers once
 * refreshUUID has run after the last price or selection change.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.params.SfOrderGoodsPracticeParams;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.google.gson.annotations.Expose;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductModel extends DBBaseModel {
    private static final String TAG = "ProductModel";
    /**
     * 商品id
     */
    private long goodsId = 0;

    /**
     * 父级id
     */
    private long parentGoodsId = 0;

    public DetailStandardModel standardModel;

    /**
     * 是否是父类商品
     */
    private String confSpecGoods = "0";

    /**
     * 关联商品id
     */
    private long relateGoodsId = 0;

    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品描述
     */
    private String goodsDesc;
    /**
     * 商品条码
     */
    private String barCode;
    /**
     * 工作组的uuid
     */
    private String plateId = "";
    /**
     * PLU码 ，数字
     */
    private String goodsPluCode = "";
    /**
     * 是否估清商品
     */
    private String isSellOut = "0";

    /**
     * 是否必选属性
     */
    private String requiredAttr = "0";

    @Expose(deserialize = false, serialize = false)
    public int fromType = 0;

    /**
     * 商品价格(保留两位小数,单位：分)
     */
    private long price = 0;

    /**
     * 商品成本价
     */
    @Expose(deserialize = false, serialize = false)
    private double costPrice = 0;

    /**
     * 进货价格
     */
    @Expose(deserialize = false, serialize = false)
    private double purchasePrice = 0;


    /**
     * 商品货号
     */
    private String articleNumber = "";

    private String thirdDetailNo;
    @Expose(deserialize = false, serialize = false)
    private String befourCalcModel = "0";
    /**
     * 商品折扣价格(保留两位小数,单位：分)
     */
    private long discountPrice = 0;
    /**
     * 商品详情logo地址
     */
    private String goodsPicBig;
    /**
     * logo缩略图地址（看板）
     */
    private String goodsPicMiddle;
    /**
     * logo缩略图地址（分类）
     */
    private String goodsPicTiny = "";
    /**
     * 套餐预设金额
     */
    @Expose(deserialize = false, serialize = false)
    private long prePackageedAmt = 0;
    /**
     * 购买限量
     */
    private double saleCopiesLimit = 0;
    /**
     * 服务时长
     */
    private int serviceDuration = 0;
    /**
     * 工作组标识
     */
    @Expose(deserialize = false, serialize = false)
    public String plateUUID = "";
    /**
     * 商品logo
     */
    private String goodsLogo = "";

    /**
     * 套餐商品备注
     */
    @Expose(deserialize = false, serialize = false)
    private String packageDishMemo = "";


    /**
     * 要求税负前价格（单位分）
     */
    private long taxBefourPrice = 0;

    /**
     * 要求税负后价格（单位分）
     */
    private long taxAfterPrice = 0;
    /**
     * 内含税费（百分比）
     */
    private double inTaxFee = 0;
    /**
     * 外加税费（百分比）
     */
    private double outTaxFee = 0;
    /**
     * 商品是否为临时商品（0：否， 1：是）
     */
    private String tempGoods = "0";
    /**
     * 商品当前库存
     */
    private double goodsCount = 0;

    /**
     * 商品库存关联数
     */
    private long specRelateCount = 0;
    /**
     * 商品批次号
     */
    private long goodsSn = 0;
    /**
     * 商品库存单位
     */
    private String stockUnit = "";

    /**
     * Filled from the JSON key stockZhUnit. loadLanguageToMainField then replaces it with the
     * localised unit, and updateChildSpecItems overwrites it with the selected child's unit.
     */
    @Expose(deserialize = false, serialize = false)
    private String stockZhUnit = "";
    /**
     * 特殊商品类型，01 为燃油类
     */
    private String specialGoodsType = "";
    /**
     * 商品类型
     */
    private String goodsType = "";
    /**
     * 是否为主规格商品 0 否 1是
     */
    private String isMainSpecGoods ;
    /**
     * 主规格商品goodsId
     */
    private long mainSpecGoodsId = -1;
    /**
     * 规格关联库存转折比例
     */
    private String hasSpecStockConvert ;
    /**
     * 规格转折比例
     */
    private double specStockConvert ;

    /**
     * 批发价
     */
    private double wholesalePrice = 0;
    /**
     * 商品批量数
     */
    private double batchNumber = 0;

    /**
     * 会员积分
     */
    private long memberPoints = 0;
    /**
     * 是否支持批发  0 否; 1 是
     */
    private String supportWholesale = "0";
    /**
     * 商品包装单位
     */
    @Expose(deserialize = false, serialize = false)
    private String pgUnit = "";
    /**
     * Starts at 1, and parseWithJSON falls back to 1 when the key is absent. getPgStockCount hands
     * it with goodsCount to AmtHelps.getConverAmtByDevide to express stock in the packing unit.
     */
    @Expose(deserialize = false, serialize = false)
    private double pgUnitConvertCount = 1;
    /**
     * 收银员折扣价(保留两位小数,单位：分)
     */
    @Expose(deserialize = false, serialize = false)
    private long cashierDisAmt = -1;
    /**
     * 收银总折扣（0到100）(单位：整数百分比)
     */
    @Expose(deserialize = false, serialize = false)
    private double cashierDiscount = 100;
    @Expose(deserialize = false, serialize = false)
    private long totalCashierDisAmt = 0;
    /**
     * 定价模式
     */
    @Expose(deserialize = false, serialize = false)
    private String calcModel = "0";
    /**
     * 含规格费的商品金额
     */
    @Expose(deserialize = false, serialize = false)
    private long goodsSpecsAmt = 0;
    /**
     * 额外的规格费用(单位：分)
     */
    @Expose(deserialize = false, serialize = false)
    private long goodsExtraPrice = 0;
    /**
     * 额外规格费（分）
     */
    @Expose(deserialize = false, serialize = false)
    private long goodsExtraDisPrice = 0;

    /**
     * 规格费
     */
    @Expose(deserialize = false, serialize = false)
    private long totalItemAmt = 0;
    /**
     * When false, refreshUUID leaves goodsSpecsAmt at whatever setGoodsSpecsAmt stored instead of
     * recomputing it from discountPrice plus totalItemAmt. The member amount and cashier price are
     * still derived from that stored value.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean canChangeGoodsSpecsAmt = true;
    /**
     * 会员规格费用 = memberPrice + totalItemAmt
     */
    @Expose(deserialize = false, serialize = false)
    private long memberSpecsAmt = 0;


    /**
     * 商品更新时间
     */
    private String updateTime;
    /**
     * 商品logo详情多个（json格式）
     */
    private String goodsLogoList;

    /**
     * When non-empty, refreshUUID writes this value into the uuid. Two otherwise identical
     * products with different basket values therefore form separate cart lines.
     */
    public String goodsBasket = "";

    /**
     * 做法备注
     */
    @Expose(deserialize = false, serialize = false)
    private String dishCashierMemo = "";

    /**
     * 商品折扣原因
     */
    @Expose(deserialize = false, serialize = false)
    private String disDiscountReason = "";

    /**
     * 商品进货单位
     */
    @Expose(deserialize = false, serialize = false)
    private String goodsPurchaseUnit = "";
    /**
     * 进货单位转换比例
     */
    @Expose(deserialize = false, serialize = false)
    private double goodsConvertScale = 0;

    /**
     * 预警库存
     */
    @Expose(deserialize = false, serialize = false)
    private double stockLimit = 0;

    @Expose(deserialize = false, serialize = false)
    public long tmpSingleShopGoodsId = -1;
    /**
     * 临时价格
     */
    @Expose(deserialize = false, serialize = false)
    private double tmpPrice = -1;
    /**
     * 临时进货价
     */
    @Expose(deserialize = false, serialize = false)
    private double tmpStockPrice = -1;
    /**
     * 临时进货库存单位
     */
    @Expose(deserialize = false, serialize = false)
    private String tmpUnit = "";
    /**
     * 临时商品进货日期
     */
    @Expose(deserialize = false, serialize = false)
    private String tmpDate = "";
    /**
     * 商品进货批次-取临时批次
     */
    @Expose(deserialize = false, serialize = false)
    private String tmpbatchSsn = "";

    /**
     * 促销ID
     */
    @Expose(deserialize = false, serialize = false)
    private long promotionId = 0;
    /**
     * 临时库存数量
     */
    @Expose(deserialize = false, serialize = false)
    private Double tmpStockCount = null;
    /**
     * 是否赠送商品
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isGiftedGoods = false;
    /**
     * 促销方式
     */
    @Expose(deserialize = false, serialize = false)
    private String goodsPromotionWay = "";
    /**
     * 促销类型
     */
    private String promotionType = "";
    /**
     * 商品英文名称
     */
    private String goodsNameEn;
    /**
     * 商品英文全称
     */
    private String goodsNameFullEn;
    /**
     * 会员价(单位：分)
     */
    private long memberPrice = 0;
    /**
     * 供应商
     */
    private String suppliers;
    /**
     * 是否外卖  0 否；1 是
     */
    private String takeOut;

    /**
     * 售卖状态
     */
    private String sellState;
    /**
     * 是否设置保质期
     */
    private String isShelfLife;
    /**
     * 保质期
     */
    @Expose(deserialize = false, serialize = false)
    private double shelfLife;

    @Expose(deserialize = false, serialize = false)
    public boolean isDelete = false;


    /**
     * 包装费(单位：分)
     */
    @Expose(deserialize = false, serialize = false)
    private long lunchBoxFee = 0;
    /**
     * 是否为称重商品
     */
    private boolean isWeighGoods = false;
    /**
     * 是否已支付
     */
    @Expose(deserialize = false, serialize = false)
    public boolean isPayDone = false;

    @Expose(deserialize = false, serialize = false)
    private String dishCrtTm;
    @Expose(deserialize = false, serialize = false)
    public String payRecordPayState = "";
    /**
     * 催菜标识 0否 1是 2呼叫顾客
     */
    @Expose(deserialize = false, serialize = false)
    private String dishHasHurried;
    /**
     * 是否完成标识
     */
    @Expose(deserialize = false, serialize = false)
    private String dishHasFinish;


    /**
     * fromPlate reports true as soon as this list holds at least one entry; 6 is only the initial
     * capacity.
     */
    @Expose(deserialize = false, serialize = false)
    public List<String> plateUUIDList = new ArrayList<String>(6);
    /**
     * 是否完成打印标识 0否；1是
     */
    @Expose(deserialize = false, serialize = false)
    private String dishPrintState = "0";
    private String isSellGoods;
    /**
     * 套餐是否含可选组
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isPckOption = false;

    /**
     * When true, refreshUUID never moves a first-spec price into goodsExtraPrice. It also wraps
     * the spec names in parentheses, e.g. "(Large/Hot)".
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isPkgItemProduct = false;
    /**
     * 套餐商品描述
     */
    @Expose(deserialize = false, serialize = false)
    private String packageGoodsDesc = "";
    /**
     * 是否配方商品
     */
    private String isFormulaGoods;

    /**
     * 是否有配方（02：是）
     */
    private String hasFormula;

    /**
     * 配方类型
     */
    private String formulaType;
    /**
     * 配方规格
     */
    private String formulaSpec;

    /**
     * 是否有拆分配方（02：是）
     */
    private String hasSplitFormula;
    /**
     * 生产厂家
     */
    @Expose(deserialize = false, serialize = false)
    public String producer = "";
    /**
     * 厨房打印标识位
     */
    @Expose(deserialize = false, serialize = false)
    private boolean kitchenPrint = true;

    /**
     * 即时录单
     */
    private String instantInput;
    //是否为第一份商品
    private String isFirstOrder;
    /**
     * 是否套餐商品（0：否 1：是）
     */
    private String isPackageGoods;
    /**
     * 库存类型
     */
    private String stockType;
    /**
     * 固定金额商品（0：否 1：是）
     */
    private String fixedPriceGoods;
    /**
     * 是否打印标签 1是
     */
    private String markPrint;
    /**
     * 是否超卖 1是
     */
    @Expose(deserialize = false, serialize = false)
    private String overSold;
    /**
     * 是否可改价 1是
     */
    private String isChangePrice;
    /**
     * 是否自营
     */
    private String isOwnPurchase;

    /**
     * Maps a spec group id to the items chosen in that group, in insertion order. Null means
     * selections have not been seeded yet; getSelectSpecItems then builds them on first access.
     * parseChildProducts and updateChildSpecItems rebuild the map when a parent product changes
     * child.
     */
    @Expose(deserialize = false, serialize = false)
    private LinkedHashMap<Long/*规格组ID*/, List<SpecItemModel>> selectSpecItems;
    /**
     * For packages this holds one group per packageGoodsList entry. For parent products, index 0
     * is the group of child products, followed by the selected child's own groups as merged by
     * updateChildSpecItems.
     */
    @Expose(deserialize = false, serialize = false)
    private List<ProductSpecModel> specList;

    /**
     * Read by updatePracticeTotalAmt, which sums each entry's totalAddPrice, and by
     * getPracticeInfoStr, which joins their practiceTxt values.
     */
    public List<SfOrderGoodsPracticeParams> practiceParamList;
    @Expose(deserialize = false, serialize = false)
    private transient GoodsPromotionData promotionModel;

    /**
     * Set to true at the very start of parseWithJSON, so it stays true even when the JSON fails to
     * parse.
     */
    public boolean isParseJson;
    /**
     * Raw product JSON. parseWithJSON, parsePckJSON, parseLabelsMarksJSON and
     * loadLanguageToMainField each parse it anew on every call instead of sharing one parsed
     * object.
     */
    @Expose(deserialize = false, serialize = false)
    private String json;
    /**
     * Multi-line text of package contents built by refreshPackageChildNames, one
     * "name\t\t*quantity" entry per line.
     */
    @Expose(deserialize = false, serialize = false)
    private String packageChildNames;

    /**
     * Names of the spec items whose price refreshUUID moved into goodsExtraPrice, each followed by
     * a tab.
     */
    @Expose(deserialize = false, serialize = false)
    private String specMakeNames;
    /**
     * The spec part of the display name without the goods name, as built by refreshUUID, e.g.
     * "Large/Hot".
     */
    @Expose(deserialize = false, serialize = false)
    private String specNames;
    /**
     * goodsName followed by "/" and the spec names, or goodsName alone when no spec name applies.
     * refreshUUID sets it; refreshPackageChildNames and package parents read it from child
     * products.
     */
    @Expose(deserialize = false, serialize = false)
    private String productSpecName;
    /**
     * Cart identity string built by refreshUUID; it stays null until refreshUUID runs. Products
     * whose uuid matches are treated as one line.
     */
    @Expose(deserialize = false, serialize = false)
    private String uuid;
    /**
     * 商品标签列表
     */
    @Expose(deserialize = false, serialize = false)
    private List<GoodsLabelOrMarkModel> goodsLabelList;
    /**
     * Replaced by parseLabelsMarksJSON only when the JSON holds a goodsMark object; otherwise the
     * earlier value stays.
     */
    @Expose(deserialize = false, serialize = false)
    private GoodsLabelOrMarkModel goodsMark;
    /**
     * parsePckJSON sets this to true when a package lists any entries, and nothing in this class
     * sets it back to false. updateChildSpecItems merges a child's spec groups only when the child
     * has this flag set.
     */
    private boolean hasSpecRelate;
    private int limitedCopies;//限购数量


    protected double monthSaleCnt;//月平均销量


    public String cartID = null;

    /**
     * 每次加购数量
     */
    @Expose(deserialize = false, serialize = false)
    private double addSaleNum = 1;


    /**
     * parseWithJSON reads this from startSellCopies and falls back to 1 when the key is absent.
     */
    @Expose(deserialize = false, serialize = false)
    private double startSellCopies = 1;//起售份数
    /**
     * 促销是否可以修改价格
     */
    @Expose(deserialize = false, serialize = false)
    private boolean canChangePromotion;
    /**
     * 是否参与促销
     */
    @Expose(deserialize = false, serialize = false)
    private boolean notJoinPromotion;
    /**
     * 是否为购物车拆分商品
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isCartSplitGoods;
    /**
     * 是否换购商品
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isExchangeBuyGoods;

    /**
     * Read with optBoolean, so an absent key gives false.
     */
    private boolean isfinancialGroup;
    /**
     * Read with optString, so an absent key gives an empty string.
     */
    @Expose(deserialize = false, serialize = false)
    private String commissionType;

    /**
     * Read with a fallback of 0 when the JSON lacks the key.
     */
    @Expose(deserialize = false, serialize = false)
    private double salesCommission;
    /**
     * 堂食状态
     */
    private String eatInState;
    /**
     * 小程序售卖状态
     */
    private String appletSellState;

    public long getTaxBefourPrice() {
        return taxBefourPrice;
    }

    public void setTaxBefourPrice(long taxBefourPrice) {
        this.taxBefourPrice = taxBefourPrice;
    }

    public long getTaxAfterPrice() {
        return taxAfterPrice;
    }

    public void setTaxAfterPrice(long taxAfterPrice) {
        this.taxAfterPrice = taxAfterPrice;
    }

    public long getGoodsId() {
        return goodsId;
    }

    /**
     * The boxed Long is unboxed into the primitive field, so a null argument throws
     * NullPointerException.
     */
    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    @Expose(deserialize = false, serialize = false)
    private String printId = "";

    public String getPrintId() {
        return printId;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public long getParentGoodsId() {
        return parentGoodsId;
    }

    public void setParentGoodsId(long parentGoodsId) {
        this.parentGoodsId = parentGoodsId;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    /**
     * A null value is replaced by "0" and stored. After that, isParentProduct and hasSubProduct
     * see a non-parent rather than null.
     */
    public String getConfSpecGoods() {
        if (null == confSpecGoods) {
            confSpecGoods = "0";
        }
        return confSpecGoods;
    }

    public void setConfSpecGoods(String confSpecGoods) {
        this.confSpecGoods = confSpecGoods;
    }

    public long getRelateGoodsId() {
        return relateGoodsId;
    }

    public void setRelateGoodsId(long relateGoodsId) {
        this.relateGoodsId = relateGoodsId;
    }

    public boolean isIsfinancialGroup() {
        return isfinancialGroup;
    }

    public void setIsfinancialGroup(boolean isfinancialGroup) {
        this.isfinancialGroup = isfinancialGroup;
    }

    /**
     * Returns 0 whenever the cashier price is exactly 0. cashierDisAmt starts at -1, so a product
     * never priced by the cashier still returns its stored preset amount.
     */
    public long getPrePackageedAmt() {
        if (cashierDisAmt == 0L) {
            return 0;
        }
        return prePackageedAmt;
    }

    public void setPrePackageedAmt(long prePackageedAmt) {
        this.prePackageedAmt = prePackageedAmt;
    }

    public long getGoodsSn() {
        if (goodsSn == 0) {
            goodsSn = 0;
        }
        return goodsSn;
    }

    public void setGoodsSn(long goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(String suppliers) {
        this.suppliers = suppliers;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getServiceDuration() {
        return serviceDuration;
    }

    public String getTakeOut() {
        return takeOut;
    }

    public void setTakeOut(String takeOut) {
        this.takeOut = takeOut;
    }

    public String getSellState() {
        return sellState;
    }

    public void setSellState(String sellState) {
        this.sellState = sellState;
    }

    public long getPrice() {
        return price;
    }

    /**
     * The boxed Long is unboxed, so passing null throws NullPointerException.
     */
    public void setPrice(Long price) {
        this.price = price;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public long getMemberPrice() {
        return memberPrice;
    }

    /**
     * Also resets memberSpecsAmt to the bare member price. The spec amounts are added back only
     * when refreshUUID next runs, so call it afterwards.
     */
    public void setMemberPrice(long memberPrice) {
        this.memberSpecsAmt = memberPrice;
        this.memberPrice = memberPrice;
    }

    public GoodsLabelOrMarkModel getGoodsMark() {
        return goodsMark;
    }

    public void setGoodsMark(GoodsLabelOrMarkModel goodsMark) {
        this.goodsMark = goodsMark;
    }

    public List<GoodsLabelOrMarkModel> getGoodsLabelList() {
        return goodsLabelList;
    }

    public void setGoodsLabelList(List<GoodsLabelOrMarkModel> goodsLabelList) {
        this.goodsLabelList = goodsLabelList;
    }

    public String getTmpDate() {
        return tmpDate;
    }

    public void setTmpDate(String tmpDate) {
        this.tmpDate = tmpDate;
    }

    public boolean isHasFormula() {
        return "02".equals(hasFormula);
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public void setGoodsLogo(String goodsLogo) {
        this.goodsLogo = goodsLogo;
    }

    public long getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(long memberPoints) {
        this.memberPoints = memberPoints;
    }

    /**
     * Unboxes its argument, so null throws NullPointerException. Changing this value alters
     * goodsSpecsAmt only at the next refreshUUID.
     */
    public void setDiscountPrice(Long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getTempGoods() {
        return tempGoods;
    }

    public void setTempGoods(String tempGoods) {
        this.tempGoods = tempGoods;
    }

    /**
     * True only for the code "1". refreshUUID then puts goodsName into the uuid, so temporary
     * goods with different names stay separate cart lines.
     */
    public boolean isTempGood() {
        return "1".equals(tempGoods);
    }

    public String getGoodsPicBig() {
        return goodsPicBig;
    }

    public void setGoodsPicBig(String goodsPicBig) {
        this.goodsPicBig = goodsPicBig;
    }

    public String getGoodsPicMiddle() {
        return goodsPicMiddle;
    }

    public void setGoodsPicMiddle(String goodsPicMiddle) {
        this.goodsPicMiddle = goodsPicMiddle;
    }

    /**
     * A null value is replaced by an empty string and stored, so callers never receive null.
     */
    public String getGoodsPicTiny() {
        if (null == goodsPicTiny) {
            goodsPicTiny = "";
        }
        return goodsPicTiny;
    }

    public void setGoodsPicTiny(String goodsPicTiny) {
        this.goodsPicTiny = goodsPicTiny;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public double getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(double goodsCount) {
        this.goodsCount = goodsCount;
    }


    public long getSpecRelateCount() {
        return specRelateCount;
    }

    /**
     * Unboxes its argument, so null throws NullPointerException.
     */
    public void setSpecRelateCount(Long specRelateCount) {
        this.specRelateCount = specRelateCount;
    }

    public String getProducer() {
        return producer;
    }

    public String getEatInState() {
        return eatInState;
    }

    public void setEatInState(String eatInState) {
        this.eatInState = eatInState;
    }

    public List<ProductSpecModel> getSpecList() {
        return specList;
    }

    public void setSpecList(List<ProductSpecModel> specList) {
        this.specList = specList;
    }

    /**
     * A null barcode is normalised to an empty string and stored before returning.
     */
    public String getBarCode() {
        if (null == barCode) {
            barCode = "";
        }
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    /**
     * An empty packing unit falls back to stockUnit, and the fallback is stored. For example,
     * pgUnit "" with stockUnit "box" returns "box" and keeps "box" even if stockUnit changes
     * later.
     */
    public String getPgUnit() {
        if (TextUtils.isEmpty(pgUnit)) {
            pgUnit = stockUnit;
        }
        return pgUnit;
    }

    public void setPgUnit(String pgUnit) {
        this.pgUnit = pgUnit;
    }

    public void setStockZhUnit(String stockZhUnit) {
        this.stockZhUnit = stockZhUnit;
    }

    public String getMarkPrint() {
        return markPrint;
    }

    public void setMarkPrint(String markPrint) {
        this.markPrint = markPrint;
    }

    public String getIsPackageGoods() {
        return isPackageGoods;
    }

    public void setIsPackageGoods(String isPackageGoods) {
        this.isPackageGoods = isPackageGoods;
    }

    public String getSpecialGoodsType() {
        return specialGoodsType;
    }

    public void setSpecialGoodsType(String specialGoodsType) {
        this.specialGoodsType = specialGoodsType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getFixedPriceGoods() {
        return fixedPriceGoods;
    }

    public void setFixedPriceGoods(String fixedPriceGoods) {
        this.fixedPriceGoods = fixedPriceGoods;
    }

    public String getIsFirstOrder() {
        return isFirstOrder;
    }

    public void setIsFirstOrder(String isFirstOrder) {
        this.isFirstOrder = isFirstOrder;
    }

    public String getInstantInput() {
        return instantInput;
    }

    public void setInstantInput(String instantInput) {
        this.instantInput = instantInput;
    }

    public long getGoodsExtraPrice() {
        return goodsExtraPrice;
    }

    public long getGoodsExtraDisPrice() {
        return goodsExtraDisPrice;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public boolean isExchangeBuyGoods() {
        return isExchangeBuyGoods;
    }


    public void setExchangeBuyGoods(boolean exchangeBuyGoods) {
        isExchangeBuyGoods = exchangeBuyGoods;
    }

    public String getGoodsLogoList() {
        return goodsLogoList;
    }

    public void setGoodsLogoList(String goodsLogoList) {
        this.goodsLogoList = goodsLogoList;
    }

    /**
     * Fills goodsLabelList and goodsMark from the stored JSON. Only JSONException is caught, so
     * the JSON must be set before this call.
     */
    public void parseLabelsMarksJSON() {
        try {
            JSONObject goodsObject = new JSONObject(json);
            JSONArray goodsLabelArray = goodsObject.optJSONArray("goodsLabelList");
            // A missing or empty goodsLabelList array leaves the previous label list untouched.
            if (goodsLabelArray != null && goodsLabelArray.length() > 0) {
                // Reuses the existing list object by clearing it, so anyone holding a reference
                // sees the new labels.
                if (goodsLabelList != null) {
                    goodsLabelList.clear();
                } else {
                    goodsLabelList = new ArrayList<GoodsLabelOrMarkModel>(goodsLabelArray.length());
                }
                for (int i = 0, size = goodsLabelArray.length(); i < size; i++) {
                    GoodsLabelOrMarkModel labelModel = new GoodsLabelOrMarkModel();
                    JSONObject labelObject = goodsLabelArray.optJSONObject(i);
                    // Each attribute is copied only when its key is present; otherwise the new
                    // model keeps its own defaults.
                    if (labelObject.has("labelName")) {
                        labelModel.setLabelName(labelObject.getString("labelName"));
                    }
                    if (labelObject.has("backColor")) {
                        labelModel.setBackColor(labelObject.getString("backColor"));
                    }
                    if (labelObject.has("fontColor")) {
                        labelModel.setFontColor(labelObject.getString("fontColor"));
                    }
                    if (labelObject.has("frameColor")) {
                        labelModel.setFrameColor(labelObject.getString("frameColor"));
                    }
                    goodsLabelList.add(labelModel);
                }
            }
            // goodsMark is replaced only when the key exists and holds an object; a missing key
            // keeps the old mark.
            if (goodsObject.has("goodsMark")) {
                JSONObject markObject = goodsObject.optJSONObject("goodsMark");
                if (markObject != null) {
                    GoodsLabelOrMarkModel markModel = new GoodsLabelOrMarkModel();
                    if (markObject.has("labelName")) {
                        markModel.setLabelName(markObject.getString("labelName"));
                    }
                    if (markObject.has("backColor")) {
                        markModel.setBackColor(markObject.getString("backColor"));
                    }
                    if (markObject.has("fontColor")) {
                        markModel.setFontColor(markObject.getString("fontColor"));
                    }
                    if (markObject.has("frameColor")) {
                        markModel.setFrameColor(markObject.getString("frameColor"));
                    }
                    goodsMark = markModel;
                }
            }
        } catch (JSONException e) {
            // A JSONException partway through ends parsing there; labels already added stay in the
            // list.
            e.printStackTrace();
        }
    }

    public boolean isCartSplitGoods() {
        return isCartSplitGoods;
    }

    public void setCartSplitGoods(boolean cartSplitGoods) {
        isCartSplitGoods = cartSplitGoods;
    }

    /**
     * 已选规格，首次获取时按默认项、必选项或最少选择数初始化
     */
    public LinkedHashMap<Long, List<SpecItemModel>> getSelectSpecItems() {
        if (selectSpecItems == null) {
            // With no spec groups, an empty map is cached and returned. A specList set later is
            // not seeded until setSelectSpecItems(null) clears the cache.
            int size = specList != null ? specList.size() : 0;
            selectSpecItems = new LinkedHashMap<>(size);
            if (size == 0) {
                return selectSpecItems;
            }
            for (int i = 0; i < specList.size(); i++) {
                ProductSpecModel specModel = specList.get(i);
                int itemSize = specModel.getSpecItemList().size();
                List<SpecItemModel> itemList = new ArrayList<>(itemSize);
                // Every group gets an entry, even one with no items, so specSelect and refreshUUID
                // find a list for each group id.
                selectSpecItems.put(specModel.getSpecId(), itemList);
                if (itemSize == 0) {
                    continue;
                }
                List<SpecItemModel> defItemList = specModel.getDefItemList();
                // Seeding order: a group's default items win. Otherwise a required group takes
                // only its must items. Otherwise, except when SettingConst.IS_JP_APP is set, the
                // first minCount items are taken. With 5 items, minCount 2 selects the first two,
                // minCount 7 selects all five, and minCount 0 selects none.
                if (defItemList.size() > 0) {
                    itemList.addAll(defItemList);
                } else if (specModel.isMust()) {
                    for (SpecItemModel item : specModel.getSpecItemList()) {
                        if (item.isMust()) {
                            itemList.add(item);
                        }
                    }
                } else if (!SettingConst.IS_JP_APP) {
                    int minCount = specModel.getMinCount();
                    if (minCount <= itemSize) {
                        itemSize = minCount;
                    }
                    if (itemSize > 0) {
                        itemList.addAll(specModel.getSpecItemList().subList(0, itemSize));
                    }
                }
            }
        }
        return selectSpecItems;
    }

    public void setSelectSpecItems(LinkedHashMap<Long, List<SpecItemModel>> selectSpecItems) {
        this.selectSpecItems = selectSpecItems;
    }

    public String getHasSplitFormula() {
        return hasSplitFormula;
    }

    public void setHasSplitFormula(String hasSplitFormula) {
        this.hasSplitFormula = hasSplitFormula;
    }

    public String getStockType() {
        return stockType;
    }

    public boolean isFormulaStockType() {
        return "02".equals(stockType);
    }

    public boolean isSplitProduct() {
        return "02".equals(formulaType);
    }

    public boolean isSeftProduct() {
        return "01".equals(formulaType);
    }

    public String getFormulaType() {
        return formulaType;
    }

    public void setFormulaType(String formulaType) {
        this.formulaType = formulaType;
    }

    /**
     * True when any one of these holds: stock type "02", formula flag "02", or formula type "01"
     * or "02". getCanInStockNum then raises the booking cap to 9999999.
     */
    public boolean isCanBookProduct() {
        return isFormulaStockType() || hasFormula() || isSplitProduct() || isSeftProduct();
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getStockUnit() {
        return stockUnit;
    }

    public void setStockUnit(String stockUnit) {
        this.stockUnit = stockUnit;
    }

    public String getStockZhUnit() {
        return stockZhUnit;
    }

    public String getIsSellGoods() {
        return isSellGoods;
    }

    public void setIsSellGoods(String isSellGoods) {
        this.isSellGoods = isSellGoods;
    }

    public String getIsFormulaGoods() {
        return isFormulaGoods;
    }

    public void setIsFormulaGoods(String isFormulaGoods) {
        this.isFormulaGoods = isFormulaGoods;
    }

    public String getHasFormula() {
        return hasFormula;
    }

    public void setHasFormula(String hasFormula) {
        this.hasFormula = hasFormula;
    }

    public boolean hasFormula() {
        return "02".equals(hasFormula);
    }

    public boolean hasSplitFormula() {
        return "02".equals(hasSplitFormula);
    }

    public String getGoodsPurchaseUnit() {
        return goodsPurchaseUnit;
    }

    public void setGoodsPurchaseUnit(String goodsPurchaseUnit) {
        this.goodsPurchaseUnit = goodsPurchaseUnit;
    }

    public double getGoodsConvertScale() {
        return goodsConvertScale;
    }

    public void setGoodsConvertScale(double goodsConvertScale) {
        this.goodsConvertScale = goodsConvertScale;
    }

    public boolean isTempPackage() {
        return isPackage() && isTempGood();
    }


    /**
     * JSON解析
     */
    @Override
    public void parseWithJSON() {
        // The flag is set before parsing, so it does not prove the parse succeeded.
        isParseJson = true;
        try {
            // Needs json to be set first, which setJson does. A null or malformed string goes to
            // the catch block, and fields keep their earlier values.
            JSONObject goodsObject = new JSONObject(json);

            stockZhUnit = goodsObject.optString("stockZhUnit");
            isMainSpecGoods = goodsObject.optString("isMainSpecGoods");
            // An absent key yields 0 here even though the field starts at -1. isNoMainSpcProduct
            // treats both values alike because it requires an id above 0.
            mainSpecGoodsId = goodsObject.optLong("mainSpecGoodsId", 0);
            lunchBoxFee = goodsObject.optLong("lunchBoxFee");
            hasSpecStockConvert = goodsObject.optString("hasSpecStockConvert");
            // Per org.json, optDouble with no fallback returns NaN when the key is absent. The
            // same applies to costPrice, purchasePrice, avgPurchasePrice, shelfLife and
            // wholesalePrice below.
            specStockConvert = goodsObject.optDouble("specStockConvert");
            price = goodsObject.optLong("price");
            serviceDuration = goodsObject.optInt("serviceDuration", 0);
            costPrice = goodsObject.optDouble("costPrice");
            purchasePrice = goodsObject.optDouble("purchasePrice");
            avgPurchasePrice = goodsObject.optDouble("avgPurchasePrice");
            // discountPrice and cashierDisAmt both take the JSON discountPrice. Until refreshUUID
            // sets goodsSpecsAmt, isCashierAmt compares against its old value: 0 for a fresh
            // model. A non-zero discount therefore reads as a cashier price change until then.
            this.discountPrice = this.cashierDisAmt = goodsObject.optLong("discountPrice");

            goodsPurchaseUnit = goodsObject.optString("goodsPurchaseUnit");
            // Falls back to 1 when absent, while the field's own initial value is 0.
            goodsConvertScale = goodsObject.optDouble("goodsConvertScale", 1);
            goodsPicBig = goodsObject.optString("goodsPicBig");
            goodsPicMiddle = goodsObject.optString("goodsPicMiddle");
            goodsPicTiny = goodsObject.optString("goodsPicTiny");
            // Assigned directly rather than through setTypeId, so a typeIdArray cached earlier is
            // not rebuilt from the new value.
            typeId = goodsObject.optString("typeId");
            overSold = goodsObject.optString("overSold");
            memberPoints = goodsObject.optLong("memberPoints", 0);
            // memberSpecsAmt starts as the bare member price; refreshUUID adds the spec item
            // amounts later.
            this.memberSpecsAmt = this.memberPrice = goodsObject.optLong("memberPrice");
            startSellCopies = goodsObject.optDouble("startSellCopies", 1);
            addSaleNum = goodsObject.optDouble("addSaleNum", 1);
            packageGoodsDesc = goodsObject.optString("packageGoodsDesc");
            shelfLife = goodsObject.optDouble("shelfLife");
            goodsPluCode = goodsObject.optString("goodsPluCode");
            stockLimit = goodsObject.optDouble("stockLimit", 0);
            batchNumber = goodsObject.optDouble("batchNumber", 0);
            wholesalePrice = goodsObject.optDouble("wholesalePrice");
            supportWholesale = goodsObject.optString("supportWholesale");
            formulaSpec = goodsObject.optString("formulaSpec");
            // The fallback is whatever stockUnit holds at this moment, and it is used only when
            // the key is absent. An empty string in the JSON stays empty, and getPgUnit falls back
            // again when read.
            pgUnit = goodsObject.optString("pgUnit", stockUnit);
            pgUnitConvertCount = goodsObject.optDouble("pgUnitConvertCount", 1);
            salesCommission = goodsObject.optDouble("salesCommission", 0);
            commissionType = goodsObject.optString("commissionType");
            plateId = goodsObject.optString("plateId");
            isfinancialGroup = goodsObject.optBoolean("isfinancialGroup");
            producer = goodsObject.optString("producer");
            // Runs inside the try block with the system language. It parses the JSON again and may
            // query the product database for translations.
            loadLanguageToMainField(LanguageInfoModel.LanguageType.getSystemLanguageType());
        } catch (Exception e) {
            // Any exception stops the remaining assignments. The PLU and plateId derivations below
            // still run.
            e.printStackTrace();
        }
        // A 7-character barcode with no PLU code gives its last four characters as the PLU. For
        // example, barcode "2012345" yields PLU "2345".
        if (null != barCode && barCode.length() == 7 && TextUtils.isEmpty(goodsPluCode)) {
            goodsPluCode = barCode.substring(barCode.length() - 4);
        }
        // An empty plateId falls back to the last eight digits of goodsId, e.g. 1234567890 gives
        // "34567890". Ids shorter than eight digits leave plateId empty.
        if (TextUtils.isEmpty(plateId)) {
            String goodsId = getGoodsId() + "";
            if (goodsId.length() < 8) {
                return;
            }
            plateId = goodsId.substring(goodsId.length() - 8);

        }

    }

    /**
     * 解析套餐数据JSON
     */
    public void parsePckJSON() {
        // Only package products are parsed. An empty JSON string is logged and leaves specList
        // unchanged.
        if (isPackage()) {
            if (TextUtils.isEmpty(json)) {
                XLog.d("商品 goodsId=" + goodsId + " 套餐里的JSON有异常，json为空了");
                return;
            }
            try {
                JSONObject goodsObject = new JSONObject(json);
                JSONArray specArray = goodsObject.optJSONArray("packageGoodsList");
                // Only a non-empty packageGoodsList sets hasSpecRelate and replaces the groups. An
                // absent or empty list keeps the current groups.
                if (specArray != null && specArray.length() > 0) {
                    hasSpecRelate = true;
                    // Clears and reuses the existing list object, so references held elsewhere see
                    // the new groups.
                    if (specList != null) {
                        specList.clear();
                    } else {
                        specList = new ArrayList<ProductSpecModel>(specArray.length());
                    }
                    for (int i = 0, size = specArray.length(); i < size; i++) {
                        ProductSpecModel specModel = new ProductSpecModel();
                        specModel.parseWithPckJSON(specArray.optJSONObject(i));
                        specList.add(specModel);
                        // One optional group is enough to mark the package as having options. The
                        // flag is never reset to false here, even on a later parse.
                        if (!specModel.isMust()) {
                            isPckOption = true;
                        }
                    }
                }
            } catch (Exception e) {
                // A failure mid-list keeps the groups parsed before it in specList.
                e.printStackTrace();
            }
        }

    }

    /**
     * Copies the flag onto every group that is not required. Required groups and an empty or null
     * specList are left untouched.
     */
    public void setPckVerityCount(boolean pckVerityCount) {
        if (null == specList || specList.size() == 0) {
            return;
        } else {
            for (int i = 0; i < specList.size(); i++) {
                ProductSpecModel specModel = specList.get(i);
                if (!specModel.isMust()) {
                    specModel.pckVerityCount = pckVerityCount;
                }
            }
        }
    }

    /**
     * 解析父商品的子商品，生成规格数据
     */
    public void parseChildProducts() {
        // Runs only for parent products. It rebuilds the child group from the database and selects
        // a default child, which in turn sets the parent's display price.
        if (isParentProduct()) {
            // The parent's own discount and cashier prices are zeroed. The discount then comes
            // from the chosen child in updateChildSpecItems, and cashierDisAmt stays 0 until
            // refreshUUID recomputes it.
            setDiscountPrice(0L);
            setCashierDisAmt(0L);
            // Previous choices are always dropped. When no children are found, the old specList
            // remains while the selections stay empty.
            selectSpecItems = new LinkedHashMap<>();
            List<ProductModel> childList = SqliteProductManager.getInstance().findChildProducts(getGoodsId());
            if (null != childList && childList.size() > 0) {
                specList = new Vector<>(10);
                ProductSpecModel specModel = new ProductSpecModel();
                // The single required group uses the parent's goodsId as its spec id and the
                // parent's name as its title. updateChildSpecItems and getSelectChindModel look it
                // up at index 0.
                specModel.setIsRequired("1");
                specModel.setSpecName(goodsName);
                specModel.setSpecId(goodsId);
                List<SpecItemModel> itemList = new ArrayList<SpecItemModel>(childList.size());
                long selectSpecDetailId = 0;
                for (ProductModel productModel : childList) {
                    SpecItemModel item = new SpecItemModel();
                    String goodsName = productModel.getGoodsName();
                    // The item label is the text between the first "[" and the last "]" of the
                    // child's name, e.g. "Latte[Large]" gives "Large". loadLanguageToMainField
                    // appends that bracketed suffix; a name without brackets is used whole.
                    int start = goodsName.indexOf("[");
                    int end = goodsName.lastIndexOf("]");
                    if (start >= 0 && end > 0) {
                        goodsName = goodsName.substring(start + 1, end);
                    }
                    item.setDetailDesc(goodsName);
                    item.setSpecId(goodsId);
                    item.setSpecDetailId(productModel.goodsId);
                    // Both base price and price take the child's discountPrice, so the group shows
                    // each child's own selling price.
                    item.setBasePrice(productModel.getDiscountPrice());
                    item.setPrice(productModel.getDiscountPrice());
                    item.productModel = productModel;
                    boolean overSall = productModel.isNotSell();
                    item.isOverSell = overSall;
                    // The default choice is the first child not marked sold out. If every child is
                    // sold out, the first child is chosen anyway.
                    if (selectSpecDetailId == 0 && !overSall) {
                        selectSpecDetailId = item.getSpecDetailId();
                    }
                    itemList.add(item);
                }
                specModel.setSpecItemList(itemList);
                if (selectSpecDetailId == 0) {
                    selectSpecDetailId = itemList.get(0).getSpecDetailId();
                }
                specList.add(specModel);
                // A chosen child whose goodsId is 0 or less is never applied, leaving the parent
                // without a selection or price.
                if (selectSpecDetailId > 0) {
                    this.updateChildSpecItems(selectSpecDetailId);
                }
            }
        }
    }


    /**
     * 选中子类商品，并刷新规格数据的价格
     */
    public synchronized void updateChildSpecItems(long childGoodId) {
        // Requires the child group built by parseChildProducts at index 0. It is synchronized on
        // this model because it replaces specList and rewrites selectSpecItems together.
        if (null == specList || specList.size() <= 0) {
            return;
        }
        ProductSpecModel specModel = specList.get(0);
        List<SpecItemModel> itemList = specModel.getSpecItemList();
        SpecItemModel childSpecItemModel = null;
        for (SpecItemModel item : itemList) {
            if (item.getSpecDetailId() == childGoodId) {
                childSpecItemModel = item;
                break;
            }
        }
        // Drops child spec groups merged for an earlier choice, keeping only group 0. Switching
        // child therefore does not pile up groups; with one group, the same list object is kept.
        if (specList.size() > 1) {
            specList = new Vector<ProductSpecModel>();
            specList.add(specModel);
        }
        if (selectSpecItems == null) {
            selectSpecItems = new LinkedHashMap<>();
        }
        // An id not found in group 0 empties every selection and returns without touching prices.
        if (null == childSpecItemModel) {
            selectSpecItems.clear();
            return;
        }
        // Reuses the group's existing selection list, cleared, so a reference obtained earlier
        // stays valid while holding the new child only.
        List<SpecItemModel> _list = selectSpecItems.get(childSpecItemModel.getSpecId());
        selectSpecItems.clear();
        if (null == _list) {
            _list = new ArrayList<>(1);
        } else {
            _list.clear();
        }
        _list.add(childSpecItemModel);
        selectSpecItems.put(childSpecItemModel.getSpecId(), _list);
        //-------------------------------------------------------------------
        //包装单位
        this.stockZhUnit = childSpecItemModel.productModel.stockZhUnit;
        this.discountPrice = childSpecItemModel.productModel.getDiscountPrice();

        //商品当前库存
        this.setGoodsCount(childSpecItemModel.productModel.goodsCount);
        this.setFixedPriceGoods(childSpecItemModel.productModel.fixedPriceGoods);
        // Only a child marked as having spec relations contributes its own spec groups after group
        // 0.
        if (!childSpecItemModel.productModel.isHasSpecRelate()) {
            return;
        }
        List<ProductSpecModel> childSpecModels = childSpecItemModel.productModel.getSpecList();
        if (null == childSpecModels) {
            return;
        }
        for (ProductSpecModel childSpecModel : childSpecModels) {
            specList.add(childSpecModel);
            List<SpecItemModel> childSpecItemModels = childSpecModel.getSpecItemList();
            if (childSpecItemModels.size() == 0) {
                continue;
            }
            List<SpecItemModel> defSpecModels = childSpecModel.getDefItemList();//查找商品规格内默认选中的数据
            // The child's default items are stored as returned by getDefItemList, without copying
            // here. specSelect edits on that group act on this list.
            if (defSpecModels.size() > 0) {
                selectSpecItems.put(childSpecModel.getSpecId(), defSpecModels);
            } else {
                // Without defaults, the first selectCount items are chosen, capped at the item
                // count; e.g. selectCount 3 over 2 items picks both. Note this uses
                // getSelectCount, not getMinCount as in getSelectSpecItems.
                int selectCount = childSpecModel.getSelectCount();
                if (selectCount > childSpecModel.getSpecItemList().size()) {
                    selectCount = childSpecModel.getSpecItemList().size();
                }
                List<SpecItemModel> goodsChildSpecItemList = new ArrayList<SpecItemModel>(selectCount);
                if (selectCount > 0) {
                    goodsChildSpecItemList.addAll(childSpecModel.getSpecItemList().subList(0, selectCount));
                }
                selectSpecItems.put(childSpecModel.getSpecId(), goodsChildSpecItemList);
            }

        }

    }

    /**
     * Returns the product behind the first selected item of group 0, or null when there are no
     * groups or no selection. Calling getSelectSpecItems may seed selections as a side effect.
     */
    public ProductModel getSelectChindModel() {
        if (null == specList || specList.size() < 1) {
            return null;
        }
        ProductSpecModel specModel = specList.get(0);
        List<SpecItemModel> selectSpeItem = getSelectSpecItems().get(specModel.getSpecId());
        if (null == selectSpeItem || selectSpeItem.size() <= 0) {
            return null;
        }
        SpecItemModel specItemModel = selectSpeItem.get(0);
        return specItemModel.productModel;
    }

    private String typeId;

    @Expose(deserialize = false, serialize = false)
    private long[] typeIdArray;

    /**
     * Parses the comma-separated typeId once and caches the result, e.g. "12,7" gives [12, 7]. An
     * empty or null typeId returns null without caching. A part that is not a plain number makes
     * Long.parseLong throw NumberFormatException.
     */
    public long[] getTypeIdArray() {
        if (null == typeIdArray) {
            if (null != typeId && typeId.length() > 0) {
                String datas[] = typeId.split(",");
                typeIdArray = new long[datas.length];
                for (int i = 0; i < datas.length; i++) {
                    typeIdArray[i] = Long.parseLong(datas[i]);
                }

            } else {
                return null;
            }
        }
        return typeIdArray;
    }

    /**
     * 返回第一个前台类别id
     *
     * @return
     */
    public long getOneTypeId() {
        // Returns the first parsed type id, or 0 when typeId is empty.
        if (null == typeIdArray) {
            getTypeIdArray();
        }
        if (typeIdArray != null && typeIdArray.length > 0) {
            return typeIdArray[0];
        }
        return 0;
    }


    public boolean isHasSpecRelate() {
        return hasSpecRelate;
    }

    public void setHasSpecRelate(boolean hasSpecRelate) {
        this.hasSpecRelate = hasSpecRelate;
    }

    public String getDishCashierMemo() {
        return dishCashierMemo;
    }

    public void setDishCashierMemo(String dishCashierMemo) {
        this.dishCashierMemo = dishCashierMemo;
    }

    public double getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWholesalePrice(double wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public double getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(double batchNumber) {
        this.batchNumber = batchNumber;
    }

    public boolean isSupportWholesale() {
        return "1".equals(supportWholesale);
    }


    public String getJson() {
        return json;
    }

    private List<String> stallsList;

    public List<String> getStallsList() {
        return stallsList;
    }

    public void setStallsList(List<String> stallsList) {
        this.stallsList = stallsList;
    }

    public String getSpecMakeNames() {
        return specMakeNames;
    }

    public String getPackageChildNames() {
        return packageChildNames;
    }

    /**
     * Stores the JSON and parses it immediately. setJsonNoParse only stores it, leaving fields
     * unchanged until parseWithJSON is called.
     */
    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }

    public void setJsonNoParse(String json) {
        this.json = json;
    }

    @Override
    public long getId() {
        return getGoodsId();
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * A print number of 0 or less becomes null, so no print prefix enters the uuid; 3 gives the
     * prefix "3@".
     */
    public void refreshUUID(int printNum) {
        String printNumStr = null;
        if (printNum > 0) {
            printNumStr = printNum + "";
        }
        refreshUUID(printNumStr);
    }

    /**
     * 刷新商品uuid、规格名称及规格金额
     *
     * @param printNum
     */
    public void refreshUUID(String printNum) {
        // The uuid layout is [printNum@]goodsId@@[goodsName@][goodsBasket@], then one
        // "specId=detailId&" pair per chosen optional item, then
        // _price|cashierDisAmt_promotionId_goodsPromotionWay. The amount fields are also
        // recomputed, so call this after any price, selection or promotion change.
        boolean isPkg = isPackage();
        final StringBuffer _goodsId = new StringBuffer();
        final StringBuffer specDetailNamesBuffer = new StringBuffer();
        final StringBuffer extraSpecDetailNamesBuffer = new StringBuffer();

        if (null != printNum) {
            _goodsId.append(printNum).append("@");
        }
        _goodsId.append(this.goodsId).append("@");
        _goodsId.append("@");
        if (isTempGood()) {
            _goodsId.append(goodsName).append("@");
        }
        if (!TextUtils.isEmpty(goodsBasket)) {
            _goodsId.append(goodsBasket).append("@");
        }
        specDetailNamesBuffer.append("");

        // Calling getSelectSpecItems may seed default selections before they are read.
        boolean hasSelectSpec = getSelectSpecItems() != null && selectSpecItems.size() > 0;

        // The accumulators are reset on every call, so repeated calls recompute rather than add
        // up.
        totalItemAmt = 0;
        goodsExtraDisPrice = 0;
        goodsExtraPrice = 0;
        if (hasSelectSpec) {

            Long[] itemsIds = new Long[selectSpecItems.size()];
            selectSpecItems.keySet().toArray(itemsIds);
            // Group ids are sorted descending so the uuid and names do not depend on map insertion
            // order; keys 5, 12, 8 are visited as 12, 8, 5.
            Arrays.sort(itemsIds, Collections.reverseOrder());

            ProductSpecModel specModel;
            List<SpecItemModel> list;
            SpecItemModel specItemModel;
            int validCount = 0;
            for (int i = 0, size = itemsIds.length; i < size; i++) {
                Long specId = itemsIds[i];
                // A selected group whose id is not in specList is skipped entirely: no amount, no
                // uuid part, no name. For known groups, currentCount is rebuilt from each item's
                // count cast to int.
                specModel = findSpecModel(specId);
                if (specModel != null) {
                    specModel.currentCount = 0;
                } else {
                    continue;
                }
                list = selectSpecItems.get(specId);
                for (int j = 0, listSize = list.size(); j < listSize; j++) {
                    specItemModel = list.get(j);
                    if (specItemModel != null) {
                        specModel.currentCount += (int) specItemModel.count;
                    } else {
                        continue;
                    }
                    long specItemAmt = 0;
                    boolean isOneSpecPrice = false;
                    // For packages, every chosen item adds AmtHelps.goodsTotalAmt of its price and
                    // count to totalItemAmt. The item's child product is refreshed recursively
                    // without a print number, and the item takes the child's productSpecName as
                    // its description.
                    if (isPkg) {
                        totalItemAmt += AmtHelps.goodsTotalAmt(specItemModel.getPrice(), specItemModel.count);
                        if (specItemModel.productModel != null) {
                            specItemModel.productModel.refreshUUID(-1);
                            specItemModel.setDetailDesc(specItemModel.productModel.getProductSpecName());//此处修改了selectSpecItems里的对象
                        }
                    } else {
                        // An item backed by a child product adds no amount here. The chosen
                        // child's discountPrice already reaches this model through
                        // updateChildSpecItems.
                        if (specItemModel.productModel == null || !specItemModel.productModel.isChildProduct()) {
                            specItemAmt = AmtHelps.goodsTotalAmt(specItemModel.getPrice(), specItemModel.count);
                        }
                        //首个规格价格加到扩展费用
                        isOneSpecPrice = !isPkgItemProduct && specItemModel.isOneSpecPrice();
                        // Items flagged isOneSpecPrice go into goodsExtraPrice and specMakeNames
                        // instead of totalItemAmt. They therefore stay out of goodsSpecsAmt and
                        // the spec display name.
                        if (isOneSpecPrice) {
                            goodsExtraPrice += specItemAmt;
                            extraSpecDetailNamesBuffer.append(specItemModel.getDetailDesc());
                            extraSpecDetailNamesBuffer.append("\t");
                        } else {
                            totalItemAmt += specItemAmt;
                        }
                    }

                    // Required items add nothing to the uuid or the names. Every other chosen item
                    // adds "specId=detailId&", so differing optional choices make different cart
                    // lines.
                    if (!specItemModel.isMust()) {
                        _goodsId.append(specId).append("=").append(specItemModel.getSpecDetailId()).append("&");
                        // Items whose description is in NO_SPEC_NAME_LIST still count in the uuid
                        // but are left out of the display names.
                        boolean noSpecName = DataConstants.Texts.NO_SPEC_NAME_LIST.contains(specItemModel.getDetailDesc());
                        if (isPkg) {

                            // For packages, the child's uuid, refreshed just above, is wrapped in
                            // dots. Packages with the same choice but different child options thus
                            // get different uuids.
                            _goodsId.append(".").append(specItemModel.productModel.getUuid()).append(".");

                        }
                        if (!isOneSpecPrice && !noSpecName) {
                            // Package child items format as "(A/B)", with the parenthesis opened
                            // by the first named item and closed after the loop. Other products
                            // simply join names with "/".
                            if (isPkgItemProduct) {//套餐子商品，名称拼凑成 商品名(规格1/规格2)
                                if (validCount == 0) {
                                    specDetailNamesBuffer.append("(").append(specItemModel.getCountDetailDesc());
                                } else {
                                    specDetailNamesBuffer.append("/").append(specItemModel.getCountDetailDesc());
                                }
                            } else {
                                if (specDetailNamesBuffer.length() > 0) {
                                    specDetailNamesBuffer.append("/");
                                }
                                specDetailNamesBuffer.append(specItemModel.getCountDetailDesc());
                            }
                            validCount++;
                        }
                    }
                }
            }
            if (validCount > 0 && isPkgItemProduct) {
                specDetailNamesBuffer.append(")");
            }

        }
        // Each extra-price item name is followed by a tab, so a non-empty value ends with a tab.
        specMakeNames = extraSpecDetailNamesBuffer.toString();

        // Runs after the spec loop so a cart-split product has the goodsExtraPrice just computed
        // zeroed.
        updateGoodsExtraDisPrice();

        // Example: discountPrice 1500 plus spec items totalling 300 gives goodsSpecsAmt 1800.
        if (canChangeGoodsSpecsAmt) {
            goodsSpecsAmt = discountPrice + totalItemAmt;
        }

        // A distinct member price gets the same spec amounts added, e.g. member 1300 plus 300
        // gives 1600. When the two prices are equal, the member amount simply follows
        // goodsSpecsAmt.
        if (memberPrice != discountPrice) {
            memberSpecsAmt = memberPrice + totalItemAmt;
        } else {
            memberSpecsAmt = goodsSpecsAmt;
        }
        // Runs before the uuid is built, so the uuid carries the cashier price that follows from
        // the new goodsSpecsAmt.
        updateCashierAmt();

        // price here is the stored list price, not discountPrice, so a change of discount alone
        // changes the uuid only through cashierDisAmt.
        uuid = _goodsId.append("_").append(price).append("|").append(cashierDisAmt).append("_").append(promotionId).append("_").append(goodsPromotionWay).toString();

        specNames = specDetailNamesBuffer.toString();

        // Example: goodsName "Latte" with specNames "Large/Hot" gives "Latte/Large/Hot". A package
        // child with "(Large)" gives "Latte/(Large)".
        if (specDetailNamesBuffer.length() > 0) {
            productSpecName = specDetailNamesBuffer.insert(0, goodsName + "/").toString();
        } else {
            productSpecName = goodsName;
        }
    }

    /**
     * Does nothing for non-package products. The quantity on each line comes from
     * AmtHelps.multiply of the item's package number, its count and the given packageNumber.
     */
    public void refreshPackageChildNames(double packageNumber) {
        if (!isPackage()) {
            return;
        }
        final StringBuffer packageChildNames_ = new StringBuffer();

        // May seed default selections through getSelectSpecItems before reading them.
        boolean hasSelectSpec = getSelectSpecItems() != null && selectSpecItems.size() > 0;

        if (hasSelectSpec) {

            Long[] itemsIds = new Long[selectSpecItems.size()];
            selectSpecItems.keySet().toArray(itemsIds);
            // Uses the same descending group order as refreshUUID, so the list matches the order
            // of the package's spec names.
            Arrays.sort(itemsIds, Collections.reverseOrder());

            ProductSpecModel specModel;
            List<SpecItemModel> list;
            SpecItemModel specItemModel;
            for (int i = 0, size = itemsIds.length; i < size; i++) {
                Long specId = itemsIds[i];
                specModel = findSpecModel(specId);
                if (specModel != null) {
                    specModel.currentCount = 0;
                }
                list = selectSpecItems.get(specId);
                for (int j = 0, listSize = list.size(); j < listSize; j++) {
                    specItemModel = list.get(j);
                    // Items without a product are skipped.
                    if (specItemModel == null || specItemModel.productModel == null) {
                        continue;
                    }
                    // Each line reads the child's productSpecName, which only refreshUUID sets;
                    // before that it is null and is appended as the text "null".
                    packageChildNames_.append(specItemModel.productModel.getProductSpecName()).append("\t\t*" + AmtHelps.multiply(specItemModel.getPackageNumber(), specItemModel.count, packageNumber)).append("\n");
                }
            }
        }
        // Deletes the single trailing newline left by the last entry.
        if (packageChildNames_.length() > 0) {
            //去掉末尾的换行
            packageChildNames_.delete(packageChildNames_.length() - 1, packageChildNames_.length());
        }
        packageChildNames = packageChildNames_.toString();
    }

    /**
     * 按算法,更新收银最终价格
     */
    public void updateCashierAmt() {
        // Only with no cashier discount (exactly 100) and a promotion way other than "2" does the
        // cashier price follow goodsSpecsAmt. In every other case an earlier cashier price is
        // kept.
        if (cashierDiscount == 100 && !"2".equals(goodsPromotionWay)) {
            cashierDisAmt = goodsSpecsAmt;
        }
    }


    /**
     * True when a promotion is attached and the cashier price differs from goodsSpecsAmt.
     */
    public boolean isPromptionCashier() {
        return promotionId > 0 && isCashierAmt();
    }

    /**
     * True when a promotion is attached and either its type is in LAUNCH_SELF_LIST or the cashier
     * price still equals goodsSpecsAmt.
     */
    public boolean isPromptionLaunch() {
        return promotionId > 0 && (ProductConst.PromotionType.LAUNCH_SELF_LIST.contains(promotionType) || !isCashierAmt());
    }

    /**
     * 依照SPEC-ID, 查找规格组
     */
    public ProductSpecModel findSpecModel(long specId) {
        // Linear search that returns the first group whose id matches, or null.
        if (null == specList || specList.size() < 1) {
            return null;
        }
        for (ProductSpecModel specModel : specList) {
            if (specModel.getSpecId() == specId) {
                return specModel;
            }
        }
        return null;
    }

    public double getStockLimit() {
        return stockLimit;
    }

    /**
     * 是否启用预警库存
     */
    public boolean hasStockLimit() {
        // Only a positive limit counts as enabled; 0, the default from parseWithJSON, disables it.
        return stockLimit > 0;
    }

    public void setStockLimit(double stockLimit) {
        this.stockLimit = stockLimit;
    }

    /**
     * 返回商品名称. 包括商品名及规格名的组合
     */
    public String getProductSpecName() {
        return productSpecName;
    }

    public String getSpecNames() {
        return specNames;
    }

    public void setProductSpecName(String productSpecName) {
        this.productSpecName = productSpecName;
    }

    public long getGoodsSpecsAmt() {
        return goodsSpecsAmt;
    }

    public boolean isLabelPrint() {
        return markPrint != null && "1".equals(markPrint);
    }

    public boolean getHasSpecRelate() {
        return hasSpecRelate;
    }

    public int getLimitedCopies() {
        return limitedCopies;
    }

    public void setLimitedCopies(int limitedCopies) {
        this.limitedCopies = limitedCopies;
    }

    /**
     * Passes 0, the plain tap mode, rather than plus or minus.
     */
    public void specSelect(int specIndex, int detailIndex) {
        specSelect(0, specIndex, detailIndex);
    }

    /**
     * 规格选择
     *
     * @param interfaceCount 界面上+-状态，2减号；1加号
     * @param specIndex
     * @param detailIndex
     */
    public void specSelect(int interfaceCount, int specIndex, int detailIndex) {
        // Both indexes must be valid for specList and the group's items, or the get calls throw
        // IndexOutOfBoundsException. Changes take effect in amounts and uuid only after
        // refreshUUID.
        ProductSpecModel targetSpec = getSpecList().get(specIndex);
        SpecItemModel targetDetail = targetSpec.getSpecItemList().get(detailIndex);

        // Required items and items in required groups cannot be toggled.
        if (targetDetail.isMust()) return;//必选不能修改

        if (targetSpec.isMust()) {
            return;
        }

        // Cleared here and rebuilt by the next refreshUUID.
        targetSpec.currentCount = 0;//需重新计算

        boolean isPackage = isPackage();
        List<SpecItemModel> detailArray = getSelectSpecItems().get(targetSpec.getSpecId());
        // A group with no selection entry is ignored.
        if (detailArray == null) return;


        // Plus only increments the item's count. An item not already in the selection list stays
        // unselected, so refreshUUID does not count it.
        if (1 == interfaceCount) { //加1
            targetDetail.count++;
            return;
        }
        // Minus floors the count at 0 and removes the item once it reaches 0.
        if (2 == interfaceCount) { //减1
            targetDetail.count--;
            if (targetDetail.count < 0) {
                targetDetail.count = 0;
            }
            if (targetDetail.count == 0) {
                detailArray.remove(targetDetail);
            }
            return;
        }
        // Multi-choice groups toggle the item. A group marked isSpecMust keeps its last selected
        // item, and a newly added item starts at count 1.
        if (targetSpec.isMultiChoice()) {
            if (detailArray.contains(targetDetail)) {
                if (targetSpec.isSpecMust() && detailArray.size() == 1) {
                    return;
                }
                detailArray.remove(targetDetail);
            } else {
                targetDetail.count = 1;
                detailArray.add(targetDetail);
            }
        } else {

            // With room for several items, packages add a new item at the front with no upper
            // limit. Other products drop the oldest item when full; selectCount 2 with [A, B] and
            // a tap on C gives [B, C].
            if (targetSpec.getSelectCount() > 1) {
                if (isPackage) {
                    //每次只能加1
                    if (!detailArray.contains(targetDetail)) {
                        targetDetail.count = 1;
                        detailArray.add(0, targetDetail);
                    }
                } else {
                    if (!detailArray.contains(targetDetail)) {
                        if (detailArray.size() == targetSpec.getSelectCount()) {
                            detailArray.remove(0);
                        }
                        targetDetail.count = 1;
                        detailArray.add(targetDetail);
                    }
                }
            } else if (detailArray.contains(targetDetail)) {
                if (targetSpec.getSelectCount() == 0) {
                    detailArray.clear();
                }
            } else {
                // Otherwise the tapped item replaces whatever was selected, with count 1.
                detailArray.clear();
                targetDetail.count = 1;
                detailArray.add(targetDetail);
            }
        }
    }

    /**
     * 按显示次序，进行套餐排序
     */
    public void sortSpecSelect() {
        // Only package selections are sorted. The raw List cast makes Collections.sort use the
        // natural ordering of the items, so SpecItemModel must be Comparable.
        if (!isPackage()) {
            return;
        }
        for (List<SpecItemModel> specItemModelList : getSelectSpecItems().values()) {
            if (specItemModelList.size() > 1) {
                Collections.sort((List) specItemModelList);
            }
        }
    }

    /**
     * 得到进货的价格
     *
     * @return
     */
    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    private double avgPurchasePrice;

    public double getAvgPurchasePrice() {
        return avgPurchasePrice;
    }

    public void setAvgPurchasePrice(double avgPurchasePrice) {
        this.avgPurchasePrice = avgPurchasePrice;
    }

    /**
     * 得到临时进货价格，未设置时按登录类型取成本价或进货价
     *
     * @return
     */
    public double getTmpStockPrice(boolean isStoreLogin, long senceType) {
        // -1 marks "not set". The first call stores the cost price for a store login or the
        // purchase price otherwise, and later calls return that stored value whatever isStoreLogin
        // says.
        if (tmpStockPrice == -1) {
            if (isStoreLogin) {
                tmpStockPrice = costPrice;
            } else {
                tmpStockPrice = purchasePrice;
            }
        }
        return tmpStockPrice;
    }

    /**
     * 根据登录类型取成本价或进货价
     *
     * @return
     */
    public double getStockPriceByLoginInfo(boolean isStoreLogin) {
        // Same choice as the temporary stock price fallback, but nothing is cached.
        if (isStoreLogin) {
            return costPrice;
        } else {
            return purchasePrice;
        }
    }

    public void setTmpStockPrice(double tmpStockPrice) {
        this.tmpStockPrice = tmpStockPrice;
    }

    public double getTmpPrice() {
        return tmpPrice;
    }

    public void setTmpPrice(double tmpPrice) {
        this.tmpPrice = tmpPrice;
    }

    public String getTmpUnit() {
        return tmpUnit;
    }

    public void setTmpUnit(String tmpUnit) {
        this.tmpUnit = tmpUnit;
    }

    public Double getTmpStockCount() {
        return tmpStockCount;
    }

    /**
     * null is stored as 0. getCanInStockNum unboxes this field in the booking and shipment
     * branches when a stock limit is set, and there a null field throws NullPointerException.
     */
    public void setTmpStockCount(Double tmpStockCount) {
        if (tmpStockCount == null) {
            tmpStockCount = Double.valueOf(0);
        }
        this.tmpStockCount = tmpStockCount;
    }

    public String getTmpGoodsSn() {
        return tmpbatchSsn;
    }

    public void setTmpGoodsSn(String tmpGoodsSn) {
        this.tmpbatchSsn = tmpGoodsSn;
    }

    /**
     * 商品英文名称
     */
    public String getGoodsNameEn() {
        return goodsNameEn;
    }

    public void setGoodsNameEn(String goodsNameEn) {
        this.goodsNameEn = goodsNameEn;
    }

    /**
     * 商品英文全称
     */
    public String getGoodsNameFullEn() {
        return goodsNameFullEn;
    }

    public void setGoodsNameFullEn(String goodsNameFullEn) {
        this.goodsNameFullEn = goodsNameFullEn;
    }

    /**
     * 是否自营
     */
    public String getIsOwnPurchase() {
        return isOwnPurchase;
    }

    public void setIsOwnPurchase(String isOwnPurchase) {
        this.isOwnPurchase = isOwnPurchase;
    }

    /**
     * 商品货号
     */
    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    public String getDishCrtTm() {
        return dishCrtTm;
    }

    public void setDishCrtTm(String dishCrtTm) {
        this.dishCrtTm = dishCrtTm;
    }

    public String getDishHasFinish() {
        return dishHasFinish;
    }

    public void setDishHasFinish(String dishHasFinish) {
        this.dishHasFinish = dishHasFinish;
    }

    public String getDishHasHurried() {
        return dishHasHurried;
    }

    /**
     * 是否为呼叫顾客状态
     */
    public boolean isWaitCall() {
        // True only for the code "2" of the hurry flag.
        return "2".equals(dishHasHurried);
    }

    public void setDishHasHurried(String dishHasHurried) {
        this.dishHasHurried = dishHasHurried;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public boolean isCanChangePromotion() {
        return canChangePromotion;
    }

    public void setCanChangePromotion(boolean canChangePromotion) {
        this.canChangePromotion = canChangePromotion;
    }

    public boolean isNotJoinPromotion() {
        return notJoinPromotion;
    }

    public void setNotJoinPromotion(boolean notJoinPromotion) {
        this.notJoinPromotion = notJoinPromotion;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public void setGiftedGoods(boolean giftedGoods) {
        isGiftedGoods = giftedGoods;
    }

    public boolean isGiftedGoods() {
        return isGiftedGoods;
    }

    public String getGoodsPromotionWay() {
        return goodsPromotionWay;
    }

    public void setGoodsPromotionWay(String goodsPromotionWay) {
        this.goodsPromotionWay = goodsPromotionWay;
    }


    public double getStartSellCopies() {
        return startSellCopies;
    }

    public double getAddSaleNum() {
        // A count of 0 or less is replaced by 1 and stored, so each add is at least one unit.
        if (addSaleNum <= 0) {
            addSaleNum = 1;
        }
        return addSaleNum;
    }

    public String getPackageGoodsDesc() {
        return packageGoodsDesc;
    }

    public boolean isPckOption() {
        return isPckOption;
    }

    public boolean isPkgItemProduct() {
        return isPkgItemProduct;
    }

    public String getFormulaSpec() {
        return formulaSpec;
    }

    public void setPkgItemProduct(boolean pkgItemProduct) {
        isPkgItemProduct = pkgItemProduct;
    }

    public boolean isChangePriceProduct() {
        return "1".equals(isChangePrice);
    }

    public String getIsChangePrice() {
        return isChangePrice;
    }

    public void setIsChangePrice(String isChangePrice) {
        this.isChangePrice = isChangePrice;
    }

    public String getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(String isSellOut) {
        this.isSellOut = isSellOut;
    }

    /**
     * Passing false marks the product sold out. Passing true leaves isSellOut as it is rather than
     * clearing it.
     */
    public void setValidityPeriod(boolean validityPeriod) {
        if (!validityPeriod) {
            this.isSellOut = "1";
        }
    }

    public String getRequiredAttr() {
        return requiredAttr;
    }

    public void setRequiredAttr(String requiredAttr) {
        this.requiredAttr = requiredAttr;
    }

    public double getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(double shelfLife) {
        this.shelfLife = shelfLife;
    }

    public boolean hasShelfLife() {
        return "1".equals(isShelfLife);
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public String getGoodsPluCode() {
        return goodsPluCode;
    }

    public void setGoodsPluCode(String goodsPluCode) {
        this.goodsPluCode = goodsPluCode;
    }

    public long getTotalCashierDisAmt() {
        return totalCashierDisAmt;
    }

    public void setTotalCashierDisAmt(long totalCashierDisAmt) {
        this.totalCashierDisAmt = totalCashierDisAmt;
    }

    public String getCalcModel() {
        return calcModel;
    }

    public void setCalcModel(String calcModel) {
        this.calcModel = calcModel;
    }

    public boolean isKitchenPrint() {
        return this.kitchenPrint;
    }

    public void setKitchenPrint(boolean kitchenPrint) {
        this.kitchenPrint = kitchenPrint;
    }

    public String getDishPrintState() {
        return dishPrintState;
    }

    public void setDishPrintState(String dishPrintState) {
        this.dishPrintState = dishPrintState;
    }

    public boolean isPrintDone() {
        return "1".equals(dishPrintState);
    }

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public String getAppletSellState() {
        return appletSellState;
    }

    public void setAppletSellState(String appletSellState) {
        this.appletSellState = appletSellState;
    }

    /**
     * 商品规格费
     */
    public long getGoodsSpecsPrice() {
        return goodsSpecsAmt;
    }

    public void setGoodsSpecsAmt(long goodsSpecsAmt) {
        this.goodsSpecsAmt = goodsSpecsAmt;
    }

    public long getMemberSpecsAmt() {
        return memberSpecsAmt;
    }

    public void setCanChangeGoodsSpecsAmt(boolean canChangeGoodsSpecsAmt) {
        this.canChangeGoodsSpecsAmt = canChangeGoodsSpecsAmt;
    }

    public double getSalesCommission() {
        return salesCommission;
    }

    public String getCommissionType() {
        return commissionType;
    }

    /**
     * Clears the cached id array and rebuilds it at once through getOneTypeId. A malformed id list
     * therefore throws here rather than on first use.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
        this.typeIdArray = null;
        getOneTypeId();
    }

    public long getLunchBoxFee() {
        return lunchBoxFee;
    }

    /**
     * 商品单价
     */
    public long getProductPrice() {
        // Returns the cashier price when it differs from goodsSpecsAmt, otherwise goodsSpecsAmt;
        // both include spec item amounts.
        if (this.isCashierAmt()) {
            return cashierDisAmt;
        } else {
            return getGoodsSpecsPrice();
        }
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    /**
     * Unboxes its argument, so null throws NullPointerException.
     */
    public void setCashierDisAmt(Long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public long getTotalItemAmt() {
        return totalItemAmt;
    }

    public long getTmpSingleShopGoodsId() {
        return tmpSingleShopGoodsId;
    }

    public void setTmpSingleShopGoodsId(long tmpSingleShopGoodsId) {
        this.tmpSingleShopGoodsId = tmpSingleShopGoodsId;
    }


    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public void setCashierDiscount(double cashierDiscount) {
        this.cashierDiscount = cashierDiscount;
    }

    public String getDisDiscountReason() {
        return disDiscountReason;
    }

    public void setDisDiscountReason(String disDiscountReason) {
        this.disDiscountReason = disDiscountReason;
    }

    public void setPromotionModel(GoodsPromotionData promotionModel) {
        setPromotionModel(promotionModel, true);
    }

    /**
     * A null promotion clears type, id and way together. A non-null promotion only copies its
     * type, so id and way must be set with their own setters.
     */
    public void setPromotionModel(GoodsPromotionData promotionModel, boolean autoUsePromotion) {
        this.promotionModel = promotionModel;
        if (promotionModel == null) {
            promotionType = "";
            this.promotionId = 0;
            goodsPromotionWay = "";
        } else {
            promotionType = promotionModel.getPromotionType();
        }
    }

    public void setBefourCalcModel(String befourCalcModel) {
        this.befourCalcModel = befourCalcModel;
    }

    public GoodsPromotionData getPromotionModel() {
        return promotionModel;
    }

    /**
     * 是否有进行收银员改价
     */
    public boolean isCashierAmt() {
        // Any difference counts as a cashier change, including the case where goodsSpecsAmt has
        // not yet been computed by refreshUUID.
        return cashierDisAmt != goodsSpecsAmt;
    }

    public boolean isTakeSelf() {
        return "01".equals(stockType);
    }

    public boolean isTakeSelfSpec() {
        return "03".equals(stockType);
    }

    /**
     * 是否是超卖商品
     * True 是 | False 否
     */
    public boolean isOverSold() {
        return "1".equals(overSold);
    }

    /**
     * 商品下单金额, 如果有收银改价，取改价金额
     */
    public long getOrderPrice() {
        // Without a cashier change this returns discountPrice, which excludes spec item amounts,
        // unlike getProductPrice.
        return isCashierAmt() ? cashierDisAmt : discountPrice;
    }


    public String getPromotionUuid(boolean mainProductInfo) {
        // Empty without a type or with an id below 1. Type "07", or "01" for the main product,
        // yields just the promotion id. Other types yield cartGoodsId_promotionId_way, e.g. child
        // 901, id 55 and way "1" give "901_55_1".
        if (TextUtils.isEmpty(promotionType) || promotionId < 1) {
            return "";
        }
        if ("07".equals(promotionType)
                || (mainProductInfo && "01".equals(promotionType))) {

            return "" + promotionId;
        } else {
            return cartGoodsId() + "_" + promotionId + "_" + goodsPromotionWay;
        }
    }

    /**
     * 是否是多单位的商品
     */
    public boolean hasGoodsPurchaseUnit() {
        // True when a purchase unit is set and differs from the stock unit. getCanInStockNum then
        // converts counts with goodsConvertScale.
        return !TextUtils.isEmpty(goodsPurchaseUnit) && !goodsPurchaseUnit.equals(stockUnit);
    }

    public boolean isFinshStateDish() {
        return "1".equals(dishHasFinish);
    }

    public boolean isGoodsPurchaseTypeIsStockUint(String type) {
        // True when the given unit is the stock unit, or when goodsConvertScale is 0 or less and
        // no conversion is possible.
        return stockUnit.equals(type) || goodsConvertScale <= 0;
    }


    /**
     * True whenever the two prices differ, including a member price above the discount price.
     */
    public boolean hasMemberPrice() {
        return memberPrice != discountPrice;
    }

    public boolean hasMemberPoint() {
        return memberPoints > 0;
    }

    public void setWeighGoods(boolean isWeighGoods) {
        this.isWeighGoods = isWeighGoods;
    }

    /**
     * 是否是称重商品
     */
    public boolean isWeighGoods() {
        return isWeighGoods;
    }

    public boolean isPackage() {
        return "1".equals(isPackageGoods);
    }

    public double getMonthSaleCnt() {
        return monthSaleCnt;
    }

    public void setMonthSaleCnt(double monthSaleCnt) {
        this.monthSaleCnt = monthSaleCnt;
    }

    public boolean isNotSell() {
        return "1".equals(isSellOut);
    }

    public boolean isSellCount() {
        // True when a purchase limit above 0 is set.
        return this.saleCopiesLimit > 0;
    }

    public boolean isSell() {
        return "01".equals(sellState);
    }

    /**
     * 获取商品最大可输入数量
     *
     * @param scenesType 场景类型
     * @return
     */
    public double getCanInStockNum(int scenesType) {
        return getCanInStockNum(scenesType, true);
    }

    public double getCanInStockNumWithOverStock(int scenesType, boolean isOverStock) {
        return getCanInStockNum(scenesType, true, isOverStock);
    }

    /**
     * @param scenesType      场景类型
     * @param useConvertScale 是否按进货单位换算
     * @return
     */
    public double getCanInStockNum(int scenesType, boolean useConvertScale) {
        return getCanInStockNum(scenesType, useConvertScale, false);
    }

    /**
     * 是否有子商品
     *
     * @return true, 有
     */
    public boolean hasSubProduct() {
        return "1".equals(confSpecGoods);
    }

    /**
     * 商品是否是定价商品
     */
    public boolean isFixedPriceGoods() {
        return "1".equals(fixedPriceGoods);
    }

    /**
     * 获取商品最大可输入数量
     *
     * @param scenesType      场景类型
     * @param useConvertScale 是否按进货单位换算
     * @param isOverStock
     * @return
     */
    public double getCanInStockNum(int scenesType, boolean useConvertScale, boolean isOverStock) {
        // Scenes matched by none of the branches below, and stock scenes without a limit, return
        // Integer.MAX_VALUE.
        double fixCount = Integer.MAX_VALUE;
        boolean hasStockLimit = hasStockLimit();

        // Booking with a limit allows stockLimit minus goodsCount, capped at tmpStockCount; limit
        // 100, count 30 and tmp 50 give 70 capped to 50. Without a limit, or for bookable formula
        // products, the cap is 9999999. Multi-unit products then convert the value with
        // goodsConvertScale.
        if (scenesType == AppConst.ShopCartScenes.BOOK_PRODUCT) {
            if (hasStockLimit) {
                fixCount = stockLimit - goodsCount;

                if (fixCount > this.tmpStockCount) {
                    fixCount = this.tmpStockCount;
                }
            } else {
                fixCount = 9999999;
            }

            if (isCanBookProduct()) {
                fixCount = 9999999;
            }

            if (hasGoodsPurchaseUnit()) {
                fixCount = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(fixCount), BigDecimal.valueOf(goodsConvertScale)).doubleValue();
            }
        } else if (scenesType == AppConst.ShopCartScenes.SHIPMENT_PRODUCT) {
            if (hasStockLimit) {
                boolean goodsCoiuntGtStockLimit = stockLimit - tmpStockCount > goodsCount;
                fixCount = goodsCoiuntGtStockLimit ? goodsCount : -100;
            } else {
                fixCount = goodsCount > 0 ? goodsCount : 0;
            }
        } else if (scenesType == AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES) {
            if (hasStockLimit) {
                fixCount = goodsCount;
                if (stockLimit > fixCount) {
                    fixCount = stockLimit;
                }
            } else {
                fixCount = Integer.MAX_VALUE;
            }
        } else if (scenesType == AppConst.ShopCartScenes.STOCK_SCENES && hasStockLimit) {
            fixCount = stockLimit - goodsCount;
            if (!TextUtils.isEmpty(tmpUnit) && hasGoodsPurchaseUnit() && tmpUnit.equals(goodsPurchaseUnit) && fixCount > 0 && useConvertScale) {
                fixCount = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(fixCount), BigDecimal.valueOf(goodsConvertScale)).doubleValue();
            }
        }

        return fixCount;
    }

    /**
     * Same test as hasSubProduct: confSpecGoods equal to "1".
     */
    public boolean isParentProduct() {
        return "1".equals(this.confSpecGoods);
    }

    /**
     * A positive parentGoodsId marks a child; loadLanguageInfo then also loads the spec name
     * translation.
     */
    public boolean isChildProduct() {
        return parentGoodsId > 0;
    }

    public String getHasSpecStockConvert() {
        return hasSpecStockConvert;
    }

    public void setHasSpecStockConvert(String hasSpecStockConvert) {
        this.hasSpecStockConvert = hasSpecStockConvert;
    }

    public double getSpecStockConvert() {
        return specStockConvert;
    }

    public void setSpecStockConvert(double specStockConvert) {
        this.specStockConvert = specStockConvert;
    }

    public long getMainSpecGoodsId() {
        return mainSpecGoodsId;
    }

    public String getIsMainSpecGoods() {
        return isMainSpecGoods;
    }

    public void setIsMainSpecGoods(String isMainSpecGoods) {
        this.isMainSpecGoods = isMainSpecGoods;
    }

    public boolean isMainSpecGoods() {
        return "1".equals(isMainSpecGoods);
    }

    public boolean isHasSpecStockConvert() {
        return "1".equals(hasSpecStockConvert);
    }

    /**
     * True for products tied to a main spec product by a positive id but not themselves the main
     * one.
     */
    public boolean isNoMainSpcProduct() {
        return mainSpecGoodsId > 0 && !isMainSpecGoods();
    }

    /**
     * 非主规格商品按规格转换比例换算主规格数量
     *
     * @param mianSpecCount 主规格数量
     * @return 换算后的数量
     */
    public double caulNoMainSpcProdcuCount(double mianSpecCount) {
        // Converts the count with specStockConvert. parseWithJSON leaves that value NaN when the
        // key is absent, and BigDecimal.valueOf rejects NaN with NumberFormatException.
        if (this.isNoMainSpcProduct()) {
            return AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(mianSpecCount), BigDecimal.valueOf(getSpecStockConvert())).doubleValue();
        } else {
            return mianSpecCount;
        }
    }

    public boolean isPreAmt() {
        return DataConstants.ProductAmtCalc.PRE_AMT_LIST.contains(calcModel);
    }

    /**
     * 预折扣
     *
     * @return
     */

    public boolean isPreDiscountAmt() {
        return "3".equals(calcModel);
    }

    /**
     * 获取商品条码或者货号信息显示文案
     *
     * @return 如果货号和条码为空，则返回空字符串
     */
    public String getCheckStockDisplayTxt() {
        // Joins the localised article-number and barcode labels with their values, one per line.
        // When only one is set, there is no newline.
        if (TextUtils.isEmpty(articleNumber) && TextUtils.isEmpty(barCode)) {
            return "";
        }
        StringBuilder txtStringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(articleNumber)) {
            txtStringBuilder.append(I18nUtils.getString(R.string.huo_hao_b)).append(articleNumber);
        }

        if (!TextUtils.isEmpty(barCode)) {
            if (!TextUtils.isEmpty(String.valueOf(txtStringBuilder))) {
                txtStringBuilder.append("\n");
            }
            txtStringBuilder.append(I18nUtils.getString(R.string.tiao_ma_b)).append(barCode);
        }
        return txtStringBuilder.toString();
    }


    public boolean isGasProduct() {
        return "01".equals(specialGoodsType);
    }


    public boolean isMustSelectSpec() {
        return "1".equals(this.requiredAttr);
    }

    /**
     * 定价商品
     *
     * @return
     */
    public boolean isFixPrice() {
        return "1".equals(fixedPriceGoods);
    }

    public double getPgStockCount() {
        // Converts goodsCount with pgUnitConvertCount through AmtHelps.getConverAmtByDevide.
        return AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(goodsCount), BigDecimal.valueOf(pgUnitConvertCount)).doubleValue();
    }

    public boolean isScanCode = false;

    /**
     * 获取购物车的商品ID，如果是父类商品返回规格子ID
     *
     * @return
     */
    public long cartGoodsId() {
        // Parent products report the selected child's id so promotion keys follow the chosen
        // child. With no child selected, the parent's own id is returned.
        if (isParentProduct()) {
            ProductModel childModel = this.getSelectChindModel();
            if (null != childModel) {
                return childModel.getGoodsId();
            }
        }
        return goodsId;
    }

    /**
     * 是否从平铺而来
     *
     * @return true 是
     */
    public boolean fromPlate() {
        return plateUUIDList != null && plateUUIDList.size() > 0;
    }


    /**
     * Resets cashierDisAmt to goodsSpecsAmt, so isCashierAmt becomes false, and clears every
     * promotion field.
     */
    public void resetPromotion() {
        this.promotionModel = null;
        this.cashierDisAmt = this.getGoodsSpecsPrice();
        this.cashierDiscount = 100;
        this.promotionId = 0;
        this.goodsPromotionWay = "";
        this.promotionType = "";
    }

    public long getExtraProductPrice() {
        // Adds the first-spec extra price, held outside goodsSpecsAmt, back onto the spec amount.
        return goodsExtraPrice + goodsSpecsAmt;
    }

    /**
     * 收银未打折，取 getExtraProductPrice ；打折的话，取 goodsExtraDisPrice + cashierDisAmt
     */
    public long getExtraProductDisPrice() {
        // The discount test is an exact comparison with 100; any other value uses the cashier
        // price plus goodsExtraDisPrice.
        if (cashierDiscount == 100) {
            return getExtraProductPrice();
        } else {
            return goodsExtraDisPrice + cashierDisAmt;
        }

    }

    public void updateGoodsExtraDisPrice() {
        // Cart-split products drop the extra spec price, and the discounted extra price then
        // mirrors whatever remains.
        if (this.isCartSplitGoods) {
            goodsExtraPrice = 0;
        }
        goodsExtraDisPrice = goodsExtraPrice;
    }

    private long practiceTotalAmt = 0;

    public void updatePracticeTotalAmt(double practiceAmtCount) {
        // The total is reset first, so an empty list yields 0. Each entry recomputes its own total
        // for the given count before it is summed.
        this.practiceTotalAmt = 0;
        if (practiceParamList == null || practiceParamList.size() <= 0) {
            return;
        }
        for (SfOrderGoodsPracticeParams p : practiceParamList) {
            p.updateTotalPrice(practiceAmtCount);
            practiceTotalAmt += p.totalAddPrice;
        }
    }

    public String getPracticeInfoStr() {
        if (practiceParamList == null || practiceParamList.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (SfOrderGoodsPracticeParams p : practiceParamList) {
            sb.append(p.practiceTxt);
        }
        return sb.toString();
    }

    public long getPracticeTotalAmt() {
        return practiceTotalAmt;
    }

    /**
     * 商品限购数量
     *
     * @return
     */
    public double getSaleCopiesLimit() {
        return saleCopiesLimit;
    }

    public void setSaleCopiesLimit(double saleCopiesLimit) {
        this.saleCopiesLimit = saleCopiesLimit;
    }

    /**
     * 获取可出售的商品数量
     */

    public double getSellProductCount() {
        // Without a purchase limit this is the stock count. With one, oversold products may sell
        // up to the limit, and others get the smaller of stock and limit: count 8 with limit 5
        // gives 5, count 3 gives 3.
        double restrictCount = getSaleCopiesLimitNum();
        if (restrictCount == -1 || !isSellCount()) {
            return goodsCount;
        }
        if (!isOverSold()) {
            return goodsCount < restrictCount ? goodsCount : restrictCount;
        } else {
            return restrictCount;
        }
    }

    /**
     * 获取限购数量，取不到时为 -1
     *
     * @return
     */
    public double getSaleCopiesLimitNum() {
        try {
            return Double.valueOf(saleCopiesLimit);
        } catch (Exception e) {
            return -1;
        }
    }

    public String getGasUUid() {
        // Joins parent and own id with "_", e.g. parent 12 and goods 34 give "12_34".
        return parentGoodsId + "_" + goodsId;
    }


    public boolean isFirstProduct() {
        return "1".equals(isFirstOrder);
    }

    public boolean isInputCount() {
        return "1".equals(instantInput);
    }

    public String getTypeId() {
        return typeId;
    }

    @Override
    public String toString() {
        return "ProductModel{" + "goodsId=" + goodsId + ", goodsName='" + goodsName + '\'' + '}';
    }

    public void useWeightNum() {
        // Stores a reserved value in goodsSn, replacing any batch number or box marker.
        // isUseWeightNum tests for that same value.
        goodsSn = -3691L;
    }

    public boolean isUseWeightNum() {
        return goodsSn == -3691L;
    }


    public boolean isBoxProduct() {
        return goodsSn == -3692L;
    }

    /**
     * The box marker also lives in goodsSn, so it cannot coexist with the weight marker. Passing
     * false sets goodsSn to 0 and clears either marker along with any batch number.
     */
    public void useBoxProduct(boolean isBox) {
        if (isBox) {
            goodsSn = -3692L;
        } else {
            goodsSn = 0;
        }
    }


    public String getPackageDishMemo() {
        return packageDishMemo;
    }

    public void setPackageDishMemo(String packageDishMemo) {
        this.packageDishMemo = packageDishMemo;
    }

    public double getOutTaxFee() {
        return outTaxFee;
    }

    public void setOutTaxFee(double outTaxFee) {
        this.outTaxFee = outTaxFee;
    }

    public double getInTaxFee() {
        return inTaxFee;
    }

    public void setInTaxFee(double inTaxFee) {
        this.inTaxFee = inTaxFee;
    }

    @Expose(deserialize = false, serialize = false)
    private long tmpEditPackageItemGoodsId;

    public long getTmpEditPackageItemGoodsId() {
        return tmpEditPackageItemGoodsId;
    }

    public void setTmpEditPackageItemGoodsId(long tmpEditPackageItemGoodsId) {
        this.tmpEditPackageItemGoodsId = tmpEditPackageItemGoodsId;
    }

    private LanguageInfoModel goodsNameLanguageInfo;
    private LanguageInfoModel goodsDescLanguageInfo;
    private LanguageInfoModel stockUnitLanguageInfo;
    private LanguageInfoModel specNameLanguageInfo;

    /**
     * Each translation is looked up only while its field is null, so a lookup that returned null
     * is tried again on the next call. The spec name translation is loaded only for child
     * products; the call then cascades to every spec group and selected item.
     */
    public void loadLanguageInfo() {
        if (goodsNameLanguageInfo == null) {
            goodsNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(LanguageInfoModel.LanguageInfoType.GOODS_NAME, goodsId, relateGoodsId);
        }
        if (parentGoodsId > 0 && specNameLanguageInfo == null) {
            specNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(LanguageInfoModel.LanguageInfoType.GOODS_SPEC_NAME, goodsId, relateGoodsId);
        }
        if (goodsDescLanguageInfo == null) {
            goodsDescLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(LanguageInfoModel.LanguageInfoType.GOODS_DESC, goodsId, relateGoodsId);
        }
        if (stockUnitLanguageInfo == null) {
            stockUnitLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(LanguageInfoModel.LanguageInfoType.GOODS_UNIT, goodsId, relateGoodsId);
        }

        if (specList != null && !specList.isEmpty()) {
            for (ProductSpecModel specModel : specList) {
                specModel.loadLanguageInfo();
            }
        }
        if (selectSpecItems != null && !selectSpecItems.isEmpty()) {
            for (List<SpecItemModel> specItemModels : selectSpecItems.values()) {
                for (SpecItemModel specItemModel : specItemModels) {
                    specItemModel.loadLanguageInfo();
                }
            }
        }
    }

    /**
     * Re-parses the stored JSON so the original names serve as fallbacks, and calling this again
     * does not translate an already translated value. A JSONException skips every field, including
     * the cascade to spec groups and items.
     */
    public void loadLanguageToMainField(String systemLanguageType) {
        loadLanguageInfo();
        try {
            JSONObject productJson = new JSONObject(json);
            if (goodsNameLanguageInfo != null) {
                goodsName = goodsNameLanguageInfo.getLanguage(systemLanguageType, productJson.optString("goodsName"));
            }
            if (specNameLanguageInfo != null) {
                // No fallback is given, so an untranslated spec name adds no suffix.
                String specName = specNameLanguageInfo.getLanguage(systemLanguageType, null);
                // The "[spec]" suffix is appended only when goodsName does not already end with
                // it. parseChildProducts later reads the text between the brackets as the option
                // label.
                if (!TextUtils.isEmpty(specName) && (goodsName == null || !goodsName.endsWith("[" + specName + "]"))) {
                    goodsName += "[" + specName + "]";
                }
            }
            if (goodsDescLanguageInfo != null) {
                goodsDesc = goodsDescLanguageInfo.getLanguage(systemLanguageType, productJson.optString("goodsDesc"));
            }
            if (stockUnitLanguageInfo != null) {
                stockZhUnit = stockUnitLanguageInfo.getLanguage(systemLanguageType, productJson.optString("stockZhUnit"));
            }

            // Translation then cascades to each spec group and each selected item, mirroring
            // loadLanguageInfo.
            if (specList != null && !specList.isEmpty()) {
                for (ProductSpecModel specModel : specList) {
                    specModel.loadLanguageToMainField(systemLanguageType);
                }
            }
            if (selectSpecItems != null && !selectSpecItems.isEmpty()) {
                for (List<SpecItemModel> specItemModels : selectSpecItems.values()) {
                    for (SpecItemModel specItemModel : specItemModels) {
                        specItemModel.loadLanguageToMainField(systemLanguageType);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public LanguageInfoModel getSpecNameLanguageInfo() {
        return specNameLanguageInfo;
    }

    public LanguageInfoModel getGoodsNameLanguageInfo() {
        return goodsNameLanguageInfo;
    }
}
