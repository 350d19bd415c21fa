package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for Guide of GuideView (com.binioter:guideview): a dimmed overlay on the activity's
 * decor view that leaves the target lit (rounded, padded) and shows each component beside it.
 * Offsets, corner and padding are in dp.
 */
public class Guide {
    private final GuideBuilder b;
    private Mask mask;

    Guide(GuideBuilder builder) {
        b = builder;
    }

    public void show(Activity activity) {
        if (mask != null) return;
        mask = new Mask(activity);
        for (Component c : b.components) {
            View v = c.getView(activity.getLayoutInflater());
            v.setTag(c);
            mask.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (b.listener != null) b.listener.onShown();
    }

    public void dismiss() {
        if (mask == null) return;
        ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (b.listener != null) b.listener.onDismiss();
    }

    private class Mask extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();
        private final float dp = getResources().getDisplayMetrics().density;

        Mask(Context context) {
            super(context);
            setWillNotDraw(false);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
            int[] at = new int[2], me = new int[2];
            b.targetView.getLocationInWindow(at);
            getLocationInWindow(me);
            float pad = b.padding * dp, x = at[0] - me[0], y = at[1] - me[1];
            target.set(x - pad, y - pad, x + b.targetView.getWidth() + pad, y + b.targetView.getHeight() + pad);
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                Component c = (Component) v.getTag();
                int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
                float cx = fit(c.getFitPosition(), target.left, target.right, w), cy = fit(c.getFitPosition(), target.top, target.bottom, h);
                float gapX = c.getXOffset() * dp, gapY = c.getYOffset() * dp;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT: cx = target.left - w - gapX; cy += gapY; break;
                    case Component.ANCHOR_RIGHT: cx = target.right + gapX; cy += gapY; break;
                    case Component.ANCHOR_TOP: cy = target.top - h - gapY; cx += gapX; break;
                    case Component.ANCHOR_BOTTOM: cy = target.bottom + gapY; cx += gapX; break;
                    default: cx = target.centerX() - w / 2f + gapX; cy = target.centerY() - h / 2f + gapY;
                }
                v.layout((int) cx, (int) cy, (int) cx + w, (int) cy + h);
            }
        }

        private float fit(int fit, float start, float end, int size) {
            return fit == Component.FIT_START ? start : fit == Component.FIT_END ? end - size : (start + end - size) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(b.alpha << 24);
            canvas.drawRoundRect(target, b.corner * dp, b.corner * dp, clear);
            canvas.restoreToCount(layer);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // With outside touches allowed the touch goes on to the views below, so the guide leaves at once.
            int up = b.outsideTouchable ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
            if (b.autoDismiss && event.getAction() == up) dismiss();
            return !b.outsideTouchable;
        }
    }
}
