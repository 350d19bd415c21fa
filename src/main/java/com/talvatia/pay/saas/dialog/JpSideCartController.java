/*
 * Drives a side cart panel: it binds views inside a given root and shows one list, holding either
 * unsent cart items or the items already on the desk's order. It also fills in subtotal, tax,
 * payable and per-guest split amounts. Data comes from the ShopCartManager and AppCalcManager
 * singletons. Every state change (tab switch, desk or order update, added product, clear) goes
 * through refreshList, which rebuilds the list, tab labels and amounts, then runs any pending row
 * flash after layout. The host pushes desk, order and summary data in through the public methods
 * and gets primary-action and count-edit callbacks through ActionListener.
 */
package com.talvatia.pay.saas.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ProductInfoPadActivity;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.JpCartAnimationHelper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ShopCartMoreView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its own tabs and buttons and as the adapter's row-click listener,
 * so both kinds of click arrive at this one object.
 */
public class JpSideCartController implements View.OnClickListener, ShopCartAdapter.OnItemClickListener {

    private final Context context;
    private final ActionListener actionListener;

    private LinearLayout newOrderTab;
    private LinearLayout hasOrderTab;
    private TextView newOrderTabTv;
    private TextView hasOrderTabTv;
    private View newOrderIndicator;
    private View hasOrderIndicator;
    private ListView cartListView;
    private TextView emptyView;
    private TextView jpSubTotalTv;
    private View jpPrimaryActionBtnContainer;
    private TextView payAmtTv;
    private TextView jpTaxFeeTv;
    private TextView totalAmtTv;
    private View totalPriceRow;
    private View averagePanelRoot;
    private View guestMinusBtn;
    private TextView guestPlusBtn;
    private TextView guestCountTv;
    private TextView averageAmtTv;
    private TextView averageRemainderAmtTv;
    private TextView clearBtn;
    private Button primaryActionBtn;
    private View primaryActionPulseBg;
    private ShopCartMoreView moreView;

    /**
     * Rows currently handed to the adapter; refreshList clears and refills this same list instance
     * rather than replacing it.
     */
    private final List<CartProductModel> listCartProduct = new ArrayList<>();
    private ShopCartAdapter shopCartAdapter;
    /**
     * Selects which tab is shown: true lists unsent new products, false lists products already
     * ordered; it also picks the row background colour used by the flash.
     */
    private boolean isNewOrder = true;
    private DeskInfoModel deskInfo;
    private OrderModel deskOrderModel;
    private ValueAnimator cartItemFlashAnimator;
    /**
     * A flash request: showAddedProduct stores it here, and playPendingFlashAnim consumes and
     * clears it once the matching row is on screen or cannot be found.
     */
    private String pendingFlashProductUuid;
    private long pendingFlashGoodsId;
    private boolean pendingFlashEnabled;
    private AnimatorSet primaryActionAnimator;
    /**
     * Row child views whose backgrounds the running flash animator is colouring; they are
     * repainted to the normal colour whenever that animator ends or is cancelled.
     */
    private final List<View> cartItemFlashViews = new ArrayList<>();
    /**
     * Guest count for the per-person split, kept within 1..999 by updateAverageGuestCount.
     */
    private long averageGuestCount = 1L;
    private String currentDeskTermId = "";
    /**
     * Set once the user taps plus or minus, so that later desk updates for the same desk keep the
     * manual count instead of recomputing the default.
     */
    private boolean guestCountAdjusted;
    private boolean canPayOrder;

    public JpSideCartController(Context context, View rootRefView, int scenesType, ActionListener listener) {
        this.context = context;
        this.actionListener = listener;
        // The permission is checked only once, at construction; when it is missing, refreshList
        // hides the primary action container on the ordered tab.
        this.canPayOrder = AppPermissionHelps.actionCheckPermission("501117");
        // initUI ends with refreshList, so the panel is first drawn before any desk or order has
        // been set and shows only the new-product data.
        initUI(rootRefView, scenesType);
    }

    /**
     * A change of desk is detected by comparing term ids. When the desk changes, the manual
     * guest-count flag is reset so the default count is used again. For example, a count of 5 set
     * by hand on one desk falls back to the new desk's seat number after switching desks.
     */
    public void setDeskInfoModel(DeskInfoModel deskInfoModel, OrderModel deskOrderModel) {
        String newDeskTermId = deskInfoModel == null ? "" : deskInfoModel.getTermId();
        boolean deskChanged = !TextUtils.equals(currentDeskTermId, newDeskTermId);
        this.deskInfo = deskInfoModel;
        this.deskOrderModel = deskOrderModel;
        if (deskChanged) {
            currentDeskTermId = newDeskTermId;
            guestCountAdjusted = false;
        }
        // Recomputes the default only when the user has not adjusted the count, so repeated
        // updates for the same desk don't overwrite a hand-set value.
        if (!guestCountAdjusted) {
            averageGuestCount = getDefaultGuestCount();
        }
        refreshList();
    }

    public void updateOrderInfo(OrderModel orderModel) {
        this.deskOrderModel = orderModel;
        refreshList();
    }

    /**
     * Sets only the summary texts and the button state; the amounts inside the list panel come
     * from updateAmt instead.
     */
    public void updateSummary(CharSequence payAmt, boolean showPayAmt, CharSequence totalAmt, boolean showTotalAmt,
                              CharSequence primaryActionTitle, boolean primaryActionEnabled) {
        if (totalAmtTv != null) {
            totalAmtTv.setText(totalAmt);
            totalAmtTv.setVisibility(showTotalAmt ? View.VISIBLE : View.INVISIBLE);
        }
        primaryActionBtn.setText(primaryActionTitle);
        primaryActionBtn.setEnabled(primaryActionEnabled);
        // A disabled button is dimmed to 0.45 alpha. stopPrimaryActionAnim uses the same 1.0/0.45
        // pair when it restores the button.
        primaryActionBtn.setAlpha(primaryActionEnabled ? 1.0f : 0.45f);
        // The pulse background is left alone while its animator exists, so this call doesn't fight
        // the animated alpha.
        if (primaryActionPulseBg != null && primaryActionAnimator == null) {
            primaryActionPulseBg.setAlpha(primaryActionEnabled ? 1.0f : 0.45f);
        }
    }

    public void updatePrimaryActionAnim(boolean animation) {
        if (animation) {
            startPrimaryActionAnim();
        } else {
            stopPrimaryActionAnim();
        }
    }

    public void flashAddedProduct(String productUuid, long goodsId) {
        showAddedProduct(productUuid, goodsId, true);
    }

    /**
     * Records which product to scroll to and, if animate is true, flash. It then switches to the
     * new-order tab, because added products are only listed there, and refreshes the list.
     */
    public void showAddedProduct(String productUuid, long goodsId, boolean animate) {
        pendingFlashProductUuid = productUuid;
        pendingFlashGoodsId = goodsId;
        pendingFlashEnabled = animate;
        isNewOrder = true;
        refreshList();
    }

    /**
     * Starts a looping pulse on the background behind the primary button. It does nothing if
     * either view is missing, the button is not visible, or a pulse is already running, so
     * repeated calls don't stack animators.
     */
    private void startPrimaryActionAnim() {
        if (primaryActionBtn == null || primaryActionPulseBg == null) {
            return;
        }
        if (primaryActionBtn.getVisibility() != View.VISIBLE) {
            return;
        }

        if (primaryActionAnimator != null && primaryActionAnimator.isStarted()) {
            return;
        }

        // 初始状态
        primaryActionPulseBg.setScaleX(1.0f);
        primaryActionPulseBg.setScaleY(1.0f);
        primaryActionPulseBg.setAlpha(1.0f);

        // 缩放动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(primaryActionPulseBg, View.SCALE_X, 1.0f, 1.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(primaryActionPulseBg, View.SCALE_Y, 1.0f, 1.2f);

        // 透明度动画
        ObjectAnimator alpha = ObjectAnimator.ofFloat(
                primaryActionPulseBg,
                View.ALPHA,
                1.0f,
                1.5f
        );

        // 循环
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);

        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);

        alpha.setRepeatCount(ObjectAnimator.INFINITE);
        alpha.setRepeatMode(ObjectAnimator.REVERSE);

        // 整体速度（越大越慢）
        primaryActionAnimator = new AnimatorSet();
        // The duration set on the set applies to each child animator, so each half of the
        // reversing cycle lasts 1500 ms.
        primaryActionAnimator.setDuration(1500);
        primaryActionAnimator.playTogether(scaleX, scaleY, alpha);

        primaryActionAnimator.start();
    }


    /**
     * Cancels the pulse and drops the animator reference, which lets updateSummary manage the
     * pulse alpha again. It then puts scale and alpha back to the rest values that match the
     * button's enabled state.
     */
    public void stopPrimaryActionAnim() {
        if (primaryActionAnimator != null) {
            primaryActionAnimator.cancel();
            primaryActionAnimator = null;
        }

        if (primaryActionBtn != null) {
            primaryActionBtn.setScaleX(1.0f);
            primaryActionBtn.setScaleY(1.0f);
            primaryActionBtn.setAlpha(primaryActionBtn.isEnabled() ? 1.0f : 0.45f);
        }

        if (primaryActionPulseBg != null) {
            primaryActionPulseBg.setVisibility(View.VISIBLE);
            primaryActionPulseBg.setScaleX(1.0f);
            primaryActionPulseBg.setScaleY(1.0f);
            primaryActionPulseBg.setAlpha(primaryActionBtn != null && primaryActionBtn.isEnabled() ? 1.0f : 0.45f);
        }

    }

    /**
     * Fills in subtotal, tax and payable amounts. When the cart is empty or no calculation result
     * is available, it shows zeros, but the total-row visibility and the average panel are still
     * refreshed on every path.
     */
    private void updateAmt() {
        // The combined count of new and ordered products is compared with 0.0001 instead of zero,
        // so a sum that is zero within that margin counts as an empty cart.
        if (ShopCartManager.getInstance().getNewProductCount() + ShopCartManager.getInstance().getOrderCount() <= 0.0001d) {
            //商品数量==0
            jpSubTotalTv.setText(StringHelp.formatSymbolMoneyFen(0L));
            jpTaxFeeTv.setText(StringHelp.formatSymbolMoneyFen(0L));
            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(0L));
            updateTotalPriceVisibility();
            updateAverageAmount();
            return;
        }

        OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance()
                .getOrderDisCalcRspData();

        if (orderDisCalcRspData == null) {
            jpSubTotalTv.setText(StringHelp.formatSymbolMoneyFen(0L));
            jpTaxFeeTv.setText(StringHelp.formatSymbolMoneyFen(0L));
            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(0L));
            updateTotalPriceVisibility();
            updateAverageAmount();

        } else {
            long taxAmt = orderDisCalcRspData.getTotalExtraTax();
            // The base for subtotal and tax is the total tax less the extra tax. For example,
            // totalTax 150 and totalExtraTax 50 give subTotalAmt 100; with a discounted amount of
            // 1000, the screen shows subtotal 900, tax 150 and payable 1050.
            long subTotalAmt = orderDisCalcRspData.getTotalTax() - taxAmt;
            long realAmount;
            long totalAmount;
            // Amounts for new products take priority; the already-ordered amount is shown only
            // when nothing new is in the cart, whichever tab is selected.
            if (!getNewProducts().isEmpty()) {
                //有新增商品优先计算新增商品
                realAmount = ShopCartManager.getInstance().getNewDisAmt();
                totalAmount = ShopCartManager.getInstance().getNewDisAmt();
            } else {
                //显示已下单商品的数据
                realAmount = ShopCartManager.getInstance().getOrderDisAmt();
                totalAmount = ShopCartManager.getInstance().getOrderDisAmt();
            }

            jpSubTotalTv.setText(StringHelp.formatSymbolMoneyFen(realAmount - subTotalAmt));
            jpTaxFeeTv.setText(StringHelp.formatSymbolMoneyFen(subTotalAmt + taxAmt));
            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(totalAmount + taxAmt));
            updateTotalPriceVisibility();
            updateAverageAmount();

        }
    }

    private void updateTotalPriceVisibility() {
        if (totalPriceRow == null) {
            return;
        }
        totalPriceRow.setVisibility(SSAppConfig.getDisplayConfig().showCartTotalPrice ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Taps arriving in quick succession are dropped before any branch runs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.jpNewOrderTab) {
            isNewOrder = true;
            refreshList();
        } else if (id == R.id.jpHasOrderTab) {
            isNewOrder = false;
            refreshList();
        } else if (id == R.id.jpClearBtn) {
            clearCartDialog();
        } else if (id == R.id.jpGuestMinusBtn) {
            // A minus tap at 1 or a plus tap at 999 is clamped back into range by
            // updateAverageGuestCount.
            updateAverageGuestCount(averageGuestCount - 1L);
        } else if (id == R.id.jpGuestPlusBtn) {
            updateAverageGuestCount(averageGuestCount + 1L);
        } else if (id == R.id.jpPrimaryActionBtn) {
            if (actionListener != null) {
                actionListener.onPrimaryAction();
            }
        }
    }

    /**
     * Opens an editor for a row. Only unsent rows whose product is not a pre-amount product
     * respond.
     */
    @Override
    public void onItemClick(int position) {
        // Guards against a stale position after the list has been rebuilt with fewer rows.
        if (position >= listCartProduct.size()) {
            return;
        }

        CartProductModel cartProductModel = listCartProduct.get(position);
        if (!cartProductModel.newOrder || cartProductModel.getProductModel().isPreAmt()) {
            return;
        }

        // The chosen row is stored on the shared cart manager before any of the three editors
        // opens.
        ShopCartManager.getInstance().cartProductModel = cartProductModel;
        if (cartProductModel.getProductModel().isChangePriceProduct()) {
            // The context is cast to Activity here, so these dialogs need the controller to have
            // been built with an Activity context.
            DialogUtils.showTimeProductDialog((Activity) context, cartProductModel, position);
        } else if (cartProductModel.getProductModel().isTempGood()) {
            DialogUtils.showTempProductDialog((Activity) context, cartProductModel, position);
        } else {
            ProductInfoPadActivity.toThere(context, position);
        }
    }

    /**
     * Looks up every view by id under the given root and wires the click listeners, the adapter
     * callbacks and the more-options refresh. The root must contain all of these ids, because the
     * listener calls that follow dereference several of them without checks.
     */
    private void initUI(View rootRefView, int scenesType) {
        newOrderTab = rootRefView.findViewById(R.id.jpNewOrderTab);
        hasOrderTab = rootRefView.findViewById(R.id.jpHasOrderTab);
        newOrderTabTv = rootRefView.findViewById(R.id.jpNewOrderTabTv);
        hasOrderTabTv = rootRefView.findViewById(R.id.jpHasOrderTabTv);
        newOrderIndicator = rootRefView.findViewById(R.id.jpNewOrderIndicator);
        hasOrderIndicator = rootRefView.findViewById(R.id.jpHasOrderIndicator);
        cartListView = rootRefView.findViewById(R.id.jpCartListView);
        emptyView = rootRefView.findViewById(R.id.jpEmptyTv);
        jpSubTotalTv = rootRefView.findViewById(R.id.jpSubTotalTv);
        jpPrimaryActionBtnContainer = rootRefView.findViewById(R.id.jpPrimaryActionBtnContainer);
        payAmtTv = rootRefView.findViewById(R.id.jpPayAmtTv);
        jpTaxFeeTv = rootRefView.findViewById(R.id.jpTaxFeeTv);
        totalAmtTv = rootRefView.findViewById(R.id.jpTotalAmtTv);
        totalPriceRow = rootRefView.findViewById(R.id.jpTotalPriceRow);
        averagePanelRoot = rootRefView.findViewById(R.id.jpAveragePanelRoot);
        guestMinusBtn = rootRefView.findViewById(R.id.jpGuestMinusBtn);
        guestPlusBtn = rootRefView.findViewById(R.id.jpGuestPlusBtn);
        guestCountTv = rootRefView.findViewById(R.id.jpGuestCountTv);
        averageAmtTv = rootRefView.findViewById(R.id.jpAverageAmtTv);
        averageRemainderAmtTv = rootRefView.findViewById(R.id.jpAverageRemainderAmtTv);
        clearBtn = rootRefView.findViewById(R.id.jpClearBtn);
        primaryActionPulseBg = rootRefView.findViewById(R.id.jpPrimaryActionPulseBg);
        primaryActionBtn = rootRefView.findViewById(R.id.jpPrimaryActionBtn);
        moreView = rootRefView.findViewById(R.id.ll_more_view);

        newOrderTab.setOnClickListener(this);
        hasOrderTab.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        guestMinusBtn.setOnClickListener(this);
        guestPlusBtn.setOnClickListener(this);
        primaryActionBtn.setOnClickListener(this);

        shopCartAdapter = new ShopCartAdapter(context, scenesType);
        shopCartAdapter.setOnItemClickListener(this);
        shopCartAdapter.setOnActionItemListener(new ShopCartAdapter.OnActionItemListener() {
            @Override
            public void onActionMoreFuncNew(int position, CartProductModel cartProductModel, View view) {
                // The more-options view opens only for rows backed by an order product that is not
                // deleted.
                if (cartProductModel.getOrderProductModel() == null || cartProductModel.getOrderProductModel().isDelete()) {
                    return;
                }
                moreView.setData(cartProductModel, deskOrderModel, deskInfo);
                moreView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onActionUpdateCount(CartProductModel cartProductModel) {
                if (actionListener != null) {
                    actionListener.onCustomProductCount(cartProductModel);
                }
            }

            @Override
            public void onActionMoreClick(CartProductModel cartProductModel) {
            }
        });
        moreView.setRefreshListener(new ShopCartMoreView.RefreshListener() {
            @Override
            public void refreshData(OrderModel orderModel) {
                // After the more-options view changes the order, the new order replaces the stored
                // one and the list is rebuilt; refreshList also hides the more-options view again.
                deskOrderModel = orderModel;
                refreshList();
            }
        });
        cartListView.setAdapter(shopCartAdapter);
        // Posted so the cart target is measured after the list view has been laid out.
        cartListView.post(new Runnable() {
            @Override
            public void run() {
                JpCartAnimationHelper.updateCartTarget(cartListView);
            }
        });
        refreshList();
    }

    /**
     * Clamps the requested count to 1..999 and marks it as user-set. For example, 0 becomes 1 and
     * 1000 becomes 999. It then reruns updateAmt, which refreshes the average panel.
     */
    private void updateAverageGuestCount(long guestCount) {
        averageGuestCount = Math.max(1L, Math.min(guestCount, 999L));
        guestCountAdjusted = true;
        updateAmt();
    }

    /**
     * Uses the desk's current seat count. If that is zero or negative, it falls back to the
     * order's guest count, and the result is never below 1.
     */
    private long getDefaultGuestCount() {
        long guestCount = deskInfo != null ? deskInfo.getCurSeatNum() : 0L;
        if (guestCount <= 0L && deskOrderModel != null) {
            guestCount = deskOrderModel.getGuestsCount();
        }
        return Math.max(1L, guestCount);
    }

    /**
     * Shows the per-person split only when the display config enables it. The minus button is
     * dimmed and disabled at one guest, so the count can't go below 1 from the UI.
     */
    private void updateAverageAmount() {
        if (averagePanelRoot == null || guestCountTv == null || averageAmtTv == null || averageRemainderAmtTv == null) {
            return;
        }

        boolean show = SSAppConfig.getDisplayConfig().enableCartAveragePrice;
        averagePanelRoot.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }

        averageGuestCount = Math.max(1L, averageGuestCount);
        guestCountTv.setText(String.valueOf(averageGuestCount));

        AverageAmount averageAmount = getAverageAmount();
        averageAmtTv.setText(StringHelp.formatSymbolMoneyFen(averageAmount.perPersonAmt));
        averageRemainderAmtTv.setText(StringHelp.formatSymbolMoneyFen(averageAmount.remainderAmt));

        if (guestMinusBtn != null) {
            guestMinusBtn.setEnabled(averageGuestCount > 1L);
            guestMinusBtn.setAlpha(averageGuestCount > 1L ? 1.0f : 0.45f);
        }
    }

    /**
     * Splits the cart total across the guests. The per-person share is rounded down to a multiple
     * of the scale, and whatever is left over goes into the remainder. For example, a total of
     * 10000 among 3 guests with a scale of 100 gives 10000/3 = 3333, then 3333/100*100 = 3300
     * each, leaving 10000 - 9900 = 100 as the remainder.
     */
    private AverageAmount getAverageAmount() {
        // A negative total is treated as zero, so neither amount can go negative.
        long totalAmt = Math.max(0L, ShopCartManager.getInstance().getTotalAmt());
        long guestCount = Math.max(1L, averageGuestCount);
        long scale = SettingConst.IS_JP_APP ? 1000L : 100L;
        long perPersonAmt = totalAmt / guestCount / scale * scale;
        long remainderAmt = Math.max(0L, totalAmt - perPersonAmt * guestCount);
        return new AverageAmount(perPersonAmt, remainderAmt);
    }

    /**
     * Central refresh, reached from every state change. It cancels any running flash first,
     * because the rows it coloured are about to be rebound.
     */
    private void refreshList() {
        resetCartItemFlashAnim();

        // The primary action container is hidden only when the ordered tab is shown and the pay
        // permission is missing.
        if (isNewOrder == false && !canPayOrder) {
            jpPrimaryActionBtnContainer.setVisibility(View.GONE);
        } else {
            jpPrimaryActionBtnContainer.setVisibility(View.VISIBLE);
        }

        // The more-options view is always closed, since its row may no longer be in the rebuilt
        // list.
        moreView.setVisibility(View.GONE);
        // Both lists are fetched even though only one is shown, because the tab labels display
        // both counts.
        List<CartProductModel> newProducts = getNewProducts();
        List<CartProductModel> orderProducts = getOrderProducts();
        listCartProduct.clear();
        if (isNewOrder) {
            listCartProduct.addAll(newProducts);
        } else {
            listCartProduct.addAll(orderProducts);
        }
        shopCartAdapter.setIsNewOrder(isNewOrder);
        shopCartAdapter.setShowAdd(isNewOrder);
        shopCartAdapter.setDataList(listCartProduct);
        updateTabText(newProducts.size(), orderProducts.size());
        updateTabStyle();
        updateClearButton(newProducts.size());
        emptyView.setVisibility(listCartProduct.isEmpty() ? View.VISIBLE : View.GONE);
        cartListView.setVisibility(listCartProduct.isEmpty() ? View.GONE : View.VISIBLE);
        updateAmt();
        // Runs after the adapter's rows have been laid out, so the visible positions and child
        // views used by the flash belong to the new data.
        cartListView.post(new Runnable() {
            @Override
            public void run() {
                JpCartAnimationHelper.updateCartTarget(cartListView);
                playPendingFlashAnim();
            }
        });
    }

    /**
     * Finds the row matching the pending request. If that row is off screen, the method scrolls to
     * it and calls itself again 80 ms later, once the list has laid out the new position. The
     * request is cleared only when the row is missing or visible.
     */
    private void playPendingFlashAnim() {
        int index = findPendingFlashIndex();
        if (index < 0) {
            clearPendingFlash();
            return;
        }

        int firstVisible = cartListView.getFirstVisiblePosition();
        int lastVisible = cartListView.getLastVisiblePosition();
        if (index < firstVisible || index > lastVisible) {
            cartListView.setSelection(index);
            cartListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playPendingFlashAnim();
                }
            }, 80);
            return;
        }

        // getChildAt works on on-screen children, so the adapter position has to be made relative
        // to the first visible row.
        int visibleIndex = index - cartListView.getFirstVisiblePosition();
        View targetView = cartListView.getChildAt(visibleIndex);
        // The animate flag is read before clearPendingFlash resets it to false.
        boolean animate = pendingFlashEnabled;
        clearPendingFlash();
        if (!animate || targetView == null) {
            return;
        }

        List<View> flashViews = getFlashViews(targetView);
        resetCartItemFlashAnim();
        int normalColor = getCartItemNormalColor();
        int flashColor = context.getResources().getColor(R.color.pad_main_color);
        // Fades from the tab's normal row colour to the flash colour and back. With a repeat count
        // of 2 the cycle plays three times, 520 ms each, so about 1.56 s in all.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), normalColor, flashColor, normalColor);
        cartItemFlashAnimator = animator;
        cartItemFlashViews.clear();
        cartItemFlashViews.addAll(flashViews);
        animator.setDuration(520);
        animator.setRepeatCount(2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                for (View view : cartItemFlashViews) {
                    view.setBackgroundColor(color);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                restoreCartItemFlashViews();
                // Only the current animator may clear the shared fields, so a late callback from
                // an older animator can't wipe views taken over by a newer flash.
                if (cartItemFlashAnimator == animation) {
                    cartItemFlashAnimator = null;
                    cartItemFlashViews.clear();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                restoreCartItemFlashViews();
                if (cartItemFlashAnimator == animation) {
                    cartItemFlashAnimator = null;
                    cartItemFlashViews.clear();
                }
            }
        });
        animator.start();
    }

    /**
     * Cancels the running flash; the cancel listener repaints the views. The normal colour is then
     * applied again and the list emptied here as well, so the views end up reset even if no
     * listener ran.
     */
    private void resetCartItemFlashAnim() {
        if (cartItemFlashAnimator != null) {
            cartItemFlashAnimator.cancel();
            cartItemFlashAnimator = null;
        }
        restoreCartItemFlashViews();
        cartItemFlashViews.clear();
    }

    private void restoreCartItemFlashViews() {
        int normalColor = getCartItemNormalColor();
        for (View view : cartItemFlashViews) {
            if (view != null) {
                view.setBackgroundColor(normalColor);
            }
        }
    }

    /**
     * The normal colour depends on the selected tab, so the flash ends on the same background the
     * row had before it.
     */
    private int getCartItemNormalColor() {
        return context.getResources().getColor(isNewOrder ? R.color.white : R.color.gray_5);
    }

    /**
     * Collects the row's direct children to recolour, skipping the child with the product-list id
     * and any child 1 px high or less. If no child is left, the whole row view is used.
     */
    private List<View> getFlashViews(View rootView) {
        List<View> views = new ArrayList<>();
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getId() != R.id.pckProductListView && child.getHeight() > 1) {
                    views.add(child);
                }
            }
        }
        if (views.isEmpty()) {
            views.add(rootView);
        }
        return views;
    }

    /**
     * Returns -1 when the request has neither a uuid nor a positive goods id. Each row is tested
     * on uuid first and then on goods id, so the first row matching either one wins.
     */
    private int findPendingFlashIndex() {
        if (TextUtils.isEmpty(pendingFlashProductUuid) && pendingFlashGoodsId <= 0L) {
            return -1;
        }

        for (int i = 0; i < listCartProduct.size(); i++) {
            CartProductModel cartProductModel = listCartProduct.get(i);
            if (cartProductModel == null || cartProductModel.getProductModel() == null) {
                continue;
            }
            if (!TextUtils.isEmpty(pendingFlashProductUuid)
                    && TextUtils.equals(pendingFlashProductUuid, cartProductModel.getProductModel().getUuid())) {
                return i;
            }
            if (pendingFlashGoodsId > 0L && pendingFlashGoodsId == cartProductModel.getProductModel().getGoodsId()) {
                return i;
            }
        }
        return -1;
    }

    private void clearPendingFlash() {
        pendingFlashProductUuid = null;
        pendingFlashGoodsId = 0L;
        pendingFlashEnabled = false;
    }

    /**
     * The clear button appears only on the new-order tab when there are new products. Its label is
     * the resource text, then the formatted count, then a closing parenthesis.
     */
    private void updateClearButton(int newProductCount) {
        if (isNewOrder && newProductCount > 0) {
            clearBtn.setVisibility(View.VISIBLE);
            clearBtn.setText(I18nUtils.getString(R.string.qing_kong_6) + formatCount(newProductCount) + ")");
        } else {
            clearBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation on the current activity. Confirming clears only the unsent products;
     * ordered items are untouched.
     */
    private void clearCartDialog() {
        DialogUtils.showCommonDialog(
                ActivityManager.getInstance().getCurrentActivity(),
                I18nUtils.getString(R.string.shi_fou_qing_kong_gou_wu_che_j),
                I18nUtils.getString(R.string.que_ding),
                I18nUtils.getString(R.string.cancel),
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (!confirm) {
                            return;
                        }
                        ShopCartManager.getInstance().clearNewProducts();
                        refreshList();
                    }
                });
    }

    /**
     * Returns a copy, so the rows the panel holds are not the manager's list object; a null or
     * empty source gives a fresh empty list.
     */
    private List<CartProductModel> getNewProducts() {
        List<CartProductModel> source = ShopCartManager.getInstance().getNewProductList();
        if (source == null || source.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(source);
    }

    /**
     * No ordered products are listed until either a desk or an order model has been set.
     */
    private List<CartProductModel> getOrderProducts() {
        if (deskInfo == null && deskOrderModel == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(ShopCartManager.getInstance().getOrderProductNoExtList());
    }

    private void updateTabText(int newProductCount, int orderProductCount) {
        newOrderTabTv.setText(buildTabTitle(R.string.xin_jia_cai, newProductCount));
        hasOrderTabTv.setText(buildTabTitle(R.string.yi_xia_dan, orderProductCount));
    }

    /**
     * A count of zero or less shows the bare title; otherwise the count is added in parentheses,
     * for example "title (3)".
     */
    private CharSequence buildTabTitle(int titleRes, int productCount) {
        String title = I18nUtils.getString(titleRes);
        if (productCount <= 0) {
            return title;
        }
        return title + " (" + formatCount(productCount) + ")";
    }

    /**
     * Counts under 100 go through the shared count formatter, 100 to 999 are printed as plain
     * integers, and anything larger becomes a fixed placeholder so the label width stays bounded.
     */
    private String formatCount(int productCount) {
        if (productCount < 100) {
            return StringHelp.formatDoubleCount(Double.valueOf(productCount));
        }
        if (productCount <= 999) {
            return String.valueOf(productCount);
        }
        return "•••";
    }

    /**
     * The selected tab gets the main colour and a visible indicator. The other tab's indicator is
     * set to INVISIBLE rather than GONE, so the tab layout keeps its size.
     */
    private void updateTabStyle() {
        int selectedColor = context.getResources().getColor(R.color.pad_main_color);
        int normalColor = context.getResources().getColor(R.color.gray_80);
        newOrderTabTv.setTextColor(isNewOrder ? selectedColor : normalColor);
        hasOrderTabTv.setTextColor(isNewOrder ? normalColor : selectedColor);
        newOrderIndicator.setVisibility(isNewOrder ? View.VISIBLE : View.INVISIBLE);
        hasOrderIndicator.setVisibility(isNewOrder ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Callbacks to the host: the primary button tap, and a request to edit a row's count raised
     * from the adapter.
     */
    public interface ActionListener {
        void onPrimaryAction();

        void onCustomProductCount(CartProductModel cartProductModel);
    }

    /**
     * Immutable pair returned by getAverageAmount: the rounded per-person share and the remainder
     * that can't be split evenly.
     */
    private static class AverageAmount {
        final long perPersonAmt;
        final long remainderAmt;

        AverageAmount(long perPersonAmt, long remainderAmt) {
            this.perPersonAmt = perPersonAmt;
            this.remainderAmt = remainderAmt;
        }
    }
}
