/*
 * A bottom sheet with three exit choices. One stays, one finishes the activity straight away, and
 * one first turns each cart line into a goods id and count pair and then finishes the activity.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.StockCheckProductModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CheckExitDialog extends Dialog implements View.OnClickListener {
    /**
     * Taken from the constructor's context by a cast, so the dialog must be created with an
     * Activity or the cast throws ClassCastException.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_exit_check_stock);
        getWindow().setGravity(Gravity.BOTTOM);
        activity.getWindowManager();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        // With bottom gravity and full width, the dialog sits as a strip along the bottom of the
        // screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(lp);
        this.findViewById(R.id.storgeAndExitTv).setOnClickListener(this);
        this.findViewById(R.id.noStorgeAndExitTv).setOnClickListener(this);
        this.findViewById(R.id.noExitTv).setOnClickListener(this);


    }

    public CheckExitDialog(Context context) {
        this(context,R.style.bottom_dialog);
    }

    public CheckExitDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.activity=(Activity)context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.noExitTv:
                this.dismiss();
                break;
            case R.id.noStorgeAndExitTv:
                // Finishes the host activity without touching the cart.
                activity.finish();
                break;
            case R.id.storgeAndExitTv:
                Gson gson = new Gson();

                List<StockCheckProductModel>  innerModelList =new ArrayList<StockCheckProductModel>();
                // One StockCheckProductModel per cart line, using the product's goods id and the
                // line count.
                for (CartProductModel cartModel : ShopCartManager.getInstance().getProductList()) {
                    StockCheckProductModel innerModel = new StockCheckProductModel(cartModel.getProductModel().getGoodsId(), cartModel.getCount());
                    innerModelList.add(innerModel);
                }

                if (innerModelList.size() > 0) {
                    gson.toJson(innerModelList);
                }
                // The activity finishes even when the cart is empty and the list is empty.
                activity.finish();
                break;
        }
    }


}
