/*
 * Holds a shop account's base settings in one mutable bean: display details, terminal bindings,
 * order, discount and payment switches, and lists of related models. It adds no logic beyond plain
 * get/set pairs, so every rule about a value lives in the code that fills or reads it. Most flags
 * are strings coded as "0"/"1" or similar, while a few payment switches are real booleans that
 * start as true. Several fields start as an empty string or a fixed code instead of null, so a
 * caller that reads them before any setter runs gets that default.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;

import java.util.List;

/**
 * MODEL 账号基础信息
 **/
public class ShopDataModel extends BaseModel{
    /**
     * 0否 1是
     */
    private String bindCashierTermType;
    private String bindTermVersion;
    private String isMemberMobileFuzzy;
    /**
     * 超级商户标示： 0 单店, 1-总店, 2-分店
     */
    private String chainFlag;
    private String isRefundAudit;
    /**
     * 商户类型
     * 0—个人 1—个体 2—企业
     */
    private String merType;
    private String shopId;
    private String shopName;
    private String address;
    /**
     * Opening hours start and end both default to an empty string, not null, so a shop with no
     * hours set reads back "" from each getter and string methods can be called on the result
     * without a null check.
     */
    private String openHoursBegin = "";
    private String openHoursEnd = "";
    private String phone;
    private String termId;
    private String eatInDays;
    private String shopIsMemberDiscount;
    /**
     * 商铺自己逻辑判断，用于区分零售、餐饮
     */
    private String busiModel = " ";
    /**
     * gitu and titu start as empty strings rather than null, and their getters return them
     * unchanged until a setter replaces them.
     */
    private String gitu = "";
    private String titu = "";
    /**
     * 员工提成
     */
    private String employeeCommission = "";
    /**
     * 商户自动清零设置
     */
    private String autoZeroWipingType;
    /**
     * 0-启用,1-未启用（默认）
     */
    private String isOpenBatch;
    private String qrcodeUrl;
    /**
     * 商户广告
     */
    private String receiptAdUrl;
    private String receiptLogo;
    private String takeOutOpenTime;
    private String eatInOpenTime;
    /**
     * Both lists stay null until their setters run, so a reader must handle null as well as an
     * empty list.
     */
    private List<PayTypeModel> payTypeList;
    private List<DiscountItemModel> discountList;
    /**
     * 商家联系方式
     */
    private String contacts = "";
    private String useThirdMember;
    private String supportDcbCash;
    /**
     * 更新商品库存
     * 0-所有下单成功
     * 1-有下单微信或支付宝支付成功则减库存
     */
    private String updateGoodsStock;
    /**
     * 接收订单的终端Id
     */
    private String defaultTermId;
    /**
     * url地址不带中文
     */
    private String merLogo;
    /**
     * Defaults to the two-character code "00" rather than a single digit like most other flags
     * here, so a comparison against the default must use "00".
     */
    private String qrScanPayFlag = "00";
    /**
     * 验证方式 0-pos, 1-密码
     */
    private String checkType = "0";
    private String shopAuth;
    /**
     * 业务类型
     */
    private String secBusiModel;
    private String alipaySecCategory;
    private String openCrmState;
    private String singleOrderRestrict;
    /**
     * 是否单独设置开台、自助点餐 服务费： 0：否 1：是
     */
    private String singleOrderConfig;
    /**
     * 0-允许桌位内混单, 1-不允许 默认值 0
     */
    private String clearTableModel;
    /**
     * 查询会员手机号/卡号 0-全号码 1-后四位
     */
    private String phoneQueryFlag;
    private String isOpenMultiPay;

    /**
     * Cash, scan and POS payment start enabled while account payment starts disabled. Their
     * accessors follow the JavaBeans boolean pattern, so a tool that reads properties through them
     * sees supportCashPay, supportScanPay, supportPosPay and supportAccountPay, not the field
     * names with the "is" prefix.
     */
    private boolean isSupportCashPay = true;
    private boolean isSupportScanPay = true;
    private boolean isSupportPosPay = true;
    private boolean isSupportAccountPay;
    /**
     * Custom meal code starts false, and its accessors isCustomMealCode and setCustomMealCode
     * follow the same boolean naming as the payment switches.
     */
    private boolean isCustomMealCode;
    /**
     * String flag that starts as "", kept apart from shopIsMemberDiscount, which starts null and
     * has its own accessors; the two are never read or written together here.
     */
    private String isMemberDiscount = "";
    /**
     * 支持开具发票功能
     */
    private boolean isSupportInvoice;
    /**
     * 是否是餐盒白名单商户。 0 ：否 1：是
     */
    private String whiteMchntFlag = "";

    /**
     * 默认商品列表
     */
    private List<DefGoodsInfo> defGoodsList;
    /**
     * 订单备注列表
     */
    private List<String> orderRemarkList;
    /**
     * 商家第二广告
     */
    private List<String> shopSecondAdvertList;
    /**
     * Tablet advert entries. Like the other lists it stays null until set, and its accessors sit
     * at the end of the class.
     */
    private List<TableAdModel> tabletAdvertList;
    /**
     * 支持开台消费服务和FTOS服务权限菜单
     */
    private List<VerifyMenuModel> shopMenuList;
    /**
     * 第三方异常列表
     */
    private List<BlackAppModel> processBlacklists;
    private String useAreaDefGoods;
    /**
     * 员工权限菜单
     */
    private List<String> permissionMenuList;
    /**
     * Currency settings object, null until setCurrency runs; currencySign is stored as a separate
     * string and is never derived from this object here.
     */
    private CurrencyModel currency;
    /**
     * 支持的业务类型列表
     */
    private List<BusiTypeModel> supportBusiModelList;
    /**
     * Entries of PaySupportModel, held apart from payTypeList. The two lists are set and read
     * independently, and nothing in this class keeps them in step.
     */
    private List<PaySupportModel> shopPayTypeList;
    /**
     * 第三方单品订单会员分摊比例
     */
    private String singleShareDiscount;
    /**
     * 第三方订单会员分摊比例
     */
    private String memberShareDiscount;
    /**
     * 支持的余额支付单品会员折扣
     */
    private String balanceSingleDiscount;
    /**
     * 支持的余额支份会员分摊比例
     */
    private String balanceShareDiscount;
    /**
     * 参数说明：0-默认 1-会员价与支付折扣为链接比关系，两种折扣互不影响
     * 2-会员价与支付折扣为互斥关系，只能选择一种优惠
     */
    private String exclusiveLevelDiscount;
    private String shopLogo;
    /**
     * 快递公司
     */
    private String expressCompany;
    //零售小票厨打次数，0-不打印，1-打印默认1次 2-打印2次，如果为空，默认1次
    private String dishTicketSort;
    /**
     * Shop password starts as an empty string rather than null.
     */
    private String shopPwd = "";

    private String currencySign;
    /**
     * Starts null, and this class assigns it nowhere; it can only be read through getCountry.
     */
    private String country;
    /**
     * 寄存相关
     */
    private DepositConfigModel depositManagement;

    /**
     * Returns "" until a setter runs, because the field starts as an empty string.
     */
    public String getEmployeeCommission() {
        return employeeCommission;
    }

    public void setEmployeeCommission(String employeeCommission) {
        this.employeeCommission = employeeCommission;
    }

    public String getAutoZeroWipingType() {
        return autoZeroWipingType;
    }

    public void setAutoZeroWipingType(String autoZeroWipingType) {
        this.autoZeroWipingType = autoZeroWipingType;
    }

    public String getIsOpenBatch() {
        return isOpenBatch;
    }

    public void setIsOpenBatch(String isOpenBatch) {
        this.isOpenBatch = isOpenBatch;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getReceiptAdUrl() {
        return receiptAdUrl;
    }

    public void setReceiptAdUrl(String receiptAdUrl) {
        this.receiptAdUrl = receiptAdUrl;
    }

    public String getReceiptLogo() {
        return receiptLogo;
    }

    public void setReceiptLogo(String receiptLogo) {
        this.receiptLogo = receiptLogo;
    }

    public String getGitu() {
        return gitu;
    }

    public void setGitu(String gitu) {
        this.gitu = gitu;
    }

    public String getTitu() {
        return titu;
    }

    public void setTitu(String titu) {
        this.titu = titu;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
     * this model and in every other holder of that reference.
     */
    public List<PayTypeModel> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayTypeModel> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public List<DiscountItemModel> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountItemModel> discountList) {
        this.discountList = discountList;
    }

    /**
     * Returns null unless the field has been populated from outside this class's methods, since no
     * method here assigns it.
     */
    public String getCountry() {
        return country;
    }

    public String getSecBusiModel() {
        return secBusiModel;
    }

    public void setSecBusiModel(String secBusiModel) {
        this.secBusiModel = secBusiModel;
    }

    public String getOpenCrmState() {
        return openCrmState;
    }

    public void setOpenCrmState(String openCrmState) {
        this.openCrmState = openCrmState;
    }

    public List<VerifyMenuModel> getShopMenuList() {
        return shopMenuList;
    }

    public void setShopMenuList(List<VerifyMenuModel> shopMenuList) {
        this.shopMenuList = shopMenuList;
    }

    /**
     * Returns the stored list reference, which starts null and is assigned by no method in this
     * class.
     */
    public List<String> getPermissionMenuList() {
        return permissionMenuList;
    }

    public String getShopPwd() {
        return shopPwd;
    }

    public void setShopPwd(String shopPwd) {
        this.shopPwd = shopPwd;
    }

    public String getDefaultTermId() {
        return defaultTermId;
    }

    public void setDefaultTermId(String defaultTermId) {
        this.defaultTermId = defaultTermId;
    }

    /**
     * Returns true unless setSupportCashPay(false) has run, because the field starts true.
     */
    public boolean isSupportCashPay() {
        return isSupportCashPay;
    }

    public DepositConfigModel getDepositManagement() {
        return depositManagement;
    }

    public void setDepositManagement(DepositConfigModel depositManagement) {
        this.depositManagement = depositManagement;
    }

    public CurrencyModel getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyModel currency) {
        this.currency = currency;
    }

    public void setSupportCashPay(boolean supportCashPay) {
        isSupportCashPay = supportCashPay;
    }

    public boolean isSupportScanPay() {
        return isSupportScanPay;
    }

    public void setSupportScanPay(boolean supportScanPay) {
        isSupportScanPay = supportScanPay;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getIsMemberDiscount() {
        return isMemberDiscount;
    }

    public void setIsMemberDiscount(String isMemberDiscount) {
        this.isMemberDiscount = isMemberDiscount;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    /**
     * Hands back the same list that setHolidays stored, or null if it was never set.
     */
    public List<String> getHolidays() {
        return holidays;
    }

    public void setHolidays(List<String> holidays) {
        this.holidays = holidays;
    }

    /**
     * Returns 0.0 until setAmtMaskValue runs, since a double field defaults to zero.
     */
    public double getAmtMaskValue() {
        return amtMaskValue;
    }

    public void setAmtMaskValue(double amtMaskValue) {
        this.amtMaskValue = amtMaskValue;
    }

    /**
     * Declared among the methods rather than with the other fields; where a field is declared has
     * no effect on its value or on how the accessors behave.
     */
    private double amtMaskValue;
    /**
     * Package-private, unlike every other field here, so classes in this package can read and
     * write it directly and go around getHolidays and setHolidays.
     */
    List<String> holidays;

    /**
     * Returns "0" by default, which the field comment gives as POS verification; "1" stands for
     * password verification.
     */
    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public List<BlackAppModel> getProcessBlacklists() {
        return processBlacklists;
    }

    public void setProcessBlacklists(List<BlackAppModel> processBlacklists) {
        this.processBlacklists = processBlacklists;
    }

    public boolean isCustomMealCode() {
        return isCustomMealCode;
    }

    public void setCustomMealCode(boolean customMealCode) {
        isCustomMealCode = customMealCode;
    }

    public List<String> getShopSecondAdvertList() {
        return shopSecondAdvertList;
    }

    public void setShopSecondAdvertList(List<String> shopSecondAdvertList) {
        this.shopSecondAdvertList = shopSecondAdvertList;
    }

    public List<String> getOrderRemarkList() {
        return orderRemarkList;
    }

    public void setOrderRemarkList(List<String> orderRemarkList) {
        this.orderRemarkList = orderRemarkList;
    }

    public boolean isSupportInvoice() {
        return isSupportInvoice;
    }

    public void setSupportInvoice(boolean supportInvoice) {
        isSupportInvoice = supportInvoice;
    }

    public List<DefGoodsInfo> getDefGoodsList() {
        return defGoodsList;
    }

    public void setDefGoodsList(List<DefGoodsInfo> defGoodsList) {
        this.defGoodsList = defGoodsList;
    }

    public String getUseThirdMember() {
        return useThirdMember;
    }

    public void setUseThirdMember(String useThirdMember) {
        this.useThirdMember = useThirdMember;
    }

    public String getSupportDcbCash() {
        return supportDcbCash;
    }

    public void setSupportDcbCash(String supportDcbCash) {
        this.supportDcbCash = supportDcbCash;
    }

    public String getClearTableModel() {
        return clearTableModel;
    }

    public void setClearTableModel(String clearTableModel) {
        this.clearTableModel = clearTableModel;
    }

    /**
     * Returns "00" until setQrScanPayFlag replaces it.
     */
    public String getQrScanPayFlag() {
        return qrScanPayFlag;
    }

    public void setQrScanPayFlag(String qrScanPayFlag) {
        this.qrScanPayFlag = qrScanPayFlag;
    }

    public List<BusiTypeModel> getSupportBusiModelList() {
        return supportBusiModelList;
    }

    public void setSupportBusiModelList(List<BusiTypeModel> supportBusiModelList) {
        this.supportBusiModelList = supportBusiModelList;
    }

    public boolean isSupportPosPay() {
        return isSupportPosPay;
    }

    public void setSupportPosPay(boolean supportPosPay) {
        isSupportPosPay = supportPosPay;
    }

    public List<PaySupportModel> getShopPayTypeList() {
        return shopPayTypeList;
    }

    public void setShopPayTypeList(List<PaySupportModel> shopPayTypeList) {
        this.shopPayTypeList = shopPayTypeList;
    }

    public String getDishTicketSort() {
        return dishTicketSort;
    }

    public void setDishTicketSort(String dishTicketSort) {
        this.dishTicketSort = dishTicketSort;
    }

    public String getMemberShareDiscount() {
        return memberShareDiscount;
    }

    public void setMemberShareDiscount(String memberShareDiscount) {
        this.memberShareDiscount = memberShareDiscount;
    }

    /**
     * Starts null. Per the field comment, 0 means querying by the full phone or card number and 1
     * by the last four digits; the value is returned as stored, with no check.
     */
    public String getPhoneQueryFlag() {
        return phoneQueryFlag;
    }

    public boolean isSupportAccountPay() {
        return isSupportAccountPay;
    }

    public void setSupportAccountPay(boolean supportAccountPay) {
        isSupportAccountPay = supportAccountPay;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpenHoursBegin() {
        return openHoursBegin;
    }

    public void setOpenHoursBegin(String openHoursBegin) {
        this.openHoursBegin = openHoursBegin;
    }

    public String getOpenHoursEnd() {
        return openHoursEnd;
    }

    public void setOpenHoursEnd(String openHoursEnd) {
        this.openHoursEnd = openHoursEnd;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTermId() {
        return termId;
    }

    /**
     * Returns a single space by default, not null or "", so a check such as isEmpty treats an
     * unset model as set; the value has to be trimmed before it can be read as blank.
     */
    public String getBusiModel() {
        return busiModel;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getMerLogo() {
        return merLogo;
    }

    public void setMerLogo(String merLogo) {
        this.merLogo = merLogo;
    }

    public String getEatInOpenTime() {
        return eatInOpenTime;
    }

    public void setEatInOpenTime(String eatInOpenTime) {
        this.eatInOpenTime = eatInOpenTime;
    }

    public String getTakeOutOpenTime() {
        return takeOutOpenTime;
    }

    public void setTakeOutOpenTime(String takeOutOpenTime) {
        this.takeOutOpenTime = takeOutOpenTime;
    }

    public String getUpdateGoodsStock() {
        return updateGoodsStock;
    }

    public void setUpdateGoodsStock(String updateGoodsStock) {
        this.updateGoodsStock = updateGoodsStock;
    }

    public String getIsOpenMultiPay() {
        return isOpenMultiPay;
    }

    public void setIsOpenMultiPay(String isOpenMultiPay) {
        this.isOpenMultiPay = isOpenMultiPay;
    }

    /**
     * Per the field comment, 0 is a single store, 1 a head store and 2 a branch store; the value
     * is returned as stored, with no check against that range.
     */
    public String getChainFlag() {
        return chainFlag;
    }

    public void setChainFlag(String chainFlag) {
        this.chainFlag = chainFlag;
    }

    public String getIsRefundAudit() {
        return isRefundAudit;
    }

    public void setIsRefundAudit(String isRefundAudit) {
        this.isRefundAudit = isRefundAudit;
    }

    /**
     * Per the field comment, 0 is an individual, 1 a sole proprietor and 2 an enterprise; as with
     * the other coded flags, nothing here validates the value.
     */
    public String getMerType() {
        return merType;
    }

    public String getIsMemberMobileFuzzy() {
        return isMemberMobileFuzzy;
    }

    public void setIsMemberMobileFuzzy(String isMemberMobileFuzzy) {
        this.isMemberMobileFuzzy = isMemberMobileFuzzy;
    }

    public String getBindTermVersion() {
        return bindTermVersion;
    }

    public void setBindTermVersion(String bindTermVersion) {
        this.bindTermVersion = bindTermVersion;
    }

    public String getBindCashierTermType() {
        return bindCashierTermType;
    }

    public void setBindCashierTermType(String bindCashierTermType) {
        this.bindCashierTermType = bindCashierTermType;
    }

    public String getUseAreaDefGoods() {
        return useAreaDefGoods;
    }

    public void setUseAreaDefGoods(String useAreaDefGoods) {
        this.useAreaDefGoods = useAreaDefGoods;
    }

    public String getSingleShareDiscount() {
        return singleShareDiscount;
    }

    public void setSingleShareDiscount(String singleShareDiscount) {
        this.singleShareDiscount = singleShareDiscount;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }

    /**
     * Starts null, and no method of this class assigns it.
     */
    public String getShopId() {
        return shopId;
    }

    public String getEatInDays() {
        return eatInDays;
    }

    public void setEatInDays(String eatInDays) {
        this.eatInDays = eatInDays;
    }

    public String getBalanceSingleDiscount() {
        return balanceSingleDiscount;
    }

    public void setBalanceSingleDiscount(String balanceSingleDiscount) {
        this.balanceSingleDiscount = balanceSingleDiscount;
    }

    public String getBalanceShareDiscount() {
        return balanceShareDiscount;
    }

    public void setBalanceShareDiscount(String balanceShareDiscount) {
        this.balanceShareDiscount = balanceShareDiscount;
    }

    /**
     * Per the field comment, 0 is the default, 1 lets member price and payment discount both apply
     * independently, and 2 makes them exclusive so only one applies; returned unchecked.
     */
    public String getExclusiveLevelDiscount() {
        return exclusiveLevelDiscount;
    }

    public void setExclusiveLevelDiscount(String exclusiveLevelDiscount) {
        this.exclusiveLevelDiscount = exclusiveLevelDiscount;
    }

    public String getShopIsMemberDiscount() {
        return shopIsMemberDiscount;
    }

    public void setShopIsMemberDiscount(String shopIsMemberDiscount) {
        this.shopIsMemberDiscount = shopIsMemberDiscount;
    }

    public String getShopAuth() {
        return shopAuth;
    }

    public void setShopAuth(String shopAuth) {
        this.shopAuth = shopAuth;
    }

    /**
     * Returns null until setTimeZoneVal runs.
     */
    public String getTimeZoneVal() {
        return timeZoneVal;
    }

    public void setTimeZoneVal(String timeZoneVal) {
        this.timeZoneVal = timeZoneVal;
    }

    /**
     * Time zone value, declared between the methods; it starts null like the other unset string
     * fields.
     */
    private String timeZoneVal;
    /**
     * Starts null, and no method of this class assigns it.
     */
    public String getSingleOrderRestrict() {
        return singleOrderRestrict;
    }

    /**
     * Per the field comment, "1" means opening a table and self-ordering carry their own service
     * fee and "0" means they do not; starts null, and no method here assigns it.
     */
    public String getSingleOrderConfig() {
        return singleOrderConfig;
    }

    public List<TableAdModel> getTabletAdvertList() {
        return tabletAdvertList;
    }

    public void setTabletAdvertList(List<TableAdModel> tabletAdvertList) {
        this.tabletAdvertList = tabletAdvertList;
    }
}
