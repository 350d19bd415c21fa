/*
 * Lets a pad choose which tables it is bound to. Area tabs come from the local SQLite store, and
 * tapping a tab fills the grid with that area's tables. Taps build a selection, and the bind and
 * unbind buttons send that selection to the server. The server's reply, a JSON array of objects
 * carrying termId, replaces listDeskIds. That list is cached in shared preferences under
 * padBindDeskIds and read back when the screen opens. The area list, the desk list and the
 * selection are fields shared by every handler, and onPositionClick is the only path that reloads
 * the grid.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.BindDeskInfoPadAdapter;
import com.talvatia.pay.saas.adapter.DeskTypePadAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.DeskMessage;
import com.talvatia.pay.saas.model.BindDeskModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Area tab clicks arrive through onPositionClick and grid cell taps through onItemClick, both
 * implemented below.
 */
public class BindDeskPadActivity extends BaseActivity implements DeskTypePadAdapter.OnPositionClickListener, OnItemClickListener {
    RecyclerView recyclerView_desk_type;
    RecyclerView recyclerView_desk;
    LinearLayout ll_check_all;
    ImageView iv_check;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * After getDeskTypes, index 0 is the synthetic total entry with area id 0, so position indexes
     * straight into this list.
     */
    List<DeskAreaModel> deskTypelList = new ArrayList<>();
    /**
     * This same instance is given to the grid adapter in initViews, so it is changed in place with
     * clear and addAll and never reassigned.
     */
    List<DeskInfoModel> deskList = new ArrayList<>();
    DeskTypePadAdapter deskTypePadAdapter;
    GridLayoutManager gridLayoutManager;
    BindDeskInfoPadAdapter bindDeskInfoPadAdapter;
    TextView tv_bind_desk, tv_unbind_dsek;
    /**
     * Filled from the CURRENT_ID extra. After a successful bind, if the bound ids do not contain
     * it, CLEAN_LOCAL_DESK is posted.
     */
    String currentDeskId = "";
    int rootWidth = 1;
    /**
     * Handed to the area adapter as its row count in getDeskData.
     */
    int displayTypeCount = 3;
    int displayTypeWidth = 260;
    /**
     * Guard that makes getDeskListByDeskType return at once if it is entered again while the grid
     * is being rebuilt.
     */
    private boolean refresh;
    private int mLayerType = -1;
    /**
     * Index of the selected area tab in deskTypelList; 0 is the total tab.
     */
    private int position = 0;
    /**
     * Filter passed to findDeskInfoList. It stays 0 for the total tab and takes the chosen area's
     * id otherwise.
     */
    private long areaId;
    private boolean currentCheckSelect = false;
    /**
     * Selected tables kept across area switches. Membership is tested with contains and remove, so
     * it relies on DeskInfoModel equality.
     */
    private List<DeskInfoModel> listSelectDeskInfoModel = new ArrayList<>();
    /**
     * termIds bound to this pad, loaded from preferences and replaced by each successful server
     * reply.
     */
    private List<String> listDeskIds = new ArrayList<>();
    /**
     * When true, a successful bind or unbind posts UPDATE_MAIN_TIPS and finishes the screen.
     */
    private boolean isFromMainTips = false;
    /**
     * Set in getDeskData. When true, areas are reread, the grid is reloaded, and getDeskTypes
     * clears the updateMainProduct flag.
     */
    boolean hasRefreshTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setContentView(R.layout.activity_bind_desk_pad);
        // Registered here so onEventMainThread receives desk updates; unregistered in onDestroy.
        EventBusHelp.register(this);
        currentDeskId = getIntent().getStringExtra("CURRENT_ID");
    }

    @Override
    protected void initViews() {
        recyclerView_desk_type = findViewById(R.id.recyclerView_desk_type);
        ll_check_all = findViewById(R.id.ll_check_all);
        iv_check = findViewById(R.id.iv_check);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView_desk = findViewById(R.id.recyclerView_desk);
        tv_bind_desk = findViewById(R.id.tv_bind_desk);
        tv_unbind_dsek = findViewById(R.id.tv_unbind_dsek);
        tv_bind_desk.setOnClickListener(this);
        tv_unbind_dsek.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_desk_type.setLayoutManager(linearLayoutManager);
        recyclerView_desk_type.setAdapter(deskTypePadAdapter = new DeskTypePadAdapter());
        deskTypePadAdapter.setOnPositionClickListener(this);
        //2列表
        gridLayoutManager = new GridLayoutManager(this, 7);
        // Seven-column grid of tables.
        recyclerView_desk.setLayoutManager(gridLayoutManager);
        recyclerView_desk.addItemDecoration(new GridItemDecoration(this,
                ContextCompat.getDrawable(this,R.drawable.product_driver_line_new)));
        recyclerView_desk.setAdapter(bindDeskInfoPadAdapter = new BindDeskInfoPadAdapter());
        bindDeskInfoPadAdapter.setOnItemClickListener(this);
        // Gives the adapter the field's list instance, so later in-place changes plus a notify are
        // enough to redraw.
        bindDeskInfoPadAdapter.setDataList(deskList);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // When DeskStateManager reports isCanRefresh, only the wait toast is shown.
                // Otherwise a full desk refresh is requested. finishRefresh runs in both branches
                // so the pull indicator always stops.
                if (DeskStateManager.getInstance().isCanRefresh()) {
                    toast(I18nUtils.getString(R.string.toast_please_five_s_refresh));
                    smartRefreshLayout.finishRefresh(true);
                } else {
                    DeskStateManager.getInstance().refreshAllDesk(true);
                    smartRefreshLayout.finishRefresh(true);
                }
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        //全选按钮
        ll_check_all.setOnClickListener(this);
        //重写标题同步按钮方法
        titleBarLayout.setRightTitleTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The title's right button is repurposed to resync areas from the server.
              syncDeskInfo();
            }
        });
    }

    @Override
    protected void initPageData() {
        super.initPageData();
        // Read before loading. Bound ids and the grid are loaded only when a user is logged in.
        isFromMainTips = getIntent().getBooleanExtra("isFromMainTips", false);
        if (LoginCtrl.getInstance().isLogin()) {
            getBindDeskLocal();
        }

    }

    /**
     * 同步桌台信息
     */
    private void syncDeskInfo(){
        // The dialog is closed whatever the callback status. The areas are then rebuilt from the
        // local store and the grid reloaded at the current tab. The new list object is handed to
        // the area adapter because getDeskTypes replaces it.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().loadDeskArea(true, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                getDeskTypes();
                onPositionClick(position);
                deskTypePadAdapter.setDataList(deskTypelList);
            }
        });
    }

    /**
     * 获取已绑定桌台列表（本地）
     */
    private void getBindDeskLocal(){
        // A missing or empty value leaves listDeskIds as the empty list it starts with. A JSON
        // array of strings becomes a list of termId strings.
        String deskStr = (String) SharedPreferencesUtil.get("padBindDeskIds",null);
        if (deskStr != null && deskStr.length() > 0){
            listDeskIds = GsonUtils.fromJson(deskStr, List.class);
        }
        getDeskData();
    }

    private void getDeskData() {
        DeskStateManager.getInstance().setStop(false);
        // True only in the order-product scene while ActivityManager's updateMainProduct flag is
        // set.
        hasRefreshTypes = ShopCartManager.getInstance().getSceneType() == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES && ActivityManager.getInstance().updateMainProduct;
        // Areas are reloaded when none are held yet or a refresh is forced. Otherwise the held
        // list is reused and only its first entry's name is localized again.
        if (deskTypelList == null || deskTypelList.size() < 1 || hasRefreshTypes) {
            getDeskTypes();
        } else {
            deskTypelList.get(0).setAreaName(I18nUtils.getString(R.string.reserve_desk_total));
        }
        deskTypePadAdapter.setRowCount(displayTypeCount);
        deskTypePadAdapter.setDataList(deskTypelList);
        // The grid is rebuilt only when it is empty or a refresh is forced; otherwise the existing
        // rows are just redrawn.
        if (deskList.isEmpty() || hasRefreshTypes) {
            onPositionClick(position);
        }
        bindDeskInfoPadAdapter.notifyDataSetChanged();
    }

    private void getDeskTypes() {
        // Each call replaces deskTypelList with a fresh list from the store.
        deskTypelList = SqliteProductManager.getInstance().findDeskAreas(ShopCartManager.getInstance().getSceneType());
        DeskStateManager.getInstance().refreshDeskTypeList(deskTypelList);
        DeskAreaModel deskAreaModel = new DeskAreaModel();
        deskAreaModel.setAreaName(I18nUtils.getString(R.string.reserve_desk_total));
        deskAreaModel.setDeskCount(-1L);
        deskAreaModel.setAreaId(0L);
        // Inserting the total entry at index 0 shifts every real area by one. Tab position 1 is
        // therefore the first stored area.
        deskTypelList.add(0, deskAreaModel);
        // Other screens receive the same list, including the total entry at index 0.
        EventBus.getDefault().post(new DeskMessage(MessageType.UPDATE_DESK_TYPE_LIST, deskTypelList));
        if (hasRefreshTypes) {
            ActivityManager.getInstance().updateMainProduct = false;
        }
    }

    /**
     * 根据区域类型，获取桌台列表-Room
     */
    private void getDeskListByDeskType() {
        // A position past the end, for example after the area list shrank, leaves the grid
        // unchanged.
        if (position >= deskTypelList.size()) {
            return;
        }
        if (refresh) return;
        refresh = true;
        deskTypePadAdapter.setSelectIndex(position);
        areaId = 0;
        // Position 0 keeps areaId at 0; any other tab uses that area's id.
        if (position > 0) {
            areaId = deskTypelList.get(position).getId();
        }
        deskList.clear();
        deskList.addAll(handleTableList());
        refresh = false;
        // Passes the bound ids so the adapter can mark bound tables.
        bindDeskInfoPadAdapter.setBindDeskList(listDeskIds);
        // The check-all row is shown only when this area has tables, and its state is then
        // recomputed.
        if (deskList.size() > 0) {
            ll_check_all.setVisibility(View.VISIBLE);
            //设置全选按钮是否选中
            updateCheckAll();
        } else {
            ll_check_all.setVisibility(View.GONE);
        }
    }


    /**
     * Works in two passes. The first maps every parent table by termId. The second folds child
     * tables into their parent and removes them from the list. For example, a parent with 2 seats,
     * amount 50 and state "01", plus a child with 3 seats, amount 20 and state "02", becomes one
     * entry with 5 seats, amount 70 and state "02". With duplicate termIds, the later parent wins
     * the map slot.
     */
    private List<DeskInfoModel> handleTableList() {
        List<DeskInfoModel> deskList = SqliteProductManager.getInstance().findDeskInfoList(true, areaId, null, null, ShopCartManager.getInstance().getSceneType());
        // A list iterator is used so children can be removed while iterating without a
        // concurrent-modification error.
        Iterator<DeskInfoModel> it = deskList.listIterator();
        Map<String, DeskInfoModel> parentTerMap = new HashMap<>(deskList.size());

        while (it.hasNext()) {
            DeskInfoModel it_Desk = it.next();

            if (!it_Desk.isChildDeskModel()) {
                parentTerMap.put(it_Desk.getTermId(), it_Desk);
            }
        }

        it = deskList.listIterator();

        while (it.hasNext()) {
            DeskInfoModel it_Desk = it.next();

            if (!it_Desk.isChildDeskModel()) {
                continue;
            }
            // A free child is dropped from the grid and adds nothing to its parent.
            if (it_Desk.isFreeStatus()) {
                it.remove();
                continue;
            }

            DeskInfoModel parTer = parentTerMap.get(it_Desk.getParentTermId());

            // A child whose parent is not in this area's list stays as its own grid entry.
            if (parTer == null) {
                continue;
            }
            parTer.subTableList.add(it_Desk);
            it.remove();
            parTer.setCurSeatNum(parTer.getCurSeatNum() + it_Desk.getCurSeatNum());
            parTer.setOrderAmt(parTer.getOrderAmt() + it_Desk.getOrderAmt());
            // A parent already in "02" keeps it. Otherwise a child's "02" or "01" is copied up, so
            // a later "01" child cannot overwrite an earlier "02".
            if (!"02".equals(parTer.getTableState())) {
                if ("02".equals(it_Desk.getTableState())) {
                    parTer.setTableState(it_Desk.getTableState());
                } else if ("01".equals(it_Desk.getTableState())) {
                    parTer.setTableState(it_Desk.getTableState());
                }
            }
        }
        // DeskStateManager receives the merged list, not the raw store rows.
        DeskStateManager.getInstance().updateDeskList(deskList);

        return deskList;
    }

    private void updateCheckAll() {
        // True only when every table in the current grid is selected. Callers reach here only with
        // at least one table shown.
        currentCheckSelect = true;
        for (int i = 0; i < deskList.size(); i++) {
            if (!(listSelectDeskInfoModel.contains(deskList.get(i)))) {
                currentCheckSelect = false;
                break;
            }
        }
        iv_check.setImageResource(currentCheckSelect ? R.mipmap.img_checkbox_checked : R.mipmap.img_checkbox_normal);
        //设置绑定、解绑按钮变化
        unBindDeskBtnListener();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; the switch below covers only this screen's
        // buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_unbind_dsek:
                //解绑
                bindOrUnBindDesk(false);
                break;
            case R.id.tv_bind_desk:
                //绑定
                bindOrUnBindDesk(true);
                break;
            case R.id.ll_check_all:
                //全选
                if (currentCheckSelect) {
                    // Unchecking removes only this area's tables from the selection; selections
                    // made in other areas are kept.
                    for (int i = 0; i < deskList.size(); i++) {
                        if (listSelectDeskInfoModel.contains(deskList.get(i))) {
                            listSelectDeskInfoModel.remove(deskList.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < deskList.size(); i++) {
                        if (!(listSelectDeskInfoModel.contains(deskList.get(i)))) {
                            listSelectDeskInfoModel.add(deskList.get(i));
                        }
                    }
                }
                // The flag is flipped after the lists change, so the icon matches the new state.
                currentCheckSelect = !currentCheckSelect;
                iv_check.setImageResource(currentCheckSelect ? R.mipmap.img_checkbox_checked : R.mipmap.img_checkbox_normal);
                bindDeskInfoPadAdapter.setSelectTable(listSelectDeskInfoModel);
                break;
        }
    }


    /**
     * 设置绑定、解绑按钮变化
     */
    public void unBindDeskBtnListener() {
        // The unbind button looks active when at least one selected table is already bound. This
        // changes only its style, not whether it can be clicked.
        boolean selectHaveBind = false;
        for (int i = 0; i < listSelectDeskInfoModel.size(); i++) {
            if (listDeskIds.contains(listSelectDeskInfoModel.get(i).getTermId())) {
                selectHaveBind = true;
                break;
            }
        }

        tv_unbind_dsek.setBackgroundResource(selectHaveBind ? R.drawable.bg_white_071a31_25 : R.drawable.bg_white_999999_25);
        tv_unbind_dsek.setTextColor(selectHaveBind ? getResources().getColor(R.color.color_071a31) : getResources().getColor(R.color.color_999999));
    }


    /**
     * 绑定、解绑桌台
     *
     * @param isBind
     */
    private void bindOrUnBindDesk(boolean isBind) {
        // An empty selection shows a toast and sends nothing.
        if (listSelectDeskInfoModel.size() == 0) {
            toast(I18nUtils.getString(R.string.mei_you_xuan_ze_de_zhuo_tai));
            return;
        }

        if (isBind) {
            //选择的桌台被其他PDA已经绑定
            boolean selectHaveBind = false;
            for (int i = 0; i < listSelectDeskInfoModel.size(); i++) {
                if (listDeskIds.contains(listSelectDeskInfoModel.get(i).getTermId())) {
                    selectHaveBind = true;
                    break;
                }
            }
        } else {
            //选择没有绑定的桌台
            boolean selectHaveBind = true;
            for (int i = 0; i < listSelectDeskInfoModel.size(); i++) {
                if (!(listDeskIds.contains(listSelectDeskInfoModel.get(i).getTermId()))) {
                    selectHaveBind = false;
                    break;
                }
            }
        }
        // Each selected table, including tables picked in other areas, is sent as its termId and
        // serial number.
        List<BindDeskModel> bindDeskList = new ArrayList<>();
        for (DeskInfoModel deskInfoModel : listSelectDeskInfoModel) {
            bindDeskList.add(new BindDeskModel(deskInfoModel.getTermId(), deskInfoModel.getTmSerialNo()));
        }
        // Every path through the callback below closes this dialog.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().saasBindDesk(isBind, bindDeskList, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    // With no reply body, listDeskIds is kept as is, but the selection is still
                    // cleared and the cache is updated.
                    if (status.obj != null) {
                        try {
                            List<String> newDeskIds = new ArrayList<>();
                            String content = status.obj.toString();
                            // Each array element's termId becomes a bound id; a missing key gives
                            // an empty string through optString. Any exception turns the call into
                            // a failure toast and returns before the selection is cleared.
                            JSONArray jsonArray = new JSONArray(content);
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    String termId = jsonObject.optString("termId");
                                    newDeskIds.add(termId);
                                }
                            }
                            // The reply replaces the whole bound list rather than being merged
                            // into it.
                            listDeskIds.clear();
                            listDeskIds.addAll(newDeskIds);
                        } catch (Exception e) {
                            e.printStackTrace();
                            status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu) + e.getMessage();
                            status.success = false;
                            toast(status.msg);
                            ActivityManager.getInstance().dismissDialog();
                            return;
                        }
                    }
                    // The selection is cleared before reloading the current tab, so the grid shows
                    // the new bound marks with nothing selected.
                    listSelectDeskInfoModel.clear();
                    onPositionClick(position);
                    // finish() does not end this callback; the caching and messages below still
                    // run.
                    if (isFromMainTips){
                        //刷新主界面
                        EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_MAIN_TIPS));
                        finish();
                    }
                    // A non-empty list is cached. An empty one removes the key so the next open
                    // starts with no bound tables.
                    if (!listDeskIds.isEmpty()){
                        SharedPreferencesUtil.put("padBindDeskIds", GsonUtils.toJson(listDeskIds));
                        if (!listDeskIds.contains(currentDeskId)){
                            //已绑定的桌台不包含当前桌台时，跳入默认桌台
                            EventBusHelp.post(new BaseMessage(MessageType.CLEAN_LOCAL_DESK));
                        }
                    }else {
                        //当桌台解绑完，清空缓存，进入默认桌台界面
                        SharedPreferencesUtil.remove("padBindDeskIds");
                        EventBusHelp.post(new BaseMessage(MessageType.CLEAN_LOCAL_DESK));
                    }
                    toast(I18nUtils.getString(R.string.cao_zuo_cheng_gong_4));
                }else {
                    toast(status.msg);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stop flag follows the screen: cleared while visible here and set again in onPause.
        DeskStateManager.getInstance().setStop(false);
        ViewHelps.getScreen(getActivity());
    }


    @Override
    public void onPause() {
        super.onPause();
        DeskStateManager.getInstance().setStop(true);
    }

    @Override
    public void onPositionClick(int position) {
        // Stores the tab before reloading, because getDeskListByDeskType reads the field.
        this.position = position;
        getDeskListByDeskType();
    }


    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {
        // Toggles the tapped table in the selection, then refreshes the check-all icon and the
        // unbind style.
        if (listSelectDeskInfoModel.contains(deskList.get(position))) {
            listSelectDeskInfoModel.remove(deskList.get(position));
        } else {
            listSelectDeskInfoModel.add(deskList.get(position));
        }
        bindDeskInfoPadAdapter.setSelectTable(listSelectDeskInfoModel);
        updateCheckAll();
    }

    /**
     * Message事件
     *
     * @param message
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        switch (message.what) {
            // Both update types rebuild the areas and reload the grid the same way the sync button
            // does.
            case MessageType.UPDATE_DESK:
            case MessageType.UPDATE_DESK_INFO:
                Log.d(TAG, getClass().getSimpleName() + " 更新桌台信息");
                getDeskTypes();
                onPositionClick(position);
                deskTypePadAdapter.setDataList(deskTypelList);
                break;
        }

    }

    @Override
    protected boolean onBackAction() {
        // The main screen is told to refresh its tips before the base back handling runs.
        EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_MAIN_TIPS));
        return super.onBackAction();
    }

    /**
     * Starts this screen and passes the table currently in use as CURRENT_ID.
     */
    public static void toThere(Activity activity,String deskId) {
        Intent intent = new Intent(activity, BindDeskPadActivity.class);
        intent.putExtra("CURRENT_ID",deskId);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so no events reach a destroyed screen.
        EventBusHelp.unregister(this);
    }

}
