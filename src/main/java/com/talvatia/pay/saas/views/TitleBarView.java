/*
 * A title bar with a centred title plus left and right text-and-icon slots, configured from XML
 * attributes and afterwards through public setters. The constructor reads the styleable values
 * into fields and recycles the array; init then inflates the layout, looks up the child views and
 * pushes each value through the matching setter, so XML and code share one path. init ends by
 * wiring both left views to finish the host Activity on tap, which happens only while isBackView
 * is true. setLeftClickListener replaces those listeners and clears the flag.
 */
package com.talvatia.pay.saas.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.NullCheck;

/**
 * 通用标题采用RL布局
 */

public class TitleBarView  extends RelativeLayout {
    /**
     * 标题栏根布局
     */
    private RelativeLayout parentRl;
    /**
     * 标题居中正中间
     */
    private TextView titleTv;
    /**
     * 是否显示返回
     */
    private boolean isBackView;

    /**
     * 标题左边的标题
     */
    private TextView leftTitleTv;
    /**
     * 标题左边的图标
     */
    private ImageView leftImageView;
    /**
     * 标题左边的标题的XML设置的标题
     */
    private String leftText;
    /**
     * 标题左边的图标的XML设置的图标
     */
    private Drawable leftIcon;

    /**
     * 标题左边的图标是否显示
     */
    private int leftIconVisible;
    /**
     * Visibility values read from XML go straight to setVisibility, so they must be View.VISIBLE,
     * INVISIBLE or GONE; the left side defaults to visible.
     */
    private int leftTextVisible;

    private int leftTextColor;
    /**
     * getDimension returns the XML size converted to pixels, while setLeftTextSize applies it as
     * dp; the 14 fallback is used as it stands.
     */
    private float leftTextSize;

    /**    右边标题    **/
    private TextView rightTitleTv;
    private ImageView rightImageView;
    private String rightText;
    private Drawable rightIcon;

    /**
     * Right icon and text default to GONE, unlike the left side, so they appear only when XML or a
     * setter turns them on.
     */
    private int rightIconVisible;
    private int rightTextVisible;

    private int rightTextColor;
    private float rightTextSize;

    /**    标题    **/
    private String title;
    private float titleTextSize;
    private int titleColor;
    /**
     * Defaults to true and is mapped to VISIBLE or GONE by setTitleVisible.
     */
    private boolean titleVisible;



    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Description:
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 定义样式属性
     */
    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //设置的属性 数组
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        // Values are read by literal index into the R.styleable.TitleBarView array, so any change
        // to that attribute set's members can shift which attribute each index names.
        title = typedArray.getString(14);
        titleTextSize = typedArray.getDimension(16,14);
        // Title, left and right text colours all fall back to the white colour resource.
        titleColor = typedArray.getColor(15, ContextCompat.getColor(getContext(),R.color.white));
        titleVisible = typedArray.getBoolean(17,true);
        
        
        leftText = typedArray.getString(2);
        leftIcon = typedArray.getDrawable(0);
        leftIconVisible = typedArray.getInt(1, View.VISIBLE);
        leftTextVisible = typedArray.getInt(5, View.VISIBLE);
        leftTextColor = typedArray.getColor(3, ContextCompat.getColor(getContext(),R.color.white));
        leftTextSize = typedArray.getDimension(4,14);
        // Back behaviour is off unless XML enables it, so by default taps on the left views do
        // nothing.
        isBackView = typedArray.getBoolean(6, false);
        
        rightText = typedArray.getString(9);
        rightIcon = typedArray.getDrawable(7);
        rightIconVisible = typedArray.getInt(8, View.GONE);
        rightTextVisible = typedArray.getInt(12,View.GONE);
        rightTextColor = typedArray.getColor(10,ContextCompat.getColor(getContext(),R.color.white));
        rightTextSize = typedArray.getDimension(11,14);
        //使用完
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a single child of this RelativeLayout.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_title_bar_layout, this, false);
        addView(layout);

        parentRl =layout.findViewById(R.id.title_bar_parent);

        leftTitleTv =layout.findViewById(R.id.leftTitle);
        titleTv =layout.findViewById(R.id.titleBarTitle);
        leftImageView = layout.findViewById(R.id.leftImgView);
        rightImageView = layout.findViewById(R.id.rightImgView);
        rightTitleTv =layout.findViewById(R.id.rightTitle);

        /** 设置默认定义的值   **/
        //设置标题颜色
        setTitleColor(this.titleColor);
        //设置标题
        setTitle(title);
        //设置标题显示状态
        setTitleVisible(titleVisible);
        /** 左边的标签    **/
        //设置左边的标题
        setLeftTitle(leftText);
        //设置左标签的颜色
        setLeftTextColor(leftTextColor);
        //设置左边的图片Drawable
        setLeftIconDrawable(leftIcon);
        //设置左边的图标是否显示
        setLeftBackViewVisible(leftIconVisible);
        //设置左边的标题是否显示
        setLeftTextViewVisible(leftTextVisible);
        //设置左边的标题字体大小
        setLeftTextSize(leftTextSize);
        
        /**   右边的标签    **/
        //设置右边的标题
        setRightTitle(rightText);
        //设置右标签的颜色
        setRightTextColor(rightTextColor);
        //设置右标签的图片
        setRightIconDrawable(rightIcon);
        //设置右边的图标是否显示
        setRightBackViewVisible(rightIconVisible);
        //设置右边的标题是否显示
        setRightTextViewVisible(rightTextVisible);
        //设置右边的标题字体大小
        setRightTextSize(rightTextSize);
        // Runs after the lookups because it needs the left views; it installs the default back
        // listeners that setLeftClickListener may later replace.
        setBackListener();
    }

    /**
     * Unlike setTitle(String), this also forces the title visible, undoing an earlier
     * setTitleVisible(false).
     */
    public void setTitle(int resId) {
        titleTv.setVisibility(VISIBLE);
        titleTv.setText(getResources().getString(resId));
    }
    public TextView getTitleTv() {
        return titleTv;
    }

    public void setTitle(String title) {
        titleTv.setText(NullCheck.getString(title));
    }
    public void setTitleVisible(boolean visible) {
        titleTv.setVisibility(visible?VISIBLE:GONE);
    }


    
    
    public void setTitleColor(@ColorInt int color){
        titleTv.setTextColor(color);
    }

    public void setTitleTextSize(float sp){

    }



    public void setLeftTitle(String title) {
        leftTitleTv.setText(NullCheck.getString(title));
    }
    /**
     * Writes the left text, doing the same as setLeftTitle(String).
     */
    public void setTitleName(String title){
        this.leftTitleTv.setText(NullCheck.getString(title));
    }
    
    public void setLeftTitle(int resID) {
        leftTitleTv.setText(resID);
    }        
    /**
     * Description:左边文字大小
     * @param mSize 设置大小
     */
    public void setLeftTextSize(float mSize){
        // Sizes of 0 or less are ignored and the previous size stays; a positive size is stored
        // and applied in dp.
        if (mSize > 0){
            leftTextSize = mSize;
            leftTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, leftTextSize);
        }

    }

    /**
     * Description:左边图片
     * @param drawable 左边的图片Drawable
     */
    public void setLeftIconDrawable(Drawable drawable){
        // A null drawable leaves whatever image the view already shows.
        if (drawable != null)
            leftImageView.setImageDrawable(drawable);
    }

    /**
     * Description:左边图片
     * @param mRes 左边图片ID
     */
    public void setLeftIconRes(int mRes){
        leftImageView.setImageResource(mRes);
    }
    /**
     * Description:左边文字是否显示
     * @param visible  是否显示 View.VISIBLE   View.GONE
     */
    public void setLeftTextViewVisible(int visible) {
        leftTitleTv.setVisibility(visible);
    }
    
    /**
     * Description:左边的文字颜色
     * @param leftTextColor 左边的文字颜色
     */
    public void setLeftTextColor(int leftTextColor) {
        this.leftTitleTv.setTextColor(leftTextColor);;
    }
    /**
     * Description:左边图片是否显示
     * @param visible  是否显示 View.VISIBLE   View.GONE
     */
    public void setLeftBackViewVisible(int visible) {
        leftImageView.setVisibility(visible);
    }


    public void  setRightTitle(String title){
        rightTitleTv.setText(NullCheck.getString(title));
    }        
    public void setRightTitle(int resID) {
        rightTitleTv.setText(resID);
    }


    /**
     * Description:右边文字大小
     * @param mSize 设置大小
     */
    public void setRightTextSize(float mSize){
        if (mSize > 0){
            rightTextSize = mSize;
            rightTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, rightTextSize);
        }
    }

    public void setRightTitleBgRes(int bgRes){
        // Only positive resource ids are applied, so 0 leaves the background unchanged.
        if(bgRes > 0){
            rightTitleTv.setBackgroundResource(bgRes);
        }
    }

    public void setRightIconDrawable(Drawable drawable){
        if (drawable != null)
            rightImageView.setImageDrawable(drawable);
    }
    public void setRightIconRes(int res){
        // Negative ids are rejected here; any other id goes to setImageResource.
        if (res < 0) return;
        rightImageView.setImageResource(res);
    }
    public void setRightTextViewVisible(int visible){
        rightTitleTv.setVisibility(visible);
    }        
    /**
     * Description:右边的文字颜色
     * @param rightTextColor 右边的文字颜色
     */
    public void setRightTextColor(int rightTextColor) {
        this.rightTitleTv.setTextColor(rightTextColor);;
    }
    
    /**
     * Description:右边图片是否显示
     * @param visible  是否显示 View.VISIBLE   View.GONE
     */
    public void setRightBackViewVisible(int visible) {
        rightImageView.setVisibility(visible);
    }

    /**
     * Only flips the flag; the back listeners from init read it on each tap, so a later change
     * takes effect without rewiring, unless setLeftClickListener has already replaced them.
     */
    public void isBackView(boolean isBack) {
        this.isBackView = isBack;
    }

    /**
     * Description:左边监听
     * @param onClickListener 监听事件
     */
    public void setLeftClickListener(OnClickListener onClickListener){
            // A null listener is ignored and keeps the current behaviour; a non-null one replaces
            // the back listeners on both left views and clears isBackView.
            if (onClickListener != null) {
                isBackView = false;
                leftImageView.setOnClickListener(onClickListener);
                leftTitleTv.setOnClickListener(onClickListener);
            }
    }

    private void setBackListener() {
        leftTitleTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    public void setRightTitleTvClickListener(OnClickListener onClickListener) {
        rightTitleTv.setOnClickListener(onClickListener);
    }

    private void finish() {
        if(isBackView) {
            // The cast requires the view to have been inflated with an Activity context; any other
            // context type throws ClassCastException here.
            Activity activity = (Activity) getContext();
            activity.finish();
        }
    }

    /**
     * 获取右边title
     * @return rightTitleTv
     */
    public TextView getRightTitleTv() {
        return rightTitleTv;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void setRightImage(int res){
        rightImageView.setImageResource(res);
    }
    public void setRightImageClickListener(OnClickListener onClickListener) {
        rightImageView.setOnClickListener(onClickListener);
    }
}
