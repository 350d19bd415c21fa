/*
 * Lays a guide overlay over an activity's content view. It inflates a guide layout sized and
 * placed over a target view's on-screen bounds, then adds a full-size translucent dark view on top
 * of it. The target's click listener is replaced, so the first click removes both added views and
 * then forwards the click. hideGuide removes a view tagged "guide_view" along with the content
 * view's last child. The private helpers build an enlarged TouchDelegate area and a red-bordered
 * highlight drawable.
 */
package com.talvatia.pay.saas.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvatia.pay.saas.R;

/**
 * 引导层工具
 */
public class GuideUtils {

    private GuideUtils() {
    }

    public static void showGuideWithViewHighlight(final Activity activity, final View view, final View.OnClickListener clickListener) {
        final View guideLayout = LayoutInflater.from(activity).inflate(R.layout.layout_guide, null);
        Rect bounds = new Rect();
        // These bounds are in screen coordinates. The margins are shifted into content-view
        // coordinates below.
        view.getGlobalVisibleRect(bounds);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bounds.width(), bounds.height());
        // 设置左、上外边距
        params.leftMargin = bounds.left;
        params.topMargin = bounds.top;
        guideLayout.setLayoutParams(params);

        // android.R.id.content is the FrameLayout that hosts the activity layout, so FrameLayout
        // margins position the guide directly.
        final ViewGroup rootView = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        Rect rootBounds = new Rect();
        rootView.getGlobalVisibleRect(rootBounds);
        // The params object is already attached to guideLayout, so changing it before addView
        // still takes effect. For example, a target at global (40, 300) with the content view at
        // (0, 80) gets margins (40, 220).
        params.leftMargin -= rootBounds.left;
        params.topMargin -= rootBounds.top;
        rootView.addView(guideLayout);

        // This view is added last, so it draws above the guide layout over the whole content area.
        // Its colour is black at alpha 0x70.
        View transParentView = new View(activity);
        transParentView.setBackgroundColor(0x70000000);
        transParentView.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.addView(transParentView);

        // 点击目标视图时移除引导层，再传递点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent check limits removal to the first click; later clicks are only
                // forwarded. removeViewAt takes the last child, which is the translucent view as
                // long as nothing was added after it.
                if (guideLayout.getParent() == rootView) {
                    rootView.removeView(guideLayout);
                    rootView.removeViewAt(rootView.getChildCount() - 1);
                }

                // The listener is optional; without it the click only dismisses the guide.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    // 放大按钮的点击区域
    private static void increaseTouchArea(final View btn, final int extraPadding) {
        ((View) btn.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // The code is posted to the parent so it runs after layout, when getHitRect
                // returns real bounds in parent coordinates. A 100x40 button with extraPadding 10
                // gets a 120x60 touch area.
                Rect bounds = new Rect();
                btn.getHitRect(bounds);
                bounds.top -= extraPadding;
                bounds.bottom += extraPadding;
                bounds.left -= extraPadding;
                bounds.right += extraPadding;

                TouchDelegate touchDelegate = new TouchDelegate(bounds, btn);
                // A TouchDelegate can only be set on a View parent.
                if (View.class.isInstance(btn.getParent())) {
                    ((View) btn.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    // 创建高亮选中效果背景
    private static Drawable createHighlightDrawable(int width, int height) {
        // The fill is fully transparent, so only the 8px red border shows around the given size.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(0x00FFFFFF); // 内容背景色
        drawable.setStroke(8, Color.RED); // 边框宽度和颜色
        drawable.setSize(width, height);
        return drawable;
    }

    public static void hideGuide(final Activity activity) {

        final ViewGroup rootView = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        // Both views are looked up before either is removed, so the last child is still the
        // translucent layer when it is read.
        View guideView = rootView.findViewWithTag("guide_view");

        View transParentView = rootView.getChildAt(rootView.getChildCount() - 1);

        rootView.removeView(guideView);
        rootView.removeView(transParentView);
    }
}
