/*
 * Lays out one spec group of a product as a wrapping row of NewSpecItemView chips and reports taps
 * on them. setProductModel must be called before setSpecIndex, which picks the group from the
 * product's spec list and builds or reuses one child view per item. Later, updateSpecSelect
 * refreshes only the checked look of those children from a selection list. NewSpecItemView sets
 * each chip's id to its position plus 1000, and the click listeners here subtract 1000 to get the
 * item index they pass to OnProductSpecListener.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talvatia.pay.dialog.utils.ClickSoundHelp;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class NewProductSpecView extends FlexboxLayout {
    public interface OnProductSpecListener {
        /**
         * @param specState   0:点击 3:长按
         * @param specGroup   规格组
         * @param specIndex   规格索引
         * @param specItemIdx 规格项索引
         */
        void onProductSpecSelect(int specState, int specGroup, int specIndex, int specItemIdx);
    }

    private OnProductSpecListener onProductSpecListener;
    private ProductSpecModel model;
    /**
     * Index of this group in productModel.getSpecList(); it is passed back unchanged as specIndex
     * in every callback.
     */
    private int specIndex = 0;
    private ProductModel productModel;

    public NewProductSpecView(Context context) {
        super(context);
        init();
    }

    public NewProductSpecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewProductSpecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    public void setSpecIndex(int index) {
        this.specIndex = index;
        // productModel must already be set, and the index must lie within the spec list.
        model = productModel.getSpecList().get(this.specIndex);
        updateNew();
    }


    public void setOnProductSpecListener(OnProductSpecListener listener) {
        this.onProductSpecListener = listener;
    }

    private void init() {

    }

    private void updateNew() {
        if (model == null) return;
        if (productModel == null) return;
        // Existing children are reused, so repeated calls do not rebuild the chips.
        int childNum = getChildCount();
        int specItemSize = model.getSpecItemList().size();

        // Items currently selected for this group, looked up by the group's spec id.
        List<SpecItemModel> specItems = productModel.getSelectSpecItems().get(model.getSpecId());
        // 10 dp bottom and right margins keep the chips apart as the flexbox wraps.
        int itemMatPx = AppInfoUtils.dipToPx(10);

        boolean isPackage = productModel.isPackage();

        for (int i = 0; i < specItemSize; i++) {
            SpecItemModel specItemModel = model.getSpecItemList().get(i);
            NewSpecItemView view;
            // For example, with 3 existing children and 5 items, children 0 to 2 are reused and
            // made visible, while items 3 and 4 get new views.
            if (i >= childNum) {
                view = new NewSpecItemView(getContext());
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.bottomMargin = itemMatPx;
                params.rightMargin = itemMatPx;
                view.setLayoutParams(params);
                // Listeners are attached only when a chip is created; reused chips keep the ones
                // they already have.
                view.setListener(onClickListener);
                view.setOnLongClickListener(onLongClickListener);
                addView(view);
            } else {
                view = (NewSpecItemView) getChildAt(i);
                view.setVisibility(View.VISIBLE);
            }
            view.setItemModel( i, specItemModel, isPackage,
                    ProductUtils.isSpecItemsExists(specItems, specItemModel.getSpecDetailId()));
        }

        // Surplus children left from a larger earlier group are hidden rather than removed so they
        // can be reused. With 5 children and 2 items, children 2 to 4 become GONE.
        for (int i = specItemSize; i < childNum; i++) {
            View view = getChildAt(i);
            view.setVisibility(View.GONE);
        }
    }

    public void updateSpecSelect() {
        updateSpecSelect(null);
    }

    public void updateSpecSelect(List<SpecItemModel> list) {
        // A null list falls back to the product's stored selection for this group; if that is also
        // null, nothing is refreshed.
        List<SpecItemModel> specItems = list;
        if (specItems == null) {
            specItems = productModel.getSelectSpecItems().get(model.getSpecId());
        }

        if (specItems == null) return;
        // Refreshes the children bound to spec items; hidden surplus children are skipped.
        int count = Math.min(getChildCount(), model.getSpecItemList().size());

        boolean isPackage = productModel.isPackage();
        for (int i = 0; i < count; i++) {
            NewSpecItemView view = (NewSpecItemView) getChildAt(i);
            SpecItemModel specItemModel = model.getSpecItemList().get(i);
            view.setItemModel( i, specItemModel, isPackage,
                    ProductUtils.isSpecItemsExists(specItems, specItemModel.getSpecDetailId()));
        }
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The chip's id is its position plus 1000, so id 1002 gives item index 2.
            int specItemIndex = view.getId() - 1000;
            ClickSoundHelp.sound();
            if (onProductSpecListener != null) {
                // State 0 marks a plain click; this view always passes 0 as the group.
                onProductSpecListener.onProductSpecSelect(0, 0, specIndex, specItemIndex);
            }
        }
    };
    private OnLongClickListener onLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            int specItemIndex = view.getId() - 1000;
            ClickSoundHelp.sound();
            if (onProductSpecListener != null) {
                onProductSpecListener.onProductSpecSelect(3, 0, specIndex, specItemIndex);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    };
}
