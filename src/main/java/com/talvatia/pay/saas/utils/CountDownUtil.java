/*
 * Wraps Android's CountDownTimer and forwards each tick and the final finish to a listener given
 * at construction. A null listener makes the timer run silently.
 */
package com.talvatia.pay.saas.utils;

import android.os.CountDownTimer;

/**
 * Countdown reporting each tick and the end to a listener.
 */
public class CountDownUtil extends CountDownTimer {
    private final CountDownListener listener;

    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public CountDownUtil(long millisInFuture, long countDownInterval, CountDownListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The listener may be null; ticks are then dropped.
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
