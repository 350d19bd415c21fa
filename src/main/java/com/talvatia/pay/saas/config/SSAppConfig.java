/*
 * Gives the app one shared object for each configuration area (printing, device, shop, table,
 * security, product, order, display, system, advertising and others). All of them are created as
 * static fields when the class initializes and are returned by static getters. Because the getters
 * return the same instances every time, a change made through one caller is seen by every other.
 * getInstance offers a lazily built singleton, but the getters are static and reach the fields
 * without it.
 */
package com.talvatia.pay.saas.config;

import android.content.Context;

import com.talvatia.pay.saas.config.model.AdvertisingConfig;
import com.talvatia.pay.saas.config.model.CashierDisConfig;
import com.talvatia.pay.saas.config.model.DeviceConfig;
import com.talvatia.pay.saas.config.model.DisplayConfig;
import com.talvatia.pay.saas.config.model.LocalConfig;
import com.talvatia.pay.saas.config.model.OrderConfig;
import com.talvatia.pay.saas.config.model.ProductConfig;
import com.talvatia.pay.saas.config.model.SecurityConfig;
import com.talvatia.pay.saas.config.model.ShopConfig;
import com.talvatia.pay.saas.config.model.SpShopInfoConfig;
import com.talvatia.pay.saas.config.model.SystemConfig;
import com.talvatia.pay.saas.config.model.TableConfig;
import com.talvatia.pay.saas.config.model.TermInfoConfig;
import com.talvatia.pay.saas.config.model.TicketPrintConfig;

/**
 * 收银应用配置
 */
public class SSAppConfig {

    // 存放单例的引用
    private static SSAppConfig mSSAppConfig ;
    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private SSAppConfig(){}

    public void init(Context context){
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two threads that both passed the outer check from
     * each creating one.
     */
    public static SSAppConfig getInstance() {
        if (mSSAppConfig == null) {
            synchronized (SSAppConfig.class) {
                if (mSSAppConfig == null) {
                    mSSAppConfig = new SSAppConfig();
                }
            }
        }
        return mSSAppConfig;
    }


    /**
     * These initializers run in declaration order during class initialization, so every getter
     * returns a ready object on first use, even if getInstance was never called.
     */
    private static TicketPrintConfig ticketConfig = new TicketPrintConfig();
    private static DeviceConfig deviceConfig = new DeviceConfig();
    private static LocalConfig localConfig = new LocalConfig();
    private static CashierDisConfig cashierDisConfig = new CashierDisConfig();
    private static SpShopInfoConfig spShopInfoConfig = new SpShopInfoConfig();
    private static TermInfoConfig termInfoConfig = new TermInfoConfig();
    private static ShopConfig shopConfig = new ShopConfig();
    private static TableConfig tableConfig = new TableConfig();
    /**
     * The final fields can never be reassigned; the eight above are not final, but nothing in this
     * class reassigns them.
     */
    private final static SecurityConfig securityConfig = new SecurityConfig();
    private final static ProductConfig productConfig = new ProductConfig();
    private final static OrderConfig orderConfig = new OrderConfig();
    private final static DisplayConfig displayConfig = new DisplayConfig();
    private final static SystemConfig systemConfig = new SystemConfig();
    private final static AdvertisingConfig advertisingConfig = new AdvertisingConfig();

    /**
     * Returns the shared object itself rather than a copy, so callers all change the one instance.
     */
    public static CashierDisConfig getCashierDisConfig() {
        return cashierDisConfig;
    }

    public static TicketPrintConfig getTicketConfig() {
        return ticketConfig;
    }

    public static DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }

    public static LocalConfig getLocalConfig() {
        return localConfig;
    }

    public static SpShopInfoConfig getSpShopInfoConfig() {
        return spShopInfoConfig;
    }

    public static TermInfoConfig getTermInfoConfig() {
        return termInfoConfig;
    }

    public static ShopConfig getShopConfig() {
        return shopConfig;
    }

    public static TableConfig getTableConfig() {
        return tableConfig;
    }

    public static SecurityConfig getSecurityConfig() {
        return securityConfig;
    }

    public static ProductConfig getProductConfig() {
        return productConfig;
    }

    public static OrderConfig getOrderConfig() {
        return orderConfig;
    }

    public static DisplayConfig getDisplayConfig() {
        return displayConfig;
    }

    public static SystemConfig getSystemConfig() {
        return systemConfig;
    }

    public static AdvertisingConfig getAdvertisingConfig() {
        return advertisingConfig;
    }
}
