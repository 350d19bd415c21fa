/*
 * Lets the user pick practice options for a product from three tabs, each backed by its own group
 * list in a ProductPracticeListModel. The left list shows the current tab's groups, and the right
 * grid shows the chosen group's details with synthetic entries in front. Selections are stored as
 * checked flags on the shared model objects. After each change, practiceListModel.practiceSelect
 * runs for the current tab and the summary text is re-read from getPracticeParams(). The
 * handwritten entry opens ProductPracticeCustomDialog on commonCustomModel, and confirm reports 1
 * to the listener.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductPracticeListModel;
import com.talvatia.pay.saas.model.ProductPracticeModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductPracticeDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Detail ids of the two synthetic entries built in initView. onSelectItemInfo and the item
     * adapter tell them apart from real details by these ids.
     */
    public static final long TYPE_CLEAR = -1;
    public static final long TYPE_CUSTOM = 0;
    RecyclerView leftListView;
    RecyclerView rightListView;
    TextView descInfoTv;
    private DialogInterface.OnClickListener onClickListener;
    ProductPracticeListModel practiceListModel;
    SegmentTabLayout tabLayout;
    ProcticeGroupAdapter leftAdapter;
    ProcticeItemAdapter rightAdapter;
    private ProductPracticeModel selectPracticeModel;
    private ProductPracticeModel.PracticeDetailModel selectDetailModel;
    private List<ProductPracticeModel.PracticeDetailModel> defaultDetailList;
    GridLayoutManager gridLayoutManager;

    public ProductPracticeDialog(Context context) {
        super(context);
        this.hasInputEdit = true;
    }

    public ProductPracticeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ProductPracticeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Sized from ViewHelps' screen values, truncated to int: with heightPs 1000 and widthPs
        // 2000 the window becomes 800 high and 1400 wide.
        attributes.height = (int) (ViewHelps.heightPs * 0.8);
        attributes.width = (int) (ViewHelps.widthPs * 0.7);
        getWindow().setAttributes(attributes);
        setContentView(R.layout.dialog_product_practice);
        descInfoTv = findViewById(R.id.descInfoTv);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        setCancelable(false);
        initView();
    }

    public void setPracticeListModel(ProductPracticeListModel practiceListModel) {
        this.practiceListModel = practiceListModel;
    }

    /**
     * Builds both lists, the tabs and the two synthetic entries, then loads the first tab. It
     * reads practiceListModel, so setPracticeListModel must be called before the dialog is shown.
     */
    public void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        leftListView = findViewById(R.id.leftListView);
        rightListView = findViewById(R.id.rightListView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftListView.setLayoutManager(linearLayoutManager);
        leftListView.setAdapter(leftAdapter = new ProcticeGroupAdapter(null, R.layout.item_practice_group_layout));
        leftAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<ProductPracticeModel>() {
            @Override
            public void onItemClick(int pos, View v, ProductPracticeModel data) {
                onSelectGroupInfo(data);
            }
        });
        // Three columns for tabs 0 and 1; the tab listener switches to four columns on tab 2,
        // where the left list is hidden.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rightListView.setLayoutManager(gridLayoutManager);
        rightListView.setAdapter(rightAdapter = new ProcticeItemAdapter(null, R.layout.item_practice_item_layout));
        rightAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<ProductPracticeModel.PracticeDetailModel>() {
            @Override
            public void onItemClick(int pos, View v, ProductPracticeModel.PracticeDetailModel data) {
                onSelectItemInfo(data);
            }
        });

        tabLayout.setTabData(new String[]{I18nUtils.getString(R.string.zuo_fa_4), I18nUtils.getString(R.string.kou_wei), I18nUtils.getString(R.string.bu_wei)});
        tabLayout.setCurrentTab(0);
        leftListView.setVisibility(View.VISIBLE);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // On tab 2 the group list is hidden but still filled. The grid therefore shows the
                // details of that tab's checked group, or of its first group.
                if (position == 2) {
                    leftListView.setVisibility(View.GONE);
                    gridLayoutManager.setSpanCount(4);
                } else {
                    leftListView.setVisibility(View.VISIBLE);
                    gridLayoutManager.setSpanCount(3);
                }
                loadGroupInfo();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // These two objects are shared by every group's grid, so checking the handwritten entry in
        // one group shows it checked in every tab-0 group. Each initView call makes fresh ones,
        // with checked false.
        defaultDetailList = new ArrayList<>(5);
        ProductPracticeModel.PracticeDetailModel practiceDetailModel = new ProductPracticeModel.PracticeDetailModel();
        practiceDetailModel.setDetailName(I18nUtils.getString(R.string.qing_chu));
        practiceDetailModel.setDetailId(TYPE_CLEAR);
        defaultDetailList.add(practiceDetailModel);
        ProductPracticeModel.PracticeDetailModel practiceDetailModel2 = new ProductPracticeModel.PracticeDetailModel();
        practiceDetailModel2.setDetailName(I18nUtils.getString(R.string.shou_xie_zuo_fa));
        practiceDetailModel2.setDetailId(TYPE_CUSTOM);
        defaultDetailList.add(practiceDetailModel2);
        loadGroupInfo();
    }

    @Override
    public void show() {
        super.show();
        // Runs initView again on every show, so the dialog reopens on the first tab with its lists
        // rebuilt. updateInfoTxt then shows the summary already held by practiceListModel.
        initView();
        updateInfoTxt();
    }

    /**
     * 菜单组信息
     */
    public void loadGroupInfo() {
        // Picks the group list by tab index; an index outside 0 to 2 leaves the left list
        // unchanged.
        switch (tabLayout.getCurrentTab()) {
            case 0:
                this.leftAdapter.setData(practiceListModel.commonCustomPracticeInfos);
                break;
            case 1:
                this.leftAdapter.setData(practiceListModel.tasteCustomPracticeInfos);
                break;
            case 2:
                this.leftAdapter.setData(practiceListModel.positionCustomPracticeInfos);
                break;
        }
        loadDetailInfo();
    }

    private void loadDetailInfo() {
        // With no groups, the grid shows only the two synthetic entries.
        if (leftAdapter.getItemCount() == 0) {
            rightUpdateList(null);
        } else {
            ProductPracticeModel tmpModel = null;
            // Restores the group left checked in this list from an earlier visit, else falls back
            // to the first group. Its flag is cleared here and set again by onSelectGroupInfo.
            for (ProductPracticeModel model : leftAdapter.getData()) {
                if (model.checked) {
                    tmpModel = model;
                    break;
                }
            }
            if (tmpModel == null) {
                tmpModel = leftAdapter.getData().get(0);
            }
            tmpModel.checked = false;
            onSelectGroupInfo(tmpModel);
        }
    }

    private void onSelectGroupInfo(ProductPracticeModel data) {
        // Keeps a single checked group per list. A group checked on another tab's list stays checked.
        if (selectPracticeModel != null && leftAdapter.getData() != null && leftAdapter.getData().contains(selectPracticeModel)) {
            selectPracticeModel.checked = false;
        }
        data.checked = true;
        selectPracticeModel = data;
        leftAdapter.notifyDataSetChanged();
        rightUpdateList(selectPracticeModel.getDetails());
    }

    private void rightUpdateList(List<ProductPracticeModel.PracticeDetailModel> detailList) {
        // Null or empty details show both synthetic entries on any tab. Otherwise a new list puts
        // the real details after a prefix: both entries on tab 0, only the clear entry on other
        // tabs. For example, a tab-1 group with three details gives a grid of four: clear, then
        // the three details.
        if (detailList == null || detailList.size() == 0) {
            rightAdapter.setData(defaultDetailList);
        } else {
            List<ProductPracticeModel.PracticeDetailModel> tmpModel = new ArrayList<>(detailList.size() + 5);
            tmpModel.addAll(detailList);
            if (tabLayout.getCurrentTab() == 0) {
                tmpModel.addAll(0, defaultDetailList);
            } else {
                tmpModel.add(0, defaultDetailList.get(0));
            }
            rightAdapter.setData(tmpModel);
        }
    }

    private void onSelectItemInfo(ProductPracticeModel.PracticeDetailModel data) {
        // Clear empties commonCustomModel and unchecks every entry in the current grid, including
        // the handwritten one. Details of groups not on screen keep their flags.
        if (data.getDetailId() == TYPE_CLEAR) {
            // 清空
            if (this.practiceListModel.commonCustomModel != null) {
                this.practiceListModel.commonCustomModel.clear();
            }
            for (ProductPracticeModel.PracticeDetailModel model : rightAdapter.getData()) {
                model.checked = false;
            }
        } else if (data.getDetailId() == TYPE_CUSTOM) {
            // 手写
            if (this.practiceListModel.commonCustomModel == null) {
                // commonCustomModel is created on first use and then edited in place by the custom
                // dialog.
                this.practiceListModel.commonCustomModel = new ProductPracticeModel.PracticeDetailModel();
            }
            showCustomPracticeDialog(this.practiceListModel.commonCustomModel);
        } else {
            // 选择其他部份
            if (data.checked) {
                data.checked = false;
            } else {
                if (selectPracticeModel != null) {
                    if (!selectPracticeModel.isMultiChoice()) {
                        for (ProductPracticeModel.PracticeDetailModel model : rightAdapter.getData()) {
                            if (model.getDetailId() != TYPE_CUSTOM) {
                                model.checked = false;
                            }
                        }
                    }
                }
                data.checked = true;
            }
        }
        updateCheckInfo();
    }

    /**
     * Order matters: flags are redrawn, then practiceSelect recomputes the selection for the
     * current tab, and only then is the summary text read from getPracticeParams().
     */
    private void updateCheckInfo() {
        rightAdapter.notifyDataSetChanged();
        practiceListModel.practiceSelect(tabLayout.getCurrentTab());
        updateInfoTxt();
    }

    private void showCustomPracticeDialog(ProductPracticeModel.PracticeDetailModel model) {
        ProductPracticeCustomDialog practiceDialog = new ProductPracticeCustomDialog(ActivityManager.getInstance().getCurrentActivity());
        practiceDialog.setModel(model);
        practiceDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The custom dialog calls back only on confirm, with which set to 1, so this marks
                // the handwritten entry checked after an edit. Cancel there calls nothing, and the
                // flags stay as they were.
                if (rightAdapter.getData() != null && which == 1) {
                    for (ProductPracticeModel.PracticeDetailModel model : rightAdapter.getData()) {
                        if (model.getDetailId() == TYPE_CUSTOM) {
                            model.checked = true;
                        }
                    }
                }
                updateCheckInfo();
            }
        });
        practiceDialog.show();
    }

    private void updateInfoTxt() {
        descInfoTv.setText(practiceListModel.getPracticeParams().practiceTxt);
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses without the listener; the checked flags and practiceSelect results
        // written on each tap stay in practiceListModel. confirmBtn reports 1 and removeBtn
        // reports 0.
        int id = v.getId();
            if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.removeBtn || id == R.id.confirmBtn) {
            if (onClickListener != null) {
                onClickListener.onClick(this, v.getId() == R.id.confirmBtn ? 1 : 0);
            }
            dismiss();
        }
    }

    private class ProcticeGroupAdapter extends BaseAdapter<ProductPracticeModel> {

        public ProcticeGroupAdapter(List<ProductPracticeModel> data, int resIdItem) {
            super(data, resIdItem);
        }

        @Override
        protected void bindItemView(int position, BaseHolder<ProductPracticeModel> holder, ProductPracticeModel data) {
            TextView nameTv = (TextView) holder.getView(R.id.nameTv);
            nameTv.setText(data.getGroupName());
            // A checked group is drawn white on the selected background; the others are drawn in
            // nav_color on the unselected one.
            if (data.checked) {
                nameTv.setTextColor(nameTv.getResources().getColor(R.color.white));
                nameTv.setBackgroundResource(R.drawable.bg_practice_selected);
            } else {
                nameTv.setTextColor(nameTv.getResources().getColor(R.color.nav_color));
                nameTv.setBackgroundResource(R.drawable.bg_practice_unselected);
            }
        }
    }

    private class ProcticeItemAdapter extends BaseAdapter<ProductPracticeModel.PracticeDetailModel> {

        public ProcticeItemAdapter(List<ProductPracticeModel.PracticeDetailModel> data, int resIdItem) {
            super(data, resIdItem);
        }

        @Override
        protected void bindItemView(int position, BaseHolder<ProductPracticeModel.PracticeDetailModel> holder, ProductPracticeModel.PracticeDetailModel data) {
            TextView nameTv = (TextView) holder.getView(R.id.nameTv);
            // A positive price adds a second line holding a plus sign and
            // StringHelp.formatSymbolMoneyFen of the price. A zero or negative price shows the
            // name alone.
            nameTv.setText(data.getDetailName() + (data.getPrice() > 0 ? "\n+" + StringHelp.formatSymbolMoneyFen(data.getPrice()) : ""));
            // The clear entry is always drawn gray, whatever its checked flag.
            if (data.getDetailId() == TYPE_CLEAR) {
                nameTv.setTextColor(nameTv.getResources().getColor(R.color.white));
                nameTv.setBackgroundResource(R.drawable.gray_btn);
            } else if (data.checked) {
                nameTv.setTextColor(nameTv.getResources().getColor(R.color.white));
                nameTv.setBackgroundResource(R.drawable.bg_practice_item_selected);
            } else {
                nameTv.setTextColor(nameTv.getResources().getColor(R.color.nav_color));
                nameTv.setBackgroundResource(R.drawable.bg_practice_item_unselected);
            }
        }
    }
}
