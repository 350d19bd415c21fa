/*
 * Accumulates a dine-in table count and amount; reset zeroes both before a new tally.
 */
package com.talvatia.pay.saas.model;

/**
 * 餐台统计
 */
public class DeskStatisData {
    // 就餐桌数、金额
    public long count;
    public long amt;

    public void reset() {
        count = 0;
        amt = 0;
    }
}
