/*
 * Edits one handwritten practice entry. show() fills the name, price and checkbox from a
 * PracticeDetailModel. Taps on the price field open a pop-up number keyboard instead of the system
 * one. Confirm writes the three values back into that same model object before calling the
 * listener, so the caller sees the edits through the shared reference. setModel must come before
 * show(), because show() reads the model. The listener only hears about confirm; cancel just
 * dismisses.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductPracticeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.utils.DoubleUtils;

public class ProductPracticeCustomDialog extends BaseDialog implements View.OnClickListener {
    CheckBox countPriceCb;
    EditText priceEt;
    EditText nameEt;
    private DialogInterface.OnClickListener onClickListener;
    private ProductPracticeModel.PracticeDetailModel model;
    KeyBoardDialog keyBoardDialog;

    public ProductPracticeCustomDialog(Context context) {
        super(context);
        this.hasInputEdit = true;
    }

    public ProductPracticeCustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ProductPracticeCustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_practice_custom);
        countPriceCb = findViewById(R.id.countPriceCb);
        priceEt = findViewById(R.id.priceEt);
        nameEt = findViewById(R.id.nameEt);
        findViewById(R.id.addPriceIv).setOnClickListener(this);
        findViewById(R.id.removePriceIv).setOnClickListener(this);
        findViewById(R.id.addPriceIv).setVisibility(View.GONE);
        findViewById(R.id.removePriceIv).setVisibility(View.GONE);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        setCancelable(false);
        // 键盘
        this.keyBoardDialog = new KeyBoardDialog(ActivityManager.getInstance().getCurrentActivity());
        priceEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On each touch-down the system keyboard is hidden and the pop-up keyboard is
                // shown bound to priceEt, in amount-input mode, with the cap set by
                // StringHelp.formatMoneyFen(9999999L). Returning false lets the EditText still
                // handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ActivityManager.getInstance().hideSoftKeyBoard(priceEt, ActivityManager.getInstance().getCurrentActivity());
                    keyBoardDialog.setEtCurrentShow(priceEt).setEtFirstSelected(true).changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM).setBubbleOffset(DisplayUtil.dp2px(3.0f)).setMaxNumber(StringHelp.formatMoneyFen(9999999L)).show();
                }
                return false;
            }
        });
    }

    public void setModel(ProductPracticeModel.PracticeDetailModel model) {
        this.model = model;
    }

    @Override
    public void show() {
        // super.show() comes first because it runs onCreate on the first show; before that nameEt,
        // priceEt and countPriceCb are still null.
        super.show();
        // With no model set, a blank one is created so confirm still has an object to write into,
        // but no caller holds a reference to it.
        if (model == null) {
            model = new ProductPracticeModel.PracticeDetailModel();
        }
        nameEt.setText(model.getDetailName());
        priceEt.setText(StringUtil.formatMoneyFen(model.getPrice()));
        // The box is checked when the model is not one-price. Confirm maps checked to markup type
        // "01" and unchecked to "02".
        countPriceCb.setChecked(!model.isOnePrice());
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            // An empty name shows a toast and keeps the dialog open. The price text is not checked
            // here; StringHelp.yuanFormatFen converts it as it stands.
            if (TextUtils.isEmpty(nameEt.getText().toString())) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zuo_fa_ming_cheng));
                return;
            }
            model.setDetailName(nameEt.getText().toString());
            model.setPrice(StringHelp.yuanFormatFen(priceEt.getText().toString()));
            model.setMarkupType(countPriceCb.isChecked() ? "01" : "02");
            if (onClickListener != null) {
                // Inside this branch the id is always confirmBtn, so the listener always receives
                // 1.
                onClickListener.onClick(this, v.getId() == R.id.confirmBtn ? 1 : 0);
            }
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Releases the pop-up keyboard created in onCreate before the dialog itself is dismissed.
        // The null check covers a dismiss before onCreate has run.
        if (keyBoardDialog != null) {
            keyBoardDialog.destory();
        }
        super.dismiss();
    }
}
