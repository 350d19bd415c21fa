/*
 * Lets the cashier return some quantity of one cart product and give a reason. setModel copies the
 * cart count and product into the views. The + and − buttons or a custom numeric keyboard then
 * adjust the count within limits tied to the cart count. A grid of reasons, loaded through
 * DataManager or taken from a bundled resource array, holds a single selection in selectedSet, and
 * choosing the "other" reason reveals a free-text field. Confirm checks the count and reason, then
 * passes the count, the reason text and the selectIv state to the ReturnProductListener and closes
 * the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.RemarkAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReturnProductDialog extends BaseDialog implements View.OnClickListener, View.OnTouchListener {
    private final static String TAG = "ReturnProductDialog";
    /**
     * Resolved once per instance and compared by equality with grid entries and the selected
     * reason, so a server reason counts as the free-text option only if it matches this localized
     * text exactly.
     */
    private final String OTHER_REASON = I18nUtils.getString(R.string.other_reason);

    KeyBoardDialog keyBoardDialog = null;
    Context context;
    TextView nameTv, productNoTv, discountPriceTv, priceTv, amtUnitTv;
    EditText otherEt, countEt;
    /**
     * Count being returned; update sets it to the full cart count, and the + button and the
     * keyboard's maximum keep it at or below productCount.
     */
    Double count = 0.0;
    ImageView removeCountTv, addCountTv;

    private ProductModel productModel;
    /**
     * Quantity of the product in the cart, which is the upper bound for the return count.
     */
    private double productCount = 0;
    /**
     * Reason texts behind the grid adapter; loadRetrunDishReason fills this list in place so the
     * adapter keeps the same list object.
     */
    private List<String> list = new ArrayList<>();

    private ReturnProductListener returnProductListener;
    private GridView returnGv;
    private ImageView selectIv;
    private RemarkAdapter adapter;
    /**
     * The selected reason; it holds at most one entry because each grid click clears it before
     * adding one.
     */
    private Set<String> selectedSet;
    private View editRl;

    /**
     * Only this constructor, and the one-argument one that calls it, stores context, which onTouch
     * casts to Activity for the keyboard.
     */
    public ReturnProductDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ReturnProductDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public ReturnProductDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_return_product);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.backLl).setOnClickListener(this);
        selectIv = findViewById(R.id.selectIv);
        findViewById(R.id.kcLinearL).setOnClickListener(this);
        returnGv = findViewById(R.id.returnGv);
        editRl = findViewById(R.id.editRl);
        nameTv = findViewById(R.id.nameTv);
        amtUnitTv = findViewById(R.id.amtUnitTv);

        discountPriceTv = findViewById(R.id.discountPriceTv);
        priceTv = findViewById(R.id.priceTv);
        productNoTv = findViewById(R.id.productNoTv);
        // Draws priceTv struck through, so its amount reads as a superseded price next to
        // discountPriceTv.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        countEt = findViewById(R.id.countEt);
        countEt.clearFocus();
        // A touch opens the app's own numeric keyboard dialog for this field.
        countEt.setOnTouchListener(this::onTouch);
        selectIv.setSelected(false);

        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);

        otherEt = findViewById(R.id.otherEt);
        // 收起软键盘
        KeyboardUtils.hideInput(otherEt, getContext());

        // The adapter gets this same set, so notifyDataSetChanged redraws whatever selection is
        // currently in it.
        selectedSet = new HashSet<>();
        adapter = new RemarkAdapter(getContext(), list, selectedSet);
        returnGv.setAdapter(adapter);
        returnGv.setOnItemClickListener(onItemClickListener);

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

        // Runs asynchronously; until its callback fires the grid is empty and no reason is
        // selected.
        loadRetrunDishReason();
    }


    /**
     * The views are assigned in onCreate, so this method, reached through setModel, works only
     * after the dialog has been created, normally by showing it first. It also resets count to the
     * full cart count; for example, a cart count of 3 shows "3".
     */
    private void update() {
        countEt.setText(StringHelp.formatDoubleCount(productCount));
        count = productCount;
        nameTv.setText(productModel.getGoodsName());
        amtUnitTv.setText(SSAppConfig.getLocalConfig().getMoneySymbol());
        discountPriceTv.setText(StringHelp.formatMoneyFen(productModel.getCashierDisAmt()));
        priceTv.setText(StringHelp.formatMoneyFen(productModel.getDiscountPrice()));
        if (productModel.getBarCode().length() > 0) {
            productNoTv.setText(I18nUtils.getString(R.string.dialogs_bar_code) + productModel.getBarCode());
        } else {
            productNoTv.setText("");
        }

        // A package product can only be returned at its full cart count: the step buttons are
        // hidden and the field is disabled.
        if (productModel.isPackage()) {
            addCountTv.setVisibility(View.INVISIBLE);
            removeCountTv.setVisibility(View.INVISIBLE);
            countEt.setEnabled(false);
        }

    }


    /**
     * setModel
     *
     * @param model model
     */
    public void setModel(final CartProductModel model) {
        productCount = model.getCount();
        productModel = model.getProductModel();
        update();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLl:
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                confirm();
                break;
            // Toggles selectIv, whose state confirm reports as the third callback argument.
            case R.id.kcLinearL:
                if (selectIv.isSelected()) {
                    selectIv.setSelected(false);
                } else {
                    selectIv.setSelected(true);
                }
                break;
            case R.id.addCountTv:
                // With productCount 3, a press at 3 is ignored and a press at 2 moves the count to
                // 3.
                if (count >= productCount) {
                    return;
                }
                count++;
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
            case R.id.removeCountTv:
                // Minus stops at 1: 2 becomes 1 and 1 stays 1. A 0 can still be typed with the
                // keyboard, and confirm rejects it.
                if (count > 1) {
                    count--;
                }
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
        }
    }

    private void confirm() {
        String idsStr = "";

        // Re-reads the field, because keyboard input changes the text without updating count.
        count = AmtHelps.strToBigDecimal(countEt.getText().toString()).doubleValue();
        if (count == 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_returnfood_not0));
            return;
        }

        // Since at most one reason is selected, idsStr ends up as that reason, or stays empty when
        // nothing is selected.
        for (String id : selectedSet) {
            idsStr = id;
        }

        // If "other" is chosen but no text has been typed, confirmation is blocked with a prompt.
        if (OTHER_REASON.equals(idsStr) && otherEt.getText().length() < 1) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_qi_ta_yuan_yin));
            return;
        }
        // Typed text replaces the selected reason. Clicking any reason other than "other" clears
        // this field, so text normally survives only while "other" is selected.
        if (otherEt.getText().length() > 0) {
            idsStr = otherEt.getText().toString();

        }

        if (returnProductListener != null) {
            returnProductListener.callBack(count, idsStr, selectIv.isSelected());
        }
        // The listener, if one is set, is called before the dialog closes.
        dismiss();
    }


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (position >= list.size()) return;
            // Choosing "other" shows the text area; any other reason clears and hides it and
            // closes the soft keyboard.
            if (OTHER_REASON.equals(list.get(position))) {
                editRl.setVisibility(View.VISIBLE);
            } else {
                otherEt.setText("");
                editRl.setVisibility(View.GONE);
                KeyboardUtils.hideInput(otherEt, getContext());
            }
            // Clearing before adding keeps the grid single-select.
            selectedSet.clear();
            String remark = list.get(position);
            selectedSet.add(remark);
            adapter.notifyDataSetChanged();

        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the press is handled, and returning false at the end lets the EditText still
        // process the touch itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v == countEt) {
                // The keyboard dialog is created once and reused on later touches.
                if (keyBoardDialog == null) {
                    keyBoardDialog = new KeyBoardDialog((Activity) context);
                }
                countEt.setFocusable(true);
                // Keyboard input is limited from "0" up to the cart count, formatted the same way
                // as the field; a cart count of 2 gives a maximum of "2".
                keyBoardDialog.changeSceneType(SceneType.NORMAL)
                        .setEtCurrentShow(countEt)
                        .setEtFirstSelected(true)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(DisplayUtil.dp2px(0))
                        .setStockInput(true)
                        .setMinNumber("0")
                        .setMaxNumber(StringHelp.formatDoubleCount(productCount))
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog dialog) {
                                // If the field is left empty when the keyboard closes, the full
                                // cart count is restored.
                                if (TextUtils.isEmpty(countEt.getText().toString())) {
                                    count = productCount;
                                    countEt.setText(StringHelp.formatDoubleCount(productCount));
                                }
                            }
                        })
                        .show();
            }
        }
        return false;
    }

    public void setReturnProductListener(ReturnProductListener returnProductListener) {
        this.returnProductListener = returnProductListener;
    }

    /**
     * Receives the confirmed count, the reason text (the selected reason or the typed text,
     * possibly empty) and the selectIv state.
     */
    public interface ReturnProductListener {
        void callBack(Double count, String remark, boolean isReturn);
    }


    /**
     * 获取退菜原因
     */
    private void loadRetrunDishReason() {
        DataManager.getInstance().getCommonRemarkList("03", true, new OnDataListener<ArrayList<String>>() {
            @Override
            public void callBack(HttpStatus<ArrayList<String>> httpStatus) {
                // Clearing first keeps a repeated callback from duplicating reasons.
                list.clear();
                if (httpStatus.success) {
                    list.addAll(httpStatus.obj);
                    // "Other" is appended only to a non-empty server list that lacks it; the
                    // resource fallback below is used as it is.
                    if (!list.isEmpty() && !list.contains(OTHER_REASON)) {
                        list.add(OTHER_REASON);
                    }
                }
                // Falls back to the bundled reasons when the request fails or returns an empty
                // list.
                if (list.isEmpty()) {
                    for (String ransonsStr : getContext().getResources().getStringArray(R.array.product_cancel_ransons)) {
                        list.add(ransonsStr);
                    }
                    adapter.notifyDataSetChanged();
                }

                // Preselects the first reason, so confirm has a reason even if the grid is never
                // clicked.
                if (!list.isEmpty()) {
                    selectedSet.add(list.get(0));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
