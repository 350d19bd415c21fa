/*
 * Lets a pad user pick a dining desk, open it if it is free, and move to ordering. Desk areas and
 * desks are read from the local SQLite store. Child desks are folded into their parent desks, and
 * only desks bound to this device are kept. The list is then filtered by the tapped status tile.
 * Tapping a desk runs a chain of steps: an optional cashier pick, an optional child-desk pick, a
 * seat-count or dining-level dialog, a remote open call, and finally a remote state check that
 * starts the ordering screen. EventBus desk updates rebuild the area list and reload the current
 * area.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.MyNumberDialog;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DeskTypePadAdapter;
import com.talvatia.pay.saas.adapter.OpenDeskInfoPadAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DeskActionsDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.SelectCashierListDialog;
import com.talvatia.pay.saas.dialog.SelectDeskChildListDialog;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.FyCustomerManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.SelectDeskParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the area-tab click listener and the desk-grid item listener; the status tiles are
 * also routed to this activity's onClick.
 */
public class OpenDeskPadActivity extends BaseActivity implements DeskTypePadAdapter.OnPositionClickListener, OnItemClickListener {

    private RecyclerView recyclerView_desk_type;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView_desk;

    private TextView tv_all_num;
    private LinearLayout allDesk;

    private TextView tv_empty_num;
    private LinearLayout emptyDesk;

    private TextView tv_wait_order_num;
    private LinearLayout openedDesk;

    private TextView tv_dining_num;
    private LinearLayout eatingDesk;

    private TextView tv_wait_clean_num;
    private LinearLayout clearDesk;

    private TextView tv_lock_num;
    private LinearLayout lockDesk;

    /**
     * Holds the six status tiles in a fixed order so onClick can give the tapped tile the
     * highlighted background and reset the others.
     */
    private List<LinearLayout> views = new ArrayList<>();

    DeskTypePadAdapter deskTypePadAdapter;
    /**
     * Area tabs, with index 0 being the synthetic total entry added in getDeskTypes.
     */
    List<DeskAreaModel> deskTypelList = new ArrayList<>();
    /**
     * The status-filtered list shown in the grid; it is cleared and refilled in place, followed by
     * notifyDataSetChanged.
     */
    List<DeskInfoModel> deskList = new ArrayList<>();
    /**
     * All bound desks of the current area before status filtering; the status counters are
     * computed from this list.
     */
    List<DeskInfoModel> tempDeskList = new ArrayList<>();
    /**
     * Screen width in px, the number of area tabs per row, and the tab width used to derive that
     * count.
     */
    int rootWidth = 1, displayTypeCount = 3, displayTypeWidth = 260;
    private int mLayerType = -1;
    /**
     * Index of the selected area tab; 0 means the total entry, so no area filter is applied.
     */
    private int position = 0;
    private long areaId; // 桌台区域id

    OpenDeskInfoPadAdapter openDeskInfoPadAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * True when the cart scene is order-product and the main product data is flagged for update;
     * it forces areas and desks to be reread.
     */
    boolean hasRefreshTypes;
    /**
     * Guards getDeskListByDeskType against re-entry while a reload is in progress.
     */
    private boolean refresh;
    private MyNumberDialog keyBoardDialog;
    /**
     * Terminal ids of the desks bound to this pad; with an empty list, no desks pass the filter in
     * handleTableList.
     */
    private List<String> listDeskIds = new ArrayList<>();
    private boolean isFromStartOrder = false; // 是否以开台方式进入菜品选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setContentView(R.layout.activity_open_desk_pad);
        XLog.d(TAG + "onCreate");
        isFromStartOrder = getIntent().getBooleanExtra("isFromStartOrder", false);

        setTitle(I18nUtils.getString(R.string.reserve_select_desk));

        // One keypad dialog instance is kept and reconfigured on every normal desk open.
        keyBoardDialog = new MyNumberDialog(this);
        // Registers for onEventMainThread desk updates; onDestroy unregisters.
        EventBusHelp.register(this);
    }

    @Override
    protected void initViews() {
        recyclerView_desk_type = findViewById(R.id.recyclerView_desk_type);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView_desk = findViewById(R.id.recyclerView_desk);

        tv_all_num = findViewById(R.id.tv_all_num);
        tv_empty_num = findViewById(R.id.tv_empty_num);
        tv_wait_order_num = findViewById(R.id.tv_wait_order_num);
        tv_dining_num = findViewById(R.id.tv_dining_num);
        tv_wait_clean_num = findViewById(R.id.tv_wait_clean_num);
        tv_lock_num = findViewById(R.id.tv_lock_num);
        allDesk = findViewById(R.id.allDesk);
        emptyDesk = findViewById(R.id.emptyDesk);
        openedDesk = findViewById(R.id.openedDesk);
        eatingDesk = findViewById(R.id.eatingDesk);
        clearDesk = findViewById(R.id.clearDesk);
        lockDesk = findViewById(R.id.lockDesk);
        views.add(allDesk);
        views.add(emptyDesk);
        views.add(openedDesk);
        views.add(eatingDesk);
        views.add(clearDesk);
        views.add(lockDesk);
        allDesk.setOnClickListener(this);
        emptyDesk.setOnClickListener(this);
        openedDesk.setOnClickListener(this);
        eatingDesk.setOnClickListener(this);
        clearDesk.setOnClickListener(this);
        lockDesk.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_desk_type.setLayoutManager(linearLayoutManager);
        deskTypePadAdapter = new DeskTypePadAdapter();
        recyclerView_desk_type.setAdapter(deskTypePadAdapter);
        deskTypePadAdapter.setOnPositionClickListener(this);

        // The desk grid always uses 7 columns, independent of the tab count computed from the
        // screen width.
        gridLayoutManager = new GridLayoutManager(this, 7);
        recyclerView_desk.setLayoutManager(gridLayoutManager);

        recyclerView_desk.addItemDecoration(new GridItemDecoration(this, ContextCompat.getDrawable(this, R.drawable.product_driver_line_new)));
        recyclerView_desk.setAdapter(openDeskInfoPadAdapter = new OpenDeskInfoPadAdapter());
        openDeskInfoPadAdapter.setOnItemClickListener(this);
        openDeskInfoPadAdapter.setDataList(deskList);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // When isCanRefresh reports true, the pull is declined with a wait toast; the
                // spinner is closed on both paths so it never stays spinning.
                if (DeskStateManager.getInstance().isCanRefresh()) {
                    toast(I18nUtils.getString(R.string.toast_please_five_s_refresh));
                    smartRefreshLayout.finishRefresh(true);
                    return;
                }
                DeskStateManager.getInstance().refreshAllDesk(true);
                smartRefreshLayout.finishRefresh(true);
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);

        // The title's right text triggers the same pull-to-refresh path programmatically.
        titleBarLayout.setRightTitleTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });

        // Installs the static cart cleaner as the desk manager's single listener, replacing any
        // earlier one.
        DeskStateManager.getInstance().setListener(FREE_DESK_CART_CLEANER);
    }

    // Static, so the app-wide desk sync keeps clearing free desks' carts after this screen closes
    // without holding the destroyed activity.
    private static final DeskStateManager.DeskStateListener FREE_DESK_CART_CLEANER = new DeskStateManager.DeskStateListener() {
        @Override
        public void stateCallBack(boolean result, List<DeskInfoModel> allList) {
            // 空闲桌台清除本地购物车缓存数据
            if (allList == null || allList.isEmpty()) {
                return;
            }
            // State "00" is the free state here and in the counters below, so only free desks lose
            // their cached cart.
            for (DeskInfoModel deskInfoModel : allList) {
                if ("00".equals(deskInfoModel.getTableState())) {
                    XLog.d("OpenDeskPadActivity 同步清除本地缓存菜品： " + deskInfoModel.getTermId());
                    DeskActionWorkManager.getInstance().clearCartProductList(deskInfoModel);
                }
            }
        }
    };

    @Override
    protected void initPageData() {
        super.initPageData();

        // Desks are loaded only while logged in; otherwise the grid stays empty.
        if (LoginCtrl.getInstance().isLogin()) {
            getBindDeskLocal();
        }
    }

    private void getBindDeskLocal() {
        // Reads the bound terminal ids as JSON; when nothing is stored, the current list is kept.
        String desk = SharedPreferencesUtil.get("padBindDeskIds", null);
        if (desk != null && desk.length() > 0) {
            listDeskIds = GsonUtils.fromJson(desk, List.class);
        }

        getDeskData();
    }

    private void getDeskData() {
        DeskStateManager.getInstance().setStop(false);

        // Computed before the area check, so a pending product update forces getDeskTypes even
        // when areas are already loaded.
        hasRefreshTypes = ShopCartManager.getInstance().getSceneType() == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES && ActivityManager.getInstance().updateMainProduct;
        if (deskTypelList == null || deskTypelList.size() < 1 || hasRefreshTypes) {
            // 读取本地桌台分类
            getDeskTypes();
        } else {
            // When areas are reused, only the total tab's label is refreshed, keeping it in the
            // current language.
            deskTypelList.get(0).setAreaName(I18nUtils.getString(R.string.reserve_desk_total));
        }

        // Falls back to a 130 dp tab width when either the configured width or the display width
        // is not positive.
        if (displayTypeWidth <= 0 || DisplayUtil.getDisplayWidthInPx(this) <= 0) {
            displayTypeWidth = DisplayUtil.dp2px(130);
        }
        rootWidth = DisplayUtil.getDisplayWidthInPx(this);
        // Integer division sets the tabs per row, e.g. 1920 px / 260 px = 7, with the 100 px
        // remainder dropped; on an exception, the defaults 3 and 260 are restored.
        try {
            // 计算当前屏幕一行放几个
            displayTypeCount = rootWidth / displayTypeWidth;
        } catch (Exception e) {
            displayTypeCount = 3;
            displayTypeWidth = 260;
            e.printStackTrace();
        }
        deskTypePadAdapter.setRowCount(displayTypeCount);
        deskTypePadAdapter.setDataList(deskTypelList);

        // Reloads desks only on the first load or after an area refresh; otherwise the grid is
        // simply redrawn with the current list.
        if (deskList.isEmpty() || hasRefreshTypes) {
            // 桌台为空或分类已更新时重新读取桌台
            onPositionClick(position);
        }
        openDeskInfoPadAdapter.notifyDataSetChanged();
    }

    private void getDeskTypes() {
        // Replaces the whole list from SQLite for the current cart scene, then shares it with
        // DeskStateManager before the total entry is inserted.
        deskTypelList = SqliteProductManager.getInstance().findDeskAreas(ShopCartManager.getInstance().getSceneType());
        DeskStateManager.getInstance().refreshDeskTypeList(deskTypelList);
        // 添加一个总计分类
        DeskAreaModel deskAreaModel = new DeskAreaModel();
        deskAreaModel.setAreaName(I18nUtils.getString(R.string.reserve_desk_total));
        deskAreaModel.setDeskCount(-1L);
        deskAreaModel.setAreaId(0L);
        // The total entry goes first with area id 0 and desk count -1, so tab position 0 always
        // means all areas.
        deskTypelList.add(0, deskAreaModel);
        if (hasRefreshTypes) {
            ActivityManager.getInstance().updateMainProduct = false;
        }
        // Recounts the status tiles from tempDeskList, which at this point still holds the
        // previous area's desks until onPositionClick reloads them.
        calculateBottomDeskNum();
    }

    /**
     * 获取分类桌台
     */
    private void getDeskListByDeskType() {
        // Ignores a tab index beyond the area list, e.g. a stale position after the areas shrank.
        if (position >= deskTypelList.size()) {
            return;
        }
        if (refresh) {
            return;
        }

        refresh = true;
        deskTypePadAdapter.setSelectIndex(position);
        // Position 0 keeps areaId 0 (all areas); any other tab uses that area's id as the query
        // filter.
        areaId = 0;
        if (position > 0) {
            areaId = deskTypelList.get(position).getId();
        }
        deskList.clear();
        tempDeskList.clear();
        // Rebuilds the unfiltered desk list; deskList is left empty here because
        // calculateBottomDeskNum ends by selecting the all tile, which refills it.
        tempDeskList.addAll(handleTableList());
        refresh = false;
        calculateBottomDeskNum();
    }

    /**
     * 处理从数据库读取的桌台列表
     */
    private List<DeskInfoModel> handleTableList() {
        // Reads every desk of the area for the current scene; the result is changed in place by
        // the merge below.
        List<DeskInfoModel> localAllTableList = SqliteProductManager.getInstance().findDeskInfoList(true, areaId, null, null, ShopCartManager.getInstance().getSceneType());

        // 处理子母桌
        Iterator<DeskInfoModel> iterator = localAllTableList.listIterator();
        // 以母台为主, 处理子母桌相关数据
        Map<String, DeskInfoModel> parentMaps = new HashMap<>(localAllTableList.size());
        // First pass: indexes every non-child desk by terminal id, so children can find their
        // parent in the second pass.
        while (iterator.hasNext()) {
            DeskInfoModel temp = iterator.next();
            if (!temp.isChildDeskModel()) {
                parentMaps.put(temp.getTermId(), temp);
            }
        }
        // Second pass: drops free child desks and folds each busy child into its parent; a child
        // whose parent is not in this result stays as its own entry.
        iterator = localAllTableList.listIterator();
        while (iterator.hasNext()) {
            DeskInfoModel temp = iterator.next();
            if (!temp.isChildDeskModel()) {
                continue;
            }

            // 空闲台不处理
            if (temp.isFreeStatus()) {
                iterator.remove();
                continue;
            }

            DeskInfoModel deskInfoModel1 = parentMaps.get(temp.getParentTermId());
            if (deskInfoModel1 == null) {
                continue;
            }
            // The child is attached to the parent's subTableList and removed from the flat list,
            // so it no longer appears as its own grid cell.
            deskInfoModel1.subTableList.add(temp);
            iterator.remove();

            // 取母子桌就餐人数
            deskInfoModel1.setCurSeatNum(deskInfoModel1.getCurSeatNum() + temp.getCurSeatNum());
            // 合计子台点餐金额
            deskInfoModel1.setOrderAmt(deskInfoModel1.getOrderAmt() + temp.getOrderAmt());

            // 母台未就餐时，取子台的就餐中或待下单状态
            if (!"02".equals(deskInfoModel1.getTableState())) {
                // A parent not already at "02" takes "02" or "01" from each child in turn, so the
                // last such child wins; e.g. a free parent with a child at "01" then a child at
                // "02" ends at "02".
                if ("02".equals(temp.getTableState())) {
                    deskInfoModel1.setTableState(temp.getTableState());
                } else if ("01".equals(temp.getTableState())) {
                    deskInfoModel1.setTableState(temp.getTableState());
                }
            }
        }

        // 只保留本机绑定的桌台
        List<DeskInfoModel> localTableList = new ArrayList<>();
        // Keeps only desks whose terminal id is bound to this pad, preserving database order.
        for (int i = 0; i < localAllTableList.size(); i++) {
            DeskInfoModel temp = localAllTableList.get(i);
            if (listDeskIds.contains(temp.getTermId())) {
                localTableList.add(temp);
            }
        }

        // 将从数据库获取的原始数据更新到内存-DeskList
        DeskStateManager.getInstance().updateDeskList(localAllTableList);

        // DeskStateManager receives every merged desk of the area, while the grid only gets the
        // bound subset.
        return localTableList;
    }

    /**
     * Counts each desk once: a locked desk counts only as locked, whatever its table state, and
     * states other than 00, 01, 02 and 04 only add to the total.
     */
    private void calculateBottomDeskNum() {
        int emptyDesk = 0;//空桌台
        int waitOrderDesk = 0;//待下单桌台
        int eatingDesk = 0;//就餐中桌台
        int waitCleanDesk = 0;//待清台桌台
        int deskLock = 0;//锁台桌台
        for (int i = 0; i < tempDeskList.size(); i++) {
            DeskInfoModel infoModel = tempDeskList.get(i);
            // isOrderLocked "1" is checked before the table state, so for example a locked desk at
            // "02" adds 1 to the lock count and 0 to dining.
            if (infoModel.getIsOrderLocked().equals("1")) {
                deskLock++;//锁台
                continue;
            }
            String tableState = infoModel.getTableState();
            if (tableState.equals("00")) {//空桌
                emptyDesk++;
            } else if (tableState.equals("01")) {//待下单
                waitOrderDesk++;
            } else if (tableState.equals("02")) {//就餐中
                eatingDesk++;
            } else if (tableState.equals("04")) {//待清台
                waitCleanDesk++;
            }
        }
        // The total uses every desk in tempDeskList, so it can exceed the sum of the five other
        // counters.
        tv_all_num.setText(String.format(I18nUtils.getString(R.string.quan_bu_td), tempDeskList.size()));
        tv_empty_num.setText(String.format(I18nUtils.getString(R.string.kong_zhuo_tai_d), emptyDesk));
        tv_wait_order_num.setText(String.format(I18nUtils.getString(R.string.dai_xia_dan_d), waitOrderDesk));
        tv_dining_num.setText(String.format(I18nUtils.getString(R.string.jiu_can_zhong_d), eatingDesk));
        tv_wait_clean_num.setText(String.format(I18nUtils.getString(R.string.dai_qing_tai_d), waitCleanDesk));
        tv_lock_num.setText(String.format(I18nUtils.getString(R.string.suo_tai_d), deskLock));
        // Resets the status filter to all and refills deskList, so changing area or reloading
        // always shows every desk.
        onClick(allDesk);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // An empty state, as for the all tile or any other view id, means no status filter.
        String State = "";
        switch (v.getId()) {
            case R.id.emptyDesk:
                State = "00";
                break;
            case R.id.openedDesk:
                State = "01";
                break;
            case R.id.eatingDesk:
                State = "02";
                break;

            case R.id.clearDesk:
                State = "04";
                break;

            case R.id.lockDesk:
                State = "03";
                break;
        }
        // Matches tiles by view id to give only the tapped one the gray background.
        for (LinearLayout linearLayout : views) {
            if (linearLayout.getId() == v.getId()) {
                linearLayout.setBackgroundResource(R.drawable.bg_gray_8);
            } else {
                linearLayout.setBackgroundResource(R.drawable.bg_round_white8);
            }
        }
        // Lock tile filters on table state "03" here, while the lock counter above uses the
        // isOrderLocked flag.
        deskList.clear();
        if (TextUtils.isEmpty(State)) {
            deskList.addAll(tempDeskList);
        } else {
            for (DeskInfoModel infoModel : tempDeskList) {
                if (infoModel.getTableState().equals(State)) {
                    deskList.add(infoModel);
                }
            }
        }
        openDeskInfoPadAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the stop flag when the screen returns to the front; onPause sets it again and
        // getDeskData also clears it.
        DeskStateManager.getInstance().setStop(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        DeskStateManager.getInstance().setStop(true);
    }

    /**
     * 选择分类
     *
     * @param position
     */
    @Override
    public void onPositionClick(int position) {
        this.position = position;
        // 在新的分类中读取对应桌台并处理桌台信息
        getDeskListByDeskType();
    }

    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {
        // Drops a repeated tap that ClickUtils reports as a fast double click.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        // Blocks desk actions while the changeShopAppsn preference is set.
        if (SharedPreferencesUtil.get("changeShopAppsn", false)) {
            AppInfoUtils.toast(getResources().getString(R.string.change_shop_app_sn));
            return;
        }

        // An empty grid or an index past the list means the view is out of sync with the data, so
        // the user is asked to refresh.
        if (deskList == null || deskList.isEmpty() || position >= deskList.size()) {
            toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_wei_tong_bu_dqing_shua_xin_zai_shi));
            return;
        }

        // 锁台(1)或待清台(0)时弹出桌台操作框，其余状态直接开台或点餐
        int state = deskList.get(position).getIsOrderLocked().equals("1") ? 1 : (deskList.get(position).getTableState().equals("04") ? 0 : -1);
        // State 1 (locked) or 0 (waiting to be cleaned) opens the desk action dialog; the open
        // flow continues only when that dialog reports the desk must be opened again.
        if (state != -1) {
            // 桌台管理弹框
            DialogUtils.showDeskActions(OpenDeskPadActivity.this, state, deskList.get(position), new DeskActionsDialog.DeskActionsCallBack() {
                @Override
                public void onSuccess(boolean isAgainOpenDesk) {
                    toast(I18nUtils.getString(R.string.cao_zuo_cheng_gong_4));
                    // 需要再次开台时继续开台流程
                    if (isAgainOpenDesk) {
                        vertifyChoiceCashier(deskList.get(position));
                    }
                }
            });
            return;
        }
        // Any other state goes straight to the cashier check, then child desks, then open or
        // order.
        vertifyChoiceCashier(deskList.get(position));
    }

    /**
     * 验证是否选择员工
     */
    private void vertifyChoiceCashier(DeskInfoModel deskInfo) {
        // 是否开启选择员工功能
        if (SSAppConfig.getSpShopInfoConfig().isChooseCashier()) {
            // 从服务器获取员工列表
            DataManager.getInstance().shopCashierList(true, new OnDataListener<List<CashierInfoModel>>() {
                @Override
                public void callBack(HttpStatus<List<CashierInfoModel>> result) {
                    // On success the user picks a cashier from the server list, with the logged-in
                    // cashier preselected; the picked cashier's user model is used for the open
                    // permission check.
                    if (result.success) {
                        DialogUtils.selectCashierDialog(OpenDeskPadActivity.this, result.obj, LoginCtrl.getInstance().getUserModel().getCashierId(), new SelectCashierListDialog.OnSelectCahierListener() {
                            @Override
                            public void onSelectCashier(CashierInfoModel cashierInfoModel) {
                                hasChildTableList(cashierInfoModel.getUserModel(), deskInfo);
                            }
                        });
                    } else {
                        toast(result.msg);
                        ActivityManager.getInstance().handleHttpError(result);
                    }
                }
            });
        } else {
            // A null user model is passed when cashier selection is off, so the permission check
            // runs on that null value.
            hasChildTableList(null, deskInfo);
        }
    }

    /**
     * 验证是否存在子桌
     *
     * @param userModel
     * @param parentDeskInfoModel
     */
    private boolean hasChildTableList(UserModel userModel, DeskInfoModel parentDeskInfoModel) {
        // Looks up child desks of this parent in states 01, 02 or 04; free children are excluded.
        List<DeskInfoModel> list1 = SqliteProductManager.getInstance().findDeskChildList(parentDeskInfoModel.getTermId(), "01", "02", "04");
        // With at least one child, the parent is reloaded from the database and placed first, so
        // the dialog lists the parent followed by its children.
        if (list1 != null && list1.size() >= 1) {
            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(parentDeskInfoModel.getTermId());
            if (deskInfoModel != null) {
                list1.add(0, deskInfoModel);
            }

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date;
            for (DeskInfoModel d : list1) {
                // A desk with a seat count below 1 takes the tapped parent's seat count for
                // display in the dialog.
                if (d.getSeatNum() < 1) {
                    d.setSeatNum(parentDeskInfoModel.getSeatNum());
                }
                try {
                    date = sdf.parse(d.getOpenTm());
                    calendar.setTime(date);
                } catch (Exception e) {
                }
            }
            // 弹出子桌选择弹框
            DialogUtils.showDeskChildDialog(getActivity(), list1, new SelectDeskChildListDialog.OnSelectDeskListener() {
                @Override
                public void onSelectDesk(DeskInfoModel deskInfoModel) {
                    // Uses the same lock-first state rule as onItemClick, applied to the desk
                    // chosen in the child dialog.
                    int state = deskInfoModel.getIsOrderLocked().equals("1") ? 1 : (deskInfoModel.getTableState().equals("04") ? 0 : -1);
                    if (state != -1) {
                        // 桌台管理弹框
                        DialogUtils.showDeskActions(OpenDeskPadActivity.this, state, deskInfoModel, new DeskActionsDialog.DeskActionsCallBack() {
                            @Override
                            public void onSuccess(boolean isAgainOpenDesk) {
                                toast(I18nUtils.getString(R.string.cao_zuo_cheng_gong_4));
                                // 需要再次开台时继续开台流程
                                if (isAgainOpenDesk) {
                                    // After a lock or cleaning action, the reopen uses the
                                    // logged-in user rather than the cashier picked earlier.
                                    selectDesk(LoginCtrl.getInstance().getUserModel(), deskInfoModel);
                                }
                            }
                        });
                        return;
                    }
                    selectDesk(userModel, deskInfoModel);
                }
            });
            // Returns true when the child dialog was shown, and false after selectDesk ran
            // directly on the parent.
            return true;
        }

        selectDesk(userModel, parentDeskInfoModel);

        return false;
    }

    /**
     * 开台 || 去选择桌台
     */
    private void selectDesk(UserModel userModel, DeskInfoModel deskInfoModel) {
        // Only a free desk ("00") is opened; any other state goes straight to ordering and a
        // DESK_SELECT event is posted.
        if (deskInfoModel.getTableState().equals("00")) {
            // 检查是否有开台权限
            if (!AppPermissionHelps.actionCheckPermission("501131", userModel)) {
                toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_wu_kai_tai_quan_xian));
                return;
            }
            // 是否有餐标等级
            if (SqliteProductManager.getInstance().hasTableLevel()) {
                // When dining levels exist, the level dialog opens the desk; otherwise the
                // seat-count keypad is used.
                openLeaveDesk(deskInfoModel);
            } else {
                // 输入就餐人数
                openNormalDesk(deskInfoModel);
            }
        } else {
            //跳转到点餐界面
            selectDeskInfo(deskInfoModel);
            EventBus.getDefault().post(new ModelMessage<>(MessageType.DESK_SELECT, deskInfoModel));
        }
    }

    /**
     * 餐标开台
     */
    private void openLeaveDesk(DeskInfoModel deskInfo) {
        // The level dialog takes a list, so the single desk is wrapped in a one-item selection.
        SelectDeskParams.SelectDeskResult selectDeskResult = new SelectDeskParams.SelectDeskResult();
        selectDeskResult.selectList = new ArrayList<>(Arrays.asList(deskInfo));

        // 餐标开台
        DialogUtils.showTableDepositLevelDialog(this, selectDeskResult, new OnDataListener() {
            @Override
            public void callBack(HttpStatus result) {
                XLog.d(TAG + "餐标开台");
                handleOpenState(deskInfo, result, true);
            }
        });
    }

    /**
     * 处理开台结果
     *
     * @param deskInfo    当前选择的桌台
     * @param result      开台结果
     * @param isStandOpen 是否为餐标开台
     */
    private void handleOpenState(DeskInfoModel deskInfo, HttpStatus result, boolean isStandOpen) {
        // Dismisses the shared progress dialog on both success and failure.
        ActivityManager.getInstance().dismissDialog();
        if (result.success) {
            // 开台成功
            XLog.i("  开台成功：" + deskInfo.getTableNm());
            // A successful open clears any customer cached for this terminal and posts UPDATE_DESK
            // before moving to ordering.
            FyCustomerManager.getInstance().clearCustomerInfo(deskInfo.getTermId());
            EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
            selectDeskInfo(deskInfo);
        } else {
            // 开台失败
            if ("600002".equals(result.code)) {
                // 状态变更， 重新刷新开台
                DataManager.getInstance().saasDeskState(deskInfo.getTermId(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus result) {
                        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_zhong_xin_shua_xin_dqing_zhong_shi));
                    }
                });
            } else {
                AppInfoUtils.toast(result.msg);
                ActivityManager.getInstance().handleHttpError(result);
            }
        }
    }

    /**
     * 常规开台
     */
    private void openNormalDesk(DeskInfoModel deskInfo) {
        // Seat count is a whole number from 1 to 999, starting at "0", so the user must enter a
        // value before confirming.
        keyBoardDialog.changeSceneType(SceneType.DESK_GUEST_INPUT).creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.payview_input_meal_number2)).setSecondTitleLeftName(deskInfo.getTableNm())
                .setIsDecimalInput(false).setNoShowPoint(true).setEtSecondTitleLeftResult("0").setMaxNumber("999")
                .setConfirmClickListener(new MyNumberDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(MyNumberDialog keyBoardDialog) {
                        keyBoardDialog.dismissWithAnimation();
                        String num = keyBoardDialog.getSecondTitleLeftBottomNum();
                        // Empty or "0" input is rejected after the keypad has already closed, so
                        // the user must tap the desk again.
                        if (StringHelp.isEmpty(num) || "0".equals(num)) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.payview_input_meal_number2));
                            return;
                        }

                        // The seat count is written onto the desk model that is sent with the open
                        // request.
                        deskInfo.setCurSeatNum(Long.parseLong(num));
                        // 常规开台
                        DataManager.getInstance().saasOpenDesk(false, deskInfo, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus result) {
                                XLog.d(TAG + "常规开台");
                                handleOpenState(deskInfo, result, false);
                            }
                        });

                    }
                }).showWithDialog();
    }

    /**
     * Time of the last successful desk-state fetch, used to throttle selectDeskInfo.
     */
    private long loadDeskTime;

    /**
     * 选中桌台，进行点餐操作
     *
     * @param model
     */
    private void selectDeskInfo(final DeskInfoModel model) {
        // The cart is cleared before the throttle and id checks, so it is emptied even when the
        // call then returns early.
        ShopCartManager.getInstance().clearProducts();
        // Returns within 2000 ms of the last successful fetch; e.g. a success at 10,000 ms and a
        // retry at 11,500 ms gives 1,500 < 2000, so the retry stops. Failed fetches do not update
        // the timestamp.
        if (System.currentTimeMillis() - loadDeskTime < 2000) {
            XLog.i(TAG, "距离上次刷新桌台时间太近，终止网络请求");
            return;
        }

        if (model == null || TextUtils.isEmpty(model.getTermId())) {
            toast(I18nUtils.getString(R.string.zhuo_tai_xin_xi_cuo_wu_dqing_shua_xin_zhuo_tai_lie_biao_hou_zhong_shi));
            return;
        }

        // Stores the chosen terminal as the main current desk and announces it, before the server
        // confirms the desk state.
        SharedPreferencesUtil.put("mainCurrentDesk", model.getTermId());
        EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_MAIN_CURRENT_DESK));

        ActivityManager.getInstance().showDialog();
        // The open time is read before the fetch so it can be compared with the server's value.
        String time1 = model.getOpenTm();
        DataManager.getInstance().saasDeskState(model.getTermId(), new OnDataListener<DeskInfoModel>() {

            @Override
            public void callBack(HttpStatus<DeskInfoModel> result) {
                ActivityManager.getInstance().dismissDialog();
                if (result.success) {
                    loadDeskTime = System.currentTimeMillis();
                    DeskInfoModel deskInfoModel = result.obj;
                    // A desk the server reports as free is not opened for ordering; the desk list
                    // is refreshed and the user is told to retry.
                    if (deskInfoModel.isFreeStatus()) {
                        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_zhong_xin_shua_xin_dqing_zhong_shi));
                        return;
                    }
                    // isOpen tells the ordering screen whether the desk is at "01"; for "01" a
                    // changed open time also clears the cached customer.
                    boolean isOpen = "01".equals(deskInfoModel.getTableState());
                    String time2 = deskInfoModel.getOpenTm();
                    if ("01".equals(deskInfoModel.getTableState())) {
                        if (!StringHelp.isSameTime(time1, time2)) {// 桌台状态已开台，开台时间已变化，清除会员信息
                            XLog.d(TAG + "主动清除缓存会员");
                            FyCustomerManager.getInstance().clearCustomerInfo(deskInfoModel.getTermId());
                        }
                    }
                    startActivity(ProductListPadActivity.class, deskInfoModel, isOpen);
                    // Finishes 200 ms after starting the ordering screen, using the title bar's
                    // handler for the delay.
                    titleBarLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 200);
                } else {
                    toast(result.msg);
                    ActivityManager.getInstance().handleHttpError(result);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage msg) {
        // Both desk update messages rebuild the area tabs from the database and reload the desks
        // of the current tab.
        switch (msg.what) {
            case MessageType.UPDATE_DESK:
            case MessageType.UPDATE_DESK_INFO:
                Log.d(TAG, getClass().getSimpleName() + " 更新桌台信息");
                getDeskTypes();
                deskTypePadAdapter.setDataList(deskTypelList);
                onPositionClick(position);
                break;
            default:
                break;
        }
    }

    public static void toThere(Activity activity, boolean isFromStartOrder) {
        Intent intent = new Intent(activity, OpenDeskPadActivity.class);
        intent.putExtra("isFromStartOrder", isFromStartOrder);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task and closes the screens
        // above it, instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLog.d(TAG + "onDestroy");
        // Balances the registration done in onCreate.
        EventBusHelp.unregister(this);
    }
}
