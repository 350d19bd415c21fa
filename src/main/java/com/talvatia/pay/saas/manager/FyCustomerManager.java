/*
 * Keeps a table's bound member and that member's discount choices in local SQLite, and works out
 * each member discount for an order. Binding serializes the member and a discount request to JSON
 * inside a TableCustomerModel; lookups parse them back, and checkCustomer drops a binding whose
 * order number no longer matches. calcMemberDiscountAmt runs four calculators that write candidate
 * amounts onto the MemberInfoModel, then copies only the one or two types the request selects into
 * the request. Other methods rebuild the combined-payment selection from an order, check a pay
 * type against the member's discount flags, and split coupons into usable and unusable lists.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.log.DeviceLogUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jarmodel.member.StairCouponInfo;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.TableCustomerModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FyCustomerManager {
    private final static String TAG = "FyCustomerManager";
    /**
     * Eagerly built singleton; the private constructor means every caller shares this one
     * stateless manager.
     */
    private static FyCustomerManager instance=new FyCustomerManager();

    public static FyCustomerManager getInstance(){
        return  instance;
    }

    private FyCustomerManager(){

    }



    public  void tableBindCustomer(DeskInfoModel deskInfoModel, OrderModel orderModel, MemberInfoModel customerModel, OrderParams.OrderMemberDisReqData memberDisReqData){
        // When both desk and order are given, the desk's terminal id and order number are written
        // after the order's, so the desk values win.
        TableCustomerModel tableCustomerModel=packageTableCustomerModel(deskInfoModel, orderModel, customerModel, memberDisReqData);
        SqliteProductManager.getInstance().saveOrUpdateTableCustomerModel(tableCustomerModel);
    }

    public void checkCustomer(OrderModel orderModel) {
        if(orderModel==null){
            return;
        }
        // Only the table id is used for the lookup; the open id argument is passed as null.
        TableCustomerModel CustomerModel = SqliteProductManager.getInstance().findTableCustomerModel(orderModel.getTableTalvatiaId(),null);
        if(CustomerModel==null){
            return;
        }
        // A stored binding from another order is removed, so a member bound to an earlier order on
        // the same table is not carried into this one.
        if (CustomerModel.getOrderNo()!=orderModel.getOrderNo()) {
            //不属于同一订单号，直接清除会员信息
            clearCustomerInfo(orderModel.getTableTalvatiaId());
        }
    }

    public  void tableBindCustomer(OrderModel orderModel, MemberInfoModel customerModel, OrderParams.OrderMemberDisReqData memberDisReqData){
        // Nothing is stored without both an order and a member; a missing discount request is
        // replaced by an empty one so the disJson column is still written.
        if (orderModel==null||customerModel==null){
            return;
        }
        if(memberDisReqData==null){
            memberDisReqData=new OrderParams.OrderMemberDisReqData();
        }
        // Copies the order's selected discount types and member open id into the request before it
        // is serialized, so the stored disJson matches the order.
        updateCustomerDis(orderModel, memberDisReqData);
        TableCustomerModel tableCustomerModel=packageTableCustomerModel(null, orderModel, customerModel, memberDisReqData);
        SqliteProductManager.getInstance().saveOrUpdateTableCustomerModel(tableCustomerModel);
    }

    public void updateCustomerDis(OrderModel orderModel,OrderParams.OrderMemberDisReqData memberDisReqData){
        // Mutates the given request in place; a null request would throw here, which
        // tableBindCustomer guards against.
        memberDisReqData.setDiscountType(orderModel.getDiscountType());
        memberDisReqData.setDiscountTypeExtra(orderModel.getDiscountTypeExtra());
        memberDisReqData.setMemberOpenId(orderModel.getMemberOpenId());
    }

    public MemberInfoModel findCustomerByTableId(String tableId){
        // Looks up by table id with a null open id; returns null when nothing is stored or the
        // JSON cannot be parsed.
        return parseCustomerModel(SqliteProductManager.getInstance().findTableCustomerModel(tableId,null));
    }

    public MemberInfoModel findCustomerByOpenId(String openId){
        // An empty open id returns null at once instead of running a lookup with both keys null.
        if(TextUtils.isEmpty(openId)){
            return null;
        }
        return parseCustomerModel(SqliteProductManager.getInstance().findTableCustomerModel(null,openId));
    }

    public MemberInfoModel parseCustomerModel(TableCustomerModel tableCustomerModel){
        // Returns null for a null record, an empty json column or a parse failure; the exception
        // is only printed, never rethrown.
        MemberInfoModel data=null;
        if(tableCustomerModel!=null&&!TextUtils.isEmpty(tableCustomerModel.getJson())){
            try{
                data= ObjectJsonMapper.parseJsonObject(tableCustomerModel.getJson(),MemberInfoModel.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return data;
    }

    public OrderParams.OrderMemberDisReqData parseCustomerDisModel(TableCustomerModel tableCustomerModel){
        // Same rules as parseCustomerModel, but reads the disJson column into a discount request.
        OrderParams.OrderMemberDisReqData data=null;
        if(tableCustomerModel!=null&&!TextUtils.isEmpty(tableCustomerModel.getDisJson())){
            try{
                data= ObjectJsonMapper.parseJsonObject(tableCustomerModel.getDisJson(),OrderParams.OrderMemberDisReqData.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return data;
    }

    private TableCustomerModel packageTableCustomerModel(DeskInfoModel deskInfoModel, OrderModel orderModel, MemberInfoModel customerModel, OrderParams.OrderMemberDisReqData memberDisReqData){
        // Needs at least a desk or an order for the table key, and a member to serialize;
        // otherwise returns null.
        if((deskInfoModel==null&&orderModel==null)||customerModel==null){
            return null;
        }
        TableCustomerModel tableCustomerModel=new TableCustomerModel();
        if(orderModel!=null){
            tableCustomerModel.setTableTalvatiaId(orderModel.getTableTalvatiaId());
            tableCustomerModel.setOrderNo(orderModel.getOrderNo());

        }
        if(deskInfoModel!=null){
            tableCustomerModel.setTableTalvatiaId(deskInfoModel.getTermId());
            tableCustomerModel.setOrderNo(deskInfoModel.getOrderNo());
        }
        if(memberDisReqData!=null){
            // disJson is left unset when no request is given, so parseCustomerDisModel later
            // returns null for this record.
            tableCustomerModel.setDisJson(ObjectJsonMapper.toJson(memberDisReqData));
        }
        // Open id and phone are stored as plain columns next to the full JSON, so records can be
        // found by open id without parsing.
        tableCustomerModel.setOpenId(customerModel.getOpenId());
        tableCustomerModel.setPhone(customerModel.getPhone());
        tableCustomerModel.setJson(ObjectJsonMapper.toJson(customerModel));
        return tableCustomerModel;
    }






    public synchronized void calcMemberDiscountAmt(OrderModel orderModel, MemberInfoModel customerModel, OrderParams.OrderMemberDisReqData memberDisReqData,boolean updateCashAmt) {
        // Synchronized because the four calculators write their results into shared fields of
        // customerModel and then read them back; amounts are cleared first so stale values never
        // survive an early return.
        memberDisReqData.resetAmt(updateCashAmt);
        if(customerModel!=null) {
            customerModel.resetDiscount();
        }
        // Without an order or member the selected discount types are also cleared, leaving the
        // request with no member discount.
        if (orderModel == null||customerModel==null) {
            memberDisReqData.resetDiscountType();
            return;
        }
        memberDisReqData.setMemberOpenId(customerModel.getOpenId());
        StringBuffer sb = new StringBuffer();
        DeviceLogUtils.packageLogStart(sb,"订单号="+orderModel.getOrderNo()+"（流水号="+orderModel.getThirdOrderNo()+"）计算会员价情况");
        // Each calculator zeroes its own fields on customerModel before working, so all four
        // candidates are fresh even when only one or two will be used.
        getMemberPriceDisAmt(sb,orderModel, customerModel);
        getMemberLevelDisAmt(sb,orderModel, customerModel);
        getMemberDayDisAmt(sb,orderModel, customerModel);
        getPointDecutAmt(sb,orderModel, customerModel);
        DeviceLogUtils.packageLogEnd(sb);
        // Only the primary and the extra discount type are copied from the candidates; a candidate
        // that neither type selects stays on customerModel but never reaches the request.
        addDiscountTypeAmt(customerModel,memberDisReqData,memberDisReqData.getDiscountType());
        addDiscountTypeAmt(customerModel,memberDisReqData,memberDisReqData.getDiscountTypeExtra());
    }

    private void addDiscountTypeAmt(MemberInfoModel customerModel,OrderParams.OrderMemberDisReqData memberDisReqData,String disType){
        // Empty types are ignored; per the codes listed in addDiscountType, 01 is point deduction,
        // 03 level, 04 member price, 05 member day, and any other value leaves the request
        // unchanged.
        if(TextUtils.isEmpty(disType)){
            return;
        }
        switch (disType){
            case "01":
                // Point deduction carries both the amount and the points it spends, as member
                // price does below.
                memberDisReqData.setIntegralDeductionAmt(customerModel.getDecutAmt());
                memberDisReqData.setIntegral(customerModel.getDecutPoint());
                break;
            case "03":
                memberDisReqData.setMemberLevelDisAmt(customerModel.getMemberLevelDisAmt());
                break;
            case "04":
                memberDisReqData.setMemberPriceDisAmt(customerModel.getMemberPriceDisAmt());
                memberDisReqData.setMemberPoints(customerModel.getMemberPoints());
                break;
            case "05":
                memberDisReqData.setMemberDayDisAmt(customerModel.getMemberDayDisAmt());
                break;
        }
    }

    private  boolean isCanMemberDiscount(OrderProductModel orderProductModel){
        // A line qualifies only if it is not deleted, not pre-priced, confirmed and not
        // fixed-price; lines limited to product discounts also need the logged-in user's
        // isCanSingleShareDiscount setting.
        if(!orderProductModel.isDelete()&&!orderProductModel.isPreAmt()&&orderProductModel.isDishConfirm()&&!orderProductModel.isFixedPriceGoods()){
            if(orderProductModel.isOnlyProductDis()) {
                return LoginCtrl.getInstance().getUserModel().isCanSingleShareDiscount();
            }else {
                return true;
            }

        }
        return false;
    }

    /**
     * 会员价优惠金额
     * @param orderModel
     * @param customerModel
     */
    public void getMemberPriceDisAmt(StringBuffer sb,OrderModel orderModel, MemberInfoModel customerModel) {
        // Computes the member-price saving and the points it costs over qualifying lines. Returns
        // with both at zero when the shop hides member prices or the member cannot use them, and
        // the result is kept only if the member has enough total points.
        customerModel.setMemberPriceDisAmt(0);
        customerModel.setMemberPoints(0);
        long amt = 0;
        long point = 0;
        //会员价格是固定的扣积分，  再计算其他优惠的时候 会员价扣减积分需要计算在内。
        if (!LoginCtrl.getInstance().getUserModel().isShowMemberPrice()) {
            DeviceLogUtils.packageLog(sb,"计算商品会员价优惠： isMemberDiscount=0,不允许参与会员优惠");
            return;
        } else if (!customerModel.isCanMemberPrice()) {
            DeviceLogUtils.packageLog(sb,"计算商品会员价优惠： isCanMemberPrice=false,不允许参与会员优惠");
            return;
        }
        // Lines already carrying a goods discount, or whose member price is not below the normal
        // price, add nothing.
        for (OrderProductModel orderProductModel : orderModel.getDetailList()) {
            if(!isCanMemberDiscount(orderProductModel)){
                //不可享受会员价列表跳出
                continue;
            }
            //没有参与会员优惠或者商品没有优惠
            if (!orderProductModel.isGoodsDiscount()&&(orderProductModel.getGoodsMemberPrice() < orderProductModel.getGoodsPrice())) {
                // The per-unit gap is scaled by quantity through AmtHelps.goodsTotalAmt, and the
                // per-unit member points are scaled the same way.
                amt +=AmtHelps.goodsTotalAmt(orderProductModel.getGoodsPrice() - orderProductModel.getGoodsMemberPrice(),orderProductModel.getGoodsNumber());
                //扣减积分须要转化成单份积分
                point += AmtHelps.goodsTotalAmt(orderProductModel.getGoodsMemberPoints(),orderProductModel.getGoodsNumber());
            }

        }
        DeviceLogUtils.packageLog(sb,"计算商品会员价优惠：amt="+amt+" point="+point);
        //会员剩余积分低于 优惠要用积分时 会员优惠不参与 即为不可用
        if (customerModel.getTotalPoint() < point) {
            // All or nothing: if the summed points exceed the member's total points, the amount
            // and points stay at zero rather than being trimmed.
            DeviceLogUtils.packageLog(sb," 会员价所需积分 "+point+" 会员剩余积分="+customerModel.getTotalPoint()+" 会员价不可用");
        } else {
            //否则可用
            customerModel.setMemberPriceDisAmt(amt);
            customerModel.setMemberPoints(point);
        }

    }

    /**
     * 会员等级优惠
     *
     * @param orderModel
     * @param customerModel
     */
    public  void getMemberLevelDisAmt(StringBuffer sb,OrderModel orderModel, MemberInfoModel customerModel) {
        // Level discount over the summed discounted totals of qualifying lines, either as a
        // percentage off or a fixed reduction, then capped by levelMaxDisAmt when that cap is
        // above zero.
        customerModel.setMemberLevelDisAmt(0);
        if (!customerModel.isCanMemberLevel()) {
            DeviceLogUtils.packageLog(sb,"计算会员等级优惠：不可使用会员等级优惠 getMemberLevelDisFlag="+customerModel.getMemberLevelDisFlag());
            return;
        }
        long orderAmt = 0;
        for (OrderProductModel orderProductModel : orderModel.getDetailList()) {
            if(!isCanMemberDiscount(orderProductModel)){
                //不可享受会员价列表跳出
                continue;
            }
            // getTotalDisAmt is summed, so the base is each line's total after its own discounts,
            // not its list price.
            orderAmt += orderProductModel.getTotalDisAmt();
        }
        if (orderAmt < 0) {
            DeviceLogUtils.packageLog(sb,"计计算会员等级优惠：订单金额<=0,不支持会员等级优惠");
            return;
            //如果没有可参与计算优惠的订单则退出
        }
        // With lcType "00" (percentage mode) and lDist 88 on a base of 1050: (100 - 88) * 1050 =
        // 12600, divided by 100 and rounded down gives 126. Otherwise the fixed lDisAmt is used,
        // never more than the base.
        long memberLevelDisAmt = 0;
        boolean isDis = "00".equals(customerModel.getLcType());
        if (isDis) {
            //折扣模式
            memberLevelDisAmt= BigDecimal.valueOf((100 - customerModel.getLDist())*orderAmt).divide(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).longValue();//向下取整
        } else {
            //减免模式
            memberLevelDisAmt = customerModel.getLDisAmt();
            if (memberLevelDisAmt > orderAmt) {
                memberLevelDisAmt = orderAmt;
            }
        }
        // A cap of zero or less means no cap; a positive cap trims either mode, for example 126
        // becomes 100 when levelMaxDisAmt is 100.
        if (customerModel.getLevelMaxDisAmt() > 0&&memberLevelDisAmt> customerModel.getLevelMaxDisAmt()) {
            memberLevelDisAmt = customerModel.getLevelMaxDisAmt();
        }
        customerModel.setMemberLevelDisAmt(memberLevelDisAmt);
        DeviceLogUtils.packageLog(sb,"计算会员等级优惠：可参与优惠订单金额="+orderAmt +" memberLevelDisAmt="+memberLevelDisAmt+" 折扣类型："+ (isDis?"折扣":"减免"));
    }

    /**
     * 会员日优惠计算
     */
    public  void getMemberDayDisAmt(StringBuffer sb,OrderModel orderModel, MemberInfoModel customerModel) {
     // Member-day discount on the same base as the level discount; type "01" is percentage mode,
     // anything else a fixed amount capped at the base, and there is no extra maximum.
     customerModel.setMemberDayDisAmt(0);
        if (!customerModel.isCanMemberDay()) {
            DeviceLogUtils.packageLog(sb,"计计算会员日优惠：不支持会员等级优惠 getMemberDayFlag="+customerModel.getMemberDayFlag());
            return;
        }
        long orderAmt = 0;
        for (OrderProductModel orderProductModel : orderModel.getDetailList()) {
            if(!isCanMemberDiscount(orderProductModel)){
                //不可享受会员价列表跳出
                continue;
            }
            orderAmt += orderProductModel.getTotalDisAmt();
        }
        // A base of zero or less yields no member-day discount, so percentage mode never produces
        // a negative amount.
        if (orderAmt <= 0) {
            DeviceLogUtils.packageLog(sb,"计计算会员日优惠：订单金额<=0,不支持会员日优惠");
            return;
            //如果没有可参与计算优惠的订单则退出
        }
        // Percentage example: fixedDiscount 90 and base 2000 give (100 - 90) * 2000 / 100 = 200,
        // rounded down.
        long memberDayDisAmt = 0;
        boolean isDis = "01".equals(customerModel.getMemberDayFixDisType());
        if (isDis) {
            //折扣模式
            memberDayDisAmt= BigDecimal.valueOf((100 - customerModel.getFixedDiscount())*orderAmt).divide(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).longValue();//向下取整
        } else {
            //减免模式
            memberDayDisAmt = customerModel.getMemberDayFixDisAmt();
            if (memberDayDisAmt > orderAmt) {
                memberDayDisAmt = orderAmt;
            }
        }
        customerModel.setMemberDayDisAmt(memberDayDisAmt);
        DeviceLogUtils.packageLog(sb,"计算会员日优惠：可参与优惠订单金额="+orderAmt +" memberLevelDisAmt="+memberDayDisAmt+" 折扣类型："+ (isDis?"折扣":"减免"));

    }

    /**
     *积分抵扣金额计算
     * @param orderModel
     * @param customerModel
     */
    public void getPointDecutAmt(StringBuffer sb,OrderModel orderModel, MemberInfoModel customerModel) {
        // Uses the order's cashier discount amount as the amount points may pay and fixdAmt as the
        // part they may not; group face value is passed as zero, so fixAmt is not adjusted.
        getPointDecutAmt(sb,orderModel.getCashierDisAmt(),0,0,orderModel.getFixdAmt(),null,customerModel);
    }

    /**
     *积分抵扣金额计算 旧版 扣减金额不是按比例
     */
    public void getPointDecutAmtOld(StringBuffer sb,long payAmt,long groupFaceAmt,long orderDiscountAmt,long fixAmt, OrderParams.OrderMemberDisReqData memberDisReqData,MemberInfoModel customerModel) {
        // Deduction from a two-decimal amount-per-point rate, spending any number of points. Group
        // face value first lowers the excluded amount, floored at zero: payAmt 1000, fixAmt 300,
        // face 100 leave 200 excluded and 800 eligible.
        customerModel.setDecutAmt(0);
        customerModel.setDecutPoint(0);
       if(groupFaceAmt>0&&fixAmt>0){
           fixAmt=fixAmt-groupFaceAmt;
           if (fixAmt<0){
               fixAmt=0;
           }
       }
        long realItgAmt=payAmt-fixAmt;

        if(realItgAmt<=0||customerModel.getDecutRuleItg()<=0){
            //如果没有可参与计算优惠的订单则退出
            DeviceLogUtils.packageLog(sb,"计算会员积分优惠：不支持，" +
                    " 订单可参与优惠金额="+realItgAmt
                    +" payAmt="+payAmt
                    +" fixAmt="+fixAmt
                    +" decutRuleItg="+customerModel.getDecutRuleItg());
            return;
        }
        //积分兑换比例
        BigDecimal oneAmtDec= BigDecimal.valueOf(customerModel.getDecutRuleAmt()).divide(BigDecimal.valueOf(customerModel.getDecutRuleItg()),2, RoundingMode.HALF_DOWN);
        // Locked points are not spendable; with a rate of 100/50 = 2.00 and 275 free points, 550
        // could be deducted before capping by the eligible amount.
        long decUsePoint=customerModel.getTotalPoint()-customerModel.getLockPoint();
        //可抵扣金额
        long decutAmt=oneAmtDec.multiply(BigDecimal.valueOf(decUsePoint)).longValue();
        if(decutAmt>realItgAmt){
            decutAmt=realItgAmt;
        }
        if(decutAmt<=0){
            //如果没有可参与计算优惠的订单则退出
            DeviceLogUtils.packageLog(sb,"计算会员积分优惠：不支持,积分最大可抵扣金额<=0");
            return;
        }
        // Points are worked back from the capped amount and rounded down, so a cap of 330 at 2.00
        // spends 165 points.
        long decutPoint=BigDecimal.valueOf(decutAmt).divide(oneAmtDec,0, RoundingMode.DOWN).longValue();

        if (customerModel.isLimitPoint()) {
            // A point limit rewrites both points and amount, the amount recomputed from the capped
            // points at the same rate.
            if(decutPoint>customerModel.getMaxUseItg()){
                decutPoint=customerModel.getMaxUseItg();
                decutAmt=oneAmtDec.multiply(BigDecimal.valueOf(decutPoint)).longValue();
            }
        }else if (customerModel.isLimitAmt()){
            // The percentage is turned into a two-decimal fraction; with 30 and 801 eligible, 801
            // * 0.30 = 240.3, floored to 240 as the largest allowed amount.
            BigDecimal itgMaxCutBigDecima=BigDecimal.valueOf(customerModel.getItgMaxCutPer()!=100?customerModel.getItgMaxCutPer():100).divide(BigDecimal.valueOf(100)).setScale(2,RoundingMode.HALF_DOWN);
            //积分抵扣比例 抵扣金额的比例
            long itgMaxCutPer = (long) Math.floor(BigDecimal.valueOf(realItgAmt).multiply(itgMaxCutBigDecima).doubleValue());
            if (decutAmt>itgMaxCutPer) {
                decutPoint=BigDecimal.valueOf(itgMaxCutPer).divide(oneAmtDec,2, RoundingMode.HALF_DOWN).longValue();
                decutAmt= itgMaxCutPer;

            }
        }
        customerModel.setDecutAmt(decutAmt);
        customerModel.setDecutPoint(decutPoint);
        DeviceLogUtils.packageLog(sb,"计算会员积分优惠：可参与优惠订单金额="+realItgAmt
                +" 可用积分="+decUsePoint
                +" 金额/积分抵扣比例="+customerModel.getDecutRuleAmt()+"/"+customerModel.getDecutRuleItg()+"="+oneAmtDec
                +" 可抵扣金额："+decutAmt
                +" 可抵扣积分："+decutPoint);
    }

    /**
     *积分抵扣金额计算 按照比例抵扣
     */
    public void getPointDecutAmt(StringBuffer sb,long payAmt,long groupFaceAmt,long orderDiscountAmt,long fixAmt, OrderParams.OrderMemberDisReqData memberDisReqData,MemberInfoModel customerModel) {
        // Proportional deduction: points are spent only in whole blocks of decutRuleItg, each
        // worth decutRuleAmt. Both results are zeroed first, and the group-face adjustment matches
        // the older method.
        customerModel.setDecutAmt(0);
        customerModel.setDecutPoint(0);
        if(groupFaceAmt>0&&fixAmt>0){
            fixAmt=fixAmt-groupFaceAmt;
            if (fixAmt<0){
                fixAmt=0;
            }
        }
        long realItgAmt=payAmt-fixAmt;
        //当前可用积分
        long decUsePoint=customerModel.getTotalPoint()-customerModel.getLockPoint();
        long decutRuleItg=customerModel.getDecutRuleItg();
        // No deduction when nothing is eligible, when the block size is not positive, or when no
        // unlocked points remain; this also keeps the division below away from zero.
        if(realItgAmt<=0||decutRuleItg<=0||decUsePoint<=0){
            //如果没有可参与计算优惠的订单则退出
            DeviceLogUtils.packageLog(sb,"计算会员积分优惠：不支持，" +
                    " 订单可参与优惠金额="+realItgAmt
                    +" payAmt="+payAmt
                    +" fixAmt="+fixAmt
                    +" useMaxPoint="+decUsePoint
                    +" decutRuleItg="+decutRuleItg);
            return;
        }
        //需要扣减积分倍数
        long orderPointNum = decUsePoint /decutRuleItg;
        // Whole blocks the free points cover: 275 free points with blocks of 50 give 5, and fewer
        // than one full block gives no deduction.
        if(orderPointNum<=0){
            //如果没有可参与计算优惠的订单则退出
            DeviceLogUtils.packageLog(sb,"计算会员积分优惠：不支持,积分最大可抵扣金额orderPointNum<=0");
            return;
        }
        //当前最大抵扣金额
        long maxCarshAmt=customerModel.getDecutRuleAmt()*orderPointNum;
        //积分兑换比例
        BigDecimal itgBuilder= BigDecimal.valueOf(customerModel.getDecutRuleAmt()).divide(BigDecimal.valueOf(decutRuleItg),2, RoundingMode.HALF_DOWN);


        //可抵扣金额不超过订单可参与优惠金额
        long decutAmt=maxCarshAmt;
        // With decutRuleAmt 100 the five blocks are worth 500; an eligible amount of 330 lowers
        // the deduction to 330.
        if(decutAmt>realItgAmt){
            decutAmt=realItgAmt;
        }
        // Points the capped amount would need at the per-point rate, rounded down; it is used only
        // to test the point limit.
        long decutBigDecima=BigDecimal.valueOf(decutAmt).divide(itgBuilder,0, RoundingMode.DOWN).longValue();

        if (customerModel.isLimitPoint()) {
            if(decutBigDecima>customerModel.getMaxUseItg()){
                decutAmt=itgBuilder.multiply(BigDecimal.valueOf(customerModel.getMaxUseItg())).longValue();
            }
        }else if (customerModel.isLimitAmt()){
            // Same percentage cap as the older method; only the amount is trimmed here, since
            // points are recomputed from the amount afterwards.
            BigDecimal itgMaxCutBigDecima=BigDecimal.valueOf(customerModel.getItgMaxCutPer()!=100?customerModel.getItgMaxCutPer():100).divide(BigDecimal.valueOf(100)).setScale(2,RoundingMode.HALF_DOWN);
            //积分抵扣比例 抵扣金额的比例
            long itgMaxCutPer = (long) Math.floor(BigDecimal.valueOf(realItgAmt).multiply(itgMaxCutBigDecima).doubleValue());
            if (decutAmt>itgMaxCutPer) {
                decutAmt= itgMaxCutPer;

            }
        }
       // Points follow from the final amount at the rate: 330 at 2.00 gives 165.
       long decutPoint=BigDecimal.valueOf(decutAmt).divide(itgBuilder,2, RoundingMode.HALF_DOWN).longValue();
        //非抵扣单位用积分抵扣时需要换算为单位积分整数倍数换算4:1
        long point=decutPoint % decutRuleItg;
        // A remainder means the points are not whole blocks: 165 with blocks of 50 leaves 15 and n
        // = 3.
        if(point!=0){
            long n=decutPoint/decutRuleItg;
            if(customerModel.isOutPoint()){
                //积分向上取整到单位积分整数倍
                decutPoint=(n+1)* decutRuleItg;
            }else {
                //积分和金额向下取整到单位积分整数倍
                decutAmt=customerModel.getDecutRuleAmt()*n;
                // When isOutPoint is true the points round up to 200 and the amount stays 330;
                // otherwise both drop to whole blocks, 300 and 150, and orderPointNum becomes 3
                // for the log.
                decutPoint = n * decutRuleItg;
            }

            orderPointNum = decutPoint/ decutRuleItg;
        }
        customerModel.setDecutAmt(decutAmt);
        customerModel.setDecutPoint(decutPoint);
        DeviceLogUtils.packageLog(sb,"计算会员积分优惠：可参与优惠订单金额="+realItgAmt
                +" 可用积分="+decUsePoint
                +" 可用积分倍数="+orderPointNum
                +" 金额/积分抵扣比例="+customerModel.getDecutRuleAmt()+"/"+decutRuleItg+"="+itgBuilder
                +" 可抵扣金额："+decutAmt
                +" 可抵扣积分："+decutPoint);


    }

    public void getMemberLCouponDisAmt(StringBuffer sb,OrderModel orderModel, MemberInfoModel customerModel) {


    }


    /**
     获取组合支付对象
     @param orderModel
     @param payTypeModels
     @return
     */
    public  PayTypeModel getGruoupPayTyeModel( OrderModel orderModel,List<PayTypeModel> payTypeModels) {
        // Rebuilds the combined-payment selection: for the first map key with entries that matches
        // a pay type's payId, that pay type's selected list is cleared and refilled from the
        // order's GroupPayModels, and that pay type is returned; otherwise null.
        if (orderModel==null||orderModel.getGroupPayMap().size()==0|| payTypeModels.size()==0) {
            return null;
        }
        PayTypeModel payTypeModel = null;
        Iterator<String> keys = orderModel.getGroupPayMap().keySet().iterator();
        String key = "";
        List<GroupPayModel> groupPayModels = null;
        while (keys.hasNext()) {
            key = keys.next();
            // Reset for each key so a key with no matching pay type does not end the search with a
            // stale result.
            payTypeModel = null;
            groupPayModels = orderModel.getGroupPayMap().get(key);
            if (groupPayModels.size()==0) {
                continue;
            }
            for (PayTypeModel pt : payTypeModels) {
                if (key.equals(pt.getPayId())) {
                    // Clearing before filling keeps repeated calls from adding the same entries
                    // again to a pay type the caller still holds.
                    pt.getSelectDiscountList().clear();
                    payTypeModel = pt;
                    boolean  isGroupCupont=pt.isPayGroupCoupon();
                    for (GroupPayModel groupPayModel : groupPayModels) {
                        DiscountItemModel discountItemModel = null;
                        // For pay types that are not group coupons, an existing discount item with
                        // the same id is reused and updated in place; group coupons always get new
                        // items.
                        if(!isGroupCupont&&payTypeModel.getDiscountList().size()>0) {
                            for (DiscountItemModel discountItemModel1 : payTypeModel.getDiscountList()) {
                                if (groupPayModel.getCashierDiscountId() ==discountItemModel1.getDisId()) {
                                    discountItemModel = discountItemModel1;
                                    break;
                                }
                            }
                        }
                        if (discountItemModel == null) {
                            discountItemModel = new DiscountItemModel();
                        }
                        discountItemModel.setDisId(groupPayModel.getCashierDiscountId());
                        discountItemModel.setDisName(groupPayModel.getCashierDiscountName());
                        discountItemModel.setSelectCount(groupPayModel.getCashierDiscountNum());
                        discountItemModel.setActualReceipts(groupPayModel.getActualReceipts());
                        discountItemModel.setDisType(groupPayModel.getGroupPayType());
                        discountItemModel.setFaceValue(groupPayModel.getFaceValue());
                        discountItemModel.couponCode=groupPayModel.getCashierCouponId();
                        payTypeModel.getSelectDiscountList().add(discountItemModel);
                    }
                    break;
                }
            }
            // Stops at the first key that found a matching pay type; later keys are not looked at.
            if (payTypeModel != null)
            {
                break;
            }

        }


        return payTypeModel;
    }

    /**
     * 组合支付有数据时保存到本地，
     * @param orderModel
     * @param groupPayTypeModel
     */
    private void saveGroupPayTypeModelLocal(OrderModel orderModel,PayTypeModel groupPayTypeModel){
        try {
            String orderNoStr;
            if(orderModel.isVaildOrderNo()){
                orderNoStr="groupPay_"+orderModel.getOrderNoStr();
            }else {
                orderNoStr="groupPay_"+orderModel.getThirdOrderNo();
            }
            if(groupPayTypeModel==null){
                MmkvUtil.remove(orderNoStr);
            }else {
                MmkvUtil.put(orderNoStr,ObjectJsonMapper.toJson(groupPayTypeModel));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void saveGroupPayTypeModel(OrderModel orderModel,PayTypeModel groupPayTypeModel){
    }

    /**
     * 清除会员数据
     * @param termId
     */
    public void clearCustomerInfo(String termId){
        // Empty ids are ignored, so a missing table id never issues a delete.
        if(TextUtils.isEmpty(termId)){
            return;
        }
        SqliteProductManager.getInstance().deleteTableCustomerModelByTableId(termId);
    }

    /**
     * 验证支付方式是否可用
     *
     * @param curentPayAmt
     * @param payType
     * @return
     */
    public boolean checkCustomerPayType(long curentPayAmt, String payType, MemberInfoModel memberInfoModel, OrderParams.OrderMemberDisReqData memberDisReqData) {

        // Returns true when there is no member or request, or when the amount is zero or less; a
        // false result has already shown the user a toast.
        if (memberInfoModel == null || memberDisReqData == null) {
            return true;
        }
        if (curentPayAmt <= 0) {
            //金额为零不在验证直接通过
            return true;
        }
        // Pay types other than "YFK" need the member's setting allowing discounts with those
        // payments, and then each discount present in the request must have its matching flag
        // equal to "1", checked in order, so only the first failure is shown.
        if (!"YFK".equals(payType)) {
            //不是会员卡支付
            if (!memberInfoModel.isWeiChatAliUseCoupon()) {
                //商户后台修改此设置
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ihuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
                return false;
            } else if (memberDisReqData.getIntegralDeductionAmt() > 0 && !"1".equals(memberInfoModel.getPointDisFlag())) {
                //会员是否允许参与积分优惠
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_ji_fen_di_kou));
                return false;
            } else if (memberDisReqData.getCouponAmt() > 0 && !"1".equals(memberInfoModel.getCouponDisFlag())) {
                //是否可参与优惠券优惠 1:能 0:不能
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_you_hui_quan_di_kou));
                return false;
            } else if (memberDisReqData.getMemberPriceDisAmt() > 0 && !"1".equals(memberInfoModel.getMemPriceDisFlag())) {
                //是否可参与会员价优惠1.能 0：不能
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_hui_yuan_jia_di_kou));
                return false;
            } else if (memberDisReqData.getMemberLevelDisAmt() > 0 && !"1".equals(memberInfoModel.getLevelDisFlag())) {
                //是否可参与会员等级优惠 1.能 0：不能
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_hui_yuan_deng_ji_you_hui_di_kou));
                return false;
            } else if (memberDisReqData.getMemberDayDisAmt() > 0 && !"1".equals(memberInfoModel.getMemActivityDisFlag())) {
                //是否可参与会员活动 1.能 0：不能
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_hui_yuan_huo_dong_di_kou));
                return false;
            }
        } else if (!memberInfoModel.isCanUseCoupon()) {
            // For "YFK" the only check is isCanUseCoupon; the individual discount flags are not
            // consulted.
            AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_ka_zhi_fu_bu_neng_xiang_shou_hui_yuan_you_hui_qing_qu_xiao_you_hui_dhuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
            return false;
        }
        return true;

    }


    /**
     * 设置订单优惠信息
     *
     * @param orderModel
     * @param customerModel
     * @param memberDisReqData
     */
    public void setMemberDiscountInfo(OrderModel orderModel, MemberInfoModel customerModel, OrderParams.OrderMemberDisReqData memberDisReqData) {
        // Rebuilds the request from amounts already stored on the order rather than recalculating
        // them; the request is reset even when no member is given, so a null member leaves it
        // empty.
        if (memberDisReqData == null || orderModel == null) {
            return;
        }
        //初始化订单优惠信息，准备后面设置
       memberDisReqData.reset();
       if(customerModel==null){
           return;
       }
        memberDisReqData.setMemberOpenId(orderModel.getMemberOpenId());
        addDiscountType(orderModel,memberDisReqData,orderModel.getDiscountType());
        addDiscountType(orderModel,memberDisReqData,orderModel.getDiscountTypeExtra());
    }

    private void addDiscountType(OrderModel orderModel, OrderParams.OrderMemberDisReqData memberDisReqData, String disType){
        // "00" and empty types are skipped; unlike addDiscountTypeAmt this also handles "02" and
        // copies the coupon amount.
        if(TextUtils.isEmpty(disType)||"00".equals(disType)){
            return;
        }
        switch (disType) {
            //01：积分抵扣 02： 卡券满减；03：等级折扣 05：会员日折扣  04：会员价
            case "01":
                memberDisReqData.setIntegralDeductionAmt(orderModel.getIntegralDeductionAmt());
                break;
            case "03":
                memberDisReqData.setMemberLevelDisAmt(orderModel.getMemberLevelDisAmt());
                break;
            case "04":
                memberDisReqData.setMemberPriceDisAmt(orderModel.getMemberPriceDisAmt());
                break;
            case "05":
                memberDisReqData.setMemberDayDisAmt(orderModel.getMemberDayDisAmt());
                break;
            case "02":
                memberDisReqData.setCouponAmt(orderModel.getCouponAmt());
                break;
        }
    }

    /**
     * 排除不可用的优惠券
     * @param payOrderModel
     * @param customerModel
     */
    public void checkCuoponList(OrderModel payOrderModel, MemberInfoModel customerModel) {
        // Moves each coupon that cannot apply from the usable list to the unusable list. Goods ids
        // and related goods ids of every line go into one set, and coupons limited to goods, or of
        // type "02", are moved when ArrayUtils.setContains finds no match with that set.
        long goodsDisAmt = payOrderModel.getGoodsDisAmt();
        Set<Long> stringSet = new HashSet<>(payOrderModel.getDetailList().size());//把商品的id和关联id放入set集合
        for (OrderProductModel orderProductModel : payOrderModel.getDetailList()) {
            stringSet.add(orderProductModel.getGoodsId());
            // Each line also gets its ProductModel attached through the productModell field as a
            // side effect of this lookup.
            ProductModel productModel=SqliteProductManager.getInstance().findProductTable(orderProductModel.getGoodsId());
            if(productModel!=null) {
                orderProductModel.productModell=productModel;
                stringSet.add(productModel.getRelateGoodsId());
            }
        }

        if (customerModel.getCanUseCouponList() != null && customerModel.getCanUseCouponList().size() > 0) {
            List<MemberCouponInfo>couponInfoArrayList=new ArrayList<>(customerModel.getCanUseCouponList().size());
            // An explicit iterator is used so coupons can be removed from the usable list while it
            // is being walked.
            Iterator<MemberCouponInfo> iterator = customerModel.getCanUseCouponList().iterator();
            while (iterator.hasNext()) {
                MemberCouponInfo info     = iterator.next();
                if (info.isLimitProductToUse()) {
                    //是否限商品可用
                    //判断是否有包含
                    if (!ArrayUtils.setContains(stringSet,info.getGoodsIdSet())) {
                        couponInfoArrayList.add(info);
                        iterator.remove();
                        continue;
                    }
                } else if ("03".equals(info.favbType)) {
                    //阶梯券：取第一个满足门槛的阶梯
                    List<StairCouponInfo> stairInfoList  = info.getStairInfoList();
                    // Stair coupons are sorted by their own ordering, and the first stair whose
                    // threshold goodsDisAmt reaches sets the coupon's fee and order amount; with
                    // no stair reached the coupon keeps its earlier values.
                    Collections.sort(stairInfoList);
                    for (StairCouponInfo stairInfo : stairInfoList) {
                        if (goodsDisAmt >= stairInfo.stairCreatePer) {
                            info.setCouponFee(stairInfo.stairCouponFee);
                            info.setOrderAmt(stairInfo.stairCreatePer);
                            break;
                        }
                    }
                } else if ("02".equals(info.favbType)) {
                    //是否限商品可用
                    //判断是否有包含
                    if (!ArrayUtils.setContains(stringSet,info.getGoodsIdSet())) {
                        couponInfoArrayList.add(info);
                        iterator.remove();
                        continue;
                    }
                }

                // Every coupon still in the list, including stair coupons, finally goes through
                // ProductUtils.isCanCustomerCoupon against the goods amount.
                if (!ProductUtils.isCanCustomerCoupon(goodsDisAmt, info)) {
                    couponInfoArrayList.add(info);
                    iterator.remove();
                }
            }
            // Removed coupons are appended to an existing unusable list, so repeated calls can add
            // the same coupon there more than once.
            if(customerModel.getCannotUseCouponList()==null){
                customerModel.setCannotUseCouponList(couponInfoArrayList);
            }else {
                customerModel.getCannotUseCouponList().addAll(couponInfoArrayList);
            }
        }
    }

}
