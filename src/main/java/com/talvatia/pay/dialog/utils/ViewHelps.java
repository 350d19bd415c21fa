package com.talvatia.pay.dialog.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen size and dp/px helpers for dialogs and popups.
 */
public class ViewHelps {
    /** 屏幕宽高(px), refreshed by getScreen. */
    public static int widthPs = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int heightPs = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static void getScreen(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthPs = dm.widthPixels;
        heightPs = dm.heightPixels;
    }

    public static int dipToPx(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDip(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 隐藏虚拟栏: hides the navigation and status bars on the popup's view, immersive sticky.
     */
    public static void applyImmersiveForPopup(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
