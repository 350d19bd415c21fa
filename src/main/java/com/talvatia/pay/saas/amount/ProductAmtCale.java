/*
 * Keeps a product's price, the percent of it to pay and the resulting discounted amount in step.
 * setProductAmt resets the percent to 100 and the amount to the price, and derives minPayAmt from
 * the cashier discount config. Setting the percent recomputes the amount through AmtHelps.preAmt,
 * and setting the amount recomputes the percent through AmtHelps.pctAmt, with each value keeping a
 * text form beside it. setProductAmt should run first, since until then minPayAmt is null and
 * productAmt is 0.
 */
package com.talvatia.pay.saas.amount;

import android.util.Log;

import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;

/**
 * 在商品原价以及商品优惠额 商品优惠百分比三者中 改变任意一个值
 * 都需要对另外两个值进行计算显示，计算方法统一在此类中定义
 */
public class ProductAmtCale {
    private BigDecimal productAmt = BigDecimal.ZERO;
    private BigDecimal discountPct;
    private BigDecimal discountAmt = BigDecimal.ZERO;
    private BigDecimal minPayAmt;

    //生成金额默认无小数点   输入金额默认有小数点 需要添加 /100 运算
    private String productAmtStr;
    private String discountPctStr;
    private String discountAmtStr;

    /**
     * 是否需要校验单品最多优惠金额
     */
    private boolean checkMaxAmt = false;


    public BigDecimal getProductAmt() {
        return productAmt;
    }

    public BigDecimal getDiscountPct() {
        return discountPct;
    }

    public BigDecimal getDiscountAmt() {
        return discountAmt;
    }

    public BigDecimal getMinPayAmt() {
        return minPayAmt;
    }

    public String getProductAmtStr() {
        return productAmtStr;
    }

    public String getDiscountPctStr() {
        return discountPctStr;
    }

    public String getDiscountAmtStr() {
        return discountAmtStr;
    }

    /**
     * 设置商品原价
     *
     * @param productAmt 商品原价
     */
    public void setProductAmt(BigDecimal productAmt) {
        this.productAmt = productAmt;
        productAmtStr = StringHelp.formatMoneyFen(productAmt.longValue());

        this.discountPct = BigDecimal.valueOf(100);
        this.discountAmt = productAmt;

        discountPctStr = "100";
        discountAmtStr = StringHelp.formatMoneyFen(this.productAmt.longValue());

        calcMinAmt();
    }

    /**
     * 重新计算 优惠金额
     */
    public void setDiscountPct(BigDecimal discountPct) {
        this.discountPct = discountPct;

        // doubleValue gives text such as "85.0", while setProductAmt writes "100".
        discountPctStr = "" + this.discountPct.doubleValue();
        updateDisAmt();
    }

    /**
     * 重新计算 优惠金额
     */
    public void setDiscountPctStr(String discountPctStr) {
        this.discountPctStr = discountPctStr.trim();
        this.discountPct = AmtHelps.strToBigDecimal(this.discountPctStr);
        updateDisAmt();
    }

    /**
     * 重新计算 优惠百分比
     */
    public void setDiscountAmt(BigDecimal discountAmt) {
        this.discountAmt = discountAmt;
        this.discountAmtStr = StringHelp.formatMoneyFen(discountAmt.longValue());
        updateDiscountPct();
    }

    /**
     * 重新计算 优惠百分比
     */
    public void setDiscountAmtStr(String discountAmtStr) {
        this.discountAmtStr = discountAmtStr.trim();
        // Typed text is scaled by 100, so "17.00" gives 1700.00, and against a price of 2000 the
        // percent becomes 85.0000.
        this.discountAmt = AmtHelps.strToAmt(this.discountAmtStr);
        updateDiscountPct();
    }

    private void updateDisAmt() {
        // Cut down to a whole number: a price of 2000 at 85 gives 1700.
        discountAmt = AmtHelps.preAmt(productAmt, discountPct);
        discountAmtStr = StringHelp.formatMoneyFen(discountAmt.longValue());
    }

    private void updateDiscountPct() {
        //防止除0异常
        if (productAmt.longValue() == 0) {
            discountPct = BigDecimal.valueOf(0);
        } else {
            discountPct = AmtHelps.pctAmt(productAmt, discountAmt).multiply(BigDecimal.valueOf(100));
        }
        // pctAmt returns a fraction, so it is scaled to whole percent here: 0.8498 becomes 84.98,
        // shown as "84.98".
        discountPctStr = "" + discountPct.doubleValue();
    }

    /**
     * 直接 显示在标题上 优惠%
     */
    private String minDiscountStr;

    public String getMinDiscountStr() {
        return minDiscountStr;
    }

    /**
     * 计算单品最小可支付金额 minPayAmt，只与商品原价有关
     */
    private void calcMinAmt() {

        // The lowest percent to pay, as a fraction, counts only when its state is on. At 0, the
        // percent bound allows the whole price off.
        BigDecimal minDiscountPct = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().getSingleLowestDis() / 100D);
        if (!SSAppConfig.getCashierDisConfig().isSingleLowestState()) {
            minDiscountPct = BigDecimal.valueOf(0D);
        } else {
            checkMaxAmt = true;
        }
        // The most the percent bound allows off: a price of 2000 with a lowest percent of 80 gives
        // 0.2 × 2000 = 400.
        BigDecimal amt01 = BigDecimal.valueOf(1).subtract(minDiscountPct).multiply(productAmt);
        Log.d("test", "-------" + SSAppConfig.getCashierDisConfig().getSingleLimitDis());
        BigDecimal maxDiscountAmt = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().getSingleLimitDis());
        // Without the cap state the cap is the whole price, so only the percent bound limits the
        // discount.
        if (!SSAppConfig.getCashierDisConfig().isSingleLimitState()) {
            maxDiscountAmt = productAmt;
        } else {
            checkMaxAmt = true;
        }

        // With a cap of 500, 400 may come off, minPayAmt is 1600 and the text is set from the
        // lowest percent. With a cap of 300, minPayAmt is 1700 and the text is null.
        BigDecimal amt = amt01.min(maxDiscountAmt);
        //定义的最小可支付 金额
        minPayAmt = (productAmt.subtract(amt));
        // The text is set only when the percentage bound is tighter, and it is cleared otherwise.
        if (maxDiscountAmt.longValue() > amt01.longValue()) {
            minDiscountStr = SSAppConfig.getCashierDisConfig().getSingleLowestDis() + "%";
        } else {
            minDiscountStr = null;
        }
    }

    /**
     * Turns true once either bound is on, and nothing in this class sets it back to false.
     */
    public boolean isCheckMaxAmt() {
        return checkMaxAmt;
    }

    /**
     * 返回 最大可优惠的 金额
     */
    public long getMaxDisAmt() {
        // Gives 2000 - 1600 = 400 in the example above. minPayAmt must already have been set.
        return productAmt.longValue() - minPayAmt.longValue();
    }

    /**
     * 返回 已经优惠的 金额
     */
    public long getDisAmt() {
        // Price minus the discounted amount, e.g. 2000 - 1700 = 300.
        return productAmt.longValue() - discountAmt.longValue();
    }
}
