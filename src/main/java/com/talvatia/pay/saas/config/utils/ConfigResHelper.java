/*
 * Keeps one Android Resources object in a static field that init sets. The one-argument getString
 * goes to I18nUtils and never touches that field. The formatted getString, getColor and
 * getStringArray all read from the field.
 */
package com.talvatia.pay.saas.config.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.talvatia.pay.translate.I18nUtils;

public class ConfigResHelper {

    static Resources resources;

    public static void init(Resources resources){
        ConfigResHelper.resources=resources;
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Applies the resources' own current configuration and display metrics back onto them.
        resources.updateConfiguration(config, dm);
    }

    public static String getString(int id){
        return I18nUtils.getString(id);
    }

    public static String getString(int id, Object... formatArgs){
        // Returns "" instead of throwing when init has not run or the id is zero or negative.
        return resources!=null && id > 0 ? resources.getString(id,formatArgs): "";
    }

    public static int getColor(int id){
        // No null check here, unlike the formatted getString, so calling this before init throws
        // NullPointerException.
        return resources.getColor(id);
    }


    public static String[] getStringArray(int id){
        return resources.getStringArray(id);
    }



}
