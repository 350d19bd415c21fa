package com.talvatia.pay.saas.activity;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.adapter.ProductPadAdapter;
import com.talvatia.pay.saas.adapter.ProductPadSearchAdapter;
import com.talvatia.pay.saas.adapter.ProductTypeHorizontalAdapter;
import com.talvatia.pay.saas.adapter.ProductTypePadAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.delegate.DeskActionDelegate;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.IdleAdDialog;
import com.talvatia.pay.saas.dialog.JpSideCartController;
import com.talvatia.pay.saas.dialog.PopTextDialog;
import com.talvatia.pay.saas.dialog.ProductCountDialog;
import com.talvatia.pay.saas.dialog.ProductListBottomDialog;
import com.talvatia.pay.saas.dialog.SwitchDeskDialog;
import com.talvatia.pay.saas.dialog.vip.InputMemberDialog;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.kds.KDSNoticeModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.ListConverter;
import com.talvatia.pay.saas.utils.OrderLimitHelper;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.views.MyLinearLayoutManager;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.section.PinnedHeaderListView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProductListPadActivity extends BaseActivity implements View.OnClickListener, OnScannerListener, OnListViewItemMultiClickListener, IdleAdDialog.OnIdleAdClickListener {
    // ========== 常量 ==========
    public static final int NORMAL = 0, BIG_IMG = 1, DOUBLE_IMG = 2, COMBINE_LEFT = 3, COMBINE_RIGHT = 4;
    private static final long MEAL_PERIOD_UPDATE_INTERVAL = 60 * 1000L;
    private static final int MAX_JP_QUICK_ADD_ANIM_COUNT = 3;

    // ========== 状态变量 ==========
    protected boolean isDeskBusi;
    protected boolean isBarBusiModel = false;
    int rightSection;        // 右侧列表分组索引
    private int productTypeIndex;        // 左侧分类索引
    private int lastIndex;                // 上次选中的左侧分类索引
    int select;                           // 选中的子分类索引
    private boolean isSelectSubType;      // 是否已选中子分类
    private long typeId;                  // 当前选中的分类ID
    AtomicBoolean isLoadType = new AtomicBoolean(false);           // 是否正在加载分类
    private boolean isLimitPay = true;
    private boolean isAddProduct;
    private boolean canScroll = true;
    private int showStyle = 0;
    private boolean isMemberInfoShow = false;
    private String queryText = "";
    private boolean isFront = false;
    private boolean isNotify = false;
    private boolean isRecreate = false;
    private boolean isOpenDesk = false;

    // ========== 视图 ==========
    private TextView tv_desk_name;
    private TextView tv_meal_period_name;
    private TextView tv_meal_period_remain;
    private TextView tv_shop_car_des;
    private ImageView iv_home;
    private ImageView iv_show_menu;
    private RelativeLayout rl_search;
    private ImageView img_search_back;
    private EditText et_search;
    private PinnedHeaderListView pinnedListView;
    private View couponView;
    private RelativeLayout rl_search_product;
    private LinearLayout sectionHeaderBar;
    private LinearLayout sectionHeaderPrimaryRow;
    private ImageView sectionHeaderIcon;
    private TextView sectionHeaderTitle;
    private FyExpandTopTabView stickyExpandView;
    private View bottomLayout;
    private View centerLine;
    private ImageView langIv;
    private ImageView settingIv;
    private ImageView lockIv;
    private TextView languageTv;
    private TextView remarkTxtEt;
    private View ll_meal_period_countdown;
    private LinearLayout llLanguageChange;
    private LinearLayout remarkLayout;
    private ImageView iv_search;
    private LinearLayout ll_left;
    private LinearLayout ll_desk;
    private LinearLayout ll_member;
    private TextView tv_member;
    private LinearLayout ll_call_assit;
    private LinearLayout ll_product;
    private ListView leftListView;
    private ListView listSearchView;
    private ImageView changeDeskIv;
    private TextView tv_car_product_count;
    private TextView remainStr;      // 起送金额提示Tv
    private TextView totalAmtTv;
    private LinearLayout ll_bottom_car_right;
    protected KeyBoardDialog keyBoardDialog;
    private ProductListBottomDialog bottomPopWindows;
    private PopTextDialog menuDialog;
    private PopTextDialog langDialog;
    private InputMemberDialog memberDialog;
    private VipSimpleView memberInfoView;
    private JpSideCartController jpSideCartController;
    private View jpCartPanelRoot;
    private View jpCartCollapseBtn;
    private View jpCartCollapsedEntry;
    private TextView jpCartCollapsedCountTv;
    private AnimatorSet jpCartPanelAnimator;
    private RecyclerView jpCategoryRecyclerView;
    private MyLinearLayoutManager jpCategoryLayoutManager;
    private LinearLayout ll_bottom_car_left;
    View aniView;
    private CheckBox kitchenPrintCb;
    private View rootView;
    private TextView payAmtTv;
    private TextView payTotalAmtTv;
    private TextView wxNotPayAmtTv;
    private RelativeLayout animateView;
    private Handler handler;

    // ========== 网络数据state ==========
    private boolean needCreateOrder;
    boolean canPayOrder = false;
    boolean canAddDish = false;
    private boolean jpCartCollapsed = false;
    private NoDataView searchEmptyVew;
    String orderRemark = "";
    // ========== 模型 ==========
    private OrderModel mOrderModel;
    private UserModel mUserModel;
    private DeskInfoModel mDeskModel = null;
    private MemberInfoModel mCustomerModel = null;
    private KDSNoticeModel kdsNoticeModel;
    OrderAddProductParams addProductParams = new OrderAddProductParams();
    protected DeskActionDelegate deskActionDelegate;

    // ========== 集合 ==========
    private List<Long> areaTypes = new ArrayList<>();
    private List<ProductTypeModel> leftProductTypelList = new ArrayList<>();
    private List<List<List<ProductModel>>> rightProductList = new ArrayList<>();
    private List<List<ProductModel>> searchProductList = new ArrayList<>();

    // ========== 数据对象 ==========
    private OrderParams orderParams = new OrderParams();
    private OrderDisCalcRspData orderDisCalcRspData;
    DetailStandardModel detailStandardModel;
    private ProductQueryParams productQueryParams;
    private ProductTypeHorizontalAdapter productTypeHorizontalAdapter;
    private final OrderLimitHelper.Provider orderLimitProvider = new OrderLimitHelper.Provider() {
        @Override
        public Context getDialogContext() {
            // Dialogs open on whichever activity is in front. This activity is used when none is
            // registered.
            BaseActivity activity = ActivityManager.getInstance().getCurrentActivity();
            return activity == null ? ProductListPadActivity.this : activity;
        }

        @Override
        public com.talvatia.pay.saas.model.DeskInfoModel getDeskModel() {
            return mDeskModel;
        }

        @Override
        public OrderModel getOrderModel() {
            return mOrderModel;
        }

        @Override
        public long getLevelProductId() {
            return ProductListPadActivity.this.getLevelProductId();
        }
    };
    private final ShopCartManager.AddProductInterceptor orderLimitInterceptor = new ShopCartManager.AddProductInterceptor() {
        @Override
        public boolean onBeforeAppend(CartProductModel model, double appendCount) {
            return isCheckOrderLimit(model, appendCount);
        }
    };

    ProductPadAdapter productAdapter;
    ProductPadSearchAdapter searchAdapter;
    private ProductTypePadAdapter productTypePadAdapter;
    private List<String> cartTextList = new ArrayList<>(6);
    private List<CartActionModel> cartActionList = new ArrayList<>(6);

    private List<String> langTextList = new ArrayList<>(6);
    private List<I18nUtils.LanguageConfigItem> langActionList = new ArrayList<>(6);
    // ========== 其他 ==========
    SwitchDeskDialog switchDeskDialog;
    private boolean isAddNoticeShow = false;
    protected Set<Long> goodsIds = null;
    private int stickySection = -1;
    private int keepVisibleSection = -1;
    private boolean stickyHeaderInitialized = false;
    private final Map<Integer, List<ProductTypeModel>> stickyVisibleSubTypeCache = new HashMap<>();
    private final List<AnimatorSet> jpQuickAddAnimators = new ArrayList<>();
    /**
     * The runnable reposts itself every 60 s, refreshing the countdown and the desk timeout check.
     * It stops rescheduling only when handler is null.
     */
    private final Runnable mealPeriodUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            updateMealPeriodCountdown();
            checkCurrentDeskTimeOut(false);
            if (handler != null) {
                handler.postDelayed(this, MEAL_PERIOD_UPDATE_INTERVAL);
            }
        }
    };

    /**
     * Message codes handled by the handler created in initViews.
     */
    private final int UPDATE_PRODUCT_TYPE = 1, SEARCH_PRODUCTS = 2;
    /**
     * Both settings are read once when the activity is constructed. Config changes made later take
     * effect only in a new instance.
     */
    private boolean isPicAddGoods = SSAppConfig.getProductConfig().clickProductImageAddToCart;
    private boolean showNoTimeGoods = SSAppConfig.getProductConfig().showProductOutsideSaleTime;

    private ProductListBottomDialog.CartTypeChoiceListener cartTypeChoiceListener = new ProductListBottomDialog.CartTypeChoiceListener() {
        @Override
        public void choiceCartCallBack(boolean isNewOrder) {
            updateBottomCartUI();
        }

        @Override
        public void customProductCount(CartProductModel cartProductModel) {
            // No count dialog is shown for a null cart line.
            if (cartProductModel == null) {
                return;
            }
            DialogUtils.showProductUpdateCount(ProductListPadActivity.this, cartProductModel, new ProductCountDialog.OnProductCountListener() {
                @Override
                public void onProductDisCount(OrderProductModel productModel, double newCountProductNum) {
                    sendProductCount(cartProductModel, newCountProductNum,
                            I18nUtils.getString(com.talvatia.pay.saas.R.string.toast_cashier_revisions));
                }
            });
        }

        @Override
        public void onWaitOrder() {
            // Reuses the right cart button's click handling instead of duplicating it.
            ll_bottom_car_right.callOnClick();
        }

        @Override
        public void toOrder() {
            // The cart popup is closed before checkout handling starts.
            if (bottomPopWindows != null && bottomPopWindows.isShowing()) {
                bottomPopWindows.dismiss();
            }
            handleCartClick();
        }

        @Override
        public void onRemark() {
            showRemarkDialog("01", orderRemark);
        }

        @Override
        public void onKitchenPrint() {
            // Flips the kitchen-print checkbox from the popup without opening another view.
            kitchenPrintCb.setChecked(!kitchenPrintCb.isChecked());
        }

        @Override
        public void onCartLeft() {
            popWindowInit();
        }
    };

    // 搜索框获得焦点时切换到搜索结果界面，失去焦点时恢复商品列表
    View.OnFocusChangeListener changeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                KeyboardUtils.showInput(et_search, ProductListPadActivity.this);
            } else {
                KeyboardUtils.hideInput(et_search, ProductListPadActivity.this);
            }
            ll_left.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            findViewById(com.talvatia.pay.saas.R.id.img_change_desk_tag).setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            ll_product.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            // Losing focus leaves the header bar as it is. updateStickyHeaderBar below decides
            // whether it shows.
            sectionHeaderBar.setVisibility(hasFocus ? View.GONE : sectionHeaderBar.getVisibility());
            if (hasFocus && stickyExpandView != null) {
                stickyExpandView.setVisibility(View.GONE);
            }
            rl_search_product.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            img_search_back.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            // On gaining focus the result panel is already visible, so this empty text schedules a
            // search with "". On losing focus it is dropped by the check in onTextChange.
            et_search.setText("");
            if (!hasFocus) {
                updateStickyHeaderBar(productTypeIndex);
                resetStickyHeaderOffset();
            }
        }
    };

    // 输入停顿 500ms 后再执行搜索
    OnTextChangeListener onTextChangeListener = new OnTextChangeListener() {
        @Override
        public void onTextChange(String text) {
            // Clearing the text when the search box loses focus also calls this listener. That
            // change is ignored here because the result panel is already hidden and the box is
            // unfocused, so no search is scheduled.
            if (rl_search_product.getVisibility() == View.GONE && !et_search.isFocused()) {
                return;
            }
            // Debounce: each keystroke cancels the pending search. Only text that stays unchanged
            // for 500 ms is queried.
            handler.removeMessages(SEARCH_PRODUCTS);
            Message message = handler.obtainMessage();
            message.what = SEARCH_PRODUCTS;
            // The text is read when the search is scheduled, not when it runs.
            message.obj = et_search.getText().toString();
            handler.sendMessageDelayed(message, 500L);
        }
    };

    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideInput(et_search, ProductListPadActivity.this);
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated rather than started fresh.
        isRecreate = savedInstanceState != null;
        Log.i(TAG, "当前是否顾客模式：" + LMAppConfig.isCustomerOrder());
        initImmersionBar();
        EventBusHelp.register(this);
        restoreSavedDeskModel(savedInstanceState);

        setContentView(getContentLayoutId());
        mUserModel = LoginCtrl.getInstance().getUserModel();
        // Desk mode applies when either the user's business or the project configuration says so.
        isDeskBusi = mUserModel.isDeskBusi() || LMAppConfig.isDeskProject();
        isBarBusiModel = mUserModel.isBarBusi();
        isOnCreate = true;
        SettingConst.isBigGoodsName = SSAppConfig.getDisplayConfig().largeFontInBigImageMode;
        isOpenDesk = getIntent().getBooleanExtra("_openDesk", false);
    }

    /**
     * Restores the desk saved in onSaveInstanceState under "_model" before the layout is set. Any
     * value that is not a DeskInfoModel is ignored, and mDeskModel keeps its current value.
     */
    private void restoreSavedDeskModel(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        Serializable deskModel = savedInstanceState.getSerializable("_model");
        if (deskModel instanceof com.talvatia.pay.saas.model.DeskInfoModel) {
            mDeskModel = (DeskInfoModel) deskModel;
        }
        XLog.d("切换了语言 提前读取上一次的桌台：" + mDeskModel);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in restoreSavedDeskModel.
        outState.putSerializable("_model", mDeskModel);
    }

    @Override
    protected void initViews() {

        findView();

        // The cart manager is given this screen's scene type before any products are loaded or
        // added.
        ShopCartManager.getInstance().setSceneType(getScenesType());

        // The callback runs on the main looper, so both messages update the lists and adapters on
        // the UI thread. Returning false lets the Handler's own handleMessage run as well.
        handler = new Handler(getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {


                switch (msg.what) {
                    case UPDATE_PRODUCT_TYPE:
                        List<ProductTypeModel> typeList = (List<ProductTypeModel>) msg.obj;
                        // A null list keeps the current categories and only reloads their
                        // products.
                        if (typeList != null) {
                            leftProductTypelList.clear();
                            leftProductTypelList.addAll(typeList);
                        }
                        // The product sections are always rebuilt from scratch, even when msg.obj
                        // is null and the previous category list is reused.
                        rightProductList.clear();
                        List<Long> deleteAreaTypeList = new ArrayList<>();
                        boolean tempAdded = false;
                        long start = System.currentTimeMillis();
                        for (int i = 0; i < leftProductTypelList.size(); i++) {
                            ProductTypeModel typeModel = leftProductTypelList.get(i);
                            List<ProductModel> productList = ProductUtils.updateProductTaxFee(
                                    SqliteProductManager.getInstance().findProducts(getProductQueryParams(typeModel.getTypeId(), queryText, false)));
                            ProductUtils.checkValid(productList, showNoTimeGoods);

                            if (!productList.isEmpty()) {
                                // The temporary product goes into the first category that has
                                // products, and only once per rebuild. Empty categories never
                                // receive it.
                                if (!tempAdded && needAddTemp()) {
                                    addTempProduct(productList);
                                    tempAdded = true;
                                }
                                // Products are grouped into rows whose size depends on showStyle.
                                // For example, a group size of 2 turns 5 products into rows of 2,
                                // 2 and 1.
                                List<List<ProductModel>> subList = ListConverter.convertToDoubleList(productList, ListConverter.getGroupSize(showStyle));
                                rightProductList.add(subList);
                            } else {
                                deleteAreaTypeList.add(typeModel.getTypeId());
                            }
                        }

                        // Logs how many milliseconds the per-category queries took.
                        XLog.d("UPDATE_PRODUCT_TYPE stop: " + (System.currentTimeMillis() - start));

                        // Empty categories are removed only after the loop, so the loop's indexes
                        // stay valid while it runs. Afterwards every category left in
                        // leftProductTypelList has exactly one entry in rightProductList, in the
                        // same order, so a left index can be used directly as a right section.
                        // Each id removes only its first match; a type id listed twice and empty
                        // twice is removed twice.
                        if (!deleteAreaTypeList.isEmpty()) {
                            for (int i = 0; i < deleteAreaTypeList.size(); i++) {
                                Iterator<ProductTypeModel> it = leftProductTypelList.iterator();
                                while (it.hasNext()) {
                                    ProductTypeModel p = it.next();
                                    if (p.getTypeId() == deleteAreaTypeList.get(i)) {
                                        it.remove();
                                        break;
                                    }
                                }
                            }
                        }

                        // A product notification refreshes the existing UI once and clears its
                        // flag. Every other rebuild redraws the whole list and reloads the desk's
                        // products.
                        if (isNotify) {
                            isNotify = false;
                            updateNewProduct();
                        } else {
                            setProductUI();
                            loadDeskProducts();
                        }

                        break;
                    case SEARCH_PRODUCTS:
                        // queryText is kept after the search, and category reloads reuse it as
                        // their filter.
                        queryText = (String) msg.obj;

                        searchProductList.clear();
                        List<ProductModel> products = ProductUtils.updateProductTaxFee(
                                SqliteProductManager.getInstance().findProducts(getProductQueryParams(0, queryText, false)));
                        ProductUtils.checkValid(products, showNoTimeGoods);
                        List<List<ProductModel>> subList = ListConverter.convertToDoubleList(products, ListConverter.getGroupSize(showStyle));
                        searchProductList.addAll(subList);
                        searchAdapter.notifyDataSetChanged();
                        break;
                }
                return false;
            }
        });
    }

}
