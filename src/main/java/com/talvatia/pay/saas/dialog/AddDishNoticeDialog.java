/*
 * Shows the dishes just added to an order next to the totals already ordered, in one of two modes
 * fixed at construction. Confirmation mode reads the live counts and amounts from the
 * ShopCartManager singleton when the view is built, adds the tax values passed in, and calls
 * ConfirmListener when commit is pressed. Success mode reads the new-dish count, the amount and a
 * copy of the new product list inside the constructor, so later cart changes do not alter what is
 * shown. It then hides the confirm buttons and starts a countdown that closes the dialog after
 * five seconds. dismiss stops that timer before handing over to BaseDialog.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加菜确认弹窗 — 确认模式 + 成功提示模式（5s 倒计时自动关闭）
 */
public class AddDishNoticeDialog extends BaseDialog {

    /**
     * Length of the success-mode countdown; startCountDown multiplies it by 1000, giving 5000 ms.
     */
    private static final int COUNT_DOWN_SECONDS = 5;

    private TextView titleTv;
    private TextView countDownTv;
    private TextView totalCountTv;
    private TextView totalAmtTv;
    private TextView addDishCount;
    private TextView addDishAmt;
    private TextView btn_cancel;
    private TextView btn_commit;
    private ListView addDishRy;
    private View confirmButtonGroup;
    private TextView btnOnlyClose;

    /**
     * Assigned through setListener and read only by the commit button in confirmation mode; when
     * it is null, commit just closes the dialog.
     */
    private ConfirmListener listener;

    // 确认模式字段
    private long orderTax = 0;
    /**
     * Together with orderTax, added in fen to the cart amounts shown in confirmation mode;
     * constructors other than the tax one leave both at 0, so those amounts appear without tax.
     */
    private long newTax = 0;

    // 成功模式字段
    private final boolean isSuccessMode;
    /**
     * These fields are final, so every constructor must assign them; the non-success constructors
     * store zeros and a null snapshot, which is safe because only initSuccessMode reads them.
     */
    private final boolean isAddDish;
    private final long totalOrderAmt;
    private final double totalOrderCount;
    private final double newDishCount;
    private final long newDishAmt;
    /**
     * A copy of the cart's new-product list taken at construction, so the list shown stays fixed
     * even if the cart is cleared afterwards.
     */
    private final List<CartProductModel> newProductSnapshot;

    /**
     * Created only in success mode and reset to null by dismiss, which tells dismiss whether a
     * timer still needs cancelling.
     */
    private CountDownTimer countDownTimer;

    /**
     * 确认模式
     */
    public AddDishNoticeDialog(Context context, long orderTax, long newTax) {
        // BaseDialog(Context) applies the fullDialog theme; isSuccessMode stays false, so onCreate
        // builds the confirmation layout.
        super(context);
        this.orderTax = orderTax;
        this.newTax = newTax;
        this.isSuccessMode = false;
        this.isAddDish = true;
        this.totalOrderAmt = 0;
        this.totalOrderCount = 0;
        this.newDishCount = 0;
        this.newDishAmt = 0;
        this.newProductSnapshot = null;
    }

    /**
     * Confirmation mode with a caller-chosen theme and no tax, so orderTax and newTax stay 0.
     */
    public AddDishNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.isSuccessMode = false;
        this.isAddDish = true;
        this.totalOrderAmt = 0;
        this.totalOrderCount = 0;
        this.newDishCount = 0;
        this.newDishAmt = 0;
        this.newProductSnapshot = null;
    }

    /**
     * 成功模式（5s 自动关闭）
     *
     * @param isAddDish       true=加菜成功, false=下单成功
     * @param totalOrderAmt   订单总金额（分）
     * @param totalOrderCount 订单总菜品数
     */
    public AddDishNoticeDialog(Context context, boolean isAddDish,
                               long totalOrderAmt, double totalOrderCount) {
        super(context);
        this.isSuccessMode = true;
        this.isAddDish = isAddDish;
        this.totalOrderAmt = totalOrderAmt;
        this.totalOrderCount = totalOrderCount;
        // Read from the cart at the moment the dialog object is created, not when it is shown.
        this.newDishCount = ShopCartManager.getInstance().getNewProductCount();
        this.newDishAmt = ShopCartManager.getInstance().getNewDisAmt();
        // 快照新点菜品数据
        this.newProductSnapshot = new ArrayList<>(
                ShopCartManager.getInstance().getNewProductList());
    }

    /**
     * Also confirmation mode without tax, with the caller's cancel settings passed to BaseDialog.
     */
    public AddDishNoticeDialog(Context context, boolean cancelable,
                               DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.isSuccessMode = false;
        this.isAddDish = true;
        this.totalOrderAmt = 0;
        this.totalOrderCount = 0;
        this.newDishCount = 0;
        this.newDishAmt = 0;
        this.newProductSnapshot = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_diash_notice_dialog);

        ConstraintLayout rootView = findViewById(R.id.rootView);
        // Root height is 90% of AppInfoUtils.heightPs, for example 1000 px gives 900 px.
        rootView.getLayoutParams().height = (int) (AppInfoUtils.heightPs * 0.9);

        titleTv = findViewById(R.id.titleTv);
        countDownTv = findViewById(R.id.countDownTv);
        totalCountTv = findViewById(R.id.totalCountTv);
        totalAmtTv = findViewById(R.id.totalAmtTv);
        addDishCount = findViewById(R.id.addDishCount);
        addDishAmt = findViewById(R.id.addDishAmt);
        addDishRy = findViewById(R.id.addDishRy);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_commit = findViewById(R.id.btn_commit);
        confirmButtonGroup = findViewById(R.id.confirmButtonGroup);
        btnOnlyClose = findViewById(R.id.btnOnlyClose);

        // isSuccessMode is final, so the same dialog object always builds the same layout.
        if (isSuccessMode) {
            initSuccessMode();
        } else {
            initConfirmMode();
        }
    }

    private void initConfirmMode() {
        titleTv.setText(I18nUtils.getString(R.string.jia_cai_que_ren));
        confirmButtonGroup.setVisibility(View.VISIBLE);
        btnOnlyClose.setVisibility(View.GONE);
        countDownTv.setVisibility(View.GONE);

        // This list is handed to the adapter without copying here, so confirmation mode shows the
        // cart's current list.
        List<CartProductModel> list = ShopCartManager.getInstance().getNewProductList();
        addDishCount.setText(I18nUtils.getString(R.string.jia_cai_shu_liang_b) + StringHelp.formatDoubleCount(ShopCartManager.getInstance().getNewProductCount()) + I18nUtils.getString(R.string.ttzong_ji_b));
        // New-dish amount plus newTax in fen, for example 2500 + 150 gives 2650 before formatting.
        addDishAmt.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getNewDisAmt() + newTax));

        totalCountTv.setText(I18nUtils.getString(R.string.yi_xia_dan_cai_pin_shu_liang_b) + StringHelp.formatDoubleCount(ShopCartManager.getInstance().getOrderCount()));
        // Order amount already placed plus orderTax, formatted the same way as the new-dish
        // amount.
        totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getOrderDisAmt() + orderTax));

        ShopCartAdapter addDishAdapter = new ShopCartAdapter(getContext(), AppConst.ShopCartScenes.ADD_DISH_SHOP_CART);
        addDishAdapter.setIsNewOrder(true);
        addDishAdapter.setDataList(list);
        addDishRy.setAdapter(addDishAdapter);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a second quick tap, so onConfirm is not fired twice for one confirmation.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onConfirm();
                }
                // Closes the dialog after the listener has run, even when no listener is set.
                dismiss();
            }
        });
    }

    private void initSuccessMode() {
        // 标题
        titleTv.setText(isAddDish ? I18nUtils.getString(R.string.jia_cai_cheng_gong) : I18nUtils.getString(R.string.xia_dan_cheng_gong_i));

        // 显示倒计时 + 关闭按钮，隐藏取消/确定
        confirmButtonGroup.setVisibility(View.GONE);
        btnOnlyClose.setVisibility(View.VISIBLE);
        countDownTv.setVisibility(View.VISIBLE);

        // 数据
        addDishCount.setText(I18nUtils.getString(R.string.jia_cai_shu_liang_b) + StringHelp.formatDoubleCount(newDishCount) + I18nUtils.getString(R.string.ttzong_ji_b));
        // Uses the values captured in the constructor; no tax is added here, so totalOrderAmt must
        // already be the final amount.
        addDishAmt.setText(StringHelp.formatSymbolMoneyFen(newDishAmt));
        totalCountTv.setText(I18nUtils.getString(R.string.yi_xia_dan_cai_pin_shu_liang_b) + StringHelp.formatDoubleCount(totalOrderCount));
        totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(totalOrderAmt));

        // 列表（使用快照数据）
        ShopCartAdapter adapter = new ShopCartAdapter(getContext(), AppConst.ShopCartScenes.ADD_DISH_SHOP_CART);
        adapter.setIsNewOrder(true);
        adapter.setDataList(newProductSnapshot);
        addDishRy.setAdapter(adapter);

        // 关闭按钮
        btnOnlyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 启动 5s 倒计时
        startCountDown();
    }

    private void startCountDown() {
        // Total of 5000 ms with a tick every 1000 ms; onTick updates the label and onFinish closes
        // the dialog.
        countDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4990 ms gives (4990 + 999) / 1000 = 5, and 1200 ms
                // gives 2.
                long seconds = (millisUntilFinished + 999) / 1000;
                if (countDownTv != null) {
                    countDownTv.setText(seconds + "s");
                }
            }

            @Override
            public void onFinish() {
                // Closes only if the dialog is still on screen; dismiss also clears the timer
                // reference.
                if (isShowing()) {
                    dismiss();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        // Cancelling stops onFinish from running after a manual close, and setting the field to
        // null makes a repeat dismiss skip this step.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // BaseDialog.dismiss then unregisters the dialog from IdleAdCoordinator.
        super.dismiss();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the commit button in confirmation mode; success mode never calls it.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
