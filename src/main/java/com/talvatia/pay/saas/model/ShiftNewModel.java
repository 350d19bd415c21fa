/*
 * A shift statistics row with a name, count, amount and rate, plus optional original, per-piece
 * and discount prices. Each constructor fills one subset of these fields, and any field it skips
 * stays 0 (name stays null). compareTo orders rows by count from largest to smallest.
 */
package com.talvatia.pay.saas.model;

public class ShiftNewModel extends BaseModel implements Comparable<ShiftNewModel> {


    public String name;
    public long count;
    public long amt;
    public double rate;

    public long originalPrice;
    public long piecePrice;
    public long discountPrice;

    /**
     * Leaves the three price fields at 0.
     */
    public ShiftNewModel(String name, long count, long amt, double rate) {
        this.name = name;
        this.count = count;
        this.amt = amt;
        this.rate = rate;

    }

    /**
     * Only name and discountPrice are set, so count is 0 and the row sorts after every row with a
     * positive count.
     */
    public ShiftNewModel(String name, long discountPrice) {
        this.name = name;
        this.discountPrice = discountPrice;
    }


    /**
     * Rate and the three prices stay 0.
     */
    public ShiftNewModel(String name, long count, long amt) {
        this.name = name;
        this.count = count;
        this.amt = amt;
    }

    /**
     * Rate stays 0.
     */
    public ShiftNewModel(String name, long count, long amt, long originalPrice, long piecePrice, long discountPrice) {
        this.name = name;
        this.count = count;
        this.amt = amt;
        this.originalPrice = originalPrice;
        this.piecePrice = piecePrice;
        this.discountPrice = discountPrice;
    }


    /**
     * All fields start at their defaults: null name and zero numbers.
     */
    public ShiftNewModel() {
    }

    // 按 count 降序排列
    @Override
    public int compareTo(ShiftNewModel o) {
        // Example: counts 5 and 3 give a difference of 2, which is above 0, so the method returns
        // -1 and 5 sorts first. Equal counts return 0, and a stable sort such as List.sort keeps
        // such rows in their original order.
        if (Long.valueOf(count) - Long.valueOf(o.count) > 0) {
            return -1;
        } else if (Long.valueOf(count) - Long.valueOf(o.count) == 0) {
            return 0;
        } else if (Long.valueOf(count) - Long.valueOf(o.count) < 0) {
            return 1;
        }
        // The three branches above cover every long difference, so this return exists only for the
        // compiler.
        return 0;
    }


    /**
     * Each getter and setter reads or writes the public field of the same name directly.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getAmt() {
        return amt;
    }

    public void setAmt(long amt) {
        this.amt = amt;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }


    public long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public long getPiecePrice() {
        return piecePrice;
    }

    public void setPiecePrice(long piecePrice) {
        this.piecePrice = piecePrice;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }
}
