/*
 * Shows a success message whose confirm button, or an optional countdown, reports completion to an
 * OnSuccessListener. Callers chain setCountDown, setIcon, setDesc and setOnSuccessListener before
 * the dialog is created, because onCreate reads those fields once to fill the views and start the
 * timer. Neither the button nor the timer dismisses the dialog; the listener receives it and
 * decides.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.StringResHelper;

/**
 * 成功提示框
 */
public class SuccessCountDownDialog extends FyBaseDialog implements View.OnClickListener {

    TextView descTv;
    ImageView iconIv;
    Button submitTxt;
    Context context;

    int icon = 0;
    String desc = "";
    private boolean isCountDown = false;
    private Long millisInFuture;

    /**
     * Toggles between 2 and 1 on each 500 ms tick, so the button label is rewritten only on every
     * other tick, about once a second.
     */
    int countTemp = 2;

    private CountDownTimer countDownTimer;

    public SuccessCountDownDialog(Context context) {
        super(context, R.style.fullDialog);
        this.context = context;
    }

    public SuccessCountDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected SuccessCountDownDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * 设置倒计时自动完成的时长，单位毫秒
     */
    public SuccessCountDownDialog setCountDown(String time) {
        // Null or empty text turns the countdown off; otherwise the text must be whole
        // milliseconds, or Long.parseLong throws NumberFormatException. It only takes effect if
        // called before onCreate.
        if (TextUtils.isEmpty(time)) {
            isCountDown = false;
            return this;
        }

        millisInFuture = Long.parseLong(time);
        isCountDown = true;
        return this;
    }

    public SuccessCountDownDialog setIcon(int res) {
        this.icon = res;
        return this;
    }

    public SuccessCountDownDialog setDesc(String desc) {
        this.desc = desc;
        return this;
    }


    public interface OnSuccessListener {
        void OnSuccess(Dialog dialog);
    }

    public OnSuccessListener onSuccessListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_success_dialog);
        setCanceledOnTouchOutside(false);
        initViews();
        setDatas();
    }


    private void initViews() {
        submitTxt = findViewById(R.id.submitTxt);
        descTv = findViewById(R.id.desc);
        iconIv = findViewById(R.id.icon);

        submitTxt.setOnClickListener(this);
    }

    private void setDatas() {
        setCountDown(isCountDown);
        // An empty desc or a zero icon leaves the layout's own text or image in place.
        if (!"".equals(desc)) {
            descTv.setText(desc);
        }
        if (icon != 0) {
            iconIv.setBackground(context.getResources().getDrawable(icon));
        }
    }

    private void setCountDown(boolean isCountDown) {
        if (isCountDown) {
            countDownTimer = new CountDownTimer(millisInFuture, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (countTemp == 2) {
                        // Example: with 2980 ms left, 2980 / 1000.0 rounds to 3, so the label ends
                        // with "(3s)".
                        submitTxt.setText(StringResHelper.getString(R.string.complete) + "(" + String.format("%ds", Math.round(millisUntilFinished / 1000.0)) + ")");
                        countTemp--;
                    } else {
                        countTemp++;
                    }
                }

                @Override
                public void onFinish() {
                    // Resets the toggle and reports success automatically once time runs out.
                    countTemp = 2;
                    if (onSuccessListener != null) {
                        onSuccessListener.OnSuccess(SuccessCountDownDialog.this);
                    }
                }
            }.start();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitTxt) {
            if (countDownTimer != null) {
                // Cancelling first keeps onFinish from reporting success a second time after a
                // tap.
                countDownTimer.cancel();
            }
            if (onSuccessListener != null) {
                onSuccessListener.OnSuccess(this);
            }
        }
    }

    public SuccessCountDownDialog setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
        return this;
    }

    @Override
    public void dismiss() {
        // Exceptions from dismissing are printed and not rethrown.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
