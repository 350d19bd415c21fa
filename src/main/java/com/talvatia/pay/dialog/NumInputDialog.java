/*
 * Shows an on-screen numeric keypad that builds a number string in numSb, mirrors it into an
 * EditText and hands that text to an InputNumListener when confirm is pressed. Callers set the
 * limit, initial value, decimal mode and listener before showing. The OnShowListener registered in
 * onCreate binds the keys and, when a custom limit is set, shows it and prefills initVal. Each key
 * goes through clickListener, which checks checkPiont and checkOverMaxNum before appending, and
 * dispatchKeyEvent routes hardware keys to the same buttons, so both input paths follow one set of
 * rules.
 */
package com.talvatia.pay.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

/**
 * 数字键盘输入窗口
 */
public class NumInputDialog extends FyBaseDialog {

    private TextView btn0;
    private TextView btn1;
    private TextView btn2;
    private TextView btn3;
    private TextView btn4;
    private TextView btn5;
    private TextView btn6;
    private TextView btn7;
    private TextView btn8;
    private TextView btn9;
    private TextView confirmBtn;
    private Button pointBtn;

    /**
     * 输入后回调
     */
    private InputNumListener listener;

    /**
     * The number being typed; every editing key changes this buffer first and then copies it into
     * inputTv, so the field follows the buffer.
     */
    private StringBuilder numSb = new StringBuilder();
    private EditText inputTv;
    private TextView inputMaxValTv;

    private TextView doubleZeroBtn;
    private TextView btnAdd;

    /**
     * Sentinel for no caller limit: onShow compares maxNum to it by equality to decide whether to
     * show the limit label and prefill initVal.
     */
    private final double DEFAUT_MAX_NUM = 999999D;
    private double maxNum = DEFAUT_MAX_NUM;
    private double initVal = 0;
    /**
     * When false, the point key is hidden and unbound, and 0 or 00 on an empty buffer is ignored,
     * so only whole numbers without a leading zero can be typed.
     */
    private boolean isUsePoint = true;
    private TextView button_delete;

    public NumInputDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public NumInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_num_input);

        inputTv = findViewById(R.id.inputTv);
        inputMaxValTv = findViewById(R.id.inputMaxValTv);
        doubleZeroBtn = findViewById(R.id.button_00);
        pointBtn = findViewById(R.id.button_point);
        // Keys are bound at show time, not in onCreate, so the btn fields used by dispatchKeyEvent
        // are only set once the dialog has been shown.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                initEvent();
                if (maxNum == DEFAUT_MAX_NUM) {
                    inputMaxValTv.setVisibility(View.GONE);
                } else {
                    inputMaxValTv.setVisibility(View.VISIBLE);
                    String s;
                    if (isUsePoint) {
                        // Example: initVal 12.5 with a limit of 100 puts "12.50" in the field and
                        // "100.00" after the label text; whole-number mode uses %.0f and gives
                        // "13" and "100".
                        s = String.format("%.2f", initVal);
                        inputMaxValTv.setText(I18nUtils.getString(R.string.zui_da_zhi_b) + String.format("%.2f", maxNum));
                    } else {
                        s = String.format("%.0f", initVal);
                        inputMaxValTv.setText(I18nUtils.getString(R.string.zui_da_zhi_b) + String.format("%.0f", maxNum));
                    }

                    // Prefill only happens when a custom limit was set; numSb is reset to the same
                    // string so further keys continue from the prefilled value.
                    if (initVal > 0) {
                        inputTv.setText(s);
                        inputTv.setSelection(s.length());
                        inputTv.setSelectAllOnFocus(true);
                        inputTv.selectAll();
                        numSb.setLength(0);
                        numSb.append(s);
                    }
                }


            }
        });


    }

    private void initEvent() {
        btn0 = findViewById(R.id.button_0);
        btn1 = findViewById(R.id.button_1);
        btn2 = findViewById(R.id.button_2);
        btn3 = findViewById(R.id.button_3);
        btn4 = findViewById(R.id.button_4);
        btn5 = findViewById(R.id.button_5);
        btn6 = findViewById(R.id.button_6);
        btn7 = findViewById(R.id.button_7);
        btn8 = findViewById(R.id.button_8);
        btn9 = findViewById(R.id.button_9);
        confirmBtn = findViewById(R.id.confirmBtn);
        pointBtn = findViewById(R.id.button_point);
        btn0.setOnClickListener(clickListener);
        btn1.setOnClickListener(clickListener);
        btn2.setOnClickListener(clickListener);
        btn3.setOnClickListener(clickListener);
        btn4.setOnClickListener(clickListener);
        btn5.setOnClickListener(clickListener);
        btn6.setOnClickListener(clickListener);
        btn7.setOnClickListener(clickListener);
        btn8.setOnClickListener(clickListener);
        btn9.setOnClickListener(clickListener);
        button_delete = findViewById(R.id.button_delete);
        findViewById(R.id.button_00).setOnClickListener(clickListener);
        button_delete.setOnClickListener(clickListener);
        confirmBtn.setOnClickListener(clickListener);
        findViewById(R.id.button_delete).setOnLongClickListener(longClickListener);
        if (isUsePoint) {
            pointBtn.setVisibility(View.VISIBLE);
            pointBtn.setOnClickListener(clickListener);
        } else {
            pointBtn.setVisibility(View.GONE);
            pointBtn.setOnClickListener(null);
        }
    }
    public void setListener(InputNumListener listener) {
        this.listener = listener;

    }

    /**
     * 设置最大的输入金额
     */
    public void setMaxNum(double maxNum) {
        // Zero or negative limits are ignored and the previous limit stays.
        if (maxNum <= 0) {
            return;
        }
        this.maxNum = maxNum;
    }

    public void setInitVal(double initVal) {
        this.initVal = initVal;
    }

    public void setShowPoint(boolean showPoint) {
        isUsePoint = showPoint;
    }

    /**
     * 修改默认使用的输入框
     */
    public void setShowInputView(EditText tv, String hintTxt, boolean showMaxVal) {
        // Only works after onCreate, since inputTv is null before it. Passing a field hides the
        // built-in one and sends all later output and the confirm result to the new field; passing
        // null restyles the built-in field's hint instead.
        if (inputTv != null && tv != null) {
            inputTv.setVisibility(View.GONE);
            inputTv = tv;
        } else if (inputTv != null) {
            String defaultHint = I18nUtils.getString(R.string.qing_shu_ru);
            String s = TextUtils.isEmpty(hintTxt) ? defaultHint : hintTxt;

            SpannableString ss = new SpannableString(s);
            // The hint is 14 dp when a maximum is shown and 18 dp otherwise; the true flag makes
            // the size device-independent pixels.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(showMaxVal ? 14 : 18, true);
            ss.setSpan(absoluteSizeSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputTv.setHint(new SpannedString(ss));
        }
    }

    /**
     * 键盘输入回调
     */
    public interface InputNumListener {
        /**
         * 键盘显示点击点完成回调
         */
        void inputCallBack(String result);
    }

    /**
     * Returning false leaves the long press unconsumed, so the ordinary delete click may follow,
     * which does nothing on the emptied buffer.
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            clear();
            return false;
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is both the text appended to the buffer and the suffix tested by
            // checkOverMaxNum, so each key's tag must parse as part of a number.
            String tag = (String) v.getTag();
            int id = v.getId();
            // An empty buffer becomes "0." in decimal mode; a buffer starting with a non-zero
            // digit, or exactly "0.", gets the tag appended; other buffers starting with '0', such
            // as "0.5", stay unchanged.
            if (id == R.id.button_0) {
                if (!isUsePoint && numSb.length() == 0) {
                    return;
                }
                if (!checkPiont()) {
                    return;
                } else if (checkOverMaxNum(tag)) {
                    return;
                }
                if (numSb.length() == 0 && isUsePoint) {
                    numSb.append("0.");
                } else if (numSb.length() != 0 && numSb.charAt(0) != '0') {
                    numSb.append(tag);
                } else if ("0.".equals(numSb.toString())) {
                    numSb.append(tag);
                }
                inputTv.setText(numSb.toString());
            } else if (id == R.id.button_1
                    || id == R.id.button_2
                    || id == R.id.button_3
                    || id == R.id.button_4
                    || id == R.id.button_5
                    || id == R.id.button_6
                    || id == R.id.button_7
                    || id == R.id.button_8
                    || id == R.id.button_9) {
                // Example: with maxNum 500, buffer "99" and tag "9" give 999, which
                // checkOverMaxNum refuses.
                if (!checkPiont()) {
                    return;
                } else if (checkOverMaxNum(tag)) {
                    return;
                }
                // 只有一个0时先去掉，避免出现以0开头的整数
                if (numSb.length() == 1 && numSb.charAt(0) == '0') {
                    numSb.delete(0, numSb.length());
                }
                numSb.append(tag);
                inputTv.setText(numSb.toString());
            } else if (id == R.id.button_00) {
                if (!isUsePoint && numSb.length() == 0) {
                    return;
                }
                if (!checkPiont()) {
                    return;
                } else if (checkOverMaxNum(tag)) {
                    return;
                }
                if (numSb.length() == 0 && isUsePoint) {
                    numSb.append("0.");
                } else if (numSb.length() != 0 && numSb.charAt(0) != '0') {
                    // With one decimal digit already entered, only one zero fits.
                    numSb.append(numSb.indexOf(".") >= 0 && numSb.length() - numSb.indexOf(".") == 2 ? "0" : "00");
                }
                inputTv.setText(numSb);
            } else if (id == R.id.button_delete) {
                // On an empty buffer nothing is removed and the field is only rewritten.
                if (numSb.length() != 0) {
                    numSb.deleteCharAt(numSb.length() - 1);
                }
                inputTv.setText(numSb.toString());
            } else if (id == R.id.button_point) {
                if (numSb.length() != 0) {
                    int count = 0;
                    // Scans back over trailing digits to the first non-digit; if that is '.',
                    // count becomes 1. "12.3" stops at '.' and stays unchanged, while "12" reaches
                    // the start with count 0 and becomes "12."; an empty buffer becomes "0.".
                    for (int i = numSb.length() - 1; i >= 0; i--) {
                        if (numSb.charAt(i) == '.') {
                            count++;
                        }
                        if (numSb.charAt(i) < '0' || numSb.charAt(i) > '9') {
                            break;
                        }
                    }
                    if (count == 0) {
                        numSb.append(".");
                    }
                } else {
                    numSb.append("0.");
                }
                inputTv.setText(numSb.toString());
            } else if (id == R.id.confirmBtn) {
                if (listener != null) {
                    // The result is the current field's text, not numSb, so it follows a
                    // swapped-in field and may end in a bare point such as "12."; the dialog is
                    // dismissed even without a listener.
                    String s = inputTv.getText().toString();
                    listener.inputCallBack(s);
                }
                dismiss();
            }
        }
    };

    /**
     * Refuses input once two digits follow the last point. "1.25" has the point at index 1 and
     * length 4 > 3, so it returns false; "1.2" gives 3 > 3, false, so input is allowed. Buffers of
     * length 0 or 1 always pass.
     */
    private boolean checkPiont() {
        String s = numSb.toString();
        if (numSb.length() > 1) {
            if (s.contains(".")) {
                int index = s.lastIndexOf(".");
                // 小数点后已有两位时不再允许输入
                if (s.length() > index + 2) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-up events become keypad clicks, so each physical press is applied once.
        switch (event.getAction()) {
            case KeyEvent.ACTION_UP:
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_0:
                    case KeyEvent.KEYCODE_NUMPAD_0:
                        btn0.callOnClick();
                        break;
                    case KeyEvent.KEYCODE_1:
                    case KeyEvent.KEYCODE_NUMPAD_1:
                        btn1.callOnClick();
                        break;
                    case KeyEvent.KEYCODE_2:
                    case KeyEvent.KEYCODE_NUMPAD_2:
                        btn2.callOnClick();
                        break;
                    case KeyEvent.KEYCODE_3:
                    case KeyEvent.KEYCODE_NUMPAD_3:
                        btn3.callOnClick();
                        break;
                    case KeyEvent.KEYCODE_4:
                    case KeyEvent.KEYCODE_NUMPAD_4:
                        btn4.callOnClick();
                        break;
                    case KeyEvent.KEYCODE_5:
                    case KeyEvent.KEYCODE_NUMPAD_5:
                        btn5.callOnClick();
                        break;
                    case KeyEvent.KEYCODE_6:
                    case KeyEvent.KEYCODE_NUMPAD_6:
                        btn6.callOnClick();
                        break;
                    case KeyEvent.KEYCODE_7:
                    case KeyEvent.KEYCODE_NUMPAD_7:
                        btn7.callOnClick();
                        break;
                    case KeyEvent.KEYCODE_8:
                    case KeyEvent.KEYCODE_NUMPAD_8:
                        btn8.callOnClick();
                        break;
                    case KeyEvent.KEYCODE_9:
                    case KeyEvent.KEYCODE_NUMPAD_9:
                        btn9.callOnClick();
                        break;

                    case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        confirmBtn.callOnClick();
                        // Enter returns right after confirming, while every other key still
                        // reaches the default dispatch.
                        return false;
                    case KeyEvent.KEYCODE_FORWARD_DEL:
                    case KeyEvent.KEYCODE_DEL:
                        button_delete.callOnClick();
                        break;
                    case KeyEvent.KEYCODE_PERIOD:
                    case KeyEvent.KEYCODE_NUMPAD_DOT:
                        pointBtn.callOnClick();
                        break;
                }
                break;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Appends the tag to the buffer and compares the parsed value with maxNum; "12." plus "5"
     * parses as 12.5, and a value equal to the limit is allowed.
     */
    private boolean checkOverMaxNum(String tag) {
        String s = numSb.toString() + tag;
        BigDecimal bigDecimal = new BigDecimal(s);
        if (bigDecimal.doubleValue() > maxNum) {
            return true;
        }
        return false;
    }

    /**
     * Also run by the long press on delete.
     */
    public void clear() {
        numSb = numSb.delete(0, numSb.length());
        inputTv.setText(numSb.toString());
    }
}
