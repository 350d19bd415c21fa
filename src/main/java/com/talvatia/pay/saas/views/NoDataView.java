/*
 * Shows a centered empty-state image and message inside a LinearLayout. The drawable and text come
 * from the NoDataView styleable at construction and are applied only when present, so otherwise
 * the layout's own defaults remain. setNoDataTv and setNoDataInfo replace them later.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

public class NoDataView extends LinearLayout {
    private ImageView noDataIv;
    private TextView noDataTv;

    private Drawable noImg;
    private String txt;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        noImg = null;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NoDataView);
        // The drawable is read from styleable index 1 and the text from index 2.
        noImg = a.getDrawable(1);
        txt = a.getString(2);
        a.recycle();

        init();
    }

    void init() {
        // Inflated with no parent and then added, so the layout parameters on the included
        // layout's root are not applied and the child gets LinearLayout defaults.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_no_data_layout, null);
        addView(view);
        // Centers the added content within this layout.
        setGravity(Gravity.CENTER);

        noDataIv = view.findViewById(R.id.noDataIv);
        noDataTv = view.findViewById(R.id.noDataTv);

        if (noImg != null) {
            try {
                // Any failure while setting the drawable is only logged, so construction continues
                // with the layout's default image.
                noDataIv.setImageDrawable(noImg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(txt)) {
            noDataTv.setText(txt);
        }
    }

    public void setNoDataTv(String txt){
        noDataTv.setText(txt);
    }

    public void setNoDataInfo(String text, int resId){
        noDataIv.setImageResource(resId);
        noDataTv.setText(text);
    }

}
