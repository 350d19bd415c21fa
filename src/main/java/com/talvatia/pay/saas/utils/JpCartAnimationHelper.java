/*
 * Keeps the last known on-screen bounds of the cart view in one static Rect shared by all callers.
 * From it, the class supplies the end point of the add-to-cart animation. Until updateCartTarget
 * has stored non-empty bounds, getCartTargetPoint falls back to a point derived from the given
 * size.
 */
package com.talvatia.pay.saas.utils;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;

/**
 * 加菜特效全局入口：
 * 1. IS_NEW_UI 是新 UI 总开关；关闭时旧 UI 不显示加菜特效。
 * 2. enableAddAnimation 是动画子开关；即使新 UI 打开，也可以只关闭动画。
 * 3. updateCartTarget 记录购物车的目标区域，getCartTargetPoint 返回该区域中心点作为动画终点。
 */
public class JpCartAnimationHelper {

    private static final Rect cartTargetRect = new Rect();

    private JpCartAnimationHelper() {
    }

    public static boolean isAddCartAnimationEnabled() {
        return SettingConst.IS_NEW_UI && SSAppConfig.getDisplayConfig().enableAddAnimation;
    }

    public static void updateCartTarget(View cartRoot) {
        // A null or hidden cart, or one not visible on screen, leaves the previously stored bounds
        // unchanged.
        if (cartRoot == null || cartRoot.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect rect = new Rect();
        if (cartRoot.getGlobalVisibleRect(rect)) {
            cartTargetRect.set(rect);
        }
    }

    public static PointF getCartTargetPoint(int fallbackWidth, int fallbackHeight) {
        if (!cartTargetRect.isEmpty()) {
            return new PointF(cartTargetRect.centerX(), cartTargetRect.centerY());
        }
        // For a 1080x1920 fallback the point is x = 1080 minus 110dp in pixels and y = 864.
        return new PointF(fallbackWidth - AppInfoUtils.dipToPx(110f), fallbackHeight * 0.45f);
    }
}
