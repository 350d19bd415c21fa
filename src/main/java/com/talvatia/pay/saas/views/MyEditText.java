/*
 * Adds one TextWatcher at construction, which passes the final text to the listener after each
 * change. The silent flag is raised only around setMyText's setText call and hides that update
 * from the listener. setText runs the watcher synchronously, so clearing the flag right after it
 * is enough.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports typed changes through OnTextChangeListener; text set by setMyText is not
 * reported.
 */
public class MyEditText extends AppCompatEditText {
    private OnTextChangeListener onTextChangeListener;
    /**
     * True only while setMyText's setText call runs.
     */
    private boolean silent;

    public MyEditText(Context context) {
        this(context, null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        // Passes the standard edit-text style attribute, so the widget keeps the normal EditText
        // look and behaviour.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged sees the whole text after each edit, so the listener receives
                // full strings, not the changed part.
                if (!silent && onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString());
                }
            }
        });
    }

    public void setMyText(String text) {
        silent = true;
        setText(text);
        silent = false;
        // Moves the cursor to the end only when the field has focus, so typing continues after the
        // new text. Null text skips this.
        if (text != null && isFocused()) {
            setSelection(length());
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String value);
    }
}
