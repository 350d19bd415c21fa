/*
 * Shows a member's checkout discounts and works out what is left to pay. It then turns the chosen
 * discount into payment data for a listener. updateInfo loads a member and an order, shows the
 * options that apply, preselects one through selectBestDiscount, and ends in updatePayUI.
 * updatePayUI recomputes discountAmt, realPayAmt and discontTypeSet from the checked option views,
 * the selected coupons and the selected times cards. Clicks on options, the coupon sheet, the
 * times-card list and the balance row change that state and call updatePayUI again. Submitting
 * runs sumbit, then gotoPay, which goes either to oldPayGoPay (filling VipPayParams) or to
 * newPayGoPay (filling OrderMemberDisReqData). updateInfo must run before any click or submit,
 * because model, orderModel and payParams are read everywhere.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.vip.VipTmCardListFragment;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.MemberInfoDialog;
import com.talvatia.pay.saas.fragment.member.SelectOrderVipCouponFragment;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jarmodel.member.TMRelateCardModel;
import com.talvatia.pay.saas.listener.VipVerifyListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.FyCustomerManager;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.TimesCardParam;
import com.talvatia.pay.saas.params.TimesCardParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.vip.VipCalculateDelegate;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class MemberDisInfoView extends LinearLayout implements View.OnClickListener {

	/**
	 * Inflating with this view as the attached root returns this view itself, so lookups run on
	 * this view's own children.
	 */
	private View rootView;

	/**
	 * Coupons picked in the coupon sheet, kept in pick order. getCouponDisAmt sums their couponFee
	 * values, and clearCouponSelect empties the map.
	 */
	private LinkedHashMap<Long, VipPayParams.CouponParam> selectCouponMap = new LinkedHashMap<Long, VipPayParams.CouponParam>();
	/**
	 * Per-detail data that arrives with a coupon selection and is passed with the coupons to
	 * payWithCoupon. The coupon callback replaces this reference with the sheet's own map.
	 */
	LongSparseArray<Long> detailDisInfoMap = new LongSparseArray<Long>();
	LongSparseArray<Long> getOrderDetailDisInfo = new LongSparseArray<Long>();
	/**
	 * Order amount taken from getScanPay. Every discount is measured against it, and every amount
	 * here is shown through formatSymbolMoneyFen.
	 */
	private long payAmt = 0;
	/**
	 * payAmt minus the current discount, never below 0. It drives submit, balance handling and
	 * auto-submit.
	 */
	private long realPayAmt = 0;
	/**
	 * Read from the first attribute of the MemberDisInfoView styleable. When true, sumbit skips
	 * the balance verification dialog.
	 */
	private boolean isScanUi = false;
	private OrderModel orderModel;

	/**
	 * Point deduction amount and point count actually shown and sent. They start from the model
	 * and are scaled down in updatePayUI when points stack with a member discount.
	 */
	private long showPintDecAmt;
	private long showDecPoint;
	/**
	 * Total discount of the current selection. After updatePayUI it always equals payAmt -
	 * realPayAmt, so it never exceeds payAmt.
	 */
	protected long discountAmt;

	private MemberInfoDialog memberInfoDialog;
	private Context mContext;
	private ImageView memberHeadIv;
	private TextView memberNameTv;
	private TextView memberLevelTv;
	private MemberSingleDisView memberLevelMv;
	private MemberSingleDisView memberPriceMv;
	private MemberSingleDisView memberDayMv;
	private TextView tmCardDisAmtTv;
	private View tmCardRl;
	private TextView timeCardTitleTv;
	private MemberSingleDisView couponMv;
	private Switch balanceCb;

	private ImageView gotoMemberInfoIv;
	private TextView discountAmtTv;
	private TextView realAmtTv;
	private MemberSingleDisView pointMv;
	private TextView balanceAmtTv;
	private View balanceInfoLy;
	private View memberDisLy;
	private View gotoMemberInfoIvFl;
	/**
	 * When true, updatePayUI clicks submit by itself as soon as nothing is left to pay or the
	 * balance covers realPayAmt.
	 */
	private boolean fromCard = false;
	private TextView sumbitBtn;
	private NoDataView noDataView;

	public void setFromCard(boolean fromCard) {
		this.fromCard = fromCard;
	}

	/**
	 * Empties both coupon maps. Once a coupon callback has run, this also empties the map object
	 * the sheet handed over.
	 */
	public void clearCouponSelect() {
		detailDisInfoMap.clear();
		selectCouponMap.clear();
	}

	/**
	 * Rebuilt on every updateInfo with the order number, member head image, name and query text.
	 * The submit path then adds payment type and discount data to it.
	 */
	private VipPayParams payParams;
	private MemberInfoModel model;
	/**
	 * Times cards chosen in the card list. updatePayUI keeps them only while no other discount is
	 * in effect, so they never combine with member options or coupons.
	 */
	private HashSet<LocalTimesCardInfo> selectedTmCards = new HashSet<LocalTimesCardInfo>();

	public MemberDisInfoView(Context context) {
		this(context, null);
	}

	public MemberDisInfoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Inflates the layout, reads the scan-UI attribute, then binds views. The TypedArray is
	 * recycled right after its only read.
	 */
	public MemberDisInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_member_dis_info, this);
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MemberDisInfoView);
		isScanUi = typedArray.getBoolean(0, false);
		typedArray.recycle();
		initView();
	}

	private List<MemberSingleDisView> discountViews = new ArrayList<MemberSingleDisView>(6);

	/**
	 * Binds every child view and sends all clickable rows to onClick. The times-card row is
	 * visible in both branches; only its title changes with the business type.
	 */
	private void initView() {
		memberHeadIv = rootView.findViewById(R.id.memberHeadIv);
		memberNameTv = rootView.findViewById(R.id.memberNameTv);
		memberLevelTv = rootView.findViewById(R.id.memberLevelTv);
		memberLevelMv = rootView.findViewById(R.id.memberLevelMv);
		memberPriceMv = rootView.findViewById(R.id.memberPriceMv);
		memberDayMv = rootView.findViewById(R.id.memberDayMv);
		tmCardDisAmtTv = rootView.findViewById(R.id.tmCardDisAmtTv);
		tmCardRl = rootView.findViewById(R.id.tmCardRl);
		timeCardTitleTv = rootView.findViewById(R.id.timeCardTitleTv);
		couponMv = rootView.findViewById(R.id.couponMv);
		balanceCb = rootView.findViewById(R.id.checkbox);
		gotoMemberInfoIv = rootView.findViewById(R.id.gotoMemberInfoIv);
		discountAmtTv = rootView.findViewById(R.id.discountAmtTv);
		realAmtTv = rootView.findViewById(R.id.realAmtTv);
		pointMv = rootView.findViewById(R.id.pointMv);
		balanceAmtTv = rootView.findViewById(R.id.balanceAmtTv);
		balanceInfoLy = rootView.findViewById(R.id.balanceInfoLy);
		memberDisLy = rootView.findViewById(R.id.memberDisLy);

		noDataView = rootView.findViewById(R.id.noDataView);
		noDataView.setNoDataTv(I18nUtils.getString(R.string.zan_wu_hui_yuan_you_hui));

		discountViews.add(memberLevelMv);
		discountViews.add(memberPriceMv);
		discountViews.add(memberDayMv);
		discountViews.add(pointMv);

		balanceInfoLy.setOnClickListener(this);

		gotoMemberInfoIvFl = rootView.findViewById(R.id.gotoMemberInfoIvFl);
		sumbitBtn = rootView.findViewById(R.id.sumbitBtn);
		sumbitBtn.setOnClickListener(this);
		couponMv.setOnClickListener(this);
		gotoMemberInfoIvFl.setOnClickListener(this);
		gotoMemberInfoIv.setOnClickListener(this);
		tmCardRl.setOnClickListener(this);

		if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
			timeCardTitleTv.setText(I18nUtils.getString(R.string.you_ka));
			tmCardRl.setVisibility(View.VISIBLE);
		} else {
			timeCardTitleTv.setText(I18nUtils.getString(R.string.ci_ka_1));
			tmCardRl.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Maps each of the four option views to its own discount amount. selectDiscountType uses it to
	 * spot an option that alone covers payAmt. Values are overwritten on each updateInfo.
	 */
	private ArrayMap<MemberSingleDisView, Long> disTypeCBMap = new ArrayMap<MemberSingleDisView, Long>();

	/**
	 * Old-flow entry: no new pay control and no request data, so submit always goes through
	 * oldPayGoPay.
	 */
	public void updateInfo(MemberInfoModel model, OrderModel orderModel) {
		updateInfo(false, null, model, orderModel);
	}

	/**
	 * Request object for the new flow. Its previous discount type is used for preselection, and
	 * newPayGoPay resets and refills it. It is null in the old flow, so the new flow needs it
	 * non-null.
	 */
	OrderParams.OrderMemberDisReqData memberDisReqData;
	private boolean isNewPayCtrl = false;

	/**
	 * Stores the inputs, rebuilds payParams, refreshes the header and balance, and decides which
	 * options are visible. It then records option amounts and preselects a discount. It may run
	 * again with a new model from the member info dialog.
	 */
	public void updateInfo(boolean isNewPayCtrl,
	                       OrderParams.OrderMemberDisReqData memberDisReqData, MemberInfoModel model,
	                       OrderModel orderModel) {
		this.isNewPayCtrl = isNewPayCtrl;
		this.memberDisReqData = memberDisReqData;
		this.model = model;
		this.orderModel = orderModel;
		payAmt = orderModel.getScanPay();
		payParams = new VipPayParams(orderModel.getOrderNoStr());
		payParams.memberHeadUrl = model.getImgUrl();
		payParams.memberName = model.getShowName();
		payParams.tmQueryMemberContent = model.getQueryTxt();
		boolean canChooseCustomDis = orderModel.isCanChooseCustomDis();

		// Keeps an open member info dialog in step with the new model.
		if (null != memberInfoDialog && memberInfoDialog.isShowing()) {
			memberInfoDialog.update(model, orderModel);
		}
		GlideHelp.requestManager().load(model.getImgUrl()).placeholder(R.mipmap.default_head)
				.circleCrop()
				.dontAnimate()
				.into(memberHeadIv);
		memberNameTv.setText(model.getShowName());
		memberLevelTv.setText(model.getLevelName());
		balanceAmtTv.setText(I18nUtils.getString(R.string.yu_e_b) + StringHelp.formatSymbolMoneyFen(model.getBalance()));
		// This only ever checks the balance switch. updatePayUI may change it again right after.
		if (model.getYfkBarPay()) {
			balanceCb.setChecked(true);
		}
		boolean hasMemberDisShow = false;
		// Each option is shown only when it has something to offer and the order allows custom
		// discounts. A hidden option also loses its click listener, so it can't be toggled unseen.
		if (model.getMemberPriceDisAmt() > 0 && canChooseCustomDis) {
			memberPriceMv.setVisibility(View.VISIBLE);
			memberPriceMv.updateMModel(model);
			hasMemberDisShow = true;
			memberPriceMv.setOnClickListener(this::onClick);
		} else {
			memberPriceMv.setVisibility(View.GONE);
			memberPriceMv.setOnClickListener(null);
		}
		if (model.getMemberLevelDisAmt() > 0 && canChooseCustomDis) {
			memberLevelMv.setVisibility(View.VISIBLE);
			memberLevelMv.updateMModel(model);
			hasMemberDisShow = true;
			memberLevelMv.setOnClickListener(this::onClick);
		} else {
			memberLevelMv.setVisibility(View.GONE);
			memberLevelMv.setOnClickListener(null);
		}
		if (model.isMemberDay() && canChooseCustomDis) {
			memberDayMv.setVisibility(View.VISIBLE);
			memberDayMv.updateMModel(model);
			hasMemberDisShow = true;
			memberDayMv.setOnClickListener(this::onClick);
		} else {
			memberDayMv.setVisibility(View.GONE);
			memberDayMv.setOnClickListener(null);
		}
		// The member section and the empty view depend only on price, level and day options; the
		// point option is handled separately below.
		this.memberDisLy.setVisibility(hasMemberDisShow ? View.VISIBLE : View.GONE);
		noDataView.setVisibility(hasMemberDisShow ? GONE : VISIBLE);
		if (model.getDecutPoint() > 0 && canChooseCustomDis) {
			pointMv.updateMModel(model);
			pointMv.setVisibility(VISIBLE);
			pointMv.setOnClickListener(this::onClick);
		} else {
			pointMv.setVisibility(View.GONE);
			pointMv.setOnClickListener(null);
		}
		if (canChooseCustomDis) {
			couponMv.setVisibility(View.VISIBLE);
		} else {
			couponMv.setVisibility(View.GONE);
		}
		// Filled even for hidden options, so a hidden option still has its amount recorded.
		disTypeCBMap.put(memberLevelMv, model.getMemberLevelDisAmt());
		disTypeCBMap.put(memberDayMv, model.getMemberDayDisAmt());
		disTypeCBMap.put(memberPriceMv, model.getMemberPriceDisAmt());
		disTypeCBMap.put(pointMv, model.getDecutAmt());
		selectBestDiscount();
	}

	/**
	 * Unchecks everything and drops coupons, then checks the option matching the model's chosen
	 * type. It then checks the option named by memberDisReqData, but only if that request carries
	 * a positive amount for it. The model's pick is not cleared first: a model type "03" plus a
	 * request type "05" with a positive day amount leaves both level and day checked.
	 */
	private void selectBestDiscount() {
		memberDayMv.setChecked(false);
		pointMv.setChecked(false);
		memberLevelMv.setChecked(false);
		memberPriceMv.setChecked(false);
		clearCouponSelect();
		String discountType = model.getSelectDisType();
		// getSelectDisType must not return null, since a switch on a null String throws. Unknown
		// codes check nothing.
		switch (discountType) {
			case "01":
				pointMv.setChecked(true);
				break;
			case "03":
				memberLevelMv.setChecked(true);
				break;
			case "04":
				memberPriceMv.setChecked(true);
				break;
			case "05":
				memberDayMv.setChecked(true);
				break;
		}
		// Type codes match the option views the same way as in the switch above: "01" point, "03"
		// level, "04" price, "05" day.
		if (null != memberDisReqData) {
			String selectDisType = memberDisReqData.getDiscountType();
			switch (selectDisType) {
				case "01":
					if (memberDisReqData.getIntegralDeductionAmt() > 0) {
						pointMv.setChecked(true);
					}
					break;
				case "03":
					if (memberDisReqData.getMemberLevelDisAmt() > 0) {
						memberLevelMv.setChecked(true);
					}
					break;
				case "04":
					if (memberDisReqData.getMemberPriceDisAmt() > 0) {
						memberPriceMv.setChecked(true);
					}
					break;
				case "05":
					if (memberDisReqData.getMemberDayDisAmt() > 0) {
						memberDayMv.setChecked(true);
					}
					break;
			}
		}
		updatePayUI();
	}

	protected Set<String> discontTypeSet = new HashSet<String>();

	VipCalculateDelegate calculateDelegate;

	/**
	 * Central recompute of the whole view. It rebuilds discountAmt and discontTypeSet from the
	 * checked views and coupons, scales the point deduction, and applies times cards when nothing
	 * else is active. It then sets the balance switch, clamps the amounts, and refreshes labels
	 * and any open coupon sheet.
	 */
	private void updatePayUI() {
		String payText = I18nUtils.getString(isNewPayCtrl ? R.string.que_ren_you_hui : R.string.que_ren_zhi_fu);
		discountAmt = 0L;
		discontTypeSet.clear();
		showPintDecAmt = model.getDecutAmt();
		showDecPoint = model.getDecutPoint();
		// A new delegate for each recompute, bound to the current order. Its fixed product total
		// is left out of point deduction, and its detail map is sent with payment.
		calculateDelegate = new VipCalculateDelegate();
		calculateDelegate.setOrderModel(orderModel);
		if (isNewPayCtrl) {
			balanceCb.setVisibility(View.INVISIBLE);
		}
		// Coupon label is reset each time and only filled when coupons count toward the discount.
		couponMv.setCouponShowInfo("--");
		// When stacking is allowed, one member discount may be combined with points or with
		// coupons. Otherwise exactly one discount counts, in this priority: points, member price,
		// coupons, level, day.
		if (model.isCanUseExtraDecut()) {

			// Else-if chain: even if several member options are checked, only the first of price,
			// level, day counts, so discontTypeSet holds at most one code here.
			if (memberPriceMv.isChecked()) {

				this.discountAmt += model.getMemberPriceDisAmt();

				discontTypeSet.add("04");
			} else if (memberLevelMv.isChecked()) {
				this.discountAmt += model.getMemberLevelDisAmt();

				discontTypeSet.add("03");

			} else if (memberDayMv.isChecked()) {
				this.discountAmt += model.getMemberDayDisAmt();

				discontTypeSet.add("05");

			}
			// Point deduction is recomputed only when a member discount is already applied.
			// decAmtCount is what points may still cover. For example, payAmt 10000, level
			// discount 2000 and fixed products 1000 give 7000. Against a model deduction of 8000,
			// the deduction is capped at 7000 and the point count rescaled.
			if (discontTypeSet.size() == 1) {
				if (model.getDecutAmt() > 0) {
					long decAmtCount = payAmt - discountAmt - calculateDelegate.getFixProductTotalAmt();
					// Nothing left for points to cover, so both shown values drop to zero.
					if (decAmtCount <= 0) {
						showDecPoint = 0;
						showPintDecAmt = 0;
					} else if (decAmtCount < showPintDecAmt) {
						showPintDecAmt = decAmtCount;
						BigDecimal scalePointCount = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(decAmtCount), BigDecimal.valueOf(model.getDecutRuleAmt()));
						// Rounds the unit count up to a whole number before it is turned back into
						// points.
						scalePointCount = BigDecimal.valueOf((long) Math.ceil(scalePointCount.doubleValue()));
						showDecPoint = AmtHelps.getConverNumByMultiply(scalePointCount, model.getDecutRuleItg()).longValue();
					} else {
						// With a limit, the deduction is capped at getItgMaxCutPer percent of
						// decAmtCount, rounded down. For example, 7000 at 30 gives 0.30 × 7000 =
						// 2100.
						if (model.isLimitAmt()) {
							showPintDecAmt = (long) Math.floor(BigDecimal.valueOf(decAmtCount).multiply(BigDecimal.valueOf(model.getItgMaxCutPer()).divide(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_DOWN)).doubleValue());
							BigDecimal scalePointCount;
							// With isOutPoint the unit count is rounded up and the capped amount
							// kept. Otherwise the count is rounded down and the amount snapped to
							// whole rule units.
							if (model.isOutPoint()) {
								scalePointCount = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(showPintDecAmt), BigDecimal.valueOf(model.getDecutRuleAmt())).setScale(0, BigDecimal.ROUND_UP);
							} else {
								scalePointCount = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(showPintDecAmt), BigDecimal.valueOf(model.getDecutRuleAmt())).setScale(0, BigDecimal.ROUND_FLOOR);
								showPintDecAmt = AmtHelps.getConverNumByMultiply(scalePointCount, model.getDecutRuleAmt()).longValue();
							}
							showDecPoint = AmtHelps.getConverNumByMultiply(scalePointCount, model.getDecutRuleItg()).longValue();
						} else {
							showDecPoint = model.getDecutPoint();
							showPintDecAmt = model.getDecutAmt();
						}
					}
				}
			}
			// Points add on top of any member discount. Points alone drop coupons, since points
			// and coupons are not combined.
			if (pointMv.isChecked()) {
				discountAmt += showPintDecAmt;

				if (discontTypeSet.isEmpty()) {
					clearCouponSelect();
				}
				discontTypeSet.add("01");
			} else if (selectCouponMap.size() > 0) {

				// Coupons come after a member discount only up to the remainder. For example,
				// payAmt 10000, level 3000 and coupons 8000 give remainAmt 7000, so the coupon
				// counts 7000 and the total is 10000.
				long couponMaxAmt = getCouponDisAmt();
				long remainAmt = payAmt - discountAmt;

				if (discontTypeSet.size() == 1) {
					if (remainAmt < couponMaxAmt) {
						couponMaxAmt = remainAmt;
					}
					discountAmt += couponMaxAmt;
				} else {
					// The set was empty here, so discountAmt was still 0 and the coupon total
					// becomes the whole discount.
					discountAmt = couponMaxAmt;
				}
				couponMv.setCouponShowInfo(StringHelp.formatSymbolMoneyFen(couponMaxAmt));
				discontTypeSet.add("02");
			}
		} else {
			if (pointMv.isChecked()) {
				discountAmt = model.getDecutAmt();
				discontTypeSet.add("01");
				clearCouponSelect();
			} else if (memberPriceMv.isChecked()) {
				discountAmt = model.getMemberPriceDisAmt();
				discontTypeSet.add("04");
				clearCouponSelect();
			} else if (selectCouponMap.size() > 0) {
				discountAmt = getCouponDisAmt();
				discontTypeSet.add("02");
				couponMv.setCouponShowInfo(StringHelp.formatSymbolMoneyFen(discountAmt));
			} else if (memberLevelMv.isChecked()) {
				discountAmt = model.getMemberLevelDisAmt();
				discontTypeSet.add("03");
				clearCouponSelect();
			} else if (memberDayMv.isChecked()) {
				discountAmt = model.getMemberDayDisAmt();
				discontTypeSet.add("05");
				clearCouponSelect();
			}
		}
		// Point view is refreshed with the possibly rescaled values even when points are
		// unchecked.
		pointMv.updatePointShow(model.getTotalPoint(), showDecPoint, showPintDecAmt);
		if (discountAmt < 0) {
			discountAmt = 0;
		}
		// Times cards count only when no other discount is in effect; any other discount clears
		// them, so the two never combine.
		if (discountAmt == 0L) {
			discountAmt = 0;
			for (LocalTimesCardInfo item : selectedTmCards) {
				discountAmt += item.getSelectProductAmt();
			}
			tmCardDisAmtTv.setText(discountAmt != 0L ? StringHelp.formatSymbolMoneyFen(discountAmt) : "--");
		} else {
			selectedTmCards.clear();
			tmCardDisAmtTv.setText("--");
		}
		// Balance switch: checked when there is a balance and either coupons may go with balance
		// or times cards are chosen. Otherwise any discount unchecks it, and no discount with a
		// balance checks it.
		if (model.isCanUseCoupon() ||
				!selectedTmCards.isEmpty()) {
			if (model.getBalance() > 0) {
				balanceCb.setChecked(true);
			}
		} else {
			if (discountAmt > 0) {
				balanceCb.setChecked(false);
			} else if (model.getBalance() > 0) {
				balanceCb.setChecked(true);
			}
		}
		// Clamp, then derive discountAmt back from the clamp. For example, payAmt 5000 with
		// discount 6000 gives realPayAmt 0 and discountAmt 5000.
		realPayAmt = payAmt - discountAmt;
		if (realPayAmt < 0) {
			realPayAmt = 0;
		}
		discountAmt = payAmt - realPayAmt;
		if (discountAmt > 0) {
			discountAmtTv.setText(I18nUtils.getString(R.string.yi_you_hui) + StringHelp.formatSymbolMoneyFen(discountAmt));
		} else {
			discountAmtTv.setText("");
		}
		// Keeps an open coupon sheet's totals in step with this view.
		if (null != selectOrderVipCouponFragment && selectOrderVipCouponFragment.isAdded()) {
			selectOrderVipCouponFragment.updateBottomValue(realPayAmt, discountAmt);
		}
		realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realPayAmt));
		sumbitBtn.setText(payText);

		// Card-driven flow submits on its own once the balance or a zero amount settles the order.
		if (fromCard) {
			if (realPayAmt == 0 || model.getBalance() >= realPayAmt) {
				sumbitBtn.callOnClick();
			}
		}

	}

	/**
	 * True only for "01", the code selectBestDiscount maps to the point option.
	 */
	private boolean isTypePoint(String type) {
		if ("01".equals(type)) {
			return true;
		}
		return false;
	}

	/**
	 * Toggles the clicked option and resolves conflicts with the others, then recomputes. curCb is
	 * dereferenced below, so callers must pass the clicked view.
	 */
	private void selectDiscountType(MemberSingleDisView curCb) {
		boolean select = true;
		if (null != curCb) {
			select = !curCb.isChecked();
		}
		// Unchecking a member option while stacking is allowed also drops coupons and times cards.
		if (!select) {
			if (curCb != pointMv) {
				if (model.isCanUseExtraDecut()) {
					clearCouponSelect();
					selectedTmCards.clear();
				}
			}
		}
		// canSelectPoint decides whether other options may stay checked alongside this one. It is
		// false when stacking is off; when one discount already brings the amount to zero and
		// points are off; when a non-point option alone covers payAmt; or when member price is
		// involved and the model reports hasMemberPiceUsePoints.
		boolean isPointType = isTypePoint(curCb.getDiscountType());
		boolean canSelectPoint = model.isCanUseExtraDecut();
		if (realPayAmt == 0 && discontTypeSet.size() == 1 && !pointMv.isChecked()) {
			canSelectPoint = false;
		}
		if (disTypeCBMap.containsKey(curCb) && disTypeCBMap.get(curCb) >= payAmt && !isPointType) {
			canSelectPoint = false;
		}
		if (memberPriceMv.isChecked() || "04".equals(curCb.getDiscountType())) {
			if (model.hasMemberPiceUsePoints()) {
				canSelectPoint = false;
			}
		}
		// On selecting with stacking allowed, a member option unchecks the other member options
		// but keeps points, and points keep member options but drop coupons. Without stacking,
		// every other option is unchecked and coupons dropped. Selecting anything drops times
		// cards.
		if (select) {
			for (MemberSingleDisView options : disTypeCBMap.keySet()) {
				if (!options.getDiscountType().equals(curCb.getDiscountType())) {
					if (canSelectPoint) {
						if (!isTypePoint(options.getDiscountType())) {
							if (!isPointType) {
								options.setChecked(false);
							}
						}
						if (isPointType) {
							clearCouponSelect();
						}
					} else {
						options.setChecked(false);
						clearCouponSelect();
					}
				}
			}
			selectedTmCards.clear();
		}
		curCb.setChecked(select);
		updatePayUI();
	}

	/**
	 * Unchecks all four options and drops coupons, without recomputing.
	 */
	private void clearAllVipDiscount() {
		memberDayMv.setChecked(false);
		pointMv.setChecked(false);
		memberLevelMv.setChecked(false);
		memberPriceMv.setChecked(false);
		clearCouponSelect();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.balanceInfoLy) {
			// The prior state is captured first, so the switch ends inverted from before the click
			// even if updatePayUI changed it in between.
			boolean curSelect = balanceCb.isChecked();
			// When member discounts can't go with balance, all of them are dropped and amounts
			// recomputed before the switch flips.
			if (!model.isCanUseCoupon()) {
				clearAllVipDiscount();
				updatePayUI();
			}
			balanceCb.setChecked(!curSelect);
		} else if (id == R.id.pointMv || id == R.id.memberLevelMv
				|| id == R.id.memberDayMv || id == R.id.memberPriceMv) {
			if (ClickUtils.isFastDoubleClick()) {
				return;
			}
			MemberSingleDisView curCb = (MemberSingleDisView) v;
			// Coupons are dropped before the toggle, so clicking any option always leaves coupons
			// unselected.
			clearCouponSelect();
			selectDiscountType(curCb);
		} else if (id == R.id.gotoMemberInfoIv || id == R.id.gotoMemberInfoIvFl) {
			if (ClickUtils.isFastDoubleClick()) {
				return;
			}
			// The dialog hands back a member model, and updateInfo runs again with the same flow
			// flag and request data.
			memberInfoDialog = DialogUtils.showMemberInfoDialog(mContext, model, orderModel, modelTemp ->
					updateInfo(isNewPayCtrl, memberDisReqData, modelTemp, orderModel));
		} else if (id == R.id.sumbitBtn) {
			if (ClickUtils.isFastDoubleClick()) {
				return;
			}
			sumbit();
		} else if (id == R.id.couponMv) {
			if (ClickUtils.isFastDoubleClick()) {
				return;
			}
			selectOrderVipCouponFragment = SelectOrderVipCouponFragment.Companion.newInstance(isNewPayCtrl);
			// Tells the coupon sheet which member discount is active, "00" when none. Day is
			// checked first, then level, then price.
			String disType = "00";
			if (discontTypeSet.contains("05")) {
				disType = "05";
			} else if (discontTypeSet.contains("03")) {
				disType = "03";
			} else if (discontTypeSet.contains("04")) {
				disType = "04";
			}
			FyCustomerManager.getInstance().checkCuoponList(orderModel, model);
			selectOrderVipCouponFragment.initData(model, orderModel, disType, selectCouponMap);
			selectOrderVipCouponFragment.show(((FragmentActivity) AppUtils.unwrap(mContext)).getSupportFragmentManager(), "select_coupon");
			selectOrderVipCouponFragment.setSelectListener(new SelectOrderVipCouponFragment.SelectCouponListener() {
				@Override
				public void selectCouponCallBack(LinkedHashMap<Long, VipPayParams.CouponParam> selectCouponParam, LongSparseArray<Long> detailMap) {
					// Replaces the coupon selection with the sheet's result, then applies the same
					// conflict rules as selectDiscountType. Points are always unchecked once
					// coupons are chosen. Member options are also dropped when stacking is off,
					// when the amount was already zero without coupons, when the coupon total
					// covers payAmt, or when member price disallows it.
					clearCouponSelect();
					detailDisInfoMap = detailMap;
					selectCouponMap.putAll(selectCouponParam);
					boolean selectPoint = model.isCanUseExtraDecut();
					if (selectCouponMap.size() > 0) {
						if (realPayAmt == 0L && !pointMv.isChecked() && !discontTypeSet.contains("02")) {
							selectPoint = false;
						}
						long couponTotal = 0l;
						for (VipPayParams.CouponParam couponparams : selectCouponMap.values()) {
							couponTotal += couponparams.couponFee;
						}
						if (couponTotal >= payAmt) {
							selectPoint = false;
						}
						if (memberPriceMv.isChecked()) {
							if (model.hasMemberPiceUsePoints()) {
								selectPoint = false;
							}
						}
						pointMv.setChecked(false);
					}
					if (!selectPoint) {
						memberPriceMv.setChecked(false);
						memberLevelMv.setChecked(false);
						memberDayMv.setChecked(false);
					}
					updatePayUI();
				}
			});
			// DialogFragment.show only schedules the transaction, so the totals are pushed after a
			// delay, once the sheet is added.
			balanceInfoLy.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (selectOrderVipCouponFragment.isAdded()) {
						selectOrderVipCouponFragment.updateBottomValue(realPayAmt, discountAmt);
					}
				}
			}, 500L);
		} else if (id == R.id.tmCardRl) {
			if (ClickUtils.isFastDoubleClick()) {
				return;
			}
			VipTmCardListFragment vipTmCardListFragment = VipTmCardListFragment.Companion.newInstance(model, true, orderModel, selectedTmCards);
			// Null results are ignored, and an empty result with nothing selected changes nothing.
			// An empty result clears the cards; a non-empty one replaces them and drops every
			// member discount and coupon.
			vipTmCardListFragment.setListener(selectedTmCardsNew -> {
				if (selectedTmCardsNew == null) return;
				if (selectedTmCardsNew.isEmpty() && selectedTmCards.isEmpty()) return;
				if (selectedTmCardsNew.isEmpty()) {
					selectedTmCards.clear();
				} else {
					selectedTmCards.clear();
					selectedTmCards.addAll(selectedTmCardsNew);
					clearAllVipDiscount();
				}
				updatePayUI();
			});
			vipTmCardListFragment.show((FyBaseActivity) AppUtils.unwrap(mContext));
		}
	}

	/**
	 * Sums couponFee over the selected coupons; 0 when none are selected.
	 */
	private synchronized long getCouponDisAmt() {
		long couponTotal = 0l;
		if (null == selectCouponMap || selectCouponMap.isEmpty()) {
			return couponTotal;
		}
		for (VipPayParams.CouponParam couponparams : selectCouponMap.values()) {
			couponTotal += couponparams.couponFee;
		}
		return couponTotal;
	}

	/**
	 * Chooses the payment path. Balance is used when the switch is on, nothing is left to pay, or
	 * getYfkBarPay is set. If realPayAmt exceeds a positive balance, it becomes a mixed payment;
	 * for example 5000 due with 3000 balance. A zero balance goes to plain payment. Otherwise the
	 * balance or cash covers it all, with a verification dialog only when required, the amount is
	 * positive and this is not the scan UI.
	 */
	private void sumbit() {
		if (null == model) {
			return;
		}
		payParams.setOpenId(model.getOpenId());
		if (balanceCb.isChecked() || realPayAmt == 0 || model.getYfkBarPay()) {
			if (realPayAmt > model.getBalance()) {
				if (model.getBalance() <= 0) {
					gotoPay();
				} else {
					if (model.isBalancePayNeedVerify() && !isScanUi) {
						// In the mixed case, verification is asked for the balance amount, not
						// realPayAmt.
						DialogUtils.showVipVerifyDialog(AppUtils.unwrap(mContext), model, model.getBalance(), new VipVerifyListener() {
							@Override
							public void callback(String verifyPs, boolean isSmsCode, boolean skip) {
								// Skipping marks the params. An SMS code sets no password; any
								// other entry is stored as the password.
								if (skip) {
									payParams.setSkip();
								} else {
									if (!isSmsCode) {
										payParams.setUserPw(verifyPs);
									}
								}
								gotoPay(true);
							}
						}, onCancelListener);
					} else {
						gotoPay(true);
					}
				}
			} else {
				// Zero left to pay is sent as CASH; otherwise the balance type YFK.
				if (realPayAmt == 0) {
					payParams.setPayType("CASH");
				} else {
					payParams.setPayType("YFK");
				}
				if (!model.isBalancePayNeedVerify() || realPayAmt <= 0 || isScanUi) {
					gotoPay();
				} else {
					DialogUtils.showVipVerifyDialog(AppUtils.unwrap(mContext), model, realPayAmt, new VipVerifyListener() {
						@Override
						public void callback(String verifyPs, boolean isSmsCode, boolean skip) {
							if (skip) {
								payParams.setSkip();
							} else {
								if (!isSmsCode) {
									payParams.setUserPw(verifyPs);
								}
							}
							gotoPay();
						}
					}, onCancelListener);
				}
			}
		} else {
			gotoPay(false);
		}
	}

	/**
	 * Cancelling a verification dialog drops any stored verification data and dismisses the
	 * current dialog.
	 */
	DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
			payParams.clearVerify();
			ActivityManager.getInstance().dismissDialog();
		}
	};

	private void gotoPay() {
		gotoPay(false);
	}

	/**
	 * The new flow fills memberDisReqData; the old flow fills payParams.
	 */
	private void gotoPay(boolean mixPay) {
		if (isNewPayCtrl) {
			newPayGoPay(mixPay);
			return;
		}
		oldPayGoPay(mixPay);
	}

	/**
	 * Clears earlier discount data from payParams and writes the current selection into it. It
	 * then checks the balance and discount rules, where a failing rule shows a toast and stops.
	 * Finally it reports payParams, realPayAmt and whether payment can go ahead.
	 */
	private void oldPayGoPay(boolean mixPay) {
		payParams.clearDiscontParams();
		// Two codes only arise from stacking in updatePayUI: one member discount plus either
		// coupons or points.
		if (discontTypeSet.size() == 2) {
			if (memberPriceMv.isChecked()) {
				payParams.payWithCustomerPrice(model.getAppId(), model.getMemberPriceDisAmt());
			} else if (memberLevelMv.isChecked()) {
				payParams.payWithCustomerLevelCoupon(model.getAppId(), model.getMemberLevelDisAmt());
			} else if (memberDayMv.isChecked()) {
				payParams.payWithCustomerDayCoupon(model.getAppId(), model.getMemberDayDisAmt());
			}
			if (!selectCouponMap.isEmpty()) {
				payParams.payWithCoupon(selectCouponMap, detailDisInfoMap);
			} else if ((pointMv.isChecked())) {
				long decPoint = showDecPoint;
				long decAmt = showPintDecAmt;
				// Same fixed-product exclusion as updatePayUI, so the point cap agrees with what
				// was shown.
				long maxDecAmt = payAmt - calculateDelegate.getFixProductTotalAmt();
				payParams.payWithPoint(model.getAppId(), decPoint, decAmt, maxDecAmt, model);
			}
		} else {
			// Single discount, in the order coupons, points, price, level, day, times cards, then
			// no discount.
			if (!selectCouponMap.isEmpty()) {
				payParams.payWithCoupon(selectCouponMap, detailDisInfoMap);
			} else if ((pointMv.isChecked())) {
				payParams.payWithPoint(model.getAppId(),
						model.getDecutPoint(), model.getDecutAmt());
			} else if (memberPriceMv.isChecked()) {
				payParams.payWithCustomerPrice(model.getAppId(),
						model.getMemberPriceDisAmt());
			} else if (memberLevelMv.isChecked()) {
				payParams.payWithCustomerLevelCoupon(model.getAppId(),
						model.getMemberLevelDisAmt());
			} else if (memberDayMv.isChecked()) {
				payParams.payWithCustomerDayCoupon(model.getAppId(),
						model.getMemberDayDisAmt());
			} else {
				if (!selectedTmCards.isEmpty()) {
					List<TimesCardParams> timesCardParamsList = new ArrayList<>();
					LongSparseArray<Long> infoMap = new LongSparseArray<>();
					long payTmAmt = 0;
					for (LocalTimesCardInfo item : selectedTmCards) {
						TimesCardParams timesCardParams = new TimesCardParams();
						timesCardParams.c = item.getTimesCardId();
						timesCardParams.u = item.getUserCardId();
						long tmTotalNum = 0;
						// Only related items that are selected, have a non-zero selected count and
						// non-zero default times are sent. Their counts add up to tmTotalNum.
						for (TMRelateCardModel model : item.getLocalCardRelateList()) {
							if (model.getDefaultTimes() != 0 && model.selectNum != 0 && model.select) {
								TimesCardParam subParam = new TimesCardParam("" + model.getGoodsId(), "" + model.selectNum);
								timesCardParams.gt.add(subParam);
								tmTotalNum += model.selectNum;
							}
						}
						if (tmTotalNum > 0) {
							infoMap.put(item.getUserCardId(), tmTotalNum);
						}
						payTmAmt += item.getSelectProductAmt();
						timesCardParamsList.add(timesCardParams);
					}
					// Times cards are not combined with balance. It dismisses the dialog, clicks
					// the balance row (which flips the switch), shows a toast and stops.
					if (mixPay) {
						ActivityManager.getInstance().dismissDialog();
						balanceInfoLy.callOnClick();
						AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_no_balance));
						return;
					}
					payParams.setTimesCardPay(ObjectJsonMapper.toJson(timesCardParamsList), payTmAmt);
				} else {
					payParams.payWxNotDiscount(model.getAppId());
				}
			}
		}
		// Goods details from the delegate are attached unless payParams reports type "02".
		if (!"02".equals(payParams.getDiscountType())) {
			payParams.setGoodsDetailJSON(calculateDelegate.getDetailMap());
		}
		// Mixed payment records the balance share. An order flagged isMorePay stops here with a
		// toast.
		if (mixPay) {
			payParams.payMix(model.getBalance());
			if (orderModel.isMorePay()) {
				ActivityManager.getInstance().dismissDialog();
				AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_vip_balance_low));
				return;
			}
		}
		payParams.cardNo = model.getOfflineCardNo();
		boolean goPay = false;
		// goPay becomes true only when the balance covers realPayAmt and coupon rules allow it, or
		// when nothing is left and payment switches to CASH.
		if (realPayAmt > 0) {
			if (balanceCb.isChecked() || model.getYfkBarPay()) {
				if (model.getBalance() >= realPayAmt) {
					if (!model.isCanUseCoupon() && payParams.getCouponAmt() > 0) {
						AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_yu_e_bu_neng_yu_you_hui_tong_xiang_ihuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
						return;
					}
					goPay = true;
				} else {
					if (mixPay && isScanUi && model.getYfkBarPay()) {
						AppInfoUtils.toast(I18nUtils.getString(R.string.yu_e_bu_zu_i));
						return;
					} else if (model.getBalance() == 0 && !model.getYfkBarPay() && !model.isWeiChatAliUseCoupon() && payParams.getCouponAmt() > 0) {
						AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ihuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
						return;
					}
				}
			} else if (isScanUi && !model.isWeiChatAliUseCoupon() && payParams.getCouponAmt() > 0 && !mixPay) {
				AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ihuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
				return;
			}
		} else {
			// realPayAmt is never negative, so this branch means zero to pay.
			if (realPayAmt == 0) {
				payParams.setPayType("CASH");
				goPay = true;
			}
		}

		// Second rule pass for a positive amount. YFK payment refuses coupon amounts unless
		// isCanUseCoupon. Any other type refuses any discount unless isWeiChatAliUseCoupon, and
		// each checked discount needs its own flag equal to "1".
		if (realPayAmt > 0) {
			if ("YFK".equals(payParams.getPayType())) {
				if (!model.isCanUseCoupon() && payParams.getCouponAmt() > 0) {
					AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_ka_zhi_fu_bu_neng_xiang_shou_hui_yuan_you_hui_qing_qu_xiao_you_hui_dhuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
					return;
				}
			} else {
				if (!model.isWeiChatAliUseCoupon() && discountAmt > 0) {
					AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ihuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
					return;
				}
				if (pointMv.isChecked() && !"1".equals(model.getPointDisFlag())) {
					AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_ji_fen_di_kou));
					return;
				}
				if (!selectCouponMap.isEmpty() && !"1".equals(model.getCouponDisFlag())) {
					AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_you_hui_quan_di_kou));
					return;
				}
				if (memberPriceMv.isChecked() && !"1".equals(model.getMemPriceDisFlag())) {
					AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_hui_yuan_jia_di_kou));
					return;
				}
				if (memberLevelMv.isChecked() && !"1".equals(model.getLevelDisFlag())) {
					AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_hui_yuan_deng_ji_you_hui_di_kou));
					return;
				}
				if (memberDayMv.isChecked() && !"1".equals(model.getMemActivityDisFlag())) {
					AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_hui_yuan_huo_dong_di_kou));
					return;
				}
			}
		}
		// Final flag and listener call; the listener receives the amount after discount and the
		// goPay decision.
		payParams.isCanWXPayWithDis = model.isWeiChatAliUseCoupon();
		if (null != listener) {
			listener.memberSelect(payParams, realPayAmt, goPay);
		}
	}

	/**
	 * Resets memberDisReqData and writes the checked discount into it, then hands it to the
	 * listener. mixPay is not read here. The first block and the else branch write the same
	 * fields; with two codes, the point values are overwritten by the rescaled values from
	 * updatePayUI.
	 */
	private void newPayGoPay(boolean mixPay) {
		memberDisReqData.reset();
		if (selectCouponMap.isEmpty()) {
			if ((pointMv.isChecked())) {
				memberDisReqData.setIntegral(model.getDecutPoint());
				memberDisReqData.setIntegralDeductionAmt(model.getDecutAmt());
			} else if (memberPriceMv.isChecked()) {
				memberDisReqData.setMemberPriceDisAmt(model.getMemberPriceDisAmt());
				memberDisReqData.setMemberPoints(model.getMemberPoints());
			} else if (memberLevelMv.isChecked()) {
				memberDisReqData.setMemberLevelDisAmt(model.getMemberLevelDisAmt());
			} else if (memberDayMv.isChecked()) {
				memberDisReqData.setMemberDayDisAmt(model.getMemberDayDisAmt());
			}
		}
		if (discontTypeSet.size() == 2) {
			if (memberPriceMv.isChecked()) {
				memberDisReqData.setMemberPriceDisAmt(model.getMemberPriceDisAmt());
				memberDisReqData.setMemberPoints(model.getMemberPoints());
			} else if (memberLevelMv.isChecked()) {
				memberDisReqData.setMemberLevelDisAmt(model.getMemberLevelDisAmt());
			} else if (memberDayMv.isChecked()) {
				memberDisReqData.setMemberDayDisAmt(model.getMemberDayDisAmt());
			}
			if (selectCouponMap.isEmpty()) {
				if ((pointMv.isChecked())) {
					memberDisReqData.setIntegral(showDecPoint);
					memberDisReqData.setIntegralDeductionAmt(showPintDecAmt);
				}
			}

		} else {
			if (selectCouponMap.isEmpty()) {
				if ((pointMv.isChecked())) {
					memberDisReqData.setIntegral(model.getDecutPoint());
					memberDisReqData.setIntegralDeductionAmt(model.getDecutAmt());
				} else if (memberPriceMv.isChecked()) {
					memberDisReqData.setMemberPriceDisAmt(model.getMemberPriceDisAmt());
					memberDisReqData.setMemberPoints(model.getMemberPoints());
				} else if (memberLevelMv.isChecked()) {
					memberDisReqData.setMemberLevelDisAmt(model.getMemberLevelDisAmt());
				} else if (memberDayMv.isChecked()) {
					memberDisReqData.setMemberDayDisAmt(model.getMemberDayDisAmt());
				} else {
					if (!selectedTmCards.isEmpty()) {

					}
				}
			}
		}
		if (null != listener) {
			listener.memberSelect(memberDisReqData);
		}
	}

	private SelectOrderVipCouponFragment selectOrderVipCouponFragment;

	private OnMemberListener listener;

	public void setListener(OnMemberListener listener) {
		this.listener = listener;
	}

	/**
	 * Both callbacks do nothing by default. The new flow calls the first and the old flow the
	 * second, so a subclass overrides the one its flow uses.
	 */
	public static abstract class OnMemberListener {
		public void memberSelect(OrderParams.OrderMemberDisReqData memberDisReqData) {
		}

		public void memberSelect(VipPayParams payParams, long realAmt, boolean isBalancePay) {
		}
	}

}
