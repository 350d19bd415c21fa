/*
 * Shows a dialog after an order or add-dish succeeds, listing the items just ordered with their
 * count and amount plus the running order totals, and closes itself after a five-second countdown
 * or when the close button is pressed. The constructor copies the cart manager's current new-item
 * count, amount and list, so cart changes made after the dialog is built don't alter what it
 * shows. onCreate binds the views, fills them from those copies, then starts the timer. dismiss
 * cancels the timer before closing, so no later tick or finish callback runs against a closed
 * dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点餐成功通知弹窗
 * 样式：本次点餐列表 + 本次点餐数量/金额 + 累计下单数量/金额
 * 倒计时5秒，时间到自动消失
 */
public class OrderSuccessNoticeDialog extends BaseDialog {

    /**
     * The timer's total length is this value times 1000 ms, with one tick per second.
     */
    private static final int COUNT_DOWN_SECONDS = 5;

    /** 是否为加菜（true=加菜成功，false=下单成功） */
    private final boolean isAddDish;
    /** 累计下单金额（分） */
    private final long totalOrderAmt;
    /** 累计下单商品数量 */
    private final double totalOrderCount;

    private TextView titleTv;
    private TextView countDownTv;
    private TextView newDishCountTv;
    private TextView newDishAmtTv;
    private TextView totalCountTv;
    private TextView totalAmtTv;
    private TextView btnClose;
    private ListView productListView;

    /**
     * Set in startCountDown and reset to null in dismiss, so a second dismiss call skips the
     * cancel step.
     */
    private CountDownTimer countDownTimer;

    /** 本次点单数量 */
    private final double newDishCount;
    /** 本次点单金额（分） */
    private final long newDishAmt;
    /** 本次购物车商品快照（用于弹窗列表展示） */
    private final List<CartProductModel> newProductSnapshot;

    /**
     * @param context 上下文
     * @param isAddDish true=加菜成功，false=下单成功
     * @param totalOrderAmt 累计下单金额（分）
     * @param totalOrderCount 累计下单商品数量
     */
    public OrderSuccessNoticeDialog(Context context, boolean isAddDish,
                                     long totalOrderAmt, double totalOrderCount) {
        super(context);
        this.isAddDish = isAddDish;
        this.totalOrderAmt = totalOrderAmt;
        this.totalOrderCount = totalOrderCount;
        // 创建时抓取本次点单数据快照
        this.newDishCount = ShopCartManager.getInstance().getNewProductCount();
        this.newDishAmt = ShopCartManager.getInstance().getNewDisAmt();
        // The ArrayList copy fixes which rows are shown: items later added to or removed from the
        // cart's list don't appear here, though the item objects themselves are shared.
        this.newProductSnapshot = new ArrayList<>(
                ShopCartManager.getInstance().getNewProductList());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_success_notice);

        titleTv = findViewById(R.id.titleTv);
        countDownTv = findViewById(R.id.countDownTv);
        newDishCountTv = findViewById(R.id.newDishCountTv);
        newDishAmtTv = findViewById(R.id.newDishAmtTv);
        totalCountTv = findViewById(R.id.totalCountTv);
        totalAmtTv = findViewById(R.id.totalAmtTv);
        btnClose = findViewById(R.id.btnClose);
        productListView = findViewById(R.id.productListView);

        // Runs only after every findViewById above, because both initData and the timer's ticks
        // write into those views.
        initData();
        startCountDown();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initData() {
        // 标题文案
        titleTv.setText(isAddDish ? I18nUtils.getString(R.string.jia_cai_cheng_gong)
                : I18nUtils.getString(R.string.xia_dan_cheng_gong_i));

        // 本次点餐列表
        ShopCartAdapter adapter = new ShopCartAdapter(getContext(), AppConst.ShopCartScenes.ADD_DISH_SHOP_CART);
        adapter.setIsNewOrder(true);
        adapter.setDataList(newProductSnapshot);
        productListView.setAdapter(adapter);

        // 本次点餐数量、金额（快照数据）
        newDishCountTv.setText(I18nUtils.getString(R.string.jia_cai_shu_liang_b)
                + StringHelp.formatDoubleCount(newDishCount) + I18nUtils.getString(R.string.ttzong_ji_b));
        // Amounts are held in fen, the smallest currency unit, as the field comments state, and
        // the formatter is given that raw value.
        newDishAmtTv.setText(StringHelp.formatSymbolMoneyFen(newDishAmt));

        // 累计下单数量、金额
        totalCountTv.setText(I18nUtils.getString(R.string.yi_xia_dan_cai_pin_shu_liang_b)
                + StringHelp.formatDoubleCount(totalOrderCount));
        totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(totalOrderAmt));
    }

    private void startCountDown() {
        countDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, so the label starts at 5s instead of 4s. For
                // example, 4998 ms left gives (4998 + 999) / 1000 = 5, and 3990 ms gives 4.
                long seconds = (millisUntilFinished + 999) / 1000;
                if (countDownTv != null) {
                    countDownTv.setText(seconds + "s");
                }
            }

            @Override
            public void onFinish() {
                // Guards against closing a dialog that is no longer on screen when the five
                // seconds run out.
                if (isShowing()) {
                    dismiss();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        // Cancelling first stops any pending onTick or onFinish from firing after the dialog has
        // been closed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.dismiss();
    }
}
