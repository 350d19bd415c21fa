/*
 * Drives a CalculatorView only through clicks on its own key views under Robolectric, then checks
 * the expression it writes into a separate TextView, the values it passes to its change listener,
 * and the static calc on plain strings. Each test starts from the fresh view, text view and empty
 * value list that setUp builds.
 */
package com.talvatia.pay.saas.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalculatorViewTest {
    private CalculatorView calculator;
    private TextView shown;
    /**
     * Collects every value the listener receives, in order; a test reads the last entry as the
     * result of pressing equals.
     */
    private final List<String> values = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        calculator = new CalculatorView(app);
        shown = new TextView(app);
        // The tests read the expression from this TextView, never from the calculator's own
        // fields.
        calculator.setShowTextView(shown);
        calculator.setOnValueChangeListener(new CalculatorView.OnValueChangeListener() {
            @Override
            public void onValueChange(String value) {
                values.add(value);
            }

            @Override
            public void onValueCalcChagne() {
            }
        });
    }

    /**
     * Clicks each key in the given order; every id must be a view inside the calculator, or
     * findViewById gives null and the click throws.
     */
    private void press(int... ids) {
        for (int id : ids) {
            calculator.findViewById(id).performClick();
        }
    }

    @Test
    public void multiplicationBeforeAddition() {
        // Checks precedence: 2+3*4 must give 2+12 = 14, not (2+3)*4 = 20.
        press(R.id.button_2, R.id.button_add, R.id.button_3, R.id.button_x, R.id.button_4);
        assertEquals("2+3*4", shown.getText().toString());
        press(R.id.button_equal);
        assertEquals("14", shown.getText().toString());
        assertEquals("14", values.get(values.size() - 1));
    }

    @Test
    public void decimalsRoundToCents() {
        press(R.id.button_1, R.id.button_point, R.id.button_2, R.id.button_5, R.id.button_5,
                R.id.button_x, R.id.button_3, R.id.button_equal);
        // The expected 3.75 is 1.25*3, so the third digit after the point must not have been
        // taken; 1.255*3 would be 3.765.
        assertEquals("3.75", shown.getText().toString());
        // 0.333 gives 0.33 and 0.125 gives 0.13, so the result has two places with a half rounded
        // up; in 2.5*4+ the trailing operator is dropped and 10 shows with no decimals.
        assertEquals("0.33", CalculatorView.calc("0.333*1"));
        assertEquals("0.13", CalculatorView.calc("0.125*1"));
        assertEquals("10", CalculatorView.calc("2.5*4+"));
    }

    @Test
    public void malformedKeysAreIgnoredOrReplaced() {
        // A leading + and 00 on an empty expression must leave nothing, +x keeps only the later *,
        // a point after an operator becomes 0., and the second point is dropped, so the text reads
        // 5*0.5.
        press(R.id.button_add, R.id.button_00, R.id.button_5, R.id.button_add, R.id.button_x, R.id.button_point,
                R.id.button_point, R.id.button_5);
        assertEquals("5*0.5", shown.getText().toString());
        // Four deletes from 5*0.5 remove 5, the point, 0 and * in turn, leaving 5.
        press(R.id.button_delete, R.id.button_delete, R.id.button_delete, R.id.button_delete);
        assertEquals("5", shown.getText().toString());
        press(R.id.button_equal);
        assertEquals("5", shown.getText().toString());
        calculator.clear();
        assertEquals("", shown.getText().toString());
    }
}
