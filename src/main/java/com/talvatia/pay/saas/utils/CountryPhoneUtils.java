/*
 * Resolves telephone area codes from a bundled JSON asset whose "list" array holds entries with
 * enName, cname and country_code. A country lookup first normalises its input to an upper-case
 * key, then scans the list for the first entry whose name matches that key. The stored default
 * code is returned only when it appears among the list's codes. Each lookup re-reads and re-parses
 * the asset, and read or parse failures end in an empty string or the "86" fallback rather than an
 * exception.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.saas.CustomApplicaiton;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Resolve default phone area code by country/region.
 */
public class CountryPhoneUtils {

    private static final String PHONE_JSON_PATH = "countryPhone/phone.json";
    /**
     * Fallback area code. getDefaultPhoneAreaCode returns it, and isPhoneAreaCodeExists accepts it
     * whenever the asset list cannot be read.
     */
    private static final String DEFAULT_PHONE_AREA = "86";

    private CountryPhoneUtils(){};

    public static String getDefaultPhoneAreaCode() {
        // The stored text is returned as stored, so a saved "+1" comes back with its plus sign
        // even though the existence check ignores that sign.
        String cachedPhoneCode = SharedPreferencesUtil.get("phone_area_default", DEFAULT_PHONE_AREA);
        if (isPhoneAreaCodeExists(cachedPhoneCode)) {
            return cachedPhoneCode;
        }
        return DEFAULT_PHONE_AREA;
    }

    /**
     * Returns the country_code of the first entry whose upper-cased enName or trimmed cname equals
     * the normalised key. It returns "" when the key is empty, nothing matches, or the asset is
     * missing or malformed. The key is upper-cased but cname is not, so cname matches only when
     * upper-casing leaves it unchanged.
     */
    public static String getPhoneAreaByCountry(String country) {
        String targetCountry = getCountryKey(country);
        if (TextUtils.isEmpty(targetCountry)) {
            return "";
        }
        try {
            String content = loadAsset(PHONE_JSON_PATH);
            if (TextUtils.isEmpty(content)) {
                return "";
            }
            JSONObject phones = new JSONObject(content);
            JSONArray list = phones.optJSONArray("list");
            if (list == null) {
                return "";
            }
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String enName = item.optString("enName", "").trim().toUpperCase(Locale.ROOT);
                String cname = item.optString("cname", "").trim();
                if (targetCountry.equals(enName) || targetCountry.equals(cname)) {
                    // optString also turns a numeric country_code such as 86 into the text "86".
                    return item.optString("country_code", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Normalises a country or locale string. For example, " en_us " becomes "EN_US"; that is
     * longer than 3 and has an underscore, so only "US" after the last underscore is kept. "USA",
     * "JPN", "PHL", "SGP" and "CHN" map to their two-letter forms, and anything else, such as
     * "FR", passes through upper-cased.
     */
    private static String getCountryKey(String country) {
        if (TextUtils.isEmpty(country)) {
            return "";
        }
        String target = country.trim().toUpperCase(Locale.ROOT);
        // The length test keeps short values such as "A_B" whole.
        if (target.length() > 3 && target.contains("_")) {
            target = target.substring(target.lastIndexOf("_") + 1);
        }
        if ("USA".equals(target)) {
            return "US";
        }
        if ("JPN".equals(target)) {
            return "JP";
        }
        if ("PHL".equals(target)) {
            return "PH";
        }
        if ("SGP".equals(target)) {
            return "SG";
        }
        if ("CHN".equals(target)) {
            return "CN";
        }
        return target;
    }

    /**
     * Joins lines without separators, which drops line breaks but leaves JSON parseable. A missing
     * asset throws here, and the callers catch it.
     */
    private static String loadAsset(String fileName) throws Exception {
        InputStream in = CustomApplicaiton.applicaiton.getAssets().open(fileName);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        reader.close();
        return builder.toString();
    }

    /**
     * Strips "+" and surrounding spaces, then looks for an exact match among the list's
     * country_code values; for example, "+86 " becomes "86". When the asset is empty, lacks "list"
     * or fails to load, only "86" counts as existing, so the default survives an unreadable asset.
     */
    private static boolean isPhoneAreaCodeExists(String phoneArea) {
        if (TextUtils.isEmpty(phoneArea)) {
            return false;
        }

        String targetArea = phoneArea.replace("+", "").trim();
        if (TextUtils.isEmpty(targetArea)) {
            return false;
        }

        try {
            String content = loadAsset(PHONE_JSON_PATH);
            if (TextUtils.isEmpty(content)) {
                return DEFAULT_PHONE_AREA.equals(targetArea);
            }

            JSONObject phones = new JSONObject(content);
            JSONArray list = phones.optJSONArray("list");
            if (list == null) {
                return DEFAULT_PHONE_AREA.equals(targetArea);
            }

            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String countryCode = item.optString("country_code", "");
                if (targetArea.equals(countryCode)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return DEFAULT_PHONE_AREA.equals(targetArea);
    }
}
