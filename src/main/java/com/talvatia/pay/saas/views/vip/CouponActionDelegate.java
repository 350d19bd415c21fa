/*
 * Computes how member coupons deduct from an order's goods, one coupon at a time, and records
 * which coupons are selected. handleOrderData first builds per-line amounts that coupons may
 * cover: it removes fixed-price goods, spreads any member discount over the rest, groups the lines
 * by goodsId and keeps a cloned snapshot. checkCoupon turns a tap into a queue of coupons. A
 * single background worker takes each coupon and runs calculateCouponTest, which splits the
 * coupon's value over eligible lines and files it in one of four per-type selection maps. Each
 * checkCoupon path restores the snapshot with resetData before queueing, so initData and
 * handleOrderData must run first, and results reach the UI through handler messages 1 and 2.
 */
package com.talvatia.pay.saas.views.vip;

import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.LongSparseArray;

import com.talvatia.pay.device.utils.DeviceLogUtils;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.vip.OrderProduct;
import com.talvatia.pay.saas.params.VipPayParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Holds the order's coupon-eligible amounts and the selected coupons. Calculations run on the
 * EXECUTOR thread while holding this object's monitor, the same monitor that checkCoupon takes.
 */
public class CouponActionDelegate implements HandleCouponAction {
    SelectCouponsView view;

    /**
     * The discount type last applied by handleOrderData; a repeat call with the same "05", "03" or
     * "04" returns before any state is rebuilt.
     */
    public String currentDisCountType = "";
    /**
     * 可被优惠券抵扣的的金额
     */
    public long canOrderTotalAmt = 0;

    /**
     * Snapshot of canOrderTotalAmt taken at the end of handleOrderData; resetData restores
     * canOrderTotalAmt from it before coupons are recalculated.
     */
    public long originOrderTotalAmt = 0;
    /**
     * 固价商品的金额
     */
    public long fixProductTotalAmt = 0;
    /**
     * 不参与优惠的商品的金额
     */
    public long excludingProductTotalAmt = 0;
    /**
     * Fixed-price lines and excluded single-discount lines are inserted at the front and the
     * others are appended, so the last entry is the last ordinary line whenever one exists.
     */
    public List<OrderProduct> orderProductList = new ArrayList<>();

    /**
     * Reused output of getSelectedCoupons; it is cleared and refilled on every call, so anyone
     * holding it sees its contents change.
     */
    private LinkedHashMap<Long, VipPayParams.CouponParam> selectCouponList = new LinkedHashMap<>();

    /**
     * Selections per coupon favbType, keyed by coupon id, as filled by addSelectedCoupons: single
     * holds "02", fullDesc "00", dis "01" and stair "03".
     */
    private LinkedHashMap<Long, VipPayParams.CouponParam> singleSelectedCoupons = new LinkedHashMap<>();
    private LinkedHashMap<Long, VipPayParams.CouponParam> fullDescSelectedCoupons = new LinkedHashMap<>();
    private LinkedHashMap<Long, VipPayParams.CouponParam> disSelectedCoupons = new LinkedHashMap<>();
    private LinkedHashMap<Long, VipPayParams.CouponParam> stairSelectedCoupons = new LinkedHashMap<>();
    private MemberInfoModel vipModel;
    /**
     * 以商品 goodsId 为 key 分组的订单商品
     */
    public ArrayMap<Long, List<OrderProduct>> goodsIdMap = new ArrayMap<>();

    /**
     * Receives message 1 after order data is rebuilt, and message 2 after a coupon is applied,
     * dropped or the selection is cleared.
     */
    private Handler mHandler;
    /**
     * Counter stamped into handleIndex of each coupon that yields a discount, so coupons carry the
     * order in which they were applied; nothing here resets it.
     */
    private int index = 0;

    public CouponActionDelegate(SelectCouponsView view, Handler handler) {
        this.view = view;
        this.mHandler = handler;
    }

    /**
     * Deep copy of goodsIdMap taken by handleOrderData; resetData copies it back so that each
     * recalculation starts from the amounts before any coupon.
     */
    public ArrayMap<Long, List<OrderProduct>> originGoodsIdMap = new ArrayMap<>();

    /**
     * Rebuilds the coupon-eligible amounts for the current order and member discount type, then
     * drops any selected coupons. "05" and "03" take the member-day or member-level discount. "04"
     * takes the member-price discount only when hasMemberPiceUsePoints is false, and then sets
     * continueToHandle. "01" or an empty type takes none. initData must come first, because
     * orderModel and vipModel are read without null checks.
     */
    @Override
    public void handleOrderData(String disCountType) {
        long vipExtraDisAmt = 0;
        boolean continueToHandle = false;
        if (!TextUtils.isEmpty(disCountType)) {
            switch (disCountType) {
                case "05":
                    vipExtraDisAmt = vipModel.getMemberDayDisAmt();
                    if (disCountType.equals(currentDisCountType)) {
                        return;
                    }
                    break;
                case "03":
                    vipExtraDisAmt = vipModel.getMemberLevelDisAmt();
                    if (disCountType.equals(currentDisCountType)) {
                        return;
                    }
                    break;
                case "04":
                    continueToHandle = !vipModel.hasMemberPiceUsePoints();
                    if (continueToHandle) {
                        vipExtraDisAmt = vipModel.getMemberPriceDisAmt();
                    }
                    if (disCountType.equals(currentDisCountType)) {
                        return;
                    }
                    break;
                case "01":
                    continueToHandle = false;
                    break;
            }
        }
        // Coupons still waiting in the worker queue were computed against the old amounts, so they
        // are dropped.
        if (worker != null) {
            worker.calculateCouponModels.clear();
        }
        currentDisCountType = disCountType;
        fixProductTotalAmt = 0;
        excludingProductTotalAmt = 0;
        goodsIdMap.clear();
        this.originOrderTotalAmt = 0;
        canOrderTotalAmt = 0;
        originGoodsIdMap.clear();
        orderProductList.clear();

        // Read from the logged-in user; when false, lines that carry only a product discount are
        // built with the last argument false and placed at the front, like fixed-price lines.
        boolean canSingleShareDiscount = LoginCtrl.getInstance().getUserModel().isCanSingleShareDiscount();
        boolean isMultiPay = false;
        long totalGoodsAmt;
        // A member set before ordering uses goodsDisAmt as the total and never counts as a split
        // payment; otherwise the scan-pay amount is used, and isMorePay decides whether the
        // cashier split the payment.
        if (this.isOrderFrontMember) {
            totalGoodsAmt = orderModel.getGoodsDisAmt();
        } else {
            isMultiPay = orderModel.isMorePay();
            totalGoodsAmt = orderModel.getScanPay();
        }
        StringBuffer strBuff = new StringBuffer();
        DeviceLogUtils.packageLogStart(strBuff, "会员优惠劵 handleOrderData ");
        DeviceLogUtils.packageLog(strBuff, " 订单信息 ： " + orderModel.getOrderNoStr() +
                "  ScanPay : " + totalGoodsAmt +
                "  PayAmtExtr : " + orderModel.getPayAmtExtra() +
                "  displayPayAmt : " + orderModel.displayPayAmt() +
                "  OrderDisAmt : " + orderModel.getOrderDisAmt()
        );
        // Share of the cashier amount paid by scan, and it stays 1 without a split payment; for
        // example, scanPay 600 of cashierDisAmt 1000 gives 0.6, which later scales the fixed-price
        // total.
        double calculateScale = 1;
        if (isMultiPay) {
            calculateScale = totalGoodsAmt / (orderModel.getCashierDisAmt() * 1d);
        }

        DeviceLogUtils.packageLog(strBuff, " 是否有收银台组合支付     " + isMultiPay + " 扫码支付占比  calculateScale : " + calculateScale);
        // Sum of every kept line's getLoacelHandleAmt, fixed-price lines included; it is the
        // denominator when the member discount is spread.
        long noFixProductOrderPayAmt = 0;
        for (OrderProductModel productModel : orderModel.getDetailList()) {
            // Deleted lines take no part in any amount or grouping.
            if (productModel.isDelete()) {
                continue;
            }
            OrderProduct orderProductModel;
            if (productModel.isFixedPriceGoods()) {
                this.fixProductTotalAmt += productModel.getGoodsPayAmt();
                DeviceLogUtils.packageLog(strBuff, " 固价商品 ： " + productModel.getGoodsName() + "  固价商品金额 goodPayAmt  : " + productModel.getGoodsPayAmt());
                orderProductModel = OrderProduct.getOrderProductModel(productModel, orderModel, calculateScale, continueToHandle,false);

                // Inserting at index 0 keeps fixed-price lines away from the end of the list,
                // where the spread loop places its remainder.
                this.orderProductList.add(0, orderProductModel);
                noFixProductOrderPayAmt += orderProductModel.getLoacelHandleAmt();
            } else if (!canSingleShareDiscount && productModel.isOnlyProductDis()) {
                DeviceLogUtils.packageLog(strBuff, "单品折扣不参与会员优惠，整单打折  单品折扣商品 ： " + productModel.getGoodsName() + "  单品折扣商品金额 goodPayAmt  : " + productModel.getGoodsPayAmt());
                orderProductModel = OrderProduct.getOrderProductModel(productModel, orderModel, calculateScale, continueToHandle,false);
                this.orderProductList.add(0, orderProductModel);
                noFixProductOrderPayAmt += orderProductModel.getLoacelHandleAmt();
            } else {
                if (this.isOrderFrontMember){
                    // For a pre-order member, the line's pay amount is reset to cashierDisPrice
                    // times goodsNumber before the line is wrapped; this writes to the order line
                    // itself.
                    productModel.setGoodsPayAmt(AmtHelps.goodsTotalAmt(productModel.getCashierDisPrice(),productModel.getGoodsNumber()));
                }
                orderProductModel = OrderProduct.getOrderProductModel(productModel, orderModel, calculateScale, continueToHandle,true);
                this.orderProductList.add(orderProductModel);
                noFixProductOrderPayAmt += orderProductModel.getLoacelHandleAmt();
            }

        }
        goodsIdMap.clear();
        if (isMultiPay) {
            // The fixed-price total is scaled to the scan share, so 200 at scale 0.6 becomes 120;
            // longValue drops any fraction.
            this.fixProductTotalAmt = BigDecimal.valueOf(calculateScale).multiply(BigDecimal.valueOf(this.fixProductTotalAmt)).longValue();
            DeviceLogUtils.packageLog(strBuff, " 收银台组合支付  固价总额重新计算 ： " + this.fixProductTotalAmt);
        }
        // Amount left for coupons is the total minus fixed-price goods minus the member discount,
        // for example 1000 - 200 - 100 = 700, and it is clamped below at zero.
        canOrderTotalAmt = totalGoodsAmt - this.fixProductTotalAmt - vipExtraDisAmt;
        DeviceLogUtils.packageLog(strBuff, " 订单处理 剔除固价 和 会员优惠 的可供优惠券抵扣的金额 canOrderTotalAmt： " + canOrderTotalAmt + " 收银台组合支付 要重新计算  ");

        if (canOrderTotalAmt < 0) {
            canOrderTotalAmt = 0;
        }

        // Sign of vipExtraDisAmt as -1, 0 or 1; only a positive member discount triggers the
        // per-line spread.
        int extra_dis_amt_compare_result = vipExtraDisAmt < 0 ? -1 : vipExtraDisAmt == 0 ? 0 : 1;

        if (extra_dis_amt_compare_result > 0) {
            DeviceLogUtils.packageLog(strBuff, "  选了会员优惠  vipExtraDisAmt： " + vipExtraDisAmt + "  canOrderDisAmt 减去会员优惠后金额 ： " + canOrderTotalAmt + "  会员优惠类型 ： " + disCountType);
        }
        DeviceLogUtils.packageLog(strBuff, " 用于计算分摊的金额 noFixProductOrderPayAmt ： " + noFixProductOrderPayAmt);
        OrderProduct orderProductModel;

        // billing_total sums the final line amounts and later replaces canOrderTotalAmt.
        // size_2_amt sums what the adjusted lines kept, so the last line can take the remainder.
        long billing_total = 0;
        long size_2_amt = 0;
        int last_productIndex = this.orderProductList.size() - 1;
        for (int productIndex = 0; productIndex < this.orderProductList.size(); ++productIndex) {
            orderProductModel = this.orderProductList.get(productIndex);

            // Only "05" and "03" reach this branch: under "04" either continueToHandle is true or
            // vipExtraDisAmt stays 0. Fixed-price lines always keep their amount.
            if (extra_dis_amt_compare_result > 0 && (canOrderTotalAmt > 0 && !continueToHandle && !orderProductModel.isFixPrice)) {
                DeviceLogUtils.packageLog(strBuff, " 订单处理 ===== 商品 ：" + orderProductModel.goodName + "   均摊前的金额  : " + orderProductModel.getLoacelHandleAmt());

                // Outside split payments, the last line receives canOrderTotalAmt minus what the
                // earlier lines kept, so rounding leftovers land on it rather than being lost in
                // the share calculations.
                if (productIndex == last_productIndex && !isMultiPay) {
                    DeviceLogUtils.packageLog(strBuff, "  最后一个商品 ： canOrderTotalAmt：" + canOrderTotalAmt + " size_2_amt ：" + size_2_amt);
                    orderProductModel.changleCanDisAmt(canOrderTotalAmt - size_2_amt);
                    DeviceLogUtils.packageLog(strBuff, "  -订单处理 ===== &&&& 最后一个 磨平金额的商品商品 ：" + orderProductModel.goodName);
                } else {
                    // Every other line keeps its amount minus a proportional part of the member
                    // discount: the helper's ratio of this line to noFixProductOrderPayAmt times
                    // vipExtraDisAmt, truncated. If the ratio is 0.3 for 300 of 1000, a discount
                    // of 100 leaves 270.
                    BigDecimal size_1_converAmt = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(orderProductModel.getLoacelHandleAmt()), BigDecimal.valueOf(noFixProductOrderPayAmt));
                    long totalDicount = size_1_converAmt.multiply(BigDecimal.valueOf(vipExtraDisAmt)).longValue();
                    orderProductModel.changleCanDisAmt(orderProductModel.getLoacelHandleAmt() - totalDicount);
                    // The amount is read back after changleCanDisAmt, so the running sum holds
                    // what the earlier lines kept.
                    size_2_amt += orderProductModel.getLoacelHandleAmt();
                }

                DeviceLogUtils.packageLog(strBuff, "  订单处理 ===== 选了会员优惠 订单均摊后金额 currentCanUseDisAmt : " + orderProductModel.getLoacelHandleAmt() + "  商品名称 ： " + orderProductModel.goodName + " goodId : " + orderProductModel.goodsId);
            }

            DeviceLogUtils.packageLog(strBuff, " 订单 ===== OVER 商品 : " + orderProductModel.toString());
            List<OrderProduct> detaiOrderProductModels;
            // Lines sharing a goodsId are grouped into one list; goods-limited coupons later look
            // lines up by these ids.
            if (goodsIdMap.containsKey(orderProductModel.goodsId)) {
                detaiOrderProductModels = goodsIdMap.get(orderProductModel.goodsId);
            } else {
                detaiOrderProductModels = new ArrayList<>();
            }

            detaiOrderProductModels.add(orderProductModel);

            billing_total += orderProductModel.getLoacelHandleAmt();
            goodsIdMap.put(orderProductModel.goodsId, detaiOrderProductModels);
        }

        DeviceLogUtils.packageLog(strBuff, " 收银台组合支付  固价总额重新计算 ： 真实 ： " + billing_total);

        // The old selection refers to the old amounts, so it is cleared. Message 1 is re-posted
        // with a 100 ms delay, replacing any pending one, so rapid rebuilds send a single message.
        clearSelectedCoupon();
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 100);
        // The snapshot is taken after grouping, so resetData restores exactly these per-line
        // amounts. canOrderTotalAmt becomes the sum of all lines, fixed-price ones included, not
        // the clamped figure computed above.
        copy(goodsIdMap, originGoodsIdMap);
        canOrderTotalAmt = billing_total;
        DeviceLogUtils.packageLog(strBuff, " -订单处理 结束 goodsIdMap :  " + goodsIdMap.toString());
        DeviceLogUtils.packageLogEnd(strBuff);
        this.originOrderTotalAmt = canOrderTotalAmt;

    }

    /**
     * Replaces target's content with per-key lists of clones of src's products, so the two maps
     * hold separate OrderProduct objects. A product whose clone throws CloneNotSupportedException
     * is left out of its list, and a null map makes the call do nothing.
     */
    private void copy(ArrayMap<Long, List<OrderProduct>> src, ArrayMap<Long, List<OrderProduct>> target) {
        if (src == null || target == null) {
            return;
        }
        target.clear();
        for (long key : src.keySet()) {
            List<OrderProduct> temModels = new ArrayList<>();
            for (OrderProduct product : src.get(key)) {

                try {
                    temModels.add((OrderProduct) product.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            target.put(key, temModels);
        }
    }

    /**
     * When true, handleOrderData takes the goods discount amount as its total and recomputes line
     * pay amounts from cashier prices.
     */
    private boolean isOrderFrontMember;
    OrderModel orderModel;

    public void setOrderFrontMember(boolean orderFrontMember) {
        this.isOrderFrontMember = orderFrontMember;
    }

    /**
     * Must precede handleOrderData and checkCoupon; both models are stored as given and
     * dereferenced later without null checks.
     */
    @Override
    public void initData(MemberInfoModel vipModel, OrderModel orderModel) {
        this.vipModel = vipModel;
        this.orderModel = orderModel;
    }

    /**
     * Merges the four type maps into the shared selectCouponList in the order single, dis,
     * fullDesc, stair, so ids come out grouped by type, not in tap order. An id present in two
     * maps keeps the later map's value. Callers that keep the result across another call must
     * clone it, as checkCoupon does.
     */
    @Override
    public LinkedHashMap<Long, VipPayParams.CouponParam> getSelectedCoupons() {
        selectCouponList.clear();
        selectCouponList.putAll(singleSelectedCoupons);
        selectCouponList.putAll(disSelectedCoupons);
        selectCouponList.putAll(fullDescSelectedCoupons);
        selectCouponList.putAll(stairSelectedCoupons);
        return selectCouponList;
    }

    @Override
    public void clearSelectedCoupon() {
        fullDescSelectedCoupons.clear();
        stairSelectedCoupons.clear();
        singleSelectedCoupons.clear();
        disSelectedCoupons.clear();
    }

    /**
     * Removes the id from all four maps, so it works whatever the coupon's type.
     */
    @Override
    public void removeTheCoupon(long couponId) {
        fullDescSelectedCoupons.remove(couponId);
        stairSelectedCoupons.remove(couponId);
        singleSelectedCoupons.remove(couponId);
        disSelectedCoupons.remove(couponId);
    }

    /**
     * Builds a fresh map from each grouped line's detialNo to its getOverDisAmt; a repeated
     * detialNo keeps the value of the last line seen.
     */
    @Override
    public LongSparseArray<Long> getGoodsIdMap() {
        LongSparseArray<Long> longSparseArray = new LongSparseArray<>();
        for (List<OrderProduct> temModels : goodsIdMap.values()) {
            for (OrderProduct product : temModels) {
                longSparseArray.put(product.detialNo, product.getOverDisAmt());
            }
        }
        return longSparseArray;
    }

    /**
     * Set once a non-combinable coupon has produced a discount; a later multi-use choice in
     * checkCoupon then resets everything, so the multi-use coupon replaces it instead of stacking
     * on it.
     */
    boolean hasNotMultiUseCoupon = false;

    /**
     * Puts the order back to its state before any coupon: it clears the flag and the four
     * selection maps, then restores canOrderTotalAmt and the per-line amounts from the snapshot.
     * With true it also asks the view to reset its use counts.
     */
    @Override
    public void resetData(boolean isResetSelectCouponCount) {
        hasNotMultiUseCoupon = false;
        if (isResetSelectCouponCount) {
            view.resetUseCount();
        }
        clearSelectedCoupon();
        canOrderTotalAmt = this.originOrderTotalAmt;
        copy(this.originGoodsIdMap, goodsIdMap);
    }

    /**
     * Files the coupon in the map for its favbType: a positive currentUseCount adds it, zero or
     * less removes it, and any other favbType is ignored. An entry already present is reused as it
     * is, so its stored amount and count are not rebuilt here.
     */
    @Override
    public void addSelectedCoupons(MemberCouponInfo couponModel, long disAmt) {
        if (couponModel == null) {
            return;
        }
        VipPayParams.CouponParam couponParam;
        switch (couponModel.favbType) {
            case "00":
                if (couponModel.currentUseCount > 0) {
                    couponParam = fullDescSelectedCoupons.get(couponModel.getCouponId());
                    if (couponParam == null) {
                        // Built from getRealCouponId, disAmt, currentUseCount, getMchntCouponId as
                        // text, and handleIndex.
                        couponParam = new VipPayParams.CouponParam(couponModel.getRealCouponId(),
                                disAmt, couponModel.currentUseCount, couponModel.getMchntCouponId() + "", couponModel.handleIndex);
                    }
                    fullDescSelectedCoupons.put(couponModel.getCouponId(), couponParam);
                } else {
                    fullDescSelectedCoupons.remove(couponModel.getCouponId());
                }
                break;
            case "03":
                if (couponModel.currentUseCount > 0) {
                    couponParam = stairSelectedCoupons.get(couponModel.getCouponId());
                    if (couponParam == null) {
                        couponParam = new VipPayParams.CouponParam(couponModel.getRealCouponId(),
                                disAmt, couponModel.currentUseCount, couponModel.getMchntCouponId() + "", couponModel.handleIndex);
                    }
                    stairSelectedCoupons.put(couponModel.getCouponId(), couponParam);
                } else {
                    stairSelectedCoupons.remove(couponModel.getCouponId());
                }
                break;
            case "01":
                if (couponModel.currentUseCount > 0) {
                    couponParam = disSelectedCoupons.get(couponModel.getCouponId());
                    if (couponParam == null) {
                        couponParam = new VipPayParams.CouponParam(couponModel.getRealCouponId(),
                                disAmt, couponModel.currentUseCount, couponModel.getMchntCouponId() + "", couponModel.handleIndex);
                    }
                    disSelectedCoupons.put(couponModel.getCouponId(), couponParam);
                } else {
                    disSelectedCoupons.remove(couponModel.getCouponId());
                }
                break;
            case "02":
                if (couponModel.currentUseCount > 0) {
                    couponParam = singleSelectedCoupons.get(couponModel.getCouponId());
                    if (couponParam == null) {
                        couponParam = new VipPayParams.CouponParam(couponModel.getRealCouponId(),
                                disAmt, couponModel.currentUseCount, couponModel.getMchntCouponId() + "", couponModel.handleIndex);
                    }
                    singleSelectedCoupons.put(couponModel.getCouponId(), couponParam);
                } else {
                    singleSelectedCoupons.remove(couponModel.getCouponId());
                }
                break;
        }
    }

    /**
     * Stops coupon work: queued coupons are dropped, and shutdownNow interrupts the worker, whose
     * take then throws and ends its loop.
     */
    @Override
    public void exit() {
        if (worker != null) {
            worker.calculateCouponModels.clear();
            worker = null;
        }
        EXECUTOR.shutdownNow();
    }

    /**
     * Created lazily by checkCoupon and discarded by exit.
     */
    CalculateCouponWorker worker;

    /**
     * Turns a tap on a coupon into queued recalculations, with count as the number of sheets to
     * use. It acts only when the worker queue is empty; otherwise the tap is logged and ignored.
     * Being synchronized on this, it cannot run while the worker is inside calculateCouponTest,
     * which holds the same lock.
     */
    @Override
    public synchronized void checkCoupon(MemberCouponInfo couponModel, long count) {
        if (couponModel == null) {
            return;
        }
        if (worker == null) {
            worker = new CalculateCouponWorker();
        }

        if (!worker.isRunning()) {
            worker.start();
        }
        StringBuffer strBuff = new StringBuffer();
        DeviceLogUtils.packageLogStart(strBuff, "会员优惠劵 checkCoupon ");
        if (worker.isEmptyTask()) {
            if (couponModel != null) {
                DeviceLogUtils.packageLog(strBuff, " 选择的优惠券 ： " + couponModel);
            }
            // A coupon already in a selection map means the tap deselects it or changes its count.
            boolean isCancel = isHasTheCoupon(couponModel.getCouponId());
            if (isCancel) {
                DeviceLogUtils.packageLog(strBuff, " 取消勾选优惠券 ：" + couponModel.getCouponName() + "     canOrderTotalAmt ： " + canOrderTotalAmt);
                // isBreak keeps the other selections. It is true when the coupon is multi-use and
                // either still has a positive count with more than one sheet in total, or is not
                // the only selected coupon. Otherwise every selection is dropped and message 2 is
                // sent at once.
                boolean isBreak = (couponModel.currentUseCount > 0 && couponModel.isCanMultiUse() && couponModel.getTotalSum() > 1) ||
                        (couponModel.isCanMultiUse() && getSelectedCoupons().size() != 1);
                if (!isBreak) {
                    resetData(true);
                    DeviceLogUtils.packageLogEnd(strBuff);
                    mHandler.sendEmptyMessage(2);
                    return;
                }
                long couponId = couponModel.getCouponId();
                // Cloned because getSelectedCoupons returns the shared map and resetData is about
                // to change what it would return; the kept coupons are then recalculated in the
                // map's type-grouped order.
                LinkedHashMap<Long, VipPayParams.CouponParam> selectLists = (LinkedHashMap<Long, VipPayParams.CouponParam>) getSelectedCoupons().clone();
                resetData(false);
                for (long key : selectLists.keySet()) {
                    MemberCouponInfo model = vipModel.getTheCoupon(key);
                    if (model == null) {
                        continue;
                    }
                    if (model.getCouponId() == couponId) {
                        // The tapped coupon is queued again only with a positive new count and
                        // more than one sheet in total; leaving it out deselects it.
                        if (count > 0 && couponModel.isCanMultiUse() && couponModel.getTotalSum() > 1) {
                            couponModel.currentUseCount = count;
                            worker.put(couponModel);
                        }
                    } else {
                        worker.put(model);
                    }

                }
            } else {
                // A coupon that cannot be combined replaces everything: the state and the queue
                // are reset, and only this coupon is calculated.
                if (!couponModel.isCanMultiUse()) {
                    resetData(true);
                    worker.calculateCouponModels.clear();
                    couponModel.currentUseCount = count;
                    worker.put(couponModel);
                } else {
                    // Adding a multi-use coupon after a non-combinable one discards the
                    // non-combinable result first.
                    if (hasNotMultiUseCoupon) {
                        resetData(true);
                        hasNotMultiUseCoupon = false;
                        worker.calculateCouponModels.clear();
                    }
                    couponModel.currentUseCount = count;
                    // Recorded with amount 0 only so that it appears in the clone below; the whole
                    // selection, this coupon included, is then recalculated from the restored
                    // amounts.
                    addSelectedCoupons(couponModel, 0);
                    LinkedHashMap<Long, VipPayParams.CouponParam> selectLists = (LinkedHashMap<Long, VipPayParams.CouponParam>) getSelectedCoupons().clone();
                    resetData(false);
                    for (long key : selectLists.keySet()) {
                        MemberCouponInfo model = vipModel.getTheCoupon(key);
                        if (model == null) {
                            continue;
                        }
                        worker.put(model);
                    }
                }
            }
        } else {
            DeviceLogUtils.packageLog(strBuff, " 正在执行任务  ");
        }
        DeviceLogUtils.packageLogEnd(strBuff);
    }

    /**
     * Runs on one thread, so queued coupons are calculated one after another in queue order; it is
     * created with the object and shut down by exit.
     */
    public ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * 在后台线程中依次计算排队的优惠券
     */
    private class CalculateCouponWorker implements Runnable {
        /**
         * Unbounded queue: put never waits for space, and take blocks the worker until a coupon
         * arrives.
         */
        private BlockingQueue<MemberCouponInfo> calculateCouponModels = new LinkedBlockingQueue<>();

        /**
         * True from start until the worker is interrupted; checkCoupon reads it so that the loop
         * is not submitted twice.
         */
        private volatile boolean running;

        boolean isEmptyTask() {
            return calculateCouponModels.isEmpty();
        }

        void put(MemberCouponInfo model) {
            try {
                calculateCouponModels.put(model);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        boolean isRunning() {
            synchronized (this) {
                return running;
            }
        }

        /**
         * Submits the loop and sets running under the worker's lock, so isRunning cannot see the
         * state halfway through.
         */
        void start() {
            synchronized (this) {
                EXECUTOR.execute(this);
                running = true;
            }
        }

        /**
         * Takes coupons forever and calculates each one with the delegate's lock held, so
         * checkCoupon and a calculation never interleave. A RuntimeException skips only that
         * coupon. An interrupt ends the loop, clears running and empties the queue.
         */
        @Override
        public void run() {
            try {
                while (true) {
                    MemberCouponInfo model = calculateCouponModels.take();
                    try {
                        synchronized (CouponActionDelegate.this) {
                            calculateCouponTest(model, true);
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                synchronized (this) {
                    running = false;
                    calculateCouponModels.clear();
                }
            }

        }
    }

    /**
     * True when the id is in any of the four type maps.
     */
    @Override
    public boolean isHasTheCoupon(long couponid) {
        return disSelectedCoupons.containsKey(couponid) || singleSelectedCoupons.containsKey(couponid) || stairSelectedCoupons.containsKey(couponid)
                || fullDescSelectedCoupons.containsKey(couponid);
    }


    /**
     * 按选择的张数计算优惠券在各商品上的抵扣金额。
     *
     * @param couponModel 优惠卷对象。
     * @param needNotify  是否需要 通知ui。
     */
    private void calculateCouponTest(MemberCouponInfo couponModel, boolean needNotify) {
        if (couponModel == null) {
            return;
        }

        StringBuffer strBuff = new StringBuffer();
        DeviceLogUtils.packageLogStart(strBuff, "会员优惠劵 handleSelectCoupon ");
        DeviceLogUtils.packageLog(strBuff, "正在处理的优惠券 ： " + couponModel.getCouponName() + "   张数 ： " + couponModel.currentUseCount);
        // totalDisAmt sums what every sheet deducted. newUseCount counts the sheets that deducted
        // anything, up to the first one that deducts nothing.
        long totalDisAmt = 0;
        long newUseCount = 0;
        long totalCanUseCouponAmt;
        long couponCanFeeAmt;
        long couponTotalDis;
        int countType;

        // Each pass applies one sheet to the amounts that earlier sheets and coupons left; disNum
        // and couponFee start fresh for every sheet.
        for (int i = 0; i < couponModel.currentUseCount; i++) {
            DeviceLogUtils.packageLogStart(strBuff, "会员优惠劵 计算 第 " + i + "张券");
            double couponMaxNum = couponModel.getDisNum();
            couponCanFeeAmt = couponModel.getCouponFee();
            couponTotalDis = 0;
            List<OrderProduct> discountDetailModels = new ArrayList<>();
            totalCanUseCouponAmt = 0;
            // For a coupon that cannot be combined, the state is restored from the snapshot before
            // the sheet. The count is saved around resetData(true) and written back, which keeps
            // this loop's bound.
            if (!couponModel.isCanMultiUse()) {
                long temCount = couponModel.currentUseCount;
                resetData(true);
                couponModel.currentUseCount = temCount;
            }
            // Cleared on every sheet, so after the loop it holds only the last sheet's per-line
            // amounts.
            couponModel.discountDetailNoMap.clear();
            if (couponModel.isLimitProductToUse()) {
                //单品优惠券，可抵扣数量已用完
                if ("02".equals(couponModel.favbType) && couponMaxNum <= 0) {
                    DeviceLogUtils.packageLogEnd(strBuff, "会员优惠券 单品优惠券 ： " + couponModel.getCouponName() + " 抵扣完了   " + couponMaxNum);
                    return;
                }
                //限制商品优惠券
                for (long disGoodId : couponModel.getGoodsIdSet()) {
                    // Ids absent from the order are skipped. Fixed-price lines never take a
                    // coupon, and lines already at zero are left out of both the list and
                    // totalCanUseCouponAmt.
                    if (!goodsIdMap.containsKey(disGoodId)) {
                        continue;
                    }
                    for (OrderProduct model : goodsIdMap.get(disGoodId)) {
                        if (model.isFixPrice) {
                            continue;
                        }

                        if (!couponModel.isCanMultiUse()) {
                            model.clear();
                        }
                        if (model.getLoacelHandleAmt() == 0) {
                            continue;
                        }
                        discountDetailModels.add(model);

                        totalCanUseCouponAmt += model.getLoacelHandleAmt();
                    }
                }
            } else {
                //不限商品优惠券
                for (List<OrderProduct> detaiOrderProductModels : goodsIdMap.values()) {
                    for (OrderProduct model : detaiOrderProductModels) {
                        if (model.isFixPrice) {
                            continue;
                        }

                        if (!couponModel.isCanMultiUse()) {
                            model.clear();
                        }
                        if (model.getLoacelHandleAmt() == 0) {
                            continue;
                        }
                        discountDetailModels.add(model);
                        totalCanUseCouponAmt += model.getLoacelHandleAmt();
                    }
                }
            }

            /*
             * 若订单总金额小于优惠券金额,则可用优惠券金额为订单总金额
             */
            if ("01".equals(couponModel.favbType)) {
                BigDecimal discountAmt = AmtHelps.preCouponAmt(BigDecimal.valueOf(totalCanUseCouponAmt), BigDecimal.valueOf(couponModel.getDiscount()));
                couponCanFeeAmt = Math.min(totalCanUseCouponAmt - discountAmt.longValue(), couponCanFeeAmt);
                countType = 0;
            } else {
                if (totalCanUseCouponAmt <= couponCanFeeAmt) {
                    couponCanFeeAmt = totalCanUseCouponAmt;
                    countType = 1;
                } else {
                    countType = 0;
                }
            }

            DeviceLogUtils.packageLog(strBuff, "计算当前此优惠券最大优惠金额==============couponCanFeeAmt ： " + couponCanFeeAmt);
            long tmpDisAmt;
            OrderProduct productModel;
            // Second pass: the cap is distributed over the collected lines in list order.
            for (int index_logs = 0; index_logs < discountDetailModels.size(); ++index_logs) {
                productModel = discountDetailModels.get(index_logs);
                DeviceLogUtils.packageLog(strBuff, "商品 计算前 商品model ： " + productModel.toString());

                if (!couponModel.isCanMultiUse()) {
                    productModel.clear();
                }
                if (productModel.getLoacelHandleAmt() <= 0) {
                    continue;
                }
                //单品优惠券
                if (couponModel.isSingleProductCoupon()) {
                    if (couponMaxNum <= 0) {
                        continue;
                    }
                    double singleCouponCanDis = productModel.getSingleCouponDisCount();
                    if (couponMaxNum >= singleCouponCanDis) {
                        tmpDisAmt = productModel.getLoacelHandleAmt();
                        productModel.addUsedSingleCoupon(couponModel.getCouponId(), tmpDisAmt, singleCouponCanDis);
                        couponMaxNum -= singleCouponCanDis;
                    } else {
                        tmpDisAmt = (long) (Math.floor(productModel.getLoacelHandleAmt() / singleCouponCanDis) * couponMaxNum);
                        productModel.addUsedSingleCoupon(couponModel.getCouponId(), tmpDisAmt, couponMaxNum);
                        couponMaxNum = 0;
                    }
                    couponTotalDis += tmpDisAmt;
                    /*
                     * 记录当前单品用了优惠券（优惠金额）
                     */
                    couponModel.discountDetailNoMap.put(productModel.detialNo, tmpDisAmt);
                    DeviceLogUtils.packageLog(strBuff, "---单品券 计算后 ¥¥¥¥¥¥  商品 ：" + productModel.toString());
                    DeviceLogUtils.packageLog(strBuff, " maxNum ：" + couponMaxNum);
                } else if (countType == 1) {
                    tmpDisAmt = productModel.getLoacelHandleAmt();
                    couponTotalDis += tmpDisAmt;
                    /*
                     * 记录当前商品用了优惠券（优惠金额）
                     */
                    couponModel.discountDetailNoMap.put(productModel.detialNo, tmpDisAmt);
                    productModel.addUsedCoupon(couponModel.getCouponId(), tmpDisAmt);
                    DeviceLogUtils.packageLog(strBuff, " 限制商品 券 计算后 ¥¥¥¥¥¥  商品：" +
                            "detialNo=" + productModel.detialNo + " 优惠劵抵扣=" + tmpDisAmt + " " + productModel);
                } else {
                    // When there are several lines, the last takes couponCanFeeAmt minus what
                    // earlier lines took, which absorbs rounding; for "01" with nothing taken yet
                    // it uses its proportional share instead. Other lines get preCouponAmt of the
                    // cap at their percentage of the total, so lines of 200 and 300 sit at 40.0
                    // and 60.0; if the first yields 40 under a cap of 100, the last takes 60.
                    if (index_logs == discountDetailModels.size() - 1 && discountDetailModels.size() > 1) {
                        if(couponTotalDis ==0 && "01".equals(couponModel.favbType)){
                             tmpDisAmt = AmtHelps.preCouponAmt(BigDecimal.valueOf(couponCanFeeAmt),
                                     BigDecimal.valueOf(productModel.getLoacelHandleAmt() * 100 / (totalCanUseCouponAmt * 1.0))).longValue();
                        }else {
                            tmpDisAmt = couponCanFeeAmt - couponTotalDis;
                        }
                    } else {
                        tmpDisAmt = AmtHelps.preCouponAmt(BigDecimal.valueOf(couponCanFeeAmt),
                                BigDecimal.valueOf(productModel.getLoacelHandleAmt() * 100 / (totalCanUseCouponAmt * 1.0))).longValue();
                    }
                    DeviceLogUtils.packageLog(strBuff, " 限制商品 券 \n 计算11111 ¥¥¥¥¥¥  商品 ：tmpDisAmt " +
                            tmpDisAmt + "  totalCanUseCouponAmt :  " + totalCanUseCouponAmt + "  couponCanFeeAmt : " + couponCanFeeAmt);
                    // Each share is clamped to between 0 and the line's remaining amount.
                    if (tmpDisAmt < 0) {
                        tmpDisAmt = 0;
                    }
                    if (tmpDisAmt > productModel.getLoacelHandleAmt()) {
                        tmpDisAmt = productModel.getLoacelHandleAmt();
                    }

                    couponTotalDis += tmpDisAmt;
                    /*
                     * 记录当前商品用了优惠券（优惠金额）
                     */
                    couponModel.discountDetailNoMap.put(productModel.detialNo, tmpDisAmt);
                    productModel.addUsedCoupon(couponModel.getCouponId(), tmpDisAmt);
                    DeviceLogUtils.packageLog(strBuff, " 限制商品 券 计算后 ¥¥¥¥¥¥  商品：" +
                            "detialNo=" + productModel.detialNo + " 优惠劵抵扣=" + tmpDisAmt + " " + productModel);
                }
            }
            DeviceLogUtils.packageLog(strBuff, " 第" + i + "张 优惠券抵扣金额 " + couponTotalDis);
            totalDisAmt += couponTotalDis;
            // A sheet that deducts nothing ends the loop, so newUseCount counts only the sheets
            // that deducted something.
            if (couponTotalDis <= 0) {
                break;
            }
            newUseCount++;
        }
        DeviceLogUtils.packageLog(strBuff, " 最终 ： 此优惠券抵扣金额 " + totalDisAmt + " 选择券数 ： " + couponModel.currentUseCount + "   最后使用张数 ： " + newUseCount);

        int result = newUseCount < 0 ? -1 : (newUseCount == 0 ? 0 : 1);

        // A positive discount stamps the application order, marks a non-combinable coupon, lowers
        // the amount left for coupons and records the selection with the total; message 2 is
        // posted only when needNotify is set. With no discount, the coupon's count is zeroed, it
        // is removed from all maps, and message 2 is posted regardless of needNotify.
        if (totalDisAmt > 0) {
            couponModel.handleIndex = index;
            this.index = index + 1;
            if (!couponModel.isCanMultiUse()) {
                hasNotMultiUseCoupon = true;
            }
            canOrderTotalAmt -= totalDisAmt;
            DeviceLogUtils.packageLog(strBuff, "会员优惠券 订单剩余可被优惠券抵扣金额 canOrderTotalAmt : " + canOrderTotalAmt + "  couponModel.handleIndex :  " + couponModel.handleIndex);

            couponModel.setRealDisAmt(totalDisAmt);
            addSelectedCoupons(couponModel, totalDisAmt);
            if (needNotify) {
                mHandler.sendEmptyMessageDelayed(2, 100);
            }
        } else {
            DeviceLogUtils.packageLog(strBuff, " theCouponDisAmt = 0 删除");
            couponModel.currentUseCount = 0;
            removeTheCoupon(couponModel.getCouponId());
            mHandler.sendEmptyMessageDelayed(2, 100);
        }
        DeviceLogUtils.packageLogEnd(strBuff);
    }
}
