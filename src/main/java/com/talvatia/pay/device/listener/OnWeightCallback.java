package com.talvatia.pay.device.listener;

public interface OnWeightCallback {

    /**
     * @param value 重量数值，unit 为单位
     */
    void onWeightNotify(boolean success, String msg, double value, String unit, boolean isStable);

    void isBlanceCanUse(boolean isCan);

    /**
     * @param net  净重
     * @param pNet 皮重
     */
    void onWeightInfoNotify(boolean success, double net, double pNet, boolean isStable);
}
