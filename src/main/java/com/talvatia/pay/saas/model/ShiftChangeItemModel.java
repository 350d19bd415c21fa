/*
 * A detail row in a shift-change list holding a name, a value num and its total, typed by T: Long
 * for order counts and Double for amounts, per the field note. The constructor always marks the
 * row TYPE_ITEM_DETAIL. compareTo orders rows by num from largest to smallest, so sorting a list
 * puts the biggest value first.
 */
package com.talvatia.pay.saas.model;

public class ShiftChangeItemModel<T> extends ShiftChangeBaseItemModel implements Comparable<ShiftChangeItemModel<T>> {
    /**
     * 订单数
     */
    public static final int ORDER_TYPE = 1;
    /**
     * 金额
     */
    public static final int AMT_TYPE = 2;
    /**
     * 比率
     */
    public static final int RATE_TYPE = 3;
    public String name;
    public T num;               // 订单数(长整型)，金额(双精度)
    public T total;
    /**
     * One of ORDER_TYPE, AMT_TYPE or RATE_TYPE. It does not affect ordering, which depends only on
     * the runtime type of num.
     */
    public int modelType = ORDER_TYPE;//模型类型

    public ShiftChangeItemModel(String name, T num, T total, int modelType) {
        this.name = name;
        this.num = num;
        this.total = total;
        this.modelType = modelType;
        this.type = TYPE_ITEM_DETAIL;
    }

    // 按 num 降序排列
    @Override
    public int compareTo(ShiftChangeItemModel<T> o) {
        // Both rows must hold the same boxed type in num. Example: 12.5 against 3.0 gives 9.5,
        // which is above 0, so the method returns -1 and 12.5 sorts first.
        if (num instanceof Double) {
            if ((Double) num - (Double) o.num > 0) {
                return -1;
            } else if ((Double) num - (Double) o.num == 0) {
                return 0;
            } else if ((Double) num - (Double) o.num < 0) {
                return 1;
            }
        }
        // Same rule for counts. For example, 4 against 9 gives -5, which returns 1, so 9 sorts
        // ahead of 4.
        if (num instanceof Long) {
            if ((Long) num - (Long) o.num > 0) {
                return -1;
            } else if ((Long) num - (Long) o.num == 0) {
                return 0;
            } else if ((Long) num - (Long) o.num < 0) {
                return 1;
            }
        }
        // Reached when num is null, is neither Double nor Long, or is a Double NaN (all three
        // comparisons are false and NaN is not a Long). Such rows compare as equal.
        return 0;
    }


}
