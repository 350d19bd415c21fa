/*
 * Static helpers for top-of-screen prompts: success and failed both go through prompt with a fixed
 * color, a localized title and a 2000 ms duration, and getActivity returns the activity
 * ActivityManager reports as current.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class TopPromptUtils {

    private TopPromptUtils() {

    }


    public static Activity getActivity() {
        return  ActivityManager.getInstance().getCurrentActivity();
    }


    public static void success(String msg) {
        prompt(R.color.blue, I18nUtils.getString(R.string.tips), msg, 2000);
    }

    public static void failed(String msg) {
        prompt(R.color.red, I18nUtils.getString(R.string.jing_gao), msg, 2000);
    }

    public static void prompt(int bgcolor, String title, String msg, long duration) {
    }
}
