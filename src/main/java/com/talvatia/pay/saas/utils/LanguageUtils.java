/*
 * Switches the app's display language, either from the user's pick or from a language setting sent
 * by the server. A user choice goes from changeLanguage(Activity), which opens the settings
 * dialog, to the item overload and then to the private Locale overload. A server setting goes
 * through applyServerLanguage. Both paths save the locale, reload resources into StringResHelper,
 * reset cart actions and post LANGUAGE_CHANGE. Codes of the form language_country are matched
 * against I18nUtils.languageList, and the server's option list, kept in
 * SettingKey.L1_YYSZ.options, limits which languages are offered.
 */
package com.talvatia.pay.saas.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingKey;
import com.talvatia.pay.saas.dialog.LanguageSettingDialog;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 语言工具
 */
public class LanguageUtils {
    private static final String TAG = "LanguageUtils";

    public static void changeLanguage(Activity activity) {
        if (activity == null) return;
        LanguageSettingDialog dialog = new LanguageSettingDialog(activity);
        dialog.show();
    }

    public static void changeLanguage(Activity activity, I18nUtils.LanguageConfigItem languageConfigItem) {
        if (activity == null || languageConfigItem == null) return;
        Locale locale = new Locale(languageConfigItem.language, languageConfigItem.country);
        changeLanguage(activity, locale);
    }

    private static void changeLanguage(Activity activity, Locale locale) {
        XLog.i(TAG + " changeLanguage " + locale);
        if (activity == null || locale == null) return;
        // Picking the language already in use does nothing: no save, no resource reload and no
        // event.
        if (locale.equals(I18nUtils.getCurrentLocale())) return;

        I18nUtils.saveLanguage(activity, locale);
        StringResHelper.init(I18nUtils.updateLocale(activity, locale).getResources()); // the dialogs' texts too
        CartActionModel.resetCartActions();
        // The event is posted last, after the locale is saved and the texts and cart actions are
        // rebuilt, so receivers see the new state.
        EventBusHelp.post(new BaseMessage(MessageType.LANGUAGE_CHANGE));
    }

    public static boolean applyServerLanguage(Context context, JSONObject languageObject) {
        if (context == null || languageObject == null) return false;

        // Options are synced before the value is checked, so the offered list updates even when
        // the value itself is unsupported.
        syncServerLanguageOptions(languageObject);
        Locale serverLocale = parseLocaleCode(languageObject.optString("value"));
        if (serverLocale == null) {
            XLog.i(TAG + " applyServerLanguage skipped: unsupported value=" + languageObject.optString("value"));
            return false;
        }

        Locale currentLocale = I18nUtils.getCurrentLocale();
        Locale settingLocale = I18nUtils.getSettingLocale(context);
        // A change counts if the server locale differs from either the locale in use or the saved
        // setting; the comparison uses language and country only.
        boolean localeChanged = !isSameLocale(serverLocale, currentLocale) || !isSameLocale(serverLocale, settingLocale);

        // The server value is saved even when nothing changed, so the stored setting follows the
        // server whenever it sends a supported value.
        I18nUtils.saveLanguage(context, serverLocale);
        // Returns false when both already matched, and true only after the full switch below.
        if (!localeChanged) return false;

        StringResHelper.init(I18nUtils.updateLocale(context, serverLocale).getResources());
        CartActionModel.resetCartActions();
        EventBusHelp.post(new BaseMessage(MessageType.LANGUAGE_CHANGE));
        XLog.i(TAG + " applyServerLanguage value=" + toLocaleCode(serverLocale));
        return true;
    }

    private static void syncServerLanguageOptions(JSONObject languageObject) {
        if (languageObject == null || !languageObject.has("options")) return;

        Object options = languageObject.opt("options");
        // Flattens the JSON array into a comma list, for example ["zh_CN","en_US"] becomes
        // zh_CN,en_US, which is the form getLanguageListByCodes splits.
        SettingKey.L1_YYSZ.options = options == null
                ? ""
                : String.valueOf(options).replace("[", "").replace("]", "").replace("\"", "");
    }

    public static List<I18nUtils.LanguageConfigItem> getAvailableLanguageList() {
        return getLanguageListByCodes(SettingKey.L1_YYSZ.options, true);
    }

    public static List<I18nUtils.LanguageConfigItem> getMainLanguageList() {
        return getLanguageListByCodes(SSAppConfig.getSystemConfig().mainLanguageList, false);
    }

    /**
     * Turns a comma list of codes into config items in list order and drops unknown codes and
     * repeats. If nothing matches and fallbackToAllWhenEmpty is set, it returns every known
     * language instead, so the available list falls back to the full table while the main list may
     * stay empty.
     */
    private static List<I18nUtils.LanguageConfigItem> getLanguageListByCodes(String languageCodes,
                                                                             boolean fallbackToAllWhenEmpty) {
        List<I18nUtils.LanguageConfigItem> resultList = new ArrayList<>();
        if (!TextUtils.isEmpty(languageCodes)) {
            String[] codeArray = languageCodes.split(",");
            for (String item : codeArray) {
                I18nUtils.LanguageConfigItem languageConfigItem = findLanguageConfigItem(item);
                if (languageConfigItem != null && !resultList.contains(languageConfigItem)) {
                    resultList.add(languageConfigItem);
                }
            }
        }
        return resultList.isEmpty() && fallbackToAllWhenEmpty ? getDedupedAllLanguageList() : resultList;
    }

    private static List<I18nUtils.LanguageConfigItem> getDedupedAllLanguageList() {
        List<I18nUtils.LanguageConfigItem> resultList = new ArrayList<>();
        for (I18nUtils.LanguageConfigItem languageConfigItem : I18nUtils.languageList) {
            if (languageConfigItem != null && !resultList.contains(languageConfigItem)) {
                resultList.add(languageConfigItem);
            }
        }
        return resultList;
    }

    private static Locale parseLocaleCode(String localeCode) {
        if (TextUtils.isEmpty(localeCode)) return null;
        // Accepts a dash or an underscore and maps script codes: zh-Hans becomes zh_CN and zh-Hant
        // becomes zh_TW. A code that is not in the language table gives null.
        String normalizedCode = localeCode.trim().replace("-", "_");
        if (TextUtils.equals(normalizedCode, "zh_Hans")) {
            normalizedCode = "zh_CN";
        } else if (TextUtils.equals(normalizedCode, "zh_Hant")) {
            normalizedCode = "zh_TW";
        }

        I18nUtils.LanguageConfigItem configItem = findLanguageConfigItem(normalizedCode);
        if (configItem != null) return new Locale(configItem.language, configItem.country);
        return null;
    }

    private static I18nUtils.LanguageConfigItem findLanguageConfigItem(String localeCode) {
        if (TextUtils.isEmpty(localeCode)) return null;
        // Each entry's code is language_country, so en-US and en_US both match an en/US entry,
        // while a bare en does not.
        String normalizedCode = localeCode.trim().replace("-", "_");
        for (I18nUtils.LanguageConfigItem languageConfigItem : I18nUtils.languageList) {
            String itemCode = languageConfigItem.language + "_" + languageConfigItem.country;
            if (TextUtils.equals(normalizedCode, itemCode)) {
                return languageConfigItem;
            }
        }
        return null;
    }

    private static boolean isSameLocale(Locale first, Locale second) {
        // Two nulls count as equal and a single null as different; variants and scripts are
        // ignored.
        if (first == null || second == null) return first == second;
        return TextUtils.equals(first.getLanguage(), second.getLanguage())
                && TextUtils.equals(first.getCountry(), second.getCountry());
    }

    private static String toLocaleCode(Locale locale) {
        if (locale == null) return "";
        // Builds the same language_country form used in matching, for the log line.
        return locale.getLanguage() + "_" + locale.getCountry();
    }
}
