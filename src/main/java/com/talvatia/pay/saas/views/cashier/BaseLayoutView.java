/*
 * An abstract ConstraintLayout base for cashier views that passes through the four standard
 * constructors. It holds the activity that callers set, and a busi-type code that starts as none,
 * with constants for light and heavy loading. It also declares empty hooks (initView,
 * initHeavyView, initLightView, updateConfig) for subclasses to override.
 */
package com.talvatia.pay.saas.views.cashier;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.activity.BaseActivity;

public abstract class BaseLayoutView extends ConstraintLayout {

    public BaseLayoutView(Context context) {
        super(context);
    }

    public BaseLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected BaseActivity activity;

    /**
     * 0:none type
     * 1:轻量加载
     * 2:重量加载
     */
    public static final int VIEW_BUSI_TYPE_NONE = 0;
    public static final int VIEW_BUSI_TYPE_LIGHT = 1;
    public static final int VIEW_BUSI_TYPE_HEAVY = 2;

    /**
     * Starts at VIEW_BUSI_TYPE_NONE; nothing in this class reads or changes it.
     */
    protected int viewBusiType = 0;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty by default; only initView and updateConfig are public, so callers outside subclasses
     * can reach just those two hooks.
     */
    public void initView() {

    }

    protected void initHeavyView() {

    }

    protected void initLightView() {

    }

    public void updateConfig() {

    }
}
