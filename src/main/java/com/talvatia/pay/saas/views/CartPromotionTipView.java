package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.databinding.ViewCartPromotionTipLayoutBinding;
import com.talvatia.pay.saas.dialog.PromotionSelectProductDialog;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;

/**
 * Cart bar for the exchange-buy the cart has reached: shows its name, and the change button opens
 * the product choice. Hidden when there is no exchange-buy or nothing can be exchanged. The choice
 * opens by itself once per cart while goods are left to pick.
 */
public class CartPromotionTipView extends LinearLayout {
    private final ViewCartPromotionTipLayoutBinding binding;
    private ExchangeBuyActivityData data;

    public CartPromotionTipView(Context context) {
        this(context, null);
    }

    public CartPromotionTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewCartPromotionTipLayoutBinding.inflate(LayoutInflater.from(context), this);
        binding.changeBtn.setOnClickListener(v -> {
            if (!ClickUtils.isFastDoubleClick()) {
                showSelectDialog();
            }
        });
    }

    public void setBuyActivityData(ExchangeBuyActivityData data) {
        this.data = data;
        if (data == null || data.getTotalExchangeGoodsNum() <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        binding.nameTv.setText(data.getExchangeBuyName());
        if (ShopCartManager.getInstance().isShowBuyActivity() && data.getRemainExchangeGoodsNum() > 0) {
            showSelectDialog();
        }
    }

    private void showSelectDialog() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof AppCompatActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (data != null && context instanceof AppCompatActivity) {
            new PromotionSelectProductDialog((AppCompatActivity) context, data).show();
        }
    }
}
