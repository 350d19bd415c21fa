/*
 * Holds a merchant's shop, cashier, terminal and feature settings on top of SPUserModel, and turns
 * string codes into boolean checks. Most fields are filled in one pass by setShopDataModel. That
 * pass also publishes the money symbol and holiday list to SettingConst statics and asks the
 * current activity to check its time. Every business-mode check except isZiZhuBusi and
 * isNewRetailModel goes through getBusiModel, which can rewrite the stored mode from build flags.
 * The permission list gets a one-time adjustment on its first read after each load, tracked by
 * isHandlePermissionMenuList. Several getters replace a null field with "" or a new list on first
 * call and keep it.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class UserModel extends SPUserModel {

    /**
     * Starts as "00", so isShowRechargeBarcode is true until a shop load sets another value; "01"
     * and "02" select isCreatePayBarcode and isNotPayBarcode instead, and the three checks never
     * hold at once.
     */
    private String qrScanPayFlag = "00";
    private boolean openedCrm;//用户是否买了会员功能
    private String openHoursBegin = "";
    private String openHoursEnd = "";
    /**
     * Taken from LMAppConfig.appSn when the object is built, so later changes to that static are
     * not seen here unless setAppSn is called.
     */
    private String appSn = LMAppConfig.appSn;

    private String gitu = "";
    private String titu = "";
    /**
     * The default single space matches none of the mode codes, so every business-mode check is
     * false until setShopDataModel assigns the shop's value, except in oil or retail builds where
     * getBusiModel overwrites it.
     */
    private String busiModel = " ";// 1轻餐模式; 2堂食模式; 3酒吧模式; 5商超模式; 6加油业务模式; 11新加油模式; 13自助模式; 14新零售模式
    private String merType;
    private String openCrmState;
    private String defaultVersion;//默认版本
    private String defaultTermId;//默认终端号
    private String singleOrderRestrict;//配置单品限购
    private String dishTicketSort;//菜品小票排序方式 01按商品
    private CashierDis cashierDis;
    private String checkType = "0";

    //用户签到获取数据
    private String mchntCd;//商户号
    private String mchntName;//商户名称
    private String shopId;//门店ID
    private String shopCode;//门店编号
    private String shopName;//门店名称
    private String phone;//门店电话
    private String merLogo;//新版图标
    private String address;//门店地址
    private String receiptLogo;//小票图标
    private String qrcodeUrl;//公众号二维码地址
    private String receiptAdUrl;//小票广告语
    private String useAreaDefGoods;//是否区域定额商品 1包含定额商品
    private String wxOrgId;
    private String cashierId;
    private String cashierName;
    private String termId;
    private String shopPwd = "";
    private String supportDcbCash;// 00否 01是

    private String expressCompany;// 配送方式，02为自配送
    private String isMemberDiscount = "";// 是否开启会员价,如果0列表是折后价
    private String shopIsMemberDiscount;//门店vip商品是否仅点单可见 1是 0否
    private String exclusiveLevelDiscount;
    private String balanceShareDiscount;// 会员储值卡是否允许一人一单优惠
    private String balanceSingleDiscount;// 会员储值卡是否允许同单不同人优惠
    private String memberShareDiscount;//开启会员是否允许同单优惠
    private String shopAppSn = "";
    private String singleShareDiscount;//是否支持多人单独优惠0否1是
    private List<String> orderRemarkList;// 订单备注列表
    private String eatInOpenTime;// 门店营业时间段
    private String takeOutOpenTime;// 外卖营业时间段
    private String eatInDays;

    private boolean isCustomMealCode;//是否自定义流水号  true 是   false 否
    private boolean isSupportInvoice;//是否支持发票  true 是   false 否
    private String phoneQueryFlag;//0不是  1是
    private String isOpenMultiPay;//1是  0不是

    private double amtMaskValue;
    private String country;
    private String employeeCommission = "";//员工佣金
    private String timeZoneVal;//时区

    /**
     * The three pay switches default to true, so cash, scan and card payment count as enabled
     * until setShopDataModel copies the shop's values.
     */
    private boolean isSupportCashPay = true;//1 开通现金支付  0不开通
    private boolean isSupportScanPay = true;//1 开通扫码支付 0不开通
    private boolean isSupportPosPay = true;//1开启刷卡支付 0不开通
    private boolean isSupportAccountPay;

    private String isOpenBatch ="0";

    private String bindTermVersion;//绑定终端版本
    private String bindCashierTermType;//绑定收银终端类型

    /**
     * Starts empty rather than null; getPermissionMenuList edits this list in place and
     * setShopDataModel refills it, so callers holding the returned reference see those changes.
     */
    private List<String> permissionMenuList = new ArrayList<>();
    private String shopAuth = "0";
    /**
     * 白名单
     */
    private List<String> whiteListTypes = new ArrayList<>();

    //商圈屏支持多门店
    private List<String> shopSecondAdvertList;
    private List<DefGoodsInfo> defGoodsList; //默认商品信息
    private List<PayTypeModel> payTypeList;//轻餐模式下支付方式集合
    private List<DiscountItemModel> discountList;//轻餐模式下当前支持折扣优惠
    private List<BusiTypeModel> supportBusiModelList;//当前支持的业务类型
    private List<PaySupportModel> shopPayTypeList;//门店支持支付列表
    private List<BlackAppModel> processBlacklists;//后台开关应用黑名单
    private List<TableAdModel> tabletAdvertList;//平板商圈屏广告图配置
    private List<VerifyMenuModel> shopMenuList;//权限列表
    /**
     * Package-visible; setShopDataModel also publishes this same list to SettingConst.holidays.
     */
    List<String> holidays;//节假日列表

    private String specialMchntType = "";//商户类型
    private boolean storeHouse;
    /**
     * Defaults to true and is recomputed on each shop load; only a desk business with clear-table
     * mode "2" turns it off.
     */
    private boolean isAutoClearDesk = true;
    private DepositConfigModel depositManagement;
    private String autoZeroWipingType;//自动抹零类型 01:四舍五入 02:向下 03:向上
    private OrderConfigModel orderConfig;//订单配置

    /**
     * Set once getPermissionMenuList has applied its adjustment, and reset to false when
     * setShopDataModel loads a non-null permission list, so the adjustment runs once per load.
     */
    private boolean isHandlePermissionMenuList = false;


    /**
     * True only when the white-list types contain the exact string "31"; the list starts empty, so
     * the check is false until it is filled.
     */
    public boolean is31WhiteMchntFlag(){
        if(whiteListTypes.contains("31")){
            return true;
        }
        return false;
    }

    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getEmployeeCommission() {
        return employeeCommission;
    }

    public void setEmployeeCommission(String employeeCommission) {
        this.employeeCommission = employeeCommission;
    }

    public UserModel() {

    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getMerLogo() {
        return merLogo;
    }

    public void setMerLogo(String merLogo) {
        this.merLogo = merLogo;
    }


    public String getMchntName() {
        return mchntName;
    }

    public void setMchntName(String mchntName) {
        this.mchntName = mchntName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }


    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUseAreaDefGoods() {
        return useAreaDefGoods;
    }

    public void setUseAreaDefGoods(String useAreaDefGoods) {
        this.useAreaDefGoods = useAreaDefGoods;
    }

    public String getAddress() {
        // Replaces a null address with "" and stores it, so callers never get null; the getters
        // for terminal id, receipt logo, phone, QR code URL, receipt ad text and default terminal
        // id follow the same pattern.
        if (address == null) {
            address = "";
        }
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Same test as isMultiPay: only a bar-mode shop (mode "3" as reported by getBusiModel) with
     * isOpenMultiPay "1" qualifies.
     */
    public boolean isProductMultiPay() {
        return isBarBusi() && "1".equals(isOpenMultiPay);
    }


    public String getShopAppSn() {
        return shopAppSn;
    }

    public void setShopAppSn(String shopAppSn) {
        this.shopAppSn = shopAppSn;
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

    public String getGitu() {
        // A null value reads as "0" and any other value is trimmed, so the field default "" reads
        // as "" rather than "0".
        return gitu == null ? "0" : gitu.trim();
    }

    public void setGitu(String gitu) {
        this.gitu = gitu;
    }

    public String getTitu() {
        return titu == null ? "0" : titu.trim();
    }

    public void setTitu(String titu) {
        this.titu = titu;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getDefaultVersion() {
        return defaultVersion;
    }

    public void setDefaultVersion(String defaultVersion) {
        this.defaultVersion = defaultVersion;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getTermId() {
        if (termId == null) {
            termId = "";
        }
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public List<PayTypeModel> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayTypeModel> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public String getReceiptLogo() {
        if (receiptLogo == null) {
            receiptLogo = "";
        }
        return receiptLogo;
    }

    public void setReceiptLogo(String receiptLogo) {
        this.receiptLogo = receiptLogo;
    }

    public List<DiscountItemModel> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountItemModel> discountList) {
        this.discountList = discountList;
    }

    public String getPhone() {
        if (phone == null) {
            phone = "";
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQrcodeUrl() {
        if (qrcodeUrl == null) {
            qrcodeUrl = "";
        }
        return qrcodeUrl;
    }

    /**
     * Reads the raw field, not getBusiModel, so it still sees "13" although getBusiModel reports
     * that mode as "2"; in oil or retail builds, once getBusiModel has run, the field holds "11"
     * or "14" and this is false.
     */
    public boolean isZiZhuBusi() {
        return "13".equals(busiModel);
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getReceiptAdUrl() {
        if (receiptAdUrl == null) {
            receiptAdUrl = "";
        }
        return receiptAdUrl;
    }

    /**
     * Also reads the raw field; in a retail build it becomes true only after getBusiModel has
     * written "14" into it.
     */
    public boolean isNewRetailModel() {
        return "14".equals(busiModel);
    }

    public void setReceiptAdUrl(String receiptAdUrl) {
        this.receiptAdUrl = receiptAdUrl;
    }

    /**
     * A null or empty eat-in time means no hours are set, and the localized all-day text is
     * returned instead.
     */
    public String openHours() {
        if (TextUtils.isEmpty(eatInOpenTime)) {
            return I18nUtils.getString(R.string.quan_tian_ying_ye);
        }
        return eatInOpenTime;
    }

    public List<String> getPermissionMenuList() {
        // One-time adjustment: when neither "501103" nor "501125" is present, "501125" is added;
        // when only "501103" is present it is removed; when "501125" is present nothing changes.
        // For example ["501103"] becomes [] and [] becomes ["501125"].
        if(permissionMenuList != null && !isHandlePermissionMenuList){
            if(!permissionMenuList.contains("501103") && !permissionMenuList.contains("501125")) {
                permissionMenuList.add("501125");
            }else if(permissionMenuList.contains("501103") && !permissionMenuList.contains("501125")){
                permissionMenuList.remove("501103");
            }
            isHandlePermissionMenuList = true;
        }
        // A null list skips the adjustment above and leaves the flag unset, so the new empty list
        // is adjusted on the next call and gains "501125".
        if (permissionMenuList == null) {
            permissionMenuList = new ArrayList<>();
        }
        return permissionMenuList;
    }

    public boolean isStoreHouse() {
        return storeHouse;
    }

    public String getWxOrgId() {
        return wxOrgId;
    }

    public void setCashierDis(CashierDis cashierDis) {
        this.cashierDis = cashierDis;
    }

    public CashierDis getCashierDis() {
        return cashierDis;
    }

    public void setPermissionMenuList(List<String> permissionMenuList) {
        this.permissionMenuList = permissionMenuList;
    }

    public List<PaySupportModel> getShopPayTypeList() {
        return shopPayTypeList;
    }


    public String getOpenCrmState() {
        return openCrmState;
    }

    public void setOpenCrmState(String openCrmState) {
        this.openCrmState = openCrmState;
    }

    public boolean hasShopLogo() {
        // Reads the field directly, so a null or empty logo both give false without the getter's
        // normalization.
        return receiptLogo != null && receiptLogo.length() > 0;
    }

    public boolean isSubMnOpenCRM() {
        return "01".equals(openCrmState);
    }

    public boolean isOpenCRM() {
        return openedCrm;
    }

    /**
     * Points are usable if either the sub-merchant CRM state is "01" or the CRM feature flag is
     * set.
     */
    public boolean isCanUsePoint() {
        return isSubMnOpenCRM() || isOpenCRM();
    }

    public void setOpenedCrm(boolean openedCrm) {
        this.openedCrm = openedCrm;
    }

    public void setEatInDays(String eatInDays) {
        this.eatInDays = eatInDays;
    }

    public String getShopPwd() {
        // TextUtils.isEmpty covers both null and "", so the stored value becomes "" in either
        // case.
        if (TextUtils.isEmpty(shopPwd)) {
            shopPwd = "";
        }
        return shopPwd;
    }

    public String getSupportDcbCash() {
        return supportDcbCash;
    }

    public void setSupportDcbCash(String supportDcbCash) {
        this.supportDcbCash = supportDcbCash;
    }

    public void setShopPwd(String shopPwd) {
        this.shopPwd = shopPwd;
    }


    public boolean isSupportCashPay() {
        return isSupportCashPay;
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

    public boolean isSupportPosPay() {
        return isSupportPosPay;
    }

    public void setSupportPosPay(boolean supportPosPay) {
        isSupportPosPay = supportPosPay;
    }


    public String getSingleShareDiscount() {
        return singleShareDiscount;
    }


    public String getMemberShareDiscount() {
        return memberShareDiscount;
    }

    public String getShopIsMemberDiscount() {
        return shopIsMemberDiscount;
    }

    public String getBalanceShareDiscount() {
        return balanceShareDiscount;
    }
    public String getBalanceSingleDiscount() {
        return balanceSingleDiscount;
    }

    public String getExclusiveLevelDiscount() {
        return exclusiveLevelDiscount;
    }

    public String getDefaultTermId() {
        if (defaultTermId == null) {
            defaultTermId = "";
        }
        return defaultTermId;
    }

    public List<VerifyMenuModel> getShopMenuList() {
        // Created on first access so setShopDataModel can always clear and refill it without a
        // null check.
        if(shopMenuList == null){
            shopMenuList = new ArrayList<>(10);
        }
        return shopMenuList;
    }

    public void setShopMenuList(List<VerifyMenuModel> shopMenuList) {
        this.shopMenuList = shopMenuList;
    }

    public String getMerType() {
        return merType;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }

    public void setDefaultTermId(String defaultTermId) {
        this.defaultTermId = defaultTermId;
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

    public List<String> getOrderRemarkList() {
        return orderRemarkList;
    }

    public void setOrderRemarkList(List<String> orderRemarkList) {
        this.orderRemarkList = orderRemarkList;
    }

    public boolean isCustomMealCode() {
        return isCustomMealCode;
    }

    public boolean isSupportInvoice() {
        return isSupportInvoice;
    }

    public void setSupportInvoice(boolean supportInvoice) {
        isSupportInvoice = supportInvoice;
    }

    public List<String> getShopSecondAdvertList() {
        if (shopSecondAdvertList == null) {
            shopSecondAdvertList = new ArrayList<>();
        }
        return shopSecondAdvertList;
    }

    public List<DefGoodsInfo> getDefGoodsList() {
        return defGoodsList;
    }

    public boolean isSelfDistribution() {
        return "02".equals(expressCompany);
    }

    public boolean isDefaultDevice() {
        // Both ids go through null-to-"" getters, so this never throws; an empty default id makes
        // endsWith true for every terminal. For example terminal "0012" with default "12" counts
        // as the default device.
        return getTermId().endsWith(getDefaultTermId());
    }

    public boolean isHeavyBusi() {
        // Goes through getBusiModel, so a self-service shop stored as "13" also counts as mode "2"
        // here.
        return "2".equals(getBusiModel());
    }

    public List<TableAdModel> getTabletAdvertList() {
        return tabletAdvertList;
    }

    public void setTabletAdvertList(List<TableAdModel> tabletAdvertList) {
        this.tabletAdvertList = tabletAdvertList;
    }

    public boolean isBarBusi() {
        return "3".equals(getBusiModel());
    }

    public boolean isMultiPay() {
        return isBarBusi() && "1".equals(isOpenMultiPay);
    }

    public boolean isLightBusi() {
        return "1".equals(getBusiModel());
    }

    public boolean isShowMemberPrice() {
        return "1".equals(isMemberDiscount);
    }

    /**
     * Returns at once on a null model; otherwise copies the shop's settings field by field. Later
     * steps read values assigned earlier in this method, so the order of the assignments matters.
     * The lock only orders calls of this method against each other; the getters do not take it.
     */
    public synchronized void setShopDataModel(ShopDataModel model) {
        if (model == null) {
            return;
        }

        setPhone(model.getPhone());
        setShopName(model.getShopName());
        setAddress(model.getAddress());
        setOpenHoursBegin(model.getOpenHoursBegin());
        setOpenHoursEnd(model.getOpenHoursEnd());
        setQrcodeUrl(model.getQrcodeUrl());
        setChainFlag(model.getChainFlag());
        setMerLogo(model.getMerLogo());
        setReceiptLogo(model.getReceiptLogo());
        setReceiptAdUrl(model.getReceiptAdUrl());
        setShopName(model.getShopName());
        setDiscountList(model.getDiscountList());
        setPayTypeList(model.getPayTypeList());
        setOpenCrmState(model.getOpenCrmState());
        setDefaultTermId(model.getDefaultTermId());
        this.singleShareDiscount = model.getSingleShareDiscount();

        setSecBusiModel(model.getSecBusiModel());
        setRefundAudit(model.getIsRefundAudit());
        setSupportDcbCash(model.getSupportDcbCash());
        setMerType(model.getMerType());
        setShopPwd(model.getShopPwd());
        setEatInOpenTime(model.getEatInOpenTime());
        setTakeOutOpenTime(model.getTakeOutOpenTime());
        setUpdateGoodsStock(model.getUpdateGoodsStock());
        isSupportCashPay = model.isSupportCashPay();
        useAreaDefGoods = model.getUseAreaDefGoods();
        setSecBusiModel(model.getSecBusiModel());
        supportBusiModelList = model.getSupportBusiModelList();
        isSupportScanPay = model.isSupportScanPay();
        isSupportPosPay = model.isSupportPosPay();
        supportDcbCash = model.getSupportDcbCash();
        expressCompany = model.getExpressCompany();
        isMemberDiscount = model.getIsMemberDiscount();
        orderRemarkList = model.getOrderRemarkList();
        isCustomMealCode = model.isCustomMealCode();
        shopSecondAdvertList = model.getShopSecondAdvertList();
        tabletAdvertList = model.getTabletAdvertList();
        country = model.getCountry();
        setEmployeeCommission(model.getEmployeeCommission());
        phoneQueryFlag = model.getPhoneQueryFlag();
        isSupportInvoice = model.isSupportInvoice();
        shopPayTypeList = model.getShopPayTypeList();
        eatInDays = model.getEatInDays();
        qrScanPayFlag = model.getQrScanPayFlag();
        setEmployeeCommission(model.getEmployeeCommission());
        setMemberMobileFuzzy(model.getIsMemberMobileFuzzy());
        defGoodsList = model.getDefGoodsList();
        discountList = model.getDiscountList();
        this.busiModel = model.getBusiModel();
        this.singleOrderRestrict = model.getSingleOrderRestrict();
        // The order config is only replaced when the JSON text is non-empty, so an empty value
        // keeps the config from the previous load.
        if(!TextUtils.isEmpty(model.getSingleOrderConfig())){
            this.orderConfig = ObjectJsonMapper.parseJsonObject(model.getSingleOrderConfig(),OrderConfigModel.class);
        }
        shopPayTypeList = model.getShopPayTypeList();
        // Must come after busiModel is assigned above, because isDeskBusi reads it through
        // getBusiModel. Auto clearing stays on for non-desk shops; for desk shops it is off only
        // when the clear-table mode is "2".
        this.isAutoClearDesk = !isDeskBusi() || !"2".equals(model.getClearTableModel());
        this.autoZeroWipingType = model.getAutoZeroWipingType();
        this.dishTicketSort = model.getDishTicketSort();
        this.isSupportAccountPay = model.isSupportAccountPay();
        this.memberShareDiscount = model.getMemberShareDiscount();
        this.setBindCashierTermType(model.getBindCashierTermType());
        this.setBindTermVersion(model.getBindTermVersion());
        this.singleShareDiscount = model.getSingleShareDiscount();
        this.shopIsMemberDiscount = model.getShopIsMemberDiscount();
        this.exclusiveLevelDiscount = model.getExclusiveLevelDiscount();
        this.balanceShareDiscount = model.getBalanceShareDiscount();
        this.balanceSingleDiscount = model.getBalanceSingleDiscount();
        this.depositManagement = model.getDepositManagement();
        this.isOpenMultiPay = model.getIsOpenMultiPay();
        this.isOpenBatch = model.getIsOpenBatch();
        this.shopAuth = model.getShopAuth();
        this.setCurrencySign(model.getCurrencySign());

        // When the shop sends no currency, the sign falls back to "￥" and the unit to the
        // localized yuan text.
        this.setCurrency(model.getCurrency());
        if(getCurrency() != null){
            setLocalCurrencySign(getCurrency().getCurrencySign());
            setLocalCurrencyUnit(getCurrency().getCurrencyUnit());
        }else {
            setLocalCurrencySign("￥");
            setLocalCurrencyUnit(I18nUtils.getString(R.string.yuan));
        }

        // Must run after setCurrency, since getMoneySymbol derives the sign from the current
        // currency before it is published to the shared SettingConst value.
        SettingConst.moneySymbol = getMoneySymbol();
        this.checkType = model.getCheckType();
        this.amtMaskValue = model.getAmtMaskValue();
        this.processBlacklists = model.getProcessBlacklists();
        this.holidays = model.getHolidays();
        SettingConst.holidays = holidays;//保存节假日
        // This getPermissionMenuList call may first run the one-time adjustment on the old list
        // before it is cleared. New entries are copied into this object's own list and the flag is
        // reset so the adjustment runs again on the next read; when the shop sends no list, the
        // list stays empty and the flag stays set, so "501125" is not added.
        getPermissionMenuList().clear();
        if (model.getPermissionMenuList() != null) {
            getPermissionMenuList().addAll(model.getPermissionMenuList());
            isHandlePermissionMenuList = false;
        }

        getShopMenuList().clear();
        if (model.getShopMenuList() != null) {
            getShopMenuList().addAll(model.getShopMenuList());
        }

        // The getPermissionMenuList call here applies the adjustment to the freshly loaded list
        // before these two codes are added. For example a loaded ["501103"] becomes [] and then
        // ["501106", "501124"].
        if (isSingleShop()) { // 单店版本追加权限
            getPermissionMenuList().add("501106");
            getPermissionMenuList().add("501124");
        }

        this.timeZoneVal = model.getTimeZoneVal();
        // Runs after the time zone above is stored; with no current activity the check is skipped.
        BaseActivity activity = ActivityManager.getInstance().getCurrentActivity();
        if(activity != null){
            activity.checkTimeError();
        }
    }

    /**
     * 是否支持预付卡
     * @return
     */
    public boolean isSupportAccountPay() {
        return isSupportAccountPay;
    }

    public String getDishTicketSort() {
        return dishTicketSort;
    }

    public String getIsOpenMultiPay() {
        return isOpenMultiPay;
    }

    public void setIsOpenMultiPay(String isOpenMultiPay) {
        this.isOpenMultiPay = isOpenMultiPay;
    }

    public boolean isAutoClearDesk() {
        return isAutoClearDesk;
    }

    public boolean isDeskBusi() {
        // True for bar or dine-in modes, and for every mode in a desk build.
        return isHeavyBusi() || isBarBusi() || LMAppConfig.isDeskProject();
    }

    public boolean isFMA() {
        return "01".equals(specialMchntType);
    }

    public String getSpecialMchntType() {
        return specialMchntType;
    }

    /**
     * 零售和加油都可以用零售
     * @return
     */
    public boolean isRetailBusi() {
        // Gas modes "6" and "11" also count as retail, so in an oil build, where getBusiModel
        // reports "11", this is always true.
        return "5".equals(getBusiModel()) || isBusiGas();
    }

    public boolean isDishTicketSortByGoods() {
        return "01".equals(dishTicketSort);
    }

    public boolean isPhoneQueryFlag() {
        return "1".equals(phoneQueryFlag);
    }

    /**
     * Only the exact inherited refund-audit value "1" enables audit; null or any other code gives
     * false.
     */
    public boolean isOrderRefundAudit() {
        return "1".equals(isRefundAudit());
    }

    public boolean isMerTypeHzg() {
        return "psbc".equals(merType);
    }

    public boolean isSupportDcbCashPay() {
        // Cash payment must be on; with cash off the result is false whatever supportDcbCash
        // holds.
        if (!isSupportCashPay()) return false;

        return "01".equals(supportDcbCash);
    }

    public boolean isShowRechargeBarcode() {
        return "00".equals(qrScanPayFlag);
    }

    public boolean isNotPayBarcode() {
        return "02".equals(qrScanPayFlag);
    }

    public String getMoneySymbol( ) {
        // Recomputes the local sign from the current currency on every call, falling back to "￥",
        // so it overwrites any sign set directly with setLocalCurrencySign.
        if(getCurrency() != null){
            setLocalCurrencySign(getCurrency().getCurrencySign());
        }else {
            setLocalCurrencySign("￥");
        }
        return getLocalCurrencySign();
    }

    public DepositConfigModel getDepositManagement() {
        return depositManagement;
    }

    public void setDepositManagement(DepositConfigModel depositManagement) {
        this.depositManagement = depositManagement;
    }

    public String getMoneyUint() {
        // Works like getMoneySymbol for the unit, with the localized yuan text as fallback.
        if(getCurrency() != null){
            setLocalCurrencyUnit(getCurrency().getCurrencyUnit());
        }else {
            setLocalCurrencyUnit(I18nUtils.getString(R.string.yuan));
        }
        return getLocalCurrencyUnit();
    }

    public boolean isBusiNewGas() {
        return "11".equals(getBusiModel());
    }

    public boolean isBusiGas() {
        // Covers both the older gas mode "6" and the new gas mode "11".
        return "6".equals(getBusiModel()) || isBusiNewGas();
    }

    public String getBusiModel() {
        // The build flags overwrite the stored field, not just the result, so the change persists
        // and is seen by isZiZhuBusi and isNewRetailModel. If both flags were set, the retail
        // check runs last and "14" wins.
        if(LMAppConfig.isOilApp()){
            busiModel = "11";
        }
        if(LMAppConfig.isRetailApp()){
            busiModel = "14";
        }
        // Self-service "13" is reported as "2", so isHeavyBusi and isDeskBusi treat it as dine-in
        // while the field keeps "13".
        if ("13".equals(busiModel)) {
            return "2";//自助收银按堂食处理
        }
        return busiModel;
    }

    public boolean isCreatePayBarcode() {
        return "01".equals(qrScanPayFlag);
    }

    public boolean isCanSingleShareDiscount() {
        return "1".equals(singleShareDiscount);
    }

    public List<String> getHolidays() {
        return holidays;
    }

    public void setEatInOpenTime(String eatInOpenTime) {
        this.eatInOpenTime = eatInOpenTime;
    }

    public void setTakeOutOpenTime(String takeOutOpenTime) {
        this.takeOutOpenTime = takeOutOpenTime;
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

    /**
     * 获取打印版本
     * @return
     */
    public int getCloudPrintVer() {
        // Logs both bound-terminal values on each call before deciding.
        XLog.i(" getCloudPrintVer() :bindTermVersion=" + bindTermVersion + "+bindCashierTermType=" + bindCashierTermType);

        // Only desk builds can get a non-zero version; any other build, an empty version or type,
        // type "01", or an unknown type gives 0.
        if (LMAppConfig.isDeskProject()) {
            if (TextUtils.isEmpty(bindTermVersion) || TextUtils.isEmpty(bindCashierTermType)) {
                return 0;
            }

            if ("01".equals(bindCashierTermType)) {
                return 0;
            } else if ("02".equals(bindCashierTermType)) {

                // Versions are compared part by part as numbers. For example,
                // "7.2.0" gives 2 and "6.9.8" gives 1.
                if (compareVersion(bindTermVersion, "7.1.1") >= 0) {
                    return 2;
                } else if (compareVersion(bindTermVersion, "6.9.6") >= 0) {
                    // A type "02" terminal below "6.9.6", such as "6.9.5", falls through to the
                    // final 0; "7.1" counts as "7.1.0" and lands here with 1.
                    return 1;
                }
            }
        }

        return 0;
    }

    /**
     * Returns -1, 0 or 1 by comparing dot-separated parts as numbers from the left; a missing part
     * counts as 0, so "7.1" equals "7.1.0", and "7.10" is greater than "7.9". Inputs must be
     * non-null; getCloudPrintVer checks for empty values first.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            int va = i < pa.length ? parseVersionPart(pa[i]) : 0;
            int vb = i < pb.length ? parseVersionPart(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Reads only the leading digits of a part, so "1-beta" gives 1, and a part with no leading
     * digit such as "rc1" or "" gives 0.
     */
    private static int parseVersionPart(String part) {
        int value = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }


    //会员手机号模糊查询 00否 01是
    public boolean isVipMobileFuzzy() {
        // Only the exact inherited value "01" enables fuzzy member phone search.
        return "01".equals(isMemberMobileFuzzy());
    }


    public String getLoginName() {
        // Falls back to the cashier id when the name is null or empty; the result can still be
        // null if the id is unset.
        if (!TextUtils.isEmpty(cashierName)) {
            return cashierName;
        }
        return cashierId;
    }

    public String getTimeZoneVal() {
        return timeZoneVal;
    }

    public boolean isOrderRestrict() {
        // Null or empty means no restriction; only the exact value "1" turns it on.
        if(TextUtils.isEmpty(singleOrderRestrict)){
            return false;
        }
        return "1".equals(singleOrderRestrict);
    }

    public OrderConfigModel getSingleOrderConfig() {
        return orderConfig;
    }

    public long getBefDiningEnd() {
        // Without a deposit config both timing values read as 0.
        if(depositManagement != null){
            return depositManagement.getBefDiningEnd();
        }
        return 0;
    }

    public long getDiningTime() {
        if(depositManagement != null){
            return depositManagement.getDiningTime();
        }
        return 0;
    }
}
