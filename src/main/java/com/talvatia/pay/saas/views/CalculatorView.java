/*
 * Clicks from the inflated keys reach onClick, which either edits the expression buffer through
 * input or calls equalAction; equalAction replaces the buffer with the static calc result. Every
 * change then goes through changed, which updates the display and the listener. The display
 * TextView is set from outside with setShowTextView; until then only the listener sees the text.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.databinding.LayoutCalculatorBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount keypad of the quick cashier. Keys build an expression of amounts joined by + and *
 * (each amount with at most two decimals); = evaluates it, * before +, to an amount rounded to
 * two decimals. Each change is shown in the show TextView and sent to OnValueChangeListener.
 */
public class CalculatorView extends LinearLayout implements View.OnClickListener {
    private final LayoutCalculatorBinding binding;
    /**
     * Holds only digits, '.', '+' and '*'. input keeps it from starting with an operator or
     * holding two operators in a row, but it may end with one.
     */
    private final StringBuilder expr = new StringBuilder();
    private TextView showTextView;
    private OnValueChangeListener onValueChangeListener;

    public CalculatorView(Context context) {
        this(context, null);
    }

    public CalculatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutCalculatorBinding.inflate(LayoutInflater.from(context), this, true);
        // The 00 key is wired here as well; onClick feeds its click through input as two separate
        // zeros.
        View[] keys = {binding.button0, binding.button00, binding.button1, binding.button2, binding.button3,
                binding.button4, binding.button5, binding.button6, binding.button7, binding.button8, binding.button9,
                binding.buttonPoint, binding.buttonAdd, binding.buttonX, binding.buttonDelete, binding.buttonEqual};
        for (View key : keys) {
            key.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonEqual) {
            equalAction();
        } else if (v == binding.buttonDelete) {
            // Delete on an empty expression does nothing and sends no notice.
            if (expr.length() > 0) {
                expr.deleteCharAt(expr.length() - 1);
                changed();
            }
        } else if (v == binding.buttonAdd) {
            input('+');
        } else if (v == binding.buttonX) {
            input('*');
        } else if (v == binding.buttonPoint) {
            input('.');
        } else if (v == binding.button00) {
            // Each zero goes through its own check. On an empty operand the second zero replaces
            // the first, giving "0" rather than "00". After "0.1" only one zero fits, giving
            // "0.10".
            input('0');
            input('0');
        } else {
            View[] digits = {binding.button0, binding.button1, binding.button2, binding.button3, binding.button4,
                    binding.button5, binding.button6, binding.button7, binding.button8, binding.button9};
            for (int i = 0; i < digits.length; i++) {
                if (digits[i] == v) {
                    input((char) ('0' + i));
                }
            }
        }
    }

    /**
     * Adds one key to the expression; keys that would make it malformed are ignored, and a second
     * operator replaces the first.
     */
    void input(char c) {
        // The operand is the text after the last operator. With no operator, lastIndexOf gives -1,
        // so start is 0 and the operand is the whole expression.
        int start = Math.max(expr.lastIndexOf("+"), expr.lastIndexOf("*")) + 1;
        String operand = expr.substring(start);
        if (c == '+' || c == '*') {
            // An operator can't begin the expression.
            if (expr.length() == 0) {
                return;
            }
            // An empty operand means the expression ends in an operator. That operator is dropped,
            // so the new one replaces it: "3+" followed by * gives "3*".
            if (operand.isEmpty()) {
                expr.setLength(expr.length() - 1);
            }
        } else if (c == '.') {
            if (operand.contains(".")) {
                return;
            }
            // A point with no digit before it gets a leading zero: "2+" followed by . gives
            // "2+0.".
            if (operand.isEmpty()) {
                expr.append('0');
            }
        } else {
            int point = operand.indexOf('.');
            // Allows at most two decimals. For operand "1.25", point is 1 and length minus point
            // is 4 - 1 = 3, so a third decimal digit is refused.
            if (point >= 0 && operand.length() - point > 2) {
                return;
            }
            // A lone 0 is replaced by the new digit, so "0" followed by 7 gives "7" and no leading
            // zeros build up. "0." is not affected.
            if (operand.equals("0")) {
                expr.setLength(expr.length() - 1);
            }
        }
        expr.append(c);
        changed();
    }

    /**
     * Evaluates the expression (a trailing operator is dropped) and shows the result.
     */
    public void equalAction() {
        String input = expr.toString();
        // With no operator there is nothing to evaluate. A plain amount stays as typed, and the
        // listener gets no calc notice.
        if (!input.contains("+") && !input.contains("*")) {
            return;
        }
        // The result becomes the new expression, so further keys extend it: "1.5*2+3" becomes "6",
        // and then + and 1 give "6+1".
        expr.setLength(0);
        expr.append(calc(input));
        changed();
        if (onValueChangeListener != null) {
            // Sent after changed has already delivered the new text through onValueChange.
            onValueChangeListener.onValueCalcChagne();
        }
    }

    /**
     * Value of a sum of products such as "1.5*2+3" ("6"), rounded half up to two decimals, with no
     * trailing zeros.
     */
    public static String calc(String input) {
        BigDecimal sum = BigDecimal.ZERO;
        // split drops trailing empty strings, and empty terms or factors are skipped. A trailing
        // operator, as in "2*3+" or "2*", therefore has no effect.
        for (String term : input.split("\\+")) {
            if (term.isEmpty()) {
                continue;
            }
            // The product starts at one and the sum at zero, so each term is the product of its
            // own factors.
            BigDecimal product = BigDecimal.ONE;
            for (String factor : term.split("\\*")) {
                if (!factor.isEmpty()) {
                    product = product.multiply(new BigDecimal(factor));
                }
            }
            sum = sum.add(product);
        }
        // Rounding happens once, on the final sum, not on each product: "0.125*1" gives 0.13.
        // stripTrailingZeros then turns 2.50 into 2.5.
        BigDecimal result = sum.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // A zero sum always reads "0". toPlainString keeps a result like 100 from printing as
        // 1E+2, which is the form stripTrailingZeros gives it.
        return result.signum() == 0 ? "0" : result.toPlainString();
    }

    /**
     * Empties the expression and the display without notifying the listener, unlike changed.
     */
    public void clear() {
        expr.setLength(0);
        if (showTextView != null) {
            showTextView.setText("");
        }
    }

    /**
     * Pushes the current expression text, which may end in an operator, to the display and then to
     * the listener.
     */
    private void changed() {
        String value = expr.toString();
        if (showTextView != null) {
            showTextView.setText(value);
        }
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(value);
        }
    }

    public void setShowTextView(TextView showTextView) {
        this.showTextView = showTextView;
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    /**
     * onValueChange receives every new expression text. onValueCalcChagne fires only after = has
     * evaluated an expression.
     */
    public interface OnValueChangeListener {
        void onValueChange(String value);

        void onValueCalcChagne();
    }
}
