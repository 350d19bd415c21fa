/*
 * Lets the user pick dining tables from a grid filtered by area tabs, for an action chosen by
 * dialogType: choosing a table when ordering (0), merging orders (2), moving a table with a
 * quantity of goods (3) or cloning (4). initView sets the mode flags isChangeTable and
 * singleSelect, which decide whether a click moves a single selection or toggles the desk's
 * membership in selectList. Picking an area tab reloads deskList from SqliteProductManager in
 * place and restores earlier selections by id. Confirm hands the last clicked desk to
 * OnConfrimListener, while multi-selections are read with getSelectList; dismiss clears the
 * selected flag of every desk.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DeskNameAdapter;
import com.talvatia.pay.saas.adapter.DeskTypeSimpleAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.InitDiglogParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择餐桌
 */
public class PickTableDialog extends Dialog {

    /**
     * Created on the first touch of the count field and reused afterwards.
     */
    private KeyBoardDialog keyBoardDialog = null;

    private int dialogType = 0;

    /**
     * Current quantity for a move-table action. It starts at initCount, which is also its upper
     * bound for the plus button and the keyboard.
     */
    private double count = 0;

    private List<DeskAreaModel> deskTypelList;
    private List<DeskInfoModel> deskList;

    /**
     * Holds desk objects in the order they were toggled on; it is only filled when isChangeTable
     * is false.
     */
    private List<DeskInfoModel> selectList = new ArrayList<DeskInfoModel>();//选择的多桌
    private RecyclerView deskTypeListView, deskGridView;
    private DeskInfoModel selectModel;
    /**
     * true means a click clears every other desk and selects the clicked one; false means a click
     * toggles the desk in selectList. It stays true for dialogType 3 and for any type the switch
     * in initView does not list.
     */
    private boolean isChangeTable = true;
    private long areaId = 0;
    private GridLayoutManager gridLayoutManager;
    private DeskTypeSimpleAdapter deskTypeAdapter;
    private DeskNameAdapter deskNameAdapter;
    private NoDataView noDataView;
    private String toastTxt = "";
    private TextView addCountTv, removeCountTv, goodsNameTv;
    private View addLy;
    private double initCount = 0;
    private TextView tvConfrim, tvCancel;
    private String goodsName = "";
    private EditText countEt;
    /**
     * Makes positionClickListener ignore a second tab click while a reload is in progress.
     */
    private boolean refresh = false;
    private boolean isPartCount = true;
    private boolean singleSelect = true;
    private boolean isBatch = false;
    private Context context;

    public void setOnConfrimListener(OnConfrimListener onConfrimListener) {
        this.onConfrimListener = onConfrimListener;
    }

    private LinearLayout printCheckLl;
    private DeskInfoModel tagertModel;//移台目标

    public interface OnConfrimListener {
        void onConfirm(DeskInfoModel model);
    }

    private OnConfrimListener onConfrimListener;

    private String[] deskStatus;

    public PickTableDialog(Context context, InitDiglogParams params) {
        this(context, params, R.style.fullDialog);
    }

    /**
     * deskTypelList must not be null, since each area name is logged here. deskList is the
     * caller's own list object, so later reloads and dismiss also change the list held in params.
     */
    public PickTableDialog(Context context, InitDiglogParams params, int style) {
        super(context, style);
        this.deskTypelList = params.deskTypelList;
        for (DeskAreaModel areaModel : deskTypelList) {
            XLog.d("name:" + areaModel.getAreaName());
        }
        this.deskList = params.deskList;
        this.dialogType = params.dialogType;
        this.deskStatus = params.getDeskStatus();
        this.tagertModel = params.tagertModel;
        initCount = params.count;
        this.count = initCount;
        this.goodsName = params.str;
        this.isPartCount = params.isPartCount;
        this.isBatch = params.isBatch;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_desk_new);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        printCheckLl = findViewById(R.id.printCheckLl);
        tvCancel = findViewById(R.id.cancelTv);
        tvConfrim = findViewById(R.id.confrimTv);
        noDataView = findViewById(R.id.noDataView);
        noDataView.setNoDataTv(I18nUtils.getString(R.string.desk_no_select));
        addLy = findViewById(R.id.addLy);
        goodsNameTv = findViewById(R.id.goodsNameTv);

        tvConfrim.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(onClickListener);
        tvConfrim.setSelected(false);
        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        countEt = findViewById(R.id.countEt);
        countEt.setOnTouchListener(onTouchListener);

        addCountTv.setOnClickListener(onClickListener);
        removeCountTv.setOnClickListener(onClickListener);
        printCb = findViewById(R.id.printCb);
        printCb.setVisibility(View.GONE);
        printCheckLl.setVisibility(View.GONE);
        // Values other than 0, 2, 3 and 4 skip every case and keep the field defaults:
        // isChangeTable and singleSelect stay true and addLy keeps the visibility set in the
        // layout.
        switch (dialogType) {
            case 0://点餐时选择餐桌
                tvConfrim.setText(I18nUtils.getString(R.string.que_ding));
                addLy.setVisibility(View.GONE);
                isChangeTable = false;
                singleSelect = true;
                toastTxt = I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai);
                break;

            case 2://合单
                tvConfrim.setText(getContext().getString(R.string.confirm_merge_order));
                addLy.setVisibility(View.GONE);
                isChangeTable = false;
                singleSelect = false;
                toastTxt = I18nUtils.getString(R.string.qing_xuan_ze_he_dan_zhuo_tai);
                break;
            case 3://转台
                addLy.setVisibility(View.VISIBLE);
                goodsNameTv.setText(goodsName);
                // The text watcher is attached before setText, so the initial formatted count
                // already passes through onTextChangeListener. Only this mode reacts to typed
                // quantities.
                countEt.addTextChangedListener(onTextChangeListener);
                countEt.setText(StringHelp.formatDoubleCount(initCount));
                toastTxt = I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai);
                isChangeTable = true;
                tvConfrim.setText(getContext().getString(R.string.confirm_move_table));
                break;
            case 4://复制
                tvConfrim.setText(getContext().getString(R.string.confirm_desk_clone));
                addLy.setVisibility(View.GONE);
                isChangeTable = false;
                singleSelect = false;
                toastTxt = I18nUtils.getString(R.string.qing_xuan_ze_fu_zhi_de_zhuo_tai_ke_duo_xuan);
                break;
        }

        deskTypeListView = findViewById(R.id.deskTypeListView);
        deskGridView = findViewById(R.id.deskGridView);

        LinearLayoutManager layrManger = new LinearLayoutManager(getContext());
        layrManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        deskTypeListView.setLayoutManager(layrManger);
        deskTypeAdapter = new DeskTypeSimpleAdapter(getContext());
        deskTypeListView.setAdapter(deskTypeAdapter);
        deskTypeAdapter.setDataList(deskTypelList);
        deskTypeAdapter.setOnPositionClickListener(positionClickListener);


        // Three desks per row.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        deskGridView.setLayoutManager(gridLayoutManager);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(getContext(), ContextCompat.getDrawable(getContext(), R.drawable.product_driver_line_new));
        deskGridView.addItemDecoration(gridItemDecoration);
        // singleSelect is passed here, after the switch above has set it for the current
        // dialogType.
        deskNameAdapter = new DeskNameAdapter(getContext(), deskList, singleSelect);
        deskGridView.setAdapter(deskNameAdapter);
        deskNameAdapter.setOnItemClickListener(onItemClickListener);
        showOrHideView();

        // When partial counts are not allowed, the quantity stays at the full initCount; for a
        // batch the field is hidden entirely.
        if (!isPartCount) {
            countEt.setEnabled(false);
            addCountTv.setVisibility(View.INVISIBLE);
            removeCountTv.setVisibility(View.INVISIBLE);
            if (isBatch) {
                countEt.setVisibility(View.INVISIBLE);
            }
        }
        findViewById(R.id.printCheckLl).setOnClickListener(onClickListener);

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.printCheckLl://选择打印
                    if (printCb.isChecked()) {
                        printCb.setChecked(false);
                    } else {
                        printCb.setChecked(true);
                    }
                    break;
                case R.id.removeCountTv://减数
                    // The minus button stops once count is 1 or less, so from 3 it goes to 2, then
                    // 1, and stays there; from 1.5 it goes to 0.5. In mode 3, setting the text
                    // fires the text listener again, which parses the same value back into count.
                    if (count > 1) {
                        count--;
                    }
                    countEt.setText(StringHelp.formatDoubleCount(count));
                    break;
                case R.id.addCountTv://加数
                    // The plus button never passes initCount: with initCount 3 and count 2.5,
                    // count becomes min(3.5, 3) = 3.
                    if (count >= initCount) {
                        return;
                    }
                    count = Math.min(count + 1, initCount);
                    countEt.setText(StringHelp.formatDoubleCount(count));
                    break;
                case R.id.cancelTv:
                    if(ClickUtils.isFastDoubleClick()){
                        return;
                    }
                    dismiss();
                    break;
                case R.id.confrimTv:
                    if(ClickUtils.isFastDoubleClick()){
                        return;
                    }
                    // Confirm needs a listener and a picked desk. Only the last clicked desk is
                    // passed; multi-select results are read through getSelectList. The button is
                    // disabled afterwards and this class never enables it again.
                    if (onConfrimListener != null) {
                        if (selectModel == null || !selectModel.isSelect() && selectList.isEmpty()) {
                            AppInfoUtils.toast(toastTxt);
                            return;
                        }
                        onConfrimListener.onConfirm(selectModel);
                        tvConfrim.setEnabled(false);
                    }
                    break;
            }

        }
    };

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(final int position, RecyclerView.Adapter adapter) {
            // Desks are matched by table id rather than by object, so every desk that shares the
            // clicked desk's table id is handled.
            selectModel = deskList.get(position);
            for(DeskInfoModel model : deskList){
                if(model.getTableId() != selectModel.getTableId()){
                    // In move-table mode every other desk is deselected, which leaves a single
                    // selection.
                    if(isChangeTable){
                        model.setSelect(false);
                    }
                    continue;
                }

                // Multi-select toggle: clicking desk A adds it to selectList and highlights
                // confirm; clicking A again removes it, and with an empty list confirm is no
                // longer highlighted. The loop stops after the first match.
                if (!isChangeTable) {
                    if (selectList.contains(selectModel)) {
                        selectList.remove(selectModel);
                        selectModel.setSelect(false);
                    } else {
                        selectModel.setSelect(true);
                        selectList.add(selectModel);
                    }
                    tvConfrim.setSelected(selectList.size() > 0);
                    break;
                } else {
                    selectModel.setSelect(true);
                    tvConfrim.setSelected(true);
                }

            }
            // Hands the same list back to the adapter so that the new selected flags are drawn.
            deskNameAdapter.setDataList(deskList);
        }
    };


    DeskTypeSimpleAdapter.OnPositionClickListener positionClickListener = new DeskTypeSimpleAdapter.OnPositionClickListener() {
        @Override
        public void onPositionClick(int position) {
            // Tab 0 queries with areaId 0 and takes no area id from the list; every other tab
            // queries with its own area's id.
            if (position >= deskTypelList.size()) {
                return;
            }
            if (refresh) {
                return;
            }
            refresh = true;
            deskTypeAdapter.setSelectIndex(position);
            areaId = 0;
            if (position > 0) {
                areaId = deskTypelList.get(position).getId();
            }
            // The list is cleared and refilled in place, so the object held by params and by this
            // dialog now holds the new rows.
            deskList.clear();
            String termId = null;
            // When a target desk exists, its termId is passed to the query; otherwise null is
            // passed.
            if (tagertModel!=null) {
                termId = tagertModel.getTermId();
            }
            deskList.addAll(SqliteProductManager.getInstance().findDeskInfoList(areaId, termId, "0",
                    ShopCartManager.getInstance().getSceneType(), deskStatus));
            /*
             * 如果切换回来  还原选中的餐桌
             * */
            if (!deskList.isEmpty()) {
                // Reloaded rows are new objects, so earlier choices are marked again by matching
                // getId against selectList and against the last clicked desk.
                if (!selectList.isEmpty()) {
                    for (DeskInfoModel listModel : deskList) {
                        for (DeskInfoModel infoModel : selectList) {
                            if (infoModel.getId() == listModel.getId()) {
                                listModel.setSelect(true);
                                break;
                            }
                        }
                    }
                }
                if (selectModel != null && selectModel.isSelect()) {
                    for (DeskInfoModel deskInfoModel : deskList) {
                        if (selectModel.getId() == deskInfoModel.getId()) {
                            deskInfoModel.setSelect(true);
                            break;
                        }
                    }
                }
            }
            showOrHideView();
            deskNameAdapter.notifyDataSetChanged();
            // Cleared only after the reload and redraw have finished.
            refresh = false;
        }
    };

    /**
     * Returns the live list, not a copy, so changes made by later clicks show through it.
     */
    public List<DeskInfoModel> getSelectList() {
        return selectList;
    }

    @Override
    public void dismiss() {
        // Selected flags live on the desk objects themselves, which belong to the caller's list,
        // so they are reset before the dialog closes.
        for(DeskInfoModel model : deskList){
            model.setSelect(false);
        }
        super.dismiss();
    }

    CheckBox printCb;

    private void showOrHideView() {
        noDataView.setVisibility((deskList.size() > 0) ? View.GONE : View.VISIBLE);
        deskGridView.setVisibility(deskList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    OnTextChangeListener onTextChangeListener = new OnTextChangeListener() {
        @Override
        public void onTextChange(String str) {
            // An empty field means a quantity of 0; text that is not a number makes Double.valueOf
            // throw NumberFormatException.
            if (TextUtils.isEmpty(str)) {
                count = 0;
            } else {
                count = Double.valueOf(str);
            }
        }
    };
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (v == countEt) {
                    if (keyBoardDialog == null) {
                        // The cast requires the constructor's context to be an Activity; any other
                        // Context throws ClassCastException here.
                        keyBoardDialog = new KeyBoardDialog((Activity) context, countEt, SceneType.NORMAL);
                    }
                    // The keyboard set up below limits input to the range from 0 to the formatted
                    // initCount.
                    countEt.setFocusable(true);
                    //绑定输入框
                    keyBoardDialog.setEtCurrentShow(countEt).
                            //最大值
                                    setMaxNumber(StringHelp.formatDoubleCount(initCount)).
                            //最小值
                                    setMinNumber("0").
                            //每次点击输入框时input是否选中原有的文字
                                    setEtFirstSelected(true).
                            //键盘场景切换
                                    changeSceneType(SceneType.NORMAL).
                            //要展示的键盘类型
                                    creat(KeyBoardDialogType.POP_BUBBLE).
                                    //是否要限制键盘在dialog上的范围
                                            setInDialog(true).
                                    //是否为库存输入
                                            setStockInput(true).
                                    //设置对应参数
                                            setGravity(Gravity.TOP).setBubbleOffset(DisplayUtil.dp2px(165)).show();
                }
            }
            // Returning false leaves the touch to the EditText's own handling.
            return false;
        }
    };
}
