/*
 * Picks the scale path for the device: models whose name contains "S2" use a ScalePresenter, and
 * all others use a DaHuaBalanceAction created in init. init must run before the other methods,
 * since most of them use the balance action without a null check. setOnWeightCallback should come
 * before startListener, because on the presenter path the stored callback is only handed over
 * there.
 */
package com.talvatia.pay.device.balance;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.talvatia.pay.device.balance.company.DaHuaBalanceAction;
import com.talvatia.pay.device.listener.OnWeightCallback;

import java.text.DecimalFormat;

public class WeightManager {
    private static WeightManager manager;

    private WeightManager() {
    }

    public static WeightManager getInstance() {
        if (manager == null) {
            synchronized (WeightManager.class) {
                manager = new WeightManager();
            }
        }
        return manager;
    }

    public void init(Context ctx) {
        this.context = ctx;
        // A plain substring test, so any model name with "S2" anywhere in it takes the presenter
        // path.
        if (Build.MODEL.contains("S2")) {
            isS2Device = true;
        } else {
            isS2Device = false;
        }
        loadBalanceWeight();
    }

    public void loadBalanceWeight() {
        blanceAction = new DaHuaBalanceAction(context);
    }

    /**
     * The callback is always stored, but it reaches the balance action only off the presenter
     * path; on that path startListener passes it on.
     */
    public void setOnWeightCallback(OnWeightCallback ca) {
        weightCallback = ca;
        if (isS2Device) {
            return;
        }
        if (blanceAction == null) {
            return;
        }
        blanceAction.setOnWeightCallback(ca);
    }

    public boolean checkWeightSerialPort() {
        return blanceAction.connectSerilPort();
    }

    public void checkWeightUsb(boolean isAdd, UsbDevice device) {
        if (isAdd) {
            blanceAction.setUsbDevice(device);
            blanceAction.open();
        } else {
            blanceAction.close();
        }
    }

    public void stopListener() {
    }

    public boolean isCanWork() {
        if (!blanceAction.isCanTask()) {
            return false;
        }
        return true;
    }

    public void startListener() {
        if (isS2Device) {
            if (scalePresenter == null) {
                scalePresenter = new ScalePresenter(context);
            }
            scalePresenter.setCallback(weightCallback);
        } else {
            try {
                blanceAction.startWeight();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Zero and tare act only once startListener has created the presenter; otherwise they do
     * nothing.
     */
    public void blanceClearToZero() {
        if (scalePresenter != null) {
            scalePresenter.zero();
        }
    }

    public void blanceTare() {
        if (scalePresenter != null) {
            scalePresenter.tare();
        }
    }

    public DaHuaBalanceAction getBlanceAction() {
        return blanceAction;
    }

    private DaHuaBalanceAction blanceAction;

    private ScalePresenter scalePresenter;

    private Context context;

    private OnWeightCallback weightCallback;

    private boolean isS2Device;

    /**
     * Each pattern gives fixed decimals; for example, 1.5 formats as "1.500" here and as "1.50"
     * with the two-decimal pattern.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.000");

    private DecimalFormat meonyFormat = new DecimalFormat("0.00");
}
