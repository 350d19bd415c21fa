/*
 * Combines a title label, an input field of the MyEditText type and a symbol label, inflated
 * together into this RelativeLayout and styled from XML attributes when any are given. Without
 * attributes, as with the one-argument constructor, the layout's own values stay. The symbol sits
 * at the left or right edge of the input through RelativeLayout alignment rules, and enabling or
 * disabling the view reaches the input field too.
 */
package com.talvatia.pay.saas.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;

/**
 * Description：  标题＋文字输入框
 */
 
public class TitleEditView extends RelativeLayout {

    private TextView titleTv;
    private MyEditText editText;
    private TextView symbolTv;

    public TitleEditView(Context context) {
        super(context);
        init(null);
    }



    public TitleEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitleEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }
    //初始化
    @SuppressLint("ResourceType")
    private void init (AttributeSet attrs){
        View layout = View.inflate(getContext(), R.layout.view_title_edit_view, this);
        titleTv = layout.findViewById(R.id.titleTv);
        editText = layout.findViewById(R.id.editText);
        symbolTv = layout.findViewById(R.id.symbolTv);
        if (attrs != null){
            // Attributes are read by literal index into the R.styleable.TitleEditView array, so
            // each index must match that attribute set's members.
            TypedArray typedArray =  getContext().obtainStyledAttributes(attrs, R.styleable.TitleEditView);
            titleTv.setText(typedArray.getText(8));
            // Text colours of all three views fall back to the gray_80 colour resource.
            titleTv.setTextColor(typedArray.getColor(9,getResources().getColor(R.color.gray_80)));
            // A width of 0 or less means wrap content. Otherwise the value, already in pixels, is
            // used as is.
            int width = (int)typedArray.getDimension(10,0);
            if(width>0){
                titleTv.getLayoutParams().width = width;
            } else {
                titleTv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // Left and right padding of the input field default to 20dp. Top and bottom padding
            // are 0.
            int padding = (int) typedArray.getDimension(6, ViewHelps.dipToPx(20));
            editText.setPadding(padding,0,padding,0);
            editText.setText(typedArray.getText(3));
            editText.setTextColor(typedArray.getColor(5,getResources().getColor(R.color.gray_80)));
            // The input background falls back to edittext_bg when no resource is given.
            editText.setBackgroundResource(typedArray.getResourceId(4,R.drawable.edittext_bg));
            symbolTv.setTextColor(typedArray.getColor(2,getResources().getColor(R.color.gray_80)));
            symbolTv.setText(typedArray.getText(0));
            // One text size, 20dp by default, is converted to pixels and applied in pixels to all
            // three views, so they share it.
            int textSize = typedArray.getDimensionPixelSize(7, ViewHelps.dipToPx(20));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            symbolTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            // With the default false, the symbol is aligned to the input's left edge.
            setSymbolRight(typedArray.getBoolean(1,false));
            typedArray.recycle();
        }
    }
    //设置符号的显示状态
    public void setSymbolVis(int visibility){
        symbolTv.setVisibility(visibility);
    }
    //设置符号的内容部分
    public void setSymbolText(String text){
        symbolTv.setText(text);
    }
    //符号设置在右边
    public void setSymbolRight(boolean isRight){
        // The cast requires the symbol to be a direct child of a RelativeLayout; each branch
        // removes the opposite rule before adding its own, so repeated calls never leave both
        // alignments set.
        LayoutParams layoutParams = (LayoutParams) symbolTv.getLayoutParams();
        if (isRight){
            layoutParams.removeRule(RelativeLayout.ALIGN_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT,R.id.editText);
        }else {
            layoutParams.removeRule(RelativeLayout.ALIGN_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT,R.id.editText);
        }
    }

    public MyEditText getEditText() {
        return editText;
    }

    /**
     * Routes through MyEditText.setMyText, while setChangeText below calls the standard EditText
     * setText.
     */
    public void setText(String text) {
        editText.setMyText(text);
    }

    public void setChangeText(String text) {
        editText.setText(text);
    }
    public TextView getTitleTv() {
        return titleTv;
    }

    public void setTitle(String titleTv) {
        this.titleTv.setText(titleTv);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A container's enabled state does not pass to its children by itself, so the input is
        // switched explicitly; the title and symbol labels are left as they are.
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }
}
