/*
 * A non-cancelable, centered dialog that counts down 60 seconds in one-second steps and shows the
 * remaining seconds through a format string resource. The two-argument constructor builds the
 * window and content view; the hint constructor then formats the first text and starts
 * CountDownUtil, so counting begins at construction rather than at show. Each tick refreshes the
 * text and is forwarded to an optional listener; at the end, the dialog dismisses itself and
 * forwards onFinish. Detaching from the window cancels the timer.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.CountDownUtil;

public class CountDownDialog extends BaseDialog implements CountDownUtil.CountDownListener {

    private TextView tvCountdown;
    private long DURATION = 60 * 1000;
    private final long INTERVAL = 1000;
    /**
     * Default hint format resource, used when the constructor gets a non-positive id; it takes the
     * remaining seconds as its argument.
     */
    private long hintResId = 2131758791L;

    private CountDownUtil timerCountDown;

    private CountDownUtil.CountDownListener countDownListener;

    public CountDownDialog(Context context, long hintResId) {
        this(context, R.style.customDialog);
        if (hintResId > 0) {
            this.hintResId = hintResId;
        }
        tvCountdown = findViewById(R.id.tv_countdown);
        // The first text shows the full duration, 60000 / 1000 = 60 seconds.
        tvCountdown.setText(context.getString((int) this.hintResId, "" + DURATION / 1000));
        timerCountDown = new CountDownUtil(DURATION, INTERVAL, this);
        timerCountDown.start();
    }

    public void setCountDownListener(CountDownUtil.CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public CountDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 90% of ViewHelps.widthPs, and height wraps the content.
        lp.width = (int) (ViewHelps.widthPs * 0.9);//宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度

        getWindow().setAttributes(lp);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_answer_countdown, null);
        setContentView(v);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer when the window goes away, so no ticks reach a detached view.
        if (timerCountDown != null) {
            timerCountDown.cancel();
        }
    }

    /**
     * Only affects text from the next tick onward.
     */
    public void setHint(int hintResId) {
        this.hintResId = hintResId;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (getContext() != null) {
            // Integer division floors the seconds, e.g. 59400 ms remaining shows 59.
            tvCountdown.setText(getContext().getString((int) hintResId, "" + millisUntilFinished / 1000));
        }
        if (countDownListener != null) {
            countDownListener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed before the listener's onFinish runs.
        dismiss();
        if (countDownListener != null) {
            countDownListener.onFinish();
        }
    }
}
