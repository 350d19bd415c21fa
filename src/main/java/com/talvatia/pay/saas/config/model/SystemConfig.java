/*
 * Holds the current language code and the comma-separated main language list.
 */
package com.talvatia.pay.saas.config.model;

public class SystemConfig extends BaseSettingConfig {
    //当前选择的语言
    public String currentLanguage = "zh-CN";
    //主语言列表
    public String mainLanguageList = "zh_CN,en_US,ja_JP";

}
