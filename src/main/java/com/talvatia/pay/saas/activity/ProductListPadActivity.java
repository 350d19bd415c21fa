/*
 * Runs the ordering screen for one desk. getProductTypes reads categories from the local product
 * store and filters them by the desk area. It posts them to a main-looper Handler, which builds
 * one list of product rows per category, drops empty categories, and then builds or refreshes the
 * sectioned product list, the category navigator and the sticky section header. Taps on products
 * feed ShopCartManager, whose SHOP_CART bus messages redraw the cart. Each new OrderModel, whether
 * from the local store, a network fetch or a bus message, passes through updateLocalModel, which
 * recalculates discounts, merges ordered lines into the cart and redraws the bottom bar. The
 * bottom-bar text then decides whether a cart tap creates an order, adds dishes or starts payment.
 * On the new UI a side cart panel can collapse into a draggable entry.
 */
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
import com.talvatia.pay.baselibrary.Messaage.MessageType;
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
import com.talvatia.pay.saas.constants.AppConst;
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.ui.tab.top.FyTabTopInfo;
import com.squareup.picasso.Picasso;
import java.util.Collections;
import java.util.Comparator;
import android.text.TextUtils;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OrderCacheManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvatia.pay.baselibrary.Messaage.MemberSyncMessage;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.ChoiceProductShowStyleDialog;
import com.talvatia.pay.saas.dialog.VerifyPasswordDialog;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.manager.FyCustomerManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.TableCustomerModel;
import com.talvatia.pay.saas.utils.LanguageUtils;
import com.talvatia.pay.saas.utils.PadCommonUtil;
import com.talvatia.pay.saas.dialog.MemberLoginDialog;
import com.talvatia.pay.saas.dialog.SelectRemarkDialog;
import com.talvatia.pay.saas.model.LevelProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.PopupWindow;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.saas.dialog.AddDishNoticeDialog;
import com.talvatia.pay.saas.manager.IdleAdCoordinator;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.message.UpdateMemberPageMessage;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.saas.utils.AddShopCartAni;
import com.talvatia.pay.saas.utils.JpCartAnimationHelper;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.Pair;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import com.talvatia.pay.saas.constants.ProductConst;
import android.graphics.Paint;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.dialog.MemberInfoDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Dialog;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.dialog.DialogUtil;
import com.talvatia.pay.saas.dialog.TimeoutTipDialog;
import com.talvatia.pay.saas.manager.OrderCouponDisWork;
import java.util.Arrays;
import java.util.HashSet;
import android.view.MotionEvent;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 点菜
 *
 * Pad ordering screen for one desk's order. It reacts to bus messages by refreshing the cart,
 * categories and search, or by closing when the desk or order changes state.
 */
public class ProductListPadActivity extends BaseActivity implements View.OnClickListener, OnScannerListener, OnListViewItemMultiClickListener, IdleAdDialog.OnIdleAdClickListener {
    // ========== 常量 ==========
    public static final int NORMAL = 0, BIG_IMG = 1, DOUBLE_IMG = 2, COMBINE_LEFT = 3, COMBINE_RIGHT = 4;
    /**
     * Sixty seconds in milliseconds; mealPeriodUpdateRunnable reposts itself on the handler after
     * this delay.
     */
    private static final long MEAL_PERIOD_UPDATE_INTERVAL = 60 * 1000L;
    private static final int MAX_JP_QUICK_ADD_ANIM_COUNT = 3;

    // ========== 状态变量 ==========
    protected boolean isDeskBusi;
    /**
     * Set from the logged-in user in onCreate; together with the user's multi-pay flag it makes
     * initOrderParams generate a parent third-party order number for new orders.
     */
    protected boolean isBarBusiModel = false;
    /**
     * Flat adapter position of a category's header row. handleCategoryClick sums, over earlier
     * sections, each section's row count plus one header row.
     */
    int rightSection;        // 右侧列表分组索引
    /**
     * Index of the selected category in leftProductTypelList, kept by updateCategorySelection; it
     * is used to restore the header and navigator after searching or a product refresh.
     */
    private int productTypeIndex;        // 左侧分类索引
    private int lastIndex;                // 上次选中的左侧分类索引
    int select;                           // 选中的子分类索引
    private boolean isSelectSubType;      // 是否已选中子分类
    private long typeId;                  // 当前选中的分类ID
    AtomicBoolean isLoadType = new AtomicBoolean(false);           // 是否正在加载分类
    /**
     * While true, payOrderNoVerify lets DeskActionWorkManager.isCanPay stop a payment. It is set
     * back to true after any pass that gets past that check.
     */
    private boolean isLimitPay = true;
    /**
     * Latched to true by deskSelect when the desk is in state "01"; once true it is not
     * recomputed.
     */
    private boolean isAddProduct;
    //判断当前的一级菜单右边的listview 是否滑动， 这里用于在左边侧菜单滑动后 跳转右边的listview时不因为监听侧滑而执行相关代码
    private boolean canScroll = true;
    /**
     * Layout style stored under "productShowStyle". ListConverter.getGroupSize(showStyle) gives
     * how many products share one list row, for both categories and search results.
     */
    private int showStyle = 0;
    /**
     * Updated by the member info view's show listener; while true, onKeyDown returns false and
     * leaves the key to other handlers.
     */
    private boolean isMemberInfoShow = false;
    /**
     * Text applied to product queries. The category rebuild in the handler and the show-style
     * change also filter by it, so it must be reset when search mode ends.
     */
    private String queryText = "";
    /**
     * True between onResume and onPause. refreshOrderProducts ignores its network reply and
     * showOrderProductList shows placeholders while it is false.
     */
    private boolean isFront = false;
    /**
     * Set by UPDATE_PRODUCT just before getProductTypes, so the handler calls updateNewProduct to
     * refresh the existing adapters instead of recreating them and reloading the desk cart.
     */
    private boolean isNotify = false;
    /**
     * True when onCreate received saved state. loadDeskProducts then reloads product language
     * once, clears this flag and does not reload the cart.
     */
    private boolean isRecreate = false;
    /**
     * From the "_openDesk" intent extra; loadDeskProducts treats such a desk like one in state
     * "01".
     */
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
    /**
     * Its measured height sets the bottom edge of the rectangle that popWindowInit passes to the
     * cart dialog.
     */
    private View bottomLayout;
    // 中间的guideline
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
    /**
     * 底部的购物车弹出框
     */
    private ProductListBottomDialog bottomPopWindows;
    /**
     * Popup built by showSettingList; kept so that a second tap while it shows does nothing.
     */
    private PopTextDialog menuDialog;
    private PopTextDialog langDialog;
    private InputMemberDialog memberDialog;
    /**
     * Shown in place of ll_member when a member is bound; its exit listener clears the member.
     */
    private VipSimpleView memberInfoView;
    // 价格面板的控制器
    private JpSideCartController jpSideCartController;
    // 价格面板的根view;
    private View jpCartPanelRoot;
    // 展开态点击收起按钮
    private View jpCartCollapseBtn;
    // 收起后的购物车入口
    private View jpCartCollapsedEntry;
    // 收起态数量提示
    private TextView jpCartCollapsedCountTv;
    // 价格面板动画
    private AnimatorSet jpCartPanelAnimator;
    /**
     * Null when the inflated layout has no such view. isJpCategoryMode needs it non-null, and it
     * then replaces leftListView as the category navigator.
     */
    private RecyclerView jpCategoryRecyclerView;
    private MyLinearLayoutManager jpCategoryLayoutManager;
    private LinearLayout ll_bottom_car_left;
    /**
     * The product view last tapped, except the minus button. The next SHOP_CART add message uses
     * it as the source of the add animation and then clears it.
     */
    View aniView;
    private CheckBox kitchenPrintCb;
    /**
     * Anchor view for showing the bottom cart dialog at the bottom of the screen.
     */
    private View rootView;
    private TextView payAmtTv;
    private TextView payTotalAmtTv;
    private TextView wxNotPayAmtTv;
    private RelativeLayout animateView;
    /**
     * Main-looper handler created in initViews. It runs category rebuilds (what 1) and debounced
     * searches (what 2) on the UI thread and hosts the meal-period timer.
     */
    private Handler handler;

    // ========== 网络数据state ==========
    private boolean needCreateOrder;
    /**
     * Filled in initPageData from permission "501117"; isJpNoPayPermission reads the permission
     * again on each call and overwrites it.
     */
    boolean canPayOrder = false;
    /**
     * Filled in initPageData from permission "501132".
     */
    boolean canAddDish = false;
    // 价格面板是否收起
    private boolean jpCartCollapsed = false;
    /**
     * No-result view inside the search area.
     */
    private NoDataView searchEmptyVew;
    /**
     * Whole-order remark. It comes from the remark dialog, from preferences keyed by the order
     * number, or from the order's userMemo, and it is sent as userMemo when creating or adding to
     * an order.
     */
    String orderRemark = "";
    // ========== 模型 ==========
    private OrderModel mOrderModel;
    /**
     * Logged-in user read in onCreate; its desk-business and bar flags pick the order paths.
     */
    private UserModel mUserModel;
    /**
     * Desk being ordered for. It is restored from saved state, otherwise taken from getModel() in
     * initPageData, and replaced after each desk-state query.
     */
    private DeskInfoModel mDeskModel = null;
    // 会员
    private MemberInfoModel mCustomerModel = null;
    /**
     * Notice for the desk loaded in deskSelect for state "02"; setProductUI hands it to the
     * product adapter.
     */
    private KDSNoticeModel kdsNoticeModel;
    /**
     * Reused request for adding dishes to an existing order. Its header fields are set by
     * deskSelect and changeDeskInfo, and addToOrder clears and refills its detail list.
     */
    OrderAddProductParams addProductParams = new OrderAddProductParams();
    /**
     * Created in initPageData; payOrder uses it to refresh the local desk cache before payment.
     */
    protected DeskActionDelegate deskActionDelegate;

    // ========== 集合 ==========
    private List<Long> areaTypes = new ArrayList<>();
    //获取左侧 一级分类
    private List<ProductTypeModel> leftProductTypelList = new ArrayList<>();
    //左边集合个数 和 一级分类集合个数相同，需要双层遍历对应 里面的每个小的集合为一组商品
    private List<List<List<ProductModel>>> rightProductList = new ArrayList<>();
    /**
     * Search results in rows, shared with searchAdapter; the SEARCH_PRODUCTS handler case clears
     * and refills it in place.
     */
    private List<List<ProductModel>> searchProductList = new ArrayList<>();

    // ========== 数据对象 ==========
    private OrderParams orderParams = new OrderParams();
    /**
     * Result of the last orderCalcAmt. When non-null, updateBottomAmt shows its amounts instead of
     * the cart totals, and showAddDishNotice reads its extra tax.
     */
    private OrderDisCalcRspData orderDisCalcRspData;
    /**
     * Meal standard of the current order, set by filterGoodsId. Its id is the level product id
     * used in queries and limit checks, and its goods id selects the allowed goods set.
     */
    DetailStandardModel detailStandardModel;
    /**
     * One query object reused by getProductQueryParams; each call overwrites the fields that
     * method sets, so a caller must finish with it before the next call.
     */
    private ProductQueryParams productQueryParams;
    private ProductTypeHorizontalAdapter productTypeHorizontalAdapter;
    /**
     * Supplies OrderLimitHelper with this screen's desk, order and level product id. Dialogs open
     * on the foreground activity from ActivityManager and fall back to this one when that is null.
     */
    private final OrderLimitHelper.Provider orderLimitProvider = new OrderLimitHelper.Provider() {
        @Override
        public Context getDialogContext() {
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
    /**
     * Registered with ShopCartManager in onResume and removed in onDestroy. Before a product is
     * appended, it runs the order-limit check for that cart line with the extra count.
     */
    private final ShopCartManager.AddProductInterceptor orderLimitInterceptor = new ShopCartManager.AddProductInterceptor() {
        @Override
        public boolean onBeforeAppend(CartProductModel model, double appendCount) {
            return isCheckOrderLimit(model, appendCount);
        }
    };

    /**
     * Sectioned product adapter, recreated by setProductUI; several refresh paths check it for
     * null first.
     */
    ProductPadAdapter productAdapter;
    /**
     * Adapter for searchProductList, created once in findView.
     */
    ProductPadSearchAdapter searchAdapter;
    private ProductTypePadAdapter productTypePadAdapter;
    /**
     * Parallel to cartActionList: showSettingList fills both, and onClickAction maps the clicked
     * position back to an action id.
     */
    private List<String> cartTextList = new ArrayList<>(6);
    private List<CartActionModel> cartActionList = new ArrayList<>(6);

    private List<String> langTextList = new ArrayList<>(6);
    private List<I18nUtils.LanguageConfigItem> langActionList = new ArrayList<>(6);
    // ========== 其他 ==========
    SwitchDeskDialog switchDeskDialog;
    /**
     * True while the save-cart dialog from saveDeskProducts is open; onBackAction ignores back
     * presses meanwhile.
     */
    private boolean isAddNoticeShow = false;
    /**
     * Goods ids allowed by the current meal standard, or null for no limit; getProductQueryParams
     * copies it into every query.
     */
    protected Set<Long> goodsIds = null;
    /**
     * Section whose title and sub-type tabs the sticky header shows, or -1 when hidden.
     */
    private int stickySection = -1;
    /**
     * Section forced as current after a sub-type reload or category jump. getCurrentVisibleSection
     * returns it while any of its rows is on screen; touch scrolling and category taps reset it to
     * -1.
     */
    private int keepVisibleSection = -1;
    /**
     * False while setProductUI rebuilds the list. onScroll ignores events until the posted block
     * has bound the header to the first visible section.
     */
    private boolean stickyHeaderInitialized = false;
    /**
     * Per section index, the sub-types with at least one valid product. It is cleared on every
     * rebuild or refresh, because section indices and product data can change.
     */
    private final Map<Integer, List<ProductTypeModel>> stickyVisibleSubTypeCache = new HashMap<>();
    /**
     * Running fly-to-cart animations. playJpQuickAddCartAnim refuses to start a fourth, and
     * onDestroy cancels what is left.
     */
    private final List<AnimatorSet> jpQuickAddAnimators = new ArrayList<>();
    /**
     * Started by onResume and removed by onPause. Each run refreshes the countdown, runs the
     * timeout check and posts itself again one minute later while the handler exists.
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
     * Handler message codes. getProductTypes and some bus cases use the literals 1 and 2, which
     * must stay equal to these.
     */
    private final int UPDATE_PRODUCT_TYPE = 1, SEARCH_PRODUCTS = 2;
    /**
     * Read once when the activity is created: true makes a tap on a product image add it to the
     * cart, false opens the gallery.
     */
    private boolean isPicAddGoods = SSAppConfig.getProductConfig().clickProductImageAddToCart;
    /**
     * Read once; passed to ProductUtils.checkValid and to the adapter to govern products outside
     * their sale time.
     */
    private boolean showNoTimeGoods = SSAppConfig.getProductConfig().showProductOutsideSaleTime;

    /**
     * Callbacks from the bottom cart dialog. initJpCartPanel reuses customProductCount for the
     * side cart.
     */
    private ProductListBottomDialog.CartTypeChoiceListener cartTypeChoiceListener = new ProductListBottomDialog.CartTypeChoiceListener() {
        @Override
        public void choiceCartCallBack(boolean isNewOrder) {
            updateBottomCartUI();
        }

        @Override
        public void customProductCount(CartProductModel cartProductModel) {
            // The dialog can report no line; nothing is sent then.
            if (cartProductModel == null) {
                return;
            }
            // Changes the quantity of an already ordered line on the server through
            // sendProductCount. The local order is reloaded after success.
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
            // Goes through onClick rather than calling handleCartClick directly, so the
            // fast-double-click guard applies as for a real tap.
            ll_bottom_car_right.callOnClick();
        }

        @Override
        public void toOrder() {
            // Closes the cart popup before running the same flow as the cart button.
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
            // Toggles the box whose state initOrderParams and addToOrder copy into each line's
            // kitchenPrint flag.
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
            // Focus drives the mode: focus gained hides categories and products and shows results,
            // focus lost reverses it.
            if (hasFocus) {
                KeyboardUtils.showInput(et_search, ProductListPadActivity.this);
            } else {
                KeyboardUtils.hideInput(et_search, ProductListPadActivity.this);
            }
            ll_left.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            findViewById(com.talvatia.pay.saas.R.id.img_change_desk_tag).setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            ll_product.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            // Search hides the header. On focus loss its visibility is kept here and decided again
            // by updateStickyHeaderBar below.
            sectionHeaderBar.setVisibility(hasFocus ? View.GONE : sectionHeaderBar.getVisibility());
            if (hasFocus && stickyExpandView != null) {
                stickyExpandView.setVisibility(View.GONE);
            }
            rl_search_product.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            img_search_back.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            // Cleared on both transitions, so every search starts from an empty box and leaving
            // search drops the text.
            et_search.setText("");
            if (!hasFocus) {
                // Search may have covered a scroll change; the header is rebound to the selected
                // category and its push-up offset cleared.
                updateStickyHeaderBar(productTypeIndex);
                resetStickyHeaderOffset();
            }
        }
    };

    // 输入停顿 500ms 后再执行搜索
    OnTextChangeListener onTextChangeListener = new OnTextChangeListener() {
        @Override
        public void onTextChange(String text) {
            // Ignores edits while search mode is off, such as the clearing done on focus loss.
            if (rl_search_product.getVisibility() == View.GONE && !et_search.isFocused()) {
                return;
            }
            // Dropping the queued search before queueing a new one debounces input: only text left
            // unchanged for 500 ms reaches the database.
            handler.removeMessages(SEARCH_PRODUCTS);
            Message message = handler.obtainMessage();
            message.what = SEARCH_PRODUCTS;
            message.obj = et_search.getText().toString();
            handler.sendMessageDelayed(message, 500L);
        }
    };

    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done only hides the keyboard; results already follow the text changes.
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
        // Non-null saved state means the activity is being recreated. loadDeskProducts then keeps
        // the current cart instead of loading it again.
        isRecreate = savedInstanceState != null;
        Log.i(TAG, "当前是否顾客模式：" + LMAppConfig.isCustomerOrder());
        initImmersionBar();
        // Registered before any loading so order and cart messages are not missed; onDestroy
        // unregisters.
        EventBusHelp.register(this);
        // Must run before initPageData, which falls back to getModel() only when no desk was
        // restored here.
        restoreSavedDeskModel(savedInstanceState);

        setContentView(getContentLayoutId());
        mUserModel = LoginCtrl.getInstance().getUserModel();
        // Desk-business mode comes from the user or from the project type; placeOrder and
        // initOrderParams do nothing for non-desk businesses.
        isDeskBusi = mUserModel.isDeskBusi() || LMAppConfig.isDeskProject();
        isBarBusiModel = mUserModel.isBarBusi();
        // Lets the first onResume skip checkBackgroundTime.
        isOnCreate = true;
        SettingConst.isBigGoodsName = SSAppConfig.getDisplayConfig().largeFontInBigImageMode;
        // A freshly opened desk loads its cart as in state "01".
        isOpenDesk = getIntent().getBooleanExtra("_openDesk", false);
    }

    /**
     * Restores the desk that onSaveInstanceState stored under "_model". A missing value or one of
     * another type leaves mDeskModel unchanged.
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
        // Pairs with restoreSavedDeskModel so a recreated screen returns to the same desk.
        outState.putSerializable("_model", mDeskModel);
    }

    @Override
    protected void initViews() {

        // Views must exist before the handler and adapters below touch them.
        findView();

        // The cart scene is set before any query, since getProductQueryParams and the SHOP_CART
        // filter read it.
        ShopCartManager.getInstance().setSceneType(getScenesType());

        // Handler callback on the main looper. Database queries for categories and search run here
        // on the UI thread, ordered with other main-thread work.
        handler = new Handler(getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {


                switch (msg.what) {
                    case UPDATE_PRODUCT_TYPE:
                        // A null list keeps the current categories and rebuilds only their
                        // products.
                        List<ProductTypeModel> typeList = (List<ProductTypeModel>) msg.obj;
                        if (typeList != null) {
                            leftProductTypelList.clear();
                            leftProductTypelList.addAll(typeList);
                        }
                        // Rows are rebuilt from scratch so rightProductList matches the category
                        // list index for index.
                        rightProductList.clear();
                        List<Long> deleteAreaTypeList = new ArrayList<>();
                        boolean tempAdded = false;
                        long start = System.currentTimeMillis();
                        for (int i = 0; i < leftProductTypelList.size(); i++) {
                            ProductTypeModel typeModel = leftProductTypelList.get(i);
                            // Each category is queried with the current search text, without the
                            // temporary product, and tax fees are applied before validation.
                            List<ProductModel> productList = ProductUtils.updateProductTaxFee(
                                    SqliteProductManager.getInstance().findProducts(getProductQueryParams(typeModel.getTypeId(), queryText, false)));
                            ProductUtils.checkValid(productList, showNoTimeGoods);

                            if (!productList.isEmpty()) {
                                // The temporary product goes into the first non-empty category
                                // only, and at most once per rebuild.
                                if (!tempAdded && needAddTemp()) {
                                    addTempProduct(productList);
                                    tempAdded = true;
                                }
                                // Products are grouped into rows of
                                // ListConverter.getGroupSize(showStyle) items, the layout the
                                // adapter draws per row.
                                List<List<ProductModel>> subList = ListConverter.convertToDoubleList(productList, ListConverter.getGroupSize(showStyle));
                                rightProductList.add(subList);
                            } else {
                                // Categories without valid products are collected instead of
                                // removed now, since the loop is still walking the list by index.
                                deleteAreaTypeList.add(typeModel.getTypeId());
                            }
                        }

                        XLog.d("UPDATE_PRODUCT_TYPE stop: " + (System.currentTimeMillis() - start));

                        // Removing the empty categories after the loop keeps leftProductTypelList
                        // the same length as rightProductList, so section i in both means the same
                        // category.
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

                        // A product-update refresh only notifies the existing adapters. Otherwise
                        // the adapters are built and the desk's cart is loaded.
                        if (isNotify) {
                            isNotify = false;
                            updateNewProduct();
                        } else {
                            setProductUI();
                            loadDeskProducts();
                        }

                        break;
                    case SEARCH_PRODUCTS:
                        // The debounced text becomes the current query, so later category rebuilds
                        // also filter by it.
                        queryText = (String) msg.obj;

                        searchProductList.clear();
                        // Type id 0 with the typed text; temporary products are not requested.
                        List<ProductModel> products = ProductUtils.updateProductTaxFee(
                                SqliteProductManager.getInstance().findProducts(getProductQueryParams(0, queryText, false)));
                        ProductUtils.checkValid(products, showNoTimeGoods);
                        List<List<ProductModel>> subList = ListConverter.convertToDoubleList(products, ListConverter.getGroupSize(showStyle));
                        searchProductList.addAll(subList);
                        // The adapter holds searchProductList itself, so a notify shows the
                        // refilled rows.
                        searchAdapter.notifyDataSetChanged();
                        break;
                }
                // Returning false tells the Handler the callback did not consume the message.
                return false;
            }
        });
    }


    private void setProductUI() {
        // 重建列表前先清空子分类可见性缓存
        invalidateStickySubTypeCache();
        // A new adapter over the shared lists; settings below must be reapplied because the old
        // adapter is dropped.
        productAdapter = new ProductPadAdapter(this, leftProductTypelList, showStyle, rightProductList);
        productAdapter.setOnItemClickListener(this);
        // When a sub-type tab inside the list changes, the header is rebound and the section
        // pinned at the top.
        productAdapter.setOnSectionSubTypeChangedListener(section -> {
            updateStickyHeaderBar(section);
            resetStickyHeaderOffset();
            keepStickySectionProductsVisible(section);
        });
        pinnedListView.setAdapter(productAdapter);
        // Built-in pinned headers are off; the separate sectionHeaderBar is the pinned header.
        pinnedListView.setPinHeaders(false);
        productAdapter.setKdsNoticeModel(kdsNoticeModel);
        productAdapter.setLevelProductId(getLevelProductId());
        productAdapter.setLevelGoodsId(goodsIds);
        productAdapter.setShowNoTimeGoods(showNoTimeGoods);
        // In category-strip mode the inline sub-type row is hidden and sub-types appear only in
        // the sticky header's expand view.
        productAdapter.setShowInlineSectionSubTypes(!isJpCategoryMode());

        //左侧分类
        productTypePadAdapter = isJpCategoryMode() ? null : new ProductTypePadAdapter(this, leftProductTypelList);
        // Exactly one navigator adapter exists: the vertical list adapter in classic mode, the
        // horizontal one in strip mode.
        productTypeHorizontalAdapter = isJpCategoryMode() ? new ProductTypeHorizontalAdapter(this, leftProductTypelList) : null;
        // Attaches the adapter that was just created to the matching navigator view.
        bindCategoryNavigator();
        // Restores the previous selection after a rebuild; updateCategorySelection ignores indices
        // past the new list.
        updateCategorySelection(productTypeIndex);
        scrollCategoryToPosition(productTypeIndex, false);

        // Clears any touch listener left on the list.
        pinnedListView.setOnTouchListener(null);
        pinnedListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
                // Scroll states handled: a finger drag, a fling and settling at rest.
                switch (arg1) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // A user drag ends any forced section, so the header follows the scroll
                        // again.
                        keepVisibleSection = -1;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // Scrolling has settled, so position tracking resumes even if a delayed
                        // reset has not yet run.
                        canScroll = true;
                        // At the bottom of the products the navigator jumps to its last category,
                        // at the top to its first.
                        if (pinnedListView.getLastVisiblePosition() == pinnedListView.getCount() - 1) {
                            scrollCategoryToEdge(true);
                        }

                        if (pinnedListView.getFirstVisiblePosition() == 0) {
                            scrollCategoryToEdge(false);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The list reports scrolls with no children during layout; nothing can be measured
                // then.
                if (visibleItemCount <= 0) {
                    return;
                }
                // Ignored until the post at the end of setProductUI has bound the header.
                if (!stickyHeaderInitialized) {
                    return;
                }
                // canScroll is false during programmatic jumps, so the target category is not
                // overwritten by sections passed on the way.
                if (canScroll) {
                    // The section the header should show, chosen by getCurrentVisibleSection.
                    int section = getCurrentVisibleSection(firstVisibleItem, visibleItemCount);
                    if (section != stickySection) {
                        updateStickyHeaderBar(section);
                    }
                    // The offset is updated on every scroll so the next section's header can push
                    // this one up.
                    updateStickyHeaderOffset(firstVisibleItem, visibleItemCount);
                    // The navigator follows the list, and is scrolled only if the new category is
                    // off screen.
                    if (section >= 0 && section < leftProductTypelList.size() && section != productTypeIndex) {
                        updateCategorySelection(section);
                        scrollCategoryToVisible(section, true);
                    }
                }
            }
        });
        // The header of the old list is hidden while the new one lays out; the post below shows it
        // again.
        if (stickyHeaderInitialized) {
            sectionHeaderBar.setVisibility(View.GONE);
        }
        // Blocks onScroll until the posted block runs.
        stickyHeaderInitialized = false;
        // Runs after layout, when list height and first visible position are valid: the last
        // section's footer is sized, the header bound, and only then is scroll tracking enabled.
        pinnedListView.post(() -> {
            // The adapter sizes the footer from the list height.
            updateProductListLastSectionFooterHeight();
            int section = productAdapter.getSectionForPosition(pinnedListView.getFirstVisiblePosition());
            updateStickyHeaderBar(section);
            resetStickyHeaderOffset();
            stickyHeaderInitialized = true;
        });
    }

    private void updateProductListLastSectionFooterHeight() {
        if (pinnedListView == null || productAdapter == null) {
            return;
        }
        // Passes the list's current height so the adapter can size the last section's footer.
        productAdapter.updateLastSectionFooterHeight(pinnedListView.getHeight());
    }

    /**
     * Binds the sticky header to a section or hides it. An empty category list, a section out of
     * range or search mode hide both the header and the sub-type tabs; otherwise the title and
     * icon are set in classic mode and the tabs are rebound.
     */
    private void updateStickyHeaderBar(int section) {
        if (sectionHeaderBar == null) {
            return;
        }
        // No categories means nothing to pin; stickySection is reset so offset updates stop.
        if (leftProductTypelList == null || leftProductTypelList.isEmpty()) {
            stickySection = -1;
            sectionHeaderBar.setVisibility(View.GONE);
            if (stickyExpandView != null) {
                stickyExpandView.setVisibility(View.GONE);
            }
            return;
        }
        // The list can report positions outside the categories, for example -1 from
        // getSectionForPosition.
        if (section < 0 || section >= leftProductTypelList.size()) {
            stickySection = -1;
            sectionHeaderBar.setVisibility(View.GONE);
            if (stickyExpandView != null) {
                stickyExpandView.setVisibility(View.GONE);
            }
            return;
        }
        // Recorded before the search check, so leaving search can rebind the same section.
        stickySection = section;
        // In search mode the results replace the product list, so the header stays hidden.
        if (rl_search_product.getVisibility() == View.VISIBLE) {
            sectionHeaderBar.setVisibility(View.GONE);
            if (stickyExpandView != null) {
                stickyExpandView.setVisibility(View.GONE);
            }
            return;
        }
        // The primary row is shown or hidden before its contents are set.
        applyStickyPrimaryRowVisibility();
        ProductTypeModel currentLeftObj = leftProductTypelList.get(section);
        // Title and icon are only bound in classic mode, where that row is visible.
        if (shouldShowStickyPrimaryHeader()) {
            sectionHeaderTitle.setText(currentLeftObj.getTypeName());
            if (!StringUtil.isEmpty(currentLeftObj.getTypePic())) {
                // Categories without a picture use a bundled default icon.
                Picasso.get().load(currentLeftObj.getTypePic()).into(sectionHeaderIcon);
            } else {
                Picasso.get().load(com.talvatia.pay.saas.R.mipmap.img_product_type_default).into(sectionHeaderIcon);
            }
        }
        // The sub-type tabs are rebound for this section.
        bindStickySubTypeViews(section);
        // The container is visible if the primary row or the tabs are shown.
        updateStickyHeaderContainerVisibility();
    }

    /**
     * Fills the header's tab strip with the section's non-empty sub-types and marks the one stored
     * in the adapter as checked. Choosing a tab reloads the section with that sub-type; cancelling
     * reloads the whole category.
     */
    private void bindStickySubTypeViews(final int section) {
        if (stickyExpandView == null || productAdapter == null) {
            return;
        }
        // The old listener is removed before the tabs change, so no listener bound to another
        // section stays attached.
        stickyExpandView.setListener(null);
        // Cached per section, so database queries run once per section until the next rebuild.
        List<ProductTypeModel> subTypes = getVisibleStickySubTypes(section);
        if (subTypes.isEmpty()) {
            stickyExpandView.setVisibility(View.GONE);
            return;
        }

        List<FyTabTopInfo<?>> tabInfoList = new ArrayList<>();
        int checkedPosition = -1;
        // The adapter keeps the chosen sub-type id as a string keyed by the top category's name,
        // shared with the inline tabs.
        String selectedTypeStr = productAdapter.getChoiceTypeIds().get(leftProductTypelList.get(section).getTypeName());
        for (ProductTypeModel subType : subTypes) {
            FyTabTopInfo<Long> tabTopInfo = FyTabTopInfo.getDefaulInstance(subType.getTypeName());
            tabTopInfo.obj = subType.getTypeId();
            tabInfoList.add(tabTopInfo);
            // The checked position stays -1 when nothing is chosen or the chosen id is not among
            // the visible tabs.
            if (!StringUtil.isEmpty(selectedTypeStr) && Long.parseLong(selectedTypeStr) == subType.getTypeId()) {
                checkedPosition = tabInfoList.size() - 1;
            }
        }

        // Kept as a second empty check after the loop.
        if (tabInfoList.isEmpty()) {
            stickyExpandView.setVisibility(View.GONE);
            return;
        }
        stickyExpandView.setVisibility(View.VISIBLE);
        // The previously chosen sub-type stays highlighted when the header moves back to this
        // section.
        stickyExpandView.setData(tabInfoList, checkedPosition);
        stickyExpandView.setListener(new FyExpandTopTabView.OnTabSelectListener() {
            @Override
            public void tabSelect(FyTabTopInfo<?> tabInfo) {
                // true records the choice and keeps the list unchanged if the sub-type has no
                // products.
                reloadStickySectionProducts(section, (Long) tabInfo.obj, true);
            }

            @Override
            public void cancelSelect() {
                // Cancelling reloads the full category and forgets the stored choice.
                reloadStickySectionProducts(section, leftProductTypelList.get(section).getTypeId(), false);
            }
        });
    }

    /**
     * Returns the section's sub-types that have at least one valid product, ordered by
     * parseSubTypeSort, and caches the result per section. Each uncached call runs one product
     * query per sub-type.
     */
    private List<ProductTypeModel> getVisibleStickySubTypes(int section) {
        // A cached empty list also counts as a hit, so sections without sub-types are not queried
        // again.
        List<ProductTypeModel> cache = stickyVisibleSubTypeCache.get(section);
        if (cache != null) {
            return cache;
        }
        // Reads the sub-types of the top category at this section index.
        List<ProductTypeModel> subTypes = leftProductTypelList.get(section).getSubTypeList();
        if (subTypes == null || subTypes.isEmpty()) {
            // No sub-types: an empty list is cached, so later calls return early.
            stickyVisibleSubTypeCache.put(section, Collections.emptyList());
            return Collections.emptyList();
        }
        // Sorted on a copy so the model's own list order is not changed.
        List<ProductTypeModel> sortedSubTypes = new ArrayList<>(subTypes);
        // Ascending by parseSubTypeSort.
        Collections.sort(sortedSubTypes, new Comparator<ProductTypeModel>() {
            @Override
            public int compare(ProductTypeModel o1, ProductTypeModel o2) {
                return Integer.compare(parseSubTypeSort(o1), parseSubTypeSort(o2));
            }
        });

        // Filled in sort order with sub-types that pass the product check below.
        List<ProductTypeModel> visibleSubTypes = new ArrayList<>();
        for (ProductTypeModel subType : sortedSubTypes) {
            // A fresh query for each sub-type, with no search text.
            ProductQueryParams queryParams = getProductQueryParams(subType.getTypeId(), "", false);
            // Temporary products are left out of this emptiness check.
            queryParams.showTempProduct = false;
            // Applies the configured meal-tag filter and the current level product, like a
            // sub-type reload does.
            queryParams.isFilterLevelProduct = SSAppConfig.getProductConfig().filterMealTagProductIfNotOrdered;
            queryParams.levelProductId = getLevelProductId();
            // The same sale-time validation as the displayed list decides whether a sub-type
            // counts as non-empty.
            List<ProductModel> subTypeProducts = SqliteProductManager.getInstance().findProducts(queryParams);
            ProductUtils.checkValid(subTypeProducts, showNoTimeGoods);
            // 只展示子分类下存在有效商品的标签，空子类不占位
            if (!subTypeProducts.isEmpty()) {
                visibleSubTypes.add(subType);
            }
        }
        // Cached even when empty, until invalidateStickySubTypeCache clears it.
        stickyVisibleSubTypeCache.put(section, visibleSubTypes);
        return visibleSubTypes;
    }

    /**
     * Called before any rebuild or refresh that can change sections or products.
     */
    private void invalidateStickySubTypeCache() {
        stickyVisibleSubTypeCache.clear();
    }

    /**
     * Classic mode shows the category title row in the header; strip mode shows only the tabs.
     */
    private boolean shouldShowStickyPrimaryHeader() {
        return !isJpCategoryMode();
    }

    /**
     * Hides the title row in strip mode.
     */
    private void applyStickyPrimaryRowVisibility() {
        if (sectionHeaderPrimaryRow != null) {
            sectionHeaderPrimaryRow.setVisibility(shouldShowStickyPrimaryHeader() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The bar is hidden only when both the title row and the tabs are hidden.
     */
    private void updateStickyHeaderContainerVisibility() {
        if (sectionHeaderBar == null) {
            return;
        }
        // Strip mode with a section lacking visible sub-types ends with the whole bar hidden.
        boolean showPrimaryRow = shouldShowStickyPrimaryHeader();
        boolean expandVisible = stickyExpandView != null && stickyExpandView.getVisibility() == View.VISIBLE;
        sectionHeaderBar.setVisibility((showPrimaryRow || expandVisible) ? View.VISIBLE : View.GONE);
    }

    /**
     * Sort key for sub-types: reserve1 parsed as an int, or the model's sort value when reserve1
     * is null or not numeric. For example "5" gives 5, while "abc" gives (int) getSort().
     */
    private int parseSubTypeSort(ProductTypeModel subType) {
        try {
            // Integer.parseInt throws NumberFormatException on null or non-numeric text; the catch
            // below handles both.
            return Integer.parseInt(subType.getReserve1());
        } catch (Exception e) {
            // The fallback narrows the model's sort value to int.
            return (int) subType.getSort();
        }
    }

    /**
     * The new-UI layout is used when SettingConst.IS_NEW_UI is set; the other views and modes
     * depend on which layout was inflated.
     */
    private int getContentLayoutId() {
        return SettingConst.IS_NEW_UI ? com.talvatia.pay.saas.R.layout.activity_product_list_pad_jp : com.talvatia.pay.saas.R.layout.activity_product_list_pad;
    }

    /**
     * Strip mode needs both the new-UI flag and the recycler view in the inflated layout.
     */
    private boolean isJpCategoryMode() {
        return SettingConst.IS_NEW_UI && jpCategoryRecyclerView != null;
    }

    /**
     * Attaches the current category adapter to the navigator for this mode and routes taps to
     * handleCategoryClick.
     */
    private void bindCategoryNavigator() {
        if (isJpCategoryMode()) {
            // The layout manager is created once and reused across rebuilds, so scroll helpers
            // always find one.
            if (jpCategoryLayoutManager == null) {
                jpCategoryLayoutManager = new MyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                jpCategoryRecyclerView.setLayoutManager(jpCategoryLayoutManager);
            }
            // The horizontal adapter is replaced on each setProductUI.
            jpCategoryRecyclerView.setAdapter(productTypeHorizontalAdapter);
            // Strip taps use the same handler as the vertical list.
            productTypeHorizontalAdapter.setOnItemClickListener(this::handleCategoryClick);
            return;
        }
        // Classic mode without leftListView in the layout has no navigator to bind.
        if (leftListView == null) {
            return;
        }
        // The vertical list gets the adapter created in setProductUI.
        leftListView.setAdapter(productTypePadAdapter);
        // Item taps are passed on by index.
        leftListView.setOnItemClickListener((av, v, index, arg3) -> handleCategoryClick(index));
    }

    /**
     * Jumps the product list to a tapped category. The forced section is cleared and scroll
     * tracking paused so the scroll listener cannot move the selection back while the list jumps.
     * With sections of 4 and 2 rows, tapping index 2 selects position (4+1)+(2+1)=8.
     */
    private void handleCategoryClick(int index) {
        // Rapid taps and out-of-range indices are ignored.
        if (ClickUtils.isFastDoubleClick() || index < 0 || index >= leftProductTypelList.size()) {
            return;
        }
        // Clears any section forced by a sub-type reload.
        keepVisibleSection = -1;
        // Pauses scroll tracking during the programmatic jump.
        canScroll = false;
        updateCategorySelection(index);
        updateStickyHeaderBar(index);
        resetStickyHeaderOffset();
        // Recomputed from zero, since row counts change with show style and reloads.
        rightSection = 0;
        // Each earlier section adds its product rows plus one header row.
        for (int i = 0; i < index; i++) {
            rightSection += productAdapter.getCountForSection(i) + 1;
        }
        // Moves the product list so the category's header row is the first visible row.
        pinnedListView.setSelection(rightSection);
        // Animates the navigator to the tapped category.
        scrollCategoryToPosition(index, true);
        // Tracking resumes after 500 ms, when the jump has settled.
        pinnedListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                canScroll = true;
            }
        }, 500);
    }

    /**
     * Stores the new index and marks it in whichever navigator adapter exists; out-of-range
     * indices change nothing.
     */
    private void updateCategorySelection(int index) {
        if (index < 0 || index >= leftProductTypelList.size()) {
            return;
        }
        // Stored even if no navigator adapter exists yet, so setProductUI can restore it.
        productTypeIndex = index;
        if (productTypePadAdapter != null) {
            productTypePadAdapter.setSelectIndex(index);
        }
        if (productTypeHorizontalAdapter != null) {
            productTypeHorizontalAdapter.setSelectIndex(index);
        }
    }

    /**
     * Refreshes whichever navigator adapter exists, for example after cart counts change.
     */
    private void notifyCategoryDataChanged() {
        if (productTypePadAdapter != null) {
            productTypePadAdapter.notifyDataSetChanged();
        }
        if (productTypeHorizontalAdapter != null) {
            productTypeHorizontalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls the navigator to its first or last category without animation; an empty list is
     * skipped.
     */
    private void scrollCategoryToEdge(boolean toLast) {
        if (leftProductTypelList.isEmpty()) {
            return;
        }
        // toLast picks the last index, otherwise index 0.
        scrollCategoryToPosition(toLast ? leftProductTypelList.size() - 1 : 0, false);
    }

    /**
     * Scrolls the navigator only when the index is outside the visible range or that range is
     * unknown (-1), so a visible item does not cause jitter.
     */
    private void scrollCategoryToVisible(int index, boolean smooth) {
        if (index < 0 || index >= leftProductTypelList.size()) {
            return;
        }
        // -1 means the navigator has not laid out items yet.
        int first = getCategoryFirstVisiblePosition();
        int last = getCategoryLastVisiblePosition();
        // Out-of-range indices were rejected above.
        if (first == -1 || last == -1 || index < first || index > last) {
            scrollCategoryToPosition(index, smooth);
        }
    }

    /**
     * Scrolls the navigator to an index, animated or immediate, in the mode in use; indices
     * outside the category list are ignored.
     */
    private void scrollCategoryToPosition(final int index, final boolean smooth) {
        if (index < 0 || index >= leftProductTypelList.size()) {
            return;
        }
        // Strip mode scrolls the horizontal recycler view.
        if (isJpCategoryMode()) {
            // Posted so the recycler view has laid out its adapter before it scrolls.
            jpCategoryRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (jpCategoryLayoutManager == null) {
                        return;
                    }
                    if (smooth) {
                        jpCategoryRecyclerView.smoothScrollToPosition(index);
                    } else {
                        // Offset 0 puts the category at the start of the strip.
                        jpCategoryLayoutManager.scrollToPositionWithOffset(index, 0);
                    }
                }
            });
            return;
        }
        // Classic mode without the vertical list has nothing to scroll.
        if (leftListView == null) {
            return;
        }
        // Animated scrolls are posted after the current layout pass.
        if (smooth) {
            leftListView.post(() -> leftListView.smoothScrollToPosition(index));
        } else {
            // Immediate scrolls select the index directly.
            leftListView.setSelection(index);
        }
    }

    /**
     * First visible category, or -1 when the navigator is missing.
     */
    private int getCategoryFirstVisiblePosition() {
        if (isJpCategoryMode()) {
            return jpCategoryLayoutManager != null ? jpCategoryLayoutManager.findFirstVisibleItemPosition() : RecyclerView.NO_POSITION;
        }
        return leftListView != null ? leftListView.getFirstVisiblePosition() : RecyclerView.NO_POSITION;
    }

    /**
     * Last visible category, or -1 when the navigator is missing.
     */
    private int getCategoryLastVisiblePosition() {
        if (isJpCategoryMode()) {
            return jpCategoryLayoutManager != null ? jpCategoryLayoutManager.findLastVisibleItemPosition() : RecyclerView.NO_POSITION;
        }
        return leftListView != null ? leftListView.getLastVisiblePosition() : RecyclerView.NO_POSITION;
    }

    /**
     * Replaces one section's rows with the products of a sub-type (writeSelectionCache true) or of
     * the whole category (false). A sub-type without valid products leaves the list and the stored
     * choice unchanged. Only a whole-category reload of section 0 re-adds the temporary product,
     * which is where the full rebuild puts it.
     */
    private void reloadStickySectionProducts(int section, long typeId, boolean writeSelectionCache) {
        // Queried by type id, without search text.
        ProductQueryParams queryParams = getProductQueryParams(typeId, "", false);
        // Applies the meal-tag filter and the current level product to this reload.
        queryParams.isFilterLevelProduct = SSAppConfig.getProductConfig().filterMealTagProductIfNotOrdered;
        queryParams.levelProductId = getLevelProductId();
        // Products for the chosen sub-type or the whole category.
        List<ProductModel> products = SqliteProductManager.getInstance().findProducts(queryParams);
        // Tax fees are applied before validation, as in the full rebuild.
        products = ProductUtils.updateProductTaxFee(products);
        // checkValid runs only when the query returned products.
        if (!products.isEmpty()) {
            ProductUtils.checkValid(products, showNoTimeGoods);
        }

        // Section 0 gets the temporary product back on a whole-category reload.
        if (!writeSelectionCache && shouldShowTempProductForSection(section) && !products.isEmpty()) {
            addTempProduct(products);
        }

        // A tap on an empty sub-type does nothing, so the user never sees an empty section.
        if (writeSelectionCache && products.isEmpty()) {
            return;
        }

        // The choice is stored under the category name, where bindStickySubTypeViews reads it.
        if (writeSelectionCache) {
            // Stores the chosen sub-type id as text.
            productAdapter.getChoiceTypeIds().put(leftProductTypelList.get(section).getTypeName(), String.valueOf(typeId));
        } else {
            // A whole-category reload forgets the chosen sub-type.
            productAdapter.getChoiceTypeIds().remove(leftProductTypelList.get(section).getTypeName());
        }

        // Grouped with the current style's row size.
        List<List<ProductModel>> response = ListConverter.convertToDoubleList(products, ListConverter.getGroupSize(showStyle));
        // Removed and re-inserted at the same index, so the other sections keep their positions.
        rightProductList.remove(section);
        rightProductList.add(section, response);
        // Row counts change, which moves every later header position.
        productAdapter.notifyDataSetChanged();
        updateStickyHeaderBar(section);
        resetStickyHeaderOffset();
        // Scrolls back to the section, since its row count just changed.
        keepStickySectionProductsVisible(section);
    }
    /**
     * Pins a section's header to the top after its rows changed. Tracking is paused and the
     * section forced, and the position is clamped to the last item: a header position of 12 in a
     * 10-item adapter becomes 9. Tracking resumes 500 ms after the jump.
     */
    private void keepStickySectionProductsVisible(final int section) {
        if (pinnedListView == null || productAdapter == null || section < 0 || section >= leftProductTypelList.size()) {
            return;
        }
        // Pauses tracking so scroll events during the jump cannot pick another section.
        canScroll = false;
        // Forces this section while any of its rows stays visible.
        keepVisibleSection = section;
        updateCategorySelection(section);
        scrollCategoryToVisible(section, true);
        // Posted so the adapter has applied its new counts before positions are computed.
        pinnedListView.post(new Runnable() {
            @Override
            public void run() {
                // Clamped to the last item; an empty adapter gives 0.
                int position = Math.min(getSectionHeaderPosition(section),
                        Math.max(0, productAdapter.getCount() - 1));
                // Offset 0 puts the header row flush with the list top.
                pinnedListView.setSelectionFromTop(position, 0);
                updateStickyHeaderBar(section);
                resetStickyHeaderOffset();
                // Tracking resumes after 500 ms.
                pinnedListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canScroll = true;
                    }
                }, 500);
            }
        });
    }

    /**
     * Picks the section the header should show. A forced section wins while visible. Classic mode
     * uses the first visible row's section. Strip mode uses the first product row at least 60%
     * visible below the header, then the current selection, then the first row's section.
     */
    private int getCurrentVisibleSection(int firstVisibleItem, int visibleItemCount) {
        // The forced section is kept while any of its rows is on screen.
        if (keepVisibleSection >= 0 && isSectionVisible(keepVisibleSection, firstVisibleItem, visibleItemCount)) {
            return keepVisibleSection;
        }
        // The forced section has scrolled away, so normal detection applies.
        keepVisibleSection = -1;
        // Classic mode follows the first visible row.
        if (!isJpCategoryMode()) {
            return productAdapter.getSectionForPosition(firstVisibleItem);
        }
        // In strip mode a section counts only once one of its product rows is mostly visible below
        // the header.
        int visibleSection = getSectionByMeaningfulVisibleProductRow(firstVisibleItem, visibleItemCount);
        if (visibleSection >= 0) {
            return visibleSection;
        }
        // While no row is visible enough, the current selection stays.
        if (leftProductTypelList != null && productTypeIndex >= 0 && productTypeIndex < leftProductTypelList.size()) {
            return productTypeIndex;
        }
        // Last resort: the first visible row's section.
        return productAdapter.getSectionForPosition(firstVisibleItem);
    }

    /**
     * Returns the section of the first visible product row whose visible height below the header
     * is at least 60% of its own height, or -1 if none.
     */
    private int getSectionByMeaningfulVisibleProductRow(int firstVisibleItem, int visibleItemCount) {
        if (pinnedListView == null || productAdapter == null || visibleItemCount <= 0) {
            return -1;
        }
        // Child views and adapter positions are walked together from the first visible item.
        int childCount = pinnedListView.getChildCount();
        int itemCount = productAdapter.getCount();
        // Space covered by the header, which hides rows under it.
        int headerBottom = getStickyHeaderBottom();
        // Rows below the list bottom are clipped at its height.
        int listBottom = pinnedListView.getHeight();
        // Stops at the child count, which can be smaller than visibleItemCount during layout.
        for (int i = 0; i < visibleItemCount && i < childCount; i++) {
            int position = firstVisibleItem + i;
            // Header rows and positions past the data are skipped.
            if (position < 0 || position >= itemCount || productAdapter.isSectionHeader(position)) {
                continue;
            }
            View child = pinnedListView.getChildAt(i);
            if (child == null || child.getHeight() <= 0) {
                continue;
            }
            // Example: a 100 px row from 30 to 130 with the header ending at 80 shows 50 px, under
            // the 60 px threshold, so it is skipped.
            int visibleTop = Math.max(child.getTop(), headerBottom);
            int visibleBottom = Math.min(child.getBottom(), listBottom);
            int visibleHeight = visibleBottom - visibleTop;
            // The first row over the threshold decides the section.
            if (visibleHeight >= getProductRowSwitchVisibleThreshold(child.getHeight())) {
                return productAdapter.getSectionForPosition(position);
            }
        }
        return -1;
    }

    /**
     * Threshold is 60% of the row height, at least 1 px: a 100 px row needs 60 px.
     */
    private int getProductRowSwitchVisibleThreshold(int rowHeight) {
        return Math.max(1, Math.round(rowHeight * 0.6f));
    }

    /**
     * Returns the header's bottom edge inside the list, including its push-up offset, or 0 when
     * hidden.
     */
    private int getStickyHeaderBottom() {
        if (sectionHeaderBar == null || sectionHeaderBar.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // An 80 px header pushed up by 30 px ends at 50 px; negative results are clamped to 0.
        return Math.max(0, Math.round(sectionHeaderBar.getHeight() + sectionHeaderBar.getTranslationY()));
    }

    /**
     * True if any row from firstVisibleItem to firstVisibleItem+visibleItemCount-1 belongs to the
     * section; false for a missing adapter or a section out of range.
     */
    private boolean isSectionVisible(int section, int firstVisibleItem, int visibleItemCount) {
        if (productAdapter == null || section < 0 || section >= leftProductTypelList.size()) {
            return false;
        }
        int itemCount = productAdapter.getCount();
        // Positions past the adapter's end are skipped.
        for (int i = 0; i < visibleItemCount; i++) {
            int position = firstVisibleItem + i;
            if (position < 0 || position >= itemCount) {
                continue;
            }
            if (productAdapter.getSectionForPosition(position) == section) {
                return true;
            }
        }
        return false;
    }

    /**
     * First product row of a section: the header position plus one when the section has rows. With
     * counts 4 and 2, section 1 gives (4+1)+1=6; an empty section gives its header position.
     */
    private int getSectionFirstProductPosition(int section) {
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += productAdapter.getCountForSection(i) + 1;
        }
        // An empty section has no product row, so the header position is returned.
        if (productAdapter.getCountForSection(section) > 0) {
            position += 1;
        }
        return position;
    }

    /**
     * Header row of a section: for each earlier section, its rows plus its header. Counts 4 and 2
     * put section 2's header at 8.
     */
    private int getSectionHeaderPosition(int section) {
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += productAdapter.getCountForSection(i) + 1;
        }
        return position;
    }

    /**
     * Pushes the header up as the next section's header meets it: offset = min(0, nextHeaderTop -
     * headerHeight). With an 80 px bar and the next header at top 50, the bar moves up 30 px; at
     * top 120 it stays at 0.
     */
    private void updateStickyHeaderOffset(int firstVisibleItem, int visibleItemCount) {
        if (sectionHeaderBar == null || sectionHeaderBar.getVisibility() != View.VISIBLE || stickySection < 0) {
            return;
        }
        // Before its first layout the bar has no height, so no offset can be computed.
        int headerHeight = sectionHeaderBar.getHeight();
        if (headerHeight <= 0) {
            sectionHeaderBar.setTranslationY(0);
            return;
        }
        // Zero unless a later section's header is found on screen.
        float offset = 0;
        for (int i = 0; i < visibleItemCount; i++) {
            int position = firstVisibleItem + i;
            if (position < 0 || position >= productAdapter.getCount()) {
                continue;
            }
            // Only a header of a later section pushes the bar.
            if (productAdapter.isSectionHeader(position) && productAdapter.getSectionForPosition(position) > stickySection) {
                View header = pinnedListView.getChildAt(i);
                if (header != null) {
                    // Clamped at 0, so the bar never moves down.
                    offset = Math.min(0, header.getTop() - headerHeight);
                    break;
                }
            }
        }
        // Applied even when 0, which restores the bar once the next header leaves.
        sectionHeaderBar.setTranslationY(offset);
    }

    /**
     * Puts the header back at its resting place.
     */
    private void resetStickyHeaderOffset() {
        if (sectionHeaderBar != null) {
            sectionHeaderBar.setTranslationY(0);
        }
    }

    /**
     * Loads the desk, permissions, local order and categories, then queues the product build.
     * switchDesk also calls it again for a newly selected desk.
     */
    @Override
    protected void initPageData() {
        // A fresh delegate for each load.
        deskActionDelegate = new DeskActionDelegate();
        // The saved layout style must be read before the handler groups products into rows.
        showStyle = SharedPreferencesUtil.get("productShowStyle", 0);
        // A desk restored from saved state wins over the model passed to the activity.
        if (mDeskModel == null) {
            mDeskModel = (DeskInfoModel) getModel();
        }
        // Without a desk nothing can load, so the screen closes after a toast.
        if (mDeskModel == null) {
            toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_chang_dqing_shua_xin_zhong_shi));
            XLog.d("initPageData： 桌台信息为空");
            finish();
            return;
        }
        // Must run first, since it fills mOrderModel, which the meal-standard check below reads.
        loadDeskInfo();
        // The call-assistant button shows in customer order mode.
        ll_call_assit.setVisibility(LMAppConfig.isCustomerOrder() ? View.VISIBLE : View.GONE);

        // "501117" is checked again before checkout; "501132" feeds canAddDish.
        canPayOrder =   AppPermissionHelps.actionCheckPermission("501117", LoginCtrl.getInstance().getUserModel());
        canAddDish =    AppPermissionHelps.actionCheckPermission("501132", LoginCtrl.getInstance().getUserModel());
        // 餐饮项目不需要缓存
        if (!LoginCtrl.getInstance().getUserModel().isDeskBusi() && !LMAppConfig.isDeskProject()) {
            // Loads the local order cache first, then the order cache itself.
            OrderCacheManager.INSTANCE.loadCacheBefour();
            OrderCacheManager.INSTANCE.loadOrderCache(false, null, null);
        }
        // The local order's meal standard limits the goods; without one the filter is cleared.
        if(mOrderModel!= null && mOrderModel.standardModel != null) {
            filterGoodsId(mOrderModel.standardModel);
        }else {
            goodsIds = null;
        }
        // Queues the category and product build; the handler then loads the desk's cart unless
        // this is a product refresh.
        getProductTypes();
        // Loads the remark and bound member, and for state "02" fetches the order from the server.
        getLocalOrderAndMember();
    }

    /**
     * Fills the cart for the desk once the product list exists. On recreation the cart is kept and
     * only relabelled. For state "01" or a newly opened desk, no cache under "cart_" plus termId
     * loads CartHelps' heavy products; a cache restores the saved cart list. Other states restore
     * the saved list.
     */
    private void loadDeskProducts() {
        // The cart survived recreation, so it is only relabelled in the new language.
        if (isRecreate) {
            XLog.d("切换了语言  不重复加载商品："+mDeskModel+ "  isFirstOpenDesk : "+mDeskModel.isFirstOpenDesk);
            // Product names in the cart are reloaded for the current language.
            ShopCartManager.getInstance().reloadNewProductLanguage(true);
            isRecreate = false;
            return;
        }
        // Desks in state "01" or newly opened may start with products from CartHelps.
        if ("01".equals(mDeskModel.getTableState()) || isOpenDesk) {
            // No cached cart under "cart_" plus termId selects the CartHelps products.
            if ((MmkvUtil.getObject("cart_" + mDeskModel.getTermId())) == null) {
                // Products CartHelps supplies for the desk.
                List<CartProductModel> list = CartHelps.loadHeavyProducts(mDeskModel);
                if (list != null && !list.isEmpty()) {
                    for (CartProductModel cartProductModel : list) {
                        // Added without individual notifications; one notifyChange follows the
                        // loop.
                        ShopCartManager.getInstance().addProduct(cartProductModel, false);
                    }
                    // One notification for the whole batch.
                    ShopCartManager.getInstance().notifyChange();
                }
            } else {
                // A cache exists, so the saved cart list is restored.
                DeskActionWorkManager.getInstance().loadCartProductList(mDeskModel);
            }
        } else {
            // Other states restore the saved cart list.
            DeskActionWorkManager.getInstance().loadCartProductList(mDeskModel);
        }
    }

    /**
     * Points shared managers at this desk, runs deskSelect, reloads the local order and picks the
     * order refresh path, then sets the desk title.
     */
    private void loadDeskInfo() {
        DeskActionWorkManager.getInstance().setBaseActivity(this);
        DeskActionWorkManager.getInstance().setDeskInfoModel(mDeskModel);
        XLog.d("选中桌台：" + mDeskModel.getTableNm() + "  isFirstOpenDesk : "+mDeskModel.isFirstOpenDesk);
        // The calculation manager is given the desk before any amount is calculated.
        AppCalcManager.getInstance().loadDeskInfo(true, mDeskModel);
        // deskSelect can finish the activity for state "00", but loadDeskInfo continues after it
        // returns.
        deskSelect();

        // Cleared so deskSelect reloads this desk's order from the local store rather than keeping
        // the previous desk's.
        mOrderModel = null;
        // true lets the order merge clean the local cart data.
        refreshLocalOrderProducts(true);
        // For state "02" the network fetch is left to getLocalOrderAndMember, which initPageData
        // calls right after; other states use refreshOrderProducts.
        if (shouldRefreshOrderInLocalOrderAndMember()) {
            XLog.d("进入桌台订单刷新分流：WORK_EAT 由 getLocalOrderAndMember 统一刷新订单，跳过 refreshOrderProducts，actionId="
                    + mDeskModel.getActionId());
        } else {
            XLog.d("进入桌台订单刷新分流：非 WORK_EAT 使用 refreshOrderProducts，actionId="
                    + mDeskModel.getActionId());
            // Returns early without a desk or when the order number is below 1.
            refreshOrderProducts();
        }
        // A suffix is added to the title for bar-print orders.
        boolean isBetch = mOrderModel != null && mOrderModel.isBarPrint();
        tv_desk_name.setText(mDeskModel.getTableNm() + (isBetch ? I18nUtils.getString(R.string.xian_chi_hou_fu_3) : ""));
        // The side cart is given the desk and order, when it exists.
        syncJpCartPanelState();
    }

    /**
     * True only for a desk in state "02".
     */
    private boolean shouldRefreshOrderInLocalOrderAndMember() {
        return mDeskModel != null
                && "02".equals(mDeskModel.getTableState());
    }

    /**
     * Registers the desk with DeskStateManager, copies it to ProductUtils, and branches on state:
     * "00" posts CLEAN_LOCAL_DESK and closes; "02" with an empty order offers a desk cancel and
     * stops; "02" otherwise marks the desk's notice as not shown. It then fills the create and add
     * request headers.
     */
    private void deskSelect() {
        // Registered before the null check below.
        DeskStateManager.getInstance().setListenerDeskInfo(mDeskModel);

        if(mDeskModel == null) {
            return;
        }
        // Shared with product helpers that need the current desk.
        ProductUtils.deskInfoModel = mDeskModel;
        // Clears local desk data and closes.
        if (mDeskModel.getTableState().equals("00")) {
            EventBusHelp.post(new BaseMessage(MessageType.CLEAN_LOCAL_DESK));
            toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_bian_hua_ii));
            finish();
            return;
        } else if (mDeskModel.getTableState().equals("02")) {
            // The existing comment says only empty orders are handled here.
            if (mDeskModel.isEmptyOrder()) {//目前只针对空订单进行处理
                ActivityManager.getInstance().dismissDialog();
                // Cancels the desk on the server with this message as the cancel reason.
                deskCancel("【" + mDeskModel.getTableNm() + I18nUtils.getString(R.string.nzhuo_tai_ke_neng_cun_zai_yi_chang_dshi_fou_jin_xing_yi_chang_hui_fu_j));
                return;
            } else {
                // The desk's notice, if any, is updated and saved back.
                kdsNoticeModel = SqliteProductManager.getInstance().getKDSNoticeModel(mDeskModel.getTermId());
                if (kdsNoticeModel != null) {
                    // The flag is saved back to the local store.
                    kdsNoticeModel.setShowInDesk(false);
                    SqliteProductManager.getInstance().saveOrUpdateKDSNoticeModel(kdsNoticeModel);
                }
            }
        }

        // Reused if loadDeskInfo already found an order, otherwise loaded by action id.
        if (mOrderModel == null) {
            mOrderModel = SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId());
        }

        // Header fields for a new order.
        orderParams.setHeavy(true);
        orderParams.setTableTalvatiaId(mDeskModel.getTermId());
        orderParams.setTableTermName(mDeskModel.getTableNm());
        // New orders are sent as pre-orders; the add request below starts as a non-pre-order, and
        // initAddProductParams later sets it to pre-order.
        orderParams.setPreOrder(true);
        orderParams.setGuestsCount(mDeskModel.getCurSeatNum());
        addProductParams.setTableTalvatiaId(mDeskModel.getTermId());
        addProductParams.setTableTermName(mDeskModel.getTableNm());
        // Add-dish request starts as a non-pre-order.
        addProductParams.setPreOrder(false);
        // Once true it stays, even if the state changes later.
        if (!isAddProduct) {
            isAddProduct = mDeskModel.getTableState().equals("01");
        }
        // Sets the labels and the countdown.
        changeDeskInfo();
    }

    /**
     * For any state other than "00": sets the title, marks state "01" as needing a new order,
     * copies order numbers into the add request and refreshes the countdown. tv_shop_car_des set
     * here is overwritten by updateBottomCartUI.
     */
    private void changeDeskInfo() {
        if (mDeskModel != null && !mDeskModel.getTableState().equals("00")) {
            tv_desk_name.setText(mDeskModel.getTableNm());
            // State "01" needs a new order; other states add to the existing one.
            needCreateOrder = mDeskModel.getTableState().equals("01");

            if (needCreateOrder) {
                tv_shop_car_des.setText(I18nUtils.getString(R.string.qing_dian_can));
            } else {
                tv_shop_car_des.setText(I18nUtils.getString(R.string.settlement));
            }
            // The add request follows the desk's current order numbers.
            addProductParams.setOrderNo(mDeskModel.getOrderNo());
            addProductParams.setThirdOrderNo(mDeskModel.getThirdOrderNo());
            // Counts as done if the desk waits for clearing, or all lines are done and the order
            // is not multi-pay.
            boolean isAllDone = isWaitClear() || (mOrderModel != null && mOrderModel.isProductAllDone() && !mOrderModel.isPayTypeMultiPay());
            if (isAllDone) {
                tv_shop_car_des.setText(I18nUtils.getString(R.string.jia_cai));
            } else {
                tv_shop_car_des.setText(I18nUtils.getString(R.string.jia_cai));
            }
            // The countdown is refreshed with the desk.
            updateMealPeriodCountdown();
        } else {
            XLog.i("  changeDeskInfo : " + (mDeskModel == null));
        }
    }

    /**
     * Shows the whole minutes left until endEatTime, or minutes over after it; hidden without a
     * state, a level name or a positive end time.
     */
    private void updateMealPeriodCountdown() {
        if (ll_meal_period_countdown == null || mDeskModel == null) {
            return;
        }
        // End time and level name come from DeskStateManager's model for the desk.
        DeskStateModel stateModel = DeskStateManager.getInstance().getDeskStateModel(mDeskModel.getTermId());
        // No state, no level name or no end time hides the countdown.
        if (stateModel == null || TextUtils.isEmpty(stateModel.tableLevelName) || stateModel.endEatTime <= 0) {
            ll_meal_period_countdown.setVisibility(View.GONE);
            XLog.d("stateModel=" + stateModel);
            return;
        }
        XLog.d("updateMealPeriodCountdown stateModel=" + stateModel + "\n桌台订单：" + (mOrderModel == null ? "   没有订单" : mOrderModel.getOrderNo()));

        // One minute is added before the integer division. End in 90 s gives 150000/60000=2; end
        // 30 s ago gives 30000, still 0 left; end 2 min ago gives -60000, shown as 1 minute over.
        long remainMillis = stateModel.endEatTime - System.currentTimeMillis() + 60000;
        long minute;
        // Zero or less switches to the overdue label and shows the magnitude.
        if (remainMillis <= 0) {
            minute = -remainMillis / 60000;
            remainStr.setText(I18nUtils.getString(R.string.chao_shi));
            tv_meal_period_remain.setText(minute + "");
        } else {
            minute = remainMillis / 60000;
            remainStr.setText(I18nUtils.getString(R.string.wine_surplus));
            tv_meal_period_remain.setText(String.valueOf(minute));
        }
        // Shown only when valid data exists.
        ll_meal_period_countdown.setVisibility(View.VISIBLE);
    }

    /**
     * Makes OrderManager report changes to this desk's order number. Updates in state "99", and
     * updates OrderUtils.isOrderChange finds unchanged, are ignored; the rest go through
     * updateLocalModel. cleanDeskData removes the listener.
     */
    private void setOrderChangeListener() {
         if(mDeskModel == null) {
           return;
       }
        // The order id is given as text.
        OrderManager.getInstance().setListenerOrderId(String.valueOf(mDeskModel.getOrderNo()));
        // Replaces the listener with one bound to this screen.
        OrderManager.getInstance().setOnOrderListener(new OrderManager.OnOrderListener() {
            @Override
            public void onOrderInfo(OrderModel orderModel) {
                Log.i(TAG, "订单监听更新了订单：" + orderModel.getOrderNo()+" 订单状态："+orderModel.getOrderState()+
                        "  本地订单状态："+(mOrderModel== null ? "null" : mOrderModel.getOrderNoStr() + ", " + mOrderModel.getOrderState()));
                // State "99" updates are skipped.
                if(!"99".equals(orderModel.getOrderState())){
                    // Unchanged orders are skipped, so the cart is not redrawn needlessly.
                    boolean isChange = OrderUtils.isOrderChange(mOrderModel, orderModel);
                    XLog.d(TAG + "NewOrderModel=" + orderModel + " isChange=" + isChange);
                    if (!isChange) {
                        return;
                    }
                    updateLocalModel(orderModel);
                }
            }
        });
    }

    /**
     * Shows the member login entry when no member is bound, otherwise the member view with desk
     * context; both cases notify ProductUtils.memberHasChange.
     */
    private void showMemberInfo() {
        if (mCustomerModel == null) {
            tv_member.setText(I18nUtils.getString(R.string.hui_yuan_deng_lu));
            ll_member.setVisibility(View.VISIBLE);
            memberInfoView.setVisibility(View.GONE);
        } else {
            ll_member.setVisibility(View.GONE);
            memberInfoView.setVisibility(View.VISIBLE);
            memberInfoView.setData(mCustomerModel, mDeskModel);
        }
        // postValue notifies LiveData observers on the main thread.
        ProductUtils.memberHasChange.postValue(true);
    }

    /**
     * 获取当前餐桌状态和会员信息
     */
    private void getLocalOrderAndMember() {
        // Reloads the remark and the bound member from local storage. For state "02" it listens
        // for order changes and fetches the order from the server; other states clear
        // ProductUtils.orderModel and redraw the bottom bar.
        if (mDeskModel == null) {
            return;
        }
        // Reset first so a desk without a stored remark shows none.
        orderRemark = "";
        // The member bound to the desk in the local store.
        TableCustomerModel tableCustomerModel = com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findTableCustomerModel(mDeskModel.getTermId(), null);
        // The stored record is converted into the member model.
        mCustomerModel = FyCustomerManager.getInstance().parseCustomerModel(tableCustomerModel);
        if (mCustomerModel != null) {
            XLog.d("本地有会员：需要看服务器有没有会员" + mCustomerModel.getOpenId());
        }
        // Only a desk in state "02" has an order to fetch.
        if (mDeskModel.getTableState().equals("02")) {
            // Read from the key cleanMemo writes: the order number as text.
            orderRemark = SharedPreferencesUtil.get(String.valueOf(mDeskModel.getOrderNo()), "");
            if (!StringUtils.isEmpty(orderRemark)) {
                remarkTxtEt.setText(I18nUtils.getString(com.talvatia.pay.saas.R.string.zheng_dan_bei_zhu_b) + orderRemark);
            } else {
                remarkTxtEt.setText(I18nUtils.getString(com.talvatia.pay.saas.R.string.zheng_dan_bei_zhu));
            }
            //餐厅餐台有订单 进行网络查询
            setOrderChangeListener();

            // The local copy is shown while the network fetch below runs.
            ProductUtils.orderModel = mOrderModel = SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId());
            // Server fetch; a non-payable order closes the screen.
            refreshOrder();
        } else {
            //空闲餐桌
            ProductUtils.orderModel = null;
            // Without an order the bottom bar shows the cart only.
            updateBottomCartUI();
        }
        //查询桌位绑定用户
        showMemberInfo();
    }

    /**
     * 刷新订单详细
     */
    private void refreshOrder() {
        // A progress dialog covers the fetch; the callback dismisses it in both outcomes.
        showProgress(I18nUtils.getString(com.talvatia.pay.saas.R.string.shu_ju_jia_zai_zhong_1));
        XLog.d("进入桌台订单刷新：refreshOrder 请求订单详情，actionId=" + mDeskModel.getActionId());
        // The local store is updated with the server copy.
        DataManager.getInstance().getOrderInfoSaveNoCheck(mDeskModel.getActionId() + "", new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                dismissProgress();
                XLog.d("进入桌台订单刷新：refreshOrder 返回，success=" + status.success + "，actionId=" + mDeskModel.getActionId());
                // Failures go to the shared HTTP error handler.
                if (status.success) {
                    mOrderModel = status.obj;
                    // An order that cannot be paid closes the screen before any local update.
                    if (!mOrderModel.isCanPay()) {
                        finish();
                        return;
                    }
                    // Merges the fetched order into the cart and UI.
                    updateLocalModel();
                    // The lock icon follows the fetched order.
                    showLockState();
                } else {
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    /**
     * Fetches an order by the number carried in UPDATE_MEMBER_PAGE_BY_ID and applies it through
     * updateOrderDis.
     */
    private void handleMqttOrder(String orderNo) {
        DataManager.getInstance().getOrderInfoSaveNoCheck(orderNo, true, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (status.success) {
                    updateOrderDis(status.obj);
                }
            }
        });
    }

    /**
     * Saves any fetched order locally, but applies it to this screen only when the order numbers
     * match and the order is a heavy order.
     */
    private void updateOrderDis(OrderModel newOrderModel) {
        // Saved before the match check, so other desks' orders stay current in the store.
        SqliteProductManager.getInstance().saveOrUpdateOrder(newOrderModel);
        // Differing numbers, a null on either side, or a non-heavy order stop here.
        if (mOrderModel == null || newOrderModel == null || mOrderModel.getOrderNo() != newOrderModel.getOrderNo() || !newOrderModel.isHeavyOrder()) {
            XLog.d("非当前桌台订单 不更新");
            return;
        }
        updateLocalModel(newOrderModel);
    }

    /**
     * 判断本地缓存会员信息和服务器订单会员信息是否一致
     */
    private void checkMemberInfo() {
        // Matches the screen's member to the order's. No member on the order clears the local one
        // and posts MemberSyncMessage; an equal openId does nothing; otherwise the order's member
        // is fetched from the server.
        if (TextUtils.isEmpty(mOrderModel.getMemberOpenId())) {
            XLog.d("checkMemberInfo: 订单没有会员信息");
            mCustomerModel = null;
            cleanMemberInfo();
            showMemberInfo();
            EventBusHelp.post(new MemberSyncMessage(mOrderModel.getOrderNoStr()));
        } else if (mCustomerModel != null) {
            // An equal openId means the member is already current.
            if (!TextUtils.isEmpty(mCustomerModel.getOpenId()) && mCustomerModel.getOpenId().equals(mOrderModel.getMemberOpenId())) {
                // 两个会员信息相同 不用刷新
                return;
            }
            XLog.d("checkMemberInfo: 覆盖本地会员 以服务器为准");
            // A different member on the order replaces the local one.
            queryMemberInfo(mOrderModel.getOrderNo(), mOrderModel.getMemberOpenId());
        } else {
            if (mOrderModel == null) {
                cleanMemberInfo();
                return;
            }
            // No local member, so the order's member is fetched.
            queryMemberInfo(mOrderModel.getOrderNo(), mOrderModel.getMemberOpenId());
        }

    }

    /**
     * 移除会员信息，餐位绑定，会话，环境
     */
    private void cleanMemberInfo() {
        // Clears the member from the desk cache, customer binding, calculation manager and cart,
        // so prices no longer use member rates.
        XLog.d("cleanMemberInfo");
        if (mDeskModel != null) {
            // With a desk, its cache is refreshed with the order and no member.
            OrderModel orderModel = SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId());
            // Nulls clear the cached member.
            TableCacheManager.getInstance().refreshCacheModel(mDeskModel, orderModel, null, null);//清除餐位缓存的会员信息
            FyCustomerManager.getInstance().clearCustomerInfo(mDeskModel.getTermId());
        } else {
            // Without a desk a light cache is saved with an empty order and no member.
            TableCacheManager.getInstance().saveLightCache(false, new DBOrderModel(), null, null, null, null);
        }
        // Later calculations run without a member.
        AppCalcManager.getInstance().setMemberInfoModel(null);//更新会话
        ShopCartManager.getInstance().clearExitMember();//更新环境
        // A change is broadcast only when the cart has new products.
        if (ShopCartManager.getInstance().hasNewProduct()) {
            ShopCartManager.getInstance().notifyChange();
        }
        mCustomerModel = null;
    }

    /**
     * 保存当前会员信息到本地
     */
    private void saveMemberInfo() {
        // Binds mCustomerModel to the desk, records it on the server for a real order, updates the
        // calculator and caches, and redraws the member area; does nothing without a member.
        if (mCustomerModel == null) {
            return;
        }
        XLog.d("saveMemberInfo");
        // The local desk binding comes first.
        FyCustomerManager.getInstance().tableBindCustomer(mDeskModel, mOrderModel, mCustomerModel, null);
        //更新会话
        DeskInfoModel deskInfoModel = mDeskModel;
        // The server record is made only when the desk's order number is greater than 100.
        if (deskInfoModel != null && deskInfoModel.getOrderNo() > 100) {
            DataManager.getInstance().customerRecord(mDeskModel.getOrderNo(), mCustomerModel.getOpenId(), null);
        }
        // Later amount calculations use member prices.
        AppCalcManager.getInstance().setMemberInfoModel(mCustomerModel);
        //更新环境
        if (ShopCartManager.getInstance().hasNewProduct()) {
            ShopCartManager.getInstance().notifyChange();
        }
        // The desk cache is refreshed with the stored order and the member.
        if (mDeskModel != null) {
            TableCacheManager.getInstance().refreshCacheModel(mDeskModel, SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId()), mCustomerModel, null);
        } else {
            TableCacheManager.getInstance().saveLightCache(false, new DBOrderModel(), null, null, null, mCustomerModel);
        }
        showMemberInfo();
    }

    /**
     * Builds the category list. It starts from all categories for the scene, adds a "--"
     * placeholder with id 0 when there are none but a temporary product exists, keeps only the
     * desk area's categories when the area lists any, then applies areaTypes when non-empty. An
     * empty result closes the screen; otherwise the list goes to the handler.
     */
    private void getProductTypes() {
        DeskAreaModel deskAreaModel;
        List<Long> currentAreaTypes = null;
        // The area filter applies only when the desk's area exists and lists category ids.
        if (mDeskModel != null && (deskAreaModel = SqliteProductManager.getInstance().findDeskArea(mDeskModel.getAreaId())) != null && deskAreaModel.getAreaTypeIds() != null) {
            currentAreaTypes = deskAreaModel.getAreaTypeIds();
        }
        List<ProductTypeModel> newTypeList = new ArrayList<>();
        //根据区域产品分类与 分类过滤
        long st = System.currentTimeMillis();
        // Categories available for the current scene.
        List<ProductTypeModel> productTypeModels = com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findProductTypesWithSceneType(0L, getProductQueryParams(0L, "", false));
        XLog.d("findProductTypesWithSceneType stop: " + (System.currentTimeMillis() - st));
        XLog.d("findProductTypesWithSceneType: " + productTypeModels.size());
        // No categories: the temporary product may still need a placeholder category.
        if (productTypeModels.isEmpty()) {
            //判断是否有临时商品 如果有添加进入
            if (com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findTempProduct() != null) {
                // Placeholder with id 0 and name "--" so the temporary product has a section.
                ProductTypeModel tempCanyinType = new ProductTypeModel();
                tempCanyinType.setTypeName("--");
                // Its count is reset to 0 in the loop below.
                tempCanyinType.setProductCount(-1.0);
                tempCanyinType.setTypeId(0L);
                tempCanyinType.setPid(0L);
                productTypeModels.add(tempCanyinType);
            }
        }
        // Categories outside the area's list are removed.
        if (currentAreaTypes != null && currentAreaTypes.size() > 0) {
            Iterator<ProductTypeModel> iterator = productTypeModels.iterator();
            while (iterator.hasNext()) {
                ProductTypeModel productTypeModel = iterator.next();
                if (!currentAreaTypes.contains(productTypeModel.getTypeId())) {
                    iterator.remove();
                }
            }
        }
        // areaTypes, when non-empty, is a further whitelist.
        for (ProductTypeModel type : productTypeModels) {
            if (!areaTypes.isEmpty() && !areaTypes.contains(type.getTypeId())) {
                continue;
            }
            // Counts start at 0 and are not shown until the adapters fill them.
            type.setProductCount(0.0);
            type.isShowCount = false;
            newTypeList.add(type);
        }
        // Nothing to order from: toast and close.
        if (newTypeList.isEmpty()) {
            toast(I18nUtils.getString(com.talvatia.pay.saas.R.string.men_dian_zan_wu_shang_pin));
            finish();
            return;
        }
        // Removing queued rebuilds first means rapid calls rebuild once, from the newest list.
        handler.removeMessages(1);
        Message message = handler.obtainMessage(1);
        message.obj = newTypeList;
        // The handler builds rows on the main looper.
        handler.sendMessage(message);
    }

    /**
     * Routes taps by view id; the fast-double-click guard covers every case below.
     */
    @Override
    public void onClick(View v) {
        // The base class sees each click first.
        super.onClick(v);
        // Repeated taps within ClickUtils' window are dropped.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Cases are listed by view id.
        switch (v.getId()) {
            // Calls an assistant for the desk; the reply is shown as a toast.
            case com.talvatia.pay.saas.R.id.ll_call_assit:
                showProgress(I18nUtils.getString(com.talvatia.pay.saas.R.string.hu_jiao_fu_wu_yuan_zhong));
                // The progress dialog is dismissed in both outcomes.
                DataManager.getInstance().callAssit(mDeskModel, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            toast(I18nUtils.getString(com.talvatia.pay.saas.R.string.hu_jiao_cheng_gong));
                        } else {
                            toast(status.msg);
                        }
                        dismissProgress();
                    }
                });
                break;
            // Collapse and expand are animated.
            case com.talvatia.pay.saas.R.id.jpCartCollapseBtn:
                setJpCartCollapsed(true, true);
                break;
            case com.talvatia.pay.saas.R.id.jpCartCollapsedEntry:
                setJpCartCollapsed(false, true);
                break;
            // The language switch recreates the activity; onSaveInstanceState keeps the desk.
            case com.talvatia.pay.saas.R.id.llLanguageChange:
                LanguageUtils.changeLanguage(this);
                break;
            // Toggles the bottom cart dialog.
            case com.talvatia.pay.saas.R.id.ll_bottom_car_left:
                popWindowInit();
                break;
            // Same flow as the side cart's primary action.
            case com.talvatia.pay.saas.R.id.ll_bottom_car_right:
                handleCartClick();
                break;
            // Member entry: a bound member only gets a toast.
            case com.talvatia.pay.saas.R.id.ll_member:
                // A member is already bound; nothing else happens.
                if (mCustomerModel != null) {
                    toast(I18nUtils.getString(com.talvatia.pay.saas.R.string.dang_qian_hui_yuan_yi_jing_deng_lu));
                    return;
                }
                // Customer order mode uses the member login dialog; otherwise the member input
                // dialog.
                if (LMAppConfig.isCustomerOrder()) {
                    showCustomerLogin();
                } else {
                    showMemberDialog();
                }
                break;
            // Tapping the countdown shows the timeout dialog without waiting for the timer.
            case com.talvatia.pay.saas.R.id.ll_meal_period_countdown: {
                // true forces the dialog even before the deadline.
                checkCurrentDeskTimeOut(true);
                break;
            }
            // Edits the whole-order remark ("01").
            case com.talvatia.pay.saas.R.id.remarkLayout:
                showRemarkDialog("01", orderRemark);
                break;
            // Shows the desk action menu anchored to the setting icon.
            case com.talvatia.pay.saas.R.id.settingIv:
                showSettingList(v);
                break;
            // Checks the desk, then opens coupon verification.
            case com.talvatia.pay.saas.R.id.couponView: {
                Log.i(TAG, "前置验券");
                // false: after the desk check, verify coupons instead of paying.
                checkDeskState(false);
                break;
            }
            // Leaves search mode.
            case com.talvatia.pay.saas.R.id.img_search_back: {
                // Clearing focus triggers changeListener, which restores the product list.
                if (et_search != null && et_search.isFocused()) {
                    et_search.clearFocus();
                    queryText = "";
                }
                break;
            }
            // The home icon acts like the back key.
            case com.talvatia.pay.saas.R.id.iv_home: {
                XLog.d("iv_home  back");
                onBackAction();
            }
            break;
            // Desk title and desk area open the desk switcher; ignored during search.
            case com.talvatia.pay.saas.R.id.tv_desk_name:
            case com.talvatia.pay.saas.R.id.ll_desk: {
                // The desk switcher stays closed during search.
                if (rl_search_product.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Desks offered for switching are those bound to this pad under "padBindDeskIds"
                // and in state "01" or "02".
                List<String> bindDeskIds = null;
                // Stored as JSON text.
                String bindId = SharedPreferencesUtil.get("padBindDeskIds", null);
                if (bindId != null && bindId.length() > 0) {
                    // A raw list is parsed, so contains() below matches term ids by equals.
                    bindDeskIds = GsonUtils.fromJson(bindId, List.class);
                }
                // 获取桌台列表
                List<DeskInfoModel> infoModelList = com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findDeskInfoList(true, 0L, null, null, ShopCartManager.getInstance().getSceneType());
                // Candidate desks for the switcher.
                List<DeskInfoModel> cacheList = new ArrayList<>();
                // Only desks in state "01" or "02" that are bound to this pad are kept.
                for (int i = 0; i < infoModelList.size(); i++) {
                    DeskInfoModel infoModel = infoModelList.get(i);
                    if ((infoModel.getTableState().equals("01") || infoModel.getTableState().equals("02")) && bindDeskIds != null && bindDeskIds.contains(infoModel.getTermId())) {
                        cacheList.add(infoModel);
                    }
                }
                // A second tap while the switcher shows does nothing.
                if (switchDeskDialog != null && switchDeskDialog.isShowing()) {
                    return;
                }
                // The current desk is passed to the dialog.
                switchDeskDialog = new SwitchDeskDialog(this, cacheList, mDeskModel);
                switchDeskDialog.setItemClick(new SwitchDeskDialog.MyItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // Index into the filtered list shown in the dialog.
                        final DeskInfoModel infoModel = cacheList.get(position);
                        // Choosing the current desk only closes the popup.
                        if (infoModel.getTableId() == mDeskModel.getTableId()) {
                            switchDeskDialog.disMissPop();
                            return;
                        }
                        // A password may be required before switching.
                        if (PadCommonUtil.needCheckPsw(LMAppConfig.getServiceModel(), false)) {
                            DialogUtils.showVerifyPasswordDialog(ProductListPadActivity.this, new VerifyPasswordDialog.VritifyPasswordCallBack() {
                                @Override
                                public void success() {
                                    switchDesk(infoModel);
                                }

                                @Override
                                public void dimiss() {
                                }
                            });
                        } else {
                            switchDesk(infoModel);
                        }
                    }
                });
                switchDeskDialog.showPop(this, ll_desk);
            }
            break;
            // Changes the product layout style.
            case com.talvatia.pay.saas.R.id.iv_show_menu:
                // On success the new style is saved and every category is regrouped with its row
                // size, then the adapters are rebuilt.
                ChoiceProductShowStyleDialog choiceProductShowStyleDialog = new ChoiceProductShowStyleDialog(getActivity(), showStyle, new ChoiceProductShowStyleDialog.ChoiceShowStyleCallBack() {
                    @Override
                    public void onSuccess(int type) {
                        // Saved under the key initPageData reads.
                        SharedPreferencesUtil.put("productShowStyle", type);
                        showStyle = type;
                        // New row size for the chosen style.
                        int g = ListConverter.getGroupSize(showStyle);
                        // Rows are rebuilt for the existing category list, so indices still match.
                        rightProductList.clear();
                        boolean needAddTemp = false;
                        // One query per category, with the current search text.
                        for (int i = 0; i < leftProductTypelList.size(); i++) {
                            List<ProductModel> infoModels = ProductUtils.updateProductTaxFee(
                                    com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findProducts(getProductQueryParams(leftProductTypelList.get(i).getTypeId(), queryText, false)));
                            ProductUtils.checkValid(infoModels, showNoTimeGoods);
                            // The temporary product goes into the first non-empty category only.
                            if (needAddTemp() && !needAddTemp && !infoModels.isEmpty()) {
                                addTempProduct(infoModels);
                                needAddTemp = true;
                            }
                            //需要对每个分类内商品分组
                            List<List<ProductModel>> rightClass2List = ListConverter.convertToDoubleList(infoModels, g);
                            rightProductList.add(rightClass2List);
                        }
                        // A new adapter is required because the row size changed.
                        setProductUI();
                    }
                });
                choiceProductShowStyleDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Bottom button labels. handleCartClick compares the button's text with these localized
     * strings to pick its action, so the text updateBottomCartUI sets drives what a tap does.
     */
    public enum CartBottomStatus {
        ADDDISH(R.string.jia_cai),
        PLACEORDER(R.string.order),
        CHECKOUT(R.string.settlement),
        NOT_ORDERED(R.string.jp_not_ordered),
        PLEASECHOICE(R.string.qing_xuan_ze_cai_pin);

        private int resId;
        CartBottomStatus(int resId) {
            this.resId = resId;
        }

        /**
         * Looked up at each call, so comparisons use the current language.
         */
        public String getStatus() {
            return I18nUtils.getString(resId);
        }
    }

    /**
     * 检测下单条件
     *
     * <ol>
     * <li>检测菜品是否点完</li>
     * <li>检测就餐是否结束（预点菜模式）</li>
     * <li>检测必点分组是否包含</li>
     * <li>检测是否设置点菜密码，如果有，则验证点菜密码</li>
     * </ol>
     */
    private void handleCartClick() {
        // The action is chosen from the label updateBottomCartUI set.
        if (CartBottomStatus.PLEASECHOICE.getStatus().equals(tv_shop_car_des.getText())) {
            toast(I18nUtils.getString(R.string.nin_hai_mei_you_xuan_ze_cai_pin));
            return;
        }
        // This label blocks the tap.
        if (CartBottomStatus.NOT_ORDERED.getStatus().equals(tv_shop_car_des.getText())) {
            return;
        }
        // New-order and add-dish labels share the send flow.
        if (CartBottomStatus.PLACEORDER.getStatus().equals(tv_shop_car_des.getText())
                || CartBottomStatus.ADDDISH.getStatus().equals(tv_shop_car_des.getText())) {
            // Nothing new to send: the button is re-enabled and the screen closes.
            if (ShopCartManager.getInstance().getNewProductCount() <= 0) {
                setCartActionEnabled(true);
                XLog.d("下单前， " + mDeskModel + " 购物车商品getNewProductCount=0，finish");
                // Closes instead of sending an empty order.
                finish();
                return;
            }
            // Add-dish extra checks; any of them stops here, and the reminder dialog continues to
            // checkPwd on confirm.
            if (CartBottomStatus.ADDDISH.getStatus().equals(tv_shop_car_des.getText())) {
                // Returns true when duplicate default products were removed.
                if (checkDefGoods()) {
                    XLog.d("checkDefGoods， return");
                    return;
                } else if (orderWillFinish()) {
                    XLog.d("orderWillFinish， return");
                    return;
                } else if (SSAppConfig.getOrderConfig().addDishReminder) {
                    // 开启加菜提醒
                    XLog.d("showNotice， return");
                    showAddDishNotice();
                    return;
                }
            }

            // The must-order group check runs only for a desk in state "01" in customer order
            // mode.
            if ("01".equals(mDeskModel.getTableState()) && LMAppConfig.isCustomerOrder()) {// 检查必点分组
                // Group ids that must appear in the cart.
                List<String> mustGroupId = SqliteProductManager.getInstance().findMustGroupIds();
                if (!mustGroupId.isEmpty()) {
                    // All cart lines, new and ordered.
                    List<CartProductModel> products = ShopCartManager.getInstance().getProductList();// 得到所有产品
                    if (!products.isEmpty()) {
                        // Stays true while every group has a match.
                        boolean hasType = true;
                        // Each required group must match at least one cart line.
                        for (String type : mustGroupId) {
                            boolean found = false;
                            for (CartProductModel product : products) {
                                // The check passes only when every must-group id is one of the
                                // comma-separated type ids of at least one cart product.
                                if (("," + product.getProductModel().getTypeId() + ",").contains("," + type + ",")) {
                                    found = true;
                                    break;
                                }
                            }
                            // One unmatched group fails the whole check.
                            if (!found) {
                                hasType = false;
                                break;
                            }
                        }
                        // A failure shows an alert and re-enables the button.
                        if (!hasType) {
                            dismissProgress();
                            DialogUtils.showAlert(this, I18nUtils.getString(R.string.xia_dan_ti_shi), I18nUtils.getString(R.string.wei_xuan_ze_bi_dian_fen_zu_shang_pin),
                                    I18nUtils.getString(R.string.zhi_dao_le), null);
                            setCartActionEnabled(true);
                            return;
                        }
                    }
                }
            }
            // Optional password, then placeOrder.
            checkPwd();
        }

        // Checkout path: needs an order, no unsent products and pay permission, then an optional
        // password, then checkDeskState(true), which leads to payOrder.
        if (CartBottomStatus.CHECKOUT.getStatus().equals(tv_shop_car_des.getText())) {
            // Nothing ordered yet.
            if (mOrderModel == null) {
                toast(I18nUtils.getString(R.string.nin_mei_you_yu_xia_dan_de_shang_pin));
                return;
            }
            // New products must be sent or cleared before paying.
            if (ShopCartManager.getInstance().getNewProductCount() > 0) {
                toast(I18nUtils.getString(R.string.toast_please_deal_cart));
                return;
            }
            // In the new UI a missing pay permission returns silently.
            if (isJpNoPayPermission()) {
                return;
            }
            /** 无结账权限，不允许进行结账 */
            if (!AppPermissionHelps.actionCheckPermission("501117")) {
                toast(I18nUtils.getString(R.string.nin_mei_you_jie_zhang_quan_xian_dqing_qu_shou_yin_tai_jie_zhang_i));
                return;
            }


            // Disabled while the password dialog and desk check run.
            setCartActionEnabled(false);
            // With a password, success continues and dismissal re-enables the button.
            if (PadCommonUtil.needCheckPsw(LMAppConfig.getServiceModel(), true)) {
                DialogUtils.showVerifyPasswordDialog(this, new VerifyPasswordDialog.VritifyPasswordCallBack() {

                    @Override
                    public void success() {
                        // Pay after the desk check.
                        checkDeskState(true);
                    }

                    @Override
                    public void dimiss() {
                        // Dismissing the dialog re-enables the button.
                        setCartActionEnabled(true);
                    }
                });
            } else {
                // No password needed.
                checkDeskState(true);
            }
        }
    }

    /**
     * 下单前桌台是否结束
     */
    private boolean orderWillFinish() {
        // Blocks adding dishes when the order has a meal standard, the user's befDiningEnd is
        // non-zero, and the desk's end time has passed or falls within that margin per OrderUtils.
        if (mOrderModel == null || mDeskModel == null) {
            return false;
        }
        // Without a meal standard no limit applies.
        DetailStandardModel standardModel = mOrderModel.standardModel;
        if (standardModel == null) {
            return false;
        }

        // Margin before the end of dining; 0 turns the check off.
        long ordBe = LoginCtrl.getInstance().getUserModel().getBefDiningEnd();
        if (ordBe == 0) {
            return false;
        }

        // End time from DeskStateManager.
        DeskStateModel deskStateModel = DeskStateManager.getInstance().getDeskStateModel(mDeskModel.getTermId());
        if (deskStateModel != null) {
            long endEatTime = deskStateModel.endEatTime;
            // An end time of 0 means none is set.
            if (endEatTime != 0) {
                // 用餐结束时间
                if (OrderUtils.isTableTimeOut(endEatTime)) {
                    // Past the end time: toast and block.
                    toast(I18nUtils.getString(R.string.nin_de_ben_ci_yong_can_shi_jian_yi_dao_dxi_wang_nin_yong_can_yu_kuai_i));
                    return true;
                }

                // Within the margin: toast and block.
                if (OrderUtils.isTableAlmostTimeOut(endEatTime, ordBe)) {
                    toast(I18nUtils.getString(R.string.lin_jin_yong_can_jie_shu_dzai_xian_xia_dan_gong_neng_yi_guan_bi_dru_xu_jia_cai_qing_hu_jiao_fu_wu_yuan_i));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks the meal-standard goods with no extra count.
     */
    private boolean isCheckOrderLimit() {
        return isCheckOrderLimit(detailStandardModel == null ? 0L : detailStandardModel.getGoodsId(), 0);
    }

    /**
     * Checks the meal-standard goods with the given count.
     */
    private boolean isCheckOrderLimit(double perOrderCount) {
        return isCheckOrderLimit(detailStandardModel == null ? 0L : detailStandardModel.getGoodsId(), perOrderCount);
    }

    /**
     * Resolves the goods id to a cart line before checking.
     */
    private boolean isCheckOrderLimit(long currentGoodsId, double perOrderCount) {
        return isCheckOrderLimit(findCurrentCartModel(currentGoodsId), perOrderCount);
    }

    /**
     * Returns false without a level product id. Otherwise it looks up the level product for the
     * meal standard's goods id and lets OrderLimitHelper decide with this screen's provider.
     */
    private boolean isCheckOrderLimit(CartProductModel currentCartModel, double perOrderCount) {
        // A positive level product id means detailStandardModel is set, which the lookup below
        // reads.
        if (getLevelProductId() <= 0) {
            return false;
        }
        // The level product for the meal standard's goods.
        LevelProductModel levelProductModel = SqliteProductManager.getInstance().getLevelProductMap().get(detailStandardModel.getGoodsId());
        // OrderLimitHelper decides with this screen's desk, order and level product id.
        return OrderLimitHelper.isCheckOrderLimit(orderLimitProvider, levelProductModel, currentCartModel, perOrderCount);
    }

    /**
     * Returns the first new cart line with that goods id, otherwise a zero-count line built from
     * the stored product; null for ids of 0 or less, or unknown goods.
     */
    private CartProductModel findCurrentCartModel(long currentGoodsId) {
        // Ids of 0 or less are treated as no goods.
        if (currentGoodsId <= 0) {
            return null;
        }

        // New cart lines are searched first.
        List<CartProductModel> currentOrders = ShopCartManager.getInstance().getNewProductList();
        if (currentOrders != null) {
            for (CartProductModel temp : currentOrders) {
                if (temp != null && temp.getProductModel() != null && temp.getProductModel().getGoodsId() == currentGoodsId) {
                    return temp;
                }
            }
        }

        // Otherwise the product comes from the local store.
        ProductModel productModel = SqliteProductManager.getInstance().findProduct(currentGoodsId);
        if (productModel == null) {
            return null;
        }

        // Zero count, so the limit check counts only what is being appended.
        return new CartProductModel(0, productModel);
    }

    /**
     * Looks up a goods name in new lines by goods id, then in ordered lines by their order
     * product's goods id; returns an empty string when absent.
     */
    private String getGoodsNameFromCart(long goodsId) {
        List<CartProductModel> currentOrders = ShopCartManager.getInstance().getNewProductList();
        if (currentOrders != null) {
            for (CartProductModel temp : currentOrders) {
                if (temp != null && temp.getGoodsId() == goodsId) {
                    return temp.getGoodsName();
                }
            }
        }

        // Ordered lines are matched through their order product.
        currentOrders = ShopCartManager.getInstance().getOrderProductList();
        if (currentOrders != null) {
            for (CartProductModel temp : currentOrders) {
                if (temp != null && temp.getOrderProductModel() != null && temp.getOrderProductModel().getGoodsId() == goodsId) {
                    return temp.getGoodsName();
                }
            }
        }
        // Empty when the goods is in neither list.
        return "";
    }

    /**
     * Shows the order-limit message in a dialog.
     */
    private void showOrderLimitTip(String msg) {
        DialogUtils.showOrderLimitDialog(this, msg);
    }

    /**
     * 获取新增实际
     *
     * @return 返回新增加的菜品数量
     */
    private static double getNewCount(boolean isIncludePreOrderData) {
        // Returns the new product count, plus ordered lines without a meal standard that are not
        // printable, or printable but not dish-confirmed. Deleted lines are skipped. Example: 2
        // new plus an unconfirmed ordered line of 3 gives 5.
        double newCount = ShopCartManager.getInstance().getNewProductCount();
        // Ordered lines are counted only when requested.
        if (isIncludePreOrderData) {
            // Ordered lines without extension lines.
            List<CartProductModel> cartProductViews = ShopCartManager.getInstance().getOrderProductNoExtList();
            if (cartProductViews != null && !cartProductViews.isEmpty()) {
                for (CartProductModel cartProductView : cartProductViews) {
                    if (cartProductView != null) {
                        OrderProductModel orderProductModel = cartProductView.getOrderProductModel();
                        // Deleted lines never count.
                        if (orderProductModel != null && !orderProductModel.isDelete()) {
                            // Only lines without a meal standard count.
                            if (orderProductModel.standardModel == null) {
                                // A non-printable line counts as new.
                                if (!orderProductModel.isCanPrint()) {
                                    newCount += cartProductView.getCount();
                                } else if (!orderProductModel.isDishConfirm()) {
                                    newCount += cartProductView.getCount();
                                }
                            }
                        }
                    }
                }
            }
        }
        return newCount;
    }

    /**
     * Member login for customer order mode; success binds and saves the member.
     */
    private void showCustomerLogin() {
        DialogUtils.showMemberLoginDialog(this, new MemberLoginDialog.MemberLoginActionCallBack() {

            @Override
            public void loginSuccess(MemberInfoModel model) {
                mCustomerModel = model;
                saveMemberInfo();
            }
        });
    }

    /**
     * Disables the cart button, then places the order directly or after a password. Dismissing the
     * password dialog closes the shared dialog and re-enables the button.
     */
    private void checkPwd() {
        // Stays disabled until the order callback or the dialog dismissal.
        setCartActionEnabled(false);
        // Password success leads to placeOrder.
        if (PadCommonUtil.needCheckPsw(LMAppConfig.getServiceModel(), true)) {
            DialogUtils.showVerifyPasswordDialog(this, new VerifyPasswordDialog.VritifyPasswordCallBack() {

                @Override
                public void success() {
                    placeOrder();
                }

                @Override
                public void dimiss() {
                    // Dismissal also closes the shared dialog.
                    ActivityManager.getInstance().dismissDialog();
                    setCartActionEnabled(true);
                }
            });
        } else {
            placeOrder();
        }
    }

    /**
     * 显示备注对话框
     * <ul>
     * <li>正单备注："01"</li>
     * <li>预结单备注："12"</li>
     * </ul>
     * selectdRemark 已选备注
     */
    private void showRemarkDialog(final String remarkType, String selectdRemark) {
        // Remark type "01" stores the remark for the next create or add request. Type "12" saves
        // it as the next default and sends it, with the order number (0 without an order), through
        // sendBackTicketNotifyMsg.
        DialogUtils.showRemarkDialog(ActivityManager.getInstance().getCurrentActivity(), remarkType, selectdRemark,
                new SelectRemarkDialog.RemarkListener() {

                    @Override
                    public void remarkLinster(String remark) {
                        // Branches on the remark type passed in.
                        switch (remarkType) {
                            // Stored locally only; sent with the next order request.
                            case "01":
                                orderRemark = remark;
                                if (!StringUtils.isEmpty(remark)) {
                                    remarkTxtEt.setText(I18nUtils.getString(R.string.zheng_dan_bei_zhu_b_1) + orderRemark);
                                } else {
                                    remarkTxtEt.setText(I18nUtils.getString(R.string.zheng_dan_bei_zhu));
                                }
                                break;

                            // Sent immediately.
                            case "12":
                                // Becomes the default the menu passes next time.
                                SharedPreferencesUtil.put("notify_remark", remark);
                                // Dismissed in the callback in both outcomes.
                                showProgress();
                                // 发送备注给厨房
                                DataManager.getInstance().sendBackTicketNotifyMsg(mDeskModel,
                                        mOrderModel == null ? 0 : mOrderModel.getOrderNo(), remark, new OnDataListener() {

                                            @Override
                                            public void callBack(HttpStatus response) {
                                                dismissProgress();
                                                if (!response.success) {
                                                    AppInfoUtils.toast(response.msg);
                                                } else {
                                                    AppInfoUtils.toast(I18nUtils.getString(R.string.cao_zuo_cheng_gong_4));
                                                }
                                            }
                                        });
                                break;
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * 设置底部购物车
     */
    private void updateBottomCartUI() {
        // Chooses the button label and counts from the ordered count and the new count. Ordered
        // with nothing new shows settle (or the not-ordered label without pay permission in the
        // new UI) with the ordered count. Ordered with new items shows add-dish and the new items'
        // amounts. Nothing at all shows the choose prompt and hides counts. New items only shows
        // place-order.
        double orderCount = ShopCartManager.getInstance().getOrderCount();
        double newCount = ShopCartManager.getInstance().getNewProductCount();
        // Shown for counts above 999.
        final String ONLY ="•••";
        String displayRes = ONLY;

        // Counts below 100 keep formatDoubleCount formatting, 100 to 999 are cut to whole numbers,
        // larger counts show •••: 150.7 shows "150", 1200 shows "•••".
        if (orderCount < 100) {
            displayRes = StringHelp.formatDoubleCount(orderCount);
        } else if (orderCount <= 999) {
            displayRes = (long) orderCount + "";
        }


        // The same bands apply to the new count.
        String newCountDisplay = ONLY;
        if (newCount < 100) {
            newCountDisplay = StringHelp.formatDoubleCount(newCount);
        } else if (newCount <= 999) {
            newCountDisplay = (long) newCount + "";
        }
        // Any ordered quantity counts as an existing order.
        boolean IS_ORDERED = (orderCount > 0);
        ShopCartManager shopCartMng = ShopCartManager.getInstance();


        // Amounts are hidden until something is ordered.
        if (!IS_ORDERED) {
            payAmtTv.setVisibility(View.INVISIBLE);
            totalAmtTv.setVisibility(View.INVISIBLE);
        } else {
            payAmtTv.setVisibility(View.VISIBLE);
            totalAmtTv.setVisibility(View.VISIBLE);

            // Order totals, from the discount result when available.
            updateBottomAmt(shopCartMng);
        }
        // Decides the label and the count shown.
        if (IS_ORDERED) {
            payAmtTv.setVisibility(View.VISIBLE);
            totalAmtTv.setVisibility(View.VISIBLE);
            tv_car_product_count.setVisibility(View.VISIBLE);
            // Nothing new: settle, unless the new UI lacks pay permission.
            if (newCount == 0) {//已下单未加菜
                // In the new UI without pay permission the label becomes not-ordered, which
                // handleCartClick ignores.
                if (isJpNoPayPermission()) {
                    tv_shop_car_des.setText(CartBottomStatus.NOT_ORDERED.getStatus());
                } else {
                    tv_shop_car_des.setText(I18nUtils.getString(R.string.settlement));
                }

                tv_car_product_count.setText(displayRes);

                updateBottomAmt(shopCartMng);
            } else {//已下单已加菜
                tv_shop_car_des.setText(I18nUtils.getString(R.string.jia_cai));
                tv_car_product_count.setText(newCountDisplay);

                // New items' discounted and full amounts.
                payAmtTv.setText(StringHelp.formatSymbolMoneyFen(shopCartMng.getNewDisAmt()));
                totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getNewAmt()));
            }
        } else {
            // Nothing ordered and nothing new.
            if (newCount == 0) {//未下单未加菜
                tv_car_product_count.setVisibility(View.GONE);
                payAmtTv.setVisibility(View.INVISIBLE);
                totalAmtTv.setVisibility(View.INVISIBLE);

                // handleCartClick answers this label with a toast.
                tv_shop_car_des.setText(I18nUtils.getString(R.string.qing_xuan_ze_cai_pin));
            } else {//未下单已加菜

                payAmtTv.setVisibility(View.VISIBLE);
                totalAmtTv.setVisibility(View.VISIBLE);

                updateBottomAmt(shopCartMng);
                tv_car_product_count.setVisibility(View.VISIBLE);
                // Sends through placeOrder, which creates the order.
                tv_shop_car_des.setText(I18nUtils.getString(R.string.order));
                tv_car_product_count.setText(newCountDisplay);
            }
        }

        // Config can hide amounts after the branches above made them visible.
        applyBottomCartTotalPriceVisibility();
        // The collapsed entry shows the new count when there is one, otherwise the ordered count.
        updateJpCartCollapsedCount(newCount > 0 ? newCountDisplay : displayRes);
        // The side cart copies the texts set above.
        refreshJpCartPanel();
        // The add hint animates when new items exist.
        updateCartActionAddAnim();

    }

    /**
     * Hides both amounts when the display config turns off cart totals.
     */
    private void applyBottomCartTotalPriceVisibility() {
        // Config allows totals, so the branch choices stand.
        if (SSAppConfig.getDisplayConfig().showCartTotalPrice) {
            return;
        }
        if (payAmtTv != null) {
            payAmtTv.setVisibility(View.INVISIBLE);
        }
        if (totalAmtTv != null) {
            totalAmtTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the two amounts: with a discount result, pay is shouldPayAmt and total is needPayAmt +
     * totalExtraTax; without one, the cart's totals.
     */
    private void updateBottomAmt(ShopCartManager shopCartMng) {
        // No discount result yet, so cart totals are used.
        if (orderDisCalcRspData == null) {
            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(shopCartMng.getTotalDisAmt()));
            totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getTotalAmt()));
        } else {
            // Server-calculated payable amount.
            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getShouldPayAmt()));
            // Total includes extra tax.
            totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getNeedPayAmt() + orderDisCalcRspData.getTotalExtraTax()));
        }
    }

    /**
     * In side-cart mode the add animation runs when the cart has new products and the panel is
     * expanded; collapsing stops it.
     */
    private void updateCartActionAddAnim() {
        if (!isJpSideCartMode()) {
            return;
        }
        // A collapsed panel stops the animation.
        if (jpCartCollapsed) {
            jpSideCartController.stopPrimaryActionAnim();
            return;
        }
        // New products start the hint; none stop it.
        boolean showAddAnim = ShopCartManager.getInstance().getNewProductCount() > 0;
        jpSideCartController.updatePrimaryActionAnim(showAddAnim);
    }

    /**
     * Returns true in the new UI when the user lacks "501117"; refreshes canPayOrder as a side
     * effect. Outside the new UI it returns false.
     */
    private boolean isJpNoPayPermission() {
        if (!SettingConst.IS_NEW_UI) {
            return false;
        }
        // Rechecked each time, so permission changes apply without reopening.
        canPayOrder = AppPermissionHelps.actionCheckPermission("501117");
        return !canPayOrder;
    }

    /**
     * Checks the desk on the server before sending. Non-desk businesses just re-enable the button.
     * Desk businesses go by state: "01" creates an order unless the open time changed or a local
     * order exists (both clear the cart and close); "02" adds to the order; other states close.
     */
    private void placeOrder() {
        // The progress dialog is dismissed by the later callbacks.
        showProgress();
        // Only desk businesses send orders from here.
        if (isDeskBusi) {
            // Captured before the query so a reopened desk can be detected.
            final String localOpenTm = mDeskModel.getOpenTm();
            // Fresh desk state from the server.
            DataManager.getInstance().saasDeskState(mDeskModel.getTermId(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        // The server's desk replaces the local one.
                        mDeskModel = (DeskInfoModel) httpStatus.obj;
                        if (mDeskModel == null) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_chang_dqing_shua_xin_zhong_shi));
                            return;
                        }
                        // Stamps cashier and commission ids on each cart line before building
                        // requests.
                        setProductCashierId();
                        // The server state decides between create and add.
                        switch (mDeskModel.getTableState()) {
                            // "01": the desk has no order yet.
                            case "01": {
                                final String openTm = mDeskModel.getOpenTm();
                                XLog.d("localOpenTm: " + localOpenTm + ",  newTime: " + mDeskModel.getOpenTm());
                                // A different open time means the desk was closed and reopened
                                // elsewhere; the cart is cleared and the screen closes.
                                if (!StringHelp.isSameTime(localOpenTm, openTm)) {
                                    toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_wei_tong_bu_dqing_shua_xin_hou_zhong_shi_i));
                                    cleanDeskProduct();
                                    finish();
                                    return;
                                }
                                // A local order on a desk in state "01" is also stale: clear and
                                // close.
                                if (mOrderModel != null) {
                                    XLog.d("待下单的时候， " + mDeskModel + " 本地有订单信息，清除本地订单信息，重新下单");
                                    toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_wei_tong_bu_dqing_shua_xin_hou_zhong_shi_i));
                                    cleanDeskProduct();
                                    finish();
                                    return;
                                }
                                // Sends a new order.
                                createOrder();
                                break;
                            }
                            // "02": the desk has an order, so the dishes are added to it.
                            case "02": {
                                addProductToOrder();
                                break;
                            }
                            // Any other state closes the screen.
                            default: {
                                XLog.d("placeOrder saasDeskState " + mDeskModel + " 桌台状态有误，请返回检查桌台状态,界面finish");
                                dismissProgress();
                                toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_you_wu_dqing_fan_hui_jian_cha_zhuo_tai_zhuang_tai));
                                finish();
                                break;
                            }
                        }
                    } else {
                        // A failed query leaves the cart and re-enables the button.
                        dismissProgress();
                        toast(httpStatus.msg);
                        setCartActionEnabled(true);
                    }
                }
            });
        } else {
            // Non-desk businesses do not send orders here.
            dismissProgress();
            setCartActionEnabled(true);
        }
    }


    /**
     * 显示附加费提示框
     */
    private void showAddDishNotice() {
        // Shows the extra-tax reminder before adding dishes; confirming goes on to checkPwd.
        // orderDisCalcRspData must already be set.
        AddDishNoticeDialog dialog = new AddDishNoticeDialog(this, 0L, orderDisCalcRspData.getTotalExtraTax());
        dialog.setListener(new AddDishNoticeDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                checkPwd();
            }
        });
        dialog.show();
    }

    /**
     * Builds the create request from the cart and sends it.
     */
    private void createOrder() {
        // Must run first; it replaces orderParams with a fresh request.
        initOrderParams();
        // The reply goes to createrOrderCallBack.
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                ActivityManager.getInstance().dismissDialog();
                createrOrderCallBack(status);
            }
        });
    }

    /**
     * 下单回调
     */
    private void createrOrderCallBack(HttpStatus<OrderModel> status) {
        // Handles the reply of order creation and of coupon verification. Success reloads the
        // desk, plays the success ad, merges the order into the cart, syncs the member, listens
        // for changes and notifies the desk list. Error "600002" re-queries the desk and closes if
        // it is free; other errors go to the shared handler.
        setCartActionEnabled(true);
        // On success mOrderModel becomes the returned order.
        if (status.success) {
            // Reloaded from the local store by the request's table id.
            mDeskModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
            // mOrderModel is assigned inside the call, before the dialog reads it.
            showOrderSuccessDialog(false, mOrderModel = status.obj);
            //删除本地商品数据
            updateLocalModel(true);
            // A bound member is recorded on the new order.
            if (mCustomerModel != null) {
                syncMemberInfo();
            }
            // Listens to the new order's changes.
            setOrderChangeListener();
            // Other screens refresh this desk.
            EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK, mDeskModel));
            XLog.i("  确认菜品界面 createOrder  ： createrOrderCallBack   " + LMAppConfig.IS_CALLPAY + "  canPosPrint   " + LMAppConfig.canPosPrint);
            // Clears or stores the remark per config, keyed by the new order number.
            cleanMemo();
            // Updates the cart popup if open.
            popUpdateOrderInfo();
            // Clears the pending default products for the desk.
            CartHelps.clearPeedingHeavyProducts(mDeskModel);
        } else {
                // The error message is shown first in all failure cases.
                toast(status.msg);
            // "600002" re-queries the desk; the callback closes the screen if the desk is now
            // free.
            if ("600002".equals(status.code)) {
                //桌台状态已变化，重新查询桌台状态
                DataManager.getInstance().saasDeskState(mDeskModel.getTermId(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        ActivityManager.getInstance().dismissDialog();
                        // The desk is read from the local store after the query.
                        mDeskModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
                        // A free desk closes the screen.
                        if (mDeskModel.isFreeStatus()) {
                            XLog.d("createrOrderCallBack " + mDeskModel + " 状态为00,界面finish");
                            finish();
                        }
                    }
                });
            } else {
                ActivityManager.getInstance().handleHttpError(status);
            }
        }
    }

    /**
     * Adds new cart items to the existing order. An order with no detail lines closes the screen.
     * If the cart holds default-product lines and goods from CartHelps.getDefGoodsList are already
     * in the order, both lists are shown and those default lines are removed once the alert is
     * acknowledged, without sending.
     */
    private void addProductToOrder() {
        // Missing order or lines: toast and close.
        if (mOrderModel == null || mOrderModel.getDetailList() == null || mOrderModel.getDetailList().isEmpty()) {
            ActivityManager.getInstance().dismissDialog();
            toast(I18nUtils.getString(R.string.ding_dan_zhuang_tai_fa_sheng_bian_hua_dqing_shua_xin_zhong_shi));
            finish();
            return;
        }
        // Also reloads mOrderModel from the local store.
        initAddProductParams();
        // The reload above can leave the order null.
        if (mOrderModel == null) {
            toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_wei_tong_bu_dqing_zhong_shi_i));
            cleanDeskProduct();
            finish();
            return;
        }
        // Collects default-product lines in the cart as "namexcount", joined by "，".
        StringBuilder defGoodsName = new StringBuilder();
        List<String> currentDefaultProductUuid = new ArrayList<>();
        List<CartProductModel> list = ShopCartManager.getInstance().getNewProductList();
        if (list != null && !list.isEmpty()) {
            for (CartProductModel cartProductModel : list) {
                // Only lines added from default products are collected.
                if (cartProductModel.isFromDefaultProduct()) {

                    if (defGoodsName.length() > 0) {
                        defGoodsName.append("，");
                    }
                    defGoodsName.append(cartProductModel.getProductModel().getGoodsName());
                    defGoodsName.append("x");
                    defGoodsName.append(StringHelp.formatDoubleCount(cartProductModel.getCount()));
                    currentDefaultProductUuid.add(cartProductModel.getUuid());
                }
            }
        }
        // Default lines present: check whether their goods are already ordered.
        if (defGoodsName.length() > 0) {
            //有正餐套餐组，需要判断套餐组在当前订单中能否下单
            StringBuilder add_failDefGoodsName = new StringBuilder();
            // Default goods for this desk per CartHelps.
            List<CartProductModel> defGoodsList = CartHelps.getDefGoodsList(mDeskModel);
            if (defGoodsList != null && !defGoodsList.isEmpty()) {
                for (CartProductModel goodsModel : defGoodsList) {
                    // Each matching ordered line is listed with its quantity.
                    for (OrderProductModel product : mOrderModel.getDetailList()) {
                        // Matched by goods id.
                        if (product.getGoodsId() == goodsModel.getGoodsId()) {
                            if (add_failDefGoodsName.length() > 0) {
                                add_failDefGoodsName.append("，");
                            }
                            add_failDefGoodsName.append(product.getGoodsName());
                            add_failDefGoodsName.append("x");
                            add_failDefGoodsName.append(StringHelp.formatDoubleCount(product.getGoodsNumber()));
                        }
                    }
                }
            }
            // A conflict blocks sending; the user must acknowledge.
            if (add_failDefGoodsName.length() > 0) {
                StringBuilder failDefMsg = new StringBuilder();
                failDefMsg.append(I18nUtils.getString(R.string.yi_xia_cai_pin_yi_xia_dan_bn)).append(add_failDefGoodsName)
                        .append("\n").append("\n")
                        .append(I18nUtils.getString(R.string.yi_xia_cai_pin_bei_shan_chu_bn)).append(defGoodsName);
                ActivityManager.getInstance().dismissDialog();
                DialogUtils.showAlert(this, I18nUtils.getString(R.string.gou_wu_che_geng_xin),
                        failDefMsg, I18nUtils.getString(R.string.wo_zhi_dao_le), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removed individually without notifying, then one notifyChange.
                                for (String uuid : currentDefaultProductUuid) {
                                    ShopCartManager.getInstance().removeProduct(uuid, false);
                                }
                                ShopCartManager.getInstance().notifyChange();
                            }
                        });
                return;
            }
        }

        // Sends the add request.
        addToOrder("ca_9");
    }

    /**
     * Fills the add request from the desk, the order and the cart and sends it. Success shows the
     * ad, syncs the member, merges the returned order, updates the popup and remark and notifies
     * the desk list; failure shows a toast. The button is re-enabled in both cases.
     */
    private void addToOrder(String actionID) {
        // The order numbers come from the desk.
        addProductParams.setOrderNo(mDeskModel.getOrderNo());
        addProductParams.setThirdOrderNo(mDeskModel.getThirdOrderNo());
        // The parent order number comes from the order.
        addProductParams.setParentOrderNo(mOrderModel.getParentOrderNo());
        // An empty remark is sent as "".
        if (!StringUtils.isEmpty(orderRemark)) {
            addProductParams.setUserMemo(orderRemark);
        } else {
            addProductParams.setUserMemo("");
        }
        // Cleared before refilling, because the request object is reused.
        addProductParams.detailList.clear();
        // CartHelps fills the lines from the cart and the order.
        CartHelps.addProductToParams(mOrderModel, addProductParams);
        for (OrderParams.ProductParam productParam : addProductParams.detailList) {
            // The kitchen-print box state goes on each line as "1" or "0".
            productParam.kitchenPrint = kitchenPrintCb.isChecked() ? "1" : "0";
        }

        // Server add request.
        DataManager.getInstance().orderAddProducts(mDeskModel, mOrderModel, addProductParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                dismissProgress();
                if (status.success) {
                    // Runs only in bar mode.
                    if (isBarBusiModel) {
                        mOrderModel.isBarPrint();
                    }
                    // The returned order replaces the local one.
                    mOrderModel = status.obj;
                    // The success ad is played.
                    showOrderSuccessDialog(true, mOrderModel);
                    if (mCustomerModel != null) {
                        syncMemberInfo();
                    }
                    // true cleans the local data while merging.
                    updateLocalModel(true);
                    popUpdateOrderInfo();
                    cleanMemo();
                    EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK, mDeskModel));
                    CartHelps.clearPeedingHeavyProducts(mDeskModel);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                // Runs after both success and failure.
                setCartActionEnabled(true);
            }
        });
    }

    /**
     * Plays the success sound and hands off to IdleAdCoordinator with order type "1" without a
     * meal standard or "2" with one; a null order does nothing.
     */
    private void showOrderSuccessDialog(boolean isAddDish, OrderModel orderModel) {
        if (orderModel == null) {
            XLog.d(TAG + " showOrderSuccessDialog skipped, orderModel=" + (orderModel == null) + ", IS_NEW_UI=" + SettingConst.IS_NEW_UI);
            return;
        }

        XLog.i(TAG + " showOrderSuccessDialog trigger, isAddDish=" + isAddDish + ", orderNo=" + orderModel.getOrderNo());
        VoiceSpeaker.getInstance().playAddSuccess();
        String orderType;
        // The meal standard picks the type code.
        if (orderModel.standardModel == null) {
            orderType = "1";
        } else {
            orderType = "2";
        }
        // IdleAdCoordinator shows the success ad with that code.
        IdleAdCoordinator.getInstance().showOrderSuccessAd(this, orderType);
    }

    /**
     * Config decides whether the remark is cleared after ordering or stored under the order number
     * for getLocalOrderAndMember to restore.
     */
    private void cleanMemo() {
        // Clearing removes the stored key and resets the label.
        if (SSAppConfig.getOrderConfig().clearRemarkAfterOrder) {
            SharedPreferencesUtil.remove(String.valueOf(mOrderModel.getOrderNo()));
            orderRemark = "";
            remarkTxtEt.setText(I18nUtils.getString(R.string.zheng_dan_bei_zhu));
        } else {
            // Otherwise stored under the order number.
            SharedPreferencesUtil.put(String.valueOf(mOrderModel.getOrderNo()), orderRemark);
            remarkTxtEt.setText(I18nUtils.getString(R.string.zheng_dan_bei_zhu_b) + orderRemark);
        }
    }

    /**
     * 显示底部dialog 对话框
     */
    private void popWindowInit() {
        // Toggles the bottom cart dialog; with an empty cart and no order it only shows a toast.
        if (bottomPopWindows != null && bottomPopWindows.isShowing()) {
            bottomPopWindows.dismiss();
        } else {
            // Nothing to show.
            if (ShopCartManager.getInstance().getProductList().size() == 0 && mOrderModel == null) {
                toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_cai_pin));
                return;
            }
            // A new dialog each time, using the order scene and the shared listener.
            bottomPopWindows = new ProductListBottomDialog(this, AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES, cartTypeChoiceListener, false);
            bottomPopWindows.setDeskInfoModel(mDeskModel, mOrderModel);
            // Closing the dialog redraws the bottom bar.
            bottomPopWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    updateBottomCartUI();
                }
            });
            // Window rectangles of the cart button, remark, kitchen-print box and left cart area
            // are passed to the dialog.
            Rect bottomRect = new Rect();
            int[] windowPos = new int[2];
            // Cart button position in the window.
            ll_bottom_car_right.getLocationInWindow(windowPos);
            final int width = ll_bottom_car_right.getMeasuredWidth();
            // The height of the whole bottom bar is used for the rectangle's height.
            final int bottom = bottomLayout.getMeasuredHeight();

            int l = windowPos[0];
            int t = windowPos[1];
            int r = l + width;
            int b = t + bottom;
            // Spans the cart button's width and the bar's height.
            bottomRect.set(l, t, r, b);
            bottomPopWindows.setBottomRect(bottomRect);

            //订单备注
            Rect remarkRect = new Rect();
            // Global visible rectangle of the remark area.
            remarkLayout.getGlobalVisibleRect(remarkRect);
            bottomPopWindows.setRemarkRect(remarkRect);

            //厨打
            if (kitchenPrintCb.getVisibility() == View.VISIBLE) {
                // Passed only when the kitchen-print box is visible.
                Rect kitchenRect = new Rect();
                kitchenPrintCb.getGlobalVisibleRect(kitchenRect);
                bottomPopWindows.setKitchenRect(kitchenRect);

            }

            //暂存
            Rect cartLeftRect = new Rect();
            // Rectangle of the left cart area.
            ll_bottom_car_left.getGlobalVisibleRect(cartLeftRect);
            bottomPopWindows.setCartLeftRect(cartLeftRect);

            // Shown at the bottom of the root view.
            bottomPopWindows.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Sends the latest order to the cart dialog when it is showing.
     */
    private void popUpdateOrderInfo() {
        if (bottomPopWindows != null && bottomPopWindows.isShowing()) {
            bottomPopWindows.updateOrderInfo(mOrderModel);
        }
    }

    /**
     * Reloads the cart dialog's data when it is showing.
     */
    private void popLoadData() {
        if (bottomPopWindows != null && bottomPopWindows.isShowing()) {
            bottomPopWindows.loadData(true);
        }
    }

    /**
     * 组装下单的数据
     */
    public void initOrderParams() {
        // Builds a fresh create-order request from the desk, remark, cart and kitchen-print box;
        // non-desk businesses leave orderParams unchanged.
        if (isDeskBusi) {
            // A fresh object so no lines from a previous request remain.
            orderParams = new OrderParams();
            orderParams.setHeavy(true);
            orderParams.setTableTalvatiaId(mDeskModel.getTermId());
            orderParams.setTableTermName(mDeskModel.getTableNm());
            orderParams.setGuestsCount(mDeskModel.getCurSeatNum());
            orderParams.setPreOrder(true);
            // New orders are sent with printing on.
            orderParams.doNotPrint = false;//新订单都需要厨打
            if (!StringUtils.isEmpty(orderRemark)) {
                orderParams.setUserMemo(orderRemark);
            }
            // Emptied before filling.
            orderParams.detailList.clear();
            orderParams.setMealCode("");
            // In bar mode with multi-pay, a new third-party number serves as both parent and own
            // number.
            if (isBarBusiModel && mUserModel.isMultiPay()) {
                String thirdOrderNo = CartHelps.newThirdOrderNo(I18nUtils.getString(R.string.zhong_can_jiu_ba_mo_shi_duo_ci_zhi_fu));
                orderParams.setParentOrderNo(thirdOrderNo);
                orderParams.setThirdOrderNo(orderParams.getParentOrderNo());
            }
            // Lines come from new cart items only.
            CartHelps.orderProductToParams(ShopCartManager.getInstance().getNewProductList(), mDeskModel, null, orderParams);
            // The kitchen-print choice goes on each line.
            for (OrderParams.ProductParam productParam : orderParams.detailList) {
                productParam.kitchenPrint = kitchenPrintCb.isChecked() ? "1" : "0";
            }
            // Both discount fields use the cart's total discount.
            orderParams.setCashierDisAmt(ShopCartManager.getInstance().getTotalDisAmt());
            orderParams.setOrderDisAmt(ShopCartManager.getInstance().getTotalDisAmt());
            // 100 is sent as the cashier discount value.
            orderParams.setCashierDiscount(100.00);
            // Printing of the settlement list is requested.
            orderParams.setIsPrintSettleList("1");

            // Without an order the cashier comes from preferences keyed by termId, falling back to
            // the logged-in cashier.
            if (mOrderModel == null && isDeskBusi) {
                // Default: the logged-in user's cashier id.
                String cashierId = SharedPreferencesUtil.get(mDeskModel.getTermId(), LoginCtrl.getInstance().getUserModel().getCashierId());
                orderParams.setOrderCashierId(cashierId);
            } else {
                // With an order, its cashier.
                orderParams.setOrderCashierId(mOrderModel.getCashierId());
            }
        }
    }

    /**
     * Sets desk fields on both requests and reloads mOrderModel from the local store. Without a
     * desk the screen closes. Non-desk businesses only mark orderParams as neither pre-order nor
     * heavy.
     */
    private void initAddProductParams() {
        // Desk businesses fill both requests from the desk.
        if (isDeskBusi) {
            if (mDeskModel != null) {
                orderParams.setHeavy(true);
                orderParams.setTableTalvatiaId(mDeskModel.getTermId());
                orderParams.setTableTermName(mDeskModel.getTableNm());
                orderParams.setGuestsCount(mDeskModel.getCurSeatNum());
                orderParams.setPreOrder(true);
                addProductParams.setTableTalvatiaId(mDeskModel.getTermId());
                addProductParams.setTableTermName(mDeskModel.getTableNm());
                addProductParams.setPreOrder(true);
                // Reloads the order so the add request matches the stored order.
                mOrderModel = SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId());
            } else {
                // No desk: toast and close.
                toast(FyRes.INSTANCE.getString(R.string.toast_desk_stats_hint));
                finish();
            }
        } else {
            // Non-desk businesses.
            orderParams.setPreOrder(false);
            orderParams.setHeavy(false);
        }
    }

    /**
     * Sends a new quantity for one ordered line. It copies price, detail numbers, units and extra
     * prices from the order line, then posts UPDATE_DESK and reloads the local order on success.
     */
    private void sendProductCount(final CartProductModel cartProduct, double newCountProductNum, String disMsg) {

        // The order line supplies the copied fields.
        OrderProductModel op = cartProduct.getOrderProductModel();
        // Request for changing the count.
        final ProductDiscountParams discountParamsModel = new ProductDiscountParams();

        discountParamsModel.setOrderNo(mDeskModel.getOrderNo());
        discountParamsModel.setThirdOrderNo(mDeskModel.getThirdOrderNo());
        discountParamsModel.setTableTalvatiaId(mDeskModel.getTermId());
        discountParamsModel.setTableTermName(mDeskModel.getTableNm());
        // A count of 0 is sent as not discounted.
        discountParamsModel.setNotDiscountProductNum(0.0);


        // One line with the new count.
        OrderParams.ProductParam param = new OrderParams.ProductParam();
        param.goodsId = cartProduct.getOrderProductModel().getGoodsId();
        param.goodsNumber = newCountProductNum;
        param.setDishCashierMemo(op.getDishCashierMemo());
        param.setGoodsPrice(op.getGoodsPrice());
        param.setDetailNo(op.getDetailNo());
        param.setDetailModel(op.getDetailModel());
        param.setThirdDetailNo(op.getThirdDetailNo());
        param.setDisDiscountReason(disMsg);
        param.setStockZhUnit(op.getStockZhUnit());
        param.setGoodsUnit(op.getGoodsUnit());

        param.setCashierDisPrice(op.getCashierDisPrice());
        param.setGoodsExtraPrice(op.getGoodsExtraPrice());
        param.setGoodsExtraDisPrice(op.getGoodsExtraDisPrice());


        // The order line's cashier discount is copied.
        param.goodsCashierDiscount = op.getCashierDiscount();
        // 有收银折扣或促销方式为 "2" 时不传促销信息
        boolean defDisGoods = param.goodsCashierDiscount == 100 && !cartProduct.getOrderProductModel().getGoodsPromotionWay().equals("2") ? false : true;
        // The promotion is cleared.
        if (defDisGoods) {
            param.setPromotionId("0");
            param.setGoodsPromotionWay("");
        } else {
            param.setPromotionId("" + cartProduct.getOrderProductModel().getPromotionId());
            param.setGoodsPromotionWay(cartProduct.getOrderProductModel().getGoodsPromotionWay());
        }

        discountParamsModel.getDetailList().add(param);

        // The update goes to the server.
        DataManager.getInstance().orderUpdateCountProduct(mDeskModel, mOrderModel, discountParamsModel, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (httpStatus.success) {
                    // Other screens refresh the desk.
                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                    refreshLocalOrderProducts(false);
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });

    }


    /**
     * Payment chain: verify the menu action, fetch the order, refresh the desk cache and member,
     * recalculate and save the member, apply the service price (a null return means nothing was
     * sent, so the fetched order continues), apply coupons, then open payment.
     */
    private void payOrder() {
        // Checked against OrderPayOrder; a failed check re-enables the button.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderPayOrder, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean verifyResult, String cmd, VerifyMenuModel verifyMenuModel) {
                if (verifyResult) {
                    if (mDeskModel == null) {
                        XLog.i("  payOrder deskInfoModel = null");
                        return;
                    }
                    // The stored order replaces the current one only when found.
                    OrderModel model = SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId());
                    if (model != null) {
                        mOrderModel = model;
                    }

                    if (mOrderModel == null) {
                        XLog.i("  payOrder deskOrderModel = null ");
                        return;
                    }
                    // Shown until a later step dismisses it.
                    ActivityManager.getInstance().showDialog();
                    // Fetched by action id.
                    DataManager.getInstance().getOrderInfoSaveNoCheck(mOrderModel.getActionId(), true, new OnDataListener<OrderModel>() {
                        @Override
                        public void callBack(HttpStatus<OrderModel> httpStatus) {

                            if (httpStatus.success) {
                                final OrderModel temp = httpStatus.obj;
                                // Refreshes the desk cache with the fetched order and the current
                                // member.
                                deskActionDelegate.refreshLocalDeskCache(mDeskModel, temp, AppCalcManager.getInstance().getMemberInfoModel(), new DeskActionDelegate.OrderDisChangeListener() {
                                    @Override
                                    public void callback(MemberInfoModel customerModel) {
                                        mCustomerModel = customerModel;

                                        // Recalculates with the refreshed member before saving it.
                                        orderCalcAmt();
                                        saveMemberInfo();

                                        // A null return means no service price request was made.
                                        if (DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(temp, mDeskModel, new OnDataListener<OrderModel>() {
                                            @Override
                                            public void callBack(HttpStatus<OrderModel> httpStatus) {
                                                if (httpStatus.success) {
                                                    mOrderModel = httpStatus.obj;
                                                    orderCouponDisWork();
                                                } else {
                                                    ActivityManager.getInstance().dismissDialog();
                                                    toast(httpStatus.msg);
                                                }
                                            }
                                        }) == null) {
                                            // Without a request the fetched order continues.
                                            mOrderModel = temp;
                                            orderCouponDisWork();
                                        }
                                    }
                                });
                            } else {
                                ActivityManager.getInstance().dismissDialog();
                                AppInfoUtils.toast(httpStatus.msg);
                            }

                            // The button is enabled again once the fetch returns, whatever the
                            // result.
                            ll_bottom_car_right.setEnabled(true);
                        }
                    });
                } else {
                    // Verification refused: the button is enabled again.
                    ll_bottom_car_right.setEnabled(true);
                }
            }
        });
    }


    /**
     * Applies coupon discounts to mOrderModel, then opens payment; a failure closes the dialog
     * with a toast.
     */
    private void orderCouponDisWork() {
        OrderUtils.orderCouponDisWork(true, mOrderModel, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (httpStatus.success) {
                    mOrderModel = httpStatus.obj;
                    payOrderNoVerify();
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    toast(httpStatus.msg);
                }
            }
        });
    }


    private void payOrderNoVerify() {
        // Closes the shared progress dialog.
        ActivityManager.getInstance().dismissDialog();
        // With isLimitPay set, DeskActionWorkManager can stop the payment here.
        if (isLimitPay && !DeskActionWorkManager.getInstance().isCanPay(mOrderModel, mDeskModel)) {
            return;
        }
        // Reset for the next attempt.
        isLimitPay = true;

        // A missing order or desk, or state "00", only shows a toast.
        if (mOrderModel == null || mDeskModel == null || mDeskModel.getTableState().equals("00")) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_xin_xi_you_bian_i));
        } else {
            List<CartProductModel> productModelList = ShopCartManager.getInstance().getOrderProductList();
            // Only lines still waiting for payment.
            productModelList = CartHelps.getWaitPayProductList(productModelList);
            // A parent order with nothing to pay stops here.
            if (mOrderModel.isParentOrder() && (productModelList == null || productModelList.size() < 1)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_zhi_fu_de_shang_pin_i));
            } else {
                // Loads the order's lines into the cart as bought.
                ShopCartManager.getInstance().buyHeavyOrderProduct(mOrderModel, true, true);
                Intent intent = new Intent(this, PayOrderActivity.class);
                intent.putExtra("_index", mOrderModel.getActionId());
                intent.putExtra("_model", mDeskModel);
                // The remark label text is passed; an empty label passes "".
                intent.putExtra("_remark", TextUtils.isEmpty(remarkTxtEt.getText().toString()) ? "" : remarkTxtEt.getText().toString());
                startActivity(intent);
            }
        }


    }

    /**
     * Handles bus messages on the main thread after the base class. The cases refresh the cart,
     * categories, search or order, or close the screen when the desk or order no longer fits.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // The base class handles the message first.
        super.onEventMainThread(message);
        // Dispatch on the message type.
        switch (message.what) {
            // Same as tapping the cart button.
            case MessageType.TO_ORDER:
                handleCartClick();
                break;
            // Member update from another screen.
            case MessageType.UPDATE_MEMBER_PAGE:
                UpdateMemberPageMessage messsage = (UpdateMemberPageMessage) message;
                // Exit messages are ignored here.
                if (messsage.isExit) {
                    return;
                }
                mCustomerModel = messsage.customerModel;
                //更新会员页面
                showMemberInfo();
                syncMemberInfo();
                break;
            // Refetches the order named in the message.
            case MessageType.UPDATE_MEMBER_PAGE_BY_ID:
                if (message.obj != null) {
                    String orderNo1 = (String) message.obj;
                    if (TextUtils.isEmpty(orderNo1)) {
                        return;
                    }
                    // Fetches the named order and applies it only if it is this screen's.
                    handleMqttOrder(orderNo1);
                }
                break;

            // Desk rebuilt elsewhere: this screen closes if it is for the same desk.
            case MessageType.DESK_REBUILD:

                if (message.obj != null) {
                    String termId = (String) message.obj;
                    // Matched by termId.
                    if (mDeskModel != null && mDeskModel.getTermId().equals(termId)) {
                        XLog.d("桌台重建，当前界面关闭");
                        toast(I18nUtils.getString( R.string.dang_qian_zhuo_tai_zhuang_tai_fa_sheng_bian_hua_dqing_zhong_xin_cao_zuo));
                        finish();
                    }

                }
                break;
            // Code 32 realigns the navigator and, during search, reruns the search after 100 ms.
            case 32: {
                // Jumps the navigator to the selected category.
                scrollCategoryToPosition(productTypeIndex, false);
                // Reruns the search when the results are showing.
                if (rl_search_product.getVisibility() == View.VISIBLE) {
                    handler.removeMessages(2);
                    Message msgN = handler.obtainMessage();
                    msgN.what = 2;
                    msgN.obj = et_search.getText().toString();
                    handler.sendMessageDelayed(msgN, 100);
                }
            }
            break;
            // Both messages apply an order sent on the bus; only NEW_ORDER also checks default
            // products.
            case MessageType.REFRESH_SERVICE_FEE:
            case MessageType.NEW_ORDER:
                XLog.d("NEW_ORDER");
                try {
                    ModelMessage o = (ModelMessage) message;
                    OrderModel temp = (OrderModel) o.model;
                    // No order or no desk: ignored.
                    if (temp == null || mDeskModel == null) {
                        return;
                    }
                    // Applied only to this desk's order.
                    if (temp.getTableTalvatiaId().equals(mDeskModel.getTermId())) {
                        XLog.d("订单更新 orderModel： " + temp.getOrderNoStr() + " deskName: " + mDeskModel.getTableNm());
                        // State "00" closes the screen and clears the pending default products.
                        if ("00".equals(temp.getOrderState())) {
                            XLog.d("订单状态已更新 ：" + temp.getOrderNo());
                            toast(I18nUtils.getString(R.string.dang_qian_ding_dan_yi_bei_qu_xiao));
                            CartHelps.clearPeedingHeavyProducts(mDeskModel);
                            finish();
                            return;
                        }
                        // Compared before filterGoodsId changes the filter.
                        boolean isChange = OrderUtils.isOrderChange(mOrderModel, temp);
                        // Runs even when isChange is false, so a meal-standard change still
                        // rebuilds the categories.
                        filterGoodsId(temp.standardModel);
                        XLog.d(TAG + "setNewOrderModel=" + temp + " isChange=" + isChange);


                        // Unchanged orders stop here.
                        if (!isChange) {
                            return;
                        }
                        updateLocalModel(temp);
                        // New orders also remove default products already ordered.
                        if (MessageType.NEW_ORDER == message.what) {
                            XLog.d("NEW_ORDER");
                            checkDefGoods();
                        } else {
                            XLog.d("REFRESH_SERVICE_FEE");
                        }
                        // The countdown is refreshed with the new order.
                        updateMealPeriodCountdown();

                        // 重置倒计时，60秒后再次更新
                        if (handler != null) {
                            // Restarts the minute timer from now.
                            handler.removeCallbacks(mealPeriodUpdateRunnable);
                            handler.postDelayed(mealPeriodUpdateRunnable, 60000); // 60秒后执行
                        }
                    } else {
                        XLog.d("NEW_ORDER not currentOrder");
                    }
                } catch (Exception e) {
                    XLog.d("NEW_ORDER " + e);
                }
                break;
            // Cart change: refreshes amounts, lists and animations.
            case MessageType.SHOP_CART: {
                ShopCartMessage message1 = (ShopCartMessage) message;
                // Only messages for the order scene, and only if this screen uses that scene.
                if (message1.sceneType != AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
                    return;
                }
                // Also must match this screen's scene.
                if (message1.sceneType != getScenesType()) {
                    return;
                }

                // Old UI: the classic add animation toward the left cart area.
                if (aniView != null && message1.isAdd && !SettingConst.IS_NEW_UI) {
                    int[] addPosition = new int[2];
                    aniView.getLocationInWindow(addPosition);
                    ImageView addImage = new ImageView(this);
                    addImage.setImageResource(R.mipmap.img_product_add);
                    AddShopCartAni.setAnim(addImage, addPosition, ll_bottom_car_left, this);
                    Log.d(TAG, "SHOP_CART");
                }
                // Fly-to-cart animation, only when this activity is in front.
                if (aniView != null && message1.isAdd && JpCartAnimationHelper.isAddCartAnimationEnabled() && ActivityManager.getInstance().getCurrentActivity() == this) {
                    playJpQuickAddCartAnim(aniView);
                }
                // Cleared so a later cart change without a tap does not animate.
                aniView = null;
                // After an add during search, the results are refreshed or search mode ends.
                if (rl_search_product.getVisibility() == View.VISIBLE) {
                    // 搜索过商品则根据防重复选择规则清空或刷新结果
                    if (SSAppConfig.getProductConfig().searchProductRepeatSelect) {
                        // Repeat selection keeps the results and refreshes their counts.
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        // 不防重复时清除搜索焦点和关键字
                        if (et_search != null && et_search.isFocused()) {
                            et_search.clearFocus();
                            queryText = "";
                        }
                    }
                }

                // Clears the search text.
                if (!TextUtils.isEmpty(et_search.getText().toString())) {
                    et_search.setText("");
                }
                // Nothing built yet; the rebuild will show the cart.
                if (productTypePadAdapter == null && productTypeHorizontalAdapter == null) {
                    return;
                }

                // Category counts may have changed.
                notifyCategoryDataChanged();
                // No adapter yet: stop.
                if (!ensureProductAdapterReady()) {
                    return;
                }
                // Product rows show cart counts.
                productAdapter.notifyDataSetChanged();
                updateStickyHeaderBar(productTypeIndex);
                orderCalcAmt();
                popLoadData();
                // Bottom bar after recalculation.
                updateBottomCartUI();
                // 同步侧边购物车
                if (message1.isAdd && jpSideCartController != null && !jpCartCollapsed) {
                    jpSideCartController.showAddedProduct(message1.productUuid, message1.goodsId, JpCartAnimationHelper.isAddCartAnimationEnabled());
                }
            }
            break;
            // Products changed in the store: categories rebuild and the adapters are refreshed.
            case MessageType.UPDATE_PRODUCT: {
                XLog.i("  商品更新通知 ：  3");
                // Tells the handler to refresh the adapters rather than rebuild them.
                isNotify = true;
                // Queues the rebuild.
                getProductTypes();
                // During search, the search reruns after 500 ms.
                if (rl_search_product.getVisibility() == View.VISIBLE) {
                    handler.removeMessages(2);
                    Message msgN = handler.obtainMessage();
                    msgN.what = 2;
                    msgN.obj = et_search.getText().toString();
                    handler.sendMessageDelayed(msgN, 500);
                }

            }
            break;

            // Desk changed elsewhere: reload it and close if it can no longer take orders.
            case MessageType.UPDATE_DESK_INFO: {
                //桌台状态刷新
                try {
                    // Other desks are ignored.
                    DeskInfoModel temp = (DeskInfoModel) ((ModelMessage) message).model;
                    // Matched by termId.
                    if (temp == null || !temp.getTermId().equals(mDeskModel.getTermId())) {
                        return;
                    }
                    //更新当前界面
                    DeskInfoModel elementAt = SqliteProductManager.getInstance().findDeskInfo(mDeskModel.getTermId());
                    // Keeps this screen's isFirstOpenDesk flag on the reloaded desk.
                    if (elementAt != null) {
                        // Carried over from the old desk.
                        elementAt.isFirstOpenDesk = mDeskModel.isFirstOpenDesk;
                        mDeskModel = elementAt;
                    }

                    // A free, wait-clear or error desk closes the screen; a free desk also drops
                    // its member.
                    if (mDeskModel != null && (mDeskModel.isFreeStatus() || mDeskModel.isWaitClear() || mDeskModel.isErrorStatus())) {

                        // Only a free desk drops its member.
                        if (mDeskModel.isFreeStatus()) {
                            cleanMemberInfo();
                        }

                        XLog.d("桌台状态已更新 ：" + mDeskModel);
                        EventBusHelp.post(new BaseMessage(MessageType.CLEAN_LOCAL_DESK));
                        toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_geng_xin_iii));
                        CartHelps.clearPeedingHeavyProducts(mDeskModel);
                        finish();
                    }
                } catch (Exception e) {
                    XLog.d(TAG + e);
                }
            }
            break;
        }
    }

    /**
     * Refreshes the adapters after a product-update rebuild without recreating them, then toasts.
     */
    private void updateNewProduct() {

        // Sub-type products may have changed.
        invalidateStickySubTypeCache();
        // No adapter yet: skipped.
        if (!ensureProductAdapterReady()) {
            XLog.w(TAG + " updateNewProduct skipped: productAdapter not ready");
            return;
        }
        // The adapters were not recreated, so a notify shows the rebuilt lists.
        productAdapter.notifyDataSetChanged();
        updateStickyHeaderBar(productTypeIndex);
        notifyCategoryDataChanged();
        // Keeps the selected category visible.
        scrollCategoryToPosition(productTypeIndex, false);
        AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_yi_geng_xin_i));
    }

    /**
     * False, with a warning, when no adapter is built yet.
     */
    private boolean ensureProductAdapterReady() {
        if (productAdapter != null) {
            return true;
        }
        XLog.w(TAG + " productAdapter is null, skip current refresh");
        return false;
    }

    /**
     * 商品列表项的点击动作
     */
    public enum ClickProductAction {
        SIMPLE_CILICK,//单击
        LONG_CLICK,//长按
        DELETE_OR_ADD_CLICK,//减号 or 加号
        FIRST_CHOICE,//首次点餐单品
        INPUT_COUNT,//自定义输入数量
        NAME_CLICK//商品列表仅点击商品名称
    }

    /**
     * 订单中已有重复商品时，移除新加入的默认商品并提示
     */
    private boolean checkDefGoods() {
        // Returns true when default products were removed from the cart because some default goods
        // are already in the order.
        List<CartProductModel> productList = ShopCartManager.getInstance().getNewProductList();
        List<CartProductModel> orderList = ShopCartManager.getInstance().getOrderProductList();
        // Nothing new, nothing to check.
        if (!productList.isEmpty()) {
            // Default products for this desk per CartHelps.
            List<CartProductModel> cartList = CartHelps.loadHeavyProducts(mDeskModel);
            // Without defaults there is nothing to compare.
            if (cartList != null && !cartList.isEmpty()) {
                // 原数据
                StringBuilder builOld = new StringBuilder();
                // 新数据
                StringBuilder builNew = new StringBuilder();
                // Each default goods is compared with each ordered line by goods id.
                for (CartProductModel CartModel : cartList) {
                    for (CartProductModel orderCart : orderList) {
                        // 是否已在订单商品中
                        if (CartModel.getGoodsId() == orderCart.getGoodsId()) {
                            // Ordered lines that match, as "namexcount，".
                            builOld.append(orderCart.getProductSpecName()).append("x").append(StringHelp.formatDoubleCount(orderCart.getCount())).append("，");
                        }

                    }
                }
                // 订单中已有这些商品时，移除新加入的默认商品
                if (builOld.length() > 0) {
                    // Uuids collected first, then removed after the loop.
                    List<String> names = new ArrayList<>();
                    // Every new default-product line is collected.
                    for (CartProductModel newCart : productList) {
                        // Only lines added from default products.
                        if (newCart.isFromDefaultProduct()) {
                            builNew.append(newCart.getProductSpecName()).append("x").append(StringHelp.formatDoubleCount(newCart.getCount())).append("，");
                            // 循环中，无法移除商品，只有建立临时变量
                            names.add(newCart.getUuid());
                        }
                    }
                    // Removed without individual notifications.
                    for (String uuid : names) {
                        ShopCartManager.getInstance().removeProduct(uuid, false);
                    }
                    // One notification, then the alert.
                    if (!names.isEmpty()) {
                        ShopCartManager.getInstance().notifyChange();
                        // substring drops the trailing "，".
                        String des = I18nUtils.getString(R.string.nngou_wu_che_yi_xia_shang_pin_bei_shan_chu_bn) + builNew.substring(0, builNew.length() - 1);
                        // Lists both the ordered and the removed lines.
                        DialogUtils.showAlert(this, I18nUtils.getString(R.string.gou_wu_che_geng_xin), I18nUtils.getString(R.string.yi_xia_shang_pin_yi_xia_dan_bn) + builOld.substring(0, builOld.length() - 1) + des, I18nUtils.getString(R.string.wo_zhi_dao_le), null);
                        // True tells the caller that sending was blocked.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Opens the count input for the tapped product.
     */
    @Override
    public void onItemInputCountClick(int seciton, int position, int index) {
        handelProductItemClick(ClickProductAction.INPUT_COUNT, seciton, position, index);
    }

    /**
     * 商品图片飞入购物车的加购动画
     */
    private void playJpQuickAddCartAnim(View sourceView) {
        // Flies a snapshot of the product image from its place to the cart target in the decor
        // view. It skips views that are hidden, detached or 1 px or smaller, and keeps at most 3
        // running. The fly view and bitmap are removed and recycled on end, on cancel or on error.
        if (sourceView == null || isFinishing() || jpQuickAddAnimators.size() >= 3) {
            return;
        }
        ImageView flyView = null;
        Bitmap productBitmap = null;
        ViewGroup decorView = null;
        AnimatorSet animatorSet = null;
        try {
            // The image near the tap, or the tapped view.
            View targetView = findProductImageView(sourceView);
            // The snapshot needs an attached, shown view with a size.
            if (targetView == null || !targetView.isShown() || targetView.getWindowToken() == null
                    || targetView.getWidth() <= 0 || targetView.getHeight() <= 0) {
                return;
            }
            // The visible part on screen.
            Rect sourceRect = new Rect();
            // A clipped or tiny view is skipped.
            if (!targetView.getGlobalVisibleRect(sourceRect) || sourceRect.width() <= 1 || sourceRect.height() <= 1) {
                return;
            }
            // Copy of the image drawn into a bitmap.
            productBitmap = createViewBitmap(targetView);
            // The fly view is added to the decor view so it can cross other layouts.
            decorView = (ViewGroup) getWindow().getDecorView();
            // Without a bitmap or an attached decor view, nothing is added.
            if (productBitmap == null || decorView == null || decorView.getWindowToken() == null) {
                recycleBitmap(productBitmap);
                return;
            }

            // Window coordinates are converted to decor coordinates.
            int[] decorLocation = new int[2];
            decorView.getLocationInWindow(decorLocation);
            // Width is the source width capped at 116 dp; height keeps the aspect ratio with at
            // least 64 dp. A 300x200 px source at density 2 gives width 232 and height max(128,
            // 154)=154.
            int flyWidth = Math.min(sourceRect.width(), AppInfoUtils.dipToPx(116));
            // Math.max(1, ...) avoids dividing by zero.
            int flyHeight = Math.max(AppInfoUtils.dipToPx(64), flyWidth * sourceRect.height() / Math.max(1, sourceRect.width()));
            // Centred on the source image.
            float flyStartX = sourceRect.left - decorLocation[0] + (sourceRect.width() - flyWidth) / 2f;
            float flyStartY = sourceRect.top - decorLocation[1] + (sourceRect.height() - flyHeight) / 2f;
            // Target point from the helper for the screen size.
            PointF target = JpCartAnimationHelper.getCartTargetPoint(AppInfoUtils.widthPs, AppInfoUtils.heightPs);
            // The distance to travel so the fly view's centre lands on the target.
            float deltaX = target.x - decorLocation[0] - flyWidth / 2f - flyStartX;
            float deltaY = target.y - decorLocation[1] - flyHeight / 2f - flyStartY;
            // A negative arc bows the path upward.
            float arcHeight = -AppInfoUtils.dipToPx(70);

            // A plain image view holding the snapshot.
            flyView = new ImageView(this);
            flyView.setImageBitmap(productBitmap);
            flyView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Placed by margins in the decor view.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(flyWidth, flyHeight);
            params.leftMargin = (int) flyStartX;
            params.topMargin = (int) flyStartY;
            // Added on top of the content.
            decorView.addView(flyView, params);
            flyView.bringToFront();

            // Drives the path from 0 to 1.
            ValueAnimator translateAnimator = ValueAnimator.ofFloat(0f, 1f);
            translateAnimator.setDuration(820);
            // Slows near the target.
            translateAnimator.setInterpolator(new DecelerateInterpolator());
            final ImageView finalFlyView = flyView;
            translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // X moves linearly with the value.
                    finalFlyView.setTranslationX(deltaX * value);
                    // Y adds arcHeight·v·(1−v), which peaks at v=0.5 with a quarter of arcHeight:
                    // about 17.5 dp above the straight line.
                    finalFlyView.setTranslationY(deltaY * value + arcHeight * value * (1f - value));
                }
            });

            // Shrinks to 30% on the way.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(flyView, View.SCALE_X, 1f, 0.3f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(flyView, View.SCALE_Y, 1f, 0.3f);
            // Alpha holds at 1 for the first half, then fades to 0.15.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(flyView, View.ALPHA, 1f, 1f, 0.15f);
            // All parts run together for 820 ms.
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(820);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            // Path, scale and fade play together.
            animatorSet.playTogether(translateAnimator, scaleXAnimator, scaleYAnimator, alphaAnimator);

            final AnimatorSet finalAnimatorSet = animatorSet;
            final ViewGroup finalDecorView = decorView;
            final Bitmap finalProductBitmap = productBitmap;
            // A flag so end and cancel clean up only once.
            final boolean[] removed = new boolean[]{false};
            // Cleans up on both end and cancel.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                // Removes the view, recycles the bitmap and drops the set from the running list.
                private void removeFlyView() {
                    if (removed[0]) {
                        return;
                    }
                    removed[0] = true;
                    try {
                        // Removed only if still attached to the decor view.
                        if (finalFlyView.getParent() == finalDecorView) {
                            finalDecorView.removeView(finalFlyView);
                        }
                    } catch (Throwable throwable) {
                        XLog.e(TAG + " remove quick add anim view error", throwable);
                    }
                    // The bitmap is recycled only after the view is gone.
                    recycleBitmap(finalProductBitmap);
                    // Frees a slot under the cap of 3.
                    jpQuickAddAnimators.remove(finalAnimatorSet);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    removeFlyView();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    removeFlyView();
                }
            });
            // Tracked so onDestroy can cancel it.
            jpQuickAddAnimators.add(animatorSet);
            animatorSet.start();
        } catch (Throwable throwable) {
            // Any failure undoes what was added so far.
            if (flyView != null && decorView != null && flyView.getParent() == decorView) {
                try {
                    decorView.removeView(flyView);
                } catch (Throwable removeThrowable) {
                    XLog.e(TAG + " remove quick add anim view error", removeThrowable);
                }
            }
            // Dropped from the running list.
            if (animatorSet != null) {
                jpQuickAddAnimators.remove(animatorSet);
            }
            // The bitmap is freed in the error path too.
            recycleBitmap(productBitmap);
            XLog.e(TAG + " playJpQuickAddCartAnim error", throwable);
        }
    }

    /**
     * Recycles a bitmap unless it is null or already recycled.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Walks up at most 5 levels from the tapped view looking for iv_product, either the view
     * itself or a visible descendant of it; falls back to the tapped view.
     */
    private View findProductImageView(View sourceView) {
        View current = sourceView;
        // At most 5 steps up the parent chain.
        for (int step = 0; step < 5 && current != null; step++) {
            // The view itself is the product image.
            if (current.getId() == R.id.iv_product) {
                return current;
            }
            if (current instanceof ViewGroup) {
                // A visible product image inside this group.
                View imageView = current.findViewById(R.id.iv_product);
                if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
                    return imageView;
                }
            }
            // Stops at the root.
            if (!(current.getParent() instanceof View)) {
                break;
            }
            current = (View) current.getParent();
        }
        // Fallback: the tapped view is drawn instead.
        return sourceView;
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its size; returns null for views without a
     * size or when allocation or drawing fails.
     */
    private Bitmap createViewBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        try {
            // Same size as the view, so the snapshot is not scaled.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Throwable throwable) {
            XLog.e(TAG + " createViewBitmap error", throwable);
            return null;
        }
    }

    /**
     * Maps a tap inside a product row to an action by the id of the tapped view. The minus button
     * is not kept as the animation source.
     */
    @Override
    public void onItemClick(int seciton, int position, int index, View sourceView) {
        // The minus button never starts an add animation.
        if (sourceView.getId() != R.id.iv_product_reduce) {
            this.aniView = sourceView;
        }

        // 点击图片：未开启图片加菜时进入商品展示页，开启时直接加购
        if (sourceView.getId() == R.id.iv_product) {
            // With image-add off, the tap opens the gallery and no animation runs.
            if (!isPicAddGoods) {
                aniView = null;
                handelProductItemClick(ClickProductAction.SIMPLE_CILICK, seciton, position, index);
            } else {
                handelProductItemClick(ClickProductAction.FIRST_CHOICE, seciton, position, index);
            }
        } else if (sourceView.getId() == R.id.iv_product_add) {
            // The plus button adds through the spec flow.
            handelProductItemClick(ClickProductAction.FIRST_CHOICE, seciton, position, index);
        } else if (sourceView.getId() == R.id.iv_product_reduce) {
            // The minus button lowers the quantity.
            handelProductItemClick(ClickProductAction.DELETE_OR_ADD_CLICK, seciton, position, index, true);
        } else if (sourceView.getId() == R.id.tv_choice_spec) {
            // The spec button adds through the spec flow.
            handelProductItemClick(ClickProductAction.FIRST_CHOICE, seciton, position, index);
        } else if (sourceView.getId() == R.id.tv_name || sourceView.getId() == R.id.tv_left_price
                || sourceView.getId() == R.id.tv_price
                || sourceView.getId() == R.id.ll_member_price) {
            // Name and price taps are routed by product type below.
            ProductModel model;
            // During search the positions index searchProductList; otherwise the section's rows.
            if (rl_search_product.getVisibility() == View.VISIBLE) {
                model = searchProductList.get(position).get(index);
            } else {
                model = rightProductList.get(seciton).get(position).get(index);
            }
            // Packages always go through the spec flow; in the JP app every product does,
            // elsewhere a name tap opens the spec dialog for non-temporary products.
            if (model.isPackage()) {
                handelProductItemClick(ClickProductAction.FIRST_CHOICE, seciton, position, index);
            } else {
                // The JP app adds directly.
                if (SettingConst.IS_JP_APP) {
                    handelProductItemClick(ClickProductAction.FIRST_CHOICE, seciton, position, index);
                } else {
                    handelProductItemClick(ClickProductAction.NAME_CLICK, seciton, position, index);
                }
            }
        }
    }

    /**
     * Overload that sets isDelete to false.
     */
    private void handelProductItemClick(ClickProductAction clickProductAction, int seciton, int position, int index) {
        handelProductItemClick(clickProductAction, seciton, position, index, false);
    }

    /**
     * Looks up the tapped product and runs the action. Search mode indexes searchProductList by
     * position and index; otherwise rightProductList by section, position and index.
     */
    private void handelProductItemClick(ClickProductAction clickProductAction, int seciton, int position, int index, boolean isDelete) {
        ProductModel model;
        // Same lookup rule as onItemClick.
        if (rl_search_product.getVisibility() == View.VISIBLE) {
            model = searchProductList.get(position).get(index);
        } else {
            model = rightProductList.get(seciton).get(position).get(index);
        }
        // Empty cells in a row stop here.
        if (model == null) {
            return;
        }
        // Dispatch on the click action.
        switch (clickProductAction) {
            case SIMPLE_CILICK:
                // The flag on ProductInfoPadActivity is cleared before the gallery opens.
                ProductInfoPadActivity.isShowProductInfo = false;
                onClickProductItem(seciton, position, index);
                break;
            case DELETE_OR_ADD_CLICK:
                onClickProductAddOrDelete(model, isDelete);
                break;
            case FIRST_CHOICE:
                // Adds without forcing the spec dialog.
                onClickProductSpec(model, position, false);
                break;
            case INPUT_COUNT:
                showInputDialog(model, position);
                break;
            case NAME_CLICK:
                // Temporary products skip the dialog.
                onClickProductSpec(model, position, !model.isTempGood());
                break;
        }
    }

    /**
     * 点击商品弹出到展示页
     */
    private void onClickProductItem(int seciton, int position, int index) {
        // Opens ProductGalleryActivity with the goods ids around the tapped product, the chosen
        // index within them, the level product data and the desk. Search rows use a group size of
        // 3; sections use the current style's size.
        List<Long> productList = new ArrayList<>();
        Pair<List<ProductModel>, Integer> resultPair;
        int choiceIndex;

        // Search and section rows are handled separately.
        if (rl_search_product.getVisibility() == View.VISIBLE) {
            // Search rows use a group size of 3.
            resultPair = ListConverter.getItemsAroundIndex(searchProductList, position, index, 3);
            choiceIndex = resultPair.second;
        } else {
            // Section rows use the current style's row size.
            resultPair = ListConverter.getItemsAroundIndex(rightProductList.get(seciton), position, index, ListConverter.getGroupSize(showStyle));
            choiceIndex = resultPair.second;
        }

        // Without a result nothing opens.
        if (resultPair != null && resultPair.first != null) {
            for (ProductModel model : resultPair.first) {
                productList.add(model.getGoodsId());
            }
            // Passes ids and the chosen index.
            Intent it = new Intent(ProductListPadActivity.this, ProductGalleryActivity.class);
            it.putExtra("choiceIndex", choiceIndex);
            // The level product and its goods id follow the current meal standard.
            it.putExtra("levelProductId", getLevelProductId());
            it.putExtra("levelProductGoodsId", detailStandardModel == null ? 0L : detailStandardModel.getGoodsId());
            it.putExtra("_model", mDeskModel);
            Bundle bundle = new Bundle();
            bundle.putSerializable("productList", (Serializable) productList);
            it.putExtras(bundle);
            startActivity(it);
        } else {
            XLog.d("itemsAroundIndex == null");
        }
    }

    // 商品减操作
    private void onClickProductAddOrDelete(ProductModel model, boolean removeFlag) {
        // Lowers a product's new cart line by one. The last line whose product id matches is used.
        // A line whose count would drop below 1 or below the start copies is removed. Must-order
        // products that cannot be reduced only show a toast.
        if (removeFlag && model != null) {
            // Only new cart lines can be reduced here.
            List<CartProductModel> list = ShopCartManager.getInstance().getNewProductList();
            int id = -1;
            if (!list.isEmpty()) {
                // The last matching index wins.
                for (int i = 0; i < list.size(); i++) {
                    // Matched by product id.
                    if (list.get(i).getProductModel().getId() == model.getId()) {
                        id = i;
                    }
                }
            }
            // No line for this product: nothing to reduce.
            if (id != -1) {
                CartProductModel cartProductModel = list.get(id);
                // One less than now.
                double count = cartProductModel.getCount() - 1;

                // Must-order products may refuse the reduction.
                if (!ProductUtils.checkProductIsMustAddOrReduce(cartProductModel.getProductModel(), count)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.bi_dian_shang_pin_dbu_ke_jian_shao));
                    return;
                }

                // Start copies 2 and count 2: reducing gives 1, which is below 2, so the line is
                // removed.
                if ((count <= 0) || (count < cartProductModel.getProductModel().getStartSellCopies())) {
                    ShopCartManager.getInstance().removeIndexProduct(id);
                    return;
                }
                // Otherwise the new count is applied.
                addOrDeleteDish(id, count, cartProductModel);
            }
        }
    }

    /**
     * Applies a new count to a cart line unless a self-taken, not-oversold product would exceed
     * its stock.
     */
    private void addOrDeleteDish(int id, double count, CartProductModel cartProductModel) {
        // Total in cart for this goods across lines.
        double positionCount = ShopCartManager.getInstance().getCountByProductId(cartProductModel.getProductModel().getGoodsId());
        // Stock check when raising: (new − old) + cart total must not exceed the goods count.
        if (count >= positionCount && !cartProductModel.getProductModel().isOverSold() && cartProductModel.getProductModel().isTakeSelf() && ((count - cartProductModel.getCount()) + positionCount) > cartProductModel.getProductModel().getGoodsCount()) {
            AppInfoUtils.toast(getActivity().getString(R.string.inventory_shortage));
            return;
        }
        // The line is updated in place and refreshed by index.
        cartProductModel.setCount(count);
        ShopCartManager.getInstance().refreshProduct(id, cartProductModel);
    }

    /**
     * 加入购物车，不可加购的商品跳过
     */
    private void onClickProductSpec(ProductModel model, int position, boolean showDialogFlag) {
        // Adds a product through CartHelps, which may show the spec dialog; goods types in
        // ProductConst.PRODUCT_NO_CART_AMT_LIST are skipped with a log.
        if (isNoCartAmountProduct(model)) {
            XLog.w(TAG + " skip quick add no-cart amount product, goodsId=" + model.getGoodsId()
                    + ", goodsType=" + model.getGoodsType()
                    + ", specialGoodsType=" + model.getSpecialGoodsType());
            return;
        }
        // Quantity argument 0.
        CartHelps.addProductToCart(this, model, false, 0, showDialogFlag);
    }

    /**
     * 是否属于不能加入点菜购物车的商品类型
     */
    private boolean isNoCartAmountProduct(ProductModel model) {
        // True for a null model or when the goods type or special goods type is in
        // ProductConst.PRODUCT_NO_CART_AMT_LIST.
        if (model == null) {
            return true;
        }
        String goodsType = model.getGoodsType();
        String specialGoodsType = model.getSpecialGoodsType();
        // Empty types never match.
        return (!TextUtils.isEmpty(goodsType) && ProductConst.PRODUCT_NO_CART_AMT_LIST.contains(goodsType))
                || (!TextUtils.isEmpty(specialGoodsType) && ProductConst.PRODUCT_NO_CART_AMT_LIST.contains(specialGoodsType));
    }

    /**
     * 弹框输入点菜数量判断逻辑
     */
    private void onClickModelForInputNum(ProductModel productModel, double inputCount) {
        // Checks a typed quantity: negative values fail; for desk businesses and non-weighed
        // goods, the start copies (unless already in the cart), the purchase limit and the
        // must-order rule apply; stock applies to self-taken, not-oversold goods. It then sets the
        // count.
        if (inputCount < 0) {
            toast(getString(R.string.add_count_error_zero));
            return;
        }

        // Count rules for non-weighed goods in desk businesses.
        if (!productModel.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            // Below the start copies is allowed only when the product is already in the cart.
            if (inputCount < productModel.getStartSellCopies()) {
                if (!ShopCartManager.getInstance().hasThisProduct(productModel.getGoodsId())) {
                    toast(I18nUtils.getString(R.string.dialogs_sell_count_start) + StringHelp.formatDoubleCount(productModel.getStartSellCopies()));
                    return;
                }
            }

            // A limit of 0 means no limit.
            if (productModel.getLimitedCopies() > 0 && inputCount > productModel.getLimitedCopies()) {
                toast(I18nUtils.getString(R.string.dang_qian_shang_pin_xian_gou_shu_liang_wei) + productModel.getLimitedCopies());
                return;
            }

            // Must-order products cannot go below their minimum.
            if (!ProductUtils.checkProductIsMustAddOrReduce(productModel, inputCount)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.bi_dian_shang_pin_dbu_ke_jian_shao));
                return;
            }
        }

        // Stock applies to self-taken, not-oversold goods.
        if (!productModel.isOverSold() && productModel.isTakeSelf() && inputCount > productModel.getGoodsCount()) {
            toast(getString(R.string.inventory_shortage));
            return;
        }

        // CartHelps sets the new count.
        CartHelps.cartUpdateProductCount(productModel, inputCount);
    }

    /**
     * Reports whether the user confirmed saving the cart in saveDeskProducts.
     */
    interface CommonCallBack {
        void callBack(boolean isSuccess);
    }

    /**
     * Opens the number keyboard for a product with its current cart count. The maximum is the
     * product's stock, or none for oversold goods.
     */
    protected void showInputDialog(final ProductModel productModel, final int position) {
        // Current cart count for the product.
        double count = ShopCartManager.getInstance().getCountByProductId(productModel.getId(), true, false);
        // The keyboard dialog is created once and reused.
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(this);
        }
        // Pop-style keyboard titled with the goods name.
        keyBoardDialog.changeSceneType(SceneType.RETURN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(productModel.getGoodsName())
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(count))
                .setEtFirstSelected(true)
                .setTvSecondTitleRithtTop("")
                .showSecondTitleRightLayout(false)
                .setMaxNumber(productModel.isOverSold() ? "" : StringHelp.formatDoubleCount(CartHelps.getProductMaxStock(productModel)))
                .hideSoftInputMethod()
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        // The typed number.
                        String count = keyBoardDialog.getSecondTitleLeftBottomNum();
                        // Empty input leaves the count unchanged; the keyboard closes either way.
                        if (!TextUtils.isEmpty(count)) {
                            // Parsed through BigDecimal.
                            double countD = AmtHelps.strToBigDecimal(count).doubleValue();
                            CartHelps.cartUpdateProductCount(productModel, countD);
                        }
                        keyBoardDialog.dismissWithAnimation();
                    }
                })
                .showWithDialog();
    }

    /**
     * Back is always consumed here. While the save dialog is open nothing happens. Otherwise an
     * optional password comes first, then the unsent cart is saved or cleared before the screen
     * closes.
     */
    @Override
    public boolean onBackAction() {
        // Ignored while the save dialog is open.
        if (isAddNoticeShow) {
            return true;
        }
        // The password applies only when the service model requires one and the config enables it.
        if (PadCommonUtil.needCheckPsw(LMAppConfig.getServiceModel(), false) && SSAppConfig.getSecurityConfig().selfServiceTablePassword) {
            DialogUtils.showVerifyPasswordDialog(this, new VerifyPasswordDialog.VritifyPasswordCallBack() {

                @Override
                public void success() {
                    // Close after saving.
                    saveDeskProducts(new CommonCallBack() {
                        @Override
                        public void callBack(boolean isSuccess) {
                            finish();
                        }
                    });
                }

                @Override
                public void dimiss() {

                }
            });
        } else {
            // No password: save, then close.
            saveDeskProducts(new CommonCallBack() {
                @Override
                public void callBack(boolean isSuccess) {
                    finish();
                }
            });
        }
        return true;
    }

    /**
     * Consumes every key unless the member info view is showing; back runs onBackAction on key
     * down.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While member info shows, the key is left to others.
        if (isMemberInfoShow) {
            return false;
        }
        // Only the back key has an action.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only on key down.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    onBackAction();
                }
        }
        // Other keys are consumed too.
        return true;
    }

    /**
     * Stamps every cart line with getDishCashierId and getGoosCommission; both return "" here and
     * are public for override.
     */
    public void setProductCashierId() {
        // Empty here unless overridden.
        String dishCashierId = getDishCashierId();
        String goosCommission = getGoosCommission();
        // All cart lines are stamped.
        List<CartProductModel> productModelList = ShopCartManager.getInstance().getProductList();
        for (CartProductModel cartProductModel : productModelList) {
            // 赋值操作
            cartProductModel.setDishCashierId(dishCashierId);
            cartProductModel.setGoodsEmployeeCommission(goosCommission);
        }
    }

    /**
     * Fills the shared query object. Temporary products are requested only outside customer order
     * mode, with the config on and when asked. Goods ids, level product, type, text, scene and the
     * sold-out filter are set on every call.
     */
    private ProductQueryParams getProductQueryParams(long typeId, String seachText, boolean isShowTempProduct) {
        // Created on first use and then reused.
        if (productQueryParams == null) {
            productQueryParams = new ProductQueryParams();
        }
        // The meal-standard goods filter.
        productQueryParams.goodsIds = goodsIds;
        // Temporary products need all three conditions.
        if (!LMAppConfig.isCustomerOrder() && SSAppConfig.getProductConfig().showTempProduct && isShowTempProduct) {
            productQueryParams.showTempProduct = true;
        } else {
            productQueryParams.showTempProduct = false;
        }
        // The current meal standard's id.
        productQueryParams.levelProductId = getLevelProductId();
        productQueryParams.type = typeId;
        productQueryParams.seachText = seachText;
        productQueryParams.sceneType = getScenesType();
        // Sold-out products follow the config.
        productQueryParams.screenSelloutProduct = SSAppConfig.getProductConfig().hideSoldOutProduct;
        return productQueryParams;
    }

    /**
     * Finds the views, sets up listeners, the search adapter and the side cart, and applies
     * customer-mode visibility.
     */
    private void findView() {
        // Bottom dialog anchor.
        rootView = findViewById(R.id.rootView);
        jpCartPanelRoot = findViewById(R.id.jpCartPanelRoot);
        jpCartCollapsedEntry = findViewById(R.id.jpCartCollapsedEntry);
        jpCartCollapsedCountTv = findViewById(R.id.jpCartCollapsedCountTv);
        jpCartCollapseBtn = findViewById(R.id.jpCartCollapseBtn);
        centerLine = findViewById(R.id.centerLine);
        ll_left = findViewById(R.id.ll_left);
        iv_home = findViewById(R.id.iv_home);
        leftListView = findViewById(R.id.leftListView);
        jpCategoryRecyclerView = findViewById(R.id.jpCategoryRecyclerView);
        img_search_back = findViewById(R.id.img_search_back);
        ll_desk = findViewById(R.id.ll_desk);
        tv_desk_name = findViewById(R.id.tv_desk_name);
        rl_search = findViewById(R.id.rl_search);
        iv_search = findViewById(R.id.iv_search);
        et_search = findViewById(R.id.et_search);
        rl_search_product = findViewById(R.id.rl_search_product);
        searchEmptyVew = findViewById(R.id.searchEmptyVew);
        listSearchView = findViewById(R.id.listSearchView);
        memberInfoView = findViewById(R.id.memberInfoView);
        changeDeskIv = findViewById(R.id.img_change_desk_tag);
        tv_member = findViewById(R.id.tv_member);
        ll_call_assit = findViewById(R.id.ll_call_assit);
        iv_show_menu = findViewById(R.id.iv_show_menu);
        ll_product = findViewById(R.id.ll_product);
        pinnedListView = findViewById(R.id.pinnedListView);
        sectionHeaderBar = findViewById(R.id.sectionHeaderBar);
        sectionHeaderPrimaryRow = findViewById(R.id.sectionHeaderPrimaryRow);
        sectionHeaderIcon = findViewById(R.id.sectionHeaderIcon);
        sectionHeaderTitle = findViewById(R.id.sectionHeaderTitle);
        stickyExpandView = findViewById(R.id.stickyExpandView);
        animateView = findViewById(R.id.animateView);
        remarkLayout = findViewById(R.id.remarkLayout);
        remarkTxtEt = findViewById(R.id.remarkTxtEt);
        ll_member = findViewById(R.id.ll_member);
        // Listeners are set while the views are found.
        remarkLayout.setOnClickListener(this);
        ll_member.setOnClickListener(this);
        kitchenPrintCb = findViewById(R.id.kitchenPrintCb);
        bottomLayout = findViewById(R.id.bottomRL);
        couponView = findViewById(R.id.couponView);
        ll_bottom_car_left = findViewById(R.id.ll_bottom_car_left);
        tv_car_product_count = findViewById(R.id.tv_car_product_count);
        payAmtTv = findViewById(R.id.payAmtTv);
        totalAmtTv = findViewById(R.id.totalAmtTv);
        payTotalAmtTv = findViewById(R.id.payTotalAmtTv);
        wxNotPayAmtTv = findViewById(R.id.wxNotPayAmtTv);
        lockIv = findViewById(R.id.lockIv);
        ll_meal_period_countdown = findViewById(R.id.ll_meal_period_countdown);
        // Countdown tap opens the timeout dialog.
        ll_meal_period_countdown.setOnClickListener(this);
        tv_meal_period_name = findViewById(R.id.tv_meal_period_name);
        tv_meal_period_remain = findViewById(R.id.tv_meal_period_remain);
        remainStr = findViewById(R.id.remainStr);
        // The total is struck through to mark the pre-discount amount.
        totalAmtTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ll_bottom_car_right = findViewById(R.id.ll_bottom_car_right);
        tv_shop_car_des = findViewById(R.id.tv_shop_car_des);
        llLanguageChange = findViewById(R.id.llLanguageChange);
        languageTv = findViewById(R.id.languageTv);
        // Language switch shown only when enabled.
        if (SettingConst.isChangeLanguage) {
            llLanguageChange.setVisibility(View.VISIBLE);
        }
        // The side cart is set up before its collapsed entry is bound.
        initJpCartPanel();
        // Tap and drag handling for the collapsed entry.
        bindJpCartCollapsedEntry();
        // The collapse button is shown only when the config allows collapsing.
        if (jpCartCollapseBtn != null) {
            jpCartCollapseBtn.setOnClickListener(this);
            updateJpCartCollapseBtnVisibility();
        }
        ll_bottom_car_left.setOnClickListener(this);
        llLanguageChange.setOnClickListener(this);
        tv_desk_name.setOnClickListener(this);
        ll_bottom_car_right.setOnClickListener(this);
        settingIv = findViewById(R.id.settingIv);
        settingIv.setOnClickListener(this);

        // No focus at start, so search mode is off.
        et_search.clearFocus();
        // Focus toggles search mode.
        et_search.setOnFocusChangeListener(changeListener);
        et_search.addTextChangedListener(onTextChangeListener);
        et_search.setOnEditorActionListener(onEditorActionListener);
        img_search_back.setOnClickListener(this);
        iv_show_menu.setOnClickListener(this);
        iv_home.setOnClickListener(this);
        ll_desk.setOnClickListener(this);
        ll_call_assit.setOnClickListener(this);
        couponView.setOnClickListener(this);
        // Created once over the shared result list.
        searchAdapter = new ProductPadSearchAdapter(this, searchProductList);
        listSearchView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);

        // Customer order mode hides settings and forces kitchen printing on.
        if (LMAppConfig.isCustomerOrder()) {
            settingIv.setVisibility(View.GONE);
            // Always printed in this mode.
            kitchenPrintCb.setChecked(true);
            kitchenPrintCb.setVisibility(View.GONE);
        } else {
            settingIv.setVisibility(View.VISIBLE);
            // Staff mode shows the box unless the config hides it; a hidden box stays on.
            boolean show = !SSAppConfig.getOrderConfig().hidePrintKitchenOption;
            kitchenPrintCb.setVisibility(show ? View.VISIBLE : View.GONE);
            //后台配置是展示时  按默认配置
            kitchenPrintCb.setChecked(show ? SSAppConfig.getOrderConfig().defaultPrintKitchen : true);
        }

        // Member exit from the view clears the member.
        memberInfoView.setOnVipExitListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                cleanMemberInfo();
                showMemberInfo();
                return null;
            }
        });
        // Tracks whether member info is open, for onKeyDown.
        memberInfoView.setShowListener(new MemberInfoDialog.OnShowListener() {
            @Override
            public void onShow(boolean isShow) {
                isMemberInfoShow = isShow;
            }
        });
        // Coupon entry hidden in the JP app.
        couponView.setVisibility(SettingConst.IS_JP_APP ? View.GONE : View.VISIBLE);
    }

    /**
     * Stops animations before super.onDestroy, then removes the cart interceptor, the pause time,
     * the bus registration and the order listener.
     */
    @Override
    protected void onDestroy() {
        // Closes any progress dialog.
        dismissProgress();
        // Side cart hint stopped.
        if (isJpSideCartMode()) {
            jpSideCartController.stopPrimaryActionAnim();
        }
        // Fly views and bitmaps are released.
        cancelJpQuickAddAnimators();
        super.onDestroy();
        // The interceptor must not outlive this screen.
        ShopCartManager.getInstance().clearAddProductInterceptor(orderLimitInterceptor);
        // Pairs with onPause writing the pause time.
        SharedPreferencesUtil.remove("pagePauseTime");
        // Matches the registration in onCreate.
        EventBusHelp.unregister(this);
        // Drops the member and the order listener.
        cleanDeskData();
    }

    /**
     * JP：页面销毁时取消加购动画。
     */
    private void cancelJpQuickAddAnimators() {
        // A copy is iterated because cancel() runs the listener, which removes the set from
        // jpQuickAddAnimators during the loop.
        List<AnimatorSet> copy = new ArrayList<>(jpQuickAddAnimators);
        for (AnimatorSet animatorSet : copy) {
            if (animatorSet != null) {
                animatorSet.cancel();
            }
        }
        // Emptied even if some sets were not running.
        jpQuickAddAnimators.clear();
    }

    /**
     * Builds the desk action menu from permissions: an empty order offers "501148", otherwise
     * "501111"; any order also offers the kitchen remark "ca_24". Without actions only a toast
     * shows.
     */
    private void showSettingList(View view) {
        if (mDeskModel == null) {
            return;
        }
        // A second tap while open does nothing.
        if (menuDialog != null && menuDialog.isShowing()) {
            return;
        }
        // Rebuilt each time, since permissions and the order can change.
        cartTextList.clear();
        cartActionList.clear();
        // The empty-order state picks which cancel action is offered.
        if (mDeskModel.isEmptyOrder()) {
            // Added only with permission.
            if (AppPermissionHelps.actionCheckPermission("501148")) {
                cartActionList.add(CartActionModel.getCartActionModel("501148"));
            }
        } else {
            // Added only with permission.
            if (AppPermissionHelps.actionCheckPermission("501111")) {
                cartActionList.add(CartActionModel.getCartActionModel("501111"));
            }
        }

        // Any order offers the kitchen remark.
        if (mOrderModel != null) {
            cartActionList.add(CartActionModel.getCartActionModel("ca_24"));
        }

        // Nothing permitted: toast.
        if (cartActionList.size() == 0) {
            toast(I18nUtils.getString(R.string.mei_you_ke_zhi_chi_de_cao_zuo_shi_jian));
            return;
        }

        // Texts in the same order as the actions.
        for (CartActionModel actionModel : cartActionList) {
            cartTextList.add(actionModel.text);
        }
        // -1 means no item is preselected.
        menuDialog = new PopTextDialog(this, cartTextList, -1);
        // Closes the menu, then runs the action.
        menuDialog.setItemClick(new PopTextDialog.MyItemClick() {
            @Override
            public void onItemClick(int position) {
                try {
                    menuDialog.disMissPop();
                    onClickAction(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Anchored to the tapped icon.
        menuDialog.showPop(this, view);
    }

    /**
     * Runs the menu action at a position: "ca_24" edits the "12" remark, and both cancel codes
     * open the cancel flow.
     */
    private void onClickAction(int position) {
        // Maps the position to an action id.
        String actionId = cartActionList.get(position).actionId;
        switch (actionId) {
            // Prefills the last "12" remark.
            case "ca_24":
                showRemarkDialog("12", SharedPreferencesUtil.get("notify_remark", ""));
                break;
            // Both cancel codes share one flow.
            case "501111":
            case "501148":
                alertDeskCancel();
                break;
            default:
                break;
        }
    }

    private void alertDeskCancel() {
        // 已有支付记录的订单不能直接撤单
        if (mOrderModel != null && !mOrderModel.getGroupUuidPayMap().isEmpty()) {
            // Shows why cancelling is refused.
            DialogUtils.showAlert(this,
                    I18nUtils.getString(R.string.dang_qian_ding_dan_yi_zhi_fu_gyi_he_xiao_quan_dwu_fa_qu_xiao_dke_cao_zuo_tui_kuan_gche_xiao_i),
                    null);
            return;
        }
        // Remark type "08" asks for a cancel reason; an empty reason is refused.
        DialogUtils.showRemarkDialog(this, "08", "", new SelectRemarkDialog.RemarkListener() {
            @Override
            public void remarkLinster(String remark) {
                // An empty reason is refused.
                if (TextUtils.isEmpty(remark)) {
                    toast(I18nUtils.getString(R.string.qing_xuan_ze_qu_xiao_yuan_yin));
                    return;
                }
                // Cancels with the chosen reason.
                deskCancel(remark);
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * Cancels the desk on the server; success clears the saved cart, the main desk key and the
     * member, then closes. The server message is shown either way.
     */
    private void deskCancel(String cancelReason) {
        // Server cancel with the reason.
        DataManager.getInstance().deskCancel(mDeskModel, cancelReason, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                toast(status.msg);
                if (status.success) {
                    // Saved cart list removed.
                    DeskActionWorkManager.getInstance().clearCartProductList(mDeskModel);
                    // The main desk key is cleared.
                    SharedPreferencesUtil.remove("mainCurrentDesk");
                    cleanMemberInfo();
                    finish();
                }
            }
        });
    }



    /**
     * Records the bound member on the current order on the server; does nothing without both.
     */
    private void syncMemberInfo() {
        if (mCustomerModel != null) {
            if (mOrderModel != null) {
                // No callback is given.
                DataManager.getInstance().customerRecord(mOrderModel.getOrderNo(), mCustomerModel.getOpenId(), null);
            }
        }
    }

    /**
     * True for a desk in state "04".
     */
    public boolean isWaitClear() {
        return mDeskModel != null && "04".equals(mDeskModel.getTableState());
    }


    /**
     * Reloads the desk's order from the local store, saves its cashier id in MMKV under termId,
     * runs local coupon work, then updates labels and the order display.
     */
    private void refreshLocalOrderProducts(boolean cleanLocal) {
        XLog.i("  refreshLocalOrderProducts  ");
        // No desk: nothing to reload.
        if (mDeskModel == null) return;
        // The local order for the desk.
        OrderModel orderModel = SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId());
        if (orderModel != null) {
            // Stored under termId in MMKV.
            MmkvUtil.put(mDeskModel.getTermId(), orderModel.getCashierId());
            // Local coupon work (false) on the loaded order.
            new OrderCouponDisWork(orderModel, false).onWork();
        }
        // Set even when null, which clears the previous order.
        mOrderModel = orderModel;
        // Labels follow the order.
        changeDeskInfo();
        // Order lines and remark, when in front.
        showOrderProductList(cleanLocal);
    }


    /**
     * 刷新网络订单详情
     */
    private void refreshOrderProducts() {
        // Fetches the order from the server and applies it while the screen is in front. Missing
        // desks and order numbers below 1 only close the shared dialog.
        if (mDeskModel == null) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        // Order numbers below 1 are treated as no order.
        if (mDeskModel.getOrderNo() < 1) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        XLog.d("进入桌台订单刷新：refreshOrderProducts 请求订单详情，actionId=" + mDeskModel.getActionId());
        // Server fetch by action id.
        DataManager.getInstance().getOrderInfoSaveNoCheck(mDeskModel.getActionId(), new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                // A reply arriving in the background is ignored.
                if (isFront) {
                    ActivityManager.getInstance().dismissDialog();
                    XLog.d("进入桌台订单刷新：refreshOrderProducts 返回，success=" + httpStatus.success + "，actionId=" + mDeskModel.getActionId());
                    if (httpStatus.success) {
                        mOrderModel = httpStatus.obj;
                        // 计算下本地折扣
                        orderCalcAmt();
                        // Then reloads from the local store.
                        refreshLocalOrderProducts(false);
                        showLockState();
                    } else {
                        ActivityManager.getInstance().handleHttpError(httpStatus);
                    }
                }

            }
        });
    }


    //显示锁台状态
    private void showLockState() {
        // The lock icon shows for a locked order.
        if (isLockDesk()) {
            lockIv.setVisibility(View.VISIBLE);
        } else {
            lockIv.setVisibility(View.GONE);
        }
    }

    /**
     * Merges the order into the cart and shows its remark and unpaid mini-program lines while in
     * front; otherwise it shows "-" placeholders. Synchronized on the activity.
     */
    private synchronized void showOrderProductList(boolean cleanLocal) {
        // Needs both an order and the screen in front.
        if (mOrderModel != null && isFront) {
            // Merge and redraw.
            updateLocalModel(cleanLocal);
            // The order's own remark replaces the local one when non-empty.
            if (!TextUtils.isEmpty(mOrderModel.getUserMemo())) {
                orderRemark = mOrderModel.getUserMemo();
                remarkTxtEt.setText(I18nUtils.getString(R.string.zheng_dan_bei_zhu_b) + orderRemark);
                remarkTxtEt.setVisibility(View.VISIBLE);
            }
            // Unpaid mini-program lines are counted in a notice.
            if (mOrderModel != null && mOrderModel.getWxAppNotPayDetailList().size() > 0) {
                wxNotPayAmtTv.setText(I18nUtils.getString(R.string.nin_you) + mOrderModel.getWxAppNotPayDetailList().size() + I18nUtils.getString(R.string.ge_xiao_cheng_xu_shang_pin_wei_zhi_fu_ddian_ji_ke_shan_chu));
                wxNotPayAmtTv.setVisibility(View.VISIBLE);
            } else {
                wxNotPayAmtTv.setVisibility(View.GONE);
            }
        } else {
            // Placeholders when there is no order or the screen is in the background.
            payTotalAmtTv.setVisibility(View.GONE);
            wxNotPayAmtTv.setVisibility(View.GONE);
            payAmtTv.setText("-");
            totalAmtTv.setText("-");
            tv_car_product_count.setText("-");
        }
        showLockState();
    }

    /**
     * Opens the member input dialog; a found member is bound and saved.
     */
    private void showMemberDialog() {
        // Order number 0 is passed.
        memberDialog = DialogUtil.INSTANCE.showInputMember(this, true, 0l, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        }, new InputMemberDialog.OnInputMemberListener() {
            @Override
            public void onMemberInfo(MemberInfoModel model) {
                mCustomerModel = model;
                saveMemberInfo();
            }
        });
    }


    /**
     * True for an order whose lock flag is "1".
     */
    public boolean isLockDesk() {
        return mOrderModel != null && "1".equals(mOrderModel.getIsOrderLocked());
    }

    /**
     * Registers the limit interceptor, marks the screen as in front, checks the background time
     * except on the first resume, and restarts the minute timer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume; removed in onDestroy.
        ShopCartManager.getInstance().setAddProductInterceptor(orderLimitInterceptor);
        // Needed before async replies update the UI.
        isFront = true;
        // The first resume after onCreate skips the background check.
        if (!isOnCreate) {
            checkBackgroundTime();
        }
        // Later resumes run the check.
        isOnCreate = false;
        if (languageTv != null) {
            languageTv.setText(I18nUtils.getCurrentLocaleName());
        }
        //开启定时刷新餐段时间

        handler.removeCallbacks(mealPeriodUpdateRunnable);

        // First tick in one minute; the countdown itself was drawn by changeDeskInfo.
        handler.postDelayed(mealPeriodUpdateRunnable, 60 * 1000);
    }

    /**
     * Saves the pause time, marks the screen as in the background and stops the timer.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Later read back as "pagePauseTime".
        SharedPreferencesUtil.put("pagePauseTime", System.currentTimeMillis());
        // Network replies stop updating the UI.
        isFront = false;
        //停止定时刷新餐段时间

        handler.removeCallbacks(mealPeriodUpdateRunnable);
    }


    /**
     * Loads a member by id for the order. On success the first result is used; on failure the
     * local store is tried. The member is then saved and MemberSyncMessage posted.
     */
    private void queryMemberInfo(Long orderNo, String memberId) {
        // No member id: nothing to load.
        if (TextUtils.isEmpty(memberId)) return;
        // Server query for the member.
        DataManager.getInstance().queryCustomerMultiPay(false, false, orderNo, "", memberId,
                new OnDataListener<List<MemberInfoModel>>() {
                    @Override
                    public void callBack(HttpStatus<List<MemberInfoModel>> httpStatus) {
                        // An empty success list keeps the current member.
                        if (httpStatus.success) {
                            if (!httpStatus.obj.isEmpty()) {
                                mCustomerModel = httpStatus.obj.get(0);
                            }
                        } else {
                            // Local fallback by member id and order.
                            mCustomerModel = SqliteProductManager.getInstance().findMemberInfo(memberId, orderNo);
                        }

                        // Does nothing if the member is still null.
                        saveMemberInfo();
                        EventBusHelp.post(new MemberSyncMessage(mOrderModel.getOrderNoStr()));
                    }
                });

    }


    /**
     * Saves or clears the cart, then queries the target desk and reloads the whole page for it;
     * the switcher closes after the save step.
     */
    private void switchDesk(DeskInfoModel deskInfoModel) {
        XLog.d("手动切换桌台: " + deskInfoModel.getTableNm() + " 原桌台: " + mDeskModel.getTableNm());
        // The cart is handled before leaving the desk.
        saveDeskProducts(new CommonCallBack() {
            @Override
            public void callBack(boolean confirm) {
                // Shown during the query.
                ActivityManager.getInstance().showDialog();
                // The callback runs whatever the reply.
                DataManager.getInstance().saasDeskState(deskInfoModel.getTermId(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        // Member and order listener cleared.
                        cleanDeskData();
                        // The target desk from the local store.
                        mDeskModel = SqliteProductManager.getInstance().findDeskInfo(deskInfoModel.getTermId());
                        XLog.d("手动切换桌台的状态: " + mDeskModel.getTableState());
                        // The new desk becomes the main desk, which checkCurrentDeskTimeOut reads.
                        SharedPreferencesUtil.put("mainCurrentDesk", mDeskModel.getTermId());
                        // Reloads everything for the new desk.
                        initPageData();
                    }
                });

                // The switcher closes.
                if (switchDeskDialog != null) {
                    switchDeskDialog.disMissPop();
                }
            }
        });

    }

    /**
     * Resets member, meal standard and order listener state.
     */
    private void cleanDeskData() {
        mCustomerModel = null;
        detailStandardModel = null;
        AppCalcManager.getInstance().setMemberInfoModel(null);
        OrderManager.getInstance().setListenerOrderId(null);
        OrderManager.getInstance().setOnOrderListener(null);
    }

    //先保存
    public void saveDeskProducts(CommonCallBack callBack) {
        // With new products a dialog asks whether to save them. Confirm saves the cart list for
        // the desk, then clears the cart; cancel clears both. Without new products the cart and
        // list are cleared. The callback gets the confirm flag, or false when there was no dialog.
        if (ShopCartManager.getInstance().getNewProductCount() > 0) {
            // Asks whether to keep unsent products.
            DialogUtils.showCommonDialog(this, I18nUtils.getString(R.string.dang_qian_zhuo_tai_you_wei_xia_dan_de_cai_pin_dshi_fou_bao_cun_j), I18nUtils.getString(R.string.confirm), I18nUtils.getString(R.string.qing_chu), new CommomDialog.OnCloseListener() {

                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // The dialog has closed.
                    isAddNoticeShow = false;
                    // confirm selects save, otherwise clear.
                    if (confirm) {
                        // Saved before the cart is cleared.
                        DeskActionWorkManager.getInstance().saveCartProductList(mDeskModel, null);
                        ShopCartManager.getInstance().clearProducts();
                        dialog.dismiss();
                    } else {
                        //直接清除
                        ShopCartManager.getInstance().clearProducts();
                        // Saved list removed.
                        DeskActionWorkManager.getInstance().clearCartProductList(mDeskModel);
                    }
                    // Logs the choice.
                    XLog.d("saveDeskProducts: " + confirm);
                    // Runs after either choice.
                    if (callBack != null) {
                        callBack.callBack(confirm);
                    }
                }

            }, new CommomDialog.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isAddNoticeShow = false;
                }
            });

            // Set after showing, so back presses are ignored while it is open.
            isAddNoticeShow = true;
        } else {
            // Nothing unsent: clear.
            ShopCartManager.getInstance().clearProducts();
            DeskActionWorkManager.getInstance().clearCartProductList(mDeskModel);
            if (callBack != null) {
                // false when no dialog was needed.
                callBack.callBack(false);
            }
        }
    }


    /**
     * Temporary products show only when the config enables them and customer order mode is off.
     */
    private boolean needAddTemp() {
        //是否显示临时商品
        if (!SSAppConfig.getProductConfig().showTempProduct) {
            // Config off: none.
            return false;
        }
        //是否不是扫码点餐
        if (LMAppConfig.isCustomerOrder()) {
            return false;
        }
        // Both conditions passed.
        return true;
    }

    /**
     * The temporary product belongs in section 0.
     */
    private boolean shouldShowTempProductForSection(int section) {
        return section == 0 && needAddTemp();
    }

    /**
     * Inserts the temporary product at the front of the list, unless the list already has a
     * temporary product or none exists.
     */
    private void addTempProduct(List<ProductModel> productModelList) {
        // From the local store.
        ProductModel tempProductModel = SqliteProductManager.getInstance().findTempProduct();
        if (tempProductModel != null) {
            for (ProductModel productModel : productModelList) {
                // An existing temporary product prevents a second one.
                if (productModel != null && productModel.isTempGood()) {
                    return;
                }
            }
            // Inserted at the front.
            productModelList.add(0, tempProductModel);
        }
    }

    /**
     * Queries the desk before paying (isPay) or before coupon verification. For payment, any
     * change in open time aborts. A desk in state "01" with a changed open time aborts in both
     * cases. Aborting clears the cart and closes the screen.
     */
    private void checkDeskState(boolean isPay) {
        // Dismissed on failure, before coupons, or later in the payment chain.
        showProgress();
        //当前内存里先保存一下
        String localOpenTm = mDeskModel.getOpenTm();
        // The server's desk replaces the local one.
        DataManager.getInstance().saasDeskState(mDeskModel.getTermId(),
                new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            // Replaced before the comparison.
                            mDeskModel = (DeskInfoModel) status.obj;
                            XLog.d("localOpenTm: " + localOpenTm + ",  newTime: " + mDeskModel.getOpenTm() + "  isPay: " + isPay);
                            // For payment, a different open time means the desk session changed.
                            if (isPay && !StringHelp.isSameTime(localOpenTm, mDeskModel.getOpenTm())) {
                                toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_wei_tong_bu_dqing_shua_xin_hou_zhong_shi_i));
                                cleanDeskProduct();
                                finish();
                                return;
                            }
                            // State "01" with a changed open time also aborts.
                            if ("01".equals(mDeskModel.getTableState()) && !StringHelp.isSameTime(localOpenTm, mDeskModel.getOpenTm())) {
                                toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_wei_tong_bu_dqing_shua_xin_hou_zhong_shi_i));
                                cleanDeskProduct();
                                finish();
                                return;
                            }
                            // Continues to payment or coupon verification.
                            if (isPay) {
                                payOrder();
                            } else {
                                // Coupons open after the progress dialog closes.
                                dismissProgress();
                                gotoCoupon();
                            }
                        } else {
                            dismissProgress();
                            toast(status.msg);
                        }
                    }
                });
    }

    // 先校验优惠券
    private void gotoCoupon() {
        // Verifies coupons for the desk; the reply is handled like an order creation.
        DialogUtils.showVerityCouponProduct(this, mDeskModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                createrOrderCallBack(status);
            }
        });
    }

    /**
     * Clears the cart and its saved list for the desk.
     */
    private void cleanDeskProduct() {
        ShopCartManager.getInstance().clearProducts();
        DeskActionWorkManager.getInstance().clearCartProductList(mDeskModel);
    }

    /**
     * Stores the meal standard and rebuilds the goods filter. The categories reload only when the
     * standard's goods id changed or one side is null.
     */
    public void filterGoodsId(DetailStandardModel model) {
        XLog.d(TAG + " 检查餐标");
        // Unchanged when both are null or goods ids match.
        boolean changeGoodsId = false;
        // Both null: no change.
        if (model == null && detailStandardModel == null) {
            changeGoodsId = false;
        } else if (model != null && detailStandardModel != null && model.getGoodsId() == detailStandardModel.getGoodsId()) {
            changeGoodsId = false;
        } else {
            changeGoodsId = true;
        }
        // Stored before the lookup below.
        detailStandardModel = model;
        LevelProductModel goodsIdModel = null;
        if (detailStandardModel != null) {
            goodsIdModel = SqliteProductManager.getInstance().getLevelProductMap().get(detailStandardModel.getGoodsId());
        }

        // The level product's goods list becomes the filter; without one, no filter.
        if (goodsIdModel != null) {
            goodsIds = new HashSet<>(Arrays.asList(goodsIdModel.getGoodsIdList()));
        } else {
            goodsIds = null;
        }
        // Only a change reloads categories.
        if (changeGoodsId) {
            XLog.d(TAG + " 【餐标变化更新商品】" + " filterGoodsId queryProductTypeList detailStandardModel=" + detailStandardModel);
            getProductTypes();
        }
    }

    /**
     * The meal standard's id, or 0 when there is none.
     */
    private long getLevelProductId() {
        if (detailStandardModel != null) {
            return detailStandardModel.getId();
        }
        return 0;
    }

    /**
     * Runs the discount calculation and stores the result. New cart items, or an order without
     * live lines, calculate without the order. Example: a cart with 2 new items uses null; no new
     * items and an order with one undeleted, non-zero line uses the order.
     */
    private synchronized void orderCalcAmt() {
        // 购物车有新商品，或订单没有有效商品时，不带订单计算
        boolean withoutOrder = !ShopCartManager.getInstance().getNewProductList().isEmpty();
        // Checks the order's lines only when the cart has no new items.
        if (!withoutOrder) {
            int validCount = 0;
            // A null order counts as no live lines.
            if (mOrderModel != null) {
                for (OrderProductModel model : mOrderModel.getDetailList()) {
                    // Deleted lines and lines with 0 quantity are not live.
                    if (!model.isDelete() && model.getGoodsNumber() != 0) {
                        validCount++;
                    }
                }
            }
            // No live lines: calculate without the order.
            withoutOrder = validCount == 0;
        }
        // The member applies in both cases.
        AppCalcManager.getInstance().orderCalc(mCustomerModel, withoutOrder ? null : mOrderModel, true);
        // Kept for the bottom amounts and the add-dish reminder.
        orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
    }

    /**
     * Reapplies the current order without cleaning.
     */
    private void updateLocalModel() {
        updateLocalModel(mOrderModel, false);
    }

    /**
     * Applies a given order without cleaning.
     */
    private void updateLocalModel(OrderModel orderModel) {
        updateLocalModel(orderModel, false);
    }

    /**
     * Reapplies the current order with the given clean flag.
     */
    private void updateLocalModel(boolean cleanLocal) {
        updateLocalModel(mOrderModel, cleanLocal);
    }

    /**
     * Single entry for a new order: stores it here and in ProductUtils, recalculates, merges its
     * lines into the cart, updates the side cart and bottom bar, then checks the member. A null
     * order does nothing.
     */
    private void updateLocalModel(OrderModel orderModel, boolean cleanLocal) {
        if (orderModel == null) {
            return;
        }
        // Stored before calculation so later steps read it.
        mOrderModel = orderModel;
        ProductUtils.orderModel = orderModel;
        // Amounts first, so the bottom bar shows them.
        orderCalcAmt();
        // The order's lines are loaded into the cart as bought.
        ShopCartManager.getInstance().buyHeavyOrderProduct(mOrderModel, cleanLocal, true);
        syncJpCartPanelState();
        updateBottomCartUI();
        // Last, because it can clear or refetch the member.
        checkMemberInfo();
    }

    // 检查当前桌台是否超时或即将超时，是则提示
    private void checkCurrentDeskTimeOut(boolean isClick) {
        // Needs an order and a desk.
        if (mOrderModel == null || mDeskModel == null) {
            return;
        }
        // Only desks in order status.
        if (!mDeskModel.isOrderStatus()) {
            return;
        }
        // The check uses the main desk saved in preferences, not mDeskModel.
        String termId = SharedPreferencesUtil.get("mainCurrentDesk", "");
        if (TextUtils.isEmpty(termId)) {
            return;
        }
        // Reloaded by that key.
        DeskInfoModel model = SqliteProductManager.getInstance().findDeskInfo(termId);
        // The dialog shows when clicked, after the end time, or within the margin before it.
        if (model != null && model.isOrderStatus()) {
            DeskStateModel deskStateModel = DeskStateManager.getInstance().getDeskStateModel(model.getTermId());
            // A click or a past end time forces the dialog.
            if (deskStateModel != null && deskStateModel.endEatTime > 0 && (isClick
                    || System.currentTimeMillis() > deskStateModel.endEatTime
                    || OrderUtils.isTableAlmostTimeOut(deskStateModel.endEatTime, LoginCtrl.getInstance().getUserModel().getBefDiningEnd()))) {
                // Shown on the foreground activity.
                TimeoutTipDialog.showOrUpdate(ActivityManager.getInstance().getCurrentActivity(), model, false);
            }
        }
    }

    private void showDeskInfo() {
    }

    /**
     * Hook for a dish cashier id; empty here.
     */
    public String getDishCashierId() {
        return "";
    }

    /**
     * Hook for a goods commission; empty here.
     */
    public String getGoosCommission() {
        return "";
    }

    /**
     * Cart scene used by queries and the SHOP_CART filter.
     */
    public int getScenesType() {
        return AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
    }

    @Override
    public void onIdleAdClick() {

    }

    @Override
    public void onItemDeleteOrAddClick(int seciton, int position, int index, boolean isDelete) {

    }

    @Override
    public void onItemLongClick(int seciton, int position, int index) {

    }

    /**
     * Creates the side cart controller when the layout has the panel, routing its primary action
     * to handleCartClick and custom counts to the cart dialog listener. The collapsed state is
     * restored from preferences, but JP app builds start expanded.
     */
    private void initJpCartPanel() {
        if (jpCartPanelRoot == null) {
            return;
        }

        // Controller for the side cart panel.
        jpSideCartController = new JpSideCartController(this, jpCartPanelRoot, AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES, new JpSideCartController.ActionListener() {
            @Override
            public void onPrimaryAction() {
                handleCartClick();
            }

            @Override
            public void onCustomProductCount(CartProductModel cartProductModel) {
                cartTypeChoiceListener.customProductCount(cartProductModel);
            }
        });
        // Gives the controller the desk and order.
        syncJpCartPanelState();

        // Saved state under "jpCartCollapsed"; JP app builds ignore it.
        boolean isJpCartCollapsed = !SettingConst.IS_JP_APP && SharedPreferencesUtil.get(
                "jpCartCollapsed", false
        );

        // No animation at start.
        setJpCartCollapsed(isJpCartCollapsed);
    }

    /**
     * Side cart mode needs the new UI and a controller.
     */
    private boolean isJpSideCartMode() {
        return SettingConst.IS_NEW_UI && jpSideCartController != null;
    }

    /**
     * Sends the current desk and order to the side cart.
     */
    private void syncJpCartPanelState() {
        if (!isJpSideCartMode()) {
            return;
        }

        jpSideCartController.setDeskInfoModel(mDeskModel, mOrderModel);
    }

    /**
     * Copies the order and the bottom bar's amounts, visibility, label and enabled state into the
     * side cart. When collapsed, the fly target is moved to the entry after layout.
     */
    private void refreshJpCartPanel() {
        if (!isJpSideCartMode()) {
            return;
        }

        // The order first.
        jpSideCartController.updateOrderInfo(mOrderModel);
        // The values come from the bottom-bar views set by updateBottomCartUI.
        jpSideCartController.updateSummary(
                payAmtTv.getText(),
                payAmtTv.getVisibility() == View.VISIBLE,
                totalAmtTv.getText(),
                totalAmtTv.getVisibility() == View.VISIBLE,
                tv_shop_car_des.getText(),
                ll_bottom_car_right.isEnabled()
        );
        // The fly target is moved to the entry after layout.
        if (jpCartCollapsed && jpCartCollapsedEntry != null) {
            jpCartCollapsedEntry.post(new Runnable() {
                @Override
                public void run() {
                    JpCartAnimationHelper.updateCartTarget(jpCartCollapsedEntry);
                }
            });
        }
    }

    /**
     * Enables or disables the cart button and mirrors the state to the side cart.
     */
    private void setCartActionEnabled(boolean enabled) {
        ll_bottom_car_right.setEnabled(enabled);
        refreshJpCartPanel();
    }

    /**
     * A tap on the collapsed entry expands the panel, while a drag moves it vertically within the
     * root. Moves of 3 dp or more on either axis start a drag. After a drag the fly target is
     * updated instead of clicking.
     */
    private void bindJpCartCollapsedEntry() {
        if (jpCartCollapsedEntry == null) {
            return;
        }

        // onClick handles the tap.
        jpCartCollapsedEntry.setOnClickListener(this);
        // Handles tap and drag.
        jpCartCollapsedEntry.setOnTouchListener(new View.OnTouchListener() {
            private float downRawX;
            private float downRawY;
            private float startTranslationY;
            private boolean dragging;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // By masked action.
                switch (event.getActionMasked()) {
                    // true so the view receives the move and up events.
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        startTranslationY = view.getTranslationY();
                        dragging = false;
                        // The gesture is handled here.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float deltaX = event.getRawX() - downRawX;
                        float deltaY = event.getRawY() - downRawY;
                        // 3 dp of movement on either axis starts a drag.
                        if (!dragging && (Math.abs(deltaX) > AppInfoUtils.dipToPx(3.0f)
                                || Math.abs(deltaY) > AppInfoUtils.dipToPx(3.0f))) {
                            dragging = true;
                        }
                        // Vertical only; clamped to the root height.
                        if (dragging) {
                            // X offset stays 0.
                            view.setTranslationX(0);
                            view.setTranslationY(clampJpCartCollapsedTranslationY(view, startTranslationY + deltaY));
                        }
                        return true;
                    // Up ends a tap or a drag.
                    case MotionEvent.ACTION_UP:
                        view.setTranslationX(0);
                        // A drag updates the fly target, a tap clicks.
                        if (dragging) {
                            JpCartAnimationHelper.updateCartTarget(view);
                        } else {
                            // Runs onClick, which expands the panel.
                            view.performClick();
                        }
                        return true;
                    // A cancelled drag also updates the target.
                    case MotionEvent.ACTION_CANCEL:
                        view.setTranslationX(0);
                        if (dragging) {
                            JpCartAnimationHelper.updateCartTarget(view);
                        }
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    /**
     * Keeps the entry within the root's height. A view from 200 to 260 in a 1000 px root allows
     * translations from -200 to 740. If the range is empty, the view is reset to 0.
     */
    private float clampJpCartCollapsedTranslationY(View view, float translationY) {
        // The root height, or 0 before layout.
        int rootHeight = rootView == null ? 0 : rootView.getHeight();
        // Falls back to the view's root when rootView has no height yet.
        if (rootHeight <= 0 && view.getRootView() != null) {
            rootHeight = view.getRootView().getHeight();
        }
        // Moving up by its top reaches y=0.
        float minY = -view.getTop();
        // Moving down until its bottom meets the root's bottom.
        float maxY = rootHeight - view.getBottom();
        // An empty range resets to 0.
        if (maxY < minY) {
            return 0;
        }
        // Clamped into the range.
        return Math.max(minY, Math.min(maxY, translationY));
    }

    /**
     * Applies without animation.
     */
    private void setJpCartCollapsed(boolean collapsed) {
        setJpCartCollapsed(collapsed, false);
    }

    /**
     * Does nothing outside the new UI or without both views; animate picks the animated path.
     */
    private void setJpCartCollapsed(boolean collapsed, boolean animate) {
        // Needs the new UI and both views.
        if (!SettingConst.IS_NEW_UI || jpCartPanelRoot == null || jpCartCollapsedEntry == null) {
            return;
        }

        // The animated path applies the final state when the animation ends.
        if (animate) {
            animateJpCartCollapsedChange(collapsed);
            return;
        }

        applyJpCartCollapsedState(collapsed);
    }

    /**
     * Sets the final collapsed or expanded state: stores and saves it, resets panel transforms,
     * moves the guide to 100% or 75%, swaps the panel and the entry, and then stops or restarts
     * the side cart hints.
     */
    private void applyJpCartCollapsedState(boolean collapsed) {
        jpCartCollapsed = collapsed;
        // Saved so the next open restores it.
        SharedPreferencesUtil.put("jpCartCollapsed", collapsed);

        // Undoes any scale or alpha left by an animation.
        resetJpCartPanelTransform();
        // 1.0 gives products the full width when collapsed; 0.75 leaves a quarter for the panel.
        updateJpCartGuidePercent(collapsed ? 1.0f : 0.75f);
        jpCartPanelRoot.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        jpCartCollapsedEntry.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        updateJpCartCollapseBtnVisibility();

        // Collapse stops the hint and moves the target to the entry.
        if (collapsed) {
            if (jpSideCartController != null) {
                jpSideCartController.stopPrimaryActionAnim();
            }
            // Keeps the entry above other views.
            jpCartCollapsedEntry.bringToFront();
            // The target is updated after layout.
            jpCartCollapsedEntry.post(new Runnable() {
                @Override
                public void run() {
                    JpCartAnimationHelper.updateCartTarget(jpCartCollapsedEntry);
                }
            });
        } else {
            // Expanding refreshes the panel and hint.
            refreshJpCartPanel();
            updateCartActionAddAnim();
            // The product list is redrawn for its new width.
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts a collapse or expand animation unless one is running or the state would not change.
     */
    private void animateJpCartCollapsedChange(boolean collapsed) {
        // One animation at a time.
        if (jpCartPanelAnimator != null || jpCartCollapsed == collapsed) {
            return;
        }

        if (collapsed) {
            startJpCartCollapseAnim();
        } else {
            startJpCartExpandAnim();
        }
    }

    /**
     * Collapse: the state is set at once and the entry made invisible so it has a measured rect. A
     * snapshot of the panel then shrinks into the entry, fading from 1 to 0.25. Invalid rects
     * apply the state without animation.
     */
    private void startJpCartCollapseAnim() {
        // Set first so repeated taps are ignored.
        jpCartCollapsed = true;
        if (jpSideCartController != null) {
            jpSideCartController.stopPrimaryActionAnim();
        }
        if (jpCartCollapseBtn != null) {
            jpCartCollapseBtn.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the entry's layout so its rect can be read.
        jpCartCollapsedEntry.setVisibility(View.INVISIBLE);
        jpCartCollapsedEntry.bringToFront();
        // Measured after layout.
        jpCartCollapsedEntry.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup decorView = getJpCartDecorView();
                Rect fromRect = getViewRectInDecor(jpCartPanelRoot, decorView);
                Rect toRect = getViewRectInDecor(jpCartCollapsedEntry, decorView);
                // Invalid rects apply the final state at once.
                if (decorView == null || !isValidAnimRect(fromRect) || !isValidAnimRect(toRect)) {
                    applyJpCartCollapsedState(true);
                    return;
                }

                // Snapshot of the panel; without it a plain background is used.
                Bitmap panelBitmap = createViewBitmap(jpCartPanelRoot);
                ImageView animView = new ImageView(ProductListPadActivity.this);
                if (panelBitmap != null) {
                    animView.setImageBitmap(panelBitmap);
                    animView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    animView.setBackgroundColor(getResources().getColor(R.color.jp_surface_bg));
                }
                // The shadow view starts over the panel.
                addJpCartShadowView(decorView, animView, fromRect);
                // The real panel is hidden behind the shadow.
                jpCartPanelRoot.setVisibility(View.INVISIBLE);
                // The bitmap is recycled in cleanup; the final state is applied on end.
                playJpCartShadowAnim(animView, fromRect, toRect, 1.0f, 0.25f, new Runnable() {
                    @Override
                    public void run() {
                        recycleBitmap(panelBitmap);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        applyJpCartCollapsedState(true);
                    }
                });
            }
        });
    }

    /**
     * Expand: the panel is hidden and the entry shown, then a plain shadow view grows from the
     * entry to the panel's expected rect, fading from 0.35 to 1. Invalid rects apply the state
     * without animation.
     */
    private void startJpCartExpandAnim() {
        jpCartCollapsed = true;
        // Hidden until the animation ends.
        jpCartPanelRoot.setVisibility(View.GONE);
        jpCartCollapsedEntry.setVisibility(View.VISIBLE);
        if (jpCartCollapseBtn != null) {
            jpCartCollapseBtn.setVisibility(View.GONE);
        }
        // Measured after layout.
        jpCartCollapsedEntry.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup decorView = getJpCartDecorView();
                Rect fromRect = getViewRectInDecor(jpCartCollapsedEntry, decorView);
                // The panel's rect is computed because it is hidden.
                Rect toRect = buildJpCartExpandedPanelRectInDecor(decorView);
                // Invalid rects apply the final state at once.
                if (decorView == null || !isValidAnimRect(fromRect) || !isValidAnimRect(toRect)) {
                    applyJpCartCollapsedState(false);
                    return;
                }

                // Plain surface instead of a snapshot.
                FrameLayout animView = new FrameLayout(ProductListPadActivity.this);
                animView.setBackgroundColor(getResources().getColor(R.color.jp_surface_bg));
                addJpCartShadowView(decorView, animView, fromRect);
                // The entry is hidden behind the shadow.
                jpCartCollapsedEntry.setVisibility(View.INVISIBLE);
                // No bitmap to clean; the expanded state is applied on end.
                playJpCartShadowAnim(animView, fromRect, toRect, 0.35f, 1.0f, null, new Runnable() {
                    @Override
                    public void run() {
                        applyJpCartCollapsedState(false);
                    }
                });
            }
        });
    }

    /**
     * Moves and scales a shadow view from one rect to another over 260 ms, with alpha from
     * fromAlpha to toAlpha. On end it removes the view, runs the cleanup and then endRunnable. On
     * cancel it only removes the view and runs the cleanup, so the final state is not applied.
     */
    private void playJpCartShadowAnim(final View animView, Rect fromRect, Rect toRect,
                                      float fromAlpha, float toAlpha,
                                      final Runnable cleanupRunnable, final Runnable endRunnable) {
        // A top-left pivot makes translation equal to the difference of the left and top edges.
        animView.setPivotX(0);
        animView.setPivotY(0);
        animView.setAlpha(fromAlpha);

        // From 100x400 to 50x50 gives scale 0.5 and 0.125; Math.max avoids division by zero.
        float scaleX = toRect.width() * 1.0f / Math.max(1, fromRect.width());
        float scaleY = toRect.height() * 1.0f / Math.max(1, fromRect.height());
        // Moved by the difference of the left and top edges.
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(animView, View.TRANSLATION_X, 0, toRect.left - fromRect.left);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(animView, View.TRANSLATION_Y, 0, toRect.top - fromRect.top);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(animView, View.SCALE_X, 1f, scaleX);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(animView, View.SCALE_Y, 1f, scaleY);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(animView, View.ALPHA, fromAlpha, toAlpha);

        // Stored so animateJpCartCollapsedChange can see an animation is running.
        jpCartPanelAnimator = new AnimatorSet();
        jpCartPanelAnimator.setDuration(260);
        jpCartPanelAnimator.setInterpolator(new DecelerateInterpolator());
        jpCartPanelAnimator.playTogether(xAnim, yAnim, scaleXAnim, scaleYAnim, alphaAnim);
        // Clears the reference and cleans up.
        jpCartPanelAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean finished;

            // Runs once on either end or cancel.
            private void finish() {
                if (finished) {
                    return;
                }
                finished = true;
                removeJpCartShadowView(animView);
                if (cleanupRunnable != null) {
                    cleanupRunnable.run();
                }
            }

            // The end path also applies the final state.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (jpCartPanelAnimator == animation) {
                    jpCartPanelAnimator = null;
                }
                finish();
                // Applies the final state.
                endRunnable.run();
            }

            // Cancel only cleans up.
            @Override
            public void onAnimationCancel(Animator animation) {
                if (jpCartPanelAnimator == animation) {
                    jpCartPanelAnimator = null;
                }
                finish();
            }
        });
        jpCartPanelAnimator.start();
    }

    /**
     * Returns the window's decor view when it is a ViewGroup attached to a window, else null.
     */
    private ViewGroup getJpCartDecorView() {
        if (getWindow() == null || getWindow().getDecorView() == null) {
            return null;
        }
        View decorView = getWindow().getDecorView();
        // Must be a group attached to a window.
        if (!(decorView instanceof ViewGroup) || decorView.getWindowToken() == null) {
            return null;
        }
        return (ViewGroup) decorView;
    }

    /**
     * 以 Window DecorView 作为坐标系
     */
    private Rect getViewRectInDecor(View view, ViewGroup decorView) {
        // Visible rect of a view in decor coordinates, or null when it is not visible.
        if (view == null || decorView == null) {
            return null;
        }
        Rect rect = new Rect();
        // False when the view is not visible.
        if (!view.getGlobalVisibleRect(rect)) {
            return null;
        }
        int[] location = new int[2];
        // Window position of the decor view.
        decorView.getLocationInWindow(location);
        // Shifted into decor coordinates.
        rect.offset(-location[0], -location[1]);
        return rect;
    }

    /**
     * Computes where the hidden panel will be after expanding: from 75% of the parent width to the
     * parent's right minus the margin, and from below the product type bar plus the top margin to
     * the parent's bottom minus the margin. A 1200 px wide parent starting at 0 gives left 900.
     */
    private Rect buildJpCartExpandedPanelRectInDecor(ViewGroup decorView) {
        if (decorView == null || jpCartPanelRoot == null
                || !(jpCartPanelRoot.getParent() instanceof View)) {
            return null;
        }
        // The parent's rect in decor coordinates.
        Rect parentRect = getViewRectInDecor((View) jpCartPanelRoot.getParent(), decorView);
        // The product type bar sets the panel's top.
        Rect productRect = getViewRectInDecor(findViewById(R.id.ll_productType), decorView);
        if (!isValidAnimRect(parentRect) || !isValidAnimRect(productRect)) {
            return null;
        }
        int topMargin = 0;
        int rightMargin = 0;
        int bottomMargin = 0;
        ViewGroup.LayoutParams layoutParams = jpCartPanelRoot.getLayoutParams();
        // Margins are read when the params allow.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            topMargin = marginLayoutParams.topMargin;
            rightMargin = marginLayoutParams.rightMargin;
            bottomMargin = marginLayoutParams.bottomMargin;
        }

        // 75% 是中分线的guidePercent
        int left = parentRect.left + Math.round(parentRect.width() * 0.75f);
        // The top margin is below the type bar.
        int top = productRect.bottom + topMargin;
        int right = parentRect.right - rightMargin;
        int bottom = parentRect.bottom - bottomMargin;
        return new Rect(left, top, right, bottom);
    }

    /**
     * A rect is usable when non-null and more than 1 px wide and high.
     */
    private boolean isValidAnimRect(Rect rect) {
        return rect != null && rect.width() > 1 && rect.height() > 1;
    }

    /**
     * Adds the shadow view to the decor view at the rect's position and size, on top.
     */
    private void addJpCartShadowView(ViewGroup decorView, View animView, Rect rect) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), rect.height());
        layoutParams.leftMargin = rect.left;
        layoutParams.topMargin = rect.top;
        // Placed by margins in the decor view.
        decorView.addView(animView, layoutParams);
        animView.bringToFront();
    }

    /**
     * Removes the shadow view from its parent; errors are logged.
     */
    private void removeJpCartShadowView(View animView) {
        if (animView == null || !(animView.getParent() instanceof ViewGroup)) {
            return;
        }
        try {
            ((ViewGroup) animView.getParent()).removeView(animView);
        } catch (Throwable throwable) {
            XLog.e(TAG + " remove jp cart shadow view error", throwable);
        }
    }

    /**
     * Resets the panel's translation, scale and alpha.
     */
    private void resetJpCartPanelTransform() {
        if (jpCartPanelRoot == null) {
            return;
        }
        jpCartPanelRoot.setTranslationX(0);
        jpCartPanelRoot.setTranslationY(0);
        jpCartPanelRoot.setScaleX(1f);
        jpCartPanelRoot.setScaleY(1f);
        jpCartPanelRoot.setAlpha(1f);
    }

    /**
     * Moves the guideline to a fraction of the width when it uses constraint params.
     */
    private void updateJpCartGuidePercent(float percent) {
        if (centerLine == null) {
            return;
        }
        ViewGroup.LayoutParams lp = centerLine.getLayoutParams();
        // Only guideline params have a percent.
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams guideParams = (ConstraintLayout.LayoutParams) lp;
            // The params must be set again to apply.
            guideParams.guidePercent = percent;
            centerLine.setLayoutParams(guideParams);
        }
    }

    /**
     * Sets the collapsed count text, "0" for empty text.
     */
    private void updateJpCartCollapsedCount(String countText) {
        if (jpCartCollapsedCountTv == null) {
            return;
        }
        // Empty becomes "0".
        jpCartCollapsedCountTv.setText(TextUtils.isEmpty(countText) ? "0" : countText);
    }

    /**
     * Shows the collapse button in the new UI when the config allows collapsing and the panel is
     * expanded.
     */
    private void updateJpCartCollapseBtnVisibility() {
        if (jpCartCollapseBtn == null) {
            return;
        }
        // All three conditions are needed.
        jpCartCollapseBtn.setVisibility(SettingConst.IS_NEW_UI && SSAppConfig.getDisplayConfig().enableCartCollapse
                && !jpCartCollapsed ? View.VISIBLE : View.GONE);
    }

}
