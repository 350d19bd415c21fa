/*
 * Helpers for window and dialog appearance, TextView underline and length limits, and launching
 * another installed app by package name. openApp reports its outcome through one of the three int
 * constants instead of throwing.
 */
package com.talvatia.pay.baselibrary.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

import java.util.List;

public class AppViewUtils {

    //APP 成功打开
    public static final int OPEN_APP_SUCCESS = 1;
    //APP 未安装 未成功打开
    public static final int OPEN_APP_NO_INSTALL = 2;
    //APP 打开失败
    public static final int OPEN_APP_ERROR = 3;

    //全屏立即执行
    public static void setStickFullScreen(Window window) {
        View view = window.getDecorView();
        int flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // 用户可以从顶部或者底部边缘滑入
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 保持布局稳定，可能会有覆盖导航栏或者导航栏的情况
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 布局会拓展到导航栏的下方
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 全屏布局，布局同样也会拓展到状态栏的下方
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_FULLSCREEN; // 全屏，隐藏状态栏
        // ORs the flags into the current visibility, so bits already set stay set.
        view.setSystemUiVisibility(view.getSystemUiVisibility() | flag);
    }

    public static void setDialogSize(Dialog dialog, int w, int h) {
        // On API 23 (M) and below the dialog is left unchanged; only newer versions are resized.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) return;
        workDialogSize(dialog, w, h);
    }

    /**
     * Both no-title requests only work before the dialog's content is added, because Android
     * rejects requestFeature after that with an exception. Call this before the dialog is shown.
     */
    private static void workDialogSize(Dialog dialog, int w, int h) {

        // 去掉dialog的标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // 设置dialog左右的空隙
        window.getDecorView().setPadding(0, 0, 0, 0);

        window.requestFeature(Window.FEATURE_NO_TITLE);
        // 设置dialog的背景为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置dialog的宽高，不然dialog内容显示不完整
        window.setLayout(w, h);
    }

    /**
     * 设置全屏
     */
    public static void setDialogFull(Dialog dialog) {
        // Subject to the same API-level guard as setDialogSize, so it does nothing on API 23 and
        // below.
        setDialogSize(dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static void setDialogHideBottomBar(Dialog dialog) {
        Window window = dialog.getWindow();
        // Only adds FLAG_NOT_FOCUSABLE, so the dialog window no longer takes key input focus.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * 给textView 添加底横线
     */
    public static void textBottomLine(TextView textView) {
        //给为textView加上底横线
        textView.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces every paint flag with exactly underline plus anti-alias, so any other
        // flag, such as strike-through, is cleared.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }


    //启动第三方APP
    public static int openApp(Context context, String appPackage) {
        PackageManager packageManager = context.getPackageManager();
        // Scans the installed-package list for an exact package-name match. On newer Android
        // versions this list can leave out packages the app is not allowed to see.
        List<PackageInfo> packageList = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES);

        PackageInfo packageInfo = null;
        for (PackageInfo info : packageList) {
            //根据包名 判断对应 APP 是否安装
            if (appPackage.equals(info.packageName)) {
                //如果安装
                packageInfo = info;
                break;
            }
        }
        // A package missing from the list returns OPEN_APP_NO_INSTALL without attempting a launch.
        if (packageInfo == null) {
            return OPEN_APP_NO_INSTALL;
        } else {
            XLog.d("发起打开应用：" + packageInfo.packageName + " " + packageInfo.versionName + " " + packageInfo.versionCode);
            try {
                Intent intent = packageManager.getLaunchIntentForPackage(appPackage);
                context.startActivity(intent);
                return OPEN_APP_SUCCESS;
            } catch (Exception e) {
                XLog.e("打开程序失败", e);
                return OPEN_APP_ERROR;
            }
        }

    }

    /**
     * 设置TextView最大输入文本长度
     *
     * @param maxLength <= 0 时不设置长度限制
     */
    public static void setTextViewMaxLength(TextView textView, int maxLength) {
        // A null view or a non-positive length leaves the current filters alone. Otherwise every
        // existing filter is replaced by the single length filter.
        if (textView != null && maxLength > 0) {
            textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }
}
