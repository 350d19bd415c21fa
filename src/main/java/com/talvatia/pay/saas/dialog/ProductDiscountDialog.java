/*
 * Lets a cashier reprice one cart line: setModel loads a CartProductModel, update fills the views
 * from its ProductModel and seeds the ProductAmtCale with list price and cashier discount, and
 * notifyAmt redraws price, percentage, amount, gift button and limit message from that calculator.
 * Edits to the percentage or amount field feed the calculator through text-change listeners that
 * call notifyAmt, so the calculator is the shared state behind every shown number. setModel
 * touches views bound in onCreate, so it must run after the dialog is created. On confirm the
 * limit and a zero-price permission check come first, then count and reason are validated before
 * the listener receives the result.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnProductDiscountListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.TitleEditView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜品打折
 */
public class ProductDiscountDialog extends BaseDialog implements View.OnClickListener, View.OnTouchListener {

    private static final String TAG = "ProductDiscountDialog";
    /**
     * Kept because both keypads cast it to Activity, so the dialog must be built with an Activity
     * context.
     */
    private Context context;

    /**
     * Count, discounted amount and percentage inputs; their inner edit texts get touch and
     * text-change listeners in onCreate.
     */
    TitleEditView discountProductNumTe, discountAmtTe, discountTe;
    ImageView picIv;
    TextView nameTv, amtUnitTv, discountPriceTv, priceTv, productNoTv, discountInfoTv, dishGivingTv;
    /**
     * Shared by the percentage and amount fields; the count field uses keyBoardDialogProduct with
     * its own min and max limits.
     */
    KeyBoardDialog keyBoardDialog;
    KeyBoardDialog keyBoardDialogProduct = null;
    /**
     * Holds list price, discounted amount and percentage; every displayed price is read back from
     * it in notifyAmt.
     */
    ProductAmtCale productAmtCale = new ProductAmtCale();//折扣计算工具
    private CartProductModel model;
    private ProductModel productModel;//菜品信息
    /**
     * Set in update when the price classifies as free, and flipped by each tap on the gift button.
     */
    private boolean isGiving = false;//是否是赠送商品
    Spinner reasonSp;
    EditText otherEt;
    /**
     * Cart quantity: upper bound for the count keypad and for confirm, and the base of the
     * remaining count passed to the listener.
     */
    private double cartProductModelCount = 0;

    private OnProductDiscountListener onProductDiscountListener;
    private String startAmt;

    public ProductDiscountDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ProductDiscountDialog(Context context, int themeResId) {
        super(context, R.style.Theme_AppCompat_Light_Dialog);
        this.context = context;
    }

    protected ProductDiscountDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_discount);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        dishGivingTv = findViewById(R.id.dishGivingTv);//赠送
        dishGivingTv.setOnClickListener(this);
        // Throws ClassCastException here if the context is not an Activity.
        keyBoardDialog = new KeyBoardDialog((Activity) context);
        keyBoardDialogProduct = new KeyBoardDialog((Activity) context);
        discountProductNumTe = findViewById(R.id.discountProductNumTe);
        discountAmtTe = (TitleEditView) findViewById(R.id.discountAmtTe);
        discountTe = (TitleEditView) findViewById(R.id.discountTe);
        picIv = findViewById(R.id.picIv);
        nameTv = findViewById(R.id.nameTv);
        amtUnitTv = findViewById(R.id.amtUnitTv);
        discountPriceTv = findViewById(R.id.discountPriceTv);
        priceTv = findViewById(R.id.priceTv);
        productNoTv = findViewById(R.id.productNoTv);
        // Strikes through the list price so it reads as the price before discount.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
        discountInfoTv = findViewById(R.id.discountInfoTv);


        discountAmtTe.setSymbolText(SSAppConfig.getLocalConfig().getMoneySymbol());

        // These touch listeners route to onTouch, which opens the custom keypad instead of the
        // system keyboard.
        discountTe.getEditText().setOnTouchListener(this);

        discountAmtTe.getEditText().setOnTouchListener(this);

        discountProductNumTe.getEditText().setOnTouchListener(this);

        discountTe.getEditText().setOnTextChangeListener(new MyEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String value) {
                // The calculator derives the amount from the new percentage; notifyAmt then writes
                // both values back so the two fields stay in step.
                productAmtCale.setDiscountPctStr(value);
                notifyAmt();
            }
        });

        discountAmtTe.getEditText().setOnTextChangeListener(new MyEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String value) {
                // Reverse direction: a typed amount lets the calculator derive the percentage.
                productAmtCale.setDiscountAmtStr(value);
                notifyAmt();
            }
        });


        reasonSp = findViewById(R.id.typeSp);
        otherEt = findViewById(R.id.otherEt);
        otherEt.setVisibility(View.GONE);
        KeyboardUtils.hideInput(otherEt, getContext());
        reasonSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the last entry opens the free-text field; loadDiscountReason appends the
                // other-reason string when the loaded list lacks it.
                if (position == parent.getCount() - 1) {
                    otherEt.setVisibility(View.VISIBLE);
                    KeyboardUtils.showInput(otherEt, getContext());
                } else {
                    otherEt.setVisibility(View.GONE);
                    KeyboardUtils.hideInput(otherEt, getContext());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Dismiss is wrapped so a failure while closing cannot crash the cancel path.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Reasons arrive asynchronously; until the callback sets an adapter, confirm returns
        // without doing anything.
        loadDiscountReason();

    }

    /**
     * 更新界面
     */
    private void update() {
        Glide.with(getContext()).load(productModel).
                placeholder(R.mipmap.product_simple_small).dontAnimate().into(picIv);
        // Defaults to the whole cart quantity, so confirming untouched discounts every unit and
        // leaves a remaining count of 0.
        discountProductNumTe.getEditText().setText(StringHelp.formatDoubleCount(cartProductModelCount));

        // A cart line already priced as free starts in gift state, so the first tap on the gift
        // button turns it back to list price.
        if (ConstHelps.getAmtDisPriceType(productModel.getGoodsSpecsPrice(), productModel.getCashierDisAmt()) == DataConstants.DisPriceType.DISPRICE_FREE) {
            isGiving = true;
        }
        nameTv.setText(productModel.getProductSpecName());
        amtUnitTv.setText(SSAppConfig.getLocalConfig().getMoneySymbol());
        discountPriceTv.setText(StringHelp.formatMoneyFen(productModel.getDiscountPrice()));
        priceTv.setText(StringHelp.formatMoneyFen(productModel.getGoodsSpecsPrice()));
        // Both values are the same raw figures shown through formatMoneyFen, so the calculator
        // works in that minor unit.
        productAmtCale.setProductAmt(BigDecimal.valueOf(productModel.getGoodsSpecsPrice()));
        productAmtCale.setDiscountAmt(BigDecimal.valueOf(productModel.getCashierDisAmt()));
        // Expects a non-null barcode; an empty one clears the label instead of showing a bare
        // prefix.
        if (productModel.getBarCode().length() > 0) {
            productNoTv.setText(I18nUtils.getString(R.string.dialogs_bar_code) + productModel.getBarCode());
        } else {
            productNoTv.setText("");
        }
    }

    /**
     * 更新金额
     */
    private void notifyAmt() {
        Log.d(TAG, "原价：" + productAmtCale.getProductAmt() + " 折扣价：" + productAmtCale.getDiscountAmt() + " 百分比：" + productAmtCale.getDiscountPct());
        discountPriceTv.setText(productAmtCale.getDiscountAmtStr());//折扣价

        discountTe.setText(productAmtCale.getDiscountPctStr());//折扣比例
        discountAmtTe.setText(productAmtCale.getDiscountAmtStr());//折扣金额

        // intValue truncates, so any amount under 1 (for example 0.5) also counts as free and
        // shows the cancel-gift label in gray; 1250 shows the gift label.
        if (productAmtCale.getDiscountAmt().intValue() == 0) {
            dishGivingTv.setText(I18nUtils.getString(R.string.dialogs_cancel_give));//取消赠送
            dishGivingTv.setTextColor(context.getResources().getColor(R.color.gray_60));//设置字体颜色
        } else {
            dishGivingTv.setText(I18nUtils.getString(R.string.zeng_song));//赠送
            dishGivingTv.setTextColor(context.getResources().getColor(R.color.style2_color));//设置字体颜色
        }


        // The result is ignored here; the call only refreshes the limit message.
        isOutDiscount();
    }

    /**
     * 提示信息   是否超出范围
     */
    private boolean isOutDiscount() {

        // Out of range only when a minimum pay amount is set and the truncated discounted amount
        // is below it: minimum 500 with amount 480 turns red with the maximum discount, amount 600
        // shows the discount in green.
        boolean isOut = productAmtCale.getMinPayAmt().longValue() > 0 && productAmtCale.getDiscountAmt().longValue() < productAmtCale.getMinPayAmt().longValue();
        if (isOut) {
            discountInfoTv.setText(I18nUtils.getString(R.string.chao_chu_zui_da_jian_mian_fan_wei_dgai_bi_ding_dan_zui_da_ke_jian_mian) + StringHelp.formatSymbolMoneyFen(productAmtCale.getMaxDisAmt()));
            discountInfoTv.setTextColor(getContext().getResources().getColor(R.color.red));
        } else {
            discountInfoTv.setText(I18nUtils.getString(R.string.payview_order_free) + StringHelp.formatSymbolMoneyFen(productAmtCale.getDisAmt()));
            discountInfoTv.setTextColor(getContext().getResources().getColor(R.color.green));
        }
        return isOut;
    }


    public void setOnProductDiscountListener(OnProductDiscountListener onProductDiscountListener) {
        this.onProductDiscountListener = onProductDiscountListener;
    }

    public void setModel(CartProductModel cartProductModel) {
        this.model = cartProductModel;
        // Stored before update so update can write it into the count field.
        this.cartProductModelCount = cartProductModel.getCount();//购物车数量
        this.productModel = cartProductModel.getProductModel();
        update();
        notifyAmt();
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            dismiss();
        } else if (i == R.id.confirmBtn) {
            //判断是否超出折扣范围
            boolean isOut = isOutDiscount();
            // Recomputed at confirm time so the amount last entered is what gets checked.
            if (isOut) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_single_out_scale));
                return;
            }
            // An amount below 1 means the item is free, which needs the ProductDiscountZero
            // permission; confirm runs only if verification passes, otherwise nothing happens.
            if (productAmtCale.getDiscountAmt().longValue() < 1) {
                ActivityManager.getInstance().verifyMenuAction(VerifyAction.ProductDiscountZero, new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean pass, String message, VerifyMenuModel verifyMenuModel) {
                        if (pass) {
                            confirm();
                        }
                    }
                });
            } else {
                confirm();
            }

        } else if (i == R.id.dishGivingTv) {//菜品赠送
            // Rewrites the amount field with 0 or the list price, switching between free and
            // undiscounted.
            isGiving = !isGiving;
            if (isGiving) {
                discountAmtTe.getEditText().setText("0");
            } else {
                discountAmtTe.getEditText().setText(StringHelp.formatMoneyFen(productModel.getGoodsSpecsPrice()));
            }
        }
    }

    private void confirm() {
        String orderNumStr = discountProductNumTe.getEditText().getText().toString();
        if (TextUtils.isEmpty(orderNumStr)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_discount_count));
            return;
        }
        // Only the literal "0" is rejected; the count keypad disallows decimals, so other zero
        // spellings are not expected.
        if ("0".equals(orderNumStr)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_discount_count_not0));
            return;
        }
        double orderNumV = Double.valueOf(orderNumStr);
        // Example: cart count 3 and entry 2 gives a remaining count of 1; entry 4 is refused.
        if (orderNumV > cartProductModelCount) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_discount_count_big_order));
            return;
        }
        double orderNumRemain = cartProductModelCount - orderNumV;
        // No adapter means the reason list has not loaded yet.
        if (reasonSp.getAdapter() == null) {
            return;
        }
        String remark = reasonSp.getAdapter().getItem(reasonSp.getSelectedItemPosition()).toString();
        // Free text replaces the spinner label when the other-reason entry is selected, and an
        // empty entry shows the hint as an error.
        if (otherEt.getVisibility() == View.VISIBLE) {
            if (otherEt.getText().length() < 1) {
                otherEt.setError(otherEt.getHint());
                return;
            }
            remark = otherEt.getText().toString();
        }

        if (onProductDiscountListener != null) {
            // The listener receives this dialog's own calculator plus the count left undiscounted.
            onProductDiscountListener.onProductDisCount(productModel, productAmtCale, orderNumRemain, remark);
        }

        // Closes even when no listener is set.
        dismiss();
    }

    /**
     * 返回折扣计算工具
     */
    public ProductAmtCale getProductAmtCale() {
        return productAmtCale;
    }


    @Override
    public boolean onTouch(final View v, MotionEvent event) {

        // Returning false lets the edit text still handle the touch itself, keeping focus and
        // cursor behavior.
        boolean disballowIntercept = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On press, percentage and amount open keyBoardDialog in discount or amount mode; the
            // count opens keyBoardDialogProduct limited to 0 through the cart count with no
            // decimals.
            if (v == discountTe.getEditText()) {
                //百分比折扣
                keyBoardDialog.setEtCurrentShow(discountTe.getEditText())
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_DISCOUNT)
                        .creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM)
                        .setTextChangeEnable(false)
                        .setBubbleOffset(ViewHelps.dipToPx(0))
                        .hideSoftInputMethod()
                        .show();
            } else if (v == discountAmtTe.getEditText()) {
                //直接录入金额折扣
                keyBoardDialog.setEtCurrentShow(discountAmtTe.getEditText())
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM)
                        .setTextChangeEnable(false)
                        .setBubbleOffset(ViewHelps.dipToPx(0))
                        .hideSoftInputMethod()
                        .show();
            } else if (v == discountProductNumTe.getEditText()) {
                //折扣数量
                keyBoardDialogProduct.setEtCurrentShow(discountProductNumTe.getEditText())
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM)
                        .setMinNumber("0")
                        .setMaxNumber(StringHelp.formatDoubleCount(cartProductModelCount))
                        .setIsDecimalInput(false)
                        .setTextChangeEnable(false)
                        .setBubbleOffset(ViewHelps.dipToPx(0))
                        .hideSoftInputMethod()
                        .show();
            }
        }
        return disballowIntercept;
    }

    private void loadDiscountReason() {
        // Fetches the reason list through DataManager; the callback fills the spinner later.
        DataManager.getInstance().getCommonRemarkList("07", true, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                List<String> reasonList = new ArrayList<>();
                if (httpStatus.success) {
                    // The payload is cast to a list of strings; on failure the list stays empty.
                    reasonList.addAll((ArrayList<String>) httpStatus.obj);
                }
                // An empty or failed result falls back to the reason array from resources.
                if (!reasonList.isEmpty()) {
                    if (!reasonList.contains(I18nUtils.getString(R.string.other_reason))) {
                        reasonList.add(I18nUtils.getString(R.string.other_reason));
                    }
                    reasonSp.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.simple_list_item_1, reasonList));
                } else {
                    reasonSp.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.simple_list_item_1,
                            getContext().getResources().getStringArray(R.array.product_discount_ransons)));
                }
            }
        });
    }

}
