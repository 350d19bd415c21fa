/*
 * Static helpers that turn payment-type and currency codes into display text using I18nUtils
 * string resources. getPayTypeStr looks for a label in a fixed order: a channel-specific label
 * first, then the built-in table in getDetaultPayTypeStr, then the map installed by
 * setPayTypeHash, and finally the raw code itself. The map and the offline-mode flag are
 * process-wide static state, starting as null and false.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;

public class DBConstHelps {
    /**
     * Extra code-to-label entries, checked after the built-in table; the field stays null until
     * setPayTypeHash is called, and that step is skipped while it is null.
     */
    private static HashMap<String, String> payTypeHash;
    /**
     * Only stored and returned here; defaults to false.
     */
    private static boolean isOfflineMode;


    public static boolean isIsOfflineMode() {
        return isOfflineMode;
    }

    public static void setIsOfflineMode(boolean isOfflineMode) {
        DBConstHelps.isOfflineMode = isOfflineMode;
    }

    /**
     * 设置支持的支付方式
     */
    public static void setPayTypeHash(HashMap<String, String> pPayTypeHash) {
        // Keeps the caller's map reference itself, so later changes to that map show up in
        // lookups.
        payTypeHash = pPayTypeHash;
    }

    /**
     * 获取支付类型的名称显示
     */
    public static String getPayTypeStr(String payType) {
        // Same as passing a null channelType, so only the code-based lookups run.
        return getPayTypeStr(payType, null);
    }

    /**
     * 获取支付类型的名称显示
     */
    public static String getPayTypeStr(String payType, String channelType) {
        if (!TextUtils.isEmpty(payType)) {
            String spStr = null;
            // Channel "02" maps to one online-payment label and "03" or "04" to another; any other
            // channel falls through to the code lookup.
            if (channelType != null) {
                switch (channelType) {
                    case "02":
                        spStr = I18nUtils.getString(R.string.e_le_me_zai_xian_zhi_fu);
                        break;
                    case "03":
                    case "04":
                        spStr = I18nUtils.getString(R.string.mei_tuan_zai_xian_zhi_fu);
                        break;
                }
                if (spStr != null) {
                    return spStr;
                }
            }

            // Built-in labels take priority over payTypeHash, so the map cannot override a code
            // such as "CASH".
            String str = getDetaultPayTypeStr(payType);
            if (str != null) {
                return str;
            }
            if (payTypeHash != null) {
                str = payTypeHash.get(payType);
                if (str != null) {
                    return str;
                }
            }
            // Unknown codes are shown as they are; for example "XYZ" returns "XYZ".
            return payType;
        }
        // A null or empty payType is returned unchanged.
        return payType;
    }

    /**
     * 获取支付类型的名称显示
     */
    public static String getDetaultPayTypeStr(String payType) {
        String result = null;
        // payType must not be null, because a switch on a null String throws NullPointerException;
        // getPayTypeStr checks for this before calling.
        switch (payType) {
            case "FWC":
                result = I18nUtils.getString(R.string.shift_change_sale_alipay);
                break;
            case "JSAPI":
                result = I18nUtils.getString(R.string.shift_change_sale_wxpay);
                break;
            case "CASH":
                result = I18nUtils.getString(R.string.xian_jin_zhi_fu);
                break;
            case "UNIONPAY":
                result = I18nUtils.getString(R.string.yin_lian_yun_shan_fu);
                break;
            case "BESTPAY":
                result = I18nUtils.getString(R.string.yi_zhi_fu_1);
                break;
            case "ALIPAY":
                result = I18nUtils.getString(R.string.zhi_fu_bao_bei_sao);
                break;
            // Several codes (WECHAT, WXTSLET, WXWMLET and LETPAY) share the same label resource.
            case "WECHAT":
                result = I18nUtils.getString(R.string.wei_xin_zhi_fu);
                break;
            case "WXTSLET":
            case "WXWMLET":
                result = I18nUtils.getString(R.string.wei_xin_zhi_fu);
                break;
            case "LETPAY":
                result = I18nUtils.getString(R.string.wei_xin_zhi_fu);
                break;
            case "BRUSHCARD":
                result = I18nUtils.getString(R.string.yin_xing_ka_shua_ka);
                break;
            case "YFK":
                result = I18nUtils.getString(R.string.pay_type_vip);
                break;
            case "YQK":
                result = I18nUtils.getString(R.string.yuan_qu_ka);
                break;
            case "APPLEPAY":
                result = I18nUtils.getString(R.string.ping_guo_zhi_fu);
                break;
            default:
                break;
        }
        // Returns null for codes not listed, which lets getPayTypeStr move on to its fallbacks.
        return result;
    }

    /**
     * 获取金钱单位符号
     */
    public static String getMoneySymbol(String currencyType) {
        if (TextUtils.isEmpty(currencyType)) {
            // An empty or null currency and any unlisted code all give the same default symbol.
            return "\uffe5";
        }
        String unit = "\uffe5";
        switch (currencyType) {
            case "HKD":
                unit = "HK$";
                break;
            case "MOP":
                unit = "MOP$";
                break;
            case "USD":
                unit = "$";
                break;
            case "IDR":
                unit = "Rp";
                break;
            default:
                break;
        }
        return unit;
    }

    /**
     * 获取金钱单位
     */
    public static String getMoneyUnit(String currencyType) {
        // Looked up before the empty check so that it serves as the fallback for both empty and
        // unlisted codes; matching is exact and case-sensitive, so "usd" gets the default.
        String unit = I18nUtils.getString(R.string.yuan);
        if (TextUtils.isEmpty(currencyType)) {
            return unit;
        }
        switch (currencyType) {
            case "HKD":
                unit = I18nUtils.getString(R.string.gang_yuan);
                break;
            case "MOP":
                unit = I18nUtils.getString(R.string.ao_men_yuan);
                break;
            case "USD":
                unit = I18nUtils.getString(R.string.mei_yuan);
                break;
            case "IDR":
                unit = I18nUtils.getString(R.string.yin_ni_dun);
                break;
            default:
                break;
        }
        return unit;
    }
}
