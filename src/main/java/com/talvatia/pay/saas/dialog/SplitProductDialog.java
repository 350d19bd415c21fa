/*
 * Shows one cart line in a modal dialog and lets the user choose how many of its units to split
 * off, from 1 up to the line's current count. setModel copies the count and product from a cart
 * entry and fills the views. The plus and minus buttons step the number in the text field, and
 * touching the field opens a numeric keyboard bounded by the same count. On confirm the typed
 * value is parsed and refused with a toast when it is zero; otherwise it goes to the registered
 * SplitProductListener and the dialog closes.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class SplitProductDialog extends Dialog implements View.OnClickListener,View.OnTouchListener {
    private static final String TAG = "SplitProductDialog";
    ImageView picIv;
    TextView nameTv;
    TextView productNoTv;
    //定价
    TextView amtUnitTv;
    TextView discountPriceTv;
    TextView priceTv;
    TextView removeCountTv;
    EditText countEt;
    TextView addCountTv;
    Context context;
    KeyBoardDialog keyBoardDialog = null;
    /**
     * Last value parsed from or written to countEt; each button handler re-reads the field first,
     * so edits made with the keyboard are taken into account.
     */
    Double count=0.0;
    /**
     * Quantity of the cart line given to setModel: the ceiling for the plus button, the keyboard's
     * maximum and the value the field falls back to.
     */
    private double productCount=0;
    private SplitProductListener listener;
    private ProductModel productModel;
    /**
     * Keeps the context because onTouch casts it to Activity to build the keyboard, so this
     * constructor must receive an Activity.
     */
    public SplitProductDialog(Context context, int themeResId) {
        super(context,themeResId);
        this.context=context;
    }

    protected SplitProductDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SplitProductDialog(Context context){
        this(context,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_split_product);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        picIv = findViewById(R.id.picIv);
        nameTv = findViewById(R.id.nameTv);
        amtUnitTv = findViewById(R.id.amtUnitTv);
        discountPriceTv = findViewById(R.id.discountPriceTv);
        priceTv = findViewById(R.id.priceTv);
        productNoTv = findViewById(R.id.productNoTv);
        // Strikes through priceTv so that amount appears crossed out next to discountPriceTv.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        countEt = findViewById(R.id.countEt);
        countEt.setOnTouchListener(this);
        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Dereferences the views bound in onCreate, so it only works once the dialog has been shown;
     * setModel therefore has to follow show().
     */
    private void update(){
        Glide.with(getContext()).load(productModel).placeholder(R.mipmap.product_simple_small)
                .dontAnimate().into(picIv);
        // Field and count both start at the full line quantity, so confirming without changes
        // splits off the whole line.
        countEt.setText(StringHelp.formatDoubleCount(productCount));
        count = productCount;
        nameTv.setText(productModel.getGoodsName());
        amtUnitTv.setText(SSAppConfig.getLocalConfig().getMoneySymbol());

        discountPriceTv.setText(StringHelp.formatMoneyFen(productModel.getCashierDisAmt()));
        priceTv.setText(StringHelp.formatMoneyFen(productModel.getDiscountPrice()));
        // A blank barcode clears the label instead of showing the prefix alone.
        if (productModel.getBarCode().length()>0){
            productNoTv.setText(I18nUtils.getString(R.string.dialogs_bar_code)+productModel.getBarCode());
        }else {
            productNoTv.setText("");
        }
        // Package products cannot be partly split: the steppers are hidden and the field disabled,
        // which fixes the split at the full quantity.
        if (productModel.isPackage()){
            addCountTv.setVisibility(View.INVISIBLE);
            removeCountTv.setVisibility(View.INVISIBLE);
            countEt.setEnabled(false);
        }
    }

    public void setModel(CartProductModel model) {
        productCount=model.getCount();
        this.productModel = model.getProductModel();
        update();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                confirm();
                break;
            case R.id.addCountTv:
                // Re-reads the field and does nothing once it is at or above productCount. With
                // productCount 3 and a field of 2, a tap gives 3, and the next tap returns early.
                count = AmtHelps.strToBigDecimal(countEt.getText().toString()).doubleValue();
                if(count>=productCount){
                    return;
                }
                count = count + 1;
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
            case R.id.removeCountTv:
                count = AmtHelps.strToBigDecimal(countEt.getText().toString()).doubleValue();
                // Stops at 1 but still rewrites the field, so a value of 1 or less is only
                // reformatted, never lowered.
                if (count > 1) {
                    count = count - 1;
                }
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
        }
    }


    private void confirm() {
        // Zero is refused and the dialog stays open; any other value goes to the listener, if one
        // is set, and the dialog then closes either way.
        count = Double.valueOf(AmtHelps.strToBigDecimal(countEt.getText().toString()).doubleValue());
        if(count==0){
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_returnfood_not0));
            return;
        }
        if(listener!=null){
            listener.callBack(count);
        }
        dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 创建一个KeyBoardDialog实例
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (v == countEt) {
            // Built once and reused on later touches.
            if (keyBoardDialog == null) {
                keyBoardDialog = new KeyBoardDialog((Activity) context);
            }
            countEt.setFocusable(true);
            // Integer-only input between 0 and productCount, so typing cannot exceed the line
            // quantity; a typed 0 is caught later by confirm.
            keyBoardDialog.changeSceneType(SceneType.NORMAL)
                    .setEtCurrentShow(countEt)
                    .setEtFirstSelected(true)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setGravity(Gravity.BOTTOM)
                    .setIsDecimalInput(false)
                    .setBubbleOffset(DisplayUtil.dp2px(0))
                    .setStockInput(true)
                    .setMinNumber(String.valueOf(0))
                    .setMaxNumber(StringHelp.formatDoubleCount(productCount))
                    .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                        @Override
                        public void onClick(KeyBoardDialog keyBoardDialog) {
                            // If the keyboard closes with the field empty, the field and count
                            // fall back to the full quantity instead of staying blank.
                            if (TextUtils.isEmpty(countEt.getText().toString())) {
                                count = productCount;
                                countEt.setText(StringHelp.formatDoubleCount(productCount));
                            }
                        }
                    })
                    .show();
        }
        return false;
    }
    public void setSplitProductListener(SplitProductListener listener) {
        this.listener = listener;
    }
    public  interface SplitProductListener{
        void callBack(Double count);
    }
}
