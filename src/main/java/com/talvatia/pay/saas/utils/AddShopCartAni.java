/*
 * Plays short add and remove feedback for a cart. setAnim() lifts a view into a transparent layer
 * laid over the whole window, places it at a start point with margins, and moves it toward an end
 * view along a curve, then hides the view and removes the layer. reduceAnim() adds a red bold -1
 * label over a target view inside a given parent, floats it upward while fading it out, and
 * removes it when done.
 */
package com.talvatia.pay.saas.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

//添加购物车动画
public class AddShopCartAni {
    //创建动画层
    private static ViewGroup createAnimLayout(Activity mContext) {
        // The layer goes on the window's decor view so the moving view can cross any part of the
        // screen, and it fills the window so window coordinates work directly as margins.
        ViewGroup rootView = (ViewGroup) mContext.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    //视图添加到动画层
    private static View addViewToAnimLayout(final ViewGroup parent, final View view, int[] location) {
        // Window coordinates become margins inside the full-window layer, so the view starts
        // exactly where location points.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 创建一个动画
     * 分析：
     * 1、平面移动：x轴用匀速；y轴用加速
     * 2、画一条抛物线，平面移动
     */
    public static void setAnim(final View v, int[] start_location, View end_view, Activity mContext) {
        //创建移动的动画层
        ViewGroup anim_mask_layout = createAnimLayout(mContext);
        //添加动画view
        anim_mask_layout.addView(v);
        // The view is already in the layer at this point; this call only repositions it.
        View view = addViewToAnimLayout(anim_mask_layout, v, start_location);

        int[] end_location = new int[2];
        //视图view的位置
        end_view.getLocationInWindow(end_location);
        //计算位移
        int endX = end_location[0] - start_location[0];
        // Offsets are end minus start in window coordinates; for example, start (100, 800) and end
        // (600, 1200) give endX 500 and endY 400.
        int endY = end_location[1] - start_location[1];
        //动画x轴上的移动
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        //动画y轴上的移动
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationY.setFillAfter(true);
        // Passing false keeps each child's own interpolator instead of sharing one, which the
        // curved path depends on.
        AnimationSet set = new AnimationSet(false);
        // The view is not left at the end point. onAnimationEnd hides it and removes its layer.
        set.setFillAfter(false);
        set.addAnimation(translateAnimationX);
        set.addAnimation(translateAnimationY);
        set.setDuration(500);//动画时间
        view.startAnimation(set);
        //动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
                // Removal is posted so the layer leaves the decor view after the current animation
                // callback returns, not while drawing is in progress.
                anim_mask_layout.post(() -> ((ViewGroup) mContext.getWindow().getDecorView()).removeView(anim_mask_layout));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ObjectAnimator objectanimator = ObjectAnimator.ofFloat(view, "scale", 1.0f, 1.5f, 1.0f).setDuration(500);
        objectanimator.setStartDelay(600);
        objectanimator.start();

    }

    public static void reduceAnim(final ViewGroup parentView, View targetView) {
        int[] targetLocation = new int[2];
        int[] parentLocation = new int[2];
        targetView.getLocationInWindow(targetLocation);
        // 获取根布局的位置
        parentView.getLocationInWindow(parentLocation);
        // 计算相对于根布局的位置
        float startX = targetLocation[0] - parentLocation[0];
        // Target position relative to the parent; for example, a target at (300, 500) and a parent
        // at (0, 100) give (300, 400).
        float startY = targetLocation[1] - parentLocation[1];
        // 创建显示文本
        TextView reduceText = new TextView(parentView.getContext());
        reduceText.setText("-1");
        reduceText.setTextColor(Color.parseColor("#fc0d1b"));
        reduceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        reduceText.setTypeface(null, Typeface.BOLD);
        reduceText.setPadding(8, 4, 8, 4);
        reduceText.setGravity(Gravity.CENTER);
        // 设置初始位置
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = (int) startX;
        // Shifted 20 px up, so in the example above the label sits at top margin 380.
        layoutParams.topMargin = (int) startY-20;
        // 将显示文本添加到根布局上
        parentView.addView(reduceText, layoutParams);
        // 创建动画集合
        // 上升动画
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(reduceText, "translationY", 0f, -100f);
        // 渐隐动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(reduceText, "alpha", 1f,0f);
        // 组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators share the 600 ms duration and acceleration, so the label finishes rising
        // 100 px just as it becomes fully transparent.
        animatorSet.playTogether(translationAnimator, alphaAnimator);
        animatorSet.setDuration(600);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        // 监听动画结束
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the label here keeps repeated taps from leaving finished labels behind
                // in the parent.
                super.onAnimationEnd(animation);
                // 动画结束后移除显示文本
                parentView.removeView(reduceText);
            }
        });
        // 启动动画
        animatorSet.start();
    }

}
