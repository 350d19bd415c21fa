/*
 * Payment option row whose name and icon come from XML attributes. Its selected state is mirrored
 * onto a separate indicator image.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

/**
 * Desc : 可选中的收银方式View。
 */
public class PayTypeView extends RelativeLayout {

    private ImageView selectIv;
    private ImageView payImgIv;
    private TextView payTypeNmTv;
    Context mContext;
    private String payTypeName = "";
    private Drawable payTypeImg;

    private View rootView;

    public PayTypeView(Context context) {
        this(context,null);
    }

    public PayTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pay_type, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PayTypeView);
        // Attributes are read by position: index 1 is the name and index 0 is the drawable.
        payTypeName = typedArray.getString(1);
        payTypeImg = typedArray.getDrawable(0);
        typedArray.recycle();
        initView();
    }


    private void initView() {
        selectIv = rootView.findViewById(R.id.selectIv);
        payImgIv = rootView.findViewById(R.id.payImgIv);
        payTypeNmTv = rootView.findViewById(R.id.payTypeNmTv);
        payTypeNmTv.setText(payTypeName);
        // Without a drawable attribute, the layout's own image is kept.
        if (payTypeImg != null) {
            payImgIv.setImageDrawable(payTypeImg);
        }
    }


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Guards calls made before `initView` has assigned the indicator.
        if (selectIv != null) {
            selectIv.setSelected(selected);
        }
    }
}
