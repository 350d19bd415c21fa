/*
 * Quantity stepper whose minus and plus buttons and editable field all funnel into the shared
 * double `count`. Button clicks and the setters write the field with `setText`, and the text
 * watcher parses the text back into `count` and reports it through `OnNumberCountChange`. Touching
 * the field opens a reusable bubble `KeyBoardDialog`. The last value passed to a setter is kept as
 * a formatted string and restored if the dialog is dismissed with the field blank.
 */
package com.talvatia.pay.saas.views;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.DigitsInputFilter;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * Desc : 数量输入框
 */
public class NumberCountInputLayout extends LinearLayout implements View.OnClickListener {

    private LinearLayout numberCountInputLl;

    private TextView removeCountTv;

    private EditText countEt;

    private TextView addCountTv;

    private TextView befourTv;

    private OnNumberCountChange onNumberCountChange;

    private KeyBoardDialog keyBoardDialog = null;

    /**
     * Written by the text watcher, both button branches and the setters; the buttons step from
     * whatever was last parsed, so typing 7 and then pressing plus gives 8.
     */
    private double count = 0.0;
    /**
     * Formatted copy of the last value passed to a setter, used to refill the field when the
     * keyboard closes with blank text.
     */
    private String befourCount;
    // 支持输入的最大数量
    private int maxCount = Integer.MAX_VALUE >> 1;

    /**
     * 数量改变回调
     */
    public interface OnNumberCountChange {
        /**
         * Receives the parsed value after every text change, including the ones caused by the
         * buttons and setters, since those also go through `setText`.
         */
        void numberChange(double count);
    }

    public NumberCountInputLayout(Context context) {
        this(context, null);
    }

    public NumberCountInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberCountInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        // Inflated without attaching, then added as this layout's single child, so the
        // `findViewById` calls below search inside it.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_number_count_input, this,false));
        numberCountInputLl = findViewById(R.id.numberCountInputLl);
        removeCountTv = findViewById(R.id.removeCountTv);
        countEt = findViewById(R.id.countEt);
        addCountTv = findViewById(R.id.addCountTv);
        befourTv = findViewById(R.id.befourTv);
        removeCountTv.setOnClickListener(this);
        addCountTv.setOnClickListener(this);
        numberCountInputLl.setOnClickListener(this);
        countEt.addTextChangedListener(new OnTextChangeListener() {
            // One filter array per watcher: digits as allowed for the product scene, capped at 8
            // characters. It is installed on the field on each text change.
            InputFilter[] filters = {new DigitsInputFilter(SceneType.IN_PRODUCT.getCode()), new InputFilter.LengthFilter(8)};

            @Override
            public void onTextChange(String value) {
                countEt.setFilters(filters);
                // Blank text counts as 1, not 0, so clearing the field reports 1.0 to the
                // listener.
                if (value.length() < 1) {
                    value = "1";
                }
                // If parsing fails, `count` keeps its previous value and the listener is still
                // called with that old value.
                try {
                    count = Double.parseDouble(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (onNumberCountChange != null)
                    onNumberCountChange.numberChange(count);
            }
        });
        //填充数字键盘
        countEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reacts only to the initial press. Returning false lets the field handle the
                // touch normally for focus and cursor placement.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (v == countEt) {
                        if (keyBoardDialog == null) {
                            // Created once and reused. The view's context must be an `Activity`,
                            // or the cast throws.
                            keyBoardDialog = new KeyBoardDialog((Activity) v.getContext(), countEt, SceneType.NORMAL);
                        }
                        keyBoardDialog
                                .creat(KeyBoardDialogType.POP_BUBBLE)
                                .setEtFirstSelected(true)
                                .setGravity(Gravity.BOTTOM)
                                .setBubbleOffset(0f)
                                .setStockInput(true)
                                .show()
                                .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                    @Override
                                    public void onClick(KeyBoardDialog dialog) {
                                        if (dialog.getEtCurrentShow().getText().toString().trim().length() < 1) {
                                            dialog.getEtCurrentShow().setText(befourCount);
                                        }
                                    }
                                });
                    }
                }
                return false;
            }
        });
    }

    /**
     * For example, `setCount(5, 3)` puts the formatted 3 in the field and "(5.0)" in the side
     * label, since the double is concatenated as is.
     */
    public void setCount(double befour, double count) {
        this.count = count;
        this.befourCount = StringHelp.formatDoubleCount(count);
        countEt.setText(this.befourCount);
        befourTv.setText("(" + befour + ")");
    }

    /**
     * Changes the stored value and the restore string, but stores the text as the field's tag, so
     * the visible text and the listener are not touched.
     */
    public void setEtCount(double count) {
        this.count = count;
        this.befourCount = StringHelp.formatDoubleCount(count);
        countEt.setTag(this.befourCount);
    }

    /**
     * Same as the two-argument form, except the side label repeats the formatted current value.
     */
    public void setCount(double count) {
        this.count = count;
        this.befourCount = StringHelp.formatDoubleCount(count);
        countEt.setText(this.befourCount);
        befourTv.setText("(" + this.befourCount + ")");
    }

    public void setOnNumberCountChange(OnNumberCountChange onNumberCountChange) {
        this.onNumberCountChange = onNumberCountChange;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.removeCountTv:
                // Steps down by one and clamps at zero, so 0.5 becomes -0.5 and then 0.0.
                count--;
                if (count < 0) {
                    count = 0.0;
                }
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
            case R.id.addCountTv:
                // The step is skipped at or above `maxCount`, but the field is rewritten either
                // way, which fires the watcher.
                if (count < maxCount) {
                    count++;
                }
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
            default:
                // Clicks on the container row fall through here and do nothing.
                break;
        }

    }

}
