/*
 * Decides whether the pad must ask for a password: assitModel follows the waiter-mode setting,
 * placing or adding orders follows the self-service setting, and any other case requires it.
 */
package com.talvatia.pay.saas.utils;

import com.talvatia.pay.saas.config.SSAppConfig;

/**
 * Pad，通用工具类
 */
public class PadCommonUtil {


    /**
     * Pad端是否需要验证密码
     *
     * @param isPlaceOrAddOrder 是否是下单和加菜下单，该参数为true时，Pad收银端和自助点单都可以统一走该方式
     */
    public static boolean needCheckPsw(String serviceModel, boolean isPlaceOrAddOrder) {
        if ("assitModel".equals(serviceModel))
            return SSAppConfig.getSecurityConfig().waiterModePassword;
        else if (isPlaceOrAddOrder)
            //自助下单和加菜
            return SSAppConfig.getSecurityConfig().selfServiceOrderCheckoutPassword;
        else return true;
    }


}
