/*
 * A labeled form row with a title, a content text and an optional action button. The
 * three-argument constructor inflates the layout into this view and reads the title and the
 * hide-button flag from XML attributes. initView then binds the children and applies those values,
 * and the shorter constructors chain into it. After construction, setTitle, setContextTxt and
 * setBtnClick change the row at runtime.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

public class CustomerFromItem extends LinearLayout {

    private Context mContext;
    private View rootView;

    private String title = "";

    private TextView titleTv;
    private TextView contentTv;
    private View line;
    private TextView rechargeBtn;

    private boolean isHideBtn = false;

    public CustomerFromItem(Context context) {
        this(context, null);
    }

    public CustomerFromItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerFromItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_customer_from_item, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomerFromItem, 0, defStyleAttr);
        title = a.getString(R.styleable.CustomerFromItem_cfiTitle);
        // Defaults to true, so a row declared without this attribute has its button hidden.
        isHideBtn = a.getBoolean(R.styleable.CustomerFromItem_cfiIsHidBtn, true);
        // The TypedArray must be recycled after use. The values are copied into fields before
        // initView reads them.
        a.recycle();
        initView();
    }

    public void setTitle(String str) {
        titleTv.setText(str);
    }

    /**
     * Ignored while the button is not bound. A hidden button still keeps the listener, so the
     * listener takes effect if the button is shown later.
     */
    public void setBtnClick(OnClickListener clickListener) {
        if (rechargeBtn != null) {
            rechargeBtn.setOnClickListener(clickListener);
        }
    }

    public void setContextTxt(String str) {
        if (contentTv != null) {
            contentTv.setText(str);
        }
    }


    //初始化布局
    private void initView() {
        titleTv = rootView.findViewById(R.id.titleTv);
        contentTv = rootView.findViewById(R.id.contentTv);
        line = rootView.findViewById(R.id.line);
        rechargeBtn = rootView.findViewById(R.id.rechargeBtn);


        // A null or empty attribute leaves whatever title text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        // GONE rather than INVISIBLE, so a hidden button leaves no gap in the row.
        rechargeBtn.setVisibility(isHideBtn ? GONE : VISIBLE);
    }

}
