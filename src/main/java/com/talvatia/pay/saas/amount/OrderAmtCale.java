/*
 * Keeps the running amounts of one checkout order as BigDecimal values with paired display
 * strings: the order total split into a discountable and a non-discountable part, the payable
 * amount, a first and an optional second payment method with their shares, and the received amount
 * and change. Each setter writes its own field and then re-derives the dependent ones in a fixed
 * order: usually the discount percentage first, then the received amount (reset to the payable
 * amount with zero change), then the two-method split through updatePayType. setOrderAmt has to
 * run first, because many methods read orderAmt, payAmt or canDisOrderAmt without a null check.
 * Item discounts are applied unit by unit to the payable amount and stored as per-row shares in
 * selectDiscountList. Voucher payment discounts are shared out in payTypeDiscountList against
 * groupBeforPayAmt, the payable amount saved before any voucher.
 */
package com.talvatia.pay.saas.amount;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单金额计算工具
 */
public class OrderAmtCale {


    /**
     * Prefix for the XLog line written by calcPayDiscountList.
     */
    private static final String TAG = "OrderAmtCale";
    /**
     * 订单总金额
     */
    private BigDecimal orderAmt;
    private String orderAmtStr;//订单金额 展示

    /**
     * 可参与优惠金额
     */
    private BigDecimal canDisOrderAmt;

    //不参与折扣金额
    private BigDecimal noCanDisOrderAmt;

    /**
     * Set only by setDiscountList. It is true when item discounts are selected and
     * noCanDisOrderAmt is nonzero; item discounts then work on canDisOrderAmt alone, the
     * non-discountable part is added back afterwards, and updateDiscountPct measures the
     * percentage against the discountable part only.
     */
    private boolean useAddNotDisAmt = false;//当不参与打折金额不为0 + 不参与打折金额 + 参与打折金额折扣后

    /**
     * 应支付金额
     */
    private BigDecimal payAmt;// 支付金额
    private String payAmtStr;//支付金额 展示

    /**
     * Snapshot of payAmt taken by setOrderAmt, setPayAmt, setPayAmtStr, setDiscountPct,
     * setDiscountPctStr and setPayType(String). calcPayDiscountList restores payAmt from it so
     * each voucher selection starts from the pre-voucher amount, and isCanAddDisItem compares
     * voucher face totals against it.
     */
    private BigDecimal groupBeforPayAmt;//团购前的支付金额

    private String payType;//第一个支付方式
    private String extPayType;//第二个支付方式 可以为空


    private BigDecimal firstPayAmt;//第一个支付方式金额
    private BigDecimal secondPayAmt;//第二个支付方式金额


    private String firstPayAmtStr = "";//第一个支付方式金额
    private String secondPayAmtStr = "";//第二个支付方式金额

    /**
     * Holds 100 after setOrderAmt, the value passed to setDiscountPct or parsed by
     * setDiscountPctStr, and a fraction such as 0.9000 after updateDiscountPct; only
     * updateDiscountPct multiplies by 100 for the display string.
     */
    private BigDecimal discountPct;//手动折扣
    private String discountPctStr;//手动折扣 展示用

    /**
     * updateInAmt overwrites this with payAmt, and most amount setters call it, so a hand-entered
     * value lasts only until the next amount change.
     */
    private BigDecimal inAmt;//收款金额 ---》可进行手动编辑 （跟现金支付方式相关）
    private String inAmtStr;//收款金额 展示

    /**
     * Computed as inAmt minus payAmt with no clamping, so it is negative when less than the
     * payable amount is received.
     */
    private BigDecimal changeAmt;//找零金额
    private String changeAmtStr;//找零金额 展示

    /**
     * 计算毫厘
     * 如果为true 则需要自动清理掉毫厘
     */
    private boolean autoClearZero = false;
    /**
     * Most amount setters reset this to zero; only setPayAmtStr with clearZero true leaves it as
     * it is.
     */
    private BigDecimal clearZeroAmt = BigDecimal.ZERO;// 清理毫厘金额

    /**
     * 单品折扣
     */
    private List<DiscountItemModel> selectDiscountList = new ArrayList<>();
    /**
     * Voucher rows with a positive count for the payment method being checked; calcPayDiscountList
     * writes each row's calcDisAmt share.
     */
    private List<DiscountItemModel> payTypeDiscountList = new ArrayList<>();

    /**
     * Derived by calcMinAmt from orderAmt and the cashier discount config; it stays null until
     * setOrderAmt has run.
     */
    private BigDecimal minPayAmt;//最低支付金额
    /**
     * Set true by calcMinAmt whenever the config limit state is on; no method here sets it back to
     * false.
     */
    private boolean checkMaxAmt = false;//是否存在 最优惠限制

    public void setAutoClearZero(boolean autoClearZero) {
        this.autoClearZero = autoClearZero;
    }

    public boolean isAutoClearZero() {
        return autoClearZero;
    }

    public BigDecimal getMinPayAmt() {
        return minPayAmt;
    }

    public BigDecimal getOrderAmt() {
        return orderAmt;
    }

    public String getOrderAmtStr() {
        return orderAmtStr;
    }

    public BigDecimal getCanDisOrderAmt() {
        return canDisOrderAmt;
    }

    public BigDecimal getNoCanDisOrderAmt() {
        return noCanDisOrderAmt;
    }


    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public String getPayAmtStr() {
        return payAmtStr;
    }


    public BigDecimal getGroupBeforPayAmt() {
        return groupBeforPayAmt;
    }

    public BigDecimal getDiscountPct() {
        return discountPct;
    }

    public String getDiscountPctStr() {
        return discountPctStr;
    }


    public BigDecimal getInAmt() {
        return inAmt;
    }

    public String getInAmtStr() {
        return inAmtStr;
    }

    public BigDecimal getChangeAmt() {
        return changeAmt;
    }

    public String getChangeAmtStr() {
        return changeAmtStr;
    }

    public String getPayType() {
        return payType;
    }

    public String getExtPayType() {
        return extPayType;
    }


    public String getFirstPayAmtStr() {
        return firstPayAmtStr;
    }

    public String getSecondPayAmtStr() {
        return secondPayAmtStr;
    }

    /**
     * Replaces null with zero so callers get a number even before updatePayType has run.
     */
    public BigDecimal getFirstPayAmt() {
        if (null == firstPayAmt)
            firstPayAmt = BigDecimal.ZERO;
        return firstPayAmt;
    }

    public BigDecimal getSecondPayAmt() {
        if (null == secondPayAmt)
            secondPayAmt = BigDecimal.ZERO;
        return secondPayAmt;
    }


    public List<DiscountItemModel> getSelectDiscountList() {
        return selectDiscountList;
    }

    public List<DiscountItemModel> getPayTypeDiscountList() {
        return payTypeDiscountList;
    }


    /**
     * Needs orderAmt to be set already. Resets selected item discount counts, drops both payment
     * methods, then re-runs the one-argument setOrderAmt with the current total, so the whole
     * order becomes discountable with a zero non-discountable part; the zero payAmt written here
     * is replaced there.
     */
    public void resetAmt() {
        clearDiscountItems();
        this.payType = this.extPayType = null;
        this.payAmt = this.secondPayAmt = BigDecimal.ZERO;
        this.secondPayAmtStr = this.payAmtStr = "0";
        setOrderAmt(orderAmt.longValue());
    }

    /**
     * The whole amount counts as discountable and the non-discountable part is zero.
     */
    public void setOrderAmt(long oAmt) {
        setOrderAmt(oAmt, oAmt, 0);
    }

    /**
     * Example: setOrderAmt(10000, 8000, 2000) leaves payAmt, inAmt and groupBeforPayAmt at 10000,
     * the percentage at 100, change at 0, and firstPayAmt at 10000 when no second method is set.
     */
    public void setOrderAmt(long oAmt, long coAmt, long ncoAmt) {
        this.orderAmt = this.payAmt = BigDecimal.valueOf(oAmt);
        this.canDisOrderAmt = BigDecimal.valueOf(coAmt);
        this.noCanDisOrderAmt = BigDecimal.valueOf(ncoAmt);
        this.orderAmtStr = StringHelp.formatMoneyFen(orderAmt.longValue());
        // For a zero or negative total, minPayAmtWithPayType returns the payAmt just written. As a
        // side effect it drops both payment methods when the first is in the loop-result list.
        if (this.orderAmt.longValue() <= 0L) {
            //没有商品 支付金额就是最低消费额度
            this.inAmt = this.payAmt = minPayAmtWithPayType();
        } else {
            this.inAmt = this.payAmt = orderAmt;
        }
        this.inAmtStr = this.payAmtStr = StringHelp.formatMoneyFen((this.groupBeforPayAmt = this.payAmt).longValue());
        // Every new total restarts the percentage at 100 and clears the cleared-off remainder.
        this.discountPct = BigDecimal.valueOf(100L);//每次重新设置订单金额 都把折扣值清理一下
        this.discountPctStr = "100";
        this.clearZeroAmt = BigDecimal.ZERO;


        // The minimum is derived from the new orderAmt. updateInAmt must come before
        // updatePayType, because updatePayType ends by recomputing change from inAmt, which is
        // then exactly payAmt and gives zero change.
        calcMinAmt();
        updateInAmt();
        updatePayType();
        //同样需要需要计算毫厘的问题
        if (autoClearZero) {
            doClearPoint();
        }
    }

    /**
     * 计算出最小付款金额
     */
    private void calcMinAmt() {
        //1.计算最大优惠折扣 前提是开启限制优惠 否则 最大折扣为0
        //lowestDis 设置90  就是9折 是最大优惠
        BigDecimal lowestDisRate = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().getLowestDis() / 100.0);
        // The lowest-discount setting is a rate out of 100, turned into a fraction: 90 becomes
        // 0.9, allowing at most 10% off. When the limit state is off, the rate becomes 0 and
        // limitAmt becomes orderAmt, so the allowed discount is the whole order and minPayAmt ends
        // at 0.
        if (!SSAppConfig.getCashierDisConfig().isLimitState()) {
            //禁用了没有上限
            lowestDisRate = BigDecimal.valueOf(0.0);
        } else {
            checkMaxAmt = true;
        }
        //最大优惠金额
        BigDecimal maxDisAmt = BigDecimal.ONE.subtract(lowestDisRate).multiply(orderAmt);
        //优惠上限金额
        BigDecimal limitAmt = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().getLimitDis());
        if (!SSAppConfig.getCashierDisConfig().isLimitState()) {
            //禁用了 优惠上限
            limitAmt = orderAmt;
        } else {
            checkMaxAmt = true;
        }
        //最小付款金额 订单金额-最大优惠金额
        //=订单金额-Math.min(最大优惠金额，设置的优惠上限金额)
        BigDecimal disAmt = maxDisAmt.min(limitAmt);

        // Example with the limit on: orderAmt 10000, lowestDis 90, limitDis 500 give maxDisAmt 0.1
        // × 10000 = 1000, disAmt min(1000, 500) = 500, and minPayAmt 9500.
        this.minPayAmt = this.orderAmt.subtract(disAmt);
    }

    public void setOrderAmtStr(String text) {
        // Only orderAmt and its string change. canDisOrderAmt, noCanDisOrderAmt, payAmt and
        // minPayAmt keep their values, and updatePayType re-splits the unchanged payAmt.
        this.orderAmt = AmtHelps.strToAmt(this.orderAmtStr = text.trim());
        updatePayType();
    }


    /**
     * 设置应支付金额
     *
     * @param amt
     */
    public void setPayAmt(BigDecimal amt) {
        // A zero or negative amount goes through minPayAmtWithPayType, which returns that same
        // amount and may drop loop-result payment methods.
        this.payAmt = amt;
        if (this.payAmt.longValue() <= 0L) {
            this.payAmt = this.minPayAmtWithPayType();
        }
        this.payAmtStr = StringHelp.formatMoneyFen((this.groupBeforPayAmt = this.payAmt).longValue());
        // After a manual edit the cleared-off remainder is dropped. The calls below then run in
        // order: the percentage is worked back from the new payable amount, the received amount is
        // reset to it, and the shares are split again.
        this.clearZeroAmt = BigDecimal.ZERO;
        //清空折扣 反计算折扣
        updateDiscountPct();
        //存在现金支付 需要计算找零
        updateInAmt();
        //支付方式重新分配金额
        updatePayType();
    }

    public void setPayAmtStr(String text) {
        setPayAmtStr(text, true);
    }

    public void setPayAmtStr(String text, boolean disAllProduct) {
        setPayAmtStr(text, disAllProduct, false);
    }

    /**
     * 当编辑重置应支付金额后 需要更新 收款金额 和 手动制定优惠
     *
     * @param text
     * @param disAllProduct 是否切换了手动 or 抹零等造成的
     * @param clearZero     是否抹零造成的
     */
    public void setPayAmtStr(String text, boolean disAllProduct, boolean clearZero) {
        // When clearZero is true, clearZeroAmt is kept so the remainder that produced this text
        // stays recorded; every other edit resets it.
        if (!clearZero) {
            //抹零的时候 不重置
            this.clearZeroAmt = BigDecimal.ZERO;
        }
        // The trimmed text is stored verbatim as the display string and parsed by
        // AmtHelps.strToAmt for the value.
        this.payAmt = AmtHelps.strToAmt(this.payAmtStr = text.trim());
        if (this.payAmt.longValue() <= 0L) {
            this.payAmt = this.minPayAmtWithPayType();
        }
        this.groupBeforPayAmt = this.payAmt;


        //清空折扣 反计算折扣
        updateDiscountPct();
        //存在现金支付 需要计算找零
        updateInAmt();
        //支付方式重新分配金额
        updatePayType();
    }

    public void setDiscountPct(BigDecimal pct) {
        this.discountPct = pct;
        // The string is built from pct exactly as given, without scaling. The payable amount is
        // preAmt on the discountable part plus the non-discountable part. Unlike
        // setDiscountPctStr, a non-positive result is not replaced and clearZeroAmt is kept.
        this.discountPctStr = "" + this.discountPct.doubleValue();
        BigDecimal newPayAmt = this.canDisOrderAmt;

        this.payAmt = AmtHelps.preAmt(newPayAmt, pct).add(this.noCanDisOrderAmt);
        this.groupBeforPayAmt = this.payAmt;
        this.payAmtStr = StringHelp.formatMoneyFen(payAmt.longValue());

        updateInAmt();
        updatePayType();
    }

    public void setDiscountPctStr(String text) {
        // Same formula as setDiscountPct. Here a non-positive result goes through
        // minPayAmtWithPayType and clearZeroAmt is reset.
        this.discountPct = AmtHelps.strToBigDecimal(this.discountPctStr = text.trim());
        this.payAmt = AmtHelps.preAmt(this.canDisOrderAmt, this.discountPct).add(this.noCanDisOrderAmt);

        if (this.payAmt.longValue() <= 0L) {
            this.payAmt = this.minPayAmtWithPayType();
        }
        this.payAmtStr = StringHelp.formatMoneyFen((this.groupBeforPayAmt = this.payAmt).longValue());
        this.clearZeroAmt = BigDecimal.ZERO;
        updateInAmt();
        //分配金额
        updatePayType();
    }

    public void setInAmt(BigDecimal amt) {
        // Leaves payAmt and the split alone and only recomputes change. Example: payable 8800 and
        // 10000 received give change 1200.
        this.inAmt = amt;
        this.inAmtStr = StringHelp.formatMoneyFen(this.inAmt.longValue());
        updateChangeAmt();
    }

    public void setInAmtStr(String text) {
        // Text variant of setInAmt; the trimmed text becomes the display string.
        this.inAmt = AmtHelps.strToAmt(this.inAmtStr = text.trim());
        updateChangeAmt();
    }

    public void setPayType(String payType) {
        // The method is stored before the null check, so one chosen before any order amount exists
        // is kept. Later, minPayAmtWithPayType can clear it again when the payable amount is not
        // positive and the method is in the loop-result list.
        this.payType = payType;
        if (this.orderAmt == null) {
            return;
        }
        // The payable amount held before this call is passed to updateLastDiscountModel once the
        // new one is in place.
        BigDecimal payAmt = this.payAmt;

        this.payAmt = this.minPayAmtWithPayType();
        this.inAmt = this.payAmt;
        this.groupBeforPayAmt = this.payAmt;
        this.payAmtStr = this.inAmtStr = StringHelp.formatMoneyFen(this.payAmt.longValue());


        updateDiscountPct();
        updateLastDiscountModel(payAmt);
        updatePayType();
    }

    public void setExtPayType(String extPayType) {
        this.extPayType = extPayType;
        // Only a null second method triggers re-splitting. A non-null one is stored without moving
        // amounts until updatePayType or a share setter runs.
        if (this.extPayType == null) {
            //没有二次支付是 要手动设置金额为0
            if (this.payAmt == null) {
                this.secondPayAmt = BigDecimal.ZERO;
                this.secondPayAmtStr = "0";
            } else {
                // A zero second share makes the first share equal payAmt.
                setSecondPayAmt(BigDecimal.ZERO);
            }
        }
    }

    public void setPayType(String payType, String extPayType, boolean updateAmt) {
        // With no first method, the second one moves into the first slot.
        if (payType == null && extPayType != null) {
            //第一个空的时候 第二个需要自动上到第一个
            payType = extPayType;
            extPayType = null;
        }
        this.payType = payType;
        this.extPayType = extPayType;
        // Unlike setPayType(String), this path does not take a new groupBeforPayAmt snapshot.
        if (updateAmt) {
            BigDecimal payAmt = this.payAmt;
            this.payAmt = this.minPayAmtWithPayType();
            this.inAmt = this.payAmt;
            this.payAmtStr = this.inAmtStr = StringHelp.formatMoneyFen(this.payAmt.longValue());


            updateDiscountPct();
            updateLastDiscountModel(payAmt);
            updatePayType();
        }
    }

    /**
     * 根据支付 金额 支付方式 判断最小支付金额
     * 支付金额不大于0时 清除轮询结果类的支付方式
     */
    private BigDecimal minPayAmtWithPayType() {
        // Returns 1 before any amounts exist. Otherwise it returns the current payAmt unchanged;
        // its only effect is dropping both methods when the payable amount is not positive and the
        // first method is in PAY_LOOP_RESULT_LIST.
        if (this.payAmt == null || this.orderAmt == null) {
            return BigDecimal.ONE;
        }
        if (this.payAmt.longValue() <= 0L && DataConstants.SSPayType.PAY_LOOP_RESULT_LIST.contains(this.payType)) {
            this.payType = null;
            this.extPayType = null;
        }
        return this.payAmt;
    }

    public void setFirstPayAmtStr(String text) {
        this.firstPayAmtStr = text;
        // With a second method, the second share becomes payable minus first, clamped at zero; the
        // first share itself is not clamped. Example: payable 10000 and first 6000 give second
        // 4000; first 12000 gives second 0. Without a second method, the second share is left
        // untouched.
        this.firstPayAmt = AmtHelps.strToAmt(text);

        if (this.extPayType != null) {
            //有二次支付
            this.secondPayAmt = this.payAmt.subtract(firstPayAmt);
            if (this.secondPayAmt.longValue() < 0L) {
                this.secondPayAmt = BigDecimal.ZERO;
            }
            this.secondPayAmtStr = StringHelp.formatMoneyFen(this.secondPayAmt.longValue());
        }

        // When one of the two methods is "CASH", the received amount follows that method's share.
        updateExtChangeAmt();
    }

    public void setFirstPayAmt(BigDecimal amt) {
        this.firstPayAmt = amt;
        // Amount variant of setFirstPayAmtStr; the display string is formatted from the value.
        this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());

        if (this.extPayType != null) {
            //有二次支付
            this.secondPayAmt = this.payAmt.subtract(firstPayAmt);
            if (this.secondPayAmt.longValue() < 0L) {
                this.secondPayAmt = BigDecimal.ZERO;
            }
            this.secondPayAmtStr = StringHelp.formatMoneyFen(this.secondPayAmt.longValue());
        }

        updateExtChangeAmt();
    }

    public void setSecondPayAmtStr(String text) {
        this.secondPayAmtStr = text;
        this.secondPayAmt = AmtHelps.strToAmt(text);
        // The first share becomes payable minus second, clamped at zero. This runs even when no
        // second method is set.
        this.firstPayAmt = this.payAmt.subtract(this.secondPayAmt);
        if (this.firstPayAmt.longValue() < 0L) {
            this.firstPayAmt = BigDecimal.ZERO;
        }

        this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());

        updateExtChangeAmt();
    }

    /**
     * Needs payAmt to be non-null, since the first share is derived from it.
     */
    public void setSecondPayAmt(BigDecimal amt) {
        this.secondPayAmt = amt;
        this.secondPayAmtStr = StringHelp.formatMoneyFen(amt.longValue());


        this.firstPayAmt = this.payAmt.subtract(this.secondPayAmt);
        if (this.firstPayAmt.longValue() < 0L) {
            this.firstPayAmt = BigDecimal.ZERO;
        }

        this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());

        updateExtChangeAmt();
    }

    /**
     * 按支付方式重新分配支付金额
     */
    public void updatePayType() {


        // On first use the shares may still be null; they become zero with empty strings so the
        // comparisons below work.
        if (null == this.firstPayAmt) {
            this.firstPayAmt = BigDecimal.ZERO;
            this.firstPayAmtStr = "";
        }
        if (null == this.secondPayAmt) {
            this.secondPayAmt = BigDecimal.ZERO;
            this.secondPayAmtStr = "";
        }

        if (this.extPayType != null) {
            // A second share above the payable amount is dropped, not capped, and the comparison
            // uses whole longValue units. Example: payable 10000 with second 3000 gives first
            // 7000; second 12000 gives second 0 and first 10000.
            if (this.secondPayAmt.longValue() > this.payAmt.longValue()) {
                //第二次支付方式金额 不能大于支付金额
                this.secondPayAmt = BigDecimal.ZERO;
                this.secondPayAmtStr = "0";
            }

            this.firstPayAmt = this.payAmt.subtract(this.secondPayAmt);
            if (this.firstPayAmt.longValue() < 0L) {
                this.firstPayAmt = BigDecimal.ZERO;
            }

            this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());
        } else {
            // A single method carries the whole payable amount.
            this.firstPayAmt = this.payAmt;
            this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());


            this.secondPayAmt = BigDecimal.ZERO;
            this.secondPayAmtStr = "0";
        }
        // Change is recomputed from the current inAmt, which this method does not touch.
        updateChangeAmt();
    }

    /**
     * 更新应付金额 后更新 手动折扣码
     */
    private void updateDiscountPct() {


        // With a zero discountable part or a zero payable amount, the percentage is 0 and payAmt
        // is re-read through minPayAmtWithPayType.
        if (this.canDisOrderAmt.longValue() == 0L || this.payAmt.longValue() == 0L) {
            this.discountPct = BigDecimal.ZERO;
            this.payAmt = this.minPayAmtWithPayType();
        } else {
            if (!useAddNotDisAmt) {
                // A fraction of the whole order, to 4 places rounded down: payable 9000 of 10000
                // gives 0.9000.
                this.discountPct = payAmt.divide(this.orderAmt, 4, BigDecimal.ROUND_DOWN);
            } else {
                // A payable amount at or below the non-discountable part leaves nothing
                // discounted, so the percentage is 0.
                if (this.payAmt.longValue() <= noCanDisOrderAmt.longValue()) {
                    //1.如果支付金额小于 不可打折金额
                    this.discountPct = BigDecimal.ZERO;
                } else {
                    // Example: payable 9500, non-discountable 2000, discountable 8000 give 7500 /
                    // 8000 = 0.9375.
                    this.discountPct = this.payAmt.subtract(this.noCanDisOrderAmt).divide(this.canDisOrderAmt, 4, BigDecimal.ROUND_DOWN);
                }

            }

        }
        // The display string is the fraction times 100, so 0.9375 is shown as 93.75.
        this.discountPctStr = "" + discountPct.multiply(BigDecimal.valueOf(100L)).doubleValue();
    }

    /**
     * 更新找零金额
     */
    public void updateChangeAmt() {
        // With no received amount, change is zero.
        if (this.inAmt == null) {
            this.changeAmt = BigDecimal.ZERO;
        } else {
            this.changeAmt = inAmt.subtract(payAmt);
        }
        this.changeAmtStr = StringHelp.formatMoneyFen(this.changeAmt.longValue());
    }

    /**
     * 更新拓展的找零金额
     */
    public void updateExtChangeAmt() {
        // Does nothing unless both methods are set.
        if (this.payType == null || this.extPayType == null) {
            return;
        }
        // The first method is checked for "CASH" before the second. If neither is cash, inAmt
        // keeps its value but its string is refreshed. Change is zero in every case, because the
        // received amount equals a share.
        if ("CASH".equals(this.payType)) {
            this.inAmt = this.firstPayAmt;
        } else if ("CASH".equals(this.extPayType)) {
            this.inAmt = this.secondPayAmt;
        }
        this.inAmtStr = StringHelp.formatMoneyFen(this.inAmt.longValue());


        this.changeAmt = BigDecimal.ZERO;
        this.changeAmtStr = "0";
    }

    /**
     * 更新收款金额
     */
    public void updateInAmt() {
        // Any hand-entered received amount is replaced by the payable amount.
        this.inAmtStr = StringHelp.formatMoneyFen((this.inAmt = this.payAmt).longValue());


        this.changeAmt = BigDecimal.ZERO;
        this.changeAmtStr = "0";
    }

    public boolean isCheckMaxAmt() {
        return checkMaxAmt;
    }

    public boolean hasPartDiscount() {
        // Compares whole longValue units; true when part of the order is excluded from discounts.
        return orderAmt.longValue() != canDisOrderAmt.longValue();
    }

    public long getOrderDisAmt() {
        // Discount given so far; negative when payAmt is above orderAmt.
        return orderAmt.longValue() - payAmt.longValue();
    }

    public long getMaxOrderDisAmt() {
        // Needs calcMinAmt to have run, which setOrderAmt does.
        return orderAmt.longValue() - minPayAmt.longValue();
    }

    public BigDecimal getClearZeroAmt() {
        return clearZeroAmt;
    }

    /**
     * 清理所有单品折扣
     */
    public void clearDiscountItems() {
        //1.清空之前的 折扣码重置
        if (!selectDiscountList.isEmpty()) {

            // Counts are reset on the row objects themselves, which can be the caller's items,
            // since setDiscountList keeps unsplit items as they are.
            for (DiscountItemModel discountItemModel : selectDiscountList) {
                discountItemModel.setSelectCount(0);
            }
            selectDiscountList.clear();
        }
    }

    /**
     * 设置单品折扣信息
     *
     * @param newSelectList
     */
    public void setDiscountList(List<DiscountItemModel> newSelectList) {
        setDiscountList(newSelectList, true);
    }

    /**
     * 设置单品折扣信息
     *
     * @param isInitAmt true 是点击的单品折扣信息 false 优惠券信息
     */
    public void setDiscountList(List<DiscountItemModel> newSelectList, boolean isInitAmt) {

        // Cleared without resetting counts, since the new list supplies the counts to apply.
        selectDiscountList.clear();
        BigDecimal newPayAmt;

        // With no items or no non-discountable part, discounts apply to the whole order. Otherwise
        // they apply only to the discountable part, which is added back later.
        if (newSelectList == null || newSelectList.isEmpty() || this.noCanDisOrderAmt.longValue() == 0) {
            //不存在单品折扣
            newPayAmt = orderAmt;
            this.useAddNotDisAmt = false;
        } else {
            this.useAddNotDisAmt = true;
            // caleDiscountItemList rebuilds selectDiscountList and then sets the payable amount.
            newPayAmt = canDisOrderAmt;
        }
        //计算分摊

        caleDiscountItemList(newSelectList, newPayAmt);

        //同样需要需要计算毫厘的问题
        if (autoClearZero) {
            doClearPoint();
        }
    }


    /**
     * 计算单品折扣信息
     * 需要累计计算订单总的折扣金额
     */
    private void caleDiscountItemList(List<DiscountItemModel> newSelectList, BigDecimal newPayAmt) {


        //==================start 开始计算折扣金额=======================================


        BigDecimal useDisPayAmt = newPayAmt;

        //如果多个折扣券的情况下, 计算剩下多少个折扣券不能使用分摊情况

        if (newSelectList != null && !newSelectList.isEmpty() && useDisPayAmt.longValue() > 0L) {
            // Each selected item is walked unit by unit. Each unit is applied to useDisPayAmt, the
            // amount still payable, and its discount goes into calcDisAmt. When a unit would bring
            // the payable amount to zero or below, it takes only what remains. The three variables
            // here then record the split point: the previous unit's discount, the remainder taken,
            // and the unit index.
            long lastCalc = 0;//最后一个折扣券分摊金额
            long lastCalcSucc = 0;//最后一个能成功分摊金额
            int lastDiscount = 0;
            boolean canCount = false;
            for (int i = 0; i < newSelectList.size(); i++) {
                DiscountItemModel temp = newSelectList.get(i);
                canCount = false;
                for (int c = 0; c < temp.getSelectCount(); c++) {
                    if (useDisPayAmt.longValue() > 0L) {
                        //单价折扣 其他类型不变
                        BigDecimal calPayAmt = useDisPayAmt;

                        // Types "01", "03" and "06" subtract disAmt per unit. Types "02" and "04"
                        // multiply by disPrice/100, to 4 places rounded down. Any other type
                        // leaves the payable amount unchanged, so that unit discounts nothing.
                        switch (temp.getDisType()) {
                            case "01":
                            case "03":
                            case "06":
                                //实收金额
                                BigDecimal coutAmt = useDisPayAmt.subtract(BigDecimal.valueOf(temp.getDisAmt()));
                                calPayAmt = coutAmt;
                                break;
                            case "02":
                            case "04":
                                //实收额
                                BigDecimal calPctAmt = useDisPayAmt.multiply(temp.getDisPrice().divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_DOWN));
                                calPayAmt = calPctAmt;
                                break;
                        }
                        // Floored to whole units: 9999 × 0.9000 = 8999.1 becomes 8999, a unit
                        // discount of 1000.
                        BigDecimal newPayDisAmt = BigDecimal.valueOf(Math.floor(calPayAmt.doubleValue()));
                        if (newPayDisAmt.longValue() <= 0) {
                            //标识折扣不能继续使用
                            if (useDisPayAmt.longValue() > 0) {
                                // lastCalc is whatever calcDisAmt the previous unit stored.
                                lastCalc = temp.calcDisAmt;
                                lastCalcSucc = useDisPayAmt.longValue();
                                lastDiscount = c;
                                canCount = true;
                            } else {
                                useDisPayAmt = BigDecimal.ZERO;
                            }
                        } else {
                            useDisPayAmt = useDisPayAmt.subtract(newPayDisAmt);
                        }
                        //折让金额
                        temp.calcDisAmt = useDisPayAmt.longValue();
                        useDisPayAmt = newPayDisAmt;

                    } else {
                        //实收额为零 则折让金额为 0
                        temp.calcDisAmt = BigDecimal.ZERO.longValue();
                        break;
                    }
                }

                // Example: base 10000, type "01", disAmt 3000, count 5. Units 1–3 take 3000 each,
                // leaving 1000. Unit 4 would give -2000, so it takes the 1000 (lastCalc 3000,
                // lastCalcSucc 1000, lastDiscount 3). Unit 5 finds nothing left. The item is
                // replaced by a count-3 row built with 3000 and then multiplied by its count, a
                // count-1 row with 1000, and a count-1 row with 0.
                if (canCount && temp.getSelectCount() > 1) {
                    //多张折扣中 有一张不能完整使用 拆分为多条
                    int discountCount = (lastDiscount + 1) - 1;
                    if (discountCount > 0) {
                        //之前能完整使用的折扣
                        DiscountItemModel discountItemModel = new DiscountItemModel(temp.getDisId(), temp.getDisName(), temp.getDisType(), lastCalc, discountCount);
                        discountItemModel.calcDisAmt *= discountItemModel.getSelectCount();
                        selectDiscountList.add(discountItemModel);
                    }

                    //标识最后一个折扣能分摊的金额
                    selectDiscountList.add(new DiscountItemModel(temp.getDisId(), temp.getDisName(), temp.getDisType(), lastCalcSucc, 1));

                    if (temp.getSelectCount() - (lastDiscount + 1) > 0) {
                        //剩余不能使用的折扣 分摊金额为0
                        selectDiscountList.add(new DiscountItemModel(temp.getDisId(), temp.getDisName(), temp.getDisType(), 0L, temp.getSelectCount() - (lastDiscount + 1)));
                    }
                } else {
                    //计算总折扣金额 便于绘制折扣金额
                    temp.calcDisAmt *= temp.getSelectCount();
                    selectDiscountList.add(temp);
                }
            }
            // The result is clamped at zero. When useAddNotDisAmt is set, the non-discountable
            // part is added back. The amount then goes through setPayAmtStr as a formatted string,
            // so the manual-edit path resets clearZeroAmt, snapshots groupBeforPayAmt and
            // recomputes percentage, received amount and split.
            if (useDisPayAmt.longValue() < 0L) {
                useDisPayAmt = BigDecimal.ZERO;
            }
        }

        //================end 计算出  useDisPayAmt=============================================================

        if (useAddNotDisAmt) {
            //存在 不可折扣商品
            useDisPayAmt = useDisPayAmt.add(noCanDisOrderAmt);
        }
        //设置支付金额 统一计算
        setPayAmtStr(StringHelp.formatMoneyFen(useDisPayAmt.longValue()), true);
        //计算最后一个折扣券 金额分摊
        updateLastDiscountModel(useDisPayAmt);
    }


    /**
     * 检查是否能添加单品折扣
     */
    public boolean isCanAddDisItem(DiscountItemModel disItemModel, int beforSelectCount, int afterSelectCount) {
        // Passing no list makes the type "05" check use the item's own face value times
        // beforSelectCount.
        return isCanAddDisItem(null, disItemModel, beforSelectCount, afterSelectCount);
    }

    /**
     * @param selectLists      手动计算指定列表 的 团购券前面换成临时变量
     * @param disItemModel     团购这信息
     * @param beforSelectCount 支付前
     * @param afterSelectCount 支付后
     * @return
     */
    public boolean isCanAddDisItem(List<DiscountItemModel> selectLists, DiscountItemModel disItemModel, int beforSelectCount, int afterSelectCount) {
        // For "05", adding units is refused once the face total already chosen reaches
        // groupBeforPayAmt: face 5000, 2 chosen, snapshot 10000 gives false. With a list, the
        // total is tempCount × faceValue summed over it. Other types can be added only while
        // payAmt is positive. Removing units or leaving the count unchanged always returns true.
        switch (disItemModel.getDisType()) {
            case "05":
                //团购判断当前付款已经 超过金额 则再也无法添加了
                if (afterSelectCount - beforSelectCount > 0) {
                    long selectAmt = 0;
                    if (selectLists != null) {
                        for (DiscountItemModel discountItemModel : selectLists) {
                            selectAmt += discountItemModel.getTempCount() * discountItemModel.getFaceValue();
                        }
                    } else {
                        selectAmt = disItemModel.getFaceValue() * beforSelectCount;
                    }

                    if (selectAmt >= groupBeforPayAmt.longValue()) {
                        return false;
                    }
                }
                break;
            default:
                //应付款金额为0时不能再添加
                if (afterSelectCount - beforSelectCount > 0) {
                    return payAmt.longValue() > 0L;
                }
                break;
        }

        return true;
    }

    /**
     * 选择 优惠券之后 计算总实收以及总折扣款
     */
    public void setDiscountPayType(PayTypeModel payTypeModel, boolean check) {
        // Unchecking empties the slot holding this method's id, checking the first slot before the
        // second.
        if (!check) {
            payTypeModel.check = false;
            if (payTypeModel.hasDiscount()) {
                payTypeModel.resetDiscountSelect();
                payTypeDiscountList.clear();
            }

            if (payTypeModel.getPayId().equals(this.payType)) {
                payType = null;
            } else if (payTypeModel.getPayId().equals(this.extPayType)) {
                this.extPayType = null;
            }
            // Shares are recomputed from groupBeforPayAmt without assigning a method. The payable
            // amount is then split over the remaining methods.
            calcPayDiscountList(payTypeModel, check);
            //最后 重新计算其他付款方式金额
            updateInAmt();
            updatePayType();
        } else {
            // Checking clears both methods and shares. The list is rebuilt from rows with a
            // positive count, and rows already present according to contains are skipped.
            payType = extPayType = null;
            firstPayAmt = secondPayAmt = BigDecimal.ZERO;
            this.secondPayAmtStr = this.firstPayAmtStr = "0";
            payTypeDiscountList.clear();
            for (DiscountItemModel couponModel : payTypeModel.getDiscountList()) {
                if (couponModel.getSelectCount() > 0) {
                    //开始选中添加计算总实收
                    if (!payTypeDiscountList.contains(couponModel)) {
                        payTypeDiscountList.add(couponModel);
                    }
                }
            }
            calcPayDiscountList(payTypeModel, check);

            updateInAmt();
        }


    }

    private void calcPayDiscountList(PayTypeModel payTypeModel, boolean check) {
        // Restoring payAmt from the pre-voucher snapshot keeps repeated selections from
        // compounding.
        long payAmtLong = (payAmt = groupBeforPayAmt).longValue();
        long totalFaceVal = 0;
        long totalActualReceipts = 0;
        int totalCount = 0;
        if (!payTypeDiscountList.isEmpty()) {
            for (DiscountItemModel couponModel : payTypeDiscountList) {
                long faceVal = couponModel.getFaceValue() * couponModel.getSelectCount();
                totalFaceVal += faceVal;
                totalActualReceipts += couponModel.getActualReceipts() * couponModel.getSelectCount();
                totalCount += couponModel.getSelectCount();
                //总抵扣金额
                long calcAmt = payAmtLong - faceVal;//可分摊优惠卷金额
                // A row gets its full face total while the remainder covers it. Otherwise it gets
                // only the remainder, which then drops to 0. Example: payable 10000 with rows of
                // 6000, 5000 and 2000 gives shares of 6000, 4000 and 0.
                if (calcAmt >= 0) {
                    couponModel.calcDisAmt = faceVal;
                    payAmtLong = calcAmt;
                } else {
                    //标识不能继续折扣了
                    couponModel.calcDisAmt = payAmtLong;
                    payAmtLong = 0;
                }
            }
        }

        if (check) {
            // When the face total covers the payable amount, this method becomes the first one and
            // payAmt rises to the face total: payable 9000 with faces of 10000 gives payAmt and
            // first share 10000. Otherwise it becomes the second method: payable 10000 with faces
            // of 6000 gives second 6000 and first 4000.
            if (totalFaceVal >= payAmt.longValue()) {
                payType = payTypeModel.getPayId();
                payAmt = BigDecimal.valueOf(totalFaceVal);
                updatePayType();
            } else {
                extPayType = payTypeModel.getPayId();
                setSecondPayAmt(BigDecimal.valueOf(totalFaceVal));
            }
        }
        XLog.i(TAG + "团购券计算"
                + " 订单金额：" + orderAmt
                + " 团购前金额：" + groupBeforPayAmt
                + " 团购券总数：" + totalCount
                + " 面值合计：" + totalFaceVal
                + " 实收合计：" + totalActualReceipts
                + " payAmt:" + payAmt
                + " firstPayAmt:" + firstPayAmt
                + " secondPayAmt：" + secondPayAmt
        );
    }

    /**
     * @param curPayAmt 当前支付款
     */
    private void updateLastDiscountModel(BigDecimal curPayAmt) {
        // Acts only when the given amount is 0 while payAmt is not. Scanning from the end, the
        // first row with a positive calcDisAmt gives up payAmt from its share.
        if ((curPayAmt.longValue() == 0) && payAmt.longValue() != 0) {
            //存在折扣码
            DiscountItemModel addDisM = null;
            if (selectDiscountList.size() > 0) {
                for (int i = selectDiscountList.size() - 1; i >= 0; i--) {
                    DiscountItemModel temp = selectDiscountList.get(i);
                    if (temp.calcDisAmt > 0) {
                        if (temp.getSelectCount() > 1) {
                            //拆出一张 承担差额
                            long disAmt = temp.calcDisAmt / temp.getSelectCount();
                            temp.setSelectCount(temp.getSelectCount() - 1);
                            temp.calcDisAmt = temp.getSelectCount() * disAmt;
                            //设置临时差异变量
                            long diffAmt = disAmt - payAmt.longValue();
                            addDisM = new DiscountItemModel(temp.getDisId(), temp.getDisName(), temp.getDisType(), diffAmt, 1);
                        } else {
                            // A single-unit row just shrinks: 1000 minus payAmt 500 leaves 500.
                            temp.calcDisAmt -= payAmt.longValue();
                        }
                        break;
                    }
                }
                if (addDisM != null) {
                    selectDiscountList.add(addDisM);
                }
            }

        }
    }

    /**
     * 自动抹零
     */
    public void doClearPoint() {
    }

    public int getMaxDiscount(DiscountItemModel model, boolean isGroup) {
        // Nothing can be discounted when nothing is payable.
        if (payAmt.longValue() <= 0L)
            return 0;
        int maxCount;
        if (isGroup) {
            // Group: a zero face value gives 0. Otherwise the count is payAmt divided by face
            // value, rounded up: 10000 / 3000 gives 4.
            if (model.getFaceValue() == 0)
                return 0;
            //团购算法
            maxCount = payAmt.divide(BigDecimal.valueOf(model.getFaceValue()), 0, BigDecimal.ROUND_UP).intValue();
        } else {
            if (model.getDisAmt() == 0)
                return 0;
            // For open type "01", the count is based on orderAmt. For discount type "01", it is
            // first reduced by disAmt × count of other selected rows, skipping rows with the same
            // disId. Example: order 10000, another row 2000 × 2, disAmt 3000 give 6000 / 3000 = 2.
            // Other open types use payAmt.
            if ("01".equals(model.getOpenType())) {
                BigDecimal total = orderAmt;

                if ("01".equals(model.getDisType())) {
                    //扣除其他已选折扣的金额
                    for (DiscountItemModel discountItemModel : selectDiscountList) {
                        if (discountItemModel.getDisId() == model.getDisId())
                            continue;
                        total = total.subtract(BigDecimal.valueOf(discountItemModel.getDisAmt() * discountItemModel.getSelectCount()));
                    }
                }

                if (total.longValue() > 0) {
                    maxCount = total.divide(BigDecimal.valueOf(model.getDisAmt()), 0, BigDecimal.ROUND_UP).intValue();
                } else {
                    maxCount = 0;
                }
            } else {
                maxCount = payAmt.divide(BigDecimal.valueOf(model.getDisAmt()), 0, BigDecimal.ROUND_UP).intValue();
            }
        }
        // Negative counts are reported as 0.
        return maxCount >= 0 ? maxCount : 0;

    }

}
