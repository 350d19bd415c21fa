/*
 * Lists the configured network printers in a pull-to-refresh dialog, grouped into ticket, label
 * and back-and-desk sections. onCreate binds the views and fills the list; initData rebuilds the
 * shared list from NetPrintSatusModel.getNetPrintList(1), switches between the list and the empty
 * view, and ends any refresh in progress. A pull gesture runs a check through the
 * NetPrintStatusManager singleton and reloads once the check reports its end, and the adapter can
 * request the same reload. Dismissing the dialog also triggers a DataManager update of network
 * tickets.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NetPrintStatusAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.listener.OnNetPrintStatusListener;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.model.NetPrintSatusModel;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络打印机检测提示dialog
 */
public class NetPrintStatusDialog extends Dialog implements View.OnClickListener {

    private SmartRefreshLayout netPrintSmartRefreshLayout;
    private RecyclerView netPrintRecyclerView;
    private NoDataView netPrintNoDataView;
    /**
     * Backing list shared with the adapter; initData clears and refills it in place and then
     * passes it to the adapter again.
     */
    private List<NetPrintSatusModel> list = null;
    private ImageView netPrintCloseIv;
    private NetPrintStatusAdapter mAdapter;
    private Context context;


    /**
     * The (Context) and (Context, int) constructors store context, which initViews() and show() depend on.
     */
    public NetPrintStatusDialog(@NonNull Context activity) {
        super(activity);
        this.context = activity;
    }

    public NetPrintStatusDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.fullDialog);
        this.context = context;
    }

    protected NetPrintStatusDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_net_print);
        initViews();
        initData();
    }

    private void initViews() {
        netPrintCloseIv = findViewById(R.id.netPrintCloseIv);
        netPrintSmartRefreshLayout = findViewById(R.id.netPrintSmartRefreshLayout);
        netPrintRecyclerView = findViewById(R.id.netPrintRecyclerView);
        netPrintNoDataView = findViewById(R.id.netPrintNoDataView);

        netPrintCloseIv.setOnClickListener(this);

        list = new ArrayList<>();
        netPrintRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        netPrintRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        // The adapter is built once per dialog; its refresh callback re-runs initData, rebuilding
        // the list from local data without a network check.
        if (mAdapter == null) {
            mAdapter = new NetPrintStatusAdapter(context, list, R.layout.recycler_net_print_status_item, new NetPrintStatusAdapter.NetPrintStatusListener() {
                @Override
                public void onRefreshData() {
                    initData();
                }
            });
        }

        netPrintRecyclerView.setAdapter(mAdapter);

        netPrintNoDataView.setNoDataInfo( context.getString(R.string.toast_no_find_net_devices), R.mipmap.od_no_orders);
        netPrintSmartRefreshLayout
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                       // A pull starts a printer check; the spinner keeps running until initData
                       // calls finishRefresh after the check ends.
                       loadNetData();
                    }
                });

        netPrintSmartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is used; there is no paging.
        netPrintSmartRefreshLayout.setEnableLoadMore(false);

    }


    private void loadNetData() {
        // The listener is registered before startCheck so the end callback reaches this dialog;
        // progress and start events are ignored.
        NetPrintStatusManager.getInstance().setOnNetPrintStatusListener(new OnNetPrintStatusListener() {
            @Override
            public void onNetPrintCheckProgress(float progress, String progressTip, String currentItemName) {

            }

            @Override
            public void onNetPrintCheckStart() {

            }

            @Override
            public void onNetPrintCheckEnd(boolean isSuccess, String msg) {
                // Unregisters itself before reloading, so this dialog is not notified by later
                // checks.
                NetPrintStatusManager.getInstance().removeOnCheckListener();
                initData();
            }

        });
        NetPrintStatusManager.getInstance().startCheck(1);

    }

    public void initData() {
        list.clear();
        handleLocalPrinterList();
        // With no printers the empty view replaces the refresh layout.
        if (list.size() > 0) {
            showContent();
            mAdapter.setData(list);
        } else {
            showNoData();
        }

        // Both finish calls run on every reload, including the first one from onCreate when no
        // refresh is in progress.
        netPrintSmartRefreshLayout.finishRefresh(true);
        netPrintSmartRefreshLayout.finishLoadMore(true);
    }

    /**
     * Sorts printers into three groups in a fixed order and flags the first item of each non-empty
     * group with isShowTitle. Models without a device model are skipped. Example: types "2", "1",
     * "0" and one other type whose model reports isBackOrDesk() true give the order 2, 0, 1,
     * other, flagged at 2, 1 and other.
     */
    private void handleLocalPrinterList() {
        //网络打印机列表
        // 普通打印机
        List<NetPrintSatusModel> backDeskNetTicketList = new ArrayList<>();
        // 标签打印机
        List<NetPrintSatusModel> backDeskNetLableList = new ArrayList<>();
        // 后台和桌边打印
        List<NetPrintSatusModel> backdeskAndDeskNetTicketList = new ArrayList<>();
        List<NetPrintSatusModel> allNetPrintList = NetPrintSatusModel.getNetPrintList(1);
        for (NetPrintSatusModel mNetPrintSatusModel : allNetPrintList) {
            if( mNetPrintSatusModel.networkTicketPrint.getPrintDeviceModel()==null){
                continue;
            }
            switch (mNetPrintSatusModel.networkTicketPrint.getPrintDeviceModel().getNewType()) {
                case "0":
                case "2":
                    backDeskNetTicketList.add(mNetPrintSatusModel);
                    break;
                case "1":
                case "3":
                case "4":
                    backDeskNetLableList.add(mNetPrintSatusModel);
                    break;
                // Any type not listed above goes to the back-and-desk group when isBackOrDesk() is
                // true, otherwise to the ticket group.
                default:
                    if (mNetPrintSatusModel.networkTicketPrint.getPrintDeviceModel().isBackOrDesk()) {
                        backdeskAndDeskNetTicketList.add(mNetPrintSatusModel);
                    } else {
                        backDeskNetTicketList.add(mNetPrintSatusModel);
                    }
                    break;
            }
        }
        list.addAll(backDeskNetTicketList);
        if(backDeskNetTicketList.size() > 0 ){
            // The flag is set after addAll, but list holds the same objects, so the change shows
            // there too.
            backDeskNetTicketList.get(0).isShowTitle = true;
        }
        list.addAll(backDeskNetLableList);
        if(backDeskNetLableList.size() > 0 ){
            backDeskNetLableList.get(0).isShowTitle = true;
        }
        list.addAll(backdeskAndDeskNetTicketList);

        if(backdeskAndDeskNetTicketList.size() > 0 ){
            backdeskAndDeskNetTicketList.get(0).isShowTitle = true;
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.netPrintCloseIv) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // Widens the shown window to 90% of the display width, e.g. 972 px on a 1080 px display;
        // the cast requires context to be an Activity.
        super.show();
        //获取屏幕宽度
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.9);
        //设置对话框大小
        this.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // If super.dismiss() throws, the ticket update is skipped; exceptions from either call are
        // printed, not rethrown.
        try {
            super.dismiss();
            DataManager.getInstance().netTicketUpdateAll(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exactly one of the refresh layout and the no-data view is visible at a time.
     */
    private void showContent() {
        netPrintSmartRefreshLayout.setVisibility(View.VISIBLE);
        netPrintNoDataView.setVisibility(View.GONE);
    }

    private void showNoData() {
        netPrintSmartRefreshLayout.setVisibility(View.GONE);
        netPrintNoDataView.setVisibility(View.VISIBLE);
    }


}
