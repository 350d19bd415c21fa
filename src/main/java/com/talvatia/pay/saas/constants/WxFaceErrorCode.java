/*
 * Holds a lookup from integer error codes to localized prompt texts.
 */
package com.talvatia.pay.saas.constants;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.Map;

public class WxFaceErrorCode {
    // 刷脸错误码对应的提示文案
    public static Map<Integer, String> errorCodeMap = new HashMap<>();

    static {
        // I18nUtils fetches the texts once, when the class is first initialized, and the map
        // stores the results. The map is public and mutable, and get returns null for any code not
        // listed.
        errorCodeMap.put(271378533, I18nUtils.getString(R.string.hu_zhuang_tai_yi_chang));
        errorCodeMap.put(271378595, I18nUtils.getString(R.string.dui_ying_hu_xin_xi));
        errorCodeMap.put(271378527, I18nUtils.getString(R.string.bei_kong_lan_jie));
        errorCodeMap.put(271378620, I18nUtils.getString(R.string.shua_lian_fu_wu_wei_chu_shi_hua)); //刷脸服务未初始化
        errorCodeMap.put(271378621, I18nUtils.getString(R.string.shua_lian_fu_wu_chu_shi_hua_zhong)); //刷脸服务初始化中
        errorCodeMap.put(271378498, I18nUtils.getString(R.string.tong_shu_can_shu_cuo_wu));
    }
}
