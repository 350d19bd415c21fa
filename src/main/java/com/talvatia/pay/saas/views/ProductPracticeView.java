/*
 * Edits the list of practice entries attached to one product, shown as rows in a RecyclerView with
 * one highlighted row. initView must run first: it takes the shared practice list model from
 * DataManager and returns without inflating anything if there is none. setProductModel and
 * setProductCount return early while that model is null. setProductModel binds the product whose
 * practiceParamList the view edits in place. Tapping a row, or adding one with the add button,
 * opens a ProductPracticeDialog through the shared model. Confirming the dialog writes the result
 * back at the selected row and notifies the listener, and deleting a row notifies it too.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.ProductPracticeDialog;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductPracticeListModel;
import com.talvatia.pay.saas.params.SfOrderGoodsPracticeParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品做法展示
 */
public class ProductPracticeView extends RelativeLayout {
    /**
     * This model is shared with the dialog and carries the entry being edited. release() clears
     * it, after which hasProctice() returns false.
     */
    ProductPracticeListModel practiceListModel;
    ProductModel infoProductModel;
    View rootView;
    Button addBtn;
    RecyclerView selectPracticeListView;
    SelectProcticeAdapter selectAdapter;

    /**
     * The count is kept even when there is no practice model, but it is only passed on when one
     * exists.
     */
    double productCount = 1;
    int cartIndex;

    public ProductPracticeView(Context context) {
        super(context);
    }

    public ProductPracticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductPracticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductPracticeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void initView() {
        practiceListModel = DataManager.getInstance().getProductPracticeListModel();
        if (practiceListModel == null) {
            return;
        }
        // Passing this as the root attaches the inflated layout directly to this view.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_practice_info_view, this);
        addBtn = rootView.findViewById(R.id.addBtn);
        addBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is capped at 30 entries. At the cap a toast is shown and nothing is
                // added.
                if (infoProductModel.practiceParamList.size() >= 30) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zuo_fa_tian_jia_shang_xian_le_i));
                    return;
                }
                addPracticeParam(true);
            }
        });
        selectPracticeListView = findViewById(R.id.selectPracticeListView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        selectPracticeListView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data. setProductModel supplies the product's list through
        // updateSelectList.
        selectPracticeListView.setAdapter(selectAdapter = new SelectProcticeAdapter(null, R.layout.item_practice_select_layout));
        selectAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<SfOrderGoodsPracticeParams>() {
            @Override
            public void onItemClick(int position, View view, SfOrderGoodsPracticeParams data) {
                // The tapped row must be stored as the selection before showDialog, which reads
                // selectIndex to pick the entry.
                selectAdapter.selectIndex = position;
                selectAdapter.notifyDataSetChanged();

                showDialog();
            }
        });
    }

    private void showDialog() {
        // The dialog gets the result of copyNewParams on the selected entry through the shared
        // model. The list entry itself is replaced only when the dialog's click listener runs.
        SfOrderGoodsPracticeParams params = infoProductModel.practiceParamList.get(selectAdapter.selectIndex).copyNewParams();
        practiceListModel.setPracticeParams(params);
        ProductPracticeDialog practiceDialog = new ProductPracticeDialog(getContext());
        practiceDialog.setPracticeListModel(practiceListModel);
        practiceDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The packaged result replaces the entry at the current selection. The list is
                // then rebound and the listener is told.
                SfOrderGoodsPracticeParams sfOrderGoodsPracticeParams = practiceListModel.packageParams();
                infoProductModel.practiceParamList.set(selectAdapter.selectIndex, sfOrderGoodsPracticeParams);
                updateSelectList();
                notifyUpdate();
            }
        });

        practiceDialog.show();
    }

    private void notifyUpdate() {
        if (onChangePracitceListener != null) {
            onChangePracitceListener.onChangePractice();
        }
    }

    /**
     * initView must have found a model, and productModel must be non-null. A null list becomes an
     * empty list, so the size and add calls that follow always work. An empty list gets one
     * default entry added without opening the dialog. Otherwise the first entry is loaded into the
     * shared model.
     */
    public void setProductModel(int cartIndex, ProductModel productModel) {
        if (practiceListModel == null) {
            return;
        }
        this.cartIndex = cartIndex;
        infoProductModel = productModel;
        if (infoProductModel.practiceParamList == null) {
            infoProductModel.practiceParamList = new ArrayList<>(6);
        }
        if (infoProductModel.practiceParamList.size() == 0) {
            addPracticeParam(false);
        } else {
            SfOrderGoodsPracticeParams sfOrderGoodsPracticeParams = infoProductModel.practiceParamList.get(0);
            practiceListModel.setPracticeParams(sfOrderGoodsPracticeParams);
            updateSelectList();
        }

    }

    /**
     * 添加一个普通做法
     *
     * @param isShowEdit 添加后是否打开做法编辑弹窗
     */
    private void addPracticeParam(boolean isShowEdit) {
        // The next number comes from the last entry's name: the localized prefix is removed and
        // the rest is parsed. For example, a last name of prefix + "3" gives 4. If parsing fails,
        // the exception is ignored and the number stays 1.
        int makeIndex = 1;
        int size = infoProductModel.practiceParamList.size();
        if (size > 0) {
            try {
                SfOrderGoodsPracticeParams sfOrderGoodsPracticeParams = infoProductModel.practiceParamList.get(size - 1);
                int s = Integer.parseInt(sfOrderGoodsPracticeParams.pracName.replace(I18nUtils.getString(R.string.product_add_make_way), ""));
                makeIndex = s + 1;
            } catch (Exception e) {

            }
        }
        SfOrderGoodsPracticeParams sfOrderGoodsPracticeParams = new SfOrderGoodsPracticeParams(I18nUtils.getString(R.string.product_add_make_way) + makeIndex);
        infoProductModel.practiceParamList.add(sfOrderGoodsPracticeParams);
        // size is the count from before the add, so it is the new entry's index. The new entry
        // becomes the shared params and the selected row, and it is scrolled into view.
        practiceListModel.setPracticeParams(infoProductModel.practiceParamList.get(size));
        selectAdapter.selectIndex = size;
        updateSelectList();
        selectPracticeListView.scrollToPosition(size);
        if (isShowEdit) {
            showDialog();
        }
    }

    /**
     * The product's own list object is handed over each time, so the rows always show the list
     * that is edited in place.
     */
    private void updateSelectList() {
        selectAdapter.setData(infoProductModel.practiceParamList);
    }

    /**
     * Selection goes back to the first row. The full rebind also refreshes the positions captured
     * by each row's delete listener.
     */
    public void onDeleteIndex(int position) {
        infoProductModel.practiceParamList.remove(position);
        selectAdapter.selectIndex = 0;
        selectPracticeListView.scrollToPosition(0);
        selectAdapter.notifyDataSetChanged();
        notifyUpdate();
    }

    /**
     * Binds rows from the product's practice list, and highlights the row at selectIndex.
     */
    public class SelectProcticeAdapter extends BaseAdapter<SfOrderGoodsPracticeParams> {
        public int selectIndex;

        public SelectProcticeAdapter(List<SfOrderGoodsPracticeParams> data, int layoutResId) {
            super(data, layoutResId);
        }

        @Override
        protected void bindItemView(final int position, BaseHolder<SfOrderGoodsPracticeParams> holder, SfOrderGoodsPracticeParams model) {
            TextView nameTv = (TextView) holder.getView(R.id.nameTv);
            TextView descInfoTv = (TextView) holder.getView(R.id.descInfoTv);
            ImageView deleteBtn = (ImageView) holder.getView(R.id.deleteBtn);
            // The listener keeps the bind-time position. Every list change in this view triggers a
            // rebind, which keeps that position current.
            deleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeleteIndex(position);
                }
            });
            // Rows are numbered from 1, so position 0 shows "1、" followed by the name.
            nameTv.setText((position + 1) + "、" + model.pracName);
            descInfoTv.setText(model.practiceTxt);
            // When an entry has no practice text, a hint is shown in a lighter gray in its place.
            if (TextUtils.isEmpty(model.practiceTxt)) {
                descInfoTv.setText(I18nUtils.getString(R.string.dian_ji_xuan_ze_zuo_fa_xin_xi));
                descInfoTv.setTextColor(nameTv.getResources().getColor(R.color.gray_60));
            } else {
                descInfoTv.setTextColor(nameTv.getResources().getColor(R.color.gray_80));
            }
            if (selectIndex == position) {
                holder.itemView.setBackgroundColor(nameTv.getResources().getColor(R.color.main_bg));
            } else {
                holder.itemView.setBackgroundColor(nameTv.getResources().getColor(R.color.tran));
            }
        }
    }

    public ProductModel getInfoProductModel() {
        return infoProductModel;
    }

    /**
     * After this call, setProductModel and setProductCount do nothing, and hasProctice returns
     * false.
     */
    public void release() {
        practiceListModel = null;
    }

    public boolean hasProctice() {
        return practiceListModel != null;
    }

    /**
     * The count goes to the shared model with the flag true, and the rows are then rebound so they
     * show any text that changed.
     */
    public void setProductCount(double productCount) {
        this.productCount = productCount;
        if (practiceListModel == null) {
            return;
        }
        practiceListModel.setProductCount(productCount, true);
        updateSelectList();
    }

    private OnChangePracitceListener onChangePracitceListener;

    public void setOnChangePracitceListener(OnChangePracitceListener onChangePracitceListener) {
        this.onChangePracitceListener = onChangePracitceListener;
    }

    public interface OnChangePracitceListener {
        void onChangePractice();
    }
}
