/*
 * A lazily created singleton, guarded by a synchronized getter, that keeps the Context passed to
 * init in a field. init has to be called before any of its code reads that context.
 */
package com.talvatia.pay.dialog.manager;

import android.content.Context;

import com.talvatia.pay.dialog.models.OrderPayResultModel;

public class FloatWindowManager {
    private static final String TAG = "FloatWindowManager";

    private static FloatWindowManager instance;
    private Context context;

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void showOrderPayResult(OrderPayResultModel orderPayResultModel) {
    }
}
