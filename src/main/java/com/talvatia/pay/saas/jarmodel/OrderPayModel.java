package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * One payment line of an order. The payState codes "00", "01", "02" and "03" decide the refundable
 * amount, the real paid amount and whether a refund is allowed.
 */
public class OrderPayModel extends DBBaseModel {
	//支付流水号
	private String paySsn = "";
	//支付批次号
	private String payBatchNo = "";
	//支付类型
	private String payType = "";
	//支付名称
	private String payName = "";
	//支付时间
	private String payTm = "";
	//退款时间
	private String refundTm = "";
	//支付状态
	private String payState = "";
	//已退款金额
	private long refundAmt = 0;
	//已付金额
	private long payAmt = 0;
	//代金券退款金额
	public long customerRefundAmt = 0;
	//低消
	public long minPayAmt = 0;
	//订单号
	private long orderNo = 0;
	//小票号
	private long secondOrderNo = 0;
	
	private long tableId;
	// 是否是会员
		private String isMembership;
		private String supportDeposit = "";// 是否支持押金
	
	
	public long maxPayAmt;//可退金额
	//是否选择
	public boolean checked;
	
	//是否展示子列表
	public boolean showList = false;
	
	//明细列表
	public List<OrderPayModel> recordList;
	
	public OrderPayModel(String payType, String payName, long payAmt,String payState) {
		this.payType = payType;
		this.payName = payName;
		this.payAmt = payAmt;
		this.payState=payState;
	}
	
	public OrderPayModel() {
	}

	@Override
	public long getId() {
		// The entity id is the tableId field, so setTableId also changes what getId reports.
		return tableId;
	}
	
	public long getTableId() {
		return tableId;
	}

	public void setTableId(long tableId) {
		this.tableId = tableId;
	}

	/**
	 * optString and optLong return "" and 0 for missing keys, so absent keys overwrite earlier
	 * values instead of keeping them. tableId, isMembership and the public fields are left
	 * untouched.
	 */
	public void parseWithJSON(JSONObject jsonObject) {
		paySsn = jsonObject.optString("paySsn");
		supportDeposit = jsonObject.optString("supportDeposit");
		payBatchNo = jsonObject.optString("payBatchNo");
		payType = jsonObject.optString("payType");
		payName = jsonObject.optString("payName");
		payTm = jsonObject.optString("payTm");
		refundTm = jsonObject.optString("refundTm");
		payState = jsonObject.optString("payState");
		refundAmt = jsonObject.optLong("refundAmt");
		payAmt = jsonObject.optLong("payAmt");
		orderNo = jsonObject.optLong("orderNo");
		secondOrderNo = jsonObject.optLong("secondOrderNo");

	}

	/**
	 * @return the paySsn
	 */
	public String getPaySsn() {
		return paySsn;
	}

	/**
	 * @param paySsn
	 *            the paySsn to set
	 */
	public void setPaySsn(String paySsn) {
		this.paySsn = paySsn;
	}

	/**
	 * @return the payType
	 */
	public String getPayType() {
		return payType;
	}

	/**
	 * @param payType
	 *            the payType to set
	 */
	public void setPayType(String payType) {
		this.payType = payType;
	}

	/**
	 * @return the payName
	 */
	public String getPayName() {
		// Deposit rows get a localized suffix for display; geSinglePayName returns the bare name.
		if (isDeposit()) {
			return payName+I18nUtils.getString(R.string.ya_jin_2);
		}
		return payName;
	}
	public String geSinglePayName() {
		return payName;
	}

	/**
	 * @param payName
	 *            the payName to set
	 */
	public void setPayName(String payName) {
		this.payName = payName;
	}

	/**
	 * @return the payTm
	 */
	public String getPayTm() {
		return payTm;
	}

	/**
	 * @param payTm
	 *            the payTm to set
	 */
	public void setPayTm(String payTm) {
		this.payTm = payTm;
	}

	/**
	 * @return the refundTm
	 */
	public String getRefundTm() {
		return refundTm;
	}

	/**
	 * @param refundTm
	 *            the refundTm to set
	 */
	public void setRefundTm(String refundTm) {
		this.refundTm = refundTm;
	}

	/**
	 * @return the refundAmt
	 */
	public long getRefundAmt() {
		return refundAmt;
	}

	/**
	 * @param refundAmt
	 *            the refundAmt to set
	 */
	public void setRefundAmt(long refundAmt) {
		this.refundAmt = refundAmt;
	}

	/**
	 * @return the payAmt
	 */
	public long getPayAmt() {
		return payAmt;
	}

	/**
	 * @param payAmt
	 *            the payAmt to set
	 */
	public void setPayAmt(long payAmt) {
		this.payAmt = payAmt;
	}

	/**
	 * @return the orderNo
	 */
	public long getOrderNo() {
		return orderNo;
	}

	/**
	 * @param orderNo
	 *            the orderNo to set
	 */
	public void setOrderNo(long orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @return the secondOrderNo
	 */
	public long getSecondOrderNo() {
		return secondOrderNo;
	}

	/**
	 * @param secondOrderNo
	 *            the secondOrderNo to set
	 */
	public void setSecondOrderNo(long secondOrderNo) {
		this.secondOrderNo = secondOrderNo;
	}

	/**
	 * @return the payBatchNo
	 */
	public String getPayBatchNo() {
		return payBatchNo;
	}

	/**
	 * @param payBatchNo
	 *            the payBatchNo to set
	 */
	public void setPayBatchNo(String payBatchNo) {
		this.payBatchNo = payBatchNo;
	}

	/**
	 * @return the payState
	 */
	public String getPayState() {
		return payState;
	}

	/**
	 * @param payState
	 *            the payState to set
	 */
	public void setPayState(String payState) {
		this.payState = payState;
	}
	
	public String getIsMembership() {
		return isMembership;
	}

	public void setIsMembership(String isMembership) {
		this.isMembership = isMembership;
	}

	/**
	 * @return the supportDeposit
	 */
	public String getSupportDeposit() {
		return supportDeposit;
	}

	/**
	 * @param supportDeposit
	 *            the supportDeposit to set
	 */
	public void setSupportDeposit(String supportDeposit) {
		this.supportDeposit = supportDeposit;
	}

	
    /**
     * With isMultiPay false, only a successful "01" payment has a refundable amount.
     */
    public long getCanRefundAmt() {
        return getCanRefundAmt(false);
    }

    /**
	 * 获取该支付可以退款的金额
	 * 
	 * @return
	 */
    public long getCanRefundAmt(boolean isMultiPay) {
        //不可退款时可退金额为0
        if (!isCanRefund(isMultiPay)) {
            return 0;
        }
        //支付金额-已退款金额
        long mayRefundAmt = payAmt - refundAmt;
        if (mayRefundAmt > 0) {
            return mayRefundAmt;
        }
        return 0;
    }

    public long getRealPayAmt() {
        // Empty, null or "00" states count as nothing paid.
        if (isInvaild()) {
            return 0;
        }
        if (isRefund()) {
            // For "02" rows the absolute difference is used. For example, payAmt 1000 and
            // refundAmt 1200 give 200. Other states return the full payAmt even when refundAmt is
            // nonzero.
            return Math.abs(payAmt - refundAmt);
        }
        return payAmt;
	}

    public boolean isCanRefund() {
        return isCanRefund(false);
    }

    
    public boolean isCanRefund(boolean isMultiPay) {
        //消费交易成功，可以退款
        if (isPaySuccess()) {
            return true;
        }

        //只支付了部分金额(支付金额-退款金额)
        if (isMultiPay) {
            // In multi-pay mode a row that is not "01" stays refundable while its real paid amount
            // is positive. A "02" row with payAmt equal to refundAmt gives 0 and is refused.
            if (getRealPayAmt() <= 0) {
                return false;
            }
            return true;
        }
        return false;
    }
	
	/**
	 * 该支付成功
	 * @return
	 */
	public boolean isPaySuccess(){
		return "01".equals(payState);
	}
	
	/**
	 * 退款交易
	 * @return
	 */
	public boolean isRefund(){
		return "02".equals(payState);
	}
	
	/**
	 * 退货记录
	 * @return
	 */
	public boolean isRefundRecord(){
		return "03".equals(payState);
	}
	
	/**
	 * 支付状态为空或未支付
	 * @return
	 */
	public boolean isInvaild(){
		// TextUtils.isEmpty covers both null and "".
		return TextUtils.isEmpty(payState) || "00".equals(payState);
	}
	
	
	/**
	 * 判断是否为押金
	 * @return
	 */
	public boolean isDeposit(){
		// This check also changes the text returned by getPayName.
		return this.secondOrderNo == 999999;
	}
	
	/**
	 * 判断是否为余额支付
	 * @return
	 */
	public boolean isBalance(){
		return "YFK".equals(payType);
	}
	
	/**
	 * 判断是否为本地支付
	 * @return
	 */
	public boolean isLocalPay(){
		// An orderNo below 100 counts as local. That includes 0 from a missing JSON key, and
		// negative values.
		return this.orderNo < 100;
	}
	

	public boolean isDepositDisPayAmt() {
		return "1".equals(supportDeposit);
	}
	
	/**
	 * 是否有明细
	 */
	public boolean hasList(){
		return recordList != null && recordList.size() > 0;
	}
	
	/**
	 * 是否有退款流水
	 * @return
	 */
	public boolean hasRecord(){
		// Only a positive refundAmt counts; 0 or a negative value means no refund record.
		return this.refundAmt > 0;
	}

	
}
