/*
 * Runs the shopping-cart panel of the ordering screen, bound to views that already exist under a
 * supplied root view. The panel has two tabs, items not yet ordered and items already on the
 * desk's order, chosen by isNewOrder; switching tabs goes through updateTopMenu, which calls
 * loadData, which fills the shared item list from ShopCartManager and then refreshes the buttons
 * and fee rows. Action taps put the list into a check-selection mode (clickCartAction), and the
 * done button then applies the chosen action (workDoneAction). listCartProduct is the single list
 * the adapter displays, so every load edits it in place.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ProductInfoPadActivity;
import com.talvatia.pay.saas.adapter.CartActionAdapter;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CartPromotionTipView;
import com.talvatia.pay.saas.views.ShopCartMoreView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens both to the panel's own views and to taps on cart rows, and reports tab changes,
 * ordering and count edits back through the CartTypeChoiceListener it is given.
 */
public class ProductCartPanelController implements View.OnClickListener, ShopCartAdapter.OnItemClickListener {

    /**
     * Lets the controller close the surrounding panel after an order is sent or the cart is
     * cleared, without knowing what kind of container holds it.
     */
    public interface PanelHost {
        void dismissPanel();
    }

    /**
     * Action lists are static, so every controller instance shares them. This one is filled once,
     * lazily, in loadActionList and is shown on the new-items tab.
     */
    private static final List<CartActionModel> NO_ORDER_ACTION_LIST = new ArrayList<>(5);
    private static final List<CartActionModel> OPEN_DESK_ACTION_LIST = new ArrayList<>(10);
    /**
     * Cleared and rebuilt on each loadActionList call, depending on whether a desk order is
     * present and on the user's permissions.
     */
    private static final List<CartActionModel> ORDER_ACTION_LIST = new ArrayList<>(10);

    private final Context mContext;
    private final View rootView;
    private final ProductListBottomDialog.CartTypeChoiceListener callBack;
    /**
     * When true, the bottom button bar is hidden in initUI and the confirm button can be shown
     * once the cart has new items.
     */
    private final boolean isGrallySet;
    private final int scenesType;
    private final PanelHost panelHost;

    private View llContentView;
    private ShopCartMoreView llMoreView;
    private TextView clearBtn;
    private TextView confirmBtn;
    private CheckBox allCheckBox;
    private TextView minFeeTv;
    private TextView serverFeeTv;
    private TextView taxFeeTv;
    private TextView openTimeTv;
    private TextView openPersonTv;
    private Button cancelBtn;
    private Button doneBtn;

    private RecyclerView cartActionRecyclerView;
    private ListView listView;
    private TextView tvDeskInfo;
    private TextView orderNoTv;
    private TextView newOrderTv;
    private TextView oldOrderTv;
    private TextView handleTv;
    private View actionView;
    private TextView actionTv;
    private View actionButtonView;
    private View lineView;
    private View minPayAmtLayout;
    private View serverFeeAmtLayout;
    private View taxFeeAmtLayout;
    private ImageView actionIv;
    private View serverFeeView;
    private CartPromotionTipView cartPromotionTipView;

    private LinearLayout llNewOrder;
    private View viewTagNewOrder;
    private LinearLayout llHasOrder;
    private View viewTagHasOrder;

    private ShopCartAdapter shopCartAdapter;
    private CartActionAdapter cartActionAdapter;

    private DeskInfoModel deskInfo;
    private OrderModel deskOrderModel;

    /**
     * Backs the list view for the panel's whole lifetime: loaders clear it and refill it rather
     * than replacing it, so the adapter keeps the same reference.
     */
    private final List<CartProductModel> listCartProduct = new ArrayList<>();
    /**
     * True while the new-items tab is shown; it decides which data source loadData uses and which
     * action list changeActionView shows.
     */
    private boolean isNewOrder = true;
    /**
     * The action picked last; workDoneAction reads its actionId, so it must be set by
     * clickCartAction before the done button can act.
     */
    private CartActionModel actionModel;

    /**
     * All view lookups and listener setup happen here through initUI, so rootView must already
     * contain every id initUI looks up. The context is later cast to Activity when an item dialog
     * is opened.
     */
    public ProductCartPanelController(Context context, View rootView, int scenesType,
                                      ProductListBottomDialog.CartTypeChoiceListener callBack,
                                      boolean isGrallySet, PanelHost panelHost) {
        this.mContext = context;
        this.rootView = rootView;
        this.scenesType = scenesType;
        this.callBack = callBack;
        this.isGrallySet = isGrallySet;
        this.panelHost = panelHost;
        initUI();
    }

    View getContentView() {
        return llContentView;
    }

    View getMoreView() {
        return llMoreView;
    }

    /**
     * Binds a desk and its order and always returns to the new-items tab. With no desk, the header
     * text is cleared and the list is reloaded directly; with a desk, updateTopMenu does the
     * reload. Either way the action list is rebuilt afterwards.
     */
    public void setDeskInfoModel(DeskInfoModel deskInfo, OrderModel orderModel) {
        this.deskInfo = deskInfo;
        this.deskOrderModel = orderModel;
        this.isNewOrder = true;
        if (deskInfo == null) {
            tvDeskInfo.setText("");
            orderNoTv.setVisibility(View.GONE);
            openTimeTv.setText("");
            openPersonTv.setText("");
            loadActionList();
            loadData(false);
            return;
        }
        // Header text is the table name, a localized separator, the current seat count and a
        // localized unit, for example a table name followed by its seat count 4 and the unit.
        tvDeskInfo.setText(deskInfo.getTableNm()
                + I18nUtils.getString(R.string.zhuo_b)
                + deskInfo.getCurSeatNum()
                + I18nUtils.getString(R.string.day_order_people_unit));
        if (!TextUtils.isEmpty(deskInfo.getOpenTm())) {
            String openTimeStr = StringHelp.formatDateShort(deskInfo.getOpenTm());
            openTimeTv.setText(I18nUtils.getString(R.string.order_print_open_table_tm) + openTimeStr);
        } else {
            openTimeTv.setText("");
        }

        // The open-person line is only filled when the desk manager can name a cashier for this
        // order and desk; otherwise it is blanked.
        String tableCashierName = DeskActionWorkManager.getInstance().getTableCashierName(orderModel, deskInfo);
        if (!TextUtils.isEmpty(tableCashierName)) {
            openPersonTv.setText(I18nUtils.getString(R.string.kai_tai_ren_b_1) + tableCashierName);
        } else {
            openPersonTv.setText("");
        }

        updateTopMenu();
        loadActionList();
    }

    /**
     * Resolves a display name by trying the cashier records first, then the mechanic records, and
     * finally falls back to the raw id itself; an empty id yields an empty string.
     */
    String getDishCashierName(String cashierId) {
        if (TextUtils.isEmpty(cashierId)) {
            return "";
        }
        CashierInfoModel cashierInfoById = DataManager.getInstance().getCashierInfoById(cashierId);
        if (cashierInfoById != null) {
            return cashierInfoById.getCashierName();
        }
        MechanicModel mechanicModelById = DataManager.getInstance().getMechanicModelById(cashierId);
        if (mechanicModelById != null) {
            return mechanicModelById.getUserName();
        }
        return cashierId;
    }

    /**
     * Takes a newer order from outside and redraws the list and the action list without changing
     * the current tab.
     */
    public void updateOrderInfo(OrderModel orderModel) {
        this.deskOrderModel = orderModel;
        loadData(false);
        loadActionList();
    }

    /**
     * Before reading items, the order is reloaded from the local SQLite store by its action id, so
     * edits saved there since the last load show up; if no stored order is found the current one
     * is kept.
     */
    public void loadData(boolean refresh) {
        if (deskOrderModel != null) {
            OrderModel orderModelTmp = SqliteProductManager.getInstance().findOrder(deskOrderModel.getActionId());
            if (orderModelTmp != null) {
                deskOrderModel = orderModelTmp;
            }
        }
        if (isNewOrder) {
            getNewOrderData();
        } else {
            getOrderData(refresh);
        }
        // Runs after the list is filled so the buttons and fee rows match the newly loaded data.
        updateCartData();
    }

    /**
     * Does nothing while check mode is on, so the done, cancel and select-all layout set by
     * clickCartAction is not replaced by the normal buttons.
     */
    void updateCartData() {
        if (shopCartAdapter.isShowCheck()) {
            return;
        }
        double newProductCount = ShopCartManager.getInstance().getNewProductCount();
        // Clear and confirm are only offered on the new-items tab when it holds items; otherwise
        // the fee area is shown instead.
        if (!isNewOrder || newProductCount <= 0) {
            clearBtn.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.GONE);
            cartPromotionTipView.setVisibility(View.GONE);
            serverFeeView.setVisibility(View.VISIBLE);
        } else {
            serverFeeView.setVisibility(View.GONE);
            clearBtn.setVisibility(View.VISIBLE);
            if (isGrallySet) {
                confirmBtn.setVisibility(View.VISIBLE);
            }
            // The label gets the formatted count and a closing bracket; with 3 new items it ends
            // in "3)".
            clearBtn.setText(I18nUtils.getString(R.string.qing_kong_6)
                    + StringHelp.formatDoubleCount(newProductCount) + ")");
            // 促销活动部分显示处理
            cartPromotionTipView.setBuyActivityData(ShopCartManager.getInstance().getBuyActivityData());
        }
        updateFeeView();
    }

    /**
     * Resets the panel to its normal state: hides the check-mode controls, turns off row
     * checkboxes, repaints the two tab headers for the current isNewOrder value and then reloads
     * the list. Cancel and every finished action call it to leave check mode.
     */
    void updateTopMenu() {
        cancelBtn.setVisibility(View.GONE);
        doneBtn.setVisibility(View.GONE);
        allCheckBox.setVisibility(View.GONE);
        allCheckBox.setChecked(false);

        shopCartAdapter.setShowCheck(false);

        if (isNewOrder) {
            llNewOrder.setBackgroundColor(mContext.getResources().getColor(R.color.pad_main_color));
            llHasOrder.setBackgroundColor(mContext.getResources().getColor(R.color.color_f8f8f8));
            viewTagNewOrder.setVisibility(View.VISIBLE);
            viewTagHasOrder.setVisibility(View.INVISIBLE);
            newOrderTv.setTextColor(Color.WHITE);
            oldOrderTv.setTextColor(Color.BLACK);
            actionTv.setText(I18nUtils.getString(R.string.deng_jiao));
        } else {
            llNewOrder.setBackgroundColor(mContext.getResources().getColor(R.color.color_f8f8f8));
            llHasOrder.setBackgroundColor(mContext.getResources().getColor(R.color.pad_main_color));
            viewTagNewOrder.setVisibility(View.INVISIBLE);
            viewTagHasOrder.setVisibility(View.VISIBLE);
            actionTv.setText(I18nUtils.getString(R.string.jiao_qi));
            newOrderTv.setTextColor(Color.BLACK);
            oldOrderTv.setTextColor(Color.WHITE);
        }
        // Tells the host which tab is now active each time the header is redrawn, including on a
        // plain reset.
        if (callBack != null) {
            callBack.choiceCartCallBack(isNewOrder);
        }
        shopCartAdapter.setIsNewOrder(isNewOrder);
        shopCartAdapter.setShowAdd(isNewOrder);

        // Reloading here also runs updateCartData, which is only allowed to run because check mode
        // was switched off above.
        loadData(false);
        if (deskOrderModel != null) {
            orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + deskOrderModel.getOrderNo());
            orderNoTv.setVisibility(View.VISIBLE);
        } else {
            orderNoTv.setVisibility(View.GONE);
        }
    }

    /**
     * In check mode a tap toggles the row's checkbox and syncs the select-all box. Outside check
     * mode only rows on the new-items tab react; rows of the placed order do nothing.
     */
    @Override
    public void onItemClick(int position) {
        // Guards against a tap on a row index the current list no longer holds.
        if (position >= listCartProduct.size()) return;
        CartProductModel cartProductModel = listCartProduct.get(position);

        if (shopCartAdapter.isShowCheck()) {
            //选中数据
            cartProductModel.checked = !cartProductModel.checked;
            shopCartAdapter.notifyDataSetChanged();
            verifyAllCheck();
            return;
        }
        if (cartProductModel.newOrder) {
            // Items flagged by isPreAmt are not editable from here.
            if (cartProductModel.getProductModel().isPreAmt()) {
                return;
            }
            // The tapped item is stored in the shared ShopCartManager field before any editor is
            // opened; the editor is also given the row position.
            ShopCartManager.getInstance().cartProductModel = cartProductModel;
            // Changeable-price items and temporary items each get their own dialog; all other
            // items open the product info screen.
            if (cartProductModel.getProductModel().isChangePriceProduct()) {
                DialogUtils.showTimeProductDialog((Activity) mContext, cartProductModel, position);
            } else if (cartProductModel.getProductModel().isTempGood()) {
                DialogUtils.showTempProductDialog((Activity) mContext, cartProductModel, position);
            } else {
                ProductInfoPadActivity.toThere(mContext, position);
            }
        }
    }

    /**
     * Every click first passes the fast-double-click guard, so a rapid second tap on any of these
     * views is dropped.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_new_order:
                // The flag must be set before updateTopMenu, which reads it to pick colours,
                // adapter mode and data source.
                isNewOrder = true;
                updateTopMenu();
                changeActionView();
                break;
            case R.id.ll_has_order:
                isNewOrder = false;
                updateTopMenu();
                changeActionView();
                break;
            case R.id.actionView:
                handleActionView();
                break;
            case R.id.waitCallTv:
                clickActionTv();
                break;
            case R.id.clearBtn:
                clearCartDialog();
                break;
            // Hands ordering to the host and always closes the panel, even when no callback was
            // given.
            case R.id.confirmBtn:
                if (callBack != null) {
                    callBack.toOrder();
                }
                panelHost.dismissPanel();
                break;
            case R.id.allCheckBox:
                clickAllList();
                break;
            case R.id.cancelBtn:
                // Leaving check mode is just a reset through updateTopMenu, which also reloads the
                // unfiltered list.
                updateTopMenu();
                break;
            case R.id.doneBtn:
                workDoneAction();
                break;
            case R.id.minPayAmtLayout:
                DialogUtils.showFeeDetailDialog("", deskOrderModel);
                break;
            case R.id.serverFeeAmtLayout:
                DialogUtils.showFeeDetailDialog("01", deskOrderModel);
                break;
            // The tax list dialog is only opened when the calculation manager holds a result with
            // a tax list.
            case R.id.taxFeeAmtLayout:
                OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
                if (orderDisCalcRspData != null && orderDisCalcRspData.getTaxList() != null) {
                    DialogUtils.showTaxFeeListDialog(orderDisCalcRspData.getTaxList());
                }
                break;
        }
    }

    /**
     * Looks up every view, wires the click listeners and builds both adapters. Note that actionTv
     * is the view with id waitCallTv and handleTv the one with id acitonTv, so the switch in
     * onClick keys on those ids.
     */
    private void initUI() {
        llContentView = rootView.findViewById(R.id.ll_content_view);
        llMoreView = rootView.findViewById(R.id.ll_more_view);
        newOrderTv = rootView.findViewById(R.id.newOrderTv);
        oldOrderTv = rootView.findViewById(R.id.oldOrderTv);
        handleTv = rootView.findViewById(R.id.acitonTv);
        serverFeeTv = rootView.findViewById(R.id.serverFeeTv);
        actionTv = rootView.findViewById(R.id.waitCallTv);
        actionView = rootView.findViewById(R.id.actionView);
        actionButtonView = rootView.findViewById(R.id.actionButtonView);
        actionIv = rootView.findViewById(R.id.acitonIv);
        openTimeTv = rootView.findViewById(R.id.openTimeTv);
        taxFeeTv = rootView.findViewById(R.id.taxFeeTv);
        lineView = rootView.findViewById(R.id.view5);
        serverFeeView = rootView.findViewById(R.id.serverFeeView);
        minFeeTv = rootView.findViewById(R.id.minPayAmtTv);
        minPayAmtLayout = rootView.findViewById(R.id.minPayAmtLayout);
        serverFeeAmtLayout = rootView.findViewById(R.id.serverFeeAmtLayout);
        taxFeeAmtLayout = rootView.findViewById(R.id.taxFeeAmtLayout);
        openPersonTv = rootView.findViewById(R.id.openPersonTv);
        actionTv.setOnClickListener(this);
        minPayAmtLayout.setOnClickListener(this);
        serverFeeAmtLayout.setOnClickListener(this);
        taxFeeAmtLayout.setOnClickListener(this);
        actionView.setOnClickListener(this);

        clearBtn = rootView.findViewById(R.id.clearBtn);
        confirmBtn = rootView.findViewById(R.id.confirmBtn);
        cartPromotionTipView = rootView.findViewById(R.id.cartPromotionTipView);
        clearBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        allCheckBox = rootView.findViewById(R.id.allCheckBox);
        allCheckBox.setOnClickListener(this);
        cancelBtn = rootView.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        doneBtn = rootView.findViewById(R.id.doneBtn);
        doneBtn.setOnClickListener(this);

        // With isGrallySet the whole bottom bar is hidden, so its controls cannot be reached in
        // that mode.
        if (isGrallySet) {
            View layout = rootView.findViewById(R.id.bottomView);
            layout.setVisibility(View.GONE);
        }

        cartActionAdapter = new CartActionAdapter();
        // Each action row goes through the same fast-double-click guard and then through
        // clickCartAction, the same path the action text button uses.
        cartActionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                if (ClickUtils.isFastDoubleClick()) return;
                CartActionModel cartActionModel = cartActionAdapter.getDataList().get(position);
                clickCartAction(cartActionModel);
            }
        });
        cartActionRecyclerView = rootView.findViewById(R.id.actionListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        cartActionRecyclerView.setLayoutManager(layoutManager);
        cartActionRecyclerView.setAdapter(cartActionAdapter);
        // The action list starts hidden.
        cartActionRecyclerView.setVisibility(View.GONE);

        listView = rootView.findViewById(R.id.listView);
        tvDeskInfo = rootView.findViewById(R.id.tv_desk_info);
        orderNoTv = rootView.findViewById(R.id.orderNoTv);
        llNewOrder = rootView.findViewById(R.id.ll_new_order);
        viewTagNewOrder = rootView.findViewById(R.id.view_tag_new_order);
        llHasOrder = rootView.findViewById(R.id.ll_has_order);
        viewTagHasOrder = rootView.findViewById(R.id.view_tag_has_order);
        llNewOrder.setOnClickListener(this);
        llHasOrder.setOnClickListener(this);

        shopCartAdapter = new ShopCartAdapter(mContext, scenesType);
        listView.setAdapter(shopCartAdapter);
        shopCartAdapter.setShowAdd(true);
        shopCartAdapter.setIsNewOrder(true);
        // The adapter is given the controller's own list, which every later loader refills in
        // place.
        shopCartAdapter.setDataList(listCartProduct);
        shopCartAdapter.setOnItemClickListener(this);

        // The call action area and its divider line are shown only when the order config does not
        // disable call features; the line always copies the action view's visibility.
        boolean display = !SSAppConfig.getOrderConfig().disableCallFeatures;
        actionView.setVisibility(display ? View.VISIBLE : View.GONE);
        lineView.setVisibility(actionView.getVisibility());

        shopCartAdapter.setOnActionItemListener(new ShopCartAdapter.OnActionItemListener() {
            @Override
            public void onActionMoreClick(CartProductModel cartProductModel) {
            }

            @Override
            public void onActionMoreFuncNew(int position, CartProductModel cartProductModel, View view) {
                // The more-actions view only opens for rows backed by an order item that is not
                // deleted, so new unsaved items never open it.
                if (cartProductModel.getOrderProductModel() == null || cartProductModel.getOrderProductModel().isDelete()) {
                    return;
                }
                llMoreView.setData(cartProductModel, deskOrderModel, deskInfo);
                llMoreView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onActionUpdateCount(CartProductModel cartProductModel) {
                // In customer-order mode count edits are refused with a toast instead of being
                // forwarded to the host.
                if (LMAppConfig.isCustomerOrder()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.cheng_zhong_shang_pin_xu_shou_yin_tai_que_ren));
                    return;
                }
                if (callBack != null) {
                    callBack.customProductCount(cartProductModel);
                }
            }
        });
        // When the more-actions view reports a changed order, only the order reference and the fee
        // rows are refreshed; the item list is not reloaded here.
        llMoreView.setRefreshListener(new ShopCartMoreView.RefreshListener() {
            @Override
            public void refreshData(OrderModel result) {
                deskOrderModel = result;
                updateFeeView();
            }
        });
    }

    /**
     * Shows the service fee and minimum charge rows only when an order is present and the amount
     * is above zero; the tax row is hidden in every case here.
     */
    private void updateFeeView() {
        if (deskOrderModel == null) {
            serverFeeAmtLayout.setVisibility(View.GONE);
            taxFeeAmtLayout.setVisibility(View.GONE);
            minPayAmtLayout.setVisibility(View.GONE);
            return;
        }

        // The service price is recalculated on the order first, because serviceFree is read from
        // the order right after this call.
        DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(deskOrderModel, deskInfo, null, false);
        long serviceFree = deskOrderModel.serviceFree;
        if (serviceFree > 0) {
            serverFeeAmtLayout.setVisibility(View.VISIBLE);
            // Amounts are long values passed to formatSymbolMoneyFen; for example a serviceFree of
            // 0 keeps the row hidden, any positive value shows it.
            serverFeeTv.setText(StringHelp.formatSymbolMoneyFen(serviceFree));
        } else {
            serverFeeAmtLayout.setVisibility(View.GONE);
        }

        taxFeeAmtLayout.setVisibility(View.GONE);

        long minFeeAmt = deskOrderModel.getMinFeeAmt();
        if (minFeeAmt > 0) {
            minPayAmtLayout.setVisibility(View.VISIBLE);
            minFeeTv.setText(StringHelp.formatSymbolMoneyFen(minFeeAmt));
        } else {
            minPayAmtLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the action lists and then points the action adapter at the one that fits the
     * current tab.
     */
    private void loadActionList() {
        // The shared no-order list is filled only on the first call and then kept for all later
        // calls and instances.
        if (NO_ORDER_ACTION_LIST.isEmpty()) {
            NO_ORDER_ACTION_LIST.add(CartActionModel.getCartActionModel("ca_18"));
        }
        // Cleared before refilling so repeated calls do not add the same action twice.
        ORDER_ACTION_LIST.clear();
        if (deskOrderModel != null) {
            addCartAction(ORDER_ACTION_LIST, "ca_1");
        }

        changeActionView();
    }

    /**
     * Adds an action only if the current user passes the permission check for it and a model
     * exists for its id; otherwise the list is left unchanged.
     */
    private void addCartAction(List<CartActionModel> actionModelList, String action) {
        // ca_10 is checked against a different permission code
        String permission = action;
        if ("ca_10".equals(action)) {
            permission = "501144";
        }
        if (AppPermissionHelps.actionCheckPermission(permission, null)) {
            CartActionModel cartActionModel = CartActionModel.getCartActionModel(action);
            if (cartActionModel != null) {
                actionModelList.add(cartActionModel);
            }
        }
    }

    /**
     * Copies the new, not-yet-ordered cart items into the shared list; a null or empty source
     * leaves the list empty.
     */
    private void getNewOrderData() {
        listCartProduct.clear();
        List<CartProductModel> newProductList = ShopCartManager.getInstance().getNewProductList();
        if (newProductList != null && !newProductList.isEmpty()) {
            listCartProduct.addAll(newProductList);
        }
        shopCartAdapter.setDataList(listCartProduct);
    }

    /**
     * Fills the list only when a desk order exists, so with no order the placed-order tab shows an
     * empty list.
     */
    private void getOrderData(boolean isRefresh) {
        listCartProduct.clear();
        //已点菜单只显示菜品列表，不显示附加服务列表
        if (deskOrderModel != null) {
            List<CartProductModel> productInfoList = ShopCartManager.getInstance().getOrderProductNoExtList();
            listCartProduct.addAll(productInfoList);
        }
        shopCartAdapter.setDataList(listCartProduct);
    }

    /**
     * Toggles the action button area and its label. Closing it while check mode is on runs
     * clickCartAction again, which in check mode simply resets the panel through updateTopMenu.
     */
    private void handleActionView() {
        if (actionButtonView.getVisibility() == View.VISIBLE) {
            actionButtonView.setVisibility(View.GONE);
            handleTv.setText(I18nUtils.getString(R.string.cao_zuo));
            if (shopCartAdapter.isShowCheck()) {
                clickCartAction(actionModel);
            }
        } else {
            actionButtonView.setVisibility(View.VISIBLE);
            handleTv.setText(I18nUtils.getString(R.string.back));
        }
    }

    /**
     * Asks for confirmation first; on confirm the new items are cleared from ShopCartManager and
     * the panel closes, on cancel only the dialog closes.
     */
    private void clearCartDialog() {
        DialogUtils.showCommonDialog(ActivityManager.getInstance().getCurrentActivity(),
                I18nUtils.getString(R.string.shi_fou_qing_kong_gou_wu_che_j),
                I18nUtils.getString(R.string.que_ding),
                I18nUtils.getString(R.string.cancel),
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            ShopCartManager.getInstance().clearNewProducts();
                            panelHost.dismissPanel();
                        }
                    }
                });
    }

    /**
     * The new-items tab always shows the shared no-order list; the placed-order tab shows the
     * order list when an order exists and the open-desk list otherwise.
     */
    private void changeActionView() {
        if (isNewOrder) {
            cartActionAdapter.setDataList(NO_ORDER_ACTION_LIST);
        } else {
            if (deskOrderModel != null) {
                cartActionAdapter.setDataList(ORDER_ACTION_LIST);
            } else {
                cartActionAdapter.setDataList(OPEN_DESK_ACTION_LIST);
            }
        }
    }

    /**
     * Picks the action for the text button by tab. On the new-items tab with a count of exactly 0
     * a toast is shown and no action starts.
     */
    private void clickActionTv() {
        if (isNewOrder) {
            double newProductCount = ShopCartManager.getInstance().getNewProductCount();
            if (newProductCount == 0) {
                ToastUtils.showShort(I18nUtils.getString(R.string.mei_you_ke_yi_cao_zuo_de_cai_pin_e_i));
                return;
            }
            clickCartAction(CartActionModel.getCartActionModel("ca_18"));
        } else {
            clickCartAction(CartActionModel.getCartActionModel("ca_23"));
        }
    }

    /**
     * Enters check mode for the given action, or, if check mode is already on, leaves it instead.
     * The action is saved first so workDoneAction knows what to apply. An action id not handled
     * below leaves check mode off, and the buttons stay as they were.
     */
    private void clickCartAction(CartActionModel _actionModel) {
        actionModel = _actionModel;
        if (shopCartAdapter.isShowCheck()) {
            updateTopMenu();
            return;
        }
        boolean checkAll = true;
        switch (actionModel.actionId) {
            // Every row becomes checkable, and a row starts checked when its product is already
            // marked as waiting. With three rows of which one is not waiting, checkAll ends false
            // and the select-all box starts unchecked.
            case "ca_18":
                for (CartProductModel cartProductModel : listCartProduct) {
                    cartProductModel.isCanChecked = true;
                    cartProductModel.checked = cartProductModel.getProductModel().isWaitCall();
                    if (!cartProductModel.checked && checkAll) {
                        checkAll = false;
                    }
                }
                allCheckBox.setChecked(checkAll);
                doneBtn.setText(I18nUtils.getString(R.string.confirm));
                shopCartAdapter.setShowCheck(true);
                break;
            // Only rows whose order item is waiting, printable and confirmed can be chosen; the
            // others are unchecked and dropped from view.
            case "ca_23":
                List<CartProductModel> tempList = new ArrayList<>(listCartProduct.size());
                for (CartProductModel cartProductModel : listCartProduct) {
                    OrderProductModel orderProductModel = cartProductModel.getOrderProductModel();
                    cartProductModel.isCanChecked = orderProductModel.isDishWaitTime()
                            && orderProductModel.isCanPrint() && orderProductModel.isDishConfirm();
                    if (cartProductModel.isCanChecked) {
                        tempList.add(cartProductModel);
                    } else {
                        cartProductModel.checked = false;
                    }
                }

                // When no row qualifies the list is left untouched and check mode is not entered.
                if (tempList.isEmpty()) {
                    ToastUtils.showShort(I18nUtils.getString(R.string.mei_you_ke_yi_cao_zuo_de_cai_pin_e_i));
                    return;
                }

                // The shared list is replaced by the eligible rows only; the full list comes back
                // on the next loadData, which updateTopMenu runs when check mode ends.
                listCartProduct.clear();
                listCartProduct.addAll(tempList);
                shopCartAdapter.setShowCheck(true);
                shopCartAdapter.setDataList(listCartProduct);

                doneBtn.setText(I18nUtils.getString(R.string.que_ren_jiao_qi));

                verifyAllCheck();
                break;
        }
        // The check-mode controls replace the clear and confirm buttons whenever check mode was
        // entered above.
        if (shopCartAdapter.isShowCheck()) {
            doneBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            allCheckBox.setVisibility(View.VISIBLE);
            clearBtn.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the action saved by clickCartAction to the checked rows. It relies on actionModel
     * having been set, which the done button's visibility only in check mode ensures.
     */
    private void workDoneAction() {
        switch (actionModel.actionId) {
            case "ca_18":
                // Each row's flag is set to "2" when checked and "0" otherwise, so unchecked rows
                // are reset as well, before the panel leaves check mode and the host is told.
                for (CartProductModel cartProductModel : listCartProduct) {
                    cartProductModel.getProductModel().setDishHasHurried(cartProductModel.checked ? "2" : "0");
                }
                updateTopMenu();
                if (callBack != null) {
                    callBack.onWaitOrder();
                }
                break;
            case "ca_23":
                callWaitProductList("ca_23");
                break;
        }
    }

    /**
     * Copies the select-all box's state onto every checkable row; rows that cannot be checked keep
     * their current state.
     */
    private void clickAllList() {
        boolean isChecked = allCheckBox.isChecked();
        for (CartProductModel cartProductModel : listCartProduct) {
            if (cartProductModel.isCanChecked) {
                cartProductModel.checked = isChecked;
            }
        }
        shopCartAdapter.notifyDataSetChanged();
    }

    /**
     * The box ends checked when no checkable row is left unchecked, which also holds for an empty
     * list or a list with no checkable rows.
     */
    private void verifyAllCheck() {
        boolean isAllChecked = true;
        for (CartProductModel cartProductModel : listCartProduct) {
            if (cartProductModel.isCanChecked && !cartProductModel.checked) {
                isAllChecked = false;
                break;
            }
        }
        allCheckBox.setChecked(isAllChecked);
    }

    /**
     * Sends the checked rows with the given action through DataManager. With nothing checked it
     * only shows a toast. On a failed reply the panel stays in check mode so the user can try
     * again.
     */
    private void callWaitProductList(String actionId) {
        List<CartProductModel> tempList = new ArrayList<>();
        for (CartProductModel cartProductModel : listCartProduct) {
            if (cartProductModel.checked) {
                tempList.add(cartProductModel);
            }
        }

        if (tempList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_gou_xuan_cai_pin_i));
            return;
        }
        DataManager.getInstance().callDishList(deskOrderModel, tempList, actionId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    return;
                }
                // On success the returned order replaces the current one, the cart manager is
                // brought in line with it, and updateTopMenu leaves check mode and reloads the
                // list.
                deskOrderModel = (OrderModel) status.obj;
                ShopCartManager.getInstance().buyHeavyOrderProduct(deskOrderModel);
                updateTopMenu();
            }
        });
    }
}
