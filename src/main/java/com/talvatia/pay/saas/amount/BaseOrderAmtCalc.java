/*
 * Tracks a cashier order's amounts in fen and recomputes them as the clerk edits the payable
 * amount, discount percentage, discount items, group-buy vouchers, member points, cash tendered or
 * a two-way split payment. Most public setters store their input and then run a fixed chain. First
 * updateGroupBeforPayAmt derives orderDiscountAmt and groupBeforPayAmt from payAmt. Then
 * calcLastGroupPay totals the vouchers, then either the subclass's doClearPoint (when
 * autoClearZero) or doCustomerPoint runs, and last updateInAmt and updatePayType refresh the
 * tendered, change and split fields from getWaitPayAmt. The state is mutable fields shared across
 * these calls, and the DiscountItemModel objects handed in get their calcDisAmt and sometimes
 * selectCount rewritten.
 */
package com.talvatia.pay.saas.amount;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.utils.DeviceLogUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.manager.FyCustomerManager;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 封装收银下单的金额及优惠计算
 * 注意一共有4个主要金额：
 *         totalPayAmt;折后原价
 *         fixdAmt;固定金额（不支持优惠的金额）
 *         groupFaceTotalAmt:团购券面值合计
 *         groupActulaTotalAmt:团购券实收值合计(例如面值10元，实收8元）
 */
public abstract class BaseOrderAmtCalc {

    //会员信息模型
    protected MemberInfoModel customerModel;
    //会员优惠（积分过程）数据包
    protected OrderParams.OrderMemberDisReqData memberDisReqData;
    //是否使用了会员积分抵扣
    protected boolean useCustomer;
    /**
     * Log prefix taken from the runtime class, so each concrete calculator logs under its own
     * simple name.
     */
    protected String TAG = getClass().getSimpleName();

    //自动抹零模式
    protected boolean autoClearZero;

    //是否累加不可优惠金额进行优惠活动的计算
    protected boolean useAddNotDisAmt = false;

    ///////////////////////////////////订单金额相关////////////////////////////////////////////////
    //折后原价
    protected long totalPayAmt = 0;
    //不可优惠的金额（不参与任何优惠计算活动）
    protected long fixdAmt = 0;

    //团购券面值合计
    protected long groupFaceTotalAmt = 0;

    //团购券实收（合计）
    protected long groupActulaTotalAmt = 0;
    //团购券抵扣后待支付的金额
    protected long groupAfterPayAmt = 0;

    //订单金额
    protected BigDecimal orderAmt = BigDecimal.ZERO;
    /**
     * Display text of orderAmt, produced by StringHelp.formatMoneyFen from the fen value in
     * resetOrderAmt.
     */
    protected String orderAmtStr = "0";
    //不可优惠的订单金额
    protected BigDecimal noCanDisOrderAmt = BigDecimal.ZERO;
    //可优惠的订单金额
    protected BigDecimal canDisOrderAmt = BigDecimal.ZERO;

    //收银金额（收银下单车底部应收的金额部分)
    protected BigDecimal payAmt = BigDecimal.ZERO;
    //团购前原始应收
    protected BigDecimal groupBeforPayAmt = BigDecimal.ZERO;
    //订单所有优惠金额
    protected BigDecimal orderDiscountAmt = BigDecimal.ZERO;
    /**
     * Text form of payAmt; setPayAmtStr parses it into payAmt, while every other path formats
     * payAmt back into it.
     */
    protected String payAmtStr = "";

    //折扣百分比
    protected BigDecimal discountPct = BigDecimal.ZERO;
    /**
     * Text form of discountPct; resetOrderAmt writes "100", setDiscountPct writes the value as
     * given, and updateDiscountPct writes its 0–1 ratio times 100, e.g. ratio 0.8125 gives
     * "81.25".
     */
    protected String discountPctStr = "";

    //现金的实收总金额
    protected BigDecimal inAmt = BigDecimal.ZERO;//实收金额
    /**
     * Text of inAmt, rewritten every time inAmt is recomputed or set.
     */
    protected String inAmtStr = "";

    //找零金额
    protected BigDecimal changeAmt = BigDecimal.ZERO;
    /**
     * Text of changeAmt; reset to "0" whenever the tendered amount is reset to exactly the amount
     * due.
     */
    protected String changeAmtStr = "0";

    //最小支付金额（扣除所有优惠活动后的最低支付金额）
    protected BigDecimal minPayAmt = BigDecimal.ZERO;

    //////////////////////////////////////////////////////////////////////////////////////////////

    ////////////////////////////////主支付方式,组合支付方式的额外支付的金额////////////////////////////////
    protected String payType = null, extPayType = null;

    /**
     * Text forms of firstPayAmt and secondPayAmt; each split setter updates a value and its text
     * together.
     */
    protected String firstPayAmtStr = "", secondPayAmtStr = "";
    //组合支付中支付下第一个支付方式支付的金额
    protected BigDecimal firstPayAmt = BigDecimal.ZERO;
    //组合支付中支付下第2个支付方式支付的金额
    protected BigDecimal secondPayAmt = BigDecimal.ZERO;
    ////////////////////////////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////优惠信息/////////////////////////////////////////////////
    //抹零金额
    protected BigDecimal clearZeroAmt = BigDecimal.ZERO;//单位为分


    //使用的优惠详情汇总信息，供上一层给后台返回各个优惠金额的数据明细
    protected List<DiscountItemModel> selectDiscountList = new ArrayList<>();
    //团购券支付方式使用的优惠项目
    protected List<DiscountItemModel> payTypeDiscountList = new ArrayList<>();

    //是否开启了最大输入限制，UI提示最小支付 和最大清分优惠
    protected boolean checkMaxAmt = false;


    /**
     * Field initialisers have already run, so selectDiscountList exists when resetAmt clears it;
     * with orderAmt still ZERO every amount starts at 0.
     */
    public BaseOrderAmtCalc() {
        resetAmt();
    }

    public void setCustomerModel(MemberInfoModel customerModel, OrderParams.OrderMemberDisReqData memberDisReqData) {
        this.customerModel = customerModel;
        this.memberDisReqData = memberDisReqData;
        // Points are used only when request data is present and reports a point deduction; nothing
        // is recalculated here, so the deduction takes effect at the next doCustomerPoint run.
        this.useCustomer = memberDisReqData != null && memberDisReqData.hasPointDecut();
    }

    /**
     * 设置商品总金额
     *
     * @param totalPayAmt 折后原价
     */
    public void setTotalPayAmt(long totalPayAmt) {
        // Only stored; isCanAddDisItem and getMaxDiscount read it when limiting voucher counts.
        this.totalPayAmt = totalPayAmt;
    }

    /**
     * 设置固定金额，有些单品是不支持优惠的
     *
     * @param fixdAmt 不可优惠的金额
     */
    public void setFixdAmt(long fixdAmt) {
        // Only stored; calcMinAmt, orderFixdAmt and payFixdAmt read it, so set it before
        // setOrderAmt for the minimum-pay floor to include it.
        this.fixdAmt = fixdAmt;
    }

    public void setAutoClearZero(boolean autoClearZero) {
        // Chooses whether the recalculation chains call the subclass's doClearPoint or
        // doCustomerPoint.
        this.autoClearZero = autoClearZero;
    }

    public boolean isAutoClearZero() {
        return autoClearZero;
    }

    /**
     * 获取订单最低支付金额
     *
     * @return 最低支付金额，低于此支付金额则会提示优惠金额超上限
     */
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

    public long getGroupFaceTotalAmt() {
        return groupFaceTotalAmt;
    }

    public long getGroupActulaTotalAmt() {
        return groupActulaTotalAmt;
    }


    /**
     * 获取团购券优惠金额
     * 该方法必须在calcLastGroupPay()方法之后获取才有意义
     *
     * @return
     */
    public long getGroupDiscountAmt() {
        // Face minus actual receipts, e.g. three vouchers of face 1000 and actual 800 give 3000 −
        // 2400 = 600.
        return this.groupFaceTotalAmt - this.groupActulaTotalAmt;
    }

    /**
     * 返回折扣比例
     *
     * @return
     */
    public BigDecimal getDiscountPct() {
        return discountPct;
    }

    public String getDiscountPctStr() {
        return discountPctStr;
    }

    /**
     * 获取客户的实收值
     */
    public BigDecimal getInAmt() {
        return inAmt;
    }

    public String getInAmtStr() {
        return inAmtStr;
    }

    /**
     * 获取需要找零的金额
     *
     * @return 如果是负数，则表示客户没有给到足够的钱
     */
    public BigDecimal getChangeAmt() {
        return changeAmt;
    }

    public String getChangeAmtStr() {
        return changeAmtStr;
    }


    /**
     * @return
     */
    public String getPayType() {
        return payType;
    }

    public String getExtPayType() {
        return extPayType;
    }

    /**
     * 获取组合支付中第一个支付方式支付金额
     *
     * @return
     */
    public String getFirstPayAmtStr() {
        return firstPayAmtStr;
    }

    /**
     * 获取组合支付中第二个支付方式支付金额
     *
     * @return
     */
    public String getSecondPayAmtStr() {
        return secondPayAmtStr;
    }

    /**
     * 获取组合支付中第一个支付方式支付金额
     *
     * @return
     */
    public BigDecimal getFirstPayAmt() {
        // Lazily replaces null so callers always get a number.
        if (firstPayAmt == null) {
            firstPayAmt = BigDecimal.ZERO;
        }
        return firstPayAmt;
    }

    /**
     * 获取组合支付中第二个支付方式支付金额
     *
     * @return
     */
    public BigDecimal getSecondPayAmt() {
        if (secondPayAmt == null) {
            secondPayAmt = BigDecimal.ZERO;
        }
        return secondPayAmt;
    }

    /**
     * 获取营销活动的使用详情
     */
    public List<DiscountItemModel> getSelectDiscountList() {
        // Returns the internal list itself, so changes through the result affect this calculator.
        return selectDiscountList;
    }

    public List<DiscountItemModel> getPayTypeDiscountList() {
        return payTypeDiscountList;
    }

    public boolean isCheckMaxAmt() {
        return checkMaxAmt;
    }

    /**
     * 判断订单是否只有部分金额可优惠
     *
     * @return
     */
    public boolean hasPartDiscount() {
        // Compared in whole fen; true when part of the order is not discountable, e.g. order 5000
        // with 4000 discountable.
        return orderAmt.longValue() != canDisOrderAmt.longValue();
    }


    /**
     * 获取订单已使用的优惠金额（包括抹零金额）
     *
     * @return
     */
    public long getOrderDisClearAmt() {
        // Sum in fen of the percentage/item discount and the rounding amount.
        return orderDiscountAmt.longValue() + clearZeroAmt.longValue();
    }

    /**
     * 获取订单的最大优惠金额
     *
     * @return
     */
    public long getMaxOrderDisAmt() {
        // Largest discount the limits allow, e.g. order 10000 with minimum pay 7000 gives 3000.
        return orderAmt.longValue() - minPayAmt.longValue();
    }

    /**
     * 获取抹零金额
     *
     * @return
     */
    public BigDecimal getClearZeroAmt() {
        return clearZeroAmt;
    }

    /**
     * 重置订单金额和所有计算
     */
    public void resetAmt() {
        // Zeroes the counts on the selected items before emptying the list; the voucher list
        // payTypeDiscountList is left as is.
        clearDiscountItems();
        extPayType = payType = null;
        // Keeps the current order total but treats all of it as discountable and none as fixed;
        // minPayAmt and voucher totals are not recomputed here.
        resetOrderAmt(this.orderAmt.longValue(), this.orderAmt.longValue(), 0);
    }

    /**
     * 重置订单金额
     *
     * @param oAmt   订单金额
     * @param coAmt  可优惠金额
     * @param ncoAmt 不可优惠金额
     */
    private void resetOrderAmt(long oAmt, long coAmt, long ncoAmt) {
        //订单总值，和应收
        //有优惠的时候，应收会有变化的，所以拆分出订单总金额（不可变），应收（基于订单总金额和各种优惠活动计算）
        this.orderAmt = this.inAmt = this.payAmt = BigDecimal.valueOf(oAmt);
        // Order, payable and tendered all start at oAmt; the discountable and non-discountable
        // parts are stored as given, without checking that they add up to oAmt.
        this.canDisOrderAmt = BigDecimal.valueOf(coAmt);
        this.noCanDisOrderAmt = BigDecimal.valueOf(ncoAmt);
        this.orderAmtStr = StringHelp.formatMoneyFen(this.orderAmt.longValue());
        this.inAmtStr = this.payAmtStr = StringHelp.formatMoneyFen(this.payAmt.longValue());
        // 100 marks full price before any discount is applied.
        this.discountPct = BigDecimal.valueOf(100);
        this.discountPctStr = "100";
        this.changeAmt = BigDecimal.ZERO;
        this.changeAmtStr = "0";
        // With payAmt equal to orderAmt, this makes orderDiscountAmt and clearZeroAmt both 0.
        updateGroupBeforPayAmt();
    }

    /**
     * 设置订单总金额并计算，基于原价计算最小支付金额
     *
     * @param oAmt 订单总金额
     */
    public void setOrderAmt(long oAmt) {
        // The whole order is treated as discountable.
        setOrderAmt(oAmt, oAmt, 0);
    }

    /**
     * Order of steps matters: the reset must come before calcMinAmt, which reads orderAmt. Voucher
     * totals must exist before doCustomerPoint reads groupFaceTotalAmt. updateInAmt must follow
     * the point step because getWaitPayAmt subtracts the member deduction.
     */
    public void setOrderAmt(long oAmt, long coAmt, long ncoAmt) {
        resetOrderAmt(oAmt, coAmt, ncoAmt);
        calcMinAmt();
        calcLastGroupPay();
        if (autoClearZero) {
            doClearPoint();
        } else {
            doCustomerPoint();
        }
        updateInAmt();
        updatePayType();

    }


    /**
     * 计算最低支付金额(最低支付金额跟着订单金额的变化自动变化，不允许手动修改，所以
     * 这里统一用orderAmt来进行计算
     */
    protected void calcMinAmt() {
        // A zero or negative order allows no minimum, and checkMaxAmt is left untouched.
        if (this.orderAmt.longValue() <= 0) {
            this.minPayAmt = BigDecimal.ZERO;
            return;
        }
        //设置最低支付金额
        BigDecimal facePct = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().getLowestDis() / 100);
        if (!SSAppConfig.getCashierDisConfig().isLimitState()) {
            facePct = BigDecimal.valueOf(0.0);
        } else {
            checkMaxAmt = true;
        }
        //计算原来的最低支付比例的优惠金额
        BigDecimal amtBigDecimal = BigDecimal.ONE.subtract(facePct).multiply(this.orderAmt);

        ////////////////////////////////////////////////////////////////////////////////////////////
        //计算最大支持优惠的金额，如果不需要控制优惠上限则设置为订单总金额
        BigDecimal amtBigDecimalMax = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().getLimitDis());
        // When limits are off the fixed cap is the whole order, so only the percentage rule
        // remains.
        if (!SSAppConfig.getCashierDisConfig().isLimitState()) {
            amtBigDecimalMax = this.orderAmt;
        } else {
            checkMaxAmt = true;
        }

        //取较低值
        amtBigDecimal = amtBigDecimal.min(amtBigDecimalMax);

        //最低支付
        this.minPayAmt = this.orderAmt.subtract(amtBigDecimal);


        ////////////////////////////////////////////////////////////////////////////////////////////
        if (this.fixdAmt > 0) {
            //有不参与优惠的金额，最小支付金额不能低于固定金额
            if (this.fixdAmt > this.minPayAmt.longValue()) {
                // The non-discountable amount must always be paid, e.g. fixdAmt 9000 raises a
                // minimum of 8000 to 9000.
                this.minPayAmt = BigDecimal.valueOf(this.fixdAmt);
            }
        }


    }

    /**
     * 更新优惠金额及团购前应收(订单金额修改，实收金额修改)
     */
    private void updateGroupBeforPayAmt() {
        // Rounding is cleared because every edit recomputes it afterwards through doClearPoint.
        this.clearZeroAmt = BigDecimal.ZERO;
        // Discount is whatever separates payable from order, e.g. 10000 − 8500 = 1500.
        this.orderDiscountAmt = this.orderAmt.subtract(this.payAmt);
        // Snapshot of the payable before vouchers; calcLastGroupPay consumes vouchers against it.
        this.groupBeforPayAmt = this.payAmt;
    }

    /**
     * 处理收银金额,自动计算优惠比例；收银金额改变
     */
    public void setPayAmt(BigDecimal amt) {
        // Unlike setOrderAmt, this path skips rounding and member points and goes straight to
        // formatting, percentage and split refresh.
        this.payAmt = amt;
        updateGroupBeforPayAmt();
        calcLastGroupPay();
        updatePayAmtStr();
    }

    public void setPayAmtStr(String str) {
        setPayAmtStr(str, true);
    }

    /**
     * 处理收银金额,自动计算优惠比例,收银金额改变
     *
     * @param str
     * @param allProduct 未使用
     */
    public void setPayAmtStr(String str, boolean allProduct) {
        this.payAmtStr = str.trim();
        // The typed text is parsed into fen by AmtHelps.strToAmt.
        this.payAmt = AmtHelps.strToAmt(this.payAmtStr);
        updateGroupBeforPayAmt();

        //计算团购券
        calcLastGroupPay();

        // The percentage follows from the new payable here, the reverse of setDiscountPct.
        updateDiscountPct();
        updateInAmt();
        updatePayType();
    }

    /**
     * 直接基于payAmt设置金额
     */
    protected void updatePayAmtStr() {
        // Formats payAmt, then re-derives percentage, tendered amount and split in that order.
        this.payAmtStr = StringHelp.formatMoneyFen(this.payAmt.longValue());
        updateDiscountPct();
        updateInAmt();
        updatePayType();
    }

    /**
     * 处理优惠百分比的外部设置
     *
     * @param discount
     */
    public void setDiscountPct(BigDecimal discount) {
        this.discountPct = discount;
        // Stored through doubleValue, so 85 becomes "85.0".
        this.discountPctStr = "" + this.discountPct.doubleValue();
        // Applied to the discountable amount only, with the non-discountable part added back in
        // full.
        this.payAmt = AmtHelps.preAmt(this.canDisOrderAmt, this.discountPct).add(this.noCanDisOrderAmt);
        changeDiscountPct();
    }

    public void setDiscountPctStr(String str) {
        this.discountPctStr = str.trim();
        this.discountPct = AmtHelps.strToBigDecimal(this.discountPctStr);

        // Here the base is the order minus fixdAmt from orderFixdAmt, with fixdAmt added back,
        // e.g. order 10000 and fixdAmt 2000 discount only 8000.
        this.payAmt = AmtHelps.preAmt(orderFixdAmt(), this.discountPct).add(BigDecimal.valueOf(this.fixdAmt));
        changeDiscountPct();
    }

    /**
     * Shared tail of both percentage setters; the typed percentage is kept rather than re-derived
     * from the new payable.
     */
    private void changeDiscountPct() {
        this.payAmtStr = StringHelp.formatMoneyFen(this.payAmt.longValue());
        updateGroupBeforPayAmt();
        calcLastGroupPay();
        if (autoClearZero) {
            doClearPoint();
        } else {
            doCustomerPoint();
        }
        updateInAmt();
        updatePayType();
    }


    /**
     * 设置客户实际支付的现金
     *
     * @param amt
     */
    public void setInAmt(BigDecimal amt) {
        this.inAmt = amt;
        this.inAmtStr = StringHelp.formatMoneyFen(this.inAmt.longValue());
        // Only change is recomputed; e.g. 6150 due and 10000 tendered gives 3850, and a negative
        // result means too little was given.
        updateChangeAmt();
    }

    public void setInAmtStr(String str) {
        this.inAmtStr = str.trim();
        // Parsed from text into fen.
        this.inAmt = AmtHelps.strToAmt(this.inAmtStr);
        updateChangeAmt();
    }


    ////////////////////////////////主支付方式,组合支付方式的额外支付的金额////////////////////////////////
    public void setPayType(String payType) {
        // Only stored; amounts are not redistributed.
        this.payType = payType;
    }

    public void setExtPayType(String extPayType) {
        this.extPayType = extPayType;
        // Setting the second amount to 0 moves the whole payable into the first payment through
        // setSecondPayAmt.
        if (extPayType == null) {
            //设置了组合方式为null的话,第二个支付金额为0
            setSecondPayAmt(BigDecimal.ZERO);
        }

    }

    /**
     * When only the extra method is given it becomes the main one, e.g. (null, "CASH") stores
     * payType "CASH" and extPayType null.
     */
    public void setPayType(String payType, String extPayType, boolean updateAmt) {
        //只有额外的支付方式时作为主支付方式
        if (payType == null && extPayType != null) {
            this.payType = extPayType;
            extPayType = null;
        } else {
            this.payType = payType;
        }
        this.extPayType = extPayType;
    }

    public void setFirstPayAmtStr(String str) {
        this.firstPayAmtStr = str;
        this.firstPayAmt = AmtHelps.strToAmt(this.firstPayAmtStr);
        // The second leg only exists in a split payment; otherwise the first amount is stored
        // alone.
        if (this.extPayType != null) {
            //重新计算组合支付的第二个金额
            this.secondPayAmt = this.payAmt.subtract(this.firstPayAmt);
            if (this.secondPayAmt.longValue() < 0) {
                this.secondPayAmt = BigDecimal.ZERO;
            }
            this.secondPayAmtStr = StringHelp.formatMoneyFen(this.secondPayAmt.longValue());
        }
        // The cash leg, if any, becomes the tendered amount.
        updateExtChangeAmt();
    }

    public void setFirstPayAmt(BigDecimal amt) {
        this.firstPayAmt = amt;
        this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());
        // Same remainder rule as setFirstPayAmtStr, starting from a number instead of text.
        if (this.extPayType != null) {
            //重新计算组合支付的第二个金额
            this.secondPayAmt = this.payAmt.subtract(this.firstPayAmt);
            if (this.secondPayAmt.longValue() < 0) {
                this.secondPayAmt = BigDecimal.ZERO;
            }
            this.secondPayAmtStr = StringHelp.formatMoneyFen(this.secondPayAmt.longValue());
        }
        updateExtChangeAmt();
    }

    /**
     * 设置实收的第二个支付额(第一个支付额 = 收银金额 - 第二个支付额)
     *
     * @param str
     */
    public void setSecondPayAmtStr(String str) {
        this.secondPayAmtStr = str;
        this.secondPayAmt = AmtHelps.strToAmt(this.secondPayAmtStr);
        // Mirror of setFirstPayAmtStr: the first leg takes payable minus the second, floored at 0.
        this.firstPayAmt = this.payAmt.subtract(this.secondPayAmt);
        if (this.firstPayAmt.longValue() < 0) {
            this.firstPayAmt = BigDecimal.ZERO;
        }
        this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());
        updateExtChangeAmt();
    }

    /**
     * 设置实收的第二个支付额(第一个支付额 = 收银金额 - 第二个支付额)
     *
     * @param amt
     */
    public void setSecondPayAmt(BigDecimal amt) {
        this.secondPayAmt = amt;
        this.secondPayAmtStr = StringHelp.formatMoneyFen(this.secondPayAmt.longValue());
        // Same mirror rule starting from a number; setExtPayType(null) relies on this to give the
        // first leg the whole payable.
        this.firstPayAmt = this.payAmt.subtract(this.secondPayAmt);
        if (this.firstPayAmt.longValue() < 0) {
            this.firstPayAmt = BigDecimal.ZERO;
        }
        this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());
        updateExtChangeAmt();
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * 更新支付方式的金额、实收和找零，并输出金额日志
     */
    public void updatePayType() {
        // Any split is undone: the first method takes the pre-voucher payable and the second drops
        // to 0.
        this.firstPayAmt = this.groupBeforPayAmt;
        this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());

        this.secondPayAmt = BigDecimal.ZERO;
        this.secondPayAmtStr = "0";


        long waitPayAmt = getWaitPayAmt();
        // Tendered defaults to exactly the amount due, so the following change computation yields
        // 0.
        this.inAmt = BigDecimal.valueOf(waitPayAmt);
        updateChangeAmt();
        // Logs each amount that feeds getWaitPayAmt, so a wrong total can be traced to its source.
        XLog.i(new StringBuffer().append("-\n---------------" + TAG + I18nUtils.getString(R.string.fforderamtding_dan_jin_e)).append(this.orderAmt).append("---------------\n")
                .append(I18nUtils.getString(R.string.discountpctzhe_kou_bai_fen_bi)).append(this.discountPct).append(" ").append(this.discountPctStr)
                .append(" ").append(I18nUtils.getString(R.string.orderdiscountamtding_dan_you_hui)).append(this.orderDiscountAmt).append(" ").append(I18nUtils.getString(R.string.groupbeforpayamtzhe_kou_hou_jin_e)).append(this.groupBeforPayAmt).append("\n")
                .append(I18nUtils.getString(R.string.groupfacetotalamttuan_gou_quan_mian_zhi)).append(this.groupFaceTotalAmt).append(" ").append(I18nUtils.getString(R.string.groupactulatotalamttuan_gou_quan_shi_shou)).append(this.groupActulaTotalAmt).append(" ").append(I18nUtils.getString(R.string.groupdiscountamttuan_gou_quan_you_hui)).append(getGroupDiscountAmt()).append(" \n")
                .append(I18nUtils.getString(R.string.customerbefourpayamthui_yuan_di_kou_qian)).append(getCustomerBefourPayAmt()).append(" ").append(I18nUtils.getString(R.string.customerdisamthui_yuan_ji_fen_di_kou)).append(getCustomerDisAmt()).append(" ").append(I18nUtils.getString(R.string.clearzeroamtmo_ling)).append(clearZeroAmt).append(" \n")
                .append(I18nUtils.getString(R.string.payamtzui_zhong_zhi_fu)).append(waitPayAmt).append(" ").append("minPayAmt=").append(this.minPayAmt).append(" ").append("fixdAmt=").append(this.fixdAmt).append(" ").append("inAmt=").append(this.inAmt).append(" ").append("changeAmt=").append(this.changeAmt).append(" \n")
                .append("payType=").append(this.payType).append(" ").append("firstPayAmt=").append(firstPayAmt).append(" ").append("extPayType=").append(extPayType).append(" ").append("secondPayAmt=").append(secondPayAmt).append(" \n").append("-------------------------------------------------------------"));
    }

    /**
     * 是否设置了折扣优惠
     *
     * @return
     */
    public boolean hasDiscountList() {
        // Null-safe check; the list is created by the field initialiser.
        return this.selectDiscountList != null && this.selectDiscountList.size() > 0;
    }

    /**
     * 更新折扣比例
     */

    protected void updateDiscountPct() {

        BigDecimal orderFixd = orderFixdAmt();
        // Bases of 1 fen or less give a 0 percentage, which also keeps the division away from a
        // zero divisor.
        if (orderFixd.longValue() <= 1) {
            this.discountPct = BigDecimal.ZERO;
        } else {
            // Four decimals rounded down, e.g. order 10000, fixdAmt 2000 and discount 1500 give
            // 6500 / 8000 = 0.8125.
            this.discountPct = payFixdAmt().divide(orderFixd, 4, BigDecimal.ROUND_DOWN);
        }
        this.discountPctStr = "" + this.discountPct.multiply(BigDecimal.valueOf(100)).doubleValue();
    }

    /**
     * 获取订单金额中不包括固定金额的部分
     *
     * @return
     */
    protected BigDecimal orderFixdAmt() {
        long orderFen = this.orderAmt.longValue();
        // An order made wholly of fixed goods uses the whole order as base; fixdAmt of 0 or above
        // the order also falls through to the whole order.
        if (orderFen == this.fixdAmt) {
            return orderAmt;
        } else if (this.fixdAmt > 0 && orderFen - this.fixdAmt > 0) {
            return orderAmt.subtract(BigDecimal.valueOf(this.fixdAmt));
        }
        return orderAmt;
    }

    /**
     * 获取支付的不包括固定金额的支付（即使用优惠抵扣及抹零后的实收，不包括固定金额）
     *
     * @return
     */
    protected BigDecimal payFixdAmt() {
        long orderFen = this.orderAmt.longValue();
        // Amount actually charged after discount and rounding, before vouchers and points.
        BigDecimal payFixd =
                orderAmt.subtract(orderDiscountAmt)
                        .subtract(clearZeroAmt);

        if (this.fixdAmt > 0) {
            // Result is the charged amount minus fixdAmt, or 0 when the charge does not exceed
            // fixdAmt, e.g. 8500 − 2000 = 6500, while 1500 with fixdAmt 2000 gives 0.
            if (orderFen == this.fixdAmt) {
                return payFixd;
            } else if (payFixd.longValue() - this.fixdAmt > 0) {
                return payFixd.subtract(BigDecimal.valueOf(this.fixdAmt));
            } else {
                return BigDecimal.ZERO;
            }
        }
        return payFixd;

    }

    /**
     * 根据支付变更找零
     */
    public void updateChangeAmt() {
        // No tendered amount means no change.
        if (this.inAmt == null) {
            this.changeAmt = BigDecimal.ZERO;
        } else {
            // Change is measured against getWaitPayAmt, so vouchers, rounding and points are all
            // taken into account.
            this.changeAmt = this.inAmt.subtract(BigDecimal.valueOf(getWaitPayAmt()));
        }
        this.changeAmtStr = StringHelp.formatMoneyFen(this.changeAmt.longValue());

    }


    /**
     * 更新组合支付中现金的实收和找零
     */
    public void updateExtChangeAmt() {
        // Acts only on a split payment; the leg paid by "CASH" becomes the tendered amount and
        // change is zeroed, and with no cash leg inAmt is only reformatted.
        if (this.payType != null && this.extPayType != null) {
            if ("CASH".equals(this.payType)) {
                this.inAmt = this.firstPayAmt;
            } else if ("CASH".equals(this.extPayType)) {
                this.inAmt = this.secondPayAmt;
            }
            this.inAmtStr = StringHelp.formatMoneyFen(this.inAmt.longValue());
            this.changeAmt = BigDecimal.ZERO;
            this.changeAmtStr = "0";
        }

    }

    /**
     * 支付应收方式改变导致实收改变
     */
    public void updateInAmt() {
        // Resets tendered to exactly the amount due and change to 0.
        this.inAmt = BigDecimal.valueOf(getWaitPayAmt());
        this.inAmtStr = StringHelp.formatMoneyFen(this.inAmt.longValue());
        this.changeAmt = BigDecimal.ZERO;
        this.changeAmtStr = "0";
    }

    public void clearDiscountItems() {
        // The item objects are zeroed before the list is emptied, so they no longer carry a
        // selection.
        if (!selectDiscountList.isEmpty()) {
            for (DiscountItemModel discountItem : selectDiscountList) {
                discountItem.setSelectCount(0);
            }
            this.selectDiscountList.clear();
        }
    }

    /**
     * 处理设置折扣项目
     */
    public void setDiscountList(List<DiscountItemModel> selectDiscountList) {
        // Defaults to the all-products variant.
        setDiscountList(selectDiscountList, true);
    }


    public void setDiscountList(List<DiscountItemModel> selectDiscountList, boolean allProduct) {
        // The internal list is rebuilt from scratch; unlike clearDiscountItems, counts on the old
        // entries are not reset.
        this.selectDiscountList.clear();
        BigDecimal baseAmt = this.orderAmt;
        //如果有不可优惠金额则只用可优惠金额计算，最后再累加上不可优惠金额
        boolean addNotDis = false;
        if (selectDiscountList != null && !selectDiscountList.isEmpty()) {
            // With a non-zero fixed part the items work only on the discountable part, e.g. order
            // 10000 with 2000 fixed uses base 8000.
            if (this.noCanDisOrderAmt.longValue() != 0) {
                addNotDis = true;
                baseAmt = this.canDisOrderAmt;
            }
        }
        useAddNotDisAmt = addNotDis;
        //把优惠项目拆分计算，金额不足时部分次数无效
        caleDiscountItemList(selectDiscountList, baseAmt);
        // Rounding or points are recomputed against the new payable.
        if (autoClearZero) {
            doClearPoint();
        } else {
            doCustomerPoint();
        }
    }


    /**
     * 设置优惠明细项目
     *
     * @param originalDislist 订单优惠项目
     * @param baseAmt         计算优惠的基准金额
     */
    protected void caleDiscountItemList(List<DiscountItemModel> originalDislist, BigDecimal baseAmt) {
        //基准的金额（每个优惠项目依次在上一次优惠后的剩余金额上计算）
        BigDecimal tmpBaseAmt = baseAmt;
        // A null or empty list, or a base of 0 or less, skips the loop, so the payable becomes the
        // base unchanged, e.g. an empty list resets payable to the order total.
        if (originalDislist != null && !originalDislist.isEmpty() &&
                baseAmt.longValue() > 0) {
            //金额用完时所在的次数
            int tmpIndex = 0;
            DiscountItemModel tmpSplitDiscountModel;

            // Each selected count of each item is one application of that discount.
            for (int i = 0; i < originalDislist.size(); i++) {
                DiscountItemModel discountItemModel = originalDislist.get(i);
                //金额用完前的单次优惠金额
                long disItemDisAmt = 0;
                //金额用完时剩余的金额
                long disItemPayAmt = 0;
                //是否有无效的次数
                boolean resetCountC = false;
                //各次优惠金额合计
                long disItemSumAmt = 0;
                //循环计算每一个项目的每一次优惠
                for (int j = 0; j < discountItemModel.getSelectCount(); j++) {
                    // Once the base is used up the remaining applications give nothing; unless
                    // this same item caused the exhaustion, it is still added whole with the sum
                    // so far.
                    if (tmpBaseAmt.longValue() <= 0) {
                        //金额用完了
                        discountItemModel.calcDisAmt = 0;
                        break;
                    }
                    //本次优惠后剩余的金额
                    BigDecimal nextBaseAmt;
                    // The type codes either subtract a fixed disAmt or multiply by disPrice/100
                    // kept to four decimals rounded down; other codes leave the base unchanged.
                    // For example, 8000 with disPrice 85 gives 6800.
                    switch (discountItemModel.getDisType()) {
                        case "01":
                        case "03":
                        case "06": {
                            //减钱，直接计算
                            nextBaseAmt = tmpBaseAmt.subtract(BigDecimal.valueOf(discountItemModel.getDisAmt()));
                            break;
                        }
                        case "02":
                        case "04": {
                            //打折，直接计算
                            nextBaseAmt = tmpBaseAmt
                                    .multiply(discountItemModel.getDisPrice()
                                            .divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_DOWN));
                            break;
                        }
                        default: {
                            nextBaseAmt = tmpBaseAmt;
                            break;
                        }
                    }
                    //向下取整,最终实收金额不能有小数点的分出现
                    nextBaseAmt = BigDecimal.valueOf(Math.floor(nextBaseAmt.doubleValue()));
                    //本次的优惠金额
                    long itemDisAmt;
                    // When this application would go to 0 or below, it takes only what is left and
                    // records the remainder and the application index for splitting.
                    if (nextBaseAmt.longValue() <= 0) {
                        //金额不够优惠了，本次优惠掉剩余的全部金额
                        if (tmpBaseAmt.longValue() > 0) {
                            // Keeps calcDisAmt from the previous application as the
                            // per-application amount before exhaustion.
                            disItemDisAmt = discountItemModel.calcDisAmt;
                            disItemPayAmt = tmpBaseAmt.longValue();
                            tmpIndex = j;
                            resetCountC = true;
                            itemDisAmt = tmpBaseAmt.longValue();
                        } else {
                            itemDisAmt = 0;
                        }
                    } else {
                        // Normal case: the discount is the drop in base, e.g. 8000 to 6800 gives
                        // 1200.
                        itemDisAmt = tmpBaseAmt.subtract(nextBaseAmt).longValue();
                    }
                    discountItemModel.calcDisAmt = itemDisAmt;
                    disItemSumAmt += itemDisAmt;
                    // A negative result is carried forward, so the next application sees an
                    // exhausted base.
                    tmpBaseAmt = nextBaseAmt;
                }
                //如果有无效的次数
                if (resetCountC && discountItemModel.getSelectCount() > 1) {
                    int validCount = tmpIndex + 1;
                    int invalidCount = validCount - 1;
                    //金额用完前的有效次数
                    if (invalidCount > 0) {
                        tmpSplitDiscountModel = new DiscountItemModel(
                                discountItemModel.getDisId(), discountItemModel.getDisName(), discountItemModel.getDisType(),
                                (disItemDisAmt), invalidCount);
                        //叠加
                        tmpSplitDiscountModel.calcDisAmt *= tmpSplitDiscountModel.getSelectCount();
                        selectDiscountList.add(tmpSplitDiscountModel);
                    }


                    //金额用完的那一次，优惠剩余金额
                    tmpSplitDiscountModel = new DiscountItemModel(
                            discountItemModel.getDisId(), discountItemModel.getDisName(), discountItemModel.getDisType(),
                            disItemPayAmt, 1);
                    selectDiscountList.add(tmpSplitDiscountModel);

                    // Applications after the exhausting one are kept with a 0 amount, so the
                    // pieces' counts add up to the selected count.
                    if (discountItemModel.getSelectCount() - validCount > 0) {
                        //无效的次数，优惠金额为0
                        tmpSplitDiscountModel = new DiscountItemModel(
                                discountItemModel.getDisId(), discountItemModel.getDisName(), discountItemModel.getDisType(),
                                0, discountItemModel.getSelectCount() - validCount);
                        selectDiscountList.add(tmpSplitDiscountModel);
                    }
                } else {
                    //不需要拆分
                    discountItemModel.calcDisAmt = disItemSumAmt;
                    selectDiscountList.add(discountItemModel);
                }
            }
            // Overshoot is clamped so the payable never goes below 0.
            if (tmpBaseAmt.longValue() < 0) {
                tmpBaseAmt = BigDecimal.ZERO;
            }
        }
        BigDecimal newAmt = tmpBaseAmt;
        if (useAddNotDisAmt) {
            // The fixed part is added back in full, e.g. 8000 reduced to 5000 plus 2000 gives
            // 7000.
            newAmt = newAmt.add(this.noCanDisOrderAmt);
        }
        // Going through setPayAmtStr recomputes orderDiscountAmt, vouchers, percentage and split
        // from the new payable.
        this.setPayAmtStr(StringHelp.formatMoneyFen(newAmt.longValue()), true);

        // Must follow setPayAmtStr because it compares against the orderDiscountAmt just computed.
        updateLastDiscountModel(newAmt);
    }

    public boolean isCanAddDisItem(DiscountItemModel discountItemModel, int oldCount, int newCount) {
        // Without a voucher list the item's own face value times oldCount is used.
        return isCanAddDisItem(null, discountItemModel, oldCount, newCount);
    }

    /**
     * 是否可增加优惠次数
     *
     * @param itemList          已选的团购券项目
     * @param discountItemModel 优惠项目
     * @param oldCount          旧的次数
     * @param newCount          新的次数
     * @return
     */
    public boolean isCanAddDisItem(List<DiscountItemModel> itemList, DiscountItemModel discountItemModel, int oldCount, int newCount) {
        switch (discountItemModel.getDisType()) {
            case "05": {

                // Only increases are limited; lowering a count is always allowed.
                if (newCount - oldCount > 0) {
                    //已选面值合计
                    long selectItemCount = 0;
                    if (itemList != null) {
                        for (DiscountItemModel model : itemList) {
                            // Face value already chosen across the given vouchers, using each
                            // one's temporary count.
                            selectItemCount += model.getTempCount() * model.getFaceValue();
                        }
                    } else {
                        selectItemCount += discountItemModel.getFaceValue() * oldCount;
                    }
                    // Refused once chosen face plus totalPayAmt reaches the pre-voucher payable,
                    // e.g. payable 10000 and face 3000: oldCount 3 gives 9000 and is allowed,
                    // oldCount 4 gives 12000 and is refused.
                    if ((selectItemCount + this.totalPayAmt) >= this.groupBeforPayAmt.longValue()) {
                        return false;
                    }
                }
                break;
            }
            default: {
                if (newCount - oldCount > 0) {
                    // Other items cannot be added once nothing is left to pay before vouchers.
                    if (this.groupBeforPayAmt.longValue() <= 0) {
                        return false;
                    }
                }
                break;
            }
        }
        return true;
    }

    /**
     * 设置支付方式三方付款方式
     *
     * @param payTypeModel
     * @param add          false移除
     */
    public void setGroupPayType(PayTypeModel payTypeModel, boolean add) {
        // Removing only unchecks the payment model; the voucher list and amounts are not changed
        // here.
        if (!add) {
            //清除
            payTypeModel.check = false;
        } else {
            // Adding resets both methods and the split, since the vouchers change what is left to
            // pay.
            payType = null;
            extPayType = null;
            firstPayAmt = this.secondPayAmt = BigDecimal.ZERO;

            secondPayAmtStr = "0";
            firstPayAmtStr = "0";
            payTypeDiscountList.clear();
            // Rebuilds the voucher list from entries with a positive count, skipping ones the list
            // already contains by the model's equals.
            for (DiscountItemModel itemModel : payTypeModel.getDiscountList()) {
                if (itemModel.getSelectCount() > 0) {
                    if (!payTypeDiscountList.contains(itemModel)) {
                        payTypeDiscountList.add(itemModel);
                    }
                }
            }

            //优惠参与计算
            calcPayDiscountList(payTypeModel, add);

            //更新实收
            updateInAmt();
            return;
        }
    }

    /**
     * 获取团购券抵扣后剩余的金额
     *
     * @return
     */
    public long getGroupAfterPayAmt() {
        // Unlike groupAfterPayAmt this can be negative, e.g. payable 5000 with 6000 face gives
        // −1000.
        return (this.groupBeforPayAmt.longValue() - this.groupFaceTotalAmt);
    }

    /**
     * 计算处理团购券
     */
    private void calcLastGroupPay() {
        //根据前一个抵扣后的金额依次计算优惠（以面值减后得出最终的待支付金额）
        this.clearZeroAmt = BigDecimal.ZERO;
        // Totals are rebuilt from the list each time, so calling this repeatedly never
        // double-counts.
        this.groupActulaTotalAmt = 0;
        this.groupFaceTotalAmt = 0;
        long usableAmt = this.groupBeforPayAmt.longValue();
        long tempDisAmt;
        DiscountItemModel discountItemModel;
        int allUseCount = 0;
        if (this.payTypeDiscountList != null || this.payTypeDiscountList.size() > 0) {
            for (int i = 0; i < payTypeDiscountList.size(); i++) {
                discountItemModel = payTypeDiscountList.get(i);
                //面值合计
                tempDisAmt = discountItemModel.getFaceValue() * discountItemModel.getSelectCount();
                //优惠的面值合计
                this.groupFaceTotalAmt += tempDisAmt;
                //实收合计
                this.groupActulaTotalAmt += discountItemModel.getActualReceipts() * discountItemModel.getSelectCount();
                allUseCount += discountItemModel.getSelectCount();
                //计算当前团购券抵扣后的剩余
                tempDisAmt = usableAmt - tempDisAmt;
                // A voucher whose face fits is credited in full and consumes it, e.g. 5000 with
                // 2000 × 2 credits 4000 and leaves 1000; otherwise it is credited only the
                // remaining usable amount.
                if (tempDisAmt >= 0) {
                    //面值可以全部抵扣
                    discountItemModel.calcDisAmt = discountItemModel.getFaceValue() * discountItemModel.getSelectCount();
                    usableAmt = tempDisAmt;
                } else {
                    //只能抵扣剩余的金额
                    discountItemModel.calcDisAmt = usableAmt;
                }
            }
        }
        this.groupAfterPayAmt = usableAmt;
        // Logs the voucher totals and the remainder after vouchers.
        XLog.i(TAG + " 团购券计算 " +
                "订单金额：" + orderAmt +
                " 团购前金额：" + groupBeforPayAmt +
                " 团购券总数：" + allUseCount +
                " 面值合计：" + this.groupFaceTotalAmt +
                " 实收合计：" + this.groupActulaTotalAmt +
                " 团购券抵扣后待支付：" + usableAmt);
    }

    /**
     * 删除所有团购券支付
     */
    public void removeGroupListPayType() {
        this.payTypeDiscountList.clear();
        // With the list empty, resetting the payable to its pre-voucher value recomputes totals at
        // 0.
        setPayAmt(this.groupBeforPayAmt);
        // Rounding or points are recomputed without vouchers.
        if (autoClearZero) {
            doClearPoint();
        } else {
            doCustomerPoint();
        }
    }

    /**
     * 计算支付使用的优惠项目,计算剩余待支付的金额
     * 此时的付款方式已经添加到上面
     */
    protected void calcPayDiscountList(PayTypeModel payTypeModel, boolean add) {
        //团购券计算
        calcLastGroupPay();
        // When vouchers cover everything, any member deduction is cleared and the split refreshed;
        // otherwise rounding or points are recalculated.
        if (groupAfterPayAmt <= 0) {
            resetCustomerDis();
            updatePayType();
        } else {
            if (autoClearZero) {
                doClearPoint();
            } else {
                doCustomerPoint();
            }
        }
    }

    /**
     * 更新最后一个折扣项目的金额（优惠后实收为0时，从最后一个有优惠金额的项目中扣减超出订单优惠金额的部分）
     *
     * @param newAmt
     */
    protected void updateLastDiscountModel(BigDecimal newAmt) {
        // Runs only when items brought the payable to 0 while a discount exists, to trim what the
        // items over-credited.
        if (newAmt.longValue() == 0 && orderDiscountAmt.longValue() != 0) {
            if (selectDiscountList.size() > 0) {
                DiscountItemModel needRemoveDiscountItemModel = null;
                DiscountItemModel itemModel;
                // Excess credited, e.g. items summing 10300 against a 10000 discount give 300.
                long overAmt = -orderDiscountAmt.longValue();
                for (DiscountItemModel tmpItem : selectDiscountList) {
                    overAmt += tmpItem.calcDisAmt;
                }
                // Adjusts only the last item with a positive amount, walking from the end.
                for (int i = selectDiscountList.size() - 1; i >= 0; i--) {
                    itemModel = selectDiscountList.get(i);
                    if (itemModel.calcDisAmt > 0) {
                        if (itemModel.getSelectCount() > 1) {
                            // One application's share, integer-divided, e.g. 3000 over 3 gives
                            // 1000; the count drops to 2 with 2000, and a new one-count piece of
                            // 1000 − 300 = 700 is appended.
                            long atomPayAmt = itemModel.calcDisAmt / itemModel.getSelectCount();
                            //将最后一个优惠明细的优惠次数-1
                            itemModel.setSelectCount(itemModel.getSelectCount() - 1);
                            //总共金额
                            itemModel.calcDisAmt = itemModel.getSelectCount() * atomPayAmt;
                            //抵扣剩余的优惠部分
                            long realAmt = (atomPayAmt - overAmt);
                            //拆分出的最后一次优惠
                            needRemoveDiscountItemModel = new DiscountItemModel(itemModel.getDisId(), itemModel.getDisName(), itemModel.getDisType(), realAmt, 1);
                        } else {
                            // A single application simply gives up the excess.
                            itemModel.calcDisAmt -= overAmt;
                        }
                        break;
                    }
                }
                if (needRemoveDiscountItemModel != null) {
                    selectDiscountList.add(needRemoveDiscountItemModel);
                }
            }
        }

    }


    /**
     * 获取可优惠的最大的次数
     *
     * @param selectDiscountItem
     * @param payTypeModel       是否团购券支付
     * @return
     */
    public int getMaxDiscount(DiscountItemModel selectDiscountItem, boolean payTypeModel) {
        // An empty order allows no applications.
        if (this.orderAmt.longValue() <= 0) {
            return 0;
        }

        int maxCount = 0;
        if (payTypeModel) {
            //团购券优惠
            if (selectDiscountItem.getFaceValue() == 0) {
                // Zero face would divide by zero, so no vouchers are allowed.
                return 0;
            }
            // Vouchers needed to cover what is left, rounded up, e.g. (10000 − 0) / 3000 gives 4.
            maxCount = this.groupBeforPayAmt.subtract(BigDecimal.valueOf(this.totalPayAmt)).divide(BigDecimal.valueOf(selectDiscountItem.getFaceValue()), 0, BigDecimal.ROUND_UP).intValue();
        } else {
            if ("01".equals(selectDiscountItem.getOpenType())) {
                if (selectDiscountItem.getDisAmt() == 0) {
                    //未设置时默认100
                    selectDiscountItem.setDisAmt(100);
                }
                //扣除其它已选优惠项目的优惠金额
                BigDecimal tmpOrderAmt = this.orderAmt;
                if ("01".equals(selectDiscountItem.getDisType())) {
                    // Subtracts other selected items' disAmt × count from the order, skipping
                    // entries with the same disId.
                    for (DiscountItemModel tmpItem : selectDiscountList) {
                        if (tmpItem.getDisId() == selectDiscountItem.getDisId()) {
                            continue;
                        }
                        tmpOrderAmt = tmpOrderAmt.subtract(BigDecimal.valueOf(tmpItem.getDisAmt() * tmpItem.getSelectCount()));
                    }
                }
                if (tmpOrderAmt.longValue() > 0) {
                    // Rounded up, e.g. 10000 minus another item's 1000 × 2 leaves 8000, and 8000 /
                    // 3000 gives 3.
                    maxCount = tmpOrderAmt.divide(BigDecimal.valueOf(selectDiscountItem.getDisAmt()), 0, BigDecimal.ROUND_UP).intValue();
                }

            } else {
                if (selectDiscountItem.getDisAmt() == 0) {
                    // Zero amount would divide by zero, so none are allowed.
                    return 0;
                }
                // Applications needed to use up the pre-voucher payable, rounded up.
                maxCount = this.groupBeforPayAmt.divide(BigDecimal.valueOf(selectDiscountItem.getDisAmt()), 0, BigDecimal.ROUND_UP).intValue();
            }

        }
        // A negative result, such as totalPayAmt above the payable, becomes 0.
        if (maxCount < 0) {
            maxCount = 0;
        }
        return maxCount;
    }

    /**
     * 是否可以使用会员抵扣
     *
     * @return
     */
    protected boolean canUseCustomerDiscount() {
        // All three must hold; useCustomer alone is not enough once the model is gone.
        return memberDisReqData != null && customerModel != null && useCustomer;
    }

    //获取客户抵扣的金额
    public long getCustomerDisAmt() {
        if (!canUseCustomerDiscount()) {
            return 0;
        }
        // Reads the deduction doCustomerPoint last stored in the request data.
        return this.memberDisReqData.getIntegralDeductionAmt();
    }

    /**
     * 获取会员抵扣前的金额（订单金额减去订单优惠和团购券面值）
     *
     * @return
     */
    protected BigDecimal getCustomerBefourPayAmt() {
        // Order minus discount and voucher face, floored at 0, e.g. 10000 − 1500 − 2000 = 6500;
        // rounding is not subtracted here.
        BigDecimal beforCustomerAmt = orderAmt.subtract(orderDiscountAmt);
        //团购优惠也算在此，必须移除才是会员的折后原价
        if (groupFaceTotalAmt > 0) {
            beforCustomerAmt = beforCustomerAmt.subtract(BigDecimal.valueOf(groupFaceTotalAmt));
        }
        if (beforCustomerAmt.longValue() < 0) {
            beforCustomerAmt = BigDecimal.ZERO;
        }
        return beforCustomerAmt;
    }

    /**
     * 获取待支付的金额
     *
     * @return
     */
    public long getWaitPayAmt() {
        // Floored at zero. A 10000 order with 1500 discount, 50 rounding, 2000 coupon face and 300
        // points gives 6150, and larger coupon totals give 0.
        return Math.max(0, orderAmt
                .subtract(orderDiscountAmt)
                .subtract(clearZeroAmt)
                .longValue() - groupFaceTotalAmt - getCustomerDisAmt());
    }

    /**
     * 获取订单优惠金额
     *
     * @return
     */
    public BigDecimal getOrderDiscountAmt() {
        return orderDiscountAmt;
    }

    /**
     * 还原会员积分抵扣
     */
    protected void resetCustomerDis() {
        // Zeroes points and deducted amount on the shared request data, if any.
        if (this.memberDisReqData != null) {
            this.memberDisReqData.setIntegral(0L);
            this.memberDisReqData.setIntegralDeductionAmt(0L);
        }

    }

    /**
     * 使用积分优惠
     */
    public void doCustomerPoint() {
        // Clears first so an earlier deduction does not remain when the member or amounts change.
        resetCustomerDis();
        if (customerModel != null && useCustomer) {
            //使用会员抵扣的前置金额
            BigDecimal beforCustomerAmt = getCustomerBefourPayAmt();

            StringBuffer logbuffer = new StringBuffer();
            DeviceLogUtils.packageLogStart(logbuffer,"计算会员积分：");
            // FyCustomerManager works out the deduction from the pre-member amount, voucher face,
            // discount and fixdAmt, filling logbuffer between the start and end markers.
            FyCustomerManager.getInstance()
                    .getPointDecutAmt(logbuffer,
                    beforCustomerAmt.longValue(),
                    this.groupFaceTotalAmt,
                    this.orderDiscountAmt.longValue(),
                    this.fixdAmt, this.memberDisReqData, this.customerModel);
            DeviceLogUtils.packageLogEnd(logbuffer);
            // useCustomer is only true when setCustomerModel got request data, so copying the
            // points and amount from customerModel has a target.
            this.memberDisReqData.setIntegral(this.customerModel.getDecutPoint());
            this.memberDisReqData.setIntegralDeductionAmt(this.customerModel.getDecutAmt());
        }

    }

    /**
     * Rounding step supplied by each subclass; the shown chains call it instead of doCustomerPoint
     * when autoClearZero is set.
     */
    public abstract void doClearPoint();
}
