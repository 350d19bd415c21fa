/*
 * Holds one configuration record: a merchant code, an app serial, a version string and one object
 * per settings section. Each field has a plain getter and setter with no checks, so any of them
 * may be null. SettingSharedPrefenceUtil writes the whole object to preferences as JSON with Gson
 * and reads it back the same way. No field carries a naming annotation, so Gson uses the Java
 * field names as the JSON keys.
 */
package com.talvatia.pay.saas.config.netmodel;

import com.talvatia.pay.saas.config.model.CashierDisConfig;

public class NetConfigModel {
    /**
     * The name is also the JSON key in stored data, so renaming this or any other field leaves it
     * empty when older saved JSON is read back.
     */
    private String mchntCd;
    private String appSn;
    /**
     * Kept as a string, so Gson stores and restores it as a JSON string.
     */
    private String configVersion;
    private BaseSetInfo baseSetInfo;
    private GoodsSetInfo goodsSetInfo;
    private ReceiptSetInfo receiptSetInfo;
    private MarkSetInfo markSetInfo;
    private ExtraSetInfo extraSetInfo;
    /**
     * Its type comes from the config.model package, unlike the section types beside it, but it is
     * serialized the same way.
     */
    private CashierDisConfig cashierDis;//收银台显示  开关 优惠等
    private ShopSetInfo shopSetInfo;
    private TableSetInfo tableSetInfo;

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getAppSn() {
        return appSn;
    }

    public void setBaseSetInfo(BaseSetInfo baseSetInfo) {
        this.baseSetInfo = baseSetInfo;
    }

    public BaseSetInfo getBaseSetInfo() {
        return baseSetInfo;
    }

    public void setGoodsSetInfo(GoodsSetInfo goodsSetInfo) {
        this.goodsSetInfo = goodsSetInfo;
    }

    public GoodsSetInfo getGoodsSetInfo() {
        return goodsSetInfo;
    }


    public void setReceiptSetInfo(ReceiptSetInfo receiptSetInfo) {
        this.receiptSetInfo = receiptSetInfo;
    }

    public ReceiptSetInfo getReceiptSetInfo() {
        return receiptSetInfo;
    }

    public void setMarkSetInfo(MarkSetInfo markSetInfo) {
        this.markSetInfo = markSetInfo;
    }

    public MarkSetInfo getMarkSetInfo() {
        return markSetInfo;
    }

    public void setExtraSetInfo(ExtraSetInfo extraSetInfo) {
        this.extraSetInfo = extraSetInfo;
    }

    public ExtraSetInfo getExtraSetInfo() {
        return extraSetInfo;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public CashierDisConfig getCashierDis() {
        return cashierDis;
    }

    public void setCashierDis(CashierDisConfig cashierDis) {
        this.cashierDis = cashierDis;
    }

    public ShopSetInfo getShopSetInfo() {
        return shopSetInfo;
    }

    public void setShopSetInfo(ShopSetInfo shopSetInfo) {
        this.shopSetInfo = shopSetInfo;
    }

    public void setTableSetInfo(TableSetInfo tableSetInfo) {
        this.tableSetInfo = tableSetInfo;
    }

    public TableSetInfo getTableSetInfo() {
        return tableSetInfo;
    }
}
