/*
 * Shows the spec groups of one product, one row per ProductSpecModel, each with a title, a
 * ProductSpecPackageView of choices and a count warning. setProductModel is the entry point: it
 * stores the product and uses its spec list as the data, and update reads both, so rows can only
 * be bound after it has been called. A choice made in a row's spec view is forwarded to the
 * outside listener, and then the row redraws itself from the product's selection map. A package
 * item can also be edited through a ProductSpecDialog, after which the edited copy replaces or
 * merges into the selection list and the listener is told that the specs changed.
 */
package com.talvatia.pay.saas.adapter;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.ProductSpecDialog;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.views.ProductSpecPackageView;
import com.talvatia.pay.translate.I18nUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class ProductSpecPackageAdapter extends RecyclerView.Adapter<ProductSpecPackageAdapter.MyViewHolder> {
    List<ProductSpecModel> dataList;


    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    int maxWidth = 0;

    public void setDataList(List<ProductSpecModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    ProductModel productModel;

    /**
     * productModel is assigned before setDataList triggers a redraw because every row's update
     * dereferences it; a null model throws here at getSpecList.
     */
    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
        setDataList(productModel.getSpecList());
    }

    private OnProductSpecListener onProductSpecListener;

    public void setOnProductSpecListener(OnProductSpecListener onProductSpecListener) {
        this.onProductSpecListener = onProductSpecListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_product_spec_package, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.index = i;
        myViewHolder.update();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        int index;

        TextView specNameTv;
        TextView errorTv;
        ProductSpecPackageView specItemGroup;
        /**
         * Cached by update so loadSelectItems works on the spec currently bound to this holder.
         */
        ProductSpecModel model;
        FlexboxLayout selectItemsFlexLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            specNameTv = itemView.findViewById(R.id.specNameTv);
            errorTv = itemView.findViewById(R.id.errorTv);
            specItemGroup = itemView.findViewById(R.id.specItemGroup);
            selectItemsFlexLayout = itemView.findViewById(R.id.selectItemsFlexLayout);

            // Set once per holder; the callback forwards the choice unchanged and then rebinds
            // this row so the title, selected chips and counter follow the new selection.
            specItemGroup.setOnProductSpecListener(new ProductSpecPackageView.OnProductSpecListener() {
                @Override
                public void onProductSpecSelect(int specIndex, int specItemIndex, int specCount) {
                    if (onProductSpecListener != null) {
                        onProductSpecListener.onProductSpecSelect(specIndex, specItemIndex, specCount);
                    }
                    update();
                }
            });
        }

        void update() {
            // Returns early when no list has been set; productModel is still expected to be
            // present for the lines below.
            if (dataList == null) return;
            model = dataList.get(index);
            System.out.println(productModel.getJson());
            // Required specs get a red title; optional ones are gray, and their name gets the
            // multi-choice suffix only when the spec allows several choices.
            specNameTv.setTextColor(itemView.getResources().getColor(model.isMust() ? R.color.red : R.color.gray_80));
            if (model.isMust()) {
                specNameTv.setText(model.getSpecName());
            } else {
                specNameTv.setText(model.getSpecName() + (model.isMultiChoice() ? I18nUtils.getString(R.string.ke_duo_xuan_2) : ""));
            }

            // The spec view is given the whole product and this row's index before loadSelectItems
            // passes it the current selection.
            specItemGroup.setProductModel(productModel);
            specItemGroup.setSpecIndex(index);
            loadSelectItems();
            // Only packages warn: e.g. a currentCount of 1 against a selectCount of 3 builds
            // "（1/3", then the shortfall 3 - 1 = 2 between the two localized phrases. When the
            // counts match, or for single products, the text is cleared so a recycled row shows no
            // stale warning.
            if (productModel.isPackage() && model.currentCount != model.getSelectCount()) { // 单品如果不满足选择个数没有提示
                errorTv.setText("（" + model.currentCount + "/" + model.getSelectCount() + I18nUtils.getString(R.string.hai_que_shao) + (model.getSelectCount() - model.currentCount) + I18nUtils.getString(R.string.ge_shu_liang));
            } else {
                errorTv.setText("");
            }
        }


        //加载已选择规格数据
        private void loadSelectItems() {
            // Selections are kept per spec id in the product's map; a spec with nothing chosen
            // gives null here.
            List<SpecItemModel> selectItems = productModel.getSelectSpecItems().get(model.getSpecId());

            // The spec view is updated even when the list is null or empty, so it reflects the
            // current state before the early return below.
            specItemGroup.updateSpecSelect(selectItems);

            // The chip area appears only for optional specs of a package with at least one
            // selection; required specs and single products never show it.
            if (selectItems == null || selectItems.size() <= 0 || !productModel.isPackage() || model.isMust()) {
                selectItemsFlexLayout.setVisibility(View.GONE);
                return;
            }
            selectItemsFlexLayout.setVisibility(View.VISIBLE);

            // Clears chips left over from a previous bind, since holders are recycled.
            selectItemsFlexLayout.removeAllViews();
            for (int i = 0; i < selectItems.size(); i++) {
            }
        }

        /**
         * Opens a dialog on a copy of the chosen item made by copyNewItemModel; the copy's product
         * is given the original's selection map before the dialog opens.
         */
        private void specItemEdit(ProductModel parent, ProductSpecModel parentSpec, SpecItemModel selectItem) {
            List<SpecItemModel> editList = parent.getSelectSpecItems().get(parentSpec.getSpecId());
            // The original's position is taken now and used on confirm to remove it from the list.
            int lastIndex = editList.indexOf(selectItem);
            SpecItemModel pkgItemModel = selectItem.copyNewItemModel();// 复制一个新的

            pkgItemModel.productModel.setSelectSpecItems(selectItem.productModel.getSelectSpecItems());

            final ProductSpecDialog dialog = new ProductSpecDialog(itemView.getContext());

            dialog.setShowRemove(false);

            // The dialog is shown before setModel, so the model is applied to a dialog that is
            // already visible.
            dialog.show();

            dialog.setModel(pkgItemModel.productModel);
            dialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The original is removed first, so the search below can only match some other
                    // entry in the list.
                    editList.remove(lastIndex);


                    // 保存套餐单独 计算出来的价格
                    pkgItemModel.setPrice(pkgItemModel.productModel.getGoodsSpecsPrice());

                    // 名称
                    pkgItemModel.setDetailDesc(pkgItemModel.productModel.getGoodsName());

                    // If an equal entry already exists, its count absorbs the edited copy's count,
                    // e.g. an existing count of 1 plus an edited count of 2 gives 3; otherwise the
                    // copy goes to the front of the list.
                    SpecItemModel findSpecItem = ProductUtils.specItemsFindModel(editList, pkgItemModel);
                    if (findSpecItem == null) {
                        editList.add(0, pkgItemModel);
                    } else {
                        findSpecItem.count += pkgItemModel.count;
                    }

                    // Redraws this row before notifying the listener, so the chips and counter
                    // already match when onProductSpecChange runs.
                    update();

                    if (onProductSpecListener != null) {
                        onProductSpecListener.onProductSpecChange();
                    }


                }
            });
        }
    }

    /**
     * Extends the general item-click listener with two spec callbacks; the spec count that the
     * row's view reports arrives here as the third parameter, named type.
     */
    public interface OnProductSpecListener extends OnItemClickListener {
        void onProductSpecChange();

        void onProductSpecSelect(int specIndex, int specItemIndex, int type);
    }
}
