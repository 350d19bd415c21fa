/*
 * Shows a product tile: a rounded image, a name, an "x n" quantity and a count badge that appears
 * only for positive counts. Clicks and the enabled state are routed to the image view.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.ProductImageUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.squareup.picasso.Picasso;

public class SpecItemPackageView extends LinearLayout {

    private View rootView;
    private RoundImageView iv_product;
    private TextView tv_product_choice_count;
    private TextView tv_product_name;
    private TextView tv_product_num;

    public SpecItemPackageView(Context context) {
        this(context, null);
    }

    public SpecItemPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_spec_item_package_view, this);

        iv_product = rootView.findViewById(R.id.iv_product);
        tv_product_choice_count = rootView.findViewById(R.id.tv_product_choice_count);
        tv_product_name = rootView.findViewById(R.id.tv_product_name);
        tv_product_num = rootView.findViewById(R.id.tv_product_num);
    }

    public void showTxt() {

    }

    public void setText(String text) {
        tv_product_name.setText(text);
    }

    public void setText(SpannableString text) {
        tv_product_name.setText(text);
    }

    /**
     * For example, 2 is shown as "x " followed by `formatDoubleCount(2)`.
     */
    public void setProductNum(double num) {
        tv_product_num.setText("x " + StringHelp.formatDoubleCount(num));
    }

    /**
     * The URL is first mapped through `ProductImageUtil` with "02"; an empty result loads the
     * placeholder image instead.
     */
    public void setProductImg(String imgUrl) {
        imgUrl = ProductImageUtil.getImageUrl(imgUrl, "02");
        if (!StringUtil.isEmpty(imgUrl)) {
            Picasso.get().load(imgUrl).into(iv_product);
        } else {
            Picasso.get().load(R.mipmap.img_defaut_holder).into(iv_product);
        }
    }

    /**
     * A zero or negative count hides the badge and leaves its old text unchanged.
     */
    public void setChoiceNum(double num) {
        tv_product_choice_count.setVisibility(num > 0 ? VISIBLE : GONE);
        if (num > 0) {
            tv_product_choice_count.setText(StringHelp.formatDoubleCount(num));
        }
    }

    /**
     * Enabling or disabling also applies to the image view, which carries the click listener.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        iv_product.setEnabled(enabled);
    }

    public RoundImageView getSpecItemCb() {
        return iv_product;
    }

    /**
     * Sets the listener on the image view only; clicks elsewhere on the tile do not reach it.
     */
    public void setOnClickListener(OnClickListener listener) {
        iv_product.setOnClickListener(listener);
    }

}
