/*
 * A statistics row with a name, an optional count, a value num and its total, typed by T: Long for
 * order counts and Double for amounts. It declares its own row-type constants. Neither constructor
 * sets type, so rows stay TYPE_STATIC unless a caller assigns another type. compareTo orders rows
 * by num from largest to smallest.
 */
package com.talvatia.pay.saas.model;

public class ShiftStatisticsItemModel<T> extends BaseModel implements Comparable<ShiftStatisticsItemModel<T>> {
    /**
     * 静态
     */
    public static final int TYPE_STATIC = 1;
    /**
     * 单条标题
     */
    public static final int TYPE_ITEM_TITLE = 2;
    /**
     * 单条详情
     */
    public static final int TYPE_ITEM_DETAIL = 3;
    public int type = TYPE_STATIC;
    public String name;
    /**
     * Set only by the four-argument constructor and otherwise 0. It plays no part in ordering.
     */
    public long count;
    public T num;               //  订单数(长整型)，金额(双精度)
    public T total;


    public ShiftStatisticsItemModel(String name, T num, T total) {
        this.name = name;
        this.num = num;
        this.total = total;
    }

    public ShiftStatisticsItemModel(String name, long count, T num, T total) {
        this.name = name;
        this.count = count;
        this.num = num;
        this.total = total;
    }

    // 按 num 降序排列
    @Override
    public int compareTo(ShiftStatisticsItemModel<T> o) {
        // Both rows must hold the same boxed type in num. Example: 8.0 against 2.5 gives 5.5,
        // which returns -1, so 8.0 sorts first.
        if (num instanceof Double) {
            if ((Double) num - (Double) o.num > 0) {
                return -1;
            } else if ((Double) num - (Double) o.num == 0) {
                return 0;
            } else if ((Double) num - (Double) o.num < 0) {
                return 1;
            }
        }
        // For counts, 2 against 7 gives -5, which returns 1, so 7 sorts ahead of 2.
        if (num instanceof Long) {
            if ((Long) num - (Long) o.num > 0) {
                return -1;
            } else if ((Long) num - (Long) o.num == 0) {
                return 0;
            } else if ((Long) num - (Long) o.num < 0) {
                return 1;
            }
        }
        // Rows whose num is null, of another type, or a Double NaN compare as equal.
        return 0;
    }


}
