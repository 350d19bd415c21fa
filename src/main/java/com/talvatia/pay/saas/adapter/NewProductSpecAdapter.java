/*
 * Shows a product's spec groups as list rows, with an optional remark row at the end.
 * setProductModel feeds the product's spec list into dataList and refreshes. getItemCount adds one
 * row when showRemark is on, and getItemViewType gives that last row type 1. Each holder keeps its
 * adapter position in index and rebuilds itself in update(). Spec rows read and change the
 * product's map of selected items, keyed by spec id, and then call the outer OnProductSpecListener
 * so the caller can react.
 */
package com.talvatia.pay.saas.adapter;

import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.ProductSpecDialog;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NewProductSpecView;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.saas.views.SpecSelectItemsView;
import com.talvatia.pay.translate.I18nUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class NewProductSpecAdapter extends RecyclerView.Adapter<NewProductSpecAdapter.BaseViewHolder> {
    /**
     * Spec groups shown as rows; when set through setProductModel this is the product's spec list,
     * and null means no spec rows.
     */
    List<ProductSpecModel> dataList;
    /**
     * One-shot flag: the remark row reinitializes its layout on the first update after this is
     * true, then clears it so later rebinds keep the layout as it is.
     */
    private boolean isChangeRemark = true;
    /**
     * When true, one extra remark row is appended after all spec rows.
     */
    private boolean showRemark = false;

    /**
     * Common holder type; index is the adapter position written in onBindViewHolder just before
     * update() runs.
     */
    protected abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected int index;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void update();
    }

    /**
     * Replaces the rows and redraws every item.
     */
    public void setDataList(List<ProductSpecModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setChangeRemark(boolean changeRemark) {
        isChangeRemark = changeRemark;
    }

    public void setShowRemark(boolean showRemark) {
        this.showRemark = showRemark;
    }

    private boolean smallSpecView = true;

    private OnProductSpecListener onProductSpecListener;
    RemarkLayout.OnAppRemarkListener onAppRemarkListener;

    public void setOnProductSpecListener(OnProductSpecListener onProductSpecListener) {
        this.onProductSpecListener = onProductSpecListener;
    }

    public void setOnAppRemarkListener(RemarkLayout.OnAppRemarkListener onAppRemarkListener) {
        this.onAppRemarkListener = onAppRemarkListener;
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    /**
     * A null product clears the rows and hides the remark row; any other product shows its spec
     * list.
     */
    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
        if (productModel == null) {
            setDataList(null);
            showRemark = false;
        } else {
            setDataList(productModel.getSpecList());
        }
    }

    ProductModel productModel;

    private int grayColor;

    /**
     * Color is read once from the application resources and later used to gray the type hint after
     * optional spec names.
     */
    public NewProductSpecAdapter() {
        grayColor = CustomApplicaiton.applicaiton.getResources().getColor(R.color.gray_60);
    }

    public interface OnProductSpecListener extends OnItemClickListener {
        void onProductSpecChange();

        void onProductSpecSelect(int clickType, int status, int position, int arg);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // View type 1 is the remark row; any other type gets a spec group row.
        if (type == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_product_remark, viewGroup, false);
            return new MyRemarkHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_spec_group_layout, viewGroup, false);
            return new MyViewHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 specs and showRemark on, the count is 4, so position 3 is type 1 and
        // positions 0 to 2 are type 0.
        return showRemark && position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder myViewHolder, int position) {
        // The index must be set before update(), because spec rows read dataList.get(index).
        myViewHolder.index = position;
        myViewHolder.update();
    }

    @Override
    public int getItemCount() {
        int size = dataList == null ? 0 : dataList.size();
        return showRemark ? size + 1 : size;
    }

    public class MyRemarkHolder extends BaseViewHolder {
        RemarkLayout remarkLayout;

        public MyRemarkHolder(@NonNull View itemView) {
            super(itemView);
            // The remark listener is taken when the holder is created, so it must be set on the
            // adapter before the remark row is first built.
            remarkLayout = itemView.findViewById(R.id.remarkLayout);
            remarkLayout.setFromProduct(true);
            remarkLayout.setOnAppRemarkListener(onAppRemarkListener);
        }

        @Override
        void update() {
            // Only the first remark bind after setChangeRemark(true) reinitializes the layout.
            if (isChangeRemark) {
                isChangeRemark = false;
                remarkLayout.initData(true);
            }
            if (productModel != null) {
                // Package child products show the package memo and other products the cashier
                // memo; with no product the selection is cleared with an empty string.
                if (productModel.isPkgItemProduct()) {// 套餐子项商品
                    remarkLayout.updateSelect(productModel.getPackageDishMemo());
                } else {
                    remarkLayout.updateSelect(productModel.getDishCashierMemo());
                }
            } else {
                remarkLayout.updateSelect("");
            }
        }
    }

    public class MyViewHolder extends BaseViewHolder {
        // 规格名称
        TextView specNameTv, errorTv;
        NewProductSpecView specItemGroup;
        View specLineView, resetBtn;
        FlexboxLayout selectItemsFlexLayout;
        ProductSpecModel model;

        /**
         * Receives count changes and edit requests from the selected-item chips built in
         * loadSelectItems.
         */
        private SpecSelectItemsView.OnSpecItemCountListener onSpecItemCountListener = new SpecSelectItemsView.OnSpecItemCountListener() {
            @Override
            public void onSpecCountChange(ProductModel pModel, ProductSpecModel specModel, SpecItemModel specItemModel) {
                // 自定义规格，如果规格选中项变化时，同步改变规格项中同名的规格
                List<SpecItemModel> quickSpecList = specModel.getSpecItemList();
                // Only for package products and optional specs, the new count is copied onto the
                // first equal entry in the spec's full item list, so both lists agree; the row
                // then redraws and the outer listener is told.
                if (quickSpecList != null && quickSpecList.size() > 0 && productModel.isPackage() && !model.isMust()) {
                    // 根据规格名称，修改自定义规格项的默认量
                    for (int i = 0; i < quickSpecList.size(); i++) {
                        SpecItemModel quickModelItem = quickSpecList.get(i);
                        if (quickModelItem.equals(specItemModel)) {
                            quickModelItem.count = specItemModel.count;
                            break;
                        }
                    }
                }
                update();
                if (onProductSpecListener != null) {
                    onProductSpecListener.onProductSpecChange();
                }
            }

            @Override
            public void onSpecItemEdit(ProductModel productModel, ProductSpecModel specModel, SpecItemModel itemModel) {
                specItemEdit(productModel, specModel, itemModel);
            }
        };

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            specNameTv = itemView.findViewById(R.id.specNameTv);
            errorTv = itemView.findViewById(R.id.errorTv);
            resetBtn = itemView.findViewById(R.id.resetBtn);
            specItemGroup = itemView.findViewById(R.id.specItemGroup);
            specLineView = itemView.findViewById(R.id.specLineView);
            specLineView.setVisibility(View.GONE);
            selectItemsFlexLayout = itemView.findViewById(R.id.selectItemsFlexLayout);
            // Type 3 toggles sold-out for the item at detailIndex and is not passed on; other
            // types go to the outer listener and then the row redraws, with any exception from
            // update printed and dropped.
            specItemGroup.setOnProductSpecListener(new NewProductSpecView.OnProductSpecListener() {
                @Override
                public void onProductSpecSelect(int type, int status, int position, int detailIndex) {
                    if (type == 3) {
                        selloutSpec(detailIndex);
                        return;
                    }
                    if (onProductSpecListener != null) {
                        onProductSpecListener.onProductSpecSelect(type, status, position, detailIndex);
                    }

                    try {
                        update();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            resetBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Required specs of a package product cannot be reset.
                    if (productModel.isPackage() && model.isMust()) {
                        // 套餐商品的必选规格，不允许重置
                        return;
                    }
                    try {
                        // The selected list is cleared in place, so the map entry stays for later
                        // selections; if this spec has no entry, the NullPointerException is
                        // caught and printed.
                        List<SpecItemModel> specItemModels = productModel.getSelectSpecItems().get(model.getSpecId());
                        specItemModels.clear();
                        model.currentCount = 0;
                        notifyItemChanged(index);
                        if (onProductSpecListener != null) {
                            onProductSpecListener.onProductSpecChange();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        }

        /**
         * 售罄
         */
        private void selloutSpec(int position) {
            // position indexes the spec's full item list, not the selected list.
            SpecItemModel specItemModel = model.getSpecItemList().get(position);
            List<SpecItemModel> specItemModels = productModel.getSelectSpecItems().get(model.getSpecId());
            // The target state is the reverse of the current sold-out flag.
            boolean finalState = !specItemModel.isOverSell;
            // An item that is currently selected cannot be marked sold out; clearing the sold-out
            // flag always goes to the server.
            if (ProductUtils.isSpecItemsExists(specItemModels, specItemModel.getSpecDetailId()) && finalState) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zuo_fa_yi_bei_xuan_zhong_dqing_qu_xiao_xuan_zhong_hou_zai_gu_qing_i));
                return;
            }
            // The server message is shown either way, but local state changes only when the call
            // succeeds.
            DataManager.getInstance().updateSpecSellOut(specItemModel.getDetailTempId(), finalState, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    AppInfoUtils.toast(status.msg);
                    if (!status.success) {
                        return;
                    }
                    specItemModel.isOverSell = finalState;
                    // 如果当前规格售罄，则把当前售罄了的规格数据清空，避免选中售罄的规格
                    if (specItemModel.isOverSell) {
                        // A sold-out item's count is set to zero so it cannot stay chosen.
                        specItemModel.count = 0;
                    }

                    try {
                        update();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        @Override
        void update() {
            // With no rows there is nothing to bind.
            if (dataList == null) {
                return;
            }
            model = dataList.get(index);
            // The spec whose id equals the goods id hides its reset button but keeps the button's
            // space.
            if (model.getSpecId() == productModel.getGoodsId()) {
                resetBtn.setVisibility(View.INVISIBLE);
            } else {
                resetBtn.setVisibility(View.VISIBLE);
            }
            specNameTv.setTextColor(itemView.getResources().getColor(
                    model.isMust() ? R.color.red : R.color.gray_80));

            // Required specs show a plain name in red; optional ones show the name in gray_80
            // followed by a type hint in grayColor.
            if (model.isMust()) {
                specNameTv.setText(model.getSpecName());
            } else {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(model.getSpecName());
                StringHelp.hignStr(stringBuilder, ConstHelps.getProductSpecTypeStr(model, true),
                        grayColor, 10);
                specNameTv.setText(stringBuilder);
            }

            // The item group is given the product and this row's index so it can draw and mark the
            // spec's options.
            specItemGroup.setProductModel(productModel);
            specItemGroup.setSpecIndex(index);
            loadSelectItems();
            errorTv.setText(ConstHelps.getSelectCountStr(productModel, model));
        }

        /**
         * 自定义规格
         */
        private void loadSelectItems() {
            // Selected items for this spec come from the product's map, keyed by spec id; the
            // result may be null.
            List<SpecItemModel> specItemModels = productModel.getSelectSpecItems().get(
                    model.getSpecId());

            // 更新用户选中状态
            specItemGroup.updateSpecSelect(specItemModels);

            // Chips are hidden when nothing is selected, the spec is required, or the product is
            // not a package and the spec does not allow repeat selection; a package product's
            // optional spec with selections shows chips.
            if (specItemModels == null || specItemModels.size() <= 0 || model.isMust()
                    || (!productModel.isPackage() && !model.isRepeatSelect())/*若是组套商品，不论自定义规格还是自定义标签，都需要在选中项部分显示子项并可编辑，其他情况只有自定义规格才显示选中项*/) {
                selectItemsFlexLayout.setVisibility(View.GONE);
                return;
            }
            selectItemsFlexLayout.setVisibility(View.VISIBLE);
            // Child views are reused, not removed: with 2 children and 4 selected items, children
            // 0 and 1 are refilled and 2 and 3 are created; with 5 children and 3 items, children
            // 3 and 4 are hidden.
            int cCount = selectItemsFlexLayout.getChildCount();
            int size = specItemModels.size();
            for (int i = 0; i < size; i++) {
                SpecSelectItemsView detailView;
                SpecItemModel specItemModel = specItemModels.get(i);
                if (i >= cCount) {
                    detailView = new SpecSelectItemsView(selectItemsFlexLayout.getContext(),
                            false, R.layout.layout_spec_select_item_view);
                    selectItemsFlexLayout.addView(detailView);
                    // Only new chips get the listener; reused chips already have it from when they
                    // were created.
                    detailView.setOnSpecItemCountListener(onSpecItemCountListener);
                } else {
                    detailView = (SpecSelectItemsView) selectItemsFlexLayout.getChildAt(i);
                    detailView.setVisibility(View.VISIBLE);
                }
                detailView.setData(i, productModel, model, specItemModel);
            }
            for (int i = size; i < cCount; i++) {
                selectItemsFlexLayout.getChildAt(i).setVisibility(View.GONE);
            }
        }

        /**
         * Opens a dialog to edit one selected item and then merges the result back into this
         * spec's selected list.
         */
        private void specItemEdit(ProductModel productModel, ProductSpecModel specModel, SpecItemModel itemModel) {
            List<SpecItemModel> list = productModel.getSelectSpecItems().get(specModel.getSpecId());
            // 记录是选中列表中的第几次项
            int lastIndex = list.indexOf(itemModel);
            // The dialog edits a copy, but the copy's product shares the original product's
            // selection map.
            SpecItemModel newItemModel = itemModel.copyNewItemModel();
            newItemModel.productModel.setSelectSpecItems(itemModel.productModel.getSelectSpecItems());
            ProductSpecDialog dialog = new ProductSpecDialog(itemView.getContext(), false);
            dialog.setShowRemove(false);
            // The dialog is shown before its model is set.
            dialog.show();
            dialog.setModel(newItemModel.productModel);
            dialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The original entry is removed first, so the search below only compares
                    // against the other selected items.
                    list.remove(lastIndex);
                    // 重新编辑后，同步价格
                    newItemModel.setPrice(newItemModel.productModel.getGoodsSpecsPrice());
                    newItemModel.setDetailDesc(newItemModel.productModel.getGoodsName());
                    // 查看编辑后的规格是否存在
                    SpecItemModel newModel = ProductUtils.specItemsFindModel(list, newItemModel);
                    if (null == newModel) {
                        list.add(0, newItemModel);
                    } else {
                        newModel.count += newItemModel.count;
                    }
                    update();
                    if (onProductSpecListener != null) {
                        onProductSpecListener.onProductSpecChange();
                    }
                }
            });
        }
    }
}
