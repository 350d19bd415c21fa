/*
 * Shows a full-screen dialog that collects the details for opening one or more restaurant desks,
 * or, when actionType is "ca_25", for adding per-category guest lines to the shop cart. The
 * constructor loads the menu list, with a standard entry at index 0, and matches any preset
 * standard model. initView then builds the panels for the chosen mode. Choosing a menu, changing
 * row counts and typing into the number pad update shared fields: levelProductModel,
 * levelUserList, guestsCount and depositAmt. Pressing the open button validates these fields, then
 * calls saasOpenDesk for each desk and, when detail lines exist, saasCreateOrder, before handing
 * the result to the caller's listener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.TableLevelProductAdapter;
import com.talvatia.pay.saas.adapter.TableLevelUserAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.FyCustomerManager;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DepositConfigModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.LevelProductModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.SelectDeskParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TableDepositLevelDialog extends BaseDialog implements View.OnClickListener, OnScannerListener {
    private static final String TAG = "TableDepositLevelDialog";

    TextView depositAmtEt;
    TextView rightTextView;
    TextView openCashierTv;
    TextView phoneEt;
    TextView openDeskBtn;
    TextView timeTv;
    TextView seatNumEt;
    TextView titleTv;
    TextView titleSubTv;
    TextView deskNameTv;
    TextView levelNameTv;
    TextView levelUserTv;
    TextView deskRemakeTv;
    RemarkLayout remarkLayout;
    EditText manEt;
    EditText remakeEt;
    NumKeyboardView numKeyboardView;
    GridView levelGridView;
    TableLevelProductAdapter levelProductAdapter;
    TableLevelUserAdapter levelUserAdapter;
    ListView userListView;
    View secondRootLayout;
    View infoFLow;
    View payInfoFlow;
    View levelNameLayout;
    View levelUserLayout;
    View seatNumLayout;
    View cashierLayout;
    View depositLayout;
    View remakeLayout;
    View timeLayout;
    View msgLayout;

    /**
     * The Activity cast from the context in the four-argument constructor. It is used to hide soft
     * keyboards. The other constructors leave it null.
     */
    private Activity activity;
    /**
     * Chooses the dialog mode. "ca_25" switches to cart mode and "ca_26" makes showLevelProduct
     * copy counts from orderModel. initView replaces a null value with "" so that switch
     * statements on it cannot throw.
     */
    private String actionType;
    /**
     * Set only when deskList holds exactly one desk. The single-desk open path, openDeskSuccess
     * and depositPaySuccess all read it.
     */
    DeskInfoModel deskInfoModel;
    List<DeskInfoModel> deskList;
    OnDataListener listener;
    OrderModel orderModel;// 订台的单
    /**
     * Starts from the caller's result and is recomputed by changeGuestsCount. When the open button
     * is pressed, it is replaced by the amount parsed from the deposit field, so manual edits
     * there take effect.
     */
    long depositAmt;
    /**
     * Kept between 0 and 9999 by changeGuestsCount. updateSubTitle first sets it to 1, and
     * updateSeatNum sets it to the sum of row counts.
     */
    long guestsCount;
    private OrderModel depositOrderModel;
    private PayTypeModel payTypeModel;
    /**
     * The selected menu entry. It stays null until the constructor finds a match or
     * updateLevelProduct(int) picks one, and checckTableLevelInfo refuses to continue while it is
     * null.
     */
    LevelProductModel levelProductModel;
    /**
     * Rebuilt by checckTableLevelInfo with one entry per guest row whose count is positive.
     * openDesk, addTableLevelUser and addDetailStandardModel read it afterwards. Every desk opened
     * in one pass shares this same list instance.
     */
    List<DetailStandardModel> detailStandardList;
    /**
     * The constructor replaces this list with the stored level products and puts a standard-menu
     * entry at index 0.
     */
    protected List<LevelProductModel> levelProductList = new ArrayList<>(10);
    /**
     * Holds the selected product's own row objects, so count changes made through the adapter land
     * on those models. showLevelProduct rebuilds this list and the map below together.
     */
    protected List<LevelProductModel.MealUserInfoModel> levelUserList = new ArrayList<>(10);
    /**
     * Indexes the rows by meal standard id, so the cart and order loaders can set counts without
     * scanning the list.
     */
    protected HashMap<Long, LevelProductModel.MealUserInfoModel> levelUserMap = new HashMap<>(10);
    int selectProductIndex;

    /**
     * Cleared in "ca_25" mode. This hides the deposit row and stops changeGuestsCount from
     * recalculating depositAmt.
     */
    boolean isCanDepositAmt = true;
    /**
     * Parallel to timeDurationList: timeList.get(i) is the label for timeDurationList.get(i)
     * milliseconds. initTimeData inserts into both lists at the same index to keep them aligned.
     */
    List<String> timeList = new ArrayList<>();
    List<Long> timeDurationList = new ArrayList<>();

    public TableDepositLevelDialog(Context context) {
        super(context);
    }

    public TableDepositLevelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TableDepositLevelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * True except in "ca_25" mode. It routes the open button to openDeskInfo and lets
     * openDeskSuccess post the desk selection.
     */
    private boolean isTableOpen = true;

    /**
     * The context must be an Activity because of the cast. This runs before onCreate, so the
     * standard-model match below only sets fields and touches no views. Any null or missing value
     * in deskResult is used as it stands.
     */
    public TableDepositLevelDialog(Context context, SelectDeskParams.SelectDeskResult deskResult, OnDataListener listener) {
        super(context, R.style.fullDialog);
        this.activity = (Activity) context;
        this.deskList = deskResult.selectList;
        this.actionType = deskResult.actionType;
        this.listener = listener;
        this.hasInputEdit = true;
        this.depositAmt = deskResult.depositAmt;
        this.orderModel = deskResult.orderModel;
        LevelProductModel productModel = new LevelProductModel();
        productModel.setGoodsName(I18nUtils.getString(R.string.biao_zhun_cai_dan));
        this.levelProductList = SqliteProductManager.getInstance().getLevelProductList();
        this.levelProductList.add(0, productModel);
        // Finds the menu entry whose goods id equals the preset standard model's. initView uses
        // the result to decide whether a default entry must be picked.
        updateLevelProduct(deskResult.standardModel);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_table_deposit_level_layout);
        initView();
    }

    /**
     * The adapters are attached before the actionType switch because updateLevelProduct(int) reads
     * levelProductAdapter.getItem and showLevelProduct refreshes levelUserAdapter. Running the
     * switch earlier would hit null adapters.
     */
    private void initView() {
        secondRootLayout = findViewById(R.id.secondRootLayout);
        infoFLow = findViewById(R.id.infoFLow);
        titleTv = findViewById(R.id.titleTv);
        titleSubTv = findViewById(R.id.titleSubTv);
        rightTextView = findViewById(R.id.rightTextView);
        levelGridView = findViewById(R.id.levelGridView);
        userListView = findViewById(R.id.userListView);
        msgLayout = findViewById(R.id.msgLayout);
        msgLayout.setVisibility(View.GONE);

        numKeyboardView = findViewById(R.id.numKeyboardView);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(0);
        numKeyboardView.getConfig().setShowConfirm(false);
        remarkLayout = findViewById(R.id.remarkLayout);
        remarkLayout.initData("11", null);
        levelNameTv = findViewById(R.id.levelNameTv);
        levelUserTv = findViewById(R.id.levelUserTv);
        deskNameTv = findViewById(R.id.deskNameTv);
        depositAmtEt = findViewById(R.id.depositAmtEt);
        seatNumEt = findViewById(R.id.seatNumEt);
        deskRemakeTv = findViewById(R.id.deskRemakeTv);
        openCashierTv = findViewById(R.id.openCashierTv);
        // Shows the logged-in cashier's id. openDeskInfo later copies this text into each desk's
        // openCashierId.
        openCashierTv.setText(LoginCtrl.getInstance().getUserModel().getCashierId());
        timeTv = findViewById(R.id.timeTv);

        levelNameLayout = findViewById(R.id.levelNameLayout);
        levelUserLayout = findViewById(R.id.levelUserLayout);
        seatNumLayout = findViewById(R.id.seatNumLayout);
        cashierLayout = findViewById(R.id.cashierLayout);
        depositLayout = findViewById(R.id.depositLayout);
        remakeLayout = findViewById(R.id.remakeLayout);
        timeLayout = findViewById(R.id.timeLayout);
        levelNameLayout.setOnClickListener(this);
        levelUserLayout.setOnClickListener(this);
        depositLayout.setOnClickListener(this);
        seatNumLayout.setOnClickListener(this);
        cashierLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        remakeLayout.setOnClickListener(this);

        // These buttons use onCountListener rather than this dialog's onClick, so they are not
        // subject to the fast double-click guard.
        findViewById(R.id.addBtn).setOnClickListener(onCountListener);
        findViewById(R.id.removeBtn).setOnClickListener(onCountListener);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        openDeskBtn = findViewById(R.id.openDeskBtn);
        openDeskBtn.setOnClickListener(this);

        levelProductAdapter = new TableLevelProductAdapter(getContext());
        levelProductAdapter.setList(levelProductList);
        levelGridView.setAdapter(levelProductAdapter);

        // Picking a menu cell goes through the index overload, which resets the chosen product
        // before its rows are shown.
        levelGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                updateLevelProduct(position);
            }
        });

        levelUserAdapter = new TableLevelUserAdapter(getContext());
        levelUserAdapter.setList(levelUserList);
        userListView.setAdapter(levelUserAdapter);
        // Any change to a row count recomputes guestsCount, the row summary and, where it applies,
        // the deposit.
        levelUserAdapter.setCallback(new Callback() {
            @Override
            public void onCallback(boolean success, String msg, Object data) {
                updateSeatNum();
            }
        });
        payInfoFlow = findViewById(R.id.payInfoFlow);
        findViewById(R.id.cancelPayBtn).setOnClickListener(this);
        findViewById(R.id.payBtn).setOnClickListener(this);

        manEt = findViewById(R.id.manEt);
        phoneEt = findViewById(R.id.phoneEt);
        phoneEt.setOnClickListener(this);
        remakeEt = findViewById(R.id.remakeEt);
        remakeEt.setOnClickListener(this);
        // Switching on a null String throws NullPointerException, so a missing action type becomes
        // "" and falls to the default branch.
        if (actionType == null) {
            actionType = "";
        }
        switch (actionType) {
            // Cart mode: no desk is opened. The seat, cashier, time and remark rows, the left
            // panel and the deposit row are hidden, and the dialog narrows to 350 dp. Rows are
            // loaded from the cart's new products, with the guest-row picker showing first.
            case "ca_25":
                titleTv.setText(I18nUtils.getString(R.string.xin_zeng_can_biao));
                isCanDepositAmt = false;
                isTableOpen = false;

                seatNumLayout.setVisibility(View.GONE);
                cashierLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                remakeLayout.setVisibility(View.GONE);

                rightTextView.setVisibility(View.GONE);

                openDeskBtn.setText(BaseLanguage.confirm);

                findViewById(R.id.lineView).setVisibility(View.GONE);
                findViewById(R.id.leftLayout).setVisibility(View.GONE);
                secondRootLayout.getLayoutParams().width = AppInfoUtils.dipToPx(350);
                showPayInfoView(false);
                showLevelProduct();
                showRightView(levelUserLayout);
                break;
            default:
                showPayInfoView(false);
                showRightView(levelNameLayout);
                // Keeps a product already chosen from the booked order. Otherwise preselects index 1,
                // the first stored product after the standard entry. When only the standard entry
                // exists, updateLevelProduct falls back to 0.
                if (levelProductModel != null) {
                    showLevelProduct();
                } else {
                    updateLevelProduct(1);
                }
                break;
        }
        XLog.d("TableDepositLevelDialog actionType=" + actionType + " title=" + titleTv.getText() + " deskList=" + deskList);
        // With several desks deskInfoModel stays null. The multi-desk path writes to each desk in
        // deskList instead.
        if (deskList.size() == 1) {
            deskInfoModel = deskList.get(0);
        }
        if (!isCanDepositAmt) {
            depositLayout.setVisibility(View.GONE);
        }
        // Order matters here. updateSubTitle resets guestsCount to 1, changeGuestsCount then
        // displays that count and computes the starting deposit, and initTimeData picks the
        // default dining time.
        updateSubTitle();
        changeGuestsCount();
        initTimeData();
    }

    public boolean isMoreDeskList() {
        return deskList.size() > 1;
    }

    /**
     * Joins desk names with commas and drops the trailing comma, adding brackets only for several
     * desks. For example, desks A and B give "(A,B)", desk A alone gives "A", and an empty list
     * gives "". It also resets guestsCount to 1.
     */
    private void updateSubTitle() {
        guestsCount = 1;

        StringBuilder builder = new StringBuilder();
        if (isMoreDeskList()) {
            builder.append("(");
        }
        for (DeskInfoModel deskInfoModel : deskList) {
            builder.append(deskInfoModel.getTableNm());
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }
        if (isMoreDeskList()) {
            builder.append(")");
        }
        titleSubTv.setText(builder.toString());
    }

    /**
     * Builds the same name text as updateSubTitle, followed by a blank line and depositAmt
     * formatted with a currency symbol, for the payment panel.
     */
    private void updateTableName() {
        StringBuilder builder = new StringBuilder();
        if (isMoreDeskList()) {
            builder.append("(");
        }
        for (DeskInfoModel deskInfoModel : deskList) {
            builder.append(deskInfoModel.getTableNm());
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }
        if (isMoreDeskList()) {
            builder.append(")");
        }
        builder.append("\n\n").append(StringUtil.formatSymbolMoneyFen(depositAmt));
        deskNameTv.setText(builder.toString());
    }

    private void showPayInfoView(boolean isShowPay) {
        if (isShowPay) {
            infoFLow.setVisibility(View.GONE);
            payInfoFlow.setVisibility(View.VISIBLE);
            updateTableName();
        } else {
            infoFLow.setVisibility(View.VISIBLE);
            payInfoFlow.setVisibility(View.GONE);
        }
    }

    /**
     * After the window is shown, the soft keyboard for the remark field is hidden.
     */
    @Override
    public void show() {
        super.show();
        KeyboardUtils.hideInput(remakeEt, getContext());
    }

    /**
     * A position past the end falls back to 0, the standard entry. For example, when only the
     * standard entry exists, position 1 becomes 0. If getItem throws, the exception is swallowed
     * and the previous levelProductModel is kept. reset() is then called on the chosen model
     * before its rows are shown.
     */
    private void updateLevelProduct(int position) {
        if (position >= levelProductList.size()) {
            position = 0;
        }
        try {
            levelProductModel = levelProductAdapter.getItem(position);
        } catch (Exception e) {
        }
        selectProductIndex = position;
        levelProductModel.reset();
        showLevelProduct();
    }

    /**
     * Searches linearly by goods id and stops at the first match. With no match, levelProductModel
     * is left unchanged, and index ends equal to the list size: for example, 4 for a four-entry
     * list. initView's fallback to updateLevelProduct(1) then overwrites that index.
     */
    private void updateLevelProduct(DetailStandardModel standardModel) {
        if (standardModel == null) {
            return;
        }
        if (levelProductList.isEmpty()) {
            return;
        }
        int index = 0;
        for (LevelProductModel productModel : levelProductList) {
            if (productModel.getGoodsId() == standardModel.getGoodsId()) {
                levelProductModel = productModel;
                break;
            }
            index++;
        }
        selectProductIndex = index;
    }

    /**
     * Rebuilds the row list and map from the selected product. For a normal menu, the guest-row
     * and dining-time rows are hidden. In "ca_25" or "ca_26" mode, existing counts are then copied
     * in from the cart or the booked order.
     */
    private void showLevelProduct() {
        if (levelProductModel == null) {
            return;
        }
        levelUserMap.clear();
        levelUserList.clear();
        levelUserList.addAll(levelProductModel.getUserList());
        for (LevelProductModel.MealUserInfoModel model : levelUserList) {
            levelUserMap.put(model.getMealStdId(), model);
        }
        if (levelProductModel.isNormal()) {
            levelUserLayout.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
        } else {
            levelUserLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
        }

        switch (actionType) {
            case "ca_25":
                loadCartLevelUser();
                break;
            case "ca_26":
                loadOrderLevelUser();
                break;
            default:
                break;
        }

        levelUserAdapter.setList(levelUserList);
        levelNameTv.setText(levelProductModel.getGoodsName());
        levelProductAdapter.setSelectIndex(selectProductIndex);
    }

    /**
     * Durations come from the keys of timeMap and labels from its values. Reading the same map
     * keeps both lists in one order. A configured dining time of 90 gives 5,400,000 ms. If no
     * preset matches, that duration is inserted at index 0 with the minutes label, or with an hour
     * label when divisible by 60 (120 gives 2 hours). Without a positive configured time, timeTv
     * is left unchanged.
     */
    private void initTimeData() {
        timeList.clear();
        timeDurationList.clear();
        timeDurationList.addAll(DataConstants.TableTimeType.timeMap.keySet());
        timeList.addAll(DataConstants.TableTimeType.timeMap.values());
        DepositConfigModel depositConfigModel = LoginCtrl.getInstance().getUserModel().getDepositManagement();
        if (depositConfigModel != null) {
            if (depositConfigModel.getDiningTime() > 0) {
                long eatTime = depositConfigModel.getDiningTime() * 60 * 1000L;
                int indexOf = timeDurationList.indexOf(eatTime);
                if (indexOf < 0) {
                    String name = depositConfigModel.getDiningTime() + I18nUtils.getString(R.string.time_minus);
                    if (depositConfigModel.getDiningTime() % 60 == 0) {
                        name = (depositConfigModel.getDiningTime() / 60) + I18nUtils.getString(R.string.time_hour);
                    }
                    timeDurationList.add(0, eatTime);
                    timeList.add(0, name);
                    indexOf = 0;
                }
                timeTv.setText(timeList.get(indexOf));
            }
        }
    }

    /**
     * Applies only when the booked order's standard model has the same goods id as the selected
     * menu. Each detail line with a standard model whose meal id is in the map sets that row's
     * count to its goods number, cast to int.
     */
    private void loadOrderLevelUser() {
        if (orderModel != null && orderModel.standardModel != null && orderModel.standardModel.getGoodsId() == levelProductModel.getGoodsId()) {
            for (OrderProductModel orderProductModel : orderModel.getDetailList()) {
                if (orderProductModel.standardModel == null) {
                    continue;
                }
                LevelProductModel.MealUserInfoModel model = levelUserMap.get(orderProductModel.standardModel.getMealStdId());
                if (model == null) {
                    continue;
                }
                model.setSelectCount((int) orderProductModel.getGoodsNumber());
            }
        }
    }

    /**
     * Each cart line from getNewProductList with a standard model whose meal id is in the map sets
     * that row's count to the cart count, cast to int. Other lines are skipped.
     */
    private void loadCartLevelUser() {
        List<CartProductModel> list = ShopCartManager.getInstance().getNewProductList();
        for (CartProductModel cart : list) {
            if (cart.getProductModel().standardModel == null) {
                continue;
            }
            LevelProductModel.MealUserInfoModel model = levelUserMap.get(cart.getProductModel().standardModel.getMealStdId());
            if (model == null) {
                continue;
            }
            model.setSelectCount((int) cart.getCount());
        }
    }

    private void closeKeyboard() {
        KeyboardUtils.hideInput(remakeEt, activity);
        KeyboardUtils.hideInput(manEt, activity);
    }

    /**
     * Sums every row's count into guestsCount and lists only rows with a positive count. For
     * example, rows Adult with 2 and Child with 1 give a guestsCount of 3 and the text
     * "Adultx2,Childx1".
     */
    private void updateSeatNum() {
        guestsCount = 0;
        StringBuffer buffer = new StringBuffer();
        for (LevelProductModel.MealUserInfoModel model : levelUserList) {
            guestsCount += model.selectCount;
            if (model.selectCount > 0) {
                buffer.append(model.getMealStdName());
                buffer.append("x");
                buffer.append(model.selectCount);
                buffer.append(",");
            }
        }
        if (buffer.length() > 0) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        levelUserTv.setText(buffer);
        changeGuestsCount();
    }

    /**
     * Ignores taps while the seat field is disabled. Otherwise it steps the count by one and lets
     * changeGuestsCount clamp it, so removing at 0 stays 0.
     */
    private View.OnClickListener onCountListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!seatNumEt.isEnabled()) {
                return;
            }
            if (v.getId() == R.id.addBtn) {
                guestsCount++;
            } else {
                guestsCount--;
            }
            changeGuestsCount();
        }
    };

    /**
     * Clamps the count to 0..9999 and shows it. The deposit is recalculated only when deposits are
     * allowed, a deposit config exists, it has a charge type and its amount is positive. For
     * example, type "01" with an amount of 2000 and 3 guests gives 6000, while any other type
     * keeps 2000. A recalculation overwrites whatever was typed into the deposit field.
     */
    private void changeGuestsCount() {
        if (guestsCount < 0) {
            guestsCount = 0;
        }
        if (guestsCount > 9999) {
            guestsCount = 9999;
        }
        seatNumEt.setText("" + guestsCount);

        if (!isCanDepositAmt) {
            return;
        }

        DepositConfigModel depositConfigModel = LoginCtrl.getInstance().getUserModel().getDepositManagement();
        if (depositConfigModel == null) {
            return;
        }
        if (TextUtils.isEmpty(depositConfigModel.getChargeType())) {
            return;
        }
        if (depositConfigModel.getDepositAmt() <= 0) {
            return;
        }
        depositAmt = depositConfigModel.getDepositAmt();
        switch (depositConfigModel.getChargeType()) {
            // per guest
            case "01":
                depositAmt = depositConfigModel.getDepositAmt() * guestsCount;
                break;
            case "02":

                break;
            default:

                break;
        }
        depositAmtEt.setText(StringHelp.formatMoneyFen(depositAmt));
    }

    /**
     * The number pad writes into seatNumEt directly, so guestsCount lags behind until this runs.
     * Typed "12" while the count is 3 becomes 12 and refreshes the deposit. Empty or non-numeric
     * text leaves the count as it is.
     */
    private void syncGuestsCount() {
        try {
            long typed = Long.parseLong(seatNumEt.getText().toString().trim());
            if (typed != guestsCount) {
                guestsCount = typed;
                changeGuestsCount();
            }
        } catch (NumberFormatException e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Quick repeated taps are dropped, so a second tap cannot send a second open request.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.closeIv:
            case R.id.cancelPayBtn:
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.levelNameLayout:
            case R.id.levelUserLayout:
            case R.id.seatNumLayout:
            case R.id.depositLayout:
            case R.id.remakeLayout:
                showRightView(v);
                break;
            case R.id.openDeskBtn:
                // The typed guest count is synced before the deposit text is read. This order
                // matters because syncing can rewrite the deposit field through changeGuestsCount.
                syncGuestsCount();
                depositAmt = AmtHelps.strToAmt(depositAmtEt.getText().toString()).longValue();
                // The open branch is checked first. The mode-specific branches apply only when
                // isTableOpen is false, and the final branch shows only a prompt.
                if (isTableOpen) {
                    openDeskInfo();
                } else if ("ca_26".equals(actionType)) {
                    updateTableLevel();
                } else if ("ca_25".equals(actionType)) {
                    addTableLevelUser();
                } else if (depositAmt < 1) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_ya_jin_jin_e_i));
                }
                break;
            case R.id.phoneEt:
                showPhoneNumKeyBoard();
                break;
            case R.id.timeLayout:
                // The dialog preselects the index of the current label and changes only the label.
                // openDeskInfo looks up the matching duration by that label when the desk is
                // opened.
                int selectIndex = timeList.indexOf(timeTv.getText().toString());
                SelectListDialog<String> selectListDialog = new SelectListDialog<String>(I18nUtils.getString(R.string.qing_xuan_ze_jiu_can_shi_zhang), selectIndex, timeList, new SelectListDialog.OnSelectListListener<String>() {
                    @Override
                    public void onSelectConfirm(int position, String s) {
                        super.onSelectConfirm(position, s);
                        timeTv.setText(s);
                    }

                    @Override
                    public String getItemText(String s) {
                        return s;
                    }
                });
                selectListDialog.show();
                break;
        }
    }

    /**
     * Syncs a typed seat count before the number pad is bound to another field, hides all four
     * right-hand panels, then shows the one for the tapped row. The seat pad accepts integers up
     * to 99999, which changeGuestsCount later clamps to 9999. The deposit pad takes amounts from
     * 0.00 up to 99999.
     */
    private void showRightView(View v) {
        syncGuestsCount();
        userListView.setVisibility(View.GONE);
        levelGridView.setVisibility(View.GONE);
        numKeyboardView.setVisibility(View.GONE);
        remarkLayout.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.levelNameLayout:
                levelGridView.setVisibility(View.VISIBLE);
                rightTextView.setText(I18nUtils.getString(R.string.qing_xuan_ze_cai_dan));
                break;
            case R.id.levelUserLayout:
                userListView.setVisibility(View.VISIBLE);
                rightTextView.setText(I18nUtils.getString(R.string.qing_xuan_ze_can_biao));
                break;
            case R.id.seatNumLayout:
                rightTextView.setText(I18nUtils.getString(R.string.qing_xuan_ze_jiu_can_ren_shu));
                numKeyboardView.getConfig().reset().setShowConfirm(false).setInputType(KeyboardConfig.TextInputType.INT).setMaxValue("99999");
                numKeyboardView.setVisibility(View.VISIBLE);
                numKeyboardView.setListenerTextView(seatNumEt, null);
                break;
            case R.id.depositLayout:
                rightTextView.setText(I18nUtils.getString(R.string.qing_xuan_ze_ya_jin_jin_e));
                numKeyboardView.getConfig().reset().setShowConfirm(false).setInputType(KeyboardConfig.TextInputType.AMT).setMaxValue("99999").setMinValue("0.00");
                numKeyboardView.setVisibility(View.VISIBLE);
                numKeyboardView.setListenerTextView(depositAmtEt, null);
                break;
            case R.id.remakeLayout:
                rightTextView.setText(I18nUtils.getString(R.string.qing_xuan_ze_huo_shu_ru_zhuo_tai_bei_zhu));
                remarkLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void showPhoneNumKeyBoard() {

    }

    /**
     * Fails when no menu is selected. It also rebuilds detailStandardList from rows with a
     * positive count. At least one row is required only while the guest-row field is visible, so a
     * normal menu passes with an empty list.
     */
    private boolean checckTableLevelInfo() {
        if (levelProductModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_cai_dan));
            showRightView(levelNameLayout);
            return false;
        }
        detailStandardList = new ArrayList<>(levelUserList.size());
        for (LevelProductModel.MealUserInfoModel model : levelUserList) {
            if (model.selectCount <= 0) {
                continue;
            }
            detailStandardList.add(new DetailStandardModel(levelProductModel, model));
        }
        if (levelUserLayout.getVisibility() == View.VISIBLE && detailStandardList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_can_biao));
            showRightView(levelUserLayout);
            return false;
        }
        return true;
    }

    protected void openDeskInfo() {
        if (!checckTableLevelInfo()) {
            return;
        }
        if (seatNumLayout.getVisibility() == View.VISIBLE && guestsCount < 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_jiu_can_ren_shu));
            return;
        }

        // With several desks, each desk is given the shared count, open time, cashier and details
        // and is opened with its own request. The single-desk path also sets the remark and end time.
        if (deskList != null && deskList.size() > 1) {
            for (DeskInfoModel model : deskList) {
                model.setCurSeatNum(guestsCount);
                model.setOpenTm(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));
                model.openCashierId = openCashierTv.getText().toString();
                model.detailStandardList = this.detailStandardList;
                openDesk(model);
            }
        } else {
            // The single-desk path relies on deskInfoModel, which initView sets from the only desk
            // in the list.
            deskInfoModel.setCurSeatNum(guestsCount);
            deskInfoModel.setTableMemo(remakeEt.getText().toString());
            // An end time of 0 means no limit. addDetailStandardModel adds a buffet end time only
            // when this is positive. Choosing 90 minutes gives the current time plus 5,400,000 ms.
            long eatEndTime = 0;
            if (timeLayout.getVisibility() == View.VISIBLE) {
                int timeIndex = timeList.indexOf(timeTv.getText().toString());
                if (timeIndex >= 0 && timeIndex < timeDurationList.size()) {
                    eatEndTime = System.currentTimeMillis() + timeDurationList.get(timeIndex);
                }
            }

            deskInfoModel.detailStandardList = this.detailStandardList;
            deskInfoModel.setEatEndTime(eatEndTime);
            deskInfoModel.setOpenTm(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));
            deskInfoModel.openCashierId = openCashierTv.getText().toString();
            openDesk(deskInfoModel);
        }
    }

    /**
     * Turns each selected row into a cart line for the chosen menu, hands the lines to the shop
     * cart, and closes the dialog without any network request.
     */
    private void addTableLevelUser() {
        if (!checckTableLevelInfo()) {
            return;
        }
        List<CartProductModel> list = new ArrayList<>(detailStandardList.size());
        for (DetailStandardModel model : detailStandardList) {
            list.add(new CartProductModel(levelProductModel, model));
        }
        ShopCartManager.getInstance().updateTableProductlUser(list, true, true);
        close();
    }

    /**
     * Shows the progress dialog, sets the desk's deposit (depositAmt when isNewDeposit() is true,
     * otherwise 0), then opens the desk. With no detail lines, the result goes straight to the
     * listener and the dialog closes, whether or not the call succeeded. With detail lines,
     * success clears the desk's customer info, posts UPDATE_DESK and goes on to create the order
     * while progress stays shown. Failure shows the message and keeps the dialog open.
     */
    private void openDesk(final DeskInfoModel deskInfoModel) {
        ActivityManager.getInstance().showDialog();
        if (isNewDeposit()) {
            deskInfoModel.setDepositAmt(depositAmt);
        } else {
            deskInfoModel.setDepositAmt(0);
        }
        DataManager.getInstance().saasOpenDesk(false, deskInfoModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (deskInfoModel.detailStandardList.isEmpty()) {
                    ActivityManager.getInstance().dismissDialog();
                    if (listener != null) {
                        listener.callBack(httpStatus);
                    }
                    dismiss();
                    return;
                }
                if (httpStatus.success) {
                    FyCustomerManager.getInstance().clearCustomerInfo(deskInfoModel.getTermId());
                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                    addDetailStandardModel(deskInfoModel);
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * Builds cart lines from the dialog's own detailStandardList and levelProductModel, not from
     * the desk passed in. Only the desk's id, name, seat count and end time come from mDeskModel.
     * On success, the listener is called and the dialog closed only when a listener exists.
     */
    private void addDetailStandardModel(DeskInfoModel mDeskModel) {
        List<CartProductModel> list = new ArrayList<>(detailStandardList.size());
        for (DetailStandardModel model : detailStandardList) {
            list.add(new CartProductModel(levelProductModel, model));
        }
        OrderParams orderParams = initOrderParams(mDeskModel, list);

        if (mDeskModel.getEatEndTime() > 0) {
            orderParams.setBuffetEndTimeLimit(DateFormatUtils.long2Str(mDeskModel.getEatEndTime(), true, true));
        }
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    if (listener != null) {
                        listener.callBack(httpStatus);
                        dismiss();
                    }
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * Builds a printed pre-order for the desk with a cashier discount of 100. The cashier id is
     * looked up under the desk's terminal id, with the logged-in cashier's id passed as the
     * default.
     */
    public OrderParams initOrderParams(DeskInfoModel mDeskModel, List<CartProductModel> mCartOrderList) {
        OrderParams orderParams = new OrderParams();
        orderParams.setHeavy(true);

        orderParams.setTableTalvatiaId(mDeskModel.getTermId());
        orderParams.setTableTermName(mDeskModel.getTableNm());
        orderParams.setGuestsCount(mDeskModel.getCurSeatNum());
        orderParams.setPreOrder(true);
        orderParams.doNotPrint = false;
        // The detail list is emptied before CartHelps fills it from the cart lines.
        orderParams.detailList.clear();
        orderParams.setMealCode("");
        CartHelps.orderProductToParams(mCartOrderList, mDeskModel, null, orderParams);
        orderParams.setCashierDiscount(100);
        orderParams.setIsPrintSettleList("1");
        String cashierId = SharedPreferencesUtil.get(mDeskModel.getTermId(), LoginCtrl.getInstance().getUserModel().getCashierId());
        orderParams.setOrderCashierId(cashierId);

        return orderParams;
    }

    /**
     * Called from dismiss, so every close of a single-desk open dialog, cancel included, posts the
     * desk as the selected desk.
     */
    private void openDeskSuccess() {
        if (deskInfoModel == null) {
            return;
        }
        if (isTableOpen && !isMoreDeskList()) {
            EventBusHelp.post(new ModelMessage(MessageType.DESK_SELECT, deskInfoModel));
        }
    }

    /**
     * Closes directly when a positive deposit is new, or when depositAmt is at most 10. Otherwise
     * it shows the payment panel. For example, 500 with isNewDeposit() false shows the payment
     * view, and 8 closes.
     */
    private void openTableNotify() {
        ActivityManager.getInstance().dismissDialog();
        if (depositAmt > 0 && isNewDeposit()) {
            notifyAndClose();
        } else if (depositAmt <= 10) {
            notifyAndClose();
        } else {
            showPayInfoView(true);
        }
    }

    @Override
    public void onScannerResult(final String result) {
        PayQueryManager.getInstance().onScannerResult(result);
    }


    /**
     * Saves the deposit order number against the desk and stops payment polling. It then branches
     * on the desk's state: a free desk hides progress and closes, an ordered desk fetches its
     * order, and any other desk closes through notifyAndClose.
     */
    private void depositPaySuccess() {
        CartHelps.saveOrUpdateTableDeposit(deskInfoModel.getTermId(), depositOrderModel.getOrderNo());
        PayQueryManager.getInstance().stopQuery();
        if (deskInfoModel.isFreeStatus()) {
            ActivityManager.getInstance().dismissDialog();
            dismiss();
        } else if (deskInfoModel.isOrderStatus()) {
            queryOrderInfo();
        } else {
            ActivityManager.getInstance().dismissDialog();
            notifyAndClose();
        }
    }

    /**
     * Only the failure path acts here: it hides progress and passes the status to handleHttpError.
     */
    private void queryOrderInfo() {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getOrderInfo(deskInfoModel.getThirdOrderNo(), false, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (!httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }


    private void updateTableLevel() {

    }


    private void notifyAndClose() {
        close();
    }

    private void close() {
        dismiss();
    }

    /**
     * Detaches the payment-query listener and leaves query state, then hides keyboards. Each step
     * has its own try block, so one failure cannot stop the other or the close. openDeskSuccess
     * runs before the window is dismissed.
     */
    @Override
    public void dismiss() {
        try {
            PayQueryManager.getInstance().setOnPayQueryListener(null);
            PayQueryManager.getInstance().exitQueryState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            closeKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
        openDeskSuccess();
        super.dismiss();
    }

    /**
     * Only while a deposit order exists are key codes offered to the scanner manager. Codes it
     * handles return false and are not dispatched further.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (depositOrderModel != null) {
            if (InputScannerManager.getInstance().handleKeyCode(event.getKeyCode())) {
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Read by openDesk, to decide whether the entered deposit is sent, and by openTableNotify.
     */
    private boolean isNewDeposit() {
        return false;
    }

}
