/*
 * Shrinks an image view to 80% while it is pressed and grows it back to full size on release or
 * cancel. Each release is also reported to an optional listener. onTouchEvent drives two animators
 * that are created on first use and afterwards only get new values. Each animator, when started,
 * ends the other one and starts from the scale the other had reached, so a quick tap reverses
 * smoothly instead of jumping.
 */
package com.talvatia.pay.saas.views;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ScaleView extends ImageView {
    /**缩小放大动画的持续时间*/
    private static final int DURATION = 80;
    /**
     * Each targets this view's scaleX and scaleY together.
     */
    private ObjectAnimator scaleUpAnim, scaleDownAnim;
    /**
     * Set through setOnClickIntent; while it is null, a release only animates.
     */
    private OnViewClickListener mOnViewClickListener;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下时，View缩小
                showScaleDownAnimation();
                break;
            case MotionEvent.ACTION_UP:
                //抬起时，View恢复成原来的大小
                showScaleUpAnimation();
                if (mOnViewClickListener!=null){
                    mOnViewClickListener.onViewClick(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                //取消时，View恢复成原来的大小
                showScaleUpAnimation();
                break;
        }

        // Returning true claims the whole gesture, so the later UP and CANCEL events also arrive
        // here; onViewClick is the only click notification this method sends.
        return true;
    }

    /**实现View缩小100%-80%的一个动画*/
    private void showScaleDownAnimation() {
        //做当前View的大小
        float scaleX = 1, scaleY = 1;

        // If the grow animation is still running, shrinking starts from its current value, so 0.9
        // gives 0.9 to 0.8. getAnimatedValue returns the first holder's value (scaleX), which is
        // used for both axes because they move together.
        if (scaleUpAnim != null && scaleUpAnim.isRunning()) {
            scaleX = (float) scaleUpAnim.getAnimatedValue();
            scaleY = (float) scaleUpAnim.getAnimatedValue();
            // Ending the grow animation before the shrink starts means the two animators never
            // write the scale at the same time.
            scaleUpAnim.end();
        }

        //合成两个属性动画
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("scaleX", scaleX, 0.8f);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleY", scaleY, 0.8f);

        if (scaleDownAnim == null) {
            scaleDownAnim = ObjectAnimator.ofPropertyValuesHolder(this, pvh1, pvh2)
                    .setDuration(DURATION);
        } else {
            // Reusing the animator keeps the 80 ms duration set when it was created and only swaps
            // the start and end values.
            scaleDownAnim.setValues(pvh1, pvh2);
        }
        scaleDownAnim.start();
    }

    /**实现View放大80%-100%的动画*/
    private void showScaleUpAnimation() {

        // The defaults assume the view is fully shrunk; a running shrink is ended and its current
        // value is used instead, as in the shrink method.
        float scaleX = 0.8f, scaleY = 0.8f;

        if (scaleDownAnim != null && scaleDownAnim.isRunning()) {
            scaleX = (float) scaleDownAnim.getAnimatedValue();
            scaleY = (float) scaleDownAnim.getAnimatedValue();
            scaleDownAnim.end();
        }

        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("scaleX", scaleX, 1.0f);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleY", scaleY, 1.0f);

        if (scaleUpAnim == null) {
            scaleUpAnim = ObjectAnimator.ofPropertyValuesHolder(this, pvh1, pvh2)
                    .setDuration(DURATION);
        } else {
            scaleUpAnim.setValues(pvh1, pvh2);
        }

        scaleUpAnim.start();
    }

    /**
     * Replaces any earlier listener; passing null stops release notifications.
     */
    public void setOnClickIntent(OnViewClickListener onViewClickListener){
        mOnViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener{
        void onViewClick(ScaleView v);
    }
}
