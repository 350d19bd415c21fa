/*
 * Dialog for entering the count or weight of one cart product before it is confirmed. onCreate
 * binds the views and the custom keyboard, setModel then fills them from a CartProductModel, and
 * confirm validates the typed value and hands the product and count to OnProductCountListener.
 * Until the field is touched, weightCallback writes each new positive scale reading into it,
 * converted to the product's unit. The first touch on the field switches to manual entry for the
 * rest of the dialog's life and opens the keyboard bubble. setModel needs onCreate to have run,
 * because update writes to views looked up there.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ProductImageUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.RoundImageView;
import com.talvatia.pay.saas.views.TitleEditView;
import com.talvatia.pay.translate.I18nUtils;

public class ProductCountDialog extends BaseDialog implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "ProductCountDialog";
    /**
     * Upper bound checked in confirm and also passed to the keyboard as its maximum, as the whole
     * number 9999999.
     */
    private static final double MAX_COUNT = 9999999;
    private OnProductCountListener onProductCountListener;
    /**
     * Built in onCreate by casting the dialog's context to Activity, so the dialog must be
     * constructed with an Activity context.
     */
    KeyBoardDialog keyBoardDialogProduct = null;

    private Context context;

    TitleEditView discountProductNumTe;
    TextView nameTv;
    TextView amtUnitTv;
    TextView discountPriceTv;
    private RoundImageView picIv;

    private OrderProductModel productModel;


    public ProductCountDialog(Context context) {
        super(context);
        this.context=context;

    }

    public ProductCountDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    protected ProductCountDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    /**
     * 记录上次的重量，相同不再刷新
     */
    private double lastVal = 0;
    private final long WEIGHT_WAIT_TIME = 1000;
    /**
     * Time of the last reading written to the field, or -1. It is cleared once the same reading
     * has repeated for more than WEIGHT_WAIT_TIME ms.
     */
    private long startTime = -1;
    /**
     * Set to false once the count field is touched. The scale callback then no longer writes to
     * the field.
     */
    private boolean isWeightAutoClose = true; // 监听重量稳定true，手动输入false
    OnWeightCallback weightCallback = new OnWeightCallback() {
        @Override
        public void onWeightNotify(boolean success, String msg, final double value, String unit, final boolean isStable) {
            // Zero and negative readings, such as from an empty scale, leave the field as it is.
            if (value <= 0) {
                return;
            }
            // A repeat of the last written reading changes nothing on screen. Example: 0.5 is
            // written at t=0; 0.5 arrives again at t=1200 ms; startTime is reset to -1 because
            // 1200 > 1000.
            if (lastVal == value) {
                if (isWeightAutoClose && startTime != -1 && System.currentTimeMillis() - startTime > WEIGHT_WAIT_TIME) {
                    startTime = -1;
                }
                return;
            }

            // lastVal and the text are updated on the UI thread through post. Several differing
            // readings that arrive before the runnable runs each queue their own write.
            nameTv.post(new Runnable() {
                @Override
                public void run() {
                    // Converts the kilogram reading into the product's own unit before formatting.
                    // A changed reading overwrites the field unless a value is being typed.
                    if (!isWeightAutoClose) {
                        return;
                    }
                    discountProductNumTe.setText(StringHelp.formatDoubleCount(AmtHelps.kgToUnitCount(productModel.getGoodsUnit(),value)));
                    lastVal = value;
                    startTime = System.currentTimeMillis();
                }
            });

        }

        @Override
        public void isBlanceCanUse(boolean isCan) {

        }

        @Override
        public void onWeightInfoNotify(boolean success, double net, double pNet, boolean isStable) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_count);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        keyBoardDialogProduct = new KeyBoardDialog((Activity) context);
        discountProductNumTe = findViewById(R.id.discountProductNumTe);
        nameTv = findViewById(R.id.nameTv);
        amtUnitTv = findViewById(R.id.amtUnitTv);
        picIv = findViewById(R.id.picIv);
        discountPriceTv = findViewById(R.id.discountPriceTv);
        discountProductNumTe.getEditText().setOnTouchListener(this);
        // Kept invisible until the show listener below reveals it, once the dialog window is on
        // screen.
        discountProductNumTe.setVisibility(View.INVISIBLE);
        // Keeps the system soft keyboard away, since input comes from keyBoardDialogProduct
        // instead.
        KeyboardUtils.hideInput(discountProductNumTe.getEditText(), getContext());
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // A cancel from the back key or an outside touch also dismisses the dialog;
                // exceptions from dismiss are only printed.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                discountProductNumTe.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Count taken from the model in setModel and shown as the field's starting text.
     */
    private double cartProductCount = 0;

    private void update() {

        // Looks up the stored product by its goods id to load its picture into picIv.
        ProductImageUtil.showProductImgView(2, 0, SqliteProductManager.getInstance().findProduct(productModel.getGoodsId()), picIv);
        discountProductNumTe.getEditText().setText(StringHelp.formatDoubleCount(cartProductCount));
        nameTv.setText(productModel.getProductSpecName());
        amtUnitTv.setText(SSAppConfig.getLocalConfig().getMoneySymbol());
        discountPriceTv.setText(StringHelp.formatMoneyFen(productModel.getGoodsPrice()));

    }

    public void setOnProductCountListener(OnProductCountListener onProductCountListener) {
        this.onProductCountListener = onProductCountListener;
    }


    public void setModel(final CartProductModel model) {
        // Read before update so the field opens with the cart's current amount.
        cartProductCount = model.getCount();
        this.productModel = model.getOrderProductModel();
        update();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            confirm();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void confirm() {
        String discountProductNum = discountProductNumTe.getEditText().getText().toString();
        // An empty field only shows a toast and keeps the dialog open. A zero value and a value
        // above MAX_COUNT are handled the same way.
        if (TextUtils.isEmpty(discountProductNum)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_goods_weight));
            return;
        }
        double count = Double.valueOf(discountProductNum);
        // Any text that parses to zero, such as 0.000, is rejected.
        if (count==0){
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_goods_weight_not0));
            return;
        }

        if (count>MAX_COUNT){
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_goods_weight_limit));
            return;
        }
        // The listener gets the parsed count before the dialog closes. The dismiss is not inside
        // the guard, so the dialog still closes when no listener is set.
        if (onProductCountListener!=null)
                onProductCountListener.onProductDisCount(productModel, count);
            dismiss();
    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v == discountProductNumTe.getEditText()) {
                    // The first press hands the field to manual entry, so later scale readings no
                    // longer overwrite what is typed.
                    isWeightAutoClose = false;
                    // Opens the bubble keyboard bound to the count field, with setMinNumber 0 and
                    // setMaxNumber taken from MAX_COUNT, and hides the system input method.
                    keyBoardDialogProduct
                            .setEtCurrentShow(discountProductNumTe.getEditText())
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.NORMAL)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM)
                            .setTextChangeEnable(false)
                            .setMinNumber("0")
                            .setMaxNumber(String.valueOf((int)MAX_COUNT))
                            .setStockInput(true)
                            .setBubbleOffset(ViewHelps.dipToPx(0))
                            .hideSoftInputMethod()
                            .show();
                }
                break;


        }
        // Returns false so the EditText still receives the touch and handles focus and the cursor
        // itself.
        return false;
    }

    public interface OnProductCountListener {
        /**
         * Receives the product stored by setModel and the count confirm accepted: non-zero and at
         * most MAX_COUNT.
         */
        void onProductDisCount(OrderProductModel productModel, double count);
    }
}
