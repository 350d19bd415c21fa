/*
 * Collects view animations: a shake that repeats after a one second pause, a curved flight of an
 * image from one view to another, an endless swing, and a fade-in followed by a quick wobble. The
 * flight runs through playParabolicAnimation(), which creates the image, then setAnim(), which
 * places it in the root with addViewToAnimLayout() and starts the set from createAnim(), and
 * finally a listener that removes the image. The other methods each stand alone.
 */
package com.talvatia.pay.saas.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.talvatia.pay.saas.R;

/**
 * 动画管理器
 */
public class AnimatorUtils {

    public static void startPeriodicShake(View view) {
        // Returns early while the view holds any animation, so repeated calls do not start a
        // second restart loop on the same view.
        if (view.getAnimation() != null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.shake_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarts the same Animation object one second after each end, so the shake keeps
                // repeating with a pause; this method has no stop of its own.
                view.postDelayed(()->view.startAnimation(animation),1000);
            }
            @Override public void onAnimationStart(Animation animation) { }
            @Override public void onAnimationRepeat(Animation animation) { }
        });
        view.startAnimation(animation);
    }

    /**
     * 播放抛物线动画
     * @param startFormView
     * @param endView
     * @param rootView
     * @param imgResId
     */
    public static void playParabolicAnimation(View startFormView, View endView, ViewGroup rootView, int imgResId) {
        // A missing view, or a resource id of zero or less, makes the call do nothing.
        if (startFormView == null || endView == null || rootView == null || imgResId <= 0) {
            return;
        }
        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        //此为数组赋值了控件在屏幕的XY坐标
        startFormView.getLocationInWindow(start_location);
        LogUtils.d(start_location);
        ImageView imageView = new ImageView(rootView.getContext());
        imageView.setBackgroundResource(imgResId);
        // The image starts at the source view's window position, flies to endView, and is then
        // removed from rootView.
        setAnim(imageView, rootView, endView, start_location);
    }

    /**
     * 创建抛物线动画
     *
     * @param startX
     * @param startY
     * @param end
     * @return
     */
    private static Animation createAnim(int startX, int startY, View end) {
        int[] end_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        // Offsets are end minus start, both in window coordinates, so they equal the same
        // distances inside rootView.
        end.getLocationInWindow(end_location);
        LogUtils.d("startX=" + startX + "****startY=" + startY);
        LogUtils.d("endX=" + end_location[0] + "****endY=" + end_location[1]);
        // Passing false lets X keep its linear interpolator and Y its accelerating one, which
        // bends the path; the fade to half opacity runs alongside.
        AnimationSet set = new AnimationSet(false);
        Animation translateAnimationX = new TranslateAnimation(0,
                end_location[0] - startX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());

        Animation translateAnimationY = new TranslateAnimation(0, 0, 0,
                end_location[1] - startY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        set.addAnimation(translateAnimationX);
        set.addAnimation(translateAnimationY); //将几个动画一起播放
        set.addAnimation(alphaAnimation);
        // Set on the set itself, the 500 ms applies to all three children.
        set.setDuration(500);
        return set;
    }

    /**
     * 把Anim动画的层，添加到最顶层
     *
     * @param vg
     * @param view
     * @param location
     */
    private static void addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        int x = location[0];// 返回视图x坐标
        int y = location[1];
        int[] local = new int[2]; //定位一个整型数组，用来存储位置
        vg.getLocationInWindow(local);//获取当前view在窗体坐标
        view.setX(x);
        // Only y is moved into vg's coordinates by subtracting its window top, so a start y of 900
        // with vg's top at 75 gives 825; x is used as given.
        view.setY(y-local[1]);
        vg.addView(view);//将view加到rootview中
    }

    /**
     * 开始动画
     *
     * @param view
     * @param vg
     * @param endLocation
     * @param startLocation
     */
    private static void setAnim(final View view, final ViewGroup vg, View endLocation, int[] startLocation) {
        addViewToAnimLayout(vg, view, startLocation);
        Animation animation = createAnim(startLocation[0], startLocation[1], endLocation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal waits 10 ms so the view is not detached from inside the animation end
                // callback.
                vg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vg.removeView(view);
                    }
                }, 10);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    public static void showAnimation(View vClose) { // 来回摇晃视图
        // The pivot is the view's horizontal center at its top edge, so the view swings like
        // something hanging from that point.
        RotateAnimation mShakeAnim = new RotateAnimation(0f, +15f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        //循环一次
        mShakeAnim.setInterpolator(new CycleInterpolator(1f));
        //无限重复
        mShakeAnim.setRepeatCount(Animation.INFINITE);
        // CycleInterpolator(1) turns each 1120 ms pass into one sine cycle, so the angle goes 0,
        // +15, 0, -15, 0, and the infinite repeat keeps it swinging.
        mShakeAnim.setDuration(1120);
        vClose.setAnimation(mShakeAnim);
        //启动动画
        mShakeAnim.start();
        vClose.startAnimation(mShakeAnim);
        vClose.setVisibility(View.VISIBLE);
    }


    public static void setAlpha2RotateAnim(View view) {
        // 透明->不透明
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator1.setDuration(1000);
        animator1.setRepeatCount(2);
        animator1.setRepeatMode(ValueAnimator.REVERSE);
        animator1.setInterpolator(new AccelerateDecelerateInterpolator());

        // 视图来回摆动
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "rotation", -30f, 30f);
        animator2.setRepeatMode(ObjectAnimator.REVERSE);
        animator2.setDuration(100);
        animator2.setRepeatCount(6);
        animator2.setInterpolator(new LinearInterpolator());

        // 将两个动画按前后次序关联起来, 组成一个动画集
        AnimatorSet animSet = new AnimatorSet();
        // Two reverse repeats make the fade play three 1000 ms passes (0 to 1, back to 0, up to
        // 1); the rotation then plays seven 100 ms passes and ends at +30 degrees.
        animSet.play(animator1).before(animator2);

        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After about 3700 ms the view is reset to no rotation and full opacity, which
                // undoes the +30 degree end angle.
                if (view == null) return;
                view.setRotation(0f);
                view.setAlpha(1f);
            }
        });

        animSet.start();
    }
}
