/*
 * Shows the options of one spec of a product as selectable child views in a flex layout, and
 * reports taps. setProductModel must be called before setSpecIndex, because setSpecIndex reads the
 * product's spec list, picks the spec and rebuilds the children. updateSpecSelect later refreshes
 * texts and selection on the existing children without rebuilding them. The product's
 * selected-items map, keyed by spec id, is shared state that both paths read.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 产品规格
 */
public class ProductSpecPackageView extends FlexboxLayout {

    private ProductModel productModel;

    /**
     * This index selects the entry in the product's spec list that this view shows.
     */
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

    public ProductSpecPackageView(Context context) {
        super(context);
        init();
    }

    public ProductSpecPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductSpecPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Subtracting 1000 reverses the i + 1000 id offset given in updateNew. For example, id
            // 1002 gives option index 2.
            int buttonIndex = id - 1000;
            if (onProductSpecListener != null) {
                // The first argument is always 0 here.
                onProductSpecListener.onProductSpecSelect(0, specIndex, buttonIndex);
            }

        }
    };

    /**
     * All children are removed and rebuilt, one per option in list order. The current selection is
     * looked up in the product's map by this spec's id.
     */
    private void updateNew() {
        removeAllViews();
        int size = model.getSpecItemList().size();
        List<SpecItemModel> selectSpecItems = productModel.getSelectSpecItems().get(model.getSpecId());
        for (int i = 0; i < size; i++) {
            SpecItemModel detailModel1 = model.getSpecItemList().get(i);
            String name = detailModel1.getDetailDesc();

            SpecItemPackageView specItemView = new SpecItemPackageView(getContext());
            specItemView.getSpecItemCb().setId(i + 1000);
            specItemView.setText(name);
            // Enabled state is changed only for package products. A must-choose spec has its
            // options disabled, and an optional one has them enabled.
            if (productModel.isPackage()) {
                if (model.isMust()) {
                    //必选
                    specItemView.setEnabled(false);
                } else {
                    //可选
                    specItemView.setEnabled(true);
                }

            }
            addView(specItemView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            specItemView.setOnClickListener(onClickListener);
            // Selected when found in the selected list by equals; a null selection selects none.
            specItemView.setSelected(selectSpecItems != null && selectSpecItems.indexOf(detailModel1) >= 0);
        }
    }

    /**
     * With null, the selection is taken from the product model.
     */
    public void updateSpecSelect() {
        updateSpecSelect(null);
    }

    /**
     * Child i is assumed to be option i, so updateNew must already have run for the same spec.
     * Here an option counts as selected by its spec detail id, while updateNew uses the list's
     * equals-based indexOf.
     */
    public void updateSpecSelect(List<SpecItemModel> selectSpecItems) {
        if (selectSpecItems == null) {
            selectSpecItems = productModel.getSelectSpecItems().get(this.model.getSpecId());
        }
        for (int i = 0; i < getChildCount(); i++) {
            SpecItemPackageView radioButton = (SpecItemPackageView) getChildAt(i);
            SpecItemModel detailModel1 = model.getSpecItemList().get(i);
            String name = detailModel1.getDetailDesc();
            // Only must-choose options that have a linked product show a package number.
            if (detailModel1.productModel != null && detailModel1.isMust()) {
                radioButton.setText(name);
                radioButton.setProductNum(detailModel1.getPackageNumber());
            } else {
                radioButton.setText(name);
            }
            radioButton.setSelected(ProductUtils.isSpecItemsExists(selectSpecItems, detailModel1.getSpecDetailId()));

        }
    }

    private OnProductSpecListener onProductSpecListener;

    public void setOnProductSpecListener(OnProductSpecListener onProductSpecListener) {
        this.onProductSpecListener = onProductSpecListener;
    }

    public interface OnProductSpecListener {
        void onProductSpecSelect(int specSetTag, int specIndex, int specItemIndex);
    }
}
