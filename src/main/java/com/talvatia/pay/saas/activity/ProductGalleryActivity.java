/*
 * Shows a horizontally scrolling card gallery of products and lets the user change their counts in
 * the shared shopping cart. The products come from ids in the launching intent, looked up in the
 * local SQLite store. Adapter clicks are mapped to a click action and routed through
 * handelProductItemClick to cart helpers. Cart changes come back as SHOP_CART events, which
 * refresh the cards, the open cart dialog and the badge on a draggable cart button. While the
 * screen is resumed, an interceptor on the cart manager runs an order limit check for a level
 * product. The desk and order models loaded in initPageData are shared by the count update
 * request, the cart dialog and that limit check.
 */
package com.talvatia.pay.saas.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductBigAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ProductCountDialog;
import com.talvatia.pay.saas.dialog.ProductListBottomDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.LevelProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.OrderLimitHelper;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.ui.relecyclerViewGrallery.CardScaleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter reports each card's buttons here through the multi click listener methods, with the
 * tapped card's index; the onClick override handles the floating cart button.
 */
public class ProductGalleryActivity extends BaseActivity implements OnListViewItemMultiClickListener {
    private RecyclerView recyclerView;
    private ProductBigAdapter productBigAdapter;
    private CardScaleHelper mCardScaleHelper = null;

    private ConstraintLayout shopCar;
    private TextView tv_car_product_count_out;
    private ConstraintLayout rootView;

    /**
     * Filled in intent order, so adapter indexes map straight onto it; the click handler
     * bounds-checks against its size and skips null entries.
     */
    private ArrayList<ProductModel> productList = new ArrayList<>();

    private DeskInfoModel mDeskModel;
    private OrderModel mOrderModel;

    private ProductListBottomDialog bottomPopWindows;
    private KeyBoardDialog keyBoardDialog;

    /**
     * Both ids default to 0 when the extras are absent; a levelProductId of zero or less turns the
     * order limit check off, and levelProductGoodsId is the key into the level product map.
     */
    private long levelProductId;
    private long levelProductGoodsId;

    /**
     * Reads the fields each time it is asked, so later replacements of mDeskModel and mOrderModel
     * are seen by OrderLimitHelper.
     */
    private final OrderLimitHelper.Provider orderLimitProvider = new OrderLimitHelper.Provider() {
        @Override
        public Context getDialogContext() {
            // Prefers whichever activity the manager reports as current, so limit dialogs attach
            // to the screen in front; it falls back to this activity when the manager reports
            // none.
            BaseActivity act = ActivityManager.getInstance().getCurrentActivity();
            return act == null ? ProductGalleryActivity.this : act;
        }

        @Override
        public DeskInfoModel getDeskModel() {
            return mDeskModel;
        }

        @Override
        public OrderModel getOrderModel() {
            return mOrderModel;
        }

        @Override
        public long getLevelProductId() {
            return levelProductId;
        }
    };

    /**
     * Installed on the cart manager in onResume; every pending append is forwarded to
     * isCheckOrderLimit, and its result goes back to the manager.
     */
    private final ShopCartManager.AddProductInterceptor orderLimitInterceptor = new ShopCartManager.AddProductInterceptor() {
        @Override
        public boolean onBeforeAppend(CartProductModel currentCartModel, double appendCount) {
            return isCheckOrderLimit(currentCartModel, appendCount);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the first onResume after creation skip the background time check; onResume clears
        // the flag.
        isOnCreate = true;
        initImmersionBar();
        setContentView(R.layout.activity_product_gally);
        // Paired with the unregister call in onDestroy.
        EventBusHelp.register(this);
    }

    @Override
    protected void initViews() {
        // The "productList" extra is required and must hold boxed Long ids, because the loop
        // iterates it directly and casts each element to long.
        List idList = (ArrayList) getIntent().getSerializableExtra("productList");
        levelProductId = getIntent().getLongExtra("levelProductId", 0);
        levelProductGoodsId = getIntent().getLongExtra("levelProductGoodsId", 0);
        for (Object id : idList) {
            //根据Id 获取 productModel
            long productId = (long) id;
            // Each id becomes a ProductModel from the local store, in the same order as the extra.
            ProductModel productModel = SqliteProductManager.getInstance().findProduct(productId);
            productList.add(productModel);
        }
        // Index of the card to show first; 0 when the extra is absent.
        int choiceIndex = getIntent().getIntExtra("choiceIndex", 0);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        productBigAdapter = new ProductBigAdapter(this);
        recyclerView.setAdapter(productBigAdapter);
        mCardScaleHelper = new CardScaleHelper();
        // CardScaleHelper starts at the chosen card rather than at the first one.
        mCardScaleHelper.setCurrentItemPos(choiceIndex);
        mCardScaleHelper.attachToRecyclerView(recyclerView);
        // Card taps arrive in onItemClick and onItemInputCountClick below.
        productBigAdapter.setOnItemClickListener(this);


        shopCar = findViewById(R.id.view_shop_car);
        tv_car_product_count_out = findViewById(R.id.tv_car_product_count_out);
        rootView = findViewById(R.id.rootView);

        // The click listener and the drag touch listener share this view; the touch listener
        // consumes the release after a drag so the click does not also fire.
        shopCar.setOnClickListener(this);
        //实现拖动事件
        handleMoveShopCar();
    }

    /**
     * Drags the cart button around the screen by changing its translation, then snaps it to the
     * nearest screen edge when released.
     */
    private void handleMoveShopCar() {
        //处理购物车按钮的触摸事件
        shopCar.setOnTouchListener(new View.OnTouchListener() {
            // These fields live in the anonymous listener, so they keep their values from one
            // touch event to the next within a gesture.
            int firstDownY = 0;
            int firstDownX = 0;
            // Screen size is read once, when the listener is created.
            int maxRight = ScreenUtils.getScreenWidth();//右边最大距离
            int maxBottom = ScreenUtils.getScreenHeight();//下边最大距离
            boolean isMove = false;//是否移动 如果移动则不触发click事件
            float moveX = 0;//移动的同时x轴
            float moveY = 0;//移动的同时y轴
            int maxMoveRight = 0; //单次事件右边能移动的最大距离
            int minMoveLeft = 0; //单次事件左边能移动的最大距离
            int maxMoveBottom = 0; //单次事件下边能移动的最大距离
            int minMoveTop = 0; //单次事件上边能移动的最大距离

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //初始值
                        firstDownY = (int) event.getY();
                        firstDownX = (int) event.getX();
                        isMove = false;

                        // getLeft and the other edges are layout positions and ignore translation,
                        // so the limits below are valid translation values for this gesture.
                        int left = shopCar.getLeft();
                        int top = shopCar.getTop();
                        int right = shopCar.getRight();
                        int bottom = shopCar.getBottom();

                        // Example: left 100, right 200, screen width 1080 gives translationX
                        // limits of -100 and 880, which keep the button inside the screen.
                        maxMoveRight = maxRight - right;
                        minMoveLeft = -left;
                        maxMoveBottom = maxBottom - bottom;
                        minMoveTop = -top;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        //移动距离
                        int offY = (int) event.getY() - firstDownY;
                        // getX and getY are relative to the view, and the view follows its
                        // translation, so this difference is the step since the last applied move;
                        // it is added to the current translation.
                        int offX = (int) event.getX() - firstDownX;

                        // A movement of more than 3 pixels on either axis marks the gesture as a
                        // drag; anything smaller still counts as a tap.
                        if (Math.abs(offY) > 3 || Math.abs(offX) > 3){
                            isMove = true;
                        }
                        moveX = shopCar.getTranslationX() + offX;
                        moveY = shopCar.getTranslationY() + offY;
                        // The bounds are strict: a step that would reach or pass an edge is not
                        // applied on that axis, so the button stops short of the edge.
                        if (moveX > minMoveLeft && moveX < maxMoveRight) {
                            shopCar.setTranslationX(moveX);
                        }
                        if (moveY > minMoveTop && moveY < maxMoveBottom) {
                            shopCar.setTranslationY(moveY);
                        }
                        break;
                    // After a drag, returning true consumes the release so onClick does not open
                    // the cart; a tap returns false, which lets the click through.
                    case MotionEvent.ACTION_UP:
                        if (isMove) {
                            // These are distances to each edge in translation space, and the
                            // smallest one decides where the button snaps.
                            float moveToLeft = moveX - minMoveLeft; //移动到左边最近的距离
                            float moveToRight = maxMoveRight - moveX; //移动到右边最近的距离
                            float moveToTop = moveY - minMoveTop; //移动到顶部最近的距离
                            float moveToBottom = maxMoveBottom - moveY; //移动到底部最近的距离
                            List<Float> selectMinList = new ArrayList<>();
                            selectMinList.add(moveToLeft);
                            selectMinList.add(moveToRight);
                            selectMinList.add(moveToTop);
                            selectMinList.add(moveToBottom);
                            // Collections.min picks the smallest of the four boxed distances.
                            Float min = (Float) Collections.min(selectMinList);
                            // The Float is unboxed before it is compared with each float. Equal
                            // distances make several branches run; a drop exactly in a corner
                            // snaps both axes. Example: moveX -90 with minMoveLeft -100 gives 10,
                            // and the button lands at translationX -100.
                            if (min == moveToLeft) {
                                //离左边最近
                                shopCar.setTranslationX(minMoveLeft);
                            }
                            if (min == moveToRight) {
                                //离右边最近
                                shopCar.setTranslationX(maxMoveRight);
                            }
                            if (min == moveToTop) {
                                //离上边最近
                                shopCar.setTranslationY(minMoveTop);
                            }
                            if (min == moveToBottom) {
                                //离底部最近
                                shopCar.setTranslationY(maxMoveBottom);
                            }
                        }
                        //移动过则返回true 拦截view的onClick事件
                        return isMove ;
                }
                // Down and move events return false, so the view's own touch handling still runs
                // and can still recognise a click.
                return false;
            }
        });
    }

    @Override
    protected void initPageData() {
        super.initPageData();
        // The desk model from BaseActivity must be present, because its action id is used right
        // away to load the order.
        mDeskModel = (DeskInfoModel) getModel();
        if (productList != null && productList.size() > 0) {
            productBigAdapter.setDataList(productList);
        }
        // This order is later replaced by the server's copy after each successful count update.
        mOrderModel = SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId());
        updateBottomCartUI();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps in quick succession are ignored, so the cart dialog is not toggled twice.
        if (ClickUtils.isFastDoubleClick())
            return;
        if (v.getId() == R.id.view_shop_car) {
            popWindowInit();
        }
    }

    /**
     * The badge shows the count of new, not yet ordered products when there are any, otherwise the
     * total order count.
     */
    private void updateBottomCartUI() {
        double totalCount = ShopCartManager.getInstance().getOrderCount();
        double newCount = ShopCartManager.getInstance().getNewProductCount();
        // Counts under 100 go through formatDoubleCount, counts from 100 to 999 are cut to whole
        // numbers, and larger ones show dots. Example: 150.5 shows "150" and 1200 shows "•••".
        String totalCountStr = totalCount < 100 ?
                StringHelp.formatDoubleCount(totalCount) :
                (totalCount <= 999 ? (long) totalCount + "" : "•••");
        String newCountStr = newCount < 100 ? StringHelp.formatDoubleCount(newCount) :
                (newCount <= 999 ? (long) newCount + "" : "•••");

        if (newCount > 0) {
            tv_car_product_count_out.setText(newCountStr);
        } else {
            tv_car_product_count_out.setText(totalCountStr);
        }
    }

    /**
     * Toggles the cart list: a dialog that is showing is dismissed, an empty cart gives a toast,
     * and otherwise a new dialog is built with the current desk and order and shown at the bottom
     * of the root view.
     */
    private void popWindowInit() {
        if (bottomPopWindows != null && bottomPopWindows.isShowing()) {
            bottomPopWindows.dismiss();
        } else if (ShopCartManager.getInstance().getProductList().isEmpty()) {
            toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_cai_pin));
        } else {
            bottomPopWindows = new ProductListBottomDialog(this,
                    AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES, cartTypeChoiceListener, true);
            bottomPopWindows.setDeskInfoModel(mDeskModel, mOrderModel);
            bottomPopWindows.showAtLocation(
                    rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Only count changes, cart choice and toOrder do anything here; the other dialog callbacks are
     * empty.
     */
    private ProductListBottomDialog.CartTypeChoiceListener cartTypeChoiceListener = new ProductListBottomDialog.CartTypeChoiceListener() {

        @Override
        public void onCartLeft() {
        }

        @Override
        public void choiceCartCallBack(boolean isOrder) {
            updateBottomCartUI();
        }

        @Override
        public void onWaitOrder() {

        }

        @Override
        public void onKitchenPrint() {

        }

        @Override
        public void onRemark() {

        }

        @Override
        public void customProductCount(CartProductModel cartProductModel) {
            // A null cart line is ignored, so no count dialog opens.
            if (cartProductModel == null)
                return;
            DialogUtils.showProductUpdateCount(ProductGalleryActivity.this, cartProductModel,
                    new ProductCountDialog.OnProductCountListener() {
                        @Override
                        public void onProductDisCount(OrderProductModel productModel, double notDiscountProductNum) {
                            // The number entered in the count dialog becomes the line's new count,
                            // sent with the cashier revision message as the reason.
                            sendProductCount(cartProductModel, notDiscountProductNum,
                                    I18nUtils.getString(R.string.toast_cashier_revisions));
                        }
                    });
        }

        @Override
        public void toOrder() {
            // 通知下单后关闭当前页面
            EventBusHelp.post(new BaseMessage(MessageType.TO_ORDER));
            finish();
        }
    };

    /**
     * Sends a one-line count change to the server using the desk and the loaded order. On success
     * it stores the returned order, posts UPDATE_DESK and reloads the open cart dialog. On failure
     * it toasts the message and hands the status to ActivityManager.
     */
    private void sendProductCount(CartProductModel cartProduct, double newCount,
                                  String discountMsg) {
        ProductDiscountParams params = new ProductDiscountParams();
        params.setOrderNo(mDeskModel.getOrderNo());
        params.setThirdOrderNo(mOrderModel.getThirdOrderNo());
        params.setTableTalvatiaId(mDeskModel.getTermId());
        params.setTableTermName(mDeskModel.getTableNm());
        // The request-level value is fixed at 0; the new count travels in the detail line's
        // goodsNumber.
        params.setNotDiscountProductNum(0);

        OrderParams.ProductParam param = new OrderParams.ProductParam();
        param.goodsId = cartProduct.getProductModel().getId();// 商品Id
        param.goodsNumber = newCount;// 商品数量
        param.setDishHasHurried(cartProduct.getProductModel().getDishHasHurried());
        param.setDishCashierMemo(cartProduct.getProductModel().getDishCashierMemo());
        param.setGoodsPrice(cartProduct.getProductModel().getGoodsSpecsPrice());
        param.setThirdDetailNo(cartProduct.getProductModel().getThirdDetailNo());
        param.setDisDiscountReason(discountMsg);
        param.setStockZhUnit(cartProduct.getProductModel().getStockZhUnit());
        param.setGoodsUnit(cartProduct.getProductModel().getStockUnit());

        // Spec selections are added only for products that have related specs.
        if (cartProduct.getProductModel().isHasSpecRelate()) {
            CartHelps.addProductSpec(false, cartProduct.getProductModel(), param);
        }
        param.setCashierDisPrice(cartProduct.getProductModel().getCashierDisAmt());
        param.setGoodsExtraPrice(cartProduct.getProductModel().getGoodsExtraPrice());
        param.setGoodsExtraDisPrice(cartProduct.getProductModel().getGoodsExtraDisPrice());

        // 商品折扣 当商品平台调价了 就使用商品平台的折扣
        param.goodsCashierDiscount = cartProduct.getProductModel().getCashierDiscount();
        // The promotion is kept only when the cashier discount is exactly 100 and the promotion
        // way is not "2"; otherwise it is sent as id "0" with an empty way. Example: a discount of
        // 90 clears the promotion.
        if (param.goodsCashierDiscount != 100 ||
                cartProduct.getProductModel().getGoodsPromotionWay()
                        .equals("2")) {// 不使用促销信息

            param.setPromotionId("0");
            param.setGoodsPromotionWay("");
        } else {
            param.setPromotionId("" + cartProduct.getProductModel().getPromotionId());
            param.setGoodsPromotionWay(cartProduct.getProductModel().getGoodsPromotionWay());
        }

        params.getDetailList().add(param);

        DataManager.getInstance().orderUpdateCountProduct(mDeskModel, mOrderModel, params,
                new OnDataListener<OrderModel>() {

                    @Override
                    public void callBack(HttpStatus<OrderModel> httpStatus) {
                        if (httpStatus.success) {
                            // Later requests, the cart dialog and the limit provider all read this
                            // refreshed order.
                            mOrderModel = httpStatus.obj;
                            // Tells other screens to refresh the order.
                            EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));//通知刷新订单
                            popLoadData();
                        } else {
                            AppInfoUtils.toast(httpStatus.msg);
                            ActivityManager.getInstance().handleHttpError(httpStatus);
                        }
                    }
                });
    }

    /**
     * Reloads the cart list only while the dialog is on screen.
     */
    private void popLoadData() {
        if (bottomPopWindows != null && bottomPopWindows.isShowing()) {
            bottomPopWindows.loadData(true);// 刷新购物车
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the install done on each resume.
        ShopCartManager.getInstance().clearAddProductInterceptor(orderLimitInterceptor);
        EventBusHelp.unregister(this);
        // Clears the pause time that onPause stores under the same key.
        SharedPreferencesUtil.remove("pagePauseTime");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Installed again on every resume, so the limit check is in place whenever this screen is
        // in front.
        ShopCartManager.getInstance().setAddProductInterceptor(orderLimitInterceptor);
        // Only a return from the background triggers the BaseActivity time check, not the resume
        // that follows onCreate.
        if (!isOnCreate) {
            checkBackgroundTime();
        }
        isOnCreate = false;//标记
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records when the screen went to the background, under the key that onDestroy removes.
        SharedPreferencesUtil.put("pagePauseTime", System.currentTimeMillis());//记录切到后台的时间
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        switch (message.what) {
            // A cart change refreshes the card counts, the open cart dialog and the badge.
            case MessageType.SHOP_CART:// 刷新完ui
                productBigAdapter.notifyDataSetChanged();
                popLoadData();
                updateBottomCartUI();
                break;
            // The product data changed under this gallery, so it tells the user and closes.
            case MessageType.UPDATE_PRODUCT:// 更新商品列表
                AppInfoUtils.toast(I18nUtils.getString(R.string.ti_shi_bshang_pin_you_geng_xin_dyi_fan_hui_shang_pin_lie_biao_ye_mian));
                finish();
                break;
            case MessageType.UPDATE_DESK_INFO:

                // Reacts only when this screen is in front, a desk is known and the app runs as a
                // desk project.
                if (ActivityManager.getInstance().getCurrentActivity() instanceof ProductGalleryActivity
                        && mDeskModel != null && LMAppConfig.isDeskProject()) {
                    DeskInfoModel desk = SqliteProductManager.getInstance().findDeskInfo(mDeskModel.getTermId());
                    if (desk != null) {
                        // The stored desk replaces the current model, but it keeps the current
                        // first-open flag.
                        desk.isFirstOpenDesk = mDeskModel.isFirstOpenDesk;
                        mDeskModel = desk;
                    }
                    // A desk that is now free, waiting to be cleared or in error closes this
                    // screen and the product list screen, after clearing the desk's pending items.
                    if (mDeskModel == null || mDeskModel.isFreeStatus() || mDeskModel.isWaitClear()
                            || mDeskModel.isErrorStatus()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_geng_xin_iii));
                        ActivityManager.getInstance().removeActivity(ProductListPadActivity.class);
                        CartHelps.clearPeedingHeavyProducts(mDeskModel);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * start ------------------------------------ 商品列表点击监听
     * ------------------------------------
     */

    @Override
    public void onItemDeleteOrAddClick(int seciton, int position, int index, boolean isPlus) {

    }

    /**
     * Maps the tapped view to an action. The image or close button leads to SIMPLE_CILICK (close),
     * add and spec lead to FIRST_CHOICE, reduce leads to a delete, and name or price taps lead to
     * NAME_CLICK. Other views are ignored. The index is the position in productList.
     */
    @Override
    public void onItemClick(int seciton, int position, int index, View view) {
        ProductListPadActivity.ClickProductAction action = null;
        if (view.getId() == R.id.iv_product || view.getId() == R.id.img_close) {
            action = ProductListPadActivity.ClickProductAction.SIMPLE_CILICK;
        } else if (view.getId() == R.id.iv_product_add) {
            action = ProductListPadActivity.ClickProductAction.FIRST_CHOICE;
        } else if (view.getId() == R.id.iv_product_reduce) {
            action = ProductListPadActivity.ClickProductAction.DELETE_OR_ADD_CLICK;
            // Reduce calls the three-argument overload directly so that isDelete is true, then
            // returns.
            handelProductItemClick(action, index, true);
            return;
        } else if (view.getId() == R.id.tv_choice_spec) {
            action = ProductListPadActivity.ClickProductAction.FIRST_CHOICE;
        } else if (view.getId() == R.id.tv_name || view.getId() == R.id.tv_left_price
                || view.getId() == R.id.tv_price || view.getId() == R.id.ll_member_price) {
            action = ProductListPadActivity.ClickProductAction.NAME_CLICK;
        }
        if (action != null) {
            handelProductItemClick(action, index);
        }
    }

    @Override
    public void onItemLongClick(int seciton, int position, int index) {

    }

    @Override
    public void onItemInputCountClick(int seciton, int position, int index) {
        // Opens the keyboard dialog for typing the product count.
        ProductListPadActivity.ClickProductAction action = ProductListPadActivity.ClickProductAction.INPUT_COUNT;
        handelProductItemClick(action, index);
    }

    /**
     * Every path except reduce passes isDelete as false.
     */
    private void handelProductItemClick(ProductListPadActivity.ClickProductAction action, int position) {
        handelProductItemClick(action, position, false);
    }

    private void handelProductItemClick(ProductListPadActivity.ClickProductAction action, int position, boolean isDelete) {
        // An index beyond the list is ignored, and so is a null product at that index.
        if (position >= productList.size()) {
            return;
        }
        ProductModel model = productList.get(position);
        if (model == null) {
            return;
        }
        switch (action) {
            case SIMPLE_CILICK:
                // The static flag is cleared before the gallery closes.
                ProductInfoPadActivity.isShowProductInfo = false;
                finish();
                break;
            case NAME_CLICK:
                // NAME_CLICK and FIRST_CHOICE both go through the add-to-cart helper, which
                // handles spec choice.
                onClickProductSpec(model, position, false);
                break;
            case INPUT_COUNT:
                showInputDialog(model, position);
                break;
            case FIRST_CHOICE:
                // 点击商品 有规格的就会选规格
                onClickProductSpec(model, position, false);
                break;
            case DELETE_OR_ADD_CLICK:
                // Only a reduce tap reaches here with isDelete true; with false this call does
                // nothing.
                onClickProductAddOrDelete(model, isDelete);
                break;
            default:
                break;
        }
    }

    /**
     * Removes one unit of the product from the new-product cart, or removes the whole line when
     * the count would drop too low.
     */
    private void onClickProductAddOrDelete(ProductModel model, boolean isClickDelete) {
        if (isClickDelete) {
            if (model == null) {
                return;
            }
            // 清除
            List<CartProductModel> cartList = ShopCartManager.getInstance().getNewProductList();
            // The loop does not stop at the first match, so when the product sits on several lines
            // the last one is used.
            int index = -1;
            if (cartList.size() > 0) {
                for (int i = 0; i < cartList.size(); i++) {
                    if (cartList.get(i).getProductModel().getId() == model.getId()) {
                        index = i;
                    }
                }
            }
            if (index == -1) {
                return;
            }
            CartProductModel cartModel = cartList.get(index);
            // One unit is taken off, and the must-order rule can block the reduction with a toast.
            double newCount = cartModel.getCount() - 1;
            if (!ProductUtils.checkProductIsMustAddOrReduce(cartModel.getProductModel(), newCount)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.bi_dian_shang_pin_dbu_ke_jian_shao));
                return;
            }
            // 最小限购，小于等于0
            if (newCount <= 0 || newCount < cartModel.getProductModel().getStartSellCopies()) {
                // The line is removed when the new count is zero or below the starting sale
                // quantity. Example: count 3 with a start of 3 gives 2, which is below 3, so the
                // line is removed.
                ShopCartManager.getInstance().removeIndexProduct(index);
            } else {
                addOrDeleteDish(index, newCount, cartModel);
            }
        }
    }

    /**
     * 添加或移除
     *
     * @param pos
     * @param count
     */
    private void addOrDeleteDish(int pos, double count, CartProductModel cartProductModel) {
        // 当前购物车的数量
        double currentCartCount = ShopCartManager.getInstance()
                .getCountByProductId(cartProductModel.getProductModel().getGoodsId());
        // A count at or above the product's cart total counts as an increase. Coming from the
        // reduce path, count is one below the line's count, so this branch runs only when that is
        // still at least the total.
        if (count >= currentCartCount) {// 是加
            if (!cartProductModel.getProductModel().isOverSold()) {// 不是超卖
                if (cartProductModel.getProductModel().isTakeSelf()) {// 自提
                    // 可售数小于已点中的数量
                    if (count - cartProductModel.getCount()
                            + currentCartCount > cartProductModel.getProductModel().getGoodsCount()) {
                        AppInfoUtils.toast(getActivity().getString(R.string.inventory_shortage));
                        return;
                    }
                }
            }
        }

        // The shared cart model is changed in place, then the manager refreshes it at its
        // position.
        cartProductModel.setCount(count);
        ShopCartManager.getInstance().refreshProduct(pos, cartProductModel);
    }

    /**
     * 选择规格
     *
     * @param model
     * @param pos
     * @param pkg
     */
    private void onClickProductSpec(ProductModel model, int pos, boolean pkg) {
        // Hands the product to CartHelps with the arguments false and 0 and the pkg flag; the
        // helper decides whether a spec must be chosen.
        CartHelps.addProductToCart(this, model, false, 0, pkg);
    }

    /**
     * 输入数量
     *
     * @param model
     * @param index
     */
    protected void showInputDialog(ProductModel model, int index) {
        // The product's current cart count is shown as the starting value in the dialog.
        double currentCount = ShopCartManager.getInstance()
                .getCountByProductId(model.getId(), true, false);

        // The keyboard dialog is created once and reused for later products.
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(this);
        }
        keyBoardDialog.changeSceneType(SceneType.RETURN_PRODUCT).creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(model.getGoodsName())
                .setSecondTitleLeftBottomNum(currentCount + "").setEtFirstSelected(true)
                .setTvSecondTitleRithtTop("").showSecondTitleRightLayout(false)
                .setMaxNumber(model.isOverSold() ? ""
                        : StringHelp.formatDoubleCount(CartHelps.getProductMaxStock(model)))
                .hideSoftInputMethod()
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {

                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        String count = dialog.getSecondTitleLeftBottomNum();

                        // Empty input is ignored; the dialog is dismissed either way.
                        if (!TextUtils.isEmpty(count)) {
                            // The text is parsed through BigDecimal before it becomes a double.
                            double countNum = AmtHelps.strToBigDecimal(count).doubleValue();
                            onClickModelForInputNum(model, countNum);
                        }
                        dialog.dismissWithAnimation();
                    }
                }).showWithDialog();
    }

    private void onClickModelForInputNum(ProductModel model, double countNum) {
        // A count of zero or less is rejected with a toast.
        if (countNum <= 0) {
            toast(getString(R.string.add_count_error_zero));
            return;
        }
        // Purchase limit and must-order checks apply only to goods that are not weighed, and only
        // for desk business users. Example: a limit of 5 and an input of 6 give a toast showing 5.
        if (!model.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            if (model.getLimitedCopies() > 0 && countNum > model.getLimitedCopies()) {
                toast(I18nUtils.getString(R.string.dang_qian_shang_pin_xian_gou_shu_liang_wei) + model.getLimitedCopies());
                return;
            }
            if (!ProductUtils.checkProductIsMustAddOrReduce(model, countNum)) {
                ToastUtils.showShort(I18nUtils.getString(R.string.bi_dian_shang_pin_dbu_ke_jian_shao));
                return;
            }
        }
        // The cart entry's product model, not the gallery's model, is the one updated below.
        CartProductModel currentCartModel = ShopCartManager.getInstance().findByProductId(model.getId());

        ProductModel proModel = currentCartModel.getProductModel();

        // A package's sub-item list is cleared or created first, so repeated edits rebuild it
        // rather than add to it.
        if (proModel.isPackage()) {
            if (currentCartModel.getPckProductList() != null) {
                currentCartModel.getPckProductList().clear();
            } else {
                currentCartModel.setPckProductList(new ArrayList<CartProductModel>(10));
            }
            /**
             * 套餐的处理
             */
            if (currentCartModel.getProductModel().getSelectSpecItems() != null) {
                // Each selected spec item adds one sub-line with its package number and its own
                // product model.
                for (long k : proModel.getSelectSpecItems().keySet()) {
                    for (SpecItemModel item : proModel.getSelectSpecItems().get(k)) {
                        currentCartModel.getPckProductList().add(new CartProductModel(
                                item.getPackageNumber(), item.productModel
                        ));
                    }
                }
            }
        }

        if (!model.isOverSold()) {// 非超卖商品
            if (model.isTakeSelf()) { // 自提
                // For take-self products here, the typed count alone is compared with goodsCount.
                if (countNum > model.getGoodsCount()) {// 可售数小于已点中的数量
                    toast(getString(R.string.inventory_shortage));
                    return;
                }
            }
        }

        // The new count is applied through CartHelps to the cart entry's product model.
        CartHelps.cartUpdateProductCount(proModel, countNum);
    }

    /**
     * end ------------------------------------ 商品列表点击监听 ------------------------------------
     */

    private boolean isCheckOrderLimit(CartProductModel currentCartModel, double appendCount) {
        // Without a level product the limit check is skipped and false is returned.
        if (levelProductId <= 0) {
            return false;
        }
        // The level product is looked up by goods id and passed on even when the map has no entry
        // for it.
        LevelProductModel levelProductModel = SqliteProductManager.getInstance()
                .getLevelProductMap().get(levelProductGoodsId);
        return OrderLimitHelper.isCheckOrderLimit(orderLimitProvider, levelProductModel,
                currentCartModel, appendCount);
    }
}
