/*
 * A bottom-bar tab with an icon and a label that switches between a normal look and a selected
 * look. Callers register both icon resources with setImageResId, then call setNormalStatus or
 * setSelectStatus. Each of those sets the label color and the icon background together. The two
 * colors are fixed ARGB values set when the view is created.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

public class MainBottomView extends LinearLayout {

    private Context mContext;
    private View rootView;

    private ImageView imageIv;
    private TextView contentTv;

    private int normalColor = Color.parseColor("#FF333333");
    /**
     * The -1 sentinel makes setImage ignore the call, so status changes leave the icon untouched
     * until setImageResId is called.
     */
    private int normalImageResId = -1;

    private int selectColor = Color.parseColor("#FF04BD6E");
    private int selectImageResId = -1;

    public MainBottomView(Context context) {
        this(context, null);
    }

    public MainBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_bottom_view, this);
        initView();
    }

    //初始化布局
    private void initView() {
        imageIv = rootView.findViewById(R.id.imageIv);
        contentTv = rootView.findViewById(R.id.contentTv);
    }

    public void setContent(String str) {
        if (contentTv != null) {
            contentTv.setText(str);
        }
    }

    public void setTextColorResId(int colorId) {
        // Ids that are zero or negative are ignored, leaving the current color.
        if (colorId <= 0) {
            return;
        }
        if (contentTv != null) {
            contentTv.setTextColor(mContext.getResources().getColor(colorId));
        }
    }

    public void setTextColor(int color) {
        if (contentTv != null) {
            contentTv.setTextColor(color);
        }
    }

    public void setImage(int resId) {
        // The same guard as for colors: a zero or negative id, including the -1 default, is
        // skipped.
        if (resId <= 0) {
            return;
        }
        if (imageIv != null) {
            // The icon is applied as the ImageView background, not its image source.
            imageIv.setBackgroundResource(resId);
        }
    }


    /**
     * This only stores the ids. They take effect on the next setNormalStatus or setSelectStatus
     * call.
     */
    public void setImageResId(int normalImageResId, int selectImageResId) {
        this.normalImageResId = normalImageResId;
        this.selectImageResId = selectImageResId;
    }

    public void setNormalStatus() {
        setTextColor(normalColor);
        setImage(normalImageResId);
    }

    public void setSelectStatus() {
        setTextColor(selectColor);
        setImage(selectImageResId);
    }


}
