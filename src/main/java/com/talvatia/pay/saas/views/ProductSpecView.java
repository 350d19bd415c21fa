/*
 * Shows the options of one spec of a product as checkable child views in a flex layout, and
 * reports taps. setProductModel must be called before setSpecIndex, which picks the spec from the
 * product's spec list and rebuilds one child per option. updateSpecSelect refreshes the existing
 * children later: it updates their texts, including a bold quantity suffix for must-choose package
 * options, and their checked state, without rebuilding. Children are given ids of 1000 plus the
 * option index, which the click listener turns back into that index.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 产品规格
 */
public class ProductSpecView extends FlexboxLayout {

    private ProductModel productModel;

    private int specIndex = 0; //规格在规格列表中的下标

    private ProductSpecModel model;

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    public void setSpecIndex(int specIndex) {
        this.specIndex = specIndex;
        model = productModel.getSpecList().get(specIndex);
        updateNew();
    }

    public ProductSpecView(Context context) {
        super(context);
        init();
    }

    public ProductSpecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductSpecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // For example, an id of 1003 maps back to option index 3.
            int buttonIndex = id - 1000;
            if (onProductSpecListener != null) {
                // The type and spec set arguments are always 0 from this view.
                onProductSpecListener.onProductSpecSelect(0, 0, specIndex, buttonIndex);
            }

        }
    };

    /**
     * Children are rebuilt from scratch in option order. The selection list is read from the
     * product's map under this spec's id.
     */
    private void updateNew() {
        removeAllViews();
        int size = model.getSpecItemList().size();
        List<SpecItemModel> selectSpecItems = productModel.getSelectSpecItems().get(model.getSpecId());
        for (int i = 0; i < size; i++) {
            SpecItemModel detailModel1 = model.getSpecItemList().get(i);
            String name = detailModel1.getDetailDesc();
            SpecItemView specItemView = new SpecItemView(getContext());
            specItemView.getSpecItemCb().setId(i + 1000);
            specItemView.setText(name);
            if (productModel.isPackage()) {
                if (model.isMust()) {
                    //必选
                    specItemView.setEnabled(false);
                } else {
                    //可选
                    specItemView.setEnabled(true);
                }

            }
            // A value of -2 is WRAP_CONTENT for both width and height.
            LayoutParams layoutParams = new LayoutParams(-2, -2);

            addView(specItemView,layoutParams);
            specItemView.setOnClickListener(onClickListener);
            // With a missing or empty selection list every option is unchecked. Otherwise an
            // option is checked when the list holds an equal item.
            if (selectSpecItems != null && selectSpecItems.size() > 0) {
                specItemView.setChecked(selectSpecItems.indexOf(detailModel1) >= 0);
            } else {
                specItemView.setChecked(false);
            }
        }
    }

    public void updateSpecSelect() {
        updateSpecSelect(null);
    }

    /**
     * The children must line up one-to-one with the spec's option list, as built by updateNew.
     */
    public void updateSpecSelect(List<SpecItemModel> selectSpecItems) {
        if (selectSpecItems == null) {
            selectSpecItems = productModel.getSelectSpecItems().get(this.model.getSpecId());
        }
        for (int i = 0; i < getChildCount(); i++) {
            SpecItemView radioButton = (SpecItemView) getChildAt(i);
            SpecItemModel detailModel1 = model.getSpecItemList().get(i);
            String name = detailModel1.getDetailDesc();
            if (detailModel1.productModel != null && detailModel1.isMust()) {
                // If formatDoubleCount returns "2" for an option named "Cola", the text becomes
                // "Cola  x2".
                String text = "  x" + StringHelp.formatDoubleCount(detailModel1.getPackageNumber());
                SpannableString spannableString = new SpannableString(name + text);
                // The span runs from the end of the name to the end of the text, so only the
                // quantity suffix is drawn at 30 pixels and in bold.
                spannableString.setSpan(new AbsoluteSizeSpan(30), name.length(), spannableString.length(), 0);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), name.length(), spannableString.length(), 0);
                radioButton.setText(spannableString);

            } else {
                radioButton.setText(name);
            }
            // The match here uses the spec detail id, not equals as in updateNew.
            boolean isSelect = ProductUtils.isSpecItemsExists(selectSpecItems, detailModel1.getSpecDetailId());
            if (isSelect) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }

        }
    }

    private OnProductSpecListener onProductSpecListener;

    public void setOnProductSpecListener(OnProductSpecListener onProductSpecListener) {
        this.onProductSpecListener = onProductSpecListener;
    }

    public interface OnProductSpecListener {
        void onProductSpecSelect(int type, int specSetTag, int specIndex, int specItemIndex);
    }
}
