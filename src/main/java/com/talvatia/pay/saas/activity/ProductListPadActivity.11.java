package com.talvatia.pay.saas.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductPadAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.dialog.IdleAdDialog;
import com.talvatia.pay.saas.dialog.JpSideCartController;
import com.talvatia.pay.saas.dialog.ProductListBottomDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.JpCartAnimationHelper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

public class ProductListPadActivity extends BaseActivity implements View.OnClickListener, OnScannerListener, OnListViewItemMultiClickListener, IdleAdDialog.OnIdleAdClickListener {
    private LinearLayout ll_bottom_car_right;
    private TextView tv_shop_car_des;
    private OrderModel mOrderModel;
    private DeskInfoModel mDeskModel;
    ProductPadAdapter productAdapter;
    private ProductListBottomDialog.CartTypeChoiceListener cartTypeChoiceListener;

    interface CommonCallBack {
        void callBack(boolean isSuccess);
    }

    public enum ClickProductAction {
        SIMPLE_CILICK,//单击
        LONG_CLICK,//长按
        DELETE_OR_ADD_CLICK,//减号 or 加号
        FIRST_CHOICE,//首次点餐单品
        INPUT_COUNT,//自定义输入数量
        NAME_CLICK//商品列表仅点击商品名称
    }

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

        public String getStatus() {
            return I18nUtils.getString(resId);
        }
    }

    private void showDeskInfo() {
    }

    public String getDishCashierId() {
        return "";
    }

    public String getGoosCommission() {
        return "";
    }

    public int getScenesType() {
        return 1;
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

    private View rootView;
    private View centerLine; // 中间的guideline
    private View jpCartPanelRoot; // 价格面板的根view;
    private View jpCartCollapsedEntry; // 收起后的购物车入口
    private View jpCartCollapseBtn; // 展开态点击收起按钮
    private TextView jpCartCollapsedCountTv; // 收起态数量提示
    private JpSideCartController jpSideCartController; // 价格面板的控制器
    private TextView payAmtTv, totalAmtTv;
    private AnimatorSet jpCartPanelAnimator; // 价格面板动画
    private boolean jpCartCollapsed; // 价格面板是否收起

    private void initJpCartPanel() {
        if (jpCartPanelRoot == null) {
            return;
        }

        jpSideCartController = new JpSideCartController(this, jpCartPanelRoot, 1, new JpSideCartController.ActionListener() {
            @Override
            public void onPrimaryAction() {
                handleCartClick();
            }

            @Override
            public void onCustomProductCount(CartProductModel cartProductModel) {
                cartTypeChoiceListener.customProductCount(cartProductModel);
            }
        });
        syncJpCartPanelState();

        // The JP app always starts expanded; otherwise the last saved state is restored, without
        // animation.
        boolean isJpCartCollapsed = !SettingConst.IS_JP_APP && SharedPreferencesUtil.get(
                "jpCartCollapsed", false
        );

        setJpCartCollapsed(isJpCartCollapsed);
    }

    /**
     * Side-cart mode needs the new UI and a controller, which initJpCartPanel only creates when a
     * panel root exists.
     */
    private boolean isJpSideCartMode() {
        return SettingConst.IS_NEW_UI && jpSideCartController != null;
    }

    private void syncJpCartPanelState() {
        if (!isJpSideCartMode()) {
            return;
        }

        jpSideCartController.setDeskInfoModel(mDeskModel, mOrderModel);
    }

    private void refreshJpCartPanel() {
        if (!isJpSideCartMode()) {
            return;
        }

        jpSideCartController.updateOrderInfo(mOrderModel);
        // Reads the current text, visibility and enabled state of the bottom bar views, so they
        // must be updated before this call.
        jpSideCartController.updateSummary(
                payAmtTv.getText(),
                payAmtTv.getVisibility() == View.VISIBLE,
                totalAmtTv.getText(),
                totalAmtTv.getVisibility() == View.VISIBLE,
                tv_shop_car_des.getText(),
                ll_bottom_car_right.isEnabled()
        );
        // While collapsed, the entry is the add-to-cart animation target; the post reads its
        // position after layout.
        if (jpCartCollapsed && jpCartCollapsedEntry != null) {
            jpCartCollapsedEntry.post(new Runnable() {
                @Override
                public void run() {
                    JpCartAnimationHelper.updateCartTarget(jpCartCollapsedEntry);
                }
            });
        }
    }

    private void setCartActionEnabled(boolean enabled) {
        // Enable first, so the refreshed panel picks up the new state.
        ll_bottom_car_right.setEnabled(enabled);
        refreshJpCartPanel();
    }

    private void bindJpCartCollapsedEntry() {
        if (jpCartCollapsedEntry == null) {
            return;
        }

        jpCartCollapsedEntry.setOnClickListener(this);
        jpCartCollapsedEntry.setOnTouchListener(new View.OnTouchListener() {
            private float downRawX;
            private float downRawY;
            private float startTranslationY;
            private boolean dragging;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        startTranslationY = view.getTranslationY();
                        dragging = false;
                        // Every case consumes the event, so a click only happens through
                        // performClick on UP.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float deltaX = event.getRawX() - downRawX;
                        float deltaY = event.getRawY() - downRawY;
                        // Movement under 3 dp on both axes still counts as a tap. Past that the
                        // gesture becomes a drag that only moves the entry vertically.
                        if (!dragging && (Math.abs(deltaX) > AppInfoUtils.dipToPx(3.0f)
                                || Math.abs(deltaY) > AppInfoUtils.dipToPx(3.0f))) {
                            dragging = true;
                        }
                        if (dragging) {
                            view.setTranslationX(0);
                            view.setTranslationY(clampJpCartCollapsedTranslationY(view, startTranslationY + deltaY));
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        view.setTranslationX(0);
                        if (dragging) {
                            // After a drag, the fly-to-cart target follows the entry to its new
                            // position.
                            JpCartAnimationHelper.updateCartTarget(view);
                        } else {
                            view.performClick();
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        view.setTranslationX(0);
                        // A cancelled gesture never clicks.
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
     * Keeps the dragged entry inside the root height. Translation ranges from -top (entry at the
     * top edge) to rootHeight - bottom. For example, top 600, bottom 680 and root 800 give a range
     * of -600..120. If the root is not laid out yet, the view's window root height is used
     * instead. If the range is inverted, the entry snaps back to 0.
     */
    private float clampJpCartCollapsedTranslationY(View view, float translationY) {
        int rootHeight = rootView == null ? 0 : rootView.getHeight();
        if (rootHeight <= 0 && view.getRootView() != null) {
            rootHeight = view.getRootView().getHeight();
        }
        float minY = -view.getTop();
        float maxY = rootHeight - view.getBottom();
        if (maxY < minY) {
            return 0;
        }
        return Math.max(minY, Math.min(maxY, translationY));
    }

    private void setJpCartCollapsed(boolean collapsed) {
        setJpCartCollapsed(collapsed, false);
    }

    private void setJpCartCollapsed(boolean collapsed, boolean animate) {
        // Without the new UI or both views, the collapse state is never changed.
        if (!SettingConst.IS_NEW_UI || jpCartPanelRoot == null || jpCartCollapsedEntry == null) {
            return;
        }

        if (animate) {
            animateJpCartCollapsedChange(collapsed);
            return;
        }

        applyJpCartCollapsedState(collapsed);
    }

    private void applyJpCartCollapsedState(boolean collapsed) {
        jpCartCollapsed = collapsed;
        // Saved here and read back in initJpCartPanel.
        SharedPreferencesUtil.put("jpCartCollapsed", collapsed);

        // Clears any leftover transform so the panel shows at its layout position.
        resetJpCartPanelTransform();
        // At 1.0 the product area takes the full width; 0.75 leaves a quarter for the panel,
        // matching the expanded rect.
        updateJpCartGuidePercent(collapsed ? 1.0f : 0.75f);
        jpCartPanelRoot.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        jpCartCollapsedEntry.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        updateJpCartCollapseBtnVisibility();

        if (collapsed) {
            if (jpSideCartController != null) {
                jpSideCartController.stopPrimaryActionAnim();
            }
            // Draw the floating entry above its siblings.
            jpCartCollapsedEntry.bringToFront();
            jpCartCollapsedEntry.post(new Runnable() {
                @Override
                public void run() {
                    JpCartAnimationHelper.updateCartTarget(jpCartCollapsedEntry);
                }
            });
        } else {
            refreshJpCartPanel();
            updateCartActionAddAnim();
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    private void animateJpCartCollapsedChange(boolean collapsed) {
        // Ignore requests while a shadow animation is running or when the state already matches
        // the request.
        if (jpCartPanelAnimator != null || jpCartCollapsed == collapsed) {
            return;
        }

        if (collapsed) {
            startJpCartCollapseAnim();
        } else {
            startJpCartExpandAnim();
        }
    }

    private void startJpCartCollapseAnim() {
        // The flag is set before the post, so a second collapse request made while the post is
        // pending fails the equality check.
        jpCartCollapsed = true;
        if (jpSideCartController != null) {
            jpSideCartController.stopPrimaryActionAnim();
        }
        if (jpCartCollapseBtn != null) {
            jpCartCollapseBtn.setVisibility(View.GONE);
        }
        jpCartCollapsedEntry.setVisibility(View.INVISIBLE);
        jpCartCollapsedEntry.bringToFront();
        jpCartCollapsedEntry.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup decorView = getJpCartDecorView();
                Rect fromRect = getViewRectInDecor(jpCartPanelRoot, decorView);
                Rect toRect = getViewRectInDecor(jpCartCollapsedEntry, decorView);
                // If the window or either rect cannot be measured, switch state at once without
                // animating.
                if (decorView == null || !isValidAnimRect(fromRect) || !isValidAnimRect(toRect)) {
                    applyJpCartCollapsedState(true);
                    return;
                }

                Bitmap panelBitmap = createViewBitmap(jpCartPanelRoot);
                ImageView animView = new ImageView(ProductListPadActivity.this);
                // If no bitmap is produced, a plain background of the surface colour is used
                // instead.
                if (panelBitmap != null) {
                    animView.setImageBitmap(panelBitmap);
                    animView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    animView.setBackgroundColor(getResources().getColor(R.color.jp_surface_bg));
                }
                addJpCartShadowView(decorView, animView, fromRect);
                // Hide the real panel only after its bitmap is taken, so the snapshot still shows
                // it. The shadow stands in for the panel during the move.
                jpCartPanelRoot.setVisibility(View.INVISIBLE);
                // Collapse fades a snapshot of the panel from opaque to 0.25 while it shrinks into
                // the entry.
                playJpCartShadowAnim(animView, fromRect, toRect, 1.0f, 0.25f, new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap is recycled only after the shadow view holding it has been
                        // removed.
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

    private void startJpCartExpandAnim() {
        // The flag stays true for the whole expand; only applyJpCartCollapsedState(false) at the
        // end clears it.
        jpCartCollapsed = true;
        jpCartPanelRoot.setVisibility(View.GONE);
        jpCartCollapsedEntry.setVisibility(View.VISIBLE);
        if (jpCartCollapseBtn != null) {
            jpCartCollapseBtn.setVisibility(View.GONE);
        }
        jpCartCollapsedEntry.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup decorView = getJpCartDecorView();
                Rect fromRect = getViewRectInDecor(jpCartCollapsedEntry, decorView);
                Rect toRect = buildJpCartExpandedPanelRectInDecor(decorView);
                if (decorView == null || !isValidAnimRect(fromRect) || !isValidAnimRect(toRect)) {
                    applyJpCartCollapsedState(false);
                    return;
                }

                FrameLayout animView = new FrameLayout(ProductListPadActivity.this);
                animView.setBackgroundColor(getResources().getColor(R.color.jp_surface_bg));
                addJpCartShadowView(decorView, animView, fromRect);
                jpCartCollapsedEntry.setVisibility(View.INVISIBLE);
                // Expand grows a plain background from 0.35 alpha to opaque, because the hidden
                // panel has no drawn content to snapshot.
                playJpCartShadowAnim(animView, fromRect, toRect, 0.35f, 1.0f, null, new Runnable() {
                    @Override
                    public void run() {
                        applyJpCartCollapsedState(false);
                    }
                });
            }
        });
    }

    private void playJpCartShadowAnim(final View animView, Rect fromRect, Rect toRect,
                                      float fromAlpha, float toAlpha,
                                      final Runnable cleanupRunnable, final Runnable endRunnable) {
        animView.setPivotX(0);
        animView.setPivotY(0);
        animView.setAlpha(fromAlpha);

        // Scale is target size over start size, with the pivot at the top-left so the shadow moves
        // from its own corner. For example, a 400x800 panel shrinking into an 80x80 entry gives
        // scaleX 0.2 and scaleY 0.1. Max(1, …) keeps the divisor positive.
        float scaleX = toRect.width() * 1.0f / Math.max(1, fromRect.width());
        float scaleY = toRect.height() * 1.0f / Math.max(1, fromRect.height());
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(animView, View.TRANSLATION_X, 0, toRect.left - fromRect.left);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(animView, View.TRANSLATION_Y, 0, toRect.top - fromRect.top);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(animView, View.SCALE_X, 1f, scaleX);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(animView, View.SCALE_Y, 1f, scaleY);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(animView, View.ALPHA, fromAlpha, toAlpha);

        jpCartPanelAnimator = new AnimatorSet();
        jpCartPanelAnimator.setDuration(260);
        jpCartPanelAnimator.setInterpolator(new DecelerateInterpolator());
        jpCartPanelAnimator.playTogether(xAnim, yAnim, scaleXAnim, scaleYAnim, alphaAnim);
        jpCartPanelAnimator.addListener(new AnimatorListenerAdapter() {
            // An AnimatorSet calls onAnimationEnd after onAnimationCancel, so this flag makes the
            // shadow removal and cleanup run once even when both fire.
            private boolean finished;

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

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clear the field only if it still holds this set, so a newer animation is not
                // forgotten. A null field is what lets animateJpCartCollapsedChange accept the
                // next change.
                if (jpCartPanelAnimator == animation) {
                    jpCartPanelAnimator = null;
                }
                finish();
                // Because end also follows a cancel, the final state is applied whether the
                // animation finished or was cancelled.
                endRunnable.run();
            }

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

    private ViewGroup getJpCartDecorView() {
        if (getWindow() == null || getWindow().getDecorView() == null) {
            return null;
        }
        View decorView = getWindow().getDecorView();
        // The shadow needs a ViewGroup to host it and an attached window (non-null token).
        // Returning null makes callers skip the animation.
        if (!(decorView instanceof ViewGroup) || decorView.getWindowToken() == null) {
            return null;
        }
        return (ViewGroup) decorView;
    }

    /**
     * 以 Window DecorView 作为坐标系
     */
    private Rect getViewRectInDecor(View view, ViewGroup decorView) {
        if (view == null || decorView == null) {
            return null;
        }
        Rect rect = new Rect();
        // Returns null when the view has no visible area.
        if (!view.getGlobalVisibleRect(rect)) {
            return null;
        }
        int[] location = new int[2];
        decorView.getLocationInWindow(location);
        // Shift window coordinates to be relative to the decor view, where the shadow is placed by
        // its margins.
        rect.offset(-location[0], -location[1]);
        return rect;
    }

    /**
     * The panel is GONE before expanding, so its target bounds are rebuilt from the layout. Left
     * sits at 75% of the parent width, top sits under ll_productType, and the panel margins are
     * subtracted. For a parent spanning 0..1200, left is 900. Returns null when either reference
     * rect cannot be measured.
     */
    private Rect buildJpCartExpandedPanelRectInDecor(ViewGroup decorView) {
        if (decorView == null || jpCartPanelRoot == null
                || !(jpCartPanelRoot.getParent() instanceof View)) {
            return null;
        }
        Rect parentRect = getViewRectInDecor((View) jpCartPanelRoot.getParent(), decorView);
        Rect productRect = getViewRectInDecor(findViewById(R.id.ll_productType), decorView);
        if (!isValidAnimRect(parentRect) || !isValidAnimRect(productRect)) {
            return null;
        }
        int topMargin = 0;
        int rightMargin = 0;
        int bottomMargin = 0;
        ViewGroup.LayoutParams layoutParams = jpCartPanelRoot.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            topMargin = marginLayoutParams.topMargin;
            rightMargin = marginLayoutParams.rightMargin;
            bottomMargin = marginLayoutParams.bottomMargin;
        }

        // 75% 是中分线的guidePercent
        int left = parentRect.left + Math.round(parentRect.width() * 0.75f);
        int top = productRect.bottom + topMargin;
        int right = parentRect.right - rightMargin;
        int bottom = parentRect.bottom - bottomMargin;
        return new Rect(left, top, right, bottom);
    }

    /**
     * Width and height must both exceed 1 px.
     */
    private boolean isValidAnimRect(Rect rect) {
        return rect != null && rect.width() > 1 && rect.height() > 1;
    }

    private void addJpCartShadowView(ViewGroup decorView, View animView, Rect rect) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), rect.height());
        layoutParams.leftMargin = rect.left;
        layoutParams.topMargin = rect.top;
        decorView.addView(animView, layoutParams);
        animView.bringToFront();
    }

    private void removeJpCartShadowView(View animView) {
        if (animView == null || !(animView.getParent() instanceof ViewGroup)) {
            return;
        }
        // A removal error is only logged, so the end callback still runs.
        try {
            ((ViewGroup) animView.getParent()).removeView(animView);
        } catch (Throwable throwable) {
            XLog.e(TAG + " remove jp cart shadow view error", throwable);
        }
    }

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

    private void updateJpCartGuidePercent(float percent) {
        if (centerLine == null) {
            return;
        }
        ViewGroup.LayoutParams lp = centerLine.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams guideParams = (ConstraintLayout.LayoutParams) lp;
            guideParams.guidePercent = percent;
            centerLine.setLayoutParams(guideParams);
        }
    }

    private void updateJpCartCollapsedCount(String countText) {
        if (jpCartCollapsedCountTv == null) {
            return;
        }
        // Null or empty text shows "0".
        jpCartCollapsedCountTv.setText(TextUtils.isEmpty(countText) ? "0" : countText);
    }

    private void updateJpCartCollapseBtnVisibility() {
        if (jpCartCollapseBtn == null) {
            return;
        }
        // Shown only in the new UI, when the display config enables collapsing and the panel is
        // expanded.
        jpCartCollapseBtn.setVisibility(SettingConst.IS_NEW_UI && SSAppConfig.getDisplayConfig().enableCartCollapse
                && !jpCartCollapsed ? View.VISIBLE : View.GONE);
    }
}
