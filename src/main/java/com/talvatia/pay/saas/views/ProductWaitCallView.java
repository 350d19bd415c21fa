/*
 * A bold, underlined, centered text label that shows and edits whether a product waits to be
 * called. The state lives in the product model: dishHasHurried set to "2" means waiting, and
 * goodsBasket holds the chosen wait time. Tapping the label opens SelectProductTimeDialog with the
 * current time, writes the choice back, and refreshes the text. The label is hidden while no
 * product is set.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.SelectProductTimeDialog;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 产品是否等叫
 */
public class ProductWaitCallView extends TextView {

    public ProductWaitCallView(Context context) {
        super(context);
        init();
    }

    public ProductWaitCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductWaitCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        getPaint().setAntiAlias(true);//抗锯齿
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // No product is set during construction, so this first refresh hides the view.
        updateUI();
    }

    private void showDialog() {
        SelectProductTimeDialog dialog = new SelectProductTimeDialog(getContext(), getWaitTime());
        dialog.setListener(new SelectProductTimeDialog.OnSeletProductTimeListener() {
            @Override
            public void OnSeletProductTime(boolean isWaitTime, String waitTime) {
                // If the product was cleared while the dialog was open, the choice is dropped, but
                // the text is still refreshed.
                if (productModel != null) {
                    // The flag is "2" when waiting and "0" otherwise. When not waiting, the stored
                    // time is cleared to an empty string.
                    productModel.setDishHasHurried(isWaitTime ? "2" : "0");
                    if (isWaitTime) {
                        productModel.goodsBasket = waitTime;
                    } else {
                        productModel.goodsBasket = "";
                    }
                }
                updateUI();
            }
        });
        dialog.show();
    }

    private ProductModel productModel;

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
        updateUI();
    }

    private void updateUI() {
        if (productModel == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        if (isWaitTime()) {
            String waitTime = getWaitTime();
            // A time of "0" shows its own localized text. Any other time, for example "15", is
            // placed between two localized strings.
            if ("0".equals(waitTime)) {
                setText(I18nUtils.getString(R.string.deng_jiao_bshou_dong));
            } else
                setText(I18nUtils.getString(R.string.deng_jiao_b) + waitTime + I18nUtils.getString(R.string.time_minus));
        } else {
            setText(I18nUtils.getString(R.string.bu_deng_jiao));
        }
    }

    public boolean isWaitTime() {

        // Only the exact string "2" counts as waiting. Any other value, including null, does not.
        return productModel != null && "2".equals(productModel.getDishHasHurried());
    }

    public String getWaitTime() {
        return productModel != null ? productModel.goodsBasket : "";
    }
}
