/*
 * Builds six bordered TextViews in a centred row and lays a full-size EditText over them. The
 * EditText's text, background and cursor are transparent, so taps and keyboard input go to it
 * while only the boxes show digits. After every edit, the watcher copies character i into box i
 * and blanks the remaining boxes. Once the text reaches six characters it passes the whole code to
 * the listener. The boxes only display; the EditText holds the code.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of boxes for an SMS code, one digit each. The digits are typed into one hidden field
 * (mEditText) laid over the boxes; when every box is filled the code goes to Listener.
 */
public class VerificationCodeInput extends FrameLayout {
    private static final int BOX_COUNT = 6;
    /**
     * Public so callers can read, clear or focus the actual input.
     */
    public final EditText mEditText;
    private final TextView[] boxes = new TextView[BOX_COUNT];
    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density converts dp to pixels: at 2.0 each box is 88×96 px with 8 px side margins and a
        // 2 px border.
        float d = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < BOX_COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            // A single-argument setTextSize is in sp.
            box.setTextSize(22);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) d, Color.GRAY);
            border.setCornerRadius(4 * d);
            box.setBackground(border);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (44 * d), (int) (48 * d));
            lp.setMargins((int) (4 * d), 0, (int) (4 * d), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        // Added before the EditText, so in FrameLayout order the EditText is drawn above it and
        // receives the touches.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the text at six characters; longer pasted input is cut to the first six.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text keeps digits from showing twice, in the field and in the boxes.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Walks all six boxes so a deletion empties the trailing ones: "123" fills boxes
                // 0–2 and clears 3–5.
                for (int i = 0; i < BOX_COUNT; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires each time an edit leaves exactly six characters, including when the last
                // digit is replaced after completion; without a listener nothing happens.
                if (s.length() == BOX_COUNT && listener != null) {
                    listener.onComplete(s.toString());
                }
            }
        });
        // MATCH_PARENT makes the field cover the whole box row.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onComplete(String content);
    }
}
