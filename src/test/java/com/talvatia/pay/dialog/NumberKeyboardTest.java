/*
 * Drives the custom number keyboard under Robolectric by clicking its grid cells and buttons, then
 * checks the text it produces. The cases are an amount field capped at two decimals, the
 * stock-check calculator's sum, the bubble variant's window, and the infix-to-postfix evaluator on
 * its own. The press helper builds the keyboard's popup view and clicks grid positions, so each
 * test only picks a scene and a key string.
 */
package com.talvatia.pay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.MyNumberDialog;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.InfixToSuffix;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Input rules of the number keyboard: amount decimals and the stock-check calculator. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberKeyboardTest {
    /**
     * Digits 1-9 in grid order: a digit's index here is its grid position, so '1' is 0 and '9' is
     * 8.
     */
    private static final String KEYS = "123456789";
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Initialised in each test before any dialog is built.
        I18nUtils.init(activity);
    }

    /** Presses grid keys ("1"-"9" at 0-8, "0", "00", "." at 9-11) on the keyboard's view. */
    private View press(KeyBoardDialog dialog, String keys) {
        // The popup's content view holds both the grid and the operator buttons the stock-check
        // test clicks.
        View root = dialog.creat(KeyBoardDialogType.POP).getMyPopupWindow().getContentView();
        GridView grid = root.findViewById(R.id.gv_keyboard);
        for (char c : keys.toCharArray()) {
            // '.' and '0' have fixed cells outside KEYS, and the "00" cell at 10 is never pressed.
            // For "12.345" the positions are 0, 1, 11, 2, 3, 4.
            int pos = c == '.' ? 11 : c == '0' ? 9 : KEYS.indexOf(c);
            grid.performItemClick(null, pos, pos);
        }
        return root;
    }

    @Test
    public void amountInputKeepsTwoDecimals() {
        EditText amount = new EditText(activity);
        press(new KeyBoardDialog(activity, amount, SceneType.AMT_INPUT), "12.345");
        // The last key, 5, is dropped because two digits already follow the point.
        assertEquals("12.34", amount.getText().toString());
    }

    @Test
    public void stockCheckEvaluatesExpression() {
        // No field is passed, so the calculator's result is read back from the dialog.
        KeyBoardDialog dialog = new KeyBoardDialog(activity, null, SceneType.STOCK_CHECK);
        View root = press(dialog, "1.5");
        root.findViewById(R.id.btn_add).performClick();
        press(dialog, "2");
        root.findViewById(R.id.btn_equal).performClick();
        // 1.5 + 2 is shown with three decimals.
        assertEquals("3.500", dialog.getSecondTitleLeftBottomNum());
    }

    @Test
    public void bubbleKeyboardShowsAtItsField() {
        EditText amount = new EditText(activity);
        // The field is placed in the activity's content before the bubble is shown at it.
        activity.setContentView(amount);
        MyNumberDialog dialog = new MyNumberDialog(activity).setEtCurrentShow(amount).creat(KeyBoardDialogType.POP_BUBBLE).show();
        assertTrue(dialog.getBubbleWindow().isShowing());
    }

    @Test
    public void infixToSuffixKeepsPrecedence() {
        // × binds tighter than +: 3×4 is taken first, then 2+12 = 14.
        assertEquals("14", InfixToSuffix.Cal(InfixToSuffix.Suffix(new StringBuilder("2+3×4"))));
        // A parenthesised negative operand: -3 + 5 = 2.
        assertEquals("2", InfixToSuffix.Cal(InfixToSuffix.Suffix(new StringBuilder("(-3)+5"))));
        // Division results carry ten decimal places.
        assertEquals("0.3333333333", InfixToSuffix.Cal(InfixToSuffix.Suffix(new StringBuilder("1/3"))));
    }
}
