/*
 * Lays out a title, a value and a right-hand action label, inflated into this LinearLayout and
 * styled from XML attributes in initView. The three TextViews are public fields, so callers may
 * change them directly as well as through the setters for text, alpha and click listeners.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

/**
 * description 标题在左边、值在右边的View
 */

public class TitleValueView extends LinearLayout {
    View rootView;
    public TextView titleTv;
    public TextView valueTv;
    public TextView rightActionTv;


    boolean isExpand = false;

    public TitleValueView(Context context) {
        this(context,null);
    }

    public TitleValueView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TitleValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before initView, which looks the labels up in the inflated views.
        rootView = View.inflate(getContext(), R.layout.view_title_value_layout,this);
        initView(attrs);
    }
    /**
     * 将标题、值和右侧操作融合为一个ViewGroup
     */
    void initView(AttributeSet attrs){
        titleTv = rootView.findViewById(R.id.titleTv);
        valueTv = rootView.findViewById(R.id.valueTv);
        rightActionTv = rootView.findViewById(R.id.rightActionTv);
        // attrs is null when built through the one-argument constructor, and every read then
        // returns its default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.TitleValueView);
        titleTv.setText(typedArray.getText(5));
        titleTv.setTextColor(typedArray.getColor(7, getResources().getColor(R.color.gray_80)));
        // A boolean attribute picks Typeface.BOLD or NORMAL, applied with the default typeface
        // family.
        int isBlod = typedArray.getBoolean(6,false)?Typeface.BOLD:Typeface.NORMAL;
        titleTv.setTypeface(Typeface.defaultFromStyle(isBlod));
        // The default resource id 0 means no drawable; any other id puts that image at the title's
        // right side at its intrinsic size.
        int limg = typedArray.getResourceId(9,0);
        titleTv.setCompoundDrawablesWithIntrinsicBounds(0,0,limg,0);


        valueTv.setText(typedArray.getText(10));
        valueTv.setTextColor(typedArray.getColor(12,getResources().getColor(R.color.gray_80)));
        isBlod = typedArray.getBoolean(11,false)?Typeface.BOLD:Typeface.NORMAL;
        valueTv.setTypeface(Typeface.defaultFromStyle(isBlod));

        rightActionTv.setText(typedArray.getText(3));
        int rimg = typedArray.getResourceId(2,0);
        rightActionTv.setCompoundDrawablesWithIntrinsicBounds(0,0,rimg,0);
        int bg = typedArray.getResourceId(0,0);
        // A zero id, the default, removes the background.
        rightActionTv.setBackgroundResource(bg);
        // The action text colour falls back to the tran colour resource.
        rightActionTv.setTextColor(typedArray.getColor(4,getResources().getColor(R.color.tran)));
        typedArray.recycle();
    }
    public void setText(String text){
        titleTv.setText(text);
    }

    public void setValue(CharSequence value){
        valueTv.setText(value);
    }
    /**
     * Returns the displayed text as a String; TextView gives an empty text rather than null when
     * nothing is set.
     */
    public String getValue(){
        return valueTv.getText().toString();
    }
    public void setRigthValue(CharSequence value){
        rightActionTv.setText(value);
    }
    /**
     * Alpha runs from 0, invisible, to 1, opaque, and applies to the action label only; the label
     * still receives taps at any alpha.
     */
    public void rightActionAlpa(float alpa){
        rightActionTv.setAlpha(alpa);
    }
    public void setTitleClickListener(OnClickListener onClickListener){
        titleTv.setOnClickListener(onClickListener);
    }
    public void setValueClickListener(OnClickListener onClickListener){
        valueTv.setOnClickListener(onClickListener);
    }
    public void setRightActionClickListener(OnClickListener onClickListener){
        rightActionTv.setOnClickListener(onClickListener);
    }
}
