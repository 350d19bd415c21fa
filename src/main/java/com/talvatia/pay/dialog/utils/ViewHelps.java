package com.talvatia.pay.dialog.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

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

    /** The white rounded card, padded by padDp, that the dialogs built in code lay their views on. */
    public static LinearLayout card(Context context, int padDp) {
        int pad = dipToPx(padDp);
        LinearLayout root = new LinearLayout(context);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dipToPx(8));
        root.setBackground(bg);
        return root;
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
