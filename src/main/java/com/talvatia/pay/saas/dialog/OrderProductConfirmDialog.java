/*
 * Shows the orders whose dishes are waiting for confirmation, lets staff decline some dishes of
 * the selected order, and sends the accepted and declined dishes to DataManager. Each time the
 * dialog is shown, or the list is pulled to refresh, refreshOrderList reloads the pending orders
 * from SqliteProductManager. It keeps the current order selected if it is still listed, or else
 * selects the first, and refreshOrderInfo then fills the header and the product list. Three fields
 * are shared state: orderModel, selectOrderIndex and deleteIdList. The adapter's delete callback
 * adds or removes marked products, refreshOrderInfo clears the marks, and onSubmit splits the
 * unconfirmed details into accepted and rejected lists, reloading the list after a successful
 * call.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ConfirmOrderAdapter;
import com.talvatia.pay.saas.adapter.ConfirmProductAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.Logger;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 功能描述: 小程序菜品确认
 */
public class OrderProductConfirmDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "OrderProductConfirmDialog";
    TextView deskNameTv;
    TextView orderNoTv;
    Button rejectBtn;
    Button passBtn;

    private ConfirmOrderAdapter orderAdapter;
    private ListView orderListView;
    private ConfirmProductAdapter productAdapter;
    private ListView productListView;
    SmartRefreshLayout smartRefreshLayout;
    private List<OrderModel> orderList;
    /**
     * Position of orderModel within orderList, which also drives the adapter's highlighted row.
     */
    private int selectOrderIndex = 0;
    /**
     * The order now shown; it is null before the first load and whenever no order is pending,
     * which onSubmit checks before doing anything.
     */
    OrderModel orderModel;
    private Activity activity;

    public OrderProductConfirmDialog(Context context) {
        super(context, R.style.fullDialog);
        // The cast throws ClassCastException unless the context is an Activity; the other two
        // constructors leave activity null.
        activity = (Activity) context;
    }

    public OrderProductConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    protected OrderProductConfirmDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_order_dish);
        init();
    }

    private void init() {
        deskNameTv = (TextView) findViewById(R.id.deskNameTv);
        orderNoTv = (TextView) findViewById(R.id.orderNoTv);
        orderListView = (ListView) findViewById(R.id.orderListView);
        NoDataView noDataView = (NoDataView) findViewById(R.id.noDataView);
        orderListView.setEmptyView(noDataView);
        orderListView.setAdapter(orderAdapter = new ConfirmOrderAdapter(getContext()));
        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectOrderIndex(position);
            }
        });

        productListView = (ListView) findViewById(R.id.productListView);
        productListView.setAdapter(productAdapter = new ConfirmProductAdapter(getContext()));
        productAdapter.setOnDeleteListener(new ConfirmProductAdapter.OnDeleteListener() {
            @Override
            public void onDeleteModel(OrderProductModel orderModel) {
                // The adapter sets isConfirmDelete before it calls back, so the flag says whether
                // to add the product to the declined set or take it out; as deleteIdList is a
                // HashSet, marking the same product twice counts once.
                if (orderModel.isConfirmDelete) {
                    deleteIdList.add(orderModel);
                } else {
                    deleteIdList.remove(orderModel);
                }
                // The pass button shows the number of dishes left to accept. For example, with 5
                // unconfirmed dishes and 2 marked, the resource text is followed by 3 and a
                // closing parenthesis.
                int size = OrderProductConfirmDialog.this.orderModel.getNoConfirmDetailList().size();
                passBtn.setText(I18nUtils.getString(R.string.jie_dan_shu_liang) + (size - deleteIdList.size()) + ")");
            }
        });
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrderList();
            }
        });
        // Only pull-down refresh is used, so both automatic and manual load-more are turned off.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        rejectBtn = (Button) findViewById(R.id.rejectBtn);
        rejectBtn.setOnClickListener(this);
        passBtn = (Button) findViewById(R.id.passBtn);
        passBtn.setOnClickListener(this);

        // The list is reloaded on every show, so orders confirmed elsewhere since the last show
        // drop out.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                refreshOrderList();
            }
        });
    }

    /**
     * Reloads the orders awaiting confirmation from SQLite. It keeps the previously shown order
     * selected if it is still pending, and otherwise falls back to the first one. When the list is
     * empty, the header and product list are cleared and orderModel is reset to null.
     */
    private void refreshOrderList() {
        orderList = SqliteProductManager.getInstance().findOrderListByDishConfirm();
        orderAdapter.setList(orderList);
        orderListView.setSelectionAfterHeaderView();
        // The refresh indicator is finished even when the reload came from onShow rather than a
        // pull gesture.
        smartRefreshLayout.finishRefresh(true);
        if (orderList.isEmpty()) {
            deskNameTv.setText("--");
            orderNoTv.setText("--");
            productAdapter.setList(null);
            orderModel = null;
            return;
        }

        // The index is reset and then counted up while scanning, so that after a break it holds
        // the position of the order that was selected before. With orders A, B and C and B
        // selected earlier, the loop stops with the index at 1.
        selectOrderIndex = 0;
        boolean isFind = false;
        if (orderModel != null) {
            for (OrderModel orderInfo : orderList) {
                if (orderInfo.getOrderNo() == orderModel.getOrderNo()) {
                    isFind = true;
                    break;
                }
                selectOrderIndex++;
            }
        }
        // This covers the first load (orderModel is null) and the case where the earlier order is
        // no longer pending.
        if (!isFind) {
            setSelectOrderIndex(0);
        } else {
            // The index was found by the loop above; orderModel is not reassigned here, so the
            // header and products are redrawn from the instance already held.
            orderAdapter.setSelectIndex(selectOrderIndex);
            refreshOrderInfo();
        }
    }

    /**
     * Called for list taps and by refreshOrderList; the index must be valid for orderList, or get
     * throws.
     */
    public void setSelectOrderIndex(int selectOrderIndex) {
        this.selectOrderIndex = selectOrderIndex;
        orderAdapter.setSelectIndex(selectOrderIndex);
        orderModel=orderList.get(selectOrderIndex);
        refreshOrderInfo();
    }

    private void refreshOrderInfo() {
        // This clears the marks and deleteIdList, so dishes declined on one order are never
        // carried over to the next.
        checkAll(false);
        passBtn.setText(I18nUtils.getString(R.string.jie_dan_shu_liang) + orderModel.getNoConfirmDetailList().size() + ")");
        productAdapter.setList(orderModel.getNoConfirmDetailList());
        orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + orderModel.getOrderNo());
        deskNameTv.setText(orderModel.getDeskName() + "(" + orderModel.getGuestsCount() + I18nUtils.getString(R.string.ren_1));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.rejectBtn:
                //全部拒绝
                onSubmit(true);
                break;
            case R.id.passBtn:
                //同意
                onSubmit(false);
                break;
        }
    }


    /**
     * 不通过的菜品
     */
    private Set<OrderProductModel> deleteIdList = new HashSet<>();

    /**
     * Sets every unconfirmed product's mark to isCheck and rebuilds deleteIdList to match: all
     * products when true, none when false.
     */
    private void checkAll(boolean isCheck) {
        deleteIdList.clear();
        for (OrderProductModel product : orderModel.getNoConfirmDetailList()) {
            product.isConfirmDelete = isCheck;
            if (isCheck) {
                deleteIdList.add(product);
            }
        }
        // The adapter is notified so that the checkboxes redraw with the new marks.
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Builds two lists. Reject all leaves detailNolist null and puts every dish in rejectIdList.
     * Pass with nothing marked leaves rejectIdList null. Pass with marks splits the dishes, for
     * example 5 dishes with 2 marked gives 3 accepted and 2 rejected.
     */
    private void onSubmit(boolean reject) {
        // No order is selected (none chosen yet or the list is empty), so there is nothing to submit.
        if (orderModel == null) {
            return;
        }
        // The count is used only to size the new lists.
        int productCount = orderModel.getNoConfirmDetailList().size();
        List<OrderProductModel> detailNolist = null;
        List<OrderProductModel> rejectIdList = null;
        if (reject) {
            //全部拒绝
            rejectIdList = new ArrayList<>(productCount);
            for (OrderProductModel product : orderModel.getNoConfirmDetailList()) {
                rejectIdList.add(product);
            }
        } else {
            boolean isPassAll = deleteIdList.isEmpty();
            //部分同意
            if (isPassAll) {
                detailNolist = new ArrayList<>(productCount);
            } else {
                // Copied from the HashSet, so the rejected dishes follow the set's iteration
                // order, not the order in the list.
                rejectIdList = new ArrayList<>(deleteIdList);
                detailNolist = new ArrayList<>(productCount - deleteIdList.size());
            }
            for (OrderProductModel product : orderModel.getNoConfirmDetailList()) {
                if (isPassAll) {
                    detailNolist.add(product);
                } else if (!deleteIdList.contains(product)) {
                    detailNolist.add(product);
                }
            }
        }
        Logger.d("确认小程序菜品：同意数量：" + (productCount - deleteIdList.size() + " 拒绝数量：" + deleteIdList.size()));
        // On success the list is reloaded, which drops the order just confirmed once it is no
        // longer pending. The server message is shown as a toast whether the call succeeds or
        // fails.
        DataManager.getInstance().orderDishConfirm(orderModel, detailNolist, rejectIdList, new OnDataListener() {
            @Override
            public void callBack(HttpStatus netWorkStatus) {
                if(netWorkStatus.success) {
                    refreshOrderList();
                }
                AppInfoUtils.toast(netWorkStatus.msg);
            }
        });
    }
}
