/*
 * Keeps one process-wide language choice and resolves text against it. init stores the application
 * context and loads a saved language/country pair from SharedPreferences into settingLocale;
 * saveLanguage and removeSavedLanguage update that field and the stored JSON together.
 * updateLocale builds a Context whose configuration uses a given Locale and makes it the
 * appContext that getString reads from. The language checks prefer settingLocale and fall back to
 * Locale.getDefault(), which updateLocale also sets. getLanguageStr maps the default locale to a
 * language_country code through a fixed table, falls back to zh_CN, and caches the last answer.
 */
package com.talvatia.pay.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class I18nUtils {

    private static final String PREF_NAME = "language_pref";  // 保存语言设置的文件名
    private static final String KEY_LANGUAGE = "language_key";  // 保存语言设置的键
    /**
     * Null until init runs. It is replaced by the context that updateLocale returns, so afterwards
     * it may be a configuration context rather than the application context.
     */
    private static Context appContext;
    // 缓存上一次 getLanguageStr 的输入与结果
    private static Pair<String, String> languageStrPair = Pair.create("","");
    // 当前用户设置的 Locale
    private static Locale settingLocale = null;

    /**
     * Must run before getString, which throws IllegalStateException while appContext is null.
     * settingLocale stays null unless a language was saved earlier.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        settingLocale = getSavedLanguage(context);
    }

    /**
     * Updates the in-memory choice first and then persists it as a JSON object with "language" and
     * "country" keys, so Locale("ja","JP") is stored with language "ja" and country "JP". apply()
     * writes asynchronously. Resources are not changed here; updateLocale does that.
     */
    public static void saveLanguage(Context context, Locale newLocale) {
        settingLocale = newLocale;
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        HashMap<String, String> locale = new HashMap<>();
        locale.put("language",newLocale.getLanguage());
        locale.put("country",newLocale.getCountry());
        String languageJson = JSON.toJSONString(locale);
        prefs.edit().putString(KEY_LANGUAGE, languageJson).apply();
    }

    // 获取保存的语言
    private static Locale getSavedLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String languageJson = prefs.getString(KEY_LANGUAGE, null);
        if (languageJson != null) {
            try {
                // A missing key or malformed JSON throws JSONException, which is returned as null,
                // the same result as having nothing saved.
                JSONObject jsonObject = new JSONObject(languageJson);
                String language = jsonObject.getString("language");
                String country = jsonObject.getString("country");
                return new Locale(language, country);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;  // 如果没有保存过语言，返回 null
    }

   public static void removeSavedLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().remove(KEY_LANGUAGE).apply();
        // With settingLocale cleared, isTargetLanguage falls back to Locale.getDefault().
        settingLocale = null;
    }

    // 获取设置的 Locale：优先返回 settingLocale，如果为 null 则读取保存的语言
    public static Locale getSettingLocale(Context context) {
        // When settingLocale is null, this reads SharedPreferences again on every call and does
        // not store the result back into settingLocale.
        return settingLocale != null ? settingLocale : getSavedLanguage(context);
    }

    /**
     * Returns only the in-memory value, which is null before init, after removeSavedLanguage, or
     * when nothing was saved.
     */
    public static Locale getSettingLocale() {
        return settingLocale;
    }

    public static Locale getCurrentLocale(){
        // Reads the configuration of appContext, so after updateLocale this reports the locale
        // that was applied rather than the device setting.
        Resources resources = appContext.getResources();
        Configuration config = resources.getConfiguration();
        Locale systemLocale;
        systemLocale = config.locale;
        return systemLocale;
    }

    public static boolean isChineseLocale(){
        return isTargetLanguage("zh");
    }

    /**
     * Matches on country only and returns the first hit in languageList order. For example, zh_TW
     * gives 繁體中文. en_GB and a locale with an empty country match nothing and give 简体中文, because
     * DEFAULT is not in the list.
     */
    public static String getCurrentLocaleName(){
        Locale locale = getCurrentLocale();
        if (locale == null) return "简体中文";
        for (LanguageConfigItem config : languageList){
            if (locale.getCountry().equals(config.country)){
                return config.languageName;
            }
        }
        return "简体中文";
    }

    /**
     * 更新当前应用程序的语言环境，并返回一个配置了新语言环境的Context对象。
     *
     * @param context 原始Context对象
     * @param locale  要设置的语言环境
     * @return 配置了新语言环境的Context对象
     */
    public static Context updateLocale(Context context, Locale locale) {
        // 设置默认的Locale
        Locale.setDefault(locale);

        // 获取当前的配置
        Configuration base = context.getResources().getConfiguration();

        // 创建一个新的配置对象，并设置新的语言环境
        Configuration newConfig = new Configuration(base);
        // Setting the layout direction from the locale lets right-to-left languages mirror the
        // layout along with the strings.
        newConfig.setLocale(locale);
        newConfig.setLayoutDirection(locale);
        Context resContext = context;
        // On API 24 and later the passed context is left untouched and a new context is returned.
        // Below that, the shared Resources object is changed in place, and the same context is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 如果API级别大于等于24，使用createConfigurationContext方法
            resContext = context.createConfigurationContext(newConfig);
        } else {
            // 如果API级别小于24，直接更新配置
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            resources.updateConfiguration(newConfig, metrics);
        }
        // Repointing appContext makes later getString and getCurrentLocale calls use the new
        // locale.
        if(resContext != null) {
            appContext = resContext;
        }
        return resContext;
    }

    public static String getString(int resId) {
        if (appContext == null) {
            throw new IllegalStateException("I18nUtils is not initialized. Call I18nUtils.init(context) first.");
        }
        return appContext.getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        if (appContext == null) {
            throw new IllegalStateException("I18nUtils is not initialized. Call I18nUtils.init(context) first.");
        }
        // formatArgs fill the placeholders in the string resource in order.
        return appContext.getString(resId, formatArgs);
    }

    /**
     * 判断当前语言是否为日语，这里的日语是 language 为 ja 即可 不限定 country
     */
    public static boolean isJP() {
        return isTargetLanguage("ja");
    }

    public static boolean isEN() {
        return isTargetLanguage("en");
    }

    /**
     * Uses startsWith rather than equals. Because language codes are two or three lowercase
     * letters, "zh" matches only Chinese language codes. A user-set locale wins over the default
     * locale, even when the default was changed later by updateLocale.
     */
    private static boolean isTargetLanguage(String targetLang) {
        // 优先使用用户设置的语言
        if (settingLocale != null) {
            return settingLocale.getLanguage().startsWith(targetLang);
        }
        // 系统当前生效的语言
        String systemLanguage = Locale.getDefault().getLanguage();
        return systemLanguage.startsWith(targetLang);
    }

    /**
     * Sets the search order for getCurrentLocaleName and leaves out DEFAULT. Arrays.asList gives a
     * fixed-size list, but the field itself is public and can be reassigned.
     */
    public static List<LanguageConfigItem> languageList = Arrays.asList(
            LanguageConfigItem.JP,
            LanguageConfigItem.CN,
            LanguageConfigItem.CN_TW,
            LanguageConfigItem.EN,
            LanguageConfigItem.TH,
            LanguageConfigItem.KR,
            LanguageConfigItem.ID,
            LanguageConfigItem.VI,
            LanguageConfigItem.RU,
            LanguageConfigItem.Hu
    );

    /**
     * Each entry pairs a display label and a flag emoji with the language and country codes used
     * to compare against a Locale. DEFAULT has empty codes for the follow-system choice.
     */
    public enum LanguageConfigItem {
        JP("日本語(ja_JP)","🇯🇵","ja","JP"),
        CN("简体中文(zh_CN)","🇨🇳","zh","CN"),
        CN_TW("繁體中文(zh_TW)","🇹🇼","zh","TW"),
        EN("English(en_US)","🇺🇸","en","US"),
        TH("ไทย(th_TH)","🇹🇭","th","TH"),
        ID("Bahasa Indonesia(id_ID)","🇮🇩","id","ID"),
        RU("Русский(ru_RU)","🇷🇺","ru","RU"),
        VI("Tiếng Việt(vi_VN)","🇻🇳","vi","VN"),
        KR("한국어(ko_KR)","🇰🇷","ko","KR"),
        Hu("Magyar(hu_HU)","🇭🇺","hu","HU"),
        DEFAULT("跟随系统","🌐","", "");
        public String languageName;
        public String iconText;
        public String language;
        public String country;

        LanguageConfigItem(String languageName, String iconText, String language,String country) {
            this.languageName = languageName;
            this.iconText = iconText;
            this.language = language;
            this.country = country;
        }

        public boolean isSame(Locale locale) {
            // Needs both codes to match exactly, so DEFAULT matches only a locale whose language
            // and country are both empty.
            return language.equals(locale.getLanguage()) && country.equals(locale.getCountry());
        }
    }

    /**
     * Always works from Locale.getDefault(), not settingLocale. Examples: pt_BR hits its exact
     * key; en_AU misses and falls back to "en_", giving en_US; de_AT gives de_DE; sv_SE matches
     * neither key and gives zh_CN.
     */
    public static String getLanguageStr(){
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String testLangStr = language + "_" + country;
        if (TextUtils.equals(languageStrPair.first, testLangStr)) {
            return languageStrPair.second;
        }
        // The table is rebuilt only when the cache misses, that is, when the default locale
        // differs from the previous call.
        Map<String,String> languageMap = loadLanguageMap();
        String languageStr = "";

        // A locale with no language maps to zh_CN. A locale with no country, such as plain "en",
        // falls through to the "xx_" language-only keys.
        if(language.isEmpty() || languageMap.isEmpty()) {
            languageStr = "zh_CN";
        } else {
            String languageCode = language + "_" + country;
            languageStr = languageMap.get(languageCode);
            if (TextUtils.isEmpty(languageStr)) {
                // 按语言匹配，不区分国家
                languageStr = languageMap.get(language + "_");
            }
            if (TextUtils.isEmpty(languageStr)) languageStr = "zh_CN";
        }
        // Caches the lookup key rather than the result, so the cached value is reused until the
        // default locale changes.
        languageStrPair = new Pair<>(testLangStr, languageStr);
        return languageStr;
    }

    /**
     * Exact "xx_YY" keys map to themselves or to a canonical code. Keys ending in "_" hold the
     * fallback for a language when its country is unknown. Several keys can share one target, such
     * as the four Indonesian entries that all give id_ID.
     */
    private static Map<String, String> loadLanguageMap() {
        Map<String, String> languageMap = new HashMap<>();
        languageMap.put("zh_", "zh_CN");
        languageMap.put("zh_CN", "zh_CN");
        languageMap.put("zh_TW", "zh_TW");
        languageMap.put("zh_HK", "zh_HK");

        languageMap.put("en_", "en_US");
        languageMap.put("en_US", "en_US");
        languageMap.put("en_GB", "en_GB");

        languageMap.put("ja_", "ja_JP");
        languageMap.put("ja_JP", "ja_JP");

        languageMap.put("th_", "th_TH");
        languageMap.put("th_TH", "th_TH");

        languageMap.put("id_", "id_ID");
        languageMap.put("in_", "id_ID"); // ISO 老代码
        languageMap.put("id_ID", "id_ID");
        languageMap.put("in_ID", "id_ID"); // ISO 老代码

        languageMap.put("ko_", "ko_KR");
        languageMap.put("ko_KR", "ko_KR");

        languageMap.put("fr_", "fr_FR");
        languageMap.put("fr_FR", "fr_FR");

        languageMap.put("de_", "de_DE");
        languageMap.put("de_DE", "de_DE");

        languageMap.put("es_", "es_ES");
        languageMap.put("es_ES", "es_ES");

        languageMap.put("it_", "it_IT");
        languageMap.put("it_IT", "it_IT");

        languageMap.put("pt_", "pt_PT"); // 葡萄牙
        languageMap.put("pt_PT", "pt_PT");
        languageMap.put("pt_BR", "pt_BR"); // 巴西葡萄牙语

        languageMap.put("nl_", "nl_NL");
        languageMap.put("nl_NL", "nl_NL");

        languageMap.put("ru_", "ru_RU");
        languageMap.put("ru_RU", "ru_RU");

        languageMap.put("ar_", "ar_SA");
        languageMap.put("ar_SA", "ar_SA"); // 沙特阿拉伯

        languageMap.put("ms_", "ms_MY"); // 马来西亚
        languageMap.put("ms_MY", "ms_MY");

        languageMap.put("vi_", "vi_VN");
        languageMap.put("vi_VN", "vi_VN"); // 越南

        languageMap.put("hi_", "hi_IN");
        languageMap.put("hi_IN", "hi_IN"); // 印度

        languageMap.put("tr_", "tr_TR");
        languageMap.put("tr_TR", "tr_TR"); // 土耳其

        return languageMap;
    }
}
