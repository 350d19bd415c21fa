/*
 * Base for scale actions: it stores the BalanceConfig, an open-result callback and a weight
 * callback, and leaves starting and stopping the weight reading to subclasses. Subclasses report
 * through notifyOpen and notifyWeight, which only log when the matching callback is unset.
 */
package com.talvatia.pay.device.balance;

import android.content.Context;
import android.util.Log;

import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.saas.config.model.BalanceConfig;

/**
 * 电子秤抽象类
 */
public abstract class AbstractBlanceAction implements BaseAction<BalanceConfig, OnActionCallback> {
    public static final String TAG = "AbstractBlanceAction";
    protected Context context;
    protected BalanceConfig config;

    private OnActionCallback callback;

    private OnWeightCallback onWeightCallback;

    public AbstractBlanceAction(Context ctx) {
        this.context = ctx;
    }

    public AbstractBlanceAction() {

    }

    @Override
    public void setConfig(BalanceConfig config) {
        this.config = config;
    }

    @Override
    public BalanceConfig getConfig() {
        return config;
    }

    @Override
    public void setActionCallback(OnActionCallback callback) {
        this.callback = callback;
    }

    public void setOnWeightCallback(OnWeightCallback onWeightCallback) {
        this.onWeightCallback = onWeightCallback;
    }

    public abstract void startWeight() throws Exception;

    public abstract void stopWeight() throws Exception;

    /**
     * Splits the reading on single spaces after trimming: "1.250 kg" gives 1.25 and unit "kg",
     * "0.5" gives 0.5 with a null unit, and "1.2  kg" with two spaces gives an empty unit. If the
     * number fails to parse, the error is printed and 0 with a null unit is sent.
     */
    protected void notifyWeight(boolean success, String desc, String weight) {
        Log.d(TAG, "notifyWeight:" + success + " " + desc + "  " + weight);
        if (onWeightCallback != null) {
            String[] result = weight.trim().split(" ");
            double weightN = 0d;
            String weightU = null;
            try {
                weightN = Double.parseDouble(result[0]);
                if (result.length > 1) {
                    weightU = result[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            onWeightCallback.onWeightNotify(false, desc, weightN, weightU, true);
        }

    }

    protected void notifyOpen(boolean success, String desc) {
        Log.d(TAG, "notifyOpen " + success + " " + desc);
        if (callback != null)
            callback.onOpenResult(success, desc);
    }
}
