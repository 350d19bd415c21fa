/*
 * Shows one selectable spec item of a product as a row with a name, an optional memo, a count with
 * add and remove buttons, and a tag shown only on the first row. setData must be called before the
 * row is drawn or clicked, because updateInfo and onClick dereference the models it stores. Add
 * and remove taps change the item's count, pass the change to ProductUtils.specItemCountUpdate,
 * notify the listener and redraw. Items that carry a sub-product show its spec name times its
 * package number plus its memo, and a tap on the name asks the listener to edit that sub-product;
 * other items show their description and price.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class SpecSelectItemsView extends ConstraintLayout implements View.OnClickListener {
    private int index;
    private TextView remarkTv;
    private TextView nameTv;
    private TextView buyCountTv;
    private ProductModel productModel;
    private ProductSpecModel productSpecModel;
    private SpecItemModel specItemModel;

    private View rootView;

    private View addView;
    private View removeView;

    private TextView selectedTagTv;

    public View getCountLayout() {
        return countLayout;
    }

    private View countLayout;
    private View editCountView;

    /**
     * Layout resource from the constructor; it must be set before initView inflates it, and the
     * layout must contain every view id looked up there.
     */
    int layoutId;


    private OnSpecItemCountListener onSpecItemCountListener;

    /**
     * Both callbacks receive the three models this row holds; onSpecCountChange fires after the
     * shared count update, and onSpecItemEdit fires on name taps of items that carry a
     * sub-product.
     */
    public interface OnSpecItemCountListener {
        void onSpecCountChange(ProductModel model, ProductSpecModel specModel, SpecItemModel itemModel);

        void onSpecItemEdit(ProductModel model, ProductSpecModel specModel, SpecItemModel item);
    }

    /**
     * Padding of 8dp is converted to pixels and applied on all four sides after the layout is
     * inflated.
     */
    public SpecSelectItemsView(Context context, boolean isBlack, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        initView();
        int padding = AppInfoUtils.dipToPx(8);
        setPadding(padding, padding, padding, padding);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
        countLayout = rootView.findViewById(R.id.countLayout);
        selectedTagTv = rootView.findViewById(R.id.selectedTagTv);
        remarkTv = rootView.findViewById(R.id.remarkTv);
        addView = rootView.findViewById(R.id.addView);
        removeView = rootView.findViewById(R.id.removeView);
        editCountView = rootView.findViewById(R.id.editCountView);
        nameTv = rootView.findViewById(R.id.nameTv);
        buyCountTv = rootView.findViewById(R.id.buyCountTv);
        addView.setOnClickListener(this);
        removeView.setOnClickListener(this);
        nameTv.setOnClickListener(this);

        // When initView runs from the constructor, productModel is still null, so this branch does
        // not apply then; setData repeats the underline step once a model is set.
        if (productModel != null && productModel.isPackage()) {
            nameTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            nameTv.getPaint().setAntiAlias(true);
        }
    }

    public void setData(int index, ProductModel productModel, ProductSpecModel spec, SpecItemModel itemModel) {
        this.index = index;
        this.productModel = productModel;
        this.productSpecModel = spec;
        this.specItemModel = itemModel;
        if (productModel != null && productModel.isPackage()) {
            nameTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            nameTv.getPaint().setAntiAlias(true);
        }
        updateInfo();
    }

    public void setOnSpecItemCountListener(OnSpecItemCountListener onSpecItemCountListener) {
        this.onSpecItemCountListener = onSpecItemCountListener;
    }

    private void updateInfo() {
        // Only the row at index 0 shows the selected tag; INVISIBLE rather than GONE keeps the
        // tag's space in the layout.
        selectedTagTv.setVisibility(index == 0 ? VISIBLE : INVISIBLE);
        if (specItemModel.productModel != null) {
            //说明用户自选组合，有子商品
            String txt = specItemModel.productModel.getProductSpecName() + " x "
                    + StringHelp.formatDoubleCount(specItemModel.getPackageNumber());
            nameTv.setText(txt);
            String dishCashierMemo;

            // Package-item sub-products take their memo from getPackageDishMemo, all others from
            // getDishCashierMemo; an empty or null memo hides the remark line.
            if (specItemModel.productModel.isPkgItemProduct()) {//为组合商品
                dishCashierMemo = specItemModel.productModel.getPackageDishMemo();
            } else {
                dishCashierMemo = specItemModel.productModel.getDishCashierMemo();
            }

            if (TextUtils.isEmpty(dishCashierMemo)) {
                remarkTv.setVisibility(GONE);
            } else {
                remarkTv.setText(dishCashierMemo);
                remarkTv.setVisibility(VISIBLE);
            }
            buyCountTv.setText(StringHelp.formatDoubleCount(specItemModel.count));
            // Count controls are hidden only when the spec verifies package counts and forbids
            // repeat selection; any other combination shows them.
            if (productSpecModel.pckVerityCount == true &&
                    productSpecModel.isRepeatSelect() == false) {//不可重复选，则不显示数量
                countLayout.setVisibility(GONE);
            } else {
                countLayout.setVisibility(VISIBLE);
            }
        } else {
            countLayout.setVisibility(VISIBLE);
            // Items without a sub-product always show the count controls, with the name built from
            // the detail description and the price formatted by StringHelp.formatSymbolMoneyFen.
            nameTv.setText(specItemModel.getDetailDesc() + " " + StringHelp.formatSymbolMoneyFen(specItemModel.getPrice()));
            buyCountTv.setText(StringHelp.formatDoubleCount(specItemModel.count));
        }
        if (specItemModel.productModel != null) {//组合套餐的子商品，待编辑的子商品自动打开编辑
            // performClick runs onClick's nameTv case, so the listener's onSpecItemEdit opens this
            // sub-product; the pending goods id is then reset to 0 so a later updateInfo, such as
            // after a count change, does not open it again.
            if (specItemModel.productModel.getGoodsId() == productModel.getTmpEditPackageItemGoodsId()) {
                nameTv.performClick();
                //待编辑的商品ID是一次性数据，用完清除
                productModel.setTmpEditPackageItemGoodsId(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addView:
                // No upper bound is checked here; the count is raised first, then updateCount(1)
                // passes the new value on.
                specItemModel.count++;
                updateCount(1);
                break;
            case R.id.removeView:
                // Example: count 0 gives c = -1, so the tap is ignored; count 1 gives c = 0, which
                // goes ahead unless the required-spec check below blocks it.
                double c = specItemModel.count - 1;
                if (c < 0) {
                    return;
                }
                // Selected items for this spec are looked up by spec id in the product's map; when
                // no list exists, the required-spec check is skipped.
                List<SpecItemModel> selectedList = productModel.getSelectSpecItems().get(productSpecModel.getSpecId());
                // A required spec may not drop its only selected item to zero: with one item
                // selected at count 1, the toast is shown and the count stays as it is.
                if (productSpecModel.isSpecMust() && c <= 0 && selectedList != null && selectedList.size() == 1) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.bi_xu_xuan_ze_yi_ge_jia_liao_i));
                    return;
                }
                specItemModel.count--;
                updateCount(2);
                break;
            case R.id.nameTv:
                if (specItemModel.productModel == null) {
                    return;
                }
                if (onSpecItemCountListener != null)
                    onSpecItemCountListener.onSpecItemEdit(productModel, productSpecModel, specItemModel);
                break;
        }
    }

    /**
     * type is 1 for add and 2 for remove; ProductUtils updates the shared product state first,
     * then the listener is told, and the row redraws from the updated models.
     */
    private void updateCount(int type) {
        ProductUtils.specItemCountUpdate(type, productModel, productSpecModel, specItemModel);

        if (onSpecItemCountListener != null)
            onSpecItemCountListener.onSpecCountChange(productModel, productSpecModel, specItemModel);
        updateInfo();
    }
}
