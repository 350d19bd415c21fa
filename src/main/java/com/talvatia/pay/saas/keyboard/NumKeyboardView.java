/*
 * A numeric keypad view that turns key presses into edits of a NumKeyWork buffer and echoes the
 * result. initView inflates the key layout once and registers this view as the click listener for
 * every TextView key and for the delete control. setListenerTextView then binds the target
 * TextView, copies its text into the buffer and loads the bounds. initView must run first, because
 * confirmState uses the confirm views it looks up. Every click except confirm updates the buffer,
 * writes it to the bound TextView and reports it to the listener.
 */
package com.talvatia.pay.saas.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.R;

import java.util.ArrayList;
import java.util.List;

public class NumKeyboardView extends ConstraintLayout implements View.OnClickListener {

    NumKeyWork numKeyWork = new NumKeyWork();
    View contentView;
    View confirm;
    View conifrmEmpty1, conifrmEmpty2, delIv;
    TextView listenerTextView;
    OnKeyboardListener onKeyboardListener;
    PopupWindow popupWindow;
    /**
     * Read by initView, so it must be set before that call; a value of 1 hides the numRight view.
     */
    int inputType = 0;

    /**
     * Every TextView key found in the inflated layout; a non-empty list also shows that inflation
     * has already happened.
     */
    List<TextView> viewList = new ArrayList<>(12);

    public NumKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public NumKeyboardView(Context context) {
        this(context, null);
    }

    public NumKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public KeyboardConfig getConfig() {
        return numKeyWork.config;
    }

    public void setConfig(KeyboardConfig config) {
        numKeyWork.config = config;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setListenerTextView(TextView tv, OnKeyboardListener onKeyboardListener) {
        this.listenerTextView = tv;
        this.onKeyboardListener = onKeyboardListener;
        if (tv != null) {
            // The buffer starts from the shown text, so keys edit the existing value.
            this.numKeyWork.text = new StringBuffer(tv.getText());
            // While the first key is set to replace the text, the whole text is shown green.
            if (numKeyWork.config.isFirstInputClear()) {
                SpannableString spannableString = new SpannableString(tv.getText());
                ForegroundColorSpan color = new ForegroundColorSpan(Color.GREEN);
                spannableString.setSpan(color, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv.setText(spannableString);
            }
        }
        confirmState();
        // Bounds are read here, so call updateMinMax after changing them on the config later.
        numKeyWork.initMinMax();
    }

    public void updateMinMax() {
        if (numKeyWork != null) {
            numKeyWork.initMinMax();
        }
    }

    public void setInputType(int type) {
        inputType = type;
    }


    public void initView() {

        // Prevents the layout from being inflated twice.
        if (viewList.size() > 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());

        ConstraintLayout mRootView = (ConstraintLayout) inflater.inflate(R.layout.keyboard_num_layout, this);

        loadViews(mRootView);


        contentView = mRootView.findViewById(R.id.contentView);
        confirm = mRootView.findViewById(R.id.confirm);
        conifrmEmpty1 = mRootView.findViewById(R.id.conifrmEmpty1);
        conifrmEmpty2 = mRootView.findViewById(R.id.conifrmEmpty2);
        delIv = mRootView.findViewById(R.id.delIv);
        // loadViews registers only TextViews, so the delete control is registered here as well.
        delIv.setOnClickListener(this);
        setBackgroundResource(R.drawable.keyboard_line_bg);

        if (inputType == 1) {
            View numberRight = mRootView.findViewById(R.id.numRight);
            numberRight.setVisibility(INVISIBLE);
        }
    }


    /**
     * Walks the view tree depth first, so keys nested in groups are collected too; a key's
     * displayed text is what gets typed.
     */
    private void loadViews(ViewGroup mRootView) {
        for (int i = 0; i < mRootView.getChildCount(); i++) {
            View v = mRootView.getChildAt(i);
            if (v instanceof ViewGroup) {
                loadViews((ViewGroup) v);
            } else if (v instanceof TextView) {
                viewList.add((TextView) v);
                v.setOnClickListener(this);
            }
        }
    }

    private void confirmState() {

        if (numKeyWork.config.isShowConfirm()) {
            confirm.setVisibility(VISIBLE);
        } else {
            confirm.setVisibility(GONE);
        }
        conifrmEmpty1.setVisibility(confirm.getVisibility());
        conifrmEmpty2.setVisibility(confirm.getVisibility());
    }


    @Override
    public void onClick(View v) {
        // Confirm returns before notifyValue, so it changes neither the buffer nor the bound text.
        if (R.id.confirm == v.getId()) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            return;
        }


        if (R.id.clear == v.getId()) {
            numKeyWork.reset();
        } else if (R.id.delIv == v.getId()) {
            numKeyWork.delete();
        } else {
            String keyStr = ((TextView) v).getText().toString();
            // The point callback fires before applyText, so it runs even when the point is then
            // refused.
            if (numKeyWork.isApplyPoint(keyStr)) {
                if (onKeyboardListener != null) {
                    onKeyboardListener.onKeyboardPoint(listenerTextView);
                }
            }
            numKeyWork.applyText(keyStr);
        }
        // Runs after clear and delete as well as after ordinary keys.
        notifyValue();
    }


    private void notifyValue() {
        String text = getValue();
        if (listenerTextView != null) {
            listenerTextView.setText(text);
        }
        if (onKeyboardListener != null) {
            onKeyboardListener.onKeyboardValueChange(listenerTextView, text);
        }
    }

    public String getValue() {
        String text = numKeyWork.text.toString();
        return text;
    }

    /**
     * Unlike the clear key, this does not update the bound TextView or notify the listener.
     */
    public void clear() {
        numKeyWork.reset();
    }
}
