/*
 * Keeps a calculator-style amount expression in a StringBuilder and shows it in a TextView as keys
 * arrive. handleEvent turns digit, keypad, point, plus, delete and Enter keys into edits of that
 * buffer, and checkPiont limits each operand to two decimal places. equalAction evaluates the
 * expression through InfixToSuffix, shows the result rounded to two places and keeps it as the
 * start of the next expression. init must run first, because it creates the buffer and supplies
 * the view every other method writes to.
 */
package com.talvatia.pay.saas.manager;

import android.view.KeyEvent;
import android.widget.TextView;

import com.talvatia.pay.saas.utils.InfixToSuffix;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 键盘计算器
 */
public class KeyBroadInputManager {
    /**
     * One calculator shared by every caller; calling init again points it at another view and
     * discards the buffer.
     */
    private static KeyBroadInputManager instance;
    private TextView inputAmtTv;
    /**
     * Expression being typed, e.g. "12.5+3"; null until init runs.
     */
    private StringBuilder numSb;
    /**
     * True right after equalAction shows a result: a digit then starts a new number, while plus or
     * point clears the flag and continues from the result.
     */
    private boolean equals = false; //是否刚计算出结果
    private KeyBroadInputManager() {
    }

    public static synchronized KeyBroadInputManager getInstance() {
        if (instance == null) {
            instance = new KeyBroadInputManager();
        }
        return instance;
    }

    /**
     * Replaces the buffer with amt; clear() has blanked the view, and amt is not shown until the
     * next edit calls setAmount.
     */
    public void initNum(String amt) {
        clear();
        this.numSb.append(amt);
    }

    /**
     * Must run before any other method: it sets the view and a new empty buffer.
     */
    public void init(TextView showView) {
        this.inputAmtTv = showView;
        numSb = new StringBuilder();
    }

    // 处理 键盘事件
    public boolean handleEvent(KeyEvent keyEvent) {
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_0: {
                // A digit is taken after a result, or when the current operand has fewer than two
                // decimals.
                if (equals || checkPiont()) {
                    if (equals == true) {
                        numSb.delete(0, numSb.length());
                        equals = false;
                    }
                    // A zero that starts an operand becomes "0.": an empty buffer gives "0." and
                    // "12+" gives "12+0.".
                    if (numSb.length() == 0 || numSb.charAt(numSb.length() - 1) == '+' || numSb.charAt(numSb.length() - 1) == '*') {
                        numSb.append("0.");
                    } else {
                        numSb.append("0");
                    }
                    setAmount(numSb.toString());
                }
            }
            // Every branch returns false, so a key is never reported as consumed.
            return false;
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9: {
                if (equals || checkPiont()) {
                    if (equals == true) {
                        numSb.delete(0, numSb.length());
                        equals = false;
                    }

                    // KEYCODE_1 to KEYCODE_9 are consecutive, so the offset is the digit:
                    // KEYCODE_5 - KEYCODE_1 + 1 = 5.
                    numSb.append(keyEvent.getKeyCode() - KeyEvent.KEYCODE_1 + 1);
                    setAmount(numSb.toString());
                }
            }
            return false;
            case KeyEvent.KEYCODE_NUMPAD_0: {
                if (equals || checkPiont()) {
                    if (equals == true) {
                        numSb.delete(0, numSb.length());
                        equals = false;
                    }
                    if (numSb.length() == 0 || numSb.charAt(numSb.length() - 1) == '+' || numSb.charAt(numSb.length() - 1) == '*') {
                        numSb.append("0.");
                    } else {
                        numSb.append("0");
                    }
                    setAmount(numSb.toString());
                }
            }
            return false;
            case KeyEvent.KEYCODE_NUMPAD_1:
            case KeyEvent.KEYCODE_NUMPAD_2:
            case KeyEvent.KEYCODE_NUMPAD_3:
            case KeyEvent.KEYCODE_NUMPAD_4:
            case KeyEvent.KEYCODE_NUMPAD_5:
            case KeyEvent.KEYCODE_NUMPAD_6:
            case KeyEvent.KEYCODE_NUMPAD_7:
            case KeyEvent.KEYCODE_NUMPAD_8:
            case KeyEvent.KEYCODE_NUMPAD_9: {
                if (equals || checkPiont()) {
                    if (equals == true) {
                        numSb.delete(0, numSb.length());
                        equals = false;
                    }

                    // Keypad digit codes run on from KEYCODE_NUMPAD_0, so the difference is the
                    // digit itself.
                    numSb.append(keyEvent.getKeyCode() - KeyEvent.KEYCODE_NUMPAD_0);
                    setAmount(numSb.toString());
                }
            }
            return false;
            // TAB works as a second plus key. Clearing equals lets a shown result become the left
            // operand, so result "15" then plus gives "15+".
            case KeyEvent.KEYCODE_TAB:
            case KeyEvent.KEYCODE_NUMPAD_ADD:// 小键盘加号
                if (equals == true) {
                    equals = false;
                }
                if (numSb.length() != 0) {
                    // A plus is added only after a digit or '.', so repeated presses never give
                    // "++". A trailing '.' is completed, so "12." becomes "12.0+". An empty buffer
                    // ignores the key and leaves the display as it is.
                    if (!((numSb.charAt(numSb.length() - 1) < '0' || numSb.charAt(numSb.length() - 1) > '9') && numSb.charAt(numSb.length() - 1) != '.')) {
                        if (numSb.charAt(numSb.length() - 1) < '0' || numSb.charAt(numSb.length() - 1) > '9') {
                            //最后的位置不是数字
                        } else {
                            numSb = numSb.append("+");
                        }
                        if (numSb.charAt(numSb.length() - 1) == '.') {
                            numSb = numSb.append("0").append("+");
                        }
                    }
                    setAmount(numSb.toString());
                }
                return false;
            // Either delete key clears the whole expression, not one character.
            case KeyEvent.KEYCODE_FORWARD_DEL:
            case KeyEvent.KEYCODE_DEL:
                // 删除键 清空输入
                clear();
                return false;
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_ENTER:
                equalAction();
                return false;
            case KeyEvent.KEYCODE_PERIOD:
            case KeyEvent.KEYCODE_NUMPAD_DOT: {// 小键盘点
                if (equals == true) {
                    equals = false;
                }

                if (numSb.length() != 0) {
                    // Walks back over the current operand's digits; the first non-digit stops the
                    // scan and is counted if it is '.', so c is 1 exactly when the operand already
                    // has a point. Example: "12+3.4" stops at '.' with c = 1 and nothing is added;
                    // "12+3" stops at '+' with c = 0 and becomes "12+3.".
                    int c = 0;
                    for (int i = numSb.length() - 1; i >= 0; i--) {
                        if (numSb.charAt(i) == '.') {
                            c++;
                        }
                        if (numSb.charAt(i) >= '0' && numSb.charAt(i) <= '9') {
                        } else {
                            break;
                        }
                    }
                    if (c != 0) {
                        //有.
                    } else {
                        // A point right after an operator gets a leading zero, so "12+" becomes
                        // "12+0.".
                        if (numSb.charAt(numSb.length() - 1) == '+' || numSb.charAt(numSb.length() - 1) == '*') {
                            numSb = numSb.append("0.");
                        } else {
                            numSb = numSb.append(".");
                        }
                    }
                } else {
                    numSb = numSb.append("0.");
                }
                setAmount(numSb.toString());
            }
            return false;
            default: {

            }
            return false;
        }
    }

    //校验小数点
    private boolean checkPiont() {
        // Returns false once the operand after the last '+' or '*' has two digits after its point.
        // Example: "3.45" has its point at 1 and length 4 > 1 + 2, so it refuses; "3.4" passes.
        // Buffers of length 0 or 1, or ending in an operator, always pass.
        String amt = numSb.toString();
        if (numSb.length() > 1) {
            int addNum = numSb.lastIndexOf("+");
            int lastNum = numSb.lastIndexOf("*");
            // The later of the two operators marks where the current operand begins.
            if (addNum < lastNum) {
                addNum = lastNum;
            }
            if (addNum == numSb.length() - 1) {
                return true;
            }
            if (addNum != -1) {
                amt = numSb.substring(addNum + 1, numSb.length());


            }
            if (amt.contains(".")) {
                int p = amt.lastIndexOf(".");
                if (amt.length() > (p + 2)) {
                    //不能添加
                    return false;
                }
            }
        }
        return true;
    }

    //等号
    public void equalAction() {
        if (equals == true) {
            equals = false;
        }
        if (numSb.length() != 0) {
            // Drops one trailing '.' or '+', so "12+" is evaluated as "12" and "3." as "3".
            if (numSb.charAt(numSb.length() - 1) == '.' || numSb.charAt(numSb.length() - 1) == '+') {
                numSb.deleteCharAt(numSb.length() - 1);
            }

            // Evaluation runs only when the expression now ends in a digit; otherwise buffer and
            // display stay unchanged.
            if (numSb.charAt(numSb.length() - 1) >= '0' && numSb.charAt(numSb.length() - 1) <= '9') {
                equals = true;
                try {
                    String rs = InfixToSuffix.Cal(InfixToSuffix.Suffix(numSb));
                    int p = rs.indexOf('.');
                    // Rounds only when rs has a point with at least one character after it:
                    // "7.125" shows as "7.13" and "1.5" as "1.50", while "15" shows unchanged.
                    if ((rs.length() - 2) >= p && p != -1) {
                        //有小数
                        setAmount(new BigDecimal(rs).setScale(2, RoundingMode.HALF_UP).toPlainString());
                    } else {
                        setAmount(rs);
                    }
                    numSb = numSb.delete(0, numSb.length());
                    // The buffer is reloaded from the displayed text, so the rounded result
                    // becomes the left operand of the next expression.
                    numSb.append(inputAmtTv.getText().toString());
                } catch (Exception e) {
                    // Any evaluation failure shows "Error" and empties the buffer; equals stays
                    // true, so the next digit starts a new number.
                    setAmount("Error");
                    numSb = numSb.delete(0, numSb.length());
                }
            }
        }
    }

    // 清空金额
    public void clear() {
        if (equals == true) {
            equals = false;
        }
        this.numSb = this.numSb.delete(0, this.numSb.length());
        setAmount(this.numSb.toString());
    }

    public void clearData() {
    }

    // 设置显示金额
    private void setAmount(String value) {
        inputAmtTv.setText(value);
    }

    /**
     * Shows amt and makes it the buffer in one step; unlike initNum it leaves the equals flag
     * unchanged.
     */
    public void setValue(String amt) {
        inputAmtTv.setText(amt);
        numSb = numSb.delete(0, numSb.length());
        numSb.append(amt);
    }
}
