package com.talvatia.pay.saas.config.model;

/**
 * The cashier's discount limits, from the shop settings (GET_SETTING_CONFIG "cashierDis"):
 * limitDis / singleLimitDis are the largest discount amounts (fen) for an order / one item,
 * lowestDis / singleLowestDis the lowest discount rates (percent); each applies when its state
 * is on.
 */
public class CashierDisConfig extends BaseConfig {
    private boolean limitState;
    private long limitDis;
    private boolean lowestState;
    private double lowestDis;
    private boolean singleLimitState;
    private long singleLimitDis;
    private boolean singleLowestState;
    private double singleLowestDis;

    public void setData(CashierDisConfig config) {
        limitState = config.limitState;
        limitDis = config.limitDis;
        lowestState = config.lowestState;
        lowestDis = config.lowestDis;
        singleLimitState = config.singleLimitState;
        singleLimitDis = config.singleLimitDis;
        singleLowestState = config.singleLowestState;
        singleLowestDis = config.singleLowestDis;
    }

    public boolean isLimitState() {
        return limitState;
    }

    public long getLimitDis() {
        return limitDis;
    }

    public boolean isLowestState() {
        return lowestState;
    }

    public double getLowestDis() {
        return lowestDis;
    }

    public boolean isSingleLimitState() {
        return singleLimitState;
    }

    public long getSingleLimitDis() {
        return singleLimitDis;
    }

    public boolean isSingleLowestState() {
        return singleLowestState;
    }

    public double getSingleLowestDis() {
        return singleLowestDis;
    }
}
