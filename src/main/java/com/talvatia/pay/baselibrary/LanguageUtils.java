/*
 * Holds the app's chosen display locale in a process-wide singleton. init reads the saved
 * language-country string from the LANGUAGE_SP preferences. It falls back to the system locale,
 * and to simplified Chinese when the result is unsupported, then keeps the context's Resources.
 * setCurrentLocal persists a new choice, rewrites the Resources configuration and the default
 * Locale, and recomputes the static languageType and isZH flags. The static getString family reads
 * from those Resources and returns empty values until init has run.
 */
package com.talvatia.pay.baselibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 语言管理
 *
 */
public class LanguageUtils {
    private static final String TAG = "LanguageUtils";
    private static final String LOCALE_LANGUAGE = "app_language";
    private static final String SP_NAME = "LANGUAGE_SP";
    public final static Locale LANGUAGE_ID = new Locale("id", "ID");

    /**
     * Set only by changeLangeageType: true unless the locale's language is English or that of
     * LANGUAGE_ID.
     */
    public static boolean isZH = true;//是否是设置为中文显示，默认中文

    /**
     * Supported locales, compared by their language-country string; the first entry is the
     * fallback in loadLanguage.
     */
    private static List<Locale> languagesList = Arrays.asList(Locale.SIMPLIFIED_CHINESE, Locale.US, Locale.UK, Locale.CANADA, Locale.ENGLISH, LANGUAGE_ID);

    private static LanguageUtils instance = new LanguageUtils();

    public static LanguageUtils getInstance() {
        return instance;
    }

    private LanguageUtils() {
    }


    private Locale currentLocal;//当前语言
    private Context mContext;
    private Resources resources;


    public void init(Context context) {
        if (mContext != null) {
            // Only the first call takes effect. init does not call changeLangeageType, so
            // languageType and isZH keep their earlier values until setCurrentLocal or
            // changeLangeageType runs.
            return;
        }
        mContext = context;
        resources = context.getResources();
        currentLocal = loadLanguage();
        XLog.d(TAG + " 读取到语言设置信息：" + currentLocal + " 系统当前语言：" + getSystemLocale());
        //加载提示信息
        BaseLanguage.loadData();
    }


    private Locale loadLanguage() {
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String localStr = sp.getString(LOCALE_LANGUAGE, null);
        // A stored value such as "en-US" becomes Locale("en","US"); with nothing stored, the
        // system locale is tried instead.
        Locale mLocale = localeWithString(localStr);
        if (mLocale == null) {
            mLocale = getSystemLocale();
        }

        // Example: a system locale of en-IN gives "en-IN", which matches no entry (en-US, en-GB,
        // en-CA and en all differ), so simplified Chinese is used.
        if (mLocale == null || !isSupportLocale(mLocale)) {
            mLocale = languagesList.get(0);
        }
        return mLocale;
    }

    public Locale getCurrentLocal() {
        return currentLocal;
    }

    private void updateLangeageUI() {
        changeLangeageType();
        if (currentLocal == null) {
            return;
        }
        Context context = mContext;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(currentLocal);// apply locale
        // Updates the Resources configuration in place, so later getString calls return text in
        // the new locale; BaseLanguage.loadData then runs again.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        Locale.setDefault(currentLocal);
        this.resources = resources;
        BaseLanguage.loadData();
    }

    public static String languageType;

    public void changeLangeageType() {
        languageType = null;
        if (currentLocal != null) {
            // Any English variant (en, en-US, en-GB, en-CA) maps to "ENG", because only the
            // language part is compared, not the country.
            if (Locale.ENGLISH.getLanguage().equals(currentLocal.getLanguage())) {
                languageType = "ENG";
            } else if (LANGUAGE_ID.getLanguage().equals(currentLocal.getLanguage())) {
                languageType = "IND";
            }
        }
        isZH = TextUtils.isEmpty(languageType);
        XLog.d(TAG + " changeLangeageType languageType=" + languageType + " isZH=" + isZH);
    }


    public void setCurrentLocal(Locale currentLocal) {
        // Choosing the locale already in use returns early, skipping the save and the Resources
        // update; init must have set mContext, since saving reads preferences through it.
        if (isSameLocale(this.currentLocal, currentLocal)) {
            return;
        }
        this.currentLocal = currentLocal;
        XLog.d(TAG + " 切换新的语言：" + this.currentLocal);
        saveAppLocaleLanguage();
        updateLangeageUI();
    }

    /**
     * 保存设置的语言
     *
     */
    public void saveAppLocaleLanguage() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LOCALE_LANGUAGE, getCurrentLanguageStr());
        editor.apply();
    }


    //当前语言拼接字符串
    public String getCurrentLanguageStr() {
        return getLanguageString(currentLocal);
    }

    /**
     * Builds the language, then "-" and the country when present: Locale.SIMPLIFIED_CHINESE gives
     * "zh-CN" and Locale.ENGLISH gives "en".
     */
    private static String getLanguageString(Locale mLocale) {
        String code = mLocale.getLanguage();
        String party = mLocale.getCountry();
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(code)) {
            sb.append(code);
        }
        if (!TextUtils.isEmpty(party)) {
            sb.append("-");
            sb.append(party);
        }
        return sb.toString();
    }

    /**
     * 创建Locale 对象
     */
    private Locale localeWithString(String language) {
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        String[] split = language.split("-");
        Locale locale = null;
        // One part is parsed as a language tag and two parts as language and country; three or
        // more parts leave null, so loadLanguage falls back to the system locale.
        switch (split.length) {
            case 1:
                locale = Locale.forLanguageTag(language);
                break;
            case 2:
                locale = new Locale(split[0], split[1]);
                break;
        }
        return locale;
    }

    /**
     * 是否是相同的locale
     */
    public static boolean isSameLocale(Locale a, Locale b) {
        // Either side being null counts as different.
        if (a == null || b == null) {
            return false;
        }
        String lan_a = getLanguageString(a);
        String lan_b = getLanguageString(b);
        return lan_a.equals(lan_b);
    }

    /**
     * 是否是支持的语言
     *
     * @param locale 设定的locale
     */
    public static boolean isSupportLocale(Locale locale) {
        for (Locale supportLocale : languagesList) {
            if (isSameLocale(supportLocale, locale)) {
                return true;
            }
        }
        return false;
    }

    public static Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().locale;
    }

    /**
     * 支持的语言列表
     */
    public static List<Locale> supportLanguages() {
        return languagesList;
    }

    /**
     * 返回对应语言文案,此方法识别是否是多语言版本
     */
    public static String getString(int id) {
        // Returns "" before init has set resources, or for a non-positive id.
        if (instance.resources != null && id > 0) {
            return instance.resources.getString(id);
        }
        return "";
    }

    /**
     * 返回对应语言文案,此方法识别是否是多语言版本,formatArgs 替换文案里面的%S
     */
    public static String getString(int id, Object... formatArgs) {
        if (instance.resources != null && id > 0) {
            return instance.resources.getString(id, formatArgs);
        }
        return "";
    }

    /**
     * 返回对应语言文案
     */
    public static String[] getStringArray(int id) {
        // Returns null rather than an empty array in the same cases.
        if (instance.resources != null && id > 0) {
            return instance.resources.getStringArray(id);
        }
        return null;
    }

    /**
     * 解析对应ID的值
     */
    public static int getColor(int id) {
        // Unlike the getters above, this has no guard, so it needs init to have run.
        return instance.resources.getColor(id);
    }

}
