/*
 * Full-screen popup hosting the cart list panel, whose content is driven by
 * ProductCartPanelController; the data setters delegate to it while this class sizes, shows and
 * routes taps. The constructor inflates the layout, builds the controller with a host that
 * dismisses this popup, and sets up a match-parent, unclipped window. Since the window covers the
 * screen, taps meant for buttons beneath arrive here: the caller registers those buttons' screen
 * rectangles through the set…Rect methods, and the touch listener maps a release inside one to its
 * callback, or a release above or left of the panel to dismiss.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;

public class ProductListBottomDialog extends PopupWindow {

    private final CartTypeChoiceListener callBack;
    private final View view;

    private final View topView;

    private final Context mContext;

    private final ProductCartPanelController panelController;

    /**
     * When true, the panels get a fixed 600dp width, as when the new UI is off.
     */
    private boolean isGrallySet = false;

    /**
     * Subtracted from the panel height and used as the window's vertical offset in showAtLocation.
     */
    private int navigationBarHeight = 0;

    /**
     * Callbacks fired by touch routing here and by the panel controller.
     */
    public interface CartTypeChoiceListener {
        void choiceCartCallBack(boolean showWait);

        void toOrder();

        void onRemark();

        void onKitchenPrint();

        void onCartLeft();

        void onWaitOrder();

        void customProductCount(CartProductModel cartProductModel);
    }

    public ProductListBottomDialog(Context context, int scenesType, CartTypeChoiceListener listener, boolean isL) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载布局文件
        view = inflater.inflate(R.layout.layout_bottom_cart_list, null);
        this.mContext = context;
        this.callBack = listener;
        this.isGrallySet = isL;
        topView = view.findViewById(R.id.topView);

        // The host lets the controller close this popup itself.
        panelController = new ProductCartPanelController(context, view, scenesType, listener, isL,
                new ProductCartPanelController.PanelHost() {
                    @Override
                    public void dismissPanel() {
                        dismiss();
                    }
                });

        // Focusable so the popup receives key events such as back.
        setFocusable(true);
        setPopWindows();
    }

    public void setDeskInfoModel(DeskInfoModel deskInfoModel, OrderModel orderModel) {
        panelController.setDeskInfoModel(deskInfoModel, orderModel);
    }

    public void updateOrderInfo(OrderModel orderModel) {
        panelController.updateOrderInfo(orderModel);
    }

    public void loadData(boolean changEDiscountMode) {
        panelController.loadData(changEDiscountMode);
    }

    @Override
    public void showAtLocation(View anchor, int gravity, int x, int y) {
        // 1. 高度参数
        int cartHeight = ScreenUtils.getScreenHeight() - y - navigationBarHeight - SizeUtils.dp2px(16);
        // 2. 设置实际 View 的 LayoutParams
        ViewGroup.LayoutParams viewParams = this.panelController.getContentView().getLayoutParams();
        // Example: screen height 1920, y 200, no navigation bar and 16dp at density 2 (32px) gives
        // 1688px.
        viewParams.height = cartHeight;
        // Otherwise the panel keeps its layout width.
        if (!SettingConst.IS_NEW_UI || isGrallySet) {
            viewParams.width = AppInfoUtils.dipToPx(600);
        }
        this.panelController.getContentView().setLayoutParams(viewParams);
        ViewGroup.LayoutParams viewParams1 = this.panelController.getMoreView().getLayoutParams();
        viewParams1.height = cartHeight;
        if (!SettingConst.IS_NEW_UI || isGrallySet) {
            viewParams1.width = AppInfoUtils.dipToPx(600);
        }
        this.panelController.getMoreView().setLayoutParams(viewParams1);

        // 3. 设置 Window 容器 PopupWindow 的 height
        // 这能保证外层 window 尺寸匹配
        setHeight(cartHeight);

        // The caller's y only shrinks the height; the window is placed at navigationBarHeight.
        super.showAtLocation(anchor, gravity, x, navigationBarHeight);
        if (callBack != null) {
            // Tells the caller the cart is now shown.
            callBack.choiceCartCallBack(true);
        }
        // Applied after showing, since the content view is attached only then.
        ViewHelps.applyImmersiveForPopup(getContentView());
    }

    private void setPopWindows() {
        // Translucent black behind topView dims the area above the panel.
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.bg_black_30));

        topView.setBackgroundDrawable(dw);
        setContentView(view);
        // Without clipping, the window may extend past the screen bounds.
        setClippingEnabled(false);

        // Used only to pass match-parent width and height to setWindowLayoutMode.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置自身 Window 尺寸
        setWindowLayoutMode(layoutParams.width, layoutParams.height);

        // Guarded because setOverlapAnchor exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setOverlapAnchor 从 API 23 开始支持
            setOverlapAnchor(true);
        }

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Local coordinates compare against the panel's position; raw coordinates match
                // the registered rectangles, which are therefore in screen coordinates.
                int touchY = (int) event.getY();
                int touchX = (int) event.getX();
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                int panelTop = panelController.getContentView().getTop();
                int panelLeft = panelController.getContentView().getLeft();
                // Only a release acts; checks run in order and the first matching rectangle wins.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (bottomRect != null && bottomRect.contains(x, y)) {
                        if (callBack != null) {
                            callBack.toOrder();
                        }
                        return true;
                    }

                    if (remarkRect != null && remarkRect.contains(x, y)) {
                        if (callBack != null) {
                            callBack.onRemark();
                        }
                        return true;
                    }

                    if (kitchenRect != null && kitchenRect.contains(x, y)) {
                        if (callBack != null) {
                            callBack.onKitchenPrint();
                        }
                        return true;
                    }

                    if (cartLeftRect != null && cartLeftRect.contains(x, y)) {
                        if (callBack != null) {
                            callBack.onCartLeft();
                        }
                        return true;
                    }

                    // Example: panel top 300 and a release at local y 120 dismisses; releases
                    // inside the panel fall through untouched.
                    if (touchY < panelTop || touchX < panelLeft) {
                        ProductListBottomDialog.this.dismiss();
                    }
                }
                // Every event is consumed so nothing passes to the views under the popup.
                return true;
            }
        });

    }


    /**
     * Screen-coordinate hit areas of buttons under the popup; null disables that route.
     */
    private Rect bottomRect;
    private Rect remarkRect;
    private Rect kitchenRect;
    private Rect cartLeftRect;

    public void setBottomRect(Rect rect) {
        // Copied so later changes to the caller's Rect do not move the hit area.
        this.bottomRect = rect == null ? null : new Rect(rect);
    }

    public void setRemarkRect(Rect rect) {
        this.remarkRect = rect == null ? null : new Rect(rect);
    }

    public void setKitchenRect(Rect rect) {
        this.kitchenRect = rect == null ? null : new Rect(rect);
    }

    public void setCartLeftRect(Rect rect) {
        this.cartLeftRect = rect == null ? null : new Rect(rect);
    }
}
