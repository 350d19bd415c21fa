/*
 * Caches three common strings in static fields; they stay null until loadData runs and change only
 * when it runs again.
 */
package com.talvatia.pay.baselibrary;

/**
 * 常用提示文案，切换语言后由 LanguageUtils 重新加载
 */
public class BaseLanguage {

    public static String confirm;
    public static String success;
    public static String tips;

    public static void loadData() {
        confirm = LanguageUtils.getString(R.string.confirm);
        success = LanguageUtils.getString(R.string.success);
        tips = LanguageUtils.getString(R.string.tips);
    }
}
